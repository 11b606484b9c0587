/*
 * Builds the synchrony.marshal namespace when this class is initialised. The first static block
 * resolves the vars, keywords and metadata maps. The second static block must come after it, and
 * calls load with the namespace and class loader bound for this thread. load switches to the
 * namespace and binds record-specs first, then records, then marshaller and unmarshaller. Each
 * later binding reads the root of an earlier one, which is why this order is needed. A throwable
 * from any step propagates out of class initialisation.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the synchrony.marshal namespace when this class is initialised: the program's marshaller
 * and unmarshaller (cynonex.marshal's, with the application record types registered).
 */
public class marshal__init {
    /**
     * Set only by the first static block. Each *_VAR names a var of synchrony.marshal,
     * cynonex.marshal or clojure.core. load attaches each *_META map to the var with the same
     * prefix before that var's root is bound.
     */
    public static Var IN_NS_VAR;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    public static Var RECORD_SPECS_VAR;
    public static AFn RECORD_SPECS_META;
    public static Var RECORDS_VAR;
    public static AFn RECORDS_META;
    public static Var MARSHALLER_VAR;
    public static AFn MARSHALLER_META;
    public static Var UNMARSHALLER_VAR;
    public static AFn UNMARSHALLER_META;
    public static Var MAKE_RECORD_MARSHALLERS_STAR_VAR;
    public static Var MAKE_MARSHALLER_VAR;
    public static Var EXTENDED_MARSHALLER_THROWING_VAR;
    public static Var MAKE_UNMARSHALLER_VAR;
    public static Var UNMARSHALLER_BY_TAG_VAR;
    public static Var UNMARSHALLER_BY_TAG_EXTENDED_VAR;
    public static Var MERGE_VAR;
    public static Keyword KW_MARSHALLER_BY_TYPE;
    public static Keyword KW_UNMARSHALLER_BY_TAG_EXTENDED;

    static {
        IN_NS_VAR = RT.var("clojure.core", "in-ns");
        NS_SYMBOL = (AFn) Symbol.intern(null, "synchrony.marshal").withMeta(RT.map(RT.keyword(null, "doc"), "The program's marshaller and unmarshaller."));
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        RECORD_SPECS_VAR = RT.var("synchrony.marshal", "record-specs");
        // Marks record-specs as private with the single argument list [entries]; :line, :column
        // and :file point at its definition in synchrony/marshal.clj.
        RECORD_SPECS_META = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "entries"))})), RT.keyword(null, "doc"), "{RecordClass spec} for make-record-marshallers* from [class-name n] or\n  [class-name n spec-map] entries: the tag is (+ extension-tag n), the fields are the\n  record's basis, and the record's namespace is required.", RT.keyword(null, "line"), Integer.valueOf(6), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/marshal.clj");
        RECORDS_VAR = RT.var("synchrony.marshal", "records");
        RECORDS_META = (AFn) RT.map(RT.keyword(null, "doc"), "Marshallers of the application's record types: {:marshaller-by-type ..\n  :unmarshaller-by-tag-extended ..}.", RT.keyword(null, "line"), Integer.valueOf(25), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/marshal.clj");
        MARSHALLER_VAR = RT.var("synchrony.marshal", "marshaller");
        MARSHALLER_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(35), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/marshal.clj");
        UNMARSHALLER_VAR = RT.var("synchrony.marshal", "unmarshaller");
        UNMARSHALLER_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(39), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "synchrony/marshal.clj");
        MAKE_RECORD_MARSHALLERS_STAR_VAR = RT.var("cynonex.marshal", "make-record-marshallers*");
        MAKE_MARSHALLER_VAR = RT.var("cynonex.marshal", "make-marshaller");
        EXTENDED_MARSHALLER_THROWING_VAR = RT.var("cynonex.marshal", "extended-marshaller-throwing");
        MAKE_UNMARSHALLER_VAR = RT.var("cynonex.marshal", "make-unmarshaller");
        UNMARSHALLER_BY_TAG_VAR = RT.var("cynonex.marshal", "unmarshaller-by-tag");
        UNMARSHALLER_BY_TAG_EXTENDED_VAR = RT.var("cynonex.marshal", "unmarshaller-by-tag-extended");
        MERGE_VAR = RT.var("clojure.core", "merge");
        KW_MARSHALLER_BY_TYPE = RT.keyword(null, "marshaller-by-type");
        KW_UNMARSHALLER_BY_TAG_EXTENDED = RT.keyword(null, "unmarshaller-by-tag-extended");
    }

    public static void load() {
        try {
            ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
            new marshal$loading__5340__auto____90030().invoke();
            // The two symbols always differ, so the transaction always runs.
            if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                LockingTransaction.runInTransaction(new marshal$fn__90032());
            }
            RECORD_SPECS_VAR.setMeta((IPersistentMap) RECORD_SPECS_META);
            RECORD_SPECS_VAR.bindRoot(new marshal$record_specs());
            RECORDS_VAR.setMeta((IPersistentMap) RECORDS_META);
            // The root of records is the map that make-record-marshallers* returns for the specs
            // built from these entries. Both later bindings take a key of that map, so editing
            // this list changes what marshaller and unmarshaller handle. The n values in use are 1
            // to 4 and 20 to 26.
            RECORDS_VAR.bindRoot(((IFn) MAKE_RECORD_MARSHALLERS_STAR_VAR.getRawRoot()).invoke(((IFn) RECORD_SPECS_VAR.getRawRoot()).invoke(RT.vector(new Object[]{
                // One line per application record type: its class name and n of its tag
                // (+ extension-tag n), which must never change; a third element, a map, is merged
                // into its spec (e.g. :defaults for fields added later).
                RT.vector("synchrony.history.rev", 1L),
                RT.vector("synchrony.history.part", 2L),
                RT.vector("synchrony.history.Snapshot", 3L),
                RT.vector("synchrony.history.RevisionInfo", 4L),
                RT.vector("synchrony.codecs.EncodedData", 20L),
                RT.vector("synchrony.codecs.MsgpackDecoder", 21L),
                RT.vector("synchrony.codecs.SnappyDecoder", 22L),
                RT.vector("synchrony.codecs.Aes256Gcm96Decoder", 23L),
                RT.vector("synchrony.codecs.MarshalDecoder", 24L),
                RT.vector("synchrony.codecs.ChunkingDecoder", 25L),
                RT.vector("synchrony.chunking.ChunkedData", 26L),
            }))));
            MARSHALLER_VAR.setMeta((IPersistentMap) MARSHALLER_META);
            // The marshaller gets two arguments: the :marshaller-by-type map of records and the
            // root of extended-marshaller-throwing.
            MARSHALLER_VAR.bindRoot(((IFn) MAKE_MARSHALLER_VAR.getRawRoot()).invoke(KW_MARSHALLER_BY_TYPE.invoke(RECORDS_VAR.getRawRoot()), EXTENDED_MARSHALLER_THROWING_VAR.getRawRoot()));
            UNMARSHALLER_VAR.setMeta((IPersistentMap) UNMARSHALLER_META);
            // With merge, later maps win, so a record unmarshaller replaces any entry of
            // unmarshaller-by-tag-extended under the same tag. A nil :unmarshaller-by-tag-extended
            // leaves the base map unchanged.
            UNMARSHALLER_VAR.bindRoot(((IFn) MAKE_UNMARSHALLER_VAR.getRawRoot()).invoke(UNMARSHALLER_BY_TAG_VAR.getRawRoot(), ((IFn) MERGE_VAR.getRawRoot()).invoke(UNMARSHALLER_BY_TAG_EXTENDED_VAR.getRawRoot(), KW_UNMARSHALLER_BY_TAG_EXTENDED.invoke(RECORDS_VAR.getRawRoot()))));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type RuntimeException lets the caller write throw, so the compiler sees that
        // branch end. The method itself never returns, and T is inferred as unchecked at the call,
        // so checked throwables pass through undeclared.
        throw (T) thrown;
    }

    static {
        // Pushes thread bindings that include the current namespace and the Clojure loader, set to
        // this class's loader. The finally pops them even when load fails, which restores the
        // caller's namespace after in-ns.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.marshal__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
