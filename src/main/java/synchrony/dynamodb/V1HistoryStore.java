/*
 * Adapts the HistoryStore protocol to the v1 events table by delegating each method to a function
 * of the history-store-v1 namespace, looked up by name through v1(...). The constructor pulls
 * :creds, :table and :s3-bucket from opts. It keeps opts, with :credentials added, for put-event.
 * Client errors from DynamoDB or S3 are rethrown through AwsErrors.translate with the entity id
 * attached. delete-part! runs two passes so that readers stop seeing a part before its items
 * disappear.
 */
package synchrony.dynamodb;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.AmazonClientException;
import synchrony.history_store.HistoryStore;

import java.util.UUID;

/**
 * The HistoryStore on the v1 events table (layout at the top of history_store_v1.java). Reads skip
 * incomplete groups and parts under deletion; put-event! writes one event of the first rev as a group of
 * one, so v1 data can be written for tests.
 */
public final class V1HistoryStore implements HistoryStore {
    static final String NS = "synchrony.dynamodb.history-store-v1";
    static final Keyword ENTITY_ID = Keyword.intern(null, "entity-id");
    /**
     * Read through getRawRoot on each call, so a change to the var's root takes effect without
     * rebuilding the store.
     */
    static final Var MAX_ITEMS_LIMIT = RT.var(NS, "max-items-limit");
    static final Var UPDATE_ITEM = RT.var("synchrony.dynamodb.utils", "update-item");
    /**
     * Passed as the deserialize function, so parts come back with their data exactly as read.
     */
    static final IFn IDENTITY = (IFn) RT.var("clojure.core", "identity").getRawRoot();

    final Object creds;
    final Object table;
    final Object s3Bucket;
    final Object putOpts;

    public V1HistoryStore(Object opts) {
        creds = RT.get(opts, Keyword.intern(null, "creds"));
        table = RT.get(opts, Keyword.intern(null, "table"));
        s3Bucket = RT.get(opts, Keyword.intern(null, "s3-bucket"));
        // The v1 put-event reads credentials under :credentials, not :creds, so opts is copied
        // with that key added.
        putOpts = RT.assoc(opts, Keyword.intern(null, "credentials"), creds);
    }

    static Object v1(String name, Object... args) {
        return history_store_v1$support.v1(name, args);
    }

    static RuntimeException translate(AmazonClientException e, Object entityId) {
        return AwsErrors.translate(e, RT.map(ENTITY_ID, entityId));
    }

    public Object get_max_part(Object entity_id) {
        Object id = get_max_part_id(entity_id);
        // Makes two round trips, first for the id and then for the part. Returns nil when the
        // entity has no readable part.
        return id == null ? null : get_part(entity_id, id);
    }

    public Object get_max_part_id(Object entity_id) {
        try {
            // Only the newest MAX_ITEMS_LIMIT items are fetched. max-part-id-from-items then walks
            // part ids down from the newest of them until a part loads.
            Object items = v1("get-max-items", creds, table, entity_id, MAX_ITEMS_LIMIT.getRawRoot());
            return v1("max-part-id-from-items", IDENTITY, creds, table, s3Bucket, entity_id, items);
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
    }

    public Object get_part(Object entity_id, Object part_id) {
        try {
            return v1("get-part", IDENTITY, creds, table, s3Bucket, entity_id, part_id);
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
    }

    public Object get_part_id_having_rev(Object entity_id, Object rev) {
        try {
            return v1("get-part-id-having-event-id", creds, table, entity_id, rev);
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
    }

    public Object put_event_BANG_(Object entity_id, Object ref, Object revs, Object data, Object final_QMARK_) {
        // Only the first of revs is used, as the event id.
        Object eventId = RT.first(revs);
        // ref is [partition sequence]. A fresh random group id with groupCnt 1 makes the event a
        // complete group of one, so filter-incomplete-groups keeps it.
        Object item = v1("item-from-event", entity_id, RT.nth(ref, 0), RT.nth(ref, 1), eventId, data,
                UUID.randomUUID().toString(), 1L);
        // final is set only when true, so non-final items carry no final attribute and read back
        // as false.
        if (RT.booleanCast(final_QMARK_))
            item = RT.assoc(item, history_store_v1$support.FINAL, Boolean.TRUE);
        try {
            return v1("put-event", putOpts, entity_id, eventId, item);
        } catch (AmazonClientException e) {
            // Errors carry the ref as well as the entity id, naming the slot the failed write
            // targeted.
            throw AwsErrors.translate(e, RT.map(ENTITY_ID, entity_id, history_store_v1$support.REF, ref));
        }
    }

    /** Marks every item of the part deleted (readers then skip the part), then deletes items, markers and S3 data. */
    public Object delete_part_BANG_(Object entity_id, Object part_id) {
        try {
            Object items = v1("get-items-having-part-id", creds, table, entity_id, part_id);
            // The first pass sets deleted on every item before any is removed. From the first
            // update on, filter-deleted-part hides the whole part from readers instead of showing
            // it partly gone.
            for (Object s = RT.seq(items); s != null; s = RT.next(s))
                ((IFn) UPDATE_ITEM.getRawRoot()).invoke(creds, table, key(entity_id, RT.first(s)),
                        "SET deleted = :deleted", RT.map(history_store_v1$support.DELETED, Boolean.TRUE));
            for (Object s = RT.seq(items); s != null; s = RT.next(s)) {
                Object item = RT.first(s);
                Object s3Key = RT.get(item, history_store_v1$support.S3_KEY);
                // Per item, the S3 data goes first, then the event id's marker, then the item
                // itself. The item's s3Key and eventId are still in hand until the item is
                // deleted.
                if (s3Key != null) history_store_v1$support.s3(creds, s3Bucket).delete(s3Key);
                history_store_v1$support.call(history_store_v1$support.DELETE_ITEM, creds, table,
                        history_store_v1$support.markerKey(entity_id, RT.get(item, history_store_v1$support.EVENT_ID)));
                history_store_v1$support.call(history_store_v1$support.DELETE_ITEM, creds, table, key(entity_id, item));
            }
            return null;
        } catch (AmazonClientException e) {
            throw translate(e, entity_id);
        }
    }

    /**
     * Builds the table's primary key of an item: the entityId plus the item's partIdSeq, the form
     * that update-item and delete-item take.
     */
    static Object key(Object entityId, Object item) {
        return RT.map(history_store_v1$support.ENTITY_ID, entityId, history_store_v1$support.PART_ID_SEQ,
                RT.get(item, history_store_v1$support.PART_ID_SEQ));
    }
}
