package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.tuple.Tuple3;

/**
 * Abstract interface for matrix
 * 
 * @param <T>
 *            Type of the matrix entry.
 */
public interface SDPMatrix<T> extends Iterable<Tuple3<Integer, Integer, T>> {

    /**
     * Get the type of the matrix.
     * 
     * @return the type of the matrix.
     */
    public MatrixType getMatrixType();

    /**
     * Set the value of a matrix entry.
     * 
     * @param i
     *            Row index.
     * @param j
     *            Column index.
     * @param value
     *            the value of the matrix entry.
     */
    public void set(int i, int j, T value);
    
    /**
     * Get the value of a matrix entry.
     * 
     * @param i
     *            Row index.
     * @param j
     *            Column index.
     * @return The entry value.
     */
    public T get(int i, int j);
    
    /**
     * Clear the matrix.
     */
    public void clear();
    /**
     * Get an iterator over the entries of the matrix.
     * 
     * @return an iterator over the entries of the matrix.
     */
    public SDPMatrixElementIterator<T> iterator();
}
