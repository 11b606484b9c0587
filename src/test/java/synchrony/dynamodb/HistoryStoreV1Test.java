/*
 * Tests the v1 DynamoDB history store both directly and through synchrony.data, on local DynamoDB
 * and S3 servers that start runs as child Java processes. Readiness is taken from each process's
 * first output line starting with "listening" rather than from polling ports. All three tests
 * share the single store created in start and keep apart through different entity ids. The event
 * helper writes raw v1 items that carry a group name and count, which lets a test model writes
 * that never completed.
 */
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
    /**
     * All three are set once in start; opts is also reused by event for raw puts.
     */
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
        // redirectErrorStream merges stderr into stdout, so the readiness line is read from a
        // single stream.
        standIns.add(new ProcessBuilder(java, "stubs/dynamodb/DynamoDBStandIn.java", "8162", "events:entityId:partIdSeq:N")
                .redirectErrorStream(true).start());
        standIns.add(new ProcessBuilder(java, "stubs/s3/S3StandIn.java", "8163").redirectErrorStream(true).start());
        for (Process p : standIns)
            assertTrue(new BufferedReader(new InputStreamReader(p.getInputStream())).readLine().startsWith("listening"));
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.data"));
        creds = RT.map(kw("access-key"), "a", kw("secret-key"), "b", kw("dynamo-endpoint"), "http://127.0.0.1:8162",
                kw("s3-endpoint"), "http://127.0.0.1:8163");
        // max-item-size of 1000 makes the 5000-byte event in the S3 test go to bucket "items"
        // under path "v1".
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

    /**
     * Builds a v1 item with a group name and group count and writes it through put-event,
     * bypassing the store's protocol; that call needs the credentials under :credentials as well.
     */
    static Object event(String entity, long part, long seq, String rev, byte[] data, String group, long groupCnt) {
        Object item = v1("item-from-event").invoke(entity, part, seq, rev, data, group, groupCnt);
        return v1("put-event").invoke(RT.assoc(opts, kw("credentials"), creds), entity, rev, item);
    }

    static boolean equiv(Object a, Object b) {
        return (Boolean) Clojure.var("clojure.core", "=").invoke(a, b);
    }

    /**
     * Collects each event's ref in stored order.
     */
    static List<Object> refs(Object part) {
        List<Object> refs = new ArrayList<>();
        for (Object s = RT.seq(RT.get(part, kw("events"))); s != null; s = RT.next(s))
            refs.add(RT.get(RT.first(s), kw("ref")));
        return refs;
    }

    static Object call(String ns, String name, Object... args) {
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Object migration(String name, Object... args) {
        return call("synchrony.data.migration.v1", name, args);
    }

    static Object rev(long seq, Long part) {
        return call("synchrony.history", "->rev", "a", seq, part);
    }

    static Object revision(long seq, Long part, Object parent) {
        return RT.map(kw("rev"), rev(seq, part), kw("parents"), RT.vector(parent), kw("delta"), RT.vector(seq));
    }

    /**
     * Each revision becomes its own event at ref [id i], and none is marked final.
     */
    static Object part(long id, Object... revisions) {
        List<Object> events = new ArrayList<>();
        for (int i = 0; i < revisions.length; i++)
            events.add(RT.map(kw("ref"), RT.vector(id, (long) i), kw("revisions"), RT.vector(revisions[i]), kw("final?"), false));
        return call("synchrony.history", "->part", id, RT.vector(events.toArray()));
    }

    @Test
    void v1EventsReadBackAsCurrentDataWithoutIncompleteGroups() {
        // The storage map holds only the history store, which is all the functions used here need.
        Object desc = RT.map(kw("entity-id"), "doc-1", kw("crypto-key"), new byte[32]);
        Object storage = RT.map(kw("history-store"), store);
        migration("put-revisions!", storage, desc, RT.vector(0L, 0L),
                RT.vector(revision(1, null, rev(0, null)), revision(2, null, rev(1, null))));
        migration("put-revisions!", storage, desc, RT.vector(1L, 0L), RT.vector(revision(3, null, rev(2, null))));
        // one item of a group of two, then a new part begun by such a group: writes never completed
        event("doc-1", 1, 1, "a-4", bytes("r4"), "g1", 2);
        // Part 2 begins with the first of two g2 items, the only one written.
        event("doc-1", 2, 0, "a-5", bytes("r5"), "g2", 2);

        // The maximum is still 1: part 2 holds nothing but an incomplete group, so it does not
        // count.
        assertEquals(1L, call("synchrony.data", "get-max-part-id!", storage, "doc-1"));
        // revs qualified with their part, and parents with the part that holds them
        assertTrue(equiv(part(1, revision(3, 1L, rev(2, 0L))), call("synchrony.data", "get-max-part!", storage, desc)));
        // Here rev 2's parent comes back as rev(1, 0L), because synchrony.data qualifies parents
        // as well as revs.
        Object part0 = part(0, revision(1, 0L, rev(0, null)), revision(2, 0L, rev(1, 0L)));
        assertTrue(equiv(part0, call("synchrony.data", "get-part!", storage, desc, 0L)));
        // The index is looked up by the stringified unqualified rev.
        Object rev2 = call("synchrony.history", "stringify-unqualified-rev", rev(2, null));
        assertEquals(0L, hs("get-part-id-having-rev").invoke(store, "doc-1", rev2));
        // A rev that was never written gives nil.
        assertNull(hs("get-part-id-having-rev").invoke(store, "doc-1", "a-9"));

        // Deleting the part also drops its revs from the rev lookup, as the last assertion shows.
        hs("delete-part!").invoke(store, "doc-1", 0L);
        assertNull(hs("get-part").invoke(store, "doc-1", 0L));
        assertNull(hs("get-part-id-having-rev").invoke(store, "doc-1", rev2));
    }

    @Test
    void oversizeDataGoesToS3AndComesBack() throws Exception {
        // 5000 bytes is over the 1000-byte max-item-size, so the data goes to S3.
        byte[] big = new byte[5000];
        Arrays.fill(big, (byte) 7);
        hs("put-event!").invoke(store, "doc-2", RT.vector(0L, 0L), RT.vector("b-1"), big, false);
        // s3-identifier builds the object key from table, path and the item's entityId, partIdSeq
        // and eventId; the object is then fetched over plain HTTP to prove it landed in S3.
        Object key = v1("s3-identifier").invoke("events", "v1",
                RT.map(kw("entityId"), "doc-2", kw("partIdSeq"), 0L, kw("eventId"), "b-1"));
        HttpResponse<byte[]> object = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:8163/items/" + key)).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertArrayEquals(big, object.body());
        Object part = hs("get-part").invoke(store, "doc-2", 0L);
        // get-part brings the S3 data back inline in the event's :data.
        assertArrayEquals(big, (byte[]) RT.get(RT.nth(RT.get(part, kw("events")), 0), kw("data")));
    }

    @Test
    void aTakenRefOrEventIdIsAConflict() {
        hs("put-event!").invoke(store, "doc-3", RT.vector(0L, 0L), RT.vector("c-1"), bytes("r1"), false);
        // Two cases: the same ref with a new rev id, and a new ref [0 1] that reuses rev id "c-1";
        // both must conflict and report the ref that was tried.
        for (Object[] put : new Object[][]{{RT.vector(0L, 0L), "c-2"}, {RT.vector(0L, 1L), "c-1"}}) {
            ExceptionInfo e = assertThrows(ExceptionInfo.class, () ->
                    hs("put-event!").invoke(store, "doc-3", put[0], RT.vector(put[1]), bytes("x"), false));
            assertEquals(Keyword.intern("data.error", "conflict"), RT.get(e.getData(), kw("type")));
            assertEquals(put[0], RT.get(e.getData(), kw("ref")));
        }
        // After both failures only [0 0] is stored, so a rejected put leaves no event behind.
        assertEquals(RT.vector(RT.vector(0L, 0L)), refs(hs("get-part").invoke(store, "doc-3", 0L)));
    }
}
