/*
 * Collects, in one data partition, the series chosen by the preselected-field filter so they can
 * be shipped out. processData turns each record into a field ID and keeps the whole series of
 * accepted IDs with the configured lag. getResult then returns them keyed by the ID's string form.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataPreparationMapper extends Mapper{

	private static final Logger log = LogManager.getLogger(DataPreparationMapper.class);
	/**
	 * This list accumulates over all processData calls and is never cleared.
	 */
	private List<TimeSeriesData> targetAndIncludeListPredictor = new ArrayList<TimeSeriesData>();

	
	public DataPreparationMapper(Settings setting, VarList varList, CancelInfo cancelInfo) {
		this.setting = setting;
		this.varList = varList;
	}

	
	@Override
	public void init(RecordIterator mapperSharedData) {
		return; // no-op
	}

	
	@Override
	public void processData(RecordIterator recordIterator) {
		log.debug("+");
		
		if (!recordIterator.hasNext()) {
			// getResult returns an empty map only if no call saw a record.
			log.debug("RECORD_NO_RECORD");
			return;
		}
		
		hasRecordInIterator = true;

		int recordCount = 0;	
		
		int lag = setting.getMaxLag();

		boolean isEncoded = setting.isDataEncoded();
		int[] dimMetricFieldIndex = setting.getDimensionMetricFieldIndex();
		
		// The filter decides from the field list and the predictor limit which series to keep. A
		// new filter is built on each call.
		PreselectedFieldFilter preselectedFieldFilter = new PreselectedFieldFilter(setting.getFieldList(), setting.getMaxNumberOfPredictor());
		
		SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(
				recordIterator, setting.getDimFieldIndexList(), 
				setting.getMetricFieldIndex(), setting.getValuesFieldIndex(), null);
		
		
		log.debug("startLoop");
		
		while (seriesRecordIterator.hasNext()) {
			
			SeriesRecord record = seriesRecordIterator.next();
			FieldID fieldID = ParameterParser.getFieldID(varList, record, isEncoded, dimMetricFieldIndex);

			if (preselectedFieldFilter.accept(fieldID)) {
				double[] data = record.getSeriesData();
				// The full series is kept, wrapped with the maximum lag from the settings.
				targetAndIncludeListPredictor.add(new TimeSeriesData(fieldID, data, lag));
			}
			recordCount++;
		}		
		
		log.debug("recordCount: " + recordCount);
		
	}
	

	@Override
	public Map<String, ACSerializable> getResult() {
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		if(hasRecordInIterator) {		
			for (TimeSeriesData r:targetAndIncludeListPredictor) {
				// Keys are the string form of the field ID, so two entries with the same string
				// leave only the later one.
				result.put(r.getFieldID().toString(), r);
			}
		}
		log.info("size_of_result:" + result.size());
		log.info("result.keySet():" + result.keySet());
		return result;
	}
}
