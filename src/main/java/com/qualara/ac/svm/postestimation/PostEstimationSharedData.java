package com.qualara.ac.svm.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * 
 * Class serves as a serializable container for data,
 * that must be sent from INIT module to each of the MAP and REDUCER modules
 * through shared DataInput object.
 * It contains the array of estimated coefficients, sigma and target category counts.
 * 
 *
 */
public class PostEstimationSharedData implements ACSerializable {

	private static final long serialVersionUID = 6536041617858824975L;
	private double[] parameterEstimates = null;
	private double sigma = 0;
	private double[] targetCatCounts = null;
	
	
	/**
	 * Sigma starts at zero and target category counts stay null until setTargetCatCounts is
	 * called.
	 */
	public PostEstimationSharedData(double[] parameterEstimates2) {
	    this.parameterEstimates = parameterEstimates2;
        this.sigma = 0;
	}
	
	public PostEstimationSharedData(double[] parameterEstimates2, double sigma2) {
		this.parameterEstimates = parameterEstimates2;
		this.sigma = sigma2;
	}

	@Override
	public void writeObject(DataOutput output) throws IOException {
		// Field order here is the wire format and must match readObject exactly: estimates, sigma,
		// then target category counts.
		ACSerializationUtils.writeDoubleArray(this.parameterEstimates, output);		
		output.writeDouble(this.sigma);
		ACSerializationUtils.writeDoubleArray(this.targetCatCounts, output);
	}

	@Override
	public Object readObject(DataInput input) throws IOException {
		// Reads in the same order writeObject wrote; changing one side without the other misaligns
		// every later field.
		this.parameterEstimates = ACSerializationUtils.readDoubleArray(input);
		this.sigma = input.readDouble();
		this.targetCatCounts = ACSerializationUtils.readDoubleArray(input);
		
		// Returns this instance, so a placeholder built with null estimates is filled in place
		// rather than replaced.
		return this;
	}

	/**
	 * 
	 * @return parameter estimates
	 */
	public double[] getEstimationParameters() {
		return this.parameterEstimates;
	}
	
	/**
	 * 
	 * @param _parameterEstimates - set global vector of beta coefficients
	 */
	public void setEstimationParameters(double[] _parameterEstimates) {
		this.parameterEstimates = _parameterEstimates;
	}
	
	public double getSigma() {
		return this.sigma;
	}
	
	public void setSigma(double sigma) {
		this.sigma = sigma;
	}
	
	public double[] getTargetCatCounts() {
		return targetCatCounts;
	}

	public void setTargetCatCounts(double[] targetCatCounts) {
		this.targetCatCounts = targetCatCounts;
	}
	
}
