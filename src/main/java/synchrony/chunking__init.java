/*
 * Defines the synchrony.chunking namespace by binding a var for each of its functions and for
 * default-chunk-size. Static initialization runs __init0 first to fill the constant fields, then
 * load, which reads them. load switches into the namespace, runs the namespace's loading function
 * and a transactional step, then gives each var its metadata map and its root value. The namespace
 * binding is pushed before load and popped afterwards, so the namespace switch made during loading
 * stays confined to that span.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Only static state and methods; the JVM runs its static block when the class is first
 * initialized, so the namespace is defined exactly once per class loader.
 */
public class chunking__init {
	public static void load() {
		try {
			// (in-ns ...)
			((IFn)(const__0.getRawRoot())).invoke(const__1);

			((IFn)(new synchrony.chunking$loading__5340__auto____27777())).invoke();

			// With the names set in __init0, the two symbols differ, so the transaction runs on
			// every load.
			if(!((Symbol)const__1).equals(const__2)) {
				// Transactional step, skipped when the namespace is clojure.core
				LockingTransaction.runInTransaction(new synchrony.chunking$fn__27961());
			}
			((IFn)(new synchrony.chunking$fn__27964())).invoke();

			//
			// (defn synchrony.chunking/chunked-data? ...)
			//
			Var chunkedDataVar = const__3;
			// setMeta replaces the var's whole metadata with const__11, so tools reading the var
			// see a single arglist [value] and its source position; bindRoot then makes a new
			// function instance the value every caller dereferences.
			chunkedDataVar.setMeta((IPersistentMap)const__11);
			chunkedDataVar.bindRoot(new synchrony.chunking$chunked_data_QMARK_());

			//
			// (defn split-bytes ...)
			//
			Var splitBytesVar = const__12;
			// The arglist [n bytes] carries a tag of bytes on the second symbol, marking it as a
			// byte array argument.
			splitBytesVar.setMeta((IPersistentMap)const__15);
			splitBytesVar.bindRoot(new synchrony.chunking$split_bytes());

			//
			// (defn join-bytes ...)
			//
			Var joinBytesVar = const__16;
			// join-bytes is documented as taking a single argument, bytes-coll.
			joinBytesVar.setMeta((IPersistentMap)const__19);
			joinBytesVar.bindRoot(new synchrony.chunking$join_bytes());

			//
			// (def default-chunk-size ...)
			//
			Var defaultChunkSizeVar = const__20;
			// Unlike the defn vars, its root is a plain number rather than a function instance:
			// 256 * 1024 = 262144.
			defaultChunkSizeVar.setMeta((IPersistentMap)const__22);
			// The root is a boxed Long of 256 KiB, so that a chunk and its key fit in one DynamoDB
			// item (400 KB at most) of the chunk store. Its metadata has no arglists, unlike the
			// defn vars. The arglists metadata of chunkit names this var as the :or default for
			// chunk-size.
			defaultChunkSizeVar.bindRoot(Numbers.num(256L * 1024));

			//
			// (defn chunkit ...)
			//
			Var chunkitVar = const__23;
			// The arglist destructures an options map with :keys [chunk-size], defaulting
			// chunk-size to default-chunk-size and keeping the whole map as chunking-opts,
			// followed by chunk-key and data.
			chunkitVar.setMeta((IPersistentMap)const__26);
			chunkitVar.bindRoot(new synchrony.chunking$chunkit());

			//
			// (defn unchunk ...)
			//
			Var unchunkVar = const__27;
			// unchunk is documented as taking chunked-data and chunks.
			unchunkVar.setMeta((IPersistentMap)const__30);
			unchunkVar.bindRoot(new synchrony.chunking$unchunk());

			//
			// (defn chunk-key ...)
			//
			Var chunkKeyVar = const__31;
			// chunk-key's arglist is [uid index].
			chunkKeyVar.setMeta((IPersistentMap)const__34);
			chunkKeyVar.bindRoot(new synchrony.chunking$chunk_key());

			//
			// (defn put-chunks! ...)
			//
			Var putChunksVar = const__35;
			// The options map names store and parallelism, with parallelism defaulting to 1 when
			// absent, then key and chunks.
			putChunksVar.setMeta((IPersistentMap)const__38);
			putChunksVar.bindRoot(new synchrony.chunking$put_chunks_BANG_());

			//
			// (defn get-chunks-by-key! ...)
			//
			Var getChunksVar = const__39;
			// Same options shape as put-chunks!, but the positional argument is
			// chunk-key-count-datas.
			getChunksVar.setMeta((IPersistentMap)const__42);
			getChunksVar.bindRoot(new synchrony.chunking$get_chunks_by_key_BANG_());
		} catch (Throwable t) {
			// Any throwable from the steps above escapes load unchanged; because load runs inside
			// the static initializer, a non-Error throwable reaches class users wrapped in
			// ExceptionInInitializerError.
			throw rethrow(t);
		}
	}

	/**
	 * The in-ns var from clojure.core; load invokes its root with const__1 to make
	 * synchrony.chunking the current namespace.
	 */
	public static Var const__0;
	/**
	 * Symbol naming this namespace, both the in-ns target and the left side of the namespace
	 * comparison.
	 */
	public static AFn const__1;
	/**
	 * Symbol compared against const__1 to decide whether the transactional step runs.
	 */
	public static AFn const__2;
	public static Var const__3;
	/**
	 * const__4 through const__10 hold the arglists, line, column and file keys and values that
	 * const__11 also contains.
	 */
	public static Keyword const__4;
	public static Object const__5;
	public static Keyword const__6;
	public static Object const__7;
	public static Keyword const__8;
	public static Object const__9;
	public static Keyword const__10;
	/**
	 * Metadata map given to the chunked-data? var.
	 */
	public static AFn const__11;
	public static Var const__12;
	public static Object const__13;
	public static Object const__14;
	/**
	 * Each later AFn map constant is the complete metadata for the var declared just before it and
	 * is passed to setMeta as a whole.
	 */
	public static AFn const__15;
	public static Var const__16;
	public static Object const__17;
	public static Object const__18;
	public static AFn const__19;
	public static Var const__20;
	public static Object const__21;
	public static AFn const__22;
	public static Var const__23;
	public static Object const__24;
	public static Object const__25;
	public static AFn const__26;
	public static Var const__27;
	public static Object const__28;
	public static Object const__29;
	public static AFn const__30;
	public static Var const__31;
	public static Object const__32;
	public static Object const__33;
	public static AFn const__34;
	public static Var const__35;
	public static Object const__36;
	public static Object const__37;
	public static AFn const__38;
	public static Var const__39;
	public static Object const__40;
	public static Object const__41;
	public static AFn const__42;

	/**
	 * Every field is null until this runs, so it must complete before load, which casts and
	 * dereferences them; the static block keeps that order.
	 */
	public static void __init0() {
		// INTERNED-VAR
		const__0 = (Var)RT.var("clojure.core", "in-ns");

		// SYMBOL
		const__1 = (AFn)Symbol.intern(null, "synchrony.chunking");

		// SYMBOL
		const__2 = (AFn)Symbol.intern(null, "clojure.core");

		// INTERNED-VAR
		const__3 = (Var)RT.var("synchrony.chunking", "chunked-data?");

		// KEYWORD
		const__4 = (Keyword)RT.keyword(null, "arglists");

		// LIST
		const__5 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "value")) }));

		// KEYWORD
		const__6 = (Keyword)RT.keyword(null, "line");

		// NUMBER
		const__7 = 10;

		// KEYWORD
		const__8 = (Keyword)RT.keyword(null, "column");

		// NUMBER
		const__9 = 1;

		// KEYWORD
		const__10 = (Keyword)RT.keyword(null, "file");

		// MAP
		const__11 = (AFn)RT.map(RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null,"value"))})), RT.keyword(null,"line"), 10, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");

		// INTERNED-VAR
		const__12 = (Var)RT.var("synchrony.chunking", "split-bytes");

		// LIST
		const__13 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "n"), ((IObj)Symbol.intern(null, "bytes")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "bytes")))) }));

		// NUMBER
		const__14 = 13;

		// MAP
		const__15 = (AFn)RT.map(RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null,"n"), ((IObj)Symbol.intern(null,"bytes")).withMeta((IPersistentMap)RT.map(RT.keyword(null,"tag"), Symbol.intern(null,"bytes"))))})), RT.keyword(null,"line"), 13, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");

		// INTERNED-VAR
		const__16 = (Var)RT.var("synchrony.chunking", "join-bytes");

		// LIST
		const__17 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "bytes-coll")) }));

		// NUMBER
		const__18 = 23;

		// MAP
		const__19 = (AFn)RT.map(RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null,"bytes-coll"))})), RT.keyword(null,"line"), 23, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");

		// INTERNED-VAR
		const__20 = (Var)RT.var("synchrony.chunking", "default-chunk-size");

		// NUMBER
		const__21 = 34;

		// MAP
		const__22 = (AFn)RT.map(RT.keyword(null,"line"), 34, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");

		// INTERNED-VAR
		const__23 = (Var)RT.var("synchrony.chunking", "chunkit");

		// LIST
		const__24 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "chunk-size")), RT.keyword(null, "or"), RT.map(Symbol.intern(null, "chunk-size"), Symbol.intern(null, "default-chunk-size")), RT.keyword(null, "as"), Symbol.intern(null, "chunking-opts")), Symbol.intern(null, "chunk-key"), Symbol.intern(null, "data")) }));

		// NUMBER
		const__25 = 36;

		// MAP
		const__26 = (AFn)RT.map(RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword(null,"keys"), RT.vector(Symbol.intern(null,"chunk-size")), RT.keyword(null,"or"), RT.map(Symbol.intern(null,"chunk-size"), Symbol.intern(null,"default-chunk-size")), RT.keyword(null,"as"), Symbol.intern(null,"chunking-opts")), Symbol.intern(null,"chunk-key"), Symbol.intern(null,"data"))})), RT.keyword(null,"line"), 36, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");

		// INTERNED-VAR
		const__27 = (Var)RT.var("synchrony.chunking", "unchunk");

		// LIST
		const__28 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "chunked-data"), Symbol.intern(null, "chunks")) }));

		// NUMBER
		const__29 = 48;

		// MAP
		const__30 = (AFn)RT.map(RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null,"chunked-data"), Symbol.intern(null,"chunks"))})), RT.keyword(null,"line"), 48, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");

		// INTERNED-VAR
		const__31 = (Var)RT.var("synchrony.chunking", "chunk-key");

		// LIST
		const__32 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "uid"), Symbol.intern(null, "index")) }));

		// NUMBER
		const__33 = 56;

		// MAP
		const__34 = (AFn)RT.map(RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null,"uid"), Symbol.intern(null,"index"))})), RT.keyword(null,"line"), 56, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");

		// INTERNED-VAR
		const__35 = (Var)RT.var("synchrony.chunking", "put-chunks!");

		// LIST
		const__36 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "store"), Symbol.intern(null, "parallelism")), RT.keyword(null, "or"), RT.map(Symbol.intern(null, "parallelism"), 1L), RT.keyword(null, "as"), Symbol.intern(null, "chunking-opts")), Symbol.intern(null, "key"), Symbol.intern(null, "chunks")) }));

		// NUMBER
		const__37 = 59;

		// MAP
		const__38 = (AFn)RT.map(RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword(null,"keys"), RT.vector(Symbol.intern(null,"store"), Symbol.intern(null,"parallelism")), RT.keyword(null,"or"), RT.map(Symbol.intern(null,"parallelism"), 1L), RT.keyword(null,"as"), Symbol.intern(null,"chunking-opts")), Symbol.intern(null,"key"), Symbol.intern(null,"chunks"))})), RT.keyword(null,"line"), 59, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");

		// INTERNED-VAR
		const__39 = (Var)RT.var("synchrony.chunking", "get-chunks-by-key!");

		// LIST
		const__40 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "store"), Symbol.intern(null, "parallelism")), RT.keyword(null, "or"), RT.map(Symbol.intern(null, "parallelism"), 1L), RT.keyword(null, "as"), Symbol.intern(null, "chunking-opts")), Symbol.intern(null, "chunk-key-count-datas")) }));

		// NUMBER
		const__41 = 68;

		// MAP
		const__42 = (AFn)RT.map(RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword(null,"keys"), RT.vector(Symbol.intern(null,"store"), Symbol.intern(null,"parallelism")), RT.keyword(null,"or"), RT.map(Symbol.intern(null,"parallelism"), 1L), RT.keyword(null,"as"), Symbol.intern(null,"chunking-opts")), Symbol.intern(null,"chunk-key-count-datas"))})), RT.keyword(null,"line"), 68, RT.keyword(null,"column"), 1, RT.keyword(null,"file"), "synchrony/chunking.clj");
	}

	static {
		// Fills the constants first, because load depends on them.
		__init0();
		// Pushes thread bindings for the current namespace and class loader, so the namespace
		// switch done by in-ns inside load affects only this binding frame.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.chunking__init").getClassLoader());
		try {
			load();
		} finally {
			// Runs in finally, so the caller's namespace and loader bindings come back even when
			// load throws.
			Var.popThreadBindings();
		}
	}

	// Rethrows any throwable unchecked, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so no runtime check or wrapping happens. The call site infers T
		// as RuntimeException, so checked throwables need no throws clause, and the return type
		// lets callers write throw rethrow(t) although the method never returns.
		throw (T) thrown;
	}
}
