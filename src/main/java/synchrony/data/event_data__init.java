/*
 * Sets up the Clojure namespace synchrony.data.event-data on class initialization and binds six
 * functions into it. Their argument lists name revisions, event data, crypto keys, chunking
 * options and wire parts. initConstants interns each var and builds a metadata map holding its
 * arglists, source line, column 1 and the source file path. load switches into the namespace, runs
 * its setup functions, then sets each var's map and binds a function object as its root. Static
 * blocks run in textual order, so inNsVar and the symbols are ready before the final block
 * triggers both steps.
 */
package synchrony.data;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class event_data__init {

static public Var inNsVar;
static {
	// load calls the raw root directly, bypassing any thread binding of in-ns; in-ns creates the
	// namespace if needed and makes it current.
	inNsVar = (Var)(RT.var("clojure.core","in-ns"));
	}

static public AFn nsSymbol;
static public AFn clojureCoreSymbol;

static {
	nsSymbol = (AFn)(Symbol.intern(null, "synchrony.data.event-data"));
	clojureCoreSymbol = (AFn)(Symbol.intern(null, "clojure.core"));
	}

static public Var splitRevisionsVar;
/**
 * Filled once in initConstants and shared by all six vars. Keywords are interned, so the instances
 * built inline in each metadata map are identical to these.
 */
static public Keyword arglistsKey;
static public Object splitRevisionsArglists;

static public Keyword lineKey;
static public Object splitRevisionsLine;
static public Keyword columnKey;
/**
 * Column 1 is the same for every var in this namespace, so a single field holds it.
 */
static public Object columnValue;
static public Keyword fileKey;
static public AFn splitRevisionsMeta;

static public Var joinRevisionsVar;
static public Object joinRevisionsArglists;

static public Object joinRevisionsLine;
static public AFn joinRevisionsMeta;

static public Var splitEventDataVar;
static public Object splitEventDataArglists;

static public Object splitEventDataLine;
static public AFn splitEventDataMeta;

static public Var joinEventDataVar;
static public Object joinEventDataArglists;

static public Object joinEventDataLine;
static public AFn joinEventDataMeta;

static public Var eventsFromWireVar;
static public Object eventsFromWireArglists;

static public Object eventsFromWireLine;
static public AFn eventsFromWireMeta;

static public Var partFromWireVar;
static public Object partFromWireArglists;

static public Object partFromWireLine;
static public AFn partFromWireMeta;

// Throws any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
// T is inferred as RuntimeException where rethrow is called, letting checked throwables escape
// load undeclared and unwrapped.
throw (T) cause;
}
	
public static void load() {
	try {
		Object const_nsname = nsSymbol;
		((IFn)inNsVar.getRawRoot()).invoke(const_nsname);
		((IFn) new event_data$loading__5340__auto____35232()).invoke();
		// Skipped only when the namespace is clojure.core; with these two symbols the transaction
		// always runs.
		if (!((Symbol)(nsSymbol)).equals(clojureCoreSymbol)) {
			LockingTransaction.runInTransaction(new event_data$fn__35234());
		}
		// Every var gets the same two steps in this order, metadata then root. If a step throws,
		// the vars after it stay unbound and the throwable propagates unchanged through rethrow.
		Var var = (Var)(splitRevisionsVar);
		var.setMeta((IPersistentMap)splitRevisionsMeta);
		var.bindRoot(new event_data$split_revisions());
		
		var = (Var)(joinRevisionsVar);
		var.setMeta((IPersistentMap)joinRevisionsMeta);
		var.bindRoot(new event_data$join_revisions());
		
		var = (Var)(splitEventDataVar);
		var.setMeta((IPersistentMap)splitEventDataMeta);
		var.bindRoot(new event_data$split_event_data());
		
		var = (Var)(joinEventDataVar);
		var.setMeta((IPersistentMap)joinEventDataMeta);
		var.bindRoot(new event_data$join_event_data());
		
		var = (Var)(eventsFromWireVar);
		var.setMeta((IPersistentMap)eventsFromWireMeta);
		var.bindRoot(new event_data$events_from_wire());
		
		var = (Var)(partFromWireVar);
		var.setMeta((IPersistentMap)partFromWireMeta);
		var.bindRoot(new event_data$part_from_wire());
		
		} catch(Throwable $t) {
		throw rethrow($t);
	}
	
}

public static void initConstants() {
	
	// The first var takes a single parameter, so its arglists is a list holding one one-element
	// vector.
	splitRevisionsVar = (Var)(RT.var("synchrony.data.event-data", "split-revisions"));
	arglistsKey = (Keyword)(RT.keyword(null, "arglists"));
	splitRevisionsArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "revisions")
			})}));
	
	lineKey = (Keyword)(RT.keyword(null, "line"));
	splitRevisionsLine = (Object)(14);
	columnKey = (Keyword)(RT.keyword(null, "column"));
	columnValue = (Object)(1);
	fileKey = (Keyword)(RT.keyword(null, "file"));
	splitRevisionsMeta = (AFn)(RT.map(new Object[]{((Keyword)(RT.keyword(null, "arglists"))), (PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "revisions")
			})})))
			, ((Keyword)(RT.keyword(null, "line"))), (14)
			, ((Keyword)(RT.keyword(null, "column"))), (1)
			, ((Keyword)(RT.keyword(null, "file"))), ("synchrony/data/event_data.clj")}));
	
	// The later vars repeat this construction, with only the symbols and the line changing. Lines
	// run 14, 18, 25, 41, 58, 79, matching the order in which load binds the vars.
	joinRevisionsVar = (Var)(RT.var("synchrony.data.event-data", "join-revisions"));
	joinRevisionsArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "meta-revisions")
			, Symbol.intern(null, "data-revisions")
			})}));
	
	joinRevisionsLine = (Object)(18);
	joinRevisionsMeta = (AFn)(RT.map(new Object[]{((Keyword)(RT.keyword(null, "arglists"))), (PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "meta-revisions")
			, Symbol.intern(null, "data-revisions")
			})})))
			, ((Keyword)(RT.keyword(null, "line"))), (18)
			, ((Keyword)(RT.keyword(null, "column"))), (1)
			, ((Keyword)(RT.keyword(null, "file"))), ("synchrony/data/event_data.clj")}));
	
	// A list with one vector of four symbols records a single arity taking event-data, crypto-key,
	// chunking-opts and chunk-key.
	splitEventDataVar = (Var)(RT.var("synchrony.data.event-data", "split-event-data"));
	splitEventDataArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "event-data")
			, Symbol.intern(null, "crypto-key")
			, Symbol.intern(null, "chunking-opts")
			, Symbol.intern(null, "chunk-key")
			})}));
	
	splitEventDataLine = (Object)(25);
	splitEventDataMeta = (AFn)(RT.map(new Object[]{((Keyword)(RT.keyword(null, "arglists"))), (PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "event-data")
			, Symbol.intern(null, "crypto-key")
			, Symbol.intern(null, "chunking-opts")
			, Symbol.intern(null, "chunk-key")
			})})))
			, ((Keyword)(RT.keyword(null, "line"))), (25)
			, ((Keyword)(RT.keyword(null, "column"))), (1)
			, ((Keyword)(RT.keyword(null, "file"))), ("synchrony/data/event_data.clj")}));
	
	// Takes the crypto key as its second parameter, as split-event-data does, with enc-split and
	// chunks-by-key around it.
	joinEventDataVar = (Var)(RT.var("synchrony.data.event-data", "join-event-data"));
	joinEventDataArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "enc-split")
			, Symbol.intern(null, "crypto-key")
			, Symbol.intern(null, "chunks-by-key")
			})}));
	
	joinEventDataLine = (Object)(41);
	joinEventDataMeta = (AFn)(RT.map(new Object[]{((Keyword)(RT.keyword(null, "arglists"))), (PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "enc-split")
			, Symbol.intern(null, "crypto-key")
			, Symbol.intern(null, "chunks-by-key")
			})})))
			, ((Keyword)(RT.keyword(null, "line"))), (41)
			, ((Keyword)(RT.keyword(null, "column"))), (1)
			, ((Keyword)(RT.keyword(null, "file"))), ("synchrony/data/event_data.clj")}));
	
	// events-from-wire and part-from-wire both start with chunking-opts and crypto-key and differ
	// only in the third parameter, events versus part.
	eventsFromWireVar = (Var)(RT.var("synchrony.data.event-data", "events-from-wire"));
	eventsFromWireArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "chunking-opts")
			, Symbol.intern(null, "crypto-key")
			, Symbol.intern(null, "events")
			})}));
	
	eventsFromWireLine = (Object)(58);
	eventsFromWireMeta = (AFn)(RT.map(new Object[]{((Keyword)(RT.keyword(null, "arglists"))), (PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "chunking-opts")
			, Symbol.intern(null, "crypto-key")
			, Symbol.intern(null, "events")
			})})))
			, ((Keyword)(RT.keyword(null, "line"))), (58)
			, ((Keyword)(RT.keyword(null, "column"))), (1)
			, ((Keyword)(RT.keyword(null, "file"))), ("synchrony/data/event_data.clj")}));
	
	partFromWireVar = (Var)(RT.var("synchrony.data.event-data", "part-from-wire"));
	partFromWireArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "chunking-opts")
			, Symbol.intern(null, "crypto-key")
			, Symbol.intern(null, "part")
			})}));
	
	partFromWireLine = (Object)(79);
	partFromWireMeta = (AFn)(RT.map(new Object[]{((Keyword)(RT.keyword(null, "arglists"))), (PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "chunking-opts")
			, Symbol.intern(null, "crypto-key")
			, Symbol.intern(null, "part")
			})})))
			, ((Keyword)(RT.keyword(null, "line"))), (79)
			, ((Keyword)(RT.keyword(null, "column"))), (1)
			, ((Keyword)(RT.keyword(null, "file"))), ("synchrony/data/event_data.clj")}));
	
	}

	// Loads the namespace with its own namespace and class loader bound.
	static {
	initConstants();
	// Binds the namespace and loader for this thread only, so the in-ns inside load does not leak
	// to the caller.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.data.event_data__init").getClassLoader());
	try {
	load();
	} finally {
	// Matches the single push above. Running it in finally restores the thread's namespace binding
	// even when load fails.
	Var.popThreadBindings();
	}
	}
}
