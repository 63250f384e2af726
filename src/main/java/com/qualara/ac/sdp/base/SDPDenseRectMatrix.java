/*
 * Stores a rectangular matrix as one flat list in row-major order, mapping (i, j) to slot i *
 * numCols + j. init fixes the shape and fills every slot with null, get and set go through that
 * mapping, and the iterator walks all cells in the same order. clear drops the list, so init must
 * run again before any get or set.
 */
package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides operations for a dense matrix.
 *
 * @param <T>
 *            The underlying type of the vector.
 */
public class SDPDenseRectMatrix<T> implements SDPRectMatrix<T> {
    protected int numRows = 0;
    protected int numCols = 0;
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
     * com.qualara.ac.sdp.base.SDPRectMatrix#init(int, int)
     */
    @Override
    public void init(int numRows, int numCols) {
        this.numRows = numRows;
        this.numCols = numCols;
        // The product is computed in int; with 3 rows and 4 columns the list gets 12 null slots.
        // Calling init again discards the previous contents.
        final int length = numRows * numCols;
        container = new ArrayList<T>(length);
        for (int i = 0; i < length; ++i) {
            container.add(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.sdp.base.SDPRectMatrix#getNumRows()
     */
    @Override
    public int getNumRows() {
        return numRows;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.sdp.base.SDPRectMatrix#getNumCols()
     */
    @Override
    public int getNumCols() {
        return numCols;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.sdp.base.SDPRectMatrix#clear()
     */
    @Override
    public void clear() {
        // After this, get and set throw NullPointerException until init is called again.
        numRows = 0;
        numCols = 0;
        container = null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.sdp.base.SDPRectMatrix#set(int, int, T)
     */
    @Override
    public void set(int i, int j, T value) {
        // Relies on callers keeping 0 <= j < numCols; a larger j is not rejected and lands in a
        // slot of a following row.
        container.set(vecIndex(i, j), value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.sdp.base.SDPRectMatrix#get(int,
     * int)
     */
    @Override
    public T get(int i, int j) {
        return container.get(vecIndex(i, j));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.sdp.base.SDPRectMatrix#iterator()
     */
    @Override
    public SDPMatrixElementIterator<T> iterator() {
        return new SDPMatrixElementIterator<T>() {
            // One tuple is reused for every element, so callers must copy it before calling next
            // again.
            private Tuple3<Integer, Integer, T> tuple3 = new Tuple3<Integer, Integer, T>(null, null, null);
            private int i = 0;
            private int j = 0;

            @Override
            public boolean hasNext() {
                // Reads numRows and numCols from the matrix on each call, so an empty shape ends
                // iteration at once and a re-init during iteration changes the bounds.
                return i < numRows && j < numCols;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Tuple3<Integer, Integer, T> next() {
                tuple3.first = i;
                tuple3.second = j;
                tuple3.third = get(i, j);
                // At the last column the cursor wraps to column 0 of the next row; with 2 columns
                // it goes (0,0), (0,1), (1,0), (1,1).
                if (j == numCols - 1) {
                    ++i;
                    j = 0;
                } else {
                    ++j;
                }
                return tuple3;
            }

            @Override
            public void rewind() {
                i = 0;
                j = 0;
            }
        };
    }

    @Override
    public String toString() {
        return "RectMatrix [numRows=" + numRows + ", numCols=" + numCols + ", container=" + container + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Entries are hashed and compared element by element through the list, so T needs
        // consistent equals and hashCode.
        result = prime * result + ((container == null) ? 0 : container.hashCode());
        result = prime * result + numCols;
        result = prime * result + numRows;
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
        SDPDenseRectMatrix other = (SDPDenseRectMatrix) obj;
        if (container == null) {
            if (other.container != null)
                return false;
        } else if (!container.equals(other.container))
            return false;
        if (numCols != other.numCols)
            return false;
        if (numRows != other.numRows)
            return false;
        return true;
    }

    public List<T> getContainer() {
        // Returns the backing list itself, so writes through it change this matrix.
        return container;
    }

    private int vecIndex(int i, int j) {
        return i * numCols + j;
    }
}
