// Stand-in for Amazon DynamoDB, for the AWS SDK for Java 1.x client that synchrony.dynamodb.utils makes
// (setting aws.dynamo-endpoint). It speaks DynamoDB's JSON protocol (POST /, header X-Amz-Target:
// DynamoDB_20120810.<Operation>, body application/x-amz-json-1.0) for CreateTable, DescribeTable, PutItem,
// GetItem, UpdateItem (SET, ADD, REMOVE), DeleteItem and Query (KeyConditions, ScanIndexForward, Limit,
// ExclusiveStartKey), with ConditionExpressions made of attribute_exists / attribute_not_exists joined by AND.
// Tables and items live in memory; the request signature is not checked. Errors come back as the
// service sends them (HTTP 400, {"__type": "...#ConditionalCheckFailedException", "message": ...}).
// Tables may also be made at start: name:hashKey[:rangeKey[:N|S|B]] after the port.
// Run with the JDK's source launcher, no build step: java stubs/dynamodb/DynamoDBStandIn.java <port> [table ...]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class DynamoDBStandIn {
    static class Failure extends RuntimeException {
        final String type;

        Failure(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    static class Table {
        final Map<String, Object> description;
        final String hash, range;
        final Map<String, TreeMap<Object, Map<String, Object>>> items = new HashMap<>();

        Table(Map<String, Object> description) {
            this.description = description;
            String h = null, r = null;
            for (Object o : (List<Object>) description.get("KeySchema")) {
                Map<String, Object> k = (Map<String, Object>) o;
                if ("HASH".equals(k.get("KeyType"))) h = (String) k.get("AttributeName");
                else r = (String) k.get("AttributeName");
            }
            hash = h;
            range = r;
        }

        TreeMap<Object, Map<String, Object>> partition(Map<String, Object> key, boolean create) {
            String h = Json.write(attr(key, hash));
            TreeMap<Object, Map<String, Object>> p = items.get(h);
            if (p == null && create)
                items.put(h, p = new TreeMap<>(range == null ? (a, b) -> 0 : DynamoDBStandIn::compare));
            return p;
        }

        Object rangeValue(Map<String, Object> key) {
            return range == null ? "" : attr(key, range);
        }

        Map<String, Object> get(Map<String, Object> key) {
            TreeMap<Object, Map<String, Object>> p = partition(key, false);
            return p == null ? null : p.get(rangeValue(key));
        }

        Map<String, Object> keyOf(Map<String, Object> item) {
            Map<String, Object> key = new LinkedHashMap<>();
            key.put(hash, item.get(hash));
            if (range != null) key.put(range, item.get(range));
            return key;
        }
    }

    static final Map<String, Table> tables = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String spec : Arrays.copyOfRange(args, 1, args.length)) {
            String[] p = spec.split(":");
            List<Object> schema = new ArrayList<>(), defs = new ArrayList<>();
            for (int i = 1; i < Math.min(p.length, 3); i++) {
                schema.add(Map.of("AttributeName", p[i], "KeyType", i == 1 ? "HASH" : "RANGE"));
                defs.add(Map.of("AttributeName", p[i], "AttributeType", i == 2 && p.length > 3 ? p[3] : "S"));
            }
            createTable(new LinkedHashMap<>(Map.of("TableName", p[0], "KeySchema", schema, "AttributeDefinitions", defs)));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", DynamoDBStandIn::handle);
        server.start();
        System.out.println("listening on " + args[0]);
    }

    static void handle(HttpExchange exchange) {
        int status = 200;
        Object out;
        try {
            String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
            Map<String, Object> req = (Map<String, Object>) Json.parse(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (tables) {
                out = operation(target.substring(target.indexOf('.') + 1), req);
            }
        } catch (Failure e) {
            status = 400;
            out = Map.of("__type", "com.amazonaws.dynamodb.v20120810#" + e.type, "message", e.getMessage());
        } catch (Exception e) {
            status = 500;
            out = Map.of("__type", "com.amazonaws.dynamodb.v20120810#InternalServerError", "message", String.valueOf(e));
        }
        try {
            byte[] body = Json.write(out).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.0");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception ignored) {
        }
        exchange.close();
    }

    static Object operation(String op, Map<String, Object> req) {
        switch (op) {
            case "CreateTable":
                return Map.of("TableDescription", createTable(req));
            case "DescribeTable":
                return Map.of("Table", describe(table(req)));
            case "GetItem": {
                // ProjectionExpression and AttributesToGet are ignored and the whole item comes
                // back, whereas DynamoDB returns only the attributes asked for.
                Map<String, Object> item = table(req).get((Map<String, Object>) req.get("Key"));
                return item == null ? Map.of() : Map.of("Item", item);
            }
            case "PutItem": {
                Table t = table(req);
                Map<String, Object> item = (Map<String, Object>) req.get("Item");
                Map<String, Object> old = t.get(item);
                check(req, old);
                t.partition(item, true).put(t.rangeValue(item), item);
                // ReturnValues ALL_NEW on PutItem returns the new item here, whereas DynamoDB
                // rejects ALL_NEW on PutItem with a ValidationException.
                return returned(req, old, item);
            }
            case "UpdateItem": {
                Table t = table(req);
                Map<String, Object> key = (Map<String, Object>) req.get("Key");
                Map<String, Object> old = t.get(key);
                check(req, old);
                Map<String, Object> item = new LinkedHashMap<>(old == null ? key : old);
                update(item, req);
                t.partition(item, true).put(t.rangeValue(item), item);
                return returned(req, old, item);
            }
            case "DeleteItem": {
                Table t = table(req);
                Map<String, Object> key = (Map<String, Object>) req.get("Key");
                Map<String, Object> old = t.get(key);
                check(req, old);
                if (old != null) t.partition(key, false).remove(t.rangeValue(key));
                return returned(req, old, null);
            }
            case "Query":
                return query(table(req), req);
            default:
                throw new Failure("UnknownOperationException", "The stand-in does not do " + op);
        }
    }

    static Map<String, Object> createTable(Map<String, Object> req) {
        String name = (String) req.get("TableName");
        if (tables.containsKey(name)) throw new Failure("ResourceInUseException", "Table already exists: " + name);
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : List.of("TableName", "KeySchema", "AttributeDefinitions", "ProvisionedThroughput", "BillingMode"))
            if (req.containsKey(k)) d.put(k, req.get(k));
        d.put("TableStatus", "ACTIVE");
        // A new table is ACTIVE at once, whereas DynamoDB answers CreateTable with CREATING until
        // the table is ready.
        d.put("CreationDateTime", System.currentTimeMillis() / 1000.0);
        tables.put(name, new Table(d));
        return describe(tables.get(name));
    }

    static Map<String, Object> describe(Table t) {
        Map<String, Object> d = new LinkedHashMap<>(t.description);
        // ItemCount is counted afresh on each call, whereas DynamoDB refreshes it only about every
        // six hours.
        d.put("ItemCount", t.items.values().stream().mapToLong(TreeMap::size).sum());
        return d;
    }

    static Table table(Map<String, Object> req) {
        Table t = tables.get(req.get("TableName"));
        if (t == null) throw new Failure("ResourceNotFoundException", "Requested resource not found");
        return t;
    }

    static Object attr(Map<String, Object> item, String name) {
        Object v = item.get(name);
        if (v == null) throw new Failure("ValidationException", "One of the required keys was not given a value");
        return v;
    }

    static Map<String, Object> returned(Map<String, Object> req, Map<String, Object> old, Map<String, Object> now) {
        Object which = req.get("ReturnValues");
        // UPDATED_OLD and UPDATED_NEW give no Attributes here, whereas DynamoDB returns the
        // changed attributes for them on UpdateItem.
        Map<String, Object> a = "ALL_OLD".equals(which) ? old : "ALL_NEW".equals(which) ? now : null;
        return a == null ? Map.of() : Map.of("Attributes", a);
    }

    // The value of a path: one attribute name or a #name of ExpressionAttributeNames.
    static String name(Map<String, Object> req, String path) {
        path = path.trim();
        if (!path.startsWith("#")) return path;
        Map<String, Object> names = (Map<String, Object>) req.getOrDefault("ExpressionAttributeNames", Map.of());
        Object n = names.get(path);
        if (n == null) throw new Failure("ValidationException", "Undefined attribute name " + path);
        return (String) n;
    }

    static Object value(Map<String, Object> req, Map<String, Object> item, String operand) {
        operand = operand.trim();
        Matcher m = Pattern.compile("(.+?)\\s*([+-])\\s*([^+-]+)").matcher(operand);
        if (m.matches()) {
            BigDecimal a = number(value(req, item, m.group(1))), b = number(value(req, item, m.group(3)));
            return Map.of("N", (m.group(2).equals("+") ? a.add(b) : a.subtract(b)).toPlainString());
        }
        // Functions such as if_not_exists or list_append are not evaluated here; their text is
        // looked up as an attribute name. DynamoDB evaluates them.
        if (!operand.startsWith(":")) return item.get(name(req, operand));
        Object v = ((Map<String, Object>) req.getOrDefault("ExpressionAttributeValues", Map.of())).get(operand);
        if (v == null) throw new Failure("ValidationException", "Undefined attribute value " + operand);
        return v;
    }

    static BigDecimal number(Object v) {
        if (!(v instanceof Map) || !((Map<String, Object>) v).containsKey("N"))
            throw new Failure("ValidationException", "An operand in the update expression has an incorrect data type");
        return new BigDecimal((String) ((Map<String, Object>) v).get("N"));
    }

    static final Pattern CONDITION = Pattern.compile("\\s*(attribute_exists|attribute_not_exists)\\s*\\(\\s*([#\\w]+)\\s*\\)\\s*");

    static void check(Map<String, Object> req, Map<String, Object> old) {
        Object expression = req.get("ConditionExpression");
        if (expression == null) return;
        for (String term : ((String) expression).split("(?i)\\s+and\\s+")) {
            Matcher m = CONDITION.matcher(term);
            if (!m.matches()) throw new Failure("ValidationException", "The stand-in does not evaluate " + term);
            boolean exists = old != null && old.containsKey(name(req, m.group(2)));
            if (exists != m.group(1).equals("attribute_exists"))
                throw new Failure("ConditionalCheckFailedException", "The conditional request failed");
        }
    }

    static void update(Map<String, Object> item, Map<String, Object> req) {
        Matcher clauses = Pattern.compile("(?i)\\b(SET|ADD|REMOVE)\\s+(.*?)(?=\\s+\\b(?:SET|ADD|REMOVE)\\s|$)")
                .matcher(((String) req.get("UpdateExpression")).trim());
        while (clauses.find()) {
            String kind = clauses.group(1).toUpperCase();
            // Actions are split at every comma, so a function call with several arguments is cut
            // apart and the request fails here, whereas DynamoDB parses it.
            for (String action : clauses.group(2).split(",")) {
                if (kind.equals("REMOVE")) {
                    item.remove(name(req, action));
                } else if (kind.equals("SET")) {
                    String[] p = action.split("=", 2);
                    item.put(name(req, p[0]), value(req, item, p[1]));
                } else {
                    String[] p = action.trim().split("\\s+", 2);
                    String n = name(req, p[0]);
                    Map<String, Object> add = (Map<String, Object>) value(req, item, p[1]), old = (Map<String, Object>) item.get(n);
                    if (old == null) {
                        item.put(n, add);
                    } else if (add.containsKey("N")) {
                        item.put(n, Map.of("N", number(old).add(number(add)).toPlainString()));
                    } else {
                        String set = add.keySet().iterator().next();
                        Set<Object> union = new LinkedHashSet<>((List<Object>) old.get(set));
                        union.addAll((List<Object>) add.get(set));
                        item.put(n, Map.of(set, new ArrayList<>(union)));
                    }
                }
            }
        }
    }

    static Map<String, Object> query(Table t, Map<String, Object> req) {
        // Only the legacy KeyConditions parameter is read. A request using KeyConditionExpression
        // has none, and it ends here as a 500 InternalServerError, whereas DynamoDB accepts it.
        Map<String, Object> conditions = (Map<String, Object>) req.get("KeyConditions");
        Map<String, Object> hashCondition = (Map<String, Object>) conditions.get(t.hash);
        if (hashCondition == null || !"EQ".equals(hashCondition.get("ComparisonOperator")))
            throw new Failure("ValidationException", "Query condition missed key schema element: " + t.hash);
        Map<String, Object> hashKey = Map.of(t.hash, ((List<Object>) hashCondition.get("AttributeValueList")).get(0));
        Map<String, Object> rangeCondition = t.range == null ? null : (Map<String, Object>) conditions.get(t.range);
        boolean forward = !Boolean.FALSE.equals(req.get("ScanIndexForward"));
        Object limit = req.get("Limit");
        Map<String, Object> start = (Map<String, Object>) req.get("ExclusiveStartKey");
        NavigableMap<Object, Map<String, Object>> p = t.partition(hashKey, false);
        if (p == null) p = new TreeMap<>();
        if (!forward) p = p.descendingMap();
        if (start != null) p = p.tailMap(t.rangeValue(start), false);
        List<Object> items = new ArrayList<>();
        Map<String, Object> last = null;
        // There is no 1 MB page limit: without Limit, every matching item comes back in one reply,
        // whereas DynamoDB pages the results at 1 MB.
        for (Map.Entry<Object, Map<String, Object>> e : p.entrySet()) {
            if (rangeCondition != null && !matches(rangeCondition, e.getKey())) continue;
            items.add(e.getValue());
            if (limit != null && items.size() == ((Number) limit).intValue()) {
                last = t.keyOf(e.getValue());
                break;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>(Map.of("Items", items, "Count", items.size(), "ScannedCount", items.size()));
        if (last != null) out.put("LastEvaluatedKey", last);
        return out;
    }

    static boolean matches(Map<String, Object> condition, Object v) {
        List<Object> values = (List<Object>) condition.get("AttributeValueList");
        String op = (String) condition.get("ComparisonOperator");
        int c = compare(v, values.get(0));
        switch (op) {
            case "EQ": return c == 0;
            case "LT": return c < 0;
            case "LE": return c <= 0;
            case "GT": return c > 0;
            case "GE": return c >= 0;
            case "BETWEEN": return c >= 0 && compare(v, values.get(1)) <= 0;
            case "BEGINS_WITH": {
                Map<String, Object> a = (Map<String, Object>) v, b = (Map<String, Object>) values.get(0);
                if (a.containsKey("S")) return ((String) a.get("S")).startsWith((String) b.get("S"));
                byte[] x = bytes(a), y = bytes(b);
                return x.length >= y.length && Arrays.equals(x, 0, y.length, y, 0, y.length);
            }
            default: throw new Failure("ValidationException", "Unsupported operator on key schema: " + op);
        }
    }

    // Key values in the service's order: N by value, S by code point, B by unsigned bytes.
    static int compare(Object x, Object y) {
        Map<String, Object> a = (Map<String, Object>) x, b = (Map<String, Object>) y;
        if (a.containsKey("N") && b.containsKey("N")) return number(a).compareTo(number(b));
        if (a.containsKey("S") && b.containsKey("S")) return ((String) a.get("S")).compareTo((String) b.get("S"));
        if (a.containsKey("B") && b.containsKey("B")) return Arrays.compareUnsigned(bytes(a), bytes(b));
        throw new Failure("ValidationException", "Key values of different types: " + Json.write(x) + " " + Json.write(y));
    }

    static byte[] bytes(Map<String, Object> v) {
        return Base64.getDecoder().decode((String) v.get("B"));
    }

    // JSON as maps, lists, strings, BigDecimals, booleans and null.
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String s) {
            return s.isBlank() ? Map.of() : new Json(s).value();
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    skip();
                    String k = (String) value();
                    skip();
                    i++; // ':'
                    m.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    if (d != '\\') { b.append(d); continue; }
                    d = s.charAt(++i);
                    switch (d) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                        default: b.append(d);
                    }
                }
                i++;
                return b.toString();
            }
            for (String word : List.of("true", "false", "null"))
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            int from = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            return new BigDecimal(s.substring(from, i));
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        static void write(Object o, StringBuilder b) {
            if (o instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<String, Object> e : new TreeMap<>((Map<String, Object>) o).entrySet()) {
                    b.append(sep);
                    write(e.getKey(), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                String sep = "";
                for (Object e : (List<Object>) o) {
                    b.append(sep);
                    write(e, b);
                    sep = ",";
                }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char c : ((String) o).toCharArray())
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                b.append('"');
            } else if (o instanceof BigDecimal) {
                b.append(((BigDecimal) o).toPlainString());
            } else {
                b.append(o);
            }
        }
    }
}
