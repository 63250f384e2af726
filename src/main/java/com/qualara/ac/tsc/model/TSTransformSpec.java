/*
 * Describes an optional log or square-root transform followed by non-seasonal and seasonal
 * differencing, and applies it to raw arrays. Transform runs the function, then differences the
 * output in place, and fills the leading positions it can no longer compute with NaN.
 * FuncTransform, FuncBackTransform and GaussBackTransform map single values or forecasts to the
 * transformed scale and back, returning NaN where a result would be undefined or would overflow.
 * The spec can be copied with assign and clone, and it is serialized as the function name followed
 * by three ints.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@FromCppClass(value="TSTransformSpec")
public class TSTransformSpec implements Assignable<TSTransformSpec>, Cloneable, ACSerializable {
	/**
	 * exp(x) stays finite only for x below this bound, and x*x stays finite only for x below
	 * kMaxSqrt.
	 */
	private static final double kMaxExponent = Math.log(Double.MAX_VALUE);
	private static final double kMaxSqrt = Math.sqrt(Double.MAX_VALUE);

	private TSFunctionType fFunctionType;
	private int fNonSeasonalDiff;
	private int fSeasonalDiff;
	private int fSecondSeasonDiff;
	
	public TSTransformSpec() {
		this(TSFunctionType.kNone, 0, 0);
	}
	
	public TSTransformSpec(TSFunctionType functionType) {
		this(functionType, 0, 0);
	}
	public TSTransformSpec(TSFunctionType functionType, int nonSeasonDiff, int seasonalDiff) {
		this(functionType, nonSeasonDiff, seasonalDiff, 0);
	}
	
	public TSTransformSpec(TSFunctionType functionType, int nonSeasonDiff, int seasonalDiff, int secondSeasonalDiff) {
		fFunctionType = functionType;
		fNonSeasonalDiff = nonSeasonDiff;
		fSeasonalDiff = seasonalDiff;
		fSecondSeasonDiff = secondSeasonalDiff;
	}
	
	@Override
	public TSTransformSpec assign(TSTransformSpec rhs) {
		if (this != rhs) {
			this.fFunctionType = rhs.fFunctionType;
			this.fNonSeasonalDiff = rhs.fNonSeasonalDiff;
			this.fSeasonalDiff = rhs.fSeasonalDiff;
			this.fSecondSeasonDiff = rhs.fSecondSeasonDiff;
		}
		return this;
	}
	
	public void SetFunctionType(TSFunctionType functionType) {
		fFunctionType = functionType;
	}

	public void SetNonSeasonalDiff(int nonSeasonDiff) {
		fNonSeasonalDiff = nonSeasonDiff;
	}

	public void SetSeasonalDiff(int seasonalDiff) {
		fSeasonalDiff = seasonalDiff;
	}
	
	public void SetSecondSeasonalDiff(int secondSeasonalDiff) {
		fSecondSeasonDiff = secondSeasonalDiff;
	}

	public TSFunctionType GetFunctionType() {
		return fFunctionType;
	}

	public int GetNonSeasonalDiff() {
		return fNonSeasonalDiff;
	}

	public int GetSeasonalDiff() {
		return fSeasonalDiff;
	}
	
	public int getSecondSeasonDiff() {
		return fSecondSeasonDiff;
	}

	public void Transform(double[] inVector, double[] outVector, int length) {
		Transform(inVector, outVector, length, 1);
	}
		
	public void Transform(double[] inVector, double[] outVector, int length, int seasonLength) {
		Transform(inVector, 0, outVector, 0, length, seasonLength);
	}
		
	public void Transform(double[] inVector, int inStart, double[] outVector, int outStart, int length) {
		Transform(inVector, inStart, outVector, outStart, length, 1);
	}
		
	/**
	 * Log maps values of zero or less to NaN, sqrt maps negative values to NaN, and any other
	 * function type copies the input unchanged. Differencing then uses only the non-seasonal and
	 * first seasonal orders.
	 */
	public void Transform(double[] inVector, int inStart, double[] outVector, int outStart, int length, int seasonLength) {
		int i = 0;
		int j = 0;
		int len = 0;
		if( TSFunctionType.kLog == GetFunctionType() ) {
			for(i = inStart, j=outStart, len=0; len<length; i++,j++,len++)
				outVector[j]=(MissingValue.isMissing(inVector[i]) || inVector[i] <= 0.0)?Double.NaN:Math.log(inVector[i]);
		} else if( TSFunctionType.kSqrt == GetFunctionType() ) {
			for(i = inStart, j=outStart, len=0; len<length; i++,j++,len++)
				outVector[j]=(MissingValue.isMissing(inVector[i]) || inVector[i] < 0.0)?Double.NaN:Math.sqrt(inVector[i]);
		} else {
			/* Copy data from input vector to output vector */
			for(i = inStart, j=outStart, len=0; len<length; i++,j++,len++)
				outVector[j]=inVector[i];
		}

		/* Difference the vector in accordance with the transformation specs */
		int index = outStart;
		int d;
		// Each lag-1 pass moves index forward by one, so later passes skip the leading NaN that
		// earlier passes created.
		for(d = GetNonSeasonalDiff(); d-->0 && index < outStart+length; index++) {
			DifferenceInPlace(outVector, index, outStart+length-index, 1);
		}

		// Seasonal passes move index forward by a whole season; a season length of 1 or less skips
		// seasonal differencing.
		if(GetSeasonalDiff() > 0 && seasonLength > 1) {
			for(d=GetSeasonalDiff(); d-->0 && index < outStart+length; index+=seasonLength) {
				DifferenceInPlace(outVector, index, outStart+length-index, seasonLength);
			}
		}	
	}
	
	public double FuncTransform(double value) {
		double transform = value;
		if(!MissingValue.isMissing(value)) {
			if( TSFunctionType.kLog == GetFunctionType() )
				transform=(value > 0.0)?Math.log(value):Double.NaN;
			else if( TSFunctionType.kSqrt == GetFunctionType() )
				transform=(value >= 0.0)?Math.sqrt(value):Double.NaN;
		}
		return transform;
	}
		
	public double FuncBackTransform(double value) {
		double backTransform = value;
		if(!MissingValue.isMissing(value)) {
			if( TSFunctionType.kLog == GetFunctionType() )
				backTransform=(value < kMaxExponent)?Math.exp(value):Double.NaN;
			else if( TSFunctionType.kSqrt == GetFunctionType() )
				backTransform=(value < kMaxSqrt)?value*value:Double.NaN;
		}
		return backTransform;	
	}

		
	/**
	 * For log, this is the lognormal mean exp(z+var/2); for sqrt, it is the mean of a squared
	 * normal, z^2+var. It returns false only when a value would overflow; a negative z under sqrt
	 * gives NaN and still returns true.
	 */
	public boolean GaussBackTransform(double[] z, double[] varianceZ, double[] y, int length) {
		boolean retCode = true;
		double exponent;
		for(int i=0; i<length; i++) {
			if(MissingValue.isMissing(z[i]) || MissingValue.isMissing(varianceZ[i]))
				y[i]=Double.NaN;
			else if(TSFunctionType.kLog == GetFunctionType()) {
				exponent = z[i]+0.5*varianceZ[i];
				if(exponent < kMaxExponent)
					y[i]=Math.exp(exponent);
				else {
					y[i]=Double.NaN;
					retCode=false;
				}
			} else if(TSFunctionType.kSqrt == GetFunctionType()) {
				if(z[i] < kMaxSqrt) {
					if(z[i]<0.0)
						y[i]=Double.NaN;
					else
						y[i]=z[i]*z[i]+varianceZ[i];
				} else {
					y[i]=Double.NaN;
					retCode=false;
				}
			} else
				y[i] = z[i];
		}
		return retCode;
	}

	/** Checks whether values in a vector satisfy function/model (i.e., >0 values for natural 
	* log, >=0 values for square root).  Missing values are ignored. */
	public static int CheckValues(double[]vector, int length) {
		return CheckValues(vector, 0, length);
	}
	
	/** Checks whether values in a vector satisfy function/model (i.e., >0 values for natural 
	* log, >=0 values for square root).  Missing values are ignored. */

	public static int CheckValues(double[]vector, int start, int length) {
		int retCode = 1;
		for(int i=start; i<length; i++) {
			if(MissingValue.isMissing(vector[i]))
				continue;
			else if( vector[i] < 0.0 ) {
				retCode=-1;
				break;
			} else if( vector[i] == 0.0 )
				retCode=0;
		}
		return retCode;
	}
	
    /**
     * Works from the end backward, so each subtraction reads an earlier value that has not yet
     * been differenced. Afterward, the first lag positions become NaN. For length 5 and lag 1,
     * v[4]-=v[3] down to v[1]-=v[0], then v[0] is NaN. When length <= lag, every position becomes
     * NaN.
     */
    private static void DifferenceInPlace(double[] v, int start, int length, int lag)
    {
    	if(length > 0) {
    		int i;
    		for(i=length-1; i>=lag; i--)
    			if(MissingValue.isMissing(v[i+start]) || MissingValue.isMissing(v[i-lag+start]))
    				v[i+start] = Double.NaN;
    			else
    				v[i+start] = v[i+start] - v[i-lag+start];
    		for(int k=0; k<=i; k++)
    			v[k+start] = Double.NaN;
    	}
    }

    @Override
    public TSTransformSpec clone() {
    	try {
			return (TSTransformSpec)super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
    }
    
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		fFunctionType = TSFunctionType.fromString(ACSerializationUtils.readString(dataInput));
		fNonSeasonalDiff = dataInput.readInt();
		fSeasonalDiff = dataInput.readInt();
		fSecondSeasonDiff = dataInput.readInt();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(fFunctionType.toString(), dataOutput);
		dataOutput.writeInt(fNonSeasonalDiff);
		dataOutput.writeInt(fSeasonalDiff);
		dataOutput.writeInt(fSecondSeasonDiff);
	}
	
	@Override
	public String toString() {
		return "TSTransformSpec [fFunctionType=" + fFunctionType
				+ ", fNonSeasonalDiff=" + fNonSeasonalDiff + ", fSeasonalDiff="
				+ fSeasonalDiff + ", fSecondSeasonDiff=" + fSecondSeasonDiff + "]";
	}
}
