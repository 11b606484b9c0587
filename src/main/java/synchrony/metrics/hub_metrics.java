/*
 * Collects session and collaboration events of a hub as maps and sends them in batches to an
 * analytics server as JSON. Session events go through log-event, which logs a line. Both session
 * and collaboration events reach process-analytics-event, which appends them to the shared
 * pending-events atom. Once send-metrics? reports a batch ready, it empties the atom and POSTs the
 * batch asynchronously. Nothing is sent until init has put an HTTP client in the http-client atom
 * and an endpoint is configured; until then, events stay pending. Functions reach each other
 * through the roots of their namespace vars, so rebinding a var's root changes every caller.
 */
package synchrony.metrics;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

// (ns synchrony.metrics.hub-metrics (:require [clojure.tools.logging :as log] [clojure.walk :as walk]))
final class hub_metrics$loading__5340__auto____39398 extends AFunction {
    /**
     * Binds the Clojure loader to this class's loader while clojure.core is referred and the two
     * libraries are required. The binding is popped even if a require throws.
     */
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            IFn require = (IFn) RT.var("clojure.core", "require").getRawRoot();
            require.invoke(Symbol.intern("clojure.tools.logging"));
            require.invoke(Symbol.intern("clojure.walk"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.metrics.hub-metrics)
final class hub_metrics$fn__40376 extends AFunction {
    public Object invoke() {
        // commute throws outside a running transaction, so this must be invoked through
        // LockingTransaction.runInTransaction.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.metrics.hub-metrics"));
    }
}

final class hub_metrics$defonce {
    /**
     * Binds value only when the var has no root, so loading the namespace again keeps the existing
     * atom and its contents; the new value is then discarded.
     */
    static Object define(String name, Object value) {
        Var v = Var.intern(Namespace.findOrCreate(Symbol.intern("synchrony.metrics.hub-metrics")), Symbol.intern(name));
        if (!v.hasRoot())
            v.bindRoot(value);
        return null;
    }

    /**
     * The var's root must be an IDeref; an unbound var's root is not one, so this throws a
     * ClassCastException.
     */
    static Object deref(String name) {
        return ((IDeref) RT.var("synchrony.metrics.hub-metrics", name).getRawRoot()).deref();
    }
}

// (defonce pending-events (atom [])): the events not sent yet.
final class hub_metrics$fn__40378 extends AFunction {
    public Object invoke() {
        return hub_metrics$defonce.define("pending-events", new Atom(PersistentVector.EMPTY));
    }
}

// (defonce http-client (atom nil)): set by init; no batch is sent before.
final class hub_metrics$fn__40381 extends AFunction {
    public Object invoke() {
        return hub_metrics$defonce.define("http-client", new Atom(null));
    }
}

// The setting analytics-server-endpoint (environment ANALYTICS_SERVER_ENDPOINT); nil sends nothing.
final class hub_metrics$fn__40384 extends AFunction {
    /**
     * The environment variable wins over the system property; the result is null when neither is
     * set.
     */
    public Object invoke() {
        String v = System.getenv("ANALYTICS_SERVER_ENDPOINT");
        return v != null ? v : System.getProperty("analytics-server-endpoint");
    }
}

// The setting analytics-batch-threshold (ANALYTICS_BATCH_THRESHOLD): events sent in one batch.
final class hub_metrics$fn__40387 extends AFunction {
    public Object invoke() {
        String v = System.getenv("ANALYTICS_BATCH_THRESHOLD");
        v = v != null ? v : System.getProperty("analytics-batch-threshold");
        // An unset value gives 50. A set value is trimmed and parsed, so " 100 " gives 100, and a
        // non-number throws NumberFormatException.
        return v != null ? Long.parseLong(v.trim()) : 50L;
    }
}

final class hub_metrics$get_log_message extends AFunction {
    public Object invoke(Object k) {
        // Any key other than :session-init and :session-close gives null, which the string
        // concatenation in log-event prints as "null".
        return RT.get(RT.map(Keyword.intern("session-init"), "Session started",
                Keyword.intern("session-close"), "Session closed"), k);
    }
}

final class hub_metrics$get_analytics_message extends AFunction {
    public Object invoke(Object k) {
        return RT.get(RT.map(Keyword.intern("session-init"), "synchrony.session.init",
                Keyword.intern("session-close"), "synchrony.session.close"), k);
    }
}

// The hub's :sessions (a map, or an atom or ref of one) holds, by connection id, the session's
// :auth (the token's claims) and :joined-time (epoch milliseconds).
final class hub_metrics$sessions {
    /**
     * Derefs :sessions when it is an atom, ref or other IDeref, so callers always get the plain
     * map. A hub without :sessions gives null, and every lookup below then gives null too.
     */
    static Object get(Object hub) {
        Object s = RT.get(hub, Keyword.intern("sessions"));
        return s instanceof IDeref ? ((IDeref) s).deref() : s;
    }
}

// The site that issued the tokens of the hub's sessions (their iss claim).
final class hub_metrics$get_domain extends AFunction {
    public Object invoke(Object hub) {
        // Returns the first non-null iss in the order of the map's values, so with sessions from
        // several issuers that order decides the result. No sessions, or no iss claim, gives null.
        for (ISeq s = RT.seq(RT.vals(hub_metrics$sessions.get(hub))); s != null; s = s.next()) {
            Object iss = RT.get(RT.get(s.first(), Keyword.intern("auth")), Keyword.intern("iss"));
            if (iss != null)
                return iss;
        }
        return null;
    }
}

final class hub_metrics$get_username extends AFunction {
    public Object invoke(Object hub, Object id) {
        return RT.get(RT.get(RT.get(hub_metrics$sessions.get(hub), id), Keyword.intern("auth")), Keyword.intern("sub"));
    }
}

final class hub_metrics$get_joined_time extends AFunction {
    public Object invoke(Object hub, Object id) {
        return RT.get(RT.get(hub_metrics$sessions.get(hub), id), Keyword.intern("joined-time"));
    }
}

// A batch goes out once init has run, the endpoint is set and the threshold is reached.
final class hub_metrics$send_metrics_QMARK_ extends AFunction {
    static final Var ENDPOINT = RT.var("synchrony.metrics.hub-metrics", "analytics-server-endpoint");
    static final Var THRESHOLD = RT.var("synchrony.metrics.hub-metrics", "analytics-batch-threshold");

    public Object invoke(Object contents) {
        // contents already includes the new event. With the default threshold of 50, the 50th
        // pending event makes the count 50 and the batch ready; any false check keeps the events
        // pending.
        return hub_metrics$defonce.deref("http-client") != null && ENDPOINT.getRawRoot() != null
                && RT.count(contents) >= RT.longCast(THRESHOLD.getRawRoot());
    }
}

final class hub_metrics$init extends AFunction {
    public Object invoke() {
        ((Atom) RT.var("synchrony.metrics.hub-metrics", "http-client").getRawRoot()).reset(HttpClient.newHttpClient());
        return null;
    }
}

// Adds the event to the pending ones; a batch that is ready is taken off and POSTed as a JSON array.
final class hub_metrics$process_analytics_event extends AFunction {
    static final Var SEND_METRICS_Q = RT.var("synchrony.metrics.hub-metrics", "send-metrics?");
    static final Var ENDPOINT = RT.var("synchrony.metrics.hub-metrics", "analytics-server-endpoint");
    static final Var MANY_EVENTS = RT.var("synchrony.metrics.hub-metrics", "many-events-endpoint");
    static final Var STRINGIFY_KEYS = RT.var("clojure.walk", "stringify-keys");
    static final ObjectMapper JSON = new ObjectMapper();

    public Object invoke(Object newMetric) {
        Atom pending = (Atom) RT.var("synchrony.metrics.hub-metrics", "pending-events").getRawRoot();
        // Compare-and-set loop. The new vector and the send decision come from one snapshot, and
        // the atom is replaced only if no other thread changed it meanwhile; otherwise the loop
        // retries. So each event lands in exactly one batch, and only the thread that emptied the
        // atom posts that batch.
        while (true) {
            Object old = pending.deref();
            Object contents = RT.conj((PersistentVector) old, newMetric);
            boolean send = RT.booleanCast(((IFn) SEND_METRICS_Q.getRawRoot()).invoke(contents));
            if (pending.compareAndSet(old, send ? PersistentVector.EMPTY : contents)) {
                if (send)
                    post(contents);
                return null;
            }
        }
    }

    static void post(Object batch) {
        HttpClient client = (HttpClient) hub_metrics$defonce.deref("http-client");
        // Strips all trailing slashes from the endpoint before the many-events-endpoint path is
        // appended, so the endpoint gives the same URL with or without a final slash.
        String url = ENDPOINT.getRawRoot().toString().replaceAll("/+$", "") + MANY_EVENTS.getRawRoot();
        byte[] body;
        try {
            // stringify-keys turns keyword keys into strings, so :joined-time becomes
            // "joined-time", before Jackson writes the vector as a JSON array. An IOException from
            // writing is rethrown unchecked.
            body = JSON.writeValueAsBytes(((IFn) STRINGIFY_KEYS.getRawRoot()).invoke(batch));
        } catch (java.io.IOException e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build();
        // sendAsync returns at once, so the caller never waits for the server. A failure, or a
        // status of 300 or more, is only logged as a warning; the batch has already left the atom
        // and is not retried.
        client.sendAsync(request, HttpResponse.BodyHandlers.discarding()).whenComplete((response, e) -> {
            if (e != null || response.statusCode() >= 300)
                hub_metrics$log.log("warn", "Analytics batch of " + RT.count(batch) + " events not taken by " + url
                        + ": " + (e != null ? e : "status " + response.statusCode()));
        });
    }
}

final class hub_metrics$log {
    static final Var LOGGER_FACTORY = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Var GET_LOGGER = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var LOG_STAR = RT.var("clojure.tools.logging", "log*");

    static void log(String level, String message) {
        // Looks up this namespace's logger through the current logger factory on every call, and
        // logs with no throwable.
        Object logger = ((IFn) GET_LOGGER.getRawRoot()).invoke(LOGGER_FACTORY.deref(),
                Namespace.find(Symbol.intern("synchrony.metrics.hub-metrics")));
        ((IFn) LOG_STAR.getRawRoot()).invoke(logger, Keyword.intern(level), null, message);
    }
}

// Logs the session event of connection id and queues it for the analytics server.
final class hub_metrics$log_event extends AFunction {
    static final Var GET_LOG_MESSAGE = RT.var("synchrony.metrics.hub-metrics", "get-log-message");
    static final Var GET_ANALYTICS_MESSAGE = RT.var("synchrony.metrics.hub-metrics", "get-analytics-message");
    static final Var GET_DOMAIN = RT.var("synchrony.metrics.hub-metrics", "get-domain");
    static final Var GET_USERNAME = RT.var("synchrony.metrics.hub-metrics", "get-username");
    static final Var GET_JOINED_TIME = RT.var("synchrony.metrics.hub-metrics", "get-joined-time");
    static final Var PROCESS = RT.var("synchrony.metrics.hub-metrics", "process-analytics-event");

    public Object invoke(Object hub, Object id, Object event) {
        // The domain comes from whichever session first has an iss, not from connection id. User
        // and joined-time are read for id. The queued map also carries the hub's :history-id as
        // :entity and the current time in epoch milliseconds.
        Object domain = ((IFn) GET_DOMAIN.getRawRoot()).invoke(hub);
        Object user = ((IFn) GET_USERNAME.getRawRoot()).invoke(hub, id);
        Object entity = RT.get(hub, Keyword.intern("history-id"));
        hub_metrics$log.log("info", ((IFn) GET_LOG_MESSAGE.getRawRoot()).invoke(event) + ": user " + user
                + ", domain " + domain + ", entity " + entity + ", connection " + id);
        return ((IFn) PROCESS.getRawRoot()).invoke(RT.map(
                Keyword.intern("name"), ((IFn) GET_ANALYTICS_MESSAGE.getRawRoot()).invoke(event),
                Keyword.intern("domain"), domain, Keyword.intern("user"), user, Keyword.intern("entity"), entity,
                Keyword.intern("joined-time"), ((IFn) GET_JOINED_TIME.getRawRoot()).invoke(hub, id),
                Keyword.intern("time"), System.currentTimeMillis()));
    }
}

final class hub_metrics$log_session_init extends AFunction {
    static final Var LOG_EVENT = RT.var("synchrony.metrics.hub-metrics", "log-event");

    public Object invoke(Object hub, Object id) {
        return ((IFn) LOG_EVENT.getRawRoot()).invoke(hub, id, Keyword.intern("session-init"));
    }
}

final class hub_metrics$log_session_close extends AFunction {
    static final Var LOG_EVENT = RT.var("synchrony.metrics.hub-metrics", "log-event");

    public Object invoke(Object hub, Object id) {
        return ((IFn) LOG_EVENT.getRawRoot()).invoke(hub, id, Keyword.intern("session-close"));
    }
}

final class hub_metrics$send_collaboration_metric extends AFunction {
    static final Var PROCESS = RT.var("synchrony.metrics.hub-metrics", "process-analytics-event");

    public Object invoke(Object collaboratorsInHub) {
        return ((IFn) PROCESS.getRawRoot()).invoke(RT.map(
                Keyword.intern("name"), "synchrony.collaborators", Keyword.intern("collaborators"), collaboratorsInHub,
                Keyword.intern("time"), System.currentTimeMillis()));
    }
}
