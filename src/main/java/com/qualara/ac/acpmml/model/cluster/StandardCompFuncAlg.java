/*
 * Supplies the per-field compare functions used by StandardDist: absolute difference, a Gaussian
 * similarity, 0/1 inequality and equality tests within a fixed tolerance, and a lookup into a
 * settable table.
 */
package com.qualara.ac.acpmml.model.cluster;

public class StandardCompFuncAlg {
	private static final double EpsilonValue = 2.22045e-14;
	                                             
	private double[][] matrix = (double[][]) null;
	                                    
	StandardCompFuncAlg() {}

	public void setTableMatrix(double[][] pMatrix) {
		this.matrix = pMatrix;
	}
	
	public double absdiff(double x, double y) {
		return Math.abs(x - y);
	}

	/**
	 * Equals 2^(-(z/s)^2), giving 1 when x equals y and 0.5 when they differ by s.
	 */
	public double gaussSim(double x, double y, double s) {
		double z = x - y;
		double gaussianVar = 2.0;
		return Math.exp(-Math.log(gaussianVar) * z * z / (s * s));
	}

	public double delta(double x, double y) {
		return Math.abs(x - y) < 2.22045e-14 ? 0.0D : 1.0D;
	}

	public double equal(double x, double y) {
		return Math.abs(x - y) < 2.22045e-14 ? 1.0D : 0.0D;
	}

	/**
	 * Returns -1.0 when no table is set or x or y lies past its end.
	 */
	public double table(int x, int y) {
	    if (null != matrix && x < matrix.length && null != matrix[x] && y < matrix[x].length){
			return matrix[x][y];
		}
		return -1.0;
	}
}
