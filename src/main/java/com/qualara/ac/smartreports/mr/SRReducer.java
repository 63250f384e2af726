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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is the reducer class of SmartReports.
 * When used in local mode, initialize(), addObject(SRMRResult), getResult()
 * are called to do the test. Note the use of ProgressListener and cancelInfo.
 * 
 *
 */
public class SRReducer implements Progressable{

	private static final Logger log = LogManager.getLogger(SRReducer.class);
	SRMRResult result;
	private CancelInfo cancelInfo;
	int nMapperResults;
	ProgressListener progressListener;
		
	/**
	 * Constructor
	 */
	public SRReducer() {
		super();
		result = null;
		cancelInfo = null;
		nMapperResults = 0;
		progressListener = null;
	}

	/**
	 * Initializes the SRReducer.
	 * 
	 * @param parameters Parameters of the job
	 * @param varList VarList of the dataset
	 * @param listener ProgressListener for the job
	 * @param cancel CancelInfo for the job
	 */
	public void initialize(Parameters parameters,
			VarList varList, ProgressListener listener, CancelInfo cancel) {
		log.debug("Reducer initialization start");		
		// This empty result is replaced by the first mapper result added, because nMapperResults
		// is still 0.
		result = new SRMRResult();
		progressListener = listener;
		cancelInfo = cancel;
		log.debug("Reducer initialization end");
	}
	
	/**
	 * Adds a list of results from the mapper. 
	 * The results are merged into one result.
	 * 
	 * @param mapperResults The list of results from the mapper.
	 */
	public void addObjects(List<SRMRResult> mapperResults) {
		if(mapperResults.size() <= 0){
			return;
		}
		
		int startInd = 0;
		if (nMapperResults == 0) {
			// the first object to add.
			result = mapperResults.get(0);
			nMapperResults++;
			startInd = 1;
		}
		
		boolean ret = true;
		List<AccumStats4InteractTests> accumStatsOneWay = result.getAccumStatsForOneWay();
		List<AccumStats4InteractTests> accumStatsTwoWay = result.getAccumStatsForTwoWay();
		
		// Cancellation stops merging between results, so the result may hold only part of the
		// batch. cancelInfo must not be null.
		for(int i=startInd; i<mapperResults.size() && !cancelInfo.isCanceled(); i++){		
			List<AccumStats4InteractTests> addToOneWay = mapperResults.get(i).getAccumStatsForOneWay();
			List<AccumStats4InteractTests> addToTwoWay = mapperResults.get(i).getAccumStatsForTwoWay();
			
			// merge one way results
			for (int j = 0; j < accumStatsOneWay.size() && ret; j++) {
				ret = accumStatsOneWay.get(j).merge(addToOneWay.get(j));				
			}
			
			// merge two way results
			for (int j = 0; j < accumStatsTwoWay.size() && ret; j++) {
				ret = accumStatsTwoWay.get(j).merge(addToTwoWay.get(j));				
			}
			
			if(!ret){
				throw new ACException(ACMessages.MATH_COMPUTATION_ERROR);
			}
						
			nMapperResults ++;
		}
	}
	
	/**
	 * Merges the mapper result.
	 * 
	 * @param mapperResult The result to add.
	 */
	public void addObject(SRMRResult mapperResult) {
		if (mapperResult == null) {
			return;
		}

		if (nMapperResults == 0) {
			// the first object to add.
			result = mapperResult;
		} else {
			boolean ret = true;
			List<AccumStats4InteractTests> accumStatsOneWay = result.getAccumStatsForOneWay();
			List<AccumStats4InteractTests> accumStatsTwoWay = result.getAccumStatsForTwoWay();
			
			List<AccumStats4InteractTests> addToOneWay = mapperResult.getAccumStatsForOneWay();
			List<AccumStats4InteractTests> addToTwoWay = mapperResult.getAccumStatsForTwoWay();
			
			// merge one way results
			for (int j = 0; j < accumStatsOneWay.size() && ret; j++) {
				ret = accumStatsOneWay.get(j).merge(addToOneWay.get(j));				
			}
			
			// merge two way results
			for (int j = 0; j < accumStatsTwoWay.size() && ret; j++) {
				ret = accumStatsTwoWay.get(j).merge(addToTwoWay.get(j));				
			}
			
			if(!ret){
				throw new ACException(ACMessages.MATH_COMPUTATION_ERROR);
			}			
		}

		nMapperResults++;
	}
	
	/**
	 * Gets the merged result from the reducer
	 * 
	 * @return The result
	 */
	public ACSerializable getResult() {
		return result;
	}

	/**
	 * Sets the cancel variable of the job
	 * 
	 * @param cancelInfo CancelInfo of the job
	 */
	public void setCancelInfo(CancelInfo cancelInfo) {
		this.cancelInfo = cancelInfo;
	}

	/**
	 * Returns the progress of the current job.
	 * 
	 * @return Progress of the job
	 */
	public float getProgress() {
		// Needs a listener from initialize, or this throws NullPointerException.
		return progressListener.getProgress();
	}

}
