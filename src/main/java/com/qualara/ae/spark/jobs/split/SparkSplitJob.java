/*
 * Runs a map, group and reduce pipeline over a pair RDD. Records are tagged with their partition
 * index and passed through Mapper, then grouped by key into a computed number of partitions,
 * tagged again and passed through PoolGroupByReduceFunc. setup must be called before run, because
 * run reads the broadcast properties, the accumulator and systemInfo, and a null systemInfo makes
 * run throw a NullPointerException.
 */
package com.qualara.ae.spark.jobs.split;

import com.qualara.ae.spark.SparkJob;
import com.qualara.ae.spark.functions.IndexGroupByFunc;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.functions.Mapper;
import com.qualara.ae.spark.functions.PoolGroupByReduceFunc;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

/**
 * Spark runner for {@code SplitJob}
 * 
 */
public class SparkSplitJob implements SparkJob
  {
    private static final Logger log = LogManager.getLogger(SparkSplitJob.class);

    private Broadcast<JobProperties> broadcast;

    private AccumulatorV2 accumulator;

    private MapReduceSystemInfo systemInfo = null;

    @SuppressWarnings("deprecation")
    @Override
    public SparkSplitJob setup(final Broadcast<JobProperties> broadcast, final AccumulatorV2 accumulator,
            final MapReduceSystemInfo systemInfo)
      {
        this.broadcast = broadcast;
        this.accumulator = accumulator;
        this.systemInfo = systemInfo;
        return this;
        
      }

    @Override
    public void terminate()
      {

      }

    @Override
    public JavaPairRDD<Binary, Binary> run(final MapReduceJob job, final JavaPairRDD<Binary, Binary> input)
      {
        JavaPairRDD<Binary, Binary> mapperOut = input
                // tag each record with the index of its partition
                .mapPartitionsWithIndex(new IndexMapFunc(), true)
                .mapPartitionsToPair(new Mapper(broadcast, accumulator), true);

        // Starts from the cluster's reduce capacity; one of the two branches below then adjusts
        // this value.
        int reducerNo = systemInfo.getReduceCapacity();

        int jobReducersNo = job.getNumberOfReducers(systemInfo);

        // A positive job reducer count is capped at capacity: a job asking for 20 with capacity 8
        // gets 8.
        if (jobReducersNo > 0)
          {
            if (log.isEnabled(Level.DEBUG))
              {
                log.debug("Using " + jobReducersNo + " job reducers for groupyKey operation");
              }

            reducerNo = Math.min(jobReducersNo, reducerNo);
          }
        else
          {
            // With no positive job count, the partition count is at least the number of mapper
            // output partitions, so capacity 8 with 30 partitions gives 30.
            int rddSize = mapperOut.partitions().size();

            if (log.isEnabled(Level.DEBUG))
              {
                log.debug("Using maximum between " + reducerNo + " reducer slots or " + rddSize + " RDD splits");
              }

            // in order to allow parallelization on maps and not be limited by reduce capacity
            reducerNo = Math.max(reducerNo, rddSize);
          }

        // The argument sets how many partitions the grouped RDD has, so it bounds the parallelism
        // of the reduce stage.
        JavaPairRDD<Binary, Iterable<Binary>> groupedRDD = mapperOut.groupByKey(reducerNo);

        // Grouped partitions are tagged with their index again before reducing, mirroring the map
        // side.
        JavaPairRDD<Binary, Binary> reducerOut = groupedRDD
                .mapPartitionsWithIndex(new IndexGroupByFunc(), true)
                .mapPartitionsToPair(new PoolGroupByReduceFunc(broadcast, accumulator), true);

        return reducerOut;
      }
  }
