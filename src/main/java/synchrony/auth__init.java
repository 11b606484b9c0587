/*
 * Class initialisation runs the two static blocks in textual order: the first fills every const__
 * field with vars, symbols, keywords and metadata maps, and the second pushes namespace and loader
 * bindings, runs load() and pops them. load() switches to the namespace, runs its loader, runs a
 * step inside an STM transaction, and then gives each of the two vars its metadata before binding
 * its root function.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the synchrony.auth namespace, the JWT checks of the sync hub and the entity API, when this
 * class is initialised. It switches into the namespace, then interns validate-jwt and expired?
 * together with their metadata.
 */
public class auth__init {
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            new auth$loading__5340__auto____1().invoke();
            // const__1 and const__2 are distinct symbols, so the transaction always runs here; it
            // would be skipped only if the namespace being loaded were clojure.core itself.
            if (!const__1.equals(const__2)) {
                LockingTransaction.runInTransaction(new auth$fn__3());
            }
            // Metadata is attached before the root is bound, so by the time the var holds a
            // function it already carries its arglists and doc.
            const__3.setMeta((IPersistentMap) const__8);
            const__3.bindRoot(new auth$validate_jwt());
            const__9.setMeta((IPersistentMap) const__10);
            const__9.bindRoot(new auth$expired_QMARK_());
        } catch (Throwable ex) {
            // rethrow hands back the original throwable unwrapped, so a checked exception from
            // loading propagates as itself.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The cast to T is erased at run time, so nothing is checked and ex is thrown as it is;
        // the declared RuntimeException return type only lets callers write throw.
        throw (T) ex;
    }

    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Keyword const__6;
    public static Keyword const__7;
    public static AFn const__8;
    public static Var const__9;
    public static AFn const__10;

    static  {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "synchrony.auth");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("synchrony.auth", "validate-jwt");
        const__4 = RT.keyword(null, "arglists");
        const__5 = RT.keyword(null, "doc");
        const__6 = RT.keyword(null, "line");
        const__7 = RT.keyword(null, "file");
        const__8 = (AFn) RT.map(const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "auth-opts"), Symbol.intern(null, "jwt")), RT.vector(Symbol.intern(null, "auth-opts"), Symbol.intern(null, "jwt"), Symbol.intern(null, "resource"))})), const__5, "Verifies jwt, an RSA-signed token, with the public key under :jwt-public-key of auth-opts and returns its claims as a map of keywords. With a resource, its rsc claim must name that resource. Throws ex-info {:type :jwt/expired} when its exp is past, {:type :jwt/unauthorized} for any other fault.", const__6, 8, const__7, "synchrony/auth.clj");
        const__9 = RT.var("synchrony.auth", "expired?");
        const__10 = (AFn) RT.map(const__4, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "claims"))})), const__5, "True when the claims' exp (seconds since the epoch) is past.", const__6, 30, const__7, "synchrony/auth.clj");
    }

    static  {
        // This must stay the last static block: load() reads every const field.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.auth__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed by pushNSandLoader even when load() throws, so the
            // initialising thread is not left holding them.
            Var.popThreadBindings();
        }
    }
}
