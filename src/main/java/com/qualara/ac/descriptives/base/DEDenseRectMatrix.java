/*
 * Stores a rows-by-columns matrix in one flat list in row-major order, so element (i, j) sits at
 * index i * numCols + j. init must run before set, get or iteration, since the list stays null
 * until then, and clear sets it back to null. The iterator walks the elements row by row.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.ArrayList;
import java.util.List;

/**
 * Dense Rectangular Matrix of elements.
 * 
 * @param <T> matrix element type
 */
public class DEDenseRectMatrix<T> implements DERectMatrix<T> {
    protected int numRows = 0;
    protected int numCols = 0;
    protected List<T> container = null;

    public DEDenseRectMatrix() {
    }

    @Override
    public MatrixType getMatrixType() {
	return MatrixType.DENSE;
    }

    @Override
    public void init(final int numRows, final int numCols) {
	this.numRows = numRows;
	this.numCols = numCols;

	// Every slot starts as null; for example, init(2, 3) creates six null entries.
	final int length = numRows * numCols;
	container = new ArrayList<T>(length);
	for (int i = 0; i < length; ++i)
	    container.add(null);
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
	container = null;
    }

    @Override
    public void set(final int i, final int j, final T value) {
	container.set(vecIndex(i, j), value);
    }

    @Override
    public T get(final int i, final int j) {
	return container.get(vecIndex(i, j));
    }

    @Override
    public DEMatrixElementIterator<T> iterator() {
	DEMatrixElementIterator<T> result = new DEMatrixElementIterator<T>() {

	    // Each call to next returns this same Tuple3 and overwrites it on the following call, so
	    // callers must copy any values they keep.
	    private Tuple3<Integer, Integer, T> tuple3 = new Tuple3<Integer, Integer, T>(null, null, null);
	    private int i = 0;
	    private int j = 0;

	    @Override
	    public boolean hasNext() {
		// With zero rows or zero columns this is false at once, so the iterator yields nothing.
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
		tuple3.third = DEDenseRectMatrix.this.get(i, j);
		// At the last column the position wraps to column 0 of the next row; with 3 columns, (0,
		// 2) is followed by (1, 0).
		if (j == numCols - 1) {
		    ++i;
		    j = 0;
		} else
		    ++j;
		return tuple3;
	    }

	    @Override
	    public void rewind() {
		i = 0;
		j = 0;
	    }
	};
	return result;
    }

    @Override
    public String toString() {
	return "RectMatrix [numRows=" + numRows + ", numCols=" + numCols + ", container=" + container + "]";
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	// Hash and equality both depend on the list contents and on both dimensions.
	result = prime * result + ((container == null) ? 0 : container.hashCode());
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
	@SuppressWarnings("unchecked")
	DEDenseRectMatrix<T> other = (DEDenseRectMatrix<T>) obj;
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
	return container;
    }

    /**
     * Row-major offset: with numCols 4, (2, 1) maps to 2 * 4 + 1 = 9. Indices are not checked
     * here; only the list's own bounds apply.
     */
    private int vecIndex(final int i, final int j) {
	return i * numCols + j;
    }
}
