package com.qualara.shared.core_tools.dictionary;

import java.util.Iterator;

/**
 * Goes through the cases of a data source in order: each next() gives the values of one case for
 * the variables the iterator was made for, and hasNext() tells whether a case is left.
 */
public interface ICaseIterator extends Iterator<Object[]>
{
}
