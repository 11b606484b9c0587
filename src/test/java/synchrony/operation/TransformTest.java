/*
 * Tests the operational transform. Most cases go through converge. It wraps two deltas in
 * revisions with origins "a" and "b" and passes them to xform, which returns both transformed. It
 * then applies a followed by transformed b, and b followed by transformed a, to the same tree.
 * Both results must be equal, and that tree is compared with the expected one. The cases cover
 * text inserts, overlapping deletes, keyed map edits, replaces, moves written as a delete carrying
 * an :id plus a matching :target, crossing moves, moves with edits, and a map/seq clash. Later
 * tests call the pairwise helpers swap, tie-break, range splitting and insert->retain directly.
 * The last test checks an inverse transformed past a later delta.
 */
package synchrony.operation;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TransformTest {
    static final String T = "synchrony.operation.transform";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(T));
    }

    static Object r(String edn) {
        return Clojure.read(edn);
    }

    static IFn t(String name) {
        return Clojure.var(T, name);
    }

    static Object apply(Object tree, Object delta) {
        return Clojure.var("synchrony.operation", "apply-delta").invoke(tree, delta);
    }

    /**
     * Builds the revision shape xform takes; the origin string is what tie-breaks compare.
     */
    static Object rev(String origin, String delta) {
        return r("{:rev {:origin \"" + origin + "\"} :delta " + delta + "}");
    }

    /** Applies a then b' and b then a'; asserts both give one tree and returns it. */
    static Object converge(String tree, String a, String b) {
        Object t0 = r(tree), ra = rev("a", a), rb = rev("b", b);
        // Index 0 of the result is a transformed to apply after b; index 1 is b transformed to
        // apply after a.
        Object x = t("xform").invoke(ra, rb);
        Object a2 = RT.get(RT.nth(x, 0), r(":delta")), b2 = RT.get(RT.nth(x, 1), r(":delta"));
        // ab applies a then b', and ba applies b then a'. Equality of the two is the convergence
        // property every test relies on.
        Object ab = apply(apply(t0, r(a)), b2), ba = apply(apply(t0, r(b)), a2);
        assertEquals(ab, ba);
        return ab;
    }

    @Test
    void textInsertsConverge() {
        // Both sides insert after "he". Origin a wins the tie, so "AB" comes before "xy". b's "Z"
        // still lands after the original "llo", giving heABxylloZ.
        assertEquals(r("[\"heABxylloZ\"]"), converge("[\"hello\"]",
                "[{:type :retain-seq :ops [{:type :retain-range :n 2} {:type :insert :text \"AB\"}]}]",
                "[{:type :retain-seq :ops [{:type :retain-range :n 2} {:type :insert :text \"xy\"}"
                        + " {:type :retain-range :n 3} {:type :insert :text \"Z\"}]}]"));
    }

    @Test
    void overlappingDeletesConverge() {
        // a deletes "el" and the units 1 and 2, while b deletes "ll" and unit 2. The shared
        // deletions happen once, so "hello" becomes "ho" and only 3 remains.
        assertEquals(r("[\"ho\" 3]"), converge("[\"hello\" 1 2 3]",
                "[{:type :retain-seq :ops [{:type :retain-range :n 1} {:type :delete-range :n 2}]} {:type :delete-range :n 2}]",
                "[{:type :retain-seq :ops [{:type :retain-range :n 2} {:type :delete-range :n 2}]} {:type :retain-range :n 1}"
                        + " {:type :delete-range :n 1}]"));
    }

    @Test
    void editsOfKeyedChildrenConverge() {
        // both set "a" (a's origin goes first and its value wins), one deletes "c", both edit "b"
        assertEquals(r("[{\"a\" 2 \"b\" [0 2]}]"), converge("[{\"a\" 1 \"b\" [1 2] \"c\" \"x\"}]",
                "[{:type :retain-map :ops {\"a\" {:type :replace :val 2}"
                        + " \"b\" {:type :retain-seq :ops [{:type :insert-vals :vals [0]}]}}}]",
                "[{:type :retain-map :ops {\"a\" {:type :replace :val 3} \"c\" {:type :delete-range :n 1}"
                        + " \"b\" {:type :retain-seq :ops [{:type :delete-range :n 1}]}}}]"));
    }

    @Test
    void aReplaceWinsOverAnEditOfTheSameUnit() {
        // a replaces [1 2] with "R" while b deletes the 1 inside it. b's edit is dropped from the
        // transformed delta, and [3] is untouched.
        assertEquals(r("[\"R\" [3]]"), converge("[[1 2] [3]]",
                "[{:type :replace :val \"R\"}]",
                "[{:type :retain-seq :ops [{:type :delete-range :n 1}]}]"));
    }

    @Test
    void aMovedUnitTakesTheConcurrentEditAlong() {
        // a moves [1 2] to after the next two units, and b inserts 0 into it and deletes [3 4].
        // The edit follows the unit to its new place after "s".
        assertEquals(r("[\"s\" [0 1 2]]"), converge("[[1 2] [3 4] \"s\"]",
                "[{:type :delete-range :n 1 :id \"m\"} {:type :retain-range :n 2} {:type :target :id \"m\"}]",
                "[{:type :retain-seq :ops [{:type :insert-vals :vals [0]}]} {:type :delete-range :n 1}]"));
    }

    @Test
    void movesIntoEachOtherAreCycleBroken() {
        // a moves the first node into the second, b the second into the first: the move with the
        // least id ("x") is cancelled, so b's move stands
        assertEquals(r("[[[3 4] 1 2]]"), converge("[[1 2] [3 4]]",
                "[{:type :delete-range :n 1 :id \"x\"} {:type :retain-seq :ops [{:type :target :id \"x\"}]}]",
                "[{:type :retain-seq :ops [{:type :target :id \"y\"}]} {:type :delete-range :n 1 :id \"y\"}]"));
    }

    @Test
    void insertsFromOneOriginStayTogether() {
        // The template makes two separate inserts from one side after the first character.
        String ins = "[{:type :retain-seq :ops [{:type :retain-range :n 1} {:type :insert :text \"%s\"}"
                + " {:type :insert :text \"%s\"}]}]";
        // Origin a wins here, so A1A2 precedes B1B2, and the inserts of one side are never
        // interleaved with those of the other.
        assertEquals(r("[\"xA1A2B1B2y\"]"), converge("[\"xy\"]", String.format(ins, "A1", "A2"), String.format(ins, "B1", "B2")));
        // with the origins the other way round b's inserts come first, still unbroken
        Object x = t("xform").invoke(rev("b", String.format(ins, "A1", "A2")), rev("a", String.format(ins, "B1", "B2")));
        assertEquals(r("[\"xB1B2A1A2y\"]"), apply(apply(r("[\"xy\"]"), r(String.format(ins, "A1", "A2"))),
                RT.get(RT.nth(x, 1), r(":delta"))));
    }

    @Test
    void theEditOfAMovedUnitIsTransformedAgainstAConcurrentEdit() {
        // a moves [1 2] in place with an edit inserting 0 at its head, while b inserts 9 at the
        // same spot. a's edit is transformed against b's, and origin a's 0 goes first: [0 9 1 2].
        assertEquals(r("[[0 9 1 2]]"), converge("[[1 2]]",
                "[{:type :target :id \"m\" :edit {:type :retain-seq :ops [{:type :insert-vals :vals [0]}]}}"
                        + " {:type :delete-range :n 1 :id \"m\"}]",
                "[{:type :retain-seq :ops [{:type :insert-vals :vals [9]}]}]"));
    }

    @Test
    void aUnitMovedWithAnEditTakesAConcurrentReplacementAlong() {
        // a moves the map in place while deleting key r, and b replaces the whole unit with [1].
        // The replacement arrives at the target, and a's edit of the old map no longer applies.
        assertEquals(r("[[1]]"), converge("[{\"r\" 8}]",
                "[{:type :delete-map :id \"m\" :ops {\"r\" {:type :delete-range :n 1}}} {:type :target :id \"m\"}]",
                "[{:type :replace :val [1]}]"));
    }

    @Test
    void aMovedMapKeepsTheKeysItsOpsLeaveAlone() {
        // a moves the map and deletes p, and b sets q to 3. q is not in a's ops, so b's value
        // survives the move.
        assertEquals(r("[{\"q\" 3}]"), converge("[{\"p\" 1 \"q\" 2}]",
                "[{:type :delete-map :id \"m\" :ops {\"p\" {:type :delete-range :n 1}}} {:type :target :id \"m\"}]",
                "[{:type :retain-map :ops {\"q\" {:type :replace :val 3}}}]"));
        // both move the map: a's move wins, b's edit of the other key goes along
        assertEquals(r("[0 {\"r\" 3}]"), converge("[{\"q\" 1 \"r\" 2} 0]",
                "[{:type :delete-map :id \"x\" :ops {\"r\" {:type :replace :val 3}}} {:type :retain-range :n 1} {:type :target :id \"x\"}]",
                "[{:type :target :id \"y\"} {:type :delete-map :id \"y\" :ops {\"q\" {:type :delete-range :n 1}}}]"));
    }

    @Test
    void aWinningMoveLeavesANodeThatItsSideDeletesOrReplaces() {
        // b moves the first node into the third, which a deletes; a's move of it wins
        assertEquals(r("[[1] 9]"), converge("[[1] 9 [2]]",
                "[{:type :delete-range :n 1 :id \"x\"} {:type :target :id \"x\"} {:type :retain-range :n 1} {:type :delete-range :n 1}]",
                "[{:type :delete-range :n 1 :id \"y\"} {:type :retain-range :n 1} {:type :retain-seq :ops [{:type :target :id \"y\"}]}]"));
        // a replaces the node instead: the unit ends with it
        assertEquals(r("[5]"), converge("[6 [\"d\"]]",
                "[{:type :delete-range :n 1 :id \"x\"} {:type :target :id \"x\"} {:type :replace :val 5}]",
                "[{:type :delete-range :n 1 :id \"y\"} {:type :retain-seq :ops [{:type :target :id \"y\"}]}]"));
    }

    @Test
    void aMoveIntoADeletedNodeStillLetsTheOtherSideMoveAChildOut() {
        // a moves the second node into the first with an edit of its child; b deletes both nodes
        // and moves that child out: two records under a's move id, both kept
        assertEquals(r("[{}]"), converge("[[0] [7 {\"r\" \"c\"}]]",
                "[{:type :retain-seq :ops [{:type :target :id \"x\"}]} {:type :delete-seq :id \"x\""
                        + " :ops [{:type :retain-range :n 1} {:type :retain-map :ops {\"r\" {:type :delete-range :n 1}}}]}]",
                "[{:type :delete-seq :ops []} {:type :delete-seq :ops [{:type :retain-range :n 1}"
                        + " {:type :delete-range :n 1 :id \"y\"}]} {:type :target :id \"y\"}]"));
    }

    @Test
    void aReplacementOfAMovedUnitBeatsTheEditOfItsTarget() {
        // the edit sets the key that the source's ops move out, so it stays on the target
        assertEquals(r("[[] 7]"), converge("[{\"r\" [1]} []]",
                "[{:type :delete-map :id \"m\" :ops {\"r\" {:type :delete-range :n 1 :id \"x\"}}}"
                        + " {:type :retain-seq :ops [{:type :target :id \"x\"}]}"
                        + " {:type :target :id \"m\" :edit {:type :retain-map :ops {\"r\" {:type :replace :val 5}}}}]",
                "[{:type :replace :val 7}]"));
    }

    @Test
    void aUnitMovedIntoAReplacedNodeEndsWithTheOtherSidesMovesOutOfIt() {
        String a = "{:type :delete-map :id \"x\" :ops {\"p\" {:type :retain-seq :ops [{:type :retain-range :n 1}]}}}";
        String b = "{:type :retain-map :ops {\"p\" {:type :retain-seq :ops [{:type :retain-range :n 1} {:type :delete-range :n 1 :id \"y\"}]}}}";
        // b on its own gives [{"p" [1]} 2 6]. a puts the map into the node that b replaces, so the
        // map and the 2 that b moved out of it both go, leaving [6].
        assertEquals(r("[6]"), converge("[{\"p\" [1 2]} []]",
                "[" + a + " {:type :retain-seq :ops [{:type :target :id \"x\"}]}]",
                "[" + b + " {:type :target :id \"y\"} {:type :replace :val 6}]"));
        // the same with the targets before the sources
        assertEquals(r("[6]"), converge("[[] {\"p\" [1 2]}]",
                "[{:type :retain-seq :ops [{:type :target :id \"x\"}]} " + a + "]",
                "[{:type :replace :val 6} {:type :target :id \"y\"} " + b + "]"));
    }

    @Test
    void theLosingMoveOfANodeKeepsAnEditThatSetsAKeyItsSourceMovesOut() {
        // b moves the map in place, moving p's value out and setting p; a's move of the map wins
        assertEquals(r("[1 0 {\"p\" 2}]"), converge("[{\"p\" 1} 0]",
                "[{:type :delete-range :n 1 :id \"a1\"} {:type :retain-range :n 1} {:type :target :id \"a1\"}]",
                "[{:type :target :id \"b1\"} {:type :target :id \"b2\" :edit {:type :retain-map :ops {\"p\" {:type :replace :val 2}}}}"
                        + " {:type :delete-map :id \"b2\" :ops {\"p\" {:type :delete-range :n 1 :id \"b1\"}}}]"));
    }

    @Test
    void aMapOpAgainstASeqOpOnOneNodeFails() {
        // The first node is a map to one delta and a sequence to the other, so xform raises
        // ExceptionInfo. Its data holds a's op under :a.
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> t("xform").invoke(
                r("[{:type :retain-map :ops {\"a\" {:type :delete-range :n 1}}}]"),
                r("[{:type :retain-seq :ops [{:type :delete-range :n 1}]}]")));
        assertTrue(e.getMessage().contains("a map op and a seq op on the same node"));
        assertEquals(r(":retain-map"), RT.get(RT.get(e.getData(), r(":a")), r(":type")));
    }

    @Test
    void swapMirrorsAPairFunction() {
        // A context with nil revisions carries no origins, which is enough for pair functions that
        // never tie-break.
        Object ctx = t("make-ctx").invoke(null, null), a = r("{:type :retain-range :n 1}"), b = r("{:type :delete-range :n 1}");
        Object swapped = t("swap").invoke(t("next_drop"));
        assertEquals(t("drop_next").invoke(ctx, null, null, a, b), ((IFn) swapped).invoke(ctx, null, null, a, b));
        // A result has the form [rest of a, rest of b, output for a', output for b']. Retain
        // against delete consumes both ops: a' emits nothing for the deleted unit and b' keeps the
        // delete.
        assertEquals(r("[nil nil [] [{:type :delete-range :n 1}]]"), ((IFn) swapped).invoke(ctx, null, null, a, b));
    }

    @Test
    void tieBreakFollowsTheOrigins() {
        // tie-break returns a pair function that uses the first argument when the context's first
        // origin wins and the second otherwise.
        IFn tb = (IFn) t("tie-break").invoke(t("next_stay"), t("stay_next"));
        Object a = r("{:type :marker :id 1}"), b = r("{:type :marker :id 2}");
        Object aFirst = t("make-ctx").invoke(rev("a", "[]"), rev("b", "[]"));
        Object bFirst = t("make-ctx").invoke(rev("b", "[]"), rev("a", "[]"));
        // With "a" first, a's marker is output to a' and b's is put back on b's rest. With "b"
        // first the roles swap.
        assertEquals(r("[nil ({:type :marker :id 2}) [{:type :marker :id 1}] []]"), tb.invoke(aFirst, null, null, a, b));
        assertEquals(r("[({:type :marker :id 1}) nil [] [{:type :marker :id 2}]]"), tb.invoke(bFirst, null, null, a, b));
    }

    @Test
    void rangesAreSplitAtTheShorterLength() {
        Object ctx = t("make-ctx").invoke(null, null);
        // retain 5 against delete 2: the retain's last 3 go back to a's rest
        assertEquals(r("[({:type :retain-range :n 3}) nil [] [{:type :delete-range :n 2}]]"),
                t("retain-range_delete-range").invoke(ctx, null, null, r("{:type :retain-range :n 5}"), r("{:type :delete-range :n 2}")));
        // a range against a one-unit op is cut into one unit and the rest
        Object edit = r("{:type :retain-seq :ops [{:type :delete-range :n 1}]}");
        // A retain of 3 against a one-unit retain-seq is split. One unit is retained in a' over
        // the edited node, and the other 2 go back to a's rest while b' keeps the edit.
        assertEquals(RT.vector(r("({:type :retain-range :n 2})"), null, r("[{:type :retain-range :n 1}]"), RT.vector(edit)),
                t("retain-range_retain-seq").invoke(ctx, null, null, r("{:type :retain-range :n 3}"), edit));
    }

    @Test
    void insertToRetainCoversTheInsertedUnits() {
        // The retain length counts what the op inserted: 3 characters, 2 values (the nested [2]
        // counts as one), or 1 moved unit. A marker inserts nothing, so the result is nil.
        assertEquals(r("{:type :retain-range :n 3}"), t("insert->retain").invoke(r("{:type :insert :text \"abc\"}")));
        assertEquals(r("{:type :retain-range :n 2}"), t("insert->retain").invoke(r("{:type :insert-vals :vals [1 [2]]}")));
        assertEquals(r("{:type :retain-range :n 1}"), t("insert->retain").invoke(r("{:type :target :id \"m\"}")));
        assertNull(t("insert->retain").invoke(r("{:type :marker :id \"c\"}")));
    }

    @Test
    void theInverseTransformedAgainstALaterDeltaUndoesOnlyItsDelta() {
        Object tree = r("[\"abc\" [1]]");
        Object a = r("[{:type :retain-seq :ops [{:type :retain-range :n 1} {:type :insert :text \"X\"}]} {:type :delete-range :n 1}]");
        Object b = r("[{:type :retain-seq :ops [{:type :insert :text \">\"}]}]");
        // The inverse of a is built against the tree before a.
        Object inv = Clojure.var("synchrony.operation", "inverse").invoke(a, tree);
        Object undo = RT.nth(t("xform").invoke(inv, b), 0);
        // Traced: a and b give [">aXbc"]. The transformed undo removes X and restores [1],
        // matching b alone, [">abc" [1]].
        assertEquals(apply(tree, b), apply(apply(apply(tree, a), b), undo));
    }
}
