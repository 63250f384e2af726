/*
 * Wraps an input record iterator and forwards its records unchanged until cancel is called.
 */
package com.qualara.ac.distinct.mapper;

import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Cancelable;

public class DistinctMapRecordsIterator implements RecordIterator, Cancelable
{

    private RecordIterator inputRecordIterator;
    private boolean cancel = false;

    public DistinctMapRecordsIterator(RecordIterator recordIterator)
    {
        this.inputRecordIterator = recordIterator;
    }

    @Override
    public boolean hasNext()
    {
        // Once cancelled, the iterator reports itself exhausted without touching the input.
        if (cancel)
        {
            return false;
        }
        return inputRecordIterator.hasNext();
    }

    @Override
    public Record next()
    {
        // Callers that ignore hasNext get null after cancellation instead of an input record.
        if (cancel)
        {
            return null;
        }
        return inputRecordIterator.next();
    }

    /**
     * Progress still comes from the input even after cancellation.
     */
    @Override
    public float getProgress()
    {
        return inputRecordIterator.getProgress();
    }

    @Override
    public void cancel()
    {
        cancel = true;
    }
}
