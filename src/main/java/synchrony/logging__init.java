/*
 * Loads the synchrony.logging Clojure namespace when the JVM initialises this class. The static
 * block fills the constant fields through __init0 and then __init1, pushes namespace and
 * class-loader thread bindings, runs load, and pops those bindings again whether or not load
 * succeeds. load switches the current namespace, runs the loading and fn helper objects, and then,
 * for each public var, sets its metadata map and binds its root value. Most roots are function
 * objects, one is a vector of level keywords, and one is a factory built while loading. Three vars
 * are then flagged as macros, and any Throwable raised inside load is passed on unchanged through
 * rethrow.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * All of the work runs in the static initialiser, once for each class loader that initialises this
 * class. The public static fields are the namespace's interned constants and stay fixed after
 * __init0 and __init1 return.
 */
public class logging__init {

/**
 * The Var fields are namespace-qualified vars that RT.var interns. The AFn fields hold either
 * symbols or the metadata maps later attached to those vars. load reads these fields, so they must
 * be assigned before load runs.
 */
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static Keyword const__4;
public static Keyword const__5;
public static Object const__6;
public static Keyword const__7;
public static Object const__8;
public static Keyword const__9;
public static AFn const__10;
public static Var const__11;
public static Object const__12;
public static AFn const__13;
public static Var const__14;
public static Keyword const__15;
public static Object const__16;
public static Keyword const__17;
public static Object const__18;
public static AFn const__19;
public static Var const__20;
public static Object const__21;
public static Object const__22;
public static AFn const__23;
public static Var const__24;
public static Object const__25;
public static Object const__26;
public static AFn const__27;
public static Object const__28;
public static Object const__29;
public static AFn const__30;
public static Var const__31;
public static Object const__32;
public static Object const__33;
public static AFn const__34;
public static Var const__35;
public static Keyword const__36;
public static Object const__37;
public static Object const__38;
public static AFn const__39;
public static Keyword const__40;
public static Keyword const__41;
public static Keyword const__42;
public static Keyword const__43;
public static Keyword const__44;
public static Keyword const__45;
public static Keyword const__46;
/**
 * Holds the seven level keywords in a fixed order, with trace at index 0 and off at index 6. load
 * binds it directly as the root of the levels var.
 */
public static AFn const__47;
public static Var const__48;
public static Object const__49;
public static Object const__50;
public static AFn const__51;
public static Var const__52;
public static Object const__53;
public static Object const__54;
public static AFn const__55;
public static Var const__56;
public static Object const__57;
public static Object const__58;
public static AFn const__59;
public static Var const__60;
public static Object const__61;
public static Object const__62;
public static AFn const__63;
public static Var const__64;
public static Object const__65;
public static Object const__66;
public static AFn const__67;
public static Var const__68;
public static Object const__69;
public static Object const__70;
public static AFn const__71;
public static Var const__72;
public static Object const__73;
public static Object const__74;
public static AFn const__75;
public static Var const__76;
public static Object const__77;
public static Object const__78;
public static AFn const__79;
public static Var const__80;
public static Object const__81;
public static Object const__82;
public static AFn const__83;
public static Var const__84;
public static Object const__85;
public static Object const__86;
public static AFn const__87;
public static Var const__88;
public static Object const__89;
public static Object const__90;
public static AFn const__91;
public static Var const__92;
public static Object const__93;
public static AFn const__94;
public static Var const__95;
public static Var const__96;
public static Object const__97;
public static Object const__98;
public static AFn const__99;
public static Var const__100;
public static Object const__101;
public static Object const__102;
public static AFn const__103;

static{
	// __init0 and __init1 must both finish first, because load dereferences const__0 through
	// const__103, and a field still null at that point would throw a NullPointerException.
	__init0();
	__init1();
	// Pushes thread bindings for the current namespace and the loader, where the loader is the one
	// that loaded this class. The finally block below pops them, so the bindings do not outlive
	// initialisation even when load throws.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.logging__init").getClassLoader());
	try {
		load();
	} finally {
		// Must be paired with the push above. If this pop were skipped, the calling thread would
		// keep this loader's namespace bindings.
		Var.popThreadBindings();
	}
}

public static void load(){
	// The in-ns call on the unnumbered line below makes synchrony.logging the current namespace
	// before any var is touched. The loading helper then runs with that namespace in place.
	try {

	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)new logging$loading__5340__auto____59020()).invoke();
	// Compares the namespace symbol with clojure.core. Here const__1 is synchrony.logging and
	// const__2 is clojure.core, so the test is true on every load and the helper always runs
	// inside an STM transaction through runInTransaction.
	if (!((Symbol)const__1).equals(const__2)) {
		LockingTransaction.runInTransaction((Callable)new logging$fn__59022());
	}

	// stacktrace-as-str first receives metadata carrying the declared flag, so the var exists
	// before anything defined later refers to it. Its full metadata and root are set further down,
	// and that later setMeta replaces this map.
	const__3.setMeta((IPersistentMap) const__10);

	// The out var receives metadata only; load binds no root for it.
	const__11.setMeta((IPersistentMap) const__13);

	((IFn)new logging$fn__59024()).invoke();

	// A single local is reused for each var. Every block sets metadata before binding the root, so
	// the arglists and doc are in place once the value becomes visible.
	Var
	var = const__14;
	var.setMeta((IPersistentMap) const__19);
	// Zero-argument function object, matching the empty arglist stored in const__19.
	var.bindRoot(new logging$external_log4jconfig_provided());

	var = const__20;
	var.setMeta((IPersistentMap) const__23);
	var.bindRoot(new logging$is_mode());

	var = const__24;
	var.setMeta((IPersistentMap) const__27);
	var.bindRoot(new logging$optimise_output_for_logging());

	// Second pass on stacktrace-as-str: the declared-only metadata is swapped for arglists
	// metadata, and the function object becomes its root.
	var = const__3;
	var.setMeta((IPersistentMap) const__30);
	var.bindRoot(new logging$stacktrace_as_str());

	var = const__31;
	var.setMeta((IPersistentMap) const__34);
	var.bindRoot(new logging$log_to_out());

	var = const__35;
	var.setMeta((IPersistentMap) const__39);
	// Unlike the other vars, levels gets a data value rather than a function. Its metadata tags it
	// as java.util.List, which a Clojure persistent vector implements.
	var.bindRoot(const__47);

	var = const__48;
	var.setMeta((IPersistentMap) const__51);
	// make-xform-logging-factory, bound a few blocks below, must have its root set before
	// micros-logging-factory is computed near the end of load.
	var.bindRoot(new logging$make_logging_factory());

	var = const__52;
	var.setMeta((IPersistentMap) const__55);
	var.bindRoot(new logging$make_capturing_logging_factory());

	var = const__56;
	var.setMeta((IPersistentMap) const__59);
	var.bindRoot(new logging$make_xform_logging_factory());

	var = const__60;
	var.setMeta((IPersistentMap) const__63);
	var.bindRoot(new logging$make_filter_logging_factory());

	var = const__64;
	var.setMeta((IPersistentMap) const__67);
	var.bindRoot(new logging$xform_args__GT_map());

	var = const__68;
	var.setMeta((IPersistentMap) const__71);
	var.bindRoot(new logging$map__GT_micros_fmt());

	var = const__72;
	var.setMeta((IPersistentMap) const__75);
	// The function object is bound first, and the following statement marks the var as a macro.
	// Callers' forms are then expanded when they are compiled, and the function receives the
	// implicit form and environment arguments ahead of the listed pred? and body.
	var.bindRoot(new logging$with_filter());
	((Var)const__72).setMacro();

	var = const__76;
	var.setMeta((IPersistentMap) const__79);
	// silent is flagged as a macro in the same way, with only a variadic body after the implicit
	// arguments.
	var.bindRoot(new logging$silent());
	((Var)const__76).setMacro();

	var = const__80;
	var.setMeta((IPersistentMap) const__83);
	// with-factory follows the same macro pattern: factory, then the variadic body.
	var.bindRoot(new logging$with_factory());
	((Var)const__80).setMacro();

	var = const__84;
	var.setMeta((IPersistentMap) const__87);
	var.bindRoot(new logging$install_default_uncaught_exception_handler());

	var = const__88;
	var.setMeta((IPersistentMap) const__91);
	var.bindRoot(new logging$format_detailed_message());

	// micros-logging-factory wraps the log4j factory with an xform
	var = const__92;
	var.setMeta((IPersistentMap) const__94);
	// Computed once, while loading, rather than lazily. It reads the root of
	// make-xform-logging-factory, so that var must already be bound above. It then calls it with
	// logging$fn__59078 and with the result of calling log4j-factory from
	// clojure.tools.logging.impl with no arguments. If either root were still unbound, invoking it
	// would throw, and that would abort the namespace load through the catch below.
	var.bindRoot(((IFn)const__56.getRawRoot()).invoke(new logging$fn__59078(), ((IFn)const__95.getRawRoot()).invoke()));

	var = const__96;
	var.setMeta((IPersistentMap) const__99);
	// Zero-argument function object, matching the empty arglist in const__99.
	var.bindRoot(new logging$init_additional_logger());

	var = const__100;
	var.setMeta((IPersistentMap) const__103);
	// init is the last var bound. Its single argument is named dev-mode in the arglists metadata.
	var.bindRoot(new logging$init());

	} catch (Throwable thrown) {
		// rethrow never returns; the throw keyword only satisfies the compiler's flow checks. The
		// original Throwable propagates out of the static block, so class initialisation fails and
		// reports that exception.
		throw rethrow(thrown);
	}
}


public static void __init0(){
// namespace synchrony.logging
	const__0 = (Var)RT.var("clojure.core","in-ns");
	// The namespace symbol, used both as the argument to in-ns and as the left-hand side of the
	// clojure.core comparison in load.
	const__1 = ((AFn)(Symbol.intern(null, "synchrony.logging")));
	const__2 = (AFn)(Symbol.intern(null, "clojure.core"));
	const__3 = (Var)RT.var("synchrony.logging","stacktrace-as-str");
	const__4 = (Keyword)RT.keyword(null, "declared");
	const__5 = (Keyword)RT.keyword(null, "line");
	const__6 = 17;
	const__7 = (Keyword)RT.keyword(null, "column");
	const__8 = 1;
	const__9 = (Keyword)RT.keyword(null, "file");
	// Metadata map for the declared-only stage of stacktrace-as-str. It has no arglists; the full
	// map in const__30 adds them.
	const__10 = (AFn)(RT.map(Keyword.intern(null, "declared"), true, Keyword.intern(null, "line"), 17, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__11 = (Var)RT.var("synchrony.logging","out");
	const__12 = 19;
	const__13 = (AFn)(RT.map(Keyword.intern(null, "line"), 19, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__14 = (Var)RT.var("synchrony.logging","external-log4jconfig-provided");
	const__15 = (Keyword)RT.keyword(null, "arglists");
	// A list holding one empty vector, meaning a single arity that takes no arguments.
	const__16 = PersistentList.create(Arrays.asList(new Object[] {RT.vector()}));
	const__17 = (Keyword)RT.keyword(null, "doc");
	const__18 = 28;
	// Each metadata map builds its arglists list again instead of reusing the matching const
	// field, so the map and that field are equal but separately built values.
	const__19 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector()})), Keyword.intern(null, "doc"), "Returns \"true\" if external log4j config file is provided, \"false\" otherwise.", Keyword.intern(null, "line"), 28, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__20 = (Var)RT.var("synchrony.logging","is-mode");
	const__21 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "mode"))}));
	const__22 = 33;
	const__23 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "mode"))})), Keyword.intern(null, "doc"), "Returns \"true\" if synchrony runs in given mode, \"false\" otherwise.", Keyword.intern(null, "line"), 33, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__24 = (Var)RT.var("synchrony.logging","optimise-output-for-logging");
	const__25 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "logging-output"))}));
	const__26 = 38;
	const__27 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "logging-output"))})), Keyword.intern(null, "doc"), "To avoid performance overhead, this function does not serialise output map into json if synchrony runs in\n  \"haselcast-micros\" mode. In this case output jsonification happens in JsonLayout.", Keyword.intern(null, "line"), 38, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__28 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "throwable"))}));
	const__29 = 46;
	const__30 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "throwable"))})), Keyword.intern(null, "line"), 46, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__31 = (Var)RT.var("synchrony.logging","log-to-out");
	// The & symbol marks messages as a rest parameter, so log-to-out accepts any number of
	// arguments, including none.
	const__32 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "messages"))}));
	const__33 = 53;
	const__34 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "messages"))})), Keyword.intern(null, "line"), 53, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__35 = (Var)RT.var("synchrony.logging","levels");
	const__36 = (Keyword)RT.keyword(null, "tag");
	const__37 = RT.classForName("java.util.List");
	const__38 = 62;
	// The tag entry holds the resolved java.util.List class object, not a symbol. RT.classForName
	// throws if the class cannot be found.
	const__39 = (AFn)(RT.map(Keyword.intern(null, "tag"), RT.classForName("java.util.List"), Keyword.intern(null, "line"), 62, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__40 = (Keyword)RT.keyword(null, "trace");
	const__41 = (Keyword)RT.keyword(null, "debug");
	const__42 = (Keyword)RT.keyword(null, "info");
	const__43 = (Keyword)RT.keyword(null, "warn");
	const__44 = (Keyword)RT.keyword(null, "error");
	const__45 = (Keyword)RT.keyword(null, "fatal");
	const__46 = (Keyword)RT.keyword(null, "off");
	// The seven keywords are interned again here. The separate keyword fields above hold the same
	// interned instances, because Keyword.intern returns one object per name.
	const__47 = (AFn)(RT.vector(Keyword.intern(null, "trace"), Keyword.intern(null, "debug"), Keyword.intern(null, "info"), Keyword.intern(null, "warn"), Keyword.intern(null, "error"), Keyword.intern(null, "fatal"), Keyword.intern(null, "off")));
	const__48 = (Var)RT.var("synchrony.logging","make-logging-factory");
	const__49 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "log-fn"), Symbol.intern(null, "level"))}));
	const__50 = 64;
	const__51 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "log-fn"), Symbol.intern(null, "level"))})), Keyword.intern(null, "line"), 64, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__52 = (Var)RT.var("synchrony.logging","make-capturing-logging-factory");
	const__53 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "level"))}));
	const__54 = 77;
	const__55 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "level"))})), Keyword.intern(null, "line"), 77, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__56 = (Var)RT.var("synchrony.logging","make-xform-logging-factory");
	const__57 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "xform-fn"), Symbol.intern(null, "factory"))}));
	const__58 = 88;
	const__59 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "xform-fn"), Symbol.intern(null, "factory"))})), Keyword.intern(null, "line"), 88, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__60 = (Var)RT.var("synchrony.logging","make-filter-logging-factory");
	const__61 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "pred?"), Symbol.intern(null, "factory"))}));
	const__62 = 99;
	const__63 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "pred?"), Symbol.intern(null, "factory"))})), Keyword.intern(null, "line"), 99, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__64 = (Var)RT.var("synchrony.logging","xform-args->map");
	// The throwable parameter symbol carries its own tag metadata naming Throwable, a type hint
	// kept inside the arglist.
	const__65 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ns"), Symbol.intern(null, "level"), ((IObj)Symbol.intern(null, "throwable")).withMeta((IPersistentMap)RT.map(Keyword.intern(null, "tag"), Symbol.intern(null, "Throwable"))), Symbol.intern(null, "message"))}));
	const__66 = 111;
	const__67 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ns"), Symbol.intern(null, "level"), ((IObj)Symbol.intern(null, "throwable")).withMeta((IPersistentMap)RT.map(Keyword.intern(null, "tag"), Symbol.intern(null, "Throwable"))), Symbol.intern(null, "message"))})), Keyword.intern(null, "line"), 111, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__68 = (Var)RT.var("synchrony.logging","map->micros-fmt");
	const__69 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "m"))}));
	const__70 = 125;
	const__71 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "m"))})), Keyword.intern(null, "line"), 125, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__72 = (Var)RT.var("synchrony.logging","with-filter");
	const__73 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "pred?"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))}));
	const__74 = 128;
	const__75 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "pred?"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), Keyword.intern(null, "line"), 128, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__76 = (Var)RT.var("synchrony.logging","silent");
	const__77 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "body"))}));
	const__78 = 133;
	const__79 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), Keyword.intern(null, "line"), 133, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__80 = (Var)RT.var("synchrony.logging","with-factory");
	const__81 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "factory"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))}));
	const__82 = 137;
	const__83 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "factory"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), Keyword.intern(null, "line"), 137, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__84 = (Var)RT.var("synchrony.logging","install-default-uncaught-exception-handler");
	const__85 = PersistentList.create(Arrays.asList(new Object[] {RT.vector()}));
	const__86 = 141;
	const__87 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector()})), Keyword.intern(null, "line"), 141, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__88 = (Var)RT.var("synchrony.logging","format-detailed-message");
	const__89 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ns"), Symbol.intern(null, "level"), Symbol.intern(null, "message"))}));
	const__90 = 147;
	const__91 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ns"), Symbol.intern(null, "level"), Symbol.intern(null, "message"))})), Keyword.intern(null, "line"), 147, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	const__92 = (Var)RT.var("synchrony.logging","micros-logging-factory");
	const__93 = 150;
	// micros-logging-factory has no arglists in its metadata, because its root is a value computed
	// in load rather than a function defined with parameters.
	const__94 = (AFn)(RT.map(Keyword.intern(null, "line"), 150, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
	// Interns a var in clojure.tools.logging.impl. This call alone does not load that namespace or
	// give the var a root.
	const__95 = (Var)RT.var("clojure.tools.logging.impl","log4j-factory");
	const__96 = (Var)RT.var("synchrony.logging","init-additional-logger");
	const__97 = PersistentList.create(Arrays.asList(new Object[] {RT.vector()}));
	const__98 = 164;
	// Metadata for the zero-argument additional-logger initialiser, with its doc string attached.
	const__99 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector()})), Keyword.intern(null, "doc"), "Adds logs file appender when synchrony is running btf", Keyword.intern(null, "line"), 164, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
}

public static void __init1(){
	// Fills the last var and its metadata. The static block calls this after __init0, and load
	// needs both to have run.
	const__100 = (Var)RT.var("synchrony.logging","init");
	const__101 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "dev-mode"))}));
	const__102 = 185;
	// The arglist declares one parameter, dev-mode, so init is a one-argument function.
	const__103 = (AFn)(RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "dev-mode"))})), Keyword.intern(null, "line"), 185, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "synchrony/logging.clj"));
}

// rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The cast is unchecked because T is erased, so a checked exception passes through without
	// being wrapped or declared. The caller receives the same Throwable object that was caught.
	throw (T) thrown;
}
}
