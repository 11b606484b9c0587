/*
 * Registers the Clojure namespace synchrony.data.content-reconciliation when the class is
 * initialized. The static blocks run top to bottom, so the in-ns var and the two namespace symbols
 * exist before the last block builds the constants and calls load. initConstants interns the vars
 * find-parent-candidate and process-revision-info and builds their metadata maps. load then
 * switches into the namespace, runs its setup functions, and gives each var its metadata and a
 * function object.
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

public class content_reconciliation__init {

/**
 * Resolved in an earlier static block so load can call in-ns through the var's root value.
 */
static public Var inNsVar;
static {
	inNsVar = (Var)(RT.var("clojure.core","in-ns"));
	}

static public AFn nsSymbol;
static public AFn clojureCoreSymbol;

static {
	nsSymbol = (AFn)(Symbol.intern(null, "synchrony.data.content-reconciliation"));
	clojureCoreSymbol = (AFn)(Symbol.intern(null, "clojure.core"));
	}

static public Var findParentCandidateVar;
static public Keyword arglistsKey;
static public Object findParentCandidateArglists;

static public Keyword lineKey;
static public Object findParentCandidateLine;
static public Keyword columnKey;
static public Object columnValue;
static public Keyword fileKey;
static public AFn findParentCandidateMeta;

static public Var processRevisionInfoVar;
static public Object processRevisionInfoArglists;

static public Object processRevisionInfoLine;
static public AFn processRevisionInfoMeta;

// Throws any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
// T is inferred as RuntimeException at the call site, so checked exceptions leave load without a
// throws clause. The declared return type lets callers write throw rethrow(...) to end a block.
throw (T) cause;
}
	
public static void load() {
	try {
		Object const_nsname = nsSymbol;
		((IFn)inNsVar.getRawRoot()).invoke(const_nsname);
		((IFn) new content_reconciliation$loading__5340__auto____46709()).invoke();
		// The two symbols differ here, so the transaction body runs. The test skips it only when
		// the namespace being loaded is clojure.core itself.
		if (!((Symbol)(nsSymbol)).equals(clojureCoreSymbol)) {
			LockingTransaction.runInTransaction(new content_reconciliation$fn__46711());
		}
		Var var = (Var)(findParentCandidateVar);
		// Metadata is replaced before bindRoot, so when the function becomes the var's root value
		// its arglists, line, column and file entries are already in place.
		var.setMeta((IPersistentMap)findParentCandidateMeta);
		var.bindRoot(new content_reconciliation$find_parent_candidate());
		
		var = (Var)(processRevisionInfoVar);
		var.setMeta((IPersistentMap)processRevisionInfoMeta);
		var.bindRoot(new content_reconciliation$process_revision_info());
		
		} catch(Throwable $t) {
		throw rethrow($t);
	}
	
}

public static void initConstants() {
	
	findParentCandidateVar = (Var)(RT.var("synchrony.data.content-reconciliation", "find-parent-candidate"));
	arglistsKey = (Keyword)(RT.keyword(null, "arglists"));
	// Holds an arglists value equal to the one inside findParentCandidateMeta but built
	// separately; load reads only the map.
	findParentCandidateArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "storage")
			, Symbol.intern(null, "entity-desc")
			, Symbol.intern(null, "ancestor")
			, Symbol.intern(null, "rev")
			})}));
	
	lineKey = (Keyword)(RT.keyword(null, "line"));
	findParentCandidateLine = (Object)(14);
	columnKey = (Keyword)(RT.keyword(null, "column"));
	columnValue = (Object)(1);
	fileKey = (Keyword)(RT.keyword(null, "file"));
	findParentCandidateMeta = (AFn)(RT.map(new Object[]{((Keyword)(RT.keyword(null, "arglists"))), (PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "storage")
			, Symbol.intern(null, "entity-desc")
			, Symbol.intern(null, "ancestor")
			, Symbol.intern(null, "rev")
			})})))
			, ((Keyword)(RT.keyword(null, "line"))), (14)
			, ((Keyword)(RT.keyword(null, "column"))), (1)
			, ((Keyword)(RT.keyword(null, "file"))), ("synchrony/data/content_reconciliation.clj")}));
	
	// RT.var interns the var if it is absent, so this works before load runs, and load later fills
	// its root.
	processRevisionInfoVar = (Var)(RT.var("synchrony.data.content-reconciliation", "process-revision-info"));
	processRevisionInfoArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "storage")
			, Symbol.intern(null, "entity-desc")
			, Symbol.intern(null, "revision-info")
			})}));
	
	processRevisionInfoLine = (Object)(66);
	
	processRevisionInfoMeta = (AFn)(RT.map(new Object[]{((Keyword)(RT.keyword(null, "arglists"))), (PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{
			Symbol.intern(null, "storage")
			, Symbol.intern(null, "entity-desc")
			, Symbol.intern(null, "revision-info")
			})})))
			, ((Keyword)(RT.keyword(null, "line"))), (66)
			, ((Keyword)(RT.keyword(null, "column"))), (1)
			, ((Keyword)(RT.keyword(null, "file"))), ("synchrony/data/content_reconciliation.clj")}));
	
	}

	// Loads the namespace with its own namespace and class loader bound.
	static {
	initConstants();
	// pushNSandLoader pushes thread bindings for the current namespace and the class loader, so
	// the in-ns inside load changes only this thread's binding. The finally pops them even when
	// load throws, which restores the caller's namespace.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.data.content_reconciliation__init").getClassLoader());
	try {
	load();
	} finally {
	Var.popThreadBindings();
	}
	}
}
