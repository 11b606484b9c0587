/*
 * Holds one rev as an immutable Clojure record with three fixed fields (origin, sequence,
 * partition) and an optional map of any other keys, and answers Clojure map and java.util.Map
 * queries over both. Lookups of the three keys compare keyword identity and read the fields, and
 * all other keys go to the extra map. assoc, cons and without never mutate: they return a new rev,
 * or a plain map once a fixed key is removed. Both hashes are computed lazily and cached in the
 * non-final fields, and metadata stays out of hashes and equality.
 */
package synchrony.history;

import clojure.lang.APersistentMap;
import clojure.lang.IHashEq;
import clojure.lang.IKeywordLookup;
import clojure.lang.ILookup;
import clojure.lang.ILookupThunk;
import clojure.lang.IMapEntry;
import clojure.lang.IObj;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.IRecord;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.RecordIterator;
import clojure.lang.Symbol;
import clojure.lang.Util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** The record class of (defrecord rev [origin sequence partition]), as defrecord emits it. */
public final class rev implements IRecord, IHashEq, IObj, ILookup, IKeywordLookup, IPersistentMap, Map,
        java.io.Serializable {
    private static final Keyword ORIGIN = Keyword.intern(null, "origin");
    private static final Keyword SEQUENCE = Keyword.intern(null, "sequence");
    private static final Keyword PARTITION = Keyword.intern(null, "partition");
    private static final IPersistentVector KEYS = RT.vector(ORIGIN, SEQUENCE, PARTITION);
    /**
     * Mixed into hasheq so a rev and a plain map with the same entries get different Clojure
     * hashes, while hashCode leaves it out and so still agrees with java.util.Map.
     */
    private static final int TYPE_HASH = Util.hasheq(Symbol.intern("synchrony.history.rev"));

    private static final clojure.lang.Var INTO = RT.var("clojure.core", "into");

    public final Object origin;
    public final Object sequence;
    public final Object partition;
    public final Object __meta;
    /**
     * Entries for keys other than the three fields as an IPersistentMap, or null when there are
     * none; create and without store null rather than an empty map.
     */
    public final Object __extmap;
    /**
     * Cached hashCode and hasheq, where 0 means not yet computed, so a hash that really is 0 is
     * simply recomputed on each call.
     */
    int __hash;
    int __hasheq;

    public rev(Object origin, Object sequence, Object partition, Object __meta, Object __extmap, int __hash,
               int __hasheq) {
        this.origin = origin;
        this.sequence = sequence;
        this.partition = partition;
        this.__meta = __meta;
        this.__extmap = __extmap;
        this.__hash = __hash;
        this.__hasheq = __hasheq;
    }

    public rev(Object origin, Object sequence, Object partition, Object __meta, Object __extmap) {
        this(origin, sequence, partition, __meta, __extmap, 0, 0);
    }

    public rev(Object origin, Object sequence, Object partition) {
        this(origin, sequence, partition, null, null, 0, 0);
    }

    public static IPersistentVector getBasis() {
        return RT.vector(Symbol.intern("origin"), Symbol.intern("sequence"), Symbol.intern("partition"));
    }

    /**
     * Takes each fixed key out of m and keeps the rest as the extra map. Example: {:origin "a"
     * :sequence 3 :x 1} gives origin "a", sequence 3, partition nil and extra map {:x 1}; with no
     * other keys, seqOrElse turns the empty remainder into null.
     */
    public static rev create(IPersistentMap m) {
        Object o = m.valAt(ORIGIN, null);
        m = m.without(ORIGIN);
        Object s = m.valAt(SEQUENCE, null);
        m = m.without(SEQUENCE);
        Object p = m.valAt(PARTITION, null);
        m = m.without(PARTITION);
        return new rev(o, s, p, null, RT.seqOrElse(m), 0, 0);
    }

    private IPersistentMap ext() {
        return (IPersistentMap) __extmap;
    }

    // IHashEq, equality
    public int hasheq() {
        int hq = __hasheq;
        if (hq == 0) {
            // The type hash XOR the standard map hasheq over the entries that seq yields, so the
            // three fields and the extra entries all count.
            hq = TYPE_HASH ^ APersistentMap.mapHasheq(this);
            __hasheq = hq;
        }
        return hq;
    }

    public int hashCode() {
        int h = __hash;
        if (h == 0) {
            h = APersistentMap.mapHash(this);
            __hash = h;
        }
        return h;
    }

    public boolean equals(Object o) {
        return APersistentMap.mapEquals(this, o);
    }

    public boolean equiv(Object o) {
        // Stricter than equals, which accepts any java.util.Map with the same entries: here the
        // other value must itself be a rev, and then the fields and the extra maps are compared
        // with Clojure equivalence.
        if (this == o) return true;
        if (o == null || o.getClass() != rev.class) return false;
        rev r = (rev) o;
        return Util.equiv(origin, r.origin) && Util.equiv(sequence, r.sequence)
                && Util.equiv(partition, r.partition) && Util.equiv(__extmap, r.__extmap);
    }

    // IObj
    public IPersistentMap meta() {
        return (IPersistentMap) __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        // Metadata affects neither hash, so the cached hashes stay valid and are carried over.
        return new rev(origin, sequence, partition, meta, __extmap, __hash, __hasheq);
    }

    // ILookup, IKeywordLookup
    public Object valAt(Object k) {
        return valAt(k, null);
    }

    public Object valAt(Object k, Object notFound) {
        // Identity comparison works because keywords are interned; any other key, a string
        // "origin" included, falls through to the extra map, and RT.get on a null extra map yields
        // notFound.
        if (k == ORIGIN) return origin;
        if (k == SEQUENCE) return sequence;
        if (k == PARTITION) return partition;
        return RT.get(__extmap, k, notFound);
    }

    public ILookupThunk getLookupThunk(Keyword k) {
        // Index of the field for a compiled keyword lookup site; other keywords get no thunk and
        // are looked up the ordinary way.
        final int i = k == ORIGIN ? 0 : k == SEQUENCE ? 1 : k == PARTITION ? 2 : -1;
        if (i < 0) return null;
        return new ILookupThunk() {
            public Object get(Object target) {
                // Returning the thunk itself tells the call site that the target is not a rev, so
                // the site falls back and relinks.
                if (target == null || target.getClass() != rev.class) return this;
                rev r = (rev) target;
                return i == 0 ? r.origin : i == 1 ? r.sequence : r.partition;
            }
        };
    }

    // IPersistentMap
    public int count() {
        // Always at least 3, since the fixed fields count even when null, so isEmpty is never
        // true.
        return 3 + RT.count(__extmap);
    }

    public IPersistentCollection empty() {
        throw new UnsupportedOperationException("Can't create empty: synchrony.history.rev");
    }

    /**
     * Accepts a map entry, a two-element vector, or a seqable of map entries such as another map,
     * each applied through assoc. Example: conj with [:x 1] adds :x to the extra map, while a
     * three-element vector throws IllegalArgumentException.
     */
    public IPersistentCollection cons(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            return assoc(e.getKey(), e.getValue());
        }
        if (o instanceof IPersistentVector) {
            IPersistentVector v = (IPersistentVector) o;
            if (v.count() != 2) throw new IllegalArgumentException("Vector arg to map conj must be a pair");
            return assoc(v.nth(0), v.nth(1));
        }
        IPersistentMap ret = this;
        for (ISeq s = RT.seq(o); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            ret = ret.assoc(e.getKey(), e.getValue());
        }
        return ret;
    }

    public boolean containsKey(Object k) {
        // The rev itself is the not-found marker, so a key present with a nil value, such as an
        // unset partition, still counts as contained.
        return valAt(k, this) != this;
    }

    public IMapEntry entryAt(Object k) {
        Object v = valAt(k, this);
        return v == this ? null : MapEntry.create(k, v);
    }

    public ISeq seq() {
        // Built back to front: partition is consed onto the extra entries, then sequence and
        // origin go in front, giving origin, sequence, partition, then the extras.
        ISeq s = RT.cons(MapEntry.create(PARTITION, partition), RT.seq(__extmap));
        return RT.cons(MapEntry.create(ORIGIN, origin), RT.cons(MapEntry.create(SEQUENCE, sequence), s));
    }

    public Iterator iterator() {
        return new RecordIterator(this, KEYS, RT.iter(__extmap));
    }

    /**
     * A fixed key replaces its field, and any other key goes into the extra map, which RT.assoc
     * creates when null; every branch uses the constructor that resets the cached hashes.
     */
    public IPersistentMap assoc(Object k, Object v) {
        if (k == ORIGIN) return new rev(v, sequence, partition, __meta, __extmap);
        if (k == SEQUENCE) return new rev(origin, v, partition, __meta, __extmap);
        if (k == PARTITION) return new rev(origin, sequence, v, __meta, __extmap);
        return new rev(origin, sequence, partition, __meta, RT.assoc(__extmap, k, v));
    }

    public IPersistentMap assocEx(Object k, Object v) {
        if (containsKey(k)) throw Util.runtimeException("Key already present");
        return assoc(k, v);
    }

    public IPersistentMap without(Object k) {
        // Removing a fixed key cannot leave a rev, so the entries are poured into an empty map,
        // the metadata is copied and the key is removed: the result is a plain map.
        if (k == ORIGIN || k == SEQUENCE || k == PARTITION) {
            IPersistentMap m = (IPersistentMap) INTO.invoke(RT.map(), this);
            return ((IPersistentMap) ((IObj) m).withMeta(meta())).without(k);
        }
        // Other keys leave the fields alone, and an extra map emptied by the removal is stored as
        // null.
        IPersistentMap e = __extmap == null ? null : ext().without(k);
        return new rev(origin, sequence, partition, __meta, RT.seqOrElse(e));
    }

    // java.util.Map
    public int size() {
        return count();
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean containsValue(Object v) {
        for (ISeq s = seq(); s != null; s = s.next()) {
            if (Util.equiv(((Map.Entry) s.first()).getValue(), v)) return true;
        }
        return false;
    }

    public Object get(Object k) {
        return valAt(k);
    }

    public Object put(Object k, Object v) {
        throw new UnsupportedOperationException();
    }

    public Object remove(Object k) {
        throw new UnsupportedOperationException();
    }

    public void putAll(Map m) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public Set keySet() {
        return PersistentHashSet.create(RT.keys(this));
    }

    public Collection values() {
        return (Collection) RT.vals(this);
    }

    public Set entrySet() {
        return PersistentHashSet.create(seq());
    }
}
