/*
 * Holds three integers P, D and Q, a period, and two double arrays ar and ma, all set once at
 * construction, with the arrays kept by reference.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

public class SeasonalComponent {
	
	private int P = 0;
	private int D = 0;
	private int Q = 0;
	
	private int period = 0;
	
	/**
	 * Package-private, so same-package code can read or replace these arrays without the getters.
	 */
	double[] ar  = null;
	double[] ma  = null;
	
	/**
	 * The first four parameters are all int, so passing them in the wrong order still compiles.
	 */
	public SeasonalComponent(int P, int D, int Q, int period, double[] ar, double[] ma) {
		this.P = P;
		this.D = D;
		this.Q = Q;
		this.period = period;
		this.ar = ar;
		this.ma = ma;
	}
	
	public int getP() {
		return P;
	}
	
	public int getD() {
		return D;
	}
	
	public int getQ() {
		return Q;
	}
	
	public int getPeriod() {
		return period;
	}
	
	public double[] getAr() {
		return ar;
	}
	
	public double[] getMa() {
		return ma;
	}

}
