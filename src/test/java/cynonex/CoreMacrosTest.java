/*
 * JUnit tests that evaluate Clojure source strings in one shared namespace and compare the results
 * with expected data. setUp must run first: it loads cynonex.core and creates macro-test. It
 * refers clojure.core without with-open and make-array, so the cynonex.core vars of those names
 * are the ones referred, then refers cynonex.core. Definitions such as Point and mul stay in
 * macro-test for the rest of the run.
 */
package cynonex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.RT;
import clojure.lang.Var;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The macros of cynonex.core, through forms evaluated in a namespace that refers them.
class CoreMacrosTest {
    static Object ns;

    @BeforeAll
    static void setUp() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("cynonex.core"));
        ns = Clojure.var("clojure.core", "create-ns").invoke(Clojure.read("macro-test"));
        eval("(do (clojure.core/refer-clojure :exclude '[with-open make-array])"
                + " (clojure.core/refer 'cynonex.core))");
    }

    static Object eval(String form) {
        // Binding *ns* before both reading and evaluating makes unqualified symbols resolve, and
        // defs land, in macro-test. The finally block pops it even when evaluation throws.
        Var.pushThreadBindings(RT.map(RT.CURRENT_NS, ns));
        try {
            return clojure.lang.Compiler.eval(RT.readString(form));
        } finally {
            Var.popThreadBindings();
        }
    }

    static void check(String expected, String form) {
        // expected is only read, never evaluated, so it must be literal data.
        assertEquals(RT.readString(expected), eval(form));
    }

    @Test
    void defrecordPlusDefinesDefaultConstructor() {
        eval("(defrecord+ Point [x {y 0}])");
        // p takes y from the default 0, q leaves x nil, and the extra :z key is kept.
        check("[1 0 true nil 0 {:x 2 :y 3 :z 4}]",
                "(let [p (point {:x 1}) q (point)]"
                + " [(:x p) (:y p) (instance? Point p) (:x q) (:y q) (into {} (point {:x 2 :y 3 :z 4}))])");
    }

    @Test
    void threadingMacros() {
        // Trace: {} becomes {:a 1}, then 1, then 2. [1 2 3] maps to (2 3 4) and sums to 9. somef->
        // stops at the nil from (:a {}).
        check("[2 9 2 nil 11 nil]",
                "[((f-> (assoc :a 1) :a inc) {}) ((f->> (map inc) (reduce +)) [1 2 3])"
                + " ((somef-> :a inc) {:a 1}) ((somef-> :a inc) {})"
                + " ((somef->> :a (+ 10)) {:a 1}) ((somef->> :a (+ 10)) {})]");
        // each test sees the value threaded so far as %
        check("[60 (0 2 3) 8]",
                "[(cond->% 5 (odd? %) inc (> % 5) (* 10) (neg? %) dec)"
                + " (cond->>% [1 2] (vector? %) (map inc) (seq? %) (cons 0))"
                + " (as->% 3 (+ % 1) (* 2 %))]");
        // drop-> discards the threaded value and gives (inc 10), yet @calls is 1, so the threaded
        // swap! still ran exactly once.
        check("[{:a 1 :x 10} {:a 1 :b 2 :sum 3} 11 1]",
                "(let [calls (atom 0)]"
                + " [(let-> {:a 1} [x 10] (assoc :x x))"
                + " (-> {:a 1 :b 2} (bind-> {:keys [a b]} (assoc :sum (+ a b))))"
                + " (-> (swap! calls inc) (drop-> 10 inc))"
                + " @calls])");
    }

    @Test
    void getMEvaluatesNotFoundOnlyOnMiss() {
        // An entry whose value is nil counts as found, so hits stays 0 until the missing key
        // evaluates the fallback.
        check("[1 nil 0 1]", "(let [hits (atom 0)]"
                + " [(get-m {:a 1} :a (swap! hits inc)) (get-m {:a nil} :a (swap! hits inc)) @hits"
                + "  (get-m {} :a (swap! hits inc))])");
    }

    @Test
    void functionBuildingMacros() {
        eval("(defnap mul \"Multiplies.\" [a b] (* a b))");
        // The delay-fn body runs on the first call only, so built goes from 0 to 1 across two
        // calls.
        check("[12 12 \"Multiplies.\" 6 6 [0 7 7 1] [true false false] :clj]",
                "(let [add3 (auto-partial (fn add3 [a b c] (+ a b c)))"
                + "      built (atom 0) plus (delay-fn (swap! built inc) +)]"
                + " [((mul 3) 4) (mul 3 4) (:doc (meta #'mul)) ((add3 1 2) 3) ((add3 1) 2 3)"
                + "  [@built (plus 3 4) (plus 3 4) @built]"
                + "  [(case? #{:a :b} :a) (case? #{:a :b} :c) (case? [] 1)]"
                + "  (if-cljs :cljs :clj)])");
    }

    @Test
    void catchingMacros() {
        // catchall boxes the thrown exception, so error? holds and deref yields it. A body that
        // does not throw comes back unboxed as 42.
        check("[\"Divide by zero\" 2 true \"boom\" 42]",
                "(let [boxed (catchall (throw (ex-info \"boom\" {})))]"
                + " [(try-catchall (/ 1 0) (catch e (.getMessage e))) (try-catchall (inc 1) (catch e :no))"
                + "  (error? boxed) (.getMessage @boxed) (catchall 42)])");
        check("[\"m\" {:a 1 :ctx 2}]",
                "(try (with-rethrow-ctx {:ctx 2} (throw (ex-info \"m\" {:a 1})))"
                + " (catch Exception e [(.getMessage e) (ex-data e)]))");
    }

    @Test
    void withRetriesRetriesOnlyWhenAllowed() {
        // succeeds on the third attempt; gives up after 1 + :count attempts; no retry when :when fails
        check("[:ok 3 \"t\" 3 \"t\" 1]",
                "(let [run (fn [opts succeed-at]"
                + "            (let [tries (atom 0)]"
                + "              [(try (with-retries opts (swap! tries inc)"
                + "                      (if (< @tries succeed-at) (throw (ex-info \"t\" {:retry true})) :ok))"
                + "                    (catch Exception e (.getMessage e)))"
                + "               @tries]))]"
                + " (vec (concat (run {:when (constantly true) :count 5} 3)"
                + "              (run {:when (constantly true) :count 2} 10)"
                + "              (run {:when #(-> % ex-data :other) :count 5} 10))))");
    }

    @Test
    void withOpenClosesInReverseOrder() {
        // b is closed before a, both after the body. c is closed even though its body throws, and
        // the exception still reaches the catch.
        check("[:done [:body 2 1] \"x\" [:body 2 1 3]]",
                "(let [closed (atom [])"
                + "      res (fn [n] (reify cynonex.core.Closable (close [_] (swap! closed conj n))))"
                + "      done (with-open [a (res 1) b (res 2)] (swap! closed conj :body) :done)"
                + "      after @closed"
                + "      err (try (with-open [c (res 3)] (throw (Exception. \"x\"))) (catch Exception e (.getMessage e)))]"
                + " [done after err @closed])");
    }
}
