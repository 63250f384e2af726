/*
 * Computes the log-likelihood gradient and packed Hessian contributions for one sample under a
 * model whose survival uses the standardised log time. initAlgorithm walks t2 and status once and
 * fills this class's fields and several shared ones (sum_dFda0, sum_ddFdda0, sum_F, deltai and the
 * intercept _delta sums). The update methods then combine those values with shared quantities such
 * as Ci, Di, theta and bk, using the chain rule for each parameter. The gradient layout is
 * intercept at 0, regressors at index[i], tau at length-2 and omega at length-1. initAlgorithm
 * must run before any update, and update2ndDerivForIntercept must run before
 * update2ndDerivForAlpha, which reuses ddLdda0.
 */
package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.math.matrix.DenseSymMatrix;

/**
 * Adds the tau parameter's derivative terms to the inverse-Gaussian accumulator, with survival
 * values from getSValue.
 */
public class RLTInverseGaussianLogNormal extends RLTInverseGaussian {

    private static final double SQR_2_PI = PRMUtility.SQRT_2PI;

    /**
     * Despite the sum_ prefix, initAlgorithm leaves each of these equal to the term at the last
     * entry of t2, because every later step adds the difference from the previous term; e.g. terms
     * 0.2, 0.5, 0.3 give 0.2, then 0.2+0.3=0.5, then 0.5-0.2=0.3.
     */
    private double sum_dFdtau = 0.0;
    private double sum_ddFda0dtau = 0.0;
    private double sum_ddFddtau = 0.0;

    /**
     * These three are summed only over entries whose status is 1, so they grow with each event
     * instead of telescoping.
     */
    private double sum_dAdtau_delta = 0.0; // for calculate of the first derivative to Tau
    private double sum_ddAddtau_delta = 0.0;
    private double sum_ddAda0dtau_delta = 0.0;

    @Override
    void initAlgorithm() {
        // The reset is needed because the tau _delta sums are only ever added to inside the loop,
        // so a second call would otherwise stack onto the first; with an empty t2 the loop does
        // not run and they stay zero.
        sum_dFdtau = 0.0;
        sum_ddFda0dtau = 0.0;
        sum_ddFddtau = 0.0;

        sum_dAdtau_delta = 0.0; // for calculate of the first derivative to Tau
        sum_ddAddtau_delta = 0.0;
        sum_ddAda0dtau_delta = 0.0;

        // The pre_ locals keep the previous iteration's terms so each step can add only the change
        // since that iteration.
        double pre_dPda0 = 0.0; // for calculate of the first derivative to gamma(beta_0)
        double pre_dPdtau = 0.0;
        double pre_ddPdda0 = 0.0;
        double pre_ddPda0dtau = 0.0;
        double pre_ddPddtau = 0.0;
        double pre_p = 0.0;
        for (int i = 0; i < t2.length; i++) {
            // deltai gains each entry's status value, so only status 1 entries raise it by one.
            deltai += (double) status[i];// get cumulative sum of status
            double end = t2[i];
            double epsilon = 0.0;
            // log(0) is undefined, so a zero end time takes tolerance as epsilon.
            if (end == 0.0) {
                epsilon = tolerance;
            } else {
                epsilon = beta * (Math.log(end) - gamma) ;
            }

            // base_molecule is exp(-epsilon squared / 2), so dividing by SQR_2_PI gives the
            // standard normal density at epsilon; e.g. epsilon 0 gives base_molecule 1.
            double base_molecule = Math.exp(-(epsilon * epsilon) / 2.0);
            double dSda0 = beta * base_molecule / SQR_2_PI;
            double dSdtau = epsilon * base_molecule / SQR_2_PI;

            // sValue is at least 1e-12 when getSValue hits its guard, which keeps the divisions
            // and the log below finite.
            double sValue = getSValue(end);

            double dPdtau = dSdtau / sValue;

            double dPda0 = dSda0 / sValue;

            double ddSdda0 = beta * beta * epsilon * base_molecule / SQR_2_PI;
            // Second derivatives of log S follow the quotient rule, S''/S minus (S'/S) squared,
            // and the mixed one subtracts S'a0 times S'tau over S squared.
            double ddPdda0 = ddSdda0 / sValue - dPda0 * dPda0;

            double ddSda0dtau = beta * (epsilon * epsilon - 1) * base_molecule / SQR_2_PI;
            double ddPda0dtau = ddSda0dtau / sValue - ((dSda0 * dSdtau) / (sValue * sValue));

            double ddSddtau = epsilon * (epsilon * epsilon - 1) * base_molecule / SQR_2_PI;
            double ddPddtau = ddSddtau / sValue - dPdtau * dPdtau;

            // The first entry sets the running values directly, and later entries add the
            // difference from the previous term.
            if (i != 0) {
                sum_dFdtau += dPdtau - pre_dPdtau;
                sum_dFda0 += dPda0 - pre_dPda0;
                sum_ddFdda0 += ddPdda0 - pre_ddPdda0;
                sum_ddFda0dtau += ddPda0dtau - pre_ddPda0dtau;
                sum_ddFddtau += ddPddtau - pre_ddPddtau;
                sum_F += Math.log(sValue) - pre_p;
            } else {
                sum_dFdtau = dPdtau;
                sum_ddFdda0 = ddPdda0;
                sum_dFda0 = dPda0;
                sum_ddFda0dtau = ddPda0dtau;
                sum_ddFddtau = ddPddtau;
                sum_F = Math.log(sValue);
            }
            pre_dPda0 = dPda0;
            pre_dPdtau = dPdtau;
            pre_ddPdda0 = ddPdda0;
            pre_ddPda0dtau = ddPda0dtau;
            pre_ddPddtau = ddPddtau;
            pre_p = Math.log(sValue);

            // Only event entries add the hazard part of the likelihood.
            if (status[i] == 1) {
                double base_denominator = (SQR_2_PI - PRMUtility.FuncFai(epsilon));
                // If FuncFai returns exactly SQR_2_PI, tolerance replaces the zero denominator so
                // temp_val stays finite.
                if (base_denominator == 0.0) {
                    base_denominator = tolerance;
                }
                // temp_val is the ratio that all five event derivatives share, so it is computed
                // once per event.
                double temp_val = base_molecule / base_denominator;

                sum_dAda0_delta += beta * (epsilon - temp_val);
                sum_dAdtau_delta += epsilon * epsilon - 1 - epsilon * temp_val;
                sum_ddAdda0_delta += -beta * beta * (1 + epsilon * temp_val - temp_val * temp_val);
                sum_ddAda0dtau_delta += (-beta * (2 * epsilon + base_molecule * (epsilon * epsilon - 1) / base_denominator
                        - epsilon * temp_val * temp_val));
                sum_ddAddtau_delta += -(2 * epsilon * epsilon + base_molecule * epsilon * (epsilon * epsilon - 1) / base_denominator
                        - epsilon * epsilon * temp_val * temp_val);

            }
        }
    }

    @Override
    double getGValue(double time) {
        return 0.0;
    }

    @Override
    double getSValue(double time) {
        // For time <= 0 the standardised value starts from tolerance rather than from log(time).
        double val = tolerance;
        if (time > 0.0) {
            val = Math.log(time);
        }
        // Standardises by gamma and sigma; e.g. time e, gamma 0 and sigma 2 give 0.5.
        val = (val - gamma) / sigma;
        val = PRMUtility.FuncFai(val) / SQR_2_PI;
        // A ratio of exactly 1 would give a zero survival, so 1e-12 is returned to keep later logs
        // and divisions finite.
        if (val == 1.0) {
            // Reset value for reduction of s to 0.0
            return 1.0e-12;
        }
        return (1.0 - val);
    }

    @Override
    double getHValue(double time) {
        // A zero time returns a hazard of 0 at once, before any log is taken.
        if (time == 0.0) {
            return 0.0;
        }
        double val = tolerance;
        if (time > 0.0) {
            val = Math.log(time);
        }
        val = (val - gamma) / sigma;

        double base = PRMUtility.FuncFai(val) / SQR_2_PI;
        // The same exact-1 case divides by tolerance instead of by the zero value 1 - base.
        if (base == 1.0) {
            return (Math.exp(-0.5 * val * val) / time / sigma / SQR_2_PI / tolerance);
        } else {
            return (Math.exp(-0.5 * val * val) / time / sigma / SQR_2_PI / (1.0 - base));
        }
    }

    @Override
    double getLogHValue(double time) {
        double result = Double.NaN;
        // Log-form density over survival; log(time) is taken directly here, so time must be
        // positive.
        result = Math.log(1 / (time * sigma * SQR_2_PI))
                - 0.5 * Math.pow((Math.log(time) - gamma) / sigma, 2)
                - Math.log(FuncCompUtil.logNormalFunctionS(time, gamma, sigma));
        
        return result;
    }

    @Override
    protected void update1stDerivForIntercept(double[] gradient) {
        // dBda0 combines the DiInv term and the bk1/bk ratio with dDda0, which this method reads
        // rather than computes.
        double dBda0 = 0.5 * DiInv * dDda0 + bk1 * dDda0 / bk;
        // Slot 0 is the intercept; the event term deltai*CiInv*dCda0 is added to the sum of event
        // derivatives.
        gradient[0] += dBda0 + sum_dAda0_delta + deltai * (CiInv * dCda0);
    }

    @Override
    protected void update1stDerivForAlpha(double[] gradient) {
        // The loop starts at 1 because entry 0 is the intercept; each regressor's sums are the
        // intercept sums scaled by values[i] through the chain rule.
        for (int i = 1; i < index.length; i++) {
            double sum_dFdak = sum_dFda0 * values[i];
            double dCdak = theta * sum_dFdak * Ci3times;
            double dDdak = -thetaInv * CiInvSqr * dCdak;
            double dBdak = 0.5 * DiInv * dDdak + bk1 * dDdak / bk;

            gradient[index[i]] += dBdak + sum_dAda0_delta * values[i]
                    + deltai * (CiInv * dCdak);
        }
    }

    @Override
    protected void update1stDerivForTau(double[] gradient) {
        double dCdtau = theta * sum_dFdtau * Ci3times;
        double dDdtau = -thetaInv * CiInvSqr * dCdtau;
        double dBdtau = 0.5 * DiInv * dDdtau + bk1 * dDdtau / bk;

        // Tau's slot is second to last, just before omega.
        gradient[gradient.length - 2] += dBdtau + sum_dAdtau_delta + deltai * (CiInv * dCdtau);
    }

    @Override
    protected void update1stDerivForOmega(double[] gradient) {
        double dCdomega = theta * sum_F * Ci3times;
        // Omega's dD carries an extra Ci term beside dCdomega, unlike the other parameters' dD.
        double dDdomega = -thetaInv * CiInvSqr * (Ci + dCdomega);
        // The -thetaInv term appears only in omega's first derivative.
        double dBdomega = -thetaInv + 0.5 * DiInv * dDdomega + bk1 * dDdomega / bk;

        gradient[gradient.length - 1] += dBdomega + deltai * (CiInv * dCdomega);
    }

    @Override
    protected void update2ndDerivForIntercept(DenseSymMatrix hessian) {
        double ddCdda0 = theta * (sum_ddFdda0 * Ci3times + 3.0 * theta * sum_dFda0 * sum_dFda0 * Ci5times);
        double ddDdda0 = thetaInv * (2.0 * CiInvCube * dCda0 * dCda0 - CiInvSqr * ddCdda0);
        // ddLdda0 is stored in a field so update2ndDerivForAlpha can scale it instead of
        // recomputing it.
        ddLdda0 = 0.5 * (-DiInvSqr * dDda0 * dDda0 + DiInv * ddDdda0)
                + getBesselPart(dDda0 * dDda0, ddDdda0)
                + deltai * (-CiInvSqr * dCda0 * dCda0 + CiInv * ddCdda0)
                + sum_ddAdda0_delta;
        // Entry 0 of the packed matrix is the (0,0) intercept diagonal.
        hessian.getMatrix()[0] += ddLdda0;
    }

    /* Calculate the hessian matrix for all the intercept and other regressors */
    @Override
    protected void update2ndDerivForInterceptAndAlpha(DenseSymMatrix hessian) {
        double matrix[] = hessian.getMatrix();
        for (int i = 1; i < index.length; i++) {
            double sum_dFdak = sum_dFda0 * values[i];
            double dCdak = theta * sum_dFdak * Ci3times;
            double sum_ddFda0dak = sum_ddFdda0 * values[i];
            double ddCda0dak = theta * (sum_ddFda0dak * Ci3times
                    + 3.0 * theta * sum_dFda0 * sum_dFdak * Ci5times);
            double dDdak = -thetaInv * CiInv * CiInv * dCdak;
            double ddDda0dak = 2.0 * thetaInv * CiInvCube * dCda0 * dCdak
                    - thetaInv * CiInvSqr * ddCda0dak;
            double ddBda0dak = 0.5 * (-DiInvSqr * dDda0 * dDdak + DiInv * ddDda0dak)
                    + getBesselPart(dDda0 * dDdak, ddDda0dak);

            // index[i]*(index[i]+1)/2 is column 0 of row index[i] in the packed lower triangle;
            // e.g. index 3 gives 6.
            matrix[index[i] * (index[i] + 1) / 2] += ddBda0dak
                    + deltai * (CiInv * ddCda0dak - CiInv * CiInv * dCda0 * dCdak)
                    + sum_ddAdda0_delta * values[i];
        }
    }

    @Override
    protected void update2ndDerivForInterceptAndTau(DenseSymMatrix hessian) {
        double dCdtau = theta * sum_dFdtau * Ci3times;
        double ddCda0dtau = theta * (sum_ddFda0dtau * Ci3times
                + 3.0 * theta * sum_dFda0 * sum_dFdtau * Ci5times);
        double ddDda0dtau = 2 * thetaInv * CiInvCube * dCda0 * dCdtau
                - thetaInv * CiInvSqr * ddCda0dtau;
        double dDdtau = -thetaInv * CiInvSqr * dCdtau;
        double ddBda0dtau = 0.5 * (DiInv * ddDda0dtau - DiInvSqr * dDda0 * dDdtau)
                + getBesselPart(dDda0 * dDdtau, ddDda0dtau);

        // (n-2)(n-1)/2 is column 0 of the tau row; e.g. n 4 gives 3.
        int pos = (hessian.getNRows() - 2) * (hessian.getNRows() - 1) / 2;
        hessian.getMatrix()[pos] += ddBda0dtau
                + deltai * (CiInv * ddCda0dtau - CiInvSqr * dCda0 * dCdtau)
                + sum_ddAda0dtau_delta;
    }

    @Override
    protected void update2ndDerivForInterceptAndOmega(DenseSymMatrix hessian) {
        double dCdomega = theta * sum_F * Ci3times;
        double ddCda0domega = sum_dFda0 * (theta * Ci3times + 3 * theta * theta * sum_F * Ci5times);
        double ddDda0domega = dCda0 * (thetaInv * CiInvSqr + 2 * thetaInv * CiInvCube * dCdomega)
                - thetaInv * CiInvSqr * ddCda0domega;
        double dDdomega = -thetaInv * CiInvSqr * (Ci + dCdomega);
        double ddBda0domega = 0.5 * (DiInv * ddDda0domega - DiInvSqr * dDda0 * dDdomega)
                + getBesselPart(dDda0 * dDdomega, ddDda0domega);

        // (n-1)n/2 is column 0 of the last, omega, row; e.g. n 4 gives 6.
        int pos = (hessian.getNRows() - 1) * hessian.getNRows() / 2;
        hessian.getMatrix()[pos] += ddBda0domega
                + deltai * (CiInv * ddCda0domega - CiInvSqr * dCda0 * dCdomega);
    }

    /* Calculate the hessian matrix for all the regressors and other regressors */
    @Override
    protected void update2ndDerivForAlpha(DenseSymMatrix hessian) {
        double matrix[] = hessian.getMatrix();
        for (int i1 = 1; i1 < index.length; i1++) {
            int iRow = index[i1];
            // iFst is where row iRow starts, so iFst+iCol with iCol <= iRow addresses the lower
            // triangle; e.g. row 3, column 2 gives 6+2=8.
            int iFst = iRow * (iRow + 1) / 2;
            for (int i2 = 1; i2 <= i1; i2++) {
                int iCol = index[i2];
                // Each regressor pair reuses the intercept's full second derivative times both
                // values, so update2ndDerivForIntercept must already have set ddLdda0.
                matrix[iFst + iCol] += ddLdda0 * values[i1] * values[i2];
            }
        }

    }

    @Override
    protected void update2ndDerivForAlphaAndTau(DenseSymMatrix hessian) {
        int length = hessian.getNRows();
        double matrix[] = hessian.getMatrix();
        for (int i = 1; i < index.length; i++) {
            double sum_dFdak = sum_dFda0 * values[i];
            double dCdak = theta * sum_dFdak * Ci3times;
            double dCdtau = theta * sum_dFdtau * Ci3times;
            double sum_ddFdakdtau = sum_ddFda0dtau * values[i];
            double ddCdakdtau = theta * (sum_ddFdakdtau * Ci3times
                    + 3 * theta * sum_dFdak * sum_dFdtau * Ci5times);
            double ddDdakdtau = 2 * thetaInv * CiInvCube * dCdak * dCdtau
                    - thetaInv * CiInvSqr * ddCdakdtau;
            double dDdak = -thetaInv * CiInvSqr * dCdak;
            double dDdtau = -thetaInv * CiInvSqr * dCdtau;
            double ddBdakdtau = 0.5 * (DiInv * ddDdakdtau - DiInvSqr * dDdak * dDdtau)
                    + getBesselPart(dDdak * dDdtau, ddDdakdtau);

            // This writes row n-2 (tau), column index[i].
            matrix[(length - 2) * (length - 1) / 2 + index[i]] += ddBdakdtau
                    + deltai * (CiInv * ddCdakdtau - CiInvSqr * dCdak * dCdtau)
                    + sum_ddAda0dtau_delta * values[i];
        }
    }

    @Override
    protected void update2ndDerivForAlphaAndOmega(DenseSymMatrix hessian) {
        int length = hessian.getNRows();
        double matrix[] = hessian.getMatrix();
        for (int i = 1; i < index.length; i++) {
            double sum_dFdak = sum_dFda0 * values[i];
            double dCdak = theta * sum_dFdak * Ci3times;
            double dDdak = -thetaInv * CiInvSqr * dCdak;
            double dCdomega = theta * sum_F * Ci3times;
            double dDdomega = -thetaInv * CiInvSqr * (Ci + dCdomega);
            double ddCdakdomega = sum_dFdak * (theta * Ci3times + 3.0 * theta * theta * sum_F * Ci5times);
            double ddDdakdomega = dCdak * (thetaInv * CiInvSqr + 2.0 * thetaInv * CiInvCube * dCdomega)
                    - thetaInv * CiInvSqr * ddCdakdomega;
            double ddBdakdomega = 0.5 * (DiInv * ddDdakdomega - DiInvSqr * dDdak * dDdomega)
                    + getBesselPart(dDdak * dDdomega, ddDdakdomega);

            // This writes row n-1 (omega), column index[i].
            matrix[(length - 1) * length / 2 + index[i]] += ddBdakdomega
                    + deltai * (CiInv * ddCdakdomega - CiInvSqr * dCdak * dCdomega);
        }
    }

    /* Calculate the hessian matrix entry for Tau */
    @Override
    protected void update2ndDerivForTau(DenseSymMatrix hessian) {
        double dCdtau = theta * sum_dFdtau * Ci3times;
        double ddCddtau = theta * (sum_ddFddtau * Ci3times + 3 * theta * sum_dFdtau * sum_dFdtau * Ci5times);
        double ddDddtau = 2 * thetaInv * CiInvCube * dCdtau * dCdtau - thetaInv * CiInvSqr * ddCddtau;
        double dDdtau = -thetaInv * CiInvSqr * dCdtau;
        double ddBddtau = 0.5 * (DiInv * ddDddtau - DiInvSqr * dDdtau * dDdtau)
                + getBesselPart(dDdtau * dDdtau, ddDddtau);

        // Length minus n is the first entry of the last row, so one less is the tau diagonal (n-2,
        // n-2); e.g. n 3 gives 6-3-1=2.
        int pos = (hessian.getMatrix().length - hessian.getNRows() - 1);
        hessian.getMatrix()[pos] += ddBddtau
                + deltai * (CiInv * ddCddtau - CiInvSqr * dCdtau * dCdtau)
                + sum_ddAddtau_delta;
    }

    /* Calculate hessian matrix for Tau and Omega */
    @Override
    protected void update2ndDerivForTauAndOmega(DenseSymMatrix hessian) {
        // Length minus 2 is entry (n-1, n-2), pairing omega with tau.
        int pos = (hessian.getMatrix().length - 2);
        double dCdtau = theta * sum_dFdtau * Ci3times;
        double dDdtau = -thetaInv * CiInvSqr * dCdtau;
        double dCdomega = theta * sum_F * Ci3times;
        double dDdomega = -thetaInv * CiInvSqr * (Ci + dCdomega);
        double ddCdtaudomega = sum_dFdtau * (theta * Ci3times + 3 * theta * theta * sum_F * Ci5times);
        double ddDdtaudomega = (thetaInv * CiInvSqr + 2 * thetaInv * CiInvCube * dCdomega) * dCdtau
                - thetaInv * CiInvSqr * ddCdtaudomega;
        double ddBdtaudomega = 0.5 * (DiInv * ddDdtaudomega - DiInvSqr * dDdtau * dDdomega)
                + getBesselPart(dDdtau * dDdomega, ddDdtaudomega);

        hessian.getMatrix()[pos] += ddBdtaudomega
                + deltai * (CiInv * ddCdtaudomega - CiInvSqr * dCdtau * dCdomega);
    }

    @Override
    protected void update2ndDerivForOmega(DenseSymMatrix hessian) {
        // The final packed entry is the omega diagonal.
        int pos = hessian.getMatrix().length - 1;
        double dCdomega = theta * sum_F * Ci3times;
        double dDdomega = -thetaInv * CiInvSqr * (Ci + dCdomega);
        // Here the theta factor is squared in the second term, as in the mixed omega terms above.
        double ddCddomega = sum_F * (theta * Ci3times + 3 * theta * theta * sum_F * Ci5times);
        // Because dDdomega holds Ci plus dCdomega, its derivative uses that whole sum and adds
        // dCdomega beside ddCddomega.
        double ddDddomega = (thetaInv * CiInvSqr + 2 * thetaInv * CiInvCube * dCdomega) * (Ci + dCdomega)
                - thetaInv * CiInvSqr * (dCdomega + ddCddomega);
        double ddBddomega = 0.5 * (DiInv * ddDddomega - DiInvSqr * dDdomega * dDdomega)
                + getBesselPart(dDdomega * dDdomega, ddDddomega);

        // thetaInv is added here beside ddBddomega; the first derivative carries -thetaInv
        // instead.
        hessian.getMatrix()[pos] += (thetaInv + ddBddomega
                + deltai * (CiInv * ddCddomega - CiInvSqr * dCdomega * dCdomega));
    }
}
