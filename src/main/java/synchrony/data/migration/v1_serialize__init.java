/*
 * Loads the synchrony.data.migration.v1-serialize namespace when the class is initialized. The
 * static block fills the constant fields, pushes namespace and class-loader bindings, runs load()
 * and pops those bindings even if load throws. load() switches into the namespace and runs its
 * loading function. It then binds the encryption and compression constants, installs methods on
 * six multimethods keyed by those constants, and finally binds default-props, pack, unpack and
 * not-marshalled-props. Order matters: the dispatch values and both property maps read the roots
 * of SYNCHRONY-ENCRYPTION and SYNCHRONY-COMPRESSION, so those two vars must be bound before either
 * step runs.
 */
package synchrony.data.migration;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class v1_serialize__init {
    /**
     * The clojure.core in-ns var; load calls its root with const__1 to make this namespace current
     * before anything else is defined.
     */
    public static Var const__0;
    /**
     * Namespace symbol; load also compares it with const__2 to decide whether the transaction step
     * runs.
     */
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    /**
     * Metadata keywords and values set in __init0; the metadata maps that load attaches (const__9,
     * const__12, const__21, const__26, const__30, const__33) are built separately from literals.
     */
    public static Keyword const__4;
    public static Object const__5;
    public static Keyword const__6;
    public static Object const__7;
    public static Keyword const__8;
    public static AFn const__9;
    public static Var const__10;
    public static Object const__11;
    public static AFn const__12;
    public static Var const__13;
    public static Var const__14;
    public static Var const__15;
    public static Var const__16;
    public static Var const__17;
    public static Var const__18;
    public static Var const__19;
    public static Object const__20;
    public static AFn const__21;
    public static Var const__22;
    public static Keyword const__23;
    public static Object const__24;
    public static Object const__25;
    public static AFn const__26;
    public static Var const__27;
    public static Object const__28;
    public static Object const__29;
    public static AFn const__30;
    public static Var const__31;
    public static Object const__32;
    public static AFn const__33;

    /**
     * Runs the namespace body step by step. Any Throwable, checked or not, leaves through rethrow
     * unchanged, so the method needs no throws clause.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)new v1_serialize$loading__5340__auto____35164()).invoke();
            // The body of fn__35166 runs inside a LockingTransaction unless the namespace symbol
            // equals clojure.core. With the two symbols set in __init0 the test always succeeds,
            // so it runs on every load.
            if(((Symbol)const__1).equals(const__2) == false) {
                LockingTransaction.runInTransaction((Callable)new v1_serialize$fn__35166());
            }
            // Binds SYNCHRONY-ENCRYPTION with its source-location metadata. Its string root later
            // becomes the dispatch value for one encrypt and one decrypt method, and the
            // sync:encrypted value in both property maps.
            Var var = const__3;
            var.setMeta((IPersistentMap)const__9);
            var.bindRoot("AES256GCM-96IVPREFIX");
            // SYNCHRONY-COMPRESSION gets the same treatment. Its root becomes the dispatch value
            // for the compress and decompress methods and the sync:compressed value in both
            // property maps.
            var = const__10;
            var.setMeta((IPersistentMap)const__12);
            var.bindRoot("SNAPPY");
            ((IFn)(new v1_serialize$fn__35168())).invoke();
            ((IFn)(new v1_serialize$fn__35174())).invoke();
            ((IFn)(new v1_serialize$fn__35180())).invoke();
            ((IFn)(new v1_serialize$fn__35186())).invoke();
            ((IFn)(new v1_serialize$fn__35192())).invoke();
            ((IFn)(new v1_serialize$fn__35198())).invoke();
            ((MultiFn)const__13.getRawRoot()).addMethod(const__10.getRawRoot(), (IFn)(new v1_serialize$fn__35204()));
            ((MultiFn)const__14.getRawRoot()).addMethod(const__3.getRawRoot(), (IFn)(new v1_serialize$fn__35206()));
            ((MultiFn)const__14.getRawRoot()).addMethod(Boolean.FALSE, (IFn)(new v1_serialize$fn__35208()));
            ((MultiFn)const__15.getRawRoot()).addMethod("type-tagged", (IFn)(new v1_serialize$fn__35210()));
            ((MultiFn)const__15.getRawRoot()).addMethod((Object)null, (IFn)(new v1_serialize$fn__35212()));
            ((MultiFn)const__16.getRawRoot()).addMethod(const__3.getRawRoot(), (IFn)(new v1_serialize$fn__35214()));
            ((MultiFn)const__16.getRawRoot()).addMethod(Boolean.FALSE, (IFn)(new v1_serialize$fn__35216()));
            ((MultiFn)const__17.getRawRoot()).addMethod(const__10.getRawRoot(), (IFn)(new v1_serialize$fn__35218()));
            ((MultiFn)const__18.getRawRoot()).addMethod("type-tagged", (IFn)(new v1_serialize$fn__35220()));
            ((MultiFn)const__18.getRawRoot()).addMethod((Object)null, (IFn)(new v1_serialize$fn__35222()));
            // Methods are now installed: compress and decompress each have one keyed by the
            // compression root. encrypt and decrypt each have one for the encryption root and one
            // for Boolean.FALSE, and marshal and unmarshal each have one for "type-tagged" and one
            // for null. default-props maps the three sync: property names to exactly those
            // dispatch values.
            var = const__19;
            var.setMeta((IPersistentMap)const__21);
            // Values are read from the var roots at this moment, so rebinding either constant
            // later leaves this map unchanged.
            var.bindRoot(RT.mapUniqueKeys("sync:compressed", const__10.getRawRoot(), "sync:encrypted", const__3.getRawRoot(), "sync:marshalled", "type-tagged"));
            var = const__22;
            var.setMeta((IPersistentMap)const__26);
            // pack's metadata records one arity: data, key and a props map destructured by the
            // sync:compressed, sync:encrypted and sync:marshalled names.
            var.bindRoot(new v1_serialize$pack());
            var = const__27;
            var.setMeta((IPersistentMap)const__30);
            // unpack's recorded arity is packed and key, with no props map.
            var.bindRoot(new v1_serialize$unpack());
            var = const__31;
            var.setMeta((IPersistentMap)const__33);
            // Same as default-props minus the sync:marshalled entry, so marshal and unmarshal
            // would see no property value for it.
            var.bindRoot(RT.mapUniqueKeys("sync:compressed", const__10.getRawRoot(), "sync:encrypted", const__3.getRawRoot()));
        } catch (Throwable thrown) {
            // Rethrows the original throwable untouched; the return value is never produced.
            throw rethrow(thrown);
        }
    }

    static {
        // __init0 must run before load, because load dereferences every const field and would
        // otherwise hit nulls.
        __init0();
        // Pushes thread bindings for the current namespace and this class's loader; the finally
        // below pops them.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.data.migration.v1_serialize__init").getClassLoader());

        try {
            load();
        } finally {
            // Pops the bindings in a finally block so a failing load still leaves the thread's
            // binding stack balanced.
            Var.popThreadBindings();
        }

    }

    /**
     * Interns every var, symbol and keyword the namespace needs. RT.var creates a var if it does
     * not exist yet, so this works before the vars have roots.
     */
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern((String)null, "synchrony.data.migration.v1-serialize");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        const__3 = (Var)RT.var("synchrony.data.migration.v1-serialize", "SYNCHRONY-ENCRYPTION");
        const__4 = (Keyword)RT.keyword((String)null, "line");
        const__5 = 8;
        const__6 = (Keyword)RT.keyword((String)null, "column");
        const__7 = 1;
        const__8 = (Keyword)RT.keyword((String)null, "file");
        const__9 = (AFn)RT.map(RT.keyword((String)null, "line"), 8, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/data/migration/v1_serialize.clj");
        const__10 = (Var)RT.var("synchrony.data.migration.v1-serialize", "SYNCHRONY-COMPRESSION");
        const__11 = 9;
        const__12 = (AFn)RT.map(RT.keyword((String)null, "line"), 9, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/data/migration/v1_serialize.clj");
        const__13 = (Var)RT.var("synchrony.data.migration.v1-serialize", "compress");
        const__14 = (Var)RT.var("synchrony.data.migration.v1-serialize", "encrypt");
        const__15 = (Var)RT.var("synchrony.data.migration.v1-serialize", "marshal");
        const__16 = (Var)RT.var("synchrony.data.migration.v1-serialize", "decrypt");
        const__17 = (Var)RT.var("synchrony.data.migration.v1-serialize", "decompress");
        const__18 = (Var)RT.var("synchrony.data.migration.v1-serialize", "unmarshal");
        const__19 = (Var)RT.var("synchrony.data.migration.v1-serialize", "default-props");
        const__20 = 48;
        const__21 = (AFn)RT.map(RT.keyword((String)null, "line"), 48, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/data/migration/v1_serialize.clj");
        const__22 = (Var)RT.var("synchrony.data.migration.v1-serialize", "pack");
        const__23 = (Keyword)RT.keyword((String)null, "arglists");
        const__24 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data"), Symbol.intern((String)null, "key"), RT.map(Symbol.intern((String)null, "compressed"), "sync:compressed", Symbol.intern((String)null, "encrypted"), "sync:encrypted", Symbol.intern((String)null, "marshalled"), "sync:marshalled", RT.keyword((String)null, "as"), Symbol.intern((String)null, "props")))}));
        const__25 = 53;
        const__26 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data"), Symbol.intern((String)null, "key"), RT.map(Symbol.intern((String)null, "compressed"), "sync:compressed", Symbol.intern((String)null, "encrypted"), "sync:encrypted", Symbol.intern((String)null, "marshalled"), "sync:marshalled", RT.keyword((String)null, "as"), Symbol.intern((String)null, "props")))})), RT.keyword((String)null, "line"), 53, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/data/migration/v1_serialize.clj");
        const__27 = (Var)RT.var("synchrony.data.migration.v1-serialize", "unpack");
        const__28 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "packed"), Symbol.intern((String)null, "key"))}));
        const__29 = 68;
        const__30 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "packed"), Symbol.intern((String)null, "key"))})), RT.keyword((String)null, "line"), 68, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/data/migration/v1_serialize.clj");
        const__31 = (Var)RT.var("synchrony.data.migration.v1-serialize", "not-marshalled-props");
        const__32 = 95;
        const__33 = (AFn)RT.map(RT.keyword((String)null, "line"), 95, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/data/migration/v1_serialize.clj");
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable propagates as is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
