package com.qualara.ac.generalizedlinear.admm.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DesignMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Shared data needed by the ADMM mapper
 */
public class ADMMSharedData implements ACSerializable
{

    /**
     * Part of the serialized form; change it only together with writeObject and readObject.
     */
    private static final long serialVersionUID = 6536041617858824975L;

    // The Design Matrix for the dataset
    private DesignMatrix designMatrix = null;

    // Whether the optimizer is doing the inner part computation
    private boolean doInnerPart = false;
    // The weighted summary of frequency data
    private double totalFreq = 0.0;
    // The weighted summary of categorized frequency data
    private double[] tgtCatFreqCounts = null;
    // Whether the optimizer is using training dataset
    private boolean getTrainingPart = false;

    // Upper and lower limit of j
    private int jLower = -1;
    /**
     * A value of -1 means the limits were not supplied. The mapper passes them through unchanged
     * when Tweedie phi is not estimated.
     */
    private int jUpper = -1;
    // Maximum and minimum of values of log(z) and j
    double maxLogz = Double.NEGATIVE_INFINITY;
    /**
     * The infinite defaults let the first real value replace them when computing a running maximum
     * or minimum.
     */
    double minLogz = Double.POSITIVE_INFINITY;
    double maxj = Double.NEGATIVE_INFINITY;
    double minj = Double.POSITIVE_INFINITY;

    /**
     * Used before readObject fills in every field from the stream.
     */
    public ADMMSharedData()
    {

    }

    public ADMMSharedData(DesignMatrix designMatrix, boolean doInnerPart,
            double totalFreq,
            double[] tgtCatFreqCounts,
            boolean getTrainingPart,
            int jLower,
            int jUpper,
            double maxLogzValue,
            double minLogzValue,
            double maxJValue,
            double minJValue)
    {
        this.designMatrix = designMatrix;
        this.doInnerPart = doInnerPart;
        this.totalFreq = totalFreq;
        // The array is shared rather than copied.
        this.tgtCatFreqCounts = tgtCatFreqCounts;
        this.getTrainingPart = getTrainingPart;
        this.jLower = jLower;
        this.jUpper = jUpper;
        this.maxLogz = maxLogzValue;
        this.minLogz = minLogzValue;
        this.maxj = maxJValue;
        this.minj = minJValue;
    }

    public DesignMatrix getDesignMatrix()
    {
        return designMatrix;
    }

    /**
     * Whether the optimizer is doing the inner part computation
     * 
     * @return doInnerPart
     */
    public boolean getDoInnerPart()
    {
        return doInnerPart;
    }

    /**
     * Get the weighted summary of frequency data
     * 
     * @return totalFreq The weighted summary of frequency data
     */
    public double getTotalFreq()
    {
        return totalFreq;
    }

    /**
     * Get the weighted summary of categorized frequency data
     * 
     * @return tgtCatFreqCounts
     */
    public double[] getTgtCatFreqCounts()
    {
        return tgtCatFreqCounts;
    }

    /**
     * Get whether the optimizer is using training dataset
     * 
     * @return getTrainingPart
     */
    public boolean getTrainingPart()
    {
        return getTrainingPart;
    }

    /**
     * Get the lower limit of j
     * 
     * @return jLower
     */
    public int getjLower()
    {
        return jLower;
    }

    /**
     * Get the upper limit of j
     * 
     * @return jUpper
     */
    public int getjUpper()
    {
        return jUpper;
    }

    /**
     * Get the maximum value of log(z)
     * 
     * @return maxLogz
     */
    public double getMaxLogz()
    {
        return maxLogz;
    }

    /**
     * Get the minimum value of log(z)
     * 
     * @return minLogz
     */
    public double getMinLogz()
    {
        return minLogz;
    }

    /**
     * Get the maximum value of j
     * 
     * @return maxj
     */
    public double getMaxj()
    {
        return maxj;
    }

    /**
     * Get the minimum value of j
     * 
     * @return minj
     */
    public double getMinj()
    {
        return minj;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // The field order here must match readObject exactly: design matrix, j limits, log(z) and
        // j extremes, then the flags and frequencies. A null design matrix throws here.
        designMatrix.writeObject(dataOutput);
        dataOutput.writeInt(jLower);
        dataOutput.writeInt(jUpper);
        dataOutput.writeDouble(maxLogz);
        dataOutput.writeDouble(minLogz);
        dataOutput.writeDouble(maxj);
        dataOutput.writeDouble(minj);

        dataOutput.writeBoolean(doInnerPart);
        dataOutput.writeDouble(totalFreq);
        ACSerializationUtils.writeDoubleArray(tgtCatFreqCounts, dataOutput);
        dataOutput.writeBoolean(getTrainingPart);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        // A fresh design matrix is always allocated, so any earlier one is discarded.
        designMatrix = new DesignMatrix();
        designMatrix.readObject(dataInput);
        jLower = dataInput.readInt();
        jUpper = dataInput.readInt();
        maxLogz = dataInput.readDouble();
        minLogz = dataInput.readDouble();
        maxj = dataInput.readDouble();
        minj = dataInput.readDouble();

        doInnerPart = dataInput.readBoolean();
        totalFreq = dataInput.readDouble();
        tgtCatFreqCounts = ACSerializationUtils.readDoubleArray(dataInput);
        getTrainingPart = dataInput.readBoolean();

        return this;
    }
}
