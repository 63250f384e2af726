package com.qualara.ac.generalizedlinear.optimizer;

import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;

/**
 * This is a utility class for the math operations in the optimizers.  
 * These methods are intended for use when the design matrix index is known to provide some 
 * convenience in referring to things like the predicted values, means, dependent variable, etc.
 * The determining of the actual indices would then be done outside this class.
 *
 */
public class OptimizerUtils {

	
	/**
	 * Compute the common part of gradientBeta [i] for normal distribution.
	 *
	 * @param variance
	 * @param link1st
	 * @param phi
	 * @param weightVal
	 * @param omega
	 * @param mu
	 * @param dependent
	 * @return
	 * 
	 */
	
	//TODO: pass objects rather than indices?
	public static double normalGradientCommenBeta(double variance, double link1st, double phi,
				double weightVal, double omega, double mu, double dependent) {
		// Stays NaN only if the assignment below is removed; any zero in variance, link1st or phi
		// gives Infinity or NaN here, since nothing is guarded.
		double common = Double.NaN;
		common = weightVal * omega * (dependent - mu) /(variance * link1st *phi);
		return common;
	}
	
	
	/**
	 * Compute the common part of hessianWi [i] for normal distribution.
	 * 
	 * @param accumStatsIndicator
	 * @param phi
	 * @param weightVal
	 * @param omega
	 * @param dependent
	 * @param mu
	 * @param variance
	 * @param variance1st
	 * @param link1st
	 * @param link2nd
	 * @return
	 * 
	 */
	public static double normalHessianWi(int accumStatsIndicator, double phi,
			double weightVal, double omega, double dependent, double mu, double variance,
			double variance1st, double link1st, double link2nd) {
		// Any accumStatsIndicator other than 1 or 2 leaves this at 0.0.
		double Wi = 0.0;
		// Dividing by link1st here and again below makes the base weight w*omega/(phi*V*g'^2);
		// e.g. w=1, omega=1, phi=1, V=2, g'=0.5 gives 2.
		double weiValue = weightVal * omega/phi/link1st;
		weiValue /= variance;
		weiValue /= link1st;
		// Indicator 2 adds the observed-information correction, proportional to (y - mu);
		// indicator 1 keeps only the expected-information term.
		if(accumStatsIndicator == 2){
			// coef1 = g''/(g'^3 * V) and coef2 = V'/(g'^2 * V^2), built by repeated division.
			double coef1 = link2nd / link1st;
			coef1 /= link1st;
			coef1 /= link1st;
			coef1 /= variance;
			
			double coef2 = variance1st / link1st;
			coef2 /= variance;
			coef2 /= link1st;
			coef2 /= variance;
			
			Wi = weiValue + weightVal * omega * (dependent - mu)/phi *(coef1 + coef2);
		} else if(accumStatsIndicator == 1) {
			Wi = weiValue;
		}
		
		return Wi;
	}
	
	/**
	 * compute dependVector df/dtau beta for normal
	 * 
	 * @param distType
	 * @param linkType
	 * @param phi
	 * @param link1st
	 * @param mu
	 * @param dependent
	 * @param weightVal
	 * @param omega
	 * @return
	 */
	//TODO:check the linkType for NEGBINOMIAL and NOMINAL
	public static double normalHessianBetaTau(
			DistributionType distType, LinkFunctionType linkType, double phi, 
			double weightVal, double omega, double dependent, 
			double mu, double variance, double link1st, double param){
		
		double vecPart = 0.0;
		// Only negative binomial depends on param; every other distribution falls to the general
		// branch and ignores param and linkType.
		if (distType == DistributionType.NEG_BINOMIAL) 
		{
			if(linkType == LinkFunctionType.NEG_BINOMIAL) 
			{
				// With the negative binomial link this term has no (y - mu) factor and does not
				// use link1st.
				vecPart = weightVal * omega * mu / phi;
			} 
			else 
			{
				double work1 = -weightVal * omega / phi;
				// work2 becomes param/(1 + param*mu)^2, the derivative of the variance weight with
				// respect to param; e.g. param=0.5, mu=2 gives 0.5/4 = 0.125.
				double work2 = 1.0 + param * mu ;
				work2 = param / (work2 * work2);
				work2 = work1 * work2 ;
				work1 = (dependent - mu) / link1st ;
				
				vecPart = work2 * work1;
			}
		} 
		else 
		{
			
			// Same expression as normalGradientCommenBeta with the sign flipped.
			vecPart =  - weightVal * omega * (dependent - mu) / (variance * link1st * phi);
		} 
		
		return vecPart;
	}
	
	/**
	 * Compute the common part for gradientBeta when dist is ordinal and accum is fisher or newton.
	 * 
	 * @param weightVal
	 * @param omega
	 * @param dependent
	 * @param piArr
	 * @param der1LinkArr
	 * @param phi
	 * @return
	 * 
	 */
	public static double ordinalGradientCommenBeta(double weightVal, double omega, int dependent, 
			double[] piArr, double[] der1LinkArr, double[] diffDer1Arr, double phi) {
		
		double tmp = weightVal * omega / phi;
		// dependent indexes piArr and diffDer1Arr, so it must be a 0-based category index below
		// their length; a zero category probability yields Infinity.
		double tmp2 = tmp * diffDer1Arr[dependent] / piArr[dependent];
		
		// The sign is flipped before returning.
		return -tmp2;
	
	}
	
	
	/**
	 * Compute the common part for hessianFisher JJ matrix when dist is ordinal and accum is fisher 
	 * or hessianPhiJBeta matrix when dist is ordinal and accum is newton.
	 * 
	 * @param accumStatsIndicator
	 * @param weightVal
	 * @param omega
	 * @param piArr
	 * @param der1LinkArr
	 * @param diffDer1Arr
	 * @param position
	 * @param dependNumCats(depVarsCategories)
	 * @param phi
	 * @return
	 * 
	 */
	//TODO: pass objects rather than indices?
	public static double ordinalHessianFisherPhiBeta(int accumStatsIndicator, 
			double weightVal, double omega,
			double[] piArr, double[] der1LinkArr, double[] diffDer1Arr, double[] der2LinkArr, 
			int position, int dependNumCats, double phi) {
		double tmp2 = Double.NaN;
		// Any indicator other than 1 returns NaN, so callers are expected to pass 1.
		if(accumStatsIndicator == 1) {
			double tmp = weightVal * omega / phi;
			// Reads position + 1, so position must be at most the last valid index minus one.
			tmp2 = tmp * der1LinkArr[position] * (diffDer1Arr[position] / piArr[position] 
			                                     - diffDer1Arr[position + 1] / piArr[position + 1]);
		}
		return tmp2;
	}
	
	
	/**
	 * Compute the common part for hessianFisherPhiJBeta matrix when dist is ordinal and accum is newton.
	 * 
	 * @param accumStatsIndicator
	 * @param weightVal
	 * @param omega
	 * @param piArr
	 * @param der1LinkArr
	 * @param diffDer1Arr
	 * @param dependent
	 * @param dependNumCats(depVarsCategories)
	 * @param phi
	 * @return
	 * 
	 */
	//TODO: pass objects rather than indices?
	public static double ordinalHessianNewtonPhiJBeta(int accumStatsIndicator, 
			double weightVal, double omega, double[] piArr, double[] der1LinkArr, 
			double[] diffDer1Arr, double[] der2LinkArr, int dependent, int dependNumCats, double phi) {
		double tmp2 = Double.NaN;
		
		if(accumStatsIndicator == 1) {
			double tmp = weightVal * omega / phi;
			tmp2 = tmp * der1LinkArr[dependent] * (diffDer1Arr[dependent] / piArr[dependent] 
			                                       - diffDer1Arr[dependent + 1] / piArr[dependent + 1]);
		} else if(accumStatsIndicator == 2) {
			// The last category has no cumulative link derivative of its own, so its term is 0.0.
			if(dependent < dependNumCats - 1) {
				double tmp = weightVal * omega / phi;
				double pi2 = piArr[dependent] * piArr[dependent];
				tmp2 = tmp * (der2LinkArr[dependent] * piArr[dependent] 
				                                        - der1LinkArr[dependent] * diffDer1Arr[dependent]) / pi2;
			} else {
				tmp2 = 0.0;
			}
		}
		
		return tmp2;
	}
	
	
	/**
	 * Compute the common part for hessianPhiJPreBeta matrix when dist is ordinal and accum is newton.
	 * 
	 * @param accumStatsIndicator
	 * @param weightVal
	 * @param omega
	 * @param piArr
	 * @param der1LinkArr
	 * @param diffDer1Arr
	 * @param dependent
	 * @param dependNumCats(depVarsCategories)
	 * @param phi
	 * @return
	 * 
	 */
	//TODO: pass objects rather than indices?
	public static double ordinalHessianNewtonPhiJPreBeta(int accumStatsIndicator, double weightVal,
			double omega, double[] piArr, double[] der1LinkArr, double[] diffDer1Arr,
			double[] der2LinkArr, int dependent, int dependNumCats, double phi) {
		
		double tmp2 = 0.0;
		
		// Only the Newton indicator (2) with a category above the first contributes, because the
		// term uses the link values of the preceding category.
		if(accumStatsIndicator != 2 || dependent <= 0 ) {
			return tmp2;
		}
		
		double tmp = weightVal * omega / phi;
		double pi2 = piArr[dependent] * piArr[dependent];
		
		tmp2 = tmp * (der2LinkArr[dependent - 1] * piArr[dependent] 
		                                                 - der1LinkArr[dependent - 1] * diffDer1Arr[dependent]) / pi2;
		
		return tmp2;
	}
	
	
	/**
	 * Compute hessianBeta matrix when dist is ordinal and accum is fisher or newton.
	 * 
	 * @param accumStatsIndicator
	 * @param weightVal
	 * @param omega
	 * @param piArr
	 * @param der1LinkArr
	 * @param diffDer1Arr
	 * @param dependent
	 * @param dependNumCats(depVarsCategories)
	 * @param phi
	 * @return
	 * 
	 */
	//TODO: pass objects rather than indices?
	public static double ordinalHessianBeta(int accumStatsIndicator, double weightVal,
			double omega, double[] piArr, double[] der1LinkArr, double[] diffDer1Arr,
			double[] der2LinkArr, int dependent, int dependNumCats, double phi) {
		
		double tmp = weightVal * omega / phi;
		double tmp3 = 0.0;
		
		if(accumStatsIndicator == 1) {
			// Indicator 1 sums over all categories and does not use dependent; indicator 2 uses
			// only the observed category.
			for(int j=0; j < dependNumCats; j++) {
				tmp3 +=  diffDer1Arr[j] * diffDer1Arr[j] / piArr[j];
			}
			tmp3 *= tmp;
		} else if(accumStatsIndicator == 2) {
			double pi2 = piArr[dependent] * piArr[dependent];
			double diff_der2 = 0.0;
			// The first and last categories each have a single neighbouring cumulative term, so
			// their second-derivative difference has one side only; this assumes dependNumCats is
			// at least 2.
			if(dependent == 0) {
				diff_der2 = der2LinkArr[dependent]; 
			} else if (dependent == dependNumCats - 1){
				diff_der2 = -der2LinkArr[dependent - 1];
			} else {
				diff_der2 = der2LinkArr[dependent] - der2LinkArr[dependent - 1];
			}
			
			double diff_der1 = diffDer1Arr[dependent];
			tmp3 = tmp * (diff_der2 * piArr[dependent] - diff_der1 * diff_der1)/pi2;
			// The sign is flipped before returning, as in ordinalGradientCommenBeta.
			tmp3 = -tmp3;
			
		}
		
		return tmp3;
		
	}
	
	/**
	 * Compute gradientBeta [i][j] when dist is nominal and accum is fisher or newton.
	 * 
	 * @param weightVal
	 * @param omega
	 * @param piArr
	 * @param dependent
	 * @param position
	 * @param phi
	 * @return
	 * 
	 */
	//TODO: pass objects rather than indices?
	public static double nominalGradientBeta(double weightVal, double omega, double[] piArr,
			int dependent, int position, double phi) {
		double tmp = weightVal * omega / phi;
		// Nominal score term: (1 - pi) for the observed category and -pi for every other; e.g.
		// pi=0.3 gives 0.7 or -0.3 times w*omega/phi.
		if(position == dependent ) {
			tmp *= (1.0 - piArr[position]);
		} else {
			tmp *= -piArr[position];
		} 
		
		return tmp;
	}
	
	
	/**
	 * Compute hessianBeta [i][j] when dist is nominal and accum is fisher or newton.
	 * 
	 * @param weightVal
	 * @param omega
	 * @param piArr
	 * @param dependent
	 * @param position
	 * @param phi
	 * @return
	 * 
	 */
	//TODO: pass objects rather than indices?
	public static double nominalHessianBeta(double weightVal, double omega, double[] piArr, 
			int dependent, int position, double phi) {
		double tmp = weightVal * omega / phi;
		if(position == dependent) {
			// Diagonal pi(1 - pi) against the negative product of the two category probabilities
			// off the diagonal.
			tmp = tmp * piArr[position] * (1 - piArr[position]);
		} else {
			tmp = - tmp * piArr[position] * piArr[dependent];
		}
		return tmp;
	}

}
