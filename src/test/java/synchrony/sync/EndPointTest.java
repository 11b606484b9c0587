/*
 * Exercises end-point functions directly on state maps, with no server: local and remote
 * transitions, history validation, the reinit backoff and a vector helper. synced gives a plain
 * state map at hub rev b.0 on tree ["ab"], and tests feed it through local-transition and
 * csr-transition, setting fields such as sent? or a connection by hand to put the state into a
 * given case.
 */
package synchrony.sync;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** The end-point's transitions on their own inputs, and its helpers. */
class EndPointTest {
    /**
     * Single-argument intern with no slash gives unqualified keywords, matching the keys the
     * end-point uses.
     */
    static final Keyword TREE = Keyword.intern("tree"), PENDING = Keyword.intern("pending"),
            REV = Keyword.intern("rev"), PARENTS = Keyword.intern("parents"), SENT = Keyword.intern("sent?");

    @BeforeAll
    static void load() {
        // The namespace has to be loaded before ep can find its vars.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("synchrony.sync.end-point"));
    }

    static IFn ep(String name) {
        return Clojure.var("synchrony.sync.end-point", name);
    }

    static Object rev(String origin, long seq) {
        return Clojure.var("synchrony.history", "->rev").invoke(origin, seq, null);
    }

    // An end-point of origin "a" in step with the hub at b.0 on ["ab"].
    static Object synced() {
        // create-end-point returns a reference, so its map is taken out before fields are set.
        Object state = ep("create-end-point").invoke(RT.map(Keyword.intern("id"), "a", TREE, RT.vector("ab")));
        Object s = ((clojure.lang.IDeref) state).deref();
        // Setting rev to b.0 with a matching base tree and no init-revision makes the state look
        // initialized and synced, so the next local edit gets parent b.0.
        return RT.assoc(RT.assoc(RT.assoc(RT.assoc(s, REV, rev("b", 0)), Keyword.intern("initialized?"), true),
                Keyword.intern("base-tree"), RT.vector("ab")), Keyword.intern("init-revision"), null);
    }

    @Test
    void localEditDuringAnUnackedRevisionChainsOntoItAndWaits() {
        // The first edit becomes pending revision a.1 on b.0, and it is marked as sent; the second
        // then chains onto a.1 instead of b.0, while the tree already shows both edits.
        Object s = ep("local-transition").invoke(synced(), RT.vector("abc"), null);
        s = RT.assoc(s, SENT, true);
        s = ep("local-transition").invoke(s, RT.vector("abcd"), null);
        Object pending = RT.get(s, PENDING);
        assertEquals(2, RT.count(pending));
        assertEquals(RT.vector(rev("b", 0)), RT.get(RT.nth(pending, 0), PARENTS));
        assertEquals(RT.vector(rev("a", 1)), RT.get(RT.nth(pending, 1), PARENTS));
        assertEquals(RT.vector("abcd"), RT.get(s, TREE));
        // with a connection, nothing more goes out while the first is unacked
        Object out = Clojure.var("clojure.core.async", "chan").invoke(10L);
        s = RT.assoc(s, Keyword.intern("connection"), RT.map(Keyword.intern("out"), out));
        // can-send? answers false only because sent? is true; the same state with sent? false may
        // send.
        assertEquals(false, ep("can-send?").invoke(s, Clojure.var("synchrony.sync.messages", "revision-record").invoke()));
        assertEquals(true, ep("can-send?").invoke(RT.assoc(s, SENT, false),
                Clojure.var("synchrony.sync.messages", "revision-record").invoke()));
    }

    @Test
    void remoteRevisionIsTransformedAgainstPendingOnes() {
        // Locally "X" is appended; the remote b.1 on b.0 prepends "Y", so after the update the
        // tree is YabX and the pending revision is rebased onto b.1.
        Object s = ep("local-transition").invoke(synced(), RT.vector("abX"), null);
        Object remote = RT.map(REV, rev("b", 1), PARENTS, RT.vector(rev("b", 0)), Keyword.intern("delta"),
                Clojure.var("synchrony.operation", "make-delta").invoke(RT.vector("ab"), RT.vector("Yab")));
        s = ep("csr-transition").invoke(s, RT.vector(remote), Keyword.intern("update"));
        assertEquals(RT.vector("YabX"), RT.get(s, TREE));
        assertEquals(rev("b", 1), RT.get(s, REV));
        Object pending = RT.nth(RT.get(s, PENDING), 0);
        assertEquals(RT.vector(rev("b", 1)), RT.get(pending, PARENTS));
        // the pending revision now applies to the hub's tree
        assertEquals(RT.vector("YabX"), Clojure.var("synchrony.operation", "apply-delta").invoke(RT.vector("Yab"),
                RT.get(pending, Keyword.intern("delta"))));
        // an init-response's revisions acknowledge a pending revision they hold
        Object own = RT.assoc(pending, PARENTS, RT.vector(rev("b", 1)));
        // In init mode a returned revision equal to the pending one removes it from pending and
        // leaves the tree as it is.
        s = ep("csr-transition").invoke(s, RT.vector(own), Keyword.intern("init"));
        assertEquals(0, RT.count(RT.get(s, PENDING)));
        assertEquals(RT.vector("YabX"), RT.get(s, TREE));
    }

    @Test
    void validateHistoryChecksTheChainOfPendingRevisions() {
        Object s = ep("local-transition").invoke(synced(), RT.vector("abc"), null);
        // Two chained local edits give a history whose pending revisions are a.1 and a.2.
        s = ep("local-transition").invoke(s, RT.vector("abcd"), null);
        Object history = ep("history").invoke(s);
        assertEquals(history, ep("validate-history").invoke(history));
        // Building an end-point from the history replays the pending revisions onto the base tree,
        // giving abcd.
        Object state = ep("create-end-point").invoke(RT.map(Keyword.intern("history"), history));
        assertEquals(RT.vector("abcd"), RT.get(((clojure.lang.IDeref) state).deref(), TREE));
        // Keeping only the second pending revision leaves its parent a.1 absent from the chain, so
        // validation throws.
        Object broken = RT.assoc(history, PENDING, RT.vector(RT.nth(RT.get(history, PENDING), 1)));
        assertThrows(ExceptionInfo.class, () -> ep("validate-history").invoke(broken));
        assertThrows(ExceptionInfo.class, () -> ep("validate-history").invoke(RT.assoc(history, TREE, RT.vector("x"))));
        // A given tree that disagrees with the given history fails an assertion in
        // create-end-point.
        assertThrows(AssertionError.class, () -> ep("create-end-point").invoke(
                RT.map(TREE, RT.vector("x"), Keyword.intern("history"), history)));
    }

    @Test
    void reinitBackoffDoublesUpToTheCapAndGivesUp() {
        IFn next = (IFn) ep("reinit-backoff").invoke(RT.map(Keyword.intern("max-attempts"), 7L,
                Keyword.intern("wait-base-ms"), 100L, Keyword.intern("wait-cap-ms"), 1000L));
        // Base 100 doubles each call: 100, 200, 400, 800, then 1600 capped at 1000 for the
        // remaining three of the seven attempts; the eighth call returns nil.
        long[] expected = {100, 200, 400, 800, 1000, 1000, 1000};
        for (long e : expected) assertEquals(e, next.invoke());
        assertNull(next.invoke());
        IFn defaults = (IFn) ep("reinit-backoff").invoke(RT.map());
        // With an empty map the defaults start at 1000 and double; only the first two waits are
        // checked.
        assertEquals(1000L, defaults.invoke());
        assertEquals(2000L, defaults.invoke());
    }

    @Test
    void dropButlastKeepsTheLast() {
        assertEquals(RT.vector(3L), ep("drop-butlast").invoke(RT.vector(1L, 2L, 3L)));
        // An empty vector stays an empty vector.
        assertEquals(PersistentVector.EMPTY, ep("drop-butlast").invoke(PersistentVector.EMPTY));
    }
}
