/*
 * Iterates matrix elements as (row, column, value) triples and can rewind to start over.
 */
package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.Iterator;

public interface SDPMatrixElementIterator<T> extends Iterator<Tuple3<Integer, Integer, T>> {
	Tuple3<Integer, Integer, T> next();

	void rewind();
}
