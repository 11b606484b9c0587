;; Two end-points open the same document on a started server, each makes a local edit, and each
;; prints the tree it ends with. Settings (environment): PORT (8091), CONTEXT_PATH (""),
;; JWT_PRIVATE_KEY_FILE (a PKCS#8 PEM key whose public key the server has as JWT_PUBLIC_KEY; without
;; it no token is sent), TOPIC (the document's entity id, "/examples/doc-<time>" by default).
(require '[synchrony.sync.end-point :as e] '[cynonex.core :refer [kw-type]])
(import '(synchrony.sync WebSocketConnection) '(io.vertx.core Vertx)
        '(com.nimbusds.jwt JWTClaimsSet$Builder SignedJWT) '(com.nimbusds.jose JWSHeader JWSAlgorithm)
        '(com.nimbusds.jose.crypto RSASSASigner) '(java.security KeyFactory) '(java.security.spec PKCS8EncodedKeySpec))

(defn env [k default] (or (System/getenv k) default))
(def port (Integer/parseInt (env "PORT" "8091")))
(def topic (env "TOPIC" (str "/examples/doc-" (System/currentTimeMillis))))

(defn token [key-file]
  (let [pem (clojure.string/replace (slurp key-file) #"-----[A-Z ]+-----|\s" "")
        key (.generatePrivate (KeyFactory/getInstance "RSA")
                              (PKCS8EncodedKeySpec. (.decode (java.util.Base64/getDecoder) pem)))
        claims (-> (JWTClaimsSet$Builder.) (.subject "example") (.issuer "example.org") (.claim "rsc" topic)
                   (.expirationTime (java.util.Date. (+ (System/currentTimeMillis) 600000))) .build)
        jwt (SignedJWT. (JWSHeader. JWSAlgorithm/RS256) claims)]
    (.sign jwt (RSASSASigner. key))
    (.serialize jwt)))

(def jwt (some-> (System/getenv "JWT_PRIVATE_KEY_FILE") token))
(def vertx (Vertx/vertx))

(defn start [name tree]
  (let [inited (promise)
        ep (e/create-end-point
             {:tree tree
              :event-handlers (fn [ev]
                                (case (kw-type ev)
                                  :init (deliver inited true)
                                  :message (when-let [t (:error-type (:message ev))]
                                             (println name "error" t) (deliver inited false))
                                  nil))})]
    (future (e/run-supervised-sync-process
              {:reinit-opts {:max-attempts 3}}
              ep #(WebSocketConnection/connect vertx "127.0.0.1" port (env "CONTEXT_PATH" "") topic jwt) nil))
    (when-not (deref inited 20000 false) (println name "did not init") (System/exit 1))
    ep))

(def a (start "a" ["Hello world"]))
(def b (start "b" nil))
(e/process-event a (e/transform-event {:tree ["Hello brave world"]}))
(e/process-event b (e/transform-event {:tree [(str (first (:tree @b)) "!")]}))
(loop [n 0]
  (when (and (< n 100) (or (seq (:pending @a)) (seq (:pending @b)) (not= (:tree @a) (:tree @b))))
    (Thread/sleep 100) (recur (inc n))))
(println "a:" (:tree @a))
(println "b:" (:tree @b))
(e/close a)
(e/close b)
(.close vertx)
(shutdown-agents)
