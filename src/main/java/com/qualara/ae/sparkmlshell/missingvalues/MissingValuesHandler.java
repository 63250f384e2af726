package com.qualara.ae.sparkmlshell.missingvalues;

import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Binary;

import org.apache.spark.api.java.JavaPairRDD;

/**
 * Interface for handling missing values in the data.
 */
public interface MissingValuesHandler {

	/**
	 * Get handler name
	 * @return this missing values handler name
	 */
	public String getName();
	
	/**
	 * Handle missing values. Action to take based on missing values definitions 
	 * in the data model.
	 * @param rdd - records
	 * @param dataModel - data model for the data 
	 * @param index - indices of the target fields on which the handling should be performed
	 * @param inputsIndex - indices of the input fields on which the handling should be performed
	 * @return cleaned rdd.
	 */
	public JavaPairRDD<Binary, Binary> transform(JavaPairRDD<Binary, Binary> rdd, DataModel dataModel, int[] index, int[] inputsIndex); 
}
