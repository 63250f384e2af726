/*
 * Carries the OLS starting values from the reducer, namely coefficients, the redundancy bit set
 * and a square-rooted variance, in a form that can be serialized.
 */
package com.qualara.ac.paramregresmodel.initparam;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class InitParamResults implements ACSerializable
{
    private static final long serialVersionUID = 1L;
	private double[] param = null;     // required parameter
	private CCBitSet redun = null;
	private double variance = Double.NaN;
	
	public void setParam(double[] param)
	{
		this.param = param;
	}
	
	public double[] getParam(){
		return this.param;
	}

	public void setRedun(CCBitSet redun){
		this.redun = redun;
	}

	public CCBitSet getRedun()
	{
		return this.redun;		
	}
	
	public void setVariance(double variance)
	{
		this.variance = variance;
	}
	
	public double getVariance(){
		return this.variance;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Written as param, redun, variance; readObject reads them back in the same order, so a
		// change in one must be made in the other.
		ACSerializationUtils.writeDoubleArray(this.param, dataOutput);
		ACSerializationUtils.writeCCBitSet(this.redun, dataOutput);
		dataOutput.writeDouble(variance);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.param = ACSerializationUtils.readDoubleArray(dataInput);
		this.redun = ACSerializationUtils.readCCBitSet(dataInput);
		this.variance = dataInput.readDouble();
		// Returns this object after filling it in place.
		return this;
	}

}
