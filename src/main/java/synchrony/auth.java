/*
 * Verifies an RSA-signed JWT against the configured public key and returns its claims as a map
 * with keyword keys. Failures are thrown as ExceptionInfo carrying a :type of :jwt/unauthorized or
 * :jwt/expired. validate_jwt checks the signature first, then builds the claims map, then asks
 * expired? about it, and finally matches the optional resource against the rsc claim. The other
 * two functions refer clojure.core and record synchrony.auth in the loaded-libs set.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jwt.SignedJWT;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

// (ns synchrony.auth)
final class auth$loading__5340__auto____1 extends AFunction {
    public Object invoke() {
        // Binding the loader lets refer resolve through this class's loader, and the pop in
        // finally restores the bindings even if refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.auth)
final class auth$fn__3 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.auth"));
    }
}

final class auth$validate_jwt extends AFunction {
    static final Keyword JWT_PUBLIC_KEY = Keyword.intern(null, "jwt-public-key");
    static final Keyword RSC = Keyword.intern(null, "rsc");
    /**
     * The var is dereferenced at each call, so a redefined expired? takes effect without
     * rebuilding this class.
     */
    static final Var EXPIRED_Q = RT.var("synchrony.auth", "expired?");

    public Object invoke(Object authOpts, Object jwt) {
        // With a null resource, the rsc check below is skipped.
        return invoke(authOpts, jwt, null);
    }

    public Object invoke(Object authOpts, Object jwt, Object resource) {
        Object key = RT.get(authOpts, JWT_PUBLIC_KEY);
        // A missing key or a non-string token gets the same error as a bad signature.
        if (!(jwt instanceof String) || key == null)
            throw error("unauthorized", "unauthorized");
        IPersistentMap claims = PersistentArrayMap.EMPTY;
        try {
            SignedJWT token = SignedJWT.parse((String) jwt);
            if (!token.verify(new RSASSAVerifier(publicKey((String) key))))
                throw error("unauthorized", "unauthorized");
            // Claim names become unqualified keywords, so "exp" becomes :exp and "rsc" becomes
            // :rsc, which the later checks read.
            for (Map.Entry<String, Object> e : token.getJWTClaimsSet().toJSONObject().entrySet())
                claims = claims.assoc(Keyword.intern(null, e.getKey()), e.getValue());
        } catch (java.text.ParseException | JOSEException | IllegalArgumentException e) {
            throw error("unauthorized", "unauthorized");
        }
        if (RT.booleanCast(((IFn) EXPIRED_Q.getRawRoot()).invoke(claims)))
            throw error("expired", "Expired token");
        // A token without an rsc claim yields null and fails whenever a resource is given.
        if (resource != null && !resource.equals(claims.valAt(RSC)))
            throw error("unauthorized", "unauthorized");
        return claims;
    }

    // The key as PEM ("-----BEGIN PUBLIC KEY-----") or as the bare base64 of its X.509 encoding.
    static RSAPublicKey publicKey(String text) {
        // The regex strips the BEGIN/END lines, and the MIME decoder ignores the remaining line
        // breaks.
        byte[] der = Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", ""));
        try {
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The exception is returned, and callers throw it.
     */
    static ExceptionInfo error(String type, String message) {
        return new ExceptionInfo(message, RT.map(Keyword.intern(null, "message"), message,
                Keyword.intern(null, "type"), Keyword.intern("jwt", type)));
    }
}

final class auth$expired_QMARK_ extends AFunction {
    static final Keyword EXP = Keyword.intern(null, "exp");

    public Object invoke(Object claims) {
        Object exp = RT.get(claims, EXP);
        // exp is in seconds, so exp 1000 becomes 1,000,000 ms and counts as expired once the clock
        // reaches it. A missing exp never expires.
        return exp != null && RT.longCast(exp) * 1000 <= System.currentTimeMillis();
    }
}
