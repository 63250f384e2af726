/*
 * Emits every record of each group except the one that sorts first by the sort-by fields, so a
 * group with a single record produces nothing. Records of a group must arrive next to each other,
 * since a group ends as soon as the group-by key changes. The iterator looks one record ahead:
 * findNextRecord keeps the smallest record seen so far in the group in cachedRecord and returns a
 * record known not to be that smallest one.
 */
package com.qualara.ac.distinct.reducer;

import com.qualara.ac.distinct.common.DistinctData;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

class DiscardFirstIterator extends DistinctIterator
{

    private Record nextRecordToReturn;
    private Record cachedRecord;
    private SortableBinRecord cachedGroupByKey;
    private SortableBinRecord cachedSortByKey;

    public DiscardFirstIterator(RecordIterator recordIterator, DistinctData data)
    {
        super(recordIterator, data);
        if (recordIterator.hasNext())
        {
            cachedRecord = recordIterator.next();
            cachedGroupByKey = makeGroupByKey(cachedRecord);
            nextRecordToReturn = findNextRecord();
        }
        else
        {
            nextRecordToReturn = null;
        }
    }

    @Override
    public boolean hasNext()
    {
        return (!cancel && nextRecordToReturn != null);
    }

    @Override
    public Record next()
    {
        if (cancel)
        {
            return null;
        }
        Record returnRecord = nextRecordToReturn;
        nextRecordToReturn = findNextRecord();           // find the next record to return
        return returnRecord;
    }

    /**
     * Example with one group whose sort values arrive as 5, 3, 7: 5 is cached; 3 sorts lower, so 5
     * is returned and 3 is cached; 7 sorts higher, so 7 is returned; end of input then returns
     * null. The output is 5, 7.
     */
    private Record findNextRecord()
    {
        if (!recordIterator.hasNext())
        {                   // == There's no record after cachedRecord
            return null;
        }

        Record currentRecord = recordIterator.next();
        SortableBinRecord currentGroupByKey = makeGroupByKey(currentRecord);
        // == find a record in the same group as cachedRecord
        while(currentGroupByKey.compareTo(cachedGroupByKey) != 0)
        {
            if (! recordIterator.hasNext())
            {               // == There's only one record in this group
                return null;
            }
            // A group change makes the new record the first candidate of its group.
            cachedRecord = currentRecord;
            cachedGroupByKey = currentGroupByKey;
            currentRecord = recordIterator.next();
            currentGroupByKey = makeGroupByKey(currentRecord);
        }

        SortableBinRecord currentSortyByKey = makeSortByKey(currentRecord);
        // assure cachedRecord's have values for sort by
        cachedSortByKey = makeSortByKey(cachedRecord);
        // On a tie the earlier record stays cached and the later one is emitted.
        if (currentSortyByKey.compareTo(cachedSortByKey) >= 0)
        {        // == cachedRecord stays the first of its group, return currentRecord
            return currentRecord;
        }
        else
        {                                                               // == currentRecord becomes the first of its group, return cachedRecord
            Record returnRecord = cachedRecord;
            cachedRecord = currentRecord;
            cachedGroupByKey = currentGroupByKey;
            cachedSortByKey = currentSortyByKey;
            return returnRecord;
        }
    }
}
