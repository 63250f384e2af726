/*
 * Builds an InitialValueMRResult in initMapper and updates it in processRecords with every record
 * the FilterRecordIterator passes. getMapperResults returns it keyed by task id and then drops the
 * reference, so the three calls must come in that order.
 */
package com.qualara.ac.linear.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InitialValueMapper implements Mapper {
	
	private static final Logger log = LogManager.getLogger(InitialValueMapper.class);

	private InitialValueMRResult initResult = null;
	private VarList varList = null;
	private LinearSettings settings = null;
	private String taskId;

	@Override
	public void initMapper(Parameters properties, VarList varList, DataInput sharedData) {
		this.varList = varList;
		this.taskId = LinearUtils.getTaskId(properties);
		if(varList != null){
			settings = new LinearSettings();
			settings.parseParameters(properties, varList);
		}
		
		if(sharedData == null){
			createEmptyInitialValue();
		}else{
			// Settings may be null here when varList was null, since they are only parsed for a
			// non-null list.
			InitialValueSharedData pInitValSharedData = LinearUtils.readObject(InitialValueSharedData.class, sharedData);
			initResult = new InitialValueMRResult(settings, varList, pInitValSharedData);
		}

	}

	@Override
	public void processRecords(RecordIterator records) {
		FilterRecordIterator iter = new FilterRecordIterator(records, varList);
        double[] record;
		while(iter.hasNext()){
			record = iter.next();
			initResult.updateForRecord(record);
		}
	}
	/**
	 * Get Results
	 */
	@Override
    public Map<String, ACSerializable> getMapperResults( ) {
		Map<String, ACSerializable> result = LinearUtils.createResults(taskId, initResult);
		this.initResult = null;
		return result;
	}
	
	/**
	 * Creates an empty result only when none exists. Because getMapperResults nulls the field, a
	 * later initMapper without shared data starts fresh, while a repeated one before collection
	 * keeps accumulating into the same result.
	 */
	private void createEmptyInitialValue(){
		if(initResult == null){
			initResult = new InitialValueMRResult();
		}
	}
}
