/*
 * Creates empty dense or sparse symmetric and rectangular matrices. The instance methods use the
 * type fixed at construction, which is DENSE unless one is given, while the static methods take
 * the type on each call.
 */
package com.qualara.ac.descriptives.base;

/**
 * DE matrix factory.
 */
public class DEMatrixFactory {
    private MatrixType matrixType = MatrixType.DENSE;

    public DEMatrixFactory() {
        this(MatrixType.DENSE);
    }

    public DEMatrixFactory(final MatrixType matrixType) {
        this.matrixType = matrixType;
    }

    public MatrixType getMatrixType() {
        return matrixType;
    }

    public <T> DESymMatrix<T> createSymMatrix() {
        return createSymMatrix(matrixType);
    }

    public static <T> DESymMatrix<T> createSymMatrix(final MatrixType type) {
        // Any type other than DENSE or SPARSE, null included, leaves the result null.
        DESymMatrix<T> result = null;
        if (type == MatrixType.DENSE) {
            result = new DEDenseSymMatrix<T>();
        } else if (type == MatrixType.SPARSE) {
            result = new DESparseSymMatrix<T>();
        }

        return result;
    }

    public <T> DERectMatrix<T> createRectMatrix() {
        return createRectMatrix(matrixType);
    }

    public static <T> DERectMatrix<T> createRectMatrix(final MatrixType type) {
        DERectMatrix<T> result = null;
        // The matrix comes back without dimensions, so init must run before set or get.
        if (type == MatrixType.DENSE) {
            result = new DEDenseRectMatrix<T>();
        } else if (type == MatrixType.SPARSE) {
            result = new DESparseRectMatrix<T>();
        }

        return result;
    }

}
