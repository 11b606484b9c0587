// Stand-in for the analytics service that synchrony.metrics.hub-metrics posts its event batches to
// (the setting analytics-server-endpoint, path /analytics/events). It keeps every POSTed body and
// gives them back, in order, as one JSON array on GET of the same path.
// Run with the JDK's source launcher, no build step: java stubs/analytics/AnalyticsStandIn.java <port>
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsStandIn {
    public static void main(String[] args) throws Exception {
        List<String> received = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/analytics/events", exchange -> {
            byte[] out = new byte[0];
            synchronized (received) {
                if (exchange.getRequestMethod().equals("POST"))
                    received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                else
                    out = ("[" + String.join(",", received) + "]").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(out.length == 0 ? 204 : 200, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.out.println("listening on " + args[0]);
    }
}
