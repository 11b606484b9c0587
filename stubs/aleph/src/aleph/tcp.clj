;; Stand-in for aleph.tcp (the Clojars library aleph): start-server and client over plain Java
;; sockets. A connection is a duplex manifold stream of byte arrays: takes give what the peer
;; sent (drained when it closes), puts are written to it, and closing the stream closes the socket.
(ns aleph.tcp
  (:require [manifold.stream :as s]
            [manifold.deferred :as d])
  (:import (java.net InetSocketAddress ServerSocket Socket)
           (java.util Arrays)))

(defn- wrap-socket [^Socket socket]
  (let [in (s/stream)
        out (s/stream)
        duplex (s/splice out in)]
    (s/on-closed out #(.close socket))
    (future
      (try
        (let [is (.getInputStream socket)
              buf (byte-array 65536)]
          (loop []
            (let [n (.read is buf)]
              (when (pos? n)
                (s/put! in (Arrays/copyOf buf n))
                (recur)))))
        (catch java.io.IOException _)
        (finally (s/close! in) (s/close! out))))
    (future
      (try
        (let [os (.getOutputStream socket)]
          (loop []
            (let [b @(s/take! out ::drained)]
              (when-not (= b ::drained)
                (.write os ^bytes b)
                (.flush os)
                (recur)))))
        (catch java.io.IOException _)
        (finally (.close socket) (s/close! in))))
    duplex))

(defn start-server
  "Calls (handler stream info) for each connection to :host (any address without it) and :port.
  Returns a java.io.Closeable that stops accepting."
  [handler {:keys [host port]}]
  (let [server (ServerSocket.)]
    (.setReuseAddress server true)
    (.bind server (if host (InetSocketAddress. ^String host (int port)) (InetSocketAddress. (int port))))
    (future
      (try
        (loop []
          (let [socket (.accept server)]
            (.setTcpNoDelay socket true)
            (handler (wrap-socket socket) {:remote-addr (.getHostAddress (.getInetAddress socket))
                                           :server-port (.getLocalPort socket)})
            (recur)))
        (catch java.io.IOException _)))
    server))

(defn client
  "A deferred of the duplex stream to :host :port, or of the connection's error."
  [{:keys [host port]}]
  (d/future
    (let [socket (Socket.)]
      (.connect socket (InetSocketAddress. ^String host (int port)) 10000)
      (.setTcpNoDelay socket true)
      (wrap-socket socket))))
