package com.qualara.ac.acpmml.model.cluster;

/**
 * Static helpers that give how much a cluster's summed entropy terms rise when one record is
 * absorbed; a larger value means a poorer fit.
 */
public class AnomalyDetectionDist {

	/*
	 * Compute the distance from a record to the absorbing cluster.
	 */
	public static double computeCatDist(double[] catProps, long clustSize, double recValue) {
		double result = 0;	
		double eClust = 0.0;
		double eComb = 0.0;
		double s1 = 0.0;
		double s2 = 0.0;
		double s3 = 0.0;
		double s4 = 0.0;
		double s0 = 0.0;
		// Smoothing scale has a floor of 5000, so clusters under 500 cases all get the same value;
		// this value is never read below.
		double coeff = 10 * clustSize;
		if (coeff < 5000.0) {
			coeff = 5000.0;
		}
		// Adding 0.2 before truncation lets an index stored as 2.9999 still map to 2; negative or
		// out-of-range values match no category, so nothing is added to s0.
		int catIndex = (int) (recValue + 0.2);  // convert double to category index
		// Compute the cluster summary statistics
		for (int i = 0; i < catProps.length; i++) {
			double cvalue = catProps[i] * clustSize;
			double mi = Math.floor(cvalue + 0.5);  // round to integer
			if (catProps[i] > 0 && mi > 0) {
				s1 += mi * Math.log(mi);
				s2 += mi;
			}
			/*
			 * Compute the combined partition summary statistics
			 */
			if  (i == catIndex) {  // add the record (make category proportion +1)
				double newProp = (mi + 1.0) / (clustSize + 1.0);
				s0 = newProp * Math.log(newProp);
			} else if (catProps[i] > 0 && mi > 0) {
				s3 += mi * Math.log(mi);
				s4 += mi;
			}
		}
		s2 *= Math.log(clustSize);
		eClust = -(s1 - s2) / clustSize;
		s4 *= Math.log(clustSize + 1.0);
		eComb = -s0 - (s3 - s4) / (clustSize + 1);
		// The increase in total entropy, scaled by cluster size, plus the entropy of the new
		// record itself.
		result = ((eComb - eClust) * clustSize) + eComb;
		
		return result;
	}

	/*
	 * Compute the distance from a record to absorbing cluster 
	 */
	public static double computeContDist(double clustMean, double clustVariance, long clustSize, double ovVariance,
		double recValue) {
		double result = 0;
		// A zero ovVariance gives infinity or NaN here, and the result follows.
		double varRatioClust = clustVariance / ovVariance;
		// Size n over n+1 weights the old mean, e.g. n=3 gives 0.75 old mean plus 0.25 record
		// value.
		double coef = (double) clustSize/ (clustSize + 1);
		double combinedMean = clustMean * coef + recValue/(clustSize+1);
		double diffMean1 = combinedMean - clustMean;
		double diffMean2 = combinedMean - recValue;
		double combinedVariance = (clustVariance + diffMean1 * diffMean1) * coef + diffMean2 * diffMean2/(clustSize+1);
		// Half the change in n*log(1+variance ratio) when going from n cases to n+1.
		result = (-clustSize * Math.log(1 + varRatioClust) + (clustSize+1) * Math.log(1 + combinedVariance / ovVariance)) * 0.5;
		
		return result;
	}
	
}
