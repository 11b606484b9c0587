/*
 * Loads the Clojure namespace synchrony.http.entity-api when the class is initialized. __init0,
 * __init1 and __init2 fill the static const__ fields with Vars, keywords, symbols and metadata
 * maps. load() then switches into the namespace and gives each Var its metadata and its root
 * value. Each root is either a schema value built here with schema.core combinators
 * (request-option maps, a coercion matcher table and two coercers) or an instance of an
 * entity_api$ function class for state, deltas, errors, handlers and routes. Schemas read the
 * roots of Vars bound earlier in load(), so the binding order is a dependency order.
 */
package synchrony.http;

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
 * Every field is public and static, and exactly one of the three __init methods assigns it; load()
 * reads the fields but never assigns them. A field name carries only an index. The string passed
 * to RT.var, RT.keyword or Symbol.intern in the __init methods is therefore the only record of
 * what a field holds. Adding or renumbering a Var means keeping the declaration, the assignment
 * and every reader in step.
 */
public class entity_api__init {
    /**
     * Var clojure.core/in-ns. load() calls it first with const__1, so the namespace is current
     * before any other Var is bound.
     */
    public static Var const__0;
    /**
     * Symbol naming this namespace. It is typed AFn because Symbol extends AFn, and load() casts
     * it back to Symbol for its equality test.
     */
    public static AFn const__1;
    /**
     * Symbol clojure.core, the one namespace name for which load() would skip its transaction
     * step.
     */
    public static AFn const__2;
    /**
     * Var StateBox. The fields after it, up to const__9, hold the position keywords, their values
     * and the full metadata map for it. Of these, load() reads only const__9.
     */
    public static Var const__3;
    public static Keyword const__4;
    public static Object const__5;
    public static Keyword const__6;
    public static Object const__7;
    public static Keyword const__8;
    /**
     * Metadata map for StateBox: the position entries plus the :file path of the source namespace.
     * This map, not the separate keyword and value fields, is what the Var receives.
     */
    public static AFn const__9;
    public static Keyword const__10;
    /**
     * Var schema.core/enum. Schemas built from it accept only the listed values, compared by
     * equality, so "html" matches while :html or "HTML" does not.
     */
    public static Var const__11;
    public static Keyword const__12;
    /**
     * Var schema.core/Any. It is the StateBox :value schema and the value schema of the
     * RevisionOpts :meta map, and it accepts any value, nil included.
     */
    public static Var const__13;
    /**
     * Var guards. load() binds it before GetEntityOpts is built, because the GetEntityOpts root is
     * the result of calling this Var's root.
     */
    public static Var const__14;
    public static Keyword const__15;
    /**
     * Recorded parameter list for guards: a schema followed by a rest parameter. The same list is
     * built again inside const__18, the map that load() actually attaches.
     */
    public static Object const__16;
    public static Object const__17;
    public static AFn const__18;
    public static Var const__19;
    public static Object const__20;
    public static Object const__21;
    public static AFn const__22;
    public static Var const__23;
    public static Object const__24;
    public static Object const__25;
    public static AFn const__26;
    public static Var const__27;
    public static Object const__28;
    public static Object const__29;
    public static AFn const__30;
    /**
     * Var RevisionOpts. BasePutEntityOpts reads its root twice, once merged at top level and once
     * as the :else schema under :merges. The coercion matcher table also uses its root as a key.
     */
    public static Var const__31;
    public static Object const__32;
    public static AFn const__33;
    /**
     * Var schema.core/optional-key. Wrapping a keyword with it lets a map schema accept a map that
     * lacks that key. A bare keyword key must be present.
     */
    public static Var const__34;
    public static Keyword const__35;
    public static Var const__36;
    public static Keyword const__37;
    public static Var const__38;
    public static Keyword const__39;
    /**
     * Var schema.core/maybe. A maybe schema accepts nil as well as values of the wrapped schema.
     * For example, {:ancestor nil} satisfies that entry of ContentReconciliationOpts, but a
     * missing :ancestor does not.
     */
    public static Var const__40;
    public static Var const__41;
    public static Var const__42;
    public static Object const__43;
    public static AFn const__44;
    public static Keyword const__45;
    public static Var const__46;
    public static Object const__47;
    public static AFn const__48;
    public static Var const__49;
    public static Object const__50;
    public static AFn const__51;
    /**
     * Var clojure.core/merge, used to combine map schemas from left to right. When two maps share
     * a key, the rightmost value wins.
     */
    public static Var const__52;
    public static Keyword const__53;
    public static Var const__54;
    public static Keyword const__55;
    public static Var const__56;
    public static Keyword const__57;
    /**
     * Var schema.core/required-key. It wraps the string "master" so that the string is a specific
     * key the :merges map must contain.
     */
    public static Var const__58;
    /**
     * Var schema.core/conditional. It takes predicate and schema pairs, tries the predicates in
     * order on the value, and validates against the schema of the first one that returns truthy.
     * :else (const__61) matches anything. If no predicate matches, validation fails.
     */
    public static Var const__59;
    /**
     * Var clojure.core/true?. It returns true only for Boolean true, so false and the string
     * "true" both fall through to the next clause.
     */
    public static Var const__60;
    public static Keyword const__61;
    public static Var const__62;
    public static Object const__63;
    public static AFn const__64;
    public static Keyword const__65;
    public static Var const__66;
    public static Object const__67;
    public static AFn const__68;
    public static Keyword const__69;
    public static Var const__70;
    public static Object const__71;
    public static AFn const__72;
    public static Keyword const__73;
    public static Var const__74;
    public static Object const__75;
    public static AFn const__76;
    public static Var const__77;
    public static Var const__78;
    public static Object const__79;
    public static AFn const__80;
    public static Var const__81;
    public static Object const__82;
    public static AFn const__83;
    public static Keyword const__84;
    public static Keyword const__85;
    public static Keyword const__86;
    public static Keyword const__87;
    public static Keyword const__88;
    public static Keyword const__89;
    public static Keyword const__90;
    /**
     * Unqualified symbols both-delta-from-to-or-neither and this next one,
     * only-one-of-state-or-delta. They are passed to guards as the names paired with the
     * predicates fn__47067 and fn__47069.
     */
    public static AFn const__91;
    public static AFn const__92;
    /**
     * Var keywordize-map-keys. The coercion matcher table pairs its root with the StateBox and
     * RevisionOpts schemas.
     */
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
    public static AFn const__115;
    /**
     * Var schema.coerce/string->keyword, the coercion the matcher table uses for s/Keyword. For
     * example, it turns the string "abc" into :abc before the keyword check.
     */
    public static Var const__116;
    /**
     * Var cynonex.datetime/parse, the coercion the matcher table pairs with the cynonex.datetime
     * Date schema.
     */
    public static Var const__117;
    public static Var const__118;
    public static Object const__119;
    public static AFn const__120;
    public static Var const__121;
    /**
     * Var schema.coerce/coercer. Called with a schema and a matcher, it returns a function that
     * coerces and validates input. That function returns either the result or an error value
     * instead of throwing.
     */
    public static Var const__122;
    public static Object const__123;
    public static Object const__124;
    public static AFn const__125;
    public static Var const__126;
    public static Object const__127;
    public static AFn const__128;
    public static Var const__129;
    public static Object const__130;
    public static Object const__131;
    public static AFn const__132;
    public static Var const__133;
    public static Object const__134;
    public static Object const__135;
    public static AFn const__136;
    public static Var const__137;
    public static Object const__138;
    public static Object const__139;
    public static AFn const__140;
    public static Var const__141;
    public static Object const__142;
    public static Object const__143;
    public static AFn const__144;
    public static Var const__145;
    public static Object const__146;
    public static Object const__147;
    public static AFn const__148;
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
    public static Var const__173;
    public static Object const__174;
    public static Object const__175;
    public static AFn const__176;
    public static Var const__177;
    public static Object const__178;
    public static Object const__179;
    public static AFn const__180;
    public static Var const__181;
    public static Object const__182;
    public static Object const__183;
    public static AFn const__184;
    public static Var const__185;
    public static Object const__186;
    public static Object const__187;
    public static AFn const__188;
    public static Var const__189;
    public static Object const__190;
    public static Object const__191;
    public static AFn const__192;
    public static Var const__193;
    public static Object const__194;
    public static Object const__195;
    public static AFn const__196;
    public static Var const__197;
    public static Object const__198;
    public static Object const__199;
    public static AFn const__200;
    public static Var const__201;
    public static Object const__202;
    public static Object const__203;
    public static AFn const__204;
    public static Var const__205;
    public static Object const__206;
    public static Object const__207;
    public static AFn const__208;
    public static Var const__209;
    public static Object const__210;
    public static Object const__211;
    public static AFn const__212;
    public static Var const__213;
    public static Object const__214;
    public static Object const__215;
    public static AFn const__216;
    public static Var const__217;
    public static Object const__218;
    public static Object const__219;
    public static AFn const__220;
    public static Var const__221;
    public static Object const__222;
    public static Object const__223;
    public static AFn const__224;
    public static Var const__225;
    public static Object const__226;
    public static Object const__227;
    public static AFn const__228;
    public static Var const__229;
    public static Object const__230;
    public static Object const__231;
    public static AFn const__232;
    public static Var const__233;
    public static Object const__234;
    public static Object const__235;
    public static AFn const__236;
    public static Var const__237;
    public static Object const__238;
    public static Object const__239;
    public static AFn const__240;
    public static Var const__241;
    public static Object const__242;
    public static Object const__243;
    /**
     * Last field. __init2 ends by assigning it, and load() attaches it as the metadata of
     * make-routes.
     */
    public static AFn const__244;

    static {
        // All three __init calls must finish before load(), because load() dereferences the fields
        // they assign. An unassigned field is null and would fail on first use. The three methods
        // do not read each other's fields.
        __init0();
        __init1();
        __init2();
        // Pushes thread bindings for the current namespace and the class loader, using this
        // class's own loader. in-ns, called first in load(), can set *ns* only while *ns* has a
        // thread binding, so this push must come before load().
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.http.entity_api__init").getClassLoader());
        try {
            // If load() throws, the exception leaves the static initializer. The JVM reports it as
            // ExceptionInInitializerError for non-Error throwables, and later uses of the class
            // fail.
            load();
        }
        finally {
            // Pops the bindings pushed above whether or not load() succeeded, so the initializing
            // thread is not left with *ns* bound to this namespace.
            Var.popThreadBindings();
        }
    }

    /**
     * Rethrows any Throwable, checked or not, unwrapped and without a throws clause at the call
     * site. The cast to T is erased, so it never fails. The RuntimeException return type lets a
     * caller write throw sneakyThrow(t) as a complete statement. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Defines the namespace's Vars in one pass, giving each Var its metadata first and then its
     * root. Each schema root is computed from getRawRoot() of Vars bound above it. Moving a
     * definition above a Var it reads would embed that Var's unbound placeholder in the schema
     * instead of a real schema.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)new entity_api$loading__5340__auto____46583()).invoke();
            // The namespace symbol is synchrony.http.entity-api and const__2 is clojure.core, so
            // for this class the test is always false and the else branch always runs. The empty
            // branch would be taken only for the namespace clojure.core.
            if (((Symbol)const__1).equals(const__2)) {
                // no-op
            } else {
                // Runs the function object as the body of an STM transaction. LockingTransaction
                // may run it more than once when a ref it touches conflicts with another
                // transaction, so any effect outside refs could repeat.
                LockingTransaction.runInTransaction((Callable)new entity_api$fn__46945());
            }
            final Var sbox = const__3;
            // Var.setMeta replaces the Var's metadata with this map and adds :ns and :name itself.
            // The maps built in the __init methods therefore need only the position entries, :file
            // and, for function Vars, :arglists.
            sbox.setMeta((IPersistentMap)const__9);
            // StateBox is a map schema with two required keys. :format must be "html" or
            // "type-tagged". :value may be anything, nil included, but must be present. {:format
            // "html" :value 1} passes; {:format "json" :value 1} fails on :format; {:format
            // "html"} fails because :value is missing. An undeclared extra key also fails, since
            // the schema declares no open key.
            sbox.bindRoot((Object)RT.mapUniqueKeys(const__10, ((IFn)const__11.getRawRoot()).invoke("html", "type-tagged"), const__12, const__13.getRawRoot()));
            final Var guards = const__14;
            guards.setMeta((IPersistentMap)const__18);
            // Bound well ahead of its caller because the GetEntityOpts root further down is
            // computed by invoking this Var's root while the namespace loads, not when a request
            // arrives.
            guards.bindRoot((Object)new entity_api$guards());
            final Var sanitize_id = const__19;
            sanitize_id.setMeta((IPersistentMap)const__22);
            // According to its metadata, sanitize-entity-id takes one entity-id argument. Nothing
            // else in load() reads this root.
            sanitize_id.bindRoot((Object)new entity_api$sanitize_entity_id());
            final Var id_from_req = const__23;
            id_from_req.setMeta((IPersistentMap)const__26);
            // entity-id-from-request takes one request argument, per its metadata.
            id_from_req.bindRoot((Object)new entity_api$entity_id_from_request());
            final Var wrap_validate = const__27;
            wrap_validate.setMeta((IPersistentMap)const__30);
            // wrap-validate-jwt takes a handler and auth options, per its metadata.
            wrap_validate.bindRoot((Object)new entity_api$wrap_validate_jwt());
            final Var rev_opts = const__31;
            // RevisionOpts gets no :arglists. That holds for every Var here whose root is computed
            // in load() rather than being a new entity_api$ instance.
            rev_opts.setMeta((IPersistentMap)const__33);
            // RevisionOpts has three optional keys: :rev (Rev), :time (cynonex.datetime Date) and
            // :meta (maybe {Str Any}). An empty map matches, and so does {:meta nil}. A :meta map
            // with non-string keys does not. BasePutEntityOpts reads this root, so it must stay
            // above it.
            rev_opts.bindRoot((Object)RT.map(((IFn)const__34.getRawRoot()).invoke(const__35), const__36.getRawRoot(), ((IFn)const__34.getRawRoot()).invoke(const__37), const__38.getRawRoot(), ((IFn)const__34.getRawRoot()).invoke(const__39), ((IFn)const__40.getRawRoot()).invoke(RT.mapUniqueKeys(const__41.getRawRoot(), const__13.getRawRoot()))));
            final Var required_state_opts = const__42;
            required_state_opts.setMeta((IPersistentMap)const__44);
            // RequiredStateOpts is {:state StateBox} with a bare keyword key, so :state must be
            // present and must hold a valid StateBox. It reads the StateBox root, which is why
            // StateBox is bound first.
            required_state_opts.bindRoot((Object)RT.mapUniqueKeys(const__45, const__3.getRawRoot()));
            final Var optional_state_opts = const__46;
            optional_state_opts.setMeta((IPersistentMap)const__48);
            // Same shape as RequiredStateOpts except that :state is wrapped in optional-key. A map
            // without :state passes, but a :state that is present must still be a valid StateBox.
            optional_state_opts.bindRoot((Object)RT.mapUniqueKeys(((IFn)const__34.getRawRoot()).invoke(const__45), const__3.getRawRoot()));
            final Var base_put_opts = const__49;
            base_put_opts.setMeta((IPersistentMap)const__51);
            // Merges its own keys with the RevisionOpts root. :request-type is required and must
            // be a keyword, :retain-root is an optional Boolean, and the optional :merges must be
            // a map with only a required "master" entry. {"master" true} passes via true?.
            // {"master" {:rev r}}, where r is a valid Rev, fails true? and is checked against
            // RevisionOpts. {"master" false} also falls to RevisionOpts and fails, because false
            // is not a map.
            base_put_opts.bindRoot((Object)((IFn)const__52.getRawRoot()).invoke(RT.map(const__53, const__54.getRawRoot(), ((IFn)const__34.getRawRoot()).invoke(const__55), const__56.getRawRoot(), ((IFn)const__34.getRawRoot()).invoke(const__57), RT.mapUniqueKeys(((IFn)const__58.getRawRoot()).invoke("master"), ((IFn)const__59.getRawRoot()).invoke(const__60.getRawRoot(), const__56.getRawRoot(), const__61, const__31.getRawRoot()))), const__31.getRawRoot()));
            final Var reset_opts = const__62;
            reset_opts.setMeta((IPersistentMap)const__64);
            // ResetOpts merges three maps from left to right: its own required :generate-reset,
            // every BasePutEntityOpts key, and the optional :state from OptionalStateOpts. No key
            // repeats, so nothing is overwritten. :generate-reset accepts exactly true via true?.
            // Any other value, false included, must be a valid Rev. {:request-type :x
            // :generate-reset true} passes; adding :state makes that :state require a valid
            // StateBox.
            reset_opts.bindRoot((Object)((IFn)const__52.getRawRoot()).invoke(RT.mapUniqueKeys(const__65, ((IFn)const__59.getRawRoot()).invoke(const__60.getRawRoot(), const__56.getRawRoot(), const__61, const__36.getRawRoot())), const__49.getRawRoot(), const__46.getRawRoot()));
            final Var cr_opts = const__66;
            cr_opts.setMeta((IPersistentMap)const__68);
            // Requires :ancestor, which may be nil or a Rev, plus every BasePutEntityOpts key and
            // the required :state from RequiredStateOpts. A body with :ancestor but no :state
            // fails here, whereas ResetOpts would allow the missing :state.
            cr_opts.bindRoot((Object)((IFn)const__52.getRawRoot()).invoke(RT.mapUniqueKeys(const__69, ((IFn)const__40.getRawRoot()).invoke(const__36.getRawRoot())), const__49.getRawRoot(), const__42.getRawRoot()));
            final Var external_changes_opts = const__70;
            external_changes_opts.setMeta((IPersistentMap)const__72);
            // Same shape with :parent in place of :ancestor. The different key keeps this schema
            // unequal to ContentReconciliationOpts. That matters because both are keys in the
            // matcher table, which is built with RT.map, and RT.map throws on duplicate keys.
            external_changes_opts.bindRoot((Object)((IFn)const__52.getRawRoot()).invoke(RT.mapUniqueKeys(const__73, ((IFn)const__40.getRawRoot()).invoke(const__36.getRawRoot())), const__49.getRawRoot(), const__42.getRawRoot()));
            final Var rev_keyword = const__74;
            rev_keyword.setMeta((IPersistentMap)const__76);
            // RevKeyword is a schema.core/pred around the fn__47059 function object. A value
            // passes only when that function returns truthy for it.
            rev_keyword.bindRoot((Object)((IFn)const__77.getRawRoot()).invoke(new entity_api$fn__47059()));
            final Var rev_or_keyword = const__78;
            rev_or_keyword.setMeta((IPersistentMap)const__80);
            // Tries fn__47062 first. A value it accepts must then satisfy RevKeyword; every other
            // value goes to :else and must be a Rev. A value that passes fn__47062 but fails
            // RevKeyword is rejected, not retried as a Rev.
            rev_or_keyword.bindRoot((Object)((IFn)const__59.getRawRoot()).invoke(new entity_api$fn__47062(), const__74.getRawRoot(), const__61, const__36.getRawRoot()));
            final Var get_entity_opts = const__81;
            get_entity_opts.setMeta((IPersistentMap)const__83);
            // The root is whatever guards returns for a map of seven optional keys plus two named
            // predicates. :state-format allows "html" or "type-tagged", and :delta-format allows
            // only "type-tagged". :deprecated-html-response is a Boolean. :state-at, :delta-from
            // and :delta-to are each a RevOrKeyword. :cached takes the strings "true" or "false",
            // not Booleans. So {} passes the map part, while {:cached true} fails it.
            get_entity_opts.bindRoot((Object)((IFn)const__14.getRawRoot()).invoke(RT.map(((IFn)const__34.getRawRoot()).invoke(const__84), ((IFn)const__11.getRawRoot()).invoke("html", "type-tagged"), ((IFn)const__34.getRawRoot()).invoke(const__85), const__56.getRawRoot(), ((IFn)const__34.getRawRoot()).invoke(const__86), const__78.getRawRoot(), ((IFn)const__34.getRawRoot()).invoke(const__87), ((IFn)const__11.getRawRoot()).invoke("type-tagged"), ((IFn)const__34.getRawRoot()).invoke(const__88), const__78.getRawRoot(), ((IFn)const__34.getRawRoot()).invoke(const__89), const__78.getRawRoot(), ((IFn)const__34.getRawRoot()).invoke(const__90), ((IFn)const__11.getRawRoot()).invoke("true", "false")), const__91, new entity_api$fn__47067(), const__92, new entity_api$fn__47069()));
            final Var keywordize_map_keys = const__93;
            keywordize_map_keys.setMeta((IPersistentMap)const__96);
            // keywordize-map-keys takes one map m, per its metadata. The matcher table applies it
            // to values checked as StateBox or RevisionOpts, whose declared keys are keywords.
            keywordize_map_keys.bindRoot((Object)new entity_api$keywordize_map_keys());
            final Var request_type = const__97;
            request_type.setMeta((IPersistentMap)const__100);
            // request-type takes one req-map argument, per its metadata. No schema or table built
            // in load() reads its root.
            request_type.bindRoot((Object)new entity_api$request_type());
            final Var base_rev_coercer = const__101;
            base_rev_coercer.setMeta((IPersistentMap)const__104);
            // The matcher table applies base-revision-coercer to values checked as ResetOpts,
            // BasePutEntityOpts, ContentReconciliationOpts or ExternalChangesOpts. A put body
            // therefore passes through it before the keys of the chosen schema are validated.
            base_rev_coercer.bindRoot((Object)new entity_api$base_revision_coercer());
            final Var get_opts_coercer = const__105;
            get_opts_coercer.setMeta((IPersistentMap)const__108);
            // Paired in the matcher table with the GetEntityOpts root, so get-entity-coercer runs
            // it on the whole options map first.
            get_opts_coercer.bindRoot((Object)new entity_api$get_entity_opts_coercer());
            final Var rev_keyword_coercer = const__109;
            rev_keyword_coercer.setMeta((IPersistentMap)const__112);
            // Paired in the matcher table with RevKeyword. Its one parameter is recorded as
            // rev-keyword-str.
            rev_keyword_coercer.bindRoot((Object)new entity_api$rev_keyword_coercer());
            // The table pairs s/Keyword with string->keyword, GetEntityOpts with
            // get-entity-opts-coercer, RevKeyword with rev-keyword-coercer, and Rev with
            // fn__47091. It pairs Date with cynonex.datetime/parse, StateBox and RevisionOpts with
            // keywordize-map-keys, and the four put-option schemas with base-revision-coercer.
            final Var coercion_matchers = const__113;
            coercion_matchers.setMeta((IPersistentMap)const__115);
            // A plain map from schema values to coercion functions. Clojure maps are callable, so
            // schema.coerce can use this map as a matcher by looking up each schema it visits; an
            // unlisted schema gets nil, meaning no coercion. Keys and values are the roots read
            // now, so a Var rebound later no longer matches its entry. Example: a :request-type of
            // "abc" is visited as s/Keyword and becomes :abc before the check.
            coercion_matchers.bindRoot((Object)RT.map(const__54.getRawRoot(), const__116.getRawRoot(), const__81.getRawRoot(), const__105.getRawRoot(), const__74.getRawRoot(), const__109.getRawRoot(), const__36.getRawRoot(), new entity_api$fn__47091(), const__62.getRawRoot(), const__101.getRawRoot(), const__31.getRawRoot(), const__93.getRawRoot(), const__38.getRawRoot(), const__117.getRawRoot(), const__49.getRawRoot(), const__101.getRawRoot(), const__3.getRawRoot(), const__93.getRawRoot(), const__70.getRawRoot(), const__101.getRawRoot(), const__66.getRawRoot(), const__101.getRawRoot()));
            final Var revision_coercer = const__118;
            revision_coercer.setMeta((IPersistentMap)const__120);
            // Picks a schema with a conditional. Input that passes fn__47096 is checked as
            // ResetOpts; otherwise, input that passes fn__47098 is checked as
            // ContentReconciliationOpts; otherwise, input that passes fn__47100 is checked as
            // ExternalChangesOpts. There is no :else, so a body none of the three accepts yields
            // an error value. The predicates see the body before base-revision-coercer runs.
            revision_coercer.bindRoot((Object)((IFn)const__121.getRawRoot()).invoke(((IFn)const__59.getRawRoot()).invoke(new entity_api$fn__47096(), const__62.getRawRoot(), new entity_api$fn__47098(), const__66.getRawRoot(), new entity_api$fn__47100(), const__70.getRawRoot()), const__113.getRawRoot()));
            final Var throw_when_invalid = const__122;
            throw_when_invalid.setMeta((IPersistentMap)const__125);
            // throw-when-invalid takes one validation-result argument, per its metadata.
            throw_when_invalid.bindRoot((Object)new entity_api$throw_when_invalid());
            final Var get_coercer = const__126;
            get_coercer.setMeta((IPersistentMap)const__128);
            // Coerces against GetEntityOpts with the same matcher table. Because GetEntityOpts is
            // itself a key in that table, get-entity-opts-coercer runs on the whole map before the
            // inner RevKeyword and Rev entries get their own coercions.
            get_coercer.bindRoot((Object)((IFn)const__121.getRawRoot()).invoke(const__81.getRawRoot(), const__113.getRawRoot()));
            final Var head_rev = const__129;
            head_rev.setMeta((IPersistentMap)const__132);
            // master-head-rev and master-head-partition-rev below each take one revisions
            // argument, per their metadata.
            head_rev.bindRoot((Object)new entity_api$master_head_rev());
            final Var head_p_rev = const__133;
            head_p_rev.setMeta((IPersistentMap)const__136);
            head_p_rev.bindRoot((Object)new entity_api$master_head_partition_rev());
            final Var composed_delta = const__137;
            composed_delta.setMeta((IPersistentMap)const__140);
            // Per the metadata, composed-delta takes revisions plus from and to, and
            // rev-from-to-descriptor below takes to and max-revisions.
            composed_delta.bindRoot((Object)new entity_api$composed_delta());
            final Var rev_from_to_desc = const__141;
            rev_from_to_desc.setMeta((IPersistentMap)const__144);
            rev_from_to_desc.bindRoot((Object)new entity_api$rev_from_to_descriptor());
            final Var get_delta = const__145;
            get_delta.setMeta((IPersistentMap)const__148);
            // get-delta takes storage, entity-desc, from and to, per its metadata. get-state below
            // adds at, max-part-id-promise and cached in place of from and to.
            get_delta.bindRoot((Object)new entity_api$get_delta());
            final Var get_state = const__149;
            get_state.setMeta((IPersistentMap)const__152);
            get_state.bindRoot((Object)new entity_api$get_state());
            final Var throw_get_opts = const__153;
            throw_get_opts.setMeta((IPersistentMap)const__156);
            // throw-when-unqualified-get-opts takes one get-opts argument, and coerce-get-opts
            // below takes params, per their metadata.
            throw_get_opts.bindRoot((Object)new entity_api$throw_when_unqualified_get_opts());
            final Var coerce_get_opts = const__157;
            coerce_get_opts.setMeta((IPersistentMap)const__160);
            coerce_get_opts.bindRoot((Object)new entity_api$coerce_get_opts());
            final Var state_body = const__161;
            state_body.setMeta((IPersistentMap)const__164);
            // Per the metadata, state-response-body destructures two maps: the first for :state,
            // :state-at and :cached, the second for :state-format and :deprecated-html-response.
            // delta-response-body below reads :delta, :delta-from and :delta-to, then
            // :delta-format.
            state_body.bindRoot((Object)new entity_api$state_response_body());
            final Var delta_body = const__165;
            delta_body.setMeta((IPersistentMap)const__168);
            delta_body.bindRoot((Object)new entity_api$delta_response_body());
            final Var get_entity = const__169;
            get_entity.setMeta((IPersistentMap)const__172);
            // get-entity takes storage, entity-desc, get-opts and max-part-id-promise, the same
            // promise argument that get-state receives.
            get_entity.bindRoot((Object)new entity_api$get_entity());
            final Var make_delta = const__173;
            make_delta.setMeta((IPersistentMap)const__176);
            // make-delta takes storage and entity-desc, then a request-options map read for
            // :parent and :tree.
            make_delta.bindRoot((Object)new entity_api$make_delta());
            final Var gen_reset = const__177;
            gen_reset.setMeta((IPersistentMap)const__180);
            // Unlike make-delta, process-generate-reset takes the options map first, read for
            // :generate-reset, then storage and entity-desc. Callers pass arguments by position,
            // so this order matters.
            gen_reset.bindRoot((Object)new entity_api$process_generate_reset());
            final Var process_retain_root = const__181;
            process_retain_root.setMeta((IPersistentMap)const__184);
            // process-retain-root takes only the options map, read for :retain-root, the optional
            // Boolean of BasePutEntityOpts.
            process_retain_root.bindRoot((Object)new entity_api$process_retain_root());
            final Var info_to_revision = const__185;
            info_to_revision.setMeta((IPersistentMap)const__188);
            // coerce-revision-info->revision takes req-opts, storage and entity-desc, in that
            // order.
            info_to_revision.bindRoot((Object)new entity_api$coerce_revision_info__GT_revision());
            final Var parse_sbox = const__189;
            parse_sbox.setMeta((IPersistentMap)const__192);
            // parse-state-box takes one state-box, and coerce-state-box below takes the whole
            // req-opts map, per their metadata.
            parse_sbox.bindRoot((Object)new entity_api$parse_state_box());
            final Var coerce_sbox = const__193;
            coerce_sbox.setMeta((IPersistentMap)const__196);
            coerce_sbox.bindRoot((Object)new entity_api$coerce_state_box());
            final Var opts_to_rev_message = const__197;
            opts_to_rev_message.setMeta((IPersistentMap)const__200);
            // req-opts->revision-message takes req-opts, storage and entity-desc, the same order
            // as coerce-revision-info->revision.
            opts_to_rev_message.bindRoot((Object)new entity_api$req_opts__GT_revision_message());
            final Var error_response = const__201;
            error_response.setMeta((IPersistentMap)const__204);
            // error-response and response-from-error below each take one ex argument, per their
            // metadata.
            error_response.bindRoot((Object)new entity_api$error_response());
            final Var response_from_error = const__205;
            response_from_error.setMeta((IPersistentMap)const__208);
            response_from_error.bindRoot((Object)new entity_api$response_from_error());
            final Var opt_rec = const__209;
            opt_rec.setMeta((IPersistentMap)const__212);
            // optimistic-content-reconciliation takes storage, req-opts and entity-desc.
            // content-reconciliation below takes storage, event-bus-ref, req-opts, entity-desc,
            // jwt and dry-run. The two positional orders differ, so each call must match its own
            // order.
            opt_rec.bindRoot((Object)new entity_api$optimistic_content_reconciliation());
            final Var content_reconciliation = const__213;
            content_reconciliation.setMeta((IPersistentMap)const__216);
            content_reconciliation.bindRoot((Object)new entity_api$content_reconciliation());
            final Var throw_ancestor_parent = const__217;
            throw_ancestor_parent.setMeta((IPersistentMap)const__220);
            // throw-when-unqualified-ancestor-or-parent and throw-when-incorrectly-qualified-rev
            // each take one req-opts argument, per their metadata.
            throw_ancestor_parent.bindRoot((Object)new entity_api$throw_when_unqualified_ancestor_or_parent());
            final Var throw_inc_qual_rev = const__221;
            throw_inc_qual_rev.setMeta((IPersistentMap)const__224);
            throw_inc_qual_rev.bindRoot((Object)new entity_api$throw_when_incorrectly_qualified_rev());
            final Var put_revision_handler = const__225;
            put_revision_handler.setMeta((IPersistentMap)const__228);
            // put-revision-handler takes an options map read for :storage and :event-bus-ref, then
            // the request. From the request it takes jwt from the "x-token" header, dry-run and
            // optimistic from the string-keyed params, the body, and the value under
            // :synchrony.auth/auth.
            put_revision_handler.bindRoot((Object)new entity_api$put_revision_handler());
            final Var get_entity_handler = const__229;
            get_entity_handler.setMeta((IPersistentMap)const__232);
            // get-entity-handler takes options read for :storage and :auth-opts, then a request
            // read for :params and :synchrony.auth/auth.
            get_entity_handler.bindRoot((Object)new entity_api$get_entity_handler());
            final Var get_events_handler = const__233;
            get_events_handler.setMeta((IPersistentMap)const__236);
            // get-events-handler takes options read for :storage, then a request whose "partition"
            // param becomes part-id, along with :synchrony.auth/auth.
            get_events_handler.bindRoot((Object)new entity_api$get_events_handler());
            final Var wrap_api = const__237;
            wrap_api.setMeta((IPersistentMap)const__240);
            // wrap-entity-api takes a handler, then options read for :storage and :auth-opts, the
            // same two keys get-entity-handler reads.
            wrap_api.bindRoot((Object)new entity_api$wrap_entity_api());
            final Var routes = const__241;
            routes.setMeta((IPersistentMap)const__244);
            // make-routes takes one opts argument and is bound last, so every other Var of the
            // namespace is already bound before anything can call it.
            routes.bindRoot((Object)new entity_api$make_routes());
        }
        catch (Throwable t) {
            // Any failure while defining Vars is rethrown unchanged, so a checked exception
            // reaches the caller of load() unwrapped. Vars bound before the failure keep their new
            // roots.
            throw sneakyThrow(t);
        }
    }

    /**
     * Assigns const__0 up to const__99. RT.var interns each Var and creates its namespace if
     * needed, so the Vars of this namespace exist, still unbound, before load() runs. Vars of
     * other namespaces are interned the same way, and their roots are read only later.
     */
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        // Symbol.intern with a null namespace gives an unqualified symbol, the form in-ns
        // receives.
        const__1 = (AFn)Symbol.intern((String)null, "synchrony.http.entity-api");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        const__3 = (Var)RT.var("synchrony.http.entity-api", "StateBox");
        const__4 = (Keyword)RT.keyword((String)null, "line");
        const__5 = 43;
        const__6 = (Keyword)RT.keyword((String)null, "column");
        const__7 = 1;
        const__8 = (Keyword)RT.keyword((String)null, "file");
        // Repeats the position entries of const__4 to const__8 inside one map. This map is what
        // setMeta receives, so editing the separate fields does not change the Var's metadata.
        const__9 = (AFn)RT.map(RT.keyword((String)null, "line"), 43, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__10 = (Keyword)RT.keyword((String)null, "format");
        const__11 = (Var)RT.var("schema.core", "enum");
        const__12 = (Keyword)RT.keyword((String)null, "value");
        const__13 = (Var)RT.var("schema.core", "Any");
        const__14 = (Var)RT.var("synchrony.http.entity-api", "guards");
        const__15 = (Keyword)RT.keyword((String)null, "arglists");
        // Arglists are a list of vectors of symbols. & marks the rest parameter, so
        // name-pred-pairs collects every argument after the schema.
        const__16 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "schema"), Symbol.intern((String)null, "&"), Symbol.intern((String)null, "name-pred-pairs"))));
        const__17 = 47;
        const__18 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "schema"), Symbol.intern((String)null, "&"), Symbol.intern((String)null, "name-pred-pairs")))), RT.keyword((String)null, "line"), 47, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__19 = (Var)RT.var("synchrony.http.entity-api", "sanitize-entity-id");
        const__20 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "entity-id"))));
        const__21 = 53;
        const__22 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "entity-id")))), RT.keyword((String)null, "line"), 53, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__23 = (Var)RT.var("synchrony.http.entity-api", "entity-id-from-request");
        const__24 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "request"))));
        const__25 = 56;
        const__26 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 56, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__27 = (Var)RT.var("synchrony.http.entity-api", "wrap-validate-jwt");
        const__28 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "handler"), Symbol.intern((String)null, "auth-opts"))));
        const__29 = 60;
        const__30 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "handler"), Symbol.intern((String)null, "auth-opts")))), RT.keyword((String)null, "line"), 60, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__31 = (Var)RT.var("synchrony.http.entity-api", "RevisionOpts");
        const__32 = 86;
        const__33 = (AFn)RT.map(RT.keyword((String)null, "line"), 86, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__34 = (Var)RT.var("schema.core", "optional-key");
        const__35 = (Keyword)RT.keyword((String)null, "rev");
        const__36 = (Var)RT.var("synchrony.history", "Rev");
        const__37 = (Keyword)RT.keyword((String)null, "time");
        const__38 = (Var)RT.var("cynonex.datetime", "Date");
        const__39 = (Keyword)RT.keyword((String)null, "meta");
        const__40 = (Var)RT.var("schema.core", "maybe");
        const__41 = (Var)RT.var("schema.core", "Str");
        const__42 = (Var)RT.var("synchrony.http.entity-api", "RequiredStateOpts");
        const__43 = 91;
        const__44 = (AFn)RT.map(RT.keyword((String)null, "line"), 91, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__45 = (Keyword)RT.keyword((String)null, "state");
        const__46 = (Var)RT.var("synchrony.http.entity-api", "OptionalStateOpts");
        const__47 = 94;
        const__48 = (AFn)RT.map(RT.keyword((String)null, "line"), 94, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__49 = (Var)RT.var("synchrony.http.entity-api", "BasePutEntityOpts");
        const__50 = 97;
        const__51 = (AFn)RT.map(RT.keyword((String)null, "line"), 97, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__52 = (Var)RT.var("clojure.core", "merge");
        const__53 = (Keyword)RT.keyword((String)null, "request-type");
        const__54 = (Var)RT.var("schema.core", "Keyword");
        const__55 = (Keyword)RT.keyword((String)null, "retain-root");
        const__56 = (Var)RT.var("schema.core", "Bool");
        const__57 = (Keyword)RT.keyword((String)null, "merges");
        const__58 = (Var)RT.var("schema.core", "required-key");
        const__59 = (Var)RT.var("schema.core", "conditional");
        const__60 = (Var)RT.var("clojure.core", "true?");
        const__61 = (Keyword)RT.keyword((String)null, "else");
        const__62 = (Var)RT.var("synchrony.http.entity-api", "ResetOpts");
        const__63 = 106;
        const__64 = (AFn)RT.map(RT.keyword((String)null, "line"), 106, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__65 = (Keyword)RT.keyword((String)null, "generate-reset");
        const__66 = (Var)RT.var("synchrony.http.entity-api", "ContentReconciliationOpts");
        const__67 = 113;
        const__68 = (AFn)RT.map(RT.keyword((String)null, "line"), 113, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__69 = (Keyword)RT.keyword((String)null, "ancestor");
        const__70 = (Var)RT.var("synchrony.http.entity-api", "ExternalChangesOpts");
        const__71 = 119;
        const__72 = (AFn)RT.map(RT.keyword((String)null, "line"), 119, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__73 = (Keyword)RT.keyword((String)null, "parent");
        const__74 = (Var)RT.var("synchrony.http.entity-api", "RevKeyword");
        const__75 = 125;
        const__76 = (AFn)RT.map(RT.keyword((String)null, "line"), 125, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__77 = (Var)RT.var("schema.core", "pred");
        const__78 = (Var)RT.var("synchrony.http.entity-api", "RevOrKeyword");
        const__79 = 128;
        const__80 = (AFn)RT.map(RT.keyword((String)null, "line"), 128, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__81 = (Var)RT.var("synchrony.http.entity-api", "GetEntityOpts");
        const__82 = 132;
        const__83 = (AFn)RT.map(RT.keyword((String)null, "line"), 132, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__84 = (Keyword)RT.keyword((String)null, "state-format");
        const__85 = (Keyword)RT.keyword((String)null, "deprecated-html-response");
        const__86 = (Keyword)RT.keyword((String)null, "state-at");
        const__87 = (Keyword)RT.keyword((String)null, "delta-format");
        const__88 = (Keyword)RT.keyword((String)null, "delta-from");
        const__89 = (Keyword)RT.keyword((String)null, "delta-to");
        const__90 = (Keyword)RT.keyword((String)null, "cached");
        // These two guard names are symbols, not strings, and are handed to guards as values next
        // to their predicates.
        const__91 = (AFn)Symbol.intern((String)null, "both-delta-from-to-or-neither");
        const__92 = (AFn)Symbol.intern((String)null, "only-one-of-state-or-delta");
        const__93 = (Var)RT.var("synchrony.http.entity-api", "keywordize-map-keys");
        const__94 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "m"))));
        const__95 = 145;
        const__96 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "m")))), RT.keyword((String)null, "line"), 145, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__97 = (Var)RT.var("synchrony.http.entity-api", "request-type");
        const__98 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-map"))));
        // __init0 ends partway through the request-type group, whose metadata map is assigned at
        // the start of __init1. That is one reason all three methods must run before load() reads
        // any field.
        const__99 = 148;
    }

    /**
     * Assigns const__100 up to const__199 in the same pattern: the Var, an arglists list when the
     * root is a function, a position value, then the complete metadata map.
     */
    public static void __init1() {
        const__100 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-map")))), RT.keyword((String)null, "line"), 148, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__101 = (Var)RT.var("synchrony.http.entity-api", "base-revision-coercer");
        const__102 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "base-map"))));
        const__103 = 154;
        const__104 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "base-map")))), RT.keyword((String)null, "line"), 154, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__105 = (Var)RT.var("synchrony.http.entity-api", "get-entity-opts-coercer");
        const__106 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "opts"))));
        const__107 = 172;
        const__108 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "opts")))), RT.keyword((String)null, "line"), 172, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__109 = (Var)RT.var("synchrony.http.entity-api", "rev-keyword-coercer");
        const__110 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "rev-keyword-str"))));
        const__111 = 185;
        const__112 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "rev-keyword-str")))), RT.keyword((String)null, "line"), 185, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        // The Var is named coercion-matcher, singular, while the local in load() that binds it is
        // coercion_matchers. Other namespaces resolve the Var name.
        const__113 = (Var)RT.var("synchrony.http.entity-api", "coercion-matcher");
        const__114 = 188;
        const__115 = (AFn)RT.map(RT.keyword((String)null, "line"), 188, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__116 = (Var)RT.var("schema.coerce", "string->keyword");
        const__117 = (Var)RT.var("cynonex.datetime", "parse");
        const__118 = (Var)RT.var("synchrony.http.entity-api", "revision-coercer");
        const__119 = 201;
        const__120 = (AFn)RT.map(RT.keyword((String)null, "line"), 201, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__121 = (Var)RT.var("schema.coerce", "coercer");
        const__122 = (Var)RT.var("synchrony.http.entity-api", "throw-when-invalid");
        const__123 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "validation-result"))));
        const__124 = 208;
        const__125 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "validation-result")))), RT.keyword((String)null, "line"), 208, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        // Var get-entity-coercer, bound in load() through the local named get_coercer.
        const__126 = (Var)RT.var("synchrony.http.entity-api", "get-entity-coercer");
        const__127 = 220;
        const__128 = (AFn)RT.map(RT.keyword((String)null, "line"), 220, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__129 = (Var)RT.var("synchrony.http.entity-api", "master-head-rev");
        const__130 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "revisions"))));
        const__131 = 223;
        const__132 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "revisions")))), RT.keyword((String)null, "line"), 223, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__133 = (Var)RT.var("synchrony.http.entity-api", "master-head-partition-rev");
        const__134 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "revisions"))));
        const__135 = 230;
        const__136 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "revisions")))), RT.keyword((String)null, "line"), 230, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__137 = (Var)RT.var("synchrony.http.entity-api", "composed-delta");
        const__138 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "revisions"), Symbol.intern((String)null, "from"), Symbol.intern((String)null, "to"))));
        const__139 = 236;
        const__140 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "revisions"), Symbol.intern((String)null, "from"), Symbol.intern((String)null, "to")))), RT.keyword((String)null, "line"), 236, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__141 = (Var)RT.var("synchrony.http.entity-api", "rev-from-to-descriptor");
        const__142 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "to"), Symbol.intern((String)null, "max-revisions"))));
        const__143 = 243;
        const__144 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "to"), Symbol.intern((String)null, "max-revisions")))), RT.keyword((String)null, "line"), 243, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__145 = (Var)RT.var("synchrony.http.entity-api", "get-delta");
        const__146 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"), Symbol.intern((String)null, "from"), Symbol.intern((String)null, "to"))));
        const__147 = 248;
        const__148 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"), Symbol.intern((String)null, "from"), Symbol.intern((String)null, "to")))), RT.keyword((String)null, "line"), 248, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__149 = (Var)RT.var("synchrony.http.entity-api", "get-state");
        const__150 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"), Symbol.intern((String)null, "at"), Symbol.intern((String)null, "max-part-id-promise"), Symbol.intern((String)null, "cached"))));
        const__151 = 270;
        const__152 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"), Symbol.intern((String)null, "at"), Symbol.intern((String)null, "max-part-id-promise"), Symbol.intern((String)null, "cached")))), RT.keyword((String)null, "line"), 270, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__153 = (Var)RT.var("synchrony.http.entity-api", "throw-when-unqualified-get-opts");
        const__154 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "get-opts"))));
        const__155 = 293;
        const__156 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "get-opts")))), RT.keyword((String)null, "line"), 293, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__157 = (Var)RT.var("synchrony.http.entity-api", "coerce-get-opts");
        const__158 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "params"))));
        const__159 = 300;
        const__160 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "params")))), RT.keyword((String)null, "line"), 300, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__161 = (Var)RT.var("synchrony.http.entity-api", "state-response-body");
        // A destructuring arglist: two maps, with keyword keys that match those of the
        // GetEntityOpts schema and of the state result.
        const__162 = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "state"), Symbol.intern((String)null, "state-at"), Symbol.intern((String)null, "cached")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "state-info")), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "state-format"), Symbol.intern((String)null, "deprecated-html-response")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "get-opts")))));
        const__163 = 307;
        const__164 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "state"), Symbol.intern((String)null, "state-at"), Symbol.intern((String)null, "cached")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "state-info")), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "state-format"), Symbol.intern((String)null, "deprecated-html-response")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "get-opts"))))), RT.keyword((String)null, "line"), 307, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__165 = (Var)RT.var("synchrony.http.entity-api", "delta-response-body");
        const__166 = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "delta"), Symbol.intern((String)null, "delta-from"), Symbol.intern((String)null, "delta-to")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "delta-info")), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "delta-format")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "get-opts")))));
        const__167 = 320;
        const__168 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "delta"), Symbol.intern((String)null, "delta-from"), Symbol.intern((String)null, "delta-to")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "delta-info")), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "delta-format")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "get-opts"))))), RT.keyword((String)null, "line"), 320, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__169 = (Var)RT.var("synchrony.http.entity-api", "get-entity");
        const__170 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"), Symbol.intern((String)null, "get-opts"), Symbol.intern((String)null, "max-part-id-promise"))));
        const__171 = 329;
        const__172 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"), Symbol.intern((String)null, "get-opts"), Symbol.intern((String)null, "max-part-id-promise")))), RT.keyword((String)null, "line"), 329, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__173 = (Var)RT.var("synchrony.http.entity-api", "make-delta");
        // The third parameter is a map destructured for :parent and :tree and also kept whole as
        // req-opts.
        const__174 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "parent"), Symbol.intern((String)null, "tree")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "req-opts")))));
        const__175 = 341;
        const__176 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "parent"), Symbol.intern((String)null, "tree")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "req-opts"))))), RT.keyword((String)null, "line"), 341, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__177 = (Var)RT.var("synchrony.http.entity-api", "process-generate-reset");
        const__178 = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "generate-reset")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "req-opts")), Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"))));
        const__179 = 358;
        const__180 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "generate-reset")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "req-opts")), Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc")))), RT.keyword((String)null, "line"), 358, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__181 = (Var)RT.var("synchrony.http.entity-api", "process-retain-root");
        const__182 = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "retain-root")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "req-opts")))));
        const__183 = 371;
        const__184 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "retain-root")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "req-opts"))))), RT.keyword((String)null, "line"), 371, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__185 = (Var)RT.var("synchrony.http.entity-api", "coerce-revision-info->revision");
        const__186 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts"), Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"))));
        const__187 = 375;
        const__188 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts"), Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc")))), RT.keyword((String)null, "line"), 375, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__189 = (Var)RT.var("synchrony.http.entity-api", "parse-state-box");
        const__190 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "state-box"))));
        const__191 = 385;
        const__192 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "state-box")))), RT.keyword((String)null, "line"), 385, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__193 = (Var)RT.var("synchrony.http.entity-api", "coerce-state-box");
        const__194 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts"))));
        const__195 = 392;
        const__196 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts")))), RT.keyword((String)null, "line"), 392, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__197 = (Var)RT.var("synchrony.http.entity-api", "req-opts->revision-message");
        const__198 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts"), Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc"))));
        const__199 = 403;
    }

    /**
     * Assigns const__200 up to const__244: the remaining metadata maps and the reconciliation,
     * handler, middleware and routing Vars.
     */
    public static void __init2() {
        const__200 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts"), Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "entity-desc")))), RT.keyword((String)null, "line"), 403, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__201 = (Var)RT.var("synchrony.http.entity-api", "error-response");
        const__202 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "ex"))));
        const__203 = 442;
        const__204 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "ex")))), RT.keyword((String)null, "line"), 442, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__205 = (Var)RT.var("synchrony.http.entity-api", "response-from-error");
        const__206 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "ex"))));
        const__207 = 447;
        const__208 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "ex")))), RT.keyword((String)null, "line"), 447, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__209 = (Var)RT.var("synchrony.http.entity-api", "optimistic-content-reconciliation");
        const__210 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "req-opts"), Symbol.intern((String)null, "entity-desc"))));
        const__211 = 469;
        const__212 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "req-opts"), Symbol.intern((String)null, "entity-desc")))), RT.keyword((String)null, "line"), 469, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__213 = (Var)RT.var("synchrony.http.entity-api", "content-reconciliation");
        const__214 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "event-bus-ref"), Symbol.intern((String)null, "req-opts"), Symbol.intern((String)null, "entity-desc"), Symbol.intern((String)null, "jwt"), Symbol.intern((String)null, "dry-run"))));
        const__215 = 487;
        const__216 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "event-bus-ref"), Symbol.intern((String)null, "req-opts"), Symbol.intern((String)null, "entity-desc"), Symbol.intern((String)null, "jwt"), Symbol.intern((String)null, "dry-run")))), RT.keyword((String)null, "line"), 487, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__217 = (Var)RT.var("synchrony.http.entity-api", "throw-when-unqualified-ancestor-or-parent");
        const__218 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts"))));
        const__219 = 530;
        const__220 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts")))), RT.keyword((String)null, "line"), 530, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__221 = (Var)RT.var("synchrony.http.entity-api", "throw-when-incorrectly-qualified-rev");
        const__222 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts"))));
        const__223 = 536;
        const__224 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "req-opts")))), RT.keyword((String)null, "line"), 536, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__225 = (Var)RT.var("synchrony.http.entity-api", "put-revision-handler");
        // Mixed destructuring: the options map uses keyword keys, while the headers and params
        // maps are read with string keys ("x-token", "dry-run", "optimistic"). A request carrying
        // keyword keys there would leave jwt, dry-run and optimistic nil.
        const__226 = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "event-bus-ref")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")), RT.map(RT.map(Symbol.intern((String)null, "jwt"), "x-token"), RT.keyword((String)null, "headers"), RT.map(Symbol.intern((String)null, "dry-run"), "dry-run", Symbol.intern((String)null, "optimistic"), "optimistic", RT.keyword((String)null, "as"), Symbol.intern((String)null, "params")), RT.keyword((String)null, "params"), Symbol.intern((String)null, "body"), RT.keyword((String)null, "body"), Symbol.intern((String)null, "auth"), RT.keyword("synchrony.auth", "auth"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "request")))));
        const__227 = 541;
        const__228 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "event-bus-ref")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")), RT.map(RT.map(Symbol.intern((String)null, "jwt"), "x-token"), RT.keyword((String)null, "headers"), RT.map(Symbol.intern((String)null, "dry-run"), "dry-run", Symbol.intern((String)null, "optimistic"), "optimistic", RT.keyword((String)null, "as"), Symbol.intern((String)null, "params")), RT.keyword((String)null, "params"), Symbol.intern((String)null, "body"), RT.keyword((String)null, "body"), Symbol.intern((String)null, "auth"), RT.keyword("synchrony.auth", "auth"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "request"))))), RT.keyword((String)null, "line"), 541, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__229 = (Var)RT.var("synchrony.http.entity-api", "get-entity-handler");
        const__230 = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "auth-opts")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")), RT.map(Symbol.intern((String)null, "params"), RT.keyword((String)null, "params"), Symbol.intern((String)null, "auth"), RT.keyword("synchrony.auth", "auth"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "request")))));
        const__231 = 616;
        const__232 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "auth-opts")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")), RT.map(Symbol.intern((String)null, "params"), RT.keyword((String)null, "params"), Symbol.intern((String)null, "auth"), RT.keyword("synchrony.auth", "auth"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "request"))))), RT.keyword((String)null, "line"), 616, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__233 = (Var)RT.var("synchrony.http.entity-api", "get-events-handler");
        // The "partition" param is read with a string key, like the put handler's params, and
        // bound to part-id.
        const__234 = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "storage")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")), RT.map(RT.map(Symbol.intern((String)null, "part-id"), "partition"), RT.keyword((String)null, "params"), Symbol.intern((String)null, "auth"), RT.keyword("synchrony.auth", "auth"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "request")))));
        const__235 = 659;
        const__236 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "storage")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")), RT.map(RT.map(Symbol.intern((String)null, "part-id"), "partition"), RT.keyword((String)null, "params"), Symbol.intern((String)null, "auth"), RT.keyword("synchrony.auth", "auth"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "request"))))), RT.keyword((String)null, "line"), 659, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__237 = (Var)RT.var("synchrony.http.entity-api", "wrap-entity-api");
        const__238 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "handler"), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "auth-opts")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts")))));
        const__239 = 682;
        const__240 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "handler"), RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "storage"), Symbol.intern((String)null, "auth-opts")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "opts"))))), RT.keyword((String)null, "line"), 682, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
        const__241 = (Var)RT.var("synchrony.http.entity-api", "make-routes");
        const__242 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "opts"))));
        const__243 = 687;
        // Last assignment. load() attaches this map to make-routes, the final Var it binds.
        const__244 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "opts")))), RT.keyword((String)null, "line"), 687, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "synchrony/http/entity_api.clj");
    }
}
