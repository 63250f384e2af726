/*
 * Accumulates an InitialValueLargePMRResult over filtered records and returns it keyed by task id.
 * The calls must come in order. initMapper builds the result, and processRecords updates it record
 * by record, possibly over several batches. getMapperResults then packages the result and drops
 * the reference.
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

/**
 * Mapper that accumulates an InitialValueLargePMRResult over the records.
 */
public class InitialValueLargePMapper implements Mapper {
	
	private static final Logger log = LogManager.getLogger(InitialValueLargePMapper.class);

	private InitialValueLargePMRResult initLPResult = null;
	private VarList varList = null;
	
	private LinearSettings settings = null;
	private String taskId;

	@Override
	public void initMapper(Parameters properties, VarList varList, DataInput sharedData) {
		this.varList = varList;
		this.taskId = LinearUtils.getTaskId(properties);
		// Settings stay null without a variable list, and that null reaches the result constructor
		// below.
		if(varList != null){
			settings = new LinearSettings();
			settings.parseParameters(properties, varList);
		}
		
		// With no shared data the result starts from its no-argument constructor; otherwise the
		// deserialized shared state sets it up.
		if(sharedData == null){
			initLPResult = new InitialValueLargePMRResult();
		}else{
			InitialValueSharedData pInitValSharedData = LinearUtils.readObject(InitialValueSharedData.class, sharedData);
			initLPResult = new InitialValueLargePMRResult(settings, varList, pInitValSharedData);
		}
	}

	@Override
	public void processRecords(RecordIterator records) {
		FilterRecordIterator iter = new FilterRecordIterator(records, varList);
        double[] record;
		while(iter.hasNext()){
			record = iter.next();
			initLPResult.updateForRecord(record);
		}
	}
	/**
	 * Get Results
	 */
	@Override
    public Map<String, ACSerializable> getMapperResults( ) {
		Map<String, ACSerializable> result = LinearUtils.createResults(taskId, initLPResult);
		// After this, processRecords needs a fresh initMapper before it can update anything.
		this.initLPResult = null;
		return result;
	}
	

}
