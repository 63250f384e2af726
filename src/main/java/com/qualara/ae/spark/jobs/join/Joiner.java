/*
 * Contract for joining named branch RDDs into one pair RDD; SparkJoinJob calls join from run and
 * calls terminate when the job ends.
 */
package com.qualara.ae.spark.jobs.join;

import com.qualara.mapreduce.Binary;

import java.util.Map;

import org.apache.spark.api.java.JavaPairRDD;

public interface Joiner {

	public JavaPairRDD<Binary, Binary> join(Map<String, JavaPairRDD<Binary, Binary>> branchRdds);

	public void terminate();
}
