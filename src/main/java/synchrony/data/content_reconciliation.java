/*
 * Loads a namespace that requires the data, history and operation namespaces under the aliases
 * data, h and op, and records it as loaded. It then defines two functions. process-revision-info
 * turns a RevisionInfo map into a revision map with :rev, :parents, :delta and optional :time and
 * :meta. When the info has no parent, it asks find-parent-candidate, which reads storage to decide
 * between the client's ancestor and the latest master rev.
 */
package synchrony.data;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns synchrony.data.content-reconciliation
//   (:require [synchrony.data :as data] [synchrony.history :as h] [synchrony.operation :as op]))
final class content_reconciliation$loading__5340__auto____46709 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds the compiler's loader to this class's class loader, so the require calls below
        // resolve namespaces through it.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            Keyword as = Keyword.intern(null, "as");
            ((IFn) REQUIRE.getRawRoot()).invoke(RT.vector(Symbol.intern("synchrony.data"), as, Symbol.intern("data")),
                    RT.vector(Symbol.intern("synchrony.history"), as, Symbol.intern("h")),
                    RT.vector(Symbol.intern("synchrony.operation"), as, Symbol.intern("op")));
        } finally {
            // Runs in finally, so the loader binding is popped even if refer or require throws.
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.data.content-reconciliation)
final class content_reconciliation$fn__46711 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Adds the namespace symbol to the loaded-libs set inside a commute, so a later require of
        // this namespace is not reloaded.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.data.content-reconciliation"));
    }
}

// The parent for reconciled content: the client's ancestor, qualified, when storage holds it; else
// rev.
final class content_reconciliation$find_parent_candidate extends AFunction {
    static final Var PART_HAVING_REV = RT.var("synchrony.data", "get-part-having-rev!");
    static final Var EVENT_FROM_PART = RT.var("synchrony.data", "event-from-part");
    static final Var QUALIFY = RT.var("synchrony.history", "qualify-rev");
    static final Keyword ID = Keyword.intern(null, "id");

    public Object invoke(Object storage, Object entityDesc, Object ancestor, Object rev) {
        // A null ancestor falls straight back to rev, with no storage lookup.
        if (ancestor == null) return rev;
        Object part = ((IFn) PART_HAVING_REV.getRawRoot()).invoke(storage, entityDesc, ancestor);
        // Falls back to rev when no stored part holds the ancestor, or when that part has no event
        // for it.
        if (part == null || ((IFn) EVENT_FROM_PART.getRawRoot()).invoke(part, ancestor) == null) return rev;
        // The ancestor is qualified with the :id of the part that holds it.
        return ((IFn) QUALIFY.getRawRoot()).invoke(ancestor, RT.get(part, ID));
    }
}

// A revision from a RevisionInfo: its parent is the given one, else the candidate from its ancestor
// and the latest master rev; its delta is the given one, else the diff from the parent's tree to
// its tree.
final class content_reconciliation$process_revision_info extends AFunction {
    static final Var FIND_PARENT = RT.var("synchrony.data.content-reconciliation", "find-parent-candidate");
    static final Var LATEST_MASTER_REV = RT.var("synchrony.data", "get-latest-master-rev!");
    static final Var GET_TREE = RT.var("synchrony.data", "get-tree!");
    static final Var MAKE_DELTA = RT.var("synchrony.operation", "make-delta");
    static final Var GENERATE_REV = RT.var("synchrony.history", "generate-rev");
    static final Keyword REV = Keyword.intern(null, "rev"), ANCESTOR = Keyword.intern(null, "ancestor"),
            PARENT = Keyword.intern(null, "parent"), TREE = Keyword.intern(null, "tree"),
            DELTA = Keyword.intern(null, "delta"), TIME = Keyword.intern(null, "time"), META = Keyword.intern(null, "meta"),
            PARENTS = Keyword.intern(null, "parents");

    public Object invoke(Object storage, Object entityDesc, Object revisionInfo) {
        Object parent = RT.get(revisionInfo, PARENT);
        if (parent == null) {
            // The latest master rev is fetched on every call without a parent, even when the
            // ancestor ends up being chosen.
            parent = ((IFn) FIND_PARENT.getRawRoot()).invoke(storage, entityDesc, RT.get(revisionInfo, ANCESTOR),
                    ((IFn) LATEST_MASTER_REV.getRawRoot()).invoke(storage, entityDesc));
        }
        Object delta = RT.get(revisionInfo, DELTA);
        if (delta == null) {
            // Parent can still be null, for example with no ancestor and a null latest master rev;
            // make-delta then diffs from a null tree.
            Object parentTree = parent == null ? null : ((IFn) GET_TREE.getRawRoot()).invoke(storage, entityDesc, parent);
            delta = ((IFn) MAKE_DELTA.getRawRoot()).invoke(parentTree, RT.get(revisionInfo, TREE));
        }
        Object rev = RT.get(revisionInfo, REV);
        // A rev is generated only when the info carries none. :parents is either empty or holds
        // exactly one parent.
        Object revision = RT.map(REV, rev != null ? rev : ((IFn) GENERATE_REV.getRawRoot()).invoke(),
                PARENTS, parent == null ? PersistentVector.EMPTY : RT.vector(parent), DELTA, delta);
        // :time and :meta are copied only when non-null, so a nil value leaves the key out of the
        // revision rather than storing nil.
        if (RT.get(revisionInfo, TIME) != null) revision = RT.assoc(revision, TIME, RT.get(revisionInfo, TIME));
        if (RT.get(revisionInfo, META) != null) revision = RT.assoc(revision, META, RT.get(revisionInfo, META));
        return revision;
    }
}
