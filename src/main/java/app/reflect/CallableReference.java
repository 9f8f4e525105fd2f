/*
 * Describes a callable member by owner class, name, JVM signature and receiver, and compares
 * references on all four. The constructor fixes the member to Extensions' top-level
 * classSimpleName whatever receiver is passed. compute casts this object to its
 * BoundCallableReference form and caches it, and equals and toString read that cached form.
 */
package app.reflect;

import app.callable.CallableMember;
import app.ext.Extensions;
import app.util.PrefsStore;

import java.io.Serializable;

public abstract class CallableReference implements CallableMember, Serializable {
	/**
	 * Filled by compute on first use; transient, so it is empty after deserialization and gets
	 * filled again.
	 */
	public transient BoundCallableReference reflected;

	public final Object receiver;

	public final Class owner;
	public final String name;
	public final String signature;
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof  CallableReference) {
			CallableReference that = (CallableReference)obj;
			// Receivers are compared through PrefsStore.areEqual; owners compare equal because
			// each side's fresh wrapper equals by wrapped class.
			return !this.getOwner().equals(that.getOwner()) ? false : (!this.name.equals(that.name) ? false : (!this.signature.equals(that.signature) ? false : (!PrefsStore.areEqual(this.receiver, that.receiver) ? false : true)));
		} else if (obj instanceof CallableMember) {
			// Any other CallableMember decides equality against the cached reflected form.
			return obj.equals(this.compute());
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// The receiver is left out, which still agrees with equals because equal references share
		// owner, name and signature.
		return ((this.getOwner().hashCode() * 31 + this.name.hashCode()) * 31 + this.signature.hashCode());
	}

	public final KClassProvider getOwner() {
		// Builds a new wrapper on every call: ClassReference for top-level owners,
		// ClassTypeReference otherwise, null for a null owner.
		return this.owner == null ? null : (this.isTopLevel ? new ClassReference(this.owner) : new ClassTypeReference(this.owner));
	}

	public final boolean noReflection;
	public CallableReference(Object receiver) {
		this.receiver = receiver;
		this.owner = Extensions.class;
		this.name = "classSimpleName";
		this.signature = "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;";
		this.isTopLevel = true;
		this.noReflection = false;
	}

	// Resolves the reflected form once and caches it; only bound subclasses exist
	private final CallableReference compute() {
		CallableReference reflected;
		if (this.noReflection) {
			reflected = this;
		} else {
			reflected = this.reflected;
			if (reflected == null) {
				BoundCallableReference bound = (BoundCallableReference) this;
				reflected = bound;
				this.reflected = bound;
			}
		}
		return reflected;
	}

	@Override
	public final String toString() {
		CallableReference reflected = this.compute();
		// compute stores this object itself when the cache starts empty, so the fixed property
		// text is returned unless the cache was set to another reference.
		return reflected != this ? reflected.toString() : "property " + this.name + " (Kotlin reflection is not available)";
	}

	public final boolean isTopLevel;
}
