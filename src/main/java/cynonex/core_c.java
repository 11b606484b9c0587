package cynonex;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Builders shared by the macro classes below: forms as syntax-quote would write them.
final class core$macro_util {
   static final Var GENSYM = RT.var("clojure.core", "gensym");

   static Symbol cc(String name) {
      return Symbol.intern("clojure.core", name);
   }

   static Symbol own(String name) {
      return Symbol.intern("cynonex.core", name);
   }

   static Symbol sym(String name) {
      return Symbol.intern(null, name);
   }

   // Like x# in syntax-quote.
   static Symbol gensym(String prefix) {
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
      Symbol x = gensym("x");
      return list(cc("fn"), vec(x), listStar(forms, cc(threading), x));
   }

   // (let [% expr, % (if test (threading % form) %) ...] %)
   static Object condPercent(String threading, Object expr, Object clauses) {
      Symbol pct = sym("%");
      List<Object> bindings = new ArrayList<>(Arrays.asList(pct, expr));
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

final class core$get_m extends AFunction {
   public Object invoke(Object form, Object env, Object map, Object key, Object notFound) {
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
      return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2")
            .replaceAll("([A-Z]+)([A-Z][a-z])", "$1-$2")
            .toLowerCase();
   }

   protected Object doInvoke(Object form, Object env, Object name, Object fieldSpec, Object etc) {
      // A field is a symbol (default nil) or a map {field default ...}.
      List<Object> fields = new ArrayList<>();
      IPersistentMap defaults = PersistentArrayMap.EMPTY;
      for (ISeq s = RT.seq(fieldSpec); s != null; s = s.next()) {
         Object spec = s.first();
         if (spec instanceof Map) {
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
      return core$macro_util.list(core$macro_util.sym("do"), valIgnored,
            core$macro_util.listStar(RT.next(forms), core$macro_util.cc("->"), RT.first(forms)));
   }
}

final class core$if_cljs extends AFunction {
   static final Keyword NS = Keyword.intern(null, "ns");

   // ClojureScript's analyzer env has :ns; Clojure's &env (locals) never does.
   public Object invoke(Object form, Object env, Object then, Object els) {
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

final class core$catchall extends RestFn {
   public int getRequiredArity() {
      return 2;
   }

   protected Object doInvoke(Object form, Object env, Object body) {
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
      Symbol f = core$macro_util.gensym("f");
      Symbol args = core$macro_util.gensym("args");
      return core$macro_util.list(core$macro_util.cc("let"),
            core$macro_util.vec(f, core$macro_util.listStar(body, core$macro_util.cc("delay"))),
            core$macro_util.list(core$macro_util.cc("fn"), core$macro_util.vec(core$macro_util.sym("&"), args),
                  core$macro_util.list(core$macro_util.cc("apply"),
                        core$macro_util.list(core$macro_util.cc("deref"), f), args)));
   }
}

final class core$auto_partial extends AFunction {
   // fdecl is (fn name? [params] body...) or (fn name? ([params] body...)).
   public Object invoke(Object form, Object env, Object fdecl) {
      ISeq s = RT.seq(fdecl);
      Object head = s.first();
      s = s.next();
      Symbol name;
      if (s.first() instanceof Symbol) {
         name = (Symbol) s.first();
         s = s.next();
      } else {
         name = core$macro_util.gensym("fn");
      }
      Object params;
      ISeq body;
      if (s.first() instanceof IPersistentVector) {
         params = s.first();
         body = s.next();
      } else {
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
      for (int k = 1; k < n; k++) {
         Object call = core$macro_util.listStar(Arrays.asList(args), name);
         items.add(core$macro_util.list(PersistentVector.create(Arrays.asList(args).subList(0, k)),
               core$macro_util.list(core$macro_util.cc("fn"),
                     PersistentVector.create(Arrays.asList(args).subList(k, n)), call)));
      }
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
      if (RT.seq(cases) == null) {
         return core$macro_util.list(core$macro_util.sym("do"), expr, Boolean.FALSE);
      }
      return core$macro_util.list(core$macro_util.cc("case"), expr,
            core$macro_util.listStar(cases), Boolean.TRUE, Boolean.FALSE);
   }
}

final class core$with_open extends RestFn {
   public int getRequiredArity() {
      return 3;
   }

   // As clojure.core/with-open, closing through the Closable protocol.
   protected Object doInvoke(Object form, Object env, Object bindings, Object body) {
      IPersistentVector b = (IPersistentVector) bindings;
      if (b.count() == 0) {
         return core$macro_util.listStar(body, core$macro_util.sym("do"));
      }
      if (!(b.nth(0) instanceof Symbol)) {
         throw new IllegalArgumentException("with-open only allows Symbols in bindings");
      }
      return core$macro_util.list(core$macro_util.cc("let"), core$macro_util.vec(b.nth(0), b.nth(1)),
            core$macro_util.list(core$macro_util.sym("try"),
                  core$macro_util.listStar(body, core$macro_util.own("with-open"),
                        RT.subvec(b, 2, b.count())),
                  core$macro_util.list(core$macro_util.sym("finally"),
                        core$macro_util.list(core$macro_util.own("close"), b.nth(0)))));
   }
}

final class core$with_rethrow_ctx extends RestFn {
   public int getRequiredArity() {
      return 3;
   }

   // Exceptions leaving body get ctx merged into their ex-data.
   protected Object doInvoke(Object form, Object env, Object ctx, Object body) {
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
      Object attempt = core$macro_util.list(core$macro_util.sym("try"),
            core$macro_util.list(core$macro_util.cc("vector"), core$macro_util.listStar(body, core$macro_util.sym("do"))),
            core$macro_util.list(core$macro_util.sym("catch"), core$macro_util.sym("java.lang.Throwable"), ex,
                  core$macro_util.list(core$macro_util.sym("if"),
                        core$macro_util.list(core$macro_util.own("retry?"), opts, retried, ex),
                        null, core$macro_util.list(core$macro_util.sym("throw"), ex))));
      return core$macro_util.list(core$macro_util.cc("let"), core$macro_util.vec(opts, retryOpts),
            core$macro_util.list(core$macro_util.cc("loop"), core$macro_util.vec(retried, 0L),
                  core$macro_util.list(core$macro_util.cc("let"), core$macro_util.vec(result, attempt),
                        core$macro_util.list(core$macro_util.sym("if"), result,
                              core$macro_util.list(core$macro_util.cc("nth"), result, 0L),
                              core$macro_util.list(core$macro_util.sym("recur"),
                                    core$macro_util.list(core$macro_util.cc("inc"), retried))))));
   }
}
