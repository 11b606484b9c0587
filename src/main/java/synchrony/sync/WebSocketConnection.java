/*
 * Connects a client WebSocket to the sync hub and bridges it to core.async channels. connect
 * builds the URI, creates the in and out channels with transport's transducers, and blocks until
 * the Vert.x handshake finishes. It then wires the socket handlers and starts draining out. Frames
 * from the hub go onto in, and drain writes the messages taken from out one at a time. A socket
 * close closes both channels, delivers the promise and closes the HTTP client.
 */
package synchrony.sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpClient;
import io.vertx.core.http.WebSocket;
import io.vertx.core.http.WebSocketConnectOptions;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * A client connection to the sync hub of a started server, for an end-point: a Vert.x WebSocket to
 * the raw WebSocket of its SockJS endpoint (<context-path>/sync/websocket?topic=..&jwt=..). Returns
 * {:in :out :jwt :close-promise}: :in gives the hub's messages, :out takes the client's (closing it
 * closes the socket); both go through synchrony.transport's sync xforms, buffered as its
 * client-haywire-opts window allows.
 */
public final class WebSocketConnection {
    static final Var CHAN = RT.var("clojure.core.async", "chan");
    static final Var PUT = RT.var("clojure.core.async", "put!");
    static final Var TAKE = RT.var("clojure.core.async", "take!");
    static final Var CLOSE = RT.var("clojure.core.async", "close!");
    static final Var PROMISE = RT.var("clojure.core", "promise");
    static final Var IN_XFORM = RT.var("synchrony.transport", "sync-msg-in-xform");
    static final Var OUT_XFORM = RT.var("synchrony.transport", "sync-msg-out-xform");
    static final Var CLIENT_OPTS = RT.var("synchrony.transport", "client-haywire-opts");

    static Keyword k(String n) {
        return Keyword.intern(null, n);
    }

    public static IPersistentMap connect(Vertx vertx, String host, int port, String contextPath, String topic, String jwt)
            throws Exception {
        // transport is required first because its vars supply the transducers and the window
        // options read below.
        RT.var("clojure.core", "require").invoke(clojure.lang.Symbol.intern("synchrony.transport"));
        // Topic and jwt are URL-encoded; with no context path and a null jwt, the URI is only
        // /sync/websocket?topic=...
        String uri = (contextPath == null ? "" : contextPath) + "/sync/websocket?topic=" + enc(topic)
                + (jwt == null ? "" : "&jwt=" + enc(jwt));
        // Both channels use the window's buf-cnt as their buffer size.
        long bufCnt = RT.longCast(RT.get(RT.get(CLIENT_OPTS.getRawRoot(), k("win-opts")), k("buf-cnt")));
        Object in = fn(CHAN).invoke(bufCnt, fn(IN_XFORM).invoke());
        Object out = fn(CHAN).invoke(bufCnt, fn(OUT_XFORM).invoke());
        Object closed = fn(PROMISE).invoke();
        HttpClient client = vertx.createHttpClient();
        // The future turns Vert.x's callback into a blocking wait on the calling thread.
        CompletableFuture<WebSocket> opened = new CompletableFuture<>();
        client.webSocket(new WebSocketConnectOptions().setHost(host).setPort(port).setURI(uri), ar -> {
            if (ar.succeeded()) opened.complete(ar.result());
            else opened.completeExceptionally(ar.cause());
        });
        WebSocket ws;
        try {
            // A handshake that takes longer than ten seconds ends in a TimeoutException from get;
            // a failed handshake arrives as an ExecutionException.
            ws = opened.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // The HTTP client is closed before the failure is rethrown as an IOException that
            // keeps the cause.
            client.close();
            throw new java.io.IOException("cannot connect to ws://" + host + ":" + port + uri, e.getCause());
        }
        // Each text frame is put onto in asynchronously, so the Vert.x thread is not blocked.
        ws.textMessageHandler(s -> fn(PUT).invoke(in, s));
        ws.closeHandler(v -> {
            fn(CLOSE).invoke(in);
            fn(CLOSE).invoke(out);
            ((IFn) closed).invoke(k("closed"));
            client.close();
        });
        // Closing the socket on any error runs the cleanup in the close handler above.
        ws.exceptionHandler(e -> ws.close());
        // Draining starts only after the handlers are set, so a close caused by drain reaches the
        // close handler.
        drain(out, ws);
        return RT.map(k("in"), in, k("out"), out, k("jwt"), jwt, k("close-promise"), closed);
    }

    static IFn fn(Var v) {
        return (IFn) v.getRawRoot();
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // The client's wire strings to the socket; the socket closes when out does.
    static void drain(Object out, WebSocket ws) {
        fn(TAKE).invoke(out, new AFunction() {
            public Object invoke(Object s) {
                // A nil take means out was closed, so closing the socket ends the connection from
                // the client side.
                if (s == null) ws.close();
                else try {
                    ws.writeTextMessage((String) s);
                    // The next take is registered only after this write, which keeps messages in
                    // the order they were taken.
                    drain(out, ws);
                } catch (IllegalStateException closed) {
                    // A write to an already closed socket throws IllegalStateException; out is
                    // then closed so producers see the end too.
                    fn(CLOSE).invoke(out);
                }
                return null;
            }
        });
    }
}
