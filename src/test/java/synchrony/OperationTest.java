/*
 * Checks synchrony.operation's tree deltas by calling apply-delta, inverse, compose and make-delta
 * on EDN trees read with Clojure.read, then comparing results by value. A tree is a vector of
 * nodes that are strings, maps with string keys or nested vectors. A delta is a vector of typed
 * ops walking the tree, where a :delete-range with an :id and a :target with the same id move the
 * deleted unit. The compose tests apply the composed delta once and compare the result with
 * applying both deltas in turn.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OperationTest {
    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.operation"));
    }

    static Object r(String edn) {
        return Clojure.read(edn);
    }

    /**
     * Calls the named function with both arguments when given two, otherwise with the first only.
     */
    static Object op(String name, Object... args) {
        IFn f = Clojure.var("synchrony.operation", name);
        return args.length == 2 ? f.invoke(args[0], args[1]) : f.invoke(args[0]);
    }

    static final Object TREE = r("[\"hello\" {\"tag\" \"p\" \"kids\" [\"a\" \"b\"]} [1 2 3]]");

    // Text edits, a keyed child replaced, a child moved from one sequence into another.
    static final Object DELTA = r("[{:type :retain-seq :ops [{:type :retain-range :n 1} {:type :delete-range :n 2}"
            + " {:type :insert :text \"EY\"}]}"
            + " {:type :retain-map :ops {\"tag\" {:type :replace :val \"h1\"}"
            + "  \"kids\" {:type :retain-seq :ops [{:type :delete-range :n 1 :id \"m\"}]}}}"
            + " {:type :retain-seq :ops [{:type :marker :id \"c\"} {:type :target :id \"m\"} {:type :retain-range :n 2}"
            + "  {:type :delete-range :n 1} {:type :insert-vals :vals [9]}]}]");

    /**
     * On TREE, DELTA keeps h, deletes el and inserts EY, giving hEYlo. It replaces tag with h1 and
     * deletes kid a under id m. In the last vector, target m puts a first; 1 and 2 are kept, 3 is
     * deleted and 9 inserted.
     */
    @Test
    void applyDeltaRunsEachOpKind() {
        assertEquals(r("[\"hEYlo\" {\"tag\" \"h1\" \"kids\" [\"b\"]} [\"a\" 1 2 9]]"), op("apply-delta", TREE, DELTA));
    }

    @Test
    void applyDeltaRefusesADeltaThatDoesNotFit() {
        // A map op on the string node fails with this message; retaining 2 units of a one-node
        // tree fails as well.
        ExceptionInfo e = assertThrows(ExceptionInfo.class,
                () -> op("apply-delta", r("[\"ab\"]"), r("[{:type :retain-map :ops {}}]")));
        assertEquals("map op on a node that is no map", e.getMessage());
        assertThrows(ExceptionInfo.class, () -> op("apply-delta", r("[1]"), r("[{:type :retain-range :n 2}]")));
    }

    @Test
    void inverseUndoesTheDelta() {
        Object after = op("apply-delta", TREE, DELTA);
        // inverse takes the tree the delta was applied to, since it must restore what the delta
        // deleted.
        assertEquals(TREE, op("apply-delta", after, op("inverse", DELTA, TREE)));
    }

    @Test
    void composeHasTheEffectOfBothDeltas() {
        Object after = op("apply-delta", TREE, DELTA);
        // deletes the moved child at its target, edits a keyed child and inserts into the text
        Object next = r("[{:type :retain-seq :ops [{:type :insert :text \">\"}]}"
                + " {:type :retain-map :ops {\"tag\" {:type :retain-seq :ops [{:type :insert :text \"!\"}]}}}"
                + " {:type :retain-seq :ops [{:type :delete-range :n 1}]}]");
        // The composed delta must match applying DELTA then next. The moved a is deleted at its
        // target, leaving [1 2 9], while > and ! enter the two texts.
        Object composed = op("compose", DELTA, next);
        assertEquals(op("apply-delta", after, next), op("apply-delta", TREE, composed));
        assertEquals(r("[\">hEYlo\" {\"tag\" \"!h1\" \"kids\" [\"b\"]} [1 2 9]]"), op("apply-delta", TREE, composed));
    }

    @Test
    void composeKeepsAMoveAndTheLaterEditOfTheMovedUnit() {
        Object tree = r("[[1] [2]]");
        // move takes [1] out under id m and puts it after [2]. edit then inserts 0 into that moved
        // unit, which is now at index 1.
        Object move = r("[{:type :delete-range :n 1 :id \"m\"} {:type :retain-range :n 1} {:type :target :id \"m\"}]");
        Object edit = r("[{:type :retain-range :n 1} {:type :retain-seq :ops [{:type :insert-vals :vals [0]}]}]");
        Object composed = op("compose", move, edit);
        assertEquals(r("[[2] [0 1]]"), op("apply-delta", tree, composed));
        // The inverse of the composed delta, taken against the original tree, undoes the move and
        // the edit together.
        assertEquals(tree, op("apply-delta", r("[[2] [0 1]]"), op("inverse", composed, tree)));
    }

    @Test
    void composeEditsAReplacedUnitWithAMoveInside() {
        // the target comes before its source in the edit of the new value
        Object edit = r("[{:type :retain-seq :ops [{:type :target :id \"m\"} {:type :retain-range :n 1}"
                + " {:type :delete-range :n 1 :id \"m\"}]}]");
        // Replacing the node with "ab", then moving b before a, must compose into one delta that
        // turns the text x into ba.
        Object composed = op("compose", r("[{:type :replace :val \"ab\"}]"), edit);
        assertEquals(r("[\"ba\"]"), op("apply-delta", r("[\"x\"]"), composed));
    }

    @Test
    void composeMovesChildrenOutOfAMovedNodeThatIsLaterDeleted() {
        Object tree = r("[8 {\"r\" [1]}]");
        // move brings the map before 8. delete then removes that map while moving its r child,
        // under id y, to after 8, so the composed delta must still carry [1] out.
        Object move = r("[{:type :target :id \"m\"} {:type :retain-range :n 1} {:type :delete-range :n 1 :id \"m\"}]");
        Object delete = r("[{:type :delete-map :ops {\"r\" {:type :delete-range :n 1 :id \"y\"}}} {:type :retain-range :n 1}"
                + " {:type :target :id \"y\"}]");
        assertEquals(r("[8 [1]]"), op("apply-delta", tree, op("compose", move, delete)));
    }

    @Test
    void makeDeltaTurnsOneTreeIntoTheOther() {
        Object to = r("[\"hEllo!\" {\"tag\" \"p\" \"kids\" [\"a\"] \"id\" 7} [1 3] 4]");
        Object d = op("make-delta", TREE, to);
        // make-delta's result must rebuild to from TREE.
        assertEquals(to, op("apply-delta", TREE, d));
        // text and keyed children are edited in place, not replaced
        assertEquals(r(":retain-seq"), Clojure.var("clojure.core", "get-in").invoke(d, r("[0 :type]")));
        // From null, every node of the target is inserted with one insert-vals.
        assertEquals(r("[{:type :insert-vals :vals [\"x\" {\"a\" 1}]}]"), op("make-delta", null, r("[\"x\" {\"a\" 1}]")));
    }
}
