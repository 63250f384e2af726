/*
 * Turns a goodness value into an interestingness score by monotone cubic interpolation through the
 * threshold pairs St to It, by default -1, 0.2, 0.5 and 1 mapped to 0, 0, 0.5 and 1.
 */
package com.qualara.ac.cluster.twostep.model.evaluation;

import com.qualara.math.statistics.MonotoneCubicInterpolation;

import java.util.ArrayList;
import java.util.List;

public class Interestingness {
	
	double[] St = null;
	double[] It = null;
	
	public Interestingness(){
		St = new double[] { -1.0, 0.2, 0.5, 1.0};
		It = new double[] { 0.0, 0.0, 0.5, 1.0};
	}
	
	/**
	 * The arrays are stored by reference, so later changes to them affect later calls.
	 */
	public void setStANDIt(double[] St, double[] It){
		this.St = St;
		this.It = It;
	}
	
	public double computeInterestingness(double goodness) {
		double res = 0;
		// Null or unequal-length thresholds give 0 without interpolating.
		if(St == null || It == null || St.length != It.length)
			return res;
		List<Double> lST = new ArrayList<Double>();
		List<Double> lIT = new ArrayList<Double>();
		for(int i=0; i<St.length; i++){
			lST.add(St[i]);
			lIT.add(It[i]);
		}
		MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
		mono.setDistinctThresholdValues(lST, lIT);
		res = mono.calcMonotoneCubicInterpolation(goodness);
		return res;
	}
}
