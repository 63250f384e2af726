package com.qualara.ac.sdp.base;

/**
 * Enum class that defines the type of used matrices in the computation. 
 */
public enum MatrixType {
    /**
     * DENSE uses list-backed storage, while SPARSE chooses the sparse implementations in the
     * factory.
     */
    DENSE, SPARSE
}
