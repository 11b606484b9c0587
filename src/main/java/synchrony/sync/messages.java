/*
 * Defines the message records of the synchrony.sync.messages namespace and their constructors at
 * run time. A loading function refers clojure.core and requires defrecord+ and KwType from
 * cynonex.core. Another function adds the namespace to the loaded-libs set. Each record function
 * reads and evaluates a defrecord form whose KwType kw-type returns a fixed keyword, and each
 * constructor function then builds that record through its map->Name var, filling in field
 * defaults. The last two functions turn an error-message record into ex-data and into an
 * ExceptionInfo.
 */
package synchrony.sync;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns synchrony.sync.messages
//   (:require [cynonex.core :refer [defrecord+ KwType]]))
final class messages$loading__5340__auto____22464 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    /**
     * Binds Compiler.LOADER to this class's own class loader while the refer and require run, so
     * cynonex.core is loaded through it. The finally pops the binding so the thread's binding
     * stack stays balanced even when require throws. Always returns nil.
     */
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) REQUIRE.getRawRoot()).invoke(RT.vector(Symbol.intern("cynonex.core"), Keyword.intern(null, "refer"),
                    RT.vector(Symbol.intern("defrecord+"), Symbol.intern("KwType"))));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.sync.messages)
final class messages$fn__22466 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    /**
     * Gets the ref held by *loaded-libs* and commutes conj onto it, so the namespace symbol joins
     * the set and the new set is returned. Commute only works inside a running transaction and
     * throws otherwise.
     */
    public Object invoke() {
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.sync.messages"));
    }
}

/**
 * The defrecord half of a message's defrecord+: every message record gives its type keyword through
 * cynonex.core/kw-type, which the hub and the end-point dispatch on.
 */
abstract class messages$record extends AFunction {
    /**
     * Holds the full source text of one defrecord form, built once per instance. For Envelope it
     * reads (clojure.core/defrecord Envelope [part parts data] cynonex.core/KwType (kw-type [_]
     * :envelope)).
     */
    private final String form;

    messages$record(String name, String fields, String type) {
        form = "(clojure.core/defrecord " + name + " [" + fields + "] cynonex.core/KwType (kw-type [_] :" + type + "))";
    }

    /**
     * Reads and evaluates the stored text on every call, which defines the record class along with
     * its ->Name and map->Name functions.
     */
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString(form));
    }
}

/** defrecord+'s default constructor: (map->R defaults) or (map->R (merge defaults m)). */
abstract class messages$ctor extends AFunction {
    static final Var MERGE = RT.var("clojure.core", "merge");
    /**
     * Var for map->Name in synchrony.sync.messages, interned when the constructor object is built.
     * It must already have a root function, from evaluating the matching record form, before
     * either invoke is called.
     */
    private final Var mapTo;
    /**
     * Field defaults as a keyword map, empty for records that declare no defaults.
     */
    private final Object defaults;

    messages$ctor(String name, Object defaults) {
        mapTo = RT.var("synchrony.sync.messages", "map->" + name);
        this.defaults = defaults;
    }

    public Object invoke() {
        return ((IFn) mapTo.getRawRoot()).invoke(defaults);
    }

    /**
     * Merges m over the defaults, so keys in m win and a nil m leaves just the defaults. For
     * InitRequest, {:jwt "t"} yields a record with jwt "t", invalidate-ids [] and every other
     * field nil. Keys that are not fields still end up in the record as extra entries.
     */
    public Object invoke(Object m) {
        return ((IFn) mapTo.getRawRoot()).invoke(((IFn) MERGE.getRawRoot()).invoke(defaults, m));
    }
}

// (defrecord+ Envelope [part parts data] KwType (kw-type [_] :envelope))
final class messages$fn__22470 extends messages$record {
    messages$fn__22470() {
        super("Envelope", "part parts data", "envelope");
    }
}

final class messages$envelope extends messages$ctor {
    messages$envelope() {
        super("Envelope", RT.map());
    }
}

// (defrecord+ RevisionRecord [revision last-seen] KwType (kw-type [_] :revision-record))
final class messages$fn__22502 extends messages$record {
    messages$fn__22502() {
        super("RevisionRecord", "revision last-seen", "revision-record");
    }
}

final class messages$revision_record extends messages$ctor {
    messages$revision_record() {
        super("RevisionRecord", RT.map());
    }
}

// (defrecord+ RevisionRecords [{revisions []}] KwType (kw-type [_] :revision-records))
final class messages$fn__22532 extends messages$record {
    messages$fn__22532() {
        super("RevisionRecords", "revisions", "revision-records");
    }
}

final class messages$revision_records extends messages$ctor {
    messages$revision_records() {
        // Defaults revisions to an empty vector, so a record built without that key still holds a
        // vector there rather than nil.
        super("RevisionRecords", RT.map(Keyword.intern(null, "revisions"), RT.vector()));
    }
}

// (defrecord+ InitRequest [jwt origin rev revision {invalidate-ids []} crypto-key stateless] KwType (kw-type [_] :init-request))
final class messages$fn__22556 extends messages$record {
    messages$fn__22556() {
        super("InitRequest", "jwt origin rev revision invalidate-ids crypto-key stateless", "init-request");
    }
}

final class messages$init_request extends messages$ctor {
    messages$init_request() {
        // Only invalidate-ids gets a default, so jwt, origin, rev, revision, crypto-key and
        // stateless are nil unless the caller's map supplies them.
        super("InitRequest", RT.map(Keyword.intern(null, "invalidate-ids"), RT.vector()));
    }
}

// (defrecord+ InitResponse [rev tree {revisions []} {sessions []}] KwType (kw-type [_] :init-response))
final class messages$fn__22586 extends messages$record {
    messages$fn__22586() {
        super("InitResponse", "rev tree revisions sessions", "init-response");
    }
}

final class messages$init_response extends messages$ctor {
    messages$init_response() {
        // Both revisions and sessions default to empty vectors, while rev and tree stay nil unless
        // given.
        super("InitResponse", RT.map(Keyword.intern(null, "revisions"), RT.vector(), Keyword.intern(null, "sessions"), RT.vector()));
    }
}

// (defrecord+ JoinRequest [{sessions []}] KwType (kw-type [_] :join-request))
final class messages$fn__22628 extends messages$record {
    messages$fn__22628() {
        super("JoinRequest", "sessions", "join-request");
    }
}

final class messages$join_request extends messages$ctor {
    messages$join_request() {
        super("JoinRequest", RT.map(Keyword.intern(null, "sessions"), RT.vector()));
    }
}

// (defrecord+ LeaveRequest [{ids []}] KwType (kw-type [_] :leave-request))
final class messages$fn__22652 extends messages$record {
    messages$fn__22652() {
        super("LeaveRequest", "ids", "leave-request");
    }
}

final class messages$leave_request extends messages$ctor {
    messages$leave_request() {
        super("LeaveRequest", RT.map(Keyword.intern(null, "ids"), RT.vector()));
    }
}

// (defrecord+ TpRevisionRecord [revision] KwType (kw-type [_] :tp-revision-record))
final class messages$fn__22676 extends messages$record {
    messages$fn__22676() {
        super("TpRevisionRecord", "revision", "tp-revision-record");
    }
}

final class messages$tp_revision_record extends messages$ctor {
    messages$tp_revision_record() {
        super("TpRevisionRecord", RT.map());
    }
}

// (defrecord+ TpRemoveRequest [{ids []}] KwType (kw-type [_] :tp-remove-request))
final class messages$fn__22703 extends messages$record {
    messages$fn__22703() {
        super("TpRemoveRequest", "ids", "tp-remove-request");
    }
}

final class messages$tp_remove_request extends messages$ctor {
    messages$tp_remove_request() {
        super("TpRemoveRequest", RT.map(Keyword.intern(null, "ids"), RT.vector()));
    }
}

// (defrecord+ AckMessage [eid rev] KwType (kw-type [_] :ack-message))
final class messages$fn__22727 extends messages$record {
    messages$fn__22727() {
        super("AckMessage", "eid rev", "ack-message");
    }
}

final class messages$ack_message extends messages$ctor {
    messages$ack_message() {
        super("AckMessage", RT.map());
    }
}

// (defrecord+ PingMessage [] KwType (kw-type [_] :ping-message))
final class messages$fn__22751 extends messages$record {
    messages$fn__22751() {
        // An empty field string gives an empty field vector, so PingMessage has no fields and
        // carries only its kw-type.
        super("PingMessage", "", "ping-message");
    }
}

final class messages$ping_message extends messages$ctor {
    messages$ping_message() {
        super("PingMessage", RT.map());
    }
}

// (defrecord+ ErrorMessage [error-type source message data] KwType (kw-type [_] :error-message))
final class messages$fn__22772 extends messages$record {
    messages$fn__22772() {
        super("ErrorMessage", "error-type source message data", "error-message");
    }
}

final class messages$error_message extends messages$ctor {
    messages$error_message() {
        super("ErrorMessage", RT.map());
    }
}

// (defrecord+ Revision [revision last-seen merge-opts] KwType (kw-type [_] :revision-message))
final class messages$fn__22802 extends messages$record {
    messages$fn__22802() {
        // The record is named Revision but its kw-type keyword is :revision-message, not
        // :revision.
        super("Revision", "revision last-seen merge-opts", "revision-message");
    }
}

final class messages$revision extends messages$ctor {
    messages$revision() {
        super("Revision", RT.map());
    }
}

// (defrecord+ Publish [data] KwType (kw-type [_] :publish))
final class messages$fn__22835 extends messages$record {
    messages$fn__22835() {
        super("Publish", "data", "publish");
    }
}

final class messages$publish extends messages$ctor {
    messages$publish() {
        super("Publish", RT.map());
    }
}

// The ex-data of an error message: its data with the error's :type, :source and :message.
final class messages$ex_data_from_error_message extends AFunction {
    static final Keyword ERROR_TYPE = Keyword.intern(null, "error-type");
    static final Keyword SOURCE = Keyword.intern(null, "source");
    static final Keyword MESSAGE = Keyword.intern(null, "message");
    static final Keyword DATA = Keyword.intern(null, "data");
    static final Keyword TYPE = Keyword.intern(null, "type");

    /**
     * Starts from the message's data map, or an empty map when data is nil, and assocs :type taken
     * from :error-type plus :source and :message. These three overwrite any keys of the same name
     * in data. For data {:type :x, :id 1} and error-type :auth, the result is {:type :auth, :id 1,
     * :source …, :message …}. Data must be a map or nil.
     */
    public Object invoke(Object errorMessage) {
        Object data = RT.get(errorMessage, DATA);
        IPersistentMap m = data == null ? RT.map() : (IPersistentMap) data;
        return m.assoc(TYPE, RT.get(errorMessage, ERROR_TYPE)).assoc(SOURCE, RT.get(errorMessage, SOURCE))
                .assoc(MESSAGE, RT.get(errorMessage, MESSAGE));
    }
}

final class messages$ex_info_from_error_message extends AFunction {
    /**
     * Looked up through the var at each call rather than called directly, so a redefinition of
     * ex-data-from-error-message is picked up.
     */
    static final Var EX_DATA = RT.var("synchrony.sync.messages", "ex-data-from-error-message");

    /**
     * Uses the record's :message as the exception message and the map from
     * ex-data-from-error-message as its data. That map is never nil, so ExceptionInfo always
     * receives a map. :message must be a String or nil for the cast.
     */
    public Object invoke(Object errorMessage) {
        return new ExceptionInfo((String) RT.get(errorMessage, messages$ex_data_from_error_message.MESSAGE),
                (IPersistentMap) ((IFn) EX_DATA.getRawRoot()).invoke(errorMessage));
    }
}
