/*
 * Stores byte arrays as S3 objects, with key k living at bucket/path+k. Reads return the object's
 * bytes, or nil when the object is absent; put and delete write or remove the object. All three
 * operations get their client from client(creds), which keeps one client per credentials map in a
 * shared cache. AWS client errors are turned into AwsErrors.translate exceptions that carry the
 * key.
 */
package synchrony.dynamodb;

import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.AmazonClientException;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.S3Object;
import synchrony.kv_store.KVStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A KVStore on the objects of an S3 bucket, each key under path/. */
public final class S3KVStore implements KVStore {
    /**
     * Shared by every store and keyed by the credentials map itself, so stores built with equal
     * creds share one client.
     */
    static final Map<Object, AmazonS3> CLIENTS = new ConcurrentHashMap<>();
    static final Keyword KEY = Keyword.intern(null, "key");

    final Object creds;
    final String bucket;
    final String path;

    public S3KVStore(Object creds, String bucket, String path) {
        this.creds = creds;
        this.bucket = bucket;
        // Normalizes the prefix so that path + k has exactly one separator. Nil or "" gives ""
        // (keys at the bucket root), "a" gives "a/", and "a/" stays as it is.
        this.path = path == null || path.isEmpty() ? "" : path.endsWith("/") ? path : path + "/";
    }

    /** The client for creds (as db-client's), made once; :s3-endpoint where the service is not AWS's own. */
    public static AmazonS3 client(Object creds) {
        // A null creds is replaced by an empty map because ConcurrentHashMap rejects null keys.
        // The builder runs only on the first call for equal creds.
        return CLIENTS.computeIfAbsent(creds == null ? RT.map() : creds, c -> {
            AmazonS3ClientBuilder b = AmazonS3ClientBuilder.standard()
                    .withCredentials(utils$db_client.provider(c)).withChunkedEncodingDisabled(true);
            // With :s3-endpoint set, path-style access is enabled and the endpoint is paired with
            // the region from creds for signing. Otherwise only the region is set.
            Object endpoint = RT.get(c, Keyword.intern(null, "s3-endpoint"));
            return (endpoint == null ? b.withRegion(utils$db_client.region(c)) : b.withPathStyleAccessEnabled(true)
                    .withEndpointConfiguration(new EndpointConfiguration((String) endpoint, utils$db_client.region(c))))
                    .build();
        });
    }

    public Object kv_get(Object k) {
        // Both the S3Object and its content stream are closed by try-with-resources, even when
        // reading fails.
        try (S3Object o = client(creds).getObject(bucket, path + k); InputStream in = o.getObjectContent()) {
            return in.readAllBytes();
        } catch (AmazonS3Exception e) {
            // A 404 means the key is absent and is returned as nil. Other service errors are
            // translated with the key.
            if (e.getStatusCode() == 404) return null;
            throw AwsErrors.translate(e, RT.map(KEY, k));
        } catch (AmazonClientException e) {
            throw AwsErrors.translate(e, RT.map(KEY, k));
        } catch (IOException e) {
            // IOException is checked; sneakyThrow rethrows it unwrapped without declaring it.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }

    public Object kv_put_BANG_(Object k, Object v) {
        // v must be a byte[]; any other value fails here with ClassCastException before any
        // request is sent.
        byte[] bytes = (byte[]) v;
        ObjectMetadata meta = new ObjectMetadata();
        // The length is known up front, so the client can send the stream without measuring it
        // first.
        meta.setContentLength(bytes.length);
        try {
            client(creds).putObject(bucket, path + k, new ByteArrayInputStream(bytes), meta);
        } catch (AmazonClientException e) {
            throw AwsErrors.translate(e, RT.map(KEY, k));
        }
        return null;
    }

    public void delete(Object k) {
        try {
            client(creds).deleteObject(bucket, path + k);
        } catch (AmazonClientException e) {
            throw AwsErrors.translate(e, RT.map(KEY, k));
        }
    }
}
