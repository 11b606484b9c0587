/*
 * Exposes marshal and unmarshal for the type-tagged form by passing each value to
 * synchrony.marshal's marshaller or unmarshaller. The loading function requires synchrony.marshal,
 * so those vars are defined before either function is first called.
 */
package synchrony.format;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns synchrony.format.type-tagged (:require [synchrony.marshal]))
final class type_tagged$loading__5340__auto____1 extends AFunction {
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern("synchrony.marshal"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.format.type-tagged)
final class type_tagged$fn__3 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.format.type-tagged"));
    }
}

final class type_tagged$marshal extends AFunction {
    /**
     * The var is looked up once when the class is initialised, but its root is read on every call,
     * so a later rebinding of the root takes effect.
     */
    static final Var MARSHALLER = RT.var("synchrony.marshal", "marshaller");

    public Object invoke(Object value) {
        return ((IFn) MARSHALLER.getRawRoot()).invoke(value);
    }
}

final class type_tagged$unmarshal extends AFunction {
    /**
     * Looked up once here; its root is read on every call.
     */
    static final Var UNMARSHALLER = RT.var("synchrony.marshal", "unmarshaller");

    public Object invoke(Object tagged) {
        return ((IFn) UNMARSHALLER.getRawRoot()).invoke(tagged);
    }
}
