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
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            new type_tagged$loading__5340__auto____1().invoke();
            if (!const__1.equals(const__2)) {
                LockingTransaction.runInTransaction(new type_tagged$fn__3());
            }
            const__7.setMeta((IPersistentMap) const__8);
            const__7.bindRoot(new type_tagged$marshal());
            const__9.setMeta((IPersistentMap) const__10);
            const__9.bindRoot(new type_tagged$unmarshal());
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
        const__1 = Symbol.intern(null, "synchrony.format.type-tagged");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.keyword(null, "arglists");
        const__4 = RT.keyword(null, "doc");
        const__5 = RT.keyword(null, "line");
        const__6 = RT.keyword(null, "file");
        const__7 = RT.var("synchrony.format.type-tagged", "marshal");
        const__8 = (AFn) RT.map(const__3, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))})), const__4, "The type-tagged form of value (synchrony.marshal's marshaller): nested vectors of numbers and strings that JSON carries as they are.", const__5, 6, const__6, "synchrony/format/type_tagged.clj");
        const__9 = RT.var("synchrony.format.type-tagged", "unmarshal");
        const__10 = (AFn) RT.map(const__3, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "tagged"))})), const__4, "The value of a type-tagged form; the inverse of marshal.", const__5, 10, const__6, "synchrony/format/type_tagged.clj");
    }

    static  {
        // This must stay the last static block: load() reads every const field.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.format.type_tagged__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
