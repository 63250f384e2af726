package com.qualara.ac.tse.transformation;

/**
 * A transformation of a time series.
 */
public interface Transformation {
	/**
	 * apply the transformation.
	 * @param input      the input time series
	 * @return the transformed time series
	 */
	public double[] apply(double[] input);
}
