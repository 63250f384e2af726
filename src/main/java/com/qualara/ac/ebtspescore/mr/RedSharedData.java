/*
 * Carries a VarList as shared data, writing and reading it through ACSerializationUtils.
 */
package com.qualara.ac.ebtspescore.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RedSharedData implements ACSerializable {
	private VarList varList = null;

	/**
	 * Leaves varList null until readObject fills it.
	 */
	public RedSharedData() {
	}

	public RedSharedData(VarList varList) {
		this.varList = varList;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Replaces the current VarList and returns this instance, so the object read is the one
		// the method was called on.
		varList = ACSerializationUtils.readObject(VarList.class, dataInput);
		return this;
	}

	public VarList getVarList() {
		return varList;
	}
}
