/*
 * Loads the synchrony.codecs namespace into the Clojure runtime. The static initializer first
 * fills every static field with the vars, keywords, symbols and metadata maps the namespace needs,
 * then switches to the namespace and runs its top-level forms in order. Those forms define two
 * protocols: Decode, whose decode method takes this and decode-opts, and DecodeData, whose
 * decode-data method also takes data. They then extend Decode to java.lang.Object and bind
 * function vars such as encoded, write-bytes, read-bytes and the encode-* functions, each with
 * arglists and location metadata. The fields are shared state that only __init0 writes and load
 * reads, so __init0 must run first.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Make encoded data know how to decode itself.
 **/
public class codecs__init {

/**
 * Runtime handles resolved once in __init0, so load reads them here instead of resolving names
 * again. Vars from clojure.core are called through getRawRoot, so whatever function is currently
 * their root is the one invoked.
 */
public static Var inNsVar;
public static AFn namespaceSymbol;
public static AFn clojureCoreSymbol;
/**
 * The interface class loaded by name in __init0. The same class is stored as the :on-interface
 * entry of decodeProtocolMap.
 */
public static Object decodeClass;
public static Var alterMetaVar;
public static Var decodeVar;
public static Var assocVar;
public static Keyword docKeyword;
public static Var assertSameProtocolVar;
/**
 * A list holding the single decode method symbol, whose metadata carries its doc and arglists.
 * assert-same-protocol checks the Decode var against this list before the var root is merged.
 */
public static ISeq decodeSigs;
public static Var alterVarRootVar;
public static Var mergeVar;
public static Keyword onKeyword;
public static AFn decodeSymbol;
public static Keyword onInterfaceKeyword;
/**
 * The base of the Decode protocol map. :on names the interface by symbol and :on-interface holds
 * the class itself.
 */
public static AFn decodeProtocolMap;
public static Keyword sigsKeyword;
/**
 * Maps :decode to its signature description (:name, :arglists, :doc). It is stored under :sigs in
 * the protocol map.
 */
public static AFn decodeSigsMap;
public static Keyword varKeyword;
public static Keyword methodMapKeyword;
public static Keyword decodeKeyword;
/**
 * The method map {:decode :decode}, which pairs the protocol method keyword with the interface
 * method name.
 */
public static AFn decodeKeywordMap;
public static Keyword methodBuildersKeyword;
public static Var internVar;
public static Var nsVar;
public static Var withMetaVar;
/**
 * The symbol used to intern the decode var. Its metadata is merged with decodeNameMap plus
 * :protocol, so the interned var records which protocol owns it.
 */
public static AFn decodeSymbolWithMeta;
public static AFn decodeNameMap;
public static Keyword protocolKeyword;
public static Var resetMethodsVar;
public static AFn decodeSymbolPlain;
/**
 * The same set of values as the Decode fields above, built for the DecodeData protocol and its
 * decode-data method, which takes data as an extra argument.
 */
public static Object decodeDataClass;
public static Var decodeDataVar;
public static ISeq decodeDataSigs;
public static AFn decodeDataSymbol;
public static AFn decodeDataProtocolMap;
public static AFn decodeDataSigsMap;
public static Keyword decodeDataKeyword;
public static AFn decodeDataKeywordMap;
public static AFn decodeDataSymbolWithMeta;
public static AFn decodeDataNameMap;
public static AFn decodeDataSymbolPlain;
public static Var extendVar;
/**
 * The type Decode is extended to in load, so any non-nil value that lacks a more specific
 * implementation still dispatches to a decode function.
 */
public static Object objectClass;
public static Var encodedDataQVar;
public static Keyword arglistsKeyword;
/**
 * Metadata pieces for encoded-data?, whose single arity is [value]. encodedDataQMeta combines
 * arglists with :line, :column and :file entries, and that map is what load sets on the var.
 */
public static Object valueArglists;
public static Keyword lineKeyword;
public static Object line31;
public static Keyword columnKeyword;
public static Object column1;
public static Keyword fileKeyword;
public static AFn encodedDataQMeta;
public static Var encodedVar;
/**
 * encoded has two arities, [data] and [data decoder f], so its arglists list holds two vectors.
 */
public static Object encodedArglists;
public static Object encodedLine;
public static AFn encodedMeta;
public static Var writeBytesVar;
/**
 * write-bytes takes data, an output-stream and encode-opts; read-bytes takes an input-stream and
 * decode-opts.
 */
public static Object writeBytesArglists;
public static Object writeBytesLine;
public static AFn writeBytesMeta;
public static Var readBytesVar;
public static Object readBytesArglists;
public static Object readBytesLine;
public static AFn readBytesMeta;
public static Var encodeMsgpackVar;
public static Object encodeMsgpackArglists;
public static Object encodeMsgpackLine;
public static AFn encodeMsgpackMeta;
public static Var encodeSnappyVar;
public static Object encodeSnappyArglists;
public static Object encodeSnappyLine;
public static AFn encodeSnappyMeta;
public static Var encodeAes256gcm96Var;
public static Object encodeAes256gcm96Arglists;
public static Object encodeAes256gcm96Line;
public static AFn encodeAes256gcm96Meta;
public static Var encodeMarshalVar;
public static Object encodeMarshalArglists;
public static Object encodeMarshalLine;
public static AFn encodeMarshalMeta;
public static Var encodeChunkingVar;
/**
 * Unlike the other encode-* vars, encode-chunking takes chunk-key and chunk-size instead of
 * encode-opts.
 */
public static Object encodeChunkingArglists;
public static Object encodeChunkingLine;
public static AFn encodeChunkingMeta;

/**
 * Fills every static field and must finish before load, which reads them. RT.var interns a var
 * when it is absent, so synchrony.codecs vars such as encoded already exist here, still unbound,
 * before load binds their roots.
 */
public static void __init0()
{
	inNsVar = RT.var("clojure.core", "in-ns");
	// The namespace symbol carries the namespace doc string as metadata, and in-ns receives it in
	// this form.
	namespaceSymbol = (AFn)((IObj)Symbol.intern(null, "synchrony.codecs")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Make encoded data know how to decode itself."));
	clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
	// Class loading by name fails with an exception if the interface is not on the class path, and
	// that aborts the whole initialization.
	decodeClass = RT.classForName("synchrony.codecs.Decode");
	alterMetaVar = RT.var("clojure.core", "alter-meta!");
	decodeVar = RT.var("synchrony.codecs", "Decode");
	assocVar = RT.var("clojure.core", "assoc");
	docKeyword = RT.keyword(null, "doc");
	assertSameProtocolVar = RT.var("clojure.core", "assert-same-protocol");
	// The same doc and arglists for decode are built inline again in decodeSigsMap,
	// decodeSymbolWithMeta and decodeNameMap. Changing the method's doc or parameters means
	// updating all four consistently.
	decodeSigs = (ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern(null, "decode")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Decode the wrapped data and return it.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "decode-opts"))}))))}));
	alterVarRootVar = RT.var("clojure.core", "alter-var-root");
	mergeVar = RT.var("clojure.core", "merge");
	onKeyword = RT.keyword(null, "on");
	decodeSymbol = (AFn)Symbol.intern(null, "synchrony.codecs.Decode");
	onInterfaceKeyword = RT.keyword(null, "on-interface");
	decodeProtocolMap = (AFn)RT.map(RT.keyword(null, "on"), Symbol.intern(null, "synchrony.codecs.Decode"), RT.keyword(null, "on-interface"), RT.classForName("synchrony.codecs.Decode"));
	sigsKeyword = RT.keyword(null, "sigs");
	decodeSigsMap = (AFn)RT.map(RT.keyword(null, "decode"), RT.map(RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "decode")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Decode the wrapped data and return it.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "decode-opts"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "decode-opts"))})), RT.keyword(null, "doc"), "Decode the wrapped data and return it."));
	varKeyword = RT.keyword(null, "var");
	methodMapKeyword = RT.keyword(null, "method-map");
	decodeKeyword = RT.keyword(null, "decode");
	decodeKeywordMap = (AFn)RT.map(RT.keyword(null, "decode"), RT.keyword(null, "decode"));
	methodBuildersKeyword = RT.keyword(null, "method-builders");
	internVar = RT.var("clojure.core", "intern");
	nsVar = RT.var("clojure.core", "*ns*");
	withMetaVar = RT.var("clojure.core", "with-meta");
	decodeSymbolWithMeta = (AFn)((IObj)Symbol.intern(null, "decode")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Decode the wrapped data and return it.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "decode-opts"))}))));
	decodeNameMap = (AFn)RT.map(RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "decode")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Decode the wrapped data and return it.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "decode-opts"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "decode-opts"))})), RT.keyword(null, "doc"), "Decode the wrapped data and return it.");
	protocolKeyword = RT.keyword(null, "protocol");
	resetMethodsVar = RT.var("clojure.core", "-reset-methods");
	decodeSymbolPlain = (AFn)Symbol.intern(null, "Decode");
	decodeDataClass = RT.classForName("synchrony.codecs.DecodeData");
	decodeDataVar = RT.var("synchrony.codecs", "DecodeData");
	decodeDataSigs = (ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern(null, "decode-data")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Decode the given data and return it.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "data"), Symbol.intern(null, "decode-opts"))}))))}));
	decodeDataSymbol = (AFn)Symbol.intern(null, "synchrony.codecs.DecodeData");
	decodeDataProtocolMap = (AFn)RT.map(RT.keyword(null, "on"), Symbol.intern(null, "synchrony.codecs.DecodeData"), RT.keyword(null, "on-interface"), RT.classForName("synchrony.codecs.DecodeData"));
	decodeDataSigsMap = (AFn)RT.map(RT.keyword(null, "decode-data"), RT.map(RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "decode-data")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Decode the given data and return it.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "data"), Symbol.intern(null, "decode-opts"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "data"), Symbol.intern(null, "decode-opts"))})), RT.keyword(null, "doc"), "Decode the given data and return it."));
	decodeDataKeyword = RT.keyword(null, "decode-data");
	decodeDataKeywordMap = (AFn)RT.map(RT.keyword(null, "decode-data"), RT.keyword(null, "decode-data"));
	decodeDataSymbolWithMeta = (AFn)((IObj)Symbol.intern(null, "decode-data")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Decode the given data and return it.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "data"), Symbol.intern(null, "decode-opts"))}))));
	decodeDataNameMap = (AFn)RT.map(RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "decode-data")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Decode the given data and return it.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "data"), Symbol.intern(null, "decode-opts"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"), Symbol.intern(null, "data"), Symbol.intern(null, "decode-opts"))})), RT.keyword(null, "doc"), "Decode the given data and return it.");
	decodeDataSymbolPlain = (AFn)Symbol.intern(null, "DecodeData");
	extendVar = RT.var("clojure.core", "extend");
	objectClass = RT.classForName("java.lang.Object");
	encodedDataQVar = RT.var("synchrony.codecs", "encoded-data?");
	arglistsKeyword = RT.keyword(null, "arglists");
	valueArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))}));
	lineKeyword = RT.keyword(null, "line");
	// Autoboxed to Integer. The same number appears again as the :line value inside
	// encodedDataQMeta.
	line31 = 31;
	columnKeyword = RT.keyword(null, "column");
	column1 = 1;
	fileKeyword = RT.keyword(null, "file");
	// Each *Meta map has four entries: :arglists, :line, :column (always 1 here) and :file
	// "synchrony/codecs.clj".
	encodedDataQMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))})), RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
	encodedVar = RT.var("synchrony.codecs", "encoded");
	encodedArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data")), RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "decoder"), Symbol.intern(null, "f"))}));
	encodedLine = 34;
	encodedMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data")), RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "decoder"), Symbol.intern(null, "f"))})), RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
	writeBytesVar = RT.var("synchrony.codecs", "write-bytes");
	writeBytesArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "output-stream"), Symbol.intern(null, "encode-opts"))}));
	writeBytesLine = 44;
	writeBytesMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "output-stream"), Symbol.intern(null, "encode-opts"))})), RT.keyword(null, "line"), 44, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
	readBytesVar = RT.var("synchrony.codecs", "read-bytes");
	readBytesArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "input-stream"), Symbol.intern(null, "decode-opts"))}));
	readBytesLine = 49;
	readBytesMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "input-stream"), Symbol.intern(null, "decode-opts"))})), RT.keyword(null, "line"), 49, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
	encodeMsgpackVar = RT.var("synchrony.codecs", "encode-msgpack");
	encodeMsgpackArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "encode-opts"))}));
	encodeMsgpackLine = 59;
	encodeMsgpackMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "encode-opts"))})), RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
	encodeSnappyVar = RT.var("synchrony.codecs", "encode-snappy");
	encodeSnappyArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "encode-opts"))}));
	encodeSnappyLine = 69;
	encodeSnappyMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "encode-opts"))})), RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
	encodeAes256gcm96Var = RT.var("synchrony.codecs", "encode-aes256gcm96");
	encodeAes256gcm96Arglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "encode-opts"))}));
	encodeAes256gcm96Line = 80;
	encodeAes256gcm96Meta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "encode-opts"))})), RT.keyword(null, "line"), 80, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
	encodeMarshalVar = RT.var("synchrony.codecs", "encode-marshal");
	encodeMarshalArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "encode-opts"))}));
	encodeMarshalLine = 90;
	encodeMarshalMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "encode-opts"))})), RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
	encodeChunkingVar = RT.var("synchrony.codecs", "encode-chunking");
	encodeChunkingArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "chunk-key"), Symbol.intern(null, "chunk-size"))}));
	encodeChunkingLine = 105;
	encodeChunkingMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "chunk-key"), Symbol.intern(null, "chunk-size"))})), RT.keyword(null, "line"), 105, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/codecs.clj");
}

/**
 * Runs the namespace's top-level forms in their fixed order. Any Throwable, checked or not, is
 * rethrown as is through Util.sneakyThrow, so the static initializer sees the original exception.
 */
public static void load()
{
	// in-ns switches *ns* to synchrony.codecs, creating the namespace if needed. It needs the
	// thread binding of *ns* pushed by pushNSandLoader in the static block.
	try{
	((IFn)inNsVar.getRawRoot()).invoke(namespaceSymbol);
	((IFn)new codecs$loading__5340__auto____27762()).invoke();
	// register the namespace unless it is clojure.core itself
	if (!((Symbol)namespaceSymbol).equals(clojureCoreSymbol)) {
		// Runs inside an STM transaction, so its ref changes commit together or not at all. The
		// guard compares symbols by name only, ignoring metadata, and skips the step only for
		// clojure.core itself.
		LockingTransaction.runInTransaction((Callable)new codecs$fn__28153());
	}
	
	((IFn)new codecs$fn__28157()).invoke();
	// Decode is set up in four steps. The :doc entry is cleared from the var's metadata, and the
	// signatures are checked against decodeSigs. A map with :on, :on-interface, :sigs, :var,
	// :method-map and :method-builders is then merged into the var root. Finally -reset-methods
	// rebuilds the protocol's dispatch functions from that merged map, which is why it must come
	// last.
	Object value = decodeClass;
	((IFn)alterMetaVar.getRawRoot()).invoke(decodeVar, assocVar.getRawRoot(), docKeyword, null);
	((IFn)assertSameProtocolVar).invoke(decodeVar, decodeSigs);
	((IFn)alterVarRootVar.getRawRoot()).invoke(decodeVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(decodeProtocolMap, sigsKeyword, decodeSigsMap, varKeyword, decodeVar, methodMapKeyword, decodeKeywordMap, methodBuildersKeyword, RT.mapUniqueKeys(((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(decodeSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(decodeNameMap, RT.mapUniqueKeys(protocolKeyword, decodeVar)))), new codecs$fn__28160())));
	((IFn)resetMethodsVar.getRawRoot()).invoke(decodeVar.getRawRoot());
	// Decode is fully set up before DecodeData and before the extend call below, which reads
	// decodeVar's root and so needs the merged protocol map.
	AFn obj = decodeSymbolPlain;
	
	((IFn)new codecs$fn__28175()).invoke();
	// DecodeData is set up with the same four steps in the same order. Its method builder is keyed
	// by a decode-data var interned into the current namespace, with :protocol pointing at
	// DecodeData.
	Object value2 = decodeDataClass;
	((IFn)alterMetaVar.getRawRoot()).invoke(decodeDataVar, assocVar.getRawRoot(), docKeyword, null);
	((IFn)assertSameProtocolVar).invoke(decodeDataVar, decodeDataSigs);
	((IFn)alterVarRootVar.getRawRoot()).invoke(decodeDataVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(decodeDataProtocolMap, sigsKeyword, decodeDataSigsMap, varKeyword, decodeDataVar, methodMapKeyword, decodeDataKeywordMap, methodBuildersKeyword, RT.mapUniqueKeys(((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(decodeDataSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(decodeDataNameMap, RT.mapUniqueKeys(protocolKeyword, decodeDataVar)))), new codecs$fn__28178())));
	((IFn)resetMethodsVar.getRawRoot()).invoke(decodeDataVar.getRawRoot());
	// Decode is then extended to Object with a decode function. Values whose classes implement the
	// interface directly, or have a more specific extension, still use their own decode. nil does
	// not match an Object extension.
	AFn obj2 = decodeDataSymbolPlain;
	
	((IFn)extendVar.getRawRoot()).invoke(objectClass, decodeVar.getRawRoot(), RT.mapUniqueKeys(decodeKeyword, new codecs$fn__28193()));
	
	((IFn)new codecs$fn__28198()).invoke();
	// From here each function var gets setMeta before bindRoot, so its arglists and location
	// metadata are in place by the time the function becomes callable.
	Var encodedDataQ = encodedDataQVar;
	// setMeta replaces the var's metadata with this map, to which the var's own :ns and :name are
	// added.
	encodedDataQ.setMeta((IPersistentMap)encodedDataQMeta);
	// bindRoot sets the root value that every thread sees when it has no thread binding. Loading
	// the namespace again replaces the function.
	encodedDataQ.bindRoot(new codecs$encoded_data_QMARK_());
	Var encoded = encodedVar;
	encoded.setMeta((IPersistentMap)encodedMeta);
	// encoded is bound after encoded-data?, following the order of the namespace's top-level
	// forms.
	encoded.bindRoot(new codecs$encoded());
	Var writeBytes = writeBytesVar;
	writeBytes.setMeta((IPersistentMap)writeBytesMeta);
	// write-bytes and read-bytes are bound one after the other, with no intervening top-level
	// form.
	writeBytes.bindRoot(new codecs$write_bytes());
	Var readBytes = readBytesVar;
	readBytes.setMeta((IPersistentMap)readBytesMeta);
	readBytes.bindRoot(new codecs$read_bytes());
	
	((IFn)new codecs$fn__28229()).invoke();
	// Each encode-* var is bound right after the top-level form that precedes it has run, so
	// namespace order is kept.
	Var encodeMsgpack = encodeMsgpackVar;
	encodeMsgpack.setMeta((IPersistentMap)encodeMsgpackMeta);
	encodeMsgpack.bindRoot(new codecs$encode_msgpack());
	
	((IFn)new codecs$fn__28246()).invoke();
	Var encodeSnappy = encodeSnappyVar;
	encodeSnappy.setMeta((IPersistentMap)encodeSnappyMeta);
	// encode-snappy is bound with the same setMeta-then-bindRoot sequence and the arglists [data
	// encode-opts].
	encodeSnappy.bindRoot(new codecs$encode_snappy());
	
	((IFn)new codecs$fn__28267()).invoke();
	Var encodeAes256gcm96 = encodeAes256gcm96Var;
	encodeAes256gcm96.setMeta((IPersistentMap)encodeAes256gcm96Meta);
	// encode-aes256gcm96 has the same shape, [data encode-opts].
	encodeAes256gcm96.bindRoot(new codecs$encode_aes256gcm96());
	
	((IFn)new codecs$fn__28286()).invoke();
	Var encodeMarshal = encodeMarshalVar;
	encodeMarshal.setMeta((IPersistentMap)encodeMarshalMeta);
	// encode-marshal follows the same pattern, with the arglists [data encode-opts].
	encodeMarshal.bindRoot(new codecs$encode_marshal());
	
	((IFn)new codecs$fn__28305()).invoke();
	Var encodeChunking = encodeChunkingVar;
	encodeChunking.setMeta((IPersistentMap)encodeChunkingMeta);
	// encode-chunking is the last var bound, so the namespace is fully loaded once this call
	// returns without throwing.
	encodeChunking.bindRoot(new codecs$encode_chunking());
	}catch(Throwable throwable){throw Util.sneakyThrow(throwable);}
}

static {
	// Must run before load, because every field load reads is null until this call returns.
	__init0();
	// Pushes thread bindings for *ns* and the compiler's class loader, using this class's own
	// loader. in-ns needs these bindings so it can set *ns*.
	Compiler.pushNSandLoader(RT.classForName("synchrony.codecs__init").getClassLoader());
	try{
		// If load throws, the exception escapes the static initializer and the class fails to
		// initialize.
		load();
	}
	finally
	{
		// Runs even when load throws, so the bindings pushed above are popped and the thread's
		// *ns* returns to its earlier value.
		Var.popThreadBindings();
	}
}


}
