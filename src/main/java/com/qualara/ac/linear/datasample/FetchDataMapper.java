/*
 * Map task that collects every record passing the linear filter into a list of double arrays and
 * returns that list as a FetchDataMRResult keyed by the task id. initMapper must run first: it
 * parses the linear settings from the parameters and variable list and creates the empty list and
 * result. processRecords appends rows, and getMapperResults wraps the result for the framework and
 * then drops the mapper's own reference.
 */
package com.qualara.ac.linear.datasample;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LEFilterRecordIterator;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Mapper  for sampling data 
 */
public class FetchDataMapper implements Mapper  {
	private static final Logger log = Logger.getLogger(FetchDataMapper.class);
	private Map<String, ACSerializable> mapperResult = null;
	/**
	 * Identifier of the map task, used as the key of the mapper results.
	 */
	private String taskId;

	private ACConstants.State state = ACConstants.State.Loaded;
	private Parameters parameters = null;
	private DataModel dataModel = null;

	private VarList varList = null;
	private LinearSettings settings= null;

	RecordChannel recordChannel = null;

	private ArrayList<double[]> data =null;

	private FetchDataMRResult fetchDataMRResult = null;

	@Override
	public void initMapper(Parameters parameters, VarList var, DataInput sharedData) {
		this.varList = var;
		taskId = LinearUtils.getTaskId(parameters);
		settings = new LinearSettings();
		settings.parseParameters(parameters, varList);
		fetchDataMRResult = new FetchDataMRResult();
		data = new ArrayList<double[]>();
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		LEFilterRecordIterator filterRecordIterator = new LEFilterRecordIterator(recordIterator, varList, settings);
		while(filterRecordIterator.hasNext()){
			double[] record = filterRecordIterator.next();
			// A copy is stored so that later writes to the array returned by the iterator cannot
			// change a row already kept.
			data.add(record.clone());
		}
		// The same list is attached on every call, so rows from repeated processRecords calls
		// build up in one result.
		fetchDataMRResult.setData(data);
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> results = LinearUtils.createResults(taskId, fetchDataMRResult);
		fetchDataMRResult = null; /* free mapper storage on return */
		return results;
	}	


}
