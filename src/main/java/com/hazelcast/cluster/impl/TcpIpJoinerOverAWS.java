/*
 * Adapts TcpIpJoiner so that its behaviour can be supplied by functions in the Clojure namespace
 * "synchrony.hazelcast-joiner". Each public method looks up its own var on every call; if the var
 * is bound, it invokes that function with the instance and the call's arguments and returns the
 * function's result. If the var is unbound, the method falls back to the superclass. Construction
 * is the exception: it requires -init, which yields both the Node for the superclass constructor
 * and a per-instance state value. A static initializer loads the namespace after all the vars
 * exist.
 */
package com.hazelcast.cluster.impl;

import com.hazelcast.instance.Node;
import com.hazelcast.internal.cluster.impl.JoinMessage;
import com.hazelcast.nio.Address;

public class TcpIpJoinerOverAWS extends TcpIpJoiner {
    /**
     * internPrivate creates the var in the namespace if it is absent. It stays unbound until the
     * loaded namespace defines -init, so isBound() can be checked instead of catching an error.
     */
    private static final clojure.lang.Var initVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-init");
    private static Object initState(Node node) {
        final clojure.lang.Var var = initVar;
        // The var is dereferenced at call time and never cached. Redefining the function in the
        // namespace therefore changes the behaviour of instances that already exist.
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        // Unlike the other methods, there is no superclass fallback here, since the Node for super
        // and the state value both come from -init. Without -init, every construction throws
        // UnsupportedOperationException.
        if(fn != null)
            return fn.invoke(node);
        else
            throw new UnsupportedOperationException("synchrony.hazelcast-joiner/-init not defined");
    }

    /**
     * Whatever -init returned as its second element, set once in the constructor. Functions
     * receive the instance and can read it.
     */
    public final Object state;

    public TcpIpJoinerOverAWS(Node node) {
        // initState is static and runs before any superclass constructor, because the argument of
        // this(...) is evaluated first. At that point -init sees the node but no joiner object
        // exists yet.
        this(initState(node));
    }

    // The init function returns [[super-constructor-args] state].
    private TcpIpJoinerOverAWS(Object retval) {
        // Takes element 0 of element 0 as the Node. For example, -init returning [[node] {:k 1}]
        // passes node to super. A shorter sequence makes nth throw, and a non-Node element fails
        // the cast.
        super((Node) clojure.lang.RT.nth(clojure.lang.RT.nth(retval, 0), 0));
        // From the same example, state becomes {:k 1}.
        this.state = clojure.lang.RT.nth(retval, 1);
    }

    private final static clojure.lang.Var resetVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-reset");
    public void reset() {
        final clojure.lang.Var var = resetVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        // Any value the function returns is discarded, since reset is void.
        if(fn != null)
            fn.invoke(this);
        else
            super.reset();
    }

    private final static clojure.lang.Var equalsVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-equals");
    public boolean equals(final Object other) {
        final clojure.lang.Var var = equalsVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        // The result is cast and unboxed. A nil result throws NullPointerException, and a
        // non-Boolean result throws ClassCastException.
        if(fn != null)
            return (Boolean)fn.invoke(this, other);
        else
            return super.equals(other);
    }

    private final static clojure.lang.Var toStringVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-toString");
    public String toString() {
        final clojure.lang.Var var = toStringVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (String)fn.invoke(this);
        else
            return super.toString();
    }

    private final static clojure.lang.Var isClaimingMasterVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-isClaimingMaster");
    public boolean isClaimingMaster() {
        final clojure.lang.Var var = isClaimingMasterVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (Boolean)fn.invoke(this);
        else
            return super.isClaimingMaster();
    }

    private final static clojure.lang.Var getTargetAddressVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-getTargetAddress");
    /**
     * A nil result from the function is returned as null, because the Address cast accepts null.
     */
    public Address getTargetAddress() {
        final clojure.lang.Var var = getTargetAddressVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (Address)fn.invoke(this);
        else
            return super.getTargetAddress();
    }

    private final static clojure.lang.Var getConnTimeoutSecondsVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-getConnTimeoutSeconds");
    public int getConnTimeoutSeconds() {
        final clojure.lang.Var var = getConnTimeoutSecondsVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        // Any Number is accepted and narrowed with intValue. For example, a Long 30 becomes 30,
        // and values outside the int range are truncated.
        if(fn != null)
            return ((Number)fn.invoke(this)).intValue();
        else
            return super.getConnTimeoutSeconds();
    }

    private final static clojure.lang.Var hashCodeVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-hashCode");
    /**
     * -hashCode is looked up independently of -equals. Binding only one leaves the other on the
     * superclass behaviour, so the two functions need to be kept consistent as a pair.
     */
    public int hashCode() {
        final clojure.lang.Var var = hashCodeVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return ((Number)fn.invoke(this)).intValue();
        else
            return super.hashCode();
    }

    private final static clojure.lang.Var blacklistVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-blacklist");
    public void blacklist(final Address address, final boolean permanent) {
        final clojure.lang.Var var = blacklistVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        // The primitive permanent flag reaches the function boxed as a Boolean.
        if(fn != null)
            fn.invoke(this, address, permanent);
        else
            super.blacklist(address, permanent);
    }

    private final static clojure.lang.Var getMembersVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-getMembers");
    /**
     * The result is cast only to a raw Collection, so its element types are not checked here.
     */
    public java.util.Collection getMembers() {
        final clojure.lang.Var var = getMembersVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (java.util.Collection)fn.invoke(this);
        else
            return super.getMembers();
    }

    private final static clojure.lang.Var unblacklistVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-unblacklist");
    public boolean unblacklist(final Address address) {
        final clojure.lang.Var var = unblacklistVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (Boolean)fn.invoke(this, address);
        else
            return super.unblacklist(address);
    }

    private final static clojure.lang.Var setTargetAddressVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-setTargetAddress");
    public void setTargetAddress(final Address address) {
        final clojure.lang.Var var = setTargetAddressVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            fn.invoke(this, address);
        else
            super.setTargetAddress(address);
    }

    private final static clojure.lang.Var sendSplitBrainJoinMessageVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-sendSplitBrainJoinMessage");
    public JoinMessage sendSplitBrainJoinMessage(final Address target) {
        final clojure.lang.Var var = sendSplitBrainJoinMessageVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (JoinMessage)fn.invoke(this, target);
        else
            return super.sendSplitBrainJoinMessage(target);
    }

    private final static clojure.lang.Var cloneVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-clone");
    /**
     * When -clone is bound, its result is returned as is, and super.clone() is reached only when
     * the var is unbound.
     */
    public Object clone() throws CloneNotSupportedException {
        final clojure.lang.Var var = cloneVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return fn.invoke(this);
        else
            return super.clone();
    }

    private final static clojure.lang.Var searchForOtherClustersVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-searchForOtherClusters");
    /**
     * This method is void, so the function's result is ignored.
     */
    public void searchForOtherClusters() {
        final clojure.lang.Var var = searchForOtherClustersVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            fn.invoke(this);
        else
            super.searchForOtherClusters();
    }

    private final static clojure.lang.Var isBlacklistedVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-isBlacklisted");
    public boolean isBlacklisted(final Address address) {
        final clojure.lang.Var var = isBlacklistedVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (Boolean)fn.invoke(this, address);
        else
            return super.isBlacklisted(address);
    }

    private final static clojure.lang.Var shouldMergeVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-shouldMerge");
    /**
     * Like the other boolean methods, this requires the function to return a Boolean. A nil result
     * fails on unboxing.
     */
    public boolean shouldMerge(final JoinMessage joinMessage) {
        final clojure.lang.Var var = shouldMergeVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (Boolean)fn.invoke(this, joinMessage);
        else
            return super.shouldMerge(joinMessage);
    }

    private final static clojure.lang.Var startClusterMergeVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-startClusterMerge");
    public void startClusterMerge(final Address targetAddress) {
        final clojure.lang.Var var = startClusterMergeVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            fn.invoke(this, targetAddress);
        else
            super.startClusterMerge(targetAddress);
    }

    private final static clojure.lang.Var getPossibleAddressesVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-getPossibleAddresses");
    public java.util.Collection getPossibleAddresses() {
        final clojure.lang.Var var = getPossibleAddressesVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (java.util.Collection)fn.invoke(this);
        else
            return super.getPossibleAddresses();
    }

    private final static clojure.lang.Var doJoinVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-doJoin");
    /**
     * The whole join procedure is replaced when -doJoin is bound. Otherwise the superclass join
     * runs, calling whichever of these methods it uses internally, each resolved through its own
     * var.
     */
    public void doJoin() {
        final clojure.lang.Var var = doJoinVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            fn.invoke(this);
        else
            super.doJoin();
    }

    private final static clojure.lang.Var getTypeVar = clojure.lang.Var.internPrivate("synchrony.hazelcast-joiner", "-getType");
    /**
     * The returned object must be a String or null, otherwise the cast throws ClassCastException.
     */
    public String getType() {
        final clojure.lang.Var var = getTypeVar;
        final clojure.lang.IFn fn = (clojure.lang.IFn) (var.isBound()?var.get():null);
        if(fn != null)
            return (String)fn.invoke(this);
        else
            return super.getType();
    }

    // Loads the implementing namespace once all vars above have been interned.
    static {
        // Static initializers run in textual order, so this block follows every var field above
        // it. The loaded namespace's definitions then bind those same vars. The resource name uses
        // an underscore where the namespace has a hyphen. If loading fails, the error surfaces as
        // ExceptionInInitializerError, and the class cannot be used.
        clojure.lang.RT.var("clojure.core", "load").invoke("/synchrony/hazelcast_joiner");
    }

}
