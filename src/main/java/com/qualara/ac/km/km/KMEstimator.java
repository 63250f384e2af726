/*
 * Computes product-limit survival estimates from per-time counts of events, right censorings and
 * entries. It also derives interval hazard rates, Greenwood standard errors, a mean survival time
 * with its standard error, and a cumulative hazard taken from Utils. The constructor only
 * validates inputs and allocates outputs, so compute must run before the getters are read. Until
 * then they return zero-filled arrays, and getCumulativeFunction returns null. Input arrays are
 * kept by reference, not copied.
 */
package com.qualara.ac.km.km;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.km.base.Utils;

public class KMEstimator {
	private double T; //max observation time
	private boolean isNotEqual;
	private double[] timelines;
	private int size; //timelines size
	private double[] dk;				//event[i] number of events
	private double[] ck;				//censor[i] number of right censors
	private double[] uk;				//truncated[i] number of left censors/truncations
	private double total;				
	private double total_trunc;			
	private double nk[];				//number at risk
	private double survivalFunction[];  //product-limit estimator
	private double stdErrSurvivalFunction[]; //standard error of survival function
	private double se_st_temp[];			//temporary vector for standard error
	private double cumHazardFuction[];     //cumulative hazard function
	private double hazardRate[]; //Hazard Rate
	private double meanSurvialTime;
	private double stdErrMeanSurvivalTime;
	private double mk[];				//k-THE intergral of the survival function
	private double ak[];				//difference between the intergral of the survival function up to T and the intergral of the survival function up to Ti
	private double d; //number of events
	
	/**
	 * All arrays are parallel and indexed by time point. A null truncated array counts as no
	 * entries at any time. T is the end of the window over which the mean is integrated.
	 */
	public KMEstimator(double[] times, double[] terminal_events, double[] censored, 
			double[] truncated, double total, double total_trunc, double T) {
		size = times.length;
		if (truncated == null) {
			truncated = new double[size];
		} 
		if (times == null  || size != terminal_events.length || 
				size != censored.length || size != truncated.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		this.timelines = times;
		this.dk = terminal_events;
		this.ck = censored;
		this.uk = truncated;
		this.total = total;
		this.total_trunc = total_trunc;
		this.T = T;
		// When T lies past the last time point, the mean gains a tail segment from the last time
		// to T.
		if (this.T == timelines[size-1]) {
			this.isNotEqual = false;
		} else {
			this.isNotEqual = true;
		}
		
		//output
		this.survivalFunction = new double[size];
		this.nk = new double[size];
		this.se_st_temp = new double[size];
		this.stdErrSurvivalFunction = new double[size];
		this.hazardRate = new double[size-1];
		
		//mean life time
		this.mk = new double[size];
		this.ak = new double[size];				
	}
	public void compute() {
		// Each risk set is the previous count, minus the previous events, minus censorings at this
		// time, plus entries at this time.
		nk[0] = total - total_trunc - ck[0] + uk[0];
		if(nk[0] != 0) {
			se_st_temp[0] = dk[0] / (nk[0] * (nk[0] - dk[0])); 
		}
		d = dk[0];
		for(int i=1 ; i< size; i++) {
			nk[i] = nk[i-1] - dk[i-1] - ck[i] + uk[i];
			if (nk[i] != 0) {
				// The Greenwood term dk/(nk(nk-dk)) is skipped when there are no events, since it
				// adds nothing, or when every subject at risk fails, since the denominator is
				// zero. The running sum is carried forward instead.
				if (nk[i] == dk[i] || dk[i] == 0) {
					se_st_temp[i] = se_st_temp[i-1];
				} else {
					se_st_temp[i] = se_st_temp[i-1] + dk[i] / (nk[i] * (nk[i] - dk[i]));
				}
			}
			if (nk[i-1] != 0) {
				// The hazard over [t(i-1), t(i)) is the events at t(i-1) divided by the number at
				// risk times the interval length.
				hazardRate[i-1] = dk[i-1] / (nk[i-1] * (timelines[i] - timelines[i-1]));
			}
			d += dk[i];
 		}
		 //survival at the first time point
		 if (nk[0] != 0) {
				// Example: times {1,2}, dk {1,1}, no censoring, total 4 gives nk {4,3}, survival
				// {0.75, 0.5} and Greenwood sums {1/12, 1/4}. The standard errors are then about
				// {0.2165, 0.25}, and hazardRate[0] is 0.25.
				survivalFunction[0] = 1 - dk[0] / nk[0];
		 }
		 stdErrSurvivalFunction[0] = survivalFunction[0] * Math.sqrt(se_st_temp[0]);
		 
		 // The mean is the area under the step curve, which equals 1 from time 0 to the first
		 // time; mk holds the area up to each time. In the example with T=2, the mean is 1 + 0.75
		 // = 1.75.
		 meanSurvialTime =  1 * (timelines[0] - 0);	
		 mk[0] = 1 * (timelines[0] - 0);
		 
		for(int i=1; i < size; i++) {
			if (nk[i] != 0) {
				survivalFunction[i] = (1 - dk[i]/nk[i]) * survivalFunction[i-1];
			} else {
				survivalFunction[i] = survivalFunction[i-1];
			}
			stdErrSurvivalFunction[i] += survivalFunction[i] * Math.sqrt(se_st_temp[i]);

			//----------mean survival time--------------
			meanSurvialTime += survivalFunction[i-1] * (timelines[i] - timelines[i-1]);
			mk[i] = mk[i-1] + survivalFunction[i-1] * (timelines[i] - timelines[i-1]);
			
		}
		if(isNotEqual) {
			meanSurvialTime += survivalFunction[size-1] * (T - timelines[size-1]);
		}
		// ak[i] is the area beyond time i. The variance of the mean sums ak² dk/(nk(nk-dk)) and
		// skips terms whose denominator would be zero.
		for (int i=0;i<size-1;i++) {
			ak[i] = meanSurvialTime - mk[i];
			if (nk[i] != dk[i] && nk[i] != 0) {
				stdErrMeanSurvivalTime += ak[i] * ak[i] * dk[i] /(nk[i] *(nk[i] -dk[i]));
			}
		}
		// The last time point joins the sum only when T extends past it. Otherwise the sum is
		// scaled by d/(d-1), where d is the total number of events.
		if (isNotEqual) {
			ak[size-1] = meanSurvialTime - mk[size-1];
			if (nk[size-1] != dk[size-1] && nk[size-1] != 0) {
				stdErrMeanSurvivalTime += ak[size-1] * ak[size-1] * dk[size-1] /(nk[size-1] *(nk[size-1] -dk[size-1]));
			}
			stdErrMeanSurvivalTime = Math.sqrt(stdErrMeanSurvivalTime);
		} else if (d > 1) {
			stdErrMeanSurvivalTime = Math.sqrt(d/(d-1) * stdErrMeanSurvivalTime);
		}
		cumHazardFuction = Utils.computeCumulativeHazard(survivalFunction);
	}
	public double[] getSurvivalFunction() {
		return survivalFunction;
	}
	public double[] getStdErrSurvivalFunction() {
		return stdErrSurvivalFunction;
	}
	public double getMeanSurvivalTime() {
		return meanSurvialTime;
	}
	public double getStdErrMeanSurvivalTime() {
		return stdErrMeanSurvivalTime;
	}
	public double[] getCumulativeFunction() {
		return cumHazardFuction;
	}
	public double[] getHazardRate() {
		return hazardRate;
	}
}
