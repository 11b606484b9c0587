/*
 * Drives the Clojure namespace synchrony.sync.hub from JUnit through the Clojure Java API, calling
 * each function as a var resolved by name. load requires the namespaces once, before any test, so
 * that the var lookups find bound functions. The helpers build eid maps, revision maps and
 * protocol messages, and move messages over a connection's :out and :in core.async channels.
 * receive waits at most three seconds, so a missing reply or a closed connection shows up as null
 * instead of hanging. The tests cover a two-client exchange, eid buffer insert rules, eid map
 * comparisons and expiry, and reaping of connections.
 */
package synchrony.sync;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class HubTest {
    /**
     * Keywords are interned once, so they compare equal to the keywords the Clojure code puts in
     * its maps.
     */
    static final Keyword TYPE = Keyword.intern("type"), EID = Keyword.intern("eid"), REV = Keyword.intern("rev"),
            TREE = Keyword.intern("tree"), REVISIONS = Keyword.intern("revisions"), IN = Keyword.intern("in"),
            OUT = Keyword.intern("out"), STATE = Keyword.intern("state"), CONNS = Keyword.intern("conns"),
            ID = Keyword.intern("id"), ERROR_TYPE = Keyword.intern("error-type");

    @BeforeAll
    static void load() {
        IFn require = Clojure.var("clojure.core", "require");
        // clojure.core.async is loaded as well because send and receive call its vars directly.
        for (String ns : new String[]{"synchrony.sync.hub", "clojure.core.async"}) require.invoke(Clojure.read(ns));
    }

    static IFn hub(String name) {
        return Clojure.var("synchrony.sync.hub", name);
    }

    /**
     * The sequence is a long so that the map equals the eids the hub builds, whose numbers are
     * Clojure Longs.
     */
    static Object eid(String origin, long sequence) {
        return RT.map(Keyword.intern("origin"), origin, Keyword.intern("sequence"), sequence);
    }

    static Object revision(String origin, long sequence, Object parent, String before, String after) {
        Object rev = Clojure.var("synchrony.history", "->rev").invoke(origin, sequence, null);
        Object delta = Clojure.var("synchrony.operation", "make-delta").invoke(
                before == null ? PersistentVector.EMPTY : RT.vector(before), RT.vector(after));
        return RT.map(REV, rev, Keyword.intern("parents"), parent == null ? PersistentVector.EMPTY : RT.vector(parent),
                Keyword.intern("delta"), delta);
    }

    /**
     * kvs alternate keys and values, and all of them go to the named message constructor as one
     * map.
     */
    static Object msg(String ctor, Object... kvs) {
        return Clojure.var("synchrony.sync.messages", ctor).invoke(RT.map(kvs));
    }

    static Object receive(Object conn) {
        // alts!! takes whichever comes first: a message on the connection's in channel, or the
        // 3000 ms timeout closing, which yields [nil timeout]. A closed in channel also yields
        // nil, which is what the reaping test asserts.
        Object r = Clojure.var("clojure.core.async", "alts!!").invoke(
                RT.vector(RT.get(conn, IN), Clojure.var("clojure.core.async", "timeout").invoke(3000L)));
        return RT.nth(r, 0);
    }

    static void send(Object conn, Object m) {
        // >!! blocks until the connection's out channel takes the message.
        Clojure.var("clojure.core.async", ">!!").invoke(RT.get(conn, OUT), m);
    }

    static Object kwType(Object m) {
        return Clojure.var("cynonex.core", "kw-type").invoke(m);
    }

    @Test
    void secondClientSeesTheFirstsRevisionWhichIsAcked() {
        Object h = hub("init-hub").invoke(RT.map(Keyword.intern("history-id"), "doc-a"));
        Object a = hub("open-conn").invoke(RT.map(Keyword.intern("origin"), "a"), h);
        Object b = hub("open-conn").invoke(RT.map(Keyword.intern("origin"), "b"), h);
        Object r0 = revision("a", 0, null, null, "ab");
        send(a, msg("init-request", Keyword.intern("origin"), "a", Keyword.intern("revision"), r0));
        // The reply to a's init carries r0's rev, which shows that the hub accepted a as the first
        // writer.
        assertEquals(RT.get(r0, REV), RT.get(receive(a), REV));
        send(b, msg("init-request", Keyword.intern("origin"), "b"));
        Object init = receive(b);
        assertEquals(RT.vector("ab"), RT.get(init, TREE));
        // Once b has joined, a is sent a message whose type is join-request.
        assertEquals(Keyword.intern("join-request"), kwType(receive(a)));

        Object r1 = revision("a", 1, RT.get(r0, REV), "ab", "abc");
        send(a, msg("revision-record", Keyword.intern("revision"), r1));
        Object ack = receive(a);
        // The ack names the eid of r1, origin a with sequence 1.
        assertEquals(eid("a", 1), RT.get(ack, EID));
        Object records = receive(b);
        assertEquals(RT.get(r1, REV), RT.get(RT.first(RT.get(records, REVISIONS)), REV));
        // a resent revision is only acked again
        send(a, msg("revision-record", Keyword.intern("revision"), r1));
        assertEquals(RT.get(r1, REV), RT.get(receive(a), REV));
        // b's revision on the old head is refused: a inserted since b's last-seen
        send(b, msg("revision-record", Keyword.intern("revision"), revision("b", 0, RT.get(r0, REV), "ab", "xab")));
        assertEquals(Keyword.intern("contentious-insert"), RT.get(receive(b), ERROR_TYPE));
    }

    @Test
    void eidBufferInsertsConsistently() {
        IFn insert = hub("eid-buf-consistent-insert");
        Object ttl = 60000L;
        Object buf = hub("eid-buf-insert").invoke(ttl, PersistentVector.EMPTY, eid("a", 0));
        buf = insert.invoke(ttl, buf, eid("a", 0), eid("a", 1));
        // own inserts after last-seen are fine
        buf = insert.invoke(ttl, buf, eid("a", 0), eid("a", 2));
        assertEquals(3, RT.count(buf));
        Object finalBuf = buf;
        // b last saw a/0 but a/1 and a/2 were inserted since, so its b/0 is refused as
        // contentious.
        ExceptionInfo contentious = assertThrows(ExceptionInfo.class,
                () -> insert.invoke(ttl, finalBuf, eid("a", 0), eid("b", 0)));
        assertEquals(Keyword.intern("contentious-insert"), RT.get(contentious.getData(), TYPE));
        ExceptionInfo inconsistent = assertThrows(ExceptionInfo.class,
                () -> insert.invoke(ttl, finalBuf, eid("c", 7), eid("b", 0)));
        assertEquals(Keyword.intern("inconsistent-insert"), RT.get(inconsistent.getData(), TYPE));
        // buf is immutable, so the failed calls left it at three entries; with last-seen a/2, the
        // newest entry, b/0 is accepted and the count becomes 4.
        assertEquals(4, RT.count(insert.invoke(ttl, buf, eid("a", 2), eid("b", 0))));
    }

    @Test
    void eidMapsDeduplicateAndExpiryKeepsTheNewest() {
        // An eid map maps each origin to its highest sequence: with a at 3, a/2 and a/3 are
        // covered and a/4 is not, and unknown origin b is never covered.
        Object eidMap = RT.map("a", 3L);
        assertEquals(Boolean.TRUE, hub("eid-map>=").invoke(eidMap, eid("a", 2)));
        assertEquals(Boolean.FALSE, hub("eid-map>=").invoke(eidMap, eid("a", 4)));
        assertEquals(Boolean.TRUE, hub("eid-map-contains?").invoke(eidMap, eid("a", 3)));
        assertEquals(Boolean.FALSE, hub("eid-map>=").invoke(eidMap, eid("b", 0)));
        Object buf = hub("eid-buf-insert").invoke(60000L, PersistentVector.EMPTY, eid("a", 0));
        buf = hub("eid-buf-insert").invoke(60000L, buf, eid("a", 1));
        // Even with a ttl of -1, which expires everything, expiry keeps the newest entry, here
        // a/1.
        assertEquals(RT.vector(RT.get(RT.nth(buf, 1), EID)),
                Clojure.var("clojure.core", "mapv").invoke(EID, hub("eid-buf-expire").invoke(-1L, buf)));
    }

    @Test
    void reapingFreesIdleAndExpiredConnections() throws Exception {
        // The gc interval is long, so only the explicit reap-connections calls reap, and the 100
        // ms connection timeout decides which connections are idle.
        Object h = hub("create-hub").invoke(RT.map(Keyword.intern("history-id"), "doc-r",
                Keyword.intern("connection-timeout-ms"), 100L, Keyword.intern("gc-interval-ms"), 100000L));
        Object idle = hub("open-conn").invoke(RT.map(), h);
        Object expired = hub("open-conn").invoke(RT.map(), h);
        Object id = RT.get(expired, ID);
        // Gives the second connection claims with an :exp of 1 in the hub's shared state, which
        // the first reap treats as expired.
        Clojure.var("clojure.core", "swap!").invoke(RT.get(h, STATE), Clojure.var("clojure.core", "assoc-in"),
                RT.vector(CONNS, id, Keyword.intern("claims")), RT.map(Keyword.intern("exp"), 1L));
        hub("reap-connections").invoke(h);
        // The expired connection first gets a jwt/expired error, then its channel closes; the idle
        // one survives this reap.
        assertEquals(Keyword.intern("jwt/expired"), RT.get(receive(expired), ERROR_TYPE));
        assertNull(receive(expired));
        assertEquals(1, RT.count(RT.get(Clojure.var("clojure.core", "deref").invoke(RT.get(h, STATE)), CONNS)));
        // Sleeping 150 ms, past the 100 ms timeout, makes the remaining connection idle for the
        // second reap, which closes it without a message.
        Thread.sleep(150);
        hub("reap-connections").invoke(h);
        assertNull(receive(idle));
        assertEquals(0, RT.count(RT.get(Clojure.var("clojure.core", "deref").invoke(RT.get(h, STATE)), CONNS)));
    }
}
