/*
 * Maps a probability in (0,1) to tan(π(mu − 0.5)) and inverts it with 0.5 + atan(eta)/π. Both
 * derivative methods return derivatives of that inverse with respect to eta, written through mu.
 * They give zero at mu = 0 or 1 and missing elsewhere outside (0,1).
 */
package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * This class designs the cumulative cauchit link function.
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkCumCauchit")
public class LinkCumCauchit implements LinkFunction {

	@Override
	public double compute(double mu) {
		double result = MissingValue.getMissing();
		if (mu > 0.0 && mu < 1.0) {
			result = Math.tan(Math.PI * (mu - 0.5));
		}

		return result;
	}

	@Override
	public double getInverseValue(double eta) {
		double result = 0.5 + Math.atan(eta) / Math.PI;
		return result;
	}

	@Override
	public double get1stDerivativeValue(double mu) {
		double result = MissingValue.getMissing();
		if (mu > 0.0 && mu < 1.0) {
			// For mu = 0.75: cos²(π/4) = 0.5, giving 0.5/π ≈ 0.159, which equals 1/(π(1 + 1²)) at
			// eta = 1.
			double temp = Math.cos(Math.PI * (mu - 0.5));
			result = (temp * temp) / Math.PI;
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}
		return result;
	}

	@Override
	public double get2ndDerivativeValue(double mu) {

		double result = MissingValue.getMissing();
		if (mu > 0.0 && mu < 1.0) {
			double temp = Math.cos(Math.PI * (mu - 0.5));
			result = (temp * temp) * Math.sin(2 * Math.PI * mu) / Math.PI;
		} else if (mu == 0.0 || mu == 1.0) {
			result = 0.0;
		}

		return result;
	}

}
