/*
 * Implements the methods of a Hazelcast joiner that finds cluster members by listing EC2
 * instances. The gen-class init function stores the node's AWS join config in the joiner's state
 * map under :aws-config. The member lookup reads that config back through the shared aws helper
 * and hands it to private-ips, which pages through DescribeInstances and returns the distinct
 * private IPs as a vector. The two small functions at the top run only while the namespace loads:
 * one refers clojure.core, the other records the namespace in *loaded-libs*.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.DefaultAWSCredentialsProviderChain;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.ec2.AmazonEC2;
import com.amazonaws.services.ec2.AmazonEC2ClientBuilder;
import com.amazonaws.services.ec2.model.DescribeInstancesRequest;
import com.amazonaws.services.ec2.model.DescribeInstancesResult;
import com.amazonaws.services.ec2.model.Filter;
import com.amazonaws.services.ec2.model.Instance;
import com.amazonaws.services.ec2.model.Reservation;
import com.hazelcast.cluster.impl.TcpIpJoinerOverAWS;
import com.hazelcast.config.AwsConfig;
import com.hazelcast.instance.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Namespace-loading step that refers clojure.core while the compiler's LOADER is bound to this
 * class's own class loader.
 */
final class hazelcast_joiner$loading__5340__auto____59120 extends AFunction {
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class hazelcast_joiner$fn__59122 extends AFunction {
    public Object invoke() {
        // commute only works inside a running transaction, so the loader calls this through
        // runInTransaction; once the symbol is in *loaded-libs*, require treats the lib as already
        // loaded.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.hazelcast-joiner"));
    }
}

/**
 * DescribeInstances on the EC2 endpoint that the host header gives (a URL such as
 * http://127.0.0.1:8190 is taken as it is, a host name as https://host), filtered to running
 * instances with the tag (tag-value nil: any value) and the security group when they are set.
 * With no access key the SDK's default credentials chain signs the request.
 */
final class hazelcast_joiner$private_ips extends AFunction {
    public Object invoke(Object awsConfig) {
        AwsConfig c = (AwsConfig) awsConfig;
        String host = c.getHostHeader();
        String endpoint = host.startsWith("http://") || host.startsWith("https://") ? host : "https://" + host;
        AmazonEC2 ec2 = AmazonEC2ClientBuilder.standard()
                .withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(endpoint, c.getRegion()))
                .withCredentials(c.getAccessKey() == null ? DefaultAWSCredentialsProviderChain.getInstance()
                        : new AWSStaticCredentialsProvider(new BasicAWSCredentials(c.getAccessKey(), c.getSecretKey())))
                .withClientConfiguration(new ClientConfiguration()
                        .withConnectionTimeout(c.getConnectionTimeoutSeconds() * 1000))
                .build();
        // A new client is built on every call, so finally shuts it down both on return and when
        // the request throws.
        try {
            List<Filter> filters = new ArrayList<>();
            filters.add(new Filter("instance-state-name").withValues("running"));
            if (c.getTagKey() != null)
                filters.add(c.getTagValue() == null ? new Filter("tag-key").withValues(c.getTagKey())
                        : new Filter("tag:" + c.getTagKey()).withValues(c.getTagValue()));
            if (c.getSecurityGroupName() != null)
                filters.add(new Filter("instance.group-name").withValues(c.getSecurityGroupName()));
            List<String> ips = new ArrayList<>();
            DescribeInstancesRequest request = new DescribeInstancesRequest().withFilters(filters);
            DescribeInstancesResult result;
            // The first request has no token; each response's NextToken is copied into the
            // request, and the loop ends on the first page that has none.
            do {
                result = ec2.describeInstances(request);
                for (Reservation r : result.getReservations())
                    for (Instance i : r.getInstances())
                        if (i.getPrivateIpAddress() != null && !ips.contains(i.getPrivateIpAddress()))
                            ips.add(i.getPrivateIpAddress());
                request.setNextToken(result.getNextToken());
            } while (result.getNextToken() != null);
            // An empty vector comes back when no running instance matches.
            return PersistentVector.create(ips);
        } finally {
            ec2.shutdown();
        }
    }
}

/** The joiner's state: the node's AWS join config. */
final class hazelcast_joiner$_init extends AFunction {
    public Object invoke(Object node) {
        // Following the gen-class init contract, returns [superclass constructor args, state]: the
        // node goes to the superclass constructor and the state is {:aws-config config}.
        return RT.vector(RT.vector(node), RT.map(Keyword.intern(null, "aws-config"),
                ((Node) node).getConfig().getNetworkConfig().getJoin().getAwsConfig()));
    }
}

/** The EC2 instances' private addresses, tried at the configured port range like TCP/IP members. */
final class hazelcast_joiner$_getMembers extends AFunction {
    /**
     * The Var is resolved once, but its root is read on every call, so a later rebinding of
     * private-ips takes effect.
     */
    static final Var PRIVATE_IPS = RT.var("synchrony.hazelcast-joiner", "private-ips");

    public Object invoke(Object self) {
        return ((IFn) PRIVATE_IPS.getRawRoot()).invoke(hazelcast_joiner$_getConnTimeoutSeconds.aws(self));
    }
}

final class hazelcast_joiner$_getConnTimeoutSeconds extends AFunction {
    public Object invoke(Object self) {
        return aws(self).getConnectionTimeoutSeconds();
    }

    static AwsConfig aws(Object self) {
        // state is the map that the init function returned; the cast fails for any object that is
        // not a TcpIpJoinerOverAWS.
        return (AwsConfig) RT.get(((TcpIpJoinerOverAWS) self).state, Keyword.intern(null, "aws-config"));
    }
}

final class hazelcast_joiner$_getType extends AFunction {
    public Object invoke(Object self) {
        return "aws";
    }
}
