/*
 * Finds, for each target series in the input records, the 1-based position of its last non-missing
 * value. getResult iterates records decoded with the settings' field indexes and encoding flag,
 * keeps those whose field ID is a target, and stores each position as a one-element TimeSeriesData
 * keyed by the field ID's string.
 */
package com.qualara.ac.tsc.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetValidTimeSeriesMapper {

	private SASettings settings = null;
	private VarList inputDataVarList = null;
	private VarList builtModelVarList = null;
	private RecordChannel inputRecordChannel = null;
	
	public TargetValidTimeSeriesMapper(SASettings settings
			, VarList inputDataVarList, VarList builtModelVarList 
			, RecordChannel inputRecordChannel) {
		this.settings = settings;
		this.inputDataVarList = inputDataVarList;
		this.builtModelVarList = builtModelVarList;
		this.inputRecordChannel= inputRecordChannel;
	}

	public Map<String, ACSerializable> getResult(){
		FieldRecordIterator iter = null;
		Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();
		iter = new FieldRecordIterator( inputDataVarList
				, builtModelVarList
				, inputRecordChannel.getRecordIterator()
				, settings.getDimMetricFieldIndex() 
				, settings.getValuesFieldIndex() 
				, settings.isDataEncoded());
		List<FieldID> targetList = settings.getTargetSeries();
		while( iter.hasNext() ){
			FieldRecord record = iter.next();
			FieldID fieldID = record.getFieldID();
			// A later record with the same field ID replaces the earlier entry in the map.
			if( targetList.contains(fieldID))
			{
				//calculate the last no missing value time series id;
				int pos = this.getLastNoMissingPosition(record.getSeriesData());
				// The position is stored as a double so it fits the series data type.
				double[]data = new double[1];
				data[0] = pos;
				TimeSeriesData tsData = new TimeSeriesData(fieldID, data);
				mapResult.put(fieldID.toString(), tsData);
				
			}
		}
	
		return mapResult;
	}
	
	/**
	 * Walks backward, so the first non-missing value found is the last one; for example [4, 7,
	 * missing] returns 2. Returns -1 for an empty or all-missing array.
	 */
	private int getLastNoMissingPosition(double[] value){
		int pos = -1;
		for( int i=(value.length-1);i>=0; i--){
			if( !MissingValue.isMissing(value[i]) ){
				pos = i+1;//make it start from 1
				break;
			}
		}		
		return pos;
	}


}
