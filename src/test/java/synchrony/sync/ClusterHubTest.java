/*
 * Starts two clustered base systems in one JVM that share a storage built from the database at
 * TEST_DATABASE_URL. It checks that WebSocket clients of either node reach a single hub for a
 * topic. Clients on both nodes init and exchange a revision, and the test asserts that only one
 * hub exists, on the first client's node. It then stops that node and waits until the other sees
 * it leave. Finally it checks that a new client on the remaining node gets the tree that includes
 * the earlier revision.
 */
package synchrony.sync;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** Two clustered base systems in this process: one hub a topic, reached from clients of both. */
class ClusterHubTest {
    /**
     * When unset, the test is skipped by the assumption at its start.
     */
    static final String URL = System.getenv("TEST_DATABASE_URL");

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    /**
     * A WebSocket listener that reassembles each text message, parses it with the transport's wire
     * format, and queues the result for the test thread.
     */
    static final class Client implements WebSocket.Listener {
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        /**
         * A message may arrive in several fragments, so text accumulates here until the fragment
         * flagged last.
         */
        final StringBuilder partial = new StringBuilder();
        final WebSocket ws;

        Client(int port, String topic) {
            ws = HttpClient.newHttpClient().newWebSocketBuilder()
                    .buildAsync(URI.create("ws://127.0.0.1:" + port + "/sync/websocket?topic=" + topic), this).join();
        }

        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            partial.append(data);
            if (last) {
                received.add(Clojure.var("synchrony.transport", "parse-wire-msg").invoke(partial.toString()));
                partial.setLength(0);
            }
            // Asks for one more message; without a new request the socket delivers no further
            // onText calls.
            webSocket.request(1);
            return null;
        }

        void send(String ctor, Object... kvs) {
            Object m = Clojure.var("synchrony.sync.messages", ctor).invoke(RT.map(kvs));
            // join waits for each send to finish, so messages from one client go out in call
            // order.
            ws.sendText((String) Clojure.var("synchrony.transport", "stringify-wire-msg").invoke(m), true).join();
        }

        Object next() throws InterruptedException {
            // Returns null after 60 seconds with nothing received, so a missing reply fails the
            // following assertion instead of hanging.
            return received.poll(60, TimeUnit.SECONDS);
        }
    }

    /**
     * Node n gets HTTP port 8212+n, so 8213 or 8214, plus distinct cluster ports. Its listen port
     * 5820+n matches the listed TCP members 5821 and 5822. The shared storage is put on both
     * systems.
     */
    static Object node(Object config, Object storage, int n) {
        return Clojure.var("synchrony.systems", "base-system").invoke(RT.assoc(Clojure.var("clojure.core", "merge").invoke(config,
                Clojure.read("{:bind \"127.0.0.1\" :port " + (8212 + n) + " :cluster-impl \"hazelcast-none\""
                        + " :cluster-bind \"127.0.0.1\" :cluster-base-port " + (8214 + n) + " :cluster-aleph-port " + (8216 + n)
                        + " :cluster-listen-port " + (5820 + n) + " :cluster-group-name \"aleph-test\" :cluster-join-type \"tcp\""
                        + " :cluster-join-tcp-members \"127.0.0.1:5821,127.0.0.1:5822\""
                        + " :properties {:hazelcast.wait.seconds.before.join 1}}")), kw("storage"), storage));
    }

    static Object nodes(Object system) {
        return ((IDeref) RT.get(RT.get(system, kw("aleph-cluster")), kw("node-by-id"))).deref();
    }

    static boolean linked(Object system) {
        int linked = 0;
        // Counts the entries of node-by-id that hold a :conn; linked means exactly two.
        for (Object n : (Iterable<?>) RT.vals(nodes(system))) if (RT.get(n, kw("conn")) != null) linked++;
        return linked == 2;
    }

    @Test
    void clientsOfTwoNodesShareOneHubWhichMovesWhenItsNodeStops() throws Exception {
        assumeTrue(URL != null, "TEST_DATABASE_URL is not set");
        IFn require = Clojure.var("clojure.core", "require");
        for (String ns : new String[]{"synchrony.sync.hub", "synchrony.systems", "synchrony.transport"})
            require.invoke(Clojure.read(ns));
        Object config = Clojure.var("synchrony.systems", "deep-merge").invoke(
                ((clojure.lang.Var) Clojure.var("synchrony.systems", "default-config")).deref(), RT.map(kw("database-url"), URL));
        Object storage = RT.get(Clojure.var("synchrony.systems", "querydsl-system*").invoke(config), kw("storage"));
        Object a = node(config, storage, 1), b = node(config, storage, 2);
        IFn stop = Clojure.var("synchrony.vertx", "stop");
        try {
            // Waits up to 150 × 100 ms, which is 15 seconds, for both nodes to report links.
            for (int i = 0; i < 150 && !(linked(a) && linked(b)); i++) Thread.sleep(100);
            assertTrue(linked(a) && linked(b), "both nodes link to each other");

            // nanoTime gives a topic not used by earlier runs against the same database.
            String topic = "doc-" + System.nanoTime();
            Client ca = new Client(8213, topic), cb = new Client(8214, topic);
            Object r0 = HubTest.revision("a", 0, null, null, "ab");
            ca.send("init-request", kw("origin"), "a", kw("revision"), r0);
            // The first reply to a's init carries back the rev of the revision it sent.
            assertEquals(RT.get(r0, kw("rev")), RT.get(ca.next(), kw("rev")));
            cb.send("init-request", kw("origin"), "b");
            assertEquals(RT.vector("ab"), RT.get(cb.next(), kw("tree")));
            // b's join is announced to a as a join-request.
            assertEquals(kw("join-request"), HubTest.kwType(ca.next()));
            Object r1 = HubTest.revision("b", 0, RT.get(r0, kw("rev")), "ab", "abc");
            cb.send("revision-record", kw("revision"), r1);
            assertEquals(kw("ack-message"), HubTest.kwType(cb.next()));
            // b's revision is acknowledged to b and arrives at a as the first of its revisions.
            assertEquals(RT.get(r1, kw("rev")), RT.get(RT.first(RT.get(ca.next(), kw("revisions"))), kw("rev")));
            // Hubs summed over both nodes: client b's node must reach the hub on a's node instead
            // of starting its own.
            int hubs = RT.count(((IDeref) RT.get(a, kw("hubs"))).deref()) + RT.count(((IDeref) RT.get(b, kw("hubs"))).deref());
            assertEquals(1, hubs, "one hub serves the topic");
            assertNotNull(RT.get(((IDeref) RT.get(a, kw("hubs"))).deref(), topic), "the first client's node owns it");

            stop.invoke(RT.get(a, kw("vertx")));
            // Waits until b's node-by-id shrinks to one entry after a's Vert.x is stopped.
            for (int i = 0; i < 150 && RT.count(nodes(b)) != 1; i++) Thread.sleep(100);
            assertEquals(1, RT.count(nodes(b)), "b sees a leave");
            Client again = new Client(8214, topic);
            again.send("init-request", kw("origin"), "c");
            // The new client on b gets "abc", including b's earlier revision, although the node
            // that held the hub is gone.
            assertEquals(RT.vector("abc"), RT.get(again.next(), kw("tree")));
        } finally {
            // Stops both nodes even if an assertion failed earlier, so a's stop may run a second
            // time.
            stop.invoke(RT.get(a, kw("vertx")));
            stop.invoke(RT.get(b, kw("vertx")));
        }
    }
}
