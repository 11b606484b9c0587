/*
 * Defines the synchrony.history-store namespace when the class is initialized: the static block
 * fills the constant fields, pushes a namespace and loader binding, runs load and pops the
 * binding. load enters the namespace, refers clojure.core and registers the library, then carries
 * out defprotocol HistoryStore step by step. It creates the var once, checks the method names,
 * merges in the protocol map with its signatures, method map and one builder per interned method
 * var, and finally resets the methods so each var dispatches. __init0 must finish before load,
 * since load reads the fields it sets.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loading this class defines the synchrony.history-store namespace: the HistoryStore protocol through
 * which synchrony.data reads and appends the partitions of an entity's history.
 */
public class history_store__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Object historyStoreClass;
    public static Var alterMetaVar;
    public static Var historyStoreVar;
    public static Var assocVar;
    public static Var assertSameProtocolVar;
    /**
     * The method name symbols in declaration order, which assert-same-protocol checks.
     */
    public static ISeq historyStoreSigs;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    public static AFn historyStoreProtocolMap;
    public static AFn historyStoreSigsMap;
    public static AFn historyStoreMethodMap;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    public static AFn getMaxPartSymbol;
    public static AFn getMaxPartNameMap;
    public static AFn getMaxPartIdSymbol;
    public static AFn getMaxPartIdNameMap;
    public static AFn getPartSymbol;
    public static AFn getPartNameMap;
    public static AFn getPartIdHavingRevSymbol;
    public static AFn getPartIdHavingRevNameMap;
    public static AFn putEventSymbol;
    public static AFn putEventNameMap;
    public static AFn deletePartSymbol;
    public static AFn deletePartNameMap;
    public static Var resetMethodsVar;

    /**
     * Builds the namespace symbol with its doc and the vars of the clojure.core functions that
     * load calls. For each of the six methods it builds a name symbol carrying :doc and :arglists,
     * plus a map of :name, :arglists and :doc.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)Symbol.intern(null, "synchrony.history-store").withMeta(RT.map(RT.keyword(null, "doc"), "History store protocol: the partitions of an entity's history as stored."));
        coreSymbol = Symbol.intern(null, "clojure.core");
        historyStoreClass = RT.classForName("synchrony.history_store.HistoryStore");
        alterMetaVar = RT.var("clojure.core", "alter-meta!");
        historyStoreVar = RT.var("synchrony.history-store", "HistoryStore");
        assocVar = RT.var("clojure.core", "assoc");
        assertSameProtocolVar = RT.var("clojure.core", "assert-same-protocol");
        alterVarRootVar = RT.var("clojure.core", "alter-var-root");
        mergeVar = RT.var("clojure.core", "merge");
        internVar = RT.var("clojure.core", "intern");
        nsVar = RT.var("clojure.core", "*ns*");
        withMetaVar = RT.var("clojure.core", "with-meta");
        resetMethodsVar = RT.var("clojure.core", "-reset-methods");
        // The arglists are a list holding one vector, as for a single-arity method; the leading
        // this names the store the call dispatches on.
        Object getMaxPartArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "entity-id"))}));
        String getMaxPartDoc = "The newest partition of the entity as stored, {:id part-id :events [{:ref :data :final?} ...]}, or nil.";
        getMaxPartSymbol = (AFn)Symbol.intern(null, "get-max-part").withMeta(RT.map(RT.keyword(null, "doc"), getMaxPartDoc, RT.keyword(null, "arglists"), getMaxPartArglists));
        getMaxPartNameMap = (AFn)RT.map(RT.keyword(null, "name"), getMaxPartSymbol, RT.keyword(null, "arglists"), getMaxPartArglists, RT.keyword(null, "doc"), getMaxPartDoc);
        Object getMaxPartIdArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "entity-id"))}));
        String getMaxPartIdDoc = "The id of the newest partition of the entity, or nil.";
        getMaxPartIdSymbol = (AFn)Symbol.intern(null, "get-max-part-id").withMeta(RT.map(RT.keyword(null, "doc"), getMaxPartIdDoc, RT.keyword(null, "arglists"), getMaxPartIdArglists));
        getMaxPartIdNameMap = (AFn)RT.map(RT.keyword(null, "name"), getMaxPartIdSymbol, RT.keyword(null, "arglists"), getMaxPartIdArglists, RT.keyword(null, "doc"), getMaxPartIdDoc);
        Object getPartArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "part-id"))}));
        String getPartDoc = "The partition part-id of the entity as stored, or nil.";
        getPartSymbol = (AFn)Symbol.intern(null, "get-part").withMeta(RT.map(RT.keyword(null, "doc"), getPartDoc, RT.keyword(null, "arglists"), getPartArglists));
        getPartNameMap = (AFn)RT.map(RT.keyword(null, "name"), getPartSymbol, RT.keyword(null, "arglists"), getPartArglists, RT.keyword(null, "doc"), getPartDoc);
        Object getPartIdHavingRevArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "rev"))}));
        String getPartIdHavingRevDoc = "The id of the partition whose events hold the unqualified rev, or nil.";
        getPartIdHavingRevSymbol = (AFn)Symbol.intern(null, "get-part-id-having-rev").withMeta(RT.map(RT.keyword(null, "doc"), getPartIdHavingRevDoc, RT.keyword(null, "arglists"), getPartIdHavingRevArglists));
        getPartIdHavingRevNameMap = (AFn)RT.map(RT.keyword(null, "name"), getPartIdHavingRevSymbol, RT.keyword(null, "arglists"), getPartIdHavingRevArglists, RT.keyword(null, "doc"), getPartIdHavingRevDoc);
        Object putEventArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "ref"), Symbol.intern(null, "revs"), Symbol.intern(null, "data"), Symbol.intern(null, "final?"))}));
        // By this doc, put-event! signals a taken ref with ex-info of :type :data.error/conflict,
        // which the entity API's response-from-error answers with 409.
        String putEventDoc = "Append the event data (bytes) holding the unqualified revs at ref [part-id sequence];\n  throws ex-info of :type :data.error/conflict when ref is taken.";
        putEventSymbol = (AFn)Symbol.intern(null, "put-event!").withMeta(RT.map(RT.keyword(null, "doc"), putEventDoc, RT.keyword(null, "arglists"), putEventArglists));
        putEventNameMap = (AFn)RT.map(RT.keyword(null, "name"), putEventSymbol, RT.keyword(null, "arglists"), putEventArglists, RT.keyword(null, "doc"), putEventDoc);
        Object deletePartArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "part-id"))}));
        String deletePartDoc = "Delete the partition part-id of the entity.";
        deletePartSymbol = (AFn)Symbol.intern(null, "delete-part!").withMeta(RT.map(RT.keyword(null, "doc"), deletePartDoc, RT.keyword(null, "arglists"), deletePartArglists));
        deletePartNameMap = (AFn)RT.map(RT.keyword(null, "name"), deletePartSymbol, RT.keyword(null, "arglists"), deletePartArglists, RT.keyword(null, "doc"), deletePartDoc);
        historyStoreSigs = (ISeq)PersistentList.create(Arrays.asList(new Object[]{getMaxPartSymbol, getMaxPartIdSymbol, getPartSymbol, getPartIdHavingRevSymbol, putEventSymbol, deletePartSymbol}));
        // :on names the interface by symbol and :on-interface holds the class itself, loaded by
        // classForName, so the interface must be loadable before this class initializes.
        historyStoreProtocolMap = (AFn)RT.map(RT.keyword(null, "on"), Symbol.intern(null, "synchrony.history_store.HistoryStore"), RT.keyword(null, "on-interface"), historyStoreClass);
        // Keyed by the keyword method name, each value being the name map built above.
        historyStoreSigsMap = (AFn)RT.map(RT.keyword(null, "get-max-part"), getMaxPartNameMap, RT.keyword(null, "get-max-part-id"), getMaxPartIdNameMap, RT.keyword(null, "get-part"), getPartNameMap, RT.keyword(null, "get-part-id-having-rev"), getPartIdHavingRevNameMap, RT.keyword(null, "put-event!"), putEventNameMap, RT.keyword(null, "delete-part!"), deletePartNameMap);
        // Each keyword maps to itself because the interface methods follow the Clojure names,
        // munged as usual: - becomes _ and ! becomes _BANG_.
        historyStoreMethodMap = (AFn)RT.map(RT.keyword(null, "get-max-part"), RT.keyword(null, "get-max-part"), RT.keyword(null, "get-max-part-id"), RT.keyword(null, "get-max-part-id"), RT.keyword(null, "get-part"), RT.keyword(null, "get-part"), RT.keyword(null, "get-part-id-having-rev"), RT.keyword(null, "get-part-id-having-rev"), RT.keyword(null, "put-event!"), RT.keyword(null, "put-event!"), RT.keyword(null, "delete-part!"), RT.keyword(null, "delete-part!"));
    }

    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            new history_store$loading__5340__auto____29390().invoke();
            // clojure.core is never registered this way; for any other namespace the commute runs
            // inside a transaction, as commute requires.
            if (!nsSymbol.equals(coreSymbol)) {
                LockingTransaction.runInTransaction(new history_store$fn__29392());
            }
            // (defprotocol HistoryStore (get-max-part ...) ... (delete-part! ...))
            new history_store$fn__29396().invoke();
            ((IFn)alterMetaVar.getRawRoot()).invoke(historyStoreVar, assocVar.getRawRoot(), RT.keyword(null, "doc"), null);
            // In clojure.core this prints a warning on standard error when a method name is
            // already a method of another protocol; it does not throw.
            assertSameProtocolVar.invoke(historyStoreVar, historyStoreSigs);
            IFn merge = (IFn)mergeVar.getRawRoot();
            IFn intern = (IFn)internVar.getRawRoot();
            IFn withMeta = (IFn)withMetaVar.getRawRoot();
            // Metadata that ties each method var to the protocol var.
            Object protocolMeta = RT.mapUniqueKeys(RT.keyword(null, "protocol"), historyStoreVar);
            ((IFn)alterVarRootVar.getRawRoot()).invoke(historyStoreVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(historyStoreProtocolMap, RT.keyword(null, "sigs"), historyStoreSigsMap, RT.keyword(null, "var"), historyStoreVar, RT.keyword(null, "method-map"), historyStoreMethodMap, RT.keyword(null, "method-builders"), RT.mapUniqueKeys(
                    intern.invoke(nsVar.get(), withMeta.invoke(getMaxPartSymbol, merge.invoke(getMaxPartNameMap, protocolMeta))), new history_store$fn__29399(),
                    intern.invoke(nsVar.get(), withMeta.invoke(getMaxPartIdSymbol, merge.invoke(getMaxPartIdNameMap, protocolMeta))), new history_store$fn__29402(),
                    intern.invoke(nsVar.get(), withMeta.invoke(getPartSymbol, merge.invoke(getPartNameMap, protocolMeta))), new history_store$fn__29405(),
                    intern.invoke(nsVar.get(), withMeta.invoke(getPartIdHavingRevSymbol, merge.invoke(getPartIdHavingRevNameMap, protocolMeta))), new history_store$fn__29408(),
                    intern.invoke(nsVar.get(), withMeta.invoke(putEventSymbol, merge.invoke(putEventNameMap, protocolMeta))), new history_store$fn__29411(),
                    intern.invoke(nsVar.get(), withMeta.invoke(deletePartSymbol, merge.invoke(deletePartNameMap, protocolMeta))), new history_store$fn__29414())));
            ((IFn)resetMethodsVar.getRawRoot()).invoke(historyStoreVar.getRawRoot());
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, without declaring it.
            throw Util.sneakyThrow(thrown);
        }
    }

    static {
        __init0();
        // Pushes bindings for *ns* and the compiler loader (this class's loader), so load starts
        // from a known namespace; the finally pops them even when load throws, which restores the
        // caller's *ns*.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.history_store__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
