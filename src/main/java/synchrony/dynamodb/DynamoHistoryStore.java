/*
 * Keeps each entity's event history in one DynamoDB table. Every event is an item under the entity
 * id, and each of its revs gets an index item that points back to the part. Reads query a part's
 * event items by range-key prefix, restore data held in S3, and build the part with
 * partition-from-items. A put first moves oversized data to S3, then writes the event
 * conditionally, then writes the rev items. Key layout, size estimate and table access come from
 * Clojure vars called through call, and SDK errors are wrapped by AwsErrors with the entity id.
 */
package synchrony.dynamodb;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.AmazonClientException;
import synchrony.history_store.HistoryStore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The HistoryStore on a DynamoDB events table: hash key entityId (S), range key rangeKey (S). An event
 * is the item at (range-key part-id seq) with revs (L of S), data (B) or, above max-item-size, s3Key
 * (S, the data in the S3 bucket), and final (BOOL). Each rev of an event has an item at "#rev:" + rev
 * holding partId (N); these sort before every event key.
 */
public final class DynamoHistoryStore implements HistoryStore {
    /**
     * The vars are resolved once, but their roots are read on every call, so a redefinition is
     * picked up.
     */
    static final String NS = "synchrony.dynamodb.history-store";
    static final Var RANGE_KEY = RT.var(NS, "range-key");
    static final Var PREFIX = RT.var(NS, "range-key-partition-prefix");
    static final Var GET_MAX_REF = RT.var(NS, "get-max-ref");
    static final Var ITEM_SIZE = RT.var(NS, "item-size");
    static final Var PARTITION_FROM_ITEMS = RT.var(NS, "partition-from-items");
    static final Var QUERY = RT.var("synchrony.dynamodb.utils", "query");
    static final Var PUT_ITEM = RT.var("synchrony.dynamodb.utils", "put-item");
    static final Var GET_ITEM = RT.var("synchrony.dynamodb.utils", "get-item");
    static final Var DELETE_ITEM = RT.var("synchrony.dynamodb.utils", "delete-item");
    static final Keyword ENTITY_ID = Keyword.intern(null, "entityId"), RANGE = Keyword.intern(null, "rangeKey"),
            REVS = Keyword.intern(null, "revs"), DATA = Keyword.intern(null, "data"),
            FINAL = Keyword.intern(null, "final"), S3_KEY = Keyword.intern(null, "s3Key"),
            PART_ID = Keyword.intern(null, "partId"), REF = Keyword.intern(null, "ref");
    static final String REV_PREFIX = "#rev:";

    final Object opts;
    final Object creds;
    final String table;
    /**
     * When maxItemSize is nil, data is never moved to S3; the same holds when no bucket is
     * configured.
     */
    final Object maxItemSize;
    final S3KVStore s3;

    public DynamoHistoryStore(Object opts) {
        this.opts = opts;
        creds = RT.get(opts, Keyword.intern(null, "creds"));
        table = (String) RT.get(opts, Keyword.intern(null, "table"));
        maxItemSize = RT.get(opts, Keyword.intern(null, "max-item-size"));
        Object bucket = RT.get(opts, Keyword.intern(null, "s3-bucket"));
        // An S3 store is only built when :s3-bucket is set.
        s3 = bucket == null ? null
                : new S3KVStore(creds, (String) bucket, (String) RT.get(opts, Keyword.intern(null, "s3-bucket-path")));
    }

    /**
     * Applies the var's root value to any number of arguments; thread-local bindings of the var
     * are not consulted.
     */
    static Object call(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    static RuntimeException translate(AmazonClientException e, Object entityId) {
        return AwsErrors.translate(e, RT.map(Keyword.intern(null, "entity-id"), entityId));
    }

    /**
     * Selects the entity's items whose range key begins with the part's prefix, in ascending
     * range-key order.
     */
    Object partItems(Object entityId, Object partId) {
        return call(QUERY, creds, table, RT.map(ENTITY_ID, RT.vector(Keyword.intern("EQ"), entityId),
                RANGE, RT.vector(Keyword.intern("BEGINS_WITH"), call(PREFIX, partId))), Keyword.intern("asc"), null);
    }

    public Object get_max_part(Object entity_id) {
        Object id = get_max_part_id(entity_id);
        // Returns nil when the entity has no max ref, that is, no stored events.
        return id == null ? null : get_part(entity_id, id);
    }

    public Object get_max_part_id(Object entity_id) {
        try {
            Object ref = call(GET_MAX_REF, opts, entity_id);
            // A ref is [part-id sequence], so its first element is the part id.
            return ref == null ? null : RT.nth(ref, 0);
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
    }

    public Object get_part(Object entity_id, Object part_id) {
        try {
            List<Object> items = new ArrayList<>();
            for (ISeq s = RT.seq(partItems(entity_id, part_id)); s != null; s = s.next()) {
                IPersistentMap item = (IPersistentMap) s.first();
                Object key = item.valAt(S3_KEY);
                // When an item holds s3Key, the bytes are fetched from S3 and put under :data.
                // This gives partition-from-items the same item shape as for inline data.
                items.add(key == null ? item : item.assoc(DATA, s3.kv_get(key)));
            }
            return call(PARTITION_FROM_ITEMS, entity_id, part_id, PersistentVector.create(items));
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
    }

    public Object get_part_id_having_rev(Object entity_id, Object rev) {
        try {
            Object partId = RT.get(call(GET_ITEM, creds, table, RT.map(ENTITY_ID, entity_id, RANGE, REV_PREFIX + rev)),
                    PART_ID);
            // partId comes back as a string and is parsed to a Long, for example "7" to 7. A
            // missing rev item gives nil.
            return partId == null ? null : Long.valueOf((String) partId);
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
    }

    public Object put_event_BANG_(Object entity_id, Object ref, Object revs, Object data, Object final_QMARK_) {
        Object partId = RT.nth(ref, 0);
        Object rangeKey = call(RANGE_KEY, partId, RT.nth(ref, 1));
        // revs are copied into a vector, and final? is coerced to a boolean, so nil stores false.
        IPersistentMap item = RT.map(REVS, PersistentVector.create(RT.seq(revs)), DATA, data,
                FINAL, RT.booleanCast(final_QMARK_));
        String s3Key = null;
        // Data goes to S3 only when a limit and a bucket are both set and the estimated item size
        // exceeds the limit. For example, a 450000 size against a 400000 limit moves the data.
        if (maxItemSize != null && s3 != null
                && RT.longCast(call(ITEM_SIZE, entity_id, item)) > RT.longCast(maxItemSize)) {
            // The random UUID makes each S3 key unique, so a repeated put cannot overwrite an
            // object that another item refers to.
            s3Key = entity_id + "/" + rangeKey + "/" + UUID.randomUUID();
            s3.kv_put_BANG_(s3Key, data);
            item = item.without(DATA).assoc(S3_KEY, s3Key);
        }
        try {
            // The condition makes the put fail when an item already exists at this ref. That
            // failure becomes a :data.error/conflict, so two writers cannot both store the same
            // ref.
            call(PUT_ITEM, creds, table, item.assoc(ENTITY_ID, entity_id).assoc(RANGE, rangeKey),
                    "attribute_not_exists(rangeKey)");
        } catch (AmazonClientException e) {
            // Removes the S3 object written for this attempt, so a failed put leaves no object
            // behind.
            if (s3Key != null) s3.delete(s3Key);
            throw AwsErrors.translate(e, RT.map(Keyword.intern(null, "entity-id"), entity_id, REF, ref));
        }
        try {
            // Rev items are written only after the event item is stored, and without a condition.
            // A failure partway leaves the event stored with only the earlier revs indexed.
            for (ISeq s = RT.seq(revs); s != null; s = s.next())
                call(PUT_ITEM, creds, table, RT.map(ENTITY_ID, entity_id, RANGE, REV_PREFIX + s.first(),
                        PART_ID, partId), null);
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
        return null;
    }

    /** Deletes the part's events (and their S3 objects); the rev items stay, so revs still name the part. */
    public Object delete_part_BANG_(Object entity_id, Object part_id) {
        try {
            for (ISeq s = RT.seq(partItems(entity_id, part_id)); s != null; s = s.next()) {
                Object item = s.first();
                // Each event item is deleted by its own range key, then its S3 object, if it has
                // one.
                call(DELETE_ITEM, creds, table, RT.map(ENTITY_ID, entity_id, RANGE, RT.get(item, RANGE)));
                if (RT.get(item, S3_KEY) != null) s3.delete(RT.get(item, S3_KEY));
            }
            return null;
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
    }
}
