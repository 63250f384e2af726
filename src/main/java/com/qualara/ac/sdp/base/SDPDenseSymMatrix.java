/*
 * Stores a symmetric matrix with no diagonal by keeping only the strictly lower triangle in a flat
 * list, so (i, j) and (j, i) share one slot. init sizes the list to dim * (dim - 1) / 2 null
 * slots, and the iterator hands the triangle to DenseSymMatrixElementIterator. clear drops the
 * list until init runs again.
 */
package com.qualara.ac.sdp.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides operations for a symmetric, dense matrix.
 * 
 * @param <T>
 *            The underlying type of the vector.
 */
public class SDPDenseSymMatrix<T> implements SDPSymMatrix<T> {
    protected int dim = 0;
    protected List<T> container = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.sdp.base.SDPMatrix#getMatrixType()
     */
    @Override
    public MatrixType getMatrixType() {
        return MatrixType.DENSE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.sdp.base.SDPSymMatrix#init(int)
     */
    @Override
    public void init(int dim) {
        this.dim = dim;
        // For dim 4 this is 6 slots; dim 0 or 1 gives an empty list.
        final int length = dim * (dim - 1) / 2;
        container = new ArrayList<T>(length);
        for (int i = 0; i < length; ++i) {
            container.add(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.sdp.base.SDPSymMatrix#getDim()
     */
    @Override
    public int getDim() {
        return dim;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.sdp.base.SDPSymMatrix#clear()
     */
    @Override
    public void clear() {
        dim = 0;
        container = null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.sdp.base.SDPSymMatrix#set(int, int, T)
     */
    @Override
    public void set(int i, int j, T value) {
        // Writing (i, j) also sets (j, i), since both map to the same slot.
        container.set(vecIndex(i, j), value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.sdp.base.SDPSymMatrix#get(int,
     * int)
     */
    @Override
    public T get(int i, int j) {
        return container.get(vecIndex(i, j));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.sdp.base.SDPSymMatrix#iterator()
     */
    @Override
    public SDPMatrixElementIterator<T> iterator() {
        // The iterator yields only pairs with i > j, one per stored slot.
        return new DenseSymMatrixElementIterator<T>(this);
    }

    @Override
    public String toString() {
        return "SymMatrix [dim=" + dim + ", container=" + container + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((container == null) ? 0 : container.hashCode());
        result = prime * result + dim;
        return result;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SDPDenseSymMatrix other = (SDPDenseSymMatrix) obj;
        if (container == null) {
            if (other.container != null)
                return false;
        } else if (!container.equals(other.container))
            return false;
        if (dim != other.dim)
            return false;
        return true;
    }

    protected int vecIndex(int i, int j) {
        // Swaps the indices so the larger one is the row: (1, 3) and (3, 1) both give 3 * 2 / 2 +
        // 1 = 4; a diagonal pair yields Integer.MAX_VALUE, so get or set there throws the list's
        // IndexOutOfBoundsException.
        if (i < j) {
            return j * (j - 1) / 2 + i;
        } else if (i == j) {
            // diagonal entries are not stored
            return Integer.MAX_VALUE;
        }
        // Rows start at offset i * (i - 1) / 2: row 1 at 0, row 2 at 1, row 3 at 3.
        return i * (i - 1) / 2 + j;
    }
}
