package cynonex;

import clojure.lang.AFunction;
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
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.LazySeq;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class core$partition_at extends AFunction {
   public Object invoke(final Object pred) {
      return new AFunction() {
         public Object invoke(final Object rf0) {
            final IFn rf = (IFn) rf0;
            final ArrayList<Object> buf = new ArrayList<>();
            return new AFunction() {
               public Object invoke() {
                  return rf.invoke();
               }

               public Object invoke(Object result) {
                  if (!buf.isEmpty()) {
                     Object v = PersistentVector.create(buf);
                     buf.clear();
                     result = rf.invoke(result, v);
                     if (RT.isReduced(result)) result = ((IDeref) result).deref();
                  }
                  return rf.invoke(result);
               }

               public Object invoke(Object result, Object input) {
                  if (!buf.isEmpty() && RT.booleanCast(((IFn) pred).invoke(input))) {
                     Object v = PersistentVector.create(buf);
                     buf.clear();
                     result = rf.invoke(result, v);
                     if (RT.isReduced(result)) return result;
                  }
                  buf.add(input);
                  return result;
               }
            };
         }
      };
   }
}

final class core$partition_pairwise extends AFunction {
   public Object invoke(final Object pair) {
      return new AFunction() {
         public Object invoke(final Object rf0) {
            final IFn rf = (IFn) rf0;
            final ArrayList<Object> buf = new ArrayList<>();
            return new AFunction() {
               public Object invoke() {
                  return rf.invoke();
               }

               public Object invoke(Object result) {
                  if (!buf.isEmpty()) {
                     Object v = PersistentVector.create(buf);
                     buf.clear();
                     result = rf.invoke(result, v);
                     if (RT.isReduced(result)) result = ((IDeref) result).deref();
                  }
                  return rf.invoke(result);
               }

               public Object invoke(Object result, Object input) {
                  if (!buf.isEmpty()
                        && !RT.booleanCast(((IFn) pair).invoke(buf.get(buf.size() - 1), input))) {
                     Object v = PersistentVector.create(buf);
                     buf.clear();
                     result = rf.invoke(result, v);
                     if (RT.isReduced(result)) return result;
                  }
                  buf.add(input);
                  return result;
               }
            };
         }
      };
   }
}

final class core$mapcat_pairs extends AFunction {
   public Object invoke(Object f, Object s) {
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
               if (!has) {
                  if (s == null) return null;
                  prev = s.first();
                  s = s.next();
                  has = true;
                  continue;
               }
               if (s == null) return RT.list(prev);
               IPersistentVector out = LazilyPersistentVector.create(f.invoke(prev, s.first()));
               s = s.next();
               int n = out.count();
               if (n == 0) {
                  has = false;
                  continue;
               }
               prev = out.nth(n - 1);
               if (n == 1) continue;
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
      return invoke(COMPARE.getRawRoot(), keyFn, follows, init);
   }

   // Values wait in a map sorted by key; the smallest waiting key is released once it follows the
   // last emitted key. Values still waiting at completion are dropped.
   @SuppressWarnings("unchecked")
   public Object invoke(final Object comparator, final Object keyFn, final Object follows, final Object init) {
      return new AFunction() {
         public Object invoke(final Object rf0) {
            final IFn rf = (IFn) rf0;
            final TreeMap<Object, Object> waiting = new TreeMap<>((Comparator<Object>) comparator);
            return new AFunction() {
               Object last = init;

               public Object invoke() {
                  return rf.invoke();
               }

               public Object invoke(Object result) {
                  return rf.invoke(result);
               }

               public Object invoke(Object result, Object input) {
                  Object k = ((IFn) keyFn).invoke(input);
                  if (!RT.booleanCast(((IFn) follows).invoke(last, k))) {
                     waiting.put(k, input);
                     return result;
                  }
                  while (true) {
                     last = k;
                     result = rf.invoke(result, input);
                     if (RT.isReduced(result) || waiting.isEmpty()) return result;
                     k = waiting.firstKey();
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
      if (v == null) return m;
      return RT.assoc(m, k, ((IFn) f).applyTo(RT.cons(v, args)));
   }
}

final class core$range_from extends AFunction {
   static final Var ITERATE = RT.var("clojure.core", "iterate");

   public Object invoke(Object start) {
      return invoke(start, 1L);
   }

   public Object invoke(Object start, final Object step) {
      return ((IFn) ITERATE.getRawRoot()).invoke(new AFunction() {
         public Object invoke(Object x) {
            return Numbers.add(x, step);
         }
      }, start);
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
      Object data = ((IFn) fn).applyTo(RT.cons(info ? ((IExceptionInfo) t).getData() : null, args));
      ExceptionInfo ret = new ExceptionInfo(t.getMessage(), (IPersistentMap) data, info ? t.getCause() : t);
      if (info) ret.setStackTrace(t.getStackTrace());
      return ret;
   }
}

final class core$descending extends AFunction {
   public Object invoke(Object a, Object b) {
      return Util.compare(b, a);
   }
}

final class core$some_index extends AFunction {
   public Object invoke(Object pred, Object coll) {
      long i = 0;
      for (ISeq s = RT.seq(coll); s != null; s = s.next(), i++) {
         if (RT.booleanCast(((IFn) pred).invoke(s.first()))) return i;
      }
      return null;
   }
}

final class core$replace_last extends AFunction {
   public Object invoke(Object v, Object nv) {
      return RT.conj((IPersistentCollection) RT.pop(v), nv);
   }
}

final class core$update_last extends RestFn {
   public int getRequiredArity() {
      return 3;
   }

   public Object invoke(Object v, Object f) {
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
      long i = RT.count(v) - 1;
      while (i >= 0 && !RT.booleanCast(((IFn) pred).invoke(RT.nth(v, (int) i)))) i--;
      return i;
   }
}

final class core$drop_last_while extends AFunction {
   public Object invoke(Object pred, Object s) {
      IPersistentVector v = LazilyPersistentVector.create(s);
      int i = v.count() - 1;
      while (i >= 0 && RT.booleanCast(((IFn) pred).invoke(v.nth(i)))) i--;
      return RT.subvec(v, 0, i + 1);
   }
}

final class core$pad extends AFunction {
   // A vector of s's items followed by value up to cnt items; a longer s is not cut.
   public Object invoke(Object value, Object cnt, Object s) {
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
      Object when = RT.get(retryOpts, WHEN);
      Object count = RT.get(retryOpts, COUNT);
      return (count == null || Numbers.lt(retried, count))
            && (when == null || RT.booleanCast(((IFn) when).invoke(ex)))
            ? Boolean.TRUE : Boolean.FALSE;
   }
}

final class core$duplicates extends AFunction {
   static final Var FREQUENCIES = RT.var("clojure.core", "frequencies");

   // Each repeated item once, in order of first appearance.
   public Object invoke(Object coll) {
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
      return ((IFn) CONCAT.getRawRoot()).invoke(((IFn) DROP.getRawRoot()).invoke(n, coll),
            ((IFn) TAKE.getRawRoot()).invoke(n, coll));
   }
}

final class core$alist__GT_map extends AFunction {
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
      long n = RT.count(m) - RT.longCast(maxSize);
      Object ret = m;
      for (ISeq ks = RT.keys(m); n > 0 && ks != null; n--, ks = ks.next()) ret = RT.dissoc(ret, ks.first());
      return ret;
   }
}
