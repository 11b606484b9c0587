/*
 * Function bodies of the cynonex.datetime namespace. One refers clojure.core under this class's
 * loader. One records the namespace in *loaded-libs*. The third, parse, turns a string into a Joda
 * DateTime.
 */
package cynonex;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import org.joda.time.DateTime;

final class datetime$loading__5340__auto____90010 extends AFunction {
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        // The loader binding lasts only while refer runs, and finally pops it even if refer
        // throws.
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class datetime$fn__90012 extends AFunction {
    public Object invoke() {
        // commute only works inside a running transaction, so this fn must be run through
        // LockingTransaction.runInTransaction.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("cynonex.datetime"));
    }
}

final class datetime$parse extends AFunction {
    public Object invoke(Object s) {
        // A non-String argument fails the cast before any parsing.
        return DateTime.parse((String) s);
    }
}
