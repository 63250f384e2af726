/*
 * Presents one record as a RecordIterator, which lets score hand a single record to the wrapper.
 * hasNext is true until next is first called, and rewind makes the same record available again.
 */
package com.qualara.ae.componentframework.proxy.impl;

import com.qualara.ae.componentframework.CFMessages;
import com.qualara.ae.componentframework.analytic.Record;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.utilities.i18n.LocMsg;

// Iterator over a single record, used to score one record at a time
public class PseudoRecordIterator implements RecordIterator {
    private Record currentRecord;
    boolean wasIterated = false;
    public PseudoRecordIterator(Record record) {
        super();
        currentRecord = record;
    }
    public boolean hasNext() {
        return ! wasIterated;
    }
    /**
     * Does not check hasNext; repeated calls keep returning the same record.
     */
    public Record next() {
        wasIterated = true;
        return currentRecord;
    }
    public void remove() {
        throw new ComponentFrameworkException(new LocMsg(CFMessages.REMOVE_UNSUPPORTED));
    }
    public void rewind() {
        wasIterated = false;
    }
}
