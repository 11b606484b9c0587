/*
 * Builds and starts a synchrony server from its settings: defaults are merged with system
 * properties and then environment variables, the cluster options become a Hazelcast Config, and a
 * Vert.x HTTP server serves the entity API and a SockJS /sync endpoint whose sockets go to the
 * sync hubs. querydsl-system and aws-system each build a :storage map first (SQL, or DynamoDB with
 * S3 and Redis) and pass the config with it to base-system. base-system starts systems$cluster
 * first, then the router and the server. When :cluster-impl is set, systems$cluster runs Hazelcast
 * and an aleph-cluster mesh, and each socket goes either to a local hub or over a link to the node
 * that owns its topic. Vars are looked up by name once and read with getRawRoot on each call, so
 * the root current at call time is used.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.hazelcast.config.AwsConfig;
import com.hazelcast.config.Config;
import com.hazelcast.config.GroupConfig;
import com.hazelcast.config.JoinConfig;
import com.hazelcast.config.MulticastConfig;
import com.hazelcast.config.NetworkConfig;
import com.hazelcast.config.SemaphoreConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.core.http.HttpServerOptions;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.handler.sockjs.SockJSHandler;
import io.vertx.ext.web.handler.sockjs.SockJSHandlerOptions;
import io.vertx.ext.web.handler.sockjs.SockJSSocket;
import io.netty.handler.codec.http.QueryStringDecoder;
import synchrony.dynamodb.DynamoKVStore;
import synchrony.dynamodb.S3KVStore;
import synchrony.kv_store.RedisKVStore;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

/**
 * Namespace setup: refers clojure.core and requires every namespace this code calls into, except
 * synchrony.aleph-cluster, which systems$cluster requires only when a clustered node starts.
 */
final class systems$loading__5340__auto____1238 extends AFunction {
    public Object invoke() {
        // Binds the compiler's class loader to this class's loader while the requires run; the
        // binding is thread-local and must be popped in the finally, or it stays on this thread
        // after a failed require.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        // parse-long and parse-boolean are excluded from the refer because this namespace defines
        // its own vars of those names, which the settings reader looks up through
        // synchrony.systems.
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"),
                    RT.keyword(null, "exclude"), RT.vector(Symbol.intern("parse-long"), Symbol.intern("parse-boolean")));
            IFn require = (IFn) RT.var("clojure.core", "require").getRawRoot();
            for (String ns : new String[]{"clojure.walk", "synchrony.utils", "synchrony.logging",
                    "synchrony.metrics.reporter", "synchrony.metrics.hub-metrics", "synchrony.vertx", "synchrony.chunking",
                    "synchrony.querydsl-store", "synchrony.dynamodb.history-store", "synchrony.transport", "synchrony.sync.hub",
                    "synchrony.http.entity-api"})
                require.invoke(Symbol.intern(ns));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

/**
 * Adds synchrony.systems to clojure.core's *loaded-libs* ref, so a later require of the namespace
 * treats it as already loaded.
 */
final class systems$fn__59099 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.systems"));
    }
}

/** (defonce system (atom nil)): the running system, set by the program's start. */
final class systems$fn__59101 extends AFunction {
    /**
     * defonce behaviour: the root is bound only when the var has none, so loading the namespace
     * again keeps the atom of a running system.
     */
    public Object invoke() {
        Var v = Var.intern(clojure.lang.Namespace.findOrCreate(Symbol.intern("synchrony.systems")),
                Symbol.intern("system"));
        if (!v.hasRoot())
            v.bindRoot(new clojure.lang.Atom(null));
        return v;
    }
}

/** The classpath's application.properties, empty when there is none. */
final class systems$fn__59106 extends AFunction {
    public Object invoke() {
        Properties props = new Properties();
        // getResourceAsStream gives null when the resource is missing; try-with-resources skips
        // close on a null resource, and the check skips load, so the result is an empty
        // Properties.
        try (InputStream in = systems__init.class.getClassLoader().getResourceAsStream("application.properties")) {
            if (in != null)
                props.load(in);
        } catch (java.io.IOException e) {
            // sneakyThrow rethrows the checked IOException unwrapped, although invoke declares
            // none.
            throw clojure.lang.Util.sneakyThrow(e);
        }
        return props;
    }
}

/** default-config: every top-level setting with its default (nil where there is none). */
final class systems$fn__59111 extends AFunction {
    static final Var GET_CLUSTER_MODE = RT.var("synchrony.utils", "get-cluster-mode");

    /**
     * The type of each default decides how an environment or property value is parsed: 8091L makes
     * PORT a long, false makes DEV_MODE a boolean, an empty vector makes AUTH_TOKENS a comma list,
     * and strings and most nils stay strings. Nested maps (:querydsl, :aws) make the reader
     * descend, so [:aws :redis-kv-cache2-port] is read from AWS_REDIS_KV_CACHE2_PORT or the
     * property aws.redis-kv-cache2-port. :cluster-impl is computed by get-cluster-mode each time
     * this runs.
     */
    public Object invoke() {
        return RT.map(
                kw("bind"), "0.0.0.0",
                kw("port"), 8091L,
                kw("context-path"), "/",
                kw("cluster-bind"), "127.0.0.1",
                kw("cluster-base-port"), 25500L,
                kw("dev-mode"), false,
                kw("max-connections"), 10000L,
                kw("service-url"), null,
                kw("sockjs-library-url"), null,
                kw("auth-tokens"), PersistentVector.EMPTY,
                kw("feature-auth-token"), null,
                kw("ip-whitelist"), PersistentVector.EMPTY,
                kw("jwt-public-key"), null,
                kw("jwt-private-key"), null,
                kw("cluster-impl"), ((IFn) GET_CLUSTER_MODE.getRawRoot()).invoke(),
                kw("database-url"), null,
                kw("querydsl"), RT.map(kw("db"), "postgresql", kw("schema"), "public",
                        kw("events-table"), "events", kw("secrets-table"), "secrets",
                        kw("snapshots-table"), "snapshots"),
                kw("aws"), RT.map(
                        kw("creds"), null, kw("dynamo-events-table-name"), null,
                        kw("dynamo-events2-table-name"), null, kw("dynamo-chunks-table-name"), null,
                        kw("dynamo-snapshots-table-name"), null, kw("dynamo-snapshots2-table-name"), null,
                        kw("dynamo-secrets-table-name"), null, kw("dynamo-max-item-size"), null,
                        kw("dynamo-limits-table-name"), null,
                        kw("dynamo-events-app-read-provisioned-default"), null,
                        kw("dynamo-events-app-write-provisioned-default"), null,
                        kw("dynamo-snapshots-app-read-provisioned-default"), null,
                        kw("dynamo-snapshots-app-write-provisioned-default"), null,
                        kw("s3-app-write-provisioned-default"), null, kw("s3-app-read-provisioned-default"), null,
                        kw("s3-bucket"), null, kw("s3-bucket-path"), null,
                        kw("s3-synchrony-eviction-bucket-name"), null, kw("s3-synchrony-eviction-bucket-path"), null,
                        kw("redis-kv-cache2-port"), 6379L, kw("redis-kv-cache2-host"), "localhost",
                        kw("region"), "us-east-1", kw("dynamo-endpoint"), null, kw("s3-endpoint"), null));
    }

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }
}

/** Recursive merge: where both sides hold maps they are merged, otherwise b wins. */
final class systems$deep_merge extends AFunction {
    /**
     * Keys only in a are kept, and a nil or non-map in b replaces a's value, even a whole map.
     * Example: a {:aws {:region "us-east-1" :s3-bucket nil}} and b {:aws {:s3-bucket "x"}} give
     * {:aws {:region "us-east-1" :s3-bucket "x"}}; if a is not a map, b is returned as it is.
     */
    public Object invoke(Object a, Object b) {
        if (!(a instanceof IPersistentMap) || !(b instanceof IPersistentMap))
            return b;
        IPersistentMap result = (IPersistentMap) a;
        for (ISeq s = RT.seq(b); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            Object k = e.getKey();
            // Recurses through this instance, not through the var, for keys that are in both maps;
            // new keys are simply added.
            result = result.assoc(k, result.containsKey(k) ? invoke(result.valAt(k), e.getValue()) : e.getValue());
        }
        return result;
    }
}

final class systems$parse_comma_list extends AFunction {
    /**
     * Splits on commas, trims, and drops blank items: "a, ,b " gives ["a" "b"], "" gives [] and
     * nil gives nil.
     */
    public Object invoke(Object commaDelList) {
        if (commaDelList == null)
            return null;
        List<String> items = new ArrayList<>();
        for (String item : ((String) commaDelList).split(","))
            if (!item.trim().isEmpty())
                items.add(item.trim());
        return PersistentVector.create(items);
    }
}

final class systems$parse_long extends AFunction {
    public Object invoke(Object numericStr) {
        // Leading and trailing blanks are trimmed; any other non-numeric text, including "",
        // throws NumberFormatException, which aborts loading the config.
        return numericStr == null ? null : Long.valueOf(Long.parseLong(((String) numericStr).trim()));
    }
}

final class systems$parse_boolean extends AFunction {
    public Object invoke(Object booleanStr) {
        // Only "true" in any letter case gives true; any other text, such as "yes" or "1", gives
        // false rather than an error.
        return booleanStr == null ? null : Boolean.valueOf(Boolean.parseBoolean(((String) booleanStr).trim()));
    }
}

/**
 * Reads the settings that a template map names, from the environment and from system properties.
 * A setting at path [:a :b-c] is the environment variable A_B_C or the system property a.b-c;
 * the template's value decides the parser (a number, a boolean, a vector for comma lists, a
 * string otherwise). The environment wins over system properties.
 */
final class systems$settings {
    /**
     * Shared with the Hazelcast loaders and load-config-from-env, which take deep-merge from here.
     */
    static final Var DEEP_MERGE = RT.var("synchrony.systems", "deep-merge");
    static final Var PARSE_LONG = RT.var("synchrony.systems", "parse-long");
    static final Var PARSE_BOOLEAN = RT.var("synchrony.systems", "parse-boolean");
    static final Var PARSE_COMMA_LIST = RT.var("synchrony.systems", "parse-comma-list");

    /** Keys whose default is nil but whose value is a number. */
    static final PersistentHashSet LONG_KEYS = PersistentHashSet.create(
            kw("dynamo-max-item-size"), kw("dynamo-events-app-read-provisioned-default"),
            kw("dynamo-events-app-write-provisioned-default"), kw("dynamo-snapshots-app-read-provisioned-default"),
            kw("dynamo-snapshots-app-write-provisioned-default"), kw("s3-app-write-provisioned-default"),
            kw("s3-app-read-provisioned-default"));

    /**
     * Builds a system-property layer and an environment layer, then merges the environment layer
     * over it, so the environment wins leaf by leaf while nested maps combine. Example: property
     * port=9000 and PORT=9100 give {:port 9100}; the property alone gives {:port 9000}.
     */
    static Object read(Object template, boolean skipPrefix) {
        return ((IFn) DEEP_MERGE.getRawRoot()).invoke(
                layer(template, "", skipPrefix, false), layer(template, "", skipPrefix, true));
    }

    /**
     * Holds only the settings that were actually found, so merging the result over defaults
     * changes only what was set. Template keys must be keywords, or the cast throws.
     */
    static IPersistentMap layer(Object template, String prefix, boolean skipPrefix, boolean env) {
        IPersistentMap out = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(template); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            Keyword k = (Keyword) e.getKey();
            // A nested key is joined to its parent's path with a dot: :schema under :querydsl
            // becomes querydsl.schema.
            String path = skipPrefix || prefix.isEmpty() ? k.getName() : prefix + "." + k.getName();
            Object value;
            if (e.getValue() instanceof IPersistentMap) {
                IPersistentMap sub = layer(e.getValue(), path, false, env);
                // A nested map with nothing set is dropped rather than kept as {}, so absent
                // sections leave no key at all.
                value = RT.count(sub) == 0 ? null : sub;
            } else {
                // Environment names are upper-cased, with both dots and dashes turned into
                // underscores: context-path becomes CONTEXT_PATH and querydsl.events-table becomes
                // QUERYDSL_EVENTS_TABLE; the system property keeps the dotted, dashed path.
                String raw = env ? System.getenv(path.toUpperCase().replaceAll("[.-]", "_")) : System.getProperty(path);
                // A variable set to the empty string still counts as set and is parsed; for a
                // long-typed key that throws.
                value = raw == null ? null : parse(k, e.getValue(), raw);
            }
            if (value != null)
                out = out.assoc(k, value);
        }
        return out;
    }

    static Object parse(Keyword k, Object dflt, String raw) {
        // A number default or a LONG_KEYS key selects parse-long, a boolean default parse-boolean,
        // and a vector default parse-comma-list; for any other default the raw string is kept.
        Var parser = dflt instanceof Number || LONG_KEYS.contains(k) ? PARSE_LONG
                : dflt instanceof Boolean ? PARSE_BOOLEAN
                : dflt instanceof IPersistentVector ? PARSE_COMMA_LIST : null;
        return parser == null ? raw : ((IFn) parser.getRawRoot()).invoke(raw);
    }

    /** Every Hazelcast option and property that the cluster configs name, with a typed value. */
    static Object hazelcastTemplate() {
        // Unites the keys of the shared Hazelcast options and of all four mode configs into one
        // template, so any option that any mode names can be set from the environment. When two
        // configs give one key values of different types, the later config decides the parser.
        Object t = null;
        for (String name : new String[]{"default-hazelcast-cluster-options", "cluster-btf-config",
                "cluster-none-config", "cluster-localhost-config", "cluster-aws-config"})
            t = ((IFn) DEEP_MERGE.getRawRoot()).invoke(t == null ? PersistentArrayMap.EMPTY : t,
                    RT.var("synchrony.systems", name).getRawRoot());
        // The AWS join's settings, which no mode sets.
        for (String k : new String[]{"region", "access-key", "secret-key", "tag-key", "tag-value",
                "security-group-name", "host-header"})
            t = RT.assoc(t, kw("cluster-join-aws-" + k), "");
        // join-tcp-members also gets a string default, so it is read as one string, which the
        // Config builder splits on commas: "host-a,host-b" gives two TCP members.
        return RT.assoc(t, kw("cluster-join-tcp-members"), "");
    }

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }
}

/** {:properties {...}}: the hazelcast.* properties set in the environment or system properties. */
final class systems$load_hazelcast_properties_from_env extends AFunction {
    /**
     * Also used to strip :properties from the template read by load-hazelcast-config-from-env.
     */
    static final Keyword PROPERTIES = Keyword.intern(null, "properties");

    public Object invoke() {
        // Reads only the :properties sub-template, so each property is looked up under its own key
        // name without a properties. prefix. When the template has no :properties, RT.get gives
        // nil, the read yields {}, and the result is {}.
        Object props = systems$settings.read(RT.get(systems$settings.hazelcastTemplate(), PROPERTIES), true);
        // Returns {} rather than {:properties {}} when nothing is set, so merging it adds no key.
        return RT.count(props) == 0 ? PersistentArrayMap.EMPTY : RT.map(PROPERTIES, props);
    }
}

/** The :cluster-* options set in the environment or system properties, with their :properties. */
final class systems$load_hazelcast_config_from_env extends AFunction {
    static final Var LOAD_PROPERTIES = RT.var("synchrony.systems", "load-hazelcast-properties-from-env");

    public Object invoke() {
        // :properties is removed so that the top-level read does not descend into it with a
        // properties. prefix; the properties come from the dedicated reader, whose result is
        // merged over this read.
        Object template = ((IPersistentMap) systems$settings.hazelcastTemplate())
                .without(systems$load_hazelcast_properties_from_env.PROPERTIES);
        return ((IFn) systems$settings.DEEP_MERGE.getRawRoot()).invoke(
                systems$settings.read(template, false), ((IFn) LOAD_PROPERTIES.getRawRoot()).invoke());
    }
}

/**
 * The configuration: defaults (with the btf cluster options when is-btf), then system
 * properties, then the environment, each merged over the last with deep-merge.
 */
final class systems$load_config_from_env extends AFunction {
    static final Var DEFAULT_CONFIG = RT.var("synchrony.systems", "default-config");
    static final Var CLUSTER_BTF_CONFIG = RT.var("synchrony.systems", "cluster-btf-config");
    static final Var LOAD_HZ_CONFIG = RT.var("synchrony.systems", "load-hazelcast-config-from-env");

    /**
     * isBtf is tested for Clojure truth: nil and false both leave out the btf cluster options.
     */
    public Object invoke(Object isBtf) {
        IFn deepMerge = (IFn) systems$settings.DEEP_MERGE.getRawRoot();
        Object base = DEFAULT_CONFIG.getRawRoot();
        if (RT.booleanCast(isBtf))
            base = deepMerge.invoke(base, CLUSTER_BTF_CONFIG.getRawRoot());
        // The template is default-config itself, not base, so a btf-only option is not read in
        // this step; it comes in the next merge, whose template includes every cluster config.
        // With no properties or environment set, both merges add nothing and the result equals
        // base.
        Object config = deepMerge.invoke(base, systems$settings.read(DEFAULT_CONFIG.getRawRoot(), false));
        return deepMerge.invoke(config, ((IFn) LOAD_HZ_CONFIG.getRawRoot()).invoke());
    }
}

/**
 * The Hazelcast 3.7 Config for opts' :cluster-impl: multicast for hazelcast-btf, the AWS join for
 * hazelcast-micros (the AWS interfaces when the AWS config is forced), no join otherwise; the
 * cluster options that opts itself holds win over those of the mode.
 */
final class systems$hz_opts extends AFunction {
    static final Keyword CLUSTER_IMPL = Keyword.intern(null, "cluster-impl");
    static final Var FORCE_AWS_CONFIG = RT.var("synchrony.utils", "force-aws-config?");

    /**
     * :cluster-impl is compared as a string: "hazelcast-btf" selects the btf config,
     * "hazelcast-micros" the aws or localhost config depending on force-aws-config?, and any other
     * value, including nil, the none config.
     */
    public Object invoke(Object opts) {
        Object impl = RT.get(opts, CLUSTER_IMPL);
        String base = "hazelcast-btf".equals(impl) ? "cluster-btf-config"
                : !"hazelcast-micros".equals(impl) ? "cluster-none-config"
                : RT.booleanCast(((IFn) FORCE_AWS_CONFIG.getRawRoot()).invoke()) ? "cluster-aws-config"
                : "cluster-localhost-config";
        // Collects opts' own :cluster-* options, apart from impl, bind and base-port, plus
        // :properties; they are merged over the mode's config, so a :properties map is merged key
        // by key.
        IPersistentMap own = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(opts); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            String name = ((Keyword) e.key()).getName();
            // && binds tighter than ||, so :properties is taken whatever the other tests give.
            if (name.startsWith("cluster-") && !name.equals("cluster-impl") && !name.equals("cluster-bind")
                    && !name.equals("cluster-base-port") || name.equals("properties"))
                own = own.assoc(e.key(), e.val());
        }
        return config(((IFn) systems$settings.DEEP_MERGE.getRawRoot()).invoke(
                RT.var("synchrony.systems", base).getRawRoot(), own));
    }

    /**
     * Every option is read as :cluster-<option>; an option that is absent takes the Hazelcast
     * default or the fallback given here, such as 100 for the port count.
     */
    static Config config(Object o) {
        Config c = new Config();
        c.getGroupConfig().setName(str(o, "group-name", GroupConfig.DEFAULT_GROUP_NAME))
                .setPassword(str(o, "group-password", GroupConfig.DEFAULT_GROUP_PASSWORD));
        NetworkConfig net = c.getNetworkConfig();
        net.setPort(RT.intCast(RT.get(o, kw("listen-port"), NetworkConfig.DEFAULT_PORT)))
                .setPortAutoIncrement(RT.booleanCast(RT.get(o, kw("listen-port-autoincrement"))))
                .setPortCount(RT.intCast(RT.get(o, kw("listen-port-count"), 100L)));
        // Blank items are skipped, so an absent or "" option adds no outbound port definition.
        for (String ports : str(o, "outbound-ports", "").split(","))
            if (!ports.isBlank())
                net.addOutboundPortDefinition(ports.trim());
        // Interface matching is enabled only once at least one interface is listed; otherwise the
        // interfaces config keeps its default.
        for (String i : str(o, "interfaces", "").split(","))
            if (!i.isBlank())
                net.getInterfaces().setEnabled(true).addInterface(i.trim());
        JoinConfig join = net.getJoin();
        // At most one join method is enabled: "multicast", "tcp" or "aws" switches on that one and
        // off the other two; "none" or any other value leaves all three off.
        String type = str(o, "join-type", "none");
        join.getMulticastConfig().setEnabled(type.equals("multicast"))
                .setMulticastGroup(str(o, "join-multicast-group", MulticastConfig.DEFAULT_MULTICAST_GROUP))
                .setMulticastPort(RT.intCast(RT.get(o, kw("join-multicast-port"), MulticastConfig.DEFAULT_MULTICAST_PORT)))
                .setMulticastTimeToLive(RT.intCast(RT.get(o, kw("join-multicast-ttl"), MulticastConfig.DEFAULT_MULTICAST_TTL)));
        join.getTcpIpConfig().setEnabled(type.equals("tcp"));
        for (String m : str(o, "join-tcp-members", "").split(","))
            if (!m.isBlank())
                join.getTcpIpConfig().addMember(m.trim());
        AwsConfig aws = join.getAwsConfig().setEnabled(type.equals("aws"));
        // Each AWS field is set only when its option is present, and a present empty string
        // counts; the secret key goes with the access key, and the tag value with the tag key,
        // even when the second is nil.
        if (str(o, "join-aws-access-key", null) != null)
            aws.setAccessKey(str(o, "join-aws-access-key", null)).setSecretKey(str(o, "join-aws-secret-key", null));
        if (str(o, "join-aws-tag-key", null) != null)
            aws.setTagKey(str(o, "join-aws-tag-key", null)).setTagValue(str(o, "join-aws-tag-value", null));
        if (str(o, "join-aws-security-group-name", null) != null)
            aws.setSecurityGroupName(str(o, "join-aws-security-group-name", null));
        if (str(o, "join-aws-region", null) != null)
            aws.setRegion(str(o, "join-aws-region", null));
        if (str(o, "join-aws-host-header", null) != null)
            aws.setHostHeader(str(o, "join-aws-host-header", null));
        // The management center is enabled by the option's truth, with "" as the URL when none is
        // set.
        c.getManagementCenterConfig().setEnabled(RT.booleanCast(RT.get(o, kw("management-center"))))
                .setUrl(str(o, "management-center-address", ""));
        for (ISeq s = RT.seq(RT.get(o, Keyword.intern(null, "properties"))); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // Property names are the keywords' names and values are stringified: {:x.y 5} sets the
            // Hazelcast property "x.y" to "5".
            c.setProperty(((Keyword) e.getKey()).getName(), String.valueOf(e.getValue()));
        }
        // Vert.x's cluster manager takes its locks as semaphores of one permit.
        c.addSemaphoreConfig(new SemaphoreConfig().setName("__vertx.*").setInitialPermits(1));
        // Each call builds a new Config; the caller sets the instance name and member attributes
        // on it.
        return c;
    }

    static String str(Object o, String option, String dflt) {
        Object v = RT.get(o, kw(option));
        // Non-string values are stringified, so a port of 5701 becomes "5701" for the string
        // options.
        return v == null ? dflt : String.valueOf(v);
    }

    static Keyword kw(String option) {
        // Prefixes the option: "listen-port" becomes :cluster-listen-port.
        return Keyword.intern(null, "cluster-" + option);
    }
}

final class systems$minutes_to_milliseconds extends AFunction {
    public Object invoke(Object minutes) {
        // Example: 5 gives 300000. A nil argument throws, and a long product that overflows throws
        // ArithmeticException.
        return clojure.lang.Numbers.multiply(minutes, 60000L);
    }
}

/**
 * Starts the parts every system has: a Vert.x instance and its HTTP server on bind:port, whose
 * router serves context-path, and the sync hubs (one a topic, in :hubs) with their event bus
 * (:event-bus-ref). SockJS clients connect under <context-path>/sync?topic=<entity id>[&jwt=<token>];
 * each SockJS message is one wire string of synchrony.transport. Returns the started system map.
 */
final class systems$base_system extends AFunction {
    static final Var NEW_VERTX = RT.var("synchrony.vertx", "new-vertx");
    static final Var STOP = RT.var("synchrony.vertx", "stop");
    static final Var ASYNC_RESULT_HANDLER = RT.var("synchrony.vertx", "async-result-handler");
    static final Var ATOM = RT.var("clojure.core", "atom");
    static final Var MAKE_ACCEPT = RT.var("synchrony.sync.hub", "make-accept-init-from-topic");
    static final Var IN_XFORM = RT.var("synchrony.transport", "sync-msg-in-xform");
    static final Var OUT_XFORM = RT.var("synchrony.transport", "sync-msg-out-xform");
    static final Var BUF_CNT = RT.var("synchrony.transport", "sockjs-server-buf-cnt");
    static final Var CHAN = RT.var("clojure.core.async", "chan");
    static final Var PUT = RT.var("clojure.core.async", "put!");
    static final Var TAKE = RT.var("clojure.core.async", "take!");
    static final Var CLOSE = RT.var("clojure.core.async", "close!");
    static final Var MAKE_ROUTES = RT.var("synchrony.http.entity-api", "make-routes");
    /**
     * A function of no arguments that returns the link acceptor, which is then called with
     * acceptInit and the link.
     */
    static final Var ALEPH_ACCEPT = RT.var("synchrony.transport", "aleph-cluster-accept");

    @SuppressWarnings("unchecked")
    public Object invoke(Object opts) {
        String bind = (String) RT.get(opts, Keyword.intern(null, "bind"));
        // intCast throws when :port is nil; the defaults supply 8091.
        int port = RT.intCast(RT.get(opts, Keyword.intern(null, "port")));
        String contextPath = (String) RT.get(opts, Keyword.intern(null, "context-path"), "/");
        // The hubs atom and eventBusRef are shared by the hubs and the entity API and returned in
        // the system map.
        Object hubs = ((IFn) ATOM.getRawRoot()).invoke(PersistentArrayMap.EMPTY);
        clojure.lang.Atom eventBusRef = new clojure.lang.Atom(null);
        // select-keys leaves out absent keys, so authOpts holds only the auth settings present in
        // opts.
        Object authOpts = RT.var("clojure.core", "select-keys").invoke(opts, RT.vector(Keyword.intern(null, "jwt-public-key"),
                Keyword.intern(null, "jwt-private-key"), Keyword.intern(null, "auth-tokens"),
                Keyword.intern(null, "feature-auth-token"), Keyword.intern(null, "ip-whitelist")));
        // The hubs read eventBusRef when they start, after the Vert.x is set in it.
        IFn acceptInit = (IFn) ((IFn) MAKE_ACCEPT.getRawRoot()).invoke(hubOpts(opts, authOpts), hubs, eventBusRef);
        // acceptInit exists before the cluster starts, so links that other nodes open as soon as
        // the aleph mesh is up can be handed to this node's hubs.
        systems$cluster cluster = systems$cluster.start(opts, new AFunction() {
            public Object invoke(Object link) {
                return ((IFn) ((IFn) ALEPH_ACCEPT.getRawRoot()).invoke()).invoke(acceptInit, link);
            }
        });
        Vertx vertx = cluster.vertx;
        // Only possible here, since the cluster start creates the Vert.x instance, local or
        // clustered.
        eventBusRef.reset(vertx.eventBus());
        Router root = Router.router(vertx);
        Router router = root;
        // A context path other than "/" or "" gets a sub-router mounted with trailing slashes
        // stripped: "/synchrony/" mounts at "/synchrony", so sync is at /synchrony/sync.
        if (!contextPath.equals("/") && !contextPath.isEmpty()) {
            router = Router.router(vertx);
            root.mountSubRouter(contextPath.replaceAll("/+$", ""), router);
        }
        // The entity API, when the system has storage (querydsl-system and aws-system hand it in opts).
        Object storage = RT.get(opts, Keyword.intern(null, "storage"));
        if (storage != null) {
            ((IFn) MAKE_ROUTES.getRawRoot()).invoke(RT.map(Keyword.intern(null, "router"), router,
                    Keyword.intern(null, "storage"), storage, Keyword.intern(null, "event-bus-ref"), eventBusRef,
                    Keyword.intern(null, "auth-opts"), authOpts));
        }
        SockJSHandlerOptions sockjsOpts = new SockJSHandlerOptions();
        Object libraryUrl = RT.get(opts, Keyword.intern(null, "sockjs-library-url"));
        // The SockJS client library URL is overridden only when :sockjs-library-url is set.
        if (libraryUrl != null)
            sockjsOpts.setLibraryURL((String) libraryUrl);
        // Mounted on the sub-router, so the endpoint is <context-path>/sync; each new socket goes
        // to accept.
        router.mountSubRouter("/sync", SockJSHandler.create(vertx, sockjsOpts)
                .socketHandler(socket -> accept(cluster, acceptInit, socket)));
        HttpServer server = vertx.createHttpServer(new HttpServerOptions().setHost(bind).setPort(port));
        CompletableFuture<Object> listening = new CompletableFuture<>();
        // listen is asynchronous: the handler completes the future with what async-result-handler
        // passes it, a Throwable on failure.
        server.requestHandler(root).listen((Handler<AsyncResult<HttpServer>>) ((IFn) ASYNC_RESULT_HANDLER
                .getRawRoot()).invoke(new AFunction() {
                    public Object invoke(Object result) {
                        return listening.complete(result);
                    }
                }));
        // Blocks the calling thread until the server has bound or failed.
        Object result = listening.join();
        if (result instanceof Throwable) {
            ((IFn) STOP.getRawRoot()).invoke(vertx);
            throw clojure.lang.Util.sneakyThrow((Throwable) result);
        }
        // :aleph-cluster is nil for a local system; querydsl-system and aws-system merge their
        // :storage into this map.
        return RT.map(Keyword.intern(null, "config"), opts, Keyword.intern(null, "vertx"), vertx,
                Keyword.intern(null, "router"), router, Keyword.intern(null, "http-server"), server,
                Keyword.intern(null, "hubs"), hubs, Keyword.intern(null, "event-bus-ref"), eventBusRef,
                Keyword.intern(null, "aleph-cluster"), cluster.aleph);
    }

    /**
     * The in and out transducers are made afresh on each base-system call; :storage is nil for a
     * system without storage.
     */
    static Object hubOpts(Object opts, Object authOpts) {
        return RT.map(Keyword.intern(null, "storage"), RT.get(opts, Keyword.intern(null, "storage")),
                Keyword.intern(null, "max-connections"), RT.get(opts, Keyword.intern(null, "max-connections")),
                Keyword.intern(null, "auth-opts"), authOpts,
                Keyword.intern(null, "in-opts"), RT.map(Keyword.intern(null, "xf"), ((IFn) IN_XFORM.getRawRoot()).invoke()),
                Keyword.intern(null, "out-opts"), RT.map(Keyword.intern(null, "xf"), ((IFn) OUT_XFORM.getRawRoot()).invoke(),
                        Keyword.intern(null, "buf-cnt"), BUF_CNT.getRawRoot()));
    }

    /**
     * Hands a SockJS socket to the hub of its topic; the hubs store into the config's :storage. In a
     * cluster the topic's hub is on the node that owns it, reached over that node's aleph link.
     */
    static void accept(systems$cluster cluster, IFn acceptInit, SockJSSocket socket) {
        // The topic is taken from the query string of the socket's URI; a socket without one is
        // closed at once.
        QueryStringDecoder query = new QueryStringDecoder(socket.uri());
        String topic = param(query, "topic");
        if (topic == null) {
            socket.close();
            return;
        }
        // in carries the client's messages to the hub and out the hub's messages to the client,
        // each buffered to 64.
        Object in = ((IFn) CHAN.getRawRoot()).invoke(64L), out = ((IFn) CHAN.getRawRoot()).invoke(64L);
        // Each SockJS frame is decoded as UTF-8 and put on in as one string.
        socket.handler(buf -> ((IFn) PUT.getRawRoot()).invoke(in, buf.toString("UTF-8")));
        // Closing in when the socket ends is what tells the hub, or the relay, that the client is
        // gone.
        socket.endHandler(v -> ((IFn) CLOSE.getRawRoot()).invoke(in));
        // Draining starts before routing, so output reaches the socket whichever node serves the
        // topic.
        drain(out, socket);
        // nil when the system is not clustered or this node owns the topic.
        Object link = cluster.linkToOwner(topic);
        // A relay that returns false falls back to a local hub; jwt is nil when the query has
        // none, and the second argument of acceptInit is nil as there is no link.
        if (link == null || !transport$aleph_cluster_accept.relay(link, topic, param(query, "jwt"), in, out))
            acceptInit.invoke(RT.map(Keyword.intern(null, "topic"), topic, Keyword.intern(null, "in"), in,
                    Keyword.intern(null, "out"), out, Keyword.intern(null, "jwt"), param(query, "jwt")), null);
    }

    static String param(QueryStringDecoder query, String name) {
        List<String> values = query.parameters().get(name);
        // Only the first value counts: "topic=a&topic=b" gives "a", and "topic=" gives "", which
        // passes the topic check.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    // The hub's wire strings to the socket; the socket closes when the hub closes out.
    static void drain(Object out, SockJSSocket socket) {
        ((IFn) TAKE.getRawRoot()).invoke(out, new AFunction() {
            public Object invoke(Object s) {
                // A nil take means out was closed.
                if (s == null) {
                    socket.close();
                } else {
                    socket.write((String) s);
                    // Registers the next take only after a write, so messages reach the socket one
                    // at a time and in order; a non-string message throws on the cast.
                    drain(out, socket);
                }
                return null;
            }
        });
    }
}

/**
 * The Vert.x of a system: a local one when opts hold no :cluster-impl, else a clustered one whose
 * event bus binds cluster-bind:cluster-base-port, on a Hazelcast instance of hz-opts' Config named
 * after that address (stopping the Vert.x shuts it down). A clustered node also links to every other
 * member with synchrony.aleph-cluster (its port, :cluster-aleph-port or a free one, is the member
 * attribute "aleph-port"); Hazelcast's membership feeds its member transitions, and linkAccept gets
 * each link. The Hazelcast map "synchrony.hub-owners" names the member that serves each topic.
 */
final class systems$cluster {
    static final Var HZ_OPTS = RT.var("synchrony.systems", "hz-opts");
    static final Var ALEPH_CLUSTER = RT.var("synchrony.aleph-cluster", "aleph-cluster");
    /**
     * Keys of the member events that put sends to aleph-cluster.
     */
    static final Keyword TYPE = Keyword.intern(null, "type"), MEMBER = Keyword.intern(null, "member"),
            ID = Keyword.intern(null, "id");
    /**
     * vertx is set by every start; hz and aleph stay nil for a local system.
     */
    Vertx vertx;
    HazelcastInstance hz;
    Object aleph;

    static systems$cluster start(Object opts, IFn linkAccept) {
        systems$cluster c = new systems$cluster();
        // Without :cluster-impl there is no Hazelcast and no aleph mesh, only a local Vert.x.
        if (RT.get(opts, systems$hz_opts.CLUSTER_IMPL) == null) {
            c.vertx = (Vertx) ((IFn) systems$base_system.NEW_VERTX.getRawRoot()).invoke();
            return c;
        }
        String host = (String) RT.get(opts, Keyword.intern(null, "cluster-bind"));
        Object port = RT.get(opts, Keyword.intern(null, "cluster-base-port"));
        Object alephPort = RT.get(opts, Keyword.intern(null, "cluster-aleph-port"));
        // freePort binds an ephemeral port and releases it; an explicit :cluster-aleph-port is
        // used as given.
        int ap = alephPort != null ? RT.intCast(alephPort) : freePort();
        // The instance name is "<cluster-bind>:<cluster-base-port>", e.g. bind "h" and the default
        // port give "h:25500".
        Config config = ((Config) ((IFn) HZ_OPTS.getRawRoot()).invoke(opts)).setInstanceName(host + ":" + port);
        // The aleph port is published as a member attribute, so other nodes read it in put when
        // this member joins.
        config.getMemberAttributeConfig().setIntAttribute("aleph-port", ap);
        // Everything after this is in the try, so a failure shuts the new Hazelcast instance down.
        c.hz = Hazelcast.newHazelcastInstance(config);
        try {
            RT.var("clojure.core", "require").invoke(Symbol.intern("synchrony.aleph-cluster"));
            // Carries join and leave events to aleph-cluster, buffered to 1024.
            Object members = ((IFn) systems$base_system.CHAN.getRawRoot()).invoke(1024L);
            String localId = c.hz.getCluster().getLocalMember().getUuid();
            c.aleph = ((IFn) ALEPH_CLUSTER.getRawRoot()).invoke(RT.map(Keyword.intern(null, "host"), host,
                    Keyword.intern(null, "port"), (long) ap, Keyword.intern(null, "get-local-id"), new AFunction() {
                        public Object invoke() {
                            return localId;
                        }
                    }, Keyword.intern(null, "accept"), linkAccept), members);
            // The listener is added before the current members are listed, so a member joining in
            // between is not missed but may be reported twice; the list includes this node too.
            c.hz.getCluster().addMembershipListener(new com.hazelcast.core.MembershipAdapter() {
                public void memberAdded(com.hazelcast.core.MembershipEvent e) {
                    put(members, RT.keyword(null, "join"), e.getMember());
                }

                public void memberRemoved(com.hazelcast.core.MembershipEvent e) {
                    put(members, RT.keyword(null, "leave"), e.getMember());
                }
            });
            for (com.hazelcast.core.Member m : c.hz.getCluster().getMembers())
                put(members, RT.keyword(null, "join"), m);
            // When Hazelcast shuts down, the event channel and the aleph mesh are closed.
            c.hz.getLifecycleService().addLifecycleListener(e -> {
                if (e.getState() == com.hazelcast.core.LifecycleEvent.LifecycleState.SHUTTING_DOWN) {
                    ((IFn) systems$base_system.CLOSE.getRawRoot()).invoke(members);
                    ((IFn) RT.get(c.aleph, Keyword.intern(null, "close"))).invoke();
                }
            });
            // The clustered Vert.x is created last, on the event-bus port and host.
            c.vertx = (Vertx) ((IFn) systems$base_system.NEW_VERTX.getRawRoot()).invoke(port, host);
        } catch (Throwable t) {
            c.hz.getLifecycleService().shutdown();
            throw t;
        }
        return c;
    }

    static void put(Object members, Keyword type, com.hazelcast.core.Member m) {
        // getIntAttribute gives null for a member without the attribute, and the event then
        // carries a nil port.
        Integer p = m.getIntAttribute("aleph-port");
        ((IFn) systems$base_system.PUT.getRawRoot()).invoke(members, RT.map(TYPE, type, MEMBER, RT.map(ID, m.getUuid(),
                Keyword.intern(null, "host"), m.getAddress().getHost(), Keyword.intern(null, "port"), p == null ? null : (long) p)));
    }

    static int freePort() {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            // Port 0 asks the OS for a free port, which is read and released when the socket
            // closes.
            return s.getLocalPort();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The aleph link to the member that owns topic, nil when it is this node (claiming it if free). */
    Object linkToOwner(String topic) {
        // A local system serves every topic itself.
        if (hz == null) return null;
        com.hazelcast.core.IMap<String, String> owners = hz.getMap("synchrony.hub-owners");
        String local = hz.getCluster().getLocalMember().getUuid();
        while (true) {
            // putIfAbsent claims the topic atomically when it has no owner yet.
            String owner = owners.putIfAbsent(topic, local);
            if (owner == null || owner.equals(local)) return null;
            boolean member = false;
            for (com.hazelcast.core.Member m : hz.getCluster().getMembers()) member |= m.getUuid().equals(owner);
            // node-by-id is dereferenced for the owner's entry, and :conn is its link, nil when
            // there is no link yet.
            Object link = RT.get(RT.get(((clojure.lang.IDeref) RT.get(aleph, Keyword.intern(null, "node-by-id"))).deref(),
                    owner), Keyword.intern(null, "conn"));
            // The owner is a live member with a link: the socket is relayed to it.
            if (member && link != null) return link;
            // The owner has left the cluster: replace takes the topic only if the owner is
            // unchanged; if another node changed it first, the loop reads the new owner.
            if (!member && owners.replace(topic, owner, local)) return null;
            // The owner is live but has no link yet: the topic is served here and the map is left
            // as it is.
            if (member) return null;
        }
    }
}

/**
 * {:storage storage-map}: the SQL storage at database-url, its missing tables created. The history
 * store is on the events table; the snapshot, eviction and chunk stores share the snapshots table.
 */
final class systems$querydsl_system_STAR_ extends AFunction {
    static final Var QUERY_FACTORY = RT.var("synchrony.querydsl-store", "query-factory");
    static final Var CREATE_TABLES = RT.var("synchrony.querydsl-store", "create-tables!");
    static final Var HISTORY_STORE = RT.var("synchrony.querydsl-store", "history-store");
    static final Var KV_STORE = RT.var("synchrony.querydsl-store", "kv-store");
    static final Var DEFAULT_CHUNK_SIZE = RT.var("synchrony.chunking", "default-chunk-size");

    public Object invoke(Object config) {
        // :querydsl comes from default-config and may be overridden per key from the environment.
        Object q = RT.get(config, kw("querydsl"));
        Object schema = RT.get(q, kw("schema"));
        Object db = ((IFn) QUERY_FACTORY.getRawRoot()).invoke(RT.get(config, kw("database-url")), RT.get(q, kw("db")));
        ((IFn) CREATE_TABLES.getRawRoot()).invoke(db, q);
        // One kv store on the snapshots table serves as the snapshot, eviction and chunk store.
        Object snapshots = ((IFn) KV_STORE.getRawRoot()).invoke(db, schema, RT.get(q, kw("snapshots-table")));
        // There is no cache, limits store or provisioned capacity for SQL; those keys are nil.
        return RT.map(kw("storage"), RT.map(
                kw("history-store"), ((IFn) HISTORY_STORE.getRawRoot()).invoke(db, schema, RT.get(q, kw("events-table"))),
                kw("snapshot-store"), snapshots,
                kw("eviction-store"), snapshots,
                kw("chunking-opts"), RT.map(kw("store"), snapshots, kw("chunk-size"), DEFAULT_CHUNK_SIZE.getRawRoot(),
                        kw("parallelism"), 1L),
                kw("cache"), null,
                kw("limits"), null,
                kw("provisioned-defaults"), null));
    }

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }
}

/**
 * The base system with the SQL storage (under :storage); the storage is set up first and handed to
 * the base system for the entity API.
 */
final class systems$querydsl_system extends AFunction {
    static final Var QUERYDSL_SYSTEM_STAR = RT.var("synchrony.systems", "querydsl-system*");
    static final Var BASE_SYSTEM = RT.var("synchrony.systems", "base-system");

    public Object invoke(Object config) {
        // The storage is made first, so a database failure happens before any server starts.
        Object storage = ((IFn) QUERYDSL_SYSTEM_STAR.getRawRoot()).invoke(config);
        IFn merge = (IFn) RT.var("clojure.core", "merge").getRawRoot();
        // base-system gets the config with :storage, and :storage is merged into the system map it
        // returns.
        return merge.invoke(((IFn) BASE_SYSTEM.getRawRoot()).invoke(merge.invoke(config, storage)), storage);
    }
}

/**
 * The base system with the AWS storage under :storage and the client settings under :creds. creds is
 * "access-key:secret-key" (else the SDK's default credentials); region, dynamo-endpoint and s3-endpoint
 * go with it to the clients. The history store is on the events2 table (else events), oversize items in
 * s3-bucket; snapshots on snapshots2 (else snapshots), chunks on the chunks table (else the snapshots'),
 * evicted parts in the eviction bucket, the cache on Redis, limits on the limits table.
 */
final class systems$aws_system extends AFunction {
    static final Var BASE_SYSTEM = RT.var("synchrony.systems", "base-system");
    static final Var CREATE_STORE = RT.var("synchrony.dynamodb.history-store", "create-store");
    static final Var DEFAULT_CHUNK_SIZE = RT.var("synchrony.chunking", "default-chunk-size");

    public Object invoke(Object config) {
        Object aws = RT.get(config, kw("aws"));
        // split with a limit of 2 keeps colons in the secret: "id:se:cret" gives "id" and
        // "se:cret"; a value without a colon gives nil for both.
        String[] keys = aws_get(aws, "creds") == null ? new String[0] : ((String) aws_get(aws, "creds")).split(":", 2);
        Object creds = RT.map(kw("access-key"), keys.length == 2 ? keys[0] : null,
                kw("secret-key"), keys.length == 2 ? keys[1] : null, kw("region"), aws_get(aws, "region"),
                kw("dynamo-endpoint"), aws_get(aws, "dynamo-endpoint"), kw("s3-endpoint"), aws_get(aws, "s3-endpoint"));
        Object events = or(aws_get(aws, "dynamo-events2-table-name"), aws_get(aws, "dynamo-events-table-name"));
        Object snapshotsTable = or(aws_get(aws, "dynamo-snapshots2-table-name"), aws_get(aws, "dynamo-snapshots-table-name"));
        // The table name is nil when neither snapshot setting is set.
        Object snapshots = new DynamoKVStore(creds, (String) snapshotsTable);
        Object chunks = aws_get(aws, "dynamo-chunks-table-name");
        Object limits = aws_get(aws, "dynamo-limits-table-name");
        Object storage = RT.map(
                kw("history-store"), ((IFn) CREATE_STORE.getRawRoot()).invoke(RT.map(kw("creds"), creds,
                        kw("table"), events, kw("max-item-size"), or(aws_get(aws, "dynamo-max-item-size"), 400L * 1024),
                        kw("s3-bucket"), aws_get(aws, "s3-bucket"), kw("s3-bucket-path"), aws_get(aws, "s3-bucket-path"))),
                kw("snapshot-store"), snapshots,
                kw("eviction-store"), new S3KVStore(creds, (String) aws_get(aws, "s3-synchrony-eviction-bucket-name"),
                        (String) aws_get(aws, "s3-synchrony-eviction-bucket-path")),
                kw("chunking-opts"), RT.map(kw("store"), chunks == null ? snapshots : new DynamoKVStore(creds, (String) chunks),
                        kw("chunk-size"), DEFAULT_CHUNK_SIZE.getRawRoot(), kw("parallelism"), 1L),
                kw("cache"), new RedisKVStore((String) aws_get(aws, "redis-kv-cache2-host"),
                        RT.intCast(aws_get(aws, "redis-kv-cache2-port"))),
                kw("limits"), limits == null ? null : new DynamoKVStore(creds, (String) limits),
                kw("provisioned-defaults"), RT.map(
                        kw("events"), capacity(aws, "dynamo-events-app-"),
                        kw("snapshots"), capacity(aws, "dynamo-snapshots-app-"),
                        kw("s3"), capacity(aws, "s3-app-")));
        // :creds is merged into the system map next to :storage.
        Object parts = RT.map(kw("storage"), storage, kw("creds"), creds);
        IFn merge = (IFn) RT.var("clojure.core", "merge").getRawRoot();
        return merge.invoke(((IFn) BASE_SYSTEM.getRawRoot()).invoke(merge.invoke(config, parts)), parts);
    }

    /** {:read n :write n} of the -read-/-write-provisioned-default settings. */
    static Object capacity(Object aws, String prefix) {
        // Example: prefix "dynamo-events-app-" reads :dynamo-events-app-read-provisioned-default
        // and its write twin; each is nil when unset.
        return RT.map(kw("read"), aws_get(aws, prefix + "read-provisioned-default"),
                kw("write"), aws_get(aws, prefix + "write-provisioned-default"));
    }

    static Object aws_get(Object aws, String key) {
        return RT.get(aws, kw(key));
    }

    static Object or(Object a, Object b) {
        // Only nil counts as absent; false would be kept.
        return a != null ? a : b;
    }

    static Keyword kw(String name) {
        return Keyword.intern(null, name);
    }
}

/** The one-time process setup before any system starts. */
final class systems$static_init extends AFunction {
    static final Var INIT = RT.var("synchrony.logging", "init");
    static final Var INSTALL_HANDLER = RT.var("synchrony.logging", "install-default-uncaught-exception-handler");
    static final Var REPORTER_INIT = RT.var("synchrony.metrics.reporter", "init");
    static final Var HUB_METRICS_INIT = RT.var("synchrony.metrics.hub-metrics", "init");

    /**
     * Runs logging init with devMode, then the two metrics inits, then installs the
     * uncaught-exception handler, returning what that last call returns.
     */
    public Object invoke(Object devMode) {
        ((IFn) INIT.getRawRoot()).invoke(devMode);
        ((IFn) REPORTER_INIT.getRawRoot()).invoke();
        ((IFn) HUB_METRICS_INIT.getRawRoot()).invoke();
        return ((IFn) INSTALL_HANDLER.getRawRoot()).invoke();
    }
}
