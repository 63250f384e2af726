/*
 * Missing-value handler named "none" that returns the input RDD unchanged, ignoring the data model
 * and all field indices.
 */
package com.qualara.ae.sparkmlshell.missingvalues;

import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Binary;

import org.apache.spark.api.java.JavaPairRDD;

/**
 * Leaves the records unchanged.
 */
public class NoopHandler implements MissingValuesHandler {

	@Override
	public String getName() {
		return "none";
	}

	@Override
	public JavaPairRDD<Binary, Binary> transform(JavaPairRDD<Binary, Binary> rdd, DataModel dataModel, 
			int[] targetIndex, int[] inputsIndex) {
		return rdd;
	}

}
