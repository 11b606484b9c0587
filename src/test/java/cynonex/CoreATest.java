package cynonex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** cynonex.core: maps and collections, errors, protocols, transducers. Forms call the vars through the alias c. */
class CoreATest {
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
    class MapsAndCollections {
        @Test
        void dissocInPrunesEmptiedMaps() {
            is("{:c 2}", "(c/dissoc-in {:a {:b 1} :c 2} [:a :b])");
            is("{:a {:x 3}}", "(c/dissoc-in {:a {:b 1 :x 3}} [:a :b])");
            is("{:a 1}", "(c/dissoc-in {:a 1} [:z :q])");
        }

        @Test
        void conjvTreatsNilAsEmptyVectorAndRejectsOtherColls() {
            is("[[1] [1 2]]", "[(c/conjv nil 1) (c/conjv [1] 2)]");
            AssertionError e = assertThrows(AssertionError.class, () -> ev("(c/conjv '(1) 2)"));
            assertEquals("Assert failed: (or (vector? vector-or-nil) (nil? vector-or-nil))", e.getMessage());
        }

        @Test
        void pnilFunctionsPruneNilValues() {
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
            is("[5 3 16]", "[(c/last-iteration #(when (< % 5) (inc %)) 0) (c/nth-iteration 3 inc 0)"
                    + " (c/some-iteration #(> % 10) #(* 2 %) 1)]");
        }

        @Test
        void seqHelpers() {
            is("[[:a :b] [1 2]]", "(c/unzip [[:a 1] [:b 2]])");
            is("[1 2 3 [4]]", "(c/flatten1 [[1 2] [3 [4]]])");
            is("false", "(c/some-item false? [1 false 2])");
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
            is("[7 [1 4 12]]", "(c/contextual-map (fn [c x] [(+ c x) (* c x)]) 1 [1 2 3])");
            is("[3 [:a :b :b]]", "(c/contextual-mapcat (fn [c x] [(inc c) (repeat c x)]) 1 [:a :b])");
        }

        @Test
        void completionFinalizesWithTheLastState() {
            is("[3 [0 1]]", "(transduce (c/contextual-transducer (constantly 0) vector (fn [s x] [(+ s x) s]))"
                    + " conj [] [1 2])");
            is("[1 3 2 5 7]", "(into [] (c/buffering-transducer (fn [buf x] (if (even? x) [[] (conj buf x)] [(conj buf x) []]))"
                    + " identity []) [1 3 2 5 7])");
            is("[1 1 2]", "(sequence (comp (c/buffering-transducer (fn [s x] [s [x x]]) (constantly [:end]) nil) (take 3)) [1 2])");
        }

        @Test
        void remainingInputsAreNotFlushedAfterRfStopped() {
            is("2", "(into [] (comp (c/buffering-transducer (fn [s x] [(conj s x) [x]]) identity []) (halt-when #{2}))"
                    + " [1 2 3])");
        }

        @Test
        void statefulTransducerAndIdentity() {
            is("[0 1 3]", "(into [] (c/stateful-transducer (fn [c x] [(+ c x) c]) 0) [1 2 3])");
            is("[1 2]", "(into [] (comp (take 2) c/identity-xform) [1 2 3])");
        }
    }
}
