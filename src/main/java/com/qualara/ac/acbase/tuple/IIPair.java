/*
 * Pairs two ints as one value for hashing, equality and sorting, each of which uses both fields.
 */
package com.qualara.ac.acbase.tuple;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * Mutable pair of ints ordered by first, then second. Fields are public, so mutating a pair held
 * in a hashed or sorted collection breaks its lookup.
 */
public class IIPair implements Comparable<IIPair>, Cloneable {

	public int first;
	public int second;

	public IIPair() {
	}

	public IIPair(final int first, final int second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// (1, 2) hashes to 31 * (31 + 1) + 2 = 994; int overflow simply wraps.
		result = prime * result + this.first;
		result = prime * result + this.second;
		return result;
	}

	@Override
	public IIPair clone() {
		try
		{
			// Both fields are primitives, so the shallow copy shares nothing.
			return (IIPair) super.clone();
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
		if (this.getClass() != obj.getClass())
		{
			return false;
		}
		final IIPair other = (IIPair) obj;
		return this.first == other.first && this.second == other.second;
	}

	@Override
	public String toString() {
		return "IIPair [first=" + this.first + ", second=" + this.second + "]";
	}

	@Override
	public int compareTo(final IIPair o) {
		// Integer.compare avoids the overflow a subtraction would give for values far apart, such
		// as MIN_VALUE against 1; the order runs (1, 9) < (2, 0).
		int result = Integer.compare(this.first, o.first);
		if (result == 0)
		{
			result = Integer.compare(this.second, o.second);
		}
		return result;
	}
}
