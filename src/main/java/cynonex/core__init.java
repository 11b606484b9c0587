/*
 * Defines the cynonex.core namespace when this class initializes. Five init parts first fill the
 * static const fields with vars, keywords, symbols, arglists lists, :line values and metadata
 * maps, and the RT.var calls in them create the cynonex.core vars unbound. The static block then
 * pushes *ns* and loader bindings and calls load. load switches into the namespace, gives each
 * defined var its metadata and a root, flags the macro vars, and builds the KwType and Closable
 * protocol maps. Three orders matter: all init parts run before load, in-ns runs first inside
 * load, and each var gets setMeta, then bindRoot, then setMacro.
 */
package cynonex;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * This class loads the cynonex.core namespace. Its static initializer fills the constants, pushes
 * *ns* and loader bindings, runs load, and pops the bindings again. Initialization happens once
 * per class loader, so loading the namespace a second time needs a new loader or a path that does
 * not go through this class.
 */
public class core__init {
   /**
    * Var clojure.core/in-ns. load calls it through getRawRoot, which reads the root value directly
    * and skips any thread binding of the var. The call therefore reaches the root function
    * whatever the calling thread has bound.
    */
   public static Var const__0;
   /**
    * Symbol cynonex.core with no namespace part. load passes it to in-ns and also uses it as the
    * left side of the equality test against const__2.
    */
   public static AFn const__1;
   /**
    * Symbol clojure.core with no namespace part. load reads it once, as the right side of that
    * equality test.
    */
   public static AFn const__2;
   /**
    * Var cynonex.core/dissoc-in, created unbound by RT.var in __init0. Calling it before load
    * binds the root fails, because the var holds no function yet. After load its root is a new
    * core$dissoc_in object and its metadata comes from const__12.
    */
   public static Var const__3;
   /**
    * Keyword :arglists. RT.keyword interns keywords, so the :arglists keys built inline inside the
    * metadata maps are the very same object as this field, and a lookup with either one finds the
    * entry.
    */
   public static Keyword const__4;
   /**
    * Arglists for dissoc-in: a list holding one vector, [m [k & ks :as keys]]. Read as
    * destructuring, a second argument [:a :b] binds k to :a, ks to (:b) and keys to the whole
    * vector [:a :b]. With a one-key vector [:a], ks is nil.
    */
   public static Object const__5;
   /**
    * Keyword :doc. load passes this field to both alter-meta! calls, which store each protocol's
    * docstring under it.
    */
   public static Keyword const__6;
   public static Keyword const__7;
   /**
    * The :line value 10 for dissoc-in, autoboxed to Integer. const__12 writes 10 again as its own
    * literal rather than reading this field, so editing one of them leaves the other unchanged.
    */
   public static Object const__8;
   /**
    * Keywords :column and :file and the :column value 1 follow the same pattern as :line: the
    * metadata maps build their own copies inline, and RT.keyword interning makes the keyword
    * copies identical to these fields.
    */
   public static Keyword const__9;
   public static Object const__10;
   public static Keyword const__11;
   /**
    * Full metadata for dissoc-in. RT.map returns an array map for this few entries, which extends
    * AFn and so fits this field type. load casts it to IPersistentMap for setMeta, and the var
    * ends up holding a new map that also contains :ns and :name.
    */
   public static AFn const__12;
   /**
    * Var ensure-vector. Its group (const__14 to const__16) has arglists ([coll]), :line value 25
    * and a metadata map that repeats both as separate literals.
    */
   public static Var const__13;
   public static Object const__14;
   public static Object const__15;
   public static AFn const__16;
   /**
    * Var conjv. Its group follows the usual pattern, but the argument vector inside its arglists
    * carries a :pre map as metadata, built in const__18 and again inside const__20.
    */
   public static Var const__17;
   public static Object const__18;
   public static Object const__19;
   public static AFn const__20;
   /**
    * Var conjset. Only two data fields follow it, the :line value in const__22 and the metadata in
    * const__23. There is no arglists list, and const__23 has no :arglists key either, so a reader
    * of its metadata finds no signature.
    */
   public static Var const__21;
   public static Object const__22;
   public static AFn const__23;
   /**
    * clojure.core/fnil. Together with conj and hash-set in the next two fields it is read during
    * load to compute conjset's root. The three roots are read once at that point and captured in
    * the resulting function, so a later rebinding of any of them does not reach conjset.
    */
   public static Var const__24;
   public static Var const__25;
   public static Var const__26;
   public static Var const__27;
   public static Object const__28;
   public static Object const__29;
   public static AFn const__30;
   public static Var const__31;
   public static Object const__32;
   public static Object const__33;
   public static AFn const__34;
   /**
    * Var update!. Its arglists list three arities, [m k f], [m k f x] and [m k f x & more]. A
    * six-argument call such as (update! m :k f 1 2 3) matches the last one, with x bound to 1 and
    * more to (2 3).
    */
   public static Var const__35;
   public static Object const__36;
   public static Object const__37;
   public static AFn const__38;
   public static Var const__39;
   public static Object const__40;
   public static Object const__41;
   public static AFn const__42;
   public static Var const__43;
   public static Object const__44;
   public static Object const__45;
   public static AFn const__46;
   public static Var const__47;
   public static Object const__48;
   public static Object const__49;
   public static AFn const__50;
   public static Var const__51;
   public static Object const__52;
   public static Object const__53;
   public static AFn const__54;
   public static Var const__55;
   public static Object const__56;
   public static Object const__57;
   public static AFn const__58;
   /**
    * Var zip. Like conjset it has no arglists list, and its metadata const__61 has no :arglists
    * key. Its root is built during load from the partial, map and vector vars held in the next
    * three fields.
    */
   public static Var const__59;
   public static Object const__60;
   public static AFn const__61;
   public static Var const__62;
   public static Var const__63;
   public static Var const__64;
   public static Var const__65;
   public static Object const__66;
   public static Object const__67;
   public static AFn const__68;
   public static Var const__69;
   public static Object const__70;
   public static Object const__71;
   public static AFn const__72;
   public static Var const__73;
   public static Object const__74;
   public static Object const__75;
   public static AFn const__76;
   /**
    * The interface class cynonex.core.KwType, held as an Object because RT.classForName returns a
    * Class. load reads it into a local of the same name before the protocol steps.
    */
   public static Object const__77;
   /**
    * clojure.core/alter-meta!. load calls it with a protocol var, assoc, :doc and a docstring, so
    * the var's metadata becomes (assoc old-meta :doc doc). With the nil docstring passed for
    * Closable, the :doc key is kept with value nil rather than removed.
    */
   public static Var const__78;
   /**
    * Var cynonex.core/KwType. After load its root is the merged protocol map. The same var is also
    * placed under :var in that map and under :protocol in the kw-type method var's metadata, so
    * both lead back to it.
    */
   public static Var const__79;
   /**
    * clojure.core/assoc, used twice per protocol: as the function that alter-meta! applies, and
    * called directly to add :sigs, :var, :method-map and :method-builders to the map that names
    * the interface.
    */
   public static Var const__80;
   /**
    * clojure.core/assert-same-protocol, a private var. load invokes this Var object itself, not
    * its raw root, so the call goes through Var.invoke and the var's current value. Privacy is
    * checked when a symbol is resolved, so holding the Var lets the call go ahead.
    */
   public static Var const__81;
   /**
    * Method symbols for KwType: a one-element list holding kw-type, whose metadata has :doc nil
    * and :arglists ([obj]). load hands it to assert-same-protocol together with the KwType var.
    */
   public static ISeq const__82;
   /**
    * clojure.core/alter-var-root. (alter-var-root v merge m) sets v's root to (merge old-root m).
    * Keys of the old root that m lacks survive, keys present in both take m's value, and a nil old
    * root yields a map equal to m.
    */
   public static Var const__83;
   /**
    * clojure.core/merge, used as the alter-var-root function and also called directly to add
    * {:protocol <var>} to the method var's base metadata before with-meta.
    */
   public static Var const__84;
   public static Keyword const__85;
   public static AFn const__86;
   public static Keyword const__87;
   public static AFn const__88;
   public static Keyword const__89;
   /**
    * Signature map for KwType, keyed by :kw-type. Its value records the method name symbol with
    * its own metadata, the arglists ([obj]) and a nil :doc. load stores it under :sigs. The key is
    * a keyword while :name holds a symbol, so a rename has to change both spellings.
    */
   public static AFn const__90;
   public static Keyword const__91;
   public static Keyword const__92;
   public static Keyword const__93;
   /**
    * Method map {:kw-type :kw-type}, stored under :method-map. The method keyword maps to itself
    * here, and Closable's const__331 follows the same shape with :close.
    */
   public static AFn const__94;
   public static Keyword const__95;
   /**
    * clojure.core/intern. (intern ns sym) finds or creates the var named sym in ns. When sym
    * carries metadata, intern also sets the var's metadata to that map. load relies on this to
    * give the kw-type method var its :protocol entry.
    */
   public static Var const__96;
   /**
    * Var *ns*. load calls get() on it, which returns the current thread binding of *ns*. That is
    * the value in-ns set at the start of load, unless a later step has changed it.
    */
   public static Var const__97;
   /**
    * clojure.core/with-meta. load uses it to give const__99 the merged metadata. with-meta returns
    * a new symbol, so const__99 keeps its own metadata and can serve again.
    */
   public static Var const__98;
   /**
    * Symbol kw-type with metadata {:doc nil, :arglists ([obj])}. load passes it to with-meta,
    * which replaces that metadata entirely with the merged map built from const__100 instead of
    * adding to it.
    */
   public static AFn const__99;
   /**
    * Base metadata for the kw-type method var: :name (the symbol with its metadata), :arglists
    * ([obj]) and :doc nil. load merges {:protocol <KwType var>} into it. merge returns a new map,
    * so this field stays as built.
    */
   public static AFn const__100;
   /**
    * Keyword :protocol, the single key of the small map merged into each protocol's method var
    * metadata.
    */
   public static Keyword const__101;
   /**
    * clojure.core/-reset-methods. Given a protocol map, it binds the root of each var listed under
    * :method-builders to what that var's builder returns. It has to run after alter-var-root has
    * put the builders into the protocol var's root, or it would find none.
    */
   public static Var const__102;
   public static AFn const__103;
   public static Var const__104;
   public static Object const__105;
   public static Object const__106;
   public static AFn const__107;
   public static Var const__108;
   public static Object const__109;
   public static Object const__110;
   public static AFn const__111;
   public static Var const__112;
   public static Object const__113;
   public static Object const__114;
   public static AFn const__115;
   public static Var const__116;
   public static Object const__117;
   /**
    * Metadata for lookup-sentinel with just :line, :column and :file. It has no :doc and no
    * :arglists, since the var holds a value rather than a function.
    */
   public static AFn const__118;
   /**
    * clojure.core/atom. load calls it once with nil to make lookup-sentinel's root, so the var
    * holds a single atom whose value starts as nil. A second run of load would make a different
    * atom.
    */
   public static Var const__119;
   public static Var const__120;
   public static Object const__121;
   public static Object const__122;
   public static AFn const__123;
   public static Var const__124;
   public static Object const__125;
   public static Object const__126;
   public static AFn const__127;
   public static Var const__128;
   public static Object const__129;
   public static Object const__130;
   public static AFn const__131;
   public static Var const__132;
   public static Object const__133;
   public static Object const__134;
   public static AFn const__135;
   public static Var const__136;
   public static Object const__137;
   public static Object const__138;
   public static AFn const__139;
   public static Var const__140;
   public static Object const__141;
   public static Object const__142;
   public static AFn const__143;
   public static Var const__144;
   public static Object const__145;
   public static Object const__146;
   public static AFn const__147;
   public static Var const__148;
   public static Object const__149;
   public static Object const__150;
   public static AFn const__151;
   public static Var const__152;
   public static Object const__153;
   public static Object const__154;
   public static AFn const__155;
   public static Var const__156;
   public static Object const__157;
   public static Object const__158;
   public static AFn const__159;
   public static Var const__160;
   public static Object const__161;
   public static Object const__162;
   public static AFn const__163;
   public static Var const__164;
   public static Object const__165;
   public static Object const__166;
   public static AFn const__167;
   public static Var const__168;
   public static Object const__169;
   public static Object const__170;
   public static AFn const__171;
   public static Var const__172;
   public static Object const__173;
   public static Object const__174;
   public static AFn const__175;
   public static Var const__176;
   public static Object const__177;
   public static Object const__178;
   public static AFn const__179;
   public static Var const__180;
   public static Object const__181;
   public static Object const__182;
   public static AFn const__183;
   public static Var const__184;
   public static Object const__185;
   public static Object const__186;
   public static AFn const__187;
   public static Var const__188;
   public static Object const__189;
   public static Object const__190;
   public static AFn const__191;
   public static Var const__192;
   public static Object const__193;
   public static Object const__194;
   public static AFn const__195;
   public static Var const__196;
   public static Object const__197;
   public static Object const__198;
   public static AFn const__199;
   public static Var const__200;
   public static Object const__201;
   public static Object const__202;
   public static AFn const__203;
   public static Var const__204;
   public static Object const__205;
   public static Object const__206;
   public static AFn const__207;
   public static Var const__208;
   public static Object const__209;
   public static Object const__210;
   public static AFn const__211;
   public static Var const__212;
   public static Object const__213;
   public static Object const__214;
   public static AFn const__215;
   public static Var const__216;
   public static Object const__217;
   public static AFn const__218;
   public static Var const__219;
   public static Object const__220;
   public static Object const__221;
   public static AFn const__222;
   public static Var const__223;
   /**
    * Keyword :private. The metadata maps const__227, const__231 and const__234 each build their
    * own :private key, which RT.keyword interns to this same object.
    */
   public static Keyword const__224;
   public static Object const__225;
   public static Object const__226;
   public static AFn const__227;
   public static Var const__228;
   public static Object const__229;
   public static Object const__230;
   public static AFn const__231;
   public static Var const__232;
   public static Object const__233;
   public static AFn const__234;
   /**
    * clojure.core/constantly. load calls it once with the empty vector to build the root of
    * constantly-empty-vector.
    */
   public static Var const__235;
   /**
    * Var contextual-transducer. Its arglists [init-f finalize-f step-f] give three functions, and
    * the next group, contextual-buffering-transducer, adds remaining-f before step-f, for four.
    */
   public static Var const__236;
   public static Object const__237;
   public static Object const__238;
   public static AFn const__239;
   public static Var const__240;
   public static Object const__241;
   public static Object const__242;
   public static AFn const__243;
   public static Var const__244;
   public static Object const__245;
   public static Object const__246;
   public static AFn const__247;
   public static Var const__248;
   public static Object const__249;
   public static Object const__250;
   public static AFn const__251;
   public static Var const__252;
   public static Object const__253;
   public static Object const__254;
   public static AFn const__255;
   public static Var const__256;
   public static Object const__257;
   public static Object const__258;
   public static AFn const__259;
   public static Var const__260;
   public static Object const__261;
   public static Object const__262;
   public static AFn const__263;
   public static Var const__264;
   public static Object const__265;
   public static Object const__266;
   public static AFn const__267;
   public static Var const__268;
   public static Object const__269;
   public static Object const__270;
   public static AFn const__271;
   public static Var const__272;
   public static Object const__273;
   public static Object const__274;
   public static AFn const__275;
   public static Var const__276;
   public static Object const__277;
   public static Object const__278;
   public static AFn const__279;
   public static Var const__280;
   public static Object const__281;
   public static Object const__282;
   public static AFn const__283;
   public static Var const__284;
   public static Object const__285;
   public static Object const__286;
   public static AFn const__287;
   public static Var const__288;
   public static Object const__289;
   public static Object const__290;
   public static AFn const__291;
   public static Var const__292;
   public static Object const__293;
   public static Object const__294;
   public static AFn const__295;
   public static Var const__296;
   public static Object const__297;
   public static Object const__298;
   public static AFn const__299;
   public static Var const__300;
   public static Object const__301;
   public static Object const__302;
   public static AFn const__303;
   public static Var const__304;
   public static Object const__305;
   public static Object const__306;
   public static AFn const__307;
   public static Var const__308;
   public static Object const__309;
   public static Object const__310;
   public static AFn const__311;
   public static Var const__312;
   public static Object const__313;
   public static Object const__314;
   public static AFn const__315;
   public static Var const__316;
   public static Object const__317;
   public static Object const__318;
   public static AFn const__319;
   public static Var const__320;
   public static Object const__321;
   public static Object const__322;
   public static AFn const__323;
   /**
    * The interface class cynonex.core.Closable, loaded in __init3. It ends up under :on-interface
    * in the Closable protocol map through const__328.
    */
   public static Object const__324;
   public static Var const__325;
   /**
    * Method symbols for Closable: a one-element list holding close, whose metadata has the
    * docstring "Closes a scoped resource." and :arglists ([this]). load passes it to
    * assert-same-protocol with the Closable var.
    */
   public static ISeq const__326;
   public static AFn const__327;
   /**
    * Interface map for Closable with :on and :on-interface but, unlike KwType's const__88, no :doc
    * key. The merged Closable protocol map therefore gets no :doc entry from it.
    */
   public static AFn const__328;
   public static AFn const__329;
   public static Keyword const__330;
   /**
    * Method map {:close :close}, stored under :method-map of the Closable protocol.
    */
   public static AFn const__331;
   public static AFn const__332;
   /**
    * Base metadata for the close method var. load merges {:protocol <Closable var>} into it and
    * attaches the result to const__332 with with-meta before interning.
    */
   public static AFn const__333;
   public static AFn const__334;
   /**
    * Var cynonex.core/with-open. RT.var names the cynonex.core namespace, so this is a different
    * var from clojure.core/with-open, and binding its root leaves the clojure.core one untouched.
    */
   public static Var const__335;
   public static Object const__336;
   public static Object const__337;
   public static AFn const__338;
   public static Var const__339;
   public static Object const__340;
   public static Object const__341;
   public static AFn const__342;
   public static Var const__343;
   public static Object const__344;
   public static Object const__345;
   public static AFn const__346;
   public static Var const__347;
   public static Object const__348;
   public static Object const__349;
   public static AFn const__350;
   public static Var const__351;
   public static Object const__352;
   public static Object const__353;
   public static AFn const__354;
   public static Var const__355;
   public static Object const__356;
   public static Object const__357;
   public static AFn const__358;
   public static Var const__359;
   public static Object const__360;
   public static Object const__361;
   public static AFn const__362;
   public static Var const__363;
   public static Object const__364;
   public static Object const__365;
   public static AFn const__366;
   public static Var const__367;
   public static Object const__368;
   public static Object const__369;
   public static AFn const__370;
   public static Var const__371;
   public static Object const__372;
   public static Object const__373;
   public static AFn const__374;
   public static Var const__375;
   public static Object const__376;
   public static Object const__377;
   public static AFn const__378;
   public static Var const__379;
   public static Object const__380;
   public static Object const__381;
   public static AFn const__382;
   public static Var const__383;
   public static Object const__384;
   public static Object const__385;
   public static AFn const__386;
   public static Var const__387;
   public static Object const__388;
   public static Object const__389;
   public static AFn const__390;
   public static Var const__391;
   public static Object const__392;
   public static Object const__393;
   public static AFn const__394;
   public static Var const__395;
   public static Object const__396;
   public static Object const__397;
   public static AFn const__398;
   public static Var const__399;
   public static Object const__400;
   public static Object const__401;
   public static AFn const__402;
   public static Var const__403;
   public static Object const__404;
   public static Object const__405;
   public static AFn const__406;
   public static Var const__407;
   public static Object const__408;
   public static Object const__409;
   public static AFn const__410;
   public static Var const__411;
   public static Object const__412;
   public static Object const__413;
   /**
    * Last constant, the metadata for resize-map. load reads it in its final definition, just
    * before the try ends.
    */
   public static AFn const__414;

   /**
    * This is the first part of constant setup. Vars are looked up or interned with RT.var,
    * keywords with RT.keyword, and symbols with Symbol.intern. The metadata maps are built once
    * here and reused by load. Most var definitions use four indices: the Var, its :arglists
    * list, its :line value, then the full metadata map.
    */
   public static void __init0() {
      // RT sets up clojure.core/in-ns itself, so this lookup returns that existing var with its
      // root already bound rather than creating an empty one.
      const__0 = (Var) RT.var("clojure.core", "in-ns");
      // Symbol.intern(null, ...) gives a symbol without a namespace part. The cast to AFn holds
      // because Symbol extends AFn.
      const__1 = (AFn) Symbol.intern(null, "cynonex.core");
      const__2 = (AFn) Symbol.intern(null, "clojure.core");
      const__3 = (Var) RT.var("cynonex.core", "dissoc-in");
      const__4 = (Keyword) RT.keyword(null, "arglists");
      // The destructuring vector is built as plain data, just as the reader would produce it: & is
      // an ordinary symbol and :as an ordinary keyword.
      const__5 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            RT.vector(Symbol.intern(null, "k"), Symbol.intern(null, "&"), Symbol.intern(null, "ks"),
            RT.keyword(null, "as"), Symbol.intern(null, "keys")))}));
      const__6 = (Keyword) RT.keyword(null, "doc");
      const__7 = (Keyword) RT.keyword(null, "line");
      // The Integer literal stored in an Object field is autoboxed. Values this small come from
      // the Integer cache, so equal literals share one boxed object.
      const__8 = 10;
      const__9 = (Keyword) RT.keyword(null, "column");
      const__10 = 1;
      const__11 = (Keyword) RT.keyword(null, "file");
      // Builds a second arglists list equal to const__5 rather than reusing it. Equality compares
      // contents, so the two match, though they are separate objects.
      const__12 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            RT.vector(Symbol.intern(null, "k"), Symbol.intern(null, "&"), Symbol.intern(null, "ks"),
            RT.keyword(null, "as"), Symbol.intern(null, "keys")))})), RT.keyword(null, "doc"),
            "Dissociates an entry from a nested associative structure returning a new\n  nested structure. keys is a sequence of keys. Any empty maps that result\n  will not be present in the new structure.",
            RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // RT.var here both creates the var and, on first use, the cynonex.core namespace it lives
      // in. The clojure.core vars looked up nearby already exist.
      const__13 = (Var) RT.var("cynonex.core", "ensure-vector");
      const__14 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "coll"))}));
      const__15 = 25;
      const__16 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "coll"))})),
            RT.keyword(null, "doc"),
            "Ensures that the given collection is a vector.\n  Will cast to a vector with vec if it isn't.\n  Useful to optimize the case when an algorithm accepts a coll but\n  needs a vector and happens to be given a vector.",
            RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__17 = (Var) RT.var("cynonex.core", "conjv");
      // withMeta returns a new argument vector carrying {:pre [...]}. Inside it, the or form and
      // both call forms carry their own :line and :column maps. Evaluated as data, the or form is
      // true for [1], since (vector? [1]) holds, and for nil, but false for (1), where both tests
      // fail.
      const__18 = PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(Symbol.intern(null,
            "vector-or-nil"), Symbol.intern(null, "item")))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "pre"),
            RT.vector(((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "or"),
            ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "vector?"),
            Symbol.intern(null, "vector-or-nil")})))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 14)),
            ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "nil?"),
            Symbol.intern(null, "vector-or-nil")})))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 14))})))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 10)))))}));
      // The :line value 33 for conjv. const__20 repeats both the arglists with its :pre metadata
      // and this number as separate literals, so a change has to touch both places.
      const__19 = 33;
      const__20 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(Symbol.intern(null, "vector-or-nil"),
            Symbol.intern(null, "item")))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "pre"),
            RT.vector(((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "or"),
            ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "vector?"),
            Symbol.intern(null, "vector-or-nil")})))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 14)),
            ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "nil?"),
            Symbol.intern(null, "vector-or-nil")})))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 14))})))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 10)))))})),
            RT.keyword(null, "doc"), "Like conj but interprets nil as the empty vector.", RT.keyword(null, "line"),
            33, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__21 = (Var) RT.var("cynonex.core", "conjset");
      const__22 = 42;
      // RT.map with four pairs builds an array map, which keeps insertion order. conjset's
      // metadata therefore prints :line, :column and :file before :doc, unlike the maps that begin
      // with :arglists.
      const__23 = (AFn) RT.map(RT.keyword(null, "line"), 42, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc", RT.keyword(null, "doc"), "Like conj but interprets nil as the empty set.");
      const__24 = (Var) RT.var("clojure.core", "fnil");
      const__25 = (Var) RT.var("clojure.core", "conj");
      const__26 = (Var) RT.var("clojure.core", "hash-set");
      const__27 = (Var) RT.var("cynonex.core", "assoc-pnil");
      const__28 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "key"), Symbol.intern(null, "maybe-val"))}));
      const__29 = 46;
      const__30 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "key"), Symbol.intern(null, "maybe-val"))})), RT.keyword(null, "doc"),
            "Like assoc but nil values dissoc (prune) from the map.", RT.keyword(null, "line"), 46,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      // Arglists [m key f & args] for update-pnil. A call such as (update-pnil m :k f 1 2) binds
      // args to (1 2), and with only three arguments args is nil.
      const__31 = (Var) RT.var("cynonex.core", "update-pnil");
      const__32 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "key"), Symbol.intern(null, "f"), Symbol.intern(null, "&"),
            Symbol.intern(null, "args"))}));
      const__33 = 53;
      const__34 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "key"), Symbol.intern(null, "f"), Symbol.intern(null, "&"),
            Symbol.intern(null, "args"))})), RT.keyword(null, "doc"),
            "Like update but nil values dissoc (prune) from the map.", RT.keyword(null, "line"), 53,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      // Three arglists vectors for update!, one per arity. They are kept in one list, so :arglists
      // shows all three signatures together.
      const__35 = (Var) RT.var("cynonex.core", "update!");
      const__36 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "k"), Symbol.intern(null, "f")),
            RT.vector(Symbol.intern(null, "m"), Symbol.intern(null, "k"), Symbol.intern(null, "f"),
            Symbol.intern(null, "x")),
            RT.vector(Symbol.intern(null, "m"), Symbol.intern(null, "k"), Symbol.intern(null, "f"),
            Symbol.intern(null, "x"), Symbol.intern(null, "&"), Symbol.intern(null, "more"))}));
      const__37 = 58;
      const__38 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "k"), Symbol.intern(null, "f")),
            RT.vector(Symbol.intern(null, "m"), Symbol.intern(null, "k"), Symbol.intern(null, "f"),
            Symbol.intern(null, "x")),
            RT.vector(Symbol.intern(null, "m"), Symbol.intern(null, "k"), Symbol.intern(null, "f"),
            Symbol.intern(null, "x"), Symbol.intern(null, "&"), Symbol.intern(null, "more"))})),
            RT.keyword(null, "doc"), "Like clojure.core/update but uses assoc! and works with transients.",
            RT.keyword(null, "line"), 58, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__39 = (Var) RT.var("cynonex.core", "ensure-entry");
      const__40 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "key"), Symbol.intern(null, "f"), Symbol.intern(null, "&"),
            Symbol.intern(null, "args"))}));
      const__41 = 67;
      const__42 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "key"), Symbol.intern(null, "f"), Symbol.intern(null, "&"),
            Symbol.intern(null, "args"))})), RT.keyword(null, "doc"),
            "Ensures key is present in m, generating a new value by calling f with\n  the provided args if necessary.",
            RT.keyword(null, "line"), 67, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // Arglists [f x] for last-iteration. Per its doc text the result is the last truthy value of
      // repeated calls, so the starting x is a candidate result as well.
      const__43 = (Var) RT.var("cynonex.core", "last-iteration");
      const__44 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "x"))}));
      const__45 = 73;
      const__46 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "x"))})), RT.keyword(null, "doc"),
            "Iterates calls to the given function similar to clojure.core/iterate,\n  but instead of a sequence of results, returns the last truthy result.",
            RT.keyword(null, "line"), 73, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // Arglists [n f x]. Per the doc text it matches (nth (iterate f x) n). By that definition, n
      // of 0 yields x itself, 1 yields (f x) and 2 yields (f (f x)).
      const__47 = (Var) RT.var("cynonex.core", "nth-iteration");
      const__48 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "n"),
            Symbol.intern(null, "f"), Symbol.intern(null, "x"))}));
      const__49 = 82;
      const__50 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "n"),
            Symbol.intern(null, "f"), Symbol.intern(null, "x"))})), RT.keyword(null, "doc"),
            "The same as (-> (iterate f value) (nth n)).", RT.keyword(null, "line"), 82, RT.keyword(null, "column"),
            1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__51 = (Var) RT.var("cynonex.core", "some-iteration");
      const__52 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred"),
            Symbol.intern(null, "f"), Symbol.intern(null, "x"))}));
      const__53 = 90;
      const__54 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred"),
            Symbol.intern(null, "f"), Symbol.intern(null, "x"))})), RT.keyword(null, "doc"),
            "Iterates calls to the given function similar to clojure.core/iterate,\n  but instead of a sequence of results, returns the first result for\n  which the given predicate returns true.",
            RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__55 = (Var) RT.var("cynonex.core", "unzip");
      const__56 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "s"))}));
      const__57 = 100;
      const__58 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "s"))})),
            RT.keyword(null, "doc"), "From a map or an association list, return [keys values].\n  Reverse of zip.",
            RT.keyword(null, "line"), 100, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__59 = (Var) RT.var("cynonex.core", "zip");
      const__60 = 108;
      const__61 = (AFn) RT.map(RT.keyword(null, "line"), 108, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc", RT.keyword(null, "doc"), "Like zipmap, except returns an association list.");
      // clojure.core/partial, map and vector. load calls (partial map vector) once to produce
      // zip's root and captures the map and vector roots read at that moment.
      const__62 = (Var) RT.var("clojure.core", "partial");
      const__63 = (Var) RT.var("clojure.core", "map");
      const__64 = (Var) RT.var("clojure.core", "vector");
      const__65 = (Var) RT.var("cynonex.core", "flatten1");
      const__66 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "coll"))}));
      const__67 = 112;
      const__68 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "coll"))})),
            RT.keyword(null, "doc"), "Flattens one level of the given coll by concatenating its items.",
            RT.keyword(null, "line"), 112, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__69 = (Var) RT.var("cynonex.core", "some-item");
      const__70 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred?"),
            Symbol.intern(null, "coll"))}));
      const__71 = 117;
      const__72 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred?"),
            Symbol.intern(null, "coll"))})), RT.keyword(null, "doc"),
            "Like some, except returns the item instead of the test value.", RT.keyword(null, "line"), 117,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      // partial-method's arglists list five signatures: four fixed arities from [f] to [f arg1
      // arg2 arg3] and a variadic one. A call with f and five more arguments binds arg1 to arg3
      // and puts the remaining two in more.
      const__73 = (Var) RT.var("cynonex.core", "partial-method");
      const__74 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f")),
            RT.vector(Symbol.intern(null, "f"), Symbol.intern(null, "arg1")),
            RT.vector(Symbol.intern(null, "f"), Symbol.intern(null, "arg1"), Symbol.intern(null, "arg2")),
            RT.vector(Symbol.intern(null, "f"), Symbol.intern(null, "arg1"), Symbol.intern(null, "arg2"),
            Symbol.intern(null, "arg3")),
            RT.vector(Symbol.intern(null, "f"), Symbol.intern(null, "arg1"), Symbol.intern(null, "arg2"),
            Symbol.intern(null, "arg3"), Symbol.intern(null, "&"), Symbol.intern(null, "more"))}));
      const__75 = 122;
      const__76 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f")),
            RT.vector(Symbol.intern(null, "f"), Symbol.intern(null, "arg1")),
            RT.vector(Symbol.intern(null, "f"), Symbol.intern(null, "arg1"), Symbol.intern(null, "arg2")),
            RT.vector(Symbol.intern(null, "f"), Symbol.intern(null, "arg1"), Symbol.intern(null, "arg2"),
            Symbol.intern(null, "arg3")),
            RT.vector(Symbol.intern(null, "f"), Symbol.intern(null, "arg1"), Symbol.intern(null, "arg2"),
            Symbol.intern(null, "arg3"), Symbol.intern(null, "&"), Symbol.intern(null, "more"))})),
            RT.keyword(null, "doc"),
            "Like partial, but partially applies the arguments following the\n  first `this` argument.",
            RT.keyword(null, "line"), 122, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // RT.classForName loads the KwType interface at this point. If the class cannot be found,
      // the exception leaves __init0, class initialization fails, and load never runs.
      const__77 = RT.classForName("cynonex.core.KwType");
      const__78 = (Var) RT.var("clojure.core", "alter-meta!");
      const__79 = (Var) RT.var("cynonex.core", "KwType");
      const__80 = (Var) RT.var("clojure.core", "assoc");
      const__81 = (Var) RT.var("clojure.core", "assert-same-protocol");
      // withMeta on a symbol returns a new symbol with that metadata. Symbol equality ignores
      // metadata, so this symbol still equals a plain kw-type symbol.
      const__82 = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "kw-type"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "obj"))}))))}));
      const__83 = (Var) RT.var("clojure.core", "alter-var-root");
      const__84 = (Var) RT.var("clojure.core", "merge");
      const__85 = (Keyword) RT.keyword(null, "on");
      const__86 = (AFn) Symbol.intern(null, "cynonex.core.KwType");
      const__87 = (Keyword) RT.keyword(null, "on-interface");
      // :on names the interface as a symbol and :on-interface holds the loaded class. Both refer
      // to cynonex.core.KwType and must be renamed together with const__77 and const__86. :doc here
      // becomes the protocol's docstring.
      const__88 = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "cynonex.core.KwType"),
            RT.keyword(null, "on-interface"), RT.classForName("cynonex.core.KwType"), RT.keyword(null, "doc"),
            "Gets the type of an object as a keyword");
      const__89 = (Keyword) RT.keyword(null, "sigs");
      // The sig map keeps the method under the keyword :kw-type, while its :name entry holds the
      // symbol with metadata equal to that of const__82.
      const__90 = (AFn) RT.map(RT.keyword(null, "kw-type"),
            RT.map(RT.keyword(null, "name"),
            ((IObj) Symbol.intern(null, "kw-type"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "obj"))})))),
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "obj"))})),
            RT.keyword(null, "doc"), null));
      const__91 = (Keyword) RT.keyword(null, "var");
      const__92 = (Keyword) RT.keyword(null, "method-map");
      const__93 = (Keyword) RT.keyword(null, "kw-type");
      const__94 = (AFn) RT.map(RT.keyword(null, "kw-type"), RT.keyword(null, "kw-type"));
      const__95 = (Keyword) RT.keyword(null, "method-builders");
      const__96 = (Var) RT.var("clojure.core", "intern");
      const__97 = (Var) RT.var("clojure.core", "*ns*");
      const__98 = (Var) RT.var("clojure.core", "with-meta");
      // A symbol with the same content as the ones inside const__82 and const__90, built again
      // here as a separate object. load hands this copy to with-meta.
      const__99 = (AFn) ((IObj) Symbol.intern(null, "kw-type"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "obj"))}))));
   }

   /**
    * Second part, filling indices 100 to 199. Its first entry, const__100, still belongs to the
    * KwType protocol data begun at the end of __init0.
    */
   public static void __init1() {
      // Same content as the inner map stored under :kw-type in const__90, but a separate object.
      // load merges :protocol into this one and leaves the sig map as built.
      const__100 = (AFn) RT.map(RT.keyword(null, "name"),
            ((IObj) Symbol.intern(null, "kw-type"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "obj"))})))),
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "obj"))})),
            RT.keyword(null, "doc"), null);
      const__101 = (Keyword) RT.keyword(null, "protocol");
      const__102 = (Var) RT.var("clojure.core", "-reset-methods");
      const__103 = (AFn) Symbol.intern(null, "KwType");
      const__104 = (Var) RT.var("cynonex.core", "queue");
      // Two arglists for queue: [] and [& items]. For (queue 1 2) the second binds items to (1 2),
      // and for (queue) the first applies.
      const__105 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(),
            RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "items"))}));
      const__106 = 139;
      const__107 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(),
            RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "items"))})), RT.keyword(null, "doc"),
            "Creates a new queue containing the given arguments.", RT.keyword(null, "line"), 139,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__108 = (Var) RT.var("cynonex.core", "queue?");
      const__109 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))}));
      const__110 = 146;
      const__111 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))})),
            RT.keyword(null, "doc"), "Tests whether the given argument is a queue.", RT.keyword(null, "line"), 146,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__112 = (Var) RT.var("cynonex.core", "regexp?");
      // regexp?'s metadata has :column 10 and no :doc, unlike its neighbours with :column 1. The
      // values are copied as they stand.
      const__113 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "r"))}));
      const__114 = 153;
      const__115 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "r"))})),
            RT.keyword(null, "line"), 153, RT.keyword(null, "column"), 10, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // Var lookup-sentinel. Its root is a value, an atom made during load, and not a function
      // object like most vars here.
      const__116 = (Var) RT.var("cynonex.core", "lookup-sentinel");
      const__117 = 158;
      const__118 = (AFn) RT.map(RT.keyword(null, "line"), 158, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__119 = (Var) RT.var("clojure.core", "atom");
      const__120 = (Var) RT.var("cynonex.core", "get-m");
      const__121 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "map"),
            Symbol.intern(null, "key"), Symbol.intern(null, "not-found"))}));
      const__122 = 160;
      const__123 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "map"),
            Symbol.intern(null, "key"), Symbol.intern(null, "not-found"))})), RT.keyword(null, "doc"),
            "Like core/get, but delays the evaluation of the not-found argument.", RT.keyword(null, "line"), 160,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      // Arglists [name field-spec & etc]: everything after the field spec lands in etc. For
      // (defrecord+ MyType [a {b 'b}] P (m [_])), etc would be (P (m [_])).
      const__124 = (Var) RT.var("cynonex.core", "defrecord+");
      const__125 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "name"),
            Symbol.intern(null, "field-spec"), Symbol.intern(null, "&"), Symbol.intern(null, "etc"))}));
      const__126 = 168;
      const__127 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "name"),
            Symbol.intern(null, "field-spec"), Symbol.intern(null, "&"), Symbol.intern(null, "etc"))})),
            RT.keyword(null, "doc"),
            "Like defrecord, but defs a default constructor that instantiates the\n  record with default values.\n\n  (defrecord+ MyType [a {b 'b} {c 'c})\n\n  (my-type)\n  -> {:a nil :b 'b :c 'c}\n\n  (my-type {:a 'A :b 'B})\n  -> {:a 'A :b 'B :c 'c}",
            RT.keyword(null, "line"), 168, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // f-> and the next three arrow vars each have arglists [& forms], so all written arguments
      // arrive in one seq named forms.
      const__128 = (Var) RT.var("cynonex.core", "f->");
      const__129 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "forms"))}));
      const__130 = 201;
      const__131 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"), "Sugar for #(-> % ...).",
            RT.keyword(null, "line"), 201, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__132 = (Var) RT.var("cynonex.core", "f->>");
      const__133 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "forms"))}));
      const__134 = 206;
      const__135 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"), "Sugar for #(->> % ...).",
            RT.keyword(null, "line"), 206, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__136 = (Var) RT.var("cynonex.core", "somef->");
      const__137 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "forms"))}));
      const__138 = 211;
      const__139 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"), "Sugar for #(some-> % ...).",
            RT.keyword(null, "line"), 211, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__140 = (Var) RT.var("cynonex.core", "somef->>");
      const__141 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "forms"))}));
      const__142 = 216;
      const__143 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"), "Sugar for #(some->> % ...).",
            RT.keyword(null, "line"), 216, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__144 = (Var) RT.var("cynonex.core", "cond->%");
      const__145 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "expr"),
            Symbol.intern(null, "&"), Symbol.intern(null, "forms"))}));
      const__146 = 221;
      const__147 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "expr"),
            Symbol.intern(null, "&"), Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"),
            "Like cond->, except binds the value to % when evaluating the condition.", RT.keyword(null, "line"),
            221, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__148 = (Var) RT.var("cynonex.core", "cond->>%");
      const__149 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "expr"),
            Symbol.intern(null, "&"), Symbol.intern(null, "forms"))}));
      const__150 = 228;
      const__151 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "expr"),
            Symbol.intern(null, "&"), Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"),
            "Like cond->%, but threads the last position.", RT.keyword(null, "line"), 228,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__152 = (Var) RT.var("cynonex.core", "as->%");
      const__153 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "expr"),
            Symbol.intern(null, "&"), Symbol.intern(null, "forms"))}));
      const__154 = 233;
      const__155 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "expr"),
            Symbol.intern(null, "&"), Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"),
            "Sugar for (as-> % ...).", RT.keyword(null, "line"), 233, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__156 = (Var) RT.var("cynonex.core", "let->");
      const__157 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "expr"),
            Symbol.intern(null, "bindings"), Symbol.intern(null, "&"), Symbol.intern(null, "clauses"))}));
      const__158 = 238;
      const__159 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "expr"),
            Symbol.intern(null, "bindings"), Symbol.intern(null, "&"), Symbol.intern(null, "clauses"))})),
            RT.keyword(null, "doc"),
            "Like -> but the second argument is a vector of bindings available in\n  all clauses.",
            RT.keyword(null, "line"), 238, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__160 = (Var) RT.var("cynonex.core", "bind->");
      const__161 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "val"),
            Symbol.intern(null, "binding"), Symbol.intern(null, "&"), Symbol.intern(null, "forms"))}));
      const__162 = 246;
      const__163 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "val"),
            Symbol.intern(null, "binding"), Symbol.intern(null, "&"), Symbol.intern(null, "forms"))})),
            RT.keyword(null, "doc"),
            "Like as-> but only binds once, has an implicit (-> val ...) around\n  the body and supports destructuring.",
            RT.keyword(null, "line"), 246, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__164 = (Var) RT.var("cynonex.core", "drop->");
      const__165 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "val-ignored"),
            Symbol.intern(null, "&"), Symbol.intern(null, "forms"))}));
      const__166 = 254;
      const__167 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "val-ignored"),
            Symbol.intern(null, "&"), Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"),
            "Drops the threaded-in value and continues with the first form.", RT.keyword(null, "line"), 254,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      // if-cljs takes exactly [then else]. Its doc text says to emit it inside a syntax-quoted
      // expansion rather than to call it from macro code.
      const__168 = (Var) RT.var("cynonex.core", "if-cljs");
      const__169 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "then"),
            Symbol.intern(null, "else"))}));
      const__170 = 259;
      const__171 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "then"),
            Symbol.intern(null, "else"))})), RT.keyword(null, "doc"),
            "Return then in cljs context and else in clj contex.\n\n  To be used in other macros as part of the expansion because a macro\n  calling this directly is always executed in clj context.\n\n  correct:   (defmacro [...] `(if-cljs (...)))\n  incorrect: (defmacro [...] (if-cljs `(...))\n\n  See prismatics schema.macros/if-cljs.",
            RT.keyword(null, "line"), 259, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__172 = (Var) RT.var("cynonex.core", "try-catchall");
      const__173 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "body"))}));
      const__174 = 272;
      const__175 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "body"))})), RT.keyword(null, "doc"), "See prismatic schema.macros/try-catchall.",
            RT.keyword(null, "line"), 272, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // error and error? share arglists [value]. Their :line values, 296 and 301, sit in
      // const__178 and const__182.
      const__176 = (Var) RT.var("cynonex.core", "error");
      const__177 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))}));
      const__178 = 296;
      const__179 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))})),
            RT.keyword(null, "doc"), "Puts an error into a box. Use deref to get it out again.",
            RT.keyword(null, "line"), 296, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__180 = (Var) RT.var("cynonex.core", "error?");
      const__181 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))}));
      const__182 = 301;
      const__183 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"))})),
            RT.keyword(null, "doc"), "Tests whether the given value is a boxed error.", RT.keyword(null, "line"),
            301, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__184 = (Var) RT.var("cynonex.core", "throwable");
      // Arglists with map destructuring. For {:message "m" :cause c :x 1}, message is "m", cause
      // is c and data is the whole map including :x. A map without :cause leaves cause nil.
      const__185 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword(null, "keys"),
            RT.vector(Symbol.intern(null, "message"), Symbol.intern(null, "cause")), RT.keyword(null, "as"),
            Symbol.intern(null, "data")))}));
      const__186 = 306;
      const__187 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword(null, "keys"),
            RT.vector(Symbol.intern(null, "message"), Symbol.intern(null, "cause")), RT.keyword(null, "as"),
            Symbol.intern(null, "data")))})), RT.keyword(null, "doc"), "Turns a map into a throwable",
            RT.keyword(null, "line"), 306, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__188 = (Var) RT.var("cynonex.core", "throw-map");
      const__189 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"))}));
      const__190 = 313;
      const__191 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "data"))})),
            RT.keyword(null, "doc"), "Like throw, but calls cynonex.core/throwable on the argument.",
            RT.keyword(null, "line"), 313, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__192 = (Var) RT.var("cynonex.core", "catchall");
      const__193 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "body"))}));
      const__194 = 318;
      const__195 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "body"))})), RT.keyword(null, "doc"),
            "Evalutes body. If body causes an exception, catches it, and puts it\n   in a box.",
            RT.keyword(null, "line"), 318, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__196 = (Var) RT.var("cynonex.core", "delay-fn");
      const__197 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "body"))}));
      const__198 = 324;
      const__199 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "body"))})), RT.keyword(null, "doc"),
            "Like delay, but returns an IFun instead of an IRef. Wraps a\n   computationally expensive expression that evalutes to a function with\n   another function which evaluates the expression the first time it is\n   called and caches it. Useful to optimize cljs startup time.",
            RT.keyword(null, "line"), 324, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
   }

   /**
    * Third part, filling indices 200 to 299.
    */
   public static void __init2() {
      const__200 = (Var) RT.var("cynonex.core", "parse-int");
      const__201 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "numeric-str"))}));
      const__202 = 333;
      const__203 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "numeric-str"))})),
            RT.keyword(null, "doc"),
            "Parses the given string into an integer.\n   May throw or return NaN if a parsing error occurs.",
            RT.keyword(null, "line"), 333, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__204 = (Var) RT.var("cynonex.core", "auto-partial");
      const__205 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "fdecl"))}));
      const__206 = 340;
      const__207 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "fdecl"))})),
            RT.keyword(null, "doc"),
            "Wraps a non-variadic fn declaration and adds partial arities.\n   (auto-partial (fn myfn [a b c] ...))\n   ->\n   (fn myfn ([a]   (fn [b c] (myfn a b c)))\n            ([a b] (fn [c]   (myfn a b c)))\n            ([a b c] ...))",
            RT.keyword(null, "line"), 340, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // Arglists [& decl] for defnap: every argument, the name included, arrives in the single seq
      // decl.
      const__208 = (Var) RT.var("cynonex.core", "defnap");
      const__209 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "decl"))}));
      const__210 = 364;
      const__211 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "decl"))})), RT.keyword(null, "doc"),
            "Sugar for (def name (auto-partial (fn [...] ...))).", RT.keyword(null, "line"), 364,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__212 = (Var) RT.var("cynonex.core", "case?");
      const__213 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "cases"),
            Symbol.intern(null, "expr"))}));
      const__214 = 377;
      const__215 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "cases"),
            Symbol.intern(null, "expr"))})), RT.keyword(null, "doc"),
            "Like (contains? #{...} value) but uses clojure.core/case for\n  speed. Caveats of clojure.core/case apply.",
            RT.keyword(null, "line"), 377, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // Var cynonex.core/make-array, a separate var from clojure.core/make-array because RT.var
      // names the cynonex.core namespace. Its metadata const__218 has no :arglists or :doc.
      const__216 = (Var) RT.var("cynonex.core", "make-array");
      const__217 = 383;
      const__218 = (AFn) RT.map(RT.keyword(null, "line"), 383, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__219 = (Var) RT.var("cynonex.core", "preserving-reduced");
      const__220 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rf"))}));
      const__221 = 388;
      const__222 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rf"))})),
            RT.keyword(null, "line"), 388, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__223 = (Var) RT.var("cynonex.core", "contextual-return-result");
      // Keyword :private. Var.isPublic reads this key from a var's metadata, so the entry decides
      // whether the var counts as public.
      const__224 = (Keyword) RT.keyword(null, "private");
      const__225 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "_"),
            Symbol.intern(null, "result"))}));
      const__226 = 395;
      // The :private true entry makes contextual-return-result resolvable only from inside
      // cynonex.core. A reference from another namespace fails when that code is compiled, not when
      // it runs. The same key appears on the next two private vars.
      const__227 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "_"),
            Symbol.intern(null, "result"))})), RT.keyword(null, "line"), 395, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__228 = (Var) RT.var("cynonex.core", "contextual-return-persistent-result");
      const__229 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "state"),
            Symbol.intern(null, "result"))}));
      const__230 = 398;
      const__231 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "state"),
            Symbol.intern(null, "result"))})), RT.keyword(null, "line"), 398, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      // Var constantly-empty-vector. Like the other value-rooted vars it gets no arglists, and
      // const__234 also marks it :private.
      const__232 = (Var) RT.var("cynonex.core", "constantly-empty-vector");
      const__233 = 401;
      const__234 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 401,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__235 = (Var) RT.var("clojure.core", "constantly");
      const__236 = (Var) RT.var("cynonex.core", "contextual-transducer");
      const__237 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "init-f"),
            Symbol.intern(null, "finalize-f"), Symbol.intern(null, "step-f"))}));
      const__238 = 403;
      const__239 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "init-f"),
            Symbol.intern(null, "finalize-f"), Symbol.intern(null, "step-f"))})), RT.keyword(null, "doc"),
            "Creates a stateful transducer from three functions:\n\n  ()             -> (init-state)      ;; init-f\n  (state result) -> *                 ;; finalize-f\n  (state input)  -> (new-state input) ;; step-f\n\n  Caveat emptor: if finalize-f returns something other than it's result\n  argument, the transducer will only be compatible with transduce, but\n  not other transducer applying functions (into, sequence) that make\n  assumptions about the return value of the transducer.",
            RT.keyword(null, "line"), 403, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__240 = (Var) RT.var("cynonex.core", "contextual-buffering-transducer");
      const__241 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "init-f"),
            Symbol.intern(null, "finalize-f"), Symbol.intern(null, "remaining-f"), Symbol.intern(null, "step-f"))}));
      const__242 = 428;
      const__243 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "init-f"),
            Symbol.intern(null, "finalize-f"), Symbol.intern(null, "remaining-f"), Symbol.intern(null, "step-f"))})),
            RT.keyword(null, "doc"),
            "Similar to contextual-transducer, but allows the buffering/mapcatting\n  of inputs:\n\n  ()             -> (init-state)       ;; init-f\n  (state result) -> *                  ;; finalize-f\n  (state)        -> (remaining-inputs) ;; remaining-f\n  (state input)  -> (new-state inputs) ;; step-f\n\n  Same caveat emptor as in contextual-transducer applied.",
            RT.keyword(null, "line"), 428, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__244 = (Var) RT.var("cynonex.core", "stateful-transducer");
      const__245 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "step-f"),
            Symbol.intern(null, "ctx"))}));
      const__246 = 462;
      const__247 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "step-f"),
            Symbol.intern(null, "ctx"))})), RT.keyword(null, "doc"), "Like contextual-transducer but simplified.",
            RT.keyword(null, "line"), 462, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__248 = (Var) RT.var("cynonex.core", "buffering-transducer");
      const__249 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "step-f"),
            Symbol.intern(null, "remaining-f"), Symbol.intern(null, "ctx"))}));
      const__250 = 469;
      const__251 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "step-f"),
            Symbol.intern(null, "remaining-f"), Symbol.intern(null, "ctx"))})), RT.keyword(null, "doc"),
            "Like contextual-buffering-transducer but simplified.", RT.keyword(null, "line"), 469,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__252 = (Var) RT.var("cynonex.core", "contextual-map");
      const__253 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "ctx"), Symbol.intern(null, "coll"))}));
      const__254 = 476;
      const__255 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "ctx"), Symbol.intern(null, "coll"))})), RT.keyword(null, "doc"),
            "Like map, but maintains a first context variable similar to reduce.", RT.keyword(null, "line"), 476,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__256 = (Var) RT.var("cynonex.core", "contextual-mapcat");
      const__257 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "ctx"), Symbol.intern(null, "coll"))}));
      const__258 = 484;
      const__259 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "ctx"), Symbol.intern(null, "coll"))})), RT.keyword(null, "doc"),
            "Like mapcat, but maintains a first context variable similar to reduce.", RT.keyword(null, "line"), 484,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__260 = (Var) RT.var("cynonex.core", "identity-xform");
      const__261 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rf"))}));
      const__262 = 493;
      const__263 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rf"))})),
            RT.keyword(null, "line"), 493, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__264 = (Var) RT.var("cynonex.core", "partition-at");
      const__265 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred?"))}));
      const__266 = 499;
      const__267 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred?"))})),
            RT.keyword(null, "doc"),
            "Similar to partition-by, except starts a new partition when pred?\n  returns true.",
            RT.keyword(null, "line"), 499, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__268 = (Var) RT.var("cynonex.core", "partition-pairwise");
      const__269 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pair?"))}));
      const__270 = 512;
      const__271 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pair?"))})),
            RT.keyword(null, "doc"),
            "Returns a transducer, similar to partition-by, but the predicate\n   takes two adjacent items in the collection and starts a new partition\n   when it returns false.",
            RT.keyword(null, "line"), 512, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__272 = (Var) RT.var("cynonex.core", "mapcat-pairs");
      const__273 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "s"))}));
      const__274 = 526;
      const__275 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "s"))})), RT.keyword(null, "doc"),
            "Like mapcat, but f will be called with two values, the previous\n  value, which is either the first value in s or the last value returned\n  by f, and the current value. The return value of f will replace the\n  previous value and the current value in the result sequence.",
            RT.keyword(null, "line"), 526, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__276 = (Var) RT.var("cynonex.core", "remove-all-pairs");
      const__277 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pair?"),
            Symbol.intern(null, "s"))}));
      const__278 = 541;
      const__279 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pair?"),
            Symbol.intern(null, "s"))})), RT.keyword(null, "doc"),
            "Removes any two consecutive items for which pair? returns true. In a\n  sequence where b and c are pairs and a and d are pairs, will remove\n  both b and c and a and d. The result will not have any two consecutive\n  items for which pair? returns true.\n\n  Different from dedupe, as dedupe will only remove the second of a\n  matched pair not both.",
            RT.keyword(null, "line"), 541, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__280 = (Var) RT.var("cynonex.core", "reorder-xform");
      // Two arglists for reorder-xform: a three-argument form [key-fn follows? init] and a
      // four-argument form with a leading comparator. A call with three arguments matches the
      // first, and one with four matches the second.
      const__281 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "key-fn"),
            Symbol.intern(null, "follows?"), Symbol.intern(null, "init")),
            RT.vector(Symbol.intern(null, "comparator"), Symbol.intern(null, "key-fn"),
            Symbol.intern(null, "follows?"), Symbol.intern(null, "init"))}));
      const__282 = 552;
      const__283 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "key-fn"),
            Symbol.intern(null, "follows?"), Symbol.intern(null, "init")),
            RT.vector(Symbol.intern(null, "comparator"), Symbol.intern(null, "key-fn"),
            Symbol.intern(null, "follows?"), Symbol.intern(null, "init"))})), RT.keyword(null, "doc"),
            "Creates a reordering transducer.\n\n  (key-fn value) - is used to derive keys from values,\n\n  (follows? key-precedes key-follows) - used to determine whether\n  two keys exactly precede/follow each other,\n\n  init - is passed to follows? in place of the first key of the\n  sequence.\n\n  If the stream contains duplicate keys, some duplicate values may be\n  discarded or otherwise prevent all remaining values in the sequence\n  from being processed.",
            RT.keyword(null, "line"), 552, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__284 = (Var) RT.var("cynonex.core", "raise");
      const__285 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "print-args"))}));
      const__286 = 586;
      const__287 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "print-args"))})), RT.keyword(null, "line"), 586, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__288 = (Var) RT.var("cynonex.core", "no-op");
      const__289 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "_"))}));
      const__290 = 589;
      const__291 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"),
            Symbol.intern(null, "_"))})), RT.keyword(null, "line"), 589, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      // take-until, like raise and no-op just before it, carries arglists but no :doc in its
      // metadata.
      const__292 = (Var) RT.var("cynonex.core", "take-until");
      const__293 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred"),
            Symbol.intern(null, "coll"))}));
      const__294 = 593;
      const__295 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred"),
            Symbol.intern(null, "coll"))})), RT.keyword(null, "line"), 593, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__296 = (Var) RT.var("cynonex.core", "reset-return-prev!");
      const__297 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "atom"),
            Symbol.intern(null, "new-val"))}));
      const__298 = 600;
      const__299 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "atom"),
            Symbol.intern(null, "new-val"))})), RT.keyword(null, "doc"),
            "Like clojure.core/reset!, but returns the old value.", RT.keyword(null, "line"), 600,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
   }

   /**
    * Fourth part, filling indices 300 to 399.
    */
   public static void __init3() {
      // The three swap-return vars share arglists [atom f & args]. Each group still builds its own
      // list and map, so a signature change means editing three places.
      const__300 = (Var) RT.var("cynonex.core", "swap-return-prev!");
      const__301 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "atom"),
            Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))}));
      const__302 = 609;
      const__303 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "atom"),
            Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))})),
            RT.keyword(null, "doc"), "Like clojure.core/swap!, but returns the old value.",
            RT.keyword(null, "line"), 609, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__304 = (Var) RT.var("cynonex.core", "swap-return-both!");
      const__305 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "atom"),
            Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))}));
      const__306 = 618;
      const__307 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "atom"),
            Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))})),
            RT.keyword(null, "doc"), "Like clojure.core/swap!, but returns both old and new values.",
            RT.keyword(null, "line"), 618, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__308 = (Var) RT.var("cynonex.core", "swap-return-ctx!");
      const__309 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "atom"),
            Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))}));
      const__310 = 628;
      const__311 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "atom"),
            Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))})),
            RT.keyword(null, "doc"),
            "Like clojure.core/swap!, but returns true only if the value in the\n  atom was changed by this call.",
            RT.keyword(null, "line"), 628, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__312 = (Var) RT.var("cynonex.core", "add-watch-once");
      const__313 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ref"),
            Symbol.intern(null, "key"), Symbol.intern(null, "f"))}));
      const__314 = 639;
      const__315 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ref"),
            Symbol.intern(null, "key"), Symbol.intern(null, "f"))})), RT.keyword(null, "doc"),
            "Like add-watch, but will invoke f only once the next time the atom\n  changes.",
            RT.keyword(null, "line"), 639, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__316 = (Var) RT.var("cynonex.core", "update-some");
      const__317 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "k"), Symbol.intern(null, "f"), Symbol.intern(null, "&"),
            Symbol.intern(null, "args"))}));
      const__318 = 649;
      const__319 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "m"),
            Symbol.intern(null, "k"), Symbol.intern(null, "f"), Symbol.intern(null, "&"),
            Symbol.intern(null, "args"))})), RT.keyword(null, "doc"),
            "Like update, but only updates the value if it exists and is non-nil.", RT.keyword(null, "line"), 649,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      // range-from has two arglists, [start] and [start step]. A one-argument call matches the
      // first.
      const__320 = (Var) RT.var("cynonex.core", "range-from");
      const__321 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "start")),
            RT.vector(Symbol.intern(null, "start"), Symbol.intern(null, "step"))}));
      const__322 = 656;
      const__323 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "start")),
            RT.vector(Symbol.intern(null, "start"), Symbol.intern(null, "step"))})), RT.keyword(null, "doc"),
            "Like range, but only takes a start value and no end value.", RT.keyword(null, "line"), 656,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      // Loads the Closable interface. As with KwType, a missing class makes class initialization
      // fail here, before load runs.
      const__324 = RT.classForName("cynonex.core.Closable");
      const__325 = (Var) RT.var("cynonex.core", "Closable");
      // Closable's method list. Unlike kw-type, the close symbol carries a real docstring,
      // repeated as separate literals in const__329, const__332 and const__333.
      const__326 = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "close"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Closes a scoped resource.",
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))}))))}));
      const__327 = (AFn) Symbol.intern(null, "cynonex.core.Closable");
      const__328 = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "cynonex.core.Closable"),
            RT.keyword(null, "on-interface"), RT.classForName("cynonex.core.Closable"));
      const__329 = (AFn) RT.map(RT.keyword(null, "close"),
            RT.map(RT.keyword(null, "name"),
            ((IObj) Symbol.intern(null, "close"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Closes a scoped resource.",
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))})))),
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))})),
            RT.keyword(null, "doc"), "Closes a scoped resource."));
      const__330 = (Keyword) RT.keyword(null, "close");
      const__331 = (AFn) RT.map(RT.keyword(null, "close"), RT.keyword(null, "close"));
      const__332 = (AFn) ((IObj) Symbol.intern(null, "close"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Closes a scoped resource.",
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))}))));
      const__333 = (AFn) RT.map(RT.keyword(null, "name"),
            ((IObj) Symbol.intern(null, "close"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Closes a scoped resource.",
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))})))),
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "this"))})),
            RT.keyword(null, "doc"), "Closes a scoped resource.");
      const__334 = (AFn) Symbol.intern(null, "Closable");
      const__335 = (Var) RT.var("cynonex.core", "with-open");
      const__336 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "bindings"),
            Symbol.intern(null, "&"), Symbol.intern(null, "body"))}));
      const__337 = 669;
      const__338 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "bindings"),
            Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), RT.keyword(null, "doc"),
            "Like clojure.core/with-open, but works with objects supporting the Closable protocol.",
            RT.keyword(null, "line"), 669, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__339 = (Var) RT.var("cynonex.core", "vary-ex-data");
      // The e symbol in the arglists carries {:tag Throwable}, so the documented signature marks e
      // as a Throwable. The tag is the bare symbol Throwable, not a class object.
      const__340 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj) Symbol.intern(null, "e"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Throwable"))),
            Symbol.intern(null, "fn"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))}));
      const__341 = 681;
      const__342 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj) Symbol.intern(null, "e"))
            .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Throwable"))),
            Symbol.intern(null, "fn"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))})),
            RT.keyword(null, "line"), 681, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__343 = (Var) RT.var("cynonex.core", "with-rethrow-ctx");
      const__344 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ctx"),
            Symbol.intern(null, "&"), Symbol.intern(null, "body"))}));
      const__345 = 686;
      const__346 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ctx"),
            Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), RT.keyword(null, "line"), 686,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__347 = (Var) RT.var("cynonex.core", "descending");
      const__348 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "a"),
            Symbol.intern(null, "b"))}));
      const__349 = 691;
      const__350 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "a"),
            Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 691, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__351 = (Var) RT.var("cynonex.core", "some-index");
      const__352 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred?"),
            Symbol.intern(null, "coll"))}));
      const__353 = 694;
      const__354 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred?"),
            Symbol.intern(null, "coll"))})), RT.keyword(null, "line"), 694, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__355 = (Var) RT.var("cynonex.core", "replace-last");
      const__356 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "v"),
            Symbol.intern(null, "new"))}));
      const__357 = 697;
      const__358 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "v"),
            Symbol.intern(null, "new"))})), RT.keyword(null, "line"), 697, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      // update-last's arglists are [v f], [v f a] and [v f a & etc]. A call with v, f and three
      // values binds a to the first and etc to the other two.
      const__359 = (Var) RT.var("cynonex.core", "update-last");
      const__360 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "v"),
            Symbol.intern(null, "f")),
            RT.vector(Symbol.intern(null, "v"), Symbol.intern(null, "f"), Symbol.intern(null, "a")),
            RT.vector(Symbol.intern(null, "v"), Symbol.intern(null, "f"), Symbol.intern(null, "a"),
            Symbol.intern(null, "&"), Symbol.intern(null, "etc"))}));
      const__361 = 700;
      const__362 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "v"),
            Symbol.intern(null, "f")),
            RT.vector(Symbol.intern(null, "v"), Symbol.intern(null, "f"), Symbol.intern(null, "a")),
            RT.vector(Symbol.intern(null, "v"), Symbol.intern(null, "f"), Symbol.intern(null, "a"),
            Symbol.intern(null, "&"), Symbol.intern(null, "etc"))})), RT.keyword(null, "line"), 700,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__363 = (Var) RT.var("cynonex.core", "last-index-of");
      const__364 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred"),
            Symbol.intern(null, "v"))}));
      const__365 = 705;
      const__366 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred"),
            Symbol.intern(null, "v"))})), RT.keyword(null, "line"), 705, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__367 = (Var) RT.var("cynonex.core", "drop-last-while");
      const__368 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred"),
            Symbol.intern(null, "s"))}));
      const__369 = 712;
      const__370 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "pred"),
            Symbol.intern(null, "s"))})), RT.keyword(null, "line"), 712, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__371 = (Var) RT.var("cynonex.core", "pad");
      const__372 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"),
            Symbol.intern(null, "cnt"), Symbol.intern(null, "s"))}));
      const__373 = 719;
      const__374 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "value"),
            Symbol.intern(null, "cnt"), Symbol.intern(null, "s"))})), RT.keyword(null, "line"), 719,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      // Arglists [cache f & args]. The cache comes first, and every argument after f lands in
      // args.
      const__375 = (Var) RT.var("cynonex.core", "memoized-apply");
      const__376 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "cache"),
            Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))}));
      const__377 = 727;
      const__378 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "cache"),
            Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))})),
            RT.keyword(null, "doc"), "Similar in logic to clojure.core/memoize but exposes the cache.",
            RT.keyword(null, "line"), 727, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__379 = (Var) RT.var("cynonex.core", "call");
      const__380 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"))}));
      const__381 = 736;
      const__382 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"))})),
            RT.keyword(null, "doc"), "Calls its argument. Like (f).", RT.keyword(null, "line"), 736,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__383 = (Var) RT.var("cynonex.core", "retry?");
      // The first parameter destructures a map with renamed keys. For {:when pred :count 3},
      // retry-error-condition is pred, retry-count is 3 and retry-opts is the whole map. A missing
      // :count leaves retry-count nil.
      const__384 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(Symbol.intern(null,
            "retry-error-condition"), RT.keyword(null, "when"), Symbol.intern(null, "retry-count"),
            RT.keyword(null, "count"), RT.keyword(null, "as"), Symbol.intern(null, "retry-opts")),
            Symbol.intern(null, "retried"), Symbol.intern(null, "ex"))}));
      const__385 = 741;
      const__386 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(Symbol.intern(null,
            "retry-error-condition"), RT.keyword(null, "when"), Symbol.intern(null, "retry-count"),
            RT.keyword(null, "count"), RT.keyword(null, "as"), Symbol.intern(null, "retry-opts")),
            Symbol.intern(null, "retried"), Symbol.intern(null, "ex"))})), RT.keyword(null, "line"), 741,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__387 = (Var) RT.var("cynonex.core", "with-retries");
      const__388 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "retry-opts"),
            Symbol.intern(null, "&"), Symbol.intern(null, "body"))}));
      const__389 = 750;
      const__390 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "retry-opts"),
            Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), RT.keyword(null, "doc"),
            "Given a map of retry options, retry the body if it produces an exception.\n\n  (with-retries {:when #(-> % ex-data :custom-property)\n                 :count 10}\n   ..)",
            RT.keyword(null, "line"), 750, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__391 = (Var) RT.var("cynonex.core", "duplicates");
      const__392 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "coll"))}));
      const__393 = 769;
      const__394 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "coll"))})),
            RT.keyword(null, "doc"), "Returns a sequence of duplicates in coll.", RT.keyword(null, "line"), 769,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "cynonex/core.cljc");
      const__395 = (Var) RT.var("cynonex.core", "rotate");
      const__396 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "n"),
            Symbol.intern(null, "coll"))}));
      const__397 = 776;
      const__398 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "n"),
            Symbol.intern(null, "coll"))})), RT.keyword(null, "doc"),
            "Rotates coll by n\n\n    (rotate 2 [1 2 3]) -> [3 1 2]\n\n  If n is greater than count of coll, returns a sequence of the values\n  in coll (unrotated).",
            RT.keyword(null, "line"), 776, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      // alist->map's group straddles two parts: its Var is set here, while its arglists, :line
      // value and metadata are set at the start of __init4.
      const__399 = (Var) RT.var("cynonex.core", "alist->map");
   }

   /**
    * Fifth and last part, filling indices 400 to 414.
    */
   public static void __init4() {
      const__400 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "alist"))}));
      const__401 = 787;
      const__402 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "alist"))})),
            RT.keyword(null, "doc"),
            "Turns an association list into a map with multi-valued values,\n  with the order of the values having the same order as in the\n  alist.\n\n    (alist->map [[:a 1] [:b 2] [:a 3]])\n    -> {:a [1 3] :b [2]}\n  ",
            RT.keyword(null, "line"), 787, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
      const__403 = (Var) RT.var("cynonex.core", "map-keys");
      const__404 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "m"))}));
      const__405 = 802;
      const__406 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "m"))})), RT.keyword(null, "line"), 802, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__407 = (Var) RT.var("cynonex.core", "map-vals");
      const__408 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "m"))}));
      const__409 = 809;
      const__410 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"),
            Symbol.intern(null, "m"))})), RT.keyword(null, "line"), 809, RT.keyword(null, "column"), 1,
            RT.keyword(null, "file"), "cynonex/core.cljc");
      const__411 = (Var) RT.var("cynonex.core", "resize-map");
      const__412 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "max-size"),
            Symbol.intern(null, "m"))}));
      const__413 = 816;
      const__414 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "max-size"),
            Symbol.intern(null, "m"))})), RT.keyword(null, "doc"),
            "Given a max-size, will prune the given map by dissocing the first n\n  keys where n is the number of entries in the map that exceed\n  max-size.",
            RT.keyword(null, "line"), 816, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "cynonex/core.cljc");
   }

   /**
    * Each ordinary definition takes three steps on one var: setMeta, then bindRoot, then setMacro
    * for macros. Between definitions sit the protocol setup blocks and direct calls to function
    * objects, which run in place in this order.
    */
   public static void load() {
      // in-ns is called through its root with the cynonex.core symbol, and it must come first. The
      // protocol setup below interns method vars into whatever *ns* holds at that moment
      // (const__97.get()). Without the switch they would land in the caller's namespace. The try
      // covers every statement, so any failure leaves through rethrow unwrapped.
      try {
         ((IFn) const__0.getRawRoot()).invoke(const__1);
         ((IFn) new core$loading__5340__auto____7510()).invoke();
         // const__1 is the symbol cynonex.core and const__2 is clojure.core. Symbol equality
         // compares namespace part and name, so this test is always true here and the transaction
         // below always runs.
         if (!((Symbol) const__1).equals(const__2)) {
            // LockingTransaction.runInTransaction runs the Callable inside an STM transaction and
            // joins the current one if this thread is already in a transaction. An exception from
            // the Callable propagates out and reaches the catch below.
            LockingTransaction.runInTransaction((Callable) new core$fn__7534());
         }

         // The local shadows the static field of the same name for the two lines after it. The
         // later definitions repeat this pattern with their own locals.
         Var const__3 = core__init.const__3;
         // setMeta replaces the var's whole metadata with const__12 plus :ns and :name. Running it
         // before bindRoot means the root is bound on a var whose metadata is already complete.
         const__3.setMeta((IPersistentMap) const__12);
         // bindRoot stores the root, bumps the var's revision, removes :macro from its metadata
         // and notifies watches. Because of that removal, a macro flag set before this call would
         // be lost.
         const__3.bindRoot(new core$dissoc_in());
         Var const__13 = core__init.const__13;
         const__13.setMeta((IPersistentMap) const__16);
         const__13.bindRoot(new core$ensure_vector());
         Var const__17 = core__init.const__17;
         const__17.setMeta((IPersistentMap) const__20);
         const__17.bindRoot(new core$conjv());
         Var const__21 = core__init.const__21;
         const__21.setMeta((IPersistentMap) const__23);
         // conjset's root is (fnil conj #{}). For (conjset nil :a), fnil swaps nil for #{} and
         // conj gives #{:a}. For (conjset #{:b} :a) the set passes through and the result is #{:a
         // :b}. (conjset nil) alone gives #{}.
         const__21.bindRoot(((IFn) const__24.getRawRoot())
               .invoke(const__25.getRawRoot(), ((IFn) const__26.getRawRoot()).invoke()));
         Var const__27 = core__init.const__27;
         const__27.setMeta((IPersistentMap) const__30);
         const__27.bindRoot(new core$assoc_pnil());
         Var const__31 = core__init.const__31;
         const__31.setMeta((IPersistentMap) const__34);
         const__31.bindRoot(new core$update_pnil());
         Var const__35 = core__init.const__35;
         const__35.setMeta((IPersistentMap) const__38);
         // Class names spell the special characters of var names as words: update! becomes
         // update_BANG_, queue? becomes queue_QMARK_ and f-> becomes f__GT_.
         const__35.bindRoot(new core$update_BANG_());
         Var const__39 = core__init.const__39;
         const__39.setMeta((IPersistentMap) const__42);
         const__39.bindRoot(new core$ensure_entry());
         Var const__43 = core__init.const__43;
         const__43.setMeta((IPersistentMap) const__46);
         const__43.bindRoot(new core$last_iteration());
         Var const__47 = core__init.const__47;
         const__47.setMeta((IPersistentMap) const__50);
         const__47.bindRoot(new core$nth_iteration());
         Var const__51 = core__init.const__51;
         const__51.setMeta((IPersistentMap) const__54);
         const__51.bindRoot(new core$some_iteration());
         Var const__55 = core__init.const__55;
         const__55.setMeta((IPersistentMap) const__58);
         const__55.bindRoot(new core$unzip());
         Var const__59 = core__init.const__59;
         const__59.setMeta((IPersistentMap) const__61);
         // zip's root is (partial map vector). (zip [:a :b] [1 2]) gives ([:a 1] [:b 2]). map
         // stops at the shorter input, so (zip [:a :b :c] [1]) gives ([:a 1]), and a single
         // collection gives one-element vectors.
         const__59.bindRoot(((IFn) const__62.getRawRoot()).invoke(const__63.getRawRoot(), const__64.getRawRoot()));
         Var const__65 = core__init.const__65;
         const__65.setMeta((IPersistentMap) const__68);
         const__65.bindRoot(new core$flatten1());
         Var const__69 = core__init.const__69;
         const__69.setMeta((IPersistentMap) const__72);
         const__69.bindRoot(new core$some_item());
         Var const__73 = core__init.const__73;
         const__73.setMeta((IPersistentMap) const__76);
         const__73.bindRoot(new core$partial_method());
         ((IFn) new core$fn__7567()).invoke();
         Object const__77 = core__init.const__77;
         // Defines the KwType protocol: docs, signatures and method builders
         ((IFn) const__78.getRawRoot())
               .invoke(const__79, const__80.getRawRoot(), const__6, "Gets the type of an object as a keyword");
         ((IFn) const__81).invoke(const__79, const__82);
         ((IFn) const__83.getRawRoot())
               .invoke(const__79, const__84.getRawRoot(),
               ((IFn) const__80.getRawRoot())
               .invoke(const__88, const__89, const__90, const__91, const__79, const__92, const__94, const__95,
               RT.mapUniqueKeys(((IFn) const__96.getRawRoot())
               .invoke(const__97.get(),
               ((IFn) const__98.getRawRoot())
               .invoke(const__99,
               ((IFn) const__84.getRawRoot()).invoke(const__100, RT.mapUniqueKeys(const__101, const__79)))),
               new core$fn__7570())));
         ((IFn) const__102.getRawRoot()).invoke(const__79.getRawRoot());
         AFn const__103 = core__init.const__103;
         Var const__104 = core__init.const__104;
         const__104.setMeta((IPersistentMap) const__107);
         const__104.bindRoot(new core$queue());
         Var const__108 = core__init.const__108;
         const__108.setMeta((IPersistentMap) const__111);
         const__108.bindRoot(new core$queue_QMARK_());
         Var const__112 = core__init.const__112;
         const__112.setMeta((IPersistentMap) const__115);
         const__112.bindRoot(new core$regexp_QMARK_());
         Var const__116 = core__init.const__116;
         const__116.setMeta((IPersistentMap) const__118);
         // lookup-sentinel's root is the atom returned by (atom nil). It is one object per run of
         // load, and identical? holds between it and no other value the program makes.
         const__116.bindRoot(((IFn) const__119.getRawRoot()).invoke(null));
         Var const__120 = core__init.const__120;
         const__120.setMeta((IPersistentMap) const__123);
         // get-m's var is flagged a macro on the line after bindRoot. That order is required:
         // bindRoot strips :macro, so flagging it first would leave get-m an ordinary function.
         const__120.bindRoot(new core$get_m());
         ((Var) core__init.const__120).setMacro();
         Var const__1201 = core__init.const__120;
         Var const__124 = core__init.const__124;
         const__124.setMeta((IPersistentMap) const__127);
         // defrecord+ follows the same three steps. As a macro, its function receives the whole
         // form and the local environment before the arguments named in its arglists.
         const__124.bindRoot(new core$defrecord_PLUS_());
         ((Var) core__init.const__124).setMacro();
         Var const__1241 = core__init.const__124;
         Var const__128 = core__init.const__128;
         const__128.setMeta((IPersistentMap) const__131);
         // f->, f->>, somef-> and somef->> are bound and flagged one after another. Their arglists
         // are all [& forms].
         const__128.bindRoot(new core$f__GT_());
         ((Var) core__init.const__128).setMacro();
         Var const__1281 = core__init.const__128;
         Var const__132 = core__init.const__132;
         const__132.setMeta((IPersistentMap) const__135);
         const__132.bindRoot(new core$f__GT__GT_());
         ((Var) core__init.const__132).setMacro();
         Var const__1321 = core__init.const__132;
         Var const__136 = core__init.const__136;
         const__136.setMeta((IPersistentMap) const__139);
         const__136.bindRoot(new core$somef__GT_());
         ((Var) core__init.const__136).setMacro();
         Var const__1361 = core__init.const__136;
         Var const__140 = core__init.const__140;
         const__140.setMeta((IPersistentMap) const__143);
         const__140.bindRoot(new core$somef__GT__GT_());
         ((Var) core__init.const__140).setMacro();
         Var const__1401 = core__init.const__140;
         Var const__144 = core__init.const__144;
         const__144.setMeta((IPersistentMap) const__147);
         // cond->% and cond->>% take [expr & forms]. Both become macros here, so their arguments
         // arrive unevaluated.
         const__144.bindRoot(new core$cond__GT__PERCENT_());
         ((Var) core__init.const__144).setMacro();
         Var const__1441 = core__init.const__144;
         Var const__148 = core__init.const__148;
         const__148.setMeta((IPersistentMap) const__151);
         const__148.bindRoot(new core$cond__GT__GT__PERCENT_());
         ((Var) core__init.const__148).setMacro();
         Var const__1481 = core__init.const__148;
         Var const__152 = core__init.const__152;
         const__152.setMeta((IPersistentMap) const__155);
         const__152.bindRoot(new core$as__GT__PERCENT_());
         ((Var) core__init.const__152).setMacro();
         Var const__1521 = core__init.const__152;
         Var const__156 = core__init.const__156;
         const__156.setMeta((IPersistentMap) const__159);
         // let-> takes [expr bindings & clauses]. The second argument is a single form, and
         // everything after it lands in clauses.
         const__156.bindRoot(new core$let__GT_());
         ((Var) core__init.const__156).setMacro();
         Var const__1561 = core__init.const__156;
         Var const__160 = core__init.const__160;
         const__160.setMeta((IPersistentMap) const__163);
         const__160.bindRoot(new core$bind__GT_());
         ((Var) core__init.const__160).setMacro();
         Var const__1601 = core__init.const__160;
         Var const__164 = core__init.const__164;
         const__164.setMeta((IPersistentMap) const__167);
         const__164.bindRoot(new core$drop__GT_());
         ((Var) core__init.const__164).setMacro();
         Var const__1641 = core__init.const__164;
         Var const__168 = core__init.const__168;
         const__168.setMeta((IPersistentMap) const__171);
         // if-cljs is flagged a macro too, so it is expanded where it appears in code rather than
         // called at run time.
         const__168.bindRoot(new core$if_cljs());
         ((Var) core__init.const__168).setMacro();
         Var const__1681 = core__init.const__168;
         Var const__172 = core__init.const__172;
         const__172.setMeta((IPersistentMap) const__175);
         const__172.bindRoot(new core$try_catchall());
         ((Var) core__init.const__172).setMacro();
         Var const__1721 = core__init.const__172;
         ((IFn) new core$fn__7619()).invoke();
         Var const__176 = core__init.const__176;
         const__176.setMeta((IPersistentMap) const__179);
         // error, error?, throwable and throw-map are ordinary function vars: no setMacro follows
         // their bindRoot.
         const__176.bindRoot(new core$error());
         Var const__180 = core__init.const__180;
         const__180.setMeta((IPersistentMap) const__183);
         const__180.bindRoot(new core$error_QMARK_());
         Var const__184 = core__init.const__184;
         const__184.setMeta((IPersistentMap) const__187);
         const__184.bindRoot(new core$throwable());
         Var const__188 = core__init.const__188;
         const__188.setMeta((IPersistentMap) const__191);
         const__188.bindRoot(new core$throw_map());
         Var const__192 = core__init.const__192;
         const__192.setMeta((IPersistentMap) const__195);
         // catchall becomes a macro, so a body written in a call to it reaches the macro
         // unevaluated.
         const__192.bindRoot(new core$catchall());
         ((Var) core__init.const__192).setMacro();
         Var const__1921 = core__init.const__192;
         Var const__196 = core__init.const__196;
         const__196.setMeta((IPersistentMap) const__199);
         const__196.bindRoot(new core$delay_fn());
         ((Var) core__init.const__196).setMacro();
         Var const__1961 = core__init.const__196;
         Var const__200 = core__init.const__200;
         const__200.setMeta((IPersistentMap) const__203);
         const__200.bindRoot(new core$parse_int());
         Var const__204 = core__init.const__204;
         const__204.setMeta((IPersistentMap) const__207);
         // auto-partial is a macro whose arglists take one form, fdecl. defnap and case?, flagged
         // right after it, take [& decl] and [cases expr].
         const__204.bindRoot(new core$auto_partial());
         ((Var) core__init.const__204).setMacro();
         Var const__2041 = core__init.const__204;
         Var const__208 = core__init.const__208;
         const__208.setMeta((IPersistentMap) const__211);
         const__208.bindRoot(new core$defnap());
         ((Var) core__init.const__208).setMacro();
         Var const__2081 = core__init.const__208;
         Var const__212 = core__init.const__212;
         const__212.setMeta((IPersistentMap) const__215);
         const__212.bindRoot(new core$case_QMARK_());
         ((Var) core__init.const__212).setMacro();
         Var const__2121 = core__init.const__212;
         Var const__216 = core__init.const__216;
         const__216.setMeta((IPersistentMap) const__218);
         // This binds cynonex.core/make-array. clojure.core/make-array is a different var and
         // keeps its own root.
         const__216.bindRoot(new core$make_array());
         Var const__219 = core__init.const__219;
         const__219.setMeta((IPersistentMap) const__222);
         const__219.bindRoot(new core$preserving_reduced());
         Var const__223 = core__init.const__223;
         const__223.setMeta((IPersistentMap) const__227);
         // contextual-return-result gets const__227, so its stored metadata keeps :private true
         // next to the :ns and :name that setMeta adds.
         const__223.bindRoot(new core$contextual_return_result());
         Var const__228 = core__init.const__228;
         const__228.setMeta((IPersistentMap) const__231);
         const__228.bindRoot(new core$contextual_return_persistent_result());
         Var const__232 = core__init.const__232;
         const__232.setMeta((IPersistentMap) const__234);
         // constantly-empty-vector's root is (constantly []). It returns PersistentVector.EMPTY
         // for any arguments, zero included, so (f 1 2) gives [].
         const__232.bindRoot(((IFn) const__235.getRawRoot()).invoke(PersistentVector.EMPTY));
         Var const__236 = core__init.const__236;
         const__236.setMeta((IPersistentMap) const__239);
         // The transducer builders and the contextual map helpers from here on are plain function
         // vars, and none of them gets setMacro.
         const__236.bindRoot(new core$contextual_transducer());
         Var const__240 = core__init.const__240;
         const__240.setMeta((IPersistentMap) const__243);
         const__240.bindRoot(new core$contextual_buffering_transducer());
         Var const__244 = core__init.const__244;
         const__244.setMeta((IPersistentMap) const__247);
         const__244.bindRoot(new core$stateful_transducer());
         Var const__248 = core__init.const__248;
         const__248.setMeta((IPersistentMap) const__251);
         const__248.bindRoot(new core$buffering_transducer());
         Var const__252 = core__init.const__252;
         const__252.setMeta((IPersistentMap) const__255);
         const__252.bindRoot(new core$contextual_map());
         Var const__256 = core__init.const__256;
         const__256.setMeta((IPersistentMap) const__259);
         const__256.bindRoot(new core$contextual_mapcat());
         Var const__260 = core__init.const__260;
         const__260.setMeta((IPersistentMap) const__263);
         const__260.bindRoot(new core$identity_xform());
         Var const__264 = core__init.const__264;
         const__264.setMeta((IPersistentMap) const__267);
         const__264.bindRoot(new core$partition_at());
         Var const__268 = core__init.const__268;
         const__268.setMeta((IPersistentMap) const__271);
         const__268.bindRoot(new core$partition_pairwise());
         Var const__272 = core__init.const__272;
         const__272.setMeta((IPersistentMap) const__275);
         const__272.bindRoot(new core$mapcat_pairs());
         Var const__276 = core__init.const__276;
         const__276.setMeta((IPersistentMap) const__279);
         const__276.bindRoot(new core$remove_all_pairs());
         Var const__280 = core__init.const__280;
         const__280.setMeta((IPersistentMap) const__283);
         // reorder-xform's metadata lists both arities. Its doc text warns that duplicate keys may
         // drop values or stall the rest of the stream.
         const__280.bindRoot(new core$reorder_xform());
         Var const__284 = core__init.const__284;
         const__284.setMeta((IPersistentMap) const__287);
         const__284.bindRoot(new core$raise());
         Var const__288 = core__init.const__288;
         const__288.setMeta((IPersistentMap) const__291);
         const__288.bindRoot(new core$no_op());
         Var const__292 = core__init.const__292;
         const__292.setMeta((IPersistentMap) const__295);
         const__292.bindRoot(new core$take_until());
         Var const__296 = core__init.const__296;
         const__296.setMeta((IPersistentMap) const__299);
         const__296.bindRoot(new core$reset_return_prev_BANG_());
         Var const__300 = core__init.const__300;
         const__300.setMeta((IPersistentMap) const__303);
         const__300.bindRoot(new core$swap_return_prev_BANG_());
         Var const__304 = core__init.const__304;
         const__304.setMeta((IPersistentMap) const__307);
         const__304.bindRoot(new core$swap_return_both_BANG_());
         Var const__308 = core__init.const__308;
         const__308.setMeta((IPersistentMap) const__311);
         const__308.bindRoot(new core$swap_return_ctx_BANG_());
         Var const__312 = core__init.const__312;
         const__312.setMeta((IPersistentMap) const__315);
         const__312.bindRoot(new core$add_watch_once());
         Var const__316 = core__init.const__316;
         const__316.setMeta((IPersistentMap) const__319);
         const__316.bindRoot(new core$update_some());
         Var const__320 = core__init.const__320;
         const__320.setMeta((IPersistentMap) const__323);
         // range-from is the last var bound before the Closable protocol steps.
         const__320.bindRoot(new core$range_from());
         ((IFn) new core$fn__7725()).invoke();
         Object const__324 = core__init.const__324;
         // Defines the Closable protocol
         ((IFn) const__78.getRawRoot()).invoke(const__325, const__80.getRawRoot(), const__6, null);
         ((IFn) const__81).invoke(const__325, const__326);
         ((IFn) const__83.getRawRoot())
               .invoke(const__325, const__84.getRawRoot(),
               ((IFn) const__80.getRawRoot())
               .invoke(const__328, const__89, const__329, const__91, const__325, const__92, const__331, const__95,
               RT.mapUniqueKeys(((IFn) const__96.getRawRoot())
               .invoke(const__97.get(),
               ((IFn) const__98.getRawRoot())
               .invoke(const__332,
               ((IFn) const__84.getRawRoot()).invoke(const__333, RT.mapUniqueKeys(const__101, const__325)))),
               new core$fn__7728())));
         ((IFn) const__102.getRawRoot()).invoke(const__325.getRawRoot());
         AFn const__334 = core__init.const__334;
         Var const__335 = core__init.const__335;
         const__335.setMeta((IPersistentMap) const__338);
         // with-open is defined after the Closable protocol map exists, and it is flagged a macro
         // right after its root.
         const__335.bindRoot(new core$with_open());
         ((Var) core__init.const__335).setMacro();
         Var const__3351 = core__init.const__335;
         Var const__339 = core__init.const__339;
         const__339.setMeta((IPersistentMap) const__342);
         // vary-ex-data is an ordinary function var. with-rethrow-ctx after it is a macro.
         const__339.bindRoot(new core$vary_ex_data());
         Var const__343 = core__init.const__343;
         const__343.setMeta((IPersistentMap) const__346);
         const__343.bindRoot(new core$with_rethrow_ctx());
         ((Var) core__init.const__343).setMacro();
         Var const__3431 = core__init.const__343;
         Var const__347 = core__init.const__347;
         const__347.setMeta((IPersistentMap) const__350);
         const__347.bindRoot(new core$descending());
         Var const__351 = core__init.const__351;
         const__351.setMeta((IPersistentMap) const__354);
         const__351.bindRoot(new core$some_index());
         Var const__355 = core__init.const__355;
         const__355.setMeta((IPersistentMap) const__358);
         const__355.bindRoot(new core$replace_last());
         Var const__359 = core__init.const__359;
         const__359.setMeta((IPersistentMap) const__362);
         const__359.bindRoot(new core$update_last());
         Var const__363 = core__init.const__363;
         const__363.setMeta((IPersistentMap) const__366);
         const__363.bindRoot(new core$last_index_of());
         Var const__367 = core__init.const__367;
         const__367.setMeta((IPersistentMap) const__370);
         const__367.bindRoot(new core$drop_last_while());
         Var const__371 = core__init.const__371;
         const__371.setMeta((IPersistentMap) const__374);
         const__371.bindRoot(new core$pad());
         Var const__375 = core__init.const__375;
         const__375.setMeta((IPersistentMap) const__378);
         const__375.bindRoot(new core$memoized_apply());
         Var const__379 = core__init.const__379;
         const__379.setMeta((IPersistentMap) const__382);
         const__379.bindRoot(new core$call());
         Var const__383 = core__init.const__383;
         const__383.setMeta((IPersistentMap) const__386);
         const__383.bindRoot(new core$retry_QMARK_());
         Var const__387 = core__init.const__387;
         const__387.setMeta((IPersistentMap) const__390);
         // with-retries is a macro, while retry? just before it is an ordinary function.
         const__387.bindRoot(new core$with_retries());
         ((Var) core__init.const__387).setMacro();
         Var const__3871 = core__init.const__387;
         Var const__391 = core__init.const__391;
         const__391.setMeta((IPersistentMap) const__394);
         const__391.bindRoot(new core$duplicates());
         Var const__395 = core__init.const__395;
         const__395.setMeta((IPersistentMap) const__398);
         const__395.bindRoot(new core$rotate());
         Var const__399 = core__init.const__399;
         const__399.setMeta((IPersistentMap) const__402);
         // alist->map uses metadata from __init4 although its var came from __init3. Both are set
         // before load runs.
         const__399.bindRoot(new core$alist__GT_map());
         Var const__403 = core__init.const__403;
         const__403.setMeta((IPersistentMap) const__406);
         const__403.bindRoot(new core$map_keys());
         Var const__407 = core__init.const__407;
         const__407.setMeta((IPersistentMap) const__410);
         const__407.bindRoot(new core$map_vals());
         Var const__411 = core__init.const__411;
         const__411.setMeta((IPersistentMap) const__414);
         // resize-map is the last definition. When it returns, load leaves the try normally and
         // the static block pops the bindings.
         const__411.bindRoot(new core$resize_map());
      } catch (Throwable thrown) {
         // A failure anywhere in the try ends load at that step. Vars defined before it keep their
         // new metadata and roots, while later vars stay unbound. The throwable leaves as the same
         // object, not wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked because of erasure, so it never throws ClassCastException. The
      // original object is thrown with its own type and stack trace. The RuntimeException return
      // type is never actually produced. It only lets a caller write throw rethrow(e), so the
      // compiler sees that the statement cannot complete normally.
      throw (T) thrown;
   }

   static {
      // The five parts fill disjoint index ranges of the const fields and read none of each
      // other's fields. Their order only has to put all of them before load. RT.var inside them
      // also creates the cynonex.core namespace and interns every var, still unbound, so those vars
      // already exist when load attaches their metadata and roots.
      __init0();
      __init1();
      __init2();
      __init3();
      __init4();
      // Pushes thread bindings for *ns* and for the compiler's class loader, each starting from
      // its current value, before load runs. The in-ns call at the top of load changes *ns* with a
      // thread-local set. That set throws IllegalStateException when no thread binding exists, so
      // this push must come first. The loader pushed is this class's own loader, so class lookups
      // made through the compiler's loader while loading use the loader that defined
      // cynonex.core__init.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("cynonex.core__init").getClassLoader());

      try {
         // load runs inside the binding frame from the push. If it throws, the finally pops the
         // frame and the throwable leaves the static initializer. A non-Error throwable then
         // reaches the first user of the class wrapped in ExceptionInInitializerError, and later
         // uses fail with NoClassDefFoundError.
         load();
      } finally {
         // Pops the frame pushed above, so the *ns* value that in-ns set inside load goes with it
         // and the caller's *ns* returns. If load failed, this still runs before the exception
         // leaves.
         Var.popThreadBindings();
      }
   }
}
