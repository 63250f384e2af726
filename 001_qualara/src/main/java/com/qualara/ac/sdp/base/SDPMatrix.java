/*
 * Matrix of elements addressed by row and column, iterable as (row, column, value) triples.
 */
package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.tuple.Tuple3;

public interface SDPMatrix<T> extends Iterable<Tuple3<Integer, Integer, T>> {
	MatrixType getMatrixType();

	void set(int i, int j, T t);

	T get(int i, int j);

	void clear();

	SDPMatrixElementIterator<T> iterator();
}
