/*
 * Loads the synchrony.format.type-tagged namespace as a side effect of class initialisation. The
 * first static block interns the symbols, keywords, vars and metadata maps. The second block binds
 * the namespace and class loader around a call to load. load enters the namespace and runs the
 * loading function, which also requires synchrony.marshal. It then adds the lib to *loaded-libs*
 * within a transaction, and gives marshal and unmarshal their metadata and root functions.
 */
package synchrony.format;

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

/**
 * Loads the synchrony.format.type-tagged namespace, the type-tagged JSON form of a value, when
 * this class is initialised.
 */
public class type_tagged__init {
    public static void load() {
        try {
            ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
            new type_tagged$loading__5340__auto____1().invoke();
            // Always true for this namespace, so the lib is always recorded.
            if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                // commute needs a running transaction, which runInTransaction provides.
                LockingTransaction.runInTransaction(new type_tagged$fn__3());
            }
            // Metadata goes on before the root is bound, so the var is documented once it has a
            // value.
            MARSHAL_VAR.setMeta((IPersistentMap) MARSHAL_META);
            MARSHAL_VAR.bindRoot(new type_tagged$marshal());
            UNMARSHAL_VAR.setMeta((IPersistentMap) UNMARSHAL_META);
            UNMARSHAL_VAR.bindRoot(new type_tagged$unmarshal());
        } catch (Throwable ex) {
            // Lets any throwable leave the initialiser as it is, without wrapping.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // Generic erasure makes this cast a no-op, so checked exceptions pass through undeclared.
        throw (T) ex;
    }

    public static Var IN_NS_VAR;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    public static Keyword KW_ARGLISTS;
    public static Keyword KW_DOC;
    public static Keyword KW_LINE;
    public static Keyword KW_FILE;
    public static Var MARSHAL_VAR;
    public static AFn MARSHAL_META;
    public static Var UNMARSHAL_VAR;
    public static AFn UNMARSHAL_META;

    static  {
        IN_NS_VAR = RT.var("clojure.core", "in-ns");
        NS_SYMBOL = Symbol.intern(null, "synchrony.format.type-tagged");
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        KW_ARGLISTS = RT.keyword(null, "arglists");
        KW_DOC = RT.keyword(null, "doc");
        KW_LINE = RT.keyword(null, "line");
        KW_FILE = RT.keyword(null, "file");
        MARSHAL_VAR = RT.var("synchrony.format.type-tagged", "marshal");
        // :line and :file point at marshal's definition in the source namespace.
        MARSHAL_META = (AFn) RT.map(KW_ARGLISTS, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))})), KW_DOC, "The type-tagged form of value (synchrony.marshal's marshaller): nested vectors of numbers and strings that JSON carries as they are.", KW_LINE, 6, KW_FILE, "synchrony/format/type_tagged.clj");
        UNMARSHAL_VAR = RT.var("synchrony.format.type-tagged", "unmarshal");
        UNMARSHAL_META = (AFn) RT.map(KW_ARGLISTS, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "tagged"))})), KW_DOC, "The value of a type-tagged form; the inverse of marshal.", KW_LINE, 10, KW_FILE, "synchrony/format/type_tagged.clj");
    }

    static  {
        // This must stay the last static block: load() reads every field set above.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.format.type_tagged__init").getClassLoader());
        // popThreadBindings in the finally block undoes the push above even if load fails.
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
