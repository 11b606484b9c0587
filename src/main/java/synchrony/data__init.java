/*
 * Loads the Clojure namespace synchrony.data onto the JVM. It first builds the symbols, keywords,
 * metadata maps and constants the namespace needs, then switches to that namespace and gives each
 * var its metadata and a root value or function object. The static initializer runs __init0
 * through __init3 in order, and each later builder reads fields set by an earlier one, such as
 * arglistsKeyword and the position keywords. It then runs load() inside the namespace and
 * class-loader bindings it has pushed. Five vars first get declared-only metadata and are bound
 * for real later in load(), and rethrow passes any loading failure on unchanged.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds the prebuilt vars, symbols, keywords, metadata maps and constants as public static fields.
 * Its static initializer fills them and loads the namespace once, when the JVM first initializes
 * this class in a given class loader.
 */
public class data__init {
    /**
     * Root function of clojure.core/in-ns. load() invokes it with nsSymbol before binding
     * anything, so every var below is set while synchrony.data is the current namespace.
     */
    public static Var inNsVar;
    /**
     * Unqualified symbol naming this namespace. It is the argument to in-ns and also one side of
     * the core-namespace test in load().
     */
    public static AFn nsSymbol;
    /**
     * Compared with nsSymbol in load(). Symbol equality checks namespace and name, and the two
     * names differ, so that test never matches and the transaction branch always runs.
     */
    public static AFn coreNsSymbol;
    /**
     * Var for get-part!, interned in __init0. This lets load() attach getPartDeclaredMeta first
     * and swap in getPartMeta when the function is bound much later.
     */
    public static Var getPartVar;
    /**
     * The :declared key appears only in the five forward-declared metadata maps. Var.setMeta
     * replaces the whole map, so once such a var gets its full metadata in load(), the :declared
     * entry is gone.
     */
    public static Keyword declaredKeyword;
    /**
     * Position keys shared by nearly every metadata map below. Each map pairs :line with its own
     * value, :column with columnValue, and :file with the synchrony/data.clj string.
     */
    public static Keyword lineKeyword;
    /**
     * A single :line value reused by all five forward-declared vars, so they report the same
     * position. Because it is assigned from an int literal it is a boxed Integer; Clojure's =
     * compares numbers by value, so it still equals a Long of the same amount.
     */
    public static Object getPartStubLine;
    public static Keyword columnKeyword;
    /**
     * Column value shared by every top-level metadata map. The nested :pre and :post forms carry
     * their own column entries in small maps built inline.
     */
    public static Object columnValue;
    public static Keyword fileKeyword;
    /**
     * Declared-only metadata for get-part!: :declared true plus a position. The other four
     * forward-declared maps have equal contents but are built as separate objects, one per var.
     */
    public static AFn getPartDeclaredMeta;
    public static Var getPartNoQualifyVar;
    public static AFn getPartNoQualifyDeclaredMeta;
    public static Var getTreeVar;
    public static AFn getTreeDeclaredMeta;
    public static Var getEvictedPartitionVar;
    public static AFn getEvictedPartitionDeclaredMeta;
    public static Var getEvictedSnapshotsVar;
    public static AFn getEvictedSnapshotsDeclaredMeta;
    /**
     * aes-gcm-iterations is one of four numeric constant vars, together with aes-key-size,
     * default-partition-size and final-event-estimated-size. Their metadata holds only position
     * and file, with no :arglists, and load() binds their roots to Long values.
     */
    public static Var aesGcmIterationsVar;
    public static Object aesGcmIterationsLine;
    public static AFn aesGcmIterationsMeta;
    /**
     * A Long literal bound unchanged as the var's root. The L suffix makes it a Long rather than
     * the Integer that the position values become.
     */
    public static Object aesGcmIterationsValue;
    public static Var aesKeySizeVar;
    public static Object aesKeySizeLine;
    public static AFn aesKeySizeMeta;
    public static Object aesKeySizeValue;
    /**
     * This var has no value field. load() binds its root to 1024 times 100, computed there as
     * 102400.
     */
    public static Var defaultPartitionSizeVar;
    public static Object defaultPartitionSizeLine;
    public static AFn defaultPartitionSizeMeta;
    public static Var multiplyVar;
    public static Object multiplyOperandA;
    public static Object multiplyOperandB;
    /**
     * final-event-estimated-size gets its root directly from finalEventEstimatedSizeValue, a Long
     * of 1024, with no arithmetic.
     */
    public static Var finalEventEstimatedSizeVar;
    public static Object finalEventEstimatedSizeLine;
    public static AFn finalEventEstimatedSizeMeta;
    public static Object finalEventEstimatedSizeValue;
    /**
     * From here most function vars follow one pattern: the Var, an Arglists list of parameter
     * vectors, a Line value and a Meta map. Each Meta map builds its own copy of the arglists
     * rather than reading the Arglists field. The two are therefore equal but separate objects,
     * and editing one does not change the other.
     */
    public static Var appIdFromEntityIdVar;
    /**
     * Interned once in __init0 and read by __init1, __init2 and __init3. This is one reason those
     * three must run after __init0.
     */
    public static Keyword arglistsKeyword;
    public static Object appIdFromEntityIdArglists;
    public static Object appIdFromEntityIdLine;
    public static AFn appIdFromEntityIdMeta;
    public static Var cryptoKeyFromPassphraseVar;
    public static Object cryptoKeyFromPassphraseArglists;
    public static Object cryptoKeyFromPassphraseLine;
    public static AFn cryptoKeyFromPassphraseMeta;
    public static Var cryptoKeyFromJwtVar;
    public static Object cryptoKeyFromJwtArglists;
    public static Object cryptoKeyFromJwtLine;
    public static AFn cryptoKeyFromJwtMeta;
    public static Var v4SnapshotsKeyVar;
    public static Object v4SnapshotsKeyArglists;
    public static Object v4SnapshotsKeyLine;
    public static AFn v4SnapshotsKeyMeta;
    public static Var snapshotKeyVar;
    public static Object snapshotKeyArglists;
    public static Object snapshotKeyLine;
    public static AFn snapshotKeyMeta;
    public static Var evictedPartitionKeyVar;
    public static Object evictedPartitionKeyArglists;
    public static Object evictedPartitionKeyLine;
    public static AFn evictedPartitionKeyMeta;
    public static Var evictedSnapshotsKeyVar;
    public static Object evictedSnapshotsKeyArglists;
    public static Object evictedSnapshotsKeyLine;
    public static AFn evictedSnapshotsKeyMeta;
    public static Var eventBucketKeyVar;
    public static Object eventBucketKeyArglists;
    public static Object eventBucketKeyLine;
    public static AFn eventBucketKeyMeta;
    public static Var masterSnapshotCacheKeyVar;
    public static Object masterSnapshotCacheKeyArglists;
    public static Object masterSnapshotCacheKeyLine;
    public static AFn masterSnapshotCacheKeyMeta;
    public static Var partIdCacheKeyVar;
    public static Object partIdCacheKeyArglists;
    public static Object partIdCacheKeyLine;
    public static AFn partIdCacheKeyMeta;
    public static Var eventFromPartVar;
    public static Object eventFromPartArglists;
    public static Object eventFromPartLine;
    public static AFn eventFromPartMeta;
    public static Var limitKeyVar;
    public static Object limitKeyArglists;
    public static Object limitKeyLine;
    public static AFn limitKeyMeta;
    public static Var withReadLimitFnVar;
    public static Object withReadLimitFnArglists;
    public static Object withReadLimitFnLine;
    public static AFn withReadLimitFnMeta;
    public static Var withReadLimitVar;
    public static Object withReadLimitArglists;
    public static Object withReadLimitLine;
    public static AFn withReadLimitMeta;
    public static Var getWithReadLimitBangVar;
    public static Object getWithReadLimitBangArglists;
    public static Object getWithReadLimitBangLine;
    public static AFn getWithReadLimitBangMeta;
    public static Var cacheValueVar;
    public static Object cacheValueArglists;
    public static Object cacheValueLine;
    public static AFn cacheValueMeta;
    public static Var getCachedValueVar;
    public static Object getCachedValueArglists;
    public static Object getCachedValueLine;
    public static AFn getCachedValueMeta;
    public static Var cachePartIdHavingRevVar;
    public static Object cachePartIdHavingRevArglists;
    public static Object cachePartIdHavingRevLine;
    public static AFn cachePartIdHavingRevMeta;
    public static Var getCachedPartIdHavingRevVar;
    public static Object getCachedPartIdHavingRevArglists;
    public static Object getCachedPartIdHavingRevLine;
    public static AFn getCachedPartIdHavingRevMeta;
    public static Var cacheSnapshotVar;
    public static Object cacheSnapshotArglists;
    public static Object cacheSnapshotLine;
    public static AFn cacheSnapshotMeta;
    public static Var getCachedSnapshotVar;
    public static Object getCachedSnapshotArglists;
    public static Object getCachedSnapshotLine;
    public static AFn getCachedSnapshotMeta;
    public static Var cacheEventsVar;
    public static Object cacheEventsArglists;
    public static Object cacheEventsLine;
    public static AFn cacheEventsMeta;
    public static Var getCachedEventsVar;
    public static Object getCachedEventsArglists;
    public static Object getCachedEventsLine;
    public static AFn getCachedEventsMeta;
    public static Var putSnapshotsBangVar;
    public static Object putSnapshotsBangArglists;
    public static Object putSnapshotsBangLine;
    public static AFn putSnapshotsBangMeta;
    public static Var getSnapshotsWithKeyBangVar;
    public static Object getSnapshotsWithKeyBangArglists;
    public static Object getSnapshotsWithKeyBangLine;
    public static AFn getSnapshotsWithKeyBangMeta;
    public static Var snapshotRevisionQmarkVar;
    public static Object snapshotRevisionQmarkArglists;
    public static Object snapshotRevisionQmarkLine;
    public static AFn snapshotRevisionQmarkMeta;
    public static Var snapshotRevisionsVar;
    public static Object snapshotRevisionsArglists;
    public static Object snapshotRevisionsLine;
    public static AFn snapshotRevisionsMeta;
    public static Var ensureRevInSnapshotDataVar;
    public static Object ensureRevInSnapshotDataArglists;
    /**
     * Used only in ensureRevInSnapshotDataMeta. ensure-rev-in-snapshot-data is the one var whose
     * metadata carries a :doc string.
     */
    public static Keyword docKeyword;
    public static Object ensureRevInSnapshotDataLine;
    public static AFn ensureRevInSnapshotDataMeta;
    public static Var regenerateSnapshotsBangVar;
    public static Object regenerateSnapshotsBangArglists;
    public static Object regenerateSnapshotsBangLine;
    public static AFn regenerateSnapshotsBangMeta;
    public static Var persistSnapshotsBangVar;
    public static Object persistSnapshotsBangArglists;
    public static Object persistSnapshotsBangLine;
    public static AFn persistSnapshotsBangMeta;
    public static Var repairSnapshotsBangVar;
    public static Object repairSnapshotsBangArglists;
    public static Object repairSnapshotsBangLine;
    public static AFn repairSnapshotsBangMeta;
    public static Var getSnapshotsBangVar;
    public static Object getSnapshotsBangArglists;
    public static Object getSnapshotsBangLine;
    public static AFn getSnapshotsBangMeta;
    public static Var getPartitionSnapshotsBangVar;
    public static Object getPartitionSnapshotsBangArglists;
    public static Object getPartitionSnapshotsBangLine;
    public static AFn getPartitionSnapshotsBangMeta;
    public static Var putRevisionsNoLimitBangVar;
    public static Object putRevisionsNoLimitBangArglists;
    public static Object putRevisionsNoLimitBangLine;
    public static AFn putRevisionsNoLimitBangMeta;
    public static Var putRevisionsBangVar;
    public static Object putRevisionsBangArglists;
    public static Object putRevisionsBangLine;
    public static AFn putRevisionsBangMeta;
    public static Var getMaxPartNoQualifyBangVar;
    public static Object getMaxPartNoQualifyBangArglists;
    public static Object getMaxPartNoQualifyBangLine;
    public static AFn getMaxPartNoQualifyBangMeta;
    public static Var getMaxPartBangVar;
    public static Object getMaxPartBangArglists;
    public static Object getMaxPartBangLine;
    public static AFn getMaxPartBangMeta;
    public static Var getMaxPartIdBangVar;
    public static Object getMaxPartIdBangArglists;
    public static Object getMaxPartIdBangLine;
    public static AFn getMaxPartIdBangMeta;
    public static Var getPartHistoryStoreBangVar;
    public static Object getPartHistoryStoreBangArglists;
    public static Object getPartHistoryStoreBangLine;
    public static AFn getPartHistoryStoreBangMeta;
    /**
     * Metadata for get-part-no-qualify! and get-part! is kept here, apart from their Var fields,
     * which were interned early as forward declarations. load() applies these maps when it finally
     * binds those vars. The same holds for the evicted-snapshots, evicted-partition and tree
     * fields further down.
     */
    public static Object getPartNoQualifyArglists;
    public static Object getPartNoQualifyLine;
    public static AFn getPartNoQualifyMeta;
    public static Object getPartArglists;
    public static Object getPartLine;
    public static AFn getPartMeta;
    public static Var eventDataFromPartitionVar;
    public static Object eventDataFromPartitionArglists;
    public static Object eventDataFromPartitionLine;
    public static AFn eventDataFromPartitionMeta;
    public static Var partitionFromEventDataVar;
    public static Object partitionFromEventDataArglists;
    public static Object partitionFromEventDataLine;
    public static AFn partitionFromEventDataMeta;
    public static Var putEvictedPartitionBangVar;
    public static Object putEvictedPartitionBangArglists;
    public static Object putEvictedPartitionBangLine;
    public static AFn putEvictedPartitionBangMeta;
    public static Object getEvictedSnapshotsArglists;
    public static Object getEvictedSnapshotsLine;
    public static AFn getEvictedSnapshotsMeta;
    public static Object getEvictedPartitionArglists;
    public static Object getEvictedPartitionLine;
    public static AFn getEvictedPartitionMeta;
    public static Var evictPartitionVar;
    public static Object evictPartitionArglists;
    public static Object evictPartitionLine;
    public static AFn evictPartitionMeta;
    public static Var getSnapshotsAndTreeGivenPartBangVar;
    public static Object getSnapshotsAndTreeGivenPartBangArglists;
    public static Object getSnapshotsAndTreeGivenPartBangLine;
    public static AFn getSnapshotsAndTreeGivenPartBangMeta;
    public static Var getTreeGivenPartBangVar;
    public static Object getTreeGivenPartBangArglists;
    public static Object getTreeGivenPartBangLine;
    public static AFn getTreeGivenPartBangMeta;
    /**
     * qualified-rev-error and unqualified-rev-error are data vars. Each root is a prebuilt map
     * with :type and :message keys, and their metadata has only position and file, with no
     * :arglists.
     */
    public static Var qualifiedRevErrorVar;
    public static Object qualifiedRevErrorLine;
    public static AFn qualifiedRevErrorMeta;
    /**
     * Keys of both error maps, built once in __init2 and shared by the two maps.
     */
    public static Keyword typeKeyword;
    public static Keyword qualifiedRevErrorType;
    public static AFn qualifiedRevErrorMap;
    public static Var unqualifiedRevErrorVar;
    public static Object unqualifiedRevErrorLine;
    public static AFn unqualifiedRevErrorMeta;
    public static Keyword unqualifiedRevErrorType;
    public static Keyword messageKeyword;
    public static AFn unqualifiedRevErrorMap;
    public static Var getPartHavingRevBangVar;
    public static Object getPartHavingRevBangArglists;
    public static Object getPartHavingRevBangLine;
    public static AFn getPartHavingRevBangMeta;
    public static Var getEntityAtMasterHeadBangVar;
    public static Object getEntityAtMasterHeadBangArglists;
    public static Object getEntityAtMasterHeadBangLine;
    public static AFn getEntityAtMasterHeadBangMeta;
    public static Var getEntityAtMasterHeadCachingBangVar;
    public static Object getEntityAtMasterHeadCachingBangArglists;
    public static Object getEntityAtMasterHeadCachingBangLine;
    public static AFn getEntityAtMasterHeadCachingBangMeta;
    public static Object getTreeArglists;
    public static Object getTreeLine;
    public static AFn getTreeMeta;
    /**
     * parts-reversed-ch records two arities: [pred? storage entity-desc] and the same vector with
     * a trailing part-id.
     */
    public static Var partsReversedChVar;
    public static Object partsReversedChArglists;
    public static Object partsReversedChLine;
    public static AFn partsReversedChMeta;
    public static Var getRevisionsFromBangVar;
    public static Object getRevisionsFromBangArglists;
    public static Object getRevisionsFromBangLine;
    public static AFn getRevisionsFromBangMeta;
    public static Var getLatestMasterRevBangVar;
    public static Object getLatestMasterRevBangArglists;
    public static Object getLatestMasterRevBangLine;
    public static AFn getLatestMasterRevBangMeta;
    public static Var trackPutRevisionsVar;
    public static Object trackPutRevisionsArglists;
    public static Object trackPutRevisionsLine;
    public static AFn trackPutRevisionsMeta;
    public static Var trackNewPartitionVar;
    public static Object trackNewPartitionArglists;
    public static Object trackNewPartitionLine;
    public static AFn trackNewPartitionMeta;
    /**
     * init-partitioning-state records two arities: one taking part, and one taking nothing, shown
     * as an empty vector.
     */
    public static Var initPartitioningStateVar;
    public static Object initPartitioningStateArglists;
    public static Object initPartitioningStateLine;
    public static AFn initPartitioningStateMeta;
    public static Var snapshotsFromRevisionTreeAlistVar;
    public static Object snapshotsFromRevisionTreeAlistArglists;
    public static Object snapshotsFromRevisionTreeAlistLine;
    public static AFn snapshotsFromRevisionTreeAlistMeta;
    /**
     * put-revisions-ensure-snapshot! carries the largest metadata here. Its parameter vector holds
     * two :pre forms about revision-tree-alist, both built as nested lists with their own
     * positions.
     */
    public static Var putRevisionsEnsureSnapshotBangVar;
    public static Object putRevisionsEnsureSnapshotBangArglists;
    public static Object putRevisionsEnsureSnapshotBangLine;
    public static AFn putRevisionsEnsureSnapshotBangMeta;
    public static Var ensurePartitionLevelUniqueRevsVar;
    public static Object ensurePartitionLevelUniqueRevsArglists;
    public static Object ensurePartitionLevelUniqueRevsLine;
    public static AFn ensurePartitionLevelUniqueRevsMeta;
    public static Var putRevisionsPartitioningBangVar;
    public static Object putRevisionsPartitioningBangArglists;
    public static Object putRevisionsPartitioningBangLine;
    public static AFn putRevisionsPartitioningBangMeta;
    public static Var getEntityGivenPartVar;
    public static Object getEntityGivenPartArglists;
    public static Object getEntityGivenPartLine;
    public static AFn getEntityGivenPartMeta;
    public static Var getEntityBangVar;
    public static Object getEntityBangArglists;
    public static Object getEntityBangLine;
    public static AFn getEntityBangMeta;

    /**
     * First of four builders that the static initializer runs in order. It interns the shared
     * keywords and core vars that later builders read. It then builds metadata for the
     * forward-declared vars, the constants and the functions up to cache-value, stopping after
     * cacheValueArglists so that __init1 finishes that var.
     */
    public static void __init0() {
        // RT.var finds or creates the named var in the named namespace. This call fetches
        // clojure.core/in-ns, whose root load() calls directly.
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        // A null namespace gives an unqualified symbol. The AFn cast holds because Symbol extends
        // AFn, which lets symbols be stored in AFn-typed fields.
        nsSymbol = (AFn) Symbol.intern((String) null, "synchrony.data");
        coreNsSymbol = (AFn) Symbol.intern((String) null, "clojure.core");
        // get-part! is interned here, long before its function is bound, so load() can give it
        // declared metadata before any function var is bound.
        getPartVar = (Var) RT.var("synchrony.data", "get-part!");
        // RT.keyword with a null namespace returns the interned plain :declared keyword, so every
        // map here that holds this key holds the same keyword object.
        declaredKeyword = (Keyword) RT.keyword((String) null, "declared");
        lineKeyword = (Keyword) RT.keyword((String) null, "line");
        getPartStubLine = 48;
        columnKeyword = (Keyword) RT.keyword((String) null, "column");
        columnValue = 1;
        fileKeyword = (Keyword) RT.keyword((String) null, "file");
        // Five declared-only maps start here, one each for get-part!, get-part-no-qualify!,
        // get-tree!, get-evicted-partition! and get-evicted-snapshots!. All have :declared true
        // and the same position and file.
        getPartDeclaredMeta = (AFn) RT.map(declaredKeyword, Boolean.TRUE, lineKeyword, getPartStubLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getPartNoQualifyVar = (Var) RT.var("synchrony.data", "get-part-no-qualify!");
        getPartNoQualifyDeclaredMeta = (AFn) RT.map(declaredKeyword, Boolean.TRUE, lineKeyword, getPartStubLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getTreeVar = (Var) RT.var("synchrony.data", "get-tree!");
        getTreeDeclaredMeta = (AFn) RT.map(declaredKeyword, Boolean.TRUE, lineKeyword, getPartStubLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getEvictedPartitionVar = (Var) RT.var("synchrony.data", "get-evicted-partition!");
        getEvictedPartitionDeclaredMeta = (AFn) RT.map(declaredKeyword, Boolean.TRUE, lineKeyword, getPartStubLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getEvictedSnapshotsVar = (Var) RT.var("synchrony.data", "get-evicted-snapshots!");
        getEvictedSnapshotsDeclaredMeta = (AFn) RT.map(declaredKeyword, Boolean.TRUE, lineKeyword, getPartStubLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        aesGcmIterationsVar = (Var) RT.var("synchrony.data", "aes-gcm-iterations");
        aesGcmIterationsLine = 54;
        aesGcmIterationsMeta = (AFn) RT.map(lineKeyword, aesGcmIterationsLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        aesGcmIterationsValue = 2048L;
        aesKeySizeVar = (Var) RT.var("synchrony.data", "aes-key-size");
        aesKeySizeLine = 55;
        aesKeySizeMeta = (AFn) RT.map(lineKeyword, aesKeySizeLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        // aes-key-size is bound to this Long, 256, unchanged.
        aesKeySizeValue = 256L;
        // default-partition-size has metadata but no value field; its root is computed in load().
        defaultPartitionSizeVar = (Var) RT.var("synchrony.data", "default-partition-size");
        defaultPartitionSizeLine = 56;
        defaultPartitionSizeMeta = (AFn) RT.map(lineKeyword, defaultPartitionSizeLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        multiplyVar = (Var) RT.var("clojure.core", "*");
        multiplyOperandA = 1024L;
        multiplyOperandB = 100L;
        finalEventEstimatedSizeVar = (Var) RT.var("synchrony.data", "final-event-estimated-size");
        finalEventEstimatedSizeLine = 57;
        finalEventEstimatedSizeMeta = (AFn) RT.map(lineKeyword, finalEventEstimatedSizeLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        finalEventEstimatedSizeValue = 1024L;
        appIdFromEntityIdVar = (Var) RT.var("synchrony.data", "app-id-from-entity-id");
        // Shared :arglists key for every function var's Meta map. __init1 through __init3 read it
        // too.
        arglistsKeyword = (Keyword) RT.keyword((String) null, "arglists");
        // Single arity [entity-id]. The vector carries metadata {:post (some? %)}, and the (some?
        // %) list has its own :line and :column map. It is stored only as a data structure;
        // nothing in this class evaluates it.
        appIdFromEntityIdArglists = PersistentList.create(Arrays.asList(
                ((IObj) PersistentVector.create(Symbol.intern((String) null, "entity-id")))
                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "post"),
                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "some?"),
                                        Symbol.intern((String) null, "%"))))
                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 60,
                                                RT.keyword((String) null, "column"), 10))))));
        appIdFromEntityIdLine = 59;
        // Rebuilds the arglists structure above instead of reusing appIdFromEntityIdArglists, then
        // adds the shared position and file entries.
        appIdFromEntityIdMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                ((IObj) PersistentVector.create(Symbol.intern((String) null, "entity-id")))
                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "post"),
                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "some?"),
                                        Symbol.intern((String) null, "%"))))
                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 60,
                                                RT.keyword((String) null, "column"), 10)))))),
                lineKeyword, appIdFromEntityIdLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        cryptoKeyFromPassphraseVar = (Var) RT.var("synchrony.data", "crypto-key-from-passphrase");
        // crypto-key-from-passphrase takes [passphrase entity-id]; crypto-key-from-jwt below takes
        // [jwt entity-id jwt-priv-key].
        cryptoKeyFromPassphraseArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "passphrase"),Symbol.intern((String) null, "entity-id"))));
        cryptoKeyFromPassphraseLine = 64;
        cryptoKeyFromPassphraseMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "passphrase"),Symbol.intern((String) null, "entity-id")))), lineKeyword, cryptoKeyFromPassphraseLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        cryptoKeyFromJwtVar = (Var) RT.var("synchrony.data", "crypto-key-from-jwt");
        cryptoKeyFromJwtArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "jwt"),Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "jwt-priv-key"))));
        cryptoKeyFromJwtLine = 67;
        cryptoKeyFromJwtMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "jwt"),Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "jwt-priv-key")))), lineKeyword, cryptoKeyFromJwtLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        v4SnapshotsKeyVar = (Var) RT.var("synchrony.data", "v4-snapshots-key");
        // v4-snapshots-key takes [entity-id event-ref], while snapshot-key below takes [entity-id
        // rev] with a precondition.
        v4SnapshotsKeyArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "event-ref"))));
        v4SnapshotsKeyLine = 76;
        v4SnapshotsKeyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "event-ref")))), lineKeyword, v4SnapshotsKeyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        snapshotKeyVar = (Var) RT.var("synchrony.data", "snapshot-key");
        // The [entity-id rev] vector carries :pre: a vector with one form, (h/rev-partition rev),
        // whose own metadata records its position.
        snapshotKeyArglists = PersistentList.create(Arrays.asList(
                ((IObj) PersistentVector.create(Symbol.intern((String) null, "entity-id"), Symbol.intern((String) null, "rev")))
                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"),
                                PersistentVector.create(((IObj) PersistentList.create(Arrays.asList(Symbol.intern("h", "rev-partition"),
                                        Symbol.intern((String) null, "rev"))))
                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 80,
                                                RT.keyword((String) null, "column"), 10)))))));
        snapshotKeyLine = 79;
        snapshotKeyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                ((IObj) PersistentVector.create(Symbol.intern((String) null, "entity-id"), Symbol.intern((String) null, "rev")))
                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"),
                                PersistentVector.create(((IObj) PersistentList.create(Arrays.asList(Symbol.intern("h", "rev-partition"),
                                        Symbol.intern((String) null, "rev"))))
                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 80,
                                                RT.keyword((String) null, "column"), 10))))))),
                lineKeyword, snapshotKeyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        evictedPartitionKeyVar = (Var) RT.var("synchrony.data", "evicted-partition-key");
        // evicted-partition-key, evicted-snapshots-key, event-bucket-key and
        // master-snapshot-cache-key all record the same list, [entity-id part-id].
        // part-id-cache-key takes [entity-id rev] instead.
        evictedPartitionKeyArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "part-id"))));
        evictedPartitionKeyLine = 83;
        evictedPartitionKeyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "part-id")))), lineKeyword, evictedPartitionKeyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        evictedSnapshotsKeyVar = (Var) RT.var("synchrony.data", "evicted-snapshots-key");
        evictedSnapshotsKeyArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "part-id"))));
        evictedSnapshotsKeyLine = 86;
        evictedSnapshotsKeyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "part-id")))), lineKeyword, evictedSnapshotsKeyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        eventBucketKeyVar = (Var) RT.var("synchrony.data", "event-bucket-key");
        eventBucketKeyArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "part-id"))));
        eventBucketKeyLine = 89;
        eventBucketKeyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "part-id")))), lineKeyword, eventBucketKeyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        masterSnapshotCacheKeyVar = (Var) RT.var("synchrony.data", "master-snapshot-cache-key");
        masterSnapshotCacheKeyArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "part-id"))));
        masterSnapshotCacheKeyLine = 92;
        masterSnapshotCacheKeyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "part-id")))), lineKeyword, masterSnapshotCacheKeyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        partIdCacheKeyVar = (Var) RT.var("synchrony.data", "part-id-cache-key");
        partIdCacheKeyArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "rev"))));
        partIdCacheKeyLine = 95;
        partIdCacheKeyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "rev")))), lineKeyword, partIdCacheKeyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        eventFromPartVar = (Var) RT.var("synchrony.data", "event-from-part");
        // event-from-part takes [part rev].
        eventFromPartArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "part"),Symbol.intern((String) null, "rev"))));
        eventFromPartLine = 98;
        eventFromPartMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "part"),Symbol.intern((String) null, "rev")))), lineKeyword, eventFromPartLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        limitKeyVar = (Var) RT.var("synchrony.data", "limit-key");
        // limit-key takes three parameters: [domain entity-id type].
        limitKeyArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "domain"),Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "type"))));
        limitKeyLine = 107;
        limitKeyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "domain"),Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "type")))), lineKeyword, limitKeyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        withReadLimitFnVar = (Var) RT.var("synchrony.data", "with-read-limit-fn");
        // The first parameter is a map destructuring form, {:keys [limits provisioned-defaults]
        // :as storage}. The whole argument binds to storage, and its :limits and
        // :provisioned-defaults entries bind to names of their own. access-type, table, entity-id
        // and read-fn follow.
        withReadLimitFnArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "limits"),Symbol.intern((String) null, "provisioned-defaults")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "access-type"),Symbol.intern((String) null, "table"),Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "read-fn"))));
        withReadLimitFnLine = 110;
        withReadLimitFnMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "limits"),Symbol.intern((String) null, "provisioned-defaults")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "access-type"),Symbol.intern((String) null, "table"),Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "read-fn")))), lineKeyword, withReadLimitFnLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        withReadLimitVar = (Var) RT.var("synchrony.data", "with-read-limit");
        // with-read-limit takes storage, access-type, table and entity-id, then collects the rest
        // into body after &. load() turns this var into a macro, so body receives the caller's
        // forms unevaluated.
        withReadLimitArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "access-type"),Symbol.intern((String) null, "table"),Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "&"),Symbol.intern((String) null, "body"))));
        withReadLimitLine = 134;
        withReadLimitMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "access-type"),Symbol.intern((String) null, "table"),Symbol.intern((String) null, "entity-id"),Symbol.intern((String) null, "&"),Symbol.intern((String) null, "body")))), lineKeyword, withReadLimitLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getWithReadLimitBangVar = (Var) RT.var("synchrony.data", "get-with-read-limit!");
        // get-with-read-limit! takes a function f first, then storage, table and entity-desc.
        getWithReadLimitBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "f"),Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "table"),Symbol.intern((String) null, "entity-desc"))));
        getWithReadLimitBangLine = 138;
        getWithReadLimitBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "f"),Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "table"),Symbol.intern((String) null, "entity-desc")))), lineKeyword, getWithReadLimitBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        cacheValueVar = (Var) RT.var("synchrony.data", "cache-value");
        // Arglists for cache-value, [cache cache-key value]. Its position and metadata are
        // finished at the start of __init1.
        cacheValueArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "cache"),Symbol.intern((String) null, "cache-key"),Symbol.intern((String) null, "value"))));
    }

    /**
     * Second builder. It finishes cache-value and builds metadata from get-cached-value through
     * get-part!. It reads arglistsKeyword and the position keys from __init0, and it sets
     * getPartLine last, which __init2 reads straight away.
     */
    public static void __init1() {
        cacheValueLine = 146;
        cacheValueMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "cache"),Symbol.intern((String) null, "cache-key"),Symbol.intern((String) null, "value")))), lineKeyword, cacheValueLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getCachedValueVar = (Var) RT.var("synchrony.data", "get-cached-value");
        // get-cached-value takes [cache cache-key], two of cache-value's three parameters.
        getCachedValueArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "cache"),Symbol.intern((String) null, "cache-key"))));
        getCachedValueLine = 157;
        getCachedValueMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "cache"),Symbol.intern((String) null, "cache-key")))), lineKeyword, getCachedValueLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        cachePartIdHavingRevVar = (Var) RT.var("synchrony.data", "cache-part-id-having-rev");
        // cache-part-id-having-rev takes [storage entity-desc rev part-id];
        // get-cached-part-id-having-rev below drops part-id.
        cachePartIdHavingRevArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "part-id"))));
        cachePartIdHavingRevLine = 168;
        cachePartIdHavingRevMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "part-id")))), lineKeyword, cachePartIdHavingRevLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getCachedPartIdHavingRevVar = (Var) RT.var("synchrony.data", "get-cached-part-id-having-rev");
        getCachedPartIdHavingRevArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"))));
        getCachedPartIdHavingRevLine = 173;
        getCachedPartIdHavingRevMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev")))), lineKeyword, getCachedPartIdHavingRevLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        cacheSnapshotVar = (Var) RT.var("synchrony.data", "cache-snapshot");
        // cache-snapshot takes [storage entity-desc part-id snapshot-data]; get-cached-snapshot
        // and get-cached-events take only the first three.
        cacheSnapshotArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"),Symbol.intern((String) null, "snapshot-data"))));
        cacheSnapshotLine = 179;
        cacheSnapshotMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"),Symbol.intern((String) null, "snapshot-data")))), lineKeyword, cacheSnapshotLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getCachedSnapshotVar = (Var) RT.var("synchrony.data", "get-cached-snapshot");
        getCachedSnapshotArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        getCachedSnapshotLine = 186;
        getCachedSnapshotMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getCachedSnapshotLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        cacheEventsVar = (Var) RT.var("synchrony.data", "cache-events");
        // cache-events uses keyword arguments. After & comes {:keys [append]}, so a caller may
        // pass :append and a value after the events. Under Clojure destructuring, append binds nil
        // when it is absent.
        cacheEventsArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "events"),Symbol.intern((String) null, "&"),RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "append"))))));
        cacheEventsLine = 192;
        cacheEventsMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "events"),Symbol.intern((String) null, "&"),RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "append")))))), lineKeyword, cacheEventsLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getCachedEventsVar = (Var) RT.var("synchrony.data", "get-cached-events");
        getCachedEventsArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        getCachedEventsLine = 220;
        getCachedEventsMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getCachedEventsLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        putSnapshotsBangVar = (Var) RT.var("synchrony.data", "put-snapshots!");
        // put-snapshots! destructures its first argument with {:keys [snapshot-store chunking-opts
        // limits provisioned-defaults] :as storage}. This binds four entries by name and the whole
        // map as storage. entity-desc, snapshot-key and snapshot-data follow.
        putSnapshotsBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "snapshot-store"),Symbol.intern((String) null, "chunking-opts"),Symbol.intern((String) null, "limits"),Symbol.intern((String) null, "provisioned-defaults")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "snapshot-key"),Symbol.intern((String) null, "snapshot-data"))));
        putSnapshotsBangLine = 238;
        putSnapshotsBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "snapshot-store"),Symbol.intern((String) null, "chunking-opts"),Symbol.intern((String) null, "limits"),Symbol.intern((String) null, "provisioned-defaults")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "snapshot-key"),Symbol.intern((String) null, "snapshot-data")))), lineKeyword, putSnapshotsBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getSnapshotsWithKeyBangVar = (Var) RT.var("synchrony.data", "get-snapshots-with-key!");
        // get-snapshots-with-key! takes [storage entity-desc s-key].
        getSnapshotsWithKeyBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "s-key"))));
        getSnapshotsWithKeyBangLine = 268;
        getSnapshotsWithKeyBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "s-key")))), lineKeyword, getSnapshotsWithKeyBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        snapshotRevisionQmarkVar = (Var) RT.var("synchrony.data", "snapshot-revision?");
        // The single parameter is destructured: {[parent] :parents} binds parent to the first
        // element of :parents, {:keys [rev]} binds rev, and :as binds the whole map to revision.
        // The :pre holds (or (nil? parent) (h/rev-partition parent)) and (h/rev-partition rev).
        // For {:rev r :parents []}, parent binds nil, which the first form accepts through nil?.
        snapshotRevisionQmarkArglists = PersistentList.create(Arrays.asList(
                ((IObj) RT.vector(RT.map(RT.vector(Symbol.intern((String) null, "parent")), RT.keyword((String) null, "parents"),
                        RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "rev")),
                        RT.keyword((String) null, "as"), Symbol.intern((String) null, "revision"))))
                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"),
                                PersistentVector.create(
                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "or"),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "nil?"),
                                                        Symbol.intern((String) null, "parent"))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 282,
                                                                RT.keyword((String) null, "column"), 14)),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern("h", "rev-partition"),
                                                        Symbol.intern((String) null, "parent"))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 282,
                                                                RT.keyword((String) null, "column"), 28)))))
                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 282,
                                                        RT.keyword((String) null, "column"), 10)),
                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern("h", "rev-partition"),
                                                Symbol.intern((String) null, "rev"))))
                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 283,
                                                        RT.keyword((String) null, "column"), 10)))))));
        snapshotRevisionQmarkLine = 281;
        // Rebuilt separately from snapshotRevisionQmarkArglists, with the same destructuring and
        // :pre forms plus position and file.
        snapshotRevisionQmarkMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                ((IObj) RT.vector(RT.map(RT.vector(Symbol.intern((String) null, "parent")), RT.keyword((String) null, "parents"),
                        RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "rev")),
                        RT.keyword((String) null, "as"), Symbol.intern((String) null, "revision"))))
                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"),
                                PersistentVector.create(
                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "or"),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "nil?"),
                                                        Symbol.intern((String) null, "parent"))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 282,
                                                                RT.keyword((String) null, "column"), 14)),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern("h", "rev-partition"),
                                                        Symbol.intern((String) null, "parent"))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 282,
                                                                RT.keyword((String) null, "column"), 28)))))
                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 282,
                                                        RT.keyword((String) null, "column"), 10)),
                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern("h", "rev-partition"),
                                                Symbol.intern((String) null, "rev"))))
                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 283,
                                                        RT.keyword((String) null, "column"), 10))))))),
                lineKeyword, snapshotRevisionQmarkLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        snapshotRevisionsVar = (Var) RT.var("synchrony.data", "snapshot-revisions");
        // snapshot-revisions takes one parameter, part.
        snapshotRevisionsArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "part"))));
        snapshotRevisionsLine = 288;
        snapshotRevisionsMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "part")))), lineKeyword, snapshotRevisionsLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        ensureRevInSnapshotDataVar = (Var) RT.var("synchrony.data", "ensure-rev-in-snapshot-data");
        ensureRevInSnapshotDataArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "snapshot-data"),Symbol.intern((String) null, "rev"))));
        docKeyword = (Keyword) RT.keyword((String) null, "doc");
        ensureRevInSnapshotDataLine = 293;
        // Unlike the other metadata maps, this one adds a :doc string. The string is kept exactly
        // as written, including its embedded newlines and two-space indents.
        ensureRevInSnapshotDataMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "snapshot-data"),Symbol.intern((String) null, "rev")))), docKeyword, "We verify that the result of getting snapshot-data with the\n  v4 or v3 snapshot keys contains the given rev because eviction loses\n  sequence information and we may not be given the correct ref to\n  retrieve the snapshot for the given rev.", lineKeyword, ensureRevInSnapshotDataLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        regenerateSnapshotsBangVar = (Var) RT.var("synchrony.data", "regenerate-snapshots!");
        // regenerate-snapshots!, repair-snapshots! and get-snapshots! take [storage entity-desc
        // rev part]; persist-snapshots! takes snapshot-data in place of part.
        regenerateSnapshotsBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "part"))));
        regenerateSnapshotsBangLine = 302;
        regenerateSnapshotsBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "part")))), lineKeyword, regenerateSnapshotsBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        persistSnapshotsBangVar = (Var) RT.var("synchrony.data", "persist-snapshots!");
        persistSnapshotsBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "snapshot-data"))));
        persistSnapshotsBangLine = 329;
        persistSnapshotsBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "snapshot-data")))), lineKeyword, persistSnapshotsBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        repairSnapshotsBangVar = (Var) RT.var("synchrony.data", "repair-snapshots!");
        repairSnapshotsBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "part"))));
        repairSnapshotsBangLine = 338;
        repairSnapshotsBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "part")))), lineKeyword, repairSnapshotsBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getSnapshotsBangVar = (Var) RT.var("synchrony.data", "get-snapshots!");
        getSnapshotsBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "part"))));
        getSnapshotsBangLine = 345;
        getSnapshotsBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"),Symbol.intern((String) null, "part")))), lineKeyword, getSnapshotsBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getPartitionSnapshotsBangVar = (Var) RT.var("synchrony.data", "get-partition-snapshots!");
        // get-partition-snapshots! takes [storage entity-desc part], with no rev.
        getPartitionSnapshotsBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part"))));
        getPartitionSnapshotsBangLine = 351;
        getPartitionSnapshotsBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part")))), lineKeyword, getPartitionSnapshotsBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        putRevisionsNoLimitBangVar = (Var) RT.var("synchrony.data", "put-revisions-no-limit!");
        // put-revisions-no-limit! takes eight parameters. The first destructures storage for
        // :chunking-opts and :history-store. Then come entity-desc, ref, chunk-key, event-data,
        // chunks, revisions and the flag final?.
        putRevisionsNoLimitBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "chunking-opts"),Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "ref"),Symbol.intern((String) null, "chunk-key"),Symbol.intern((String) null, "event-data"),Symbol.intern((String) null, "chunks"),Symbol.intern((String) null, "revisions"),Symbol.intern((String) null, "final?"))));
        putRevisionsNoLimitBangLine = 365;
        putRevisionsNoLimitBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "chunking-opts"),Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "ref"),Symbol.intern((String) null, "chunk-key"),Symbol.intern((String) null, "event-data"),Symbol.intern((String) null, "chunks"),Symbol.intern((String) null, "revisions"),Symbol.intern((String) null, "final?")))), lineKeyword, putRevisionsNoLimitBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        putRevisionsBangVar = (Var) RT.var("synchrony.data", "put-revisions!");
        // put-revisions! takes four parameters. Its storage map is destructured for :limits,
        // :provisioned-defaults and :chunking-opts rather than :history-store.
        putRevisionsBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "limits"),Symbol.intern((String) null, "provisioned-defaults"),Symbol.intern((String) null, "chunking-opts")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "ref"),Symbol.intern((String) null, "revisions"))));
        putRevisionsBangLine = 389;
        putRevisionsBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "limits"),Symbol.intern((String) null, "provisioned-defaults"),Symbol.intern((String) null, "chunking-opts")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "ref"),Symbol.intern((String) null, "revisions")))), lineKeyword, putRevisionsBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getMaxPartNoQualifyBangVar = (Var) RT.var("synchrony.data", "get-max-part-no-qualify!");
        // get-max-part-no-qualify! destructures storage for :history-store, while get-max-part!
        // below takes storage as a plain parameter.
        getMaxPartNoQualifyBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"))));
        getMaxPartNoQualifyBangLine = 420;
        getMaxPartNoQualifyBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc")))), lineKeyword, getMaxPartNoQualifyBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getMaxPartBangVar = (Var) RT.var("synchrony.data", "get-max-part!");
        getMaxPartBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"))));
        getMaxPartBangLine = 430;
        getMaxPartBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc")))), lineKeyword, getMaxPartBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getMaxPartIdBangVar = (Var) RT.var("synchrony.data", "get-max-part-id!");
        // get-max-part-id! takes entity-id where its neighbours take entity-desc.
        getMaxPartIdBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-id"))));
        getMaxPartIdBangLine = 435;
        getMaxPartIdBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-id")))), lineKeyword, getMaxPartIdBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getPartHistoryStoreBangVar = (Var) RT.var("synchrony.data", "get-part-history-store!");
        // get-part-history-store! takes the destructured storage, then entity-desc and part-id.
        getPartHistoryStoreBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        getPartHistoryStoreBangLine = 445;
        getPartHistoryStoreBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getPartHistoryStoreBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        // No Var is interned for get-part-no-qualify! here, because getPartNoQualifyVar was set in
        // __init0. Only its arglists, position and metadata are built now.
        getPartNoQualifyArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        getPartNoQualifyLine = 455;
        getPartNoQualifyMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getPartNoQualifyLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getPartArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        // getPartLine is set at the end of this builder, while getPartMeta, which reads it, is
        // built first thing in __init2. If __init2 ran first, that map's :line entry would be nil.
        getPartLine = 460;
    }

    /**
     * Third builder. It completes get-part!, builds metadata for the eviction, tree, error, entity
     * and partitioning vars, and builds the two error maps. It ends by interning
     * get-entity-given-part, whose other fields __init3 sets.
     */
    public static void __init2() {
        getPartMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getPartLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        eventDataFromPartitionVar = (Var) RT.var("synchrony.data", "event-data-from-partition");
        // event-data-from-partition takes [part]; partition-from-event-data below takes
        // [event-data part-id].
        eventDataFromPartitionArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "part"))));
        eventDataFromPartitionLine = 470;
        eventDataFromPartitionMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "part")))), lineKeyword, eventDataFromPartitionLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        partitionFromEventDataVar = (Var) RT.var("synchrony.data", "partition-from-event-data");
        partitionFromEventDataArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "event-data"),Symbol.intern((String) null, "part-id"))));
        partitionFromEventDataLine = 476;
        partitionFromEventDataMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "event-data"),Symbol.intern((String) null, "part-id")))), lineKeyword, partitionFromEventDataLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        putEvictedPartitionBangVar = (Var) RT.var("synchrony.data", "put-evicted-partition!");
        // put-evicted-partition! destructures storage for :eviction-store, then takes entity-desc
        // and part.
        putEvictedPartitionBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "eviction-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part"))));
        putEvictedPartitionBangLine = 487;
        putEvictedPartitionBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "eviction-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part")))), lineKeyword, putEvictedPartitionBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        // No Var here either: getEvictedSnapshotsVar and getEvictedPartitionVar were interned in
        // __init0 as forward declarations.
        getEvictedSnapshotsArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        getEvictedSnapshotsLine = 499;
        getEvictedSnapshotsMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getEvictedSnapshotsLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getEvictedPartitionArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        getEvictedPartitionLine = 515;
        getEvictedPartitionMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getEvictedPartitionLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        evictPartitionVar = (Var) RT.var("synchrony.data", "evict-partition");
        // evict-partition takes [storage entity-desc part-id].
        evictPartitionArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        evictPartitionLine = 534;
        evictPartitionMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, evictPartitionLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getSnapshotsAndTreeGivenPartBangVar = (Var) RT.var("synchrony.data", "get-snapshots-and-tree-given-part!");
        // The parameter order is [storage entity-desc part rev], with part before rev. This is the
        // reverse of get-snapshots!, which takes [storage entity-desc rev part].
        // get-tree-given-part! below uses the part-then-rev order too.
        getSnapshotsAndTreeGivenPartBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part"),Symbol.intern((String) null, "rev"))));
        getSnapshotsAndTreeGivenPartBangLine = 581;
        getSnapshotsAndTreeGivenPartBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part"),Symbol.intern((String) null, "rev")))), lineKeyword, getSnapshotsAndTreeGivenPartBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getTreeGivenPartBangVar = (Var) RT.var("synchrony.data", "get-tree-given-part!");
        getTreeGivenPartBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part"),Symbol.intern((String) null, "rev"))));
        getTreeGivenPartBangLine = 605;
        getTreeGivenPartBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part"),Symbol.intern((String) null, "rev")))), lineKeyword, getTreeGivenPartBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        qualifiedRevErrorVar = (Var) RT.var("synchrony.data", "qualified-rev-error");
        qualifiedRevErrorLine = 610;
        // Metadata for a data var: position and file only.
        qualifiedRevErrorMeta = (AFn) RT.map(lineKeyword, qualifiedRevErrorLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        typeKeyword = (Keyword) RT.keyword((String) null, "type");
        // RT.keyword with a namespace string yields the qualified keyword
        // :data.error/qualified-rev, which is distinct from an unqualified :qualified-rev.
        qualifiedRevErrorType = (Keyword) RT.keyword("data.error", "qualified-rev");
        messageKeyword = (Keyword) RT.keyword((String) null, "message");
        // This map is the whole root value of qualified-rev-error: {:type
        // :data.error/qualified-rev :message ...}. It is built here once and bound as-is in
        // load().
        qualifiedRevErrorMap = (AFn) RT.map(typeKeyword, qualifiedRevErrorType, messageKeyword, "rev unexpectedly provides partition information");
        unqualifiedRevErrorVar = (Var) RT.var("synchrony.data", "unqualified-rev-error");
        unqualifiedRevErrorLine = 614;
        unqualifiedRevErrorMeta = (AFn) RT.map(lineKeyword, unqualifiedRevErrorLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        unqualifiedRevErrorType = (Keyword) RT.keyword("data.error", "unqualified-rev");
        // Same keys as qualifiedRevErrorMap, with :type set to :data.error/unqualified-rev and its
        // own message.
        unqualifiedRevErrorMap = (AFn) RT.map(typeKeyword, unqualifiedRevErrorType, messageKeyword, "rev does not provide partition information");
        getPartHavingRevBangVar = (Var) RT.var("synchrony.data", "get-part-having-rev!");
        // get-part-having-rev! destructures storage for :history-store, then takes entity-desc and
        // rev.
        getPartHavingRevBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"))));
        getPartHavingRevBangLine = 618;
        getPartHavingRevBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(RT.map(RT.keyword((String) null, "keys"), PersistentVector.create(Symbol.intern((String) null, "history-store")), RT.keyword((String) null, "as"), Symbol.intern((String) null, "storage")),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev")))), lineKeyword, getPartHavingRevBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getEntityAtMasterHeadBangVar = (Var) RT.var("synchrony.data", "get-entity-at-master-head!");
        // get-entity-at-master-head! and its caching variant both take [storage entity-desc
        // part-id].
        getEntityAtMasterHeadBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        getEntityAtMasterHeadBangLine = 625;
        getEntityAtMasterHeadBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getEntityAtMasterHeadBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getEntityAtMasterHeadCachingBangVar = (Var) RT.var("synchrony.data", "get-entity-at-master-head-caching!");
        getEntityAtMasterHeadCachingBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        getEntityAtMasterHeadCachingBangLine = 638;
        getEntityAtMasterHeadCachingBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, getEntityAtMasterHeadCachingBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        // Arglists for get-tree!, whose Var was interned in __init0; it takes [storage entity-desc
        // rev].
        getTreeArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"))));
        getTreeLine = 664;
        getTreeMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev")))), lineKeyword, getTreeLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        partsReversedChVar = (Var) RT.var("synchrony.data", "parts-reversed-ch");
        partsReversedChArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "pred?"),Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc")),PersistentVector.create(Symbol.intern((String) null, "pred?"),Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id"))));
        partsReversedChLine = 669;
        partsReversedChMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "pred?"),Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc")),PersistentVector.create(Symbol.intern((String) null, "pred?"),Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part-id")))), lineKeyword, partsReversedChLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getRevisionsFromBangVar = (Var) RT.var("synchrony.data", "get-revisions-from!");
        // get-revisions-from! has two arities: [storage entity-desc from-rev], and the same with
        // max-part-id appended.
        getRevisionsFromBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "from-rev")),PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "from-rev"),Symbol.intern((String) null, "max-part-id"))));
        getRevisionsFromBangLine = 699;
        getRevisionsFromBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "from-rev")),PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "from-rev"),Symbol.intern((String) null, "max-part-id")))), lineKeyword, getRevisionsFromBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getLatestMasterRevBangVar = (Var) RT.var("synchrony.data", "get-latest-master-rev!");
        // get-latest-master-rev! takes [storage entity-desc].
        getLatestMasterRevBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"))));
        getLatestMasterRevBangLine = 720;
        getLatestMasterRevBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc")))), lineKeyword, getLatestMasterRevBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        trackPutRevisionsVar = (Var) RT.var("synchrony.data", "track-put-revisions");
        // track-put-revisions takes [state revs-put stored-size events-put]; track-new-partition
        // below takes only state.
        trackPutRevisionsArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "state"),Symbol.intern((String) null, "revs-put"),Symbol.intern((String) null, "stored-size"),Symbol.intern((String) null, "events-put"))));
        trackPutRevisionsLine = 728;
        trackPutRevisionsMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "state"),Symbol.intern((String) null, "revs-put"),Symbol.intern((String) null, "stored-size"),Symbol.intern((String) null, "events-put")))), lineKeyword, trackPutRevisionsLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        trackNewPartitionVar = (Var) RT.var("synchrony.data", "track-new-partition");
        trackNewPartitionArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "state"))));
        trackNewPartitionLine = 735;
        trackNewPartitionMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "state")))), lineKeyword, trackNewPartitionLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        initPartitioningStateVar = (Var) RT.var("synchrony.data", "init-partitioning-state");
        // Two vectors in one list, [part] and the empty vector, so both a one-argument and a
        // zero-argument arity are recorded.
        initPartitioningStateArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "part")),PersistentVector.create()));
        initPartitioningStateLine = 742;
        initPartitioningStateMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "part")),PersistentVector.create())), lineKeyword, initPartitioningStateLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        snapshotsFromRevisionTreeAlistVar = (Var) RT.var("synchrony.data", "snapshots-from-revision-tree-alist");
        snapshotsFromRevisionTreeAlistArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "revision-tree-alist"))));
        snapshotsFromRevisionTreeAlistLine = 760;
        snapshotsFromRevisionTreeAlistMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "revision-tree-alist")))), lineKeyword, snapshotsFromRevisionTreeAlistLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        putRevisionsEnsureSnapshotBangVar = (Var) RT.var("synchrony.data", "put-revisions-ensure-snapshot!");
        // Takes [storage entity-desc ref revision-tree-alist] with two :pre forms. The first, (->>
        // revision-tree-alist (mapcat (comp :parents first)) (every? h/rev-partition)), reads
        // :parents from each entry's first element, concatenates them, and requires every parent
        // to pass. The second maps (comp :rev first) instead, checking one rev per entry. For
        // first elements {:rev a :parents [p]} and {:rev b :parents []}, the first form checks p
        // and the second checks a and b.
        putRevisionsEnsureSnapshotBangArglists = PersistentList.create(Arrays.asList(
                ((IObj) PersistentVector.create(Symbol.intern((String) null, "storage"), Symbol.intern((String) null, "entity-desc"),
                        Symbol.intern((String) null, "ref"), Symbol.intern((String) null, "revision-tree-alist")))
                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"),
                                PersistentVector.create(
                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "->>"),
                                                Symbol.intern((String) null, "revision-tree-alist"),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "mapcat"),
                                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "comp"),
                                                                RT.keyword((String) null, "parents"), Symbol.intern((String) null, "first"))))
                                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 770,
                                                                        RT.keyword((String) null, "column"), 23)))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 770,
                                                                RT.keyword((String) null, "column"), 15)),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "every?"),
                                                        Symbol.intern("h", "rev-partition"))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 771,
                                                                RT.keyword((String) null, "column"), 15)))))
                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 769,
                                                        RT.keyword((String) null, "column"), 10)),
                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "->>"),
                                                Symbol.intern((String) null, "revision-tree-alist"),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "map"),
                                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "comp"),
                                                                RT.keyword((String) null, "rev"), Symbol.intern((String) null, "first"))))
                                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 773,
                                                                        RT.keyword((String) null, "column"), 20)))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 773,
                                                                RT.keyword((String) null, "column"), 15)),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "every?"),
                                                        Symbol.intern("h", "rev-partition"))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 774,
                                                                RT.keyword((String) null, "column"), 15)))))
                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 772,
                                                        RT.keyword((String) null, "column"), 10)))))));
        putRevisionsEnsureSnapshotBangLine = 767;
        // Rebuilds the same vector, :pre forms and positions instead of reusing the arglists
        // field, then adds the shared position and file entries.
        putRevisionsEnsureSnapshotBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                ((IObj) PersistentVector.create(Symbol.intern((String) null, "storage"), Symbol.intern((String) null, "entity-desc"),
                        Symbol.intern((String) null, "ref"), Symbol.intern((String) null, "revision-tree-alist")))
                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"),
                                PersistentVector.create(
                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "->>"),
                                                Symbol.intern((String) null, "revision-tree-alist"),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "mapcat"),
                                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "comp"),
                                                                RT.keyword((String) null, "parents"), Symbol.intern((String) null, "first"))))
                                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 770,
                                                                        RT.keyword((String) null, "column"), 23)))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 770,
                                                                RT.keyword((String) null, "column"), 15)),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "every?"),
                                                        Symbol.intern("h", "rev-partition"))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 771,
                                                                RT.keyword((String) null, "column"), 15)))))
                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 769,
                                                        RT.keyword((String) null, "column"), 10)),
                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "->>"),
                                                Symbol.intern((String) null, "revision-tree-alist"),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "map"),
                                                        ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "comp"),
                                                                RT.keyword((String) null, "rev"), Symbol.intern((String) null, "first"))))
                                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 773,
                                                                        RT.keyword((String) null, "column"), 20)))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 773,
                                                                RT.keyword((String) null, "column"), 15)),
                                                ((IObj) PersistentList.create(Arrays.asList(Symbol.intern((String) null, "every?"),
                                                        Symbol.intern("h", "rev-partition"))))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 774,
                                                                RT.keyword((String) null, "column"), 15)))))
                                                .withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 772,
                                                        RT.keyword((String) null, "column"), 10))))))),
                lineKeyword, putRevisionsEnsureSnapshotBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        ensurePartitionLevelUniqueRevsVar = (Var) RT.var("synchrony.data", "ensure-partition-level-unique-revs");
        // ensure-partition-level-unique-revs takes [partitioning-state entity-desc revs-to-put].
        ensurePartitionLevelUniqueRevsArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "partitioning-state"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "revs-to-put"))));
        ensurePartitionLevelUniqueRevsLine = 783;
        ensurePartitionLevelUniqueRevsMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "partitioning-state"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "revs-to-put")))), lineKeyword, ensurePartitionLevelUniqueRevsLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        putRevisionsPartitioningBangVar = (Var) RT.var("synchrony.data", "put-revisions-partitioning!");
        // put-revisions-partitioning! takes [partitioning-state storage entity-desc
        // revision-tree-alist], with the partitioning state first.
        putRevisionsPartitioningBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "partitioning-state"),Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "revision-tree-alist"))));
        putRevisionsPartitioningBangLine = 792;
        putRevisionsPartitioningBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "partitioning-state"),Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "revision-tree-alist")))), lineKeyword, putRevisionsPartitioningBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        // Last step of __init2: only the Var is interned here. Its arglists and metadata are built
        // at the start of __init3.
        getEntityGivenPartVar = (Var) RT.var("synchrony.data", "get-entity-given-part");
    }

    /**
     * Last builder. It finishes get-entity-given-part and builds get-entity!. Like the others, it
     * reads arglistsKeyword and the position keys set in __init0.
     */
    public static void __init3() {
        // get-entity-given-part takes [storage entity-desc part rev].
        getEntityGivenPartArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part"),Symbol.intern((String) null, "rev"))));
        getEntityGivenPartLine = 818;
        getEntityGivenPartMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "part"),Symbol.intern((String) null, "rev")))), lineKeyword, getEntityGivenPartLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
        getEntityBangVar = (Var) RT.var("synchrony.data", "get-entity!");
        // Two arities, [storage entity-desc] and [storage entity-desc rev], so rev may be left
        // out.
        getEntityBangArglists = PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc")),PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev"))));
        getEntityBangLine = 823;
        getEntityBangMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc")),PersistentVector.create(Symbol.intern((String) null, "storage"),Symbol.intern((String) null, "entity-desc"),Symbol.intern((String) null, "rev")))), lineKeyword, getEntityBangLine, columnKeyword, columnValue, fileKeyword, "synchrony/data.clj");
    }

    /**
     * Runs the namespace body. It switches into synchrony.data, runs its loading function, runs a
     * Callable inside a ref transaction, and then gives each var its metadata and root in the
     * order written. It relies on the bindings pushed by the static initializer, because in-ns
     * sets the thread-bound current namespace. Any throwable leaves only through rethrow.
     */
    public static void load() {
        try {
            // Scratch reference reused for each setMeta and bindRoot pair. The two statements that
            // follow call in-ns with nsSymbol, making synchrony.data current, then invoke the
            // namespace's loading function with no arguments.
            Var var;
            ((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
            ((IFn)(new data$loading__5340__auto____29387())).invoke();
            // nsSymbol and coreNsSymbol are different symbols, so this test always passes and the
            // transaction below always runs.
            if(!(((Symbol)(nsSymbol)).equals(coreNsSymbol))) {
                // runInTransaction runs the Callable inside a ref transaction and reruns it
                // whenever the transaction has to retry, so its effects must hold up under
                // repetition.
                LockingTransaction.runInTransaction(((Callable)((new data$fn__35937()))));
            }
            // Attaches declared-only metadata to the five forward-declared vars before any
            // function is bound. These vars stay unbound until their own bindRoot calls further
            // down, so a call through one of them before then would fail as an unbound var.
            getPartVar.setMeta((IPersistentMap)getPartDeclaredMeta);
            getPartNoQualifyVar.setMeta((IPersistentMap)getPartNoQualifyDeclaredMeta);
            getTreeVar.setMeta((IPersistentMap)getTreeDeclaredMeta);
            getEvictedPartitionVar.setMeta((IPersistentMap)getEvictedPartitionDeclaredMeta);
            getEvictedSnapshotsVar.setMeta((IPersistentMap)getEvictedSnapshotsDeclaredMeta);
            // From here each var is handled the same way: metadata is set first and the root is
            // bound second. Each var therefore has its :arglists and position before it holds a
            // value.
            var = aesGcmIterationsVar;
            var.setMeta((IPersistentMap)aesGcmIterationsMeta);
            // bindRoot sets the root value, which every thread sees unless it has a binding of its
            // own for this var.
            var.bindRoot(aesGcmIterationsValue);
            var = aesKeySizeVar;
            var.setMeta((IPersistentMap)aesKeySizeMeta);
            var.bindRoot(aesKeySizeValue);
            var = defaultPartitionSizeVar;
            var.setMeta((IPersistentMap)defaultPartitionSizeMeta);
            // Numbers.multiply on two longs gives 102400. It throws ArithmeticException on long
            // overflow, which these operands cannot reach, and Numbers.num boxes the result as a
            // Long.
            var.bindRoot(Numbers.num(Numbers.multiply(1024L, 100L)));
            var = finalEventEstimatedSizeVar;
            var.setMeta((IPersistentMap)finalEventEstimatedSizeMeta);
            var.bindRoot(finalEventEstimatedSizeValue);
            var = appIdFromEntityIdVar;
            var.setMeta((IPersistentMap)appIdFromEntityIdMeta);
            // Each function var is bound to a new instance of its function class;
            // app-id-from-entity-id is the first.
            var.bindRoot(new data$app_id_from_entity_id());
            var = cryptoKeyFromPassphraseVar;
            var.setMeta((IPersistentMap)cryptoKeyFromPassphraseMeta);
            var.bindRoot(new data$crypto_key_from_passphrase());
            var = cryptoKeyFromJwtVar;
            var.setMeta((IPersistentMap)cryptoKeyFromJwtMeta);
            var.bindRoot(new data$crypto_key_from_jwt());
            var = v4SnapshotsKeyVar;
            var.setMeta((IPersistentMap)v4SnapshotsKeyMeta);
            var.bindRoot(new data$v4_snapshots_key());
            var = snapshotKeyVar;
            var.setMeta((IPersistentMap)snapshotKeyMeta);
            var.bindRoot(new data$snapshot_key());
            var = evictedPartitionKeyVar;
            var.setMeta((IPersistentMap)evictedPartitionKeyMeta);
            var.bindRoot(new data$evicted_partition_key());
            var = evictedSnapshotsKeyVar;
            var.setMeta((IPersistentMap)evictedSnapshotsKeyMeta);
            var.bindRoot(new data$evicted_snapshots_key());
            var = eventBucketKeyVar;
            var.setMeta((IPersistentMap)eventBucketKeyMeta);
            var.bindRoot(new data$event_bucket_key());
            var = masterSnapshotCacheKeyVar;
            var.setMeta((IPersistentMap)masterSnapshotCacheKeyMeta);
            var.bindRoot(new data$master_snapshot_cache_key());
            var = partIdCacheKeyVar;
            var.setMeta((IPersistentMap)partIdCacheKeyMeta);
            var.bindRoot(new data$part_id_cache_key());
            var = eventFromPartVar;
            var.setMeta((IPersistentMap)eventFromPartMeta);
            var.bindRoot(new data$event_from_part());
            var = limitKeyVar;
            var.setMeta((IPersistentMap)limitKeyMeta);
            var.bindRoot(new data$limit_key());
            var = withReadLimitFnVar;
            var.setMeta((IPersistentMap)withReadLimitFnMeta);
            var.bindRoot(new data$with_read_limit_fn());
            // with-read-limit gets the same metadata-then-root treatment as a function var, and
            // only afterwards becomes a macro.
            var = withReadLimitVar;
            var.setMeta((IPersistentMap)withReadLimitMeta);
            // The setMacro call that follows adds :macro true to this var's metadata, which makes
            // the var a macro. It has to follow setMeta, which replaces the whole map, and also
            // bindRoot, which removes :macro; in the other order the flag would be lost.
            var.bindRoot(new data$with_read_limit());
            ((Var)(withReadLimitVar)).setMacro();
            var = getWithReadLimitBangVar;
            var.setMeta((IPersistentMap)getWithReadLimitBangMeta);
            var.bindRoot(new data$get_with_read_limit_BANG_());
            var = cacheValueVar;
            var.setMeta((IPersistentMap)cacheValueMeta);
            var.bindRoot(new data$cache_value());
            var = getCachedValueVar;
            var.setMeta((IPersistentMap)getCachedValueMeta);
            var.bindRoot(new data$get_cached_value());
            var = cachePartIdHavingRevVar;
            var.setMeta((IPersistentMap)cachePartIdHavingRevMeta);
            var.bindRoot(new data$cache_part_id_having_rev());
            var = getCachedPartIdHavingRevVar;
            var.setMeta((IPersistentMap)getCachedPartIdHavingRevMeta);
            var.bindRoot(new data$get_cached_part_id_having_rev());
            var = cacheSnapshotVar;
            var.setMeta((IPersistentMap)cacheSnapshotMeta);
            var.bindRoot(new data$cache_snapshot());
            var = getCachedSnapshotVar;
            var.setMeta((IPersistentMap)getCachedSnapshotMeta);
            var.bindRoot(new data$get_cached_snapshot());
            var = cacheEventsVar;
            var.setMeta((IPersistentMap)cacheEventsMeta);
            var.bindRoot(new data$cache_events());
            var = getCachedEventsVar;
            var.setMeta((IPersistentMap)getCachedEventsMeta);
            var.bindRoot(new data$get_cached_events());
            var = putSnapshotsBangVar;
            var.setMeta((IPersistentMap)putSnapshotsBangMeta);
            var.bindRoot(new data$put_snapshots_BANG_());
            var = getSnapshotsWithKeyBangVar;
            var.setMeta((IPersistentMap)getSnapshotsWithKeyBangMeta);
            var.bindRoot(new data$get_snapshots_with_key_BANG_());
            var = snapshotRevisionQmarkVar;
            var.setMeta((IPersistentMap)snapshotRevisionQmarkMeta);
            var.bindRoot(new data$snapshot_revision_QMARK_());
            var = snapshotRevisionsVar;
            var.setMeta((IPersistentMap)snapshotRevisionsMeta);
            var.bindRoot(new data$snapshot_revisions());
            var = ensureRevInSnapshotDataVar;
            var.setMeta((IPersistentMap)ensureRevInSnapshotDataMeta);
            var.bindRoot(new data$ensure_rev_in_snapshot_data());
            var = regenerateSnapshotsBangVar;
            var.setMeta((IPersistentMap)regenerateSnapshotsBangMeta);
            var.bindRoot(new data$regenerate_snapshots_BANG_());
            var = persistSnapshotsBangVar;
            var.setMeta((IPersistentMap)persistSnapshotsBangMeta);
            var.bindRoot(new data$persist_snapshots_BANG_());
            var = repairSnapshotsBangVar;
            var.setMeta((IPersistentMap)repairSnapshotsBangMeta);
            var.bindRoot(new data$repair_snapshots_BANG_());
            var = getSnapshotsBangVar;
            var.setMeta((IPersistentMap)getSnapshotsBangMeta);
            var.bindRoot(new data$get_snapshots_BANG_());
            var = getPartitionSnapshotsBangVar;
            var.setMeta((IPersistentMap)getPartitionSnapshotsBangMeta);
            var.bindRoot(new data$get_partition_snapshots_BANG_());
            var = putRevisionsNoLimitBangVar;
            var.setMeta((IPersistentMap)putRevisionsNoLimitBangMeta);
            var.bindRoot(new data$put_revisions_no_limit_BANG_());
            var = putRevisionsBangVar;
            var.setMeta((IPersistentMap)putRevisionsBangMeta);
            var.bindRoot(new data$put_revisions_BANG_());
            var = getMaxPartNoQualifyBangVar;
            var.setMeta((IPersistentMap)getMaxPartNoQualifyBangMeta);
            var.bindRoot(new data$get_max_part_no_qualify_BANG_());
            var = getMaxPartBangVar;
            var.setMeta((IPersistentMap)getMaxPartBangMeta);
            var.bindRoot(new data$get_max_part_BANG_());
            var = getMaxPartIdBangVar;
            var.setMeta((IPersistentMap)getMaxPartIdBangMeta);
            var.bindRoot(new data$get_max_part_id_BANG_());
            var = getPartHistoryStoreBangVar;
            var.setMeta((IPersistentMap)getPartHistoryStoreBangMeta);
            var.bindRoot(new data$get_part_history_store_BANG_());
            // get-part-no-qualify! and get-part! now get their full metadata, replacing the
            // declared-only maps set at the top of this method, and then their roots. From this
            // point, calls through them reach the bound functions.
            var = getPartNoQualifyVar;
            var.setMeta((IPersistentMap)getPartNoQualifyMeta);
            var.bindRoot(new data$get_part_no_qualify_BANG_());
            var = getPartVar;
            var.setMeta((IPersistentMap)getPartMeta);
            var.bindRoot(new data$get_part_BANG_());
            var = eventDataFromPartitionVar;
            var.setMeta((IPersistentMap)eventDataFromPartitionMeta);
            var.bindRoot(new data$event_data_from_partition());
            var = partitionFromEventDataVar;
            var.setMeta((IPersistentMap)partitionFromEventDataMeta);
            var.bindRoot(new data$partition_from_event_data());
            var = putEvictedPartitionBangVar;
            var.setMeta((IPersistentMap)putEvictedPartitionBangMeta);
            var.bindRoot(new data$put_evicted_partition_BANG_());
            // The evicted-snapshots and evicted-partition vars are completed the same way.
            // get-evicted-snapshots! is bound before get-evicted-partition!, the reverse of the
            // order in which their declared maps were attached.
            var = getEvictedSnapshotsVar;
            var.setMeta((IPersistentMap)getEvictedSnapshotsMeta);
            var.bindRoot(new data$get_evicted_snapshots_BANG_());
            var = getEvictedPartitionVar;
            var.setMeta((IPersistentMap)getEvictedPartitionMeta);
            var.bindRoot(new data$get_evicted_partition_BANG_());
            var = evictPartitionVar;
            var.setMeta((IPersistentMap)evictPartitionMeta);
            var.bindRoot(new data$evict_partition());
            var = getSnapshotsAndTreeGivenPartBangVar;
            var.setMeta((IPersistentMap)getSnapshotsAndTreeGivenPartBangMeta);
            var.bindRoot(new data$get_snapshots_and_tree_given_part_BANG_());
            var = getTreeGivenPartBangVar;
            var.setMeta((IPersistentMap)getTreeGivenPartBangMeta);
            var.bindRoot(new data$get_tree_given_part_BANG_());
            // The two error vars are bound to the prebuilt maps themselves, not to functions, so
            // code reads them as values.
            var = qualifiedRevErrorVar;
            var.setMeta((IPersistentMap)qualifiedRevErrorMeta);
            var.bindRoot(qualifiedRevErrorMap);
            var = unqualifiedRevErrorVar;
            var.setMeta((IPersistentMap)unqualifiedRevErrorMeta);
            var.bindRoot(unqualifiedRevErrorMap);
            var = getPartHavingRevBangVar;
            var.setMeta((IPersistentMap)getPartHavingRevBangMeta);
            var.bindRoot(new data$get_part_having_rev_BANG_());
            var = getEntityAtMasterHeadBangVar;
            var.setMeta((IPersistentMap)getEntityAtMasterHeadBangMeta);
            var.bindRoot(new data$get_entity_at_master_head_BANG_());
            var = getEntityAtMasterHeadCachingBangVar;
            var.setMeta((IPersistentMap)getEntityAtMasterHeadCachingBangMeta);
            var.bindRoot(new data$get_entity_at_master_head_caching_BANG_());
            // get-tree! is the last of the five forward-declared vars to be bound. After this
            // point, each of them has a root.
            var = getTreeVar;
            var.setMeta((IPersistentMap)getTreeMeta);
            var.bindRoot(new data$get_tree_BANG_());
            var = partsReversedChVar;
            var.setMeta((IPersistentMap)partsReversedChMeta);
            var.bindRoot(new data$parts_reversed_ch());
            var = getRevisionsFromBangVar;
            var.setMeta((IPersistentMap)getRevisionsFromBangMeta);
            var.bindRoot(new data$get_revisions_from_BANG_());
            var = getLatestMasterRevBangVar;
            var.setMeta((IPersistentMap)getLatestMasterRevBangMeta);
            var.bindRoot(new data$get_latest_master_rev_BANG_());
            var = trackPutRevisionsVar;
            var.setMeta((IPersistentMap)trackPutRevisionsMeta);
            var.bindRoot(new data$track_put_revisions());
            var = trackNewPartitionVar;
            var.setMeta((IPersistentMap)trackNewPartitionMeta);
            var.bindRoot(new data$track_new_partition());
            var = initPartitioningStateVar;
            var.setMeta((IPersistentMap)initPartitioningStateMeta);
            var.bindRoot(new data$init_partitioning_state());
            var = snapshotsFromRevisionTreeAlistVar;
            var.setMeta((IPersistentMap)snapshotsFromRevisionTreeAlistMeta);
            var.bindRoot(new data$snapshots_from_revision_tree_alist());
            var = putRevisionsEnsureSnapshotBangVar;
            var.setMeta((IPersistentMap)putRevisionsEnsureSnapshotBangMeta);
            var.bindRoot(new data$put_revisions_ensure_snapshot_BANG_());
            var = ensurePartitionLevelUniqueRevsVar;
            var.setMeta((IPersistentMap)ensurePartitionLevelUniqueRevsMeta);
            var.bindRoot(new data$ensure_partition_level_unique_revs());
            var = putRevisionsPartitioningBangVar;
            var.setMeta((IPersistentMap)putRevisionsPartitioningBangMeta);
            var.bindRoot(new data$put_revisions_partitioning_BANG_());
            var = getEntityGivenPartVar;
            var.setMeta((IPersistentMap)getEntityGivenPartMeta);
            var.bindRoot(new data$get_entity_given_part());
            // get-entity! is the final binding. If anything throws before this point, the vars
            // already handled stay bound and the later ones stay unbound.
            var = getEntityBangVar;
            var.setMeta((IPersistentMap)getEntityBangMeta);
            var.bindRoot(new data$get_entity_BANG_());
        } catch (Throwable thrown) {
            // Catching Throwable and passing it to rethrow lets checked exceptions propagate
            // unchanged, although load() declares none. The throw keyword makes this branch end
            // for Java's flow analysis; rethrow itself never returns.
            throw rethrow(thrown);
        }
    }

    // Build all constants, then load the namespace with this class's loader pushed.
    static {
        // Order matters: each builder reads fields set by the one before it, and load() reads all
        // of them.
        __init0();
        __init1();
        __init2();
        __init3();
        // pushNSandLoader pushes thread bindings that include the current-namespace var and the
        // function loader, here the loader that defined this class. in-ns inside load() can only
        // set the current namespace because that binding is thread-local.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.data__init").getClassLoader());
        try {
            // load() runs inside the try, so the matching pop below runs even if it throws.
            load();
        } finally {
            // Pops exactly the frame pushed above, whether load() succeeded or threw, so the
            // caller's namespace and loader bindings are restored.
            Var.popThreadBindings();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T has no effect at run time because T is erased, so thrown leaves
        // as-is, whatever its type. The declared RuntimeException return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
