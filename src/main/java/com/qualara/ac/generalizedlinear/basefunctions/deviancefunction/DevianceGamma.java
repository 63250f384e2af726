/*
 * Adds 2fω(y/μ − ln(y/μ) − 1) per case when both μ and y are positive; otherwise it returns
 * missing and leaves the total unchanged. Example: y=2, μ=1, f=ω=1 adds 2(2 − ln 2 − 1) ≈ 0.614.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLDevianceGamma")
public class DevianceGamma extends DevianceFunc {
	/*
	           0 < Y -> Deviance = 2wΣ[(Y/U) - ln(Y/U) - 1]
	*/
	@Override
	public double compute(double mu, double y, double f, double omega, double trials) {
		double result = MissingValue.getMissing();
		if (mu > 0 && y > 0) {
			double tmp = y / mu;
			devianceValue += 2 * f * omega * (tmp - Math.log(tmp) - 1);
			result = devianceValue;
		}
		return result;
	}
}
