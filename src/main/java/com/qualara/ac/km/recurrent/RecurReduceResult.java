/*
 * Carries one reducer's output to the finalizer: a subject ID, the R, D and F totals, and optional
 * survival and variance arrays. writeObject and readObject use the same field order, so a new
 * field must go into both at the same position. RecurFinalizer treats a null variance as the sign
 * that survival has not been estimated yet and computes it from the R and D sums.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RecurReduceResult implements ACSerializable
{
    private static final long serialVersionUID = 1265500069115629284L;

    private DataVal subjectId = null;
    
    private double[] rValue = null;
    private double[] dValue = null;
    private double[] fValue = null;
    
    private double[] sValue = null;
    /**
     * When null, RecurFinalizer builds a survival result instead of a percentile summary.
     */
    private double[] variance;

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // Write order: subject ID, R, D, F, survival, variance; readObject must read in the same
        // order.
        ACSerializationUtils.writeDataVal(this.subjectId, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.rValue, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.dValue, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.fValue, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.sValue, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.variance, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        // Fills this instance from the stream and returns it, so callers can cast the result
        // straight to RecurReduceResult.
        this.subjectId = ACSerializationUtils.readDataVal(dataInput);
        this.rValue = ACSerializationUtils.readDoubleArray(dataInput);
        this.dValue = ACSerializationUtils.readDoubleArray(dataInput);
        this.fValue = ACSerializationUtils.readDoubleArray(dataInput);
        this.sValue = ACSerializationUtils.readDoubleArray(dataInput);
        this.variance = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    public DataVal getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(DataVal subjectId) {
        this.subjectId = subjectId;
    }

    public double[] getrValue() {
        return rValue;
    }

    public void setrValue(double[] rValue) {
        this.rValue = rValue;
    }

    public double[] getdValue() {
        return dValue;
    }

    public void setdValue(double[] dValue) {
        this.dValue = dValue;
    }

	public double[] getfValue() {
		return fValue;
	}

	public void setfValue(double[] fValue) {
		this.fValue = fValue;
	}

    public double[] getsValue() {
        return sValue;
    }

    public void setsValue(double[] sValue) {
        this.sValue = sValue;
    }

	public double[] getVariance() {
		return variance;
	}

	public void setVariance(double[] variance) {
		this.variance = variance;
	}
}
