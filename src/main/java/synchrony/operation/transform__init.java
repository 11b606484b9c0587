/*
 * Loads the Clojure namespace synchrony.operation.transform into the running Clojure runtime. The
 * static initializer first fills every const__ field with interned vars, keywords, symbols, boxed
 * numbers and metadata maps. It then pushes namespace and loader bindings and runs load(). load()
 * switches to the namespace and, one var at a time, attaches a metadata map and binds a root
 * value. Each root is either a new function object or the result of calling the root of a var
 * bound earlier in the same method, so the order of the blocks in load() is a dependency order.
 * Every failure during loading leaves through rethrow as the original throwable.
 */
package synchrony.operation;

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
 * Every member is static, and the work happens when the JVM initializes the class, which it does
 * at most once per class loader. Other code reaches the namespace's functions through the vars
 * bound here, not through this class.
 */
public class transform__init
{

    /**
     * Var for clojure.core/in-ns. load() calls its root first with const__1, so *ns* names the
     * transform namespace for the rest of the load.
     */
    public static Var const__0;
    /**
     * Symbol naming this namespace. It is typed AFn only because Symbol extends AFn, and load()
     * casts it back to Symbol for the equality test.
     */
    public static AFn const__1;
    /**
     * Symbol clojure.core, compared with const__1 in load(). The two symbols as assigned in
     * __init0 never match, so the transaction step in load() always runs for this namespace.
     */
    public static AFn const__2;
    /**
     * Var transform-seq. load() touches it twice: first to give it metadata flagged :declared,
     * then at the very end to replace that metadata and bind its root. The var therefore exists
     * with declared metadata, but no root, while every block in between is bound.
     */
    public static Var const__3;
    /**
     * Keyword fields such as this one hold metadata keys. The maps built in the __init methods
     * call RT.keyword again rather than reading these fields, and since Clojure interns keywords,
     * both routes yield the same objects.
     */
    public static Keyword const__4;
    public static Keyword const__5;
    /**
     * Object fields that receive an int literal hold a boxed Integer with a source position for
     * one var. The same number reappears as the :line entry of that var's metadata map, two or
     * three fields further on.
     */
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    /**
     * AFn fields that follow a position hold the map later passed to Var.setMeta. RT.map builds
     * each map from alternating keys and values, so every such map has :line, :column and :file
     * entries, and written functions also get :arglists.
     */
    public static AFn const__10;
    /**
     * Var transform-unit, handled exactly like const__3: declared metadata at the start of load(),
     * real metadata and a root at the end.
     */
    public static Var const__11;
    public static AFn const__12;
    public static Var const__13;
    /**
     * Keyword :arglists. For a written function, the Object field right after the Var holds that
     * var's argument list: for example, const__15 is a list containing the single vector [ctx a
     * b].
     */
    public static Keyword const__14;
    public static Object const__15;
    /**
     * Keyword :doc. Of all the metadata maps built here, only the one for origin-tie-break
     * (const__18) has a :doc entry.
     */
    public static Keyword const__16;
    public static Object const__17;
    /**
     * Metadata for origin-tie-break: its arglist [ctx a b], its documentation string and its
     * position. setMeta in load() installs it before the root is bound.
     */
    public static AFn const__18;
    /**
     * Var timestamp-tie-break. Its arglist is the same [ctx a b] shape as origin-tie-break, but
     * its metadata carries no documentation string.
     */
    public static Var const__19;
    public static Object const__20;
    public static Object const__21;
    public static AFn const__22;
    public static Var const__23;
    public static Object const__24;
    public static Object const__25;
    public static AFn const__26;
    public static Var const__27;
    public static Object const__28;
    public static Object const__29;
    public static AFn const__30;
    public static Var const__31;
    public static Object const__32;
    public static Object const__33;
    public static AFn const__34;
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
    public static Var const__59;
    public static Object const__60;
    public static Object const__61;
    public static AFn const__62;
    public static Var const__63;
    public static Object const__64;
    public static Object const__65;
    public static AFn const__66;
    public static Var const__67;
    public static Object const__68;
    public static Object const__69;
    public static AFn const__70;
    public static Var const__71;
    public static Object const__72;
    public static Object const__73;
    public static AFn const__74;
    public static Var const__75;
    public static Object const__76;
    public static Object const__77;
    public static AFn const__78;
    public static Var const__79;
    public static Object const__80;
    public static Object const__81;
    public static AFn const__82;
    /**
     * Var retain-range_retain-range, whose value load() computes by calling transform-ranges
     * rather than by creating a function object.
     */
    public static Var const__83;
    public static Object const__84;
    /**
     * Position-only metadata map. Vars whose roots load() computes by invoking another var's root
     * get maps with just :line, :column and :file, with no :arglists entry.
     */
    public static AFn const__85;
    public static Var const__86;
    public static Object const__87;
    public static AFn const__88;
    public static Var const__89;
    public static Object const__90;
    public static AFn const__91;
    public static Var const__92;
    public static Object const__93;
    public static AFn const__94;
    public static Var const__95;
    public static Object const__96;
    public static Object const__97;
    public static AFn const__98;
    public static Var const__99;
    public static Object const__100;
    public static Object const__101;
    public static AFn const__102;
    public static Var const__103;
    public static Object const__104;
    public static Object const__105;
    public static AFn const__106;
    public static Var const__107;
    public static Object const__108;
    public static Object const__109;
    public static AFn const__110;
    public static Var const__111;
    public static Object const__112;
    public static Object const__113;
    public static AFn const__114;
    public static Var const__115;
    public static Object const__116;
    public static Object const__117;
    public static AFn const__118;
    public static Var const__119;
    public static Object const__120;
    public static Object const__121;
    public static AFn const__122;
    public static Var const__123;
    public static Object const__124;
    public static Object const__125;
    public static AFn const__126;
    public static Var const__127;
    public static Object const__128;
    public static Object const__129;
    public static AFn const__130;
    public static Var const__131;
    public static Object const__132;
    public static Object const__133;
    public static AFn const__134;
    public static Var const__135;
    public static Object const__136;
    public static AFn const__137;
    public static Var const__138;
    public static Object const__139;
    public static AFn const__140;
    public static Var const__141;
    public static Object const__142;
    public static AFn const__143;
    public static Var const__144;
    public static Object const__145;
    public static AFn const__146;
    public static Var const__147;
    public static Object const__148;
    public static AFn const__149;
    public static Var const__150;
    public static Object const__151;
    public static AFn const__152;
    public static Var const__153;
    public static Object const__154;
    public static AFn const__155;
    public static Var const__156;
    public static Object const__157;
    public static AFn const__158;
    public static Var const__159;
    public static Object const__160;
    public static AFn const__161;
    public static Var const__162;
    public static Object const__163;
    public static AFn const__164;
    public static Var const__165;
    public static Object const__166;
    public static AFn const__167;
    public static Var const__168;
    public static Object const__169;
    public static AFn const__170;
    public static Var const__171;
    public static Object const__172;
    public static AFn const__173;
    public static Var const__174;
    public static Object const__175;
    public static AFn const__176;
    public static Var const__177;
    public static Object const__178;
    public static AFn const__179;
    public static Var const__180;
    public static Object const__181;
    public static AFn const__182;
    public static Var const__183;
    public static Object const__184;
    public static Object const__185;
    public static AFn const__186;
    public static Var const__187;
    public static Object const__188;
    public static Object const__189;
    public static AFn const__190;
    public static Var const__191;
    public static Object const__192;
    public static Object const__193;
    public static AFn const__194;
    public static Var const__195;
    public static Object const__196;
    public static Object const__197;
    public static AFn const__198;
    public static Var const__199;
    public static Object const__200;
    public static Object const__201;
    public static AFn const__202;
    public static Var const__203;
    public static Object const__204;
    public static Object const__205;
    public static AFn const__206;
    public static Var const__207;
    public static Object const__208;
    public static Object const__209;
    public static AFn const__210;
    public static Var const__211;
    public static Object const__212;
    public static Object const__213;
    public static AFn const__214;
    public static Var const__215;
    public static Object const__216;
    public static AFn const__217;
    public static Var const__218;
    public static Object const__219;
    public static AFn const__220;
    public static Var const__221;
    public static Object const__222;
    public static AFn const__223;
    public static Var const__224;
    public static Object const__225;
    public static AFn const__226;
    public static Var const__227;
    public static Object const__228;
    public static AFn const__229;
    public static Var const__230;
    public static Object const__231;
    public static AFn const__232;
    public static Var const__233;
    public static Object const__234;
    public static AFn const__235;
    public static Var const__236;
    public static Object const__237;
    public static AFn const__238;
    public static Var const__239;
    public static Object const__240;
    public static AFn const__241;
    public static Var const__242;
    public static Object const__243;
    public static AFn const__244;
    public static Var const__245;
    public static Object const__246;
    public static Object const__247;
    public static AFn const__248;
    public static Var const__249;
    public static Object const__250;
    public static Object const__251;
    public static AFn const__252;
    public static Var const__253;
    public static Object const__254;
    public static AFn const__255;
    public static Var const__256;
    public static Object const__257;
    public static AFn const__258;
    public static Var const__259;
    public static Object const__260;
    public static Object const__261;
    public static AFn const__262;
    public static Var const__263;
    public static Object const__264;
    public static AFn const__265;
    public static Var const__266;
    public static Object const__267;
    public static Object const__268;
    public static AFn const__269;
    public static Var const__270;
    public static Object const__271;
    public static AFn const__272;
    public static Var const__273;
    public static Object const__274;
    public static AFn const__275;
    public static Var const__276;
    public static Object const__277;
    public static AFn const__278;
    public static Var const__279;
    public static Object const__280;
    public static AFn const__281;
    public static Var const__282;
    public static Object const__283;
    public static AFn const__284;
    public static Var const__285;
    public static Object const__286;
    public static AFn const__287;
    public static Var const__288;
    public static Object const__289;
    public static AFn const__290;
    public static Var const__291;
    public static Object const__292;
    public static AFn const__293;
    public static Var const__294;
    public static Object const__295;
    public static AFn const__296;
    public static Var const__297;
    public static Object const__298;
    public static AFn const__299;
    public static Var const__300;
    public static Object const__301;
    public static AFn const__302;
    public static Var const__303;
    public static Object const__304;
    public static AFn const__305;
    public static Var const__306;
    public static Object const__307;
    public static AFn const__308;
    public static Var const__309;
    public static Object const__310;
    public static AFn const__311;
    public static Var const__312;
    public static Object const__313;
    public static AFn const__314;
    public static Var const__315;
    public static Object const__316;
    public static AFn const__317;
    public static Var const__318;
    public static Object const__319;
    public static AFn const__320;
    public static Var const__321;
    public static Object const__322;
    public static AFn const__323;
    public static Var const__324;
    public static Object const__325;
    public static Object const__326;
    public static AFn const__327;
    public static Var const__328;
    public static Object const__329;
    public static Object const__330;
    public static AFn const__331;
    public static Var const__332;
    public static Object const__333;
    public static Object const__334;
    public static AFn const__335;
    public static Var const__336;
    public static Object const__337;
    public static AFn const__338;
    public static Var const__339;
    public static Object const__340;
    public static AFn const__341;
    public static Var const__342;
    public static Object const__343;
    public static AFn const__344;
    public static Var const__345;
    public static Object const__346;
    public static AFn const__347;
    public static Var const__348;
    public static Object const__349;
    public static AFn const__350;
    public static Var const__351;
    public static Object const__352;
    public static AFn const__353;
    public static Var const__354;
    public static Object const__355;
    public static Object const__356;
    public static AFn const__357;
    public static Var const__358;
    public static Object const__359;
    public static AFn const__360;
    public static Var const__361;
    public static Object const__362;
    public static Object const__363;
    public static AFn const__364;
    public static Var const__365;
    public static Object const__366;
    public static Object const__367;
    public static AFn const__368;
    /**
     * const__369 to const__371 have no Var field of their own. They hold the arglists [ctx as bs],
     * the position and the full metadata for transform-seq, whose var was interned earlier as
     * const__3.
     */
    public static Object const__369;
    public static Object const__370;
    public static AFn const__371;
    /**
     * const__372 to const__374 play the same role for transform-unit (var const__11): arglists
     * [ctx a b], its position and its full metadata.
     */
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
    /**
     * Keyword :private. It appears only in the maps for a-b and b-a (const__403 and const__407),
     * where it is set to true.
     */
    public static Keyword const__400;
    public static Object const__401;
    public static Object const__402;
    public static AFn const__403;
    public static Var const__404;
    public static Object const__405;
    public static Object const__406;
    public static AFn const__407;
    public static Var const__408;
    public static Object const__409;
    public static Object const__410;
    public static AFn const__411;
    public static Var const__412;
    public static Object const__413;
    public static Object const__414;
    public static AFn const__415;
    public static Var const__416;
    public static Object const__417;
    public static Object const__418;
    public static AFn const__419;
    public static Var const__420;
    public static Object const__421;
    public static Object const__422;
    /**
     * Last metadata map, for xform. Its arglist [a-revision b-revision] is the same one make-ctx
     * has.
     */
    public static AFn const__423;

    static {
        // All five __init methods must finish before load(), because every block in load() reads
        // const__ fields they assign. Between them they set const__0 through const__423 in index
        // order.
        __init0();
        __init1();
        __init2();
        __init3();
        __init4();
        // Pushes thread bindings that include *ns* and the class loader, using the loader of this
        // same class found through RT.classForName. in-ns inside load() can only set *ns* because
        // this binding is thread-local.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.operation.transform__init").getClassLoader());
        try {
            // load() sits inside the try so the frame pushed just above is popped even when a
            // definition throws.
            load();
        } finally {
            // Pops exactly the frame pushed by pushNSandLoader and restores the caller's *ns*.
            // Without this pop, the thread would stay bound to the transform namespace after the
            // class finished initializing.
            Var.popThreadBindings();
        }
    }

    /**
     * Defines the namespace's vars in dependency order. Each block attaches metadata with setMeta
     * and then calls bindRoot. When a block computes its root by invoking another var's root, that
     * var must already be bound by an earlier block; otherwise getRawRoot returns an unbound
     * placeholder and invoking it throws.
     */
    public static void load() {
        // A single try covers every step, so any throwable, checked or not, reaches the catch and
        // leaves through rethrow without being wrapped.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) (new transform$loading__5340__auto____22861())).invoke();

            // The body runs only when this namespace is not clojure.core, which with const__1 and
            // const__2 as assigned is always the case. The function object runs inside a
            // LockingTransaction, which is what allows it to change Clojure refs.
            if (!((Symbol) (const__1)).equals(const__2))
                LockingTransaction.runInTransaction(new transform$fn__24054());
            // Gives transform-seq its :declared map before anything else is bound. This metadata
            // stays until the last blocks of load(), where a second setMeta on the same var
            // replaces it.
            const__3.setMeta((IPersistentMap) (const__10));
            // Same early :declared step for transform-unit, using const__12, a separate map with
            // the same contents as const__10.
            const__11.setMeta((IPersistentMap) (const__12));
            {
                // Each block of this shape installs the full metadata first and then binds a newly
                // created function object as the root. Because setMeta comes before bindRoot, the
                // var already carries its :arglists when it first gets a callable value.
                Var v = const__13;
                v.setMeta((IPersistentMap) (const__18));
                // origin-tie-break takes ctx, a and b. Per its documentation string, it answers
                // whether the order after tie breaking is a then b, and it breaks ties by origin
                // so that runs of inserts from two origins are not interleaved with retains.
                v.bindRoot(new transform$origin_tie_break());
            }
            {
                Var v = const__19;
                v.setMeta((IPersistentMap) (const__22));
                // timestamp-tie-break takes the same three arguments as origin-tie-break. Only its
                // metadata and a fresh root are set here; nothing else in load() reads its root.
                v.bindRoot(new transform$timestamp_tie_break());
            }
            {
                Var v = const__23;
                v.setMeta((IPersistentMap) (const__26));
                // renumber-fn takes a single renumber-ctx-v argument. It is bound before
                // make-node-fn, whose arglist names renumber and renumber-injected.
                v.bindRoot(new transform$renumber_fn());
            }
            {
                Var v = const__27;
                v.setMeta((IPersistentMap) (const__30));
                // make-node-fn takes renumber and renumber-injected. It is bound before
                // split-node-fn, whose only argument is named make-node.
                v.bindRoot(new transform$make_node_fn());
            }
            {
                Var v = const__31;
                v.setMeta((IPersistentMap) (const__34));
                // split-node-fn takes one argument, make-node. Right after this block, two
                // function objects are created and invoked immediately, for whatever they do at
                // that point, and their return values are discarded.
                v.bindRoot(new transform$split_node_fn());
            }
            ((IFn) (new transform$fn__24069())).invoke();
            ((IFn) (new transform$fn__24099())).invoke();
            {
                Var v = const__35;
                v.setMeta((IPersistentMap) (const__38));
                // make-ctx takes a-revision and b-revision, the same arglist as xform, which is
                // bound at the end of load().
                v.bindRoot(new transform$make_ctx());
            }
            {
                Var v = const__39;
                v.setMeta((IPersistentMap) (const__42));
                // swap-ctx takes a single ctx argument. It is distinct from swap below, which
                // takes a function rather than a context.
                v.bindRoot(new transform$swap_ctx());
            }
            {
                Var v = const__43;
                v.setMeta((IPersistentMap) (const__46));
                // swap takes a function f. Many later blocks call its root on the root of a var
                // named X_Y and bind the result to the var named Y_X. swap must therefore be bound
                // before the first of those blocks, the one for retain-map_retain-range.
                v.bindRoot(new transform$swap());
            }
            {
                Var v = const__47;
                v.setMeta((IPersistentMap) (const__50));
                // error has the five-argument handler shape [ctx as bs a b]. Eight later vars for
                // pairings that mix map and seq operations take its root directly as their own
                // root.
                v.bindRoot(new transform$error());
            }
            {
                Var v = const__51;
                v.setMeta((IPersistentMap) (const__54));
                // transform-ranges takes exact-overlap. Its root is invoked four times right after
                // the six handlers below are bound, once per pairing of retain and delete ranges.
                v.bindRoot(new transform$transform_ranges());
            }
            {
                Var v = const__55;
                v.setMeta((IPersistentMap) (const__58));
                // transform-range-unit also takes exact-overlap. Its root is invoked for the eight
                // rec pairings and for the two replace handlers, so it must be bound before all of
                // them.
                v.bindRoot(new transform$transform_range_unit());
            }
            {
                Var v = const__59;
                v.setMeta((IPersistentMap) (const__62));
                // next_next is the first of six handlers that share the arglist [ctx as bs a b].
                // Four of them are passed to transform-ranges a few blocks below, and the other
                // two, next_stay and stay_next, later become the roots of marker_any and
                // any_marker.
                v.bindRoot(new transform$next_next());
            }
            {
                Var v = const__63;
                v.setMeta((IPersistentMap) (const__66));
                // drop_next is passed to transform-ranges for retain-range_delete-range, not for
                // delete-range_retain-range.
                v.bindRoot(new transform$drop_next());
            }
            {
                Var v = const__67;
                v.setMeta((IPersistentMap) (const__70));
                // next_drop is passed to transform-ranges for delete-range_retain-range. Note that
                // the name order of this handler is the reverse of the pairing it serves.
                v.bindRoot(new transform$next_drop());
            }
            {
                Var v = const__71;
                v.setMeta((IPersistentMap) (const__74));
                // drop_drop is passed to transform-ranges for delete-range_delete-range.
                v.bindRoot(new transform$drop_drop());
            }
            {
                Var v = const__75;
                v.setMeta((IPersistentMap) (const__78));
                // next_stay is never passed to transform-ranges. Its root is copied into
                // marker_any further down, so that alias sees whatever root this block binds.
                v.bindRoot(new transform$next_stay());
            }
            {
                Var v = const__79;
                v.setMeta((IPersistentMap) (const__82));
                // stay_next is likewise copied into any_marker further down, and the tie-break
                // blocks for markers then read it through that alias.
                v.bindRoot(new transform$stay_next());
            }
            {
                Var v = const__83;
                v.setMeta((IPersistentMap) (const__85));
                // retain-range_retain-range is not a literal function. Its root is whatever
                // transform-ranges returns when called with next_next as exact-overlap. The next
                // three blocks repeat this pattern for the other retain/delete range pairings.
                v.bindRoot(((IFn) (const__51.getRawRoot())).invoke(const__59.getRawRoot()));
            }
            {
                Var v = const__86;
                v.setMeta((IPersistentMap) (const__88));
                // retain-range_delete-range is built from drop_next, while the following block
                // builds delete-range_retain-range from next_drop. These two pairings must stay
                // matched to these specific handlers rather than being reordered by name.
                v.bindRoot(((IFn) (const__51.getRawRoot())).invoke(const__63.getRawRoot()));
            }
            {
                Var v = const__89;
                v.setMeta((IPersistentMap) (const__91));
                // delete-range_retain-range is the result of transform-ranges applied to
                // next_drop.
                v.bindRoot(((IFn) (const__51.getRawRoot())).invoke(const__67.getRawRoot()));
            }
            {
                Var v = const__92;
                v.setMeta((IPersistentMap) (const__94));
                // delete-range_delete-range is the result of transform-ranges applied to
                // drop_drop, the last of the four range pairings.
                v.bindRoot(((IFn) (const__51.getRawRoot())).invoke(const__71.getRawRoot()));
            }
            {
                Var v = const__95;
                v.setMeta((IPersistentMap) (const__98));
                // transform-maps takes a-op-default, b-op-default, ctx, am and bm. The two default
                // arguments come before the context, unlike the five-argument handlers.
                v.bindRoot(new transform$transform_maps());
            }
            {
                Var v = const__99;
                v.setMeta((IPersistentMap) (const__102));
                // retain-rec_retain-map opens four map handlers with the shape [ctx as bs a b].
                // Each one is later passed to transform-range-unit to produce the matching range
                // variant.
                v.bindRoot(new transform$retain_rec_retain_map());
            }
            {
                Var v = const__103;
                v.setMeta((IPersistentMap) (const__106));
                // retain-rec_delete-map is later turned into retain-range_delete-map by
                // transform-range-unit.
                v.bindRoot(new transform$retain_rec_delete_map());
            }
            {
                Var v = const__107;
                v.setMeta((IPersistentMap) (const__110));
                // delete-rec_retain-map is later turned into delete-range_retain-map.
                v.bindRoot(new transform$delete_rec_retain_map());
            }
            {
                Var v = const__111;
                v.setMeta((IPersistentMap) (const__114));
                // delete-rec_delete-map is later turned into delete-range_delete-map.
                v.bindRoot(new transform$delete_rec_delete_map());
            }
            {
                Var v = const__115;
                v.setMeta((IPersistentMap) (const__118));
                // make-cover-op takes create-seq-op, create-range-op and cover-seq. It is bound
                // between the map and seq rec handlers, and nothing in load() calls it.
                v.bindRoot(new transform$make_cover_op());
            }
            {
                Var v = const__119;
                v.setMeta((IPersistentMap) (const__122));
                // retain-rec_retain-seq opens the four seq handlers, which mirror the four map
                // handlers above and feed transform-range-unit in the same way.
                v.bindRoot(new transform$retain_rec_retain_seq());
            }
            {
                Var v = const__123;
                v.setMeta((IPersistentMap) (const__126));
                // retain-rec_delete-seq is later turned into retain-range_delete-seq.
                v.bindRoot(new transform$retain_rec_delete_seq());
            }
            {
                Var v = const__127;
                v.setMeta((IPersistentMap) (const__130));
                // delete-rec_retain-seq is later turned into delete-range_retain-seq.
                v.bindRoot(new transform$delete_rec_retain_seq());
            }
            {
                Var v = const__131;
                v.setMeta((IPersistentMap) (const__134));
                // delete-rec_delete-seq is the last rec handler, and all eight rec handlers are
                // bound before transform-range-unit is first invoked.
                v.bindRoot(new transform$delete_rec_delete_seq());
            }
            {
                Var v = const__135;
                v.setMeta((IPersistentMap) (const__137));
                // retain-range_retain-map is transform-range-unit applied to
                // retain-rec_retain-map. The eight blocks from here each take one rec handler, in
                // binding order, and bind the result to the same name with rec replaced by range;
                // for example, delete-rec_delete-seq yields delete-range_delete-seq.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__99.getRawRoot()));
            }
            {
                Var v = const__138;
                v.setMeta((IPersistentMap) (const__140));
                // retain-range_delete-map comes from retain-rec_delete-map.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__103.getRawRoot()));
            }
            {
                Var v = const__141;
                v.setMeta((IPersistentMap) (const__143));
                // delete-range_retain-map comes from delete-rec_retain-map.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__107.getRawRoot()));
            }
            {
                Var v = const__144;
                v.setMeta((IPersistentMap) (const__146));
                // delete-range_delete-map comes from delete-rec_delete-map.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__111.getRawRoot()));
            }
            {
                Var v = const__147;
                v.setMeta((IPersistentMap) (const__149));
                // retain-range_retain-seq comes from retain-rec_retain-seq, the first of the four
                // seq variants.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__119.getRawRoot()));
            }
            {
                Var v = const__150;
                v.setMeta((IPersistentMap) (const__152));
                // retain-range_delete-seq comes from retain-rec_delete-seq.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__123.getRawRoot()));
            }
            {
                Var v = const__153;
                v.setMeta((IPersistentMap) (const__155));
                // delete-range_retain-seq comes from delete-rec_retain-seq.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__127.getRawRoot()));
            }
            {
                Var v = const__156;
                v.setMeta((IPersistentMap) (const__158));
                // delete-range_delete-seq comes from delete-rec_delete-seq and is the last range
                // variant. The swap blocks below read all eight of them.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__131.getRawRoot()));
            }
            {
                Var v = const__159;
                v.setMeta((IPersistentMap) (const__161));
                // retain-map_retain-range is swap applied to retain-range_retain-map, the mirrored
                // pairing bound just above. Each of the next seven blocks swaps one range variant
                // in the same order; for example, delete-map_retain-range comes from
                // retain-range_delete-map.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__135.getRawRoot()));
            }
            {
                Var v = const__162;
                v.setMeta((IPersistentMap) (const__164));
                // delete-map_retain-range is swap of retain-range_delete-map.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__138.getRawRoot()));
            }
            {
                Var v = const__165;
                v.setMeta((IPersistentMap) (const__167));
                // retain-map_delete-range is swap of delete-range_retain-map.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__141.getRawRoot()));
            }
            {
                Var v = const__168;
                v.setMeta((IPersistentMap) (const__170));
                // delete-map_delete-range is swap of delete-range_delete-map.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__144.getRawRoot()));
            }
            {
                Var v = const__171;
                v.setMeta((IPersistentMap) (const__173));
                // retain-seq_retain-range is swap of retain-range_retain-seq.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__147.getRawRoot()));
            }
            {
                Var v = const__174;
                v.setMeta((IPersistentMap) (const__176));
                // delete-seq_retain-range is swap of retain-range_delete-seq.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__150.getRawRoot()));
            }
            {
                Var v = const__177;
                v.setMeta((IPersistentMap) (const__179));
                // retain-seq_delete-range is swap of delete-range_retain-seq.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__153.getRawRoot()));
            }
            {
                Var v = const__180;
                v.setMeta((IPersistentMap) (const__182));
                // delete-seq_delete-range is swap of delete-range_delete-seq. It is the last swap
                // in the range section, and it depends on two earlier derivations:
                // transform-range-unit and then swap.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__156.getRawRoot()));
            }
            {
                Var v = const__183;
                v.setMeta((IPersistentMap) (const__186));
                // collect-outer takes pred? and delta. Its arglist differs from the five-argument
                // handlers that surround it.
                v.bindRoot(new transform$collect_outer());
            }
            {
                Var v = const__187;
                v.setMeta((IPersistentMap) (const__190));
                // drop-subtree takes inner-ctx and op. It is bound before the same-type map and
                // seq handlers that follow.
                v.bindRoot(new transform$drop_subtree());
            }
            {
                Var v = const__191;
                v.setMeta((IPersistentMap) (const__194));
                // delete-map_delete-map is written directly as a function, with the five-argument
                // handler shape.
                v.bindRoot(new transform$delete_map_delete_map());
            }
            {
                Var v = const__195;
                v.setMeta((IPersistentMap) (const__198));
                // retain-map_retain-map is likewise written directly, not derived through swap.
                v.bindRoot(new transform$retain_map_retain_map());
            }
            {
                Var v = const__199;
                v.setMeta((IPersistentMap) (const__202));
                // delete-map_retain-map is written directly. Its mirror, retain-map_delete-map, is
                // derived from it by swap a few blocks below.
                v.bindRoot(new transform$delete_map_retain_map());
            }
            {
                Var v = const__203;
                v.setMeta((IPersistentMap) (const__206));
                // delete-seq_delete-seq is written directly.
                v.bindRoot(new transform$delete_seq_delete_seq());
            }
            {
                Var v = const__207;
                v.setMeta((IPersistentMap) (const__210));
                // retain-seq_retain-seq is written directly.
                v.bindRoot(new transform$retain_seq_retain_seq());
            }
            {
                Var v = const__211;
                v.setMeta((IPersistentMap) (const__214));
                // delete-seq_retain-seq is written directly. Its mirror, retain-seq_delete-seq, is
                // derived from it by swap.
                v.bindRoot(new transform$delete_seq_retain_seq());
            }
            {
                Var v = const__215;
                v.setMeta((IPersistentMap) (const__217));
                // retain-map_delete-map is swap of delete-map_retain-map. Only one direction of
                // the mixed retain/delete map case is written as a function.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__199.getRawRoot()));
            }
            {
                Var v = const__218;
                v.setMeta((IPersistentMap) (const__220));
                // retain-seq_delete-seq is swap of delete-seq_retain-seq, following the same rule
                // as the map case above.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__211.getRawRoot()));
            }
            {
                Var v = const__221;
                v.setMeta((IPersistentMap) (const__223));
                // This block and the seven after it bind error's current root to every pairing
                // that mixes a map operation with a seq operation. The value is read once, at this
                // moment, so a later rebinding of error's root does not reach these eight vars.
                v.bindRoot(const__47.getRawRoot());
            }
            {
                Var v = const__224;
                v.setMeta((IPersistentMap) (const__226));
                // retain-seq_retain-map also gets error's root as it stood when this block ran.
                v.bindRoot(const__47.getRawRoot());
            }
            {
                Var v = const__227;
                v.setMeta((IPersistentMap) (const__229));
                // delete-map_delete-seq gets the same error root.
                v.bindRoot(const__47.getRawRoot());
            }
            {
                Var v = const__230;
                v.setMeta((IPersistentMap) (const__232));
                // delete-seq_delete-map gets the same error root.
                v.bindRoot(const__47.getRawRoot());
            }
            {
                Var v = const__233;
                v.setMeta((IPersistentMap) (const__235));
                // retain-map_delete-seq gets the same error root.
                v.bindRoot(const__47.getRawRoot());
            }
            {
                Var v = const__236;
                v.setMeta((IPersistentMap) (const__238));
                // retain-seq_delete-map gets the same error root.
                v.bindRoot(const__47.getRawRoot());
            }
            {
                Var v = const__239;
                v.setMeta((IPersistentMap) (const__241));
                // delete-map_retain-seq gets the same error root.
                v.bindRoot(const__47.getRawRoot());
            }
            {
                Var v = const__242;
                v.setMeta((IPersistentMap) (const__244));
                // delete-seq_retain-map is the last of the eight map/seq vars that share error's
                // root.
                v.bindRoot(const__47.getRawRoot());
            }
            {
                Var v = const__245;
                v.setMeta((IPersistentMap) (const__248));
                // any_insert is a written handler. It is swapped into insert_any, and it serves as
                // the b-first argument to tie-break for inserts.
                v.bindRoot(new transform$any_insert());
            }
            {
                Var v = const__249;
                v.setMeta((IPersistentMap) (const__252));
                // any_insert-vals is written the same way. It is swapped into insert-vals_any, and
                // it serves as the b-first argument when b is an insert-vals.
                v.bindRoot(new transform$any_insert_vals());
            }
            {
                Var v = const__253;
                v.setMeta((IPersistentMap) (const__255));
                // insert_any is swap of any_insert. Unlike the target case below, here the any_
                // form is the one written as a function.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__245.getRawRoot()));
            }
            {
                Var v = const__256;
                v.setMeta((IPersistentMap) (const__258));
                // insert-vals_any is swap of any_insert-vals.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__249.getRawRoot()));
            }
            {
                Var v = const__259;
                v.setMeta((IPersistentMap) (const__262));
                // target_any is written directly. For targets the direction is reversed compared
                // with inserts: the X_any form is written, and the any_ form is derived.
                v.bindRoot(new transform$target_any());
            }
            {
                Var v = const__263;
                v.setMeta((IPersistentMap) (const__265));
                // any_target is swap of target_any.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__259.getRawRoot()));
            }
            {
                Var v = const__266;
                v.setMeta((IPersistentMap) (const__269));
                // tie-break takes a-first and b-first. Its root is called nine times in this
                // section and seven more in the marker section. In all sixteen calls, a-first is
                // the X_any handler for a's kind and b-first is the any_Y handler for b's kind.
                v.bindRoot(new transform$tie_break());
            }
            {
                Var v = const__270;
                v.setMeta((IPersistentMap) (const__272));
                // insert_insert is tie-break called with insert_any as a-first and any_insert as
                // b-first. Both of those must already be bound, which is why this block follows
                // the insert and target blocks.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__253.getRawRoot(), const__245.getRawRoot()));
            }
            {
                Var v = const__273;
                v.setMeta((IPersistentMap) (const__275));
                // insert_insert-vals uses insert_any as a-first and any_insert-vals as b-first.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__253.getRawRoot(), const__249.getRawRoot()));
            }
            {
                Var v = const__276;
                v.setMeta((IPersistentMap) (const__278));
                // insert-vals_insert-vals uses insert-vals_any and any_insert-vals.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__256.getRawRoot(), const__249.getRawRoot()));
            }
            {
                Var v = const__279;
                v.setMeta((IPersistentMap) (const__281));
                // insert-vals_insert uses insert-vals_any and any_insert.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__256.getRawRoot(), const__245.getRawRoot()));
            }
            {
                Var v = const__282;
                v.setMeta((IPersistentMap) (const__284));
                // target_target uses target_any and any_target. The derived any_target must
                // therefore already be bound.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__259.getRawRoot(), const__263.getRawRoot()));
            }
            {
                Var v = const__285;
                v.setMeta((IPersistentMap) (const__287));
                // target_insert uses target_any and any_insert.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__259.getRawRoot(), const__245.getRawRoot()));
            }
            {
                Var v = const__288;
                v.setMeta((IPersistentMap) (const__290));
                // target_insert-vals uses target_any and any_insert-vals.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__259.getRawRoot(), const__249.getRawRoot()));
            }
            {
                Var v = const__291;
                v.setMeta((IPersistentMap) (const__293));
                // insert_target uses insert_any and any_target.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__253.getRawRoot(), const__263.getRawRoot()));
            }
            {
                Var v = const__294;
                v.setMeta((IPersistentMap) (const__296));
                // insert-vals_target uses insert-vals_any and any_target, completing the nine
                // insert/target combinations.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__256.getRawRoot(), const__263.getRawRoot()));
            }
            {
                Var v = const__297;
                v.setMeta((IPersistentMap) (const__299));
                // marker_any is an alias: its root is whatever next_stay's root is at this moment.
                // It must be bound before the marker tie-break blocks that read it.
                v.bindRoot(const__75.getRawRoot());
            }
            {
                Var v = const__300;
                v.setMeta((IPersistentMap) (const__302));
                // any_marker aliases stay_next's current root in the same way.
                v.bindRoot(const__79.getRawRoot());
            }
            {
                Var v = const__303;
                v.setMeta((IPersistentMap) (const__305));
                // marker_marker is tie-break called with marker_any as a-first and any_marker as
                // b-first, and so in effect with the roots of next_stay and stay_next.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__297.getRawRoot(), const__300.getRawRoot()));
            }
            {
                Var v = const__306;
                v.setMeta((IPersistentMap) (const__308));
                // marker_insert uses marker_any and any_insert.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__297.getRawRoot(), const__245.getRawRoot()));
            }
            {
                Var v = const__309;
                v.setMeta((IPersistentMap) (const__311));
                // marker_insert-vals uses marker_any and any_insert-vals.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__297.getRawRoot(), const__249.getRawRoot()));
            }
            {
                Var v = const__312;
                v.setMeta((IPersistentMap) (const__314));
                // marker_target uses marker_any and any_target.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__297.getRawRoot(), const__263.getRawRoot()));
            }
            {
                Var v = const__315;
                v.setMeta((IPersistentMap) (const__317));
                // insert_marker uses insert_any and any_marker.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__253.getRawRoot(), const__300.getRawRoot()));
            }
            {
                Var v = const__318;
                v.setMeta((IPersistentMap) (const__320));
                // insert-vals_marker uses insert-vals_any and any_marker.
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__256.getRawRoot(), const__300.getRawRoot()));
            }
            {
                Var v = const__321;
                v.setMeta((IPersistentMap) (const__323));
                // target_marker uses target_any and any_marker. It is the last tie-break call in
                // load().
                v.bindRoot(((IFn) (const__266.getRawRoot())).invoke(const__259.getRawRoot(), const__300.getRawRoot()));
            }
            {
                Var v = const__324;
                v.setMeta((IPersistentMap) (const__327));
                // retain-any_replace is written directly. It feeds two derivations: swap, giving
                // replace_retain-any, and transform-range-unit, giving retain-range_replace.
                v.bindRoot(new transform$retain_any_replace());
            }
            {
                Var v = const__328;
                v.setMeta((IPersistentMap) (const__331));
                // delete-any_replace is written directly and feeds the same two derivations for
                // delete.
                v.bindRoot(new transform$delete_any_replace());
            }
            {
                Var v = const__332;
                v.setMeta((IPersistentMap) (const__335));
                // replace_replace is written directly and has no derived forms.
                v.bindRoot(new transform$replace_replace());
            }
            {
                Var v = const__336;
                v.setMeta((IPersistentMap) (const__338));
                // replace_retain-any is swap of retain-any_replace.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__324.getRawRoot()));
            }
            {
                Var v = const__339;
                v.setMeta((IPersistentMap) (const__341));
                // replace_delete-any is swap of delete-any_replace.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__328.getRawRoot()));
            }
            {
                Var v = const__342;
                v.setMeta((IPersistentMap) (const__344));
                // retain-range_replace is transform-range-unit applied to retain-any_replace.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__324.getRawRoot()));
            }
            {
                Var v = const__345;
                v.setMeta((IPersistentMap) (const__347));
                // delete-range_replace is transform-range-unit applied to delete-any_replace.
                v.bindRoot(((IFn) (const__55.getRawRoot())).invoke(const__328.getRawRoot()));
            }
            {
                Var v = const__348;
                v.setMeta((IPersistentMap) (const__350));
                // replace_retain-range is swap of retain-range_replace, and so in effect swap of
                // transform-range-unit of retain-any_replace. It depends on the block two above
                // having run.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__342.getRawRoot()));
            }
            {
                Var v = const__351;
                v.setMeta((IPersistentMap) (const__353));
                // replace_delete-range is swap of delete-range_replace and is built in two steps,
                // the same way as replace_retain-range.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__345.getRawRoot()));
            }
            {
                Var v = const__354;
                v.setMeta((IPersistentMap) (const__357));
                // end_any is written directly, with the five-argument handler shape.
                v.bindRoot(new transform$end_any());
            }
            {
                Var v = const__358;
                v.setMeta((IPersistentMap) (const__360));
                // any_end is swap of end_any.
                v.bindRoot(((IFn) (const__43.getRawRoot())).invoke(const__354.getRawRoot()));
            }
            {
                Var v = const__361;
                v.setMeta((IPersistentMap) (const__364));
                // tr-dispatch-fn takes op-a and op-b. It is bound after every pairing var above,
                // and before process-seq, whose first argument is named dispatch-fn.
                v.bindRoot(new transform$tr_dispatch_fn());
            }
            {
                Var v = const__365;
                v.setMeta((IPersistentMap) (const__368));
                // process-seq takes dispatch-fn, ctx, as and bs, which is the handler shape with
                // the two single operations replaced by a dispatch function.
                v.bindRoot(new transform$process_seq());
            }
            {
                Var v = const__3;
                v.setMeta((IPersistentMap) (const__371));
                // transform-seq finally gets a root, along with metadata whose arglists are [ctx
                // as bs]. Var.setMeta replaces the whole map, adding its own :ns and :name
                // entries, so the :declared flag set at the start of load() is gone afterwards.
                v.bindRoot(new transform$transform_seq());
            }
            {
                Var v = const__11;
                v.setMeta((IPersistentMap) (const__374));
                // transform-unit gets its root and [ctx a b] metadata. This replaces its :declared
                // map in the same way as for transform-seq.
                v.bindRoot(new transform$transform_unit());
            }
            {
                Var v = const__375;
                v.setMeta((IPersistentMap) (const__378));
                // cycle-id takes op, and inverse-cycle-id below takes id.
                v.bindRoot(new transform$cycle_id());
            }
            {
                Var v = const__379;
                v.setMeta((IPersistentMap) (const__382));
                // inverse-cycle-id takes a single id argument.
                v.bindRoot(new transform$inverse_cycle_id());
            }
            {
                Var v = const__383;
                v.setMeta((IPersistentMap) (const__386));
                // break-cycles takes cycles, source-by-id and delta.
                v.bindRoot(new transform$break_cycles());
            }
            {
                Var v = const__387;
                v.setMeta((IPersistentMap) (const__390));
                // collect-cycles takes source-by-id and delta, the last two arguments of
                // break-cycles.
                v.bindRoot(new transform$collect_cycles());
            }
            {
                Var v = const__391;
                v.setMeta((IPersistentMap) (const__394));
                // cleanup takes a single delta argument.
                v.bindRoot(new transform$cleanup());
            }
            {
                Var v = const__395;
                v.setMeta((IPersistentMap) (const__398));
                // swap-expand-renumber takes inner-ctx and delta, the same first argument name as
                // drop-subtree.
                v.bindRoot(new transform$swap_expand_renumber());
            }
            {
                Var v = const__399;
                v.setMeta((IPersistentMap) (const__403));
                // a-b gets metadata const__403, which carries :private true and the arglist [a b].
                // Its root is created here like the other function roots.
                v.bindRoot(new transform$a_b());
            }
            {
                Var v = const__404;
                v.setMeta((IPersistentMap) (const__407));
                // b-a gets const__407, which is also marked :private true with the arglist [a b].
                v.bindRoot(new transform$b_a());
            }
            {
                Var v = const__408;
                v.setMeta((IPersistentMap) (const__411));
                // break-all-cycles takes a and b, the same arglist as the two private vars bound
                // just before it.
                v.bindRoot(new transform$break_all_cycles());
            }
            {
                Var v = const__412;
                v.setMeta((IPersistentMap) (const__415));
                // process-moves takes a-has-moves?, b-has-moves?, ctx, a and b.
                v.bindRoot(new transform$process_moves());
            }
            {
                Var v = const__416;
                v.setMeta((IPersistentMap) (const__419));
                // insert->retain has a destructuring arglist: its single argument is bound whole
                // to op, and its :type entry is bound to type.
                v.bindRoot(new transform$insert__GT_retain());
            }
            {
                Var v = const__420;
                v.setMeta((IPersistentMap) (const__423));
                // xform is bound last and takes a-revision and b-revision. At this point every var
                // interned in the __init methods has a root, including transform-seq and
                // transform-unit.
                v.bindRoot(new transform$xform());
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword is there so Java treats the catch block as
            // ending abruptly.
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns const__0 through const__99. RT.var finds or creates the namespace and interns each
     * var, so the vars exist, still without roots, once these methods return. Nothing here binds a
     * root.
     */
    public static void __init0() {
        // Resolves clojure.core/in-ns for the call at the start of load().
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // A symbol with a null namespace part, whose name is the full dotted namespace name.
        const__1 = (AFn) Symbol.intern(null, "synchrony.operation.transform");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("synchrony.operation.transform", "transform-seq");
        const__4 = (Keyword) RT.keyword(null, "declared");
        const__5 = (Keyword) RT.keyword(null, "line");
        // An int literal assigned to an Object field is autoboxed to an Integer.
        const__6 = 11;
        const__7 = (Keyword) RT.keyword(null, "column");
        const__8 = 1;
        const__9 = (Keyword) RT.keyword(null, "file");
        // The declared map for transform-seq: :declared true plus its position, but no :arglists.
        // Those arrive with the second setMeta at the end of load().
        const__10 = (AFn) RT.map(RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__11 = (Var) RT.var("synchrony.operation.transform", "transform-unit");
        // Same contents as const__10 but built as a separate map object, for transform-unit.
        const__12 = (AFn) RT.map(RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__13 = (Var) RT.var("synchrony.operation.transform", "origin-tie-break");
        const__14 = (Keyword) RT.keyword(null, "arglists");
        // PersistentList.create over a one-element array yields a list holding the single argument
        // vector [ctx a b].
        const__15 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__16 = (Keyword) RT.keyword(null, "doc");
        const__17 = 13;
        // The only map here with a :doc entry. The string is stored as written, embedded newlines
        // included.
        const__18 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "doc"), "True if the order of the operations after tie breaking is\n  a, b, false if it is reversed.\n\n  To ensure that consecutive inss from one origin that are\n  transformed against consecutive inss from another origin stay\n  consecutive without being interleaved with rets, we use\n  origin/origin tie breaking.", RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__19 = (Var) RT.var("synchrony.operation.transform", "timestamp-tie-break");
        const__20 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__21 = 25;
        const__22 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__23 = (Var) RT.var("synchrony.operation.transform", "renumber-fn");
        // Arglist for renumber-fn: a single parameter, renumber-ctx-v.
        const__24 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "renumber-ctx-v"))}));
        const__25 = 34;
        const__26 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "renumber-ctx-v"))})), RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__27 = (Var) RT.var("synchrony.operation.transform", "make-node-fn");
        const__28 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "renumber"), Symbol.intern(null, "renumber-injected"))}));
        const__29 = 40;
        const__30 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "renumber"), Symbol.intern(null, "renumber-injected"))})), RT.keyword(null, "line"), 40, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__31 = (Var) RT.var("synchrony.operation.transform", "split-node-fn");
        const__32 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "make-node"))}));
        const__33 = 53;
        const__34 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "make-node"))})), RT.keyword(null, "line"), 53, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__35 = (Var) RT.var("synchrony.operation.transform", "make-ctx");
        const__36 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-revision"), Symbol.intern(null, "b-revision"))}));
        const__37 = 62;
        const__38 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-revision"), Symbol.intern(null, "b-revision"))})), RT.keyword(null, "line"), 62, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__39 = (Var) RT.var("synchrony.operation.transform", "swap-ctx");
        const__40 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"))}));
        const__41 = 81;
        const__42 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"))})), RT.keyword(null, "line"), 81, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__43 = (Var) RT.var("synchrony.operation.transform", "swap");
        const__44 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "f"))}));
        const__45 = 85;
        const__46 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "f"))})), RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__47 = (Var) RT.var("synchrony.operation.transform", "error");
        // error's arglist is the five-parameter handler shape shared by all the X_Y handler vars.
        const__48 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__49 = 90;
        const__50 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__51 = (Var) RT.var("synchrony.operation.transform", "transform-ranges");
        // transform-ranges has one parameter, exact-overlap. load() passes it next_next,
        // drop_next, next_drop or drop_drop.
        const__52 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "exact-overlap"))}));
        const__53 = 95;
        const__54 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "exact-overlap"))})), RT.keyword(null, "line"), 95, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__55 = (Var) RT.var("synchrony.operation.transform", "transform-range-unit");
        const__56 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "exact-overlap"))}));
        const__57 = 114;
        const__58 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "exact-overlap"))})), RT.keyword(null, "line"), 114, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // The var name is the literal string given to RT.var. Renaming a var means changing that
        // string here along with every reference to it.
        const__59 = (Var) RT.var("synchrony.operation.transform", "next_next");
        const__60 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__61 = 130;
        const__62 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 130, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__63 = (Var) RT.var("synchrony.operation.transform", "drop_next");
        const__64 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__65 = 133;
        const__66 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 133, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__67 = (Var) RT.var("synchrony.operation.transform", "next_drop");
        const__68 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__69 = 136;
        const__70 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 136, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__71 = (Var) RT.var("synchrony.operation.transform", "drop_drop");
        const__72 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__73 = 139;
        const__74 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 139, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__75 = (Var) RT.var("synchrony.operation.transform", "next_stay");
        const__76 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__77 = 142;
        const__78 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 142, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__79 = (Var) RT.var("synchrony.operation.transform", "stay_next");
        const__80 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__81 = 145;
        const__82 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 145, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // From here to const__94, the four range/range vars get position-only maps, because load()
        // computes their roots by calling transform-ranges.
        const__83 = (Var) RT.var("synchrony.operation.transform", "retain-range_retain-range");
        const__84 = 148;
        const__85 = (AFn) RT.map(RT.keyword(null, "line"), 148, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__86 = (Var) RT.var("synchrony.operation.transform", "retain-range_delete-range");
        const__87 = 149;
        const__88 = (AFn) RT.map(RT.keyword(null, "line"), 149, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__89 = (Var) RT.var("synchrony.operation.transform", "delete-range_retain-range");
        const__90 = 150;
        const__91 = (AFn) RT.map(RT.keyword(null, "line"), 150, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__92 = (Var) RT.var("synchrony.operation.transform", "delete-range_delete-range");
        const__93 = 151;
        const__94 = (AFn) RT.map(RT.keyword(null, "line"), 151, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__95 = (Var) RT.var("synchrony.operation.transform", "transform-maps");
        // transform-maps' arglist puts the two defaults first: a-op-default, b-op-default, ctx,
        // am, bm.
        const__96 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-op-default"), Symbol.intern(null, "b-op-default"), Symbol.intern(null, "ctx"), Symbol.intern(null, "am"), Symbol.intern(null, "bm"))}));
        const__97 = 154;
        const__98 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-op-default"), Symbol.intern(null, "b-op-default"), Symbol.intern(null, "ctx"), Symbol.intern(null, "am"), Symbol.intern(null, "bm"))})), RT.keyword(null, "line"), 154, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // The last field set in __init0. The arglist, position and map for this var are assigned
        // at the start of __init1.
        const__99 = (Var) RT.var("synchrony.operation.transform", "retain-rec_retain-map");
    }

    /**
     * Assigns const__100 through const__199. Its first three fields complete the entry for
     * retain-rec_retain-map begun at the end of __init0.
     */
    public static void __init1() {
        const__100 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__101 = 170;
        const__102 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 170, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__103 = (Var) RT.var("synchrony.operation.transform", "retain-rec_delete-map");
        const__104 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__105 = 177;
        const__106 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 177, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__107 = (Var) RT.var("synchrony.operation.transform", "delete-rec_retain-map");
        const__108 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__109 = 184;
        const__110 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 184, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__111 = (Var) RT.var("synchrony.operation.transform", "delete-rec_delete-map");
        const__112 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__113 = 191;
        const__114 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 191, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__115 = (Var) RT.var("synchrony.operation.transform", "make-cover-op");
        // make-cover-op's arglist: create-seq-op, create-range-op and cover-seq.
        const__116 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "create-seq-op"), Symbol.intern(null, "create-range-op"), Symbol.intern(null, "cover-seq"))}));
        const__117 = 198;
        const__118 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "create-seq-op"), Symbol.intern(null, "create-range-op"), Symbol.intern(null, "cover-seq"))})), RT.keyword(null, "line"), 198, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__119 = (Var) RT.var("synchrony.operation.transform", "retain-rec_retain-seq");
        const__120 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__121 = 204;
        const__122 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 204, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__123 = (Var) RT.var("synchrony.operation.transform", "retain-rec_delete-seq");
        const__124 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__125 = 214;
        const__126 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 214, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__127 = (Var) RT.var("synchrony.operation.transform", "delete-rec_retain-seq");
        const__128 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__129 = 224;
        const__130 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 224, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__131 = (Var) RT.var("synchrony.operation.transform", "delete-rec_delete-seq");
        const__132 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__133 = 234;
        const__134 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 234, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // From here to const__182, the vars get position-only maps, because load() computes their
        // roots with transform-range-unit or swap.
        const__135 = (Var) RT.var("synchrony.operation.transform", "retain-range_retain-map");
        const__136 = 244;
        const__137 = (AFn) RT.map(RT.keyword(null, "line"), 244, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__138 = (Var) RT.var("synchrony.operation.transform", "retain-range_delete-map");
        const__139 = 245;
        const__140 = (AFn) RT.map(RT.keyword(null, "line"), 245, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__141 = (Var) RT.var("synchrony.operation.transform", "delete-range_retain-map");
        const__142 = 246;
        const__143 = (AFn) RT.map(RT.keyword(null, "line"), 246, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__144 = (Var) RT.var("synchrony.operation.transform", "delete-range_delete-map");
        const__145 = 247;
        const__146 = (AFn) RT.map(RT.keyword(null, "line"), 247, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__147 = (Var) RT.var("synchrony.operation.transform", "retain-range_retain-seq");
        const__148 = 248;
        const__149 = (AFn) RT.map(RT.keyword(null, "line"), 248, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__150 = (Var) RT.var("synchrony.operation.transform", "retain-range_delete-seq");
        const__151 = 249;
        const__152 = (AFn) RT.map(RT.keyword(null, "line"), 249, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__153 = (Var) RT.var("synchrony.operation.transform", "delete-range_retain-seq");
        const__154 = 250;
        const__155 = (AFn) RT.map(RT.keyword(null, "line"), 250, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__156 = (Var) RT.var("synchrony.operation.transform", "delete-range_delete-seq");
        const__157 = 251;
        const__158 = (AFn) RT.map(RT.keyword(null, "line"), 251, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__159 = (Var) RT.var("synchrony.operation.transform", "retain-map_retain-range");
        const__160 = 253;
        const__161 = (AFn) RT.map(RT.keyword(null, "line"), 253, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__162 = (Var) RT.var("synchrony.operation.transform", "delete-map_retain-range");
        const__163 = 254;
        const__164 = (AFn) RT.map(RT.keyword(null, "line"), 254, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__165 = (Var) RT.var("synchrony.operation.transform", "retain-map_delete-range");
        const__166 = 255;
        const__167 = (AFn) RT.map(RT.keyword(null, "line"), 255, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__168 = (Var) RT.var("synchrony.operation.transform", "delete-map_delete-range");
        const__169 = 256;
        const__170 = (AFn) RT.map(RT.keyword(null, "line"), 256, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__171 = (Var) RT.var("synchrony.operation.transform", "retain-seq_retain-range");
        const__172 = 257;
        const__173 = (AFn) RT.map(RT.keyword(null, "line"), 257, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__174 = (Var) RT.var("synchrony.operation.transform", "delete-seq_retain-range");
        const__175 = 258;
        const__176 = (AFn) RT.map(RT.keyword(null, "line"), 258, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__177 = (Var) RT.var("synchrony.operation.transform", "retain-seq_delete-range");
        const__178 = 259;
        const__179 = (AFn) RT.map(RT.keyword(null, "line"), 259, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__180 = (Var) RT.var("synchrony.operation.transform", "delete-seq_delete-range");
        const__181 = 260;
        const__182 = (AFn) RT.map(RT.keyword(null, "line"), 260, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__183 = (Var) RT.var("synchrony.operation.transform", "collect-outer");
        // collect-outer's arglist: pred? and delta.
        const__184 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "pred?"), Symbol.intern(null, "delta"))}));
        const__185 = 262;
        const__186 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "pred?"), Symbol.intern(null, "delta"))})), RT.keyword(null, "line"), 262, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__187 = (Var) RT.var("synchrony.operation.transform", "drop-subtree");
        const__188 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "inner-ctx"), Symbol.intern(null, "op"))}));
        const__189 = 272;
        const__190 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "inner-ctx"), Symbol.intern(null, "op"))})), RT.keyword(null, "line"), 272, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__191 = (Var) RT.var("synchrony.operation.transform", "delete-map_delete-map");
        const__192 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__193 = 275;
        const__194 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 275, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__195 = (Var) RT.var("synchrony.operation.transform", "retain-map_retain-map");
        const__196 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__197 = 284;
        const__198 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 284, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__199 = (Var) RT.var("synchrony.operation.transform", "delete-map_retain-map");
    }

    /**
     * Assigns const__200 through const__299, picking up with the arglist for
     * delete-map_retain-map.
     */
    public static void __init2() {
        const__200 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__201 = 291;
        const__202 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 291, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__203 = (Var) RT.var("synchrony.operation.transform", "delete-seq_delete-seq");
        const__204 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__205 = 298;
        const__206 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 298, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__207 = (Var) RT.var("synchrony.operation.transform", "retain-seq_retain-seq");
        const__208 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__209 = 306;
        const__210 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 306, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__211 = (Var) RT.var("synchrony.operation.transform", "delete-seq_retain-seq");
        const__212 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__213 = 312;
        const__214 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 312, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // retain-map_delete-map gets a position-only map, since its root is swap of
        // delete-map_retain-map.
        const__215 = (Var) RT.var("synchrony.operation.transform", "retain-map_delete-map");
        const__216 = 318;
        const__217 = (AFn) RT.map(RT.keyword(null, "line"), 318, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__218 = (Var) RT.var("synchrony.operation.transform", "retain-seq_delete-seq");
        const__219 = 319;
        const__220 = (AFn) RT.map(RT.keyword(null, "line"), 319, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // The eight map/seq mix vars, from here to const__244, each get a position-only map, and
        // load() gives all of them error's root.
        const__221 = (Var) RT.var("synchrony.operation.transform", "retain-map_retain-seq");
        const__222 = 320;
        const__223 = (AFn) RT.map(RT.keyword(null, "line"), 320, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__224 = (Var) RT.var("synchrony.operation.transform", "retain-seq_retain-map");
        const__225 = 321;
        const__226 = (AFn) RT.map(RT.keyword(null, "line"), 321, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__227 = (Var) RT.var("synchrony.operation.transform", "delete-map_delete-seq");
        const__228 = 322;
        const__229 = (AFn) RT.map(RT.keyword(null, "line"), 322, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__230 = (Var) RT.var("synchrony.operation.transform", "delete-seq_delete-map");
        const__231 = 323;
        const__232 = (AFn) RT.map(RT.keyword(null, "line"), 323, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__233 = (Var) RT.var("synchrony.operation.transform", "retain-map_delete-seq");
        const__234 = 324;
        const__235 = (AFn) RT.map(RT.keyword(null, "line"), 324, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__236 = (Var) RT.var("synchrony.operation.transform", "retain-seq_delete-map");
        const__237 = 325;
        const__238 = (AFn) RT.map(RT.keyword(null, "line"), 325, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__239 = (Var) RT.var("synchrony.operation.transform", "delete-map_retain-seq");
        const__240 = 326;
        const__241 = (AFn) RT.map(RT.keyword(null, "line"), 326, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__242 = (Var) RT.var("synchrony.operation.transform", "delete-seq_retain-map");
        const__243 = 327;
        const__244 = (AFn) RT.map(RT.keyword(null, "line"), 327, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // any_insert is a written handler, so its map includes arglists [ctx as bs a b].
        const__245 = (Var) RT.var("synchrony.operation.transform", "any_insert");
        const__246 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__247 = 330;
        const__248 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 330, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__249 = (Var) RT.var("synchrony.operation.transform", "any_insert-vals");
        const__250 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__251 = 337;
        const__252 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 337, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // insert_any is derived by swap, so its map carries only the position.
        const__253 = (Var) RT.var("synchrony.operation.transform", "insert_any");
        const__254 = 342;
        const__255 = (AFn) RT.map(RT.keyword(null, "line"), 342, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__256 = (Var) RT.var("synchrony.operation.transform", "insert-vals_any");
        const__257 = 343;
        const__258 = (AFn) RT.map(RT.keyword(null, "line"), 343, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__259 = (Var) RT.var("synchrony.operation.transform", "target_any");
        const__260 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__261 = 345;
        const__262 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 345, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__263 = (Var) RT.var("synchrony.operation.transform", "any_target");
        const__264 = 350;
        const__265 = (AFn) RT.map(RT.keyword(null, "line"), 350, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // tie-break's arglist: a-first and b-first.
        const__266 = (Var) RT.var("synchrony.operation.transform", "tie-break");
        const__267 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-first"), Symbol.intern(null, "b-first"))}));
        const__268 = 352;
        const__269 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-first"), Symbol.intern(null, "b-first"))})), RT.keyword(null, "line"), 352, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // insert_insert opens the tie-break results, all of which get position-only maps.
        const__270 = (Var) RT.var("synchrony.operation.transform", "insert_insert");
        const__271 = 358;
        const__272 = (AFn) RT.map(RT.keyword(null, "line"), 358, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__273 = (Var) RT.var("synchrony.operation.transform", "insert_insert-vals");
        const__274 = 359;
        const__275 = (AFn) RT.map(RT.keyword(null, "line"), 359, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__276 = (Var) RT.var("synchrony.operation.transform", "insert-vals_insert-vals");
        const__277 = 360;
        const__278 = (AFn) RT.map(RT.keyword(null, "line"), 360, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__279 = (Var) RT.var("synchrony.operation.transform", "insert-vals_insert");
        const__280 = 361;
        const__281 = (AFn) RT.map(RT.keyword(null, "line"), 361, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__282 = (Var) RT.var("synchrony.operation.transform", "target_target");
        const__283 = 362;
        const__284 = (AFn) RT.map(RT.keyword(null, "line"), 362, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__285 = (Var) RT.var("synchrony.operation.transform", "target_insert");
        const__286 = 363;
        const__287 = (AFn) RT.map(RT.keyword(null, "line"), 363, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__288 = (Var) RT.var("synchrony.operation.transform", "target_insert-vals");
        const__289 = 364;
        const__290 = (AFn) RT.map(RT.keyword(null, "line"), 364, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__291 = (Var) RT.var("synchrony.operation.transform", "insert_target");
        const__292 = 365;
        const__293 = (AFn) RT.map(RT.keyword(null, "line"), 365, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__294 = (Var) RT.var("synchrony.operation.transform", "insert-vals_target");
        const__295 = 366;
        const__296 = (AFn) RT.map(RT.keyword(null, "line"), 366, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // marker_any is the last field of __init2. Its root is copied from next_stay in load().
        const__297 = (Var) RT.var("synchrony.operation.transform", "marker_any");
        const__298 = 368;
        const__299 = (AFn) RT.map(RT.keyword(null, "line"), 368, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
    }

    /**
     * Assigns const__300 through const__399, starting with any_marker.
     */
    public static void __init3() {
        // any_marker's root is copied from stay_next in load().
        const__300 = (Var) RT.var("synchrony.operation.transform", "any_marker");
        const__301 = 369;
        const__302 = (AFn) RT.map(RT.keyword(null, "line"), 369, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__303 = (Var) RT.var("synchrony.operation.transform", "marker_marker");
        const__304 = 370;
        const__305 = (AFn) RT.map(RT.keyword(null, "line"), 370, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__306 = (Var) RT.var("synchrony.operation.transform", "marker_insert");
        const__307 = 371;
        const__308 = (AFn) RT.map(RT.keyword(null, "line"), 371, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__309 = (Var) RT.var("synchrony.operation.transform", "marker_insert-vals");
        const__310 = 372;
        const__311 = (AFn) RT.map(RT.keyword(null, "line"), 372, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__312 = (Var) RT.var("synchrony.operation.transform", "marker_target");
        const__313 = 373;
        const__314 = (AFn) RT.map(RT.keyword(null, "line"), 373, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__315 = (Var) RT.var("synchrony.operation.transform", "insert_marker");
        const__316 = 374;
        const__317 = (AFn) RT.map(RT.keyword(null, "line"), 374, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__318 = (Var) RT.var("synchrony.operation.transform", "insert-vals_marker");
        const__319 = 375;
        const__320 = (AFn) RT.map(RT.keyword(null, "line"), 375, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__321 = (Var) RT.var("synchrony.operation.transform", "target_marker");
        const__322 = 376;
        const__323 = (AFn) RT.map(RT.keyword(null, "line"), 376, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // retain-any_replace is written directly, so its map carries the handler arglist.
        const__324 = (Var) RT.var("synchrony.operation.transform", "retain-any_replace");
        const__325 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__326 = 378;
        const__327 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 378, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__328 = (Var) RT.var("synchrony.operation.transform", "delete-any_replace");
        const__329 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__330 = 384;
        const__331 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 384, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__332 = (Var) RT.var("synchrony.operation.transform", "replace_replace");
        const__333 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__334 = 393;
        const__335 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 393, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__336 = (Var) RT.var("synchrony.operation.transform", "replace_retain-any");
        const__337 = 403;
        const__338 = (AFn) RT.map(RT.keyword(null, "line"), 403, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__339 = (Var) RT.var("synchrony.operation.transform", "replace_delete-any");
        const__340 = 404;
        const__341 = (AFn) RT.map(RT.keyword(null, "line"), 404, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // From here to const__353, the replace variants are derived and get position-only maps.
        const__342 = (Var) RT.var("synchrony.operation.transform", "retain-range_replace");
        const__343 = 406;
        const__344 = (AFn) RT.map(RT.keyword(null, "line"), 406, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__345 = (Var) RT.var("synchrony.operation.transform", "delete-range_replace");
        const__346 = 407;
        const__347 = (AFn) RT.map(RT.keyword(null, "line"), 407, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__348 = (Var) RT.var("synchrony.operation.transform", "replace_retain-range");
        const__349 = 408;
        const__350 = (AFn) RT.map(RT.keyword(null, "line"), 408, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__351 = (Var) RT.var("synchrony.operation.transform", "replace_delete-range");
        const__352 = 409;
        const__353 = (AFn) RT.map(RT.keyword(null, "line"), 409, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // end_any is written directly. any_end, right after it, is derived by swap.
        const__354 = (Var) RT.var("synchrony.operation.transform", "end_any");
        const__355 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__356 = 411;
        const__357 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 411, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__358 = (Var) RT.var("synchrony.operation.transform", "any_end");
        const__359 = 416;
        const__360 = (AFn) RT.map(RT.keyword(null, "line"), 416, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // tr-dispatch-fn's arglist: op-a and op-b.
        const__361 = (Var) RT.var("synchrony.operation.transform", "tr-dispatch-fn");
        const__362 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "op-a"), Symbol.intern(null, "op-b"))}));
        const__363 = 418;
        const__364 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "op-a"), Symbol.intern(null, "op-b"))})), RT.keyword(null, "line"), 418, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // process-seq's arglist: dispatch-fn, ctx, as and bs.
        const__365 = (Var) RT.var("synchrony.operation.transform", "process-seq");
        const__366 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "dispatch-fn"), Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"))}));
        const__367 = 622;
        const__368 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "dispatch-fn"), Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"))})), RT.keyword(null, "line"), 622, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // Arglist for transform-seq, used with const__3 rather than a new Var field.
        const__369 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"))}));
        const__370 = 635;
        const__371 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "as"), Symbol.intern(null, "bs"))})), RT.keyword(null, "line"), 635, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // Arglist for transform-unit, used with const__11.
        const__372 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__373 = 648;
        const__374 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "ctx"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 648, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // cycle-id's arglist is a single op.
        const__375 = (Var) RT.var("synchrony.operation.transform", "cycle-id");
        const__376 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "op"))}));
        const__377 = 652;
        const__378 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "op"))})), RT.keyword(null, "line"), 652, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__379 = (Var) RT.var("synchrony.operation.transform", "inverse-cycle-id");
        const__380 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "id"))}));
        const__381 = 655;
        const__382 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "id"))})), RT.keyword(null, "line"), 655, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__383 = (Var) RT.var("synchrony.operation.transform", "break-cycles");
        // break-cycles' arglist: cycles, source-by-id and delta.
        const__384 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "cycles"), Symbol.intern(null, "source-by-id"), Symbol.intern(null, "delta"))}));
        const__385 = 658;
        const__386 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "cycles"), Symbol.intern(null, "source-by-id"), Symbol.intern(null, "delta"))})), RT.keyword(null, "line"), 658, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__387 = (Var) RT.var("synchrony.operation.transform", "collect-cycles");
        const__388 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "source-by-id"), Symbol.intern(null, "delta"))}));
        const__389 = 687;
        const__390 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "source-by-id"), Symbol.intern(null, "delta"))})), RT.keyword(null, "line"), 687, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__391 = (Var) RT.var("synchrony.operation.transform", "cleanup");
        const__392 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "delta"))}));
        const__393 = 713;
        const__394 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "delta"))})), RT.keyword(null, "line"), 713, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // swap-expand-renumber's arglist: inner-ctx and delta.
        const__395 = (Var) RT.var("synchrony.operation.transform", "swap-expand-renumber");
        const__396 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "inner-ctx"), Symbol.intern(null, "delta"))}));
        const__397 = 731;
        const__398 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "inner-ctx"), Symbol.intern(null, "delta"))})), RT.keyword(null, "line"), 731, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // The last field of __init3. Its arglist and private map are set in __init4.
        const__399 = (Var) RT.var("synchrony.operation.transform", "a-b");
    }

    /**
     * Assigns const__400 through const__423, the final fields read by load().
     */
    public static void __init4() {
        // Keyword :private, also created again inside the two private maps below.
        const__400 = (Keyword) RT.keyword(null, "private");
        const__401 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__402 = 759;
        // The map for a-b starts with :private true, ahead of its arglists and position.
        const__403 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 759, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__404 = (Var) RT.var("synchrony.operation.transform", "b-a");
        const__405 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__406 = 760;
        const__407 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 760, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__408 = (Var) RT.var("synchrony.operation.transform", "break-all-cycles");
        const__409 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__410 = 762;
        const__411 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 762, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__412 = (Var) RT.var("synchrony.operation.transform", "process-moves");
        const__413 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-has-moves?"), Symbol.intern(null, "b-has-moves?"), Symbol.intern(null, "ctx"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))}));
        const__414 = 781;
        const__415 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-has-moves?"), Symbol.intern(null, "b-has-moves?"), Symbol.intern(null, "ctx"), Symbol.intern(null, "a"), Symbol.intern(null, "b"))})), RT.keyword(null, "line"), 781, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        const__416 = (Var) RT.var("synchrony.operation.transform", "insert->retain");
        // The arglist vector holds a map, not a symbol: {:keys [type] :as op}, built with nested
        // RT.map and RT.vector calls.
        const__417 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "type")), RT.keyword(null, "as"), Symbol.intern(null, "op")))}));
        const__418 = 810;
        const__419 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "type")), RT.keyword(null, "as"), Symbol.intern(null, "op")))})), RT.keyword(null, "line"), 810, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
        // xform, the last var interned here.
        const__420 = (Var) RT.var("synchrony.operation.transform", "xform");
        const__421 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-revision"), Symbol.intern(null, "b-revision"))}));
        const__422 = 832;
        // xform's map, which load() installs just before binding its root.
        const__423 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(Symbol.intern(null, "a-revision"), Symbol.intern(null, "b-revision"))})), RT.keyword(null, "line"), 832, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/operation/transform.clj");
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no checked exception has to be declared at the
        // call site, and the original throwable propagates with its type and stack trace intact.
        // Declaring RuntimeException as the return type lets the catch write throw
        // rethrow(thrown), which Java accepts as a statement that never completes normally.
        throw (T) thrown;
    }
}
