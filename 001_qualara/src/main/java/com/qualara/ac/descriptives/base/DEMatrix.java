package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;

/**
 * Matrix interface
 * 
 * @param <T>
 *            Matrix Element Type
 * 
 */
public interface DEMatrix<T> extends Iterable<Tuple3<Integer, Integer, T>> {

	/**
	 * Reports the storage kind of this matrix.
	 */
	public MatrixType getMatrixType();

	/**
	 * Sets the specified element for the matrix.
	 * 
	 * @param row
	 *            Index of the row to set.
	 * @param col
	 *            Index of the column to set.
	 * @param val
	 *            The value to be set.
	 */
	public void set(int row, int col, T val);

	/**
	 * Gets the stored value at the specified row and column within the matrix.
	 * 
	 * @param row
	 *            The row to get the value from.
	 * @param col
	 *            The column to get the value from.
	 * @return The stored value.
	 */
	public T get(int row, int col);

	/**
	 * clear matrix
	 */
	public void clear();

	/**
	 * Narrows the return type so callers get rewind as well as plain iteration.
	 */
	@Override
	public DEMatrixElementIterator<T> iterator();
}
