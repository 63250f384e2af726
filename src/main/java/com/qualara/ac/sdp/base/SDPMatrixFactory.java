package com.qualara.ac.sdp.base;

/**
 * This class implements the factory of {@link SDPMatrix} and
 * {@link SDPSymMatrix} type.
 * 
 */
public class SDPMatrixFactory {
    /**
     * The field holds the {@link MatrixType} value, default is
     * {@link MatrixType#DENSE}.
     */
    private MatrixType matrixType = MatrixType.DENSE;

    /**
     * Constructor.
     */
    public SDPMatrixFactory() {
        // With no type given, the factory creates dense matrices.
        this(MatrixType.DENSE);
    }

    /**
     * Constructor.
     * 
     * @param matrixType
     *            The value of {@link MatrixType}
     */
    public SDPMatrixFactory(MatrixType matrixType) {
        this.matrixType = matrixType;
    }

    /**
     * Get the value of {@link MatrixType}.
     * 
     * @return The value of {@link MatrixType}.
     */
    public MatrixType getMatrixType() {
        return this.matrixType;
    }
    
    /**
     * Create an instance of {@link SDPSymMatrix} with the type specified in matrixType.
     * 
     * @param <T>
     *            Type of the matrix entry.
     * @return Created instance of {@link SDPSymMatrix}.
     */
    public <T> SDPSymMatrix<T> createSymMatrix() {
        // The type fixed at construction decides the implementation for every matrix this factory
        // creates.
        return SDPMatrixFactory.createSymMatrix(this.matrixType);
    }

    /**
     * Create an instance of {@link SDPSymMatrix} with given type.
     * 
     * @param type
     *            Matrix type
     * @param <T>
     *            Type of the matrix entry.
     * @return Created instance of {@link SDPSymMatrix}.
     */
    public static <T> SDPSymMatrix<T> createSymMatrix(MatrixType type) {
        SDPSymMatrix<T> result = null;
        // Dense and sparse map to their own classes; a null type matches neither branch, so null
        // is returned.
        if (type == MatrixType.DENSE) {
            result = new SDPDenseSymMatrix<T>();
        } else if (type == MatrixType.SPARSE) {
            result = new SDPSparseSymMatrix<T>();
        }
        return result;
    }

    /**
     * Create an instance of {@link SDPMatrix} with the type specified in
     * matrixType.
     * 
     * @param <T>
     *            Type of the matrix entry.
     * @return Created instance of {@link SDPMatrix}.
     */
    public <T> SDPRectMatrix<T> createRectMatrix() {
        return SDPMatrixFactory.createRectMatrix(this.matrixType);
    }

    /**
     * Create an instance of {@link SDPMatrix} with given type.
     * 
     * @param type
     *            Matrix type
     * @param <T>
     *            Type of the matrix entry.
     * @return Created instance of {@link SDPMatrix}.
     */
    public static <T> SDPRectMatrix<T> createRectMatrix(MatrixType type) {
        SDPRectMatrix<T> result = null;
        // As with symmetric matrices, a null type gives a null result, and the caller must check
        // for it.
        if (type == MatrixType.DENSE) {
            result = new SDPDenseRectMatrix<T>();
        } else if (type == MatrixType.SPARSE) {
            result = new SDPSparseRectMatrix<T>();
        }
        return result;
    }
}
