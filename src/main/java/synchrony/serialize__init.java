/*
 * Loads the synchrony.serialize namespace at class initialization. It follows a fixed sequence:
 * __init0 fills the static fields, thread bindings are pushed, load runs, and the bindings are
 * popped in a finally. load binds eleven vars, nine to function objects and two to option maps.
 * default-serialize-opts maps :versioned to a table keyed by version number. That table's one
 * entry, for version 1, holds a byte writer and reader, a marshaller pair and an :autodecode flag;
 * the map also sets :encode-version to 1. default-encode-opts is then derived from that map, so
 * the two must be bound in that order.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class serialize__init {

   /**
    * Metadata for valid-version?, carrying its one-arity [version] arglist, a :doc string and
    * position keys.
    */
   public static AFn validVersionMeta;

   public static Var validVersionVar;

   public static Var inNsVar;

   public static AFn nsSymbol;

   public static AFn coreSymbol;

   public static AFn defaultEncodeMeta;

   public static Var defaultEncodeOptsVar;

   public static Object defaultEncodeLine;

   public static AFn makeStreamMeta;

   public static Var makeStreamVar;

   public static Object makeStreamLine;

   public static AFn versionStreamMeta;

   public static Var versionStreamVar;

   public static Object versionStreamLine;

   public static AFn readVersionByteMeta;

   public static Var readVersionByteVar;

   public static Object readVersionByteLine;

   /**
    * Key whose value is true inside the version 1 option entry.
    */
   public static Keyword autodecodeKeyword;

   /**
    * Holds only position keys and no arglists, because its var is bound to a map rather than a
    * function.
    */
   public static AFn defaultOptsMeta;

   public static Var defaultSerializeOptsVar;

   public static Object defaultOptsLine;

   public static AFn serializeMeta;

   public static Var serializeVar;

   public static Object serializeLine;

   public static Object serializeArglist;

   public static AFn deserializeMeta;

   public static Var deserializeVar;

   public static Object deserializeLine;

   public static Object deserializeArglist;

   public static AFn serializeWithDefaultsMeta;

   public static Var serializeWithDefaultsVar;

   public static Object serializeWithDefaultsLine;

   public static Object serializeWithDefaultsArglist;

   public static AFn deserializeWithDefaultsMeta;

   public static Var deserializeWithDefaultsVar;

   public static Object deserializeWithDefaultsLine;

   public static Object deserializeWithDefaultsArglist;

   /**
    * Top-level key naming the version used for encoding; load reads its value to pick an entry
    * under :versioned.
    */
   public static Keyword encodeVersionKeyword;

   public static AFn withDefaultMeta;

   public static Var withDefaultEncodingsVar;

   public static Object withDefaultLine;

   public static Object withDefaultArglist;

   /**
    * Keyword namespaced codec.marshal, while the var whose root is stored under it lives in
    * synchrony.marshal.
    */
   public static Keyword marshallerKeyword;

   public static Var marshallerVar;

   public static Keyword unmarshallerKeyword;

   public static Var unmarshallerVar;

   public static Keyword arglistsKeyword;

   public static Keyword docKeyword;

   public static Keyword lineKeyword;

   public static Keyword columnKeyword;

   public static Keyword fileKeyword;

   public static Object columnValue;

   /**
    * Arglist list holding the single vector [version].
    */
   public static Object versionArglist;

   public static Object validVersionLine;

   public static Keyword versionedKeyword;

   /**
    * The single [version] vector carries :pre metadata holding (valid-version? version), so the
    * precondition is recorded in the arglist.
    */
   public static Object makeStreamArglist;

   public static Keyword writeBytesKeyword;

   public static Var getInVar;

   public static Keyword readBytesKeyword;

   /**
    * Boxed Long 1, used both as the key under :versioned and as the :encode-version value, so the
    * lookup that derives default-encode-opts finds that entry.
    */
   public static Object encodeVersionValue;

   public static Object versionStreamArglist;

   public static Object readVersionByteArglist;

   /**
    * Var from synchrony.codecs. load copies its root, not the var, into the options map.
    */
   public static Var writeBytesVar;

   static {
      // Runs before load, which dereferences these fields; until then each one is null.
      __init0();
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.serialize__init").getClassLoader());

      try {
         load();
      } finally {
         // Popping in finally undoes the pushed namespace and loader bindings even if load throws.
         Var.popThreadBindings();
      }

   }

   public static void load() {
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
         ((IFn)new serialize$loading__5340__auto____35141()).invoke();
         // With the symbols __init0 sets, the namespace differs from clojure.core, so the
         // transaction body runs.
         if(!((Symbol)nsSymbol).equals(coreSymbol)) {
            LockingTransaction.runInTransaction((Callable)(new serialize$fn__35143()));
         }

         Var validVersion = validVersionVar;
         validVersion.setMeta((IPersistentMap)validVersionMeta);
         // Each function var gets a fresh instance on every call to load, with metadata set first.
         validVersion.bindRoot(new serialize$valid_version_QMARK_());
         Var readVersionByte = readVersionByteVar;
         readVersionByte.setMeta((IPersistentMap)readVersionByteMeta);
         readVersionByte.bindRoot(new serialize$read_version_byte());
         Var makeStream = makeStreamVar;
         makeStream.setMeta((IPersistentMap)makeStreamMeta);
         makeStream.bindRoot(new serialize$make_versioned_byte_array_output_stream());
         Var versionStream = versionStreamVar;
         versionStream.setMeta((IPersistentMap)versionStreamMeta);
         versionStream.bindRoot(new serialize$version_PLUS_input_stream_from_versioned_bytes());
         Var serialize = serializeVar;
         serialize.setMeta((IPersistentMap)serializeMeta);
         serialize.bindRoot(new serialize$serialize());
         Var deserialize = deserializeVar;
         deserialize.setMeta((IPersistentMap)deserializeMeta);
         deserialize.bindRoot(new serialize$deserialize());
         Var defaultSerializeOpts = defaultSerializeOptsVar;
         defaultSerializeOpts.setMeta((IPersistentMap)defaultOptsMeta);
         // mapUniqueKeys skips duplicate-key checks, so the keys in each literal must stay
         // distinct. The write-bytes, marshaller and unmarshaller values are whatever roots those
         // vars hold at this moment. Later rebinding of those vars does not reach the map, so
         // their roots need to be bound before this step. :read-bytes instead gets a function
         // object from this namespace.
         defaultSerializeOpts.bindRoot(RT.mapUniqueKeys(new Object[]{versionedKeyword, RT.mapUniqueKeys(new Object[]{encodeVersionValue, RT.mapUniqueKeys(new Object[]{writeBytesKeyword, writeBytesVar.getRawRoot(), readBytesKeyword, new serialize$fn__35155(), marshallerKeyword, marshallerVar.getRawRoot(), unmarshallerKeyword, unmarshallerVar.getRawRoot(), autodecodeKeyword, Boolean.TRUE})}), encodeVersionKeyword, encodeVersionValue}));
         Var defaultEncodeOpts = defaultEncodeOptsVar;
         defaultEncodeOpts.setMeta((IPersistentMap)defaultEncodeMeta);
         // Evaluates (get-in default-serialize-opts [:versioned (:encode-version
         // default-serialize-opts)]). The keyword lookup yields 1, and get-in with [:versioned 1]
         // returns the inner codec map. It reads the root bound just above, so running this before
         // that step would read an unbound or earlier value. If :encode-version named a version
         // absent from :versioned, get-in would yield nil.
         defaultEncodeOpts.bindRoot(((IFn)getInVar.getRawRoot()).invoke(defaultSerializeOptsVar.getRawRoot(), RT.vector(new Object[]{versionedKeyword, ((IFn)encodeVersionKeyword).invoke(defaultSerializeOptsVar.getRawRoot())})));
         Var withDefaultEncodings = withDefaultEncodingsVar;
         withDefaultEncodings.setMeta((IPersistentMap)withDefaultMeta);
         // Per its arglist metadata, with-default-encodings takes [data crypto-key].
         withDefaultEncodings.bindRoot(new serialize$with_default_encodings());
         Var deserializeWithDefaults = deserializeWithDefaultsVar;
         deserializeWithDefaults.setMeta((IPersistentMap)deserializeWithDefaultsMeta);
         // Both with-defaults functions declare two arities, [data] and [data serialize-opts], per
         // their metadata.
         deserializeWithDefaults.bindRoot(new serialize$deserialize_with_defaults());
         Var serializeWithDefaults = serializeWithDefaultsVar;
         serializeWithDefaults.setMeta((IPersistentMap)serializeWithDefaultsMeta);
         serializeWithDefaults.bindRoot(new serialize$serialize_with_defaults());
      } catch (Throwable thrown) {
         // Any throwable escapes unwrapped through rethrow, checked exceptions included.
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      inNsVar = (Var)RT.var("clojure.core", "in-ns");
      // A null namespace argument makes an unqualified symbol.
      nsSymbol = (AFn)Symbol.intern((String)null, "synchrony.serialize");
      coreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
      validVersionVar = (Var)RT.var("synchrony.serialize", "valid-version?");
      arglistsKeyword = (Keyword)RT.keyword((String)null, "arglists");
      versionArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "version"))}));
      docKeyword = (Keyword)RT.keyword((String)null, "doc");
      lineKeyword = (Keyword)RT.keyword((String)null, "line");
      validVersionLine = Integer.valueOf(11);
      columnKeyword = (Keyword)RT.keyword((String)null, "column");
      columnValue = Integer.valueOf(1);
      fileKeyword = (Keyword)RT.keyword((String)null, "file");
      // Built with inline keyword lookups. Keyword interning makes these keys identical to the
      // keyword fields assigned just above.
      validVersionMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "version"))})), RT.keyword((String)null, "doc"), "A valid version can be any value less than 127. Values over 127 are\n  excluded so that we can ignore deprecated msgpack-serialized map objects\n  which have the high bit set.", RT.keyword((String)null, "line"), Integer.valueOf(11), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      readVersionByteVar = (Var)RT.var("synchrony.serialize", "read-version-byte");
      // The data parameter is tagged with the symbol bytes, Clojure's hint for a byte array.
      readVersionByteArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern((String)null, "data")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "bytes")})))}));
      readVersionByteLine = Integer.valueOf(18);
      readVersionByteMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern((String)null, "data")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "bytes")})))})), RT.keyword((String)null, "line"), Integer.valueOf(18), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      makeStreamVar = (Var)RT.var("synchrony.serialize", "make-versioned-byte-array-output-stream");
      // The [version] vector itself carries :pre metadata. The inner (valid-version? version) list
      // carries its own :line and :column metadata.
      makeStreamArglist = PersistentList.create(Arrays.asList(new Object[]{((IObj)RT.vector(Symbol.intern((String)null, "version"))).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "pre"), RT.vector(((IObj)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String)null, "valid-version?"), Symbol.intern((String)null, "version")}))).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(22), RT.keyword((String)null, "column"), Integer.valueOf(10)})))}))}));
      makeStreamLine = Integer.valueOf(21);
      makeStreamMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)RT.vector(Symbol.intern((String)null, "version"))).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "pre"), RT.vector(((IObj)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String)null, "valid-version?"), Symbol.intern((String)null, "version")}))).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(22), RT.keyword((String)null, "column"), Integer.valueOf(10)})))}))})), RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      versionStreamVar = (Var)RT.var("synchrony.serialize", "version+input-stream-from-versioned-bytes");
      versionStreamArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern((String)null, "data")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "bytes")})))}));
      versionStreamLine = Integer.valueOf(28);
      versionStreamMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern((String)null, "data")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "bytes")})))})), RT.keyword((String)null, "line"), Integer.valueOf(28), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      serializeVar = (Var)RT.var("synchrony.serialize", "serialize");
      // One arity [data serialize-opts]; deserialize declares the same shape.
      serializeArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "serialize-opts")})}));
      serializeLine = Integer.valueOf(34);
      serializeMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "serialize-opts")})})), RT.keyword((String)null, "line"), Integer.valueOf(34), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      deserializeVar = (Var)RT.var("synchrony.serialize", "deserialize");
      deserializeArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "serialize-opts")})}));
      deserializeLine = Integer.valueOf(43);
      deserializeMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "serialize-opts")})})), RT.keyword((String)null, "line"), Integer.valueOf(43), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      defaultSerializeOptsVar = (Var)RT.var("synchrony.serialize", "default-serialize-opts");
      defaultOptsLine = Integer.valueOf(50);
      // Metadata for default-serialize-opts with position keys only.
      defaultOptsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(50), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      versionedKeyword = (Keyword)RT.keyword((String)null, "versioned");
      // Assigned before load builds the options map; the same instance serves as key and as value
      // there.
      encodeVersionValue = Long.valueOf(1L);
      writeBytesKeyword = (Keyword)RT.keyword((String)null, "write-bytes");
      writeBytesVar = (Var)RT.var("synchrony.codecs", "write-bytes");
      readBytesKeyword = (Keyword)RT.keyword((String)null, "read-bytes");
      // Namespaced keywords, so they do not collide with any unqualified :marshaller key.
      marshallerKeyword = (Keyword)RT.keyword("codec.marshal", "marshaller");
      marshallerVar = (Var)RT.var("synchrony.marshal", "marshaller");
      unmarshallerKeyword = (Keyword)RT.keyword("codec.marshal", "unmarshaller");
      unmarshallerVar = (Var)RT.var("synchrony.marshal", "unmarshaller");
      autodecodeKeyword = (Keyword)RT.keyword((String)null, "autodecode");
      encodeVersionKeyword = (Keyword)RT.keyword((String)null, "encode-version");
      defaultEncodeOptsVar = (Var)RT.var("synchrony.serialize", "default-encode-opts");
      defaultEncodeLine = Integer.valueOf(62);
      defaultEncodeMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(62), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      // clojure.core/get-in, invoked through its root in load to derive default-encode-opts.
      getInVar = (Var)RT.var("clojure.core", "get-in");
      withDefaultEncodingsVar = (Var)RT.var("synchrony.serialize", "with-default-encodings");
      withDefaultArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "crypto-key")})}));
      withDefaultLine = Integer.valueOf(66);
      withDefaultMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "crypto-key")})})), RT.keyword((String)null, "line"), Integer.valueOf(66), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      deserializeWithDefaultsVar = (Var)RT.var("synchrony.serialize", "deserialize-with-defaults");
      // Two arglists, [data] and [data serialize-opts].
      deserializeWithDefaultsArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data")), RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "serialize-opts")})}));
      deserializeWithDefaultsLine = Integer.valueOf(76);
      deserializeWithDefaultsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data")), RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "serialize-opts")})})), RT.keyword((String)null, "line"), Integer.valueOf(76), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
      serializeWithDefaultsVar = (Var)RT.var("synchrony.serialize", "serialize-with-defaults");
      serializeWithDefaultsArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data")), RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "serialize-opts")})}));
      serializeWithDefaultsLine = Integer.valueOf(80);
      serializeWithDefaultsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data")), RT.vector(new Object[]{Symbol.intern((String)null, "data"), Symbol.intern((String)null, "serialize-opts")})})), RT.keyword((String)null, "line"), Integer.valueOf(80), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/serialize.clj"});
   }

   // Rethrows any throwable unchecked, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast makes the JVM throw the original object unchanged; the return type only
      // lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
