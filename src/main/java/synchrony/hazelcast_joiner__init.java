/*
 * Sets up the namespace's vars and metadata in a first static initializer. A second static
 * initializer then binds the compiler's namespace and loader and calls load. load switches to the
 * namespace, runs the refer step and the *loaded-libs* registration, and then gives each function
 * var its metadata and root function. Static initializers run in textual order, so the fields are
 * always set before load reads them.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the synchrony.hazelcast-joiner namespace when this class is initialised: the methods of
 * the gen-class com.hazelcast.cluster.impl.TcpIpJoinerOverAWS that find the members through EC2.
 */
public class hazelcast_joiner__init {
    /**
     * These fields are filled by the first static block and read by load, so that block must stay
     * above the one that calls load.
     */
    public static Var IN_NS_VAR;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    public static Var PRIVATE_IPS_VAR;
    public static AFn PRIVATE_IPS_META;
    public static Var INIT_VAR;
    public static AFn INIT_META;
    public static Var GET_MEMBERS_VAR;
    public static AFn GET_MEMBERS_META;
    public static Var GET_CONN_TIMEOUT_SECONDS_VAR;
    public static AFn GET_CONN_TIMEOUT_SECONDS_META;
    public static Var GET_TYPE_VAR;
    public static AFn GET_TYPE_META;

    static {
        IN_NS_VAR = (Var) RT.var("clojure.core", "in-ns");
        NS_SYMBOL = (AFn) ((IObj) Symbol.intern(null, "synchrony.hazelcast-joiner")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Hazelcast's TCP/IP joiner over the members that EC2's DescribeInstances lists."));
        CLOJURE_CORE_SYMBOL = (AFn) Symbol.intern(null, "clojure.core");
        PRIVATE_IPS_VAR = (Var) RT.var("synchrony.hazelcast-joiner", "private-ips");
        // Each metadata map holds arglists, doc where one exists, and the source line, column and
        // file; load attaches these maps to the vars with setMeta.
        PRIVATE_IPS_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "aws-config"))})), RT.keyword(null, "doc"), "The private IP addresses of the running EC2 instances that aws-config's tag and security group select.", RT.keyword(null, "line"), Integer.valueOf(12), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/hazelcast_joiner.clj");
        INIT_VAR = (Var) RT.var("synchrony.hazelcast-joiner", "-init");
        INIT_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "node"))})), RT.keyword(null, "line"), Integer.valueOf(40), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/hazelcast_joiner.clj");
        GET_MEMBERS_VAR = (Var) RT.var("synchrony.hazelcast-joiner", "-getMembers");
        GET_MEMBERS_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), Integer.valueOf(44), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/hazelcast_joiner.clj");
        GET_CONN_TIMEOUT_SECONDS_VAR = (Var) RT.var("synchrony.hazelcast-joiner", "-getConnTimeoutSeconds");
        GET_CONN_TIMEOUT_SECONDS_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), Integer.valueOf(48), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/hazelcast_joiner.clj");
        GET_TYPE_VAR = (Var) RT.var("synchrony.hazelcast-joiner", "-getType");
        GET_TYPE_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), Integer.valueOf(51), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/hazelcast_joiner.clj");
    }

    public static void load() {
        try {
            ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
            ((IFn) new hazelcast_joiner$loading__5340__auto____59120()).invoke();
            // The *loaded-libs* registration uses commute, so it runs inside a LockingTransaction;
            // it is skipped only when the namespace symbol equals clojure.core.
            if (!((Symbol) NS_SYMBOL).equals(CLOJURE_CORE_SYMBOL)) {
                LockingTransaction.runInTransaction((Callable) new hazelcast_joiner$fn__59122());
            }
            // Each var gets its metadata first and its root function second; callers that read
            // getRawRoot see the function from that point on.
            PRIVATE_IPS_VAR.setMeta((IPersistentMap) PRIVATE_IPS_META);
            // private-ips is bound before -getMembers, which looks it up by var when called.
            PRIVATE_IPS_VAR.bindRoot(new hazelcast_joiner$private_ips());
            INIT_VAR.setMeta((IPersistentMap) INIT_META);
            INIT_VAR.bindRoot(new hazelcast_joiner$_init());
            GET_MEMBERS_VAR.setMeta((IPersistentMap) GET_MEMBERS_META);
            GET_MEMBERS_VAR.bindRoot(new hazelcast_joiner$_getMembers());
            GET_CONN_TIMEOUT_SECONDS_VAR.setMeta((IPersistentMap) GET_CONN_TIMEOUT_SECONDS_META);
            GET_CONN_TIMEOUT_SECONDS_VAR.bindRoot(new hazelcast_joiner$_getConnTimeoutSeconds());
            GET_TYPE_VAR.setMeta((IPersistentMap) GET_TYPE_META);
            GET_TYPE_VAR.bindRoot(new hazelcast_joiner$_getType());
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged; thrown from a static initializer,
            // it reaches the class's first user as an ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure removes the cast at run time, so the original throwable is thrown as it is;
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // pushNSandLoader pushes thread bindings for the current namespace and the loader; the
        // finally pops them, so the caller's *ns* is restored even when load fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.hazelcast_joiner__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
