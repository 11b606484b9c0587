/*
 * Tests the transport namespace at three levels. Each wire message survives stringify then parse,
 * and a pair of transducers splits long messages into size-limited envelopes and joins them again.
 * A connection made by make-haywire-connection exposes core.async channels (:out, :send, :recv,
 * :in) and a :closed promise, which the take and put helpers drive to check when a window of
 * payloads is sent and how pings and silence are handled.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPending;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The class-wide limit makes a blocked put or take fail the run rather than hang it.
 */
@Timeout(120)
class TransportTest {
    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.transport"));
    }

    static IFn t(String name) {
        return Clojure.var("synchrony.transport", name);
    }

    static Object msg(String ctor, String fields) {
        return Clojure.var("synchrony.sync.messages", ctor).invoke(Clojure.read(fields));
    }

    /**
     * alts!! races the port channel against a timeout and returns the value only if the port
     * channel won, so null means nothing arrived within ms.
     */
    static Object take(Object conn, String port, long ms) {
        IFn alts = Clojure.var("clojure.core.async", "alts!!");
        Object ch = Keyword.intern(port).invoke(conn);
        Object r = alts.invoke(RT.vector(ch, Clojure.var("clojure.core.async", "timeout").invoke(ms)));
        return RT.nth(r, 1) == ch ? RT.nth(r, 0) : null;
    }

    static void put(Object conn, String port, Object v) {
        // >!! blocks until the channel accepts the value.
        Clojure.var("clojure.core.async", ">!!").invoke(Keyword.intern(port).invoke(conn), v);
    }

    @Test
    void everyMessageSurvivesTheWire() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.history"));
        Object rev = Clojure.var("synchrony.history", "->rev").invoke("o", 2L, 7L);
        List<Object> msgs = List.of(
                msg("envelope", "{:part 0 :parts 1 :data \"x\"}"),
                msg("revision-record", "{:revision {:ops [:a \"b\"]} :last-seen {:origin \"h\" :sequence 1}}"),
                msg("revision-records", "{:revisions [{:ops []}]}"),
                msg("init-request", "{:origin \"o\" :invalidate-ids [\"x\"] :stateless true :jwt \"j\"}"),
                msg("init-response", "{:tree {\"a\" #{1 2.5}} :sessions [{:origin \"p\"}]}"),
                msg("join-request", "{:sessions [{:origin \"p\"}]}"),
                msg("leave-request", "{:ids [\"p\"]}"),
                msg("tp-revision-record", "{:revision {:ops [:sel]}}"),
                msg("tp-remove-request", "{:ids [\"p\"]}"),
                RT.assoc(msg("ack-message", "{:eid {:origin \"o\" :sequence 3}}"), Keyword.intern("rev"), rev),
                msg("ping-message", "{}"),
                msg("error-message", "{:error-type :jwt/expired :source :server :message \"Expired token\"}"),
                msg("revision", "{:revision {} :merge-opts {:consistency :strong}}"),
                msg("publish", "{:data [nil true \"d\"]}"));
        // Every message type, including an ack with an extra :rev field, must equal itself after
        // being stringified and parsed.
        for (Object m : msgs) assertEquals(m, t("parse-wire-msg").invoke(t("stringify-wire-msg").invoke(m)));
    }

    @Test
    void longMessagesTravelInEnvelopesOfAtMostMaxMessageSize() {
        // Each repetition is a quote, é and a backslash, 18000 chars in all; the quote and
        // backslash gain escapes on the wire, pushing it far past the size limit.
        Object big = msg("publish", "{:data \"" + "\\\"é\\\\".repeat(6000) + "\"}");
        Object ping = msg("ping-message", "{}");
        IFn into = Clojure.var("clojure.core", "into");
        Object wires = into.invoke(PersistentVector.EMPTY, t("sync-msg-out-xform").invoke(), RT.vector(ping, big, ping));
        // With one wire string for each ping, more than four strings means the big message was
        // split into at least three envelopes.
        assertTrue(RT.count(wires) > 4);
        long max = (Long) ((IDeref) Clojure.var("synchrony.transport", "max-message-size")).deref();
        for (Object w : (List<?>) wires) assertTrue(((String) w).length() <= max);
        // Reassembly keeps the order, and the big message sits between the pings just as it was
        // sent.
        assertEquals(RT.vector(ping, big, ping), into.invoke(PersistentVector.EMPTY, t("sync-msg-in-xform").invoke(), wires));
    }

    static Object conn(String winOpts, long pingMs, long pongMs) {
        return t("make-haywire-connection").invoke(Clojure.read(
                "{:win-opts " + winOpts + " :ping-timeout-ms " + pingMs + " :pong-timeout-ms " + pongMs + "}"));
    }

    @Test
    void windowSendsOnFillOnIdleOrOnTimer() {
        // nil factor: only the timer or a full window sends
        Object timed = conn("{:immediate-send-factor nil :send-timeout-ms 300 :buf-cnt 256 :buf-size 20000}", 60000, 60000);
        for (String s : new String[]{"a", "b", "c"}) put(timed, "out", s);
        // Nothing is sent within 100 ms, before the 300 ms timer fires; then all three payloads go
        // out together as one JSON array.
        assertNull(take(timed, "send", 100));
        assertEquals("[\"a\",\"b\",\"c\"]", take(timed, "send", 2000));
        // Two payloads fill a window of two and are sent at once, long before the 60 s timer.
        Object full = conn("{:immediate-send-factor nil :send-timeout-ms 60000 :buf-cnt 2}", 60000, 60000);
        for (String s : new String[]{"a", "b"}) put(full, "out", s);
        assertEquals("[\"a\",\"b\"]", take(full, "send", 2000));
        // factor 0.6 of 5 payloads: the third sends before the timer
        Object filled = conn("{:immediate-send-factor 0.6 :send-timeout-ms 60000 :buf-cnt 5}", 60000, 60000);
        for (String s : new String[]{"a", "b", "c"}) put(filled, "out", s);
        assertEquals("[\"a\",\"b\",\"c\"]", take(filled, "send", 2000));
        // nil timeout: sent once nothing waits on :out
        Object idle = conn("{:immediate-send-factor 0.6 :send-timeout-ms nil}", 60000, 60000);
        put(idle, "out", "a");
        assertEquals("[\"a\"]", take(idle, "send", 2000));
        // received frames come out as payloads; closing :out closes the connection
        put(idle, "recv", "[\"x\",\"y\"]");
        assertEquals("x", take(idle, "in", 2000));
        assertEquals("y", take(idle, "in", 2000));
        Clojure.var("clojure.core.async", "close!").invoke(Keyword.intern("out").invoke(idle));
        // Closing :out delivers :closed to the connection's closed promise.
        assertEquals(Keyword.intern("closed"), ((IDeref) Keyword.intern("closed").invoke(idle)).deref());
    }

    @Test
    void pingsAnswerAndSilenceCloses() throws Exception {
        // Ping and pong timeouts of 150 ms each.
        Object c = conn("{}", 150, 150);
        put(c, "recv", "ping");
        // A received "ping" is answered with "pong", and the connection then sends its own ping
        // once the ping timeout passes.
        assertEquals("pong", take(c, "send", 2000));
        assertEquals("ping", take(c, "send", 2000));
        IPending closed = (IPending) Keyword.intern("closed").invoke(c);
        assertFalse(closed.isRealized());
        // 600 ms covers the 150 ms ping and the 150 ms pong wait several times over; with no pong,
        // closed is delivered as :timeout.
        Thread.sleep(600);
        assertEquals(Keyword.intern("timeout"), ((IDeref) closed).deref());
    }
}
