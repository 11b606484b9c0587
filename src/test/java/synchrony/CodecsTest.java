/*
 * Round-trips data through each codec of synchrony.codecs and through the chunking helpers of
 * synchrony.chunking, calling both from Java by var name. Codec tests start from the default
 * encode options with a 32-byte AES key added, encode with one codec and pass the result through
 * write-bytes and read-bytes. Chunking tests split byte arrays, store the chunks in an in-memory
 * KVStore and join them back, including the cases at chunk boundaries.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import synchrony.kv_store.KVStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.jupiter.api.Assertions.*;

class CodecsTest {
    static final Keyword CRYPTO_KEY = Keyword.intern("codec.aes256gcm96", "crypto-key");
    static final Keyword CHUNKS = Keyword.intern("codec.chunking", "chunks");
    static final Keyword CHUNKS_BY_KEY = Keyword.intern("codec.chunking", "chunks-by-key");

    @BeforeAll
    static void load() {
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("synchrony.serialize"));
        require.invoke(Clojure.read("synchrony.chunking"));
    }

    /**
     * Looks up the var by namespace and name and applies it to args as a Clojure seq.
     */
    static Object call(String ns, String name, Object... args) {
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Object codecs(String name, Object... args) {
        return call("synchrony.codecs", name, args);
    }

    static Object chunking(String name, Object... args) {
        return call("synchrony.chunking", name, args);
    }

    /**
     * Uses Clojure's =, so persistent collections with equal contents compare equal.
     */
    static boolean equiv(Object a, Object b) {
        return (Boolean) Clojure.var("clojure.core", "=").invoke(a, b);
    }

    /**
     * Fills byte i with i*7 truncated to a byte, e.g. i=37 gives 259, stored as 3, so the content
     * changes along the array and a join in the wrong order would show.
     */
    static byte[] bytes(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (i * 7);
        return b;
    }

    // write-bytes then read-bytes (which decodes), both with opts.
    static Object roundTrip(Object encoded, Object opts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        codecs("write-bytes", encoded, out, opts);
        return codecs("read-bytes", new ByteArrayInputStream(out.toByteArray()), opts);
    }

    /**
     * Starts from the deref'd default-encode-opts and assocs kvs in pairs; an odd number of kvs
     * would index past the array.
     */
    static Object defaults(Object... kvs) {
        Object opts = ((clojure.lang.IDeref) Clojure.var("synchrony.serialize", "default-encode-opts")).deref();
        for (int i = 0; i < kvs.length; i += 2) opts = RT.assoc(opts, kvs[i], kvs[i + 1]);
        return opts;
    }

    /**
     * Implements KVStore under the munged names Clojure gives kv-get and kv-put!. The map is
     * concurrent because put-chunks! runs with parallelism 2.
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
    void eachCodecAloneRoundTripsThroughWriteAndReadBytes() {
        // 32 bytes are the 256-bit key that the codec's name calls for.
        byte[] key = bytes(32);
        Object opts = defaults(CRYPTO_KEY, key);
        Object value = Clojure.read("{:a [1 \"x\" #{:k}] \"b\" 2.5}");
        assertTrue(equiv(value, roundTrip(codecs("encode-marshal", value, opts), opts)));
        Object plain = Clojure.read("[1 \"x\" {\"b\" [2 nil true]}]");
        assertTrue(equiv(plain, roundTrip(codecs("encode-msgpack", plain, opts), opts)));
        byte[] payload = bytes(1000);
        assertArrayEquals(payload, (byte[]) roundTrip(codecs("encode-snappy", payload, opts), opts));
        Object encrypted = codecs("encode-aes256gcm96", payload, opts);
        assertTrue((Boolean) codecs("encoded-data?", encrypted));
        assertArrayEquals(payload, (byte[]) roundTrip(encrypted, opts));
        // With a chunk size of 300, 1000 bytes make four chunks of 300, 300, 300 and 100, carried
        // in the result's metadata.
        Object chunked = codecs("encode-chunking", payload, "doc-1", 300L);
        Object chunks = RT.get(RT.meta(chunked), CHUNKS);
        assertEquals(4, RT.count(chunks));
        // Decoding finds the chunks by the key given when chunking, here doc-1.
        Object decodeOpts = RT.assoc(opts, CHUNKS_BY_KEY, RT.map("doc-1", chunks));
        assertArrayEquals(payload, (byte[]) roundTrip(chunked, decodeOpts));
    }

    @Test
    void chunkitSplitsIntoKeyedChunksThatUnchunkJoinsBack() {
        byte[] payload = bytes(10);
        // Chunk size 4 over 10 bytes gives chunks of 4, 4 and 2, plus a descriptor that the
        // chunked-data? check accepts.
        Object split = chunking("chunkit", RT.map(Keyword.intern("chunk-size"), 4L), "uid", payload);
        Object descriptor = RT.nth(split, 0);
        Object chunks = RT.nth(split, 1);
        assertTrue((Boolean) chunking("chunked-data?", descriptor));
        assertEquals(3, RT.count(chunks));
        MapStore store = new MapStore();
        Object opts = RT.map(Keyword.intern("store"), store, Keyword.intern("parallelism"), 2L);
        chunking("put-chunks!", opts, "uid", chunks);
        // put-chunks! stores each chunk under the key uid followed by its index.
        assertEquals(java.util.Set.of("uid-0", "uid-1", "uid-2"), store.values.keySet());
        assertEquals(2, ((byte[]) store.values.get("uid-2")).length);
        // get-chunks-by-key! takes descriptors and returns their chunks grouped by key.
        Object byKey = chunking("get-chunks-by-key!", opts, List.of(descriptor));
        assertArrayEquals(payload, (byte[]) chunking("unchunk", descriptor, RT.get(byKey, "uid")));
    }

    @Test
    void chunkBoundaries() {
        Object four = RT.map(Keyword.intern("chunk-size"), 4L);
        // an exact multiple: no empty last chunk
        Object exact = chunking("chunkit", four, "k", bytes(8));
        assertEquals(2, RT.count(RT.nth(exact, 1)));
        // one byte over: a last chunk of one byte
        Object over = chunking("chunkit", four, "k", bytes(9));
        assertEquals(1, ((byte[]) RT.nth(RT.nth(over, 1), 2)).length);
        assertArrayEquals(bytes(9), (byte[]) chunking("unchunk", RT.nth(over, 0), RT.nth(over, 1)));
        // data that fits in one chunk, empty data, and the default chunk size are left whole
        for (Object[] c : new Object[][] {{four, bytes(4)}, {four, bytes(0)}, {RT.map(), bytes(100)}}) {
            Object whole = chunking("chunkit", c[0], "k", c[1]);
            // assertSame requires the very same array back, not an equal one, with no chunks made.
            assertSame(c[1], RT.nth(whole, 0));
            assertEquals(0, RT.count(RT.nth(whole, 1)));
            assertSame(c[1], chunking("unchunk", RT.nth(whole, 0), RT.nth(whole, 1)));
        }
        // with the default chunk size a 1 MB snapshot is split into chunks that each fit a DynamoDB item
        Object big = chunking("chunkit", RT.map(), "k", bytes(1 << 20));
        assertTrue((Boolean) chunking("chunked-data?", RT.nth(big, 0)));
        for (Object chunk : (List<?>) RT.nth(big, 1))
            assertTrue(((byte[]) chunk).length < 400 * 1024);
        assertArrayEquals(bytes(1 << 20), (byte[]) chunking("unchunk", RT.nth(big, 0), RT.nth(big, 1)));
        assertEquals(0, RT.count(chunking("split-bytes", 4L, bytes(0))));
        assertEquals(0, ((byte[]) chunking("join-bytes", RT.vector())).length);
        // a missing chunk is an error, not short data
        Object twoOfThree = RT.vector(RT.nth(RT.nth(over, 1), 0), RT.nth(RT.nth(over, 1), 1));
        ExceptionInfo missing = assertThrows(ExceptionInfo.class,
                () -> chunking("unchunk", RT.nth(over, 0), twoOfThree));
        assertTrue(missing.getMessage().contains("Missing chunks"));
    }
}
