/*
 * Routes each map output to a reducer by its key alone, so records that share a join key meet in
 * one reducer.
 */
package com.qualara.ae.mapreduce.join.job;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.Partitioner;

public class JoinPartitioner implements Partitioner<Text, JoinBinRecord> {
 
    /**
     * @see com.qualara.mapreduce.job.Partitioner#init(com.qualara.mapreduce.job.JobProperties)
     */
    @Override
    public void init(JobProperties props) {
    }
    
    /**
     * Non-negative hash of the key modulo the number of partitions.
     */
    @Override
    public int getPartition(Text key, JoinBinRecord value, final int numPartitions) {
        // Masking the sign bit keeps the result non-negative; for example, hash -7 becomes
        // 2147483641, which gives partition 1 of 4.
        return (key.hashCode() & Integer.MAX_VALUE) % numPartitions;
    }

}
