/*
 * Loads the Clojure namespace synchrony.systems by interning its vars, giving each one
 * source-position metadata and binding each root to a constant map, a computed value or a function
 * object. The static initializer first fills every static field through __init0 and __init1, then
 * runs load inside a thread-binding frame for the namespace and class loader. load switches into
 * the namespace, runs its loading hooks and binds definitions in a fixed order, because later
 * roots read earlier ones: each cluster config calls deep-merge on the default Hazelcast options,
 * and two of them read the application properties. Any throwable raised while loading leaves
 * through rethrow unwrapped.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds only static state: the fields are filled once by __init0 and __init1 and are then read by
 * load. Every var and keyword that load needs is resolved ahead of time into these fields.
 */
public class systems__init {
    /**
     * Var for clojure.core/in-ns. load invokes its raw root with NS_SYMBOL before binding
     * anything, so synchrony.systems becomes the current namespace.
     */
    public static Var IN_NS;
    public static AFn NS_SYMBOL;
    /**
     * Compared with NS_SYMBOL in load to decide whether the namespace-registration step runs. The
     * two symbols differ here, so that step always runs.
     */
    public static AFn CLOJURE_CORE_NS;
    /**
     * Interned in __init0 but bound in load. Its root is a keyword-keyed map, and the localhost
     * and aws cluster configs look up group settings in it, so it must be bound before either of
     * them.
     */
    public static Var APPLICATION_PROPERTIES;
    public static Keyword LINE_KEY;
    /**
     * Source line of the application-properties definition. The same number appears as the :line
     * entry in APPLICATION_PROPERTIES_META.
     */
    public static Object APPLICATION_PROPERTIES_LINE;
    public static Keyword COLUMN_KEY;
    public static Object COLUMN_VALUE;
    public static Keyword FILE_KEY;
    /**
     * Metadata map for application-properties with :line, :column and :file entries. load passes
     * it to setMeta, which replaces whatever metadata the var had.
     */
    public static AFn APPLICATION_PROPERTIES_META;
    /**
     * clojure.walk/keywordize-keys turns string map keys into keywords, recursing into nested
     * maps. Keyword lookups such as HZ_CLUSTER_GROUP_NAME_KEY on the application properties depend
     * on that conversion.
     */
    public static Var KEYWORDIZE_KEYS;
    /**
     * clojure.core/into. Used with an empty map so that whatever the properties function returns
     * becomes a persistent map; a nil result yields an empty map.
     */
    public static Var INTO;
    /**
     * Var for deep-merge. The cluster-config definitions call its raw root directly, so it has to
     * be bound before them in load; otherwise they would invoke an unbound root and loading would
     * fail.
     */
    public static Var DEEP_MERGE;
    public static Keyword ARGLISTS_KEY;
    /**
     * A list holding one vector [a b]: a single two-argument arity. Each config passes the
     * defaults as a and its own overrides as b.
     */
    public static Object DEEP_MERGE_ARGLISTS;
    public static Object DEEP_MERGE_LINE;
    public static AFn DEEP_MERGE_META;
    public static Var DEFAULT_HAZELCAST_CLUSTER_OPTIONS;
    public static Object DEFAULT_HAZELCAST_CLUSTER_OPTIONS_LINE;
    public static AFn DEFAULT_HAZELCAST_CLUSTER_OPTIONS_META;
    /**
     * Key under which every cluster config nests its Hazelcast property map, both in the defaults
     * and in each override.
     */
    public static Keyword PROPERTIES_KEY;
    public static Keyword HZ_OPERATION_GENERIC_THREAD_COUNT_KEY;
    /**
     * Numeric option values are Long because Clojure integer literals read as Long. The :line and
     * :column metadata values are built as Integer instead.
     */
    public static Object HZ_GENERIC_THREAD_COUNT;
    public static Keyword HZ_WAIT_SECONDS_BEFORE_JOIN_KEY;
    public static Object HZ_WAIT_SECONDS_BEFORE_JOIN;
    public static Keyword HZ_MANCENTER_ENABLED_KEY;
    public static Keyword HZ_OPERATION_THREAD_COUNT_KEY;
    public static Keyword HZ_REST_ENABLED_KEY;
    public static Keyword HZ_TCP_JOIN_PORT_TRY_COUNT_KEY;
    public static Object HZ_TCP_JOIN_PORT_TRY_COUNT;
    public static Keyword HZ_LOGGING_TYPE_KEY;
    public static Keyword HZ_IO_THREAD_COUNT_KEY;
    public static Object HZ_IO_THREAD_COUNT;
    public static Keyword HZ_MEMCACHE_ENABLED_KEY;
    /**
     * Holds the same nine entries as the :properties map nested in
     * DEFAULT_HAZELCAST_CLUSTER_OPTIONS_VALUE. That map is built separately rather than from this
     * field, so editing one does not change the other.
     */
    public static AFn HZ_DEFAULT_PROPERTIES;
    public static Keyword CLUSTER_OUTBOUND_PORTS_KEY;
    public static Keyword CLUSTER_INTERFACES_KEY;
    public static Keyword CLUSTER_LISTEN_PORT_COUNT_KEY;
    public static Object CLUSTER_LISTEN_PORT_COUNT;
    public static Keyword CLUSTER_JOIN_TYPE_KEY;
    public static Keyword CLUSTER_MANAGEMENT_CENTER_ADDRESS_KEY;
    public static Keyword CLUSTER_LISTEN_PORT_AUTOINCREMENT_KEY;
    public static Keyword CLUSTER_LISTEN_PORT_KEY;
    public static Object CLUSTER_LISTEN_PORT;
    public static Keyword CLUSTER_MANAGEMENT_CENTER_KEY;
    /**
     * Base map that every cluster config is merged onto. It carries the nested Hazelcast
     * properties plus the top-level cluster keys: port, port count, interfaces, outbound ports,
     * join type, autoincrement and management-center settings.
     */
    public static AFn DEFAULT_HAZELCAST_CLUSTER_OPTIONS_VALUE;
    public static Var CLUSTER_BTF_CONFIG;
    public static Object CLUSTER_BTF_CONFIG_LINE;
    public static AFn CLUSTER_BTF_CONFIG_META;
    public static Keyword CLUSTER_GROUP_NAME_KEY;
    /**
     * Listen port for the multicast config. It equals the default cluster-listen-port (5701), so
     * that key in the override carries the same number as the base.
     */
    public static Object CLUSTER_BTF_LISTEN_PORT;
    public static Keyword CLUSTER_JOIN_MULTICAST_GROUP_KEY;
    public static Keyword CLUSTER_JOIN_MULTICAST_PORT_KEY;
    public static Object CLUSTER_JOIN_MULTICAST_PORT;
    public static Keyword CLUSTER_JOIN_MULTICAST_TTL_KEY;
    public static Object CLUSTER_JOIN_MULTICAST_TTL;
    public static Keyword HZ_HEARTBEAT_INTERVAL_SECONDS_KEY;
    public static Keyword HZ_MAX_NO_HEARTBEAT_SECONDS_KEY;
    public static Object HZ_MAX_NO_HEARTBEAT_SECONDS;
    /**
     * Same three entries as the :properties map nested in CLUSTER_BTF_CONFIG_VALUE: a log4j
     * logging type, a 1-second heartbeat interval and a 30-second limit without heartbeats. It is
     * built as a separate map.
     */
    public static AFn CLUSTER_LOG4J_PROPERTIES;
    public static AFn CLUSTER_BTF_CONFIG_VALUE;
    public static Var CLUSTER_NONE_CONFIG;
    public static Object CLUSTER_NONE_CONFIG_LINE;
    public static AFn CLUSTER_NONE_CONFIG_META;
    /**
     * Keyword for the group password. The none config sets it to a fixed string, the localhost
     * config sets it to the same fixed string, and the aws config reads it from the application
     * properties.
     */
    public static Keyword CLUSTER_GROUP_PASSWORD_KEY;
    public static AFn CLUSTER_NONE_CONFIG_VALUE;
    public static Var CLUSTER_LOCALHOST_CONFIG;
    public static Object CLUSTER_LOCALHOST_CONFIG_LINE;
    public static AFn CLUSTER_LOCALHOST_CONFIG_META;
    /**
     * Used as a function on the application-properties map. A keyword invoked on a map returns the
     * mapped value or nil, so a missing property puts nil under cluster-group-name rather than
     * failing.
     */
    public static Keyword HZ_CLUSTER_GROUP_NAME_KEY;
    public static Keyword HZ_CLUSTER_GROUP_PASSWORD_KEY;
    public static Keyword HZ_SOCKET_BIND_ANY_KEY;
    /**
     * Override properties for the localhost config, turning off hazelcast.socket.bind.any.
     * AWS_PROPERTIES holds an equal but separate map.
     */
    public static AFn LOCALHOST_PROPERTIES;
    public static Var CLUSTER_AWS_CONFIG;
    public static Object CLUSTER_AWS_CONFIG_LINE;
    public static AFn CLUSTER_AWS_CONFIG_META;
    public static AFn AWS_PROPERTIES;
    public static Var DEFAULT_CONFIG;
    public static Object DEFAULT_CONFIG_LINE;
    public static AFn DEFAULT_CONFIG_META;
    public static Var PARSE_COMMA_LIST;
    public static Object PARSE_COMMA_LIST_ARGLISTS;
    public static Object PARSE_COMMA_LIST_LINE;
    public static AFn PARSE_COMMA_LIST_META;
    public static Var PARSE_LONG;
    public static Object PARSE_LONG_ARGLISTS;
    public static Object PARSE_LONG_LINE;
    public static AFn PARSE_LONG_META;
    public static Var PARSE_BOOLEAN;
    public static Object PARSE_BOOLEAN_ARGLISTS;
    public static Object PARSE_BOOLEAN_LINE;
    public static AFn PARSE_BOOLEAN_META;
    public static Var LOAD_HZ_PROPERTIES_FROM_ENV;
    public static Object LOAD_HZ_PROPERTIES_FROM_ENV_ARGLISTS;
    public static Object LOAD_HZ_PROPERTIES_FROM_ENV_LINE;
    public static AFn LOAD_HZ_PROPERTIES_FROM_ENV_META;
    public static Var LOAD_HZ_CONFIG_FROM_ENV;
    public static Object LOAD_HZ_CONFIG_FROM_ENV_ARGLISTS;
    public static Object LOAD_HZ_CONFIG_FROM_ENV_LINE;
    public static AFn LOAD_HZ_CONFIG_FROM_ENV_META;
    public static Var LOAD_CONFIG_FROM_ENV;
    public static Object LOAD_CONFIG_FROM_ENV_ARGLISTS;
    public static Object LOAD_CONFIG_FROM_ENV_LINE;
    public static AFn LOAD_CONFIG_FROM_ENV_META;
    public static Var HZ_OPTS;
    public static Object HZ_OPTS_ARGLISTS;
    public static Object HZ_OPTS_LINE;
    public static AFn HZ_OPTS_META;
    public static Var MINUTES_TO_MILLISECONDS;
    public static Object MINUTES_TO_MILLISECONDS_ARGLISTS;
    public static Object MINUTES_TO_MILLISECONDS_LINE;
    public static AFn MINUTES_TO_MILLISECONDS_META;
    public static Var BASE_SYSTEM;
    public static Object BASE_SYSTEM_ARGLISTS;
    public static Object BASE_SYSTEM_LINE;
    public static AFn BASE_SYSTEM_META;
    public static Var QUERYDSL_SYSTEM_STAR;
    public static Object QUERYDSL_SYSTEM_STAR_ARGLISTS;
    /**
     * Only querydsl-system* has a :doc entry in its metadata; every other definition here carries
     * arglists and position only.
     */
    public static Keyword DOC_KEY;
    public static Object QUERYDSL_SYSTEM_STAR_LINE;
    public static AFn QUERYDSL_SYSTEM_STAR_META;
    public static Var QUERYDSL_SYSTEM;
    public static Object QUERYDSL_SYSTEM_ARGLISTS;
    public static Object QUERYDSL_SYSTEM_LINE;
    public static AFn QUERYDSL_SYSTEM_META;
    public static Var AWS_SYSTEM;
    public static Object AWS_SYSTEM_ARGLISTS;
    public static Object AWS_SYSTEM_LINE;
    public static AFn AWS_SYSTEM_META;
    /**
     * Var for static-init, the last definition bound by load.
     */
    public static Var STATIC_INIT;
    public static Object STATIC_INIT_ARGLISTS;
    public static Object STATIC_INIT_LINE;
    public static AFn STATIC_INIT_META;

    static {
        // Both field initializers must finish before load. load dereferences these fields, and any
        // one left null would raise a NullPointerException while binding.
        __init0();
        __init1();
        // Pushes a thread-binding frame that includes *ns* and the class loader. in-ns can only
        // set *ns* when it has a thread binding, and code run during load resolves classes through
        // this class's loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.systems__init")
                                    .getClassLoader());

        // The finally pops the frame even when load throws, so the loading thread gets its
        // previous *ns* back. The exception still propagates and fails class initialization with
        // ExceptionInInitializerError.
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Binds the namespace's vars one definition at a time, in source order. Reordering blocks can
     * break it: the cluster configs need deep-merge, the default options and
     * application-properties already bound. Any throwable is rethrown unchecked.
     */
    public static void load() {
        try {
            // in-ns
            ((IFn) IN_NS.getRawRoot()).invoke(NS_SYMBOL);

            // namespace loading
            ((IFn) new systems$loading__5340__auto____1238()).invoke();

            // register the namespace unless it is clojure.core
            if (((Symbol) NS_SYMBOL).equals(CLOJURE_CORE_NS))
                ;
            else
                LockingTransaction.runInTransaction((Callable) new systems$fn__59099());

            // anonymous top-level form
            ((IFn) new systems$fn__59101()).invoke();

            // def
            {
                // The properties value is computed once at load time. The anonymous function's
                // result is poured into an empty map, and its string keys then become keywords, so
                // an entry keyed "hazelcast.cluster.group.name" is found later by
                // HZ_CLUSTER_GROUP_NAME_KEY.
                Var var = APPLICATION_PROPERTIES;
                // The var already exists from RT.var in __init0, so setMeta and bindRoot act on
                // the same interned var that other code resolves by name.
                var.setMeta((IPersistentMap) APPLICATION_PROPERTIES_META);
                var.bindRoot(((IFn) KEYWORDIZE_KEYS.getRawRoot()).invoke(
                        ((IFn) INTO.getRawRoot()).invoke(
                                PersistentArrayMap.EMPTY,
                                ((IFn) new systems$fn__59106()).invoke())));
            }

            // defn
            {
                // Binds a new function object as the root. The definitions below fetch it through
                // getRawRoot at the moment they run.
                Var var = DEEP_MERGE;
                var.setMeta((IPersistentMap) DEEP_MERGE_META);
                var.bindRoot(new systems$deep_merge());
            }

            // def
            {
                // Bound straight to the prebuilt constant map, with no merge. The three cluster
                // configs read this root as their merge base.
                Var var = DEFAULT_HAZELCAST_CLUSTER_OPTIONS;
                var.setMeta((IPersistentMap) DEFAULT_HAZELCAST_CLUSTER_OPTIONS_META);
                var.bindRoot(DEFAULT_HAZELCAST_CLUSTER_OPTIONS_VALUE);
            }

            // def
            {
                // Calls deep-merge with the defaults first and CLUSTER_BTF_CONFIG_VALUE second.
                // The override switches the join type from none to multicast and adds multicast
                // group, port 54327 and TTL 32. Its nested properties map holds a logging type of
                // log4j where the defaults hold jdk.
                Var var = CLUSTER_BTF_CONFIG;
                var.setMeta((IPersistentMap) CLUSTER_BTF_CONFIG_META);
                var.bindRoot(((IFn) DEEP_MERGE.getRawRoot()).invoke(
                        DEFAULT_HAZELCAST_CLUSTER_OPTIONS.getRawRoot(),
                        CLUSTER_BTF_CONFIG_VALUE));
            }

            // def
            {
                // Merges a small override onto the defaults: fixed group name and password, a
                // management-center address, and listen-port autoincrement set to true where the
                // defaults hold false. Every other key comes from the defaults map.
                Var var = CLUSTER_NONE_CONFIG;
                var.setMeta((IPersistentMap) CLUSTER_NONE_CONFIG_META);
                var.bindRoot(((IFn) DEEP_MERGE.getRawRoot()).invoke(
                        DEFAULT_HAZELCAST_CLUSTER_OPTIONS.getRawRoot(),
                        CLUSTER_NONE_CONFIG_VALUE));
            }

            // def
            {
                // The group name is read from application-properties when this runs, so the merged
                // map fixes whatever value the properties held at load time. Rebinding the
                // properties later does not change this root.
                Var var = CLUSTER_LOCALHOST_CONFIG;
                var.setMeta((IPersistentMap) CLUSTER_LOCALHOST_CONFIG_META);
                var.bindRoot(((IFn) DEEP_MERGE.getRawRoot()).invoke(
                        DEFAULT_HAZELCAST_CLUSTER_OPTIONS.getRawRoot(),
                        RT.mapUniqueKeys(CLUSTER_GROUP_NAME_KEY,((IFn) HZ_CLUSTER_GROUP_NAME_KEY).invoke(APPLICATION_PROPERTIES.getRawRoot()),
                                CLUSTER_GROUP_PASSWORD_KEY,
                                "wikidocs",
                                CLUSTER_LISTEN_PORT_AUTOINCREMENT_KEY,
                                true,
                                CLUSTER_JOIN_TYPE_KEY,
                                "aws",
                                PROPERTIES_KEY,
                                LOCALHOST_PROPERTIES)));
            }

            // def
            {
                // Both group lookups happen once, at load time. If either property is absent, the
                // override map carries nil for that key.
                Var var = CLUSTER_AWS_CONFIG;
                var.setMeta((IPersistentMap) CLUSTER_AWS_CONFIG_META);
                // Same shape as the localhost config, plus cluster interfaces given as one
                // comma-separated string of wildcard patterns rather than a collection, and a group
                // password that, like the group name, comes from the application properties. Its
                // properties come from AWS_PROPERTIES, a map separate from LOCALHOST_PROPERTIES
                // even though both hold the same entry.
                var.bindRoot(((IFn) DEEP_MERGE.getRawRoot()).invoke(
                        DEFAULT_HAZELCAST_CLUSTER_OPTIONS.getRawRoot(),
                        RT.mapUniqueKeys(CLUSTER_GROUP_NAME_KEY,((IFn) HZ_CLUSTER_GROUP_NAME_KEY).invoke(APPLICATION_PROPERTIES.getRawRoot()),
                                CLUSTER_GROUP_PASSWORD_KEY,
                                ((IFn) HZ_CLUSTER_GROUP_PASSWORD_KEY).invoke(APPLICATION_PROPERTIES.getRawRoot()),
                                CLUSTER_LISTEN_PORT_AUTOINCREMENT_KEY,
                                true,
                                CLUSTER_JOIN_TYPE_KEY,
                                "aws",
                                CLUSTER_INTERFACES_KEY,
                                "10.116.*.*,10.120.*.*,10.124.*.*",
                                PROPERTIES_KEY,
                                AWS_PROPERTIES)));
            }

            // def
            {
                // The root is the result of invoking an anonymous function once during load, not a
                // function. Callers read that fixed value.
                Var var = DEFAULT_CONFIG;
                var.setMeta((IPersistentMap) DEFAULT_CONFIG_META);
                var.bindRoot(((IFn) new systems$fn__59111()).invoke());
            }

            // defn
            {
                // Binds parse-comma-list, a single-arity function taking one argument,
                // comma-del-list, as its metadata arglists record.
                Var var = PARSE_COMMA_LIST;
                var.setMeta((IPersistentMap) PARSE_COMMA_LIST_META);
                var.bindRoot(new systems$parse_comma_list());
            }

            // defn
            {
                // Binds parse-long with one argument, numeric-str. The var lives in
                // synchrony.systems, so code in this namespace that calls parse-long resolves to
                // this var.
                Var var = PARSE_LONG;
                var.setMeta((IPersistentMap) PARSE_LONG_META);
                var.bindRoot(new systems$parse_long());
            }

            // defn
            {
                // Binds parse-boolean with one argument, boolean-str.
                Var var = PARSE_BOOLEAN;
                var.setMeta((IPersistentMap) PARSE_BOOLEAN_META);
                var.bindRoot(new systems$parse_boolean());
            }

            // defn
            {
                // Binds load-hazelcast-properties-from-env, whose only recorded arity takes no
                // arguments.
                Var var = LOAD_HZ_PROPERTIES_FROM_ENV;
                var.setMeta((IPersistentMap) LOAD_HZ_PROPERTIES_FROM_ENV_META);
                var.bindRoot(new systems$load_hazelcast_properties_from_env());
            }

            // defn
            {
                // Binds load-hazelcast-config-from-env, also recorded with a single zero-argument
                // arity.
                Var var = LOAD_HZ_CONFIG_FROM_ENV;
                var.setMeta((IPersistentMap) LOAD_HZ_CONFIG_FROM_ENV_META);
                var.bindRoot(new systems$load_hazelcast_config_from_env());
            }

            // defn
            {
                // Binds load-config-from-env, recorded with one argument, is-btf.
                Var var = LOAD_CONFIG_FROM_ENV;
                var.setMeta((IPersistentMap) LOAD_CONFIG_FROM_ENV_META);
                var.bindRoot(new systems$load_config_from_env());
            }

            // defn
            {
                // Binds hz-opts, which takes one map, destructures :cluster-impl from it and keeps
                // the whole map as opts.
                Var var = HZ_OPTS;
                var.setMeta((IPersistentMap) HZ_OPTS_META);
                var.bindRoot(new systems$hz_opts());
            }

            // defn
            {
                // Binds minutes-to-milliseconds, recorded with one argument, minutes.
                Var var = MINUTES_TO_MILLISECONDS;
                var.setMeta((IPersistentMap) MINUTES_TO_MILLISECONDS_META);
                var.bindRoot(new systems$minutes_to_milliseconds());
            }

            // defn
            {
                // Binds base-system, which takes one options map destructured into fourteen keys,
                // from bind and port through jwt-private-key, with the whole map kept as opts.
                Var var = BASE_SYSTEM;
                var.setMeta((IPersistentMap) BASE_SYSTEM_META);
                var.bindRoot(new systems$base_system());
            }

            // defn
            {
                // Binds querydsl-system*, whose argument map gives :database-url at the top level
                // and five keys from a nested :querydsl map.
                Var var = QUERYDSL_SYSTEM_STAR;
                var.setMeta((IPersistentMap) QUERYDSL_SYSTEM_STAR_META);
                var.bindRoot(new systems$querydsl_system_STAR_());
            }

            // defn
            {
                // Binds querydsl-system, recorded with one argument, config.
                Var var = QUERYDSL_SYSTEM;
                var.setMeta((IPersistentMap) QUERYDSL_SYSTEM_META);
                var.bindRoot(new systems$querydsl_system());
            }

            // defn
            {
                // Binds aws-system, which destructures twenty-one keys from the map under :aws and
                // keeps the whole argument as config.
                Var var = AWS_SYSTEM;
                var.setMeta((IPersistentMap) AWS_SYSTEM_META);
                var.bindRoot(new systems$aws_system());
            }

            // defn
            {
                // Last definition bound. A failure in any earlier block skips it, because each
                // block runs only if the previous ones completed.
                Var var = STATIC_INIT;
                var.setMeta((IPersistentMap) STATIC_INIT_META);
                var.bindRoot(new systems$static_init());
            }
        } catch (Throwable t) {
            // Throws whatever was caught, checked or not, without wrapping. The throw keyword here
            // only marks the branch as ending, since rethrow never returns normally.
            throw rethrow(t);
        }
    }

    /**
     * Resolves vars, symbols and keywords into fields and builds the constant maps. RT.var returns
     * the existing var for a namespace and name or interns a new one, and RT.keyword returns the
     * interned keyword, so repeated lookups yield the same objects.
     */
    public static void __init0() {
        IN_NS = (Var) RT.var("clojure.core", "in-ns");
        // A Symbol is also an AFn, which is why the cast succeeds. Symbol.intern with a null
        // namespace gives the unqualified symbol.
        NS_SYMBOL = (AFn) Symbol.intern(null, "synchrony.systems");
        CLOJURE_CORE_NS = (AFn) Symbol.intern(null, "clojure.core");
        APPLICATION_PROPERTIES = (Var) RT.var("synchrony.systems", "application-properties");
        LINE_KEY = (Keyword) RT.keyword(null, "line");
        APPLICATION_PROPERTIES_LINE = 41;
        COLUMN_KEY = (Keyword) RT.keyword(null, "column");
        COLUMN_VALUE = 1;
        FILE_KEY = (Keyword) RT.keyword(null, "file");
        APPLICATION_PROPERTIES_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(41), RT.keyword(null,
                "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        KEYWORDIZE_KEYS = (Var) RT.var("clojure.walk", "keywordize-keys");
        INTO = (Var) RT.var("clojure.core", "into");
        DEEP_MERGE = (Var) RT.var("synchrony.systems", "deep-merge");
        ARGLISTS_KEY = (Keyword) RT.keyword(null, "arglists");
        // An arglists value is a list of vectors, one per arity; one vector of two symbols means
        // exactly one arity with two parameters.
        DEEP_MERGE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "a"),
                Symbol.intern(null, "b"))}));
        DEEP_MERGE_LINE = 47;
        DEEP_MERGE_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null,
                "line"), Integer.valueOf(47), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"),
                "synchrony/systems.clj");
        DEFAULT_HAZELCAST_CLUSTER_OPTIONS = (Var) RT.var("synchrony.systems", "default-hazelcast-cluster-options");
        DEFAULT_HAZELCAST_CLUSTER_OPTIONS_LINE = 71;
        DEFAULT_HAZELCAST_CLUSTER_OPTIONS_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(71), RT.keyword(
                null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        PROPERTIES_KEY = (Keyword) RT.keyword(null, "properties");
        HZ_OPERATION_GENERIC_THREAD_COUNT_KEY = (Keyword) RT.keyword(null,
                "hazelcast.operation.generic.thread.count");
        // Value of hazelcast.operation.generic.thread.count. The same 2 is repeated as a literal
        // inside both property maps rather than taken from this field.
        HZ_GENERIC_THREAD_COUNT = Long.valueOf(2L);
        HZ_WAIT_SECONDS_BEFORE_JOIN_KEY = (Keyword) RT.keyword(null, "hazelcast.wait.seconds.before.join");
        HZ_WAIT_SECONDS_BEFORE_JOIN = Long.valueOf(5L);
        HZ_MANCENTER_ENABLED_KEY = (Keyword) RT.keyword(null, "hazelcast.mancenter.enabled");
        HZ_OPERATION_THREAD_COUNT_KEY = (Keyword) RT.keyword(null, "hazelcast.operation.thread.count");
        HZ_REST_ENABLED_KEY = (Keyword) RT.keyword(null, "hazelcast.rest.enabled");
        HZ_TCP_JOIN_PORT_TRY_COUNT_KEY = (Keyword) RT.keyword(null, "hazelcast.tcp.join.port.try.count");
        HZ_TCP_JOIN_PORT_TRY_COUNT = Long.valueOf(3L);
        HZ_LOGGING_TYPE_KEY = (Keyword) RT.keyword(null, "hazelcast.logging.type");
        HZ_IO_THREAD_COUNT_KEY = (Keyword) RT.keyword(null, "hazelcast.io.thread.count");
        HZ_IO_THREAD_COUNT = Long.valueOf(1L);
        HZ_MEMCACHE_ENABLED_KEY = (Keyword) RT.keyword(null, "hazelcast.memcache.enabled");
        HZ_DEFAULT_PROPERTIES = (AFn) RT.map(RT.keyword(null, "hazelcast.operation.generic.thread.count"), Long
                .valueOf(2L), RT.keyword(null, "hazelcast.wait.seconds.before.join"), Long.valueOf(5L), RT.keyword(null,
                "hazelcast.mancenter.enabled"), Boolean.FALSE, RT.keyword(null, "hazelcast.operation.thread.count"),
                Long.valueOf(2L), RT.keyword(null, "hazelcast.rest.enabled"), Boolean.FALSE, RT.keyword(null,
                "hazelcast.tcp.join.port.try.count"), Long.valueOf(3L), RT.keyword(null,
                "hazelcast.logging.type"), "jdk", RT.keyword(null, "hazelcast.io.thread.count"), Long.valueOf(1L), RT
                .keyword(null, "hazelcast.memcache.enabled"), Boolean.FALSE);
        CLUSTER_OUTBOUND_PORTS_KEY = (Keyword) RT.keyword(null, "cluster-outbound-ports");
        CLUSTER_INTERFACES_KEY = (Keyword) RT.keyword(null, "cluster-interfaces");
        CLUSTER_LISTEN_PORT_COUNT_KEY = (Keyword) RT.keyword(null, "cluster-listen-port-count");
        // Port count for the defaults: with base port 5701, a count of 100 gives a candidate range
        // of 5701 through 5800.
        CLUSTER_LISTEN_PORT_COUNT = Long.valueOf(100L);
        CLUSTER_JOIN_TYPE_KEY = (Keyword) RT.keyword(null, "cluster-join-type");
        CLUSTER_MANAGEMENT_CENTER_ADDRESS_KEY = (Keyword) RT.keyword(null, "cluster-management-center-address");
        CLUSTER_LISTEN_PORT_AUTOINCREMENT_KEY = (Keyword) RT.keyword(null, "cluster-listen-port-autoincrement");
        CLUSTER_LISTEN_PORT_KEY = (Keyword) RT.keyword(null, "cluster-listen-port");
        CLUSTER_LISTEN_PORT = Long.valueOf(5701L);
        CLUSTER_MANAGEMENT_CENTER_KEY = (Keyword) RT.keyword(null, "cluster-management-center");
        // The nested :properties map repeats HZ_DEFAULT_PROPERTIES entry for entry. The top level
        // sets outbound ports to the string "0", a single loopback interface, join type none, an
        // empty management-center address and both management-center and autoincrement flags
        // false.
        DEFAULT_HAZELCAST_CLUSTER_OPTIONS_VALUE = (AFn) RT.map(RT.keyword(null, "properties"), RT.map(RT.keyword
                (null, "hazelcast.operation.generic.thread.count"), Long.valueOf(2L), RT.keyword(null,
                "hazelcast.wait.seconds.before.join"), Long.valueOf(5L), RT.keyword(null,
                "hazelcast.mancenter.enabled"), Boolean.FALSE, RT.keyword(null,
                "hazelcast.operation.thread.count"), Long.valueOf(2L), RT.keyword(null,
                "hazelcast.rest.enabled"), Boolean.FALSE, RT.keyword(null,
                "hazelcast.tcp.join.port.try.count"), Long.valueOf(3L), RT.keyword(null,
                "hazelcast.logging.type"), "jdk", RT.keyword(null, "hazelcast.io.thread.count"), Long.valueOf(1L), RT
                .keyword(null, "hazelcast.memcache.enabled"), Boolean.FALSE), RT.keyword(null,
                "cluster-outbound-ports"), "0", RT.keyword(null, "cluster-interfaces"), "127.0.0.1", RT.keyword(null,
                "cluster-listen-port-count"), Long.valueOf(100L), RT.keyword(null, "cluster-join-type"), "none", RT
                .keyword(null, "cluster-management-center-address"), "", RT.keyword(null,
                "cluster-listen-port-autoincrement"), Boolean.FALSE, RT.keyword(null,
                "cluster-listen-port"), Long.valueOf(5701L), RT.keyword(null, "cluster-management-center"), Boolean.FALSE);
        CLUSTER_BTF_CONFIG = (Var) RT.var("synchrony.systems", "cluster-btf-config");
        CLUSTER_BTF_CONFIG_LINE = 93;
        CLUSTER_BTF_CONFIG_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(93), RT.keyword(null, "column"
        ), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        CLUSTER_GROUP_NAME_KEY = (Keyword) RT.keyword(null, "cluster-group-name");
        CLUSTER_BTF_LISTEN_PORT = Long.valueOf(5701L);
        CLUSTER_JOIN_MULTICAST_GROUP_KEY = (Keyword) RT.keyword(null, "cluster-join-multicast-group");
        CLUSTER_JOIN_MULTICAST_PORT_KEY = (Keyword) RT.keyword(null, "cluster-join-multicast-port");
        // Multicast port used as the cluster-join-multicast-port value in the multicast override.
        CLUSTER_JOIN_MULTICAST_PORT = Long.valueOf(54327L);
        CLUSTER_JOIN_MULTICAST_TTL_KEY = (Keyword) RT.keyword(null, "cluster-join-multicast-ttl");
        CLUSTER_JOIN_MULTICAST_TTL = Long.valueOf(32L);
        HZ_HEARTBEAT_INTERVAL_SECONDS_KEY = (Keyword) RT.keyword(null, "hazelcast.heartbeat.interval.seconds");
        HZ_MAX_NO_HEARTBEAT_SECONDS_KEY = (Keyword) RT.keyword(null, "hazelcast.max.no.heartbeat.seconds");
        HZ_MAX_NO_HEARTBEAT_SECONDS = Long.valueOf(30L);
        // Heartbeat values are in seconds, going by the key names: with a 1-second interval and a
        // 30-second limit, about 30 intervals pass before a member counts as silent.
        CLUSTER_LOG4J_PROPERTIES = (AFn) RT.map(RT.keyword(null, "hazelcast.logging.type"), "log4j", RT.keyword(null,
                "hazelcast.heartbeat.interval.seconds"), Long.valueOf(1L), RT.keyword(null,
                "hazelcast.max.no.heartbeat.seconds"), Long.valueOf(30L));
        // Override for the multicast config, covering group name, listen port, join settings and a
        // nested properties map. Keys it leaves out, such as cluster-listen-port-count, are not
        // set in this map.
        CLUSTER_BTF_CONFIG_VALUE = (AFn) RT.map(RT.keyword(null, "cluster-group-name"), "Confluence-Synchrony", RT
                .keyword(null, "cluster-listen-port"), Long.valueOf(5701L), RT.keyword(null,
                "cluster-join-type"), "multicast", RT.keyword(null, "cluster-join-multicast-group"), "224.2.2.3", RT
                .keyword(null, "cluster-join-multicast-port"), Long.valueOf(54327L), RT.keyword(null,
                "cluster-join-multicast-ttl"), Long.valueOf(32L), RT.keyword(null, "properties"), RT.map(RT.keyword(null,
                "hazelcast.logging.type"), "log4j", RT.keyword(null,
                "hazelcast.heartbeat.interval.seconds"), Long.valueOf(1L), RT.keyword(null,
                "hazelcast.max.no.heartbeat.seconds"), Long.valueOf(30L)));
        CLUSTER_NONE_CONFIG = (Var) RT.var("synchrony.systems", "cluster-none-config");
        CLUSTER_NONE_CONFIG_LINE = 105;
        CLUSTER_NONE_CONFIG_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(105), RT.keyword(null,
                "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        CLUSTER_GROUP_PASSWORD_KEY = (Keyword) RT.keyword(null, "cluster-group-password");
        // Override for the none config. It has no :properties entry, so the merged config's
        // Hazelcast properties come only from the defaults.
        CLUSTER_NONE_CONFIG_VALUE = (AFn) RT.map(RT.keyword(null, "cluster-group-name"), "wikidocs", RT.keyword(null,
                "cluster-group-password"), "wikidocs", RT.keyword(null, "cluster-management-center-address"),
                "http://localhost:8080/mancenter", RT.keyword(null,
                "cluster-listen-port-autoincrement"), Boolean.TRUE);
        CLUSTER_LOCALHOST_CONFIG = (Var) RT.var("synchrony.systems", "cluster-localhost-config");
        CLUSTER_LOCALHOST_CONFIG_LINE = 112;
        CLUSTER_LOCALHOST_CONFIG_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(112), RT.keyword(null,
                "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        HZ_CLUSTER_GROUP_NAME_KEY = (Keyword) RT.keyword(null, "hazelcast.cluster.group.name");
        HZ_CLUSTER_GROUP_PASSWORD_KEY = (Keyword) RT.keyword(null, "hazelcast.cluster.group.password");
        HZ_SOCKET_BIND_ANY_KEY = (Keyword) RT.keyword(null, "hazelcast.socket.bind.any");
        // Sets hazelcast.socket.bind.any to false for the localhost config.
        LOCALHOST_PROPERTIES = (AFn) RT.map(RT.keyword(null, "hazelcast.socket.bind.any"), Boolean.FALSE);
        CLUSTER_AWS_CONFIG = (Var) RT.var("synchrony.systems", "cluster-aws-config");
        CLUSTER_AWS_CONFIG_LINE = 120;
        CLUSTER_AWS_CONFIG_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(120), RT.keyword(null,
                "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        // Equal in content to LOCALHOST_PROPERTIES but a distinct map object, used only by the aws
        // config.
        AWS_PROPERTIES = (AFn) RT.map(RT.keyword(null, "hazelcast.socket.bind.any"), Boolean.FALSE);
        DEFAULT_CONFIG = (Var) RT.var("synchrony.systems", "default-config");
        DEFAULT_CONFIG_LINE = 129;
        DEFAULT_CONFIG_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(129), RT.keyword(null, "column"),
                Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        // The parsing helpers are interned here alongside the cluster configs, but load binds
        // their roots only after every config value has been computed.
        PARSE_COMMA_LIST = (Var) RT.var("synchrony.systems", "parse-comma-list");
        PARSE_COMMA_LIST_ARGLISTS = PersistentList.create(
                Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "comma-del-list"))}));
        PARSE_COMMA_LIST_LINE = 154;
        PARSE_COMMA_LIST_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(Symbol.intern(null, "comma-del-list"))})), RT.keyword(null, "line"), Integer.valueOf(
                154), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems" +
                ".clj");
        PARSE_LONG = (Var) RT.var("synchrony.systems", "parse-long");
        PARSE_LONG_ARGLISTS = PersistentList.create(
                Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "numeric-str"))}));
        PARSE_LONG_LINE = 161;
        PARSE_LONG_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(Symbol.intern(null, "numeric-str"))})), RT.keyword(null, "line"), Integer.valueOf(
                161), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems" +
                ".clj");
        PARSE_BOOLEAN = (Var) RT.var("synchrony.systems", "parse-boolean");
        PARSE_BOOLEAN_ARGLISTS = PersistentList.create(
                Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "boolean-str"))}));
        PARSE_BOOLEAN_LINE = 164;
        PARSE_BOOLEAN_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(Symbol.intern(null, "boolean-str"))})), RT.keyword(null, "line"), Integer
                .valueOf(164), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"),
                "synchrony/systems.clj");
        // An arglists list holding one empty vector records a single zero-argument arity.
        LOAD_HZ_PROPERTIES_FROM_ENV = (Var) RT.var("synchrony.systems", "load-hazelcast-properties-from-env");
        LOAD_HZ_PROPERTIES_FROM_ENV_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector()}));
        LOAD_HZ_PROPERTIES_FROM_ENV_LINE = 167;
        LOAD_HZ_PROPERTIES_FROM_ENV_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(
                Arrays.asList(new Object[]{RT.vector()})), RT.keyword(null, "line"), Integer.valueOf(167), RT.keyword(
                null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        LOAD_HZ_CONFIG_FROM_ENV = (Var) RT.var("synchrony.systems", "load-hazelcast-config-from-env");
        LOAD_HZ_CONFIG_FROM_ENV_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector()}));
        LOAD_HZ_CONFIG_FROM_ENV_LINE = 176;
        LOAD_HZ_CONFIG_FROM_ENV_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(
                Arrays.asList(new Object[]{RT.vector()})), RT.keyword(null, "line"), Integer.valueOf(176), RT.keyword(
                null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems.clj");
        // The var is interned here, while its arglists and metadata are built at the start of
        // __init1. Both run before load, so the var and its metadata are ready when load needs
        // them.
        LOAD_CONFIG_FROM_ENV = (Var) RT.var("synchrony.systems", "load-config-from-env");
    }

    /**
     * Continues field setup for the later definitions, from load-config-from-env to static-init.
     * The static block calls it right after __init0.
     */
    public static void __init1() {
        LOAD_CONFIG_FROM_ENV_ARGLISTS = PersistentList.create(
                Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "is-btf"))}));
        LOAD_CONFIG_FROM_ENV_LINE = 205;
        LOAD_CONFIG_FROM_ENV_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(Symbol.intern(null, "is-btf"))})), RT.keyword(null, "line"), Integer.valueOf(
                205), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems" +
                ".clj");
        HZ_OPTS = (Var) RT.var("synchrony.systems", "hz-opts");
        // The arglist vector holds a map pattern: :keys names the entries to bind and :as names
        // the whole argument. Here that means cluster-impl and opts.
        HZ_OPTS_ARGLISTS = PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "cluster-impl")), RT.keyword(null, "as"), Symbol.intern(null, "opts")))}));
        HZ_OPTS_LINE = 253;
        HZ_OPTS_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "cluster-impl")),
                        RT.keyword(null, "as"), Symbol.intern(null, "opts")))})), RT.keyword(null,
                "line"), Integer.valueOf(253), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null,
                "file"), "synchrony/systems.clj");
        MINUTES_TO_MILLISECONDS = (Var) RT.var("synchrony.systems", "minutes-to-milliseconds");
        MINUTES_TO_MILLISECONDS_ARGLISTS = PersistentList.create(
                Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "minutes"))}));
        MINUTES_TO_MILLISECONDS_LINE = 262;
        MINUTES_TO_MILLISECONDS_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(Symbol.intern(null, "minutes"))})), RT.keyword(null, "line"), Integer.valueOf(
                262), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems" +
                ".clj");
        BASE_SYSTEM = (Var) RT.var("synchrony.systems", "base-system");
        BASE_SYSTEM_ARGLISTS = PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "bind"),
                        Symbol.intern(null, "port"), Symbol.intern(null, "context-path"), Symbol.intern(null,
                        "cluster-bind"), Symbol.intern(null, "cluster-base-port"), Symbol.intern(null,
                        "dev-mode"), Symbol.intern(null, "max-connections"), Symbol.intern(null,
                        "service-url"), Symbol.intern(null, "sockjs-library-url"), Symbol.intern(null,
                        "auth-tokens"), Symbol.intern(null, "feature-auth-token"), Symbol.intern(null,
                        "ip-whitelist"), Symbol.intern(null, "jwt-public-key"), Symbol.intern(null, "jwt-private-key")),
                        RT.keyword(null, "as"), Symbol.intern(null, "opts")))}));
        BASE_SYSTEM_LINE = 266;
        BASE_SYSTEM_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null,
                        "bind"), Symbol.intern(null, "port"), Symbol.intern(null,
                        "context-path"), Symbol.intern(null, "cluster-bind"), Symbol.intern(null,
                        "cluster-base-port"), Symbol.intern(null, "dev-mode"), Symbol.intern(null,
                        "max-connections"), Symbol.intern(null, "service-url"), Symbol.intern(null,
                        "sockjs-library-url"), Symbol.intern(null, "auth-tokens"), Symbol.intern(null,
                        "feature-auth-token"), Symbol.intern(null, "ip-whitelist"), Symbol.intern(null,
                        "jwt-public-key"), Symbol.intern(null, "jwt-private-key")), RT.keyword(null,
                        "as"), Symbol.intern(null, "opts")))})), RT.keyword(null,
                "line"), Integer.valueOf(266), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null,
                "file"), "synchrony/systems.clj");
        QUERYDSL_SYSTEM_STAR = (Var) RT.var("synchrony.systems", "querydsl-system*");
        // The pattern's first pair binds database-url from :database-url. The second binds db,
        // schema and three table names from the nested map under :querydsl, with :as binding the
        // full argument to config.
        QUERYDSL_SYSTEM_STAR_ARGLISTS = PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(RT.map(Symbol.intern(null, "database-url"), RT.keyword(null,
                        "database-url"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "db"),
                        Symbol.intern(null, "schema"), Symbol.intern(null, "events-table"), Symbol.intern(null,
                        "secrets-table"), Symbol.intern(null, "snapshots-table"))), RT.keyword(null, "querydsl"), RT
                        .keyword(null, "as"), Symbol.intern(null, "config")))}));
        // Keyword used only in QUERYDSL_SYSTEM_STAR_META, the single metadata map with a doc
        // string.
        DOC_KEY = (Keyword) RT.keyword(null, "doc");
        QUERYDSL_SYSTEM_STAR_LINE = 343;
        QUERYDSL_SYSTEM_STAR_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(RT.map(Symbol.intern(null, "database-url"), RT.keyword(null, "database-url"),
                        RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "db"), Symbol.intern(null,
                                "schema"), Symbol.intern(null, "events-table"), Symbol.intern(null, "secrets-table"),
                                Symbol.intern(null, "snapshots-table"))), RT.keyword(null, "querydsl"),
                        RT.keyword(null, "as"), Symbol.intern(null, "config")))})),
                RT.keyword(null, "doc"), "Like querydsl-system, but doesn't include the base system.",
                RT.keyword(null, "line"), Integer.valueOf(343), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "synchrony/systems.clj");
        QUERYDSL_SYSTEM = (Var) RT.var("synchrony.systems", "querydsl-system");
        QUERYDSL_SYSTEM_ARGLISTS = PersistentList.create(
                Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "config"))}));
        QUERYDSL_SYSTEM_LINE = 380;
        QUERYDSL_SYSTEM_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(Symbol.intern(null, "config"))})), RT.keyword(null, "line"), Integer.valueOf(380)
                , RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"),
                "synchrony/systems.clj");
        AWS_SYSTEM = (Var) RT.var("synchrony.systems", "aws-system");
        // The outer pattern binds the map under :aws with a nested :keys list of twenty-one names.
        // The outer :as keeps the full argument as config.
        AWS_SYSTEM_ARGLISTS = PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(RT.map(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null,
                        "creds"), Symbol.intern(null, "dynamo-events-table-name"), Symbol.intern(null,
                        "dynamo-events2-table-name"), Symbol.intern(null, "dynamo-chunks-table-name"),
                        Symbol.intern(null, "dynamo-snapshots-table-name"), Symbol.intern(null,
                                "dynamo-snapshots2-table-name"), Symbol.intern(null, "dynamo-secrets-table-name"),
                        Symbol.intern(null, "dynamo-max-item-size"), Symbol.intern(null, "dynamo-limits-table-name"),
                        Symbol.intern(null, "dynamo-events-app-read-provisioned-default"), Symbol.intern(null,
                        "dynamo-events-app-write-provisioned-default"), Symbol.intern(null,
                        "dynamo-snapshots-app-read-provisioned-default"), Symbol.intern(null,
                        "dynamo-snapshots-app-write-provisioned-default"), Symbol.intern(null,
                                "s3-app-write-provisioned-default"), Symbol.intern(null,
                        "s3-app-read-provisioned-default"), Symbol.intern(null, "s3-bucket"),
                        Symbol.intern(null, "s3-bucket-path"), Symbol.intern(null,
                                "s3-synchrony-eviction-bucket-name"), Symbol.intern(null,
                        "s3-synchrony-eviction-bucket-path"), Symbol.intern(null, "redis-kv-cache2-port"),
                        Symbol.intern(null, "redis-kv-cache2-host"))), RT.keyword(null, "aws"), RT.keyword(null,
                        "as"), Symbol.intern(null, "config")))}));
        AWS_SYSTEM_LINE = 384;
        AWS_SYSTEM_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(RT.map(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null,
                        "creds"), Symbol.intern(null, "dynamo-events-table-name"), Symbol.intern(null,
                        "dynamo-events2-table-name"), Symbol.intern(null, "dynamo-chunks-table-name"),
                        Symbol.intern(null, "dynamo-snapshots-table-name"), Symbol.intern(null,
                                "dynamo-snapshots2-table-name"), Symbol.intern(null, "dynamo-secrets-table-name"),
                        Symbol.intern(null, "dynamo-max-item-size"), Symbol.intern(null, "dynamo-limits-table-name"),
                        Symbol.intern(null, "dynamo-events-app-read-provisioned-default"), Symbol.intern(null,
                        "dynamo-events-app-write-provisioned-default"), Symbol.intern(null,
                        "dynamo-snapshots-app-read-provisioned-default"), Symbol.intern(null,
                        "dynamo-snapshots-app-write-provisioned-default"), Symbol.intern(null,
                                "s3-app-write-provisioned-default"), Symbol.intern(null,
                        "s3-app-read-provisioned-default"), Symbol.intern(null, "s3-bucket"),
                        Symbol.intern(null, "s3-bucket-path"), Symbol.intern(null,
                                "s3-synchrony-eviction-bucket-name"), Symbol.intern(null,
                        "s3-synchrony-eviction-bucket-path"), Symbol.intern(null, "redis-kv-cache2-port"),
                        Symbol.intern(null, "redis-kv-cache2-host"))), RT.keyword(null, "aws"), RT.keyword(null,
                        "as"), Symbol.intern(null, "config")))})), RT.keyword(null, "line"), Integer.valueOf(384),
                RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems" + ".clj");
        STATIC_INIT = (Var) RT.var("synchrony.systems", "static-init");
        STATIC_INIT_ARGLISTS = PersistentList.create(
                Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "dev-mode"))}));
        STATIC_INIT_LINE = 468;
        STATIC_INIT_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                new Object[]{RT.vector(Symbol.intern(null, "dev-mode"))})), RT.keyword(null, "line"), Integer.valueOf(
                468), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/systems" +
                ".clj");
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is erased at run time, so the original throwable is
        // thrown as is. Java then does not force callers to declare or wrap checked exceptions.
        throw (T) thrown;
    }
}
