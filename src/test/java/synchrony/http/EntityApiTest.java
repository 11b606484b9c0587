package synchrony.http;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class EntityApiTest {
    static final String DB = System.getenv("TEST_DATABASE_URL");
    /**
     * Makes JSON integers parse as Long, the integer type the Clojure side uses.
     */
    static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_LONG_FOR_INTS);
    static final HttpClient HTTP = HttpClient.newHttpClient();
    static KeyPair keys;
    /**
     * Stays null unless the end-to-end test ran, which is why stop checks it.
     */
    static Object system;

    @BeforeAll
    static void load() throws Exception {
        IFn require = Clojure.var("clojure.core", "require");
        for (String ns : new String[]{"synchrony.http.entity-api", "synchrony.systems", "clojure.core.async"})
            require.invoke(Clojure.read(ns));
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        keys = gen.generateKeyPair();
    }

    @AfterAll
    static void stop() {
        if (system != null) Clojure.var("synchrony.vertx", "stop").invoke(RT.get(system, kw("vertx")));
    }

    static Keyword kw(String name) {
        // Keyword.intern(String) splits "ns/name", so kw("data.error/conflict") is a namespaced
        // keyword, while kw("rev") is a plain one.
        return Keyword.intern(name);
    }

    static IFn api(String name) {
        return Clojure.var("synchrony.http.entity-api", name);
    }

    /**
     * The rsc claim holds the entity path. A negative expSecondsFromNow gives an already expired
     * token, which is used for the 403 case.
     */
    static String token(String rsc, long expSecondsFromNow) throws Exception {
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.RS256), new JWTClaimsSet.Builder().subject("u")
                .claim("rsc", rsc).expirationTime(new Date(System.currentTimeMillis() + expSecondsFromNow * 1000)).build());
        jwt.sign(new RSASSASigner(keys.getPrivate()));
        return jwt.serialize();
    }

    /**
     * The JWT goes in the x-token header; a null jwt sends no header (the 401 case) and a null
     * body sends an empty body.
     */
    static HttpResponse<String> call(String method, String path, String jwt, Object body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:8171" + path));
        if (jwt != null) b.header("x-token", jwt);
        b.method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body)));
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> json(HttpResponse<String> r) throws Exception {
        return JSON.readValue(r.body(), Map.class);
    }

    /**
     * Converts Jackson's maps and lists to Clojure data first, because unmarshal works on Clojure
     * values.
     */
    static Object unmarshal(Object typeTagged) {
        return Clojure.var("synchrony.format.type-tagged", "unmarshal").invoke(clj(typeTagged));
    }

    static Object clj(Object x) {
        // Lists become vectors and maps become Clojure maps with the same string keys,
        // recursively; for example {"a":[1]} becomes {"a" [1]}, and any other value is returned as
        // is.
        if (x instanceof List) return clojure.lang.PersistentVector.create(((List<?>) x).stream().map(EntityApiTest::clj).toList());
        if (!(x instanceof Map)) return x;
        Object m = RT.map();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) m = RT.assoc(m, e.getKey(), clj(e.getValue()));
        return m;
    }

    static Object html(String s) {
        return Clojure.var("synchrony.format.html", "parse").invoke(s);
    }

    @Test
    void putGetDeltaAndEventsOverHttpAndTheHubSeesThePut() throws Exception {
        assumeTrue(DB != null, "TEST_DATABASE_URL is not set");
        // Overrides default-config with bind, port, database URL and the public key as base64 of
        // its X.509 encoding.
        Object config = Clojure.var("synchrony.systems", "deep-merge").invoke(
                RT.var("synchrony.systems", "default-config").deref(),
                RT.map(kw("bind"), "127.0.0.1", kw("port"), 8171L, kw("database-url"), DB,
                        kw("jwt-public-key"), Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        // a local Vert.x: no Hazelcast member on the cluster port
        system = Clojure.var("synchrony.systems", "querydsl-system").invoke(RT.assoc(config, kw("cluster-impl"), null));
        // A random entity id per run; the token lasts 600 seconds.
        String id = "/test/" + UUID.randomUUID(), path = "/api/v1/entities" + id, jwt = token(id, 600);

        // A HashMap is needed because Map.of rejects null values, and the first PUT must send
        // "parent": null.
        Map<String, Object> first = new java.util.HashMap<>(Map.of("request-type", "external-changes",
                "state", Map.of("format", "html", "value", "<p>Hello</p>")));
        first.put("parent", null);
        HttpResponse<String> put = call("PUT", path, jwt, first);
        assertEquals(200, put.statusCode(), put.body());
        String r1 = (String) json(put).get("rev");
        // The returned rev carries "@0": it is qualified with partition 0.
        assertTrue(r1.endsWith("@0"), r1);

        Map<String, Object> tagged = json(call("GET", path + "?state-format=type-tagged", jwt, null));
        assertEquals(r1, tagged.get("state-at"));
        assertEquals(html("<p>Hello</p>"), unmarshal(((Map<?, ?>) tagged.get("state")).get("value")));
        Map<String, Object> asHtml = json(call("GET", path + "?state-format=html&state-at=" + r1, jwt, null));
        assertEquals("<p>Hello</p>", ((Map<?, ?>) asHtml.get("state")).get("value"));

        // a client of the entity's hub sees the next PUT
        Object hub = Clojure.var("synchrony.sync.hub", "ensure-hub").invoke(RT.map(kw("storage"),
                RT.get(system, kw("storage")), kw("auth-opts"), RT.map()), Clojure.var("clojure.core", "atom").invoke(RT.map()),
                RT.get(system, kw("event-bus-ref")), id);
        Object conn = Clojure.var("synchrony.sync.hub", "open-conn").invoke(RT.map(kw("origin"), "c"), hub);
        // Sending init-request on :out gets a first reply whose :tree is the current state.
        Clojure.var("clojure.core.async", ">!!").invoke(RT.get(conn, kw("out")),
                Clojure.var("synchrony.sync.messages", "init-request").invoke(RT.map(kw("origin"), "c")));
        assertEquals(html("<p>Hello</p>"), RT.get(receive(conn), kw("tree")));

        HttpResponse<String> put2 = call("PUT", path, jwt, Map.of("request-type", "external-changes", "parent", r1,
                "state", Map.of("format", "html", "value", "<p>Hello <b>world</b></p>")));
        assertEquals(200, put2.statusCode(), put2.body());
        String r2 = (String) json(put2).get("rev");
        // The hub's next message carries the second PUT's revision. r2's text is cut at its first
        // "@" so it can be compared with the unqualified form.
        Object records = receive(conn);
        assertEquals(r2.replaceAll("@.*", ""), Clojure.var("synchrony.history", "stringify-unqualified-rev").invoke(
                RT.get(RT.first(RT.get(records, kw("revisions"))), kw("rev"))));

        // Revs are URL-encoded because they contain "@".
        Map<String, Object> delta = json(call("GET", path + "?delta-from=" + enc(r1) + "&delta-to=" + enc(r2), jwt, null));
        assertEquals(r2, delta.get("delta-to"));
        // Applying the returned delta to the first tree must give the second tree.
        assertEquals(html("<p>Hello <b>world</b></p>"), Clojure.var("synchrony.operation", "apply-delta").invoke(
                html("<p>Hello</p>"), unmarshal(((Map<?, ?>) delta.get("delta")).get("value"))));

        // Both PUTs landed in partition 0, so it holds two events and the second one carries r2.
        Map<String, Object> events = json(call("GET", "/api/v1/events" + id + "?partition=0", jwt, null));
        Object evs = unmarshal(events.get("events"));
        assertEquals(2, RT.count(evs));
        assertEquals(r2, Clojure.var("synchrony.history", "stringify-rev").invoke(
                RT.get(RT.first(RT.get(RT.nth(evs, 1), kw("revisions"))), kw("rev"))));

        // mistakes are answered with error responses
        assertEquals(401, call("GET", path, null, null).statusCode());
        assertEquals(403, call("GET", path, token(id, -60), null).statusCode());
        HttpResponse<String> unknown = call("PUT", path, jwt, Map.of("request-type", "rename"));
        assertEquals(400, unknown.statusCode());
        assertEquals("entity-api.error/invalid-input", json(unknown).get("type"));
        assertEquals(400, call("GET", path + "?delta-from=" + enc(r1), jwt, null).statusCode());
        assertEquals(400, call("GET", path + "?state-at=" + enc(r1.replaceAll("@.*", "")), jwt, null).statusCode());
        assertEquals(409, call("PUT", path, jwt, Map.of("request-type", "external-changes", "parent", r1,
                "state", Map.of("format", "html", "value", "<p>Hi</p>"))).statusCode());
    }

    @Test
    void coercersKeywordizeTheTopLevelParseRevsAndThrowWhenInvalid() {
        IFn throwWhenInvalid = api("throw-when-invalid");
        // Top-level keys and request-type become keywords, "o.2@1" parses to rev o/2/part 1, meta
        // keeps string keys, merges keeps its "master" key with the rev parsed inside, and state
        // is keywordized.
        Object put = throwWhenInvalid.invoke(api("revision-coercer").invoke(Clojure.read(
                "{\"request-type\" \"external-changes\" \"parent\" \"o.2@1\" \"meta\" {\"k\" 1}"
                        + " \"merges\" {\"master\" {\"rev\" \"m.0\"}} \"state\" {\"format\" \"html\" \"value\" \"x\"}}")));
        assertEquals(kw("external-changes"), RT.get(put, kw("request-type")));
        assertEquals(Clojure.var("synchrony.history", "->rev").invoke("o", 2L, 1L), RT.get(put, kw("parent")));
        assertEquals(RT.map("k", 1L), RT.get(put, kw("meta")));
        assertEquals(Clojure.var("synchrony.history", "->rev").invoke("m", 0L, null),
                RT.get(RT.get(RT.get(put, kw("merges")), "master"), kw("rev")));
        assertEquals(Clojure.read("{:format \"html\" :value \"x\"}"), RT.get(put, kw("state")));
        // "head" becomes :head and the string "true" becomes the boolean true.
        Object get = throwWhenInvalid.invoke(api("get-entity-coercer").invoke(
                Clojure.read("{\"state-at\" \"head\" \"deprecated-html-response\" \"true\"}")));
        assertEquals(Clojure.read("{:state-at :head :deprecated-html-response true}"), get);
        // Each must fail as invalid input: two unsupported request types and an unknown state
        // format.
        for (String bad : new String[]{"{\"request-type\" \"rename\"}", "{\"request-type\" \"reset\"}",
                "{\"request-type\" \"external-changes\" \"parent\" nil \"state\" {\"format\" \"pdf\" \"value\" 1}}"}) {
            ExceptionInfo e = assertThrows(ExceptionInfo.class,
                    () -> throwWhenInvalid.invoke(api("revision-coercer").invoke(Clojure.read(bad))));
            assertEquals(kw("entity-api.error/invalid-input"), RT.get(e.getData(), kw("type")));
        }
        // Rejected get options: delta-from without delta-to, state-at combined with a delta, and
        // an unknown key.
        for (String bad : new String[]{"{\"delta-from\" \"a.1@0\"}", "{\"state-at\" \"head\" \"delta-from\" \"head\""
                + " \"delta-to\" \"head\"}", "{\"cached\" \"yes\"}"})
            assertThrows(ExceptionInfo.class, () -> api("coerce-get-opts").invoke(Clojure.read(bad)));
    }

    @Test
    void stateFormatsRoundTrip() {
        // Covers an attribute, an entity, a void br, a nested element and trailing text; render
        // must give back exactly this string, so &amp; is re-encoded and br has no closing tag.
        String html = "<p class=\"a\">x &amp; y<br><b>z</b></p>tail";
        Object tree = html(html);
        assertEquals(Clojure.read("[{\"tag\" \"p\" \"attrs\" {\"class\" \"a\"} \"children\" [\"x & y\""
                + " {\"tag\" \"br\" \"attrs\" {} \"children\" []} {\"tag\" \"b\" \"attrs\" {} \"children\" [\"z\"]}]} \"tail\"]"), tree);
        assertEquals(html, Clojure.var("synchrony.format.html", "render").invoke(tree));
        // Passing the marshalled tree through Jackson's convertValue mimics the JSON round trip
        // before unmarshal.
        Object tagged = Clojure.var("synchrony.format.type-tagged", "marshal").invoke(tree);
        assertEquals(tree, unmarshal(JSON.convertValue(tagged, Object.class)));
        assertEquals(tree, api("parse-state-box").invoke(RT.map(kw("format"), "type-tagged", kw("value"), tagged)));
    }

    @Test
    void revGuardsRefuseUnqualifiedAndQualifiedRevs() {
        // The same rev, once qualified with part 0 and once with no part.
        Object qualified = Clojure.var("synchrony.history", "->rev").invoke("o", 1L, 0L);
        Object unqualified = Clojure.var("synchrony.history", "->rev").invoke("o", 1L, null);
        ExceptionInfo e = assertThrows(ExceptionInfo.class,
                () -> api("throw-when-unqualified-ancestor-or-parent").invoke(RT.map(kw("ancestor"), unqualified)));
        assertEquals(kw("data.error/unqualified-rev"), RT.get(e.getData(), kw("type")));
        assertThrows(ExceptionInfo.class, () -> api("throw-when-unqualified-get-opts").invoke(RT.map(kw("delta-to"), unqualified)));
        Object fine = RT.map(kw("parent"), qualified, kw("state-at"), kw("head"));
        assertEquals(fine, api("throw-when-unqualified-ancestor-or-parent").invoke(fine));
        assertEquals(fine, api("throw-when-unqualified-get-opts").invoke(fine));
        e = assertThrows(ExceptionInfo.class,
                () -> api("throw-when-incorrectly-qualified-rev").invoke(RT.map(kw("rev"), qualified)));
        assertEquals(kw("data.error/qualified-rev"), RT.get(e.getData(), kw("type")));
        assertEquals(RT.map(kw("rev"), unqualified), api("throw-when-incorrectly-qualified-rev").invoke(RT.map(kw("rev"), unqualified)));
    }

    @Test
    void errorsMapToStatuses() {
        // Error type to status; any type not listed maps to 500.
        String[][] cases = {{"entity-api.error/invalid-input", "400"}, {"data.error/unqualified-rev", "400"},
                {"jwt/unauthorized", "401"}, {"jwt/expired", "403"}, {"entity-api.error/not-found", "404"},
                {"data.error/conflict", "409"}, {"something/else", "500"}};
        for (String[] c : cases) {
            // The status is compared as a Long.
            Object response = api("response-from-error").invoke(new ExceptionInfo("m", RT.map(kw("type"), kw(c[0]))));
            assertEquals(Long.valueOf(c[1]), RT.get(response, kw("status")), c[0]);
        }
        // An exception without ex-data becomes a body of type "internal-error" with its message.
        Object internal = api("response-from-error").invoke(new IllegalStateException("boom"));
        assertEquals(RT.map(kw("type"), "internal-error", kw("message"), "boom"), RT.get(internal, kw("body")));
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static Object receive(Object conn) {
        // Waits up to 5000 ms on the connection's :in channel; alts!! returns [value channel], so
        // nth 0 is the value, which is nil on timeout.
        return RT.nth(Clojure.var("clojure.core.async", "alts!!").invoke(RT.vector(RT.get(conn, kw("in")),
                Clojure.var("clojure.core.async", "timeout").invoke(5000L))), 0);
    }
}
