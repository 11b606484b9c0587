/*
 * Checks helpers from the util and utils namespaces: sliding-resize with its precondition, reading
 * a jar manifest, the cluster mode taken from a system property, and slurp-bytes.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class UtilTest {
    @BeforeAll
    static void load() {
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("synchrony.util"));
        require.invoke(Clojure.read("synchrony.utils"));
    }

    static IFn f(String ns, String name) {
        return Clojure.var(ns, name);
    }

    static PersistentVector vec(Object... xs) {
        return PersistentVector.create(xs);
    }

    @Test
    void slidingResizeKeepsTheLastItemsOnceOverTheResizeCount() {
        IFn resize = f("synchrony.util", "sliding-resize");
        PersistentVector five = vec(1L, 2L, 3L, 4L, 5L);
        // Five items do not exceed the resize count of 5, so the same vector comes back untouched.
        assertSame(five, resize.invoke(3L, 5L, five));
        // Six items exceed 5, so only the last 3 are kept.
        assertEquals(vec(4L, 5L, 6L), resize.invoke(3L, 5L, five.cons(6L)));
        // With two arguments, three items are trimmed to the last two.
        assertEquals(vec(2L, 3L), resize.invoke(2L, vec(1L, 2L, 3L)));
    }

    @Test
    void slidingResizeRequiresMaintainCountAtMostResizeCount() {
        AssertionError e = assertThrows(AssertionError.class,
                () -> f("synchrony.util", "sliding-resize").invoke(5L, 3L, vec()));
        assertEquals("Assert failed: (<= maintain-cnt resize-cnt)", e.getMessage());
    }

    @Test
    void manifestMapReadsTheJarsMainAttributes() {
        // RT.class comes from the Clojure jar, whose manifest carries Manifest-Version.
        Map<?, ?> m = (Map<?, ?>) f("synchrony.util", "manifest-map").invoke(clojure.lang.RT.class);
        assertEquals("1.0", m.get("Manifest-Version"));
    }

    @Test
    void clusterModeDefaultsToBtfAndDecidesMicros() {
        // With no cluster-mode property set, the mode is hazelcast-btf.
        assertEquals("hazelcast-btf", f("synchrony.utils", "get-cluster-mode").invoke());
        assertEquals(false, f("synchrony.utils", "micros?").invoke());
        System.setProperty("cluster-mode", "hazelcast-micros");
        try {
            assertEquals(true, f("synchrony.utils", "micros?").invoke());
        } finally {
            System.clearProperty("cluster-mode");
        }
    }

    @Test
    void slurpBytesReadsASlurpableThing() {
        byte[] in = "bytes".getBytes(StandardCharsets.UTF_8);
        // A byte array given in comes back as equal bytes.
        assertArrayEquals(in, (byte[]) f("synchrony.utils", "slurp-bytes").invoke(in));
    }
}
