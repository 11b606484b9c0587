/*
 * Loads the Clojure namespace synchrony.sync.hub into the runtime when this class is initialized.
 * The first static block fills the public static fields with interned vars, keywords and symbols,
 * source-location metadata maps and constant values. The second static block then calls load,
 * which switches to the namespace, runs its loading function and a transactional step, and gives
 * each var its metadata and root value. Eleven vars get error maps, a few get computed constants,
 * most get function objects, and seven methods are added to the receive-message multimethod, one
 * per message-type keyword. The static blocks run in textual order, so every field is filled
 * before load reads it, and load runs inside namespace and loader bindings that are popped
 * afterwards.
 */
package synchrony.sync;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Keeps every constant the load needs in public static fields, so load reads prebuilt objects
 * instead of rebuilding them. Class initialization triggers the whole load, so it runs once each
 * time this class is initialized in a class loader.
 */
public class hub__init {

/**
 * in-ns var plus the two unqualified symbols that load compares to decide whether the
 * transactional step runs.
 */
public static Var inNsVar;
public static AFn nsSym;
public static AFn clojureCoreNsSym;
/**
 * Each top-level definition gets a group of fields: the interned Var, its source line, a metadata
 * map with :line, :column and :file, and for constants the value that becomes the var's root.
 * Function definitions also carry an Arglists field. The Line and Arglists values repeat what the
 * matching Meta map already holds.
 */
public static Var inconsistentInsertErrorVar;
/**
 * Keywords are interned, so these fields hold the same instances as the keywords built inline
 * inside each metadata map.
 */
public static Keyword lineKeyword;
public static Object inconsistentInsertLine;
public static Keyword columnKeyword;
/**
 * Every metadata map in this class records column 1.
 */
public static Object defaultColumn;
public static Keyword fileKeyword;
public static AFn inconsistentInsertMeta;
/**
 * :message and :type are the two keys of all eleven error maps below.
 */
public static Keyword messageKeyword;
public static Keyword typeKeyword;
public static Keyword inconsistentInsertKeyword;
/**
 * Becomes the root of inconsistent-insert-error: {:message "inconsistent insert", :type
 * :inconsistent-insert}.
 */
public static AFn inconsistentInsertError;
public static Var contentiousInsertErrorVar;
public static Object contentiousInsertLine;
public static AFn contentiousInsertMeta;
public static Keyword contentiousInsertKeyword;
public static AFn contentiousInsertError;
/**
 * The four init-related errors from here on take their :type from the hub.client.error keyword
 * namespace instead of an unqualified keyword.
 */
public static Var initRevisionHasParentErrorVar;
public static Object initRevisionHasParentLine;
public static AFn initRevisionHasParentMeta;
public static Keyword initRevisionHasParentKeyword;
public static AFn initRevisionHasParentError;
public static Var initWithInvalidRevErrorVar;
public static Object initWithInvalidRevLine;
public static AFn initWithInvalidRevMeta;
public static Keyword initWithInvalidRevKeyword;
public static AFn initWithInvalidRevError;
public static Var initWithUnknownRevErrorVar;
public static Object initWithUnknownRevLine;
public static AFn initWithUnknownRevMeta;
public static Keyword initWithUnknownRevKeyword;
public static AFn initWithUnknownRevError;
/**
 * Named without an -error suffix, yet it holds an error map with the same :message and :type shape
 * as its neighbours.
 */
public static Var initWithNilValueVar;
public static Object initWithNilValueLine;
public static AFn initWithNilValueMeta;
public static Keyword initWithNilValueKeyword;
public static AFn initWithNilValueError;
public static Var noSuchSequenceErrorVar;
public static Object noSuchSequenceLine;
public static AFn noSuchSequenceMeta;
public static Keyword noSuchSequenceKeyword;
public static AFn noSuchSequenceError;
/**
 * Its :type keyword is qualified with hub.error rather than hub.client.error.
 */
public static Var outOfDateErrorVar;
public static Object outOfDateLine;
public static AFn outOfDateMeta;
public static Keyword outOfDateKeyword;
public static AFn outOfDateError;
public static Var revisionMessageWithoutMergeOptsVar;
public static Object revisionMessageWithoutMergeOptsLine;
public static AFn revisionMessageWithoutMergeOptsMeta;
public static Keyword mergeOptsRequiredKeyword;
public static AFn revisionMessageWithoutMergeOptsError;
/**
 * Typed :jwt/unauthorized; the jwt keyword namespace appears again in the expired-token error map.
 */
public static Var unauthorizedErrorVar;
public static Object unauthorizedLine;
public static AFn unauthorizedMeta;
public static Keyword unauthorizedKeyword;
public static AFn unauthorizedError;
/**
 * A single :unavailable type and message cover both too many connection attempts and an already
 * closed hub, so receivers cannot tell the two apart by :type.
 */
public static Var tooManyConnectionAttemptsErrorVar;
public static Object tooManyConnectionAttemptsLine;
public static AFn tooManyConnectionAttemptsMeta;
public static Keyword unavailableKeyword;
public static AFn tooManyConnectionAttemptsError;
/**
 * eid-buf-ttl gets no stored value field; load computes its root from the two Long factors below:
 * 60 × 1000 = 60000.
 */
public static Var eidBufTtlVar;
public static Object eidBufTtlLine;
public static AFn eidBufTtlMeta;
public static Var multiplyVar;
public static Object sixtyLong;
public static Object thousandLong;
/**
 * initial-rev is built in load by calling synchrony.history/->rev with initialKeyword and zeroLong
 * twice.
 */
public static Var initialRevVar;
public static Object initialRevLine;
public static AFn initialRevMeta;
public static Var revFnVar;
/**
 * Namespace-qualified :synchrony.sync.hub/initial, distinct from any unqualified :initial keyword.
 */
public static Keyword initialKeyword;
public static Object zeroLong;
/**
 * empty-eid-buf's root is PersistentVector.EMPTY, so the empty buffer is an empty vector.
 */
public static Var emptyEidBufVar;
public static Object emptyEidBufLine;
public static AFn emptyEidBufMeta;
public static Var messageProcessingThresholdMsVar;
public static Object messageProcessingThresholdMsLine;
public static AFn messageProcessingThresholdMsMeta;
/**
 * 1000 as a Long, bound as the root of message-processing-threshold-ms.
 */
public static Object thresholdMsValue;
public static Var normalizeLastSeenVar;
/**
 * Set in __init0 but also read by __init1 when it builds later metadata maps, which is one reason
 * __init0 has to run first.
 */
public static Keyword arglistsKeyword;
public static Object normalizeLastSeenArglists;
public static Object normalizeLastSeenLine;
public static AFn normalizeLastSeenMeta;
public static Var eidMapContainsVar;
public static Object eidMapContainsArglists;
public static Object eidMapContainsLine;
public static AFn eidMapContainsMeta;
public static Var eidMapGteVar;
public static Object eidMapGteArglists;
public static Object eidMapGteLine;
public static AFn eidMapGteMeta;
public static Var eidBufExpireVar;
public static Object eidBufExpireArglists;
public static Object eidBufExpireLine;
public static AFn eidBufExpireMeta;
public static Var eidBufInsertVar;
public static Object eidBufInsertArglists;
public static Object eidBufInsertLine;
public static AFn eidBufInsertMeta;
public static Var eidBufConsistentInsertVar;
public static Object eidBufConsistentInsertArglists;
public static Object eidBufConsistentInsertLine;
public static AFn eidBufConsistentInsertMeta;
public static Var makeSessionInfoVar;
public static Object makeSessionInfoArglists;
public static Object makeSessionInfoLine;
public static AFn makeSessionInfoMeta;
/**
 * tr-sessions-xform is a value, not a function, so its metadata has no :arglists; comp, map, val
 * and filter are the clojure.core vars used in load to build it.
 */
public static Var trSessionsXformVar;
public static Object trSessionsXformLine;
public static AFn trSessionsXformMeta;
public static Var compVar;
public static Var mapVar;
public static Var valVar;
public static Var filterVar;
/**
 * Used as the filter predicate: a keyword called on a map looks itself up, so only values whose
 * :tr-state is truthy pass.
 */
public static Keyword trStateKeyword;
public static Var trSessionsVar;
public static Object trSessionsArglists;
public static Object trSessionsLine;
public static AFn trSessionsMeta;
public static Var makeTrHubVar;
public static Object makeTrHubArglists;
public static Object makeTrHubLine;
public static AFn makeTrHubMeta;
public static Var updateTrStateVar;
public static Object updateTrStateArglists;
public static Object updateTrStateLine;
public static AFn updateTrStateMeta;
public static Var initTrSessionVar;
public static Object initTrSessionArglists;
public static Object initTrSessionLine;
public static AFn initTrSessionMeta;
public static Var trSessionQVar;
public static Object trSessionQArglists;
public static Object trSessionQLine;
public static AFn trSessionQMeta;
public static Var freeTrSessionVar;
public static Object freeTrSessionArglists;
public static Object freeTrSessionLine;
public static AFn freeTrSessionMeta;
public static Var closeConnectionVar;
public static Object closeConnectionArglists;
public static Object closeConnectionLine;
public static AFn closeConnectionMeta;
public static Var validateCryptoKeyVar;
public static Object validateCryptoKeyArglists;
public static Object validateCryptoKeyLine;
public static AFn validateCryptoKeyMeta;
public static Var registerConnectionVar;
public static Object registerConnectionArglists;
public static Object registerConnectionLine;
public static AFn registerConnectionMeta;
public static Var initConnectionVar;
public static Object initConnectionArglists;
public static Object initConnectionLine;
public static AFn initConnectionMeta;
public static Var freeConnectionVar;
public static Object freeConnectionArglists;
public static Object freeConnectionLine;
public static AFn freeConnectionMeta;
public static Var initHubStateVar;
public static Object initHubStateArglists;
public static Object initHubStateLine;
public static AFn initHubStateMeta;
public static Var ensureInitializedHubVar;
public static Object ensureInitializedHubArglists;
public static Object ensureInitializedHubLine;
public static AFn ensureInitializedHubMeta;
public static Var initInNewStateVar;
public static Object initInNewStateArglists;
public static Object initInNewStateLine;
public static AFn initInNewStateMeta;
public static Var validRevQVar;
public static Object validRevQArglists;
public static Object validRevQLine;
public static AFn validRevQMeta;
public static Var initInStateFromRevVar;
public static Object initInStateFromRevArglists;
public static Object initInStateFromRevLine;
public static AFn initInStateFromRevMeta;
public static Var initInStateVar;
public static Object initInStateArglists;
public static Object initInStateLine;
public static AFn initInStateMeta;
public static Var initVar;
public static Object initArglists;
public static Object initLine;
public static AFn initMeta;
/**
 * Never bound in this class; load only adds methods to it, so its root must already be a MultiFn
 * when those addMethod calls run.
 */
public static Var receiveMessageVar;
/**
 * Dispatch value under which load registers the receive-message method for init requests.
 */
public static Keyword initRequestKeyword;
public static Var qualifyRevisionForPersistenceVar;
public static Object qualifyRevisionForPersistenceArglists;
public static Object qualifyRevisionForPersistenceLine;
public static AFn qualifyRevisionForPersistenceMeta;
public static Var processMasterRevisionVar;
public static Object processMasterRevisionArglists;
public static Object processMasterRevisionLine;
public static AFn processMasterRevisionMeta;
/**
 * Dispatch value for the :revision-record method of receive-message.
 */
public static Keyword revisionRecordKeyword;
public static Var mergeIntoMasterVar;
public static Object mergeIntoMasterArglists;
public static Object mergeIntoMasterLine;
public static AFn mergeIntoMasterMeta;
public static Var processMergeIntoMasterVar;
public static Object processMergeIntoMasterArglists;
public static Object processMergeIntoMasterLine;
public static AFn processMergeIntoMasterMeta;
/**
 * Together with the two keywords below, dispatch values for three more receive-message methods.
 */
public static Keyword revisionMessageKeyword;
public static Keyword tpRevisionRecordKeyword;
public static Keyword tpRemoveRequestKeyword;
public static Var createHubVar;
public static Object createHubArglists;
public static Object createHubLine;
public static AFn createHubMeta;
/**
 * Dispatch values for the :ping-message and :publish methods of receive-message.
 */
public static Keyword pingMessageKeyword;
public static Keyword publishKeyword;
/**
 * expired-token-message gets its root once, at load time, by passing expiredTokenError to
 * synchrony.sync.messages/error-message.
 */
public static Var expiredTokenMessageVar;
public static Object expiredTokenMessageLine;
public static AFn expiredTokenMessageMeta;
public static Var errorMessageVar;
/**
 * Keys and values of the expired-token error map: :error-type :jwt/expired and :source :server.
 */
public static Keyword errorTypeKeyword;
public static Keyword expiredKeyword;
public static Keyword sourceKeyword;
public static Keyword serverKeyword;
public static AFn expiredTokenError;
public static Var reapConnectionsVar;
public static Object reapConnectionsArglists;
public static Object reapConnectionsLine;
public static AFn reapConnectionsMeta;
public static Var handleErrorVar;
public static Object handleErrorArglists;
public static Object handleErrorLine;
public static AFn handleErrorMeta;
public static Var trackEventVar;
public static Object trackEventArglists;
public static Object trackEventLine;
public static AFn trackEventMeta;
public static Var trackMessageVar;
public static Object trackMessageArglists;
public static Object trackMessageLine;
public static AFn trackMessageMeta;
public static Var processMessageVar;
public static Object processMessageArglists;
public static Object processMessageLine;
public static AFn processMessageMeta;
public static Var instrumentHubQVar;
public static Object instrumentHubQArglists;
public static Object instrumentHubQLine;
public static AFn instrumentHubQMeta;
public static Var runHubProcessVar;
public static Object runHubProcessArglists;
public static Object runHubProcessLine;
public static AFn runHubProcessMeta;
public static Var acceptVar;
public static Object acceptArglists;
public static Object acceptLine;
public static AFn acceptMeta;
public static Var fixTopicResponsibilityVar;
public static Object fixTopicResponsibilityArglists;
public static Object fixTopicResponsibilityLine;
public static AFn fixTopicResponsibilityMeta;
public static Var initHubVar;
public static Object initHubArglists;
public static Object initHubLine;
public static AFn initHubMeta;
public static Var ensureHubVar;
public static Object ensureHubArglists;
public static Object ensureHubLine;
public static AFn ensureHubMeta;
public static Var makeAcceptInitFromTopicVar;
public static Object makeAcceptInitFromTopicArglists;
public static Object makeAcceptInitFromTopicLine;
public static AFn makeAcceptInitFromTopicMeta;
public static Var makeExHandlerVar;
public static Object makeExHandlerArglists;
public static Object makeExHandlerLine;
public static AFn makeExHandlerMeta;
public static Var wrapInChanVar;
public static Object wrapInChanArglists;
public static Object wrapInChanLine;
public static AFn wrapInChanMeta;
public static Var wrapOutChanVar;
public static Object wrapOutChanArglists;
public static Object wrapOutChanLine;
public static AFn wrapOutChanMeta;
public static Var openConnVar;
public static Object openConnArglists;
public static Object openConnLine;
public static AFn openConnMeta;
static{
// All three population methods run from this first static block; Java runs static blocks in
// textual order, so the fields are set before the second block calls load.
__init0();
// __init1 reads arglistsKeyword, which __init0 sets, so swapping these two calls would leave null
// where the :arglists key belongs in every metadata map built there.
__init1();
__init2();
}
/**
 * Fills the first half of the fields; the work is split over two methods, and later fields depend
 * on earlier ones, as arglistsKeyword shows.
 */
public static void __init0(){
// RT.var finds or creates the named namespace and interns the var in it; the var stays unbound
// until load calls bindRoot, so reading its root earlier yields an unbound placeholder.
inNsVar = (Var)RT.var("clojure.core", "in-ns");
// A null namespace gives an unqualified symbol, the form in-ns takes as the namespace name.
nsSym = (AFn)Symbol.intern((String) null, "synchrony.sync.hub");
clojureCoreNsSym = (AFn)Symbol.intern((String) null, "clojure.core");
inconsistentInsertErrorVar = (Var)RT.var("synchrony.sync.hub", "inconsistent-insert-error");
lineKeyword = (Keyword)RT.keyword(null, "line");
// The int literal is autoboxed to Integer here, while constants such as sixtyLong and zeroLong are
// Longs.
inconsistentInsertLine = 38;
columnKeyword = (Keyword)RT.keyword(null, "column");
defaultColumn = 1;
fileKeyword = (Keyword)RT.keyword(null, "file");
inconsistentInsertMeta = (AFn)RT.map(RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
messageKeyword = (Keyword)RT.keyword(null, "message");
typeKeyword = (Keyword)RT.keyword(null, "type");
inconsistentInsertKeyword = (Keyword)RT.keyword(null, "inconsistent-insert");
// The :type value is the same interned keyword held in inconsistentInsertKeyword, so code
// comparing against that field matches this map.
inconsistentInsertError = (AFn)RT.map(RT.keyword(null, "message"), "inconsistent insert", RT.keyword(null, "type"), RT.keyword(null, "inconsistent-insert"));
contentiousInsertErrorVar = (Var)RT.var("synchrony.sync.hub", "contentious-insert-error");
contentiousInsertLine = 42;
contentiousInsertMeta = (AFn)RT.map(RT.keyword(null, "line"), 42, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
contentiousInsertKeyword = (Keyword)RT.keyword(null, "contentious-insert");
contentiousInsertError = (AFn)RT.map(RT.keyword(null, "message"), "contentious insert", RT.keyword(null, "type"), RT.keyword(null, "contentious-insert"));
initRevisionHasParentErrorVar = (Var)RT.var("synchrony.sync.hub", "init-revision-has-parent-error");
initRevisionHasParentLine = 46;
initRevisionHasParentMeta = (AFn)RT.map(RT.keyword(null, "line"), 46, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
// RT.keyword with a namespace argument yields :hub.client.error/init-revision-has-parent, which is
// not equal to an unqualified keyword with the same name.
initRevisionHasParentKeyword = (Keyword)RT.keyword("hub.client.error", "init-revision-has-parent");
initRevisionHasParentError = (AFn)RT.map(RT.keyword(null, "message"), "init revision must not have parents", RT.keyword(null, "type"), RT.keyword("hub.client.error", "init-revision-has-parent"));
initWithInvalidRevErrorVar = (Var)RT.var("synchrony.sync.hub", "init-with-invalid-rev-error");
initWithInvalidRevLine = 50;
initWithInvalidRevMeta = (AFn)RT.map(RT.keyword(null, "line"), 50, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initWithInvalidRevKeyword = (Keyword)RT.keyword("hub.client.error", "init-with-invalid-rev");
initWithInvalidRevError = (AFn)RT.map(RT.keyword(null, "message"), "init with invalid rev", RT.keyword(null, "type"), RT.keyword("hub.client.error", "init-with-invalid-rev"));
initWithUnknownRevErrorVar = (Var)RT.var("synchrony.sync.hub", "init-with-unknown-rev-error");
initWithUnknownRevLine = 54;
initWithUnknownRevMeta = (AFn)RT.map(RT.keyword(null, "line"), 54, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initWithUnknownRevKeyword = (Keyword)RT.keyword("hub.client.error", "init-with-unknown-rev");
initWithUnknownRevError = (AFn)RT.map(RT.keyword(null, "message"), "init with unknown rev", RT.keyword(null, "type"), RT.keyword("hub.client.error", "init-with-unknown-rev"));
initWithNilValueVar = (Var)RT.var("synchrony.sync.hub", "init-with-nil-value");
initWithNilValueLine = 58;
initWithNilValueMeta = (AFn)RT.map(RT.keyword(null, "line"), 58, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initWithNilValueKeyword = (Keyword)RT.keyword("hub.client.error", "init-with-nil-value");
// Fourth and last error typed under hub.client.error; the seven other error maps use unqualified
// keywords or the hub.error and jwt namespaces.
initWithNilValueError = (AFn)RT.map(RT.keyword(null, "message"), "init with nil value", RT.keyword(null, "type"), RT.keyword("hub.client.error", "init-with-nil-value"));
noSuchSequenceErrorVar = (Var)RT.var("synchrony.sync.hub", "no-such-sequence-error");
noSuchSequenceLine = 62;
noSuchSequenceMeta = (AFn)RT.map(RT.keyword(null, "line"), 62, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
noSuchSequenceKeyword = (Keyword)RT.keyword(null, "no-such-sequence");
noSuchSequenceError = (AFn)RT.map(RT.keyword(null, "message"), "no such sequence", RT.keyword(null, "type"), RT.keyword(null, "no-such-sequence"));
outOfDateErrorVar = (Var)RT.var("synchrony.sync.hub", "out-of-date-error");
outOfDateLine = 66;
outOfDateMeta = (AFn)RT.map(RT.keyword(null, "line"), 66, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
outOfDateKeyword = (Keyword)RT.keyword("hub.error", "out-of-date");
// The message ties this error to the init step: "detected out of date hub during init".
outOfDateError = (AFn)RT.map(RT.keyword(null, "message"), "detected out of date hub during init", RT.keyword(null, "type"), RT.keyword("hub.error", "out-of-date"));
revisionMessageWithoutMergeOptsVar = (Var)RT.var("synchrony.sync.hub", "revision-message-without-merge-opts");
revisionMessageWithoutMergeOptsLine = 70;
revisionMessageWithoutMergeOptsMeta = (AFn)RT.map(RT.keyword(null, "line"), 70, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
mergeOptsRequiredKeyword = (Keyword)RT.keyword(null, "merge-opts-required");
// Typed :merge-opts-required and stored in the var named revision-message-without-merge-opts.
revisionMessageWithoutMergeOptsError = (AFn)RT.map(RT.keyword(null, "message"), "merge opts required", RT.keyword(null, "type"), RT.keyword(null, "merge-opts-required"));
unauthorizedErrorVar = (Var)RT.var("synchrony.sync.hub", "unauthorized-error");
unauthorizedLine = 74;
unauthorizedMeta = (AFn)RT.map(RT.keyword(null, "line"), 74, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
unauthorizedKeyword = (Keyword)RT.keyword("jwt", "unauthorized");
unauthorizedError = (AFn)RT.map(RT.keyword(null, "message"), "unauthorized", RT.keyword(null, "type"), RT.keyword("jwt", "unauthorized"));
tooManyConnectionAttemptsErrorVar = (Var)RT.var("synchrony.sync.hub", "too-many-connection-attempts-error");
tooManyConnectionAttemptsLine = 79;
tooManyConnectionAttemptsMeta = (AFn)RT.map(RT.keyword(null, "line"), 79, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
unavailableKeyword = (Keyword)RT.keyword(null, "unavailable");
// One message covers two situations, and the :unavailable type does not separate them.
tooManyConnectionAttemptsError = (AFn)RT.map(RT.keyword(null, "message"), "too many connection attempts or hub already closed", RT.keyword(null, "type"), RT.keyword(null, "unavailable"));
eidBufTtlVar = (Var)RT.var("synchrony.sync.hub", "eid-buf-ttl");
eidBufTtlLine = 83;
eidBufTtlMeta = (AFn)RT.map(RT.keyword(null, "line"), 83, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
multiplyVar = (Var)RT.var("clojure.core", "*");
sixtyLong = 60L;
thousandLong = 1000L;
initialRevVar = (Var)RT.var("synchrony.sync.hub", "initial-rev");
initialRevLine = 84;
initialRevMeta = (AFn)RT.map(RT.keyword(null, "line"), 84, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
// Var from synchrony.history that is invoked in load; it must be bound by the time load reaches
// initial-rev, or invoking the unbound root throws IllegalStateException.
revFnVar = (Var)RT.var("synchrony.history", "->rev");
initialKeyword = (Keyword)RT.keyword("synchrony.sync.hub", "initial");
// Passed twice to ->rev, as its second and third arguments, when initial-rev is built.
zeroLong = 0L;
emptyEidBufVar = (Var)RT.var("synchrony.sync.hub", "empty-eid-buf");
emptyEidBufLine = 85;
emptyEidBufMeta = (AFn)RT.map(RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
messageProcessingThresholdMsVar = (Var)RT.var("synchrony.sync.hub", "message-processing-threshold-ms");
messageProcessingThresholdMsLine = 86;
messageProcessingThresholdMsMeta = (AFn)RT.map(RT.keyword(null, "line"), 86, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
// Boxed Long that load binds unchanged as the root of message-processing-threshold-ms.
thresholdMsValue = 1000L;
normalizeLastSeenVar = (Var)RT.var("synchrony.sync.hub", "normalize-last-seen");
arglistsKeyword = (Keyword)RT.keyword(null, "arglists");
// :arglists is a list holding one vector per arity; here one arity with the single parameter eid.
normalizeLastSeenArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "eid"))));
normalizeLastSeenLine = 88;
normalizeLastSeenMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "eid")))), RT.keyword(null, "line"), 88, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
eidMapContainsVar = (Var)RT.var("synchrony.sync.hub", "eid-map-contains?");
// The arglist shows map destructuring of the second argument: {:keys [origin sequence] :as eid},
// so the eid is read through its :origin and :sequence keys and is also kept whole.
eidMapContainsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "eid-map"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "sequence")), RT.keyword(null, "as"), Symbol.intern((String) null, "eid")))));
eidMapContainsLine = 91;
eidMapContainsMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "eid-map"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "sequence")), RT.keyword(null, "as"), Symbol.intern((String) null, "eid"))))), RT.keyword(null, "line"), 91, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
eidMapGteVar = (Var)RT.var("synchrony.sync.hub", "eid-map>=");
// eid-map>= has the same parameter shape as eid-map-contains?: an eid map plus a destructured eid.
eidMapGteArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "eid-map"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "sequence")), RT.keyword(null, "as"), Symbol.intern((String) null, "eid")))));
eidMapGteLine = 96;
eidMapGteMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "eid-map"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "sequence")), RT.keyword(null, "as"), Symbol.intern((String) null, "eid"))))), RT.keyword(null, "line"), 96, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
eidBufExpireVar = (Var)RT.var("synchrony.sync.hub", "eid-buf-expire");
// eid-buf-expire takes the ttl first and the buffer second; the same leading ttl and buffer order
// repeats in both insert functions below.
eidBufExpireArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "ttl"), Symbol.intern((String) null, "eid-buf"))));
eidBufExpireLine = 101;
eidBufExpireMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "ttl"), Symbol.intern((String) null, "eid-buf")))), RT.keyword(null, "line"), 101, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
eidBufInsertVar = (Var)RT.var("synchrony.sync.hub", "eid-buf-insert");
eidBufInsertArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "ttl"), Symbol.intern((String) null, "eid-buf"), Symbol.intern((String) null, "eid"))));
eidBufInsertLine = 110;
eidBufInsertMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "ttl"), Symbol.intern((String) null, "eid-buf"), Symbol.intern((String) null, "eid")))), RT.keyword(null, "line"), 110, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
eidBufConsistentInsertVar = (Var)RT.var("synchrony.sync.hub", "eid-buf-consistent-insert");
// The consistent insert adds a last-seen parameter between the buffer and the eid.
eidBufConsistentInsertArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "ttl"), Symbol.intern((String) null, "eid-buf"), Symbol.intern((String) null, "last-seen"), Symbol.intern((String) null, "eid"))));
eidBufConsistentInsertLine = 120;
eidBufConsistentInsertMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "ttl"), Symbol.intern((String) null, "eid-buf"), Symbol.intern((String) null, "last-seen"), Symbol.intern((String) null, "eid")))), RT.keyword(null, "line"), 120, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
makeSessionInfoVar = (Var)RT.var("synchrony.sync.hub", "make-session-info");
makeSessionInfoArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "session"))));
makeSessionInfoLine = 158;
makeSessionInfoMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "session")))), RT.keyword(null, "line"), 158, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
// No :arglists key here, unlike the function metadata, because the var holds a transducer value.
trSessionsXformVar = (Var)RT.var("synchrony.sync.hub", "tr-sessions-xform");
trSessionsXformLine = 164;
trSessionsXformMeta = (AFn)RT.map(RT.keyword(null, "line"), 164, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
compVar = (Var)RT.var("clojure.core", "comp");
mapVar = (Var)RT.var("clojure.core", "map");
valVar = (Var)RT.var("clojure.core", "val");
filterVar = (Var)RT.var("clojure.core", "filter");
trStateKeyword = (Keyword)RT.keyword(null, "tr-state");
trSessionsVar = (Var)RT.var("synchrony.sync.hub", "tr-sessions");
trSessionsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"))));
trSessionsLine = 166;
trSessionsMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub")))), RT.keyword(null, "line"), 166, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
makeTrHubVar = (Var)RT.var("synchrony.sync.hub", "make-tr-hub");
makeTrHubArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"))));
makeTrHubLine = 169;
makeTrHubMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub")))), RT.keyword(null, "line"), 169, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
updateTrStateVar = (Var)RT.var("synchrony.sync.hub", "update-tr-state");
updateTrStateArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "tr-hub"))));
updateTrStateLine = 176;
updateTrStateMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "tr-hub")))), RT.keyword(null, "line"), 176, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initTrSessionVar = (Var)RT.var("synchrony.sync.hub", "init-tr-session");
// Session setup takes the hub, the init request and an id.
initTrSessionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "init-request"), Symbol.intern((String) null, "id"))));
initTrSessionLine = 181;
initTrSessionMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "init-request"), Symbol.intern((String) null, "id")))), RT.keyword(null, "line"), 181, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
trSessionQVar = (Var)RT.var("synchrony.sync.hub", "tr-session?");
trSessionQArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "id"))));
trSessionQLine = 185;
trSessionQMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "id")))), RT.keyword(null, "line"), 185, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
freeTrSessionVar = (Var)RT.var("synchrony.sync.hub", "free-tr-session");
// Freeing takes a free-id, while the matching test function tr-session? takes a plain id.
freeTrSessionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "free-id"))));
freeTrSessionLine = 188;
freeTrSessionMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "free-id")))), RT.keyword(null, "line"), 188, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
closeConnectionVar = (Var)RT.var("synchrony.sync.hub", "close-connection");
closeConnectionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "conn"))));
closeConnectionLine = 199;
closeConnectionMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "conn")))), RT.keyword(null, "line"), 199, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
validateCryptoKeyVar = (Var)RT.var("synchrony.sync.hub", "validate-crypto-key");
// Three parameters: the hub, the crypto key to check and the connection.
validateCryptoKeyArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "crypto-key"), Symbol.intern((String) null, "conn"))));
validateCryptoKeyLine = 204;
validateCryptoKeyMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "crypto-key"), Symbol.intern((String) null, "conn")))), RT.keyword(null, "line"), 204, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
registerConnectionVar = (Var)RT.var("synchrony.sync.hub", "register-connection");
registerConnectionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "conn"))));
registerConnectionLine = 217;
registerConnectionMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "conn")))), RT.keyword(null, "line"), 217, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initConnectionVar = (Var)RT.var("synchrony.sync.hub", "init-connection");
initConnectionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "conn"))));
initConnectionLine = 224;
initConnectionMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "conn")))), RT.keyword(null, "line"), 224, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
freeConnectionVar = (Var)RT.var("synchrony.sync.hub", "free-connection");
// free-connection is keyed by connection id, whereas register-connection and init-connection take
// the connection itself.
freeConnectionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "id"))));
freeConnectionLine = 251;
freeConnectionMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "id")))), RT.keyword(null, "line"), 251, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initHubStateVar = (Var)RT.var("synchrony.sync.hub", "init-hub-state");
initHubStateArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"))));
initHubStateLine = 268;
initHubStateMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub")))), RT.keyword(null, "line"), 268, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
ensureInitializedHubVar = (Var)RT.var("synchrony.sync.hub", "ensure-initialized-hub");
ensureInitializedHubArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"))));
ensureInitializedHubLine = 296;
ensureInitializedHubMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub")))), RT.keyword(null, "line"), 296, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initInNewStateVar = (Var)RT.var("synchrony.sync.hub", "init-in-new-state");
initInNewStateArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "init-revision"))));
initInNewStateLine = 300;
initInNewStateMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "init-revision")))), RT.keyword(null, "line"), 300, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
validRevQVar = (Var)RT.var("synchrony.sync.hub", "valid-rev?");
// valid-rev? takes one argument, destructured as {:keys [origin sequence] :as rev}.
validRevQArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "sequence")), RT.keyword(null, "as"), Symbol.intern((String) null, "rev")))));
validRevQLine = 328;
validRevQMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "sequence")), RT.keyword(null, "as"), Symbol.intern((String) null, "rev"))))), RT.keyword(null, "line"), 328, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initInStateFromRevVar = (Var)RT.var("synchrony.sync.hub", "init-in-state-from-rev");
initInStateFromRevArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "init-rev"))));
initInStateFromRevLine = 333;
initInStateFromRevMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "init-rev")))), RT.keyword(null, "line"), 333, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initInStateVar = (Var)RT.var("synchrony.sync.hub", "init-in-state");
initInStateArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"))));
initInStateLine = 364;
initInStateMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub")))), RT.keyword(null, "line"), 364, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initVar = (Var)RT.var("synchrony.sync.hub", "init");
// init takes the hub, the init request and the connection; a separate receive-message method is
// registered for :init-request.
initArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "init-request"), Symbol.intern((String) null, "conn"))));
initLine = 370;
initMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "init-request"), Symbol.intern((String) null, "conn")))), RT.keyword(null, "line"), 370, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
receiveMessageVar = (Var)RT.var("synchrony.sync.hub", "receive-message");
initRequestKeyword = (Keyword)RT.keyword(null, "init-request");
qualifyRevisionForPersistenceVar = (Var)RT.var("synchrony.sync.hub", "qualify-revision-for-persistence");
// Parameters are the revision, group-revs and part-id.
qualifyRevisionForPersistenceArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "revision"), Symbol.intern((String) null, "group-revs"), Symbol.intern((String) null, "part-id"))));
qualifyRevisionForPersistenceLine = 412;
qualifyRevisionForPersistenceMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "revision"), Symbol.intern((String) null, "group-revs"), Symbol.intern((String) null, "part-id")))), RT.keyword(null, "line"), 412, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
processMasterRevisionVar = (Var)RT.var("synchrony.sync.hub", "process-master-revision");
// Only the Arglists field of process-master-revision is set here; its Line and Meta fields are set
// at the start of __init1.
processMasterRevisionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "revision"), Symbol.intern((String) null, "last-seen"), Symbol.intern((String) null, "record-by-id"), Symbol.intern((String) null, "merge-revision-tree-alist"))));
}
/**
 * Continues filling fields; relies on arglistsKeyword from __init0 for every metadata map it
 * builds.
 */
public static void __init1(){
processMasterRevisionLine = 417;
// Metadata for a five-parameter function: hub, revision, last-seen, record-by-id and
// merge-revision-tree-alist.
processMasterRevisionMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "revision"), Symbol.intern((String) null, "last-seen"), Symbol.intern((String) null, "record-by-id"), Symbol.intern((String) null, "merge-revision-tree-alist")))), RT.keyword(null, "line"), 417, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
revisionRecordKeyword = (Keyword)RT.keyword(null, "revision-record");
mergeIntoMasterVar = (Var)RT.var("synchrony.sync.hub", "merge-into-master");
mergeIntoMasterArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "revision"), Symbol.intern((String) null, "merge-revision-opts"))));
mergeIntoMasterLine = 496;
mergeIntoMasterMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "revision"), Symbol.intern((String) null, "merge-revision-opts")))), RT.keyword(null, "line"), 496, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
processMergeIntoMasterVar = (Var)RT.var("synchrony.sync.hub", "process-merge-into-master");
// Five parameters, with consistency and merges in place of the record map and merge tree used by
// process-master-revision.
processMergeIntoMasterArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "revision"), Symbol.intern((String) null, "last-seen"), Symbol.intern((String) null, "consistency"), Symbol.intern((String) null, "merges"))));
processMergeIntoMasterLine = 543;
processMergeIntoMasterMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "revision"), Symbol.intern((String) null, "last-seen"), Symbol.intern((String) null, "consistency"), Symbol.intern((String) null, "merges")))), RT.keyword(null, "line"), 543, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
revisionMessageKeyword = (Keyword)RT.keyword(null, "revision-message");
tpRevisionRecordKeyword = (Keyword)RT.keyword(null, "tp-revision-record");
tpRemoveRequestKeyword = (Keyword)RT.keyword(null, "tp-remove-request");
createHubVar = (Var)RT.var("synchrony.sync.hub", "create-hub");
// create-hub takes one options map destructured for history-id, connection-timeout-ms,
// gc-interval-ms, max-connections, storage and auth-opts, kept whole as opts.
createHubArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "history-id"), Symbol.intern((String) null, "connection-timeout-ms"), Symbol.intern((String) null, "gc-interval-ms"), Symbol.intern((String) null, "max-connections"), Symbol.intern((String) null, "storage"), Symbol.intern((String) null, "auth-opts")), RT.keyword(null, "as"), Symbol.intern((String) null, "opts")))));
createHubLine = 605;
createHubMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "history-id"), Symbol.intern((String) null, "connection-timeout-ms"), Symbol.intern((String) null, "gc-interval-ms"), Symbol.intern((String) null, "max-connections"), Symbol.intern((String) null, "storage"), Symbol.intern((String) null, "auth-opts")), RT.keyword(null, "as"), Symbol.intern((String) null, "opts"))))), RT.keyword(null, "line"), 605, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
pingMessageKeyword = (Keyword)RT.keyword(null, "ping-message");
publishKeyword = (Keyword)RT.keyword(null, "publish");
expiredTokenMessageVar = (Var)RT.var("synchrony.sync.hub", "expired-token-message");
expiredTokenMessageLine = 632;
// A value definition, so no :arglists; its root is computed in load from error-message.
expiredTokenMessageMeta = (AFn)RT.map(RT.keyword(null, "line"), 632, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
// Var from synchrony.sync.messages; it must be bound before load reaches expired-token-message.
errorMessageVar = (Var)RT.var("synchrony.sync.messages", "error-message");
errorTypeKeyword = (Keyword)RT.keyword(null, "error-type");
expiredKeyword = (Keyword)RT.keyword("jwt", "expired");
sourceKeyword = (Keyword)RT.keyword(null, "source");
serverKeyword = (Keyword)RT.keyword(null, "server");
// Unlike the eleven hub error maps, this one uses :error-type instead of :type and adds :source
// :server.
expiredTokenError = (AFn)RT.map(RT.keyword(null, "error-type"), RT.keyword("jwt", "expired"), RT.keyword(null, "source"), RT.keyword(null, "server"), RT.keyword(null, "message"), "Expired token");
reapConnectionsVar = (Var)RT.var("synchrony.sync.hub", "reap-connections");
reapConnectionsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"))));
reapConnectionsLine = 637;
reapConnectionsMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub")))), RT.keyword(null, "line"), 637, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
handleErrorVar = (Var)RT.var("synchrony.sync.hub", "handle-error");
// The ex parameter symbol carries {:tag Throwable} metadata, recording that handle-error expects a
// Throwable as its third argument.
handleErrorArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "response-ch"), ((IObj)Symbol.intern((String) null, "ex")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern((String) null, "Throwable"))))));
handleErrorLine = 657;
handleErrorMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "response-ch"), ((IObj)Symbol.intern((String) null, "ex")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern((String) null, "Throwable")))))), RT.keyword(null, "line"), 657, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
trackEventVar = (Var)RT.var("synchrony.sync.hub", "track-event");
trackEventArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "event"))));
trackEventLine = 668;
trackEventMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "event")))), RT.keyword(null, "line"), 668, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
trackMessageVar = (Var)RT.var("synchrony.sync.hub", "track-message");
trackMessageArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "delta"))));
trackMessageLine = 672;
trackMessageMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "delta")))), RT.keyword(null, "line"), 672, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
processMessageVar = (Var)RT.var("synchrony.sync.hub", "process-message");
processMessageArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "m"), Symbol.intern((String) null, "conn"))));
processMessageLine = 681;
processMessageMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "m"), Symbol.intern((String) null, "conn")))), RT.keyword(null, "line"), 681, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
instrumentHubQVar = (Var)RT.var("synchrony.sync.hub", "instrument-hub?");
// Single parameter instrument-hub-chance.
instrumentHubQArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "instrument-hub-chance"))));
instrumentHubQLine = 709;
instrumentHubQMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "instrument-hub-chance")))), RT.keyword(null, "line"), 709, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
runHubProcessVar = (Var)RT.var("synchrony.sync.hub", "run-hub-process");
// run-hub-process takes the hub and a close-promise; wrap-in-chan and wrap-out-chan also take a
// close-promise.
runHubProcessArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "close-promise"))));
runHubProcessLine = 712;
runHubProcessMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "close-promise")))), RT.keyword(null, "line"), 712, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
acceptVar = (Var)RT.var("synchrony.sync.hub", "accept");
acceptArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "conn-info"), Symbol.intern((String) null, "out-close-promise"))));
acceptLine = 770;
acceptMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub"), Symbol.intern((String) null, "conn-info"), Symbol.intern((String) null, "out-close-promise")))), RT.keyword(null, "line"), 770, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
fixTopicResponsibilityVar = (Var)RT.var("synchrony.sync.hub", "fix-topic-responsibility");
// Parameters are an event-bus ref, a topic and the hub's close promise.
fixTopicResponsibilityArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "event-bus-ref"), Symbol.intern((String) null, "topic"), Symbol.intern((String) null, "hub-close-promise"))));
fixTopicResponsibilityLine = 798;
fixTopicResponsibilityMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "event-bus-ref"), Symbol.intern((String) null, "topic"), Symbol.intern((String) null, "hub-close-promise")))), RT.keyword(null, "line"), 798, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
initHubVar = (Var)RT.var("synchrony.sync.hub", "init-hub");
initHubArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub-opts"))));
initHubLine = 806;
initHubMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub-opts")))), RT.keyword(null, "line"), 806, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
ensureHubVar = (Var)RT.var("synchrony.sync.hub", "ensure-hub");
// ensure-hub takes the hub options, a ref of hubs by id, the event-bus ref and a topic;
// make-accept-init-from-topic takes the first three of these.
ensureHubArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub-opts"), Symbol.intern((String) null, "hub-by-id-ref"), Symbol.intern((String) null, "event-bus-ref"), Symbol.intern((String) null, "topic"))));
ensureHubLine = 812;
ensureHubMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub-opts"), Symbol.intern((String) null, "hub-by-id-ref"), Symbol.intern((String) null, "event-bus-ref"), Symbol.intern((String) null, "topic")))), RT.keyword(null, "line"), 812, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
makeAcceptInitFromTopicVar = (Var)RT.var("synchrony.sync.hub", "make-accept-init-from-topic");
makeAcceptInitFromTopicArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub-opts"), Symbol.intern((String) null, "hub-by-id-ref"), Symbol.intern((String) null, "event-bus-ref"))));
makeAcceptInitFromTopicLine = 833;
makeAcceptInitFromTopicMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "hub-opts"), Symbol.intern((String) null, "hub-by-id-ref"), Symbol.intern((String) null, "event-bus-ref")))), RT.keyword(null, "line"), 833, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
makeExHandlerVar = (Var)RT.var("synchrony.sync.hub", "make-ex-handler");
// Two arglist vectors mean two arities: (msg chan-to-close) and (msg chan-to-close level).
makeExHandlerArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "msg"), Symbol.intern((String) null, "chan-to-close")), RT.vector(Symbol.intern((String) null, "msg"), Symbol.intern((String) null, "chan-to-close"), Symbol.intern((String) null, "level"))));
makeExHandlerLine = 843;
makeExHandlerMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null, "msg"), Symbol.intern((String) null, "chan-to-close")), RT.vector(Symbol.intern((String) null, "msg"), Symbol.intern((String) null, "chan-to-close"), Symbol.intern((String) null, "level")))), RT.keyword(null, "line"), 843, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
wrapInChanVar = (Var)RT.var("synchrony.sync.hub", "wrap-in-chan");
// The first argument is destructured for :xf and kept as hub-in-opts; the out-channel wrapper
// below also reads :buf-cnt.
wrapInChanArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "xf")), RT.keyword(null, "as"), Symbol.intern((String) null, "hub-in-opts")), Symbol.intern((String) null, "in"), Symbol.intern((String) null, "close-promise"))));
wrapInChanLine = 852;
wrapInChanMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "xf")), RT.keyword(null, "as"), Symbol.intern((String) null, "hub-in-opts")), Symbol.intern((String) null, "in"), Symbol.intern((String) null, "close-promise")))), RT.keyword(null, "line"), 852, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
wrapOutChanVar = (Var)RT.var("synchrony.sync.hub", "wrap-out-chan");
wrapOutChanArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "xf"), Symbol.intern((String) null, "buf-cnt")), RT.keyword(null, "as"), Symbol.intern((String) null, "hub-out-opts")), Symbol.intern((String) null, "out"), Symbol.intern((String) null, "close-promise"))));
wrapOutChanLine = 856;
wrapOutChanMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "xf"), Symbol.intern((String) null, "buf-cnt")), RT.keyword(null, "as"), Symbol.intern((String) null, "hub-out-opts")), Symbol.intern((String) null, "out"), Symbol.intern((String) null, "close-promise")))), RT.keyword(null, "line"), 856, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
openConnVar = (Var)RT.var("synchrony.sync.hub", "open-conn");
// The :or clause in the arglist records a default of 1024 for send-buf when the options map lacks
// it; the options map comes first and the hub second.
openConnArglists = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "topic"), Symbol.intern((String) null, "jwt"), Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "stateless"), Symbol.intern((String) null, "send-buf")), RT.keyword(null, "or"), RT.map(Symbol.intern((String) null, "send-buf"), 1024L), RT.keyword(null, "as"), Symbol.intern((String) null, "opts")), Symbol.intern((String) null, "hub"))));
openConnLine = 877;
openConnMeta = (AFn)RT.map(((Object)arglistsKeyword), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern((String) null, "topic"), Symbol.intern((String) null, "jwt"), Symbol.intern((String) null, "origin"), Symbol.intern((String) null, "stateless"), Symbol.intern((String) null, "send-buf")), RT.keyword(null, "or"), RT.map(Symbol.intern((String) null, "send-buf"), 1024L), RT.keyword(null, "as"), Symbol.intern((String) null, "opts")), Symbol.intern((String) null, "hub")))), RT.keyword(null, "line"), 877, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/sync/hub.clj");
}
public static void __init2(){
}
/**
 * Runs the namespace body in order: switch namespace, run the loading function, run the
 * transactional step, then give each var metadata and a root, interleaved with anonymous steps and
 * multimethod registrations at fixed points.
 */
public static void load(){
// in-ns first sets the current namespace to synchrony.sync.hub; that binding is the one pushed for
// this thread by the second static block, which is why load is called only from there.
try {

((IFn) inNsVar.getRawRoot()).invoke(nsSym);
((IFn) new hub$loading__5340__auto____29385()).invoke();
// Symbol equality compares namespace and name; both symbols have a null namespace and different
// names, so the check is true here and the transactional step runs.
if (!nsSym.equals(clojureCoreNsSym)) {
// LockingTransaction runs the Callable as one STM transaction, so ref changes inside it commit
// together; on a conflict the transaction retries, and the Callable may run more than once.
LockingTransaction.runInTransaction((Callable)new hub$fn__40408());
}
// Each definition is two steps on its var: setMeta attaches the source-location metadata, then
// bindRoot sets the root value seen by all threads that have no binding of their own.
hub__init.inconsistentInsertErrorVar.setMeta((IPersistentMap)inconsistentInsertMeta);
hub__init.inconsistentInsertErrorVar.bindRoot(inconsistentInsertError);
hub__init.contentiousInsertErrorVar.setMeta((IPersistentMap)contentiousInsertMeta);
hub__init.contentiousInsertErrorVar.bindRoot(contentiousInsertError);
hub__init.initRevisionHasParentErrorVar.setMeta((IPersistentMap)initRevisionHasParentMeta);
hub__init.initRevisionHasParentErrorVar.bindRoot(initRevisionHasParentError);
hub__init.initWithInvalidRevErrorVar.setMeta((IPersistentMap)initWithInvalidRevMeta);
hub__init.initWithInvalidRevErrorVar.bindRoot(initWithInvalidRevError);
hub__init.initWithUnknownRevErrorVar.setMeta((IPersistentMap)initWithUnknownRevMeta);
hub__init.initWithUnknownRevErrorVar.bindRoot(initWithUnknownRevError);
hub__init.initWithNilValueVar.setMeta((IPersistentMap)initWithNilValueMeta);
hub__init.initWithNilValueVar.bindRoot(initWithNilValueError);
hub__init.noSuchSequenceErrorVar.setMeta((IPersistentMap)noSuchSequenceMeta);
hub__init.noSuchSequenceErrorVar.bindRoot(noSuchSequenceError);
hub__init.outOfDateErrorVar.setMeta((IPersistentMap)outOfDateMeta);
hub__init.outOfDateErrorVar.bindRoot(outOfDateError);
hub__init.revisionMessageWithoutMergeOptsVar.setMeta((IPersistentMap)revisionMessageWithoutMergeOptsMeta);
hub__init.revisionMessageWithoutMergeOptsVar.bindRoot(revisionMessageWithoutMergeOptsError);
hub__init.unauthorizedErrorVar.setMeta((IPersistentMap)unauthorizedMeta);
hub__init.unauthorizedErrorVar.bindRoot(unauthorizedError);
hub__init.tooManyConnectionAttemptsErrorVar.setMeta((IPersistentMap)tooManyConnectionAttemptsMeta);
hub__init.tooManyConnectionAttemptsErrorVar.bindRoot(tooManyConnectionAttemptsError);
hub__init.eidBufTtlVar.setMeta((IPersistentMap)eidBufTtlMeta);
// Numbers.multiply on the Longs 60 and 1000 gives 60000, and Numbers.num boxes it, so eid-buf-ttl
// holds the Long 60000.
hub__init.eidBufTtlVar.bindRoot(Numbers.num(Numbers.multiply(60L, 1000L)));
hub__init.initialRevVar.setMeta((IPersistentMap)initialRevMeta);
// Invokes ->rev with :synchrony.sync.hub/initial, 0 and 0, and binds whatever it returns as
// initial-rev; the call happens once, at load.
hub__init.initialRevVar.bindRoot(((IFn) revFnVar.getRawRoot()).invoke(initialKeyword, zeroLong, zeroLong));
hub__init.emptyEidBufVar.setMeta((IPersistentMap)emptyEidBufMeta);
// The shared empty vector instance is bound directly, so every use of empty-eid-buf refers to the
// same object.
hub__init.emptyEidBufVar.bindRoot(PersistentVector.EMPTY);
hub__init.messageProcessingThresholdMsVar.setMeta((IPersistentMap)messageProcessingThresholdMsMeta);
hub__init.messageProcessingThresholdMsVar.bindRoot(thresholdMsValue);
hub__init.normalizeLastSeenVar.setMeta((IPersistentMap)normalizeLastSeenMeta);
// From here on each function var is bound to a fresh instance of its hub$ function class; the
// :arglists in the metadata documents the parameters but does not check calls.
hub__init.normalizeLastSeenVar.bindRoot(new hub$normalize_last_seen());
hub__init.eidMapContainsVar.setMeta((IPersistentMap)eidMapContainsMeta);
hub__init.eidMapContainsVar.bindRoot(new hub$eid_map_contains_QMARK_());
hub__init.eidMapGteVar.setMeta((IPersistentMap)eidMapGteMeta);
hub__init.eidMapGteVar.bindRoot(new hub$eid_map_GT__EQ_());
hub__init.eidBufExpireVar.setMeta((IPersistentMap)eidBufExpireMeta);
hub__init.eidBufExpireVar.bindRoot(new hub$eid_buf_expire());
hub__init.eidBufInsertVar.setMeta((IPersistentMap)eidBufInsertMeta);
hub__init.eidBufInsertVar.bindRoot(new hub$eid_buf_insert());
hub__init.eidBufConsistentInsertVar.setMeta((IPersistentMap)eidBufConsistentInsertMeta);
// The two anonymous steps that follow run after the eid-buf functions are bound and before
// make-session-info is.
hub__init.eidBufConsistentInsertVar.bindRoot(new hub$eid_buf_consistent_insert());

((IFn) new hub$fn__40441()).invoke();

((IFn) new hub$fn__40501()).invoke();

// make-session-info and the later functions are bound only after those two anonymous steps have
// run.
hub__init.makeSessionInfoVar.setMeta((IPersistentMap)makeSessionInfoMeta);
hub__init.makeSessionInfoVar.bindRoot(new hub$make_session_info());
hub__init.trSessionsXformVar.setMeta((IPersistentMap)trSessionsXformMeta);
// Builds the transducer (comp (map val) (filter :tr-state)); transducers composed with comp act
// left to right, so each map entry is first turned into its value and then kept only if that
// value's :tr-state is truthy. Example: entries {1 {:tr-state :x}, 2 {}} yield just {:tr-state
// :x}.
hub__init.trSessionsXformVar.bindRoot(((IFn) compVar.getRawRoot()).invoke(((IFn) mapVar.getRawRoot()).invoke(valVar.getRawRoot()), ((IFn) filterVar.getRawRoot()).invoke(trStateKeyword)));
hub__init.trSessionsVar.setMeta((IPersistentMap)trSessionsMeta);
// tr-sessions is bound after tr-sessions-xform, so by the time this function can run the
// transducer var already has its root.
hub__init.trSessionsVar.bindRoot(new hub$tr_sessions());
hub__init.makeTrHubVar.setMeta((IPersistentMap)makeTrHubMeta);
hub__init.makeTrHubVar.bindRoot(new hub$make_tr_hub());
hub__init.updateTrStateVar.setMeta((IPersistentMap)updateTrStateMeta);
hub__init.updateTrStateVar.bindRoot(new hub$update_tr_state());
hub__init.initTrSessionVar.setMeta((IPersistentMap)initTrSessionMeta);
hub__init.initTrSessionVar.bindRoot(new hub$init_tr_session());
hub__init.trSessionQVar.setMeta((IPersistentMap)trSessionQMeta);
hub__init.trSessionQVar.bindRoot(new hub$tr_session_QMARK_());
hub__init.freeTrSessionVar.setMeta((IPersistentMap)freeTrSessionMeta);
hub__init.freeTrSessionVar.bindRoot(new hub$free_tr_session());
hub__init.closeConnectionVar.setMeta((IPersistentMap)closeConnectionMeta);
// The connection functions are bound in a row, ending with free-connection, before the anonymous
// step hub$fn__41095 runs.
hub__init.closeConnectionVar.bindRoot(new hub$close_connection());
hub__init.validateCryptoKeyVar.setMeta((IPersistentMap)validateCryptoKeyMeta);
hub__init.validateCryptoKeyVar.bindRoot(new hub$validate_crypto_key());
hub__init.registerConnectionVar.setMeta((IPersistentMap)registerConnectionMeta);
hub__init.registerConnectionVar.bindRoot(new hub$register_connection());
hub__init.initConnectionVar.setMeta((IPersistentMap)initConnectionMeta);
hub__init.initConnectionVar.bindRoot(new hub$init_connection());
hub__init.freeConnectionVar.setMeta((IPersistentMap)freeConnectionMeta);
hub__init.freeConnectionVar.bindRoot(new hub$free_connection());

((IFn) new hub$fn__41095()).invoke();
// Bound after hub$fn__41095 has run; the init-related functions follow in source order.
hub__init.initHubStateVar.setMeta((IPersistentMap)initHubStateMeta);
hub__init.initHubStateVar.bindRoot(new hub$init_hub_state());
hub__init.ensureInitializedHubVar.setMeta((IPersistentMap)ensureInitializedHubMeta);
hub__init.ensureInitializedHubVar.bindRoot(new hub$ensure_initialized_hub());
hub__init.initInNewStateVar.setMeta((IPersistentMap)initInNewStateMeta);
hub__init.initInNewStateVar.bindRoot(new hub$init_in_new_state());
hub__init.validRevQVar.setMeta((IPersistentMap)validRevQMeta);
hub__init.validRevQVar.bindRoot(new hub$valid_rev_QMARK_());
hub__init.initInStateFromRevVar.setMeta((IPersistentMap)initInStateFromRevMeta);
hub__init.initInStateFromRevVar.bindRoot(new hub$init_in_state_from_rev());
hub__init.initInStateVar.setMeta((IPersistentMap)initInStateMeta);
hub__init.initInStateVar.bindRoot(new hub$init_in_state());
hub__init.initVar.setMeta((IPersistentMap)initMeta);
// After init is bound, the :init-request method is added to receive-message; the cast to MultiFn
// throws ClassCastException if that var's root is not a multimethod at this point.
hub__init.initVar.bindRoot(new hub$init());
((MultiFn)receiveMessageVar.getRawRoot()).addMethod(initRequestKeyword, (IFn)new hub$fn__41454());
// The revision-processing functions come next, and the :revision-record method is registered right
// after process-master-revision is bound.
hub__init.qualifyRevisionForPersistenceVar.setMeta((IPersistentMap)qualifyRevisionForPersistenceMeta);
hub__init.qualifyRevisionForPersistenceVar.bindRoot(new hub$qualify_revision_for_persistence());
hub__init.processMasterRevisionVar.setMeta((IPersistentMap)processMasterRevisionMeta);
hub__init.processMasterRevisionVar.bindRoot(new hub$process_master_revision());
((MultiFn)receiveMessageVar.getRawRoot()).addMethod(revisionRecordKeyword, (IFn)new hub$fn__41818());
// The merge functions are bound before the :revision-message, :tp-revision-record and
// :tp-remove-request methods are added to receive-message.
hub__init.mergeIntoMasterVar.setMeta((IPersistentMap)mergeIntoMasterMeta);
hub__init.mergeIntoMasterVar.bindRoot(new hub$merge_into_master());
hub__init.processMergeIntoMasterVar.setMeta((IPersistentMap)processMergeIntoMasterMeta);
hub__init.processMergeIntoMasterVar.bindRoot(new hub$process_merge_into_master());
((MultiFn)receiveMessageVar.getRawRoot()).addMethod(revisionMessageKeyword, (IFn)new hub$fn__42057());
((MultiFn)receiveMessageVar.getRawRoot()).addMethod(tpRevisionRecordKeyword, (IFn)new hub$fn__42118());
((MultiFn)receiveMessageVar.getRawRoot()).addMethod(tpRemoveRequestKeyword, (IFn)new hub$fn__42243());
// create-hub is bound before the :ping-message and :publish methods are added, which completes the
// seven receive-message registrations.
hub__init.createHubVar.setMeta((IPersistentMap)createHubMeta);
hub__init.createHubVar.bindRoot(new hub$create_hub());
((MultiFn)receiveMessageVar.getRawRoot()).addMethod(pingMessageKeyword, (IFn)new hub$fn__42401());
((MultiFn)receiveMessageVar.getRawRoot()).addMethod(publishKeyword, (IFn)new hub$fn__42422());
hub__init.expiredTokenMessageVar.setMeta((IPersistentMap)expiredTokenMessageMeta);
// The expired-token message is built once here, so every use of the var shares one precomputed
// message instead of calling error-message again.
hub__init.expiredTokenMessageVar.bindRoot(((IFn) errorMessageVar.getRawRoot()).invoke(expiredTokenError));
hub__init.reapConnectionsVar.setMeta((IPersistentMap)reapConnectionsMeta);
// The remaining definitions, from reap-connections through open-conn, are plain function bindings
// with no anonymous steps or registrations between them.
hub__init.reapConnectionsVar.bindRoot(new hub$reap_connections());
hub__init.handleErrorVar.setMeta((IPersistentMap)handleErrorMeta);
hub__init.handleErrorVar.bindRoot(new hub$handle_error());
hub__init.trackEventVar.setMeta((IPersistentMap)trackEventMeta);
hub__init.trackEventVar.bindRoot(new hub$track_event());
hub__init.trackMessageVar.setMeta((IPersistentMap)trackMessageMeta);
hub__init.trackMessageVar.bindRoot(new hub$track_message());
hub__init.processMessageVar.setMeta((IPersistentMap)processMessageMeta);
// process-message takes the hub, a message m and the connection.
hub__init.processMessageVar.bindRoot(new hub$process_message());
hub__init.instrumentHubQVar.setMeta((IPersistentMap)instrumentHubQMeta);
hub__init.instrumentHubQVar.bindRoot(new hub$instrument_hub_QMARK_());
hub__init.runHubProcessVar.setMeta((IPersistentMap)runHubProcessMeta);
// run-hub-process is bound before accept, fix-topic-responsibility and the hub setup functions
// that follow.
hub__init.runHubProcessVar.bindRoot(new hub$run_hub_process());
hub__init.acceptVar.setMeta((IPersistentMap)acceptMeta);
hub__init.acceptVar.bindRoot(new hub$accept());
hub__init.fixTopicResponsibilityVar.setMeta((IPersistentMap)fixTopicResponsibilityMeta);
hub__init.fixTopicResponsibilityVar.bindRoot(new hub$fix_topic_responsibility());
hub__init.initHubVar.setMeta((IPersistentMap)initHubMeta);
hub__init.initHubVar.bindRoot(new hub$init_hub());
hub__init.ensureHubVar.setMeta((IPersistentMap)ensureHubMeta);
hub__init.ensureHubVar.bindRoot(new hub$ensure_hub());
hub__init.makeAcceptInitFromTopicVar.setMeta((IPersistentMap)makeAcceptInitFromTopicMeta);
hub__init.makeAcceptInitFromTopicVar.bindRoot(new hub$make_accept_init_from_topic());
hub__init.makeExHandlerVar.setMeta((IPersistentMap)makeExHandlerMeta);
// make-ex-handler is one function object serving both the two- and three-argument arities listed
// in its metadata.
hub__init.makeExHandlerVar.bindRoot(new hub$make_ex_handler());
hub__init.wrapInChanVar.setMeta((IPersistentMap)wrapInChanMeta);
hub__init.wrapInChanVar.bindRoot(new hub$wrap_in_chan());
hub__init.wrapOutChanVar.setMeta((IPersistentMap)wrapOutChanMeta);
hub__init.wrapOutChanVar.bindRoot(new hub$wrap_out_chan());
hub__init.openConnVar.setMeta((IPersistentMap)openConnMeta);
// open-conn is the last var bound; once this returns, every var interned in the field setup has a
// root except receive-message, which only gained methods.
hub__init.openConnVar.bindRoot(new hub$open_conn());
} catch (Throwable t) {
// Any failure during the load, checked or not, leaves this method unwrapped; the throw keyword
// only satisfies the compiler, since rethrow never returns.
throw rethrow(t);
}
}
// Rethrows any throwable, checked ones included, without wrapping it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
// The cast to T is unchecked and erased, so it never fails at run time; because T is inferred as
// an unchecked type at the call site, callers need no throws clause even for checked exceptions.
throw (T) thrown;
}
static {
// Pushes thread bindings for the current namespace and for the class loader taken from this class,
// so the in-ns call in load has a thread binding to change.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.sync.hub__init").getClassLoader());
try {
// Runs only after the first static block has filled every field that load reads.
hub__init.load();
}
finally {
// Pops the bindings pushed above in finally, so they are removed whether load completes or throws.
Var.popThreadBindings();
}
}
}
