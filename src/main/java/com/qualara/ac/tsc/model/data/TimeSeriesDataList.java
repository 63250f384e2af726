/*
 * Holds time series keyed by FieldID, written and read as a counted sequence of key and value
 * pairs, and combined across map-reduce partial results by merging maps.
 */
package com.qualara.ac.tsc.model.data;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TimeSeriesDataList implements ACSerializable, Mergeable<TimeSeriesDataList> {

	private static final long serialVersionUID = 1L;

	private Map<FieldID, TimeSeriesData> seriesMap = new HashMap<FieldID, TimeSeriesData>();
	
	public int size() {
		return seriesMap.size();
	}

	/**
	 * Keeps the given map itself rather than a copy.
	 */
	public void setSeriesMap(Map<FieldID, TimeSeriesData> seriesMap) {
		this.seriesMap = seriesMap;
	}

	public Map<FieldID, TimeSeriesData> getSeriesMap() {
		return seriesMap;
	}
	public void addSeries(FieldID field, TimeSeriesData data){
		seriesMap.put(field, data);
	}
	public TimeSeriesData getSeries(FieldID field){
		return seriesMap.get(field);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The existence flag is written under the same tag that readObject checks; when the map is
		// null only the flag is written.
		ACSerializationUtils.writeObjectExistFlag("HashMapFiled2SeriesData", seriesMap != null, dataOutput);
		if (seriesMap != null) {
			dataOutput.writeInt(seriesMap.size());
			for (Map.Entry<FieldID, TimeSeriesData> entry : seriesMap.entrySet()) {
				ACSerializationUtils.writeObject(FieldID.class, entry.getKey(), dataOutput);
				ACSerializationUtils.writeObject(TimeSeriesData.class, (ACSerializable) entry.getValue(), dataOutput);
			}
		}

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		Map<FieldID, TimeSeriesData> hashMap = null;
		// If the flag says no map was written, seriesMap becomes null, and size, addSeries and
		// merge then need a new map set first.
		if (ACSerializationUtils.readObjectExistFlag("HashMapFiled2SeriesData", dataInput)) {
			int len = dataInput.readInt();
			hashMap = new HashMap<FieldID, TimeSeriesData>(len);
			for (int i = 0; i < len; i++) {
				hashMap.put(ACSerializationUtils.readObject(FieldID.class, dataInput),
						ACSerializationUtils.readObject(TimeSeriesData.class, dataInput));
			}
		}
		seriesMap = hashMap;
		return this;
	}

	@Override
	public void merge(TimeSeriesDataList result) {
		// Entries of the other list replace those with the same FieldID here; the other list is
		// left unchanged.
		seriesMap.putAll(result.seriesMap);
	}

	@Override
	public int getNMerged() {
		// Always reports zero, whatever has been merged.
		return 0;
	}

}
