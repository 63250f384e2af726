/*
 * Holds a finished summary: scale and categorical index lists, count and univariate statistics for
 * both kinds of field, order statistics for scale fields, a variable list, and list-field index
 * and element-count lists. writeObject and readObject exchange these fields through the stream in
 * one fixed order, so any change must keep both methods aligned. Unlike the keyed partial result,
 * it has no key and no encoder list, and it stores a single DEVarList object.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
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

public class BasicDataSummaryRedResult implements ACSerializable {	 
	private static final long serialVersionUID = -5899377674103550857L;

	/**
	 * The fields are protected, so subclasses can fill or replace them directly; each one stays
	 * null until it is set or read from a stream.
	 */
	protected List<Integer> scaIndexList = null;
	protected List<Integer> catIndexList = null;
	protected List<CountStat> scaCountStatList = null;
	protected List<ScaUniStat> scaUniStatList = null;
	protected List<ScaOrdStat> scaOrdStatList = null;
	protected List<CountStat> catCountStatList = null;
	protected List<CatUniStat> catUniStatList = null;
	protected DEVarList newVarList = null;
	protected List<Integer> listFieldIndexList = null;
	protected List<Integer> elemCountList = null;
	
	/**
	 * The stream order is the two index lists, the scale count, univariate and order statistics,
	 * the categorical count and univariate statistics, the variable list, then the list-field and
	 * element-count lists.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntList(scaIndexList, dataOutput);
		ACSerializationUtils.writeIntList(catIndexList, dataOutput);
		DESerializationUtils.writeObjectList(CountStat.class, scaCountStatList, dataOutput);
		DESerializationUtils.writeObjectList(ScaUniStat.class, scaUniStatList, dataOutput);
		DESerializationUtils.writeObjectList(ScaOrdStat.class, scaOrdStatList, dataOutput);
		DESerializationUtils.writeObjectList(CountStat.class, catCountStatList, dataOutput);
		DESerializationUtils.writeObjectList(CatUniStat.class, catUniStatList, dataOutput);
		// The variable list is written as a single object, not as a list, so it must be read back
		// with readObject rather than readObjectArrayList.
		DESerializationUtils.writeObject(DEVarList.class, newVarList, dataOutput);
		ACSerializationUtils.writeIntList(listFieldIndexList, dataOutput);
		ACSerializationUtils.writeIntList(elemCountList, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// With a null input nothing is read, every field keeps its current value (null on a fresh
		// instance), and the same instance is still returned.
		if (dataInput != null) {
			scaIndexList = ACSerializationUtils.readIntArrayList(dataInput);
			catIndexList = ACSerializationUtils.readIntArrayList(dataInput);
			scaCountStatList = DESerializationUtils.readObjectArrayList(CountStat.class, dataInput);
			scaUniStatList = DESerializationUtils.readObjectArrayList(ScaUniStat.class, dataInput);
			scaOrdStatList = DESerializationUtils.readObjectArrayList(ScaOrdStat.class, dataInput);
			catCountStatList = DESerializationUtils.readObjectArrayList(CountStat.class, dataInput);
			catUniStatList = DESerializationUtils.readObjectArrayList(CatUniStat.class, dataInput);
			// The read position must match the write position between the categorical statistics
			// and the list-field indices, or every later field will be decoded from the wrong
			// bytes.
			newVarList = DESerializationUtils.readObject(DEVarList.class, dataInput);
			listFieldIndexList = ACSerializationUtils.readIntArrayList(dataInput);
			elemCountList = ACSerializationUtils.readIntArrayList(dataInput);
		}
		
		return this;
	}

	/**
	 * Like the other getters, this returns the stored field itself rather than a copy.
	 */
	public List<Integer> getScaIndexList() {
		return scaIndexList;
	}
	
	public List<Integer> getCatIndexList() {
		return catIndexList;
	}
	
	public List<CountStat> getScaCountStatList() {
		return scaCountStatList;
	}
	
	public List<ScaUniStat> getScaUniStatList() {
		return scaUniStatList;
	}
	
	public List<ScaOrdStat> getScaOrdStatList() {
		return scaOrdStatList;
	}
	
	public List<CountStat> getCatCountStatList() {
		return catCountStatList;
	}
	
	public List<CatUniStat> getCatUniStatList() {
		return catUniStatList;
	}
	
	public DEVarList getNewVarList() {
		return newVarList;
	}

	public List<Integer> getListFieldIndexList() {
		return listFieldIndexList;
	}

	public List<Integer> getElemCountList() {
		return elemCountList;
	}
}
