/*
 * Loads the hub-metrics Clojure namespace when this class is initialized: it switches into the
 * namespace, runs its setup functions, and defines fifteen vars with metadata and root values. The
 * static block fills the const__ fields through __init0, pushes namespace and class-loader
 * bindings, calls load, and pops the bindings in a finally block, so __init0 must run before load.
 * Three vars get data roots: two are computed by calling a function once during load, and one is a
 * fixed string. The other twelve get function objects. Any throwable from load is rethrown
 * unchanged, failing class initialization.
 */
package synchrony.metrics;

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
import java.util.concurrent.Callable;

/**
 * After the shared keyword fields, each var gets its own run of fields: the var, its :arglists
 * list when it has one, its :line value, and the complete metadata map that load passes to
 * setMeta.
 */
public class hub_metrics__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Object const__5;
    public static Keyword const__6;
    public static Object const__7;
    public static Keyword const__8;
    public static AFn const__9;
    public static Var const__10;
    public static Object const__11;
    public static AFn const__12;
    public static Var const__13;
    public static Object const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Keyword const__17;
    public static Object const__18;
    public static Object const__19;
    public static AFn const__20;
    public static Var const__21;
    public static Object const__22;
    public static Object const__23;
    public static AFn const__24;
    public static Var const__25;
    public static Object const__26;
    public static Object const__27;
    public static AFn const__28;
    public static Var const__29;
    public static Object const__30;
    public static Object const__31;
    public static AFn const__32;
    public static Var const__33;
    public static Object const__34;
    public static Object const__35;
    public static AFn const__36;
    public static Var const__37;
    public static Object const__38;
    public static Object const__39;
    public static AFn const__40;
    public static Var const__41;
    public static Object const__42;
    public static Object const__43;
    public static AFn const__44;
    public static Var const__45;
    public static Object const__46;
    public static Object const__47;
    public static AFn const__48;
    public static Var const__49;
    public static Object const__50;
    public static Object const__51;
    public static AFn const__52;
    public static Var const__53;
    public static Object const__54;
    public static Object const__55;
    public static AFn const__56;
    public static Var const__57;
    public static Object const__58;
    public static Object const__59;
    public static AFn const__60;
    public static Var const__61;
    public static Object const__62;
    public static Object const__63;
    public static AFn const__64;

    static {
        __init0();
        // Binds the current namespace and this class's own loader for the thread, so classes that
        // load creates and invokes resolve through that loader; the finally block undoes the push.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.metrics.hub_metrics__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Runs even when load throws, so the thread bindings pushed above do not stay on the
            // initializing thread.
            Var.popThreadBindings();
        }
    }

    /**
     * Order matters here: in-ns must switch namespaces before anything else runs, the setup
     * functions run before any var gets its root, and the vars are then bound one by one in source
     * order, each with setMeta before bindRoot. If a step throws, later vars keep no root from
     * this load, and the throwable leaves through rethrow.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)new hub_metrics$loading__5340__auto____39398()).invoke();
            // const__1 is the hub-metrics symbol and const__2 is clojure.core; Symbol.equals
            // compares namespace and name, so they differ and the transaction below runs.
            if (!((Symbol)const__1).equals(const__2))
            {
                // LockingTransaction runs this function body as an STM transaction, which can
                // retry the body on conflict with another transaction.
                LockingTransaction.runInTransaction((Callable)new hub_metrics$fn__40376());
            }
            ((IFn)new hub_metrics$fn__40378()).invoke();
            ((IFn)new hub_metrics$fn__40381()).invoke();
            Var analyticsServerEndpointVar = hub_metrics__init.const__3;

            // The first three vars are data, not functions, so their metadata holds only :line,
            // :column and :file, with no :arglists.
            analyticsServerEndpointVar.setMeta((IPersistentMap)const__9);
            // The root is the value returned by calling the function now, not the function itself,
            // so it is computed once per load and stays fixed until the var is rebound.
            analyticsServerEndpointVar.bindRoot(((IFn)new hub_metrics$fn__40384()).invoke());
            Var analyticsBatchThresholdVar = hub_metrics__init.const__10;

            analyticsBatchThresholdVar.setMeta((IPersistentMap)const__12);
            // Same pattern as the endpoint: the threshold is evaluated once here, and its root
            // does not change afterwards unless the var is rebound.
            analyticsBatchThresholdVar.bindRoot(((IFn)new hub_metrics$fn__40387()).invoke());
            Var manyEventsEndpointVar = hub_metrics__init.const__13;

            manyEventsEndpointVar.setMeta((IPersistentMap)const__15);
            // Bound directly to a string literal, with no function call involved.
            manyEventsEndpointVar.bindRoot("/analytics/events");
            Var getLogMessageVar = hub_metrics__init.const__16;

            // From here on each var gets a metadata map with :arglists and a new function object
            // as its root; get-log-message and get-analytics-message each take a single parameter,
            // k.
            getLogMessageVar.setMeta((IPersistentMap)const__20);
            getLogMessageVar.bindRoot(new hub_metrics$get_log_message());
            Var getAnalyticsMessageVar = hub_metrics__init.const__21;

            getAnalyticsMessageVar.setMeta((IPersistentMap)const__24);
            getAnalyticsMessageVar.bindRoot(new hub_metrics$get_analytics_message());
            Var getDomainVar = hub_metrics__init.const__25;

            getDomainVar.setMeta((IPersistentMap)const__28);
            // get-domain takes one parameter, hub; get-username and get-joined-time below take hub
            // and id.
            getDomainVar.bindRoot(new hub_metrics$get_domain());
            Var getUsernameVar = hub_metrics__init.const__29;

            getUsernameVar.setMeta((IPersistentMap)const__32);
            getUsernameVar.bindRoot(new hub_metrics$get_username());
            Var getJoinedTimeVar = hub_metrics__init.const__33;

            getJoinedTimeVar.setMeta((IPersistentMap)const__36);
            getJoinedTimeVar.bindRoot(new hub_metrics$get_joined_time());
            Var sendMetricsQVar = hub_metrics__init.const__37;

            sendMetricsQVar.setMeta((IPersistentMap)const__40);
            // send-metrics? is declared with the single parameter contents.
            sendMetricsQVar.bindRoot(new hub_metrics$send_metrics_QMARK_());
            Var initVar = hub_metrics__init.const__41;

            initVar.setMeta((IPersistentMap)const__44);
            // init's :arglists holds only an empty vector, so its single arity takes no arguments.
            initVar.bindRoot(new hub_metrics$init());
            Var processAnalyticsEventVar = hub_metrics__init.const__45;

            processAnalyticsEventVar.setMeta((IPersistentMap)const__48);
            // process-analytics-event takes a single parameter, new-metric.
            processAnalyticsEventVar.bindRoot(new hub_metrics$process_analytics_event());
            Var logEventVar = hub_metrics__init.const__49;

            logEventVar.setMeta((IPersistentMap)const__52);
            // log-event takes hub, id and event; log-session-init and log-session-close below each
            // take hub and id.
            logEventVar.bindRoot(new hub_metrics$log_event());
            Var logSessionInitVar = hub_metrics__init.const__53;

            logSessionInitVar.setMeta((IPersistentMap)const__56);
            logSessionInitVar.bindRoot(new hub_metrics$log_session_init());
            Var logSessionCloseVar = hub_metrics__init.const__57;

            logSessionCloseVar.setMeta((IPersistentMap)const__60);
            logSessionCloseVar.bindRoot(new hub_metrics$log_session_close());
            Var sendCollaborationMetricVar = hub_metrics__init.const__61;

            sendCollaborationMetricVar.setMeta((IPersistentMap)const__64);
            // send-collaboration-metric is bound last, so it gets its root only if every earlier
            // step in load succeeded.
            sendCollaborationMetricVar.bindRoot(new hub_metrics$send_collaboration_metric());
        }
        catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; it exists so the compiler
            // sees that the catch block ends abruptly.
            throw rethrow(throwable);
        }
    }

    /**
     * Only builds values and interns vars; it binds no roots, so a var created here has no root
     * until load binds it.
     */
    public static void __init0() {
        // in-ns is looked up as a var so that load can call its current root function.
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern((String)null, "synchrony.metrics.hub-metrics");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        // RT.var finds or interns the var in the named namespace and creates that namespace if
        // needed, so load can set metadata on it directly.
        const__3 = (Var)RT.var("synchrony.metrics.hub-metrics", "analytics-server-endpoint");
        const__4 = (Keyword)RT.keyword((String)null, "line");
        const__5 = Integer.valueOf(19);
        const__6 = (Keyword)RT.keyword((String)null, "column");
        const__7 = Integer.valueOf(1);
        const__8 = (Keyword)RT.keyword((String)null, "file");
        const__9 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(19), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__10 = (Var)RT.var("synchrony.metrics.hub-metrics", "analytics-batch-threshold");
        const__11 = Integer.valueOf(21);
        const__12 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__13 = (Var)RT.var("synchrony.metrics.hub-metrics", "many-events-endpoint");
        const__14 = Integer.valueOf(26);
        const__15 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(26), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__16 = (Var)RT.var("synchrony.metrics.hub-metrics", "get-log-message");
        // The :arglists keyword first appears here because the three vars above have no arglists.
        const__17 = (Keyword)RT.keyword((String)null, "arglists");
        // An :arglists value is a list with one parameter vector per arity; get-log-message has
        // one arity, [k].
        const__18 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "k") }) }));
        const__19 = Integer.valueOf(28);
        const__20 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "k") }) })), RT.keyword((String)null, "line"), Integer.valueOf(28), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__21 = (Var)RT.var("synchrony.metrics.hub-metrics", "get-analytics-message");
        const__22 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "k") }) }));
        const__23 = Integer.valueOf(32);
        const__24 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "k") }) })), RT.keyword((String)null, "line"), Integer.valueOf(32), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__25 = (Var)RT.var("synchrony.metrics.hub-metrics", "get-domain");
        const__26 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub") }) }));
        const__27 = Integer.valueOf(36);
        const__28 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub") }) })), RT.keyword((String)null, "line"), Integer.valueOf(36), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__29 = (Var)RT.var("synchrony.metrics.hub-metrics", "get-username");
        // A single arity with two parameters, hub and id, shared by get-username, get-joined-time
        // and both session functions.
        const__30 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id") }) }));
        const__31 = Integer.valueOf(40);
        const__32 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id") }) })), RT.keyword((String)null, "line"), Integer.valueOf(40), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__33 = (Var)RT.var("synchrony.metrics.hub-metrics", "get-joined-time");
        const__34 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id") }) }));
        const__35 = Integer.valueOf(44);
        const__36 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id") }) })), RT.keyword((String)null, "line"), Integer.valueOf(44), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__37 = (Var)RT.var("synchrony.metrics.hub-metrics", "send-metrics?");
        const__38 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "contents") }) }));
        const__39 = Integer.valueOf(47);
        const__40 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "contents") }) })), RT.keyword((String)null, "line"), Integer.valueOf(47), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__41 = (Var)RT.var("synchrony.metrics.hub-metrics", "init");
        // RT.vector() with no items builds the empty parameter vector for init's only,
        // zero-argument arity.
        const__42 = PersistentList.create(Arrays.asList(new Object[] { RT.vector() }));
        const__43 = Integer.valueOf(50);
        const__44 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector() })), RT.keyword((String)null, "line"), Integer.valueOf(50), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__45 = (Var)RT.var("synchrony.metrics.hub-metrics", "process-analytics-event");
        const__46 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "new-metric") }) }));
        const__47 = Integer.valueOf(53);
        const__48 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "new-metric") }) })), RT.keyword((String)null, "line"), Integer.valueOf(53), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__49 = (Var)RT.var("synchrony.metrics.hub-metrics", "log-event");
        // log-event is the only function here with three parameters: hub, id and event.
        const__50 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id"), Symbol.intern((String)null, "event") }) }));
        const__51 = Integer.valueOf(65);
        const__52 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id"), Symbol.intern((String)null, "event") }) })), RT.keyword((String)null, "line"), Integer.valueOf(65), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__53 = (Var)RT.var("synchrony.metrics.hub-metrics", "log-session-init");
        const__54 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id") }) }));
        const__55 = Integer.valueOf(82);
        const__56 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id") }) })), RT.keyword((String)null, "line"), Integer.valueOf(82), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__57 = (Var)RT.var("synchrony.metrics.hub-metrics", "log-session-close");
        const__58 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id") }) }));
        const__59 = Integer.valueOf(85);
        const__60 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "hub"), Symbol.intern((String)null, "id") }) })), RT.keyword((String)null, "line"), Integer.valueOf(85), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
        const__61 = (Var)RT.var("synchrony.metrics.hub-metrics", "send-collaboration-metric");
        const__62 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "collaborators-in-hub") }) }));
        const__63 = Integer.valueOf(88);
        const__64 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern((String)null, "collaborators-in-hub") }) })), RT.keyword((String)null, "line"), Integer.valueOf(88), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/metrics/hub_metrics.clj" });
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        // The cast to T is erased at runtime, so the throwable passes through unchanged whether it
        // is checked or not; T is inferred as RuntimeException at the call site.
        throw (T)throwable;
    }
}
