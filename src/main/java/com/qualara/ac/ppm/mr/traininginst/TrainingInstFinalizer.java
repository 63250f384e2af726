package com.qualara.ac.ppm.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

/**
 * Performs the business functions for running results in the finalizer.
 */
public class TrainingInstFinalizer extends PPMFinalizerResult {

	
	/**
	 * Initialize the logger.
	 */
	private static final Logger log = Logger.getLogger(TrainingInstFinalizer.class);
	
	/**
	 * Stores the final result.
	 */
	private TrainingInstRedResult finalResult = null;

	/** 
	 * Merges all the inputed records.
	 *
	 * @param   record - Input record
	 */
	@Override
	public void mergeResult(Record record) {	
		// The first record read becomes the final result itself, and later records are merged into
		// it.
		TrainingInstRedResult current = ACSerializationUtils.readObject(TrainingInstRedResult.class, record);
		if(finalResult == null){
			finalResult = current;
		}else{
			finalResult.merge(current);
		}
		
		// The merge count excludes the first record, so after three records it reports 2.
		if(finalResult != null)
			log.debug("Number of reducers merged in current reducer = " + finalResult.getNMerged());
	}

	/**
	 * Gets the final result.
	 * @return result            - Final result
	 */
	@Override
	public ACSerializable getFinalizerResult() {
		log.debug("get TrainingInstFinalizer");
		return finalResult;
	}
}
