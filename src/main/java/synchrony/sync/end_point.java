package synchrony.sync;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

/*
 * The end-point is an atom of a plain map (the end-point state):
 *   :id (origin) :event-handlers :transient? :wait? (atom) :stop (blocking-chan)
 *   :tree (local tree) :rev (master rev last seen, nil before the first init) :seq (next own sequence)
 *   :base-tree (tree at :rev, or the initial tree before the first init) :init-revision
 *   :pending (own revisions not acked, chained on :rev) :sent? (the first pending is in flight)
 *   :log (revisions as applied locally since init, own ones carrying :inverse) :undo/:redo (stacks of revs)
 *   :undo-limit :sessions (origin -> session info) :telepointers (origin -> tp revision)
 *   :connection :connected? :initialized? :closed? :error :buffer
 *   :out (messages to send) :events (events to dispatch), drained by perform-transition.
 * Transitions are pure: end-point map in, end-point map out.
 */
final class end_point$u {
    static Keyword k(String n) {
        return Keyword.intern(null, n);
    }

    static final Keyword ID = k("id"), EVENT_HANDLERS = k("event-handlers"), TRANSIENT = k("transient?"),
            WAIT = k("wait?"), STOP = k("stop"), TREE = k("tree"), REV = k("rev"), SEQ = k("seq"),
            BASE_TREE = k("base-tree"), INIT_REVISION = k("init-revision"), PENDING = k("pending"),
            SENT = k("sent?"), LOG = k("log"), UNDO = k("undo"), REDO = k("redo"), UNDO_LIMIT = k("undo-limit"),
            SESSIONS = k("sessions"), TELEPOINTERS = k("telepointers"), CONNECTION = k("connection"),
            CONNECTED = k("connected?"), INITIALIZED = k("initialized?"), CLOSED = k("closed?"), ERROR = k("error"),
            BUFFER = k("buffer"), OUT = k("out"), IN = k("in"), EVENTS = k("events"), DELTA = k("delta"),
            PARENTS = k("parents"), INVERSE = k("inverse"), REVISIONS = k("revisions"), REVISION = k("revision"),
            ORIGIN = k("origin"), SEQUENCE = k("sequence"), IDS = k("ids"), TELEPOINTER = k("telepointer"),
            SELECTION = k("selection"), ERROR_TYPE = k("error-type"), TYPE = k("type"),
            LAST_SEEN = k("last-seen"), INVALIDATE_IDS = k("invalidate-ids"), JWT = k("jwt"),
            LEVEL = k("level"), REASON = k("reason"), HISTORY = k("history"),
            ADVANCE = k("advance"), INIT = k("init"), UPDATE = k("update"), UNDO_KW = k("undo"),
            TP_REVISION_RECORD = k("tp-revision-record"), CONTENTIOUS = k("contentious-insert");

    static final Var KW_TYPE = RT.var("cynonex.core", "kw-type");
    static final Var APPLY_DELTA = RT.var("synchrony.operation", "apply-delta");
    static final Var MAKE_DELTA = RT.var("synchrony.operation", "make-delta");
    static final Var INVERSE_DELTA = RT.var("synchrony.operation", "inverse");
    static final Var COMPOSE = RT.var("synchrony.operation", "compose");
    static final Var XFORM = RT.var("synchrony.operation.transform", "xform");
    static final Var RECONCILE = RT.var("synchrony.history", "reconcile");
    static final Var LINK = RT.var("synchrony.history", "link");
    static final Var BACKTRACK = RT.var("synchrony.history", "backtrack");
    static final Var MK_REV = RT.var("synchrony.history", "->rev");
    static final Var INIT_REQUEST = RT.var("synchrony.sync.messages", "init-request");
    static final Var TP_RECORD = RT.var("synchrony.sync.messages", "tp-revision-record");
    static final Var REVISION_RECORDS = RT.var("synchrony.sync.messages", "revision-records");
    static final Var EX_INFO = RT.var("synchrony.sync.messages", "ex-info-from-error-message");
    static final Var CHAN = RT.var("clojure.core.async", "chan");
    static final Var PUT = RT.var("clojure.core.async", ">!!");
    static final Var ALTS = RT.var("clojure.core.async", "alts!!");
    static final Var CLOSE = RT.var("clojure.core.async", "close!");
    static final Var THREAD_CALL = RT.var("clojure.core.async", "thread-call");

    static Object call(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    static Object ep(String name, Object... args) {
        return ((IFn) RT.var("synchrony.sync.end-point", name).getRawRoot()).applyTo(RT.seq(args));
    }

    static boolean truthy(Object x) {
        return x != null && x != Boolean.FALSE;
    }

    static Object kwType(Object x) {
        return call(KW_TYPE, x);
    }

    static Object vec(Object x) {
        return x == null ? PersistentVector.EMPTY : x instanceof IPersistentVector ? x : PersistentVector.create(RT.seq(x));
    }

    static Object conj(Object v, Object x) {
        return RT.conj((IPersistentVector) vec(v), x);
    }

    static Object concat(Object v, Object xs) {
        Object out = vec(v);
        for (ISeq s = RT.seq(xs); s != null; s = s.next()) out = conj(out, s.first());
        return out;
    }

    static Object assoc(Object m, Object... kvs) {
        for (int i = 0; i < kvs.length; i += 2) m = RT.assoc(m, kvs[i], kvs[i + 1]);
        return m;
    }

    static Object queueOut(Object ep, Object msg) {
        return RT.assoc(ep, OUT, conj(RT.get(ep, OUT), msg));
    }

    static Object queueEvent(Object ep, Object event) {
        return RT.assoc(ep, EVENTS, conj(RT.get(ep, EVENTS), event));
    }

    static Object event(String ctor, Object... kvs) {
        return ep(ctor, RT.map(kvs));
    }

    static Object applyDeltas(Object tree, Object revisions) {
        for (ISeq s = RT.seq(revisions); s != null; s = s.next())
            tree = call(APPLY_DELTA, tree, RT.get(s.first(), DELTA));
        return tree;
    }

    static Object deref(Object ref) {
        return ((clojure.lang.IDeref) ref).deref();
    }

    // Caps a stack at the undo limit, dropping its oldest entries.
    static Object cap(Object ep, Object stack) {
        Object limit = RT.get(ep, UNDO_LIMIT);
        IPersistentVector v = (IPersistentVector) vec(stack);
        if (limit == null || v.count() <= RT.intCast(limit)) return v;
        return RT.subvec(v, v.count() - RT.intCast(limit), v.count());
    }
}

// (ns synchrony.sync.end-point
//   (:require [clojure.core.async :as async] [cynonex.core :refer [defrecord+ KwType kw-type contextual-map]]
//             [cynonex.random :as random] [synchrony.history :as h] [synchrony.operation :as op]
//             [synchrony.operation.transform] [synchrony.sync.messages :as m]))
final class end_point$loading__5340__auto____25513 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), Keyword.intern(null, "exclude"),
                    RT.vector(Symbol.intern("history")));
            IFn require = (IFn) REQUIRE.getRawRoot();
            require.invoke(RT.vector(Symbol.intern("clojure.core.async"), Keyword.intern(null, "as"), Symbol.intern("async")));
            require.invoke(RT.vector(Symbol.intern("cynonex.core"), Keyword.intern(null, "refer"),
                    RT.vector(Symbol.intern("defrecord+"), Symbol.intern("KwType"), Symbol.intern("kw-type"),
                            Symbol.intern("contextual-map"))));
            require.invoke(RT.vector(Symbol.intern("cynonex.random"), Keyword.intern(null, "as"), Symbol.intern("random")));
            require.invoke(RT.vector(Symbol.intern("synchrony.history"), Keyword.intern(null, "as"), Symbol.intern("h")));
            require.invoke(RT.vector(Symbol.intern("synchrony.operation"), Keyword.intern(null, "as"), Symbol.intern("op")));
            require.invoke(Symbol.intern("synchrony.operation.transform"));
            require.invoke(RT.vector(Symbol.intern("synchrony.sync.messages"), Keyword.intern(null, "as"), Symbol.intern("m")));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.sync.end-point)
final class end_point$fn__26570 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.sync.end-point"));
    }
}

/** The defrecord half of an event's defrecord+: each event gives its type keyword through kw-type. */
abstract class end_point$record extends AFunction {
    private final String form;

    end_point$record(String name, String fields, String type) {
        form = "(clojure.core/defrecord " + name + " [" + fields + "] cynonex.core/KwType (kw-type [_] :" + type + "))";
    }

    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString(form));
    }
}

/** defrecord+'s default constructor: (map->R {}) or (map->R m). */
abstract class end_point$ctor extends AFunction {
    private final Var mapTo;

    end_point$ctor(String name) {
        mapTo = RT.var("synchrony.sync.end-point", "map->" + name);
    }

    public Object invoke() {
        return ((IFn) mapTo.getRawRoot()).invoke(PersistentArrayMap.EMPTY);
    }

    public Object invoke(Object m) {
        return ((IFn) mapTo.getRawRoot()).invoke(m == null ? PersistentArrayMap.EMPTY : m);
    }
}

// Input: a local edit, the new tree and/or its revisions ({:delta d} each), optionally a selection
// (the telepointer sent to the others).
final class end_point$fn__26574 extends end_point$record {
    end_point$fn__26574() { super("TransformEvent", "tree revisions selection", "transform"); }
}

final class end_point$transform_event extends end_point$ctor {
    end_point$transform_event() { super("TransformEvent"); }
}

final class end_point$fn__26598 extends end_point$record {
    end_point$fn__26598() { super("ConnectedEvent", "connection", "connected"); }
}

final class end_point$connected_event extends end_point$ctor {
    end_point$connected_event() { super("ConnectedEvent"); }
}

final class end_point$fn__26622 extends end_point$record {
    end_point$fn__26622() { super("DisconnectedEvent", "reason", "disconnected"); }
}

final class end_point$disconnected_event extends end_point$ctor {
    end_point$disconnected_event() { super("DisconnectedEvent"); }
}

final class end_point$fn__26643 extends end_point$record {
    end_point$fn__26643() { super("UndoEvent", "", "undo"); }
}

final class end_point$undo_event extends end_point$ctor {
    end_point$undo_event() { super("UndoEvent"); }
}

final class end_point$fn__26664 extends end_point$record {
    end_point$fn__26664() { super("RedoEvent", "", "redo"); }
}

final class end_point$redo_event extends end_point$ctor {
    end_point$redo_event() { super("RedoEvent"); }
}

// Input: the undo depth (how many undo and redo steps are kept); nil keeps all.
final class end_point$fn__26685 extends end_point$record {
    end_point$fn__26685() { super("UndoLevelEvent", "level", "undo-level"); }
}

final class end_point$undo_level_event extends end_point$ctor {
    end_point$undo_level_event() { super("UndoLevelEvent"); }
}

// Input: the document as the embedding view now shows it; the difference is a local edit.
final class end_point$fn__26706 extends end_point$record {
    end_point$fn__26706() { super("DomUpdateEvent", "tree", "dom-update"); }
}

final class end_point$dom_update_event extends end_point$ctor {
    end_point$dom_update_event() { super("DomUpdateEvent"); }
}

final class end_point$fn__26727 extends end_point$record {
    end_point$fn__26727() { super("EndEvent", "", "end"); }
}

final class end_point$end_event extends end_point$ctor {
    end_point$end_event() { super("EndEvent"); }
}

// Output: the hub recorded the own revision rev.
final class end_point$fn__26748 extends end_point$record {
    end_point$fn__26748() { super("AckEvent", "rev", "ack"); }
}

final class end_point$ack_event extends end_point$ctor {
    end_point$ack_event() { super("AckEvent"); }
}

// Output: the end-point is in step with the hub at rev; tree is the local tree.
final class end_point$fn__26775 extends end_point$record {
    end_point$fn__26775() { super("InitEvent", "rev tree sessions", "init"); }
}

final class end_point$init_event extends end_point$ctor {
    end_point$init_event() { super("InitEvent"); }
}

// Output: the others' telepointers (origin -> selection) changed.
final class end_point$fn__26799 extends end_point$record {
    end_point$fn__26799() { super("SelectionUpdateEvent", "telepointers", "selection-update"); }
}

final class end_point$selection_update_event extends end_point$ctor {
    end_point$selection_update_event() { super("SelectionUpdateEvent"); }
}

// Output: revisions (remote, or undo/redo) changed the local tree.
final class end_point$fn__26826 extends end_point$record {
    end_point$fn__26826() { super("UpdateEvent", "tree revisions", "update"); }
}

final class end_point$update_event extends end_point$ctor {
    end_point$update_event() { super("UpdateEvent"); }
}

// (defrecord MessageEvent [message] KwType (kw-type [_] :message)): a hub message (presence, an
// error) handed to the embedding code.
final class end_point$fn__26858 extends end_point$record {
    end_point$fn__26858() { super("MessageEvent", "message", "message"); }
}

final class end_point$message_event extends AFunction {
    static final Var CTOR = RT.var("synchrony.sync.end-point", "->MessageEvent");

    public Object invoke(Object message) {
        return ((IFn) CTOR.getRawRoot()).invoke(message);
    }
}

// event-handlers is a fn of the event, or a map of event type (:init :update :ack ...) -> fn.
final class end_point$dispatch_event extends AFunction {
    public Object invoke(Object handlers, Object event) {
        if (handlers == null) return null;
        Object f = handlers instanceof IPersistentMap ? RT.get(handlers, end_point$u.kwType(event)) : handlers;
        return f == null ? null : ((IFn) f).invoke(event);
    }
}

// The top-level form before record-revisions; it defines nothing the program reaches.
final class end_point$fn__26881 extends AFunction {
    public Object invoke() {
        return null;
    }
}

// record-revisions' step: (fn [last-seen revision] [(:rev revision) (m/revision-record ...)]).
final class end_point$fn__26997 extends AFunction {
    static final Var RECORD = RT.var("synchrony.sync.messages", "revision-record");

    public Object invoke(Object lastSeen, Object revision) {
        return RT.vector(RT.get(revision, end_point$u.REV), ((IFn) RECORD.getRawRoot()).invoke(
                RT.map(end_point$u.REVISION, ((IPersistentMap) revision).without(end_point$u.INVERSE),
                        end_point$u.LAST_SEEN, lastSeen)));
    }
}

// [pending' remote']: the own pending revisions and the remote ones transformed against each other;
// a remote revision that is a pending one (its rev) acknowledges it. tr-state holds :pending.
final class end_point$transform_revisions extends AFunction {
    public Object invoke(Object transient_, Object trState, Object revisionRecords) {
        Object r = end_point$u.call(end_point$u.RECONCILE, end_point$u.vec(RT.get(trState, end_point$u.PENDING)),
                end_point$u.vec(revisionRecords));
        return RT.map(end_point$u.PENDING, RT.nth(r, 0), end_point$u.REVISIONS, RT.nth(r, 1));
    }
}

// Applies master revisions from the hub: pending ones are transformed over them, the others are
// transformed against pending and applied; update-type :update or :init names the event queued.
final class end_point$csr_transition extends AFunction {
    public Object invoke(Object ep, Object revisions, Object updateType) {
        boolean tr = end_point$u.truthy(RT.get(ep, end_point$u.TRANSIENT));
        Object res = end_point$u.ep("transform-revisions", RT.get(ep, end_point$u.TRANSIENT), ep, revisions);
        Object pending = RT.get(res, end_point$u.PENDING), remote = RT.get(res, end_point$u.REVISIONS);
        Object last = RT.count(revisions) == 0 ? null : RT.nth(revisions, RT.count(revisions) - 1);
        Object rev = last == null ? RT.get(ep, end_point$u.REV) : RT.get(last, end_point$u.REV);
        Object tree = end_point$u.applyDeltas(RT.get(ep, end_point$u.TREE), remote);
        // the tree at rev: the base plus the master revisions in their own form
        Object base = end_point$u.applyDeltas(RT.get(ep, end_point$u.BASE_TREE), revisions);
        boolean stillSent = RT.count(pending) > 0 && RT.count(RT.get(ep, end_point$u.PENDING)) > 0
                && Util.equiv(RT.get(RT.nth(pending, 0), end_point$u.REV),
                RT.get(RT.nth(RT.get(ep, end_point$u.PENDING), 0), end_point$u.REV));
        ep = end_point$u.assoc(ep, end_point$u.TREE, tree, end_point$u.REV, rev, end_point$u.BASE_TREE, base,
                end_point$u.PENDING, end_point$u.call(end_point$u.LINK, rev, pending),
                end_point$u.SENT, stillSent && end_point$u.truthy(RT.get(ep, end_point$u.SENT)),
                end_point$u.LOG, tr ? PersistentVector.EMPTY : end_point$u.concat(RT.get(ep, end_point$u.LOG), remote));
        if (Util.equiv(updateType, end_point$u.INIT))
            return end_point$u.queueEvent(ep, end_point$u.event("init-event", end_point$u.REV, rev, end_point$u.TREE, tree,
                    end_point$u.SESSIONS, RT.get(ep, end_point$u.SESSIONS)));
        if (RT.count(remote) == 0) return ep;
        return end_point$u.queueEvent(ep, end_point$u.event("update-event", end_point$u.TREE, tree,
                end_point$u.REVISIONS, remote));
    }
}

// A local edit: new-tree and/or revisions (each at least {:delta d}); the revisions get own revs,
// are chained onto pending, logged with their inverses and make one undo step.
final class end_point$local_transition extends AFunction {
    public Object invoke(Object ep, Object newTree, Object revisions) {
        Object tree = RT.get(ep, end_point$u.TREE);
        if (revisions == null || RT.count(revisions) == 0) {
            if (newTree == null || Util.equiv(newTree, tree)) return ep;
            revisions = RT.vector(RT.map(end_point$u.DELTA, end_point$u.call(end_point$u.MAKE_DELTA, tree, newTree)));
        }
        long seq = RT.longCast(RT.get(ep, end_point$u.SEQ, 1L));
        Object pending = end_point$u.vec(RT.get(ep, end_point$u.PENDING));
        Object parent = RT.count(pending) == 0 ? RT.get(ep, end_point$u.REV)
                : RT.get(RT.nth(pending, RT.count(pending) - 1), end_point$u.REV);
        Object own = PersistentVector.EMPTY, revs = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            Object rev = end_point$u.call(end_point$u.MK_REV, RT.get(ep, end_point$u.ID), seq++, null);
            Object delta = RT.get(s.first(), end_point$u.DELTA);
            Object r = RT.map(end_point$u.REV, rev, end_point$u.PARENTS, parent == null ? PersistentVector.EMPTY : RT.vector(parent),
                    end_point$u.DELTA, delta, end_point$u.INVERSE, end_point$u.call(end_point$u.INVERSE_DELTA, delta, tree));
            tree = end_point$u.call(end_point$u.APPLY_DELTA, tree, delta);
            own = end_point$u.conj(own, r);
            revs = end_point$u.conj(revs, rev);
            parent = rev;
        }
        boolean tr = end_point$u.truthy(RT.get(ep, end_point$u.TRANSIENT));
        return end_point$u.assoc(ep, end_point$u.TREE, tree, end_point$u.SEQ, seq,
                end_point$u.PENDING, end_point$u.concat(pending, own),
                end_point$u.LOG, tr ? PersistentVector.EMPTY : end_point$u.concat(RT.get(ep, end_point$u.LOG), own),
                end_point$u.UNDO, tr ? PersistentVector.EMPTY : end_point$u.cap(ep, end_point$u.conj(RT.get(ep, end_point$u.UNDO), revs)));
    }
}

final class end_point$make_init_rev extends AFunction {
    public Object invoke(Object origin) {
        return end_point$u.call(end_point$u.MK_REV, origin, 0L, null);
    }
}

final class end_point$make_init_revision extends AFunction {
    public Object invoke(Object origin, Object delta) {
        return RT.map(end_point$u.REV, end_point$u.ep("make-init-rev", origin), end_point$u.PARENTS, PersistentVector.EMPTY,
                end_point$u.DELTA, delta);
    }
}

// Brings the end-point in step with an init-response. With :tree the hub did not take the own
// initial revision: the difference between the tree the end-point started from and the hub's is a
// remote revision, and the master head becomes rev. Otherwise the response's revisions follow :rev.
final class end_point$reconcile extends AFunction {
    public Object invoke(Object ep, Object response) {
        Object rev = RT.get(response, end_point$u.REV);
        Object revisions = end_point$u.vec(RT.get(response, end_point$u.REVISIONS));
        if (RT.get(response, end_point$u.TREE) != null) {
            Object base = RT.get(ep, end_point$u.BASE_TREE);
            Object serverTree = RT.get(response, end_point$u.TREE);
            Object r = RT.map(end_point$u.REV, rev, end_point$u.PARENTS, PersistentVector.EMPTY, end_point$u.DELTA,
                    end_point$u.call(end_point$u.MAKE_DELTA, base == null ? PersistentVector.EMPTY : base, serverTree));
            ep = end_point$u.ep("csr-transition", end_point$u.assoc(ep, end_point$u.BASE_TREE, base == null ? PersistentVector.EMPTY : base,
                    end_point$u.LOG, PersistentVector.EMPTY), RT.vector(r), end_point$u.INIT);
            return end_point$u.assoc(ep, end_point$u.BASE_TREE, serverTree, end_point$u.REV, rev, end_point$u.LOG,
                    PersistentVector.EMPTY, end_point$u.UNDO, PersistentVector.EMPTY, end_point$u.REDO, PersistentVector.EMPTY);
        }
        if (RT.get(ep, end_point$u.REV) == null) {
            // the hub took the initial revision: its tree is the base at rev
            ep = end_point$u.assoc(ep, end_point$u.REV, rev, end_point$u.PENDING,
                    end_point$u.call(end_point$u.LINK, rev, RT.get(ep, end_point$u.PENDING)));
        }
        return end_point$u.ep("csr-transition", ep, revisions, end_point$u.INIT);
    }
}

final class end_point$init_transition extends AFunction {
    public Object invoke(Object ep, Object response) {
        Object sessions = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(RT.get(response, end_point$u.SESSIONS)); s != null; s = s.next())
            sessions = RT.assoc(sessions, RT.get(s.first(), end_point$u.ORIGIN), s.first());
        ep = end_point$u.assoc(ep, end_point$u.SESSIONS, sessions, end_point$u.SENT, false, end_point$u.ERROR, null);
        ep = end_point$u.ep("reconcile", ep, response);
        return end_point$u.assoc(ep, end_point$u.INITIALIZED, true, end_point$u.INIT_REVISION, null);
    }
}

final class end_point$close_transition extends AFunction {
    public Object invoke(Object ep) {
        return end_point$u.assoc(ep, end_point$u.CLOSED, true, end_point$u.INITIALIZED, false);
    }
}

// joined: session infos; closed: origins. A departed peer's telepointer goes too.
final class end_point$presence_transition extends AFunction {
    public Object invoke(Object ep, Object joined, Object closed) {
        Object sessions = RT.get(ep, end_point$u.SESSIONS, PersistentArrayMap.EMPTY);
        Object tps = RT.get(ep, end_point$u.TELEPOINTERS, PersistentArrayMap.EMPTY);
        boolean tpGone = false;
        for (ISeq s = RT.seq(joined); s != null; s = s.next())
            sessions = RT.assoc(sessions, RT.get(s.first(), end_point$u.ORIGIN), s.first());
        for (ISeq s = RT.seq(closed); s != null; s = s.next()) {
            sessions = ((IPersistentMap) sessions).without(s.first());
            tpGone |= RT.get(tps, s.first()) != null;
            tps = ((IPersistentMap) tps).without(s.first());
        }
        ep = end_point$u.assoc(ep, end_point$u.SESSIONS, sessions, end_point$u.TELEPOINTERS, tps);
        return tpGone ? end_point$u.queueEvent(ep, end_point$u.event("selection-update-event", end_point$u.TELEPOINTERS, tps)) : ep;
    }
}

final class end_point$init_request_having_rev extends AFunction {
    public Object invoke(Object ep, Object invalidateIds) {
        return end_point$u.call(end_point$u.INIT_REQUEST, RT.map(end_point$u.ORIGIN, RT.get(ep, end_point$u.ID),
                end_point$u.REV, RT.get(ep, end_point$u.REV), end_point$u.INVALIDATE_IDS, end_point$u.vec(invalidateIds),
                end_point$u.JWT, RT.get(RT.get(ep, end_point$u.CONNECTION), end_point$u.JWT)));
    }
}

final class end_point$init_request_having_revision extends AFunction {
    public Object invoke(Object ep) {
        return end_point$u.call(end_point$u.INIT_REQUEST, RT.map(end_point$u.ORIGIN, RT.get(ep, end_point$u.ID),
                end_point$u.REVISION, RT.get(ep, end_point$u.INIT_REVISION),
                end_point$u.JWT, RT.get(RT.get(ep, end_point$u.CONNECTION), end_point$u.JWT)));
    }
}

// Attaches connection ({:in :out}, optionally :jwt) and queues the init request.
final class end_point$init_session extends AFunction {
    public Object invoke(Object ep, Object connection) {
        ep = end_point$u.assoc(ep, end_point$u.CONNECTION, connection, end_point$u.CONNECTED, true,
                end_point$u.INITIALIZED, false, end_point$u.SENT, false, end_point$u.ERROR, null);
        Object req = RT.get(ep, end_point$u.REV) != null ? end_point$u.ep("init-request-having-rev", ep, PersistentVector.EMPTY)
                : end_point$u.ep("init-request-having-revision", ep);
        return end_point$u.queueEvent(end_point$u.queueOut(ep, req), end_point$u.event("connected-event"));
    }
}

final class end_point$close_session extends AFunction {
    public Object invoke(Object ep) {
        return end_point$u.assoc(ep, end_point$u.CONNECTION, null, end_point$u.CONNECTED, false,
                end_point$u.INITIALIZED, false, end_point$u.SENT, false);
    }
}

// (defmulti receive-message (fn [end-point m] (kw-type m))), kept when the namespace is reloaded.
final class end_point$fn__27054 extends AFunction {
    public Object invoke() {
        return multi("receive-message");
    }

    static Object multi(String name) {
        Var v = RT.var("synchrony.sync.end-point", name);
        if (v.hasRoot() && v.getRawRoot() instanceof MultiFn) return null;
        v.bindRoot(new MultiFn(name, new AFunction() {
            public Object invoke(Object ep, Object m) {
                return end_point$u.kwType(m);
            }
        }, end_point$u.k("default"), RT.var("clojure.core", "global-hierarchy")));
        return v;
    }
}

// :init-response
final class end_point$fn__27060 extends AFunction {
    public Object invoke(Object ep, Object m) {
        return end_point$u.ep("init-transition", ep, m);
    }
}

// :ack-message: the first pending revision is recorded at the hub.
final class end_point$fn__27065 extends AFunction {
    public Object invoke(Object ep, Object m) {
        Object pending = end_point$u.vec(RT.get(ep, end_point$u.PENDING));
        if (RT.count(pending) == 0 || !Util.equiv(RT.get(RT.nth(pending, 0), end_point$u.REV), RT.get(m, end_point$u.REV)))
            return ep;
        Object done = RT.nth(pending, 0);
        ep = end_point$u.assoc(ep, end_point$u.PENDING, RT.subvec((IPersistentVector) pending, 1, RT.count(pending)),
                end_point$u.REV, RT.get(m, end_point$u.REV), end_point$u.SENT, false,
                end_point$u.BASE_TREE, end_point$u.call(end_point$u.APPLY_DELTA, RT.get(ep, end_point$u.BASE_TREE),
                        RT.get(done, end_point$u.DELTA)));
        return end_point$u.queueEvent(ep, end_point$u.event("ack-event", end_point$u.REV, RT.get(m, end_point$u.REV)));
    }
}

// A telepointer revision: {:origin o :telepointer selection}, not a change of the tree.
final class end_point$telepointer_update_QMARK_ extends AFunction {
    public Object invoke(Object revision) {
        return RT.get(revision, end_point$u.TELEPOINTER) != null ? Boolean.TRUE : Boolean.FALSE;
    }
}

// :revision-records
final class end_point$fn__27072 extends AFunction {
    static final Var TP_Q = RT.var("synchrony.sync.end-point", "telepointer-update?");

    public Object invoke(Object ep, Object m) {
        Object revs = PersistentVector.EMPTY, tps = RT.get(ep, end_point$u.TELEPOINTERS, PersistentArrayMap.EMPTY);
        boolean tpChanged = false;
        for (ISeq s = RT.seq(RT.get(m, end_point$u.REVISIONS)); s != null; s = s.next()) {
            if (end_point$u.truthy(((IFn) TP_Q.getRawRoot()).invoke(s.first()))) {
                tps = RT.assoc(tps, RT.get(s.first(), end_point$u.ORIGIN), RT.get(s.first(), end_point$u.TELEPOINTER));
                tpChanged = true;
            } else revs = end_point$u.conj(revs, s.first());
        }
        if (RT.count(revs) > 0) ep = end_point$u.ep("csr-transition", ep, revs, end_point$u.UPDATE);
        if (!tpChanged) return ep;
        return end_point$u.queueEvent(RT.assoc(ep, end_point$u.TELEPOINTERS, tps),
                end_point$u.event("selection-update-event", end_point$u.TELEPOINTERS, tps));
    }
}

// :leave-request
final class end_point$fn__27075 extends AFunction {
    public Object invoke(Object ep, Object m) {
        return end_point$u.queueEvent(end_point$u.ep("presence-transition", ep, null, RT.get(m, end_point$u.IDS)),
                end_point$u.ep("message-event", m));
    }
}

// :join-request
final class end_point$fn__27080 extends AFunction {
    public Object invoke(Object ep, Object m) {
        return end_point$u.queueEvent(end_point$u.ep("presence-transition", ep, RT.get(m, end_point$u.SESSIONS), null),
                end_point$u.ep("message-event", m));
    }
}

// :tp-remove-request: the telepointers of its ids go.
final class end_point$fn__27083 extends AFunction {
    public Object invoke(Object ep, Object m) {
        Object tps = RT.get(ep, end_point$u.TELEPOINTERS, PersistentArrayMap.EMPTY);
        for (ISeq s = RT.seq(RT.get(m, end_point$u.IDS)); s != null; s = s.next()) tps = ((IPersistentMap) tps).without(s.first());
        return end_point$u.queueEvent(RT.assoc(ep, end_point$u.TELEPOINTERS, tps),
                end_point$u.event("selection-update-event", end_point$u.TELEPOINTERS, tps));
    }
}

// (defmulti receive-event (fn [end-point event] (kw-type event)))
final class end_point$fn__27085 extends AFunction {
    public Object invoke() {
        return end_point$fn__27054.multi("receive-event");
    }
}

// :transform: a local edit; a selection goes to the others as the own telepointer.
final class end_point$fn__27091 extends AFunction {
    public Object invoke(Object ep, Object event) {
        ep = end_point$u.ep("local-transition", ep, RT.get(event, end_point$u.TREE), RT.get(event, end_point$u.REVISIONS));
        ep = RT.assoc(ep, end_point$u.REDO, PersistentVector.EMPTY);
        Object sel = RT.get(event, end_point$u.SELECTION);
        if (sel == null || !end_point$u.truthy(RT.get(ep, end_point$u.CONNECTED))) return ep;
        return end_point$u.queueOut(ep, end_point$u.call(end_point$u.TP_RECORD, RT.map(end_point$u.REVISION,
                RT.map(end_point$u.ORIGIN, RT.get(ep, end_point$u.ID), end_point$u.TELEPOINTER, sel))));
    }
}

// :connected: a new session on the event's connection.
final class end_point$fn__27095 extends AFunction {
    public Object invoke(Object ep, Object event) {
        return end_point$u.ep("init-session", ep, RT.get(event, end_point$u.CONNECTION));
    }
}

// :disconnected: pending revisions stay for the next session; the others' presence is unknown.
final class end_point$fn__27099 extends AFunction {
    public Object invoke(Object ep, Object event) {
        ep = end_point$u.ep("close-session", ep);
        ep = end_point$u.assoc(ep, end_point$u.SESSIONS, PersistentArrayMap.EMPTY, end_point$u.TELEPOINTERS, PersistentArrayMap.EMPTY);
        return end_point$u.queueEvent(ep, event);
    }
}

// :end
final class end_point$fn__27101 extends AFunction {
    public Object invoke(Object ep, Object event) {
        return end_point$u.queueEvent(end_point$u.ep("close-transition", ep), event);
    }
}

// receive-message :error-message: a contentious insert is resent once the others' revisions are in
// (they came first); any other error ends the session (:error) and reaches the handlers.
final class end_point$fn__27106 extends AFunction {
    public Object invoke(Object ep, Object m) {
        if (Util.equiv(RT.get(m, end_point$u.ERROR_TYPE), end_point$u.CONTENTIOUS))
            return RT.assoc(ep, end_point$u.SENT, false);
        return end_point$u.queueEvent(RT.assoc(ep, end_point$u.ERROR, m), end_point$u.ep("message-event", m));
    }
}

// One undo (or redo) step: the inverse of the last own step, transformed through the revisions
// applied after it, becomes a local edit; its rev goes on the opposite stack.
final class end_point$unredo_transition extends AFunction {
    static final Keyword OFF = end_point$u.k("off");

    public Object invoke(Object unredo, Object ep) {
        boolean undo = Util.equiv(unredo, end_point$u.UNDO_KW);
        Keyword from = undo ? end_point$u.UNDO : end_point$u.REDO, to = undo ? end_point$u.REDO : end_point$u.UNDO;
        IPersistentVector stack = (IPersistentVector) end_point$u.vec(RT.get(ep, from));
        if (stack.count() == 0) return ep;
        clojure.lang.IPersistentSet picked = clojure.lang.PersistentHashSet.create(RT.seq(stack.nth(stack.count() - 1)));
        IFn pick = new AFunction() {
            public Object invoke(Object r) {
                return picked.contains(RT.get(r, end_point$u.REV));
            }
        };
        IFn inverse = new AFunction() {
            public Object invoke(Object r) {
                return RT.assoc(r, end_point$u.DELTA, RT.get(r, end_point$u.INVERSE));
            }
        };
        IFn compose = new AFunction() {
            public Object invoke(Object a, Object b) {
                return a == OFF ? b : RT.assoc(b, end_point$u.DELTA, end_point$u.call(end_point$u.COMPOSE,
                        RT.get(a, end_point$u.DELTA), RT.get(b, end_point$u.DELTA)));
            }
        };
        Object res = end_point$u.call(end_point$u.BACKTRACK, end_point$u.XFORM.getRawRoot(), compose, pick, inverse,
                RT.get(ep, end_point$u.LOG), OFF);
        Object step = RT.nth(res, 0);
        ep = RT.assoc(ep, from, stack.pop());
        if (step == OFF) return ep;
        Object oldTree = RT.get(ep, end_point$u.TREE);
        Object undoStack = RT.get(ep, end_point$u.UNDO);
        ep = end_point$u.ep("local-transition", ep, null, RT.vector(RT.map(end_point$u.DELTA, RT.get(step, end_point$u.DELTA))));
        // local-transition pushed the new revs on :undo; they belong on the opposite stack
        Object revs = RT.nth(RT.get(ep, end_point$u.UNDO), RT.count(RT.get(ep, end_point$u.UNDO)) - 1);
        ep = RT.assoc(ep, end_point$u.UNDO, undoStack);
        ep = RT.assoc(ep, to, end_point$u.cap(ep, end_point$u.conj(RT.get(ep, to), revs)));
        Object tree = RT.get(ep, end_point$u.TREE);
        if (Util.equiv(tree, oldTree)) return ep;
        return end_point$u.queueEvent(ep, end_point$u.event("update-event", end_point$u.TREE, tree,
                end_point$u.REVISIONS, RT.vector(step)));
    }
}

final class end_point$unredo extends AFunction {
    public Object invoke(Object ep, Object unredo) {
        return end_point$u.ep("unredo-transition", unredo, ep);
    }
}

// :undo
final class end_point$fn__27118 extends AFunction {
    public Object invoke(Object ep, Object event) {
        return end_point$u.ep("unredo", ep, end_point$u.UNDO_KW);
    }
}

// :redo
final class end_point$fn__27120 extends AFunction {
    public Object invoke(Object ep, Object event) {
        return end_point$u.ep("unredo", ep, end_point$u.REDO);
    }
}

// :undo-level: caps both stacks at the event's level.
final class end_point$fn__27122 extends AFunction {
    public Object invoke(Object ep, Object event) {
        ep = RT.assoc(ep, end_point$u.UNDO_LIMIT, RT.get(event, end_point$u.LEVEL));
        return end_point$u.assoc(ep, end_point$u.UNDO, end_point$u.cap(ep, RT.get(ep, end_point$u.UNDO)),
                end_point$u.REDO, end_point$u.cap(ep, RT.get(ep, end_point$u.REDO)));
    }
}

// Closes the end-point (an atom): its sync process ends and the hub hears it leave.
final class end_point$close extends AFunction {
    public Object invoke(Object endPoint) {
        Object ep = end_point$u.ep("perform-transition", endPoint, RT.var("synchrony.sync.end-point", "close-transition").getRawRoot());
        Object stop = RT.get(ep, end_point$u.STOP);
        if (stop != null) end_point$u.call(end_point$u.CLOSE, stop);
        return ep;
    }
}

// A revision-record goes out when the session is initialized, none is in flight and wait? is off;
// anything else whenever there is a connection.
final class end_point$can_send_QMARK_ extends AFunction {
    static final Keyword REVISION_RECORD = end_point$u.k("revision-record");

    public Object invoke(Object ep, Object message) {
        if (RT.get(ep, end_point$u.CONNECTION) == null || end_point$u.truthy(RT.get(ep, end_point$u.CLOSED))) return false;
        if (!Util.equiv(end_point$u.kwType(message), REVISION_RECORD)) return true;
        Object wait = RT.get(ep, end_point$u.WAIT);
        return end_point$u.truthy(RT.get(ep, end_point$u.INITIALIZED)) && !end_point$u.truthy(RT.get(ep, end_point$u.SENT))
                && !(wait != null && end_point$u.truthy(end_point$u.deref(wait)));
    }
}

final class end_point$send_message extends AFunction {
    public Object invoke(Object ep, Object message) {
        Object out = RT.get(RT.get(ep, end_point$u.CONNECTION), end_point$u.OUT);
        return out == null ? false : end_point$u.call(end_point$u.PUT, out, message);
    }
}

final class end_point$drop_butlast extends AFunction {
    public Object invoke(Object coll) {
        ISeq s = RT.seq(coll);
        if (s == null) return PersistentVector.EMPTY;
        Object last = null;
        for (; s != null; s = s.next()) last = s.first();
        return RT.vector(last);
    }
}

// Applies transition to the end-point state (an atom), then sends the messages it queued, the first
// pending revision when it may go, and dispatches the events it queued (of selection updates only
// the last). Returns the new state.
final class end_point$perform_transition extends AFunction {
    static final Var RECORD_REVISIONS = RT.var("synchrony.sync.end-point", "record-revisions");
    static final Keyword SELECTION_UPDATE = end_point$u.k("selection-update");

    public Object invoke(Object state, Object transition) {
        Object ep, events;
        synchronized (state) {
            ep = ((IFn) transition).invoke(end_point$u.deref(state));
            Object out = end_point$u.vec(RT.get(ep, end_point$u.OUT));
            events = RT.get(ep, end_point$u.EVENTS);
            ep = end_point$u.assoc(ep, end_point$u.OUT, PersistentVector.EMPTY, end_point$u.EVENTS, PersistentVector.EMPTY);
            for (ISeq s = RT.seq(out); s != null; s = s.next())
                if (end_point$u.truthy(end_point$u.ep("can-send?", ep, s.first()))) end_point$u.ep("send-message", ep, s.first());
            Object pending = RT.get(ep, end_point$u.PENDING);
            if (RT.count(pending) > 0) {
                Object record = RT.nth(RT.nth(((IFn) RECORD_REVISIONS.getRawRoot()).invoke(RT.get(ep, end_point$u.REV),
                        RT.vector(RT.nth(pending, 0))), 1), 0);
                if (end_point$u.truthy(end_point$u.ep("can-send?", ep, record))) {
                    end_point$u.ep("send-message", ep, record);
                    ep = RT.assoc(ep, end_point$u.SENT, true);
                }
            }
            ((clojure.lang.IAtom) state).reset(ep);
        }
        Object sel = PersistentVector.EMPTY, rest = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(events); s != null; s = s.next())
            if (Util.equiv(end_point$u.kwType(s.first()), SELECTION_UPDATE)) sel = end_point$u.conj(sel, s.first());
            else rest = end_point$u.conj(rest, s.first());
        Object handlers = RT.get(ep, end_point$u.EVENT_HANDLERS);
        for (ISeq s = RT.seq(end_point$u.concat(rest, end_point$u.ep("drop-butlast", sel))); s != null; s = s.next())
            end_point$u.ep("dispatch-event", handlers, s.first());
        return ep;
    }
}

// perform-transition on a thread of its own; returns its channel.
final class end_point$perform_transition_async extends AFunction {
    public Object invoke(Object state, Object f) {
        return end_point$u.call(end_point$u.THREAD_CALL, new AFunction() {
            public Object invoke() {
                return end_point$u.ep("perform-transition", state, f);
            }
        });
    }
}

final class end_point$receive_messages_transition extends AFunction {
    public Object invoke(Object ep, Object messages) {
        for (ISeq s = RT.seq(messages); s != null; s = s.next()) ep = end_point$u.ep("receive-message-transition", ep, s.first());
        return ep;
    }
}

// Messages held back while wait? was on.
final class end_point$flush_receive_buffer_transition extends AFunction {
    public Object invoke(Object ep) {
        Object buffer = RT.get(ep, end_point$u.BUFFER);
        if (RT.count(buffer) == 0) return ep;
        return end_point$u.ep("receive-messages-transition", RT.assoc(ep, end_point$u.BUFFER, PersistentVector.EMPTY), buffer);
    }
}

// One message from the hub. While wait? is on, changes of the tree wait in the buffer (an init
// response always goes through); a telepointer goes through revision-records' path.
final class end_point$receive_message_transition extends AFunction {
    static final Var CMT = RT.var("synchrony.sync.end-point", "messages-requiring-cmt");
    static final Var RECEIVE = RT.var("synchrony.sync.end-point", "receive-message");
    static final Keyword REVISION_RECORDS = end_point$u.k("revision-records");

    public Object invoke(Object ep, Object m) {
        Object type = end_point$u.kwType(m);
        if (Util.equiv(type, end_point$u.TP_REVISION_RECORD))
            m = end_point$u.call(end_point$u.REVISION_RECORDS, RT.map(end_point$u.REVISIONS, RT.vector(RT.get(m, end_point$u.REVISION))));
        Object wait = RT.get(ep, end_point$u.WAIT);
        boolean waiting = wait != null && end_point$u.truthy(end_point$u.deref(wait));
        if (waiting && Util.equiv(type, REVISION_RECORDS))
            return RT.assoc(ep, end_point$u.BUFFER, end_point$u.conj(RT.get(ep, end_point$u.BUFFER), m));
        ep = ((IFn) RECEIVE.getRawRoot()).invoke(ep, m);
        if (((clojure.lang.IPersistentSet) CMT.getRawRoot()).contains(type) && !waiting)
            ep = end_point$u.ep("flush-receive-buffer-transition", ep);
        return ep;
    }
}

final class end_point$blocking_chan extends AFunction {
    public Object invoke() {
        return end_point$u.call(end_point$u.CHAN);
    }
}

// Runs one session on connection ({:in :out}, messages both ways) until the end-point is closed
// (returns :closed), the connection drops (returns :disconnected) or the hub sends an error (throws
// its ex-info).
final class end_point$run_sync_process extends AFunction {
    static final Keyword CLOSED_KW = end_point$u.k("closed"), DISCONNECTED = end_point$u.k("disconnected");

    public Object invoke(Object state, Object connection) {
        Object ep = end_point$u.ep("perform-transition", state, new AFunction() {
            public Object invoke(Object ep) {
                return end_point$u.ep("init-session", ep, connection);
            }
        });
        Object in = RT.get(connection, end_point$u.IN), stop = RT.get(ep, end_point$u.STOP);
        while (true) {
            if (end_point$u.truthy(RT.get(ep, end_point$u.CLOSED))) {
                end_point$u.call(end_point$u.CLOSE, RT.get(connection, end_point$u.OUT));
                end_point$u.ep("perform-transition", state, RT.var("synchrony.sync.end-point", "close-session").getRawRoot());
                return CLOSED_KW;
            }
            Object r = end_point$u.call(end_point$u.ALTS, stop == null ? RT.vector(in) : RT.vector(in, stop));
            Object m = RT.nth(r, 0);
            if (RT.nth(r, 1) == stop) {
                ep = end_point$u.deref(state);
                if (!end_point$u.truthy(RT.get(ep, end_point$u.CLOSED)))
                    ep = end_point$u.ep("perform-transition", state, RT.var("synchrony.sync.end-point", "close-transition").getRawRoot());
                continue;
            }
            if (m == null) {
                end_point$u.ep("perform-transition", state, new AFunction() {
                    public Object invoke(Object ep) {
                        return end_point$u.ep("receive-event", ep, end_point$u.event("disconnected-event",
                                end_point$u.REASON, DISCONNECTED));
                    }
                });
                return DISCONNECTED;
            }
            ep = end_point$u.ep("perform-transition", state, new AFunction() {
                public Object invoke(Object ep) {
                    return end_point$u.ep("receive-message-transition", ep, m);
                }
            });
            Object error = RT.get(ep, end_point$u.ERROR);
            if (error != null) {
                end_point$u.call(end_point$u.CLOSE, RT.get(connection, end_point$u.OUT));
                end_point$u.ep("perform-transition", state, RT.var("synchrony.sync.end-point", "close-session").getRawRoot());
                throw (RuntimeException) end_point$u.call(end_point$u.EX_INFO, error);
            }
        }
    }
}

// A fn of no arguments giving the wait before the next re-init: base * 2^n ms for the n-th
// consecutive attempt, at most wait-cap-ms; nil after max-attempts. The count starts again when the
// previous attempt lies more than wait-reset-ms back.
final class end_point$reinit_backoff extends AFunction {
    static final Keyword MAX_ATTEMPTS = end_point$u.k("max-attempts"), WAIT_CAP = end_point$u.k("wait-cap-ms"),
            WAIT_BASE = end_point$u.k("wait-base-ms"), WAIT_RESET = end_point$u.k("wait-reset-ms");

    public Object invoke(Object opts) {
        final long max = RT.longCast(RT.get(opts, MAX_ATTEMPTS, 10L)), base = RT.longCast(RT.get(opts, WAIT_BASE, 1000L));
        final long cap = RT.longCast(RT.get(opts, WAIT_CAP, 20000L)), reset = RT.longCast(RT.get(opts, WAIT_RESET, 60000L * 4));
        final long[] st = {0, 0};  // attempts, time of the last
        return new AFunction() {
            public synchronized Object invoke() {
                long now = System.currentTimeMillis();
                if (st[0] > 0 && now - st[1] > reset) st[0] = 0;
                st[1] = now;
                if (st[0] >= max) return null;
                long n = st[0]++;
                return Math.min(cap, n >= 62 ? cap : base << Math.min(n, 40));
            }
        };
    }
}

// Runs sync processes on connections until the end-point is closed: connection is a connection or
// a fn of no arguments that opens one. After a disconnect or an error (given to on-error) it waits
// as reinit-backoff says and re-inits; a :jwt/* error, or running out of attempts, ends it.
// on-new-state gets each new end-point state. Returns :closed, or the last exception.
final class end_point$run_supervised_sync_process extends AFunction {
    static final Keyword ON_ERROR = end_point$u.k("on-error"), REINIT_OPTS = end_point$u.k("reinit-opts");
    static final Keyword WATCH = end_point$u.k("synchrony.sync.end-point/on-new-state");

    public Object invoke(Object opts, Object state, Object connection, Object onNewState) {
        IFn onError = (IFn) RT.get(opts, ON_ERROR, new AFunction() {
            public Object invoke(Object e) {
                return null;
            }
        });
        IFn backoff = (IFn) end_point$u.ep("reinit-backoff", RT.get(opts, REINIT_OPTS));
        clojure.lang.IRef ref = (clojure.lang.IRef) state;
        if (onNewState != null) ref.addWatch(WATCH, new AFunction() {
            public Object invoke(Object k, Object r, Object old, Object now) {
                return ((IFn) onNewState).invoke(now);
            }
        });
        try {
            while (true) {
                Object failure;
                try {
                    Object conn = connection instanceof IFn && !(connection instanceof IPersistentMap)
                            ? ((IFn) connection).invoke() : connection;
                    Object r = end_point$u.ep("run-sync-process", state, conn);
                    if (Util.equiv(r, run_closed())) return r;
                    failure = r;
                } catch (Exception e) {
                    failure = e;
                    onError.invoke(e);
                    Object type = e instanceof ExceptionInfo ? RT.get(((ExceptionInfo) e).getData(), end_point$u.TYPE) : null;
                    if (type instanceof Keyword && "jwt".equals(((Keyword) type).getNamespace())) return e;
                }
                if (end_point$u.truthy(RT.get(end_point$u.deref(state), end_point$u.CLOSED))) return run_closed();
                Object wait = backoff.invoke();
                if (wait == null) return failure;
                Thread.sleep(RT.longCast(wait));
            }
        } catch (InterruptedException e) {
            return e;
        } finally {
            if (onNewState != null) ref.removeWatch(WATCH);
        }
    }

    static Object run_closed() {
        return end_point$run_sync_process.CLOSED_KW;
    }
}

// receive-event :dom-update: the view's tree, taken as a local edit.
final class end_point$fn__27725 extends AFunction {
    public Object invoke(Object ep, Object event) {
        return end_point$u.ep("local-transition", ep, RT.get(event, end_point$u.TREE), null);
    }
}

// Feeds an input event to the end-point (an atom); returns the new state.
final class end_point$process_event extends AFunction {
    public Object invoke(Object state, Object event) {
        return end_point$u.ep("perform-transition", state, new AFunction() {
            public Object invoke(Object ep) {
                return end_point$u.ep("receive-event", ep, event);
            }
        });
    }
}

// A history as history gives it: {:origin :seq :rev :base-tree :tree :pending}; pending are the
// origin's revisions chained on rev, with consecutive sequences below seq, taking base-tree to tree.
final class end_point$validate_history extends AFunction {
    public Object invoke(Object history) {
        String problem = problem(history);
        if (problem != null) throw new ExceptionInfo("invalid history: " + problem,
                RT.map(end_point$u.TYPE, end_point$u.k("invalid-history"), end_point$u.HISTORY, history));
        return history;
    }

    static String problem(Object h) {
        if (!(h instanceof IPersistentMap)) return "not a map";
        if (RT.get(h, end_point$u.ORIGIN) == null) return "no origin";
        if (!(RT.get(h, end_point$u.TREE) instanceof IPersistentVector)) return "tree is not a vector";
        Object parent = RT.get(h, end_point$u.REV), tree = RT.get(h, end_point$u.BASE_TREE);
        if (!(tree instanceof IPersistentVector)) return "base-tree is not a vector";
        long seq = -1;
        for (ISeq s = RT.seq(RT.get(h, end_point$u.PENDING)); s != null; s = s.next()) {
            Object r = s.first(), rev = RT.get(r, end_point$u.REV);
            if (!Util.equiv(RT.get(rev, end_point$u.ORIGIN), RT.get(h, end_point$u.ORIGIN))) return "a pending revision of another origin";
            long n = RT.longCast(RT.get(rev, end_point$u.SEQUENCE));
            if (seq >= 0 && n != seq + 1) return "pending sequences are not consecutive";
            seq = n;
            Object ps = RT.get(r, end_point$u.PARENTS);
            if (!Util.equiv(parent == null ? PersistentVector.EMPTY : RT.vector(parent), end_point$u.vec(ps)))
                return "pending revisions are not chained on rev";
            tree = end_point$u.call(end_point$u.APPLY_DELTA, tree, RT.get(r, end_point$u.DELTA));
            parent = rev;
        }
        if (seq >= 0 && RT.longCast(RT.get(h, end_point$u.SEQ, seq + 1)) <= seq) return "seq is behind the pending revisions";
        if (!Util.equiv(tree, RT.get(h, end_point$u.TREE))) return "pending revisions do not lead to tree";
        return null;
    }
}

final class end_point$init_from_history extends AFunction {
    public Object invoke(Object ep, Object history) {
        Object rev = RT.get(history, end_point$u.REV);
        Object pending = end_point$u.vec(RT.get(history, end_point$u.PENDING));
        ep = end_point$u.assoc(ep, end_point$u.ID, RT.get(history, end_point$u.ORIGIN), end_point$u.REV, rev,
                end_point$u.BASE_TREE, RT.get(history, end_point$u.BASE_TREE), end_point$u.TREE, RT.get(history, end_point$u.TREE),
                end_point$u.PENDING, pending, end_point$u.SEQ, RT.get(history, end_point$u.SEQ, 1L));
        if (rev != null) return ep;
        return RT.assoc(ep, end_point$u.INIT_REVISION, end_point$u.ep("make-init-revision", RT.get(history, end_point$u.ORIGIN),
                end_point$u.call(end_point$u.MAKE_DELTA, PersistentVector.EMPTY, RT.get(history, end_point$u.BASE_TREE))));
    }
}

// The end-point's (an atom's or a state's) history: what it needs to go on later, unsent edits too.
final class end_point$history extends AFunction {
    public Object invoke(Object ep) {
        if (ep instanceof clojure.lang.IDeref) ep = end_point$u.deref(ep);
        Object pending = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(ep, end_point$u.PENDING)); s != null; s = s.next())
            pending = end_point$u.conj(pending, ((IPersistentMap) s.first()).without(end_point$u.INVERSE));
        return RT.map(end_point$u.ORIGIN, RT.get(ep, end_point$u.ID), end_point$u.SEQ, RT.get(ep, end_point$u.SEQ),
                end_point$u.REV, RT.get(ep, end_point$u.REV), end_point$u.BASE_TREE, RT.get(ep, end_point$u.BASE_TREE),
                end_point$u.TREE, RT.get(ep, end_point$u.TREE), end_point$u.PENDING, pending);
    }
}

// An end-point (an atom of its state) from :tree (the document it starts with when the hub has
// none) or :history; run it with run-sync-process or run-supervised-sync-process and feed it
// events with process-event.
final class end_point$create_end_point extends AFunction {
    static final Var RANDOM_ID = RT.var("cynonex.random", "id");
    static final Var ATOM = RT.var("clojure.core", "atom");

    public Object invoke(Object opts) {
        Object tree = RT.get(opts, end_point$u.TREE), history = RT.get(opts, end_point$u.HISTORY);
        if (end_point$u.truthy(tree) && end_point$u.truthy(history))
            throw new AssertionError("Assert failed: (not (and tree history))");
        Object id = RT.get(opts, end_point$u.ID);
        if (id == null) id = end_point$u.call(RANDOM_ID);
        Object wait = RT.get(opts, end_point$u.WAIT);
        if (wait == null) wait = end_point$u.call(ATOM, false);
        Object t = tree == null ? PersistentVector.EMPTY : tree;
        Object ep = RT.map(end_point$u.ID, id, end_point$u.EVENT_HANDLERS, RT.get(opts, end_point$u.EVENT_HANDLERS),
                end_point$u.ADVANCE, RT.get(opts, end_point$u.ADVANCE), end_point$u.TRANSIENT, RT.get(opts, end_point$u.TRANSIENT),
                end_point$u.WAIT, wait, end_point$u.STOP, end_point$u.ep("blocking-chan"),
                end_point$u.TREE, t, end_point$u.BASE_TREE, t, end_point$u.SEQ, 1L,
                end_point$u.PENDING, PersistentVector.EMPTY, end_point$u.LOG, PersistentVector.EMPTY,
                end_point$u.UNDO, PersistentVector.EMPTY, end_point$u.REDO, PersistentVector.EMPTY,
                end_point$u.SESSIONS, PersistentArrayMap.EMPTY, end_point$u.TELEPOINTERS, PersistentArrayMap.EMPTY,
                end_point$u.BUFFER, PersistentVector.EMPTY, end_point$u.OUT, PersistentVector.EMPTY,
                end_point$u.EVENTS, PersistentVector.EMPTY,
                end_point$u.INIT_REVISION, end_point$u.ep("make-init-revision", id,
                        end_point$u.call(end_point$u.MAKE_DELTA, PersistentVector.EMPTY, t)));
        if (history != null)
            ep = end_point$u.ep("init-from-history", ep, end_point$u.ep("validate-history", history));
        return end_point$u.call(ATOM, ep);
    }
}
