package com.qualara.ac.acbase.collections;

import java.util.Arrays;
import java.util.Collection;

/**
 * A growable array of doubles.
 */
public class DoubleArray
{
	private double[] array;

	private int size;

	public DoubleArray()
	{
		// Starts with room for 10 values.
		array = new double[10];
	}

	/**
	 * An array holding the elements of the collection in its iteration order; a null collection
	 * gives an empty array.
	 */
	public DoubleArray(Collection<Double> c)
	{
		this();
		if (c != null)
		{
			// The default buffer is replaced by one of exactly the collection's size. A null
			// element throws NullPointerException when unboxed.
			array = new double[c.size()];
			for (Double d : c)
			{
				array[size++] = d;
			}
		}
	}

	/**
	 * An array holding a copy of the values.
	 */
	public DoubleArray(double[] values)
	{
		// values must not be null. Later changes to it do not show here.
		array = values.clone();
		size = values.length;
	}

	public boolean add(double d)
	{
		if (size == array.length)
		{
			// Grows by half the size, and by at least 12. So 10 becomes 22, 22 becomes 34, and 100
			// becomes 150.
			array = Arrays.copyOf(array, size + Math.max(12, size / 2));
		}
		array[size++] = d;
		return true;
	}

	public double get(int location)
	{
		if (location < 0 || location >= size)
		{
			throw new IndexOutOfBoundsException("index " + location + ", size " + size);
		}
		return array[location];
	}

	public double set(int location, double value)
	{
		double old = get(location);
		array[location] = value;
		return old;
	}

	public int size()
	{
		return size;
	}

	public void clear()
	{
		// The buffer and its old values are kept; resize zeroes any slot before it comes back into
		// range.
		size = 0;
	}

	/**
	 * Cuts the array or pads it with zeros to newSize elements.
	 */
	public void resize(int newSize)
	{
		if (newSize > array.length)
		{
			array = Arrays.copyOf(array, newSize);
		}
		if (newSize > size)
		{
			// Slots past size may still hold values left by clear or by a cut, so they are zeroed
			// before being exposed.
			Arrays.fill(array, size, newSize, 0D);
		}
		// A negative newSize leaves the array empty.
		size = Math.max(newSize, 0);
	}

	/**
	 * A copy of the elements.
	 */
	public double[] toArray()
	{
		return Arrays.copyOf(array, size);
	}

	@Override
	public String toString()
	{
		return Arrays.toString(toArray());
	}
}
