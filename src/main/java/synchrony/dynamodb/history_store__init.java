/*
 * Loads the synchrony.dynamodb.history-store namespace when the class is initialized, using the
 * same sequence as other namespace loaders: fill the constants, push bindings, run load(), pop
 * bindings. load() first binds range-key, range-key-partition-prefix, parse-range-key and
 * get-max-ref to function objects. It then derives range-key-overhead by calling range-key and
 * binds item-size and partition-from-items. Finally it runs one more function body and binds
 * create-store. range-key must be bound before range-key-overhead is computed, since that step
 * calls range-key's current root.
 */
package synchrony.dynamodb;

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

public class history_store__init {
    /**
     * The clojure.core in-ns var, called with const__1 to enter this namespace.
     */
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
    public static Keyword const__25;
    public static Object const__26;
    public static AFn const__27;
    public static Var const__28;
    public static Object const__29;
    /**
     * Each Var field is paired with an arglists list and a metadata map that load attaches before
     * binding the root.
     */
    public static Var const__30;
    public static Object const__31;
    public static Object const__32;
    public static AFn const__33;
    public static Var const__34;
    public static Object const__35;
    public static Object const__36;
    public static AFn const__37;
    public static Var const__38;
    public static Object const__39;
    public static Object const__40;
    public static AFn const__41;

    /**
     * Runs the namespace body in order. Any Throwable is rethrown unchanged via rethrow.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)new history_store$loading__5340__auto____51410()).invoke();
            // The transaction body runs unless the namespace is clojure.core, which never holds
            // for the symbols set in __init0.
            if(((Symbol)const__1).equals(const__2) == false) {
                LockingTransaction.runInTransaction((Callable)new history_store$fn__51463());
            }

            // range-key takes partition and sequence, per its recorded arglists.
            Var var = const__3;
            var.setMeta((IPersistentMap)const__11);
            var.bindRoot(new history_store$range_key());
            var = const__12;
            var.setMeta((IPersistentMap)const__15);
            // Takes only partition.
            var.bindRoot(new history_store$range_key_partition_prefix());
            var = const__16;
            var.setMeta((IPersistentMap)const__19);
            // Takes a single argument r.
            var.bindRoot(new history_store$parse_range_key());
            var = const__20;
            var.setMeta((IPersistentMap)const__23);
            // Its first argument is destructured for creds and table; the second is entity-id.
            var.bindRoot(new history_store$get_max_ref());
            var = const__24;
            var.setMeta((IPersistentMap)const__27);
            // range-key-overhead is computed once at load time. It calls range-key's root with
            // partition 0 and sequence 0 (the boxed long const__29) and stores RT.count of the
            // result. For example, a six-character string result would give 6. Its metadata marks
            // it private.
            var.bindRoot(RT.count(((IFn)const__3.getRawRoot()).invoke(const__29, const__29)));
            var = const__30;
            var.setMeta((IPersistentMap)const__33);
            // Takes entity-id and item.
            var.bindRoot(new history_store$item_size());
            var = const__34;
            var.setMeta((IPersistentMap)const__37);
            // Takes entity-id, part-id and items.
            var.bindRoot(new history_store$partition_from_items());
            ((IFn)(new history_store$fn__51480())).invoke();
            // Bound after the fn__51480 body has run. Its single argument is an opts map
            // destructured for creds and table.
            var = const__38;
            var.setMeta((IPersistentMap)const__41);
            var.bindRoot(new history_store$create_store());
        } catch (Throwable thrown) {
            // Rethrows the original throwable untouched.
            throw rethrow(thrown);
        }
    }

    static {
        // Fills the const fields that load depends on.
        __init0();
        // Pushes namespace and class-loader bindings for this thread, balanced by the pop in
        // finally.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.dynamodb.history_store__init").getClassLoader());

        try {
            load();
        } finally {
            // Runs even when load throws, keeping the thread's binding stack balanced.
            Var.popThreadBindings();
        }

    }

    /**
     * Interns the vars, symbols and keywords, creating vars that do not exist yet, and builds the
     * metadata maps that load attaches.
     */
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern((String)null, "synchrony.dynamodb.history-store");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        const__3 = (Var)RT.var("synchrony.dynamodb.history-store", "range-key");
        const__4 = (Keyword)RT.keyword((String)null, "arglists");
        const__5 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "partition"), Symbol.intern((String)null, "sequence"))}));
        const__6 = (Keyword)RT.keyword((String)null, "line");
        const__7 = 9;
        const__8 = (Keyword)RT.keyword((String)null, "column");
        const__9 = 1;
        const__10 = (Keyword)RT.keyword((String)null, "file");
        const__11 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "partition"), Symbol.intern((String)null, "sequence"))})), RT.keyword((String)null, "line"), 9, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/dynamodb/history_store.clj");
        const__12 = (Var)RT.var("synchrony.dynamodb.history-store", "range-key-partition-prefix");
        const__13 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "partition"))}));
        const__14 = 12;
        const__15 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "partition"))})), RT.keyword((String)null, "line"), 12, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/dynamodb/history_store.clj");
        const__16 = (Var)RT.var("synchrony.dynamodb.history-store", "parse-range-key");
        const__17 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "r"))}));
        const__18 = 15;
        const__19 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "r"))})), RT.keyword((String)null, "line"), 15, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/dynamodb/history_store.clj");
        const__20 = (Var)RT.var("synchrony.dynamodb.history-store", "get-max-ref");
        const__21 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "table"))), Symbol.intern((String)null, "entity-id"))}));
        const__22 = 20;
        const__23 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "table"))), Symbol.intern((String)null, "entity-id"))})), RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/dynamodb/history_store.clj");
        const__24 = (Var)RT.var("synchrony.dynamodb.history-store", "range-key-overhead");
        const__25 = (Keyword)RT.keyword((String)null, "private");
        const__26 = 29;
        // Unlike the other metadata maps, this one has no arglists and carries :private true.
        const__27 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "line"), 29, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/dynamodb/history_store.clj");
        const__28 = (Var)RT.var("clojure.core", "count");
        // A long zero, passed as both arguments to range-key when range-key-overhead is derived.
        const__29 = 0L;
        const__30 = (Var)RT.var("synchrony.dynamodb.history-store", "item-size");
        const__31 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "entity-id"), Symbol.intern((String)null, "item"))}));
        const__32 = 31;
        const__33 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "entity-id"), Symbol.intern((String)null, "item"))})), RT.keyword((String)null, "line"), 31, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/dynamodb/history_store.clj");
        const__34 = (Var)RT.var("synchrony.dynamodb.history-store", "partition-from-items");
        const__35 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "entity-id"), Symbol.intern((String)null, "part-id"), Symbol.intern((String)null, "items"))}));
        const__36 = 38;
        const__37 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "entity-id"), Symbol.intern((String)null, "part-id"), Symbol.intern((String)null, "items"))})), RT.keyword((String)null, "line"), 38, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/dynamodb/history_store.clj");
        const__38 = (Var)RT.var("synchrony.dynamodb.history-store", "create-store");
        const__39 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "table")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")))}));
        const__40 = 113;
        const__41 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "table")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")))})), RT.keyword((String)null, "line"), 113, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/dynamodb/history_store.clj");
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original Throwable without wrapping it.
        throw (T) thrown;
    }
}
