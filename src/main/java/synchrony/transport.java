/*
 * Converts sync messages to and from JSON wire strings and carries them over connections.
 * stringify-wire-msg marshals a message to a tagged tree and writes it as JSON, and parse-wire-msg
 * reverses both steps. The out transducer splits a string longer than max-message-size into
 * envelope messages, and the in transducer joins them back, so both must see the same stream in
 * order. make-haywire-connection batches strings into frames on two threads that share a control
 * channel for ping and pong. aleph-cluster-accept carries many connections over one node-to-node
 * link, keyed by connection id in a static per-link table.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import cynonex.core.KwType;

import java.util.ArrayList;
import java.util.List;

// (ns synchrony.transport
//   (:require [cynonex.marshal :as marshal] [cynonex.random] [synchrony.marshal]
//             [synchrony.sync.messages :as messages] [clojure.core.async :as async])
//   (:import com.fasterxml.jackson.databind.ObjectMapper))
final class transport$loading__5340__auto____20462 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds the compiler's loader to this class's class loader while the requires run, so the
        // listed namespaces load through the same loader as this code.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            Keyword as = Keyword.intern(null, "as");
            ((IFn) REQUIRE.getRawRoot()).invoke(
                    RT.vector(Symbol.intern("cynonex.marshal"), as, Symbol.intern("marshal")),
                    Symbol.intern("cynonex.random"),
                    Symbol.intern("synchrony.marshal"),
                    RT.vector(Symbol.intern("synchrony.sync.messages"), as, Symbol.intern("messages")),
                    RT.vector(Symbol.intern("clojure.core.async"), as, Symbol.intern("async")));
        } finally {
            // Popped in finally, so the binding is undone even when a require throws.
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.transport)
final class transport$fn__29365 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    /**
     * Adds the namespace symbol to the loaded-libs set, so a later require of synchrony.transport
     * finds it already loaded and does not load it again.
     */
    public Object invoke() {
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.transport"));
    }
}

/**
 * The wire's marshaller: synchrony.marshal's record types plus the sync messages, whose tags
 * (+ extension-tag n) must never change. A wire string is the JSON of the marshalled value.
 */
final class transport$wire {
    /**
     * USE_LONG_FOR_INTS makes JSON integers read back as Long rather than Integer, so numbers such
     * as an envelope's part and parts return as the longs that were written.
     */
    static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_LONG_FOR_INTS);
    static final IFn MARSHALLER;
    static final IFn UNMARSHALLER;

    static {
        Var merge = RT.var("clojure.core", "merge");
        Keyword byType = Keyword.intern(null, "marshaller-by-type");
        Keyword byTag = Keyword.intern(null, "unmarshaller-by-tag-extended");
        String[] names = {"Envelope", "RevisionRecord", "RevisionRecords", "InitRequest", "InitResponse",
                "JoinRequest", "LeaveRequest", "TpRevisionRecord", "TpRemoveRequest", "AckMessage", "PingMessage",
                "ErrorMessage", "Revision", "Publish"};
        List<Object> entries = new ArrayList<>();
        // Tags follow array position: Envelope gets 40, RevisionRecord 41 and Publish, the
        // fourteenth name, 53, so inserting or reordering a name shifts every later tag.
        for (int i = 0; i < names.length; i++)
            entries.add(RT.vector("synchrony.sync.messages." + names[i], 40L + i));
        Object specs = ((IFn) RT.var("synchrony.marshal", "record-specs").getRawRoot()).invoke(RT.seq(entries));
        Object messages = ((IFn) RT.var("cynonex.marshal", "make-record-marshallers*").getRawRoot()).invoke(specs);
        Object records = RT.var("synchrony.marshal", "records").getRawRoot();
        IFn m = (IFn) merge.getRawRoot();
        // The type-to-marshaller maps of the shared records and of the messages are merged; for a
        // type in both, merge keeps the messages' entry.
        MARSHALLER = (IFn) ((IFn) RT.var("cynonex.marshal", "make-marshaller").getRawRoot()).invoke(
                m.invoke(byType.invoke(records), byType.invoke(messages)),
                RT.var("cynonex.marshal", "extended-marshaller-throwing").getRawRoot());
        // The extended-tag tables are merged base first, then records, then messages, so on a
        // duplicate tag the later map's unmarshaller wins.
        UNMARSHALLER = (IFn) ((IFn) RT.var("cynonex.marshal", "make-unmarshaller").getRawRoot()).invoke(
                RT.var("cynonex.marshal", "unmarshaller-by-tag").getRawRoot(),
                m.invoke(RT.var("cynonex.marshal", "unmarshaller-by-tag-extended").getRawRoot(),
                        byTag.invoke(records), byTag.invoke(messages)));
    }

    /**
     * Wraps Jackson's checked exception in an unchecked IllegalArgumentException, so json can be
     * called from any invoke method.
     */
    static String json(Object tree) {
        try {
            return JSON.writeValueAsString(tree);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * With Object.class, Jackson builds plain Java maps, lists, strings, numbers, booleans and
     * null; the unmarshaller works on that tree.
     */
    static Object readJson(String s) {
        try {
            return JSON.readValue(s, Object.class);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

final class transport$stringify_wire_msg extends AFunction {
    public Object invoke(Object msg) {
        return transport$wire.json(transport$wire.MARSHALLER.invoke(msg));
    }
}

final class transport$parse_wire_msg extends AFunction {
    public Object invoke(Object msg) {
        // A non-string argument fails on the cast before any parsing.
        return transport$wire.UNMARSHALLER.invoke(transport$wire.readJson((String) msg));
    }
}

/**
 * Wire strings to messages. A message longer than max-message-size arrives as envelopes, parts
 * 0..parts-1 of its wire string in order; the last part yields the message.
 */
final class transport$sync_msg_in_xform extends AFunction {
    static final Var PARSE = RT.var("synchrony.transport", "parse-wire-msg");
    static final Keyword ENVELOPE = Keyword.intern(null, "envelope");
    static final Keyword PART = Keyword.intern(null, "part");
    static final Keyword PARTS = Keyword.intern(null, "parts");
    static final Keyword DATA = Keyword.intern(null, "data");

    public Object invoke() {
        return new AFunction() {
            public Object invoke(final Object rf) {
                final IFn step = (IFn) rf;
                // acc is created once per reducing function, so each stream the transducer is
                // applied to collects its own envelope parts.
                final StringBuilder acc = new StringBuilder();
                return new AFunction() {
                    public Object invoke() {
                        return step.invoke();
                    }

                    public Object invoke(Object result) {
                        return step.invoke(result);
                    }

                    public Object invoke(Object result, Object s) {
                        // Resolved through the var on every step, so a redefinition of
                        // parse-wire-msg takes effect at once.
                        IFn parse = (IFn) PARSE.getRawRoot();
                        Object m = parse.invoke(s);
                        // Keywords are interned, so an identity test against ENVELOPE is enough;
                        // any other parsed value passes straight through, even between the parts
                        // of an envelope.
                        if (!(m instanceof KwType) || ((KwType) m).kw_type() != ENVELOPE) return step.invoke(result, m);
                        acc.append((String) RT.get(m, DATA));
                        // Parts before the last are swallowed: with parts 3, parts 0 and 1 only
                        // append and return result unchanged, while part 2 makes part+1 equal
                        // parts and falls through.
                        if (Numbers.lt(Numbers.inc(RT.get(m, PART)), RT.get(m, PARTS))) return result;
                        String whole = acc.toString();
                        // Cleared before the joined string is parsed, so the next split message
                        // starts from an empty buffer.
                        acc.setLength(0);
                        // The joined string is itself a wire string and parses to the original
                        // message.
                        return step.invoke(result, parse.invoke(whole));
                    }
                };
            }
        };
    }
}

/** Messages to wire strings of at most max-message-size characters (see sync-msg-in-xform). */
final class transport$sync_msg_out_xform extends AFunction {
    static final Var STRINGIFY = RT.var("synchrony.transport", "stringify-wire-msg");
    static final Var MAX = RT.var("synchrony.transport", "max-message-size");
    static final Var ENVELOPE = RT.var("synchrony.sync.messages", "envelope");

    public Object invoke() {
        return new AFunction() {
            public Object invoke(final Object rf) {
                final IFn step = (IFn) rf;
                return new AFunction() {
                    public Object invoke() {
                        return step.invoke();
                    }

                    public Object invoke(Object result) {
                        return step.invoke(result);
                    }

                    public Object invoke(Object result, Object msg) {
                        IFn stringify = (IFn) STRINGIFY.getRawRoot();
                        String s = (String) stringify.invoke(msg);
                        // Read from the var for each message, so a change of max-message-size
                        // applies to the next message.
                        int max = RT.intCast(MAX.getRawRoot());
                        // A string within the limit goes out unchanged, so a short message is
                        // never wrapped in an envelope.
                        if (s.length() <= max) return step.invoke(result, s);
                        // JSON escaping at most doubles a part; the rest of an envelope fits in 64.
                        int len = (max - 64) / 2;
                        // Ceiling division: with len 468, a 1000-character string gives parts 3,
                        // sliced as [0,468), [468,936) and [936,1000).
                        long parts = (s.length() + len - 1) / len;
                        for (int i = 0; i < parts; i++) {
                            Object env = ((IFn) ENVELOPE.getRawRoot()).invoke(RT.map(
                                    transport$sync_msg_in_xform.PART, (long) i, transport$sync_msg_in_xform.PARTS, parts,
                                    transport$sync_msg_in_xform.DATA, s.substring(i * len, Math.min(s.length(), (i + 1) * len))));
                            // Each envelope is stringified on its own, so the reader parses it as
                            // an envelope before the in transducer joins the data.
                            result = step.invoke(result, stringify.invoke(env));
                            // Stops emitting parts once downstream returns a reduced value, and
                            // passes that value up as the transducer protocol requires.
                            if (RT.isReduced(result)) return result;
                        }
                        return result;
                    }
                };
            }
        };
    }
}

/**
 * A haywire connection: {:in :out :recv :send :closed}. The application takes the peer's payloads
 * (strings) from :in and puts its own on :out (closing :out closes the connection); the link puts
 * the frames it receives on :recv (closing it when the link drops) and writes the frames it takes
 * from :send. A frame is "ping", "pong" or a JSON array of payloads. :closed is a promise of
 * :closed, :link-closed or :timeout.
 *
 * Sending goes through a window of at most :buf-cnt payloads and :buf-size characters (nil:
 * unbounded). A full window is sent at once, and so is one filled to :immediate-send-factor of a
 * bound; otherwise the window is sent :send-timeout-ms after its first payload or, with a nil
 * timeout, as soon as no payload is waiting on :out.
 *
 * Liveness: after :ping-timeout-ms without a frame from the peer, a ping is sent; without any frame
 * within :pong-timeout-ms after that, the connection closes with :timeout.
 */
final class transport$make_haywire_connection extends AFunction {
    static final Var CHAN = RT.var("clojure.core.async", "chan");
    static final Var CLOSE = RT.var("clojure.core.async", "close!");
    static final Var PUT = RT.var("clojure.core.async", ">!!");
    static final Var ALTS = RT.var("clojure.core.async", "alts!!");
    static final Var TIMEOUT = RT.var("clojure.core.async", "timeout");
    static final Var THREAD_CALL = RT.var("clojure.core.async", "thread-call");
    static final Var PROMISE = RT.var("clojure.core", "promise");
    static final Keyword WIN_OPTS = Keyword.intern(null, "win-opts");
    static final Keyword BUF_CNT = Keyword.intern(null, "buf-cnt");
    static final Keyword BUF_SIZE = Keyword.intern(null, "buf-size");
    static final Keyword FACTOR = Keyword.intern(null, "immediate-send-factor");
    static final Keyword SEND_TIMEOUT = Keyword.intern(null, "send-timeout-ms");
    static final Keyword PING_TIMEOUT = Keyword.intern(null, "ping-timeout-ms");
    static final Keyword PONG_TIMEOUT = Keyword.intern(null, "pong-timeout-ms");
    static final Keyword PRIORITY = Keyword.intern(null, "priority");
    static final Keyword DEFAULT = Keyword.intern(null, "default");
    static final Keyword IN = Keyword.intern(null, "in");
    static final Keyword OUT = Keyword.intern(null, "out");
    static final Keyword RECV = Keyword.intern(null, "recv");
    static final Keyword SEND = Keyword.intern(null, "send");
    static final Keyword CLOSED = Keyword.intern(null, "closed");
    static final Keyword LINK_CLOSED = Keyword.intern(null, "link-closed");
    static final Keyword TIMED_OUT = Keyword.intern(null, "timeout");
    /**
     * Returned by alts!! as the :default value when no channel is ready; only its identity
     * matters.
     */
    static final Object IDLE = new Object();

    static IFn fn(Var v) {
        return (IFn) v.getRawRoot();
    }

    /**
     * Keeps nil as null, so an absent window option means no bound.
     */
    static Long num(Object x) {
        return x == null ? null : RT.longCast(x);
    }

    public Object invoke(Object opts) {
        Object win = RT.get(opts, WIN_OPTS);
        Long bufCnt = num(RT.get(win, BUF_CNT)), bufSize = num(RT.get(win, BUF_SIZE)), sendTimeout = num(RT.get(win, SEND_TIMEOUT));
        Object f = RT.get(win, FACTOR);
        Double factor = f == null ? null : RT.doubleCast(f);
        // Unlike the window options, these are cast directly and have no nil case.
        long pingTimeout = RT.longCast(RT.get(opts, PING_TIMEOUT)), pongTimeout = RT.longCast(RT.get(opts, PONG_TIMEOUT));
        Object in = fn(CHAN).invoke(), out = fn(CHAN).invoke(), recv = fn(CHAN).invoke(), send = fn(CHAN).invoke();
        // A buffer of 8 lets the receive loop queue pings and pongs without waiting for the send
        // loop to take them.
        Object ctl = fn(CHAN).invoke(8L);
        Object closed = fn(PROMISE).invoke();
        // A promise keeps only its first delivery, so whichever loop ends first decides :closed;
        // closing all five channels then ends the other loop.
        IFn close = new AFunction() {
            public Object invoke(Object reason) {
                ((IFn) closed).invoke(reason);
                for (Object c : new Object[]{in, out, recv, send, ctl}) fn(CLOSE).invoke(c);
                return null;
            }
        };
        fn(THREAD_CALL).invoke(new AFunction() {
            public Object invoke() {
                // The send loop returns when the application closes out or when a channel it uses
                // is closed; either way the connection closes with :closed.
                sendLoop(out, send, ctl, bufCnt, bufSize, factor, sendTimeout);
                return close.invoke(CLOSED);
            }
        });
        fn(THREAD_CALL).invoke(new AFunction() {
            public Object invoke() {
                // The receive loop's return value (:closed, :link-closed or :timeout) becomes the
                // close reason.
                return close.invoke(receiveLoop(recv, in, ctl, pingTimeout, pongTimeout));
            }
        });
        // ctl is left out of the returned map; only the two loops use it.
        return RT.map(IN, in, OUT, out, RECV, recv, SEND, send, CLOSED, closed);
    }

    /**
     * buf holds the pending window, size its total characters and firstAt the time its first
     * payload arrived; all three are local to the send thread.
     */
    static void sendLoop(Object out, Object send, Object ctl, Long bufCnt, Long bufSize, Double factor, Long sendTimeout) {
        List<String> buf = new ArrayList<>();
        long size = 0, firstAt = 0;
        while (true) {
            IPersistentVector r;
            // With an empty window, the loop blocks until a control frame or a payload arrives;
            // :priority makes ctl win when both are ready, so pings and pongs do not wait behind
            // payloads.
            if (buf.isEmpty())
                r = (IPersistentVector) fn(ALTS).invoke(RT.vector(ctl, out), PRIORITY, true);
            else if (sendTimeout == null)
                r = (IPersistentVector) fn(ALTS).invoke(RT.vector(ctl, out), PRIORITY, true, DEFAULT, IDLE);
            else {
                // The deadline counts from the window's first payload, not its latest; once it has
                // passed, a synthetic [IDLE :default] result takes the flush path without calling
                // alts!!.
                long wait = firstAt + sendTimeout - System.currentTimeMillis();
                r = wait <= 0 ? RT.vector(IDLE, DEFAULT)
                        : (IPersistentVector) fn(ALTS).invoke(RT.vector(ctl, out, fn(TIMEOUT).invoke(wait)), PRIORITY, true);
            }
            Object v = r.nth(0), port = r.nth(1);
            if (port == ctl) {
                // A control frame is written to send as a raw string, outside any window; a closed
                // ctl or a closed send ends the loop.
                if (v == null || !RT.booleanCast(fn(PUT).invoke(send, v))) return;
            } else if (port != out) {
                // Reached through the timeout channel or the :default result, both of which mean
                // the window is due.
                if (!flush(buf, send)) return;
                size = 0;
            } else if (v == null) {
                // out closed by the application: the pending window is sent before the loop ends.
                flush(buf, send);
                return;
            } else {
                String s = (String) v;
                // Flushes first if adding s would break a bound: with bufSize 100, size 90 and a
                // 20-character s, the 90 characters are sent and s starts a new window.
                if (!buf.isEmpty() && ((bufCnt != null && buf.size() + 1 > bufCnt)
                        || (bufSize != null && size + s.length() > bufSize))) {
                    if (!flush(buf, send)) return;
                    size = 0;
                }
                // A payload larger than bufSize still enters the window alone, because the check
                // above needs a non-empty window; the fill test below then flushes it.
                if (buf.isEmpty()) firstAt = System.currentTimeMillis();
                buf.add(s);
                size += s.length();
                // With a nil factor, a window is sent at once only when it reaches a full bound.
                double fill = factor == null ? 1.0 : factor;
                // Example: bufCnt 10 with factor 0.5 flushes at the fifth payload; bufSize 1000
                // with factor 0.8 flushes once size reaches 800.
                if ((bufCnt != null && buf.size() >= fill * bufCnt) || (bufSize != null && size >= fill * bufSize)) {
                    if (!flush(buf, send)) return;
                    size = 0;
                }
            }
        }
    }

    /**
     * An empty window counts as success and sends nothing.
     */
    static boolean flush(List<String> buf, Object send) {
        if (buf.isEmpty()) return true;
        // A frame is the JSON array of the window's payloads, in the order they were taken from
        // out.
        String frame = transport$wire.json(buf);
        buf.clear();
        // >!! returns false on a closed channel, and callers treat that as the end of their loop.
        return RT.booleanCast(fn(PUT).invoke(send, frame));
    }

    static Object receiveLoop(Object recv, Object in, Object ctl, long pingTimeout, long pongTimeout) {
        // waiting is true once a ping has been queued and no frame has arrived since.
        boolean waiting = false;
        while (true) {
            // A new timeout is made each round, so any frame restarts the wait: a silent peer gets
            // a ping after pingTimeout, and the connection ends pongTimeout after that.
            IPersistentVector r = (IPersistentVector) fn(ALTS).invoke(
                    RT.vector(recv, fn(TIMEOUT).invoke(waiting ? pongTimeout : pingTimeout)));
            // Any port other than recv is the timeout; a second timeout in a row, after a ping,
            // ends the connection with :timeout.
            if (r.nth(1) != recv) {
                if (waiting) return TIMED_OUT;
                // The ping is queued on ctl for the send loop; a closed ctl means the connection
                // is already closing.
                if (!RT.booleanCast(fn(PUT).invoke(ctl, "ping"))) return CLOSED;
                waiting = true;
                continue;
            }
            Object frame = r.nth(0);
            // recv is closed by the link when it drops.
            if (frame == null) return LINK_CLOSED;
            // Any frame, payloads included, counts as a sign of life and clears the pending ping.
            waiting = false;
            if ("ping".equals(frame)) {
                // A ping from the peer is answered through the send loop's control path.
                if (!RT.booleanCast(fn(PUT).invoke(ctl, "pong"))) return CLOSED;
            } else if (!"pong".equals(frame)) {
                // Each payload goes onto in with a blocking put, so an application that stops
                // taking from in also stops this loop from reading recv.
                for (ISeq s = RT.seq(transport$wire.readJson((String) frame)); s != null; s = s.next())
                    if (!RT.booleanCast(fn(PUT).invoke(in, s.first()))) return CLOSED;
            }
        }
    }
}

// A node-to-node link over SockJS carries the same relay messages as an aleph-cluster link.
final class transport$sockjs_cluster_accept extends AFunction {
    /**
     * Builds a fresh aleph-cluster accept fn, so both link kinds share the same static link table.
     */
    public Object invoke() {
        return new transport$aleph_cluster_accept().invoke();
    }
}

// (fn [accept-init link]): serves a remote node's connections on the aleph-cluster link
// {:id :remote-id :in-chan :out-chan}. Over a link travel {:op :open|:msg|:close :cid :topic :jwt :data}:
// :open hands a new connection (its wire strings) to accept-init, a fn of synchrony.sync.hub's
// make-accept-init-from-topic; :msg and :close reach the connection of :cid, on either side (see relay).
final class transport$aleph_cluster_accept extends AFunction {
    /**
     * Maps a link id to that link's table of connection ids and the channels their incoming :msg
     * data is put on; the reader threads, the pump threads and relay all share it.
     */
    static final java.util.Map<Object, java.util.Map<Object, Object>> LINKS = new java.util.concurrent.ConcurrentHashMap<>();
    static final Var CHAN = RT.var("clojure.core.async", "chan"), PUT = RT.var("clojure.core.async", "put!"),
            PUT_BLOCK = RT.var("clojure.core.async", ">!!"), TAKE = RT.var("clojure.core.async", "<!!"), CLOSE = RT.var("clojure.core.async", "close!");
    static final Keyword OP = Keyword.intern(null, "op"), CID = Keyword.intern(null, "cid"), TOPIC = Keyword.intern(null, "topic"),
            JWT = Keyword.intern(null, "jwt"), DATA = Keyword.intern(null, "data"), OPEN = Keyword.intern(null, "open"),
            MSG = Keyword.intern(null, "msg"), CLOSE_OP = Keyword.intern(null, "close"), ID = Keyword.intern(null, "id"),
            IN_CHAN = Keyword.intern(null, "in-chan"), OUT_CHAN = Keyword.intern(null, "out-chan");

    public Object invoke() {
        return new AFunction() {
            public Object invoke(Object acceptInit, Object link) {
                java.util.Map<Object, Object> conns = new java.util.concurrent.ConcurrentHashMap<>();
                // Registered before the reader thread starts, so relay can use this link as soon
                // as this fn returns.
                LINKS.put(RT.get(link, ID), conns);
                Thread t = new Thread(() -> {
                    Object m;
                    // Reads link messages until the link's in-chan closes.
                    while ((m = fn(TAKE).invoke(RT.get(link, IN_CHAN))) != null) {
                        Object cid = RT.get(m, CID), op = RT.get(m, OP);
                        if (op == OPEN) {
                            // in receives the remote side's data and out carries the local
                            // replies; the 64-slot buffers hold data while the other end catches
                            // up.
                            Object in = fn(CHAN).invoke(64L), out = fn(CHAN).invoke(64L);
                            // Registered before acceptInit runs, so :msg data that arrives right
                            // after :open already has a channel.
                            conns.put(cid, in);
                            pump(link, cid, out, conns);
                            ((IFn) acceptInit).invoke(RT.map(TOPIC, RT.get(m, TOPIC), JWT, RT.get(m, JWT),
                                    Keyword.intern(null, "in"), in, Keyword.intern(null, "out"), out), null);
                        } else if (op == MSG && conns.containsKey(cid)) {
                            // put! does not block the reader; data for a cid that is unknown or
                            // already closed is dropped.
                            fn(PUT).invoke(conns.get(cid), RT.get(m, DATA));
                        } else if (op == CLOSE_OP && conns.containsKey(cid)) {
                            // remove returns the channel, so each cid is closed once even if more
                            // :close messages follow.
                            fn(CLOSE).invoke(conns.remove(cid));
                        }
                    }
                    // Once the link ends, relay returns false for it, and every connection still
                    // open on it is closed.
                    LINKS.remove(RT.get(link, ID));
                    for (Object c : conns.values()) fn(CLOSE).invoke(c);
                }, "aleph-cluster-link");
                t.setDaemon(true);
                t.start();
                return null;
            }
        };
    }

    // A connection of wire strings relayed to the node at link's end: in's strings go there, its
    // strings come out of out; false when the link is gone.
    static boolean relay(Object link, Object topic, Object jwt, Object in, Object out) {
        // An unknown or ended link gives false, and no connection id is made.
        java.util.Map<Object, Object> conns = LINKS.get(RT.get(link, ID));
        if (conns == null) return false;
        // Uses a random UUID string as cid, so a clash with ids chosen by the other node is
        // unlikely.
        Object cid = java.util.UUID.randomUUID().toString();
        // out is registered before :open is sent, so the remote side's first :msg for this cid
        // finds a channel.
        conns.put(cid, out);
        fn(PUT).invoke(RT.get(link, OUT_CHAN), RT.map(OP, OPEN, CID, cid, TOPIC, topic, JWT, jwt));
        pump(link, cid, in, conns);
        return true;
    }

    // from's strings to the link as :msg of cid, then a :close.
    static void pump(Object link, Object cid, Object from, java.util.Map<Object, Object> conns) {
        // Runs one thread per connection; >!! waits while the link's out-chan is full, so a busy
        // link slows the source instead of dropping data.
        Thread t = new Thread(() -> {
            Object x;
            while ((x = fn(TAKE).invoke(from)) != null)
                fn(PUT_BLOCK).invoke(RT.get(link, OUT_CHAN), RT.map(OP, MSG, CID, cid, DATA, x));
            // After from closes, the :close tells the other node to close its side of cid.
            fn(PUT_BLOCK).invoke(RT.get(link, OUT_CHAN), RT.map(OP, CLOSE_OP, CID, cid));
            // Removing the cid here also closes the local receiving channel, so the connection
            // ends in both directions; if a :close already removed it, c is null and nothing is
            // closed twice.
            Object c = conns.remove(cid);
            if (c != null) fn(CLOSE).invoke(c);
        }, "aleph-cluster-relay");
        t.setDaemon(true);
        t.start();
    }

    static IFn fn(Var v) {
        return (IFn) v.getRawRoot();
    }
}
