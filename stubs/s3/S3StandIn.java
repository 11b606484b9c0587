// Stand-in for Amazon S3, for the AWS SDK for Java 1.x client of the S3 stores (setting aws.s3-endpoint, with
// path-style requests: /<bucket>/<key>). It does PutObject, GetObject, HeadObject and DeleteObject, and
// CreateBucket (PUT /<bucket>); a bucket also comes into being with its first object. Objects live in memory,
// with their Content-Type and x-amz-meta-* headers; the ETag is the hex MD5 of the content, as the SDK checks.
// A missing object answers 404 with the service's XML error (NoSuchKey). The request signature is not
// checked; chunk-signed bodies (STREAMING-AWS4-HMAC-SHA256-PAYLOAD) are refused: the client disables them.
// Run with the JDK's source launcher, no build step: java stubs/s3/S3StandIn.java <port>
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class S3StandIn {
    record StoredObject(byte[] content, Headers headers) {
    }

    static final Map<String, StoredObject> objects = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", S3StandIn::handle);
        server.start();
        System.out.println("listening on " + args[0]);
    }

    static void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (!path.contains("/") || path.endsWith("/")) {
                // CreateBucket: a bucket is only a prefix here.
                if (method.equals("PUT")) exchange.getResponseHeaders().set("Location", "/" + path);
                reply(exchange, method.equals("PUT") || method.equals("HEAD") ? 200 : 405, null);
                return;
            }
            switch (method) {
                case "PUT": {
                    if (String.valueOf(exchange.getRequestHeaders().getFirst("x-amz-content-sha256")).startsWith("STREAMING")) {
                        reply(exchange, 501, error("NotImplemented", "Chunk-signed uploads are not taken", path));
                        return;
                    }
                    Headers h = new Headers();
                    String etag = "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"";
                    h.set("ETag", etag);
                    h.set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    h.set("Content-Type", type == null ? "binary/octet-stream" : type);
                    for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet())
                        if (e.getKey().toLowerCase().startsWith("x-amz-meta-")) h.put(e.getKey(), e.getValue());
                    objects.put(path, new StoredObject(body, h));
                    exchange.getResponseHeaders().set("ETag", etag);
                    reply(exchange, 200, null);
                    return;
                }
                case "GET":
                case "HEAD": {
                    StoredObject o = objects.get(path);
                    if (o == null) {
                        reply(exchange, 404, method.equals("GET") ? error("NoSuchKey", "The specified key does not exist.", path) : null);
                        return;
                    }
                    exchange.getResponseHeaders().putAll(o.headers());
                    if (method.equals("HEAD")) {
                        exchange.getResponseHeaders().set("Content-Length", String.valueOf(o.content().length));
                        exchange.sendResponseHeaders(200, -1);
                        exchange.close();
                    } else {
                        reply(exchange, 200, o.content());
                    }
                    return;
                }
                case "DELETE":
                    objects.remove(path);
                    reply(exchange, 204, null);
                    return;
                default:
                    reply(exchange, 405, error("MethodNotAllowed", "The specified method is not allowed", path));
            }
        } catch (Exception e) {
            try {
                reply(exchange, 500, error("InternalError", String.valueOf(e), ""));
            } catch (Exception ignored) {
                exchange.close();
            }
        }
    }

    static byte[] error(String code, String message, String resource) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><Resource>/" + resource.replace("&", "&amp;").replace("<", "&lt;")
                + "</Resource><RequestId>stand-in</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange exchange, int status, byte[] body) throws Exception {
        if (body != null && status >= 300) exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) exchange.getResponseBody().write(body);
        exchange.close();
    }
}
