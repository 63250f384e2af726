/*
 * Holds a fixed-length boolean array and hands the array itself out through get(), toArray() and
 * detach(), so callers write straight into the held storage. resize() and assign() keep or replace
 * that buffer. attach() takes the given reference as is. detach() gives the current array away and
 * leaves the shared empty constant, so later reads see length zero until new storage is attached
 * or assigned.
 */
package com.qualara.ac.acbase.collections;

import java.util.Arrays;

public class VABool implements Assignable<VABool>, Cloneable
{
    private boolean[] array = ArrayUtils.ZERO_BOOLEAN_ARRAY;
    
    public VABool()
    {
    }
    
    public VABool(int n)
    {
	this(false, n);
    }
    
    public VABool(boolean iniVal, int n)
    {
	array = ArrayUtils.newArray(iniVal, n);
    }
    
    public void resize(int n)
    {
	resize(n, false);
    }
    
    public void resize(int n, boolean value)
    {
	if(n != array.length)
	{
	    // Zero or negative n yields the shared empty constant. Otherwise the whole new array is
	    // filled with value and the old prefix is copied over it. For example, [t,f,t] resized to
	    // 5 with false gives [t,f,t,f,f], and resized to 2 gives [t,f].
	    boolean[] arr = (n <= 0 ? ArrayUtils.ZERO_BOOLEAN_ARRAY : new boolean[n]);
	    Arrays.fill(arr, value);
	    if(array.length > 0 && n > 0)
	    {
		System.arraycopy(array, 0, arr, 0, Math.min(n, array.length));
	    }
	    array = arr;
	}
    }
    
    @Override
    public VABool assign(VABool rhs)
    {
	if(this == rhs)
	{
	    // self-assignment
	}
	else
	{
	    assign(rhs.array);
	}
	return this;
    }

    public void assign(boolean[] arr)
    {
	if(arr != null)
	{
	    // When lengths match, the values are copied into the existing buffer, so arrays obtained
	    // earlier from get() see the new values. Otherwise a clone replaces the buffer and those
	    // earlier references keep the old contents.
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
	    array = ArrayUtils.ZERO_BOOLEAN_ARRAY;
	}
    }

    public void fill(boolean value)
    {
	Arrays.fill(array, value);
    }
    
    public boolean[] get()
    {
	return array;
    }
    
    public boolean[] toArray()
    {
	return array;
    }

    public boolean get(int index)
    {
	return array[index];
    }
    
    public void set(int index, boolean val)
    {
	array[index] = val;
    }

    public void attach(boolean[] arr)
    {
	array = arr;
    }
    
    public boolean[] detach()
    {
	boolean[] arr = array;
	array = ArrayUtils.ZERO_BOOLEAN_ARRAY;
	return arr;
    }

    public int size()
    {
	return array.length;
    }
    
    @Override
    public VABool clone()
    {
	try
	{
	    VABool result = (VABool) super.clone();
	    // super.clone() shares the buffer, so it is cloned here to keep the copies independent; a
	    // null left by attach(null) stays null.
	    if(array != null)
	    {
		result.array = array.clone();
	    }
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
	return "VABool [array=" + Arrays.toString(array) + "]";
    }    
}
