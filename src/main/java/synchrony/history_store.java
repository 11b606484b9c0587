/*
 * Carries the functions that loading synchrony.history-store runs: referring clojure.core,
 * recording the namespace among the loaded libraries, creating the HistoryStore var once, and one
 * method builder for each protocol operation. Each builder takes the protocol's method cache and
 * wraps a function that casts the store to the HistoryStore interface and calls the matching
 * interface method, passing the arguments through in order.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import cynonex.core.ProtocolMethod;
import synchrony.history_store.HistoryStore;



// (ns synchrony.history-store)
final class history_store$loading__5340__auto____29390 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binding the loader makes classes resolved during refer come through this class's loader,
        // and the finally pops the binding even when refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.history-store)
final class history_store$fn__29392 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute must run inside a transaction; history_store__init's load runs this function
        // through LockingTransaction.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.history-store"));
    }
}

// (defonce HistoryStore {})
final class history_store$fn__29396 extends AFunction {
    static final Var HISTORY_STORE = RT.var("synchrony.history-store", "HistoryStore");

    public Object invoke() {
        // Binds the root only when the var has none, so reloading the namespace keeps the existing
        // protocol map and the implementations already extended to it.
        if (!HISTORY_STORE.hasRoot()) {
            HISTORY_STORE.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }
}

// Method builder of get-max-part.
final class history_store$fn__29399 extends AFunction {
    /**
     * cache is the protocol's method cache, supplied when the method vars are reset; the returned
     * object becomes the value of the get-max-part var.
     */
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, HistoryStore.class, new AFunction() {
            public Object invoke(Object store, Object entity_id) {
                // A store that does not implement HistoryStore makes this cast throw
                // ClassCastException.
                return ((HistoryStore) store).get_max_part(entity_id);
            }
        });
    }
}

// Method builder of get-max-part-id.
final class history_store$fn__29402 extends AFunction {
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, HistoryStore.class, new AFunction() {
            public Object invoke(Object store, Object entity_id) {
                return ((HistoryStore) store).get_max_part_id(entity_id);
            }
        });
    }
}

// Method builder of get-part.
final class history_store$fn__29405 extends AFunction {
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, HistoryStore.class, new AFunction() {
            public Object invoke(Object store, Object entity_id, Object part_id) {
                return ((HistoryStore) store).get_part(entity_id, part_id);
            }
        });
    }
}

// Method builder of get-part-id-having-rev.
final class history_store$fn__29408 extends AFunction {
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, HistoryStore.class, new AFunction() {
            public Object invoke(Object store, Object entity_id, Object rev) {
                return ((HistoryStore) store).get_part_id_having_rev(entity_id, rev);
            }
        });
    }
}

// Method builder of put-event!.
final class history_store$fn__29411 extends AFunction {
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, HistoryStore.class, new AFunction() {
            // Five arguments follow the store, in put-event!'s arglist order: entity id, ref,
            // revs, data and final?.
            public Object invoke(Object store, Object entity_id, Object ref, Object revs, Object data, Object final_QMARK_) {
                return ((HistoryStore) store).put_event_BANG_(entity_id, ref, revs, data, final_QMARK_);
            }
        });
    }
}

// Method builder of delete-part!.
final class history_store$fn__29414 extends AFunction {
    public Object invoke(Object cache) {
        return new ProtocolMethod(cache, HistoryStore.class, new AFunction() {
            public Object invoke(Object store, Object entity_id, Object part_id) {
                return ((HistoryStore) store).delete_part_BANG_(entity_id, part_id);
            }
        });
    }
}
