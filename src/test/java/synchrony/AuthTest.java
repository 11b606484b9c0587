/*
 * Checks JWT validation in synchrony.auth against tokens signed here with Nimbus JOSE. One RSA key
 * pair is made before all tests, and its public half is handed to validate-jwt as PEM under
 * :jwt-public-key. Each test signs a token and checks either the claims returned or the :type in
 * the ex-data of the ExceptionInfo thrown.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.*;

class AuthTest {
    static KeyPair keys;
    static Object authOpts;

    @BeforeAll
    static void load() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.auth"));
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        keys = gen.generateKeyPair();
        // getEncoded gives the X.509 SubjectPublicKeyInfo bytes, which a PEM "PUBLIC KEY" block
        // carries as Base64 lines.
        String pem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder().encodeToString(keys.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----\n";
        authOpts = RT.map(Keyword.intern("jwt-public-key"), pem);
    }

    /**
     * Makes an RS256 token for subject alice with the resource in the rsc claim. exp is in epoch
     * seconds while Date takes milliseconds, hence the factor of 1000.
     */
    static String token(KeyPair signer, String rsc, long expSeconds) throws Exception {
        JWTClaimsSet claims = new JWTClaimsSet.Builder().subject("alice").issuer("example.org")
                .claim("rsc", rsc).expirationTime(new Date(expSeconds * 1000)).build();
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.RS256), claims);
        jwt.sign(new RSASSASigner(signer.getPrivate()));
        return jwt.serialize();
    }

    /**
     * Passes args on unchanged, so calls with and without the resource argument can both be
     * checked, and returns the :type from the thrown error's data.
     */
    static Object errorType(Object... args) {
        IFn validate = Clojure.var("synchrony.auth", "validate-jwt");
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> validate.applyTo(RT.seq(args)));
        return RT.get(e.getData(), Keyword.intern("type"));
    }

    @Test
    void validTokenGivesItsClaims() throws Exception {
        // The expiry is ten minutes ahead. Claims come back keyed by keyword, with exp as the same
        // seconds value.
        long exp = System.currentTimeMillis() / 1000 + 600;
        Object claims = Clojure.var("synchrony.auth", "validate-jwt").invoke(authOpts, token(keys, "doc-1", exp), "doc-1");
        assertEquals("alice", RT.get(claims, Keyword.intern("sub")));
        assertEquals("example.org", RT.get(claims, Keyword.intern("iss")));
        assertEquals(exp, RT.get(claims, Keyword.intern("exp")));
        assertEquals(false, Clojure.var("synchrony.auth", "expired?").invoke(claims));
    }

    @Test
    void expiredTokenIsExpired() throws Exception {
        // An expiry one second in the past is enough for the token to count as expired.
        String jwt = token(keys, "doc-1", System.currentTimeMillis() / 1000 - 1);
        assertEquals(Keyword.intern("jwt", "expired"), errorType(authOpts, jwt));
    }

    @Test
    void badSignatureMissingTokenOrOtherResourceAreUnauthorized() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        long exp = System.currentTimeMillis() / 1000 + 600;
        Keyword unauthorized = Keyword.intern("jwt", "unauthorized");
        // In order: a signature from another key pair, no token, a string that is not a JWT, and a
        // valid token checked against doc-2 while its rsc is doc-1.
        assertEquals(unauthorized, errorType(authOpts, token(gen.generateKeyPair(), "doc-1", exp)));
        assertEquals(unauthorized, errorType(authOpts, null));
        assertEquals(unauthorized, errorType(authOpts, "not.a.token"));
        assertEquals(unauthorized, errorType(authOpts, token(keys, "doc-1", exp), "doc-2"));
    }
}
