package com.qualara.ac.sdp.base;

/**
 * Base interface for all Symmetric Matrix.
 * T defines the type associated for each matrix entry.
 */
public interface SDPSymMatrix<T> extends SDPMatrix<T> {
    /**
     * Initializes this object.
     * @param dim the size of the matrix
     */
    void init(int dim);
    
    /**
     * getter for dimension of the matrix.
     * @return dimension of the matrix
     */
    int getDim();
}
