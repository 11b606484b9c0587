/*
 * Converts event data between its in-memory form, a sequence of revision maps, and its stored
 * form, in which the revisions are split into a metadata half and a delta half that are encoded
 * separately, with the delta half possibly chunked. On the way out, split-revisions produces the
 * two halves and split-event-data encodes them. On the way in, events-from-wire deserializes every
 * event of a batch and gathers the chunk descriptors of all of them so the chunk store is read
 * once. It then has join-event-data decode both halves of each event and join-revisions merge them
 * back position by position. part-from-wire applies that to a whole stored part and passes nil
 * through.
 */
package synchrony.data;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns synchrony.data.event-data
//   (:require [synchrony.history :as h] [synchrony.serialize :as s] [synchrony.codecs :as codecs]
//             [synchrony.chunking :as chunking]))
final class event_data$loading__5340__auto____35232 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader while require runs, so the required
        // namespaces load through it; the finally pops the binding even if require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            Keyword as = Keyword.intern(null, "as");
            ((IFn) REQUIRE.getRawRoot()).invoke(RT.vector(Symbol.intern("synchrony.history"), as, Symbol.intern("h")),
                    RT.vector(Symbol.intern("synchrony.serialize"), as, Symbol.intern("s")),
                    RT.vector(Symbol.intern("synchrony.codecs"), as, Symbol.intern("codecs")),
                    RT.vector(Symbol.intern("synchrony.chunking"), as, Symbol.intern("chunking")));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.data.event-data)
final class event_data$fn__35234 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // LOADED_LIBS.get() yields the ref held by *loaded-libs*, and conj adds this namespace's
        // symbol to the set inside it.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.data.event-data"));
    }
}

// [meta-revisions data-revisions]: each revision without its :delta, and {:delta delta} of each.
final class event_data$split_revisions extends AFunction {
    static final Keyword DELTA = Keyword.intern(null, "delta");

    /**
     * Output order follows input order, and both vectors always have as many entries as there are
     * revisions; nil or empty input gives [[] []].
     */
    public Object invoke(Object revisions) {
        ITransientCollection metas = PersistentVector.EMPTY.asTransient();
        ITransientCollection datas = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            Object revision = s.first();
            // Example: {:rev r :author a :delta d} becomes meta {:rev r :author a} and data
            // {:delta d}; a revision with no :delta still yields {:delta nil}, so the two vectors
            // stay aligned.
            metas = metas.conj(RT.dissoc(revision, DELTA));
            datas = datas.conj(RT.map(DELTA, RT.get(revision, DELTA)));
        }
        return RT.vector(metas.persistent(), datas.persistent());
    }
}

/**
 * Inverse of split-revisions: merges each meta revision with the data revision at the same index,
 * building the result in a transient vector.
 */
final class event_data$join_revisions extends AFunction {
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object metaRevisions, Object dataRevisions) {
        IFn merge = (IFn) MERGE.getRawRoot();
        ITransientCollection revisions = PersistentVector.EMPTY.asTransient();
        ISeq d = RT.seq(dataRevisions);
        // The loop is driven by metaRevisions alone: once the data side runs out, the remaining
        // metas merge with nil and stay as they are, and extra data entries are dropped; e.g.
        // metas [{:rev a} {:rev b}] with data [{:delta x}] gives [{:rev a :delta x} {:rev b}].
        for (ISeq m = RT.seq(metaRevisions); m != null; m = m.next(), d = d == null ? null : d.next()) {
            revisions = revisions.conj(merge.invoke(m.first(), d == null ? null : d.first()));
        }
        return revisions.persistent();
    }
}

// Returns [enc-split chunks]. enc-split is [enc-meta enc-data], two synchrony.codecs EncodedData:
// each half by s/with-default-encodings under crypto-key, the data half then by codecs/encode-chunking
// under chunk-key with (:chunk-size chunking-opts). chunks are the byte arrays to store with
// (chunking/put-chunks! chunking-opts chunk-key chunks), empty when the data half fits in one chunk.
// The event's stored bytes are (s/serialize-with-defaults enc-split).
final class event_data$split_event_data extends AFunction {
    static final Keyword CHUNK_SIZE = Keyword.intern(null, "chunk-size");
    static final Keyword CHUNKS = Keyword.intern("codec.chunking", "chunks");
    static final Var WITH_DEFAULT_ENCODINGS = RT.var("synchrony.serialize", "with-default-encodings");
    static final Var ENCODE_CHUNKING = RT.var("synchrony.codecs", "encode-chunking");

    public Object invoke(Object eventData, Object cryptoKey, Object chunkingOpts, Object chunkKey) {
        IFn encode = (IFn) WITH_DEFAULT_ENCODINGS.getRawRoot();
        // The meta half is only encoded under cryptoKey and is never chunked.
        Object encMeta = encode.invoke(RT.nth(eventData, 0), cryptoKey);
        // The data half goes through the same default encodings and is then chunked under chunkKey
        // with the configured :chunk-size.
        Object encData = ((IFn) ENCODE_CHUNKING.getRawRoot()).invoke(encode.invoke(RT.nth(eventData, 1), cryptoKey),
                chunkKey, RT.get(chunkingOpts, CHUNK_SIZE));
        // The chunk byte arrays travel in the metadata of the encoded data; the default returns an
        // empty vector when that metadata is nil or lacks the key.
        Object chunks = RT.get(RT.meta(encData), CHUNKS, PersistentVector.EMPTY);
        return RT.vector(RT.vector(encMeta, encData), chunks);
    }
}

// chunks-by-key: {chunk-key [chunk ...]} as chunking/get-chunks-by-key! gives it.
final class event_data$join_event_data extends AFunction {
    static final Keyword CRYPTO_KEY = Keyword.intern("codec.aes256gcm96", "crypto-key");
    static final Keyword CHUNKS_BY_KEY = Keyword.intern("codec.chunking", "chunks-by-key");
    static final Var DEFAULT_ENCODE_OPTS = RT.var("synchrony.serialize", "default-encode-opts");
    static final Var DECODE = RT.var("synchrony.codecs", "decode");

    public Object invoke(Object encSplit, Object cryptoKey, Object chunksByKey) {
        // One options map, the serializer defaults plus the crypto key and the fetched chunks,
        // serves both decodes.
        Object opts = RT.assoc(RT.assoc(DEFAULT_ENCODE_OPTS.getRawRoot(), CRYPTO_KEY, cryptoKey),
                CHUNKS_BY_KEY, chunksByKey);
        IFn decode = (IFn) DECODE.getRawRoot();
        // The result keeps the [meta data] order that join-revisions expects.
        return RT.vector(decode.invoke(RT.nth(encSplit, 0), opts), decode.invoke(RT.nth(encSplit, 1), opts));
    }
}

// Store events {:ref :data bytes :final?} to {:ref :revisions :final?}, fetching all their chunks
// from (:store chunking-opts) at once.
final class event_data$events_from_wire extends AFunction {
    static final Keyword REF = Keyword.intern(null, "ref");
    static final Keyword DATA = Keyword.intern(null, "data");
    static final Keyword FINAL = Keyword.intern(null, "final?");
    static final Keyword REVISIONS = Keyword.intern(null, "revisions");
    static final Var DESERIALIZE = RT.var("synchrony.serialize", "deserialize-with-defaults");
    static final Var CHUNKED_DATA_Q = RT.var("synchrony.chunking", "chunked-data?");
    static final Var GET_CHUNKS = RT.var("synchrony.chunking", "get-chunks-by-key!");
    static final Var JOIN_EVENT_DATA = RT.var("synchrony.data.event-data", "join-event-data");
    static final Var JOIN_REVISIONS = RT.var("synchrony.data.event-data", "join-revisions");

    /**
     * Works in two passes: the first deserializes every event and collects the chunk descriptors,
     * and the second decodes and rebuilds each event once all chunks are at hand.
     */
    public Object invoke(Object chunkingOpts, Object cryptoKey, Object events) {
        IFn deserialize = (IFn) DESERIALIZE.getRawRoot();
        IFn chunked = (IFn) CHUNKED_DATA_Q.getRawRoot();
        ITransientCollection splits = PersistentVector.EMPTY.asTransient();
        ITransientCollection descriptors = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(events); s != null; s = s.next()) {
            Object split = deserialize.invoke(RT.get(s.first(), DATA));
            splits = splits.conj(split);
            // Only the :data of the data half is tested, since the meta half is never chunked.
            Object payload = RT.get(RT.nth(split, 1), DATA);
            if (RT.booleanCast(chunked.invoke(payload))) {
                descriptors = descriptors.conj(payload);
            }
        }
        Object wanted = descriptors.persistent();
        // When no event is chunked, the chunk store is not called at all and decoding gets an
        // empty map.
        Object chunksByKey = RT.count(wanted) == 0 ? PersistentArrayMap.EMPTY
                : ((IFn) GET_CHUNKS.getRawRoot()).invoke(chunkingOpts, wanted);
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        ISeq split = RT.seq(splits.persistent());
        // split advances in step with events; both come from the same events seq in the same
        // order, so they have the same length.
        for (ISeq s = RT.seq(events); s != null; s = s.next(), split = split.next()) {
            Object eventData = ((IFn) JOIN_EVENT_DATA.getRawRoot()).invoke(split.first(), cryptoKey, chunksByKey);
            Object revisions = ((IFn) JOIN_REVISIONS.getRawRoot()).invoke(RT.nth(eventData, 0), RT.nth(eventData, 1));
            Object event = s.first();
            // The event keeps its :ref and :final?, and its :data bytes are replaced by
            // :revisions.
            out = out.conj(RT.map(REF, RT.get(event, REF), REVISIONS, revisions, FINAL, RT.get(event, FINAL)));
        }
        return out.persistent();
    }
}

// A stored part {:id :events} to an h/part; nil stays nil.
final class event_data$part_from_wire extends AFunction {
    static final Keyword ID = Keyword.intern(null, "id");
    static final Keyword EVENTS = Keyword.intern(null, "events");
    static final Var EVENTS_FROM_WIRE = RT.var("synchrony.data.event-data", "events-from-wire");
    static final Var NEW_PART = RT.var("synchrony.history", "->part");

    public Object invoke(Object chunkingOpts, Object cryptoKey, Object part) {
        // A missing part returns nil before any store read or decoding.
        if (part == null) {
            return null;
        }
        Object events = ((IFn) EVENTS_FROM_WIRE.getRawRoot()).invoke(chunkingOpts, cryptoKey, RT.get(part, EVENTS));
        return ((IFn) NEW_PART.getRawRoot()).invoke(RT.get(part, ID), events);
    }
}
