/*
 * Walks the strictly lower triangle of a symmetric matrix row by row, yielding (i, j, value) with
 * j < i and reading each value through get; diagonal entries are never visited.
 */
package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.tuple.Tuple3;

/**
 * Iterator which iterates over elements of a symmetric matrix.
 */
class DenseSymMatrixElementIterator<T> implements
        SDPMatrixElementIterator<T> {
    /**
     * One tuple is reused and overwritten by every next call, so callers must copy its fields
     * before advancing.
     */
    private Tuple3<Integer, Integer, T> tuple3 = new Tuple3<Integer, Integer, T>(
            null, null, null);
    private int i = 1;
    private int j = 0;
    private int dim = 0;

    private SDPMatrix<T> innerMatrix;

    public DenseSymMatrixElementIterator(SDPSymMatrix<T> innerMatrix) {
        this.innerMatrix = innerMatrix;
        i = 1;
        j = 0;
        dim = innerMatrix.getDim();
    }

    @Override
    public boolean hasNext() {
        // With dim 0 or 1 this is false at once; dim 3 yields (1,0), (2,0), (2,1).
        return i < dim && j < i;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Tuple3<Integer, Integer, T> next() {
        tuple3.first = i;
        tuple3.second = j;
        tuple3.third = innerMatrix.get(i, j);
        if (j == i - 1) {
            i++;
            j = 0;
        } else {
            j++;
        }
        return tuple3;
    }

    @Override
    public void rewind() {
        i = 1;
        j = 0;
    }
}
