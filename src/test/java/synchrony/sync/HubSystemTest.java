package synchrony.sync;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** Two raw WebSocket clients of the SockJS endpoint of a base system on the SQL storage. */
class HubSystemTest {
    static final String URL = System.getenv("TEST_DATABASE_URL");
    static final int PORT = 8141;
    static Object system;
    static Object storage;

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    @BeforeAll
    static void start() {
        assumeTrue(URL != null, "TEST_DATABASE_URL is not set");
        IFn require = Clojure.var("clojure.core", "require");
        for (String ns : new String[]{"synchrony.sync.hub", "synchrony.systems", "synchrony.transport", "synchrony.data"})
            require.invoke(Clojure.read(ns));
        Object config = Clojure.var("synchrony.systems", "deep-merge").invoke(
                ((clojure.lang.Var) Clojure.var("synchrony.systems", "default-config")).deref(),
                RT.map(kw("bind"), "127.0.0.1", kw("port"), (long) PORT, kw("database-url"), URL));
        storage = RT.get(Clojure.var("synchrony.systems", "querydsl-system*").invoke(config), kw("storage"));
        // a local Vert.x: no Hazelcast member on the cluster port
        system = Clojure.var("synchrony.systems", "base-system").invoke(
                RT.assoc(RT.assoc(config, kw("storage"), storage), kw("cluster-impl"), null));
    }

    @AfterAll
    static void stop() {
        if (system != null) Clojure.var("synchrony.vertx", "stop").invoke(RT.get(system, kw("vertx")));
    }

    static final class Client implements WebSocket.Listener {
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        final StringBuilder partial = new StringBuilder();
        final WebSocket ws;

        Client(String topic) {
            ws = HttpClient.newHttpClient().newWebSocketBuilder()
                    .buildAsync(URI.create("ws://127.0.0.1:" + PORT + "/sync/websocket?topic=" + topic), this).join();
        }

        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            partial.append(data);
            if (last) {
                received.add(Clojure.var("synchrony.transport", "parse-wire-msg").invoke(partial.toString()));
                partial.setLength(0);
            }
            webSocket.request(1);
            return null;
        }

        void send(String ctor, Object... kvs) {
            Object m = Clojure.var("synchrony.sync.messages", ctor).invoke(RT.map(kvs));
            ws.sendText((String) Clojure.var("synchrony.transport", "stringify-wire-msg").invoke(m), true).join();
        }

        Object next() throws InterruptedException {
            return received.poll(90, TimeUnit.SECONDS);
        }
    }

    @Test
    void revisionsReachTheOtherClientAndTheStore() throws Exception {
        String topic = "doc-" + System.nanoTime();
        Client a = new Client(topic), b = new Client(topic);
        Object r0 = HubTest.revision("a", 0, null, null, "ab");
        a.send("init-request", kw("origin"), "a", kw("revision"), r0);
        Object first = a.next();
        assertEquals(RT.get(r0, kw("rev")), RT.get(first, kw("rev")), RT.printString(first));
        b.send("init-request", kw("origin"), "b");
        assertEquals(RT.vector("ab"), RT.get(b.next(), kw("tree")));
        assertEquals(kw("join-request"), HubTest.kwType(a.next()));

        Object r1 = HubTest.revision("a", 1, RT.get(r0, kw("rev")), "ab", "abc");
        a.send("revision-record", kw("revision"), r1);
        assertEquals(kw("ack-message"), HubTest.kwType(a.next()));
        Object records = b.next();
        assertEquals(RT.get(r1, kw("rev")), RT.get(RT.first(RT.get(records, kw("revisions"))), kw("rev")));

        Object key = Clojure.var("synchrony.data", "crypto-key-from-passphrase").invoke(topic, topic);
        Object entity = Clojure.var("synchrony.data", "get-entity!").invoke(storage,
                RT.map(kw("entity-id"), topic, kw("crypto-key"), key));
        assertEquals(RT.vector("abc"), RT.get(entity, kw("tree")));
    }
}
