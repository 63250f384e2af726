/*
 * Bundles the variable list and the merged-fields result into one serializable object, so both can
 * be handed from one processing phase to the next.
 */
package com.qualara.ac.sdc.mergefields;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.output.MergedFieldsResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Contains the variable list and merged-fields result shared between processing phases.
 *
 */

public class MergingSharedData implements ACSerializable {
	
	private static final long serialVersionUID = -2513154116837160308L;
	
	private VarList varList = null;
	
	private MergedFieldsResult mfResult = null;
	
	/**
	 * Leaves both fields null so that readObject can fill them on a fresh instance.
	 */
	public MergingSharedData() {
		this (null,null);
	}
	
	public MergingSharedData(VarList varList,MergedFieldsResult mfResult) {
		this.varList = varList;
		this.mfResult = mfResult;
	}

	/**
	 * readObject reads the two values back in this same order, varList first and then mfResult, so
	 * the two methods must change together.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
		ACSerializationUtils.writeObject(MergedFieldsResult.class, mfResult, dataOutput);
	}

	@Override
	public MergingSharedData readObject(DataInput dataInput) throws IOException {
		varList = ACSerializationUtils.readObject(VarList.class, dataInput);
		mfResult = ACSerializationUtils.readObject(MergedFieldsResult.class, dataInput);
		return this;
	}

	public VarList getVarList() {
		return varList;
	}

	public MergedFieldsResult getMfResult() {
		return mfResult;
	}
}
