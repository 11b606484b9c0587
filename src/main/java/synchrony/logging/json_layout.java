/*
 * Supplies the JSON writing behind JsonLayout. The fields step writes timestamp, level, logger and
 * thread, then calls back into the layout's writeMessageField hook, then adds an exception field
 * when the event carries a throwable. The message step writes a map message as a nested object,
 * text that parses as one whole JSON object or array as raw JSON, and anything else as the
 * rendered string. write-map turns Clojure and Java values into JSON recursively. The two loading
 * functions refer clojure.core and add the namespace to the loaded-libs set.
 */
package synchrony.logging;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import org.apache.log4j.spi.LoggingEvent;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Map;

// (ns synchrony.logging.json-layout (:gen-class :name synchrony.logging.JsonLayout ...))
final class json_layout$loading__5340__auto____37 extends AFunction {
    public Object invoke() {
        // Binds the compiler's loader to this class's loader while refer runs, so classes resolve
        // through the same loader; the finally pops the binding even if refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.logging.json-layout)
final class json_layout$fn__941 extends AFunction {
    public Object invoke() {
        // commute only works inside a running transaction; adding the symbol marks the namespace
        // as loaded so a later require does not load it again.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                ((IDeref) RT.var("clojure.core", "*loaded-libs*")).deref(),
                RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.logging.json-layout"));
    }
}

// Whether str is a whole JSON object or array.
final class json_layout$json_QMARK_ extends AFunction {
    static final JsonFactory FACTORY = new JsonFactory();

    public Object invoke(Object str) {
        // Parse errors are IOExceptions, so malformed text returns false; an empty string yields
        // no token at all and also returns false.
        try (JsonParser p = FACTORY.createParser((String) str)) {
            JsonToken t = p.nextToken();
            // Scalars are rejected here: "42" or "\"x\"" start with a value token, not an object
            // or array.
            if (t != JsonToken.START_OBJECT && t != JsonToken.START_ARRAY)
                return false;
            p.skipChildren();
            // Skipping to the matching close and requiring no further token rejects trailing
            // values: "[1]" is true, "[1] [2]" is false because a second START_ARRAY follows.
            return p.nextToken() == null;
        } catch (IOException e) {
            return false;
        }
    }
}

final class json_layout$json_string_QMARK_ extends AFunction {
    static final Var JSON_Q = RT.var("synchrony.logging.json-layout", "json?");

    public Object invoke(Object x) {
        // The instanceof test runs first and && short-circuits, so json? is only ever handed a
        // String.
        return x instanceof String && RT.booleanCast(((IFn) JSON_Q.getRawRoot()).invoke(x));
    }
}

// Writes the entries of the map `message` as fields of the current JSON object.
final class json_layout$write_map extends AFunction {
    public Object invoke(Object message, Object generator) {
        JsonGenerator g = (JsonGenerator) generator;
        try {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) message).entrySet()) {
                g.writeFieldName(key(e.getKey()));
                writeValue(e.getValue(), g);
            }
        } catch (IOException e) {
            // sneakyThrow rethrows the IOException unchanged, since invoke cannot declare checked
            // exceptions.
            throw clojure.lang.Util.sneakyThrow(e);
        }
        return null;
    }

    static String key(Object k) {
        // A keyword's symbol prints without the colon but keeps its namespace: :user/id becomes
        // "user/id"; other keys go through String.valueOf, so a null key becomes "null".
        return k instanceof Keyword ? ((Keyword) k).sym.toString() : String.valueOf(k);
    }

    static void writeValue(Object v, JsonGenerator g) throws IOException {
        if (v == null) g.writeNull();
        else if (v instanceof Map) {
            g.writeStartObject();
            new json_layout$write_map().invoke(v, g);
            g.writeEndObject();
        } else if (v instanceof Collection || v instanceof Object[]) {
            g.writeStartArray();
            for (ISeq s = RT.seq(v); s != null; s = s.next())
                writeValue(s.first(), g);
            g.writeEndArray();
        } else if (v instanceof Boolean) g.writeBoolean((Boolean) v);
        else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte)
            g.writeNumber(((Number) v).longValue());
        else if (v instanceof Double || v instanceof Float) g.writeNumber(((Number) v).doubleValue());
        else if (v instanceof BigInteger) g.writeNumber((BigInteger) v);
        else if (v instanceof clojure.lang.BigInt) g.writeNumber(((clojure.lang.BigInt) v).toBigInteger());
        else if (v instanceof BigDecimal) g.writeNumber((BigDecimal) v);
        else if (v instanceof Keyword) g.writeString(key(v));
        else g.writeString(v.toString());
    }
}

// A map message as a JSON object, a JSON string as raw JSON, anything else as a string.
final class json_layout$_writeMessageField extends AFunction {
    static final Var WRITE_MAP = RT.var("synchrony.logging.json-layout", "write-map");
    static final Var JSON_STRING_Q = RT.var("synchrony.logging.json-layout", "json-string?");

    public Object invoke(Object self, Object event, Object generator) {
        LoggingEvent e = (LoggingEvent) event;
        JsonGenerator g = (JsonGenerator) generator;
        // getMessage returns the logged object itself, so a map message is still a map here.
        Object message = e.getMessage();
        try {
            if (message instanceof Map) {
                g.writeObjectFieldStart("message");
                ((IFn) WRITE_MAP.getRawRoot()).invoke(message, g);
                g.writeEndObject();
            } else if (RT.booleanCast(((IFn) JSON_STRING_Q.getRawRoot()).invoke(message))) {
                g.writeFieldName("message");
                g.writeRawValue((String) message);
            } else {
                // The rendered form is log4j's string for the message object, used for every
                // message that is neither a map nor whole JSON text.
                g.writeStringField("message", e.getRenderedMessage());
            }
        } catch (IOException ex) {
            throw clojure.lang.Util.sneakyThrow(ex);
        }
        return null;
    }
}

final class json_layout$_writeFields extends AFunction {
    public Object invoke(Object self, Object event, Object generator) {
        LoggingEvent e = (LoggingEvent) event;
        JsonGenerator g = (JsonGenerator) generator;
        try {
            // Epoch milliseconds become an ISO-8601 UTC string: 0 gives "1970-01-01T00:00:00Z".
            g.writeStringField("timestamp", java.time.Instant.ofEpochMilli(e.getTimeStamp()).toString());
            g.writeStringField("level", e.getLevel().toString());
            g.writeStringField("logger", e.getLoggerName());
            g.writeStringField("thread", e.getThreadName());
            ((JsonLayout) self).writeMessageField(e, g);
            String[] trace = e.getThrowableStrRep();
            // The trace lines are joined into one string value; the generator escapes the
            // newlines, so the event stays on one output line.
            if (trace != null)
                g.writeStringField("exception", String.join("\n", trace));
        } catch (IOException ex) {
            throw clojure.lang.Util.sneakyThrow(ex);
        }
        return null;
    }
}
