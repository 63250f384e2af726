/*
 * Keeps only the non-null cells of a rectangular matrix in a hash map keyed by row and column
 * index pair, with the row and column counts stored beside it and not checked against the indices
 * passed to set or get. The map is created by init and dropped by clear, so init must run before
 * any set, get, iterator or clear call. The iterator walks the map's entries in hash order rather
 * than row order, yielding only cells that were set to a non-null value.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Rectangular matrix class (sparse)
 * Doesn't support element removing operation
 */
public class DESparseRectMatrix<T> implements DERectMatrix<T>
{
    protected int numRows = 0;
    protected int numCols = 0;
    /**
     * Null until init runs and again after clear; get, set, iterator and clear dereference it
     * without a check.
     */
    protected HashMap<IndexPair, T> container = null;

    @Override
    public MatrixType getMatrixType()
    {
        return MatrixType.SPARSE;
    }

    @Override
    public void init(int numRows, int numCols)
    {
        this.numRows = numRows;
        this.numCols = numCols;
        container = new HashMap<IndexPair, T>();
    }

    @Override
    public int getNumRows()
    {
        return numRows;
    }

    @Override
    public int getNumCols()
    {
        return numCols;
    }

    @Override
    public void clear()
    {
        numRows = 0;
        numCols = 0;
        // Requires a prior init, since the map is emptied through this reference before it is
        // dropped.
        container.clear();
        container = null;
    }

    @Override
    public void set(int i, int j, T value)
    {
        // A null value deletes the cell instead of storing null, so the map never holds null
        // values and get returns null for unset and cleared cells alike.
        if (value != null)
        {
            container.put(new IndexPair(i, j), value);
        }
        else
        {
            container.remove(new IndexPair(i, j));
        }
    }

    @Override
    public T get(int i, int j)
    {
        return container.get(new IndexPair(i, j));
    }

    @Override
    public DEMatrixElementIterator<T> iterator()
    {
        return new DEMatrixElementIterator<T>() {

            // One tuple is shared by every call to next, which overwrites its fields, so a caller
            // must copy them before advancing.
            private Tuple3<Integer, Integer, T> tuple3 = new Tuple3<Integer, Integer, T>(null, null, null);
            // Created when the iterator is built, so init must already have run.
            private Iterator<Map.Entry<IndexPair, T>> innerIt = container.entrySet().iterator();

            @Override
            public boolean hasNext()
            {
                return innerIt.hasNext();
            }

            @Override
            public void remove()
            {
                throw new UnsupportedOperationException();
            }

            @Override
            public Tuple3<Integer, Integer, T> next()
            {
                Map.Entry<IndexPair, T> entry = innerIt.next();
                tuple3.first = entry.getKey().rowIdx;
                tuple3.second = entry.getKey().colIdx;
                tuple3.third = entry.getValue();
                return tuple3;
            }

            @Override
            public void rewind()
            {
                // Starts a fresh pass over the current entries, including cells set since the
                // previous pass.
                innerIt = container.entrySet().iterator();
            }
        };
    }

    @Override
    public String toString()
    {
        return "RectMatrix [numRows=" + numRows + ", numCols=" + numCols + ", container=" + container + "]";
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Combines the same three fields that equals compares, so equal matrices give equal
        // hashes.
        result = prime * result + ((container == null) ? 0 : container.hashCode());
        result = prime * result + numCols;
        result = prime * result + numRows;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DESparseRectMatrix other = (DESparseRectMatrix) obj;
        // Two matrices with identical stored cells but different row or column counts are not
        // equal.
        if (container == null)
        {
            if (other.container != null)
            {
                return false;
            }
        }
        else if (!container.equals(other.container))
        {
            return false;
        }
        if (numCols != other.numCols)
        {
            return false;
        }
        if (numRows != other.numRows)
        {
            return false;
        }
        return true;
    }

    /**
     * Hands out the live map, which the serializer iterates and fills directly.
     */
    public HashMap<IndexPair, T> getContainer()
    {
        return container;
    }
    
}
