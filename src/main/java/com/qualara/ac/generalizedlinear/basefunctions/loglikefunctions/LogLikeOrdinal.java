package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * A wrapper for Nominal log-likelihood function.
 */
@FromCppClass("GZLM_NAMESPACE::GZLLogLikeOrdinal")
public class LogLikeOrdinal extends LogLikeFunc {

    /**
     * Compute kernel increment for ordinal distribution log-likelihood function.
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
        // This is the same kernel as the nominal case: the weighted ln(mu) for the observed
        // category, with mu limited to (0, 1].
        double result = MissingValue.getMissing();
        /* Assumptions: 0.0 < mu <= 1.0, otherwise illegal data */
        if (mu > 0.0 && mu <= 1.0) {
            kernelValue += f * omega * Math.log(mu) / phi;
            result = kernelValue;
        }
        return result;
    }

    /**
     * Compute non-kernel increment for ordinal distribution log-likelihood function.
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
        /* Non-Kernel part for Multinomial / Ordinal Log-Likelihood must be calculated by using method incrNonKernelPart(sumOfWgts) */
        return 0.0;
    }

    /**
     * Compute non-kernel increment of ordinal log-likelihood function.
     *
     * @param sumOfWgts The computed sum of each event level weight.
     * @param trials Number of trials.
     * @return Value of cumulated non-kernel.
     */
    public double incrNonKernelPart(double[] sumOfWgts, double trials) {
        double localMiss = MissingValue.getMissing();
        double result = MissingValue.getMissing();
        // This computes ln(trials!) minus the sum of ln(sumOfWgts[j]!), scaled by 1/phi. A missing
        // term sets nonKernelPart to missing.
        double factorialM = DistributionFunctions.spssdnlgam(trials + 1.0);
        double factorialR = factorialM;

        for (int j = 0; j < sumOfWgts.length; j++) {
            double factorialRJ = DistributionFunctions.spssdnlgam(sumOfWgts[j] + 1.0);
            // After this break nonKernelPart stays missing for the rest of the accumulation.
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
     * Compute non-kernel increment of ordinal log-likelihood function.
     *
     * @param sumOfWgts The computed sum of each event level weight.
     * @return Value of cumulated non-kernel.
     * @deprecated use {@link #incrNonKernelPart(double[], double)} instead.
     */
    @Deprecated
    public double incrNonKernelPart(double[] sumOfWgts) {
        // trials here is missing, so with a non-empty array the result is missing.
        return incrNonKernelPart(sumOfWgts, MissingValue.getMissing());
    }

    /**
     * First derivative for ordinal distribution log-likelihood function.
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
     * Second order derivative for ordinal distribution log-likelihood function.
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
