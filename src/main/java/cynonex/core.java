package cynonex;

import clojure.lang.AFunction;
import clojure.lang.ArraySeq;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.ITransientAssociative;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.MethodImplCache;
import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

// (ns cynonex.core (:refer-clojure :exclude [make-array with-open]))
final class core$loading__5340__auto____7510 extends AFunction {
   static final Var REFER = RT.var("clojure.core", "refer");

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
   public Object invoke(Object m, Object keys) {
      Object k = RT.first(keys);
      ISeq ks = RT.next(keys);
      if (ks == null) {
         return RT.dissoc(m, k);
      }
      Object next = RT.get(m, k);
      if (!RT.booleanCast(next)) {
         return m;
      }
      Object nested = invoke(next, ks);
      return RT.seq(nested) != null ? RT.assoc(m, k, nested) : RT.dissoc(m, k);
   }
}

final class core$ensure_vector extends AFunction {
   static final Var VEC = RT.var("clojure.core", "vec");

   public Object invoke(Object coll) {
      return coll instanceof IPersistentVector ? coll : ((IFn) VEC.getRawRoot()).invoke(coll);
   }
}

final class core$conjv extends AFunction {
   public Object invoke(Object vectorOrNil, Object item) {
      if (!(vectorOrNil instanceof IPersistentVector || vectorOrNil == null)) {
         throw new AssertionError("Assert failed: (or (vector? vector-or-nil) (nil? vector-or-nil))");
      }
      return RT.conj(vectorOrNil == null ? PersistentVector.EMPTY : (IPersistentCollection) vectorOrNil, item);
   }
}

final class core$assoc_pnil extends AFunction {
   public Object invoke(Object m, Object key, Object maybeVal) {
      return maybeVal == null ? RT.dissoc(m, key) : RT.assoc(m, key, maybeVal);
   }
}

final class core$update_pnil extends RestFn {
   public int getRequiredArity() {
      return 3;
   }

   public Object doInvoke(Object m, Object key, Object f, Object args) {
      Object v = ((IFn) f).applyTo(RT.cons(RT.get(m, key), args));
      return v == null ? RT.dissoc(m, key) : RT.assoc(m, key, v);
   }
}

final class core$update_BANG_ extends RestFn {
   public int getRequiredArity() {
      return 4;
   }

   public Object invoke(Object m, Object k, Object f) {
      return ((ITransientAssociative) m).assoc(k, ((IFn) f).invoke(RT.get(m, k)));
   }

   public Object invoke(Object m, Object k, Object f, Object x) {
      return ((ITransientAssociative) m).assoc(k, ((IFn) f).invoke(RT.get(m, k), x));
   }

   public Object doInvoke(Object m, Object k, Object f, Object x, Object more) {
      return ((ITransientAssociative) m).assoc(k, ((IFn) f).applyTo(RT.cons(RT.get(m, k), RT.cons(x, more))));
   }
}

final class core$ensure_entry extends RestFn {
   public int getRequiredArity() {
      return 3;
   }

   public Object doInvoke(Object m, Object key, Object f, Object args) {
      if (RT.booleanCast(RT.contains(m, key))) {
         return m;
      }
      return RT.assoc(m, key, ((IFn) f).applyTo(RT.seq(args)));
   }
}

final class core$last_iteration extends AFunction {
   public Object invoke(Object f, Object x) {
      for (Object next = ((IFn) f).invoke(x); RT.booleanCast(next); next = ((IFn) f).invoke(x)) {
         x = next;
      }
      return x;
   }
}

final class core$nth_iteration extends AFunction {
   public Object invoke(Object n, Object f, Object x) {
      for (long i = RT.longCast(n); i > 0; i--) {
         x = ((IFn) f).invoke(x);
      }
      return x;
   }
}

final class core$some_iteration extends AFunction {
   public Object invoke(Object pred, Object f, Object x) {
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
      IFn map = (IFn) MAP.getRawRoot();
      return RT.vector(map.invoke(FIRST.getRawRoot(), s), map.invoke(SECOND.getRawRoot(), s));
   }
}

final class core$flatten1 extends AFunction {
   static final Var APPLY = RT.var("clojure.core", "apply");
   static final Var CONCAT = RT.var("clojure.core", "concat");

   public Object invoke(Object coll) {
      return ((IFn) APPLY.getRawRoot()).invoke(CONCAT.getRawRoot(), coll);
   }
}

final class core$some_item extends AFunction {
   public Object invoke(Object pred, Object coll) {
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
      final IFn f;
      final Object[] pre;

      applied(Object f, Object[] pre) {
         this.f = (IFn) f;
         this.pre = pre;
      }

      public int getRequiredArity() {
         return 1;
      }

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
      if (!KW_TYPE.hasRoot()) {
         KW_TYPE.bindRoot(PersistentArrayMap.EMPTY);
      }
      return null;
   }
}

// Method builder of kw-type, as defprotocol's emit-method-builder.
final class core$fn__7570 extends AFunction {
   static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

   static final class interf extends AFunction {
      public Object invoke(Object obj) {
         return ((KwType) obj).kw_type();
      }
   }

   static final class kw_type extends AFunction {
      final IFn interf = new interf();

      public Object invoke(Object obj) {
         IFn f = __methodImplCache.fnFor(Util.classOf(obj));
         if (f == null) {
            f = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, obj, KwType.class, interf);
         }
         return f.invoke(obj);
      }
   }

   public Object invoke(Object cache) {
      kw_type f = new kw_type();
      f.__methodImplCache = (MethodImplCache) cache;
      return f;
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

// The error box: a deftype whose deref gives the boxed value (defines cynonex.core.ErrorBox
// and ->ErrorBox).
final class core$fn__7619 extends AFunction {
   static final String FORM = "(deftype ErrorBox [value] clojure.lang.IDeref (deref [_] value))";
   static volatile Class TYPE;

   public Object invoke() {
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
      return ((IFn) FACTORY.getRawRoot()).invoke(value);
   }
}

final class core$error_QMARK_ extends AFunction {
   public Object invoke(Object value) {
      return core$fn__7619.TYPE.isInstance(value) ? Boolean.TRUE : Boolean.FALSE;
   }
}

final class core$throwable extends AFunction {
   static final Var EX_INFO = RT.var("clojure.core", "ex-info");
   static final Keyword MESSAGE = Keyword.intern(null, "message");
   static final Keyword CAUSE = Keyword.intern(null, "cause");

   public Object invoke(Object data) {
      return ((IFn) EX_INFO.getRawRoot()).invoke(RT.get(data, MESSAGE), data, RT.get(data, CAUSE));
   }
}

final class core$throw_map extends AFunction {
   static final Var THROWABLE = RT.var("cynonex.core", "throwable");

   public Object invoke(Object data) {
      throw Util.sneakyThrow((Throwable) ((IFn) THROWABLE.getRawRoot()).invoke(data));
   }
}

final class core$parse_int extends AFunction {
   public Object invoke(Object numericStr) {
      return Long.parseLong((String) numericStr);
   }
}

// (def make-array (fn ([size]) ([type size]))): an Object array, or one of the given type.
final class core$make_array extends AFunction {
   static final Var CORE_MAKE_ARRAY = RT.var("clojure.core", "make-array");

   public Object invoke(Object size) {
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
      return result;
   }
}

final class core$contextual_return_persistent_result extends AFunction {
   public Object invoke(Object state, Object result) {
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
         this.state = new Volatile(x.initF.invoke());
      }

      public Object invoke() {
         return rf.invoke();
      }

      public Object invoke(Object result) {
         return x.finalizeF.invoke(state.deref(), rf.invoke(result));
      }

      public Object invoke(Object result, Object input) {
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

      step(xform x, IFn rf) {
         this.x = x;
         this.rf = rf;
         this.rrf = ((IFn) PRESERVING_REDUCED.getRawRoot()).invoke(rf);
         this.state = new Volatile(x.initF.invoke());
      }

      public Object invoke() {
         return rf.invoke();
      }

      // Flushes the remaining inputs, then completes rf and finalizes.
      public Object invoke(Object result) {
         Object s = state.deref();
         result = ((IFn) REDUCE.getRawRoot()).invoke(rrf, result, x.remainingF.invoke(s));
         if (result instanceof Reduced) {
            result = ((Reduced) result).deref();
         }
         return x.finalizeF.invoke(s, rf.invoke(result));
      }

      public Object invoke(Object result, Object input) {
         Object ret = x.stepF.invoke(state.deref(), input);
         state.reset(RT.nth(ret, 0, null));
         return ((IFn) REDUCE.getRawRoot()).invoke(rrf, result, RT.nth(ret, 1, null));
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
      return ((IFn) CONTEXTUAL_TRANSDUCER.getRawRoot()).invoke(((IFn) CONSTANTLY.getRawRoot()).invoke(ctx),
            RETURN_RESULT.getRawRoot(), stepF);
   }
}

final class core$buffering_transducer extends AFunction {
   static final Var CONSTANTLY = RT.var("clojure.core", "constantly");
   static final Var CONTEXTUAL_BUFFERING_TRANSDUCER = RT.var("cynonex.core", "contextual-buffering-transducer");
   static final Var RETURN_RESULT = RT.var("cynonex.core", "contextual-return-result");

   public Object invoke(Object stepF, Object remainingF, Object ctx) {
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
      Object xf = ((IFn) CONTEXTUAL_TRANSDUCER.getRawRoot()).invoke(((IFn) CONSTANTLY.getRawRoot()).invoke(ctx),
            RETURN_PERSISTENT_RESULT.getRawRoot(), f);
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
      Object xf = ((IFn) CONTEXTUAL_BUFFERING_TRANSDUCER.getRawRoot()).invoke(
            ((IFn) CONSTANTLY.getRawRoot()).invoke(ctx), RETURN_PERSISTENT_RESULT.getRawRoot(),
            CONSTANTLY_EMPTY_VECTOR.getRawRoot(), f);
      return ((IFn) TRANSDUCE.getRawRoot()).invoke(xf, CONJ_BANG.getRawRoot(),
            PersistentVector.EMPTY.asTransient(), coll);
   }
}

final class core$identity_xform extends AFunction {
   public Object invoke(Object rf) {
      return rf;
   }
}

// (defonce Closable {})
final class core$fn__7725 extends AFunction {
   static final Var CLOSABLE = RT.var("cynonex.core", "Closable");

   public Object invoke() {
      if (!CLOSABLE.hasRoot()) {
         CLOSABLE.bindRoot(PersistentArrayMap.EMPTY);
      }
      return null;
   }
}

// Method builder of close, as for kw-type.
final class core$fn__7728 extends AFunction {
   static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

   static final class interf extends AFunction {
      public Object invoke(Object self) {
         return ((Closable) self).close();
      }
   }

   static final class close extends AFunction {
      final IFn interf = new interf();

      public Object invoke(Object self) {
         IFn f = __methodImplCache.fnFor(Util.classOf(self));
         if (f == null) {
            f = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, self, Closable.class, interf);
         }
         return f.invoke(self);
      }
   }

   public Object invoke(Object cache) {
      close f = new close();
      f.__methodImplCache = (MethodImplCache) cache;
      return f;
   }
}
