/*
 * Keeps byte values under string keys in one SQL table through a shared SQLQueryFactory. A read
 * fetches the value of a key, or null when the key is absent, and a write inserts the key or
 * overwrites its value.
 */
package synchrony.querydsl_store;

import com.querydsl.core.QueryFlag;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.SimplePath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPathBase;
import com.querydsl.sql.SQLQueryFactory;
import synchrony.kv_store.KVStore;

/** The KVStore on a key-value table of schema.sql (key text, value bytea). */
public final class QueryDSLKVStore implements KVStore {
    final SQLQueryFactory db;
    final RelationalPathBase<Tuple> table;
    final StringPath key;
    final SimplePath<byte[]> value;

    public QueryDSLKVStore(SQLQueryFactory db, String schema, String table) {
        this.db = db;
        this.table = new RelationalPathBase<>(Tuple.class, table, schema, table);
        key = Expressions.stringPath(this.table, "key");
        value = Expressions.simplePath(byte[].class, this.table, "value");
    }

    public Object kv_get(Object k) {
        // fetchOne gives null for a missing key; key is the upsert's conflict target, so at most
        // one row matches.
        return db.select(value).from(table).where(key.eq((String) k)).fetchOne();
    }

    public Object kv_put_BANG_(Object k, Object v) {
        db.insert(table).columns(key, value).values(k, v)
                .addFlag(QueryFlag.Position.END, " on conflict (key) do update set value = excluded.value").execute();
        return null;
    }
}
