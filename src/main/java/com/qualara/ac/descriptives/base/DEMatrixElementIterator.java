/*
 * Walks matrix elements as (row, column, value) triples and can be rewound to start over.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.Iterator;

/**
 * Matrix iterator.
 * 
 * @param <T> element type
 */
public interface DEMatrixElementIterator<T> extends Iterator<Tuple3<Integer, Integer, T>> {

    public Tuple3<Integer, Integer, T> next();

    public void rewind();
}
