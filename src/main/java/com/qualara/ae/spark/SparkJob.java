/*
 * Contract for a Spark job step: setup receives broadcast job properties, a counters accumulator
 * and system info and returns a SparkJob, run turns an input pair RDD into an output one, and
 * terminate ends it.
 */
package com.qualara.ae.spark;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;

import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

public interface SparkJob {
	
    SparkJob setup(Broadcast<JobProperties> jobProperties, AccumulatorV2 counters, MapReduceSystemInfo systemInfo);

	JavaPairRDD<Binary, Binary> run(MapReduceJob mapReduceJob, JavaPairRDD<Binary, Binary> dsSet);
	
	void terminate();
}
