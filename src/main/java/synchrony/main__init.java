/*
 * Loads the synchrony.main namespace when this class is initialised. The first static block
 * resolves the vars, keywords and metadata maps into the const fields; the last static block
 * pushes the namespace and loader bindings and calls load. load switches into the namespace, runs
 * its ns setup, registers it as loaded, then gives start-system, stop-system and -main their
 * metadata and function roots.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the synchrony.main namespace, the program's start, when this class is initialised. It
 * switches into the namespace, then interns start-system, stop-system and -main together with
 * their metadata.
 */
public class main__init {
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new main$loading__5340__auto____1()).invoke();
            // The namespace symbol differs from clojure.core, so this branch always runs.
            if (!((Symbol) const__1).equals(const__2)) {
                // runInTransaction supplies the transaction that commute inside the function
                // requires.
                LockingTransaction.runInTransaction((Callable) new main$fn__3());
            }
            // Each var gets its metadata before its root, so it is complete once bound; -main is
            // bound last, which main's entry point then finds.
            const__3.setMeta((IPersistentMap) const__8);
            const__3.bindRoot(new main$start_system());
            const__9.setMeta((IPersistentMap) const__10);
            const__9.bindRoot(new main$stop_system());
            const__11.setMeta((IPersistentMap) const__12);
            const__11.bindRoot(new main$_main());
        } catch (Throwable ex) {
            // Any failure, checked or not, leaves load unwrapped, so class initialisation fails
            // with the original cause.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the return type only
        // lets callers write throw rethrow(ex).
        throw (T) ex;
    }

    /**
     * The const fields are filled by the first static block and read by load.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Keyword const__6;
    public static Keyword const__7;
    public static AFn const__8;
    public static Var const__9;
    public static AFn const__10;
    public static Var const__11;
    public static AFn const__12;

    static  {
        const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
        const__1 = ((AFn)(Symbol.intern(null, "synchrony.main")));
        const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
        const__3 = ((Var)(RT.var("synchrony.main", "start-system")));
        const__4 = ((Keyword)(RT.keyword(null, "arglists")));
        const__5 = ((Keyword)(RT.keyword(null, "doc")));
        const__6 = ((Keyword)(RT.keyword(null, "line")));
        const__7 = ((Keyword)(RT.keyword(null, "file")));
        const__8 = ((AFn)(RT.map(const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "config"))})), const__5, "Starts the system that config selects: SQL storage when it names a :database-url, AWS storage when it names a DynamoDB events table, else the base system alone.", const__6, (8), const__7, "synchrony/main.clj")));
        const__9 = ((Var)(RT.var("synchrony.main", "stop-system")));
        // stop-system carries arglists ([system]), line and file but no doc string.
        const__10 = ((AFn)(RT.map(const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "system"))})), const__6, (18), const__7, "synchrony/main.clj")));
        const__11 = ((Var)(RT.var("synchrony.main", "-main")));
        // The arglists [& args] record -main as variadic, matching its rest-argument form.
        const__12 = ((AFn)(RT.map(const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "args"))})), const__6, (22), const__7, "synchrony/main.clj")));
    }

    static  {
        // This must stay the last static block: load() reads every const field.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.main__init").getClassLoader());
        try {
            // The finally pops the bindings pushed just above even when load throws.
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
