/*
 * Base for the reducer iterators. It holds the input iterator, the cancel flag the subclasses
 * check, and the group-by and sort-by field indexes and directions taken from DistinctData at
 * construction. Subclasses compare records through the keys built here: a group-by comparison of
 * zero means the same group, and a lower sort-by key means the record sorts earlier.
 */
package com.qualara.ac.distinct.reducer;

import com.qualara.ac.distinct.common.DistinctData;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Cancelable;

public abstract class DistinctIterator implements RecordIterator, Cancelable
{

    private final int[] groupByIndexes;
    private final SortSpec.Direction[] groupByDirections;
    private final int[] sortByIndexes;
    private final SortSpec.Direction[] sortByDirections;
    protected final RecordIterator recordIterator;
    protected boolean cancel = false;

    public DistinctIterator(RecordIterator recordIterator, DistinctData data)
    {
        this.recordIterator = recordIterator;
        groupByIndexes = data.getGroupByIndexes();
        groupByDirections = data.getGroupByDirections();
        sortByIndexes = data.getSortByIndexes();
        sortByDirections = data.getSortByDirections();
    }

    @Override
    public float getProgress()
    {
        return recordIterator.getProgress();
    }

    @Override
    public void cancel()
    {
        cancel = true;
    }

    /**
     * Builds a new key on each call; keys aren't cached, so callers that compare repeatedly keep
     * the key themselves.
     */
    protected SortableBinRecord makeGroupByKey(Record record)
    {
        return new SortableBinRecord(groupByIndexes, groupByDirections, record);
    }

    protected SortableBinRecord makeSortByKey(Record record)
    {
        return new SortableBinRecord(sortByIndexes, sortByDirections, record);
    }
}
