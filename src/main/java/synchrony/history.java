/*
 * Functions of the synchrony.history namespace. They cover revs (origin, sequence, optional
 * partition) and their string form, and revision maps carrying :rev, :parents, :delta and an
 * optional :master flag. Lookups go through revisions-by-rev, and ancestry follows the first entry
 * of :parents; ancestor-revisions, path-to-rev, revision-sequence and merge-divergence all build
 * on these. Transformation runs through cross-contextual-map with synchrony.operation.transform's
 * xform, which rebase, merge-revisions and backtrack use, while reconcile calls xform directly.
 * Each function reads its collaborators from var roots at call time, so the namespace load must
 * bind them before any call.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import synchrony.history.rev;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// (ns synchrony.history
//   (:require [cynonex.random :as random] [synchrony.operation :as op] [synchrony.operation.transform :as t]))
final class history$loading__5340__auto____22859 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // The pop in finally keeps the LOADER binding from outliving the refer and require calls,
        // even when a require fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) REQUIRE.getRawRoot()).invoke(
                    RT.vector(Symbol.intern("cynonex.random"), Keyword.intern(null, "as"), Symbol.intern("random")),
                    RT.vector(Symbol.intern("synchrony.operation"), Keyword.intern(null, "as"), Symbol.intern("op")),
                    RT.vector(Symbol.intern("synchrony.operation.transform"), Keyword.intern(null, "as"),
                            Symbol.intern("t")));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.history)
final class history$fn__24872 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // get returns the *loaded-libs* ref itself, which commute updates; this needs a running
        // transaction.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.history"));
    }
}

// The partition record (v1 evicted partitions were persisted as these).
final class history$fn__24875 extends AFunction {
    public Object invoke() {
        // The form is read and evaluated at load time, so the record class is generated by the
        // compiler in the running process.
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord part [id events])"));
    }
}

// The snapshot record (v1 snapshots were persisted as these).
final class history$fn__24905 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord Snapshot [rev tree])"));
    }
}

// A third top-level form whose content nothing in the program shows or needs.
final class history$fn__24926 extends AFunction {
    public Object invoke() {
        return null;
    }
}

// The defrecord half of (defrecord+ RevisionInfo [rev ancestor parent tree delta time meta]).
final class history$fn__24948 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString(
                "(clojure.core/defrecord RevisionInfo [rev ancestor parent tree delta time meta])"));
    }
}

// defrecord+'s default constructor; every field defaults to nil.
final class history$revision_info extends AFunction {
    static final Var MAP_TO_REVISION_INFO = RT.var("synchrony.history", "map->RevisionInfo");

    public Object invoke() {
        // With no argument, the result is a RevisionInfo whose fields are all nil.
        return ((IFn) MAP_TO_REVISION_INFO.getRawRoot()).invoke(RT.map());
    }

    public Object invoke(Object m) {
        // A nil map is treated as the empty map; keys that are not record fields stay as extra
        // entries, as with any map->Record factory.
        return ((IFn) MAP_TO_REVISION_INFO.getRawRoot()).invoke(m == null ? RT.map() : m);
    }
}

final class history$qualify_rev extends AFunction {
    static final Keyword PARTITION = Keyword.intern(null, "partition");

    public Object invoke(Object rev, Object partition) {
        // :partition is one of rev's fields, so on a rev record this stays a rev, only with the
        // partition set.
        return RT.assoc(rev, PARTITION, partition);
    }
}

final class history$unqualify_rev extends AFunction {
    public Object invoke(Object rev) {
        // assoc, not dissoc: dissoc of a field would turn the record into a plain map
        return RT.assoc(rev, history$qualify_rev.PARTITION, null);
    }
}

final class history$rev_partition extends AFunction {
    public Object invoke(Object rev) {
        // Returns nil for an unqualified rev.
        return RT.get(rev, history$qualify_rev.PARTITION);
    }
}

// "<origin>.<sequence>" or, qualified, "<origin>.<sequence>@<partition>"; a keyword origin is written
// with its leading colon.
final class history$stringify_rev extends AFunction {
    static final Keyword ORIGIN = Keyword.intern(null, "origin");
    static final Keyword SEQUENCE = Keyword.intern(null, "sequence");

    public Object invoke(Object rev) {
        StringBuilder sb = new StringBuilder();
        // For example, origin "a", sequence 3 and partition 2 give "a.3@2"; a keyword origin :k
        // with sequence 3 gives ":k.3".
        sb.append(RT.get(rev, ORIGIN)).append('.').append(RT.get(rev, SEQUENCE));
        Object p = RT.get(rev, history$qualify_rev.PARTITION);
        // A nil partition adds no suffix, so unqualified revs have no "@".
        if (p != null) sb.append('@').append(p);
        return sb.toString();
    }
}

// (defrecord rev [origin sequence partition]): the class is the compiled synchrony.history.rev, which the
// loader needs before load() runs; this form imports it and defines its factories.
final class history$fn__24985 extends AFunction {
    static final Symbol NS = Symbol.intern("synchrony.history");
    static final Keyword ARGLISTS = Keyword.intern(null, "arglists");
    static final Keyword DOC = Keyword.intern(null, "doc");
    static final Keyword LINE = Keyword.intern(null, "line");
    static final Keyword COLUMN = Keyword.intern(null, "column");
    static final Keyword FILE = Keyword.intern(null, "file");

    public Object invoke() {
        Namespace ns = Namespace.findOrCreate(NS);
        // The import lets the bare name rev resolve to the record class inside the namespace,
        // which is what defrecord itself would set up.
        ns.importClass(rev.class);
        Var pos = Var.intern(ns, Symbol.intern("->rev"));
        pos.setMeta(RT.map(ARGLISTS, RT.list(RT.vector(Symbol.intern("origin"), Symbol.intern("sequence"),
                        Symbol.intern("partition"))),
                DOC, "Positional factory function for class synchrony.history.rev.",
                LINE, 32, COLUMN, 1, FILE, "synchrony/history.clj"));
        // ->rev takes the three fields in declaration order: origin, sequence, partition.
        pos.bindRoot(new history$fn__24985$__GT_rev());
        Var map = Var.intern(ns, Symbol.intern("map->rev"));
        map.setMeta(RT.map(ARGLISTS, RT.list(RT.vector(Symbol.intern("m"))),
                DOC, "Factory function for class synchrony.history.rev, taking a map of keywords to field values.",
                LINE, 32, COLUMN, 1, FILE, "synchrony/history.clj"));
        map.bindRoot(new history$fn__24985$map__GT_rev());
        return rev.class;
    }
}

final class history$fn__24985$__GT_rev extends AFunction {
    public Object invoke(Object origin, Object sequence, Object partition) {
        return new rev(origin, sequence, partition);
    }
}

final class history$fn__24985$map__GT_rev extends AFunction {
    static final Var INTO = RT.var("clojure.core", "into");

    public Object invoke(Object m) {
        // A MapEquivalence map is passed through as it is; anything else, such as a seq of pairs,
        // is first poured into an empty map with into.
        return rev.create((IPersistentMap) (m instanceof clojure.lang.MapEquivalence
                ? m : ((IFn) INTO.getRawRoot()).invoke(RT.map(), m)));
    }
}

final class history$stringify_unqualified_rev extends AFunction {
    static final Var STRINGIFY = RT.var("synchrony.history", "stringify-rev");
    static final Var UNQUALIFY = RT.var("synchrony.history", "unqualify-rev");

    public Object invoke(Object rev) {
        // The partition is cleared before printing, so a rev printing as "a.3@2" gives "a.3".
        return ((IFn) STRINGIFY.getRawRoot()).invoke(((IFn) UNQUALIFY.getRawRoot()).invoke(rev));
    }
}

// Inverse of stringify-rev; nil when str is not a rev. The origin is everything before the last
// ".<sequence>", so it may hold any character.
final class history$parse_rev extends AFunction {
    /**
     * The greedy, DOTALL (.+) takes everything up to the last ".digits": "x.y.12@4" parses to
     * origin "x.y", sequence 12, partition 4; a partition must be digits only.
     */
    static final Pattern REV = Pattern.compile("(.+)\\.(\\d+)(?:@(\\d+))?", Pattern.DOTALL);

    public Object invoke(Object str) {
        // A non-string argument fails the cast, and nil makes matcher throw.
        Matcher m = REV.matcher((String) str);
        if (!m.matches()) return null;
        String o = m.group(1);
        // ":k" becomes the keyword k, while a lone ":" stays a string; Long.valueOf throws
        // NumberFormatException on digit runs beyond the long range.
        Object origin = o.length() > 1 && o.charAt(0) == ':' ? Keyword.intern(o.substring(1)) : o;
        return new rev(origin, Long.valueOf(m.group(2)), m.group(3) == null ? null : Long.valueOf(m.group(3)));
    }
}

// A fresh, unqualified rev with a random origin.
final class history$generate_rev extends AFunction {
    static final Var ID = RT.var("cynonex.random", "id");

    public Object invoke() {
        // The new rev has sequence 0 and no partition; the origin comes from cynonex.random/id.
        return new rev(((IFn) ID.getRawRoot()).invoke(), 0L, null);
    }
}

final class history$tag_master_revision extends AFunction {
    static final Keyword MASTER = Keyword.intern(null, "master");

    public Object invoke(Object revision) {
        return RT.assoc(revision, MASTER, Boolean.TRUE);
    }
}

final class history$master_revision_QMARK_ extends AFunction {
    public Object invoke(Object revision) {
        // Any truthy :master value counts as master, and a missing key counts as not master.
        return RT.booleanCast(RT.get(revision, history$tag_master_revision.MASTER)) ? Boolean.TRUE : Boolean.FALSE;
    }
}

// The last master revision in revisions, or nil.
final class history$master_head extends AFunction {
    public Object invoke(Object revisions) {
        Object head = null;
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            // Every revision is scanned and the last match wins: for [m1 x m2] with m1 and m2
            // tagged, the result is m2; an empty input gives nil.
            if (RT.booleanCast(RT.get(s.first(), history$tag_master_revision.MASTER))) head = s.first();
        }
        return head;
    }
}

final class history$revisions_by_rev extends AFunction {
    static final Keyword REV = Keyword.intern(null, "rev");

    public Object invoke(Object revisions) {
        ITransientMap m = PersistentHashMap.EMPTY.asTransient();
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            // When two revisions share a rev, the later one replaces the earlier in the map.
            m = m.assoc(RT.get(s.first(), REV), s.first());
        }
        return m.persistent();
    }
}

// The revision at rev followed by its ancestors along first parents, as far as revision-by-rev
// knows them.
final class history$ancestor_revisions extends AFunction {
    static final Keyword PARENTS = Keyword.intern(null, "parents");

    public Object invoke(Object revisionByRev, Object rev) {
        IFn lookup = (IFn) revisionByRev;
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        // revision-by-rev is called as a function, so it is usually a map from revisions-by-rev.
        // For a chain a <- b <- c, a call with c gives [c b a]. The walk stops when a lookup
        // returns nil: the rev is unknown, or the revision has no first parent.
        for (Object r = lookup.invoke(rev); r != null; r = lookup.invoke(firstParent(r))) {
            out = out.conj(r);
        }
        return out.persistent();
    }

    static Object firstParent(Object revision) {
        return RT.first(RT.get(revision, PARENTS));
    }
}

final class history$cross_contextual_map extends AFunction {
    public Object invoke(Object xop, Object xs, Object zs) {
        IFn op = (IFn) xop;
        List<Object> cur = new ArrayList<>();
        // cur is a mutable copy of zs. Each x is transformed against every z in turn with op,
        // which returns [x' z'], and each z is replaced by its transformed form, so later xs meet
        // zs already moved past the earlier xs.
        for (ISeq s = RT.seq(zs); s != null; s = s.next()) cur.add(s.first());
        ITransientCollection xout = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(xs); s != null; s = s.next()) {
            Object x = s.first();
            // With xs [x1 x2] and zs [z1], x1 and z1 give [x1' z1'], then x2 and z1' give [x2'
            // z1'']; the result is [[x1' x2'] [z1'']]. With empty zs, the xs come back unchanged.
            for (int i = 0; i < cur.size(); i++) {
                Object pair = op.invoke(x, cur.get(i));
                x = RT.nth(pair, 0);
                cur.set(i, RT.nth(pair, 1));
            }
            xout = xout.conj(x);
        }
        return RT.vector(xout.persistent(), PersistentVector.create(cur));
    }
}

final class history$rebase1 extends AFunction {
    static final Var XFORM = RT.var("synchrony.operation.transform", "xform");
    static final Var CROSS = RT.var("synchrony.history", "cross-contextual-map");

    public Object invoke(Object localR, Object remotRs) {
        Object res = ((IFn) CROSS.getRawRoot()).invoke(XFORM.getRawRoot(), RT.vector(localR), remotRs);
        // One local revision is moved past all the remote revisions; only the transformed local is
        // returned, and the transformed remotes are dropped.
        return RT.nth(RT.nth(res, 0), 0);
    }
}

final class history$rebase extends AFunction {
    public Object invoke(Object localRs, Object remotRs) {
        // Same as rebase1 for several locals, each moved past the remotes as already transformed
        // by the locals before it; the result is the vector of transformed locals.
        return RT.nth(((IFn) history$rebase1.CROSS.getRawRoot()).invoke(history$rebase1.XFORM.getRawRoot(),
                localRs, remotRs), 0);
    }
}

// [left right]: left up to and including the last element satisfying pred, right the rest.
final class history$split_right extends AFunction {
    public Object invoke(Object pred, Object v) {
        // A non-vector argument, including a list or a seq, throws AssertionError.
        if (!(v instanceof IPersistentVector)) throw new AssertionError("Assert failed: (vector? v)");
        IPersistentVector vec = (IPersistentVector) v;
        IFn p = (IFn) pred;
        int i = vec.count();
        while (i > 0 && !RT.booleanCast(p.invoke(vec.nth(i - 1)))) i--;
        return RT.vector(RT.subvec(vec, 0, i), RT.subvec(vec, i, vec.count()));
    }
}

final class history$compose_mixed extends AFunction {
    static final Var COMPOSE = RT.var("synchrony.operation", "compose");
    static final Var SPLIT_RIGHT = RT.var("synchrony.history", "split-right");
    static final Keyword DELTA = Keyword.intern(null, "delta");
    static final Var VEC = RT.var("clojure.core", "vec");

    public Object invoke(Object rs, Object mixedRs) {
        final IPersistentSet inRs = revs(rs);
        IFn contained = new AFunction() {
            public Object invoke(Object r) {
                return inRs.contains(RT.get(r, history$revisions_by_rev.REV)) ? Boolean.TRUE : Boolean.FALSE;
            }
        };
        // mixed-rs is converted with vec first because split-right accepts only vectors.
        Object split = ((IFn) SPLIT_RIGHT.getRawRoot()).invoke(contained, ((IFn) VEC.getRawRoot()).invoke(mixedRs));
        IPersistentVector left = (IPersistentVector) RT.nth(split, 0);
        ISeq right = RT.seq(RT.nth(split, 1));
        // When nothing follows the last revision of rs, left comes back unchanged.
        if (right == null) return left;
        Object composed = right.first();
        // Everything after the last rs revision is folded left to right into one revision that is
        // appended to left. With rs holding a and mixed [a b c], the result is [a bc], where bc
        // carries c's rev and b's parents.
        for (ISeq s = right.next(); s != null; s = s.next()) composed = composeRevision(composed, s.first());
        return left.cons(composed);
    }

    static IPersistentSet revs(Object revisions) {
        List<Object> list = new ArrayList<>();
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) list.add(RT.get(s.first(), history$revisions_by_rev.REV));
        return PersistentHashSet.create(list);
    }

    // a then b as one revision: b's rev, a's parents.
    static Object composeRevision(Object a, Object b) {
        // Composes a's delta followed by b's delta.
        Object delta = ((IFn) COMPOSE.getRawRoot()).invoke(RT.get(a, DELTA), RT.get(b, DELTA));
        return RT.assoc(RT.assoc(b, DELTA, delta), history$ancestor_revisions.PARENTS,
                RT.get(a, history$ancestor_revisions.PARENTS));
    }
}

// Walks mixed-rs: a revision of rs is dropped together with the head of the (transformed) rs; any
// other is transformed against the remaining rs and collected.
final class history$reconcile extends AFunction {
    public Object invoke(Object rs, Object mixedRs) {
        IPersistentSet inRs = history$compose_mixed.revs(rs);
        IFn xform = (IFn) history$rebase1.XFORM.getRawRoot();
        List<Object> as = new ArrayList<>();
        for (ISeq s = RT.seq(rs); s != null; s = s.next()) as.add(s.first());
        ITransientCollection bs = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(mixedRs); s != null; s = s.next()) {
            Object b = s.first();
            Object rev = RT.get(b, history$revisions_by_rev.REV);
            if (inRs.contains(rev)) {
                // The first remaining entry whose :rev equals rev is removed; matching depends on
                // the transformed entries still carrying their :rev.
                for (int i = 0; i < as.size(); i++) {
                    if (Util.equiv(rev, RT.get(as.get(i), history$revisions_by_rev.REV))) {
                        as.remove(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < as.size(); i++) {
                    // xform returns [a' b']; b is moved past each remaining entry of rs in order,
                    // and each entry is replaced by its transformed form. The result is [rs
                    // entries still remaining, as transformed; the other revisions, as
                    // transformed].
                    Object pair = xform.invoke(as.get(i), b);
                    as.set(i, RT.nth(pair, 0));
                    b = RT.nth(pair, 1);
                }
                bs = bs.conj(b);
            }
        }
        return RT.vector(PersistentVector.create(as), bs.persistent());
    }
}

// From the last revision back: a picked revision's inverse is transformed through the not-picked
// revisions after it (which are transformed in turn) and composed onto the undo revision, which
// starts as off.
final class history$backtrack extends AFunction {
    static final Var CROSS = RT.var("synchrony.history", "cross-contextual-map");
    static final Var REVERSE = RT.var("clojure.core", "reverse");

    public Object invoke(Object xform, Object composeRevisions, Object pick, Object inverse, Object revisions,
                         Object off) {
        IFn cross = (IFn) CROSS.getRawRoot();
        Object undo = off;
        IPersistentVector later = PersistentVector.EMPTY;
        // The walk runs newest first; later holds the not-picked revisions seen so far, oldest
        // first. With [r1 r2 r3] and r1, r3 picked: inv(r3) is composed onto off and later stays
        // []; then r2 makes later [r2]; then inv(r1) is moved past [r2], turning r2 into r2', and
        // undo gains inv(r1)'.
        for (ISeq s = RT.seq(((IFn) REVERSE.getRawRoot()).invoke(revisions)); s != null; s = s.next()) {
            Object r = s.first();
            if (RT.booleanCast(((IFn) pick).invoke(r))) {
                Object res = cross.invoke(xform, RT.vector(((IFn) inverse).invoke(r)), later);
                undo = ((IFn) composeRevisions).invoke(undo, RT.nth(RT.nth(res, 0), 0));
                later = (IPersistentVector) RT.nth(res, 1);
            } else {
                // Putting r in front keeps later in oldest-first order.
                later = PersistentVector.create(RT.cons(r, RT.seq(later)));
            }
        }
        return RT.vector(undo, later);
    }
}

// The revisions as a chain: the first's parent is parent, each next one's the previous rev.
final class history$link extends AFunction {
    public Object invoke(Object parent, Object revisions) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        Object p = parent;
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            out = out.conj(RT.assoc(s.first(), history$ancestor_revisions.PARENTS,
                    p == null ? PersistentVector.EMPTY : RT.vector(p)));
            p = RT.get(s.first(), history$revisions_by_rev.REV);
        }
        return out.persistent();
    }
}

// The first-parent path through revisions that ends with the revision at rev, oldest first.
final class history$path_to_rev extends AFunction {
    static final Var ANCESTORS = RT.var("synchrony.history", "ancestor-revisions");
    static final Var BY_REV = RT.var("synchrony.history", "revisions-by-rev");

    public Object invoke(Object rev, Object revisions) {
        Object byRev = ((IFn) BY_REV.getRawRoot()).invoke(revisions);
        Object path = ((IFn) ANCESTORS.getRawRoot()).invoke(byRev, rev);
        // Reversing ancestor-revisions puts the path oldest first; an unknown rev gives an empty
        // vector.
        return PersistentVector.create(RT.seq(((IFn) history$backtrack.REVERSE.getRawRoot()).invoke(path)));
    }
}

// The revisions that lead from from-rev (exclusive; the start of revisions when not given) to to-rev
// (inclusive) along first parents.
final class history$revision_sequence extends AFunction {
    static final Var PATH = RT.var("synchrony.history", "path-to-rev");
    static final Var EX_INFO = RT.var("clojure.core", "ex-info");

    public Object invoke(Object toRev, Object revisions) {
        return ((IFn) PATH.getRawRoot()).invoke(toRev, revisions);
    }

    public Object invoke(Object fromRev, Object toRev, Object revisions) {
        // Without from-rev, the whole first-parent path up to to-rev is returned.
        if (fromRev == null) return invoke(toRev, revisions);
        // Equal revs give an empty vector without building the path.
        if (Util.equiv(fromRev, toRev)) return PersistentVector.EMPTY;
        IPersistentVector path = (IPersistentVector) ((IFn) PATH.getRawRoot()).invoke(toRev, revisions);
        for (int i = 0; i < path.count(); i++) {
            if (Util.equiv(fromRev, RT.get(path.nth(i), history$revisions_by_rev.REV))) {
                // With path [r1 r2 r3] and from-rev r1's rev, the result is [r2 r3].
                return RT.subvec(path, i + 1, path.count());
            }
        }
        // A from-rev not on the path raises ex-info carrying both revs in its data.
        throw (RuntimeException) ((IFn) EX_INFO.getRawRoot()).invoke("from-rev is not an ancestor of to-rev",
                RT.map(Keyword.intern(null, "from-rev"), fromRev, Keyword.intern(null, "to-rev"), toRev));
    }
}

// The revisions that take the state at left-parent to the state at dest-head: the destination
// branch's revisions after left-parent, or, when left-parent was merged, its left merge revision
// followed by the destination revisions after the matching right merge revision.
final class history$merge_divergence extends AFunction {
    public Object invoke(Object revisions, Object leftParent, Object destHead) {
        IFn byRev = (IFn) ((IFn) history$path_to_rev.BY_REV.getRawRoot()).invoke(revisions);
        List<Object> after = new ArrayList<>();
        // Walks back from dest-head along first parents, collecting the revisions passed, newest
        // first, in after.
        for (Object r = byRev.invoke(destHead); r != null; r = byRev.invoke(history$ancestor_revisions.firstParent(r))) {
            if (Util.equiv(leftParent, RT.get(r, history$revisions_by_rev.REV))) {
                // Reaching left-parent itself means it lies on the destination branch, and the
                // revisions after it are returned oldest first.
                return reversed(null, after);
            }
            Object parents = RT.get(r, history$ancestor_revisions.PARENTS);
            // A revision whose second parent is left-parent marks where left-parent was merged in.
            // The revision whose parents are exactly [left-parent, that revision's first parent]
            // is then taken as the left merge revision. If no such revision exists, the loop
            // breaks and the error below is thrown.
            if (Util.equiv(leftParent, RT.nth(parents, 1, null))) {
                IPersistentVector lmParents = RT.vector(leftParent, RT.first(parents));
                for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
                    if (Util.equiv(lmParents, RT.get(s.first(), history$ancestor_revisions.PARENTS))) {
                        return reversed(s.first(), after);
                    }
                }
                break;
            }
            after.add(r);
        }
        // Reached when the walk runs out of first parents or no left merge revision matches.
        throw (RuntimeException) ((IFn) history$revision_sequence.EX_INFO.getRawRoot()).invoke(
                "left-parent is neither on the destination branch nor merged into it",
                RT.map(Keyword.intern(null, "left-parent"), leftParent, Keyword.intern(null, "dest-head"), destHead));
    }

    static IPersistentVector reversed(Object first, List<Object> after) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        if (first != null) out = out.conj(first);
        // after was collected newest first, so it is read backwards to give oldest-first order
        // behind the optional first revision.
        for (int i = after.size() - 1; i >= 0; i--) out = out.conj(after.get(i));
        return (IPersistentVector) out.persistent();
    }
}

// [LM RM]: RM is revision transformed against the divergence, LM the divergence transformed against
// revision and composed; both have the parents revision's rev and dest-head, in opposite order.
final class history$merge_revisions extends AFunction {
    static final Var DIVERGENCE = RT.var("synchrony.history", "merge-divergence");
    static final Var MASTER_QMARK = RT.var("synchrony.history", "master-revision?");
    static final Var TAG_MASTER = RT.var("synchrony.history", "tag-master-revision");

    public Object invoke(Object revisions, Object revision, Object destHead, Object leftRev, Object rightRev) {
        Object rev = RT.get(revision, history$revisions_by_rev.REV);
        // The divergence runs from the revision's first parent to dest-head.
        Object div = ((IFn) DIVERGENCE.getRawRoot()).invoke(revisions,
                history$ancestor_revisions.firstParent(revision), destHead);
        // res is [[revision moved past the divergence] [divergence moved past the revision]].
        Object res = ((IFn) history$rebase1.CROSS.getRawRoot()).invoke(history$rebase1.XFORM.getRawRoot(),
                RT.vector(revision), div);
        Object delta = null;
        IFn compose = (IFn) history$compose_mixed.COMPOSE.getRawRoot();
        for (ISeq s = RT.seq(RT.nth(res, 1)); s != null; s = s.next()) {
            Object d = RT.get(s.first(), history$compose_mixed.DELTA);
            // The transformed divergence deltas are composed in order: d1, d2, d3 give
            // compose(compose(d1, d2), d3).
            delta = delta == null ? d : compose.invoke(delta, d);
        }
        if (delta == null) delta = PersistentVector.EMPTY; // no divergence: the empty delta
        // LM keeps the revision's other fields but takes left-rev, parents [rev dest-head] and the
        // composed divergence delta; RM is the transformed revision with right-rev and parents
        // [dest-head rev].
        Object lm = RT.assoc(RT.assoc(RT.assoc(revision, history$revisions_by_rev.REV, leftRev),
                history$ancestor_revisions.PARENTS, RT.vector(rev, destHead)), history$compose_mixed.DELTA, delta);
        Object rm = RT.assoc(RT.assoc(RT.nth(RT.nth(res, 0), 0), history$revisions_by_rev.REV, rightRev),
                history$ancestor_revisions.PARENTS, RT.vector(destHead, rev));
        Object head = ((IFn) ((IFn) history$path_to_rev.BY_REV.getRawRoot()).invoke(revisions)).invoke(destHead);
        // RM is tagged as master only when the revision at dest-head is a master revision; LM is
        // left as assembled.
        if (RT.booleanCast(((IFn) MASTER_QMARK.getRawRoot()).invoke(head))) {
            rm = ((IFn) TAG_MASTER.getRawRoot()).invoke(rm);
        }
        return RT.vector(lm, rm);
    }
}
