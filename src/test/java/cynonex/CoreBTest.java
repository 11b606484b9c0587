package cynonex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** cynonex.core: collections, atoms, errors. Forms call the vars through the alias c. */
class CoreBTest {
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
        assertEquals(ev(expected), ev(form), form);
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
            is("[4 4 5]", "(c/mapcat-pairs (fn [a b] (if (= a b) [(+ a b)] [a b])) [1 1 2 2 2 5])");
            is("[2 4]", "(c/mapcat-pairs (fn [a b] (if (= a b) [] [a b])) [1 1 2 3 3 4])");
        }

        @Test
        void removeAllPairsCancelsPairsExposedByRemovals() {
            is("[3]", "(c/remove-all-pairs #(= %1 (- %2)) [1 2 -2 -1 3])");
        }

        @Test
        void reorderXformEmitsValuesInKeyOrder() {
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
            is("[2 nil 1 -1]", "[(c/some-index even? [1 3 4 6]) (c/some-index even? [1])"
                    + " (c/last-index-of even? [2 4 5]) (c/last-index-of even? [1 3])]");
            is("[[1 2 :x] [1 3] [1 1112] [1 nil 2]]", "[(c/replace-last [1 2 3] :x) (c/update-last [1 2] inc)"
                    + " (c/update-last [1 2] + 10 100 1000) (c/drop-last-while nil? [1 nil 2 nil nil])]");
        }

        @Test
        void padRotateRangeDuplicates() {
            is("[[1 2 0 0 0] [1 2]]", "[(c/pad 0 5 [1 2]) (c/pad 0 1 [1 2])]");
            is("[[3 1 2] [1 2 3]]", "[(c/rotate 2 [1 2 3]) (c/rotate 5 [1 2 3])]");
            is("[[5 6 7] [1 3 5]]", "[(take 3 (c/range-from 5)) (take 3 (c/range-from 1 2))]");
            is("[3 1]", "(c/duplicates [3 1 2 1 3 3 4])");
        }

        @Test
        void mapHelpers() {
            is("{:a [1 3] :b [2]}", "(c/alist->map [[:a 1] [:b 2] [:a 3]])");
            is("[{\"a\" 1} {:a 2}]", "[(c/map-keys name {:a 1}) (c/map-vals inc {:a 1})]");
            is("[{:a 11} {:a nil}]", "[(c/update-some {:a 1} :a + 10) (c/update-some {:a nil} :a inc)]");
            is("[{:c 3 :d 4} {:a 1}]", "[(c/resize-map 2 (array-map :a 1 :b 2 :c 3 :d 4)) (c/resize-map 5 {:a 1})]");
        }
    }

    @Nested
    class Atoms {
        @Test
        void resetAndSwapReturnPreviousOrBoth() {
            is("[1 5 [8 9] 9]", "(let [a (atom 1)] [(c/reset-return-prev! a 5) (c/swap-return-prev! a + 1 2)"
                    + " (c/swap-return-both! a inc) @a])");
        }

        @Test
        void swapReturnCtxTellsWhetherTheValueChanged() {
            is("[false true 3]", "(let [a (atom 1)] [(c/swap-return-ctx! a max 0) (c/swap-return-ctx! a max 3) @a])");
        }

        @Test
        void addWatchOnceFiresOnceAndRemovesItself() {
            is("[[[:k 1 2]] {}]", "(let [a (atom 1) seen (atom [])]"
                    + " (c/add-watch-once a :k (fn [k r o n] (swap! seen conj [k o n])))"
                    + " (swap! a inc) (swap! a inc) [@seen (into {} (.getWatches a))])");
        }

        @Test
        void memoizedApplyComputesOnceIntoTheGivenCache() {
            is("[3 3 1 {[1 2] 3}]", "(let [cache (atom {}) calls (atom 0) f (fn [a b] (swap! calls inc) (+ a b))]"
                    + " [(c/memoized-apply cache f 1 2) (c/memoized-apply cache f 1 2) @calls @cache])");
        }
    }

    @Nested
    class Errors {
        @Test
        void raiseThrowsThePrintedArgs() {
            is("[\"bad 1 :x\" {}]", "(try (c/raise \"bad\" 1 :x) (catch clojure.lang.ExceptionInfo e [(.getMessage e) (ex-data e)]))");
        }

        @Test
        void varyExDataKeepsMessageAndCause() {
            is("[\"m\" {:a 1 :b 2} \"root\"]", "(let [e (c/vary-ex-data (ex-info \"m\" {:a 1} (Exception. \"root\")) assoc :b 2)]"
                    + " [(.getMessage e) (ex-data e) (.getMessage (.getCause e))])");
            is("[\"ise\" {:x 1} true]", "(let [x (IllegalStateException. \"ise\") e (c/vary-ex-data x merge {:x 1})]"
                    + " [(.getMessage e) (ex-data e) (identical? x (.getCause e))])");
        }

        @Test
        void retryQHonoursWhenAndCount() {
            is("[true false false]", "(let [o {:when (comp :retry ex-data) :count 2} ex (ex-info \"x\" {:retry true})]"
                    + " [(c/retry? o 1 ex) (c/retry? o 2 ex) (c/retry? o 0 (ex-info \"y\" {}))])");
            is("[true true false]", "[(c/retry? {} 100 (Exception.)) (c/retry? {:count 1} 0 (Exception.))"
                    + " (c/retry? {:count 1} 1 (Exception.))]");
        }
    }
}
