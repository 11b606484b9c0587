/*
 * Creates and fills the Clojure namespace synchrony.dynamodb.utils when this class is first
 * initialized, defining eighteen Vars in it, two of which are macros. initConstants interns every
 * Var and builds the symbols, keywords, arglists and metadata maps into static fields. load then
 * reads those fields, makes the namespace current, attaches metadata and binds each Var's root to
 * a function object. The static block fixes the order: initConstants, push thread bindings, load,
 * pop bindings. Any failure is rethrown unchecked.
 */
package synchrony.dynamodb;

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
 * Holds no instance state. All work happens in the static initializer, which the JVM runs once per
 * class loader, so the namespace is set up exactly once per loader that initializes this class.
 */
public class utils__init
{
    /**
     * The clojure.core/in-ns Var. load invokes it first so that the thread's current namespace
     * becomes synchrony.dynamodb.utils.
     */
    public static Var inNsVar;
    /**
     * Typed AFn because Symbol extends AFn, which is why load casts it back to Symbol for the
     * equality check.
     */
    public static AFn nsSymbol;
    /**
     * load compares nsSymbol against this symbol to decide whether the transactional setup step
     * runs.
     */
    public static AFn clojureCoreSymbol;
    /**
     * Each Var below is paired with an arglists value, a line value and a metadata map, all built
     * in initConstants. The metadata map already holds the same arglists and line entries, and it
     * is the map that load attaches to the Var.
     */
    public static Var provisionedWriteCapacityVar;
    /**
     * These keywords are the keys of the metadata maps. The maps are built with fresh RT.keyword
     * calls, which return the same interned Keyword instances as these fields.
     */
    public static Keyword arglistsKeyword;
    public static Object provisionedWriteArglists;
    public static Keyword docKeyword;
    public static Keyword lineKeyword;
    public static Object provisionedWriteLine;
    public static Keyword columnKeyword;
    /**
     * Every metadata map below records this same column value.
     */
    public static Object defaultColumn;
    public static Keyword fileKeyword;
    /**
     * Metadata maps are typed AFn because the persistent maps returned by RT.map extend AFn. load
     * casts them to IPersistentMap for setMeta.
     */
    public static AFn provisionedWriteMeta;
    public static Var provisionedReadCapacityVar;
    public static Object provisionedReadArglists;
    public static Object provisionedReadLine;
    public static AFn provisionedReadMeta;
    public static Var withTranslatedExceptionsHsVar;
    public static Object withTranslatedExceptionsHsArglists;
    public static Object withTranslatedExceptionsHsLine;
    public static AFn withTranslatedExceptionsHsMeta;
    public static Var withTranslatedExceptionsKvVar;
    public static Object withTranslatedExceptionsKvArglists;
    public static Object withTranslatedExceptionsKvLine;
    public static AFn withTranslatedExceptionsKvMeta;
    public static Var dbClientVar;
    public static Keyword tagKeyword;
    /**
     * Resolved by name during initConstants, so initialization fails if this AWS SDK class is not
     * on the classpath. The same class is the :tag in db-client's metadata, which Clojure reads as
     * a return-type hint on calls to that Var.
     */
    public static Object amazonDynamoDbClass;
    public static Object dbClientArglists;
    public static Object dbClientLine;
    public static AFn dbClientMeta;
    public static Var byteBufferToByteArrayVar;
    public static Object byteBufferToByteArrayArglists;
    public static Object byteBufferToByteArrayLine;
    public static AFn byteBufferToByteArrayMeta;
    public static Var attributeValueToCljVar;
    public static Object attributeValueToCljArglists;
    public static Object attributeValueToCljLine;
    public static AFn attributeValueToCljMeta;
    public static Var itemFromResultVar;
    public static Object itemFromResultArglists;
    public static Object itemFromResultLine;
    public static AFn itemFromResultMeta;
    public static Var makeAttributeValueVar;
    public static Object makeAttributeValueArglists;
    public static Object makeAttributeValueLine;
    public static AFn makeAttributeValueMeta;
    public static Var makeAttributeValueMapVar;
    public static Object makeAttributeValueMapArglists;
    public static Object makeAttributeValueMapLine;
    public static AFn makeAttributeValueMapMeta;
    public static Var makeExpressionAttributeValuesVar;
    public static Object makeExpressionAttributeValuesArglists;
    public static Object makeExpressionAttributeValuesLine;
    public static AFn makeExpressionAttributeValuesMeta;
    public static Var makeConditionVar;
    public static Object makeConditionArglists;
    public static Object makeConditionLine;
    public static AFn makeConditionMeta;
    public static Var makeConditionMapVar;
    public static Object makeConditionMapArglists;
    public static Object makeConditionMapLine;
    public static AFn makeConditionMapMeta;
    public static Var queryVar;
    public static Object queryArglists;
    public static Object queryLine;
    public static AFn queryMeta;
    public static Var putItemVar;
    public static Object putItemArglists;
    public static Object putItemLine;
    public static AFn putItemMeta;
    public static Var getItemVar;
    public static Object getItemArglists;
    public static Object getItemLine;
    public static AFn getItemMeta;
    public static Var updateItemVar;
    public static Object updateItemArglists;
    public static Object updateItemLine;
    public static AFn updateItemMeta;
    public static Var deleteItemVar;
    public static Object deleteItemArglists;
    public static Object deleteItemLine;
    public static AFn deleteItemMeta;
    
    static {
        // Must run first: load dereferences these static fields, and they stay null until
        // initConstants assigns them.
        initConstants();
        // Pushes thread bindings, including the current namespace and a class loader taken from
        // this class itself. in-ns can only change a namespace that is thread-bound, and class
        // lookups during load then go through the loader that loaded this class.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.dynamodb.utils__init").getClassLoader());
        try {
            // Runs with the pushed bindings in place. Anything it throws still passes through the
            // finally block before leaving the initializer.
            load();
        } finally {
            // Pops the bindings even when load throws, so the initializing thread is not left with
            // this namespace and loader bound.
            Var.popThreadBindings();
        }
    }
    
    /**
     * Precondition: initConstants has run and the current namespace is thread-bound, as the static
     * block arranges. Without a thread binding, in-ns cannot set the namespace and throws, and the
     * caught Throwable is passed to rethrow.
     */
    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn)new utils$loading__5340__auto____51412()).invoke();
            // Symbol equality compares the namespace part and the name. The step therefore runs
            // for every namespace other than clojure.core, including this one.
            if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
                // runInTransaction executes the callable inside an STM transaction, which may
                // retry it on conflict, so its body can run more than once.
                LockingTransaction.runInTransaction((Callable)new utils$fn__51414());
            }
            // Each Var is handled in the same order. setMeta first replaces the Var's entire
            // metadata map with the prebuilt one, then bindRoot installs a new function object as
            // its root. Because RT.var already interned the Var, code holding a reference to it
            // sees the new root without resolving it again.
            final Var writeCapacity = provisionedWriteCapacityVar;
            writeCapacity.setMeta((IPersistentMap)provisionedWriteMeta);
            writeCapacity.bindRoot(new utils$provisioned_write_capacity_to_byte_size());
            final Var readCapacity = provisionedReadCapacityVar;
            readCapacity.setMeta((IPersistentMap)provisionedReadMeta);
            readCapacity.bindRoot(new utils$provisioned_read_capacity_to_byte_size());
            final Var translatedExceptionsHs = withTranslatedExceptionsHsVar;
            translatedExceptionsHs.setMeta((IPersistentMap)withTranslatedExceptionsHsMeta);
            translatedExceptionsHs.bindRoot(new utils$with_translated_exceptions_hs());
            ((Var)withTranslatedExceptionsHsVar).setMacro();
            final Var withTranslatedExceptionsHsRef = withTranslatedExceptionsHsVar;
            final Var translatedExceptionsKv = withTranslatedExceptionsKvVar;
            translatedExceptionsKv.setMeta((IPersistentMap)withTranslatedExceptionsKvMeta);
            translatedExceptionsKv.bindRoot(new utils$with_translated_exceptions_kv());
            ((Var)withTranslatedExceptionsKvVar).setMacro();
            final Var withTranslatedExceptionsKvRef = withTranslatedExceptionsKvVar;
            final Var dbClient = dbClientVar;
            // This map carries the :tag entry, so type information for db-client's result is
            // present before its root is bound.
            dbClient.setMeta((IPersistentMap)dbClientMeta);
            dbClient.bindRoot(new utils$db_client());
            final Var byteBufferToByteArray = byteBufferToByteArrayVar;
            byteBufferToByteArray.setMeta((IPersistentMap)byteBufferToByteArrayMeta);
            byteBufferToByteArray.bindRoot(new utils$byte_buffer_to_byte_array());
            final Var attributeValueToClj = attributeValueToCljVar;
            attributeValueToClj.setMeta((IPersistentMap)attributeValueToCljMeta);
            attributeValueToClj.bindRoot(new utils$attribute_value_to_clj());
            final Var itemFromResult = itemFromResultVar;
            itemFromResult.setMeta((IPersistentMap)itemFromResultMeta);
            itemFromResult.bindRoot(new utils$item_from_result());
            final Var makeAttributeValue = makeAttributeValueVar;
            makeAttributeValue.setMeta((IPersistentMap)makeAttributeValueMeta);
            makeAttributeValue.bindRoot(new utils$make_attribute_value());
            final Var makeAttributeValueMap = makeAttributeValueMapVar;
            makeAttributeValueMap.setMeta((IPersistentMap)makeAttributeValueMapMeta);
            makeAttributeValueMap.bindRoot(new utils$make_attribute_value_map());
            final Var makeExpressionAttributeValues = makeExpressionAttributeValuesVar;
            makeExpressionAttributeValues.setMeta((IPersistentMap)makeExpressionAttributeValuesMeta);
            makeExpressionAttributeValues.bindRoot(new utils$make_expression_attribute_values());
            final Var makeCondition = makeConditionVar;
            makeCondition.setMeta((IPersistentMap)makeConditionMeta);
            makeCondition.bindRoot(new utils$make_condition());
            final Var makeConditionMap = makeConditionMapVar;
            makeConditionMap.setMeta((IPersistentMap)makeConditionMapMeta);
            makeConditionMap.bindRoot(new utils$make_condition_map());
            final Var query = queryVar;
            query.setMeta((IPersistentMap)queryMeta);
            query.bindRoot(new utils$query());
            final Var putItem = putItemVar;
            putItem.setMeta((IPersistentMap)putItemMeta);
            putItem.bindRoot(new utils$put_item());
            final Var getItem = getItemVar;
            getItem.setMeta((IPersistentMap)getItemMeta);
            getItem.bindRoot(new utils$get_item());
            final Var updateItem = updateItemVar;
            updateItem.setMeta((IPersistentMap)updateItemMeta);
            updateItem.bindRoot(new utils$update_item());
            final Var deleteItem = deleteItemVar;
            deleteItem.setMeta((IPersistentMap)deleteItemMeta);
            // Vars are bound one after another. If a step throws midway, the Vars bound earlier
            // keep their new roots and the later ones keep whatever root they had before, which is
            // unbound on a first load.
            deleteItem.bindRoot(new utils$delete_item());
        }
        catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw on its result tells javac that the
            // catch block ends here. The caught throwable propagates unchanged, checked or not,
            // and a non-Error leaving the static block is wrapped by the JVM in
            // ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }
    
    /**
     * RT.var finds or creates both the namespace and the Var, so every Var exists, still unbound,
     * before load runs. Calling this again re-interns the same Var objects and rebuilds equal
     * constants.
     */
    public static void initConstants() {
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)Symbol.intern(null, "synchrony.dynamodb.utils");
        clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
        provisionedWriteCapacityVar = (Var)RT.var("synchrony.dynamodb.utils", "provisioned-write-capacity-to-byte-size");
        arglistsKeyword = (Keyword)RT.keyword(null, "arglists");
        // An arglists value is a list with one vector per arity. Each Var here has a single arity,
        // for example one parameter named provisioned-capacity.
        provisionedWriteArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "provisioned-capacity"))));
        docKeyword = (Keyword)RT.keyword(null, "doc");
        lineKeyword = (Keyword)RT.keyword(null, "line");
        // The source position recorded as :line for this Var's definition in
        // synchrony/dynamodb/utils.clj. The same value is repeated inside the metadata map below.
        provisionedWriteLine = 32;
        columnKeyword = (Keyword)RT.keyword(null, "column");
        defaultColumn = 1;
        fileKeyword = (Keyword)RT.keyword(null, "file");
        // The two capacity Vars are the only ones whose metadata carries a :doc entry. The other
        // maps hold :arglists, :line, :column and :file, with db-client also adding :tag.
        provisionedWriteMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "provisioned-capacity")))), RT.keyword(null, "doc"), "http://docs.aws.amazon.com/amazondynamodb/latest/developerguide/HowItWorks.ProvisionedThroughput.html", RT.keyword(null, "line"), 32, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        provisionedReadCapacityVar = (Var)RT.var("synchrony.dynamodb.utils", "provisioned-read-capacity-to-byte-size");
        // One required argument, then keyword options destructured with :keys. A call may look
        // like (f 10 :eventually-consistent true), and an omitted option binds
        // eventually-consistent to nil.
        provisionedReadArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "provisioned-capacity"), Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "eventually-consistent"))))));
        provisionedReadLine = 37;
        provisionedReadMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "provisioned-capacity"), Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "eventually-consistent")))))), RT.keyword(null, "doc"), "http://docs.aws.amazon.com/amazondynamodb/latest/developerguide/HowItWorks.ProvisionedThroughput.html", RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        withTranslatedExceptionsHsVar = (Var)RT.var("synchrony.dynamodb.utils", "with-translated-exceptions-hs");
        // A macro arglist: one leading argument, entity-id, followed by any number of body forms
        // gathered into body.
        withTranslatedExceptionsHsArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "entity-id"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))));
        withTranslatedExceptionsHsLine = 43;
        withTranslatedExceptionsHsMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "entity-id"), Symbol.intern(null, "&"), Symbol.intern(null, "body")))), RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        withTranslatedExceptionsKvVar = (Var)RT.var("synchrony.dynamodb.utils", "with-translated-exceptions-kv");
        // Same shape as the macro above, but the leading argument is k.
        withTranslatedExceptionsKvArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "k"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))));
        withTranslatedExceptionsKvLine = 51;
        withTranslatedExceptionsKvMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "k"), Symbol.intern(null, "&"), Symbol.intern(null, "body")))), RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        dbClientVar = (Var)RT.var("synchrony.dynamodb.utils", "db-client");
        tagKeyword = (Keyword)RT.keyword(null, "tag");
        amazonDynamoDbClass = RT.classForName("com.amazonaws.services.dynamodbv2.AmazonDynamoDB");
        dbClientArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"))));
        dbClientLine = 59;
        // :tag holds the resolved Class object here, not a symbol. A Class tag needs no import
        // lookup when the hint is used.
        dbClientMeta = (AFn)RT.map(RT.keyword(null, "tag"), RT.classForName("com.amazonaws.services.dynamodbv2.AmazonDynamoDB"), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds")))), RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        byteBufferToByteArrayVar = (Var)RT.var("synchrony.dynamodb.utils", "byte-buffer-to-byte-array");
        // The parameter symbol bb carries its own metadata {:tag ByteBuffer}, a parameter type
        // hint. The tag is an unqualified symbol, so it is resolved against the namespace's
        // imports when the hint is read.
        byteBufferToByteArrayArglists = PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "bb")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ByteBuffer"))))));
        byteBufferToByteArrayLine = 62;
        byteBufferToByteArrayMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "bb")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ByteBuffer")))))), RT.keyword(null, "line"), 62, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        attributeValueToCljVar = (Var)RT.var("synchrony.dynamodb.utils", "attribute-value-to-clj");
        // A parameter hint of the same kind, tagging the value parameter as AttributeValue.
        attributeValueToCljArglists = PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "value")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "AttributeValue"))))));
        attributeValueToCljLine = 67;
        attributeValueToCljMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "value")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "AttributeValue")))))), RT.keyword(null, "line"), 67, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        itemFromResultVar = (Var)RT.var("synchrony.dynamodb.utils", "item-from-result");
        itemFromResultArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "item"))));
        itemFromResultLine = 75;
        itemFromResultMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "item")))), RT.keyword(null, "line"), 75, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        makeAttributeValueVar = (Var)RT.var("synchrony.dynamodb.utils", "make-attribute-value");
        makeAttributeValueArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "value"))));
        makeAttributeValueLine = 81;
        makeAttributeValueMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "value")))), RT.keyword(null, "line"), 81, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        makeAttributeValueMapVar = (Var)RT.var("synchrony.dynamodb.utils", "make-attribute-value-map");
        makeAttributeValueMapArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "m"))));
        makeAttributeValueMapLine = 98;
        makeAttributeValueMapMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "m")))), RT.keyword(null, "line"), 98, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        makeExpressionAttributeValuesVar = (Var)RT.var("synchrony.dynamodb.utils", "make-expression-attribute-values");
        makeExpressionAttributeValuesArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "m"))));
        makeExpressionAttributeValuesLine = 105;
        makeExpressionAttributeValuesMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "m")))), RT.keyword(null, "line"), 105, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        makeConditionVar = (Var)RT.var("synchrony.dynamodb.utils", "make-condition");
        // Two positional parameters: comparison-op first, then value.
        makeConditionArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "comparison-op"), Symbol.intern(null, "value"))));
        makeConditionLine = 112;
        makeConditionMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "comparison-op"), Symbol.intern(null, "value")))), RT.keyword(null, "line"), 112, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        makeConditionMapVar = (Var)RT.var("synchrony.dynamodb.utils", "make-condition-map");
        makeConditionMapArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "m"))));
        makeConditionMapLine = 124;
        makeConditionMapMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "m")))), RT.keyword(null, "line"), 124, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        queryVar = (Var)RT.var("synchrony.dynamodb.utils", "query");
        // Only this five-parameter arity exists, so a caller must pass creds, table,
        // condition-map, order and limit, in that order.
        queryArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "condition-map"), Symbol.intern(null, "order"), Symbol.intern(null, "limit"))));
        queryLine = 131;
        queryMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "condition-map"), Symbol.intern(null, "order"), Symbol.intern(null, "limit")))), RT.keyword(null, "line"), 131, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        putItemVar = (Var)RT.var("synchrony.dynamodb.utils", "put-item");
        // Four positional parameters. condition-expression comes last, after the item.
        putItemArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "item"), Symbol.intern(null, "condition-expression"))));
        putItemLine = 144;
        putItemMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "item"), Symbol.intern(null, "condition-expression")))), RT.keyword(null, "line"), 144, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        getItemVar = (Var)RT.var("synchrony.dynamodb.utils", "get-item");
        // get-item and delete-item share this three-parameter shape: creds, table, key-map.
        getItemArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "key-map"))));
        getItemLine = 152;
        getItemMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "key-map")))), RT.keyword(null, "line"), 152, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        updateItemVar = (Var)RT.var("synchrony.dynamodb.utils", "update-item");
        // Five positional parameters. expression and expr-values follow the key map.
        updateItemArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "key-map"), Symbol.intern(null, "expression"), Symbol.intern(null, "expr-values"))));
        updateItemLine = 161;
        updateItemMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "key-map"), Symbol.intern(null, "expression"), Symbol.intern(null, "expr-values")))), RT.keyword(null, "line"), 161, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
        deleteItemVar = (Var)RT.var("synchrony.dynamodb.utils", "delete-item");
        deleteItemArglists = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "key-map"))));
        deleteItemLine = 170;
        deleteItemMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "creds"), Symbol.intern(null, "table"), Symbol.intern(null, "key-map")))), RT.keyword(null, "line"), 170, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "synchrony/dynamodb/utils.clj");
    }
    
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime. At the call site T
        // is inferred as RuntimeException, which is why javac asks for no throws clause.
        throw (T) thrown;
    }
}
