/*
 * Reducer output iterator that delegates to one of two group filters chosen at construction.
 * IncludeFirstIterator returns, for each group, the record that sorts first, and
 * DiscardFirstIterator returns all the other records of the group. hasNext, next, progress and
 * cancel are forwarded unchanged to the chosen iterator.
 */
package com.qualara.ac.distinct.reducer;

import com.qualara.ac.distinct.common.DistinctData;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Cancelable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DistinctReduceRecordsIterator implements RecordIterator, Cancelable
{

    private static final Logger log =
                    LogManager.getLogger(DistinctReduceRecordsIterator.class);
    private DistinctIterator realIterator;
    private DistinctData data;

    public DistinctReduceRecordsIterator(RecordIterator recordIterator, DistinctData data)
    {
        this.data = data;
        // The choice is fixed for this iterator's lifetime by the includeFirst setting of
        // DistinctData.
        if (this.data.includeFirst())
        {
            realIterator = new IncludeFirstIterator(recordIterator, data);
        }
        else
        {
            realIterator = new DiscardFirstIterator(recordIterator, data);
        }
    }

    @Override
    public boolean hasNext()
    {
        return realIterator.hasNext();
    }

    @Override
    public Record next()
    {
        Record ret = realIterator.next();
        return ret;
    }

    @Override
    public float getProgress()
    {
        return realIterator.getProgress();
    }

    @Override
    public void cancel()
    {
        realIterator.cancel();
    }
}
