/*
 * Initializes the Clojure namespace synchrony.data.migration.v1 when the JVM first initializes
 * this class. The static initializer first fills every public static field with vars, symbols,
 * keywords and metadata maps, then runs load with this class's loader and namespace pushed as
 * thread bindings. load switches to the namespace and runs its loading function. Then, for each of
 * twenty vars, it attaches a metadata map (arglists, an optional doc string, position and file)
 * and binds the var's root to a new function object. The static fields are the only state shared
 * between the two steps, so __init0 must complete before load reads any of them.
 */
package synchrony.data.migration;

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
 * All state here is static. It is written once during class initialization and read by load.
 */
public class v1__init {
    /**
     * The clojure.core/in-ns var, invoked first in load to switch the current namespace.
     */
    public static Var const__0;
    /**
     * Symbol naming this namespace; passed to in-ns and compared against const__2.
     */
    public static AFn const__1;
    /**
     * Symbol for clojure.core; the transaction step in load is skipped only when the namespace
     * symbol equals it.
     */
    public static AFn const__2;
    /**
     * First of twenty namespace vars; from here on the fields repeat as a var, its arglists, its
     * position value and its finished metadata map.
     */
    public static Var const__3;
    /**
     * The :arglists, :doc, :line, :column and :file keywords in these fields are shared by every
     * metadata map below instead of being built once per map.
     */
    public static Keyword const__4;
    public static Object const__5;
    public static Keyword const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static Keyword const__11;
    /**
     * Finished metadata for const__3; load casts it to IPersistentMap before setMeta, so it must
     * be built by RT.map and not left null.
     */
    public static AFn const__12;
    public static Var const__13;
    public static Object const__14;
    public static Object const__15;
    public static AFn const__16;
    public static Var const__17;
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
    public static Var const__81;
    public static Object const__82;
    public static Object const__83;
    public static AFn const__84;
    public static Var const__85;
    public static Object const__86;
    public static Object const__87;
    public static AFn const__88;

    /**
     * Requires __init0 to have run: every field read here would otherwise be null, and the first
     * getRawRoot call would throw a NullPointerException.
     */
    public static void load() {
        // Every step sits in one try, so any Throwable, checked or not, leaves through rethrow
        // with its original type.
        try {
            ((IFn)(const__0.getRawRoot())).invoke(const__1);
            (new v1$loading__5340__auto____35350()).invoke();
            // Symbol equality compares namespace and name; the two symbols set in __init0 have
            // different names, so with those values this branch runs.
            if (!(((Symbol)(const__1)).equals(const__2))) {
                // runInTransaction runs the function inside a ref transaction and may retry it on
                // a conflict, so its body must tolerate being run more than once.
                LockingTransaction.runInTransaction(new v1$fn__35352());
            }
            // One var variable is reused for all twenty definitions. Each gets setMeta before
            // bindRoot, so by the time the root holds the function, its arglists and doc are
            // already in place.
            Var v = const__3;
            v.setMeta(((IPersistentMap)(const__12)));
            // bindRoot replaces the root value that every thread sees when no per-thread binding
            // exists, so callers that look the var up later get this function object.
            v.bindRoot(new v1$v1_snapshot_key());
            v = const__13;
            v.setMeta(((IPersistentMap)(const__16)));
            v.bindRoot(new v1$v2_snapshot_key());
            v = const__17;
            v.setMeta(((IPersistentMap)(const__20)));
            v.bindRoot(new v1$v3_snapshot_key());
            v = const__21;
            v.setMeta(((IPersistentMap)(const__24)));
            // The metadata given here has no :doc entry, unlike the three snapshot-key vars before
            // it.
            v.bindRoot(new v1$evicted_partition_key());
            v = const__25;
            v.setMeta(((IPersistentMap)(const__28)));
            v.bindRoot(new v1$evicted_snapshots_key());
            v = const__29;
            v.setMeta(((IPersistentMap)(const__32)));
            v.bindRoot(new v1$fix_event_data());
            v = const__33;
            v.setMeta(((IPersistentMap)(const__36)));
            // Its metadata lists two arglists, one for [snapshot] and one for [snapshot rev].
            v.bindRoot(new v1$fix_snapshots());
            v = const__37;
            v.setMeta(((IPersistentMap)(const__40)));
            v.bindRoot(new v1$fix_evicted_partition());
            v = const__41;
            v.setMeta(((IPersistentMap)(const__44)));
            v.bindRoot(new v1$fix_evicted_snapshots());
            v = const__45;
            v.setMeta(((IPersistentMap)(const__48)));
            v.bindRoot(new v1$part_from_wire());
            v = const__49;
            v.setMeta(((IPersistentMap)(const__52)));
            v.bindRoot(new v1$get_max_part_id_BANG_());
            v = const__53;
            v.setMeta(((IPersistentMap)(const__56)));
            v.bindRoot(new v1$get_max_part_BANG_());
            v = const__57;
            v.setMeta(((IPersistentMap)(const__60)));
            v.bindRoot(new v1$get_part_BANG_());
            v = const__61;
            v.setMeta(((IPersistentMap)(const__64)));
            v.bindRoot(new v1$get_snapshots_with_key_BANG_());
            v = const__65;
            v.setMeta(((IPersistentMap)(const__68)));
            v.bindRoot(new v1$delete_part_BANG_());
            v = const__69;
            v.setMeta(((IPersistentMap)(const__72)));
            v.bindRoot(new v1$serialize_unmarshalled());
            v = const__73;
            v.setMeta(((IPersistentMap)(const__76)));
            v.bindRoot(new v1$put_revisions_BANG_());
            v = const__77;
            v.setMeta(((IPersistentMap)(const__80)));
            v.bindRoot(new v1$put_snapshot_BANG_());
            v = const__81;
            v.setMeta(((IPersistentMap)(const__84)));
            // The arglists recorded for this var and the next begin with a destructuring map that
            // takes :eviction-store from the first argument and binds the whole argument as
            // storage.
            v.bindRoot(new v1$put_evicted_partition_BANG_());
            v = const__85;
            v.setMeta(((IPersistentMap)(const__88)));
            v.bindRoot(new v1$put_evicted_snapshots_BANG_());
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only satisfies Java's definite-return
            // rules, and the Throwable thrown inside rethrow is what actually propagates.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds every constant used by load. The order inside matters only where a later field reads
     * an earlier one: each metadata map is built from the keyword and value fields assigned above
     * it.
     */
    public static void __init0() {
        const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
        const__1 = ((AFn)(Symbol.intern(null, "synchrony.data.migration.v1")));
        const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
        // RT.var finds or interns the named var. The var object therefore exists, with no root
        // bound, before load gives it metadata and a function.
        const__3 = ((Var)(RT.var("synchrony.data.migration.v1", "v1-snapshot-key")));
        const__4 = ((Keyword)(RT.keyword(null, "arglists")));
        // Arglists are stored as a list of vectors, one vector per arity. Here there is a single
        // arity taking rev.
        const__5 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "rev"))))));
        const__6 = ((Keyword)(RT.keyword(null, "doc")));
        const__7 = ((Keyword)(RT.keyword(null, "line")));
        // The value stored under the :line key of the v1-snapshot-key metadata. The shared value 1
        // in const__10 serves as :column for every map.
        const__8 = ((Integer)(15));
        const__9 = ((Keyword)(RT.keyword(null, "column")));
        const__10 = ((Integer)(1));
        const__11 = ((Keyword)(RT.keyword(null, "file")));
        // RT.map takes alternating keys and values. This call yields a map with five entries:
        // :arglists, :doc, :line, :column and :file.
        const__12 = ((AFn)(RT.map(const__4, const__5, const__6, "First version of the snapshot key ever used was calculated from just\n  the rev.", const__7, const__8, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__13 = ((Var)(RT.var("synchrony.data.migration.v1", "v2-snapshot-key")));
        const__14 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "entity-id"), Symbol.intern(null, "rev"))))));
        const__15 = ((Integer)(21));
        const__16 = ((AFn)(RT.map(const__4, const__14, const__6, "The second version of the snapshot key was the concatenation of the\n  entity-id and the rev to avoid conflicts.", const__7, const__15, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__17 = ((Var)(RT.var("synchrony.data.migration.v1", "v3-snapshot-key")));
        const__18 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "entity-id"), Symbol.intern(null, "event-ref"))))));
        const__19 = ((Integer)(27));
        const__20 = ((AFn)(RT.map(const__4, const__18, const__6, "The third version of the snapshot key was the concatenation of the\n  entity-id and ref event-ref.", const__7, const__19, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__21 = ((Var)(RT.var("synchrony.data.migration.v1", "evicted-partition-key")));
        const__22 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "entity-id"), Symbol.intern(null, "part-id"))))));
        const__23 = ((Integer)(33));
        // No :doc pair is passed, so this map has only four entries. The same is true for the maps
        // of evicted-snapshots-key, part-from-wire, the get-/delete- vars and the two put-evicted
        // vars.
        const__24 = ((AFn)(RT.map(const__4, const__22, const__7, const__23, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__25 = ((Var)(RT.var("synchrony.data.migration.v1", "evicted-snapshots-key")));
        // This list has the same contents as const__22 but is built separately, so the two maps do
        // not share it.
        const__26 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "entity-id"), Symbol.intern(null, "part-id"))))));
        const__27 = ((Integer)(36));
        const__28 = ((AFn)(RT.map(const__4, const__26, const__7, const__27, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__29 = ((Var)(RT.var("synchrony.data.migration.v1", "fix-event-data")));
        const__30 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "event-data"), Symbol.intern(null, "part-id"))))));
        const__31 = ((Integer)(39));
        const__32 = ((AFn)(RT.map(const__4, const__30, const__6, "v1 event-data is just a plain (possibly unqualified) revision,\n  possibly with an unqualified rev.", const__7, const__31, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__33 = ((Var)(RT.var("synchrony.data.migration.v1", "fix-snapshots")));
        // Two vectors in one list give this var two arities in its :arglists metadata.
        const__34 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "snapshot")), RT.vector(Symbol.intern(null, "snapshot"), Symbol.intern(null, "rev"))))));
        const__35 = ((Integer)(50));
        const__36 = ((AFn)(RT.map(const__4, const__34, const__6, "v1 snapshot-store snapshots were persisted as\n  assynchrony.history.Snapshot records.\n\n  Snapshots were persisted without the type-tagging attribute and\n  therefore aren't automatically unmarshalled.", const__7, const__35, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__37 = ((Var)(RT.var("synchrony.data.migration.v1", "fix-evicted-partition")));
        const__38 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "partition"), Symbol.intern(null, "part-id"))))));
        const__39 = ((Integer)(67));
        const__40 = ((AFn)(RT.map(const__4, const__38, const__6, "v1 evicted partitions were persisted as synchrony.history.part records.", const__7, const__39, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__41 = ((Var)(RT.var("synchrony.data.migration.v1", "fix-evicted-snapshots")));
        const__42 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "snapshots"))))));
        const__43 = ((Integer)(77));
        // The doc string records that a map of evicted snapshots containing a nil value is
        // discarded whole; the function bound in load is the code that decides this.
        const__44 = ((AFn)(RT.map(const__4, const__42, const__6, "v1 evicted snapshots were persisted as a map of event-ref->snapshot.\n\n  Some of the evicted snapshot values may have been nil due to an old\n  bug. The entire map is thrown away if this case is encountered (which\n  would cause the snapshots to be repaired).", const__7, const__43, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__45 = ((Var)(RT.var("synchrony.data.migration.v1", "part-from-wire")));
        const__46 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "crypto-key"), Symbol.intern(null, "part"))))));
        const__47 = ((Integer)(98));
        const__48 = ((AFn)(RT.map(const__4, const__46, const__7, const__47, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__49 = ((Var)(RT.var("synchrony.data.migration.v1", "get-max-part-id!")));
        const__50 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "storage"), Symbol.intern(null, "entity-id"))))));
        const__51 = ((Integer)(107));
        const__52 = ((AFn)(RT.map(const__4, const__50, const__7, const__51, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__53 = ((Var)(RT.var("synchrony.data.migration.v1", "get-max-part!")));
        const__54 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"))))));
        const__55 = ((Integer)(112));
        const__56 = ((AFn)(RT.map(const__4, const__54, const__7, const__55, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__57 = ((Var)(RT.var("synchrony.data.migration.v1", "get-part!")));
        const__58 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "part-id"))))));
        const__59 = ((Integer)(118));
        const__60 = ((AFn)(RT.map(const__4, const__58, const__7, const__59, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__61 = ((Var)(RT.var("synchrony.data.migration.v1", "get-snapshots-with-key!")));
        // Four arguments are recorded: storage, entity-desc, s-key and rev.
        const__62 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "s-key"), Symbol.intern(null, "rev"))))));
        const__63 = ((Integer)(124));
        const__64 = ((AFn)(RT.map(const__4, const__62, const__7, const__63, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__65 = ((Var)(RT.var("synchrony.data.migration.v1", "delete-part!")));
        const__66 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "part"))))));
        const__67 = ((Integer)(131));
        const__68 = ((AFn)(RT.map(const__4, const__66, const__7, const__67, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__69 = ((Var)(RT.var("synchrony.data.migration.v1", "serialize-unmarshalled")));
        const__70 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "data"), Symbol.intern(null, "crypto-key"))))));
        const__71 = ((Integer)(136));
        const__72 = ((AFn)(RT.map(const__4, const__70, const__6, "V1-style event data and snapshots were serialized with explict\n  marshalling. Evicted and cached data was marshalled as part of the\n  v1-serialize/pack logic.", const__7, const__71, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__73 = ((Var)(RT.var("synchrony.data.migration.v1", "put-revisions!")));
        const__74 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "ref"), Symbol.intern(null, "revisions"))))));
        const__75 = ((Integer)(145));
        const__76 = ((AFn)(RT.map(const__4, const__74, const__6, "In production we only put new data, but putting v1 data is useful for testing.", const__7, const__75, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__77 = ((Var)(RT.var("synchrony.data.migration.v1", "put-snapshot!")));
        const__78 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "snapshot-key"), Symbol.intern(null, "snapshot"))))));
        const__79 = ((Integer)(157));
        const__80 = ((AFn)(RT.map(const__4, const__78, const__6, "In production we only put new data, but putting v1 data is useful for testing.", const__7, const__79, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__81 = ((Var)(RT.var("synchrony.data.migration.v1", "put-evicted-partition!")));
        // The first arglist element is itself a map, {:keys [eviction-store] :as storage}, built
        // with RT.map and RT.keyword like any other metadata value.
        const__82 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "eviction-store")), RT.keyword(null, "as"), Symbol.intern(null, "storage")), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "part"))))));
        const__83 = ((Integer)(164));
        const__84 = ((AFn)(RT.map(const__4, const__82, const__7, const__83, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
        const__85 = ((Var)(RT.var("synchrony.data.migration.v1", "put-evicted-snapshots!")));
        // Same destructuring form as const__82, followed by entity-desc, part-id and snapshots.
        const__86 = ((Object)(PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "eviction-store")), RT.keyword(null, "as"), Symbol.intern(null, "storage")), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "part-id"), Symbol.intern(null, "snapshots"))))));
        const__87 = ((Integer)(170));
        const__88 = ((AFn)(RT.map(const__4, const__86, const__7, const__87, const__9, const__10, const__11, "synchrony/data/migration/v1.clj")));
    }

    static {
        // Runs before load because load dereferences these fields.
        __init0();
        // Loads the namespace with this class's loader pushed as the current one.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.data.migration.v1__init").getClassLoader());
        // The finally pops the frame pushed just above even if load throws. Otherwise the
        // namespace and loader bindings would stay on the thread that triggered class
        // initialization. Any exception still ends class initialization, which the JVM reports as
        // an ExceptionInInitializerError.
        try {
            load();
        }
        finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time, and checked Throwables leave without
     * being wrapped or declared. The RuntimeException return type lets the caller write throw
     * rethrow(thrown) so that the Java compiler sees that load cannot fall through.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
