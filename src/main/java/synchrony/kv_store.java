/*
 * Function objects that together set up the synchrony.kv-store namespace. One refers clojure.core
 * under a class-loader binding, one adds the namespace to the loaded libs, and one gives KVStore
 * an empty map root only when it has none yet. Two build the dispatch for kv-get and kv-put!, each
 * casting its first argument to KVStore and calling the matching interface method.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import cynonex.core.ProtocolMethod;
import synchrony.kv_store.KVStore;



// (ns synchrony.kv-store)
final class kv_store$loading__5340__auto____27779 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // The finally pops this loader frame even when refer throws, so the binding never outlives
        // the call.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.kv-store)
final class kv_store$fn__27781 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute works only inside a transaction, which is why the init class runs this through
        // LockingTransaction.runInTransaction.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.kv-store"));
    }
}

// (defonce KVStore {})
final class kv_store$fn__27785 extends AFunction {
    static final Var KV_STORE = RT.var("synchrony.kv-store", "KVStore");

    public Object invoke() {
        // On a reload, the hasRoot check keeps the protocol map built earlier instead of resetting
        // it to empty.
        if (!KV_STORE.hasRoot()) {
            KV_STORE.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }
}

// Method builder of kv-get.
final class kv_store$fn__27788 extends AFunction {
    public Object invoke(Object cache) {
        // The returned function casts the store, so an object that does not implement KVStore
        // throws ClassCastException here.
        return new ProtocolMethod(cache, KVStore.class, new AFunction() {
            public Object invoke(Object store, Object k) {
                return ((KVStore) store).kv_get(k);
            }
        });
    }
}

// Method builder of kv-put!.
final class kv_store$fn__27791 extends AFunction {
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, KVStore.class, new AFunction() {
            public Object invoke(Object store, Object k, Object v) {
                return ((KVStore) store).kv_put_BANG_(k, v);
            }
        });
    }
}
