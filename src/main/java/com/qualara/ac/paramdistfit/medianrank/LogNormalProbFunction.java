package com.qualara.ac.paramdistfit.medianrank;

import com.qualara.ac.paramdistfit.base.PDFConstants;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * Functions to compute the density, time multiplied by the density
 * function, and the cumulative probability for LogNormal distributions.
 * The mu parameter and the sigma parameter are
 * used in the log-normal distribution transformation.
 * 
 *
 */
public class LogNormalProbFunction implements ProbFunction {
	private ProbFunctionType fun; 	// Which of the 3 functions to compute: 
									//		CumProb       --  the cumulative probability
									//		DensityTimesT --  the density times time
									//      Density       --  the density
	private double lognormMu;
	private double lognormSigma;
	
	public LogNormalProbFunction() {
		fun = ProbFunctionType.CumProb;
		lognormMu = MissingValue.getMissing();
		lognormSigma = MissingValue.getMissing();
	}

	public LogNormalProbFunction(ProbFunctionType fun, double mu, double sigma) {
		this.fun = fun;
		lognormMu = mu;
		lognormSigma = sigma;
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
	 * Only a length-2 array {mu, sigma} is applied. Other lengths are silently ignored.
	 */
	public void setParams(double[] params) {

		if (params.length == 2) {
			lognormMu = params[0];
			lognormSigma = params[1];
		}

	}
	
	public void setFunctionType(ProbFunctionType type) {
		fun = type;
	}

	/**
	 * When t = 1 and mu = 0, epsilon is 0 and the result is Phi(0) = 0.5.
	 */
	private double computeCumProb(double t) {
		double result = MissingValue.getMissing();
		
		// compute epsilon as the standard normal variate;
		double epsilon = (Math.log(t) - lognormMu) / lognormSigma;
		result = DistributionFunctions.cdfStdNorm(epsilon);
		
		return result;
	}
	
	
	private double computeDensity(double t) {
		double result = MissingValue.getMissing();
		
		// compute epsilon as the standard normal variate;
		double epsilon = (Math.log(t) - lognormMu) / lognormSigma;
		double eps2 = -0.5 * epsilon * epsilon;
		result = Math.exp(eps2) / lognormSigma * PDFConstants.oneOverSqrt2Pi / t;
		
		return result; 
	}

	/**
	 * This is computed directly without the final division by t, so that t·f(t) doesn't lose
	 * precision dividing then multiplying, unlike the other two classes.
	 */
	private double computeDensityTimesT(double t) {
		double result = MissingValue.getMissing();
		
		// compute epsilon as the standard normal variate;
		double epsilon = (Math.log(t) - lognormMu) / lognormSigma;
		double eps2 = -0.5 * epsilon * epsilon;
		result = Math.exp(eps2) / lognormSigma * PDFConstants.oneOverSqrt2Pi;
		
		return result;	}

}
