/*
 * Stores a symmetric matrix as a flat list that holds only the cells strictly below the diagonal,
 * so (i, j) and (j, i) share one slot. init must run before set or get, because the list stays
 * null until then. Iteration is handed to DenseSymMatrixElementIterator.
 */
package com.qualara.ac.descriptives.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 2D Symmetric Matrix of elements.
 * 
 * @param <T> matrix element type
 */
public class DEDenseSymMatrix<T> implements DESymMatrix<T> {
    protected int dim = 0;
    protected List<T> container = null;

    public DEDenseSymMatrix() {
    }

    @Override
    public MatrixType getMatrixType() {
	return MatrixType.DENSE;
    }

    @Override
    public void init(final int dim) {
	this.dim = dim;
	// There are dim * (dim - 1) / 2 slots, one per unordered pair of distinct indices; dim 4 gives
	// 6.
	int length = dim * (dim - 1) / 2;
	container = new ArrayList<T>(length);
	for (int i = 0; i < length; ++i)
	    container.add(null);
    }

    @Override
    public int getDim() {
	return dim;
    }

    @Override
    public void clear() {
	dim = 0;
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

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	if (getClass() != obj.getClass())
	    return false;
	@SuppressWarnings("unchecked")
	DEDenseSymMatrix<T> other = (DEDenseSymMatrix<T>) obj;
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
     * The larger index r picks the start of its row at r * (r - 1) / 2, and the smaller index is
     * added to it. Both (1, 3) and (3, 1) map to 3 + 1 = 4.
     */
    protected int vecIndex(final int i, final int j) {
	if (i < j) {
	    return j * (j - 1) / 2 + i;
	} else if (i == j) {
	    return Integer.MAX_VALUE;
	}

	return i * (i - 1) / 2 + j;
    }
}
