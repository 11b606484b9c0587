/*
 * Reads and writes the v1 legacy storage format and converts it to and from current in-memory
 * parts, events and snapshots. v1 bytes are msgpack of v1-serialize/pack output. Reading unpacks
 * them with the entity's crypto key, unmarshals them, and qualifies each rev with the part id it
 * belongs to; writing unqualifies revs and parents, marshals, packs, and stores the result.
 * Storage is a map whose :history-store, :snapshot-store and :eviction-store are the stores used,
 * and entity-desc supplies :entity-id and :crypto-key. Functions reach each other and the other
 * namespaces through vars whose roots are read at each call.
 */
package synchrony.data.migration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IRecord;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Map;

// (ns synchrony.data.migration.v1
//   (:require [synchrony.history :as h] [synchrony.data.event-data :as ed]
//             [synchrony.data.migration.v1-serialize :as v1-serialize] [synchrony.msgpack :as msgpack]
//             [synchrony.marshal :as marshal] [synchrony.history-store :as hs] [synchrony.kv-store :as kv]))
final class v1$loading__5340__auto____35350 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // The same loader binding as in the other namespace loaders, popped in the finally even if
        // require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            Keyword as = Keyword.intern(null, "as");
            ((IFn) REQUIRE.getRawRoot()).applyTo(RT.seq(new Object[] {
                    RT.vector(Symbol.intern("synchrony.history"), as, Symbol.intern("h")),
                    RT.vector(Symbol.intern("synchrony.data.event-data"), as, Symbol.intern("ed")),
                    RT.vector(Symbol.intern("synchrony.data.migration.v1-serialize"), as, Symbol.intern("v1-serialize")),
                    RT.vector(Symbol.intern("synchrony.msgpack"), as, Symbol.intern("msgpack")),
                    RT.vector(Symbol.intern("synchrony.marshal"), as, Symbol.intern("marshal")),
                    RT.vector(Symbol.intern("synchrony.history-store"), as, Symbol.intern("hs")),
                    RT.vector(Symbol.intern("synchrony.kv-store"), as, Symbol.intern("kv"))}));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.data.migration.v1)
final class v1$fn__35352 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Adds this namespace's symbol to the set held in the *loaded-libs* ref.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.data.migration.v1"));
    }
}

// What the functions share: keywords, vars, and the v1 byte form (msgpack of v1-serialize/pack's map).
final class v1$support {
    static final Keyword ID = Keyword.intern(null, "id");
    static final Keyword EVENTS = Keyword.intern(null, "events");
    static final Keyword REF = Keyword.intern(null, "ref");
    static final Keyword DATA = Keyword.intern(null, "data");
    static final Keyword FINAL = Keyword.intern(null, "final?");
    static final Keyword REVISIONS = Keyword.intern(null, "revisions");
    static final Keyword REV = Keyword.intern(null, "rev");
    static final Keyword PARENTS = Keyword.intern(null, "parents");
    static final Keyword ENTITY_ID = Keyword.intern(null, "entity-id");
    static final Keyword CRYPTO_KEY = Keyword.intern(null, "crypto-key");
    static final Keyword HISTORY_STORE = Keyword.intern(null, "history-store");
    static final Keyword SNAPSHOT_STORE = Keyword.intern(null, "snapshot-store");
    static final Keyword EVICTION_STORE = Keyword.intern(null, "eviction-store");
    static final Var PACK = RT.var("synchrony.data.migration.v1-serialize", "pack");
    static final Var UNPACK = RT.var("synchrony.data.migration.v1-serialize", "unpack");
    static final Var DEFAULT_PROPS = RT.var("synchrony.data.migration.v1-serialize", "default-props");
    static final Var SERIALIZE_MSGPACK = RT.var("synchrony.msgpack", "serialize-msgpack");
    static final Var DESERIALIZE_MSGPACK = RT.var("synchrony.msgpack", "deserialize-msgpack");
    static final Var UNMARSHALLER = RT.var("synchrony.marshal", "unmarshaller");
    static final Var UNQUALIFY_REV = RT.var("synchrony.history", "unqualify-rev");
    static final Var STRINGIFY_UNQUALIFIED_REV = RT.var("synchrony.history", "stringify-unqualified-rev");
    static final Var NEW_PART = RT.var("synchrony.history", "->part");
    static final Var KV_GET = RT.var("synchrony.kv-store", "kv-get");
    static final Var KV_PUT = RT.var("synchrony.kv-store", "kv-put!");

    static Object call(Var v, Object... args) {
        // With no args, RT.seq of the empty array is null and the function is applied to no
        // arguments.
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    static Object unpackBytes(Object bytes, Object cryptoKey) {
        // Inverse of packBytes: the msgpack layer comes off first, then v1-serialize/unpack with
        // the key.
        return call(UNPACK, call(DESERIALIZE_MSGPACK, bytes), cryptoKey);
    }

    static Object packBytes(Object data, Object cryptoKey) {
        // Packs with default-props and does not marshal, unlike serialize-unmarshalled, which
        // marshals and uses not-marshalled-props.
        return call(SERIALIZE_MSGPACK, call(PACK, data, cryptoKey, DEFAULT_PROPS.getRawRoot()));
    }

    // The revision as v1 stored it: rev and parents unqualified.
    static Object v1Revision(Object revision) {
        ITransientCollection parents = PersistentVector.EMPTY.asTransient();
        for (ISeq p = RT.seq(RT.get(revision, PARENTS)); p != null; p = p.next()) {
            parents = parents.conj(call(UNQUALIFY_REV, p.first()));
        }
        // A revision with no :parents still gets :parents [], so the v1 form always carries the
        // key.
        return RT.assoc(RT.assoc(revision, REV, call(UNQUALIFY_REV, RT.get(revision, REV))), PARENTS, parents.persistent());
    }

    // A v1 event {:ref :data <plain revision> :final?} as an in-memory event of part part-id.
    static Object event(Object v1Event, Object revision, Object partId) {
        // fix-event-data qualifies the rev with partId and splits it, and join-revisions merges
        // the halves back, so the event ends up with a one-element :revisions vector whose rev is
        // qualified and whose parents are left as they were.
        Object eventData = call(RT.var("synchrony.data.migration.v1", "fix-event-data"), revision, partId);
        Object revisions = call(RT.var("synchrony.data.event-data", "join-revisions"), RT.nth(eventData, 0), RT.nth(eventData, 1));
        return RT.map(REF, RT.get(v1Event, REF), REVISIONS, revisions, FINAL, RT.get(v1Event, FINAL));
    }

    // The v1 form of a part's events: one event per revision, refs [part-id 0], [part-id 1], ...
    static Object v1Events(Object part) {
        Object id = RT.get(part, ID);
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        // Sequence numbers run across all events of the part, not per event; events with 2 and
        // then 1 revisions give refs [id 0], [id 1], [id 2].
        long seq = 0;
        for (ISeq e = RT.seq(RT.get(part, EVENTS)); e != null; e = e.next()) {
            for (ISeq r = RT.seq(RT.get(e.first(), REVISIONS)); r != null; r = r.next()) {
                // Only the last revision of an event marked final? is marked final; for an event
                // with revisions [a b] and final? true, a gets false and b gets true.
                boolean last = r.next() == null && RT.booleanCast(RT.get(e.first(), FINAL));
                out = out.conj(RT.map(REF, RT.vector(id, seq++), DATA, v1Revision(r.first()),
                        FINAL, last));
            }
        }
        return out.persistent();
    }
}

// The legacy keys: plain strings, kept apart from current keys by their first segment.
// "snapshot/v1/<rev>", rev as h/stringify-unqualified-rev.
final class v1$v1_snapshot_key extends AFunction {
    public Object invoke(Object rev) {
        // The rev is rendered by h/stringify-unqualified-rev, so it should already be unqualified.
        return "snapshot/v1/" + v1$support.call(v1$support.STRINGIFY_UNQUALIFIED_REV, rev);
    }
}

// "snapshot/v2/<entity-id>/<rev>"
final class v1$v2_snapshot_key extends AFunction {
    public Object invoke(Object entityId, Object rev) {
        return "snapshot/v2/" + entityId + "/" + v1$support.call(v1$support.STRINGIFY_UNQUALIFIED_REV, rev);
    }
}

// "snapshot/v3/<entity-id>/<part-id>/<sequence>"
final class v1$v3_snapshot_key extends AFunction {
    public Object invoke(Object entityId, Object eventRef) {
        // Example: entity "e" and event ref [3 7] give "snapshot/v3/e/3/7"; element 0 of the ref
        // is the part id and element 1 the sequence.
        return "snapshot/v3/" + entityId + "/" + RT.nth(eventRef, 0) + "/" + RT.nth(eventRef, 1);
    }
}

// "evicted-partition/v1/<entity-id>/<part-id>"
final class v1$evicted_partition_key extends AFunction {
    public Object invoke(Object entityId, Object partId) {
        // Keyed by entity and part id, so each part has one evicted-partition entry.
        return "evicted-partition/v1/" + entityId + "/" + partId;
    }
}

// "evicted-snapshots/v1/<entity-id>/<part-id>"
final class v1$evicted_snapshots_key extends AFunction {
    public Object invoke(Object entityId, Object partId) {
        // Same layout as the evicted-partition key under its own first segment, so a part's
        // evicted snapshots are stored apart from its evicted partition.
        return "evicted-snapshots/v1/" + entityId + "/" + partId;
    }
}

// The current event-data ([meta-revisions data-revisions] of ed/split-revisions) of the one revision,
// its rev qualified with part-id.
final class v1$fix_event_data extends AFunction {
    static final Var QUALIFY_REV = RT.var("synchrony.history", "qualify-rev");
    static final Var SPLIT_REVISIONS = RT.var("synchrony.data.event-data", "split-revisions");

    public Object invoke(Object eventData, Object partId) {
        // eventData here is one plain revision map, not a split pair.
        Object rev = v1$support.call(QUALIFY_REV, RT.get(eventData, v1$support.REV), partId);
        // split-revisions takes a sequence, so the single revision is wrapped, and the result is
        // [[meta] [{:delta d}]].
        return v1$support.call(SPLIT_REVISIONS, RT.vector(RT.assoc(eventData, v1$support.REV, rev)));
    }
}

// snapshot: the marshalled Snapshot as unpacked, or the record itself. Gives snapshot-data: a vector
// of synchrony.history.Snapshot records; with rev, the snapshot's rev takes rev's partition.
final class v1$fix_snapshots extends AFunction {
    static final Var QUALIFY_REV = RT.var("synchrony.history", "qualify-rev");
    static final Var REV_PARTITION = RT.var("synchrony.history", "rev-partition");

    public Object invoke(Object snapshot) {
        if (snapshot == null) {
            return null;
        }
        // Records pass through as they are; anything else is treated as marshalled and
        // unmarshalled.
        Object s = snapshot instanceof IRecord ? snapshot : v1$support.call(v1$support.UNMARSHALLER, snapshot);
        return RT.vector(s);
    }

    public Object invoke(Object snapshot, Object rev) {
        // Calls the one-argument arity directly rather than through the var.
        Object data = invoke(snapshot);
        Object partition = v1$support.call(REV_PARTITION, rev);
        // A nil snapshot or a rev with no partition returns the one-arity result, leaving the
        // snapshot's rev as it was.
        if (data == null || partition == null) {
            return data;
        }
        Object s = RT.nth(data, 0);
        // Only the snapshot's :rev is qualified, taking the partition from the rev argument.
        return RT.vector(RT.assoc(s, v1$support.REV, v1$support.call(QUALIFY_REV, RT.get(s, v1$support.REV), partition)));
    }
}

// partition: an h/part whose events are {:ref :data <plain revision> :final?}.
final class v1$fix_evicted_partition extends AFunction {
    /**
     * Each event is rebuilt with its rev qualified by the partId argument, and that argument, not
     * the stored :id, becomes the new part's id.
     */
    public Object invoke(Object partition, Object partId) {
        if (partition == null) {
            return null;
        }
        ITransientCollection events = PersistentVector.EMPTY.asTransient();
        for (ISeq e = RT.seq(RT.get(partition, v1$support.EVENTS)); e != null; e = e.next()) {
            events = events.conj(v1$support.event(e.first(), RT.get(e.first(), v1$support.DATA), partId));
        }
        return v1$support.call(v1$support.NEW_PART, partId, events.persistent());
    }
}

// {event-ref snapshot} to {event-ref snapshot-data}, each rev qualified with its ref's part-id.
final class v1$fix_evicted_snapshots extends AFunction {
    static final Var FIX_SNAPSHOTS = RT.var("synchrony.data.migration.v1", "fix-snapshots");
    static final Var NEW_REV = RT.var("synchrony.history", "->rev");

    public Object invoke(Object snapshots) {
        if (snapshots == null) {
            return null;
        }
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) {
            Map.Entry entry = (Map.Entry) s.first();
            // A single nil snapshot makes the whole result nil rather than dropping that entry.
            if (entry.getValue() == null) {
                return null;
            }
            // h/->rev gets nil, nil and the ref's part id, and fix-snapshots reads the partition
            // from this value through h/rev-partition; e.g. ref [4 2] qualifies that snapshot's
            // rev with partition 4.
            Object inPart = v1$support.call(NEW_REV, null, null, RT.nth(entry.getKey(), 0));
            out = out.assoc(entry.getKey(), v1$support.call(FIX_SNAPSHOTS, entry.getValue(), inPart));
        }
        return out;
    }
}

// A stored part whose events' :data are v1 bytes to an h/part; nil stays nil.
final class v1$part_from_wire extends AFunction {
    public Object invoke(Object cryptoKey, Object part) {
        if (part == null) {
            return null;
        }
        // The stored part's :id both qualifies every event's rev and becomes the new part's id.
        Object id = RT.get(part, v1$support.ID);
        ITransientCollection events = PersistentVector.EMPTY.asTransient();
        for (ISeq e = RT.seq(RT.get(part, v1$support.EVENTS)); e != null; e = e.next()) {
            // Each event's :data is v1 bytes: msgpack-decoded, unpacked with the entity's key,
            // then unmarshalled into a plain revision.
            Object unpacked = v1$support.unpackBytes(RT.get(e.first(), v1$support.DATA), cryptoKey);
            Object revision = v1$support.call(v1$support.UNMARSHALLER, unpacked);
            events = events.conj(v1$support.event(e.first(), revision, id));
        }
        return v1$support.call(v1$support.NEW_PART, id, events.persistent());
    }
}

/**
 * Asks the history store for the highest part id of the entity.
 */
final class v1$get_max_part_id_BANG_ extends AFunction {
    static final Var GET_MAX_PART_ID = RT.var("synchrony.history-store", "get-max-part-id");

    public Object invoke(Object storage, Object entityId) {
        return v1$support.call(GET_MAX_PART_ID, RT.get(storage, v1$support.HISTORY_STORE), entityId);
    }
}

final class v1$get_max_part_BANG_ extends AFunction {
    static final Var GET_MAX_PART_ID = RT.var("synchrony.data.migration.v1", "get-max-part-id!");
    static final Var GET_PART = RT.var("synchrony.data.migration.v1", "get-part!");

    public Object invoke(Object storage, Object entityDesc) {
        Object id = v1$support.call(GET_MAX_PART_ID, storage, RT.get(entityDesc, v1$support.ENTITY_ID));
        // With no part id for the entity, no part read is made and nil is returned.
        return id == null ? null : v1$support.call(GET_PART, storage, entityDesc, id);
    }
}

final class v1$get_part_BANG_ extends AFunction {
    static final Var GET_PART = RT.var("synchrony.history-store", "get-part");
    static final Var PART_FROM_WIRE = RT.var("synchrony.data.migration.v1", "part-from-wire");

    public Object invoke(Object storage, Object entityDesc, Object partId) {
        Object part = v1$support.call(GET_PART, RT.get(storage, v1$support.HISTORY_STORE),
                RT.get(entityDesc, v1$support.ENTITY_ID), partId);
        // A missing raw part reaches part-from-wire as nil, which returns nil.
        return v1$support.call(PART_FROM_WIRE, RT.get(entityDesc, v1$support.CRYPTO_KEY), part);
    }
}

// The snapshot-data under a legacy key (v1-, v2- or v3-snapshot-key) of the snapshot store, or nil.
final class v1$get_snapshots_with_key_BANG_ extends AFunction {
    static final Var FIX_SNAPSHOTS = RT.var("synchrony.data.migration.v1", "fix-snapshots");

    public Object invoke(Object storage, Object entityDesc, Object sKey, Object rev) {
        Object bytes = v1$support.call(v1$support.KV_GET, RT.get(storage, v1$support.SNAPSHOT_STORE), sKey);
        // An absent key yields nil before any decoding.
        if (bytes == null) {
            return null;
        }
        // The unpacked value goes to fix-snapshots with rev, so the snapshot's rev takes rev's
        // partition when rev has one.
        return v1$support.call(FIX_SNAPSHOTS, v1$support.unpackBytes(bytes, RT.get(entityDesc, v1$support.CRYPTO_KEY)), rev);
    }
}

final class v1$delete_part_BANG_ extends AFunction {
    static final Var DELETE_PART = RT.var("synchrony.history-store", "delete-part!");

    public Object invoke(Object storage, Object entityDesc, Object part) {
        // The part is deleted by its own :id under the entity's id.
        return v1$support.call(DELETE_PART, RT.get(storage, v1$support.HISTORY_STORE),
                RT.get(entityDesc, v1$support.ENTITY_ID), RT.get(part, v1$support.ID));
    }
}

// The v1 bytes: msgpack of (v1-serialize/pack (marshal/marshaller data) crypto-key not-marshalled-props).
final class v1$serialize_unmarshalled extends AFunction {
    static final Var MARSHALLER = RT.var("synchrony.marshal", "marshaller");
    static final Var NOT_MARSHALLED_PROPS = RT.var("synchrony.data.migration.v1-serialize", "not-marshalled-props");

    public Object invoke(Object data, Object cryptoKey) {
        // Marshals before packing, and packs with not-marshalled-props.
        Object packed = v1$support.call(v1$support.PACK, v1$support.call(MARSHALLER, data), cryptoKey,
                NOT_MARSHALLED_PROPS.getRawRoot());
        return v1$support.call(v1$support.SERIALIZE_MSGPACK, packed);
    }
}

// One event a revision (rev and parents unqualified), at ref, then the refs after it.
final class v1$put_revisions_BANG_ extends AFunction {
    static final Var PUT_EVENT = RT.var("synchrony.history-store", "put-event!");
    static final Var SERIALIZE_UNMARSHALLED = RT.var("synchrony.data.migration.v1", "serialize-unmarshalled");

    public Object invoke(Object storage, Object entityDesc, Object ref, Object revisions) {
        Object store = RT.get(storage, v1$support.HISTORY_STORE);
        Object entityId = RT.get(entityDesc, v1$support.ENTITY_ID);
        // Part id comes from ref element 0 and numbering from element 1; ref [2 5] with three
        // revisions writes events [2 5], [2 6] and [2 7].
        long seq = RT.longCast(RT.nth(ref, 1));
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            Object revision = v1$support.v1Revision(s.first());
            Object bytes = v1$support.call(SERIALIZE_UNMARSHALLED, revision, RT.get(entityDesc, v1$support.CRYPTO_KEY));
            // Each event lists one rev, the stringified unqualified rev of its revision.
            Object revs = RT.vector(v1$support.call(v1$support.STRINGIFY_UNQUALIFIED_REV, RT.get(revision, v1$support.REV)));
            // Every event is written with final? false.
            v1$support.call(PUT_EVENT, store, entityId, RT.vector(RT.nth(ref, 0), seq++), revs, bytes, Boolean.FALSE);
        }
        return null;
    }
}

// snapshot: a synchrony.history.Snapshot record, written with its rev unqualified.
final class v1$put_snapshot_BANG_ extends AFunction {
    static final Var SERIALIZE_UNMARSHALLED = RT.var("synchrony.data.migration.v1", "serialize-unmarshalled");

    public Object invoke(Object storage, Object entityDesc, Object snapshotKey, Object snapshot) {
        // Only :rev is unqualified; every other field of the record is written as it is.
        Object s = RT.assoc(snapshot, v1$support.REV, v1$support.call(v1$support.UNQUALIFY_REV, RT.get(snapshot, v1$support.REV)));
        Object bytes = v1$support.call(SERIALIZE_UNMARSHALLED, s, RT.get(entityDesc, v1$support.CRYPTO_KEY));
        return v1$support.call(v1$support.KV_PUT, RT.get(storage, v1$support.SNAPSHOT_STORE), snapshotKey, bytes);
    }
}

// part: an in-memory part, written as an h/part of v1 events (v1$support/v1Events) under
// evicted-partition-key, packed with default-props.
final class v1$put_evicted_partition_BANG_ extends AFunction {
    static final Var EVICTED_PARTITION_KEY = RT.var("synchrony.data.migration.v1", "evicted-partition-key");

    public Object invoke(Object storage, Object entityDesc, Object part) {
        Object id = RT.get(part, v1$support.ID);
        Object events = v1$support.v1Events(part);
        // The whole part is packed as one h/part value, using default-props and without
        // marshalling.
        Object bytes = v1$support.packBytes(v1$support.call(v1$support.NEW_PART, id, events), RT.get(entityDesc, v1$support.CRYPTO_KEY));
        // The key uses the part's own :id, so it matches the one fix-evicted-partition is read
        // with when that part id is passed.
        Object key = v1$support.call(EVICTED_PARTITION_KEY, RT.get(entityDesc, v1$support.ENTITY_ID), id);
        return v1$support.call(v1$support.KV_PUT, RT.get(storage, v1$support.EVICTION_STORE), key, bytes);
    }
}

// snapshots: {event-ref Snapshot-or-nil}, written with revs unqualified under evicted-snapshots-key,
// packed with default-props.
final class v1$put_evicted_snapshots_BANG_ extends AFunction {
    static final Var EVICTED_SNAPSHOTS_KEY = RT.var("synchrony.data.migration.v1", "evicted-snapshots-key");

    public Object invoke(Object storage, Object entityDesc, Object partId, Object snapshots) {
        IPersistentMap v1 = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) {
            Map.Entry entry = (Map.Entry) s.first();
            Object snapshot = entry.getValue();
            // Nil snapshots stay in the map as nil entries, keeping their event refs.
            v1 = v1.assoc(entry.getKey(), snapshot == null ? null
                    : RT.assoc(snapshot, v1$support.REV, v1$support.call(v1$support.UNQUALIFY_REV, RT.get(snapshot, v1$support.REV))));
        }
        // The whole map is packed and stored as a single value under one key per entity and part.
        Object bytes = v1$support.packBytes(v1, RT.get(entityDesc, v1$support.CRYPTO_KEY));
        Object key = v1$support.call(EVICTED_SNAPSHOTS_KEY, RT.get(entityDesc, v1$support.ENTITY_ID), partId);
        return v1$support.call(v1$support.KV_PUT, RT.get(storage, v1$support.EVICTION_STORE), key, bytes);
    }
}
