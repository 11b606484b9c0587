/*
 * Exercises synchrony.aleph-cluster from JUnit through the Clojure Java API. It checks the pure
 * rules for choosing between connections, then the transition functions on hand-made atoms and
 * channels, then two live clusters on loopback ports. The transition test threads the same nodes
 * and conns atoms and out channel through every call, so each assertion depends on the steps
 * before it. The live tests feed membership through channels that joinBoth fills and poll
 * node-by-id with linkOf until a link appears. They release the channels and clusters in stop from
 * a finally block.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class AlephClusterTest {
    /**
     * Interns an unqualified keyword, so kw("id") is :id.
     */
    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    /**
     * Looks up a var of synchrony.aleph-cluster; it resolves only after load has required the
     * namespace.
     */
    static IFn ac(String name) {
        return Clojure.var("synchrony.aleph-cluster", name);
    }

    static IFn async(String name) {
        return Clojure.var("clojure.core.async", name);
    }

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.aleph-cluster"));
    }

    /**
     * Builds a connection from a map of :id, :remote-id, :dialler and :stamp, the fields the
     * superseding rules are tested on.
     */
    static Object conn(String id, String remote, String dialler, long stamp) {
        return ac("connection").invoke(RT.map(kw("id"), id, kw("remote-id"), remote, kw("dialler"), dialler, kw("stamp"), stamp));
    }

    @Test
    void theConnectionDialledByTheSmallerIdSupersedesThenTheNewerStamp() {
        IFn supersedes = ac("supersedes?");
        // With different diallers, the one dialled by "a" wins over the one dialled by "b" even
        // though its stamp, 1, is lower than 9.
        assertEquals(true, supersedes.invoke(conn("1", "b", "a", 1), conn("2", "a", "b", 9)));
        assertEquals(false, supersedes.invoke(conn("2", "a", "b", 9), conn("1", "b", "a", 1)));
        // With the same dialler "a", the stamp decides: 5 beats 4, and 4 loses to 5.
        assertEquals(true, supersedes.invoke(conn("1", "b", "a", 5), conn("2", "b", "a", 4)));
        assertEquals(false, supersedes.invoke(conn("1", "b", "a", 4), conn("2", "b", "a", 5)));
        IFn connect = ac("connect?");
        assertEquals(true, connect.invoke(kw("local-id"), "a", kw("remote-id"), "b"));
        assertEquals(true, connect.invoke(kw("local-id"), "b", kw("remote-id"), "a"));
        assertEquals(false, connect.invoke(kw("local-id"), "a", kw("remote-id"), "a"));
        // Leaving out :remote-id fails a precondition, which surfaces in Java as AssertionError.
        assertThrows(AssertionError.class, () -> connect.invoke(kw("local-id"), "a"));
    }

    @Test
    void joinOpenSupersedeCloseAndLeaveChangeTheTables() {
        // Both tables start empty; nodes is keyed by member id, as the key-set assertions below
        // read it.
        Object nodes = new clojure.lang.Atom(RT.map()), conns = new clojure.lang.Atom(RT.map());
        Object out = async("chan").invoke(16L), ct = async("chan").invoke(16L);
        IFn localId = new clojure.lang.AFunction() {
            public Object invoke() {
                return "a";
            }
        };
        // With a cluster size of 2, the join of "d" after "a" and "c" is refused, leaving only a
        // and c.
        Object opts = RT.map(kw("get-local-id"), localId, kw("max-cluster-size"), 2L);
        ac("join-transition").invoke(opts, nodes, conns, RT.map(kw("id"), "a"), out, ct);
        assertEquals(kw("join"), RT.get(async("<!!").invoke(out), kw("type")));
        ac("join-transition").invoke(opts, nodes, conns, RT.map(kw("id"), "c"), out, ct);
        ac("join-transition").invoke(opts, nodes, conns, RT.map(kw("id"), "d"), out, ct);
        assertEquals(RT.set("a", "c"), RT.set(RT.toArray(RT.keys(((IDeref) nodes).deref()))));

        // "d" never became a member, so opening a connection from it must leave conns as it was.
        Object fromD = conn("x", "d", "d", 1);
        ac("open-transition").invoke(nodes, conns, fromD, out);
        assertEquals(RT.map(), ((IDeref) conns).deref(), "a connection to no member is not kept");

        // The first link to c is dialled by c and carries a one-slot in-chan so the test can see
        // it get closed.
        Object first = RT.assoc(conn("1", "c", "c", 1), kw("in-chan"), async("chan").invoke(1L));
        // Dialled by "a", this link supersedes the first under the rule the first test checks.
        Object better = conn("2", "c", "a", 1);
        // Discards one pending event so that the next read is the :open event.
        async("<!!").invoke(out);
        ac("open-transition").invoke(nodes, conns, first, out);
        assertEquals(kw("open"), RT.get(async("<!!").invoke(out), kw("type")));
        ac("open-transition").invoke(nodes, conns, better, out);
        assertEquals("2", RT.get(RT.get(RT.get(async("<!!").invoke(out), kw("node")), kw("conn")), kw("id")));
        // A take from a closed channel yields nil, which shows that opening the better link closed
        // the first.
        assertNull(async("<!!").invoke(RT.get(first, kw("in-chan"))), "the superseded connection is closed");

        // Closing the superseded link must leave the node's current conn, "2", in place.
        ac("close-transition").invoke(nodes, conns, first, out);
        assertEquals("2", RT.get(RT.get(RT.get(((IDeref) nodes).deref(), "c"), kw("conn")), kw("id")));
        ac("close-transition").invoke(nodes, conns, better, out);
        assertEquals(kw("close"), RT.get(async("<!!").invoke(out), kw("type")));
        assertNull(RT.get(RT.get(((IDeref) nodes).deref(), "c"), kw("conn")));
        assertEquals(RT.map(), ((IDeref) conns).deref());

        ac("leave-transition").invoke(nodes, conns, "c", out);
        assertEquals(kw("leave"), RT.get(async("<!!").invoke(out), kw("type")));
        assertEquals(RT.set("a"), RT.set(RT.toArray(RT.keys(((IDeref) nodes).deref()))));
    }

    static Object cluster(String id, int port, Object members, Object accepted) {
        return ac("aleph-cluster").invoke(RT.map(kw("host"), "127.0.0.1", kw("port"), (long) port,
                kw("get-local-id"), new clojure.lang.AFunction() {
                    public Object invoke() {
                        return id;
                    }
                }, kw("init-timeout-ms"), 500L, kw("ping-opts"), RT.map(kw("interval-ms"), 500L),
                kw("accept"), new clojure.lang.AFunction() {
                    public Object invoke(Object c) {
                        return async("put!").invoke(accepted, c);
                    }
                }), members);
    }

    static Object linkOf(Object cluster, String remote) throws InterruptedException {
        return linkOf(cluster, remote, c -> true);
    }

    /**
     * Polls up to 100 times, 100 ms apart (about ten seconds), for the remote node's :conn that
     * the predicate accepts. fail throws, so its return value is never used.
     */
    static Object linkOf(Object cluster, String remote, java.util.function.Predicate<Object> wanted) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Object c = RT.get(RT.get(((IDeref) RT.get(cluster, kw("node-by-id"))).deref(), remote), kw("conn"));
            if (c != null && wanted.test(c)) return c;
            Thread.sleep(100);
        }
        return fail("no link to " + remote);
    }

    /**
     * The five-second timeout turns a connection the server never closes into a
     * SocketTimeoutException instead of a hung test; -1 means the peer closed.
     */
    static int readByte(Socket s) throws Exception {
        s.setSoTimeout(5000);
        return s.getInputStream().read();
    }

    /**
     * Both clusters get a :join for both members, themselves included, so each knows the other's
     * host and port.
     */
    static void joinBoth(Object ma, Object mb, long portA, long portB) {
        for (Object m : new Object[]{RT.map(kw("id"), "a", kw("host"), "127.0.0.1", kw("port"), portA),
                RT.map(kw("id"), "b", kw("host"), "127.0.0.1", kw("port"), portB)}) {
            async(">!!").invoke(ma, RT.map(kw("type"), kw("join"), kw("member"), m));
            async(">!!").invoke(mb, RT.map(kw("type"), kw("join"), kw("member"), m));
        }
    }

    /**
     * Closes the membership channels before calling each cluster's own :close function.
     */
    static void stop(Object ma, Object mb, Object a, Object b) {
        async("close!").invoke(ma);
        async("close!").invoke(mb);
        ((IFn) RT.get(a, kw("close"))).invoke();
        ((IFn) RT.get(b, kw("close"))).invoke();
    }

    /**
     * poll! never blocks and returns nil on an empty channel, so this counts and removes only what
     * is already buffered.
     */
    static int drain(Object ch) {
        int n = 0;
        while (async("poll!").invoke(ch) != null) n++;
        return n;
    }

    @Test
    void twoMembersLinkAndABadFrameOrNoInitClosesThatConnectionOnly() throws Exception {
        Object ma = async("chan").invoke(8L), mb = async("chan").invoke(8L), accepted = async("chan").invoke(64L);
        Object a = cluster("a", 8211, ma, accepted), b = cluster("b", 8212, mb, accepted);
        try {
            joinBoth(ma, mb, 8211L, 8212L);
            Object ab = linkOf(a, "b"), ba = linkOf(b, "a");
            // The one-second wait lets dials from both sides settle; afterwards both sides must
            // hold the same link, dialled by "a" and with equal stamps.
            Thread.sleep(1000);
            assertEquals("a", RT.get(linkOf(a, "b"), kw("dialler")));
            assertEquals(RT.get(linkOf(a, "b"), kw("stamp")), RT.get(linkOf(b, "a"), kw("stamp")));

            // bad sends a frame that does not parse; silent sends nothing and so gets past the 500
            // ms init timeout. The server must close both, which each read sees as -1.
            try (Socket bad = new Socket("127.0.0.1", 8211); Socket silent = new Socket("127.0.0.1", 8211)) {
                byte[] body = "{{not edn".getBytes(StandardCharsets.UTF_8);
                DataOutputStream o = new DataOutputStream(bad.getOutputStream());
                // The frame is a four-byte big-endian length, here 9, followed by that many UTF-8
                // bytes.
                o.writeInt(body.length);
                o.write(body);
                o.flush();
                assertEquals(-1, readByte(bad));
                assertEquals(-1, readByte(silent));
            }
            // The links are looked up again after the bad connections, and a message with a
            // non-ASCII character must still pass from a to b.
            ab = linkOf(a, "b");
            ba = linkOf(b, "a");
            async(">!!").invoke(RT.get(ab, kw("out-chan")), RT.map(kw("text"), "h\u00e9llo"));
            assertEquals(RT.map(kw("text"), "h\u00e9llo"), async("<!!").invoke(RT.get(ba, kw("in-chan"))));
        } finally {
            stop(ma, mb, a, b);
        }
    }

    @Test
    void aKeptLinkIsDialledNoMoreUntilItCloses() throws Exception {
        Object ma = async("chan").invoke(8L), mb = async("chan").invoke(8L), accepted = async("chan").invoke(1024L);
        Object a = cluster("a", 8213, ma, accepted), b = cluster("b", 8214, mb, accepted);
        try {
            joinBoth(ma, mb, 8213L, 8214L);
            linkOf(a, "b");
            linkOf(b, "a");
            // Connections accepted while the link settles are drained; a further four seconds must
            // then bring none.
            Thread.sleep(2000);
            drain(accepted);
            Thread.sleep(4000);
            assertEquals(0, drain(accepted), "no connection opens over four reconnect-timeout-ms");

            Object kept = linkOf(a, "b");
            ac("close-connection").invoke(kept);
            // Waits for a link that is a different object from the closed one and is again dialled
            // by "a".
            Object again = linkOf(a, "b", c -> c != kept && "a".equals(RT.get(c, kw("dialler"))));
            assertNotEquals(RT.get(kept, kw("id")), RT.get(again, kw("id")), "the closed link is dialled again");
            assertEquals("a", RT.get(again, kw("dialler")));
        } finally {
            stop(ma, mb, a, b);
        }
    }
}
