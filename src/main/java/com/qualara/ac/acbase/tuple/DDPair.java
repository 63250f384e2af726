/*
 * Holds two mutable doubles as a value whose equals, hashCode and compareTo agree, so pairs can
 * key hashed or sorted collections; newMissingPair marks an absent pair with NaN in both slots.
 */
package com.qualara.ac.acbase.tuple;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public class DDPair implements Comparable<DDPair>, Cloneable {

	public double first;
	public double second;

	public DDPair() {
	}

	public DDPair(final double first, final double second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * Two missing pairs are equal, since doubleToLongBits maps every NaN to one bit pattern.
	 */
	public static DDPair newMissingPair() {
		return new DDPair(Double.NaN, Double.NaN);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(this.first);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.second);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public DDPair clone() {
		try
		{
			// Both fields are primitives, so the shallow copy is independent of the original;
			// Object.clone throws only for classes lacking Cloneable.
			return (DDPair) super.clone();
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
		final DDPair other = (DDPair) obj;
		if (Double.doubleToLongBits(this.first) != Double
				.doubleToLongBits(other.first))
		{
			return false;
		}
		if (Double.doubleToLongBits(this.second) != Double
				.doubleToLongBits(other.second))
		{
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "DDPair [first=" + this.first + ", second=" + this.second + "]";
	}

	@Override
	public int compareTo(final DDPair o) {

		// Orders by first, then second; Double.compare ranks NaN above every number and -0.0 below
		// 0.0, so (1.0, NaN) follows (1.0, 5.0).
		int result = Double.compare(this.first, o.first);
		if (result == 0)
		{
			result = Double.compare(this.second, o.second);
		}
		return result;
	}
}
