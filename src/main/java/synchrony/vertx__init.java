/*
 * Loads the synchrony.vertx namespace when this class initializes. load() switches to
 * synchrony.vertx, runs a loading helper and a transactional helper, then gives
 * async-result-handler, handler, new-vertx and stop a metadata map and a root function object
 * each. None of these metadata maps has a :doc entry, so the key fields shift: const__6 holds
 * :line, const__8 :column and const__10 :file. Every field is filled by earlier static blocks
 * before the final block calls load().
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class vertx__init {
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new vertx$loading__5340__auto____16162()).invoke();
            // Symbols compare by value here; with const__1 fixed to synchrony.vertx, the test is
            // always true and the transaction always runs.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new vertx$fn__16164());
            }
            const__3.setMeta((IPersistentMap) const__11);
            const__3.bindRoot(new vertx$async_result_handler());
            const__12.setMeta((IPersistentMap) const__15);
            const__12.bindRoot(new vertx$handler());
            const__16.setMeta((IPersistentMap) const__19);
            // const__19 lists three arities, [], [port host] and [port host event-bus-ready-f], so
            // the metadata describes calls with zero, two or three arguments.
            const__16.bindRoot(new vertx$new_vertx());
            const__20.setMeta((IPersistentMap) const__23);
            // If any step throws partway, the vars bound before the failure keep their roots and
            // the later ones stay unbound, so the order of these bindRoot calls decides which vars
            // are usable after a failed load.
            const__20.bindRoot(new vertx$stop());
        } catch (Throwable ex) {
            // The throwable escapes unchanged, and since it comes from the static block, this
            // class then fails initialization.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The erased cast passes any throwable through as it is, and the method never returns
        // normally.
        throw (T) ex;
    }

    public static Var const__0;

    static  {
        const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
    }

    public static AFn const__1;

    static  {
        const__1 = ((AFn)(Symbol.intern(null, "synchrony.vertx")));
    }

    public static AFn const__2;

    static  {
        const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
    }

    public static Var const__3;

    static  {
        const__3 = ((Var)(RT.var("synchrony.vertx", "async-result-handler")));
    }

    public static Keyword const__4;

    static  {
        const__4 = ((Keyword)(RT.keyword(null, "arglists")));
    }

    public static Object const__5;

    static  {
        const__5 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"))}));
    }

    public static Keyword const__6;

    static  {
        const__6 = ((Keyword)(RT.keyword(null, "line")));
    }

    public static Object const__7;

    static  {
        const__7 = (7);
    }

    public static Keyword const__8;

    static  {
        const__8 = ((Keyword)(RT.keyword(null, "column")));
    }

    public static Object const__9;

    static  {
        const__9 = (1);
    }

    public static Keyword const__10;

    static  {
        const__10 = ((Keyword)(RT.keyword(null, "file")));
    }

    public static AFn const__11;

    static  {
        const__11 = ((AFn)(RT.map(synchrony.vertx__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"))})), synchrony.vertx__init.const__6, synchrony.vertx__init.const__7, synchrony.vertx__init.const__8, synchrony.vertx__init.const__9, synchrony.vertx__init.const__10, "synchrony/vertx.clj")));
    }

    public static Var const__12;

    static  {
        const__12 = ((Var)(RT.var("synchrony.vertx", "handler")));
    }

    public static Object const__13;

    static  {
        const__13 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "handler-fn"))}));
    }

    public static Object const__14;

    static  {
        const__14 = (15);
    }

    public static AFn const__15;

    static  {
        const__15 = ((AFn)(RT.map(synchrony.vertx__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "handler-fn"))})), synchrony.vertx__init.const__6, synchrony.vertx__init.const__14, synchrony.vertx__init.const__8, (1), synchrony.vertx__init.const__10, "synchrony/vertx.clj")));
    }

    public static Var const__16;

    static  {
        const__16 = ((Var)(RT.var("synchrony.vertx", "new-vertx")));
    }

    public static Object const__17;

    static  {
        const__17 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "port"), Symbol.intern(null, "host")), RT.vector(Symbol.intern(null, "port"), Symbol.intern(null, "host"), Symbol.intern(null, "event-bus-ready-f"))}));
    }

    public static Object const__18;

    static  {
        const__18 = (22);
    }

    public static AFn const__19;

    static  {
        const__19 = ((AFn)(RT.map(synchrony.vertx__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "port"), Symbol.intern(null, "host")), RT.vector(Symbol.intern(null, "port"), Symbol.intern(null, "host"), Symbol.intern(null, "event-bus-ready-f"))})), synchrony.vertx__init.const__6, synchrony.vertx__init.const__18, synchrony.vertx__init.const__8, (1), synchrony.vertx__init.const__10, "synchrony/vertx.clj")));
    }

    public static Var const__20;

    static  {
        const__20 = ((Var)(RT.var("synchrony.vertx", "stop")));
    }

    public static Object const__21;

    static  {
        // The vertx parameter symbol carries :tag Vertx metadata, a type hint naming the expected
        // argument class; the same hinted vector is built again inside const__23.
        const__21 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)(Symbol.intern(null, "vertx"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Vertx"))))))}));
    }

    public static Object const__22;

    static  {
        const__22 = (30);
    }

    public static AFn const__23;

    static  {
        const__23 = ((AFn)(RT.map(synchrony.vertx__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)(Symbol.intern(null, "vertx"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Vertx"))))))})), synchrony.vertx__init.const__6, synchrony.vertx__init.const__22, synchrony.vertx__init.const__8, (1), synchrony.vertx__init.const__10, "synchrony/vertx.clj")));
    }

    static  {
        // pushNSandLoader sets the namespace and loader bindings used while load() runs, and the
        // finally block pops them so the calling thread's bindings come back whether load()
        // succeeds or throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.vertx__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
