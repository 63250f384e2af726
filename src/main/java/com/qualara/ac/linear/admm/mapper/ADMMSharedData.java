package com.qualara.ac.linear.admm.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DesignMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Data broadcast to every mapper: the design matrix plus range values and flags.
 */
public class ADMMSharedData implements ACSerializable {

	private static final long serialVersionUID = 6536041617858824975L;

	/** Design matrix */
	private DesignMatrix designMatrix = null;

	/** indicate if need to do innerPart based on job */
	private boolean doInnerPart = false;
	
	/** current frequency, default is 0 */
	private double totalFreq = 0;
	
	/** Cat frequencies detection for target categories (for categorical dependent variables) */
	private double[] tgtCatFreqCounts = null;

	/** indicate if only the training part is needed */
	private boolean getTrainingPart = false;

    // time series variables
    private int jLower = -1;
    private int jUpper = -1;
    /** max and min of logz */
	double maxLogz = Double.NEGATIVE_INFINITY;
	double minLogz = Double.POSITIVE_INFINITY;
	/** max and min of j */
	double maxj = Double.NEGATIVE_INFINITY;
	double minj = Double.POSITIVE_INFINITY;

	public ADMMSharedData() {}

	public ADMMSharedData(DesignMatrix designMatrix, boolean doInnerPart, double totalFreq,
			double[] tgtCatFreqCounts, boolean getTrainingPart, int jLower, int jUpper,
			double maxLogzValue, double minLogzValue, double maxJValue, double minJValue) {
		this.designMatrix = designMatrix;
		this.doInnerPart = doInnerPart;
		this.totalFreq = totalFreq;
		this.tgtCatFreqCounts = tgtCatFreqCounts;
		this.getTrainingPart = getTrainingPart;
		this.jLower = jLower;
		this.jUpper = jUpper;
		this.maxLogz = maxLogzValue;
		this.minLogz = minLogzValue;
		this.maxj = maxJValue;
		this.minj = minJValue;
	}

	/**
	 * Returns the same object as getDesignMatrix.
	 */
	public DesignMatrix getLiteDesignMatrix() {
		return designMatrix;
	}
	
	public double getTotalFreq(){
		return totalFreq;
	}

	public int getjLower() {
		return jLower;
	}

	public int getjUpper() {
		return jUpper;
	}

	public double getMaxLogz() {
		return maxLogz;
	}

	public double getMinLogz() {
		return minLogz;
	}

	public double getMaxj() {
		return maxj;
	}

	public double getMinj() {
		return minj;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Field order here must match readObject exactly, as the stream carries no field names.
		// designMatrix must be non-null before writing.
		designMatrix.writeObject(dataOutput);
		// time series variables
	    dataOutput.writeInt(jLower);
	    dataOutput.writeInt(jUpper);
	    dataOutput.writeDouble(maxLogz);
	    dataOutput.writeDouble(minLogz);
	    dataOutput.writeDouble(maxj);
	    dataOutput.writeDouble(minj);
	    // performance evaluation variables
	    dataOutput.writeBoolean(doInnerPart);
	    dataOutput.writeDouble(totalFreq);
		ACSerializationUtils.writeDoubleArray(tgtCatFreqCounts, dataOutput);
		dataOutput.writeBoolean(getTrainingPart);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// A fresh DesignMatrix is created each time, so any earlier matrix is discarded.
		this.designMatrix = new DesignMatrix();
		designMatrix.readObject(dataInput);
		// time series variables
	    this.jLower = dataInput.readInt();
	    this.jUpper = dataInput.readInt();
	    this.maxLogz = dataInput.readDouble();
	    this.minLogz = dataInput.readDouble();
	    this.maxj = dataInput.readDouble();
	    this.minj = dataInput.readDouble();
	    // performance evaluation variables
	    this.doInnerPart = dataInput.readBoolean();
	    this.totalFreq = dataInput.readDouble();
	    this.tgtCatFreqCounts = ACSerializationUtils.readDoubleArray(dataInput);
	    this.getTrainingPart = dataInput.readBoolean();
		return this;
	}
	
	public DesignMatrix getDesignMatrix() {
		return designMatrix;
	}

	/**
	 * getter get inner part
	 * 
	 * @return doInnerPart
	 */
	public boolean getDoInnerPart(){
		return doInnerPart;
	}

	/**
	 * getter tgtCatFreqCounts
	 * 
	 * @return tgtCatFreqCounts
	 */
	public double[] getTgtCatFreqCounts(){
		return tgtCatFreqCounts;
	}

	/**
	 * getter get training part
	 * 
	 * @return getTrainingPart
	 */
	public boolean getTrainingPart(){
		return getTrainingPart;
	}
	
}
