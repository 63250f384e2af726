/*
 * Adds fω(y/μ − 1)²/y per case when μ and y are both positive; otherwise it returns missing and
 * leaves the total unchanged. Example: y=2, μ=1, f=ω=1 adds (2 − 1)²/2 = 0.5.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

@FromCppClass("GZLM_NAMESPACE::GZLDevianceInvGaussian")
public class DevianceInvGaussian extends DevianceFunc {
	
	/*
           0 < Y -> Deviance = wΣ(Y/U - 1)^2/Y
	*/
	@Override
	public double compute(double mu, double y, double f, double omega, double trials){
		double result = MissingValue.getMissing();
		if(mu > 0. && y > 0) {
			double tmp = y / mu - 1;
			devianceValue += f * omega * tmp * tmp / y; 
			result = devianceValue;
		}
		return result;
	}
}
