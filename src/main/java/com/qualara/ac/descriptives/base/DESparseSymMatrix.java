/*
 * Keeps only the non-null off-diagonal cells of a symmetric matrix of size dim in a hash map keyed
 * by index pair. Every key is normalised so the larger index is the row: set(2, 5, v) stores under
 * (5, 2), and get(2, 5) and get(5, 2) both find v. A diagonal index such as (3, 3) is rejected
 * with an ACException. init must run before set, get, iterator or clear, because the map exists
 * only between init and clear. The iterator yields each stored pair once, always with row greater
 * than column, in hash order.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Symmetric matrix class (sparse)
 * Doesn't support element removing operation
 */
public class DESparseSymMatrix<T> implements DESymMatrix<T>
{
    protected int dim = 0;
    /**
     * Null until init runs and again after clear.
     */
    protected HashMap<IndexPair, T> container = null;

    @Override
    public MatrixType getMatrixType()
    {
        return MatrixType.SPARSE;
    }
    
    @Override
    public void init(int dim)
    {
        this.dim = dim;
        // Initial capacity 1; the map grows as cells are added.
        container = new HashMap<IndexPair, T>(1);
    }

    @Override
    public int getDim()
    {
        return dim;
    }

    @Override
    public void clear()
    {
        dim = 0;
        // Requires a prior init, since the map is emptied through this reference before it is
        // dropped.
        container.clear();
        container = null;
    }

    @Override
    public void set(int i, int j, T value)
    {
        if (value != null)
        {
            // Both store and delete go through createIndexPair, so a diagonal index throws before
            // the map is touched, even when the value is null.
            container.put(createIndexPair(i, j), value);
        }
        else
        {
            container.remove(createIndexPair(i, j));
        }
    }

    @Override
    public T get(int i, int j)
    {
        return container.get(createIndexPair(i, j));
    }

    @Override
    public DEMatrixElementIterator<T> iterator()
    {
        return new DEMatrixElementIterator<T>() {

            // The same tuple is returned by every next call and overwritten each time.
            private Tuple3<Integer, Integer, T> tuple3 = new Tuple3<Integer, Integer, T>(null, null, null);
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
                // Restarts from the beginning of the map's current entries.
                innerIt = container.entrySet().iterator();
            }
        };
    }

    @Override
    public String toString()
    {
        return "SymMatrix [dim=" + dim + ", container=" + container + "]";
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((container == null) ? 0 : container.hashCode());
        // Dimension and stored cells form both the hash and the equality test.
        result = prime * result + dim;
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
        DESparseSymMatrix other = (DESparseSymMatrix) obj;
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
        if (dim != other.dim)
        {
            return false;
        }
        return true;
    }

    /**
     * Returns the live map; entries put here directly skip the normalisation in createIndexPair,
     * so get finds only keys whose row index exceeds their column index.
     */
    public HashMap<IndexPair, T> getContainer()
    {
        return container;
    }    
    
    /**
     * Builds the key with the larger index as row; diagonal elements are not allowed
     */
    protected IndexPair createIndexPair(int i, int j)
    {
        // Keeps each off-diagonal pair in one slot: (1, 4) and (4, 1) both give key (4, 1).
        if (i > j)
        {
            return new IndexPair(i, j);
        }
        else
        if (i < j)
        {
            return new IndexPair(j, i);
        }
        else
        {
            // Reached only when i equals j, since diagonal cells are never stored.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }
      
}
