/*
 * Merges the results sent by the argmin mappers into one best predictor per target. Each merge
 * call reads the mapper records. Plain results compete on cost per target, and losers go to the
 * runner-up keeper when that is enabled. Data-carrying results are kept only for predictors that
 * win some target. getResult then emits the winners, the kept series and the runner-ups under
 * running numeric keys.
 */
package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Merges the data produced by mapper
 **/
public class ArgMinReducer extends Reducer {
	
	private static final Logger log = LogManager.getLogger(ArgMinReducer.class);
	
	/**
	 * The winning result per target, accumulated across all merge calls.
	 */
	private Map<FieldID, ArgMinResult> globalBestPredictorInfo = new HashMap<FieldID, ArgMinResult>();
	/**
	 * Data-carrying results kept for winning predictors. This list also grows across merge calls.
	 */
	private List<ArgMinResult> globalBestPredictorData = new ArrayList<ArgMinResult>();
	private Top23Keeper top23Keeper = new Top23Keeper();
	private boolean updateTop23 = false;
	    
	public ArgMinReducer(Settings setting, VarList varList, CancelInfo cancelInfo) {
		// Only the runner-up flag is taken from the settings.
		updateTop23 = setting.isExportTop23();
	}
	

	@Override
	public void merge(RecordIterator iterator){
		// iterator includes records from different mappers.
		log.debug("+");
		
		int numberOfMapperResult = 0;
		int sameKeyCount = 0;
		// The series are collected per call and keyed by their series ID, so a later record for
		// the same series replaces the earlier one.
		Map<FieldID, ArgMinResult> localBestPredictorData = new HashMap<FieldID, ArgMinResult>();
					
		while (iterator.hasNext()) {
			ArgMinResult r = ACSerializationUtils.readObject(ArgMinResult.class, (Record) iterator.next());
			if (r.isData()) {
				localBestPredictorData.put(r.getData().getFieldID(), r);
			} else {
				FieldID targetIndex = r.getTargetFieldID();
				
				log.debug("cost:" + r.getCost());

				ArgMinResult existing = globalBestPredictorInfo.get(targetIndex);

				// The comparison is strictly less-than with no epsilon, so on equal cost the
				// result seen first keeps the target.
				if (existing == null) {
					globalBestPredictorInfo.put(targetIndex, r);
				}else if (r.getCost() < existing.getCost()) {
					// Whether the winner is displaced or the new result loses, the losing one
					// becomes a runner-up candidate.
					if (updateTop23) top23Keeper.update(existing);
					globalBestPredictorInfo.put(targetIndex, r);
				}else if (updateTop23){
					top23Keeper.update(r);
				}
			}
			numberOfMapperResult++;
		}
		
		// These are the predictors that currently win some target. Removing each one on its first
		// match lets its series be added only once per call.
		Set<FieldID> predictorFieldIDs = new HashSet<FieldID>();
		for (ArgMinResult r:globalBestPredictorInfo.values()) {
			predictorFieldIDs.add(r.getPredictorFieldID());
		}
		
		for (ArgMinResult r:localBestPredictorData.values()) {
			FieldID dataFieldID = r.getDataFieldID();
			if (predictorFieldIDs.contains(dataFieldID)) {
				predictorFieldIDs.remove(dataFieldID);
				globalBestPredictorData.add(r);
			}
		}
		
		log.trace(sameKeyCount + " same_keys_merged");
		log.debug(numberOfMapperResult + " mapper_result");
	}

	@Override
	public Map<String, ACSerializable> getResult(){
		log.debug("number_of_globalBestPredictor:" + globalBestPredictorInfo.size());
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		
		for (ACSerializable r:globalBestPredictorInfo.values()) {
			// As in the mapper, each key is the current map size, so the winners take "0" to n-1
			// and the series follow.
			result.put(Integer.toString(result.size()), r);
			if (log.isTraceEnabled()) log.trace(r.toString());
		}

		log.debug("number_of_globalBestPredictorData:" + globalBestPredictorData.size());
		for (ACSerializable r:globalBestPredictorData) {
			result.put(Integer.toString(result.size()), r);
			if (log.isTraceEnabled()) log.trace(r.toString());
		}
		
		if (updateTop23) top23Keeper.export(result);
		log.info("size_of_result:" + result.size());

		return result;
	}
	
}
