/*
 * Runs the SQL-backed history store, the snapshot store and program startup against a live
 * database in a schema named per run; everything is skipped when TEST_DATABASE_URL is unset. load
 * builds a querydsl system from a config map and keeps its :storage map, whose history, snapshot
 * and eviction stores the tests use. dropSchema removes the schema afterwards. Each test uses a
 * random entity id or key, so tests share the schema without seeing each other's rows.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** The SQL storage on the database that TEST_DATABASE_URL names (.ci/run sets it up). */
class QueryDSLStoreTest {
    /**
     * Null makes every test skip through the assumption in load.
     */
    static final String URL = System.getenv("TEST_DATABASE_URL");
    /**
     * A random suffix with dashes removed keeps the schema name a plain SQL identifier, unique per
     * run.
     */
    static final String SCHEMA = "test_" + UUID.randomUUID().toString().replace("-", "");
    /**
     * Set once by load; holds the stores of the querydsl system.
     */
    static Object storage;

    static Keyword kw(String name) {
        // A keyword with no namespace, such as :storage.
        return Keyword.intern(null, name);
    }

    static IFn hs(String name) {
        return Clojure.var("synchrony.history-store", name);
    }

    /**
     * Opens a fresh connection per statement and closes it afterwards.
     */
    static void sql(String statement) throws Exception {
        try (Connection c = DriverManager.getConnection(URL)) {
            c.createStatement().execute(statement);
        }
    }

    @BeforeAll
    static void load() {
        // Aborting here skips every test in the class.
        assumeTrue(URL != null, "TEST_DATABASE_URL is not set");
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.systems"));
        // The events, secrets and snapshots tables live in the per-run schema.
        Object config = RT.map(kw("database-url"), URL, kw("querydsl"), RT.map(kw("db"), "postgresql",
                kw("schema"), SCHEMA, kw("events-table"), "events", kw("secrets-table"), "secrets",
                kw("snapshots-table"), "snapshots"));
        storage = RT.get(Clojure.var("synchrony.systems", "querydsl-system*").invoke(config), kw("storage"));
    }

    @AfterAll
    static void dropSchema() throws Exception {
        // load was skipped when there is no URL, so there is nothing to drop.
        if (URL != null)
            sql("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE");
    }

    @Test
    void startsOnTheDatabaseAndCreatesTheTables() throws Exception {
        // A schema of its own keeps the started program's tables apart from the ones load set up.
        String schema = SCHEMA + "_start";
        try {
            // Runs the program with the database settings on fixed port 8120, with the events
            // table renamed to ev.
            List<String> lines = MainTest.runUntilStarted(Map.of("PORT", "8120", "DATABASE_URL", URL,
                    "QUERYDSL_SCHEMA", schema, "QUERYDSL_EVENTS_TABLE", "ev"), 8120);
            assertTrue(lines.stream().anyMatch(l -> l.contains("Started")), lines.toString());
            List<String> tables = new ArrayList<>();
            try (Connection c = DriverManager.getConnection(URL); PreparedStatement s = c.prepareStatement(
                    "SELECT table_name FROM information_schema.tables WHERE table_schema = ? ORDER BY 1")) {
                s.setString(1, schema);
                for (ResultSet r = s.executeQuery(); r.next(); )
                    tables.add(r.getString(1));
            }
            // Startup creates all three tables in the schema. The two that were not renamed keep
            // their default names, and the list comes back in name order.
            assertEquals(List.of("ev", "secrets", "snapshots"), tables);
        } finally {
            sql("DROP SCHEMA IF EXISTS " + schema + " CASCADE");
        }
    }

    /** A stored part as [part-id [[ref data-bytes final?] ...]], comparable with equals. */
    static List<Object> plain(Object part) {
        List<Object> events = new ArrayList<>();
        // Walks the :events seq in stored order.
        for (Object s = RT.seq(RT.get(part, kw("events"))); s != null; s = RT.next(s)) {
            Object e = RT.first(s);
            events.add(List.of(RT.get(e, kw("ref")), List.of((Object[]) RT.seqToArray(RT.seq(RT.get(e, kw("data"))))),
                    RT.get(e, kw("final?"))));
        }
        return List.of(RT.get(part, kw("id")), events);
    }

    @Test
    void eventsMakePartsFoundByIdRevAndMaximum() {
        Object store = RT.get(storage, kw("history-store"));
        String entity = UUID.randomUUID().toString();
        // An entity with no events has no part and no part id.
        assertNull(hs("get-max-part").invoke(store, entity));
        assertNull(hs("get-max-part-id").invoke(store, entity));
        IFn put = hs("put-event!");
        // A ref is [part event]: events [0 0] and [0 1] fill part 0, and [1 0] starts part 1. The
        // string vector lists the revs that get-part-id-having-rev searches, and the last argument
        // is the event's final? flag.
        put.invoke(store, entity, RT.vector(0L, 0L), RT.vector("a-1", "b-1"), new byte[]{1, 2}, false);
        put.invoke(store, entity, RT.vector(0L, 1L), RT.vector("a-2"), new byte[]{3}, true);
        put.invoke(store, entity, RT.vector(1L, 0L), RT.vector("a-3"), new byte[]{4}, false);

        assertEquals(List.of(0L, List.of(List.of(RT.vector(0L, 0L), List.of((byte) 1, (byte) 2), false),
                List.of(RT.vector(0L, 1L), List.of((byte) 3), true))), plain(hs("get-part").invoke(store, entity, 0L)));
        // The maximum part is part 1, which holds only its one event.
        assertEquals(List.of(1L, List.of(List.of(RT.vector(1L, 0L), List.of((byte) 4), false))),
                plain(hs("get-max-part").invoke(store, entity)));
        assertEquals(1L, hs("get-max-part-id").invoke(store, entity));
        // Any rev of an event finds its part: b-1 is the second rev of the first event.
        assertEquals(0L, hs("get-part-id-having-rev").invoke(store, entity, "b-1"));
        assertEquals(1L, hs("get-part-id-having-rev").invoke(store, entity, "a-3"));
        assertNull(hs("get-part-id-having-rev").invoke(store, entity, "c-1"));
        // Part 2 was never written.
        assertNull(hs("get-part").invoke(store, entity, 2L));

        // Deleting part 1 makes part 0 the maximum again.
        hs("delete-part!").invoke(store, entity, 1L);
        assertNull(hs("get-part").invoke(store, entity, 1L));
        assertEquals(0L, hs("get-max-part-id").invoke(store, entity));
    }

    @Test
    void aTakenRefIsAConflict() {
        Object store = RT.get(storage, kw("history-store"));
        String entity = UUID.randomUUID().toString();
        hs("put-event!").invoke(store, entity, RT.vector(0L, 0L), RT.vector("a-1"), new byte[]{1}, false);
        // Writing a second event under a taken ref throws ExceptionInfo, whose data names the
        // conflict type, the entity and the ref.
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () ->
                hs("put-event!").invoke(store, entity, RT.vector(0L, 0L), RT.vector("b-1"), new byte[]{2}, false));
        assertEquals(RT.map(kw("type"), Keyword.intern("data.error", "conflict"), kw("entity-id"), entity,
                kw("ref"), RT.vector(0L, 0L)), e.getData());
        // The rejected event's rev is not recorded.
        assertNull(hs("get-part-id-having-rev").invoke(store, entity, "b-1"));
    }

    @Test
    void kvPutReplacesTheValueAndStoresShareTheSnapshotsTable() {
        Object snapshots = RT.get(storage, kw("snapshot-store"));
        // The chunking options hold the very same snapshot store instance.
        assertSame(snapshots, RT.get(RT.get(storage, kw("chunking-opts")), kw("store")));
        IFn get = Clojure.var("synchrony.kv-store", "kv-get");
        IFn put = Clojure.var("synchrony.kv-store", "kv-put!");
        String key = UUID.randomUUID().toString();
        assertNull(get.invoke(snapshots, key));
        put.invoke(snapshots, key, new byte[]{1});
        // The second put replaces the first value for the key.
        put.invoke(snapshots, key, new byte[]{2, 3});
        // Reading through the eviction store sees the new value, so both stores are backed by the
        // same table.
        assertArrayEquals(new byte[]{2, 3}, (byte[]) get.invoke(RT.get(storage, kw("eviction-store")), key));
    }
}
