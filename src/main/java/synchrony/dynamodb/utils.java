/*
 * Converts between Clojure values and DynamoDB AttributeValue maps, and runs single-table query,
 * put, get, update and delete calls through the AWS SDK client. Each request function gets a
 * client from db_client, which keeps one client per credentials map in CLIENTS. It builds keys and
 * items through make_attribute_value_map, which calls make_attribute_value recursively for each
 * value, then sends the request. Returned items go back through item_from_result and
 * attribute_value_to_clj, which call each other for nested maps. The file also converts
 * provisioned capacity units to bytes a second, and builds try/catch forms that pass
 * AmazonClientException to AwsErrors/translate. Two loading functions import classes into the
 * namespace and record it in *loaded-libs*.
 */
package synchrony.dynamodb;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.Numbers;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.DefaultAWSCredentialsProviderChain;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDB;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClientBuilder;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.services.dynamodbv2.model.Condition;
import com.amazonaws.services.dynamodbv2.model.DeleteItemRequest;
import com.amazonaws.services.dynamodbv2.model.GetItemRequest;
import com.amazonaws.services.dynamodbv2.model.PutItemRequest;
import com.amazonaws.services.dynamodbv2.model.QueryRequest;
import com.amazonaws.services.dynamodbv2.model.QueryResult;
import com.amazonaws.services.dynamodbv2.model.UpdateItemRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// (ns synchrony.dynamodb.utils (:import [java.nio ByteBuffer] [com.amazonaws.services.dynamodbv2 AmazonDynamoDB]
//   [com.amazonaws.services.dynamodbv2.model AttributeValue ...]))
final class utils$loading__5340__auto____51412 extends AFunction {
    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader while refer runs; the finally block pops
        // the binding even if refer or an import throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            clojure.lang.Namespace ns = clojure.lang.Namespace.findOrCreate(Symbol.intern("synchrony.dynamodb.utils"));
            // Only these three classes become usable unqualified in the namespace.
            for (Class<?> c : new Class<?>[]{ByteBuffer.class, AmazonDynamoDB.class, AttributeValue.class})
                ns.importClass(c);
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class utils$fn__51414 extends AFunction {
    public Object invoke() {
        // commute on a ref throws outside a transaction, so this must be run through one.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.dynamodb.utils"));
    }
}

/** Write capacity units to bytes a second: a unit writes 1 KB a second. */
final class utils$provisioned_write_capacity_to_byte_size extends AFunction {
    public Object invoke(Object capacity) {
        // Example: 5 units gives 5 × 1024 = 5120 bytes a second.
        return Numbers.multiply(capacity, 1024L);
    }
}

/** Read capacity units to bytes a second: a unit reads 4 KB strongly consistent, twice that eventually. */
final class utils$provisioned_read_capacity_to_byte_size extends RestFn {
    public int getRequiredArity() {
        return 1;
    }

    /**
     * The capacity is required and options are the rest arguments as keyword/value pairs, e.g. (f
     * 10 :eventually-consistent true).
     */
    protected Object doInvoke(Object capacity, Object options) {
        // With no options the seq is null, the lookup runs on nil and gives nil, so the 4096
        // multiplier is used.
        Object eventually = RT.get(RT.seq(options) == null ? null : RT.map(RT.toArray(options)),
                Keyword.intern(null, "eventually-consistent"));
        // Example: 10 units gives 40960 bytes a second strongly consistent, or 81920 with a truthy
        // :eventually-consistent.
        return Numbers.multiply(capacity, RT.booleanCast(eventually) ? 8192L : 4096L);
    }
}

/** (try (do body...) (catch AmazonClientException e (throw (AwsErrors/translate e {data-key id})))) */
abstract class utils$translating extends RestFn {
    /**
     * The key under which the id is put in the map given to translate, such as :entity-id or :key.
     */
    final Keyword dataKey;

    utils$translating(String dataKey) {
        this.dataKey = Keyword.intern(null, dataKey);
    }

    /**
     * The three fixed arguments are the macro's form, its env and the id; everything after them is
     * the body.
     */
    public int getRequiredArity() {
        return 3;
    }

    /**
     * Returns a form and runs nothing itself. The body is wrapped in do, so several forms are
     * allowed and an empty body yields nil. The caught exception is always bound to the symbol
     * e__translated.
     */
    protected Object doInvoke(Object form, Object env, Object id, Object body) {
        Symbol e = Symbol.intern("e__translated");
        return RT.list(Symbol.intern("try"), RT.listStar(Symbol.intern("do"), RT.seq(body)),
                RT.list(Symbol.intern("catch"), Symbol.intern("com.amazonaws.AmazonClientException"), e,
                        RT.list(Symbol.intern("throw"), RT.list(Symbol.intern("synchrony.dynamodb.AwsErrors/translate"),
                                e, RT.map(dataKey, id)))));
    }
}

/**
 * The id lands in the error data under :entity-id.
 */
final class utils$with_translated_exceptions_hs extends utils$translating {
    utils$with_translated_exceptions_hs() {
        super("entity-id");
    }
}

/**
 * The id lands in the error data under :key.
 */
final class utils$with_translated_exceptions_kv extends utils$translating {
    utils$with_translated_exceptions_kv() {
        super("key");
    }
}

/**
 * The client for creds, made once: {:access-key :secret-key} (else the default provider chain),
 * :region, and :dynamo-endpoint where the service is not AWS's own.
 */
final class utils$db_client extends AFunction {
    /**
     * Keyed by the credentials map itself. Clojure maps compare by value, so equal maps share one
     * client. Entries are never removed.
     */
    static final Map<Object, AmazonDynamoDB> CLIENTS = new ConcurrentHashMap<>();

    /**
     * Only the presence of :access-key chooses static credentials; without it the default provider
     * chain is used.
     */
    static AWSCredentialsProvider provider(Object creds) {
        Object access = RT.get(creds, Keyword.intern(null, "access-key"));
        return access == null ? DefaultAWSCredentialsProviderChain.getInstance()
                : new AWSStaticCredentialsProvider(new BasicAWSCredentials((String) access,
                        (String) RT.get(creds, Keyword.intern(null, "secret-key"))));
    }

    static String region(Object creds) {
        // "us-east-1" is used only when the :region key is absent; a key present with a nil value
        // returns nil.
        return (String) RT.get(creds, Keyword.intern(null, "region"), "us-east-1");
    }

    public Object invoke(Object creds) {
        // nil creds become an empty map because ConcurrentHashMap refuses null keys. The empty map
        // then means the default chain and us-east-1.
        return CLIENTS.computeIfAbsent(creds == null ? RT.map() : creds, c -> {
            AmazonDynamoDBClientBuilder b = AmazonDynamoDBClientBuilder.standard().withCredentials(provider(c));
            Object endpoint = RT.get(c, Keyword.intern(null, "dynamo-endpoint"));
            // The builder takes either a region or an endpoint configuration, so with
            // :dynamo-endpoint the region goes into the endpoint configuration instead.
            return (endpoint == null ? b.withRegion(region(c))
                    : b.withEndpointConfiguration(new EndpointConfiguration((String) endpoint, region(c)))).build();
        });
    }
}

final class utils$byte_buffer_to_byte_array extends AFunction {
    public Object invoke(Object bb) {
        // Reading from a duplicate leaves the caller's buffer position unchanged. Only the bytes
        // from position to limit are copied.
        ByteBuffer b = ((ByteBuffer) bb).duplicate();
        byte[] out = new byte[b.remaining()];
        b.get(out);
        return out;
    }
}

/** S → String, N → its decimal String (callers parse it), B → byte[], BOOL, NULL → nil; sets, lists, maps in kind. */
final class utils$attribute_value_to_clj extends AFunction {
    static Object bytes(ByteBuffer bb) {
        return new utils$byte_buffer_to_byte_array().invoke(bb);
    }

    /**
     * The getters are checked in a fixed order and the first non-null one wins. A NULL value, or
     * one with nothing set, falls through to nil.
     */
    public Object invoke(Object value) {
        AttributeValue v = (AttributeValue) value;
        if (v.getS() != null) return v.getS();
        // Numbers stay decimal strings, e.g. N "42" gives "42".
        if (v.getN() != null) return v.getN();
        if (v.getB() != null) return bytes(v.getB());
        if (v.getBOOL() != null) return v.getBOOL();
        // String and number sets become Clojure sets; binary sets become a vector of byte arrays.
        if (v.getSS() != null) return PersistentHashSet.create(v.getSS());
        if (v.getNS() != null) return PersistentHashSet.create(v.getNS());
        if (v.getBS() != null) {
            List<Object> out = new ArrayList<>();
            for (ByteBuffer bb : v.getBS()) out.add(bytes(bb));
            return PersistentVector.create(out);
        }
        if (v.getL() != null) {
            List<Object> out = new ArrayList<>();
            // List elements are converted by recursion, so nested lists and maps are handled at
            // any depth.
            for (AttributeValue e : v.getL()) out.add(invoke(e));
            return PersistentVector.create(out);
        }
        // A nested map goes back through item_from_result, which calls this class again for each
        // value.
        if (v.getM() != null) return new utils$item_from_result().invoke(v.getM());
        return null;
    }
}

/** Map<String, AttributeValue> → a map with keyword keys; nil stays nil. */
final class utils$item_from_result extends AFunction {
    public Object invoke(Object item) {
        // GetItem gives a null item when nothing matched, and that becomes nil.
        if (item == null) return null;
        IPersistentMap out = RT.map();
        utils$attribute_value_to_clj convert = new utils$attribute_value_to_clj();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) item).entrySet())
            out = out.assoc(Keyword.intern(null, (String) e.getKey()), convert.invoke(e.getValue()));
        return out;
    }
}

/** String → S, number → N, byte[]/ByteBuffer → B, boolean → BOOL, nil → NULL, keyword → S of its name,
 *  set of strings/numbers → SS/NS, other sequential → L, map → M. */
final class utils$make_attribute_value extends AFunction {
    public Object invoke(Object value) {
        AttributeValue v = new AttributeValue();
        // nil is checked first; it maps to a NULL attribute rather than to an empty list.
        if (value == null) return v.withNULL(true);
        if (value instanceof String) return v.withS((String) value);
        // Keywords and symbols store only their name without the namespace, e.g. :a/b becomes S
        // "b".
        if (value instanceof Named) return v.withS(((Named) value).getName());
        // The number is stored as its toString, e.g. 42 becomes N "42".
        if (value instanceof Number) return v.withN(value.toString());
        // The byte array is wrapped, not copied.
        if (value instanceof byte[]) return v.withB(ByteBuffer.wrap((byte[]) value));
        if (value instanceof ByteBuffer) return v.withB((ByteBuffer) value);
        if (value instanceof Boolean) return v.withBOOL((Boolean) value);
        // Maps are matched before sets and sequences, since a Clojure map is also seqable.
        if (value instanceof Map) return v.withM(utils$make_attribute_value_map.convert(value, ""));
        // An empty set skips this branch and becomes an empty L, because the last step walks an
        // empty seq.
        if (value instanceof Set && !((Set<?>) value).isEmpty()) {
            List<String> out = new ArrayList<>();
            for (Object e : (Set<?>) value) out.add(e.toString());
            // The set's kind comes from its first element only, e.g. #{1 2} becomes NS ["1" "2"]
            // and #{"a"} becomes SS.
            return ((Set<?>) value).iterator().next() instanceof Number ? v.withNS(out) : v.withSS(out);
        }
        List<AttributeValue> out = new ArrayList<>();
        // Anything else is walked as a seq, so vectors and lists become L. A value that RT.seq
        // cannot handle throws here.
        for (ISeq s = RT.seq(value); s != null; s = s.next()) out.add((AttributeValue) invoke(s.first()));
        return v.withL(out);
    }
}

final class utils$make_attribute_value_map extends AFunction {
    /**
     * Every key name gets the prefix: "" for items and keys, ":" for expression values. Keywords
     * give their name and other keys their toString. Keys that end up with the same name overwrite
     * each other, e.g. :a and "a".
     */
    static Map<String, AttributeValue> convert(Object m, String prefix) {
        Map<String, AttributeValue> out = new HashMap<>();
        utils$make_attribute_value make = new utils$make_attribute_value();
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object k = e.getKey();
            out.put(prefix + (k instanceof Named ? ((Named) k).getName() : k.toString()),
                    (AttributeValue) make.invoke(e.getValue()));
        }
        return out;
    }

    public Object invoke(Object m) {
        return convert(m, "");
    }
}

/** The values of an expression: {:v 1} → {":v" N 1}. */
final class utils$make_expression_attribute_values extends AFunction {
    public Object invoke(Object m) {
        // The ":" prefix lets an expression use ":v" as a placeholder for the value of :v.
        return utils$make_attribute_value_map.convert(m, ":");
    }
}

/** A key condition: the op (:EQ, :BEGINS_WITH, "between", ...) with value, or a vector of two for BETWEEN. */
final class utils$make_condition extends AFunction {
    public Object invoke(Object op, Object value) {
        // Normalises the operator, e.g. :begins-with becomes "BEGINS_WITH" and "between" becomes
        // "BETWEEN".
        String name = (op instanceof Named ? ((Named) op).getName() : op.toString()).toUpperCase().replace('-', '_');
        utils$make_attribute_value make = new utils$make_attribute_value();
        List<AttributeValue> values = new ArrayList<>();
        // BETWEEN takes each element of the value, e.g. [1 10] gives two N values; every other
        // operator takes the value as one attribute.
        if (name.equals("BETWEEN"))
            for (ISeq s = RT.seq(value); s != null; s = s.next()) values.add((AttributeValue) make.invoke(s.first()));
        else
            values.add((AttributeValue) make.invoke(value));
        return new Condition().withComparisonOperator(name).withAttributeValueList(values);
    }
}

/** {:attr [op value]} → {"attr" Condition}. */
final class utils$make_condition_map extends AFunction {
    public Object invoke(Object m) {
        Map<String, Condition> out = new HashMap<>();
        utils$make_condition make = new utils$make_condition();
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object k = e.getKey();
            // Each map value must be indexable: element 0 is the operator and element 1 the value.
            out.put(k instanceof Named ? ((Named) k).getName() : k.toString(),
                    (Condition) make.invoke(RT.nth(e.getValue(), 0), RT.nth(e.getValue(), 1)));
        }
        return out;
    }
}

/** The items matching condition-map ({:attr [op value]}), consistent, in order :asc or :desc, at most limit
 *  (nil: all), as a vector of item maps; follows the pages. */
final class utils$query extends AFunction {
    public Object invoke(Object creds, Object table, Object conditionMap, Object order, Object limit) {
        AmazonDynamoDB db = (AmazonDynamoDB) new utils$db_client().invoke(creds);
        // Reads are strongly consistent. The query runs backwards only when order is :desc or
        // "desc"; any other value, nil included, runs ascending.
        @SuppressWarnings("unchecked")
        QueryRequest req = new QueryRequest().withTableName((String) table).withConsistentRead(true)
                .withKeyConditions((Map<String, Condition>) new utils$make_condition_map().invoke(conditionMap))
                .withScanIndexForward(!"desc".equals(order instanceof Named ? ((Named) order).getName() : order));
        List<Object> items = new ArrayList<>();
        utils$item_from_result convert = new utils$item_from_result();
        do {
            // Each page asks only for what is still missing, e.g. with a limit of 25 and 10 items
            // gathered the next request asks for 15.
            if (limit != null) req.setLimit((int) (RT.longCast(limit) - items.size()));
            QueryResult result = db.query(req);
            for (Map<String, AttributeValue> item : result.getItems()) items.add(convert.invoke(item));
            // LastEvaluatedKey is null on the last page, which ends the loop.
            req.setExclusiveStartKey(result.getLastEvaluatedKey());
        } while (req.getExclusiveStartKey() != null && (limit == null || items.size() < RT.longCast(limit)));
        return PersistentVector.create(items);
    }
}

@SuppressWarnings("unchecked")
final class utils$put_item extends AFunction {
    /**
     * conditionExpression may be nil. When it is set and fails, the client throws instead of
     * writing.
     */
    public Object invoke(Object creds, Object table, Object item, Object conditionExpression) {
        PutItemRequest req = new PutItemRequest().withTableName((String) table)
                .withItem((Map<String, AttributeValue>) new utils$make_attribute_value_map().invoke(item));
        if (conditionExpression != null) req.setConditionExpression((String) conditionExpression);
        ((AmazonDynamoDB) new utils$db_client().invoke(creds)).putItem(req);
        return null;
    }
}

@SuppressWarnings("unchecked")
final class utils$get_item extends AFunction {
    public Object invoke(Object creds, Object table, Object keyMap) {
        // The item is read with strong consistency. A missing item comes back as nil through
        // item_from_result.
        GetItemRequest req = new GetItemRequest().withTableName((String) table).withConsistentRead(true)
                .withKey((Map<String, AttributeValue>) new utils$make_attribute_value_map().invoke(keyMap));
        return new utils$item_from_result().invoke(((AmazonDynamoDB) new utils$db_client().invoke(creds))
                .getItem(req).getItem());
    }
}

@SuppressWarnings("unchecked")
final class utils$update_item extends AFunction {
    public Object invoke(Object creds, Object table, Object keyMap, Object expression, Object exprValues) {
        UpdateItemRequest req = new UpdateItemRequest().withTableName((String) table)
                .withKey((Map<String, AttributeValue>) new utils$make_attribute_value_map().invoke(keyMap))
                .withUpdateExpression((String) expression);
        // Expression values get a ":" prefix, so {:v 1} answers ":v" in an expression such as "SET
        // n = :v".
        if (exprValues != null)
            req.setExpressionAttributeValues((Map<String, AttributeValue>)
                    new utils$make_expression_attribute_values().invoke(exprValues));
        ((AmazonDynamoDB) new utils$db_client().invoke(creds)).updateItem(req);
        return null;
    }
}

@SuppressWarnings("unchecked")
final class utils$delete_item extends AFunction {
    public Object invoke(Object creds, Object table, Object keyMap) {
        ((AmazonDynamoDB) new utils$db_client().invoke(creds)).deleteItem(new DeleteItemRequest()
                .withTableName((String) table)
                .withKey((Map<String, AttributeValue>) new utils$make_attribute_value_map().invoke(keyMap)));
        // The result is nil whether or not an item with that key existed.
        return null;
    }
}
