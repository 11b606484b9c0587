/*
 * Checks that event data is split into a metadata half and a data half, encrypted with a key,
 * serialized, optionally chunked into a key-value store, and joined back into the same revisions
 * or history part. MapStore stands in for the chunk store, and revisions() gives a fixture large
 * enough to chunk.
 */
package synchrony.data;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import synchrony.kv_store.KVStore;

import javax.crypto.AEADBadTagException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.jupiter.api.Assertions.*;

class EventDataTest {
    static final String ED = "synchrony.data.event-data";

    @BeforeAll
    static void load() {
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read(ED));
        require.invoke(Clojure.read("synchrony.serialize"));
    }

    static Object call(String ns, String name, Object... args) {
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Object ed(String name, Object... args) {
        return call(ED, name, args);
    }

    static Keyword kw(String name) {
        return Keyword.intern(name);
    }

    static boolean equiv(Object a, Object b) {
        return (Boolean) Clojure.var("clojure.core", "=").invoke(a, b);
    }

    static byte[] key(int seed) {
        byte[] k = new byte[32];
        for (int i = 0; i < k.length; i++) k[i] = (byte) (seed + i);
        return k;
    }

    static Object rev(String origin, long seq, Long part) {
        return call("synchrony.history", "->rev", origin, seq, part);
    }

    // Two revisions of partition 3 with a large delta, so that small chunks split the data half.
    static Object revisions() {
        // The first delta holds 300 chars, far over the 64-byte chunk size used below, so chunking
        // yields several chunks.
        Object r1 = RT.map(kw("rev"), rev("o", 1, 3L), kw("parents"), RT.vector(rev("o", 0, 2L)),
                kw("delta"), Clojure.read("[[:insert 0 \"" + "x".repeat(300) + "\"]]"), kw("master"), true);
        Object r2 = RT.map(kw("rev"), rev("o", 2, 3L), kw("parents"), RT.vector(rev("o", 1, 3L)),
                kw("delta"), Clojure.read("{:a [1 2 3]}"), kw("time"), 1234L);
        return RT.vector(r1, r2);
    }

    /**
     * An in-memory KVStore on a ConcurrentHashMap; its method names are the munged Clojure names
     * of the protocol functions.
     */
    static class MapStore implements KVStore {
        final Map<Object, Object> values = new ConcurrentHashMap<>();

        public Object kv_get(Object k) {
            return values.get(k);
        }

        public Object kv_put_BANG_(Object k, Object v) {
            values.put(k, v);
            return null;
        }
    }

    @Test
    void eventDataRoundTripsThroughItsStoredBytesWithItsKey() {
        Object revisions = revisions();
        Object eventData = ed("split-revisions", revisions);
        // The deltas move into the data half, so the first revision in the metadata half has no
        // :delta.
        assertNull(RT.get(RT.nth(RT.nth(eventData, 0), 0), kw("delta")));
        assertTrue(equiv(revisions, ed("join-revisions", RT.nth(eventData, 0), RT.nth(eventData, 1))));

        Object split = ed("split-event-data", eventData, key(1), RT.map(), "ck");
        // With no store in the options, nothing is chunked, so the list of chunks is empty.
        assertEquals(0, RT.count(RT.nth(split, 1)));
        byte[] bytes = (byte[]) call("synchrony.serialize", "serialize-with-defaults", RT.nth(split, 0));
        // The serialized event starts with version byte 1.
        assertEquals(1, bytes[0]);
        // The run of x's is encrypted, so it cannot be found in the raw bytes.
        assertFalse(new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("xxxx"));
        Object encSplit = call("synchrony.serialize", "deserialize-with-defaults", bytes);
        assertTrue(equiv(eventData, ed("join-event-data", encSplit, key(1), RT.map())));
        // Joining with a different key fails the GCM tag check.
        assertThrows(AEADBadTagException.class, () -> ed("join-event-data", encSplit, key(2), RT.map()));
    }

    @Test
    void chunkedEventsOfAStoredPartReadBackAsAnInMemoryPart() {
        MapStore chunkStore = new MapStore();
        Object opts = RT.map(kw("store"), chunkStore, kw("chunk-size"), 64L);
        Object revisions = revisions();
        // A chunk size of 64 splits the data half into more than one chunk, all under the id
        // e1-3-0.
        Object split = ed("split-event-data", ed("split-revisions", revisions), key(1), opts, "e1-3-0");
        assertTrue(RT.count(RT.nth(split, 1)) > 1);
        // The chunks must be in the store before part-from-wire reads this event back.
        call("synchrony.chunking", "put-chunks!", opts, "e1-3-0", RT.nth(split, 1));
        byte[] chunked = (byte[]) call("synchrony.serialize", "serialize-with-defaults", RT.nth(split, 0));
        // a second event small enough to stay whole
        Object small = RT.vector(RT.nth(revisions, 1));
        Object whole = ed("split-event-data", ed("split-revisions", small), key(1), opts, "e1-3-1");
        assertEquals(0, RT.count(RT.nth(whole, 1)));
        byte[] plain = (byte[]) call("synchrony.serialize", "serialize-with-defaults", RT.nth(whole, 0));

        // A stored part in wire form: each event has a [part seq] ref, serialized data and a
        // final? flag.
        Object stored = RT.map(kw("id"), 3L, kw("events"), RT.vector(
                RT.map(kw("ref"), RT.vector(3L, 0L), kw("data"), chunked, kw("final?"), false),
                RT.map(kw("ref"), RT.vector(3L, 1L), kw("data"), plain, kw("final?"), true)));
        Object part = ed("part-from-wire", opts, key(1), stored);
        Object expected = call("synchrony.history", "->part", 3L, RT.vector(
                RT.map(kw("ref"), RT.vector(3L, 0L), kw("revisions"), revisions, kw("final?"), false),
                RT.map(kw("ref"), RT.vector(3L, 1L), kw("revisions"), small, kw("final?"), true)));
        assertTrue(equiv(expected, part), () -> "got " + part);
        // A missing stored part reads back as nil.
        assertNull(ed("part-from-wire", opts, key(1), null));
    }
}
