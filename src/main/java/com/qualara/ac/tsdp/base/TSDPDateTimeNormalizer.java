/*
 * Turns a record into one normalized time value. When settings give a date-time field index, that
 * field is read and passed to normStdTime; otherwise the cyclic fields listed in settings are
 * gathered into a reusable array and passed to normNonStdTime. The reported storage follows the
 * date-time field's storage, or Integer when there is none.
 */
package com.qualara.ac.tsdp.base;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.DateTimeNormalizer;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.Arrays;
import java.util.List;

public class TSDPDateTimeNormalizer extends DateTimeNormalizer{
	private int dateTimeIndex = -1;
	private List<Integer> cyclicIndexList;
	private double[] cycValues;
	
	public TSDPDateTimeNormalizer(TSDPSettings settings, VarList varList) {
		this(settings, varList, settings.getInputConvertorSettings());
	}

	public TSDPDateTimeNormalizer(TSDPSettings settings, VarList varList, ConvertorSettings convertorSettings){
		super(convertorSettings, VariableStorage.Real);
		dateTimeIndex = settings.getDateTimeFieldIndex();
		cyclicIndexList = settings.getCycIndexList();
		// Sized once to the cyclic field count and reused on every call, so normNonStdTime
		// receives the same array each time.
		cycValues = new double[cyclicIndexList.size()];
		VariableStorage timeStorge = VariableStorage.Real;
		// A negative index means no date-time field, so the cyclic fields stand in as the time
		// source.
		if(dateTimeIndex >= 0){
			timeStorge = varList.getVar(dateTimeIndex).getStorage();
		}else{
			timeStorge = VariableStorage.Integer;
		}
		this.setStorage(timeStorge);
	}
	
	public double getNormDateTime(Record record){
		double result = MissingValue.getMissing();
		if(dateTimeIndex >= 0){
			double orgTime = ACUtils.doubleValue(record.getField(dateTimeIndex));
			result = normStdTime(orgTime);
		}else{
			Arrays.fill(cycValues, MissingValue.getMissing());
			int i = 0;
			for(Integer cycIndex : cyclicIndexList){
				cycValues[i] = ACUtils.doubleValue(record.getField(cycIndex));
				i ++;
			}
			result = normNonStdTime(cycValues);
		}
		return result;
	}

	@Override
	public VariableStorage getStorage() {
		return storage;
	}
	
}
