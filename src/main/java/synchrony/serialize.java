/*
 * Turns values into bytes that begin with a version byte, and back again. serialize writes the
 * version taken from :encode-version and hands the stream to that version's :write-bytes.
 * deserialize reads the first byte, checks it, and hands the rest to that version's :read-bytes.
 * The options map each version number to its codec options under :versioned; the with-defaults
 * functions deep-merge caller options into default-serialize-opts first. with-default-encodings
 * chains the codecs namespace's encoders under one crypto key.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;

import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

// (ns synchrony.serialize (:require [synchrony.codecs :as codecs] [synchrony.marshal :as marshal])
//   (:import [java.io ByteArrayInputStream ByteArrayOutputStream]))
final class serialize$loading__5340__auto____35141 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // The loader binding lets require find the codec namespaces through this class's loader,
        // and it is popped even when a require fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            Keyword as = Keyword.intern(null, "as");
            ((IFn) REQUIRE.getRawRoot()).invoke(RT.vector(Symbol.intern("synchrony.codecs"), as, Symbol.intern("codecs")),
                    RT.vector(Symbol.intern("synchrony.marshal"), as, Symbol.intern("marshal")));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.serialize)
final class serialize$fn__35143 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute has to run inside a transaction; it adds this namespace's symbol to the
        // loaded-libraries set.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.serialize"));
    }
}

// :read-bytes of the default options: (fn [input-stream decode-opts] (codecs/read-bytes ...))
final class serialize$fn__35155 extends AFunction {
    static final Var READ_BYTES = RT.var("synchrony.codecs", "read-bytes");

    public Object invoke(Object inputStream, Object decodeOpts) {
        // Receives the stream positioned after the version byte, together with that version's
        // decode options.
        return ((IFn) READ_BYTES.getRawRoot()).invoke(inputStream, decodeOpts);
    }
}

// Versions are 0 to 126. Bytes read back are signed, so the first byte of a legacy msgpack map
// (0x80-0x8f, 0xde, 0xdf) is negative and refused too.
final class serialize$valid_version_QMARK_ extends AFunction {
    public Object invoke(Object version) {
        // Only fixed-width integer types count, so a Double 1.0 or a BigInt is refused even when
        // its value is in range.
        boolean integral = version instanceof Long || version instanceof Integer || version instanceof Short
                || version instanceof Byte;
        if (!integral) {
            return Boolean.FALSE;
        }
        long v = ((Number) version).longValue();
        // For example, 5 is valid, while 127 and -1 are not.
        return v >= 0 && v < 127 ? Boolean.TRUE : Boolean.FALSE;
    }
}

final class serialize$read_version_byte extends AFunction {
    public Object invoke(Object data) {
        // The Java byte is sign-extended to long, so 0x05 reads as 5 and 0x85 reads as -123.
        return (long) ((byte[]) data)[0];
    }
}

final class serialize$make_versioned_byte_array_output_stream extends AFunction {
    static final Var VALID_VERSION_Q = RT.var("synchrony.serialize", "valid-version?");

    public Object invoke(Object version) {
        // The version is checked before anything is written, so an invalid one gives an
        // AssertionError and no stream.
        if (!RT.booleanCast(((IFn) VALID_VERSION_Q.getRawRoot()).invoke(version))) {
            throw new AssertionError("Assert failed: (valid-version? version)");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write(int) keeps only the low eight bits, which for a valid version is the value itself.
        out.write(((Number) version).intValue());
        return out;
    }
}

final class serialize$version_PLUS_input_stream_from_versioned_bytes extends AFunction {
    static final Var READ_VERSION_BYTE = RT.var("synchrony.serialize", "read-version-byte");

    public Object invoke(Object data) {
        byte[] bytes = (byte[]) data;
        Object version = ((IFn) READ_VERSION_BYTE.getRawRoot()).invoke(bytes);
        // The stream reads the same array from offset 1 without copying it; for a three-byte array
        // it covers bytes 1 and 2.
        return RT.vector(version, new ByteArrayInputStream(bytes, 1, bytes.length - 1));
    }
}

final class serialize$serialize extends AFunction {
    static final Keyword ENCODE_VERSION = Keyword.intern(null, "encode-version");
    static final Keyword VERSIONED = Keyword.intern(null, "versioned");
    static final Keyword WRITE_BYTES = Keyword.intern(null, "write-bytes");
    static final Var MAKE_STREAM = RT.var("synchrony.serialize", "make-versioned-byte-array-output-stream");

    public Object invoke(Object data, Object serializeOpts) {
        Object version = RT.get(serializeOpts, ENCODE_VERSION);
        // With :encode-version 1, the encode options are (get-in opts [:versioned 1]).
        Object encodeOpts = RT.get(RT.get(serializeOpts, VERSIONED), version);
        ByteArrayOutputStream out = (ByteArrayOutputStream) ((IFn) MAKE_STREAM.getRawRoot()).invoke(version);
        ((IFn) RT.get(encodeOpts, WRITE_BYTES)).invoke(data, out, encodeOpts);
        return out.toByteArray();
    }
}

final class serialize$deserialize extends AFunction {
    static final Keyword VERSIONED = Keyword.intern(null, "versioned");
    static final Keyword READ_BYTES = Keyword.intern(null, "read-bytes");
    static final Keyword VERSION = Keyword.intern(null, "version");
    static final Var VERSION_STREAM = RT.var("synchrony.serialize", "version+input-stream-from-versioned-bytes");
    static final Var VALID_VERSION_Q = RT.var("synchrony.serialize", "valid-version?");
    static final Var EX_INFO = RT.var("clojure.core", "ex-info");

    public Object invoke(Object data, Object serializeOpts) {
        Object versionAndStream = ((IFn) VERSION_STREAM.getRawRoot()).invoke(data);
        Object version = RT.nth(versionAndStream, 0);
        // An invalid first byte, such as the negative first byte of legacy msgpack data, is
        // rejected with ex-info data {:version v}.
        if (!RT.booleanCast(((IFn) VALID_VERSION_Q.getRawRoot()).invoke(version))) {
            throw (RuntimeException) ((IFn) EX_INFO.getRawRoot()).invoke(
                    "Not versioned serialized data: invalid version byte " + version, RT.map(VERSION, version));
        }
        Object decodeOpts = RT.get(RT.get(serializeOpts, VERSIONED), version);
        // A valid version that has no options also throws, before any :read-bytes would be looked
        // up.
        if (decodeOpts == null) {
            throw (RuntimeException) ((IFn) EX_INFO.getRawRoot()).invoke(
                    "No serialize options for version " + version, RT.map(VERSION, version));
        }
        return ((IFn) RT.get(decodeOpts, READ_BYTES)).invoke(RT.nth(versionAndStream, 1), decodeOpts);
    }
}

// marshal, msgpack, snappy, then AES-256-GCM with crypto-key, all with the default encode options.
final class serialize$with_default_encodings extends AFunction {
    static final Keyword CRYPTO_KEY = Keyword.intern("codec.aes256gcm96", "crypto-key");
    static final Var DEFAULT_ENCODE_OPTS = RT.var("synchrony.serialize", "default-encode-opts");
    static final Var ENCODE_MARSHAL = RT.var("synchrony.codecs", "encode-marshal");
    static final Var ENCODE_MSGPACK = RT.var("synchrony.codecs", "encode-msgpack");
    static final Var ENCODE_SNAPPY = RT.var("synchrony.codecs", "encode-snappy");
    static final Var ENCODE_AES = RT.var("synchrony.codecs", "encode-aes256gcm96");

    public Object invoke(Object data, Object cryptoKey) {
        // The crypto key goes in under its namespaced keyword, where the AES encoder reads it from
        // the same options the other encoders get.
        Object opts = RT.assoc(DEFAULT_ENCODE_OPTS.getRawRoot(), CRYPTO_KEY, cryptoKey);
        // Each step's output is the next step's input, so this order is the layering of the
        // resulting bytes.
        Object e = ((IFn) ENCODE_MARSHAL.getRawRoot()).invoke(data, opts);
        e = ((IFn) ENCODE_MSGPACK.getRawRoot()).invoke(e, opts);
        e = ((IFn) ENCODE_SNAPPY.getRawRoot()).invoke(e, opts);
        return ((IFn) ENCODE_AES.getRawRoot()).invoke(e, opts);
    }
}

// serialize-opts are merged into default-serialize-opts map by map, e.g.
// {:versioned {1 {:codec.aes256gcm96/crypto-key k}}}.
final class serialize$deserialize_with_defaults extends AFunction {
    static final Var DEFAULT_SERIALIZE_OPTS = RT.var("synchrony.serialize", "default-serialize-opts");
    static final Var DESERIALIZE = RT.var("synchrony.serialize", "deserialize");

    static Object deepMerge(Object a, Object b) {
        // Only two maps are merged key by key; any other right-hand value, such as a vector or a
        // number, replaces the left one.
        if (!(a instanceof IPersistentMap && b instanceof IPersistentMap)) {
            return b;
        }
        Object merged = a;
        for (ISeq s = RT.seq(b); s != null; s = s.next()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) s.first();
            // The recursion merges nested maps at every depth: defaults {:versioned {1 {:a 1 :b
            // 2}}} merged with {:versioned {1 {:b 3}}} give {:versioned {1 {:a 1 :b 3}}}.
            merged = RT.assoc(merged, entry.getKey(), deepMerge(RT.get(merged, entry.getKey()), entry.getValue()));
        }
        return merged;
    }

    public Object invoke(Object data) {
        // With no options the defaults are used unchanged.
        return ((IFn) DESERIALIZE.getRawRoot()).invoke(data, DEFAULT_SERIALIZE_OPTS.getRawRoot());
    }

    public Object invoke(Object data, Object serializeOpts) {
        return ((IFn) DESERIALIZE.getRawRoot()).invoke(data, deepMerge(DEFAULT_SERIALIZE_OPTS.getRawRoot(), serializeOpts));
    }
}

final class serialize$serialize_with_defaults extends AFunction {
    static final Var DEFAULT_SERIALIZE_OPTS = RT.var("synchrony.serialize", "default-serialize-opts");
    static final Var SERIALIZE = RT.var("synchrony.serialize", "serialize");

    public Object invoke(Object data) {
        return ((IFn) SERIALIZE.getRawRoot()).invoke(data, DEFAULT_SERIALIZE_OPTS.getRawRoot());
    }

    public Object invoke(Object data, Object serializeOpts) {
        // Encoding uses the same deep merge as decoding, so a per-version override adds to that
        // version's defaults instead of replacing them.
        return ((IFn) SERIALIZE.getRawRoot()).invoke(data,
                serialize$deserialize_with_defaults.deepMerge(DEFAULT_SERIALIZE_OPTS.getRawRoot(), serializeOpts));
    }
}
