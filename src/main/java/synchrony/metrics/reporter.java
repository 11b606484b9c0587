/*
 * Aggregates application metrics in memory and logs the totals periodically. The track-* functions
 * build metric maps and offer them to the channel held in metrics-chan. A metric is dropped when
 * no process runs or when the channel buffer is full. run-metrics-process, started by init, reads
 * that channel on a background thread. It merges metrics with equal keys through compose-metrics
 * and compose-fn-from-metric, and logs the totals at info every interval. process-log-data turns
 * log records into error and warning counters and event metrics. Calling run-metrics-process again
 * replaces the channel and ends the earlier process.
 */
package synchrony.metrics;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Map;

// (ns synchrony.metrics.reporter
//   (:require [clojure.core.async :as async] [clojure.tools.logging :as log]))
final class reporter$loading__5340__auto____34012 extends AFunction {
    /**
     * Requires core.async and tools.logging under their aliases while the loader is bound to this
     * class's loader. Returns the result of require.
     */
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return ((IFn) RT.var("clojure.core", "require").getRawRoot()).invoke(
                    RT.vector(Symbol.intern("clojure.core.async"), Keyword.intern(null, "as"), Symbol.intern("async")),
                    RT.vector(Symbol.intern("clojure.tools.logging"), Keyword.intern(null, "as"), Symbol.intern("log")));
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.metrics.reporter)
final class reporter$fn__34118 extends AFunction {
    public Object invoke() {
        // commute throws outside a running transaction, so this must be invoked through
        // LockingTransaction.runInTransaction.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.metrics.reporter"));
    }
}

// (defonce metrics-chan (atom nil)): the channel of the running metrics process, nil before init.
final class reporter$fn__34120 extends AFunction {
    /**
     * Binds a fresh atom only when the var has no root, so a reload keeps the current channel.
     */
    public Object invoke() {
        Var v = Var.intern(Namespace.findOrCreate(Symbol.intern("synchrony.metrics.reporter")),
                Symbol.intern("metrics-chan"));
        if (!v.hasRoot())
            v.bindRoot(new Atom(null));
        return v;
    }
}

// Metrics are maps {:type :id :tags :value}; the value of a timing is {:count :sum :min :max},
// of a set a set of members, of the other types a number.
final class reporter$k {
    static final Keyword TYPE = Keyword.intern("type");
    static final Keyword ID = Keyword.intern("id");
    static final Keyword TAGS = Keyword.intern("tags");
    static final Keyword VALUE = Keyword.intern("value");
    static final Keyword COUNTER = Keyword.intern("counter");
    static final Keyword GAUGE = Keyword.intern("gauge");
    static final Keyword TIMING = Keyword.intern("timing");
    static final Keyword SET = Keyword.intern("set");
    static final Keyword EVENT = Keyword.intern("event");
    static final Keyword COUNT = Keyword.intern("count");
    static final Keyword SUM = Keyword.intern("sum");
    static final Keyword MIN = Keyword.intern("min");
    static final Keyword MAX = Keyword.intern("max");
    static final Var METRICS_CHAN = RT.var("synchrony.metrics.reporter", "metrics-chan");
    static final Var OFFER = RT.var("clojure.core.async", "offer!");

    static Object metric(Keyword type, Object id, Object value, Object tags) {
        return RT.map(TYPE, type, ID, id, TAGS, tags, VALUE, value);
    }

    // Offers the metric to the running process; dropped when none runs or its buffer is full.
    static Object track(Object metric) {
        // offer! never blocks the caller: it returns true when the metric is queued and null when
        // it is dropped. Null is also returned before init.
        Object c = ((Atom) METRICS_CHAN.getRawRoot()).deref();
        return c == null ? null : ((IFn) OFFER.getRawRoot()).invoke(c, metric);
    }
}

// The fn that combines the values of two metrics of one type.
final class reporter$compose_fn_from_metric extends AFunction {
    static final IFn ADD = new AFunction() {
        public Object invoke(Object a, Object b) {
            return Numbers.add(a, b);
        }
    };
    static final IFn SUMMARY = new AFunction() {
        // Counts and sums add, and min and max keep the extremes. For example, {:count 1 :sum 5
        // :min 5 :max 5} with {:count 2 :sum 9 :min 3 :max 6} gives {:count 3 :sum 14 :min 3 :max
        // 6}.
        public Object invoke(Object a, Object b) {
            Object minA = RT.get(a, reporter$k.MIN), minB = RT.get(b, reporter$k.MIN);
            Object maxA = RT.get(a, reporter$k.MAX), maxB = RT.get(b, reporter$k.MAX);
            return RT.map(reporter$k.COUNT, Numbers.add(RT.get(a, reporter$k.COUNT), RT.get(b, reporter$k.COUNT)),
                    reporter$k.SUM, Numbers.add(RT.get(a, reporter$k.SUM), RT.get(b, reporter$k.SUM)),
                    reporter$k.MIN, Numbers.lte(minA, minB) ? minA : minB,
                    reporter$k.MAX, Numbers.gte(maxA, maxB) ? maxA : maxB);
        }
    };
    static final IFn LATEST = new AFunction() {
        public Object invoke(Object a, Object b) {
            return b;
        }
    };

    /**
     * Asserts that both types are equal, which holds in compose-metrics because the aggregation
     * key includes the type; the assert runs even when *assert* is off. Keywords are interned, so
     * == compares types correctly. Counters, gauges and events add numbers, timings merge
     * summaries, sets take the union through into, and any other type keeps b's value.
     */
    public Object invoke(Object metric_a, Object metric_b) {
        Object type = RT.get(metric_a, reporter$k.TYPE);
        if (!Util.equiv(type, RT.get(metric_b, reporter$k.TYPE)))
            throw new AssertionError("Assert failed: (= (:type metric-a) (:type metric-b))");
        if (type == reporter$k.COUNTER || type == reporter$k.GAUGE || type == reporter$k.EVENT)
            return ADD;
        if (type == reporter$k.TIMING)
            return SUMMARY;
        if (type == reporter$k.SET)
            return RT.var("clojure.core", "into").getRawRoot();
        return LATEST;
    }
}

// Merges the metrics of b into a (maps of key -> metric); a new key is added only while a holds
// fewer than max-entries.
final class reporter$compose_metrics extends AFunction {
    static final Var COMPOSE_FN = RT.var("synchrony.metrics.reporter", "compose-fn-from-metric");

    public Object invoke(Object max_entries, Object a, Object b) {
        // A null accumulator starts empty, and b's entries are folded in one at a time.
        IPersistentMap result = a == null ? PersistentArrayMap.EMPTY : (IPersistentMap) a;
        for (ISeq s = RT.seq(b); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object old = result.valAt(e.getKey());
            Object m = e.getValue();
            if (old != null) {
                IFn f = (IFn) ((IFn) COMPOSE_FN.getRawRoot()).invoke(old, m);
                // Only :value is combined; the old metric's type, id and tags are kept.
                result = result.assoc(e.getKey(), RT.assoc(old, reporter$k.VALUE,
                        f.invoke(RT.get(old, reporter$k.VALUE), RT.get(m, reporter$k.VALUE))));
            } else if (result.count() < RT.intCast(max_entries)) {
                result = result.assoc(e.getKey(), m);
            }
        }
        return result;
    }
}

// Starts the process that reads metrics from a new channel of buffer-chan-size, aggregates them by
// [type id tags] (up to buffer-map-size entries, gauges apart up to max-gauges) and logs them every
// update-interval-ms. Gauges add up their deltas and outlive a flush; the rest start anew. A
// channel from an earlier call is closed. Closing the returned channel flushes and ends the process.
final class reporter$run_metrics_process extends AFunction {
    static final Keyword UPDATE_INTERVAL_MS = Keyword.intern("update-interval-ms");
    static final Keyword BUFFER_CHAN_SIZE = Keyword.intern("buffer-chan-size");
    static final Keyword BUFFER_MAP_SIZE = Keyword.intern("buffer-map-size");
    static final Keyword MAX_GAUGES = Keyword.intern("max-gauges");
    static final Keyword INFO = Keyword.intern("info");
    static final Var CHAN = RT.var("clojure.core.async", "chan");
    static final Var CLOSE = RT.var("clojure.core.async", "close!");
    static final Var TIMEOUT = RT.var("clojure.core.async", "timeout");
    static final Var ALTS = RT.var("clojure.core.async", "alts!!");
    static final Var THREAD_CALL = RT.var("clojure.core.async", "thread-call");
    static final Var COMPOSE_METRICS = RT.var("synchrony.metrics.reporter", "compose-metrics");
    static final Var LOGGER_FACTORY = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Var GET_LOGGER = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var ENABLED_Q = RT.var("clojure.tools.logging.impl", "enabled?");
    static final Var LOG_STAR = RT.var("clojure.tools.logging", "log*");
    static final Var PR_STR = RT.var("clojure.core", "pr-str");
    static final Var VALS = RT.var("clojure.core", "vals");
    static final Var INTO = RT.var("clojure.core", "into");

    public Object invoke(Object opts) {
        final Object interval = RT.get(opts, UPDATE_INTERVAL_MS);
        final Object mapSize = RT.get(opts, BUFFER_MAP_SIZE);
        final Object maxGauges = RT.get(opts, MAX_GAUGES);
        final Object c = ((IFn) CHAN.getRawRoot()).invoke(RT.get(opts, BUFFER_CHAN_SIZE));
        // resetVals swaps in the new channel and returns the old one atomically, so exactly one
        // call closes each replaced channel. Closing it makes that channel's thread flush once
        // more and return.
        Object old = ((Atom) reporter$k.METRICS_CHAN.getRawRoot()).resetVals(c).nth(0);
        if (old != null)
            ((IFn) CLOSE.getRawRoot()).invoke(old);
        ((IFn) THREAD_CALL.getRawRoot()).invoke(new AFunction() {
            public Object invoke() {
                Object buffer = PersistentArrayMap.EMPTY, gauges = PersistentArrayMap.EMPTY;
                // The timer is not restarted by incoming metrics. A new timeout is made only after
                // each flush, so flushes come every interval plus flush time.
                Object t = ((IFn) TIMEOUT.getRawRoot()).invoke(interval);
                while (true) {
                    // alts!! blocks on both channels and returns [value port]. A nil value means
                    // either the timeout fired or c was closed, and the port tells the two apart.
                    IPersistentVector r = (IPersistentVector) ((IFn) ALTS.getRawRoot()).invoke(RT.vector(c, t));
                    Object m = r.nth(0);
                    if (m == null) {
                        // Gauges carry over across flushes while buffer starts anew. A closed
                        // channel still delivers its buffered metrics before nil, so metrics
                        // queued before the close are included in the last flush.
                        flush(buffer, gauges);
                        if (r.nth(1) == c)
                            return null;
                        buffer = PersistentArrayMap.EMPTY;
                        t = ((IFn) TIMEOUT.getRawRoot()).invoke(interval);
                    } else {
                        Object type = RT.get(m, reporter$k.TYPE);
                        // The key is [type id tags], so the same id with other tags, or under
                        // another type, aggregates separately.
                        Object entry = RT.map(RT.vector(type, RT.get(m, reporter$k.ID), RT.get(m, reporter$k.TAGS)), m);
                        // Gauges are capped by max-gauges in their own map, so a full buffer of
                        // other metrics cannot crowd them out.
                        if (type == reporter$k.GAUGE)
                            gauges = ((IFn) COMPOSE_METRICS.getRawRoot()).invoke(maxGauges, gauges, entry);
                        else
                            buffer = ((IFn) COMPOSE_METRICS.getRawRoot()).invoke(mapSize, buffer, entry);
                    }
                }
            }
        });
        return c;
    }

    // Logs "metrics [metric ...]" at info, when there is any.
    static void flush(Object buffer, Object gauges) {
        // Buffer metrics come first, then gauges, in one vector.
        Object metrics = ((IFn) INTO.getRawRoot()).invoke(((IFn) INTO.getRawRoot()).invoke(RT.vector(),
                ((IFn) VALS.getRawRoot()).invoke(buffer)), ((IFn) VALS.getRawRoot()).invoke(gauges));
        if (RT.count(metrics) == 0)
            return;
        Object logger = ((IFn) GET_LOGGER.getRawRoot()).invoke(LOGGER_FACTORY.deref(),
                Namespace.find(Symbol.intern("synchrony.metrics.reporter")));
        // pr-str runs only when info is enabled for this namespace's logger.
        if (RT.booleanCast(((IFn) ENABLED_Q.getRawRoot()).invoke(logger, INFO)))
            ((IFn) LOG_STAR.getRawRoot()).invoke(logger, INFO, null,
                    "metrics " + ((IFn) PR_STR.getRawRoot()).invoke(metrics));
    }
}

final class reporter$init extends AFunction {
    static final Var RUN_METRICS_PROCESS = RT.var("synchrony.metrics.reporter", "run-metrics-process");

    /**
     * Defaults: flush every 60000 ms, queue up to 1024 metrics, and aggregate up to 1000 non-gauge
     * keys and 100 gauge keys. Returns the channel; closing it stops the process.
     */
    public Object invoke() {
        return ((IFn) RUN_METRICS_PROCESS.getRawRoot()).invoke(RT.map(
                Keyword.intern("update-interval-ms"), 60000L, Keyword.intern("buffer-chan-size"), 1024L,
                Keyword.intern("buffer-map-size"), 1000L, Keyword.intern("max-gauges"), 100L));
    }
}

final class reporter$track_counter extends AFunction {
    public Object invoke(Object id, Object delta, Object tags) {
        return reporter$k.track(reporter$k.metric(reporter$k.COUNTER, id, delta, tags));
    }
}

final class reporter$track_gauge extends AFunction {
    public Object invoke(Object id, Object delta, Object tags) {
        return reporter$k.track(reporter$k.metric(reporter$k.GAUGE, id, delta, tags));
    }
}

final class reporter$track_timing extends AFunction {
    public Object invoke(Object id, Object new_timing, Object tags) {
        // One sample becomes a summary that SUMMARY can merge with earlier ones. For example, 12
        // gives {:count 1 :sum 12 :min 12 :max 12}.
        return reporter$k.track(reporter$k.metric(reporter$k.TIMING, id, RT.map(reporter$k.COUNT, 1L,
                reporter$k.SUM, new_timing, reporter$k.MIN, new_timing, reporter$k.MAX, new_timing), tags));
    }
}

final class reporter$track_set extends AFunction {
    public Object invoke(Object id, Object value, Object tags) {
        // The value becomes a one-member set, so several tracks of one key merge by union into the
        // distinct members seen.
        return reporter$k.track(reporter$k.metric(reporter$k.SET, id, PersistentHashSet.create(value), tags));
    }
}

// An event counts its occurrences, or adds up the values given.
final class reporter$track_event extends AFunction {
    public Object invoke(Object event) {
        // No tags gives null tags, and no value counts one occurrence. For example, three calls
        // with only :x in one interval log a value of 3.
        return invoke(event, null);
    }

    public Object invoke(Object event, Object tags) {
        return invoke(event, 1L, tags);
    }

    public Object invoke(Object event, Object value, Object tags) {
        return reporter$k.track(reporter$k.metric(reporter$k.EVENT, event, value, tags));
    }
}

final class reporter$track_error extends AFunction {
    static final Var TRACK_COUNTER = RT.var("synchrony.metrics.reporter", "track-counter");

    public Object invoke(Object source) {
        // Counted under id "errors" with tags {:source source}, one key per source.
        return ((IFn) TRACK_COUNTER.getRawRoot()).invoke("errors", 1L, RT.map(Keyword.intern("source"), source));
    }
}

final class reporter$track_warn extends AFunction {
    static final Var TRACK_COUNTER = RT.var("synchrony.metrics.reporter", "track-counter");

    public Object invoke(Object source) {
        return ((IFn) TRACK_COUNTER.getRawRoot()).invoke("warnings", 1L, RT.map(Keyword.intern("source"), source));
    }
}

// The logging hook: errors (and fatals) and warnings are counted by source; an event is tracked
// with its source.
final class reporter$process_log_data extends AFunction {
    static final Keyword LEVEL = Keyword.intern("level");
    static final Keyword SOURCE = Keyword.intern("source");
    static final Var TRACK_ERROR = RT.var("synchrony.metrics.reporter", "track-error");
    static final Var TRACK_WARN = RT.var("synchrony.metrics.reporter", "track-warn");
    static final Var TRACK_EVENT = RT.var("synchrony.metrics.reporter", "track-event");

    public Object invoke(Object log_data) {
        Object level = RT.get(log_data, LEVEL);
        Object source = RT.get(log_data, SOURCE);
        Object event = RT.get(log_data, reporter$k.EVENT);
        // :fatal counts as an error, and any level other than error, fatal and warn counts
        // nothing.
        if (level == Keyword.intern("error") || level == Keyword.intern("fatal"))
            ((IFn) TRACK_ERROR.getRawRoot()).invoke(source);
        else if (level == Keyword.intern("warn"))
            ((IFn) TRACK_WARN.getRawRoot()).invoke(source);
        // Whatever the level, a record carrying :event is also tracked as an event with value 1,
        // tagged by its source.
        return event == null ? null : ((IFn) TRACK_EVENT.getRawRoot()).invoke(event, RT.map(SOURCE, source));
    }
}
