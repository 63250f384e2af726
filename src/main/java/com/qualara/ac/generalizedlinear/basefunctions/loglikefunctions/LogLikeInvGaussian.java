package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

/**
 * Inverse Gaussian log-likelihood function.
 * <pre>{@code
 * 1 ≡ clik_invgauss(y, u, f, ϕ, m) −Sum(f, 0.5 * ln(ϕ * π * y^3))
 * − Sum(f, (y − u)^2 ÷ (2 * u^2 * y * ϕ))
 * }</pre>
 */
@FromCppClass("GZLM_NAMESPACE::GZLLogLikeInvGaussian")
public class LogLikeInvGaussian extends LogLikeFunc {

    /**
     * Compute kernel increment of inverse Gaussian log-likelihood function.
     * This function should be called in an accumulative style.
     *
     * @param y       Response value.
     * @param mu      Expectation.
     * @param f       Frequency weight.
     * @param omega   Weight value.
     * @param trials  Number of trails.
     * @param events  Number of event.
     * @return Value of cumulated kernel.
     */
    @Override
    public double incrKernel(double y, double mu, double f, double omega, double trials, double events) {
        double result = MissingValue.getMissing();

        // The guard keeps y / mu defined and ln(y) finite; any other input leaves kernelValue
        // untouched and returns missing.
        if (mu != 0.0 && y > 0.0) {
            double fWork1 = y / mu - 1.0;

            /* Definitely y > 0 */
            double fWork2 = y * (phi / omega);

            // A missing square skips the update, so one bad record does not push missing into the
            // running kernel.
            double square = Power.pow(fWork1, 2.0);
            if (!MissingValue.isMissing(square)) {
                // This folds ln(phi / omega) and 3 ln(y) into one sum: ln(y * phi / omega) + 2
                // ln(y). Example: y = 2, mu = 1, phi = omega = 1 gives 1/2 + ln 2 + 2 ln 2.
                fWork2 = square / fWork2 + Math.log(fWork2) + (2.0 * Math.log(y));
                kernelValue -= (f / 2.0) * fWork2;
                result = kernelValue;
            }
        }

        return result;
    }

    /**
     * Compute non-kernel increment of inverse Gaussian log-likelihood function.
     *
     * @param y Response value.
     * @param f Frequency weight.
     * @param omega   Weight value.
     * @param trials  Number of trails.
     * @param events  Number of events.
     * @return Value of cumulated non-kernel.
     */
    @Override
    public double incrNonKernelPart(double y, double f, double omega, double trials, double events) {
        // 0.5 * ln(2 * pi)
        nonKernelPart -= f * 0.9189385332046728;
        return nonKernelPart;
    }

    /**
     * First derivative of inverse Gaussian log-likelihood func.
     * It is only valid when the second parameter is in canonical.
     *
     * @param mu      Expectation.
     * @param y       Response value.
     * @param f       Frequency weight.
     * @param omega   Weight value.
     * @return Value of derivative.
     */
    @Override
    public double get1stDerivativeValue(double mu, double y, double f, double omega) {
        double result = MissingValue.getMissing();

        if (mu != 0.0 && y > 0.0) {
            double fWork1 = y / mu - 1.0;
            // This equals half the frequency times (omega / phi) * (y - mu)^2 / (mu^2 * y), minus
            // one, written through y / mu - 1.
            result = 0.5 * f * ((omega / phi) * fWork1 * fWork1 / y - 1.0);
        }
        return result;
    }

    /**
     * Second order derivative of inverse Gaussian log-likelihood func.
     * It is only valid when the second parameter is in canonical.
     *
     * @param mu      Expectation.
     * @param y       Response value.
     * @param f       Frequency weight.
     * @param omega   Weight value.
     * @return Value of derivative.
     */
    @Override
    public double get2ndDerivativeValue(double mu, double y, double f, double omega) {
        double result = MissingValue.getMissing();

        if (mu != 0.0 && y > 0.0) {
            double fWork1 = y / mu - 1.0;
            // This has the same squared term as the first derivative but without the -1, and with
            // the opposite sign.
            result = -0.5 * f * (omega / phi) * fWork1 * fWork1 / y;
        }

        return result;
    }
}
