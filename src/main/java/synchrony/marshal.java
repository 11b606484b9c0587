/*
 * Prepares the synchrony.marshal namespace and builds the record table its marshalling uses. The
 * loading function refers clojure.core and requires cynonex.marshal, and the registering function
 * adds the namespace to the loaded-libs set. record-specs turns a seq of entries into a map from
 * each record class to its spec: a tag offset from cynonex.marshal's extension-tag, the field
 * keywords, and the two factory vars, merged with any extra options the entry gives.
 */
package synchrony;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form: requires cynonex.marshal. */
final class marshal$loading__5340__auto____90030 extends AFunction {
    public Object invoke() {
        // The loader binding lets require find cynonex.marshal through this class's loader; the
        // finally always pops it.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern("cynonex.marshal"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

final class marshal$fn__90032 extends AFunction {
    public Object invoke() {
        // Adds synchrony.marshal to the loaded-libs ref; commute needs a surrounding transaction.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(),
                Symbol.intern("synchrony.marshal"));
    }
}

/**
  * The factories are the vars ns/->R and ns/map->R themselves, not their roots, so a record whose
  * namespace is still loading (and requires this one) is registered all the same.
  */
final class marshal$record_specs extends AFunction {
    static final Var REQUIRE = RT.var("clojure.core", "require");
    static final Var EXTENSION_TAG = RT.var("cynonex.marshal", "extension-tag");
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Keyword KW_TAG = Keyword.intern(null, "tag");
    static final Keyword KW_FIELDS = Keyword.intern(null, "fields");
    static final Keyword KW_POS = Keyword.intern(null, "pos->");
    static final Keyword KW_MAP = Keyword.intern(null, "map->");

    /**
     * Each entry is read positionally: class name, tag offset, and an optional map of extra spec
     * keys.
     */
    public Object invoke(Object entries) {
        ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
        for (ISeq s = RT.seq(entries); s != null; s = s.next()) {
            Object entry = s.first();
            String name = (String) RT.nth(entry, 0);
            // The split is at the last dot and both halves are demunged: "my_app.model.User" gives
            // namespace my-app.model and record User. A name with no dot makes substring throw.
            int dot = name.lastIndexOf('.');
            String ns = clojure.lang.Compiler.demunge(name.substring(0, dot));
            String record = clojure.lang.Compiler.demunge(name.substring(dot + 1));
            ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern(ns));
            Class<?> c = RT.classForName(name);
            ITransientCollection fields = PersistentVector.EMPTY.asTransient();
            // getBasis lists the record's field symbols in declaration order; they become plain
            // keywords, [id name] giving [:id :name].
            for (ISeq f = RT.seq(Reflector.invokeStaticMethod(c, "getBasis", new Object[0])); f != null; f = f.next())
                fields = fields.conj(Keyword.intern(null, ((Symbol) f.first()).getName()));
            // If extension-tag were 10, an entry offset of 3 would give tag 13.
            Object spec = RT.map(KW_TAG, Numbers.add(EXTENSION_TAG.getRawRoot(), RT.nth(entry, 1)),
                    KW_FIELDS, fields.persistent(), KW_POS, RT.var(ns, "->" + record), KW_MAP, RT.var(ns, "map->" + record));
            // Keys from the entry's third element override the computed spec; a missing third
            // element is nil and merge leaves the spec as is. A class listed twice keeps its last
            // spec.
            out = out.assoc(c, ((IFn) MERGE.getRawRoot()).invoke(spec, RT.nth(entry, 2, null)));
        }
        return out.persistent();
    }
}
