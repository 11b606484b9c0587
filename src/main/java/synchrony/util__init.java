/*
 * Sets up the synchrony.util namespace when this class initializes. load() makes synchrony.util
 * current, runs a loading helper, runs a second helper inside an STM transaction, and then gives
 * three vars (manifest-map, sliding-resize and reverse-hash) a metadata map and a root function
 * object each. Every keyword, symbol, var and metadata map it uses sits in a public static field
 * filled by a static block, and the last static block wraps load() in pushed and popped thread
 * bindings.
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

public class util__init {
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new util$loading__5340__auto____26375()).invoke();
            // const__1 is synchrony.util and const__2 is clojure.core, so this test is always true
            // here and the transactional helper always runs; the guard skips it only when the
            // namespace being loaded is clojure.core itself.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new util$fn__26377());
            }
            // const__12 maps :arglists to ([clazz]), :doc to the docstring, :line to 5, :column to
            // 1 and :file to synchrony/util.clj, and each var gets its metadata just before its
            // root.
            const__3.setMeta((IPersistentMap) const__12);
            const__3.bindRoot(new util$manifest_map());
            const__13.setMeta((IPersistentMap) const__16);
            const__13.bindRoot(new util$sliding_resize());
            const__17.setMeta((IPersistentMap) const__20);
            const__17.bindRoot(new util$reverse_hash());
        } catch (Throwable ex) {
            // The helpers can throw checked exceptions, and they pass through unwrapped; because
            // load() runs from a static block, a non-Error throwable then surfaces as an
            // ExceptionInInitializerError.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // T is erased, so the cast does nothing at runtime and ex keeps its own type; the
        // RuntimeException return type only lets call sites write throw rethrow(ex), and the
        // method never returns normally.
        throw (T) ex;
    }

    /**
     * Static blocks run in source order, so every const__ field below is assigned before the final
     * block calls load(); moving that block above them would make load() read nulls.
     */
    public static Var const__0;

    static  {
        const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
    }

    public static AFn const__1;

    static  {
        const__1 = ((AFn)(Symbol.intern(null, "synchrony.util")));
    }

    public static AFn const__2;

    static  {
        const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
    }

    public static Var const__3;

    static  {
        const__3 = ((Var)(RT.var("synchrony.util", "manifest-map")));
    }

    public static Keyword const__4;

    static  {
        const__4 = ((Keyword)(RT.keyword(null, "arglists")));
    }

    public static Object const__5;

    static  {
        const__5 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "clazz"))}));
    }

    public static Keyword const__6;

    static  {
        const__6 = ((Keyword)(RT.keyword(null, "doc")));
    }

    public static Keyword const__7;

    static  {
        const__7 = ((Keyword)(RT.keyword(null, "line")));
    }

    public static Object const__8;

    static  {
        const__8 = (5);
    }

    public static Keyword const__9;

    static  {
        const__9 = ((Keyword)(RT.keyword(null, "column")));
    }

    public static Object const__10;

    static  {
        const__10 = (1);
    }

    public static Keyword const__11;

    static  {
        const__11 = ((Keyword)(RT.keyword(null, "file")));
    }

    public static AFn const__12;

    static  {
        const__12 = ((AFn)(RT.map(synchrony.util__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "clazz"))})), synchrony.util__init.const__6, "Returns the mainAttributes of the manifest file for `clazz`", synchrony.util__init.const__7, synchrony.util__init.const__8, synchrony.util__init.const__9, synchrony.util__init.const__10, synchrony.util__init.const__11, "synchrony/util.clj")));
    }

    public static Var const__13;

    static  {
        const__13 = ((Var)(RT.var("synchrony.util", "sliding-resize")));
    }

    public static Object const__14;

    static  {
        // Two arities, [cnt v] and [maintain-cnt resize-cnt v]; the second carries :pre metadata
        // recording the precondition (<= maintain-cnt resize-cnt), so a call with 2 and 5 passes
        // and one with 5 and 2 fails, plus the form's position 28:11.
        const__14 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "cnt"), Symbol.intern(null, "v")), ((IObj)(RT.vector(Symbol.intern(null, "maintain-cnt"), Symbol.intern(null, "resize-cnt"), Symbol.intern(null, "v")))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "pre"), RT.vector(((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "<="), Symbol.intern(null, "maintain-cnt"), Symbol.intern(null, "resize-cnt")})))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "line"), (28), RT.keyword(null, "column"), (11))))))))))}));
    }

    public static Object const__15;

    static  {
        const__15 = (23);
    }

    public static AFn const__16;

    static  {
        const__16 = ((AFn)(RT.map(synchrony.util__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "cnt"), Symbol.intern(null, "v")), ((IObj)(RT.vector(Symbol.intern(null, "maintain-cnt"), Symbol.intern(null, "resize-cnt"), Symbol.intern(null, "v")))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "pre"), RT.vector(((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "<="), Symbol.intern(null, "maintain-cnt"), Symbol.intern(null, "resize-cnt")})))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "line"), (28), RT.keyword(null, "column"), (11))))))))))})), synchrony.util__init.const__6, "Poor man's deque", synchrony.util__init.const__7, synchrony.util__init.const__15, synchrony.util__init.const__9, (1), synchrony.util__init.const__11, "synchrony/util.clj")));
    }

    public static Var const__17;

    static  {
        const__17 = ((Var)(RT.var("synchrony.util", "reverse-hash")));
    }

    public static Object const__18;

    static  {
        const__18 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "s"))}));
    }

    public static Object const__19;

    static  {
        const__19 = (35);
    }

    public static AFn const__20;

    static  {
        const__20 = ((AFn)(RT.map(synchrony.util__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "s"))})), synchrony.util__init.const__7, synchrony.util__init.const__19, synchrony.util__init.const__9, (1), synchrony.util__init.const__11, "synchrony/util.clj")));
    }

    static  {
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.util__init").getClassLoader());
        try {
            load();
        } finally {
            // The pop sits in finally so the bindings pushed above are removed even when load()
            // throws, restoring the calling thread's namespace either way.
            Var.popThreadBindings();
        }
    }
}
