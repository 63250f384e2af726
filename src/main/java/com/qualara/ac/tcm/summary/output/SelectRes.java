/*
 * Holds a selection result: a count plus an array of field IDs and an array of double values.
 * writeObject writes the int, then the string array, then the double array, and readObject reads
 * them back in exactly that order into this instance and returns it, so the two methods must
 * change together.
 */
package com.qualara.ac.tcm.summary.output;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SelectRes implements ACSerializable{

	private static final long serialVersionUID = -3297510851348801894L;
	
	private int selectedNum = 0;
	private String[] fieldIDArray = null;
	private double[] valueArray = null;
	
	public SelectRes() {
	
	}
	
	/**
	 * The arrays are stored by reference, so later changes by the caller show through the getters.
	 */
	public SelectRes(int selectedNum,String[] fieldIDList, double[] valueArray) {
		this.selectedNum = selectedNum;
		this.fieldIDArray = fieldIDList;
		this.valueArray = valueArray;
	}

	public int getSelectedNum() {
		return selectedNum;
	}

	public String[] getFieldIDArray() {
		return fieldIDArray;
	}
 
	public double[] getValueArray() {
		return valueArray;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(selectedNum);
		ACSerializationUtils.writeStringArray(fieldIDArray, dataOutput);
		ACSerializationUtils.writeDoubleArray(valueArray, dataOutput);
	}

	/**
	 * This fills the existing instance in place instead of creating a new one; the no-argument
	 * constructor exists for that use.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.selectedNum = dataInput.readInt();
		this.fieldIDArray = ACSerializationUtils.readStringArray(dataInput);
		this.valueArray = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}

}
