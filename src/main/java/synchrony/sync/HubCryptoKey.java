package synchrony.sync;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * An entity's crypto key as the sync hub and the entity API both derive it: from the JWT with
 * jwt-private-key, else from the passphrase (the entity id by default).
 */
public final class HubCryptoKey {
    static final Var FROM_JWT = RT.var("synchrony.data", "crypto-key-from-jwt");
    static final Var FROM_PASSPHRASE = RT.var("synchrony.data", "crypto-key-from-passphrase");
    static final Keyword JWT_PRIVATE_KEY = Keyword.intern(null, "jwt-private-key");
    static final Keyword PASSPHRASE = Keyword.intern(null, "passphrase");

    private HubCryptoKey() {
    }

    public static Object derive(Object authOpts, Object jwt, Object entityId) {
        Object privKey = RT.get(authOpts, JWT_PRIVATE_KEY);
        return jwt != null && privKey != null
                ? ((IFn) FROM_JWT.getRawRoot()).invoke(jwt, entityId, privKey)
                : ((IFn) FROM_PASSPHRASE.getRawRoot()).invoke(RT.get(authOpts, PASSPHRASE, String.valueOf(entityId)), entityId);
    }
}
