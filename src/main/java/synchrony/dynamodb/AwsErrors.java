package synchrony.dynamodb;

import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import com.amazonaws.AmazonClientException;
import com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException;
import com.amazonaws.services.dynamodbv2.model.ProvisionedThroughputExceededException;
import com.amazonaws.services.dynamodbv2.model.ResourceNotFoundException;

/** What the with-translated-exceptions macros expand to: SDK errors become ex-info of a :data.error type. */
public final class AwsErrors {
    static final Keyword TYPE = Keyword.intern(null, "type");

    private AwsErrors() {
    }

    /** The ex-info for e, its data the given map (:entity-id or :key, ...) with the :type. */
    public static RuntimeException translate(Throwable e, Object data) {
        if (!(e instanceof AmazonClientException))
            return clojure.lang.Util.sneakyThrow(e);
        String type = e instanceof ConditionalCheckFailedException ? "conflict"
                : e instanceof ProvisionedThroughputExceededException ? "throughput-exceeded"
                : e instanceof ResourceNotFoundException ? "resource-not-found" : "storage";
        return new ExceptionInfo(type + ": " + e.getMessage(),
                ((IPersistentMap) data).assoc(TYPE, Keyword.intern("data.error", type)), e);
    }
}
