/*
 * Holds the column indexes of continuous and categorical variables plus a case count, and moves
 * them to and from a binary stream. readObject reads in the same order writeObject writes:
 * continuous indexes, categorical indexes, then the count. The two methods must change together.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MapperState implements ACSerializable {

	private int[] contVarIndex;
	private int[] catVarIndex;
	private long nCases;

	/**
	 * Leaves both arrays null and the count zero until setters or readObject fill them.
	 */
	public MapperState() {
	}

	public MapperState(int[] contVarIndex, int[] catVarIndex) {
		this.contVarIndex = contVarIndex;
		this.catVarIndex = catVarIndex;
	}

	public int[] getContVarIndex() {
		return contVarIndex;
	}

	public void setContVarIndex(int[] contVarIndex) {
		this.contVarIndex = contVarIndex;
	}

	public int[] getCatVarIndex() {
		return catVarIndex;
	}

	public void setCatVarIndex(int[] catVarIndex) {
		this.catVarIndex = catVarIndex;
	}

	public long getnCases() {
		return nCases;
	}

	public void setnCases(long nCases) {
		this.nCases = nCases;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.contVarIndex = ACSerializationUtils.readIntArray(dataInput);
		this.catVarIndex = ACSerializationUtils.readIntArray(dataInput);
		this.nCases = dataInput.readLong();
		// Returns itself, so a caller can read into a new instance and use it in one expression.
		return this;

	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntArray(contVarIndex, dataOutput);
		ACSerializationUtils.writeIntArray(catVarIndex, dataOutput);
		dataOutput.writeLong(nCases);
	}

}
