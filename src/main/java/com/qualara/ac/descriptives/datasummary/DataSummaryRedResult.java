package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.datetime.detect.TimeVarSortType;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Data Summary Reducer Result
 */
public class DataSummaryRedResult implements ACSerializable {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -5899377674103550857L;
	
	/**
	 * scale variable index list
	 */
	protected List<Integer> scaIndexList = null;
	
	/**
	 * categorical variable index list
	 */
	protected List<Integer> catIndexList = null;
	
	/**
	 * scale variable count statistics
	 */
	protected List<CountStat> scaCountStatList = null;
	
	/**
	 * scale variable univariate statistics
	 */
	protected List<ScaUniStat> scaUniStatList = null;
	
	/**
	 * scale variable order statistics
	 */
	protected List<ScaOrdStat> scaOrdStatList = null;
	
	/**
	 * categorical variable count statistics
	 */
	protected List<CountStat> catCountStatList = null;
	
	/**
	 * cataegorical variable univariate statistics
	 */
	protected List<CatUniStat> catUniStatList = null;
	
	/**
	 * new variable information list
	 */
	protected DEVarList newVarList = null;

	/**
	 * Datetime variable minimum number of samples List
	 */
	protected List<MinNSamples> timeMinNSamplesList = null;
	
	/**
	 * Datetime variable sorting type List
	 */
	protected List<TimeVarSortType> timeVarSortTypeList = null;

	
	/**
	 * Fields are written in a fixed order that readObject must read back in exactly the same
	 * order; any added, removed or reordered field needs the same change in both methods.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntList(scaIndexList, dataOutput);
		ACSerializationUtils.writeIntList(catIndexList, dataOutput);
		
		// The scale count, univariate and order lists are written as a group, followed by the
		// categorical group, and each list is written with its own element class.
		DESerializationUtils.writeObjectList(CountStat.class, scaCountStatList, dataOutput);
		DESerializationUtils.writeObjectList(ScaUniStat.class, scaUniStatList, dataOutput);
		DESerializationUtils.writeObjectList(ScaOrdStat.class, scaOrdStatList, dataOutput);
		
		DESerializationUtils.writeObjectList(CountStat.class, catCountStatList, dataOutput);
		DESerializationUtils.writeObjectList(CatUniStat.class, catUniStatList, dataOutput);
		// newVarList is one object, not a list, so it goes through writeObject and its reader must
		// use readObject rather than readObjectArrayList.
		DESerializationUtils.writeObject(DEVarList.class, newVarList, dataOutput);
		
		DESerializationUtils.writeObjectList(MinNSamples.class, timeMinNSamplesList, dataOutput);
		DESerializationUtils.writeObjectList(TimeVarSortType.class, timeVarSortTypeList, dataOutput);
		
	}

	/**
	 * Reads fields in the order writeObject wrote them. On a null input nothing is read and the
	 * current field values are kept, so the instance is returned unchanged.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		// Only a non-null input is read; no exception is thrown for null.
		if(dataInput != null){
			
			// Index lists come first, matching the first two writes in writeObject.
			scaIndexList = ACSerializationUtils.readIntArrayList(dataInput);
			catIndexList = ACSerializationUtils.readIntArrayList(dataInput);
			
			scaCountStatList = DESerializationUtils.readObjectArrayList(CountStat.class, dataInput);
			scaUniStatList = DESerializationUtils.readObjectArrayList(ScaUniStat.class, dataInput);
			scaOrdStatList = DESerializationUtils.readObjectArrayList(ScaOrdStat.class, dataInput);
			catCountStatList = DESerializationUtils.readObjectArrayList(CountStat.class, dataInput);
			catUniStatList = DESerializationUtils.readObjectArrayList(CatUniStat.class, dataInput);
			// Read as a single DEVarList to match the single-object write; it sits between the
			// categorical statistics and the datetime lists in the stream.
			newVarList = DESerializationUtils.readObject(DEVarList.class,dataInput);
			
			// The datetime lists come last in the stream, so they can only be read once every
			// field before them has been read.
			timeMinNSamplesList = DESerializationUtils.readObjectArrayList(MinNSamples.class, dataInput);
			timeVarSortTypeList = DESerializationUtils.readObjectArrayList(TimeVarSortType.class, dataInput);
		}
		
		// The same instance is returned whether or not any fields were read.
		return this;
	}

	
	//////////////////////////////////////////
	//////////////  Getters ///////////////////
	//////////////////////////////////////////
	/**
	 * Get scale Indices
	 * 
	 * @return scale Indices
	 */
	public List<Integer> getScaIndexList() {
		return scaIndexList;
	}

	/**
	 * Get categorical Indices
	 * 
	 * @return categorical Indices
	 */
	public List<Integer> getCatIndexList() {
		return catIndexList;
	}

	/**
	 * Get scalar counts statistics
	 * 
	 * @return scalar counts statistics
	 */
	public List<CountStat> getScaCountStatList() {
		return scaCountStatList;
	}

	/**
	 * Get scalar univariate statistics
	 * 
	 * @return scalar univariate statistics
	 */
	public List<ScaUniStat> getScaUniStatList() {
		return scaUniStatList;
	}

	/**
	 * Get scalar order statistics
	 * 
	 * @return scalar order statistics
	 */
	public List<ScaOrdStat> getScaOrdStatList() {
		return scaOrdStatList;
	}

	/**
	 * Get categorical counts statistics
	 * 
	 * @return categorical counts statistics
	 */
	public List<CountStat> getCatCountStatList() {
		return catCountStatList;
	}

	/**
	 * Get categorical univariate statistics
	 * 
	 * @return categorical univariate statistics
	 */
	public List<CatUniStat> getCatUniStatList() {
		return catUniStatList;
	}

	/**
	 * Get new variable list
	 * 
	 * @return new variable list
	 */
	public DEVarList getNewVarList() {
		return newVarList;
	}

	/**
	 * Get datetime variable minimum number of samples list
	 * 
	 * @return minimum number of samples list
	 */
	public List<MinNSamples> getTimeMinNSamplesList() {
		return timeMinNSamplesList;
	}

	/**
	 * Get datetime variable sorting type list
	 * 
	 * @return sorting type list
	 */
	public List<TimeVarSortType> getTimeVarSortTypeList() {
		return timeVarSortTypeList;
	}

	
	
}
