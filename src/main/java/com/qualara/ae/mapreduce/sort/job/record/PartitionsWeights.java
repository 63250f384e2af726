package com.qualara.ae.mapreduce.sort.job.record;

import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Represent number of record for each partition.
 * It is an array, where each element on index X is number of records for partition under index X
 *
 */
public class PartitionsWeights implements Binary
{

    /**
     * Index X holds the record count of partition X; the array length is the number of partitions.
     */
    protected long[] partitions;

    /**
     * Initiate partitions and its realtive size
     * @param partitionsWeight
     */
    public PartitionsWeights(long[] partitionsWeight)
    {
        // The caller's array is stored as is, so later changes to it show through this object.
        this.partitions = partitionsWeight;
    }

    public PartitionsWeights()
    {

    }

    @Override
    public int compareTo(Binary o)
    {
        // Every instance compares equal; this type carries no ordering.
        return 0;
    }

    @Override
    public void readFields(DataInput in) throws IOException
    {
        int length = in.readInt();
        // A fresh array is allocated on each read, replacing any earlier contents.
        partitions = new long[length];
        for(int i=0;i < length; i++)
        {
            partitions[i] = in.readLong();
        }

    }

    @Override
    public void writeFields(DataOutput out) throws IOException
    {
        // Layout is an int length followed by that many longs, matching readFields; a null array
        // throws here.
        out.writeInt(partitions.length);
        for(long weight : partitions)
        {
            out.writeLong(weight);
        }
    }

    /**
     * Get size of partitions
     * Each element is representing a size for a given partition
     * @return
     */
    public long[] getPartitionsWeights()
    {
        return partitions;
    }
}
