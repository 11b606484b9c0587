;; Stand-in for manifold.deferred (the Clojars library manifold): only the members that
;; synchrony.aleph-cluster and the other stand-ins call. A deferred is a CompletableFuture that
;; can be dereferenced.
(ns manifold.deferred
  (:refer-clojure :exclude [realized? future])
  (:import (java.util.concurrent CompletableFuture TimeUnit TimeoutException)))

(deftype Deferred [^CompletableFuture f]
  clojure.lang.IDeref
  (deref [_]
    (try (.get f) (catch java.util.concurrent.ExecutionException e (throw (.getCause e)))))
  clojure.lang.IBlockingDeref
  (deref [this ms timeout-val]
    (try (.get f ms TimeUnit/MILLISECONDS)
         (catch TimeoutException _ timeout-val)
         (catch java.util.concurrent.ExecutionException e (throw (.getCause e)))))
  clojure.lang.IPending
  (isRealized [_] (.isDone f)))

(defn deferred [] (Deferred. (CompletableFuture.)))

(defn deferred? [x] (instance? Deferred x))

(defn success! [^Deferred d x] (.complete ^CompletableFuture (.-f d) x))

(defn error! [^Deferred d ^Throwable e] (.completeExceptionally ^CompletableFuture (.-f d) e))

(defn success-deferred [x] (doto (deferred) (success! x)))

(defn realized? [^Deferred d] (.isDone ^CompletableFuture (.-f d)))

(defn on-realized
  "Calls on-success with the value or on-error with the error once d is realized."
  [^Deferred d on-success on-error]
  (.whenComplete ^CompletableFuture (.-f d)
                 (reify java.util.function.BiConsumer
                   (accept [_ v e]
                     (if e
                       (on-error (if (instance? java.util.concurrent.CompletionException e) (.getCause ^Throwable e) e))
                       (on-success v)))))
  d)

(defmacro future
  "Runs body on another thread; the deferred yields its value or its error."
  [& body]
  `(let [d# (deferred)]
     (clojure.core/future (try (success! d# (do ~@body)) (catch Throwable e# (error! d# e#))))
     d#))
