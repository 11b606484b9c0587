/*
 * Starts a base system on SQL storage and a separate analytics HTTP process, then speaks to the
 * hub through its /sync/websocket endpoint with the JDK WebSocket client. Messages are built by
 * synchrony.sync.messages constructors and sent through stringify-wire-msg; replies are parsed and
 * queued per Client in arrival order, so each test reads them with next in the exact order the hub
 * sends them. Tests also read the stored entity back, restart through startSystem with the shared
 * config, and poll the analytics process for session events. The shared statics are set in start
 * and replaced by startSystem; every test is skipped without TEST_DATABASE_URL.
 */
package synchrony.sync;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** Two raw WebSocket clients of the SockJS endpoint of a base system on the SQL storage. */
class HubSystemTest {
    static final String URL = System.getenv("TEST_DATABASE_URL");
    /**
     * The system's port and the analytics process's port are distinct, and the analytics port is
     * passed to the process as its argument.
     */
    static final int PORT = 8230, ANALYTICS_PORT = 8231;
    static Object system;
    static Object storage;
    static Object config;
    static KeyPair keys;
    static Process analytics;

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    @BeforeAll
    static void start() throws Exception {
        assumeTrue(URL != null, "TEST_DATABASE_URL is not set");
        IFn require = Clojure.var("clojure.core", "require");
        for (String ns : new String[]{"synchrony.sync.hub", "synchrony.systems", "synchrony.transport", "synchrony.data",
                "synchrony.metrics.hub-metrics"})
            require.invoke(Clojure.read(ns));
        // The current JVM's launcher runs the Java source file directly; stderr is merged so one
        // stream carries all output.
        analytics = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/analytics/AnalyticsStandIn.java",
                "" + ANALYTICS_PORT).redirectErrorStream(true).start();
        // read blocks until the process writes its first byte or exits, so metrics are set up only
        // after it is listening.
        analytics.getInputStream().read();
        // as the settings analytics-server-endpoint and analytics-batch-threshold would give them
        RT.var("synchrony.metrics.hub-metrics", "analytics-server-endpoint").bindRoot("http://127.0.0.1:" + ANALYTICS_PORT);
        RT.var("synchrony.metrics.hub-metrics", "analytics-batch-threshold").bindRoot(1L);
        Clojure.var("synchrony.metrics.hub-metrics", "init").invoke();
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        keys = gen.generateKeyPair();
        config = Clojure.var("synchrony.systems", "deep-merge").invoke(
                ((clojure.lang.Var) Clojure.var("synchrony.systems", "default-config")).deref(),
                RT.map(kw("bind"), "127.0.0.1", kw("port"), (long) PORT, kw("database-url"), URL,
                        kw("jwt-public-key"), Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        startSystem();
    }

    /**
     * Both storage and system are rebuilt from config, at start and after each stop in the
     * reconnect test, so storage always points at the running system's storage component.
     */
    static void startSystem() {
        storage = RT.get(Clojure.var("synchrony.systems", "querydsl-system*").invoke(config), kw("storage"));
        // a local Vert.x: no Hazelcast member on the cluster port
        system = Clojure.var("synchrony.systems", "base-system").invoke(
                RT.assoc(RT.assoc(config, kw("storage"), storage), kw("cluster-impl"), null));
    }

    @AfterAll
    static void stop() {
        if (system != null) Clojure.var("synchrony.vertx", "stop").invoke(RT.get(system, kw("vertx")));
        if (analytics != null) analytics.destroy();
    }

    /**
     * The rsc claim carries the topic; no expiry is set.
     */
    static String token(String topic) throws Exception {
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.RS256), new JWTClaimsSet.Builder()
                .subject("alice").issuer("example.org").claim("rsc", topic).build());
        jwt.sign(new RSASSASigner(keys.getPrivate()));
        return jwt.serialize();
    }

    static final class Client implements WebSocket.Listener {
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        /**
         * Collects the fragments of one text message until its last part arrives; it is touched
         * only from onText.
         */
        final StringBuilder partial = new StringBuilder();
        final WebSocket ws;

        Client(String topic) throws Exception {
            this(topic, token(topic));
        }

        Client(String topic, String jwt) {
            // join blocks until the socket is open; the jwt parameter is left out when jwt is
            // null, and topic and jwt go into the query unencoded.
            ws = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create("ws://127.0.0.1:" + PORT
                    + "/sync/websocket?topic=" + topic + (jwt == null ? "" : "&jwt=" + jwt)), this).join();
        }

        /**
         * Each complete text is parsed into a message and queued; the buffer is emptied for the
         * next one.
         */
        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            partial.append(data);
            if (last) {
                received.add(Clojure.var("synchrony.transport", "parse-wire-msg").invoke(partial.toString()));
                partial.setLength(0);
            }
            // The JDK socket delivers only as many messages as requested, so one more is requested
            // after each fragment to keep them flowing.
            webSocket.request(1);
            return null;
        }

        void send(String ctor, Object... kvs) {
            Object m = Clojure.var("synchrony.sync.messages", ctor).invoke(RT.map(kvs));
            // join makes sends ordered: each completes before the caller goes on to wait for
            // replies.
            ws.sendText((String) Clojure.var("synchrony.transport", "stringify-wire-msg").invoke(m), true).join();
        }

        Object next() throws InterruptedException {
            // Returns null after 90 seconds with no message, which shows up as a failed
            // comparison.
            return received.poll(90, TimeUnit.SECONDS);
        }

        Object errorType() throws InterruptedException {
            // RT.get on a null message gives null, so a timeout reads as no error type.
            return RT.get(next(), kw("error-type"));
        }

        // Inits a new document with the tree [value]; returns the init-response.
        Object create(String origin, String value) throws InterruptedException {
            // A revision of sequence 0 with no parent and no old tree starts the document from
            // [value].
            send("init-request", kw("origin"), origin, kw("revision"), HubTest.revision(origin, 0, null, null, value));
            return next();
        }
    }

    @Test
    void revisionsReachTheOtherClientAndTheStore() throws Exception {
        String topic = "doc-" + System.nanoTime();
        Client a = new Client(topic), b = new Client(topic);
        Object r0 = HubTest.revision("a", 0, null, null, "ab");
        a.send("init-request", kw("origin"), "a", kw("revision"), r0);
        Object first = a.next();
        // The hub's first answer to a's init carries r0's rev.
        assertEquals(RT.get(r0, kw("rev")), RT.get(first, kw("rev")), RT.printString(first));
        b.send("init-request", kw("origin"), "b");
        assertEquals(RT.vector("ab"), RT.get(b.next(), kw("tree")));
        // Once b has joined, a's next message is b's join-request.
        assertEquals(kw("join-request"), HubTest.kwType(a.next()));

        // r1 is a.1 on r0 and changes ab to abc; a gets an ack and b gets records whose first
        // revision is r1.
        Object r1 = HubTest.revision("a", 1, RT.get(r0, kw("rev")), "ab", "abc");
        a.send("revision-record", kw("revision"), r1);
        assertEquals(kw("ack-message"), HubTest.kwType(a.next()));
        Object records = b.next();
        assertEquals(RT.get(r1, kw("rev")), RT.get(RT.first(RT.get(records, kw("revisions"))), kw("rev")));

        // The entity is read straight from storage with a key derived from the topic passed as
        // both arguments.
        Object key = Clojure.var("synchrony.data", "crypto-key-from-passphrase").invoke(topic, topic);
        Object entity = Clojure.var("synchrony.data", "get-entity!").invoke(storage,
                RT.map(kw("entity-id"), topic, kw("crypto-key"), key));
        assertEquals(RT.vector("abc"), RT.get(entity, kw("tree")));
    }

    static Object rev(String origin, long sequence) {
        return Clojure.var("synchrony.history", "->rev").invoke(origin, sequence, null);
    }

    static Object last(Object coll) {
        // Takes the last element by index; an empty collection makes nth throw.
        return RT.nth(coll, RT.count(coll) - 1);
    }

    @Test
    void concurrentRevisionsAreMergedIntoMasterAndBothClientsEndEqual() throws Exception {
        String topic = "doc-" + System.nanoTime();
        Client a = new Client(topic), b = new Client(topic);
        Object r0 = RT.get(a.create("a", "ab"), kw("rev"));
        b.send("init-request", kw("origin"), "b");
        // These reads drop b's init-response and a's join-request so the next reads line up.
        b.next();
        a.next();
        a.send("revision-record", kw("revision"), HubTest.revision("a", 1, r0, "ab", "Xab"));
        assertEquals(kw("ack-message"), HubTest.kwType(a.next()));
        // Drops b's record of a's revision Xab, which the stale r0 below does not include.
        b.next();
        Object rb = HubTest.revision("b", 1, r0, "ab", "abY");
        // b's abY still has parent r0 after Xab was accepted, so as a revision-record it is
        // refused as a contentious insert.
        b.send("revision-record", kw("revision"), rb, kw("last-seen"), r0);
        assertEquals(kw("contentious-insert"), b.errorType());
        // Sent again as a revision with merge-opts, b.2 and b.3 give the hub revs for the merge it
        // makes.
        b.send("revision", kw("revision"), rb, kw("last-seen"), r0,
                kw("merge-opts"), RT.map(kw("left-rev"), rev("b", 2), kw("right-rev"), rev("b", 3)));
        // b first gets records whose first revision, lm, brings its abY tree to master, then an
        // ack.
        Object lm = RT.first(RT.get(b.next(), kw("revisions")));
        assertEquals(kw("ack-message"), HubTest.kwType(b.next()));
        Object rm = last(RT.get(a.next(), kw("revisions")));
        Client c = new Client(topic);
        c.send("init-request", kw("origin"), "c");
        Object tree = RT.get(c.next(), kw("tree"));
        IFn apply = Clojure.var("synchrony.operation", "apply-delta");
        // A fresh client's tree equals both Xab plus rm and abY plus lm, so both sides converge on
        // master.
        assertEquals(tree, apply.invoke(RT.vector("Xab"), RT.get(rm, kw("delta"))));
        assertEquals(tree, apply.invoke(RT.vector("abY"), RT.get(lm, kw("delta"))));
    }

    @Test
    void reconnectingInitsFromTheLastRevAlsoAfterARestart() throws Exception {
        String topic = "doc-" + System.nanoTime();
        Client a = new Client(topic);
        Object r0 = RT.get(a.create("a", "ab"), kw("rev"));
        Object r1 = HubTest.revision("a", 1, r0, "ab", "abc");
        a.send("revision-record", kw("revision"), r1);
        a.next();
        // The first pass checks the running system and the second checks one rebuilt after a stop;
        // the last stop and start leave a running system for later tests.
        for (int restarted = 0; restarted < 2; restarted++) {
            Client again = new Client(topic);
            // Re-initing from r0 answers with rev r1 and the revisions after r0, beginning with
            // r1.
            again.send("init-request", kw("origin"), "a", kw("rev"), r0);
            Object init = again.next();
            assertEquals(RT.get(r1, kw("rev")), RT.get(init, kw("rev")), RT.printString(init));
            assertEquals(RT.get(r1, kw("rev")), RT.get(RT.first(RT.get(init, kw("revisions"))), kw("rev")));
            Clojure.var("synchrony.vertx", "stop").invoke(RT.get(system, kw("vertx")));
            startSystem();
        }
    }

    @Test
    void presenceAndTelepointersReachTheOtherClient() throws Exception {
        String topic = "doc-" + System.nanoTime();
        Client a = new Client(topic), b = new Client(topic);
        Object r0 = RT.get(a.create("a", "ab"), kw("rev"));
        b.send("init-request", kw("origin"), "b");
        b.next();
        // After b's init, a's next message lists b's session.
        assertEquals("b", RT.get(RT.first(RT.get(a.next(), kw("sessions"))), kw("origin")));
        // A telepointer revision from ab to ab leaves the tree unchanged; a receives it carrying
        // its rev.
        Object tp = HubTest.revision("b", 1, r0, "ab", "ab");
        b.send("tp-revision-record", kw("revision"), tp);
        assertEquals(RT.get(tp, kw("rev")), RT.get(RT.get(a.next(), kw("revision")), kw("rev")));
        // Closing b's socket makes the hub send a a leave-request naming b.
        b.ws.sendClose(WebSocket.NORMAL_CLOSURE, "").join();
        Object leave = a.next();
        assertEquals(kw("leave-request"), HubTest.kwType(leave));
        assertEquals(RT.vector("b"), RT.get(leave, kw("ids")));
    }

    @Test
    void errorsAreAnsweredWithTheirTypeAndAPingIsAnswered() throws Exception {
        String topic = "doc-" + System.nanoTime();
        Keyword unauthorized = Keyword.intern("jwt", "unauthorized");
        // A token that does not parse is answered with an error before anything is sent.
        assertEquals(unauthorized, new Client(topic, "bad").errorType());
        Client anonymous = new Client(topic, null);
        // A socket without a token is refused only when it sends a message.
        anonymous.send("init-request", kw("origin"), "n");
        assertEquals(unauthorized, anonymous.errorType());
        Client c = new Client(topic);
        // An init revision may not have a parent.
        c.send("init-request", kw("origin"), "c", kw("revision"), HubTest.revision("c", 0, rev("x", 0), null, "ab"));
        assertEquals(Keyword.intern("hub.client.error", "init-revision-has-parent"), c.errorType());
        c.create("c", "ab");
        // Re-initing from a rev the hub does not know is an error.
        c.send("init-request", kw("origin"), "c", kw("rev"), rev("zz", 7));
        assertEquals(Keyword.intern("hub.client.error", "init-with-unknown-rev"), c.errorType());
        // A revision message without merge-opts is refused.
        c.send("revision", kw("revision"), HubTest.revision("c", 1, rev("c", 0), "ab", "abc"));
        assertEquals(kw("merge-opts-required"), c.errorType());
        c.send("ping-message");
        // A ping is answered with a ping.
        assertEquals(kw("ping-message"), HubTest.kwType(c.next()));
    }

    @Test
    void sessionEventsOfRealSessionsReachTheAnalyticsStandIn() throws Exception {
        String topic = "doc-" + System.nanoTime();
        Client a = new Client(topic);
        a.create("a", "ab");
        a.ws.sendClose(WebSocket.NORMAL_CLOSURE, "").join();
        String got = "";
        // The split yields at least three parts once the topic occurs twice, e.g. "x T y T z"
        // split on T gives three; the loop polls up to 50 times, 100 ms apart.
        for (int i = 0; i < 50 && got.split(topic, -1).length < 3; i++, Thread.sleep(100))
            got = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + ANALYTICS_PORT
                    + "/analytics/events")).build(), HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(got.contains("synchrony.session.close"), got);
        assertTrue(got.contains("synchrony.collaborators"), got);
    }
}
