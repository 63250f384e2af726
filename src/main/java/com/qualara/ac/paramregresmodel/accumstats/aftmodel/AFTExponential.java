/*
 * Computes one observation's contributions to the log-likelihood, gradient and Hessian of an
 * exponential accelerated-failure-time model. The contributions depend on whether the observation
 * is a failure or is right-, left- or interval-censored. Each case is built from the survivor
 * S(x)=exp(-exp(x)) and the density exp(x-exp(x)), using the exponentials expEpsilon, expEta and
 * expTaui that the caller passes in. A non-missing taui adds a delayed-entry term to every result.
 * Zero denominators are replaced by the tolerance given to the constructor.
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

public class AFTExponential extends AFTDistFunc {

	private double tolerance;

	/**
	 * constructor
	 * 
	 * @param minValue
	 */
	public AFTExponential(double minValue, int strataOffset) {
		// strataOffset goes to the superclass and is used below to turn covariate indexes into
		// gradient and Hessian positions.
		super(strataOffset);
		tolerance = minValue;
	}

	@Override
	public double getLL(StatusType status, double epsilon, double eta,
			double tau, double freq, double taui, double expEpsilon,
			double expEta, double expTaui, double tolerance) {
		// Stays NaN when status matches none of the four handled types.
		double ret = Double.NaN;
		double tmp = 0;
		if (status == StatusType.Failure) {
			tmp = getDensityFunction(epsilon, expEpsilon, tau);
			// A density that underflows to 0 would make log return -Infinity, so tolerance is
			// logged instead.
			ret = Math.log(tmp == 0 ? tolerance : tmp) * freq;

		} else if (status == StatusType.RightCensored) {
			// log S(epsilon) = -exp(epsilon), so no exp or log call is needed here.
			ret = -expEpsilon * freq;
		} else if (status == StatusType.LeftCensored) {
			// exp(expEta) overflows for large expEta; then S(eta)=exp(-expEta) is negligible and
			// log(1-S) is taken from log1p(-S), which is close to zero.
			if (Double.isInfinite(Math.exp(expEta))) {
				ret = Math.log1p(-getSurvivorFunction(expEta)) * freq;
			} else {
				tmp = 1 - getSurvivorFunction(expEta);
				ret = Math.log(tmp == 0 ? tolerance : tmp) * freq;
			}
		} else if (status == StatusType.IntervalCensored) {
			// Probability of an event between epsilon and eta, S(epsilon)-S(eta); it is 0 when the
			// two bounds are equal.
			tmp = getSurvivorFunction(expEpsilon)
					- getSurvivorFunction(expEta);
			ret = Math.log(tmp == 0 ? tolerance : tmp) * freq;
		}

		// Conditions on survival to taui by subtracting log S(taui) = -expTaui.
		if (!MissingValue.isMissing(taui)) {
			ret -= (-expTaui) * freq;
		}
		return ret;
	}

	@Override
	public void update1stDeriv(StatusType status, CCBitSet redun, int[] index,
			double[] values, double epsilon, double eta, double tau,
			double[] gradient, int strataIndex, double freq, double taui,
			double expEpsilon, double expEta, double expTaui) {

		update1stDerivForIntercept(status, epsilon, eta, tau, gradient,
				strataIndex, freq, taui, expEpsilon, expEta, expTaui);
		update1stDerivForAlpha(status, redun, index, values, epsilon, eta,
				tau, gradient, freq, taui, expEpsilon, expEta, expTaui);
	}

	public void update1stDerivForAlpha(StatusType status, CCBitSet redun,
			int[] index, double[] values, double epsilon, double eta,
			double tau, double[] gradient, double freq, double taui,
			double expEpsilon, double expEta, double expTaui) {

		// if the event is failure
		if (status == StatusType.Failure) {
			// index[0] is skipped; each later covariate i writes to position
			// index[i]+strataOffset-1, and only when PRMUtility.isIn accepts that position for
			// redun.
			for (int i = 1; i < index.length; i++) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					// Each factor is the negative of the intercept's derivative, times the
					// covariate value; for failure d/depsilon(epsilon-exp(epsilon)) =
					// 1-expEpsilon, added here as expEpsilon-1.
					gradient[index[i] + strataOffset - 1] += values[i]
							* (expEpsilon - 1) * freq;
				}
			}
		}
		// if the event is right-censored
		else if (status == StatusType.RightCensored) {
			for (int i = 1; i < index.length; i++) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					gradient[index[i] + strataOffset - 1] += values[i]
							* expEpsilon * freq;
				}
			}
		}
		// if the event is left-censored
		else if (status == StatusType.LeftCensored) {
			// Equals 1-S(eta); when it is 0, tolerance stops the division from producing Infinity
			// or NaN.
			double denom = 1 - Math.exp(-expEta);
			if (denom == 0) {
				denom = tolerance;
			}
			for (int i = 1; i < index.length; i++) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					gradient[index[i] + strataOffset - 1] -= values[i]
							* FuncCompUtil.mulZeroInf(expEta,
									Math.exp(-expEta)) / denom * freq;
				}
			}
		}
		// if the event is interval-censored
		else if (status == StatusType.IntervalCensored) {
			// Equals S(epsilon)-S(eta) and is 0 when epsilon equals eta, in which case tolerance
			// is used.
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			if (denom == 0) {
				denom = tolerance;
			}
			for (int i = 1; i < index.length; i++) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					gradient[index[i] + strataOffset - 1] += values[i]
							* (FuncCompUtil.mulZeroInf(expEta,
									Math.exp(-expEta)) - FuncCompUtil
									.mulZeroInf(expEpsilon,
											Math.exp(-expEpsilon)))
							/ denom * freq;

				}
			}
		}

		// for delayed entry
		if (!MissingValue.isMissing(taui)) {
			for (int i = 1; i < index.length; i++) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					// Negative of d/dtaui(expTaui), because getLL adds expTaui*freq for delayed
					// entry.
					gradient[index[i] + strataOffset - 1] -= values[i]
							* expTaui * freq;
				}
			}
		}
	}

	public void update1stDerivForIntercept(StatusType status, double epsilon,
			double eta, double tau, double[] gradient, int strataIndex,
			double freq, double taui, double expEpsilon, double expEta,
			double expTaui) {
		// if the event is failure
		if (status == StatusType.Failure) {
			// Uses the same per-status factors as the alpha loop, without a covariate value.
			gradient[strataIndex] += (expEpsilon - 1) * freq;
		}
		// if the event is right-censored
		else if (status == StatusType.RightCensored) {
			gradient[strataIndex] += expEpsilon * freq;
		}
		// if the event is left-censored
		else if (status == StatusType.LeftCensored) {
			double denom = 1 - Math.exp(-expEta);
			if (denom == 0) {
				denom = tolerance;
			}
			gradient[strataIndex] -= (FuncCompUtil.mulZeroInf(expEta,
					Math.exp(-expEta)) / denom) * freq;
		}
		// if the event is interval-censored
		else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			if (denom == 0) {
				denom = tolerance;
			}
			gradient[strataIndex] += (FuncCompUtil.mulZeroInf(expEta,
					Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,
					Math.exp(-expEpsilon)))
					/ denom * freq;
		}

		// for delayed entry
		if (!MissingValue.isMissing(taui)) {
			gradient[strataIndex] -= expTaui * freq;
		}
	}

	@Override
	public void update2ndDeriv(StatusType status, CCBitSet redun, int[] index,
			double[] values, double epsilon, double eta, double tau,
			DenseSymMatrix hessian, int strataIndex, double freq, double taui,
			double expEpsilon, double expEta, double expTaui) {
		// One scalar per observation; the three helper calls spread it, scaled by the covariate
		// values, over the intercept, alpha and cross entries of the Hessian.
		double weight = update2ndDerivFun(status, epsilon, eta, tau, taui,
				expEpsilon, expEta, expTaui)
				* freq;
		FuncUpdateGradientAndHessian.updateForIntercept(hessian, weight,
				strataIndex);
		FuncUpdateGradientAndHessian.updateForAlpha(hessian.getMatrix(), index,
				redun, values, weight, strataOffset);
		FuncUpdateGradientAndHessian.updateInterceptAndAlpha(
				hessian.getMatrix(), index, redun, values, weight,
				strataOffset, strataIndex);
	}

	@Override
	public double getDensityFunction(double epsilon, double expEpsilon,
			double tau) {
		// Density exp(epsilon-exp(epsilon)); tau is not used in this model.
		return Math.exp(epsilon - expEpsilon);
	}

	@Override
	public double getSurvivorFunction(double expEpsilon) {
		// Takes exp(x), not x, so callers pass expEpsilon or expEta.
		return Math.exp(-expEpsilon);
	}

	public double update2ndDerivFun(StatusType status, double epsilon,
			double eta, double tau, double taui, double expEpsilon,
			double expEta, double expTaui) {
		double ret = 0;

		// if the event is failure
		if (status == StatusType.Failure) {
			// The second derivative of epsilon-exp(epsilon) and of -exp(epsilon) is -exp(epsilon)
			// in both cases.
			ret -= expEpsilon;
		}
		// if the event is right-censored
		else if (status == StatusType.RightCensored) {
			ret -= expEpsilon;
		}
		// if the event is left-censored
		else if (status == StatusType.LeftCensored) {
			double denom = 1 - Math.exp(-expEta);
			if (denom == 0) {
				denom = tolerance;
			}
			// expm1 keeps expEta-(1-exp(-expEta)) accurate for small expEta: at 1e-8 the exact
			// value is about 5e-17, and computing expEta-1+exp(-expEta) directly would lose it to
			// rounding.
			ret -= FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta,
					Math.exp(-expEta)), expEta + Math.expm1(-expEta))
					/ (denom * denom);
		}
		// if the event is interval-censored
		else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			if (denom == 0) {
				denom = tolerance;
			}
			double lastItem = Math.pow(FuncCompUtil.mulZeroInf(expEta,
					Math.exp(-expEta))
					- FuncCompUtil.mulZeroInf(expEpsilon,
							Math.exp(-expEpsilon)), 2);
			// Quotient-rule result: S-difference times the difference of the u*exp(-u)*(u-1)
			// terms, plus the squared first-derivative numerator, over the squared denominator.
			ret -= ((Math.exp(-expEta) - Math.exp(-expEpsilon)) * (-FuncCompUtil
					.mulZeroInf(FuncCompUtil.mulZeroInf(expEta,
							Math.exp(-expEta)), expEta - 1) + FuncCompUtil
					.mulZeroInf(FuncCompUtil.mulZeroInf(expEpsilon,
							Math.exp(-expEpsilon)), expEpsilon - 1)) + lastItem)
					/ (denom * denom);
		}

		// delayed entry
		if (!MissingValue.isMissing(taui)) {
			// Second derivative of the delayed-entry term expTaui is expTaui.
			ret += expTaui;
		}

		return ret;
	}

}
