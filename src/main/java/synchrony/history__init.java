/*
 * Sets up the synchrony.history namespace when this class initializes. It builds a fixed table of
 * static vars, symbols, keywords, numbers and metadata maps, then runs load, which switches into
 * the namespace, runs its setup functions and binds each public var to its value. The static block
 * fills the table through __init0 and __init1, pushes namespace and class-loader thread bindings,
 * calls load, and pops those bindings even if load throws. load reads fields set by both fill
 * methods, so both must finish before it runs. Any failure inside load leaves through rethrow as
 * the original throwable and aborts class initialization.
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

/**
 * Holds only static state and is never instantiated. The JVM runs the static block once per class
 * loader, on first initialization, so the namespace setup below happens once per loader.
 */
public class history__init {
    static {
        // Both fill methods must finish before load runs. Neither reads a field the other sets, so
        // only their placement before load matters, not their order relative to each other.
        __init0();

        __init1();

        // Pushes thread bindings for the current namespace and the loader var. in-ns, called first
        // in load, sets the namespace var, and that only works while the var is thread-bound, so
        // this push must come before load.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.history__init").getClassLoader());

        // load runs under the bindings just pushed. Whatever it throws passes through unchanged
        // once the finally block has run.
        try {
            load();
        } finally {
            // Pops the frame pushed above. If this were skipped on failure, the namespace and
            // loader bindings would stay in place for later code on this thread.
            Var.popThreadBindings();
        }
    }

    /**
     * The in-ns var from clojure.core. load calls its root function to make synchrony.history the
     * current namespace.
     */
    public static Var const__0;

    /**
     * The namespace symbol, passed to in-ns and compared with const__2 before the transaction step
     * in load.
     */
    public static AFn const__1;

    /**
     * The clojure.core symbol, read only in that comparison in load.
     */
    public static AFn const__2;

    /**
     * First public var. From const__12 on, most Var fields are followed by an arglists list, a
     * position number and a metadata map, in that order. load reads the Var and the map. Rev, in
     * const__28, has no arglists entry.
     */
    public static Var const__3;

    /**
     * const__4, const__6, const__8 and const__10 are the :arglists, :line, :column and :file
     * keywords. Keywords are interned, so the metadata maps, which call RT.keyword again, hold
     * these same instances.
     */
    public static Keyword const__4;

    /**
     * Two arglists for revision-info: one with no parameters and one with a single parameter.
     */
    public static Object const__5;

    public static Keyword const__6;

    public static Object const__7;

    public static Keyword const__8;

    public static Object const__9;

    public static Keyword const__10;

    /**
     * Metadata for revision-info. It pairs :arglists with the two-form list, :line with 18,
     * :column with 1 and :file with the source path.
     */
    public static AFn const__11;

    public static Var const__12;

    public static Object const__13;

    public static Object const__14;

    public static AFn const__15;

    public static Var const__16;

    public static Object const__17;

    public static Object const__18;

    public static AFn const__19;

    public static Var const__20;

    public static Object const__21;

    public static Object const__22;

    public static AFn const__23;

    public static Var const__24;

    public static Object const__25;

    public static Object const__26;

    public static AFn const__27;

    /**
     * The var for Rev. load binds it to a Class object rather than to a function.
     */
    public static Var const__28;

    /**
     * The position number for Rev. No arglists constant comes before it, unlike the function vars.
     */
    public static Object const__29;

    /**
     * Rev's metadata carries only :line, :column and :file, with no :arglists entry.
     */
    public static AFn const__30;

    /**
     * The Class object for synchrony.history.rev, looked up in __init0. It is set before load runs
     * any of the namespace's setup functions.
     */
    public static Object const__31;

    public static Var const__32;

    public static Object const__33;

    public static Object const__34;

    public static AFn const__35;

    public static Var const__36;

    public static Object const__37;

    public static Object const__38;

    public static AFn const__39;

    public static Var const__40;

    public static Object const__41;

    public static Object const__42;

    public static AFn const__43;

    public static Var const__44;

    public static Object const__45;

    public static Object const__46;

    public static AFn const__47;

    public static Var const__48;

    public static Object const__49;

    public static Object const__50;

    public static AFn const__51;

    public static Var const__52;

    public static Object const__53;

    public static Object const__54;

    public static AFn const__55;

    public static Var const__56;

    public static Object const__57;

    public static Object const__58;

    public static AFn const__59;

    public static Var const__60;

    public static Object const__61;

    public static Object const__62;

    public static AFn const__63;

    public static Var const__64;

    public static Object const__65;

    /**
     * The :doc keyword. cross-contextual-map is the first var here whose metadata map carries a
     * doc string.
     */
    public static Keyword const__66;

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

    public static Var const__77;

    public static Object const__78;

    public static Object const__79;

    public static AFn const__80;

    public static Var const__81;

    public static Object const__82;

    public static Object const__83;

    public static AFn const__84;

    public static Var const__85;

    public static Object const__86;

    public static Object const__87;

    public static AFn const__88;

    public static Var const__89;

    public static Object const__90;

    public static Object const__91;

    public static AFn const__92;

    public static Var const__93;

    public static Object const__94;

    public static Object const__95;

    public static AFn const__96;

    public static Var const__97;

    public static Object const__98;

    public static Object const__99;

    public static AFn const__100;

    public static Var const__101;

    public static Object const__102;

    public static Object const__103;

    public static AFn const__104;

    public static Var const__105;

    public static Object const__106;

    public static Object const__107;

    public static AFn const__108;

    public static Var const__109;

    public static Object const__110;

    public static Object const__111;

    public static AFn const__112;

    /**
     * Runs the namespace body in a fixed order. It enters the namespace, runs the loading
     * function, runs the transaction step, runs four setup functions, and then defines the vars in
     * sequence. Each var gets setMeta before bindRoot, so its arglists and docs are attached
     * before its root value becomes visible. fn__24985 runs between binding stringify-rev and
     * binding Rev, so moving steps around changes what is already bound when each one runs.
     */
    public static void load() {
        // Catches every Throwable, errors included, and hands it to rethrow, so nothing here is
        // wrapped in a new exception.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new history$loading__5340__auto____22859()).invoke();
            // Both operands are fixed symbols from __init0, synchrony.history and clojure.core.
            // Symbol equality compares namespace and name, which differ here, so the transaction
            // step always runs for this namespace.
            if (!((Symbol) const__1).equals(const__2)) {
                // runInTransaction runs the callable inside an STM transaction. Any ref changes it
                // makes commit together, or the body is retried as a whole on conflict.
                LockingTransaction.runInTransaction(((Callable) (new history$fn__24872())));
            }
            ((IFn) new history$fn__24875()).invoke();
            ((IFn) new history$fn__24905()).invoke();
            ((IFn) new history$fn__24926()).invoke();
            ((IFn) new history$fn__24948()).invoke();
            ((Var) const__3).setMeta(((IPersistentMap) const__11));
            ((Var) const__3).bindRoot(((IFn) (new history$revision_info())));


            ((Var) const__12).setMeta(((IPersistentMap) const__15));
            ((Var) const__12).bindRoot(((IFn) (new history$qualify_rev())));


            ((Var) const__16).setMeta(((IPersistentMap) const__19));
            ((Var) const__16).bindRoot(((IFn) (new history$unqualify_rev())));


            ((Var) const__20).setMeta(((IPersistentMap) const__23));
            ((Var) const__20).bindRoot(((IFn) (new history$rev_partition())));


            ((Var) const__24).setMeta(((IPersistentMap) const__27));
            ((Var) const__24).bindRoot(((IFn) (new history$stringify_rev())));


            ((IFn) new history$fn__24985()).invoke();
            ((Var) const__28).setMeta(((IPersistentMap) const__30));
            ((Var) const__28).bindRoot(const__31);


            ((Var) const__32).setMeta(((IPersistentMap) const__35));
            ((Var) const__32).bindRoot(((IFn) (new history$stringify_unqualified_rev())));


            ((Var) const__36).setMeta(((IPersistentMap) const__39));
            ((Var) const__36).bindRoot(((IFn) (new history$parse_rev())));


            ((Var) const__40).setMeta(((IPersistentMap) const__43));
            ((Var) const__40).bindRoot(((IFn) (new history$generate_rev())));


            ((Var) const__44).setMeta(((IPersistentMap) const__47));
            ((Var) const__44).bindRoot(((IFn) (new history$tag_master_revision())));


            ((Var) const__48).setMeta(((IPersistentMap) const__51));
            ((Var) const__48).bindRoot(((IFn) (new history$master_revision_QMARK_())));


            ((Var) const__52).setMeta(((IPersistentMap) const__55));
            ((Var) const__52).bindRoot(((IFn) (new history$master_head())));


            ((Var) const__56).setMeta(((IPersistentMap) const__59));
            ((Var) const__56).bindRoot(((IFn) (new history$revisions_by_rev())));


            ((Var) const__60).setMeta(((IPersistentMap) const__63));
            ((Var) const__60).bindRoot(((IFn) (new history$ancestor_revisions())));


            ((Var) const__64).setMeta(((IPersistentMap) const__68));
            ((Var) const__64).bindRoot(((IFn) (new history$cross_contextual_map())));


            ((Var) const__69).setMeta(((IPersistentMap) const__72));
            ((Var) const__69).bindRoot(((IFn) (new history$rebase1())));


            ((Var) const__73).setMeta(((IPersistentMap) const__76));
            ((Var) const__73).bindRoot(((IFn) (new history$rebase())));


            ((Var) const__77).setMeta(((IPersistentMap) const__80));
            ((Var) const__77).bindRoot(((IFn) (new history$split_right())));


            ((Var) const__81).setMeta(((IPersistentMap) const__84));
            ((Var) const__81).bindRoot(((IFn) (new history$compose_mixed())));


            ((Var) const__85).setMeta(((IPersistentMap) const__88));
            ((Var) const__85).bindRoot(((IFn) (new history$reconcile())));


            ((Var) const__89).setMeta(((IPersistentMap) const__92));
            ((Var) const__89).bindRoot(((IFn) (new history$backtrack())));


            ((Var) const__93).setMeta(((IPersistentMap) const__96));
            ((Var) const__93).bindRoot(((IFn) (new history$link())));


            ((Var) const__97).setMeta(((IPersistentMap) const__100));
            ((Var) const__97).bindRoot(((IFn) (new history$path_to_rev())));


            ((Var) const__101).setMeta(((IPersistentMap) const__104));
            ((Var) const__101).bindRoot(((IFn) (new history$revision_sequence())));


            ((Var) const__105).setMeta(((IPersistentMap) const__108));
            ((Var) const__105).bindRoot(((IFn) (new history$merge_divergence())));


            ((Var) const__109).setMeta(((IPersistentMap) const__112));
            ((Var) const__109).bindRoot(((IFn) (new history$merge_revisions())));
        } catch (Throwable t) {
            // rethrow never returns normally. Writing throw here lets the catch block end abruptly
            // for Java's flow rules, while callers still receive the original throwable, not a
            // RuntimeException.
            throw rethrow(t);
        }
    }

    /**
     * Fills const__0 through const__99 in field order. RT.var returns the var for a namespace and
     * name, interning it if absent. Symbol.intern with a null namespace yields an unqualified
     * symbol. Each list and map is built by its own call, so const__5 and the :arglists value
     * inside const__11 are equal but separately constructed.
     */
    public static void __init0() {

        const__0 = ((Var) RT.var("clojure.core", "in-ns"));

        // Unqualified, with a null namespace part. The equality check in load therefore compares
        // the full dotted name, which does not match clojure.core.
        const__1 = ((AFn) Symbol.intern(null, "synchrony.history"));

        const__2 = ((AFn) Symbol.intern(null, "clojure.core"));

        const__3 = ((Var) RT.var("synchrony.history", "revision-info"));

        const__4 = ((Keyword) RT.keyword(null, "arglists"));

        const__5 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__24946"))}));

        const__6 = ((Keyword) RT.keyword(null, "line"));

        // Integer literals autobox here, so const__7 holds an Integer 18, equal to the :line value
        // placed in const__11.
        const__7 = 18;

        const__8 = ((Keyword) RT.keyword(null, "column"));

        const__9 = 1;

        const__10 = ((Keyword) RT.keyword(null, "file"));

        // RT.map takes alternating keys and values. The eight arguments here give four entries,
        // :arglists, :line, :column and :file, and an odd count would not form pairs.
        const__11 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__24946"))})), RT.keyword(null, "line"), 18, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__12 = ((Var) RT.var("synchrony.history", "qualify-rev"));

        // Arglists for qualify-rev: one form taking rev and partition.
        const__13 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"), Symbol.intern(null, "partition"))}));

        const__14 = 20;

        const__15 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"), Symbol.intern(null, "partition"))})), RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__16 = ((Var) RT.var("synchrony.history", "unqualify-rev"));

        const__17 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"))}));

        const__18 = 23;

        const__19 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"))})), RT.keyword(null, "line"), 23, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__20 = ((Var) RT.var("synchrony.history", "rev-partition"));

        const__21 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"))}));

        const__22 = 26;

        const__23 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"))})), RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__24 = ((Var) RT.var("synchrony.history", "stringify-rev"));

        const__25 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"))}));

        const__26 = 29;

        const__27 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"))})), RT.keyword(null, "line"), 29, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        // Rev is the one var in this table with no arglists constant, so the next field is its
        // position number.
        const__28 = ((Var) RT.var("synchrony.history", "Rev"));

        const__29 = 39;

        const__30 = ((AFn) RT.map(RT.keyword(null, "line"), 39, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        // RT.classForName resolves the class through Clojure's runtime. If the class cannot be
        // loaded, __init0 throws and the static block never reaches load.
        const__31 = RT.classForName("synchrony.history.rev");

        const__32 = ((Var) RT.var("synchrony.history", "stringify-unqualified-rev"));

        const__33 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"))}));

        const__34 = 41;

        const__35 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"))})), RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__36 = ((Var) RT.var("synchrony.history", "parse-rev"));

        const__37 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "str"))}));

        const__38 = 44;

        const__39 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "str"))})), RT.keyword(null, "line"), 44, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__40 = ((Var) RT.var("synchrony.history", "generate-rev"));

        const__41 = PersistentList.create(Arrays.asList(new Object[]{RT.vector()}));

        const__42 = 50;

        const__43 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector()})), RT.keyword(null, "line"), 50, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__44 = ((Var) RT.var("synchrony.history", "tag-master-revision"));

        const__45 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revision"))}));

        const__46 = 53;

        const__47 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revision"))})), RT.keyword(null, "line"), 53, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__48 = ((Var) RT.var("synchrony.history", "master-revision?"));

        const__49 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revision"))}));

        const__50 = 56;

        const__51 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revision"))})), RT.keyword(null, "line"), 56, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__52 = ((Var) RT.var("synchrony.history", "master-head"));

        const__53 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revisions"))}));

        const__54 = 59;

        const__55 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revisions"))})), RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__56 = ((Var) RT.var("synchrony.history", "revisions-by-rev"));

        const__57 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revisions"))}));

        const__58 = 65;

        const__59 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revisions"))})), RT.keyword(null, "line"), 65, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__60 = ((Var) RT.var("synchrony.history", "ancestor-revisions"));

        const__61 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revision-by-rev"), Symbol.intern(null, "rev"))}));

        const__62 = 69;

        const__63 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revision-by-rev"), Symbol.intern(null, "rev"))})), RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__64 = ((Var) RT.var("synchrony.history", "cross-contextual-map"));

        const__65 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xop"), Symbol.intern(null, "xs"), Symbol.intern(null, "zs"))}));

        const__66 = ((Keyword) RT.keyword(null, "doc"));

        const__67 = 74;

        // The doc string is stored in the map as written. It becomes the var's :doc metadata when
        // load calls setMeta on cross-contextual-map.
        const__68 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xop"), Symbol.intern(null, "xs"), Symbol.intern(null, "zs"))})), RT.keyword(null, "doc"), "Calls xop with ([x1 z1], [x1', z2], ..., [x2, z1'], [x2', z2']).", RT.keyword(null, "line"), 74, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__69 = ((Var) RT.var("synchrony.history", "rebase1"));

        const__70 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "local-r"), Symbol.intern(null, "remot-rs"))}));

        const__71 = 85;

        const__72 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "local-r"), Symbol.intern(null, "remot-rs"))})), RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__73 = ((Var) RT.var("synchrony.history", "rebase"));

        const__74 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "local-rs"), Symbol.intern(null, "remot-rs"))}));

        const__75 = 88;

        const__76 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "local-rs"), Symbol.intern(null, "remot-rs"))})), RT.keyword(null, "line"), 88, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__77 = ((Var) RT.var("synchrony.history", "split-right"));

        // The parameter vector for split-right carries its own metadata: a :pre entry holding the
        // form (vector? v), itself tagged with a :line and :column. This is arglists data only.
        // Whether the condition is checked depends on the function object that load binds.
        const__78 = PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(Symbol.intern(null, "pred"), Symbol.intern(null, "v"))).withMeta(((IPersistentMap) RT.map(RT.keyword(null, "pre"), RT.vector((((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "vector?"), Symbol.intern(null, "v")}))).withMeta(((IPersistentMap) RT.map(RT.keyword(null, "line"), 92, RT.keyword(null, "column"), 10))))))))}));

        const__79 = 91;

        const__80 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(Symbol.intern(null, "pred"), Symbol.intern(null, "v"))).withMeta(((IPersistentMap) RT.map(RT.keyword(null, "pre"), RT.vector((((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "vector?"), Symbol.intern(null, "v")}))).withMeta(((IPersistentMap) RT.map(RT.keyword(null, "line"), 92, RT.keyword(null, "column"), 10))))))))})), RT.keyword(null, "line"), 91, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__81 = ((Var) RT.var("synchrony.history", "compose-mixed"));

        const__82 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rs"), Symbol.intern(null, "mixed-rs"))}));

        const__83 = 96;

        // Same four position and file entries as the other maps, plus :doc. Each map here holds
        // one arglists form, taking rs and mixed-rs.
        const__84 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rs"), Symbol.intern(null, "mixed-rs"))})), RT.keyword(null, "doc"), "Optimization pass to run before reconcile that will compose all\n  revisions in mixed-rs that are not contained in rs and follow after\n  the last revision that is contained in rs. If there are no mixed-rs\n  revisions contained in rs, will compose all of mixed-rs into a single\n  revision.\n\n  We can't compose mixed-rs that are interleaved with rs (we can only\n  compose the last chunk that's not contained in rs) because composition\n  affects the outcome of a subsequent transformations (happening in\n  reconcile), and we have to reproduce exactly the same transformations\n  that happend on the server (which doesn't involve composition).", RT.keyword(null, "line"), 96, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__85 = ((Var) RT.var("synchrony.history", "reconcile"));

        const__86 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rs"), Symbol.intern(null, "mixed-rs"))}));

        const__87 = 119;

        const__88 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rs"), Symbol.intern(null, "mixed-rs"))})), RT.keyword(null, "doc"), "Given a sequence of revisions A and a sequence of revisions B which\n  may have some of A's revisions mixed in, return A and B transformed\n  against each other with revisions contained in both eliminated.", RT.keyword(null, "line"), 119, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__89 = ((Var) RT.var("synchrony.history", "backtrack"));

        // backtrack lists six parameters, the most of any var in this table; merge-revisions, with
        // five, is next.
        const__90 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xform"), Symbol.intern(null, "compose-revisions"), Symbol.intern(null, "pick?"), Symbol.intern(null, "inverse"), Symbol.intern(null, "revisions"), Symbol.intern(null, "off"))}));

        const__91 = 132;

        const__92 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xform"), Symbol.intern(null, "compose-revisions"), Symbol.intern(null, "pick?"), Symbol.intern(null, "inverse"), Symbol.intern(null, "revisions"), Symbol.intern(null, "off"))})), RT.keyword(null, "doc"), "Given a sequence of revisions, pick? revisions from it and transform\n  their inverse against the rest.\n\n  The result is [picked-inversed-revision, not-picked-revisions] such\n  that picked-inversed-revision can be applied on top of the original\n  sequence to undo the picked revisions, and the not-picked-revisions\n  can be applied to the parent of the original sequence (again to undo\n  the picked revisions).\n\n  The algorithm is based on the following properties:\n  1. transforming two concurrent deltas will yield two transformed\n     deltas that can be applied each on to the top of the opposite\n     untransformed delta to yield the identical result,\n  2. the inverse of a delta cancels out the inversed delta,\n\n  The following graphic describes how these properties are used. The first\n  column represents the actualy history with L3it, L2it, L1it being the\n  undo revisions that are generated and the remaining columns show the\n  \"alternate\" history for each undo step that would result in the\n  exact same result as that undo step (indicated with a '*').\n\n  L1------------L1i  L1 and L1i cancel each other out\n  R1            R1t\n  L2-------L2i  |    L2 and L2i cancel each other out\n  R2       R2t  R2tt\n  L3---L3i |    |    L3 and L3i cancel each other out (cancel out property)\n  R3   R3t R3tt R3ttt\n  L3it-*   |    |\n  L2itt----*    |\n  L1ittt--------* (identical result property)\n\n  L1i   is L1 inversed,\n  R1t   is R1 transformed against L1,\n  R2tt  is R1 transformed against L1 and L2,\n  L1it  is L1 inversed then transformed etc.\n  ", RT.keyword(null, "line"), 132, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__93 = ((Var) RT.var("synchrony.history", "link"));

        const__94 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "parent"), Symbol.intern(null, "revisions"))}));

        const__95 = 183;

        const__96 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "parent"), Symbol.intern(null, "revisions"))})), RT.keyword(null, "line"), 183, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__97 = ((Var) RT.var("synchrony.history", "path-to-rev"));

        const__98 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"), Symbol.intern(null, "revisions"))}));

        // __init0 stops at this number. The metadata map for path-to-rev, const__100, is built at
        // the start of __init1, so that var's constants are split across the two methods.
        const__99 = 191;

    }

    /**
     * Fills const__100 through const__112. Every value is built from literals and library calls,
     * with no reads of fields set by __init0.
     */
    public static void __init1() {

        const__100 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rev"), Symbol.intern(null, "revisions"))})), RT.keyword(null, "line"), 191, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__101 = ((Var) RT.var("synchrony.history", "revision-sequence"));

        // revision-sequence has two forms. One takes to-rev and revisions, and the other adds
        // from-rev in front, for three parameters.
        const__102 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "to-rev"), Symbol.intern(null, "revisions")), RT.vector(Symbol.intern(null, "from-rev"), Symbol.intern(null, "to-rev"), Symbol.intern(null, "revisions"))}));

        const__103 = 196;

        const__104 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "to-rev"), Symbol.intern(null, "revisions")), RT.vector(Symbol.intern(null, "from-rev"), Symbol.intern(null, "to-rev"), Symbol.intern(null, "revisions"))})), RT.keyword(null, "line"), 196, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__105 = ((Var) RT.var("synchrony.history", "merge-divergence"));

        const__106 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revisions"), Symbol.intern(null, "left-parent"), Symbol.intern(null, "dest-head"))}));

        const__107 = 212;

        // The doc string, text diagram included, is kept verbatim as the :doc of merge-divergence
        // when load attaches this map.
        const__108 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revisions"), Symbol.intern(null, "left-parent"), Symbol.intern(null, "dest-head"))})), RT.keyword(null, "doc"), "Returns the revisions that diverge from the given revision on the\n  destination branch.\n\n  Assumes the given parent (if it is not on the destination branch) has\n  also been merged. Revisions having a parent that isn't either 1. a\n  revision on the destination branch, or 2. merged into the destination\n  branch, are not supported.\n\n  The revisions argument must include the parent of the merge and any\n  later revisions up to dest-head.\n\n  When merging revision, two merge revisions are created, the left and\n  right merge revisions. The right merge revision advances the\n  destination branch to account for all revisions that happened on the\n  source branch, the left merge revision advances the source branch to\n  account for all revisions that happened on the destination branch. The\n  state of the entity at both merge revisions is identical. The left\n  merge revision is necessary to transform any subsequent revision\n  descending from the given revision in a later merge.\n\n  If A is the destination branch and B is the source branch, then the\n  graph might look like this where LM and RM are the left-merge and\n  right-merge revisions respectively.\n\n          (A)\n         /   \\\n        /     \\\n      (B)_ _  (A)\n      /  \\ \\/  \\\n     /    \\/\\___\\\n    /   (LM)     (RM)\n  (B)______         \\\n     \\    \\________(A)\n      \\   /\\________\\\n      (LM)            (RM)\n\n  Notice:\n\n  - RM is part of the destination branch A but LM isn't part of the\n    source branch B (LM is only used for transforming subsequent B\n    revisions),\n  - each corresponding LM and RM have the same two parents, one B parent\n    and one A parent (but LM will have the B parent as the 1st\n    parent and RM will have the A parent as the 1st parent.\n  ", RT.keyword(null, "line"), 212, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

        const__109 = ((Var) RT.var("synchrony.history", "merge-revisions"));

        // merge-revisions lists five parameters: revisions, revision, dest-head, left-rev and
        // right-rev.
        const__110 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revisions"), Symbol.intern(null, "revision"), Symbol.intern(null, "dest-head"), Symbol.intern(null, "left-rev"), Symbol.intern(null, "right-rev"))}));

        const__111 = 301;

        // The last metadata map. load attaches it to merge-revisions, the final var it binds.
        const__112 = ((AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "revisions"), Symbol.intern(null, "revision"), Symbol.intern(null, "dest-head"), Symbol.intern(null, "left-rev"), Symbol.intern(null, "right-rev"))})), RT.keyword(null, "line"), 301, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/history.clj"));

    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time. This lets a
        // checked exception escape load even though load declares none.
        throw (T) thrown;
    }
}
