/*
 * Exercises the serialize namespace through the Clojure Java API: load requires the namespaces
 * once, and small helpers resolve vars and build values, AES keys and option maps for each test. A
 * value goes through a plain round trip and an encrypted round trip, then through the v1 migration
 * pack and unpack path. The version-byte rules are checked at the end. Byte arrays are always
 * compared apart from the rest of a value, because Clojure = compares them by identity.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.crypto.AEADBadTagException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class SerializeTest {
    /**
     * Namespaced keyword under which the options for one version hold the AES key, as keyOpts
     * nests it.
     */
    static final Keyword CRYPTO_KEY = Keyword.intern("codec.aes256gcm96", "crypto-key");
    static final String V1 = "synchrony.data.migration.v1-serialize";

    @BeforeAll
    static void load() {
        // Both namespaces must be loaded before any test resolves their vars, or the vars are
        // unbound.
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("synchrony.serialize"));
        require.invoke(Clojure.read(V1));
    }

    static Object call(String ns, String name, Object... args) {
        // RT.seq turns the varargs array into a seq, so applyTo spreads its elements as positional
        // arguments.
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Object serialize(String name, Object... args) {
        return call("synchrony.serialize", name, args);
    }

    static boolean equiv(Object a, Object b) {
        // Uses Clojure equality rather than equals, so maps, sets and records compare by value
        // across Clojure's collection types.
        return (Boolean) Clojure.var("clojure.core", "=").invoke(a, b);
    }

    static byte[] key(int seed) {
        // A deterministic 32-byte key whose bytes count up from the seed, so key(1) holds 1..32
        // and key(2) differs from it in every byte.
        byte[] k = new byte[32];
        for (int i = 0; i < k.length; i++) k[i] = (byte) (seed + i);
        return k;
    }

    static Object keyOpts(byte[] key) {
        // Builds {:versioned {1 {crypto-key key}}}, which tells deserialization which key to use
        // for data written with version 1.
        return RT.map(Keyword.intern("versioned"), RT.map(1L, RT.map(CRYPTO_KEY, key)));
    }

    // A value of maps, vectors, sets, keywords, strings, numbers, a DateTime and a record; the
    // byte array is checked apart, as = compares arrays by identity.
    static Object value() {
        Object v = Clojure.read("{:doc {\"title\" \"plaintext-marker\" :n 42 :ratio 0.5}"
                + " :revs [1 2 3] :tags #{:a :b} :ns/kw :x}");
        v = RT.assoc(v, Keyword.intern("at"), new DateTime(2021, 3, 4, 5, 6, 7, 8, DateTimeZone.UTC));
        v = RT.assoc(v, Keyword.intern("rev"), call("synchrony.history", "->rev", "origin", 3L, 7L));
        return RT.assoc(v, Keyword.intern("rec"), call("synchrony.chunking", "->ChunkedData", "key", 2L));
    }

    static byte[] payload() {
        return "some bytes".getBytes(StandardCharsets.UTF_8);
    }

    static void assertSameValue(Object expected, Object actual) {
        Keyword bytesKey = Keyword.intern("bytes");
        // RT.get returns null for a missing key, so a value with no :bytes passes when both sides
        // lack it.
        assertArrayEquals((byte[]) RT.get(expected, bytesKey), (byte[]) RT.get(actual, bytesKey));
        assertTrue(equiv(RT.dissoc(expected, bytesKey), RT.dissoc(actual, bytesKey)), () -> "got " + actual);
    }

    static boolean contains(byte[] haystack, String needle) {
        // ISO-8859-1 maps each byte to exactly one char, so a search for an ASCII marker finds it
        // in raw bytes that are not valid text.
        return new String(haystack, StandardCharsets.ISO_8859_1).contains(needle);
    }

    @Test
    void valueSurvivesSerializeWithDefaultsAndEncryptionNeedsTheSameKey() {
        Object value = RT.assoc(value(), Keyword.intern("bytes"), payload());
        byte[] plain = (byte[]) serialize("serialize-with-defaults", value);
        assertSameValue(value, serialize("deserialize-with-defaults", plain));
        // The marker is visible in the plain output, showing that the default serialization does
        // not encrypt.
        assertTrue(contains(plain, "plaintext-marker"));

        byte[] key = key(1);
        // with-default-encodings attaches the key to the value before it is serialized, which is
        // what makes the output unreadable.
        byte[] encrypted = (byte[]) serialize("serialize-with-defaults", serialize("with-default-encodings", value, key));
        assertFalse(contains(encrypted, "plaintext-marker"));
        assertSameValue(value, serialize("deserialize-with-defaults", encrypted, keyOpts(key)));
        // A different key fails the GCM tag check, and the cipher's exception reaches the caller
        // unwrapped.
        assertThrows(AEADBadTagException.class,
                () -> serialize("deserialize-with-defaults", encrypted, keyOpts(key(2))));
    }

    @Test
    void dataPackedTheV1WayUnpacksToTheSameValue() {
        byte[] key = key(3);
        Object value = value();
        // default-props is a var holding the properties, so it is dereferenced before being
        // passed.
        Object packed = call(V1, "pack", value, key, ((clojure.lang.IDeref) Clojure.var(V1, "default-props")).deref());
        assertTrue(equiv(value, call(V1, "unpack", packed, key)));

        // already marshalled data: plain msgpack data, packed without marshalling
        Object marshalled = Clojure.read("[3 \"title\" \"plaintext-marker\" \"n\" [1 2 3]]");
        Object packed2 = call(V1, "pack", marshalled, key, ((clojure.lang.IDeref) Clojure.var(V1, "not-marshalled-props")).deref());
        // The property keys of a packed record are strings, and packing without marshalling leaves
        // sync:marshalled unset.
        assertNull(RT.get(packed2, "sync:marshalled"));
        assertFalse(contains((byte[]) RT.get(packed2, "data"), "plaintext-marker"));
        assertTrue(equiv(marshalled, call(V1, "unpack", packed2, key)));
    }

    @Test
    void bytesWithoutAValidVersionByteAreRefused() {
        // 0x82: the first byte of a deprecated msgpack-serialized map of two entries
        byte[] legacyMap = {(byte) 0x82, (byte) 0xa1, 'a', 1, (byte) 0xa1, 'b', 2};
        ExceptionInfo e = assertThrows(ExceptionInfo.class,
                () -> serialize("deserialize-with-defaults", legacyMap));
        assertTrue(e.getMessage().contains("invalid version byte"));
        // 0x82 read as a signed byte is -126, and that value is reported under :version in the
        // exception data.
        assertEquals(-126L, RT.get(e.getData(), Keyword.intern("version")));
    }

    @Test
    void versionByteRules() {
        IFn valid = Clojure.var("synchrony.serialize", "valid-version?");
        // Versions 0 to 126 are accepted, as longs or bytes; 127 and above, negatives, doubles and
        // nil are refused.
        for (Object v : new Object[] {0L, 1L, 126L, (byte) 5}) assertEquals(true, valid.invoke(v), "valid " + v);
        for (Object v : new Object[] {127L, 128L, -1L, -126L, 1.0, null}) assertEquals(false, valid.invoke(v), "invalid " + v);
        assertEquals(-126L, serialize("read-version-byte", new byte[] {(byte) 0x82}));
        // An out-of-range version fails an assertion inside the function, which surfaces as
        // AssertionError.
        assertThrows(AssertionError.class, () -> serialize("make-versioned-byte-array-output-stream", 127L));
        ByteArrayOutputStream out = (ByteArrayOutputStream) serialize("make-versioned-byte-array-output-stream", 7L);
        // The stream starts out holding just the version byte, so everything written later follows
        // it.
        assertArrayEquals(new byte[] {7}, out.toByteArray());
        // The default serialization always writes version 1 as its first byte.
        assertEquals(1, ((byte[]) serialize("serialize-with-defaults", "x"))[0]);
        // a valid version with no options for it
        ExceptionInfo e = assertThrows(ExceptionInfo.class,
                () -> serialize("deserialize-with-defaults", new byte[] {9, 1}));
        // Version 9 passes the range check, but it has no options, and the error names it.
        assertTrue(e.getMessage().contains("version 9"));
    }
}
