/*
 * Sets up the Clojure namespace synchrony.aleph-cluster when this class is initialized. It interns
 * each of the namespace's vars, attaches metadata to each one and binds its root to a function
 * object or a value. Class initialization fills every static field through __init0 and then
 * __init1, pushes namespace and class-loader thread bindings, runs load, and pops those bindings
 * in a finally block. load reads the fields the two init methods set, so they must run first.
 * Among the bound values are a length-prefixed UTF-8 message codec built with gloss and a private
 * atom counter that starts at zero; every other var gets a function object.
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
 * Holds the interned vars, keywords and metadata maps as public statics. For each function var
 * there is a Var field, usually an arglists object, a position value and a full metadata map. load
 * uses only the Var and the map; the separate arglists and position fields repeat values that are
 * also inside that map.
 */
public class aleph_cluster__init {
/**
 * clojure.core/in-ns, which load calls first to make synchrony.aleph-cluster the current namespace
 * before any var of it is defined.
 */
static public Var inNsVar;
/**
 * Unqualified symbol for this namespace, typed as AFn but holding a Symbol; load casts it back to
 * Symbol for the equality check.
 */
static public AFn nsSymbol;
/**
 * The clojure.core symbol that load compares against nsSymbol to decide whether the transactional
 * setup step runs.
 */
static public AFn clojureCoreSymbol;
static public Var asyncRealizedVar;
/**
 * Keywords from RT.keyword are interned, so these fields are the same instances as the keys that
 * the metadata maps create inline.
 */
static public Keyword arglistsKey;
static public Object asyncRealizedArglists;
static public Keyword lineKey;
static public Object asyncRealizedLine;
static public Keyword columnKey;
static public Object asyncRealizedColumn;
static public Keyword fileKey;
/**
 * Complete metadata for async-realized, with :arglists, :line, :column and :file; load installs it
 * on the var before binding the root.
 */
static public AFn asyncRealizedMeta;
/**
 * Holds a codec value rather than a function, so its metadata map has no :arglists entry.
 */
static public Var protocolVar;
static public Object protocolLine;
static public AFn protocolMeta;
/**
 * gloss.core/compile-frame and gloss.core/finite-frame, resolved by name and called from load to
 * build the protocol codec.
 */
static public Var compileFrameVar;
static public Var finiteFrameVar;
/**
 * :uint32 names the length-prefix type passed to finite-frame.
 */
static public Keyword uint32Key;
static public Var glossStringVar;
static public Keyword utf8Key;
/**
 * clojure.core/pr-str, passed to compile-frame so that outgoing values are printed to a readable
 * string before encoding.
 */
static public Var prStrVar;
static public Var wrapStreamVar;
static public Object wrapStreamArglists;
static public Object wrapStreamLine;
static public AFn wrapStreamMeta;
static public Var transitionVar;
static public Object transitionArglists;
static public Object transitionLine;
static public AFn transitionMeta;
static public Var nodeVar;
static public Object nodeArglists;
static public Object nodeLine;
static public AFn nodeMeta;
static public Var connectionVar;
static public Object connectionArglists;
static public Object connectionLine;
static public AFn connectionMeta;
static public Var msgVar;
static public Object msgArglists;
static public Object msgLine;
static public AFn msgMeta;
static public Var pingMsgVar;
static public Object pingMsgArglists;
static public Object pingMsgLine;
static public AFn pingMsgMeta;
static public Var pongMsgVar;
static public Object pongMsgArglists;
static public Object pongMsgLine;
static public AFn pongMsgMeta;
static public Var initMsgVar;
static public Object initMsgArglists;
static public Object initMsgLine;
static public AFn initMsgMeta;
static public Var supersedeVar;
/**
 * :private marks supersede so that it cannot be referred to from other namespaces.
 */
static public Keyword privateKey;
static public Object supersedeLine;
static public AFn supersedeMeta;
static public Var atomVar;
/**
 * Boxed Long 0 that seeds the supersede atom.
 */
static public Object supersedeCntInitial;
static public Var supersedeCntVar;
static public Object supersedeCntArglists;
static public Object supersedeCntLine;
static public AFn supersedeCntMeta;
static public Var supersedesQMarkVar;
static public Object supersedesQMarkArglists;
static public Object supersedesQMarkLine;
static public AFn supersedesQMarkMeta;
static public Var connectQMarkVar;
static public Object connectQMarkArglists;
static public Object connectQMarkLine;
static public AFn connectQMarkMeta;
static public Var runDownstreamProcessVar;
static public Object runDownstreamProcessArglists;
static public Object runDownstreamProcessLine;
static public AFn runDownstreamProcessMeta;
static public Var runUpstreamProcessVar;
static public Object runUpstreamProcessArglists;
static public Object runUpstreamProcessLine;
static public AFn runUpstreamProcessMeta;
static public Var openConnectionVar;
static public Object openConnectionArglists;
static public Object openConnectionLine;
static public AFn openConnectionMeta;
static public Var closeConnectionVar;
static public Object closeConnectionArglists;
static public Object closeConnectionLine;
static public AFn closeConnectionMeta;
static public Var awaitCloseVar;
static public Object awaitCloseArglists;
static public Object awaitCloseLine;
static public AFn awaitCloseMeta;
static public Var establishVar;
static public Object establishArglists;
static public Object establishLine;
static public AFn establishMeta;
static public Var connectVar;
static public Object connectArglists;
static public Object connectLine;
static public AFn connectMeta;
static public Var acceptVar;
static public Object acceptArglists;
static public Object acceptLine;
static public AFn acceptMeta;
static public Var startServerVar;
static public Object startServerArglists;
static public Object startServerLine;
static public AFn startServerMeta;
static public Var maintainSupervisedConnectionVar;
static public Object maintainSupervisedConnectionArglists;
static public Object maintainSupervisedConnectionLine;
static public AFn maintainSupervisedConnectionMeta;
static public Var supersedeConnectionVar;
static public Object supersedeConnectionArglists;
static public Object supersedeConnectionLine;
static public AFn supersedeConnectionMeta;
static public Var makeNodeVar;
static public Object makeNodeArglists;
static public Object makeNodeLine;
static public AFn makeNodeMeta;
static public Var linkVar;
static public Object linkArglists;
static public Object linkLine;
static public AFn linkMeta;
static public Var unlinkVar;
static public Object unlinkArglists;
static public Object unlinkLine;
static public AFn unlinkMeta;
static public Var closeClusterVar;
static public Object closeClusterArglists;
static public Object closeClusterLine;
static public AFn closeClusterMeta;
static public Var performTransitionVar;
static public Object performTransitionArglists;
static public Object performTransitionLine;
static public AFn performTransitionMeta;
static public Var joinTransitionVar;
static public Object joinTransitionArglists;
static public Object joinTransitionLine;
static public AFn joinTransitionMeta;
static public Var leaveTransitionVar;
static public Object leaveTransitionArglists;
static public Object leaveTransitionLine;
static public AFn leaveTransitionMeta;
static public Var openTransitionVar;
static public Object openTransitionArglists;
static public Object openTransitionLine;
static public AFn openTransitionMeta;
static public Var closeTransitionVar;
static public Object closeTransitionArglists;
static public Object closeTransitionLine;
static public AFn closeTransitionMeta;
static public Var checkLocalIdVar;
static public Object checkLocalIdArglists;
static public Object checkLocalIdLine;
static public AFn checkLocalIdMeta;
static public Var clusterTransitionsVar;
static public Object clusterTransitionsArglists;
static public Object clusterTransitionsLine;
static public AFn clusterTransitionsMeta;
static public Var defaultAcceptVar;
static public Object defaultAcceptArglists;
static public Object defaultAcceptLine;
static public AFn defaultAcceptMeta;
static public Var makeLocalAcceptVar;
static public Object makeLocalAcceptArglists;
/**
 * :doc key, used only by the metadata of make-local-accept, which carries a doc string.
 */
static public Keyword docKey;
static public Object makeLocalAcceptLine;
static public AFn makeLocalAcceptMeta;
static public Var alephClusterVar;
static public Object alephClusterArglists;
static public Object alephClusterLine;
static public AFn alephClusterMeta;
static{
	// Both init methods must finish before load, because load dereferences the Var, keyword and
	// metadata fields they assign; a field left null there would throw NullPointerException during
	// class initialization.
	__init0();
	__init1();
	// Pushes thread bindings for the current namespace and this class's loader. in-ns inside load
	// sets the namespace with set!, which needs a thread binding, so calling load without this
	// push would fail.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.aleph_cluster__init").getClassLoader());
	try{
		// Runs the namespace definitions while the pushed bindings are in effect.
		load();
	}
	finally
		{
		// Pops the frame pushed above even when load throws, so the initializing thread's
		// namespace and loader bindings return to their earlier values.
		Var.popThreadBindings();
		}
}
/**
 * Defines the namespace in a fixed order: switch namespace, run the loading step, then set
 * metadata and bind the root of each var in turn. Any Throwable is passed on unchanged through
 * rethrow; when this runs during class initialization, a non-Error failure reaches the caller as
 * ExceptionInInitializerError.
 */
static public void load(){
	try
	{
	((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
	 (( IFn) (new aleph_cluster$loading__5340__auto____17078())).invoke();
	 // Compares two fixed symbols that differ, so the transactional step always runs for this
	 // namespace.
	 if(!((Symbol) nsSymbol).equals(clojureCoreSymbol))
		{
		 // runInTransaction runs the Callable inside an STM transaction and retries it on ref
		 // conflicts until it commits.
		 LockingTransaction.runInTransaction(( Callable) new aleph_cluster$fn__19135());
		}
	// Each var gets its metadata before its root is bound, so the function is installed on a var
	// that already carries its arglists and source position.
	asyncRealizedVar.setMeta(( IPersistentMap) asyncRealizedMeta);
	// bindRoot sets the value seen by every thread that has no binding of its own for this var.
	asyncRealizedVar.bindRoot(new aleph_cluster$async_realized());
	protocolVar.setMeta(( IPersistentMap) protocolMeta);
	 // Builds a frame made of a 32-bit unsigned byte-length prefix followed by UTF-8 text. For
	 // example, the string ":ping" is 5 bytes, so it goes out as a prefix of 5 plus those 5 bytes,
	 // 9 bytes in total.
	 Object frame = ((IFn)finiteFrameVar.getRawRoot()).invoke(uint32Key, ((IFn)glossStringVar.getRawRoot()).invoke(utf8Key));
	 // compile-frame takes the frame, a pre-encoder and a post-decoder. Any value is first turned
	 // into its printed string by pr-str and then framed; a decoded string is handed to fn__19144
	 // before it is returned. If gloss.core is not loaded when this runs, these raw roots are
	 // unbound and invoking them throws.
	 Object codec = ((IFn)compileFrameVar.getRawRoot()).invoke(frame, prStrVar.getRawRoot(), new aleph_cluster$fn__19144());
	 // The compiled codec becomes the root of protocol; wrap-stream's arglists name a protocol as
	 // its first parameter.
	 protocolVar.bindRoot(codec);
	wrapStreamVar.setMeta(( IPersistentMap) wrapStreamMeta);
	// wrap-stream takes a protocol and a stream s, per its arglists.
	wrapStreamVar.bindRoot(new aleph_cluster$wrap_stream());
	 (( IFn) new aleph_cluster$fn__19154()).invoke();
	// transition, node, connection, *msg, ping-msg, pong-msg and init-msg each declare a
	// zero-argument and a one-argument form in their metadata.
	transitionVar.setMeta(( IPersistentMap) transitionMeta);
	transitionVar.bindRoot(new aleph_cluster$transition());
	 (( IFn) new aleph_cluster$fn__19177()).invoke();
	// Same pattern for node: metadata, then root, then a one-off step invoked before the next var.
	nodeVar.setMeta(( IPersistentMap) nodeMeta);
	nodeVar.bindRoot(new aleph_cluster$node());
	 (( IFn) new aleph_cluster$fn__19215()).invoke();
	connectionVar.setMeta(( IPersistentMap) connectionMeta);
	connectionVar.bindRoot(new aleph_cluster$connection());
	 (( IFn) new aleph_cluster$fn__19259()).invoke();
	// The var name is *msg, which is bound here through the _STAR_msg function object.
	msgVar.setMeta(( IPersistentMap) msgMeta);
	msgVar.bindRoot(new aleph_cluster$_STAR_msg());
	 (( IFn) new aleph_cluster$fn__19283()).invoke();
	pingMsgVar.setMeta(( IPersistentMap) pingMsgMeta);
	pingMsgVar.bindRoot(new aleph_cluster$ping_msg());
	 (( IFn) new aleph_cluster$fn__19304()).invoke();
	pongMsgVar.setMeta(( IPersistentMap) pongMsgMeta);
	pongMsgVar.bindRoot(new aleph_cluster$pong_msg());
	 (( IFn) new aleph_cluster$fn__19325()).invoke();
	initMsgVar.setMeta(( IPersistentMap) initMsgMeta);
	initMsgVar.bindRoot(new aleph_cluster$init_msg());
	// supersede is private; its metadata has :private true and no :arglists because its root is an
	// atom, not a function.
	supersedeVar.setMeta(( IPersistentMap) supersedeMeta);
	 // Each call to load creates a new atom holding 0L, so running load again replaces any count
	 // held so far with zero.
	 Object supersedeAtom = ((IFn)atomVar.getRawRoot()).invoke(supersedeCntInitial);
	 supersedeVar.bindRoot(supersedeAtom);
	supersedeCntVar.setMeta(( IPersistentMap) supersedeCntMeta);
	// supersede-cnt takes no arguments, per its arglists.
	supersedeCntVar.bindRoot(new aleph_cluster$supersede_cnt());
	supersedesQMarkVar.setMeta(( IPersistentMap) supersedesQMarkMeta);
	// supersedes? takes two arguments, a and b.
	supersedesQMarkVar.bindRoot(new aleph_cluster$supersedes_QMARK_());
	connectQMarkVar.setMeta(( IPersistentMap) connectQMarkMeta);
	// connect? takes keyword options local-id and remote-id; its arglists record a precondition
	// that both are truthy.
	connectQMarkVar.bindRoot(new aleph_cluster$connect_QMARK_());
	runDownstreamProcessVar.setMeta(( IPersistentMap) runDownstreamProcessMeta);
	// run-downstream-process takes alive, upstream, downstream and in; run-upstream-process takes
	// out and upstream.
	runDownstreamProcessVar.bindRoot(new aleph_cluster$run_downstream_process());
	runUpstreamProcessVar.setMeta(( IPersistentMap) runUpstreamProcessMeta);
	runUpstreamProcessVar.bindRoot(new aleph_cluster$run_upstream_process());
	openConnectionVar.setMeta(( IPersistentMap) openConnectionMeta);
	// open-connection, close-connection and await-close are bound in sequence; each one's arglists
	// show the options map, the connection and, where used, the stream.
	openConnectionVar.bindRoot(new aleph_cluster$open_connection());
	closeConnectionVar.setMeta(( IPersistentMap) closeConnectionMeta);
	closeConnectionVar.bindRoot(new aleph_cluster$close_connection());
	awaitCloseVar.setMeta(( IPersistentMap) awaitCloseMeta);
	awaitCloseVar.bindRoot(new aleph_cluster$await_close());
	establishVar.setMeta(( IPersistentMap) establishMeta);
	// establish takes opts, a stream s, a conn and connection-transitions.
	establishVar.bindRoot(new aleph_cluster$establish());
	connectVar.setMeta(( IPersistentMap) connectMeta);
	// connect and accept both take an options map and connection-transitions; accept also reads
	// init-timeout-ms from its options.
	connectVar.bindRoot(new aleph_cluster$connect());
	acceptVar.setMeta(( IPersistentMap) acceptMeta);
	acceptVar.bindRoot(new aleph_cluster$accept());
	startServerVar.setMeta(( IPersistentMap) startServerMeta);
	// start-server destructures host and port from opts, which its arglists type-hint as String
	// and Long.
	startServerVar.bindRoot(new aleph_cluster$start_server());
	maintainSupervisedConnectionVar.setMeta(( IPersistentMap) maintainSupervisedConnectionMeta);
	// maintain-supervised-connection reads get-local-id and reconnect-timeout-ms from opts and
	// takes a node.
	maintainSupervisedConnectionVar.bindRoot(new aleph_cluster$maintain_supervised_connection());
	supersedeConnectionVar.setMeta(( IPersistentMap) supersedeConnectionMeta);
	// supersede-connection takes the existing and the new connection, in that order.
	supersedeConnectionVar.bindRoot(new aleph_cluster$supersede_connection());
	makeNodeVar.setMeta(( IPersistentMap) makeNodeMeta);
	makeNodeVar.bindRoot(new aleph_cluster$make_node());
	linkVar.setMeta(( IPersistentMap) linkMeta);
	// link takes a node and a conn; unlink takes only the node.
	linkVar.bindRoot(new aleph_cluster$link());
	unlinkVar.setMeta(( IPersistentMap) unlinkMeta);
	unlinkVar.bindRoot(new aleph_cluster$unlink());
	closeClusterVar.setMeta(( IPersistentMap) closeClusterMeta);
	// close-cluster takes the node-by-id and conn-by-id collections.
	closeClusterVar.bindRoot(new aleph_cluster$close_cluster());
	performTransitionVar.setMeta(( IPersistentMap) performTransitionMeta);
	// perform-transition takes a type, node-by-id and a node; the join, leave, open and close
	// transitions follow it.
	performTransitionVar.bindRoot(new aleph_cluster$perform_transition());
	joinTransitionVar.setMeta(( IPersistentMap) joinTransitionMeta);
	joinTransitionVar.bindRoot(new aleph_cluster$join_transition());
	leaveTransitionVar.setMeta(( IPersistentMap) leaveTransitionMeta);
	leaveTransitionVar.bindRoot(new aleph_cluster$leave_transition());
	openTransitionVar.setMeta(( IPersistentMap) openTransitionMeta);
	openTransitionVar.bindRoot(new aleph_cluster$open_transition());
	closeTransitionVar.setMeta(( IPersistentMap) closeTransitionMeta);
	closeTransitionVar.bindRoot(new aleph_cluster$close_transition());
	checkLocalIdVar.setMeta(( IPersistentMap) checkLocalIdMeta);
	// check-local-id takes the get-local-id function and a local-id.
	checkLocalIdVar.bindRoot(new aleph_cluster$check_local_id());
	clusterTransitionsVar.setMeta(( IPersistentMap) clusterTransitionsMeta);
	// cluster-transitions takes opts, node-by-id, conn-by-id, connection-transitions,
	// member-transitions and cluster-transitions.
	clusterTransitionsVar.bindRoot(new aleph_cluster$cluster_transitions());
	defaultAcceptVar.setMeta(( IPersistentMap) defaultAcceptMeta);
	defaultAcceptVar.bindRoot(new aleph_cluster$default_accept());
	makeLocalAcceptVar.setMeta(( IPersistentMap) makeLocalAcceptMeta);
	// make-local-accept carries a doc string and a recorded precondition that buf-cnt is positive.
	makeLocalAcceptVar.bindRoot(new aleph_cluster$make_local_accept());
	alephClusterVar.setMeta(( IPersistentMap) alephClusterMeta);
	// aleph-cluster is bound last; its arglists list every option key used by the functions above.
	alephClusterVar.bindRoot(new aleph_cluster$aleph_cluster());
	// Reached only when every var above has been defined without an exception.
	return;
	}
	catch(Throwable e){
		// rethrow never returns; the throw keyword only satisfies Java's flow analysis so that
		// load needs no return after the catch.
		throw rethrow(e);
	}
}
/**
 * Resolves or creates the vars and builds their metadata, from in-ns through the accept var;
 * __init1 assigns the remaining fields. RT.var interns the var in the named namespace, leaving it
 * unbound until load binds it.
 */
static public void __init0()
{
	// RT.var returns the existing var clojure.core/in-ns.
	inNsVar = (Var)RT.var("clojure.core","in-ns");
	// A null namespace makes this an unqualified symbol.
	nsSymbol = (AFn)Symbol.intern(null, "synchrony.aleph-cluster");
	clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
	asyncRealizedVar = (Var)RT.var("synchrony.aleph-cluster","async-realized");
	arglistsKey = (Keyword)RT.keyword(null, "arglists");
	// An arglists value is a list with one vector per arity; here there is a single arity taking
	// d.
	asyncRealizedArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "d"))));
	lineKey = (Keyword)RT.keyword(null, "line");
	// Assigning an int literal to an Object field autoboxes it to Integer, so position values are
	// Integers, not Longs.
	asyncRealizedLine = 16;
	columnKey = (Keyword)RT.keyword(null, "column");
	asyncRealizedColumn = 1;
	fileKey = (Keyword)RT.keyword(null, "file");
	// The :file entry is the resource path synchrony/aleph_cluster.clj; the :line and :column
	// entries give the definition's position in it.
	asyncRealizedMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "d")))),RT.keyword(null, "line"), 16,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	protocolVar = (Var)RT.var("synchrony.aleph-cluster","protocol");
	protocolLine = 27;
	// No :arglists entry, matching a var whose root is a value.
	protocolMeta = (AFn)RT.map(RT.keyword(null, "line"), 27,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	// These gloss.core and clojure.core vars are only looked up here; their roots are read when
	// load calls them.
	compileFrameVar = (Var)RT.var("gloss.core","compile-frame");
	finiteFrameVar = (Var)RT.var("gloss.core","finite-frame");
	uint32Key = (Keyword)RT.keyword(null, "uint32");
	glossStringVar = (Var)RT.var("gloss.core","string");
	utf8Key = (Keyword)RT.keyword(null, "utf-8");
	prStrVar = (Var)RT.var("clojure.core","pr-str");
	wrapStreamVar = (Var)RT.var("synchrony.aleph-cluster","wrap-stream");
	wrapStreamArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "protocol"), Symbol.intern(null, "s"))));
	wrapStreamLine = 33;
	wrapStreamMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "protocol"), Symbol.intern(null, "s")))),RT.keyword(null, "line"), 33,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	transitionVar = (Var)RT.var("synchrony.aleph-cluster","transition");
	// Two arities: no arguments, and one argument named by the symbol G__19152.
	transitionArglists = PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19152"))));
	transitionLine = 38;
	transitionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19152")))),RT.keyword(null, "line"), 38,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	nodeVar = (Var)RT.var("synchrony.aleph-cluster","node");
	nodeArglists = PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19175"))));
	nodeLine = 39;
	nodeMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19175")))),RT.keyword(null, "line"), 39,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	connectionVar = (Var)RT.var("synchrony.aleph-cluster","connection");
	connectionArglists = PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19213"))));
	connectionLine = 40;
	connectionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19213")))),RT.keyword(null, "line"), 40,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	// The var name *msg begins with an asterisk, which is part of the name.
	msgVar = (Var)RT.var("synchrony.aleph-cluster","*msg");
	msgArglists = PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19257"))));
	msgLine = 47;
	msgMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19257")))),RT.keyword(null, "line"), 47,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	pingMsgVar = (Var)RT.var("synchrony.aleph-cluster","ping-msg");
	pingMsgArglists = PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19281"))));
	pingMsgLine = 48;
	pingMsgMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19281")))),RT.keyword(null, "line"), 48,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	pongMsgVar = (Var)RT.var("synchrony.aleph-cluster","pong-msg");
	pongMsgArglists = PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19302"))));
	pongMsgLine = 49;
	pongMsgMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19302")))),RT.keyword(null, "line"), 49,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	initMsgVar = (Var)RT.var("synchrony.aleph-cluster","init-msg");
	initMsgArglists = PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19323"))));
	initMsgLine = 50;
	initMsgMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(), RT.vector(Symbol.intern(null, "G__19323")))),RT.keyword(null, "line"), 50,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	supersedeVar = (Var)RT.var("synchrony.aleph-cluster","supersede");
	privateKey = (Keyword)RT.keyword(null, "private");
	supersedeLine = 52;
	// :private true is the only extra entry, and it comes ahead of the position keys.
	supersedeMeta = (AFn)RT.map(RT.keyword(null, "private"), true,RT.keyword(null, "line"), 52,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	atomVar = (Var)RT.var("clojure.core","atom");
	// The double parentheses still yield a boxed Long 0.
	supersedeCntInitial = ((0L));
	supersedeCntVar = (Var)RT.var("synchrony.aleph-cluster","supersede-cnt");
	supersedeCntArglists = PersistentList.create(Arrays.asList(RT.vector()));
	supersedeCntLine = 54;
	supersedeCntMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector())),RT.keyword(null, "line"), 54,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	supersedesQMarkVar = (Var)RT.var("synchrony.aleph-cluster","supersedes?");
	supersedesQMarkArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b"))));
	supersedesQMarkLine = 57;
	supersedesQMarkMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b")))),RT.keyword(null, "line"), 57,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	connectQMarkVar = (Var)RT.var("synchrony.aleph-cluster","connect?");
	// Variadic keyword options of the form & {:keys [local-id remote-id]}. The arglist vector
	// carries {:pre [local-id remote-id]} as its own metadata, so the declared precondition fails
	// when either id is nil or false.
	connectQMarkArglists = PersistentList.create(Arrays.asList(((IObj)RT.vector(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "local-id"), Symbol.intern(null, "remote-id"))))).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "pre"), RT.vector(Symbol.intern(null, "local-id"), Symbol.intern(null, "remote-id"))))));
	connectQMarkLine = 60;
	connectQMarkMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(((IObj)RT.vector(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "local-id"), Symbol.intern(null, "remote-id"))))).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "pre"), RT.vector(Symbol.intern(null, "local-id"), Symbol.intern(null, "remote-id")))))),RT.keyword(null, "line"), 60,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	runDownstreamProcessVar = (Var)RT.var("synchrony.aleph-cluster","run-downstream-process");
	// Four positional parameters: alive, upstream, downstream and in.
	runDownstreamProcessArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "alive"), Symbol.intern(null, "upstream"), Symbol.intern(null, "downstream"), Symbol.intern(null, "in"))));
	runDownstreamProcessLine = 64;
	runDownstreamProcessMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "alive"), Symbol.intern(null, "upstream"), Symbol.intern(null, "downstream"), Symbol.intern(null, "in")))),RT.keyword(null, "line"), 64,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	runUpstreamProcessVar = (Var)RT.var("synchrony.aleph-cluster","run-upstream-process");
	runUpstreamProcessArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "out"), Symbol.intern(null, "upstream"))));
	runUpstreamProcessLine = 76;
	runUpstreamProcessMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "out"), Symbol.intern(null, "upstream")))),RT.keyword(null, "line"), 76,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	openConnectionVar = (Var)RT.var("synchrony.aleph-cluster","open-connection");
	// The first parameter is an options map destructured for accept and kept whole as opts,
	// followed by conn and s.
	openConnectionArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "accept")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "conn"), Symbol.intern(null, "s"))));
	openConnectionLine = 83;
	openConnectionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "accept")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "conn"), Symbol.intern(null, "s")))),RT.keyword(null, "line"), 83,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	closeConnectionVar = (Var)RT.var("synchrony.aleph-cluster","close-connection");
	closeConnectionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "conn"))));
	closeConnectionLine = 103;
	closeConnectionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "conn")))),RT.keyword(null, "line"), 103,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	awaitCloseVar = (Var)RT.var("synchrony.aleph-cluster","await-close");
	// Options destructured for ping-opts, kept whole as opts, followed by conn.
	awaitCloseArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "ping-opts")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "conn"))));
	awaitCloseLine = 118;
	awaitCloseMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "ping-opts")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "conn")))),RT.keyword(null, "line"), 118,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	establishVar = (Var)RT.var("synchrony.aleph-cluster","establish");
	establishArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "opts"), Symbol.intern(null, "s"), Symbol.intern(null, "conn"), Symbol.intern(null, "connection-transitions"))));
	establishLine = 125;
	establishMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "opts"), Symbol.intern(null, "s"), Symbol.intern(null, "conn"), Symbol.intern(null, "connection-transitions")))),RT.keyword(null, "line"), 125,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	connectVar = (Var)RT.var("synchrony.aleph-cluster","connect");
	// Options destructured for get-local-id, followed by member and connection-transitions.
	connectArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "get-local-id")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "member"), Symbol.intern(null, "connection-transitions"))));
	connectLine = 134;
	connectMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "get-local-id")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "member"), Symbol.intern(null, "connection-transitions")))),RT.keyword(null, "line"), 134,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	// Only the accept var is interned here; its arglists and metadata are built at the start of
	// __init1.
	acceptVar = (Var)RT.var("synchrony.aleph-cluster","accept");
}
static public void __init1()
{
	// accept reads init-timeout-ms and get-local-id from opts and takes raw-s rather than a
	// wrapped stream.
	acceptArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "init-timeout-ms"), Symbol.intern(null, "get-local-id")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "raw-s"), Symbol.intern(null, "connection-transitions"))));
	acceptLine = 160;
	acceptMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "init-timeout-ms"), Symbol.intern(null, "get-local-id")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "raw-s"), Symbol.intern(null, "connection-transitions")))),RT.keyword(null, "line"), 160,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	startServerVar = (Var)RT.var("synchrony.aleph-cluster","start-server");
	// host and port symbols carry :tag metadata of String and Long, which records them as type
	// hints inside the destructuring vector.
	startServerArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(((IObj)Symbol.intern(null, "host")).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))), ((IObj)Symbol.intern(null, "port")).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Long")))), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "connection-transitions"))));
	startServerLine = 188;
	startServerMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(((IObj)Symbol.intern(null, "host")).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))), ((IObj)Symbol.intern(null, "port")).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Long")))), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "connection-transitions")))),RT.keyword(null, "line"), 188,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	maintainSupervisedConnectionVar = (Var)RT.var("synchrony.aleph-cluster","maintain-supervised-connection");
	// Options destructured for get-local-id and reconnect-timeout-ms, then node and
	// connection-transitions.
	maintainSupervisedConnectionArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "get-local-id"), Symbol.intern(null, "reconnect-timeout-ms")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "node"), Symbol.intern(null, "connection-transitions"))));
	maintainSupervisedConnectionLine = 199;
	maintainSupervisedConnectionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "get-local-id"), Symbol.intern(null, "reconnect-timeout-ms")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "node"), Symbol.intern(null, "connection-transitions")))),RT.keyword(null, "line"), 199,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	supersedeConnectionVar = (Var)RT.var("synchrony.aleph-cluster","supersede-connection");
	// Two positional parameters, existing-conn then new-conn.
	supersedeConnectionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "existing-conn"), Symbol.intern(null, "new-conn"))));
	supersedeConnectionLine = 207;
	supersedeConnectionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "existing-conn"), Symbol.intern(null, "new-conn")))),RT.keyword(null, "line"), 207,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	makeNodeVar = (Var)RT.var("synchrony.aleph-cluster","make-node");
	// Options destructured for local-accept and get-local-id, then member.
	makeNodeArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "local-accept"), Symbol.intern(null, "get-local-id")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "member"))));
	makeNodeLine = 218;
	makeNodeMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "local-accept"), Symbol.intern(null, "get-local-id")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "member")))),RT.keyword(null, "line"), 218,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	linkVar = (Var)RT.var("synchrony.aleph-cluster","link");
	linkArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node"), Symbol.intern(null, "conn"))));
	linkLine = 233;
	linkMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node"), Symbol.intern(null, "conn")))),RT.keyword(null, "line"), 233,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	unlinkVar = (Var)RT.var("synchrony.aleph-cluster","unlink");
	unlinkArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node"))));
	unlinkLine = 240;
	unlinkMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node")))),RT.keyword(null, "line"), 240,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	closeClusterVar = (Var)RT.var("synchrony.aleph-cluster","close-cluster");
	// Both parameters are the by-id collections used by the transition functions that follow.
	closeClusterArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"))));
	closeClusterLine = 247;
	closeClusterMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id")))),RT.keyword(null, "line"), 247,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	performTransitionVar = (Var)RT.var("synchrony.aleph-cluster","perform-transition");
	// Parameters type, node-by-id and node.
	performTransitionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "type"), Symbol.intern(null, "node-by-id"), Symbol.intern(null, "node"))));
	performTransitionLine = 253;
	performTransitionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "type"), Symbol.intern(null, "node-by-id"), Symbol.intern(null, "node")))),RT.keyword(null, "line"), 253,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	joinTransitionVar = (Var)RT.var("synchrony.aleph-cluster","join-transition");
	// The widest arity here: opts with get-local-id and max-cluster-size, then node-by-id,
	// conn-by-id, member, cluster-transitions and connection-transitions.
	joinTransitionArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "get-local-id"), Symbol.intern(null, "max-cluster-size")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "member"), Symbol.intern(null, "cluster-transitions"), Symbol.intern(null, "connection-transitions"))));
	joinTransitionLine = 259;
	joinTransitionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "get-local-id"), Symbol.intern(null, "max-cluster-size")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "member"), Symbol.intern(null, "cluster-transitions"), Symbol.intern(null, "connection-transitions")))),RT.keyword(null, "line"), 259,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	leaveTransitionVar = (Var)RT.var("synchrony.aleph-cluster","leave-transition");
	// leave-transition takes a member-id, while the open and close transitions below take a conn
	// in that position.
	leaveTransitionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "member-id"), Symbol.intern(null, "cluster-transitions"))));
	leaveTransitionLine = 274;
	leaveTransitionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "member-id"), Symbol.intern(null, "cluster-transitions")))),RT.keyword(null, "line"), 274,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	openTransitionVar = (Var)RT.var("synchrony.aleph-cluster","open-transition");
	openTransitionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "conn"), Symbol.intern(null, "cluster-transitions"))));
	openTransitionLine = 284;
	openTransitionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "conn"), Symbol.intern(null, "cluster-transitions")))),RT.keyword(null, "line"), 284,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	closeTransitionVar = (Var)RT.var("synchrony.aleph-cluster","close-transition");
	closeTransitionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "conn"), Symbol.intern(null, "cluster-transitions"))));
	closeTransitionLine = 294;
	closeTransitionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "conn"), Symbol.intern(null, "cluster-transitions")))),RT.keyword(null, "line"), 294,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	checkLocalIdVar = (Var)RT.var("synchrony.aleph-cluster","check-local-id");
	// Parameters get-local-id and local-id.
	checkLocalIdArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "get-local-id"), Symbol.intern(null, "local-id"))));
	checkLocalIdLine = 304;
	checkLocalIdMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "get-local-id"), Symbol.intern(null, "local-id")))),RT.keyword(null, "line"), 304,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	clusterTransitionsVar = (Var)RT.var("synchrony.aleph-cluster","cluster-transitions");
	clusterTransitionsArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "get-local-id")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "connection-transitions"), Symbol.intern(null, "member-transitions"), Symbol.intern(null, "cluster-transitions"))));
	clusterTransitionsLine = 313;
	clusterTransitionsMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "get-local-id")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "node-by-id"), Symbol.intern(null, "conn-by-id"), Symbol.intern(null, "connection-transitions"), Symbol.intern(null, "member-transitions"), Symbol.intern(null, "cluster-transitions")))),RT.keyword(null, "line"), 313,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	defaultAcceptVar = (Var)RT.var("synchrony.aleph-cluster","default-accept");
	// default-accept declares a single zero-argument form.
	defaultAcceptArglists = PersistentList.create(Arrays.asList(RT.vector()));
	defaultAcceptLine = 355;
	defaultAcceptMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector())),RT.keyword(null, "line"), 355,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	makeLocalAcceptVar = (Var)RT.var("synchrony.aleph-cluster","make-local-accept");
	// The arglist vector carries {:pre [(pos? buf-cnt)]}, and the (pos? buf-cnt) form has its own
	// position metadata. A buf-cnt of 0 or -1 fails this declared precondition, while 1 passes it.
	makeLocalAcceptArglists = PersistentList.create(Arrays.asList(((IObj)RT.vector(Symbol.intern(null, "buf-cnt"))).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "pre"), RT.vector(((IObj)PersistentList.create(Arrays.asList(Symbol.intern(null, "pos?"), Symbol.intern(null, "buf-cnt")))).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "line"), 363,RT.keyword(null, "column"), 10)))))));
	docKey = (Keyword)RT.keyword(null, "doc");
	makeLocalAcceptLine = 358;
	// Besides :arglists and position keys, this map is the only one with :doc, whose text requires
	// a non-zero buffer for the loopback channel.
	makeLocalAcceptMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(((IObj)RT.vector(Symbol.intern(null, "buf-cnt"))).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "pre"), RT.vector(((IObj)PersistentList.create(Arrays.asList(Symbol.intern(null, "pos?"), Symbol.intern(null, "buf-cnt")))).withMeta(( IPersistentMap) RT.map(RT.keyword(null, "line"), 363,RT.keyword(null, "column"), 10))))))),RT.keyword(null, "doc"), "Returns a loopback channel. A loopback channel must have a non-zero\n  buffer size since it's read-from and written-to by potentially the\n  same process.",RT.keyword(null, "line"), 358,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
	alephClusterVar = (Var)RT.var("synchrony.aleph-cluster","aleph-cluster");
	// aleph-cluster destructures host, port, get-local-id, max-cluster-size, init-timeout-ms,
	// reconnect-timeout-ms, accept, local-accept and ping-opts from opts, then takes
	// member-transitions.
	alephClusterArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "host"), Symbol.intern(null, "port"), Symbol.intern(null, "get-local-id"), Symbol.intern(null, "max-cluster-size"), Symbol.intern(null, "init-timeout-ms"), Symbol.intern(null, "reconnect-timeout-ms"), Symbol.intern(null, "accept"), Symbol.intern(null, "local-accept"), Symbol.intern(null, "ping-opts")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "member-transitions"))));
	alephClusterLine = 368;
	alephClusterMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "host"), Symbol.intern(null, "port"), Symbol.intern(null, "get-local-id"), Symbol.intern(null, "max-cluster-size"), Symbol.intern(null, "init-timeout-ms"), Symbol.intern(null, "reconnect-timeout-ms"), Symbol.intern(null, "accept"), Symbol.intern(null, "local-accept"), Symbol.intern(null, "ping-opts")), RT.keyword(null, "as"), Symbol.intern(null, "opts")), Symbol.intern(null, "member-transitions")))),RT.keyword(null, "line"), 368,RT.keyword(null, "column"), 1,RT.keyword(null, "file"), "synchrony/aleph_cluster.clj");
}
// Rethrows any throwable unchecked, so load() needs no throws clause.
@SuppressWarnings("unchecked")
static private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// T erases to Throwable at run time, so the cast is unchecked and throws the same object with
	// its stack trace, checked exceptions included; the RuntimeException return type is never
	// produced.
	throw (T) thrown;
}
}
