/*
 * Adds 2fω·μ for a zero count and 2fω(y·ln(y/μ) − (y − μ)) for positive y with positive μ,
 * returning the new total. Negative y or μ, zero omega, or positive y with μ=0 return missing and
 * leave the total unchanged.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLDeviancePoisson")
public class DeviancePoisson extends DevianceFunc {
	/*
	*   Y = 0 -> Deviance = 2wΣU
	*   0 < Y -> Deviance = 2wΣ[Yln(Y/U) - (Y - U)]
	*/    
	@Override
	public double compute(double mu, double y, double f, double omega, double trials){
		double tmp;
		double result = MissingValue.getMissing();
		if ( y >= 0 && mu >= 0 && omega != 0 ) {
			tmp = 2 * f * omega;
			if (y == 0) {
				devianceValue += tmp * mu;
				result = devianceValue;
			}
			else if (mu > 0) {
				// Example: y=2, μ=1, f=ω=1 adds 2(2·ln 2 − 1) ≈ 0.773.
				devianceValue += tmp * (y * Math.log(y / mu) - (y - mu));
				result = devianceValue;
			}
		}
		return result;
	}

}
