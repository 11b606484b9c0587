/*
 * Loads the Clojure namespace synchrony.sync.end-point into the runtime. Class initialization
 * fills the public static const__ fields with vars, symbols, keywords and metadata maps, then runs
 * load with the namespace and this class's loader bound for the current thread. load switches to
 * the namespace and runs its setup function objects. It then defines each var by attaching a
 * metadata map and binding a root: a fresh end_point$ function instance, or in two cases a
 * computed value. It also registers dispatch values on the receive-message and receive-event
 * multimethods, and the const__ fields must be filled before load runs because load only reads
 * them.
 */
package synchrony.sync;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Every member is static, so the class does its work once, when the JVM initializes it. load is
 * public, so it can be called again later to rebind the vars, provided the namespace binding it
 * relies on is in place on that thread.
 */
public class end_point__init {
    /**
     * Var for clojure.core/in-ns, whose root load calls first. in-ns sets *ns* through a thread
     * binding and fails when *ns* is not thread-bound, which is why the static initializer pushes
     * bindings before calling load.
     */
    public static Var const__0;
    /**
     * Symbol naming this namespace. It is passed to in-ns and compared with const__2 before the
     * transaction step in load.
     */
    public static AFn const__1;
    /**
     * Symbol clojure.core, the only namespace for which load skips the transaction step. Because
     * const__1 names a different namespace, the step always runs here.
     */
    public static AFn const__2;
    /**
     * First field of a group that repeats for each defined function var: the Var, an arglists
     * list, a source-position Integer, and the metadata map that load attaches. const__3 to
     * const__11 form that group for transform-event, with the shared keywords interleaved.
     */
    public static Var const__3;
    /**
     * The keywords :arglists, :line, :column and :file, plus the shared column value 1. The
     * metadata maps built later create these keys again through RT.keyword, which interns
     * keywords, so the map keys are the very same instances as these fields.
     */
    public static Keyword const__4;
    public static Object const__5;
    public static Keyword const__6;
    public static Object const__7;
    public static Keyword const__8;
    public static Object const__9;
    public static Keyword const__10;
    /**
     * Metadata map for transform-event. Its :arglists records two arities, none or one argument,
     * and its :file entry points at synchrony/sync/end_point.clj; load casts it to IPersistentMap,
     * which RT.map's result satisfies.
     */
    public static AFn const__11;
    /**
     * connected-event through update-event each have a group of the same shape as
     * transform-event's. Each records a zero-or-one-argument arity under its own gensym parameter
     * name.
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
    /**
     * message-event's group differs from the event groups above. Its arglists holds a single
     * arity, [message], with no zero-argument form.
     */
    public static Var const__56;
    public static Object const__57;
    public static Object const__58;
    public static AFn const__59;
    /**
     * dispatch-event's group records one arity, [event-handlers event]. Its var is the first one
     * load defines with no setup call right before it.
     */
    public static Var const__60;
    public static Object const__61;
    public static Object const__62;
    public static AFn const__63;
    /**
     * record-revisions has only a Var, an Integer and a metadata map with no :arglists entry. Its
     * root is a value returned by partial rather than a function instance, so documentation tools
     * reading :arglists show no argument list for it.
     */
    public static Var const__64;
    public static Object const__65;
    public static AFn const__66;
    /**
     * Vars clojure.core/partial and cynonex.core/contextual-map, which load reads with getRawRoot
     * when it binds record-revisions. If contextual-map has no root by then, partial wraps the
     * var's Unbound object, and calls through record-revisions fail later rather than at load
     * time.
     */
    public static Var const__67;
    public static Var const__68;
    /**
     * Groups for transform-revisions through close-session follow, each recording one arity whose
     * parameters mostly start with end-point.
     */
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
    public static Var const__113;
    public static Object const__114;
    public static Object const__115;
    public static AFn const__116;
    public static Var const__117;
    public static Object const__118;
    public static Object const__119;
    public static AFn const__120;
    /**
     * Var for the receive-message multimethod, then its first two dispatch values, :init-response
     * and :ack-message. load reads this Var's root as a MultiFn each time it adds methods.
     */
    public static Var const__121;
    public static Keyword const__122;
    public static Keyword const__123;
    public static Var const__124;
    public static Object const__125;
    public static Object const__126;
    public static AFn const__127;
    /**
     * Further receive-message dispatch values: :revision-records, :leave-request, :join-request
     * and :tp-remove-request.
     */
    public static Keyword const__128;
    public static Keyword const__129;
    public static Keyword const__130;
    public static Keyword const__131;
    /**
     * Var for the receive-event multimethod, followed by its dispatch values :transform,
     * :connected, :disconnected and :end. :error-message in const__137 is registered on
     * receive-message instead.
     */
    public static Var const__132;
    public static Keyword const__133;
    public static Keyword const__134;
    public static Keyword const__135;
    public static Keyword const__136;
    public static Keyword const__137;
    public static Var const__138;
    public static Object const__139;
    public static Object const__140;
    public static AFn const__141;
    public static Var const__142;
    public static Object const__143;
    public static Object const__144;
    public static AFn const__145;
    /**
     * The dispatch values :undo, :redo and :undo-level, which load registers on receive-event
     * after unredo is defined.
     */
    public static Keyword const__146;
    public static Keyword const__147;
    public static Keyword const__148;
    public static Var const__149;
    public static Object const__150;
    public static Object const__151;
    public static AFn const__152;
    public static Var const__153;
    public static Object const__154;
    public static Object const__155;
    public static AFn const__156;
    public static Var const__157;
    public static Object const__158;
    public static Object const__159;
    public static AFn const__160;
    public static Var const__161;
    public static Object const__162;
    public static Object const__163;
    public static AFn const__164;
    public static Var const__165;
    public static Object const__166;
    public static Object const__167;
    public static AFn const__168;
    public static Var const__169;
    public static Object const__170;
    public static Object const__171;
    public static AFn const__172;
    /**
     * messages-requiring-cmt has no arglists either, because its root is the set in const__177 and
     * not a function instance.
     */
    public static Var const__173;
    public static Object const__174;
    public static AFn const__175;
    /**
     * The :revision-record keyword, singular. const__177 creates the same keyword again, and
     * interning makes both the same instance. It is a different key from the :revision-records
     * dispatch value, so a set lookup with one never finds the other.
     */
    public static Keyword const__176;
    /**
     * Two-element set of :revision-record and :init-response, bound as the root of
     * messages-requiring-cmt. A Clojure set is callable: (messages-requiring-cmt k) returns k when
     * k is in the set and nil otherwise, so :init-response gives :init-response and :ack-message
     * gives nil.
     */
    public static AFn const__177;
    public static Var const__178;
    public static Object const__179;
    public static Object const__180;
    public static AFn const__181;
    public static Var const__182;
    public static Object const__183;
    public static Object const__184;
    public static AFn const__185;
    public static Var const__186;
    public static Object const__187;
    public static Object const__188;
    public static AFn const__189;
    /**
     * blocking-chan's arglists is a list holding one empty vector, recording a single
     * zero-argument arity.
     */
    public static Var const__190;
    public static Object const__191;
    public static Object const__192;
    public static AFn const__193;
    public static Var const__194;
    public static Object const__195;
    public static Object const__196;
    public static AFn const__197;
    public static Var const__198;
    public static Object const__199;
    public static Object const__200;
    public static AFn const__201;
    public static Var const__202;
    public static Object const__203;
    public static Object const__204;
    public static AFn const__205;
    /**
     * The :dom-update dispatch value. It is registered on receive-event only near the end of load,
     * after run-supervised-sync-process is defined.
     */
    public static Keyword const__206;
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
    public static Object const__217;
    public static AFn const__218;
    public static Var const__219;
    public static Object const__220;
    public static Object const__221;
    public static AFn const__222;
    /**
     * Group for create-end-point, the last var load defines. Its arglists carry a
     * map-destructuring parameter with defaults and a :pre entry.
     */
    public static Var const__223;
    public static Object const__224;
    public static Object const__225;
    public static AFn const__226;

    // Builds the constants, then loads the namespace with this class's loader bound.
    static {
        // The three init methods must run before load, because every value load uses comes from
        // these fields. A field not yet filled is null, so calling load first would throw
        // NullPointerException at const__0.
        __init0();
        __init1();
        __init2();
        // Looks this class up by name to get its class loader, then pushes thread bindings for the
        // current namespace and that loader. in-ns later sets the namespace through this binding,
        // which works only while it is thread-local.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.sync.end_point__init").getClassLoader());
        try {
            // Any throwable from load leaves the static initializer. The JVM reports a non-Error
            // throwable as ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError for the rest of the run.
            load();
        } finally {
            // Pops the bindings pushed above even when load throws. The loading thread's namespace
            // and loader therefore return to their earlier values instead of staying on this
            // namespace.
            Var.popThreadBindings();
        }
    }

    /**
     * Defines every var of the namespace in a fixed order, top to bottom, so a var's definition
     * can depend only on steps above it. It expects the const__ fields to be filled and the
     * namespace to be thread-bound, as the static initializer arranges.
     */
    public static void load() {
        // The whole body sits in one try, so any throwable, checked or unchecked, reaches
        // sneakyThrow. If a step throws, the vars already bound keep their new roots and those not
        // yet reached keep their previous roots, which on a first load means unbound.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // Runs the namespace's loading function object before anything is defined. If it
            // throws, no var of this namespace receives a new root.
            new end_point$loading__5340__auto____25513().invoke();
            // Symbols compare by namespace and name. const__1 (synchrony.sync.end-point) never
            // equals const__2 (clojure.core), so this branch is always taken here.
            if (!const__1.equals(const__2)) {
                // Runs end_point$fn__26570 inside a Clojure STM transaction through
                // LockingTransaction.runInTransaction. Any refs it changes are updated atomically,
                // and the body may be retried on conflict, so it can run more than once.
                LockingTransaction.runInTransaction((Callable) new end_point$fn__26570());
            }
            // Setup function objects like this one run between definitions. Each sees every var
            // defined above it and none below, so moving one relative to the definitions changes
            // what is bound when it runs.
            new end_point$fn__26574().invoke();
            // Defines transform-event in two steps: setMeta replaces the var's metadata with
            // const__11, then a fresh end_point$transform_event instance becomes the root. The
            // same pattern repeats for every var that follows.
            Var transformEvent = const__3;
            transformEvent.setMeta((IPersistentMap) const__11);
            // bindRoot sets the value seen by all threads that have no binding of their own. A
            // thread with a dynamic binding of this var keeps seeing that binding until it is
            // popped.
            transformEvent.bindRoot(new end_point$transform_event());
            new end_point$fn__26598().invoke();
            Var connectedEvent = const__12;
            connectedEvent.setMeta((IPersistentMap) const__15);
            connectedEvent.bindRoot(new end_point$connected_event());
            new end_point$fn__26622().invoke();
            Var disconnectedEvent = const__16;
            disconnectedEvent.setMeta((IPersistentMap) const__19);
            disconnectedEvent.bindRoot(new end_point$disconnected_event());
            new end_point$fn__26643().invoke();
            Var undoEvent = const__20;
            undoEvent.setMeta((IPersistentMap) const__23);
            undoEvent.bindRoot(new end_point$undo_event());
            new end_point$fn__26664().invoke();
            Var redoEvent = const__24;
            redoEvent.setMeta((IPersistentMap) const__27);
            redoEvent.bindRoot(new end_point$redo_event());
            new end_point$fn__26685().invoke();
            Var undoLevelEvent = const__28;
            undoLevelEvent.setMeta((IPersistentMap) const__31);
            undoLevelEvent.bindRoot(new end_point$undo_level_event());
            new end_point$fn__26706().invoke();
            Var domUpdateEvent = const__32;
            domUpdateEvent.setMeta((IPersistentMap) const__35);
            domUpdateEvent.bindRoot(new end_point$dom_update_event());
            new end_point$fn__26727().invoke();
            Var endEvent = const__36;
            endEvent.setMeta((IPersistentMap) const__39);
            endEvent.bindRoot(new end_point$end_event());
            new end_point$fn__26748().invoke();
            Var ackEvent = const__40;
            ackEvent.setMeta((IPersistentMap) const__43);
            ackEvent.bindRoot(new end_point$ack_event());
            new end_point$fn__26775().invoke();
            Var initEvent = const__44;
            initEvent.setMeta((IPersistentMap) const__47);
            initEvent.bindRoot(new end_point$init_event());
            new end_point$fn__26799().invoke();
            Var selectionUpdateEvent = const__48;
            selectionUpdateEvent.setMeta((IPersistentMap) const__51);
            selectionUpdateEvent.bindRoot(new end_point$selection_update_event());
            new end_point$fn__26826().invoke();
            Var updateEvent = const__52;
            updateEvent.setMeta((IPersistentMap) const__55);
            updateEvent.bindRoot(new end_point$update_event());
            new end_point$fn__26858().invoke();
            // message-event is the last definition in this stretch with a setup call right before
            // it. dispatch-event, next, is defined with none.
            Var messageEvent = const__56;
            messageEvent.setMeta((IPersistentMap) const__59);
            messageEvent.bindRoot(new end_point$message_event());
            // dispatch-event is recorded with the arity [event-handlers event], the same pair of
            // names create-end-point's options mention as event-handlers.
            Var dispatchEvent = const__60;
            dispatchEvent.setMeta((IPersistentMap) const__63);
            dispatchEvent.bindRoot(new end_point$dispatch_event());
            new end_point$fn__26881().invoke();
            // setMeta runs before the partial call below. If that call throws, record-revisions
            // keeps the new metadata but not a new root.
            Var recordRevisions = const__64;
            recordRevisions.setMeta((IPersistentMap) const__66);
            // record-revisions is bound to the result of calling clojure.core/partial on the root
            // value of cynonex.core/contextual-map at load time. That function value is captured
            // now. If contextual-map's root is rebound later, record-revisions keeps using the old
            // function until this namespace is loaded again.
            recordRevisions.bindRoot(((IFn) const__67.getRawRoot()).invoke(const__68.getRawRoot(), new end_point$fn__26997()));
            // From here through close-session, definitions run back to back with no setup calls
            // between them. Each binds a new function instance, and binding a root invokes
            // nothing, so their order among themselves does not affect what any of them stores.
            Var transformRevisions = const__69;
            transformRevisions.setMeta((IPersistentMap) const__72);
            transformRevisions.bindRoot(new end_point$transform_revisions());
            // csr-transition is recorded with [end-point revision-records update-type], and
            // local-transition with [end-point new-tree revisions].
            Var csrTransition = const__73;
            csrTransition.setMeta((IPersistentMap) const__76);
            csrTransition.bindRoot(new end_point$csr_transition());
            Var localTransition = const__77;
            localTransition.setMeta((IPersistentMap) const__80);
            localTransition.bindRoot(new end_point$local_transition());
            // make-init-rev is recorded with [origin] and make-init-revision with [origin delta].
            // Each is defined on its own, and neither binding here refers to the other.
            Var makeInitRev = const__81;
            makeInitRev.setMeta((IPersistentMap) const__84);
            makeInitRev.bindRoot(new end_point$make_init_rev());
            Var makeInitRevision = const__85;
            makeInitRevision.setMeta((IPersistentMap) const__88);
            makeInitRevision.bindRoot(new end_point$make_init_revision());
            // reconcile and init-transition are both recorded with [end-point init-response], the
            // same keyword name later used as a receive-message dispatch value.
            Var reconcile = const__89;
            reconcile.setMeta((IPersistentMap) const__92);
            reconcile.bindRoot(new end_point$reconcile());
            Var initTransition = const__93;
            initTransition.setMeta((IPersistentMap) const__96);
            initTransition.bindRoot(new end_point$init_transition());
            Var closeTransition = const__97;
            closeTransition.setMeta((IPersistentMap) const__100);
            closeTransition.bindRoot(new end_point$close_transition());
            // presence-transition is recorded with three parameters, [end-point joined closed]. It
            // is the first definition whose metadata comes from __init1.
            Var presenceTransition = const__101;
            presenceTransition.setMeta((IPersistentMap) const__104);
            presenceTransition.bindRoot(new end_point$presence_transition());
            // init-request-having-rev is recorded with [end-point invalidate-ids], while
            // init-request-having-revision takes only [end-point].
            Var initRequestHavingRev = const__105;
            initRequestHavingRev.setMeta((IPersistentMap) const__108);
            initRequestHavingRev.bindRoot(new end_point$init_request_having_rev());
            Var initRequestHavingRevision = const__109;
            initRequestHavingRevision.setMeta((IPersistentMap) const__112);
            initRequestHavingRevision.bindRoot(new end_point$init_request_having_revision());
            // init-session is recorded with [end-point connection] and close-session with
            // [end-point]. They are the last definitions before the first multimethod
            // registrations.
            Var initSession = const__113;
            initSession.setMeta((IPersistentMap) const__116);
            initSession.bindRoot(new end_point$init_session());
            Var closeSession = const__117;
            closeSession.setMeta((IPersistentMap) const__120);
            closeSession.bindRoot(new end_point$close_session());
            // Runs a setup function object right before the first addMethod calls on
            // receive-message. The cast on the next line requires that var's root to be a MultiFn
            // by this point and throws ClassCastException otherwise.
            new end_point$fn__27054().invoke();
            // addMethod maps a dispatch value to a method in the multimethod's table. Registering
            // a value that is already present replaces its method, so running load again swaps in
            // new handlers rather than adding more.
            MultiFn receiveMessage = (MultiFn) const__121.getRawRoot();
            receiveMessage.addMethod(const__122, (IFn) new end_point$fn__27060());
            receiveMessage.addMethod(const__123, (IFn) new end_point$fn__27065());
            // telepointer-update?, recorded with [revision], is defined between the two batches of
            // receive-message methods. Its definition touches neither batch.
            Var telepointerUpdate = const__124;
            telepointerUpdate.setMeta((IPersistentMap) const__127);
            telepointerUpdate.bindRoot(new end_point$telepointer_update_QMARK_());
            // Re-reads the var's current root instead of reusing the earlier reference. If the
            // root had been replaced in between, these four methods would go to the new
            // multimethod.
            receiveMessage = (MultiFn) const__121.getRawRoot();
            receiveMessage.addMethod(const__128, (IFn) new end_point$fn__27072());
            receiveMessage.addMethod(const__129, (IFn) new end_point$fn__27075());
            receiveMessage.addMethod(const__130, (IFn) new end_point$fn__27080());
            receiveMessage.addMethod(const__131, (IFn) new end_point$fn__27083());
            // Runs a setup function object right before the first receive-event registrations. The
            // cast below requires receive-event's root to be a MultiFn by then.
            new end_point$fn__27085().invoke();
            // Registers the :transform, :connected, :disconnected and :end methods. The next
            // statement adds :error-message to receive-message, not to receive-event.
            MultiFn receiveEvent = (MultiFn) const__132.getRawRoot();
            receiveEvent.addMethod(const__133, (IFn) new end_point$fn__27091());
            receiveEvent.addMethod(const__134, (IFn) new end_point$fn__27095());
            receiveEvent.addMethod(const__135, (IFn) new end_point$fn__27099());
            receiveEvent.addMethod(const__136, (IFn) new end_point$fn__27101());
            ((MultiFn) const__121.getRawRoot()).addMethod(const__137, (IFn) new end_point$fn__27106());
            // unredo-transition and unredo are recorded with their parameters in opposite orders:
            // [unredo end-point] for the first and [end-point unredo] for the second.
            Var unredoTransition = const__138;
            unredoTransition.setMeta((IPersistentMap) const__141);
            unredoTransition.bindRoot(new end_point$unredo_transition());
            Var unredo = const__142;
            unredo.setMeta((IPersistentMap) const__145);
            unredo.bindRoot(new end_point$unredo());
            // The :undo, :redo and :undo-level methods are registered only after unredo and
            // unredo-transition have roots, so both vars are bound once these methods exist.
            receiveEvent = (MultiFn) const__132.getRawRoot();
            receiveEvent.addMethod(const__146, (IFn) new end_point$fn__27118());
            receiveEvent.addMethod(const__147, (IFn) new end_point$fn__27120());
            receiveEvent.addMethod(const__148, (IFn) new end_point$fn__27122());
            // close is recorded with [end-point]. can-send? and send-message follow, both recorded
            // with [end-point message].
            Var close = const__149;
            close.setMeta((IPersistentMap) const__152);
            close.bindRoot(new end_point$close());
            Var canSend = const__153;
            canSend.setMeta((IPersistentMap) const__156);
            canSend.bindRoot(new end_point$can_send_QMARK_());
            Var sendMessage = const__157;
            sendMessage.setMeta((IPersistentMap) const__160);
            sendMessage.bindRoot(new end_point$send_message());
            // drop-butlast is recorded with one parameter, [coll].
            Var dropButlast = const__161;
            dropButlast.setMeta((IPersistentMap) const__164);
            dropButlast.bindRoot(new end_point$drop_butlast());
            // perform-transition is recorded with [end-point-state transition], and
            // perform-transition-async with [end-point-state f].
            Var performTransition = const__165;
            performTransition.setMeta((IPersistentMap) const__168);
            performTransition.bindRoot(new end_point$perform_transition());
            Var performTransitionAsync = const__169;
            performTransitionAsync.setMeta((IPersistentMap) const__172);
            performTransitionAsync.bindRoot(new end_point$perform_transition_async());
            // messages-requiring-cmt gets the immutable set from const__177 itself as its root.
            // Every thread reading the var shares that one set.
            Var messagesRequiringCmt = const__173;
            messagesRequiringCmt.setMeta((IPersistentMap) const__175);
            messagesRequiringCmt.bindRoot(const__177);
            // receive-messages-transition is recorded with [end-point messages],
            // flush-receive-buffer-transition with [end-point], and receive-message-transition
            // with [end-point message].
            Var receiveMessagesTransition = const__178;
            receiveMessagesTransition.setMeta((IPersistentMap) const__181);
            receiveMessagesTransition.bindRoot(new end_point$receive_messages_transition());
            Var flushReceiveBufferTransition = const__182;
            flushReceiveBufferTransition.setMeta((IPersistentMap) const__185);
            flushReceiveBufferTransition.bindRoot(new end_point$flush_receive_buffer_transition());
            Var receiveMessageTransition = const__186;
            receiveMessageTransition.setMeta((IPersistentMap) const__189);
            receiveMessageTransition.bindRoot(new end_point$receive_message_transition());
            // blocking-chan is recorded with no parameters, and run-sync-process, next, with
            // [end-point connection].
            Var blockingChan = const__190;
            blockingChan.setMeta((IPersistentMap) const__193);
            blockingChan.bindRoot(new end_point$blocking_chan());
            Var runSyncProcess = const__194;
            runSyncProcess.setMeta((IPersistentMap) const__197);
            runSyncProcess.bindRoot(new end_point$run_sync_process());
            // reinit-backoff's metadata describes an options map with defaults. This statement
            // only attaches that description, so editing the defaults recorded in const__199 or
            // const__201 would not change how the bound function behaves.
            Var reinitBackoff = const__198;
            reinitBackoff.setMeta((IPersistentMap) const__201);
            reinitBackoff.bindRoot(new end_point$reinit_backoff());
            // run-supervised-sync-process is recorded with an options map followed by end-point,
            // connection and on-new-state. The :dom-update registration on receive-event comes
            // right after it.
            Var runSupervisedSyncProcess = const__202;
            runSupervisedSyncProcess.setMeta((IPersistentMap) const__205);
            runSupervisedSyncProcess.bindRoot(new end_point$run_supervised_sync_process());
            ((MultiFn) const__132.getRawRoot()).addMethod(const__206, (IFn) new end_point$fn__27725());
            // process-event is recorded with [end-point event], and validate-history, next, with
            // [history].
            Var processEvent = const__207;
            processEvent.setMeta((IPersistentMap) const__210);
            processEvent.bindRoot(new end_point$process_event());
            Var validateHistory = const__211;
            validateHistory.setMeta((IPersistentMap) const__214);
            validateHistory.bindRoot(new end_point$validate_history());
            // init-from-history is recorded with [end-point history] and history with [end-point].
            // The history var shares its name with a parameter of these arglists.
            Var initFromHistory = const__215;
            initFromHistory.setMeta((IPersistentMap) const__218);
            initFromHistory.bindRoot(new end_point$init_from_history());
            Var history = const__219;
            history.setMeta((IPersistentMap) const__222);
            history.bindRoot(new end_point$history());
            // create-end-point is defined last, so if any earlier step throws, it keeps its
            // previous root, which on a first load means unbound.
            Var createEndPoint = const__223;
            createEndPoint.setMeta((IPersistentMap) const__226);
            createEndPoint.bindRoot(new end_point$create_end_point());
        } catch (Throwable thrown) {
            // sneakyThrow raises thrown itself, so callers see the same throwable with its type
            // and stack trace intact and not a wrapper. The returned RuntimeException is never
            // actually produced.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills const__0 through const__99 in field order and runs none of the namespace's functions.
     * RT.var interns each var in its namespace and creates the namespace if it is absent, so the
     * vars exist before load gives them roots.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // Symbol.intern with a null namespace makes an unqualified symbol; load uses this one to
        // name the namespace for in-ns.
        const__1 = (AFn) Symbol.intern((String) null, "synchrony.sync.end-point");
        const__2 = (AFn) Symbol.intern((String) null, "clojure.core");
        const__3 = (Var) RT.var("synchrony.sync.end-point", "transform-event");
        const__4 = (Keyword) RT.keyword((String) null, "arglists");
        // An arglists value is a list of vectors, one vector per arity. Here the list holds an
        // empty vector and a vector with one gensym-named parameter.
        const__5 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26572"))}));
        const__6 = (Keyword) RT.keyword((String) null, "line");
        const__7 = Integer.valueOf(37);
        const__8 = (Keyword) RT.keyword((String) null, "column");
        const__9 = Integer.valueOf(1);
        const__10 = (Keyword) RT.keyword((String) null, "file");
        // Builds the whole metadata map again from fresh RT.keyword, Symbol.intern and
        // Integer.valueOf calls rather than from the fields above. Keywords are interned, so its
        // keys match const__4, const__6, const__8 and const__10 by identity.
        const__11 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26572"))})), RT.keyword((String) null, "line"), Integer.valueOf(37), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__12 = (Var) RT.var("synchrony.sync.end-point", "connected-event");
        const__13 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26596"))}));
        const__14 = Integer.valueOf(38);
        const__15 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26596"))})), RT.keyword((String) null, "line"), Integer.valueOf(38), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__16 = (Var) RT.var("synchrony.sync.end-point", "disconnected-event");
        const__17 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26620"))}));
        const__18 = Integer.valueOf(39);
        const__19 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26620"))})), RT.keyword((String) null, "line"), Integer.valueOf(39), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__20 = (Var) RT.var("synchrony.sync.end-point", "undo-event");
        const__21 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26641"))}));
        const__22 = Integer.valueOf(40);
        const__23 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26641"))})), RT.keyword((String) null, "line"), Integer.valueOf(40), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__24 = (Var) RT.var("synchrony.sync.end-point", "redo-event");
        const__25 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26662"))}));
        const__26 = Integer.valueOf(41);
        const__27 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26662"))})), RT.keyword((String) null, "line"), Integer.valueOf(41), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__28 = (Var) RT.var("synchrony.sync.end-point", "undo-level-event");
        const__29 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26683"))}));
        const__30 = Integer.valueOf(42);
        const__31 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26683"))})), RT.keyword((String) null, "line"), Integer.valueOf(42), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__32 = (Var) RT.var("synchrony.sync.end-point", "dom-update-event");
        const__33 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26704"))}));
        const__34 = Integer.valueOf(43);
        const__35 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26704"))})), RT.keyword((String) null, "line"), Integer.valueOf(43), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__36 = (Var) RT.var("synchrony.sync.end-point", "end-event");
        const__37 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26725"))}));
        const__38 = Integer.valueOf(44);
        const__39 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26725"))})), RT.keyword((String) null, "line"), Integer.valueOf(44), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__40 = (Var) RT.var("synchrony.sync.end-point", "ack-event");
        const__41 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26746"))}));
        const__42 = Integer.valueOf(45);
        const__43 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26746"))})), RT.keyword((String) null, "line"), Integer.valueOf(45), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__44 = (Var) RT.var("synchrony.sync.end-point", "init-event");
        const__45 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26773"))}));
        const__46 = Integer.valueOf(46);
        const__47 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26773"))})), RT.keyword((String) null, "line"), Integer.valueOf(46), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__48 = (Var) RT.var("synchrony.sync.end-point", "selection-update-event");
        const__49 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26797"))}));
        const__50 = Integer.valueOf(47);
        const__51 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26797"))})), RT.keyword((String) null, "line"), Integer.valueOf(47), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__52 = (Var) RT.var("synchrony.sync.end-point", "update-event");
        const__53 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26824"))}));
        const__54 = Integer.valueOf(48);
        const__55 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(), RT.vector(Symbol.intern((String) null, "G__26824"))})), RT.keyword((String) null, "line"), Integer.valueOf(48), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__56 = (Var) RT.var("synchrony.sync.end-point", "message-event");
        // message-event's arglists holds only the one-argument vector [message].
        const__57 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "message"))}));
        const__58 = Integer.valueOf(52);
        const__59 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "message"))})), RT.keyword((String) null, "line"), Integer.valueOf(52), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__60 = (Var) RT.var("synchrony.sync.end-point", "dispatch-event");
        const__61 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "event-handlers"), Symbol.intern((String) null, "event"))}));
        const__62 = Integer.valueOf(62);
        const__63 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "event-handlers"), Symbol.intern((String) null, "event"))})), RT.keyword((String) null, "line"), Integer.valueOf(62), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__64 = (Var) RT.var("synchrony.sync.end-point", "record-revisions");
        const__65 = Integer.valueOf(117);
        // This map has only source-position entries: :line, :column and :file.
        const__66 = (AFn) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(117), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__67 = (Var) RT.var("clojure.core", "partial");
        // RT.var finds or creates cynonex.core/contextual-map, so this line succeeds even when
        // that namespace has not been loaded. A missing root shows up only later, when load reads
        // it for partial.
        const__68 = (Var) RT.var("cynonex.core", "contextual-map");
        const__69 = (Var) RT.var("synchrony.sync.end-point", "transform-revisions");
        // transform-revisions' arglists records one arity with three parameters, transient?,
        // tr-state and revision-records.
        const__70 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "transient?"), Symbol.intern((String) null, "tr-state"), Symbol.intern((String) null, "revision-records"))}));
        const__71 = Integer.valueOf(124);
        const__72 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "transient?"), Symbol.intern((String) null, "tr-state"), Symbol.intern((String) null, "revision-records"))})), RT.keyword((String) null, "line"), Integer.valueOf(124), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__73 = (Var) RT.var("synchrony.sync.end-point", "csr-transition");
        const__74 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "revision-records"), Symbol.intern((String) null, "update-type"))}));
        const__75 = Integer.valueOf(134);
        const__76 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "revision-records"), Symbol.intern((String) null, "update-type"))})), RT.keyword((String) null, "line"), Integer.valueOf(134), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__77 = (Var) RT.var("synchrony.sync.end-point", "local-transition");
        const__78 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "new-tree"), Symbol.intern((String) null, "revisions"))}));
        const__79 = Integer.valueOf(165);
        const__80 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "new-tree"), Symbol.intern((String) null, "revisions"))})), RT.keyword((String) null, "line"), Integer.valueOf(165), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__81 = (Var) RT.var("synchrony.sync.end-point", "make-init-rev");
        const__82 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "origin"))}));
        const__83 = Integer.valueOf(194);
        const__84 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "origin"))})), RT.keyword((String) null, "line"), Integer.valueOf(194), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__85 = (Var) RT.var("synchrony.sync.end-point", "make-init-revision");
        const__86 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "delta"))}));
        const__87 = Integer.valueOf(197);
        const__88 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "delta"))})), RT.keyword((String) null, "line"), Integer.valueOf(197), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__89 = (Var) RT.var("synchrony.sync.end-point", "reconcile");
        const__90 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "init-response"))}));
        const__91 = Integer.valueOf(202);
        const__92 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "init-response"))})), RT.keyword((String) null, "line"), Integer.valueOf(202), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__93 = (Var) RT.var("synchrony.sync.end-point", "init-transition");
        const__94 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "init-response"))}));
        const__95 = Integer.valueOf(265);
        const__96 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "init-response"))})), RT.keyword((String) null, "line"), Integer.valueOf(265), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__97 = (Var) RT.var("synchrony.sync.end-point", "close-transition");
        const__98 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))}));
        // __init0 stops partway through close-transition's group, and its metadata map is built at
        // the start of __init1. All three init methods must therefore run before load reads
        // const__100.
        const__99 = Integer.valueOf(304);
    }

    /**
     * Fills const__100 through const__199. It finishes close-transition's group, covers the vars
     * from presence-transition through reinit-backoff's arglists, and creates the receive-message
     * and receive-event dispatch keywords.
     */
    public static void __init1() {
        const__100 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))})), RT.keyword((String) null, "line"), Integer.valueOf(304), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__101 = (Var) RT.var("synchrony.sync.end-point", "presence-transition");
        const__102 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "joined"), Symbol.intern((String) null, "closed"))}));
        const__103 = Integer.valueOf(307);
        const__104 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "joined"), Symbol.intern((String) null, "closed"))})), RT.keyword((String) null, "line"), Integer.valueOf(307), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__105 = (Var) RT.var("synchrony.sync.end-point", "init-request-having-rev");
        const__106 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "invalidate-ids"))}));
        const__107 = Integer.valueOf(312);
        const__108 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "invalidate-ids"))})), RT.keyword((String) null, "line"), Integer.valueOf(312), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__109 = (Var) RT.var("synchrony.sync.end-point", "init-request-having-revision");
        const__110 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))}));
        const__111 = Integer.valueOf(316);
        const__112 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))})), RT.keyword((String) null, "line"), Integer.valueOf(316), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__113 = (Var) RT.var("synchrony.sync.end-point", "init-session");
        const__114 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "connection"))}));
        const__115 = Integer.valueOf(324);
        const__116 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "connection"))})), RT.keyword((String) null, "line"), Integer.valueOf(324), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__117 = (Var) RT.var("synchrony.sync.end-point", "close-session");
        const__118 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))}));
        const__119 = Integer.valueOf(334);
        const__120 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))})), RT.keyword((String) null, "line"), Integer.valueOf(334), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__121 = (Var) RT.var("synchrony.sync.end-point", "receive-message");
        // RT.keyword returns the interned instance, so these dispatch keywords equal any
        // :init-response or :ack-message built elsewhere, which lets the multimethod match them by
        // value.
        const__122 = (Keyword) RT.keyword((String) null, "init-response");
        const__123 = (Keyword) RT.keyword((String) null, "ack-message");
        const__124 = (Var) RT.var("synchrony.sync.end-point", "telepointer-update?");
        const__125 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "revision"))}));
        const__126 = Integer.valueOf(370);
        const__127 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "revision"))})), RT.keyword((String) null, "line"), Integer.valueOf(370), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__128 = (Keyword) RT.keyword((String) null, "revision-records");
        const__129 = (Keyword) RT.keyword((String) null, "leave-request");
        const__130 = (Keyword) RT.keyword((String) null, "join-request");
        const__131 = (Keyword) RT.keyword((String) null, "tp-remove-request");
        const__132 = (Var) RT.var("synchrony.sync.end-point", "receive-event");
        const__133 = (Keyword) RT.keyword((String) null, "transform");
        const__134 = (Keyword) RT.keyword((String) null, "connected");
        const__135 = (Keyword) RT.keyword((String) null, "disconnected");
        const__136 = (Keyword) RT.keyword((String) null, "end");
        const__137 = (Keyword) RT.keyword((String) null, "error-message");
        const__138 = (Var) RT.var("synchrony.sync.end-point", "unredo-transition");
        const__139 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "unredo"), Symbol.intern((String) null, "end-point"))}));
        const__140 = Integer.valueOf(428);
        const__141 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "unredo"), Symbol.intern((String) null, "end-point"))})), RT.keyword((String) null, "line"), Integer.valueOf(428), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__142 = (Var) RT.var("synchrony.sync.end-point", "unredo");
        const__143 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "unredo"))}));
        const__144 = Integer.valueOf(446);
        const__145 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "unredo"))})), RT.keyword((String) null, "line"), Integer.valueOf(446), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__146 = (Keyword) RT.keyword((String) null, "undo");
        const__147 = (Keyword) RT.keyword((String) null, "redo");
        const__148 = (Keyword) RT.keyword((String) null, "undo-level");
        const__149 = (Var) RT.var("synchrony.sync.end-point", "close");
        const__150 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))}));
        const__151 = Integer.valueOf(461);
        const__152 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))})), RT.keyword((String) null, "line"), Integer.valueOf(461), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__153 = (Var) RT.var("synchrony.sync.end-point", "can-send?");
        const__154 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "message"))}));
        const__155 = Integer.valueOf(464);
        const__156 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "message"))})), RT.keyword((String) null, "line"), Integer.valueOf(464), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__157 = (Var) RT.var("synchrony.sync.end-point", "send-message");
        const__158 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "message"))}));
        const__159 = Integer.valueOf(468);
        const__160 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "message"))})), RT.keyword((String) null, "line"), Integer.valueOf(468), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__161 = (Var) RT.var("synchrony.sync.end-point", "drop-butlast");
        const__162 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "coll"))}));
        const__163 = Integer.valueOf(473);
        const__164 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "coll"))})), RT.keyword((String) null, "line"), Integer.valueOf(473), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__165 = (Var) RT.var("synchrony.sync.end-point", "perform-transition");
        const__166 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point-state"), Symbol.intern((String) null, "transition"))}));
        const__167 = Integer.valueOf(476);
        const__168 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point-state"), Symbol.intern((String) null, "transition"))})), RT.keyword((String) null, "line"), Integer.valueOf(476), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__169 = (Var) RT.var("synchrony.sync.end-point", "perform-transition-async");
        const__170 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point-state"), Symbol.intern((String) null, "f"))}));
        const__171 = Integer.valueOf(510);
        const__172 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point-state"), Symbol.intern((String) null, "f"))})), RT.keyword((String) null, "line"), Integer.valueOf(510), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__173 = (Var) RT.var("synchrony.sync.end-point", "messages-requiring-cmt");
        const__174 = Integer.valueOf(516);
        const__175 = (AFn) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(516), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__176 = (Keyword) RT.keyword((String) null, "revision-record");
        // PersistentHashSet.create takes the two keywords as its elements. The set is immutable,
        // so it cannot change once bound as a root.
        const__177 = (AFn) PersistentHashSet.create(RT.keyword((String) null, "revision-record"), RT.keyword((String) null, "init-response"));
        const__178 = (Var) RT.var("synchrony.sync.end-point", "receive-messages-transition");
        const__179 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "messages"))}));
        const__180 = Integer.valueOf(519);
        const__181 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "messages"))})), RT.keyword((String) null, "line"), Integer.valueOf(519), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__182 = (Var) RT.var("synchrony.sync.end-point", "flush-receive-buffer-transition");
        const__183 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))}));
        const__184 = Integer.valueOf(538);
        const__185 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))})), RT.keyword((String) null, "line"), Integer.valueOf(538), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__186 = (Var) RT.var("synchrony.sync.end-point", "receive-message-transition");
        const__187 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "message"))}));
        const__188 = Integer.valueOf(544);
        const__189 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "message"))})), RT.keyword((String) null, "line"), Integer.valueOf(544), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__190 = (Var) RT.var("synchrony.sync.end-point", "blocking-chan");
        const__191 = PersistentList.create(Arrays.asList(new Object[]{RT.vector()}));
        const__192 = Integer.valueOf(561);
        const__193 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector()})), RT.keyword((String) null, "line"), Integer.valueOf(561), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__194 = (Var) RT.var("synchrony.sync.end-point", "run-sync-process");
        const__195 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "connection"))}));
        const__196 = Integer.valueOf(565);
        const__197 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "connection"))})), RT.keyword((String) null, "line"), Integer.valueOf(565), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__198 = (Var) RT.var("synchrony.sync.end-point", "reinit-backoff");
        // reinit-backoff's arglists: one map parameter destructured with :keys max-attempts,
        // wait-cap-ms, wait-base-ms and wait-reset-ms, with :or defaults 10, 1000, 20000 and the
        // form (* 60000 4). In metadata that form stays an unevaluated list with its own source
        // position; evaluated, it gives 240000.
        const__199 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword((String) null, "keys"), RT.vector(Symbol.intern((String) null, "max-attempts"), Symbol.intern((String) null, "wait-cap-ms"), Symbol.intern((String) null, "wait-base-ms"), Symbol.intern((String) null, "wait-reset-ms")), RT.keyword((String) null, "or"), RT.map(Symbol.intern((String) null, "max-attempts"), 10L, Symbol.intern((String) null, "wait-base-ms"), 1000L, Symbol.intern((String) null, "wait-cap-ms"), 20000L, Symbol.intern((String) null, "wait-reset-ms"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "*"), 60000L, 4L}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(620), RT.keyword((String) null, "column"), 45)))))}));
    }

    /**
     * Fills const__200 through const__226: the rest of reinit-backoff's group, the groups from
     * run-supervised-sync-process to create-end-point, and the :dom-update keyword.
     */
    public static void __init2() {
        const__200 = Integer.valueOf(613);
        // Repeats reinit-backoff's whole arglists inside the metadata map. Changing its defaults
        // means editing both this map and const__199.
        const__201 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword((String) null, "keys"), RT.vector(Symbol.intern((String) null, "max-attempts"), Symbol.intern((String) null, "wait-cap-ms"), Symbol.intern((String) null, "wait-base-ms"), Symbol.intern((String) null, "wait-reset-ms")), RT.keyword((String) null, "or"), RT.map(Symbol.intern((String) null, "max-attempts"), 10L, Symbol.intern((String) null, "wait-base-ms"), 1000L, Symbol.intern((String) null, "wait-cap-ms"), 20000L, Symbol.intern((String) null, "wait-reset-ms"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "*"), 60000L, 4L}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(620), RT.keyword((String) null, "column"), 45)))))})), RT.keyword((String) null, "line"), Integer.valueOf(613), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__202 = (Var) RT.var("synchrony.sync.end-point", "run-supervised-sync-process");
        // run-supervised-sync-process' arglists: an options map first, with :keys on-error and
        // reinit-opts and an :or default for on-error of (fn [& etc]), a function accepting any
        // number of arguments and returning nil. end-point, connection and on-new-state follow as
        // positional parameters, and no default is recorded for reinit-opts.
        const__203 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword((String) null, "keys"), RT.vector(Symbol.intern((String) null, "on-error"), Symbol.intern((String) null, "reinit-opts")), RT.keyword((String) null, "or"), RT.map(Symbol.intern((String) null, "on-error"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "fn"), RT.vector(Symbol.intern((String) null, "&"), Symbol.intern((String) null, "etc"))}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(630), RT.keyword((String) null, "column"), 51)))), Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "connection"), Symbol.intern((String) null, "on-new-state"))}));
        const__204 = Integer.valueOf(629);
        const__205 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.map(RT.keyword((String) null, "keys"), RT.vector(Symbol.intern((String) null, "on-error"), Symbol.intern((String) null, "reinit-opts")), RT.keyword((String) null, "or"), RT.map(Symbol.intern((String) null, "on-error"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "fn"), RT.vector(Symbol.intern((String) null, "&"), Symbol.intern((String) null, "etc"))}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(630), RT.keyword((String) null, "column"), 51)))), Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "connection"), Symbol.intern((String) null, "on-new-state"))})), RT.keyword((String) null, "line"), Integer.valueOf(629), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__206 = (Keyword) RT.keyword((String) null, "dom-update");
        const__207 = (Var) RT.var("synchrony.sync.end-point", "process-event");
        const__208 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "event"))}));
        const__209 = Integer.valueOf(659);
        const__210 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "event"))})), RT.keyword((String) null, "line"), Integer.valueOf(659), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__211 = (Var) RT.var("synchrony.sync.end-point", "validate-history");
        const__212 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "history"))}));
        const__213 = Integer.valueOf(662);
        const__214 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "history"))})), RT.keyword((String) null, "line"), Integer.valueOf(662), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__215 = (Var) RT.var("synchrony.sync.end-point", "init-from-history");
        const__216 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "history"))}));
        const__217 = Integer.valueOf(667);
        const__218 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"), Symbol.intern((String) null, "history"))})), RT.keyword((String) null, "line"), Integer.valueOf(667), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__219 = (Var) RT.var("synchrony.sync.end-point", "history");
        const__220 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))}));
        const__221 = Integer.valueOf(684);
        const__222 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern((String) null, "end-point"))})), RT.keyword((String) null, "line"), Integer.valueOf(684), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
        const__223 = (Var) RT.var("synchrony.sync.end-point", "create-end-point");
        // create-end-point's arglists: one map with :keys id, event-handlers, advance, tree,
        // history, wait? and transient?, :or defaults (random/id) for id and (atom false) for
        // wait?, and :as opts. The vector carries :pre [(not (and tree history))], which is false
        // only when both tree and history are truthy.
        const__224 = PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(RT.map(RT.keyword((String) null, "keys"), RT.vector(Symbol.intern((String) null, "id"), Symbol.intern((String) null, "event-handlers"), Symbol.intern((String) null, "advance"), Symbol.intern((String) null, "tree"), Symbol.intern((String) null, "history"), Symbol.intern((String) null, "wait?"), Symbol.intern((String) null, "transient?")), RT.keyword((String) null, "or"), RT.map(Symbol.intern((String) null, "id"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("random", "id")}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(693), RT.keyword((String) null, "column"), 34)), Symbol.intern((String) null, "wait?"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "atom"), Boolean.FALSE}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(693), RT.keyword((String) null, "column"), 52))), RT.keyword((String) null, "as"), Symbol.intern((String) null, "opts")))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"), RT.vector(((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "not"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "and"), Symbol.intern((String) null, "tree"), Symbol.intern((String) null, "history")}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(695), RT.keyword((String) null, "column"), 15))}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(695), RT.keyword((String) null, "column"), 10)))))}));
        const__225 = Integer.valueOf(692);
        // Same arglists as const__224 inside the var's metadata map, so an edit to one must be
        // mirrored in the other.
        const__226 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(RT.map(RT.keyword((String) null, "keys"), RT.vector(Symbol.intern((String) null, "id"), Symbol.intern((String) null, "event-handlers"), Symbol.intern((String) null, "advance"), Symbol.intern((String) null, "tree"), Symbol.intern((String) null, "history"), Symbol.intern((String) null, "wait?"), Symbol.intern((String) null, "transient?")), RT.keyword((String) null, "or"), RT.map(Symbol.intern((String) null, "id"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("random", "id")}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(693), RT.keyword((String) null, "column"), 34)), Symbol.intern((String) null, "wait?"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "atom"), Boolean.FALSE}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(693), RT.keyword((String) null, "column"), 52))), RT.keyword((String) null, "as"), Symbol.intern((String) null, "opts")))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"), RT.vector(((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "not"), ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.intern((String) null, "and"), Symbol.intern((String) null, "tree"), Symbol.intern((String) null, "history")}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(695), RT.keyword((String) null, "column"), 15))}))).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), Integer.valueOf(695), RT.keyword((String) null, "column"), 10)))))})), RT.keyword((String) null, "line"), Integer.valueOf(692), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "synchrony/sync/end_point.clj");
    }

    // Rethrows any throwable unchecked, as compiled Clojure code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same throwable object is thrown unchanged.
        // At the call in load, Java infers T as RuntimeException, so load needs no throws clause
        // for checked exceptions.
        throw (T) thrown;
    }
}
