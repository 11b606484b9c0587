/*
 * Transforms two concurrent deltas against each other, giving for each a version that runs after
 * the other. xform builds a fresh ctx per call (origins, times, a mutable HashMap of move records,
 * a renumber volatile and a split function), folds each target's edit into its source where one op
 * can hold both, and hands both deltas to process-moves. process-moves cancels moves that would
 * nest units in each other, walks the two op sequences pairwise through process-seq, then rewrites
 * both results from the move records. Pair functions are looked up by var name from the two op
 * types and share state only through ctx's records, so every record must be made before
 * swap-expand-renumber reads them. Cancelled moves are undone by composing an undo delta in front
 * of the other side's result, and cleanup trims the final ops.
 */
package synchrony.operation;

// Operational transformation of two concurrent deltas a and b (ops as in synchrony.operation).
// A pair function (f ctx as bs a b) gets the head ops a and b and the rests as and bs, and returns
// [as bs a-out b-out]: the rests to go on with (an op not consumed is pushed back) and the ops to
// append to a' (a made to run after b) and to b'. Moves are settled after the walk: where two ops
// meet a moved unit, a record under the move's id says what becomes of its target (:drop-target),
// of its source (:plain-source), of the other side's retain over its target (:retain-op) and of
// a target's edit that xform couldn't fold into the source's ops (:edit); swap-expand-renumber
// applies the records.
// Conflicts: inserts at one place are ordered by origin-tie-break; a delete beats an edit, a
// replace and a move (moves out of or into a deleted unit end with it); a replace beats an edit; an
// edit follows a moved unit; of two replaces or two moves of one unit the tie-break's first wins;
// of moves that would put units into each other, the one with the least id is cancelled.

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import clojure.lang.Volatile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binds the loader var to this class's class loader, then refers clojure.core and requires
 * synchrony.operation, whose compose var xform and folded later resolve by name.
 */
final class transform$loading__5340__auto____22861 extends AFunction {
    public Object invoke() {
        // The binding pushed here is popped in the finally block, so a require that throws still
        // leaves the thread's bindings as they were.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern("synchrony.operation"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class transform$fn__24054 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(),
                RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.operation.transform"));
    }
}

/** Keywords, op constructors and small helpers of the pair functions. */
final class transform$t {
    /**
     * Keywords are interned, so the same name always gives the same instance; the pair code
     * compares op types with == and relies on this.
     */
    static Keyword k(String s) { return Keyword.intern(null, s); }

    static final Keyword TYPE = k("type"), N = k("n"), TEXT = k("text"), VALS = k("vals"), ID = k("id"),
            OPS = k("ops"), OVER = k("over"), EDIT = k("edit"), DELTA = k("delta"), REV = k("rev"),
            ORIGIN = k("origin"), TIME = k("time");
    /**
     * tr-dispatch-fn builds var names from the names of these type keywords, so renaming one
     * changes which pair function is found.
     */
    static final Keyword RETAIN_RANGE = k("retain-range"), DELETE_RANGE = k("delete-range"), INSERT = k("insert"),
            INSERT_VALS = k("insert-vals"), TARGET = k("target"), MARKER = k("marker"), RETAIN_MAP = k("retain-map"),
            DELETE_MAP = k("delete-map"), RETAIN_SEQ = k("retain-seq"), DELETE_SEQ = k("delete-seq"),
            REPLACE = k("replace"), END = k("end");
    /**
     * Keys of ctx: origins and times per side, the swapped flag, the shared move-record map, the
     * split function and the renumber volatile.
     */
    static final Keyword A_ORIGIN = k("a-origin"), B_ORIGIN = k("b-origin"), A_TIME = k("a-time"), B_TIME = k("b-time"),
            SWAPPED = k("swapped"), MOVES = k("moves"), SPLIT = k("split"), RENUMBER = k("renumber");
    /**
     * Keys of a move record, as read by process-moves and swap-expand-renumber.
     */
    static final Keyword DROP_TARGET = k("drop-target"), PLAIN_SOURCE = k("plain-source"), RETAIN_OP = k("retain-op"),
            REPLACED = k("replaced");
    /**
     * END_OP stands in for an exhausted side in process-seq, which removes a pushed-back END_OP by
     * identity, so this single instance must be used; RET1 and DEL1 are the one-unit retain and
     * delete.
     */
    static final IPersistentMap END_OP = op(TYPE, END), RET1 = range(RETAIN_RANGE, 1), DEL1 = range(DELETE_RANGE, 1);

    /**
     * createAsIfByAssoc treats the arguments as key/value pairs, a later duplicate key replacing
     * an earlier one as assoc would.
     */
    static IPersistentMap op(Object... kv) { return PersistentArrayMap.createAsIfByAssoc(kv); }
    /**
     * n is stored as a Long; n() reads any Number through intValue, so a count beyond int range
     * would wrap.
     */
    static IPersistentMap range(Keyword t, int n) { return op(TYPE, t, N, (long) n); }
    static Object type(Object op) { return RT.get(op, TYPE); }
    static int n(Object op) { return ((Number) RT.get(op, N)).intValue(); }
    static Object id(Object op) { return RT.get(op, ID); }
    static Object inner(Object op) { return RT.get(op, OPS); }

    /**
     * Helpers are called through their vars at each use, so the current root of the var is the one
     * invoked.
     */
    static IFn fn(String name) { return (IFn) RT.var("synchrony.operation.transform", name).getRawRoot(); }

    /**
     * The four-vector every pair function returns; the rests become seqs, so an empty rest is
     * null, which process-seq reads as that side being exhausted.
     */
    static IPersistentVector res(Object as, Object bs, List<Object> ao, List<Object> bo) {
        return RT.vector(RT.seq(as), RT.seq(bs), PersistentVector.create(ao), PersistentVector.create(bo));
    }

    /**
     * l() with no arguments means the pair emits nothing on that side.
     */
    static List<Object> l(Object... ops) {
        List<Object> r = new ArrayList<>();
        for (Object o : ops) r.add(o);
        return r;
    }

    /**
     * Copies any seqable into a list: null gives an empty list and a map gives its Map.Entry
     * items, which several callers cast.
     */
    static List<Object> list(Object coll) {
        List<Object> l = new ArrayList<>();
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) l.add(s.first());
        return l;
    }

    /**
     * The map is a mutable HashMap that swap-ctx copies by reference, so records made inside a
     * swapped pair function land in the same map as the unswapped ones.
     */
    @SuppressWarnings("unchecked")
    static Map<Object, IPersistentMap> moves(Object ctx) { return (Map<Object, IPersistentMap>) RT.get(ctx, MOVES); }

    /** Records what becomes of move id; the first value of each key stands. */
    static void record(Object ctx, Object id, Object... kv) {
        // Clojure's merge lets the later map win, and it is given the new map first, so existing
        // values override new ones and only new keys are added: recording retain-op x, then
        // drop-target true with retain-op y, leaves {retain-op x, drop-target true}. With no
        // key/value pairs it only makes sure a record exists.
        moves(ctx).merge(id, op(kv), (o, n) -> (IPersistentMap) RT.var("clojure.core", "merge").invoke(n, o));
    }

    /**
     * The tie-break reads the ctx it is given, so under a swapped ctx "a" is whichever op is
     * passed first.
     */
    static boolean aFirst(Object ctx, Object a, Object b) {
        return RT.booleanCast(fn("origin-tie-break").invoke(ctx, a, b));
    }

    /**
     * A delete with an id is a move source; without one it is a plain delete.
     */
    static boolean isSource(Object op) {
        Object t = type(op);
        return (t == DELETE_RANGE || t == DELETE_MAP || t == DELETE_SEQ) && id(op) != null;
    }

    /**
     * IS_MOVE wraps isMove as an IFn so collect-outer can take it as a predicate.
     */
    static boolean isMove(Object op) {
        return isSource(op) || type(op) == TARGET;
    }

    static final IFn IS_MOVE = new AFunction() {
        public Object invoke(Object op) { return isMove(op); }
    };

    /**
     * Turns an id-less delete-range into DEL1, dropping its count; the callers pass ops over one
     * unit, where that loses nothing. Any other op comes back unchanged.
     */
    static Object plain(Object op) {
        return type(op) == DELETE_RANGE && id(op) == null ? DEL1 : op;
    }

    /**
     * Both sides delete one unit, and a or b moves it; aAfter and bAfter are a and b made to run
     * after the other side's ops inside the unit. A move loses to a delete; of two moves the
     * tie-break's first one wins, and the other side's retain over the loser's target becomes the
     * winner's source.
     */
    static void collide(Object ctx, Object a, Object b, Object aAfter, Object bAfter) {
        // Only moves are settled here; two plain deletes need no record.
        Object ia = id(a), ib = id(b);
        if (ia != null && ib != null) {
            boolean aw = aFirst(ctx, a, b);
            // w and lo are the winning and losing move ids, wOp and loOp their ops as transformed
            // against the other side's ops inside the unit.
            Object w = aw ? ia : ib, lo = aw ? ib : ia, wOp = aw ? aAfter : bAfter, loOp = aw ? bAfter : aAfter;
            Object le = RT.get(moves(ctx).get(lo), EDIT); // the loser's edit that xform couldn't fold
            if (le != null && type(loOp) != DELETE_RANGE) { // it and the winner's ops are made to run after each other
                // When b wins, ctx is swapped so the winner's ops still sit on the a side of
                // transform-unit and tie-breaks inside see the sides the right way round; the
                // winner's inner ops are offered as a retain of the loser's unit kind.
                IPersistentVector x = (IPersistentVector) fn("transform-unit").invoke(aw ? ctx : fn("swap-ctx").invoke(ctx),
                        withOps(type(loOp) == DELETE_MAP ? RETAIN_MAP : RETAIN_SEQ, inner(wOp)), le);
                // A null first result means nothing of the winner's survived but plain retains, so
                // wOp stays; otherwise it is rebuilt as a delete of the loser's kind with the
                // transformed ops and the winner's id, keeping it a move source.
                if (x.nth(0) != null) wOp = deleteOp(wOp, (Keyword) type(loOp), inner(x.nth(0)));
                // The loser's edit, now made to run after the winner's ops; RET1 stands for an
                // edit that changes nothing.
                le = x.nth(1) == null ? RET1 : x.nth(1);
            }
            // The loser's target disappears, and the other delta's retain over it becomes the
            // winner's source op, so the winner's move also takes place from there.
            record(ctx, lo, DROP_TARGET, true, RETAIN_OP, wOp);
            // A one-unit delete-range loser brings no inner ops to carry over, so this only
            // ensures the winner has a record.
            if (type(loOp) == DELETE_RANGE) record(ctx, w);
            else if (le != null) record(ctx, w, RETAIN_OP, RT.vector(loOp, op(TYPE, TARGET, ID, lo, EDIT, le)));
            else record(ctx, w, RETAIN_OP, withOps(type(loOp) == DELETE_MAP ? RETAIN_MAP : RETAIN_SEQ, inner(loOp)));
        } else if (ia != null) record(ctx, ia, DROP_TARGET, true, RETAIN_OP, plain(bAfter));
        else if (ib != null) record(ctx, ib, DROP_TARGET, true, RETAIN_OP, plain(aAfter));
    }

    /**
     * For callers that have no inner ops to transform, the ops themselves serve as the after-ops.
     */
    static void collide(Object ctx, Object a, Object b) { collide(ctx, a, b, a, b); }

    /**
     * Carries like's id over, so a transformed move source stays a move source.
     */
    static IPersistentMap deleteOp(Object like, Keyword t, Object ops) {
        IPersistentMap m = withOps(t, ops);
        return id(like) == null ? m : m.assoc(ID, id(like));
    }

    static IPersistentMap withOps(Object t, Object ops) { return op(TYPE, t, OPS, ops); }

    /** A unit op made of ops: the range op where they change nothing. */
    static Object cover(Keyword t, Object ops, Keyword rangeType) {
        // make-cover-op gets a builder for the unit op and a builder for the range op; for example
        // [retain 3] gives a one-unit retain-range, while [retain 2, insert "x"] gives a unit op
        // with those ops.
        return fn("make-cover-op").invoke(new AFunction() {
            public Object invoke(Object s) { return withOps(t, s); }
        }, new AFunction() {
            public Object invoke() { return range(rangeType, 1); }
        }, ops);
    }

    /**
     * An empty map of key ops means nothing under the unit changes, which the one-unit range
     * expresses.
     */
    static Object mapCover(Keyword t, Object m, Keyword rangeType) {
        return RT.count(m) == 0 ? range(rangeType, 1) : withOps(t, m);
    }
}

/**
 * An op's own :origin takes precedence over the side's origin in ctx; differing origins decide by
 * string order, so origins "p" and "q" put a first, and equal or missing ones fall through to the
 * timestamps.
 */
final class transform$origin_tie_break extends AFunction {
    public Object invoke(Object ctx, Object a, Object b) {
        Object oa = RT.get(a, transform$t.ORIGIN, RT.get(ctx, transform$t.A_ORIGIN));
        Object ob = RT.get(b, transform$t.ORIGIN, RT.get(ctx, transform$t.B_ORIGIN));
        if (oa != null && ob != null && !Util.equiv(oa, ob)) return oa.toString().compareTo(ob.toString()) < 0;
        return transform$t.fn("timestamp-tie-break").invoke(ctx, a, b);
    }
}

/**
 * Times come only from ctx, not from the ops, and are compared with Util.compare, so they must be
 * mutually comparable.
 */
final class transform$timestamp_tie_break extends AFunction {
    public Object invoke(Object ctx, Object a, Object b) {
        Object ta = RT.get(ctx, transform$t.A_TIME), tb = RT.get(ctx, transform$t.B_TIME);
        if (ta != null && tb != null && !Util.equiv(ta, tb)) return Util.compare(ta, tb) < 0;
        // Nothing tells the sides apart: the unswapped a side goes first.
        return !RT.booleanCast(RT.get(ctx, transform$t.SWAPPED));
    }
}

/**
 * The closure derefs the volatile at each call, so it sees any later reset of the map; ids not in
 * the map come back unchanged.
 */
final class transform$renumber_fn extends AFunction {
    public Object invoke(Object renumberCtxV) {
        return new AFunction() {
            public Object invoke(Object id) {
                return RT.get(((Volatile) renumberCtxV).deref(), id, id);
            }
        };
    }
}

/**
 * The id is renumbered only when renumberInjected is truthy; make-ctx passes false, so both pieces
 * of a split keep the op's id.
 */
final class transform$make_node_fn extends AFunction {
    public Object invoke(Object renumber, Object renumberInjected) {
        return new AFunction() {
            public Object invoke(Object op, Object n) {
                IPersistentMap m = ((IPersistentMap) op).assoc(transform$t.N, n);
                Object id = transform$t.id(op);
                if (id != null && RT.booleanCast(renumberInjected)) m = m.assoc(transform$t.ID, ((IFn) renumber).invoke(id));
                return m;
            }
        };
    }
}

/**
 * Splits op into a first piece of k units and the rest: retain 5 split at 2 gives [retain 2,
 * retain 3]. The remainder is only positive when k is less than the op's count, which the range
 * pair functions ensure.
 */
final class transform$split_node_fn extends AFunction {
    public Object invoke(Object makeNode) {
        return new AFunction() {
            public Object invoke(Object op, Object n) {
                long k = ((Number) n).longValue();
                return RT.vector(((IFn) makeNode).invoke(op, k), ((IFn) makeNode).invoke(op, transform$t.n(op) - k));
            }
        };
    }
}

final class transform$fn__24069 extends AFunction {
    public Object invoke() { return null; }
}

final class transform$fn__24099 extends AFunction {
    public Object invoke() { return null; }
}

final class transform$make_ctx extends AFunction {
    static Object origin(Object rev) {
        // A revision that is not a map carries no origin.
        if (!(rev instanceof IPersistentMap)) return null;
        // An origin inside a nested :rev map wins over one on the revision itself.
        Object r = RT.get(rev, transform$t.REV);
        return r != null ? RT.get(r, transform$t.ORIGIN) : RT.get(rev, transform$t.ORIGIN);
    }

    public Object invoke(Object aRevision, Object bRevision) {
        // Each call gets a fresh volatile and move map, so records of one transform never reach
        // another; a ctx must not be reused across xform calls.
        Volatile renumberV = new Volatile(PersistentArrayMap.EMPTY);
        Object makeNode = transform$t.fn("make-node-fn").invoke(transform$t.fn("renumber-fn").invoke(renumberV), false);
        return transform$t.op(
                transform$t.A_ORIGIN, origin(aRevision), transform$t.B_ORIGIN, origin(bRevision),
                transform$t.A_TIME, RT.get(aRevision instanceof IPersistentMap ? aRevision : null, transform$t.TIME),
                transform$t.B_TIME, RT.get(bRevision instanceof IPersistentMap ? bRevision : null, transform$t.TIME),
                transform$t.SWAPPED, false,
                transform$t.MOVES, new HashMap<Object, IPersistentMap>(),
                transform$t.RENUMBER, renumberV,
                transform$t.SPLIT, transform$t.fn("split-node-fn").invoke(makeNode));
    }
}

/**
 * Exchanges origins and times and flips swapped while sharing the move map, renumber volatile and
 * split function; swapping twice gives back the original values.
 */
final class transform$swap_ctx extends AFunction {
    public Object invoke(Object ctx) {
        IPersistentMap c = (IPersistentMap) ctx;
        return c.assoc(transform$t.A_ORIGIN, c.valAt(transform$t.B_ORIGIN)).assoc(transform$t.B_ORIGIN, c.valAt(transform$t.A_ORIGIN))
                .assoc(transform$t.A_TIME, c.valAt(transform$t.B_TIME)).assoc(transform$t.B_TIME, c.valAt(transform$t.A_TIME))
                .assoc(transform$t.SWAPPED, !RT.booleanCast(c.valAt(transform$t.SWAPPED)));
    }
}

/**
 * Lets a pair function written for (x, y) serve the pair (y, x): it runs f with swapped ctx and
 * swapped arguments, then swaps the result's rests and outputs back into this side's order.
 */
final class transform$swap extends AFunction {
    public Object invoke(Object f) {
        return new AFunction() {
            public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
                IPersistentVector r = (IPersistentVector) ((IFn) f).invoke(transform$t.fn("swap-ctx").invoke(ctx), bs, as, b, a);
                return RT.vector(r.nth(1), r.nth(0), r.nth(3), r.nth(2));
            }
        };
    }
}

/**
 * Pair function for op kinds that cannot meet on one node; it always throws, with both ops in the
 * exception data.
 */
final class transform$error extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        throw new ExceptionInfo("Incompatible concurrent operations: a map op and a seq op on the same node",
                transform$t.op(transform$t.k("a"), a, transform$t.k("b"), b));
    }
}

/**
 * Splits the longer of two ranges at the shorter one's length and pushes the remainder back onto
 * its rest, so exactOverlap only ever sees equal lengths: a retain 5 against a delete 2 calls it
 * with retain 2 against delete 2, and retain 3 goes back onto a's rest.
 */
final class transform$transform_ranges extends AFunction {
    public Object invoke(Object exactOverlap) {
        return new AFunction() {
            public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
                int na = transform$t.n(a), nb = transform$t.n(b);
                IFn exact = (IFn) exactOverlap, split = (IFn) RT.get(ctx, transform$t.SPLIT);
                if (na == nb) return exact.invoke(ctx, as, bs, a, b);
                if (na > nb) {
                    IPersistentVector p = (IPersistentVector) split.invoke(a, nb);
                    return exact.invoke(ctx, RT.cons(p.nth(1), as), bs, p.nth(0), b);
                }
                IPersistentVector p = (IPersistentVector) split.invoke(b, na);
                return exact.invoke(ctx, as, RT.cons(p.nth(1), bs), a, p.nth(0));
            }
        };
    }
}

/**
 * For a range a against b's one-unit op: one unit is split off a and the rest pushed back, so
 * retain 4 against a retain-map meets it as retain 1, with retain 3 left for the next step.
 */
final class transform$transform_range_unit extends AFunction {
    public Object invoke(Object exactOverlap) {
        return new AFunction() {
            public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
                if (transform$t.n(a) == 1) return ((IFn) exactOverlap).invoke(ctx, as, bs, a, b);
                IPersistentVector p = (IPersistentVector) ((IFn) RT.get(ctx, transform$t.SPLIT)).invoke(a, 1);
                return ((IFn) exactOverlap).invoke(ctx, RT.cons(p.nth(1), as), bs, p.nth(0), b);
            }
        };
    }
}

/**
 * Both ops consumed and emitted unchanged.
 */
final class transform$next_next extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        return transform$t.res(as, bs, transform$t.l(a), transform$t.l(b));
    }
}

/**
 * Both consumed; a's op is left out of a', b's op goes into b'.
 */
final class transform$drop_next extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        return transform$t.res(as, bs, transform$t.l(), transform$t.l(b));
    }
}

/**
 * Both consumed; a's op goes into a', b's op is left out of b'.
 */
final class transform$next_drop extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        return transform$t.res(as, bs, transform$t.l(a), transform$t.l());
    }
}

/**
 * Both sides delete the same units, so neither output gets an op; collide records what becomes of
 * any moves among them.
 */
final class transform$drop_drop extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        transform$t.collide(ctx, a, b);
        return transform$t.res(as, bs, transform$t.l(), transform$t.l());
    }
}

/**
 * a's op is consumed and emitted; b's op is pushed back to meet a's next op, and b' gets nothing
 * at this step.
 */
final class transform$next_stay extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        return transform$t.res(as, RT.cons(b, bs), transform$t.l(a), transform$t.l());
    }
}

/**
 * The mirror of next-stay: a waits, b is consumed and emitted.
 */
final class transform$stay_next extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        return transform$t.res(RT.cons(a, as), bs, transform$t.l(), transform$t.l(b));
    }
}

final class transform$transform_maps extends AFunction {
    /**
     * Keys are taken in a's order, then b's new ones; a key absent on one side gets that side's
     * default op, so for {x: delete} against {y: retain-map} the pairs are x: delete against the b
     * default and y: the a default against retain-map.
     */
    public Object invoke(Object aOpDefault, Object bOpDefault, Object ctx, Object am, Object bm) {
        Set<Object> keys = new LinkedHashSet<>();
        for (Object e : transform$t.list(am)) keys.add(((Map.Entry) e).getKey());
        for (Object e : transform$t.list(bm)) keys.add(((Map.Entry) e).getKey());
        IPersistentMap ao = PersistentArrayMap.EMPTY, bo = PersistentArrayMap.EMPTY;
        IFn unit = transform$t.fn("transform-unit");
        for (Object key : keys) {
            // transform-unit returns null for a side left with nothing but plain retains, and such
            // keys are left out of that side's map.
            IPersistentVector r = (IPersistentVector) unit.invoke(ctx, RT.get(am, key, aOpDefault), RT.get(bm, key, bOpDefault));
            if (r.nth(0) != null) ao = ao.assoc(key, r.nth(0));
            if (r.nth(1) != null) bo = bo.assoc(key, r.nth(1));
        }
        return RT.vector(ao, bo);
    }
}

/** The one-unit retain or delete (a) against b's op on the whole unit, map or seq alike. */
final class transform$rec {
    // a' is an empty edit of b's shape, transformed against b: it holds retains over the units b
    // moves into the unit, which the move records may turn into other ops.
    static Object retainRetain(Object ctx, Object as, Object bs, Object a, Object b) {
        return transform$t.res(as, bs, transform$t.l(emptyAgainst(ctx, b, transform$t.RET1)), transform$t.l(b));
    }

    /** An edit of b's shape that changes nothing, transformed against b; a itself if that is a plain retain. */
    static Object emptyAgainst(Object ctx, Object b, Object a) {
        // A delete-range a yields a delete of b's unit kind, a retain yields a retain of it;
        // deleteOp keeps a's id either way.
        Object t = transform$t.type(b);
        boolean del = transform$t.type(a) == transform$t.DELETE_RANGE;
        Object r;
        if (t == transform$t.RETAIN_SEQ) {
            // Transforming an empty sequence against b's inner ops gives the ops a' needs to step
            // over what b's ops leave and bring in.
            r = ((IPersistentVector) transform$t.fn("transform-seq").invoke(ctx, null, transform$t.inner(b))).nth(0);
            // Any op other than a plain retain-range, such as a retain over a moved-in unit, must
            // reach the move records, so the inner ops are kept.
            for (Object o : transform$t.list(r))
                if (transform$t.type(o) != transform$t.RETAIN_RANGE || RT.get(o, transform$t.OVER) != null)
                    return transform$t.deleteOp(a, del ? transform$t.DELETE_SEQ : transform$t.RETAIN_SEQ, r);
        } else if (t == transform$t.RETAIN_MAP) {
            // An empty a map against b's key ops, with RET1 as a's default for every key; keys
            // left in the result hold ops a' has to keep.
            r = ((IPersistentVector) transform$t.fn("transform-maps").invoke(transform$t.RET1, transform$t.RET1, ctx,
                    PersistentArrayMap.EMPTY, transform$t.inner(b))).nth(0);
            if (RT.count(r) > 0) return transform$t.deleteOp(a, del ? transform$t.DELETE_MAP : transform$t.RETAIN_MAP, r);
        }
        // Nothing to keep: the plain RET1 or DEL1 passed in.
        return a;
    }

    /**
     * b deletes the unit a retains, so a' emits nothing and b' keeps the delete.
     */
    static Object retainDelete(Object as, Object bs, Object a, Object b) {
        return transform$t.res(as, bs, transform$t.l(), transform$t.l(b));
    }

    // a deletes the unit b edits: a moved unit takes b's edit along, else b's moves inside it end.
    static Object deleteRetain(Object ctx, Object as, Object bs, Object a, Object b) {
        // A plain delete ends b's moves within the unit: drop-subtree records that before a' is
        // built.
        if (transform$t.id(a) == null) {
            transform$t.fn("drop-subtree").invoke(ctx, b);
            return transform$t.res(as, bs, transform$t.l(emptyAgainst(ctx, b, a)), transform$t.l());
        }
        // The first retain-op recorded for the move stands, so a record made earlier keeps its
        // value.
        transform$t.record(ctx, transform$t.id(a), transform$t.RETAIN_OP, b);
        return transform$t.res(as, bs, transform$t.l(emptyAgainst(ctx, b, a)), transform$t.l());
    }

    /**
     * When a moves the unit, collide alone settles it; drop-subtree on b runs only when a deletes
     * plainly.
     */
    static Object deleteDelete(Object ctx, Object as, Object bs, Object a, Object b) {
        if (transform$t.id(a) != null) transform$t.collide(ctx, a, b);
        else {
            if (transform$t.id(b) != null) transform$t.collide(ctx, a, b);
            transform$t.fn("drop-subtree").invoke(ctx, b);
        }
        return transform$t.res(as, bs, transform$t.l(), transform$t.l());
    }
}

/**
 * Each op-kind pair gets its own function; the map and seq versions share one body in
 * transform$rec.
 */
final class transform$retain_rec_retain_map extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) { return transform$rec.retainRetain(ctx, as, bs, a, b); }
}

final class transform$retain_rec_delete_map extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) { return transform$rec.retainDelete(as, bs, a, b); }
}

final class transform$delete_rec_retain_map extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) { return transform$rec.deleteRetain(ctx, as, bs, a, b); }
}

final class transform$delete_rec_delete_map extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) { return transform$rec.deleteDelete(ctx, as, bs, a, b); }
}

final class transform$make_cover_op extends AFunction {
    /**
     * An empty coverSeq, or one of plain retain-ranges only, gives the range op.
     */
    public Object invoke(Object createSeqOp, Object createRangeOp, Object coverSeq) {
        for (Object op : transform$t.list(coverSeq))
            if (transform$t.type(op) != transform$t.RETAIN_RANGE || RT.get(op, transform$t.OVER) != null)
                return ((IFn) createSeqOp).invoke(coverSeq);
        return ((IFn) createRangeOp).invoke();
    }
}

final class transform$retain_rec_retain_seq extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) { return transform$rec.retainRetain(ctx, as, bs, a, b); }
}

final class transform$retain_rec_delete_seq extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) { return transform$rec.retainDelete(as, bs, a, b); }
}

final class transform$delete_rec_retain_seq extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) { return transform$rec.deleteRetain(ctx, as, bs, a, b); }
}

final class transform$delete_rec_delete_seq extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) { return transform$rec.deleteDelete(ctx, as, bs, a, b); }
}

final class transform$collect_outer extends AFunction {
    /**
     * Depth-first: a matching op is collected and its inner ops are not searched, so moves nested
     * inside a matched move are not returned; a map's key ops are walked one by one.
     */
    static void walk(IFn pred, Object ops, List<Object> out) {
        for (Object op : transform$t.list(ops)) {
            if (RT.booleanCast(pred.invoke(op))) { out.add(op); continue; }
            Object in = transform$t.inner(op);
            if (in instanceof IPersistentMap) {
                for (Object e : transform$t.list(in)) walk(pred, RT.vector(((Map.Entry) e).getValue()), out);
            } else if (in != null) walk(pred, in, out);
        }
    }

    public Object invoke(Object pred, Object delta) {
        List<Object> out = new ArrayList<>();
        walk((IFn) pred, delta, out);
        return PersistentVector.create(out);
    }
}

final class transform$drop_subtree extends AFunction {
    // The other side removed op's unit: moves out of it end in a delete, moves into it lose their target.
    public Object invoke(Object innerCtx, Object op) {
        // A map unit's key ops are its values; a seq unit's ops are taken as they are.
        Object ops = transform$t.inner(op);
        Object found = transform$t.fn("collect-outer").invoke(transform$t.IS_MOVE,
                ops instanceof IPersistentMap ? RT.vals(ops) : ops);
        for (Object m : transform$t.list(found)) {
            // A move into the removed unit loses its target: its source is marked to become a
            // plain delete, so the moved unit is deleted.
            if (transform$t.type(m) == transform$t.TARGET) transform$t.record(innerCtx, transform$t.id(m), transform$t.PLAIN_SOURCE, true);
            else {
                // Unlike record, put overrides earlier values: whatever was recorded, the target
                // is dropped and the retain over it becomes a delete.
                IPersistentMap rec = transform$t.moves(innerCtx).get(transform$t.id(m)); // its unit is gone, whatever else was said
                transform$t.moves(innerCtx).put(transform$t.id(m), (rec == null ? PersistentArrayMap.EMPTY : rec)
                        .assoc(transform$t.DROP_TARGET, true).assoc(transform$t.RETAIN_OP, transform$t.DEL1));
                // collect-outer stopped at this source, so moves nested in its own ops are ended
                // by recursing into it.
                invoke(innerCtx, m);
            }
        }
        return null;
    }
}

/** Both sides delete the unit, each with inner ops r0/r1 transformed against the other's. */
final class transform$deletes {
    static Object both(Object ctx, Object as, Object bs, Object a, Object b, Keyword t, IPersistentVector r) {
        // collide sees each delete with its inner ops already transformed against the other
        // side's.
        if (transform$t.id(a) != null || transform$t.id(b) != null)
            transform$t.collide(ctx, a, b, transform$t.deleteOp(a, t, r.nth(0)), transform$t.deleteOp(b, t, r.nth(1)));
        // each side's ops made to run after the other's: what the other doesn't move or delete
        if (transform$t.id(a) == null) transform$t.fn("drop-subtree").invoke(ctx, transform$t.withOps(t, r.nth(1)));
        if (transform$t.id(b) == null) transform$t.fn("drop-subtree").invoke(ctx, transform$t.withOps(t, r.nth(0)));
        return transform$t.res(as, bs, transform$t.l(), transform$t.l());
    }

    // a deletes the unit b edits: a moved unit takes b's edit along, else b's moves inside end.
    static Object deleteRetain(Object ctx, Object as, Object bs, Object a, Object b, Keyword t, Keyword rt,
                                        Object aOps, Object bOps) {
        if (transform$t.id(a) != null) {
            IPersistentMap rec = transform$t.moves(ctx).get(transform$t.id(a));
            Object bo = transform$t.withOps(rt, bOps), e = RT.get(rec, transform$t.EDIT);
            // Only when b's ops hold no moves: a's edit that fold couldn't put into the source and
            // b's ops are transformed against each other.
            if (e != null && !transform$xform.hasMoves(RT.vector(bo))) { // a's unfolded edit and b's ops run after each other
                IPersistentVector x = (IPersistentVector) transform$t.fn("transform-unit").invoke(ctx, e, bo);
                // The stored edit becomes a's edit after b's ops, or RET1 when nothing remains of
                // it.
                transform$t.moves(ctx).put(transform$t.id(a), rec.assoc(transform$t.EDIT, x.nth(0) == null ? transform$t.RET1 : x.nth(0)));
                // b's ops after a's edit, or RET1 when nothing of them remains.
                bo = x.nth(1) == null ? transform$t.RET1 : x.nth(1);
            }
            transform$t.record(ctx, transform$t.id(a), transform$t.RETAIN_OP, bo);
        } else transform$t.fn("drop-subtree").invoke(ctx, transform$t.withOps(rt, bOps)); // what a doesn't move out
        // a' keeps deleting the unit with its transformed inner ops and id; b' gets nothing, as
        // the unit is gone from where b edits it.
        return transform$t.res(as, bs, transform$t.l(transform$t.deleteOp(a, t, aOps)), transform$t.l());
    }
}

final class transform$delete_map_delete_map extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // Keys outside a plain delete's map default to DEL1, as they go with the map; a move keeps
        // them, so they default to RET1.
        IPersistentVector r = (IPersistentVector) transform$t.fn("transform-maps").invoke(
                transform$t.id(a) == null ? transform$t.DEL1 : transform$t.RET1, transform$t.id(b) == null ? transform$t.DEL1 : transform$t.RET1, ctx,
                transform$t.inner(a), transform$t.inner(b));
        return transform$deletes.both(ctx, as, bs, a, b, transform$t.DELETE_MAP, r);
    }
}

final class transform$retain_map_retain_map extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        IPersistentVector r = (IPersistentVector) transform$t.fn("transform-maps").invoke(transform$t.RET1, transform$t.RET1, ctx,
                transform$t.inner(a), transform$t.inner(b));
        // mapCover turns an empty key map into RET1, so a unit whose ops all cancel out is just
        // stepped over.
        return transform$t.res(as, bs, transform$t.l(transform$t.mapCover(transform$t.RETAIN_MAP, r.nth(0), transform$t.RETAIN_RANGE)),
                transform$t.l(transform$t.mapCover(transform$t.RETAIN_MAP, r.nth(1), transform$t.RETAIN_RANGE)));
    }
}

final class transform$delete_map_retain_map extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // a moved map keeps the keys its ops leave alone
        IPersistentVector r = (IPersistentVector) transform$t.fn("transform-maps").invoke(
                transform$t.id(a) == null ? transform$t.DEL1 : transform$t.RET1, transform$t.RET1, ctx,
                transform$t.inner(a), transform$t.inner(b));
        return transform$deletes.deleteRetain(ctx, as, bs, a, b, transform$t.DELETE_MAP, transform$t.RETAIN_MAP, r.nth(0), r.nth(1));
    }
}

final class transform$delete_seq_delete_seq extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // The inner op sequences are transformed like any two sequences, sharing the same ctx and
        // move records.
        IPersistentVector r = (IPersistentVector) transform$t.fn("transform-seq").invoke(ctx, transform$t.inner(a), transform$t.inner(b));
        return transform$deletes.both(ctx, as, bs, a, b, transform$t.DELETE_SEQ, r);
    }
}

final class transform$retain_seq_retain_seq extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        IPersistentVector r = (IPersistentVector) transform$t.fn("transform-seq").invoke(ctx, transform$t.inner(a), transform$t.inner(b));
        return transform$t.res(as, bs, transform$t.l(transform$t.cover(transform$t.RETAIN_SEQ, r.nth(0), transform$t.RETAIN_RANGE)),
                transform$t.l(transform$t.cover(transform$t.RETAIN_SEQ, r.nth(1), transform$t.RETAIN_RANGE)));
    }
}

final class transform$delete_seq_retain_seq extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        IPersistentVector r = (IPersistentVector) transform$t.fn("transform-seq").invoke(ctx, transform$t.inner(a), transform$t.inner(b));
        return transform$deletes.deleteRetain(ctx, as, bs, a, b, transform$t.DELETE_SEQ, transform$t.RETAIN_SEQ, r.nth(0), r.nth(1));
    }
}

final class transform$any_insert extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // a waits while b's inserted text is stepped over: inserting "abc" makes a' retain 3.
        // String.length counts UTF-16 units.
        int n = ((String) RT.get(b, transform$t.TEXT)).length();
        return transform$t.res(RT.cons(a, as), bs, transform$t.l(transform$t.range(transform$t.RETAIN_RANGE, n)), transform$t.l(b));
    }
}

final class transform$any_insert_vals extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // As for text, the count of inserted values becomes the retain in a'.
        int n = RT.count(RT.get(b, transform$t.VALS));
        return transform$t.res(RT.cons(a, as), bs, transform$t.l(transform$t.range(transform$t.RETAIN_RANGE, n)), transform$t.l(b));
    }
}

final class transform$target_any extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // a brings a moved unit in: a' emits the target, b waits, and b' retains the new unit with
        // :over set to the move's id, which swap-expand-renumber later replaces with the op the
        // record names.
        return transform$t.res(as, RT.cons(b, bs), transform$t.l(a), transform$t.l(transform$t.RET1.assoc(transform$t.OVER, transform$t.id(a))));
    }
}

final class transform$tie_break extends AFunction {
    /**
     * Picks between two pair functions by origin-tie-break, each called with the same arguments.
     */
    public Object invoke(Object aFirst, Object bFirst) {
        return new AFunction() {
            public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
                return ((IFn) (transform$t.aFirst(ctx, a, b) ? aFirst : bFirst)).invoke(ctx, as, bs, a, b);
            }
        };
    }
}

final class transform$retain_any_replace extends AFunction {
    // b's replacement wins over a's edit; moves in a's edit end with the replaced unit (see
    // process-moves for what a's targets there take along).
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // a's moves out of the replaced unit end in deletes, and moves into it lose their targets.
        transform$t.fn("drop-subtree").invoke(ctx, a);
        // Targets in a's edit get a replaced mark, which process-moves reads after the walk.
        for (Object m : transform$t.list(transform$t.fn("collect-outer").invoke(transform$t.IS_MOVE, RT.vector(a))))
            if (transform$t.type(m) == transform$t.TARGET) transform$t.record(ctx, transform$t.id(m), transform$t.REPLACED, true);
        // a' steps over the one replaced unit; b' keeps the replacement.
        return transform$t.res(as, bs, transform$t.l(transform$t.RET1), transform$t.l(b));
    }
}

final class transform$delete_any_replace extends AFunction {
    // a's delete wins over b's replacement; a moved unit takes the replacement along.
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // A moved unit: the retain over a's target becomes b's replace, so the replacement happens
        // at the new place.
        if (transform$t.id(a) != null) {
            transform$t.record(ctx, transform$t.id(a), transform$t.RETAIN_OP, b);
            transform$t.fn("drop-subtree").invoke(ctx, a);
            // The source stays a one-unit delete with a's id, its inner ops dropped since the
            // replacement takes their place.
            return transform$t.res(as, bs, transform$t.l(transform$t.DEL1.assoc(transform$t.ID, transform$t.id(a))), transform$t.l());
        }
        transform$t.fn("drop-subtree").invoke(ctx, a);
        return transform$t.res(as, bs, transform$t.l(transform$t.DEL1), transform$t.l());
    }
}

final class transform$replace_replace extends AFunction {
    // The replace that the tie-break puts first wins.
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        // Equal replaces have already done the same thing, so both outputs just step over the
        // unit.
        if (Util.equiv(a, b)) return transform$t.res(as, bs, transform$t.l(transform$t.RET1), transform$t.l(transform$t.RET1));
        // The replace that the tie-break puts first is emitted; the other side steps over the
        // unit.
        if (transform$t.aFirst(ctx, a, b)) return transform$t.res(as, bs, transform$t.l(a), transform$t.l(transform$t.RET1));
        return transform$t.res(as, bs, transform$t.l(transform$t.RET1), transform$t.l(b));
    }
}

final class transform$end_any extends AFunction {
    // a has ended: its remaining units are kept, so b's op goes on unchanged and a' steps over
    // what b's op leaves.
    public Object invoke(Object ctx, Object as, Object bs, Object a, Object b) {
        Object t = transform$t.type(b);
        // b deletes: a' has nothing to step over.
        if (t == transform$t.DELETE_RANGE || t == transform$t.DELETE_MAP || t == transform$t.DELETE_SEQ)
            return transform$t.res(as, bs, transform$t.l(), transform$t.l(b));
        // A unit edit of b can bring units in, so a' is built by retainRetain rather than as a
        // plain retain.
        if (t == transform$t.RETAIN_MAP || t == transform$t.RETAIN_SEQ) return transform$rec.retainRetain(ctx, as, bs, a, b);
        // A retain-range counts its units; a replace or other one-unit op counts 1.
        int n = t == transform$t.RETAIN_RANGE ? transform$t.n(b) : 1;
        return transform$t.res(as, bs, transform$t.l(transform$t.range(transform$t.RETAIN_RANGE, n)), transform$t.l(b));
    }
}

final class transform$tr_dispatch_fn extends AFunction {
    static boolean insertLike(String k) {
        // Insert-like ops add units without consuming any of the input.
        return k.equals("insert") || k.equals("insert-vals") || k.equals("target") || k.equals("marker");
    }

    static boolean unit(String k) {
        return k.endsWith("-map") || k.endsWith("-seq");
    }

    static String any(String k) {
        return k.startsWith("retain") ? "retain-any" : "delete-any";
    }

    /**
     * Insert-like kinds are checked before end, so an insert meeting an exhausted side still goes
     * to its insert pair; for example retain-range against insert gives any_insert, delete-map
     * against replace gives delete-any_replace, and two retain-maps give retain-map_retain-map.
     */
    public Object invoke(Object opA, Object opB) {
        String a = ((Keyword) transform$t.type(opA)).getName(), b = ((Keyword) transform$t.type(opB)).getName();
        String name;
        if (insertLike(a)) name = insertLike(b) ? a + "_" + b : a + "_any";
        else if (insertLike(b)) name = "any_" + b;
        else if (a.equals("end")) name = "end_any";
        else if (b.equals("end")) name = "any_end";
        else if (b.equals("replace") && unit(a)) name = any(a) + "_replace";
        else if (a.equals("replace") && unit(b)) name = "replace_" + any(b);
        else name = a + "_" + b;
        Var v = RT.var("synchrony.operation.transform", name);
        // A name with no defined var means no pair function covers this combination of kinds.
        if (!v.hasRoot()) throw new ExceptionInfo("Unknown op kinds", transform$t.op(transform$t.k("a"), opA, transform$t.k("b"), opB));
        return v.getRawRoot();
    }
}

final class transform$process_seq extends AFunction {
    public Object invoke(Object dispatchFn, Object ctx, Object as, Object bs) {
        ISeq sa = RT.seq(as), sb = RT.seq(bs);
        List<Object> ao = new ArrayList<>(), bo = new ArrayList<>();
        while (sa != null || sb != null) {
            // An exhausted side meets END_OP, so the other side's remaining ops still pass through
            // a pair function.
            Object a = sa == null ? transform$t.END_OP : sa.first(), b = sb == null ? transform$t.END_OP : sb.first();
            IFn f = (IFn) ((IFn) dispatchFn).invoke(a, b);
            // Rests are passed as next, so null marks a side with nothing left after its head op.
            IPersistentVector r = (IPersistentVector) f.invoke(ctx, sa == null ? null : sa.next(), sb == null ? null : sb.next(), a, b);
            sa = RT.seq(r.nth(0));
            sb = RT.seq(r.nth(1));
            // A pair function may push an END_OP back; it is removed here, since an exhausted side
            // is a null seq and keeping END_OP would make the loop run forever.
            if (sa != null && sa.first() == transform$t.END_OP) sa = sa.next();
            if (sb != null && sb.first() == transform$t.END_OP) sb = sb.next();
            // Outputs are appended in step order. The loop ends only when both rests are empty, so
            // each pair function must consume or shorten at least one side.
            ao.addAll(transform$t.list(r.nth(2)));
            bo.addAll(transform$t.list(r.nth(3)));
        }
        return RT.vector(PersistentVector.create(ao), PersistentVector.create(bo));
    }
}

final class transform$transform_seq extends AFunction {
    public Object invoke(Object ctx, Object as, Object bs) {
        return transform$t.fn("process-seq").invoke(transform$t.fn("tr-dispatch-fn"), ctx, as, bs);
    }
}

final class transform$transform_unit extends AFunction {
    /**
     * Plain retain-ranges without :over change nothing and are skipped; null means only such
     * retains remained.
     */
    static Object one(Object ops) {
        Object r = null;
        for (Object op : transform$t.list(ops)) {
            if (transform$t.type(op) == transform$t.RETAIN_RANGE && RT.get(op, transform$t.OVER) == null) continue;
            // One unit in must give at most one op out; more than that is an error.
            if (r != null) throw new ExceptionInfo("Transform of one unit gave more than one op", transform$t.op(transform$t.OPS, ops));
            r = op;
        }
        return r;
    }

    public Object invoke(Object ctx, Object a, Object b) {
        // Each op is wrapped as a one-op sequence and run through the full sequence walk.
        IPersistentVector r = (IPersistentVector) transform$t.fn("transform-seq").invoke(ctx, RT.vector(a), RT.vector(b));
        return RT.vector(one(r.nth(0)), one(r.nth(1)));
    }
}

final class transform$cycle_id extends AFunction {
    // The id of the move that takes a cancelled move's unit back.
    public Object invoke(Object op) {
        return RT.vector(transform$t.k("cycle"), transform$t.id(op));
    }
}

final class transform$inverse_cycle_id extends AFunction {
    /**
     * The original move id back from a cycle id: [:cycle 7] gives 7.
     */
    public Object invoke(Object id) {
        return RT.nth(id, 1);
    }
}

/** Walks a delta with the path (in the tree it applies to) of the sequence each op is in. */
final class transform$paths {
    /**
     * step is the op's index in a sequence as a long, or a one-element key vector for a map's key
     * op.
     */
    interface Visit { void op(Object op, IPersistentVector path, Object step); }

    static void seq(Object ops, IPersistentVector path, Visit v) {
        // i counts the units of the input tree before the current op: ranges add their count,
        // insert-likes add nothing as they are not in that tree, and a unit op adds one.
        long i = 0;
        for (Object op : transform$t.list(ops)) {
            Object t = transform$t.type(op);
            // The visit sees the step before i advances, so step is the position of the op's first
            // unit.
            v.op(op, path, i);
            if (t == transform$t.RETAIN_RANGE || t == transform$t.DELETE_RANGE) i += transform$t.n(op);
            else if (t == transform$t.INSERT || t == transform$t.INSERT_VALS || t == transform$t.TARGET || t == transform$t.MARKER) {
            } else unit(op, path.cons(i), v);
            if (!(t == transform$t.RETAIN_RANGE || t == transform$t.DELETE_RANGE || t == transform$t.INSERT
                    || t == transform$t.INSERT_VALS || t == transform$t.TARGET || t == transform$t.MARKER)) i++;
        }
    }

    static void unit(Object op, IPersistentVector path, Visit v) {
        Object t = transform$t.type(op), in = transform$t.inner(op);
        if (t == transform$t.RETAIN_MAP || t == transform$t.DELETE_MAP) {
            for (Object e : transform$t.list(in)) {
                Object kop = ((Map.Entry) e).getValue();
                // Wrapping the key in a vector keeps a key step apart from a numeric index in
                // paths.
                IPersistentVector p = path.cons(RT.vector(((Map.Entry) e).getKey()));
                v.op(kop, path, RT.vector(((Map.Entry) e).getKey()));
                unit(kop, p, v);
            }
        } else if (t == transform$t.RETAIN_SEQ || t == transform$t.DELETE_SEQ) seq(in, path, v);
    }

    /** id -> path of the unit each move source of delta takes. */
    static IPersistentMap sources(Object delta) {
        Map<Object, Object> m = new HashMap<>();
        seq(delta, PersistentVector.EMPTY, (op, path, step) -> {
            // path.cons(step) is the path of the moved unit itself, not of its sequence.
            if (transform$t.isSource(op)) m.put(transform$t.id(op), path.cons(step));
        });
        return PersistentArrayMap.create(m);
    }

    static boolean prefix(IPersistentVector p, IPersistentVector q) {
        // True when p equals q or leads to one of its descendants: [0 [k]] is a prefix of [0 [k]
        // 3].
        if (p.count() > q.count()) return false;
        for (int i = 0; i < p.count(); i++) if (!Util.equiv(p.nth(i), q.nth(i))) return false;
        return true;
    }
}

final class transform$break_cycles extends AFunction {
    static Object rewrite(Object op, Set<Object> cancel, Map<Object, Object> edits) {
        Object t = transform$t.type(op), id = transform$t.id(op);
        IPersistentMap m = (IPersistentMap) op;
        // A cancelled move's target is removed; seq drops the null.
        if (t == transform$t.TARGET && cancel.contains(id)) return null;
        if (t == transform$t.DELETE_RANGE && id != null && cancel.contains(id))
            return edits.containsKey(id) ? edits.get(id) : transform$t.RET1;
        if ((t == transform$t.DELETE_MAP || t == transform$t.DELETE_SEQ) && id != null && cancel.contains(id))
            m = transform$t.withOps(t == transform$t.DELETE_MAP ? transform$t.RETAIN_MAP : transform$t.RETAIN_SEQ, transform$t.inner(op));
        Object in = transform$t.inner(m);
        if (in instanceof IPersistentMap) {
            IPersistentMap r = PersistentArrayMap.EMPTY;
            for (Object e : transform$t.list(in)) r = r.assoc(((Map.Entry) e).getKey(), rewrite(((Map.Entry) e).getValue(), cancel, edits));
            return m.assoc(transform$t.OPS, r);
        }
        // Inner ops are rewritten too, as cancelled moves can be nested in any unit.
        if (in != null) return m.assoc(transform$t.OPS, seq(in, cancel, edits));
        return m;
    }

    static IPersistentVector seq(Object ops, Set<Object> cancel, Map<Object, Object> edits) {
        List<Object> out = new ArrayList<>();
        for (Object op : transform$t.list(ops)) {
            Object r = rewrite(op, cancel, edits);
            if (r != null) out.add(r);
        }
        return PersistentVector.create(out);
    }

    // Cancels the moves with ids in cycles: each unit stays where it was, with the edit its target had.
    public Object invoke(Object cycles, Object sourceById, Object delta) {
        Set<Object> cancel = new HashSet<>(transform$t.list(cycles));
        // Nothing to cancel: the delta comes back as the same object.
        if (cancel.isEmpty()) return delta;
        Map<Object, Object> edits = new HashMap<>();
        // Edits come only from targets whose id is a source of this same delta, as only those
        // moves are cancelled here.
        for (Object op : transform$t.list(transform$t.fn("collect-outer").invoke(new AFunction() {
            public Object invoke(Object op) { return transform$t.type(op) == transform$t.TARGET; }
        }, delta)))
            if (RT.get(op, transform$t.EDIT) != null && RT.booleanCast(RT.contains(sourceById, transform$t.id(op))))
                edits.put(transform$t.id(op), RT.get(op, transform$t.EDIT));
        return seq(delta, cancel, edits);
    }
}

final class transform$collect_cycles extends AFunction {
    // Edges [target-id source-id]: delta moves a unit into the subtree of a unit that the other
    // delta (its sources in source-by-id) moves. Such edges both ways round make a cycle.
    public Object invoke(Object sourceById, Object delta) {
        List<Object> edges = new ArrayList<>();
        // Both deltas apply to the same base tree, so a path from one can be compared with a
        // source path from the other.
        transform$paths.seq(delta, PersistentVector.EMPTY, (op, path, step) -> {
            if (transform$t.type(op) != transform$t.TARGET) return;
            for (Object e : transform$t.list(sourceById))
                if (transform$paths.prefix((IPersistentVector) ((Map.Entry) e).getValue(), path))
                    edges.add(RT.vector(transform$t.id(op), ((Map.Entry) e).getKey()));
        });
        return PersistentVector.create(edges);
    }
}

final class transform$cleanup extends AFunction {
    static Object unit(Object op) {
        Object t = transform$t.type(op), in = transform$t.inner(op);
        IPersistentMap m = (IPersistentMap) op;
        // A target's edit is cleaned too; an edit that reduces to a retain-range is removed.
        if (t == transform$t.TARGET && RT.get(op, transform$t.EDIT) != null) {
            Object e = unit(RT.get(op, transform$t.EDIT));
            return transform$t.type(e) == transform$t.RETAIN_RANGE ? m.without(transform$t.EDIT) : m.assoc(transform$t.EDIT, e);
        }
        if (in instanceof IPersistentMap) {
            IPersistentMap r = PersistentArrayMap.EMPTY;
            for (Object e : transform$t.list(in)) {
                Object o = unit(((Map.Entry) e).getValue());
                // Keys whose ops clean down to a retain-range change nothing and are dropped.
                if (transform$t.type(o) != transform$t.RETAIN_RANGE) r = r.assoc(((Map.Entry) e).getKey(), o);
            }
            // A retain-map left with no keys is a plain one-unit retain.
            if (r.count() == 0 && t == transform$t.RETAIN_MAP) return transform$t.RET1;
            // A delete-map left with no keys becomes a one-unit delete-range, keeping its id so a
            // move stays a move.
            if (r.count() == 0 && t == transform$t.DELETE_MAP) return transform$t.deleteOp(op, transform$t.DELETE_RANGE, null).without(transform$t.OPS).assoc(transform$t.N, 1L);
            return m.assoc(transform$t.OPS, r);
        }
        if (in != null) {
            Object ops = seq(in);
            // seq drops trailing retains, so [retain 3] cleans to an empty list and its unit to
            // RET1.
            if (RT.count(ops) == 0 && t == transform$t.RETAIN_SEQ) return transform$t.RET1;
            if (RT.count(ops) == 0 && t == transform$t.DELETE_SEQ) return transform$t.deleteOp(op, transform$t.DELETE_RANGE, null).without(transform$t.OPS).assoc(transform$t.N, 1L);
            return m.assoc(transform$t.OPS, ops);
        }
        // Leaf ops lose :over, which only the move records used.
        return m.without(transform$t.OVER);
    }

    static IPersistentVector seq(Object delta) {
        List<Object> out = new ArrayList<>();
        for (Object o : transform$t.list(delta)) {
            o = unit(o);
            Object t = transform$t.type(o);
            boolean range = t == transform$t.RETAIN_RANGE || t == transform$t.DELETE_RANGE;
            // Zero-length ranges take no room and are dropped.
            if (range && transform$t.n(o) == 0) continue;
            Object last = out.isEmpty() ? null : out.get(out.size() - 1);
            // Neighbouring id-less ranges of one type merge: retain 2 then retain 3 become retain
            // 5. Ranges with an id are move sources and stay apart.
            if (range && transform$t.id(o) == null && last != null && transform$t.type(last) == t && transform$t.id(last) == null)
                out.set(out.size() - 1, transform$t.range((Keyword) t, transform$t.n(last) + transform$t.n(o)));
            else out.add(o);
        }
        while (!out.isEmpty() && transform$t.type(out.get(out.size() - 1)) == transform$t.RETAIN_RANGE) out.remove(out.size() - 1);
        return PersistentVector.create(out);
    }

    // Merges neighbouring retains and deletes, drops trailing retains and edits that change nothing.
    public Object invoke(Object delta) {
        return seq(delta);
    }
}

final class transform$swap_expand_renumber extends AFunction {
    static Object op(Object ctx, Object op, int depth) {
        // Record expansion recurses through retain-ops that can hold further :over retains; past
        // 64 levels it stops with an error.
        if (depth > 64) throw new ExceptionInfo("Move records refer to each other without end", transform$t.op(transform$t.k("op"), op));
        Map<Object, IPersistentMap> moves = transform$t.moves(ctx);
        IFn renumber = (IFn) transform$t.fn("renumber-fn").invoke(RT.get(ctx, transform$t.RENUMBER));
        Object t = transform$t.type(op), id = transform$t.id(op);
        // A retain over a moved unit is looked up by its :over id, any other op by its own id.
        IPersistentMap m = (IPersistentMap) op, rec = RT.get(op, transform$t.OVER) != null ? moves.get(RT.get(op, transform$t.OVER))
                : id == null ? null : moves.get(id);
        if (RT.get(op, transform$t.OVER) != null) {
            // No record or no retain-op leaves a plain RET1 in place of the retain.
            Object r = rec == null ? null : rec.valAt(transform$t.RETAIN_OP);
            if (r instanceof IPersistentVector) // a lost move's source and target side by side: the unit stays, edited
                return RT.vector(op(ctx, RT.nth(r, 0), depth + 1),
                        RT.assoc(RT.nth(r, 1), transform$t.EDIT, op(ctx, RT.get(RT.nth(r, 1), transform$t.EDIT), depth + 1)));
            // The recorded op is expanded in turn, as it may itself hold moves or :over retains.
            return r == null ? transform$t.RET1 : op(ctx, r, depth + 1);
        }
        if (t == transform$t.TARGET) {
            // The target of a move that lost or ended is removed; seq drops the null.
            if (rec != null && RT.booleanCast(rec.valAt(transform$t.DROP_TARGET))) return null;
            m = m.assoc(transform$t.ID, renumber.invoke(id));
            // An edit in the record, set by fold, collide or deleteRetain, takes precedence over
            // the edit on the target op.
            Object e = rec != null && rec.valAt(transform$t.EDIT) != null ? rec.valAt(transform$t.EDIT) : RT.get(op, transform$t.EDIT);
            // When the unit's retain-op is a replace, the target carries no edit, as the
            // replacement takes the unit's whole content.
            if (rec != null && transform$t.type(rec.valAt(transform$t.RETAIN_OP)) == transform$t.REPLACE) return m.without(transform$t.EDIT);
            return e == null ? m : m.assoc(transform$t.EDIT, op(ctx, e, depth + 1));
        }
        if (transform$t.isSource(op))
            m = rec != null && RT.booleanCast(rec.valAt(transform$t.PLAIN_SOURCE)) ? m.without(transform$t.ID) : m.assoc(transform$t.ID, renumber.invoke(id));
        Object in = transform$t.inner(m);
        if (in instanceof IPersistentMap) {
            IPersistentMap r = PersistentArrayMap.EMPTY;
            for (Object e : transform$t.list(in)) r = r.assoc(((Map.Entry) e).getKey(), op(ctx, ((Map.Entry) e).getValue(), depth + 1));
            return m.assoc(transform$t.OPS, r);
        }
        if (in != null) return m.assoc(transform$t.OPS, seq(ctx, in, depth + 1));
        return m;
    }

    static IPersistentVector seq(Object ctx, Object delta, int depth) {
        List<Object> out = new ArrayList<>();
        for (Object o : transform$t.list(delta)) {
            Object r = op(ctx, o, depth);
            // A vector result is spliced in as several ops; null results are dropped.
            if (r instanceof IPersistentVector) out.addAll(transform$t.list(r));
            else if (r != null) out.add(r);
        }
        return PersistentVector.create(out);
    }

    // Puts the move records into a transformed delta: the other side's ops in place of retains over
    // moved units, no targets of lost moves, plain deletes for sources of moves that ended.
    public Object invoke(Object innerCtx, Object delta) {
        return seq(innerCtx, delta, 0);
    }
}

final class transform$a_b extends AFunction {
    public Object invoke(Object a, Object b) {
        // Returns the pair in the given order; b-a returns it reversed, and break-all-cycles walks
        // both to collect edges each way.
        return RT.vector(a, b);
    }
}

final class transform$b_a extends AFunction {
    public Object invoke(Object a, Object b) {
        return RT.vector(b, a);
    }
}

final class transform$break_all_cycles extends AFunction {
    /**
     * Searches from each node in turn; seen is fresh for each start, so a node explored from one
     * start can still close a cycle from another. The returned list is the cycle's nodes in path
     * order.
     */
    static List<Object> findCycle(Map<Object, Set<Object>> edges) {
        for (Object start : edges.keySet()) {
            List<Object> path = new ArrayList<>();
            if (dfs(start, start, edges, path, new HashSet<>())) return path;
        }
        return null;
    }

    static boolean dfs(Object node, Object start, Map<Object, Set<Object>> edges, List<Object> path, Set<Object> seen) {
        // Path backtracks: a node whose edges lead nowhere back to start is removed before
        // returning false.
        path.add(node);
        seen.add(node);
        for (Object next : edges.getOrDefault(node, Set.of())) {
            if (Util.equiv(next, start)) return true;
            if (!seen.contains(next) && dfs(next, start, edges, path, seen)) return true;
        }
        path.remove(path.size() - 1);
        return false;
    }

    // Finds the cycles that moves of a and b make together and cancels, in each, the move with the
    // least id (either side computes the same). Returns [a b cancelled-of-a cancelled-of-b].
    public Object invoke(Object a, Object b) {
        // Edges from both directions: a's targets inside units b moves, and b's targets inside
        // units a moves.
        Map<Object, Set<Object>> edges = new HashMap<>();
        IFn collect = transform$t.fn("collect-cycles");
        IPersistentMap sa = transform$paths.sources(a), sb = transform$paths.sources(b);
        for (Object pair : new Object[]{transform$t.fn("a-b").invoke(a, b), transform$t.fn("b-a").invoke(a, b)}) {
            Object x = RT.nth(pair, 0), y = RT.nth(pair, 1);
            // For the pair [a b], x is a, so a's targets are checked against b's sources; for [b
            // a] it is the reverse.
            for (Object e : transform$t.list(collect.invoke(x == a ? sb : sa, x)))
                edges.computeIfAbsent(RT.nth(e, 0), key -> new HashSet<>()).add(RT.nth(e, 1));
        }
        Set<Object> ca = new LinkedHashSet<>(), cb = new LinkedHashSet<>();
        // Cancelling a move removes its node and its edges, and the search repeats until no cycle
        // is left; in a cycle of ids whose string forms are "m1" and "m2", "m1" is cancelled.
        for (List<Object> c = findCycle(edges); c != null; c = findCycle(edges)) {
            Object lo = c.get(0);
            for (Object id : c) if (id.toString().compareTo(lo.toString()) < 0) lo = id;
            (sa.containsKey(lo) ? ca : cb).add(lo);
            edges.remove(lo);
            for (Set<Object> s : edges.values()) s.remove(lo);
        }
        IFn brk = transform$t.fn("break-cycles");
        // Each delta is rewritten with its own cancelled ids and its own sources, so a cancelled
        // move's target edit is taken from that delta.
        return RT.vector(brk.invoke(PersistentVector.create(new ArrayList<>(ca)), sa, a),
                brk.invoke(PersistentVector.create(new ArrayList<>(cb)), sb, b),
                PersistentVector.create(new ArrayList<>(ca)), PersistentVector.create(new ArrayList<>(cb)));
    }
}

final class transform$process_moves extends AFunction {
    // Returns [a' b' cancelled-of-a cancelled-of-b]; cancelled moves are undone by xform.
    public Object invoke(Object aHasMoves, Object bHasMoves, Object ctx, Object a, Object b) {
        // Without moves on either side there are no records or cycles to handle, so the plain
        // sequence walk is the result.
        if (!RT.booleanCast(aHasMoves) && !RT.booleanCast(bHasMoves)) {
            IPersistentVector r = (IPersistentVector) transform$t.fn("transform-seq").invoke(ctx, a, b);
            return RT.vector(r.nth(0), r.nth(1), PersistentVector.EMPTY, PersistentVector.EMPTY);
        }
        IPersistentVector c = (IPersistentVector) transform$t.fn("break-all-cycles").invoke(a, b);
        // The walk runs on the deltas with cycles broken, and its pair functions fill the move
        // records.
        IPersistentVector r = (IPersistentVector) transform$t.fn("transform-seq").invoke(ctx, c.nth(0), c.nth(1));
        // A unit moved into a unit the other side replaced ends there, and so do the other side's
        // moves out of it, or the move that won over this one.
        for (IPersistentMap rec : new ArrayList<>(transform$t.moves(ctx).values())) {
            // Only records marked replaced, which retain-any-replace sets on targets in an edit
            // that lost to a replace, are acted on.
            Object w = rec.valAt(transform$t.REPLACED) == null ? null : rec.valAt(transform$t.RETAIN_OP);
            // A winning source in the record means the move that beat this one ends too: its
            // target is dropped and the retain over it becomes a delete.
            if (w != null && transform$t.isSource(w))
                transform$t.moves(ctx).put(transform$t.id(w), transform$t.op(transform$t.DROP_TARGET, true, transform$t.RETAIN_OP, transform$t.DEL1));
            else if (w instanceof IPersistentVector) { // a lost move's source and its target's edit
                // A lost move's source and its target's edit, both inside the replaced unit: moves
                // in either end.
                transform$t.fn("drop-subtree").invoke(ctx, RT.nth(w, 0));
                transform$t.fn("drop-subtree").invoke(ctx, RT.get(RT.nth(w, 1), transform$t.EDIT));
            } else if (w != null) transform$t.fn("drop-subtree").invoke(ctx, w);
        }
        IFn ser = transform$t.fn("swap-expand-renumber");
        // Both results are expanded from the same records after all of them are made; the
        // cancelled lists pass through for xform's undo.
        return RT.vector(ser.invoke(ctx, r.nth(0)), ser.invoke(ctx, r.nth(1)), c.nth(2), c.nth(3));
    }
}

final class transform$insert__GT_retain extends AFunction {
    /**
     * The op as seen by a delta applied after it: inserted or moved-in units become a retain over
     * them (insert "ab" gives retain 2), a marker takes no room and gives null, and other ops come
     * back unchanged.
     */
    public Object invoke(Object op) {
        Object type = transform$t.type(op);
        if (type == transform$t.INSERT) return transform$t.range(transform$t.RETAIN_RANGE, ((String) RT.get(op, transform$t.TEXT)).length());
        if (type == transform$t.INSERT_VALS) return transform$t.range(transform$t.RETAIN_RANGE, RT.count(RT.get(op, transform$t.VALS)));
        if (type == transform$t.TARGET) return transform$t.RET1;
        if (type == transform$t.MARKER) return null;
        return op;
    }
}

final class transform$xform extends AFunction {
    static Object delta(Object x) {
        // A revision map carries its delta under :delta; anything else is taken as the delta
        // itself.
        return x instanceof IPersistentMap ? RT.get(x, transform$t.DELTA) : x;
    }

    static Object wrap(Object x, Object d) {
        // The result goes back into the revision map in place of its delta, or stands alone if a
        // bare delta was given.
        return x instanceof IPersistentMap ? ((IPersistentMap) x).assoc(transform$t.DELTA, d) : d;
    }

    static boolean hasMoves(Object d) {
        // collect-outer stops at the first move it meets, which is enough to tell whether there is
        // any.
        return RT.count(transform$t.fn("collect-outer").invoke(transform$t.IS_MOVE, d)) > 0;
    }

    // The delta, on d's result, that takes the units of d's cancelled moves back to their sources.
    static IPersistentVector undo(Object d, Set<Object> cancel) {
        List<Object> out = new ArrayList<>();
        IFn toRetain = transform$t.fn("insert->retain"), cycleId = transform$t.fn("cycle-id");
        for (Object op : transform$t.list(d)) {
            Object t = transform$t.type(op), id = transform$t.id(op);
            // Units d keeps are stepped over as they are.
            if (t == transform$t.RETAIN_RANGE) out.add(op);
            else if (t == transform$t.TARGET && cancel.contains(id)) out.add(transform$t.DEL1.assoc(transform$t.ID, cycleId.invoke(op)));
            else if (t == transform$t.INSERT || t == transform$t.INSERT_VALS || t == transform$t.TARGET || t == transform$t.MARKER) {
                // Units d inserted stay and are stepped over; markers take no room.
                Object r = toRetain.invoke(op);
                if (r != null) out.add(r);
            } else if (transform$t.isSource(op)) {
                // A cancelled source becomes a target with the cycle id, putting the unit back
                // where it was; other deletes emit nothing, as their units are not in d's result.
                if (cancel.contains(id)) out.add(transform$t.op(transform$t.TYPE, transform$t.TARGET, transform$t.ID, cycleId.invoke(op)));
            } else if (t == transform$t.RETAIN_SEQ) out.add(transform$t.withOps(t, undo(transform$t.inner(op), cancel)));
            else if (t == transform$t.RETAIN_MAP) {
                IPersistentMap m = PersistentArrayMap.EMPTY;
                for (Object e : transform$t.list(transform$t.inner(op)))
                    if (transform$t.type(((Map.Entry) e).getValue()) == transform$t.RETAIN_SEQ || transform$t.type(((Map.Entry) e).getValue()) == transform$t.RETAIN_MAP)
                        m = m.assoc(((Map.Entry) e).getKey(), RT.first(undo(RT.vector(((Map.Entry) e).getValue()), cancel)));
                out.add(transform$t.withOps(t, m));
            } else if (t == transform$t.REPLACE) out.add(transform$t.RET1);
        }
        return PersistentVector.create(out);
    }

    // The edit e of a source op's target put into the source's ops; null where one op can't hold both.
    static Object folded(Object op, Object e) {
        // A delete-range source has no inner ops, so the edit is used as it is.
        if (transform$t.type(op) == transform$t.DELETE_RANGE) return e;
        // The source's inner ops as a retain of the edit's kind, so compose can apply the edit
        // after them.
        Object o = transform$t.withOps(transform$t.type(e), transform$t.inner(op));
        Object c = RT.first(((IFn) RT.var("synchrony.operation", "compose").getRawRoot()).invoke(RT.vector(o), RT.vector(e)));
        if (c == null) return o;
        // The fold is kept only if composing kept every move source; otherwise null, and the edit
        // is recorded separately.
        return transform$paths.sources(RT.vector(c)).count() == transform$paths.sources(RT.vector(o)).count() ? c : null;
    }

    // Puts each target's edit into the ops of its source, where the pair functions see it.
    static Object fold(Object op, Map<Object, Object> edits) {
        Object t = transform$t.type(op), e = edits.get(transform$t.id(op));
        IPersistentMap m = (IPersistentMap) op;
        // A target whose edit was folded loses :edit so it is not applied twice; targets whose
        // edits stayed out of the map keep theirs.
        if (t == transform$t.TARGET) return e == null ? m : m.without(transform$t.EDIT);
        // A source with an edit becomes a delete of the edit's kind with the folded inner ops and
        // the move's id.
        if (e != null && transform$t.isSource(op))
            m = transform$t.op(transform$t.TYPE, transform$t.type(e) == transform$t.RETAIN_MAP ? transform$t.DELETE_MAP : transform$t.DELETE_SEQ,
                    transform$t.ID, transform$t.id(op), transform$t.OPS, transform$t.inner(folded(op, e)));
        Object in = transform$t.inner(m);
        if (in instanceof IPersistentMap) {
            IPersistentMap r = PersistentArrayMap.EMPTY;
            for (Object x : transform$t.list(in)) r = r.assoc(((Map.Entry) x).getKey(), fold(((Map.Entry) x).getValue(), edits));
            return m.assoc(transform$t.OPS, r);
        }
        return in == null ? m : m.assoc(transform$t.OPS, foldSeq(in, edits));
    }

    static IPersistentVector fold(Object delta, Object ctx) {
        Map<Object, Object> edits = new HashMap<>();
        for (Object t : transform$t.list(transform$t.fn("collect-outer").invoke(new AFunction() {
            public Object invoke(Object op) { return transform$t.type(op) == transform$t.TARGET; }
        }, delta)))
            if (RT.get(t, transform$t.EDIT) != null) edits.put(transform$t.id(t), RT.get(t, transform$t.EDIT));
        transform$paths.seq(delta, PersistentVector.EMPTY, (op, path, step) -> {
            // Edits that cannot be folded move from the map into the move record, where collide
            // and deleteRetain find them, and their targets keep :edit in the delta.
            if (transform$t.isSource(op) && edits.containsKey(transform$t.id(op)) && folded(op, edits.get(transform$t.id(op))) == null)
                transform$t.record(ctx, transform$t.id(op), transform$t.EDIT, edits.remove(transform$t.id(op)));
        });
        return foldSeq(delta, edits);
    }

    static IPersistentVector foldSeq(Object ops, Map<Object, Object> edits) {
        List<Object> out = new ArrayList<>();
        for (Object o : transform$t.list(ops)) out.add(fold(o, edits));
        return PersistentVector.create(out);
    }

    public Object invoke(Object aRevision, Object bRevision) {
        // One ctx for both deltas, so records from a's and b's moves share a single map.
        Object ctx = transform$t.fn("make-ctx").invoke(aRevision, bRevision);
        // fold must run before the walk, as the pair functions and records expect edits inside
        // sources or in records.
        Object a = fold(delta(aRevision), ctx), b = fold(delta(bRevision), ctx);
        IPersistentVector r = (IPersistentVector) transform$t.fn("process-moves").invoke(hasMoves(a), hasMoves(b), ctx, a, b);
        Object ao = r.nth(0), bo = r.nth(1);
        IFn compose = (IFn) RT.var("synchrony.operation", "compose").getRawRoot(), cleanup = transform$t.fn("cleanup");
        // undo takes b's result back to b without its cancelled moves, which is what a' was
        // computed against, so it is composed in front of a'.
        if (RT.count(r.nth(3)) > 0) ao = compose.invoke(undo(b, new HashSet<>(transform$t.list(r.nth(3)))), ao);
        if (RT.count(r.nth(2)) > 0) bo = compose.invoke(undo(a, new HashSet<>(transform$t.list(r.nth(2)))), bo);
        // cleanup runs after the undo is composed, so merged ranges and trimmed retains cover the
        // whole result.
        return RT.vector(wrap(aRevision, cleanup.invoke(ao)), wrap(bRevision, cleanup.invoke(bo)));
    }
}
