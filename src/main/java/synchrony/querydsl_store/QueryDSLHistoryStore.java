/*
 * Stores event histories in one SQL table through QueryDSL: each row is an event of one numbered
 * part of an entity, with its sequence, revision ids, payload bytes and a final flag. The
 * constructor builds typed column paths on schema.table once. Every method then builds a query
 * from those paths and runs it through the shared SQLQueryFactory. Reads return parts as Clojure
 * maps of events in sequence order, and a write is refused when its (entity, part, seq) slot is
 * already taken.
 */
package synchrony.querydsl_store;

import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import com.querydsl.core.QueryFlag;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.SimplePath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPathBase;
import com.querydsl.sql.SQLQueryFactory;
import synchrony.history_store.HistoryStore;

import java.util.ArrayList;
import java.util.List;

/** The HistoryStore on an events table of schema.sql: a row an event, keyed (entity, part, seq). */
public final class QueryDSLHistoryStore implements HistoryStore {
    static final Keyword ID = Keyword.intern(null, "id");
    static final Keyword EVENTS = Keyword.intern(null, "events");
    static final Keyword REF = Keyword.intern(null, "ref");
    static final Keyword DATA = Keyword.intern(null, "data");
    static final Keyword FINAL = Keyword.intern(null, "final?");

    final SQLQueryFactory db;
    final RelationalPathBase<Tuple> table;
    final StringPath entityId;
    final NumberPath<Long> partId;
    final NumberPath<Long> seq;
    final SimplePath<String[]> revs;
    final SimplePath<byte[]> data;
    final BooleanPath fin;

    public QueryDSLHistoryStore(SQLQueryFactory db, String schema, String table) {
        this.db = db;
        // The table name also serves as the path's variable, so columns render as table.column
        // under the schema.
        this.table = new RelationalPathBase<>(Tuple.class, table, schema, table);
        entityId = Expressions.stringPath(this.table, "entity_id");
        partId = Expressions.numberPath(Long.class, this.table, "part_id");
        seq = Expressions.numberPath(Long.class, this.table, "seq");
        revs = Expressions.simplePath(String[].class, this.table, "revs");
        data = Expressions.simplePath(byte[].class, this.table, "data");
        fin = Expressions.booleanPath(this.table, "final");
    }

    /**
     * When the entity has no rows the max is null, so this returns null without loading a part.
     */
    public Object get_max_part(Object entity_id) {
        Object id = get_max_part_id(entity_id);
        return id == null ? null : get_part(entity_id, id);
    }

    public Object get_max_part_id(Object entity_id) {
        return db.select(partId.max()).from(table).where(entityId.eq((String) entity_id)).fetchOne();
    }

    public Object get_part(Object entity_id, Object part_id) {
        // The part id is coerced to long so that an Integer or a Long from Clojure both match the
        // Long column path.
        long id = RT.longCast(part_id);
        List<Object> events = new ArrayList<>();
        for (Tuple t : db.select(seq, data, fin).from(table)
                .where(entityId.eq((String) entity_id), partId.eq(id)).orderBy(seq.asc()).fetch())
            events.add(RT.map(REF, RT.vector(id, t.get(seq)), DATA, t.get(data), FINAL, t.get(fin)));
        // A part with no rows yields null, not a part with an empty events vector.
        return events.isEmpty() ? null : RT.map(ID, id, EVENTS, PersistentVector.create(events));
    }

    public Object get_part_id_having_rev(Object entity_id, Object rev) {
        return db.select(partId).from(table)
                .where(entityId.eq((String) entity_id), Expressions.booleanTemplate("{0} = any({1})", rev, revs))
                .limit(1).fetchOne();
    }

    public Object put_event_BANG_(Object entity_id, Object ref, Object revs, Object data, Object final_QMARK_) {
        List<String> revStrings = new ArrayList<>();
        // revs may be any seqable of strings; nil gives an empty array.
        for (Object s = RT.seq(revs); s != null; s = RT.next(s))
            revStrings.add((String) RT.first(s));
        // ref is [part-id seq], and both parts are coerced to long.
        long inserted = db.insert(table).columns(entityId, partId, seq, this.revs, this.data, fin)
                .values(entity_id, RT.longCast(RT.nth(ref, 0)), RT.longCast(RT.nth(ref, 1)),
                        revStrings.toArray(new String[0]), data, RT.booleanCast(final_QMARK_))
                .addFlag(QueryFlag.Position.END, " on conflict do nothing").execute();
        // Zero inserted rows means the slot is taken; the ExceptionInfo is typed
        // :data.error/conflict and carries the entity id and ref.
        if (inserted == 0)
            throw new ExceptionInfo("Event ref " + ref + " of entity " + entity_id + " is taken",
                    RT.map(Keyword.intern(null, "type"), Keyword.intern("data.error", "conflict"),
                            Keyword.intern(null, "entity-id"), entity_id, REF, ref));
        return null;
    }

    public Object delete_part_BANG_(Object entity_id, Object part_id) {
        // Deletes every event of the part; deleting a part that does not exist changes nothing.
        db.delete(table).where(entityId.eq((String) entity_id), partId.eq(RT.longCast(part_id))).execute();
        return null;
    }
}
