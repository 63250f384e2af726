package com.qualara.ac.descriptives.base;

/**
 * Common interface for all types symmetric matrices
 * 
 */
public interface DESymMatrix<T> extends DEMatrix<T>
{
    
    /**
     * Initalize the symmetric matrix with dimension
     */
    public void init(int dim);
    
    /**
     * @return dimension of the symmetric matrix
     */
    public int getDim();
    
}
