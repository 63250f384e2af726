/*
 * Connects the ADMM mapper stage to this model's data. toADMMMapperChannel wraps the accumulated
 * statistics and cached records in a ToADMMMapperChannels. extractResultFromADMMMapper copies the
 * mapper's output record into an ADMMResult.
 */
package com.qualara.ac.paramregresmodel.estimation;

import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.CCBitSet;

public class ADMMMapperHelper {
	public static Traversable<RecordChannel> toADMMMapperChannel(BaseAccumStats accumStats, CachedRecords cachedRecords){
		return new ToADMMMapperChannels(accumStats, cachedRecords);
	}
	
	/**
	 * Reads only the first record: field 0 holds the estimates, field 1 the redundancy bits and
	 * field 2 the component indicator. A non-list field 0 or 1 stores null, while a non-int field
	 * 2 keeps the previous indicator.
	 */
	public static void extractResultFromADMMMapper(RecordIterator recordIterator, ADMMResult result){
		double[] estParams = null;
		Record rec = recordIterator.next();
		
		DataVal val = rec.getField(0);
		if ( val.getDataType()== DataVal.DataType.LIST ){
			estParams = PRMUtility.toDoubleArray((ListVal) val);
		}
		result.setEstimationParams(estParams);
		
		CCBitSet redun = null;
		val= rec.getField(1);
		if ( val.getDataType() == DataVal.DataType.LIST ){
			redun = PRMUtility.toBitSet((ListVal) val);
		}
		result.setRedun(redun);
		
		val = rec.getField(2);
		if ( val.getDataType() == DataVal.DataType.INT ){
			result.setCompIndicator((int) ((IntVal) val).getVal());
		}
	}
}
