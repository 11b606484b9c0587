/*
 * Holds the functions of the synchrony.dynamodb.history-store namespace for the current events
 * table. The range key is "partition:sequence", with both numbers zero-padded to 19 digits, and
 * parse-range-key turns it back into [partition sequence]. Other functions query the entity's
 * newest ref, estimate an item's stored size, and build a part from event items. The loading
 * functions require the namespace's dependencies under this class loader and record the namespace
 * in *loaded-libs*; another imports DynamoHistoryStore, which create-store builds from opts.
 * get-max-ref and partition-from-items reach range-key and parse-range-key through their vars.
 */
package synchrony.dynamodb;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// (ns synchrony.dynamodb.history-store (:require [synchrony.dynamodb.utils :as u] synchrony.history-store))
final class history_store$loading__5340__auto____51410 extends AFunction {
    public Object invoke() {
        // Binds the compiler's loader to this class's loader for the requires, and pops the
        // binding in finally even when a require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            IFn require = (IFn) RT.var("clojure.core", "require").getRawRoot();
            require.invoke(RT.vector(Symbol.intern("synchrony.dynamodb.utils"), Keyword.intern(null, "as"),
                    Symbol.intern("u")));
            require.invoke(Symbol.intern("synchrony.history-store"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class history_store$fn__51463 extends AFunction {
    public Object invoke() {
        // Adds the namespace symbol to *loaded-libs*, the set that require consults.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.dynamodb.history-store"));
    }
}

/** Partition then sequence, each zero-padded to 19 digits, so that string order is numeric order. */
final class history_store$range_key extends AFunction {
    public Object invoke(Object partition, Object sequence) {
        // Example: partition 3 and sequence 42 give "0000000000000000003:0000000000000000042".
        // Nineteen digits hold any non-negative long, so for non-negative values string order is
        // numeric order.
        return String.format("%019d:%019d", RT.longCast(partition), RT.longCast(sequence));
    }
}

final class history_store$range_key_partition_prefix extends AFunction {
    public Object invoke(Object partition) {
        // Produces the start shared by every range key of that partition, colon included.
        return String.format("%019d:", RT.longCast(partition));
    }
}

/** A range key back to the ref [partition sequence]. */
final class history_store$parse_range_key extends AFunction {
    public Object invoke(Object r) {
        // Leading zeros parse away, so "0000000000000000003" gives 3. A key without a colon throws
        // ArrayIndexOutOfBoundsException; a non-numeric half throws NumberFormatException.
        String[] parts = ((String) r).split(":");
        return RT.vector(Long.valueOf(parts[0]), Long.valueOf(parts[1]));
    }
}

/** The ref of the entity's newest event, or nil. */
final class history_store$get_max_ref extends AFunction {
    static final Var QUERY = RT.var("synchrony.dynamodb.utils", "query");
    static final Var RANGE_KEY = RT.var("synchrony.dynamodb.history-store", "range-key");
    static final Var PARSE_RANGE_KEY = RT.var("synchrony.dynamodb.history-store", "parse-range-key");

    public Object invoke(Object store, Object entityId) {
        // Asks for the entity's items whose range key is at or above range-key(0, 0), in
        // descending order with a limit of 1. The single item returned, if any, holds the highest
        // ref.
        Object items = ((IFn) QUERY.getRawRoot()).invoke(RT.get(store, Keyword.intern(null, "creds")),
                RT.get(store, Keyword.intern(null, "table")),
                RT.map(DynamoHistoryStore.ENTITY_ID, RT.vector(Keyword.intern("EQ"), entityId),
                        DynamoHistoryStore.RANGE, RT.vector(Keyword.intern("GE"),
                                ((IFn) RANGE_KEY.getRawRoot()).invoke(0L, 0L))),
                Keyword.intern("desc"), 1L);
        Object item = RT.first(items);
        // Returns nil when the entity has no event items.
        return item == null ? null
                : ((IFn) PARSE_RANGE_KEY.getRawRoot()).invoke(RT.get(item, DynamoHistoryStore.RANGE));
    }
}

/**
 * The stored size of the event item (keys apart) with its keys: attribute names and strings in UTF-8
 * bytes, binary in bytes, numbers one byte per two digits plus one, booleans and nulls one byte, lists
 * and maps three bytes plus one per element.
 */
final class history_store$item_size extends AFunction {
    static final Var OVERHEAD = RT.var("synchrony.dynamodb.history-store", "range-key-overhead");

    static long utf8(Object s) {
        return s.toString().getBytes(StandardCharsets.UTF_8).length;
    }

    static long size(Object v) {
        if (v == null || v instanceof Boolean) return 1;
        if (v instanceof String) return utf8(v);
        if (v instanceof Named) return utf8(((Named) v).getName());
        if (v instanceof byte[]) return ((byte[]) v).length;
        // Numbers count only their digits; sign, point and exponent are dropped. Example: 12345
        // has 5 digits, so (5+1)/2+1 = 4 bytes.
        if (v instanceof Number) return (v.toString().replaceAll("[^0-9]", "").length() + 1) / 2 + 1;
        // Sets get neither the 3-byte overhead nor the per-element byte; lists and maps get both.
        // Each map entry adds its key size plus its value size plus one.
        long n = v instanceof Set ? 0 : 3;
        // Any other value is walked as a seq, so a value that is not seqable throws here.
        for (ISeq s = RT.seq(v); s != null; s = s.next()) {
            Object e = s.first();
            n += v instanceof Set ? size(e)
                    : e instanceof Map.Entry ? size(((Map.Entry<?, ?>) e).getKey()) + size(((Map.Entry<?, ?>) e).getValue()) + 1
                    : size(e) + 1;
        }
        return n;
    }

    public Object invoke(Object entityId, Object item) {
        // The key attributes are counted here: the name and value of entityId, the name rangeKey,
        // and range-key-overhead standing for the range key's value. Each remaining attribute then
        // adds its name and value.
        long n = utf8("entityId") + utf8(entityId) + utf8("rangeKey") + RT.longCast(OVERHEAD.getRawRoot());
        for (ISeq s = RT.seq(item); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            // Keys go through size as well, so keyword and string names both count as their UTF-8
            // bytes.
            n += size(e.getKey()) + size(e.getValue());
        }
        return n;
    }
}

/** The stored part {:id part-id :events [{:ref :data :final?}]} of the part's event items, or nil. */
final class history_store$partition_from_items extends AFunction {
    static final Var PARSE_RANGE_KEY = RT.var("synchrony.dynamodb.history-store", "parse-range-key");

    public Object invoke(Object entityId, Object partId, Object items) {
        List<Object> events = new ArrayList<>();
        for (ISeq s = RT.seq(items); s != null; s = s.next()) {
            Object item = s.first();
            // Each ref is parsed from the item's range key. final? is false when the item has no
            // final attribute.
            events.add(RT.map(DynamoHistoryStore.REF,
                    ((IFn) PARSE_RANGE_KEY.getRawRoot()).invoke(RT.get(item, DynamoHistoryStore.RANGE)),
                    DynamoHistoryStore.DATA, RT.get(item, DynamoHistoryStore.DATA),
                    Keyword.intern(null, "final?"), RT.booleanCast(RT.get(item, DynamoHistoryStore.FINAL))));
        }
        // No items give nil, not a part with an empty events vector.
        return events.isEmpty() ? null : RT.map(Keyword.intern(null, "id"), RT.longCast(partId),
                Keyword.intern(null, "events"), PersistentVector.create(events));
    }
}

// The store type (synchrony.dynamodb.DynamoHistoryStore, a Java class) imported into the namespace.
final class history_store$fn__51480 extends AFunction {
    public Object invoke() {
        // Lets the namespace's code name DynamoHistoryStore unqualified.
        return clojure.lang.Namespace.findOrCreate(Symbol.intern("synchrony.dynamodb.history-store"))
                .importClass(DynamoHistoryStore.class);
    }
}

/** opts: :creds, :table, and for items above :max-item-size the :s3-bucket and :s3-bucket-path. */
final class history_store$create_store extends AFunction {
    public Object invoke(Object opts) {
        return new DynamoHistoryStore(opts);
    }
}
