/*
 * Combines the ProvMeans accumulators sent by the mappers into one. It then fits OLS on the
 * combined data and publishes the coefficients, the redundancy set and a square-rooted variance as
 * an InitParamResults under key "0". initReducer does nothing, so all state builds up in
 * mergeMapperResults.
 */
package com.qualara.ac.paramregresmodel.initparam;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramregresmodel.base.OLSMethod;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

public class InitParamReducer implements Reducer
{
	private ProvMeans reducerResult = null;
	private OLSMethod ols = null;
    private InitParamResults initValueResults = new InitParamResults();
	
	@Override
	public void initReducer(Parameters parameters, VarList varList,
			DataInput sharedData) {
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		
		while (iterator.hasNext()){   	    
            Record record = (Record) iterator.next();          
            ProvMeans mapResult = ACSerializationUtils.readObject(ProvMeans.class, record);
            // The first mapper result becomes the accumulator, and each later one is merged into
            // it.
            if (reducerResult == null){
                reducerResult = mapResult;
                continue;
            }else
            {
                reducerResult.merge(mapResult);
                continue;
            }
        }
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		// With no mapper input, the result keeps a null parameter array and NaN variance.
		if(reducerResult!=null){
			ols = new OLSMethod(reducerResult);
			ols.fit();
			initValueResults.setParam(ols.getBeta());
			initValueResults.setRedun(ols.getRedun());
			// Takes the square root of the last entry of the variance array; e.g. 0.25 is stored
			// as 0.5.
			initValueResults.setVariance(Math.sqrt(ols.getVariances()[ols.getVariances().length-1]));
		}
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		result.put("0", initValueResults);
		return result;
	}

}
