package synchrony.logging;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A log4j 1.2 layout writing each event as one JSON object on one line. writeMessageField and
 * writeFields call the vars of the same name, with a leading dash, in
 * synchrony.logging.json-layout.
 */
public class JsonLayout extends Layout {
    private static final JsonFactory FACTORY = new JsonFactory();

    public JsonLayout() {
    }

    public String format(LoggingEvent event) {
        StringWriter out = new StringWriter();
        try (JsonGenerator generator = FACTORY.createGenerator(out)) {
            generator.writeStartObject();
            writeFields(event, generator);
            generator.writeEndObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.append(LINE_SEP).toString();
    }

    // The stack trace is one of the JSON fields, so appenders must not print it after the line.
    public boolean ignoresThrowable() {
        return false;
    }

    public void activateOptions() {
    }

    private final static clojure.lang.Var writeMessageFieldVar = clojure.lang.Var.internPrivate("synchrony.logging.json-layout", "-writeMessageField");
    protected void writeMessageField(final LoggingEvent event, final JsonGenerator generator) {
        final clojure.lang.Var var = writeMessageFieldVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            fn.invoke(this, event, generator);
        else
            throw new UnsupportedOperationException("synchrony.logging.json-layout/-writeMessageField not defined");
    }

    private final static clojure.lang.Var writeFieldsVar = clojure.lang.Var.internPrivate("synchrony.logging.json-layout", "-writeFields");
    protected void writeFields(final LoggingEvent event, final JsonGenerator generator) {
        final clojure.lang.Var var = writeFieldsVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            fn.invoke(this, event, generator);
        else
            throw new UnsupportedOperationException("synchrony.logging.json-layout/-writeFields not defined");
    }

    // Loads the implementing namespace once the vars above have been interned.
    static {
        clojure.lang.RT.var("clojure.core", "load").invoke("/synchrony/logging/json_layout");
    }
}
