package cynonex.core;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * A protocol method as defprotocol's method builder makes it: the implementation cached for the
 * target's class, else -cache-protocol-fn, which finds it (interf calls the protocol interface
 * directly) and caches it. The method builders of every protocol hand on to it.
 */
public final class ProtocolMethod extends AFunction {
    static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");
    final Class<?> iface;
    final IFn interf;

    public ProtocolMethod(Object cache, Class<?> iface, IFn interf) {
        this.__methodImplCache = (MethodImplCache) cache;
        this.iface = iface;
        this.interf = interf;
    }

    IFn implFor(Object target) {
        IFn f = __methodImplCache.fnFor(Util.classOf(target));
        return f != null ? f : (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, target, iface, interf);
    }

    public Object invoke(Object target) {
        return implFor(target).invoke(target);
    }

    public Object invoke(Object target, Object arg) {
        return implFor(target).invoke(target, arg);
    }

    public Object invoke(Object target, Object arg1, Object arg2) {
        return implFor(target).invoke(target, arg1, arg2);
    }

    public Object invoke(Object target, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return implFor(target).invoke(target, arg1, arg2, arg3, arg4, arg5);
    }
}
