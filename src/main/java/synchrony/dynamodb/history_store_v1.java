/*
 * Implements the functions of the synchrony.dynamodb.history-store-v1 namespace over the v1 events
 * table, with helpers in history_store_v1$support that call namespace vars by name. Reads query a
 * part's partIdSeq range and coerce number attributes to Longs. They then drop incomplete groups
 * and parts under deletion, read back S3-held data, and build the part map. Writes build an item,
 * move oversized items' data to S3, put the item only if its partIdSeq is free, then put the
 * event-id marker. If the marker put fails, the item is removed again.
 */
package synchrony.dynamodb;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.Namespace;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.amazonaws.AmazonClientException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The v1 events table (see V1HistoryStore): hash key entityId (S), range key partIdSeq (N) =
// part-id * PART_FACTOR + sequence; an event item holds eventId (S), data (B) or s3Key (S, the data in
// S3), groupId (S), groupCnt (N), final (BOOL), and deleted (BOOL) while its part is being deleted. Each
// event id has a marker item at entityId = entity-id + "#event:" + event-id, partIdSeq 0, holding the
// event's eventPartIdSeq (N).
final class history_store_v1$support {
    static final String NS = "synchrony.dynamodb.history-store-v1";
    /**
     * partIdSeq = part-id * 1e9 + sequence, so a part holds sequences 0 to 999999999 and part-id
     * is partIdSeq / PART_FACTOR.
     */
    static final long PART_FACTOR = 1_000_000_000L;
    /**
     * 400 KB is 409600 bytes; put-event compares itemSize against it.
     */
    static final long DEFAULT_MAX_ITEM_SIZE = 400 * 1024;
    static final Keyword ENTITY_ID = Keyword.intern(null, "entityId"), EVENT_ID = Keyword.intern(null, "eventId"),
            PART_ID_SEQ = Keyword.intern(null, "partIdSeq"), DATA = Keyword.intern(null, "data"),
            S3_KEY = Keyword.intern(null, "s3Key"), GROUP_ID = Keyword.intern(null, "groupId"),
            GROUP_CNT = Keyword.intern(null, "groupCnt"), FINAL = Keyword.intern(null, "final"),
            DELETED = Keyword.intern(null, "deleted"), EVENT_PART_ID_SEQ = Keyword.intern(null, "eventPartIdSeq"),
            ID = Keyword.intern(null, "id"), EVENTS = Keyword.intern(null, "events"), REF = Keyword.intern(null, "ref"),
            FINAL_Q = Keyword.intern(null, "final?"), EQ = Keyword.intern("EQ"), BETWEEN = Keyword.intern("BETWEEN"),
            ASC = Keyword.intern("asc"), DESC = Keyword.intern("desc");
    static final Var QUERY = RT.var("synchrony.dynamodb.utils", "query");
    static final Var PUT_ITEM = RT.var("synchrony.dynamodb.utils", "put-item");
    static final Var GET_ITEM = RT.var("synchrony.dynamodb.utils", "get-item");
    static final Var DELETE_ITEM = RT.var("synchrony.dynamodb.utils", "delete-item");

    static Object call(Var v, Object... args) {
        // Looks up the var's current root on each call and applies it to args spread as separate
        // arguments.
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    static Object v1(String name, Object... args) {
        return call(RT.var(NS, name), args);
    }

    static Object markerKey(Object entityId, Object eventId) {
        // Markers live under their own hash key with partIdSeq 0, so a single get-item finds one.
        // Example: entity "e1" and event "r7" give entityId "e1#event:r7".
        return RT.map(ENTITY_ID, entityId + "#event:" + eventId, PART_ID_SEQ, 0L);
    }

    static long partId(Object item) {
        // Integer division drops the sequence: 2000000005 gives part 2.
        return RT.longCast(RT.get(item, PART_ID_SEQ)) / PART_FACTOR;
    }

    static S3KVStore s3(Object credentials, Object bucket) {
        // No path prefix is added; the S3 keys used here already carry any bucket path from
        // s3-identifier.
        return new S3KVStore(credentials, (String) bucket, null);
    }

    /** The stored size of an item as the service counts it: names and values, in bytes. */
    static long itemSize(Object item) {
        long size = 0;
        for (ISeq s = RT.seq(item); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object v = e.getValue();
            // Keys must be keywords (cast to Named). A number counts half its string length plus
            // one, so sign and point are counted ("-123" gives 3). Any other value counts the
            // UTF-8 bytes of its string form.
            size += ((Named) e.getKey()).getName().getBytes(StandardCharsets.UTF_8).length
                    + (v instanceof byte[] ? ((byte[]) v).length
                    : v instanceof Number ? v.toString().length() / 2 + 1
                    : v instanceof Boolean ? 1 : String.valueOf(v).getBytes(StandardCharsets.UTF_8).length);
        }
        return size;
    }
}

// (ns synchrony.dynamodb.history-store-v1 (:require [synchrony.dynamodb.utils :as utils] synchrony.history-store))
final class history_store_v1$loading__5340__auto____51669 extends AFunction {
    public Object invoke() {
        // Requires the dependencies under this class's loader binding, which is popped in finally
        // even when a require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) RT.var("clojure.core", "require").getRawRoot()).invoke(
                    RT.vector(Symbol.intern("synchrony.dynamodb.utils"), Keyword.intern("as"), Symbol.intern("utils")),
                    Symbol.intern("synchrony.history-store"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class history_store_v1$fn__51789 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.dynamodb.history-store-v1"));
    }
}

/** The N attributes, read as decimal strings, as Longs. */
final class history_store_v1$coerce_numbers extends AFunction {
    static final Keyword[] NUMBERS = {history_store_v1$support.PART_ID_SEQ, history_store_v1$support.GROUP_CNT,
            history_store_v1$support.EVENT_PART_ID_SEQ};

    public Object invoke(Object item) {
        IPersistentMap m = (IPersistentMap) item;
        // Only string values are converted, so numbers already present pass unchanged. A
        // non-numeric string throws NumberFormatException.
        for (Keyword k : NUMBERS)
            if (m.valAt(k) instanceof String) m = m.assoc(k, Long.valueOf((String) m.valAt(k)));
        return m;
    }
}

/** The stored part {:id :events [{:ref :data :final?}]} of the items, or nil for none. */
final class history_store_v1$make_part extends AFunction {
    public Object invoke(Object deserialize, Object partId, Object eventItems) {
        List<Object> events = new ArrayList<>();
        for (ISeq s = RT.seq(eventItems); s != null; s = s.next()) {
            Object item = s.first();
            // The sequence is the remainder: 2000000005 % 1000000000 = 5, which gives ref [2 5].
            long seq = RT.longCast(RT.get(item, history_store_v1$support.PART_ID_SEQ)) % history_store_v1$support.PART_FACTOR;
            // data goes through deserialize; with identity, the bytes stay as read.
            events.add(RT.map(history_store_v1$support.REF, RT.vector(RT.longCast(partId), seq),
                    history_store_v1$support.DATA, ((IFn) deserialize).invoke(RT.get(item, history_store_v1$support.DATA)),
                    history_store_v1$support.FINAL_Q, RT.booleanCast(RT.get(item, history_store_v1$support.FINAL))));
        }
        return events.isEmpty() ? null : RT.map(history_store_v1$support.ID, RT.longCast(partId),
                history_store_v1$support.EVENTS, PersistentVector.create(events));
    }
}

final class history_store_v1$s3_identifier extends AFunction {
    public Object invoke(Object table, Object s3BucketPath, Object event) {
        // Example: path "p", table "t", entity "e", partIdSeq 2000000005 and event "r" give
        // "p/t/e/2000000005/r". A nil or empty path drops the first segment.
        String path = s3BucketPath == null || s3BucketPath.equals("") ? "" : s3BucketPath + "/";
        return path + table + "/" + RT.get(event, history_store_v1$support.ENTITY_ID) + "/"
                + RT.get(event, history_store_v1$support.PART_ID_SEQ) + "/" + RT.get(event, history_store_v1$support.EVENT_ID);
    }
}

/** Puts item unless an item has its key: a taken ref fails with ConditionalCheckFailedException. */
final class history_store_v1$ddb_put_item extends AFunction {
    public Object invoke(Object creds, Object table, Object item) {
        // The condition makes the put fail when an item already holds that partIdSeq, so two
        // writes cannot take the same ref.
        return history_store_v1$support.call(history_store_v1$support.PUT_ITEM, creds, table, item,
                "attribute_not_exists(partIdSeq)");
    }
}

/** Drops the items of groups (writes of several items) that have fewer items than their groupCnt. */
final class history_store_v1$filter_incomplete_groups extends AFunction {
    public Object invoke(Object items) {
        Map<Object, Integer> counts = new HashMap<>();
        // The first pass counts the items per groupId; items without a groupId all count under
        // nil.
        for (ISeq s = RT.seq(items); s != null; s = s.next())
            counts.merge(RT.get(s.first(), history_store_v1$support.GROUP_ID), 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(items); s != null; s = s.next())
            if (counts.get(RT.get(s.first(), history_store_v1$support.GROUP_ID))
                    >= RT.longCast(RT.get(s.first(), history_store_v1$support.GROUP_CNT, 1L)))
                out.add(s.first());
        return PersistentVector.create(out);
    }
}

/** No items when any item of the part is marked deleted (a deletion under way). */
final class history_store_v1$filter_deleted_part extends AFunction {
    public Object invoke(Object items) {
        // One deleted item hides the whole part, because delete-part! marks every item before
        // removing any.
        for (ISeq s = RT.seq(items); s != null; s = s.next())
            if (RT.booleanCast(RT.get(s.first(), history_store_v1$support.DELETED)))
                return PersistentVector.EMPTY;
        return items;
    }
}

final class history_store_v1$get_items_having_part_id extends AFunction {
    public Object invoke(Object creds, Object table, Object entityId, Object partId) {
        // Covers the part's partIdSeq range from part-id*1e9 to part-id*1e9+999999999 inclusive;
        // part 2 covers 2000000000 to 2999999999. Ascending order yields events by sequence.
        long from = RT.longCast(partId) * history_store_v1$support.PART_FACTOR;
        Object items = history_store_v1$support.call(history_store_v1$support.QUERY, creds, table,
                RT.map(history_store_v1$support.ENTITY_ID, RT.vector(history_store_v1$support.EQ, entityId),
                        history_store_v1$support.PART_ID_SEQ, RT.vector(history_store_v1$support.BETWEEN,
                                RT.vector(from, from + history_store_v1$support.PART_FACTOR - 1))),
                history_store_v1$support.ASC, null);
        return RT.var("clojure.core", "mapv").invoke(RT.var(history_store_v1$support.NS, "coerce-numbers").getRawRoot(), items);
    }
}

/** The event item of event-id, found through its marker item, or nil. */
final class history_store_v1$get_item_having_event_id extends AFunction {
    public Object invoke(Object creds, Object table, Object entityId, Object eventId) {
        // Two reads are made: the marker gives eventPartIdSeq, then the item is fetched at that
        // key.
        Object marker = history_store_v1$support.call(history_store_v1$support.GET_ITEM, creds, table,
                history_store_v1$support.markerKey(entityId, eventId));
        if (marker == null) return null;
        Object item = history_store_v1$support.call(history_store_v1$support.GET_ITEM, creds, table,
                RT.map(history_store_v1$support.ENTITY_ID, entityId, history_store_v1$support.PART_ID_SEQ,
                        Long.valueOf((String) RT.get(marker, history_store_v1$support.EVENT_PART_ID_SEQ))));
        // The item must still hold the same eventId; a slot holding another event, or none, gives
        // nil rather than the wrong event.
        return item == null || !eventId.equals(RT.get(item, history_store_v1$support.EVENT_ID)) ? null
                : history_store_v1$support.v1("coerce-numbers", item);
    }
}

final class history_store_v1$get_part_id_having_event_id extends AFunction {
    public Object invoke(Object creds, Object table, Object entityId, Object eventId) {
        Object item = history_store_v1$support.v1("get-item-having-event-id", creds, table, entityId, eventId);
        // Returns only the part id, partIdSeq / PART_FACTOR.
        return item == null ? null : history_store_v1$support.partId(item);
    }
}

/** The entity's last limit items, newest first. */
final class history_store_v1$get_max_items extends AFunction {
    public Object invoke(Object creds, Object table, Object entityId, Object limit) {
        // No range condition is needed: markers live under other hash keys, so only the entity's
        // event items come back, highest partIdSeq first.
        Object items = history_store_v1$support.call(history_store_v1$support.QUERY, creds, table,
                RT.map(history_store_v1$support.ENTITY_ID, RT.vector(history_store_v1$support.EQ, entityId)),
                history_store_v1$support.DESC, limit);
        return RT.var("clojure.core", "mapv").invoke(RT.var(history_store_v1$support.NS, "coerce-numbers").getRawRoot(), items);
    }
}

/** Puts event-id's marker, pointing at the item just put; when the event id is taken, deletes item and rethrows. */
final class history_store_v1$ensure_event_id_unique_for_entity_BANG_ extends AFunction {
    public Object invoke(Object creds, Object table, Object entityId, Object eventId, Object item) {
        try {
            // The condition fails when this event id already has a marker for the entity.
            return history_store_v1$support.call(history_store_v1$support.PUT_ITEM, creds, table,
                    ((IPersistentMap) history_store_v1$support.markerKey(entityId, eventId))
                            .assoc(history_store_v1$support.EVENT_PART_ID_SEQ, RT.get(item, history_store_v1$support.PART_ID_SEQ)),
                    "attribute_not_exists(entityId)");
        } catch (AmazonClientException e) {
            // Removes the event item put just before and rethrows the original error. Any client
            // error triggers this removal, not only a taken event id.
            history_store_v1$support.call(history_store_v1$support.DELETE_ITEM, creds, table,
                    RT.map(history_store_v1$support.ENTITY_ID, entityId, history_store_v1$support.PART_ID_SEQ,
                            RT.get(item, history_store_v1$support.PART_ID_SEQ)));
            throw e;
        }
    }
}

final class history_store_v1$item_from_event extends AFunction {
    public Object invoke(Object entityId, Object partId, Object sequence, Object eventId, Object data, Object groupId,
                         Object groupCnt) {
        // Example: part 2 and sequence 5 give partIdSeq 2000000005. The sequence must stay below
        // PART_FACTOR or it lands in the next part's range.
        return RT.map(history_store_v1$support.ENTITY_ID, entityId,
                history_store_v1$support.PART_ID_SEQ, RT.longCast(partId) * history_store_v1$support.PART_FACTOR + RT.longCast(sequence),
                history_store_v1$support.EVENT_ID, eventId, history_store_v1$support.DATA, data,
                history_store_v1$support.GROUP_ID, groupId, history_store_v1$support.GROUP_CNT, groupCnt);
    }
}

/** The part's complete, undeleted items, with the data of those kept in S3 read back. */
final class history_store_v1$get_items_for_partition_BANG_ extends AFunction {
    public Object invoke(Object credentials, Object table, Object s3Bucket, Object entityId, Object partId,
                         Object unfilteredItems) {
        // Incomplete groups are dropped first; the deleted check then runs on the items that
        // remain.
        Object items = history_store_v1$support.v1("filter-deleted-part",
                history_store_v1$support.v1("filter-incomplete-groups", unfilteredItems));
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(items); s != null; s = s.next()) {
            Object key = RT.get(s.first(), history_store_v1$support.S3_KEY);
            // S3-held items get their bytes back under data while keeping s3Key. A missing S3
            // object reads back as nil data.
            out.add(key == null ? s.first() : RT.assoc(s.first(), history_store_v1$support.DATA,
                    history_store_v1$support.s3(credentials, s3Bucket).kv_get(key)));
        }
        return PersistentVector.create(out);
    }
}

final class history_store_v1$get_part extends AFunction {
    public Object invoke(Object deserialize, Object credentials, Object table, Object s3Bucket, Object entityId,
                         Object partId) {
        // Queries the part's items, filters them and reads back S3 data, then hands them to
        // make-part. An empty result gives nil.
        Object items = history_store_v1$support.v1("get-items-having-part-id", credentials, table, entityId, partId);
        return history_store_v1$support.v1("make-part", deserialize, partId, history_store_v1$support.v1(
                "get-items-for-partition!", credentials, table, s3Bucket, entityId, partId, items));
    }
}

/** Puts item (of event-id); data above max-item-size (default 400 KB) goes to S3 under s3-identifier. */
final class history_store_v1$put_event extends AFunction {
    public Object invoke(Object opts, Object entityId, Object eventId, Object item) {
        Object credentials = RT.get(opts, Keyword.intern(null, "credentials"));
        Object table = RT.get(opts, Keyword.intern(null, "table"));
        Object max = RT.get(opts, Keyword.intern(null, "max-item-size"));
        // The size covers the whole item, data included; data moves to S3 only above the limit.
        // Example: with the default 409600, an item of 500000 bytes goes to S3.
        if (history_store_v1$support.itemSize(item) > (max == null ? history_store_v1$support.DEFAULT_MAX_ITEM_SIZE : RT.longCast(max))) {
            // The S3 key comes from the item, which already holds entityId, partIdSeq and eventId.
            Object key = history_store_v1$support.v1("s3-identifier", table, RT.get(opts, Keyword.intern(null, "s3-bucket-path")), item);
            // S3 is written before DynamoDB, so a stored item's s3Key points at data already
            // written.
            history_store_v1$support.s3(credentials, RT.get(opts, Keyword.intern(null, "s3-bucket")))
                    .kv_put_BANG_(key, RT.get(item, history_store_v1$support.DATA));
            // The stored item holds s3Key in place of data.
            item = ((IPersistentMap) item).without(history_store_v1$support.DATA).assoc(history_store_v1$support.S3_KEY, key);
        }
        // The item is put first and the marker second.
        history_store_v1$support.v1("ddb-put-item", credentials, table, item);
        return history_store_v1$support.v1("ensure-event-id-unique-for-entity!", credentials, table, entityId, eventId, item);
    }
}

/** The newest part id, from the newest of items down, whose part has complete items; nil for none. */
final class history_store_v1$max_part_id_from_items extends AFunction {
    public Object invoke(Object deserialize, Object credentials, Object table, Object s3Bucket, Object entityId,
                         Object items) {
        // Without items, returns nil and reads no part.
        if (RT.seq(items) == null) return null;
        // Tries each part id from the newest item's down to 0, loading each part fully, and
        // returns the first that loads. Each incomplete or deleted part costs one get-part.
        for (long id = history_store_v1$support.partId(RT.first(items)); id >= 0; id--)
            if (history_store_v1$support.v1("get-part", deserialize, credentials, table, s3Bucket, entityId, id) != null)
                return id;
        return null;
    }
}

// The deftype V1HistoryStore is the Java class of that name; this makes the name resolve in the namespace.
final class history_store_v1$fn__51840 extends AFunction {
    public Object invoke() {
        // Lets the namespace's code name V1HistoryStore unqualified.
        return Namespace.findOrCreate(Symbol.intern(history_store_v1$support.NS)).importClass(V1HistoryStore.class);
    }
}

/** opts: :creds, :table, :s3-bucket, :s3-bucket-path, :max-item-size (as the current store's). */
final class history_store_v1$create_store extends AFunction {
    public Object invoke(Object opts) {
        return new V1HistoryStore(opts);
    }
}
