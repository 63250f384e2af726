/*
 * Holds a double array that is shared with callers through get(), toArray(), attach() and
 * detach(), not copied. Missing entries are NaN: new VADouble(n) passes NaN as the start value,
 * setMissing() writes NaN, and front() and back() return NaN when the array is empty. resize(n)
 * pads with 0 instead. isMissing() leaves the test to MissingValue. The assign() overloads keep
 * the buffer when the length matches and replace it otherwise, so references taken earlier go
 * stale only when the length changes. cshift() rotates the values into a fresh array.
 */
package com.qualara.ac.acbase.collections;

import com.qualara.math.MissingValue;

import java.util.Arrays;

public class VADouble implements Assignable<VADouble>, Cloneable
{
    private double[] array = ArrayUtils.ZERO_DOUBLE_ARRAY;
    
    public VADouble()
    {
    }
    
    public VADouble(int n)
    {
	this(Double.NaN, n);
    }
    
    public VADouble(double iniVal, int n)
    {
	array = ArrayUtils.newArray(iniVal, n);
    }
    
    public VADouble(double[] data)
    {
	array = data != null ? data.clone() : ArrayUtils.ZERO_DOUBLE_ARRAY;
    }

    public void resize(int n)
    {
	resize(n, 0D);
    }
    
    public void resize(int n, double value)
    {
	if(n != array.length)
	{
	    // Padding slots take value, and the first min(n, old length) slots are then copied from
	    // the old array; n of zero or less gives the shared empty constant.
	    double[] arr = (n <= 0 ? ArrayUtils.ZERO_DOUBLE_ARRAY : ArrayUtils.newArray(value, n));
	    if(array.length > 0 && n > 0)
	    {
		System.arraycopy(array, 0, arr, 0, Math.min(n, array.length));
	    }
	    array = arr;
	}
    }
    
    @Override
    public VADouble assign(VADouble rhs)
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

    public void assign(double[] arr)
    {
	if(arr != null)
	{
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
	    array = ArrayUtils.ZERO_DOUBLE_ARRAY;
	}
    }

    public void assign(int n, double value)
    {
	// A matching length refills the current buffer in place; any other length swaps in a new
	// array, detaching it from earlier get() results.
	if(array.length != n)
	{
	    array = ArrayUtils.newArray(value, n);
	}
	else
	{
	    fill(value);
	}
    }
    
    public double[] toArray()
    {
	return array;
    }

    public double[] get()
    {
	return array;
    }

    public void clear()
    {
	array = ArrayUtils.ZERO_DOUBLE_ARRAY;
    }

    public double get(int index)
    {
	return array[index];
    }    
    
    public double back()
    {
	return array.length > 0 ? array[array.length - 1] : Double.NaN;
    }    
    
    public double front()
    {
	return array.length > 0 ? array[0] : Double.NaN;
    }

    public void set(int index, double val)
    {
	array[index] = val;
    }

    public void add(int index, double val)
    {
	array[index] += val;
    }
    
    public boolean isMissing(int index)
    {
	return MissingValue.isMissing(array[index]);
    }
    
    public void setMissing(int index)
    {
	array[index] = Double.NaN;
    }

    public void fill(double val)
    {
	Arrays.fill(array, val);
    }

    public void attach(double[] arr)
    {
	array = arr;
    }
    
    public double[] detach()
    {
	double[] arr = array;
	array = ArrayUtils.ZERO_DOUBLE_ARRAY;
	return arr;
    }

    public int size()
    {
	return array.length;
    }
    
    public double sum()
    {
	return ArrayUtils.sum(array);
    }
    
    @Override
    public VADouble clone()
    {
	try
	{
	    VADouble result = (VADouble) super.clone();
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
    
    /**
     * Cyclic shift.
     * @param shiftCount
     *            number of positions to shift towards the front; negative
     *            values shift towards the back.
     */
    public void cshift(int shiftCount)
    {
	int len = array.length;
	if(len == 0)
	{
	    return;
	}
	if(shiftCount < 0)
	{
	    // Negative counts are raised by a multiple of len so the remainder below lands in
	    // 0..len-1. With len 4 and shift -1: 1/4 is 0, plus 1 gives 4 added, so shift is 3, and
	    // [a,b,c,d] becomes [d,a,b,c]. With shift -4, 8 is added, giving 4, and 4 % 4 is 0, so
	    // nothing moves.
	    shiftCount += (Math.abs(shiftCount) / len + 1) * len;
	}
	shiftCount %= len;
	if(shiftCount > 0)
	{
	    // Element shiftCount goes first, then the rest wrap around; shift 1 turns [a,b,c,d] into
	    // [b,c,d,a].
	    double[] newArr = new double[len];
	    int ind = 0;
	    for(int i = shiftCount; i < len; i++)
	    {
		newArr[ind++] = array[i];
	    }
	    for(int i = 0; i < shiftCount; i++)
	    {
		newArr[ind++] = array[i];
	    }
	    array = newArr;
	}
    }
        
    @Override
    public String toString()
    {
	return "VADouble [array=" + Arrays.toString(array) + "]";
    }
}
