package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.tuple.Tuple3;

import java.util.Iterator;

/**
 * This class is an iterator for {@link SDPMatrix} or its subinterface.
 * @param <T>
 *            Type of the matrix entry.
 * 
 */
public interface SDPMatrixElementIterator<T> extends Iterator<Tuple3<Integer, Integer, T>> {

    /*
     * return an element of {@link SDPMatrix} or its subinterface
     */
    public Tuple3<Integer, Integer, T> next();

    /**
     * rewinding the iterator
     */
    public void rewind();
}
