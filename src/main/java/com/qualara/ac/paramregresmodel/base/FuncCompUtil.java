/*
 * Provides stateless numeric helpers for parametric survival regression: turning a record's time,
 * status and predictor values into arrays; evaluating survival, hazard and log-hazard expressions
 * for exponential, Weibull, log-normal and log-logistic forms; and computing log-gamma terms with
 * derivatives through the chain rule on tau. No state is kept between calls. The log-normal and
 * log-logistic hazards call the matching survival function, so its guards against zero and
 * overflow carry over. The two gamma helpers throw ACException when a requested derivative is NaN.
 */
package com.qualara.ac.paramregresmodel.base;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramregresmodel.i18n.Messages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.List;

public class FuncCompUtil {
	
	/**
	 * Returns {lnGamma(1/theta), first tau term, second tau term}. Slots that funcInd does not
	 * request keep NaN, so funcInd 0 fills only slot 0 and funcInd 1 fills slots 0 and 1.
	 */
	@SuppressWarnings("unused")
	public static double[] computeTauFunc4ExpOmiga(double theta, int funcInd){
		double[] result = ArrayUtils.newArray(Double.NaN, 3);
		
		double lnGamma_theta = Double.NaN;
		double Dlnga_theta = Double.NaN;
		double tau_lnGamma_theta = Double.NaN;
		double tau_Dlnga_theta = Double.NaN;
		double tau_DDlnga_theta = Double.NaN;
		
		lnGamma_theta = DistributionFunctions.spssdnlgam(1/theta);
		Dlnga_theta = MathFun.digamma(1/theta);
		double tmp_DDlnga_theta = MathFun.trigamma(1/theta);
		/// 注意，下面这个量不对tau微分，没有使用tau的链式法则.
		tau_lnGamma_theta = lnGamma_theta;
		
		// 下面，是对tau微分，用到了链式法则.
		if(funcInd==1 || funcInd==2){
			// -1/theta equals d(1/theta)/dtau when theta = exp(tau), which turns digamma into the
			// chain-rule derivative of lnGamma(1/theta). A NaN aborts with GAMMA_FUNC_OUT_RANGE
			// instead of reaching the caller.
			tau_Dlnga_theta = Dlnga_theta*(-1/theta);
			if (Double.isNaN(tau_Dlnga_theta)) {
				throw new ACException(Messages.GAMMA_FUNC_OUT_RANGE);
			}
			result[1] = tau_Dlnga_theta;
		}
		
		if(funcInd==2){
			// For theta = 1, with digamma(1) ≈ -0.5772 and trigamma(1) ≈ 1.6449, this gives
			// (1.6449 + 0.3332) - 0.5772 ≈ 1.4009.
			tau_DDlnga_theta = (tmp_DDlnga_theta+Dlnga_theta*Dlnga_theta)*(1/theta)*(1/theta)+Dlnga_theta*(1/theta);
			if (Double.isNaN(tau_DDlnga_theta)) {
				throw new ACException(Messages.GAMMA_FUNC_OUT_RANGE);
			}
			result[2] = tau_DDlnga_theta;
		}
		// Slot 0 is not checked for NaN, so an out-of-range log-gamma value is returned rather
		// than thrown.
		result[0] = tau_lnGamma_theta;
		
		return result;
	}
	
	/**
	 * Uses the same three slots as computeTauFunc4ExpOmiga, but every gamma function is evaluated
	 * at 1/theta + delta. The chain factor stays -1/theta because delta is held constant in tau.
	 */
	@SuppressWarnings("unused")
	public static double[] computeTauFunc4ExpOmigaAndDelta(double theta, double delta, int funcInd){
		double[] result = ArrayUtils.newArray(Double.NaN, 3);
		
		double lnGamma_theta_delta = Double.NaN;
		double Dlnga_theta_delta = Double.NaN;
		double tau_lnGamma_theta_delta = Double.NaN;
		double tau_Dlnga_theta_delta = Double.NaN;
		double tau_DDlnga_theta_delta = Double.NaN;
		
		lnGamma_theta_delta = DistributionFunctions.spssdnlgam(1/theta+delta);
		Dlnga_theta_delta = MathFun.digamma(1/theta+delta);
		double tmp_DDlnga_theta_delta = MathFun.trigamma(1/theta+delta);
		/// 注意，下面这个量不对tau微分，没有使用tau的链式法则.
		tau_lnGamma_theta_delta =  lnGamma_theta_delta;
		// 下面，是对tau微分，用到了链式法则.
		if(funcInd==1 || funcInd==2){
			tau_Dlnga_theta_delta = Dlnga_theta_delta*(-1/theta);
			if (Double.isNaN(tau_Dlnga_theta_delta)) {
				throw new ACException(Messages.GAMMA_FUNC_OUT_RANGE);
			}
			result[1] = tau_Dlnga_theta_delta;
		}
		if(funcInd==2){
			tau_DDlnga_theta_delta = (tmp_DDlnga_theta_delta+Dlnga_theta_delta*Dlnga_theta_delta)*(1/theta)*(1/theta)+Dlnga_theta_delta*(1/theta);
			if (Double.isNaN(tau_DDlnga_theta_delta)) {
				throw new ACException(Messages.GAMMA_FUNC_OUT_RANGE);
			}
			result[2] = tau_DDlnga_theta_delta;
		}
		result[0] = tau_lnGamma_theta_delta;
		
		return result;
	}
	
	/**
	 * Splits a list of RealVal times into interval starts t1 and ends t2, where each interval
	 * starts at the previous time and the first starts at 0. For example, [3, 5, 9] gives t1 = [0,
	 * 3, 5] and t2 = [3, 5, 9]. The list must be non-empty, because t1[0] is written before the
	 * loop.
	 */
	public static List<double[]> recTimeTransfer(DataVal record){
	    List<double[]> result = new ArrayList<double[]>();
		ListVal timesVal = (ListVal)record;
		int timeSize = timesVal.size();
		double[] t1 = new double[timeSize];
		double[] t2 = new double[timeSize];
		t1[0] = 0;
		for(int i=0; i<timeSize; i++){
			t2[i]=((RealVal)timesVal.getElement(i)).getVal();
			if (i<timeSize-1) {
				t1[i+1] = t2[i];
			}
		}
		result.add(t1);
		result.add(t2);
		
		return result;
	}
	
	/**
	 * 将状态列表转换成状态值：Failure为1，其他为0.
	 */
	public static int[] recStatusTransfer(DataVal record){
	    ListVal statusValList = (ListVal)record;
		int[] status = ArrayUtils.newArray(0, statusValList.size());
		for (int i=0; i<statusValList.size(); i++) {
			// The value is truncated to int before it is compared with the Failure ordinal, so a
			// fractional code such as 2.7 is compared as 2.
			if((int)((RealVal)statusValList.getElement(i)).getVal()==StatusType.Failure.ordinal()){
				status[i]=1;
			}else{
				status[i]=0;
			}
		}
		return status;
	}
	
	public static double recPredictorTransfer(DataVal pred){
		// Throws ClassCastException unless pred is a RealVal.
		double predRecord = ((RealVal)pred).getVal();
		
		return predRecord;
	}
	
	
	@SuppressWarnings("unused")
	public static double weibullFunctionS(double alpha, double sigma, double theta,
			double t, double gamma){
		double result = Double.NaN;
		
		double beta = 1/sigma;
		// This is the Weibull survival exp(-(t/alpha)^(1/sigma)). For alpha = 2, sigma = 0.5 and t
		// = 2 it gives exp(-1) ≈ 0.368.
		result = Math.exp(-Math.pow(t/alpha, beta));
		if (Double.isInfinite(result)) {
			double alpha_beta = Math.pow(alpha, beta);
			// 这里 t/alpha趋向与0，Double乘法.
			if (Double.isInfinite(alpha_beta) && t < alpha) {
				result = 1;
			}else{
				result = Math.exp(Math.pow(Math.pow(t, sigma)/Math.exp(gamma), beta*beta));
			}
		}
		
		return result;
	}
	
	@SuppressWarnings("unused")
	public static double weibullFuntionH(double alpha, double sigma, double theta,
			double t, double gamma){
		double result = Double.NaN;
		
		result = ((1/sigma)/alpha)*
				(Math.pow(t, (1/sigma)))/
				(Math.exp(gamma*(Math.pow((1/sigma), 2))))/
				((t/alpha));
		
		return result;
	}
	
	public static double weibullLogFunctionH(double alpha, double sigma, double theta,
			double t, double gamma){

		double result = Double.NaN;
		
		double beta = 1/sigma;
        // Log of the Weibull hazard beta t^(beta-1) / alpha^beta, summed in logs so no power is
        // formed; theta and gamma are not used. For alpha = 1, sigma = 0.5 (beta = 2) and t = 3 it
        // gives ln 2 + ln 3 ≈ 1.792.
        result = Math.log(beta) + (beta-1)*Math.log(t) - beta*Math.log(alpha);
        
        return result;
	}
	
	
	/**
	 * Clamps +/-Infinity to +/-Double.MAX_VALUE; NaN and finite values pass through unchanged.
	 */
	public static double replaceInfinite(double x){
		if (Double.isInfinite(x)) {
			if (x>0) {
				x=Double.MAX_VALUE;
			}else{
				x=-Double.MAX_VALUE;
			}
		}
		return x;
	}
	
	/*
	 * 单纯的x*y在x或y为Infinite时候，可能会出现NaN，这里将0与Infinite的乘积取为0.
	 */
	public static double mulZeroInf(double a, double b){
		double res=0;
		if(a==0 && Double.isInfinite(b)){
			res = 0;
		}
		else if(Double.isInfinite(a) && b==0){
			res = 0;
		}
		else{
			// Only an exact zero times infinity is special-cased. NaN inputs still give NaN, and
			// finite products can still overflow to infinity.
			res = a*b;
		}
		return res;
	}
	
	@SuppressWarnings("unused")
	public static double exponentialFunctionH(double gamma){
		double result = Double.NaN;
		
		// exp(-gamma) is a hazard that does not depend on t. exponentialLogFunctionH returns its
		// log, -gamma, without calling exp.
		result = Math.exp(-(gamma));
		
		return result;
	}
	
	public static double exponentialLogFunctionH(double gamma){
		double result = Double.NaN;
		
		result = -(gamma);
		
		return result;
	}
	
	public static double exponentialFunctionS(double hValue, double t){
		double result = Double.NaN;
		
		// For h = 0.5 and t = 2 this gives exp(-1) ≈ 0.368.
		result = Math.exp(-hValue*t);
		
		return result;
	}
	
	@SuppressWarnings("unused")
	public static double logNormalFunctionS(double t, double gamma, double sigma){
		double result = Double.NaN;
		
		// t = 0 is replaced by the smallest positive double, so Math.log(t) stays finite instead
		// of becoming -Infinity.
		t = t==0?Double.MIN_VALUE:t;
		result = 1-PRMUtility.FuncFai((Math.log(t)-gamma)/sigma)/Math.sqrt(2*Math.PI);
		// A survival of exactly 0 is raised to 1e-12, because logNormalFunctionH divides by it and
		// logNormalLogFunctionH takes its log, and 0 would produce infinity in both.
		result = result==0?1e-12:result;
				
		return result;
	}
	public static double logNormalFunctionH(double t, double gamma, double sigma){
		double result = Double.NaN;
		
		// Divides the log-normal density at t by the survival. t must be positive here, since the
		// zero guard applies only inside logNormalFunctionS.
		result = 1/(t*sigma*Math.sqrt(2*Math.PI))*
				Math.exp(-0.5*Math.pow(((Math.log(t)-gamma)/sigma), 2))/
				(logNormalFunctionS(t, gamma, sigma));
		
		return result;
	}
	
	public static double logNormalLogFunctionH(double t, double gamma, double sigma){
		double result = Double.NaN;
		
		result = Math.log(1/(t*sigma*Math.sqrt(2*Math.PI)))
				-0.5*Math.pow(((Math.log(t)-gamma)/sigma), 2)-
				Math.log(logNormalFunctionS(t, gamma, sigma));
		
		return result;
	}
	
	@SuppressWarnings("unused")
	public static double gammaLogLogisticFunctionS(double alpha, double sigma, double t,
			double gamma){
		double result = Double.NaN;
		
		double beta = 1/sigma;
		/*** (t/alpha)^(1/sigma)溢出时，改用gamma重新计算.***/
		double tmp_exp = Math.pow(t/alpha, beta);
		if (Double.isInfinite(tmp_exp)) {
			double alpha_beta = Math.pow(alpha, beta);
			// 这里 t/alpha趋向与0，Double乘法.
			if (Double.isInfinite(alpha_beta) && t < alpha) {
				tmp_exp = 0;
			} else {
				tmp_exp = Math.pow(Math.pow(t, sigma)/Math.exp(gamma*sigma), beta*beta);
			}
		}
		
		// For alpha = 2, sigma = 1 and t = 2, tmp_exp is 1, so the survival is 0.5.
		result = 1/(1+tmp_exp);
		
		return result;
	}
	
	
	public static double gmmaLogLogsiticFunctionH(double alpha, double sigma, double t){
		double result = Double.NaN;
		
		double beta = 1/sigma;
		double tmp_exp = t/alpha;
		// For alpha = 2, sigma = 1 and t = 2, beta is 1 and the hazard is (0.5 * 1) / 2 = 0.25.
		result = (beta/alpha)*Math.pow((tmp_exp), (beta-1))/
				(1+Math.pow((tmp_exp), beta));
		
		return result;
	}
	
	public static double gammaLogLogLogisticFunctionH(double alpha, double sigma, double t,
			double gamma){
		double result = Double.NaN;
		
		double beta = 1/sigma;
		double tmp_exp = t/alpha;
		// Subtracting log(1/S) is the same as subtracting log(1 + (t/alpha)^beta), which yields
		// the log of the log-logistic hazard. Taking S from gammaLogLogisticFunctionS brings in
		// its overflow handling.
		result = Math.log((beta/alpha))+(beta-1)*Math.log(tmp_exp)-
				Math.log(1/gammaLogLogisticFunctionS(alpha, sigma, t, gamma));
		
		return result;
	}	
}
