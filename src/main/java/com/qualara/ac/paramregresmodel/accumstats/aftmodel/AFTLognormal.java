/*
 * Computes one observation's log-likelihood contribution for a model whose density is the normal
 * kernel exp(-ε²/2)/sqrt(2π) in the epsilon value. It also computes that contribution's first and
 * second derivatives with respect to the alpha and tau parameters, and adds them, weighted by
 * freq, into a gradient array and a symmetric Hessian. The caller passes epsilon, eta, their
 * exponentials and an optional taui. Each calculate method picks a term by censoring status,
 * subtracts a term for taui when taui is not missing, then scales by a power of tau. getLL is
 * built on getDensityFunction and getSurvivorFunction, while the update methods are built on the
 * calculate methods and the inherited strataOffset.
 */
package com.qualara.ac.paramregresmodel.accumstats.aftmodel;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramregresmodel.accumstats.AFTDistFunc;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.FuncUpdateGradientAndHessian;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

public class AFTLognormal extends AFTDistFunc {

    /**
     * Cached sqrt(2π). The expression sqrt2Pi - FuncFai(x), used as a denominator throughout,
     * equals sqrt2Pi times getSurvivorFunction(exp(x)) by that method's formula.
     */
    private double sqrt2Pi = Math.sqrt(2. * Math.PI);
    /**
     * Divisor that replaces an exactly zero denominator in the guarded branches below; the
     * constructor, the only one, always overwrites the Double.MIN_VALUE initializer.
     */
    private double tolerance = Double.MIN_VALUE;

    public AFTLognormal(double tolerance_, int strataOffset) {
        // The base class keeps strataOffset, and every FuncUpdateGradientAndHessian call below
        // uses it to locate the alpha and tau entries.
        super(strataOffset);
        tolerance = tolerance_;
    }

    /*---------------------------------------------------------------------
     Interface Method: getLL()
    ---------------------------------------------------------------------*/
    @Override
    public double getLL(StatusType status, double epsilon, double eta, double tau,
            double freq, double taui, double expEpsilon, double expEta, double expTaui, double tolerance) {
        double ret = Double.NaN;
        double tmp = 0;

        // Picks the likelihood piece by status: the density for a failure, the survivor at
        // expEpsilon for right censoring, one minus the survivor at expEta for left censoring, and
        // the survivor difference for an interval; any other status leaves tmp at 0.
        if (status == StatusType.Failure) {
            tmp = getDensityFunction(epsilon, expEpsilon, tau);
        } else if (status == StatusType.RightCensored) {
            tmp = getSurvivorFunction(expEpsilon);
        } else if (status == StatusType.LeftCensored) {
            tmp = 1 - getSurvivorFunction(expEta);
        } else if (status == StatusType.IntervalCensored) {
            tmp = getSurvivorFunction(expEpsilon) - getSurvivorFunction(expEta);
        }

        // A zero probability would make log return -infinity, so the tolerance argument, which
        // shadows the field, is used instead; unmatched statuses thus give log(tolerance) * freq.
        // Example: a failure with epsilon 0 and tau 1 has density 1/sqrt(2π) ≈ 0.399, whose log is
        // ≈ -0.919; with freq 2 the result is ≈ -1.838.
        ret = (Math.log((tmp == 0) ? tolerance : tmp)) * freq;

        // When taui is present, subtracting log S(expTaui) divides the likelihood by the survivor
        // at taui, conditioning on survival to that point.
        if (!MissingValue.isMissing(taui)) {
            ret -= Math.log(getSurvivorFunction(expTaui)) * freq;
        }

        return ret;
    }

    /*--------------------------------------------------------------------------------
     Interface Method: update1stDeriv()
    --------------------------------------------------------------------------------*/
    @Override
    public void update1stDeriv(StatusType status,
            CCBitSet redun, int[] index, double[] values, double epsilon, double eta, double tau,
            double[] gradient, int strataIndex, double freq, double taui,
            double expEpsilon, double expEta, double expTaui) {

        // One variable carries the alpha weight and then the tau weight, so each must be fully
        // applied before the next is computed.
        double weight = 0;

        // Alpha
        weight = calculate1stDerivAlpha(status, epsilon, eta, tau, taui,
                expEpsilon, expEta, expTaui) * freq;

        // The alpha weight is added first to the intercept slot of this stratum, then, through
        // index, values and redun, to the covariate entries of the gradient.
        FuncUpdateGradientAndHessian.update1stDerivForIntercept(gradient, weight, strataIndex);
        FuncUpdateGradientAndHessian.update1stDeriveForAlpha(redun, index, values, gradient, weight, strataOffset);

        // Tau
        weight = calculate1stDerivTau(status, epsilon, eta, tau, taui,
                expEpsilon, expEta, expTaui) * freq;

        // The tau weight's position comes from both strataOffset and strataIndex.
        FuncUpdateGradientAndHessian.update1stDeriveForTau(gradient, weight, strataOffset, strataIndex);
    }

    /////////////////////////////////////////////////////////////////////////////
    /// first derivative ///
    /////////////////////////////////////////////////////////////////////////////
    public double calculate1stDerivTau(StatusType status, double epsilon, double eta, double tau,
            double taui, double expEpsilon, double expEta, double expTaui) {
        double ret = 0.;
        // Failure term is epsilon² - 1; after the final scaling by 2/tau, epsilon 2 and tau 1 give
        // (4 - 1) * 2 = 6.
        if (status == StatusType.Failure) {
            ret += epsilon * epsilon - 1;
        } else if (status == StatusType.RightCensored) {
            // Right-censored term is epsilon times the normal kernel over sqrt2Pi -
            // FuncFai(epsilon), that is, over sqrt2Pi times the survivor at epsilon.
            double epFai = PRMUtility.FuncFai(epsilon);
            double epEp = FuncCompUtil.mulZeroInf(epsilon, Math.exp(-(epsilon * epsilon) / 2));
            ret += epEp / (sqrt2Pi - epFai);
        } else if (status == StatusType.LeftCensored) {
            double etEt = FuncCompUtil.mulZeroInf(eta, Math.exp(-eta * eta / 2));
            double etFai = PRMUtility.FuncFai(eta);
            ret -= etEt / etFai;
        } else if (status == StatusType.IntervalCensored) {
            double etEt = FuncCompUtil.mulZeroInf(eta, Math.exp(-(eta * eta) / 2));
            double etFai = PRMUtility.FuncFai(eta);
            double epFai = PRMUtility.FuncFai(epsilon);
            double denom = (epFai - etFai);
            // Equal FuncFai values at both bounds make the gap zero, so the tolerance field stands
            // in to keep the division finite.
            if (denom == 0.0) {
                denom = tolerance;
            }
            double epEp = FuncCompUtil.mulZeroInf(epsilon, Math.exp(-(epsilon * epsilon) / 2));
            ret += (etEt - epEp) / denom;
        }

        // The taui term has the same form as the right-censored term with the opposite sign,
        // matching the subtraction of log S(expTaui) in getLL.
        if (!MissingValue.isMissing(taui)) {
            double tauiETaui = FuncCompUtil.mulZeroInf(taui, Math.exp(-(taui * taui) / 2));
            ret -= tauiETaui / (sqrt2Pi - PRMUtility.FuncFai(taui));
        }

        // Every status term and the taui term share the factor 2/tau.
        ret = ret * 2 / tau;
        return ret;
    }

    public double calculate1stDerivAlpha(StatusType status, double epsilon, double eta, double tau,
            double taui, double expEpsilon, double expEta, double expTaui) {
        double ret = 0.;
        if (status == StatusType.Failure) {
            // Failure term is epsilon; after dividing by tau twice, epsilon 2 and tau 2 give 2 / 4
            // = 0.5.
            ret += epsilon;
        } else if (status == StatusType.RightCensored) {
            double epFai = PRMUtility.FuncFai(epsilon);
            // Ep is the bare kernel exp(-ε²/2), without the epsilon factor that the tau derivative
            // carries.
            double Ep = Math.exp(-((epsilon * epsilon) / 2));
            ret += Ep / (sqrt2Pi - epFai);
        } else if (status == StatusType.LeftCensored) {
            double Et = Math.exp(-((eta * eta) / 2));
            double etFai = PRMUtility.FuncFai(eta);
            ret -= Et / etFai;
        } else if (status == StatusType.IntervalCensored) {
            double Et = Math.exp(-((eta * eta) / 2));
            double Ep = Math.exp(-((epsilon * epsilon) / 2));
            double etFai = PRMUtility.FuncFai(eta);
            double epFai = PRMUtility.FuncFai(epsilon);
            double denom = (epFai - etFai);
            if (denom == 0.0) {
                denom = tolerance;
            }
            ret += (Et - Ep) / denom;
        }

        if (!MissingValue.isMissing(taui)) {
            double tauiFai = PRMUtility.FuncFai(taui);
            double Etaui = Math.exp(-((taui * taui) / 2));
            ret -= Etaui / (sqrt2Pi - tauiFai);
        }

        // Dividing twice by tau scales every term by 1/tau².
        ret = (ret / tau) / tau;

        return ret;
    }

    /*--------------------------------------------------------------------------------
     Interface Method: update2ndDeriv()
    --------------------------------------------------------------------------------*/
    @Override
    public void update2ndDeriv(StatusType status,
            CCBitSet redun, int[] index, double[] values, double epsilon, double eta, double tau,
            DenseSymMatrix hessian, int strataIndex, double freq,
            double taui, double expEpsilon, double expEta, double expTaui) {

        // One variable carries three successive weights (alpha, mixed alpha-tau, tau), each
        // recomputed just before its block of Hessian updates.
        double weight = 0;

        // Alpha
        weight = calculate2ndDerivAlpha(status, epsilon, eta, tau, taui, expEpsilon, expEta,
                expTaui) * freq;
        // The alpha second derivative feeds the intercept diagonal, the covariate block and the
        // intercept-covariate cross entries, all with the same weight.
        FuncUpdateGradientAndHessian.updateForIntercept(hessian, weight, strataIndex);
        FuncUpdateGradientAndHessian.updateForAlpha(hessian.getMatrix(), index, redun, values, weight, strataOffset);

        // intercept-alpha
        FuncUpdateGradientAndHessian.updateInterceptAndAlpha(
                hessian.getMatrix(), index, redun, values, weight, strataOffset, strataIndex);

        // alphaAndTau
        weight = calculate2ndDerivAlphaAndTau(status, epsilon, eta, tau, taui, expEpsilon,
                expEta, expTaui) * freq;

        // The mixed weight fills both the intercept-tau and the covariate-tau entries.
        FuncUpdateGradientAndHessian.updateForInterceptAndTau(hessian, weight, strataOffset, strataIndex);
        FuncUpdateGradientAndHessian.updateForAlphaAndTau(hessian, redun, index, values, weight, strataOffset, strataIndex);

        // tau
        weight = calculate2ndDerivTau(status, epsilon, eta, tau, taui, expEpsilon, expEta,
                expTaui) * freq;
        // The tau diagonal entry is written last, with its own weight.
        FuncUpdateGradientAndHessian.updateForTau(hessian, weight, strataOffset, strataIndex);

    }

    /////////////////////////////////////////////////////////////////////////////
    /// second derivative ///
    /////////////////////////////////////////////////////////////////////////////
    public double calculate2ndDerivTau(StatusType status, double epsilon, double eta, double tau,
            double taui, double expEpsilon, double expEta, double expTaui) {
        double ret = 0.;
        if (status == StatusType.Failure) {
            // Failure term is -(5ε² - 1); with epsilon 1 and tau 1 this is -4, and the final
            // scaling by 2/tau² gives -8.
            ret -= (5 * epsilon * epsilon - 1);
        } else if (status == StatusType.RightCensored) {

            double epFai = PRMUtility.FuncFai(epsilon);
            double epEp = FuncCompUtil.mulZeroInf(epsilon, Math.exp(-(epsilon * epsilon) / 2));
            double pMFai = (sqrt2Pi - epFai);
            double denom = pMFai;
            if (denom == 0.0) {
                denom = tolerance;
            }
            double epPow = epsilon * epsilon;
            // exp(-epPow) equals the square of exp(-ε²/2); the numerator over denom twice gives
            // the squared-denominator form of a quotient's derivative.
            double temp = ((2 * (epEp * (epPow - 1) * pMFai - FuncCompUtil.mulZeroInf(epPow, Math.exp(-epPow)))) / denom) / denom;
            ret += temp - (epEp / denom);

        } else if (status == StatusType.LeftCensored) {

            double etFai = PRMUtility.FuncFai(eta);
            double denom = etFai;
            if (denom == 0.0) {
                denom = tolerance;
            }
            double etPow = eta * eta;
            double etEt = FuncCompUtil.mulZeroInf(eta, Math.exp(-(etPow) / 2));
            // Mirrors the right-censored term with FuncFai(eta) as the denominator and a plus sign
            // on the squared-kernel part.
            double temp = (2 * (etEt * (etPow - 1) * etFai + FuncCompUtil.mulZeroInf(etPow, Math.exp(-etPow))) / denom) / denom;

            ret -= temp - etEt / denom;

        } else if (status == StatusType.IntervalCensored) {
            double epEp = FuncCompUtil.mulZeroInf(epsilon, Math.exp(-(epsilon * epsilon) / 2));
            double etEt = FuncCompUtil.mulZeroInf(eta, Math.exp(-(eta * eta) / 2));
            double etFai = PRMUtility.FuncFai(eta);
            double epFai = PRMUtility.FuncFai(epsilon);
            double epFaiMEtFai = (epFai - etFai);
            double denom = epFaiMEtFai;
            if (denom == 0.0) {
                denom = tolerance;
            }

            // temp first holds the kernel terms weighted by (ε² - 1) and (η² - 1); it then gains
            // the square of (etEt - epEp) and is divided by the guarded gap twice.
            double temp = (FuncCompUtil.mulZeroInf(epEp, epsilon * epsilon - 1)) - (FuncCompUtil.mulZeroInf(etEt, eta * eta - 1));
            temp = temp * epFaiMEtFai + (etEt - epEp) * (etEt - epEp);
            temp = (temp / denom) / denom;

            ret -= (2 * (temp + (etEt - epEp) / (2 * denom)));
        }

        // The taui term reuses the right-censored formula at taui and is subtracted, as in the
        // first derivatives.
        if (!MissingValue.isMissing(taui)) {
            double tauiFai = PRMUtility.FuncFai(taui);
            double tauiEtaui = FuncCompUtil.mulZeroInf(taui, Math.exp(-(taui * taui) / 2));
            double pMFai = (sqrt2Pi - tauiFai);
            double denom = pMFai;
            if (denom == 0.0) {
                denom = tolerance;
            }
            double tauiPow = taui * taui;
            double temp = (2 * (tauiEtaui * (tauiPow - 1) * pMFai - FuncCompUtil.mulZeroInf(tauiPow, Math.exp(-tauiPow))) / denom) / denom;
            ret -= temp - tauiEtaui / denom;
        }

        // All terms share the factor 2/tau².
        ret = ret * 2 / Math.pow(tau, 2);
        return ret;
    }

    public double calculate2ndDerivAlphaAndTau(StatusType status, double epsilon, double eta,
            double tau, double taui, double expEpsilon, double expEta, double expTaui) {
        double ret = 0.;
        if (status == StatusType.Failure) {
            // Failure term is -2ε; with epsilon 1 and tau 2, the scaling by 2/tau³ gives -2 * 2 /
            // 8 = -0.5.
            ret -= (2 * epsilon);
        } else if (status == StatusType.RightCensored) {
            double epFai = PRMUtility.FuncFai(epsilon);
            double epEp = FuncCompUtil.mulZeroInf(epsilon, Math.exp(-((epsilon * epsilon) / 2)));
            double pMFai = (sqrt2Pi - epFai);
            // exp(-ε²) is the squared kernel; subtracting it from the kernel product forms the
            // numerator over pMFai squared.
            double temp = epEp * pMFai - Math.exp(-epsilon * epsilon);

            ret += FuncCompUtil.mulZeroInf(epsilon, temp) / pMFai / pMFai - Math.exp(-(epsilon * epsilon) / 2) / pMFai;

        } else if (status == StatusType.LeftCensored) {
            double etFai = PRMUtility.FuncFai(eta);
            double temp = FuncCompUtil.mulZeroInf(eta * eta, Math.exp(-((eta * eta) / 2))) * etFai + FuncCompUtil.mulZeroInf(eta, Math.exp(-eta * eta));
            ret -= (temp / etFai / etFai);
            ret += Math.exp(-(eta * eta) / 2) / etFai;
        } else if (status == StatusType.IntervalCensored) {
            double Et = Math.exp(-((eta * eta) / 2));
            double Ep = Math.exp(-((epsilon * epsilon) / 2));
            double epEp = FuncCompUtil.mulZeroInf(epsilon, Ep);
            double etEt = FuncCompUtil.mulZeroInf(eta, Et);
            // ep2Ep and et2Et hold ε² and η² times their kernels; they make up the squared-value
            // part of the interval numerator.
            double ep2Ep = FuncCompUtil.mulZeroInf(epsilon * epsilon, Ep);
            double et2Et = FuncCompUtil.mulZeroInf(eta * eta, Et);
            double etFai = PRMUtility.FuncFai(eta);
            double epFai = PRMUtility.FuncFai(epsilon);
            double denom = (epFai - etFai);
            if (denom == 0.0) {
                denom = tolerance;
            }
            // The numerator uses the unguarded difference epFai - etFai, while the divisions use
            // the guarded denom.
            double temp = ((et2Et - ep2Ep) * (epFai - etFai) - (Et - Ep) * (etEt - epEp)) / denom / denom;
            ret += temp - (Et - Ep) / denom;
        }

        if (!MissingValue.isMissing(taui)) {
            double tauiFai = PRMUtility.FuncFai(taui);
            double tauiEtaui = FuncCompUtil.mulZeroInf(taui, Math.exp(-(taui * taui) / 2));
            double pMFai = (sqrt2Pi - tauiFai);
            double temp = tauiEtaui * pMFai - Math.exp(-taui * taui);

            ret -= FuncCompUtil.mulZeroInf(taui, temp) / pMFai / pMFai - Math.exp(-(taui * taui) / 2) / pMFai;

        }

        // All terms share the factor 2/tau³.
        ret = ret * 2 / Math.pow(tau, 3);

        return ret;
    }

    public double calculate2ndDerivAlpha(StatusType status, double epsilon, double eta, double tau,
            double taui, double expEpsilon, double expEta, double expTaui) {
        double ret = 0.;
        if (status == StatusType.Failure) {
            // Failure term is -1; the final division by tau⁴ gives -1/16 = -0.0625 for tau 2.
            ret -= 1;
        } else if (status == StatusType.RightCensored) {
            double epFai = PRMUtility.FuncFai(epsilon);
            double epEp = FuncCompUtil.mulZeroInf(epsilon, Math.exp(-((epsilon * epsilon) / 2)));

            // The numerator is the epsilon-weighted kernel times sqrt2Pi times the survivor, minus
            // the squared kernel; it is divided twice by the same factor.
            ret += (epEp * (sqrt2Pi - epFai) - Math.exp(-epsilon * epsilon)) / (sqrt2Pi - epFai) / (sqrt2Pi - epFai);
        } else if (status == StatusType.LeftCensored) {
            double etEt = FuncCompUtil.mulZeroInf(eta, Math.exp(-((eta * eta) / 2)));
            double etFai = PRMUtility.FuncFai(eta);
            ret -= (etEt * etFai + Math.exp(-eta * eta)) / etFai / etFai;
        } else if (status == StatusType.IntervalCensored) {
            double Et = Math.exp(-((eta * eta) / 2));
            double Ep = Math.exp(-((epsilon * epsilon) / 2));
            double epEp = FuncCompUtil.mulZeroInf(epsilon, Ep);
            double etEt = FuncCompUtil.mulZeroInf(eta, Et);
            double etFai = PRMUtility.FuncFai(eta);
            double epFai = PRMUtility.FuncFai(epsilon);
            double denom = (epFai - etFai);
            if (denom == 0.0) {
                denom = tolerance;
            }
            // The numerator is (etEt - epEp) times the guarded gap minus the square of the kernel
            // difference (Et - Ep), all over the gap squared.
            ret += (((etEt - epEp) * denom - (Et - Ep) * (Et - Ep))) / denom / denom;
        }

        // The taui term is the right-censored expression at taui, subtracted.
        if (!MissingValue.isMissing(taui)) {
            double tauiFai = PRMUtility.FuncFai(taui);
            double tauiEtaui = FuncCompUtil.mulZeroInf(taui, Math.exp(-((taui * taui) / 2)));
            ret -= (tauiEtaui * (sqrt2Pi - tauiFai) - Math.exp(-taui * taui)) / (sqrt2Pi - tauiFai) / (sqrt2Pi - tauiFai);
        }

        // The only scaling is 1/tau⁴, with no factor of 2, unlike the tau and mixed derivatives.
        ret = ret / Math.pow(tau, 4);

        return ret;
    } /////////////////////////////////////////////////////////////////////////////
    /// density and survivor functions ///
    /////////////////////////////////////////////////////////////////////////////
    /*---------------------------------------------------------------------
     Method:        getDensityFunction()
     Description: compute density function
     Returns:        double    density
    ---------------------------------------------------------------------*/

    @Override
    public double getDensityFunction(double epsilon, double expEpsilon, double tau) {
        // Normal kernel over sqrt(2π), divided by tau twice; expEpsilon is not read. Example:
        // epsilon 0 and tau 2 give 1 / (4 * 2.5066) ≈ 0.0997.
        return Math.exp(-epsilon * epsilon / 2) / tau / tau / sqrt2Pi;
    }

    /*---------------------------------------------------------------------
     Method:        getSurvivorFunction()
     Description: compute survivor function
     Returns:        double    Survivor
    ---------------------------------------------------------------------*/
    @Override
    public double getSurvivorFunction(double expEpsilon) {
        // Takes the log of its argument to recover the epsilon value, so callers pass the
        // exponential; a zero argument reaches FuncFai as -infinity.
        return 1 - PRMUtility.FuncFai(Math.log(expEpsilon)) / sqrt2Pi;
    }
}
