;; Stand-in for gloss.io (the Clojars library gloss): encode, decode and decode-stream for the
;; codecs of the gloss.core stand-in. Encoded values are byte arrays.
(ns gloss.io
  (:require [manifold.stream :as s])
  (:import (java.io ByteArrayOutputStream)
           (java.nio ByteBuffer)))

(defn- body-bytes ^bytes [codec x]
  (case (:codec codec)
    :string (.getBytes (str x) ^java.nio.charset.Charset (:charset codec))
    :finite (let [^bytes b (body-bytes (:inner codec) x)]
              (-> (ByteBuffer/allocate (+ 4 (alength b))) (.putInt (alength b)) (.put b) .array))
    :compiled (body-bytes (:inner codec) ((:pre codec) x))))

(defn encode [codec x] (body-bytes codec x))

(defn- read-one
  "[value bytes-used] for the frame at the start of buf, nil when buf holds less than a frame."
  [codec ^ByteBuffer buf]
  (case (:codec codec)
    :finite (when (>= (.remaining buf) 4)
              (let [n (bit-and (.getInt buf (.position buf)) 0xffffffff)]
                (when (>= (- (.remaining buf) 4) n)
                  [(String. (.array buf) (int (+ (.arrayOffset buf) (.position buf) 4)) (int n)
                            ^java.nio.charset.Charset (:charset (:inner codec)))
                   (+ 4 n)])))
    :compiled (when-let [[v n] (read-one (:inner codec) buf)]
                [((:post codec) v) n])))

(defn decode
  "The value of the one frame that bytes hold."
  [codec bytes]
  (let [buf (ByteBuffer/wrap bytes)
        [v n] (read-one codec buf)]
    (when (not= n (alength ^bytes bytes))
      (throw (IllegalArgumentException. "bytes do not hold one whole frame")))
    v))

(defn decode-stream
  "A stream of the values decoded from src's byte arrays; a frame that fails to decode closes
  both streams."
  [src codec]
  (let [out (s/stream)]
    (future
      (let [pending (ByteArrayOutputStream.)]
        (try
          (loop []
            (let [chunk @(s/take! src ::drained)]
              (when-not (= chunk ::drained)
                (.write pending ^bytes chunk)
                (let [buf (ByteBuffer/wrap (.toByteArray pending))
                      ok (loop []
                           (if-let [[v n] (read-one codec buf)]
                             (do (.position buf (+ (.position buf) (int n)))
                                 (when @(s/put! out v) (recur)))
                             true))]
                  (.reset pending)
                  (.write pending (.array buf) (.position buf) (.remaining buf))
                  (when ok (recur))))))
          (catch Throwable _ (s/close! src))
          (finally (s/close! out)))))
    out))
