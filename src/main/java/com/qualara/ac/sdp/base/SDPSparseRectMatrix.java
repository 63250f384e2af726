/*
 * Stores a numRows by numCols matrix as a hash map from IndexPair to value, holding only cells
 * whose value is non-null. init must run before set, get, iterator or getContainer, because it
 * creates the map; clear drops the map again. Reads of absent cells yield null. The iterator walks
 * the map's entries in hash order and hands out one shared Tuple3.
 */
package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Sparse implementation of SDPRectMatrix type.
 * 
 * @param <T> type of the data to be stored in this matrix.
 */
public class SDPSparseRectMatrix<T> implements SDPRectMatrix<T> {
    
    /**
     * Dimensions are only recorded here; set and get do not consult them.
     */
    protected int numRows = 0;
    protected int numCols = 0;
    
    /**
     * Null until init is called; holds only cells with non-null values.
     */
    protected HashMap<IndexPair, T> container = null;

    @Override
    public MatrixType getMatrixType() {
        return MatrixType.SPARSE;
    }

    @Override
    public void init(int numRows, int numCols) {
        this.numRows = numRows;
        this.numCols = numCols;
        
        // A fresh map replaces any earlier one, so calling init again discards all stored cells.
        container = new HashMap<IndexPair, T>();
    }

    @Override
    public int getNumRows() {
        return numRows;
    }

    @Override
    public int getNumCols() {
        return numCols;
    }

    @Override
    public void clear() {
        numRows = 0;
        numCols = 0;

        // After this, container is null, so set, get and iterator throw NullPointerException until
        // init is called again.
        container.clear();
        container = null;
    }

    @Override
    public void set(int i, int j, T value) {
        // A null value removes the key, so the map never stores null and get returns null for both
        // unset and cleared cells.
        if (value!=null) {
            container.put(new IndexPair(i,j), value);
        }
        else {
            container.remove(new IndexPair(i,j));
        }
    }

    @Override
    public T get(int i, int j) {
        return container.get(new IndexPair(i,j));
    }

    @Override
    public SDPMatrixElementIterator<T> iterator() {
        return new SDPMatrixElementIterator<T>() {            
            // One tuple is reused: every next() overwrites and returns this same object, so a
            // caller must copy its fields before calling next() again.
            private Tuple3<Integer,Integer,T> tuple3 = new Tuple3<Integer,Integer,T>(null,null,null);
            private Iterator<Map.Entry<IndexPair, T>> innerIt = 
                    SDPSparseRectMatrix.this.container.entrySet().iterator();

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
                // Starts a new entry-set iterator, so iteration restarts from the first entry in
                // the map's hash order.
                innerIt = 
                     SDPSparseRectMatrix.this.container.entrySet().iterator();
            }
        };
    }

    @Override
    public String toString() {
        return "RectMatrix [numRows=" + numRows + ", numCols=" + numCols
                + ", container=" + container + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Equality and hash depend on the stored cells and both dimensions, not on insertion
        // order, so matrices with the same non-null cells and sizes compare equal.
        result = prime * result
                + ((container == null) ? 0 : container.hashCode());
        result = prime * result + numCols;
        result = prime * result + numRows;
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
        SDPSparseRectMatrix other = (SDPSparseRectMatrix) obj;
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
    
    /**
     * Returns the live map, so callers that put entries directly, as the deserializer does, skip
     * set's rule of removing nulls.
     */
    public HashMap<IndexPair,T> getContainer() {
        return container;
    }
}
