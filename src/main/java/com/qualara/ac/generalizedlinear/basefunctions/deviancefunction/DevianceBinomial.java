/*
 * Adds one binomial case's deviance term to the running total inherited from DevianceFunc and
 * returns the new total. When a case is skipped it returns the missing value instead. The y=0 and
 * y=1 boundary cases use a single log term, and interior responses use the full two-term form.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLDevianceBinomial")
public class DevianceBinomial extends DevianceFunc {
	/* 
	 Y = 0 or 1 -> Deviance = -2wΣlnf(s=1)                     Y -> 0
	         U   -> Deviance = -2wΣlnf(s=2)					   U -> 1
	 
	            0 < Y < 1 -> Deviance = 2wΣ{Ylog(Y/U) + (1 - Y)log[(1 - Y)/(1 - U)]} 
	 
	*/
	@Override
	public double compute(double mu, double y, double f, double omega, double trials) {
		double result = MissingValue.getMissing();
		// Missing trials, or mu or y outside [0,1], returns missing before anything is added to
		// the total.
		if (MissingValue.isMissing(trials) || !(mu >= 0 && mu <= 1 && y >= 0 && y <= 1)) {
			return result;
		}
		
		double tmp = 2 * f * omega * trials;
		
		if (y == 0 || y == 1 || mu == 0 || mu == 1) {
			// Example: y=0, mu=0.5, f=omega=trials=1 gives tmp=2 and adds −2·ln 0.5 ≈ 1.386. At
			// y=0 with mu=1, y=1 with mu=0, or interior y with mu at 0 or 1, nothing is added and
			// missing is returned.
			if (y == 0 && mu != 1) {
				devianceValue -= tmp * Math.log(1 - mu);
				result = devianceValue;
			} else if (y == 1 && mu != 0) {
				devianceValue -= tmp * Math.log(mu);
				result = devianceValue;
			}
		} else {
			devianceValue += tmp * (y * Math.log(y / mu) + (1 - y) * Math.log((1 - y) / (1 - mu)));
			result = devianceValue;
		}
		return result;
	}
}
