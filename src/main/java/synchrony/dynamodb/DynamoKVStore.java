/*
 * Maps a key-value store onto a DynamoDB table through the shared get-item and put-item helpers.
 * Any SDK error is rethrown as an ex-info that carries the key.
 */
package synchrony.dynamodb;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.AmazonClientException;
import synchrony.kv_store.KVStore;

/** A KVStore on a DynamoDB table: hash key "key" (S), the bytes in "value" (B). */
public final class DynamoKVStore implements KVStore {
    static final Var GET_ITEM = RT.var("synchrony.dynamodb.utils", "get-item");
    static final Var PUT_ITEM = RT.var("synchrony.dynamodb.utils", "put-item");
    static final Keyword KEY = Keyword.intern(null, "key");
    static final Keyword VALUE = Keyword.intern(null, "value");

    final Object creds;
    final String table;

    public DynamoKVStore(Object creds, String table) {
        this.creds = creds;
        this.table = table;
    }

    public Object kv_get(Object k) {
        try {
            // A missing item gives nil from get-item's result lookup, so an absent key reads as
            // nil.
            return RT.get(((IFn) GET_ITEM.getRawRoot()).invoke(creds, table, RT.map(KEY, k)), VALUE);
        } catch (AmazonClientException e) {
            throw AwsErrors.translate(e, RT.map(KEY, k));
        }
    }

    public Object kv_put_BANG_(Object k, Object v) {
        try {
            // Puts without a condition, so an existing value under the key is overwritten.
            return ((IFn) PUT_ITEM.getRawRoot()).invoke(creds, table, RT.map(KEY, k, VALUE, v), null);
        } catch (AmazonClientException e) {
            throw AwsErrors.translate(e, RT.map(KEY, k));
        }
    }
}
