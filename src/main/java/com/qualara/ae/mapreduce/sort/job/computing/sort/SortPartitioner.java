/*
 * Routes each record to a reducer by looking up its primary sort key among split points held by a
 * PartitionerHandler built from sort.fields.direction and partition.location. init must run before
 * getPartition, which otherwise finds partitioner unset.
 */
package com.qualara.ae.mapreduce.sort.job.computing.sort;

import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.ae.mapreduce.sort.job.computing.PartitionerHandler;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.Partitioner;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SortPartitioner implements Partitioner<DualSortableBinRecord, BinRecord> {

    private static final Logger log = LogManager.getLogger(SortPartitioner.class);

    PartitionerHandler partitioner;

    public void init(JobProperties jobProperties) {
        String sortDirectionProp = jobProperties.get("sort.fields.direction");
        SortSpec.Direction[] directions = SortCommon.buildDirectionList(sortDirectionProp);
        String partitionFilePath = jobProperties.get("partition.location");
        partitioner = new PartitionerHandler(directions, partitionFilePath);
    }

    @Override
    public int getPartition(DualSortableBinRecord key, BinRecord value, int numPartitions) {
        int partition = 0;
        // With no split points every record goes to partition 0; only the left key of the dual key
        // is used.
        if (partitioner.getSplitPoints() > 0)
            partition = partitioner.findPartition(key.getLeft());

        if (partition >= numPartitions) {
            if (log.isEnabled(Level.DEBUG))
                log.debug("Partition: " + partition + " numPartitions: " + numPartitions);
            // Clamps out-of-range results: a handler result of 5 with 4 partitions becomes 3.
            partition = numPartitions - 1;
        }

        return partition;
    }
}
