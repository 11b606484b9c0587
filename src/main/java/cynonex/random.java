/*
 * Provides a random id for the cynonex.random namespace: one function refers clojure.core under
 * this class's loader, one adds the namespace to the loaded libraries, and random$id turns 16
 * bytes from one shared SecureRandom into a hex string.
 */
package cynonex;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.security.SecureRandom;

final class random$loading__5340__auto____90020 extends AFunction {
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

final class random$fn__90022 extends AFunction {
    public Object invoke() {
        // commute must run inside a transaction, so the loader calls this only through
        // LockingTransaction.runInTransaction.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("cynonex.random"));
    }
}

final class random$id extends AFunction {
    static final SecureRandom RANDOM = new SecureRandom();

    public Object invoke() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(32);
        // Each byte gives two digits, high nibble first; masking with 15 drops sign extension, so
        // byte 0xA5 (-91) gives (b >> 4) & 15 = 10 and b & 15 = 5, written as "a5", and 16 bytes
        // always give 32 digits.
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }
}
