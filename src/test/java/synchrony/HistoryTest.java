/*
 * Exercises the synchrony.history namespace from Java by resolving its vars and invoking them on
 * Clojure data. The first tests cover rev strings and split-right. backtrack is then driven with a
 * small model of character lists, whose transform, inverse and compose functions live in this
 * class, so its results can be checked as plain strings. The remaining tests build revisions from
 * synchrony.operation deltas with make-delta. They check merge, divergence, rebase and reconcile
 * by replaying deltas from an empty tree and comparing the trees they produce.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class HistoryTest {
    static final Keyword REV = Keyword.intern("rev");
    static final Keyword DELTA = Keyword.intern("delta");
    static final Keyword ORIGIN = Keyword.intern("origin");
    static final Keyword PARTITION = Keyword.intern("partition");

    /**
     * Requiring the namespace once before any test is needed because Clojure.var only resolves
     * vars of namespaces that are already loaded.
     */
    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.history"));
    }

    /**
     * Resolves a var of synchrony.history by name; load must have run first.
     */
    static IFn h(String name) {
        return Clojure.var("synchrony.history", name);
    }

    @Test
    void stringifiedRevsParseBack() {
        // A rev built with a null partition is unqualified. qualify-rev adds partition 3, and both
        // forms must survive a stringify/parse round trip.
        Object unqualified = h("->rev").invoke("client-1.x", 12L, null);
        Object qualified = h("qualify-rev").invoke(unqualified, 3L);
        assertEquals(qualified, h("parse-rev").invoke(h("stringify-rev").invoke(qualified)));
        Object parsed = h("parse-rev").invoke(h("stringify-rev").invoke(unqualified));
        assertEquals(unqualified, parsed);
        assertNull(h("rev-partition").invoke(parsed));
        // Stringifying a qualified rev without its partition gives the same text as stringifying
        // the unqualified rev.
        assertEquals(h("stringify-rev").invoke(unqualified), h("stringify-unqualified-rev").invoke(qualified));
        // Text that holds no rev parses to null rather than throwing.
        assertNull(h("parse-rev").invoke("no-sequence"));
        // An origin holding a newline must still round-trip, here with partition 5.
        Object lines = h("->rev").invoke("a\nb", 2L, 5L);
        assertEquals(lines, h("parse-rev").invoke(h("stringify-rev").invoke(lines)));
    }

    @Test
    void splitRightRequiresAVector() {
        IFn odd = Clojure.var("clojure.core", "odd?");
        // With odd? the vector [1 2 3 4] splits as [[1 2 3] [4]].
        assertEquals(RT.vector(RT.vector(1L, 2L, 3L), RT.vector(4L)),
                h("split-right").invoke(odd, RT.vector(1L, 2L, 3L, 4L)));
        // A list fails the (vector? v) precondition, which reaches Java as an AssertionError
        // carrying the failed form.
        AssertionError e = assertThrows(AssertionError.class,
                () -> h("split-right").invoke(odd, RT.list(1L, 2L)));
        assertEquals("Assert failed: (vector? v)", e.getMessage());
    }

    // Stand-in model: the state is a list of strings, a delta a vector of {:ins p :val v} / {:del p :val v}.
    static final Keyword INS = Keyword.intern("ins");
    static final Keyword DEL = Keyword.intern("del");
    static final Keyword VAL = Keyword.intern("val");

    /**
     * Builds a revision with an unpartitioned rev and a delta of exactly one op. The op is keyed
     * :ins or :del by kind, at position pos, with value val.
     */
    static Object revision(String origin, long seq, Keyword kind, long pos, String val) {
        return RT.map(REV, h("->rev").invoke(origin, seq, null), DELTA, RT.vector(RT.map(kind, pos, VAL, val)));
    }

    /**
     * Replays revisions over init, one character per list element. An :ins op inserts its value at
     * that index; any other op removes the element at its :del index and ignores :val. Example:
     * "abcd" with ins 0 X, ins 5 Y, del 2, ins 1 Z, ins 6 W, del 3 passes through Xabcd, XabcdY,
     * XacdY, XZacdY and XZacdYW, ending at XZadYW.
     */
    static String apply(String init, Object revisions) {
        List<Object> s = new ArrayList<>();
        for (char c : init.toCharArray()) s.add(String.valueOf(c));
        for (Object r : (Iterable<?>) revisions) {
            for (Object op : (Iterable<?>) RT.get(r, DELTA)) {
                Object ins = RT.get(op, INS);
                // RT.intCast yields an int, so List.remove below removes by index, not by value.
                if (ins != null) s.add(RT.intCast(ins), RT.get(op, VAL));
                else s.remove(RT.intCast(RT.get(op, DEL)));
            }
        }
        return String.join("", (List) s);
    }

    /**
     * Returns revision with its delta replaced by one op, or by an empty delta (a no-op) when kind
     * is null; rev and any other keys are kept.
     */
    static Object withOp(Object revision, Keyword kind, long pos, Object val) {
        return RT.assoc(revision, DELTA, kind == null ? PersistentVector.EMPTY : RT.vector(RT.map(kind, pos, VAL, val)));
    }

    // Transforms two revisions holding at most one op each; equal inserts go by origin.
    static final IFn XFORM = new AFunction() {
        // Returns [a' b'], where each side is rewritten to apply after the other. If either delta
        // is empty, both revisions come back unchanged. Two inserts are ordered by position, with
        // ties broken by origin. An insert at the same position as a delete goes first. Two
        // deletes at one position both become no-ops, since the element is removed only once.
        // Example: a ins 2 and b del 5 puts a first, so b becomes del 6.
        public Object invoke(Object a, Object b) {
            Object oa = RT.first(RT.get(a, DELTA)), ob = RT.first(RT.get(b, DELTA));
            if (oa == null || ob == null) return RT.vector(a, b);
            boolean ia = RT.get(oa, INS) != null, ib = RT.get(ob, INS) != null;
            long pa = RT.longCast(RT.get(oa, ia ? INS : DEL)), pb = RT.longCast(RT.get(ob, ib ? INS : DEL));
            Keyword ka = ia ? INS : DEL, kb = ib ? INS : DEL;
            Object va = RT.get(oa, VAL), vb = RT.get(ob, VAL);
            boolean aFirst;
            if (ia && ib) {
                // Origins compare as strings; with equal positions and equal origins, aFirst is
                // false and b goes first.
                String ra = (String) RT.get(RT.get(a, REV), ORIGIN), rb = (String) RT.get(RT.get(b, REV), ORIGIN);
                aFirst = pa < pb || (pa == pb && ra.compareTo(rb) < 0);
            } else if (ia) {
                // An insert at pb lands before the element b deletes, so a wins the tie.
                aFirst = pa <= pb;
            } else if (ib) {
                // The mirror case: b's insert wins a tie with a's delete.
                aFirst = pa < pb;
            } else if (pa == pb) {
                return RT.vector(withOp(a, null, 0, null), withOp(b, null, 0, null));
            } else {
                aFirst = pa < pb;
            }
            // the op that comes first shifts the other one
            if (aFirst) return RT.vector(a, withOp(b, kb, pb + (ia ? 1 : -1), vb));
            // Here b goes first, so a is the one moved: one place right past b's insert, or one
            // place left past b's delete.
            return RT.vector(withOp(a, ka, pa + (ib ? 1 : -1), va), b);
        }
    };

    /**
     * Undoes a one-op revision by swapping :ins and :del at the same position and value, keeping
     * its rev; only the first op is read.
     */
    static final IFn INVERSE = new AFunction() {
        public Object invoke(Object r) {
            Object op = RT.first(RT.get(r, DELTA));
            boolean ins = RT.get(op, INS) != null;
            return withOp(r, ins ? DEL : INS, RT.longCast(RT.get(op, ins ? INS : DEL)), RT.get(op, VAL));
        }
    };

    /**
     * Appends b's ops after a's, so the result applies a then b while keeping a's rev and other
     * keys.
     */
    static final IFn COMPOSE = new AFunction() {
        public Object invoke(Object a, Object b) {
            return RT.assoc(a, DELTA, Clojure.var("clojure.core", "into").invoke(RT.get(a, DELTA), RT.get(b, DELTA)));
        }
    };

    @Test
    void backtrackUndoesThePickedRevisions() {
        // Interleaved edits from origins L and R. Each position counts on the string left by all
        // earlier revisions, as traced at apply.
        Object l1 = revision("L", 1, INS, 0, "X"), r1 = revision("R", 1, INS, 5, "Y");
        Object l2 = revision("L", 2, DEL, 2, "b"), r2 = revision("R", 2, INS, 1, "Z");
        Object l3 = revision("L", 3, INS, 6, "W"), r3 = revision("R", 3, DEL, 3, "c");
        Object revisions = RT.vector(l1, r1, l2, r2, l3, r3);
        assertEquals("XZadYW", apply("abcd", revisions));
        // Selects the L revisions, the ones backtrack is to undo.
        IFn pickL = new AFunction() {
            public Object invoke(Object r) {
                return "L".equals(RT.get(RT.get(r, REV), ORIGIN));
            }
        };
        // The starting undo revision, with rev U1 and an empty delta; the undo that backtrack
        // returns keeps this rev.
        Object off = RT.map(REV, h("->rev").invoke("U", 1L, null), DELTA, PersistentVector.EMPTY);
        // The result is [undo notPicked]. undo is one revision that reverses every picked revision
        // on top of the whole sequence. notPicked holds the R revisions rewritten as if the L ones
        // never happened.
        Object res = h("backtrack").invoke(XFORM, COMPOSE, pickL, INVERSE, revisions, off);
        Object undo = RT.nth(res, 0), notPicked = RT.nth(res, 1);
        // the undo revision on top of the original sequence ...
        assertEquals("ZabdY", apply("abcd", RT.conj((clojure.lang.IPersistentCollection) revisions, undo)));
        assertEquals(RT.get(off, REV), RT.get(undo, REV));
        // ... gives the same state as the not-picked revisions on the original parent
        assertEquals("ZabdY", apply("abcd", notPicked));
        // The not-picked revisions keep their revs and their order.
        assertEquals(RT.vector(RT.get(r1, REV), RT.get(r2, REV), RT.get(r3, REV)),
                Clojure.var("clojure.core", "mapv").invoke(REV, notPicked));
    }

    // With synchrony.operation's deltas and synchrony.operation.transform/xform.
    static final Keyword PARENTS = Keyword.intern("parents");

    static IFn op(String name) {
        return Clojure.var("synchrony.operation", name);
    }

    /**
     * These revs carry partition 0, unlike the null partition used by revision.
     */
    static Object rev(String origin, long seq) {
        return h("->rev").invoke(origin, seq, 0L);
    }

    // A revision from tree `from` to tree `to`, its parent's rev being parent (nil for a root).
    static Object edit(Object rev, Object parent, Object from, Object to) {
        // A root gets an empty parents vector; the delta is whatever make-delta produces between
        // the two trees.
        return RT.map(REV, rev, PARENTS, parent == null ? RT.vector() : RT.vector(parent),
                DELTA, op("make-delta").invoke(from, to));
    }

    /**
     * A document here is a vector whose single child is the text.
     */
    static Object tree(String text) {
        return RT.vector(text);
    }

    /**
     * Folds apply-delta over revisions in order, starting from an empty vector, so the first
     * revision must be a root whose delta builds the tree from nothing.
     */
    static Object state(Object revisions) {
        Object t = RT.vector();
        for (Object r : (Iterable<?>) revisions) t = op("apply-delta").invoke(t, RT.get(r, DELTA));
        return t;
    }

    /**
     * path-to-rev picks, out of revisions, the revisions leading to rev; replaying them gives the
     * tree at that rev.
     */
    static Object stateAt(Object rev, Object revisions) {
        return state(h("path-to-rev").invoke(rev, revisions));
    }

    @Test
    void mergeRevisionsGivesLeftAndRightMergesOneState() {
        // tag-master-revision marks a0 and a1 as master revisions. b1 stays untagged, branching
        // off A0 to append Y.
        IFn tag = h("tag-master-revision");
        Object a0 = tag.invoke(edit(rev("A", 0), null, RT.vector(), tree("abcd")));
        Object a1 = tag.invoke(edit(rev("A", 1), rev("A", 0), tree("abcd"), tree("Xabcd")));
        Object b1 = edit(rev("B", 1), rev("A", 0), tree("abcd"), tree("abcdY"));
        Object revisions = RT.vector(a0, b1, a1);
        // Merges the branch head b1 with the master head A1 under new revs M1 and M2, giving a
        // left merge on the branch and a right merge on master.
        Object merged = h("merge-revisions").invoke(revisions, b1, rev("A", 1), rev("M", 1), rev("M", 2));
        Object lm = RT.nth(merged, 0), rm = RT.nth(merged, 1);
        // The left merge has the branch rev as its first parent. The right merge has master first
        // and is tagged as master.
        assertEquals(RT.vector(rev("B", 1), rev("A", 1)), RT.get(lm, PARENTS));
        assertEquals(RT.vector(rev("A", 1), rev("B", 1)), RT.get(rm, PARENTS));
        assertEquals(true, h("master-revision?").invoke(rm));
        revisions = RT.vector(a0, b1, a1, lm, rm);
        // Both merges reach XabcdY, which holds X from a1 and Y from b1.
        assertEquals(tree("XabcdY"), stateAt(rev("M", 1), revisions));
        assertEquals(tree("XabcdY"), stateAt(rev("M", 2), revisions));
        // master-head picks rm, the newest master-tagged revision.
        assertEquals(rm, h("master-head").invoke(revisions));

        // b2 descends from the merged b1: its divergence starts with b1's left merge
        Object a2 = tag.invoke(edit(rev("A", 2), rev("M", 2), tree("XabcdY"), tree("XabZcdY")));
        Object b2 = edit(rev("B", 2), rev("B", 1), tree("abcdY"), tree("bcdY"));
        revisions = RT.vector(a0, b1, a1, lm, rm, a2, b2);
        // The divergence from B1 up to A2 is lm, whose first parent is B1, followed by a2.
        assertEquals(RT.vector(lm, a2), h("merge-divergence").invoke(revisions, rev("B", 1), rev("A", 2)));
        merged = h("merge-revisions").invoke(revisions, b2, rev("A", 2), rev("M", 3), rev("M", 4));
        revisions = RT.vector(a0, b1, a1, lm, rm, a2, b2, RT.nth(merged, 0), RT.nth(merged, 1));
        // b2 deletes a on the branch while a2 inserts Z on master, so both merge paths give
        // XbZcdY.
        assertEquals(tree("XbZcdY"), stateAt(rev("M", 3), revisions));
        assertEquals(tree("XbZcdY"), stateAt(rev("M", 4), revisions));
    }

    @Test
    void mergeDivergenceRejectsAParentNeitherOnTheBranchNorMerged() {
        Object a0 = edit(rev("A", 0), null, RT.vector(), tree("abcd"));
        Object a1 = edit(rev("A", 1), rev("A", 0), tree("abcd"), tree("Xabcd"));
        Object b1 = edit(rev("B", 1), rev("A", 0), tree("abcd"), tree("abcdY"));
        Object revisions = RT.vector(a0, b1, a1);
        // a1 descends directly from A0, so the divergence from A0 is just a1.
        assertEquals(RT.vector(a1), h("merge-divergence").invoke(revisions, rev("A", 0), rev("A", 1)));
        // B1 is not on a1's line, and no merge joins it to that line, so the call throws
        // ExceptionInfo.
        assertThrows(clojure.lang.ExceptionInfo.class,
                () -> h("merge-divergence").invoke(revisions, rev("B", 1), rev("A", 1)));
    }

    @Test
    void rebaseTransformsLocalRevisionsOverRemoteOnes() {
        Object a0 = edit(rev("A", 0), null, RT.vector(), tree("abcd"));
        Object remote = edit(rev("A", 1), rev("A", 0), tree("abcd"), tree("Xabcd"));
        Object l1 = edit(rev("L", 1), rev("A", 0), tree("abcd"), tree("abcdY"));
        Object l2 = edit(rev("L", 2), rev("L", 1), tree("abcdY"), tree("acdY"));
        // l1 and l2 were made on A0 while remote already moved on to A1; rebase rewrites them to
        // follow remote.
        Object rebased = h("rebase").invoke(RT.vector(l1, l2), RT.vector(remote));
        // Replaying a0, remote and the rebased revisions keeps X, the deletion of b and Y: XacdY.
        assertEquals(tree("XacdY"), state(Clojure.var("clojure.core", "into").invoke(RT.vector(a0, remote), rebased)));
        // rebase1 does the same for a single revision.
        Object one = h("rebase1").invoke(l1, RT.vector(remote));
        assertEquals(tree("XabcdY"), state(RT.vector(a0, remote, one)));
    }

    @Test
    void reconcileDropsSharedRevisionsAndTransformsTheRest() {
        IFn into = Clojure.var("clojure.core", "into");
        IFn mapv = Clojure.var("clojure.core", "mapv");
        Object a0 = edit(rev("A", 0), null, RT.vector(), tree("abcd"));
        Object l1 = edit(rev("L", 1), rev("A", 0), tree("abcd"), tree("abcdY"));
        Object l2 = edit(rev("L", 2), rev("L", 1), tree("abcdY"), tree("acdY"));
        Object x1 = edit(rev("X", 1), rev("A", 0), tree("abcd"), tree("Xabcd"));
        // the server got l1 after x1 and transformed it so; x2 and x3 follow
        Object l1OnServer = RT.nth(Clojure.var("synchrony.operation.transform", "xform").invoke(l1, x1), 0);
        // x2 inserts Z on top of the applied l1; x3 appends Q.
        Object x2 = edit(rev("X", 2), rev("L", 1), tree("XabcdY"), tree("XabcZdY"));
        Object x3 = edit(rev("X", 3), rev("X", 2), tree("XabcZdY"), tree("XabcZdYQ"));
        Object local = RT.vector(l1, l2), server = RT.vector(x1, l1OnServer, x2, x3);
        // reconcile returns [pending incoming]. pending holds the local revisions the server
        // lacks, rewritten to follow the server's. incoming holds the server revisions the local
        // side lacks, rewritten to follow the local ones. l1 is on both sides, so only L2 stays
        // pending.
        Object res = h("reconcile").invoke(local, server);
        Object pending = RT.nth(res, 0), incoming = RT.nth(res, 1);
        assertEquals(RT.vector(rev("L", 2)), mapv.invoke(REV, pending));
        assertEquals(RT.vector(rev("X", 1), rev("X", 2), rev("X", 3)), mapv.invoke(REV, incoming));
        // Local then incoming, and server then pending, must both reach XacZdYQ.
        assertEquals(tree("XacZdYQ"), state(into.invoke(into.invoke(RT.vector(a0), local), incoming)));
        assertEquals(tree("XacZdYQ"), state(into.invoke(into.invoke(RT.vector(a0), server), pending)));

        // compose-mixed composes x2 and x3, which follow the last shared revision, into one
        Object mixed = h("compose-mixed").invoke(local, server);
        // The result keeps x1 and the shared l1, and turns x2 and x3 into one revision under X3.
        assertEquals(RT.vector(rev("X", 1), rev("L", 1), rev("X", 3)), mapv.invoke(REV, mixed));
        // Reconciling against the composed history still reaches the same tree.
        incoming = RT.nth(h("reconcile").invoke(local, mixed), 1);
        assertEquals(tree("XacZdYQ"), state(into.invoke(into.invoke(RT.vector(a0), local), incoming)));
    }
}
