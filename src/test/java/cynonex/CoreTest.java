/*
 * JUnit tests that read and evaluate Clojure forms from strings and compare them with expected
 * forms. load must run first: it requires cynonex.core under the alias c in the current namespace.
 * Later calls evaluate in that same namespace, so every form can write c/. The nested classes
 * group tests by area and share ev and is. Some tests extend protocols, which changes them for the
 * rest of the run.
 */
package cynonex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** cynonex.core's functions and protocols. Forms call the vars through the alias c. */
class CoreTest {
    static final IFn EVAL = Clojure.var("clojure.core", "eval");
    static final IFn READ = Clojure.var("clojure.core", "read-string");

    @BeforeAll
    static void load() {
        ev("(require '[cynonex.core :as c])");
    }

    static Object ev(String form) {
        return EVAL.invoke(READ.invoke(form));
    }

    static void is(String expected, String form) {
        // The expected string is evaluated as well, so it may be any expression, and the form
        // doubles as the failure message.
        assertEquals(ev(expected), ev(form), form);
    }

    @Nested
    class MapsAndCollections {
        @Test
        void dissocInPrunesEmptiedMaps() {
            // Removing :b leaves {:a {}}, so :a goes too; with :x left, :a stays; a path through a
            // non-map leaves the map as it was.
            is("{:c 2}", "(c/dissoc-in {:a {:b 1} :c 2} [:a :b])");
            is("{:a {:x 3}}", "(c/dissoc-in {:a {:b 1 :x 3}} [:a :b])");
            is("{:a 1}", "(c/dissoc-in {:a 1} [:z :q])");
        }

        @Test
        void conjvTreatsNilAsEmptyVectorAndRejectsOtherColls() {
            is("[[1] [1 2]]", "[(c/conjv nil 1) (c/conjv [1] 2)]");
            AssertionError e = assertThrows(AssertionError.class, () -> ev("(c/conjv '(1) 2)"));
            // The message is compared word for word, so rewording the precondition breaks this
            // test.
            assertEquals("Assert failed: (or (vector? vector-or-nil) (nil? vector-or-nil))", e.getMessage());
        }

        @Test
        void pnilFunctionsPruneNilValues() {
            // Storing nil, directly or as an update result, removes the key instead.
            is("[{} {:a 2} {:a 3} {}]",
                    "[(c/assoc-pnil {:a 1} :a nil) (c/assoc-pnil {} :a 2) (c/update-pnil {:a 1} :a + 2)"
                            + " (c/update-pnil {:a 1} :a (constantly nil))]");
        }

        @Test
        void updateBangAndEnsureEntry() {
            is("{:a 7}", "(persistent! (c/update! (transient {:a 1}) :a + 1 2 3))");
            is("[{:a 1} {:a [5]}]", "[(c/ensure-entry {:a 1} :a vector 5) (c/ensure-entry {} :a vector 5)]");
        }

        @Test
        void iterations() {
            // Trace: last-iteration stops after 5, when the step returns nil. nth-iteration
            // applies inc 3 times. Doubling 1 gives 2, 4, 8, 16, and 16 is the first above 10.
            is("[5 3 16]", "[(c/last-iteration #(when (< % 5) (inc %)) 0) (c/nth-iteration 3 inc 0)"
                    + " (c/some-iteration #(> % 10) #(* 2 %) 1)]");
        }

        @Test
        void seqHelpers() {
            is("[[:a :b] [1 2]]", "(c/unzip [[:a 1] [:b 2]])");
            is("[1 2 3 [4]]", "(c/flatten1 [[1 2] [3 [4]]])");
            is("false", "(c/some-item false? [1 false 2])");
            // The call's first argument comes before the fixed ones, giving (list 0 1 2 3).
            is("[0 1 2 3]", "((c/partial-method list 1 2) 0 3)");
            is("[[1 2 3] true false]", "[(vec (c/queue 1 2 3)) (c/queue? (c/queue)) (c/queue? [])]");
            is("[42 [nil nil nil]]", "[(c/parse-int \"42\") (vec (c/make-array 3))]");
        }
    }

    @Nested
    class Errors {
        @Test
        void errorBoxesAValue() {
            is("[true :e false]", "(let [b (c/error :e)] [(c/error? b) @b (c/error? :e)])");
        }

        @Test
        void throwMapThrowsTheMapAsExInfo() {
            is("[\"boom\" {:message \"boom\" :x 1}]",
                    "(try (c/throw-map {:message \"boom\" :x 1}) (catch clojure.lang.ExceptionInfo e [(.getMessage e) (ex-data e)]))");
        }

        @Test
        void raiseThrowsThePrintedArgs() {
            is("[\"bad 1 :x\" {}]", "(try (c/raise \"bad\" 1 :x) (catch clojure.lang.ExceptionInfo e [(.getMessage e) (ex-data e)]))");
        }

        @Test
        void varyExDataKeepsMessageAndCause() {
            is("[\"m\" {:a 1 :b 2} \"root\"]", "(let [e (c/vary-ex-data (ex-info \"m\" {:a 1} (Exception. \"root\")) assoc :b 2)]"
                    + " [(.getMessage e) (ex-data e) (.getMessage (.getCause e))])");
            // A plain exception is wrapped: its message is kept and it becomes the cause.
            is("[\"ise\" {:x 1} true]", "(let [x (IllegalStateException. \"ise\") e (c/vary-ex-data x merge {:x 1})]"
                    + " [(.getMessage e) (ex-data e) (identical? x (.getCause e))])");
        }

        @Test
        void retryQHonoursWhenAndCount() {
            // With :count 2, attempt 1 may retry and attempt 2 may not, and a failing :when stops
            // it whatever the count.
            is("[true false false]", "(let [o {:when (comp :retry ex-data) :count 2} ex (ex-info \"x\" {:retry true})]"
                    + " [(c/retry? o 1 ex) (c/retry? o 2 ex) (c/retry? o 0 (ex-info \"y\" {}))])");
            is("[true true false]", "[(c/retry? {} 100 (Exception.)) (c/retry? {:count 1} 0 (Exception.))"
                    + " (c/retry? {:count 1} 1 (Exception.))]");
        }
    }

    @Nested
    class Protocols {
        @Test
        void kwTypeDispatchesOnInterfaceAndExtendedType() {
            ev("(extend-protocol c/KwType String (kw-type [s] (keyword s)))");
            is("[:abc :direct]", "[(c/kw-type \"abc\") (c/kw-type (reify cynonex.core.KwType (kw_type [_] :direct)))]");
            assertThrows(IllegalArgumentException.class, () -> ev("(c/kw-type 1)"));
        }

        @Test
        void closeDispatchesOnInterfaceAndExtendedType() {
            ev("(extend-protocol c/Closable clojure.lang.Atom (close [a] (reset! a :closed)))");
            is("[:closed :direct]", "[(c/close (atom :open)) (c/close (reify cynonex.core.Closable (close [_] :direct)))]");
        }
    }

    @Nested
    class Transducers {
        @Test
        void contextualMapThreadsTheContext() {
            // Trace: context 1 with 1 gives [2 1], 2 with 2 gives [4 4], 4 with 3 gives [7 12].
            // The last context and the outputs come back.
            is("[7 [1 4 12]]", "(c/contextual-map (fn [c x] [(+ c x) (* c x)]) 1 [1 2 3])");
            is("[3 [:a :b :b]]", "(c/contextual-mapcat (fn [c x] [(inc c) (repeat c x)]) 1 [:a :b])");
        }

        @Test
        void completionFinalizesWithTheLastState() {
            // States go 0, 1, 3 while 0 and 1 are emitted. Completion gets the last state 3 and
            // the result [0 1], and vector makes [3 [0 1]].
            is("[3 [0 1]]", "(transduce (c/contextual-transducer (constantly 0) vector (fn [s x] [(+ s x) s]))"
                    + " conj [] [1 2])");
            // Odd items wait in the buffer, and an even one flushes the buffer together with
            // itself. Completion passes the leftover [5 7] through identity.
            is("[1 3 2 5 7]", "(into [] (c/buffering-transducer (fn [buf x] (if (even? x) [[] (conj buf x)] [(conj buf x) []]))"
                    + " identity []) [1 3 2 5 7])");
            is("[1 1 2]", "(sequence (comp (c/buffering-transducer (fn [s x] [s [x x]]) (constantly [:end]) nil) (take 3)) [1 2])");
        }

        @Test
        void remainingInputsAreNotFlushedAfterRfStopped() {
            // halt-when makes 2 the result, and the buffered items are not flushed after the halt.
            is("2", "(into [] (comp (c/buffering-transducer (fn [s x] [(conj s x) [x]]) identity []) (halt-when #{2}))"
                    + " [1 2 3])");
        }

        @Test
        void statefulTransducerAndIdentity() {
            // The step returns [next-state output], so the outputs are the running sums before
            // each item: 0, 1, 3.
            is("[0 1 3]", "(into [] (c/stateful-transducer (fn [c x] [(+ c x) c]) 0) [1 2 3])");
            is("[1 2]", "(into [] (comp (take 2) c/identity-xform) [1 2 3])");
        }
    }

    @Nested
    class Collections {
        @Test
        void partitionAtStartsAPartitionWherePredHolds() {
            is("[[2 4] [3 6] [5]]", "(into [] (c/partition-at odd?) [2 4 3 6 5])");
            is("[[1 2]]", "(into [] (comp (c/partition-at odd?) (take 1)) [1 2 3 4])");
        }

        @Test
        void partitionPairwiseSplitsWhereAdjacentItemsFail() {
            is("[[1 2 3] [5 6] [8]]", "(into [] (c/partition-pairwise #(= (inc %1) %2)) [1 2 3 5 6 8])");
        }

        @Test
        void mapcatPairsFeedsTheLastResultBack() {
            // Trace: (1,1) gives [2]. 2 with 2 gives [4]. 4 with 2 emits 4 and keeps 2. 2 with 2
            // gives [4]. 4 with 5 emits 4, and 5 is emitted last.
            is("[4 4 5]", "(c/mapcat-pairs (fn [a b] (if (= a b) [(+ a b)] [a b])) [1 1 2 2 2 5])");
            // An empty result drops both items and pairing restarts from the next one: (2,3) emits
            // 2, and 4 ends alone.
            is("[2 4]", "(c/mapcat-pairs (fn [a b] (if (= a b) [] [a b])) [1 1 2 3 3 4])");
        }

        @Test
        void removeAllPairsCancelsPairsExposedByRemovals() {
            // Removing 2 and -2 makes 1 and -1 adjacent, so they cancel too.
            is("[3]", "(c/remove-all-pairs #(= %1 (- %2)) [1 2 -2 -1 3])");
        }

        @Test
        void reorderXformEmitsValuesInKeyOrder() {
            // Starting after key 0, {:n 2} is held until {:n 1} arrives, then both go out, and 4
            // likewise waits for 3.
            is("[1 2 3 4 5]", "(into [] (comp (c/reorder-xform :n #(= (inc %1) %2) 0) (map :n))"
                    + " [{:n 2} {:n 1} {:n 4} {:n 3} {:n 5}])");
            is("[9 8 7]", "(into [] (c/reorder-xform c/descending identity #(= (dec %1) %2) 10) [8 9 7])");
        }

        @Test
        void takeUntilIncludesTheFirstMatch() {
            is("[0 1 2 3]", "(c/take-until #(> % 2) (range))");
        }

        @Test
        void indexesAndLastItems() {
            // Misses differ: some-index gives nil, while last-index-of gives -1.
            is("[2 nil 1 -1]", "[(c/some-index even? [1 3 4 6]) (c/some-index even? [1])"
                    + " (c/last-index-of even? [2 4 5]) (c/last-index-of even? [1 3])]");
            // Extra update-last arguments follow the old value: (+ 2 10 100 1000) is 1112. Only
            // trailing nils are dropped.
            is("[[1 2 :x] [1 3] [1 1112] [1 nil 2]]", "[(c/replace-last [1 2 3] :x) (c/update-last [1 2] inc)"
                    + " (c/update-last [1 2] + 10 100 1000) (c/drop-last-while nil? [1 nil 2 nil nil])]");
        }

        @Test
        void padRotateRangeDuplicates() {
            is("[[1 2 0 0 0] [1 2]]", "[(c/pad 0 5 [1 2]) (c/pad 0 1 [1 2])]");
            // A count beyond the length leaves the order unchanged rather than wrapping.
            is("[[3 1 2] [1 2 3]]", "[(c/rotate 2 [1 2 3]) (c/rotate 5 [1 2 3])]");
            is("[[5 6 7] [1 3 5]]", "[(take 3 (c/range-from 5)) (take 3 (c/range-from 1 2))]");
            // Each repeated value appears once, in order of first appearance, though 3 occurs
            // three times.
            is("[3 1]", "(c/duplicates [3 1 2 1 3 3 4])");
        }

        @Test
        void mapHelpers() {
            is("{:a [1 3] :b [2]}", "(c/alist->map [[:a 1] [:b 2] [:a 3]])");
            is("[{\"a\" 1} {:a 2}]", "[(c/map-keys name {:a 1}) (c/map-vals inc {:a 1})]");
            is("[{:a 11} {:a nil}]", "[(c/update-some {:a 1} :a + 10) (c/update-some {:a nil} :a inc)]");
            // Of an ordered array-map the last two entries remain, and a map within the size is
            // returned whole.
            is("[{:c 3 :d 4} {:a 1}]", "[(c/resize-map 2 (array-map :a 1 :b 2 :c 3 :d 4)) (c/resize-map 5 {:a 1})]");
        }
    }

    @Nested
    class Atoms {
        @Test
        void resetAndSwapReturnPreviousOrBoth() {
            // Trace: reset gives back 1. Adding 1 and 2 to 5 makes 8 and returns 5. inc makes 9
            // and returns [8 9].
            is("[1 5 [8 9] 9]", "(let [a (atom 1)] [(c/reset-return-prev! a 5) (c/swap-return-prev! a + 1 2)"
                    + " (c/swap-return-both! a inc) @a])");
        }

        @Test
        void swapReturnCtxTellsWhetherTheValueChanged() {
            // (max 1 0) leaves 1 unchanged, hence false; (max 1 3) changes it, hence true.
            is("[false true 3]", "(let [a (atom 1)] [(c/swap-return-ctx! a max 0) (c/swap-return-ctx! a max 3) @a])");
        }

        @Test
        void addWatchOnceFiresOnceAndRemovesItself() {
            // Only the first swap reaches the watch, and afterwards the watches map is empty.
            is("[[[:k 1 2]] {}]", "(let [a (atom 1) seen (atom [])]"
                    + " (c/add-watch-once a :k (fn [k r o n] (swap! seen conj [k o n])))"
                    + " (swap! a inc) (swap! a inc) [@seen (into {} (.getWatches a))])");
        }

        @Test
        void memoizedApplyComputesOnceIntoTheGivenCache() {
            // The second call hits the cache keyed by the argument vector [1 2], so f runs once.
            is("[3 3 1 {[1 2] 3}]", "(let [cache (atom {}) calls (atom 0) f (fn [a b] (swap! calls inc) (+ a b))]"
                    + " [(c/memoized-apply cache f 1 2) (c/memoized-apply cache f 1 2) @calls @cache])");
        }
    }
}
