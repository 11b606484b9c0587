/*
 * Checks that data written in the v1 layout into a PostgreSQL-backed storage reads back through
 * the v1 migration functions in the current shape. load requires the Clojure namespaces and builds
 * a querydsl storage system inside a schema named from a random UUID, and dropSchema later drops
 * that schema over a plain JDBC connection. Every test is skipped when TEST_DATABASE_URL is unset.
 * Helpers build rev, revision, event, part and snapshot values through synchrony.history, so
 * expected values can be compared with Clojure equality against what the v1 readers return. Each
 * test uses its own random entity id, so the tests share the schema but not rows.
 */
package synchrony.data.migration;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** v1 data written by the test-only writers into the SQL storage reads back as current data. */
class V1Test {
    static final String URL = System.getenv("TEST_DATABASE_URL");
    /**
     * Dashes are removed so the name is one plain SQL identifier, which the unquoted DROP SCHEMA
     * statement needs; each run gets its own schema.
     */
    static final String SCHEMA = "test_v1_" + UUID.randomUUID().toString().replace("-", "");
    static final String V1 = "synchrony.data.migration.v1";
    /**
     * Set once in load and passed as the first argument to every v1 function; it stays null when
     * the class is skipped.
     */
    static Object storage;

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    /**
     * Resolves the var on every call and applies it to args as a seq, so its namespace must
     * already have been required in load.
     */
    static Object call(String ns, String name, Object... args) {
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Object v1(String name, Object... args) {
        return call(V1, name, args);
    }

    /**
     * Compares with clojure.core/=, the equality the Clojure code itself uses, so records and
     * collections built here match those the readers return.
     */
    static boolean equiv(Object a, Object b) {
        return (Boolean) Clojure.var("clojure.core", "=").invoke(a, b);
    }

    @BeforeAll
    static void load() {
        // An assumption that fails in @BeforeAll aborts the whole class, so its tests are reported
        // as skipped rather than failed when there is no database.
        assumeTrue(URL != null, "TEST_DATABASE_URL is not set");
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("synchrony.systems"));
        require.invoke(Clojure.read(V1));
        require.invoke(Clojure.read("synchrony.data.migration.qualify-parents"));
        // The querydsl options name the SQL dialect, the per-run schema and the three tables the
        // storage uses.
        Object config = RT.map(kw("database-url"), URL, kw("querydsl"), RT.map(kw("db"), "postgresql",
                kw("schema"), SCHEMA, kw("events-table"), "events", kw("secrets-table"), "secrets",
                kw("snapshots-table"), "snapshots"));
        // querydsl-system* returns a whole system map; only its :storage component is kept.
        storage = RT.get(call("synchrony.systems", "querydsl-system*", config), kw("storage"));
    }

    @AfterAll
    static void dropSchema() throws Exception {
        // Guarded because nothing was created when the URL was missing; CASCADE removes the tables
        // inside the schema as well.
        if (URL != null)
            try (Connection c = DriverManager.getConnection(URL)) {
                c.createStatement().execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE");
            }
    }

    static Object entityDesc() {
        // The same desc, and so the same key bytes, is used for writing and later for unpacking
        // evicted data.
        byte[] key = new byte[32];
        key[0] = 7;
        return RT.map(kw("entity-id"), UUID.randomUUID().toString(), kw("crypto-key"), key);
    }

    /**
     * The first argument is always "a"; a null part gives an unqualified rev, as rev(0, null) is
     * used for parents below.
     */
    static Object rev(long seq, Long part) {
        return call("synchrony.history", "->rev", "a", seq, part);
    }

    /**
     * Each revision has exactly one parent and a delta of just [seq], which is enough to tell
     * revisions apart in equality checks.
     */
    static Object revision(long seq, Long part, Object parent) {
        return RT.map(kw("rev"), rev(seq, part), kw("parents"), RT.vector(parent), kw("delta"), RT.vector(seq));
    }

    /**
     * The ref [part seq] is the event's place inside its partition.
     */
    static Object event(long part, long seq, Object revision, boolean last) {
        return RT.map(kw("ref"), RT.vector(part, seq), kw("revisions"), RT.vector(revision), kw("final?"), last);
    }

    static Object part(long id, Object... events) {
        return call("synchrony.history", "->part", id, RT.vector(events));
    }

    /**
     * The tree holds one "title" entry built from seq; for example, snapshot(4, 2L) holds "t4".
     */
    static Object snapshot(long seq, Long part) {
        return call("synchrony.history", "->Snapshot", rev(seq, part), RT.map("title", "t" + seq));
    }

    // v1 readers and unpacking, as the data layer reads the eviction store's legacy keys
    static Object evicted(String keyFn, Object entityDesc, long partId) {
        // Reads raw bytes from the eviction store under the key that the named v1 key function
        // builds from entity id and part id, decodes them as msgpack, then unpacks them with the
        // entity's crypto key.
        Object bytes = call("synchrony.kv-store", "kv-get", RT.get(storage, kw("eviction-store")),
                v1(keyFn, RT.get(entityDesc, kw("entity-id")), partId));
        Object packed = call("synchrony.msgpack", "deserialize-msgpack", bytes);
        return call("synchrony.data.migration.v1-serialize", "unpack", packed, RT.get(entityDesc, kw("crypto-key")));
    }

    @Test
    void v1EventsReadBackAsCurrentPartsWhoseParentsGetQualified() {
        Object desc = entityDesc();
        // The two revisions read back as separate events at refs [0 0] and [0 1], so the v1 writer
        // gives each revision its own event.
        v1("put-revisions!", storage, desc, RT.vector(0L, 0L),
                RT.vector(revision(1, null, rev(0, null)), revision(2, 0L, rev(1, 0L))));
        v1("put-revisions!", storage, desc, RT.vector(1L, 0L), RT.vector(revision(3, null, rev(2, null))));

        Object stored = call("synchrony.history-store", "get-part", RT.get(storage, kw("history-store")),
                RT.get(desc, kw("entity-id")), 0L);
        // The first stored event's data begins with a version byte that the current serializer
        // rejects, which shows the row really is in the v1 layout.
        Object first = call("synchrony.serialize", "read-version-byte", RT.get(RT.first(RT.get(stored, kw("events"))), kw("data")));
        assertEquals(false, call("synchrony.serialize", "valid-version?", first));

        // The highest part is 1 because the second write went to ref [1 0].
        assertEquals(1L, v1("get-max-part-id!", storage, RT.get(desc, kw("entity-id"))));
        // revs qualified with their part, parents as v1 kept them
        assertTrue(equiv(part(1, event(1, 0, revision(3, 1L, rev(2, null)), false)),
                v1("get-max-part!", storage, desc)));
        // Revision 2 was written with parent rev(1, 0L) but reads back as rev(1, null), while its
        // own rev keeps part 0.
        Object part0 = part(0, event(0, 0, revision(1, 0L, rev(0, null)), false),
                event(0, 1, revision(2, 0L, rev(1, null)), false));
        assertTrue(equiv(part0, v1("get-part!", storage, desc, 0L)));

        // qualify-parents-in-part receives the v1 get-part! var as its lookup, so it can find
        // which part holds each parent; rev 2 is found in part 0, giving rev(2, 0L).
        Object qualified = call("synchrony.data.migration.qualify-parents", "qualify-parents-in-part",
                Clojure.var(V1, "get-part!"), storage, desc, v1("get-part!", storage, desc, 1L));
        assertTrue(equiv(part(1, event(1, 0, revision(3, 1L, rev(2, 0L)), false)), qualified));

        // Deletion takes the part value rather than an id; afterwards part 0 reads back as nil.
        v1("delete-part!", storage, desc, part0);
        assertNull(v1("get-part!", storage, desc, 0L));
    }

    @Test
    void snapshotsUnderEachLegacyKeyReadBackQualified() {
        Object desc = entityDesc();
        Object entityId = RT.get(desc, kw("entity-id"));
        // The three legacy key shapes for one snapshot: by rev alone, by entity and rev, and by
        // entity with the vector [2 3].
        Object[] keys = {v1("v1-snapshot-key", rev(4, 2L)), v1("v2-snapshot-key", entityId, rev(4, 2L)),
                v1("v3-snapshot-key", entityId, RT.vector(2L, 3L))};
        // A set of size 3 shows the keys differ, so each pass of the loop writes a separate entry.
        assertEquals(3, java.util.Set.of(keys).size());
        for (Object key : keys) {
            v1("put-snapshot!", storage, desc, key, snapshot(4, 2L));
            // The reader returns a vector of snapshots; the message supplier prints the failing
            // key.
            assertTrue(equiv(RT.vector(snapshot(4, 2L)), v1("get-snapshots-with-key!", storage, desc, key, rev(4, 2L))), key::toString);
        }
        // A key that was never written gives nil, not an empty vector.
        assertNull(v1("get-snapshots-with-key!", storage, desc, v1("v1-snapshot-key", rev(5, 2L)), rev(5, 2L)));
    }

    @Test
    void evictedPartitionsAndSnapshotsReadBackAsCurrentData() {
        Object desc = entityDesc();
        // Both parents are stored qualified, rev 6 of part 2 and rev 7 of part 3, but they read
        // back unqualified.
        Object part = part(3, event(3, 0, revision(7, 3L, rev(6, 2L)), false), event(3, 1, revision(8, 3L, rev(7, 3L)), true));
        v1("put-evicted-partition!", storage, desc, part);
        Object fixed = v1("fix-evicted-partition", evicted("evicted-partition-key", desc, 3L), 3L);
        // parents as v1 kept them: unqualified
        Object expected = part(3, event(3, 0, revision(7, 3L, rev(6, null)), false), event(3, 1, revision(8, 3L, rev(7, null)), true));
        assertTrue(equiv(expected, fixed), () -> "got " + RT.printString(fixed));

        // The snapshot map is keyed by [3 1]; after fixing, each value comes back wrapped in a
        // one-element vector.
        v1("put-evicted-snapshots!", storage, desc, 3L, RT.map(RT.vector(3L, 1L), snapshot(8, 3L)));
        assertTrue(equiv(RT.map(RT.vector(3L, 1L), RT.vector(snapshot(8, 3L))),
                v1("fix-evicted-snapshots", evicted("evicted-snapshots-key", desc, 3L))));
        // a nil snapshot (an old bug) throws the whole map away
        v1("put-evicted-snapshots!", storage, desc, 3L, RT.map(RT.vector(3L, 1L), snapshot(8, 3L), RT.vector(3L, 0L), null));
        // The second write went to the same entity and part 3, so this read gets the map that
        // holds the nil entry, and even the valid [3 1] entry is lost.
        assertNull(v1("fix-evicted-snapshots", evicted("evicted-snapshots-key", desc, 3L)));
    }
}
