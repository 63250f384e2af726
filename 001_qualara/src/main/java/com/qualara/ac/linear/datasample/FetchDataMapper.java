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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A mapper that collects the filtered data records and sends them to the reducer
 */
public class FetchDataMapper implements Mapper {
	private final static Logger log = LogManager.getLogger(FetchDataMapper.class);
	private Map<String, ACSerializable> mapperResult = null;
	private String taskId;
	private ACConstants.State state = ACConstants.State.Loaded;
	private Parameters parameters = null;
	private DataModel dataModel = null;
	private VarList varList = null;
	private LinearSettings settings = null;
	RecordChannel recordChannel = null;
	private ArrayList<double[]> data = null;
	private FetchDataMRResult fetchDataMRResult = null;
	
	/*
	 * Initialization of the mapper is performed in this function:
	 * settings are parsed and the result holder is created.
	 */
	@Override
	public void initMapper(Parameters _parameters, VarList _varList, DataInput sharedData) {
		varList = _varList;
		taskId = LinearUtils.getTaskId(_parameters);

		settings = new LinearSettings();
		settings.parseParameters(_parameters, _varList);
		
		fetchDataMRResult = new FetchDataMRResult();
		data = new ArrayList<double[]>();	
	}

	/**
	 * This function is called when the data records are available
	 * Here, we read the dataset and populate it internally
	 * @param recordIterator record iterator
	 */ 
	@Override
	public void processRecords(RecordIterator recordIterator) {
		// Only records that pass the linear-model filter are kept.
		LEFilterRecordIterator filterRecordIterator = new LEFilterRecordIterator(recordIterator, varList, settings);
		while (filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();
			// Each record is copied, so the stored row stays valid even if the iterator reuses its
			// array.
			data.add(record.clone());
		}		
		// The same list is set again on every call, so records from repeated calls build up in one
		// result.
		fetchDataMRResult.setData(data);
	}

	/**
	 * This function is called when the mapper execution is completed.
	 * The data collected by the mapper is returned from this function
	 * and the internal result is released.
	 */
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> mapResult = LinearUtils.createResults(taskId, fetchDataMRResult);		
		// The result is released after handing it over; calling this again passes null to
		// createResults.
		fetchDataMRResult=null;
		return mapResult;
		
	}
}
