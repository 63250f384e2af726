/*
 * Reduces mapper output for one of two cluster-evaluation jobs. initReducer decodes the shared
 * data and picks the result object from the job kind given to the constructor. mergeMapperResults
 * then decodes each incoming record with the shared VarList and folds it into that result.
 * getReduceResults hands the single result back under key "0". initReducer must run before
 * mergeMapperResults, because merging reads both redSharedData and redResult.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.cme.base.MapReduceJob;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CMEReducer implements Reducer{

	private static final Logger log = LogManager.getLogger(CMEReducer.class);

	private Parameters params;
	
	private CMEReducerSharedData redSharedData;
	 
	private MapReduceResult redResult;
	private int nResults;
	/**
	 * Counts every record merged, summed across all calls to mergeMapperResults.
	 */
	private int clusterIndex = -1;
	
	private MapReduceJob mrJob = null;
	
	public CMEReducer(MapReduceJob mrJob){
		this.mrJob = mrJob;
	}
	   
    @Override
    public Map<String, ACSerializable> getReduceResults() {
    	if (log.isDebugEnabled()) {
    		log.debug("enter getReduceResults");
    	}
    	// A new map is built on each call, but every map holds the same redResult instance.
    	Map<String, ACSerializable> res = new HashMap<String, ACSerializable>();
        res.put(String.valueOf(0), redResult);
        if (log.isDebugEnabled()) {
        	log.debug("exit getReduceResults");
        }
        return res;
    }

    @Override
    public void initReducer(Parameters parameters, final VarList varList, DataInput sharedData) {
    	if (log.isDebugEnabled()) { 
    		log.debug("enter initReducer");
    	}
        try { 
	        redSharedData = new CMEReducerSharedData();
			// readObject fills the instance built just above from sharedData and returns it, so
			// the cast yields that same object.
			redSharedData = (CMEReducerSharedData)redSharedData.readObject(sharedData);
		} catch (IOException e) { 
			e.printStackTrace();
		}
        // Only these two job kinds set redResult; for any other kind it stays null.
        if (mrJob == MapReduceJob.INTEREVALDSCOMPUTING) {
        	redResult = new InterEvalDSReducerResult(parameters, redSharedData);
        } else if (mrJob == MapReduceJob.EXTEREVALDSIICOMPUTING) {
        	redResult = new ExterEvalDSIIReducerResult(parameters, redSharedData);
        }
        if (log.isDebugEnabled()) {
    		log.debug("exit initReducer");
    	}
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
    	if (log.isDebugEnabled()) {
    		log.debug("enter mergeMapperResults");
    	}
        // Records are decoded against the VarList carried in the shared data, so the field layout
        // matches what the driver wrote.
        EncodedRecordIterator encodedRecordIterator = new EncodedRecordIterator(iterator, redSharedData.getVarList());
        double[] record;
        while (encodedRecordIterator.hasNext()) {
            record = encodedRecordIterator.next();
            redResult.update(record);
            nResults++;
        }
        if (log.isDebugEnabled()) {
			log.debug("Number of mappers = " + nResults);
        }
    }

}
