/*
 * Holds the time grid, per-subject maps and per-time result arrays that one recurrent job hands to
 * the next; RecurReducer reads it from shared data in the RECURRENT2 job and uses its c map and s
 * array. writeObject streams every field except jobType and nMerged, and readObject overwrites
 * this instance in place and returns it, so callers cast the returned Object. calcResult combines
 * two per-subject maps of per-time arrays into one summed array of ratios.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable state passed between the recurrent jobs. writeObject and readObject must keep
 * exactly the same field order: yValue, cValue, mValue, the dropped ids, then r, d, f, s and
 * variance. jobType and nMerged are not written.
 */
public class RecurResult implements ACSerializable {

	private static final long serialVersionUID = 1265500069115629284L;

	private double[] rValue = null;
	private double[] dValue = null;
	private double[] fValue = null;
	private double[] sValue = null;

	private double[] yValue = null;
	private Map<DataVal, Double> cValue = new HashMap<DataVal, Double>();
	private Map<DataVal, Double> mValue = new HashMap<DataVal, Double>();

	private List<DataVal> droppedSubjectIDList = new ArrayList<DataVal>();
	private MapReduceJob jobType;
  private transient int nMerged;
	private double[] variance;

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {

		ACSerializationUtils.writeDoubleArray(yValue, dataOutput);

		// Each map is written as its size followed by key/value pairs in HashMap iteration order;
		// that order can vary, which is harmless because readObject rebuilds the map. A null value
		// would fail when unboxed for writeDouble.
		dataOutput.writeInt(cValue.size());
		for (Map.Entry<DataVal, Double> entry : cValue.entrySet()) {
			ACSerializationUtils.writeDataVal(entry.getKey(), dataOutput);
			dataOutput.writeDouble(entry.getValue());
		}

		dataOutput.writeInt(mValue.size());
		for (Map.Entry<DataVal, Double> entry : mValue.entrySet()) {
			ACSerializationUtils.writeDataVal(entry.getKey(), dataOutput);
			dataOutput.writeDouble(entry.getValue());
		}

		ACSerializationUtils.writeDataValList(droppedSubjectIDList, dataOutput);

		ACSerializationUtils.writeDoubleArray(rValue, dataOutput);
		ACSerializationUtils.writeDoubleArray(dValue, dataOutput);
		ACSerializationUtils.writeDoubleArray(fValue, dataOutput);
		ACSerializationUtils.writeDoubleArray(sValue, dataOutput);
		ACSerializationUtils.writeDoubleArray(variance, dataOutput);

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {

		yValue = ACSerializationUtils.readDoubleArray(dataInput);

		// Each map is replaced with a new one before its entries are read, so reading into a used
		// instance keeps no old entries. A size of zero or less reads no entries.
		cValue = new HashMap<DataVal, Double>();
		int size = dataInput.readInt();
		while (size > 0) {
			DataVal key = ACSerializationUtils.readDataVal(dataInput);
			Double value = dataInput.readDouble();
			cValue.put(key, value);
			size--;
		}

		mValue = new HashMap<DataVal, Double>();
		size = dataInput.readInt();
		while (size > 0) {
			DataVal key = ACSerializationUtils.readDataVal(dataInput);
			Double value = dataInput.readDouble();
			mValue.put(key, value);
			size--;
		}

		// The list read here replaces the current one rather than adding to it.
		droppedSubjectIDList = ACSerializationUtils
				.readDataValArrayList(dataInput);

		rValue = ACSerializationUtils.readDoubleArray(dataInput);
		dValue = ACSerializationUtils.readDoubleArray(dataInput);
		fValue = ACSerializationUtils.readDoubleArray(dataInput);
		sValue = ACSerializationUtils.readDoubleArray(dataInput);
		variance = ACSerializationUtils.readDoubleArray(dataInput);

		// Returning this lets a fresh instance be read in one expression, as RecurReducer does
		// with a cast.
		return this;

	}

	/**
	 * @param valueMap
	 * @param aResult
	 */
	public double[] calcResult(Map<DataVal, double[]> valueMap,
			Map<DataVal, double[]> aResult) {

		double[] finalValue = null;

		// For each subject in aResult, the matching valueMap array (treated as zeros when absent)
		// is divided element-wise by the aResult array and added into finalValue. The valueMap
		// array must be at least as long as the aResult one. With no entries in aResult the result
		// is null.
		for (Map.Entry<DataVal, double[]> resultEntry : aResult.entrySet()) {
			DataVal key = resultEntry.getKey();
			double[] resultValue = resultEntry.getValue();

			double[] value = valueMap.get(key);

			double rate = 0;

			for (int index = 0; index < resultValue.length; index++) {
				double value1 = resultValue[index];
				double value2 = 0;
				if (value != null) {
					value2 = value[index];
				}

				// finalValue takes its length from the first aResult array seen, so all aResult
				// arrays are expected to share that length.
				if (finalValue == null) {
					finalValue = new double[resultValue.length];
				}

				double finalV = finalValue[index];
				// Negative running totals are reset to 0 before the next ratio is added.
				rate = finalV > 0 ? finalV : 0;
				// A zero denominator skips the ratio. Example: A gives [2,4] over [1,2], so
				// [0.5,0.5]; B gives [4,0] over [2,3], adding 0.5 at index 0 and nothing at index
				// 1, so the result is [1.0,0.5].
				if (value1 != 0)
					rate += value2 / value1;

				finalValue[index] = rate;
			}
		}

		return finalValue;
	}

	public void setRValue(double[] rValue) {
		this.rValue = rValue;
	}

	public double[] getRValue() {
		return rValue;
	}

	public void setDValue(double[] dValue) {
		this.dValue = dValue;
	}

	public double[] getDValue() {
		return dValue;
	}

	public double[] getFValue() {
		return fValue;
	}

	public void setFValue(double[] fValue) {
		this.fValue = fValue;
	}

	public double[] getSValue() {
		return sValue;
	}

	public void setSValue(double[] sValue) {
		this.sValue = sValue;
	}

	public void setVariance(double[] vars) {
		this.variance = vars;
	}

	public double[] getVariance() {
		return this.variance;
	}

	/**
	 * This and the other getters return the stored object itself, so changes made by a caller show
	 * up in this result and in anything written from it later.
	 */
	public List<DataVal> getDroppedSubjectIDList() {
		return droppedSubjectIDList;
	}

	public void setDroppedSubjectIDList(List<DataVal> droppedSubjectIDList) {
		this.droppedSubjectIDList = droppedSubjectIDList;
	}

	public double[] getYValue() {
		return yValue;
	}

	public void setYValue(double[] yValue) {
		this.yValue = yValue;
	}

	public Map<DataVal, Double> getCValue() {
		return cValue;
	}

	public void setCValue(Map<DataVal, Double> cValue) {
		this.cValue = cValue;
	}

	public Map<DataVal, Double> getMValue() {
		return mValue;
	}

	public void setMValue(Map<DataVal, Double> mValue) {
		this.mValue = mValue;
	}

}
