/*
 * Holds one reducer's output: the field statistics after the UDP algorithms, plus the time sample
 * and time sort type lists. writeObject and readObject handle the three lists in the same fixed
 * order, so the finalizer can rebuild the result from a record.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.actimeseries.datetime.detect.TimeVarSortType;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.statistics.univariate.FieldStatistics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * ReducerResult of DataSummaries
 *
 */
public class DataSummariesRedResult implements ACSerializable {

	private static final long serialVersionUID = 1L;	

	private List<FieldStatistics> fieldStatisticsList; //!< field statistics list
		
	private List<MinNSamples> timeMinNSamplesList = null; //!< time var samples
    
    private List<TimeVarSortType> timeVarSortTypeList = null; //!< time var sort types
       
	/**
	 * The order of the three lists is the wire format; readObject must read them in this same
	 * sequence.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		DESerializationUtils.writeObjectList(FieldStatistics.class, fieldStatisticsList, dataOutput);
		DESerializationUtils.writeObjectList(MinNSamples.class, timeMinNSamplesList, dataOutput);
		DESerializationUtils.writeObjectList(TimeVarSortType.class, timeVarSortTypeList, dataOutput);
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fills this instance in the order written and returns it, so the caller gets the same
		// object back.
		fieldStatisticsList = DESerializationUtils.readObjectArrayList(FieldStatistics.class, dataInput);
		timeMinNSamplesList = DESerializationUtils.readObjectArrayList(MinNSamples.class, dataInput);
		timeVarSortTypeList = DESerializationUtils.readObjectArrayList(TimeVarSortType.class, dataInput);
		return this;
	}

	public List<FieldStatistics> getFieldStatisticsList() {
		return fieldStatisticsList;
	}

	public void setFieldStatisticsList(List<FieldStatistics> fieldStatisticsList) {
		this.fieldStatisticsList = fieldStatisticsList;
	}

	public List<MinNSamples> getTimeMinNSamplesList() {
		return timeMinNSamplesList;
	}

	public void setTimeMinNSamplesList(List<MinNSamples> timeMinNSamplesList) {
		this.timeMinNSamplesList = timeMinNSamplesList;
	}

	public List<TimeVarSortType> getTimeVarSortTypeList() {
		return timeVarSortTypeList;
	}

	public void setTimeVarSortTypeList(List<TimeVarSortType> timeVarSortTypeList) {
		this.timeVarSortTypeList = timeVarSortTypeList;
	}
}
