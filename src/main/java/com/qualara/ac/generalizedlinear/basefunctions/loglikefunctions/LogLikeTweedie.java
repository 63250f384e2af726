package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;

/**
 * Tweedie log-likelihood function.
 *
 * e.g. as a compound Poisson distribution the Tweedie model is the sum of N gamma random variables, where N follows a Poisson distribution and the gamma distributions are independent and identically distributed,
 * and independent also of N.
 *
 */
@FromCppClass("GZLM_NAMESPACE::GZLLogLikeTweedie")
public class LogLikeTweedie extends LogLikeFunc {

    double q;
    int jLower;
    int jUpper;
    double alpha;
    double logVI, thirdItem, fourthItem, v1stDerivDividVi, v2stDerivDividVi;
    double prevY = MissingValue.getMissing();
    double prevMu = MissingValue.getMissing();
    double prevOmega = MissingValue.getMissing();
    double prevPhi = MissingValue.getMissing();
    int prevJLower = -1;
    int prevJUpper = -1;

    public LogLikeTweedie(double q) {
        this(q, -1, -1);
    }

    /**
     * Constructor.
     *
     * @param q power of the variance function (not the link).
     *          q is in the range <i>1 &lt; q &lt; 2</i>.
     * @param jLower lower limit of the series summation, -1 if not set.
     * @param jUpper upper limit of the series summation, -1 if not set.
     */
    public LogLikeTweedie(double q, int jLower, int jUpper) {
        this.q = q;

        // Any q outside the open interval (1, 2) throws. Inside it alpha = (2 - q)/(1 - q) is
        // negative, for example q = 1.5 gives alpha = -1.
        if (!(q <= 1 || q >= 2)) {
            alpha = (2.0 - q) / (1.0 - q);
        } else {
            throw new IllegalArgumentException();
        }

        this.jLower = jLower;
        this.jUpper = jUpper;
    }

    /* Sets the lower and upper limits of the series summation. */
    public void setLowerUppper(int lower, int upper) {
        jLower = lower;
        jUpper = upper;
    }

    /**
     * Compute kernel part of the Tweedie function.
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

        computeCommonValuesForSH(mu, y, omega);
        if (y > 0 && !MissingValue.isMissing(logVI) && !MissingValue.isMissing(thirdItem) && !MissingValue.isMissing(fourthItem)) {
            // muP1 is only used as a validity check on mu^(1 - q). The value itself is already
            // inside thirdItem.
            double muP1 = Power.pow(mu, 1 - q);
            if (!MissingValue.isMissing(muP1)) {
                kernelValue += f * (logVI + thirdItem - fourthItem);
                result = kernelValue;
            }
        }

        // When y = 0 the series term and thirdItem are absent, so only fourthItem, omega mu^(2-q)
        // / (phi (2-q)), is subtracted.
        if (y == 0 && !MissingValue.isMissing(fourthItem)) {
            kernelValue -= f * fourthItem;
            result = kernelValue;
        }

        return result;
    }

    /**
     * Compute non-kernel part of Tweedie distribution.
     *
     * @param y Response value.
     * @param f Frequency weight.
     * @param omega   Weight value.
     * @param trials  Number of trails.
     * @param events  Number of events.
     * @return Value of non-kernel.
     *
     */
    @Override
    public double incrNonKernelPart(double y, double f, double omega, double trials, double events) {
        double result = MissingValue.getMissing();

        if (y > 0.0) {
            // This adds -ln(y) per unit of frequency weight for y > 0. y = 0 adds nothing, and
            // negative y returns missing.
            nonKernelPart -= f * Math.log(y);
            result = nonKernelPart;
        }
        if (y == 0.0) {
            result = nonKernelPart;
        }

        return result;
    }

    /**
     * First derivative of Tweedie distribution free LL w.r.t. mean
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

        // The values are shared with incrKernel through the cache, so calling the kernel and
        // derivatives with the same (mu, y, omega) computes the series only once.
        computeCommonValuesForSH(mu, y, omega);
        if (y == 0.0 && !MissingValue.isMissing(fourthItem))
            result = f * fourthItem;
        if (y > 0 && !MissingValue.isMissing(v1stDerivDividVi) && !MissingValue.isMissing(thirdItem) && !MissingValue.isMissing(fourthItem))
            result = f * (v1stDerivDividVi - thirdItem + fourthItem);

        return result;
    }

    /**
     * Second order derivative of Tweedie distribution free LL w.r.t. mean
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

        computeCommonValuesForSH(mu, y, omega);
        if (y == 0.0 && !MissingValue.isMissing(fourthItem))
            result = -f * fourthItem;
        if (y > 0 && !MissingValue.isMissing(v2stDerivDividVi) && !MissingValue.isMissing(v1stDerivDividVi) && !MissingValue.isMissing(thirdItem) && !MissingValue.isMissing(fourthItem))
            result = f * (v2stDerivDividVi - v1stDerivDividVi * v1stDerivDividVi + thirdItem - fourthItem);

        return result;
    }

    /**
     * Compute common values for all three functions.
     *
     * @param mu    Expectation.
     * @param y     Response value.
     * @param omega Weight value.
     */
    void computeCommonValuesForSH(double mu, double y, double omega) {
        // Both series limits must be set, through the constructor or setLowerUppper, before any
        // evaluation.
        if (jLower == -1 || jUpper == -1)
            throw new ACException("Tweedie distribution is not initialized correctly", ACMessages.INTERNAL_ERROR);

        // reuse the cached values when the inputs are unchanged
        if (prevY == y && prevMu == mu && prevOmega == omega && prevPhi == phi && prevJLower == jLower && prevJUpper == jUpper)
            return;
        prevY = y;
        prevMu = mu;
        prevOmega = omega;
        prevPhi = phi;
        prevJLower = jLower;
        prevJUpper = jUpper;

        logVI = MissingValue.getMissing();
        v1stDerivDividVi = MissingValue.getMissing();
        v2stDerivDividVi = MissingValue.getMissing();
        thirdItem = MissingValue.getMissing();
        fourthItem = MissingValue.getMissing();

        if (y > 0) {
            // The arrays hold jUpper - jLower + 1 terms, so jUpper must be at least jLower.
            double[] vLogVij = new double[jUpper - jLower + 1];
            double[] vLogJVij = new double[jUpper - jLower + 1];
            double[] vLogJ2Vij = new double[jUpper - jLower + 1];
            double logVij = 0, logj = 0, logJVij = 0, logJ2Vij = 0;
            double maxLogVij = 0, maxLogJVij = 0, maxLogJ2Vij = 0;
            maxLogVij = Double.NEGATIVE_INFINITY;
            maxLogJVij = Double.NEGATIVE_INFINITY;
            maxLogJ2Vij = Double.NEGATIVE_INFINITY;
            int index = 0;
            int j = 0;

            boolean isOk = true;
            for (j = jLower; j <= jUpper; j++) {
                double lnGamY1 = DistributionFunctions.spssdnlgam(j + 1.0);
                // Since alpha < 0, -j * alpha > 0 for j >= 1, so lgamma gets a positive argument.
                double lnGamJAlpha = DistributionFunctions.spssdnlgam(-j * alpha);
                if (MissingValue.isMissing(lnGamY1) || MissingValue.isMissing(lnGamJAlpha)) {
                    isOk = false;
                    break;
                }

                logVij = j * computeLogZi(y, omega) - lnGamY1 - lnGamJAlpha;
                // For j = 0 this is -infinity, which makes that term's weight exp(-inf) = 0 in the
                // sums.
                logj = Math.log(j);
                logJVij = logVij + logj;
                logJ2Vij = logVij + 2.0 * logj;

                vLogVij[index] = logVij;
                vLogJVij[index] = logJVij;
                vLogJ2Vij[index] = logJ2Vij;

                if (logVij > maxLogVij)
                    maxLogVij = logVij;

                if (logJVij > maxLogJVij)
                    maxLogJVij = logJVij;

                if (logJ2Vij > maxLogJ2Vij)
                    maxLogJ2Vij = logJ2Vij;

                index++;
            }

            if (isOk) {
                double sum1 = 0, sum2 = 0, sum3 = 0;
                index = 0;
                for (j = jLower; j <= jUpper; j++) {
                    // Subtracting the maximum before exponentiating keeps every term in (0, 1],
                    // with at least one equal to 1, so the sum cannot overflow. Example: logs
                    // {-1000, -1001} give exp(0) + exp(-1) rather than two underflows.
                    sum1 += Math.exp(vLogVij[index] - maxLogVij);
                    sum2 += Math.exp(vLogJVij[index] - maxLogJVij);
                    sum3 += Math.exp(vLogJ2Vij[index] - maxLogJ2Vij);
                    index++;
                }

                // precision: calculations are done in log space, relative to the maxima
                if (!MissingValue.isMissing(sum1) && sum1 != 0) {
                    logVI = maxLogVij + Math.log(sum1);
                    // This rescales sum2 and sum3 from their own maxima to maxLogVij's, so the
                    // ratios give the weighted means of j and j^2.
                    double jVijMin = Math.exp(maxLogJVij - maxLogVij);
                    double j2VijMin = Math.exp(maxLogJ2Vij - maxLogVij);
                    if (!MissingValue.isMissing(jVijMin) && !MissingValue.isMissing(sum2))
                        v1stDerivDividVi = (alpha - 1) * jVijMin * sum2 / sum1;
                    if (!MissingValue.isMissing(j2VijMin) && !MissingValue.isMissing(sum3))
                        v2stDerivDividVi = (alpha - 1) * (alpha - 1) * j2VijMin * sum3 / sum1;
                }
            }
        }

        // the 3rd and 4th items, computed with powers of mu rather than log(mu)
        double muP2 = Power.pow(mu, 2 - q);
        double muP1 = Power.pow(mu, 1 - q);
        if (!MissingValue.isMissing(muP1))
            thirdItem = omega * y * muP1 / (phi * (1 - q));
        if (!MissingValue.isMissing(muP2))
            fourthItem = omega * muP2 / (phi * (2 - q));

    }

    double computeLogZi(double y, double omega) {
        double result = MissingValue.getMissing();
        // -alpha*ln(y) + (1-alpha)*ln(omega) + alpha*ln(q-1) - ln(2-q) - (1-alpha)*ln(phi)
        if (y > 0 && omega > 0)
            result = -alpha * Math.log(y) + (1 - alpha) * Math.log(omega) + alpha * Math.log(q - 1) - Math.log(2 - q) - (1 - alpha) * Math.log(phi);
        return result;
    }
}
