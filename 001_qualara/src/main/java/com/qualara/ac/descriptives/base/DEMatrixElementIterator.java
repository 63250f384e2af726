package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.Iterator;

/** Interface for an iterator of matrix elements
 * 
 *
 * @param <T>
 */
public interface DEMatrixElementIterator<T> 
	extends Iterator<Tuple3<Integer, Integer, T>> {
	
	/**
	 * Each tuple holds the row, the column and the value of one element.
	 */
	@Override
	public Tuple3<Integer, Integer, T> next();
	
	/**
	 * Resets the iterator to the first element so the matrix can be walked again.
	 */
	public void rewind ();
}
