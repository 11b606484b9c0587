// Stand-in for the EC2 API that synchrony.hazelcast-joiner asks for the cluster's members: it
// answers the Query API's DescribeInstances (form-encoded POST or GET, XML reply) from the
// instances it is started with; every other action gets an error. The joiner reaches it through
// the Hazelcast AWS host header set to its URL (cluster-join-aws-host-header http://127.0.0.1:<port>).
// Run with the JDK's source launcher, no build step:
//   java stubs/ec2/Ec2StandIn.java <port> <private-ip>[,<filter-name>=<value>...] ...
// e.g. java stubs/ec2/Ec2StandIn.java 8190 127.0.0.1,tag:cluster=collab 127.0.0.2,tag:cluster=other
// Each instance is running; a request's filters (Filter.N.Name, Filter.N.Value.M) select the
// instances that hold one of the values under each filter's name (instance-state-name and
// private-ip-address are set on every instance; tag:K=V also sets tag-key=K).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Ec2StandIn {
    public static void main(String[] args) throws Exception {
        List<Map<String, List<String>>> instances = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            String[] parts = args[i].split(",");
            Map<String, List<String>> attrs = new HashMap<>();
            add(attrs, "instance-state-name", "running");
            add(attrs, "private-ip-address", parts[0]);
            add(attrs, "instance-id", "i-" + i);
            for (int j = 1; j < parts.length; j++) {
                String[] kv = parts[j].split("=", 2);
                add(attrs, kv[0], kv[1]);
                if (kv[0].startsWith("tag:"))
                    add(attrs, "tag-key", kv[0].substring(4));
            }
            instances.add(attrs);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> answer(exchange, instances));
        server.start();
        System.out.println("listening on " + args[0]);
    }

    static void add(Map<String, List<String>> m, String k, String v) {
        m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    static void answer(HttpExchange exchange, List<Map<String, List<String>>> instances) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String form : new String[]{query == null ? "" : query, body})
            for (String pair : form.split("&"))
                if (!pair.isEmpty()) {
                    String[] kv = pair.split("=", 2);
                    params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        int status = 200;
        if (!"DescribeInstances".equals(params.get("Action"))) {
            status = 400;
            xml.append("<Response><Errors><Error><Code>InvalidAction</Code><Message>not served by the stand-in")
                    .append("</Message></Error></Errors><RequestID>stand-in</RequestID></Response>");
        } else {
            Map<String, List<String>> filters = new TreeMap<>();
            for (Map.Entry<String, String> p : params.entrySet())
                if (p.getKey().matches("Filter\\.\\d+\\.Value\\.\\d+"))
                    add(filters, params.get(p.getKey().replaceAll("\\.Value\\.\\d+$", ".Name")), p.getValue());
            xml.append("<DescribeInstancesResponse xmlns=\"http://ec2.amazonaws.com/doc/2016-11-15/\">")
                    .append("<requestId>stand-in</requestId><reservationSet>");
            for (Map<String, List<String>> inst : instances) {
                boolean match = true;
                for (Map.Entry<String, List<String>> f : filters.entrySet())
                    match &= inst.getOrDefault(f.getKey(), List.of()).stream().anyMatch(f.getValue()::contains);
                if (!match)
                    continue;
                String id = inst.get("instance-id").get(0);
                xml.append("<item><reservationId>r-").append(id).append("</reservationId><instancesSet><item>")
                        .append("<instanceId>").append(id).append("</instanceId>")
                        .append("<instanceState><code>16</code><name>running</name></instanceState>")
                        .append("<privateIpAddress>").append(inst.get("private-ip-address").get(0))
                        .append("</privateIpAddress><tagSet>");
                for (Map.Entry<String, List<String>> a : inst.entrySet())
                    if (a.getKey().startsWith("tag:"))
                        xml.append("<item><key>").append(a.getKey().substring(4)).append("</key><value>")
                                .append(a.getValue().get(0)).append("</value></item>");
                xml.append("</tagSet></item></instancesSet></item>");
            }
            xml.append("</reservationSet></DescribeInstancesResponse>");
        }
        byte[] out = xml.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }
}
