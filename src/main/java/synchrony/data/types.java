package synchrony.data;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns synchrony.data.types)
final class types$loading__5340__auto____28322 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.data.types)
final class types$fn__28324 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.data.types"));
    }
}

// What names an entity's storage: its id and its 32-byte crypto key.
final class types$fn__28327 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord EntityDesc [entity-id crypto-key])"));
    }
}

// An entity read from storage: the tree at rev.
final class types$fn__28348 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord Entity [rev tree])"));
    }
}

// Where the next put goes: the partition, the next event's sequence, the bytes stored in the
// partition so far and the (unqualified) revs it holds.
final class types$fn__28369 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString(
                "(clojure.core/defrecord PartitioningState [part-id sequence stored-size revs])"));
    }
}

// An in-memory event of a part.
final class types$fn__28387 extends AFunction {
    public Object invoke() {
        return clojure.lang.Compiler.eval(RT.readString("(clojure.core/defrecord Event [ref revisions final?])"));
    }
}

// A fifth top-level form whose content nothing in the program shows or needs.
final class types$fn__28408 extends AFunction {
    public Object invoke() {
        return null;
    }
}
