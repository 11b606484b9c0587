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
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            new html$loading__5340__auto____1().invoke();
            if (!const__1.equals(const__2)) {
                LockingTransaction.runInTransaction(new html$fn__3());
            }
            const__7.setMeta((IPersistentMap) const__8);
            const__7.bindRoot(new html$parse());
            const__9.setMeta((IPersistentMap) const__10);
            const__9.bindRoot(new html$render());
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Keyword const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Keyword const__6;
    public static Var const__7;
    public static AFn const__8;
    public static Var const__9;
    public static AFn const__10;

    static  {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "synchrony.format.html");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.keyword(null, "arglists");
        const__4 = RT.keyword(null, "doc");
        const__5 = RT.keyword(null, "line");
        const__6 = RT.keyword(null, "file");
        const__7 = RT.var("synchrony.format.html", "parse");
        const__8 = (AFn) RT.map(const__3, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "html"))})), const__4, "The document tree of an HTML fragment: a vector of nodes, text as strings and each element as {\"tag\" name \"attrs\" {name value} \"children\" [node ...]}. Comments and doctypes are dropped.", const__5, 8, const__6, "synchrony/format/html.clj");
        const__9 = RT.var("synchrony.format.html", "render");
        const__10 = (AFn) RT.map(const__3, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "tree"))})), const__4, "The HTML of a document tree; the inverse of parse.", const__5, 12, const__6, "synchrony/format/html.clj");
    }

    static  {
        // This must stay the last static block: load() reads every const field.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.format.html__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
