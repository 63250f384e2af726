/*
 * Holds one ADMM mapper result, made of the estimated parameters, a component indicator and
 * redundancy bits, and serializes it as a fixed sequence.
 */
package com.qualara.ac.paramregresmodel.estimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ADMMResult implements ACSerializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, and set to null again when the mapper's field 0 is not a list.
	 */
	private  double[] estimationParams = null;
	private int compIndicator;
	private CCBitSet redun;
	
	public ADMMResult(){
	
	}
	
	public ADMMResult(double[] estimationParams, int compIndicator,	CCBitSet redun) {
		super();
		this.estimationParams = estimationParams;
		this.compIndicator = compIndicator;
		this.redun = redun;
	}



	public  double[] getEstimationParams() {
		return estimationParams;
	}

	public  void setEstimationParams(final double[] estParams) {
		estimationParams = estParams;
	}
	public int getCompIndicator() {
		return compIndicator;
	}

	public void setCompIndicator(int compIndicator) {
		this.compIndicator = compIndicator;
	}

	public CCBitSet getRedun() {
		return redun;
	}

	public void setRedun(CCBitSet redun) {
		this.redun = redun;
	}
	
	/**
	 * Writes the indicator first, then the array, then the bitset. readObject reads in the same
	 * order, so any change must update both methods.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException{
		dataOutput.writeInt(compIndicator);
		
		ACSerializationUtils.writeDoubleArray(estimationParams, dataOutput);
		ACSerializationUtils.writeCCBitSet(redun, dataOutput);
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException{
		// Overwrites this instance's fields and returns it rather than a new object.
		compIndicator = dataInput.readInt();
		
		estimationParams = ACSerializationUtils.readDoubleArray(dataInput);
		
		redun = ACSerializationUtils.readCCBitSet(dataInput);
		return this;
	}
	
}
