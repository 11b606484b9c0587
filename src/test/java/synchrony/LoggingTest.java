/*
 * Drives synchrony.logging through its Clojure macros, and the log4j JsonLayout directly. A
 * capturing factory at a minimum level records each event as a map in a derefable list. logWith
 * evaluates Clojure source that logs through that factory, so the tests can read back message,
 * level and throwable per event. The last tests format single log4j events with JsonLayout and
 * parse each line back with Jackson.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import synchrony.logging.JsonLayout;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class LoggingTest {
    static final ObjectMapper MAPPER = new ObjectMapper();

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.logging"));
    }

    // Runs the body of `(fn [f] body)`, evaluated, on `factory`.
    static void logWith(Object factory, String body) {
        // The body is compiled with eval because with-factory, with-filter, silent and the logging
        // calls are macros that Java cannot invoke directly; the factory reaches the body as f.
        IFn fn = (IFn) Clojure.var("clojure.core", "eval").invoke(Clojure.read("(fn [f] " + body + ")"));
        fn.invoke(factory);
    }

    /**
     * The level name becomes a keyword, such as :info.
     */
    static Object capturing(String level) {
        return Clojure.var("synchrony.logging", "make-capturing-logging-factory").invoke(Keyword.intern(level));
    }

    /**
     * Derefs the captured events and takes key from each event map, in logged order; an event
     * without that key gives null.
     */
    static List<Object> field(Object captured, String key) {
        return ((List<?>) ((IDeref) captured).deref()).stream()
                .map(e -> ((Map<?, ?>) e).get(Keyword.intern(key))).collect(Collectors.toList());
    }

    @Test
    void capturingFactoryRecordsEventsAtItsLevelOrAbove() {
        Object f = capturing("info");
        // debug is below info, so only the info and error calls are recorded.
        logWith(f, "(synchrony.logging/with-factory f (clojure.tools.logging/debug \"d\")"
                + " (clojure.tools.logging/info \"i\") (clojure.tools.logging/error (Exception. \"x\") \"e\"))");
        assertEquals(List.of("i", "e"), field(f, "message"));
        assertEquals(List.of(Keyword.intern("info"), Keyword.intern("error")), field(f, "level"));
        // An event logged without a throwable records null for it.
        assertNull(field(f, "throwable").get(0));
        assertEquals("x", ((Throwable) field(f, "throwable").get(1)).getMessage());
    }

    @Test
    void filterAndSilentDropEvents() {
        Object f = capturing("trace");
        // The filter receives namespace, level, throwable and message, and drops the event when it
        // returns false. silent drops the error logged inside it.
        logWith(f, "(synchrony.logging/with-factory f"
                + " (synchrony.logging/with-filter (fn [ns l t m] (not= m \"drop\"))"
                + "   (clojure.tools.logging/info \"drop\") (clojure.tools.logging/info \"keep\"))"
                + " (synchrony.logging/silent (clojure.tools.logging/error \"hush\")))");
        assertEquals(List.of("keep"), field(f, "message"));
    }

    @Test
    void xformFactoryRewritesTheMessage() {
        Object f = capturing("info");
        // The xform factory passes each event through xform-args->map before handing it to the
        // capturing factory.
        Object xf = Clojure.var("synchrony.logging", "make-xform-logging-factory").invoke(
                Clojure.var("synchrony.logging", "xform-args->map"), f);
        logWith(xf, "(synchrony.logging/with-factory f (clojure.tools.logging/log :warn {:a 1}))");
        // The map message comes back with its own :a and with the event level added as :level.
        Map<?, ?> m = (Map<?, ?>) field(f, "message").get(0);
        assertEquals(1L, m.get(Keyword.intern("a")));
        assertEquals(Keyword.intern("warn"), m.get(Keyword.intern("level")));
    }

    static JsonNode format(Object message, Throwable t) throws Exception {
        // Each formatted event must be exactly one line: it ends in a newline and holds no other
        // newline.
        String line = new JsonLayout().format(new LoggingEvent("x", Logger.getLogger("json.test"), Level.WARN, message, t));
        assertTrue(line.endsWith("\n") && line.indexOf('\n') == line.length() - 1);
        return MAPPER.readTree(line);
    }

    @Test
    void jsonLayoutWritesAMapMessageAsJsonFields() throws Exception {
        // A Clojure map message is written as a JSON object under message, with nested vectors as
        // arrays. With no throwable, there is no exception field.
        JsonNode n = format(PersistentArrayMap.createAsIfByAssoc(new Object[]{
                Keyword.intern("user"), "ann", Keyword.intern("ids"), RT.vector(1L, 2L)}), null);
        assertEquals("WARN", n.get("level").asText());
        assertEquals("json.test", n.get("logger").asText());
        assertEquals(Thread.currentThread().getName(), n.get("thread").asText());
        assertTrue(n.hasNonNull("timestamp"));
        assertEquals("ann", n.get("message").get("user").asText());
        assertEquals(2, n.get("message").get("ids").get(1).asInt());
        assertFalse(n.has("exception"));
    }

    @Test
    void jsonLayoutWritesJsonStringsRawAndOtherMessagesAsStrings() throws Exception {
        // A string that parses as JSON is embedded as JSON. Text that does not parse stays a
        // string, and a throwable is written as exception, starting with its class and message.
        assertEquals(3, format("{\"a\":[1,2,3]}", null).get("message").get("a").size());
        JsonNode n = format("not {json", new IllegalStateException("boom"));
        assertEquals("not {json", n.get("message").asText());
        assertTrue(n.get("exception").asText().startsWith("java.lang.IllegalStateException: boom"));
    }
}
