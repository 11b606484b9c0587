/*
 * Initialising this class runs its static block, which builds the namespace's constants and then
 * evaluates the namespace body. __init0 resolves vars and builds the method symbols, arglists,
 * docs and protocol maps into the static fields. load then enters the namespace, refers core,
 * registers the lib and defines the KVStore var. It fills that var with the protocol description
 * and finally builds the method functions. load reads only those static fields, so it depends on
 * __init0 having run first.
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
 * Loading this class defines the synchrony.kv-store namespace: the KVStore protocol of the chunk
 * store (get and put of a value by key).
 */
public class kv_store__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Object kvStoreClass;
    public static Var alterMetaVar;
    public static Var kvStoreVar;
    public static Var assocVar;
    public static Var assertSameProtocolVar;
    public static ISeq kvStoreSigs;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    public static AFn kvStoreProtocolMap;
    public static AFn kvStoreSigsMap;
    public static AFn kvStoreMethodMap;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    public static AFn kvGetSymbol;
    public static AFn kvGetNameMap;
    public static AFn kvPutSymbol;
    public static AFn kvPutNameMap;
    public static Var resetMethodsVar;

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        // The doc string rides on the namespace symbol as metadata; in-ns later receives this same
        // symbol.
        nsSymbol = (AFn)Symbol.intern(null, "synchrony.kv-store").withMeta(RT.map(RT.keyword(null, "doc"), "Key-value store protocol, as used by the chunk store."));
        coreSymbol = Symbol.intern(null, "clojure.core");
        // Resolving the interface here means the namespace cannot load unless
        // synchrony.kv_store.KVStore is on the class path.
        kvStoreClass = RT.classForName("synchrony.kv_store.KVStore");
        alterMetaVar = RT.var("clojure.core", "alter-meta!");
        kvStoreVar = RT.var("synchrony.kv-store", "KVStore");
        assocVar = RT.var("clojure.core", "assoc");
        assertSameProtocolVar = RT.var("clojure.core", "assert-same-protocol");
        alterVarRootVar = RT.var("clojure.core", "alter-var-root");
        mergeVar = RT.var("clojure.core", "merge");
        internVar = RT.var("clojure.core", "intern");
        nsVar = RT.var("clojure.core", "*ns*");
        withMetaVar = RT.var("clojure.core", "with-meta");
        resetMethodsVar = RT.var("clojure.core", "-reset-methods");
        // Each arglists value is a list holding one vector, so each method has a single arity:
        // kv-get takes [this k], kv-put! takes [this k v].
        Object getArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "k"))}));
        Object putArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "k"), Symbol.intern(null, "v"))}));
        String getDoc = "Return the value stored under key k, or nil.";
        String putDoc = "Store value v under key k.";
        kvGetSymbol = (AFn)Symbol.intern(null, "kv-get").withMeta(RT.map(RT.keyword(null, "doc"), getDoc, RT.keyword(null, "arglists"), getArglists));
        kvPutSymbol = (AFn)Symbol.intern(null, "kv-put!").withMeta(RT.map(RT.keyword(null, "doc"), putDoc, RT.keyword(null, "arglists"), putArglists));
        // Both method symbols carry their doc and arglists metadata; load passes this list to
        // assert-same-protocol.
        kvStoreSigs = (ISeq)PersistentList.create(Arrays.asList(new Object[]{kvGetSymbol, kvPutSymbol}));
        // :on names the interface by symbol, while :on-interface holds the resolved Class itself.
        kvStoreProtocolMap = (AFn)RT.map(RT.keyword(null, "on"), Symbol.intern(null, "synchrony.kv_store.KVStore"), RT.keyword(null, "on-interface"), kvStoreClass);
        kvGetNameMap = (AFn)RT.map(RT.keyword(null, "name"), kvGetSymbol, RT.keyword(null, "arglists"), getArglists, RT.keyword(null, "doc"), getDoc);
        kvPutNameMap = (AFn)RT.map(RT.keyword(null, "name"), kvPutSymbol, RT.keyword(null, "arglists"), putArglists, RT.keyword(null, "doc"), putDoc);
        kvStoreSigsMap = (AFn)RT.map(RT.keyword(null, "kv-get"), kvGetNameMap, RT.keyword(null, "kv-put!"), kvPutNameMap);
        kvStoreMethodMap = (AFn)RT.map(RT.keyword(null, "kv-get"), RT.keyword(null, "kv-get"), RT.keyword(null, "kv-put!"), RT.keyword(null, "kv-put!"));
    }

    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            // Refers clojure.core into the namespace just entered by in-ns.
            new kv_store$loading__5340__auto____27779().invoke();
            // The namespace symbol never equals clojure.core here, so this branch always runs and
            // adds the lib to *loaded-libs* inside the transaction that commute requires.
            if (!nsSymbol.equals(coreSymbol)) {
                LockingTransaction.runInTransaction(new kv_store$fn__27781());
            }
            // (defprotocol KVStore (kv-get [this k]) (kv-put! [this k v]))
            new kv_store$fn__27785().invoke();
            ((IFn)alterMetaVar.getRawRoot()).invoke(kvStoreVar, assocVar.getRawRoot(), RT.keyword(null, "doc"), null);
            // Checks the existing var against the two method signatures before the protocol map is
            // merged in.
            assertSameProtocolVar.invoke(kvStoreVar, kvStoreSigs);
            IFn merge = (IFn)mergeVar.getRawRoot();
            IFn intern = (IFn)internVar.getRawRoot();
            IFn withMeta = (IFn)withMetaVar.getRawRoot();
            // protocolMeta is merged into each method's metadata so both interned method vars
            // point back at the KVStore var. The merge below then adds :sigs, :var, :method-map
            // and :method-builders, keyed by those vars, to the existing root. Only after that
            // merge does -reset-methods run the stored builders to give kv-get and kv-put! their
            // roots.
            Object protocolMeta = RT.mapUniqueKeys(RT.keyword(null, "protocol"), kvStoreVar);
            ((IFn)alterVarRootVar.getRawRoot()).invoke(kvStoreVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(kvStoreProtocolMap, RT.keyword(null, "sigs"), kvStoreSigsMap, RT.keyword(null, "var"), kvStoreVar, RT.keyword(null, "method-map"), kvStoreMethodMap, RT.keyword(null, "method-builders"), RT.mapUniqueKeys(
                    intern.invoke(nsVar.get(), withMeta.invoke(kvGetSymbol, merge.invoke(kvGetNameMap, protocolMeta))), new kv_store$fn__27788(),
                    intern.invoke(nsVar.get(), withMeta.invoke(kvPutSymbol, merge.invoke(kvPutNameMap, protocolMeta))), new kv_store$fn__27791())));
            ((IFn)resetMethodsVar.getRawRoot()).invoke(kvStoreVar.getRawRoot());
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchecked, so load needs no throws clause.
            throw Util.sneakyThrow(thrown);
        }
    }

    static {
        // Must come first, because load reads only the fields this fills.
        __init0();
        // Pushes thread bindings holding this class's loader for the load; the finally pops them
        // even when load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.kv_store__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
