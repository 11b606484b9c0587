/*
 * Loads the Clojure namespace synchrony.data.types when the class is initialized. It interns no
 * vars, so initConstants is empty. After switching into the namespace and running its setup
 * transaction, load invokes five function objects in a fixed order.
 */
package synchrony.data;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class types__init {

static public Var inNsVar;
static {
	inNsVar = (Var)(RT.var("clojure.core","in-ns"));
	}

static public AFn nsSymbol;
static public AFn clojureCoreSymbol;

static {
	nsSymbol = (AFn)(Symbol.intern(null, "synchrony.data.types"));
	clojureCoreSymbol = (AFn)(Symbol.intern(null, "clojure.core"));
	}

// Throws any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
throw (T) cause;
}
	
public static void load() {
	try {
		Object const_nsname = nsSymbol;
		((IFn)inNsVar.getRawRoot()).invoke(const_nsname);
		((IFn) new types$loading__5340__auto____28322()).invoke();
		if (!((Symbol)(nsSymbol)).equals(clojureCoreSymbol)) {
			LockingTransaction.runInTransaction(new types$fn__28324());
		}
		((IFn) new types$fn__28327()).invoke();
		((IFn) new types$fn__28348()).invoke();
		((IFn) new types$fn__28369()).invoke();
		((IFn) new types$fn__28387()).invoke();
		((IFn) new types$fn__28408()).invoke();
		} catch(Throwable $t) {
		throw rethrow($t);
	}
	
	}

public static void initConstants() {
	}

	// Loads the namespace with its own namespace and class loader bound.
	static {
	initConstants();
	// The push is undone by the finally below even if load throws, so the thread's namespace
	// binding is restored.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.data.types__init").getClassLoader());
	try {
	load();
	} finally {
	Var.popThreadBindings();
	}
	}
}
