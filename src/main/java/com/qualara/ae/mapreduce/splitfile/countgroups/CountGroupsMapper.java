package com.qualara.ae.mapreduce.splitfile.countgroups;

import com.qualara.ae.mapreduce.splitfile.SplitMapper;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.IntBinary;

/**
 * The mapper of the group count pre-pass: it emits each record's group with a count of one, so
 * the reducer is called once per group.
 */
public class CountGroupsMapper extends SplitMapper
{
    /**
     * Only the value is set here: always one, whatever the record holds, so a group's values sum
     * to its size.
     */
    @Override
    protected Binary valueOf(Record record)
    {
        return new IntBinary(1);
    }
}
