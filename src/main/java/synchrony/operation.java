/*
 * Implements the four delta operations over the trees and ops described below, namely applying,
 * composing, inverting and diffing, plus the two namespace-loading functions. Applying and
 * inverting each walk the delta twice over one tree: collect first stores move sources' units in a
 * map keyed by :id, so a target may appear before its source, then applySeq or invSeq builds the
 * result from that map. Compose zips a's output with b's input unit by unit and notes what it
 * learns about move ids in a Fix, then rewrites each emitted op against the Fix in fixup. Diffing
 * trims a common prefix and suffix, and compose, inverse and diff results all pass through
 * normalize.
 */
package synchrony;

// A tree (document) is a vector of nodes. A node is a string (text: its units are characters), a
// map (keyed children, key -> node), a vector (a child sequence of nodes) or any other value (a
// leaf). A delta is a sequence of ops run left to right over a sequence (the tree itself, a vector
// node or a string); units after the last op are kept. Each op is a map with :type:
//   {:type :retain-range :n 2}         keeps n units
//   {:type :delete-range :n 2}         deletes n units; with :id (and :n 1) it is a move's source
//   {:type :insert :text "ab"}         inserts characters into a string
//   {:type :insert-vals :vals [x y]}   inserts nodes into a vector
//   {:type :target :id m}              inserts the unit that the source with :id m moved; an optional
//                                      :edit (a :retain-map or :retain-seq op) then edits it
//   {:type :marker :id k}              zero width: marks a place, changes nothing
//   {:type :retain-map :ops {k op}}    edits one map node, one op per key
//   {:type :delete-map :ops {k op}}    deletes one map node; :ops may hold move sources inside it
//   {:type :retain-seq :ops [op ..]}   edits one vector or string node with a delta
//   {:type :delete-seq :ops [op ..]}   deletes one vector or string node, :ops as for :delete-map
//   {:type :replace :val x}            replaces one unit by x
// Under a map key an op acts on the key's value: a retain keeps it, any delete removes the key,
// :replace sets it (also a missing key), :retain-map and :retain-seq edit it. A :delete-map or
// :delete-seq with :id is a move's source too: its :ops edit the node (e.g. move children out) first.
// {:type :end} marks a finished sequence inside synchrony.operation.transform; deltas hold none.

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs refer on clojure.core with the compiler loader bound, popping the binding in finally.
 */
final class operation$loading__5340__auto____22790 extends AFunction {
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

/**
 * Adds synchrony.operation to the loaded-libs set; commute needs a running transaction.
 */
final class operation$fn__22792 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(),
                RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.operation"));
    }
}

/** Op constructors and the tree walks behind the namespace's functions. */
final class operation$op {
    /**
     * Keyword.intern returns one shared instance per name, which is why op types are compared with
     * == throughout.
     */
    static Keyword k(String s) { return Keyword.intern(null, s); }

    static final Keyword TYPE = k("type"), N = k("n"), TEXT = k("text"), VALS = k("vals"), ID = k("id"),
            OPS = k("ops"), VAL = k("val");
    static final Keyword RETAIN_RANGE = k("retain-range"), DELETE_RANGE = k("delete-range"), INSERT = k("insert"),
            INSERT_VALS = k("insert-vals"), TARGET = k("target"), MARKER = k("marker"), RETAIN_MAP = k("retain-map"),
            DELETE_MAP = k("delete-map"), RETAIN_SEQ = k("retain-seq"), DELETE_SEQ = k("delete-seq"),
            REPLACE = k("replace"), END = k("end");
    /**
     * Returned by applyUnit for a deleted unit; a private object cannot clash with a nil node
     * value.
     */
    static final Object NONE = new Object();

    static Object type(Object op) { return RT.get(op, TYPE); }
    static int n(Object op) { return ((Number) RT.get(op, N)).intValue(); }
    static Object id(Object op) { return RT.get(op, ID); }
    static final Keyword EDIT = k("edit");

    /** A moved node whose inner ops are applied when its target needs it. */
    static final class Pending {
        /**
         * Holds a delete-map or delete-seq move source and the node it removed; the moved value is
         * that node after the source's :ops run, so the work waits until resolve asks for it.
         */
        final Object op, unit;
        Pending(Object op, Object unit) { this.op = op; this.unit = unit; }
    }

    /**
     * Put in the moved map while a Pending is resolved; meeting it again means a node's own :ops
     * lead back to its own id.
     */
    static final Object RESOLVING = new Object();

    /**
     * Keeps a node delete's :ops but as an edit, so the node's inner changes can run without
     * removing it; map ops become retain-map, every other type retain-seq.
     */
    static Object asRetain(Object op) {
        Object t = type(op);
        return op(TYPE, t == DELETE_MAP || t == RETAIN_MAP ? RETAIN_MAP : RETAIN_SEQ, OPS, inner(op));
    }

    /**
     * Returns null for an id never collected, so callers check containsKey first. A Pending is
     * replaced by its result, so it is computed once; e.g. {:type :delete-seq :id 5 :ops [{:type
     * :delete-range :n 1}]} over [1 2] resolves to [2].
     */
    static Object resolve(Map<Object, Object> moved, Object id) {
        Object v = moved.get(id);
        if (v == RESOLVING) throw fail("move cycle", "id", id);
        if (v instanceof Pending) {
            moved.put(id, RESOLVING);
            Pending p = (Pending) v;
            v = applyUnit(asRetain(p.op), p.unit, moved);
            moved.put(id, v);
        }
        return v;
    }
    static Object inner(Object op) { return RT.get(op, OPS); }

    static IPersistentMap op(Object... kv) { return PersistentArrayMap.createAsIfByAssoc(kv); }
    static IPersistentMap range(Keyword t, int n) { return op(TYPE, t, N, (long) n); }

    static RuntimeException fail(String msg, Object... kv) {
        return new ExceptionInfo(msg, PersistentArrayMap.createAsIfByAssoc(kv));
    }

    static List<Object> list(Object coll) {
        List<Object> l = new ArrayList<>();
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) l.add(s.first());
        return l;
    }

    static boolean isText(Object s) { return s instanceof CharSequence; }
    static boolean isSeq(Object s) { return s instanceof CharSequence || s instanceof IPersistentVector; }

    /**
     * Strings split into Character units and vectors into elements; a null node counts as an empty
     * vector and any other value throws.
     */
    static List<Object> units(Object s) {
        if (s instanceof CharSequence) {
            List<Object> l = new ArrayList<>();
            CharSequence cs = (CharSequence) s;
            for (int i = 0; i < cs.length(); i++) l.add(cs.charAt(i));
            return l;
        }
        if (s == null || s instanceof IPersistentVector) return list(s);
        throw fail("sequence op on a node that is no sequence", "node", s);
    }

    static Object fromUnits(List<Object> l, boolean text) {
        if (!text) return PersistentVector.create(l);
        StringBuilder sb = new StringBuilder();
        for (Object u : l) sb.append(u);
        return sb.toString();
    }

    /**
     * A delta that needs unit i of a shorter sequence throws here instead of reading past the end.
     */
    static Object unit(List<Object> in, int i, Object op) {
        if (i >= in.size()) throw fail("delta is longer than the sequence it applies to", "op", op);
        return in.get(i);
    }

    /**
     * Input units an op consumes; callers skip the ops that consume none before asking.
     */
    static int inLen(Object op) {
        Object t = type(op);
        return t == RETAIN_RANGE || t == DELETE_RANGE ? n(op) : 1;
    }

    // ---- apply ----

    static void collectSeq(Object ops, Object s, Map<Object, Object> moved) {
        // Walks the ops like applySeq but only pairs each consuming op with the unit it starts on,
        // so collectUnit can record sources before any target needs them; e.g. [{:type :target :id
        // 1} {:type :retain-range :n 2} {:type :delete-range :n 1 :id 1}] over [a b c] records c
        // for id 1, and applySeq then yields [c a b].
        List<Object> in = units(s);
        int i = 0;
        for (Object op : list(ops)) {
            Object t = type(op);
            // A target's edit may hold sources inside the moved node, which is not known yet, so
            // collect walks it later.
            if (t == TARGET && RT.get(op, EDIT) != null) edited(moved).add(op);
            if (t == INSERT || t == INSERT_VALS || t == TARGET || t == MARKER || t == END) continue;
            collectUnit(op, unit(in, i, op), moved);
            i += inLen(op);
        }
    }

    static void collectUnit(Object op, Object u, Map<Object, Object> moved) {
        Object t = type(op);
        // A range source is stored as the unit itself, a node source as a Pending because its :ops
        // must edit the node before it lands.
        if (t == DELETE_RANGE && id(op) != null) moved.put(id(op), u);
        if ((t == DELETE_MAP || t == DELETE_SEQ) && id(op) != null) moved.put(id(op), new Pending(op, u));
        // Recursing finds sources at map keys and inside edited or deleted nodes; a missing key
        // passes null down.
        if (t == RETAIN_MAP || t == DELETE_MAP) {
            for (Object e : list(inner(op)))
                collectUnit(((Map.Entry) e).getValue(), RT.get(u, ((Map.Entry) e).getKey()), moved);
        } else if (t == RETAIN_SEQ || t == DELETE_SEQ) collectSeq(inner(op), u, moved);
    }

    /**
     * Key under which the edited-target list lives inside the moved map itself, so one map carries
     * both.
     */
    static final Object EDITED = new Object();

    /** Targets with an edit, whose sources inside the moved unit are collected once it is known. */
    @SuppressWarnings("unchecked")
    static List<Object> edited(Map<Object, Object> moved) {
        return (List<Object>) moved.computeIfAbsent(EDITED, k -> new ArrayList<>());
    }

    static void collect(Object delta, Object tree, Map<Object, Object> moved) {
        collectSeq(delta, tree, moved);
        List<Object> l = edited(moved);
        // Indexed loop on purpose: collectUnit may append edited targets found inside a moved
        // node, and this same loop then picks them up.
        for (int i = 0; i < l.size(); i++) {
            Object op = l.get(i);
            if (moved.containsKey(id(op))) collectUnit(RT.get(op, EDIT), resolve(moved, id(op)), moved);
        }
    }

    static Object applySeq(Object ops, Object s, Map<Object, Object> moved) {
        // Builds the output from the input units, then turns it back into a string when the input
        // was one; a null or vector input gives a vector.
        boolean text = isText(s);
        List<Object> in = units(s), out = new ArrayList<>();
        int i = 0;
        for (Object op : list(ops)) {
            Object t = type(op);
            if (t == RETAIN_RANGE || t == DELETE_RANGE) {
                int n = n(op);
                // Checks the range's last unit exists; e.g. a retain of 3 at i=2 over 4 units asks
                // for index 4 and throws.
                unit(in, i + n - 1, op);
                if (t == RETAIN_RANGE) out.addAll(in.subList(i, i + n));
                i += n;
            } else if (t == INSERT) {
                if (!text) throw fail("insert of text outside a string", "op", op);
                out.addAll(units(RT.get(op, TEXT)));
            } else if (t == INSERT_VALS) {
                if (text) throw fail("insert-vals into a string", "op", op);
                out.addAll(list(RT.get(op, VALS)));
            } else if (t == TARGET) {
                // The source must have been collected; a target's edit runs on the resolved node,
                // not the stored one.
                if (!moved.containsKey(id(op))) throw fail("move target without source", "op", op);
                Object v = resolve(moved, id(op));
                out.add(RT.get(op, EDIT) == null ? v : applyUnit(RT.get(op, EDIT), v, moved));
            } else if (t == MARKER || t == END) {
            } else {
                Object r = applyUnit(op, unit(in, i++, op), moved);
                if (r != NONE) out.add(r);
            }
        }
        out.addAll(in.subList(Math.min(i, in.size()), in.size()));
        return fromUnits(out, text);
    }

    /** The new value of one unit, NONE if deleted. */
    static Object applyUnit(Object op, Object u, Map<Object, Object> moved) {
        // Deletes just return NONE, since collect already recorded their units as sources. A
        // retain-seq needs a string or vector and a retain-map a map, so either fails on a missing
        // key's null.
        Object t = type(op);
        if (t == RETAIN_RANGE) return u;
        if (t == DELETE_RANGE || t == DELETE_MAP || t == DELETE_SEQ) return NONE;
        if (t == REPLACE) return RT.get(op, VAL);
        if (t == RETAIN_SEQ) {
            if (!isSeq(u)) throw fail("seq op on a node that is no sequence", "op", op, "node", u);
            return applySeq(inner(op), u, moved);
        }
        if (t == RETAIN_MAP) {
            if (!(u instanceof IPersistentMap)) throw fail("map op on a node that is no map", "op", op, "node", u);
            IPersistentMap m = (IPersistentMap) u;
            for (Object e : list(inner(op))) {
                Object key = ((Map.Entry) e).getKey();
                // Each key op gets the key's current value, null when absent; NONE removes the key
                // and any other result is assoc'ed.
                Object r = applyUnit(((Map.Entry) e).getValue(), m.valAt(key), moved);
                m = r == NONE ? m.without(key) : m.assoc(key, r);
            }
            return m;
        }
        throw fail("op does not apply to one unit", "op", op);
    }

    static Object apply(Object tree, Object delta) {
        // A null tree counts as an empty vector; one moved map serves both passes so targets find
        // what the sources left.
        Object t = tree == null ? PersistentVector.EMPTY : tree;
        Map<Object, Object> moved = new HashMap<>();
        collect(delta, t, moved);
        return applySeq(delta, t, moved);
    }

    // ---- compose ----

    static final class Fix {
        /**
         * Facts keyed by move id that ops emitted earlier may depend on; compose applies them in
         * fixup once composeSeq is done.
         */
        final Set<Object> plain = new HashSet<>();        // sources whose move ended in a delete
        final Map<Object, Object> rename = new HashMap<>(); // target id -> id of the earlier source
        final Map<Object, Object> inserts = new HashMap<>(); // target id -> inserted value
        final Map<Object, Object> edits = new HashMap<>();   // target id -> edit of the earlier target
        final Map<Object, Object> ended = new HashMap<>();   // source id -> edit before its later delete
    }

    /**
     * Output units an op yields, what a b op is matched against; e.g. an insert of "abc" yields 3,
     * a replace or edit 1.
     */
    static int outLen(Object op) {
        Object t = type(op);
        if (t == RETAIN_RANGE) return n(op);
        if (t == INSERT) return ((String) RT.get(op, TEXT)).length();
        if (t == INSERT_VALS) return RT.count(RT.get(op, VALS));
        return 1;
    }

    /** [first n units of op, rest or null]; op's out-units for a, in-units for b. */
    static Object[] split(Object op, int n, boolean out) {
        // Cuts a range or insert at n units and keeps other keys such as :id; e.g. a retain of 5
        // at 2 gives n 2 and n 3, an insert of "abc" gives "ab" and "c". An op exactly n long
        // comes back whole with a null rest.
        Object t = type(op);
        int len = out ? outLen(op) : inLen(op);
        if (len == n) return new Object[]{op, null};
        IPersistentMap m = (IPersistentMap) op;
        if (t == INSERT) {
            String s = (String) RT.get(op, TEXT);
            return new Object[]{m.assoc(TEXT, s.substring(0, n)), m.assoc(TEXT, s.substring(n))};
        }
        if (t == INSERT_VALS) {
            List<Object> v = list(RT.get(op, VALS));
            return new Object[]{m.assoc(VALS, PersistentVector.create(v.subList(0, n))),
                    m.assoc(VALS, PersistentVector.create(v.subList(n, v.size())))};
        }
        return new Object[]{m.assoc(N, (long) n), m.assoc(N, (long) (len - n))};
    }

    static boolean insertLike(Object op) {
        Object t = type(op);
        return t == INSERT || t == INSERT_VALS || t == TARGET || t == MARKER;
    }

    static List<Object> composeSeq(Object as0, Object bs0, Fix fix) {
        // b's insert-like ops and a's deletes and markers share no unit, so they go out first;
        // when one side runs out the other passes through. Otherwise both heads are cut to the
        // shorter length, the rests pushed back and the pieces composed; e.g. a [retain 3] and b
        // [delete 1, retain 1] give delete 1, retain 1, retain 1.
        Deque<Object> as = new ArrayDeque<>(list(as0)), bs = new ArrayDeque<>(list(bs0));
        List<Object> out = new ArrayList<>();
        while (!as.isEmpty() || !bs.isEmpty()) {
            Object a = as.peek(), b = bs.peek();
            if (b != null && insertLike(b)) { out.add(bs.pop()); continue; }
            if (a != null && (type(a) == DELETE_RANGE || type(a) == DELETE_MAP || type(a) == DELETE_SEQ
                    || type(a) == MARKER)) { out.add(as.pop()); continue; }
            if (b == null) { out.add(as.pop()); continue; }
            if (a == null) { out.add(bs.pop()); continue; }
            as.pop();
            bs.pop();
            int m = Math.min(outLen(a), inLen(b));
            Object[] sa = split(a, m, true), sb = split(b, m, false);
            if (sa[1] != null) as.push(sa[1]);
            if (sb[1] != null) bs.push(sb[1]);
            out.addAll(composePiece(sa[0], sb[0], fix));
        }
        return out;
    }

    /**
     * The single unit a length-1 piece produces.
     */
    static Object value(Object a) {
        Object t = type(a);
        if (t == INSERT) return ((String) RT.get(a, TEXT)).charAt(0);
        if (t == INSERT_VALS) return RT.first(RT.get(a, VALS));
        return RT.get(a, VAL);
    }

    /**
     * A Character becomes a text insert, anything else a one-element insert-vals.
     */
    static Object inserted(Object v) {
        return v instanceof Character ? op(TYPE, INSERT, TEXT, v.toString())
                : op(TYPE, INSERT_VALS, VALS, PersistentVector.create(v));
    }

    static void plainTargets(Object op, Fix fix) {
        // Used when b deletes or replaces the node holding these targets, so their sources end up
        // as plain deletes.
        Object t = type(op);
        if (t == TARGET) fix.plain.add(id(op));
        else if (t == RETAIN_MAP || t == DELETE_MAP)
            for (Object e : list(inner(op))) plainTargets(((Map.Entry) e).getValue(), fix);
        else if (t == RETAIN_SEQ || t == DELETE_SEQ) for (Object o : list(inner(op))) plainTargets(o, fix);
    }

    /** Composes a (covering m output units) with b (covering the same m units). */
    static List<Object> composePiece(Object a, Object b, Fix fix) {
        // When b deletes: a value a produced is dropped, sources inside it going to fix.inserts,
        // and a replace leaves a delete of the unit it replaced; a target whose unit b moves on is
        // renamed to a's source with edits combined, while one b deletes outright makes a's source
        // plain; an edit becomes a delete of a's kind keeping a's inner ops.
        Object ta = type(a), tb = type(b);
        List<Object> r = new ArrayList<>();
        boolean value = ta == INSERT || ta == INSERT_VALS || ta == REPLACE;
        if (tb == RETAIN_RANGE) { r.add(a); return r; }
        if (ta == RETAIN_RANGE) { r.add(b); return r; }
        boolean edit = ta == RETAIN_MAP || ta == RETAIN_SEQ;
        if (tb == DELETE_RANGE || tb == DELETE_MAP || tb == DELETE_SEQ) {
            Object ib = id(b);
            if (value) {
                collectUnit(b, value(a), fix.inserts);
                if (ta == REPLACE) r.add(range(DELETE_RANGE, 1));
            } else if (ta == TARGET) {
                if (ib != null) {
                    fix.rename.put(ib, id(a));
                    Object e = tb == DELETE_RANGE ? RT.get(a, EDIT)
                            : RT.get(a, EDIT) == null ? asRetain(b) : composeUnit(RT.get(a, EDIT), asRetain(b), fix);
                    if (e != null) fix.edits.put(ib, e);
                } else {
                    fix.plain.add(id(a));
                    if (RT.count(inner(b)) > 0) // its children move out from the source
                        fix.ended.put(id(a), RT.get(a, EDIT) == null ? asRetain(b) : composeUnit(RT.get(a, EDIT), asRetain(b), fix));
                }
            } else {
                if (ib == null) plainTargets(a, fix);
                Object d = ta == RETAIN_MAP ? DELETE_MAP : DELETE_SEQ;
                // A delete-range leaves a's inner ops as they were; a node delete also carries b's
                // inner ops, composed with a's.
                Object ops = tb == DELETE_RANGE ? inner(a) : composeInner(a, b, fix);
                r.add(ib == null ? op(TYPE, d, OPS, ops) : op(TYPE, d, ID, ib, OPS, ops));
            }
            return r;
        }
        // b replaces: an edited node is deleted with a's ops kept, so moves inside it still take
        // effect, and b's value is inserted after it; a produced value or moved unit just becomes
        // an insert of b's value.
        if (tb == REPLACE) {
            if (ta == TARGET) fix.plain.add(id(a));
            if (edit) {
                plainTargets(a, fix);
                r.add(op(TYPE, ta == RETAIN_MAP ? DELETE_MAP : DELETE_SEQ, OPS, inner(a)));
                r.add(inserted(RT.get(b, VAL)));
            } else if (ta == INSERT || ta == INSERT_VALS || ta == TARGET) r.add(inserted(RT.get(b, VAL)));
            else r.add(b);
            return r;
        }
        // b edits the unit (retain-map or retain-seq)
        if (value) {
            // b edits a value a produced: sources in b inside it go to fix.inserts and b is
            // applied now, giving one replace or insert.
            collectUnit(b, value(a), fix.inserts);
            Object v = applyUnit(b, value(a), fix.inserts);
            r.add(ta == REPLACE ? op(TYPE, REPLACE, VAL, v) : inserted(v));
            return r;
        }
        // Two edits of one kind merge their inner ops; a moved unit keeps its target and takes b's
        // edit after its own.
        if (ta == tb) {
            r.add(op(TYPE, ta, OPS, composeInner(a, b, fix)));
            return r;
        }
        if (ta == TARGET) {
            Object e = RT.get(a, EDIT) == null ? b : composeUnit(RT.get(a, EDIT), b, fix);
            r.add(((IPersistentMap) a).assoc(EDIT, e));
            return r;
        }
        throw fail("map op and seq op on the same node", "a", a, "b", b);
    }

    static Object composeInner(Object a, Object b, Fix fix) {
        Object t = type(a);
        if (t == RETAIN_SEQ || t == DELETE_SEQ) return PersistentVector.create(composeSeq(inner(a), inner(b), fix));
        // Map edits walk a's keys then b's new ones; a key one side leaves out counts as a retain,
        // and keys composing to a retain are dropped.
        IPersistentMap am = (IPersistentMap) inner(a), bm = (IPersistentMap) inner(b);
        am = am == null ? PersistentArrayMap.EMPTY : am;
        bm = bm == null ? PersistentArrayMap.EMPTY : bm;
        Set<Object> keys = new LinkedHashSet<>();
        for (Object e : list(am)) keys.add(((Map.Entry) e).getKey());
        for (Object e : list(bm)) keys.add(((Map.Entry) e).getKey());
        IPersistentMap r = PersistentArrayMap.EMPTY;
        for (Object key : keys) {
            Object o = composeUnit(am.valAt(key, range(RETAIN_RANGE, 1)), bm.valAt(key, range(RETAIN_RANGE, 1)), fix);
            if (type(o) != RETAIN_RANGE) r = r.assoc(key, o);
        }
        return r;
    }

    /**
     * Two leftover ops arise as when b replaces a node a edited (a delete then an insert) and
     * collapse into one replace with the inserted value; nothing left means a retain.
     */
    static Object composeUnit(Object x, Object y, Fix fix) {
        List<Object> c = new ArrayList<>();
        for (Object o : composeSeq(PersistentVector.create(x), PersistentVector.create(y), fix))
            if (type(o) != RETAIN_RANGE) c.add(o);
        if (c.isEmpty()) return range(RETAIN_RANGE, 1);
        return c.size() == 2 ? op(TYPE, REPLACE, VAL, value(c.get(1))) : c.get(0);
    }

    static Object fixup(Object op, Fix fix) {
        Object t = type(op), e0 = id(op) == null ? null : fix.ended.get(id(op));
        // A source whose unit b deleted after moving children out of it becomes an id-less node
        // delete carrying those moves, combined with this op's own inner ops unless it is a range.
        if (e0 != null && (t == DELETE_RANGE || t == DELETE_MAP || t == DELETE_SEQ))
            return fixup(op(TYPE, type(e0) == RETAIN_MAP ? DELETE_MAP : DELETE_SEQ,
                    OPS, inner(t == DELETE_RANGE ? e0 : composeUnit(asRetain(op), e0, fix))), fix);
        IPersistentMap m = (IPersistentMap) op;
        // A move that ended in a delete leaves a plain delete at its source.
        if (t == DELETE_RANGE && id(op) != null && fix.plain.contains(id(op))) return m.without(ID);
        if (t == TARGET) {
            Object i = id(op), e = fix.edits.get(id(op)), own = RT.get(op, EDIT);
            // Follows renames back to the first source, stopping after 64 steps or at an id that
            // maps to itself.
            for (int k = 0; k < 64 && fix.rename.containsKey(i) && !Util.equiv(fix.rename.get(i), i); k++) i = fix.rename.get(i);
            // When a inserted the unit b moved, the target becomes an insert of that value with
            // its own edit applied.
            if (fix.inserts.containsKey(id(op))) {
                Object v = resolve(fix.inserts, id(op));
                return inserted(own == null ? v : applyUnit(own, v, fix.inserts));
            }
            e = e == null ? own : own == null ? e : composeUnit(e, own, fix);
            m = m.assoc(ID, i);
            return e == null ? m : m.assoc(EDIT, fixup(e, fix));
        }
        if ((t == DELETE_MAP || t == DELETE_SEQ) && id(op) != null && fix.plain.contains(id(op))) m = m.without(ID);
        if (t == RETAIN_SEQ || t == DELETE_SEQ) {
            List<Object> l = new ArrayList<>();
            for (Object o : list(inner(op))) l.add(fixup(o, fix));
            return m.assoc(OPS, PersistentVector.create(l));
        }
        if (t == RETAIN_MAP || t == DELETE_MAP) {
            IPersistentMap r = PersistentArrayMap.EMPTY;
            for (Object e : list(inner(op))) r = r.assoc(((Map.Entry) e).getKey(), fixup(((Map.Entry) e).getValue(), fix));
            return m.assoc(OPS, r);
        }
        return op;
    }

    /** Merges neighbouring plain retains and deletes and drops trailing retains. */
    static List<Object> normalize(List<Object> ops) {
        // Only id-less deletes merge, since a move source covers one unit under its id; e.g.
        // retain 2, retain 1, delete 1, delete 2, retain 4 gives retain 3, delete 3.
        List<Object> out = new ArrayList<>();
        for (Object o : ops) {
            Object t = type(o);
            Object last = out.isEmpty() ? null : out.get(out.size() - 1);
            if ((t == RETAIN_RANGE || (t == DELETE_RANGE && id(o) == null)) && last != null && type(last) == t
                    && id(last) == null) {
                out.set(out.size() - 1, range((Keyword) t, n(last) + n(o)));
            } else out.add(o);
        }
        while (!out.isEmpty() && type(out.get(out.size() - 1)) == RETAIN_RANGE) out.remove(out.size() - 1);
        return out;
    }

    static Object compose(Object a, Object b) {
        Fix fix = new Fix();
        // composeSeq must finish before fixup, because a rename, end or inserted value may come to
        // light after the op it changes was emitted.
        List<Object> c = composeSeq(a, b, fix), out = new ArrayList<>();
        for (Object o : c) out.add(fixup(o, fix));
        return PersistentVector.create(normalize(out));
    }

    // ---- inverse ----

    // Sources inside deleted nodes and at map keys: their node comes back with the inverse of the
    // deletion or replacement, so the inverse of their target is a plain delete.
    static void buried(Object op, boolean under, boolean atKey, Set<Object> ids) {
        // under is true below an id-less deleted node and atKey directly under a map op; only
        // range sources are recorded, and a node source with an id does not set under, as its node
        // moves rather than disappears.
        Object t = type(op);
        if (t == DELETE_RANGE && id(op) != null && (under || atKey)) ids.add(id(op));
        boolean u = under || ((t == DELETE_MAP || t == DELETE_SEQ) && id(op) == null);
        if (t == RETAIN_MAP || t == DELETE_MAP)
            for (Object e : list(inner(op))) buried(((Map.Entry) e).getValue(), u, true, ids);
        else if (t == RETAIN_SEQ || t == DELETE_SEQ) for (Object o : list(inner(op))) buried(o, u, false, ids);
    }

    static List<Object> invSeq(Object ops, Object s, Set<Object> buried, Map<Object, Object> moved) {
        // Walks the delta over the tree it applied to and emits the op undoing each one; move ids
        // are reused with source and target swapped.
        boolean text = isText(s);
        List<Object> in = units(s), out = new ArrayList<>();
        int i = 0;
        for (Object op : list(ops)) {
            Object t = type(op);
            if (t == RETAIN_RANGE) {
                out.add(op);
                i += n(op);
            } else if (t == DELETE_RANGE) {
                int n = n(op);
                unit(in, i + n - 1, op);
                // A move source becomes a target of the same id; a plain delete re-inserts the
                // units it removed, read from the input.
                if (id(op) != null) out.add(op(TYPE, TARGET, ID, id(op)));
                else if (text) out.add(op(TYPE, INSERT, TEXT, fromUnits(in.subList(i, i + n), true)));
                else out.add(op(TYPE, INSERT_VALS, VALS, PersistentVector.create(in.subList(i, i + n))));
                i += n;
            } else if (t == INSERT || t == INSERT_VALS) {
                out.add(range(DELETE_RANGE, outLen(op)));
            } else if (t == TARGET) {
                Object e = RT.get(op, EDIT);
                // A buried target's unit returns with its container, so it is just deleted;
                // otherwise it becomes the source of the move back, and with an edit a node source
                // whose :ops undo the edit on the unit as it arrived.
                if (buried.contains(id(op))) out.add(range(DELETE_RANGE, 1));
                else if (e == null) out.add(range(DELETE_RANGE, 1).assoc(ID, id(op)));
                else out.add(op(TYPE, type(e) == RETAIN_MAP ? DELETE_MAP : DELETE_SEQ, ID, id(op),
                        OPS, inner(invUnit(e, resolve(moved, id(op)), buried, moved))));
            } else if (t == MARKER || t == END) {
            } else {
                out.add(invUnit(op, unit(in, i++, op), buried, moved));
            }
        }
        return out;
    }

    static Object invUnit(Object op, Object u, Set<Object> buried, Map<Object, Object> moved) {
        // u is the unit before op. A node source becomes a target whose edit undoes its :ops, an
        // id-less node delete re-inserts u, and a delete-range or replace becomes a replace with
        // u.
        Object t = type(op);
        if (t == RETAIN_RANGE) return op;
        if ((t == DELETE_MAP || t == DELETE_SEQ) && id(op) != null)
            return op(TYPE, TARGET, ID, id(op), EDIT, invUnit(asRetain(op), u, buried, moved));
        if (t == DELETE_MAP || t == DELETE_SEQ) return inserted(u);
        if (t == DELETE_RANGE || t == REPLACE) return op(TYPE, REPLACE, VAL, u);
        if (t == RETAIN_SEQ) return op(TYPE, RETAIN_SEQ, OPS, PersistentVector.create(invSeq(inner(op), u, buried, moved)));
        IPersistentMap r = PersistentArrayMap.EMPTY;
        for (Object e : list(inner(op))) {
            Object key = ((Map.Entry) e).getKey(), x = ((Map.Entry) e).getValue();
            // Whether the key existed decides the inverse: a replace that added it is undone by a
            // delete, and other non-edit ops on an absent key get no entry.
            boolean has = RT.booleanCast(RT.contains(u, key));
            Object tx = type(x);
            if (!has && tx == REPLACE) r = r.assoc(key, range(DELETE_RANGE, 1));
            else if (!has && tx != RETAIN_MAP && tx != RETAIN_SEQ) continue;
            else if (tx == DELETE_RANGE || tx == DELETE_MAP || tx == DELETE_SEQ) r = r.assoc(key, op(TYPE, REPLACE, VAL, RT.get(u, key)));
            else r = r.assoc(key, invUnit(x, RT.get(u, key), buried, moved));
        }
        return op(TYPE, RETAIN_MAP, OPS, r);
    }

    static Object inverse(Object delta, Object tree) {
        Set<Object> ids = new HashSet<>();
        // Buried ids are gathered over the whole delta first, since a target may come before the
        // deletion that buries its source.
        for (Object o : list(delta)) buried(o, false, false, ids);
        Object t = tree == null ? PersistentVector.EMPTY : tree;
        Map<Object, Object> moved = new HashMap<>();
        collect(delta, t, moved);
        return PersistentVector.create(normalize(invSeq(delta, t, ids, moved)));
    }

    // ---- make-delta ----

    static boolean sameKind(Object x, Object y) {
        return (x instanceof IPersistentMap && y instanceof IPersistentMap)
                || (x instanceof CharSequence && y instanceof CharSequence)
                || (x instanceof IPersistentVector && y instanceof IPersistentVector);
    }

    static Object diffUnit(Object x, Object y) {
        if (x instanceof IPersistentMap) return op(TYPE, RETAIN_MAP, OPS, diffMap((IPersistentMap) x, (IPersistentMap) y));
        return op(TYPE, RETAIN_SEQ, OPS, PersistentVector.create(normalize(diffSeq(x, y))));
    }

    static IPersistentMap diffMap(IPersistentMap x, IPersistentMap y) {
        // Keys only in x get a delete, keys only in y a replace, changed values a nested edit when
        // both are of one kind, else a replace; equal values get no entry.
        IPersistentMap r = PersistentArrayMap.EMPTY;
        for (Object e : list(x))
            if (!y.containsKey(((Map.Entry) e).getKey())) r = r.assoc(((Map.Entry) e).getKey(), range(DELETE_RANGE, 1));
        for (Object e : list(y)) {
            Object key = ((Map.Entry) e).getKey(), v = ((Map.Entry) e).getValue();
            if (!x.containsKey(key)) r = r.assoc(key, op(TYPE, REPLACE, VAL, v));
            else if (!Util.equiv(x.valAt(key), v))
                r = r.assoc(key, sameKind(x.valAt(key), v) ? diffUnit(x.valAt(key), v) : op(TYPE, REPLACE, VAL, v));
        }
        return r;
    }

    static List<Object> diffSeq(Object from, Object to) {
        boolean text = isText(to);
        List<Object> x = units(from), y = units(to), out = new ArrayList<>();
        // E.g. "abXcd" to "abYZcd": p=2, s=2, dx=[X], dy=[Y Z], giving retain 2, delete 1, insert
        // "YZ", with cd kept as trailing units; the suffix never overlaps the prefix.
        int p = 0, s = 0;
        while (p < x.size() && p < y.size() && Util.equiv(x.get(p), y.get(p))) p++;
        while (s < x.size() - p && s < y.size() - p && Util.equiv(x.get(x.size() - 1 - s), y.get(y.size() - 1 - s))) s++;
        List<Object> dx = x.subList(p, x.size() - s), dy = y.subList(p, y.size() - s);
        if (p > 0) out.add(range(RETAIN_RANGE, p));
        // Nodes of one kind at the same place are edited in place; the rest is deleted and inserted.
        int k = 0;
        // Stops at the first pair of different kinds; strings skip this, their characters changing
        // only by delete and insert.
        while (!text && k < dx.size() && k < dy.size() && sameKind(dx.get(k), dy.get(k))) {
            out.add(Util.equiv(dx.get(k), dy.get(k)) ? range(RETAIN_RANGE, 1) : diffUnit(dx.get(k), dy.get(k)));
            k++;
        }
        dx = dx.subList(k, dx.size());
        dy = dy.subList(k, dy.size());
        if (!dx.isEmpty()) out.add(range(DELETE_RANGE, dx.size()));
        if (!dy.isEmpty()) out.add(text ? op(TYPE, INSERT, TEXT, fromUnits(dy, true))
                : op(TYPE, INSERT_VALS, VALS, PersistentVector.create(dy)));
        return out;
    }
}

final class operation$apply_delta extends AFunction {
    public Object invoke(Object tree, Object delta) {
        return operation$op.apply(tree, delta);
    }
}

final class operation$compose extends AFunction {
    public Object invoke(Object a, Object b) {
        return operation$op.compose(a, b);
    }
}

final class operation$inverse extends AFunction {
    /**
     * tree is the document the delta was applied to; the result undoes the delta on the tree it
     * produced.
     */
    public Object invoke(Object delta, Object tree) {
        return operation$op.inverse(delta, tree);
    }
}

final class operation$make_delta extends AFunction {
    /**
     * A null on either side counts as an empty vector; the result has no trailing retains.
     */
    public Object invoke(Object from, Object to) {
        return PersistentVector.create(operation$op.normalize(operation$op.diffSeq(
                from == null ? PersistentVector.EMPTY : from, to == null ? PersistentVector.EMPTY : to)));
    }
}
