package com.qualara.ac.paramdistfit.medianrank;

import com.qualara.math.MissingValue;

/**
 * Functions to compute the density, time multiplied by the density
 * function, and the cumulative probability for LogLogistic distributions.
 * The mu parameter and the sigma parameter are
 * used in the log-logistic distribution transformation.
 * 
 *
 */
public class LogLogisticProbFunction implements ProbFunction {
	private ProbFunctionType fun; 	// Which of the 3 functions to compute: 
									//		CumProb       --  the cumulative probability
									//		DensityTimesT --  the density times time
									//      Density       --  the density
	private double loglogMu;
	private double loglogSigma;
	
	public LogLogisticProbFunction() {
		fun = ProbFunctionType.CumProb;
		loglogMu = MissingValue.getMissing();
		loglogSigma = MissingValue.getMissing();
	}

	public LogLogisticProbFunction(ProbFunctionType fun, double mu, double sigma) {
		this.fun = fun;
		loglogMu = mu;
		loglogSigma = sigma;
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
	 * Only a length-2 array {mu, sigma} is applied. Other lengths leave both values unchanged.
	 */
	public void setParams(double[] params) {

		if (params.length == 2) {
			loglogMu = params[0];
			loglogSigma = params[1];
		}

	}
	
	public void setFunctionType(ProbFunctionType type) {
		fun = type;
	}

	/**
	 * t must be positive, because Math.log gives NaN below zero and -infinity at zero. At t = 0
	 * this still returns 0, since exp(-infinity) = 0 when sigma > 0.
	 */
	private double computeCumProb(double t) {
		double result = MissingValue.getMissing();
		
		// compute epsilon as the standardized logistic variate;
		double epsilon = (Math.log(t) - loglogMu) / loglogSigma;
		double expEps = Math.exp(epsilon);
		result = expEps / (1.0 + expEps);
		return result;
	}

	private double computeDensity(double t) {
		double result = MissingValue.getMissing();
		
		// compute epsilon as the standardized logistic variate;
		double epsilon = (Math.log(t) - loglogMu) / loglogSigma;
		// For a large epsilon, expEps overflows to infinity and the ratio below becomes NaN
		// instead of approaching 1 or 0.
		double expEps = Math.exp(epsilon);
		double exp1Sqr = (1.0 + expEps) * (1.0 + expEps);
		result = (expEps/exp1Sqr) / loglogSigma;
		
		return result / t;
	}
	
	/**
	 * Dividing by t in computeDensity and multiplying by t here undoes the division, apart from
	 * rounding error.
	 */
	private double computeDensityTimesT(double t) {
		double result = computeDensity(t);
		if (!MissingValue.isMissing(result)) {
			result *= t;
		}
		return result;
	}


}
