/*
 * When this class is initialised, it builds the vars, symbols and metadata maps of
 * cynonex.datetime in its first static block. The second static block then runs load under thread
 * bindings pushed for the namespace and loader. load switches to the namespace and refers
 * clojure.core. It then adds the namespace to *loaded-libs* inside a transaction, and gives Date
 * and parse their metadata and root values. Any throwable from loading propagates unwrapped
 * through rethrow.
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

/**
 * Loads the cynonex.datetime namespace when this class is initialised: Date, the Joda DateTime
 * class, which prismatic schema takes as the schema of its instances, and parse.
 */
public class datetime__init {
    public static Var IN_NS_VAR;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    public static Var DATE_VAR;
    public static AFn DATE_META;
    /**
     * Date's root becomes this Class object itself, not an instance or a function.
     */
    public static Object DATETIME_CLASS;
    public static Var PARSE_VAR;
    public static AFn PARSE_META;

    static {
        // Java runs static initialisers in textual order, so every field here is set before the
        // later block calls load and reads them.
        IN_NS_VAR = RT.var("clojure.core", "in-ns");
        NS_SYMBOL = (AFn) Symbol.intern(null, "cynonex.datetime").withMeta(RT.map(RT.keyword(null, "doc"), "Joda-Time dates."));
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        DATE_VAR = RT.var("cynonex.datetime", "Date");
        DATE_META = (AFn) RT.map(RT.keyword(null, "doc"), "Schema of a date: a Joda DateTime.", RT.keyword(null, "line"), Integer.valueOf(5), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "cynonex/datetime.clj");
        DATETIME_CLASS = RT.classForName("org.joda.time.DateTime");
        PARSE_VAR = RT.var("cynonex.datetime", "parse");
        PARSE_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "s"))})), RT.keyword(null, "doc"), "Parses an ISO-8601 string to a Joda DateTime with the offset the string gives.", RT.keyword(null, "line"), Integer.valueOf(9), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "cynonex/datetime.clj");
    }

    public static void load() {
        try {
            ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
            new datetime$loading__5340__auto____90010().invoke();
            if (!((Symbol) NS_SYMBOL).equals(CLOJURE_CORE_SYMBOL)) {
                // The fn's commute needs a transaction, which runInTransaction supplies.
                LockingTransaction.runInTransaction(new datetime$fn__90012());
            }
            DATE_VAR.setMeta((IPersistentMap) DATE_META);
            DATE_VAR.bindRoot(DATETIME_CLASS);
            PARSE_VAR.setMeta((IPersistentMap) PARSE_META);
            PARSE_VAR.bindRoot(new datetime$parse());
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw lets the compiler see that this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged, checked
        // or not, and nothing is ever returned.
        throw (T) thrown;
    }

    static {
        // pushNSandLoader pushes one frame of thread bindings, including *ns* and the loader. The
        // single popThreadBindings in finally removes that frame even when load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("cynonex.datetime__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
