package com.qualara.ac.ppm.mr.results;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.Record;

import java.io.DataInput;

/**
 * Performs the business functions for running results in the finalizer.
 */
public abstract class PPMFinalizerResult {
	
	/** 
	 * init
	 * @param parameter
	 * @param inputVarList
	 * @param sharedData
	 */
	public void init(Parameters parameter, VarList inputVarList, DataInput sharedData){
	}
	
	/**
	 * Merge statistics of all reducers' results.
	 * 
	 * @param record  - Result of the each reducer
	 */
	public abstract void mergeResult(Record record);
	
	/** 
	 * Get result of the Finalizer. 
	 * @return Statistics results of reducers.
	 */
	public abstract ACSerializable getFinalizerResult();
}
