/*
 * Holds an int array whose length is the element count, with resize, assignment, element access
 * and a deep clone. resize, clear and assign with a new length swap in a new array, while assign
 * with an equal length writes into the current one.
 */
package com.qualara.ac.acbase.collections;

import java.util.Arrays;

public class VAInt implements Assignable<VAInt>, Cloneable
{
    private int[] array = ArrayUtils.ZERO_INT_ARRAY;
    
    public VAInt()
    {
    }
    
    public VAInt(int n)
    {
	this(0, n);
    }
    
    public VAInt(int iniVal, int n)
    {
	array = ArrayUtils.newArray(iniVal, n);
    }
    
    public void resize(int n)
    {
	resize(n, 0);
    }
    
    public void resize(int n, int value)
    {
	// An equal length returns at once and ignores value. Otherwise the first min(n, old length)
	// elements carry over: length 3 to 5 keeps 3, length 5 to 2 keeps 2; n <= 0 takes
	// ZERO_INT_ARRAY.
	if(n != array.length)
	{
	    int[] arr = (n <= 0 ? ArrayUtils.ZERO_INT_ARRAY : ArrayUtils.newArray(value, n));
	    if(array.length > 0 && n > 0)
	    {
		System.arraycopy(array, 0, arr, 0, Math.min(n, array.length));
	    }
	    array = arr;
	}
    }
    
    @Override
    public VAInt assign(VAInt rhs)
    {
	if(this != rhs)
	{
	    assign(rhs.array);
	}
	return this;
    }

    public void assign(int[] arr)
    {
	if(arr != null)
	{
	    // An array handed out earlier by get or toArray sees the new values only when the lengths
	    // match.
	    if(array.length != arr.length)
	    {
		array = arr.clone();
	    }
	    else
	    {
		System.arraycopy(arr, 0, array, 0, arr.length);
	    }
	}
	else
	{
	    array = ArrayUtils.ZERO_INT_ARRAY;
	}
    }
    
    public int[] toArray()
    {
	// Returns the live array, not a copy, so writes through it change this object.
	return array;
    }

    public int[] get()
    {
	return array;
    }

    public void clear()
    {
	array = ArrayUtils.ZERO_INT_ARRAY;
    }

    public int get(int index)
    {
	return array[index];
    }    
    
    public int back()
    {
	return array[array.length - 1];
    }    
    
    public int front()
    {
	return array[0];
    }

    public void set(int index, int val)
    {
	array[index] = val;
    }

    public int size()
    {
	return array.length;
    }
    
    /**
     * The largest element; Integer.MIN_VALUE for an empty array.
     */
    public int max()
    {
	int result = Integer.MIN_VALUE;
	for(int v : array)
	{
	    if(v > result)
	    {
		result = v;
	    }
	}
	return result;
    }
    
    @Override
    public VAInt clone()
    {
	try
	{
	    VAInt result = (VAInt) super.clone();
	    result.array = array.clone();
	    return result;
	}
	catch(CloneNotSupportedException e)
	{// ignore.
	}
	return null;
    }
        
    @Override
    public String toString()
    {
	return "VAInt [array=" + Arrays.toString(array) + "]";
    }
}
