/*
 * Launches synchrony.main in a child JVM with the test classpath, the cluster settings below and
 * per-test environment. It polls the merged output for Started, checks that the HTTP port answers
 * and then ends the process. Each test asserts on the captured lines; QueryDSLStoreTest reuses
 * runUntilStarted with a database configured.
 */
package synchrony;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/** Starts the program as a user does, in a process of its own, and stops it with SIGTERM. */
class MainTest {
    /**
     * Binding port 0 lets the OS pick a port that is free at that moment; the socket is closed
     * before the number is used.
     */
    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Runs the program with env until it logs that it started; returns every line it printed. */
    static List<String> runUntilStarted(Map<String, String> env, int port) throws Exception {
        Path log = Files.createTempFile("start", ".log");
        // Output and errors go to one temp file, which is read while the process runs.
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "synchrony.main")
                .redirectErrorStream(true).redirectOutput(log.toFile());
        // A one-member cluster on ports of its own, logging through log4j.
        pb.environment().putAll(Map.of("CLUSTER_JOIN_TYPE", "none", "CLUSTER_LISTEN_PORT", "5819",
                "CLUSTER_LISTEN_PORT_AUTOINCREMENT", "true", "CLUSTER_BASE_PORT", String.valueOf(freePort()),
                "HAZELCAST_LOGGING_TYPE", "log4j"));
        // Entries from env are added second, so they override the defaults above.
        pb.environment().putAll(env);
        Process p = pb.start();
        try {
            // Polls every 100 ms for up to 1800 rounds, about 180 seconds, stopping early once the
            // process exits or prints Started.
            for (int i = 0; i < 1800 && p.isAlive() && !Files.readString(log).contains("Started"); i++)
                Thread.sleep(100);
            assertTrue(p.isAlive(), "started: " + Files.readString(log));
            // An answer shows the server listens on port; the root path is expected to give 404.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
            assertEquals(404, c.getResponseCode());
            // destroy asks the process to stop so its shutdown runs and logs Stopped; the process
            // must exit within 60 seconds.
            p.destroy();
            assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        } finally {
            // Kills the process if it is still alive, for example after a failed assertion.
            p.destroyForcibly();
        }
        List<String> lines = Files.readAllLines(log);
        Files.delete(log);
        assertTrue(lines.stream().anyMatch(l -> l.contains("Stopped")), "stopped: " + lines);
        return lines;
    }

    @Test
    void startsOnTheConfiguredPortAndStopsOnSigterm() throws Exception {
        int port = freePort();
        List<String> lines = runUntilStarted(Map.of("PORT", String.valueOf(port)), port);
        // The configured port appears in the log as :port.
        assertTrue(lines.stream().anyMatch(l -> l.contains(":" + port)), lines.toString());
    }

    @Test
    void logsOneJsonObjectPerLineInMicrosMode() throws Exception {
        int port = freePort();
        ObjectMapper json = new ObjectMapper();
        // With CLUSTER_MODE hazelcast-micros, every printed line, from startup to shutdown, must
        // parse as a JSON object.
        for (String line : runUntilStarted(Map.of("PORT", String.valueOf(port), "CLUSTER_MODE", "hazelcast-micros"), port))
            assertTrue(json.readTree(line).isObject(), line);
    }
}
