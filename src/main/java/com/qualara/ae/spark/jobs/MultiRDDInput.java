package com.qualara.ae.spark.jobs;

import com.qualara.mapreduce.Binary;

import org.apache.spark.api.java.JavaPairRDD;

/**
 * Interface for spark jobs requiring multiple InputRDDs
 *
 */
public interface MultiRDDInput {
    /**
     * Registers an input RDD under the given name.
     */
    public void addInputRDD(String name, JavaPairRDD<Binary, Binary> inputRDD);
}
