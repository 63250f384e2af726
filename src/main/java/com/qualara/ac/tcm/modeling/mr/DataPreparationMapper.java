/*
 * Turns input records into per-field time series and keeps those whose field passes a filter built
 * from the configured field list and maximum predictor count. Each kept series gets its lag means
 * and standard deviations on the way. processData may run several times, adding to the same list,
 * and getResult returns all kept series keyed by field ID text, or an empty map if no call ever
 * saw a record.
 */
package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.modeling.model.TimeSeriesData;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Data preparation Mapper 
 * 
 *
 */
public class DataPreparationMapper extends Mapper{
	private static final Logger log = Logger.getLogger(DataPreparationMapper.class);
	private List<TimeSeriesData> targetAndIncludeListPredictor = new ArrayList<TimeSeriesData>();
	
	/**
	 * A constructor as required for MR tasks
	 * @param setting parameters of this task
	 * @param varList A variable list about data meta
	 * @param cancelInfo cancelInfo to cancel
	 */
	public DataPreparationMapper(Settings setting, VarList varList, CancelInfo cancelInfo) {
		this.setting = setting;
		this.varList = varList;
	}
	
	/**
	 * override parent's method
	 */
	@Override
	public void init(RecordIterator mapperSharedData) {
		// do nothing
	}

	/**
	 * override parent's method
	 */
	@Override
	public void processData(RecordIterator recordIterator)
	{
		log.debug("+");
		if (!recordIterator.hasNext()) {
			log.debug("RECORD_NO_RECORD");
			return;
		}
		// This flag is inherited from Mapper and checked by getResult. It stays false when every
		// batch was empty.
		hasRecordInIterator = true;
		int recordCount = 0;
		
		// The lag sets how many mean and sd columns each kept TimeSeriesData gets.
		int lag = setting.getMaxLag();
		boolean isEncoded = setting.isDataEncoded();
		int[] dimMetricFieldIndex = setting.getDimensionMetricFieldIndex();

		// A new filter is built on each call, so whatever it counts or remembers does not carry
		// over to the next batch.
		PreselectedFieldFilter preselectedFieldFilter = new PreselectedFieldFilter(
			setting.getFieldList(), setting.getMaxNumberOfPredictor());

		// transform data into time series
		SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(recordIterator, 
			setting.getDimFieldIndexList(), setting.getMetricFieldIndex(), setting.getValuesFieldIndex(), null);

		log.debug("startLoop");
		while (seriesRecordIterator.hasNext()) {
			SeriesRecord record = seriesRecordIterator.next();
			FieldID fieldID = ParameterParser.getFieldID(varList, record, isEncoded, dimMetricFieldIndex);
			if(preselectedFieldFilter.accept(fieldID)) {
				double[] data = record.getSeriesData();
				targetAndIncludeListPredictor.add(new TimeSeriesData(fieldID, data, lag));
			}
			// Counts every series, including those the filter rejects.
			recordCount++;
		}
		log.debug("recordCount: " + recordCount);
	}

	
	@Override
	public Map<String,ACSerializable> getResult() {
		Map<String,ACSerializable> result = new HashMap<String,ACSerializable>();
		if(hasRecordInIterator) {
			for(TimeSeriesData r: targetAndIncludeListPredictor) {
				// Fields whose toString is equal share a key, and the later series overwrites the
				// earlier one.
				result.put(r.getFieldID().toString(), r);
			}
		}
		
		log.info("size_of_result:" + result.size());
		log.info("result.keySet():" + result.keySet());
		return result;
	}
}
