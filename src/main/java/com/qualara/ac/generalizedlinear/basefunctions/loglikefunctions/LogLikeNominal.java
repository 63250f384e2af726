package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * Nominal log-likelihood function.
 * <pre>{@code
 * clik_multinomial(y, p, r, f, w) ≡ lgamma(m + 1) − Sum(r, lgamma + 1))
 * + Sum(f ∗ w ∗ y ∗ lnp)
 * }</pre>
 */
@FromCppClass("GZLM_NAMESPACE::GZLLogLikeNominal")
public class LogLikeNominal extends LogLikeFunc {

    /**
     * Compute kernel increment of nominal log-likelihood function.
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
        /* Assumptions: 0.0 < mu <= 1.0, otherwise illegal data */
        if (mu > 0.0 && mu <= 1.0) {
            // The kernel is the weighted ln(mu) for the observed category. mu outside (0, 1] is
            // rejected so the log stays finite and non-positive.
            kernelValue += f * omega * Math.log(mu) / phi;
            result = kernelValue;
        }
        return result;
    }

    /**
     * Compute non-kernel increment of nominal log-likelihood function.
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
        /* Non-Kernel part for Multinomial Log-Likelihood must be calculated by using method incrNonKernelPart(sumOfWgts) */
        return 0.0;
    }

    /**
     * Compute non-kernel increment of nominal log-likelihood function.
     *
     * @param sumOfWgts The computed sum of each event level weight.
     * @param trials Number of trials.
     * @return Value of cumulated non-kernel.
     */
    public double incrNonKernelPart(double[] sumOfWgts, double trials) {
        double localMiss = MissingValue.getMissing();
        double result = MissingValue.getMissing();
        // factorialM is ln(trials!), and each ln(r_j!) is subtracted from it, giving the log
        // multinomial coefficient. Example: trials = 3 with counts {1, 2} gives ln 6 - ln 1 - ln 2
        // = ln 3.
        double factorialM = DistributionFunctions.spssdnlgam(trials + 1.0);
        double factorialR = factorialM;

        for (int j = 0; j < sumOfWgts.length; j++) {
            double factorialRJ = DistributionFunctions.spssdnlgam(sumOfWgts[j] + 1.0);
            // If any lgamma is missing, nonKernelPart becomes missing for all later calls too.
            // factorialR itself stays finite, so the add below still runs on the missing value.
            if (MissingValue.isMissing(factorialR) || MissingValue.isMissing(factorialRJ)) {
                nonKernelPart = localMiss;
                break;
            }
            factorialR = factorialR - factorialRJ;
        }

        if (!MissingValue.isMissing(factorialR)) {
            nonKernelPart = nonKernelPart + factorialR / phi;
        }
        result = nonKernelPart;
        return result;

    }

    /**
     * Compute non-kernel increment of nominal log-likelihood function.
     *
     * @param sumOfWgts The computed sum of each event level weight.
     * @return Value of cumulated non-kernel.
     * @deprecated use {@link #incrNonKernelPart(double[], double)} instead.
     */
    @Deprecated
    public double incrNonKernelPart(double[] sumOfWgts) {
        // Passing a missing trials value makes factorialM missing, so this overload sets
        // nonKernelPart to missing whenever sumOfWgts is non-empty.
        return incrNonKernelPart(sumOfWgts, MissingValue.getMissing());
    }

    /**
     * First derivative of nominal log-likelihood function.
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
     * Second order derivative of nominal log-likelihood function.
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
