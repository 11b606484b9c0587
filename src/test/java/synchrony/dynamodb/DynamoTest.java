/*
 * Tests the DynamoDB storage code in two ways: helpers that need no server (attribute conversion,
 * range keys, item sizes, capacity arithmetic) and jobs run against local DynamoDB and S3 servers
 * started as child Java processes from the stubs/ sources. load requires the namespaces and then
 * starts both servers, waiting for each port to accept connections; stop destroys every process
 * that was started. The end-to-end test also needs Redis on port 6379 and is skipped without it.
 * The u and hs helpers call into synchrony.dynamodb.utils and synchrony.dynamodb.history-store by
 * name.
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
import synchrony.kv_store.KVStore;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** The DynamoDB storage's rules, and its jobs on the stand-ins in stubs/ and the Redis that .ci/run starts. */
class DynamoTest {
    static final int DYNAMO_PORT = 8156, S3_PORT = 8157;
    /**
     * Every launched process is recorded here so that stop can destroy it.
     */
    static final List<Process> standIns = new ArrayList<>();

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }

    static Object call(String ns, String name, Object... args) {
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Object u(String name, Object... args) {
        return call("synchrony.dynamodb.utils", name, args);
    }

    static Object hs(String name, Object... args) {
        return call("synchrony.dynamodb.history-store", name, args);
    }

    static boolean equiv(Object a, Object b) {
        return (Boolean) Clojure.var("clojure.core", "=").invoke(a, b);
    }

    static Object read(String s) {
        return Clojure.read(s);
    }

    /**
     * A port counts as ready once a TCP connect succeeds; any exception, a refusal included, means
     * it is not ready yet.
     */
    static boolean listening(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs the current JVM's java launcher on a single source file, with the remaining args passed
     * to the program. It then polls every 100 ms for at most 300 tries, about 30 seconds; if the
     * port never opens it returns anyway and later calls fail to connect.
     */
    static void start(int port, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        cmd.addAll(List.of(args));
        standIns.add(new ProcessBuilder(cmd).inheritIO().start());
        for (int i = 0; i < 300 && !listening(port); i++)
            Thread.sleep(100);
    }

    @BeforeAll
    static void load() throws Exception {
        IFn require = Clojure.var("clojure.core", "require");
        for (String ns : new String[]{"synchrony.systems", "synchrony.data", "synchrony.dynamodb.history-store"})
            require.invoke(Clojure.read(ns));
        // Each argument after the port names a table and its key attributes; events2 is keyed by
        // entityId and rangeKey, as get-item below uses.
        start(DYNAMO_PORT, "stubs/dynamodb/DynamoDBStandIn.java", "" + DYNAMO_PORT, "events2:entityId:rangeKey",
                "snapshots2:key", "chunks:key");
        start(S3_PORT, "stubs/s3/S3StandIn.java", "" + S3_PORT);
    }

    @AfterAll
    static void stop() {
        standIns.forEach(Process::destroy);
    }

    static Object creds() {
        return RT.map(kw("access-key"), "a", kw("secret-key"), "b", kw("dynamo-endpoint"), "http://127.0.0.1:" + DYNAMO_PORT,
                kw("s3-endpoint"), "http://127.0.0.1:" + S3_PORT);
    }

    /**
     * Parents are an empty vector when parent is null. The delta string is read as Clojure data,
     * and the revision is passed through tag-master-revision.
     */
    static Object revision(long seq, long part, Object parent, String delta) {
        return call("synchrony.history", "tag-master-revision", RT.map(kw("rev"), call("synchrony.history", "->rev", "a", seq, part),
                kw("parents"), parent == null ? RT.vector() : RT.vector(parent), kw("delta"), read(delta)));
    }

    @Test
    void revisionsAcrossTwoPartitionsReadBackAndTheMasterHeadIsCachedInRedis() {
        // Only this test needs Redis, so it alone is skipped when nothing listens on 6379.
        assumeTrue(listening(6379), "Redis is not running");
        // dynamo-max-item-size is set to 300 so that the 400-character insert below is too big for
        // one item; the system itself binds port 8158.
        Object config = read("{:bind \"127.0.0.1\" :port 8158 :context-path \"/\" :aws {:creds \"a:b\" :region \"us-east-1\""
                + " :dynamo-endpoint \"http://127.0.0.1:" + DYNAMO_PORT + "\" :s3-endpoint \"http://127.0.0.1:" + S3_PORT + "\""
                + " :dynamo-events2-table-name \"events2\" :dynamo-snapshots2-table-name \"snapshots2\""
                + " :dynamo-chunks-table-name \"chunks\" :dynamo-max-item-size 300 :s3-bucket \"items\""
                + " :s3-synchrony-eviction-bucket-name \"evicted\" :redis-kv-cache2-host \"localhost\" :redis-kv-cache2-port 6379}}");
        Object system = call("synchrony.systems", "aws-system", config);
        try {
            Object storage = RT.get(system, kw("storage"));
            String entityId = UUID.randomUUID().toString();
            Object desc = RT.map(kw("entity-id"), entityId, kw("crypto-key"), new byte[32]);
            // 400 characters push r0's event past the 300-byte item limit in the config.
            String big = "x".repeat(400);
            // The trees step from [big] to [big "y"] after r1 (retain 1, insert "y"), then to [big
            // "y" "z"] after r2 in part 1 (retain 2, insert "z").
            Object r0 = revision(0, 0, null, "[{:type :insert-vals :vals [\"" + big + "\"]}]");
            Object r1 = revision(1, 0, RT.get(r0, kw("rev")), "[{:type :retain-range :n 1} {:type :insert-vals :vals [\"y\"]}]");
            Object r2 = revision(2, 1, RT.get(r1, kw("rev")), "[{:type :retain-range :n 2} {:type :insert-vals :vals [\"z\"]}]");
            // r0 and r1 share one event at [0 0]; the check on part0's first event expects both
            // revisions in it.
            call("synchrony.data", "put-revisions!", storage, desc, RT.vector(0L, 0L), RT.vector(r0, r1));
            call("synchrony.data", "put-revisions!", storage, desc, RT.vector(1L, 0L), RT.vector(r2));

            assertEquals(1L, call("synchrony.data", "get-max-part-id!", storage, entityId));
            Object part0 = call("synchrony.data", "get-part!", storage, desc, 0L);
            assertTrue(equiv(RT.vector(r0, r1), RT.get(RT.first(RT.get(part0, kw("events"))), kw("revisions"))));
            assertTrue(equiv(RT.vector(r2), RT.get(RT.first(RT.get(call("synchrony.data", "get-max-part!", storage, desc),
                    kw("events"))), kw("revisions"))));
            // the first event is above dynamo-max-item-size: its item names the S3 object instead of holding the data
            Object item = u("get-item", creds(), "events2", RT.map(kw("entityId"), entityId, kw("rangeKey"), hs("range-key", 0L, 0L)));
            assertNotNull(RT.get(item, kw("s3Key")));
            assertNull(RT.get(item, kw("data")));

            Object tree = RT.vector(big, "y", "z");
            // This first caching read builds the tree and stores the master snapshot that the
            // checks below look for in Redis.
            Object first = call("synchrony.data", "get-entity-at-master-head-caching!", storage, desc, 1L);
            assertTrue(equiv(tree, RT.get(first, kw("tree"))));
            // a fresh client finds the master snapshot in Redis, and the second read needs no snapshot store
            Object redis = new synchrony.kv_store.RedisKVStore("localhost", 6379);
            assertNotNull(call("synchrony.kv-store", "kv-get", redis, call("synchrony.data", "master-snapshot-cache-key", entityId, 1L)));
            // Both methods throw AssertionError, so any use of the snapshot store during the
            // second read fails the test.
            KVStore failing = new KVStore() {
                public Object kv_get(Object k) {
                    throw new AssertionError("snapshot store read: " + k);
                }

                public Object kv_put_BANG_(Object k, Object v) {
                    throw new AssertionError("snapshot store written: " + k);
                }
            };
            // Only :snapshot-store is replaced; an equal result shows that the cached entry holds
            // the same tree.
            Object second = call("synchrony.data", "get-entity-at-master-head-caching!",
                    RT.assoc(storage, kw("snapshot-store"), failing), desc, 1L);
            assertTrue(equiv(first, second));

            // partition 0 evicted to the S3 eviction bucket still gives the tree at its revision
            call("synchrony.data", "evict-partition", storage, desc, 0L);
            // After eviction the history store no longer has part 0 for this entity.
            assertNull(call("synchrony.history-store", "get-part", RT.get(storage, kw("history-store")), entityId, 0L));
            // The tree at r1 is still [big "y"], now rebuilt from the evicted copy.
            assertTrue(equiv(RT.vector(big, "y"), call("synchrony.data", "get-tree!", storage, desc, RT.get(r1, kw("rev")))));
        } finally {
            // Runs in finally so the system's Vert.x stops even when an assertion fails.
            call("synchrony.vertx", "stop", RT.get(system, kw("vertx")));
        }
    }

    @Test
    void attributeValuesConvertBothWays() {
        // One attribute of each kind: string, number, binary, boolean, null, list, map and string
        // set.
        Object item = RT.map(kw("s"), "é", kw("n"), 12L, kw("b"), new byte[]{1, 2}, kw("t"), true, kw("z"), null,
                kw("l"), RT.vector("a", 1L), kw("m"), RT.map(kw("k"), "v"), kw("ss"), read("#{\"p\" \"q\"}"));
        Object back = u("item-from-result", u("make-attribute-value-map", item));
        // numbers come back as their decimal strings, lists as vectors, binary as byte[]
        assertEquals(read("{:s \"é\" :n \"12\" :t true :z nil :l [\"a\" \"1\"] :m {:k \"v\"} :ss #{\"p\" \"q\"}}"),
                RT.dissoc(back, kw("b")));
        // :b was removed from the map comparison above and is checked here by content, because
        // byte arrays are equal only by identity under both equals and Clojure =.
        assertArrayEquals(new byte[]{1, 2}, (byte[]) RT.get(back, kw("b")));
        // The keyword :v comes out as the string key ":v" in the Java map.
        assertTrue(((java.util.Map<?, ?>) u("make-expression-attribute-values", read("{:v 1}"))).containsKey(":v"));
        // A between condition carries two attribute values, the lower and upper bound.
        Object between = u("make-condition", kw("between"), RT.vector(1L, 5L));
        assertEquals("BETWEEN", ((com.amazonaws.services.dynamodbv2.model.Condition) between).getComparisonOperator());
        assertEquals(2, ((com.amazonaws.services.dynamodbv2.model.Condition) between).getAttributeValueList().size());
    }

    @Test
    void rangeKeysAreFixedWidthOrderedAndShareTheirPartitionPrefix() {
        // The pairs are chosen to cross digit boundaries: part 1 seq 10, part 2 seqs 9 and 10, and
        // part 10.
        String a = (String) hs("range-key", 0L, 0L), b = (String) hs("range-key", 1L, 10L),
                c = (String) hs("range-key", 2L, 9L), d = (String) hs("range-key", 2L, 10L), e = (String) hs("range-key", 10L, 0L);
        assertEquals(a.length(), e.length());
        assertEquals(a.length(), b.length());
        // Ordering follows the numbers, so seq 9 sorts before 10 and part 10 after part 2, which a
        // plain unpadded decimal string would not give.
        assertTrue(a.compareTo(b) < 0 && b.compareTo(c) < 0 && c.compareTo(d) < 0 && d.compareTo(e) < 0);
        String prefix = (String) hs("range-key-partition-prefix", 1L);
        assertTrue(b.startsWith(prefix));
        // Part 10's key does not start with part 1's prefix, so the prefix is fixed-width too and
        // not just the digit "1".
        assertFalse(e.startsWith(prefix));
        // parse-range-key reverses range-key, giving back [2 10].
        assertEquals(RT.vector(2L, 10L), hs("parse-range-key", d));
    }

    @Test
    void itemSizeCountsNamesValuesAndKeys() {
        String entityId = "é-1";
        Object item = RT.map(kw("revs"), RT.vector("a", "bb"), kw("data"), new byte[100], kw("final"), true);
        // Key cost: both key attribute names, the entity id in UTF-8 bytes ("é-1" is 4 bytes,
        // since é takes two), and the range key's length.
        long keys = "entityId".length() + entityId.getBytes(StandardCharsets.UTF_8).length + "rangeKey".length()
                + ((String) hs("range-key", 0L, 0L)).length();
        // revs costs its name (4), a fixed 3 for the list, and each string plus one: 2 for "a" and
        // 3 for "bb", 12 in all.
        long revs = "revs".length() + 3 + (1 + 1) + (2 + 1);
        // Then data's name plus its 100 bytes, and final's name plus 1 for the boolean.
        assertEquals(keys + revs + "data".length() + 100 + "final".length() + 1, hs("item-size", entityId, item));
        // a number: one byte per two digits, plus one
        assertEquals(keys + "n".length() + 3 + 1, hs("item-size", entityId, RT.map(kw("n"), 12345L)));
    }

    @Test
    void provisionedCapacityInBytes() {
        // 5 write units give 5120 bytes (1024 each); 5 read units give 20480 bytes (4096 each),
        // doubled to 40960 when reads are eventually consistent.
        assertEquals(5120L, u("provisioned-write-capacity-to-byte-size", 5L));
        assertEquals(20480L, u("provisioned-read-capacity-to-byte-size", 5L));
        assertEquals(40960L, u("provisioned-read-capacity-to-byte-size", 5L, kw("eventually-consistent"), true));
    }

    @Test
    void aTakenRefFailsWithTheTranslatedConflict() {
        // This store is given only creds and the events2 table.
        Object store = hs("create-store", RT.map(kw("creds"), creds(), kw("table"), "events2"));
        String entityId = UUID.randomUUID().toString();
        IFn put = Clojure.var("synchrony.history-store", "put-event!");
        // The arguments are store, entity id, ref, rev ids, data and the final flag; this first
        // write takes ref [0 0].
        put.invoke(store, entityId, RT.vector(0L, 0L), RT.vector("a-1"), new byte[]{1}, false);
        ExceptionInfo e = assertThrows(ExceptionInfo.class,
                () -> put.invoke(store, entityId, RT.vector(0L, 0L), RT.vector("a-2"), new byte[]{2}, false));
        // The second write reuses ref [0 0] with another rev id; its ex-data carries the conflict
        // type, the ref and the entity id.
        assertEquals(Keyword.intern("data.error", "conflict"), RT.get(e.getData(), kw("type")));
        assertEquals(RT.vector(0L, 0L), RT.get(e.getData(), kw("ref")));
        assertEquals(entityId, RT.get(e.getData(), kw("entity-id")));
        // the key-value macro translates the same way
        Object form = read("(synchrony.dynamodb.utils/with-translated-exceptions-kv \"k\""
                + " (throw (com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException. \"taken\")))");
        // Compiler.eval expands the macro at run time; the DynamoDB condition failure becomes an
        // ExceptionInfo whose data is exactly the key plus the conflict type.
        ExceptionInfo kv = assertThrows(ExceptionInfo.class, () -> clojure.lang.Compiler.eval(form));
        assertEquals(read("{:key \"k\" :type :data.error/conflict}"), kv.getData());
    }
}
