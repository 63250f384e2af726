/*
 * Supplies a log-logistic baseline, g(t)=(t/α)^β with α=e^γ and S(t)=1/(1+g(t)), to the inverse
 * Gaussian model it extends, and adds derivatives with respect to τ. initAlgorithm must run first.
 * It sets α and makes one pass over the intervals (t1, t2, status), summing event-weighted A
 * derivatives and F terms into the fields below and into inherited sums. The update methods then
 * pass those sums through the inherited C, D and B quantities to fill the τ gradient slot and the
 * τ entries of the packed Hessian. computeLL reads α and β directly and through the hazard
 * helpers.
 */
package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.math.matrix.DenseSymMatrix;

public class RLTInverseGaussianLogLogistic extends RLTInverseGaussian {
	
	/**
	 * Event-weighted τ sums of A(t) derivatives and τ sums of F terms; zeroed at the start of each
	 * initAlgorithm pass and read by the update methods.
	 */
	private double sum_dAdtau_delta = 0.0;
	private double sum_ddAddtau_delta = 0.0;
	private double sum_ddAda0dtau_delta = 0.0;
	private double sum_dFdtau = 0.0;
	private double sum_ddFddtau = 0.0;
	private double sum_ddFda0dtau = 0.0;
	
	@Override
	void initAlgorithm() {
		// α is set first because getGValue, getSValue and everything computed from them below
		// divide by it.
		alpha = computeAlpha(gamma);
		sum_dAdtau_delta = 0.0;
		sum_ddAddtau_delta = 0.0;
		sum_ddAda0dtau_delta = 0.0;
		sum_dFdtau = 0.0;
		sum_ddFddtau = 0.0;
		sum_ddFda0dtau = 0.0;
		double begin, end;
		double gValue, dAda0, dAdtau,ddAdda0, ddAda0dtau, ddAddtau,
				dSda0, dSdtau, ddSdda0, ddSda0dtau, ddSddtau,
				dPda0, dPdtau, ddPdda0, ddPda0dtau, ddPddtau;
		// Values of the log-S derivatives at the previous finite observation. Each F-derivative
		// sum adds the current value minus these, so from a start of 0 the running sum telescopes
		// to the value at the latest finite observation.
		double pre_dPda0=0.0, pre_dPdtau=0.0, pre_ddPdda0=0.0, pre_ddPda0dtau=0.0, pre_ddPddtau=0.0;
		for (int i = 0; i < t2.length; i++) {
			deltai += (double) status[i];
			begin = t1[i]; 
			end = t2[i];
			// When g(t2) is +∞, large-g limits are used. An event adds −1 to the τ sum of A, since
			// −1 − β·log(t/α)/(1+g) tends to −1. F takes β·(log t1 − log t2), the large-g form of
			// log S(t2) − log S(t1), or 0 when t1 is 0.
			gValue = getGValue(end);
			// in case that g(t) goes to +∞
			if (Double.isInfinite(gValue)) {
				// dA/da0
				sum_dAda0_delta += 0.0;
				// dA/dτ
				sum_dAdtau_delta += (status[i] == 1.0) ? -1.0 : 0.0;
				// ddA/ddda0
				sum_ddAdda0_delta += 0.0;
				// ddA/da0dτ
				sum_ddAda0dtau_delta += 0.0;
				// ddA/ddτ
				sum_ddAddtau_delta += 0.0;
				// F(t)
				sum_F += beta * ((begin == 0.0) ? 0.0 : Math.log(begin) - Math.log(end));
				// dF/da0
				sum_dFda0 += 0.0;
				// dF/dτ
				sum_dFdtau += 0.0;
				// ddF/ddda0
				sum_ddFdda0 += 0.0;
				// ddF/da0dτ
				sum_ddFda0dtau += 0.0;
				// ddF/ddτ
				sum_ddFddtau += 0.0;
			} else {
				// derivatives of A(t), α=e^γ
				// dA/da0
				dAda0 = -beta / (1.0 + gValue);
				// dA/dτ
				dAdtau = -1.0 - beta * Math.log(end / alpha) / (1.0 + gValue);
				// ddA/ddda0
				ddAdda0 = -Math.pow(beta, 2.0) * gValue / Math.pow(1.0 + gValue, 2.0);
				// ddA/da0dτ
				ddAda0dtau = beta * ( 1.0 / (1.0 + gValue) - beta * gValue * Math.log(end / alpha) / Math.pow(1.0 + gValue, 2.0) );
				// ddA/ddτ
				ddAddtau = beta * Math.log(end / alpha) * ( 1.0 / (1.0 + gValue) - beta * gValue * Math.log(end / alpha) / Math.pow(1.0 + gValue, 2.0) );
				// update deltai*.A(t)/∂*
				if (status[i] == 1.0) {
					// dA/da0
					sum_dAda0_delta += dAda0;
					// dA/dτ
					sum_dAdtau_delta += dAdtau;
					// ddA/ddda0
					sum_ddAdda0_delta += ddAdda0;
					// ddA/da0dτ
					sum_ddAda0dtau_delta += ddAda0dtau;
					// ddA/ddτ
					sum_ddAddtau_delta += ddAddtau;
				}
				
				// derivatives of log(S(t)), S(t)=1/(1+g(t))
				// α=e^γ, g(t)=(t/α)^β=t^β*e^{-βγ}
				// log(S(t)) = - log(1+g(t))
				// dS/da0
				dSda0 = beta * gValue / Math.pow(1.0 + gValue, 2.0);
				// dS/dτ
				dSdtau = beta * gValue * Math.log(end / alpha) / Math.pow(1.0 + gValue, 2.0);
				// ddS/ddda0
				ddSdda0 = -Math.pow(beta, 2.0) * gValue * (1.0 - gValue) / Math.pow(1.0 + gValue, 3.0);
				// ddS/da0dτ
				ddSda0dtau = -beta * ( gValue * (1.0 + gValue)+ beta * gValue * Math.log(end / alpha) * (1.0 - gValue) ) / Math.pow(1.0 + gValue, 3.0);
				// ddS/ddτ
				ddSddtau = -beta * ( Math.log(end / alpha) * gValue * (1.0 + gValue)
						+ beta * gValue * Math.pow(Math.log(end / alpha), 2.0) * (1.0 - gValue) ) / Math.pow(1.0 + gValue, 3.0);
				// dP/da0
				dPda0 = dSda0 / getSValue(end);
				// dP/dτ
				dPdtau = dSdtau / getSValue(end);
				// ddP/ddda0
				ddPdda0 = ddSdda0 / getSValue(end) - Math.pow(dSda0 / getSValue(end), 2.0);
				// ddP/da0dτ
				ddPda0dtau = ddSda0dtau / getSValue(end) - (dSda0 * dSdtau) * Math.pow((1.0 / getSValue(end)), 2.0);
				// ddP/ddτ
				ddPddtau = ddSddtau / getSValue(end) - Math.pow(dSdtau / getSValue(end), 2.0);
				// F(t)
				sum_F += Math.log(getSValue(end)) - Math.log(getSValue(begin));
				// dF/da0
				sum_dFda0 += dPda0 - pre_dPda0;
				// dF/dτ
				sum_dFdtau += dPdtau - pre_dPdtau;
				// ddF/ddda0
				sum_ddFdda0 += ddPdda0 - pre_ddPdda0;
				// ddF/da0dτ
				sum_ddFda0dtau += ddPda0dtau - pre_ddPda0dtau;
				// ddF/ddτ
				sum_ddFddtau += ddPddtau - pre_ddPddtau;
				// These are updated only in the finite branch, so an overflowing observation
				// leaves the last finite values in place for the next difference.
				pre_dPda0 = dPda0;
				pre_dPdtau = dPdtau;
				pre_ddPdda0 = ddPdda0;
				pre_ddPda0dtau = ddPda0dtau;
				pre_ddPddtau = ddPddtau;
			}
		}
	}
	
	/**
	 * compute α
	 * 
	 * @param gamma
	 * @return α
	 */
	private double computeAlpha(double gamma){
		double result = Double.NaN;
		result = Math.exp(gamma);
		return result;
	}
	
	/**
	 * g(t)=(t/α)^β=t^β/α^\beta,
	 * α=e^γ
	 * 
	 * @param time
	 * @return g(t)
	 */
	@Override
	double getGValue(double time) {
		// A zero time gives g=0 and so S=1, for example for intervals that start at 0.
		if (time == 0.0) {
			return 0.0;
		} else {
			double val = Math.pow(time / alpha, beta);
			if (Double.isInfinite(val)) {
				double base = Math.pow(alpha, beta);
				// When α^β itself overflows and the time lies below α, g is taken as 0.
				if (Double.isInfinite(base) && (time < alpha)) {
					return 0.0;
				}
				val = Math.pow(Math.pow(time, sigma) / java.lang.Math.exp(gamma * sigma), beta * beta);
				if (Double.isInfinite(val) || Double.isNaN(val)) {
					// Last resort in log space, exp(β·log t − β·log α); an infinite result here is
					// what sends initAlgorithm into its infinite branch.
					return Math.exp(beta * Math.log(time) - beta * Math.log(alpha));
				}
				return val;
			} else {
				return val;
			}
		}
	}
	
	/**
	 * S(t)=1/(1+g(t)), α=e^γ
	 * 
	 * @param time
	 * @return S(t)
	 */
	@Override
	double getSValue(double time) {
		// Uses the same overflow handling as g, so an infinite g yields S=0.
		return 1.0 / (1.0 + getGValue(time));
	}
	
	/**
	 * h(t)
	 * 
	 * @param time
	 * @return h(t)
	 */
	@Override
	double getHValue(double time) {
		return (beta / alpha) * Math.pow(time / alpha, beta - 1.0) / (1.0 + getGValue(time));
	}
	
	/**
	 * log(h(t))
	 * 
	 * @param time	length
	 * @return log(h(t))
	 */
	@Override
	double getLogHValue(double time) {
		// Built from separate logs of β, t and α, so the power (t/α)^(β−1) is never formed; only
		// the last term goes through g.
		return Math.log(beta) + (beta - 1.0) * Math.log(time) - beta * Math.log(alpha) - Math.log(1.0 + getGValue(time));
	}

	/**
	 * compute the log-likelihood
	 * 
	 * @return ln(L)
	 */
	@Override
	public double computeLL() {
		double _tmp;
		// B holds the terms that do not depend on single observations: half of log 2π minus log
		// DiInv, plus log bk.
		double B = 0.5*(LOG_2_PI-Math.log(DiInv))+Math.log(bk);
		double sum_tmp = 0;
		double logC = Math.log(Ci);
		for (int j = 0; j < t2.length; j++) {
			double end = t2[j];
			// On overflow of (t/α)^β, log h is replaced by its large-g limit log(β/t), since
			// (β−1)·log t − β·log α − log(1+g) then tends to −log t. Censored rows (status 0) add
			// nothing either way.
			if (Double.isInfinite(Math.pow(end / alpha, beta))) {
				_tmp = status[j] * (Math.log(beta / end) + logC);
			} else {
				_tmp = status[j] * (getLogHValue(end) + logC);
			}
			sum_tmp+=_tmp;
		}
		double lnL = thetaInv + B + sum_tmp;
		return lnL;
	}
	
	@Override
	protected void update1stDerivForTau(double[] gradient) {
		// Chain from F to B: C moves by θ·Ci3times per unit of the F sum, D by −θ⁻¹·C⁻² per unit
		// of C, and B by ½·DiInv plus bk1/bk per unit of D.
		double dCdtau = theta * sum_dFdtau * Ci3times;
		double dDdtau = -thetaInv * CiInvSqr * dCdtau;
		double dBdtau = .5 * DiInv * dDdtau + bk1 * dDdtau / bk;
		// τ sits second-to-last in the gradient. Its slot also gets the event-weighted A sum and
		// deltai·dC/C, the derivative of deltai·log C.
		gradient[gradient.length - 2] += dBdtau + sum_dAdtau_delta + deltai * CiInv * dCdtau;
	}
	
	@Override
	protected void update2ndDerivForInterceptAndTau(DenseSymMatrix hessian) {
		double dCdtau = theta * sum_dFdtau * Ci3times;
		// Product rule on θ·sum_dF·Ci3times, where the 3θ·Ci5times factor is this code's further
		// derivative of Ci3times.
		double ddCda0dtau = theta * (sum_ddFda0dtau * Ci3times + 3.0 * theta * sum_dFda0 * sum_dFdtau * Ci5times);
		double ddDda0dtau = 2.0 * thetaInv * Math.pow(CiInv, 3.0) * dCda0 * dCdtau - thetaInv * Math.pow(CiInv, 2.0) * ddCda0dtau;
		double dDdtau = -thetaInv * Math.pow(CiInv, 2.0) * dCdtau;
		double ddBda0dtau = .5 * (DiInv * ddDda0dtau - Math.pow(DiInv, 2.0) * dDda0 * dDdtau)
				+ getBesselPart(dDda0 * dDdtau, ddDda0dtau);
		// In packed storage, (n−2)(n−1)/2 counts the entries of the first n−2 rows of a lower
		// triangle, so pos is the first entry of the τ row. With n=5, pos is 6.
		int pos = (hessian.getNRows() - 2) * (hessian.getNRows() - 1) / 2;
		hessian.getMatrix()[pos] += (ddBda0dtau + sum_ddAda0dtau_delta 
				+ deltai * (CiInv * ddCda0dtau - Math.pow(CiInv, 2.0) * dCda0 * dCdtau));
	}
	
	@Override
	protected void update2ndDerivForAlphaAndTau(DenseSymMatrix hessian) {
		int length = hessian.getNRows();
		double[] matrix = hessian.getMatrix();
		// Starts at 1, skipping entry 0. Each later entry gets its sums by scaling the a0 sums by
		// values[i].
		for (int i = 1; i < index.length; i++) {
			double sum_ddAdakdtau_delta = sum_ddAda0dtau_delta * values[i];
			double sum_dFdak = sum_dFda0 * values[i];
			double dCdak = theta * sum_dFdak * Ci3times;
			double dCdtau = theta * sum_dFdtau * Ci3times;
			double sum_ddFdakdtau = sum_ddFda0dtau * values[i];
			double ddCdakdtau = theta * (sum_ddFdakdtau * Ci3times + 3.0 * theta * sum_dFdak * sum_dFdtau * Ci5times);
			double ddDdakdtau = 2.0 * thetaInv * Math.pow(CiInv, 3.0) * dCdak * dCdtau
					- thetaInv * Math.pow(CiInv, 2.0) * ddCdakdtau;
			double dDdak = -thetaInv * Math.pow(CiInv, 2.0) * dCdak;
			double dDdtau = -thetaInv * Math.pow(CiInv, 2.0) * dCdtau;
			double ddBdakdtau = .5 * (DiInv * ddDdakdtau - Math.pow(DiInv, 2.0) * dDdak * dDdtau)
					+ getBesselPart(dDdak * dDdtau, ddDdakdtau);
			// Written in the τ row at column offset index[i].
			matrix[(length - 2) * (length - 1) / 2 + index[i]] += (ddBdakdtau + sum_ddAdakdtau_delta
					+ deltai * (CiInv * ddCdakdtau - Math.pow(CiInv, 2.0) * dCdak * dCdtau));
		}
	}
	
	@Override
	protected void update2ndDerivForTau(DenseSymMatrix hessian) {
		double dCdtau = theta * sum_dFdtau * Ci3times;
		double ddCddtau = theta * (sum_ddFddtau * Ci3times + 3.0 * theta * Math.pow(sum_dFdtau, 2.0) * Ci5times);
		double ddDddtau = 2.0 * thetaInv * Math.pow(CiInv, 3.0) * Math.pow(dCdtau, 2.0)
				- thetaInv * Math.pow(CiInv, 2.0) * ddCddtau;
		double dDdtau = -thetaInv * Math.pow(CiInv, 2.0) * dCdtau;
		double ddBddtau = .5 * (DiInv * ddDddtau - DiInvSqr * Math.pow(dDdtau, 2.0))
				+ getBesselPart(Math.pow(dDdtau, 2.0), ddDddtau);
		// The packed length minus n is where the last row starts, so one less is the last entry of
		// row n−2, the τ diagonal. With n=5 this is 15−5−1=9.
		int pos = hessian.getMatrix().length - hessian.getNRows() - 1;
		hessian.getMatrix()[pos] += ddBddtau + sum_ddAddtau_delta
				+ deltai * (CiInv * ddCddtau - CiInvSqr * Math.pow(dCdtau, 2.0));
	}
	
	@Override
	protected void update2ndDerivForTauAndOmega(DenseSymMatrix hessian) {
		// len−2 is the next-to-last entry of the last row, the cross term between τ and the last
		// parameter, named ω here.
		int pos = hessian.getMatrix().length - 2;
		double dCdtau = theta * sum_dFdtau * Ci3times;
		double dDdtau = -thetaInv * Math.pow(CiInv, 2.0) * dCdtau;
		double dCdomega = theta * sum_F * Ci3times;
		// Unlike τ, ω moves D through Ci itself as well as through C's F term, hence Ci +
		// dCdomega.
		double dDdomega = -thetaInv * Math.pow(CiInv, 2.0) * (Ci + dCdomega);
		double ddCdtaudomega = sum_dFdtau * (theta * Ci3times + 3.0 * theta * theta * sum_F * Ci5times);
		double ddDdtaudomega = (thetaInv * CiInvSqr + 2.0 * thetaInv * Math.pow(CiInv, 3.0) * dCdomega) * dCdtau
				- thetaInv * CiInvSqr * ddCdtaudomega;
		double ddBdtaudomega = .5 * (DiInv * ddDdtaudomega - DiInvSqr * dDdtau * dDdomega)
				+ getBesselPart(dDdtau * dDdomega, ddDdtaudomega);
		// Only the B part and the deltai·log C part are added; no A sum enters this entry.
		hessian.getMatrix()[pos] += (ddBdtaudomega + deltai * (CiInv * ddCdtaudomega - CiInvSqr * dCdtau * dCdomega));
	}
}
