package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.VertxOptions;
import io.vertx.core.impl.VertxInternal;
import io.vertx.core.spi.cluster.ClusterManager;
import io.vertx.spi.cluster.hazelcast.HazelcastClusterManager;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

final class vertx$loading__5340__auto____16162 extends AFunction {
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

final class vertx$fn__16164 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                        RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                        RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.vertx"));
    }
}

/** A Handler of AsyncResult that calls f with the result, or with the failure's cause. */
final class vertx$async_result_handler extends AFunction {
    public Object invoke(Object f) {
        return (Handler<AsyncResult<Object>>) ar -> ((IFn) f).invoke(ar.succeeded() ? ar.result() : ar.cause());
    }
}

final class vertx$handler extends AFunction {
    public Object invoke(Object handlerFn) {
        return (Handler<Object>) event -> ((IFn) handlerFn).invoke(event);
    }
}

/**
 * No arguments: a local Vert.x. With port and host: a clustered Vert.x whose event bus binds
 * host:port; the two-argument form waits for it, the three-argument form hands it (or the
 * failure) to event-bus-ready-f. The cluster is the Hazelcast instance named "host:port" that the
 * program started (see synchrony.systems), else one on Vert.x's default Hazelcast config.
 */
final class vertx$new_vertx extends AFunction {
    static final Var ASYNC_RESULT_HANDLER = RT.var("synchrony.vertx", "async-result-handler");

    public Object invoke() {
        return Vertx.vertx();
    }

    public Object invoke(Object port, Object host) {
        CompletableFuture<Object> ready = new CompletableFuture<>();
        invoke(port, host, new AFunction() {
            public Object invoke(Object v) {
                return ready.complete(v);
            }
        });
        Object v = ready.join();
        if (v instanceof Throwable)
            throw clojure.lang.Util.sneakyThrow((Throwable) v);
        return v;
    }

    @SuppressWarnings("unchecked")
    public Object invoke(Object port, Object host, Object eventBusReadyF) {
        VertxOptions options = new VertxOptions();
        options.getEventBusOptions().setClustered(true).setHost((String) host).setPort(RT.intCast(port));
        HazelcastInstance hz = Hazelcast.getHazelcastInstanceByName(host + ":" + port);
        options.setClusterManager(hz != null ? new HazelcastClusterManager(hz) : new HazelcastClusterManager());
        Vertx.clusteredVertx(options,
                (Handler<AsyncResult<Vertx>>) ((IFn) ASYNC_RESULT_HANDLER.getRawRoot()).invoke(eventBusReadyF));
        return null;
    }
}

/**
 * Closes the Vert.x instance, its servers included, and waits for it; then the Hazelcast instance
 * of a clustered one.
 */
final class vertx$stop extends AFunction {
    public Object invoke(Object vertx) {
        ClusterManager cm = ((VertxInternal) vertx).getClusterManager();
        CompletableFuture<Void> closed = new CompletableFuture<>();
        ((Vertx) vertx).close(ar -> closed.complete(null));
        try {
            closed.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
        if (cm instanceof HazelcastClusterManager && ((HazelcastClusterManager) cm).getHazelcastInstance() != null)
            ((HazelcastClusterManager) cm).getHazelcastInstance().getLifecycleService().shutdown();
        return null;
    }
}
