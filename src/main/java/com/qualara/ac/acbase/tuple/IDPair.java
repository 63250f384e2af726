/*
 * Pairs a mutable int with a double, ordered by the int and then the double, while equals and
 * hashCode compare the double by its bit pattern so both stay consistent with compareTo.
 */
package com.qualara.ac.acbase.tuple;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public class IDPair implements Comparable<IDPair>, Cloneable {

	public int first;
	public double second;

	public IDPair() {
	}

	public IDPair(final int first, final double second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + this.first;
		long temp;
		temp = Double.doubleToLongBits(this.second);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public IDPair clone() {
		try
		{
			return (IDPair) super.clone();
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
		final IDPair other = (IDPair) obj;
		if (this.first != other.first)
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
		return "IDPair [first=" + this.first + ", second=" + this.second + "]";
	}

	@Override
	public int compareTo(final IDPair o) {

		int result = 0;
		// Uses explicit comparisons instead of subtraction, since first - o.first with
		// Integer.MIN_VALUE and 1 would overflow to a positive value and invert the order.
		if (this.first > o.first)
		{
			result = 1;
		}
		else if (this.first < o.first)
		{
			result = -1;
		}
		else
		{
			// Ties on the int fall to Double.compare, so (2, NaN) sorts after (2, 3.5) and -0.0
			// before 0.0.
			result = Double.compare(this.second, o.second);
		}
		return result;
	}
}
