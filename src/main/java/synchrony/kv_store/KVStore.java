/*
 * Java interface behind the KVStore protocol: lookup and store by key.
 */
package synchrony.kv_store;

public interface KVStore {
    Object kv_get(Object k);

    Object kv_put_BANG_(Object k, Object v);
}
