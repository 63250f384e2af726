/*
 * Combines per-reducer refit regression results: each incoming record is deserialized and merged
 * into the first result received, which getFinalizerResult returns.
 */
package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class implements the finalizer of refit regression model job.
 */
public class RefitRegressionModelFinalizer extends PPMFinalizerResult {



	private static final Logger log = LogManager.getLogger(RefitRegressionModelFinalizer.class);

	/**
	 * Null until the first record arrives; that first deserialized result becomes the accumulator
	 * the others merge into.
	 */
	private RefitRegRedResult finalResult = null;

   


    @Override
    public void mergeResult(Record record) {

    	RefitRegRedResult current = ACSerializationUtils.readObject(RefitRegRedResult.class, record);
    	if(finalResult == null){
    		finalResult = current;
    	}else{
    		finalResult.merge(current);
    	}
    	
    	if(finalResult!=null){
	    	log.debug("Number of reducers merged in current reducer = " + finalResult.getNMerged() );
    	}
    }
    /**
     * Returns null if mergeResult was never called.
     */
    @Override
    public ACSerializable getFinalizerResult() {

    	log.debug("get RefitRegressionModelFinalizer");
        return finalResult;
    }
}
