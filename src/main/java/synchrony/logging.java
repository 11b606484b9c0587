/*
 * Sets up logging for synchrony.logging on top of clojure.tools.logging and log4j. Unless the
 * log4j.configuration property is set, init configures log4j appenders. In every case it installs
 * as the root logger factory an xform factory that passes each event to the metrics reporter,
 * wrapped around either the micros factory or log4j's. Factories and loggers are small Java
 * classes extended to the tools.logging LoggerFactory and Logger protocols. Wrapping factories
 * take enabled? from the wrapped logger and route writes through a transform or a filter. The
 * macros with-factory, with-filter and silent rebind the factory for a body, and the cluster mode
 * read through is-mode picks JSON or text output and whether a rolling file appender is added.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

// (ns synchrony.logging
//   (:require [clojure.tools.logging :as log] [clojure.tools.logging.impl :as impl]
//             [synchrony.utils :as utils] [synchrony.logging.json-layout :as json-layout]
//             [synchrony.metrics.reporter :as reporter]))
final class logging$loading__5340__auto____59020 extends AFunction {
    public Object invoke() {
        // The finally pops this loader binding even when refer or require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            // Loading these namespaces gives the vars used later by name, such as
            // get-cluster-mode, write-map, process-log-data and the impl protocols, their
            // definitions.
            return ((IFn) RT.var("clojure.core", "require").getRawRoot()).applyTo(RT.list(
                    Symbol.intern("clojure.tools.logging"),
                    Symbol.intern("clojure.tools.logging.impl"),
                    Symbol.intern("synchrony.utils"),
                    Symbol.intern("synchrony.logging.json-layout"),
                    Symbol.intern("synchrony.metrics.reporter")));
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.logging)
final class logging$fn__59022 extends AFunction {
    public Object invoke() {
        // Dereferencing the *loaded-libs* var yields the ref itself, which commute needs; so this
        // too must run inside a transaction.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                ((IDeref) RT.var("clojure.core", "*loaded-libs*")).deref(),
                RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.logging"));
    }
}

// Gives `out` its root: the process's original stdout.
final class logging$fn__59024 extends AFunction {
    public Object invoke() {
        // Rebinds the root on every call, capturing whatever System.out is at that moment; later
        // changes to System.out do not reach out.
        RT.var("synchrony.logging", "out").bindRoot(System.out);
        return null;
    }
}

final class logging$external_log4jconfig_provided extends AFunction {
    public Object invoke() {
        // True whenever the property is set, even to an empty string; init then leaves log4j's
        // appenders alone.
        return System.getProperty("log4j.configuration") != null;
    }
}

final class logging$is_mode extends AFunction {
    static final Var GET_CLUSTER_MODE = RT.var("synchrony.utils", "get-cluster-mode");

    public Object invoke(Object mode) {
        // Calls get-cluster-mode anew on every check and compares by Clojure value equality, not
        // identity.
        return Util.equiv(mode, ((IFn) GET_CLUSTER_MODE.getRawRoot()).invoke());
    }
}

// In micros mode a map stays a map (JsonLayout writes it); otherwise it becomes a JSON string.
final class logging$optimise_output_for_logging extends AFunction {
    static final Var IS_MODE = RT.var("synchrony.logging", "is-mode");
    static final Var WRITE_MAP = RT.var("synchrony.logging.json-layout", "write-map");
    /**
     * One JsonFactory is shared by every call, while each call creates its own generator.
     */
    static final JsonFactory FACTORY = new JsonFactory();

    public Object invoke(Object logging_output) {
        // Non-map values, and every value in hazelcast-micros mode, are returned untouched.
        if (!(logging_output instanceof Map) || RT.booleanCast(((IFn) IS_MODE.getRawRoot()).invoke("hazelcast-micros")))
            return logging_output;
        StringWriter out = new StringWriter();
        // Try-with-resources closes the generator, flushing it into the StringWriter before
        // toString reads it after the block.
        try (JsonGenerator g = FACTORY.createGenerator(out)) {
            // The object braces come from here; write-map runs between them on the open generator.
            g.writeStartObject();
            ((IFn) WRITE_MAP.getRawRoot()).invoke(logging_output, g);
            g.writeEndObject();
        } catch (IOException e) {
            // The generator API declares IOException; it is rethrown unchecked.
            throw Util.sneakyThrow(e);
        }
        return out.toString();
    }
}

final class logging$stacktrace_as_str extends AFunction {
    public Object invoke(Object throwable) {
        // printStackTrace writes the whole trace, causes included, so the result is one multi-line
        // string.
        StringWriter out = new StringWriter();
        ((Throwable) throwable).printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}

// Prints the messages as println does, to `out`, past log4j.
final class logging$log_to_out extends RestFn {
    static final Var OUT = RT.var("synchrony.logging", "out");
    static final Var PRINT_STR = RT.var("clojure.core", "print-str");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object messages) {
        // Deref gives the thread binding of out when one exists, else the root set at load.
        PrintStream out = (PrintStream) OUT.deref();
        // print-str joins the messages with single spaces, so (log-to-out "a" 1) prints the line a
        // 1.
        out.println(((IFn) PRINT_STR.getRawRoot()).applyTo((ISeq) messages));
        // Flushing makes each line appear at once even if the stream buffers.
        out.flush();
        return null;
    }
}

// The Java side of the factories below; extended to clojure.tools.logging.impl/LoggerFactory.
abstract class logging$Factory {
    static {
        // Runs once, when the class is first initialised, so every subclass instance works as a
        // tools.logging LoggerFactory, with name and get-logger dispatching to the abstract Java
        // methods.
        logging$Logger.extend(logging$Factory.class, "LoggerFactory", RT.mapUniqueKeys(
                Keyword.intern("name"), new AFunction() {
                    public Object invoke(Object f) {
                        return ((logging$Factory) f).name();
                    }
                },
                Keyword.intern("get-logger"), new AFunction() {
                    public Object invoke(Object f, Object ns) {
                        return ((logging$Factory) f).getLogger(ns);
                    }
                }));
    }

    abstract Object name();

    abstract Object getLogger(Object ns);
}

// The Java side of the loggers below; extended to clojure.tools.logging.impl/Logger.
abstract class logging$Logger {
    static final Var EXTEND = RT.var("clojure.core", "extend");
    static final Var LEVELS = RT.var("synchrony.logging", "levels");
    static final Var NAME = RT.var("clojure.tools.logging.impl", "name");
    static final Var GET_LOGGER = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var ENABLED_Q = RT.var("clojure.tools.logging.impl", "enabled?");
    static final Var WRITE_BANG = RT.var("clojure.tools.logging.impl", "write!");

    static {
        // Likewise makes every subclass instance a tools.logging Logger; write! always returns
        // nil.
        extend(logging$Logger.class, "Logger", RT.mapUniqueKeys(
                Keyword.intern("enabled?"), new AFunction() {
                    public Object invoke(Object l, Object level) {
                        return ((logging$Logger) l).isEnabled(level);
                    }
                },
                Keyword.intern("write!"), new AFunction() {
                    public Object invoke(Object l, Object level, Object throwable, Object message) {
                        ((logging$Logger) l).write(level, throwable, message);
                        return null;
                    }
                }));
    }

    /**
     * protocol names a var in clojure.tools.logging.impl, and its deref is the protocol map that
     * extend needs.
     */
    static void extend(Class<?> c, String protocol, IPersistentMap fns) {
        ((IFn) EXTEND.getRawRoot()).invoke(c, RT.var("clojure.tools.logging.impl", protocol).deref(), fns);
    }

    static int levelIndex(Object level) {
        // Gives the position in the levels list, or -1 when the level is absent; the order of that
        // list decides which levels count as higher.
        return ((List<?>) LEVELS.getRawRoot()).indexOf(level);
    }

    abstract boolean isEnabled(Object level);

    abstract void write(Object level, Object throwable, Object message);
}

// Sends every event at `level` or above to (log-fn ns level throwable message).
final class logging$make_logging_factory extends AFunction {
    public Object invoke(Object log_fn, Object level) {
        final IFn logFn = (IFn) log_fn;
        // The minimum is fixed when the factory is made; an unknown level gives -1.
        final int min = logging$Logger.levelIndex(level);
        return new logging$Factory() {
            Object name() {
                return "synchrony.logging";
            }

            Object getLogger(final Object ns) {
                return new logging$Logger() {
                    boolean isEnabled(Object l) {
                        int i = levelIndex(l);
                        // With levels [:debug :info :warn] and min :info at index 1, :debug at 0
                        // is off while :info and :warn are on. An unknown requested level is never
                        // enabled, and an unknown minimum of -1 enables every known level.
                        return i >= 0 && i >= min;
                    }

                    void write(Object l, Object throwable, Object message) {
                        // ns is the one passed to getLogger, so each logger reports its own
                        // namespace.
                        logFn.invoke(ns, l, throwable, message);
                    }
                };
            }
        };
    }
}

// A factory whose deref gives the events logged through it, as maps.
final class logging$make_capturing_logging_factory extends AFunction {
    static final Var MAKE_LOGGING_FACTORY = RT.var("synchrony.logging", "make-logging-factory");
    static final Var CONJ = RT.var("clojure.core", "conj");

    static final class Capturing extends logging$Factory implements IDeref {
        final logging$Factory factory;
        final Atom logs;

        Capturing(logging$Factory factory, Atom logs) {
            this.factory = factory;
            this.logs = logs;
        }

        Object name() {
            return factory.name();
        }

        Object getLogger(Object ns) {
            return factory.getLogger(ns);
        }

        public Object deref() {
            return logs.deref();
        }
    }

    public Object invoke(Object level) {
        // Starts empty, and each write appends one map, so events keep the order in which they
        // were logged.
        final Atom logs = new Atom(PersistentVector.EMPTY);
        Object factory = ((IFn) MAKE_LOGGING_FACTORY.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object ns, Object l, Object throwable, Object message) {
                // swap with conj appends atomically, so concurrent writers lose no events; ns is
                // stored in its string form.
                return logs.swap((IFn) CONJ.getRawRoot(), RT.mapUniqueKeys(
                        Keyword.intern("ns"), String.valueOf(ns), Keyword.intern("level"), l,
                        Keyword.intern("throwable"), throwable, Keyword.intern("message"), message));
            }
        }, level);
        // The cast holds because make-logging-factory returns a logging$Factory subclass.
        return new Capturing((logging$Factory) factory, logs);
    }
}

// A factory over `factory`: its loggers are enabled as the wrapped ones and hand each event to
// write with the wrapped logger.
abstract class logging$wrapping_factory extends logging$Factory {
    /**
     * Any tools.logging LoggerFactory, reached only through the protocol functions, not through a
     * Java type.
     */
    final Object factory;

    logging$wrapping_factory(Object factory) {
        this.factory = factory;
    }

    abstract void write(Object logger, Object ns, Object level, Object throwable, Object message);

    Object name() {
        return ((IFn) logging$Logger.NAME.getRawRoot()).invoke(factory);
    }

    Object getLogger(final Object ns) {
        // The wrapped logger is fetched once per getLogger call and shared by both methods of the
        // returned logger.
        final Object logger = ((IFn) logging$Logger.GET_LOGGER.getRawRoot()).invoke(factory, ns);
        return new logging$Logger() {
            boolean isEnabled(Object l) {
                // Enabled exactly when the wrapped logger is, so a wrapper never turns on a level
                // the inner factory has off.
                return RT.booleanCast(((IFn) ENABLED_Q.getRawRoot()).invoke(logger, l));
            }

            void write(Object l, Object throwable, Object message) {
                // The outer this reaches the subclass's five-argument write, handing it the
                // wrapped logger and ns.
                logging$wrapping_factory.this.write(logger, ns, l, throwable, message);
            }
        };
    }
}

// Wraps `factory`: the message written is (xform-fn ns level throwable message).
final class logging$make_xform_logging_factory extends AFunction {
    public Object invoke(final Object xform_fn, final Object factory) {
        return new logging$wrapping_factory(factory) {
            // The transformed value replaces the message, while level and throwable pass through
            // unchanged.
            void write(Object logger, Object ns, Object l, Object throwable, Object message) {
                ((IFn) logging$Logger.WRITE_BANG.getRawRoot()).invoke(logger, l, throwable,
                        ((IFn) xform_fn).invoke(ns, l, throwable, message));
            }
        };
    }
}

// Wraps `factory`: writes only the events for which (pred? ns level throwable message) holds.
final class logging$make_filter_logging_factory extends AFunction {
    public Object invoke(final Object pred_QMARK_, final Object factory) {
        return new logging$wrapping_factory(factory) {
            void write(Object logger, Object ns, Object l, Object throwable, Object message) {
                // pred? sees the original message, and a falsy result drops the event; enabled? is
                // still answered by the wrapped logger.
                if (RT.booleanCast(((IFn) pred_QMARK_).invoke(ns, l, throwable, message)))
                    ((IFn) logging$Logger.WRITE_BANG.getRawRoot()).invoke(logger, l, throwable, message);
            }
        };
    }
}

// {:ns :level :message}, a map message merged in instead of :message, and :exception when thrown.
final class logging$xform_args__GT_map extends AFunction {
    static final Keyword MESSAGE = Keyword.intern("message");

    public Object invoke(Object ns, Object level, Object throwable, Object message) {
        IPersistentMap m = RT.mapUniqueKeys(Keyword.intern("ns"), String.valueOf(ns), Keyword.intern("level"), level);
        if (message instanceof Map) {
            // Each entry becomes a top-level key and later assoc wins, so the message {:event
            // :start} yields {:ns ... :level ... :event :start} with no :message key, and a
            // message key :ns would replace the namespace.
            for (ISeq s = RT.seq(message); s != null; s = s.next()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
                m = m.assoc(e.getKey(), e.getValue());
            }
        } else {
            m = m.assoc(MESSAGE, message);
        }
        // Only the throwable's toString, its class name and message, is kept, not its stack trace.
        if (throwable != null)
            m = m.assoc(Keyword.intern("exception"), ((Throwable) throwable).toString());
        return m;
    }
}

final class logging$map__GT_micros_fmt extends AFunction {
    static final Var OPTIMISE = RT.var("synchrony.logging", "optimise-output-for-logging");

    public Object invoke(Object m) {
        // A map stays a map only in micros mode; otherwise it becomes a JSON string.
        return ((IFn) OPTIMISE.getRawRoot()).invoke(m);
    }
}

// `(synchrony.logging/with-factory (synchrony.logging/make-filter-logging-factory ~pred?
//    clojure.tools.logging/*logger-factory*) ~@body)
final class logging$with_filter extends RestFn {
    /**
     * The three required arguments are &form, &env and pred?; body is the rest and may be empty.
     */
    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object pred_QMARK_, Object body) {
        // The filter wraps *logger-factory* as it is bound when the expansion runs, not when it is
        // compiled.
        return RT.listStar(Symbol.intern("synchrony.logging", "with-factory"),
                RT.list(Symbol.intern("synchrony.logging", "make-filter-logging-factory"), pred_QMARK_,
                        Symbol.intern("clojure.tools.logging", "*logger-factory*")),
                (ISeq) body);
    }
}

// `(synchrony.logging/with-filter (clojure.core/constantly false) ~@body)
final class logging$silent extends RestFn {
    /**
     * Only &form and &env are required, so silent also accepts an empty body.
     */
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object form, Object env, Object body) {
        // constantly false rejects every event, so nothing logged in body is written.
        return RT.listStar(Symbol.intern("synchrony.logging", "with-filter"),
                RT.list(Symbol.intern("clojure.core", "constantly"), false),
                (ISeq) body);
    }
}

// `(clojure.core/binding [clojure.tools.logging/*logger-factory* ~factory] ~@body)
final class logging$with_factory extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object factory, Object body) {
        // binding sets the factory only on the current thread, and only for the dynamic extent of
        // body.
        return RT.listStar(Symbol.intern("clojure.core", "binding"),
                RT.vector(Symbol.intern("clojure.tools.logging", "*logger-factory*"), factory),
                (ISeq) body);
    }
}

// Uncaught exceptions are logged as errors of synchrony.logging.
final class logging$install_default_uncaught_exception_handler extends AFunction {
    static final Var LOGGER_FACTORY = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Var LOG_STAR = RT.var("clojure.tools.logging", "log*");
    static final Keyword ERROR = Keyword.intern("error");

    public Object invoke() {
        // Replaces the default handler for the whole process; each exception looks up the factory
        // at that moment, so a later root rebinding is used.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // The logger is requested for the synchrony.logging Namespace object, found by name.
            Object logger = ((IFn) logging$Logger.GET_LOGGER.getRawRoot()).invoke(LOGGER_FACTORY.deref(),
                    Namespace.find(Symbol.intern("synchrony.logging")));
            // When :error is not enabled for that logger, the uncaught exception is not logged.
            if (RT.booleanCast(((IFn) logging$Logger.ENABLED_Q.getRawRoot()).invoke(logger, ERROR)))
                ((IFn) LOG_STAR.getRawRoot()).invoke(logger, ERROR, e, "Uncaught exception in thread " + thread.getName());
        });
        return null;
    }
}

// "<time> <LEVEL> [<thread>] <ns> - <message>"
final class logging$format_detailed_message extends AFunction {
    public Object invoke(Object ns, Object level, Object message) {
        // A keyword level loses its colon, so :warn prints as WARN; any other value goes through
        // String.valueOf and is then upper-cased.
        String l = level instanceof Keyword ? ((Keyword) level).getName() : String.valueOf(level);
        // Instant.toString gives an ISO-8601 timestamp in UTC.
        return java.time.Instant.now() + " " + l.toUpperCase() + " [" + Thread.currentThread().getName() + "] "
                + ns + " - " + message;
    }
}

// micros-logging-factory's xform: the event as a map, in the micros format.
final class logging$fn__59078 extends AFunction {
    static final Var XFORM_ARGS_GT_MAP = RT.var("synchrony.logging", "xform-args->map");
    static final Var MAP_GT_MICROS_FMT = RT.var("synchrony.logging", "map->micros-fmt");

    public Object invoke(Object ns, Object level, Object throwable, Object message) {
        // Builds the event map first, then lets map->micros-fmt decide between map and JSON
        // string.
        return ((IFn) MAP_GT_MICROS_FMT.getRawRoot()).invoke(
                ((IFn) XFORM_ARGS_GT_MAP.getRawRoot()).invoke(ns, level, throwable, message));
    }
}

final class logging$init_additional_logger extends AFunction {
    static final Var IS_MODE = RT.var("synchrony.logging", "is-mode");

    public Object invoke() {
        // Only hazelcast-btf mode gets the file appender; every other mode returns nil.
        if (!RT.booleanCast(((IFn) IS_MODE.getRawRoot()).invoke("hazelcast-btf")))
            return null;
        // LOG_FILE in the environment takes precedence over the log-file system property; with
        // neither set, the fixed relative path below is used.
        String file = System.getenv("LOG_FILE") != null ? System.getenv("LOG_FILE") : System.getProperty("log-file");
        RollingFileAppender appender = new RollingFileAppender();
        appender.setName("file");
        appender.setFile(file != null ? file : "logs/collab-server.log");
        appender.setLayout(new PatternLayout(logging$init.PATTERN));
        // Rolls at 10MB and keeps five backups, so at most six files of about that size exist.
        appender.setMaxFileSize("10MB");
        appender.setMaxBackupIndex(5);
        // activateOptions opens the file, so it must follow the setters, which only record values.
        appender.activateOptions();
        Logger.getRootLogger().addAppender(appender);
        return appender;
    }
}

// Without an external log4j config: a console appender (JsonLayout in micros mode, else a text
// pattern), plus the btf file appender. The micros factory in micros mode, else log4j's, wrapped so
// that each event also reaches the metrics reporter.
final class logging$init extends AFunction {
    /**
     * ISO-8601 date, level padded to five characters, thread, logger name, message and newline;
     * the btf file appender uses it too.
     */
    static final String PATTERN = "%d{ISO8601} %-5p [%t] %c - %m%n";
    static final Var EXTERNAL = RT.var("synchrony.logging", "external-log4jconfig-provided");
    static final Var IS_MODE = RT.var("synchrony.logging", "is-mode");
    static final Var INIT_ADDITIONAL_LOGGER = RT.var("synchrony.logging", "init-additional-logger");
    static final Var MICROS_LOGGING_FACTORY = RT.var("synchrony.logging", "micros-logging-factory");
    static final Var LOG4J_FACTORY = RT.var("clojure.tools.logging.impl", "log4j-factory");
    static final Var LOGGER_FACTORY = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Var MAKE_XFORM_LOGGING_FACTORY = RT.var("synchrony.logging", "make-xform-logging-factory");
    static final Var PROCESS_LOG_DATA = RT.var("synchrony.metrics.reporter", "process-log-data");

    // Hands {:level :source :event :throwable} to process-log-data; the message passes unchanged.
    static final class ReportLogData extends AFunction {
        static final Keyword EVENT = Keyword.intern("event");

        /**
         * RT.get yields nil when message is not a map or lacks :event, so plain string messages
         * report a nil event.
         */
        public Object invoke(Object ns, Object level, Object throwable, Object message) {
            ((IFn) PROCESS_LOG_DATA.getRawRoot()).invoke(RT.mapUniqueKeys(Keyword.intern("level"), level,
                    Keyword.intern("source"), String.valueOf(ns), EVENT, RT.get(message, EVENT),
                    Keyword.intern("throwable"), throwable));
            // Returning message unchanged makes this layer only observe: the wrapped factory
            // writes what it would have written without it.
            return message;
        }
    }

    public Object invoke(Object dev_mode) {
        // The mode is read once per init call and decides both the layout and the factory.
        boolean micros = RT.booleanCast(((IFn) IS_MODE.getRawRoot()).invoke("hazelcast-micros"));
        if (!RT.booleanCast(((IFn) EXTERNAL.getRawRoot()).invoke())) {
            Logger root = Logger.getRootLogger();
            // Clearing the root's appenders first keeps repeated init calls from duplicating
            // output.
            root.removeAllAppenders();
            // dev_mode only needs to be truthy: any value except nil or false selects DEBUG.
            root.setLevel(RT.booleanCast(dev_mode) ? Level.DEBUG : Level.INFO);
            // The additional logger runs after the removal above, so its file appender is kept.
            root.addAppender(new ConsoleAppender(micros ? jsonLayout() : new PatternLayout(PATTERN)));
            ((IFn) INIT_ADDITIONAL_LOGGER.getRawRoot()).invoke();
        }
        // Runs even when an external log4j config is present, since only appender setup is
        // skipped. bindRoot affects every thread that has not rebound *logger-factory*.
        LOGGER_FACTORY.bindRoot(((IFn) MAKE_XFORM_LOGGING_FACTORY.getRawRoot()).invoke(new ReportLogData(),
                micros ? MICROS_LOGGING_FACTORY.getRawRoot() : ((IFn) LOG4J_FACTORY.getRawRoot()).invoke()));
        return null;
    }

    static Layout jsonLayout() {
        return new synchrony.logging.JsonLayout();
    }
}
