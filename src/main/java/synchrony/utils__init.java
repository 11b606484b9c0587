/*
 * Loads the synchrony.utils namespace when this class initializes. load() switches to
 * synchrony.utils via in-ns, runs a loading helper and then a second helper inside an STM
 * transaction. It then attaches a metadata map and a root function object to four vars:
 * slurp-bytes, micros?, force-aws-config? and get-cluster-mode. The keywords, symbols, vars and
 * metadata maps all live in public static fields set by earlier static blocks, and the last block
 * runs load() under pushed thread bindings.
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

public class utils__init {
    /**
     * in-ns runs first so synchrony.utils is the current namespace while both helpers execute, and
     * each var's setMeta comes before its bindRoot.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new utils$loading__5340__auto____34108()).invoke();
            // const__1 is fixed to synchrony.utils, which never equals clojure.core, so the
            // transactional helper always runs for this namespace.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new utils$fn__34110());
            }
            const__3.setMeta((IPersistentMap) const__12);
            const__3.bindRoot(new utils$slurp_bytes());
            const__13.setMeta((IPersistentMap) const__16);
            const__13.bindRoot(new utils$micros_QMARK_());
            const__17.setMeta((IPersistentMap) const__20);
            const__17.bindRoot(new utils$force_aws_config_QMARK_());
            const__21.setMeta((IPersistentMap) const__24);
            const__21.bindRoot(new utils$get_cluster_mode());
        } catch (Throwable ex) {
            // The throwable is rethrown without wrapping, so its original type is kept; once it
            // leaves the static block, a non-Error throwable becomes an
            // ExceptionInInitializerError.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The cast to the erased T is not checked at runtime, so checked exceptions leave here as
        // they are, and the method never returns.
        throw (T) ex;
    }

    /**
     * Every const__ field is assigned by the static blocks below in source order, before the final
     * block calls load().
     */
    public static Var const__0;

    static  {
        const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
    }

    public static AFn const__1;

    static  {
        const__1 = ((AFn)(Symbol.intern(null, "synchrony.utils")));
    }

    public static AFn const__2;

    static  {
        const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
    }

    public static Var const__3;

    static  {
        const__3 = ((Var)(RT.var("synchrony.utils", "slurp-bytes")));
    }

    public static Keyword const__4;

    static  {
        const__4 = ((Keyword)(RT.keyword(null, "arglists")));
    }

    public static Object const__5;

    static  {
        const__5 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))}));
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
        const__12 = ((AFn)(RT.map(synchrony.utils__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))})), synchrony.utils__init.const__6, "Slurp the bytes from a slurpable thing", synchrony.utils__init.const__7, synchrony.utils__init.const__8, synchrony.utils__init.const__9, synchrony.utils__init.const__10, synchrony.utils__init.const__11, "synchrony/utils.clj")));
    }

    public static Var const__13;

    static  {
        const__13 = ((Var)(RT.var("synchrony.utils", "micros?")));
    }

    public static Object const__14;

    static  {
        // RT.vector() with no arguments yields an empty vector, so this list describes a single
        // zero-argument arity.
        const__14 = PersistentList.create(Arrays.asList(new Object[]{RT.vector()}));
    }

    public static Object const__15;

    static  {
        const__15 = (12);
    }

    public static AFn const__16;

    static  {
        const__16 = ((AFn)(RT.map(synchrony.utils__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector()})), synchrony.utils__init.const__6, "Returns \"true\" if synchrony runs in micros mode, \"false\" otherwise.", synchrony.utils__init.const__7, synchrony.utils__init.const__15, synchrony.utils__init.const__9, (1), synchrony.utils__init.const__11, "synchrony/utils.clj")));
    }

    public static Var const__17;

    static  {
        const__17 = ((Var)(RT.var("synchrony.utils", "force-aws-config?")));
    }

    public static Object const__18;

    static  {
        const__18 = PersistentList.create(Arrays.asList(new Object[]{RT.vector()}));
    }

    public static Object const__19;

    static  {
        const__19 = (17);
    }

    public static AFn const__20;

    static  {
        const__20 = ((AFn)(RT.map(synchrony.utils__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector()})), synchrony.utils__init.const__6, "Returns \"true\" if synchrony runs integration tests, \"false\" otherwise.", synchrony.utils__init.const__7, synchrony.utils__init.const__19, synchrony.utils__init.const__9, (1), synchrony.utils__init.const__11, "synchrony/utils.clj")));
    }

    public static Var const__21;

    static  {
        const__21 = ((Var)(RT.var("synchrony.utils", "get-cluster-mode")));
    }

    public static Object const__22;

    static  {
        const__22 = PersistentList.create(Arrays.asList(new Object[]{RT.vector()}));
    }

    public static Object const__23;

    static  {
        const__23 = (22);
    }

    public static AFn const__24;

    static  {
        const__24 = ((AFn)(RT.map(synchrony.utils__init.const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector()})), synchrony.utils__init.const__6, "Returns the cluster implementation mode -- defaults to 'hazelcast-btf'", synchrony.utils__init.const__7, synchrony.utils__init.const__23, synchrony.utils__init.const__9, (1), synchrony.utils__init.const__11, "synchrony/utils.clj")));
    }

    static  {
        // Thread bindings for the namespace and this class's loader are pushed for the duration of
        // load(), and the finally block pops them even when load() fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.utils__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
