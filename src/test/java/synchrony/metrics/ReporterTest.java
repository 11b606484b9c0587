/*
 * Tests the metrics reporter. Before each test it starts the reporter's process with a 300 ms
 * update interval. It then feeds that process counters, timings or a logged error, and reads the
 * aggregated result back from the single log line written on flush. An anonymous log4j appender on
 * the reporter's logger collects rendered messages into a list. flushed() polls that list and
 * parses the first line back into a set of metric maps. Two further tests call compose-metrics and
 * compose-fn-from-metric directly to check merging by type, the cap on entries and the type check.
 */
package synchrony.metrics;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.jupiter.api.Assertions.*;

class ReporterTest {
    /**
     * The logger the flush lines are read from; the appender is attached here only for the length
     * of each test.
     */
    static final Logger REPORTER = Logger.getLogger("synchrony.metrics.reporter");
    /**
     * A concurrent list, because the appender may add lines from another thread while the test
     * thread polls and reads.
     */
    final List<String> lines = new CopyOnWriteArrayList<>();
    final AppenderSkeleton appender = new AppenderSkeleton() {
        protected void append(LoggingEvent e) {
            lines.add(e.getRenderedMessage());
        }

        public void close() {
        }

        public boolean requiresLayout() {
            return false;
        }
    };
    /**
     * The channel returned by run-metrics-process. stop() closes it after each test, so each test
     * starts with a fresh process.
     */
    Object chan;

    @BeforeAll
    static void load() {
        // Runs once for the class, before any reporter process is started.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.logging"));
        Clojure.var("synchrony.logging", "init").invoke(false);
    }

    static IFn fn(String name) {
        return Clojure.var("synchrony.metrics.reporter", name);
    }

    static Object read(String s) {
        return Clojure.read(s);
    }

    @BeforeEach
    void start() {
        REPORTER.addAppender(appender);
        // The 300 ms interval lets the metrics a test sends land in the first flush. Buffer sizes
        // of 100 and a cap of 10 gauges are well above what any test sends.
        chan = fn("run-metrics-process").invoke(read(
                "{:update-interval-ms 300 :buffer-chan-size 100 :buffer-map-size 100 :max-gauges 10}"));
    }

    @AfterEach
    void stop() {
        Clojure.var("clojure.core.async", "close!").invoke(chan);
        REPORTER.removeAppender(appender);
    }

    // The metrics of the first flush, read back from its log line.
    Object flushed() throws InterruptedException {
        // Waits up to 40 × 50 ms, which is 2 seconds, for the first line. That is several times
        // the update interval.
        for (int i = 0; i < 40 && lines.isEmpty(); i++)
            Thread.sleep(50);
        assertFalse(lines.isEmpty(), "no flush logged");
        assertTrue(lines.get(0).startsWith("metrics "));
        // The text after the "metrics " prefix is read as EDN and turned into a set, so the
        // comparison does not depend on the order the metrics were printed in.
        return Clojure.var("clojure.core", "set").invoke(read(lines.get(0).substring("metrics ".length())));
    }

    @Test
    void aggregatedCountersAndTimingsAreLoggedAfterTheInterval() throws Exception {
        // The same id and tags twice, so the values add: 2 + 3 = 5. The two timings, 10 and 30,
        // aggregate to count 2, sum 40, min 10, max 30. Nil tags are kept as nil.
        fn("track-counter").invoke("hits", 2L, read("{:page 1}"));
        fn("track-counter").invoke("hits", 3L, read("{:page 1}"));
        fn("track-timing").invoke("save", 10L, null);
        fn("track-timing").invoke("save", 30L, null);
        assertEquals(read("#{{:type :counter :id \"hits\" :tags {:page 1} :value 5}"
                + " {:type :timing :id \"save\" :tags nil :value {:count 2 :sum 40 :min 10 :max 30}}}"), flushed());
    }

    @Test
    void anErrorLoggedByTheProgramIsCounted() throws Exception {
        Clojure.var("clojure.core", "eval").invoke(read(
                "(clojure.tools.logging/log \"synchrony.app\" :error (Exception. \"x\") \"boom\")"));
        assertEquals(read("#{{:type :counter :id \"errors\" :tags {:source \"synchrony.app\"} :value 1}}"), flushed());
    }

    @Test
    void composeMetricsCombinesByTypeAndCapsNewEntries() {
        Object a = read("{:c {:type :counter :value 1} :s {:type :set :value #{:x}}"
                + " :t {:type :timing :value {:count 1 :sum 5 :min 5 :max 5}}}");
        Object b = read("{:c {:type :counter :value 2} :s {:type :set :value #{:y}} :n {:type :counter :value 9}"
                + " :t {:type :timing :value {:count 2 :sum 9 :min 2 :max 7}}}");
        assertEquals(read("{:c {:type :counter :value 3} :s {:type :set :value #{:x :y}}"
                + " :t {:type :timing :value {:count 3 :sum 14 :min 2 :max 7}}}"), fn("compose-metrics").invoke(3L, a, b));
        // The first argument caps the entries of the result. With 3, the key :n, present only in b
        // and a fourth entry, is left out. With 4 it is kept with b's value 9. Shared keys combine
        // by type: counters add (1 + 2 = 3), sets union, and timings add count and sum (1+2, 5+9)
        // and take the least min and greatest max.
        assertEquals(9L, ((java.util.Map<?, ?>) ((java.util.Map<?, ?>) fn("compose-metrics").invoke(4L, a, b))
                .get(read(":n"))).get(read(":value")));
    }

    @Test
    void composeFnFromMetricRequiresOneType() {
        // A counter composed with a gauge trips the precondition, which Clojure raises as an
        // AssertionError carrying the failed form.
        AssertionError e = assertThrows(AssertionError.class,
                () -> fn("compose-fn-from-metric").invoke(read("{:type :counter}"), read("{:type :gauge}")));
        assertEquals("Assert failed: (= (:type metric-a) (:type metric-b))", e.getMessage());
    }
}
