/*
 * Runs synchrony.data against real SQL storage built by querydsl-system* in a fresh schema named
 * data_ plus a random UUID. The schema is dropped with everything in it after all tests; when
 * TEST_DATABASE_URL is unset, the assumption in load aborts every test. fill writes a chain of
 * master revisions one at a time, threading the partitioning state through each put until a second
 * partition has begun. The storage tests read revisions, trees, snapshots and evicted partitions
 * back against what fill recorded. The last three tests call the rev-kind checks,
 * partitioning-state bookkeeping and key derivation directly.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** synchrony.data on the SQL storage of the database that TEST_DATABASE_URL names. */
class DataTest {
    static final String URL = System.getenv("TEST_DATABASE_URL");
    /**
     * Removing the hyphens turns the UUID into a plain SQL identifier.
     */
    static final String SCHEMA = "data_" + UUID.randomUUID().toString().replace("-", "");
    static Object storage;

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    static Object d(String name, Object... args) {
        return Clojure.var("synchrony.data", name).applyTo(RT.seq(args));
    }

    static Object h(String name, Object... args) {
        return Clojure.var("synchrony.history", name).applyTo(RT.seq(args));
    }

    /**
     * A new entity id under /app/ on every call keeps the tests apart within the shared schema;
     * the second field is a 32-byte array.
     */
    static Object entityDesc() {
        return Clojure.var("synchrony.data.types", "->EntityDesc").invoke("/app/" + UUID.randomUUID(), new byte[32]);
    }

    /**
     * A null partition gives an unqualified rev, which revsOfTheWrongKindAreRefused relies on; a
     * part id gives a qualified one.
     */
    static Object rev(long seq, Object partition) {
        return h("->rev", "o", seq, partition);
    }

    @BeforeAll
    static void load() {
        // An assumption that fails in @BeforeAll marks every test of the class as aborted rather
        // than failed.
        assumeTrue(URL != null, "TEST_DATABASE_URL is not set");
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("synchrony.systems"));
        require.invoke(Clojure.read("synchrony.data"));
        Object config = RT.map(kw("database-url"), URL, kw("querydsl"), RT.map(kw("db"), "postgresql",
                kw("schema"), SCHEMA, kw("events-table"), "events", kw("secrets-table"), "secrets",
                kw("snapshots-table"), "snapshots"));
        storage = RT.get(Clojure.var("synchrony.systems", "querydsl-system*").invoke(config), kw("storage"));
    }

    @AfterAll
    static void dropSchema() throws Exception {
        // Skips the drop when no URL was given, since nothing was created.
        if (URL != null) {
            try (Connection c = DriverManager.getConnection(URL)) {
                c.createStatement().execute("DROP SCHEMA IF EXISTS " + SCHEMA + " CASCADE");
            }
        }
    }

    /** Puts master revisions of random text until a second partition starts; [revs, trees]. */
    static List<Object[]> fill(Object ed) {
        // The fixed seed makes the text, and so each tree, the same on every run.
        Random random = new Random(7);
        Object state = d("init-partitioning-state");
        List<Object[]> put = new ArrayList<>();
        Object parent = null, tree = PersistentVector.EMPTY;
        // Runs until the state's part-id reaches 1 and the count of puts is a multiple of three.
        // Each rev is qualified with the partition that is current when it is made.
        for (long seq = 0; RT.longCast(RT.get(state, kw("part-id"))) < 1 || put.size() % 3 != 0; seq++) {
            Object r = rev(seq, RT.get(state, kw("part-id")));
            StringBuilder text = new StringBuilder();
            // Each revision appends one element of 2000 random lowercase letters to the tree
            // vector.
            for (int i = 0; i < 2000; i++) text.append((char) ('a' + random.nextInt(26)));
            Object next = RT.conj((IPersistentVector) tree, text.toString());
            // The revision names its predecessor as its only parent (none for the first) and
            // carries the delta from the previous tree to the new one.
            Object revision = h("tag-master-revision", RT.map(kw("rev"), r, kw("parents"),
                    parent == null ? PersistentVector.EMPTY : RT.vector(parent),
                    kw("delta"), Clojure.var("synchrony.operation", "make-delta").invoke(tree, next)));
            // The returned state must feed the next put, because it is what carries part-id
            // forward.
            state = d("put-revisions-partitioning!", state, storage, ed, RT.vector(RT.vector(revision, next)));
            put.add(new Object[] {r, next});
            parent = r;
            tree = next;
        }
        return put;
    }

    @Test
    void revisionsPutAcrossPartitionsReadBackAsTheirTrees() {
        Object ed = entityDesc();
        List<Object[]> put = fill(ed);
        Object[] head = put.get(put.size() - 1), early = put.get(5);
        // fill stops in the second partition, whose id is 1.
        assertEquals(1L, d("get-max-part-id!", storage, RT.get(ed, kw("entity-id"))));
        Object entity = d("get-entity!", storage, ed);
        assertTrue(clojure.lang.Util.equiv(head[0], RT.get(entity, kw("rev"))));
        assertEquals(head[1], RT.get(entity, kw("tree")));
        assertEquals(early[1], RT.get(d("get-entity!", storage, ed, early[0]), kw("tree")));
        // The same tree must come back when the rev is given without its partition.
        assertEquals(early[1], RT.get(d("get-entity!", storage, ed, h("unqualify-rev", early[0])), kw("tree")));
        Object after = d("get-revisions-from!", storage, ed, early[0]);
        // The revisions after early, the sixth, are those at indexes 6 to the end: size minus 6 of
        // them, starting with put.get(6).
        assertEquals(put.size() - 6, RT.count(after));
        assertTrue(clojure.lang.Util.equiv(put.get(6)[0], RT.get(RT.first(after), kw("rev"))));
        assertTrue(clojure.lang.Util.equiv(head[0], d("get-latest-master-rev!", storage, ed)));
    }

    @Test
    void snapshotsArePersistedAndUsed() {
        Object ed = entityDesc();
        List<Object[]> put = fill(ed);
        Object first = put.get(0)[0];
        // The key is derived from the entity id and the first rev.
        Object key = d("snapshot-key", RT.get(ed, kw("entity-id")), first);
        Object sd = d("get-snapshots-with-key!", storage, ed, key);
        assertEquals(put.get(0)[1], RT.get(RT.first(sd), kw("tree")));
        // a changed snapshot is what the tree is built on
        Object fake = RT.vector(h("->Snapshot", first, RT.vector("x")));
        d("persist-snapshots!", storage, ed, first, fake);
        Object part = d("get-part!", storage, ed, 0L);
        // The tree at the second rev is that snapshot plus the element the second revision
        // appended, which shows it is built on the stored snapshot.
        assertEquals(RT.vector("x", ((IPersistentVector) put.get(1)[1]).nth(1)),
                d("get-tree-given-part!", storage, ed, part, put.get(1)[0]));
    }

    @Test
    void anEvictedPartitionReadsBackTheSame() {
        Object ed = entityDesc();
        List<Object[]> put = fill(ed);
        Object[] early = put.get(7);
        // After eviction the history store has no partition 0, yet the tree of the eighth revision
        // and all revisions from the start (asked for with null) still read back.
        d("evict-partition", storage, ed, 0L);
        assertNull(Clojure.var("synchrony.history-store", "get-part").invoke(
                RT.get(storage, kw("history-store")), RT.get(ed, kw("entity-id")), 0L));
        assertEquals(early[1], RT.get(d("get-entity!", storage, ed, early[0]), kw("tree")));
        assertEquals(put.size(), RT.count(d("get-revisions-from!", storage, ed, null)));
    }

    @Test
    void revsOfTheWrongKindAreRefused() {
        Object ed = entityDesc();
        Object part = h("->part", 0L, PersistentVector.EMPTY);
        // Here a rev without a partition is refused, and get-cached-part-id-having-rev refuses a
        // rev with one; each ex-data equals the matching error value in synchrony.data.
        ExceptionInfo unq = assertThrows(ExceptionInfo.class,
                () -> d("get-tree-given-part!", storage, ed, part, rev(1, null)));
        assertEquals(RT.var("synchrony.data", "unqualified-rev-error").deref(), unq.getData());
        ExceptionInfo q = assertThrows(ExceptionInfo.class,
                () -> d("get-cached-part-id-having-rev", storage, ed, rev(1, 0L)));
        assertEquals(RT.var("synchrony.data", "qualified-rev-error").deref(), q.getData());
        // snapshot-key takes only a qualified rev; an unqualified one fails its precondition.
        assertThrows(AssertionError.class, () -> d("snapshot-key", "e", rev(1, null)));
    }

    @Test
    void partitioningStateTracksPutsAndNewPartitions() {
        Object state = d("init-partitioning-state");
        // Two puts, of two revs and then one, with sizes 100 and 50, give sequence 2, a
        // stored-size of 150 and the three revs held unqualified.
        state = d("track-put-revisions", state, RT.vector(rev(1, 0L), rev(2, 0L)), 100L, 1L);
        state = d("track-put-revisions", state, RT.vector(rev(3, 0L)), 50L, 1L);
        assertEquals(2L, RT.get(state, kw("sequence")));
        assertEquals(150L, RT.get(state, kw("stored-size")));
        assertEquals(PersistentHashSet.create(rev(1, null), rev(2, null), rev(3, null)), RT.get(state, kw("revs")));
        Object tracked = state;
        // Rev 2 is already tracked, so rev 2 in partition 0 is a duplicate; rev 4 is new and
        // passes with nil.
        assertThrows(ExceptionInfo.class,
                () -> d("ensure-partition-level-unique-revs", tracked, entityDesc(), RT.vector(rev(2, 0L))));
        assertNull(d("ensure-partition-level-unique-revs", tracked, entityDesc(), RT.vector(rev(4, 0L))));
        // A new partition resets sequence, size and revs and moves part-id to 1.
        Object next = d("track-new-partition", state);
        assertEquals(RT.vector(1L, 0L, 0L, PersistentHashSet.EMPTY), RT.vector(RT.get(next, kw("part-id")),
                RT.get(next, kw("sequence")), RT.get(next, kw("stored-size")), RT.get(next, kw("revs"))));
    }

    @Test
    void snapshotKeysAreApartPerEntityRevAndRef() {
        // Changing the entity, the partition or the rev number gives a different key in each case.
        Object a = d("snapshot-key", "e1", rev(1, 0L));
        assertNotEquals(a, d("snapshot-key", "e2", rev(1, 0L)));
        assertNotEquals(a, d("snapshot-key", "e1", rev(1, 1L)));
        assertNotEquals(a, d("snapshot-key", "e1", rev(2, 0L)));
        // The v4 key depends on the order of its vector, and the evicted-partition and
        // evicted-snapshots keys differ for the same entity and part.
        assertNotEquals(d("v4-snapshots-key", "e1", RT.vector(0L, 1L)), d("v4-snapshots-key", "e1", RT.vector(1L, 0L)));
        assertNotEquals(d("evicted-partition-key", "e1", 0L), d("evicted-snapshots-key", "e1", 0L));
    }
}
