/*
 * Supports loading the namespace, which refers clojure.core and requires clojure.java.io, and
 * offers small helpers. One reads everything clojure.java.io's input-stream opens for a value into
 * a byte array. The others read settings in which an environment variable wins over a system
 * property, and derive the cluster mode from them.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.IOException;
import java.io.InputStream;

// (ns synchrony.utils (:require [clojure.java.io :as io]))
final class utils$loading__5340__auto____34108 extends AFunction {
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return ((IFn) RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern("clojure.java.io"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.utils)
final class utils$fn__34110 extends AFunction {
    public Object invoke() {
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                ((IDeref) RT.var("clojure.core", "*loaded-libs*")).deref(),
                RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.utils"));
    }
}

final class utils$slurp_bytes extends AFunction {
    static final Var INPUT_STREAM = RT.var("clojure.java.io", "input-stream");

    public Object invoke(Object x) {
        // The var root is read on each call, so a redefined input-stream takes effect, and
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = (InputStream) ((IFn) INPUT_STREAM.getRawRoot()).invoke(x)) {
            return in.readAllBytes();
        } catch (IOException e) {
            // sneakyThrow rethrows the original IOException unchecked instead of wrapping it.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}

// A setting: the environment variable `env`, else the system property `prop`, else null.
final class utils$setting {
    static String get(String prop, String env) {
        String v = System.getenv(env);
        // Example: with CLUSTER_MODE set in the environment and cluster-mode set as a property,
        // the environment value is returned.
        return v != null ? v : System.getProperty(prop);
    }
}

final class utils$micros_QMARK_ extends AFunction {
    static final Var GET_CLUSTER_MODE = RT.var("synchrony.utils", "get-cluster-mode");

    public Object invoke() {
        // True only for that exact string, so a null mode gives false.
        return "hazelcast-micros".equals(((IFn) GET_CLUSTER_MODE.getRawRoot()).invoke());
    }
}

final class utils$force_aws_config_QMARK_ extends AFunction {
    public Object invoke() {
        // parseBoolean gives true only for the word true in any letter case, so an unset setting
        // is false.
        return Boolean.parseBoolean(utils$setting.get("force-aws-config", "FORCE_AWS_CONFIG"));
    }
}

final class utils$get_cluster_mode extends AFunction {
    public Object invoke() {
        String mode = utils$setting.get("cluster-mode", "CLUSTER_MODE");
        return mode != null ? mode : "hazelcast-btf";
    }
}
