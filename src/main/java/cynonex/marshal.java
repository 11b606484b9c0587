/*
 * Converts Clojure values to a wire form of vectors headed by a numeric tag, with strings,
 * numbers, booleans and nil inside, and reads that form back. make-marshaller and
 * make-unmarshaller return recursive one-argument fns. Each passes itself to every handler it
 * calls, so nested values go through the same lookup tables before falling back to the Marshal and
 * Unmarshal protocols. The marshal-* helpers write the tagged vectors and the unmarshal-* helpers
 * read them, skipping the tag. Record handlers are built from specs of :tag, :fields, :defaults
 * and factory fns, which the make-record-marshallers macro fills in from each record's class name.
 */
package cynonex;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IRecord;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import cynonex.core.ProtocolMethod;
import cynonex.marshal.Marshal;
import cynonex.marshal.Unmarshal;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

// Wire form: vector [1 & items], map [3 k1 v1 ...], set [5 & items], DateTime [6 "ISO string"],
// keyword [9 "ns/name"]. An application type goes out as [2 tag & items] or [4 tag k1 v1 ...],
// its tag being (+ extension-tag n); a vector or map with metadata as [2 meta & items] or
// [4 meta k1 v1 ...], meta being its marshalled metadata.

/** The ns form: only clojure.core (Joda-Time is reached as Java). */
final class marshal$loading__5340__auto____21349 extends AFunction {
    public Object invoke() {
        // The loader binding covers only the refer call; finally pops it even if refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class marshal$fn__21351 extends AFunction {
    public Object invoke() {
        // commute must run inside a transaction; it conj's this namespace's symbol onto
        // *loaded-libs*.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("cynonex.marshal"));
    }
}

/** (defonce Marshal {}) */
final class marshal$fn__21355 extends AFunction {
    public Object invoke() {
        Var v = RT.var("cynonex.marshal", "Marshal");
        // An already bound var keeps its root and nil is returned, so reloading does not replace
        // what was put there; otherwise the var is returned.
        if (v.hasRoot()) return null;
        v.bindRoot(PersistentArrayMap.EMPTY);
        return v;
    }
}

/** Method builder of marshal. */
final class marshal$fn__21358 extends AFunction {
    public Object invoke(Object cache) {
        // The cache argument must be a MethodImplCache. When a value's class implements the
        // Marshal interface itself, this fn calls its marshal method with no table lookup.
        return new ProtocolMethod(cache, Marshal.class, new AFunction() {
            public Object invoke(Object value, Object marshaller) {
                return ((Marshal) value).marshal(marshaller);
            }
        });
    }
}

/** (defonce Unmarshal {}) */
final class marshal$fn__21373 extends AFunction {
    public Object invoke() {
        Var v = RT.var("cynonex.marshal", "Unmarshal");
        if (v.hasRoot()) return null;
        v.bindRoot(PersistentArrayMap.EMPTY);
        return v;
    }
}

/** Method builder of unmarshal. */
final class marshal$fn__21376 extends AFunction {
    public Object invoke(Object cache) {
        // Same shape as the marshal builder, for values whose class implements the Unmarshal
        // interface.
        return new ProtocolMethod(cache, Unmarshal.class, new AFunction() {
            public Object invoke(Object value, Object unmarshaller) {
                return ((Unmarshal) value).unmarshal(unmarshaller);
            }
        });
    }
}

/** The tag constants (:const in the source, so inlined where used). */
final class marshal$tags {
    /**
     * These are boxed Longs. Util.equiv in the unmarshaller compares numbers by value, so a
     * decoded tag of another integer class still matches.
     */
    static final Long VECTOR = 1L;
    static final Long VECTOR_WITH_META = 2L;
    static final Long MAP = 3L;
    static final Long MAP_WITH_META = 4L;
    static final Long SET = 5L;
    static final Long DATETIME = 6L;
    static final Long KEYWORD = 9L;
}

final class marshal$marshal_from_seq extends AFunction {
    static Object conjMarshalled(ITransientCollection acc, Object vals, Object marshaller) {
        IFn m = (IFn) marshaller;
        // Each item goes through the marshaller passed in, so nested collections recurse through
        // the same dispatch. acc is reassigned because a transient's conj may return a different
        // object.
        for (ISeq s = RT.seq(vals); s != null; s = s.next()) acc = acc.conj(m.invoke(s.first()));
        return acc.persistent();
    }

    /**
     * No tag: items x and y give [m(x) m(y)].
     */
    public Object invoke(Object vals, Object marshaller) {
        return conjMarshalled(PersistentVector.EMPTY.asTransient(), vals, marshaller);
    }

    /**
     * Tags are conj'd as given and never marshalled. With tag 5 and items x and y the result is [5
     * m(x) m(y)].
     */
    public Object invoke(Object tag1, Object vals, Object marshaller) {
        return conjMarshalled(((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj(tag1), vals, marshaller);
    }

    /**
     * Two leading elements, as in [2 metaTag m(x) m(y)]. The second element is whatever the caller
     * passes, such as already-marshalled metadata or a record tag.
     */
    public Object invoke(Object tag1, Object tag2, Object vals, Object marshaller) {
        return conjMarshalled(((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj(tag1).conj(tag2), vals, marshaller);
    }
}

final class marshal$marshal_entry extends AFunction {
    public Object invoke(Object entry, Object marshaller) {
        IFn m = (IFn) marshaller;
        // RT.nth reads both a Map.Entry and a two-element vector, so either works as an entry; key
        // and value are marshalled separately.
        return RT.vector(m.invoke(RT.nth(entry, 0)), m.invoke(RT.nth(entry, 1)));
    }
}

/** Like marshal-from-seq, each entry adding its key and value. */
final class marshal$marshal_from_entries extends AFunction {
    static final Var MARSHAL_ENTRY = RT.var("cynonex.marshal", "marshal-entry");

    static Object conjEntries(ITransientCollection acc, Object entries, Object marshaller) {
        IFn marshalEntry = (IFn) MARSHAL_ENTRY.getRawRoot();
        for (ISeq s = RT.seq(entries); s != null; s = s.next()) {
            Object kv = marshalEntry.invoke(s.first(), marshaller);
            // Key then value are appended flat, so n entries give 2n elements after the tags. For
            // example, {k v} with tag 3 gives [3 m(k) m(v)].
            acc = acc.conj(RT.nth(kv, 0)).conj(RT.nth(kv, 1));
        }
        return acc.persistent();
    }

    public Object invoke(Object entries, Object marshaller) {
        return conjEntries(PersistentVector.EMPTY.asTransient(), entries, marshaller);
    }

    public Object invoke(Object tag1, Object entries, Object marshaller) {
        return conjEntries(((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj(tag1), entries, marshaller);
    }

    public Object invoke(Object tag1, Object tag2, Object entries, Object marshaller) {
        return conjEntries(((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj(tag1).conj(tag2), entries, marshaller);
    }
}

final class marshal$marshal_vector extends AFunction {
    static final Var MARSHAL_FROM_SEQ = RT.var("cynonex.marshal", "marshal-from-seq");

    public Object invoke(Object v, Object metaTag, Object marshaller) {
        // The argument order is (v, metaTag, marshaller), but marshal-from-seq takes its tags
        // first. The result is [2 metaTag & marshalled items].
        return ((IFn) MARSHAL_FROM_SEQ.getRawRoot()).invoke(marshal$tags.VECTOR_WITH_META, metaTag, v, marshaller);
    }

    public Object invoke(Object v, Object marshaller) {
        // Plain form [1 & marshalled items].
        return ((IFn) MARSHAL_FROM_SEQ.getRawRoot()).invoke(marshal$tags.VECTOR, v, marshaller);
    }
}

final class marshal$marshal_map extends AFunction {
    static final Var MARSHAL_FROM_ENTRIES = RT.var("cynonex.marshal", "marshal-from-entries");

    public Object invoke(Object v, Object metaTag, Object marshaller) {
        // The result is [4 metaTag k1 v1 ...], with keys and values marshalled and metaTag written
        // as given.
        return ((IFn) MARSHAL_FROM_ENTRIES.getRawRoot()).invoke(marshal$tags.MAP_WITH_META, metaTag, v, marshaller);
    }

    public Object invoke(Object v, Object marshaller) {
        // Plain form [3 k1 v1 ...].
        return ((IFn) MARSHAL_FROM_ENTRIES.getRawRoot()).invoke(marshal$tags.MAP, v, marshaller);
    }
}

final class marshal$unmarshal_entry extends AFunction {
    public Object invoke(Object entry, Object unmarshaller) {
        IFn u = (IFn) unmarshaller;
        // The entry is the two-element vector that unmarshal-map builds, or a Map.Entry from a
        // decoded map; nth works on both.
        return RT.vector(u.invoke(RT.nth(entry, 0)), u.invoke(RT.nth(entry, 1)));
    }
}

/** The unmarshal-* fns take the whole tagged array and skip its tag. */
final class marshal$unmarshal_vector extends AFunction {
    public Object invoke(Object v, Object unmarshaller) {
        IFn u = (IFn) unmarshaller;
        ITransientCollection acc = PersistentVector.EMPTY.asTransient();
        // RT.next drops the tag without checking it. A bare [1] gives an empty vector.
        for (ISeq s = RT.next(v); s != null; s = s.next()) acc = acc.conj(u.invoke(s.first()));
        return acc.persistent();
    }
}

final class marshal$unmarshal_set extends AFunction {
    public Object invoke(Object v, Object unmarshaller) {
        IFn u = (IFn) unmarshaller;
        ITransientCollection acc = PersistentHashSet.EMPTY.asTransient();
        // Items are unmarshalled before they go into the set, so two items that unmarshal to equal
        // values leave one element.
        for (ISeq s = RT.next(v); s != null; s = s.next()) acc = acc.conj(u.invoke(s.first()));
        return acc.persistent();
    }
}

final class marshal$unmarshal_map extends AFunction {
    static final Var UNMARSHAL_ENTRY = RT.var("cynonex.marshal", "unmarshal-entry");

    public Object invoke(Object v, Object unmarshaller) {
        IFn unmarshalEntry = (IFn) UNMARSHAL_ENTRY.getRawRoot();
        // The array map's transient turns into a hash map by itself as entries grow, which is one
        // reason acc is reassigned on each assoc.
        ITransientMap acc = PersistentArrayMap.EMPTY.asTransient();
        ISeq s = RT.next(v);
        // Reads elements two at a time after the tag, so a trailing element with no partner is not
        // read. A repeated key keeps the later value. For example, [3 k1 v1 k2 v2] gives {u(k1)
        // u(v1), u(k2) u(v2)}.
        while (s != null && s.next() != null) {
            Object kv = unmarshalEntry.invoke(RT.vector(s.first(), RT.second(s)), unmarshaller);
            acc = acc.assoc(RT.nth(kv, 0), RT.nth(kv, 1));
            s = s.next().next();
        }
        return acc.persistent();
    }
}

final class marshal$marshal_datetime extends AFunction {
    public Object invoke(Object time, Object marshaller) {
        // Joda's DateTime toString is ISO-8601 with the offset, which unmarshal-datetime reads
        // back; the marshaller argument is not used.
        return RT.vector(marshal$tags.DATETIME, String.valueOf(time));
    }
}

/** ISO-8601 back to a DateTime in the offset the string gives. */
final class marshal$unmarshal_datetime extends AFunction {
    public Object invoke(Object v, Object unmarshaller) {
        // Index 1 is the string after tag 6; a non-string there fails the cast.
        return DateTime.parse((String) RT.nth(v, 1));
    }
}

final class marshal$unmarshal_keyword extends AFunction {
    public Object invoke(Object v, Object unmarshaller) {
        // Keyword.intern with one string splits it at the first slash, so "a/b" gives :a/b and "x"
        // gives :x.
        return Keyword.intern((String) RT.nth(v, 1));
    }
}

/** The lenient hook for a record that has no marshaller: it goes out as a plain map. */
final class marshal$extended_marshaller extends AFunction {
    static final Var MARSHAL_MAP = RT.var("cynonex.marshal", "marshal-map");
    static final Var MARSHAL = RT.var("cynonex.marshal", "marshal");

    public Object invoke(Object v, Object marshaller) {
        // A record is an IPersistentMap, so it is written as [3 k1 v1 ...] with its fields as keys
        // and reads back as a plain map. A non-map falls to the marshal protocol.
        if (v instanceof IPersistentMap) return ((IFn) MARSHAL_MAP.getRawRoot()).invoke(v, marshaller);
        return ((IFn) MARSHAL.getRawRoot()).invoke(v, marshaller);
    }
}

final class marshal$extended_marshaller_throwing extends AFunction {
    public Object invoke(Object v, Object marshaller) {
        // The ex-data holds the offending value under :value; the class name goes into the
        // message.
        throw new ExceptionInfo("No marshaller for " + Util.classOf(v).getName(),
                RT.map(Keyword.intern(null, "value"), v));
    }
}

/**
  * Reads [with-meta-tag meta-tag & more]: the unmarshaller that the table holds for meta-tag gets
  * (rest v), which it reads as a tagged array; an unknown meta-tag leaves the plain vector or map.
  * A meta-tag that is itself an array is the value's marshalled metadata.
  */
final class marshal$unmarshal_extended extends AFunction {
    public Object invoke(Object unmarshalWithoutMeta, Object unmarshallerByTag, Object v, Object unmarshaller) {
        // RT.more drops only the with-meta tag, so rest is [metaTag & items]. The chosen
        // unmarshaller then skips metaTag as if it were its own tag. For example, [2 t 1 2] with
        // {t f} in the table calls f on [t 1 2].
        Object rest = RT.more(v);
        Object metaTag = RT.nth(v, 1);
        // Marshalled metadata is a map and so is written as a vector [3 ...], which is a List; a
        // tag number is not.
        if (metaTag instanceof List) {
            Object value = ((IFn) unmarshalWithoutMeta).invoke(rest, unmarshaller);
            // The plain vector or map is read first, then its metadata is unmarshalled through the
            // full unmarshaller and attached.
            return ((IObj) value).withMeta((IPersistentMap) ((IFn) unmarshaller).invoke(metaTag));
        }
        IFn f = (IFn) RT.get(unmarshallerByTag, metaTag);
        // A tag missing from the table, including nil, falls back to the plain vector or map
        // reader.
        return (f != null ? f : (IFn) unmarshalWithoutMeta).invoke(rest, unmarshaller);
    }
}

final class marshal$make_map_marshaller extends AFunction {
    static final Var MARSHAL_MAP = RT.var("cynonex.marshal", "marshal-map");

    public Object invoke(final Object tag, final Object vToMap) {
        return new AFunction() {
            public Object invoke(Object v, Object marshaller) {
                // vToMap turns v into a map, which is written as [4 tag k1 v1 ...]; tag stays
                // fixed in the closure.
                return ((IFn) MARSHAL_MAP.getRawRoot()).invoke(((IFn) vToMap).invoke(v), tag, marshaller);
            }
        };
    }
}

final class marshal$make_seq_marshaller extends AFunction {
    static final Var MARSHAL_VECTOR = RT.var("cynonex.marshal", "marshal-vector");

    public Object invoke(final Object tag, final Object vToSeq) {
        return new AFunction() {
            public Object invoke(Object v, Object marshaller) {
                // vToSeq turns v into a sequence, which is written as [2 tag & items]; this is the
                // shape records use.
                return ((IFn) MARSHAL_VECTOR.getRawRoot()).invoke(((IFn) vToSeq).invoke(v), tag, marshaller);
            }
        };
    }
}

final class marshal$make_map_unmarshaller extends AFunction {
    static final Var UNMARSHAL_MAP = RT.var("cynonex.marshal", "unmarshal-map");

    public Object invoke(final Object mapToV) {
        return new AFunction() {
            public Object invoke(Object v, Object unmarshaller) {
                // The tagged array is read into a plain map first, and mapToV builds the value
                // from that map.
                return ((IFn) mapToV).invoke(((IFn) UNMARSHAL_MAP.getRawRoot()).invoke(v, unmarshaller));
            }
        };
    }
}

final class marshal$make_seq_unmarshaller extends AFunction {
    static final Var UNMARSHAL_VECTOR = RT.var("cynonex.marshal", "unmarshal-vector");

    public Object invoke(final Object seqToV) {
        return new AFunction() {
            public Object invoke(Object v, Object unmarshaller) {
                // The tagged array is read into a vector of unmarshalled items, and seqToV builds
                // the value from them.
                return ((IFn) seqToV).invoke(((IFn) UNMARSHAL_VECTOR.getRawRoot()).invoke(v, unmarshaller));
            }
        };
    }
}

/**
  * The unmarshaller: a tagged array (any java.util.List) goes by its tag, the with-meta tags through
  * unmarshal-extended; everything else through unmarshal.
  */
final class marshal$make_unmarshaller extends AFunction {
    static final Var UNMARSHAL = RT.var("cynonex.marshal", "unmarshal");
    static final Var UNMARSHAL_EXTENDED = RT.var("cynonex.marshal", "unmarshal-extended");
    static final Var UNMARSHAL_VECTOR = RT.var("cynonex.marshal", "unmarshal-vector");
    static final Var UNMARSHAL_MAP = RT.var("cynonex.marshal", "unmarshal-map");
    static final Keyword KW_TAG = Keyword.intern(null, "tag");

    public Object invoke(final Object unmarshallerByTag, final Object unmarshallerByTagExtended) {
        return new AFunction() {
            public Object invoke(Object v) {
                // Any value that is not a java.util.List goes to the unmarshal protocol. This fn
                // is passed along so nested values come back through it.
                if (!(v instanceof List)) return ((IFn) UNMARSHAL.getRawRoot()).invoke(v, this);
                // An empty List yields a nil tag, which misses both tables unless one maps nil,
                // and so ends in the unknown-tag exception.
                Object tag = RT.first(v);
                // Tags 2 and 4 are tested before any table lookup, so table entries for those
                // numbers are never used. With-meta arrays resolve their inner tag in the extended
                // table only.
                if (Util.equiv(tag, marshal$tags.VECTOR_WITH_META))
                    return ((IFn) UNMARSHAL_EXTENDED.getRawRoot()).invoke(UNMARSHAL_VECTOR.getRawRoot(), unmarshallerByTagExtended, v, this);
                if (Util.equiv(tag, marshal$tags.MAP_WITH_META))
                    return ((IFn) UNMARSHAL_EXTENDED.getRawRoot()).invoke(UNMARSHAL_MAP.getRawRoot(), unmarshallerByTagExtended, v, this);
                IFn f = (IFn) RT.get(unmarshallerByTag, tag);
                // The plain table wins when both tables hold the same tag.
                if (f == null) f = (IFn) RT.get(unmarshallerByTagExtended, tag);
                // The bad tag is kept under :tag in the ex-data.
                if (f == null) throw new ExceptionInfo("Unknown marshal tag: " + tag, RT.map(KW_TAG, tag));
                return f.invoke(v, this);
            }
        };
    }
}

/**
  * The marshaller: the value's class in marshaller-by-type first; a record not found there goes to
  * extended-marshaller, everything else to marshal.
  */
final class marshal$make_marshaller extends AFunction {
    static final Var MARSHAL = RT.var("cynonex.marshal", "marshal");

    public Object invoke(final Object marshallerByType, final Object extendedMarshaller) {
        return new AFunction() {
            public Object invoke(Object v) {
                // Lookup is by exact class, so a subclass of a registered class is not found here.
                // A nil value has no class and misses the table.
                IFn f = (IFn) RT.get(marshallerByType, Util.classOf(v));
                if (f != null) return f.invoke(v, this);
                // Only records reach extendedMarshaller, which either writes them as plain maps or
                // throws, depending on which fn was passed.
                if (v instanceof IRecord) return ((IFn) extendedMarshaller).invoke(v, this);
                // Everything else, nil included, goes to the marshal protocol with this fn as its
                // marshaller.
                return ((IFn) MARSHAL.getRawRoot()).invoke(v, this);
            }
        };
    }
}

/** True for what JSON and msgpack carry as they are: nil, booleans, numbers, strings. */
final class marshal$simple_QMARK_ extends AFunction {
    public Object invoke(Object value) {
        // Keywords, symbols, characters and collections all answer false and need tagging.
        return value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                ? Boolean.TRUE : Boolean.FALSE;
    }
}

// Marshal extensions.

final class marshal$fn__21475 extends AFunction {
    public Object invoke(Object value, Object marshaller) {
        // Gives nil for any value of the type it is registered for.
        return null;
    }
}

/**
  * Object: the other numbers as they are, maps, sets, and any other collection as a vector. A map or
  * vector (or list) with metadata takes the with-meta tag, its marshalled metadata as meta-tag.
  */
final class marshal$fn__21477 extends AFunction {
    static final Var SIMPLE_QMARK = RT.var("cynonex.marshal", "simple?");
    static final Var MARSHAL_MAP = RT.var("cynonex.marshal", "marshal-map");
    static final Var MARSHAL_FROM_SEQ = RT.var("cynonex.marshal", "marshal-from-seq");
    static final Var MARSHAL_VECTOR = RT.var("cynonex.marshal", "marshal-vector");

    public Object invoke(Object value, Object marshaller) {
        // Checked first: a simple value passes through untagged, and nil never reaches the
        // getClass call at the end.
        if (RT.booleanCast(((IFn) SIMPLE_QMARK.getRawRoot()).invoke(value))) return value;
        // Only IMeta values carry metadata; anything else counts as having none.
        Object meta = value instanceof IMeta ? ((IMeta) value).meta() : null;
        // Map needs its own test because a java.util.Map is not a Collection. With metadata, the
        // marshalled metadata becomes the meta tag, giving [4 [3 ...] k1 v1 ...].
        if (value instanceof Map)
            return meta == null ? ((IFn) MARSHAL_MAP.getRawRoot()).invoke(value, marshaller)
                    : ((IFn) MARSHAL_MAP.getRawRoot()).invoke(value, ((IFn) marshaller).invoke(meta), marshaller);
        // Set is tested before Collection because every Set is a Collection and would otherwise be
        // written as a vector. The set form carries no metadata.
        if (value instanceof Set) return ((IFn) MARSHAL_FROM_SEQ.getRawRoot()).invoke(marshal$tags.SET, value, marshaller);
        // Lists, seqs and other collections are all written as vectors, so they read back as
        // vectors.
        if (value instanceof Collection || value instanceof ISeq)
            return meta == null ? ((IFn) MARSHAL_VECTOR.getRawRoot()).invoke(value, marshaller)
                    : ((IFn) MARSHAL_VECTOR.getRawRoot()).invoke(value, ((IFn) marshaller).invoke(meta), marshaller);
        // A non-simple value that is neither a map nor a collection cannot be written.
        throw new IllegalArgumentException("Can't marshal a " + value.getClass().getName());
    }
}

final class marshal$fn__21479 extends AFunction {
    public Object invoke(Object value, Object marshaller) {
        // Returns the value unchanged without calling the marshaller.
        return value;
    }
}

final class marshal$fn__21481 extends AFunction {
    public Object invoke(Object value, Object marshaller) {
        return value;
    }
}

final class marshal$fn__21483 extends AFunction {
    public Object invoke(Object value, Object marshaller) {
        return value;
    }
}

final class marshal$fn__21485 extends AFunction {
    public Object invoke(Object value, Object marshaller) {
        return value;
    }
}

final class marshal$fn__21487 extends AFunction {
    static final Var MARSHAL_DATETIME = RT.var("cynonex.marshal", "marshal-datetime");

    public Object invoke(Object value, Object marshaller) {
        // The var is read on each call, so a new root for marshal-datetime takes effect here.
        return ((IFn) MARSHAL_DATETIME.getRawRoot()).invoke(value, marshaller);
    }
}

final class marshal$fn__21489 extends AFunction {
    public Object invoke(Object value, Object marshaller) {
        return value;
    }
}

final class marshal$fn__21491 extends AFunction {
    public Object invoke(Object value, Object marshaller) {
        // Drops the first character of the value's string form. For a keyword that is the colon,
        // so :a/b gives [9 "a/b"], which unmarshal-keyword reads back.
        return RT.vector(marshal$tags.KEYWORD, value.toString().substring(1));
    }
}

final class marshal$fn__21493 extends AFunction {
    public Object invoke(Object value, Object marshaller) {
        return value;
    }
}

// Unmarshal extensions.

final class marshal$fn__21495 extends AFunction {
    public Object invoke(Object value, Object unmarshaller) {
        // Returns the value unchanged without calling the unmarshaller.
        return value;
    }
}

final class marshal$fn__21497 extends AFunction {
    public Object invoke(Object value, Object unmarshaller) {
        return value;
    }
}

final class marshal$fn__21499 extends AFunction {
    public Object invoke(Object value, Object unmarshaller) {
        return value;
    }
}

final class marshal$fn__21501 extends AFunction {
    public Object invoke(Object value, Object unmarshaller) {
        return value;
    }
}

final class marshal$fn__21503 extends AFunction {
    public Object invoke(Object value, Object unmarshaller) {
        // Gives nil for any value of the type it is registered for.
        return null;
    }
}

final class marshal$fn__21505 extends AFunction {
    public Object invoke(Object value, Object unmarshaller) {
        return value;
    }
}

final class marshal$fn__21507 extends AFunction {
    public Object invoke(Object value, Object unmarshaller) {
        return value;
    }
}

/** Object: a map a decoder gives (not a record) has its keys and values unmarshalled; else as is. */
final class marshal$fn__21509 extends AFunction {
    static final Var UNMARSHAL_ENTRY = RT.var("cynonex.marshal", "unmarshal-entry");

    public Object invoke(Object value, Object unmarshaller) {
        // Records and non-maps come back untouched; only a plain map is rebuilt.
        if (!(value instanceof Map) || value instanceof IRecord) return value;
        IFn unmarshalEntry = (IFn) UNMARSHAL_ENTRY.getRawRoot();
        ITransientMap acc = PersistentArrayMap.EMPTY.asTransient();
        // Each key and value goes through the unmarshaller, so a key written as [9 "a"] comes back
        // as a keyword. RT.seq also walks a java.util.Map, and the result is always a Clojure map.
        for (ISeq s = RT.seq(value); s != null; s = s.next()) {
            Object kv = unmarshalEntry.invoke(s.first(), unmarshaller);
            acc = acc.assoc(RT.nth(kv, 0), RT.nth(kv, 1));
        }
        return acc.persistent();
    }
}

// Records: a record goes out as [vector-with-meta-tag tag & field values].

final class marshal$make_record_marshaller_STAR_ extends AFunction {
    static final Var MAKE_SEQ_MARSHALLER = RT.var("cynonex.marshal", "make-seq-marshaller");
    static final Keyword KW_TAG = Keyword.intern(null, "tag");
    static final Keyword KW_FIELDS = Keyword.intern(null, "fields");

    public Object invoke(Object spec) {
        // fields is read once when the marshaller is built. Its order fixes the order of values on
        // the wire.
        final Object fields = RT.get(spec, KW_FIELDS);
        return ((IFn) MAKE_SEQ_MARSHALLER.getRawRoot()).invoke(RT.get(spec, KW_TAG), new AFunction() {
            public Object invoke(Object record) {
                ITransientCollection acc = PersistentVector.EMPTY.asTransient();
                // RT.get gives nil for a field missing from the record, keeping positions aligned.
                // For example, fields [:x :y] and a record with x 1 and y 2 give [2 tag m(1)
                // m(2)].
                for (ISeq s = RT.seq(fields); s != null; s = s.next()) acc = acc.conj(RT.get(record, s.first()));
                return acc.persistent();
            }
        });
    }
}

/**
  * All fields present: the positional factory. Fewer (written before later fields were added):
  * map-> of defaults merged with the fields present.
  */
final class marshal$make_record_unmarshaller_STAR_ extends AFunction {
    static final Var MAKE_SEQ_UNMARSHALLER = RT.var("cynonex.marshal", "make-seq-unmarshaller");
    static final Keyword KW_POS = Keyword.intern(null, "pos->");
    static final Keyword KW_MAP = Keyword.intern(null, "map->");
    static final Keyword KW_FIELDS = Keyword.intern(null, "fields");
    static final Keyword KW_DEFAULTS = Keyword.intern(null, "defaults");

    public Object invoke(Object spec) {
        final IFn pos = (IFn) RT.get(spec, KW_POS);
        final IFn mapTo = (IFn) RT.get(spec, KW_MAP);
        final Object fields = RT.get(spec, KW_FIELDS);
        final Object defaults = RT.get(spec, KW_DEFAULTS);
        // n is counted once, from the spec's fields at build time.
        final int n = RT.count(fields);
        return ((IFn) MAKE_SEQ_UNMARSHALLER.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object vals) {
                // When the counts match, the positional factory gets the values in field order:
                // fields [:x :y :z] and vals [1 2 3] give (->R 1 2 3).
                if (RT.count(vals) == n) return pos.applyTo(RT.seq(vals));
                // A spec without :defaults starts from an empty map.
                IPersistentMap m = defaults == null ? PersistentArrayMap.EMPTY : (IPersistentMap) defaults;
                // Fields are paired with vals until either runs out. For example, fields [:x :y
                // :z], vals [1 2] and defaults {:z 0} give (map->R {:x 1 :y 2 :z 0}). Values
                // beyond the last field are not read.
                for (ISeq f = RT.seq(fields), v = RT.seq(vals); f != null && v != null; f = f.next(), v = v.next())
                    m = m.assoc(f.first(), v.first());
                return mapTo.invoke(m);
            }
        });
    }
}

/** {Type spec} to {:marshaller-by-type {Type m} :unmarshaller-by-tag-extended {tag u}}. */
final class marshal$make_record_marshallers_STAR_ extends AFunction {
    static final Var MAKE_RECORD_MARSHALLER_STAR = RT.var("cynonex.marshal", "make-record-marshaller*");
    static final Var MAKE_RECORD_UNMARSHALLER_STAR = RT.var("cynonex.marshal", "make-record-unmarshaller*");
    static final Keyword KW_TAG = Keyword.intern(null, "tag");
    static final Keyword KW_MARSHALLER_BY_TYPE = Keyword.intern(null, "marshaller-by-type");
    static final Keyword KW_UNMARSHALLER_BY_TAG_EXTENDED = Keyword.intern(null, "unmarshaller-by-tag-extended");

    public Object invoke(Object specsByType) {
        ITransientMap byType = PersistentArrayMap.EMPTY.asTransient();
        ITransientMap byTag = PersistentArrayMap.EMPTY.asTransient();
        for (ISeq s = RT.seq(specsByType); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object spec = e.getValue();
            byType = byType.assoc(e.getKey(), ((IFn) MAKE_RECORD_MARSHALLER_STAR.getRawRoot()).invoke(spec));
            // Each spec's :tag keys its unmarshaller, so two specs with the same tag leave only
            // the one seen later in byTag.
            byTag = byTag.assoc(RT.get(spec, KW_TAG), ((IFn) MAKE_RECORD_UNMARSHALLER_STAR.getRawRoot()).invoke(spec));
        }
        // The two maps fit make-marshaller and make-unmarshaller: the first maps class to
        // marshaller, the second maps tag to unmarshaller.
        return RT.mapUniqueKeys(KW_MARSHALLER_BY_TYPE, byType.persistent(),
                KW_UNMARSHALLER_BY_TAG_EXTENDED, byTag.persistent());
    }
}

/**
  * Macro: {RecordClass spec} to (make-record-marshallers* {RecordClass (assoc spec :pos-> ns/->R
  * :map-> ns/map->R)}), ns and R taken from the class name.
  */
final class marshal$make_record_marshallers extends AFunction {
    static final Var RESOLVE = RT.var("clojure.core", "resolve");
    static final Symbol MAKE_RECORD_MARSHALLERS_STAR = Symbol.intern("cynonex.marshal", "make-record-marshallers*");
    static final Symbol ASSOC = Symbol.intern("clojure.core", "assoc");

    /**
     * form and env are the macro's implicit arguments. specsByType is the unevaluated map form
     * from the call site.
     */
    public Object invoke(Object form, Object env, Object specsByType) {
        ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
        for (ISeq s = RT.seq(specsByType); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            // Each key is resolved at expansion time and must name a class; any other result fails
            // here.
            String name = ((Class<?>) ((IFn) RESOLVE.getRawRoot()).invoke(e.getKey())).getName();
            // The name is split at its last dot and both parts are demunged. For example,
            // my_app.core.Point gives ns my-app.core and record Point, with underscores turned
            // back into dashes.
            int dot = name.lastIndexOf('.');
            String ns = clojure.lang.Compiler.demunge(name.substring(0, dot));
            String record = clojure.lang.Compiler.demunge(name.substring(dot + 1));
            // The spec form stays unevaluated inside the assoc, so it is evaluated at runtime with
            // the expansion, and the key stays as written.
            out = out.assoc(e.getKey(), PersistentList.create(Arrays.asList(ASSOC, e.getValue(),
                    Keyword.intern(null, "pos->"), Symbol.intern(ns, "->" + record),
                    Keyword.intern(null, "map->"), Symbol.intern(ns, "map->" + record))));
        }
        // The expansion is a call to the function form, so record handlers are built when the
        // expanded code runs.
        return RT.list(MAKE_RECORD_MARSHALLERS_STAR, out.persistent());
    }
}
