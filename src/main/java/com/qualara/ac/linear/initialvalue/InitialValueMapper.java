/*
 * Runs the map stage of the initial-value pass. initMapper builds one InitialValueMRResult from
 * the parsed settings and the shared data, processRecords feeds each filtered record into it, and
 * getMapperResults hands it back under the task id.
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

import org.apache.log4j.Logger;

public class InitialValueMapper implements Mapper {


	private static final Logger log = Logger.getLogger(InitialValueMapper.class);


	private InitialValueMRResult initResult = null;

	private VarList varList = null;
	
	private LinearSettings settings=null;

	private String taskId;


	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		this.varList = varList;
		this.taskId = LinearUtils.getTaskId(parameters);
		
		if (varList != null) {
			this.settings = new LinearSettings();
			settings.parseParameters(parameters, varList);
		}
		
		// Without shared data, only an empty result holding no matrices is created.
		if (sharedData == null) {
			createEmptyInitialValue();
		} else {
			InitialValueSharedData initialValueSharedData = LinearUtils.readObject(InitialValueSharedData.class, sharedData);
			initResult = new InitialValueMRResult(settings, varList, initialValueSharedData);
		}
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		// Records are wrapped with the variable list before accumulation, and each record passed
		// through updates the same result.
		FilterRecordIterator filterRecordIterator = new FilterRecordIterator(recordIterator, varList);
		
		while (filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();
			initResult.updateForRecord(record);
		}
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> result = LinearUtils.createResults(taskId, initResult);
		// The reference is dropped once the result is handed over, so the mapper no longer holds
		// the accumulated matrices.
		initResult = null;
		return result;
	}
	
	private void createEmptyInitialValue() {
		if (initResult == null)
			initResult = new InitialValueMRResult();
	}
}
