/*
 * Wraps payloads in EncodedData records that carry the decoders needed to undo each encoding step,
 * and reverses those steps on read. Every encode function goes through encoded, which applies one
 * transformation to the payload and appends a decoder record. decode on EncodedData then runs
 * decode-data for each decoder from last to first, and each decoder takes what it needs, such as a
 * key, an unmarshaller or fetched chunks, from decode-opts. The record classes are compiled by
 * eval when their builder functions run and are registered on DecodeData with extend. write-bytes
 * and read-bytes frame values as msgpack on streams, around a marshaller and an unmarshaller.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.xerial.snappy.Snappy;

import cynonex.core.ProtocolMethod;
import synchrony.codecs.Decode;
import synchrony.codecs.DecodeData;

// (ns synchrony.codecs "Make encoded data know how to decode itself."
//   (:require [synchrony.chunking :as chunking] [synchrony.msgpack :as msgpack]))
final class codecs$loading__5340__auto____27762 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // require runs with Compiler.LOADER bound to this class's loader, and the binding is
        // popped even if loading synchrony.chunking or synchrony.msgpack fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            Keyword as = Keyword.intern(null, "as");
            ((IFn) REQUIRE.getRawRoot()).invoke(RT.vector(Symbol.intern("synchrony.chunking"), as, Symbol.intern("chunking")),
                    RT.vector(Symbol.intern("synchrony.msgpack"), as, Symbol.intern("msgpack")));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.codecs)
final class codecs$fn__28153 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute needs a running STM transaction, so this must be invoked inside one.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.codecs"));
    }
}

// (defonce Decode {})
final class codecs$fn__28157 extends AFunction {
    static final Var DECODE = RT.var("synchrony.codecs", "Decode");

    public Object invoke() {
        // Binding only when there is no root keeps an existing Decode value, with whatever it
        // holds, when the namespace is loaded again.
        if (!DECODE.hasRoot()) {
            DECODE.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }
}

// Method builder of decode.
final class codecs$fn__28160 extends AFunction {
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, Decode.class, new AFunction() {
            public Object invoke(Object obj, Object decodeOpts) {
                // The cast assumes obj implements the Decode interface; for any other object it
                // throws ClassCastException.
                return ((Decode) obj).decode(decodeOpts);
            }
        });
    }
}

// (defonce DecodeData {})
final class codecs$fn__28175 extends AFunction {
    static final Var DECODE_DATA = RT.var("synchrony.codecs", "DecodeData");

    public Object invoke() {
        if (!DECODE_DATA.hasRoot()) {
            DECODE_DATA.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }
}

// Method builder of decode-data.
final class codecs$fn__28178 extends AFunction {
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, DecodeData.class, new AFunction() {
            public Object invoke(Object obj, Object data, Object decodeOpts) {
                return ((DecodeData) obj).decode_data(data, decodeOpts);
            }
        });
    }
}

// decode of Object: a plain value is already decoded.
final class codecs$fn__28193 extends AFunction {
    public Object invoke(Object self, Object decodeOpts) {
        return self;
    }
}

// (defrecord EncodedData [data decoders]) extended to Decode: data was encoded by each decoder's
// encoding in turn, so the decoders undo them from last to first.
final class codecs$fn__28198 extends AFunction {
    /**
     * Set by invoke; encoded-data? reads it, so EncodedData values test true only after this
     * function has run.
     */
    static volatile Class recordClass;
    static final Var EXTEND = RT.var("clojure.core", "extend");
    static final Var DECODE = RT.var("synchrony.codecs", "Decode");

    static final class decode extends AFunction {
        static final Keyword DATA = Keyword.intern(null, "data");
        static final Keyword DECODERS = Keyword.intern(null, "decoders");
        static final Var DECODE_DATA = RT.var("synchrony.codecs", "decode-data");

        public Object invoke(Object self, Object decodeOpts) {
            Object data = RT.get(self, DATA);
            Object[] decoders = RT.toArray(RT.get(self, DECODERS));
            IFn decodeData = (IFn) DECODE_DATA.getRawRoot();
            // Walking from the end undoes the latest step first: marshal, then snappy, then AES
            // give decrypt, then uncompress, then unmarshal. With no decoders, the data comes back
            // untouched.
            for (int i = decoders.length - 1; i >= 0; i--) {
                data = decodeData.invoke(decoders[i], data, decodeOpts);
            }
            return data;
        }
    }

    public Object invoke() {
        // eval compiles the record class at run time; extend then registers decode for it on the
        // root value Decode holds at that moment.
        recordClass = (Class) clojure.lang.Compiler.eval(
                RT.readString("(clojure.core/defrecord EncodedData [data decoders])"));
        ((IFn) EXTEND.getRawRoot()).invoke(recordClass, DECODE.getRawRoot(),
                RT.mapUniqueKeys(Keyword.intern(null, "decode"), new decode()));
        return null;
    }
}

final class codecs$encoded_data_QMARK_ extends AFunction {
    public Object invoke(Object value) {
        Class c = codecs$fn__28198.recordClass;
        return c != null && c.isInstance(value) ? Boolean.TRUE : Boolean.FALSE;
    }
}

// (encoded data) lifts data into an EncodedData with no decoders; (encoded data decoder f) applies
// f to the encoded payload and adds decoder, which undoes f.
final class codecs$encoded extends AFunction {
    static final Keyword DATA = Keyword.intern(null, "data");
    static final Keyword DECODERS = Keyword.intern(null, "decoders");
    static final Var ENCODED_DATA_Q = RT.var("synchrony.codecs", "encoded-data?");
    static final Var NEW_ENCODED_DATA = RT.var("synchrony.codecs", "->EncodedData");

    public Object invoke(Object data) {
        // An EncodedData passes through unchanged, so wrapping it twice never nests records.
        if (RT.booleanCast(((IFn) ENCODED_DATA_Q.getRawRoot()).invoke(data))) {
            return data;
        }
        return ((IFn) NEW_ENCODED_DATA.getRawRoot()).invoke(data, PersistentVector.EMPTY);
    }

    public Object invoke(Object data, Object decoder, Object f) {
        Object e = invoke(data);
        // f sees the payload as earlier encodings left it: encoding bytes with snappy and then AES
        // gives :data AES(snappy(bytes)) and :decoders [SnappyDecoder Aes256Gcm96Decoder].
        Object payload = ((IFn) f).invoke(RT.get(e, DATA));
        // conj appends to the vector made by the one-argument arity, which keeps the decoders in
        // encoding order.
        Object decoders = RT.conj((IPersistentCollection) RT.get(e, DECODERS), decoder);
        return RT.assoc(RT.assoc(e, DATA, payload), DECODERS, decoders);
    }
}

final class codecs$write_bytes extends AFunction {
    static final Keyword MARSHALLER = Keyword.intern("codec.marshal", "marshaller");
    static final Var WRITE_MSGPACK = RT.var("synchrony.msgpack", "write-msgpack");

    public Object invoke(Object data, Object outputStream, Object encodeOpts) {
        // The marshaller from encodeOpts turns data into something msgpack can write; without one,
        // RT.get yields nil and the invoke fails with NullPointerException.
        Object marshalled = ((IFn) RT.get(encodeOpts, MARSHALLER)).invoke(data);
        return ((IFn) WRITE_MSGPACK.getRawRoot()).invoke(marshalled, outputStream);
    }
}

final class codecs$read_bytes extends AFunction {
    static final Keyword UNMARSHALLER = Keyword.intern("codec.marshal", "unmarshaller");
    static final Keyword AUTODECODE = Keyword.intern(null, "autodecode");
    static final Var READ_MSGPACK = RT.var("synchrony.msgpack", "read-msgpack");
    static final Var DECODE = RT.var("synchrony.codecs", "decode");

    public Object invoke(Object inputStream, Object decodeOpts) {
        // This mirrors write-bytes in reverse: the stream is read as msgpack first, and the
        // unmarshaller is applied afterwards.
        Object value = ((IFn) RT.get(decodeOpts, UNMARSHALLER)).invoke(((IFn) READ_MSGPACK.getRawRoot()).invoke(inputStream));
        // decode is extended to Object only, so nil stays as it is.
        if (value != null && RT.booleanCast(RT.get(decodeOpts, AUTODECODE))) {
            // decode returns a plain value as it is and runs all of an EncodedData's decoders.
            return ((IFn) DECODE.getRawRoot()).invoke(value, decodeOpts);
        }
        return value;
    }
}

// (defrecord MsgpackDecoder [])
final class codecs$fn__28229 extends AFunction {
    static final Var EXTEND = RT.var("clojure.core", "extend");
    static final Var DECODE_DATA = RT.var("synchrony.codecs", "DecodeData");

    static final class decode_data extends AFunction {
        static final Var DESERIALIZE_MSGPACK = RT.var("synchrony.msgpack", "deserialize-msgpack");

        public Object invoke(Object self, Object data, Object decodeOpts) {
            return ((IFn) DESERIALIZE_MSGPACK.getRawRoot()).invoke(data);
        }
    }

    public Object invoke() {
        // eval compiles the record class at run time, each time this function is invoked.
        Object c = clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord MsgpackDecoder [])"));
        ((IFn) EXTEND.getRawRoot()).invoke(c, DECODE_DATA.getRawRoot(),
                RT.mapUniqueKeys(Keyword.intern(null, "decode-data"), new decode_data()));
        return null;
    }
}

final class codecs$encode_msgpack extends AFunction {
    static final Var ENCODED = RT.var("synchrony.codecs", "encoded");
    static final Var NEW_DECODER = RT.var("synchrony.codecs", "->MsgpackDecoder");
    static final Var SERIALIZE_MSGPACK = RT.var("synchrony.msgpack", "serialize-msgpack");

    public Object invoke(Object data, Object encodeOpts) {
        // The payload is serialised with msgpack, and a MsgpackDecoder is recorded so decode can
        // deserialise it; encodeOpts is not read.
        return ((IFn) ENCODED.getRawRoot()).invoke(data, ((IFn) NEW_DECODER.getRawRoot()).invoke(),
                SERIALIZE_MSGPACK.getRawRoot());
    }
}

// (defrecord SnappyDecoder [])
final class codecs$fn__28246 extends AFunction {
    static final Var EXTEND = RT.var("clojure.core", "extend");
    static final Var DECODE_DATA = RT.var("synchrony.codecs", "DecodeData");

    static final class decode_data extends AFunction {
        public Object invoke(Object self, Object data, Object decodeOpts) {
            try {
                // Snappy's checked exceptions are rethrown unchecked through sneakyThrow, since
                // invoke cannot declare them.
                return Snappy.uncompress((byte[]) data);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    public Object invoke() {
        Object c = clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord SnappyDecoder [])"));
        ((IFn) EXTEND.getRawRoot()).invoke(c, DECODE_DATA.getRawRoot(),
                RT.mapUniqueKeys(Keyword.intern(null, "decode-data"), new decode_data()));
        return null;
    }
}

final class codecs$encode_snappy extends AFunction {
    static final Var ENCODED = RT.var("synchrony.codecs", "encoded");
    static final Var NEW_DECODER = RT.var("synchrony.codecs", "->SnappyDecoder");

    static final class compress extends AFunction {
        public Object invoke(Object data) {
            try {
                return Snappy.compress((byte[]) data);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    public Object invoke(Object data, Object encodeOpts) {
        // The payload must already be a byte array, because compress casts it; encodeOpts is not
        // read.
        return ((IFn) ENCODED.getRawRoot()).invoke(data, ((IFn) NEW_DECODER.getRawRoot()).invoke(), new compress());
    }
}

// (defrecord Aes256Gcm96Decoder []); the key is (:codec.aes256gcm96/crypto-key decode-opts).
final class codecs$fn__28267 extends AFunction {
    static final Var EXTEND = RT.var("clojure.core", "extend");
    static final Var DECODE_DATA = RT.var("synchrony.codecs", "DecodeData");

    static final class decode_data extends AFunction {
        public Object invoke(Object self, Object data, Object decodeOpts) {
            // The key is read from decode-opts at decode time, so the decoding side must supply
            // the same key that encrypted the data.
            return codecs$encode_aes256gcm96.decrypt(RT.get(decodeOpts, codecs$encode_aes256gcm96.CRYPTO_KEY), (byte[]) data);
        }
    }

    public Object invoke() {
        Object c = clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord Aes256Gcm96Decoder [])"));
        ((IFn) EXTEND.getRawRoot()).invoke(c, DECODE_DATA.getRawRoot(),
                RT.mapUniqueKeys(Keyword.intern(null, "decode-data"), new decode_data()));
        return null;
    }
}

// AES-256-GCM with a random 96-bit IV prefixed to the ciphertext (and its 128-bit tag).
final class codecs$encode_aes256gcm96 extends AFunction {
    static final Keyword CRYPTO_KEY = Keyword.intern("codec.aes256gcm96", "crypto-key");
    static final Var ENCODED = RT.var("synchrony.codecs", "encoded");
    static final Var NEW_DECODER = RT.var("synchrony.codecs", "->Aes256Gcm96Decoder");
    static final SecureRandom RANDOM = new SecureRandom();
    static final int IV_LENGTH = 12;
    static final int TAG_BITS = 128;

    /**
     * Accepts a ready Key or raw bytes; the byte array's length sets the AES key size (32 bytes
     * for AES-256), and Cipher.init rejects lengths AES does not support. Anything else, nil
     * included, fails here.
     */
    static Key secretKey(Object key) {
        if (key instanceof Key) {
            return (Key) key;
        }
        if (key instanceof byte[]) {
            return new SecretKeySpec((byte[]) key, "AES");
        }
        throw new IllegalArgumentException("No AES key in the options under " + CRYPTO_KEY);
    }

    static byte[] encrypt(Object key, byte[] plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // Each message gets a new random IV, since reusing an IV under the same key breaks
            // GCM.
            RANDOM.nextBytes(iv);
            // A fresh Cipher is made on each call, because a Cipher instance holds per-operation
            // state and cannot be shared between threads.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, iv));
            // copyOf puts the IV at the front and leaves room after it; getOutputSize includes the
            // 16-byte tag, so 100 plain bytes give 12 + 116 = 128 bytes.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + cipher.getOutputSize(plain.length));
            cipher.doFinal(plain, 0, plain.length, out, IV_LENGTH);
            return out;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    static byte[] decrypt(Object key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read back from the first 12 bytes, and the rest (ciphertext plus tag) is
            // decrypted; a wrong key or altered bytes fail the tag check, and doFinal throws.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object invoke(Object data, Object encodeOpts) {
        // The key is read once from encodeOpts, before encoded calls the encrypting function on
        // the payload.
        final Object key = RT.get(encodeOpts, CRYPTO_KEY);
        return ((IFn) ENCODED.getRawRoot()).invoke(data, ((IFn) NEW_DECODER.getRawRoot()).invoke(), new AFunction() {
            public Object invoke(Object plain) {
                return encrypt(key, (byte[]) plain);
            }
        });
    }
}

// (defrecord MarshalDecoder [])
final class codecs$fn__28286 extends AFunction {
    static final Var EXTEND = RT.var("clojure.core", "extend");
    static final Var DECODE_DATA = RT.var("synchrony.codecs", "DecodeData");

    static final class decode_data extends AFunction {
        static final Keyword UNMARSHALLER = Keyword.intern("codec.marshal", "unmarshaller");

        public Object invoke(Object self, Object data, Object decodeOpts) {
            // The unmarshaller comes from decodeOpts, so it must match the marshaller used when
            // encode-marshal ran.
            return ((IFn) RT.get(decodeOpts, UNMARSHALLER)).invoke(data);
        }
    }

    public Object invoke() {
        Object c = clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord MarshalDecoder [])"));
        ((IFn) EXTEND.getRawRoot()).invoke(c, DECODE_DATA.getRawRoot(),
                RT.mapUniqueKeys(Keyword.intern(null, "decode-data"), new decode_data()));
        return null;
    }
}

final class codecs$encode_marshal extends AFunction {
    static final Keyword MARSHALLER = Keyword.intern("codec.marshal", "marshaller");
    static final Var ENCODED = RT.var("synchrony.codecs", "encoded");
    static final Var NEW_DECODER = RT.var("synchrony.codecs", "->MarshalDecoder");

    public Object invoke(Object data, Object encodeOpts) {
        // Unlike the other encoders, the transformation is the :codec.marshal/marshaller function
        // from encodeOpts, applied to whatever the payload is.
        return ((IFn) ENCODED.getRawRoot()).invoke(data, ((IFn) NEW_DECODER.getRawRoot()).invoke(),
                RT.get(encodeOpts, MARSHALLER));
    }
}

// (defrecord ChunkingDecoder []); the chunks are (get-in decode-opts [:codec.chunking/chunks-by-key
// chunk-key]), as get-chunks-by-key! returns them.
final class codecs$fn__28305 extends AFunction {
    static final Var EXTEND = RT.var("clojure.core", "extend");
    static final Var DECODE_DATA = RT.var("synchrony.codecs", "DecodeData");

    static final class decode_data extends AFunction {
        static final Keyword CHUNKS_BY_KEY = Keyword.intern("codec.chunking", "chunks-by-key");
        static final Keyword CHUNK_KEY = Keyword.intern(null, "chunk-key");
        static final Var CHUNKED_DATA_Q = RT.var("synchrony.chunking", "chunked-data?");
        static final Var UNCHUNK = RT.var("synchrony.chunking", "unchunk");

        public Object invoke(Object self, Object data, Object decodeOpts) {
            // chunkit leaves a payload within the chunk size whole, so a plain byte array passes
            // through here.
            if (!RT.booleanCast(((IFn) CHUNKED_DATA_Q.getRawRoot()).invoke(data))) {
                return data;
            }
            // The chunks are looked up by this descriptor's chunk key; if they are absent, unchunk
            // gets nil, counts zero against chunk-count, and throws Missing chunks.
            Object chunks = RT.get(RT.get(decodeOpts, CHUNKS_BY_KEY), RT.get(data, CHUNK_KEY));
            return ((IFn) UNCHUNK.getRawRoot()).invoke(data, chunks);
        }
    }

    public Object invoke() {
        Object c = clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord ChunkingDecoder [])"));
        ((IFn) EXTEND.getRawRoot()).invoke(c, DECODE_DATA.getRawRoot(),
                RT.mapUniqueKeys(Keyword.intern(null, "decode-data"), new decode_data()));
        return null;
    }
}

// The payload (bytes) becomes a chunked-data descriptor; the chunks to store with
// chunking/put-chunks! under chunk-key are (:codec.chunking/chunks (meta result)).
final class codecs$encode_chunking extends AFunction {
    static final Keyword DATA = Keyword.intern(null, "data");
    static final Keyword CHUNK_SIZE = Keyword.intern(null, "chunk-size");
    static final Keyword CHUNKS = Keyword.intern("codec.chunking", "chunks");
    static final Var ENCODED = RT.var("synchrony.codecs", "encoded");
    static final Var NEW_DECODER = RT.var("synchrony.codecs", "->ChunkingDecoder");
    static final Var CHUNKIT = RT.var("synchrony.chunking", "chunkit");
    static final Var CONSTANTLY = RT.var("clojure.core", "constantly");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var ASSOC = RT.var("clojure.core", "assoc");

    public Object invoke(Object data, Object chunkKey, Object chunkSize) {
        IFn encoded = (IFn) ENCODED.getRawRoot();
        // A nil chunkSize leaves :chunk-size out, so chunkit falls back to default-chunk-size.
        Object opts = chunkSize == null ? PersistentArrayMap.EMPTY : RT.map(CHUNK_SIZE, chunkSize);
        // The split is worked out once, from the current payload: 10 bytes with size 4 and key "k"
        // give [ChunkedData{"k", 3} [three pieces]].
        Object split = ((IFn) CHUNKIT.getRawRoot()).invoke(opts, chunkKey, RT.get(encoded.invoke(data), DATA));
        // constantly makes the step ignore the payload it receives and return the precomputed
        // descriptor, or the original bytes when they fit; the ChunkingDecoder is recorded in both
        // cases.
        Object e = encoded.invoke(data, ((IFn) NEW_DECODER.getRawRoot()).invoke(),
                ((IFn) CONSTANTLY.getRawRoot()).invoke(RT.nth(split, 0)));
        // Keeping the pieces in metadata leaves the record's fields holding only the descriptor;
        // an empty vector here means the payload was not split.
        return ((IFn) VARY_META.getRawRoot()).invoke(e, ASSOC.getRawRoot(), CHUNKS, RT.nth(split, 1));
    }
}
