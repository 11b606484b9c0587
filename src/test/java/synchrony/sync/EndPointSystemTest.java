package synchrony.sync;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import io.vertx.core.Vertx;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** End-points on a started base system (SQL storage, JWT auth) over WebSockets. */
class EndPointSystemTest {
    static final String URL = System.getenv("TEST_DATABASE_URL");
    static final int PORT = 8201;
    static Object system;
    static KeyPair keys;
    static Vertx vertx;

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    static IFn ep(String name) {
        return Clojure.var("synchrony.sync.end-point", name);
    }

    @BeforeAll
    static void start() throws Exception {
        assumeTrue(URL != null, "TEST_DATABASE_URL is not set");
        IFn require = Clojure.var("clojure.core", "require");
        for (String ns : new String[]{"synchrony.sync.end-point", "synchrony.systems"}) require.invoke(Clojure.read(ns));
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        keys = gen.generateKeyPair();
        Object config = Clojure.var("synchrony.systems", "deep-merge").invoke(
                ((clojure.lang.Var) Clojure.var("synchrony.systems", "default-config")).deref(),
                RT.map(kw("bind"), "127.0.0.1", kw("port"), (long) PORT, kw("database-url"), URL,
                        kw("jwt-public-key"), Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        Object storage = RT.get(Clojure.var("synchrony.systems", "querydsl-system*").invoke(config), kw("storage"));
        system = Clojure.var("synchrony.systems", "base-system").invoke(RT.assoc(config, kw("storage"), storage));
        vertx = Vertx.vertx();
    }

    @AfterAll
    static void stop() {
        if (system != null) Clojure.var("synchrony.vertx", "stop").invoke(RT.get(system, kw("vertx")));
        if (vertx != null) vertx.close();
    }

    static String token(KeyPair signer, String rsc) throws Exception {
        JWTClaimsSet claims = new JWTClaimsSet.Builder().subject("u").issuer("example.org").claim("rsc", rsc)
                .expirationTime(new Date(System.currentTimeMillis() + 600000)).build();
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.RS256), claims);
        jwt.sign(new RSASSASigner(signer.getPrivate()));
        return jwt.serialize();
    }

    /** An end-point with its supervised sync process; its events go to a queue. */
    static final class Client {
        final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        final Object state;

        Client(String topic, String jwt, Object tree) {
            state = ep("create-end-point").invoke(RT.map(kw("tree"), tree, kw("event-handlers"), new AFunction() {
                public Object invoke(Object ev) {
                    return events.add(ev);
                }
            }));
            IFn connect = new AFunction() {
                public Object invoke() {
                    try {
                        return WebSocketConnection.connect(vertx, "127.0.0.1", PORT, "", topic, jwt);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            };
            Clojure.var("clojure.core", "future-call").invoke(new AFunction() {
                public Object invoke() {
                    return ep("run-supervised-sync-process").invoke(RT.map(kw("reinit-opts"),
                            RT.map(kw("max-attempts"), 2L)), state, connect, null);
                }
            });
        }

        Object await(Predicate<Object> p) throws InterruptedException {
            for (Object ev; (ev = events.poll(20, TimeUnit.SECONDS)) != null; ) if (p.test(ev)) return ev;
            return null;
        }

        Object awaitType(String type) throws InterruptedException {
            return await(ev -> kw(type).equals(Clojure.var("cynonex.core", "kw-type").invoke(ev)));
        }

        Object awaitTree(Object tree) throws InterruptedException {
            return await(ev -> tree.equals(RT.get(((IDeref) state).deref(), kw("tree"))));
        }

        void event(String ctor, Object... kvs) {
            ep("process-event").invoke(state, ep(ctor).invoke(RT.map(kvs)));
        }
    }

    @Test
    void twoEndPointsEditUndoRedoAndSeeEachOther() throws Exception {
        String topic = "/ep/doc-" + System.nanoTime();
        Client a = new Client(topic, token(keys, topic), RT.vector("Hello world"));
        assertNotNull(a.awaitType("init"));
        Client b = new Client(topic, token(keys, topic), null);
        assertNotNull(b.awaitType("init"));
        assertNotNull(a.await(ev -> RT.get(ev, kw("message")) != null), "a hears b join");

        a.event("transform-event", kw("tree"), RT.vector("Hello brave world"), kw("selection"), 6L);
        b.event("transform-event", kw("tree"), RT.vector("Hello world!"));
        Object both = RT.vector("Hello brave world!");
        assertNotNull(a.awaitTree(both));
        assertNotNull(b.awaitTree(both));
        assertEquals(RT.map(RT.get(((IDeref) a.state).deref(), kw("id")), 6L),
                RT.get(((IDeref) b.state).deref(), kw("telepointers")), "a's telepointer reached b");

        a.event("undo-event");
        assertNotNull(b.awaitTree(RT.vector("Hello world!")), "b sees a's edit undone");
        a.event("redo-event");
        assertNotNull(b.awaitTree(both), "b sees it redone");

        Client bad = new Client(topic, token(KeyPairGenerator.getInstance("RSA").generateKeyPair(), topic), null);
        Object err = bad.awaitType("message");
        assertEquals(Keyword.intern("jwt", "unauthorized"), RT.get(RT.get(err, kw("message")), kw("error-type")));
        ep("close").invoke(a.state);
        assertEquals(kw("leave-request"), Clojure.var("cynonex.core", "kw-type").invoke(RT.get(b.awaitType("message"), kw("message"))));
        ep("close").invoke(b.state);
    }
}
