/*
 * Loads the synchrony.format.html namespace when the class is initialised. The first static block
 * interns the in-ns var, the symbols, the keywords, the parse and render vars, and their metadata
 * maps. The second block pushes the namespace and loader bindings and calls load. load switches to
 * the namespace, runs its loading function, and records the lib in *loaded-libs* inside a
 * transaction. It then sets each var's metadata and binds its root to a new function object.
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
 * Loads the synchrony.format.html namespace, the HTML form of a document tree, when this class
 * is initialised.
 */
public class html__init {
    public static void load() {
        try {
            ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
            new html$loading__5340__auto____1().invoke();
            // The namespace symbol never equals clojure.core's, so the registration always runs
            // here.
            if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                // Runs the commute inside a transaction, which commute requires.
                LockingTransaction.runInTransaction(new html$fn__3());
            }
            // The metadata is set before the root is bound, so the docstring and arglists are
            // present once the var has a value.
            PARSE_VAR.setMeta((IPersistentMap) PARSE_META);
            PARSE_VAR.bindRoot(new html$parse());
            RENDER_VAR.setMeta((IPersistentMap) RENDER_META);
            RENDER_VAR.bindRoot(new html$render());
        } catch (Throwable ex) {
            // Any failure, checked ones included, propagates unchanged out of the class
            // initialiser.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The cast to T is erased at runtime, so a checked exception is thrown without wrapping;
        // the return type only lets callers write "throw rethrow(ex)".
        throw (T) ex;
    }

    public static Var IN_NS_VAR;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    public static Keyword KW_ARGLISTS;
    public static Keyword KW_DOC;
    public static Keyword KW_LINE;
    public static Keyword KW_FILE;
    public static Var PARSE_VAR;
    public static AFn PARSE_META;
    public static Var RENDER_VAR;
    public static AFn RENDER_META;

    static  {
        IN_NS_VAR = RT.var("clojure.core", "in-ns");
        NS_SYMBOL = Symbol.intern(null, "synchrony.format.html");
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        KW_ARGLISTS = RT.keyword(null, "arglists");
        KW_DOC = RT.keyword(null, "doc");
        KW_LINE = RT.keyword(null, "line");
        KW_FILE = RT.keyword(null, "file");
        PARSE_VAR = RT.var("synchrony.format.html", "parse");
        // The :line and :file entries record where parse is defined in the source namespace.
        PARSE_META = (AFn) RT.map(KW_ARGLISTS, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "html"))})), KW_DOC, "The document tree of an HTML fragment: a vector of nodes, text as strings and each element as {\"tag\" name \"attrs\" {name value} \"children\" [node ...]}. Comments and doctypes are dropped.", KW_LINE, 8, KW_FILE, "synchrony/format/html.clj");
        RENDER_VAR = RT.var("synchrony.format.html", "render");
        RENDER_META = (AFn) RT.map(KW_ARGLISTS, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "tree"))})), KW_DOC, "The HTML of a document tree; the inverse of parse.", KW_LINE, 12, KW_FILE, "synchrony/format/html.clj");
    }

    static  {
        // This must stay the last static block: load() reads every field set above.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.format.html__init").getClassLoader());
        // The finally block pops the bindings pushed above even when load throws.
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
