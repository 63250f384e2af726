package com.qualara.ac.ppm.mr.results;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.Record;

import java.io.DataInput;

/**
 * Performs the business functions for running results in each reducer.
 */
public abstract class PPMReduceResult {
	
	/** 
	 * init
	 * @param parameter
	 * @param sharedData
	 */
	public void init(Parameters parameter, DataInput sharedData){
	}
	
	/**
	* Merge data to the current object.
	* 
	* @param record  - Record to merge
	*/
	public abstract void mergeResult(Record record);

	/**
	 * Gets the result after running.
	 * @return  result
	 */
	public abstract ACSerializable getReduceResult();
}
