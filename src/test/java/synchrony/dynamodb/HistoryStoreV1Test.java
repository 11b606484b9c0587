package synchrony.dynamodb;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The v1 history store on the DynamoDB and S3 stand-ins, started here on ports 8162 and 8163. */
class HistoryStoreV1Test {
    static final String NS = "synchrony.dynamodb.history-store-v1";
    static final List<Process> standIns = new ArrayList<>();
    static Object creds, opts, store;

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    static IFn hs(String name) {
        return Clojure.var("synchrony.history-store", name);
    }

    static IFn v1(String name) {
        return Clojure.var(NS, name);
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @BeforeAll
    static void start() throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        standIns.add(new ProcessBuilder(java, "stubs/dynamodb/DynamoDBStandIn.java", "8162", "events:entityId:partIdSeq:N")
                .redirectErrorStream(true).start());
        standIns.add(new ProcessBuilder(java, "stubs/s3/S3StandIn.java", "8163").redirectErrorStream(true).start());
        for (Process p : standIns)
            assertTrue(new BufferedReader(new InputStreamReader(p.getInputStream())).readLine().startsWith("listening"));
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        creds = RT.map(kw("access-key"), "a", kw("secret-key"), "b", kw("dynamo-endpoint"), "http://127.0.0.1:8162",
                kw("s3-endpoint"), "http://127.0.0.1:8163");
        opts = RT.map(kw("creds"), creds, kw("table"), "events", kw("s3-bucket"), "items", kw("s3-bucket-path"), "v1",
                kw("max-item-size"), 1000L);
        store = v1("create-store").invoke(opts);
    }

    @AfterAll
    static void stop() throws Exception {
        for (Process p : standIns) {
            p.destroy();
            p.waitFor();
        }
    }

    static Object event(String entity, long part, long seq, String rev, byte[] data, String group, long groupCnt) {
        Object item = v1("item-from-event").invoke(entity, part, seq, rev, data, group, groupCnt);
        return v1("put-event").invoke(RT.assoc(opts, kw("credentials"), creds), entity, rev, item);
    }

    static List<Object> refs(Object part) {
        List<Object> refs = new ArrayList<>();
        for (Object s = RT.seq(RT.get(part, kw("events"))); s != null; s = RT.next(s))
            refs.add(RT.get(RT.first(s), kw("ref")));
        return refs;
    }

    @Test
    void writtenEventsReadBackWithoutIncompleteGroups() {
        hs("put-event!").invoke(store, "doc-1", RT.vector(0L, 0L), RT.vector("a-1"), bytes("r1"), false);
        hs("put-event!").invoke(store, "doc-1", RT.vector(0L, 1L), RT.vector("a-2"), bytes("r2"), true);
        event("doc-1", 1, 0, "a-3", bytes("r3"), "g1", 2);
        event("doc-1", 1, 1, "a-4", bytes("r4"), "g1", 2);
        event("doc-1", 1, 2, "a-5", bytes("r5"), "g2", 2);
        // a new part begun by a group that was never completed
        event("doc-1", 2, 0, "a-6", bytes("r6"), "g3", 2);

        assertEquals(1L, hs("get-max-part-id").invoke(store, "doc-1"));
        Object max = hs("get-max-part").invoke(store, "doc-1");
        assertEquals(RT.vector(RT.vector(1L, 0L), RT.vector(1L, 1L)), refs(max));
        assertArrayEquals(bytes("r4"), (byte[]) RT.get(RT.nth(RT.get(max, kw("events")), 1), kw("data")));
        Object first = hs("get-part").invoke(store, "doc-1", 0L);
        assertEquals(RT.vector(RT.vector(0L, 0L), RT.vector(0L, 1L)), refs(first));
        assertEquals(true, RT.get(RT.nth(RT.get(first, kw("events")), 1), kw("final?")));
        assertEquals(0L, hs("get-part-id-having-rev").invoke(store, "doc-1", "a-2"));
        assertEquals(1L, hs("get-part-id-having-rev").invoke(store, "doc-1", "a-4"));
        assertNull(hs("get-part-id-having-rev").invoke(store, "doc-1", "a-9"));

        hs("delete-part!").invoke(store, "doc-1", 1L);
        assertNull(hs("get-part").invoke(store, "doc-1", 1L));
        assertNull(hs("get-part-id-having-rev").invoke(store, "doc-1", "a-4"));
        assertEquals(0L, hs("get-max-part-id").invoke(store, "doc-1"));
    }

    @Test
    void oversizeDataGoesToS3AndComesBack() throws Exception {
        byte[] big = new byte[5000];
        Arrays.fill(big, (byte) 7);
        hs("put-event!").invoke(store, "doc-2", RT.vector(0L, 0L), RT.vector("b-1"), big, false);
        Object key = v1("s3-identifier").invoke("events", "v1",
                RT.map(kw("entityId"), "doc-2", kw("partIdSeq"), 0L, kw("eventId"), "b-1"));
        HttpResponse<byte[]> object = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:8163/items/" + key)).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertArrayEquals(big, object.body());
        Object part = hs("get-part").invoke(store, "doc-2", 0L);
        assertArrayEquals(big, (byte[]) RT.get(RT.nth(RT.get(part, kw("events")), 0), kw("data")));
    }

    @Test
    void aTakenRefOrEventIdIsAConflict() {
        hs("put-event!").invoke(store, "doc-3", RT.vector(0L, 0L), RT.vector("c-1"), bytes("r1"), false);
        for (Object[] put : new Object[][]{{RT.vector(0L, 0L), "c-2"}, {RT.vector(0L, 1L), "c-1"}}) {
            ExceptionInfo e = assertThrows(ExceptionInfo.class, () ->
                    hs("put-event!").invoke(store, "doc-3", put[0], RT.vector(put[1]), bytes("x"), false));
            assertEquals(Keyword.intern("data.error", "conflict"), RT.get(e.getData(), kw("type")));
            assertEquals(put[0], RT.get(e.getData(), kw("ref")));
        }
        assertEquals(RT.vector(RT.vector(0L, 0L)), refs(hs("get-part").invoke(store, "doc-3", 0L)));
    }
}
