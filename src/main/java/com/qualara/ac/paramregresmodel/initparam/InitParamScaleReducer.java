/*
 * Sums the per-partition Residual objects written by InitParamScaleMapper into one. Each incoming
 * record is read back as a Residual. The first becomes the accumulator and the rest are merged
 * into it. The total is returned under key "0"; with no input records that entry holds null.
 */
package com.qualara.ac.paramregresmodel.initparam;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

public class InitParamScaleReducer implements Reducer {

	private Residual residual = null;

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {

	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		while (iterator.hasNext()) {
			Record record = iterator.next();

			Residual mapResult = ACSerializationUtils.readObject(Residual.class, record);
			// The first result is adopted as is, so its merge count stays as serialized; later
			// merges add to it.
			if (this.residual == null) {
				this.residual = mapResult;
				continue;
			}
			this.residual.merge(mapResult);
		}

	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		result.put("0", residual);
		return result;
	}

}
