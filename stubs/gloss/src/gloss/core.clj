;; Stand-in for gloss.core (the Clojars library gloss): only compile-frame, finite-frame and
;; string, enough for a frame of a length prefix and a string. A codec is a map that gloss.io
;; reads.
(ns gloss.core)

(defn string
  "A string codec in the charset named by a keyword such as :utf-8."
  [charset]
  {:codec :string :charset (java.nio.charset.Charset/forName (name charset))})

(defn finite-frame
  "The codec's bytes after their count, as a big-endian :uint32 (the only prefix served)."
  [prefix codec]
  (when-not (= :uint32 prefix)
    (throw (IllegalArgumentException. (str "prefix not served by the stand-in: " prefix))))
  {:codec :finite :inner codec})

(defn compile-frame
  "frame, with pre-encoder applied to each value before encoding and post-decoder after decoding."
  ([frame] frame)
  ([frame pre-encoder post-decoder]
   {:codec :compiled :inner frame :pre pre-encoder :post post-decoder}))
