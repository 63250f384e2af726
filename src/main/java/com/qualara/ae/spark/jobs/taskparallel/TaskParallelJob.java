/*
 * Runs a task-parallel job as a map phase with TaskParallelMapper, followed by an optional group
 * and reduce phase. Records are first tagged with their partition index. When the job reports a
 * positive reducer count, the output is grouped by key, tagged again and reduced with
 * PoolGroupByReduceFunc; otherwise the mapper output is returned as is. setup must run first,
 * since run uses the stored broadcast, accumulator and systemInfo.
 */
package com.qualara.ae.spark.jobs.taskparallel;

import com.qualara.ae.spark.SparkJob;
import com.qualara.ae.spark.functions.IndexGroupByFunc;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.functions.PoolGroupByReduceFunc;
import com.qualara.ae.spark.functions.TaskParallelMapper;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;

import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

/**
 * Spark runner for task parallel jobs
 * 
 * 
 */
public class TaskParallelJob implements SparkJob
  {

    private Broadcast<JobProperties> broadcast;

    private AccumulatorV2 accumulator;

    private MapReduceSystemInfo systemInfo;

    @SuppressWarnings("deprecation")
    @Override
    public TaskParallelJob setup(final Broadcast<JobProperties> broadcast, final AccumulatorV2 accumulator,
            MapReduceSystemInfo systemInfo)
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
                .mapPartitionsToPair(new TaskParallelMapper(broadcast, accumulator), true);

        // The reducer count only decides whether a reduce phase exists; it is not passed to
        // groupByKey.
        int numberOfReducers = job.getNumberOfReducers(systemInfo);
        if (numberOfReducers > 0)
          {
            // Without an argument, groupByKey uses Spark's default partitioning, so the reduce
            // partition count does not follow the job's reducer count.
            JavaPairRDD<Binary, Iterable<Binary>> groupedRDD = mapperOut.groupByKey();

            JavaPairRDD<Binary, Binary> reducerOut = groupedRDD
                    .mapPartitionsWithIndex(new IndexGroupByFunc(), true)
                    .mapPartitionsToPair(new PoolGroupByReduceFunc(broadcast, accumulator), true);

            return reducerOut;
          }
        else
          {
            // A zero or negative reducer count makes the job map-only, and the ungrouped mapper
            // pairs are the result.
            return mapperOut;
          }
      }

  }
