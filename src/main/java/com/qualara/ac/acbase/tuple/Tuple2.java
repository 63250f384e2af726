/*
 * Groups two values of any types into one object whose equality and hash follow its contents, with
 * null allowed, and which can be cloned.
 */
package com.qualara.ac.acbase.tuple;

import java.io.Serializable;

/**
 * Mutable tuple of 2 values. Equality and hash code use the values' own.
 */
public class Tuple2<A, B> implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	public A first;
	public B second;

	public Tuple2(final A first, final B second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * A copy holding the same two values.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Tuple2<A, B> clone() {
		try {
			// The copy shares the two referenced objects; only the tuple itself is new.
			return (Tuple2<A, B>) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null contributes 0, so (null, null) hashes to 31 * 31 = 961.
		result = prime * result + (this.first == null ? 0 : this.first.hashCode());
		result = prime * result + (this.second == null ? 0 : this.second.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
		{
			return true;
		}
		// An exact class match keeps equality symmetric between Tuple2 and any subclass.
		if (obj == null || this.getClass() != obj.getClass())
		{
			return false;
		}
		final Tuple2<?,?> other = (Tuple2<?,?>) obj;
		return equal(this.first, other.first)
				&& equal(this.second, other.second);
	}

	private static boolean equal(final Object a, final Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString() {
		return "Tuple2 [first=" + this.first + ", second=" + this.second + "]";
	}
}
