/*
 * A RecordIterator proxy that forwards each call through the ProxyBuilder helpers, so any failure
 * in the wrapped iterator surfaces as an AFException.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

public class ProxyRecordIterator implements RecordIterator {
    private RecordIterator prev;

    public ProxyRecordIterator(RecordIterator prev) {
        this.prev = prev;
    }

    public boolean hasNext() {
        return ProxyBuilder.hasNext(prev);
    }

    public Record next() {
        return ProxyBuilder.next(prev);
    }

    public float getProgress() {
        return ProxyBuilder.makeProgress(prev);
    }
}
