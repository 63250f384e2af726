/*
 * Walks the strictly lower triangle of a symmetric matrix one row at a time: (1,0), (2,0), (2,1),
 * (3,0) and so on. That gives dim * (dim - 1) / 2 elements and skips the diagonal. The same tuple
 * object is returned on every call, so a caller that keeps an element must copy it before calling
 * next again.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;

/**************************************************************************************************
 * An element iterator for <code>DESymMatrix</code>.
 **************************************************************************************************/
class DenseSymMatrixElementIterator<T> implements DEMatrixElementIterator<T> {

	private Tuple3<Integer, Integer, T> tuple3  = new Tuple3<Integer, Integer, T>(null, null, null);
	
	private int i = 1;
	private int j = 0;
	private int dim = 0;
	private DEMatrix<T> innerMatrix;

	public DenseSymMatrixElementIterator(DESymMatrix<T> innerMatrix) {
		this.innerMatrix = innerMatrix;
		this.i = 1;
		this.j = 0;
		this.dim = innerMatrix.getDim();
	}
	
	@Override
	public boolean hasNext() {
		// With dim below 2, this is false from the start.
		return i < this.dim && j < i;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Tuple3<Integer, Integer, T> next() {
		tuple3.first = i;
		tuple3.second = j;
		tuple3.third = this.innerMatrix.get(i, j);
		
		// When j reaches i - 1, the walk moves to the start of the next row; dim 3 yields (1,0),
		// (2,0), (2,1) and then stops at i = 3.
		if (j == (i - 1)) {
			// row-major order
			i++;
			j = 0;
		} else {
			j++;
		}
		
		return tuple3;
	}

	@Override
	public void rewind() {
		// Only the position is reset; dim keeps the value read at construction.
		this.i = 1;
		this.j = 0;
	}

}
