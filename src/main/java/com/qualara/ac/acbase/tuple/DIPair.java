/*
 * Pairs a double with an int as one value that hashes, compares for equality and sorts
 * consistently on both fields.
 */
package com.qualara.ac.acbase.tuple;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * Mutable pair of a double and an int, ordered by first, then second.
 */
public class DIPair implements Comparable<DIPair>, Cloneable {

	public double first;
	public int second;

	public DIPair() {
	}

	public DIPair(final double first, final int second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The double goes through its bit pattern, just as equals compares it.
		final long temp = Double.doubleToLongBits(this.first);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + this.second;
		return result;
	}

	@Override
	public DIPair clone() {
		try
		{
			// Both fields are primitives, so the shallow copy shares nothing with this pair.
			return (DIPair) super.clone();
		}
		catch (final CloneNotSupportedException e)
		{
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// An exact class match means an instance of a subclass never equals a DIPair.
		if (this.getClass() != obj.getClass())
		{
			return false;
		}
		final DIPair other = (DIPair) obj;
		// The bitwise comparison of first makes NaN equal to NaN and 0.0 unequal to -0.0, which
		// agrees with hashCode and with the Double.compare in compareTo.
		return Double.doubleToLongBits(this.first) == Double.doubleToLongBits(other.first)
				&& this.second == other.second;
	}

	@Override
	public String toString() {
		return "DIPair [first=" + this.first + ", second=" + this.second + "]";
	}

	@Override
	public int compareTo(final DIPair o) {
		// first decides unless the two are equal, then second does: (1.5, 3) < (1.5, 7) < (2.0,
		// 0).
		int result = Double.compare(this.first, o.first);
		if (result == 0)
		{
			result = Integer.compare(this.second, o.second);
		}
		return result;
	}
}
