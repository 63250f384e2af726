package com.qualara.ac.distinct.reducer;

import com.qualara.ac.distinct.common.DistinctData;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

/**
 * Emits exactly one record per group: the one whose sort key is lowest, with the earliest seen
 * winning ties.
 */
public class IncludeFirstIterator extends DistinctIterator
{

    private Record firstRecordInGroup;

    public IncludeFirstIterator(RecordIterator recordIterator, DistinctData data)
    {
        super(recordIterator, data);
        if (recordIterator.hasNext())
        {
            // The first record is read ahead so hasNext can answer without consuming input.
            firstRecordInGroup = recordIterator.next();
        }
        else
        {
            firstRecordInGroup = null;
        }
    }

    @Override
    public boolean hasNext()
    {
        return (!cancel && firstRecordInGroup != null);

    }

    @Override
    public Record next()
    {
        if (cancel)
        {
            return null;
        }
        Record cachedRecord = firstRecordInGroup;
        // Keys come from the read-ahead record, which starts the group being returned.
        SortableBinRecord groupByKey = makeGroupByKey(firstRecordInGroup);
        SortableBinRecord cachedSortByKey = makeSortByKey(firstRecordInGroup);
        firstRecordInGroup = null;

        // walk the rest of the group, keeping the record that sorts first
        while(recordIterator.hasNext())
        {

            Record currentRecord = recordIterator.next();
            // make key from current record
            SortableBinRecord nextGroupByKey = makeGroupByKey(currentRecord);
            // Input must be grouped by the group key; a group split across the stream produces one
            // output per run.
            if (groupByKey.compareTo(nextGroupByKey) != 0)
            {            // == a new group starts, keep its first record for the next call
                firstRecordInGroup = currentRecord;
                break;
            }
            else
            {
                // == same group, check if this record sorts before the kept one
                SortableBinRecord currentSortByKey = makeSortByKey(currentRecord);

                // Strictly less than, so among equal sort keys the earlier record is kept.
                if (currentSortByKey.compareTo(cachedSortByKey) < 0)
                {
                    cachedRecord = currentRecord;
                    cachedSortByKey = currentSortByKey;
                }
            }
        }
        return cachedRecord;
    }
}
