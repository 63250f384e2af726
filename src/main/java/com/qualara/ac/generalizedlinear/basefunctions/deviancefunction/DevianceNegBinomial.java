/*
 * Accumulates the negative binomial deviance, with parameter as Z and its reciprocal as θ.
 * Positive y with positive μ uses the log-ratio form, and a zero count uses the ln(1 + Zμ)/Z form.
 * Negative inputs return missing and leave the total unchanged.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLDevianceNegBinomial")
public class DevianceNegBinomial extends DevianceFunc {
	/**
	 * Both branches divide by parameter, so it must be nonzero.
	 */
	DevianceNegBinomial(double parameter){
		this.parameter = parameter;
	}

	/*
	*   Note: θ = 1/Z
	*
	*   Y = 0 -> Deviance = (2/Z)wΣ{ln(1 + ZU)}
	*       -> Deviance = (2/θ)wΣ{ln(1 + U/θ)}
	*
	*   0 < Y -> Deviance = 2wΣ{Y ln(Y/U) - (Y + θ)ln[(Y + θ)/(U + θ)]}
	*/
	@Override
	public double compute(double mu, double y, double f, double omega, double trials) {
		double result = MissingValue.getMissing();
		double t = 2 * f * omega;
		if (y > 0 && mu > 0) {
			double t1 = 1 / parameter;
			double t2 = y + t1;
			double tmp1 = y * Math.log(y / mu);
			double tmp2 = t2 * Math.log(t2 / (mu + t1));
			
			if (tmp1 != tmp2) {
				devianceValue += t * (tmp1 - tmp2);
				result = devianceValue;
			}
		} else if (y == 0 && mu >= 0) {
			devianceValue += t * Math.log(1 + parameter * mu) / parameter;
			result = devianceValue;
		}		
		return result;
	}
}
