package synchrony.kv_store;

import redis.clients.jedis.JedisPooled;

import java.nio.charset.StandardCharsets;

/** A KVStore on a Redis server (the cache): string keys, byte values. */
public final class RedisKVStore implements KVStore {
    final JedisPooled redis;

    public RedisKVStore(String host, int port) {
        redis = new JedisPooled(host, port);
    }

    public Object kv_get(Object k) {
        return redis.get(((String) k).getBytes(StandardCharsets.UTF_8));
    }

    public Object kv_put_BANG_(Object k, Object v) {
        redis.set(((String) k).getBytes(StandardCharsets.UTF_8), (byte[]) v);
        return null;
    }
}
