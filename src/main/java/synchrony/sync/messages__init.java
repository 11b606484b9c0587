/*
 * Loads the Clojure namespace synchrony.sync.messages when this class is first initialized. The
 * static block fills the constant fields, pushes namespace and loader bindings for the current
 * thread, runs load, and pops those bindings even if load throws. load switches into the
 * namespace, runs a loading function and a transactional step, and then defines sixteen Vars one
 * after another. Each Var gets a metadata map and then a function instance as its root. Every step
 * reads constants that __init0 must already have built, so the static block calls __init0 before
 * anything else.
 */
package synchrony.sync;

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
import java.util.concurrent.Callable;

/**
 * Holds every Var, symbol, keyword and metadata map the load needs as static fields, so they are
 * built once in __init0 and then read by load.
 */
public class messages__init {
    /**
     * The clojure.core/in-ns Var; load calls its root function with const__1 to make
     * synchrony.sync.messages the current namespace before anything is defined.
     */
    public static Var const__0;
    /**
     * Symbol naming this namespace; besides being passed to in-ns it is compared with const__2 to
     * decide whether the transactional step in load runs.
     */
    public static AFn const__1;
    public static AFn const__2;
    /**
     * Var for envelope, followed by its metadata parts: const__4, const__6, const__8 and const__10
     * are the :arglists, :line, :column and :file keywords, const__5, const__7 and const__9 are
     * matching values, and const__11 is the assembled map that load attaches.
     */
    public static Var const__3;
    public static Keyword const__4;
    public static Object const__5;
    public static Keyword const__6;
    public static Object const__7;
    public static Keyword const__8;
    public static Object const__9;
    public static Keyword const__10;
    public static AFn const__11;
    /**
     * From here each definition uses four fields in the same order: the Var, its arglists list, an
     * integer position value, and the full metadata map passed to setMeta; const__12 to const__15,
     * for example, belong to revision-record.
     */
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
    public static Var const__28;
    public static Object const__29;
    public static Object const__30;
    public static AFn const__31;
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
    /**
     * The last two groups, starting at const__64 and const__68, keep the four-field layout, but
     * their arglists hold one vector with a single error-message parameter.
     */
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
    public static Object const__66;
    public static AFn const__67;
    public static Var const__68;
    public static Object const__69;
    public static Object const__70;
    public static AFn const__71;

    static {
        // Must run first: before __init0 every const field is null, so the first getRawRoot call
        // in load would throw a NullPointerException.
        __init0();
        // Pushes thread bindings for the current namespace and for this class's loader, so that
        // the in-ns call in load can set the current namespace for this thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.sync.messages__init").getClassLoader());
        try {
            // A throwable escaping load leaves the static initializer, which the JVM reports as an
            // ExceptionInInitializerError; after that the class cannot be initialized in the same
            // JVM.
            load();
        } finally {
            // Sits in finally so the bindings pushed above are popped whether load returns or
            // throws; without it the thread would keep this namespace as its current one.
            Var.popThreadBindings();
        }
    }

    /**
     * Works top to bottom: switch namespace, run the loading function, maybe run a transaction,
     * then for each definition invoke one anonymous function and bind one Var. Nothing is undone
     * on failure, so Vars bound before a failing step keep their new roots.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)new messages$loading__5340__auto____22464()).invoke();
            // const__1 is synchrony.sync.messages and const__2 is clojure.core, so equals returns
            // false and the else branch runs on every load; the empty branch would only be taken
            // for a namespace named clojure.core.
            if (((Symbol)const__1).equals(const__2)) {
            } else {
                // runInTransaction runs the function inside a Clojure STM transaction, so any ref
                // changes it makes commit together, and the function may be retried if another
                // transaction conflicts.
                LockingTransaction.runInTransaction((Callable)new messages$fn__22466());
            }
            ((IFn)new messages$fn__22470()).invoke();
            // Every definition follows this order: setMeta attaches the :arglists, :line, :column
            // and :file map built in __init0, and bindRoot then installs a new function instance
            // as the Var's root value.
            Var envelopeVar = messages__init.const__3;
            envelopeVar.setMeta((IPersistentMap)const__11);
            envelopeVar.bindRoot(new messages$envelope());
            ((IFn)new messages$fn__22502()).invoke();
            Var revisionRecordVar = messages__init.const__12;
            revisionRecordVar.setMeta((IPersistentMap)const__15);
            revisionRecordVar.bindRoot(new messages$revision_record());
            ((IFn)new messages$fn__22532()).invoke();
            Var revisionRecordsVar = messages__init.const__16;
            revisionRecordsVar.setMeta((IPersistentMap)const__19);
            revisionRecordsVar.bindRoot(new messages$revision_records());
            ((IFn)new messages$fn__22556()).invoke();
            Var initRequestVar = messages__init.const__20;
            initRequestVar.setMeta((IPersistentMap)const__23);
            initRequestVar.bindRoot(new messages$init_request());
            ((IFn)new messages$fn__22586()).invoke();
            Var initResponseVar = messages__init.const__24;
            initResponseVar.setMeta((IPersistentMap)const__27);
            initResponseVar.bindRoot(new messages$init_response());
            ((IFn)new messages$fn__22628()).invoke();
            Var joinRequestVar = messages__init.const__28;
            joinRequestVar.setMeta((IPersistentMap)const__31);
            joinRequestVar.bindRoot(new messages$join_request());
            ((IFn)new messages$fn__22652()).invoke();
            Var leaveRequestVar = messages__init.const__32;
            leaveRequestVar.setMeta((IPersistentMap)const__35);
            leaveRequestVar.bindRoot(new messages$leave_request());
            ((IFn)new messages$fn__22676()).invoke();
            Var tpRevisionRecordVar = messages__init.const__36;
            tpRevisionRecordVar.setMeta((IPersistentMap)const__39);
            tpRevisionRecordVar.bindRoot(new messages$tp_revision_record());
            ((IFn)new messages$fn__22703()).invoke();
            Var tpRemoveRequestVar = messages__init.const__40;
            tpRemoveRequestVar.setMeta((IPersistentMap)const__43);
            tpRemoveRequestVar.bindRoot(new messages$tp_remove_request());
            ((IFn)new messages$fn__22727()).invoke();
            Var ackMessageVar = messages__init.const__44;
            ackMessageVar.setMeta((IPersistentMap)const__47);
            ackMessageVar.bindRoot(new messages$ack_message());
            ((IFn)new messages$fn__22751()).invoke();
            Var pingMessageVar = messages__init.const__48;
            pingMessageVar.setMeta((IPersistentMap)const__51);
            pingMessageVar.bindRoot(new messages$ping_message());
            ((IFn)new messages$fn__22772()).invoke();
            Var errorMessageVar = messages__init.const__52;
            errorMessageVar.setMeta((IPersistentMap)const__55);
            errorMessageVar.bindRoot(new messages$error_message());
            ((IFn)new messages$fn__22802()).invoke();
            Var revisionVar = messages__init.const__56;
            revisionVar.setMeta((IPersistentMap)const__59);
            revisionVar.bindRoot(new messages$revision());
            ((IFn)new messages$fn__22835()).invoke();
            Var publishVar = messages__init.const__60;
            publishVar.setMeta((IPersistentMap)const__63);
            publishVar.bindRoot(new messages$publish());
            // publish and the two error-message helpers are bound back to back, with no anonymous
            // function call between these last three definitions.
            Var exDataFromErrorMessageVar = messages__init.const__64;
            exDataFromErrorMessageVar.setMeta((IPersistentMap)const__67);
            exDataFromErrorMessageVar.bindRoot(new messages$ex_data_from_error_message());
            // Final step; if it completes, load returns normally and the finally block in the
            // static initializer pops the thread bindings.
            Var exInfoFromErrorMessageVar = messages__init.const__68;
            exInfoFromErrorMessageVar.setMeta((IPersistentMap)const__71);
            exInfoFromErrorMessageVar.bindRoot(new messages$ex_info_from_error_message());
        } catch (Throwable throwable) {
            // Hands the original throwable to rethrow, which throws it unchanged; the throw
            // keyword only makes the statement type-check, since rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds every constant in one pass without binding any root, so after it runs the Vars exist
     * but stay unbound until load gives each one a value.
     */
    public static void __init0() {
        // RT.var finds or creates the named namespace and interns the Var in it, so this lookup
        // succeeds even though the Var has no value yet.
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern(null, "synchrony.sync.messages");
        const__2 = (AFn)Symbol.intern(null, "clojure.core");
        const__3 = (Var)RT.var("synchrony.sync.messages", "envelope");
        const__4 = (Keyword)RT.keyword(null, "arglists");
        // Two arities: an empty vector for zero arguments and a vector holding one generated
        // symbol for one argument; the same shape repeats for every definition through publish.
        const__5 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22468"))}));
        const__6 = (Keyword)RT.keyword(null, "line");
        // The int literal is autoboxed to an Integer because the field is typed Object; the same
        // value appears again inside const__11.
        const__7 = 4;
        const__8 = (Keyword)RT.keyword(null, "column");
        const__9 = 1;
        const__10 = (Keyword)RT.keyword(null, "file");
        // RT.map takes alternating keys and values, here four pairs, and builds a fresh map
        // instead of reusing the keyword and value fields set just above.
        const__11 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22468"))})), RT.keyword(null, "line"), 4, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__12 = (Var)RT.var("synchrony.sync.messages", "revision-record");
        const__13 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22500"))}));
        const__14 = 5;
        const__15 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22500"))})), RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__16 = (Var)RT.var("synchrony.sync.messages", "revision-records");
        const__17 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22530"))}));
        const__18 = 6;
        const__19 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22530"))})), RT.keyword(null, "line"), 6, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__20 = (Var)RT.var("synchrony.sync.messages", "init-request");
        const__21 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22554"))}));
        const__22 = 7;
        const__23 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22554"))})), RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__24 = (Var)RT.var("synchrony.sync.messages", "init-response");
        const__25 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22584"))}));
        const__26 = 9;
        const__27 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22584"))})), RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__28 = (Var)RT.var("synchrony.sync.messages", "join-request");
        const__29 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22626"))}));
        const__30 = 11;
        const__31 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22626"))})), RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__32 = (Var)RT.var("synchrony.sync.messages", "leave-request");
        const__33 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22650"))}));
        const__34 = 12;
        const__35 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22650"))})), RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__36 = (Var)RT.var("synchrony.sync.messages", "tp-revision-record");
        const__37 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22674"))}));
        const__38 = 13;
        const__39 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22674"))})), RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__40 = (Var)RT.var("synchrony.sync.messages", "tp-remove-request");
        const__41 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22701"))}));
        const__42 = 14;
        const__43 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22701"))})), RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__44 = (Var)RT.var("synchrony.sync.messages", "ack-message");
        const__45 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22725"))}));
        const__46 = 15;
        const__47 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22725"))})), RT.keyword(null, "line"), 15, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__48 = (Var)RT.var("synchrony.sync.messages", "ping-message");
        const__49 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22749"))}));
        const__50 = 16;
        const__51 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22749"))})), RT.keyword(null, "line"), 16, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__52 = (Var)RT.var("synchrony.sync.messages", "error-message");
        const__53 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22770"))}));
        const__54 = 17;
        const__55 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22770"))})), RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__56 = (Var)RT.var("synchrony.sync.messages", "revision");
        const__57 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22800"))}));
        const__58 = 18;
        const__59 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22800"))})), RT.keyword(null, "line"), 18, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__60 = (Var)RT.var("synchrony.sync.messages", "publish");
        const__61 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22833"))}));
        const__62 = 19;
        const__63 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern(null, "G__22833"))})), RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__64 = (Var)RT.var("synchrony.sync.messages", "ex-data-from-error-message");
        // Unlike the earlier arglists, this one has a single arity whose only parameter is the
        // symbol error-message.
        const__65 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "error-message"))}));
        const__66 = 21;
        const__67 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "error-message"))})), RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
        const__68 = (Var)RT.var("synchrony.sync.messages", "ex-info-from-error-message");
        const__69 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "error-message"))}));
        const__70 = 26;
        const__71 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "error-message"))})), RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/messages.clj");
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time, and the original
        // object, checked or not, propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
