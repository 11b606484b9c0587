/*
 * Checks the migration that qualifies revision parents stored without a partition. A lookup
 * function fetches parts from a fixed map and records each part id it asks for, so the tests can
 * assert both the qualified parents and the order in which parts were searched.
 */
package synchrony.data.migration;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class QualifyParentsTest {
    static final String QP = "synchrony.data.migration.qualify-parents";

    /**
     * Built once in load and only read, so tests share it.
     */
    static Map<Long, Object> PARTS;

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(QP));
        PARTS = parts();
    }

    static Object call(String ns, String name, Object... args) {
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Keyword kw(String name) {
        return Keyword.intern(name);
    }

    static Object rev(long seq, Long part) {
        return call("synchrony.history", "->rev", "a", seq, part);
    }

    static Object revision(long seq, long part, Object... parents) {
        return RT.map(kw("rev"), rev(seq, part), kw("parents"), RT.vector(parents), kw("delta"), RT.vector());
    }

    static Object event(long part, long seq, Object... revisions) {
        return RT.map(kw("ref"), RT.vector(part, seq), kw("revisions"), RT.vector(revisions), kw("final?"), false);
    }

    static Object part(long id, Object... events) {
        return call("synchrony.history", "->part", id, RT.vector(events));
    }

    // Parts 0 to 2 as older data stored them: every parent unqualified. "b.9" is nowhere.
    static Map<Long, Object> parts() {
        // Every parent is stored with a null partition; part 0's first parent, sequence 0, exists
        // in no part either.
        return Map.of(
            0L, part(0, event(0, 0, revision(1, 0, rev(0, null))), event(0, 1, revision(2, 0, rev(1, null)))),
            1L, part(1, event(1, 0, revision(3, 1, rev(2, null)))),
            2L, part(2, event(2, 0, revision(4, 2, rev(3, null))),
                    event(2, 1, revision(5, 2, rev(4, null), rev(1, null)), revision(6, 2, rev(5, null),
                            call("synchrony.history", "->rev", "b", 9L, null)))));
    }

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list; the
     * second test clears it between cases.
     */
    final List<Object> fetched = new ArrayList<>();
    final IFn getPart = new AFunction() {
        // The storage and the entity description are passed as null in these tests and are not
        // used here.
        public Object invoke(Object storage, Object entityDesc, Object partId) {
            fetched.add(partId);
            return PARTS.get(partId);
        }
    };

    static Object parents(Object revision) {
        return RT.get(revision, kw("parents"));
    }

    @Test
    void partParentsAreQualifiedFromTheParts() {
        Object fixed = call(QP, "qualify-parents-in-part", getPart, null, null, PARTS.get(2L));
        Object event1 = RT.get(RT.get(fixed, kw("events")), 1);
        Object r5 = RT.get(RT.get(event1, kw("revisions")), 0);
        Object r6 = RT.get(RT.get(event1, kw("revisions")), 1);
        // Parent 4 is found in part 2 itself, and parent 1 is found in part 0.
        assertEquals(RT.vector(rev(4, 2L), rev(1, 0L)), parents(r5));
        // a parent found in no part stays as it was
        assertEquals(RT.vector(rev(5, 2L), call("synchrony.history", "->rev", "b", 9L, null)), parents(r6));
        // Event 0's parent 3 is found in part 1, the first part searched below part 2.
        assertEquals(RT.vector(rev(3, 1L)), parents(RT.get(RT.get(RT.get(RT.get(fixed, kw("events")), 0), kw("revisions")), 0)));
        // its own revisions are at hand: the search starts below the part and goes down to 0
        assertEquals(List.of(1L, 0L), fetched);
        // The part keeps its id.
        assertEquals(RT.get(PARTS.get(2L), kw("id")), RT.get(fixed, kw("id")));
    }

    @Test
    void revisionsFromMidPartitionSearchTheirOwnPartitionFirstAndStopWhenAllAreFound() {
        Object revisions = RT.vector(revision(2, 0, rev(1, null)));
        Object fixed = call(QP, "qualify-parents", getPart, null, null, revisions);
        assertEquals(RT.vector(rev(1, 0L)), parents(RT.get(fixed, 0)));
        // A revision of partition 0 searches only part 0.
        assertEquals(List.of(0L), fetched);

        fetched.clear();
        Object fromPart1 = call(QP, "qualify-parents", getPart, null, null, RT.vector(revision(3, 1, rev(2, null))));
        assertEquals(RT.vector(rev(2, 0L)), parents(RT.get(fromPart1, 0)));
        // Parent 2 of a partition 1 revision is looked for in part 1 first, then found in part 0.
        assertEquals(List.of(1L, 0L), fetched);

        // qualified parents need no part
        fetched.clear();
        Object qualified = RT.vector(revision(3, 1, rev(2, 0L)));
        assertEquals(qualified, call(QP, "qualify-parents", getPart, null, null, qualified));
        assertEquals(List.of(), fetched);
    }
}
