/*
 * Defines the functions of the synchrony.querydsl-store namespace as function objects. One builds
 * a PostgreSQL SQLQueryFactory from a JDBC URL. One runs the bundled schema.sql with the caller's
 * schema and table names filled in. Two wrap a factory in the history store and the key-value
 * store. The loading function requires the two store protocol namespaces, and the second function
 * records this namespace as loaded; querydsl_store__init runs both before it binds the others to
 * their vars.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.querydsl.sql.Configuration;
import com.querydsl.sql.PostgreSQLTemplates;
import com.querydsl.sql.SQLQueryFactory;
import com.querydsl.sql.types.ArrayType;
import org.postgresql.ds.PGSimpleDataSource;
import synchrony.querydsl_store.QueryDSLHistoryStore;
import synchrony.querydsl_store.QueryDSLKVStore;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

// (ns synchrony.querydsl-store (:require synchrony.history-store synchrony.kv-store))
final class querydsl_store$loading__5340__auto____1 extends AFunction {
    public Object invoke() {
        // The loader binding makes require resolve namespaces through this class's class loader;
        // popping it in finally restores the caller's binding even when a require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            IFn require = (IFn) RT.var("clojure.core", "require").getRawRoot();
            for (String ns : new String[]{"synchrony.history-store", "synchrony.kv-store"})
                require.invoke(Symbol.intern(ns));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class querydsl_store$fn__3 extends AFunction {
    public Object invoke() {
        // commute has to run inside the transaction the loader opens; it adds this namespace's
        // symbol to the set of loaded libraries.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.querydsl-store"));
    }
}

/** Each query takes a new connection from the data source and closes it after. */
final class querydsl_store$query_factory extends AFunction {
    public Object invoke(Object databaseUrl, Object db) {
        // Only the PostgreSQL dialect is accepted; any other value, nil included, throws an
        // ExceptionInfo whose data carries it under :db.
        if (!"postgresql".equals(db))
            throw new ExceptionInfo("Unsupported SQL database: " + db, RT.map(Keyword.intern(null, "db"), db));
        PGSimpleDataSource source = new PGSimpleDataSource();
        source.setURL((String) databaseUrl);
        // printSchema makes the rendered SQL qualify each table with its schema, and the stores
        // address tables as schema.table.
        Configuration config = new Configuration(PostgreSQLTemplates.builder().printSchema().build());
        // Registering ArrayType lets String[] values bind to and read from text[] columns, as the
        // history store's revs column does.
        config.register(new ArrayType<>(String[].class, "text"));
        return new SQLQueryFactory(config, source);
    }
}

final class querydsl_store$create_tables_BANG_ extends AFunction {
    static final String[] NAMES = {"schema", "events-table", "secrets-table", "snapshots-table"};

    public Object invoke(Object queryFactory, Object opts) {
        String sql;
        // The script is read from the classpath as UTF-8 on every call.
        try (InputStream in = querydsl_store__init.class.getClassLoader().getResourceAsStream("schema.sql")) {
            sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // sneakyThrow passes the checked IOException through unwrapped, although invoke
            // declares no checked exceptions.
            throw clojure.lang.Util.sneakyThrow(e);
        }
        // Each {name} placeholder becomes the option of that name as a quoted identifier, with any
        // embedded double quote doubled, so my"s becomes "my""s" and stays one identifier.
        for (String name : NAMES)
            sql = sql.replace("{" + name + "}",
                    '"' + ((String) RT.get(opts, Keyword.intern(null, name))).replace("\"", "\"\"") + '"');
        // The whole script runs as one statement on a connection from the factory's data source;
        // try-with-resources closes the statement and the connection even when execute fails.
        try (Connection c = ((SQLQueryFactory) queryFactory).getConnection(); Statement s = c.createStatement()) {
            s.execute(sql);
        } catch (java.sql.SQLException e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
        return null;
    }
}

final class querydsl_store$history_store extends AFunction {
    public Object invoke(Object queryFactory, Object schema, Object table) {
        return new QueryDSLHistoryStore((SQLQueryFactory) queryFactory, (String) schema, (String) table);
    }
}

final class querydsl_store$kv_store extends AFunction {
    public Object invoke(Object queryFactory, Object schema, Object table) {
        return new QueryDSLKVStore((SQLQueryFactory) queryFactory, (String) schema, (String) table);
    }
}
