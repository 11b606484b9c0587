/*
 * Packs a value into bytes and back through four stages: marshal, msgpack, Snappy compression and
 * AES-GCM encryption, with unpack running them in reverse. Each stage except msgpack is a
 * multimethod that dispatches on a string property of a props map ("sync:marshalled",
 * "sync:compressed", "sync:encrypted"). Each of these stages has a method for a named scheme and,
 * for marshalling and encryption, a pass-through method for nil or false. Namespace setup runs
 * first: it refers clojure.core, requires the marshal and msgpack libraries and records the
 * namespace as loaded. pack and unpack fetch the multimethods from their vars on every call, so
 * the defmulti forms must have run before either is used.
 */
package synchrony.data.migration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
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

// (ns synchrony.data.migration.v1-serialize
//   (:require [synchrony.marshal :as marshal] [synchrony.msgpack :as msgpack]))
final class v1_serialize$loading__5340__auto____35164 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds the compiler's class loader to this class's loader for the duration of require, so
        // the required libraries load through the same loader as this namespace.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            // One :as keyword is shared by both require specs, giving the aliases marshal and
            // msgpack.
            Keyword as = Keyword.intern(null, "as");
            ((IFn) REQUIRE.getRawRoot()).invoke(RT.vector(Symbol.intern("synchrony.marshal"), as, Symbol.intern("marshal")),
                    RT.vector(Symbol.intern("synchrony.msgpack"), as, Symbol.intern("msgpack")));
        } finally {
            // Popped in finally so the loader binding is removed even when require throws.
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.data.migration.v1-serialize)
final class v1_serialize$fn__35166 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Adds this namespace's symbol to the loaded-libs set, so a later require of it is treated
        // as already loaded.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.data.migration.v1-serialize"));
    }
}

// What the six defmulti forms share: (defmulti name dispatch-fn) unless name already holds a MultiFn.
abstract class v1_serialize$defmulti extends AFunction {
    /**
     * The default dispatch value handed to every MultiFn; a dispatch value with no method of its
     * own falls back to a method registered under :default.
     */
    static final Keyword DEFAULT = Keyword.intern(null, "default");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    /**
     * Binds a new MultiFn only when the var has no MultiFn root yet, so running the definition
     * again keeps the existing MultiFn and every method already added to it. Always returns null.
     */
    static Object define(String name, IFn dispatch) {
        Var v = RT.var("synchrony.data.migration.v1-serialize", name);
        if (!(v.hasRoot() && v.getRawRoot() instanceof MultiFn)) {
            v.bindRoot(new MultiFn(name, dispatch, DEFAULT, GLOBAL_HIERARCHY));
        }
        return null;
    }
}

// AES-256-GCM with a random 96-bit IV prefixed to the ciphertext.
final class v1_serialize$aes {
    /**
     * One SecureRandom is shared by every encrypt call for drawing IVs.
     */
    static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Accepts a ready Key or raw key bytes; bytes are wrapped as an AES key, and Cipher.init
     * rejects any length other than 16, 24 or 32. Null or any other type throws
     * IllegalArgumentException.
     */
    static Key secretKey(Object key) {
        if (key instanceof Key) {
            return (Key) key;
        }
        if (key instanceof byte[]) {
            return new SecretKeySpec((byte[]) key, "AES");
        }
        throw new IllegalArgumentException("No AES key given to encrypt or decrypt");
    }

    static byte[] encrypt(Object key, byte[] plain) {
        try {
            // A fresh random IV is drawn for every call because GCM must not reuse an IV under the
            // same key.
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(128, iv));
            // The output starts as the IV followed by zeros, sized for IV plus ciphertext plus the
            // 16-byte tag; doFinal then fills everything after byte 12. Example: 100 plain bytes
            // give 12 + 116 = 128 bytes.
            byte[] out = Arrays.copyOf(iv, 12 + cipher.getOutputSize(plain.length));
            cipher.doFinal(plain, 0, plain.length, out, 12);
            return out;
        } catch (Exception e) {
            // Rethrows checked crypto exceptions without wrapping them or declaring them.
            throw Util.sneakyThrow(e);
        }
    }

    static byte[] decrypt(Object key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read from the first 12 bytes of data, and data shorter than that makes the
            // parameter spec throw. doFinal decrypts the rest and checks the tag, so a wrong key
            // or altered bytes throws instead of returning output. Example: 128 bytes in give 116
            // bytes of ciphertext and tag, then 100 plain bytes.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

// (defmulti compress (fn [data compressed] compressed))
final class v1_serialize$fn__35168 extends v1_serialize$defmulti {
    public Object invoke() {
        return define("compress", new AFunction() {
            public Object invoke(Object data, Object compressed) {
                // The property value itself is the dispatch value, for example "SNAPPY".
                return compressed;
            }
        });
    }
}

// (defmulti encrypt (fn [data key encrypted] (or encrypted false)))
final class v1_serialize$fn__35174 extends v1_serialize$defmulti {
    public Object invoke() {
        return define("encrypt", new AFunction() {
            public Object invoke(Object data, Object key, Object encrypted) {
                // nil and false both dispatch to the false method; any other value, such as
                // "AES256GCM-96IVPREFIX", dispatches as itself.
                return RT.booleanCast(encrypted) ? encrypted : Boolean.FALSE;
            }
        });
    }
}

// (defmulti marshal (fn [data marshalled] marshalled))
final class v1_serialize$fn__35180 extends v1_serialize$defmulti {
    public Object invoke() {
        return define("marshal", new AFunction() {
            public Object invoke(Object data, Object marshalled) {
                // The property value is the dispatch value, so a nil "sync:marshalled" selects the
                // nil method.
                return marshalled;
            }
        });
    }
}

// (defmulti decrypt (fn [data key encrypted] (or encrypted false)))
final class v1_serialize$fn__35186 extends v1_serialize$defmulti {
    public Object invoke() {
        return define("decrypt", new AFunction() {
            public Object invoke(Object data, Object key, Object encrypted) {
                // Uses the same dispatch rule as encrypt, so packing and unpacking with the same
                // props pick matching methods.
                return RT.booleanCast(encrypted) ? encrypted : Boolean.FALSE;
            }
        });
    }
}

// (defmulti decompress (fn [data compressed] compressed))
final class v1_serialize$fn__35192 extends v1_serialize$defmulti {
    public Object invoke() {
        return define("decompress", new AFunction() {
            public Object invoke(Object data, Object compressed) {
                return compressed;
            }
        });
    }
}

// (defmulti unmarshal (fn [data marshalled] marshalled))
final class v1_serialize$fn__35198 extends v1_serialize$defmulti {
    public Object invoke() {
        return define("unmarshal", new AFunction() {
            public Object invoke(Object data, Object marshalled) {
                return marshalled;
            }
        });
    }
}

// compress "SNAPPY"
final class v1_serialize$fn__35204 extends AFunction {
    public Object invoke(Object data, Object compressed) {
        try {
            // The input must be a byte array, which is what the msgpack stage of pack produces.
            return Snappy.compress((byte[]) data);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

// encrypt "AES256GCM-96IVPREFIX"
final class v1_serialize$fn__35206 extends AFunction {
    public Object invoke(Object data, Object key, Object encrypted) {
        // The dispatch value only chooses this method; the key argument alone determines the
        // cipher key.
        return v1_serialize$aes.encrypt(key, (byte[]) data);
    }
}

// encrypt false
final class v1_serialize$fn__35208 extends AFunction {
    public Object invoke(Object data, Object key, Object encrypted) {
        // Leaves the bytes unencrypted when the encryption property is nil or false.
        return data;
    }
}

// marshal "type-tagged"
final class v1_serialize$fn__35210 extends AFunction {
    static final Var MARSHALLER = RT.var("synchrony.marshal", "marshaller");

    public Object invoke(Object data, Object marshalled) {
        // The marshaller is fetched from its var at each call; its output is the value handed to
        // msgpack.
        return ((IFn) MARSHALLER.getRawRoot()).invoke(data);
    }
}

// marshal nil
final class v1_serialize$fn__35212 extends AFunction {
    public Object invoke(Object data, Object marshalled) {
        // Leaves the value unchanged for msgpack when no marshalling scheme is set.
        return data;
    }
}

// decrypt "AES256GCM-96IVPREFIX"
final class v1_serialize$fn__35214 extends AFunction {
    public Object invoke(Object data, Object key, Object encrypted) {
        // Expects data laid out as the encrypt method writes it: the IV, then ciphertext and tag.
        return v1_serialize$aes.decrypt(key, (byte[]) data);
    }
}

// decrypt false
final class v1_serialize$fn__35216 extends AFunction {
    public Object invoke(Object data, Object key, Object encrypted) {
        return data;
    }
}

// decompress "SNAPPY"
final class v1_serialize$fn__35218 extends AFunction {
    public Object invoke(Object data, Object compressed) {
        try {
            // Undoes the compression step; input that is not valid Snappy data throws.
            return Snappy.uncompress((byte[]) data);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

// unmarshal "type-tagged"
final class v1_serialize$fn__35220 extends AFunction {
    static final Var UNMARSHALLER = RT.var("synchrony.marshal", "unmarshaller");

    public Object invoke(Object data, Object marshalled) {
        // Turns the value read back from msgpack into the original data.
        return ((IFn) UNMARSHALLER.getRawRoot()).invoke(data);
    }
}

// unmarshal nil
final class v1_serialize$fn__35222 extends AFunction {
    public Object invoke(Object data, Object marshalled) {
        return data;
    }
}

// marshal (per "sync:marshalled"), msgpack, compress, encrypt with key; returns props with the bytes
// under "data".
final class v1_serialize$pack extends AFunction {
    static final Var MARSHAL = RT.var("synchrony.data.migration.v1-serialize", "marshal");
    static final Var COMPRESS = RT.var("synchrony.data.migration.v1-serialize", "compress");
    static final Var ENCRYPT = RT.var("synchrony.data.migration.v1-serialize", "encrypt");
    static final Var SERIALIZE_MSGPACK = RT.var("synchrony.msgpack", "serialize-msgpack");

    /**
     * The steps run in a fixed order: marshal, msgpack, compress, then encrypt. Compressing comes
     * before encrypting because ciphertext does not shrink under compression, and unpack relies on
     * this order to undo the steps in reverse.
     */
    public Object invoke(Object data, Object key, Object props) {
        Object marshalled = ((IFn) MARSHAL.getRawRoot()).invoke(data, RT.get(props, "sync:marshalled"));
        Object bytes = ((IFn) SERIALIZE_MSGPACK.getRawRoot()).invoke(marshalled);
        bytes = ((IFn) COMPRESS.getRawRoot()).invoke(bytes, RT.get(props, "sync:compressed"));
        bytes = ((IFn) ENCRYPT.getRawRoot()).invoke(bytes, key, RT.get(props, "sync:encrypted"));
        // Returns the props map with the bytes under "data", so the same map carries the settings
        // that unpack needs. Example: {"sync:compressed" "SNAPPY", "sync:encrypted" false} yields
        // Snappy-compressed bytes that are not encrypted.
        return RT.assoc(props, "data", bytes);
    }
}

// The inverse of pack: the props are read from packed itself.
final class v1_serialize$unpack extends AFunction {
    static final Var DECRYPT = RT.var("synchrony.data.migration.v1-serialize", "decrypt");
    static final Var DECOMPRESS = RT.var("synchrony.data.migration.v1-serialize", "decompress");
    static final Var UNMARSHAL = RT.var("synchrony.data.migration.v1-serialize", "unmarshal");
    static final Var DESERIALIZE_MSGPACK = RT.var("synchrony.msgpack", "deserialize-msgpack");

    public Object invoke(Object packed, Object key) {
        // Decryption comes first because encryption was the last step of pack; the same
        // "sync:encrypted" value picks the matching method.
        Object bytes = ((IFn) DECRYPT.getRawRoot()).invoke(RT.get(packed, "data"), key, RT.get(packed, "sync:encrypted"));
        bytes = ((IFn) DECOMPRESS.getRawRoot()).invoke(bytes, RT.get(packed, "sync:compressed"));
        Object marshalled = ((IFn) DESERIALIZE_MSGPACK.getRawRoot()).invoke(bytes);
        // Unmarshalling is the last step, and its result is what unpack returns.
        return ((IFn) UNMARSHAL.getRawRoot()).invoke(marshalled, RT.get(packed, "sync:marshalled"));
    }
}
