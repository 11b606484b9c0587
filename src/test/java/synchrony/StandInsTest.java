/*
 * Builds a gloss codec once, a big-endian uint32 byte count followed by a UTF-8 string, with
 * pr-str and read-string converting values to and from that string. The first test checks the byte
 * layout of one frame. The second sends two frames over a local aleph TCP connection in chunks
 * that cut across frame boundaries, and reads the decoded values from a manifold stream that the
 * server handler feeds.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/** The aleph, manifold and gloss stand-ins as aleph-cluster uses them: framed values over TCP. */
class StandInsTest {
    /**
     * Set in load and shared by both tests, so it is only valid after BeforeAll has run.
     */
    static Object codec;

    @BeforeAll
    static void load() {
        IFn require = Clojure.var("clojure.core", "require");
        for (String ns : new String[]{"gloss.core", "gloss.io", "aleph.tcp", "manifold.stream"})
            require.invoke(Clojure.read(ns));
        // The pre-encoder pr-str prints a value as EDN before framing, and the post-decoder
        // read-string reads it back, so any printable value round-trips.
        codec = Clojure.var("gloss.core", "compile-frame").invoke(
                Clojure.var("gloss.core", "finite-frame").invoke(Keyword.intern("uint32"),
                        Clojure.var("gloss.core", "string").invoke(Keyword.intern("utf-8"))),
                Clojure.var("clojure.core", "pr-str"), Clojure.var("clojure.core", "read-string"));
    }

    @Test
    void aFrameIsTheUtf8ByteCountThenTheBytes() {
        Object value = Clojure.read("{:text \"é€\"}");
        byte[] frame = (byte[]) Clojure.var("gloss.io", "encode").invoke(codec, value);
        byte[] body = "{:text \"é€\"}".getBytes(StandardCharsets.UTF_8);
        // The length prefix counts UTF-8 bytes, not chars; é and € take several bytes each, so the
        // two counts differ.
        assertEquals(body.length, ByteBuffer.wrap(frame).getInt());
        assertArrayEquals(body, Arrays.copyOfRange(frame, 4, frame.length));
        assertEquals(value, Clojure.var("gloss.io", "decode").invoke(codec, frame));
    }

    @Test
    void framesSplitAcrossChunksDecodeOverTcp() throws Exception {
        IFn stream = Clojure.var("manifold.stream", "stream"), put = Clojure.var("manifold.stream", "put!"),
                take = Clojure.var("manifold.stream", "take!"), decode = Clojure.var("gloss.io", "decode-stream");
        Object received = stream.invoke();
        java.io.Closeable server = (java.io.Closeable) Clojure.var("aleph.tcp", "start-server").invoke(
                new clojure.lang.AFunction() {
                    public Object invoke(Object s, Object info) {
                        // Each connection's byte stream is decoded into values and piped into the
                        // shared received stream, which the test then takes from.
                        Clojure.var("manifold.stream", "connect").invoke(decode.invoke(s, codec), received);
                        return null;
                    }
                }, Clojure.read("{:host \"127.0.0.1\" :port 8189}"));
        try {
            Object client = ((IDeref) Clojure.var("aleph.tcp", "client").invoke(
                    Clojure.read("{:host \"127.0.0.1\" :port 8189}"))).deref();
            byte[] a = (byte[]) Clojure.var("gloss.io", "encode").invoke(codec, "ü1");
            byte[] b = (byte[]) Clojure.var("gloss.io", "encode").invoke(codec, Clojure.read("[2]"));
            // The first chunk is the 4 length bytes plus one body byte, so the decoder must hold a
            // partial frame until more bytes arrive.
            put.invoke(client, Arrays.copyOfRange(a, 0, 5));
            // The second chunk carries the rest of the first frame and all of the second, so the
            // decoder must cut two frames out of one chunk.
            put.invoke(client, ByteBuffer.allocate(a.length - 5 + b.length).put(a, 5, a.length - 5).put(b).array());
            assertEquals("ü1", ((IDeref) take.invoke(received)).deref());
            assertEquals(Clojure.read("[2]"), ((IDeref) take.invoke(received)).deref());
            Clojure.var("manifold.stream", "close!").invoke(client);
            // Closing the client ends the decoded stream, so take! yields nil; if it is still open
            // after 10 s, the "open" default fails the assertion.
            assertNull(((clojure.lang.IBlockingDeref) take.invoke(received)).deref(10000, "open"));
        } finally {
            // Closing in finally frees the fixed port 8189 even when an assertion fails.
            server.close();
        }
    }
}
