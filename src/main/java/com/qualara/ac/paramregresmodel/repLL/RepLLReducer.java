package com.qualara.ac.paramregresmodel.repLL;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

/**
 * Reducer that collects the log-likelihood results of all mappers.
 */
public class RepLLReducer implements Reducer {

	private RepLLResultList repLLResultList = null;
	
	/**
	 * Initialize reducer.
	 * 
	 * @param parameters
	 *            The parameters from the UI.
	 * @param sharedInputStream
	 *            The input stream corresponding to shared data if the plan
	 *            produced shared data.
	 */
	public void initReducer(Parameters parameters, VarList varList,
			DataInput sharedInputStream) {
		// no-op
	}
	
	
	@SuppressWarnings("unchecked")
	public void mergeMapperResults(RecordIterator recordIterator) {
		// Created lazily, so results keep accumulating across calls to mergeMapperResults.
		if(this.repLLResultList == null) {
			repLLResultList = new RepLLResultList();
		}
		
		while (recordIterator.hasNext()) {
			Record record = (Record) recordIterator.next();
			// Each record holds one mapper's RepLLResultList; entries are appended in arrival
			// order, so the final list is not ordered by combination.
			RepLLResultList mapResult = ACSerializationUtils.readObject(RepLLResultList.class, record);
			for(Tuple2<DistributionType, Double> e : mapResult.getRepLLResultList()) {
				this.repLLResultList.getRepLLResultList().add(e);
			}
		}
	}
	@Override
	public Map<String, ACSerializable> getReduceResults() {
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		// If mergeMapperResults was never called, the stored value is null.
		result.put(Integer.toString(0), repLLResultList);
		return result;
	}
}
