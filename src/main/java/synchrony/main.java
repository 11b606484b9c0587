/*
 * Serves as the program's entry point. main looks up the -main var and applies it to the
 * command-line arguments; the class's static block loads the namespace first, and that binds the
 * var. -main reads the cluster mode and configuration, runs static setup, starts the system that
 * start-system picks from the configuration, and stores it in the systems atom. It then registers
 * a shutdown hook that passes the same system to stop-system, and logs the address it listens on.
 * Both log lines go through a small helper that fetches a logger for this namespace on each call.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The program's main class, in gen-class form: main hands on to the var synchrony.main/-main,
 * which the static block loads.
 */
public class main {
    /**
     * Interning creates the var before the namespace is loaded; it stays unbound until loading
     * binds -main.
     */
    private static final Var mainVar = Var.internPrivate("synchrony.main", "-main");

    public static void main(String[] args) {
        final Var var = mainVar;
        final IFn fn = (IFn) (var.isBound() ? var.get() : null);
        // applyTo spreads the argument seq as rest arguments; a zero-length array gives a null
        // seq, so -main receives no arguments.
        if (fn != null)
            fn.applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("synchrony.main/-main not defined");
    }

    static {
        // Runs at class initialisation, before main, so the var is bound by the time main reads
        // it.
        clojure.lang.RT.var("clojure.core", "load").invoke("/synchrony/main");
    }
}

final class main$loading__5340__auto____1 extends AFunction {
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            IFn require = (IFn) RT.var("clojure.core", "require").getRawRoot();
            // Loads logging and the system, utility and Vert.x namespaces before the functions
            // below resolve vars in them.
            for (String ns : new String[]{"clojure.tools.logging", "synchrony.systems", "synchrony.utils",
                    "synchrony.vertx"})
                require.invoke(Symbol.intern(ns));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class main$fn__3 extends AFunction {
    public Object invoke() {
        // Here *loaded-libs* yields its ref through getRawRoot; commute adds synchrony.main to it
        // and must run inside a transaction.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.main"));
    }
}

final class main$log {
    static final Var LOGGER_FACTORY = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Var GET_LOGGER = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var LOG_STAR = RT.var("clojure.tools.logging", "log*");

    static void info(String message) {
        // The logger is looked up afresh from the current factory on every call; log* takes
        // logger, level, throwable (none here) and message.
        Object logger = ((IFn) GET_LOGGER.getRawRoot()).invoke(LOGGER_FACTORY.deref(),
                Namespace.find(Symbol.intern("synchrony.main")));
        ((IFn) LOG_STAR.getRawRoot()).invoke(logger, Keyword.intern(null, "info"), null, message);
    }
}

final class main$start_system extends AFunction {
    public Object invoke(Object config) {
        // :database-url wins over the DynamoDB table: a config with both gives querydsl-system.
        // RT.get on a missing :aws returns nil, so a config with neither key gives base-system.
        String system = RT.get(config, Keyword.intern(null, "database-url")) != null ? "querydsl-system"
                : RT.get(RT.get(config, Keyword.intern(null, "aws")), Keyword.intern(null, "dynamo-events-table-name")) != null
                ? "aws-system" : "base-system";
        // The chosen name is resolved in synchrony.systems at call time and that function receives
        // the whole config.
        return ((IFn) RT.var("synchrony.systems", system).getRawRoot()).invoke(config);
    }
}

final class main$stop_system extends AFunction {
    static final Var STOP = RT.var("synchrony.vertx", "stop");

    public Object invoke(Object system) {
        ((IFn) STOP.getRawRoot()).invoke(RT.get(system, Keyword.intern(null, "vertx")));
        main$log.info("Stopped");
        return null;
    }
}

/** Reads the configuration, sets up the process, starts the system and stops it on shutdown. */
final class main$_main extends RestFn {
    static final Var GET_CLUSTER_MODE = RT.var("synchrony.utils", "get-cluster-mode");
    static final Var LOAD_CONFIG = RT.var("synchrony.systems", "load-config-from-env");
    static final Var STATIC_INIT = RT.var("synchrony.systems", "static-init");
    static final Var SYSTEM = RT.var("synchrony.systems", "system");
    static final Var START_SYSTEM = RT.var("synchrony.main", "start-system");
    static final Var STOP_SYSTEM = RT.var("synchrony.main", "stop-system");

    /**
     * A required arity of zero gathers every argument into the rest seq passed to doInvoke, which
     * does not read it.
     */
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        Object mode = ((IFn) GET_CLUSTER_MODE.getRawRoot()).invoke();
        // The flag is true only for exactly "hazelcast-btf"; equals on the literal makes a nil or
        // non-string mode give false.
        Object config = ((IFn) LOAD_CONFIG.getRawRoot()).invoke("hazelcast-btf".equals(mode));
        ((IFn) STATIC_INIT.getRawRoot()).invoke(RT.get(config, Keyword.intern(null, "dev-mode")));
        Object system = ((IFn) START_SYSTEM.getRawRoot()).invoke(config);
        ((clojure.lang.Atom) SYSTEM.getRawRoot()).reset(system);
        // The hook captures the system value started here, not the atom, and reads stop-system's
        // root only when shutdown begins.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> ((IFn) STOP_SYSTEM.getRawRoot()).invoke(system)));
        main$log.info("Started in " + mode + " mode, listening on http://"
                + RT.get(config, Keyword.intern(null, "bind")) + ":" + RT.get(config, Keyword.intern(null, "port"))
                + RT.get(config, Keyword.intern(null, "context-path")));
        return null;
    }
}
