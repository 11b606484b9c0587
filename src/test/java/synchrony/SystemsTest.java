/*
 * Checks the systems namespace: loading configuration from defaults and system properties,
 * deep-merge, the string parsers, the Hazelcast Config built for each cluster implementation, and
 * the base system's HTTP server. Tests that set system properties clear them in finally, so later
 * tests see the defaults again.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.hazelcast.config.Config;
import com.hazelcast.config.JoinConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class SystemsTest {
    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.systems"));
    }

    static IFn fn(String name) {
        return Clojure.var("synchrony.systems", name);
    }

    static Object read(String s) {
        return Clojure.read(s);
    }

    @Test
    void configurationMergesDefaultsAndProperties() {
        // Property values are strings; the loaded config holds the port as a long.
        System.setProperty("port", "9123");
        System.setProperty("querydsl.events-table", "ev");
        System.setProperty("hazelcast.io.thread.count", "4");
        try {
            Object config = fn("load-config-from-env").invoke(true);
            assertEquals(9123L, RT.get(config, Keyword.intern("port")));
            // A dotted property overrides one nested key only, and the other querydsl defaults
            // remain.
            assertEquals(read("{:db \"postgresql\" :schema \"public\" :events-table \"ev\" :secrets-table \"secrets\""
                    + " :snapshots-table \"snapshots\"}"), RT.get(config, Keyword.intern("querydsl")));
            assertEquals("0.0.0.0", RT.get(config, Keyword.intern("bind")));
            // is-btf brings in the multicast options; the property wins over the default of 1
            assertEquals("multicast", RT.get(config, Keyword.intern("cluster-join-type")));
            // hazelcast.* properties are gathered under :properties and parsed to numbers, here
            // the long 4.
            assertEquals(4L, RT.get(RT.get(config, Keyword.intern("properties")),
                    Keyword.intern("hazelcast.io.thread.count")));
            assertEquals("log4j", RT.get(RT.get(config, Keyword.intern("properties")),
                    Keyword.intern("hazelcast.logging.type")));
        } finally {
            System.clearProperty("port");
            System.clearProperty("querydsl.events-table");
            System.clearProperty("hazelcast.io.thread.count");
        }
    }

    @Test
    void deepMergeMergesNestedMapsAndLaterWins() {
        IFn deepMerge = fn("deep-merge");
        assertEquals(read("{:a {:b 3 :c {:d 1 :e 2}} :f 1 :g 2}"),
                deepMerge.invoke(read("{:a {:b 1 :c {:d 1}} :f 1}"), read("{:a {:b 3 :c {:e 2}} :g 2}")));
        // A later value that is not a map replaces the earlier nested map whole instead of being
        // merged into it.
        assertEquals(read("{:a 5}"), deepMerge.invoke(read("{:a {:b 1}}"), read("{:a 5}")));
    }

    @Test
    void parsersTurnStringsIntoValues() {
        // The input is split on commas, each item is trimmed, and empty items are dropped: " a,
        // b,,c " becomes ["a" "b" "c"].
        assertEquals(read("[\"a\" \"b\" \"c\"]"), fn("parse-comma-list").invoke(" a, b,,c "));
        assertEquals(42L, fn("parse-long").invoke("42"));
        assertEquals(true, fn("parse-boolean").invoke("TRUE"));
        assertEquals(false, fn("parse-boolean").invoke("no"));
        // nil passes through as nil, while a non-numeric string throws NumberFormatException.
        assertNull(fn("parse-long").invoke(null));
        assertThrows(NumberFormatException.class, () -> fn("parse-long").invoke("x1"));
    }

    @Test
    void hzOptsGivesTheHazelcastConfigOfEachClusterImpl() {
        Config btf = (Config) fn("hz-opts").invoke(read("{:cluster-impl \"hazelcast-btf\" :cluster-listen-port 5801}"));
        // The btf config joins by multicast and listens on :cluster-listen-port.
        assertTrue(btf.getNetworkConfig().getJoin().getMulticastConfig().isEnabled());
        assertEquals(5801, btf.getNetworkConfig().getPort());
        assertEquals("log4j", btf.getProperty("hazelcast.logging.type"));
        Config micros = (Config) fn("hz-opts").invoke(read("{:cluster-impl \"hazelcast-micros\""
                + " :cluster-join-aws-tag-key \"cluster\" :cluster-join-aws-host-header \"http://127.0.0.1:8190\"}"));
        JoinConfig join = micros.getNetworkConfig().getJoin();
        assertFalse(join.getMulticastConfig().isEnabled());
        assertTrue(join.getAwsConfig().isEnabled());
        assertEquals("cluster", join.getAwsConfig().getTagKey());
        assertEquals("http://127.0.0.1:8190", join.getAwsConfig().getHostHeader());
        // The micros config restricts the network interfaces to a single entry.
        assertEquals(List.of("127.0.0.1"), List.copyOf(micros.getNetworkConfig().getInterfaces().getInterfaces()));
        // This property makes the micros config take its interface patterns and group password
        // from the application properties; it is cleared after the check.
        System.setProperty("force-aws-config", "true");
        try {
            Config aws = (Config) fn("hz-opts").invoke(read("{:cluster-impl \"hazelcast-micros\"}"));
            assertEquals(Set.of("10.116.*.*", "10.120.*.*", "10.124.*.*"),
                    Set.copyOf(aws.getNetworkConfig().getInterfaces().getInterfaces()));
            // its group password is the application properties', not one built into the code
            assertEquals("aws-config-test-password", aws.getGroupConfig().getPassword());
        } finally {
            System.clearProperty("force-aws-config");
        }
        JoinConfig none = ((Config) fn("hz-opts").invoke(read("{:cluster-impl \"other\"}"))).getNetworkConfig().getJoin();
        // An unknown implementation enables none of the three join methods.
        assertFalse(none.getMulticastConfig().isEnabled() || none.getTcpIpConfig().isEnabled()
                || none.getAwsConfig().isEnabled());
    }

    @Test
    void baseSystemAnswersHttpUnderItsContextPath() throws Exception {
        int port;
        // Binding port 0 finds a free port; the socket is closed before base-system binds it, so
        // another process could take it in between.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Object system = fn("base-system").invoke(RT.map(Keyword.intern("bind"), "127.0.0.1",
                Keyword.intern("port"), (long) port, Keyword.intern("context-path"), "/ctx"));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/ctx/x").openConnection();
            // A 404 for an unknown path under the context path shows that the server is listening
            // and routing requests.
            assertEquals(404, c.getResponseCode());
            // A second system on the same port must fail to bind.
            assertThrows(Exception.class, () -> fn("base-system").invoke(RT.map(Keyword.intern("bind"), "127.0.0.1",
                    Keyword.intern("port"), (long) c.getURL().getPort())), "the port is taken");
        } finally {
            // Stopping the vertx instance from the system map releases the port even when an
            // assertion fails.
            Clojure.var("synchrony.vertx", "stop").invoke(RT.get(system, Keyword.intern("vertx")));
        }
    }
}
