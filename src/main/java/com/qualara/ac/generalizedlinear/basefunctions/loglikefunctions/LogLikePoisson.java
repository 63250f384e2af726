package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * Poisson log-likelihood function.
 * <pre>{@code
 * 1 ≡ clik_poisson(y, u, f, m)
 * − Sum(f, lgamma(y + 1))
 * + Sum(f, y * ln(u) − u)
 *  }</pre>
 */
@FromCppClass("GZLM_NAMESPACE::GZLLogLikePoisson")
public class LogLikePoisson extends LogLikeFunc {

    /**
     * Compute kernel part of the Poisson function.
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
        double result;
        // With zero frequency or weight the record adds nothing, so the running kernel is returned
        // unchanged, whatever mu is.
        double localTerm = f * (omega / phi);

        if (localTerm == 0.0) {
            result = kernelValue;
        } else if (y == 0.0) {
            // With y = 0 the y ln(mu) term vanishes, so mu needs no positivity check here.
            kernelValue -= localTerm * mu;
            result = kernelValue;
        } else {
            if (mu > 0.0) {
                // y * ln(mu) - mu; ln(Gamma(y+1)) belongs to the non-kernel part
                kernelValue += localTerm * (y * Math.log(mu) - mu);
                result = kernelValue;
            } else {
                // With y > 0 and mu <= 0 the log is undefined, so missing is returned and
                // kernelValue is left unchanged.
                result = MissingValue.getMissing();
            }
        }

        return result;
    }

    /**
     * Compute non-kernel part of the function.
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

        // ln Γ(1) = 0, so y = 0 adds nothing. Negative y returns missing without changing the
        // total.
        if (y > 0.0) {
            double vLnGamma = DistributionFunctions.spssdnlgam(y + 1.0);
            if (!MissingValue.isMissing(vLnGamma)) {
                nonKernelPart -= f * vLnGamma * (omega / phi);
                result = nonKernelPart;
            } else {
                // Unlike the other families, a failed lgamma also poisons the running non-kernel
                // total.
                nonKernelPart = MissingValue.getMissing();
            }
        } else if (y == 0.0) {
            result = nonKernelPart;
        }

        return result;
    }

    /**
     * First derivative of Poisson log-likelihood function.
     * It is only valid when the second parameter is in canonical.
     * Note: all the input params not used.
     *
     * @param mu      Expectation.
     * @param y       Response value.
     * @param f       Frequency weight.
     * @param omega   Weight value.
     * @return Value of derivative.
     */
    @Override
    public double get1stDerivativeValue(double mu, double y, double f, double omega) {
        return MissingValue.getMissing();
    }

    /**
     * Second order derivative of Poisson log-likelihood function.
     * It is only valid when the second parameter is in canonical.
     * Note: all the input params not used.
     *
     * @param mu      Expectation.
     * @param y       Response value.
     * @param f       Frequency weight.
     * @param omega   Weight value.
     * @return Value of derivative.
     */
    @Override
    public double get2ndDerivativeValue(double mu, double y, double f, double omega) {
        return MissingValue.getMissing();
    }
}
