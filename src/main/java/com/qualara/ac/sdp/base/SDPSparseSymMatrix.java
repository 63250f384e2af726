/*
 * Stores a symmetric dim by dim matrix as a hash map keyed by IndexPair. Each key is normalized so
 * that the row index is greater than the column index, which lets (i, j) and (j, i) share one
 * entry. The diagonal cannot be stored. A null value removes its cell. init must run before use,
 * clear drops the map, and the iterator reports each stored cell once by its normalized indices.
 */
package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Sparse implementation of SDPSymMatrix type.
 * 
 * @param <T> type of the data to be stored in this matrix.
 */
public class SDPSparseSymMatrix<T> implements SDPSymMatrix<T> {
    
    protected int dim = 0;
    
    protected HashMap<IndexPair, T> container = null;

    @Override
    public MatrixType getMatrixType() {
        return MatrixType.SPARSE;
    }

    @Override
    public void init(int dim) {
        this.dim = dim;
        
        // Initial capacity 1; the map grows as cells are added.
        container = new HashMap<IndexPair, T>(1);
    }

    @Override
    public int getDim() {
        return dim;
    }

    @Override
    public void clear() {
        dim = 0;
        
        // Leaves container null, so set, get and iterator throw NullPointerException until init is
        // called again.
        container.clear();
        container = null;
    }

    @Override
    public void set(int i, int j, T value) {
        if (value!=null) {
            // Both orderings resolve to the same key, so set(1, 3, v) followed by get(3, 1)
            // returns v.
            container.put(createIndexPair(i, j), value);
        }
        else {
            container.remove(createIndexPair(i, j));
        }
    }

    @Override
    public T get(int i, int j) {
        return container.get(createIndexPair(i, j));
    }
    
    @Override
    public SDPMatrixElementIterator<T> iterator() {
        return new SDPMatrixElementIterator<T>() {            
            // A single tuple is overwritten on each next(); copy its fields before advancing. Its
            // row index is always greater than its column index.
            private Tuple3<Integer,Integer,T> tuple3 = new Tuple3<Integer,Integer,T>(null,null,null);
            private Iterator<Map.Entry<IndexPair, T>> innerIt = 
                    SDPSparseSymMatrix.this.container.entrySet().iterator();

            @Override
            public boolean hasNext() {
                return innerIt.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Tuple3<Integer, Integer, T> next() {
                Map.Entry<IndexPair, T> entry = innerIt.next();
                tuple3.first = entry.getKey().rowIdx;
                tuple3.second = entry.getKey().colIdx;
                tuple3.third = entry.getValue();

                return tuple3;
            }

            @Override
            public void rewind() {
                // Restarts iteration over the entries in hash order.
                innerIt = 
                     SDPSparseSymMatrix.this.container.entrySet().iterator();
            }
        };
    }

    @Override
    public String toString() {
        return "SymMatrix [dim=" + dim + ", container=" + container + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((container == null) ? 0 : container.hashCode());
        result = prime * result + dim;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SDPSparseSymMatrix other = (SDPSparseSymMatrix) obj;
        if (container == null) {
            if (other.container != null)
                return false;
        } else if (!container.equals(other.container))
            return false;
        if (dim != other.dim)
            return false;
        return true;
    }

    /**
     * Returns the live map with normalized keys; code that fills it directly must keep the row
     * index greater than the column index, or get will not find the entry.
     */
    public HashMap<IndexPair,T> getContainer() {
        return container;
    }
    
    protected IndexPair createIndexPair(int i, int j) {
        // Example: (1, 3) becomes IndexPair(3, 1) and (3, 1) stays IndexPair(3, 1). Equal indices
        // reach the throw below, so set and get on a diagonal cell always fail with
        // INTERNAL_ERROR.
        if (i>j) {
            return new IndexPair(i,j);
        }
        else if (i<j) {
            return new IndexPair(j,i);
        }
        throw new ACException(ACMessages.INTERNAL_ERROR); 
    }
}
