package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;

/**
 * Normal log-likelihood function.
 * <pre>{@code
 * clik_normal(y, u, f, ϕ, m) −Sum(f, 0.5 * ln(ϕ * π * 2))
 * − Sum(f, (y − u)^2 ÷ (2 * ϕ))
 * }</pre>
 */
@FromCppClass("GZLM_NAMESPACE::GZLLogLikeNormal")
public class LogLikeNormal extends LogLikeFunc {

    /**
     * Compute kernel part of normal function.
     * This function should be called in an accumulative style.
     *
     * @param y       Response value.
     * @param mu      Expectation.
     * @param f       Frequency weight.
     * @param omega   Weight value.
     * @param trials  Number of trails.
     * @param events  Number of event.
     * @return Value of kernel.
     */
    @Override
    public double incrKernel(double y, double mu, double f, double omega, double trials, double events) {
        double result = MissingValue.getMissing();

        // Non-positive omega or phi returns missing, which keeps the ratio and its log defined.
        if (omega > 0.0) {
            double fDiff = y - mu;
            if (phi > 0.0) {
                double ofRatio = phi / omega;
                // This is -f/2 * ((y - mu)^2 * omega / phi + ln(phi / omega)). The 0.5 ln(2π)
                // constant is kept in the non-kernel part.
                kernelValue -= 0.5 * f * (fDiff * fDiff / ofRatio + Math.log(ofRatio));
                result = kernelValue;
            }
        }

        return result;
    }

    /**
     * Compute non-kernel part of normal function.
     *
     * @param y Response value.
     * @param f Frequency weight.
     * @param omega   Weight value.
     * @param trials  Number of trails.
     * @param events  Number of events.
     * @return Value of non-kernel.
     */
    @Override
    public double incrNonKernelPart(double y, double f, double omega, double trials, double events) {
        // 0.9189385332046728 is 0.5 * ln(2π), added once per unit of frequency weight.
        nonKernelPart -= f * 0.9189385332046728;
        return nonKernelPart;
    }

    /**
     * First derivative of normal log-likelihood function.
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
        double fDiff = y - mu;
        // No guard on phi is applied here. phi = 0 gives an infinite or NaN result rather than
        // missing.
        double result = f * (omega / phi * fDiff * fDiff - 1) / 2.0;
        return result;
    }

    /**
     * Second order derivative of normal log-likelihood function.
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
        double fDiff = y - mu;
        double result = -f * (omega / phi) * fDiff * fDiff / 2.0;
        return result;
    }
}
