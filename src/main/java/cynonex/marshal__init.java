/*
 * Builds the cynonex.marshal Clojure namespace when this class is initialized. Three init methods
 * first fill static fields with interned vars, keywords, classes, tag numbers and metadata maps. A
 * second static block then runs load inside namespace and class-loader bindings. Load defines the
 * two protocols, binds the tag constants and the functions to their vars, builds the
 * tag-to-unmarshaller table, registers per-type protocol implementations with extend, and marks
 * one var as a macro. The static fields are the only state the init methods share with load, so
 * all three init methods must finish before load starts.
 */
package cynonex;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Initializing this class loads the cynonex.marshal namespace. It defines the Marshal and Unmarshal
 * protocols, the tag constants and tag table, the marshalling functions, the type extensions and
 * one macro.
 */
public class marshal__init {
  /**
   * Every field here is public, static and not final, so each reads as null until __init0, __init1
   * or __init2 assigns it. Java gives such fields no other value, so any code that touched them
   * during class initialization before those calls finished would see null.
   */
  public static Var IN_NS_VAR;
  public static AFn NS_SYMBOL;
  public static AFn CLOJURE_CORE_SYMBOL;
  /**
   * Holds the Marshal interface class resolved in __init0. MARSHAL_PROTOCOL_MAP resolves the same
   * class name again for its :on-interface entry, so both hold the same class.
   */
  public static Object MARSHAL_CLASS;
  public static Var ALTER_META_VAR;
  public static Var MARSHAL_PROTOCOL_VAR;
  public static Var ASSOC_VAR;
  public static Keyword KW_DOC;
  public static Var ASSERT_SAME_PROTOCOL_VAR;
  /**
   * The list of the Marshal protocol's method symbols. Load passes it, together with the protocol
   * var, to assert-same-protocol before the descriptor is merged.
   */
  public static ISeq MARSHAL_PROTOCOL_SIGS;
  public static Var ALTER_VAR_ROOT_VAR;
  public static Var MERGE_VAR;
  public static Keyword KW_ON;
  public static AFn MARSHAL_SYMBOL;
  public static Keyword KW_ON_INTERFACE;
  /**
   * The base descriptor for the Marshal protocol. Load assocs :sigs, :var, :method-map and
   * :method-builders onto it, then merges the result into the protocol var's root.
   */
  public static AFn MARSHAL_PROTOCOL_MAP;
  public static Keyword KW_SIGS;
  /**
   * Becomes the :sigs entry of the Marshal descriptor. It maps :marshal to a map holding the
   * method's :name symbol, its :arglists and a nil :doc.
   */
  public static AFn MARSHAL_SIG_MAP;
  public static Keyword KW_VAR;
  public static Keyword KW_METHOD_MAP;
  public static Keyword KW_MARSHAL;
  /**
   * Becomes the :method-map entry. It pairs each protocol method keyword with the method name on
   * the interface, and here both are marshal.
   */
  public static AFn MARSHAL_KEY_MAP;
  public static Keyword KW_METHOD_BUILDERS;
  public static Var INTERN_VAR;
  public static Var NS_VAR;
  public static Var WITH_META_VAR;
  /**
   * The marshal symbol with its :doc and :arglists metadata. In load, with-meta attaches to this
   * symbol the name map merged with a :protocol entry, and intern then creates or updates the var
   * cynonex.marshal/marshal under that symbol.
   */
  public static AFn MARSHAL_SYMBOL_WITH_META;
  public static AFn MARSHAL_NAME_MAP;
  public static Keyword KW_PROTOCOL;
  public static Var RESET_METHODS_VAR;
  public static AFn MARSHAL_SYMBOL_PLAIN;
  /**
   * Unmarshal counterparts of the Marshal fields above. They have the same shapes, with unmarshal
   * and unmarshaller in place of marshal and marshaller.
   */
  public static Object UNMARSHAL_CLASS;
  public static Var UNMARSHAL_PROTOCOL_VAR;
  public static ISeq UNMARSHAL_PROTOCOL_SIGS;
  public static AFn UNMARSHAL_SYMBOL;
  public static AFn UNMARSHAL_PROTOCOL_MAP;
  public static AFn UNMARSHAL_SIG_MAP;
  public static Keyword KW_UNMARSHAL;
  public static AFn UNMARSHAL_KEY_MAP;
  public static AFn UNMARSHAL_SYMBOL_WITH_META;
  public static AFn UNMARSHAL_NAME_MAP;
  public static AFn UNMARSHAL_SYMBOL_PLAIN;
  /**
   * Each tag constant uses four fields. They are the var, a position value, a metadata map with
   * :const true plus :line, :column and :file, and the numeric ID that load binds as the var's
   * root.
   */
  public static Var VECTOR_TAG_VAR;
  public static Keyword KW_CONST;
  public static Keyword KW_LINE;
  public static Object VECTOR_TAG_LINE;
  public static Keyword KW_COLUMN;
  public static Object VECTOR_TAG_COLUMN;
  public static Keyword KW_FILE;
  public static AFn VECTOR_TAG_META;
  /**
   * Tag IDs are Long values: vector 1, vector-with-meta 2, map 3, map-with-meta 4, set 5, datetime
   * 6, array 7, object 8, keyword 9 and extension 16. All ten are distinct, and RT.mapUniqueKeys
   * in load needs that distinctness when five of them become table keys.
   */
  public static Object VECTOR_TAG_ID;
  public static Var VECTOR_WITH_META_TAG_VAR;
  public static Object VECTOR_WITH_META_TAG_LINE;
  public static AFn VECTOR_WITH_META_TAG_META;
  public static Object VECTOR_WITH_META_TAG_ID;
  public static Var MAP_TAG_VAR;
  public static Object MAP_TAG_LINE;
  public static AFn MAP_TAG_META;
  public static Object MAP_TAG_ID;
  public static Var MAP_WITH_META_TAG_VAR;
  public static Object MAP_WITH_META_TAG_LINE;
  public static AFn MAP_WITH_META_TAG_META;
  public static Object MAP_WITH_META_TAG_ID;
  public static Var SET_TAG_VAR;
  public static Object SET_TAG_LINE;
  public static AFn SET_TAG_META;
  public static Object SET_TAG_ID;
  public static Var DATETIME_TAG_VAR;
  public static Object DATETIME_TAG_LINE;
  public static AFn DATETIME_TAG_META;
  public static Object DATETIME_TAG_ID;
  public static Var ARRAY_TAG_VAR;
  public static Object ARRAY_TAG_LINE;
  public static AFn ARRAY_TAG_META;
  public static Object ARRAY_TAG_ID;
  public static Var OBJECT_TAG_VAR;
  public static Object OBJECT_TAG_LINE;
  public static AFn OBJECT_TAG_META;
  public static Object OBJECT_TAG_ID;
  public static Var KEYWORD_TAG_VAR;
  public static Object KEYWORD_TAG_LINE;
  public static AFn KEYWORD_TAG_META;
  public static Object KEYWORD_TAG_ID;
  public static Var EXTENSION_TAG_VAR;
  public static Object EXTENSION_TAG_LINE;
  public static AFn EXTENSION_TAG_META;
  public static Object EXTENSION_TAG_ID;
  /**
   * Each function var uses four fields: the var, its :arglists list, a position value and a
   * metadata map. The metadata map holds an :arglists list equal to the separate ARGLISTS field,
   * and load installs the metadata map on the var with setMeta.
   */
  public static Var MARSHAL_FROM_SEQ_VAR;
  public static Keyword KW_ARGLISTS;
  public static Object MARSHAL_FROM_SEQ_ARGLISTS;
  public static Object MARSHAL_FROM_SEQ_LINE;
  public static AFn MARSHAL_FROM_SEQ_META;
  public static Var MARSHAL_ENTRY_VAR;
  public static Object MARSHAL_ENTRY_ARGLISTS;
  public static Object MARSHAL_ENTRY_LINE;
  public static AFn MARSHAL_ENTRY_META;
  public static Var MARSHAL_FROM_ENTRIES_VAR;
  public static Object MARSHAL_FROM_ENTRIES_ARGLISTS;
  public static Object MARSHAL_FROM_ENTRIES_LINE;
  public static AFn MARSHAL_FROM_ENTRIES_META;
  public static Var MARSHAL_VECTOR_VAR;
  public static Object MARSHAL_VECTOR_ARGLISTS;
  public static Object MARSHAL_VECTOR_LINE;
  public static AFn MARSHAL_VECTOR_META;
  public static Var MARSHAL_MAP_VAR;
  public static Object MARSHAL_MAP_ARGLISTS;
  public static Object MARSHAL_MAP_LINE;
  public static AFn MARSHAL_MAP_META;
  public static Var UNMARSHAL_ENTRY_VAR;
  public static Object UNMARSHAL_ENTRY_ARGLISTS;
  public static Object UNMARSHAL_ENTRY_LINE;
  public static AFn UNMARSHAL_ENTRY_META;
  public static Var UNMARSHAL_VECTOR_VAR;
  public static Object UNMARSHAL_VECTOR_ARGLISTS;
  public static Object UNMARSHAL_VECTOR_LINE;
  public static AFn UNMARSHAL_VECTOR_META;
  public static Var UNMARSHAL_SET_VAR;
  public static Object UNMARSHAL_SET_ARGLISTS;
  public static Object UNMARSHAL_SET_LINE;
  public static AFn UNMARSHAL_SET_META;
  public static Var UNMARSHAL_MAP_VAR;
  public static Object UNMARSHAL_MAP_ARGLISTS;
  public static Object UNMARSHAL_MAP_LINE;
  public static AFn UNMARSHAL_MAP_META;
  public static Var MARSHAL_DATETIME_VAR;
  public static Object MARSHAL_DATETIME_ARGLISTS;
  public static Object MARSHAL_DATETIME_LINE;
  public static AFn MARSHAL_DATETIME_META;
  public static Var UNMARSHAL_DATETIME_VAR;
  public static Object UNMARSHAL_DATETIME_ARGLISTS;
  public static Object UNMARSHAL_DATETIME_LINE;
  public static AFn UNMARSHAL_DATETIME_META;
  public static Var UNMARSHAL_KEYWORD_VAR;
  public static Object UNMARSHAL_KEYWORD_ARGLISTS;
  public static Object UNMARSHAL_KEYWORD_LINE;
  public static AFn UNMARSHAL_KEYWORD_META;
  /**
   * Both extended-marshaller vars advertise the same arglist, [v marshaller], but load binds each
   * one to its own function class.
   */
  public static Var EXTENDED_MARSHALLER_VAR;
  public static Object EXTENDED_MARSHALLER_ARGLISTS;
  public static Object EXTENDED_MARSHALLER_LINE;
  public static AFn EXTENDED_MARSHALLER_META;
  public static Var EXTENDED_MARSHALLER_THROWING_VAR;
  public static Object EXTENDED_MARSHALLER_THROWING_ARGLISTS;
  public static Object EXTENDED_MARSHALLER_THROWING_LINE;
  public static AFn EXTENDED_MARSHALLER_THROWING_META;
  public static Var UNMARSHAL_EXTENDED_VAR;
  public static Object UNMARSHAL_EXTENDED_ARGLISTS;
  public static Object UNMARSHAL_EXTENDED_LINE;
  public static AFn UNMARSHAL_EXTENDED_META;
  /**
   * The two tag tables have a var, a position value and a metadata map, but no ARGLISTS field.
   * Their roots are maps, not functions, and their metadata carries neither :const nor :arglists.
   */
  public static Var UNMARSHALLER_BY_TAG_EXTENDED_VAR;
  public static Object UNMARSHALLER_BY_TAG_EXTENDED_LINE;
  public static AFn UNMARSHALLER_BY_TAG_EXTENDED_META;
  public static Var UNMARSHALLER_BY_TAG_VAR;
  public static Object UNMARSHALLER_BY_TAG_LINE;
  public static AFn UNMARSHALLER_BY_TAG_META;
  public static Var MAKE_MAP_MARSHALLER_VAR;
  public static Object MAKE_MAP_MARSHALLER_ARGLISTS;
  public static Object MAKE_MAP_MARSHALLER_LINE;
  public static AFn MAKE_MAP_MARSHALLER_META;
  public static Var MAKE_SEQ_MARSHALLER_VAR;
  public static Object MAKE_SEQ_MARSHALLER_ARGLISTS;
  public static Object MAKE_SEQ_MARSHALLER_LINE;
  public static AFn MAKE_SEQ_MARSHALLER_META;
  public static Var MAKE_MAP_UNMARSHALLER_VAR;
  public static Object MAKE_MAP_UNMARSHALLER_ARGLISTS;
  public static Object MAKE_MAP_UNMARSHALLER_LINE;
  public static AFn MAKE_MAP_UNMARSHALLER_META;
  public static Var MAKE_SEQ_UNMARSHALLER_VAR;
  public static Object MAKE_SEQ_UNMARSHALLER_ARGLISTS;
  public static Object MAKE_SEQ_UNMARSHALLER_LINE;
  public static AFn MAKE_SEQ_UNMARSHALLER_META;
  public static Var MAKE_UNMARSHALLER_VAR;
  public static Object MAKE_UNMARSHALLER_ARGLISTS;
  public static Object MAKE_UNMARSHALLER_LINE;
  public static AFn MAKE_UNMARSHALLER_META;
  public static Var MAKE_MARSHALLER_VAR;
  public static Object MAKE_MARSHALLER_ARGLISTS;
  public static Object MAKE_MARSHALLER_LINE;
  public static AFn MAKE_MARSHALLER_META;
  /**
   * The var for simple?. Its single advertised argument is value.
   */
  public static Var SIMPLE_QMARK_VAR;
  public static Object SIMPLE_QMARK_ARGLISTS;
  public static Object SIMPLE_QMARK_LINE;
  public static AFn SIMPLE_QMARK_META;
  /**
   * The var for clojure.core/extend, followed by the classes that load extends the two protocols
   * to.
   */
  public static Var EXTEND_VAR;
  public static Object OBJECT_CLASS;
  public static Object DOUBLE_CLASS;
  public static Object STRING_CLASS;
  public static Object BOOLEAN_CLASS;
  /**
   * Resolved by name in __init1, so initializing this class needs org.joda.time.DateTime on the
   * class path. Load extends Marshal to this class but not Unmarshal.
   */
  public static Object DATETIME_CLASS;
  public static Object INTEGER_CLASS;
  public static Object KEYWORD_CLASS;
  public static Object LONG_CLASS;
  /**
   * Fields for the record helpers. The last of them, make-record-marshallers, is the var that load
   * turns into a macro.
   */
  public static Var MAKE_RECORD_MARSHALLER_STAR_VAR;
  public static Object MAKE_RECORD_MARSHALLER_STAR_ARGLISTS;
  public static Object MAKE_RECORD_MARSHALLER_STAR_LINE;
  public static AFn MAKE_RECORD_MARSHALLER_STAR_META;
  public static Var MAKE_RECORD_UNMARSHALLER_STAR_VAR;
  public static Object MAKE_RECORD_UNMARSHALLER_STAR_ARGLISTS;
  public static Object MAKE_RECORD_UNMARSHALLER_STAR_LINE;
  public static AFn MAKE_RECORD_UNMARSHALLER_STAR_META;
  public static Var MAKE_RECORD_MARSHALLERS_STAR_VAR;
  public static Object MAKE_RECORD_MARSHALLERS_STAR_ARGLISTS;
  public static Object MAKE_RECORD_MARSHALLERS_STAR_LINE;
  public static AFn MAKE_RECORD_MARSHALLERS_STAR_META;
  public static Var MAKE_RECORD_MARSHALLERS_VAR;
  public static Object MAKE_RECORD_MARSHALLERS_ARGLISTS;
  public static Object MAKE_RECORD_MARSHALLERS_LINE;
  public static AFn MAKE_RECORD_MARSHALLERS_META;
  static {
    // These three calls run before the second static block, because Java runs static initializers
    // in the order they appear. Load reads fields set by all three methods, and one var is split
    // across them: MAKE_RECORD_MARSHALLERS_STAR_VAR is set in __init1, while its metadata is set
    // in __init2.
    __init0();
    __init1();
    __init2();
  }
  static{clojure.lang.Compiler.pushNSandLoader(RT.classForName("cynonex.marshal__init").getClassLoader());
    // pushNSandLoader pushes thread bindings for the namespace and the class loader. The finally
    // pops those bindings whether load returns or throws. An exception that escapes a static
    // initializer surfaces as ExceptionInInitializerError, and later uses of the class then fail
    // with NoClassDefFoundError.
    try{load();} finally{Var.popThreadBindings();}}
  /**
   * in-ns switches to cynonex.marshal first. Every later intern call passes the current namespace,
   * so all of them depend on this running first.
   */
  public static void load(){try{((IFn)IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
((IFn)new marshal$loading__5340__auto____21349()).invoke();
// NS_SYMBOL is cynonex.marshal, so this test is always true here and the transaction always runs.
if(!(((Symbol)NS_SYMBOL).equals(CLOJURE_CORE_SYMBOL))){LockingTransaction.runInTransaction((Callable)new marshal$fn__21351());
}((IFn)new marshal$fn__21355()).invoke();
// Marshal is set up in four steps that must stay in this order. First, alter-meta! clears :doc on
// the protocol var. Next, assert-same-protocol checks the signature list, and alter-var-root
// merges the full descriptor into the var's root. Finally, -reset-methods rebuilds the protocol's
// dispatch from that root. Running the reset before the merge would rebuild dispatch from a
// descriptor that lacks :sigs and :method-builders. The intern call runs while the descriptor map
// is being built, so the marshal var already exists with :protocol metadata when the merge
// happens.
Object marshalClass = MARSHAL_CLASS;
((IFn)ALTER_META_VAR.getRawRoot()).invoke(MARSHAL_PROTOCOL_VAR,ASSOC_VAR.getRawRoot(),KW_DOC,null);
((IFn)ASSERT_SAME_PROTOCOL_VAR).invoke(MARSHAL_PROTOCOL_VAR,MARSHAL_PROTOCOL_SIGS);
((IFn)ALTER_VAR_ROOT_VAR.getRawRoot()).invoke(MARSHAL_PROTOCOL_VAR,MERGE_VAR.getRawRoot(),((IFn)ASSOC_VAR.getRawRoot()).invoke(MARSHAL_PROTOCOL_MAP,KW_SIGS,MARSHAL_SIG_MAP,KW_VAR,MARSHAL_PROTOCOL_VAR,KW_METHOD_MAP,MARSHAL_KEY_MAP,KW_METHOD_BUILDERS,RT.mapUniqueKeys(((IFn)INTERN_VAR.getRawRoot()).invoke(NS_VAR.get(),((IFn)WITH_META_VAR.getRawRoot()).invoke(MARSHAL_SYMBOL_WITH_META,((IFn)MERGE_VAR.getRawRoot()).invoke(MARSHAL_NAME_MAP,RT.mapUniqueKeys(KW_PROTOCOL,MARSHAL_PROTOCOL_VAR)))),new marshal$fn__21358())));
((IFn)RESET_METHODS_VAR.getRawRoot()).invoke(MARSHAL_PROTOCOL_VAR.getRawRoot());
// By this point the Marshal protocol var holds its merged descriptor and its rebuilt methods. The
// function invoked next runs before Unmarshal is defined, and the extend calls further down need
// Marshal in this completed state.
AFn marshalSymbol = MARSHAL_SYMBOL_PLAIN;
((IFn)new marshal$fn__21373()).invoke();
// Unmarshal repeats the Marshal steps with its own fields: clear :doc, check the signatures, merge
// a descriptor that includes a newly interned unmarshal var, then reset the methods.
Object unmarshalClass = UNMARSHAL_CLASS;
((IFn)ALTER_META_VAR.getRawRoot()).invoke(UNMARSHAL_PROTOCOL_VAR,ASSOC_VAR.getRawRoot(),KW_DOC,null);
((IFn)ASSERT_SAME_PROTOCOL_VAR).invoke(UNMARSHAL_PROTOCOL_VAR,UNMARSHAL_PROTOCOL_SIGS);
((IFn)ALTER_VAR_ROOT_VAR.getRawRoot()).invoke(UNMARSHAL_PROTOCOL_VAR,MERGE_VAR.getRawRoot(),((IFn)ASSOC_VAR.getRawRoot()).invoke(UNMARSHAL_PROTOCOL_MAP,KW_SIGS,UNMARSHAL_SIG_MAP,KW_VAR,UNMARSHAL_PROTOCOL_VAR,KW_METHOD_MAP,UNMARSHAL_KEY_MAP,KW_METHOD_BUILDERS,RT.mapUniqueKeys(((IFn)INTERN_VAR.getRawRoot()).invoke(NS_VAR.get(),((IFn)WITH_META_VAR.getRawRoot()).invoke(UNMARSHAL_SYMBOL_WITH_META,((IFn)MERGE_VAR.getRawRoot()).invoke(UNMARSHAL_NAME_MAP,RT.mapUniqueKeys(KW_PROTOCOL,UNMARSHAL_PROTOCOL_VAR)))),new marshal$fn__21376())));
((IFn)RESET_METHODS_VAR.getRawRoot()).invoke(UNMARSHAL_PROTOCOL_VAR.getRawRoot());
// The tag constants are bound next. Each var first receives metadata with :const true, which lets
// code compiled against this namespace afterwards inline the number. Because of that, changing a
// tag var's root at run time would not reach such callers.
AFn unmarshalSymbol = UNMARSHAL_SYMBOL_PLAIN;
VECTOR_TAG_VAR.setMeta((IPersistentMap)VECTOR_TAG_META); VECTOR_TAG_VAR.bindRoot(VECTOR_TAG_ID);
VECTOR_WITH_META_TAG_VAR.setMeta((IPersistentMap)VECTOR_WITH_META_TAG_META); VECTOR_WITH_META_TAG_VAR.bindRoot(VECTOR_WITH_META_TAG_ID);
MAP_TAG_VAR.setMeta((IPersistentMap)MAP_TAG_META); MAP_TAG_VAR.bindRoot(MAP_TAG_ID);
MAP_WITH_META_TAG_VAR.setMeta((IPersistentMap)MAP_WITH_META_TAG_META); MAP_WITH_META_TAG_VAR.bindRoot(MAP_WITH_META_TAG_ID);
SET_TAG_VAR.setMeta((IPersistentMap)SET_TAG_META); SET_TAG_VAR.bindRoot(SET_TAG_ID);
DATETIME_TAG_VAR.setMeta((IPersistentMap)DATETIME_TAG_META); DATETIME_TAG_VAR.bindRoot(DATETIME_TAG_ID);
ARRAY_TAG_VAR.setMeta((IPersistentMap)ARRAY_TAG_META); ARRAY_TAG_VAR.bindRoot(ARRAY_TAG_ID);
OBJECT_TAG_VAR.setMeta((IPersistentMap)OBJECT_TAG_META); OBJECT_TAG_VAR.bindRoot(OBJECT_TAG_ID);
KEYWORD_TAG_VAR.setMeta((IPersistentMap)KEYWORD_TAG_META); KEYWORD_TAG_VAR.bindRoot(KEYWORD_TAG_ID);
// extension-tag is bound to 16, above every other tag defined here. No constant in this class uses
// the values 10 through 15.
EXTENSION_TAG_VAR.setMeta((IPersistentMap)EXTENSION_TAG_META); EXTENSION_TAG_VAR.bindRoot(EXTENSION_TAG_ID);
// The function vars are bound from here on. Each gets its metadata first, then its root is set to
// a new instance of its function class. The metadata for marshal-from-seq lists three arities: the
// values alone, or the values preceded by one or two tags.
MARSHAL_FROM_SEQ_VAR.setMeta((IPersistentMap)MARSHAL_FROM_SEQ_META); MARSHAL_FROM_SEQ_VAR.bindRoot(new marshal$marshal_from_seq());
// The arglist of marshal-entry destructures a [k v] pair, which is the shape of a map entry when a
// map is walked as a sequence.
MARSHAL_ENTRY_VAR.setMeta((IPersistentMap)MARSHAL_ENTRY_META); MARSHAL_ENTRY_VAR.bindRoot(new marshal$marshal_entry());
// The arities of marshal-from-entries mirror those of marshal-from-seq, with entries in place of
// vals: zero, one or two leading tags.
MARSHAL_FROM_ENTRIES_VAR.setMeta((IPersistentMap)MARSHAL_FROM_ENTRIES_META); MARSHAL_FROM_ENTRIES_VAR.bindRoot(new marshal$marshal_from_entries());
// marshal-vector and marshal-map both advertise [v meta-tag marshaller] and [v marshaller]. A
// caller can therefore pass a meta tag or leave it out.
MARSHAL_VECTOR_VAR.setMeta((IPersistentMap)MARSHAL_VECTOR_META); MARSHAL_VECTOR_VAR.bindRoot(new marshal$marshal_vector());
MARSHAL_MAP_VAR.setMeta((IPersistentMap)MARSHAL_MAP_META); MARSHAL_MAP_VAR.bindRoot(new marshal$marshal_map());
// unmarshal-entry destructures a [k v] pair just as marshal-entry does, but takes an unmarshaller
// in place of a marshaller.
UNMARSHAL_ENTRY_VAR.setMeta((IPersistentMap)UNMARSHAL_ENTRY_META); UNMARSHAL_ENTRY_VAR.bindRoot(new marshal$unmarshal_entry());
UNMARSHAL_VECTOR_VAR.setMeta((IPersistentMap)UNMARSHAL_VECTOR_META); UNMARSHAL_VECTOR_VAR.bindRoot(new marshal$unmarshal_vector());
UNMARSHAL_SET_VAR.setMeta((IPersistentMap)UNMARSHAL_SET_META); UNMARSHAL_SET_VAR.bindRoot(new marshal$unmarshal_set());
UNMARSHAL_MAP_VAR.setMeta((IPersistentMap)UNMARSHAL_MAP_META); UNMARSHAL_MAP_VAR.bindRoot(new marshal$unmarshal_map());
// The advertised second argument of marshal-datetime is named _. The arglists of
// unmarshal-datetime and unmarshal-keyword destructure a pair whose first element is ignored, so
// for an input [x s] only the string s is named.
MARSHAL_DATETIME_VAR.setMeta((IPersistentMap)MARSHAL_DATETIME_META); MARSHAL_DATETIME_VAR.bindRoot(new marshal$marshal_datetime());
UNMARSHAL_DATETIME_VAR.setMeta((IPersistentMap)UNMARSHAL_DATETIME_META); UNMARSHAL_DATETIME_VAR.bindRoot(new marshal$unmarshal_datetime());
UNMARSHAL_KEYWORD_VAR.setMeta((IPersistentMap)UNMARSHAL_KEYWORD_META); UNMARSHAL_KEYWORD_VAR.bindRoot(new marshal$unmarshal_keyword());
// extended-marshaller and extended-marshaller-throwing are bound as two separate function
// instances under the same [v marshaller] arglist.
EXTENDED_MARSHALLER_VAR.setMeta((IPersistentMap)EXTENDED_MARSHALLER_META); EXTENDED_MARSHALLER_VAR.bindRoot(new marshal$extended_marshaller());
EXTENDED_MARSHALLER_THROWING_VAR.setMeta((IPersistentMap)EXTENDED_MARSHALLER_THROWING_META); EXTENDED_MARSHALLER_THROWING_VAR.bindRoot(new marshal$extended_marshaller_throwing());
// unmarshal-extended takes the unmarshal-without-meta and unmarshaller-by-tag values, then a
// sequence whose second element is meta-tag and which is kept whole as v, and finally the
// unmarshaller.
UNMARSHAL_EXTENDED_VAR.setMeta((IPersistentMap)UNMARSHAL_EXTENDED_META); UNMARSHAL_EXTENDED_VAR.bindRoot(new marshal$unmarshal_extended());
// unmarshaller-by-tag-extended starts as an empty map. Load adds no entries to it, so this
// namespace registers no unmarshallers for extension tags.
UNMARSHALLER_BY_TAG_EXTENDED_VAR.setMeta((IPersistentMap)UNMARSHALLER_BY_TAG_EXTENDED_META); UNMARSHALLER_BY_TAG_EXTENDED_VAR.bindRoot(PersistentArrayMap.EMPTY);
// The table stores the current root values of five unmarshal vars, not the vars themselves. Those
// vars must therefore be bound first, as they are above; placed earlier, this line would store
// Var$Unbound objects, and rebinding an unmarshal var later leaves the table unchanged. A lookup
// by tag 6 gives unmarshal-datetime, 1 gives vector, 3 map, 9 keyword and 5 set. Tags 2, 4, 7 and
// 8 have no entry.
UNMARSHALLER_BY_TAG_VAR.setMeta((IPersistentMap)UNMARSHALLER_BY_TAG_META); UNMARSHALLER_BY_TAG_VAR.bindRoot(RT.mapUniqueKeys(DATETIME_TAG_ID,UNMARSHAL_DATETIME_VAR.getRawRoot(),VECTOR_TAG_ID,UNMARSHAL_VECTOR_VAR.getRawRoot(),MAP_TAG_ID,UNMARSHAL_MAP_VAR.getRawRoot(),KEYWORD_TAG_ID,UNMARSHAL_KEYWORD_VAR.getRawRoot(),SET_TAG_ID,UNMARSHAL_SET_VAR.getRawRoot()));
// make-map-marshaller advertises [tag v->map] and make-seq-marshaller advertises [tag v->seq].
// Both take a tag plus a function that turns a value into a map or a sequence.
MAKE_MAP_MARSHALLER_VAR.setMeta((IPersistentMap)MAKE_MAP_MARSHALLER_META); MAKE_MAP_MARSHALLER_VAR.bindRoot(new marshal$make_map_marshaller());
MAKE_SEQ_MARSHALLER_VAR.setMeta((IPersistentMap)MAKE_SEQ_MARSHALLER_META); MAKE_SEQ_MARSHALLER_VAR.bindRoot(new marshal$make_seq_marshaller());
// The unmarshaller factories advertise a single conversion function, map->v or seq->v, and take no
// tag argument.
MAKE_MAP_UNMARSHALLER_VAR.setMeta((IPersistentMap)MAKE_MAP_UNMARSHALLER_META); MAKE_MAP_UNMARSHALLER_VAR.bindRoot(new marshal$make_map_unmarshaller());
MAKE_SEQ_UNMARSHALLER_VAR.setMeta((IPersistentMap)MAKE_SEQ_UNMARSHALLER_META); MAKE_SEQ_UNMARSHALLER_VAR.bindRoot(new marshal$make_seq_unmarshaller());
// The arglist of make-unmarshaller names the two tag tables bound above. The arglist of
// make-marshaller names a marshaller-by-type value and an extended marshaller.
MAKE_UNMARSHALLER_VAR.setMeta((IPersistentMap)MAKE_UNMARSHALLER_META); MAKE_UNMARSHALLER_VAR.bindRoot(new marshal$make_unmarshaller());
MAKE_MARSHALLER_VAR.setMeta((IPersistentMap)MAKE_MARSHALLER_META); MAKE_MARSHALLER_VAR.bindRoot(new marshal$make_marshaller());
// After simple? is bound, extend registers Marshal for nil, Object, Double, String, byte arrays
// (JVM name [B), Boolean, DateTime, Integer, Keyword and Long. It registers Unmarshal for byte
// arrays, String, Boolean, Long, nil, Double, Integer and Object. Protocol dispatch prefers the
// closest class match, so Object covers any class without a closer entry, while nil needs an entry
// of its own. Keyword and DateTime values therefore reach the Object Unmarshal implementation.
SIMPLE_QMARK_VAR.setMeta((IPersistentMap)SIMPLE_QMARK_META); SIMPLE_QMARK_VAR.bindRoot(new marshal$simple_QMARK_());
((IFn)EXTEND_VAR.getRawRoot()).invoke(null,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21475()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(OBJECT_CLASS,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21477()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(DOUBLE_CLASS,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21479()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(STRING_CLASS,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21481()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(Class.forName((String)"[B"),MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21483()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(BOOLEAN_CLASS,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21485()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(DATETIME_CLASS,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21487()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(INTEGER_CLASS,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21489()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(KEYWORD_CLASS,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21491()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(LONG_CLASS,MARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_MARSHAL,new marshal$fn__21493()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(Class.forName((String)"[B"),UNMARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_UNMARSHAL,new marshal$fn__21495()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(STRING_CLASS,UNMARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_UNMARSHAL,new marshal$fn__21497()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(BOOLEAN_CLASS,UNMARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_UNMARSHAL,new marshal$fn__21499()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(LONG_CLASS,UNMARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_UNMARSHAL,new marshal$fn__21501()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(null,UNMARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_UNMARSHAL,new marshal$fn__21503()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(DOUBLE_CLASS,UNMARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_UNMARSHAL,new marshal$fn__21505()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(INTEGER_CLASS,UNMARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_UNMARSHAL,new marshal$fn__21507()));
((IFn)EXTEND_VAR.getRawRoot()).invoke(OBJECT_CLASS,UNMARSHAL_PROTOCOL_VAR.getRawRoot(),RT.mapUniqueKeys(KW_UNMARSHAL,new marshal$fn__21509()));
// The record helpers are bound after the extend calls. make-record-marshaller* takes one spec map
// and destructures :tag and :fields from it, keeping the whole map as spec.
MAKE_RECORD_MARSHALLER_STAR_VAR.setMeta((IPersistentMap)MAKE_RECORD_MARSHALLER_STAR_META); MAKE_RECORD_MARSHALLER_STAR_VAR.bindRoot(new marshal$make_record_marshaller_STAR_());
// make-record-unmarshaller* destructures :tag, :pos->, :map->, :fields and :defaults from one spec
// map.
MAKE_RECORD_UNMARSHALLER_STAR_VAR.setMeta((IPersistentMap)MAKE_RECORD_UNMARSHALLER_STAR_META); MAKE_RECORD_UNMARSHALLER_STAR_VAR.bindRoot(new marshal$make_record_unmarshaller_STAR_());
// make-record-marshallers* takes a single specs-by-type argument.
MAKE_RECORD_MARSHALLERS_STAR_VAR.setMeta((IPersistentMap)MAKE_RECORD_MARSHALLERS_STAR_META); MAKE_RECORD_MARSHALLERS_STAR_VAR.bindRoot(new marshal$make_record_marshallers_STAR_());
// make-record-marshallers is bound as a plain function and flagged as a macro on the next line.
// When used as a macro, Clojure calls it with &form and &env ahead of specs-by-type, so its
// function class must accept those two extra arguments.
MAKE_RECORD_MARSHALLERS_VAR.setMeta((IPersistentMap)MAKE_RECORD_MARSHALLERS_META); MAKE_RECORD_MARSHALLERS_VAR.bindRoot(new marshal$make_record_marshallers());
((Var)MAKE_RECORD_MARSHALLERS_VAR).setMacro();
// Any Throwable raised in load reaches the catch below and leaves through rethrow without being
// wrapped. This includes the checked ClassNotFoundException that Class.forName can raise for the
// byte-array class.
Var macroVar = MAKE_RECORD_MARSHALLERS_VAR;
}
catch(Throwable thrown){throw rethrow(thrown);}
}
  
  /**
   * Fills the first part of the static fields: the core vars used by load, the descriptor pieces
   * for both protocols, the tag constants and the first three function vars. RT.var interns each
   * var, creating it unbound in its namespace if it is absent, so load later binds roots and sets
   * metadata on Var objects that already exist.
   */
  public static void __init0(){
    IN_NS_VAR = (Var)RT.var("clojure.core","in-ns");
    // The namespace symbol carries the namespace docstring as :doc metadata. Load passes this
    // symbol to in-ns.
    NS_SYMBOL = (AFn)((IObj)Symbol.intern(null, "cynonex.marshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Extensible marshaller/unmarshaller targeting JSON/msgpack with\n  support for some clj/cljs types."));
    CLOJURE_CORE_SYMBOL = (AFn)Symbol.intern(null, "clojure.core");
    // Loading by name makes class initialization fail if the cynonex.marshal.Marshal interface
    // cannot be found. It must therefore exist before this class is initialized.
    MARSHAL_CLASS = (Object)RT.classForName("cynonex.marshal.Marshal");
    ALTER_META_VAR = (Var)RT.var("clojure.core","alter-meta!");
    MARSHAL_PROTOCOL_VAR = (Var)RT.var("cynonex.marshal","Marshal");
    ASSOC_VAR = (Var)RT.var("clojure.core","assoc");
    KW_DOC = (Keyword)RT.keyword(null, "doc");
    ASSERT_SAME_PROTOCOL_VAR = (Var)RT.var("clojure.core","assert-same-protocol");
    // The list holds one element: the symbol marshal with :doc nil and :arglists ([value
    // marshaller]). Adding a method to Marshal means adding its symbol here, and also adding it to
    // MARSHAL_SIG_MAP and MARSHAL_KEY_MAP.
    MARSHAL_PROTOCOL_SIGS = (ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern(null, "marshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), (Object)null,RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "marshaller"))}))))}));
    ALTER_VAR_ROOT_VAR = (Var)RT.var("clojure.core","alter-var-root");
    MERGE_VAR = (Var)RT.var("clojure.core","merge");
    KW_ON = (Keyword)RT.keyword(null, "on");
    MARSHAL_SYMBOL = (AFn)Symbol.intern(null, "cynonex.marshal.Marshal");
    KW_ON_INTERFACE = (Keyword)RT.keyword(null, "on-interface");
    // The :on symbol and the :on-interface class must name the same interface,
    // cynonex.marshal.Marshal.
    MARSHAL_PROTOCOL_MAP = (AFn)RT.map(RT.keyword(null, "on"),Symbol.intern(null, "cynonex.marshal.Marshal"),RT.keyword(null, "on-interface"),RT.classForName("cynonex.marshal.Marshal"));
    KW_SIGS = (Keyword)RT.keyword(null, "sigs");
    // A nested map: :marshal maps to an inner map whose :name is the marshal symbol carrying the
    // same metadata, with matching :arglists and a nil :doc.
    MARSHAL_SIG_MAP = (AFn)RT.map(RT.keyword(null, "marshal"),RT.map(RT.keyword(null, "name"),((IObj)Symbol.intern(null, "marshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), (Object)null,RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "marshaller"))})))),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "doc"),(Object)null));
    KW_VAR = (Keyword)RT.keyword(null, "var");
    KW_METHOD_MAP = (Keyword)RT.keyword(null, "method-map");
    KW_MARSHAL = (Keyword)RT.keyword(null, "marshal");
    // The method map {:marshal :marshal}, used by load as the descriptor's :method-map entry.
    MARSHAL_KEY_MAP = (AFn)RT.map(RT.keyword(null, "marshal"),RT.keyword(null, "marshal"));
    KW_METHOD_BUILDERS = (Keyword)RT.keyword(null, "method-builders");
    INTERN_VAR = (Var)RT.var("clojure.core","intern");
    NS_VAR = (Var)RT.var("clojure.core","*ns*");
    WITH_META_VAR = (Var)RT.var("clojure.core","with-meta");
    // The symbol under which load interns the marshal var. with-meta replaces the metadata this
    // symbol carries here with the merged name map.
    MARSHAL_SYMBOL_WITH_META = (AFn)((IObj)Symbol.intern(null, "marshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"),(Object)null,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "marshaller"))}))));
    // Load merges {:protocol MARSHAL_PROTOCOL_VAR} into this map, so the symbol interned for
    // marshal ends up with four metadata keys: :name, :arglists, :doc and :protocol.
    MARSHAL_NAME_MAP = (AFn)RT.map(RT.keyword(null, "name"),((IObj)Symbol.intern(null, "marshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"),(Object)null,RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "marshaller"))})))),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "doc"),(Object)null);
    KW_PROTOCOL = (Keyword)RT.keyword(null, "protocol");
    // -reset-methods is applied to the protocol var's root value, so load calls it only after
    // alter-var-root has installed the merged descriptor.
    RESET_METHODS_VAR = (Var)RT.var("clojure.core","-reset-methods");
    // The bare Marshal symbol, with no namespace prefix and no metadata.
    MARSHAL_SYMBOL_PLAIN = (AFn)Symbol.intern(null, "Marshal");
    UNMARSHAL_CLASS = (Object)RT.classForName("cynonex.marshal.Unmarshal");
    UNMARSHAL_PROTOCOL_VAR = (Var)RT.var("cynonex.marshal","Unmarshal");
    UNMARSHAL_PROTOCOL_SIGS = (ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern(null, "unmarshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), (Object)null,RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "unmarshaller"))}))))}));
    UNMARSHAL_SYMBOL = (AFn)Symbol.intern(null, "cynonex.marshal.Unmarshal");
    // Like MARSHAL_PROTOCOL_MAP, :on and :on-interface must name the same interface,
    // cynonex.marshal.Unmarshal.
    UNMARSHAL_PROTOCOL_MAP = (AFn)RT.map(RT.keyword(null, "on"),Symbol.intern(null, "cynonex.marshal.Unmarshal"),RT.keyword(null, "on-interface"),RT.classForName("cynonex.marshal.Unmarshal"));
    // The Unmarshal signature map. It has the same structure as MARSHAL_SIG_MAP, keyed by
    // :unmarshal with arglist [value unmarshaller].
    UNMARSHAL_SIG_MAP = (AFn)RT.map(RT.keyword(null, "unmarshal"),RT.map(RT.keyword(null, "name"),((IObj)Symbol.intern(null, "unmarshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), (Object)null,RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "unmarshaller"))})))),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "unmarshaller"))})),RT.keyword(null, "doc"),(Object)null));
    KW_UNMARSHAL = (Keyword)RT.keyword(null, "unmarshal");
    // The method map {:unmarshal :unmarshal} for the Unmarshal descriptor.
    UNMARSHAL_KEY_MAP = (AFn)RT.map(RT.keyword(null, "unmarshal"),RT.keyword(null, "unmarshal"));
    UNMARSHAL_SYMBOL_WITH_META = (AFn)((IObj)Symbol.intern(null, "unmarshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"),(Object)null,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "unmarshaller"))}))));
    UNMARSHAL_NAME_MAP = (AFn)RT.map(RT.keyword(null, "name"),((IObj)Symbol.intern(null, "unmarshal")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"),(Object)null,RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "unmarshaller"))})))),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"),(Object)Symbol.intern(null, "unmarshaller"))})),RT.keyword(null, "doc"),(Object)null);
    UNMARSHAL_SYMBOL_PLAIN = (AFn)Symbol.intern(null, "Unmarshal");
    VECTOR_TAG_VAR = (Var)RT.var("cynonex.marshal","vector-tag");
    KW_CONST = (Keyword)RT.keyword(null, "const");
    KW_LINE = (Keyword)RT.keyword(null, "line");
    VECTOR_TAG_LINE = (Object)Integer.valueOf(16);
    KW_COLUMN = (Keyword)RT.keyword(null, "column");
    VECTOR_TAG_COLUMN = (Object)Integer.valueOf(1);
    KW_FILE = (Keyword)RT.keyword(null, "file");
    // Every tag metadata map has the same keys: :const true, :line, :column, and :file naming
    // cynonex/marshal.cljc. Only the :line value differs from one tag to the next.
    VECTOR_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(16),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    // Tag IDs are boxed as Long, the type Clojure gives integer literals. Five of them become keys
    // of unmarshaller-by-tag.
    VECTOR_TAG_ID = (Object)Long.valueOf(1);
    VECTOR_WITH_META_TAG_VAR = (Var)RT.var("cynonex.marshal","vector-with-meta-tag");
    VECTOR_WITH_META_TAG_LINE = (Object)Integer.valueOf(17);
    VECTOR_WITH_META_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(17),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    VECTOR_WITH_META_TAG_ID = (Object)Long.valueOf(2);
    MAP_TAG_VAR = (Var)RT.var("cynonex.marshal","map-tag");
    MAP_TAG_LINE = (Object)Integer.valueOf(18);
    MAP_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(18),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAP_TAG_ID = (Object)Long.valueOf(3);
    MAP_WITH_META_TAG_VAR = (Var)RT.var("cynonex.marshal","map-with-meta-tag");
    MAP_WITH_META_TAG_LINE = (Object)Integer.valueOf(19);
    MAP_WITH_META_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(19),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAP_WITH_META_TAG_ID = (Object)Long.valueOf(4);
    SET_TAG_VAR = (Var)RT.var("cynonex.marshal","set-tag");
    SET_TAG_LINE = (Object)Integer.valueOf(20);
    SET_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(20),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    SET_TAG_ID = (Object)Long.valueOf(5);
    DATETIME_TAG_VAR = (Var)RT.var("cynonex.marshal","datetime-tag");
    DATETIME_TAG_LINE = (Object)Integer.valueOf(21);
    DATETIME_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(21),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    DATETIME_TAG_ID = (Object)Long.valueOf(6);
    ARRAY_TAG_VAR = (Var)RT.var("cynonex.marshal","array-tag");
    ARRAY_TAG_LINE = (Object)Integer.valueOf(22);
    ARRAY_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(22),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    ARRAY_TAG_ID = (Object)Long.valueOf(7);
    OBJECT_TAG_VAR = (Var)RT.var("cynonex.marshal","object-tag");
    OBJECT_TAG_LINE = (Object)Integer.valueOf(23);
    OBJECT_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(23),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    OBJECT_TAG_ID = (Object)Long.valueOf(8);
    KEYWORD_TAG_VAR = (Var)RT.var("cynonex.marshal","keyword-tag");
    KEYWORD_TAG_LINE = (Object)Integer.valueOf(24);
    KEYWORD_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "line"),Integer.valueOf(24),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    KEYWORD_TAG_ID = (Object)Long.valueOf(9);
    EXTENSION_TAG_VAR = (Var)RT.var("cynonex.marshal","extension-tag");
    EXTENSION_TAG_LINE = (Object)Integer.valueOf(26);
    // This is the only tag metadata map with a :doc entry. The other tag maps have just :const and
    // the position keys.
    EXTENSION_TAG_META = (AFn)RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "doc"),"Numbers equal to or higher than extension-tag are application\n  specific. This number must never change since libraries will\n  marshal/unmarshal data from outside the system that was tagged with (+ extension-tag n).",RT.keyword(null, "line"),Integer.valueOf(26),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    // The extension tag is 16, while the nine built-in tags run from 1 to 9.
    EXTENSION_TAG_ID = (Object)Long.valueOf(16);
    MARSHAL_FROM_SEQ_VAR = (Var)RT.var("cynonex.marshal","marshal-from-seq");
    KW_ARGLISTS = (Keyword)RT.keyword(null, "arglists");
    // Three arities, growing by one leading tag each: [vals marshaller], [tag1 vals marshaller]
    // and [tag1 tag2 vals marshaller].
    MARSHAL_FROM_SEQ_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "vals"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "tag1"),(Object)Symbol.intern(null, "vals"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "tag1"),(Object)Symbol.intern(null, "tag2"),(Object)Symbol.intern(null, "vals"),(Object)Symbol.intern(null, "marshaller"))}));
    MARSHAL_FROM_SEQ_LINE = (Object)Integer.valueOf(33);
    MARSHAL_FROM_SEQ_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "vals"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "tag1"),(Object)Symbol.intern(null, "vals"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "tag1"),(Object)Symbol.intern(null, "tag2"),(Object)Symbol.intern(null, "vals"),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "line"),Integer.valueOf(33),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MARSHAL_ENTRY_VAR = (Var)RT.var("cynonex.marshal","marshal-entry");
    // A single arity, whose first argument is a destructured two-element [k v] vector.
    MARSHAL_ENTRY_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.vector((Object)Symbol.intern(null, "k"),(Object)Symbol.intern(null, "v")),(Object)Symbol.intern(null, "marshaller"))}));
    MARSHAL_ENTRY_LINE = (Object)Integer.valueOf(41);
    MARSHAL_ENTRY_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.vector((Object)Symbol.intern(null, "k"),(Object)Symbol.intern(null, "v")),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "line"),Integer.valueOf(41),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MARSHAL_FROM_ENTRIES_VAR = (Var)RT.var("cynonex.marshal","marshal-from-entries");
    MARSHAL_FROM_ENTRIES_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "entries"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "tag1"),(Object)Symbol.intern(null, "entries"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "tag1"),(Object)Symbol.intern(null, "tag2"),(Object)Symbol.intern(null, "entries"),(Object)Symbol.intern(null, "marshaller"))}));
    MARSHAL_FROM_ENTRIES_LINE = (Object)Integer.valueOf(44);
    MARSHAL_FROM_ENTRIES_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "entries"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "tag1"),(Object)Symbol.intern(null, "entries"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "tag1"),(Object)Symbol.intern(null, "tag2"),(Object)Symbol.intern(null, "entries"),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "line"),Integer.valueOf(44),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
  }
  /**
   * Fills the middle part of the static fields: the vars and metadata for the vector, map, entry,
   * datetime, keyword and extended functions, both tag tables, the factory functions, simple?,
   * extend, the eight extended classes, and the first record helpers.
   */
  public static void __init1(){
    MARSHAL_VECTOR_VAR = (Var)RT.var("cynonex.marshal","marshal-vector");
    // Lists the three-argument arity, with meta-tag, before the two-argument arity that has none.
    MARSHAL_VECTOR_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "meta-tag"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "marshaller"))}));
    MARSHAL_VECTOR_LINE = (Object)Integer.valueOf(52);
    MARSHAL_VECTOR_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "meta-tag"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "line"),Integer.valueOf(52),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MARSHAL_MAP_VAR = (Var)RT.var("cynonex.marshal","marshal-map");
    MARSHAL_MAP_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "meta-tag"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "marshaller"))}));
    MARSHAL_MAP_LINE = (Object)Integer.valueOf(62);
    MARSHAL_MAP_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "meta-tag"),(Object)Symbol.intern(null, "marshaller")),RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "line"),Integer.valueOf(62),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHAL_ENTRY_VAR = (Var)RT.var("cynonex.marshal","unmarshal-entry");
    UNMARSHAL_ENTRY_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.vector((Object)Symbol.intern(null, "k"),(Object)Symbol.intern(null, "v")),(Object)Symbol.intern(null, "unmarshaller"))}));
    UNMARSHAL_ENTRY_LINE = (Object)Integer.valueOf(72);
    UNMARSHAL_ENTRY_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.vector((Object)Symbol.intern(null, "k"),(Object)Symbol.intern(null, "v")),(Object)Symbol.intern(null, "unmarshaller"))})),RT.keyword(null, "line"),Integer.valueOf(72),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHAL_VECTOR_VAR = (Var)RT.var("cynonex.marshal","unmarshal-vector");
    UNMARSHAL_VECTOR_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "unmarshaller"))}));
    UNMARSHAL_VECTOR_LINE = (Object)Integer.valueOf(75);
    UNMARSHAL_VECTOR_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "unmarshaller"))})),RT.keyword(null, "line"),Integer.valueOf(75),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHAL_SET_VAR = (Var)RT.var("cynonex.marshal","unmarshal-set");
    UNMARSHAL_SET_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "unmarshaller"))}));
    UNMARSHAL_SET_LINE = (Object)Integer.valueOf(78);
    UNMARSHAL_SET_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "unmarshaller"))})),RT.keyword(null, "line"),Integer.valueOf(78),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHAL_MAP_VAR = (Var)RT.var("cynonex.marshal","unmarshal-map");
    UNMARSHAL_MAP_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "unmarshaller"))}));
    UNMARSHAL_MAP_LINE = (Object)Integer.valueOf(81);
    UNMARSHAL_MAP_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "unmarshaller"))})),RT.keyword(null, "line"),Integer.valueOf(81),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MARSHAL_DATETIME_VAR = (Var)RT.var("cynonex.marshal","marshal-datetime");
    MARSHAL_DATETIME_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "time"),(Object)Symbol.intern(null, "_"))}));
    MARSHAL_DATETIME_LINE = (Object)Integer.valueOf(87);
    MARSHAL_DATETIME_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "time"),(Object)Symbol.intern(null, "_"))})),RT.keyword(null, "line"),Integer.valueOf(87),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHAL_DATETIME_VAR = (Var)RT.var("cynonex.marshal","unmarshal-datetime");
    // Destructures the first argument as [_ time-str] and ignores the second argument, so only the
    // string at index 1 of the first argument is named.
    UNMARSHAL_DATETIME_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.vector((Object)Symbol.intern(null, "_"),(Object)Symbol.intern(null, "time-str")),(Object)Symbol.intern(null, "_"))}));
    UNMARSHAL_DATETIME_LINE = (Object)Integer.valueOf(90);
    UNMARSHAL_DATETIME_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.vector((Object)Symbol.intern(null, "_"),(Object)Symbol.intern(null, "time-str")),(Object)Symbol.intern(null, "_"))})),RT.keyword(null, "line"),Integer.valueOf(90),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHAL_KEYWORD_VAR = (Var)RT.var("cynonex.marshal","unmarshal-keyword");
    UNMARSHAL_KEYWORD_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.vector((Object)Symbol.intern(null, "_"),(Object)Symbol.intern(null, "kw-str")),(Object)Symbol.intern(null, "_"))}));
    UNMARSHAL_KEYWORD_LINE = (Object)Integer.valueOf(93);
    UNMARSHAL_KEYWORD_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.vector((Object)Symbol.intern(null, "_"),(Object)Symbol.intern(null, "kw-str")),(Object)Symbol.intern(null, "_"))})),RT.keyword(null, "line"),Integer.valueOf(93),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    EXTENDED_MARSHALLER_VAR = (Var)RT.var("cynonex.marshal","extended-marshaller");
    EXTENDED_MARSHALLER_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "marshaller"))}));
    EXTENDED_MARSHALLER_LINE = (Object)Integer.valueOf(122);
    EXTENDED_MARSHALLER_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "line"),Integer.valueOf(122),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    EXTENDED_MARSHALLER_THROWING_VAR = (Var)RT.var("cynonex.marshal","extended-marshaller-throwing");
    EXTENDED_MARSHALLER_THROWING_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "marshaller"))}));
    EXTENDED_MARSHALLER_THROWING_LINE = (Object)Integer.valueOf(133);
    EXTENDED_MARSHALLER_THROWING_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "v"),(Object)Symbol.intern(null, "marshaller"))})),RT.keyword(null, "line"),Integer.valueOf(133),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHAL_EXTENDED_VAR = (Var)RT.var("cynonex.marshal","unmarshal-extended");
    // The third argument is destructured as [_ meta-tag :as v], which names its element at index 1
    // while keeping the whole sequence available as v.
    UNMARSHAL_EXTENDED_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "unmarshal-without-meta"),(Object)Symbol.intern(null, "unmarshaller-by-tag"),RT.vector((Object)Symbol.intern(null, "_"),(Object)Symbol.intern(null, "meta-tag"),RT.keyword(null, "as"),(Object)Symbol.intern(null, "v")),(Object)Symbol.intern(null, "unmarshaller"))}));
    UNMARSHAL_EXTENDED_LINE = (Object)Integer.valueOf(137);
    UNMARSHAL_EXTENDED_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "unmarshal-without-meta"),(Object)Symbol.intern(null, "unmarshaller-by-tag"),RT.vector((Object)Symbol.intern(null, "_"),(Object)Symbol.intern(null, "meta-tag"),RT.keyword(null, "as"),(Object)Symbol.intern(null, "v")),(Object)Symbol.intern(null, "unmarshaller"))})),RT.keyword(null, "line"),Integer.valueOf(137),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHALLER_BY_TAG_EXTENDED_VAR = (Var)RT.var("cynonex.marshal","unmarshaller-by-tag-extended");
    UNMARSHALLER_BY_TAG_EXTENDED_LINE = (Object)Integer.valueOf(144);
    // The tag-table metadata has no :arglists and no :const, only :line, :column and :file.
    UNMARSHALLER_BY_TAG_EXTENDED_META = (AFn)RT.map(RT.keyword(null, "line"),Integer.valueOf(144),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    UNMARSHALLER_BY_TAG_VAR = (Var)RT.var("cynonex.marshal","unmarshaller-by-tag");
    UNMARSHALLER_BY_TAG_LINE = (Object)Integer.valueOf(152);
    UNMARSHALLER_BY_TAG_META = (AFn)RT.map(RT.keyword(null, "line"),Integer.valueOf(152),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAKE_MAP_MARSHALLER_VAR = (Var)RT.var("cynonex.marshal","make-map-marshaller");
    MAKE_MAP_MARSHALLER_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "tag"),(Object)Symbol.intern(null, "v->map"))}));
    MAKE_MAP_MARSHALLER_LINE = (Object)Integer.valueOf(159);
    MAKE_MAP_MARSHALLER_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "tag"),(Object)Symbol.intern(null, "v->map"))})),RT.keyword(null, "line"),Integer.valueOf(159),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAKE_SEQ_MARSHALLER_VAR = (Var)RT.var("cynonex.marshal","make-seq-marshaller");
    MAKE_SEQ_MARSHALLER_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "tag"),(Object)Symbol.intern(null, "v->seq"))}));
    MAKE_SEQ_MARSHALLER_LINE = (Object)Integer.valueOf(163);
    MAKE_SEQ_MARSHALLER_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "tag"),(Object)Symbol.intern(null, "v->seq"))})),RT.keyword(null, "line"),Integer.valueOf(163),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAKE_MAP_UNMARSHALLER_VAR = (Var)RT.var("cynonex.marshal","make-map-unmarshaller");
    MAKE_MAP_UNMARSHALLER_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "map->v"))}));
    MAKE_MAP_UNMARSHALLER_LINE = (Object)Integer.valueOf(167);
    MAKE_MAP_UNMARSHALLER_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "map->v"))})),RT.keyword(null, "line"),Integer.valueOf(167),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAKE_SEQ_UNMARSHALLER_VAR = (Var)RT.var("cynonex.marshal","make-seq-unmarshaller");
    MAKE_SEQ_UNMARSHALLER_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "seq->v"))}));
    MAKE_SEQ_UNMARSHALLER_LINE = (Object)Integer.valueOf(171);
    MAKE_SEQ_UNMARSHALLER_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "seq->v"))})),RT.keyword(null, "line"),Integer.valueOf(171),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAKE_UNMARSHALLER_VAR = (Var)RT.var("cynonex.marshal","make-unmarshaller");
    // make-unmarshaller names the same two tables that load binds as unmarshaller-by-tag and
    // unmarshaller-by-tag-extended.
    MAKE_UNMARSHALLER_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "unmarshaller-by-tag"),(Object)Symbol.intern(null, "unmarshaller-by-tag-extended"))}));
    MAKE_UNMARSHALLER_LINE = (Object)Integer.valueOf(175);
    MAKE_UNMARSHALLER_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "unmarshaller-by-tag"),(Object)Symbol.intern(null, "unmarshaller-by-tag-extended"))})),RT.keyword(null, "line"),Integer.valueOf(175),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAKE_MARSHALLER_VAR = (Var)RT.var("cynonex.marshal","make-marshaller");
    MAKE_MARSHALLER_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "marshaller-by-type"),(Object)Symbol.intern(null, "extended-marshaller"))}));
    MAKE_MARSHALLER_LINE = (Object)Integer.valueOf(206);
    MAKE_MARSHALLER_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "marshaller-by-type"),(Object)Symbol.intern(null, "extended-marshaller"))})),RT.keyword(null, "line"),Integer.valueOf(206),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    SIMPLE_QMARK_VAR = (Var)RT.var("cynonex.marshal","simple?");
    SIMPLE_QMARK_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"))}));
    SIMPLE_QMARK_LINE = (Object)Integer.valueOf(212);
    SIMPLE_QMARK_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "value"))})),RT.keyword(null, "line"),Integer.valueOf(212),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    // Load calls extend eighteen times: ten times for Marshal and eight times for Unmarshal.
    EXTEND_VAR = (Var)RT.var("clojure.core","extend");
    OBJECT_CLASS = (Object)RT.classForName("java.lang.Object");
    DOUBLE_CLASS = (Object)RT.classForName("java.lang.Double");
    STRING_CLASS = (Object)RT.classForName("java.lang.String");
    BOOLEAN_CLASS = (Object)RT.classForName("java.lang.Boolean");
    // Loading this class by name makes initialization fail when Joda-Time is absent, even though
    // Unmarshal does not use it.
    DATETIME_CLASS = (Object)RT.classForName("org.joda.time.DateTime");
    INTEGER_CLASS = (Object)RT.classForName("java.lang.Integer");
    KEYWORD_CLASS = (Object)RT.classForName("clojure.lang.Keyword");
    LONG_CLASS = (Object)RT.classForName("java.lang.Long");
    MAKE_RECORD_MARSHALLER_STAR_VAR = (Var)RT.var("cynonex.marshal","make-record-marshaller*");
    // Destructures :tag and :fields from a single map argument, which stays available whole as
    // spec.
    MAKE_RECORD_MARSHALLER_STAR_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.map(RT.keyword(null, "keys"),RT.vector((Object)Symbol.intern(null, "tag"),(Object)Symbol.intern(null, "fields")),RT.keyword(null, "as"),(Object)Symbol.intern(null, "spec")))}));
    MAKE_RECORD_MARSHALLER_STAR_LINE = (Object)Integer.valueOf(266);
    MAKE_RECORD_MARSHALLER_STAR_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.map(RT.keyword(null, "keys"),RT.vector((Object)Symbol.intern(null, "tag"),(Object)Symbol.intern(null, "fields")),RT.keyword(null, "as"),(Object)Symbol.intern(null, "spec")))})),RT.keyword(null, "line"),Integer.valueOf(266),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAKE_RECORD_UNMARSHALLER_STAR_VAR = (Var)RT.var("cynonex.marshal","make-record-unmarshaller*");
    MAKE_RECORD_UNMARSHALLER_STAR_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.map(RT.keyword(null, "keys"),RT.vector((Object)Symbol.intern(null, "tag"),(Object)Symbol.intern(null, "pos->"),(Object)Symbol.intern(null, "map->"),(Object)Symbol.intern(null, "fields"),(Object)Symbol.intern(null, "defaults")),RT.keyword(null, "as"),(Object)Symbol.intern(null, "spec")))}));
    MAKE_RECORD_UNMARSHALLER_STAR_LINE = (Object)Integer.valueOf(277);
    MAKE_RECORD_UNMARSHALLER_STAR_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)RT.map(RT.keyword(null, "keys"),RT.vector((Object)Symbol.intern(null, "tag"),(Object)Symbol.intern(null, "pos->"),(Object)Symbol.intern(null, "map->"),(Object)Symbol.intern(null, "fields"),(Object)Symbol.intern(null, "defaults")),RT.keyword(null, "as"),(Object)Symbol.intern(null, "spec")))})),RT.keyword(null, "line"),Integer.valueOf(277),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    MAKE_RECORD_MARSHALLERS_STAR_VAR = (Var)RT.var("cynonex.marshal","make-record-marshallers*");
  }
  /**
   * Fills the last fields: the remaining metadata for make-record-marshallers* and all four fields
   * for make-record-marshallers. These must be set before load calls setMeta and setMacro on those
   * vars.
   */
  public static void __init2(){
    MAKE_RECORD_MARSHALLERS_STAR_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "specs-by-type"))}));
    MAKE_RECORD_MARSHALLERS_STAR_LINE = (Object)Integer.valueOf(307);
    MAKE_RECORD_MARSHALLERS_STAR_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "specs-by-type"))})),RT.keyword(null, "line"),Integer.valueOf(307),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
    // The var that load binds to a function and then flags as a macro.
    MAKE_RECORD_MARSHALLERS_VAR = (Var)RT.var("cynonex.marshal","make-record-marshallers");
    MAKE_RECORD_MARSHALLERS_ARGLISTS = (Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "specs-by-type"))}));
    MAKE_RECORD_MARSHALLERS_LINE = (Object)Integer.valueOf(323);
    MAKE_RECORD_MARSHALLERS_META = (AFn)RT.map(RT.keyword(null, "arglists"),(Object)PersistentList.create(Arrays.asList(new Object[]{RT.vector((Object)Symbol.intern(null, "specs-by-type"))})),RT.keyword(null, "line"),Integer.valueOf(323),RT.keyword(null, "column"),Integer.valueOf(1),RT.keyword(null, "file"),"cynonex/marshal.cljc");
  }
  // Rethrows any throwable unchecked, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so it neither checks nor wraps anything. A checked Throwable
    // therefore leaves without being declared. The method never returns normally; its
    // RuntimeException return type lets callers write "throw rethrow(t)".
    throw (T) thrown;
  }
}
