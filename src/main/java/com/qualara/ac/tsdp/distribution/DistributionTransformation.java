/*
 * Expands a series by spreading each input point over its own number of output slots, so the
 * output length is the sum of the per-point lengths. For example, with lengths {2,3}, input {4,9}
 * and STEP with SUM gives {2,2,3,3,3}.
 */
package com.qualara.ac.tsdp.distribution;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.transformation.Transformation;

/**
 * 
 * Distribution of a time-series into a new time-series under the specified distribution parameters
 *
 */
public class DistributionTransformation implements Transformation {

	protected double[] result = null;
	
	protected DistributionParams params;
	
	private DistributionFun distributionFun;

	public DistributionTransformation(DistributionParams params, DistributionMethod distMethod, DistributionType handleMethod) {
		super();
		this.params 			= params;
		this.distributionFun 	= DistFunFactory.createDistFunction(distMethod, handleMethod);
		// The output buffer is allocated once and reused, so each call overwrites and returns the
		// same array.
		this.result = new double[params.getTotalLength()];
	}


	@Override
	public double[] apply(SeriesID id, double[] input) {
		if(input == null) return null;
		
		int curPoint = 0;
		for(int i = 0; i < input.length; i++) {
			// The input may not be longer than the per-point length array.
			int newLen = params.getDistLenEachPoint()[i];
			double[] distVals = distributionFun.apply(input[i], newLen);
			// Copies only newLen values, because the function's reused buffer can be longer than
			// this point needs.
			for(int j = 0; j < newLen; j++)
				result[j + curPoint] = distVals[j];
			
			curPoint += newLen;
		}
		return result;
	}

}
