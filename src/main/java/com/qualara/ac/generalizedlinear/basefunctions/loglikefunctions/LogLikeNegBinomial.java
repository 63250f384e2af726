package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

/**
 * Negative Binomial log-likelihood function.
 * <pre>{@code
 * 1 ≡ clik_nbinomial(y, u, f, m, K0) K = 1 ÷ K0
 * Sum(f, ln(Γ(y + K) ÷ (Γ(K) ∗ Γ(y + 1))))
 * − Sum(f, (y + K) ∗ ln(1 + K ∗ u) − y ∗ ln(K ∗ u))
 * }</pre>
 */
@FromCppClass("GZLM_NAMESPACE::GZLLogLikeNegBinomial")
public class LogLikeNegBinomial extends LogLikeFunc {

    /**
     * K is defined as K = 1 / k, where k is the dispersion parameter.
     */
    protected double K;

    /**
     * Whether the link function is negative_binomial or not.
     */
    protected boolean isNegBinLink;

    /**
     * Constructor.
     *
     * @param k          K is defined as K = 1 ÷ K0 (dispersion parameter).
     * @param bNegBinLink Whether the link function is negative binomial link or not.
     */
    public LogLikeNegBinomial(double k, boolean bNegBinLink) {
        K = k;
        isNegBinLink = bNegBinLink;
    }

    /**
     * Compute kernel part of negative binomial function.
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

        // A missing kernelValue stays missing, because the guard blocks every later update.
        if (K > 0.0 && mu > 0.0 && !MissingValue.isMissing(kernelValue)) {
            if (y == 0.0) {
                // With y = 0 the Gamma and y ln(K mu) terms drop out, which leaves -(1/K) ln(1 + K
                // mu).
                kernelValue -= f * (omega / phi) * Math.log(1.0 + K * mu) / K;
                result = kernelValue;
            } else { // y>0
                double fKmu = K * mu;
                // fKy is y + 1/K, the Gamma argument in ln(Γ(y + 1/K)) and the coefficient of ln(1
                // + K mu).
                double fKy = y + (1.0 / K);
                double fLnGamYK = DistributionFunctions.spssdnlgam(fKy);
                double fLnGamK = DistributionFunctions.spssdnlgam(1.0 / K);

                if (!MissingValue.isMissing(fLnGamYK) && !MissingValue.isMissing(fLnGamK)) {
                    // The y ln(K mu) term needs y > 0 and K mu > 0, and the outer guard ensures
                    // both.
                    kernelValue += f * (omega / phi) * (y * Math.log(fKmu) - fKy * Math.log(1.0 + fKmu) + (fLnGamYK - fLnGamK));
                    result = kernelValue;
                }
            }
        }

        return result;
    }

    /**
     * Compute non-kernel part of negative binomial function.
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
        double result = MissingValue.getMissing();
        double lGamYp1 = DistributionFunctions.spssdnlgam(y + 1.0);

        if (!MissingValue.isMissing(lGamYp1)) {
            // The non-kernel part only needs y, so it is accumulated apart from mu. A missing
            // lgamma leaves nonKernelPart unchanged.
            nonKernelPart -= f * (omega / phi) * lGamYp1;
            result = nonKernelPart;
        }

        return result;
    }

    /**
     * First derivative of negative binomial log-likelihood function.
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

        if (phi > 0.0 && K > 0.0) {
            // The division by K is applied once at the end, after the optional link term has been
            // added.
            double mult = f * omega / phi / K;

            double part1 = Math.log(1.0 + K * mu);
            double part2 = -MathFun.digamma(y + 1.0 / K);
            double part3 = MathFun.digamma(1.0 / K);
            if (!MissingValue.isMissing(part2) && !MissingValue.isMissing(part3)) {
                result = part1 + part2 + part3;

                // Without the negative binomial link the mean-dependent term is added; with it,
                // that term is dropped.
                if (!isNegBinLink) {
                    double part4 = K * (y - mu) / (1.0 + K * mu);
                    result += part4;
                }

                result *= mult;
            }
        }
        return result;
    }

    /**
     * Second order derivative of negative binomial log-likelihood function.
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

        if (phi > 0.0 && K > 0.0) {
            double mult = f * omega / phi;
            double kInv = 1 / K;

            double dGam1 = MathFun.digamma(y + kInv);
            double dGam2 = MathFun.digamma(kInv);

            double dTri1 = MathFun.trigamma(y + kInv);
            double dTri2 = MathFun.trigamma(kInv);

            if (!MissingValue.isMissing(dGam1) && !MissingValue.isMissing(dGam2)
                    && !MissingValue.isMissing(dTri1) && !MissingValue.isMissing(dTri2)) {

                // Each part carries its own 1/K or 1/K^2 factor, so mult, unlike the first
                // derivative, does not divide by K.
                double part1 = -kInv * Math.log(1.0 + K * mu);
                double part2 = kInv * (dGam1 - dGam2);
                double part3 = kInv * kInv * (dTri1 - dTri2);

                result = part1 + part2 + part3;

                if (!isNegBinLink) {
                    double kMu = K * mu;
                    // Both (1 + K mu) factors are divided separately, so the denominator is (1 + K
                    // mu)^2.
                    double part4 = (-y * kMu + mu + 2.0 * kMu * mu) / (1.0 + kMu) / (1.0 + kMu);
                    result += part4;
                }

                result *= mult;
            }
        }

        return result;
    }
}
