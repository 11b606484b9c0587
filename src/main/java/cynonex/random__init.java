/*
 * Loads the cynonex.random namespace when the class is initialised. The first static block builds
 * the vars, symbols and metadata, and the second runs load under pushed namespace and loader
 * bindings. load then enters the namespace, refers clojure.core, registers the library and binds
 * the id var to a random$id instance.
 */
package cynonex;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/** Loads the cynonex.random namespace when this class is initialised: id. */
public class random__init {
    public static Var IN_NS_VAR;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    public static Var ID_VAR;
    public static AFn ID_META;

    static {
        IN_NS_VAR = RT.var("clojure.core", "in-ns");
        // The namespace symbol carries the docstring as metadata, so in-ns attaches it to the
        // namespace it creates.
        NS_SYMBOL = (AFn) Symbol.intern(null, "cynonex.random").withMeta(RT.map(RT.keyword(null, "doc"), "Random ids."));
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        ID_VAR = RT.var("cynonex.random", "id");
        ID_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector()})), RT.keyword(null, "doc"), "A random id: 128 random bits as 32 lower-case hex digits.", RT.keyword(null, "line"), Integer.valueOf(6), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "cynonex/random.clj");
    }

    public static void load() {
        try {
            ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
            new random$loading__5340__auto____90020().invoke();
            // Only a namespace other than clojure.core is added to the loaded libraries; with
            // these two symbols the check always passes.
            if (!((Symbol) NS_SYMBOL).equals(CLOJURE_CORE_SYMBOL)) {
                LockingTransaction.runInTransaction(new random$fn__90022());
            }
            // Metadata is set before the root is bound, so a reader of the var never sees the
            // function without its arglists and doc.
            ID_VAR.setMeta((IPersistentMap) ID_META);
            ID_VAR.bindRoot(new random$id());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through load without a throws clause;
        // the declared return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // This block must follow the one that sets the fields, since static blocks run in textual
        // order and load reads them; pushNSandLoader pushes bindings that the finally pops even
        // when load fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("cynonex.random__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
