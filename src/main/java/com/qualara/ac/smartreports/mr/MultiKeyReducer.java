package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmath.accumstats.TwowayLRTestForCategTarget;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.SRUtility;
import com.qualara.ac.smartreports.settings.SRSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This reducer reduces multiple results from mapper, categorized by Key. 
 * It stores the reduce result in a hash map which are keyed by the mapper key.
 * 
 */
public class MultiKeyReducer implements Reducer {
	private static Logger log = LogManager.getLogger(MultiKeyReducer.class);
	private Map<String, ACSerializable> reducerResults;
	
	SRSettings settings ;
	/** Merged result of the current key */
	SRMRResult result;
	/** Number of mapper results merged for the current key */
	int nMapperResults;

	/**
	 * Constructor
	 */
	public MultiKeyReducer() {
		super();
		reducerResults = new HashMap<String, ACSerializable>();
		settings = null;
		result = null;
		nMapperResults = 0;
	}

	/**
	 * Get the running result
	 */
	@Override
	public Map<String, ACSerializable> getReduceResults() {
		return this.reducerResults;
	}

	/**
	 * Initialize the reducer. Parse parameters and valid them.
	 * For multi-key reducer, the sharedData is not used
	 */
	@Override
	public void initReducer(Parameters parameters, VarList varList,	DataInput sharedData) {
		log.debug("Reducer initialization start");
		if (varList == null) {
			return;
		}
		
		settings = new SRSettings ();		
		// parse parameters 
		settings.parseAndValidateParameters(parameters, varList);

		log.debug("Reducer initialization end");
	}

	/**
	 * Reduce the results from the mappers.
	 * The results are saved with its corresponding key in a map 
	 */
	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		log.debug("merge map results");		
		Map<String, ACSerializable> redResults = new HashMap<String, ACSerializable> ();

		String currentKey = null;
		
		while (iterator.hasNext()) {
			
			// regenerate the object, mapper result
			Record keyedRecord = (Record)iterator.next();
			SRMRResult mapResult = (SRMRResult)SRUtility.readObject(SRMRResult.class, keyedRecord);

			// get the key for the mapper result
			String mapKey = mapResult.getKey();
			
			// The first record starts the first group. Resetting the count makes addObject take
			// this record as the base instead of merging it into a stale result.
			if(currentKey == null){
				currentKey = mapKey;
				nMapperResults = 0;
			}
			
			// Key change: the finished group is stored before the counter is reset, because the
			// next addObject call replaces result with the new key's first record.
			if (!mapKey.equals(currentKey)) {
				// key changed: store the merged result of the previous key
				SRUtility.addToMap(redResults, currentKey, result);
			
				currentKey = mapKey;
				nMapperResults = 0;
			}

			addObject(mapResult);
		}
		
		// Stores the last group, which no key change closes. With no input, currentKey stays null and
		// nothing is stored, so the map stays empty.
		if(currentKey!=null){
			SRUtility.addToMap(redResults, currentKey, result);			
		}
		
		if(log.isDebugEnabled()){
			log.debug("Number of key: " + redResults.size());
			log.debug("Proceed " + redResults.keySet() + " keys");
		}
		
		// compute test statistics
		for (Map.Entry<String, ACSerializable> entry : redResults.entrySet()) {
 			SRMRResult mapResult = (SRMRResult)(SRMRResult) entry.getValue();
 			computeResultStatistics(mapResult);
 		}
		
		// The field is replaced rather than added to, so every call drops the results of the
		// previous call.
		reducerResults = redResults;
	}
	
	/**
	 * Computing the test statistics.
	 * 
	 * @param result the merged result of one key
	 */
	private void computeResultStatistics(SRMRResult result) {
		
		List<AccumStats4InteractTests> oneWayResults = result.getAccumStatsForOneWay();
		if(oneWayResults!=null){
			for (AccumStats4InteractTests obj : oneWayResults) {
				obj.computeStatistics();
			}
		}

		List<AccumStats4InteractTests> twoWayResults = result.getAccumStatsForTwoWay();		
		if(twoWayResults!=null){
			for (AccumStats4InteractTests obj : twoWayResults) {
				if(obj instanceof InteractTwoFactorsForContTarget){
					InteractTwoFactorsForContTarget temp = (InteractTwoFactorsForContTarget) obj;
					temp.computeStatistics(settings.getContSettings().getMaxIterForCont(),
										settings.getContSettings().getTolForCont());
				}
				else{
					// Every two-way accumulator that is not a continuous-target one is cast to the
					// categorical type; any other subtype would throw ClassCastException here.
					TwowayLRTestForCategTarget temp = (TwowayLRTestForCategTarget) obj;
					temp.setParams4Convergence(settings.getCatSettings().getMaxIterCatInner(), 
											settings.getCatSettings().getMaxIterCatOuter(), 
											settings.getCatSettings().getTolCategInner(),
											settings.getCatSettings().getTolCategOuter());
					temp.computeStatistics();
				}
			}
		}
	}

	/**
	 * Folds one mapper result into result. The first result of a key becomes the base object
	 * itself and is not copied, so later merges change that mapper object.
	 */
	private void addObject(SRMRResult mapperResult) {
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
			
			// A failed merge is fatal; the partly merged result is not stored.
			if(!ret){
				throw new ACException(ACMessages.MATH_COMPUTATION_ERROR);
			}				
		}

		nMapperResults++;
	}
}
