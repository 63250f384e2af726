/*
 * Computes a log likelihood, its gradient and a packed symmetric Hessian for a lognormal model
 * over left-truncated data, using per-row times t1 and t2 and parameters gamma, sigma and theta. A
 * caller first invokes update, which stores the data and parameters and caches several sums over
 * the rows. computeLL, computeGradient and computeHessian then read those cached fields, so their
 * results match only the arguments of the latest update call. The gradient and Hessian hold the
 * intercept at position 0, covariates at the positions given by index, and two trailing positions
 * named tau and omiga in the method names. Every derivative method adds into the supplied arrays
 * rather than overwriting them.
 */
package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * <pre>
 *  This class implements the log likelihood,gradient and Hessian matrix of the
 *  Random Left Truncation model whose with lognormal distribution.
 * </pre>
 */
public class RLTGammaLogNormal extends RLTDistFunc {

    /**
     * Row i uses t2[i] in every sum and t1[i] in the truncation terms; t2 and status are indexed
     * up to t1.length, and status also up to t2.length, so the arrays are expected to match in
     * length.
     */
    private double[] t1;
    private double[] t2;
    private double sigma;
    private double theta;
    private double gamma;
    /**
     * index[i] is the gradient position and Hessian row or column for covariate i, and values[i]
     * is its multiplier; entry 0 of both is never read, because the loops start at 1.
     */
    private int[] index;
    private double[] values;
    /**
     * Substituted for a zero time, or for a zero value from logNormalFunctionS, so that a log or a
     * ratio stays finite.
     */
    private double tolerance;

    /**
     * Rows with nonzero status add event terms; statusSum adds the raw values, so it is an event
     * count only when entries are 0 or 1.
     */
    private int[] status;
    private int statusSum;
    /**
     * Caches 1 - theta * sum of log(S(t2)/S(t1)), the argument of the log in the likelihood; for
     * example, theta 0.5 with one row where S(t2)=0.5 and S(t1)=1 gives 1 - 0.5*(-0.693) = 1.347.
     * It is a divisor in every second term of the derivatives.
     */
    private double divOfSurFunc;
    /**
     * The remaining cached sums either add t2 terms and subtract terms for nonzero t1 over all
     * rows, or (the sub* fields) cover event rows only.
     */
    private double divEpsilon;
    private double divExpEpsilon;
    private double subEpsilon;
    private double subExpEpsilon;
    private double divEpsilonSq;
    private double divExpEpsilonSq;
    private double divEpsilonM1;

    public void update(
        int[] status, CCBitSet redun,
        double[] t1,
        double[] t2,
        double sigma, double theta, double gamma,
        int[] index,
        double[] values,
        double tolerance)
    {
        this.t1 = t1;
        this.t2 = t2;
        this.sigma = sigma;
        this.theta = theta;
        this.gamma = gamma;
        this.index = index;
        this.values = values;
        this.tolerance = tolerance;
        this.status = status;

        // The cached computations do not read one another, so their order among themselves is
        // free, but all of them must follow the field assignments above.
        this.statusSum = computeStatusSum();
        this.divOfSurFunc = computeDivOfSurvFunc();
        this.divEpsilon = computeDivEpsilon();
        this.divExpEpsilon = computeDivExpEpsilon();
        this.subEpsilon = computeSubEpsilon();
        this.subExpEpsilon = computeSubExpEpsilon();
        this.divEpsilonSq = computeDivEpsilonSq();
        this.divExpEpsilonSq = computeDivExpEpsilonSq();
        this.divEpsilonM1 = computeDivEpsilonM1();
    }

    /**
     * This method cumputes the sum of the log function H(t2) over the events.
     */
    protected double sumLogFunctionHOfT2() {
        // Only rows with nonzero status add a term, so an empty or all-zero status gives 0.
        double result = 0.0d;
        for (int i = 0; i < status.length; i++) {
            if (status[i] != 0) {
                result += FuncCompUtil.logNormalLogFunctionH(t2[i], gamma, sigma);
            }
        }
        return result;
    }

    /**
     * This method computes log(1 - theta * sum of log(S(t2)/S(t1))).
     */
    protected double sumLogFunctionST2AndT1() {
        double result = 0.0d;
        for (int i = 0; i < t1.length; i++) {
            double numerator = FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma);
            // A zero S is replaced by tolerance before the division so the ratio and its log stay
            // finite.
            numerator = numerator == 0.0d ? tolerance : numerator;
            double denominator = FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma);
            denominator = denominator == 0.0d ? tolerance : denominator;
            result += Math.log(numerator / denominator);
        }
        // This is the same sum as computeDivOfSurvFunc, so the result equals log(divOfSurFunc); an
        // argument of zero gives negative infinity and a negative one gives NaN.
        return Math.log(1 - theta * result);
    }

    public double computeLL() {
        double result = Double.NaN;

        // Combines the event log terms, the truncation log weighted by 1/theta plus statusSum,
        // statusSum*log(theta), and the difference of spssdnlgam at 1/theta + statusSum and at
        // 1/theta; theta is inverted, so it must be nonzero.
        result =
            sumLogFunctionHOfT2() - (1.0d / theta + statusSum) * sumLogFunctionST2AndT1() + statusSum
                * Math.log(theta) + DistributionFunctions.spssdnlgam(1.0d / theta + statusSum)
                - DistributionFunctions.spssdnlgam(1.0d / theta);

        return result;
    }

    /**
     * Adds the intercept at 0, each covariate at index[i] and the two trailing entries into the
     * caller's array, whose existing contents are kept.
     */
    public void computeGradient(double[] gradient) {

        update1stDerivForIntercept(gradient);

        update1stDerivForAlpha(gradient);

        update1stDerivForTau(gradient);

        update1stDerivForOmiga(gradient);
    }

    /**
     * Every step only adds into packed slots, so the order of these calls does not change the
     * result.
     */
    public void computeHessian(DenseSymMatrix hessian) {

        update2ndDerivForAlpha(hessian);

        update2ndDerivForIntercept(hessian);

        update2ndDerivForInterceptAndAlpha(hessian);

        update2ndDerivForInterceptAndTau(hessian);

        update2ndDerivForInterceptAndOmiga(hessian);

        update2ndDerivForAlphaAndTau(hessian);

        update2ndDerivForAlphaAndOmiga(hessian);

        update2ndDerivForTau(hessian);

        update2ndDerivForTauAndOmiga(hessian);

        update2ndDerivForOmiga(hessian);
    }

    /**
     * Equals the event count when status holds only 0 and 1.
     */
    protected int computeStatusSum() {
        int result = 0;
        for (int i : status) {
            result += i;
        }
        return result;
    }

    /**
     * This method computes the variable:epsilon.
     */
    protected double computeEpsilon(double t) {
        // A zero time is replaced by tolerance so that log does not return negative infinity; for
        // example, gamma 0, sigma 1 and t = e give epsilon 1.
        t = t == 0.0d ? tolerance : t;
        return (Math.log(t) - gamma) / sigma;
    }

    /**
     * Same loop as sumLogFunctionST2AndT1 without the final log; every row contributes whatever
     * its status.
     */
    protected double computeDivOfSurvFunc() {
        double result = 0.0d;
        for (int i = 0; i < t1.length; i++) {
            double numerator = FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma);
            numerator = numerator == 0.0d ? tolerance : numerator;
            double denominator = FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma);
            denominator = denominator == 0.0d ? tolerance : denominator;
            result += Math.log(numerator / denominator);
        }
        return 1 - theta * result;
    }

    /**
     * Sums exp(-epsilon^2/2)/S(t) over t2, minus the same terms over the nonzero t1.
     */
    protected double computeDivEpsilon() {
        // Each term exp(-epsilon^2/2)/S is sqrt(2*pi) times the standard normal density over S,
        // which is why the derivative formulas divide this sum by sqrt(2*pi).
        double result = 0.0d;
        for (int i = 0; i < t1.length; i++) {
            result +=
                Math.exp(-Math.pow(computeEpsilon(t2[i]), 2) / 2)
                    / FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma);
            // Rows with t1 equal to zero contribute only their t2 term.
            if (t1[i] != 0.0d) {
                result -=
                    Math.exp(-Math.pow(computeEpsilon(t1[i]), 2) / 2)
                        / FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma);
            }
        }
        return result;
    }

    /**
     * Sums epsilon*exp(-epsilon^2/2)/S(t) over t2, minus the same terms over the nonzero t1.
     */
    protected double computeDivExpEpsilon() {
        // This epsilon-weighted sum feeds the tau gradient and several Hessian entries.
        double result = 0.0d;
        for (int i = 0; i < t1.length; i++) {
            result +=
                (computeEpsilon(t2[i]) * Math.exp(-Math.pow(computeEpsilon(t2[i]), 2) / 2))
                    / FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma);

            if (t1[i] != 0.0d) {
                result -=
                    (computeEpsilon(t1[i]) * Math.exp(-Math.pow(computeEpsilon(t1[i]), 2) / 2))
                        / FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma);
            }
        }
        return result;
    }

    /**
     * Sums exp(-epsilon^2)/S(t)^2 over t2, minus the same terms over the nonzero t1.
     */
    protected double computeDivEpsilonSq() {
        // Using exp(-epsilon^2) and S squared makes each term 2*pi times the squared
        // density-over-S ratio, hence the two factors of 1/sqrt(2*pi) where the Hessian formulas
        // use it.
        double result = 0.0d;

        for (int i = 0; i < t1.length; i++) {
            double epsilon = computeEpsilon(t2[i]);
            result += Math.exp(-Math.pow(epsilon, 2)) / Math.pow(FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma), 2);
            if (t1[i] != 0.0d) {
                epsilon = computeEpsilon(t1[i]);
                result -=
                    Math.exp(-Math.pow(epsilon, 2)) / Math.pow(FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma), 2);
            }
        }
        return result;
    }

    /**
     * Sums epsilon*exp(-epsilon^2)/S(t)^2 over t2, minus the same terms over the nonzero t1.
     */
    protected double computeDivExpEpsilonSq() {
        double result = 0.0d;
        for (int i = 0; i < t1.length; i++) {
            double epsilon = computeEpsilon(t2[i]);
            result +=
                epsilon * Math.exp(-Math.pow(epsilon, 2)) / Math.pow(FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma), 2);
            if (t1[i] != 0.0d) {
                epsilon = computeEpsilon(t1[i]);
                result -=
                    epsilon * Math.exp(-Math.pow(epsilon, 2)) / Math.pow(FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma), 2);
            }
        }
        return result;
    }

    /**
     * Sums, over the events, epsilon*exp(-epsilon^2/2)/divisor - exp(-epsilon^2)/divisor^2 + 1.
     */
    protected double computeSubEpsilon() {
        // Since computeDivsor is sqrt(2*pi)*S, the two fractions are epsilon times density over S
        // and the square of density over S; only event rows count.
        double result = 0.0d;
        for (int i = 0; i < t2.length; i++) {
            if (status[i] != 0) {
                double epsilon = computeEpsilon(t2[i]);
                result += epsilon * Math.exp(-Math.pow(epsilon, 2) / 2) / computeDivsor(t2[i]);
                result -= Math.exp(-Math.pow(epsilon, 2)) / Math.pow(computeDivsor(t2[i]), 2);
                result += 1;
            }
        }
        return result;
    }

    /**
     * Sums, over the events, 2*epsilon + exp(-epsilon^2/2)*(epsilon^2-1)/divisor
     * - epsilon*exp(-epsilon^2)/divisor^2.
     */
    protected double computeSubExpEpsilon() {
        // Used only by the intercept-tau and covariate-tau Hessian entries.
        double result = 0.0d;
        for (int i = 0; i < t2.length; i++) {
            if (status[i] != 0) {
                double epsilon = computeEpsilon(t2[i]);
                result += 2 * epsilon;
                result +=
                    Math.exp(-Math.pow(epsilon, 2) / 2) * (Math.pow(epsilon, 2) - 1) / computeDivsor(t2[i]);
                result -= epsilon * Math.exp(-Math.pow(epsilon, 2)) / Math.pow(computeDivsor(t2[i]), 2);
            }
        }
        return result;
    }

    /**
     * Used in the Hessian entries that cross tau with the intercept or with a covariate.
     */
    protected double computeDivEpsilonM1() {
        double result = 0.0d;
        for (int i = 0; i < t1.length; i++) {
            double epsilon = computeEpsilon(t2[i]);
            result +=
                Math.exp(-Math.pow(epsilon, 2) / 2) * (Math.pow(epsilon, 2) - 1)
                    / FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma);
            if (t1[i] != 0.0d) {
                epsilon = computeEpsilon(t1[i]);
                result -=
                    Math.exp(-Math.pow(epsilon, 2) / 2) * (Math.pow(epsilon, 2) - 1)
                        / FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma);
            }
        }
        return result;
    }

    /**
     * The first term loops over event rows only; the second uses cached sums scaled by (1 +
     * theta*statusSum)/divOfSurFunc.
     */
    protected void update1stDerivForIntercept(double[] gradient) {

        double firstTerm = 0.0d;
        double secondTerm = 0.0d;

        for (int i = 0; i < t1.length; i++) {

            // Per event this adds (epsilon - density/S)/sigma, because
            // exp(-epsilon^2/2)/computeDivsor is the standard normal density over S.
            if (status[i] != 0) {
                firstTerm +=
                    (1 / sigma)
                        * (computeEpsilon(t2[i]) - Math
                            .exp(-Math.pow(computeEpsilon(t2[i]), 2) / 2)
                            / computeDivsor(t2[i]));
            }
        }

        // Dividing divEpsilon by sqrt(2*pi) turns it into a sum of density over S.
        secondTerm =
            (1 + theta * statusSum) / Math.sqrt(2 * Math.PI) / sigma
                * divEpsilon / divOfSurFunc;

        gradient[0] += firstTerm + secondTerm;
    }

    /**
     * Each covariate receives the intercept derivative scaled by values[i].
     */
    protected void update1stDerivForAlpha(double[] gradient) {

        double firstTerm = 0.0d;
        double secondTerm = 0.0d;

        for (int i = 1; i < index.length; i++) {

            // Reset for each covariate so the event sum is not carried from one covariate into the
            // next.
            firstTerm = 0.0d;
            for (int j = 0; j < t1.length; j++) {

                if (status[j] != 0) {
                    firstTerm +=
                        (1 / sigma)
                            * (computeEpsilon(t2[j]) - Math.exp(-Math.pow(
                                computeEpsilon(t2[j]), 2) / 2)
                                / computeDivsor(t2[j]));
                }
            }

            secondTerm =
                (1 + theta * statusSum) / Math.sqrt(2 * Math.PI) / sigma
                    * divEpsilon / divOfSurFunc;

            // Adds into position index[i], so covariates that share an index accumulate together.
            gradient[index[i]] += firstTerm * values[i] + secondTerm * values[i];

        }
    }

    /**
     * Per event, the tau term is (epsilon^2 - 1) - epsilon*density/S, with no 1/sigma factor,
     * unlike the intercept.
     */
    protected void update1stDerivForTau(double[] gradient) {

        double firstTerm = 0.0d;
        double secondTerm = 0.0d;

        for (int i = 0; i < t1.length; i++) {
            if (status[i] != 0) {
                firstTerm +=
                    (Math.pow(computeEpsilon(t2[i]), 2) - 1)
                        - computeEpsilon(t2[i])
                        * (Math.exp(-Math.pow(computeEpsilon(t2[i]), 2) / 2)) / computeDivsor(t2[i]);
            }
        }
        secondTerm =
            (1 + theta * statusSum) / Math.sqrt(2 * Math.PI) * divExpEpsilon / divOfSurFunc;

        // Tau is the second-to-last entry, so the gradient needs two entries after the covariate
        // slots.
        gradient[gradient.length - 2] += firstTerm + secondTerm;
    }

    /**
     * The helper arrays are read at entry 1 here and at entries 1 and 2 in update2ndDerivForOmiga;
     * both places pass 2 as the last argument.
     */
    protected void update1stDerivForOmiga(double[] gradient) {
        double[] tauFunc4ExpOmiga = FuncCompUtil.computeTauFunc4ExpOmiga(theta, 2);
        double[] tauFunc4ExpOmigaAndDelta =
            FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(theta, statusSum, 2);

        // Adds log(divOfSurFunc)/theta, (1 + theta*statusSum)(1 -
        // divOfSurFunc)/(theta*divOfSurFunc), statusSum and the difference of the helper values;
        // divOfSurFunc must be positive for the log, and a value of 1 makes the first two terms
        // zero.
        gradient[gradient.length - 1] +=
            ((1 / theta) * Math.log(divOfSurFunc))
                + ((1 + theta * statusSum) * (1 - divOfSurFunc) / theta / divOfSurFunc)
                + statusSum + tauFunc4ExpOmigaAndDelta[1] - tauFunc4ExpOmiga[1];
    }

    /**
     * Slot 0 is the (0,0) diagonal of the packed lower triangle; the first term is event-only
     * through subEpsilon, and the second reuses the all-row sums.
     */
    protected void update2ndDerivForIntercept(DenseSymMatrix hessian) {

        hessian.getMatrix()[0] +=
            (-((Math.pow((1 / sigma), 2)) * subEpsilon))
                + ((1 + theta * statusSum) * ((Math.pow((1 / sigma), 2) / Math.sqrt(2 * Math.PI) * (divExpEpsilon - (1 / Math
                    .sqrt(2 * Math.PI)) * divEpsilonSq))
                    / divOfSurFunc + theta * Math.pow((1 / sigma), 2) / (2 * Math.PI)
                    * (Math.pow(divEpsilon, 2)) / (Math.pow(divOfSurFunc, 2))));
    }

    protected void update2ndDerivForInterceptAndAlpha(DenseSymMatrix hessian) {

        for (int i = 1; i < index.length; i++) {

            // Row r of the packed lower triangle starts at r*(r+1)/2, so this offset is column 0
            // of row index[i]; for example, index[i] 3 gives slot 6.
            hessian.getMatrix()[index[i] * (index[i] + 1) / 2] +=
                (-(values[i] * (Math.pow((1 / sigma), 2)) * subEpsilon))
                    + (values[i] * (1 + theta * statusSum) * ((Math.pow((1 / sigma), 2) / Math
                        .sqrt(2 * Math.PI) * (divExpEpsilon - (1 / Math.sqrt(2 * Math.PI))
                        * divEpsilonSq))
                        / divOfSurFunc + theta * Math.pow((1 / sigma), 2) / (2 * Math.PI)
                        * (Math.pow(divEpsilon, 2)) / (Math.pow(divOfSurFunc, 2))));

        }
    }

    protected void update2ndDerivForInterceptAndTau(DenseSymMatrix hessian) {

        // This is the start, column 0, of row n-2, the tau row; with 5 rows it is slot 6.
        int pos = ((hessian.getNRows() - 2) * (hessian.getNRows() - 1)) / 2;

        hessian.getMatrix()[pos] +=
            (-(1 / sigma) * subExpEpsilon)
                + ((1 + theta * statusSum) * ((1 / sigma) / Math.sqrt(2 * Math.PI)
                    * (divEpsilonM1 - (1 / Math.sqrt(2 * Math.PI)) * (divExpEpsilonSq))
                    / divOfSurFunc + theta * 1 / sigma / 2 / Math.PI * (divEpsilon)
                    * (divExpEpsilon) / (Math.pow(divOfSurFunc, 2))));
    }

    protected void update2ndDerivForInterceptAndOmiga(DenseSymMatrix hessian) {
        // This is column 0 of the last row, the omiga row; with 5 rows it is slot 10.
        int pos = (hessian.getNRows() - 1) * hessian.getNRows() / 2;
        hessian.getMatrix()[pos] +=
            ((theta * statusSum / divOfSurFunc) + ((1 + theta * statusSum)
                * (1 - divOfSurFunc) / (Math.pow(divOfSurFunc, 2))))
                * 1 / sigma
                / Math.sqrt(2 * Math.PI)
                * divEpsilon;
    }

    /**
     * weight1st and weight2nd equal the two intercept diagonal terms, so each covariate pair
     * receives values[i]*values[j] times their sum.
     */
    protected void update2ndDerivForAlpha(DenseSymMatrix hessian) {
        double weight1st = (-((Math.pow((1 / sigma), 2)) * subEpsilon));
        double weight2nd =
            ((1 + theta * statusSum) * ((Math.pow((1 / sigma), 2) / Math.sqrt(2 * Math.PI) * (divExpEpsilon - (1 / Math
                .sqrt(2 * Math.PI)) * divEpsilonSq))
                / divOfSurFunc + theta * Math.pow((1 / sigma), 2) / (2 * Math.PI)
                * (Math.pow(divEpsilon, 2)) / (Math.pow(divOfSurFunc, 2))));

        double[] matrix = hessian.getMatrix();
        for (int i = 1; i < index.length; i++) {
            int iRow = index[i];
            int iFst = iRow * (iRow + 1) / 2;

            double value1 = values[i] * weight1st;
            double value2 = values[i] * weight2nd;
            // Writes (index[i], index[j]) for j up to i, which stays in the lower triangle only
            // when index does not decrease with i; starting j at 1 leaves column 0 to
            // update2ndDerivForInterceptAndAlpha.
            for (int j = 1; j <= i; j++) {
                int iCol = index[j];
                matrix[iFst + iCol] += value1 * values[j] + value2 * values[j];
            }
        }

    }

    protected void update2ndDerivForAlphaAndTau(DenseSymMatrix hessian) {
        int length = hessian.getNRows();

        double[] matrix = hessian.getMatrix();
        for (int i = 1; i < index.length; i++) {
            // This is column index[i] of the tau row; for example, 5 rows and index[i] 2 give 6 +
            // 2 = 8.
            matrix[(length - 2) * (length - 1) / 2 + index[i]] +=
                (-(values[i] / sigma) * subExpEpsilon)
                    + (values[i] * (1 + theta * statusSum) * ((1 / sigma)
                        / Math.sqrt(2 * Math.PI) * (divEpsilonM1 - (1 / Math.sqrt(2 * Math.PI))
                        * (divExpEpsilonSq)) / divOfSurFunc + theta / sigma / 2 / Math.PI
                        * (divEpsilon) * (divExpEpsilon) / (Math.pow(divOfSurFunc, 2))));
        }
    }

    protected void update2ndDerivForAlphaAndOmiga(DenseSymMatrix hessian) {
        int length = hessian.getNRows();
        double[] matrix = hessian.getMatrix();
        for (int i = 1; i < index.length; i++) {
            // This is column index[i] of the omiga row, with the intercept-omiga weight times
            // values[i].
            matrix[(length - 1) * length / 2 + index[i]] +=
                (values[i] * ((theta * statusSum / divOfSurFunc) + ((1 + theta * statusSum)
                    * (1 - divOfSurFunc) / (Math.pow(divOfSurFunc, 2)))) * 1 / sigma
                    / Math.sqrt(2 * Math.PI) * divEpsilon);
        }
    }

    /**
     * value1 is the event-only part; value2 and value3 add t2 terms and subtract terms for nonzero
     * t1, as the cached sums do.
     */
    protected void update2ndDerivForTau(DenseSymMatrix hessian) {

        double value1 = 0.0d;
        double value2 = 0.0d;
        double value3 = 0.0d;

        for (int i = 0; i < t1.length; i++) {

            // epsilon is computed before the status test because value2 and value3 need it for
            // every row, not only for events.
            double epsilon = computeEpsilon(t2[i]);
            if (status[i] != 0) {
                value1 +=
                    (2 * Math.pow(epsilon, 2))
                        + (Math.exp(-Math.pow(epsilon, 2) / 2) * (epsilon) * (Math
                            .pow(epsilon, 2) - 1))
                        / computeDivsor(t2[i]) - (Math.pow(epsilon, 2))
                        * (Math.exp(-Math.pow(epsilon, 2))) / Math.pow(computeDivsor(t2[i]), 2);
            }

            value2 +=
                epsilon * Math.exp(-Math.pow(epsilon, 2) / 2) * (Math.pow(epsilon, 2) - 1)
                    / FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma);

            value3 +=
                (Math.pow(epsilon, 2) * Math.exp(-Math.pow(epsilon, 2)))
                    / Math.pow(FuncCompUtil.logNormalFunctionS(t2[i], gamma, sigma), 2);

            if (t1[i] != 0.0d) {

                // Reused for the t1 terms once the t2 terms have been added.
                epsilon = computeEpsilon(t1[i]);

                value2 -=
                    (epsilon * Math.exp(-Math.pow(epsilon, 2) / 2) * (Math.pow(epsilon, 2) - 1))
                        / FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma);

                value3 -=
                    Math.pow(epsilon, 2) * Math.exp(-Math.pow(epsilon, 2))
                        / Math.pow(FuncCompUtil.logNormalFunctionS(t1[i], gamma, sigma), 2);

            }
        }
        // The packed array has n*(n+1)/2 slots, and subtracting n + 1 lands on the diagonal of row
        // n-2; with n 5 this is slot 9.
        int pos = hessian.getMatrix().length - hessian.getNRows() - 1;

        hessian.getMatrix()[pos] +=
            (-value1)
                + ((1 + theta * statusSum) * (((1 / Math.sqrt(2 * Math.PI))
                    * (value2 - ((1 / Math.sqrt(2 * Math.PI)) * value3))) / divOfSurFunc + theta
                    / (2 * Math.PI) * (Math.pow(divExpEpsilon, 2)) / (Math.pow(divOfSurFunc, 2))));

    }

    protected void update2ndDerivForTauAndOmiga(DenseSymMatrix hessian) {

        // This slot is row n-1, column n-2, which pairs tau with omiga; with n 5 it is slot 13.
        int pos = hessian.getMatrix().length - 2;

        hessian.getMatrix()[pos] +=
            ((theta * statusSum / divOfSurFunc) + (1 + theta * statusSum) * (1 - divOfSurFunc)
                / (Math.pow(divOfSurFunc, 2)))
                * 1 / Math.sqrt(2 * Math.PI) * divExpEpsilon;
    }

    protected void update2ndDerivForOmiga(DenseSymMatrix hessian) {

        // The final packed slot is the omiga diagonal (n-1, n-1).
        int pos = hessian.getMatrix().length - 1;

        double[] tauFunc4ExpOmiga = FuncCompUtil.computeTauFunc4ExpOmiga(theta, 2);
        double[] tauFunc4ExpOmigaAndDelta =
            FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(theta, statusSum, 2);

        // Besides the divOfSurFunc terms, this adds entry 2 minus the squared entry 1 of the
        // statusSum-dependent helper, and subtracts the same combination of the other helper.
        hessian.getMatrix()[pos] +=
            (-1) * (1 / theta) * Math.log(divOfSurFunc)
                + ((-(1 - divOfSurFunc)) / theta / divOfSurFunc)
                + (theta * statusSum * (1 - divOfSurFunc) / theta / divOfSurFunc)
                + ((theta * (1 + theta * statusSum) * Math.pow(((1 - divOfSurFunc) / theta), 2) / (Math
                    .pow(divOfSurFunc, 2))))

                + tauFunc4ExpOmigaAndDelta[2]
                - Math.pow(tauFunc4ExpOmigaAndDelta[1], 2)

                - tauFunc4ExpOmiga[2]
                + Math.pow(tauFunc4ExpOmiga[1], 2);

    }

    /**
     * Equals sqrt(2*pi)*S(t), so exp(-epsilon^2/2) divided by it is the standard normal density
     * over S.
     */
    private double computeDivsor(double t) {
        double result = Double.NaN;
        result = Math.sqrt(2 * Math.PI) * FuncCompUtil.logNormalFunctionS(t, gamma, sigma);
        return result;
    }
}
