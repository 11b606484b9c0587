/*
 * Rewrites revision maps so that each parent rev lacking a partition gets the partition under
 * which that rev is stored. get-partition-by-revs starts from the partitions the revisions' own
 * revs already carry and gathers the parents still unresolved. It then has get-parts-from-revs
 * walk parts downward from a starting id until they are all found or part 0 is passed, and adds
 * the partitions of every revision in the fetched parts. qualify-rev maps each parent through that
 * lookup and leaves unresolved parents as they were. qualify-parents does this for a list of
 * revisions, starting at the first revision's partition; qualify-parents-in-part does it for a
 * whole part, starting below the part's id. getPart is called as (getPart storage entity-desc id)
 * and may return nil.
 */
package synchrony.data.migration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (ns synchrony.data.migration.qualify-parents "..." (:require [synchrony.history :as h]))
final class qualify_parents$loading__5340__auto____35662 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn) REQUIRE.getRawRoot()).invoke(RT.vector(Symbol.intern("synchrony.history"),
                    Keyword.intern(null, "as"), Symbol.intern("h")));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.data.migration.qualify-parents)
final class qualify_parents$fn__35664 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((IFn) COMMUTE.getRawRoot()).invoke(LOADED_LIBS.get(), CONJ.getRawRoot(),
                Symbol.intern("synchrony.data.migration.qualify-parents"));
    }
}

// What the functions share: a part's revisions, and the history vars.
final class qualify_parents$support {
    static final Keyword EVENTS = Keyword.intern(null, "events");
    static final Keyword REVISIONS = Keyword.intern(null, "revisions");
    static final Keyword REV = Keyword.intern(null, "rev");
    static final Keyword PARENTS = Keyword.intern(null, "parents");
    static final Keyword ID = Keyword.intern(null, "id");
    static final Var REV_PARTITION = RT.var("synchrony.history", "rev-partition");
    static final Var UNQUALIFY_REV = RT.var("synchrony.history", "unqualify-rev");
    static final Var QUALIFY_REV = RT.var("synchrony.history", "qualify-rev");

    /**
     * Flattens the revisions of all the part's events in event order; a part with no :events gives
     * [].
     */
    static Object partRevisions(Object part) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (ISeq e = RT.seq(RT.get(part, EVENTS)); e != null; e = e.next()) {
            for (ISeq r = RT.seq(RT.get(e.first(), REVISIONS)); r != null; r = r.next()) {
                out = out.conj(r.first());
            }
        }
        return out.persistent();
    }

    /**
     * Lookup sets and maps are keyed by the unqualified form, so a qualified rev and its bare form
     * match the same entry.
     */
    static Object unqualify(Object rev) {
        return ((IFn) UNQUALIFY_REV.getRawRoot()).invoke(rev);
    }
}

// The parts from part-id down to 0, until the revisions of those fetched hold every rev of revs
// (unqualified revs).
final class qualify_parents$get_parts_from_revs extends AFunction {
    public Object invoke(Object getPart, Object storage, Object entityDesc, Object revs, Object partId) {
        // Building a set removes duplicate revs, and each rev is then removed as soon as any
        // fetched part holds it.
        IPersistentSet wanted = PersistentHashSet.create(RT.seq(revs));
        ITransientCollection parts = PersistentVector.EMPTY.asTransient();
        // Stops after part 0 or once every wanted rev is found. Example: partId 5 and wanted {a
        // b}, with a in part 5, part 4 missing and b in part 3, returns [part5 part3] and never
        // reads part 2.
        for (long id = RT.longCast(partId); id >= 0 && wanted.count() > 0; id--) {
            Object part = ((IFn) getPart).invoke(storage, entityDesc, id);
            if (part == null) {
                // continue still runs id--, so a missing part is skipped without ending the walk.
                continue;
            }
            parts = parts.conj(part);
            for (ISeq r = RT.seq(qualify_parents$support.partRevisions(part)); r != null; r = r.next()) {
                // Disjoining a rev that was not wanted leaves the set unchanged.
                wanted = wanted.disjoin(qualify_parents$support.unqualify(RT.get(r.first(), qualify_parents$support.REV)));
            }
        }
        return parts.persistent();
    }
}

// {unqualified rev -> partition} of the revisions' qualified revs.
final class qualify_parents$make_partition_by_rev extends AFunction {
    /**
     * Example: a revision whose rev is qualified with partition 3 adds {unqualified-rev 3}; revs
     * with no partition are left out, and for a repeated rev the later revision's entry wins.
     */
    public Object invoke(Object revisions) {
        IFn partition = (IFn) qualify_parents$support.REV_PARTITION.getRawRoot();
        IPersistentMap out = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            Object rev = RT.get(s.first(), qualify_parents$support.REV);
            Object p = partition.invoke(rev);
            if (p != null) {
                out = out.assoc(qualify_parents$support.unqualify(rev), p);
            }
        }
        return out;
    }
}

/**
 * Boolean.TRUE exactly when h/rev-partition returns nil for rev, meaning the rev carries no
 * partition; any non-nil partition counts as already qualified.
 */
final class qualify_parents$needs_qualification_QMARK_ extends AFunction {
    public Object invoke(Object rev) {
        return ((IFn) qualify_parents$support.REV_PARTITION.getRawRoot()).invoke(rev) == null ? Boolean.TRUE : Boolean.FALSE;
    }
}

// The revisions' own partitions, and those of the parents they don't cover, from the parts at and
// below starting-part-id.
final class qualify_parents$get_partition_by_revs extends AFunction {
    static final Var MAKE_PARTITION_BY_REV = RT.var("synchrony.data.migration.qualify-parents", "make-partition-by-rev");
    static final Var NEEDS_QUALIFICATION = RT.var("synchrony.data.migration.qualify-parents", "needs-qualification?");
    static final Var GET_PARTS_FROM_REVS = RT.var("synchrony.data.migration.qualify-parents", "get-parts-from-revs");

    public Object invoke(Object getPart, Object storage, Object entityDesc, Object revisions, Object startingPartId) {
        IFn make = (IFn) MAKE_PARTITION_BY_REV.getRawRoot();
        IFn needs = (IFn) NEEDS_QUALIFICATION.getRawRoot();
        // known begins with the partitions that the given revisions' own revs carry.
        IPersistentMap known = (IPersistentMap) make.invoke(revisions);
        IPersistentSet wanted = PersistentHashSet.EMPTY;
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            for (ISeq p = RT.seq(RT.get(s.first(), qualify_parents$support.PARENTS)); p != null; p = p.next()) {
                // A parent is searched for only if it has no partition and no revision in the
                // batch already supplies one.
                if (RT.booleanCast(needs.invoke(p.first())) && !known.containsKey(p.first())) {
                    wanted = (IPersistentSet) wanted.cons(p.first());
                }
            }
        }
        // Nothing left to find, or no starting point, returns the local lookup with no store
        // reads.
        if (wanted.count() == 0 || startingPartId == null) {
            return known;
        }
        Object parts = ((IFn) GET_PARTS_FROM_REVS.getRawRoot()).invoke(getPart, storage, entityDesc, wanted, startingPartId);
        for (ISeq s = RT.seq(parts); s != null; s = s.next()) {
            Object found = make.invoke(qualify_parents$support.partRevisions(s.first()));
            // Every revision of each fetched part is added, not only the wanted ones; because
            // parts arrive in descending id order, on a clash the last assoc wins, which is the
            // lowest part id.
            for (ISeq e = RT.seq(found); e != null; e = e.next()) {
                java.util.Map.Entry entry = (java.util.Map.Entry) e.first();
                known = known.assoc(entry.getKey(), entry.getValue());
            }
        }
        return known;
    }
}

// rev qualified from partition-by-rev when it needs it and the lookup knows it; else rev.
final class qualify_parents$qualify_rev extends AFunction {
    static final Var NEEDS_QUALIFICATION = RT.var("synchrony.data.migration.qualify-parents", "needs-qualification?");

    public Object invoke(Object partitionByRev, Object rev) {
        // A rev that already carries a partition is returned unchanged, even if the lookup holds
        // another partition for it.
        if (!RT.booleanCast(((IFn) NEEDS_QUALIFICATION.getRawRoot()).invoke(rev))) {
            return rev;
        }
        Object p = RT.get(partitionByRev, rev);
        // Example: a parent p with no partition and a lookup of {p 4} gives (h/qualify-rev p 4);
        // with no entry, p is returned bare.
        return p == null ? rev : ((IFn) qualify_parents$support.QUALIFY_REV.getRawRoot()).invoke(rev, p);
    }

    // The revision with its :parents qualified.
    static Object qualifyRevision(Object partitionByRev, Object revision) {
        Object parents = RT.get(revision, qualify_parents$support.PARENTS);
        // A revision without :parents comes back unchanged, with no :parents key added.
        if (parents == null) {
            return revision;
        }
        // qualify-rev is reached through its namespace var, whose root is read on each call.
        IFn qualify = (IFn) RT.var("synchrony.data.migration.qualify-parents", "qualify-rev").getRawRoot();
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (ISeq p = RT.seq(parents); p != null; p = p.next()) {
            out = out.conj(qualify.invoke(partitionByRev, p.first()));
        }
        // :parents always becomes a vector, whatever collection type it was before.
        return RT.assoc(revision, qualify_parents$support.PARENTS, out.persistent());
    }
}

/**
 * Qualifies the parents of a batch of revisions with a single lookup shared by all of them.
 */
final class qualify_parents$qualify_parents extends AFunction {
    static final Var GET_PARTITION_BY_REVS = RT.var("synchrony.data.migration.qualify-parents", "get-partition-by-revs");

    public Object invoke(Object getPart, Object storage, Object entityDesc, Object revisions) {
        // A nil or empty batch is returned as given, without reading storage.
        if (RT.seq(revisions) == null) {
            return revisions;
        }
        // The search starts at the first revision's own partition, inclusive; if that rev has no
        // partition, start is nil and only the batch's own partitions are used.
        Object start = ((IFn) qualify_parents$support.REV_PARTITION.getRawRoot())
                .invoke(RT.get(RT.first(revisions), qualify_parents$support.REV));
        Object lookup = ((IFn) GET_PARTITION_BY_REVS.getRawRoot()).invoke(getPart, storage, entityDesc, revisions, start);
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(revisions); s != null; s = s.next()) {
            out = out.conj(qualify_parents$qualify_rev.qualifyRevision(lookup, s.first()));
        }
        return out.persistent();
    }
}

// The part with the parents of its events' revisions qualified; nil stays nil.
final class qualify_parents$qualify_parents_in_part extends AFunction {
    static final Var GET_PARTITION_BY_REVS = RT.var("synchrony.data.migration.qualify-parents", "get-partition-by-revs");

    public Object invoke(Object getPart, Object storage, Object entityDesc, Object part) {
        if (part == null) {
            return null;
        }
        // the part's own revisions are at hand, so the search starts below it
        Object lookup = ((IFn) GET_PARTITION_BY_REVS.getRawRoot()).invoke(getPart, storage, entityDesc,
                qualify_parents$support.partRevisions(part), RT.longCast(RT.get(part, qualify_parents$support.ID)) - 1);
        ITransientCollection events = PersistentVector.EMPTY.asTransient();
        for (ISeq e = RT.seq(RT.get(part, qualify_parents$support.EVENTS)); e != null; e = e.next()) {
            ITransientCollection revisions = PersistentVector.EMPTY.asTransient();
            for (ISeq r = RT.seq(RT.get(e.first(), qualify_parents$support.REVISIONS)); r != null; r = r.next()) {
                revisions = revisions.conj(qualify_parents$qualify_rev.qualifyRevision(lookup, r.first()));
            }
            // Only :revisions is replaced, so the other keys of each event and of the part
            // survive.
            events = events.conj(RT.assoc(e.first(), qualify_parents$support.REVISIONS, revisions.persistent()));
        }
        return RT.assoc(part, qualify_parents$support.EVENTS, events.persistent());
    }
}
