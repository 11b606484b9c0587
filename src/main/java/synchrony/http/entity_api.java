/*
 * Serves an entity's history over HTTP on a Vert.x router: reading its state or a delta between
 * revs, reading the events of one stored partition, and writing a revision. make-routes turns each
 * request into a Ring-style map, runs it on a worker thread through the JWT check and a handler,
 * and writes the response map back as JSON or HTML. A write goes from body JSON through schema
 * coercion and rev checks, the state box, and a reset, external-changes or optimistic branch, then
 * to req-opts->revision-message and content-reconciliation, which qualify, store and publish.
 * Functions reach each other through namespace vars by name, and response-from-error turns any
 * failure into a status with a body of :type and :message.
 */
package synchrony.http;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.vertx.core.AsyncResult;
import io.vertx.core.Promise;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.HttpServerResponse;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.BodyHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Keywords, vars and small helpers the entity API's functions share.
final class entity_api$u {
    static Keyword k(String name) {
        return Keyword.intern(null, name);
    }

    static Var v(String ns, String name) {
        return RT.var(ns, name);
    }

    /**
     * Invokes the var's current root rather than a value captured at load, so a redefinition takes
     * effect on the next call; an empty argument list becomes a zero-argument call.
     */
    static Object call(Var f, Object... args) {
        return ((IFn) f.getRawRoot()).applyTo(RT.seq(args));
    }

    static final Keyword TYPE = k("type"), MESSAGE = k("message"), STATE = k("state"), STATE_AT = k("state-at"),
            CACHED = k("cached"), DELTA = k("delta"), DELTA_FROM = k("delta-from"), DELTA_TO = k("delta-to"),
            STATE_FORMAT = k("state-format"), DELTA_FORMAT = k("delta-format"), FORMAT = k("format"),
            VALUE = k("value"), DEPRECATED_HTML = k("deprecated-html-response"), REQUEST_TYPE = k("request-type"),
            REV = k("rev"), PARENT = k("parent"), PARENTS = k("parents"), ANCESTOR = k("ancestor"), TREE = k("tree"),
            TIME = k("time"), META = k("meta"), MERGES = k("merges"), RETAIN_ROOT = k("retain-root"),
            GENERATE_RESET = k("generate-reset"), HEAD = k("head"), STATUS = k("status"), HEADERS = k("headers"),
            BODY = k("body"), PARAMS = k("params"), ROUTE_PARAMS = k("route-params"), ENTITY_ID = k("entity-id"),
            CRYPTO_KEY = k("crypto-key"), STORAGE = k("storage"), EVENT_BUS_REF = k("event-bus-ref"),
            AUTH_OPTS = k("auth-opts"), ROUTER = k("router"), EVENTS = k("events"), REF = k("ref"),
            REVISIONS = k("revisions"), FINAL_Q = k("final?"), PARTITION = k("partition"), DRY_RUN = k("dry-run"),
            RESET = k("reset"), CONTENT_RECONCILIATION = k("content-reconciliation"),
            EXTERNAL_CHANGES = k("external-changes"), REVISION_TREE_ALIST = k("revision-tree-alist"),
            GROUP_REVS = k("group-revs"), PART_ID = k("part-id"), AUTH = Keyword.intern("synchrony.auth", "auth");

    /**
     * The ex-info types this API throws, which response-from-error answers with 400, 404 and 409.
     */
    static final Keyword INVALID_INPUT = Keyword.intern("entity-api.error", "invalid-input"),
            NOT_FOUND = Keyword.intern("entity-api.error", "not-found"),
            CONFLICT = Keyword.intern("entity-api.error", "conflict");

    static final Var UNQUALIFY = v("synchrony.history", "unqualify-rev"),
            REV_PARTITION = v("synchrony.history", "rev-partition"), STRINGIFY = v("synchrony.history", "stringify-rev"),
            PARSE_REV = v("synchrony.history", "parse-rev"), MASTER_HEAD = v("synchrony.history", "master-head"),
            TAG_MASTER = v("synchrony.history", "tag-master-revision"),
            GENERATE_REV = v("synchrony.history", "generate-rev"),
            LATEST_MASTER_REV = v("synchrony.data", "get-latest-master-rev!"), GET_TREE = v("synchrony.data", "get-tree!"),
            MARSHAL = v("synchrony.format.type-tagged", "marshal"),
            UNMARSHAL = v("synchrony.format.type-tagged", "unmarshal"),
            PARSE_HTML = v("synchrony.format.html", "parse"), RENDER_HTML = v("synchrony.format.html", "render"),
            MAKE_DELTA = v("synchrony.operation", "make-delta"), APPLY_DELTA = v("synchrony.operation", "apply-delta"),
            COMPOSE = v("synchrony.operation", "compose"),
            ID_FROM_REQUEST = v("synchrony.http.entity-api", "entity-id-from-request");

    static ExceptionInfo error(Keyword type, String message) {
        return error(type, message, PersistentArrayMap.EMPTY);
    }

    /**
     * Puts :type and :message over data, so the message is in the ex-data too and
     * response-from-error can echo both; a :type already in data is replaced.
     */
    static ExceptionInfo error(Keyword type, String message, Object data) {
        return new ExceptionInfo(message, (IPersistentMap) RT.assoc(RT.assoc(data, TYPE, type), MESSAGE, message));
    }

    /**
     * A rev counts as qualified when synchrony.history/rev-partition returns non-nil for it.
     */
    static boolean qualified(Object rev) {
        return call(REV_PARTITION, rev) != null;
    }

    /**
     * Both pass nil through, so absent revs stay nil in responses.
     */
    static Object unq(Object rev) {
        return rev == null ? null : call(UNQUALIFY, rev);
    }

    static Object str(Object rev) {
        return rev == null ? null : call(STRINGIFY, rev);
    }

    static boolean sameRev(Object a, Object b) {
        // False when either side is nil, so two absent revs never count as the same; otherwise
        // both sides are compared after unqualify-rev.
        return a != null && b != null && Util.equiv(unq(a), unq(b));
    }

    static Object firstParent(Object revision) {
        // Nil when the revision has no parents.
        return RT.first(RT.get(revision, PARENTS));
    }

    static void log(String level, String message, Throwable t) {
        // Looks the logger up for this namespace on every call through the current logger factory,
        // then logs the throwable at the given level.
        Object logger = call(v("clojure.tools.logging.impl", "get-logger"),
                v("clojure.tools.logging", "*logger-factory*").deref(),
                Namespace.findOrCreate(Symbol.intern("synchrony.http.entity-api")));
        call(v("clojure.tools.logging", "log*"), logger, k(level), t, message);
    }

    // The entity's storage descriptor, its crypto key derived as the sync hub derives it.
    static Object entityDesc(Object authOpts, Object jwt, Object entityId) {
        return RT.map(ENTITY_ID, entityId, CRYPTO_KEY, synchrony.sync.HubCryptoKey.derive(authOpts, jwt, entityId));
    }

    static Object jwt(Object request) {
        // make-routes lower-cases header names when it builds the request, so the token is found
        // however the client capitalised x-token.
        return RT.get(RT.get(request, HEADERS), "x-token");
    }

    static Object response(Object status, Object body) {
        // A response with no headers; respond picks the Content-Type from the body's type.
        return RT.map(STATUS, status, BODY, body);
    }
}

// JSON text to Clojure data (string keys, longs) and back (keyword keys and values by name).
final class entity_api$json {
    /**
     * Integral numbers are read as Long rather than Integer, matching the integers of Clojure
     * data.
     */
    static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.USE_LONG_FOR_INTS);

    static Object read(String text) {
        try {
            // A missing or blank body reads as nil instead of failing, and the schema coercer
            // decides what to do with it.
            return text == null || text.isBlank() ? null : toClojure(MAPPER.readValue(text, Object.class));
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            // Bad JSON becomes invalid input, so the client gets 400.
            throw entity_api$u.error(entity_api$u.INVALID_INPUT, "body is not JSON: " + e.getOriginalMessage());
        }
    }

    static String write(Object data) {
        try {
            return MAPPER.writeValueAsString(toJson(data));
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked.
            throw Util.sneakyThrow(e);
        }
    }

    static Object toClojure(Object x) {
        // Maps become persistent maps that keep their string keys; keywordize-map-keys later
        // converts only the top level.
        if (x instanceof Map) {
            IPersistentMap m = PersistentArrayMap.EMPTY;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) m = m.assoc(e.getKey(), toClojure(e.getValue()));
            return m;
        }
        if (x instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) x) out.add(toClojure(o));
            return PersistentVector.create(out);
        }
        return x;
    }

    /**
     * A keyword becomes its full name with namespace, e.g. :entity-api.error/not-found gives
     * "entity-api.error/not-found" and :status gives "status". The Keyword test must come before
     * the Map test; records such as a rev are Maps and are written as objects.
     */
    static Object toJson(Object x) {
        if (x instanceof Keyword) return ((Keyword) x).sym.toString();
        if (x instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet())
                out.put(String.valueOf(toJson(e.getKey())), toJson(e.getValue()));
            return out;
        }
        if (x instanceof java.util.Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (java.util.Collection<?>) x) out.add(toJson(o));
            return out;
        }
        // Numbers, booleans and null pass to Jackson as they are, and anything else is written as
        // its toString.
        return x instanceof Number || x instanceof Boolean || x == null ? x : x.toString();
    }
}

// (ns synchrony.http.entity-api
//   (:require [schema.core :as s] [schema.coerce :as coerce] [clojure.tools.logging :as log]
//             [cynonex.datetime] [synchrony.history :as h] [synchrony.operation :as op] [synchrony.data :as d]
//             [synchrony.data.content-reconciliation :as cr] [synchrony.auth :as auth] [synchrony.sync.hub :as hub]
//             [synchrony.format.html :as html] [synchrony.format.type-tagged :as tt]))
final class entity_api$loading__5340__auto____46583 extends AFunction {
    public Object invoke() {
        // Binding the loader makes require load the libraries through this class's loader, and the
        // finally pops the binding whatever require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            IFn require = (IFn) RT.var("clojure.core", "require").getRawRoot();
            Keyword as = Keyword.intern(null, "as");
            String[][] requires = {{"schema.core", "s"}, {"schema.coerce", "coerce"}, {"schema.utils", "su"},
                    {"clojure.tools.logging", "log"}, {"cynonex.datetime", null}, {"synchrony.history", "h"},
                    {"synchrony.operation", "op"}, {"synchrony.data", "d"}, {"synchrony.data.content-reconciliation", "cr"},
                    {"synchrony.auth", "auth"}, {"synchrony.sync.hub", "hub"}, {"synchrony.format.html", "html"},
                    {"synchrony.format.type-tagged", "tt"}};
            // An entry with no alias is required as a bare symbol, the others as [lib :as alias].
            for (String[] r : requires)
                require.invoke(r[1] == null ? Symbol.intern(r[0]) : RT.vector(Symbol.intern(r[0]), as, Symbol.intern(r[1])));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.http.entity-api)
final class entity_api$fn__46945 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.http.entity-api"));
    }
}

// schema constrained by each named predicate in turn: (s/constrained schema pred name).
final class entity_api$guards extends RestFn {
    static final Var CONSTRAINED = RT.var("schema.core", "constrained");

    public int getRequiredArity() {
        return 1;
    }

    /**
     * Walks the rest arguments two at a time, a name then a predicate, nesting one constrained per
     * pair. Example: (guards S "a" f "b" g) gives (constrained (constrained S f "a") g "b").
     */
    protected Object doInvoke(Object schema, Object namePredPairs) {
        for (ISeq s = RT.seq(namePredPairs); s != null; s = s.next().next())
            schema = entity_api$u.call(CONSTRAINED, schema, RT.second(s), s.first());
        return schema;
    }
}

// The entity id with a leading "/" and no trailing one.
final class entity_api$sanitize_entity_id extends AFunction {
    public Object invoke(Object entityId) {
        // Trims and strips trailing slashes before the empty check, so "  docs/a//" becomes
        // "docs/a" and then "/docs/a", while "///" strips to "" and is rejected as invalid input.
        String id = entityId == null ? "" : ((String) entityId).trim().replaceAll("/+$", "");
        if (id.isEmpty() || id.equals("/"))
            throw entity_api$u.error(entity_api$u.INVALID_INPUT, "no entity id");
        return id.startsWith("/") ? id : "/" + id;
    }
}

/**
 * The route's entity id, read from :route-params and sanitised through the sanitize-entity-id var.
 */
final class entity_api$entity_id_from_request extends AFunction {
    static final Var SANITIZE = RT.var("synchrony.http.entity-api", "sanitize-entity-id");

    public Object invoke(Object request) {
        return entity_api$u.call(SANITIZE, RT.get(RT.get(request, entity_api$u.ROUTE_PARAMS), entity_api$u.ENTITY_ID));
    }
}

// The x-token header must be a valid JWT whose rsc claim is the request's entity; its claims go
// under :synchrony.auth/auth.
final class entity_api$wrap_validate_jwt extends AFunction {
    static final Var VALIDATE = RT.var("synchrony.auth", "validate-jwt");

    public Object invoke(Object handler, Object authOpts) {
        return new AFunction() {
            public Object invoke(Object request) {
                // The entity id is worked out before validation so the token is checked against
                // the entity actually addressed; whatever validate-jwt throws reaches the catch in
                // wrap-entity-api.
                Object entityId = entity_api$u.call(entity_api$u.ID_FROM_REQUEST, request);
                Object claims = entity_api$u.call(VALIDATE, authOpts, entity_api$u.jwt(request), entityId);
                // The claims go under a namespaced key, so they cannot collide with the request's
                // own keys.
                return ((IFn) handler).invoke(RT.assoc(request, entity_api$u.AUTH, claims));
            }
        };
    }
}

// Keywordizes the top-level keys only: nested maps (the "master" of :merges, :meta, a state's
// value) keep their string keys.
final class entity_api$keywordize_map_keys extends AFunction {
    public Object invoke(Object m) {
        // Non-maps, nil included, come back unchanged.
        if (!(m instanceof Map)) return m;
        IPersistentMap out = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // Only string keys are converted, and Keyword.intern splits at a slash, so "a/b"
            // becomes :a/b. Example: {"request-type" "reset" "merges" {"master" {...}}} gives
            // {:request-type "reset" :merges {"master" {...}}}, which is why "master" is later
            // looked up as a string.
            Object key = e.getKey() instanceof String ? Keyword.intern((String) e.getKey()) : e.getKey();
            out = out.assoc(key, e.getValue());
        }
        return out;
    }
}

// The request type of a raw or coerced body, as a keyword.
final class entity_api$request_type extends AFunction {
    public Object invoke(Object reqMap) {
        // Tries the keyword key and then the raw string key, so the same test works before and
        // after keywordizing; e.g. {"request-type" "reset"} gives :reset. A value that is neither
        // string nor keyword gives nil.
        Object t = RT.get(reqMap, entity_api$u.REQUEST_TYPE);
        if (t == null) t = RT.get(reqMap, "request-type");
        return t instanceof String ? Keyword.intern((String) t) : t instanceof Keyword ? t : null;
    }
}

final class entity_api$base_revision_coercer extends AFunction {
    static final Var KEYWORDIZE = RT.var("synchrony.http.entity-api", "keywordize-map-keys");

    public Object invoke(Object baseMap) {
        return entity_api$u.call(KEYWORDIZE, baseMap);
    }
}

// Query params to GetEntityOpts: keywordized, deprecated-html-response "true"/"false" a boolean.
final class entity_api$get_entity_opts_coercer extends AFunction {
    public Object invoke(Object opts) {
        Object m = entity_api$u.call(entity_api$base_revision_coercer.KEYWORDIZE, opts);
        Object html = RT.get(m, entity_api$u.DEPRECATED_HTML);
        // Only the exact strings "true" and "false" become booleans; any other value is left for
        // the schema to reject.
        if ("true".equals(html) || "false".equals(html)) m = RT.assoc(m, entity_api$u.DEPRECATED_HTML, Boolean.valueOf((String) html));
        return m;
    }
}

final class entity_api$rev_keyword_coercer extends AFunction {
    /**
     * A query gives "head" as a string, which becomes :head; non-strings are returned unchanged.
     */
    public Object invoke(Object revKeywordStr) {
        return revKeywordStr instanceof String ? Keyword.intern((String) revKeywordStr) : revKeywordStr;
    }
}

// RevKeyword: the one symbolic rev, :head (the master head).
final class entity_api$fn__47059 extends AFunction {
    public Object invoke(Object x) {
        return entity_api$u.HEAD.equals(x);
    }
}

// RevOrKeyword's test, on the value as the query gives it.
final class entity_api$fn__47062 extends AFunction {
    public Object invoke(Object x) {
        // Accepts both the raw string and the keyword, since the test may see the value before or
        // after coercion.
        return "head".equals(x) || entity_api$u.HEAD.equals(x);
    }
}

// both-delta-from-to-or-neither
final class entity_api$fn__47067 extends AFunction {
    public Object invoke(Object m) {
        // Presence decides, not value, so a key present with nil counts. {:delta-from x} alone
        // fails; both keys or neither passes.
        return RT.booleanCast(RT.contains(m, entity_api$u.DELTA_FROM)) == RT.booleanCast(RT.contains(m, entity_api$u.DELTA_TO));
    }
}

// only-one-of-state-or-delta
final class entity_api$fn__47069 extends AFunction {
    static boolean any(Object m, Keyword... ks) {
        for (Keyword k : ks) if (RT.booleanCast(RT.contains(m, k))) return true;
        return false;
    }

    public Object invoke(Object m) {
        // Fails only when a state option and a delta option are both present, e.g. :state-at with
        // :delta-to; either family alone, or none, passes.
        return !(any(m, entity_api$u.STATE_AT, entity_api$u.STATE_FORMAT, entity_api$u.DEPRECATED_HTML)
                && any(m, entity_api$u.DELTA_FROM, entity_api$u.DELTA_TO, entity_api$u.DELTA_FORMAT));
    }
}

// Rev's coercion: a rev string ("origin.sequence" or "origin.sequence@partition") parsed.
final class entity_api$fn__47091 extends AFunction {
    public Object invoke(Object x) {
        // Values that are not strings, such as an already parsed rev, pass through unchanged.
        return x instanceof String ? entity_api$u.call(entity_api$u.PARSE_REV, x) : x;
    }
}

final class entity_api$fn__47096 extends AFunction {
    public Object invoke(Object m) {
        // Picks the reset branch of the request schema by request type; the next two predicates do
        // the same for content reconciliation and external changes, sharing this class's var.
        return entity_api$u.RESET.equals(entity_api$u.call(entity_api$fn__47096.REQUEST_TYPE, m));
    }

    static final Var REQUEST_TYPE = RT.var("synchrony.http.entity-api", "request-type");
}

final class entity_api$fn__47098 extends AFunction {
    public Object invoke(Object m) {
        return entity_api$u.CONTENT_RECONCILIATION.equals(entity_api$u.call(entity_api$fn__47096.REQUEST_TYPE, m));
    }
}

final class entity_api$fn__47100 extends AFunction {
    public Object invoke(Object m) {
        return entity_api$u.EXTERNAL_CHANGES.equals(entity_api$u.call(entity_api$fn__47096.REQUEST_TYPE, m));
    }
}

// The coerced value, or ex-info {:type :entity-api.error/invalid-input} naming what failed.
final class entity_api$throw_when_invalid extends AFunction {
    static final Var ERROR_Q = RT.var("schema.utils", "error?");
    static final Var ERROR_VAL = RT.var("schema.utils", "error-val");

    public Object invoke(Object validationResult) {
        // Schema coercion returns an error marker instead of throwing, and a valid result passes
        // through as the coerced value.
        if (!RT.booleanCast(entity_api$u.call(ERROR_Q, validationResult))) return validationResult;
        // The schema's error description is printed into the message so the client sees which
        // field failed.
        String errors = RT.printString(entity_api$u.call(ERROR_VAL, validationResult));
        throw entity_api$u.error(entity_api$u.INVALID_INPUT, "invalid input: " + errors);
    }
}

final class entity_api$master_head_rev extends AFunction {
    public Object invoke(Object revisions) {
        // The rev of the master head among the given revisions, without its partition; nil when
        // there is no head.
        return entity_api$u.unq(RT.get(entity_api$u.call(entity_api$u.MASTER_HEAD, revisions), entity_api$u.REV));
    }
}

// The master head's rev as stored, qualified with its partition.
final class entity_api$master_head_partition_rev extends AFunction {
    public Object invoke(Object revisions) {
        return RT.get(entity_api$u.call(entity_api$u.MASTER_HEAD, revisions), entity_api$u.REV);
    }
}

// The deltas of the first-parent path from `from` (exclusive) to `to` composed into one.
final class entity_api$composed_delta extends AFunction {
    static final Var SEQUENCE = RT.var("synchrony.history", "revision-sequence");

    public Object invoke(Object revisions, Object from, Object to) {
        // Equal revs give the empty vector: nothing changed.
        if (Util.equiv(from, to)) return PersistentVector.EMPTY;
        Object path = entity_api$u.call(SEQUENCE, to, revisions);
        // The path runs from the revision after `from` up to `to`, so the first-parent of its
        // first element must be `from`; an empty path or a different parent means `from` is not on
        // to's first-parent line.
        if (RT.count(path) == 0 || !Util.equiv(from, entity_api$u.firstParent(RT.first(path))))
            throw entity_api$u.error(entity_api$u.INVALID_INPUT, "delta-from is not an ancestor of delta-to");
        Object delta = null;
        // Composes oldest first: for a path r1, r2, r3 the result is compose(compose(d1, d2), d3),
        // and a one-step path returns its delta unchanged.
        for (ISeq s = RT.seq(path); s != null; s = s.next()) {
            Object d = RT.get(s.first(), entity_api$u.DELTA);
            delta = delta == null ? d : entity_api$u.call(entity_api$u.COMPOSE, delta, d);
        }
        return delta;
    }
}

// `to` resolved against the revisions read: :head is their master head.
final class entity_api$rev_from_to_descriptor extends AFunction {
    static final Var HEAD_P_REV = RT.var("synchrony.http.entity-api", "master-head-partition-rev");

    public Object invoke(Object to, Object maxRevisions) {
        // Any keyword is taken as the head and resolved to the qualified master head among the
        // revisions read; nil passes through, and get-delta supplies the default.
        return to instanceof Keyword ? entity_api$u.call(HEAD_P_REV, maxRevisions) : to;
    }
}

// {:delta :delta-from :delta-to}: the composed delta between two revs (:head the master head).
final class entity_api$get_delta extends AFunction {
    static final Var REVISIONS_FROM = RT.var("synchrony.data", "get-revisions-from!");
    static final Var DESCRIPTOR = RT.var("synchrony.http.entity-api", "rev-from-to-descriptor");
    static final Var COMPOSED = RT.var("synchrony.http.entity-api", "composed-delta");

    public Object invoke(Object storage, Object entityDesc, Object from, Object to) {
        // A keyword `from` means the head and is replaced by the latest master rev, which is nil
        // for an entity with no history.
        if (from instanceof Keyword) from = entity_api$u.call(entity_api$u.LATEST_MASTER_REV, storage, entityDesc);
        Object revisions = from == null ? null : entity_api$u.call(REVISIONS_FROM, storage, entityDesc, from);
        // No `from`, or no revisions from it, answers 404.
        if (revisions == null) throw entity_api$u.error(entity_api$u.NOT_FOUND, "delta-from not found");
        to = entity_api$u.call(DESCRIPTOR, to, revisions);
        // Without delta-to the range runs from `from` to `from`, and composed-delta answers the
        // empty delta.
        if (to == null) to = from;
        return RT.map(entity_api$u.DELTA, entity_api$u.call(COMPOSED, revisions, from, to),
                entity_api$u.DELTA_FROM, from, entity_api$u.DELTA_TO, to);
    }
}

// {:state :state-at :cached}: the tree at `at`, or at the master head (through the master
// snapshot cache when cached is "true").
final class entity_api$get_state extends AFunction {
    static final Var AT_HEAD = RT.var("synchrony.data", "get-entity-at-master-head!");
    static final Var AT_HEAD_CACHING = RT.var("synchrony.data", "get-entity-at-master-head-caching!");
    static final Var GET_ENTITY = RT.var("synchrony.data", "get-entity!");

    public Object invoke(Object storage, Object entityDesc, Object at, Object maxPartIdPromise, Object cached) {
        // Only the exact string "true" turns on the cache, and the flag is echoed in the result as
        // a boolean.
        boolean useCache = "true".equals(cached);
        Object entity;
        if (at == null || at instanceof Keyword) {
            // Forcing the delay is what reads the max partition id from storage, and this happens
            // only when the head is asked for.
            Object partId = RT.var("clojure.core", "deref").invoke(maxPartIdPromise);
            entity = partId == null ? null
                    : entity_api$u.call(useCache ? AT_HEAD_CACHING : AT_HEAD, storage, entityDesc, partId);
        } else {
            entity = entity_api$u.call(GET_ENTITY, storage, entityDesc, at);
        }
        // A nil partition id means nothing is stored and gives "no such entity"; :head that finds
        // nothing gets the second message, since only a nil `at` picks the first.
        if (entity == null) throw entity_api$u.error(entity_api$u.NOT_FOUND, at == null ? "no such entity" : "no state at that rev");
        return RT.map(entity_api$u.STATE, RT.get(entity, entity_api$u.TREE), entity_api$u.STATE_AT,
                RT.get(entity, entity_api$u.REV), entity_api$u.CACHED, useCache);
    }
}

// Every rev of the GET options must be qualified (carry its partition).
final class entity_api$throw_when_unqualified_get_opts extends AFunction {
    static final Var UNQUALIFIED_REV_ERROR = RT.var("synchrony.data", "unqualified-rev-error");

    public Object invoke(Object getOpts) {
        for (Keyword k : new Keyword[]{entity_api$u.STATE_AT, entity_api$u.DELTA_FROM, entity_api$u.DELTA_TO}) {
            Object rev = RT.get(getOpts, k);
            // :head and other keywords are exempt; only a concrete rev without a partition is
            // rejected.
            if (rev != null && !(rev instanceof Keyword) && !entity_api$u.qualified(rev))
                throw unqualified(k);
        }
        return getOpts;
    }

    static ExceptionInfo unqualified(Keyword k) {
        // The ex-data is the error map held by the var itself, so its :type sets the status in
        // response-from-error; the message is prefixed with the option's name, e.g. "state-at:
        // ...".
        Object data = UNQUALIFIED_REV_ERROR.getRawRoot();
        return new ExceptionInfo(k.getName() + ": " + RT.get(data, entity_api$u.MESSAGE), (IPersistentMap) data);
    }
}

final class entity_api$coerce_get_opts extends AFunction {
    static final Var COERCER = RT.var("synchrony.http.entity-api", "get-entity-coercer");
    static final Var THROW_INVALID = RT.var("synchrony.http.entity-api", "throw-when-invalid");
    static final Var THROW_UNQUALIFIED = RT.var("synchrony.http.entity-api", "throw-when-unqualified-get-opts");

    public Object invoke(Object params) {
        // Coercion and validation run first, so the qualification check sees parsed revs and not
        // strings.
        Object opts = entity_api$u.call(THROW_INVALID, entity_api$u.call(COERCER, params));
        return entity_api$u.call(THROW_UNQUALIFIED, opts);
    }
}

// {:state {:format f :value v} :state-at "rev" :cached b}, type-tagged unless html is asked for;
// deprecated-html-response gives the bare HTML instead.
final class entity_api$state_response_body extends AFunction {
    public Object invoke(Object stateInfo, Object getOpts) {
        Object state = RT.get(stateInfo, entity_api$u.STATE);
        // Without state-format the state is type-tagged.
        Object format = RT.get(getOpts, entity_api$u.STATE_FORMAT, "type-tagged");
        // get-entity-handler sends a string body as text/html, not as JSON.
        if (RT.booleanCast(RT.get(getOpts, entity_api$u.DEPRECATED_HTML)))
            return entity_api$u.call(entity_api$u.RENDER_HTML, state);
        // With format html the rendered HTML goes inside the JSON as a string; any other format is
        // marshalled type-tagged.
        Object value = "html".equals(format) ? entity_api$u.call(entity_api$u.RENDER_HTML, state)
                : entity_api$u.call(entity_api$u.MARSHAL, state);
        return RT.map(entity_api$u.STATE, RT.map(entity_api$u.FORMAT, format, entity_api$u.VALUE, value),
                entity_api$u.STATE_AT, entity_api$u.str(RT.get(stateInfo, entity_api$u.STATE_AT)),
                entity_api$u.CACHED, RT.get(stateInfo, entity_api$u.CACHED));
    }
}

final class entity_api$delta_response_body extends AFunction {
    public Object invoke(Object deltaInfo, Object getOpts) {
        // The format defaults to type-tagged and is echoed, and both revs are written as rev
        // strings.
        Object format = RT.get(getOpts, entity_api$u.DELTA_FORMAT, "type-tagged");
        return RT.map(entity_api$u.DELTA, RT.map(entity_api$u.FORMAT, format,
                        entity_api$u.VALUE, entity_api$u.call(entity_api$u.MARSHAL, RT.get(deltaInfo, entity_api$u.DELTA))),
                entity_api$u.DELTA_FROM, entity_api$u.str(RT.get(deltaInfo, entity_api$u.DELTA_FROM)),
                entity_api$u.DELTA_TO, entity_api$u.str(RT.get(deltaInfo, entity_api$u.DELTA_TO)));
    }
}

final class entity_api$get_entity extends AFunction {
    static final Var GET_DELTA = RT.var("synchrony.http.entity-api", "get-delta");
    static final Var GET_STATE = RT.var("synchrony.http.entity-api", "get-state");
    static final Var DELTA_BODY = RT.var("synchrony.http.entity-api", "delta-response-body");
    static final Var STATE_BODY = RT.var("synchrony.http.entity-api", "state-response-body");

    public Object invoke(Object storage, Object entityDesc, Object getOpts, Object maxPartIdPromise) {
        // The presence of delta-from chooses the delta branch, and the schema requires delta-to
        // beside it; otherwise the state is read, the only branch that may force the max partition
        // id.
        if (RT.booleanCast(RT.contains(getOpts, entity_api$u.DELTA_FROM))) {
            return entity_api$u.call(DELTA_BODY, entity_api$u.call(GET_DELTA, storage, entityDesc,
                    RT.get(getOpts, entity_api$u.DELTA_FROM), RT.get(getOpts, entity_api$u.DELTA_TO)), getOpts);
        }
        return entity_api$u.call(STATE_BODY, entity_api$u.call(GET_STATE, storage, entityDesc,
                RT.get(getOpts, entity_api$u.STATE_AT), maxPartIdPromise, RT.get(getOpts, entity_api$u.CACHED)), getOpts);
    }
}

// :delta from the parent's tree (none: the empty tree) to :tree.
final class entity_api$make_delta extends AFunction {
    public Object invoke(Object storage, Object entityDesc, Object reqOpts) {
        Object parent = RT.get(reqOpts, entity_api$u.PARENT);
        // Without a parent the delta is made from nil, which builds the entity's first state.
        Object parentTree = parent == null ? null : entity_api$u.call(entity_api$u.GET_TREE, storage, entityDesc, parent);
        // A parent that is given but not stored answers 404 instead of being diffed against
        // nothing.
        if (parent != null && parentTree == null)
            throw entity_api$u.error(entity_api$u.NOT_FOUND, "parent not found");
        return RT.assoc(reqOpts, entity_api$u.DELTA,
                entity_api$u.call(entity_api$u.MAKE_DELTA, parentTree, RT.get(reqOpts, entity_api$u.TREE)));
    }
}

// A reset is made on the master head: to the given state (generate-reset true) or to the state
// at the generate-reset rev.
final class entity_api$process_generate_reset extends AFunction {
    public Object invoke(Object reqOpts, Object storage, Object entityDesc) {
        Object to = RT.get(reqOpts, entity_api$u.GENERATE_RESET);
        // The Boolean true takes the tree from the request's state box; anything else is a rev
        // whose stored tree is fetched.
        Object tree = to instanceof Boolean ? RT.get(reqOpts, entity_api$u.TREE)
                : entity_api$u.call(entity_api$u.GET_TREE, storage, entityDesc, to);
        if (tree == null)
            throw entity_api$u.error(entity_api$u.INVALID_INPUT, to instanceof Boolean
                    ? "generate-reset true needs a state" : "generate-reset rev not found");
        // The current master head becomes the parent so the reset applies on top of it, and
        // make-delta then diffs the head's tree to the target tree; on an empty entity the parent
        // is nil.
        Object head = entity_api$u.call(entity_api$u.LATEST_MASTER_REV, storage, entityDesc);
        return RT.assoc(RT.assoc(reqOpts, entity_api$u.PARENT, head), entity_api$u.TREE, tree);
    }
}

// With retain-root the revision may not delete or replace a top-level node of the tree.
final class entity_api$process_retain_root extends AFunction {
    static final java.util.Set<String> REMOVING = java.util.Set.of("delete-range", "delete-map", "delete-seq", "replace");

    public Object invoke(Object reqOpts) {
        // Without retain-root the delta is not inspected.
        if (!RT.booleanCast(RT.get(reqOpts, entity_api$u.RETAIN_ROOT))) return reqOpts;
        // Each op's :type is compared by keyword name, so a namespace is ignored; e.g. one op
        // {:type :replace} rejects the whole revision.
        for (ISeq s = RT.seq(RT.get(reqOpts, entity_api$u.DELTA)); s != null; s = s.next())
            if (REMOVING.contains(((Keyword) RT.get(s.first(), entity_api$u.TYPE)).getName()))
                throw entity_api$u.error(entity_api$u.INVALID_INPUT, "retain-root: the revision removes a root node");
        return reqOpts;
    }
}

// The revision of the request: h/revision-info resolved by content reconciliation (its parent is
// the given one, else the stored ancestor, else the master head; its delta the given one, else the
// diff from the parent's tree).
final class entity_api$coerce_revision_info__GT_revision extends AFunction {
    static final Var REVISION_INFO = RT.var("synchrony.history", "revision-info");
    static final Var PROCESS = RT.var("synchrony.data.content-reconciliation", "process-revision-info");

    public Object invoke(Object reqOpts, Object storage, Object entityDesc) {
        IPersistentMap info = PersistentArrayMap.EMPTY;
        // Copies the seven keys as they are, nil where absent, so revision-info always sees every
        // key.
        for (Keyword k : new Keyword[]{entity_api$u.REV, entity_api$u.ANCESTOR, entity_api$u.PARENT, entity_api$u.TREE,
                entity_api$u.DELTA, entity_api$u.TIME, entity_api$u.META})
            info = info.assoc(k, RT.get(reqOpts, k));
        return entity_api$u.call(PROCESS, storage, entityDesc, entity_api$u.call(REVISION_INFO, info));
    }
}

final class entity_api$parse_state_box extends AFunction {
    public Object invoke(Object stateBox) {
        Object value = RT.get(stateBox, entity_api$u.VALUE);
        try {
            // For html the value must be a string; a non-string throws ClassCastException, which,
            // like any parse or unmarshal failure, becomes invalid input naming the format.
            if ("html".equals(RT.get(stateBox, entity_api$u.FORMAT)))
                return entity_api$u.call(entity_api$u.PARSE_HTML, (String) value);
            return entity_api$u.call(entity_api$u.UNMARSHAL, value);
        } catch (RuntimeException e) {
            throw entity_api$u.error(entity_api$u.INVALID_INPUT, "state: not a " + RT.get(stateBox, entity_api$u.FORMAT)
                    + " value");
        }
    }
}

// :state replaced by the tree it holds (:tree).
final class entity_api$coerce_state_box extends AFunction {
    static final Var PARSE = RT.var("synchrony.http.entity-api", "parse-state-box");

    public Object invoke(Object reqOpts) {
        Object box = RT.get(reqOpts, entity_api$u.STATE);
        if (box == null) return reqOpts;
        // The box is removed so that only :tree carries the state onward; a request without :state
        // is returned unchanged.
        return RT.assoc(((IPersistentMap) reqOpts).without(entity_api$u.STATE), entity_api$u.TREE,
                entity_api$u.call(PARSE, box));
    }
}

// What the write puts on master, unqualified as the hub keeps it: {:revision-tree-alist [[revision
// tree] ..] :group-revs {rev partition} :head rev}. A revision on the master head (or founding the
// entity) goes on as it is; one on an older parent is merged into master (left and right merge
// revisions; :merges "master" may give the right merge's rev, time and meta), which external changes
// must ask for with :merges.
final class entity_api$req_opts__GT_revision_message extends AFunction {
    static final Var TO_REVISION = RT.var("synchrony.http.entity-api", "coerce-revision-info->revision");
    static final Var RETAIN_ROOT = RT.var("synchrony.http.entity-api", "process-retain-root");
    static final Var REVISIONS_FROM = RT.var("synchrony.data", "get-revisions-from!");
    static final Var MERGE_REVISIONS = RT.var("synchrony.history", "merge-revisions");
    static final Var REQUEST_TYPE = RT.var("synchrony.http.entity-api", "request-type");

    public Object invoke(Object reqOpts, Object storage, Object entityDesc) {
        Object revision = entity_api$u.call(TO_REVISION, reqOpts, storage, entityDesc);
        // Retain-root is checked against the resolved revision's delta, which exists even when the
        // request gave only a tree; the result is discarded and only the throw matters.
        entity_api$u.call(RETAIN_ROOT, RT.assoc(reqOpts, entity_api$u.DELTA, RT.get(revision, entity_api$u.DELTA)));
        Object parent = entity_api$u.firstParent(revision);
        Object head = entity_api$u.call(entity_api$u.LATEST_MASTER_REV, storage, entityDesc);
        Object tree = RT.get(reqOpts, entity_api$u.TREE);
        // Without a request tree, the revision's tree is rebuilt by applying its delta to the
        // parent's tree, or to the empty vector when there is no parent or no stored parent tree.
        if (tree == null) {
            Object parentTree = parent == null ? null : entity_api$u.call(entity_api$u.GET_TREE, storage, entityDesc, parent);
            tree = entity_api$u.call(entity_api$u.APPLY_DELTA, parentTree == null ? PersistentVector.EMPTY : parentTree,
                    RT.get(revision, entity_api$u.DELTA));
        }
        IPersistentMap groupRevs = PersistentArrayMap.EMPTY;
        // Records the partitions of the parent and of the head, keyed by unqualified rev, so
        // content-reconciliation can qualify references to them.
        for (Object r : new Object[]{parent, head})
            if (r != null) groupRevs = groupRevs.assoc(entity_api$u.unq(r), entity_api$u.call(entity_api$u.REV_PARTITION, r));
        Object own = unqualify(revision);
        // Goes straight onto master when the entity has neither head nor parent, or when the
        // parent is the head up to qualification; the own revision is then tagged master and
        // becomes the new head.
        if (head == null ? parent == null : entity_api$u.sameRev(parent, head)) {
            own = entity_api$u.call(entity_api$u.TAG_MASTER, own);
            return message(RT.vector(RT.vector(own, tree)), groupRevs, RT.get(own, entity_api$u.REV));
        }
        Object merge = RT.get(RT.get(reqOpts, entity_api$u.MERGES), "master");
        // No parent while a head exists, or external changes on an old parent without a :merges
        // "master" entry, answers 409; content reconciliation on an old parent is merged even
        // without :merges.
        if (parent == null || merge == null && entity_api$u.EXTERNAL_CHANGES.equals(entity_api$u.call(REQUEST_TYPE, reqOpts)))
            throw entity_api$u.error(entity_api$u.CONFLICT, "the parent is not the master head; ask for :merges");
        List<Object> revisions = new ArrayList<>();
        // The parent opens the list as a root with no parents, so merge-revisions gets a closed
        // history from the parent up to the head.
        revisions.add(RT.map(entity_api$u.REV, entity_api$u.unq(parent), entity_api$u.PARENTS, PersistentVector.EMPTY));
        // Stored revisions after the parent are added unqualified, and their partitions are
        // recorded in groupRevs.
        for (ISeq s = RT.seq(entity_api$u.call(REVISIONS_FROM, storage, entityDesc, parent)); s != null; s = s.next()) {
            revisions.add(unqualify(s.first()));
            Object rev = RT.get(s.first(), entity_api$u.REV);
            groupRevs = groupRevs.assoc(entity_api$u.unq(rev), entity_api$u.call(entity_api$u.REV_PARTITION, rev));
        }
        revisions.add(own);
        // The right merge's rev comes from :merges "master" when it gives one, else a new rev is
        // generated; the left merge always gets a generated rev.
        Object rightRev = merge instanceof Map && RT.get(merge, entity_api$u.REV) != null ? RT.get(merge, entity_api$u.REV)
                : entity_api$u.call(entity_api$u.GENERATE_REV);
        Object lmRm = entity_api$u.call(MERGE_REVISIONS, PersistentVector.create(revisions), own, entity_api$u.unq(head),
                entity_api$u.call(entity_api$u.GENERATE_REV), rightRev);
        // Only the right merge is tagged master, and its time and meta may then be overridden from
        // :merges "master".
        Object rm = entity_api$u.call(entity_api$u.TAG_MASTER, RT.nth(lmRm, 1));
        for (Keyword k : new Keyword[]{entity_api$u.TIME, entity_api$u.META})
            if (merge instanceof Map && RT.get(merge, k) != null) rm = RT.assoc(rm, k, RT.get(merge, k));
        // Both merge revisions carry the head's tree with the right merge's delta applied.
        Object merged = entity_api$u.call(entity_api$u.APPLY_DELTA,
                entity_api$u.call(entity_api$u.GET_TREE, storage, entityDesc, head), RT.get(rm, entity_api$u.DELTA));
        // Three entries in order: the own revision with its own tree, then the left merge, then
        // the right merge, whose rev is the new head.
        return message(RT.vector(RT.vector(own, tree), RT.vector(RT.nth(lmRm, 0), merged), RT.vector(rm, merged)),
                groupRevs, RT.get(rm, entity_api$u.REV));
    }

    static Object message(Object alist, Object groupRevs, Object head) {
        return RT.map(entity_api$u.REVISION_TREE_ALIST, alist, entity_api$u.GROUP_REVS, groupRevs, entity_api$u.HEAD, head);
    }

    static Object unqualify(Object revision) {
        // Unqualifies the rev and each parent and keeps the parents as a vector; other keys are
        // kept unchanged.
        List<Object> ps = new ArrayList<>();
        for (ISeq s = RT.seq(RT.get(revision, entity_api$u.PARENTS)); s != null; s = s.next()) ps.add(entity_api$u.unq(s.first()));
        return RT.assoc(RT.assoc(revision, entity_api$u.REV, entity_api$u.unq(RT.get(revision, entity_api$u.REV))),
                entity_api$u.PARENTS, PersistentVector.create(ps));
    }
}

// An internal error: logged, answered with 500 and no trace.
final class entity_api$error_response extends AFunction {
    public Object invoke(Object ex) {
        entity_api$u.log("error", "entity API request failed", (Throwable) ex);
        // Only the message goes out, never the stack trace; String.valueOf writes "null" when the
        // exception has no message.
        return entity_api$u.response(500L, RT.map(entity_api$u.TYPE, "internal-error",
                entity_api$u.MESSAGE, String.valueOf(((Throwable) ex).getMessage())));
    }
}

// The response for an exception by its ex-data :type: invalid input and unqualified or wrongly
// qualified revs 400, a missing JWT or one for another entity 401, an expired one 403, nothing
// found 404, rev conflicts 409; anything else goes to error-response.
final class entity_api$response_from_error extends AFunction {
    static final Var ERROR_RESPONSE = RT.var("synchrony.http.entity-api", "error-response");
    /**
     * One table maps the ex-data :type to a status for the types of synchrony.data, the JWT check
     * and this file.
     */
    static final Map<Keyword, Long> STATUS = Map.of(
            entity_api$u.INVALID_INPUT, 400L,
            Keyword.intern("data.error", "qualified-rev"), 400L,
            Keyword.intern("data.error", "unqualified-rev"), 400L,
            Keyword.intern("jwt", "unauthorized"), 401L,
            Keyword.intern("jwt", "expired"), 403L,
            entity_api$u.NOT_FOUND, 404L,
            entity_api$u.CONFLICT, 409L,
            Keyword.intern("data.error", "conflict"), 409L,
            Keyword.intern("data.error", "duplicate-revs"), 409L);

    public Object invoke(Object ex) {
        // Anything other than an ExceptionInfo, or one without a keyword :type, gives nil here and
        // so a 500.
        Object type = ex instanceof ExceptionInfo ? RT.get(((ExceptionInfo) ex).getData(), entity_api$u.TYPE) : null;
        // The instanceof test also keeps null away from Map.of's get, which throws on a null key.
        Long status = type instanceof Keyword ? STATUS.get(type) : null;
        if (status == null) return entity_api$u.call(ERROR_RESPONSE, ex);
        // The :type keyword is echoed, and the JSON writer writes it as "ns/name".
        return entity_api$u.response(status, RT.map(entity_api$u.TYPE, type,
                entity_api$u.MESSAGE, ((Throwable) ex).getMessage()));
    }
}

// Content reconciliation on the optimistic assumption that the content holds the master head's
// changes: the revision goes on the head, its delta the diff from the head's tree.
final class entity_api$optimistic_content_reconciliation extends AFunction {
    static final Var MAKE_DELTA = RT.var("synchrony.http.entity-api", "make-delta");

    public Object invoke(Object storage, Object reqOpts, Object entityDesc) {
        Object head = entity_api$u.call(entity_api$u.LATEST_MASTER_REV, storage, entityDesc);
        // Replaces any parent in the request with the current head, then diffs the head's tree to
        // the request's tree.
        return entity_api$u.call(MAKE_DELTA, storage, entityDesc, RT.assoc(reqOpts, entity_api$u.PARENT, head));
    }
}

// The write: the request's revisions qualified with the next partition, stored through
// synchrony.data and published to the entity's hub ("hub.publish.<entity-id>"), except on a dry
// run. Answers {:rev :head :revisions (type-tagged) :dry-run}.
final class entity_api$content_reconciliation extends AFunction {
    static final Var TO_MESSAGE = RT.var("synchrony.http.entity-api", "req-opts->revision-message");
    static final Var MAX_PART = RT.var("synchrony.data", "get-max-part!");
    static final Var INIT_PSTATE = RT.var("synchrony.data", "init-partitioning-state");
    static final Var PUT = RT.var("synchrony.data", "put-revisions-partitioning!");
    static final Var QUALIFY_FOR_PERSISTENCE = RT.var("synchrony.sync.hub", "qualify-revision-for-persistence");

    public Object invoke(Object storage, Object eventBusRef, Object reqOpts, Object entityDesc, Object jwt, Object dryRun) {
        Object message = entity_api$u.call(TO_MESSAGE, reqOpts, storage, entityDesc);
        Object part = entity_api$u.call(MAX_PART, storage, entityDesc);
        // With no stored partition the partitioning state starts fresh, otherwise from the newest
        // partition; its :part-id is the partition every new revision is qualified with.
        Object pstate = part == null ? entity_api$u.call(INIT_PSTATE) : entity_api$u.call(INIT_PSTATE, part);
        Object partId = RT.get(pstate, entity_api$u.PART_ID);
        List<Object> alist = new ArrayList<>(), revisions = new ArrayList<>();
        for (ISeq s = RT.seq(RT.get(message, entity_api$u.REVISION_TREE_ALIST)); s != null; s = s.next()) {
            // Each revision is qualified using groupRevs for the revs it references and partId for
            // its own rev, and its tree passes through unchanged.
            Object q = entity_api$u.call(QUALIFY_FOR_PERSISTENCE, RT.nth(s.first(), 0),
                    RT.get(message, entity_api$u.GROUP_REVS), partId);
            alist.add(RT.vector(q, RT.nth(s.first(), 1)));
            revisions.add(q);
        }
        boolean dry = RT.booleanCast(dryRun);
        // A dry run skips storing and publishing but still reads storage and computes the
        // qualified revisions it answers with.
        if (!dry) {
            entity_api$u.call(PUT, pstate, storage, entityDesc, PersistentVector.create(alist));
            Object bus = eventBusRef == null ? null : ((clojure.lang.IDeref) eventBusRef).deref();
            // Publishes only when the ref holds a Vert.x EventBus; the message is the rev string
            // of the last revision, the new head.
            if (bus instanceof io.vertx.core.eventbus.EventBus)
                ((io.vertx.core.eventbus.EventBus) bus).publish("hub.publish." + RT.get(entityDesc, entity_api$u.ENTITY_ID),
                        entity_api$u.str(RT.get(revisions.get(revisions.size() - 1), entity_api$u.REV)));
        }
        // The first revision is the request's own and the last is the new head; for a write
        // straight onto master they are the same revision.
        Object own = RT.get(revisions.get(0), entity_api$u.REV), head = RT.get(revisions.get(revisions.size() - 1), entity_api$u.REV);
        return RT.map(entity_api$u.REV, entity_api$u.str(own), entity_api$u.HEAD, entity_api$u.str(head),
                entity_api$u.REVISIONS, entity_api$u.call(entity_api$u.MARSHAL, PersistentVector.create(revisions)),
                entity_api$u.DRY_RUN, dry);
    }
}

// :ancestor and :parent must be qualified.
final class entity_api$throw_when_unqualified_ancestor_or_parent extends AFunction {
    public Object invoke(Object reqOpts) {
        for (Keyword k : new Keyword[]{entity_api$u.ANCESTOR, entity_api$u.PARENT}) {
            Object rev = RT.get(reqOpts, k);
            // Reuses the GET check's error, prefixed with "ancestor" or "parent".
            if (rev != null && !entity_api$u.qualified(rev)) throw entity_api$throw_when_unqualified_get_opts.unqualified(k);
        }
        return reqOpts;
    }
}

// A new revision's rev (:rev, or the master merge's) gets its partition when stored: it must come
// unqualified.
final class entity_api$throw_when_incorrectly_qualified_rev extends AFunction {
    static final Var QUALIFIED_REV_ERROR = RT.var("synchrony.data", "qualified-rev-error");

    public Object invoke(Object reqOpts) {
        Object merge = RT.get(RT.get(reqOpts, entity_api$u.MERGES), "master");
        // Checks :rev and the :rev of :merges "master", a string-keyed map as keywordize-map-keys
        // leaves it; nil revs are skipped.
        for (Object rev : new Object[]{RT.get(reqOpts, entity_api$u.REV), merge instanceof Map ? RT.get(merge, entity_api$u.REV) : null}) {
            if (rev != null && entity_api$u.qualified(rev)) {
                Object data = QUALIFIED_REV_ERROR.getRawRoot();
                // The var's error map becomes the ex-data, and its :message becomes the exception
                // message.
                throw new ExceptionInfo((String) RT.get(data, entity_api$u.MESSAGE), (IPersistentMap) data);
            }
        }
        return reqOpts;
    }
}

// PUT: the body (a ResetOpts, ContentReconciliationOpts or ExternalChangesOpts as JSON) becomes a
// revision; ?dry-run=true answers without storing, ?optimistic=true reconciles on the master head.
final class entity_api$put_revision_handler extends AFunction {
    static final Var COERCER = RT.var("synchrony.http.entity-api", "revision-coercer");
    static final Var THROW_INVALID = RT.var("synchrony.http.entity-api", "throw-when-invalid");
    static final Var THROW_UNQUALIFIED = RT.var("synchrony.http.entity-api", "throw-when-unqualified-ancestor-or-parent");
    static final Var THROW_QUALIFIED = RT.var("synchrony.http.entity-api", "throw-when-incorrectly-qualified-rev");
    static final Var STATE_BOX = RT.var("synchrony.http.entity-api", "coerce-state-box");
    static final Var GENERATE_RESET = RT.var("synchrony.http.entity-api", "process-generate-reset");
    static final Var MAKE_DELTA = RT.var("synchrony.http.entity-api", "make-delta");
    static final Var OPTIMISTIC = RT.var("synchrony.http.entity-api", "optimistic-content-reconciliation");
    static final Var RECONCILIATION = RT.var("synchrony.http.entity-api", "content-reconciliation");

    public Object invoke(Object opts, Object request) {
        Object storage = RT.get(opts, entity_api$u.STORAGE);
        Object params = RT.get(request, entity_api$u.PARAMS);
        Object jwt = entity_api$u.jwt(request);
        Object entityId = entity_api$u.call(entity_api$u.ID_FROM_REQUEST, request);
        Object desc = entity_api$u.entityDesc(RT.get(opts, entity_api$u.AUTH_OPTS), jwt, entityId);
        // Validation runs before anything reads storage, and each check after it throws instead of
        // returning a changed map.
        Object reqOpts = entity_api$u.call(THROW_INVALID, entity_api$u.call(COERCER, RT.get(request, entity_api$u.BODY)));
        entity_api$u.call(THROW_UNQUALIFIED, reqOpts);
        entity_api$u.call(THROW_QUALIFIED, reqOpts);
        // The state box is parsed after the rev checks and before any branch, so every branch sees
        // :tree.
        reqOpts = entity_api$u.call(STATE_BOX, reqOpts);
        Object type = RT.get(reqOpts, entity_api$u.REQUEST_TYPE);
        // For reset, the head becomes the parent and the delta is computed now. For external
        // changes, the delta is diffed from the given parent. For content reconciliation, the
        // delta is computed here only with optimistic=true, otherwise req-opts->revision-message
        // resolves it.
        if (entity_api$u.RESET.equals(type)) {
            reqOpts = entity_api$u.call(MAKE_DELTA, storage, desc, entity_api$u.call(GENERATE_RESET, reqOpts, storage, desc));
        } else if (entity_api$u.EXTERNAL_CHANGES.equals(type)) {
            // External changes without a parent are allowed only when they found a new entity.
            if (RT.get(reqOpts, entity_api$u.PARENT) == null
                    && entity_api$u.call(entity_api$u.LATEST_MASTER_REV, storage, desc) != null)
                throw entity_api$u.error(entity_api$u.CONFLICT, "the entity exists: external changes need a parent");
            reqOpts = entity_api$u.call(MAKE_DELTA, storage, desc, reqOpts);
        } else if ("true".equals(RT.get(params, "optimistic"))) {
            reqOpts = entity_api$u.call(OPTIMISTIC, storage, reqOpts, desc);
        }
        // dry-run counts only as the exact string "true".
        return entity_api$u.response(200L, entity_api$u.call(RECONCILIATION, storage, RT.get(opts, entity_api$u.EVENT_BUS_REF),
                reqOpts, desc, jwt, "true".equals(RT.get(params, "dry-run"))));
    }
}

// GET: the state (?state-at, ?state-format, ?cached, ?deprecated-html-response) or the delta
// (?delta-from and ?delta-to, ?delta-format) of the entity.
final class entity_api$get_entity_handler extends AFunction {
    static final Var COERCE = RT.var("synchrony.http.entity-api", "coerce-get-opts");
    static final Var GET_ENTITY = RT.var("synchrony.http.entity-api", "get-entity");
    static final Var MAX_PART_ID = RT.var("synchrony.data", "get-max-part-id!");

    public Object invoke(Object opts, Object request) {
        Object storage = RT.get(opts, entity_api$u.STORAGE);
        Object entityId = entity_api$u.call(entity_api$u.ID_FROM_REQUEST, request);
        Object desc = entity_api$u.entityDesc(RT.get(opts, entity_api$u.AUTH_OPTS), entity_api$u.jwt(request), entityId);
        Object getOpts = entity_api$u.call(COERCE, RT.get(request, entity_api$u.PARAMS));
        // A delay, so the max partition id is read only when get-state needs the head; requests
        // for a rev or a delta never read it.
        Object maxPartId = new clojure.lang.Delay(new AFunction() {
            public Object invoke() {
                return entity_api$u.call(MAX_PART_ID, storage, entityId);
            }
        });
        Object body = entity_api$u.call(GET_ENTITY, storage, desc, getOpts, maxPartId);
        // A string body is bare HTML from deprecated-html-response and is sent with an HTML
        // content type, and respond writes it unchanged.
        if (body instanceof String)
            return RT.map(entity_api$u.STATUS, 200L, entity_api$u.HEADERS,
                    RT.map("Content-Type", "text/html; charset=utf-8"), entity_api$u.BODY, body);
        return entity_api$u.response(200L, body);
    }
}

// GET events: the events of partition ?partition=n, {:partition n :events (type-tagged [{:ref
// :revisions :final?} ..])}.
final class entity_api$get_events_handler extends AFunction {
    static final Var GET_PART = RT.var("synchrony.data", "get-part!");

    public Object invoke(Object opts, Object request) {
        Object partParam = RT.get(RT.get(request, entity_api$u.PARAMS), "partition");
        long partId;
        try {
            // A missing parameter becomes the string "null", which fails to parse like any
            // non-number and answers 400.
            partId = Long.parseLong(String.valueOf(partParam));
        } catch (NumberFormatException e) {
            throw entity_api$u.error(entity_api$u.INVALID_INPUT, "partition must be a number");
        }
        Object entityId = entity_api$u.call(entity_api$u.ID_FROM_REQUEST, request);
        Object desc = entity_api$u.entityDesc(RT.get(opts, entity_api$u.AUTH_OPTS), entity_api$u.jwt(request), entityId);
        Object part = entity_api$u.call(GET_PART, RT.get(opts, entity_api$u.STORAGE), desc, partId);
        if (part == null) throw entity_api$u.error(entity_api$u.NOT_FOUND, "no such partition");
        List<Object> events = new ArrayList<>();
        // Each event is cut down to :ref, :revisions and :final?, the last coerced to a boolean so
        // a missing flag reads false; the list is then marshalled type-tagged.
        for (ISeq s = RT.seq(RT.get(part, entity_api$u.EVENTS)); s != null; s = s.next())
            events.add(RT.map(entity_api$u.REF, RT.get(s.first(), entity_api$u.REF), entity_api$u.REVISIONS,
                    RT.get(s.first(), entity_api$u.REVISIONS), entity_api$u.FINAL_Q,
                    RT.booleanCast(RT.get(s.first(), entity_api$u.FINAL_Q))));
        return entity_api$u.response(200L, RT.map(entity_api$u.PARTITION, partId, entity_api$u.EVENTS,
                entity_api$u.call(entity_api$u.MARSHAL, PersistentVector.create(events))));
    }
}

// The handler behind the JWT check; any exception is answered by response-from-error.
final class entity_api$wrap_entity_api extends AFunction {
    static final Var WRAP_JWT = RT.var("synchrony.http.entity-api", "wrap-validate-jwt");
    static final Var FROM_ERROR = RT.var("synchrony.http.entity-api", "response-from-error");

    public Object invoke(Object handler, Object opts) {
        // The JWT wrapper sits inside the try, so token failures are answered by
        // response-from-error too.
        IFn wrapped = (IFn) entity_api$u.call(WRAP_JWT, handler, RT.get(opts, entity_api$u.AUTH_OPTS));
        return new AFunction() {
            public Object invoke(Object request) {
                try {
                    return wrapped.invoke(request);
                } catch (Throwable t) {
                    // Throwable is caught, errors included, so every failure becomes a response
                    // map.
                    return entity_api$u.call(FROM_ERROR, t);
                }
            }
        };
    }
}

// Serves the handlers on (:router opts), a Vert.x router (under the context path):
//   GET and PUT /api/v1/entities/<entity-id>, GET /api/v1/events/<entity-id>?partition=n.
// Each request becomes a Ring request {:request-method :uri :headers (lower-case names) :params
// (query) :route-params {:entity-id} :body (parsed JSON)}, handled on a worker thread; the response
// map's body goes out as JSON (a string as HTML). Returns the router.
final class entity_api$make_routes extends AFunction {
    static final Var WRAP = RT.var("synchrony.http.entity-api", "wrap-entity-api");
    static final Var FROM_ERROR = RT.var("synchrony.http.entity-api", "response-from-error");

    public Object invoke(Object opts) {
        Router router = (Router) RT.get(opts, entity_api$u.ROUTER);
        // Registered before the handler routes so the body is read before they run; false turns
        // off file uploads.
        router.routeWithRegex(HttpMethod.PUT, "/api/v1/entities/.+").handler(BodyHandler.create(false));
        // Vert.x exposes the unnamed regex group as path parameter param0, which holds the entity
        // id with any slashes.
        route(router, HttpMethod.PUT, "/api/v1/entities/(.+)", "put-revision-handler", opts);
        route(router, HttpMethod.GET, "/api/v1/entities/(.+)", "get-entity-handler", opts);
        route(router, HttpMethod.GET, "/api/v1/events/(.+)", "get-events-handler", opts);
        return router;
    }

    static void route(Router router, HttpMethod method, String regex, String handlerName, Object opts) {
        // Each handler is partially applied to opts, so it is called as (handler opts request),
        // and is wrapped with the JWT check and the error mapping.
        IFn handler = (IFn) entity_api$u.call(WRAP, ((IFn) RT.var("clojure.core", "partial").getRawRoot())
                .invoke(RT.var("synchrony.http.entity-api", handlerName).getRawRoot(), opts), opts);
        // Handlers block on storage, so executeBlocking runs them on a worker thread, and false
        // lets calls run in parallel rather than one at a time. A failed result is mapped like any
        // other exception.
        router.routeWithRegex(method, regex).handler(ctx -> ctx.vertx().<Object>executeBlocking(
                (Promise<Object> p) -> p.complete(handle(handler, ctx)), false,
                (AsyncResult<Object> ar) -> respond(ctx, ar.succeeded() ? ar.result()
                        : entity_api$u.call(FROM_ERROR, ar.cause()))));
    }

    static Object handle(IFn handler, RoutingContext ctx) {
        HttpServerRequest req = ctx.request();
        IPersistentMap headers = PersistentArrayMap.EMPTY, params = PersistentArrayMap.EMPTY;
        // Header names are lower-cased, and when a header repeats, its last value wins.
        for (Map.Entry<String, String> e : req.headers()) headers = headers.assoc(e.getKey().toLowerCase(), e.getValue());
        for (Map.Entry<String, String> e : req.params())
            if (!e.getKey().equals("param0")) params = params.assoc(e.getKey(), e.getValue());
        Object body;
        try {
            // Only PUT bodies are parsed; a JSON error here happens outside the wrapped handler,
            // so response-from-error answers it directly.
            body = req.method() == HttpMethod.PUT ? entity_api$json.read(ctx.getBodyAsString()) : null;
        } catch (RuntimeException e) {
            return entity_api$u.call(FROM_ERROR, e);
        }
        return handler.invoke(RT.mapUniqueKeys(Keyword.intern("request-method"), Keyword.intern(req.method().name().toLowerCase()),
                Keyword.intern("uri"), req.path(), entity_api$u.HEADERS, headers, entity_api$u.PARAMS, params,
                entity_api$u.ROUTE_PARAMS, RT.map(entity_api$u.ENTITY_ID, ctx.pathParam("param0")),
                entity_api$u.BODY, body));
    }

    static void respond(RoutingContext ctx, Object response) {
        // The status arrives as a Long and is narrowed to int for Vert.x.
        HttpServerResponse res = ctx.response().setStatusCode(RT.intCast(RT.get(response, entity_api$u.STATUS)));
        for (ISeq s = RT.seq(RT.get(response, entity_api$u.HEADERS)); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            res.putHeader((String) e.getKey(), String.valueOf(e.getValue()));
        }
        Object body = RT.get(response, entity_api$u.BODY);
        // A string body goes out as it is, with only the headers from the response map; any other
        // body is written as JSON.
        if (body instanceof String) {
            res.end((String) body);
        } else {
            res.putHeader("Content-Type", "application/json").end(entity_api$json.write(body));
        }
    }
}
