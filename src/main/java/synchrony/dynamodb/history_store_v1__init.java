/*
 * Loads the Clojure namespace synchrony.dynamodb.history-store-v1 when this class is first
 * initialized. The static block fills every const field through __init0, then runs load() while
 * the current namespace and class loader are bound for this thread, and pops those bindings
 * afterwards. load() switches into the namespace and runs its setup functions. It then binds each
 * namespace var in a fixed order: it sets the var's metadata from a prepared map, then its root to
 * a value or to a new instance of the matching history_store_v1$ function class. __init0 must run
 * before load(), because load() reads every var and map from these shared static fields.
 */
package synchrony.dynamodb;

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
 * Holds the interned vars, symbols, keywords and metadata maps the namespace load needs; the JVM
 * runs the static block once, on first use of the class.
 */
public class history_store_v1__init {
    /**
     * Set by __init0 to the clojure.core/in-ns var, which load() calls first so that later
     * definitions land in the right namespace.
     */
    public static Var const__0;

    /**
     * Symbol naming the namespace being loaded; it is passed to in-ns and compared with the
     * clojure.core symbol held in the next field.
     */
    public static AFn const__1;

    public static AFn const__2;

    /**
     * From here on the fields repeat one pattern per definition: a Var for the namespace entry,
     * then values for its :arglists and source position, then the full metadata map that load()
     * attaches with setMeta.
     */
    public static Var const__3;

    public static Keyword const__4;

    public static Object const__5;

    public static Keyword const__6;

    public static Object const__7;

    public static Keyword const__8;

    /**
     * Metadata map for max-items-limit, with :line, :column and :file keys and no :arglists, since
     * the var holds a plain value rather than a function.
     */
    public static AFn const__9;

    /**
     * Boxed long 3, the root value load() gives max-items-limit.
     */
    public static Object const__10;

    public static Var const__11;

    public static Keyword const__12;

    public static Object const__13;

    public static Object const__14;

    public static AFn const__15;

    public static Var const__16;

    public static Keyword const__17;

    public static Object const__18;

    public static Object const__19;

    public static AFn const__20;

    public static Var const__21;

    public static Object const__22;

    public static Object const__23;

    public static AFn const__24;

    public static Var const__25;

    public static Object const__26;

    public static Object const__27;

    public static AFn const__28;

    public static Var const__29;

    public static Object const__30;

    public static Object const__31;

    public static AFn const__32;

    public static Var const__33;

    public static Object const__34;

    public static Object const__35;

    public static AFn const__36;

    public static Var const__37;

    public static Object const__38;

    public static Object const__39;

    public static AFn const__40;

    public static Var const__41;

    public static Object const__42;

    public static Object const__43;

    public static AFn const__44;

    public static Var const__45;

    public static Object const__46;

    public static Object const__47;

    public static AFn const__48;

    public static Var const__49;

    public static Object const__50;

    public static Object const__51;

    public static AFn const__52;

    public static Var const__53;

    public static Object const__54;

    public static Object const__55;

    public static AFn const__56;

    public static Var const__57;

    public static Object const__58;

    public static Object const__59;

    public static AFn const__60;

    public static Var const__61;

    public static Object const__62;

    public static Object const__63;

    public static AFn const__64;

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

    public static Var const__77;

    public static Object const__78;

    public static Object const__79;

    public static AFn const__80;

    static {
        // Fills the const fields first; load() dereferences them at once and would throw a
        // NullPointerException on any field left unset.
        __init0();
        // Pushes thread bindings for the current namespace and the loader taken from this class,
        // so that in-ns inside load() can set the namespace, which works only while it is
        // thread-bound.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.dynamodb.history_store_v1__init").getClassLoader());
        try {
            // Any Throwable from load() propagates out of the static block, so class
            // initialization fails; the finally clause still runs first.
            load();
        } finally {
            // Pops exactly the bindings pushed two steps earlier, so the caller's namespace and
            // loader come back whether load() succeeds or throws.
            Var.popThreadBindings();
        }
    }

    /**
     * Runs the namespace body in order: enter the namespace, run its setup function, then bind
     * each var's metadata and root, so a var defined later can rely on those bound before it.
     */
    public static void load() {
        // Every Throwable is caught only to pass it to rethrow, which throws it again unchanged
        // and unwrapped, so callers see the exception the load raised.
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)new history_store_v1$loading__5340__auto____51669()).invoke();
            // This namespace is not clojure.core, so this branch runs: the callable executes
            // inside an STM transaction, which LockingTransaction retries if it conflicts with
            // another transaction.
            if (!((Symbol)const__1).equals(const__2))
                LockingTransaction.runInTransaction((Callable)new history_store_v1$fn__51789());
            // Every var below follows the same two steps: setMeta first, to replace the var's
            // metadata with the prepared map, then bindRoot, to give it the value every thread
            // sees when no thread binding is in place.
            Var maxItemsLimit = const__3;
            maxItemsLimit.setMeta((IPersistentMap)const__9);
            // Root becomes the boxed long 3 from const__10, not a function, so callers read it as
            // a value rather than invoking it.
            maxItemsLimit.bindRoot(const__10);
            Var coerceNumbers = const__11;
            coerceNumbers.setMeta((IPersistentMap)const__15);
            // Binds the root to a fresh function object; callers that go through the var reach the
            // new instance at once, because they look up the root at each call.
            coerceNumbers.bindRoot(new history_store_v1$coerce_numbers());
            Var makePart = const__16;
            // This is the only metadata map in this class with :private true, so make-part alone
            // is marked private among these vars.
            makePart.setMeta((IPersistentMap)const__20);
            makePart.bindRoot(new history_store_v1$make_part());
            Var s3Identifier = const__21;
            s3Identifier.setMeta((IPersistentMap)const__24);
            s3Identifier.bindRoot(new history_store_v1$s3_identifier());
            Var ddbPutItem = const__25;
            ddbPutItem.setMeta((IPersistentMap)const__28);
            // ddb-put-item is bound before the read helpers and put-event below, so it already has
            // its root when later definitions run.
            ddbPutItem.bindRoot(new history_store_v1$ddb_put_item());
            Var filterIncompleteGroups = const__29;
            filterIncompleteGroups.setMeta((IPersistentMap)const__32);
            filterIncompleteGroups.bindRoot(new history_store_v1$filter_incomplete_groups());
            Var filterDeletedPart = const__33;
            filterDeletedPart.setMeta((IPersistentMap)const__36);
            filterDeletedPart.bindRoot(new history_store_v1$filter_deleted_part());
            Var getItemsHavingPartId = const__37;
            getItemsHavingPartId.setMeta((IPersistentMap)const__40);
            // The next three vars each take creds, table and entity-id, plus either a part-id or
            // an event-id, as their prepared arglists show.
            getItemsHavingPartId.bindRoot(new history_store_v1$get_items_having_part_id());
            Var getItemHavingEventId = const__41;
            getItemHavingEventId.setMeta((IPersistentMap)const__44);
            getItemHavingEventId.bindRoot(new history_store_v1$get_item_having_event_id());
            Var getPartIdHavingEventId = const__45;
            getPartIdHavingEventId.setMeta((IPersistentMap)const__48);
            getPartIdHavingEventId.bindRoot(new history_store_v1$get_part_id_having_event_id());
            Var getMaxItems = const__49;
            getMaxItems.setMeta((IPersistentMap)const__52);
            getMaxItems.bindRoot(new history_store_v1$get_max_items());
            Var ensureEventIdUnique = const__53;
            ensureEventIdUnique.setMeta((IPersistentMap)const__56);
            // The var name ends in an exclamation mark, and the function class name carries it as
            // _BANG_; the var is looked up under the name with the exclamation mark.
            ensureEventIdUnique.bindRoot(new history_store_v1$ensure_event_id_unique_for_entity_BANG_());
            Var itemFromEvent = const__57;
            itemFromEvent.setMeta((IPersistentMap)const__60);
            itemFromEvent.bindRoot(new history_store_v1$item_from_event());
            Var getItemsForPartition = const__61;
            getItemsForPartition.setMeta((IPersistentMap)const__64);
            // Bound before get-part, put-event and max-part-id-from-items, so all three find a
            // root here if they look up this var when called.
            getItemsForPartition.bindRoot(new history_store_v1$get_items_for_partition_BANG_());
            Var getPart = const__65;
            getPart.setMeta((IPersistentMap)const__68);
            getPart.bindRoot(new history_store_v1$get_part());
            Var putEvent = const__69;
            putEvent.setMeta((IPersistentMap)const__72);
            putEvent.bindRoot(new history_store_v1$put_event());
            Var maxPartIdFromItems = const__73;
            maxPartIdFromItems.setMeta((IPersistentMap)const__76);
            // The last plain definition before the standalone function call below; every var from
            // max-items-limit through this one already has its root when that call runs.
            maxPartIdFromItems.bindRoot(new history_store_v1$max_part_id_from_items());
            ((IFn)new history_store_v1$fn__51840()).invoke();
            // create-store is bound last, after the function call above, so any code in that call
            // that reaches create-store would find it not yet bound.
            Var createStore = const__77;
            createStore.setMeta((IPersistentMap)const__80);
            createStore.bindRoot(new history_store_v1$create_store());
        } catch(Throwable throwable) {
            // The throw keyword is needed only for Java's flow analysis; rethrow itself always
            // throws and never returns a value.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds every constant the load needs: RT.var looks up the var for each namespace and name
     * pair and interns it if absent, keywords and symbols are interned, and each metadata map is
     * built from fresh arglists and position values.
     */
    public static void __init0() {
        // Resolves the in-ns var from clojure.core; load() calls its root function with the
        // namespace symbol.
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        // Symbol with no namespace part, naming the target namespace in its hyphenated form, while
        // the class name uses underscores.
        const__1 = (AFn)Symbol.intern(null, "synchrony.dynamodb.history-store-v1");
        // Compared with the namespace symbol in load() to decide whether the transactional setup
        // step runs.
        const__2 = (AFn)Symbol.intern(null, "clojure.core");
        // First namespace var looked up here; RT.var resolves the namespace by name, creating it
        // if needed, before interning the var name in it.
        const__3 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "max-items-limit");
        const__4 = (Keyword)RT.keyword(null, "line");
        const__5 = 19;
        const__6 = (Keyword)RT.keyword(null, "column");
        const__7 = 1;
        const__8 = (Keyword)RT.keyword(null, "file");
        // Source position metadata: the :line value, column 1 and the relative .clj file path,
        // kept so tools can point at the definition.
        const__9 = (AFn)RT.map(RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        // Stored as a long, matching what load() binds as the root of max-items-limit.
        const__10 = 3L;
        const__11 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "coerce-numbers");
        const__12 = (Keyword)RT.keyword(null, "arglists");
        // An arglists value is a list of vectors, one vector per arity; each list built in this
        // method holds one vector, so each function has one documented arity.
        const__13 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "item")) }));
        const__14 = 22;
        const__15 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "item")) })),
                RT.keyword(null, "line"), 22, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__16 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "make-part");
        const__17 = (Keyword)RT.keyword(null, "private");
        const__18 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "deserialize"),
                Symbol.intern(null, "part-id"), Symbol.intern(null, "event-items")) }));
        const__19 = 25;
        // The map for make-part adds :private with Boolean.TRUE in front of the usual :arglists
        // and position keys.
        const__20 = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "deserialize"),
                Symbol.intern(null, "part-id"), Symbol.intern(null, "event-items")) })), RT.keyword(null, "line"), 25,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/history_store_v1.clj");
        const__21 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "s3-identifier");
        // The third parameter of s3-identifier is a destructuring map: the :keys vector names
        // entityId, eventId and partIdSeq, and :as binds the whole argument to event.
        const__22 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "table"),
                Symbol.intern(null, "s3-bucket-path"),
                RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "entityId"), Symbol.intern(null, "eventId"),
                Symbol.intern(null, "partIdSeq")), RT.keyword(null, "as"), Symbol.intern(null, "event"))) }));
        const__23 = 33;
        const__24 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "table"),
                Symbol.intern(null, "s3-bucket-path"),
                RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "entityId"), Symbol.intern(null, "eventId"),
                Symbol.intern(null, "partIdSeq")), RT.keyword(null, "as"), Symbol.intern(null, "event"))) })),
                RT.keyword(null, "line"), 33, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__25 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "ddb-put-item");
        const__26 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "item")) }));
        const__27 = 36;
        const__28 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "item")) })), RT.keyword(null, "line"), 36,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/history_store_v1.clj");
        const__29 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "filter-incomplete-groups");
        const__30 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "items")) }));
        const__31 = 40;
        const__32 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "items")) })),
                RT.keyword(null, "line"), 40, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__33 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "filter-deleted-part");
        const__34 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "items")) }));
        const__35 = 47;
        const__36 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "items")) })),
                RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__37 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "get-items-having-part-id");
        const__38 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "part-id")) }));
        const__39 = 51;
        const__40 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "part-id")) })),
                RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__41 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "get-item-having-event-id");
        const__42 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-id")) }));
        const__43 = 62;
        const__44 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-id")) })),
                RT.keyword(null, "line"), 62, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__45 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "get-part-id-having-event-id");
        const__46 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-id")) }));
        const__47 = 81;
        const__48 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-id")) })),
                RT.keyword(null, "line"), 81, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__49 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "get-max-items");
        const__50 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "limit")) }));
        const__51 = 85;
        const__52 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "limit")) })),
                RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__53 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "ensure-event-id-unique-for-entity!");
        const__54 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-id"),
                Symbol.intern(null, "item")) }));
        const__55 = 97;
        const__56 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "creds"),
                Symbol.intern(null, "table"), Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-id"),
                Symbol.intern(null, "item")) })), RT.keyword(null, "line"), 97, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "synchrony/dynamodb/history_store_v1.clj");
        const__57 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "item-from-event");
        // item-from-event's arglist lists seven plain parameters, entity-id through group-cnt,
        // with no destructuring.
        const__58 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "entity-id"),
                Symbol.intern(null, "part-id"), Symbol.intern(null, "sequence"), Symbol.intern(null, "event-id"),
                Symbol.intern(null, "data"), Symbol.intern(null, "group-id"), Symbol.intern(null, "group-cnt")) }));
        const__59 = 105;
        const__60 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "entity-id"),
                Symbol.intern(null, "part-id"), Symbol.intern(null, "sequence"), Symbol.intern(null, "event-id"),
                Symbol.intern(null, "data"), Symbol.intern(null, "group-id"), Symbol.intern(null, "group-cnt")) })),
                RT.keyword(null, "line"), 105, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__61 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "get-items-for-partition!");
        const__62 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "credentials"),
                Symbol.intern(null, "table"), Symbol.intern(null, "s3-bucket"), Symbol.intern(null, "entity-id"),
                Symbol.intern(null, "part-id"), Symbol.intern(null, "unfiltered-items")) }));
        const__63 = 116;
        const__64 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "credentials"),
                Symbol.intern(null, "table"), Symbol.intern(null, "s3-bucket"), Symbol.intern(null, "entity-id"),
                Symbol.intern(null, "part-id"), Symbol.intern(null, "unfiltered-items")) })), RT.keyword(null, "line"),
                116, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/history_store_v1.clj");
        const__65 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "get-part");
        const__66 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "deserialize"),
                Symbol.intern(null, "credentials"), Symbol.intern(null, "table"), Symbol.intern(null, "s3-bucket"),
                Symbol.intern(null, "entity-id"), Symbol.intern(null, "part-id")) }));
        const__67 = 133;
        const__68 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "deserialize"),
                Symbol.intern(null, "credentials"), Symbol.intern(null, "table"), Symbol.intern(null, "s3-bucket"),
                Symbol.intern(null, "entity-id"), Symbol.intern(null, "part-id")) })), RT.keyword(null, "line"), 133,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/history_store_v1.clj");
        const__69 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "put-event");
        // The first parameter of put-event is a map destructured by :keys into credentials,
        // max-item-size, table, s3-bucket and s3-bucket-path; entity-id, event-id and item follow
        // as plain arguments.
        const__70 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "credentials"), Symbol.intern(null, "max-item-size"),
                Symbol.intern(null, "table"), Symbol.intern(null, "s3-bucket"), Symbol.intern(null, "s3-bucket-path"))),
                Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-id"), Symbol.intern(null, "item")) }));
        const__71 = 139;
        const__72 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "credentials"), Symbol.intern(null, "max-item-size"),
                Symbol.intern(null, "table"), Symbol.intern(null, "s3-bucket"), Symbol.intern(null, "s3-bucket-path"))),
                Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-id"), Symbol.intern(null, "item")) })),
                RT.keyword(null, "line"), 139, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
        const__73 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "max-part-id-from-items");
        // max-part-id-from-items takes the same first five parameters as get-part, with a
        // collection named items in place of part-id.
        const__74 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "deserialize"),
                Symbol.intern(null, "credentials"), Symbol.intern(null, "table"), Symbol.intern(null, "s3-bucket"),
                Symbol.intern(null, "entity-id"), Symbol.intern(null, "items")) }));
        const__75 = 168;
        const__76 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "deserialize"),
                Symbol.intern(null, "credentials"), Symbol.intern(null, "table"), Symbol.intern(null, "s3-bucket"),
                Symbol.intern(null, "entity-id"), Symbol.intern(null, "items")) })), RT.keyword(null, "line"), 168,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/history_store_v1.clj");
        // create-store's arglist is a single vector holding opts, so its metadata shows one arity
        // with one argument.
        const__77 = (Var)RT.var("synchrony.dynamodb.history-store-v1", "create-store");
        const__78 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "opts")) }));
        const__79 = 273;
        const__80 = (AFn)RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "opts")) })),
                RT.keyword(null, "line"), 273, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "synchrony/dynamodb/history_store_v1.clj");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casts to the type parameter T, which is erased to Throwable at run time, so the cast
        // checks nothing and a checked exception passes through without being declared or wrapped.
        throw (T)thrown;
    }
}
