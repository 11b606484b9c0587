/*
 * Keeps a cluster of members linked by framed TCP connections and reports changes in membership
 * and links. Member join and leave transitions, and the open and close transitions of every
 * connection, reach one loop thread that alone updates the node-by-id and conn-by-id atoms and
 * emits Transition records on a sliding channel. For each remote member a supervisor thread dials
 * again after each close; an inbound link must first send an InitMsg. Each open connection runs
 * threads that relay Msg data between core.async channels and the stream and that ping to detect a
 * dead peer. Where two links join the same pair of members, supersedes? picks the one to keep.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

// Shared vars, keywords and helpers of synchrony.aleph-cluster. A node is a cluster member
// {:id :host :port}; a connection is one framed TCP link to the member of :remote-id, dialled by the
// member of :dialler with its :stamp; both ends dial (connect?) and both keep the connection that
// supersedes? the other. Transitions in and out are Transition records {:type :member :conn :node}.
final class aleph_cluster$u {
    /**
     * Vars of this namespace are looked up by name at call time, so functions and record
     * constructors defined later still resolve.
     */
    static final String NS = "synchrony.aleph-cluster";
    /**
     * The vars are resolved once, but call reads their root on every call, so a rebound root takes
     * effect at once.
     */
    static final Var CHAN = RT.var("clojure.core.async", "chan"), PUT = RT.var("clojure.core.async", "put!"),
            PUT_BLOCK = RT.var("clojure.core.async", ">!!"), TAKE_BLOCK = RT.var("clojure.core.async", "<!!"),
            CLOSE = RT.var("clojure.core.async", "close!"), ALTS_BLOCK = RT.var("clojure.core.async", "alts!!"),
            SLIDING = RT.var("clojure.core.async", "sliding-buffer"),
            S_PUT = RT.var("manifold.stream", "put!"), S_TAKE = RT.var("manifold.stream", "take!"),
            S_CLOSE = RT.var("manifold.stream", "close!"), S_CLOSED = RT.var("manifold.stream", "closed?"),
            S_STREAM = RT.var("manifold.stream", "stream"), S_CONNECT = RT.var("manifold.stream", "connect"),
            S_MAP = RT.var("manifold.stream", "map"), S_SPLICE = RT.var("manifold.stream", "splice"),
            ON_REALIZED = RT.var("manifold.deferred", "on-realized"),
            ENCODE = RT.var("gloss.io", "encode"), DECODE_STREAM = RT.var("gloss.io", "decode-stream"),
            SWAP = RT.var("clojure.core", "swap!"), RESET = RT.var("clojure.core", "reset!"),
            PROTOCOL = RT.var(NS, "protocol"), SUPERSEDES = RT.var(NS, "supersedes?");
    static final Keyword ID = k("id"), HOST = k("host"), PORT = k("port"), TYPE = k("type"), MEMBER = k("member"),
            CONN = k("conn"), NODE = k("node"), REMOTE_ID = k("remote-id"), LOCAL_ID = k("local-id"),
            DIALLER = k("dialler"), STAMP = k("stamp"), DATA = k("data"), S = k("s"), IN_CHAN = k("in-chan"),
            OUT_CHAN = k("out-chan"), UPSTREAM = k("upstream"), ALIVE = k("alive"), RUNNING = k("running"),
            DRAINED = k("drained"), JOIN = k("join"), LEAVE = k("leave"), OPEN = k("open"), CLOSE_T = k("close"),
            GET_LOCAL_ID = k("get-local-id"), INTERVAL_MS = k("interval-ms"), LOCAL = k("local"),
            NODE_BY_ID = k("node-by-id");

    static Keyword k(String name) {
        return Keyword.intern(null, name);
    }

    /**
     * With no arguments RT.seq gives null, and applyTo then calls the function with no arguments.
     */
    static Object call(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    static Object nsVar(String name, Object... args) {
        return call(RT.var(NS, name), args);
    }

    static Object deref(Object ref) {
        return ((clojure.lang.IDeref) ref).deref();
    }

    /**
     * Blocks until the stream yields a value; a drained stream yields the DRAINED keyword itself,
     * which callers test by identity.
     */
    static Object take(Object stream) {
        return ((clojure.lang.IDeref) call(S_TAKE, stream, DRAINED)).deref();
    }

    /**
     * Matches on the record's class name, so nil and any other class give false.
     */
    static boolean is(Object x, String record) {
        return x != null && x.getClass().getName().equals("synchrony.aleph_cluster." + record);
    }

    static void thread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        // Daemon threads do not keep the JVM running once the rest of the program ends.
        t.setDaemon(true);
        t.start();
    }

    /**
     * The logger is looked up on each call from the current logger factory; t may be null when
     * there is no throwable.
     */
    static void log(String level, String message, Throwable t) {
        Object logger = ((IFn) RT.var("clojure.tools.logging.impl", "get-logger").getRawRoot()).invoke(
                RT.var("clojure.tools.logging", "*logger-factory*").deref(), Namespace.findOrCreate(Symbol.intern(NS)));
        call(RT.var("clojure.tools.logging", "log*"), logger, k(level), t, message);
    }
}

final class aleph_cluster$loading__5340__auto____17078 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binding the loader to this class's loader lets require find the namespaces shipped with
        // it; the finally pops it even when a require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("gloss.core"), Symbol.intern("gloss.io"),
                    Symbol.intern("aleph.tcp"), Symbol.intern("manifold.stream"), Symbol.intern("manifold.deferred"),
                    Symbol.intern("clojure.core.async"), Symbol.intern("clojure.edn"), Symbol.intern("clojure.tools.logging"));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.aleph-cluster)
final class aleph_cluster$fn__19135 extends AFunction {
    /**
     * commute is only legal inside a transaction, so this runs under LockingTransaction.
     */
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.aleph-cluster"));
    }
}

// A channel that yields d's value once d is realized, and closes on an error or a nil value.
final class aleph_cluster$async_realized extends AFunction {
    public Object invoke(Object d) {
        // A buffer of one lets the callback put its value even before anything takes from the
        // channel.
        Object c = aleph_cluster$u.call(aleph_cluster$u.CHAN, 1L);
        aleph_cluster$u.call(aleph_cluster$u.ON_REALIZED, d, new AFunction() {
            public Object invoke(Object v) {
                // A core.async channel cannot carry nil, so a nil result is signalled by closing
                // the channel instead.
                return v == null ? aleph_cluster$u.call(aleph_cluster$u.CLOSE, c) : aleph_cluster$u.call(aleph_cluster$u.PUT, c, v);
            }
        }, new AFunction() {
            public Object invoke(Object e) {
                return aleph_cluster$u.call(aleph_cluster$u.CLOSE, c);
            }
        });
        return c;
    }
}

// The post-decoder: one frame's string read as EDN whose tags are the message records; anything
// else throws, which closes the stream it came from.
final class aleph_cluster$fn__19144 extends AFunction {
    /**
     * Each record tag maps to the map-> constructor var of its record, so a frame such as a tagged
     * PingMsg map reads back as a PingMsg record.
     */
    static final Object OPTS = RT.map(Keyword.intern(null, "readers"), RT.map(
            Symbol.intern("synchrony.aleph_cluster.Msg"), RT.var(aleph_cluster$u.NS, "map->Msg"),
            Symbol.intern("synchrony.aleph_cluster.PingMsg"), RT.var(aleph_cluster$u.NS, "map->PingMsg"),
            Symbol.intern("synchrony.aleph_cluster.PongMsg"), RT.var(aleph_cluster$u.NS, "map->PongMsg"),
            Symbol.intern("synchrony.aleph_cluster.InitMsg"), RT.var(aleph_cluster$u.NS, "map->InitMsg")));

    public Object invoke(Object s) {
        return ((IFn) RT.var("clojure.edn", "read-string").getRawRoot()).invoke(OPTS, s);
    }
}

// A duplex stream of values over raw stream s of bytes: puts are encoded with protocol, takes decoded.
final class aleph_cluster$wrap_stream extends AFunction {
    public Object invoke(Object protocol, Object s) {
        // out is the write side: values put on it are encoded and forwarded into s.
        Object out = aleph_cluster$u.call(aleph_cluster$u.S_STREAM);
        aleph_cluster$u.call(aleph_cluster$u.S_CONNECT, aleph_cluster$u.call(aleph_cluster$u.S_MAP, new AFunction() {
            public Object invoke(Object x) {
                return aleph_cluster$u.call(aleph_cluster$u.ENCODE, protocol, x);
            }
        }, out), s);
        // The splice takes puts into out and serves takes from the stream of values decoded from
        // s.
        return aleph_cluster$u.call(aleph_cluster$u.S_SPLICE, out,
                aleph_cluster$u.call(aleph_cluster$u.DECODE_STREAM, s, protocol));
    }
}

// The defrecord halves of the defrecord+ forms; the default constructors fill absent fields with nil.
final class aleph_cluster$fn__19154 extends AFunction {
    /**
     * Each of these functions evaluates a defrecord form at load time, defining the record class
     * and the map-> constructor that aleph_cluster$record and the EDN readers resolve.
     */
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord Transition [type member conn node])"));
    }
}

final class aleph_cluster$fn__19177 extends AFunction {
    public Object invoke() {
        // running holds an atom; the node's supervisor keeps dialling while it is true.
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord Node [id member conn running])"));
    }
}

final class aleph_cluster$fn__19215 extends AFunction {
    public Object invoke() {
        // s and the four fields after it are filled by open-connection; dialler and stamp decide
        // which of two links survives.
        return clojure.lang.Compiler.eval(RT.readString(
                "(clojure.core/defrecord Connection [id local-id remote-id dialler stamp s in-chan out-chan upstream alive])"));
    }
}

final class aleph_cluster$fn__19259 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord Msg [data])"));
    }
}

final class aleph_cluster$fn__19283 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord PingMsg [])"));
    }
}

final class aleph_cluster$fn__19304 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord PongMsg [])"));
    }
}

final class aleph_cluster$fn__19325 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord InitMsg [id stamp])"));
    }
}

abstract class aleph_cluster$record extends AFunction {
    final Var mapTo;

    aleph_cluster$record(String name) {
        // The var is resolved once here, but its root is read on every call.
        mapTo = RT.var(aleph_cluster$u.NS, "map->" + name);
    }

    public Object invoke() {
        return ((IFn) mapTo.getRawRoot()).invoke(RT.map());
    }

    public Object invoke(Object m) {
        // A nil map becomes an empty one, so calling with nil gives a record whose fields are all
        // nil.
        return ((IFn) mapTo.getRawRoot()).invoke(m == null ? RT.map() : m);
    }
}

final class aleph_cluster$transition extends aleph_cluster$record {
    aleph_cluster$transition() {
        super("Transition");
    }
}

final class aleph_cluster$node extends aleph_cluster$record {
    aleph_cluster$node() {
        super("Node");
    }
}

final class aleph_cluster$connection extends aleph_cluster$record {
    aleph_cluster$connection() {
        super("Connection");
    }
}

final class aleph_cluster$_STAR_msg extends aleph_cluster$record {
    aleph_cluster$_STAR_msg() {
        super("Msg");
    }
}

final class aleph_cluster$ping_msg extends aleph_cluster$record {
    aleph_cluster$ping_msg() {
        super("PingMsg");
    }
}

final class aleph_cluster$pong_msg extends aleph_cluster$record {
    aleph_cluster$pong_msg() {
        super("PongMsg");
    }
}

final class aleph_cluster$init_msg extends aleph_cluster$record {
    aleph_cluster$init_msg() {
        super("InitMsg");
    }
}

final class aleph_cluster$supersede_cnt extends AFunction {
    public Object invoke() {
        // Each call increments the counter atom held by the supersede var and returns the new
        // value, used as a dial's stamp.
        return aleph_cluster$u.call(aleph_cluster$u.SWAP, RT.var(aleph_cluster$u.NS, "supersede").getRawRoot(),
                RT.var("clojure.core", "inc").getRawRoot());
    }
}

// a supersedes b when dialled by the smaller id, or by the same one with a larger stamp; both ends of
// a pair so keep the same connection.
final class aleph_cluster$supersedes_QMARK_ extends AFunction {
    public Object invoke(Object a, Object b) {
        // For example, a dialled by "a" beats b dialled by "b" since "a" sorts first; with both
        // dialled by "a", stamp 3 beats stamp 2, and equal stamps give false.
        int c = Util.compare(RT.get(a, aleph_cluster$u.DIALLER), RT.get(b, aleph_cluster$u.DIALLER));
        return c < 0 || c == 0 && Util.compare(RT.get(a, aleph_cluster$u.STAMP), RT.get(b, aleph_cluster$u.STAMP)) > 0;
    }
}

// Both ends dial each other until a link opens (a duplicate is superseded); a node does not dial itself.
final class aleph_cluster$connect_QMARK_ extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        // Arguments come as keyword pairs, as (connect? :local-id "a" :remote-id "b"), which
        // yields true; with no arguments the map is empty and the first assert fails.
        Object m = args == null ? RT.map() : PersistentArrayMap.createAsIfByAssoc(RT.toArray(args));
        Object local = RT.get(m, aleph_cluster$u.LOCAL_ID), remote = RT.get(m, aleph_cluster$u.REMOTE_ID);
        if (!RT.booleanCast(local)) throw new AssertionError("Assert failed: local-id");
        if (!RT.booleanCast(remote)) throw new AssertionError("Assert failed: remote-id");
        // A member whose id equals the local id is never dialled.
        return !Util.equiv(local, remote);
    }
}

// Reads messages from in: a ping is answered on upstream, a pong marks alive, a Msg's data goes to
// downstream; anything else, or in draining, ends it and closes in and downstream.
final class aleph_cluster$run_downstream_process extends AFunction {
    public Object invoke(Object alive, Object upstream, Object downstream, Object in) {
        aleph_cluster$u.thread("aleph-cluster-downstream", () -> {
            try {
                while (true) {
                    // A closed or drained stream yields DRAINED, which falls to the last branch
                    // and ends the loop without a warning.
                    Object m = aleph_cluster$u.take(in);
                    if (aleph_cluster$u.is(m, "PingMsg"))
                        aleph_cluster$u.call(aleph_cluster$u.PUT, upstream, aleph_cluster$u.nsVar("pong-msg"));
                    else if (aleph_cluster$u.is(m, "PongMsg"))
                        aleph_cluster$u.call(aleph_cluster$u.RESET, alive, Boolean.TRUE);
                    else if (aleph_cluster$u.is(m, "Msg") && RT.get(m, aleph_cluster$u.DATA) != null) {
                        // A false result means downstream was closed, so reading stops.
                        if (!RT.booleanCast(aleph_cluster$u.call(aleph_cluster$u.PUT_BLOCK, downstream, RT.get(m, aleph_cluster$u.DATA))))
                            break;
                    } else {
                        if (m != aleph_cluster$u.DRAINED) aleph_cluster$u.log("warn", "invalid cluster message, closing", null);
                        break;
                    }
                }
            } finally {
                // Closing all three lets the other loops of the connection end: the upstream
                // process stops once upstream closes, and takers of downstream see nil.
                aleph_cluster$u.call(aleph_cluster$u.S_CLOSE, in);
                aleph_cluster$u.call(aleph_cluster$u.CLOSE, downstream);
                aleph_cluster$u.call(aleph_cluster$u.CLOSE, upstream);
            }
        });
        return null;
    }
}

// Writes every message of upstream to out; out closes when upstream does.
final class aleph_cluster$run_upstream_process extends AFunction {
    public Object invoke(Object out, Object upstream) {
        aleph_cluster$u.thread("aleph-cluster-upstream", () -> {
            try {
                Object m;
                // A nil from upstream means it was closed, which ends the loop.
                while ((m = aleph_cluster$u.call(aleph_cluster$u.TAKE_BLOCK, upstream)) != null)
                    if (!RT.booleanCast(aleph_cluster$u.deref(aleph_cluster$u.call(aleph_cluster$u.S_PUT, out, m)))) break;
            } finally {
                // Closing out ends the connection from this side; closing upstream stops the
                // threads still putting into it.
                aleph_cluster$u.call(aleph_cluster$u.S_CLOSE, out);
                aleph_cluster$u.call(aleph_cluster$u.CLOSE, upstream);
            }
        });
        return null;
    }
}

// Starts the processes of conn over stream s and hands conn to accept: the values put on its
// :out-chan reach the remote :accept's :in-chan.
final class aleph_cluster$open_connection extends AFunction {
    public Object invoke(Object opts, Object conn, Object s) {
        // All three channels buffer up to 1024 values before a put blocks.
        Object upstream = aleph_cluster$u.call(aleph_cluster$u.CHAN, 1024L);
        Object in = aleph_cluster$u.call(aleph_cluster$u.CHAN, 1024L), out = aleph_cluster$u.call(aleph_cluster$u.CHAN, 1024L);
        Object alive = new clojure.lang.Atom(Boolean.TRUE);
        Object c = ((clojure.lang.IPersistentMap) conn).assoc(aleph_cluster$u.S, s).assoc(aleph_cluster$u.IN_CHAN, in)
                .assoc(aleph_cluster$u.OUT_CHAN, out).assoc(aleph_cluster$u.UPSTREAM, upstream).assoc(aleph_cluster$u.ALIVE, alive);
        // Wraps each value taken from :out-chan in a Msg and queues it on upstream; once out
        // closes or upstream rejects a put, upstream closes, which also ends the upstream process.
        aleph_cluster$u.thread("aleph-cluster-out", () -> {
            Object x;
            while ((x = aleph_cluster$u.call(aleph_cluster$u.TAKE_BLOCK, out)) != null)
                if (!RT.booleanCast(aleph_cluster$u.call(aleph_cluster$u.PUT_BLOCK, upstream,
                        aleph_cluster$u.nsVar("*msg", RT.map(aleph_cluster$u.DATA, x))))) break;
            aleph_cluster$u.call(aleph_cluster$u.CLOSE, upstream);
        });
        // Here downstream is the :in-chan and in is the stream s, so decoded Msg data lands on
        // :in-chan.
        aleph_cluster$u.nsVar("run-downstream-process", alive, upstream, in, s);
        // The stream s is the out of the upstream process, so ping, pong and Msg records alike
        // reach the wire.
        aleph_cluster$u.nsVar("run-upstream-process", s, upstream);
        Object accept = RT.get(opts, Keyword.intern(null, "accept"));
        // accept gets the connection with its channels set, so it can read :in-chan and write
        // :out-chan.
        if (accept != null) ((IFn) accept).invoke(c);
        return c;
    }
}

final class aleph_cluster$close_connection extends AFunction {
    public Object invoke(Object conn) {
        // Fields that are nil, as on a loopback connection without stream or upstream, are
        // skipped.
        if (RT.get(conn, aleph_cluster$u.S) != null) aleph_cluster$u.call(aleph_cluster$u.S_CLOSE, RT.get(conn, aleph_cluster$u.S));
        for (Keyword c : new Keyword[]{aleph_cluster$u.UPSTREAM, aleph_cluster$u.OUT_CHAN, aleph_cluster$u.IN_CHAN})
            if (RT.get(conn, c) != null) aleph_cluster$u.call(aleph_cluster$u.CLOSE, RT.get(conn, c));
        return null;
    }
}

// Blocks while conn is open: pings every :interval-ms of ping-opts (5 s by default) and closes conn
// when a ping had no pong by the next one.
final class aleph_cluster$await_close extends AFunction {
    public Object invoke(Object opts, Object conn) {
        // The interval comes from :interval-ms inside :ping-opts, falling back to 5000 ms when
        // either is missing.
        long interval = RT.longCast(RT.get(RT.get(opts, Keyword.intern(null, "ping-opts")), aleph_cluster$u.INTERVAL_MS, 5000L));
        Object s = RT.get(conn, aleph_cluster$u.S), alive = RT.get(conn, aleph_cluster$u.ALIVE);
        try {
            while (!RT.booleanCast(aleph_cluster$u.call(aleph_cluster$u.S_CLOSED, s))) {
                // alive is cleared before each ping; only a pong read by the downstream process
                // sets it again.
                aleph_cluster$u.call(aleph_cluster$u.RESET, alive, Boolean.FALSE);
                aleph_cluster$u.call(aleph_cluster$u.PUT, RT.get(conn, aleph_cluster$u.UPSTREAM), aleph_cluster$u.nsVar("ping-msg"));
                // Waiting in 50 ms steps ends the wait early once the stream closes; an interval
                // of 120 ms takes steps at 0, 50 and 100, so 150 ms in all.
                for (long t = 0; t < interval && !RT.booleanCast(aleph_cluster$u.call(aleph_cluster$u.S_CLOSED, s)); t += 50)
                    Thread.sleep(50);
                // No pong since the last ping means the peer is taken as dead.
                if (!RT.booleanCast(aleph_cluster$u.deref(alive))) break;
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the connection is still closed below.
            Thread.currentThread().interrupt();
        }
        // Runs however the loop ends, so all channels of the connection are closed before
        // establish reports :close.
        return aleph_cluster$u.nsVar("close-connection", conn);
    }
}

// Opens conn over the wrapped stream s, reports :open, waits for its close and reports :close.
final class aleph_cluster$establish extends AFunction {
    public Object invoke(Object opts, Object s, Object conn, Object connectionTransitions) {
        Object c = aleph_cluster$u.nsVar("open-connection", opts, conn, s);
        // The :open transition is put before waiting and the :close after it, on the same channel
        // from this one thread, so the loop always sees them in that order; both puts block while
        // the channel's 1024 slots are full.
        aleph_cluster$u.call(aleph_cluster$u.PUT_BLOCK, connectionTransitions,
                aleph_cluster$u.nsVar("transition", RT.map(aleph_cluster$u.TYPE, aleph_cluster$u.OPEN, aleph_cluster$u.CONN, c)));
        aleph_cluster$u.nsVar("await-close", opts, c);
        aleph_cluster$u.call(aleph_cluster$u.PUT_BLOCK, connectionTransitions,
                aleph_cluster$u.nsVar("transition", RT.map(aleph_cluster$u.TYPE, aleph_cluster$u.CLOSE_T, aleph_cluster$u.CONN, c)));
        return c;
    }
}

// Dials member, introduces itself with an InitMsg and blocks while the connection is open.
final class aleph_cluster$connect extends AFunction {
    public Object invoke(Object opts, Object member, Object connectionTransitions) {
        // Derefing the client deferred blocks until the TCP link is made; a failed dial throws
        // here, and the supervisor catches and logs it.
        Object raw = aleph_cluster$u.deref(aleph_cluster$u.call(RT.var("aleph.tcp", "client"),
                RT.map(aleph_cluster$u.HOST, RT.get(member, aleph_cluster$u.HOST), aleph_cluster$u.PORT, RT.get(member, aleph_cluster$u.PORT))));
        Object s = aleph_cluster$u.nsVar("wrap-stream", aleph_cluster$u.PROTOCOL.getRawRoot(), raw);
        Object local = ((IFn) RT.get(opts, aleph_cluster$u.GET_LOCAL_ID)).invoke();
        // Each dial takes a new stamp, so a later dial by the same member supersedes an earlier
        // one.
        Object stamp = aleph_cluster$u.nsVar("supersede-cnt");
        // The InitMsg is sent before anything else so the accepting end learns the dialler's id
        // and stamp within its init timeout.
        aleph_cluster$u.call(aleph_cluster$u.S_PUT, s, aleph_cluster$u.nsVar("init-msg", RT.map(aleph_cluster$u.ID, local, aleph_cluster$u.STAMP, stamp)));
        Object conn = aleph_cluster$u.nsVar("connection", RT.map(aleph_cluster$u.ID, java.util.UUID.randomUUID().toString(),
                aleph_cluster$u.LOCAL_ID, local, aleph_cluster$u.REMOTE_ID, RT.get(member, aleph_cluster$u.ID),
                aleph_cluster$u.DIALLER, local, aleph_cluster$u.STAMP, stamp));
        return aleph_cluster$u.nsVar("establish", opts, s, conn, connectionTransitions);
    }
}

// An inbound raw stream: its first message must be an InitMsg within init-timeout-ms, else it is closed.
final class aleph_cluster$accept extends AFunction {
    public Object invoke(Object opts, Object rawS, Object connectionTransitions) {
        Object s = aleph_cluster$u.nsVar("wrap-stream", aleph_cluster$u.PROTOCOL.getRawRoot(), rawS);
        long timeout = RT.longCast(RT.get(opts, Keyword.intern(null, "init-timeout-ms"), 10000L));
        // The take yields null both on drain and on timeout, so both fall into the rejection
        // below.
        Object m = ((clojure.lang.IBlockingDeref) aleph_cluster$u.call(aleph_cluster$u.S_TAKE, s, null)).deref(timeout, null);
        // A first message that is not an InitMsg, or one without an id, closes the stream and
        // yields nil.
        if (!aleph_cluster$u.is(m, "InitMsg") || RT.get(m, aleph_cluster$u.ID) == null) {
            aleph_cluster$u.log("warn", "no init message from a cluster connection, closing", null);
            aleph_cluster$u.call(aleph_cluster$u.S_CLOSE, s);
            return null;
        }
        // The remote id serves as both remote-id and dialler, and the stamp is the dialler's,
        // matching what connect stored at the other end.
        Object conn = aleph_cluster$u.nsVar("connection", RT.map(aleph_cluster$u.ID, java.util.UUID.randomUUID().toString(),
                aleph_cluster$u.LOCAL_ID, ((IFn) RT.get(opts, aleph_cluster$u.GET_LOCAL_ID)).invoke(),
                aleph_cluster$u.REMOTE_ID, RT.get(m, aleph_cluster$u.ID), aleph_cluster$u.DIALLER, RT.get(m, aleph_cluster$u.ID),
                aleph_cluster$u.STAMP, RT.get(m, aleph_cluster$u.STAMP)));
        return aleph_cluster$u.nsVar("establish", opts, s, conn, connectionTransitions);
    }
}

// The TCP server on host:port; each inbound connection is accepted on a thread of its own.
final class aleph_cluster$start_server extends AFunction {
    public Object invoke(Object opts, Object connectionTransitions) {
        return aleph_cluster$u.call(RT.var("aleph.tcp", "start-server"), new AFunction() {
            public Object invoke(Object s, Object info) {
                // accept blocks for the whole life of the connection inside establish, so the
                // server callback hands it to its own thread and returns at once.
                aleph_cluster$u.thread("aleph-cluster-accept", () -> aleph_cluster$u.nsVar("accept", opts, s, connectionTransitions));
                return null;
            }
        }, RT.map(aleph_cluster$u.HOST, RT.get(opts, aleph_cluster$u.HOST), aleph_cluster$u.PORT, RT.get(opts, aleph_cluster$u.PORT)));
    }
}

// Dials node's member again reconnect-timeout-ms after each close or failure while the node runs,
// unless the node's link in :node-by-id supersedes a dial of its own.
final class aleph_cluster$maintain_supervised_connection extends AFunction {
    public Object invoke(Object opts, Object node, Object connectionTransitions) {
        // The wait defaults to 1000 ms and also follows a failed dial.
        long wait = RT.longCast(RT.get(opts, Keyword.intern(null, "reconnect-timeout-ms"), 1000L));
        Object running = RT.get(node, aleph_cluster$u.RUNNING), nodeById = RT.get(opts, aleph_cluster$u.NODE_BY_ID);
        // own holds only a dialler equal to the local id, standing for a dial this node would
        // make.
        Object own = RT.map(aleph_cluster$u.DIALLER, ((IFn) RT.get(opts, aleph_cluster$u.GET_LOCAL_ID)).invoke());
        aleph_cluster$u.thread("aleph-cluster-supervisor", () -> {
            while (RT.booleanCast(aleph_cluster$u.deref(running))) {
                // The held connection is read afresh on each round from the node-by-id atom, as
                // transitions change it.
                Object held = RT.get(RT.get(aleph_cluster$u.deref(nodeById), RT.get(node, aleph_cluster$u.ID)), aleph_cluster$u.CONN);
                try {
                    // connect blocks until its connection closes, so at most one dial per node is
                    // active at a time; a held link that supersedes own, such as one dialled by a
                    // smaller id, means no dial.
                    if (held == null || !RT.booleanCast(aleph_cluster$u.call(aleph_cluster$u.SUPERSEDES, held, own)))
                        aleph_cluster$u.nsVar("connect", opts, RT.get(node, aleph_cluster$u.MEMBER), connectionTransitions);
                } catch (Throwable t) {
                    aleph_cluster$u.log("debug", "cluster connection to " + RT.get(node, aleph_cluster$u.ID) + " failed", t);
                }
                try {
                    // An interrupt ends the supervisor; otherwise it stops only when running turns
                    // false.
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        return null;
    }
}

// The connection to keep of two to one node; the other is closed.
final class aleph_cluster$supersede_connection extends AFunction {
    public Object invoke(Object existingConn, Object newConn) {
        // The loser is closed, which in turn ends its await-close and makes its establish report
        // :close.
        boolean keepNew = RT.booleanCast(aleph_cluster$u.call(aleph_cluster$u.SUPERSEDES, newConn, existingConn));
        aleph_cluster$u.nsVar("close-connection", keepNew ? existingConn : newConn);
        // One of the two arguments is returned as it was given, so callers can compare the result
        // to either by identity.
        return keepNew ? newConn : existingConn;
    }
}

// The node of member; the local member's node is linked to the loopback channel local-accept.
final class aleph_cluster$make_node extends AFunction {
    public Object invoke(Object opts, Object member) {
        Object id = RT.get(member, aleph_cluster$u.ID);
        Object local = ((IFn) RT.get(opts, aleph_cluster$u.GET_LOCAL_ID)).invoke();
        Object loopback = RT.get(opts, Keyword.intern(null, "local-accept"));
        // Only the local member's node, and only when local-accept is set, gets a loopback
        // connection with id :local whose in-chan and out-chan are the same channel.
        Object conn = Util.equiv(id, local) && loopback != null ? aleph_cluster$u.nsVar("connection", RT.map(aleph_cluster$u.ID,
                aleph_cluster$u.LOCAL, aleph_cluster$u.LOCAL_ID, local, aleph_cluster$u.REMOTE_ID, local,
                aleph_cluster$u.IN_CHAN, loopback, aleph_cluster$u.OUT_CHAN, loopback)) : null;
        // Each node gets its own running atom, which leave-transition and close-cluster set false.
        return aleph_cluster$u.nsVar("node", RT.map(aleph_cluster$u.ID, id, aleph_cluster$u.MEMBER, member,
                aleph_cluster$u.CONN, conn, aleph_cluster$u.RUNNING, new clojure.lang.Atom(Boolean.TRUE)));
    }
}

final class aleph_cluster$link extends AFunction {
    /**
     * The result is a new node value; the caller must swap it into node-by-id itself.
     */
    public Object invoke(Object node, Object conn) {
        return RT.assoc(node, aleph_cluster$u.CONN, conn);
    }
}

final class aleph_cluster$unlink extends AFunction {
    public Object invoke(Object node) {
        return RT.assoc(node, aleph_cluster$u.CONN, null);
    }
}

// Stops every node's supervisor and closes every connection; both tables (atoms) end empty.
final class aleph_cluster$close_cluster extends AFunction {
    public Object invoke(Object nodeById, Object connById) {
        // Clearing running stops each supervisor after its current dial or wait ends.
        for (ISeq s = RT.seq(RT.vals(aleph_cluster$u.deref(nodeById))); s != null; s = s.next())
            aleph_cluster$u.call(aleph_cluster$u.RESET, RT.get(s.first(), aleph_cluster$u.RUNNING), Boolean.FALSE);
        // Connections in conn-by-id are closed; their establish threads still put :close
        // transitions afterwards.
        for (ISeq s = RT.seq(RT.vals(aleph_cluster$u.deref(connById))); s != null; s = s.next())
            aleph_cluster$u.nsVar("close-connection", s.first());
        aleph_cluster$u.call(aleph_cluster$u.RESET, nodeById, RT.map());
        aleph_cluster$u.call(aleph_cluster$u.RESET, connById, RT.map());
        return null;
    }
}

// The Transition of type for node, as node-by-id now holds it.
final class aleph_cluster$perform_transition extends AFunction {
    public Object invoke(Object type, Object nodeById, Object node) {
        // The node as node-by-id holds it, with the given node as fallback when its id is absent.
        Object current = RT.get(aleph_cluster$u.deref(nodeById), RT.get(node, aleph_cluster$u.ID), node);
        return aleph_cluster$u.nsVar("transition", RT.map(aleph_cluster$u.TYPE, type, aleph_cluster$u.NODE, current,
                aleph_cluster$u.MEMBER, RT.get(current, aleph_cluster$u.MEMBER), aleph_cluster$u.CONN, RT.get(current, aleph_cluster$u.CONN)));
    }
}

// A member joined: its node is added (none past max-cluster-size) and dialled when connect? says so.
final class aleph_cluster$join_transition extends AFunction {
    public Object invoke(Object opts, Object nodeById, Object connById, Object member, Object clusterTransitions,
                         Object connectionTransitions) {
        Object id = RT.get(member, aleph_cluster$u.ID);
        Object max = RT.get(opts, Keyword.intern(null, "max-cluster-size"));
        Object nodes = aleph_cluster$u.deref(nodeById);
        // A member already present is ignored, and no :join transition is sent.
        if (RT.get(nodes, id) != null) return null;
        // With the default of 64 and 64 nodes present, a 65th member is refused; with no limit set
        // every member is added.
        if (max != null && RT.count(nodes) >= RT.longCast(max)) {
            aleph_cluster$u.log("warn", "cluster is full, ignoring member " + id, null);
            return null;
        }
        Object node = aleph_cluster$u.nsVar("make-node", opts, member);
        aleph_cluster$u.call(aleph_cluster$u.SWAP, nodeById, RT.var("clojure.core", "assoc").getRawRoot(), id, node);
        // connect? is false for the local member, so only remote members get a supervisor.
        if (RT.booleanCast(aleph_cluster$u.nsVar("connect?", aleph_cluster$u.LOCAL_ID,
                ((IFn) RT.get(opts, aleph_cluster$u.GET_LOCAL_ID)).invoke(), aleph_cluster$u.REMOTE_ID, id)))
            aleph_cluster$u.nsVar("maintain-supervised-connection", RT.assoc(opts, aleph_cluster$u.NODE_BY_ID, nodeById),
                    node, connectionTransitions);
        aleph_cluster$u.log("info", "cluster member joined: " + member, null);
        // The transition is built after the swap, so it carries the node as stored.
        return aleph_cluster$u.call(aleph_cluster$u.PUT_BLOCK, clusterTransitions,
                aleph_cluster$u.nsVar("perform-transition", aleph_cluster$u.JOIN, nodeById, node));
    }
}

// A member left: its supervisor stops, its connections close and its node goes.
final class aleph_cluster$leave_transition extends AFunction {
    public Object invoke(Object nodeById, Object connById, Object memberId, Object clusterTransitions) {
        Object node = RT.get(aleph_cluster$u.deref(nodeById), memberId);
        // An unknown member id is ignored, and nil is returned without a transition.
        if (node == null) return null;
        aleph_cluster$u.call(aleph_cluster$u.RESET, RT.get(node, aleph_cluster$u.RUNNING), Boolean.FALSE);
        // Every registered connection to the member is closed, not only the one linked to its
        // node.
        for (ISeq s = RT.seq(RT.vals(aleph_cluster$u.deref(connById))); s != null; s = s.next())
            if (Util.equiv(RT.get(s.first(), aleph_cluster$u.REMOTE_ID), memberId))
                aleph_cluster$u.nsVar("close-connection", s.first());
        // The transition is built before the dissoc so it still finds the node in node-by-id.
        Object t = aleph_cluster$u.nsVar("perform-transition", aleph_cluster$u.LEAVE, nodeById, node);
        aleph_cluster$u.call(aleph_cluster$u.SWAP, nodeById, RT.var("clojure.core", "dissoc").getRawRoot(), memberId);
        aleph_cluster$u.log("info", "cluster member left: " + RT.get(node, aleph_cluster$u.MEMBER), null);
        return aleph_cluster$u.call(aleph_cluster$u.PUT_BLOCK, clusterTransitions, t);
    }
}

// A connection opened: registered, then linked to its node unless the node's connection supersedes
// it; a connection to no member is closed.
final class aleph_cluster$open_transition extends AFunction {
    public Object invoke(Object nodeById, Object connById, Object conn, Object clusterTransitions) {
        Object remote = RT.get(conn, aleph_cluster$u.REMOTE_ID);
        Object node = RT.get(aleph_cluster$u.deref(nodeById), remote);
        // A connection to a member with no node is closed and never registered.
        if (node == null) return aleph_cluster$u.nsVar("close-connection", conn);
        // The connection is registered before the supersede check, so a losing one is still found
        // by its later :close.
        aleph_cluster$u.call(aleph_cluster$u.SWAP, connById, RT.var("clojure.core", "assoc").getRawRoot(), RT.get(conn, aleph_cluster$u.ID), conn);
        Object existing = RT.get(node, aleph_cluster$u.CONN);
        Object keep = existing == null ? conn : aleph_cluster$u.nsVar("supersede-connection", existing, conn);
        // When the existing connection wins, the node keeps it and no :open transition is sent.
        if (keep != conn) return null;
        // When the new connection wins, the existing one has already been closed by
        // supersede-connection.
        aleph_cluster$u.call(aleph_cluster$u.SWAP, nodeById, RT.var("clojure.core", "assoc").getRawRoot(), remote,
                aleph_cluster$u.nsVar("link", node, conn));
        // Built after linking, so the transition carries the node with its new connection.
        return aleph_cluster$u.call(aleph_cluster$u.PUT_BLOCK, clusterTransitions,
                aleph_cluster$u.nsVar("perform-transition", aleph_cluster$u.OPEN, nodeById, node));
    }
}

// A connection closed: deregistered, and unlinked from its node when it was the node's.
final class aleph_cluster$close_transition extends AFunction {
    public Object invoke(Object nodeById, Object connById, Object conn, Object clusterTransitions) {
        Object id = RT.get(conn, aleph_cluster$u.ID), remote = RT.get(conn, aleph_cluster$u.REMOTE_ID);
        aleph_cluster$u.call(aleph_cluster$u.SWAP, connById, RT.var("clojure.core", "dissoc").getRawRoot(), id);
        Object node = RT.get(aleph_cluster$u.deref(nodeById), remote);
        // A connection that lost a supersede check was never the node's, so its close leaves the
        // node's link alone.
        if (node == null || !Util.equiv(RT.get(RT.get(node, aleph_cluster$u.CONN), aleph_cluster$u.ID), id)) return null;
        // The transition records the closed connection and the node as it was before unlinking.
        Object t = aleph_cluster$u.nsVar("transition", RT.map(aleph_cluster$u.TYPE, aleph_cluster$u.CLOSE_T,
                aleph_cluster$u.NODE, node, aleph_cluster$u.MEMBER, RT.get(node, aleph_cluster$u.MEMBER), aleph_cluster$u.CONN, conn));
        aleph_cluster$u.call(aleph_cluster$u.SWAP, nodeById, RT.var("clojure.core", "assoc").getRawRoot(), remote,
                aleph_cluster$u.nsVar("unlink", node));
        return aleph_cluster$u.call(aleph_cluster$u.PUT_BLOCK, clusterTransitions, t);
    }
}

final class aleph_cluster$check_local_id extends AFunction {
    public Object invoke(Object getLocalId, Object localId) {
        Object id = ((IFn) getLocalId).invoke();
        // Any later change of the local id throws, which stops the transitions loop and closes the
        // cluster.
        if (!Util.equiv(id, localId))
            throw new IllegalStateException("the local cluster id changed from " + localId + " to " + id);
        return id;
    }
}

// The loop over member transitions ({:type :join|:leave :member {:id :host :port}}) and connection
// transitions, until member-transitions closes; then the cluster closes, and so does cluster-transitions.
final class aleph_cluster$cluster_transitions extends AFunction {
    public Object invoke(Object opts, Object nodeById, Object connById, Object connectionTransitions,
                         Object memberTransitions, Object clusterTransitions) {
        Object getLocalId = RT.get(opts, aleph_cluster$u.GET_LOCAL_ID);
        // The local id is read once here and each transition is checked against it.
        Object localId = ((IFn) getLocalId).invoke();
        aleph_cluster$u.thread("aleph-cluster-transitions", () -> {
            try {
                while (true) {
                    // alts!! returns a vector of the value and the channel it came from.
                    clojure.lang.IPersistentVector r = (clojure.lang.IPersistentVector) aleph_cluster$u.call(
                            aleph_cluster$u.ALTS_BLOCK, RT.vector(memberTransitions, connectionTransitions));
                    Object t = r.nth(0);
                    // Only a close of member-transitions ends the loop; a nil from the other
                    // channel matches no type below.
                    if (r.nth(1) == memberTransitions && t == null) break;
                    // This check is outside the inner try, so a changed id goes to the outer catch
                    // and shuts the cluster down.
                    aleph_cluster$u.nsVar("check-local-id", getLocalId, localId);
                    Object type = RT.get(t, aleph_cluster$u.TYPE), member = RT.get(t, aleph_cluster$u.MEMBER);
                    try {
                        // Keywords are interned, so comparing with == picks the branch.
                        if (type == aleph_cluster$u.JOIN)
                            aleph_cluster$u.nsVar("join-transition", opts, nodeById, connById, member, clusterTransitions, connectionTransitions);
                        else if (type == aleph_cluster$u.LEAVE)
                            aleph_cluster$u.nsVar("leave-transition", nodeById, connById, RT.get(member, aleph_cluster$u.ID), clusterTransitions);
                        else if (type == aleph_cluster$u.OPEN)
                            aleph_cluster$u.nsVar("open-transition", nodeById, connById, RT.get(t, aleph_cluster$u.CONN), clusterTransitions);
                        else if (type == aleph_cluster$u.CLOSE_T)
                            aleph_cluster$u.nsVar("close-transition", nodeById, connById, RT.get(t, aleph_cluster$u.CONN), clusterTransitions);
                    } catch (Exception e) {
                        // A failed transition is logged and the loop goes on with the next one.
                        aleph_cluster$u.log("error", "cluster transition failed: " + type, e);
                    }
                }
            } catch (Throwable e) {
                aleph_cluster$u.log("error", "cluster transitions stopped", e);
            } finally {
                // However the loop ends, every connection closes, both tables empty and readers of
                // the Transition channel see it close.
                aleph_cluster$u.nsVar("close-cluster", nodeById, connById);
                aleph_cluster$u.call(aleph_cluster$u.CLOSE, clusterTransitions);
            }
        });
        return null;
    }
}

// Drops what a remote node sends, as nothing takes it.
final class aleph_cluster$default_accept extends AFunction {
    public Object invoke() {
        return new AFunction() {
            public Object invoke(Object conn) {
                // Draining on a thread of its own keeps the 1024-slot :in-chan from filling, which
                // would block the downstream process.
                aleph_cluster$u.thread("aleph-cluster-drop", () -> {
                    while (aleph_cluster$u.call(aleph_cluster$u.TAKE_BLOCK, RT.get(conn, aleph_cluster$u.IN_CHAN)) != null) ;
                });
                return null;
            }
        };
    }
}

final class aleph_cluster$make_local_accept extends AFunction {
    public Object invoke(Object bufCnt) {
        // The buffer count must be positive, so 0 or a negative count throws an AssertionError.
        if (!clojure.lang.Numbers.isPos(bufCnt)) throw new AssertionError("Assert failed: (pos? buf-cnt)");
        return aleph_cluster$u.call(aleph_cluster$u.CHAN, bufCnt);
    }
}

// Starts the cluster of member-transitions: the server on host:port and the transitions loop.
// Returns {:server :node-by-id :conn-by-id :transitions (a channel of Transitions) :close (fn [])}.
final class aleph_cluster$aleph_cluster extends AFunction {
    public Object invoke(Object opts, Object memberTransitions) {
        // Keys given in opts override these defaults; default-accept and make-local-accept run on
        // each call, so every cluster gets its own loopback channel.
        Object o = RT.var("clojure.core", "merge").invoke(RT.mapUniqueKeys(
                Keyword.intern(null, "max-cluster-size"), 64L, Keyword.intern(null, "init-timeout-ms"), 10000L,
                Keyword.intern(null, "reconnect-timeout-ms"), 1000L, Keyword.intern(null, "accept"), aleph_cluster$u.nsVar("default-accept"),
                Keyword.intern(null, "local-accept"), aleph_cluster$u.nsVar("make-local-accept", 1024L),
                Keyword.intern(null, "ping-opts"), RT.map(aleph_cluster$u.INTERVAL_MS, 5000L)), opts);
        Object nodeById = new clojure.lang.Atom(RT.map()), connById = new clojure.lang.Atom(RT.map());
        // All establish threads of this cluster put their :open and :close transitions on this one
        // channel.
        Object connectionTransitions = aleph_cluster$u.call(aleph_cluster$u.CHAN, 1024L);
        // A sliding buffer drops the oldest Transition when 1024 wait unread, so the loop's puts
        // never block on a slow reader.
        Object out = aleph_cluster$u.call(aleph_cluster$u.CHAN, aleph_cluster$u.call(aleph_cluster$u.SLIDING, 1024L));
        // The server starts before the loop; transitions it produces wait on the buffered channel
        // until the loop reads them.
        java.io.Closeable server = (java.io.Closeable) aleph_cluster$u.nsVar("start-server", o, connectionTransitions);
        aleph_cluster$u.nsVar("cluster-transitions", o, nodeById, connById, connectionTransitions, memberTransitions, out);
        return RT.map(Keyword.intern(null, "server"), server, Keyword.intern(null, "node-by-id"), nodeById,
                Keyword.intern(null, "conn-by-id"), connById, Keyword.intern(null, "transitions"), out,
                Keyword.intern(null, "close"), new AFunction() {
                    public Object invoke() {
                        try {
                            // A failure to close the server is ignored so the cluster is still
                            // closed below.
                            server.close();
                        } catch (java.io.IOException ignored) {
                        }
                        return aleph_cluster$u.nsVar("close-cluster", nodeById, connById);
                    }
                });
    }
}
