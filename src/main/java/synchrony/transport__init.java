/*
 * Defines the Clojure namespace synchrony.transport from Java: the static initializer fills the
 * static fields, then load() gives each namespace Var its metadata and its root value. __init0 and
 * __init1 intern the Vars, keywords and symbols and build the literal option and metadata maps.
 * load() then switches to the namespace and binds function objects for the message, transform,
 * connection and accept functions. It also binds numeric constants and several options maps for
 * multiplexed and haywire connections. Some maps are derived from others with merge-with merge, so
 * their base Vars must be bound first.
 */
package synchrony;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Every member is static, and initialization runs once when the JVM initializes the class; the Var
 * objects in these fields are shared process-wide with any code that resolves the same
 * namespace-qualified names.
 */
public class transport__init {
/**
 * Root of clojure.core/in-ns, invoked at the start of load() to make synchrony.transport the
 * current namespace.
 */
static public Var inNsVar;
/**
 * Unqualified symbol naming this namespace; it is both the in-ns argument and the value compared
 * against coreSymbol.
 */
static public AFn nsSymbol;
static public AFn coreSymbol;
static public Var stringifyWireMsgVar;
static public Keyword arglistsKeyword;
static public Object stringifyWireMsgArglists;
static public Keyword lineKeyword;
static public Object stringifyWireMsgLine;
static public Keyword columnKeyword;
static public Object columnNumber;
static public Keyword fileKeyword;
static public AFn stringifyWireMsgMeta;
static public Var parseWireMsgVar;
static public Object parseWireMsgArglists;
static public Object parseWireMsgLine;
static public AFn parseWireMsgMeta;
static public Var requestTimeoutMsVar;
static public Keyword constKeyword;
static public Object requestTimeoutMsLine;
/**
 * Carries :const true, so Clojure code compiled against request-timeout-ms may inline 10000 rather
 * than read the Var at run time.
 */
static public AFn requestTimeoutMsMeta;
static public Var multiplyVar;
static public Object ten;
static public Object thousand;
static public Var maxMessageSizeVar;
static public Object maxMessageSizeLine;
static public AFn maxMessageSizeMeta;
static public Object maxMessageSizeValue;
static public Var defaultWinImmediateSendFactorVar;
static public Object defaultWinImmediateSendFactorLine;
static public AFn defaultWinImmediateSendFactorMeta;
static public Object defaultWinImmediateSendFactorValue;
static public Var defaultWinSendTimeoutMsVar;
static public Object defaultWinSendTimeoutMsLine;
static public AFn defaultWinSendTimeoutMsMeta;
static public Var sockjsServerWinImmediateSendFactorVar;
static public Object sockjsServerWinImmediateSendFactorLine;
static public AFn sockjsServerWinImmediateSendFactorMeta;
static public Var sockjsServerWinSendTimeoutMsVar;
static public Object sockjsServerWinSendTimeoutMsLine;
static public AFn sockjsServerWinSendTimeoutMsMeta;
static public Object sockjsServerWinSendTimeoutMsValue;
static public Var sockjsServerBufSizeVar;
static public Object sockjsServerBufSizeLine;
static public AFn sockjsServerBufSizeMeta;
/**
 * Boxed 4, the only operand of the sockjs buffer-size product that comes from a field rather than
 * a literal.
 */
static public Object four;
static public Var sockjsServerBufCntVar;
static public Object sockjsServerBufCntLine;
static public AFn sockjsServerBufCntMeta;
static public Object sockjsServerBufCntValue;
static public Var defaultHaywireOptsVar;
static public Object defaultHaywireOptsLine;
static public AFn defaultHaywireOptsMeta;
static public Keyword winOptsKeyword;
static public Keyword sendTimeoutMsKeyword;
static public Keyword immediateSendFactorKeyword;
/**
 * Window options used in default-haywire-opts, with :send-timeout-ms present but nil and
 * :immediate-send-factor 0.6.
 */
static public AFn defaultWinOpts;
static public Keyword pingTimeoutMsKeyword;
static public Var addVar;
/**
 * Lower bound of the ping timeout; rand-int over randIntBound adds 0 to 4999 to it.
 */
static public Object pingTimeoutMsBase;
static public Var randIntVar;
/**
 * Exclusive upper bound passed to rand-int.
 */
static public Object randIntBound;
static public Keyword pongTimeoutMsKeyword;
static public Object pongTimeoutMsBase;
static public Var defaultMultiOptsVar;
static public Object defaultMultiOptsLine;
static public AFn defaultMultiOptsMeta;
/**
 * Same entries as defaultWinOpts, built as a separate map, and placed under :win-opts in
 * default-multi-opts.
 */
static public AFn defaultMultiSendOpts;
static public Keyword randomKeyword;
static public Var cynonexRandomIdVar;
static public Keyword maxInConnectionsKeyword;
static public Object maxInConnections;
static public Keyword maxOutConnectionsKeyword;
static public Object maxOutConnections;
static public Var clusterMultiOptsVar;
static public Object clusterMultiOptsLine;
static public AFn clusterMultiOptsMeta;
static public Var mergeWithVar;
static public Var mergeVar;
static public Keyword bufCntKeyword;
static public Object clusterBufCntBase;
static public Keyword bufSizeKeyword;
static public Object clusterBufSizeUnit;
static public Object clusterBufSizeScale;
static public Var sockjsServerMultiOptsVar;
static public Object sockjsServerMultiOptsLine;
static public AFn sockjsServerMultiOptsMeta;
static public Object sockjsServerBufSizeMax;
static public AFn sockjsServerBufOpts;
/**
 * The sockjs buffer options (buf-cnt 256, buf-size 20000) wrapped under :win-opts so merge-with
 * merge folds them into the base map's :win-opts.
 */
static public AFn sockjsServerWinOpts;
static public Var clientMultiOptsVar;
static public Object clientMultiOptsLine;
static public AFn clientMultiOptsMeta;
static public Object clientBufCntBase;
static public Object clientBufSizeBase;
static public Object clientHaywireBufCntBase;
static public Object clientHaywireBufSizeBase;
static public Object clientHaywireBufExtra;
static public Var clientHaywireOptsVar;
static public Object clientHaywireOptsLine;
static public AFn clientHaywireOptsMeta;
static public Object sockjsHaywireBufSizeBase;
static public Object sockjsHaywireBufCntBase;
static public Object sockjsHaywireBufExtra;
static public Var sockjsServerHaywireOptsVar;
static public Object sockjsServerHaywireOptsLine;
static public AFn sockjsServerHaywireOptsMeta;
static public AFn sockjsServerHaywireOpts;
/**
 * Haywire window options for sockjs servers, wrapped under :win-opts to be merged into
 * default-haywire-opts.
 */
static public AFn sockjsServerHaywireWinOpts;
static public Var syncMsgInXformVar;
static public Object syncMsgInXformArglists;
static public Object syncMsgInXformLine;
static public AFn syncMsgInXformMeta;
static public Var syncMsgOutXformVar;
static public Object syncMsgOutXformArglists;
static public Object syncMsgOutXformLine;
static public AFn syncMsgOutXformMeta;
static public Var makeHaywireConnectionVar;
static public Object makeHaywireConnectionArglists;
static public Object makeHaywireConnectionLine;
static public AFn makeHaywireConnectionMeta;
static public Var sockjsClusterAcceptVar;
static public Object sockjsClusterAcceptArglists;
static public Object sockjsClusterAcceptLine;
static public AFn sockjsClusterAcceptMeta;
static public Var alephClusterAcceptVar;
static public Object alephClusterAcceptArglists;
static public Object alephClusterAcceptLine;
static public AFn alephClusterAcceptMeta;
/**
 * Must run after __init0 and __init1 because every Var, keyword and metadata map it touches comes
 * from those fields; any failure is rethrown unchanged.
 */
public static void load() {try{
((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
((IFn)new transport$loading__5340__auto____20462()).invoke();
// The namespace symbol is compared with clojure.core; the transactional step below runs only when
// they differ, which holds here since the symbols are built from different strings.
if (!(((Symbol)nsSymbol).equals(coreSymbol))) {
// runInTransaction executes the function inside a Clojure STM transaction, retrying it if the
// transaction conflicts.
LockingTransaction.runInTransaction(new transport$fn__29365());
}
{
Var v = stringifyWireMsgVar;
// setMeta replaces the Var's metadata with the prebuilt map before a root is bound, so the
// documented arglists are on the Var from the moment it has a value.
v.setMeta((IPersistentMap)stringifyWireMsgMeta);
// The root becomes a new function instance; code that calls through the Var picks it up on its
// next call.
v.bindRoot(new transport$stringify_wire_msg());
}
{
Var v = parseWireMsgVar;
v.setMeta((IPersistentMap)parseWireMsgMeta);
v.bindRoot(new transport$parse_wire_msg());
}
{
// Each block below follows the same two steps, metadata then root, for one Var.
Var v = requestTimeoutMsVar;
v.setMeta((IPersistentMap)requestTimeoutMsMeta);
// 10 × 1000 = 10000, boxed by Numbers.num; multiplying two long literals throws on overflow, which
// this product is far from.
v.bindRoot(
    Numbers.num(Numbers.multiply(10L , 1000L)));
}
{
Var v = maxMessageSizeVar;
v.setMeta((IPersistentMap)maxMessageSizeMeta);
// Binds the boxed 5000 prepared in __init0.
v.bindRoot(maxMessageSizeValue);
}
{
Var v = defaultWinImmediateSendFactorVar;
v.setMeta((IPersistentMap)defaultWinImmediateSendFactorMeta);
// Binds 0.6, which is also the :immediate-send-factor in defaultWinOpts and defaultMultiSendOpts;
// changing one does not change the others.
v.bindRoot(defaultWinImmediateSendFactorValue);
}
{
Var v = defaultWinSendTimeoutMsVar;
v.setMeta((IPersistentMap)defaultWinSendTimeoutMsMeta);
// Root is nil: the Var is bound, so reading it yields nil rather than an unbound-Var value.
v.bindRoot(null);
}
{
Var v = sockjsServerWinImmediateSendFactorVar;
v.setMeta((IPersistentMap)sockjsServerWinImmediateSendFactorMeta);
// Also bound to nil; the sockjs haywire window map below likewise sets :immediate-send-factor to
// nil.
v.bindRoot(null);
}
{
Var v = sockjsServerWinSendTimeoutMsVar;
v.setMeta((IPersistentMap)sockjsServerWinSendTimeoutMsMeta);
// Binds 100, matching the :send-timeout-ms in the sockjs haywire window map.
v.bindRoot(sockjsServerWinSendTimeoutMsValue);
}
{
Var v = sockjsServerBufSizeVar;
v.setMeta((IPersistentMap)sockjsServerBufSizeMeta);
// four × 5000 = 20000, the same figure written as a literal in the sockjs buffer maps.
v.bindRoot(
    Numbers.num(Numbers.multiply(four , 5000L)));
}
{
Var v = sockjsServerBufCntVar;
v.setMeta((IPersistentMap)sockjsServerBufCntMeta);
// Binds 256, equal to the :buf-cnt literal in the sockjs buffer maps.
v.bindRoot(sockjsServerBufCntValue);
}
{
Var v = defaultHaywireOptsVar;
v.setMeta((IPersistentMap)defaultHaywireOptsMeta);
// Builds {:win-opts defaultWinOpts :ping-timeout-ms … :pong-timeout-ms 10000}; mapUniqueKeys skips
// the duplicate-key check, so the three keywords must stay distinct.
v.bindRoot(RT.mapUniqueKeys(winOptsKeyword,
defaultWinOpts,
pingTimeoutMsKeyword,
    Numbers.add(pingTimeoutMsBase , 
                      ((IFn)
                       randIntVar.getRawRoot()).invoke(randIntBound)),
pongTimeoutMsKeyword,
pongTimeoutMsBase));
}
{
Var v = defaultMultiOptsVar;
v.setMeta((IPersistentMap)defaultMultiOptsMeta);
// Base multi options: :win-opts defaultMultiSendOpts, :random, and 10000 for each of
// :max-in-connections and :max-out-connections.
v.bindRoot(RT.mapUniqueKeys(winOptsKeyword, defaultMultiSendOpts,
randomKeyword, cynonexRandomIdVar.getRawRoot(),
maxInConnectionsKeyword, maxInConnections,
maxOutConnectionsKeyword, maxOutConnections
));
}
{
Var v = clusterMultiOptsVar;
v.setMeta((IPersistentMap)clusterMultiOptsMeta);
// merge-with merge keeps the top-level keys of default-multi-opts and, for the shared :win-opts
// key, merges the inner maps: the result holds :immediate-send-factor 0.6, :send-timeout-ms nil,
// :buf-cnt 1024 × 100 = 102400 and :buf-size 1024 × 1024 × 10 = 10485760.
v.bindRoot(((IFn)
            mergeWithVar.getRawRoot()).invoke(mergeVar.getRawRoot(),
                                              defaultMultiOptsVar.getRawRoot(),
                                              RT.mapUniqueKeys(winOptsKeyword,
                                                               RT.mapUniqueKeys(bufCntKeyword,
                                                                                    Numbers.num(Numbers.multiply(1024L
                                                                                                                 , 
                                                                                                                 100L)),
                                                                                bufSizeKeyword,
                                                                                    Numbers.num(Numbers.multiply(Numbers.multiply(1024L
                                                                                                                  , 
                                                                                                                  1024L)
                                                                                                                 , 
                                                                                                                 10L))))));
}
{
Var v = sockjsServerMultiOptsVar;
v.setMeta((IPersistentMap)sockjsServerMultiOptsMeta);
// Reads default-multi-opts from its root, so that Var must already be bound; :win-opts gains
// :buf-cnt 256 and :buf-size 20000 and keeps the 0.6 factor and nil timeout.
v.bindRoot(((IFn)
            mergeWithVar.getRawRoot()).invoke(mergeVar.getRawRoot(),
                                              defaultMultiOptsVar.getRawRoot(),
                                              sockjsServerWinOpts));
}
{
Var v = clientMultiOptsVar;
v.setMeta((IPersistentMap)clientMultiOptsMeta);
// Same merge with client sizes: :buf-cnt 1024 × 1024 = 1048576 and :buf-size 1024³ = 1073741824,
// well within the long range.
v.bindRoot(((IFn)
            mergeWithVar.getRawRoot()).invoke(mergeVar.getRawRoot(),
                                              defaultMultiOptsVar.getRawRoot(),
                                              RT.mapUniqueKeys(winOptsKeyword,
                                                               RT.mapUniqueKeys(bufCntKeyword,
                                                                                    Numbers.num(Numbers.multiply(1024L
                                                                                                                 , 
                                                                                                                 1024L)),
                                                                                bufSizeKeyword,
                                                                                    Numbers.num(Numbers.multiply(Numbers.multiply(1024L
                                                                                                                  , 
                                                                                                                  1024L)
                                                                                                                 , 
                                                                                                                 1024L))))));
}
{
Var v = clientHaywireOptsVar;
v.setMeta((IPersistentMap)clientHaywireOptsMeta);
// Merges into default-haywire-opts, so the client map shares that map's one random ping timeout;
// :win-opts becomes {:send-timeout-ms nil :immediate-send-factor 0.6 :buf-size 1048576 :buf-cnt
// 1024 × 5000 = 5120000}.
v.bindRoot(((IFn)
            mergeWithVar.getRawRoot()).invoke(mergeVar.getRawRoot(),
                                              defaultHaywireOptsVar.getRawRoot(),
                                              RT.mapUniqueKeys(winOptsKeyword,
                                                               RT.mapUniqueKeys(bufSizeKeyword,
                                                                                    Numbers.num(Numbers.multiply(1024L
                                                                                                                 , 
                                                                                                                 1024L)),
                                                                                bufCntKeyword,
                                                                                    Numbers.num(Numbers.multiply(1024L
                                                                                                                 , 
                                                                                                                 5000L))))));
}
{
Var v = sockjsServerHaywireOptsVar;
v.setMeta((IPersistentMap)sockjsServerHaywireOptsMeta);
// merge lets the later map win even when its value is nil, so the resulting :win-opts has
// :immediate-send-factor nil (replacing 0.6), :send-timeout-ms 100, :buf-size 20000 and :buf-cnt
// 256.
v.bindRoot(((IFn)
            mergeWithVar.getRawRoot()).invoke(mergeVar.getRawRoot(),
                                              defaultHaywireOptsVar.getRawRoot(),
                                              sockjsServerHaywireWinOpts));
}
{
Var v = syncMsgInXformVar;
v.setMeta((IPersistentMap)syncMsgInXformMeta);
// The transform Vars are bound to zero-argument functions, matching their empty arglists.
v.bindRoot(new transport$sync_msg_in_xform());
}
{
Var v = syncMsgOutXformVar;
v.setMeta((IPersistentMap)syncMsgOutXformMeta);
v.bindRoot(new transport$sync_msg_out_xform());
}
{
Var v = makeHaywireConnectionVar;
v.setMeta((IPersistentMap)makeHaywireConnectionMeta);
// Bound to a one-argument function whose arglist names haywire-opts.
v.bindRoot(new transport$make_haywire_connection());
}
{
Var v = sockjsClusterAcceptVar;
v.setMeta((IPersistentMap)sockjsClusterAcceptMeta);
// The two cluster-accept Vars both take no arguments according to their metadata.
v.bindRoot(new transport$sockjs_cluster_accept());
}
{
Var v = alephClusterAcceptVar;
v.setMeta((IPersistentMap)alephClusterAcceptMeta);
v.bindRoot(new transport$aleph_cluster_accept());
}
}catch(Throwable t){
// rethrow's unchecked cast lets a checked Throwable leave load() as itself, without a throws
// clause or a wrapper.
throw rethrow(t);
}}
static {
// Creates every Var, keyword and literal map first; load() would fail on null fields otherwise.
__init0();
// Must follow __init0, since it reuses keywords such as lineKeyword, bufSizeKeyword and
// arglistsKeyword that __init0 assigns.
__init1();
// Pushes thread bindings for the current namespace and the class loader of this class, so load()
// runs with this loader in effect.
clojure.lang.Compiler.pushNSandLoader((RT.classForName("synchrony.transport__init")).getClassLoader());
try {
  // Any exception from load() propagates out of the static initializer, so initialization of this
  // class fails.
  load();
} finally {
  // Pops the bindings pushed above even when load() throws, keeping the thread's binding stack
  // balanced.
  Var.popThreadBindings();
}
}

/**
 * Assignments here only build objects; nothing is bound to a Var until load() runs.
 */
public static void __init0(){
// RT.var finds or creates the namespace and the Var, so this lookup does not depend on load order.
inNsVar = ((Var)RT.var("clojure.core","in-ns"));
nsSymbol = ((AFn)Symbol.intern(null,"synchrony.transport"));
coreSymbol = ((AFn)Symbol.intern(null,"clojure.core"));
// If the Var does not exist yet it is created unbound; load() later gives it metadata and a root.
stringifyWireMsgVar = ((Var)RT.var("synchrony.transport","stringify-wire-msg"));
arglistsKeyword = ((Keyword)RT.keyword(null, "arglists"));
// A list holding one vector [msg], the form :arglists takes in Clojure metadata.
stringifyWireMsgArglists = PersistentList.create(Arrays.asList(new Object[]{
    RT.vector(Symbol.intern(null,"msg"))
    }));
lineKeyword = ((Keyword)RT.keyword(null, "line"));
stringifyWireMsgLine = 13;
columnKeyword = ((Keyword)RT.keyword(null, "column"));
columnNumber = 1;
fileKeyword = ((Keyword)RT.keyword(null, "file"));
stringifyWireMsgMeta = (((AFn)RT.map(arglistsKeyword,
                                     PersistentList.create(Arrays.asList(new Object[]{
                                                 RT.vector(Symbol.intern(null,"msg"))
                                                 })),
                                     lineKeyword,
                                     13,
                                     columnKeyword,
                                     1,
                                     fileKeyword,
                                     "synchrony/transport.clj")));
parseWireMsgVar = ((Var)RT.var("synchrony.transport","parse-wire-msg"));
parseWireMsgArglists = PersistentList.create(Arrays.asList(new Object[]{
    RT.vector(Symbol.intern(null,"msg"))
    }));
parseWireMsgLine = 18;
parseWireMsgMeta = (((AFn)RT.map(arglistsKeyword,
                                 PersistentList.create(Arrays.asList(new Object[]{
                                             RT.vector(Symbol.intern(null,
                                                                     "msg"))
                                             })),
                                 lineKeyword,
                                 18,
                                 columnKeyword,
                                 1,
                                 fileKeyword,
                                 "synchrony/transport.clj")));
requestTimeoutMsVar = ((Var)RT.var("synchrony.transport","request-timeout-ms"));
// The :const keyword used in the metadata of each constant Var.
constKeyword = ((Keyword)RT.keyword(null, "const"));
requestTimeoutMsLine = 23;
// Constant Vars get :const true but no :arglists, since their roots are values and not functions.
requestTimeoutMsMeta = (((AFn)RT.map(constKeyword,
                                     Boolean.TRUE,
                                     lineKeyword,
                                     23,
                                     columnKeyword,
                                     1,
                                     fileKeyword,
                                     "synchrony/transport.clj")));
multiplyVar = ((Var)RT.var("clojure.core","*"));
ten = 10L;
thousand = 1000L;
maxMessageSizeVar = ((Var)RT.var("synchrony.transport","max-message-size"));
maxMessageSizeLine = 30;
maxMessageSizeMeta = (((AFn)RT.map(constKeyword,
                                   Boolean.TRUE,
                                   lineKeyword,
                                   30,
                                   columnKeyword,
                                   1,
                                   fileKeyword,
                                   "synchrony/transport.clj")));
// Root value for max-message-size.
maxMessageSizeValue = 5000L;
defaultWinImmediateSendFactorVar = ((Var)
     RT.var("synchrony.transport", "default-win-immediate-send-factor"));
defaultWinImmediateSendFactorLine = 36;
defaultWinImmediateSendFactorMeta = (((AFn)RT.map(constKeyword,
                                                  Boolean.TRUE,
                                                  lineKeyword,
                                                  36,
                                                  columnKeyword,
                                                  1,
                                                  fileKeyword,
                                                  "synchrony/transport.clj")));
// A boxed Double, unlike the Long values used elsewhere in this class.
defaultWinImmediateSendFactorValue = 0.6;
defaultWinSendTimeoutMsVar = ((Var)RT.var("synchrony.transport", "default-win-send-timeout-ms"));
defaultWinSendTimeoutMsLine = 37;
defaultWinSendTimeoutMsMeta = (((AFn)RT.map(constKeyword,
                                            Boolean.TRUE,
                                            lineKeyword,
                                            37,
                                            columnKeyword,
                                            1,
                                            fileKeyword,
                                            "synchrony/transport.clj")));
sockjsServerWinImmediateSendFactorVar = ((Var)
     RT.var("synchrony.transport",
            "sockjs-server-win-immediate-send-factor"));
sockjsServerWinImmediateSendFactorLine = 44;
sockjsServerWinImmediateSendFactorMeta = (((AFn)RT.map(constKeyword,
                                                       Boolean.TRUE,
                                                       lineKeyword,
                                                       44,
                                                       columnKeyword,
                                                       1,
                                                       fileKeyword,
                                                       "synchrony/transport.clj")));
sockjsServerWinSendTimeoutMsVar = ((Var)
     RT.var("synchrony.transport", "sockjs-server-win-send-timeout-ms"));
sockjsServerWinSendTimeoutMsLine = 45;
sockjsServerWinSendTimeoutMsMeta = (((AFn)RT.map(constKeyword,
                                                 Boolean.TRUE,
                                                 lineKeyword,
                                                 45,
                                                 columnKeyword,
                                                 1,
                                                 fileKeyword,
                                                 "synchrony/transport.clj")));
// Root value for sockjs-server-win-send-timeout-ms, in milliseconds going by the name.
sockjsServerWinSendTimeoutMsValue = 100L;
sockjsServerBufSizeVar = ((Var)RT.var("synchrony.transport", "sockjs-server-buf-size"));
sockjsServerBufSizeLine = 46;
sockjsServerBufSizeMeta = (((AFn)RT.map(constKeyword,
                                        Boolean.TRUE,
                                        lineKeyword,
                                        46,
                                        columnKeyword,
                                        1,
                                        fileKeyword,
                                        "synchrony/transport.clj")));
four = 4L;
sockjsServerBufCntVar = ((Var)RT.var("synchrony.transport", "sockjs-server-buf-cnt"));
sockjsServerBufCntLine = 47;
sockjsServerBufCntMeta = (((AFn)RT.map(constKeyword,
                                       Boolean.TRUE,
                                       lineKeyword,
                                       47,
                                       columnKeyword,
                                       1,
                                       fileKeyword,
                                       "synchrony/transport.clj")));
// Root value for sockjs-server-buf-cnt.
sockjsServerBufCntValue = 256L;
defaultHaywireOptsVar = ((Var)RT.var("synchrony.transport","default-haywire-opts"));
defaultHaywireOptsLine = 49;
// The metadata for the options-map Vars, from here on, carries no :const or :arglists entry.
defaultHaywireOptsMeta = (((AFn)RT.map(lineKeyword,
                                       49,
                                       columnKeyword,
                                       1,
                                       fileKeyword,
                                       "synchrony/transport.clj")));
// :win-opts is the key that merge-with merge combines in each derived options map.
winOptsKeyword = ((Keyword)RT.keyword(null, "win-opts"));
sendTimeoutMsKeyword = ((Keyword)RT.keyword(null, "send-timeout-ms"));
immediateSendFactorKeyword = ((Keyword)RT.keyword(null, "immediate-send-factor"));
// RT.map keeps a key whose value is null, so :send-timeout-ms exists in the map with a nil value.
defaultWinOpts = (((AFn)RT.map(sendTimeoutMsKeyword,
                               null,
                               immediateSendFactorKeyword,
                               0.6)));
pingTimeoutMsKeyword = ((Keyword)RT.keyword(null, "ping-timeout-ms"));
addVar = ((Var)RT.var("clojure.core","+"));
// With randIntBound this yields ping timeouts from 15000 to 19999.
pingTimeoutMsBase = 15000L;
randIntVar = ((Var)RT.var("clojure.core","rand-int"));
randIntBound = 5000L;
pongTimeoutMsKeyword = ((Keyword)RT.keyword(null, "pong-timeout-ms"));
// Unlike the ping timeout, the pong timeout gets no random part.
pongTimeoutMsBase = 10000L;
defaultMultiOptsVar = ((Var)RT.var("synchrony.transport","default-multi-opts"));
defaultMultiOptsLine = 55;
defaultMultiOptsMeta = (((AFn)RT.map(lineKeyword,
                                     55,
                                     columnKeyword,
                                     1,
                                     fileKeyword,
                                     "synchrony/transport.clj")));
defaultMultiSendOpts = (((AFn)RT.map(immediateSendFactorKeyword,
                                     0.6,
                                     sendTimeoutMsKeyword,
                                     null)));
randomKeyword = ((Keyword)RT.keyword(null, "random"));
// Resolved here but read only when load() builds default-multi-opts.
cynonexRandomIdVar = ((Var)RT.var("cynonex.random","id"));
maxInConnectionsKeyword = ((Keyword)RT.keyword(null, "max-in-connections"));
// The inbound and outbound connection limits are both 10000.
maxInConnections = 10000L;
maxOutConnectionsKeyword = ((Keyword)RT.keyword(null, "max-out-connections"));
maxOutConnections = 10000L;
clusterMultiOptsVar = ((Var)RT.var("synchrony.transport","cluster-multi-opts"));
clusterMultiOptsLine = 62;
clusterMultiOptsMeta = (((AFn)RT.map(lineKeyword,
                                     62,
                                     columnKeyword,
                                     1,
                                     fileKeyword,
                                     "synchrony/transport.clj")));
// merge-with and merge are read from their roots at load time and combined as merge-with merge, a
// one-level-deep merge of nested maps.
mergeWithVar = ((Var)RT.var("clojure.core","merge-with"));
mergeVar = ((Var)RT.var("clojure.core","merge"));
// :buf-cnt and :buf-size are the two sizing keys overridden in the derived options maps.
bufCntKeyword = ((Keyword)RT.keyword(null, "buf-cnt"));
clusterBufCntBase = 1024L;
bufSizeKeyword = ((Keyword)RT.keyword(null, "buf-size"));
clusterBufSizeUnit = 1024L;
clusterBufSizeScale = 1024L;
sockjsServerMultiOptsVar = ((Var)RT.var("synchrony.transport","sockjs-server-multi-opts"));
sockjsServerMultiOptsLine = 67;
sockjsServerMultiOptsMeta = (((AFn)RT.map(lineKeyword,
                                          67,
                                          columnKeyword,
                                          1,
                                          fileKeyword,
                                          "synchrony/transport.clj")));
sockjsServerBufSizeMax = 20000L;
sockjsServerBufOpts = (((AFn)RT.map(bufCntKeyword,
                                    256L,
                                    bufSizeKeyword,
                                    20000L)));
// RT.map builds this map anew, so it is not the same object as sockjsServerBufOpts even though the
// contents match.
sockjsServerWinOpts = (((AFn)RT.map(winOptsKeyword,
                                    RT.map(bufCntKeyword,
                                           256L,
                                           bufSizeKeyword,
                                           20000L))));
clientMultiOptsVar = ((Var)RT.var("synchrony.transport","client-multi-opts"));
clientMultiOptsLine = 72;
clientMultiOptsMeta = (((AFn)RT.map(lineKeyword,
                                    72,
                                    columnKeyword,
                                    1,
                                    fileKeyword,
                                    "synchrony/transport.clj")));
clientBufCntBase = 1024L;
clientBufSizeBase = 1024L;
clientHaywireBufCntBase = 1024L;
clientHaywireBufSizeBase = 1024L;
clientHaywireBufExtra = 1024L;
clientHaywireOptsVar = ((Var)RT.var("synchrony.transport","client-haywire-opts"));
clientHaywireOptsLine = 77;
clientHaywireOptsMeta = (((AFn)RT.map(lineKeyword,
                                      77,
                                      columnKeyword,
                                      1,
                                      fileKeyword,
                                      "synchrony/transport.clj")));
}
/**
 * Continues field setup and ends with the metadata of the functions bound last in load().
 */
public static void __init1(){
sockjsHaywireBufSizeBase = 1024L;
sockjsHaywireBufCntBase = 1024L;
sockjsHaywireBufExtra = 1024L;
sockjsServerHaywireOptsVar = ((Var)
     RT.var("synchrony.transport", "sockjs-server-haywire-opts"));
sockjsServerHaywireOptsLine = 82;
sockjsServerHaywireOptsMeta = (((AFn)RT.map(lineKeyword,
                                            82,
                                            columnKeyword,
                                            1,
                                            fileKeyword,
                                            "synchrony/transport.clj")));
// Holds the same entries as the inner map of sockjsServerHaywireWinOpts.
sockjsServerHaywireOpts = (((AFn)RT.map(bufSizeKeyword,
                                        20000L,
                                        bufCntKeyword,
                                        256L,
                                        immediateSendFactorKeyword,
                                        null,
                                        sendTimeoutMsKeyword,
                                        100L)));
// The explicit nil for :immediate-send-factor matters: when merged it overrides the 0.6 from
// default-haywire-opts.
sockjsServerHaywireWinOpts = (((AFn)RT.map(winOptsKeyword,
                                           RT.map(bufSizeKeyword,
                                                  20000L,
                                                  bufCntKeyword,
                                                  256L,
                                                  immediateSendFactorKeyword,
                                                  null,
                                                  sendTimeoutMsKeyword,
                                                  100L))));
syncMsgInXformVar = ((Var)RT.var("synchrony.transport","sync-msg-in-xform"));
// An empty vector inside the list records a zero-argument function.
syncMsgInXformArglists = PersistentList.create(Arrays.asList(new Object[]{
    RT.vector()
    }));
syncMsgInXformLine = 90;
syncMsgInXformMeta = (((AFn)RT.map(arglistsKeyword,
                                   PersistentList.create(Arrays.asList(new Object[]{
                                               RT.vector()
                                               })),
                                   lineKeyword,
                                   90,
                                   columnKeyword,
                                   1,
                                   fileKeyword,
                                   "synchrony/transport.clj")));
syncMsgOutXformVar = ((Var)RT.var("synchrony.transport","sync-msg-out-xform"));
syncMsgOutXformArglists = PersistentList.create(Arrays.asList(new Object[]{
    RT.vector()
    }));
syncMsgOutXformLine = 95;
syncMsgOutXformMeta = (((AFn)RT.map(arglistsKeyword,
                                    PersistentList.create(Arrays.asList(new Object[]{
                                                RT.vector()
                                                })),
                                    lineKeyword,
                                    95,
                                    columnKeyword,
                                    1,
                                    fileKeyword,
                                    "synchrony/transport.clj")));
makeHaywireConnectionVar = ((Var)RT.var("synchrony.transport","make-haywire-connection"));
// The single arglist [haywire-opts] names the one parameter of make-haywire-connection.
makeHaywireConnectionArglists = PersistentList.create(Arrays.asList(new Object[]{
    RT.vector(Symbol.intern(null,"haywire-opts"))
    }));
makeHaywireConnectionLine = 100;
makeHaywireConnectionMeta = (((AFn)RT.map(arglistsKeyword,
                                          PersistentList.create(Arrays.asList(new Object[]{
                                                      RT.vector(Symbol.intern(null,
                                                                              "haywire-opts"))
                                                      })),
                                          lineKeyword,
                                          100,
                                          columnKeyword,
                                          1,
                                          fileKeyword,
                                          "synchrony/transport.clj")));
sockjsClusterAcceptVar = ((Var)RT.var("synchrony.transport","sockjs-cluster-accept"));
sockjsClusterAcceptArglists = PersistentList.create(Arrays.asList(new Object[]{
    RT.vector()
    }));
sockjsClusterAcceptLine = 125;
sockjsClusterAcceptMeta = (((AFn)RT.map(arglistsKeyword,
                                        PersistentList.create(Arrays.asList(new Object[]{
                                                    RT.vector()
                                                    })),
                                        lineKeyword,
                                        125,
                                        columnKeyword,
                                        1,
                                        fileKeyword,
                                        "synchrony/transport.clj")));
alephClusterAcceptVar = ((Var)RT.var("synchrony.transport","aleph-cluster-accept"));
alephClusterAcceptArglists = PersistentList.create(Arrays.asList(new Object[]{
    RT.vector()
    }));
alephClusterAcceptLine = 134;
alephClusterAcceptMeta = (((AFn)RT.map(arglistsKeyword,
                                       PersistentList.create(Arrays.asList(new Object[]{
                                                   RT.vector()
                                                   })),
                                       lineKeyword,
                                       134,
                                       columnKeyword,
                                       1,
                                       fileKeyword,
                                       "synchrony/transport.clj")));
}

// Rethrows any throwable, checked or not, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so no ClassCastException occurs and the original
    // throwable, with its stack trace, reaches the caller.
    throw (T) thrown;
}

}
