/*
 * Loads the synchrony.msgpack Clojure namespace when this class is initialized. __init0 first
 * fills the static fields with interned vars, symbols, keywords and metadata maps. The static
 * block then pushes namespace and class-loader thread bindings, runs load, and pops the bindings
 * in a finally. load switches into the namespace, runs its loading function, then gives each of
 * five vars its metadata and a root value. The mapper var receives a Jackson ObjectMapper built on
 * a MessagePackFactory, so it reads and writes MessagePack instead of JSON; the other four vars
 * get function objects.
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

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.msgpack.jackson.dataformat.MessagePackFactory;

public class msgpack__init {

   /**
    * Metadata for the mapper var. Its :tag entry is the ObjectMapper Class object itself, which
    * gives Clojure code using the var a type hint. It also carries :line, :column and :file
    * position keys.
    */
   public static AFn mapperMeta;

   /**
    * Resolved by name in __init0, so a missing Jackson class fails class initialization there,
    * before any var is bound.
    */
   public static Object objectMapperClass;

   public static Var mapperVar;

   public static Var inNsVar;

   public static AFn nsSymbol;

   public static AFn coreSymbol;

   public static AFn serializeMsgpackMeta;

   public static Var serializeMsgpackVar;

   public static Object serializeLine;

   /**
    * One-element list holding the vector [data]. The metadata maps rebuild an equal list inline
    * rather than reading this field.
    */
   public static Object dataArglist;

   public static AFn deserializeMsgpackMeta;

   public static Var deserializeMsgpackVar;

   public static Object deserializeLine;

   public static Object deserializeArglist;

   public static AFn writeMsgpackMeta;

   public static Var writeMsgpackVar;

   public static Object writeLine;

   /**
    * Arglist list for write-msgpack with one two-argument arity; its parameter symbols carry :tag
    * metadata.
    */
   public static Object writeArglist;

   public static AFn readMsgpackMeta;

   public static Var readMsgpackVar;

   public static Object readLine;

   public static Object readArglist;

   public static Keyword tagKeyword;

   public static Keyword columnKeyword;

   public static Keyword fileKeyword;

   public static Keyword lineKeyword;

   public static Object mapperColumn;

   public static Keyword arglistsKeyword;

   public static Object mapperLine;

   static {
      // Must run first: load reads every var and metadata field, and each is null until __init0
      // assigns it.
      __init0();
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.msgpack__init").getClassLoader());

      try {
         load();
      } finally {
         // Popping in finally undoes the pushed bindings even when load throws, so the
         // initializing thread is not left bound to this namespace and loader.
         Var.popThreadBindings();
      }

   }

   public static void load() {
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
         ((IFn)new msgpack$loading__5340__auto____28145()).invoke();
         // With the symbols __init0 sets, the namespace symbol differs from clojure.core, so the
         // transaction body runs.
         if(!((Symbol)nsSymbol).equals(coreSymbol)) {
            LockingTransaction.runInTransaction((Callable)(new msgpack$fn__28147()));
         }

         Var mapper = mapperVar;
         // Metadata is set before the root is bound; setMeta replaces whatever metadata the var
         // already carried.
         mapper.setMeta((IPersistentMap)mapperMeta);
         // The cast widens, since MessagePackFactory extends Jackson's JsonFactory. One mapper
         // instance is shared by every caller that reads the var's root.
         mapper.bindRoot(new ObjectMapper((JsonFactory)(new MessagePackFactory())));
         Var serializeMsgpack = serializeMsgpackVar;
         serializeMsgpack.setMeta((IPersistentMap)serializeMsgpackMeta);
         // Each function var is bound to a single instance created here, so calling load again
         // rebinds all five roots to fresh objects.
         serializeMsgpack.bindRoot(new msgpack$serialize_msgpack());
         Var deserializeMsgpack = deserializeMsgpackVar;
         deserializeMsgpack.setMeta((IPersistentMap)deserializeMsgpackMeta);
         deserializeMsgpack.bindRoot(new msgpack$deserialize_msgpack());
         Var writeMsgpack = writeMsgpackVar;
         writeMsgpack.setMeta((IPersistentMap)writeMsgpackMeta);
         writeMsgpack.bindRoot(new msgpack$write_msgpack());
         Var readMsgpack = readMsgpackVar;
         readMsgpack.setMeta((IPersistentMap)readMsgpackMeta);
         readMsgpack.bindRoot(new msgpack$read_msgpack());
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves unwrapped. Writing throw before the call tells
         // the Java compiler this path ends.
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      inNsVar = (Var)RT.var("clojure.core", "in-ns");
      // A null namespace argument makes an unqualified symbol.
      nsSymbol = (AFn)Symbol.intern((String)null, "synchrony.msgpack");
      coreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
      mapperVar = (Var)RT.var("synchrony.msgpack", "mapper");
      tagKeyword = (Keyword)RT.keyword((String)null, "tag");
      objectMapperClass = RT.classForName("com.fasterxml.jackson.databind.ObjectMapper");
      lineKeyword = (Keyword)RT.keyword((String)null, "line");
      mapperLine = Integer.valueOf(5);
      columnKeyword = (Keyword)RT.keyword((String)null, "column");
      mapperColumn = Integer.valueOf(1);
      fileKeyword = (Keyword)RT.keyword((String)null, "file");
      // Built with its own inline keyword and class lookups. Because keywords are interned, these
      // keys are the same instances that are stored in the keyword fields.
      mapperMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "tag"), RT.classForName("com.fasterxml.jackson.databind.ObjectMapper"), RT.keyword((String)null, "line"), Integer.valueOf(5), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/msgpack.clj"});
      serializeMsgpackVar = (Var)RT.var("synchrony.msgpack", "serialize-msgpack");
      arglistsKeyword = (Keyword)RT.keyword((String)null, "arglists");
      dataArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data"))}));
      serializeLine = Integer.valueOf(7);
      serializeMsgpackMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data"))})), RT.keyword((String)null, "line"), Integer.valueOf(7), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/msgpack.clj"});
      deserializeMsgpackVar = (Var)RT.var("synchrony.msgpack", "deserialize-msgpack");
      deserializeArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data"))}));
      deserializeLine = Integer.valueOf(10);
      deserializeMsgpackMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String)null, "data"))})), RT.keyword((String)null, "line"), Integer.valueOf(10), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/msgpack.clj"});
      writeMsgpackVar = (Var)RT.var("synchrony.msgpack", "write-msgpack");
      // One arity taking data tagged Object and output tagged java.io.OutputStream. Here the tags
      // are symbols, unlike the Class object used as the mapper var's tag.
      writeArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj)Symbol.intern((String)null, "data")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "Object")})), ((IObj)Symbol.intern((String)null, "output")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "java.io.OutputStream")}))})}));
      writeLine = Integer.valueOf(13);
      writeMsgpackMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj)Symbol.intern((String)null, "data")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "Object")})), ((IObj)Symbol.intern((String)null, "output")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "java.io.OutputStream")}))})})), RT.keyword((String)null, "line"), Integer.valueOf(13), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/msgpack.clj"});
      readMsgpackVar = (Var)RT.var("synchrony.msgpack", "read-msgpack");
      // One arity taking input, hinted as java.io.InputStream.
      readArglist = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern((String)null, "input")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "java.io.InputStream")})))}));
      readLine = Integer.valueOf(16);
      readMsgpackMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern((String)null, "input")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "java.io.InputStream")})))})), RT.keyword((String)null, "line"), Integer.valueOf(16), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "synchrony/msgpack.clj"});
   }

   // Rethrows any throwable unchecked, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the JVM throws the original object unchanged. The RuntimeException
      // return type exists only so callers can write throw rethrow(...).
      throw (T) thrown;
   }
}
