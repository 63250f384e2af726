package com.qualara.ae.spark.jobs;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.MapReduceJob;

import org.apache.spark.api.java.JavaPairRDD;

/**
 * Interface for implementing an object that creates and returns a JavaPairRDD
 * given a MapReduceJob
 *
 */
public interface RddBuilder {
    /**
     * Creates the input pair RDD for the given job.
     */
    public JavaPairRDD<Binary, Binary> build(MapReduceJob job);
}
