/*
 * Runs one collaboration hub per history topic. It takes transport connections in, answers their
 * init requests and records their revisions into a master history that is persisted to storage,
 * then relays revision records, session joins and leaves, and telepointers to the other
 * connections. All mutable hub state sits in one atom under :state, holding connections,
 * revisions, head, tree, eid map, eid buffer and partitions, and every change goes through swap!.
 * A daemon thread per hub selects over the control channel, each connection's in channel and a gc
 * timeout, and dispatches messages through the receive-message multimethod. A connection must send
 * an init-request before it counts as initialized and receives broadcasts. Hubs are made lazily
 * per topic, and delivering the hub's close-promise ends the loop, frees every connection and runs
 * the on-close fns.
 */
package synchrony.sync;

import clojure.lang.AFunction;
import clojure.lang.ArraySeq;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPending;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Shared keywords, vars and small helpers of the hub's functions.
final class hub$u {
    /**
     * Keyword.intern with a nil namespace returns the one interned instance for that name, so the
     * constants below compare equal to keywords read from messages.
     */
    static Keyword k(String name) {
        return Keyword.intern(null, name);
    }

    /**
     * RT.var finds the var, or interns it when it is absent, so resolving here does not need the
     * namespace to be loaded yet; only calling through it does.
     */
    static Var v(String ns, String name) {
        return RT.var(ns, name);
    }

    /**
     * Reads the root at every call rather than caching the function, so a redefinition takes
     * effect at once; a thread binding of f is not seen. args is spread as a seq, so call(ASSOC,
     * m, k, v) acts as (assoc m k v).
     */
    static Object call(Var f, Object... args) {
        return ((IFn) f.getRawRoot()).applyTo(ArraySeq.create(args));
    }

    /**
     * Resolves the hub var by name at each call, for use from code that has no static Var field
     * for it.
     */
    static Object callHub(String name, Object... args) {
        return call(RT.var("synchrony.sync.hub", name), args);
    }

    /**
     * Keys shared by the records, the state map and the messages. A key read here that is absent
     * from a map gives nil, which most checks below treat as "not set".
     */
    static final Keyword ORIGIN = k("origin"), SEQUENCE = k("sequence"), EID = k("eid"), TIME = k("time"),
            TYPE = k("type"), MESSAGE = k("message"), STATE = k("state"), CONNS = k("conns"), ID = k("id"),
            IN = k("in"), OUT = k("out"), CLOSE_PROMISE = k("close-promise"), REV = k("rev"),
            PARENTS = k("parents"), DELTA = k("delta"), REVISION = k("revision"), REVISIONS = k("revisions"),
            TREE = k("tree"), HEAD = k("head"), EID_MAP = k("eid-map"), EID_BUF = k("eid-buf"),
            PARTS = k("parts"), PSTATE = k("pstate"), TR_STATE = k("tr-state"), STATELESS = k("stateless"),
            SESSION_INFO = k("session-info"),
            INITIALIZED = k("initialized?"), LAST_ACTIVE = k("last-active"),
            JWT = k("jwt"), CLAIMS = k("claims"), CRYPTO_KEY = k("crypto-key"), ENTITY_ID = k("entity-id"),
            HISTORY_ID = k("history-id"), STORAGE = k("storage"), AUTH_OPTS = k("auth-opts"),
            CONNECTION_TIMEOUT_MS = k("connection-timeout-ms"), GC_INTERVAL_MS = k("gc-interval-ms"),
            MAX_CONNECTIONS = k("max-connections"), CTL = k("ctl"), XF = k("xf"), BUF_CNT = k("buf-cnt"),
            IN_OPTS = k("in-opts"), OUT_OPTS = k("out-opts"), TELEPOINTERS = k("telepointers"),
            SESSIONS = k("sessions"),
            LAST_SEEN = k("last-seen"), CONSISTENCY = k("consistency"),
            LEFT_REV = k("left-rev"), RIGHT_REV = k("right-rev"), TOPIC = k("topic"),
            ON_CLOSE = k("on-close"), LAST_GC = k("last-gc"), ERROR_TYPE = k("error-type"), SOURCE = k("source"),
            SERVER = k("server"), INSTRUMENT = k("instrument-hub-chance"),
            PART_ID = k("part-id"), DATA = k("data"), IDLE_SINCE = k("idle-since"), ENTITY_DESC = k("entity-desc"),
            INTERNAL = k("hub.error/internal"),
            SEND_BUF = k("send-buf"), IDS = k("ids"), MERGE_OPTS = k("merge-opts");

    /**
     * Resolved once, when this holder class initializes. Each call still reads the current root,
     * so the namespaces pulled in by the loading function must be loaded before the first call.
     */
    static final Var ASSOC = v("clojure.core", "assoc"), SWAP = v("clojure.core", "swap!"),
            EX_INFO = v("clojure.core", "ex-info"), DELIVER = v("clojure.core", "deliver"),
            PROMISE = v("clojure.core", "promise"), ATOM = v("clojure.core", "atom"),
            CHAN = v("clojure.core.async", "chan"), CLOSE = v("clojure.core.async", "close!"),
            PUT = v("clojure.core.async", "put!"), TAKE = v("clojure.core.async", "take!"),
            OFFER = v("clojure.core.async", "offer!"), ALTS = v("clojure.core.async", "alts!!"),
            TIMEOUT = v("clojure.core.async", "timeout"),
            UNQUALIFY = v("synchrony.history", "unqualify-rev"), QUALIFY = v("synchrony.history", "qualify-rev"),
            REV_PARTITION = v("synchrony.history", "rev-partition"),
            TAG_MASTER = v("synchrony.history", "tag-master-revision"),
            MASTER_Q = v("synchrony.history", "master-revision?"),
            MERGE_REVISIONS = v("synchrony.history", "merge-revisions"),
            APPLY_DELTA = v("synchrony.operation", "apply-delta"),
            ACK = v("synchrony.sync.messages", "ack-message"),
            INIT_RESPONSE = v("synchrony.sync.messages", "init-response"),
            REVISION_RECORDS = v("synchrony.sync.messages", "revision-records"),
            JOIN = v("synchrony.sync.messages", "join-request"),
            LEAVE = v("synchrony.sync.messages", "leave-request"),
            TP_REMOVE = v("synchrony.sync.messages", "tp-remove-request"),
            ERROR_MESSAGE = v("synchrony.sync.messages", "error-message"),
            PUBLISH = v("synchrony.sync.messages", "publish");

    static Object get(Object m, Object k) {
        return RT.get(m, k);
    }

    /**
     * Walks nested keys left to right. RT.get on nil gives nil, so a missing level anywhere yields
     * nil and does not throw: in(st, CONNS, "x") is nil when no connection "x" exists.
     */
    static Object in(Object m, Object... ks) {
        for (Object k : ks) m = RT.get(m, k);
        return m;
    }

    /**
     * Clojure truthiness: only nil and Boolean.FALSE are false, so a number such as 0 counts as
     * true.
     */
    static boolean truthy(Object o) {
        return RT.booleanCast(o);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /**
     * A value that is not an IDeref throws ClassCastException here.
     */
    static Object deref(Object ref) {
        return ((IDeref) ref).deref();
    }

    static boolean realized(Object p) {
        return ((IPending) p).isRealized();
    }

    /**
     * Each call derefs the atom again and returns a snapshot. A value read earlier can go stale
     * after any later swap, so the callers below re-read the state after changing it.
     */
    static Object state(Object hub) {
        return deref(get(hub, STATE));
    }

    // (swap! (:state hub) f): f gets the state and returns the new state.
    static Object swap(Object hub, IFn f) {
        // swap! may call f more than once under contention and keeps the result of the last run. f
        // must therefore be pure, or any flag it sets must be overwritten on each run, as
        // validate-crypto-key and register-connection do.
        return call(SWAP, get(hub, STATE), f);
    }

    static Object conn(Object hub, Object id) {
        return in(state(hub), CONNS, id);
    }

    /**
     * kvs alternates keys and values, e.g. updateConn(hub, id, LAST_ACTIVE, 5L). If the connection
     * has been removed in the meantime, the state is returned as is, so a late update cannot bring
     * a freed connection back.
     */
    static Object updateConn(Object hub, Object id, Object... kvs) {
        return swap(hub, new AFunction() {
            public Object invoke(Object st) {
                Object c = in(st, CONNS, id);
                if (c == null) return st;
                for (int i = 0; i < kvs.length; i += 2) c = RT.assoc(c, kvs[i], kvs[i + 1]);
                // Rebuilds the conns map around the changed connection. Other connections and
                // other state keys are kept as found in this attempt's state.
                return RT.assoc(st, CONNS, RT.assoc(get(st, CONNS), id, c));
            }
        });
    }

    /**
     * Builds an ex-info whose message is the descriptor's :message and whose data is the
     * descriptor itself, so handle-error finds its :type in ex-data. It returns the exception and
     * does not throw it; callers write throw error(...).
     */
    static RuntimeException error(Object descriptor) {
        return (RuntimeException) call(EX_INFO, get(descriptor, MESSAGE), descriptor);
    }

    static RuntimeException error(String name) {
        // The name must be a var in synchrony.sync.hub whose root is a descriptor map holding at
        // least :message and :type.
        return error(RT.var("synchrony.sync.hub", name).getRawRoot());
    }

    // Hands msg to the connection's out channel; a full or closed channel closes the connection.
    static boolean send(Object conn, Object msg) {
        // A connection with no out channel, or a nil message, gets nothing. offer! puts nil on a
        // channel is not allowed in core.async.
        Object out = get(conn, OUT);
        if (out == null || msg == null) return false;
        // offer! does not block: it succeeds only when the buffer takes the message at once. The
        // hub thread therefore never waits on a slow client; a client whose buffer is full is
        // closed.
        if (truthy(call(OFFER, out, msg))) return true;
        // The close-promise is delivered before out is closed, so the transport learns of the
        // close even if it is watching only the promise.
        Object p = get(conn, CLOSE_PROMISE);
        if (p != null) call(DELIVER, p, Boolean.TRUE);
        call(CLOSE, out);
        return false;
    }

    static void sendAll(Object conn, Object msgs) {
        // A vector is a java.util.List, so recordById values such as [records ack] go out as two
        // messages in order. A single message map is sent as one.
        if (msgs instanceof List) for (Object m : (List) msgs) send(conn, m);
        else send(conn, msgs);
    }

    // The initialized connections of the hub other than except-id.
    static List<Object> peers(Object hub, Object exceptId) {
        List<Object> out = new ArrayList<>();
        // Iterates over a snapshot of conns. Connections that have not finished init are skipped,
        // so they get no joins, leaves or revision records. A nil exceptId excludes nobody, since
        // connection ids are not nil.
        for (ISeq s = RT.seq(get(state(hub), CONNS)); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            if (!Util.equiv(e.getKey(), exceptId) && truthy(get(e.getValue(), INITIALIZED))) out.add(e.getValue());
        }
        return out;
    }

    static void broadcast(Object hub, Object exceptId, Object msg) {
        for (Object c : peers(hub, exceptId)) send(c, msg);
    }

    static Object unq(Object rev) {
        // Passes nil through instead of calling unqualify-rev, so a revision without a rev keeps a
        // nil rev.
        return rev == null ? null : call(UNQUALIFY, rev);
    }

    // The revision with its rev and parents unqualified, as the hub keeps it.
    static Object unqualifyRevision(Object revision) {
        // A revision with nil or absent parents comes out with an empty parents vector, because
        // RT.seq of nil yields no elements.
        List<Object> ps = new ArrayList<>();
        for (ISeq s = RT.seq(get(revision, PARENTS)); s != null; s = s.next()) ps.add(unq(s.first()));
        return RT.assoc(RT.assoc(revision, REV, unq(get(revision, REV))), PARENTS, PersistentVector.create(ps));
    }

    // (m/ack-message {:eid eid :rev rev}) for the revision.
    static Object ack(Object revision) {
        // The eid comes from normalize-last-seen, so it is nil when the rev lacks an origin or a
        // sequence.
        Object rev = RT.get(revision, REV);
        return call(ACK, RT.map(EID, callHub("normalize-last-seen", rev), REV, rev));
    }

    static void log(String level, String message, Throwable t) {
        // Looks up the logger for the synchrony.sync.hub namespace on every call, through the
        // current logger factory; t may be null for a plain message, and level is the keyword's
        // name, such as "warn".
        Object logger = call(v("clojure.tools.logging.impl", "get-logger"),
                v("clojure.tools.logging", "*logger-factory*").deref(),
                Namespace.findOrCreate(Symbol.intern("synchrony.sync.hub")));
        call(v("clojure.tools.logging", "log*"), logger, k(level), t, message);
    }

    // Runs f on each value taken from from, then on nil when from closes; f returns false to stop.
    static void drain(Object from, IFn f) {
        // take! fires once per registration, so the next take is registered from inside the
        // callback. The chain stops when f returns false or when x is nil, which core.async gives
        // only once the channel is closed and empty.
        call(TAKE, from, new AFunction() {
            public Object invoke(Object x) {
                if (truthy(f.invoke(x)) && x != null) drain(from, f);
                return null;
            }
        });
    }

    // Copies from into to; when from closes or to refuses, to is closed and p delivered.
    static void pipe(Object from, Object to, Object p) {
        // Values are forwarded with put!, which does not wait for the put to finish, so the next
        // take is registered straight away; pending puts queue on to.
        drain(from, new AFunction() {
            public Object invoke(Object x) {
                if (x != null) {
                    hub$u.call(PUT, to, x, new AFunction() {
                        public Object invoke(Object ok) {
                            // A false from put! means to is closed. Closing from then makes the
                            // drain see nil, which runs the close branch below.
                            if (!truthy(ok)) {
                                hub$u.call(CLOSE, from);
                            }
                            return null;
                        }
                    });
                    return Boolean.TRUE;
                }
                // Reached when from is closed and drained: to is closed too and p delivered, so
                // one promise reports the end of either direction.
                hub$u.call(CLOSE, to);
                if (p != null) hub$u.call(DELIVER, p, Boolean.TRUE);
                // Returning false stops the drain, so no take is registered on the closed channel.
                return Boolean.FALSE;
            }
        });
    }
}

// (ns synchrony.sync.hub (:require [clojure.core.async :as async] [clojure.tools.logging :as log] [cynonex.core]
//   [synchrony.history :as h] [synchrony.operation :as op] [synchrony.sync.messages :as m] [synchrony.data :as d]
//   [synchrony.auth :as auth]))
final class hub$loading__5340__auto____29385 extends AFunction {
    public Object invoke() {
        // Binds the compiler's class loader to this class's loader while the namespaces load, so
        // require finds classes through it. The binding is popped in finally even when a require
        // throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            IFn require = (IFn) RT.var("clojure.core", "require").getRawRoot();
            // Loaded in this order, and a failing require propagates out of the loading function.
            for (String ns : new String[]{"clojure.core.async", "clojure.tools.logging", "cynonex.core",
                    "synchrony.history", "synchrony.operation", "synchrony.sync.messages", "synchrony.data", "synchrony.auth"})
                require.invoke(Symbol.intern(ns));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.sync.hub)
final class hub$fn__40408 extends AFunction {
    public Object invoke() {
        // Adds the namespace symbol to the loaded-libs set held in the ref, so a later require of
        // synchrony.sync.hub treats it as loaded and does not load it again.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").get(), RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.sync.hub"));
    }
}

// A last-seen eid (or rev) as the plain map {:origin o :sequence n}; nil when it names none.
final class hub$normalize_last_seen extends AFunction {
    /**
     * Extra keys are dropped and the sequence is cast to long: {:origin "a" :sequence 3 :x 1}
     * becomes {:origin "a" :sequence 3}. A nil argument gives nil, since RT.get of nil is nil.
     */
    public Object invoke(Object eid) {
        Object origin = RT.get(eid, hub$u.ORIGIN), seq = RT.get(eid, hub$u.SEQUENCE);
        if (origin == null || seq == null) return null;
        // The cast matters because eids are compared with equiv as map keys and buffer entries,
        // and a long form keeps them alike whichever integer type the client sent.
        return RT.map(hub$u.ORIGIN, origin, hub$u.SEQUENCE, RT.longCast(seq));
    }
}

// The eid-map (origin -> the origin's latest sequence) holds exactly this eid as the origin's latest.
final class hub$eid_map_contains_QMARK_ extends AFunction {
    /**
     * Exact match only. With map {"a" 5}, {:origin "a" :sequence 5} is true, sequence 4 is false,
     * and origin "b" is false because its lookup is nil.
     */
    public Object invoke(Object eidMap, Object eid) {
        Object s = RT.get(eidMap, RT.get(eid, hub$u.ORIGIN));
        return s != null && Util.equiv(s, RT.get(eid, hub$u.SEQUENCE)) ? Boolean.TRUE : Boolean.FALSE;
    }
}

// The eid-map has seen this eid's origin up to its sequence or beyond.
final class hub$eid_map_GT__EQ_ extends AFunction {
    /**
     * Duplicate test. With map {"a" 5}, sequences 4 and 5 are true because they were already
     * recorded, 6 is false, and an origin absent from the map is false.
     */
    public Object invoke(Object eidMap, Object eid) {
        Object s = RT.get(eidMap, RT.get(eid, hub$u.ORIGIN));
        return s != null && clojure.lang.Numbers.gte(s, RT.get(eid, hub$u.SEQUENCE)) ? Boolean.TRUE : Boolean.FALSE;
    }
}

// Drops the entries older than ttl ms; the newest entry always stays, so the master head's eid
// is found however long ago it was inserted.
final class hub$eid_buf_expire extends AFunction {
    /**
     * Entries were appended with now(), so their times ascend and the scan can stop at the first
     * fresh one.
     */
    public Object invoke(Object ttl, Object eidBuf) {
        long oldest = hub$u.now() - RT.longCast(ttl);
        int n = RT.count(eidBuf), i = 0;
        while (i < n - 1 && RT.longCast(RT.get(RT.nth(eidBuf, i), hub$u.TIME)) <= oldest) i++;
        // Example: ttl 1000, now 10000 and times [8000 9500 9800]. oldest is 9000, i stops at 1
        // and [9500 9800] is kept. With [8000 8500] only [8500] remains, since i never passes n-1.
        // An empty buffer is returned unchanged. The buffer must be a vector, because subvec needs
        // one.
        return i == 0 ? eidBuf : RT.subvec((clojure.lang.IPersistentVector) eidBuf, i, n);
    }
}

final class hub$eid_buf_insert extends AFunction {
    /**
     * Expires first so the buffer stays bounded, then appends {:eid eid :time now} at the end. The
     * newest entry is last, which the backward search in eid-buf-consistent-insert relies on.
     */
    public Object invoke(Object ttl, Object eidBuf, Object eid) {
        Object buf = ((IFn) hub$eid_buf_consistent_insert.EXPIRE.getRawRoot()).invoke(ttl, eidBuf);
        return RT.conj((clojure.lang.IPersistentCollection) buf,
                RT.map(hub$u.EID, eid, hub$u.TIME, hub$u.now()));
    }
}

// Inserts eid when it was made on a state the buffer can account for: last-seen (the last
// insert the sender had seen) must be in the buffer (else inconsistent-insert), and every insert
// after it must be the sender's own (else contentious-insert). A nil last-seen means the sender
// saw none of the buffered inserts.
final class hub$eid_buf_consistent_insert extends AFunction {
    static final Var EXPIRE = RT.var("synchrony.sync.hub", "eid-buf-expire");
    static final Var INSERT = RT.var("synchrony.sync.hub", "eid-buf-insert");

    public Object invoke(Object ttl, Object eidBuf, Object lastSeen, Object eid) {
        // Expiry runs before the search. A last-seen older than ttl is therefore no longer found
        // and counts as inconsistent, unless it is the newest entry, which expiry keeps.
        Object buf = ((IFn) EXPIRE.getRawRoot()).invoke(ttl, eidBuf);
        int n = RT.count(buf), from = 0;
        // lastSeen must be in normalized form, {:origin :sequence} with a long sequence, because
        // it is compared with the stored eids by equiv. An empty buffer skips the search and
        // accepts any last-seen.
        if (lastSeen != null && n > 0) {
            from = -1;
            // Searches from the newest entry back, so with a repeated eid the latest occurrence
            // decides where the suffix starts.
            for (int i = n - 1; i >= 0 && from < 0; i--)
                if (Util.equiv(lastSeen, RT.get(RT.nth(buf, i), hub$u.EID))) from = i + 1;
            if (from < 0) throw hub$u.error("inconsistent-insert-error");
        }
        Object origin = RT.get(eid, hub$u.ORIGIN);
        // Example: buffer eids [a1 b1 a2], last-seen b1, so from is 2. a3 is inserted because a2
        // has the same origin, while c1 throws contentious-insert. With a nil last-seen, from is 0
        // and every buffered entry must share the eid's origin.
        for (int i = from; i < n; i++)
            if (!Util.equiv(origin, RT.get(RT.get(RT.nth(buf, i), hub$u.EID), hub$u.ORIGIN)))
                throw hub$u.error("contentious-insert-error");
        return ((IFn) INSERT.getRawRoot()).invoke(ttl, buf, eid);
    }
}

// (defrecord Connection [id in out close-promise])
final class hub$fn__40441 extends AFunction {
    public Object invoke() {
        // Evaluating the form defines the Connection record and its constructors ->Connection and
        // map->Connection. The positional field order id, in, out, close-promise is the order
        // accept passes. Keys assoc'ed beyond these fields go into the record's extra map.
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord Connection [id in out close-promise])"));
    }
}

// (defrecord Hub [history-id storage auth-opts state sessions ctl close-promise])
final class hub$fn__40501 extends AFunction {
    public Object invoke() {
        // map->Hub, used by create-hub, puts keys beyond the seven fields, such as
        // connection-timeout-ms and ctl, into the record's extra map. RT.get reads fields and
        // extra keys alike.
        return clojure.lang.Compiler.eval(RT.readString(
                "(clojure.core/defrecord Hub [history-id storage auth-opts state sessions ctl close-promise])"));
    }
}

// What the hub keeps of a session: its origin, its token's claims (session) and when it joined.
final class hub$make_session_info extends AFunction {
    /**
     * :auth holds the claims map the connection was validated with, or nil without auth;
     * joined-time is in epoch milliseconds.
     */
    static final Keyword AUTH = hub$u.k("auth"), JOINED_TIME = hub$u.k("joined-time");

    public Object invoke(Object origin, Object session) {
        return RT.map(hub$u.ORIGIN, origin, AUTH, session, JOINED_TIME, hub$u.now());
    }

    // What the other sessions are told: no claims.
    static Object publicInfo(Object info) {
        // info must be a persistent map; without leaves origin and joined-time.
        return ((IPersistentMap) info).without(AUTH);
    }
}

final class hub$tr_sessions extends AFunction {
    static final Var XFORM = RT.var("synchrony.sync.hub", "tr-sessions-xform");

    public Object invoke(Object hub) {
        // Feeds the entries of the conns map, as [id connection] pairs, through the transducer
        // held by tr-sessions-xform, and collects them into a vector.
        return ((IFn) RT.var("clojure.core", "into").getRawRoot()).invoke(PersistentVector.EMPTY,
                XFORM.getRawRoot(), RT.get(hub$u.state(hub), hub$u.CONNS));
    }
}

// The hub's master state as a stateless session sees it: {:rev head}.
final class hub$make_tr_hub extends AFunction {
    public Object invoke(Object hub) {
        // Only the head's rev, read at call time. A later master change is passed on by
        // update-tr-state and not by reading this value again.
        return RT.map(hub$u.REV, RT.get(hub$u.state(hub), hub$u.HEAD));
    }
}

// Moves every stateless session's transform state to tr-hub.
final class hub$update_tr_state extends AFunction {
    /**
     * Run after each recorded master revision. It is pure inside swap!, so a retry does no harm.
     */
    public Object invoke(Object hub, Object trHub) {
        return hub$u.swap(hub, new AFunction() {
            public Object invoke(Object st) {
                Object conns = RT.get(st, hub$u.CONNS);
                for (ISeq s = RT.seq(conns); s != null; s = s.next()) {
                    Map.Entry e = (Map.Entry) s.first();
                    // Only connections already holding a transform state change. A connection
                    // whose transform state is nil, whether never set up or freed, stays as it is.
                    if (RT.get(e.getValue(), hub$u.TR_STATE) != null)
                        conns = RT.assoc(conns, e.getKey(), RT.assoc(e.getValue(), hub$u.TR_STATE, trHub));
                }
                return RT.assoc(st, hub$u.CONNS, conns);
            }
        });
    }
}

// A stateless connection gets a transform state: the hub bases its parentless revisions on it.
final class hub$init_tr_session extends AFunction {
    static final Var MAKE_TR_HUB = RT.var("synchrony.sync.hub", "make-tr-hub");

    /**
     * A connection is stateless when either its init request or the accepted connection says so.
     * Otherwise the current state is returned untouched, and the other branch returns the state
     * after the update.
     */
    public Object invoke(Object hub, Object initRequest, Object id) {
        if (!hub$u.truthy(RT.get(initRequest, hub$u.STATELESS))
                && !hub$u.truthy(RT.get(hub$u.conn(hub, id), hub$u.STATELESS))) return hub$u.state(hub);
        return hub$u.updateConn(hub, id, hub$u.TR_STATE, ((IFn) MAKE_TR_HUB.getRawRoot()).invoke(hub));
    }
}

final class hub$tr_session_QMARK_ extends AFunction {
    public Object invoke(Object hub, Object id) {
        // True only while the connection holds a transform state; free-tr-session sets it back to
        // nil, which reads as false.
        return RT.get(hub$u.conn(hub, id), hub$u.TR_STATE) != null ? Boolean.TRUE : Boolean.FALSE;
    }
}

final class hub$free_tr_session extends AFunction {
    public Object invoke(Object hub, Object freeId) {
        // assoc with nil, not dissoc, so the key stays with a nil value; an unknown id leaves the
        // state unchanged.
        return hub$u.updateConn(hub, freeId, hub$u.TR_STATE, null);
    }
}

// Closes the hub's side of the connection and tells the transport through its close-promise.
final class hub$close_connection extends AFunction {
    public Object invoke(Object conn) {
        // close! on an already closed channel has no effect in core.async, so closing a connection
        // twice is harmless.
        if (RT.get(conn, hub$u.IN) != null) hub$u.call(hub$u.CLOSE, RT.get(conn, hub$u.IN));
        if (RT.get(conn, hub$u.OUT) != null) hub$u.call(hub$u.CLOSE, RT.get(conn, hub$u.OUT));
        Object p = RT.get(conn, hub$u.CLOSE_PROMISE);
        // Delivering an already delivered promise does nothing, so this is harmless after send or
        // pipe have delivered it.
        if (p != null) hub$u.call(hub$u.DELIVER, p, Boolean.TRUE);
        return null;
    }
}

// The first connection's crypto key becomes the hub's; a later connection must bring the same.
final class hub$validate_crypto_key extends AFunction {
    public Object invoke(Object hub, Object cryptoKey, Object conn) {
        // Set anew on each swap attempt, so only the attempt that took effect decides. If two
        // first connections race, the loser's retry sees the winner's key and compares against it.
        Object[] mismatch = {null};
        hub$u.swap(hub, new AFunction() {
            public Object invoke(Object st) {
                Object own = RT.get(st, hub$u.CRYPTO_KEY);
                // A nil key stored here leaves the hub without a key, so the next connection's key
                // is taken in its place.
                if (own == null) return RT.assoc(st, hub$u.CRYPTO_KEY, cryptoKey);
                // Compared by byte content, so both keys must be byte arrays, or the cast throws
                // ClassCastException. A nil incoming key against a stored one is a mismatch.
                mismatch[0] = java.util.Arrays.equals((byte[]) own, (byte[]) cryptoKey) ? null : Boolean.TRUE;
                return st;
            }
        });
        // The hub state is not changed on a mismatch; the connection is refused through the thrown
        // error.
        if (mismatch[0] != null) throw hub$u.error("unauthorized-error");
        return conn;
    }
}

// Adds conn to the hub, unless the hub is closed or full.
final class hub$register_connection extends AFunction {
    public Object invoke(Object hub, Object conn) {
        boolean[] refused = {false};
        hub$u.swap(hub, new AFunction() {
            public Object invoke(Object st) {
                Object conns = RT.get(st, hub$u.CONNS);
                Object max = RT.get(hub, hub$u.MAX_CONNECTIONS);
                // Refused when the hub is closing or already holds max-connections connections:
                // with max 2 and two registered, a third is refused. A nil max means no limit.
                // Both causes raise the same error.
                refused[0] = hub$u.realized(RT.get(hub, hub$u.CLOSE_PROMISE))
                        || max != null && RT.count(conns) >= RT.longCast(max);
                return refused[0] ? st : RT.assoc(st, hub$u.CONNS, RT.assoc(conns, RT.get(conn, hub$u.ID), conn));
            }
        });
        if (refused[0]) throw hub$u.error("too-many-connection-attempts-error");
        // Wakes the hub loop. The loop ignores the id itself, but it rebuilds its list of ports on
        // the next pass and so starts reading the new connection's in channel.
        hub$u.call(hub$u.PUT, RT.get(hub, hub$u.CTL), RT.get(conn, hub$u.ID));
        return conn;
    }
}

// Registers a new connection: checks the JWT it came with (if any), then adds it to the hub.
final class hub$init_connection extends AFunction {
    static final Var REGISTER = RT.var("synchrony.sync.hub", "register-connection");

    public Object invoke(Object hub, Object conn) {
        // Stamped before registering, so a connection that is slow to send its first message is
        // not reaped at once.
        conn = RT.assoc(conn, hub$u.LAST_ACTIVE, hub$u.now());
        // A JWT given at connect time is checked now, and a failure stops registration. A
        // connection without one is checked when its init request arrives.
        if (RT.get(conn, hub$u.JWT) != null) conn = hub$authorize.check(hub, RT.get(conn, hub$u.JWT), conn);
        return ((IFn) REGISTER.getRawRoot()).invoke(hub, conn);
    }
}

// JWT checks through synchrony.auth, when auth-opts hold a jwt-public-key: the token must be valid
// for the hub's history (its rsc claim); its claims go on the connection.
final class hub$authorize {
    static final Var VALIDATE = RT.var("synchrony.auth", "validate-jwt");
    static final Keyword PUBLIC_KEY = hub$u.k("jwt-public-key");

    /**
     * Without a jwt-public-key in auth-opts, tokens are stored unchecked and no claims are set.
     */
    static boolean required(Object hub) {
        return RT.get(RT.get(hub, hub$u.AUTH_OPTS), PUBLIC_KEY) != null;
    }

    static Object check(Object hub, Object jwt, Object conn) {
        if (!required(hub)) return RT.assoc(conn, hub$u.JWT, jwt);
        // The history id is passed so the token is checked against this hub's history. Whatever
        // validate-jwt throws propagates to the caller, which refuses the connection or answers
        // the init with an error.
        Object claims = ((IFn) VALIDATE.getRawRoot()).invoke(RT.get(hub, hub$u.AUTH_OPTS), jwt, RT.get(hub, hub$u.HISTORY_ID));
        return RT.assoc(RT.assoc(conn, hub$u.JWT, jwt), hub$u.CLAIMS, claims);
    }
}

// Removes connection id: frees its stateless session and telepointer, closes it and tells the
// others it left.
final class hub$free_connection extends AFunction {
    static final Var FREE_TR = RT.var("synchrony.sync.hub", "free-tr-session");
    static final Var CLOSE_CONN = RT.var("synchrony.sync.hub", "close-connection");
    static final Var LOG_CLOSE = RT.var("synchrony.metrics.hub-metrics", "log-session-close");

    public Object invoke(Object hub, Object id) {
        // A second call for the same id finds no connection and returns nil, so freeing twice is
        // harmless.
        Object conn = hub$u.conn(hub, id);
        if (conn == null) return null;
        ((IFn) FREE_TR.getRawRoot()).invoke(hub, id);
        // Read before the swap removes the telepointer; afterwards it could no longer be told
        // whether one existed.
        boolean hadTp = RT.get(RT.get(hub$u.state(hub), hub$u.TELEPOINTERS), id) != null;
        hub$u.swap(hub, new AFunction() {
            public Object invoke(Object st) {
                // The connection is removed before its channels are closed, so the loop, which
                // rebuilds its ports from the state, does not select on them again.
                st = RT.assoc(st, hub$u.CONNS, ((IPersistentMap) RT.get(st, hub$u.CONNS)).without(id));
                Object tps = RT.get(st, hub$u.TELEPOINTERS);
                // A nil telepointers map stays nil.
                st = RT.assoc(st, hub$u.TELEPOINTERS, tps == null ? null : ((IPersistentMap) tps).without(id));
                // Setting idle-since when the last connection leaves starts the countdown after
                // which reap-connections closes an empty hub.
                return RT.get(st, hub$u.CONNS) == null || RT.count(RT.get(st, hub$u.CONNS)) == 0
                        ? RT.assoc(st, hub$u.IDLE_SINCE, hub$u.now()) : st;
            }
        });
        ((IFn) CLOSE_CONN.getRawRoot()).invoke(conn);
        // Only an initialized connection was announced with a join, so only its departure is
        // broadcast. peers already excludes it, since it was removed above.
        if (hub$u.truthy(RT.get(conn, hub$u.INITIALIZED))) {
            Object origin = RT.get(conn, hub$u.ORIGIN);
            hub$u.broadcast(hub, id, hub$u.call(hub$u.LEAVE, RT.map(hub$u.IDS, RT.vector(origin))));
            if (hadTp) hub$u.broadcast(hub, id, hub$u.call(hub$u.TP_REMOVE, RT.map(hub$u.IDS, RT.vector(origin))));
            if (LOG_CLOSE.isBound()) ((IFn) LOG_CLOSE.getRawRoot()).invoke(hub, id);
        }
        // The sessions atom is keyed by connection id, like conns.
        hub$u.call(hub$u.SWAP, RT.get(hub, hub$u.SESSIONS), RT.var("clojure.core", "dissoc").getRawRoot(), id);
        return conn;
    }
}

// (defmulti receive-message (fn [hub m conn] (kw-type m))), kept when the namespace is reloaded.
final class hub$fn__41095 extends AFunction {
    static final Var KW_TYPE = RT.var("cynonex.core", "kw-type");

    public Object invoke() {
        // An existing multimethod is kept, so the methods registered on it survive a reload of the
        // namespace.
        Var v = RT.var("synchrony.sync.hub", "receive-message");
        if (v.hasRoot() && v.getRawRoot() instanceof MultiFn) return null;
        // Dispatches on the message's kw-type; the hub and connection arguments play no part. A
        // type with no method and no :default method throws, and process-message turns that into
        // an error message.
        v.bindRoot(new MultiFn("receive-message", new AFunction() {
            public Object invoke(Object hub, Object m, Object conn) {
                return ((IFn) KW_TYPE.getRawRoot()).invoke(m);
            }
        }, hub$u.k("default"), RT.var("clojure.core", "global-hierarchy")));
        return v;
    }
}

// Loads the hub's state from storage: the newest partition's revisions (unqualified, with the
// partition of each rev kept apart), the master head, its tree and the origins' sequences.
final class hub$init_hub_state extends AFunction {
    static final Var GET_MAX_PART = RT.var("synchrony.data", "get-max-part!");
    static final Var GET_ENTITY = RT.var("synchrony.data", "get-entity!");
    static final Var INIT_PSTATE = RT.var("synchrony.data", "init-partitioning-state");
    static final Var NORMALIZE = RT.var("synchrony.sync.hub", "normalize-last-seen");
    static final Var INITIAL_REV = RT.var("synchrony.sync.hub", "initial-rev");
    static final Var EID_BUF_TTL = RT.var("synchrony.sync.hub", "eid-buf-ttl");
    static final Var EMPTY_EID_BUF = RT.var("synchrony.sync.hub", "empty-eid-buf");
    static final Var INSERT = RT.var("synchrony.sync.hub", "eid-buf-insert");

    public Object invoke(Object hub) {
        // The crypto key in the entity descriptor is read from the state, so validate-crypto-key
        // has to run first, as init does.
        Object storage = RT.get(hub, hub$u.STORAGE);
        Object st = hub$u.state(hub);
        Object desc = RT.map(hub$u.ENTITY_ID, RT.get(hub, hub$u.HISTORY_ID), hub$u.CRYPTO_KEY,
                RT.get(st, hub$u.CRYPTO_KEY));
        // Without storage there is no partition, so the loops below see nothing: no revisions, a
        // nil head and a nil tree.
        Object part = storage == null ? null : ((IFn) GET_MAX_PART.getRawRoot()).invoke(storage, desc);
        List<Object> revisions = new ArrayList<>();
        Object parts = PersistentArrayMap.EMPTY, eidMap = PersistentArrayMap.EMPTY, head = null, tree = null;
        // Revisions are taken in stored order, so head ends as the last master revision met, and
        // revisions keeps the storage order that init-in-state-from-rev walks.
        for (ISeq e = RT.seq(RT.get(part, hub$u.k("events"))); e != null; e = e.next())
            for (ISeq s = RT.seq(RT.get(e.first(), hub$u.REVISIONS)); s != null; s = s.next()) {
                Object r = s.first(), rev = RT.get(r, hub$u.REV);
                Object unqualified = hub$u.unqualifyRevision(r);
                revisions.add(unqualified);
                // Maps the unqualified rev to the partition of its qualified form, for
                // qualify-revision-for-persistence and the resume check in init.
                parts = RT.assoc(parts, RT.get(unqualified, hub$u.REV), hub$u.call(hub$u.REV_PARTITION, rev));
                if (hub$u.truthy(hub$u.call(hub$u.MASTER_Q, r))) head = RT.get(unqualified, hub$u.REV);
                Object eid = ((IFn) NORMALIZE.getRawRoot()).invoke(rev);
                Object known = RT.get(eidMap, RT.get(eid, hub$u.ORIGIN));
                // Keeps the largest sequence per origin whatever the storage order: revs a1, b1,
                // a3, a2 give {a 3, b 1}.
                if (known == null || clojure.lang.Numbers.gt(RT.get(eid, hub$u.SEQUENCE), known))
                    eidMap = RT.assoc(eidMap, RT.get(eid, hub$u.ORIGIN), RT.get(eid, hub$u.SEQUENCE));
            }
        // The tree is fetched only when a master head exists; a hub with no head keeps a nil tree.
        if (head != null) tree = RT.get(((IFn) GET_ENTITY.getRawRoot()).invoke(storage, desc), hub$u.TREE);
        Object eid = ((IFn) NORMALIZE.getRawRoot()).invoke(head == null ? INITIAL_REV.getRawRoot() : head);
        // The buffer starts with a single entry, the head's eid, or the initial rev's when there
        // is no head, so a client whose last-seen is that head passes the consistent-insert check.
        Object buf = ((IFn) INSERT.getRawRoot()).invoke(EID_BUF_TTL.getRawRoot(), EMPTY_EID_BUF.getRawRoot(), eid);
        // A fresh partitioning state is made when storage holds no partition yet, and the one read
        // is reused when it does; nil without storage.
        Object pstate = storage == null ? null : part == null ? ((IFn) INIT_PSTATE.getRawRoot()).invoke()
                : ((IFn) INIT_PSTATE.getRawRoot()).invoke(part);
        Object fparts = parts, feidMap = eidMap, fhead = head, ftree = tree;
        // All storage reads are done before the swap, so a retry repeats no I/O. The state keys
        // loaded here are replaced as a group, and initialized? is set in the same step.
        return hub$u.swap(hub, new AFunction() {
            public Object invoke(Object s) {
                Object[] kvs = {hub$u.ENTITY_DESC, desc, hub$u.REVISIONS, PersistentVector.create(revisions),
                        hub$u.PARTS, fparts, hub$u.HEAD, fhead, hub$u.TREE, ftree, hub$u.EID_MAP, feidMap,
                        hub$u.EID_BUF, buf, hub$u.PSTATE, pstate, hub$u.INITIALIZED, Boolean.TRUE};
                for (int i = 0; i < kvs.length; i += 2) s = RT.assoc(s, kvs[i], kvs[i + 1]);
                return s;
            }
        });
    }
}

final class hub$ensure_initialized_hub extends AFunction {
    static final Var INIT_STATE = RT.var("synchrony.sync.hub", "init-hub-state");

    public Object invoke(Object hub) {
        // The flag is checked and the load run in separate steps. checkUpToDate clears the flag,
        // so the next init reloads from storage.
        if (!hub$u.truthy(RT.get(hub$u.state(hub), hub$u.INITIALIZED))) ((IFn) INIT_STATE.getRawRoot()).invoke(hub);
        return hub;
    }
}

// The first client's initial revision founds the history: no parents, a delta that makes a tree.
final class hub$init_in_new_state extends AFunction {
    static final Var PROCESS = RT.var("synchrony.sync.hub", "process-master-revision");

    public Object invoke(Object hub, Object initRevision) {
        // A founding revision cannot have parents: its parents are the history's start.
        if (RT.count(RT.get(initRevision, hub$u.PARENTS)) > 0) throw hub$u.error("init-revision-has-parent-error");
        if (RT.get(initRevision, hub$u.DELTA) == null) throw hub$u.error("init-with-nil-value");
        // Parents are forced to an empty vector, which also turns nil parents into [].
        Object revision = hub$u.call(hub$u.TAG_MASTER, RT.assoc(hub$u.unqualifyRevision(initRevision),
                hub$u.PARENTS, PersistentVector.EMPTY));
        // The first tree is the delta applied to an empty vector.
        Object tree = hub$u.call(hub$u.APPLY_DELTA, PersistentVector.EMPTY, RT.get(revision, hub$u.DELTA));
        ((IFn) PROCESS.getRawRoot()).invoke(hub, revision, null, PersistentArrayMap.EMPTY,
                RT.vector(RT.vector(revision, tree)));
        // The client already holds the content it founded, so no tree and no revisions are sent
        // back.
        return RT.map(hub$u.REV, RT.get(revision, hub$u.REV), hub$u.REVISIONS, PersistentVector.EMPTY);
    }
}

final class hub$valid_rev_QMARK_ extends AFunction {
    public Object invoke(Object rev) {
        Object origin = RT.get(rev, hub$u.ORIGIN), seq = RT.get(rev, hub$u.SEQUENCE);
        // Example: {:origin "a" :sequence 0} is valid; a sequence of -1, a sequence of 1.0 or a
        // numeric origin are not.
        boolean ok = (origin instanceof String || origin instanceof Keyword)
                && (seq instanceof Long || seq instanceof Integer) && RT.longCast(seq) >= 0;
        return ok ? Boolean.TRUE : Boolean.FALSE;
    }
}

// A client resumes from init-rev: it gets the master revisions after it.
final class hub$init_in_state_from_rev extends AFunction {
    static final Var VALID = RT.var("synchrony.sync.hub", "valid-rev?");

    public Object invoke(Object hub, Object initRev) {
        if (!hub$u.truthy(((IFn) VALID.getRawRoot()).invoke(initRev))) throw hub$u.error("init-with-invalid-rev-error");
        // Stored revisions are unqualified, so the client's rev is unqualified before comparing.
        Object rev = hub$u.unq(initRev);
        Object st = hub$u.state(hub);
        List<Object> after = new ArrayList<>();
        boolean found = false;
        for (ISeq s = RT.seq(RT.get(st, hub$u.REVISIONS)); s != null; s = s.next()) {
            Object r = s.first();
            // Only master revisions after the match are collected; the matching revision itself is
            // left out. With [r1m r2 r3m r4m] and rev r2 the result is [r3m r4m].
            if (found && hub$u.truthy(hub$u.call(hub$u.MASTER_Q, r))) after.add(r);
            if (Util.equiv(rev, RT.get(r, hub$u.REV))) found = true;
        }
        // A rev absent from the loaded revisions, which come from the newest partition only,
        // cannot be resumed from.
        if (!found) throw hub$u.error("init-with-unknown-rev-error");
        // The response names the current head, which is the rev the client reaches after applying
        // the listed revisions.
        return RT.map(hub$u.REV, RT.get(st, hub$u.HEAD), hub$u.REVISIONS, PersistentVector.create(after));
    }
}

// A client without rev or revision gets the master head and its tree.
final class hub$init_in_state extends AFunction {
    public Object invoke(Object hub) {
        Object st = hub$u.state(hub);
        // For a client that holds nothing: the whole tree at head, with no revisions to apply.
        return RT.map(hub$u.REV, RT.get(st, hub$u.HEAD), hub$u.TREE, RT.get(st, hub$u.TREE),
                hub$u.REVISIONS, PersistentVector.EMPTY);
    }
}

// Handles an init-request: authorizes, loads the hub, answers with one of the three init paths,
// then announces the session and hands it the others' sessions and telepointers.
final class hub$init extends AFunction {
    static final Var ENSURE = RT.var("synchrony.sync.hub", "ensure-initialized-hub");
    static final Var VALIDATE_KEY = RT.var("synchrony.sync.hub", "validate-crypto-key");
    static final Var NEW_STATE = RT.var("synchrony.sync.hub", "init-in-new-state");
    static final Var FROM_REV = RT.var("synchrony.sync.hub", "init-in-state-from-rev");
    static final Var IN_STATE = RT.var("synchrony.sync.hub", "init-in-state");
    static final Var INIT_TR = RT.var("synchrony.sync.hub", "init-tr-session");
    static final Var SESSION_INFO = RT.var("synchrony.sync.hub", "make-session-info");
    static final Var LOG_INIT = RT.var("synchrony.metrics.hub-metrics", "log-session-init");
    static final Var COLLABORATORS = RT.var("synchrony.metrics.hub-metrics", "send-collaboration-metric");

    public Object invoke(Object hub, Object initRequest, Object conn) {
        Object id = RT.get(conn, hub$u.ID);
        Object jwt = RT.get(initRequest, hub$u.JWT);
        // The token is checked here only when the connection has no claims yet. An init without a
        // token on a hub that requires auth fails, unless the token given at connect time already
        // produced claims.
        if (jwt != null && RT.get(conn, hub$u.CLAIMS) == null) conn = hub$authorize.check(hub, jwt, conn);
        else if (jwt == null && RT.get(conn, hub$u.CLAIMS) == null && hub$authorize.required(hub))
            throw hub$u.error("unauthorized-error");
        Object authOpts = RT.get(hub, hub$u.AUTH_OPTS);
        jwt = RT.get(conn, hub$u.JWT);
        Object entityId = RT.get(hub, hub$u.HISTORY_ID);
        // A key in the request wins over one derived from the auth options, token and history id.
        Object key = RT.get(initRequest, hub$u.CRYPTO_KEY) != null ? RT.get(initRequest, hub$u.CRYPTO_KEY)
                : HubCryptoKey.derive(authOpts, jwt, entityId);
        ((IFn) VALIDATE_KEY.getRawRoot()).invoke(hub, key, conn);
        ((IFn) ENSURE.getRawRoot()).invoke(hub);
        // Runs after the load, so a hub already loaded is compared with storage's current master
        // head before it answers.
        hub$init.checkUpToDate(hub);
        Object rev = RT.get(initRequest, hub$u.REV), revision = RT.get(initRequest, hub$u.REVISION);
        Object head = RT.get(hub$u.state(hub), hub$u.HEAD);
        Object response;
        // Branch order: a rev means resume; a revision on an empty hub founds the history; a
        // revision whose rev is already recorded, for example a client repeating its founding
        // init, resumes from it; anything else gets the full state.
        if (rev != null) response = ((IFn) FROM_REV.getRawRoot()).invoke(hub, rev);
        else if (revision != null && head == null) response = ((IFn) NEW_STATE.getRawRoot()).invoke(hub, revision);
        else if (revision != null && RT.get(RT.get(hub$u.state(hub), hub$u.PARTS), hub$u.unq(RT.get(revision, hub$u.REV))) != null)
            response = ((IFn) FROM_REV.getRawRoot()).invoke(hub, RT.get(revision, hub$u.REV));
        else response = ((IFn) IN_STATE.getRawRoot()).invoke(hub);
        // The request's origin wins; the connection's is used only when the key is absent.
        Object origin = RT.get(initRequest, hub$u.ORIGIN, RT.get(conn, hub$u.ORIGIN));
        Object info = ((IFn) SESSION_INFO.getRawRoot()).invoke(origin, RT.get(conn, hub$u.CLAIMS));
        List<Object> sessions = new ArrayList<>();
        // Collected before this connection is marked initialized, and peers skips its id anyway,
        // so the list holds only the other sessions.
        for (Object c : hub$u.peers(hub, id)) sessions.add(hub$make_session_info.publicInfo(RT.get(c, hub$u.SESSION_INFO)));
        // Snapshot taken before the connection is marked, used below for the telepointers sent to
        // it.
        Object st = hub$u.state(hub);
        hub$u.call(hub$u.SWAP, RT.get(hub, hub$u.SESSIONS), hub$u.ASSOC, id, info);
        Object c0 = conn;
        // Marks the connection initialized inside swap!, so a connection freed meanwhile is not
        // recreated. The JWT and claims checked above are copied onto the stored connection.
        hub$u.swap(hub, new AFunction() {
            public Object invoke(Object s) {
                Object c = RT.get(RT.get(s, hub$u.CONNS), id);
                if (c == null) return s;
                c = RT.assoc(RT.assoc(RT.assoc(RT.assoc(RT.assoc(c, hub$u.ORIGIN, origin),
                        hub$u.SESSION_INFO, info), hub$u.INITIALIZED, Boolean.TRUE), hub$u.JWT, RT.get(c0, hub$u.JWT)),
                        hub$u.CLAIMS, RT.get(c0, hub$u.CLAIMS));
                return RT.assoc(s, hub$u.CONNS, RT.assoc(RT.get(s, hub$u.CONNS), id, c));
            }
        });
        ((IFn) INIT_TR.getRawRoot()).invoke(hub, initRequest, id);
        Object c = hub$u.conn(hub, id);
        // Re-reads the connection so the send uses the stored record. The response goes out before
        // the telepointers, so the client holds a state when they arrive.
        hub$u.send(c, hub$u.call(hub$u.INIT_RESPONSE, RT.assoc(response, hub$u.SESSIONS, PersistentVector.create(sessions))));
        for (ISeq s = RT.seq(RT.get(st, hub$u.TELEPOINTERS)); s != null; s = s.next())
            hub$u.send(c, ((Map.Entry) s.first()).getValue());
        // Joiners are told only the public info, without claims.
        hub$u.broadcast(hub, id, hub$u.call(hub$u.JOIN, RT.map(hub$u.SESSIONS, RT.vector(hub$make_session_info.publicInfo(info)))));
        if (LOG_INIT.isBound()) ((IFn) LOG_INIT.getRawRoot()).invoke(hub, id);
        // Counted after marking, so the new session is included.
        if (COLLABORATORS.isBound()) ((IFn) COLLABORATORS.getRawRoot()).invoke((long) hub$u.peers(hub, null).size());
        return c;
    }

    /**
     * Resolved once; the storage function is looked up in its namespace when the class
     * initializes.
     */
    static final Var LATEST = RT.var("synchrony.data", "get-latest-master-rev!");

    // Storage's master head must be the hub's: another writer makes the hub reload.
    static void checkUpToDate(Object hub) {
        Object st = hub$u.state(hub);
        // Skipped without storage or before the history has a head, since there is nothing to
        // compare.
        if (RT.get(hub, hub$u.STORAGE) == null || RT.get(st, hub$u.HEAD) == null) return;
        Object latest = hub$u.unq(((IFn) LATEST.getRawRoot()).invoke(RT.get(hub, hub$u.STORAGE),
                RT.get(st, hub$u.ENTITY_DESC)));
        // A nil latest from storage is not treated as out of date.
        if (latest != null && !Util.equiv(latest, RT.get(st, hub$u.HEAD))) {
            // Clearing initialized? makes the client's retry reload the hub from storage through
            // ensure-initialized-hub.
            hub$u.swap(hub, new AFunction() {
                public Object invoke(Object s) {
                    return RT.assoc(s, hub$u.INITIALIZED, Boolean.FALSE);
                }
            });
            throw hub$u.error("out-of-date-error");
        }
    }
}

// (defmethod receive-message :init-request [hub m conn] (init hub m conn))
final class hub$fn__41454 extends AFunction {
    static final Var INIT = RT.var("synchrony.sync.hub", "init");

    public Object invoke(Object hub, Object m, Object conn) {
        // Called through the var so a redefinition of init takes effect without registering the
        // method again.
        return ((IFn) INIT.getRawRoot()).invoke(hub, m, conn);
    }
}

// The revision's rev qualified with part-id, and each parent with its partition from group-revs
// (unqualified rev -> partition id), part-id when group-revs lacks it.
final class hub$qualify_revision_for_persistence extends AFunction {
    public Object invoke(Object revision, Object groupRevs, Object partId) {
        List<Object> ps = new ArrayList<>();
        for (ISeq s = RT.seq(RT.get(revision, hub$u.PARENTS)); s != null; s = s.next()) {
            Object p = hub$u.unq(s.first());
            // Example: parents [p1 p2], group-revs {p1 3} and part-id 5 give p1 qualified with
            // partition 3 and p2 with 5; the rev itself is qualified with 5.
            ps.add(hub$u.call(hub$u.QUALIFY, p, RT.get(groupRevs, p, partId)));
        }
        return RT.assoc(RT.assoc(revision, hub$u.REV, hub$u.call(hub$u.QUALIFY, hub$u.unq(RT.get(revision, hub$u.REV)),
                partId)), hub$u.PARENTS, PersistentVector.create(ps));
    }
}

// Records revision into master: a revision already seen (by its eid) is only acknowledged again;
// otherwise the eid goes into the eid buffer (checked against last-seen unless that is nil), the
// revisions of merge-revision-tree-alist ([revision tree] pairs, in order) are persisted and added,
// and every initialized connection gets them as revision-records, except those of record-by-id
// (connection id -> the messages it gets instead).
final class hub$process_master_revision extends AFunction {
    static final Var NORMALIZE = RT.var("synchrony.sync.hub", "normalize-last-seen");
    static final Var EID_MAP_GTE = RT.var("synchrony.sync.hub", "eid-map>=");
    static final Var CONSISTENT_INSERT = RT.var("synchrony.sync.hub", "eid-buf-consistent-insert");
    static final Var INSERT = RT.var("synchrony.sync.hub", "eid-buf-insert");
    static final Var TTL = RT.var("synchrony.sync.hub", "eid-buf-ttl");
    static final Var QUALIFY_FOR_PERSISTENCE = RT.var("synchrony.sync.hub", "qualify-revision-for-persistence");
    static final Var PUT_PARTITIONING = RT.var("synchrony.data", "put-revisions-partitioning!");
    static final Var UPDATE_TR = RT.var("synchrony.sync.hub", "update-tr-state");
    static final Var MAKE_TR_HUB = RT.var("synchrony.sync.hub", "make-tr-hub");

    public Object invoke(Object hub, Object revision, Object lastSeen, Object recordById, Object alist) {
        // The eid of the incoming revision, keyed by its origin in the eid map once recorded.
        Object eid = ((IFn) NORMALIZE.getRawRoot()).invoke(RT.get(revision, hub$u.REV));
        Object st = hub$u.state(hub);
        // Duplicate test. With eid map {a 4}, revision a3 is already recorded, so nothing is
        // stored or broadcast. Each connection of recordById just gets a new ack, and a freed
        // connection gets nothing, because send finds no out.
        if (hub$u.truthy(((IFn) EID_MAP_GTE.getRawRoot()).invoke(RT.get(st, hub$u.EID_MAP), eid))) {
            for (ISeq s = RT.seq(recordById); s != null; s = s.next()) {
                Map.Entry e = (Map.Entry) s.first();
                hub$u.sendAll(hub$u.conn(hub, e.getKey()), hub$u.ack(revision));
            }
            return null;
        }
        // The buffer check runs before any storage write or state change, so an inconsistent or
        // contentious insert throws and leaves storage and state untouched.
        Object buf = lastSeen == null
                ? ((IFn) INSERT.getRawRoot()).invoke(TTL.getRawRoot(), RT.get(st, hub$u.EID_BUF), eid)
                : ((IFn) CONSISTENT_INSERT.getRawRoot()).invoke(TTL.getRawRoot(), RT.get(st, hub$u.EID_BUF),
                ((IFn) NORMALIZE.getRawRoot()).invoke(lastSeen), eid);
        Object storage = RT.get(hub, hub$u.STORAGE);
        Object parts = RT.get(st, hub$u.PARTS), pstate = RT.get(st, hub$u.PSTATE);
        // Partition 0 is used when there is no partitioning state, which is the case without
        // storage.
        Object partId = RT.get(pstate, hub$u.PART_ID, 0L);
        List<Object> qualified = new ArrayList<>();
        for (ISeq s = RT.seq(alist); s != null; s = s.next()) {
            Object pair = s.first();
            qualified.add(RT.vector(((IFn) QUALIFY_FOR_PERSISTENCE.getRawRoot()).invoke(RT.nth(pair, 0), parts, partId),
                    RT.nth(pair, 1)));
        }
        // Persisted outside the swap so a swap retry does not write twice; the returned
        // partitioning state is kept.
        if (storage != null)
            pstate = ((IFn) PUT_PARTITIONING.getRawRoot()).invoke(pstate, storage, RT.get(st, hub$u.ENTITY_DESC),
                    PersistentVector.create(qualified));
        List<Object> added = new ArrayList<>();
        for (Object pair : qualified) added.add(RT.nth(pair, 0));
        Object fpstate = pstate;
        hub$u.swap(hub, new AFunction() {
            public Object invoke(Object s) {
                Object revs = RT.get(s, hub$u.REVISIONS), ps = RT.get(s, hub$u.PARTS);
                Object head = RT.get(s, hub$u.HEAD), tree = RT.get(s, hub$u.TREE), eidMap = RT.get(s, hub$u.EID_MAP);
                // The unqualified revisions of alist are appended to revisions in order. A
                // revision that master-revision? accepts moves head and tree, so the last such
                // pair decides them; in a merge that is the right merge, which is last.
                for (ISeq a = RT.seq(alist); a != null; a = a.next()) {
                    Object r = RT.nth(a.first(), 0);
                    revs = RT.conj((clojure.lang.IPersistentCollection) revs, r);
                    // Pairs each revision with its qualified form by rev, to record which
                    // partition it was stored in.
                    for (Object q : added)
                        if (Util.equiv(hub$u.unq(RT.get(q, hub$u.REV)), RT.get(r, hub$u.REV)))
                            ps = RT.assoc(ps, RT.get(r, hub$u.REV), hub$u.call(hub$u.REV_PARTITION, RT.get(q, hub$u.REV)));
                    if (hub$u.truthy(hub$u.call(hub$u.MASTER_Q, r))) {
                        head = RT.get(r, hub$u.REV);
                        tree = RT.nth(a.first(), 1);
                    }
                }
                // Overwrites the origin's entry. The sequence check in the revision-record handler
                // keeps a sequence from running more than one past the recorded one.
                eidMap = RT.assoc(eidMap, RT.get(eid, hub$u.ORIGIN), RT.get(eid, hub$u.SEQUENCE));
                Object[] kvs = {hub$u.REVISIONS, revs, hub$u.PARTS, ps, hub$u.HEAD, head, hub$u.TREE, tree,
                        hub$u.EID_MAP, eidMap, hub$u.EID_BUF, buf, hub$u.PSTATE, fpstate};
                for (int i = 0; i < kvs.length; i += 2) s = RT.assoc(s, kvs[i], kvs[i + 1]);
                return s;
            }
        });
        ((IFn) UPDATE_TR.getRawRoot()).invoke(hub, ((IFn) MAKE_TR_HUB.getRawRoot()).invoke(hub));
        List<Object> out = new ArrayList<>();
        for (ISeq a = RT.seq(alist); a != null; a = a.next()) out.add(RT.nth(a.first(), 0));
        Object records = hub$u.call(hub$u.REVISION_RECORDS, RT.map(hub$u.REVISIONS, PersistentVector.create(out)));
        // Peers are read after the state update. A connection named in recordById, normally the
        // sender, gets its own messages, such as an ack, in place of the shared records.
        for (Object c : hub$u.peers(hub, null)) {
            Object own = RT.get(recordById, RT.get(c, hub$u.ID));
            hub$u.sendAll(c, own != null ? own : records);
        }
        return hub;
    }
}

// (defmethod receive-message :revision-record [hub {:keys [revision last-seen]} conn]): the
// revision goes into master as sent (a stateless session's parentless revision is based on its
// transform state); its sender gets an ack.
final class hub$fn__41818 extends AFunction {
    static final Var PROCESS = RT.var("synchrony.sync.hub", "process-master-revision");

    public Object invoke(Object hub, Object m, Object conn) {
        // Unqualified first so parents and rev compare equal to the stored, unqualified revisions.
        Object revision = hub$u.unqualifyRevision(RT.get(m, hub$u.REVISION));
        Object st = hub$u.state(hub);
        Object trState = RT.get(hub$u.conn(hub, RT.get(conn, hub$u.ID)), hub$u.TR_STATE);
        // A stateless session sends parentless revisions; each is based on the head its transform
        // state last held.
        if (RT.count(RT.get(revision, hub$u.PARENTS)) == 0 && trState != null)
            revision = RT.assoc(revision, hub$u.PARENTS, RT.vector(RT.get(trState, hub$u.REV)));
        Object parent = RT.first(RT.get(revision, hub$u.PARENTS));
        // With no last-seen in the message, the parent serves as one.
        Object lastSeen = RT.get(m, hub$u.LAST_SEEN, parent);
        Object eid = hub$u.callHub("normalize-last-seen", RT.get(revision, hub$u.REV));
        Object known = RT.get(RT.get(st, hub$u.EID_MAP), RT.get(eid, hub$u.ORIGIN));
        // Gaps are refused: with the origin's recorded sequence 4, a sequence of 5 is accepted and
        // 6 throws. An origin not yet in the eid map is not checked.
        if (known != null && RT.longCast(RT.get(eid, hub$u.SEQUENCE)) > RT.longCast(known) + 1)
            throw hub$u.error("no-such-sequence-error");
        boolean dup = hub$u.truthy(hub$u.callHub("eid-map>=", RT.get(st, hub$u.EID_MAP), eid));
        // A new revision must have the master head as its first parent. The buffer check only
        // picks the error: inconsistent-insert when last-seen is unknown, contentious-insert
        // otherwise, since the call's result is discarded and the throw follows anyway.
        if (!dup && !Util.equiv(parent, RT.get(st, hub$u.HEAD))) {
            // not based on master's head: the buffer tells an unknown last-seen from a concurrent insert
            hub$u.callHub("eid-buf-consistent-insert", RT.var("synchrony.sync.hub", "eid-buf-ttl").getRawRoot(),
                    RT.get(st, hub$u.EID_BUF), hub$u.callHub("normalize-last-seen", lastSeen), eid);
            throw hub$u.error("contentious-insert-error");
        }
        // The tree is the current tree with the revision's delta applied, and it becomes the hub's
        // tree once process-master-revision records the revision.
        Object master = hub$u.call(hub$u.TAG_MASTER, revision);
        Object tree = hub$u.call(hub$u.APPLY_DELTA, RT.get(st, hub$u.TREE), RT.get(master, hub$u.DELTA));
        Object ack = hub$u.ack(revision);
        // last-seen is passed on, so process-master-revision repeats the buffer check before
        // recording.
        return ((IFn) PROCESS.getRawRoot()).invoke(hub, master, lastSeen, RT.map(RT.get(conn, hub$u.ID), ack),
                RT.vector(RT.vector(master, tree)));
    }
}

// Merges revision (made on a branch) into master with the given left and right merge revs:
// [[revision tree] [left-merge tree] [right-merge tree]], the right merge being master's new head.
final class hub$merge_into_master extends AFunction {
    public Object invoke(Object hub, Object revision, Object mergeRevisionOpts) {
        Object st = hub$u.state(hub);
        Object head = RT.get(st, hub$u.HEAD);
        // Unqualified so it is comparable with the stored revisions it is appended to.
        revision = hub$u.unqualifyRevision(revision);
        Object lr = RT.get(mergeRevisionOpts, hub$u.LEFT_REV), rr = RT.get(mergeRevisionOpts, hub$u.RIGHT_REV);
        Object revisions = RT.conj((clojure.lang.IPersistentCollection) RT.get(st, hub$u.REVISIONS), revision);
        // merge-revisions gets the revisions with the branch revision appended, the head and the
        // unqualified left and right revs, and returns [left-merge right-merge].
        Object lmRm = hub$u.call(hub$u.MERGE_REVISIONS, revisions, revision, head, hub$u.unq(lr), hub$u.unq(rr));
        Object rm = hub$u.call(hub$u.TAG_MASTER, RT.nth(lmRm, 1));
        Object tree = hub$u.call(hub$u.APPLY_DELTA, RT.get(st, hub$u.TREE), RT.get(rm, hub$u.DELTA));
        // Only the right merge gets a tree; the branch revision and the left merge carry nil, so
        // they do not set the hub's tree.
        return RT.vector(RT.vector(revision, null), RT.vector(RT.nth(lmRm, 0), null), RT.vector(rm, tree));
    }
}

// Merges a client's branch revision into master: the [revision tree] pairs to record, or nil when
// the revision was recorded before. merges (the merge opts) must name the left and right merge revs.
final class hub$process_merge_into_master extends AFunction {
    static final Var MERGE = RT.var("synchrony.sync.hub", "merge-into-master");

    public Object invoke(Object hub, Object revision, Object lastSeen, Object consistency, Object merges) {
        // Both merge revs are required; a message without them is refused before anything is
        // stored.
        if (RT.get(merges, hub$u.LEFT_REV) == null || RT.get(merges, hub$u.RIGHT_REV) == null)
            throw hub$u.error("revision-message-without-merge-opts");
        Object eid = hub$u.callHub("normalize-last-seen", RT.get(revision, hub$u.REV));
        // Already recorded by eid, so there is nothing to merge; the caller only acknowledges it.
        if (hub$u.truthy(hub$u.callHub("eid-map>=", RT.get(hub$u.state(hub), hub$u.EID_MAP), eid))) return null;
        return ((IFn) MERGE.getRawRoot()).invoke(hub, revision, merges);
    }
}

// (defmethod receive-message :revision-message [hub {:keys [revision last-seen merge-opts]} conn]):
// merge-opts {:left-rev :right-rev :consistency}.
final class hub$fn__42057 extends AFunction {
    static final Var PROCESS_MERGE = RT.var("synchrony.sync.hub", "process-merge-into-master");
    static final Var PROCESS = RT.var("synchrony.sync.hub", "process-master-revision");

    public Object invoke(Object hub, Object m, Object conn) {
        Object revision = RT.get(m, hub$u.REVISION), lastSeen = RT.get(m, hub$u.LAST_SEEN);
        Object mergeOpts = RT.get(m, hub$u.MERGE_OPTS);
        Object consistency = RT.get(mergeOpts, hub$u.CONSISTENCY);
        Object alist = ((IFn) PROCESS_MERGE.getRawRoot()).invoke(hub, revision, lastSeen, consistency, mergeOpts);
        Object ack = hub$u.ack(hub$u.unqualifyRevision(revision));
        // A repeated merge message is only acknowledged.
        if (alist == null) {
            hub$u.send(conn, ack);
            return null;
        }
        // The sender already holds its branch revision, so it gets records of the left and right
        // merges only, followed by its ack.
        Object records = hub$u.call(hub$u.REVISION_RECORDS, RT.map(hub$u.REVISIONS,
                RT.vector(RT.nth(RT.nth(alist, 1), 0), RT.nth(RT.nth(alist, 2), 0))));
        // last-seen is passed only when the merge asks for consistency; otherwise the eid is
        // inserted without a contention check.
        return ((IFn) PROCESS.getRawRoot()).invoke(hub, RT.nth(RT.nth(alist, 0), 0),
                hub$u.truthy(consistency) ? lastSeen : null,
                RT.map(RT.get(conn, hub$u.ID), RT.vector(records, ack)), alist);
    }
}

// (defmethod receive-message :tp-revision-record ...): the sender's telepointer (a revision of its
// origin), kept for later joiners and relayed to the others.
final class hub$fn__42118 extends AFunction {
    public Object invoke(Object hub, Object m, Object conn) {
        Object id = RT.get(conn, hub$u.ID);
        hub$u.swap(hub, new AFunction() {
            public Object invoke(Object st) {
                Object tps = RT.get(st, hub$u.TELEPOINTERS);
                // The whole message is stored by connection id and replaces the sender's previous
                // one. init sends the stored messages to a joiner verbatim.
                return RT.assoc(st, hub$u.TELEPOINTERS, RT.assoc(tps == null ? PersistentArrayMap.EMPTY : tps, id, m));
            }
        });
        hub$u.broadcast(hub, id, m);
        return m;
    }
}

// (defmethod receive-message :tp-remove-request ...): drops the sender's telepointer everywhere.
final class hub$fn__42243 extends AFunction {
    public Object invoke(Object hub, Object m, Object conn) {
        Object id = RT.get(conn, hub$u.ID);
        hub$u.swap(hub, new AFunction() {
            public Object invoke(Object st) {
                Object tps = RT.get(st, hub$u.TELEPOINTERS);
                // A nil telepointers map is left as it is.
                return tps == null ? st : RT.assoc(st, hub$u.TELEPOINTERS, ((IPersistentMap) tps).without(id));
            }
        });
        // The origin is read from the stored connection; the remove message goes out even when no
        // telepointer was stored.
        Object msg = hub$u.call(hub$u.TP_REMOVE, RT.map(hub$u.IDS, RT.vector(RT.get(hub$u.conn(hub, id), hub$u.ORIGIN))));
        hub$u.broadcast(hub, id, msg);
        return msg;
    }
}

// A hub for one history: its options, its state (an atom), the control channel that wakes its
// process and the promise that closes it.
final class hub$create_hub extends AFunction {
    static final Var MAP_TO_HUB = RT.var("synchrony.sync.hub", "map->Hub");

    public Object invoke(Object opts) {
        // idle-since starts at creation, so a hub that never gets a connection closes after
        // connection-timeout-ms. The history state is loaded later, on the first init.
        Object st = RT.map(hub$u.CONNS, PersistentArrayMap.EMPTY, hub$u.TELEPOINTERS, PersistentArrayMap.EMPTY,
                hub$u.IDLE_SINCE, hub$u.now(), hub$u.LAST_GC, hub$u.now());
        // Defaults: 60000 ms connection timeout and 5000 ms gc interval; a nil max-connections
        // means no limit.
        Object[] kvs = {hub$u.HISTORY_ID, RT.get(opts, hub$u.HISTORY_ID),
                hub$u.CONNECTION_TIMEOUT_MS, RT.get(opts, hub$u.CONNECTION_TIMEOUT_MS, 60000L),
                hub$u.GC_INTERVAL_MS, RT.get(opts, hub$u.GC_INTERVAL_MS, 5000L),
                hub$u.MAX_CONNECTIONS, RT.get(opts, hub$u.MAX_CONNECTIONS),
                hub$u.STORAGE, RT.get(opts, hub$u.STORAGE), hub$u.AUTH_OPTS, RT.get(opts, hub$u.AUTH_OPTS),
                hub$u.IN_OPTS, RT.get(opts, hub$u.IN_OPTS), hub$u.OUT_OPTS, RT.get(opts, hub$u.OUT_OPTS),
                hub$u.INSTRUMENT, RT.get(opts, hub$u.INSTRUMENT),
                hub$u.STATE, hub$u.call(hub$u.ATOM, st), hub$u.SESSIONS, hub$u.call(hub$u.ATOM, PersistentArrayMap.EMPTY),
                hub$u.CTL, hub$u.call(hub$u.CHAN, 1024L),
                hub$u.CLOSE_PROMISE, hub$u.call(hub$u.PROMISE), hub$u.ON_CLOSE, hub$u.call(hub$u.ATOM, PersistentVector.EMPTY)};
        return ((IFn) MAP_TO_HUB.getRawRoot()).invoke(PersistentArrayMap.createAsIfByAssoc(kvs));
    }
}

// (defmethod receive-message :ping-message ...): process-message already marked the connection alive;
// the ping goes back to its sender.
final class hub$fn__42401 extends AFunction {
    public Object invoke(Object hub, Object m, Object conn) {
        // The ping is echoed unchanged; keeping the connection alive was done by process-message's
        // last-active update.
        hub$u.send(conn, m);
        return null;
    }
}

// (defmethod receive-message :publish ...): revisions were stored by another writer; the hub
// reloads and sends the master revisions after its old head to every connection.
final class hub$fn__42422 extends AFunction {
    static final Var INIT_STATE = RT.var("synchrony.sync.hub", "init-hub-state");

    public Object invoke(Object hub, Object m, Object conn) {
        Object st = hub$u.state(hub);
        // A hub not yet loaded has nothing to bring up to date; its next init loads from storage
        // anyway.
        if (!hub$u.truthy(RT.get(st, hub$u.INITIALIZED))) return null;
        Object oldHead = RT.get(st, hub$u.HEAD);
        ((IFn) INIT_STATE.getRawRoot()).invoke(hub);
        List<Object> after = new ArrayList<>();
        // With no old head every reloaded revision is sent. An old head missing from the reloaded
        // partition sends nothing. Otherwise every revision listed after it goes out, master or
        // not.
        boolean found = oldHead == null;
        for (ISeq s = RT.seq(RT.get(hub$u.state(hub), hub$u.REVISIONS)); s != null; s = s.next()) {
            if (found) after.add(s.first());
            if (Util.equiv(oldHead, RT.get(s.first(), hub$u.REV))) found = true;
        }
        // broadcast with a nil except id reaches every initialized connection.
        if (found && !after.isEmpty())
            hub$u.broadcast(hub, null, hub$u.call(hub$u.REVISION_RECORDS, RT.map(hub$u.REVISIONS, PersistentVector.create(after))));
        return null;
    }
}

// Frees connections idle for longer than connection-timeout-ms and those whose JWT expired (they
// get expired-token-message first); a hub without connections for that long closes.
final class hub$reap_connections extends AFunction {
    static final Var FREE = RT.var("synchrony.sync.hub", "free-connection");
    static final Var EXPIRED = RT.var("synchrony.sync.hub", "expired-token-message");
    static final Var EXPIRED_Q = RT.var("synchrony.auth", "expired?");

    public Object invoke(Object hub) {
        // now is taken once, so every connection in this pass is measured against the same
        // instant.
        long now = hub$u.now(), timeout = RT.longCast(RT.get(hub, hub$u.CONNECTION_TIMEOUT_MS));
        // Iterates a snapshot, so freeing connections during the loop does not disturb it.
        for (ISeq s = RT.seq(RT.get(hub$u.state(hub), hub$u.CONNS)); s != null; s = s.next()) {
            Object c = ((Map.Entry) s.first()).getValue();
            Object claims = RT.get(c, hub$u.CLAIMS);
            if (claims != null && hub$u.truthy(((IFn) EXPIRED_Q.getRawRoot()).invoke(claims))) {
                // The expired-token message is sent before freeing; after free-connection closes
                // out, send would find a closed channel.
                hub$u.send(c, EXPIRED.getRawRoot());
                ((IFn) FREE.getRawRoot()).invoke(hub, RT.get(c, hub$u.ID));
            } else if (now - RT.longCast(RT.get(c, hub$u.LAST_ACTIVE)) > timeout) {
                ((IFn) FREE.getRawRoot()).invoke(hub, RT.get(c, hub$u.ID));
            }
        }
        Object st = hub$u.state(hub);
        Object idle = RT.get(st, hub$u.IDLE_SINCE);
        // An empty hub closes once idle-since is more than the timeout in the past; the loop sees
        // the delivered promise and stops.
        if (RT.count(RT.get(st, hub$u.CONNS)) == 0 && idle != null && now - RT.longCast(idle) > timeout)
            hub$u.call(hub$u.DELIVER, RT.get(hub, hub$u.CLOSE_PROMISE), Boolean.TRUE);
        // Records the pass, so the loop waits another gc interval before the next one.
        return hub$u.swap(hub, new AFunction() {
            public Object invoke(Object s) {
                return RT.assoc(s, hub$u.LAST_GC, now);
            }
        });
    }
}

// The exception as an error-message on response-ch: a hub error descriptor gives its :type and
// :message; anything else is an internal error.
final class hub$handle_error extends AFunction {
    static final Var EX_DATA = RT.var("clojure.core", "ex-data");
    static final Var TRACK = RT.var("synchrony.sync.hub", "track-event");

    public Object invoke(Object hub, Object responseCh, Object ex) {
        Throwable t = (Throwable) ex;
        // ex-data of an exception that is not an ex-info is nil, so such errors take the internal
        // path.
        Object data = ((IFn) EX_DATA.getRawRoot()).invoke(t);
        Object type = RT.get(data, hub$u.TYPE);
        // String.valueOf keeps a null exception message from failing the error message.
        Object msg = hub$u.call(hub$u.ERROR_MESSAGE, RT.map(hub$u.ERROR_TYPE, type == null ? hub$u.INTERNAL : type,
                hub$u.SOURCE, hub$u.SERVER, hub$u.MESSAGE,
                type == null ? String.valueOf(t.getMessage()) : RT.get(data, hub$u.MESSAGE)));
        // Hub errors are expected refusals and are logged at info without a stack trace; anything
        // else is logged at error with it.
        if (type == null) hub$u.log("error", "hub " + RT.get(hub, hub$u.HISTORY_ID) + ": message failed", t);
        else hub$u.log("info", "hub " + RT.get(hub, hub$u.HISTORY_ID) + ": " + RT.get(data, hub$u.MESSAGE), null);
        ((IFn) TRACK.getRawRoot()).invoke(hub, "hub.error");
        // offer! does not block, so a full or closed response channel drops the error message. A
        // nil channel, as for control messages, sends nothing.
        if (responseCh != null) hub$u.call(hub$u.OFFER, responseCh, msg);
        return msg;
    }
}

final class hub$track_event extends AFunction {
    static final Var TRACK = RT.var("synchrony.metrics.reporter", "track-event");

    public Object invoke(Object hub, Object event) {
        // Metrics are optional: with the reporter var unbound nothing is tracked.
        return TRACK.isBound() ? ((IFn) TRACK.getRawRoot()).invoke(event) : null;
    }
}

// The message's processing time goes to the metrics; a slow one is logged.
final class hub$track_message extends AFunction {
    static final Var TIMING = RT.var("synchrony.metrics.reporter", "track-timing");
    static final Var THRESHOLD = RT.var("synchrony.sync.hub", "message-processing-threshold-ms");

    public Object invoke(Object hub, Object delta) {
        // delta is in milliseconds and is compared with the root of
        // message-processing-threshold-ms.
        if (RT.longCast(delta) > RT.longCast(THRESHOLD.getRawRoot()))
            hub$u.log("warn", "hub " + RT.get(hub, hub$u.HISTORY_ID) + ": message took " + delta + " ms", null);
        return TIMING.isBound() ? ((IFn) TIMING.getRawRoot()).invoke("hub.message", delta, null) : null;
    }
}

// receive-message under error handling and timing; the connection counts as active.
final class hub$process_message extends AFunction {
    static final Var RECEIVE = RT.var("synchrony.sync.hub", "receive-message");
    static final Var HANDLE_ERROR = RT.var("synchrony.sync.hub", "handle-error");
    static final Var TRACK = RT.var("synchrony.sync.hub", "track-message");

    public Object invoke(Object hub, Object m, Object conn) {
        long start = hub$u.now();
        // Marked active before dispatch, so even a failing message keeps the connection alive.
        // Control messages come with a nil conn and update nothing.
        if (conn != null) hub$u.updateConn(hub, RT.get(conn, hub$u.ID), hub$u.LAST_ACTIVE, start);
        try {
            return ((IFn) RECEIVE.getRawRoot()).invoke(hub, m, conn);
        } catch (Throwable t) {
            // Catches Throwable, so one bad message, even one raising an Error, does not end the
            // hub loop. A nil conn makes the response channel nil, so the error is only logged.
            return ((IFn) HANDLE_ERROR.getRawRoot()).invoke(hub, RT.get(conn, hub$u.OUT), t);
        } finally {
            ((IFn) TRACK.getRawRoot()).invoke(hub, hub$u.now() - start);
        }
    }
}

final class hub$instrument_hub_QMARK_ extends AFunction {
    public Object invoke(Object chance) {
        // A chance of 0.1 is true on about one call in ten; nil is false, and 1 or more is true on
        // every call.
        return chance != null && Math.random() < RT.doubleCast(chance) ? Boolean.TRUE : Boolean.FALSE;
    }
}

// The hub's loop, on a thread of its own: messages of its connections in, a freed connection
// when one closes, connection reaping every gc-interval-ms; until close-promise is delivered or
// the control channel closes. Then every connection is freed and the on-close fns run.
final class hub$run_hub_process extends AFunction {
    static final Var PROCESS = RT.var("synchrony.sync.hub", "process-message");
    static final Var FREE = RT.var("synchrony.sync.hub", "free-connection");
    static final Var REAP = RT.var("synchrony.sync.hub", "reap-connections");
    static final Var INSTRUMENT = RT.var("synchrony.sync.hub", "instrument-hub?");

    public Object invoke(Object hub, Object closePromise) {
        // A daemon thread does not keep the JVM alive; its name carries the history id.
        Thread t = new Thread(() -> loop(hub, closePromise), "hub-" + RT.get(hub, hub$u.HISTORY_ID));
        t.setDaemon(true);
        t.start();
        return t;
    }

    static void loop(Object hub, Object closePromise) {
        // Read once: the control channel and interval are fixed for the hub's life.
        Object ctl = RT.get(hub, hub$u.CTL);
        long gc = RT.longCast(RT.get(hub, hub$u.GC_INTERVAL_MS));
        if (hub$u.truthy(((IFn) INSTRUMENT.getRawRoot()).invoke(RT.get(hub, hub$u.INSTRUMENT))))
            hub$u.log("info", "hub " + RT.get(hub, hub$u.HISTORY_ID) + " instrumented", null);
        try {
            // Rechecked after each wake-up; the timeout port bounds every wait to gc ms, so a
            // delivered promise is noticed within one interval.
            while (!hub$u.realized(closePromise)) {
                List<Object> ports = new ArrayList<>();
                List<Object> owners = new ArrayList<>();
                ports.add(ctl);
                owners.add(null);
                // Ports are rebuilt from the current state on each pass, so registered connections
                // are added and freed ones dropped. owners runs parallel to ports, with null
                // standing for the control channel.
                for (ISeq s = RT.seq(RT.get(hub$u.state(hub), hub$u.CONNS)); s != null; s = s.next()) {
                    Object c = ((Map.Entry) s.first()).getValue();
                    ports.add(RT.get(c, hub$u.IN));
                    owners.add(c);
                }
                Object timeout = hub$u.call(hub$u.TIMEOUT, gc);
                ports.add(timeout);
                Object res = hub$u.call(hub$u.ALTS, PersistentVector.create(ports));
                Object v = RT.nth(res, 0), port = RT.nth(res, 1);
                if (port == ctl) {
                    // A closed control channel ends the loop, as ensure-hub does for a hub that
                    // lost the race for its topic.
                    if (v == null) break;
                    // Maps on the control channel, such as :publish, are handled with no
                    // connection. Other values, the connection ids from register-connection, only
                    // wake the loop.
                    if (v instanceof IPersistentMap) ((IFn) PROCESS.getRawRoot()).invoke(hub, v, null);
                } else if (port != timeout) {
                    // Channels compare by identity, so indexOf finds the port that fired.
                    Object c = owners.get(ports.indexOf(port));
                    Object current = hub$u.conn(hub, RT.get(c, hub$u.ID));
                    // nil means the connection's in channel closed, so the connection is freed. A
                    // message from a connection already freed is dropped; otherwise it is
                    // processed with the stored connection, which holds current claims and flags.
                    if (v == null) ((IFn) FREE.getRawRoot()).invoke(hub, RT.get(c, hub$u.ID));
                    else if (current != null) ((IFn) PROCESS.getRawRoot()).invoke(hub, v, current);
                }
                // Reaping happens here, and not only on the timeout port, so a steady stream of
                // messages cannot put it off.
                if (hub$u.now() - RT.longCast(RT.get(hub$u.state(hub), hub$u.LAST_GC)) >= gc)
                    ((IFn) REAP.getRawRoot()).invoke(hub);
            }
        } catch (Throwable t) {
            hub$u.log("error", "hub " + RT.get(hub, hub$u.HISTORY_ID) + " failed", t);
        } finally {
            // Delivered first, so ensure-hub treats the hub as closed while it is still cleaning
            // up, and register-connection refuses newcomers.
            hub$u.call(hub$u.DELIVER, closePromise, Boolean.TRUE);
            // Frees a snapshot of the connections; each one is closed and, if initialized, its
            // leave is broadcast to the rest.
            for (ISeq s = RT.seq(RT.get(hub$u.state(hub), hub$u.CONNS)); s != null; s = s.next())
                ((IFn) FREE.getRawRoot()).invoke(hub, ((Map.Entry) s.first()).getKey());
            // The on-close fns run in the order they were added, after the connections are freed.
            for (ISeq s = RT.seq(hub$u.deref(RT.get(hub, hub$u.ON_CLOSE))); s != null; s = s.next())
                ((IFn) s.first()).invoke();
        }
    }
}

// Takes a transport connection into the hub: conn-info {:in :out} (channels of the transport's
// side) and optionally :id, :jwt, :origin, :stateless. Returns the connection, or nil when the
// hub refused it (the reason is sent to the client, then the connection is closed).
final class hub$accept extends AFunction {
    static final Var WRAP_IN = RT.var("synchrony.sync.hub", "wrap-in-chan");
    static final Var WRAP_OUT = RT.var("synchrony.sync.hub", "wrap-out-chan");
    static final Var CONNECTION = RT.var("synchrony.sync.hub", "->Connection");
    static final Var INIT_CONN = RT.var("synchrony.sync.hub", "init-connection");
    static final Var HANDLE_ERROR = RT.var("synchrony.sync.hub", "handle-error");
    static final Var CLOSE_CONN = RT.var("synchrony.sync.hub", "close-connection");

    public Object invoke(Object hub, Object connInfo, Object outClosePromise) {
        // Without a transport id the connection gets a random UUID string.
        Object id = RT.get(connInfo, hub$u.ID, java.util.UUID.randomUUID().toString());
        // One promise is shared by both wrapped channels and the connection, so either direction
        // closing delivers it. A caller-given promise lets the transport observe it.
        Object p = outClosePromise != null ? outClosePromise : hub$u.call(hub$u.PROMISE);
        Object in = ((IFn) WRAP_IN.getRawRoot()).invoke(RT.get(hub, hub$u.IN_OPTS), RT.get(connInfo, hub$u.IN), p);
        Object out = ((IFn) WRAP_OUT.getRawRoot()).invoke(RT.get(hub, hub$u.OUT_OPTS), RT.get(connInfo, hub$u.OUT), p);
        // Positional constructor: id, in, out, close-promise.
        Object conn = ((IFn) CONNECTION.getRawRoot()).invoke(id, in, out, p);
        conn = RT.assoc(RT.assoc(RT.assoc(conn, hub$u.JWT, RT.get(connInfo, hub$u.JWT)), hub$u.ORIGIN,
                RT.get(connInfo, hub$u.ORIGIN)), hub$u.STATELESS, RT.get(connInfo, hub$u.STATELESS));
        try {
            // Registration can throw on a bad JWT, or when the hub is full or closing.
            return ((IFn) INIT_CONN.getRawRoot()).invoke(hub, conn);
        } catch (Throwable t) {
            ((IFn) HANDLE_ERROR.getRawRoot()).invoke(hub, out, t);
            ((IFn) CLOSE_CONN.getRawRoot()).invoke(conn);
            return null;
        }
    }
}

// One hub a topic in the cluster: the new hub announces itself on the event bus address
// "hub.<topic>"; a hub that hears another's announcement closes (its clients reconnect to the
// newer one). Returns the consumer, nil without an event bus.
final class hub$fix_topic_responsibility extends AFunction {
    public Object invoke(Object eventBusRef, Object topic, Object hubClosePromise) {
        Object eb = eventBusRef == null ? null : hub$u.deref(eventBusRef);
        // Anything other than a Vert.x EventBus, including a nil ref, means single-node operation
        // and no announcement.
        if (!(eb instanceof io.vertx.core.eventbus.EventBus)) return null;
        io.vertx.core.eventbus.EventBus bus = (io.vertx.core.eventbus.EventBus) eb;
        // self is unique per hub, so a hub can tell its own announcement from another's.
        String address = "hub." + topic, self = "responsible:" + java.util.UUID.randomUUID();
        // The consumer is registered before publishing, so the hub also receives its own
        // announcement and ignores it by equality.
        io.vertx.core.eventbus.MessageConsumer<Object> consumer = bus.consumer(address, msg -> {
            Object body = msg.body();
            // Example: new hub X publishes its own token u1; older hub Y, holding u2, sees u1
            // differ from u2 and delivers its close-promise, while X ignores u1.
            if (body instanceof String && ((String) body).startsWith("responsible:") && !self.equals(body))
                hub$u.call(hub$u.DELIVER, hubClosePromise, Boolean.TRUE);
        });
        // publish reaches every consumer registered on the address across the cluster.
        bus.publish(address, self);
        return consumer;
    }
}

final class hub$init_hub extends AFunction {
    static final Var CREATE = RT.var("synchrony.sync.hub", "create-hub");
    static final Var RUN = RT.var("synchrony.sync.hub", "run-hub-process");

    public Object invoke(Object hubOpts) {
        Object hub = ((IFn) CREATE.getRawRoot()).invoke(hubOpts);
        ((IFn) RUN.getRawRoot()).invoke(hub, RT.get(hub, hub$u.CLOSE_PROMISE));
        return hub;
    }
}

// The live hub of topic in hub-by-id-ref (an atom of topic -> hub), made and announced when there
// is none; a closed hub leaves the map. Messages sent to "hub.publish.<topic>" reach it as :publish.
final class hub$ensure_hub extends AFunction {
    static final Var INIT_HUB = RT.var("synchrony.sync.hub", "init-hub");
    static final Var FIX = RT.var("synchrony.sync.hub", "fix-topic-responsibility");

    public Object invoke(Object hubOpts, Object hubByIdRef, Object eventBusRef, Object topic) {
        Object existing = RT.get(hub$u.deref(hubByIdRef), topic);
        // Fast path: a live hub is reused. A hub whose close-promise is delivered counts as gone
        // even while its entry is still in the map.
        if (existing != null && !hub$u.realized(RT.get(existing, hub$u.CLOSE_PROMISE))) return existing;
        // The hub is built and its thread started before the swap; if it loses the race it is shut
        // down again below.
        Object hub = ((IFn) INIT_HUB.getRawRoot()).invoke(RT.assoc(hubOpts, hub$u.HISTORY_ID, topic));
        Object[] winner = {hub};
        hub$u.call(hub$u.SWAP, hubByIdRef, new AFunction() {
            public Object invoke(Object m) {
                Object cur = RT.get(m, topic);
                // Decided anew on each swap attempt, so the winner is the one seen by the attempt
                // that took effect.
                winner[0] = cur != null && !hub$u.realized(RT.get(cur, hub$u.CLOSE_PROMISE)) ? cur : hub;
                return winner[0] == hub ? RT.assoc(m, topic, hub) : m;
            }
        });
        if (winner[0] != hub) {
            // Closing the loser's control channel ends its loop, which then runs its own cleanup;
            // its on-close list is still empty.
            hub$u.call(hub$u.CLOSE, RT.get(hub, hub$u.CTL));
            return winner[0];
        }
        Object consumer = ((IFn) FIX.getRawRoot()).invoke(eventBusRef, topic, RT.get(hub, hub$u.CLOSE_PROMISE));
        // Set up only when an event bus exists. Publish messages reach the loop through the
        // control channel as :publish maps, so they are handled on the hub's thread.
        io.vertx.core.eventbus.MessageConsumer<Object> publish = consumer == null ? null
                : ((io.vertx.core.eventbus.EventBus) hub$u.deref(eventBusRef)).consumer("hub.publish." + topic,
                msg -> hub$u.call(hub$u.PUT, RT.get(hub, hub$u.CTL), hub$u.call(hub$u.PUBLISH, RT.map(hub$u.DATA, msg.body()))));
        hub$u.call(hub$u.SWAP, RT.get(hub, hub$u.ON_CLOSE), RT.var("clojure.core", "conj").getRawRoot(), new AFunction() {
            public Object invoke() {
                hub$u.call(hub$u.SWAP, hubByIdRef, new AFunction() {
                    public Object invoke(Object m) {
                        // Removes the entry only if it still holds this hub, so a newer hub that
                        // replaced it stays.
                        return RT.get(m, topic) == hub ? ((IPersistentMap) m).without(topic) : m;
                    }
                });
                if (consumer != null) ((io.vertx.core.eventbus.MessageConsumer) consumer).unregister();
                if (publish != null) publish.unregister();
                return null;
            }
        });
        return hub;
    }
}

// (fn [conn-info out-close-promise]): accepts the connection into the hub of (:topic conn-info).
final class hub$make_accept_init_from_topic extends AFunction {
    static final Var ENSURE = RT.var("synchrony.sync.hub", "ensure-hub");
    static final Var ACCEPT = RT.var("synchrony.sync.hub", "accept");

    public Object invoke(Object hubOpts, Object hubByIdRef, Object eventBusRef) {
        return new AFunction() {
            public Object invoke(Object connInfo, Object outClosePromise) {
                // Each connection's :topic picks, or creates, the hub it joins.
                Object hub = ((IFn) ENSURE.getRawRoot()).invoke(hubOpts, hubByIdRef, eventBusRef,
                        RT.get(connInfo, hub$u.TOPIC));
                return ((IFn) ACCEPT.getRawRoot()).invoke(hub, connInfo, outClosePromise);
            }
        };
    }
}

// A channel exception handler: logs msg with the exception at level (:error by default), closes
// chan-to-close and drops the value.
final class hub$make_ex_handler extends AFunction {
    public Object invoke(Object msg, Object chanToClose) {
        // The level defaults to :error.
        return invoke(msg, chanToClose, hub$u.k("error"));
    }

    public Object invoke(Object msg, Object chanToClose, Object level) {
        return new AFunction() {
            public Object invoke(Object ex) {
                // level must be a keyword. Returning nil from a channel's exception handler adds
                // nothing, so the value that failed in xf is dropped.
                hub$u.log(((Keyword) level).getName(), String.valueOf(msg), (Throwable) ex);
                hub$u.call(hub$u.CLOSE, chanToClose);
                return null;
            }
        };
    }
}

// The hub's side of a connection's in: values of in through xf; when in closes, so does the
// result and close-promise is delivered.
final class hub$wrap_in_chan extends AFunction {
    static final Var EX_HANDLER = RT.var("synchrony.sync.hub", "make-ex-handler");

    public Object invoke(Object hubInOpts, Object in, Object closePromise) {
        Object xf = RT.get(hubInOpts, hub$u.XF);
        // The in buffer holds 64 values. When xf throws, the transport's in is closed at warn
        // level, which makes the pipe close this channel and deliver the promise.
        Object c = xf == null ? hub$u.call(hub$u.CHAN, 64L) : hub$u.call(hub$u.CHAN, 64L, xf,
                ((IFn) EX_HANDLER.getRawRoot()).invoke("invalid message from client", in, hub$u.k("warn")));
        // The hub reads the returned channel, never the transport's in directly.
        hub$u.pipe(in, c, closePromise);
        return c;
    }
}

// The hub's side of a connection's out: a channel of buf-cnt values through xf into out; when it
// closes, or out refuses, out is closed and close-promise delivered.
final class hub$wrap_out_chan extends AFunction {
    static final Var EX_HANDLER = RT.var("synchrony.sync.hub", "make-ex-handler");

    public Object invoke(Object hubOutOpts, Object out, Object closePromise) {
        Object xf = RT.get(hubOutOpts, hub$u.XF);
        // buf-cnt defaults to 1024; this buffer sets how far a client may fall behind before
        // send's offer! fails and the connection closes.
        Object n = RT.get(hubOutOpts, hub$u.BUF_CNT, 1024L);
        Object c = xf == null ? hub$u.call(hub$u.CHAN, n) : hub$u.call(hub$u.CHAN, n, xf,
                ((IFn) EX_HANDLER.getRawRoot()).invoke("unsendable message", out));
        // Closing the returned channel, as close-connection does, closes the transport's out once
        // the buffered messages are forwarded.
        hub$u.pipe(c, out, closePromise);
        return c;
    }
}

// An in-process connection to hub: {:in (messages from the hub) :out (messages to it) :id :close-promise}.
final class hub$open_conn extends AFunction {
    static final Var ACCEPT = RT.var("synchrony.sync.hub", "accept");

    public Object invoke(Object opts, Object hub) {
        Object sendBuf = RT.get(opts, hub$u.SEND_BUF, 1024L);
        // toHub becomes the hub's in and fromHub its out; both have send-buf slots, 1024 by
        // default.
        Object toHub = hub$u.call(hub$u.CHAN, sendBuf), fromHub = hub$u.call(hub$u.CHAN, sendBuf);
        Object p = hub$u.call(hub$u.PROMISE);
        Object conn = ((IFn) ACCEPT.getRawRoot()).invoke(hub, RT.map(hub$u.IN, toHub, hub$u.OUT, fromHub,
                hub$u.JWT, RT.get(opts, hub$u.JWT), hub$u.ORIGIN, RT.get(opts, hub$u.ORIGIN),
                hub$u.STATELESS, RT.get(opts, hub$u.STATELESS), hub$u.TOPIC, RT.get(opts, hub$u.TOPIC)), p);
        // The caller sees the channels the other way round: :in carries what the hub sends. When
        // accept refuses, conn is nil and so is :id.
        return RT.map(hub$u.IN, fromHub, hub$u.OUT, toHub, hub$u.ID, RT.get(conn, hub$u.ID), hub$u.CLOSE_PROMISE, p);
    }
}
