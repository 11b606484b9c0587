/*
 * Registers the synchrony.msgpack namespace with the Clojure runtime and defines four functions
 * that turn values into bytes and back through the Jackson ObjectMapper held in the var
 * synchrony.msgpack/mapper. Each function reads the var's root on every call, so the root must be
 * set before any of them runs, and a new root takes effect at once. Checked exceptions from
 * Jackson are rethrown unwrapped through Util.sneakyThrow.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.io.OutputStream;

// (ns synchrony.msgpack (:import [com.fasterxml.jackson.core JsonFactory] ...))
final class msgpack$loading__5340__auto____28145 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds the compiler's loader to this class's loader only while refer runs; the finally
        // block pops the binding even if refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.msgpack)
final class msgpack$fn__28147 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute only works inside a running transaction, so the caller must provide one; conj
        // adds the namespace symbol to the loaded-libs set.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.msgpack"));
    }
}

final class msgpack$serialize_msgpack extends AFunction {
    static final Var MAPPER = RT.var("synchrony.msgpack", "mapper");

    public Object invoke(Object data) {
        try {
            return ((ObjectMapper) MAPPER.getRawRoot()).writeValueAsBytes(data);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

final class msgpack$deserialize_msgpack extends AFunction {
    static final Var MAPPER = RT.var("synchrony.msgpack", "mapper");

    public Object invoke(Object data) {
        try {
            // data must be a byte array or the cast throws ClassCastException; reading as
            // Object.class leaves the choice of map, list, string or number to Jackson.
            return ((ObjectMapper) MAPPER.getRawRoot()).readValue((byte[]) data, Object.class);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

final class msgpack$write_msgpack extends AFunction {
    static final Var MAPPER = RT.var("synchrony.msgpack", "mapper");

    public Object invoke(Object data, Object output) {
        try {
            ((ObjectMapper) MAPPER.getRawRoot()).writeValue((OutputStream) output, data);
            return null;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

final class msgpack$read_msgpack extends AFunction {
    static final Var MAPPER = RT.var("synchrony.msgpack", "mapper");

    public Object invoke(Object input) {
        try {
            return ((ObjectMapper) MAPPER.getRawRoot()).readValue((InputStream) input, Object.class);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
