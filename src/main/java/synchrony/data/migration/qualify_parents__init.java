/*
 * Loads the Clojure namespace synchrony.data.migration.qualify-parents into the runtime. The first
 * static block fills the const__ fields with vars, symbols, keywords and metadata maps. The second
 * pushes thread bindings, runs load and pops them. load makes the namespace current, runs its
 * loading function object, and then, for seven vars, attaches metadata and binds each root to a
 * function object. The fields are written once by __init0 and only read afterwards, so __init0
 * must run before load, which the order of the two static blocks ensures.
 */
package synchrony.data.migration;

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

public class qualify_parents__init
{
  /**
   * Var fields hold interned namespace vars, AFn fields hold metadata maps or symbols, and the
   * Keyword and Object fields hold the separate metadata pieces that are repeated inside those
   * maps.
   */
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;
  public static Keyword const__4;
  public static Object const__5;
  public static Keyword const__6;
  public static Object const__7;
  public static Keyword const__8;
  public static Object const__9;
  public static Keyword const__10;
  public static AFn const__11;
  public static Var const__12;
  public static Object const__13;
  public static Object const__14;
  public static AFn const__15;
  public static Var const__16;
  public static Object const__17;
  public static Object const__18;
  public static AFn const__19;
  public static Var const__20;
  public static Object const__21;
  public static Object const__22;
  public static AFn const__23;
  public static Var const__24;
  public static Object const__25;
  public static Object const__26;
  public static AFn const__27;
  public static Var const__28;
  public static Object const__29;
  public static Keyword const__30;
  public static Object const__31;
  public static AFn const__32;
  public static Var const__33;
  public static Object const__34;
  public static Object const__35;
  public static AFn const__36;
  
  /**
   * This block is declared before the one that calls load, so every field is set before load reads
   * it; if the two were swapped, load would dereference null fields.
   */
  static
  {
    __init0();
  }
  
  /**
   * RT.var interns the named var, creating it if absent, so a var exists here even though its root
   * is bound later in load.
   */
  public static void __init0()
  {
    const__0 = (Var)RT.var("clojure.core", "in-ns");
    // The doc metadata rides on the namespace symbol that in-ns receives; Symbol equality ignores
    // metadata, which matters for the comparison in load.
    const__1 = (AFn)((IObj)Symbol.intern(null, "synchrony.data.migration.qualify-parents"))
      .withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "This namespace implements parent qualification, which is necessary\n  for older data stored in some of our environments where revision\n  parents are persisted without partition information."));
    
    const__2 = (AFn)Symbol.intern(null, "clojure.core");
    
    const__3 = (Var)RT.var("synchrony.data.migration.qualify-parents", "get-parts-from-revs");
    
    const__4 = (Keyword)RT.keyword(null, "arglists");
    
    const__5 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "get-part!"), Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "revs"), Symbol.intern(null, "part-id") }) }));
    
    const__6 = (Keyword)RT.keyword(null, "line");
    
    const__7 = Integer.valueOf(11);
    
    const__8 = (Keyword)RT.keyword(null, "column");
    
    const__9 = Integer.valueOf(1);
    
    const__10 = (Keyword)RT.keyword(null, "file");
    
    // Each AFn map pairs :arglists with :line, :column and :file; a list holding a single vector
    // means a single arity, here with five parameters, the first being get-part!.
    const__11 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "get-part!"), Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "revs"), Symbol.intern(null, "part-id") }) })), RT.keyword(null, "line"), (Object)Integer.valueOf(11), RT.keyword(null, "column"), (Object)Integer.valueOf(1), RT.keyword(null, "file"), (Object)"synchrony/data/migration/qualify_parents.clj");
    
    const__12 = (Var)RT.var("synchrony.data.migration.qualify-parents", "make-partition-by-rev");
    
    const__13 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "revisions") }) }));
    
    const__14 = Integer.valueOf(32);
    
    // make-partition-by-rev takes one argument, revisions, so its arglists list holds a
    // one-element vector.
    const__15 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "revisions") }) })), RT.keyword(null, "line"), (Object)Integer.valueOf(32), RT.keyword(null, "column"), (Object)Integer.valueOf(1), RT.keyword(null, "file"), (Object)"synchrony/data/migration/qualify_parents.clj");
    
    const__16 = (Var)RT.var("synchrony.data.migration.qualify-parents", "needs-qualification?");
    
    const__17 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "rev") }) }));
    
    const__18 = Integer.valueOf(38);
    
    const__19 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "rev") }) })), RT.keyword(null, "line"), (Object)Integer.valueOf(38), RT.keyword(null, "column"), (Object)Integer.valueOf(1), RT.keyword(null, "file"), (Object)"synchrony/data/migration/qualify_parents.clj");
    
    const__20 = (Var)RT.var("synchrony.data.migration.qualify-parents", "get-partition-by-revs");
    
    const__21 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "get-part!"), Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "revisions"), Symbol.intern(null, "starting-part-id") }) }));
    
    const__22 = Integer.valueOf(44);
    
    const__23 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "get-part!"), Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "revisions"), Symbol.intern(null, "starting-part-id") }) })), RT.keyword(null, "line"), (Object)Integer.valueOf(44), RT.keyword(null, "column"), (Object)Integer.valueOf(1), RT.keyword(null, "file"), (Object)"synchrony/data/migration/qualify_parents.clj");
    
    const__24 = (Var)RT.var("synchrony.data.migration.qualify-parents", "qualify-rev");
    
    const__25 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "partition-by-rev"), Symbol.intern(null, "rev") }) }));
    
    const__26 = Integer.valueOf(66);
    
    const__27 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "partition-by-rev"), Symbol.intern(null, "rev") }) })), RT.keyword(null, "line"), (Object)Integer.valueOf(66), RT.keyword(null, "column"), (Object)Integer.valueOf(1), RT.keyword(null, "file"), (Object)"synchrony/data/migration/qualify_parents.clj");
    
    const__28 = (Var)RT.var("synchrony.data.migration.qualify-parents", "qualify-parents");
    
    const__29 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "get-part!"), Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "revisions") }) }));
    
    const__30 = (Keyword)RT.keyword(null, "doc");
    
    const__31 = Integer.valueOf(73);
    
    // Only the qualify-parents var gets a :doc entry, whose text states the no-gaps precondition
    // on the revisions it receives.
    const__32 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "get-part!"), Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "revisions") }) })), RT.keyword(null, "doc"), "The given revisions may begin and anywhere anywhere in a partition,\n  but must not have any gaps, because we will only fetch the partition\n  of the first revision an below.", RT.keyword(null, "line"), (Object)Integer.valueOf(73), RT.keyword(null, "column"), (Object)Integer.valueOf(1), RT.keyword(null, "file"), (Object)"synchrony/data/migration/qualify_parents.clj");
    
    const__33 = (Var)RT.var("synchrony.data.migration.qualify-parents", "qualify-parents-in-part");
    
    const__34 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "get-part!"), Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "part") }) }));
    
    const__35 = Integer.valueOf(87);
    
    // qualify-parents-in-part takes a single part where other entries take a revisions sequence,
    // matching its four-parameter arglist.
    const__36 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "get-part!"), Symbol.intern(null, "storage"), Symbol.intern(null, "entity-desc"), Symbol.intern(null, "part") }) })), RT.keyword(null, "line"), (Object)Integer.valueOf(87), RT.keyword(null, "column"), (Object)Integer.valueOf(1), RT.keyword(null, "file"), (Object)"synchrony/data/migration/qualify_parents.clj");
  }
  
  /**
   * Interns, documents and binds every var in a fixed order; any failure escapes unwrapped through
   * rethrow.
   */
  public static void load()
  {
    try
    {
      ((IFn)const__0.getRawRoot()).invoke(const__1);
      ((IFn)new qualify_parents$loading__5340__auto____35662()).invoke();
      // Symbol.equals compares namespace and name only, so the doc metadata on const__1 never
      // affects this test; since the name differs from clojure.core, the transaction branch runs
      // on every load.
      if (!((Symbol)const__1).equals(const__2)) {
        // runInTransaction executes the callable inside a ref transaction and may retry it when
        // refs conflict.
        LockingTransaction.runInTransaction((Callable)new qualify_parents$fn__35664());
      }
      // setMeta comes before bindRoot, so :arglists and source position are already on the var
      // when its function becomes reachable through the root.
      Var getPartsFromRevs = const__3;
      getPartsFromRevs.setMeta((IPersistentMap)const__11);
      // bindRoot replaces the root value seen by every thread that has no binding of its own, so
      // reloading the class rebinds these vars in place.
      getPartsFromRevs.bindRoot(new qualify_parents$get_parts_from_revs());
      Var makePartitionByRev = const__12;
      makePartitionByRev.setMeta((IPersistentMap)const__15);
      makePartitionByRev.bindRoot(new qualify_parents$make_partition_by_rev());
      Var needsQualification = const__16;
      needsQualification.setMeta((IPersistentMap)const__19);
      needsQualification.bindRoot(new qualify_parents$needs_qualification_QMARK_());
      Var getPartitionByRevs = const__20;
      getPartitionByRevs.setMeta((IPersistentMap)const__23);
      getPartitionByRevs.bindRoot(new qualify_parents$get_partition_by_revs());
      Var qualifyRev = const__24;
      qualifyRev.setMeta((IPersistentMap)const__27);
      qualifyRev.bindRoot(new qualify_parents$qualify_rev());
      Var qualifyParents = const__28;
      qualifyParents.setMeta((IPersistentMap)const__32);
      // qualify-parents is bound to its own function object here; the metadata set one line
      // earlier is the only place its documented precondition is recorded.
      qualifyParents.bindRoot(new qualify_parents$qualify_parents());
      Var qualifyParentsInPart = const__33;
      qualifyParentsInPart.setMeta((IPersistentMap)const__36);
      // The last var bound; once this returns, all seven vars have both metadata and a root.
      qualifyParentsInPart.bindRoot(new qualify_parents$qualify_parents_in_part());
      return;
    }
    catch (Throwable thrown)
    {
      // Passing the throwable through rethrow keeps its original type, so a checked exception from
      // loading reaches the class initializer without a RuntimeException wrapper.
      throw rethrow(thrown);
    }
  }
  
  // Rethrows any throwable unchecked, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original object is thrown unchanged; the throws T
    // clause only satisfies the checked-exception rules.
    throw (T)thrown;
  }
  
  static
  {
    // Pushes thread bindings that include *ns* and the class loader of this class, so vars and
    // classes referenced during load resolve through that loader.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("synchrony.data.migration.qualify_parents__init").getClassLoader());
    try
    {
      load();
    }
    finally
    {
      // The pop sits in finally so the pushed bindings are removed even when load throws, keeping
      // the thread's binding stack balanced.
      Var.popThreadBindings();
    }
  }
}
