package com.qualara.ac.sdp.base;

/**
 * Defines a rectangular matrix.
 * 
 * @param <T> Data type.
 */
public interface SDPRectMatrix<T> extends SDPMatrix<T> {
    /**
     * Initializes the matrix with the given dimensions.
     * @param numRows number of rows.
     * @param numCols number of columns.
     */
    public void init(int numRows, int numCols);
    
    /**
     * Gets the number of rows of the matrix.
     * 
     * @return Number of rows.
     */
    public int getNumRows();
    
    /**
     * Gets the number of columns of the matrix.
     * 
     * @return Number of columns.
     */
    public int getNumCols();
}
