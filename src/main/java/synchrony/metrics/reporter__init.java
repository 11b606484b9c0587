/*
 * Loads the synchrony.metrics.reporter namespace when the class initializes. __init0 fills the
 * public static fields with the vars, symbols, keywords and metadata maps that load reads. The
 * static block then pushes thread bindings, runs load and pops the bindings. load switches into
 * the namespace and runs its setup functions. It then gives twelve vars their metadata and a fresh
 * function instance from the reporter$ classes. The fields are shared state between the two
 * methods, so __init0 must always finish before load runs.
 */
package synchrony.metrics;

import java.util.Arrays;

public class reporter__init {
	/**
	 * The clojure.core/in-ns var; load calls its root function with const__1 to make the reporter
	 * namespace current.
	 */
	public static clojure.lang.Var const__0;
	/**
	 * The unqualified symbol synchrony.metrics.reporter, used as the in-ns argument and in the
	 * equality test in load.
	 */
	public static clojure.lang.AFn const__1;
	/**
	 * The symbol clojure.core; load compares const__1 against it to decide whether the
	 * transactional step runs.
	 */
	public static clojure.lang.AFn const__2;
	/**
	 * Var for compose-fn-from-metric, the first of twelve vars that load binds.
	 */
	public static clojure.lang.Var const__3;
	/**
	 * The :arglists keyword key; the same keyword is interned again inside each metadata map
	 * below.
	 */
	public static clojure.lang.Keyword const__4;
	/**
	 * Standalone arglists list for compose-fn-from-metric; const__11 rebuilds the same structure
	 * for the map load attaches.
	 */
	public static Object const__5;
	/**
	 * Keyword :line, paired with const__7 (13), the source line recorded for
	 * compose-fn-from-metric.
	 */
	public static clojure.lang.Keyword const__6;
	public static Object const__7;
	/**
	 * Keyword :column, paired with const__9 (1).
	 */
	public static clojure.lang.Keyword const__8;
	public static Object const__9;
	/**
	 * Keyword :file; the metadata maps pair it with the path synchrony/metrics/reporter.clj.
	 */
	public static clojure.lang.Keyword const__10;
	/**
	 * Complete metadata map for compose-fn-from-metric; load passes it to setMeta before binding
	 * the function.
	 */
	public static clojure.lang.AFn const__11;
	/**
	 * From here each var has four fields in order: the Var, its arglists list, its line number and
	 * its metadata map. const__12 to const__15 belong to compose-metrics.
	 */
	public static clojure.lang.Var const__12;
	public static Object const__13;
	public static Object const__14;
	public static clojure.lang.AFn const__15;
	public static clojure.lang.Var const__16;
	public static Object const__17;
	public static Object const__18;
	public static clojure.lang.AFn const__19;
	public static clojure.lang.Var const__20;
	public static Object const__21;
	public static Object const__22;
	public static clojure.lang.AFn const__23;
	public static clojure.lang.Var const__24;
	public static Object const__25;
	public static Object const__26;
	public static clojure.lang.AFn const__27;
	public static clojure.lang.Var const__28;
	public static Object const__29;
	public static Object const__30;
	public static clojure.lang.AFn const__31;
	public static clojure.lang.Var const__32;
	public static Object const__33;
	public static Object const__34;
	public static clojure.lang.AFn const__35;
	public static clojure.lang.Var const__36;
	public static Object const__37;
	public static Object const__38;
	public static clojure.lang.AFn const__39;
	public static clojure.lang.Var const__40;
	public static Object const__41;
	public static Object const__42;
	public static clojure.lang.AFn const__43;
	public static clojure.lang.Var const__44;
	public static Object const__45;
	public static Object const__46;
	public static clojure.lang.AFn const__47;
	public static clojure.lang.Var const__48;
	public static Object const__49;
	public static Object const__50;
	public static clojure.lang.AFn const__51;
	public static clojure.lang.Var const__52;
	public static Object const__53;
	public static Object const__54;
	public static clojure.lang.AFn const__55;
	
	static {
		// Must come first, because load dereferences the const fields; with the order reversed,
		// load would hit null fields.
		__init0();
		// Pushes thread bindings for the current namespace and a loader taken from this class's
		// class loader. The in-ns call in load then changes only this pushed binding.
		clojure.lang.Compiler.pushNSandLoader(clojure.lang.RT.classForName("synchrony.metrics.reporter__init").getClassLoader());
		try {
			load();
		}	finally {
			// In finally, so the caller's namespace and loader bindings come back even when load
			// throws.
			clojure.lang.Var.popThreadBindings();
		}
	}
	
	// Switches to the namespace, then binds each public var with its metadata and function.
	public static void load() {
		// The call order matters: in-ns runs first, so the loading function and everything after
		// it run with the reporter namespace current.
		try {
			((clojure.lang.IFn) const__0.getRawRoot()).invoke(const__1);
			((clojure.lang.IFn) (new reporter$loading__5340__auto____34012())).invoke();
			// The test compares the namespace symbol with clojure.core. Here
			// "synchrony.metrics.reporter" is not equal to "clojure.core", so this call always
			// runs reporter$fn__34118 inside an STM transaction.
			if(!(((clojure.lang.Symbol) const__1).equals(const__2)))
				clojure.lang.LockingTransaction.runInTransaction((java.util.concurrent.Callable) (new reporter$fn__34118()));
			((clojure.lang.IFn) (new reporter$fn__34120())).invoke();
			// Each var gets setMeta before bindRoot, so its arglists, line and file are in place
			// by the time the function is installed. The vars go in source-line order, from 13 up
			// to 127.
			clojure.lang.Var v = const__3;
			v.setMeta((clojure.lang.IPersistentMap) const__11);
			// bindRoot installs a new function instance as the var's root, so loading again
			// replaces the earlier root rather than keeping it.
			v.bindRoot(new reporter$compose_fn_from_metric());
			v = const__12;
			v.setMeta((clojure.lang.IPersistentMap) const__15);
			// compose-metrics is described with one arity, [max-entries a b].
			v.bindRoot(new reporter$compose_metrics());
			v = const__16;
			v.setMeta((clojure.lang.IPersistentMap) const__19);
			// run-metrics-process takes one map, destructured by :keys into update-interval-ms,
			// buffer-chan-size, buffer-map-size and max-gauges.
			v.bindRoot(new reporter$run_metrics_process());
			v = const__20;
			v.setMeta((clojure.lang.IPersistentMap) const__23);
			// init's arglists hold a single empty vector, so it is described as taking no
			// arguments.
			v.bindRoot(new reporter$init());
			v = const__24;
			v.setMeta((clojure.lang.IPersistentMap) const__27);
			// track-counter and track-gauge below share the arglists [id delta tags].
			v.bindRoot(new reporter$track_counter());
			v = const__28;
			v.setMeta((clojure.lang.IPersistentMap) const__31);
			v.bindRoot(new reporter$track_gauge());
			v = const__32;
			v.setMeta((clojure.lang.IPersistentMap) const__35);
			// track-timing takes [id new-timing tags], and track-set below takes [id value tags].
			v.bindRoot(new reporter$track_timing());
			v = const__36;
			v.setMeta((clojure.lang.IPersistentMap) const__39);
			v.bindRoot(new reporter$track_set());
			v = const__40;
			v.setMeta((clojure.lang.IPersistentMap) const__43);
			// track-event carries three arities: [event], [event tags] and [event value tags].
			v.bindRoot(new reporter$track_event());
			v = const__44;
			v.setMeta((clojure.lang.IPersistentMap) const__47);
			// track-error and track-warn below each take a single source argument.
			v.bindRoot(new reporter$track_error());
			v = const__48;
			v.setMeta((clojure.lang.IPersistentMap) const__51);
			v.bindRoot(new reporter$track_warn());
			v = const__52;
			v.setMeta((clojure.lang.IPersistentMap) const__55);
			// process-log-data destructures level, source, event and throwable from one map and
			// binds the whole map as log-data.
			v.bindRoot(new reporter$process_log_data());
		}	catch(Throwable e) {
			// rethrow passes the original throwable on unchanged. When load runs from the static
			// block, the JVM wraps anything that is not an Error in ExceptionInInitializerError.
			throw rethrow(e);
		}
	}
	
	/**
	 * Builds every constant in one pass. Each var is looked up, or created, in its namespace here,
	 * before load gives it metadata and a value.
	 */
	public static void __init0() {
		// RT.var resolves the var by namespace and name strings; in-ns lives in clojure.core.
		const__0 = (clojure.lang.Var) clojure.lang.RT.var("clojure.core", "in-ns");
		// A null namespace argument makes the symbol unqualified, which in-ns needs as its
		// argument.
		const__1 = (clojure.lang.AFn) clojure.lang.Symbol.intern((String) null, "synchrony.metrics.reporter");
		const__2 = (clojure.lang.AFn) clojure.lang.Symbol.intern((String) null, "clojure.core");
		// The twelve reporter vars are interned here in the namespace with no root yet; load binds
		// each one.
		const__3 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "compose-fn-from-metric");
		const__4 = (clojure.lang.Keyword) clojure.lang.RT.keyword((String) null, "arglists");
		// [metric-a metric-b] carrying the precondition (= (:type metric-a) (:type metric-b))
		const__5 = clojure.lang.PersistentList.create(Arrays.asList(
			((clojure.lang.IObj) clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "metric-a"), clojure.lang.Symbol.intern((String) null, "metric-b")))
				.withMeta((clojure.lang.IPersistentMap) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "pre"),
					clojure.lang.RT.vector(((clojure.lang.IObj) clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.Symbol.intern((String) null, "="),
						((clojure.lang.IObj) clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.keyword((String) null, "type"), clojure.lang.Symbol.intern((String) null, "metric-a")))).withMeta((clojure.lang.IPersistentMap) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "line"), 14, clojure.lang.RT.keyword((String) null, "column"), 13)),
						((clojure.lang.IObj) clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.keyword((String) null, "type"), clojure.lang.Symbol.intern((String) null, "metric-b")))).withMeta((clojure.lang.IPersistentMap) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "line"), 14, clojure.lang.RT.keyword((String) null, "column"), 30)))))
						.withMeta((clojure.lang.IPersistentMap) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "line"), 14, clojure.lang.RT.keyword((String) null, "column"), 10)))))));
		// const__6 to const__10 hold the :line, :column and :file keywords with the values 13 and
		// 1 for compose-fn-from-metric.
		const__6 = (clojure.lang.Keyword) clojure.lang.RT.keyword((String) null, "line");
		const__7 = 13;
		const__8 = (clojure.lang.Keyword) clojure.lang.RT.keyword((String) null, "column");
		const__9 = 1;
		const__10 = (clojure.lang.Keyword) clojure.lang.RT.keyword((String) null, "file");
		const__11 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(
				((clojure.lang.IObj) clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "metric-a"), clojure.lang.Symbol.intern((String) null, "metric-b")))
					.withMeta((clojure.lang.IPersistentMap) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "pre"),
						clojure.lang.RT.vector(((clojure.lang.IObj) clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.Symbol.intern((String) null, "="),
							((clojure.lang.IObj) clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.keyword((String) null, "type"), clojure.lang.Symbol.intern((String) null, "metric-a")))).withMeta((clojure.lang.IPersistentMap) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "line"), 14, clojure.lang.RT.keyword((String) null, "column"), 13)),
							((clojure.lang.IObj) clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.keyword((String) null, "type"), clojure.lang.Symbol.intern((String) null, "metric-b")))).withMeta((clojure.lang.IPersistentMap) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "line"), 14, clojure.lang.RT.keyword((String) null, "column"), 30)))))
							.withMeta((clojure.lang.IPersistentMap) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "line"), 14, clojure.lang.RT.keyword((String) null, "column"), 10))))))),
			clojure.lang.RT.keyword((String) null, "line"), 13, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		// compose-metrics' arglists const__13 and the copy inside const__15 hold the same single
		// vector.
		const__12 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "compose-metrics");
		const__13 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "max-entries"), clojure.lang.Symbol.intern((String) null, "a"), clojure.lang.Symbol.intern((String) null, "b"))));
		const__14 = 22;
		const__15 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "max-entries"), clojure.lang.Symbol.intern((String) null, "a"), clojure.lang.Symbol.intern((String) null, "b")))),
			clojure.lang.RT.keyword((String) null, "line"), 22, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__16 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "run-metrics-process");
		// The arglists vector holds a map rather than symbols; the :keys entry documents the
		// destructuring of the one map argument.
		const__17 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "keys"), clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "update-interval-ms"), clojure.lang.Symbol.intern((String) null, "buffer-chan-size"),
			clojure.lang.Symbol.intern((String) null, "buffer-map-size"), clojure.lang.Symbol.intern((String) null, "max-gauges"))))));
		const__18 = 27;
		const__19 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "keys"), clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "update-interval-ms"), clojure.lang.Symbol.intern((String) null, "buffer-chan-size"),
				clojure.lang.Symbol.intern((String) null, "buffer-map-size"), clojure.lang.Symbol.intern((String) null, "max-gauges")))))),
			clojure.lang.RT.keyword((String) null, "line"), 27, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__20 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "init");
		// RT.vector() with no arguments builds the empty vector, so the list has one zero-argument
		// arity.
		const__21 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector()));
		const__22 = 57;
		const__23 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector())),
			clojure.lang.RT.keyword((String) null, "line"), 57, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__24 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "track-counter");
		const__25 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "id"), clojure.lang.Symbol.intern((String) null, "delta"), clojure.lang.Symbol.intern((String) null, "tags"))));
		const__26 = 64;
		const__27 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "id"), clojure.lang.Symbol.intern((String) null, "delta"), clojure.lang.Symbol.intern((String) null, "tags")))),
			clojure.lang.RT.keyword((String) null, "line"), 64, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__28 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "track-gauge");
		const__29 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "id"), clojure.lang.Symbol.intern((String) null, "delta"), clojure.lang.Symbol.intern((String) null, "tags"))));
		const__30 = 68;
		const__31 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "id"), clojure.lang.Symbol.intern((String) null, "delta"), clojure.lang.Symbol.intern((String) null, "tags")))),
			clojure.lang.RT.keyword((String) null, "line"), 68, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__32 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "track-timing");
		const__33 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "id"), clojure.lang.Symbol.intern((String) null, "new-timing"), clojure.lang.Symbol.intern((String) null, "tags"))));
		const__34 = 72;
		const__35 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "id"), clojure.lang.Symbol.intern((String) null, "new-timing"), clojure.lang.Symbol.intern((String) null, "tags")))),
			clojure.lang.RT.keyword((String) null, "line"), 72, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__36 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "track-set");
		const__37 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "id"), clojure.lang.Symbol.intern((String) null, "value"), clojure.lang.Symbol.intern((String) null, "tags"))));
		const__38 = 76;
		const__39 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "id"), clojure.lang.Symbol.intern((String) null, "value"), clojure.lang.Symbol.intern((String) null, "tags")))),
			clojure.lang.RT.keyword((String) null, "line"), 76, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__40 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "track-event");
		// The list holds three vectors, one per arity, ordered by argument count from one to
		// three.
		const__41 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "event")),
			clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "event"), clojure.lang.Symbol.intern((String) null, "tags")),
			clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "event"), clojure.lang.Symbol.intern((String) null, "value"), clojure.lang.Symbol.intern((String) null, "tags"))));
		const__42 = 80;
		const__43 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "event")),
				clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "event"), clojure.lang.Symbol.intern((String) null, "tags")),
				clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "event"), clojure.lang.Symbol.intern((String) null, "value"), clojure.lang.Symbol.intern((String) null, "tags")))),
			clojure.lang.RT.keyword((String) null, "line"), 80, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__44 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "track-error");
		const__45 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "source"))));
		const__46 = 117;
		const__47 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "source")))),
			clojure.lang.RT.keyword((String) null, "line"), 117, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__48 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "track-warn");
		const__49 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "source"))));
		const__50 = 122;
		const__51 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "source")))),
			clojure.lang.RT.keyword((String) null, "line"), 122, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
		const__52 = (clojure.lang.Var) clojure.lang.RT.var("synchrony.metrics.reporter", "process-log-data");
		// The :as keyword inside the destructuring map binds the whole argument to log-data next
		// to the four keys.
		const__53 = clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "keys"), clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "level"), clojure.lang.Symbol.intern((String) null, "source"),
			clojure.lang.Symbol.intern((String) null, "event"), clojure.lang.Symbol.intern((String) null, "throwable")), clojure.lang.RT.keyword((String) null, "as"), clojure.lang.Symbol.intern((String) null, "log-data")))));
		const__54 = 127;
		// Last metadata map; after this assignment every field load reads is set.
		const__55 = (clojure.lang.AFn) clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "arglists"),
			clojure.lang.PersistentList.create(Arrays.asList(clojure.lang.RT.vector(clojure.lang.RT.map(clojure.lang.RT.keyword((String) null, "keys"), clojure.lang.RT.vector(clojure.lang.Symbol.intern((String) null, "level"), clojure.lang.Symbol.intern((String) null, "source"),
				clojure.lang.Symbol.intern((String) null, "event"), clojure.lang.Symbol.intern((String) null, "throwable")), clojure.lang.RT.keyword((String) null, "as"), clojure.lang.Symbol.intern((String) null, "log-data"))))),
			clojure.lang.RT.keyword((String) null, "line"), 127, clojure.lang.RT.keyword((String) null, "column"), 1, clojure.lang.RT.keyword((String) null, "file"),
			"synchrony/metrics/reporter.clj");
	}
	
	// Rethrows any throwable, checked or not, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets any Throwable leave without a throws clause. The declared
		// RuntimeException return is never produced; it only lets callers write "throw
		// rethrow(e)" so the compiler sees the path end.
		throw (T) thrown;
	}
}
