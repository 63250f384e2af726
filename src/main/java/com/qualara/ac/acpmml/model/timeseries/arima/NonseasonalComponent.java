/*
 * Holds three integers p, d and q with two double arrays ar and ma, all given once at
 * construction. The arrays are stored by reference, and nothing checks their lengths against the
 * integers.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

public class NonseasonalComponent {
	
	private int p = 0;
	private int d = 0;
	private int q = 0;
	
	/**
	 * Package-private, so code in this package can reach or replace the arrays directly.
	 */
	double[] ar  = null;
	double[] ma  = null;
	
	public NonseasonalComponent(int p, int d, int q, double[] ar, double[] ma) {
		this.p = p;
		this.d = d;
		this.q = q;
		this.ar = ar;
		this.ma = ma;
	}
	
	public int getP() {
		return p;
	}
	
	public int getD() {
		return d;
	}
	
	public int getQ() {
		return q;
	}
	
	public double[] getAr() {
		return ar;
	}
	
	public double[] getMa() {
		return ma;
	}

}
