/*
 * Computes one data row's contribution to the log likelihood, gradient and Hessian of a Weibull
 * accelerated failure time model. Work is split by row status (Failure, RightCensored,
 * LeftCensored, IntervalCensored) and repeated for each block of the parameter vector: per-stratum
 * intercept, covariates, and per-stratum tau. Every write uses +=, so sums over rows build up in
 * the caller's gradient array and packed symmetric Hessian. The inherited strataOffset fixes where
 * each block lives. The tolerance field stands in for zero survivor values and zero denominators.
 * When taui is not missing, each method also adds the term that divides the row's likelihood by
 * the survivor value at taui.
 */
package com.qualara.ac.paramregresmodel.accumstats.aftmodel;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramregresmodel.accumstats.AFTDistFunc;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.SymMatrix;
import com.qualara.math.statistics.CCBitSet;

/**
 * Class AFTWeibull provides function to compute statistical values applied to Weibull accumulated
 * Density Function.
 */
public class AFTWeibull extends AFTDistFunc {
	/**
	 * Replaces a survivor value or denominator that came out exactly zero, so logs and divisions
	 * stay finite; the constructor always overwrites the Double.MIN_VALUE default.
	 */
	private double tolerance = Double.MIN_VALUE;
	
	/**
	 * strataOffset is passed to the parent class and sets the parameter layout. Covariate k
	 * (index[i] = k) sits at position k + strataOffset - 1. Tau for stratum s sits strataOffset -
	 * s slots before the end.
	 */
	public AFTWeibull(double tolerance, int strataOffset) {
		super(strataOffset);
		this.tolerance = tolerance;
	}
	
	/**
	 * Computes log likelihood function value 
	 *
	 * @param		status						Status of current row
	 * @param		epsilon						Log of time for current row
	 * @param		eta							Log of upper bound of interval censored time
	 * @param		tau							Value of estimation of the scale parameter
	 * @param		freq						Frequency of current row
	 * @param		taui						Tau for current row in tau paramter model
	 *
	 * @return		Log likelihood function value double
	 */
	@Override
	public double getLL(StatusType status, double epsilon, double eta, double tau, double freq, 
			double taui, double expEpsilon, double expEta, double expTaui, double tolerance) {
		// Stays NaN only if nothing below assigns it. Every path through the method does assign
		// it.
		double ret = Double.NaN;
		double tmp = 0;
		// Each status picks the probability the row contributes: the density at epsilon,
		// S(expEpsilon), 1 - S(expEta), or S(expEpsilon) - S(expEta). Any other status leaves tmp
		// at 0, which then falls back to the tolerance argument.
		if(status == StatusType.Failure){
			tmp = getDensityFunction(epsilon, expEpsilon, tau);
		} else if (status == StatusType.RightCensored) {
			tmp = getSurvivorFunction(expEpsilon);
		} else if (status == StatusType.LeftCensored) {
			tmp = 1 - getSurvivorFunction(expEta);
		} else if (status == StatusType.IntervalCensored) {
			tmp = getSurvivorFunction(expEpsilon) - getSurvivorFunction(expEta);
		}
		// The tolerance argument, not the field, replaces a zero probability. Example:
		// RightCensored, expEpsilon = 2, freq = 3 gives log(e^-2)*3 = -6.
		ret = Math.log(tmp == 0 ? tolerance : tmp)*freq;
		
		// Divides the row's likelihood by S(expTaui). Continuing the example with expTaui = 0.5
		// subtracts log(e^-0.5)*3 = -1.5, so ret becomes -4.5.
		if (!MissingValue.isMissing(taui)) {
			ret -= Math.log(getSurvivorFunction(expTaui))*freq;
		}
		
		return ret;
	}
	
	/**
	 * Compute gradient at the first order
	 */
	@Override
	public void update1stDeriv(StatusType status, CCBitSet redun, int[] index, double[] value,
			double epsilon, double eta, double tau, double[] gradient, int strataIndex, double freq,
			double taui, double expEpsilon, double expEta, double expTaui) {
		
		// The three helpers write to separate blocks (intercept at strataIndex, covariates at
		// strataOffset and beyond, tau near the end), so their order does not change the result.
		update1stDerivForIntercept(status, epsilon, eta, tau, gradient, strataIndex, freq, taui,
				expEpsilon, expEta, expTaui);
		update1stDerivForAlpha(status, redun, index, value, epsilon, eta, tau, gradient, freq,
				taui, expEpsilon, expEta, expTaui);
		update1stDerivForTau(status, epsilon, eta, tau, gradient, strataIndex, freq, taui,
				expEpsilon, expEta, expTaui);
	}
	
	/**
	 * Adds the row's second-derivative terms to all six Hessian blocks. Each helper only adds into
	 * its own cells, and the Hessian is stored as one packed array addressed through
	 * PRMUtility.getDenseMatrixPosition.
	 */
	@Override
	public void update2ndDeriv(StatusType status, CCBitSet redun, int[] index, double[] values,
			double epsilon, double eta, double tau, DenseSymMatrix hessian, int strataIndex,
			double freq, double taui, double expEpsilon, double expEta, double expTaui) {
		// Covariate-covariate block first, then intercept-intercept, intercept-covariate,
		// intercept-tau, covariate-tau and tau-tau.
		update2ndDerivForAlpha(status, redun, index, values, epsilon, eta, tau, hessian, freq, 
				taui, expEpsilon, expEta, expTaui);
		update2ndDerivForIntercept(status, epsilon, eta, tau, hessian, strataIndex, freq, taui,
				expEpsilon, expEta, expTaui);
		update2ndDerivForInterceptAndAlpha(status, redun, index, values, epsilon, eta, tau, hessian, 
				strataIndex, freq, taui, expEpsilon, expEta, expTaui);
		update2ndDerivForInterceptAndTau(status, epsilon, eta, tau, hessian, strataIndex, freq, 
				taui, expEpsilon, expEta, expTaui);
		update2ndDerivForAlphaAndTau(status, redun, index, values, epsilon, eta, tau, hessian, 
				strataIndex, freq, taui, expEpsilon, expEta, expTaui);
		update2ndDerivForTau(status, epsilon, eta, tau, hessian, strataIndex, freq, taui, 
				expEpsilon, expEta, expTaui);
	}

	
	/**
	 * Adds d(logL)/d(coefficient) for each covariate listed in index from position 1 on. index[0]
	 * is never read. A position is written only when PRMUtility.isIn(redun, pos) returns true.
	 * Each term is the intercept term scaled by the covariate value value[i].
	 */
	public void update1stDerivForAlpha(StatusType status, CCBitSet redun, int[] index,
			double[] value, double epsilon, double eta, double tau, double[] gradient, double freq,
			double taui, double expEpsilon, double expEta, double expTaui) {
		
		// Failure with tau = 1, value[i] = 2, expEpsilon = 3, freq = 1 adds 2*(3-1) = 4 to that
		// covariate's slot.
		if (status == StatusType.Failure) {
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1))
					gradient[index[i] + strataOffset - 1] += 1/Math.pow(tau, 2)*value[i]*(expEpsilon - 1)*freq;
			}
		} else if (status == StatusType.RightCensored) {
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1))
					gradient[index[i] + strataOffset - 1] += 1/Math.pow(tau, 2)*value[i]*expEpsilon * freq;
			}
		} else if (status == StatusType.LeftCensored) {
			// Left-censored rows use 1 - exp(-expEta), the probability of failing before the upper
			// bound. It is 0 when expEta is 0 or too small to change exp(-expEta).
			double denom = 1 - Math.exp(-expEta);
			
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1))
					gradient[index[i] + strataOffset - 1] += -1/Math.pow(tau, 2)*value[i]*FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta))/denom*freq;
			}
		} else if (status == StatusType.IntervalCensored) {
			// Interval-censored terms divide by the difference of the two survivor exponentials.
			// It is zero when both ends give the same value, for example when expEta equals
			// expEpsilon.
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			// Products such as expEta*exp(-expEta) go through FuncCompUtil.mulZeroInf instead of
			// plain *, because in Java a huge expEta that overflows to infinity times an
			// underflowed zero would give NaN.
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1))
					gradient[index[i] + strataOffset - 1] += 1/Math.pow(tau, 2)*value[i]*(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)))/denom*freq;
			}
		}
		
		// The taui term subtracts expTaui/tau^2 times the covariate value, for every covariate
		// that passes the redun check, whatever the status.
		if (!MissingValue.isMissing(taui)) {
			for (int i = 1; i < index.length; i +=1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1))
					gradient[index[i] + strataOffset - 1] -= 1/Math.pow(tau, 2)*value[i]*expTaui*freq;
			}
		}
	}
	
	
	/**
	 * Adds d(logL)/d(intercept) at gradient[strataIndex]. Apart from the value[i] factor, the
	 * formulas match update1stDerivForAlpha, and each carries a 1/tau^2 factor.
	 */
	public void update1stDerivForIntercept(StatusType status, double epsilon, double eta, double tau,
			double[] gradient, int strataIndex, double freq, double taui, double expEpsilon,
			double expEta, double expTaui) {
		
		// Failure with tau = 1, expEpsilon = 2, freq = 1 adds 1. A right-censored row with the
		// same numbers adds 2.
		if (status == StatusType.Failure) {
			gradient[strataIndex] += 1/Math.pow(tau, 2)*(expEpsilon - 1)*freq;
		} else if (status == StatusType.RightCensored) {
			gradient[strataIndex] += 1/Math.pow(tau, 2)*expEpsilon*freq;
		}  else if (status == StatusType.LeftCensored) {
			double denom = 1 - Math.exp(-expEta);
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			gradient[strataIndex] += -1/Math.pow(tau, 2)*FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta))/denom*freq;
		} else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			gradient[strataIndex] += 1/Math.pow(tau, 2)*(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)))/denom*freq;
		}
		
		if (!MissingValue.isMissing(taui)) {
			gradient[strataIndex] -= 1/Math.pow(tau, 2)*expTaui*freq;
		}
	}
	
	
	/**
	 * Adds d(logL)/d(tau) for the row's stratum. These terms carry 2/tau and are multiplied by
	 * epsilon or eta themselves, not by their exponentials alone.
	 */
	public void update1stDerivForTau(StatusType status, double epsilon, double eta, double tau,
			double[] gradient, int strataIndex, double freq, double taui, double expEpsilon,
			double expEta, double expTaui) {
		// Places stratum strataIndex's tau strataOffset - strataIndex slots from the end. Example:
		// length 10, strataOffset 3 maps strata 0, 1, 2 to positions 7, 8, 9.
		int pos = gradient.length - (strataOffset - strataIndex);
		
		if (status == StatusType.Failure) {
			// Failure with epsilon = 0 contributes -2/tau*freq whatever expEpsilon is, since the
			// epsilon factor drops out.
			gradient[pos] += -2/tau*(epsilon*(1 - expEpsilon) + 1)*freq;
		} else if (status == StatusType.RightCensored) {
			gradient[pos] += 2/tau*(epsilon*expEpsilon) * freq;
		} else if (status == StatusType.LeftCensored) {
			double denom = 1 - Math.exp(-expEta);
			
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			
			gradient[pos] += -2/tau*(eta*FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)))/denom*freq;
		} else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			gradient[pos] += 2/tau* (eta*FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) 
					- epsilon*FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)))/denom*freq;
		}
		
		if (!MissingValue.isMissing(taui)) {
			gradient[pos] -= 2/tau*(taui*expTaui)*freq;
		}
	}
	
	
	/**
	 * Adds the second derivative with respect to the stratum intercept on the diagonal cell
	 * (strataIndex, strataIndex). This method accepts any SymMatrix and indexes its packed array
	 * directly.
	 */
	public void update2ndDerivForIntercept(StatusType status, double epsilon, double eta, double tau, 
			SymMatrix hessian, int strataIndex, double freq, double taui, double expEpsilon,
			double expEta, double expTaui){		
		int pos = PRMUtility.getDenseMatrixPosition(strataIndex, strataIndex);
		
		if (status == StatusType.Failure) {
			hessian.getMatrix()[pos] += -1/Math.pow(tau, 4)*expEpsilon*freq;
		} else if (status == StatusType.RightCensored) {
			hessian.getMatrix()[pos] += -1/Math.pow(tau, 4)*expEpsilon*freq;
		}  else if (status == StatusType.LeftCensored) {
			// The denominator is squared before the zero check, so a nonzero denominator whose
			// square underflows to 0 also falls back to tolerance.
			double denom = 1 - Math.exp(-expEta);
			denom *= denom;
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			// expEta + Math.expm1(-expEta) equals expEta + exp(-expEta) - 1. expm1 keeps precision
			// when expEta is small and exp(-expEta) is close to 1.
			hessian.getMatrix()[pos] += -1/Math.pow(tau, 4)
					*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta, Math.exp(-expEta)), expEta + Math.expm1(-expEta))/denom*freq;
		} else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			denom *= denom;
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			// Square of the first-derivative numerator, the quotient-rule term shared by the
			// intercept, covariate and intercept-covariate blocks.
			double lastItem = Math.pow(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta))-FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)), 2);
			hessian.getMatrix()[pos] += -1/Math.pow(tau, 4)*((Math.exp(-expEta) - Math.exp(-expEpsilon))*(-FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)),expEta - 1) + FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)),expEpsilon - 1)) + lastItem)/denom*freq;
		}
		
		if (!MissingValue.isMissing(taui)) {
			// Subtracting a negative value adds expTaui/tau^4 times freq back onto the diagonal
			// for a row with a taui value.
			hessian.getMatrix()[pos] -= -1/Math.pow(tau, 4)*expTaui*freq;
		}
	}

	
	/**
	 * Fills the cross block between the stratum intercept and each covariate that passes redun.
	 * Each cell is the intercept's second-derivative term times values[i], addressed as (covariate
	 * position, strataIndex).
	 */
	public void update2ndDerivForInterceptAndAlpha(StatusType status, CCBitSet redun,
			int[] index, double[] values, double epsilon, double eta, double tau,
			DenseSymMatrix hessian, int strataIndex, double freq, double taui,
			double expEpsilon, double expEta, double expTaui) {
		
		// Failure and RightCensored rows add the same expression, -expEpsilon/tau^4 times the
		// covariate value.
		if (status == StatusType.Failure) {
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(index[i] + strataOffset
							- 1, strataIndex);
					hessian.getMatrix()[pos] += -1 / Math.pow(tau, 4) * expEpsilon
							* values[i] * freq;
				}
			}
		} else if (status == StatusType.RightCensored) {
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(index[i] + strataOffset
							- 1, strataIndex);
					hessian.getMatrix()[pos] += -1 / Math.pow(tau, 4) * expEpsilon
							* values[i] * freq;
				}
			}
		} else if (status == StatusType.LeftCensored) {
			// The denominator is again squared before the zero check, as in the intercept
			// diagonal.
			double denom = 1 - Math.exp(-expEta);
			denom*=denom;
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(index[i] + strataOffset
							- 1, strataIndex);
					hessian.getMatrix()[pos] += -1/Math.pow(tau, 4) * FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta, Math.exp(-expEta)), expEta + Math.exp(-expEta) - 1)/denom
							*values[i]*freq;
				}
			}
		} else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			denom *= denom;
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			double lastItem = Math.pow(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)), 2);
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(index[i] + strataOffset
							- 1, strataIndex);
					hessian.getMatrix()[pos] += -1/Math.pow(tau, 4)
							*(
									(Math.exp(-expEta) - Math.exp(-expEpsilon))*(-FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)),expEta - 1) + FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)),expEpsilon - 1))
									+ lastItem
							)/denom*values[i]*freq;
				}
			}
		}

		// Mirrors the intercept diagonal's taui term, scaled by each covariate value.
		if (!MissingValue.isMissing(taui)) {
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(index[i] + strataOffset
							- 1, strataIndex);
					hessian.getMatrix()[pos] -= -1 / Math.pow(tau, 4) * expTaui
							* values[i] * freq;
				}
			}
		}
	}
	
	
	/**
	 * Fills the single cell linking the stratum intercept and that stratum's tau. The row index
	 * comes from the Hessian size, as the tau slot does in the gradient.
	 */
	public void update2ndDerivForInterceptAndTau(StatusType status, double epsilon, double eta, double tau,
			DenseSymMatrix hessian, int strataIndex, double freq, double taui, double expEpsilon,
			double expEta, double expTaui) {
		// Example: 10 rows, strataOffset 3, strataIndex 1 gives cell (8, 1).
		int pos = PRMUtility.getDenseMatrixPosition(hessian.getNRows() 
				- (strataOffset - strataIndex), strataIndex);
		
		if (status == StatusType.Failure) {
			hessian.getMatrix()[pos] += -2/Math.pow(tau, 3)*(epsilon*expEpsilon + (expEpsilon - 1))*freq;
		} else if (status == StatusType.RightCensored) {
			hessian.getMatrix()[pos] += -2/Math.pow(tau, 3)*(epsilon*expEpsilon + expEpsilon)*freq;
		}  else if (status == StatusType.LeftCensored) {
			double denom = 1 - Math.exp(-expEta);
			// denom and denom2 are checked separately. denom = 1e-200 keeps its value while its
			// square underflows to 0 and only denom2 becomes tolerance.
			double denom2 = denom * denom;
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			if (denom2 == 0) {
				denom2 = tolerance;
			}
			hessian.getMatrix()[pos] += -2/Math.pow(tau, 3)*(
					eta*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta, Math.exp(-expEta)), expEta + Math.exp(-expEta) - 1)/denom2
					- FuncCompUtil.mulZeroInf(expEta, Math.exp(-expEta))/denom)*freq;
		} else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			double denom2 = denom * denom;
			
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			if (denom2 == 0) {
				denom2 = tolerance;
			}
			// The first part over denom2 is the quotient-rule term and the part over denom is the
			// derivative of the 1/tau^2 factor.
			hessian.getMatrix()[pos] += -2/Math.pow(tau, 3)*(
						(
							(Math.exp(-expEta) - Math.exp(-expEpsilon))*(
									-eta*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)),expEta - 1)+ 
									epsilon*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)),expEpsilon - 1)
							)
							- (FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)))*(
									-eta*FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) + epsilon*FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon))
							)
						)/denom2
						+ (FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)))/denom
					)*freq;
		}

		if (!MissingValue.isMissing(taui)) {
			hessian.getMatrix()[pos] -= -2/Math.pow(tau, 3)*(taui*expTaui + expTaui)*freq;
		}
	}
	
	
	/**
	 * Builds one scalar weight per row, then adds weight*values[i]*values[j] for every pair of
	 * covariates that both pass redun. This is an outer-product update of the covariate block.
	 */
	public void update2ndDerivForAlpha(StatusType status, CCBitSet redun,
			int[] index, double[] values, double epsilon, double eta, double tau,
			DenseSymMatrix hessian, double freq, double taui, double expEpsilon,
			double expEta, double expTaui) {		
		// Keeps NaN for a status outside the four handled, so the outer-product loop would then
		// add NaN into the Hessian.
		double weight = Double.NaN;
		
		if (status == StatusType.Failure) {
			weight = -1/Math.pow(tau, 4)*expEpsilon*freq;
		} else if (status == StatusType.RightCensored) {
			weight = -1/Math.pow(tau, 4)*expEpsilon*freq;
		} else if (status == StatusType.LeftCensored) {
			double denom = 1 - Math.exp(-expEta);
			denom *= denom;
			if (denom == 0) {
				denom = tolerance;
			}
			weight = -1/Math.pow(tau, 4)*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta, Math.exp(-expEta)),expEta + Math.expm1(-expEta))/denom*freq;
		} else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			denom *=denom;
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			double lastItem = Math.pow(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta))-FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)), 2);
			weight = -1/Math.pow(tau, 4)*(
					(Math.exp(-expEta) 
							- Math.exp(-expEpsilon))
							*(-FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)),expEta - 1) 
									+ FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)),expEpsilon - 1)
							) 
							+ lastItem
				)/denom*freq;
		}
		
		
		// The taui term is folded into the weight once, so it reaches every covariate pair without
		// a loop of its own.
		if (!MissingValue.isMissing(taui)) {
			weight -= -1/Math.pow(tau, 4)*expTaui*freq;
		}

		// Covariates are taken from position 1 of index. Each row position iRow pairs only with
		// columns j <= i, so each pair is written once into the symmetric storage.
		for (int i = 1; i < index.length; i += 1) {
			int iRow = index[i] + strataOffset - 1;
			if (PRMUtility.isIn(redun, iRow)) {
				double weightedValue = values[i] * weight;
				// Example: values[1] = 2, values[2] = 3 adds 4w at (p1,p1), 6w at (p2,p1) and 9w
				// at (p2,p2), where p1 and p2 are the covariates' positions.
				for (int j = 1; j <= i; j += 1) {
					int iCol = index[j] + strataOffset - 1;
					if (PRMUtility.isIn(redun, iCol)) {
						int pos = PRMUtility.getDenseMatrixPosition(iRow, iCol);
						hessian.getMatrix()[pos] += weightedValue * values[j];
					}
				}
			}
		}
	}
	
	
	/**
	 * Fills the cells linking each covariate that passes redun with the stratum's tau. Each is the
	 * intercept-tau expression scaled by values[i].
	 */
	public void update2ndDerivForAlphaAndTau(StatusType status, CCBitSet redun,
			int[] index, double[] values, double epsilon, double eta, double tau,
			DenseSymMatrix hessian, int strataIndex, double freq, double taui,
			double expEpsilon, double expEta, double expTaui) {
		// The tau row index comes from the Hessian size, so the matrix must have the same
		// dimension as the gradient for the tau slot to line up.
		int length = hessian.getNRows();
		if (status == StatusType.Failure) {
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					// The cell is (tau row, covariate position). The tau row is the larger index,
					// since it lies in the last strataOffset slots.
					int pos = PRMUtility.getDenseMatrixPosition(length 
							- (strataOffset - strataIndex), strataOffset + index[i] - 1);
					hessian.getMatrix()[pos] += -2/Math.pow(tau, 3)*values[i]*(epsilon*expEpsilon + (expEpsilon - 1))*freq;
				}
			}
		} else if (status == StatusType.RightCensored) {
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(length 
							- (strataOffset - strataIndex), strataOffset + index[i] - 1);
					hessian.getMatrix()[pos] += -2/Math.pow(tau, 3)*values[i]*(epsilon*expEpsilon + expEpsilon)*freq;
				}
			}
		} else if (status == StatusType.LeftCensored) {
			double denom = 1 - Math.exp(-expEta);
			// As in the intercept-tau block, the plain and squared denominators fall back to
			// tolerance independently.
			double denom2 = denom * denom;
			
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			if (denom2 == 0) {
				denom2 = tolerance;
			}
			
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(length 
							- (strataOffset - strataIndex), strataOffset + index[i] - 1);
					hessian.getMatrix()[pos] += -2/Math.pow(tau, 3)*values[i]*(
							eta*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta, Math.exp(-expEta)), expEta + Math.expm1(-expEta))/denom2
							- FuncCompUtil.mulZeroInf(expEta, Math.exp(-expEta))/denom
					)*freq;
				}
			}
		} else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			double denom2 = denom * denom;
			
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			if (denom2 == 0) {
				denom2 = tolerance;
			}
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(length 
							- (strataOffset - strataIndex), strataOffset + index[i] - 1);
					hessian.getMatrix()[pos] += -2/Math.pow(tau, 3)*values[i]*(
							((Math.exp(-expEta) - Math.exp(-expEpsilon))*(
									-eta*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)),expEta - 1)+ 
											epsilon*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)),expEpsilon - 1)
									)
									- (FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)))*(
											-eta*FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) + epsilon*FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon))
									)
							)/denom2
							+ (FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)))/denom
					)*freq;
				}
			}
		}
		
		if (!MissingValue.isMissing(taui)) {
			for (int i = 1; i < index.length; i += 1) {
				if (PRMUtility.isIn(redun, index[i] + strataOffset - 1)) {
					int pos = PRMUtility.getDenseMatrixPosition(length 
							- (strataOffset - strataIndex), strataOffset + index[i] - 1);
					hessian.getMatrix()[pos] -= -2/Math.pow(tau, 3)*values[i]*(taui*expTaui + expTaui)*freq;
				}
			}	
		}
	}
	
	
	/**
	 * Adds the tau-tau diagonal cell for the row's stratum. These terms carry 2/tau^2 and include
	 * the squares of epsilon or eta.
	 */
	public void update2ndDerivForTau(StatusType status, double epsilon, double eta, double tau,
			DenseSymMatrix hessian, int strataIndex, double freq, double taui,
			double expEpsilon, double expEta, double expTaui) {
		// Row and column are the same tau slot. With 10 rows, strataOffset 3 and strataIndex 0,
		// that is cell (7, 7).
		int pos = PRMUtility.getDenseMatrixPosition(hessian.getNRows() - (strataOffset - strataIndex),
				hessian.getNRows() - (strataOffset - strataIndex));
		
		if (status == StatusType.Failure) {
			// With epsilon = 0 the Failure term reduces to 2/tau^2*freq, because every other part
			// is multiplied by epsilon.
			hessian.getMatrix()[pos] += 2/Math.pow(tau, 2)*(epsilon*(2*(1 - epsilon*expEpsilon - expEpsilon) - (expEpsilon - 1)) + 1)*freq;
		} else if (status == StatusType.RightCensored) {
			hessian.getMatrix()[pos] += -2/Math.pow(tau, 2)*epsilon*(2*expEpsilon*(epsilon + 1) + expEpsilon)*freq;
		} else if (status == StatusType.LeftCensored) {
			double denom = 1 - Math.exp(-expEta);
			double denom2 = denom * denom;
			
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			
			if (denom2 == 0) {
				denom2 = tolerance;
			}
			
			// The first part over denom2 comes from the quotient rule and the eta-scaled part over
			// denom from differentiating the tau factor.
			hessian.getMatrix()[pos] += -2/Math.pow(tau, 2)*(
					2*eta*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta, Math.exp(-expEta)), Math.exp(-expEta) + eta*Math.exp(-expEta)
							+ eta*expEta - eta - 1)/denom2
							- eta*FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta))/denom
			)*freq;
		} else if (status == StatusType.IntervalCensored) {
			double denom = Math.exp(-expEta) - Math.exp(-expEpsilon);
			double denom2 = denom * denom;
			
			// A zero denominator falls back to tolerance to avoid division by zero.
			if (denom == 0) {
				denom = tolerance;
			}
			if (denom2 == 0) {
				denom2 = tolerance;
			}
			// The quotient-rule part is doubled by the *2 before dividing by denom2. The squared
			// eta/epsilon difference is the square of the tau gradient's numerator.
			hessian.getMatrix()[pos] += -2/Math.pow(tau, 2)*(
					((Math.exp(-expEta) - Math.exp(-expEpsilon))*(
							eta*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)),eta - eta*expEta + 1)
							- epsilon*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)),epsilon - epsilon*expEpsilon + 1)
					) + Math.pow(eta*FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - epsilon*FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)), 2))*2/denom2
					+ (FuncCompUtil.mulZeroInf(expEta,Math.exp(-expEta)) - FuncCompUtil.mulZeroInf(expEpsilon,Math.exp(-expEpsilon)))/denom 
			)*freq;
		}
		
		// The taui term has the same shape as the RightCensored term, with taui and expTaui in
		// place of epsilon and expEpsilon, and is subtracted.
		if (!MissingValue.isMissing(taui)) {
			hessian.getMatrix()[pos] -= -2/Math.pow(tau, 2)*taui*(2*expTaui*(taui + 1) + expTaui)*freq;
		}
	}
	
	
	/**
	 * Computes density function value
	 *
	 * @param		epsilon						log value of t
	 * @param		expEpsilon					The value of expEpsilon.
	 * @param		tau							Estimation of the scale parameter
	 *
	 * @return		Density function value double
	 */
	@Override
	public double getDensityFunction(double epsilon, double expEpsilon, double tau){
		// Computed as one exp of the difference rather than exp(epsilon)*exp(-expEpsilon). That
		// way a large expEpsilon cannot make the product 0 times a large number; the result is
		// divided by tau squared. Example: epsilon = 0, expEpsilon = 1, tau = 1 gives e^-1 ≈
		// 0.368.
		return Math.exp(epsilon - expEpsilon)/(tau*tau);
	}
	
	
	/**
	 * Computes survivor function value
	 *
	 * @param		expEpsilon					The value of expeEpsilon, t = e^epsilon
	 *
	 * @return		Survivor function value double
	 */
	@Override
	public double getSurvivorFunction(double expEpsilon){
		// Survivor probability exp(-expEpsilon). Example: expEpsilon = 2 gives about 0.135.
		double ret = Math.exp(-expEpsilon);
		// exp underflows to 0 once expEpsilon exceeds roughly 745. The fallback keeps Math.log of
		// the result finite in getLL.
		if (ret == 0) {
			ret = tolerance;
		}
		return ret;
	}
}
