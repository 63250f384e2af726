/*
 * Combines partial results from mappers into one SRMRResult by merging their one-way and two-way
 * AccumStats4InteractTests lists position by position. initialize must run first, because it sets
 * the cancel flag that addObjects reads and the listener that getProgress calls. The first result
 * received becomes the accumulator itself. Each later result is merged into it, so getResult
 * returns that first object holding the totals.
 */
package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.ProgressListener;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.utilities.control.Progressable;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * The implementation of reduce functions.
 * 
 */
public class SRReducer implements Progressable{
	
	private static final Logger log = Logger.getLogger(SRReducer.class);
	/**
	 * Accumulator: replaced by the first mapper result added, which each later merge then mutates
	 * in place.
	 */
	SRMRResult result = null;
	private CancelInfo cancelInfo = null;
	/**
	 * Count of results absorbed so far; while it is zero, the next result becomes the accumulator
	 * instead of being merged.
	 */
	int nMapperResults = 0;
	ProgressListener progressListener = null;

	/**
	 * Initializes the reducer.
	 * 
	 * @param parameters
	 *            the parameters
	 * @param varList
	 *            the var list
	 * @param progressListener
	 *            the progress listener
	 * @param cancel
	 *            the cancel
	 */
	public void initialize(Parameters parameters, VarList varList,
			ProgressListener progressListener, CancelInfo cancel) {
		log.debug("Reducer initialization start");
		result = new SRMRResult();
		this.progressListener = progressListener;
		this.cancelInfo = cancel;
		log.debug("Reducer initialization end");
	}
	/**
	 * Add objects.
	 * 
	 * @param mapperResults
	 *            the mapper results
	 */
	public void addObjects(List<SRMRResult> mapperResults) {
		if(mapperResults.size() <= 0)
			return;
		
		int startInd = 0;
		// With no earlier results, entry 0 is adopted and merging starts at index 1, so a list of
		// three gives two merges.
		if(nMapperResults == 0){
			result = mapperResults.get(0);
			nMapperResults++;
			startInd = 1;
		}
		int j = 0;
		boolean ret = true;
		
		List<AccumStats4InteractTests> accumStatsOneWay = result.getAccumStatsForOneWay();
		List<AccumStats4InteractTests> accumStatsTwoWay = result.getAccumStatsForTwoWay();
		// Cancellation is checked before each result, so a canceled run stops between merges and
		// leaves partial totals.
		for(int i=startInd;i<mapperResults.size()&&!cancelInfo.isCanceled();i++){
			List<AccumStats4InteractTests> addToOneWay = mapperResults.get(i).getAccumStatsForOneWay();
			List<AccumStats4InteractTests> addToTwoWay = mapperResults.get(i).getAccumStatsForTwoWay();
			// Entries are paired by index and the accumulator's list sizes drive the loops, so
			// each added result needs lists at least as long, in the same order. A failed one-way
			// merge also skips the two-way loop before the throw.
			for(j=0; j<accumStatsOneWay.size() && ret; j++)
				ret = accumStatsOneWay.get(j).merge(addToOneWay.get(j));
			for(j=0; j<accumStatsTwoWay.size() && ret; j++)
				ret = accumStatsTwoWay.get(j).merge(addToTwoWay.get(j));
			if(!ret)
				throw new ACException(ACMessages.MATH_COMPUTATION_ERROR);
			
			nMapperResults++;
		}		
	}
	
	public void addObject(SRMRResult mapperResult) {
		if(mapperResult == null)
			return;
		
		// Uses the same adopt-or-merge rule for a single result; a null argument is ignored and
		// not counted.
		if(nMapperResults == 0)
			result = mapperResult;
		else{
			int j = 0;
			boolean ret = true;
			
			List<AccumStats4InteractTests> accumStatsOneWay = result.getAccumStatsForOneWay();
			List<AccumStats4InteractTests> accumStatsTwoWay = result.getAccumStatsForTwoWay();
			
			List<AccumStats4InteractTests> addToOneWay = mapperResult.getAccumStatsForOneWay();
			List<AccumStats4InteractTests> addToTwoWay = mapperResult.getAccumStatsForTwoWay();
			
			for(j=0; j<accumStatsOneWay.size() && ret; j++)
				ret = accumStatsOneWay.get(j).merge(addToOneWay.get(j));
			for(j=0; j<accumStatsTwoWay.size() && ret; j++)
				ret = accumStatsTwoWay.get(j).merge(addToTwoWay.get(j));
			if(!ret)
				throw new ACException(ACMessages.MATH_COMPUTATION_ERROR);
		}
		
		nMapperResults++;
	}
	
	public ACSerializable getResult() {
		return result;
	}

	@Override
	public void setCancelInfo(CancelInfo cancelInfo) {
		this.cancelInfo = cancelInfo;
		
	}

	@Override
	public float getProgress() {
		// Needs initialize to have set the listener.
		return progressListener.getProgress();
	}
}
