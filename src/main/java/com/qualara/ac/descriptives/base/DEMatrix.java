package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;

/**
 * Matrix of elements.
 * 
 * @param <T> matrix element type
 */
public interface DEMatrix<T> extends Iterable<Tuple3<Integer, Integer, T>> {
    /**
     * Returns matrix type.
     * 
     * @return matrix type.
     */
    public MatrixType getMatrixType();

    /**
     * Sets the element at index (i, j).
     * 
     * @param i element row index
     * @param j element column index
     * @param value - value to set
     */
    public void set(int i, int j, T value);

    /**
     * Gets the element value at index (i, j).
     * 
     * @param i element row index
     * @param j element column index
     */
    public T get(int i, int j);

    /**
     * Clear up data.
     */
    public void clear();

    /**
     * Narrows the Iterable return type to the matrix iterator that also supports rewind.
     */
    public DEMatrixElementIterator<T> iterator();
}
