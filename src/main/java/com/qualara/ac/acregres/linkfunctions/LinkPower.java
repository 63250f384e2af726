package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

@FromCppClass("MCMATH_NAMESPACE::MCPower")
public class LinkPower implements LinkFunction {

    // power
    double alpha;

    /**
     * Constructor.
     * @param power power
     * 
     */
    public LinkPower(double power) {
        // Zero selects the log link; any other value is used as the exponent mu^alpha.
        this.alpha = power;
    }

    /**
     * Compute the link function.
     * 
     * @param mu  input
     * @return the link function value
     */
    @Override
    public double compute(final double mu) {
        double result = MissingValue.getMissing();
        // Log link is defined only for positive mu; zero or negative input stays missing.
        if (alpha == 0.0) {
            if (mu > 0.0)
                result = Math.log(mu);
        } else {
            result = Math.pow(mu, alpha);
            // Non-finite results such as overflow or NaN from a negative base with a fractional
            // power are turned into missing.
            if (!isValid(result))
                result = MissingValue.getMissing();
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
        double result = MissingValue.getMissing();
        if (alpha == 0.0) {
            result = Math.exp(eta);
        } else {
            // odd integer power with negative eta: take the root of the magnitude and restore the sign
            if (Power.isOddInteger(alpha) && eta < 0.0) {
                result = Power.pow(Math.abs(eta), 1.0 / alpha);
                // A missing magnitude result must not be negated, so the sign is restored only for
                // real values.
                if (!MissingValue.isMissing(result))
                    result = -result;
            } else {
                result = Power.pow(eta, 1.0 / alpha);
            }
        }

        // Covers both branches, including exp overflow under the log link.
        if (!isValid(result))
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
    public double get1stDerivativeValue(final double mu) {
        double result = MissingValue.getMissing();

        if (alpha == 0.0) {
            if (mu != 0.0) {
                // Derivative of log(mu); defined for any nonzero mu even though compute() needs mu
                // > 0.
                result = 1.0 / mu;
            }
        } else {
            // d/dmu of mu^alpha is alpha * mu^(alpha-1); for example alpha=2 and mu=3 gives 6.
            result = Power.pow(mu, alpha - 1.0);
            if (isValid(result)) {
                result = alpha * result;
            } else {
                result = MissingValue.getMissing();
            }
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
    public double get2ndDerivativeValue(final double mu) {
        double result = MissingValue.getMissing();

        if (alpha == 0.0) {
            if (mu != 0.0) {
                double dula = Power.pow(mu, -2.0);
                if (!MissingValue.isMissing(dula))
                    result = -dula;
            }
        } else {
            // Linear link has a zero second derivative, but mu = 0 is still reported as missing to
            // match the other branches.
            if (alpha == 1.0) {
                if (mu != 0.0)
                    result = 0.0;
            } else {
                result = Power.pow(mu, alpha - 2.0);
                if (isValid(result)) {
                    result = alpha * (alpha - 1.0) * result;
                } else {
                    result = MissingValue.getMissing();
                }
            }
        }
        return result;
    }

    /**
     * Check the validity of the value.
     * 
     * @param x input value
     * @return true if x is valid
     */
    private boolean isValid(double x) {
        // NaN fails both comparisons, so it is rejected along with the infinities.
        return x < Double.MAX_VALUE && x > -Double.MAX_VALUE;
    }

}
