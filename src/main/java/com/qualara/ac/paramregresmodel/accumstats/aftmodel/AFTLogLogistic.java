/*
 * Computes the log-logistic accelerated-failure-time pieces for one observation: its
 * log-likelihood contribution, density and survivor values, and first and second derivative terms
 * in the location parameters (intercept and alpha coefficients) and the scale tau. The caller
 * passes a StatusType together with epsilon, eta and their exponential counterparts to getLL,
 * update1stDeriv and update2ndDeriv. The update methods scale each tau-free derivative term by
 * freq and hand it to FuncUpdateGradientAndHessian, which places it in the gradient or Hessian
 * entries for the stratum intercept, the listed covariates and the tau slot. When an exponential
 * has overflowed to infinity, each method switches to a closed-form limit, and a non-missing taui
 * conditions the result on surviving past that point.
 */
package com.qualara.ac.paramregresmodel.accumstats.aftmodel;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramregresmodel.accumstats.AFTDistFunc;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.FuncUpdateGradientAndHessian;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

public class AFTLogLogistic extends AFTDistFunc {

	/**
	 * Floor substituted for zero denominators in calculate1stDerivTau and calculate2ndDerivTau.
	 * The single constructor always overwrites the Double.MIN_VALUE default with minValue; getLL
	 * does not read this field because its own tolerance parameter shadows it.
	 */
	private double tolerance = Double.MIN_VALUE;
	public AFTLogLogistic(double minValue, int strataOffset) {
		super(strataOffset);
		tolerance = minValue;
	}

	/**
	 * Returns freq times the log of the observation's likelihood piece: log density for a failure,
	 * log S(epsilon) for right censoring, log(1 - S(eta)) for left censoring and log(S(epsilon) -
	 * S(eta)) for an interval. Example: a failure with expEpsilon = 1 and tau = 1 has density
	 * 1/(1·2·2) = 0.25, so with freq = 2 the result is 2·ln 0.25 ≈ -2.77.
	 */
	@Override
	public double getLL(StatusType stutusType, double epsilon, double eta, double tau, 
			double freq, double taui, double expEpsilon, double expEta, double expTaui, double tolerance) {
		double ret = Double.NaN;
		
		double tmp = 0.0;
		if (StatusType.Failure == stutusType) {
			// For large expEpsilon the density expEpsilon/(tau²(1+expEpsilon)²) approaches
			// 1/(tau²·expEpsilon), so its log is written with epsilon standing for log expEpsilon
			// instead of dividing infinity by infinity.
			if (Double.isInfinite(expEpsilon)) {
				tmp = -Math.log(tau * tau) - epsilon;
			} else {
				double temp = getDensityFunction(epsilon, expEpsilon, tau);
				// A density that underflows to exactly zero is replaced by the tolerance argument
				// so the log stays finite; the censoring branches below use the same guard.
				tmp = Math.log(temp == 0.0 ? tolerance : temp);
			}
		}
		else if (StatusType.RightCensored == stutusType) {
			if (Double.isInfinite(expEpsilon)) {
				// S = 1/(1+expEpsilon) tends to 1/expEpsilon, so log S is taken as -epsilon.
				tmp =  -epsilon;
			} else {
				double temp = getSurvivorFunction(expEpsilon);
				tmp =  Math.log(temp == 0.0 ? tolerance : temp);
			}
		}
		else if (StatusType.LeftCensored == stutusType) {
			if (Double.isInfinite(expEta)) {
				// An infinite expEta makes S(eta) zero, so 1 - S is 1 and its log is 0.
				tmp =  0.0;
			} else {
				double temp = (1.0 - getSurvivorFunction(expEta));
				tmp =  Math.log(temp == 0.0 ? tolerance: temp);
			}
		}
		else if (StatusType.IntervalCensored == stutusType) {
			if (Double.isInfinite(expEpsilon) && Double.isInfinite(expEta)) {
				tmp =  0.0;
			} else if (Double.isInfinite(expEta)) {
				// When the upper bound overflows, its survivor term is treated as zero. The
				// difference is rewritten as S(epsilon)(1 - exp(epsilon-eta)) to avoid
				// overflow.
				tmp =  Math.log(1.0 - Math.exp(epsilon - eta)) - Math.log1p(expEpsilon);
				
			} else {
				double temp = (getSurvivorFunction(expEpsilon) - getSurvivorFunction(expEta));
				tmp =  Math.log(temp == 0.0 ? tolerance: temp);
			} 
		}
		
		ret = tmp * freq;
		// A non-missing taui divides the likelihood by the survivor value at taui, which subtracts
		// freq·log S(expTaui).
		if (!MissingValue.isMissing(taui)) {
			ret -= Math.log(getSurvivorFunction(expTaui)) * freq;
		}
		
		return ret;
	}

	/**
	 * The alpha weight goes both to the stratum intercept at strataIndex and, through index,
	 * values and redun, to the covariate entries, so the intercept and coefficients get the same
	 * per-observation factor; the tau weight goes to the stratum's scale entry. Multiplying by
	 * freq makes a row of frequency k count as k identical rows.
	 */
	@Override
	public void update1stDeriv(StatusType stutusType, 
			CCBitSet redun, int[] index, double[] values, double epsilon, double eta, double tau, 
			double[] gradient, int strataIndex, double freq, 
			double taui, double expEpsilon, double expEta, double expTaui) {
		double weight = calculate1stDerivAlpha(stutusType,  epsilon, eta, tau, taui, expEpsilon, expEta, expTaui)* freq;
		FuncUpdateGradientAndHessian.update1stDerivForIntercept(gradient, weight, strataIndex);
		FuncUpdateGradientAndHessian.update1stDeriveForAlpha(redun, index, values, gradient, weight, strataOffset);

		weight = calculate1stDerivTau(stutusType,  epsilon, eta, tau, taui, expEpsilon, expEta, expTaui) * freq ;
		FuncUpdateGradientAndHessian.update1stDeriveForTau(gradient, weight, strataOffset, strataIndex);
	}

	/**
	 * Fills the Hessian in three groups: the alpha-alpha weight for the intercept diagonal, the
	 * covariate block and the intercept-covariate cross terms; the alpha-tau weight for the
	 * intercept-tau and covariate-tau entries; and the tau-tau weight for the scale diagonal.
	 */
	@Override
	public void update2ndDeriv(StatusType stutusType, 
			CCBitSet redun, int[] index, double[] values, double epsilon, double eta, double tau, 
			DenseSymMatrix hessian, int strataIndex, double freq, 
			double taui, double expEpsilon, double expEta, double expTaui) {
		double weight = calculate2ndDerivAlpha(stutusType,  epsilon, eta, tau,  taui, expEpsilon, expEta, expTaui) * freq;
		FuncUpdateGradientAndHessian.updateForIntercept(hessian, weight, strataIndex);
		FuncUpdateGradientAndHessian.updateForAlpha(hessian.getMatrix(), index, redun, values, weight, strataOffset);
		FuncUpdateGradientAndHessian.updateInterceptAndAlpha(hessian.getMatrix(), index, redun, values, weight, strataOffset, strataIndex);
		
		weight = calculate2ndDerivAlphaAndTau(stutusType,  epsilon, eta, tau, taui, expEpsilon, expEta, expTaui) *freq ;
		FuncUpdateGradientAndHessian.updateForInterceptAndTau(hessian, weight, strataOffset, strataIndex);
		FuncUpdateGradientAndHessian.updateForAlphaAndTau(hessian, redun, index, values, weight, strataOffset, strataIndex);
		
		weight = calculate2ndDerivTau(stutusType,  epsilon, eta, tau, taui, expEpsilon, expEta, expTaui) * freq ;
		FuncUpdateGradientAndHessian.updateForTau(hessian, weight, strataOffset, strataIndex);
		
	}
	
	//second derivative term with respect to tau
	public double calculate2ndDerivTau(StatusType deltaTerm, double epsilon, double eta, double tau, 
			double taui, double expEpsilon, double expEta, double expTaui){
		
		// epEp and etEt pair each bound with its exponential through FuncCompUtil.mulZeroInf; they
		// are computed once and reused by every branch, which build a tau-free value that is
		// scaled only at the end.
		double epEp = FuncCompUtil.mulZeroInf(epsilon, expEpsilon); //(epsilon * expEpsilon)
		double etEt = FuncCompUtil.mulZeroInf(eta, expEta); //(eta * expEta)
		double ret=0;
		if (StatusType.Failure == deltaTerm) {
			if (Double.isInfinite(expEpsilon)) {
				ret=3.0*epsilon-1.0;
			} else {
				ret+=2.0*(FuncCompUtil.mulZeroInf (epsilon, (expEpsilon*expEpsilon)) 
						+ 2.0*FuncCompUtil.mulZeroInf(epsilon*epsilon, expEpsilon)-epsilon)/((expEpsilon+1)*(expEpsilon+1));
				ret+= epsilon*(expEpsilon-1.0)/(1.0+expEpsilon) -1.0;
			}
		}
		else if (StatusType.RightCensored == deltaTerm){
			if (Double.isInfinite(expEpsilon)) {
				ret=3.0*epsilon;
			} else {
				ret+=2.0*FuncCompUtil.mulZeroInf(epEp,(expEpsilon+epsilon+1.0) )/((expEpsilon+1.0)*(expEpsilon+1.0));
				ret+=epEp/(expEpsilon+1.0);
			}
		}
		else if (StatusType.LeftCensored == deltaTerm){
			if (Double.isInfinite(expEta)) {
				ret=0.0;
			} else {
				ret-=FuncCompUtil.mulZeroInf(2.0*eta,(expEta-etEt+1.0))/((1.0+expEta)*(1.0+expEta))+eta/(1.0+expEta);
			}
		}
		else if (StatusType.IntervalCensored == deltaTerm) {
			if (Double.isInfinite(expEpsilon) &&Double.isInfinite(expEta)) {
				ret=0.0;
			} else if (Double.isInfinite(expEta)) {
				// When only the upper bound has overflowed, the limit is the right-censored term
				// at epsilon.
				ret=2.0*FuncCompUtil.mulZeroInf(epEp,(expEpsilon+epsilon+1.0))/((expEpsilon+1.0)*(expEpsilon+1.0))+epEp/(expEpsilon+1.0);
			} else {
				// zero denominators are replaced by the tolerance
				double denom = (expEpsilon - expEta);
				// Equal exponentials would make every quotient below divide by zero, so the field
				// tolerance is substituted here, and the combined denominators denomEta and
				// denomEp get the same guard.
				if(denom==0)
					denom=tolerance;
		
				double ep1=(1+expEpsilon);
				double et1=(1+expEta);
				double epMet=(expEpsilon - expEta);
				
				double denomEta=et1*et1*denom*denom;
				if(denomEta==0)
					denomEta=tolerance;
				
				double denomEp=ep1*ep1*denom*denom;
				if(denomEp==0)
					denomEp=tolerance;
				
				// The interval term is four quotients over et1 or ep1 and the squared difference,
				// doubled, plus a first-order quotient over et1·ep1·denom.
				double temp=(FuncCompUtil.mulZeroInf(etEt,ep1) + FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(eta*eta,expEta), ep1) + FuncCompUtil.mulZeroInf(epEp , etEt)) *epMet; 
				ret+=temp/et1/denom/denom;
		 
				temp = FuncCompUtil.mulZeroInf(etEt,ep1) * (FuncCompUtil.mulZeroInf(etEt, epMet) +FuncCompUtil.mulZeroInf((epEp-etEt), et1));
				ret-=temp/denomEta;
				
				temp=(FuncCompUtil.mulZeroInf(epEp,et1) + FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(epsilon*epsilon,expEpsilon), et1) + epEp*etEt) * epMet; 
				ret-=temp/ep1/denom/denom ;
				 
				temp = FuncCompUtil.mulZeroInf(epEp,et1) * (FuncCompUtil.mulZeroInf(epEp,epMet) + FuncCompUtil.mulZeroInf((epEp-etEt) ,ep1));
				ret+=temp/ denomEp;
				
				ret*=2;
				
				ret+=( FuncCompUtil.mulZeroInf(etEt , ep1*ep1) - FuncCompUtil.mulZeroInf(epEp, et1*et1))/(et1*ep1*denom);
			}
		}
		
		// Truncation at taui subtracts the right-censored expression evaluated at taui and
		// expTaui.
		if (!MissingValue.isMissing(taui)) {
			ret-=2*FuncCompUtil.mulZeroInf(taui,expTaui)*(expTaui+taui+1)/((expTaui+1)*(expTaui+1));
			ret-=FuncCompUtil.mulZeroInf(taui,expTaui)/(expTaui+1);
		}
		
		// The common factor -2/tau² is applied after all terms, so none of the branches above
		// depend on tau.
		ret*=-2/ Math.pow(tau, 2.0);
		return ret;
	}
	
	//mixed second derivative term with respect to alpha and tau
	public double calculate2ndDerivAlphaAndTau(StatusType deltaTerm, double epsilon, double eta, double tau, 
			double taui, double expEpsilon, double expEta, double expTaui) {
		
		// Mixed alpha-tau term: the branches build a tau-free value from ep1 = expEpsilon+1, eta1
		// = expEta+1 and their squares, and the result is scaled by -2/tau³ at the end.
		double eta1= expEta+1;
		double ep1=expEpsilon+1;
		double eta1Pow=eta1*eta1;
		double ep1Pow=ep1*ep1;
		double ret=0;
		if (StatusType.Failure == deltaTerm) {
			if (Double.isInfinite(expEpsilon)) {
				ret=1;
			} else {
				ret+=2*FuncCompUtil.mulZeroInf(epsilon, expEpsilon)/ep1Pow+(expEpsilon-1)/ep1;
			}
		}
		
		else if (StatusType.RightCensored == deltaTerm){
			if (Double.isInfinite(expEpsilon)) {
				ret=1;
			} else {
				ret+=FuncCompUtil.mulZeroInf(epsilon, expEpsilon)/ep1Pow+expEpsilon/ep1;
			}
			
		}
		
		else if (StatusType.LeftCensored == deltaTerm){
			if (Double.isInfinite(expEta)) {
				ret=0.0;
			} else {
				ret+=FuncCompUtil.mulZeroInf(eta,expEta)/eta1Pow-1.0/eta1;
			}
		}
		
		else if (StatusType.IntervalCensored == deltaTerm) {
			if (Double.isInfinite(expEpsilon) && Double.isInfinite(expEta)) {
				// With both exponentials infinite, the interval branch returns 1.0 before scaling.
				ret=1.0;
			} else if (Double.isInfinite(expEta)) {
				ret=epsilon* expEpsilon/Math.pow(1+expEpsilon,2) + expEpsilon/(1+expEpsilon);
			}
			else {
				double temp=(FuncCompUtil.mulZeroInf(epsilon,expEpsilon)+  FuncCompUtil.mulZeroInf(eta, expEta) +  FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(epsilon,expEpsilon ), expEta*expEta)
						+ FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(eta, expEta), expEpsilon*expEpsilon) + 2*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(epsilon,expEpsilon ), expEta)
						+2*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(eta,expEta ), expEpsilon));
				// The finite interval case is temp over (ep1·eta1)² plus (expEpsilon·expEta -
				// 1)/(ep1·eta1).
				ret +=temp/(ep1Pow*eta1Pow);
			
				ret += (FuncCompUtil.mulZeroInf(expEpsilon, expEta) -1)/(ep1*eta1);
			}
		}
		
		
		// Truncation at taui subtracts the right-censored form of this term evaluated at taui and
		// expTaui.
		if (!MissingValue.isMissing(taui)) {
			ret-= taui*expTaui/((1+expTaui)*(1+expTaui)) +expTaui/(1+expTaui);
		}
		
		ret*=-2/ Math.pow(tau, 3.0);
		
		return ret;
	}
	
	/**
	 * Log-logistic density in exponential form, expEpsilon/(tau²(1+expEpsilon)²); epsilon is
	 * accepted but not read. Example: expEpsilon = 3 and tau = 2 give 3/(4·16) ≈ 0.047. An
	 * infinite expEpsilon gives infinity over infinity, which is NaN, so getLL branches before
	 * calling it.
	 */
	@Override
	public double getDensityFunction(double epsilon, double expEpsilon,
			double tau) {
		double ret = Double.NaN;
		ret=  expEpsilon/(tau*tau*(1+expEpsilon)*(1+expEpsilon));
		
		return ret;
	}

	/**
	 * S = 1/(1+expEpsilon) is 1 at expEpsilon = 0, 0.5 at 1, and exactly 0 when expEpsilon is
	 * infinite.
	 */
	@Override
	public double getSurvivorFunction(
			double expEpsilon) {
		double  ret = Double.NaN;
		//log-logistic survivor function
		ret = 1 / (1 + expEpsilon);
		return ret;
	}
	//first derivative term with respect to alpha
	public double calculate1stDerivAlpha(StatusType deltaTerm, double epsilon, double eta, double tau,
			double taui, double expEpsilon, double expEta, double expTaui){
		// First derivative in alpha, built tau-free per status and then scaled by 1/tau². Example:
		// a failure with expEpsilon = 3 gives (3-1)/(3+1) = 0.5, and tau = 2 turns it into 0.125.
		// Infinite exponentials use the limits 1 for failure and right censoring and 0 for left
		// censoring.
		double ret = 0.0;
		if (StatusType.Failure == deltaTerm) {
			if (Double.isInfinite(expEpsilon)) {
				ret = 1.0;
			} else {
				ret += (expEpsilon - 1.0) / (expEpsilon + 1.0);
			}
		}
		else if (StatusType.RightCensored == deltaTerm) {
			if (Double.isInfinite(expEpsilon)) {
				ret=1.0;
			} else {
				ret += (expEpsilon / (expEpsilon + 1.0));
			}
		}
		else if (StatusType.LeftCensored == deltaTerm){
			if (Double.isInfinite(expEta)) {
				ret=0;
			} else {
				ret-=1.0 / (expEta+1);
			}
		}
		else if (StatusType.IntervalCensored == deltaTerm) {
			if (Double.isInfinite(expEpsilon) && Double.isInfinite(expEta)) {
				ret=1.0;
			} else if (Double.isInfinite(expEta)) {
				ret=expEpsilon/(1.0+expEpsilon);
			}
			else {
				// This equals (1+expEpsilon)(1+expEta), which stays at least 1 whenever both
				// exponentials are non-negative.
				double denom = (expEpsilon * expEta + expEta + expEpsilon+1);
				ret+=(FuncCompUtil.mulZeroInf(expEpsilon, expEta) -1)/denom;
			}
			
	
		}
		
		// Truncation at taui subtracts the right-censored term expTaui/(1+expTaui).
		if (!MissingValue.isMissing(taui)) {
			ret-=expTaui/(1+expTaui);
		}
		ret *= 1/ Math.pow(tau, 2.0);
		
		return ret;
	}
	//first derivative term with respect to tau
	public double calculate1stDerivTau(StatusType deltaTerm, double epsilon, double eta, double tau,
			double taui, double expEpsilon, double expEta, double expTaui){
		// First derivative in tau, computed tau-free per status and multiplied by 2/tau at the
		// end.
		double ret = 0.0;
		if (StatusType.Failure == deltaTerm) {
			if (Double.isInfinite(expEpsilon)) {
				ret = epsilon - 1.0;
			} else {
				ret += (FuncCompUtil.mulZeroInf(epsilon, expEpsilon) - epsilon) / (expEpsilon + 1.0) -1.0;
			}
		}
		
		else if (StatusType.RightCensored == deltaTerm){
			if (Double.isInfinite(expEpsilon)) {
				ret=epsilon;
			} else {
				ret+=FuncCompUtil.mulZeroInf(epsilon, expEpsilon)/(expEpsilon + 1.0);
			}
			
		}
		
		else if (StatusType.LeftCensored == deltaTerm){
			if (Double.isInfinite(expEta)) {
				ret=0.0;
			} else {
				ret-=eta /(expEta + 1.0);
			}
		}
		
		else if (StatusType.IntervalCensored == deltaTerm) {
			if (Double.isInfinite(expEpsilon) && Double.isInfinite(expEta)) {
				ret=0.0;
			} else if (Double.isInfinite(expEta)) {
				ret=epsilon*expEpsilon/(1+expEpsilon);
			}
			else {
				// This expands to (expEpsilon - expEta)(1+expEpsilon)(1+expEta), which is zero
				// only when the two exponentials are equal; in that case the field tolerance
				// replaces it.
				double denom = FuncCompUtil.mulZeroInf(expEpsilon*expEpsilon, expEta) + expEpsilon * expEpsilon
						+ expEpsilon- FuncCompUtil.mulZeroInf(expEta*expEta, expEpsilon) - expEta * expEta -expEta;
				if(denom==0)
					denom=tolerance;
	
				// The numerator expands to eta·expEta·(1+expEpsilon)² -
				// epsilon·expEpsilon·(1+expEta)².
				double temp = FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(eta, expEta), expEpsilon*expEpsilon) +
				2*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(eta, expEta), expEpsilon) + FuncCompUtil.mulZeroInf ( eta, expEta) -
				FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(epsilon, expEpsilon),expEta *expEta) -2*FuncCompUtil.mulZeroInf(FuncCompUtil.mulZeroInf(epsilon, expEpsilon),expEta) -FuncCompUtil.mulZeroInf ( epsilon, expEpsilon);
				ret+=temp/denom;
			}
	
		}
		
		if (!MissingValue.isMissing(taui)) {
			ret-=FuncCompUtil.mulZeroInf(taui,expTaui)/(1+expTaui);
		}
		ret=2*ret/tau;
		return ret;
	}

	//second derivative term with respect to alpha
	public double calculate2ndDerivAlpha(StatusType deltaTerm, double epsilon, double eta, double tau,
			double taui, double expEpsilon, double expEta, double expTaui){
		// Unlike the other derivative methods, each branch applies its own 1/tau⁴ factor and
		// nothing is rescaled at the end. Example: a failure with expEpsilon = 1 and tau = 1 gives
		// -2·1/4 = -0.5; infinite exponentials use the limit 0.
		double ret = 0.0;
		if (StatusType.Failure == deltaTerm) {
			if (Double.isInfinite(expEpsilon)) {
				ret = 0.0;
			} else {
				ret += - 2/ Math.pow(tau, 4.0)* expEpsilon / Math.pow(1 + expEpsilon, 2.0);
			}
		}
		else if (StatusType.RightCensored == deltaTerm){
			if (Double.isInfinite(expEpsilon)) {
				ret=0.0;
			} else {
				ret+=-1.0/ Math.pow(tau, 4.0)*expEpsilon/ Math.pow((expEpsilon + 1), 2.0);
			}
			
		}
		else if (StatusType.LeftCensored == deltaTerm){
			if (Double.isInfinite(expEta)) {
				ret=0.0;
			} else {
				ret+=-1.0/ Math.pow(tau, 4.0)* expEta/ Math.pow((expEta + 1) ,2.0);
			}
		}
		else if (StatusType.IntervalCensored == deltaTerm) {
			if (Double.isInfinite(expEpsilon) && Double.isInfinite(expEta)) {
				ret=0.0;
			} else if (Double.isInfinite(expEta)) {
				// This branch returns the limit as the upper bound's survivor term vanishes.
				ret=-1.0/ Math.pow(tau, 4.0)*expEpsilon/ Math.pow((expEpsilon + 1), 2.0);
				}
			else {
				// Over (1+expEpsilon)²(1+expEta)², the numerator combines both bound terms with a
				// 4·expEpsilon·expEta cross term.
				double denom = Math.pow((1 + expEpsilon), 2.0) * Math.pow((1 + expEta), 2.0);
				double num = expEpsilon + expEta + FuncCompUtil.mulZeroInf(expEpsilon*expEpsilon, expEta ) +FuncCompUtil.mulZeroInf(expEta*expEta,expEpsilon)+ 4 * FuncCompUtil.mulZeroInf(expEpsilon, expEta);
				ret+=-1/ Math.pow(tau, 4.0)*num/denom;
			}
		}
		
		
		if (!MissingValue.isMissing(taui)) {
			// Subtracting a negative quantity here adds expTaui/(tau⁴(1+expTaui)²).
			ret-=-1/ Math.pow(tau, 4.0)*expTaui / Math.pow((1+expTaui), 2.0);

		}		
		return ret;
	}
}
