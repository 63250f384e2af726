/*
 * Supplies the Weibull-specific pieces to the RLTInverseGaussian accumulator. These are the
 * cumulative hazard G(t) = (t/alpha)^beta with alpha = e^gamma, the survival and hazard functions,
 * the log-likelihood, and the gradient and Hessian entries for the second-to-last parameter, which
 * the code calls tau. initAlgorithm must run first, because it sets alpha and fills the interval
 * sums over t1, t2 and status that the tau updates read. Each update chains derivatives of C
 * (through theta and the Ci powers) into D, then into B, and adds event terms scaled by deltai.
 * Hessian values go into the packed array of a DenseSymMatrix, at offsets computed from its row
 * count.
 */
package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.math.matrix.DenseSymMatrix;

public class RLTInverseGaussianWeibull extends RLTInverseGaussian {

    /**
     * The intercept derivative of the per-event term is -beta, and its tau cross-derivative is
     * +beta; initAlgorithm sets both.
     */
    private double dAda0 = 0d;
    private double ddAda0dtau = 0d;
    /**
     * These interval sums are zeroed and refilled by each initAlgorithm call, and then read by the
     * tau gradient and Hessian updates.
     */
    private double sum_dFdtau = 0d;
    private double sum_ddFda0dtau = 0d;
    private double sum_ddFddtau = 0d;
    private double sum_dAdtau_delta = 0d;

    @Override
    void initAlgorithm() {

        // alpha must be set before the loop, because getGValue divides by it.
        alpha = computeAlpha(sigma, gamma);

        dAda0 = -beta;
        ddAda0dtau = -dAda0;

        sum_dFdtau = 0d;
        sum_ddFda0dtau = 0d;
        sum_ddFddtau = 0d;
        sum_dAdtau_delta = 0d;

        // This is used for accumulation
        double pre_g = 0d;
        // pre_g and pre_p hold the previous row's end-time values, so the increments telescope;
        // for example, ends 1, 2, 3 add G(1) + (G(2)-G(1)) + (G(3)-G(2)) = G(3).
        double pre_p = 0d;
        for (int i = 0; i < t2.length; i++) {
            // Each status value is added to deltai, the event total used below and by the updates.
            deltai += (double) status[i];
            final double endTime = t2[i];
            final double beginTime = t1[i];
            // First derivative of F
            final double g2 = getGValue(endTime);
            sum_dFda0 += (g2 - pre_g);
            pre_g = g2;
            // beta*G(t)*(ln t - gamma) at the end time is telescoped into sum_dFdtau the same way
            // as G.
            final double dP2dtau = beta * g2 * (Math.log(endTime) - gamma);
            sum_dFdtau += (dP2dtau - pre_p);
            pre_p = dP2dtau;

            // The second intercept derivative per interval is beta^2 times G(begin) - G(end).
            sum_ddFdda0 += Math.pow(beta, 2d) * (getGValue(beginTime) - getGValue(endTime));

            // G(begin) - G(end) is computed here with a direct pow, without getGValue's overflow
            // handling.
            sum_F += -Math.pow(endTime / alpha, beta) + Math.pow(beginTime / alpha, beta);
            // A zero begin time drops the begin term, since ln 0 is -infinity and G(0) times it
            // would give NaN.
            if (t1[i] == 0d) {
                sum_ddFda0dtau += -getGValue(endTime) * (1d + beta * (Math.log(endTime) - gamma));
            } else {
                sum_ddFda0dtau += getGValue(beginTime) * (1d + beta * (Math.log(beginTime) - gamma))
                        - getGValue(endTime) * (1d + beta * (Math.log(endTime) - gamma));
            }

            // Both boundary terms default to 0, so a zero time adds nothing instead of NaN.
            double ddPddtau_begin = 0d;
            double ddPddtau_end = 0d;
            // This is to avoid get nan value in log function.
            if (beginTime != 0d) {
                ddPddtau_begin = -getGValue(beginTime)
                        * (Math.pow(beta, 2d) * Math.pow((Math.log(beginTime) - gamma), 2d)
                                + beta * (Math.log(beginTime) - gamma));
            }
            // This is to avoid get nan value in log function.
            if (endTime != 0d) {
                ddPddtau_end = -getGValue(endTime)
                        * (Math.pow(beta, 2d) * Math.pow((Math.log(endTime) - gamma), 2d)
                                + beta * (Math.log(endTime) - gamma));

            }
            sum_ddFddtau += ddPddtau_end - ddPddtau_begin;

            // Only event rows add -beta*(ln t - gamma) - 1; for example, beta=2, gamma=0 and t=e
            // give -3.
            if (status[i] != 0d) {
                sum_dAdtau_delta += beta * gamma - beta * Math.log(endTime) - 1d;
            }
        }
        // The loop leaves out the common beta factor, so multiplying once here finishes the
        // intercept sums; sum_dAda0_delta becomes deltai*(-beta).
        sum_dFda0 *= beta;
        sum_ddFda0dtau *= beta;
        sum_dAda0_delta = deltai * dAda0;
    }

    /**
     * sigma is ignored and e^gamma is returned, so ln alpha equals gamma in every formula of this
     * class.
     */
    private double computeAlpha(double sigma, double gamma) {
        // When sigma is 1, alpha is e^gamma
        double result = Double.NaN;

        result = Math.exp(gamma);

        return result;
    }

    /**
     * Compute log-likelihood function value
     *
     */
    @Override
    public double computeLL() {
        // B is 0.5*(ln 2pi - ln DiInv) + ln bk.
        final double B = 0.5 * (LOG_2_PI - Math.log(DiInv)) + Math.log(bk);
        double sum_tmp = 0d;
        double lh = 0d;
        final double logBeta = Math.log(beta);
        final double logC = Math.log(Ci);
        final double cons = beta * gamma;
        for (int j = 0; j < t2.length; j++) {
            // This is the Weibull log hazard with alpha = e^gamma: ln(beta/alpha) + (beta-1)
            // ln(t/alpha) reduces to ln beta + (beta-1) ln t - beta*gamma. Multiplying by status
            // keeps only event rows.
            lh = logBeta + (beta - 1) * Math.log(t2[j]) - cons;
            sum_tmp += (status[j] * (lh + logC));
        }
        final double lnL = thetaInv + B + sum_tmp;
        return lnL;
    }

    @Override
    double getGValue(double time) {
        // G(0) is returned as 0, which initAlgorithm relies on for zero begin times.
        if (time == 0d) {
            return 0d;
        }

        double val = Math.pow((time / alpha), beta);
        // On overflow, if alpha^beta also overflows and t < alpha, the ratio is below 1 and the
        // result is taken as 0. Otherwise the value is retried as
        // (t^sigma/e^(gamma*sigma))^(beta^2). If that is still infinite or NaN, it is computed as
        // exp(beta*(ln t - ln alpha)).
        if (Double.isInfinite(val)) {
            final double base = Math.pow(alpha, beta);
            if (Double.isInfinite(base) && (time < alpha)) {
                return 0d;
            } else {
                val = Math.pow(Math.pow(time, sigma) / Math.exp(gamma * sigma), beta * beta);
                if (Double.isInfinite(val) || Double.isNaN(val)) {
                    val = Math.exp(beta * (Math.log(time)) - beta * Math.log(alpha));
                }
                return val;
            }
        } else {
            return val;
        }
    }

    @Override
    double getSValue(double time) {
        // exp(-G) is computed directly, without getGValue's overflow branches, so a very large G
        // gives 0.
        return Math.exp(-Math.pow(time / alpha, beta));
    }

    @Override
    double getHValue(double time) {
        // The hazard is beta/alpha times (t/alpha)^(beta-1); for beta=1 it is the constant
        // 1/alpha.
        return (beta / alpha) * Math.pow(time / alpha, beta - 1d);
    }

    @Override
    double getLogHValue(double time) {
        double result = Double.NaN;

        // This local beta is 1/sigma and shadows the field, so the log hazard uses 1/sigma as the
        // shape.
        final double beta = 1d / sigma;

        result = Math.log(beta) + (beta - 1d) * Math.log(time) - beta * Math.log(alpha);

        return result;
    }

    /**
     * update 1st derivative for tau term.
     *
     * @param gradient
     *            gradient array
     */
    @Override
    protected void update1stDerivForTau(double[] gradient) {

        // By the chain rule, dC comes from sum_dFdtau, dD from dC, and dB from dD through DiInv
        // and the bk1/bk ratio. The sum lands in slot length-2, the tau position.
        final double dCdtau = theta * sum_dFdtau * Ci3times;
        final double dDdtau = -thetaInv * CiInvSqr * dCdtau;
        final double dBdtau = 0.5 * DiInv * dDdtau + bk1 * dDdtau / bk;
        gradient[gradient.length - 2] += (dBdtau + sum_dAdtau_delta + deltai * CiInv * dCdtau);

    }

    /**
     * partial derivative for 2nd derivative of intercept term and tau term
     *
     * @param hessian
     *            hessian matrix
     */
    @Override
    protected void update2ndDerivForInterceptAndTau(DenseSymMatrix hessian) {
        // position of tau term
        // Row i , Col j // j > i
        double dCdtau = theta * sum_dFdtau * Ci3times;
        // The mixed second derivative of C combines the cross sum with the product of both
        // first-derivative sums.
        double ddCda0dtau = theta
                * (sum_ddFda0dtau * Ci3times + 3 * theta * sum_dFda0 * sum_dFdtau * Ci5times);
        double ddDda0dtau = 2d * thetaInv * Math.pow(CiInv, 3d) * dCda0 * dCdtau
                - thetaInv * Math.pow(CiInv, 2d) * ddCda0dtau;
        double dDdtau = -thetaInv * Math.pow(CiInv, 2d) * dCdtau;
        double ddBda0dtau = 0.5 * (DiInv * ddDda0dtau - Math.pow(DiInv, 2d) * dDda0 * dDdtau)
                + getBesselPart(dDda0 * dDdtau, ddDda0dtau);

        // This is the start of the second-to-last row in packed storage; with 5 rows it is
        // (5-2)*(5-1)/2 = 6.
        int pos = (hessian.getNRows() - 2) * (hessian.getNRows() - 1) / 2;
        hessian.getMatrix()[pos] += (ddBda0dtau + deltai
                * (CiInv * ddCda0dtau - Math.pow(CiInv, 2d) * dCda0 * dCdtau + ddAda0dtau));
    }

    /**
     * Update 2nd derivative for beta and tau terms
     *
     */
    @Override
    protected void update2ndDerivForAlphaAndTau(DenseSymMatrix hessian) {
        // tau term is the second last column
        // Row i, Col j // j > i
        int length = hessian.getNRows();
        double[] matrix = hessian.getMatrix();
        // The loop starts at 1 because entry 0 is the intercept, which
        // update2ndDerivForInterceptAndTau handles. Each covariate's derivatives are the intercept
        // ones scaled by values[i].
        for (int i = 1; i < index.length; i++) {
            final double ddAdakdtau = ddAda0dtau * values[i];
            final double sum_dFdak = sum_dFda0 * values[i];
            final double dCdak = theta * sum_dFdak * Ci3times;
            final double dCdtau = theta * sum_dFdtau * Ci3times;
            final double sum_ddFdakdtau = sum_ddFda0dtau * values[i];
            final double ddCdakdtau = theta
                    * (sum_ddFdakdtau * Ci3times + 3 * theta * sum_dFdak * sum_dFdtau * Ci5times);
            final double ddDdakdtau = 2d * thetaInv * Math.pow(CiInv, 3d) * dCdak * dCdtau
                    - thetaInv * Math.pow(CiInv, 2d) * ddCdakdtau;
            final double dDdak = -thetaInv * Math.pow(CiInv, 2d) * dCdak;
            final double dDdtau = -thetaInv * Math.pow(CiInv, 2d) * dCdtau;
            final double ddBdakdtau = 0.5 * (DiInv * ddDdakdtau - Math.pow(DiInv, 2d) * dDdak
                    * dDdtau) + getBesselPart(dDdak * dDdtau, ddDdakdtau);
            // beta index is column index
            matrix[(length - 2) * (length - 1) / 2 + index[i]] += (ddBdakdtau + deltai
                    * (CiInv * ddCdakdtau - Math.pow(CiInv, 2d) * dCdak * dCdtau + ddAdakdtau));
        }
    }

    /**
     * Second derivative for tau term
     *
     * @param hessian
     *            hessian matrix
     */
    @Override
    protected void update2ndDerivForTau(DenseSymMatrix hessian) {
        // tau term is the second last column
        // Row i, Col j // j > i
        double sum_ddAddtau = 0d;
        // beta*(ln t - gamma) is summed over event rows only.
        for (int i = 0; i < status.length; i++) {
            if (status[i] != 0) {
                double endTime = t2[i];
                sum_ddAddtau += (beta * (Math.log(endTime) - gamma));
            }
        }

        final double dCdtau = theta * sum_dFdtau * Ci3times;
        final double ddCddtau = theta
                * (sum_ddFddtau * Ci3times + 3 * theta * Math.pow(sum_dFdtau, 2d) * Ci5times);
        final double ddDddtau = 2d * thetaInv * Math.pow(CiInv, 3d) * Math.pow(dCdtau, 2d)
                - thetaInv * Math.pow(CiInv, 2d) * ddCddtau;
        final double dDdtau = -thetaInv * Math.pow(CiInv, 2d) * dCdtau;
        double ddBddtau = 0.5 * (DiInv * ddDddtau - DiInvSqr * Math.pow(dDdtau, 2d))
                + getBesselPart(Math.pow(dDdtau, 2d), ddDddtau);
        // This is the diagonal of the second-to-last row: with 5 rows the packed array has 15
        // entries, and 15-5-1 = 9 = 3*4/2 + 3.
        final int pos = hessian.getMatrix().length - hessian.getNRows() - 1;
        hessian.getMatrix()[pos] += (ddBddtau + sum_ddAddtau
                + deltai * (CiInv * ddCddtau - CiInvSqr * Math.pow(dCdtau, 2d)));
    }

    /**
     * Second derivatives for two positive scale parameters
     *
     * @param hessian
     *            hessian matrix
     */
    @Override
    protected void update2ndDerivForTauAndOmega(DenseSymMatrix hessian) {
        // tau index is followed by the scale parameter index
        int pos = hessian.getMatrix().length - 2;

        // pos is the second-to-last packed entry, the last row's column for tau; 5 rows give 13.
        final double dCdtau = theta * sum_dFdtau * Ci3times;
        final double dDdtau = -thetaInv * Math.pow(CiInv, 2d) * dCdtau;

        // Compute parts w.r.t. omega parameter
        final double dCdomega = theta * sum_F * Ci3times;
        // Unlike dCdtau, the omega term adds Ci itself before scaling. sum_F is the interval sum
        // of G(begin) - G(end).
        final double dDdomega = -thetaInv * Math.pow(CiInv, 2d) * (Ci + dCdomega);
        final double ddCdtaudomega = (sum_dFdtau * (theta * Ci3times + 3 * theta * theta * sum_F * Ci5times));
        final double ddDdtaudomega = (thetaInv * CiInvSqr + 2d * thetaInv
                * Math.pow(CiInv, 3d) * dCdomega) * dCdtau - thetaInv * CiInvSqr * ddCdtaudomega;

        double ddBdtaudomega = 0.5 * (DiInv * ddDdtaudomega - DiInvSqr * dDdtau * dDdomega)
                + getBesselPart(dDdtau * dDdomega, ddDdtaudomega);

        hessian.getMatrix()[pos] += (ddBdtaudomega + deltai
                * (CiInv * ddCdtaudomega - CiInvSqr * dCdtau * dCdomega));
    }
}
