/*
 * Provides Clojure utility functions and macros, with one function class per var. They cover map
 * and vector helpers, iteration helpers, threading and error-handling macros, atom helpers,
 * partitioning and reordering transducers, and context-carrying transducers. Each class reads the
 * vars it calls through getRawRoot or get at call time, so a var redefined later is seen on the
 * next call. Macro classes take the form and env arguments first and build their expansion with
 * the shared builders in core$macro_util, writing clojure.core and cynonex.core symbols fully
 * qualified. The setup functions must run before their dependents: the ErrorBox class must be
 * evaluated before error? is called. Per-reduction state in the transducers is created when a
 * transducer is applied to a reducing function.
 */
package cynonex;

import clojure.lang.AFunction;
import clojure.lang.ArraySeq;
import clojure.lang.Cons;
import clojure.lang.ExceptionInfo;
import clojure.lang.IAtom;
import clojure.lang.IDeref;
import clojure.lang.IExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.IPersistentVector;
import clojure.lang.IRef;
import clojure.lang.ISeq;
import clojure.lang.ITransientAssociative;
import clojure.lang.ITransientCollection;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.LazySeq;
import clojure.lang.Namespace;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.PersistentQueue;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Reduced;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import clojure.lang.Volatile;
import cynonex.core.Closable;
import cynonex.core.KwType;
import cynonex.core.ProtocolMethod;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

// (ns cynonex.core (:refer-clojure :exclude [make-array with-open]))
final class core$loading__5340__auto____7510 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    /**
     * Refers clojure.core into the current namespace without make-array and with-open, since this
     * namespace defines vars of those names; Compiler.LOADER is bound to this class's loader
     * meanwhile, and the binding is popped in finally even when refer throws.
     */
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), Keyword.intern(null, "exclude"),
                    PersistentList.create(Arrays.asList(Symbol.intern("make-array"), Symbol.intern("with-open"))));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'cynonex.core)
final class core$fn__7534 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("cynonex.core"));
    }
}

final class core$dissoc_in extends AFunction {
    /**
     * Removes the entry at the key path, walking down one key per call: (dissoc-in {:a {:b 1} :c
     * 2} [:a :b]) gives {:c 2}. With an empty path k is nil and that key is dissociated.
     */
    public Object invoke(Object m, Object keys) {
        Object k = RT.first(keys);
        ISeq ks = RT.next(keys);
        if (ks == null) {
            return RT.dissoc(m, k);
        }
        Object next = RT.get(m, k);
        // A missing or falsy intermediate value means there is nothing to remove, so m comes back
        // unchanged.
        if (!RT.booleanCast(next)) {
            return m;
        }
        Object nested = invoke(next, ks);
        // An inner map left empty is dropped too: with {:a {:b 1}} and [:a :b] the inner result {}
        // has a nil seq, so :a is dissociated and the result is {}.
        return RT.seq(nested) != null ? RT.assoc(m, k, nested) : RT.dissoc(m, k);
    }
}

final class core$ensure_vector extends AFunction {
    static final Var VEC = RT.var("clojure.core", "vec");

    public Object invoke(Object coll) {
        // A vector is returned as is; any other collection, nil included, is copied into a new
        // vector by vec.
        return coll instanceof IPersistentVector ? coll : ((IFn) VEC.getRawRoot()).invoke(coll);
    }
}

final class core$conjv extends AFunction {
    public Object invoke(Object vectorOrNil, Object item) {
        // Only a vector or nil is accepted; nil starts from the empty vector, so (conjv nil 1) is
        // [1], while a list fails the assertion instead of getting the item at its front.
        if (!(vectorOrNil instanceof IPersistentVector || vectorOrNil == null)) {
            throw new AssertionError("Assert failed: (or (vector? vector-or-nil) (nil? vector-or-nil))");
        }
        return RT.conj(vectorOrNil == null ? PersistentVector.EMPTY : (IPersistentCollection) vectorOrNil, item);
    }
}

final class core$assoc_pnil extends AFunction {
    public Object invoke(Object m, Object key, Object maybeVal) {
        // Only nil removes the key; false is stored like any other value.
        return maybeVal == null ? RT.dissoc(m, key) : RT.assoc(m, key, maybeVal);
    }
}

final class core$update_pnil extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    public Object doInvoke(Object m, Object key, Object f, Object args) {
        // f gets the current value (nil when absent) followed by args, and a nil result
        // dissociates key instead of storing nil: (update-pnil {:n 1} :n #(when (> % 1) (dec %)))
        // gives {}.
        Object v = ((IFn) f).applyTo(RT.cons(RT.get(m, key), args));
        return v == null ? RT.dissoc(m, key) : RT.assoc(m, key, v);
    }
}

final class core$update_BANG_ extends RestFn {
    public int getRequiredArity() {
        return 4;
    }

    public Object invoke(Object m, Object k, Object f) {
        // m is a transient, and the caller must continue with the returned transient, since assoc
        // on a transient may give back a different object; the fixed arities cover zero or one
        // extra argument without building a seq.
        return ((ITransientAssociative) m).assoc(k, ((IFn) f).invoke(RT.get(m, k)));
    }

    public Object invoke(Object m, Object k, Object f, Object x) {
        return ((ITransientAssociative) m).assoc(k, ((IFn) f).invoke(RT.get(m, k), x));
    }

    public Object doInvoke(Object m, Object k, Object f, Object x, Object more) {
        // Two or more extra arguments go through applyTo with the old value first.
        return ((ITransientAssociative) m).assoc(k, ((IFn) f).applyTo(RT.cons(RT.get(m, k), RT.cons(x, more))));
    }
}

final class core$ensure_entry extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    public Object doInvoke(Object m, Object key, Object f, Object args) {
        // contains? semantics: a key mapped to nil or false counts as present and is left alone.
        // When it is absent, f is applied to args alone and never sees a current value.
        if (RT.booleanCast(RT.contains(m, key))) {
            return m;
        }
        return RT.assoc(m, key, ((IFn) f).applyTo(RT.seq(args)));
    }
}

final class core$last_iteration extends AFunction {
    public Object invoke(Object f, Object x) {
        // Stops at the first falsy result and returns the last truthy value: with f = (fn [n]
        // (when (< n 10) (* 2 n))) from 1, the values run 2, 4, 8, 16, f(16) is nil, so 16 is
        // returned. If f never returns a falsy value, the loop does not end.
        for (Object next = ((IFn) f).invoke(x); RT.booleanCast(next); next = ((IFn) f).invoke(x)) {
            x = next;
        }
        return x;
    }
}

final class core$nth_iteration extends AFunction {
    public Object invoke(Object n, Object f, Object x) {
        // n is coerced to long; zero or a negative n returns x without calling f.
        for (long i = RT.longCast(n); i > 0; i--) {
            x = ((IFn) f).invoke(x);
        }
        return x;
    }
}

final class core$some_iteration extends AFunction {
    public Object invoke(Object pred, Object f, Object x) {
        // pred is tested on x before any step, so an x that already matches is returned without
        // calling f; if pred never holds, the loop does not end.
        while (!RT.booleanCast(((IFn) pred).invoke(x))) {
            x = ((IFn) f).invoke(x);
        }
        return x;
    }
}

final class core$unzip extends AFunction {
    static final Var MAP = RT.var("clojure.core", "map");
    static final Var FIRST = RT.var("clojure.core", "first");
    static final Var SECOND = RT.var("clojure.core", "second");

    public Object invoke(Object s) {
        // Returns [firsts seconds] as two lazy seqs that each walk s separately.
        IFn map = (IFn) MAP.getRawRoot();
        return RT.vector(map.invoke(FIRST.getRawRoot(), s), map.invoke(SECOND.getRawRoot(), s));
    }
}

final class core$flatten1 extends AFunction {
    static final Var APPLY = RT.var("clojure.core", "apply");
    static final Var CONCAT = RT.var("clojure.core", "concat");

    public Object invoke(Object coll) {
        // Concatenates the inner collections, removing exactly one level of nesting: [[1 [2]] [3]]
        // gives (1 [2] 3).
        return ((IFn) APPLY.getRawRoot()).invoke(CONCAT.getRawRoot(), coll);
    }
}

final class core$some_item extends AFunction {
    public Object invoke(Object pred, Object coll) {
        // Returns the matching item itself rather than pred's value, or nil when nothing matches;
        // that nil can't be told apart from a matching nil item.
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) {
            if (RT.booleanCast(((IFn) pred).invoke(s.first()))) {
                return s.first();
            }
        }
        return null;
    }
}

final class core$partial_method extends RestFn {
    // (fn [this & args] (apply f this ~@pre args))
    static final class applied extends RestFn {
        /**
         * Function to call, with the fixed arguments stored in pre.
         */
        final IFn f;
        final Object[] pre;

        applied(Object f, Object[] pre) {
            this.f = (IFn) f;
            this.pre = pre;
        }

        public int getRequiredArity() {
            return 1;
        }

        /**
         * Builds the argument list as self, then the fixed pre arguments, then the call's own
         * args: ((partial-method f 1 2) obj 3) calls (f obj 1 2 3).
         */
        public Object doInvoke(Object self, Object args) {
            ArrayList<Object> all = new ArrayList<>();
            all.add(self);
            Collections.addAll(all, pre);
            for (ISeq s = RT.seq(args); s != null; s = s.next()) {
                all.add(s.first());
            }
            return f.applyTo(ArraySeq.create(all.toArray()));
        }
    }

    public int getRequiredArity() {
        return 4;
    }

    public Object invoke(Object f) {
        // With no fixed arguments, f itself is returned.
        return f;
    }

    public Object invoke(Object f, Object arg1) {
        return new applied(f, new Object[]{arg1});
    }

    public Object invoke(Object f, Object arg1, Object arg2) {
        return new applied(f, new Object[]{arg1, arg2});
    }

    public Object invoke(Object f, Object arg1, Object arg2, Object arg3) {
        return new applied(f, new Object[]{arg1, arg2, arg3});
    }

    public Object doInvoke(Object f, Object arg1, Object arg2, Object arg3, Object more) {
        // Four or more fixed arguments are copied into one array kept by the returned function.
        ArrayList<Object> pre = new ArrayList<>(Arrays.asList(arg1, arg2, arg3));
        for (ISeq s = RT.seq(more); s != null; s = s.next()) {
            pre.add(s.first());
        }
        return new applied(f, pre.toArray());
    }
}

// (defonce KwType {})
final class core$fn__7567 extends AFunction {
    static final Var KW_TYPE = RT.var("cynonex.core", "KwType");

    public Object invoke() {
        // Binds KwType to an empty map only when the var has no root yet, so evaluating this again
        // keeps the existing value.
        if (!KW_TYPE.hasRoot()) {
            KW_TYPE.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }
}

// Method builder of kw-type, as defprotocol's emit-method-builder.
final class core$fn__7570 extends AFunction {
    public Object invoke(Object cache) {
        // Hands ProtocolMethod the cache, the KwType interface and a function that calls kw_type
        // on the object it is given.
        return new ProtocolMethod(cache, KwType.class, new AFunction() {
            public Object invoke(Object obj) {
                return ((KwType) obj).kw_type();
            }
        });
    }
}

final class core$queue extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    public Object invoke() {
        return PersistentQueue.EMPTY;
    }

    public Object doInvoke(Object items) {
        // PersistentQueue.cons adds at the rear, so (queue 1 2 3) has 1 at its front for peek and
        // pop.
        IPersistentCollection q = PersistentQueue.EMPTY;
        for (ISeq s = RT.seq(items); s != null; s = s.next()) {
            q = q.cons(s.first());
        }
        return q;
    }
}

final class core$queue_QMARK_ extends AFunction {
    public Object invoke(Object value) {
        return value instanceof PersistentQueue ? Boolean.TRUE : Boolean.FALSE;
    }
}

final class core$regexp_QMARK_ extends AFunction {
    public Object invoke(Object r) {
        return r instanceof java.util.regex.Pattern ? Boolean.TRUE : Boolean.FALSE;
    }
}

final class core$get_m extends AFunction {
    public Object invoke(Object form, Object env, Object map, Object key, Object notFound) {
        // Expands to (let [v (get map key lookup-sentinel)] (if (identical? v lookup-sentinel)
        // not-found v)). not-found is evaluated only when key is absent, and a stored nil comes
        // back as nil because the check is by identity against the sentinel.
        Symbol v = core$macro_util.gensym("v");
        Symbol sentinel = core$macro_util.own("lookup-sentinel");
        return core$macro_util.list(core$macro_util.cc("let"),
                core$macro_util.vec(v, core$macro_util.list(core$macro_util.cc("get"), map, key, sentinel)),
                core$macro_util.list(core$macro_util.sym("if"),
                        core$macro_util.list(core$macro_util.cc("identical?"), v, sentinel), notFound, v));
    }
}

final class core$defrecord_PLUS_ extends RestFn {
    public int getRequiredArity() {
        return 4;
    }

    // MyType -> my-type
    static String kebab(String name) {
        // The first pass splits lower-or-digit before upper, the second splits an upper-case run
        // before a capitalized word: "MyType" gives "my-type", and "HTTPServer" gives
        // "HTTP-Server" and then "http-server".
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2")
                .replaceAll("([A-Z]+)([A-Z][a-z])", "$1-$2")
                .toLowerCase();
    }

    /**
     * (defrecord+ Name [a {b 1}] ...) expands to (do (defrecord Name [a b] ...) (defn name ([]
     * (map->Name {:a nil :b 1})) ([m] (map->Name (merge {:a nil :b 1} m))))); the default
     * expressions sit in the defn body, so they are evaluated on every constructor call.
     */
    protected Object doInvoke(Object form, Object env, Object name, Object fieldSpec, Object etc) {
        // A field is a symbol (default nil) or a map {field default ...}.
        List<Object> fields = new ArrayList<>();
        IPersistentMap defaults = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(fieldSpec); s != null; s = s.next()) {
            Object spec = s.first();
            if (spec instanceof Map) {
                // Fields from a map spec are added in that map's seq order, each with its value as
                // default under the keyword of the field name.
                for (ISeq e = RT.seq(spec); e != null; e = e.next()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e.first();
                    fields.add(entry.getKey());
                    defaults = defaults.assoc(Keyword.intern(((Symbol) entry.getKey()).getName()), entry.getValue());
                }
            } else {
                fields.add(spec);
                defaults = defaults.assoc(Keyword.intern(((Symbol) spec).getName()), null);
            }
        }
        String recordName = ((Symbol) name).getName();
        // map->Name is the map factory that defrecord defines; the kebab-case function wraps it so
        // missing fields get defaults and entries in m override them.
        Symbol mapCtor = core$macro_util.sym("map->" + recordName);
        Symbol m = core$macro_util.gensym("m");
        return core$macro_util.list(core$macro_util.sym("do"),
                core$macro_util.listStar(etc, core$macro_util.cc("defrecord"), name, PersistentVector.create(fields)),
                core$macro_util.list(core$macro_util.cc("defn"), core$macro_util.sym(kebab(recordName)),
                        core$macro_util.list(PersistentVector.EMPTY, core$macro_util.list(mapCtor, defaults)),
                        core$macro_util.list(core$macro_util.vec(m),
                                core$macro_util.list(mapCtor, core$macro_util.list(core$macro_util.cc("merge"), defaults, m)))));
    }
}

final class core$f__GT_ extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object form, Object env, Object forms) {
        // (f-> (assoc :a 1) :a) expands to (fn [x] (-> x (assoc :a 1) :a)), a one-argument
        // function that runs the steps; the f->>, some-> and some->> forms below differ only in
        // the threading macro used.
        return core$macro_util.threadFn("->", forms);
    }
}

final class core$f__GT__GT_ extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object form, Object env, Object forms) {
        return core$macro_util.threadFn("->>", forms);
    }
}

final class core$somef__GT_ extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object form, Object env, Object forms) {
        return core$macro_util.threadFn("some->", forms);
    }
}

final class core$somef__GT__GT_ extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object form, Object env, Object forms) {
        return core$macro_util.threadFn("some->>", forms);
    }
}

final class core$cond__GT__PERCENT_ extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object expr, Object forms) {
        // Unlike cond->, each test is evaluated after % was rebound by the previous clause, so a
        // test can look at the value threaded so far.
        return core$macro_util.condPercent("->", expr, forms);
    }
}

final class core$cond__GT__GT__PERCENT_ extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object expr, Object forms) {
        return core$macro_util.condPercent("->>", expr, forms);
    }
}

final class core$as__GT__PERCENT_ extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object expr, Object forms) {
        // (as->% x (inc %) (* % 2)) becomes (as-> x % (inc %) (* % 2)), with the binding name
        // fixed to %.
        return core$macro_util.listStar(forms, core$macro_util.cc("as->"), expr, core$macro_util.sym("%"));
    }
}

final class core$let__GT_ extends RestFn {
    public int getRequiredArity() {
        return 4;
    }

    // expr is evaluated before, and outside of, the bindings.
    protected Object doInvoke(Object form, Object env, Object expr, Object bindings, Object clauses) {
        Symbol x = core$macro_util.gensym("x");
        // (let-> (load) [n 2] (assoc :n n)) expands to (let [x (load)] (let [n 2] (-> x (assoc :n
        // n)))); the gensym keeps the bindings from capturing the threaded value.
        return core$macro_util.list(core$macro_util.cc("let"), core$macro_util.vec(x, expr),
                core$macro_util.list(core$macro_util.cc("let"), bindings,
                        core$macro_util.listStar(clauses, core$macro_util.cc("->"), x)));
    }
}

final class core$bind__GT_ extends RestFn {
    public int getRequiredArity() {
        return 4;
    }

    protected Object doInvoke(Object form, Object env, Object val, Object binding, Object forms) {
        Symbol x = core$macro_util.gensym("x");
        // binding is a destructuring form applied to the value, so its names are visible in the
        // steps: (bind-> {:a 1} {:keys [a]} (assoc :b a)) gives {:a 1 :b 1}.
        return core$macro_util.list(core$macro_util.cc("let"), core$macro_util.vec(x, val, binding, x),
                core$macro_util.listStar(forms, core$macro_util.cc("->"), x));
    }
}

final class core$drop__GT_ extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    // The dropped value is still evaluated, for the side effects of the steps before it.
    protected Object doInvoke(Object form, Object env, Object valIgnored, Object forms) {
        // (drop-> (log!) (f) g) becomes (do (log!) (-> (f) g)); the first of forms starts the new
        // thread.
        return core$macro_util.list(core$macro_util.sym("do"), valIgnored,
                core$macro_util.listStar(RT.next(forms), core$macro_util.cc("->"), RT.first(forms)));
    }
}

final class core$if_cljs extends AFunction {
    static final Keyword NS = Keyword.intern(null, "ns");

    // ClojureScript's analyzer env has :ns; Clojure's &env (locals) never does.
    public Object invoke(Object form, Object env, Object then, Object els) {
        // The chosen form is returned unevaluated, so only one branch is ever compiled.
        return RT.get(env, NS) != null ? then : els;
    }
}

final class core$try_catchall extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    // (try-catchall body... (catch e handler...)): the catch takes no class.
    protected Object doInvoke(Object form, Object env, Object body) {
        List<Object> items = new ArrayList<>();
        items.add(core$macro_util.sym("try"));
        for (ISeq s = RT.seq(body); s != null; s = s.next()) {
            items.add(s.first());
        }
        // The last body form is taken off and must be (catch sym body...); it is rewritten as
        // (catch java.lang.Throwable sym body...), so errors are caught as well as exceptions.
        ISeq catchForm = RT.seq(items.remove(items.size() - 1));
        Symbol catchSym = core$macro_util.sym("catch");
        if (catchForm == null || !catchSym.equals(catchForm.first()) || !(RT.second(catchForm) instanceof Symbol)) {
            throw new IllegalArgumentException("try-catchall needs a last form (catch sym & body)");
        }
        items.add(core$macro_util.listStar(catchForm.next().next(), catchSym,
                core$macro_util.sym("java.lang.Throwable"), RT.second(catchForm)));
        return PersistentList.create(items);
    }
}

// The error box: a deftype whose deref gives the boxed value (defines cynonex.core.ErrorBox
// and ->ErrorBox).
final class core$fn__7619 extends AFunction {
    static final String FORM = "(deftype ErrorBox [value] clojure.lang.IDeref (deref [_] value))";
    /**
     * Set when this function runs and read by error?, so this function must run before any error?
     * call; TYPE is null until then.
     */
    static volatile Class TYPE;

    public Object invoke() {
        // *ns* is bound to cynonex.core and the source names to this namespace's file while the
        // form is evaluated, so deftype defines the class and ->ErrorBox in this namespace; the
        // bindings are popped in finally.
        Var.pushThreadBindings(RT.mapUniqueKeys(RT.CURRENT_NS, Namespace.find(Symbol.intern("cynonex.core")),
                clojure.lang.Compiler.SOURCE_PATH, "cynonex/core.cljc", clojure.lang.Compiler.SOURCE, "core.cljc"));
        try {
            TYPE = (Class) clojure.lang.Compiler.eval(RT.readString(FORM));
        } finally {
            Var.popThreadBindings();
        }
        return TYPE;
    }
}

final class core$error extends AFunction {
    static final Var FACTORY = RT.var("cynonex.core", "->ErrorBox");

    public Object invoke(Object value) {
        // Wraps value in an ErrorBox through ->ErrorBox; deref on the box gives the value back.
        return ((IFn) FACTORY.getRawRoot()).invoke(value);
    }
}

final class core$error_QMARK_ extends AFunction {
    public Object invoke(Object value) {
        // True only for instances of the class stored by core$fn__7619.
        return core$fn__7619.TYPE.isInstance(value) ? Boolean.TRUE : Boolean.FALSE;
    }
}

final class core$throwable extends AFunction {
    static final Var EX_INFO = RT.var("clojure.core", "ex-info");
    static final Keyword MESSAGE = Keyword.intern(null, "message");
    static final Keyword CAUSE = Keyword.intern(null, "cause");

    public Object invoke(Object data) {
        // The message and cause come from :message and :cause in data, and the whole map, those
        // keys included, becomes the ex-data.
        return ((IFn) EX_INFO.getRawRoot()).invoke(RT.get(data, MESSAGE), data, RT.get(data, CAUSE));
    }
}

final class core$throw_map extends AFunction {
    static final Var THROWABLE = RT.var("cynonex.core", "throwable");

    public Object invoke(Object data) {
        // Util.sneakyThrow throws the built throwable itself without a checked-exception
        // declaration, so nothing is ever returned; the outer throw only ends the method for
        // Java's flow rules.
        throw Util.sneakyThrow((Throwable) ((IFn) THROWABLE.getRawRoot()).invoke(data));
    }
}

final class core$catchall extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object form, Object env, Object body) {
        // (catchall body...) expands to (try-catchall body... (catch e (error e))), so any
        // throwable from body becomes an ErrorBox value returned in place of the result, which
        // error? can test.
        Symbol e = core$macro_util.gensym("e");
        List<Object> items = new ArrayList<>();
        items.add(core$macro_util.own("try-catchall"));
        for (ISeq s = RT.seq(body); s != null; s = s.next()) {
            items.add(s.first());
        }
        items.add(core$macro_util.list(core$macro_util.sym("catch"), e,
                core$macro_util.list(core$macro_util.own("error"), e)));
        return PersistentList.create(items);
    }
}

final class core$delay_fn extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object form, Object env, Object body) {
        // Expands to (let [f (delay body...)] (fn [& args] (apply @f args))): body runs once, on
        // the first call, and must yield the function that this call and every later call is
        // applied to.
        Symbol f = core$macro_util.gensym("f");
        Symbol args = core$macro_util.gensym("args");
        return core$macro_util.list(core$macro_util.cc("let"),
                core$macro_util.vec(f, core$macro_util.listStar(body, core$macro_util.cc("delay"))),
                core$macro_util.list(core$macro_util.cc("fn"), core$macro_util.vec(core$macro_util.sym("&"), args),
                        core$macro_util.list(core$macro_util.cc("apply"),
                                core$macro_util.list(core$macro_util.cc("deref"), f), args)));
    }
}

final class core$parse_int extends AFunction {
    public Object invoke(Object numericStr) {
        // Parses a base-ten long, so "42" gives 42; a non-numeric string or one beyond the long
        // range throws NumberFormatException, and a non-string fails the cast.
        return Long.parseLong((String) numericStr);
    }
}

final class core$auto_partial extends AFunction {
    // fdecl is (fn name? [params] body...) or (fn name? ([params] body...)).
    public Object invoke(Object form, Object env, Object fdecl) {
        // Reads the head symbol, an optional name, and then either a params vector with its body
        // or one arity list.
        ISeq s = RT.seq(fdecl);
        Object head = s.first();
        s = s.next();
        Symbol name;
        if (s.first() instanceof Symbol) {
            name = (Symbol) s.first();
            s = s.next();
        } else {
            // Without a name, a gensym is used, since the partial arities built below must call
            // the function by name.
            name = core$macro_util.gensym("fn");
        }
        Object params;
        ISeq body;
        if (s.first() instanceof IPersistentVector) {
            params = s.first();
            body = s.next();
        } else {
            // For the list form, only the first arity list is read.
            ISeq arity = RT.seq(s.first());
            params = arity.first();
            body = arity.next();
        }
        int n = RT.count(params);
        Object[] args = new Object[n];
        for (int i = 0; i < n; i++) {
            args[i] = core$macro_util.gensym("p");
        }
        List<Object> items = new ArrayList<>(Arrays.asList(head, name));
        // Adds one arity for each k from 1 to n-1 that takes the first k params and returns a
        // function of the rest calling the full arity: [a b c] gives ([p1] (fn [p2 p3] (name p1 p2
        // p3))) and ([p1 p2] (fn [p3] (name p1 p2 p3))). With zero or one param, nothing is added.
        for (int k = 1; k < n; k++) {
            Object call = core$macro_util.listStar(Arrays.asList(args), name);
            items.add(core$macro_util.list(PersistentVector.create(Arrays.asList(args).subList(0, k)),
                    core$macro_util.list(core$macro_util.cc("fn"),
                            PersistentVector.create(Arrays.asList(args).subList(k, n)), call)));
        }
        // The original params and body become the full arity, placed last.
        items.add(core$macro_util.listStar(body, params));
        return PersistentList.create(items);
    }
}

final class core$defnap extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    // (defnap name doc? [params] body...)
    protected Object doInvoke(Object form, Object env, Object decl) {
        // (defnap add "doc" [a b] body) becomes (def add "doc" (auto-partial (fn add [a b]
        // body))); the name is given to fn as well so the partial arities can call it.
        ISeq s = RT.seq(decl);
        Object name = s.first();
        s = s.next();
        List<Object> def = new ArrayList<>(Arrays.asList(core$macro_util.sym("def"), name));
        if (s.first() instanceof String) {
            def.add(s.first());
            s = s.next();
        }
        def.add(core$macro_util.list(core$macro_util.own("auto-partial"),
                core$macro_util.listStar(s, core$macro_util.cc("fn"), name)));
        return PersistentList.create(def);
    }
}

final class core$case_QMARK_ extends AFunction {
    public Object invoke(Object form, Object env, Object cases, Object expr) {
        // With no cases, the expansion still evaluates expr, for its effects, and yields false.
        if (RT.seq(cases) == null) {
            return core$macro_util.list(core$macro_util.sym("do"), expr, Boolean.FALSE);
        }
        // The cases become one grouped list of case constants: (case? [:a :b] x) expands to (case
        // x (:a :b) true false), a membership test using case's constant dispatch.
        return core$macro_util.list(core$macro_util.cc("case"), expr,
                core$macro_util.listStar(cases), Boolean.TRUE, Boolean.FALSE);
    }
}

// (def make-array (fn ([size]) ([type size]))): an Object array, or one of the given type.
final class core$make_array extends AFunction {
    static final Var CORE_MAKE_ARRAY = RT.var("clojure.core", "make-array");

    public Object invoke(Object size) {
        // One argument makes an Object array of that length, coerced with intCast; with a type,
        // the clojure.core version is used.
        return new Object[RT.intCast(size)];
    }

    public Object invoke(Object type, Object size) {
        return ((IFn) CORE_MAKE_ARRAY.getRawRoot()).invoke(type, size);
    }
}

final class core$preserving_reduced extends AFunction {
    static final class preserving extends AFunction {
        final IFn rf;

        preserving(Object rf) {
            this.rf = (IFn) rf;
        }

        /**
         * When rf returns a reduced value it is wrapped once more; reduce unwraps one level when
         * it stops, so the caller of an inner reduce still gets a reduced value and can stop the
         * outer reduction.
         */
        public Object invoke(Object acc, Object x) {
            Object ret = rf.invoke(acc, x);
            return RT.isReduced(ret) ? new Reduced(ret) : ret;
        }
    }

    public Object invoke(Object rf) {
        return new preserving(rf);
    }
}

final class core$contextual_return_result extends AFunction {
    public Object invoke(Object state, Object result) {
        // Finalizer that drops the state and keeps only the result.
        return result;
    }
}

final class core$contextual_return_persistent_result extends AFunction {
    public Object invoke(Object state, Object result) {
        // Finalizer that returns [state persistent-result]; result must be a transient collection.
        return RT.vector(state, ((ITransientCollection) result).persistent());
    }
}

final class core$contextual_transducer extends AFunction {
    static final class xform extends AFunction {
        final IFn initF, finalizeF, stepF;

        xform(Object initF, Object finalizeF, Object stepF) {
            this.initF = (IFn) initF;
            this.finalizeF = (IFn) finalizeF;
            this.stepF = (IFn) stepF;
        }

        public Object invoke(Object rf) {
            // Each application to a reducing function makes a fresh step with its own state, so
            // one xform can serve several reductions.
            return new step(this, (IFn) rf);
        }
    }

    static final class step extends AFunction {
        final xform x;
        final IFn rf;
        final Volatile state;

        step(xform x, IFn rf) {
            this.x = x;
            this.rf = rf;
            // initF runs here, when the transducer is applied to rf, not when reduction starts.
            this.state = new Volatile(x.initF.invoke());
        }

        public Object invoke() {
            return rf.invoke();
        }

        public Object invoke(Object result) {
            // rf's completion runs first; then finalizeF gets the final state and the completed
            // result.
            return x.finalizeF.invoke(state.deref(), rf.invoke(result));
        }

        public Object invoke(Object result, Object input) {
            // stepF takes (state input) and returns [new-state output], with missing elements read
            // as nil; exactly one output, nil included, goes to rf per input.
            Object ret = x.stepF.invoke(state.deref(), input);
            state.reset(RT.nth(ret, 0, null));
            return rf.invoke(result, RT.nth(ret, 1, null));
        }
    }

    public Object invoke(Object initF, Object finalizeF, Object stepF) {
        return new xform(initF, finalizeF, stepF);
    }
}

final class core$contextual_buffering_transducer extends AFunction {
    static final Var REDUCE = RT.var("clojure.core", "reduce");
    static final Var PRESERVING_REDUCED = RT.var("cynonex.core", "preserving-reduced");

    static final class xform extends AFunction {
        final IFn initF, finalizeF, remainingF, stepF;

        xform(Object initF, Object finalizeF, Object remainingF, Object stepF) {
            this.initF = (IFn) initF;
            this.finalizeF = (IFn) finalizeF;
            this.remainingF = (IFn) remainingF;
            this.stepF = (IFn) stepF;
        }

        public Object invoke(Object rf) {
            return new step(this, (IFn) rf);
        }
    }

    static final class step extends AFunction {
        final xform x;
        final IFn rf;
        final Object rrf;
        final Volatile state;
        volatile boolean halted; // rf returned reduced: it takes no more inputs, remaining ones included

        step(xform x, IFn rf) {
            this.x = x;
            this.rf = rf;
            // rf wrapped by preserving-reduced, so a reduced value from rf survives the inner
            // reduce over one step's outputs and stops the outer reduction too.
            this.rrf = ((IFn) PRESERVING_REDUCED.getRawRoot()).invoke(rf);
            this.state = new Volatile(x.initF.invoke());
        }

        public Object invoke() {
            return rf.invoke();
        }

        // Flushes the remaining inputs, then completes rf and finalizes.
        public Object invoke(Object result) {
            Object s = state.deref();
            // remainingF gets the final state and returns outputs still held back; they are fed
            // through rrf before completion unless rf has already stopped.
            if (!halted) result = ((IFn) REDUCE.getRawRoot()).invoke(rrf, result, x.remainingF.invoke(s));
            if (result instanceof Reduced) {
                // A Reduced from that flush is unwrapped, since rf's completion arity takes a
                // plain result.
                result = ((Reduced) result).deref();
            }
            return x.finalizeF.invoke(s, rf.invoke(result));
        }

        public Object invoke(Object result, Object input) {
            Object ret = x.stepF.invoke(state.deref(), input);
            state.reset(RT.nth(ret, 0, null));
            // Here stepF returns [new-state outputs], a collection of zero or more outputs, each
            // passed to rf in order by the inner reduce.
            result = ((IFn) REDUCE.getRawRoot()).invoke(rrf, result, RT.nth(ret, 1, null));
            // Remembers whether rf has stopped, so completion skips the remaining outputs.
            halted = RT.isReduced(result);
            return result;
        }
    }

    public Object invoke(Object initF, Object finalizeF, Object remainingF, Object stepF) {
        return new xform(initF, finalizeF, remainingF, stepF);
    }
}

final class core$stateful_transducer extends AFunction {
    static final Var CONSTANTLY = RT.var("clojure.core", "constantly");
    static final Var CONTEXTUAL_TRANSDUCER = RT.var("cynonex.core", "contextual-transducer");
    static final Var RETURN_RESULT = RT.var("cynonex.core", "contextual-return-result");

    public Object invoke(Object stepF, Object ctx) {
        // The state starts as ctx on each application, and the finalizer keeps only the result, so
        // the final state is dropped.
        return ((IFn) CONTEXTUAL_TRANSDUCER.getRawRoot()).invoke(((IFn) CONSTANTLY.getRawRoot()).invoke(ctx),
                RETURN_RESULT.getRawRoot(), stepF);
    }
}

final class core$buffering_transducer extends AFunction {
    static final Var CONSTANTLY = RT.var("clojure.core", "constantly");
    static final Var CONTEXTUAL_BUFFERING_TRANSDUCER = RT.var("cynonex.core", "contextual-buffering-transducer");
    static final Var RETURN_RESULT = RT.var("cynonex.core", "contextual-return-result");

    public Object invoke(Object stepF, Object remainingF, Object ctx) {
        // Same as stateful-transducer, with remainingF giving the outputs still held back when
        // input ends.
        return ((IFn) CONTEXTUAL_BUFFERING_TRANSDUCER.getRawRoot()).invoke(
                ((IFn) CONSTANTLY.getRawRoot()).invoke(ctx), RETURN_RESULT.getRawRoot(), remainingF, stepF);
    }
}

// Returns [final-ctx outputs]: f takes (ctx item) and returns [new-ctx output].
final class core$contextual_map extends AFunction {
    static final Var TRANSDUCE = RT.var("clojure.core", "transduce");
    static final Var CONJ_BANG = RT.var("clojure.core", "conj!");
    static final Var CONSTANTLY = RT.var("clojure.core", "constantly");
    static final Var CONTEXTUAL_TRANSDUCER = RT.var("cynonex.core", "contextual-transducer");
    static final Var RETURN_PERSISTENT_RESULT = RT.var("cynonex.core", "contextual-return-persistent-result");

    public Object invoke(Object f, Object ctx, Object coll) {
        // With f = (fn [c x] [(+ c x) (* 2 x)]), ctx 0 and coll [1 2 3], the states run 1, 3, 6
        // and the result is [6 [2 4 6]].
        Object xf = ((IFn) CONTEXTUAL_TRANSDUCER.getRawRoot()).invoke(((IFn) CONSTANTLY.getRawRoot()).invoke(ctx),
                RETURN_PERSISTENT_RESULT.getRawRoot(), f);
        // Outputs collect in a transient vector through conj!, and the finalizer makes it
        // persistent.
        return ((IFn) TRANSDUCE.getRawRoot()).invoke(xf, CONJ_BANG.getRawRoot(),
                PersistentVector.EMPTY.asTransient(), coll);
    }
}

// Returns [final-ctx outputs]: f takes (ctx item) and returns [new-ctx outputs].
final class core$contextual_mapcat extends AFunction {
    static final Var TRANSDUCE = RT.var("clojure.core", "transduce");
    static final Var CONJ_BANG = RT.var("clojure.core", "conj!");
    static final Var CONSTANTLY = RT.var("clojure.core", "constantly");
    static final Var CONTEXTUAL_BUFFERING_TRANSDUCER = RT.var("cynonex.core", "contextual-buffering-transducer");
    static final Var RETURN_PERSISTENT_RESULT = RT.var("cynonex.core", "contextual-return-persistent-result");
    static final Var CONSTANTLY_EMPTY_VECTOR = RT.var("cynonex.core", "constantly-empty-vector");

    public Object invoke(Object f, Object ctx, Object coll) {
        // f's outputs are spliced in: f = (fn [c x] [(inc c) (repeat x x)]) with ctx 0 over [1 2]
        // gives [2 [1 2 2]]. Outputs still pending at completion come from constantly-empty-vector
        // applied to the final state.
        Object xf = ((IFn) CONTEXTUAL_BUFFERING_TRANSDUCER.getRawRoot()).invoke(
                ((IFn) CONSTANTLY.getRawRoot()).invoke(ctx), RETURN_PERSISTENT_RESULT.getRawRoot(),
                CONSTANTLY_EMPTY_VECTOR.getRawRoot(), f);
        return ((IFn) TRANSDUCE.getRawRoot()).invoke(xf, CONJ_BANG.getRawRoot(),
                PersistentVector.EMPTY.asTransient(), coll);
    }
}

final class core$identity_xform extends AFunction {
    public Object invoke(Object rf) {
        // Identity transducer: the reducing function comes back unchanged.
        return rf;
    }
}

final class core$partition_at extends AFunction {
    public Object invoke(final Object pred) {
        // Starts a new partition before each input pred accepts: partition-at even? over [1 2 3 4]
        // gives [1], [2 3] and [4].
        return new core$partition_before() {
            boolean splitsBefore(Object last, Object input) {
                return RT.booleanCast(((IFn) pred).invoke(input));
            }
        };
    }
}

/** Partitions its inputs into vectors, starting a new one before each input that splitsBefore. */
abstract class core$partition_before extends AFunction {
    /**
     * Gets the last buffered input and the new input; true closes the buffer before the new input
     * is added.
     */
    abstract boolean splitsBefore(Object last, Object input);

    public Object invoke(final Object rf0) {
        final IFn rf = (IFn) rf0;
        // The buffer belongs to this one application to rf and is emptied whenever a partition is
        // passed on.
        final ArrayList<Object> buf = new ArrayList<>();
        return new AFunction() {
            public Object invoke() {
                return rf.invoke();
            }

            public Object invoke(Object result) {
                // Completion passes on the partition still being filled, if any.
                if (!buf.isEmpty()) {
                    Object v = PersistentVector.create(buf);
                    buf.clear();
                    result = rf.invoke(result, v);
                    // A reduced result is unwrapped because rf's completion arity takes a plain
                    // result.
                    if (RT.isReduced(result)) result = ((IDeref) result).deref();
                }
                return rf.invoke(result);
            }

            public Object invoke(Object result, Object input) {
                // The first input never splits, since the buffer is still empty.
                if (!buf.isEmpty() && splitsBefore(buf.get(buf.size() - 1), input)) {
                    Object v = PersistentVector.create(buf);
                    buf.clear();
                    result = rf.invoke(result, v);
                    // On reduced, the input is not buffered and the reduced value ends the
                    // reduction.
                    if (RT.isReduced(result)) return result;
                }
                buf.add(input);
                return result;
            }
        };
    }
}

final class core$partition_pairwise extends AFunction {
    public Object invoke(final Object pair) {
        // Splits where pair rejects two neighbours: with pair = (fn [a b] (= (inc a) b)), [1 2 4 5
        // 7] gives [1 2], [4 5] and [7].
        return new core$partition_before() {
            boolean splitsBefore(Object last, Object input) {
                return !RT.booleanCast(((IFn) pair).invoke(last, input));
            }
        };
    }
}

final class core$mapcat_pairs extends AFunction {
    public Object invoke(Object f, Object s) {
        // The walk starts with no previous value.
        return step((IFn) f, null, false, RT.seq(s));
    }

    // Lazy walk. After f returns an empty result the next item of s becomes the previous value.
    static ISeq step(final IFn f, final Object prev0, final boolean has0, final ISeq s0) {
        return new LazySeq(new AFunction() {
            public Object invoke() {
                Object prev = prev0;
                boolean has = has0;
                ISeq s = s0;
                while (true) {
                    // With no previous value, the next item becomes it without calling f; an
                    // exhausted s here ends the seq.
                    if (!has) {
                        if (s == null) return null;
                        prev = s.first();
                        s = s.next();
                        has = true;
                        continue;
                    }
                    // At the end, the held-back value is emitted on its own.
                    if (s == null) return RT.list(prev);
                    // f's result is made a vector; its last element is held back as the next
                    // previous value and the others are emitted. With f = (fn [a b] (if (= a b)
                    // [(+ a b)] [a b])) over [1 1 3], 1 and 1 give [2], which is only held; 2 and
                    // 3 give [2 3], emitting 2 and holding 3; the end emits 3, so the seq is (2
                    // 3).
                    IPersistentVector out = LazilyPersistentVector.create(f.invoke(prev, s.first()));
                    s = s.next();
                    int n = out.count();
                    if (n == 0) {
                        // An empty result drops both values, and the pairing restarts from the
                        // next item.
                        has = false;
                        continue;
                    }
                    prev = out.nth(n - 1);
                    if (n == 1) continue;
                    // The rest is a new lazy step, so later pairs are computed only when reached.
                    ISeq ret = step(f, prev, true, s);
                    for (int i = n - 2; i >= 0; i--) ret = new Cons(out.nth(i), ret);
                    return ret;
                }
            }
        });
    }
}

final class core$remove_all_pairs extends AFunction {
    public Object invoke(Object pair, Object s) {
        // Works like a stack: each item cancels the top when pair accepts them, otherwise it is
        // pushed. With pair = (fn [a b] (= a (- b))), [1 2 -2 3 -3 -1 4] leaves [4]. A cancelling
        // item is never pushed itself.
        IPersistentVector out = PersistentVector.EMPTY;
        for (ISeq xs = RT.seq(s); xs != null; xs = xs.next()) {
            Object x = xs.first();
            if (out.count() > 0 && RT.booleanCast(((IFn) pair).invoke(out.peek(), x))) {
                out = (IPersistentVector) out.pop();
            } else {
                out = out.cons(x);
            }
        }
        return out;
    }
}

final class core$reorder_xform extends AFunction {
    static final Var COMPARE = RT.var("clojure.core", "compare");

    public Object invoke(Object keyFn, Object follows, Object init) {
        // Defaults the comparator to clojure.core/compare.
        return invoke(COMPARE.getRawRoot(), keyFn, follows, init);
    }

    // Values wait in a map sorted by key; the smallest waiting key is released once it follows the
    // last emitted key. Values still waiting at completion are dropped.
    @SuppressWarnings("unchecked")
    public Object invoke(final Object comparator, final Object keyFn, final Object follows, final Object init) {
        return new AFunction() {
            public Object invoke(final Object rf0) {
                final IFn rf = (IFn) rf0;
                // A Clojure function serves directly as the java.util.Comparator; keys it finds
                // equal share one entry, so a later waiting input replaces an earlier one with the
                // same key.
                final TreeMap<Object, Object> waiting = new TreeMap<>((Comparator<Object>) comparator);
                return new AFunction() {
                    // Starts at init and then holds the key of the most recently emitted input.
                    Object last = init;

                    public Object invoke() {
                        return rf.invoke();
                    }

                    public Object invoke(Object result) {
                        return rf.invoke(result);
                    }

                    public Object invoke(Object result, Object input) {
                        Object k = ((IFn) keyFn).invoke(input);
                        // With keyFn identity, follows = (fn [a b] (= b (inc a))) and init 0,
                        // inputs 2 1 3 come out as 1 2 3: 2 waits, 1 follows 0 and is emitted, 2
                        // then follows 1 and is released, and 3 follows 2.
                        if (!RT.booleanCast(((IFn) follows).invoke(last, k))) {
                            waiting.put(k, input);
                            return result;
                        }
                        while (true) {
                            last = k;
                            result = rf.invoke(result, input);
                            // Release stops on a reduced result or when nothing waits.
                            if (RT.isReduced(result) || waiting.isEmpty()) return result;
                            k = waiting.firstKey();
                            // Only the smallest waiting key is tried; if it does not follow, no
                            // other waiting value is released now.
                            if (!RT.booleanCast(((IFn) follows).invoke(last, k))) return result;
                            input = waiting.remove(k);
                        }
                    }
                };
            }
        };
    }
}

final class core$raise extends RestFn {
    static final Var PRINT_STR = RT.var("clojure.core", "print-str");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object printArgs) {
        // The message is print-str of all args joined by spaces, so (raise "bad" 3) throws an
        // ex-info with message "bad 3" and empty data.
        String msg = (String) ((IFn) PRINT_STR.getRawRoot()).applyTo((ISeq) printArgs);
        throw new ExceptionInfo(msg, PersistentArrayMap.EMPTY);
    }
}

final class core$no_op extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        return null;
    }
}

final class core$take_until extends AFunction {
    // Takes items up to and including the first one for which pred is true.
    public Object invoke(final Object pred, final Object coll) {
        // Lazy: each item is realized only when reached, and the seq ends right after the first
        // item pred accepts, so (take-until even? [1 3 4 5]) gives (1 3 4).
        return new LazySeq(new AFunction() {
            public Object invoke() {
                ISeq s = RT.seq(coll);
                if (s == null) return null;
                Object x = s.first();
                if (RT.booleanCast(((IFn) pred).invoke(x))) return RT.list(x);
                return new Cons(x, (ISeq) core$take_until.this.invoke(pred, s.more()));
            }
        });
    }
}

final class core$reset_return_prev_BANG_ extends AFunction {
    public Object invoke(Object atom, Object newVal) {
        while (true) {
            Object old = ((IDeref) atom).deref();
            // An atom's compareAndSet compares by identity, so the loop only retries when another
            // thread changed the atom between the deref and the set; the value replaced is
            // returned.
            if (((IAtom) atom).compareAndSet(old, newVal)) return old;
        }
    }
}

final class core$swap_return_prev_BANG_ extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object atom, Object f, Object args) {
        return swap(atom, f, args)[0];
    }

    // The compare-and-set loop of the swap-return-* fns: returns {old, new}.
    static Object[] swap(Object atom, Object f, Object args) {
        // f may run several times when other threads change the atom in between, so it should have
        // no side effects; the returned pair holds the values of the set that succeeded.
        while (true) {
            Object old = ((IDeref) atom).deref();
            Object nv = ((IFn) f).applyTo(RT.cons(old, args));
            if (((IAtom) atom).compareAndSet(old, nv)) return new Object[] {old, nv};
        }
    }
}

final class core$swap_return_both_BANG_ extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object atom, Object f, Object args) {
        Object[] both = core$swap_return_prev_BANG_.swap(atom, f, args);
        // Returns [old new].
        return PersistentVector.create(both[0], both[1]);
    }
}

final class core$swap_return_ctx_BANG_ extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    // As the doc says: true only if the new value differs (not=) from the old one.
    protected Object doInvoke(Object atom, Object f, Object args) {
        Object[] both = core$swap_return_prev_BANG_.swap(atom, f, args);
        return Util.equiv(both[0], both[1]) ? Boolean.FALSE : Boolean.TRUE;
    }
}

final class core$add_watch_once extends AFunction {
    // f gets the usual watch args (key ref old new), at most once.
    public Object invoke(Object ref, Object key, final Object f) {
        // The flag ensures f runs once even when notifications arrive on several threads before
        // the watch is gone.
        final AtomicBoolean fired = new AtomicBoolean();
        return ((IRef) ref).addWatch(key, new AFunction() {
            public Object invoke(Object k, Object r, Object old, Object nv) {
                if (!fired.compareAndSet(false, true)) return null;
                ((IRef) r).removeWatch(k);
                return ((IFn) f).invoke(k, r, old, nv);
            }
        });
    }
}

final class core$update_some extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object m, Object k, Object f, Object args) {
        Object v = RT.get(m, k);
        // Only a nil or absent value returns m unchanged, as the same object; false values are
        // still updated.
        if (v == null) return m;
        return RT.assoc(m, k, ((IFn) f).applyTo(RT.cons(v, args)));
    }
}

final class core$range_from extends AFunction {
    static final Var ITERATE = RT.var("clojure.core", "iterate");

    public Object invoke(Object start) {
        // (range-from 5) is the infinite lazy seq (5 6 7 ...).
        return invoke(start, 1L);
    }

    public Object invoke(Object start, final Object step) {
        // Each element adds step to the one before with Numbers.add, so (range-from 0 0.5) gives
        // (0 0.5 1.0 ...), and long overflow throws instead of wrapping.
        return ((IFn) ITERATE.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object x) {
                return Numbers.add(x, step);
            }
        }, start);
    }
}

// (defonce Closable {})
final class core$fn__7725 extends AFunction {
    static final Var CLOSABLE = RT.var("cynonex.core", "Closable");

    public Object invoke() {
        // Binds Closable to an empty map only when the var has no root yet, so evaluating this
        // again keeps the existing value.
        if (!CLOSABLE.hasRoot()) {
            CLOSABLE.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }
}

// Method builder of close, as for kw-type.
final class core$fn__7728 extends AFunction {
    public Object invoke(Object cache) {
        // Hands ProtocolMethod the cache, the Closable interface and a function that calls close
        // on the object it is given.
        return new ProtocolMethod(cache, Closable.class, new AFunction() {
            public Object invoke(Object self) {
                return ((Closable) self).close();
            }
        });
    }
}

final class core$with_open extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    // As clojure.core/with-open, closing through the Closable protocol.
    protected Object doInvoke(Object form, Object env, Object bindings, Object body) {
        IPersistentVector b = (IPersistentVector) bindings;
        // No bindings left: the body runs in a do.
        if (b.count() == 0) {
            return core$macro_util.listStar(body, core$macro_util.sym("do"));
        }
        if (!(b.nth(0) instanceof Symbol)) {
            throw new IllegalArgumentException("with-open only allows Symbols in bindings");
        }
        // (with-open [a (x) b (y)] body) becomes (let [a (x)] (try (with-open [b (y)] body)
        // (finally (close a)))); each pair nests one level, so resources close in reverse order
        // even when body throws.
        return core$macro_util.list(core$macro_util.cc("let"), core$macro_util.vec(b.nth(0), b.nth(1)),
                core$macro_util.list(core$macro_util.sym("try"),
                        core$macro_util.listStar(body, core$macro_util.own("with-open"),
                                RT.subvec(b, 2, b.count())),
                        core$macro_util.list(core$macro_util.sym("finally"),
                                core$macro_util.list(core$macro_util.own("close"), b.nth(0)))));
    }
}

final class core$vary_ex_data extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    // An ex-info is replaced by one with the same message, cause and stack trace; any other
    // throwable becomes the cause of the new ex-info.
    protected Object doInvoke(Object e, Object fn, Object args) {
        Throwable t = (Throwable) e;
        boolean info = t instanceof IExceptionInfo;
        // fn receives the current ex-data (nil for a throwable that is not an ex-info) and args,
        // and must return a map, since ExceptionInfo rejects nil data with
        // IllegalArgumentException.
        Object data = ((IFn) fn).applyTo(RT.cons(info ? ((IExceptionInfo) t).getData() : null, args));
        // For a plain throwable, the new ex-info takes its message but keeps its own fresh stack
        // trace.
        ExceptionInfo ret = new ExceptionInfo(t.getMessage(), (IPersistentMap) data, info ? t.getCause() : t);
        if (info) ret.setStackTrace(t.getStackTrace());
        return ret;
    }
}

final class core$with_rethrow_ctx extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    // Exceptions leaving body get ctx merged into their ex-data.
    protected Object doInvoke(Object form, Object env, Object ctx, Object body) {
        // ctx is evaluated only when a throwable is caught; (merge nil ctx) makes ctx the whole
        // ex-data when the caught throwable was not an ex-info.
        Symbol e = core$macro_util.gensym("e");
        List<Object> items = new ArrayList<>();
        items.add(core$macro_util.sym("try"));
        for (ISeq s = RT.seq(body); s != null; s = s.next()) {
            items.add(s.first());
        }
        items.add(core$macro_util.list(core$macro_util.sym("catch"), core$macro_util.sym("java.lang.Throwable"), e,
                core$macro_util.list(core$macro_util.sym("throw"),
                        core$macro_util.list(core$macro_util.own("vary-ex-data"), e, core$macro_util.cc("merge"), ctx))));
        return PersistentList.create(items);
    }
}

final class core$descending extends AFunction {
    public Object invoke(Object a, Object b) {
        // The arguments are swapped, so (sort descending [1 3 2]) gives (3 2 1).
        return Util.compare(b, a);
    }
}

final class core$some_index extends AFunction {
    public Object invoke(Object pred, Object coll) {
        // Returns the zero-based index as a long, or nil when nothing matches.
        long i = 0;
        for (ISeq s = RT.seq(coll); s != null; s = s.next(), i++) {
            if (RT.booleanCast(((IFn) pred).invoke(s.first()))) return i;
        }
        return null;
    }
}

final class core$replace_last extends AFunction {
    public Object invoke(Object v, Object nv) {
        // Works at the end that peek and pop use, the last item of a vector: (replace-last [1 2 3]
        // 9) gives [1 2 9]; on an empty vector, pop throws.
        return RT.conj((IPersistentCollection) RT.pop(v), nv);
    }
}

final class core$update_last extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    public Object invoke(Object v, Object f) {
        // f gets the last item, plus any extra args: (update-last [1 2] + 10) gives [1 12].
        return RT.conj((IPersistentCollection) RT.pop(v), ((IFn) f).invoke(RT.peek(v)));
    }

    public Object invoke(Object v, Object f, Object a) {
        return RT.conj((IPersistentCollection) RT.pop(v), ((IFn) f).invoke(RT.peek(v), a));
    }

    protected Object doInvoke(Object v, Object f, Object a, Object etc) {
        return RT.conj((IPersistentCollection) RT.pop(v), ((IFn) f).applyTo(RT.cons(RT.peek(v), RT.cons(a, etc))));
    }
}

final class core$last_index_of extends AFunction {
    // -1 when no item matches, as java.util.List/lastIndexOf.
    public Object invoke(Object pred, Object v) {
        // Scans from the end, so the first match found is the last one; an empty v gives -1 at
        // once.
        long i = RT.count(v) - 1;
        while (i >= 0 && !RT.booleanCast(((IFn) pred).invoke(RT.nth(v, (int) i)))) i--;
        return i;
    }
}

final class core$drop_last_while extends AFunction {
    public Object invoke(Object pred, Object s) {
        // Removes trailing items while pred holds: (drop-last-while nil? [1 nil 2 nil nil]) gives
        // [1 nil 2]; the result is a subvec sharing v's storage.
        IPersistentVector v = LazilyPersistentVector.create(s);
        int i = v.count() - 1;
        while (i >= 0 && RT.booleanCast(((IFn) pred).invoke(v.nth(i)))) i--;
        return RT.subvec(v, 0, i + 1);
    }
}

final class core$pad extends AFunction {
    // A vector of s's items followed by value up to cnt items; a longer s is not cut.
    public Object invoke(Object value, Object cnt, Object s) {
        // (pad nil 3 [1]) gives [1 nil nil]; a vector s is extended directly, and any other s is
        // copied into one first.
        IPersistentCollection v = s instanceof IPersistentVector
                ? (IPersistentVector) s : LazilyPersistentVector.create(s);
        for (long i = RT.count(v); i < RT.longCast(cnt); i++) v = v.cons(value);
        return v;
    }
}

final class core$memoized_apply extends RestFn {
    static final Var ASSOC = RT.var("clojure.core", "assoc");

    public int getRequiredArity() {
        return 2;
    }

    // cache is an atom of a map from argument seqs (nil for none) to results, as in memoize.
    protected Object doInvoke(Object cache, Object f, Object args) {
        // find tells a cached nil result apart from a miss.
        Object e = RT.find(((IDeref) cache).deref(), args);
        if (e != null) return ((Map.Entry) e).getValue();
        Object ret = ((IFn) f).applyTo((ISeq) args);
        ((IAtom) cache).swap((IFn) ASSOC.getRawRoot(), args, ret);
        return ret;
    }
}

final class core$call extends AFunction {
    public Object invoke(Object f) {
        return ((IFn) f).invoke();
    }
}

final class core$retry_QMARK_ extends AFunction {
    static final Keyword WHEN = Keyword.intern(null, "when");
    static final Keyword COUNT = Keyword.intern(null, "count");

    // retried: retries made so far (0 after the first failure). Without :count there is no limit;
    // without :when every exception qualifies.
    public Object invoke(Object retryOpts, Object retried, Object ex) {
        // With :count 3, retried values 0, 1 and 2 retry and 3 rethrows, so the body runs at most
        // four times.
        Object when = RT.get(retryOpts, WHEN);
        Object count = RT.get(retryOpts, COUNT);
        return (count == null || Numbers.lt(retried, count))
                && (when == null || RT.booleanCast(((IFn) when).invoke(ex)))
                ? Boolean.TRUE : Boolean.FALSE;
    }
}

final class core$with_retries extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    // recur cannot sit inside try: the try yields [value], or nil to retry.
    protected Object doInvoke(Object form, Object env, Object retryOpts, Object body) {
        Symbol opts = core$macro_util.gensym("opts");
        Symbol retried = core$macro_util.gensym("retried");
        Symbol result = core$macro_util.gensym("result");
        Symbol ex = core$macro_util.gensym("ex");
        // A body returning nil still gives [nil], which is truthy, so nil from the try only ever
        // means retry.
        Object attempt = core$macro_util.list(core$macro_util.sym("try"),
                core$macro_util.list(core$macro_util.cc("vector"), core$macro_util.listStar(body, core$macro_util.sym("do"))),
                core$macro_util.list(core$macro_util.sym("catch"), core$macro_util.sym("java.lang.Throwable"), ex,
                        core$macro_util.list(core$macro_util.sym("if"),
                                core$macro_util.list(core$macro_util.own("retry?"), opts, retried, ex),
                                null, core$macro_util.list(core$macro_util.sym("throw"), ex))));
        // retryOpts is evaluated once, before the loop, and retried counts from 0 up by one per
        // retry.
        return core$macro_util.list(core$macro_util.cc("let"), core$macro_util.vec(opts, retryOpts),
                core$macro_util.list(core$macro_util.cc("loop"), core$macro_util.vec(retried, 0L),
                        core$macro_util.list(core$macro_util.cc("let"), core$macro_util.vec(result, attempt),
                                core$macro_util.list(core$macro_util.sym("if"), result,
                                        core$macro_util.list(core$macro_util.cc("nth"), result, 0L),
                                        core$macro_util.list(core$macro_util.sym("recur"),
                                                core$macro_util.list(core$macro_util.cc("inc"), retried))))));
    }
}

final class core$duplicates extends AFunction {
    static final Var FREQUENCIES = RT.var("clojure.core", "frequencies");

    // Each repeated item once, in order of first appearance.
    public Object invoke(Object coll) {
        // (duplicates [1 2 1 3 2 1]) gives (1 2); with no repeats, the result is an empty list
        // rather than nil.
        Object freqs = ((IFn) FREQUENCIES.getRawRoot()).invoke(coll);
        IPersistentVector out = PersistentVector.EMPTY;
        IPersistentSet seen = PersistentHashSet.EMPTY;
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) {
            Object x = s.first();
            if (Numbers.gt(RT.get(freqs, x), 1L) && !seen.contains(x)) {
                out = out.cons(x);
                seen = (IPersistentSet) seen.cons(x);
            }
        }
        return out.count() == 0 ? PersistentList.EMPTY : out.seq();
    }
}

final class core$rotate extends AFunction {
    static final Var CONCAT = RT.var("clojure.core", "concat");
    static final Var DROP = RT.var("clojure.core", "drop");
    static final Var TAKE = RT.var("clojure.core", "take");

    public Object invoke(Object n, Object coll) {
        // (rotate 2 [1 2 3 4 5]) gives (3 4 5 1 2); an n beyond the count or below zero leaves the
        // order unchanged.
        return ((IFn) CONCAT.getRawRoot()).invoke(((IFn) DROP.getRawRoot()).invoke(n, coll),
                ((IFn) TAKE.getRawRoot()).invoke(n, coll));
    }
}

final class core$alist__GT_map extends AFunction {
    /**
     * Groups values by key in order of appearance: [[:a 1] [:b 2] [:a 3]] gives {:a [1 3] :b [2]}.
     */
    public Object invoke(Object alist) {
        IPersistentMap m = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(alist); s != null; s = s.next()) {
            Object k = RT.nth(s.first(), 0);
            Object vs = m.valAt(k);
            m = m.assoc(k, RT.conj(vs == null ? PersistentVector.EMPTY : (IPersistentCollection) vs,
                    RT.nth(s.first(), 1)));
        }
        return m;
    }
}

final class core$map_keys extends AFunction {
    public Object invoke(Object f, Object m) {
        // Keys that f maps to the same value collide, and the entry seen later wins. t is
        // reassigned after each assoc because a growing transient array map can return a
        // different, hash-based transient.
        ITransientMap t = PersistentArrayMap.EMPTY.asTransient();
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            t = t.assoc(((IFn) f).invoke(e.getKey()), e.getValue());
        }
        return t.persistent();
    }
}

final class core$map_vals extends AFunction {
    public Object invoke(Object f, Object m) {
        // Keys stay as they are, and f sees only each value.
        ITransientMap t = PersistentArrayMap.EMPTY.asTransient();
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            t = t.assoc(e.getKey(), ((IFn) f).invoke(e.getValue()));
        }
        return t.persistent();
    }
}

final class core$resize_map extends AFunction {
    public Object invoke(Object maxSize, Object m) {
        // Dissociates keys from the front of m's seq order until at most maxSize remain: a count
        // of 5 with maxSize 3 drops the first two keys; a count within the limit leaves m as is.
        long n = RT.count(m) - RT.longCast(maxSize);
        Object ret = m;
        for (ISeq ks = RT.keys(m); n > 0 && ks != null; n--, ks = ks.next()) ret = RT.dissoc(ret, ks.first());
        return ret;
    }
}

// Builders shared by the macro classes below: forms as syntax-quote would write them.
final class core$macro_util {
    static final Var GENSYM = RT.var("clojure.core", "gensym");

    static Symbol cc(String name) {
        // Symbol in clojure.core, as syntax-quote writes core names.
        return Symbol.intern("clojure.core", name);
    }

    static Symbol own(String name) {
        // Symbol in this namespace, for calls to its own vars from expansions.
        return Symbol.intern("cynonex.core", name);
    }

    static Symbol sym(String name) {
        // Unqualified symbol, for special forms such as if, try and catch and for names like %.
        return Symbol.intern(null, name);
    }

    // Like x# in syntax-quote.
    static Symbol gensym(String prefix) {
        // Yields names such as x__1234, unique per call, so expansions can't capture the user's
        // locals.
        return (Symbol) ((IFn) GENSYM.getRawRoot()).invoke(prefix + "__");
    }

    static ISeq list(Object... items) {
        return (ISeq) PersistentList.create(Arrays.asList(items));
    }

    // (head... ~@more)
    static ISeq listStar(Object more, Object... head) {
        List<Object> items = new ArrayList<>(Arrays.asList(head));
        for (ISeq s = RT.seq(more); s != null; s = s.next()) {
            items.add(s.first());
        }
        return (ISeq) PersistentList.create(items);
    }

    static IPersistentVector vec(Object... items) {
        return PersistentVector.create(items);
    }

    // (fn [x] (threading x ~@forms))
    static Object threadFn(String threading, Object forms) {
        // The threading macro gets the argument first, then every form.
        Symbol x = gensym("x");
        return list(cc("fn"), vec(x), listStar(forms, cc(threading), x));
    }

    // (let [% expr, % (if test (threading % form) %) ...] %)
    static Object condPercent(String threading, Object expr, Object clauses) {
        Symbol pct = sym("%");
        List<Object> bindings = new ArrayList<>(Arrays.asList(pct, expr));
        // Clauses are taken two at a time; an odd count throws. (cond->% 1 true inc false (* 10))
        // builds (let [% 1 % (if true (-> % inc) %) % (if false (-> % (* 10)) %)] %), which gives
        // 2.
        for (ISeq s = RT.seq(clauses); s != null; s = s.next().next()) {
            if (s.next() == null) {
                throw new IllegalArgumentException("cond->% requires an even number of test/form clauses");
            }
            bindings.add(pct);
            bindings.add(list(sym("if"), s.first(), list(cc(threading), pct, s.next().first()), pct));
        }
        return list(cc("let"), PersistentVector.create(bindings), pct);
    }
}
