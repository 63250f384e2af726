/*
 * Adapts a CachedRecords list to the framework's Traversable interface by passing hasNext and next
 * to a single iterator taken from the list when the object is built.
 */
package com.qualara.ac.acbase.channels;

import com.qualara.analyticframework.api.Traversable;

import java.util.Iterator;

public class CachedRecordsIterator implements Traversable<double[]> {

    private CachedRecords cachedRecords = null;
    private Iterator<double[]> iterator = null;

    public CachedRecordsIterator(CachedRecords cachedRecords) {
        this.cachedRecords = cachedRecords;
        iterator = this.cachedRecords.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public double[] next() {
        return iterator.next();
    }
    


}
