/*
 * JUnit tests that round-trip values through marshallers and check the tagged arrays they produce.
 * load runs first: it creates marshal-test with plain eval, since ev needs the namespace to exist.
 * It then defines the record Pt and builds mar and unmar, with Pt registered under an extended tag
 * with :fields and :defaults. Later forms run through ev in that namespace, so all tests share
 * these definitions.
 */
package cynonex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** cynonex.marshal, synchrony.marshal, cynonex.datetime and cynonex.random through their vars. */
class MarshalTest {
    static final IFn EVAL = Clojure.var("clojure.core", "eval");
    static final IFn READ = Clojure.var("clojure.core", "read-string");

    @BeforeAll
    static void load() {
        EVAL.invoke(READ.invoke("(create-ns 'marshal-test)"));
        ev("(clojure.core/refer 'clojure.core)");
        ev("(require '[cynonex.marshal :as m] '[synchrony.marshal :as sm] '[cynonex.datetime :as dt] '[cynonex.random :as random])");
        ev("(defrecord Pt [x y])");
        ev("(def recs (m/make-record-marshallers {Pt {:tag (+ m/extension-tag 1) :fields [:x :y] :defaults {:y 0}}}))");
        ev("(def mar (m/make-marshaller (:marshaller-by-type recs) m/extended-marshaller-throwing))");
        ev("(def unmar (m/make-unmarshaller m/unmarshaller-by-tag (:unmarshaller-by-tag-extended recs)))");
    }

    static Object ev(String form) {
        // The form is quoted and evaluated under the binding, so its unqualified symbols resolve
        // in marshal-test, and the string must read as a single form.
        return EVAL.invoke(READ.invoke("(binding [*ns* (the-ns 'marshal-test)] (eval '" + form + "))"));
    }

    static void is(String expected, String form) {
        assertEquals(ev(expected), ev(form), form);
    }

    @Test
    void roundTripKeepsEveryDataType() {
        ev("(def value {:k [1 2.5 \"s\" true nil] \"set\" #{:a :ns/b} 3 (list 4 5)"
                + " :when (org.joda.time.DateTime. 1600000000000 org.joda.time.DateTimeZone/UTC)"
                + " :pt (->Pt {:nested [7]} #{8}) :bytes (byte-array [1 2 3])})");
        // Byte arrays compare by identity, so :bytes is removed here and compared by contents on
        // the next line.
        is("(dissoc value :bytes)", "(dissoc (unmar (mar value)) :bytes)");
        is("(vec (byte-array [1 2 3]))", "(vec (:bytes (unmar (mar value))))");
        // The synchrony.marshal pair cannot encode records, so :pt is removed first.
        is("(dissoc value :pt :bytes)", "(dissoc (sm/unmarshaller (sm/marshaller (dissoc value :pt))) :bytes)");
    }

    @Test
    void builtInTagsLeadTheirArrays() {
        // Each array opens with its tag: a keyword is [9 name], a set [5 ...], a map [3 k v ...],
        // and a DateTime [6 ISO text]. The vector and the list both open with 1.
        is("[1 [9 \"a\"] [5 [9 \"x/y\"]] [3 \"k\" 2] [6 \"1970-01-01T00:00:00.000Z\"] [1 1 2]]",
                "(mar [:a #{:x/y} {\"k\" 2} (org.joda.time.DateTime. 0 org.joda.time.DateTimeZone/UTC) '(1 2)])");
        // Strings, doubles, booleans and nil appear as themselves.
        is("[1 \"s\" 1.5 true nil]", "(mar [\"s\" 1.5 true nil])");
        // Decoders give Java lists and maps with Integer tags.
        is("[:a {\"k\" #{2}}]",
                "(unmar (java.util.ArrayList. [1 (java.util.ArrayList. [9 \"a\"]) (java.util.HashMap. {\"k\" [(int 5) 2]})]))");
    }

    @Test
    void metadataTravelsInTheWithMetaTags() {
        ev("(def with-meta-value (with-meta {:a (with-meta [3] {:n 2})} {:m 1}))");
        // With metadata, a map opens with 4 and a vector with 2, each followed by its metadata map
        // and then its entries or items.
        is("[4 [3 [9 \"m\"] 1] [9 \"a\"] [2 [3 [9 \"n\"] 2] 3]]", "(mar with-meta-value)");
        is("[{:m 1} {:n 2}]", "(let [v (unmar (mar with-meta-value))] [(meta v) (meta (:a v))])");
    }

    @Test
    void recordsTravelUnderTheirExtendedTag() {
        // The record takes tag 2, with its extended tag where metadata would go, then its fields
        // in :fields order.
        is("[2 17 1 [9 \"b\"]]", "(mar (->Pt 1 :b))");
        // Fewer fields than the record has: the later ones come from :defaults.
        is("(->Pt 5 0)", "(unmar [2 17 5])");
        // An extended tag nobody registered leaves the plain collection.
        is("[5 6]", "(unmar [2 99 5 6])");
        is("{:a 1}", "(unmar [4 99 [9 \"a\"] 1])");
        assertThrows(ExceptionInfo.class, () -> ev("(sm/marshaller (->Pt 1 2))"));
    }

    @Test
    void unknownTagThrows() {
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> ev("(unmar [12 1])"));
        // The unknown tag is reported under :tag in the ex-data, and it is compared as a long.
        assertEquals(12L, ((Number) e.getData().valAt(Clojure.read(":tag"))).longValue());
    }

    @Test
    void dateParseAndRandomId() {
        // DateTime equality includes the zone, so the expected value carries the same +02:00
        // offset as the string.
        is("(org.joda.time.DateTime. 1600000000000 (org.joda.time.DateTimeZone/forOffsetHours 2))",
                "(dt/parse \"2020-09-13T14:26:40.000+02:00\")");
        assertTrue((Boolean) ev("(instance? dt/Date (dt/parse \"2020-01-01T00:00:00Z\"))"));
        assertTrue((Boolean) ev("(let [a (random/id) b (random/id)] (and (re-matches #\"[0-9a-f]{32}\" a) (not= a b)))"));
    }
}
