package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * Probit link: eta is the standard normal quantile of mu.
 */
@FromCppClass("MCMATH_NAMESPACE::MCLinkProbit")
public class LinkProbit implements LinkFunction {
    /**
     * Compute the link value for a data point mu, which must be in range of (0.0,
     * 1.0)
     * 
     * @param mu  input
     * @return the link function value
     */
    @Override
    public double compute(final double mu) {
        double result = MissingValue.getMissing();

        // The quantile is finite only strictly inside (0, 1); the endpoints give missing.
        if (mu > 0.0 && mu < 1.0) {
            result = DistributionFunctions.idfStdNorm(mu);
        }

        return result;
    }

    /**
     * Compute the inverse-link value of a data point
     * 
     * @param eta  input
     * @return the inverse-link value
     */
    @Override
    public double getInverseValue(double eta) {
        double result = DistributionFunctions.cdfStdNorm(eta);

        // Guards against a distribution routine returning a value outside [0, 1].
        if (!MissingValue.isMissing(result) && (result > 1.0 || result < 0.0))
            result = MissingValue.getMissing();
        return result;
    }

    /**
     * Get 1st derivative of value.
     * 
     * @param mu  input
     * @return the 1st derivative of value
     */
    @Override
    public double get1stDerivativeValue(double mu) {
        double result = MissingValue.getMissing();

        if (mu > 0.0 && mu < 1.0) {
            double ipp = DistributionFunctions.idfStdNorm(mu);
            if (!MissingValue.isMissing(ipp)) {
                // 1/phi(z) = exp(z^2/2 + log(2*pi)/2), worked in logs so overflow can be caught
                // before exp.
                double temp = ipp * ipp / 2.0;
                temp += Math.log(2.0 * Math.PI) / 2.0;
                // 709.78 is about log(Double.MAX_VALUE); above it exp would overflow.
                if (temp <= 709.78)
                    result = Math.exp(temp);
            }
        } else if (mu == 0.0 || mu == 1.0) {
            // Endpoints return 0 rather than missing.
            result = 0.0;
        }

        return result;
    }

    /**
     * Get 2nd derivative of value.
     * 
     * @param mu  input
     * @return the 2nd derivative of value
     */
    @Override
    public double get2ndDerivativeValue(double mu) {
        double result = MissingValue.getMissing();
        if (mu > 0.0 && mu < 1.0) {
            double ipp = DistributionFunctions.idfStdNorm(mu);
            if (!MissingValue.isMissing(ipp)) {
                double temp = ipp * ipp;
                // Log of 2*pi*|z|*exp(z^2), the magnitude of the second derivative z/phi(z)^2.
                temp += Math.log(2.0) + Math.log(Math.PI) + Math.log(Math.abs(ipp));
                if (temp > 709.78) {
                    // Overflow.. nothing to do here
                } else if (temp < -744.44) {
                    // underflow.. set to 0.0
                    result = 0.0;
                } else {
                    result = Math.exp(temp);
                    // The sign of the second derivative follows the sign of the quantile z.
                    if (ipp < 0.0)
                        result = -result;
                }
            }
        } else if (mu == 0.0 || mu == 1.0) {
            result = 0.0;
        }

        return result;
    }
}
