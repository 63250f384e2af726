package com.qualara.ac.paramdistfit.medianrank;

import com.qualara.math.MissingValue;

/**
 * Functions to compute the density, time multiplied by the density
 * function, and the cumulative probability for Exponential distributions.
 * The rate, lambda, is used as the parameter of the distribution.
 * 
 *
 */
public class ExponentialProbFunction implements ProbFunction {
	private ProbFunctionType fun; 	// Which of the 3 functions to compute: 
									//		CumProb       --  the cumulative probability
									//		DensityTimesT --  the density times time
									//      Density       --  the density
	private double eLambda;
	
	public ExponentialProbFunction() {
		fun = ProbFunctionType.CumProb;
		eLambda = MissingValue.getMissing();
	}

	public ExponentialProbFunction(ProbFunctionType fun, double lambda) {
		this.fun = fun;
		eLambda = lambda;
	}

	public double eval(double t) {
		double result = MissingValue.getMissing();
		
		if (fun == ProbFunctionType.CumProb) {
			result = computeCumProb(t);
		}
		else if (fun == ProbFunctionType.Density) {
			result = computeDensity(t);
		}
		else if (fun == ProbFunctionType.DensityTimesT) {
			result = computeDensityTimesT(t);
		}
		
		return result;
	}

	/**
	 * An array of any length other than 1 is ignored and the previous lambda is kept, so the
	 * object keeps working with stale parameters and no error is raised.
	 */
	public void setParams(double[] params) {

		if (params.length == 1) {
			eLambda = params[0];
		}
	}
	
	public void setFunctionType(ProbFunctionType type) {
		fun = type;
	}

	private double computeCumProb(double t) {
		// F(t) = 1 - e^(-lambda * t)
		double result = MissingValue.getMissing();
		
		double prx = eLambda * t;
		result = 1.0 - Math.exp(-prx);
		
		return result;
	}
	
	
	private double computeDensity(double t) {
		double result = MissingValue.getMissing();	
		
		double prx = eLambda * t;
		result = eLambda * Math.exp(-prx);
		
		return result;
	}

	/**
	 * Example with lambda = 2, t = 0.5: the density is 2·e^-1 ≈ 0.7358, and times t this gives ≈
	 * 0.3679.
	 */
	private double computeDensityTimesT(double t) {
		double result = computeDensity(t);
		if (!MissingValue.isMissing(result)) {
			result *= t;
		}
		return result;
	}

}
