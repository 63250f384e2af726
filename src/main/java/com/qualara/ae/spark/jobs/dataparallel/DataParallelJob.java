/*
 * Builds the Spark plan for one map-reduce job: a map stage over the input, optionally followed by
 * a shuffle and a reduce stage. setup must be called before run, because it supplies the broadcast
 * properties, accumulator and system info that both stages pass to their functions. Each stage
 * runs IndexMapFunc first and then the stage's own function, both keeping the existing
 * partitioning.
 */
package com.qualara.ae.spark.jobs.dataparallel;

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

/**
 * Implementation of SparkJob for running in the data parallel mode.
 *
 */
public class DataParallelJob implements SparkJob {

    private Broadcast<JobProperties> broadcast;
    private AccumulatorV2 accumulator;
    private MapReduceSystemInfo systemInfo;

    /**
     * Returns this so construction and setup can be chained.
     */
    public DataParallelJob setup(Broadcast<JobProperties> broadcast, AccumulatorV2 accumulator, MapReduceSystemInfo systemInfo) {
        this.broadcast = broadcast;
        this.accumulator = accumulator;
        this.systemInfo = systemInfo;
        return this;
    }

    public JavaPairRDD<Binary, Binary> run(MapReduceJob job, JavaPairRDD<Binary, Binary> input) {

        // the job should answer the question on number of reducers
        int numberOfReducers = job.getNumberOfReducers(systemInfo);

        // run the map step and recover the task Id
        JavaPairRDD<Binary, Binary> mapperOut = input
                .mapPartitionsWithIndex(new IndexMapFunc(), true)
                .mapPartitionsToPair(new Mapper(broadcast, accumulator), true);
        // A job reporting zero reducers returns the map output directly and skips the shuffle.
        // Otherwise SparkPartitioner spreads records over numberOfReducers partitions and sorts
        // keys inside each one before PoolReduceFunc runs; for example, 4 reducers give 4 reduce
        // partitions.
        if (numberOfReducers != 0) {
            SparkPartitioner sparkPartitioner = new SparkPartitioner(numberOfReducers, broadcast);
            JavaPairRDD<Binary, Binary> reducerInput = mapperOut
                    .repartitionAndSortWithinPartitions(
                            sparkPartitioner);
            JavaPairRDD<Binary, Binary> reducerOut = reducerInput
                    .mapPartitionsWithIndex(new IndexMapFunc(), true).mapPartitionsToPair(
                            new PoolReduceFunc(broadcast, accumulator), true);
            return reducerOut;
        }
        return mapperOut;
    }

    public void terminate() {
    }

}
