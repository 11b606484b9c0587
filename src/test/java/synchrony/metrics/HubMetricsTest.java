/*
 * Checks that a session-init event and a collaborators event, logged through the hub-metrics
 * namespace, reach an HTTP analytics endpoint together as one batch. The test starts a separate
 * Java process on port 8131 and points the namespace's endpoint and batch-threshold vars at it,
 * with a threshold of two. It clears the pending-event atom, calls init, and logs the two events.
 * It then polls the process's /analytics/events listing until a batch appears and checks the
 * fields of each event.
 */
package synchrony.metrics;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.jupiter.api.Assertions.*;

class HubMetricsTest {
    static final String NS = "synchrony.metrics.hub-metrics";

    @Test
    void sessionAndCollaboratorEventsReachTheAnalyticsServerInOneBatch() throws Exception {
        // The source file is run straight from the launcher of the running JVM. Stderr is merged
        // into stdout, so the first line read below is the readiness line whichever stream it was
        // written to.
        Process standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/analytics/AnalyticsStandIn.java", "8131").redirectErrorStream(true).start();
        Var endpoint = RT.var(NS, "analytics-server-endpoint");
        Var threshold = RT.var(NS, "analytics-batch-threshold");
        try {
            // Blocks on the child's first line, so the port is listening before any event is sent.
            assertTrue(new BufferedReader(new InputStreamReader(standIn.getInputStream())).readLine().startsWith("listening"));
            Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
            // The raw roots are saved so the finally block can restore them, because these vars
            // are global to the whole JVM.
            Object oldEndpoint = endpoint.getRawRoot(), oldThreshold = threshold.getRawRoot();
            // as the settings analytics-server-endpoint and analytics-batch-threshold would give them
            endpoint.bindRoot("http://127.0.0.1:8131");
            // With a threshold of 2, the second event fills the batch. Both events should then go
            // out in a single post rather than one post each.
            threshold.bindRoot(2L);
            try {
                ((Atom) RT.var(NS, "pending-events").getRawRoot()).reset(PersistentVector.EMPTY);
                Clojure.var(NS, "init").invoke();
                // A minimal hub: only the history id and one session. That session's auth subject
                // and issuer and its joined time become the user, domain and joined-time fields
                // checked below.
                Object hub = Clojure.read("{:history-id \"doc-1\" :sessions {\"c1\" {:auth {:sub \"alice\" :iss \"example.org\"}"
                        + " :joined-time 1000}}}");
                Clojure.var(NS, "log-session-init").invoke(hub, "c1");
                Clojure.var(NS, "send-collaboration-metric").invoke(1L);
            } finally {
                endpoint.bindRoot(oldEndpoint);
                threshold.bindRoot(oldThreshold);
            }
            JsonNode batches = null;
            // Polls up to 50 times, 100 ms apart, which is about five seconds in all, until the
            // listing holds a batch. If none arrives, the size check below fails.
            for (int i = 0; i < 50 && (batches == null || batches.size() == 0); i++, Thread.sleep(100))
                batches = new ObjectMapper().readTree(HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create("http://127.0.0.1:8131/analytics/events")).build(), HttpResponse.BodyHandlers.ofString()).body());
            // One batch of two events means the threshold was reached once, with the session event
            // first and the collaborators event second.
            assertEquals(1, batches.size());
            JsonNode batch = batches.get(0);
            assertEquals(2, batch.size());
            assertEquals("synchrony.session.init", batch.get(0).get("name").asText());
            assertEquals("alice", batch.get(0).get("user").asText());
            assertEquals("example.org", batch.get(0).get("domain").asText());
            assertEquals("doc-1", batch.get(0).get("entity").asText());
            assertEquals(1000, batch.get(0).get("joined-time").asLong());
            assertEquals("synchrony.collaborators", batch.get(1).get("name").asText());
            assertEquals(1, batch.get(1).get("collaborators").asLong());
        } finally {
            standIn.destroy();
            standIn.waitFor();
        }
    }
}
