/*
 * Initialises the synchrony.querydsl-store namespace when this class is loaded. The first static
 * block resolves the vars, symbols, keywords and metadata maps, and the second runs load under a
 * fresh namespace and class-loader binding. load makes the namespace current, runs its loading
 * function and registers it among the loaded libraries. It then attaches metadata to each of the
 * four vars and binds a function object to each. A failure inside load leaves class initialisation
 * unchanged, without being wrapped.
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

/**
 * Loads the synchrony.querydsl-store namespace, the SQL storage, when this class is initialised.
 * It switches into the namespace, then interns query-factory, create-tables!, history-store and
 * kv-store together with their metadata.
 */
public class querydsl_store__init {
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            new querydsl_store$loading__5340__auto____1().invoke();
            // Registration is skipped only for clojure.core itself; const__1 names this namespace,
            // so here it always runs.
            if (!const__1.equals(const__2)) {
                // runInTransaction is required because commute only works inside a transaction.
                LockingTransaction.runInTransaction(new querydsl_store$fn__3());
            }
            // Metadata is set before bindRoot, so :doc and :arglists are already present once the
            // var holds its function.
            const__3.setMeta((IPersistentMap) const__8);
            const__3.bindRoot(new querydsl_store$query_factory());
            const__9.setMeta((IPersistentMap) const__10);
            const__9.bindRoot(new querydsl_store$create_tables_BANG_());
            const__11.setMeta((IPersistentMap) const__12);
            const__11.bindRoot(new querydsl_store$history_store());
            const__13.setMeta((IPersistentMap) const__14);
            const__13.bindRoot(new querydsl_store$kv_store());
        } catch (Throwable ex) {
            // rethrow lets the original throwable, checked or not, leave load without a wrapper.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The cast to T is erased and unchecked, so the throwable is thrown as it is; the declared
        // return type lets callers write throw rethrow(ex).
        throw (T) ex;
    }

    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Keyword const__6;
    public static Keyword const__7;
    public static AFn const__8;
    public static Var const__9;
    public static AFn const__10;
    public static Var const__11;
    public static AFn const__12;
    public static Var const__13;
    public static AFn const__14;

    /**
     * Builds an :arglists value: a list holding one vector of symbols, so arglists("a", "b") gives
     * ([a b]).
     */
    static Object arglists(String... names) {
        Object[] syms = new Object[names.length];
        for (int i = 0; i < names.length; i++)
            syms[i] = Symbol.intern(null, names[i]);
        return PersistentList.create(Arrays.asList(new Object[]{RT.vector(syms)}));
    }

    static  {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "synchrony.querydsl-store");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("synchrony.querydsl-store", "query-factory");
        const__4 = RT.keyword(null, "arglists");
        const__5 = RT.keyword(null, "doc");
        const__6 = RT.keyword(null, "line");
        const__7 = RT.keyword(null, "file");
        // Each metadata map carries :arglists, :doc, :line and :file for its var.
        const__8 = (AFn) RT.map(const__4, arglists("database-url", "db"), const__5, "A SQLQueryFactory on the JDBC URL database-url (db names the SQL dialect: \"postgresql\").", const__6, 12, const__7, "synchrony/querydsl_store.clj");
        const__9 = RT.var("synchrony.querydsl-store", "create-tables!");
        // create-tables! destructures its second argument with :keys, so its arglists shows that
        // map form instead of a plain symbol.
        const__10 = (AFn) RT.map(const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "query-factory"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "schema"), Symbol.intern(null, "events-table"), Symbol.intern(null, "secrets-table"), Symbol.intern(null, "snapshots-table"))))})), const__5, "Creates the schema and the tables of schema.sql that are missing.", const__6, 22, const__7, "synchrony/querydsl_store.clj");
        const__11 = RT.var("synchrony.querydsl-store", "history-store");
        const__12 = (AFn) RT.map(const__4, arglists("query-factory", "schema", "table"), const__5, "The HistoryStore on the events table schema.table.", const__6, 34, const__7, "synchrony/querydsl_store.clj");
        const__13 = RT.var("synchrony.querydsl-store", "kv-store");
        const__14 = (AFn) RT.map(const__4, arglists("query-factory", "schema", "table"), const__5, "The KVStore on the key-value table schema.table.", const__6, 38, const__7, "synchrony/querydsl_store.clj");
    }

    static  {
        // This must stay the last static block: load() reads every const field.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.querydsl_store__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
