/*
 * Loads the json-layout Clojure namespace when this class is initialized: it switches into the
 * namespace, runs its loading code, and gives five vars their metadata and function objects. The
 * static block first runs __init0, which fills the const__ fields with vars, symbols, keywords and
 * metadata maps. It then pushes namespace and class-loader thread bindings, calls load, and pops
 * the bindings in a finally block. load reads only fields that __init0 has already set, so __init0
 * must run first. Any throwable from load is rethrown unchanged, so class initialization fails.
 */
package synchrony.logging;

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
 * Holds the namespace's interned vars and the values used to build their metadata; every field is
 * public static and is set by __init0 before load reads it.
 */
public class json_layout__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Object const__5;
    public static Keyword const__6;
    public static Object const__7;
    public static Keyword const__8;
    public static Object const__9;
    public static Keyword const__10;
    public static AFn const__11;
    public static Var const__12;
    public static Object const__13;
    public static Object const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Object const__17;
    public static Object const__18;
    public static AFn const__19;
    public static Var const__20;
    public static Object const__21;
    public static Object const__22;
    public static AFn const__23;
    public static Var const__24;
    public static Object const__25;
    public static Object const__26;
    public static AFn const__27;

    static {
        __init0();
        // Pushes thread bindings for the current namespace and for this class's own class loader,
        // so code run by load resolves classes through that loader; the push is matched by
        // popThreadBindings in the finally block.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.logging.json_layout__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Runs even when load throws, so the bindings pushed above are always removed from the
            // initializing thread.
            Var.popThreadBindings();
        }
    }

    /**
     * Switches into the namespace by invoking in-ns with const__1, runs the namespace loading
     * function, then gives each var its metadata and root in the listed order; if one step throws,
     * the vars after it keep no root from this load.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)new json_layout$loading__5340__auto____37()).invoke();
            // Symbol equality compares namespace and name, and const__1 names json-layout while
            // const__2 names clojure.core, so this test is true and the transaction runs; it would
            // be skipped only for the core namespace itself.
            if (!((Symbol)const__1).equals(const__2))
            {
                // LockingTransaction runs the function body as an STM transaction, which may retry
                // the body if it conflicts with another transaction.
                LockingTransaction.runInTransaction((Callable)new json_layout$fn__941());
            }
            Var jsonPredicateVar = json_layout__init.const__3;

            // Metadata is replaced before the root is bound; this map carries :arglists with the
            // single parameter str, plus :line, :column and :file.
            jsonPredicateVar.setMeta((IPersistentMap)const__11);
            // Binds the root to a new function object, which every thread sees unless it has its
            // own binding of the var.
            jsonPredicateVar.bindRoot(new json_layout$json_QMARK_());
            Var jsonStringPredicateVar = json_layout__init.const__12;

            jsonStringPredicateVar.setMeta((IPersistentMap)const__15);
            jsonStringPredicateVar.bindRoot(new json_layout$json_string_QMARK_());
            Var writeMapVar = json_layout__init.const__16;

            // write-map's :arglists declares one arity with two parameters, message and generator.
            writeMapVar.setMeta((IPersistentMap)const__19);
            writeMapVar.bindRoot(new json_layout$write_map());
            Var writeMessageFieldVar = json_layout__init.const__20;

            // Both -writeMessageField and -writeFields take this, event and generator, as their
            // :arglists metadata records.
            writeMessageFieldVar.setMeta((IPersistentMap)const__23);
            writeMessageFieldVar.bindRoot(new json_layout$_writeMessageField());
            Var writeFieldsVar = json_layout__init.const__24;

            writeFieldsVar.setMeta((IPersistentMap)const__27);
            writeFieldsVar.bindRoot(new json_layout$_writeFields());
        }
        catch (Throwable throwable) {
            // rethrow throws itself, so this throw never runs; it only lets the compiler see that
            // the catch block cannot complete normally.
            throw rethrow(throwable);
        }
    }

    public static void __init0() {
        // RT.var finds or interns the var in the named namespace, creating the namespace if
        // needed, so every var exists before load binds it.
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern((String)null, "synchrony.logging.json-layout");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        const__3 = (Var)RT.var("synchrony.logging.json-layout", "json?");
        const__4 = (Keyword)RT.keyword((String)null, "arglists");
        // An :arglists value is a list holding one parameter vector per arity; here there is a
        // single arity, [str].
        const__5 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "str") }) }));
        const__6 = (Keyword)RT.keyword((String)null, "line");
        const__7 = Integer.valueOf(11);
        const__8 = (Keyword)RT.keyword((String)null, "column");
        const__9 = Integer.valueOf(1);
        const__10 = (Keyword)RT.keyword((String)null, "file");
        const__11 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "str") }) })), RT.keyword((String)null, "line"), Integer.valueOf(11), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/logging/json_layout.clj" });
        const__12 = (Var)RT.var("synchrony.logging.json-layout", "json-string?");
        const__13 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "x") }) }));
        const__14 = Integer.valueOf(18);
        const__15 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "x") }) })), RT.keyword((String)null, "line"), Integer.valueOf(18), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/logging/json_layout.clj" });
        const__16 = (Var)RT.var("synchrony.logging.json-layout", "write-map");
        const__17 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "message"), Symbol.intern((String)null, "generator") }) }));
        const__18 = Integer.valueOf(21);
        const__19 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "message"), Symbol.intern((String)null, "generator") }) })), RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/logging/json_layout.clj" });
        const__20 = (Var)RT.var("synchrony.logging.json-layout", "-writeMessageField");
        const__21 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "event"), Symbol.intern((String)null, "generator") }) }));
        const__22 = Integer.valueOf(30);
        const__23 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "event"), Symbol.intern((String)null, "generator") }) })), RT.keyword((String)null, "line"), Integer.valueOf(30), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/logging/json_layout.clj" });
        const__24 = (Var)RT.var("synchrony.logging.json-layout", "-writeFields");
        const__25 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "event"), Symbol.intern((String)null, "generator") }) }));
        const__26 = Integer.valueOf(45);
        const__27 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "this"), Symbol.intern((String)null, "event"), Symbol.intern((String)null, "generator") }) })), RT.keyword((String)null, "line"), Integer.valueOf(45), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/logging/json_layout.clj" });
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        // The cast to T is erased at runtime, so the original throwable propagates untouched
        // whether it is checked or not; at the call site T is inferred as RuntimeException, so
        // load needs no throws clause.
        throw (T)throwable;
    }
}
