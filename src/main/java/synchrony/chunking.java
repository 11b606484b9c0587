/*
 * Splits byte arrays into fixed-size chunks kept in a key-value store under derived keys, and
 * rebuilds them. chunkit turns one payload into either itself or a ChunkedData descriptor plus the
 * pieces from split-bytes. put-chunks! writes each piece under chunk-key(key, i),
 * get-chunks-by-key! reads them back grouped per descriptor, and unchunk checks their count and
 * joins them with join-bytes. Both store functions share runAll, which runs the store calls one
 * after another or in bounded batches on the agent solo executor.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

// (ns synchrony.chunking (:require [synchrony.kv-store :as kv]) (:import [clojure.lang Numbers]))
final class chunking$loading__5340__auto____27777 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader while refer and require run, so
        // synchrony.kv-store is loaded through it; the finally block pops the binding even when
        // require fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) REQUIRE.getRawRoot()).invoke(RT.vector(Symbol.intern("synchrony.kv-store"),
                    Keyword.intern(null, "as"), Symbol.intern("kv")));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.chunking)
final class chunking$fn__27961 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute throws unless an STM transaction is running, so this must be invoked inside one,
        // for example through LockingTransaction.runInTransaction.
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.chunking"));
    }
}

// The descriptor left in place of chunked bytes: the chunks are stored under
// (chunk-key chunk-key i) for i below chunk-count.
final class chunking$fn__27964 extends AFunction {
    /**
     * Set once invoke has compiled the record at run time; volatile so other threads calling
     * chunked-data? afterwards see it.
     */
    static volatile Class recordClass;

    public Object invoke() {
        recordClass = (Class) clojure.lang.Compiler.eval(
                RT.readString("(clojure.core/defrecord ChunkedData [chunk-key chunk-count])"));
        return recordClass;
    }
}

final class chunking$chunked_data_QMARK_ extends AFunction {
    public Object invoke(Object value) {
        Class c = chunking$fn__27964.recordClass;
        // Until the record class has been created, every value, nil included, tests false.
        return c != null && c.isInstance(value) ? Boolean.TRUE : Boolean.FALSE;
    }
}

final class chunking$split_bytes extends AFunction {
    public Object invoke(Object n, Object bytes) {
        byte[] data = (byte[]) bytes;
        long size = RT.longCast(n);
        // A zero size would never advance from, and a negative one would give a negative piece
        // length, so both are rejected up front.
        if (size <= 0) {
            throw new IllegalArgumentException("Chunk size must be positive: " + n);
        }
        ITransientCollection pieces = PersistentVector.EMPTY.asTransient();
        // An empty array skips the loop and yields an empty vector.
        for (int from = 0; from < data.length; ) {
            // Capping size by data.length keeps the long sum small, and the outer min trims the
            // last piece: 10 bytes with size 4 give pieces 0-4, 4-8 and 8-10, of lengths 4, 4 and
            // 2.
            int to = (int) Math.min(data.length, from + Math.min(size, data.length));
            byte[] piece = new byte[to - from];
            System.arraycopy(data, from, piece, 0, piece.length);
            pieces = pieces.conj(piece);
            from = to;
        }
        return pieces.persistent();
    }
}

final class chunking$join_bytes extends AFunction {
    public Object invoke(Object bytesColl) {
        // Two passes: the first sums the lengths so the result is allocated once, and the second
        // copies each piece at its running offset; every element must be a byte array or the cast
        // fails.
        long total = 0;
        for (ISeq s = RT.seq(bytesColl); s != null; s = s.next()) {
            total += ((byte[]) s.first()).length;
        }
        // toIntExact throws ArithmeticException when the total exceeds Integer.MAX_VALUE, instead
        // of truncating it to a wrong size.
        byte[] joined = new byte[Math.toIntExact(total)];
        int at = 0;
        for (ISeq s = RT.seq(bytesColl); s != null; s = s.next()) {
            byte[] piece = (byte[]) s.first();
            System.arraycopy(piece, 0, joined, at, piece.length);
            at += piece.length;
        }
        return joined;
    }
}

// Returns [chunked-data chunks]: data itself and no chunks when it fits in one chunk, else a
// ChunkedData and the vector of byte-array chunks.
final class chunking$chunkit extends AFunction {
    static final Keyword CHUNK_SIZE = Keyword.intern(null, "chunk-size");
    static final Var DEFAULT_CHUNK_SIZE = RT.var("synchrony.chunking", "default-chunk-size");
    static final Var SPLIT_BYTES = RT.var("synchrony.chunking", "split-bytes");
    static final Var NEW_CHUNKED_DATA = RT.var("synchrony.chunking", "->ChunkedData");

    public Object invoke(Object chunkingOpts, Object chunkKey, Object data) {
        // Without :chunk-size in chunkingOpts, the root of default-chunk-size is used; either
        // value must be a number RT.longCast accepts.
        Object chunkSize = RT.get(chunkingOpts, CHUNK_SIZE, DEFAULT_CHUNK_SIZE.getRawRoot());
        byte[] bytes = (byte[]) data;
        // A payload exactly chunk-size long stays whole: with size 4, 4 bytes return [data []],
        // while 5 bytes are split into 4 and 1.
        if (bytes.length <= RT.longCast(chunkSize)) {
            return RT.vector(data, PersistentVector.EMPTY);
        }
        Object chunks = ((IFn) SPLIT_BYTES.getRawRoot()).invoke(chunkSize, data);
        // The descriptor keeps only the key and the number of pieces: 10 bytes with size 4 give
        // [ChunkedData{chunk-key, chunk-count 3} [pieces of 4, 4 and 2 bytes]].
        Object chunked = ((IFn) NEW_CHUNKED_DATA.getRawRoot()).invoke(chunkKey, (long) RT.count(chunks));
        return RT.vector(chunked, chunks);
    }
}

final class chunking$unchunk extends AFunction {
    static final Keyword CHUNK_KEY = Keyword.intern(null, "chunk-key");
    static final Keyword CHUNK_COUNT = Keyword.intern(null, "chunk-count");
    static final Var CHUNKED_DATA_Q = RT.var("synchrony.chunking", "chunked-data?");
    static final Var JOIN_BYTES = RT.var("synchrony.chunking", "join-bytes");
    static final Var EX_INFO = RT.var("clojure.core", "ex-info");

    public Object invoke(Object chunkedData, Object chunks) {
        // Anything that is not a ChunkedData, such as a payload chunkit left whole, is returned as
        // it is, and chunks is ignored.
        if (!RT.booleanCast(((IFn) CHUNKED_DATA_Q.getRawRoot()).invoke(chunkedData))) {
            return chunkedData;
        }
        long expected = RT.longCast(RT.get(chunkedData, CHUNK_COUNT));
        // Complete means exactly chunk-count elements, each a byte array; nil chunks count as
        // zero, a nil element fails the instanceof test, and the loop stops at the first
        // non-array.
        boolean complete = RT.count(chunks) == expected;
        for (ISeq s = RT.seq(chunks); complete && s != null; s = s.next()) {
            complete = s.first() instanceof byte[];
        }
        if (!complete) {
            // ex-info returns an ExceptionInfo, which is a RuntimeException, so the cast holds;
            // its data reports the key, the expected count and how many chunks arrived.
            throw (RuntimeException) ((IFn) EX_INFO.getRawRoot()).invoke("Missing chunks",
                    RT.map(CHUNK_KEY, RT.get(chunkedData, CHUNK_KEY), CHUNK_COUNT, expected,
                            Keyword.intern(null, "found"), (long) RT.count(chunks)));
        }
        return ((IFn) JOIN_BYTES.getRawRoot()).invoke(chunks);
    }
}

final class chunking$chunk_key extends AFunction {
    static final Var STR = RT.var("clojure.core", "str");

    public Object invoke(Object uid, Object index) {
        // str joins the parts with a hyphen, so uid "doc" and index 2 give "doc-2"; the writing
        // and reading functions both derive keys here, so they agree on where each piece lives.
        return ((IFn) STR.getRawRoot()).invoke(uid, "-", index);
    }
}

final class chunking$put_chunks_BANG_ extends AFunction {
    static final Keyword STORE = Keyword.intern(null, "store");
    static final Keyword PARALLELISM = Keyword.intern(null, "parallelism");
    static final Var CHUNK_KEY = RT.var("synchrony.chunking", "chunk-key");
    static final Var KV_PUT = RT.var("synchrony.kv-store", "kv-put!");

    // Runs the tasks, at most parallelism at a time, and returns their results in order.
    static List<Object> runAll(List<Callable<Object>> tasks, Object parallelism) {
        long p = RT.longCast(parallelism);
        List<Object> results = new ArrayList<>(tasks.size());
        try {
            // A parallelism of 1 or less, including the default of 1, runs each task on the
            // calling thread in order.
            if (p <= 1) {
                for (Callable<Object> task : tasks) {
                    results.add(task.call());
                }
                return results;
            }
            // Each batch of at most p tasks must finish before the next is submitted, so 5 tasks
            // with p 2 run as 2, 2 and 1. With no tasks, batch is 0 and the loop never starts.
            int batch = (int) Math.min(p, tasks.size());
            for (int from = 0; from < tasks.size(); from += batch) {
                int to = Math.min(tasks.size(), from + batch);
                List<Future<Object>> running = new ArrayList<>();
                for (Callable<Object> task : tasks.subList(from, to)) {
                    running.add(clojure.lang.Agent.soloExecutor.submit(task));
                }
                for (Future<Object> f : running) {
                    // Waiting on the futures in submission order keeps the results aligned with
                    // the tasks, whatever order they finish in.
                    results.add(f.get());
                }
            }
            return results;
        } catch (ExecutionException e) {
            // A task's own exception is unwrapped from ExecutionException and rethrown unchecked;
            // any other exception, such as InterruptedException, is rethrown unchecked as it is.
            throw Util.sneakyThrow(e.getCause());
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object invoke(Object chunkingOpts, Object key, Object chunks) {
        Object store = RT.get(chunkingOpts, STORE);
        IFn chunkKey = (IFn) CHUNK_KEY.getRawRoot();
        IFn put = (IFn) KV_PUT.getRawRoot();
        List<Callable<Object>> tasks = new ArrayList<>();
        long i = 0;
        for (ISeq s = RT.seq(chunks); s != null; s = s.next(), i++) {
            // Key "k" with three chunks writes "k-0", "k-1" and "k-2"; k and chunk are fresh
            // locals in each iteration, so each task captures its own pair.
            Object k = chunkKey.invoke(key, i);
            Object chunk = s.first();
            tasks.add(() -> put.invoke(store, k, chunk));
        }
        // The write results are discarded; nil is returned once every write has finished, unless
        // one throws first.
        runAll(tasks, RT.get(chunkingOpts, PARALLELISM, 1L));
        return null;
    }
}

// Fetches the chunks of each [chunk-key chunk-count] (or ChunkedData) and returns
// {chunk-key [chunk ...]}.
final class chunking$get_chunks_by_key_BANG_ extends AFunction {
    static final Keyword STORE = Keyword.intern(null, "store");
    static final Keyword PARALLELISM = Keyword.intern(null, "parallelism");
    static final Keyword CHUNK_KEY_KW = Keyword.intern(null, "chunk-key");
    static final Keyword CHUNK_COUNT = Keyword.intern(null, "chunk-count");
    static final Var CHUNK_KEY = RT.var("synchrony.chunking", "chunk-key");
    static final Var CHUNKED_DATA_Q = RT.var("synchrony.chunking", "chunked-data?");
    static final Var KV_GET = RT.var("synchrony.kv-store", "kv-get");

    public Object invoke(Object chunkingOpts, Object chunkKeyCountDatas) {
        Object store = RT.get(chunkingOpts, STORE);
        IFn chunkKey = (IFn) CHUNK_KEY.getRawRoot();
        IFn get = (IFn) KV_GET.getRawRoot();
        List<Object> keys = new ArrayList<>();
        List<Long> counts = new ArrayList<>();
        List<Callable<Object>> tasks = new ArrayList<>();
        for (ISeq s = RT.seq(chunkKeyCountDatas); s != null; s = s.next()) {
            Object item = s.first();
            boolean described = RT.booleanCast(((IFn) CHUNKED_DATA_Q.getRawRoot()).invoke(item));
            Object ck = described ? RT.get(item, CHUNK_KEY_KW) : RT.nth(item, 0);
            long count = RT.longCast(described ? RT.get(item, CHUNK_COUNT) : RT.nth(item, 1));
            keys.add(ck);
            counts.add(count);
            // All fetches go into one flat task list so parallelism is bounded across every key;
            // keys and counts record how to cut the results apart again.
            for (long i = 0; i < count; i++) {
                Object k = chunkKey.invoke(ck, i);
                tasks.add(() -> get.invoke(store, k));
            }
        }
        List<Object> fetched = chunking$put_chunks_BANG_.runAll(tasks, RT.get(chunkingOpts, PARALLELISM, 1L));
        IPersistentMap byKey = PersistentArrayMap.EMPTY;
        int at = 0;
        // Results are sliced by the recorded counts in the same order: items [a 2] and [b 3] give
        // five results, 0-2 for a and 2-5 for b. A count of 0 yields an empty vector, and a key
        // listed twice is fetched twice but keeps only its last slice.
        for (int j = 0; j < keys.size(); j++) {
            int n = counts.get(j).intValue();
            byKey = byKey.assoc(keys.get(j), PersistentVector.create(fetched.subList(at, at + n)));
            at += n;
        }
        return byKey;
    }
}
