package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

@FromCppClass("GZLM_NAMESPACE::GZLDevianceTweedie")
public class DevianceTweedie extends DevianceFunc {
    
	public DevianceTweedie(double parameter) {
		this.parameter = parameter;
	}
	
    /*
     * Compute deviance for Tweedie distribution
     *
     * Inputs:
     * mu    = Fitted mean
     * y     = Response value (y >= 0)
     * f     = Frequency weight
     * omega = Case weight
     *
     * Outputs:
     * Deviance value accumulated
     *
     * Deviance -> 2wΣ{ Y^(2-Z)/[(1-Z)(2-Z)]
     *                  - YU^(1-Z)/(1-Z)
     *                  +(1/(2-Z))U^(2-Z)}
     */
	@Override
	public double compute(double mu, double y, double f, double omega, double trials){
		double tmp1, tmp2, tmp3;
		double result = MissingValue.getMissing();
		// NaN inputs also fail here.
		if (!(y >= 0 && mu >= 0)) {
			return result;
		}
		
		tmp1 = Power.pow(y, 2 - parameter);
		tmp2 = Power.pow(mu, 1 - parameter);
		tmp3 = Power.pow(mu, 2 - parameter);
		
		// Power.pow marks results it cannot form as missing; then nothing is added. The parameter
		// must not be 1 or 2, which would zero the denominator.
		if (!MissingValue.isMissing(tmp1) && !MissingValue.isMissing(tmp2) && !MissingValue.isMissing(tmp3)) {
			devianceValue += 2 * f * omega
					                    * (tmp1 - (2 - parameter) * y * tmp2 + (1 - parameter) * tmp3)
					                    / ((1 - parameter) * (2 - parameter));
			result = devianceValue;
		}
		
		return result;
	}
}
