/*
 * Combines mapper outputs of an argument-minimization round into one best predictor per target.
 * merge may run over several record batches: it keeps the lowest-cost prediction result per target
 * in globalBestPredictorInfo and hands displaced or losing results to top23Keeper when Top2/Top3
 * export is on. It keeps series data only for predictors that are a global best when that batch
 * ends. getResult then emits the best results, the kept series and any Top2/Top3 entries.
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

import org.apache.log4j.Logger;

/**
 * The reducer for Argument minimization.
 * 
 *
 */
public class ArgMinReducer extends Reducer{
	private static final Logger log = Logger.getLogger(ArgMinReducer.class);
	private Map<FieldID,ArgMinResult> globalBestPredictorInfo = new HashMap<FieldID, ArgMinResult>();
	private List<ArgMinResult> globalBestPredictorData = new ArrayList<ArgMinResult>();
	private Top23Keeper top23Keeper = new Top23Keeper();
	private boolean updateTop23 = false;
	
	/**
	 * A constructor as required for MR tasks
	 * @param setting parameters of this task
	 * @param varList A variable list about data meta
	 * @param cancelInfo cancelInfo to cancel
	 */
	public ArgMinReducer(Settings setting, VarList varList, CancelInfo cancelInfo) {
		updateTop23 = setting.isExportTop23();
	}
	
	@Override
	public void merge(RecordIterator iterator) {
		log.debug("+");
		int numberOfMapperResult = 0;
		int sameKeyCount = 0;
		// Rebuilt on each merge call, so series data are matched only against the winners known at
		// the end of the same call, and a later data record for the same field replaces an earlier
		// one.
		Map<FieldID,ArgMinResult> localBestPredictorData = new HashMap<FieldID,ArgMinResult>();
		
		while (iterator.hasNext()) {
			ArgMinResult r = ACSerializationUtils.readObject(ArgMinResult.class, (Record) iterator.next());
			if(r.isData()) {
				localBestPredictorData.put(r.getData().getFieldID(), r);
			} else {
				FieldID targetIndex = r.getTargetFieldID();
				
				log.debug("cost:" + r.getCost());

				ArgMinResult r1 = globalBestPredictorInfo.get(targetIndex);
				if(r1 == null) {
					globalBestPredictorInfo.put(targetIndex, r);
				} else {
					// The comparison is strict, so on equal cost the result already stored stays
					// and the newcomer is treated as a runner-up.
					if(r.getCost() < r1.getCost()) {
						if(updateTop23) {
							top23Keeper.update(r1);
						}
						globalBestPredictorInfo.put(targetIndex, r);
					} else {
						if(updateTop23) {
							top23Keeper.update(r);
						}
					}
				}
			}
			numberOfMapperResult++;
		}
		
		// Holds the predictor IDs of the current winners. Removing an ID once it is matched keeps
		// at most one series per predictor from this call.
		Set<FieldID> s = new HashSet<FieldID>();
		for(ArgMinResult r : globalBestPredictorInfo.values()) {
			s.add(r.getPredictorFieldID());
		}
		
		for(ArgMinResult r : localBestPredictorData.values()) {
			FieldID i = r.getDataFieldID();
			if(s.contains(i)) {
				s.remove(i);
				globalBestPredictorData.add(r);
			}
		}
		
		log.trace(sameKeyCount + " same_keys_merged");
		log.debug(numberOfMapperResult + " mapper_result");
	}
	
	
	@Override
	public Map<String, ACSerializable> getResult() {
		// put all data left into result
		log.debug("number_of_globalBestPredictor:" + globalBestPredictorInfo.size());
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		for(ACSerializable r: globalBestPredictorInfo.values()) {
			// Keys are the running result size as text, so best-predictor results take "0", "1"
			// and so on, and the series records continue the same numbering.
			result.put(Integer.toString(result.size()), r);
			if(log.isTraceEnabled()) {
				log.trace(r.toString());
			}
		}
		log.debug("number_of_globalBestPredictorData:" + globalBestPredictorData.size());
		for(ACSerializable r: globalBestPredictorData) {
			result.put(Integer.toString(result.size()), r);
			if(log.isTraceEnabled()) {
				log.trace(r.toString());
			}
		}
		if(updateTop23) {
			top23Keeper.export(result);
		}

		log.info("size_of_result:" + result.size());
		return result;
	}

}
