;; Stand-in for manifold.stream (the Clojars library manifold): only the members that
;; synchrony.aleph-cluster and the other stand-ins call. Streams are unbounded and unordered
;; among concurrent putters; every pump (connect, map) runs on a thread of its own.
(ns manifold.stream
  (:refer-clojure :exclude [map])
  (:require [manifold.deferred :as d])
  (:import (java.util ArrayDeque)
           (java.util.concurrent.atomic AtomicBoolean)))

(defprotocol IStream
  (-put! [s x])
  (-take! [s default])
  (-close! [s])
  (-closed? [s])
  (-drained? [s])
  (-on-closed [s f]))

(deftype Stream [^ArrayDeque buf ^ArrayDeque takers ^AtomicBoolean closed ^ArrayDeque callbacks]
  IStream
  (-put! [this x]
    (let [taker (locking this
                  (cond (.get closed) ::closed
                        (.isEmpty takers) (do (.add buf x) nil)
                        :else (.poll takers)))]
      (cond (= taker ::closed) (d/success-deferred false)
            taker (do (d/success! (first taker) x) (d/success-deferred true))
            :else (d/success-deferred true))))
  (-take! [this default]
    (locking this
      (cond (not (.isEmpty buf)) (d/success-deferred (.poll buf))
            (.get closed) (d/success-deferred default)
            :else (let [d (d/deferred)] (.add takers [d default]) d))))
  (-close! [this]
    (let [[waiting fs] (locking this
                         (when (.compareAndSet closed false true)
                           [(vec takers) (vec callbacks)]))]
      (doseq [[d default] waiting] (d/success! d default))
      (doseq [f fs] (f))
      nil))
  (-closed? [this] (.get closed))
  (-drained? [this] (locking this (and (.get closed) (.isEmpty buf))))
  (-on-closed [this f]
    (when (locking this (or (.get closed) (do (.add callbacks f) false)))
      (f))))

(deftype Spliced [sink source]
  IStream
  (-put! [_ x] (-put! sink x))
  (-take! [_ default] (-take! source default))
  (-close! [_] (-close! sink) (-close! source))
  (-closed? [_] (-closed? sink))
  (-drained? [_] (-drained? source))
  (-on-closed [_ f] (-on-closed sink f)))

(defn stream ([] (Stream. (ArrayDeque.) (ArrayDeque.) (AtomicBoolean.) (ArrayDeque.))) ([_buffer-size] (stream)))

(defn put! [s x] (-put! s x))

(defn take! ([s] (-take! s nil)) ([s default] (-take! s default)))

(defn close! [s] (-close! s))

(defn closed? [s] (-closed? s))

(defn drained? [s] (-drained? s))

(defn on-closed [s f] (-on-closed s f))

(defn splice
  "A duplex stream: puts go to sink, takes come from source."
  [sink source]
  (Spliced. sink source))

(defn connect
  "Pumps every message of src into dst; dst is closed once src is drained, and src once dst is
  closed."
  [src dst]
  (clojure.core/future
    (loop []
      (let [x @(take! src ::drained)]
        (if (= x ::drained)
          (close! dst)
          (if @(put! dst x)
            (recur)
            (close! src))))))
  nil)

(defn map
  "A stream of (f x) for each message x of s; an error in f closes both."
  [f s]
  (let [out (stream)]
    (clojure.core/future
      (try
        (loop []
          (let [x @(take! s ::drained)]
            (when-not (= x ::drained)
              (when @(put! out (f x)) (recur)))))
        (catch Throwable _ (close! s))
        (finally (close! out))))
    out))
