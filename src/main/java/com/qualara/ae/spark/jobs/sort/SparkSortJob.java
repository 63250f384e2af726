/*
 * Sorts a job's binary records in a map, sort and reduce pass. Mapper transforms each partition,
 * and sortByKey orders all keys ascending across the partition count from RDDResolver.
 * PoolReduceFunc then processes each sorted partition. setup must run before run, since both
 * functions take the broadcast properties and accumulator stored there.
 */
package com.qualara.ae.spark.jobs.sort;

import com.qualara.ae.spark.RDDResolver;
import com.qualara.ae.spark.SparkJob;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.functions.Mapper;
import com.qualara.ae.spark.functions.PoolReduceFunc;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;

import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

public class SparkSortJob implements SparkJob {
    private Broadcast<JobProperties> broadcast;
    private AccumulatorV2 accumulator;
    private MapReduceSystemInfo systemInfo;

    @Override
    public SparkSortJob setup(
            Broadcast<JobProperties> broadcast,
            AccumulatorV2 accumulator,
            MapReduceSystemInfo systemInfo
    ){
        this.broadcast = broadcast;
        this.accumulator = accumulator;
        this.systemInfo = systemInfo;
        return this;
    }

    @Override
    public JavaPairRDD<Binary, Binary> run(
            final MapReduceJob job,
            final JavaPairRDD<Binary, Binary> input
    ) {
        JavaPairRDD<Binary, Binary> mapperOut = input
                .mapPartitionsWithIndex(new IndexMapFunc(), true)
                .mapPartitionsToPair(
                        new Mapper(broadcast, accumulator),
                        true
                );

        int partitionsNo = RDDResolver.getPartitions(systemInfo, mapperOut);

        // sortByKey range-partitions by key, so every key in partition i sorts before those in
        // partition i+1 and each partition is ascending within itself.
        JavaPairRDD<Binary, Binary> sortedRDD = mapperOut
                .sortByKey(true, partitionsNo);

        // Equal keys land in the same sorted partition, so all records for one key reach the same
        // PoolReduceFunc instance in adjacent order.
        JavaPairRDD<Binary, Binary> reducerOut = sortedRDD
                .mapPartitionsWithIndex(new IndexMapFunc(), true)
                .mapPartitionsToPair(
                        new PoolReduceFunc(broadcast, accumulator),
                        true
                );
        return reducerOut;
    }

    @Override
    public void terminate() {
    }
}
