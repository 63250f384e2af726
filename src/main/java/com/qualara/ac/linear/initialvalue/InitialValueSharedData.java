/*
 * Holds a design matrix, an intercept flag, a large-P flag and a variable list, and serializes
 * them as one block in that order. readObject rebuilds each part in exactly the order writeObject
 * emits it, so the two methods must change together.
 */
package com.qualara.ac.linear.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class InitialValueSharedData implements ACSerializable {

	private static final long serialVersionUID = -8820559460882323023L;

	private DesignMatrix designMatrix = null;
	
	private boolean computeIntercept = false;
	
	private boolean isLargeP = false;
	
	private VarList varList = null;
	
	public InitialValueSharedData() {
		
	}
	
	public InitialValueSharedData(DesignMatrix dMatrix, boolean computeInterceptOnly, boolean isLargeP, VarList varList) {
		this.designMatrix = dMatrix;
		// The constructor argument computeInterceptOnly is stored in the computeIntercept field.
		this.computeIntercept = computeInterceptOnly;
		this.isLargeP = isLargeP;
		this.varList =varList;
	}

	public DesignMatrix getDesignMatrix() {
		return designMatrix;
	}

	/**
	 * @return the computeIntercept
	 */
	public boolean isComputeIntercept() {
		return computeIntercept;
	}

	/**
	 * @return the isLargeP
	 */
	public boolean isLargeP() {
		return isLargeP;
	}

	/**
	 * @return the varList
	 */
	public VarList getVarList() {
		return varList;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fresh objects replace whatever was held before, and the method returns this so the
		// caller can use it as the read result.
		designMatrix = new DesignMatrix();
		designMatrix.readObject(dataInput);
		
		computeIntercept = dataInput.readBoolean();
		
		isLargeP=dataInput.readBoolean();
		varList = new VarList();
		varList.readObject(dataInput);

		return this;		
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Requires designMatrix and varList to be set, either by the four-argument constructor or
		// by readObject, because the no-argument constructor leaves both null.
		designMatrix.writeObject(dataOutput);
		
		dataOutput.writeBoolean(computeIntercept);
		
		dataOutput.writeBoolean(isLargeP);	
		varList.writeObject(dataOutput);
	}
}
