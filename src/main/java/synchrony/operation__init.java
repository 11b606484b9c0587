/*
 * Defines a Clojure namespace when the JVM initializes this class. __init0 looks up or creates the
 * namespace's vars and builds their metadata maps. load then switches into the namespace and binds
 * each var's root to a function object. The static initializer pushes namespace and loader
 * bindings before load and pops them afterwards, so load relies on __init0 having run first.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loading this class defines the synchrony.operation namespace: document trees, deltas and the
 * functions that apply, compose, invert and compute them.
 */
public class operation__init {

    public static Var inNsVar;

    public static AFn nsSymbol;

    public static AFn coreSymbol;

    public static Var applyDeltaVar;

    public static AFn applyDeltaMeta;

    public static Var composeVar;

    public static AFn composeMeta;

    public static Var inverseVar;

    public static AFn inverseMeta;

    public static Var makeDeltaVar;

    public static AFn makeDeltaMeta;

    static {
        __init0();
        // The thread bindings pushed here are popped in the finally block, so they are released
        // even when load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.operation__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            new operation$loading__5340__auto____22790().invoke();
            // The transaction runs only when the namespace symbol differs from clojure.core, which
            // holds for the two symbols set in __init0.
            if(!nsSymbol.equals(coreSymbol)) {
                LockingTransaction.runInTransaction(new operation$fn__22792());
            }
            // Each var gets its metadata before its root is bound, so its doc string and arglists
            // are attached by the time the function is reachable through the var.
            applyDeltaVar.setMeta((IPersistentMap)applyDeltaMeta);
            applyDeltaVar.bindRoot(new operation$apply_delta());
            composeVar.setMeta((IPersistentMap)composeMeta);
            composeVar.bindRoot(new operation$compose());
            inverseVar.setMeta((IPersistentMap)inverseMeta);
            inverseVar.bindRoot(new operation$inverse());
            makeDeltaVar.setMeta((IPersistentMap)makeDeltaMeta);
            makeDeltaVar.bindRoot(new operation$make_delta());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static AFn meta(String arg1, String arg2, int line, String doc) {
        return (AFn)RT.map(new Object[]{
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, arg1), Symbol.intern(null, arg2))})),
            RT.keyword(null, "doc"), doc,
            RT.keyword(null, "line"), Integer.valueOf(line),
            RT.keyword(null, "column"), Integer.valueOf(1),
            RT.keyword(null, "file"), "synchrony/operation.clj"});
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "synchrony.operation");
        coreSymbol = Symbol.intern(null, "clojure.core");
        applyDeltaVar = RT.var("synchrony.operation", "apply-delta");
        applyDeltaMeta = meta("tree", "delta", 40, "Returns the tree that results from applying delta to tree.");
        composeVar = RT.var("synchrony.operation", "compose");
        composeMeta = meta("a", "b", 120, "Returns one delta with the effect of delta a followed by delta b.");
        inverseVar = RT.var("synchrony.operation", "inverse");
        inverseMeta = meta("delta", "tree", 220, "Returns the delta that undoes delta, which was applied to tree.");
        makeDeltaVar = RT.var("synchrony.operation", "make-delta");
        makeDeltaMeta = meta("from", "to", 280, "Returns a delta that turns tree from (nil: the empty tree) into tree to.");
    }

    /**
     * The unchecked cast lets a checked Throwable pass out unwrapped. The RuntimeException return
     * type is never produced; it only lets callers write throw rethrow(thrown).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
