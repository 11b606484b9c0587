/*
 * Supports loading the namespace and offers three independent helpers. Loading refers clojure.core
 * while the compiler's class loader is bound to this class's loader. It then adds the namespace
 * symbol to clojure.core's *loaded-libs* ref. The helpers read the main manifest attributes of the
 * jar a class came from, keep only a vector's tail once it outgrows a limit, and hash a reversed
 * string.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ITransientCollection;
import clojure.lang.Numbers;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.jar.Manifest;

// (ns synchrony.util)
final class util$loading__5340__auto____26375 extends AFunction {
    public Object invoke() {
        // The binding lasts only while refer runs, and the finally block pops it even when refer
        // throws, so push and pop stay paired on this thread.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.util)
final class util$fn__26377 extends AFunction {
    public Object invoke() {
        // commute only succeeds inside a dosync transaction, so the caller must run this in one.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                ((IDeref) RT.var("clojure.core", "*loaded-libs*")).deref(),
                RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.util"));
    }
}

final class util$manifest_map extends AFunction {
    // The main attributes of the manifest in the jar holding `clazz`, as a map of strings; nil
    // when the class does not come from a jar.
    public Object invoke(Object clazz) {
        Class<?> c = (Class<?>) clazz;
        // A leading slash makes the lookup absolute; for synchrony.util the path is
        // /synchrony/util.class.
        URL url = c.getResource("/" + c.getName().replace('.', '/') + ".class");
        // Only jar: URLs hold the !/ separator cut on below; a class loaded from a directory gives
        // nil.
        if (url == null || !"jar".equals(url.getProtocol()))
            return null;
        String s = url.toString();
        // Example: jar:file:/a/x.jar!/synchrony/util.class is cut just after !/ and becomes
        // jar:file:/a/x.jar!/META-INF/MANIFEST.MF.
        try (InputStream in = new URL(s.substring(0, s.indexOf("!/") + 2) + "META-INF/MANIFEST.MF").openStream()) {
            ITransientCollection m = PersistentHashMap.EMPTY.asTransient();
            for (Map.Entry<Object, Object> e : new Manifest(in).getMainAttributes().entrySet())
                m = m.conj(RT.vector(e.getKey().toString(), e.getValue()));
            return m.persistent();
        } catch (IOException e) {
            // A missing manifest or a failed read yields nil, as the non-jar case does.
            return null;
        }
    }
}

final class util$sliding_resize extends AFunction {
    public Object invoke(Object cnt, Object v) {
        return invoke(cnt, cnt, v);
    }

    // Once v holds more than resize-cnt items, keeps its last maintain-cnt in a fresh vector.
    public Object invoke(Object maintain_cnt, Object resize_cnt, Object v) {
        if (!Numbers.lte(maintain_cnt, resize_cnt))
            throw new AssertionError("Assert failed: (<= maintain-cnt resize-cnt)");
        int n = RT.count(v);
        // A vector within the limit comes back as the same object, not a copy.
        if (!Numbers.gt(n, resize_cnt))
            return v;
        IPersistentVector vec = (IPersistentVector) v;
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        // Example: maintain 3, resize 5, v [0 1 2 3 4 5]. Here n is 6, and i runs from 3 to 5,
        // giving [3 4 5].
        for (int i = n - RT.intCast(maintain_cnt); i < n; i++)
            out = out.conj(vec.nth(i));
        return out.persistent();
    }
}

final class util$reverse_hash extends AFunction {
    // The String hash of s reversed.
    public Object invoke(Object s) {
        return new StringBuilder((String) s).reverse().toString().hashCode();
    }
}
