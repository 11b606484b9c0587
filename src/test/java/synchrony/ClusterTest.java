/*
 * Starts two synchrony base systems that must find each other through the cluster's AWS join, with
 * a local child Java process answering the instance queries on port 8190. It then checks that a
 * Vert.x event-bus request from one system reaches a consumer on the other. private-ips from
 * synchrony.hazelcast-joiner is checked against the same process. That process is started once
 * before all tests and destroyed after them.
 */
package synchrony;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.hazelcast.config.AwsConfig;
import io.vertx.core.Vertx;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class ClusterTest {
    static final int EC2_PORT = 8190;
    static Process ec2;

    @BeforeAll
    static void startEc2StandIn() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.systems"));
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.hazelcast-joiner"));
        // Runs the single source file on the current JVM. Its arguments are the port and two
        // instances, each given as an IP and a tag; its output is discarded.
        ec2 = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ec2/Ec2StandIn.java",
                "" + EC2_PORT, "127.0.0.1,tag:cluster=collab", "127.0.0.2,tag:cluster=other")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Retries the connection every 200 ms and rethrows once more than 100 attempts have
        // failed, about twenty seconds, so the tests start only after the port accepts.
        for (int i = 0; ; i++)
            try (Socket s = new Socket("127.0.0.1", EC2_PORT)) {
                break;
            } catch (java.io.IOException e) {
                if (i > 100)
                    throw e;
                Thread.sleep(200);
            }
    }

    @AfterAll
    static void stopEc2StandIn() {
        ec2.destroy();
    }

    /**
     * Node n gets HTTP port 8180+n and cluster base port 8185+n but shares listen port 5811 and
     * the group name. It joins by the tag cluster=collab through the local host header, and the
     * one-second join wait keeps startup short.
     */
    static Object node(int n) {
        return Clojure.read("{:bind \"127.0.0.1\" :port " + (8180 + n) + " :cluster-bind \"127.0.0.1\""
                + " :cluster-base-port " + (8185 + n) + " :cluster-impl \"hazelcast-micros\" :cluster-listen-port 5811"
                + " :cluster-group-name \"cluster-test\" :cluster-join-aws-tag-key \"cluster\" :cluster-join-aws-tag-value \"collab\""
                + " :cluster-join-aws-access-key \"k\" :cluster-join-aws-secret-key \"s\""
                + " :cluster-join-aws-host-header \"http://127.0.0.1:" + EC2_PORT + "\""
                + " :properties {:hazelcast.wait.seconds.before.join 1}}");
    }

    @Test
    void twoSystemsFindEachOtherThroughEc2AndShareTheEventBus() throws Exception {
        IFn baseSystem = Clojure.var("synchrony.systems", "base-system");
        Vertx a = (Vertx) RT.get(baseSystem.invoke(node(1)), Keyword.intern("vertx"));
        try {
            Vertx b = (Vertx) RT.get(baseSystem.invoke(node(2)), Keyword.intern("vertx"));
            try {
                a.eventBus().consumer("echo", m -> m.reply("echo " + m.body()));
                CompletableFuture<Object> reply = new CompletableFuture<>();
                // Requests sent before the two members have joined can fail, so one is sent every
                // 200 ms, at most 50 times, until a reply completes the future.
                for (int i = 0; i < 50 && !reply.isDone(); i++) {
                    b.eventBus().request("echo", "hi", ar -> {
                        if (ar.succeeded())
                            reply.complete(ar.result().body());
                    });
                    Thread.sleep(200);
                }
                assertEquals("echo hi", reply.get(10, TimeUnit.SECONDS));
            } finally {
                // Stops b before a, each in its own finally, so a is stopped even when stopping b
                // throws.
                Clojure.var("synchrony.vertx", "stop").invoke(b);
            }
        } finally {
            Clojure.var("synchrony.vertx", "stop").invoke(a);
        }
    }

    @Test
    void privateIpsAreThoseOfTheRunningInstancesTheFiltersSelect() {
        IFn privateIps = Clojure.var("synchrony.hazelcast-joiner", "private-ips");
        AwsConfig aws = new AwsConfig().setHostHeader("http://127.0.0.1:" + EC2_PORT).setAccessKey("k").setSecretKey("s");
        assertEquals(List.of("127.0.0.1", "127.0.0.2"), privateIps.invoke(aws));
        assertEquals(List.of("127.0.0.2"), privateIps.invoke(aws.setTagKey("cluster").setTagValue("other")));
        assertEquals(List.of(), privateIps.invoke(aws.setSecurityGroupName("sg-none")));
    }
}
