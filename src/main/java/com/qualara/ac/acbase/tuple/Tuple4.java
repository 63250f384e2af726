/*
 * Groups four values into one object compared and hashed by content, position by position, with
 * null allowed anywhere.
 */
package com.qualara.ac.acbase.tuple;

import java.io.Serializable;

/**
 * Mutable tuple of 4 values. Equality and hash code use the values' own.
 */
public class Tuple4<A, B, C, D> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The fields are public: reassigning one while the tuple is a hashed key changes its hash.
	 */
	public A first;
	public B second;
	public C third;
	public D fourth;

	public Tuple4(final A first, final B second, final C third, final D fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each position multiplies the running result by 31 before adding, so (a, b, c, d) and (b,
		// a, c, d) usually hash apart; four nulls give 31^4 = 923521.
		result = prime * result + (this.first == null ? 0 : this.first.hashCode());
		result = prime * result + (this.second == null ? 0 : this.second.hashCode());
		result = prime * result + (this.third == null ? 0 : this.third.hashCode());
		result = prime * result + (this.fourth == null ? 0 : this.fourth.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
		{
			return true;
		}
		if (obj == null || this.getClass() != obj.getClass())
		{
			return false;
		}
		final Tuple4<?,?,?,?> other = (Tuple4<?,?,?,?>) obj;
		// && stops at the first position that differs, so the equals of later values is not
		// called.
		return equal(this.first, other.first)
				&& equal(this.second, other.second)
				&& equal(this.third, other.third)
				&& equal(this.fourth, other.fourth);
	}

	private static boolean equal(final Object a, final Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString() {
		return "Tuple4 [first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", fourth=" + this.fourth + "]";
	}
}
