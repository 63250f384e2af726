package com.qualara.ac.descriptives.base;

/**
 * Rectangular Matrix.
 * 
 * @param <T> matrix element type
 */
public interface DERectMatrix<T> extends DEMatrix<T> {
    /**
     * Must be called before set or get; it allocates every element slot.
     */
    void init(int numRows, int numCols);

    int getNumRows();

    int getNumCols();
}
