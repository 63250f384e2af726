package com.qualara.ac.generalizedlinear.innerscore;

import java.util.List;

public class TrendAnalysisMath {
	
	/**
	 * Computes the weighted mean 
	 * 
	 * @param data the list of double values
	 * 
	 * @param weight the list of double weights
	 * 
	 * @return weighted mean
	 */
	public static double GetMean(List<Double> data, List<Double> weight)
	{
	double sumWeight = 0;
	double sumWeightedData = 0;
	
		for (int i = 0; i < data.size(); i++) 
		{
			sumWeight += weight.get(i);
			sumWeightedData += weight.get(i) * data.get(i);
		}
		// data and weight must have equal length or an index error follows; a zero weight total
		// gives NaN or infinity.
		return sumWeightedData / sumWeight;
	}
	
	/**
	 * Computes the correlation of a and b from their sums of products
	 */
	public static double GetCorrelationAB(double S_ab, double S_aa, double S_bb)
	{
	double S = 0;
	// Zero S_aa or S_bb gives a division by zero, producing NaN or infinity.
	S = S_ab / (Math.sqrt(S_aa) * Math.sqrt(S_bb));
	return S;
	}
	
	/**
	 * Computes the weighted sum of products of the deviations of x and y from their means
	 */
	public static double GetS(List<Double> xList, List<Double> yList, List<Double> wList, double xMean, double yMean)
	{
	double S = 0;
	// The three lists are read by the same index, so they must have the same length.
	for (int i = 0; i < xList.size(); i++) 
	{
		double temp = xList.get(i) - xMean;
		temp *= yList.get(i) - yMean;
		double w = wList.get(i);
		temp *= w;
		S += temp;
	}
	return S;
	
	}
	 
}
