/*
 * Stores and loads an entity's revision history and snapshots by calling Clojure vars that are
 * resolved when each class initializes. Writers go through put-revisions-partitioning!, which
 * threads a partitioning state of part id, sequence, stored size and revs. It splits, encrypts and
 * chunks revisions into events of numbered parts in the history store, and closes a part with an
 * empty final event once it fills. Readers find the part holding a rev, then rebuild a tree from a
 * stored snapshot by applying first-parent deltas. Snapshot lookups fall back through older key
 * layouts and the eviction store, and finally regenerate the snapshot. An optional cache holds
 * part-id lookups, event buckets of final parts and master snapshots.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.ArraySeq;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

// Vars, keywords and small helpers the functions of synchrony.data share.
final class data$u {
    /**
     * RT.var interns the namespace and the var, so this lookup works before that namespace has
     * loaded; the root stays unbound until the namespace defines it.
     */
    static Var v(String ns, String name) {
        return RT.var(ns, name);
    }

    /**
     * Reads the var's root at every call, so a redefinition is picked up; thread-local bindings of
     * the var are not seen. The args are applied as a seq.
     */
    static Object call(Var f, Object... args) {
        return ((IFn) f.getRawRoot()).applyTo(ArraySeq.create(args));
    }

    /**
     * Namespace names used to resolve the vars below.
     */
    static final String D = "synchrony.data", H = "synchrony.history",
            KV = "synchrony.kv-store", CH = "synchrony.chunking", SER = "synchrony.serialize",
            ED = "synchrony.data.event-data", V1 = "synchrony.data.migration.v1", T = "synchrony.data.types";

    /**
     * CODEC_KEY is the only namespaced keyword here; decode places the crypto key under it inside
     * the :versioned options.
     */
    static final Keyword ENTITY_ID = Keyword.intern(null, "entity-id"), CRYPTO_KEY = Keyword.intern(null, "crypto-key"),
            HISTORY_STORE = Keyword.intern(null, "history-store"), SNAPSHOT_STORE = Keyword.intern(null, "snapshot-store"),
            EVICTION_STORE = Keyword.intern(null, "eviction-store"), CHUNKING_OPTS = Keyword.intern(null, "chunking-opts"),
            CACHE = Keyword.intern(null, "cache"), ID = Keyword.intern(null, "id"), EVENTS = Keyword.intern(null, "events"),
            REF = Keyword.intern(null, "ref"), REVISIONS = Keyword.intern(null, "revisions"),
            FINAL = Keyword.intern(null, "final?"), REV = Keyword.intern(null, "rev"),
            PARENTS = Keyword.intern(null, "parents"), DELTA = Keyword.intern(null, "delta"),
            TREE = Keyword.intern(null, "tree"), TYPE = Keyword.intern(null, "type"),
            MESSAGE = Keyword.intern(null, "message"),
            PART_ID = Keyword.intern(null, "part-id"), SEQUENCE = Keyword.intern(null, "sequence"),
            STORED_SIZE = Keyword.intern(null, "stored-size"), REVS = Keyword.intern(null, "revs"),
            VERSIONED = Keyword.intern(null, "versioned"), CHUNK_KEY = Keyword.intern(null, "chunk-key"),
            CODEC_KEY = Keyword.intern("codec.aes256gcm96", "crypto-key"), APPEND = Keyword.intern(null, "append");

    /**
     * Resolved once at class initialization; every use goes through call, so the function actually
     * run is the root at call time.
     */
    static final Var REV_PARTITION = v(H, "rev-partition"), QUALIFY = v(H, "qualify-rev"),
            UNQUALIFY = v(H, "unqualify-rev"), STRINGIFY = v(H, "stringify-rev"),
            STRINGIFY_UNQ = v(H, "stringify-unqualified-rev"), MASTER_HEAD = v(H, "master-head"),
            TO_PART = v(H, "->part"), TO_SNAPSHOT = v(H, "->Snapshot"), APPLY_DELTA = v("synchrony.operation", "apply-delta"),
            KV_GET = v(KV, "kv-get"), KV_PUT = v(KV, "kv-put!"),
            CHUNKIT = v(CH, "chunkit"), PUT_CHUNKS = v(CH, "put-chunks!"), GET_CHUNKS = v(CH, "get-chunks-by-key!"),
            CHUNKED_Q = v(CH, "chunked-data?"), UNCHUNK = v(CH, "unchunk"),
            SER_DEF = v(SER, "serialize-with-defaults"), DESER_DEF = v(SER, "deserialize-with-defaults"),
            ENCODINGS = v(SER, "with-default-encodings"), VALID_VERSION = v(SER, "valid-version?"),
            VERSION_BYTE = v(SER, "read-version-byte"), DESER_MSGPACK = v("synchrony.msgpack", "deserialize-msgpack"),
            UNPACK = v("synchrony.data.migration.v1-serialize", "unpack"),
            SPLIT_REVISIONS = v(ED, "split-revisions"), JOIN_REVISIONS = v(ED, "join-revisions"),
            SPLIT_EVENT_DATA = v(ED, "split-event-data"), PART_FROM_WIRE = v(ED, "part-from-wire"),
            V1_PART_FROM_WIRE = v(V1, "part-from-wire"), TO_ENTITY = v(T, "->Entity"),
            TO_STATE = v(T, "->PartitioningState"), TO_EVENT = v(T, "->Event");

    static Object entityId(Object entityDesc) {
        return RT.get(entityDesc, ENTITY_ID);
    }

    static Object cryptoKey(Object entityDesc) {
        return RT.get(entityDesc, CRYPTO_KEY);
    }

    /**
     * Qualified means h/rev-partition returns a truthy partition for the rev.
     */
    static boolean qualified(Object rev) {
        return RT.booleanCast(call(REV_PARTITION, rev));
    }

    /**
     * A nil rev stays nil instead of being passed to unqualify-rev.
     */
    static Object unq(Object rev) {
        return rev == null ? null : call(UNQUALIFY, rev);
    }

    /**
     * Compares unqualified forms, so a rev matches itself with or without a partition; two nils
     * compare equal.
     */
    static boolean sameRev(Object a, Object b) {
        return Util.equiv(unq(a), unq(b));
    }

    /**
     * Nil when :parents is empty or absent.
     */
    static Object firstParent(Object revision) {
        return RT.first(RT.get(revision, PARENTS));
    }

    /**
     * The var's root is a data map; its :message becomes the exception message and the whole map
     * becomes the ex-data.
     */
    static ExceptionInfo revError(String var) {
        IPersistentMap m = (IPersistentMap) v(D, var).getRawRoot();
        return new ExceptionInfo((String) RT.get(m, MESSAGE), m);
    }

    static void requireQualified(Object rev) {
        if (!qualified(rev)) throw revError("unqualified-rev-error");
    }

    static void requireUnqualified(Object rev) {
        if (qualified(rev)) throw revError("qualified-rev-error");
    }

    /**
     * Flattens the revisions of every event, in event order and then revision order; a part with
     * no events gives an empty list.
     */
    static List<Object> revisions(Object part) {
        List<Object> out = new ArrayList<>();
        for (ISeq e = RT.seq(RT.get(part, EVENTS)); e != null; e = e.next()) {
            for (ISeq r = RT.seq(RT.get(e.first(), REVISIONS)); r != null; r = r.next()) out.add(r.first());
        }
        return out;
    }

    /**
     * Linear scan that returns the first revision whose :rev matches rev with or without
     * partition, else null.
     */
    static Object findRevision(Object part, Object rev) {
        for (Object r : revisions(part)) if (sameRev(RT.get(r, REV), rev)) return r;
        return null;
    }

    // Encrypted serialize form of value, and its inverse.
    static byte[] encode(Object value, Object cryptoKey) {
        // The value and key go through with-default-encodings before serialization; the result is
        // cast to byte[].
        return (byte[]) call(SER_DEF, call(ENCODINGS, value, cryptoKey));
    }

    static Object decode(Object bytes, Object cryptoKey) {
        // The key is passed as the codec key of :versioned version 1.
        return call(DESER_DEF, bytes, RT.map(VERSIONED, RT.map(1L, RT.map(CODEC_KEY, cryptoKey))));
    }

    /**
     * Counts the stored entry plus every chunk; e.g. a 100-byte entry with chunks of 400 and 250
     * bytes gives 750.
     */
    static long size(Object bytes, Object chunks) {
        long n = ((byte[]) bytes).length;
        for (ISeq s = RT.seq(chunks); s != null; s = s.next()) n += ((byte[]) s.first()).length;
        return n;
    }

    // A fresh key for chunks, so that a put that loses a ref conflict overwrites no stored chunks.
    static String newChunkKey(Object entityId) {
        // For example, entity e1 gets a key of the form chunks/e1/ followed by a random UUID, so
        // two puts never share a chunk key.
        return "chunks/" + entityId + "/" + UUID.randomUUID();
    }

    // snapshot-data is a vector of h/Snapshot records (rev tree). The one for rev (matched with or
    // without partition), or null.
    static Object snapshotFor(Object snapshotData, Object rev) {
        for (ISeq s = RT.seq(snapshotData); s != null; s = s.next()) {
            if (sameRev(RT.get(s.first(), REV), rev)) return s.first();
        }
        return null;
    }

    /**
     * Snapshot-data holding a single h/Snapshot of rev and tree.
     */
    static Object snapshots(Object rev, Object tree) {
        return RT.vector(call(TO_SNAPSHOT, rev, tree));
    }

    /**
     * Conjes b's items onto vector a one at a time and returns the new vector; a nil b adds
     * nothing.
     */
    static Object concat(Object a, Object b) {
        for (ISeq s = RT.seq(b); s != null; s = s.next()) a = RT.conj((IPersistentVector) a, s.first());
        return a;
    }

    // Legacy (v1) data is msgpack of v1-serialize/pack's map.
    static Object unpackV1(Object bytes, Object cryptoKey) {
        return call(UNPACK, call(DESER_MSGPACK, bytes), cryptoKey);
    }

    /**
     * Wraps a Supplier as a zero-argument Clojure fn, the form expected by get-with-read-limit!
     * and thread-call.
     */
    static IFn fn0(java.util.function.Supplier<Object> f) {
        return new AFunction() {
            public Object invoke() {
                return f.get();
            }
        };
    }

    /**
     * Walks the whole seq; nil for a nil or empty collection.
     */
    static Object last(Object coll) {
        Object x = null;
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) x = s.first();
        return x;
    }

    /**
     * Base tree that regenerate-snapshots! uses for a revision with no first parent.
     */
    static Object emptyTree() {
        return PersistentVector.EMPTY;
    }
}

// (ns synchrony.data (:require [synchrony.history :as h] ...))
final class data$loading__5340__auto____29387 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    /**
     * Binds Compiler.LOADER to this class's loader while clojure.core is referred and each
     * dependency is required under its alias.
     */
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            Keyword as = Keyword.intern(null, "as");
            ((IFn) REQUIRE.getRawRoot()).applyTo(RT.seq(RT.vector(
                    RT.vector(Symbol.intern("clojure.core.async"), as, Symbol.intern("async")),
                    RT.vector(Symbol.intern("synchrony.history"), as, Symbol.intern("h")),
                    RT.vector(Symbol.intern("synchrony.operation"), as, Symbol.intern("op")),
                    RT.vector(Symbol.intern("synchrony.history-store"), as, Symbol.intern("hs")),
                    RT.vector(Symbol.intern("synchrony.kv-store"), as, Symbol.intern("kv")),
                    RT.vector(Symbol.intern("synchrony.chunking"), as, Symbol.intern("chunking")),
                    RT.vector(Symbol.intern("synchrony.msgpack"), as, Symbol.intern("msgpack")),
                    RT.vector(Symbol.intern("synchrony.data.types"), as, Symbol.intern("types")),
                    RT.vector(Symbol.intern("synchrony.metrics.reporter"), as, Symbol.intern("reporter")),
                    RT.vector(Symbol.intern("synchrony.serialize"), as, Symbol.intern("serialize")),
                    RT.vector(Symbol.intern("synchrony.data.migration.v1-serialize"), as, Symbol.intern("v1-serialize")),
                    RT.vector(Symbol.intern("synchrony.data.event-data"), as, Symbol.intern("event-data")),
                    RT.vector(Symbol.intern("synchrony.data.migration.v1"), as, Symbol.intern("v1")),
                    RT.vector(Symbol.intern("synchrony.data.migration.qualify-parents"), as, Symbol.intern("qp")))));
        } finally {
            // Popped in finally, so the binding is undone even when a require throws.
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.data)
final class data$fn__35937 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Conjes synchrony.data onto the loaded-libs set, so later requires see it as already
        // loaded.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(), Symbol.intern("synchrony.data"));
    }
}

// The first segment of "/<app-id>/..." (or "<app-id>/...").
final class data$app_id_from_entity_id extends AFunction {
    /**
     * Anchored at the start: an optional slash, then a captured run of non-slash characters, then
     * a slash; e.g. "/app1/doc/7" and "app1/doc/7" both give app1, while "app1" alone does not
     * match.
     */
    static final Pattern APP = Pattern.compile("^/?([^/]+)/");

    public Object invoke(Object entityId) {
        // The entity id must be a String; any other type throws ClassCastException.
        Matcher m = APP.matcher((String) entityId);
        // The captured group holds at least one character, so appId is null only when the pattern
        // does not match.
        Object appId = m.find() ? m.group(1) : null;
        // {:post (some? %)} is a bare list: Clojure asserts some? and then % itself.
        if (!RT.booleanCast(appId)) throw new AssertionError("Assert failed: %");
        return appId;
    }
}

// PBKDF2 (HMAC-SHA256) of the passphrase, the entity id as salt.
final class data$crypto_key_from_passphrase extends AFunction {
    public Object invoke(Object passphrase, Object entityId) {
        try {
            // The passphrase and salt must be Strings; the iteration count and key length come
            // from synchrony.data vars read at each call.
            PBEKeySpec spec = new PBEKeySpec(((String) passphrase).toCharArray(),
                    ((String) entityId).getBytes(StandardCharsets.UTF_8),
                    RT.intCast(RT.var("synchrony.data", "aes-gcm-iterations").getRawRoot()),
                    RT.intCast(RT.var("synchrony.data", "aes-key-size").getRawRoot()));
            // The key length given to PBEKeySpec is in bits, so the encoded key has that many bits
            // divided by eight bytes.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (java.security.GeneralSecurityException e) {
            // Checked security exceptions are rethrown unchecked, so the fn needs no throws
            // clause.
            throw Util.sneakyThrow(e);
        }
    }
}

// The entity's key comes from the server's private key and the entity id; the (already validated)
// token names the entity but holds no key material.
final class data$crypto_key_from_jwt extends AFunction {
    static final Var FROM_PASSPHRASE = RT.var("synchrony.data", "crypto-key-from-passphrase");

    public Object invoke(Object jwt, Object entityId, Object jwtPrivKey) {
        // Goes through crypto-key-from-passphrase, so the same private key and entity id always
        // derive the same key.
        return data$u.call(FROM_PASSPHRASE, String.valueOf(jwtPrivKey), entityId);
    }
}

final class data$v4_snapshots_key extends AFunction {
    public Object invoke(Object entityId, Object eventRef) {
        // Uses both items of the event ref; e.g. entity e with ref [3 5] gives v4/snapshots/e/3/5.
        return "v4/snapshots/" + entityId + "/" + RT.nth(eventRef, 0) + "/" + RT.nth(eventRef, 1);
    }
}

final class data$snapshot_key extends AFunction {
    public Object invoke(Object entityId, Object rev) {
        // Only a qualified rev has a snapshot key; the key's text comes from stringify-rev.
        if (!data$u.qualified(rev)) throw new AssertionError("Assert failed: (h/rev-partition rev)");
        return "snapshots/" + entityId + "/" + data$u.call(data$u.STRINGIFY, rev);
    }
}

final class data$evicted_partition_key extends AFunction {
    public Object invoke(Object entityId, Object partId) {
        // For example, entity e and part 4 give evicted/partition/e/4; the snapshots of that part
        // use the separate evicted/snapshots prefix in the same store.
        return "evicted/partition/" + entityId + "/" + partId;
    }
}

final class data$evicted_snapshots_key extends AFunction {
    public Object invoke(Object entityId, Object partId) {
        return "evicted/snapshots/" + entityId + "/" + partId;
    }
}

final class data$event_bucket_key extends AFunction {
    public Object invoke(Object entityId, Object partId) {
        // One bucket per part; cache-events writes and get-cached-events reads this key.
        return "cache/events/" + entityId + "/" + partId;
    }
}

final class data$master_snapshot_cache_key extends AFunction {
    public Object invoke(Object entityId, Object partId) {
        return "cache/master-snapshot/" + entityId + "/" + partId;
    }
}

final class data$part_id_cache_key extends AFunction {
    public Object invoke(Object entityId, Object rev) {
        // Keyed by the unqualified rev's text, because it serves lookups of revs that have no
        // partition.
        return "cache/part-id/" + entityId + "/" + data$u.call(data$u.STRINGIFY_UNQ, rev);
    }
}

// The event of part that holds rev (compared without partition), or nil.
final class data$event_from_part extends AFunction {
    public Object invoke(Object part, Object rev) {
        for (ISeq e = RT.seq(RT.get(part, data$u.EVENTS)); e != null; e = e.next()) {
            for (ISeq r = RT.seq(RT.get(e.first(), data$u.REVISIONS)); r != null; r = r.next()) {
                // Returns the whole event rather than the revision; callers read its :ref.
                if (data$u.sameRev(RT.get(r.first(), data$u.REV), rev)) return e.first();
            }
        }
        return null;
    }
}

final class data$limit_key extends AFunction {
    static final Var APP_ID = RT.var("synchrony.data", "app-id-from-entity-id");

    public Object invoke(Object domain, Object entityId, Object type) {
        // printString renders keywords with their colon; e.g. domain :read, app id a1 and type :x
        // give limits/:read/a1/:x.
        return "limits/" + RT.printString(domain) + "/" + data$u.call(APP_ID, entityId) + "/" + RT.printString(type);
    }
}

// Runs read-fn unthrottled: storage's :limits and :provisioned-defaults go unused (the SQL system gives both nil).
final class data$with_read_limit_fn extends AFunction {
    public Object invoke(Object storage, Object accessType, Object table, Object entityId, Object readFn) {
        // Access type, table and entity id have no effect either; readFn is simply called with no
        // arguments.
        return ((IFn) readFn).invoke();
    }
}

// (with-read-limit storage access-type table entity-id & body)
final class data$with_read_limit extends RestFn {
    public int getRequiredArity() {
        // The count includes the macro's implicit &form and &env, so four user arguments come
        // before the body.
        return 6;
    }

    protected Object doInvoke(Object form, Object env, Object storage, Object accessType, Object table,
                              Object entityId, Object body) {
        // Wraps the body in a zero-argument fn, so with-read-limit-fn decides when to run it.
        Object fn = RT.listStar(Symbol.intern("clojure.core", "fn"), PersistentVector.EMPTY, (ISeq) body);
        // Expands to (synchrony.data/with-read-limit-fn storage access-type table entity-id (fn []
        // body...)).
        return RT.listStar(Symbol.intern("synchrony.data", "with-read-limit-fn"), storage, accessType,
                RT.list(table, entityId, fn));
    }
}

// Calls (f) under the read limit of entity-desc's entity.
final class data$get_with_read_limit_BANG_ extends AFunction {
    static final Var WITH_READ_LIMIT_FN = RT.var("synchrony.data", "with-read-limit-fn");
    static final Keyword STRONG = Keyword.intern(null, "strongly-consistent");

    public Object invoke(Object f, Object storage, Object table, Object entityDesc) {
        // Reads with :strongly-consistent access for the entity's id; f is invoked with no
        // arguments.
        return data$u.call(WITH_READ_LIMIT_FN, storage, STRONG, table, data$u.entityId(entityDesc), f);
    }
}

final class data$cache_value extends AFunction {
    public Object invoke(Object cache, Object cacheKey, Object value) {
        // Nothing is written without a cache; the value is serialized with defaults but without a
        // crypto key.
        if (cache != null) data$u.call(data$u.KV_PUT, cache, cacheKey, data$u.call(data$u.SER_DEF, value));
        return null;
    }
}

final class data$get_cached_value extends AFunction {
    public Object invoke(Object cache, Object cacheKey) {
        // A nil cache and a missing entry both give nil.
        if (cache == null) return null;
        Object bytes = data$u.call(data$u.KV_GET, cache, cacheKey);
        return bytes == null ? null : data$u.call(data$u.DESER_DEF, bytes);
    }
}

final class data$cache_part_id_having_rev extends AFunction {
    static final Var CACHE_VALUE = RT.var("synchrony.data", "cache-value");
    static final Var KEY = RT.var("synchrony.data", "part-id-cache-key");

    public Object invoke(Object storage, Object entityDesc, Object rev, Object partId) {
        // Cached part ids are keyed by unqualified revs, so a qualified rev throws the
        // qualified-rev error.
        data$u.requireUnqualified(rev);
        return data$u.call(CACHE_VALUE, RT.get(storage, data$u.CACHE),
                data$u.call(KEY, data$u.entityId(entityDesc), rev), partId);
    }
}

final class data$get_cached_part_id_having_rev extends AFunction {
    static final Var GET_CACHED_VALUE = RT.var("synchrony.data", "get-cached-value");

    public Object invoke(Object storage, Object entityDesc, Object rev) {
        // Same unqualified-rev rule as the write, so the key is built the same way.
        data$u.requireUnqualified(rev);
        return data$u.call(GET_CACHED_VALUE, RT.get(storage, data$u.CACHE),
                data$u.call(data$cache_part_id_having_rev.KEY, data$u.entityId(entityDesc), rev));
    }
}

final class data$cache_snapshot extends AFunction {
    static final Var KEY = RT.var("synchrony.data", "master-snapshot-cache-key");

    public Object invoke(Object storage, Object entityDesc, Object partId, Object snapshotData) {
        // The whole snapshot-data is stored under the part id and replaces any master snapshot
        // cached there before.
        return data$u.call(data$cache_part_id_having_rev.CACHE_VALUE, RT.get(storage, data$u.CACHE),
                data$u.call(KEY, data$u.entityId(entityDesc), partId), snapshotData);
    }
}

final class data$get_cached_snapshot extends AFunction {
    public Object invoke(Object storage, Object entityDesc, Object partId) {
        return data$u.call(data$get_cached_part_id_having_rev.GET_CACHED_VALUE, RT.get(storage, data$u.CACHE),
                data$u.call(data$cache_snapshot.KEY, data$u.entityId(entityDesc), partId));
    }
}

// Caches events in one bucket per part; with :append they follow the bucket's cached events.
final class data$cache_events extends RestFn {
    static final Var KEY = RT.var("synchrony.data", "event-bucket-key");
    static final Var GET_CACHED_EVENTS = RT.var("synchrony.data", "get-cached-events");

    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object storage, Object entityDesc, Object events, Object opts) {
        Object cache = RT.get(storage, data$u.CACHE);
        // Without a cache nothing is done and nil is returned.
        if (cache == null) return null;
        // Rest args are read as key/value pairs, e.g. (cache-events storage desc events :append
        // true).
        boolean append = RT.booleanCast(RT.get(RT.map(RT.toArray(opts)), data$u.APPEND));
        // LinkedHashMap keeps parts in first-seen order; each event goes to the bucket of its
        // ref's first item, e.g. refs [2 0], [2 1] and [3 0] give two events for part 2 and one
        // for part 3.
        java.util.Map<Object, List<Object>> byPart = new java.util.LinkedHashMap<>();
        for (ISeq s = RT.seq(events); s != null; s = s.next()) {
            byPart.computeIfAbsent(RT.nth(RT.get(s.first(), data$u.REF), 0), k -> new ArrayList<>()).add(s.first());
        }
        for (java.util.Map.Entry<Object, List<Object>> e : byPart.entrySet()) {
            List<Object> bucket = new ArrayList<>();
            // With :append the bucket starts from the already cached events; otherwise only this
            // call's events for that part are written.
            if (append) {
                for (ISeq s = RT.seq(data$u.call(GET_CACHED_EVENTS, storage, entityDesc, e.getKey())); s != null; s = s.next())
                    bucket.add(s.first());
            }
            bucket.addAll(e.getValue());
            // Each bucket is written as one vector and replaces the previous entry for that part.
            data$u.call(data$cache_part_id_having_rev.CACHE_VALUE, cache,
                    data$u.call(KEY, data$u.entityId(entityDesc), e.getKey()), PersistentVector.create(bucket));
        }
        return null;
    }
}

final class data$get_cached_events extends AFunction {
    public Object invoke(Object storage, Object entityDesc, Object partId) {
        return data$u.call(data$get_cached_part_id_having_rev.GET_CACHED_VALUE, RT.get(storage, data$u.CACHE),
                data$u.call(data$cache_events.KEY, data$u.entityId(entityDesc), partId));
    }
}

// Encrypts snapshot-data, chunks it when large and writes it under snapshot-key; returns the bytes
// stored.
final class data$put_snapshots_BANG_ extends AFunction {
    public Object invoke(Object storage, Object entityDesc, Object snapshotKey, Object snapshotData) {
        Object chunkingOpts = RT.get(storage, data$u.CHUNKING_OPTS);
        byte[] bytes = data$u.encode(snapshotData, data$u.cryptoKey(entityDesc));
        String chunkKey = data$u.newChunkKey(data$u.entityId(entityDesc));
        // chunkit returns a pair of a reference value and the chunks; when there are no chunks,
        // the encrypted bytes themselves are stored.
        Object split = data$u.call(data$u.CHUNKIT, chunkingOpts, chunkKey, bytes);
        Object chunks = RT.nth(split, 1);
        Object stored = bytes;
        if (RT.seq(chunks) != null) {
            // Chunks are written before the snapshot entry that refers to them.
            data$u.call(data$u.PUT_CHUNKS, chunkingOpts, chunkKey, chunks);
            // The reference is serialized without a crypto key and stored in place of the
            // encrypted bytes.
            stored = data$u.call(data$u.SER_DEF, RT.nth(split, 0));
        }
        data$u.call(data$u.KV_PUT, RT.get(storage, data$u.SNAPSHOT_STORE), snapshotKey, stored);
        // Reports the stored entry plus all chunks, not the size before chunking.
        return data$u.size(stored, chunks);
    }
}

final class data$get_snapshots_with_key_BANG_ extends AFunction {
    static final Var GET_WITH_READ_LIMIT = RT.var("synchrony.data", "get-with-read-limit!");
    static final Keyword SNAPSHOTS = Keyword.intern(null, "snapshots");

    public Object invoke(Object storage, Object entityDesc, Object sKey) {
        // The snapshot-store read runs through get-with-read-limit! with the :snapshots table.
        Object bytes = data$u.call(GET_WITH_READ_LIMIT, data$u.fn0(() ->
                        data$u.call(data$u.KV_GET, RT.get(storage, data$u.SNAPSHOT_STORE), sKey)),
                storage, SNAPSHOTS, entityDesc);
        if (bytes == null) return null;
        Object key = data$u.cryptoKey(entityDesc);
        // A first decode gives either the snapshot-data itself or a chunk reference.
        Object value = data$u.decode(bytes, key);
        if (!RT.booleanCast(data$u.call(data$u.CHUNKED_Q, value))) return value;
        Object chunkingOpts = RT.get(storage, data$u.CHUNKING_OPTS);
        // Chunks are fetched by the reference, then unchunk joins those filed under its
        // :chunk-key, and the result is decoded again with the same key.
        Object byKey = data$u.call(data$u.GET_CHUNKS, chunkingOpts, RT.vector(value));
        return data$u.decode(data$u.call(data$u.UNCHUNK, value, RT.get(byKey, RT.get(value, data$u.CHUNK_KEY))), key);
    }
}

// A revision gets a snapshot when it starts a first-parent chain in its partition.
final class data$snapshot_revision_QMARK_ extends AFunction {
    public Object invoke(Object revision) {
        Object parent = data$u.firstParent(revision);
        Object rev = RT.get(revision, data$u.REV);
        // A present parent must be qualified so that partitions can be compared; otherwise an
        // AssertionError is thrown.
        if (!(parent == null || data$u.qualified(parent)))
            throw new AssertionError("Assert failed: (or (nil? parent) (h/rev-partition parent))");
        if (!data$u.qualified(rev)) throw new AssertionError("Assert failed: (h/rev-partition rev)");
        // For example, a rev in partition 3 with its first parent in partition 2 is a snapshot
        // revision; with the parent also in 3 it is not.
        return parent == null || !Util.equiv(data$u.call(data$u.REV_PARTITION, parent),
                data$u.call(data$u.REV_PARTITION, rev));
    }
}

final class data$snapshot_revisions extends AFunction {
    static final Var SNAPSHOT_REVISION_Q = RT.var("synchrony.data", "snapshot-revision?");

    /**
     * Keeps storage order and returns the revision maps themselves.
     */
    public Object invoke(Object part) {
        List<Object> out = new ArrayList<>();
        for (Object r : data$u.revisions(part)) {
            if (RT.booleanCast(data$u.call(SNAPSHOT_REVISION_Q, r))) out.add(r);
        }
        return PersistentVector.create(out);
    }
}

final class data$ensure_rev_in_snapshot_data extends AFunction {
    public Object invoke(Object snapshotData, Object rev) {
        // Passes the data through only when it holds rev; nil data or a miss gives nil, which
        // moves get-snapshots! on to its next source.
        return data$u.snapshotFor(snapshotData, rev) == null ? null : snapshotData;
    }
}

// The snapshot of rev (a snapshot revision of part): its delta applied to its parent's tree.
final class data$regenerate_snapshots_BANG_ extends AFunction {
    static final Var GET_TREE = RT.var("synchrony.data", "get-tree!");

    public Object invoke(Object storage, Object entityDesc, Object rev, Object part) {
        Object revision = data$u.findRevision(part, rev);
        // A rev absent from part throws ExceptionInfo of type :data.error/rev-not-found carrying
        // the rev and the part's :id.
        if (revision == null) {
            throw new ExceptionInfo("rev not found in part", RT.map(data$u.TYPE, Keyword.intern("data.error", "rev-not-found"),
                    data$u.REV, rev, data$u.PART_ID, RT.get(part, data$u.ID)));
        }
        Object parent = data$u.firstParent(revision);
        // get-tree! for the parent reads through get-snapshots!, which can itself regenerate, so
        // repair can recurse back along first parents.
        Object parentTree = parent == null ? data$u.emptyTree() : data$u.call(GET_TREE, storage, entityDesc, parent);
        Object tree = data$u.call(data$u.APPLY_DELTA, parentTree, RT.get(revision, data$u.DELTA));
        // The snapshot carries the revision's own qualified :rev, as snapshot-key requires when it
        // is persisted.
        return data$u.snapshots(RT.get(revision, data$u.REV), tree);
    }
}

final class data$persist_snapshots_BANG_ extends AFunction {
    static final Var PUT_SNAPSHOTS = RT.var("synchrony.data", "put-snapshots!");
    static final Var SNAPSHOT_KEY = RT.var("synchrony.data", "snapshot-key");

    public Object invoke(Object storage, Object entityDesc, Object rev, Object snapshotData) {
        // Stored under snapshot-key, so rev must be qualified.
        return data$u.call(PUT_SNAPSHOTS, storage, entityDesc,
                data$u.call(SNAPSHOT_KEY, data$u.entityId(entityDesc), rev), snapshotData);
    }
}

final class data$repair_snapshots_BANG_ extends AFunction {
    static final Var REGENERATE = RT.var("synchrony.data", "regenerate-snapshots!");
    static final Var PERSIST = RT.var("synchrony.data", "persist-snapshots!");
    static final Var TRACK_COUNTER = RT.var("synchrony.metrics.reporter", "track-counter");

    public Object invoke(Object storage, Object entityDesc, Object rev, Object part) {
        Object snapshotData = data$u.call(REGENERATE, storage, entityDesc, rev, part);
        data$u.call(PERSIST, storage, entityDesc, rev, snapshotData);
        // Counted only after the persist returns, so a failed write is not counted; the third
        // argument is an empty vector.
        data$u.call(TRACK_COUNTER, "data.snapshots-repaired", 1L, PersistentVector.EMPTY);
        return snapshotData;
    }
}

// The snapshot-data holding rev: current key, then the v4, v3, v2 and v1 keys, then the evicted
// snapshots; else it is regenerated and persisted.
final class data$get_snapshots_BANG_ extends AFunction {
    static final Var GET_WITH_KEY = RT.var("synchrony.data", "get-snapshots-with-key!");
    static final Var ENSURE = RT.var("synchrony.data", "ensure-rev-in-snapshot-data");
    static final Var EVENT_FROM_PART = RT.var("synchrony.data", "event-from-part");
    static final Var V4_KEY = RT.var("synchrony.data", "v4-snapshots-key");
    static final Var GET_EVICTED = RT.var("synchrony.data", "get-evicted-snapshots!");
    static final Var REPAIR = RT.var("synchrony.data", "repair-snapshots!");
    static final Var V1_GET = RT.var("synchrony.data.migration.v1", "get-snapshots-with-key!");
    static final Var V1_KEY = RT.var("synchrony.data.migration.v1", "v1-snapshot-key");
    static final Var V2_KEY = RT.var("synchrony.data.migration.v1", "v2-snapshot-key");
    static final Var V3_KEY = RT.var("synchrony.data.migration.v1", "v3-snapshot-key");

    public Object invoke(Object storage, Object entityDesc, Object rev, Object part) {
        Object eid = data$u.entityId(entityDesc);
        Object sd = data$u.call(ENSURE, data$u.call(GET_WITH_KEY, storage, entityDesc,
                data$u.call(data$persist_snapshots_BANG_.SNAPSHOT_KEY, eid, rev)), rev);
        // The v4 and v3 keys are per event, so they are tried only when part has an event holding
        // rev.
        Object ref = RT.get(data$u.call(EVENT_FROM_PART, part, rev), data$u.REF);
        if (sd == null && ref != null) {
            sd = data$u.call(ENSURE, data$u.call(GET_WITH_KEY, storage, entityDesc, data$u.call(V4_KEY, eid, ref)), rev);
            // v3 data is read through the v1 migration reader, which also takes the rev.
            if (sd == null) sd = data$u.call(ENSURE, data$u.call(V1_GET, storage, entityDesc,
                    data$u.call(V3_KEY, eid, ref), rev), rev);
        }
        // The v2 and v1 keys use the unqualified rev.
        if (sd == null) sd = data$u.call(ENSURE, data$u.call(V1_GET, storage, entityDesc,
                data$u.call(V2_KEY, eid, data$u.unq(rev)), rev), rev);
        if (sd == null) sd = data$u.call(ENSURE, data$u.call(V1_GET, storage, entityDesc,
                data$u.call(V1_KEY, data$u.unq(rev)), rev), rev);
        // Evicted snapshots are looked up with the rev's partition used as the part id.
        if (sd == null) sd = data$u.call(ENSURE, data$u.call(GET_EVICTED, storage, entityDesc,
                data$u.call(data$u.REV_PARTITION, rev)), rev);
        // After repair the snapshot sits under the current key, so the first lookup finds it next
        // time.
        return sd != null ? sd : data$u.call(REPAIR, storage, entityDesc, rev, part);
    }
}

final class data$get_partition_snapshots_BANG_ extends AFunction {
    static final Var SNAPSHOT_REVISIONS = RT.var("synchrony.data", "snapshot-revisions");
    static final Var GET_SNAPSHOTS = RT.var("synchrony.data", "get-snapshots!");

    public Object invoke(Object storage, Object entityDesc, Object part) {
        Object all = PersistentVector.EMPTY;
        // For each snapshot revision of the part, this picks that revision's own snapshot out of
        // the snapshot-data that held it, in storage order.
        for (ISeq s = RT.seq(data$u.call(SNAPSHOT_REVISIONS, part)); s != null; s = s.next()) {
            Object rev = RT.get(s.first(), data$u.REV);
            all = RT.conj((IPersistentVector) all,
                    data$u.snapshotFor(data$u.call(GET_SNAPSHOTS, storage, entityDesc, rev, part), rev));
        }
        return all;
    }
}

// Puts the chunks, then appends the event (event-data: the enc-split of ed/split-event-data, stored in
// its serialize form) at ref; returns the bytes stored.
final class data$put_revisions_no_limit_BANG_ extends AFunction {
    static final Var PUT_EVENT = RT.var("synchrony.history-store", "put-event!");

    public Object invoke(Object storage, Object entityDesc, Object ref, Object chunkKey, Object eventData,
                         Object chunks, Object revisions, Object isFinal) {
        // Chunks go in first; the event that refers to them is written after.
        if (RT.seq(chunks) != null) data$u.call(data$u.PUT_CHUNKS, RT.get(storage, data$u.CHUNKING_OPTS), chunkKey, chunks);
        List<Object> revs = new ArrayList<>();
        for (ISeq s = RT.seq(revisions); s != null; s = s.next())
            revs.add(data$u.call(data$u.STRINGIFY_UNQ, RT.get(s.first(), data$u.REV)));
        // Only serialized here, with no key; the event data arrives already split by the caller.
        Object bytes = data$u.call(data$u.SER_DEF, eventData);
        data$u.call(PUT_EVENT, RT.get(storage, data$u.HISTORY_STORE), data$u.entityId(entityDesc), ref,
                PersistentVector.create(revs), bytes, RT.booleanCast(isFinal));
        // For example, 300 event bytes plus one 700-byte chunk report 1000.
        return data$u.size(bytes, chunks);
    }
}

// Splits, encrypts and chunks the revisions and puts them as one (not final) event at ref; returns
// the bytes stored.
final class data$put_revisions_BANG_ extends AFunction {
    static final Var NO_LIMIT = RT.var("synchrony.data", "put-revisions-no-limit!");
    static final Var TRACK_TIMING = RT.var("synchrony.metrics.reporter", "track-timing");

    /**
     * Shared by put-revisions! and by the empty final event that closes a partition; each call
     * takes a fresh chunk key.
     */
    static Object put(Object storage, Object entityDesc, Object ref, Object revisions, boolean isFinal) {
        String chunkKey = data$u.newChunkKey(data$u.entityId(entityDesc));
        // split-event-data receives the split revisions, the entity's key, the chunking opts and
        // the chunk key; item 0 of its result is the event data and item 1 the chunks.
        Object split = data$u.call(data$u.SPLIT_EVENT_DATA, data$u.call(data$u.SPLIT_REVISIONS, revisions),
                data$u.cryptoKey(entityDesc), RT.get(storage, data$u.CHUNKING_OPTS), chunkKey);
        return data$u.call(NO_LIMIT, storage, entityDesc, ref, chunkKey, RT.nth(split, 0), RT.nth(split, 1),
                revisions, isFinal);
    }

    public Object invoke(Object storage, Object entityDesc, Object ref, Object revisions) {
        long start = System.nanoTime();
        Object size = put(storage, entityDesc, ref, revisions, false);
        // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, e.g. 2,750,000 ns
        // reports 2.
        data$u.call(TRACK_TIMING, "data.put-revisions", (System.nanoTime() - start) / 1000000L, PersistentVector.EMPTY);
        return size;
    }
}

final class data$get_max_part_no_qualify_BANG_ extends AFunction {
    static final Var GET_MAX_PART = RT.var("synchrony.history-store", "get-max-part");
    static final Keyword EVENTS_TABLE = Keyword.intern(null, "events");

    // A stored part whose first event's bytes carry no serialize version is v1 data.
    static Object fromWire(Object storage, Object entityDesc, Object part) {
        // No stored part gives nil.
        if (part == null) return null;
        Object first = RT.first(RT.get(part, data$u.EVENTS));
        // Only the first event is checked; the version byte read from its :data chooses the reader
        // for the whole part.
        if (first != null && !RT.booleanCast(data$u.call(data$u.VALID_VERSION,
                data$u.call(data$u.VERSION_BYTE, RT.get(first, Keyword.intern(null, "data")))))) {
            // The v1 reader takes only the key, with no chunking opts.
            return data$u.call(data$u.V1_PART_FROM_WIRE, data$u.cryptoKey(entityDesc), part);
        }
        return data$u.call(data$u.PART_FROM_WIRE, RT.get(storage, data$u.CHUNKING_OPTS), data$u.cryptoKey(entityDesc), part);
    }

    public Object invoke(Object storage, Object entityDesc) {
        // The max-part read runs through get-with-read-limit! with the :events table.
        Object part = data$u.call(data$get_snapshots_with_key_BANG_.GET_WITH_READ_LIMIT, data$u.fn0(() ->
                        data$u.call(GET_MAX_PART, RT.get(storage, data$u.HISTORY_STORE), data$u.entityId(entityDesc))),
                storage, EVENTS_TABLE, entityDesc);
        return fromWire(storage, entityDesc, part);
    }
}

final class data$get_max_part_BANG_ extends AFunction {
    static final Var NO_QUALIFY = RT.var("synchrony.data", "get-max-part-no-qualify!");
    static final Var QUALIFY_PARENTS = RT.var("synchrony.data.migration.qualify-parents", "qualify-parents-in-part");
    static final Var GET_PART_NO_QUALIFY = RT.var("synchrony.data", "get-part-no-qualify!");

    public Object invoke(Object storage, Object entityDesc) {
        Object part = data$u.call(NO_QUALIFY, storage, entityDesc);
        // Parents are qualified by qualify-parents-in-part, which is passed get-part-no-qualify!
        // together with storage and entity-desc.
        return part == null ? null : data$u.call(QUALIFY_PARENTS, GET_PART_NO_QUALIFY, storage, entityDesc, part);
    }
}

final class data$get_max_part_id_BANG_ extends AFunction {
    static final Var GET_MAX_PART_ID = RT.var("synchrony.history-store", "get-max-part-id");

    public Object invoke(Object storage, Object entityId) {
        return data$u.call(GET_MAX_PART_ID, RT.get(storage, data$u.HISTORY_STORE), entityId);
    }
}

final class data$get_part_history_store_BANG_ extends AFunction {
    static final Var GET_PART = RT.var("synchrony.history-store", "get-part");

    public Object invoke(Object storage, Object entityDesc, Object partId) {
        // Uses the same read-limit wrapping and v1-or-current decoding as the max-part read.
        Object part = data$u.call(data$get_snapshots_with_key_BANG_.GET_WITH_READ_LIMIT, data$u.fn0(() ->
                        data$u.call(GET_PART, RT.get(storage, data$u.HISTORY_STORE), data$u.entityId(entityDesc), partId)),
                storage, data$get_max_part_no_qualify_BANG_.EVENTS_TABLE, entityDesc);
        return data$get_max_part_no_qualify_BANG_.fromWire(storage, entityDesc, part);
    }
}

// A part from the cache (when final there), the history store or the eviction store.
final class data$get_part_no_qualify_BANG_ extends AFunction {
    static final Var FROM_HISTORY_STORE = RT.var("synchrony.data", "get-part-history-store!");
    static final Var GET_EVICTED = RT.var("synchrony.data", "get-evicted-partition!");
    static final Var CACHE_EVENTS = RT.var("synchrony.data", "cache-events");

    static boolean isFinal(Object events) {
        // Final means the last event has :final? set; an empty event list is not final.
        return RT.booleanCast(RT.get(data$u.last(events), data$u.FINAL));
    }

    public Object invoke(Object storage, Object entityDesc, Object partId) {
        Object cached = data$u.call(data$cache_events.GET_CACHED_EVENTS, storage, entityDesc, partId);
        // Only a cached bucket ending in a final event is used, since a non-final part can still
        // get more events through partitioning.
        if (cached != null && isFinal(cached)) return data$u.call(data$u.TO_PART, partId, cached);
        Object part = data$u.call(FROM_HISTORY_STORE, storage, entityDesc, partId);
        // A part missing from the history store is looked up among the evicted parts.
        if (part == null) return data$u.call(GET_EVICTED, storage, entityDesc, partId);
        // Final parts read from history are cached without :append, so each bucket is replaced.
        if (RT.get(storage, data$u.CACHE) != null && isFinal(RT.get(part, data$u.EVENTS)))
            data$u.call(CACHE_EVENTS, storage, entityDesc, RT.get(part, data$u.EVENTS));
        return part;
    }
}

final class data$get_part_BANG_ extends AFunction {
    public Object invoke(Object storage, Object entityDesc, Object partId) {
        // Applies the same parent qualification as get-max-part! to a part loaded by id.
        Object part = data$u.call(data$get_max_part_BANG_.GET_PART_NO_QUALIFY, storage, entityDesc, partId);
        return part == null ? null : data$u.call(data$get_max_part_BANG_.QUALIFY_PARENTS,
                data$get_max_part_BANG_.GET_PART_NO_QUALIFY, storage, entityDesc, part);
    }
}

// All the part's revisions as one event-data; eviction keeps no event boundaries.
final class data$event_data_from_partition extends AFunction {
    public Object invoke(Object part) {
        // Flattened across events first, so event boundaries are lost.
        return data$u.call(data$u.SPLIT_REVISIONS, PersistentVector.create(data$u.revisions(part)));
    }
}

// A part of one final event [part-id 0] holding event-data's revisions.
final class data$partition_from_event_data extends AFunction {
    public Object invoke(Object eventData, Object partId) {
        // Item 0 and item 1 of the event data are joined back into revisions.
        Object revisions = data$u.call(data$u.JOIN_REVISIONS, RT.nth(eventData, 0), RT.nth(eventData, 1));
        Object event = data$u.call(data$u.TO_EVENT, RT.vector(partId, 0L), revisions, Boolean.TRUE);
        return data$u.call(data$u.TO_PART, partId, RT.vector(event));
    }
}

final class data$put_evicted_partition_BANG_ extends AFunction {
    static final Var KEY = RT.var("synchrony.data", "evicted-partition-key");
    static final Var EVENT_DATA = RT.var("synchrony.data", "event-data-from-partition");

    public Object invoke(Object storage, Object entityDesc, Object part) {
        // Stored under evicted-partition-key of the part's :id and encrypted with the entity key;
        // returns kv-put!'s result.
        return data$u.call(data$u.KV_PUT, RT.get(storage, data$u.EVICTION_STORE),
                data$u.call(KEY, data$u.entityId(entityDesc), RT.get(part, data$u.ID)),
                data$u.encode(data$u.call(EVENT_DATA, part), data$u.cryptoKey(entityDesc)));
    }
}

// Evicted snapshot-data of a part, or the v1 evicted snapshots merged into one snapshot-data.
final class data$get_evicted_snapshots_BANG_ extends AFunction {
    static final Var KEY = RT.var("synchrony.data", "evicted-snapshots-key");
    static final Var V1_KEY = RT.var("synchrony.data.migration.v1", "evicted-snapshots-key");
    static final Var V1_FIX = RT.var("synchrony.data.migration.v1", "fix-evicted-snapshots");

    public Object invoke(Object storage, Object entityDesc, Object partId) {
        Object store = RT.get(storage, data$u.EVICTION_STORE), eid = data$u.entityId(entityDesc);
        Object bytes = data$u.call(data$u.KV_GET, store, data$u.call(KEY, eid, partId));
        // Current-format data decodes straight to snapshot-data.
        if (bytes != null) return data$u.decode(bytes, data$u.cryptoKey(entityDesc));
        bytes = data$u.call(data$u.KV_GET, store, data$u.call(V1_KEY, eid, partId));
        if (bytes == null) return null;
        // v1 data is msgpack-decoded, unpacked with the key and fixed into a map; its values are
        // concatenated into one vector in the map's value order.
        Object byRef = data$u.call(V1_FIX, data$u.unpackV1(bytes, data$u.cryptoKey(entityDesc)));
        if (byRef == null) return null;
        Object all = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.vals(byRef)); s != null; s = s.next()) all = data$u.concat(all, s.first());
        return all;
    }
}

final class data$get_evicted_partition_BANG_ extends AFunction {
    static final Var V1_KEY = RT.var("synchrony.data.migration.v1", "evicted-partition-key");
    static final Var V1_FIX = RT.var("synchrony.data.migration.v1", "fix-evicted-partition");
    static final Var FROM_EVENT_DATA = RT.var("synchrony.data", "partition-from-event-data");

    public Object invoke(Object storage, Object entityDesc, Object partId) {
        Object store = RT.get(storage, data$u.EVICTION_STORE), eid = data$u.entityId(entityDesc);
        Object bytes = data$u.call(data$u.KV_GET, store, data$u.call(data$put_evicted_partition_BANG_.KEY, eid, partId));
        if (bytes != null) {
            // Current data is decoded and rebuilt into a part with one event.
            return data$u.call(FROM_EVENT_DATA, data$u.decode(bytes, data$u.cryptoKey(entityDesc)), partId);
        }
        bytes = data$u.call(data$u.KV_GET, store, data$u.call(V1_KEY, eid, partId));
        // v1 data goes through fix-evicted-partition together with the part id.
        return bytes == null ? null : data$u.call(V1_FIX, data$u.unpackV1(bytes, data$u.cryptoKey(entityDesc)), partId);
    }
}

// Writes the part and its snapshots to the eviction store, then deletes the part from the history
// store.
final class data$evict_partition extends AFunction {
    static final Var GET_PART = RT.var("synchrony.data", "get-part!");
    static final Var PARTITION_SNAPSHOTS = RT.var("synchrony.data", "get-partition-snapshots!");
    static final Var PUT_EVICTED = RT.var("synchrony.data", "put-evicted-partition!");
    static final Var DELETE_PART = RT.var("synchrony.history-store", "delete-part!");

    public Object invoke(Object storage, Object entityDesc, Object partId) {
        Object part = data$u.call(GET_PART, storage, entityDesc, partId);
        // A missing part makes this a no-op that returns nil.
        if (part == null) return null;
        Object eid = data$u.entityId(entityDesc);
        // Snapshots are gathered first, while the part can still be read from history.
        Object snapshots = data$u.call(PARTITION_SNAPSHOTS, storage, entityDesc, part);
        // Snapshots and then the part are written before the history copy is deleted, so a failure
        // before the delete leaves the part in history.
        data$u.call(data$u.KV_PUT, RT.get(storage, data$u.EVICTION_STORE),
                data$u.call(data$get_evicted_snapshots_BANG_.KEY, eid, partId),
                data$u.encode(snapshots, data$u.cryptoKey(entityDesc)));
        data$u.call(PUT_EVICTED, storage, entityDesc, part);
        data$u.call(DELETE_PART, RT.get(storage, data$u.HISTORY_STORE), eid, partId);
        return part;
    }
}

// [snapshot-data tree]: the snapshot of the chain's first revision, then the deltas along first
// parents up to rev.
final class data$get_snapshots_and_tree_given_part_BANG_ extends AFunction {
    public Object invoke(Object storage, Object entityDesc, Object part, Object rev) {
        // rev must be qualified; its partition bounds the walk.
        data$u.requireQualified(rev);
        List<Object> chain = new ArrayList<>();
        Object partition = data$u.call(data$u.REV_PARTITION, rev);
        // Walks first parents back from rev while they stay in rev's partition and are found in
        // part; e.g. a3 with parent a2, a2 with parent a1, all in partition 3, and a1's parent in
        // partition 2 give chain [a3 a2 a1].
        for (Object r = data$u.findRevision(part, rev); r != null; ) {
            chain.add(r);
            Object parent = data$u.firstParent(r);
            if (parent == null || !Util.equiv(data$u.call(data$u.REV_PARTITION, parent), partition)) break;
            r = data$u.findRevision(part, parent);
        }
        // Empty only when rev itself is not in part.
        if (chain.isEmpty()) {
            throw new ExceptionInfo("rev not found in part", RT.map(data$u.TYPE, Keyword.intern("data.error", "rev-not-found"),
                    data$u.REV, rev, data$u.PART_ID, RT.get(part, data$u.ID)));
        }
        // The last chain entry is the start, and its snapshot supplies the base tree.
        Object start = RT.get(chain.get(chain.size() - 1), data$u.REV);
        Object sd = data$u.call(data$get_partition_snapshots_BANG_.GET_SNAPSHOTS, storage, entityDesc, start, part);
        Object tree = RT.get(data$u.snapshotFor(sd, start), data$u.TREE);
        // Deltas are applied oldest first, from the second-to-last entry down to rev; for [a3 a2
        // a1] that is a2's delta, then a3's.
        for (int i = chain.size() - 2; i >= 0; i--) {
            tree = data$u.call(data$u.APPLY_DELTA, tree, RT.get(chain.get(i), data$u.DELTA));
        }
        return RT.vector(sd, tree);
    }
}

final class data$get_tree_given_part_BANG_ extends AFunction {
    static final Var SNAPSHOTS_AND_TREE = RT.var("synchrony.data", "get-snapshots-and-tree-given-part!");

    public Object invoke(Object storage, Object entityDesc, Object part, Object rev) {
        // Keeps the tree and drops the snapshot-data.
        return RT.nth(data$u.call(SNAPSHOTS_AND_TREE, storage, entityDesc, part, rev), 1);
    }
}

// The part holding rev: by its partition when qualified, else by the cache or the history store.
final class data$get_part_having_rev_BANG_ extends AFunction {
    static final Var GET_PART_ID_HAVING_REV = RT.var("synchrony.history-store", "get-part-id-having-rev");
    static final Var GET_CACHED = RT.var("synchrony.data", "get-cached-part-id-having-rev");
    static final Var CACHE = RT.var("synchrony.data", "cache-part-id-having-rev");

    public Object invoke(Object storage, Object entityDesc, Object rev) {
        // A qualified rev names its part directly.
        Object partId = data$u.call(data$u.REV_PARTITION, rev);
        if (partId == null) {
            // Otherwise the cache is tried first, then the history store's lookup by unqualified
            // rev string; a history hit is written to the cache.
            partId = data$u.call(GET_CACHED, storage, entityDesc, rev);
            if (partId == null) {
                partId = data$u.call(GET_PART_ID_HAVING_REV, RT.get(storage, data$u.HISTORY_STORE),
                        data$u.entityId(entityDesc), data$u.call(data$u.STRINGIFY_UNQ, rev));
                if (partId != null) data$u.call(CACHE, storage, entityDesc, rev, partId);
            }
        }
        // Loads through get-part!, so evicted parts are found as well.
        return partId == null ? null : data$u.call(data$evict_partition.GET_PART, storage, entityDesc, partId);
    }
}

// The entity at the last master revision of part-id, or of an earlier part when it has none.
final class data$get_entity_at_master_head_BANG_ extends AFunction {
    static final Var GIVEN_PART = RT.var("synchrony.data", "get-entity-given-part");

    static Object[] masterHead(Object storage, Object entityDesc, Object partId) {
        // Walks part ids down to 0 and stops at the first part that has a master head, e.g. part 5
        // with none and part 4 with one gives part 4; a missing part stops the walk, and a null
        // partId starts at -1, so it finds nothing.
        for (long id = partId == null ? -1 : RT.longCast(partId); id >= 0; id--) {
            Object part = data$u.call(data$evict_partition.GET_PART, storage, entityDesc, id);
            if (part == null) return null;
            Object head = data$u.call(data$u.MASTER_HEAD, PersistentVector.create(data$u.revisions(part)));
            // Returns the part and the head's :rev as a pair.
            if (head != null) return new Object[] {part, RT.get(head, data$u.REV)};
        }
        return null;
    }

    public Object invoke(Object storage, Object entityDesc, Object partId) {
        Object[] head = masterHead(storage, entityDesc, partId);
        return head == null ? null : data$u.call(GIVEN_PART, storage, entityDesc, head[0], head[1]);
    }
}

// As get-entity-at-master-head!, reusing the part's cached master snapshot while the head is unchanged.
final class data$get_entity_at_master_head_caching_BANG_ extends AFunction {
    static final Var AT_MASTER_HEAD = RT.var("synchrony.data", "get-entity-at-master-head!");
    static final Var GET_CACHED = RT.var("synchrony.data", "get-cached-snapshot");
    static final Var CACHE = RT.var("synchrony.data", "cache-snapshot");

    public Object invoke(Object storage, Object entityDesc, Object partId) {
        // Without a cache this is plain get-entity-at-master-head!.
        if (RT.get(storage, data$u.CACHE) == null) return data$u.call(AT_MASTER_HEAD, storage, entityDesc, partId);
        Object cached = data$u.call(GET_CACHED, storage, entityDesc, partId);
        Object[] head = data$get_entity_at_master_head_BANG_.masterHead(storage, entityDesc, partId);
        if (head == null) return null;
        // The cached entry is used only when it holds the current head's rev.
        Object hit = data$u.snapshotFor(cached, head[1]);
        // A hit builds the entity from the cached tree without applying any deltas.
        if (hit != null) return data$u.call(data$u.TO_ENTITY, head[1], RT.get(hit, data$u.TREE));
        Object entity = data$u.call(data$get_entity_at_master_head_BANG_.GIVEN_PART, storage, entityDesc, head[0], head[1]);
        // On a miss the tree is cached under the requested part id, which can differ from the
        // earlier part where the head was found.
        data$u.call(CACHE, storage, entityDesc, partId, data$u.snapshots(head[1], RT.get(entity, data$u.TREE)));
        return entity;
    }
}

final class data$get_tree_BANG_ extends AFunction {
    static final Var PART_HAVING_REV = RT.var("synchrony.data", "get-part-having-rev!");
    static final Var TREE_GIVEN_PART = RT.var("synchrony.data", "get-tree-given-part!");

    public Object invoke(Object storage, Object entityDesc, Object rev) {
        Object part = data$u.call(PART_HAVING_REV, storage, entityDesc, rev);
        if (part == null) return null;
        // rev is qualified with the found part's :id, since the tree walk requires a qualified
        // rev.
        return data$u.call(TREE_GIVEN_PART, storage, entityDesc, part,
                data$u.call(data$u.QUALIFY, rev, RT.get(part, data$u.ID)));
    }
}

// A channel of the parts from part-id (default: the max) downwards; after each part it goes on
// while (pred? part) holds. A failure is put on the channel as the Throwable; it closes at the end.
final class data$parts_reversed_ch extends AFunction {
    static final Var CHAN = RT.var("clojure.core.async", "chan");
    static final Var PUT = RT.var("clojure.core.async", ">!!");
    static final Var CLOSE = RT.var("clojure.core.async", "close!");
    static final Var THREAD_CALL = RT.var("clojure.core.async", "thread-call");
    static final Var MAX_PART_ID = RT.var("synchrony.data", "get-max-part-id!");

    public Object invoke(Object pred, Object storage, Object entityDesc) {
        // Without a part id, the walk starts at the max part id, which is read on the worker
        // thread.
        return run(pred, storage, entityDesc, null, true);
    }

    public Object invoke(Object pred, Object storage, Object entityDesc, Object partId) {
        return run(pred, storage, entityDesc, partId, false);
    }

    static Object run(Object pred, Object storage, Object entityDesc, Object partId, boolean fromMax) {
        // An unbuffered channel, so each >!! blocks the worker until the reader takes the part.
        Object ch = data$u.call(CHAN);
        data$u.call(THREAD_CALL, data$u.fn0(() -> {
            try {
                Object start = fromMax ? data$u.call(MAX_PART_ID, storage, data$u.entityId(entityDesc)) : partId;
                for (long id = start == null ? -1 : RT.longCast(start); id >= 0; id--) {
                    Object part = data$u.call(data$evict_partition.GET_PART, storage, entityDesc, id);
                    // A missing part ends the walk.
                    if (part == null) break;
                    data$u.call(PUT, ch, part);
                    // pred runs after the put, so the part that fails pred is still delivered.
                    if (!RT.booleanCast(((IFn) pred).invoke(part))) break;
                }
            } catch (Throwable t) {
                // The error is sent as a value, so readers must check for a Throwable.
                data$u.call(PUT, ch, t);
            } finally {
                // Closed in finally, so a reader's take returns nil after the last item.
                data$u.call(CLOSE, ch);
            }
            return null;
        }));
        return ch;
    }
}

// The revisions stored after from-rev (all of them when from-rev is nil), in storage order; nil
// when from-rev is not found.
final class data$get_revisions_from_BANG_ extends AFunction {
    static final Var PARTS_REVERSED = RT.var("synchrony.data", "parts-reversed-ch");
    static final Var TAKE = RT.var("clojure.core.async", "<!!");

    public Object invoke(Object storage, Object entityDesc, Object fromRev) {
        return invoke(storage, entityDesc, fromRev,
                data$u.call(data$parts_reversed_ch.MAX_PART_ID, storage, data$u.entityId(entityDesc)));
    }

    public Object invoke(Object storage, Object entityDesc, Object fromRev, Object maxPartId) {
        IFn pred = new AFunction() {
            public Object invoke(Object part) {
                // Keeps walking down while no event of the current part holds from-rev; with a nil
                // from-rev every part is read.
                return fromRev == null || data$u.call(data$get_snapshots_BANG_.EVENT_FROM_PART, part, fromRev) == null;
            }
        };
        Object ch = data$u.call(PARTS_REVERSED, pred, storage, entityDesc, maxPartId);
        List<Object> parts = new ArrayList<>();
        // Takes until the channel closes; a delivered Throwable is rethrown.
        for (Object p = data$u.call(TAKE, ch); p != null; p = data$u.call(TAKE, ch)) {
            if (p instanceof Throwable) throw Util.sneakyThrow((Throwable) p);
            // Prepending restores ascending part order, e.g. parts read as 5, 4, 3 end up as [3 4
            // 5].
            parts.add(0, p);
        }
        List<Object> revisions = new ArrayList<>();
        for (Object p : parts) revisions.addAll(data$u.revisions(p));
        if (fromRev == null) return PersistentVector.create(revisions);
        for (int i = 0; i < revisions.size(); i++) {
            // Returns the revisions strictly after the first match; when from-rev is the last one
            // the result is empty, and when the walk never reached from-rev the result is nil.
            if (data$u.sameRev(RT.get(revisions.get(i), data$u.REV), fromRev))
                return PersistentVector.create(revisions.subList(i + 1, revisions.size()));
        }
        return null;
    }
}

final class data$get_latest_master_rev_BANG_ extends AFunction {
    public Object invoke(Object storage, Object entityDesc) {
        // Searches down from the max part id; nil when no part has a master head.
        Object[] head = data$get_entity_at_master_head_BANG_.masterHead(storage, entityDesc,
                data$u.call(data$parts_reversed_ch.MAX_PART_ID, storage, data$u.entityId(entityDesc)));
        return head == null ? null : head[1];
    }
}

final class data$track_put_revisions extends AFunction {
    public Object invoke(Object state, Object revsPut, Object storedSize, Object eventsPut) {
        Object revs = RT.get(state, data$u.REVS);
        // Revs are added to the set in unqualified form, which ensure-partition-level-unique-revs
        // relies on.
        for (ISeq s = RT.seq(revsPut); s != null; s = s.next()) revs = RT.conj((clojure.lang.IPersistentCollection) revs, data$u.unq(s.first()));
        // For example, sequence 2 and size 900 plus one event of 300 bytes give sequence 3 and
        // size 1200.
        state = RT.assoc(state, data$u.SEQUENCE, clojure.lang.Numbers.add(RT.get(state, data$u.SEQUENCE), eventsPut));
        state = RT.assoc(state, data$u.STORED_SIZE, clojure.lang.Numbers.add(RT.get(state, data$u.STORED_SIZE), storedSize));
        return RT.assoc(state, data$u.REVS, revs);
    }
}

final class data$track_new_partition extends AFunction {
    public Object invoke(Object state) {
        // The part id is incremented, with zero sequence and size and no revs; e.g. part 4 becomes
        // part 5.
        return data$u.call(data$u.TO_STATE, clojure.lang.Numbers.inc(RT.get(state, data$u.PART_ID)), 0L, 0L,
                PersistentHashSet.EMPTY);
    }
}

// The state to put after the max part: its id and next sequence, its stored size (estimated from
// its unencrypted event data) and its revs; the next part's when it is final.
final class data$init_partitioning_state extends AFunction {
    static final Var TRACK_NEW = RT.var("synchrony.data", "track-new-partition");
    static final Var TRACK_PUT = RT.var("synchrony.data", "track-put-revisions");

    public Object invoke() {
        // With no part yet, writing starts at part 0 with nothing stored.
        return data$u.call(data$u.TO_STATE, 0L, 0L, 0L, PersistentHashSet.EMPTY);
    }

    public Object invoke(Object part) {
        if (part == null) return invoke();
        Object events = RT.get(part, data$u.EVENTS);
        Object state = data$u.call(data$u.TO_STATE, RT.get(part, data$u.ID), 0L, 0L, PersistentHashSet.EMPTY);
        // A final max part means writing continues in the next part.
        if (data$get_part_no_qualify_BANG_.isFinal(events)) return data$u.call(TRACK_NEW, state);
        long size = 0;
        List<Object> revs = new ArrayList<>();
        for (ISeq s = RT.seq(events); s != null; s = s.next()) {
            Object revisions = RT.get(s.first(), data$u.REVISIONS);
            // The size is re-derived from each event's split revisions serialized without
            // chunking, so it can differ from the bytes actually stored.
            size += ((byte[]) data$u.call(data$u.SER_DEF, data$u.call(data$u.SPLIT_REVISIONS, revisions))).length;
            for (ISeq r = RT.seq(revisions); r != null; r = r.next()) revs.add(RT.get(r.first(), data$u.REV));
        }
        Object last = data$u.last(events);
        // The next sequence follows the last event's ref, e.g. a last ref [4 6] gives 7; no events
        // give 0.
        long next = last == null ? 0 : RT.longCast(RT.nth(RT.get(last, data$u.REF), 1)) + 1;
        // Sequence starts at zero and grows by next, so it ends up equal to next.
        return data$u.call(TRACK_PUT, state, PersistentVector.create(revs), size, next);
    }
}

final class data$snapshots_from_revision_tree_alist extends AFunction {
    public Object invoke(Object alist) {
        Object sd = PersistentVector.EMPTY;
        // Keeps the [revision tree] pairs whose revision is a snapshot revision, each becoming one
        // snapshot, concatenated in alist order.
        for (ISeq s = RT.seq(alist); s != null; s = s.next()) {
            Object revision = RT.nth(s.first(), 0);
            if (RT.booleanCast(data$u.call(data$snapshot_revisions.SNAPSHOT_REVISION_Q, revision)))
                sd = data$u.concat(sd, data$u.snapshots(RT.get(revision, data$u.REV), RT.nth(s.first(), 1)));
        }
        return sd;
    }
}

// Persists the snapshots of the snapshot revisions, then puts the revisions at ref; returns the
// bytes stored for the event.
final class data$put_revisions_ensure_snapshot_BANG_ extends AFunction {
    static final Var SNAPSHOTS_FROM = RT.var("synchrony.data", "snapshots-from-revision-tree-alist");
    static final Var PUT_REVISIONS = RT.var("synchrony.data", "put-revisions!");

    public Object invoke(Object storage, Object entityDesc, Object ref, Object alist) {
        List<Object> revisions = new ArrayList<>();
        boolean parentsQualified = true, revsQualified = true;
        // Every parent and every rev must carry a partition; this is checked before anything is
        // written, and any unqualified one raises an AssertionError.
        for (ISeq s = RT.seq(alist); s != null; s = s.next()) {
            Object revision = RT.nth(s.first(), 0);
            revisions.add(revision);
            for (ISeq p = RT.seq(RT.get(revision, data$u.PARENTS)); p != null; p = p.next())
                parentsQualified &= data$u.qualified(p.first());
            revsQualified &= data$u.qualified(RT.get(revision, data$u.REV));
        }
        if (!parentsQualified)
            throw new AssertionError("Assert failed: (->> revision-tree-alist (mapcat (comp :parents first)) (every? h/rev-partition))");
        if (!revsQualified)
            throw new AssertionError("Assert failed: (->> revision-tree-alist (map (comp :rev first)) (every? h/rev-partition))");
        Object sd = data$u.call(SNAPSHOTS_FROM, alist);
        // Each snapshot is persisted alone under its own rev's key, before the revisions are put.
        for (ISeq s = RT.seq(sd); s != null; s = s.next()) {
            data$u.call(data$repair_snapshots_BANG_.PERSIST, storage, entityDesc, RT.get(s.first(), data$u.REV),
                    RT.vector(s.first()));
        }
        // The revisions are put as a non-final event.
        return data$u.call(PUT_REVISIONS, storage, entityDesc, ref, PersistentVector.create(revisions));
    }
}

// Refuses revs the state's partition already holds.
final class data$ensure_partition_level_unique_revs extends AFunction {
    public Object invoke(Object state, Object entityDesc, Object revsToPut) {
        Object revs = RT.get(state, data$u.REVS);
        List<Object> dupes = new ArrayList<>();
        for (ISeq s = RT.seq(revsToPut); s != null; s = s.next()) {
            // Compares unqualified forms, matching how track-put-revisions stores revs; a rev
            // whose unqualified form is already in :revs is a duplicate.
            if (RT.booleanCast(RT.contains(revs, data$u.unq(s.first())))) dupes.add(s.first());
        }
        if (!dupes.isEmpty()) {
            // Lists every duplicate along with the entity and part ids; at this point the
            // partitioning put has written nothing yet.
            throw new ExceptionInfo("revs already in the partition", RT.map(data$u.TYPE,
                    Keyword.intern("data.error", "duplicate-revs"), data$u.ENTITY_ID, data$u.entityId(entityDesc),
                    data$u.PART_ID, RT.get(state, data$u.PART_ID), data$u.REVS, PersistentVector.create(dupes)));
        }
        return null;
    }
}

// Puts the revisions (qualified with the state's part-id by the caller) as the next event of the
// state's partition. When the partition then leaves no room for a final event, an empty final event
// closes it and the state moves to the next partition. Returns the new state.
final class data$put_revisions_partitioning_BANG_ extends AFunction {
    static final Var ENSURE_UNIQUE = RT.var("synchrony.data", "ensure-partition-level-unique-revs");
    static final Var ENSURE_SNAPSHOT = RT.var("synchrony.data", "put-revisions-ensure-snapshot!");
    static final Var PARTITION_SIZE = RT.var("synchrony.data", "default-partition-size");
    static final Var FINAL_SIZE = RT.var("synchrony.data", "final-event-estimated-size");

    public Object invoke(Object state, Object storage, Object entityDesc, Object alist) {
        List<Object> revs = new ArrayList<>();
        for (ISeq s = RT.seq(alist); s != null; s = s.next()) revs.add(RT.get(RT.nth(s.first(), 0), data$u.REV));
        // Uniqueness is checked before any write.
        data$u.call(ENSURE_UNIQUE, state, entityDesc, PersistentVector.create(revs));
        // The event's ref is [part-id sequence] taken from the state.
        Object size = data$u.call(ENSURE_SNAPSHOT, storage, entityDesc,
                RT.vector(RT.get(state, data$u.PART_ID), RT.get(state, data$u.SEQUENCE)), alist);
        // One event is counted, so the sequence advances by one and the size by the bytes stored.
        state = data$u.call(data$init_partitioning_state.TRACK_PUT, state, PersistentVector.create(revs), size, 1L);
        // Closes the part when the stored size plus the final event's estimate reaches the
        // partition size; e.g. if they were 990, 20 and 1000 it would close, while at 970 it would
        // stay open.
        if (RT.longCast(RT.get(state, data$u.STORED_SIZE)) + RT.longCast(FINAL_SIZE.getRawRoot())
                >= RT.longCast(PARTITION_SIZE.getRawRoot())) {
            // The closing event has no revisions, is marked final and takes the next sequence in
            // the same part.
            data$put_revisions_BANG_.put(storage, entityDesc,
                    RT.vector(RT.get(state, data$u.PART_ID), RT.get(state, data$u.SEQUENCE)), PersistentVector.EMPTY, true);
            // The returned state then points at the next part, with zero sequence and size.
            state = data$u.call(data$init_partitioning_state.TRACK_NEW, state);
        }
        return state;
    }
}

final class data$get_entity_given_part extends AFunction {
    public Object invoke(Object storage, Object entityDesc, Object part, Object rev) {
        // rev must already be qualified with part's id; the entity pairs it with the rebuilt tree.
        return data$u.call(data$u.TO_ENTITY, rev, data$u.call(data$get_tree_BANG_.TREE_GIVEN_PART, storage, entityDesc, part, rev));
    }
}

// The entity at rev, or at the latest master revision; nil when there is none.
final class data$get_entity_BANG_ extends AFunction {
    static final Var AT_MASTER_HEAD_CACHING = RT.var("synchrony.data", "get-entity-at-master-head-caching!");

    public Object invoke(Object storage, Object entityDesc) {
        Object partId = data$u.call(data$parts_reversed_ch.MAX_PART_ID, storage, data$u.entityId(entityDesc));
        // No max part id means nothing is stored, so the result is nil.
        return partId == null ? null : data$u.call(AT_MASTER_HEAD_CACHING, storage, entityDesc, partId);
    }

    public Object invoke(Object storage, Object entityDesc, Object rev) {
        Object part = data$u.call(data$get_tree_BANG_.PART_HAVING_REV, storage, entityDesc, rev);
        // Qualifies rev with the found part's :id before rebuilding, as get-tree! does.
        return part == null ? null : data$u.call(data$get_entity_at_master_head_BANG_.GIVEN_PART, storage, entityDesc,
                part, data$u.call(data$u.QUALIFY, rev, RT.get(part, data$u.ID)));
    }
}
