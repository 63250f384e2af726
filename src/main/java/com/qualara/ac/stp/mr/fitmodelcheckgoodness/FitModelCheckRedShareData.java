/*
 * Carries an array of alpha values and a location count as one serializable unit; writeObject
 * emits the array and then the count, and readObject reads them back in that same order.
 */
package com.qualara.ac.stp.mr.fitmodelcheckgoodness;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FitModelCheckRedShareData implements ACSerializable {

	private static final long serialVersionUID = 1577891358381476884L;

	private double[] alphaArray = null;

	/**
	 * Neither constructor sets it, so it stays 0 unless setLocationSize is called before the
	 * object is written.
	 */
	private int locationSize = 0;

	public FitModelCheckRedShareData() {
	}

	public FitModelCheckRedShareData(double[] alphaArray) {
		this.alphaArray = alphaArray;
	}

	@Override
	public void writeObject(DataOutput out) throws IOException {
		ACSerializationUtils.writeDoubleArray(alphaArray, out);
		out.writeInt(locationSize);
	}

	@Override
	public Object readObject(DataInput in) throws IOException {
		this.alphaArray = ACSerializationUtils.readDoubleArray(in);
		this.locationSize = in.readInt();
		return this;
	}

	public double[] getAlphaArray() {
		return alphaArray;
	}

	public void setAlphaArray(double[] alphaArray) {
		this.alphaArray = alphaArray;
	}

	public int getLocationSize() {
		return locationSize;
	}

	public void setLocationSize(int locationSize) {
		this.locationSize = locationSize;
	}


}
