package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * This class implement the relative risk function of Gamma-exponential model in Accumstats project.
 * The corresponding relative risk function is F<sub>g</sub>(G | X<sub>t1</sub>, X<sub>t2</sub>, delta, z; beta, omiga) =
 * exp(- exp(X<sub>t1</sub> * beta) * [h(|X<sub>t1</sub>, z)=h(|X<sub>t2</sub>, z)] + ln(g) * delta) * {1 - h(|X<sub>t1</sub>, z) * [h(|X<sub>t1</sub>, z)=h(|X<sub>t2</sub>, z)]}<sup>delta - 1</sup> *
 * {S<sub>e</sub>[h(|X<sub>t2</sub>, z)] / S<sub>e</sub>[h(|X<sub>t1</sub>, z))]}<sup>(1 / omiga + delta)</sup> * [1 + theta S<sub>e</sub>(h(|X<sub>t2</sub>, z)) ln([S<sub>e</sub>(h(|X<sub>t2</sub>, z)) / S<sub>e</sub>(h(|X<sub>t1</sub>, z))])]<sup>1 / omiga</sup>
 * @see {@link com.qualara.ac.paramregresmodel.accumstats.rltmodel.LITGammaExponential}
 */
public class RLTGammaExponential extends RLTDistFunc {
	/**
	 *  time recurrence data of entering each SPUD process state
	 */
	private double[] t1;
	/**
	 * time recurrence data of leaving each SPUD process state
	 */
	private double[] t2;
	/**
	 * the value of the shape parameter of the baseline Gamma distribution function: gamma distribution
	 * at the first time interval model (corresponding to the first row of parameter vector to be estimated),
	 * in the interval model, this is a free parameter, its value is not the fixed initial value,
	 * therefore this value is also a free parameter in the fixed initial value mode
	 */
	private double sigma;
	/**
	 * the parameters in gamma distribution, corresponding to the second row of parameter vector to be estimated
	 */
	private double theta;
	/**
	 * alpha parameter, not set by this class
	 */
	private double alpha;
	/**
	 * gamma value of constant term
	 */
	private double gamma;
	/**
	 * the parameters in exponential distribution, corresponding to the third row of parameter vector
	 * to be estimated except constant item
	 */
	private int[] index;
	/**
	 * the non-constant item corresponding to the third row of parameter vector to be estimated
	 */
	private double[] values;
	/**
	 * event occurrence status for each SPUD process state
	 */
	private int[] status;
	/**
	 * sum of the elements of status
	 */
	private int statusSum;
	/**
	 * sum over all states of h(gamma) * (t1 - t2)
	 */
	private double diffOfTime;
	/**
	 * 1 - theta * sum of ln[S(h(gamma), t2) / S(h(gamma), t1)] of the exponential surviving function
	 */
	private double divOfSurFunc;
	/**
	 * value used in place of a zero surviving function value to prevent numerical damage
	 */
	private double tolerance;

	/**
	 * update the internal variables used to calculate log likelihood function
	 * @param status x<sub>3i</sub> the cumulative survival status, zero when a state is censored otherwise it is one
	 * @param redun x<sub>5i</sub> redundancy mark, true for each individual's first state, false for others
	 * @param t1 <I>Xt1</I>, time of entering each state
	 * @param t2 <I>Xt2</I>, time of leaving each state
	 * @param sigma sigma when model is interval or psigma when model is parametric in interval mode
	 * @param theta parameter of the gamma distribution
	 * @param gamma g, the random risk factor when it's without any regression factor in additive random risk function g(Z; beta, omiga) = g
	 * @param index index of second row of parameters vector to be estimated, but omiga, let manual zero be the first one element of array
	 * @param values corresponding values of the indexes
	 * @param tolerance value used in place of a zero surviving function value to prevent numerical damage
	 */
	@Override
	public void update(int[] status, CCBitSet redun, double[] t1,
			double[] t2, double sigma, double theta, double gamma, int[] index,
			double[] values, double tolerance) {
		// The derived sums below read these fields, so every field must be assigned before they
		// are computed.
		this.t1 = t1;
		this.t2 = t2;
		this.sigma = sigma;
		this.theta = theta;
		this.gamma = gamma;
		this.index = index;
		this.values = values;
		this.status = status;
		this.tolerance = tolerance;
		// The three derived values are cached here and reused by computeLL, computeGradient and
		// computeHessian, so update must run again whenever any input changes. The order matters:
		// divOfSurFunc reads theta and tolerance, which are already set. For status {1, 0, 1},
		// statusSum is 2.
		this.statusSum = computeStatusSum();
		this.diffOfTime = computeDiffOfTime();
		this.divOfSurFunc = computeDivOfSurFunc();
	}
	
	/**
	 * compute log likelihood function
	 * LL = sumLogFunctionHOfT2() - (1 / theta + statusSum) * ln(divOfSurFunc) + statusSum * ln(theta)
	 * + lngamma(1 / theta + statusSum) - lngamma(1 / theta)
	 * @return single value of log likelihood function
	 */
	@Override
	public double computeLL() {
		// If divOfSurFunc is zero or negative, Math.log makes the result NaN or negative infinity.
		// If theta is not positive, ln(theta) does the same.
		double result = Double.NaN;
		result = sumLogFunctionHOfT2() - (1 / theta + statusSum)
				* Math.log(this.divOfSurFunc) + statusSum * Math.log(theta)
				+ DistributionFunctions.spssdnlgam(1 / theta + statusSum)
				- DistributionFunctions.spssdnlgam(1 / theta);
		return result;
	}
	
    /**
     * compute gradient of Gamma-Exponential distribution mode from its intercept, alpha and omiga parts
     * @param gradient gradient array the first order derivatives are added to
     */
    @Override
    public void computeGradient(double[] gradient) {    
    	update1stDerivForIntercept(gradient);
    	update1stDerivForAlpha(gradient);
    	update1stDerivForOmiga(gradient);
    }

    /**
     * compute hessian matrix of Gamma-Exponential distribution mode from its six parts
     * @param hessian dense symmetric matrix the second order derivatives are added to
     * @see com.qualara.ac.paramregresmodel.accumstats.rltmodel.LITGammaExponential#computeGradient
     */
    @Override
    public void computeHessian(DenseSymMatrix hessian) {        
    	update2ndDerivForAlpha(hessian);
    	update2ndDerivForIntercept(hessian);
    	update2ndDerivForInterceptAndAlpha(hessian);
    	update2ndDerivForInterceptAndOmiga(hessian);
    	update2ndDerivForOmiga(hessian);
    	update2ndDerivForAlphaAndOmiga(hessian);
    }   
    
    /**
     * sum of ln h(gamma) over the states with non-zero status
     * @return sum of ln h(gamma) over the states with non-zero status
     */
    protected  double sumLogFunctionHOfT2() {
    	double result = 0;
    	for(int i = 0; i < status.length; i++) {
    		if(status[i] != 0) {
    			// The term does not depend on i, so the sum equals (number of non-zero statuses) *
    			// ln h(gamma).
    			result += FuncCompUtil.exponentialLogFunctionH(this.gamma);
    		}
    	}
    	return result;
    }

    /**
     * sum the elements of statuses
     * @return statuses of sum
     */
    protected int computeStatusSum() {
    	int result = 0;
    	// This is a plain integer sum, so statuses are expected to be 0 or 1; any other value
    	// counts with its own weight. An empty array gives 0.
    	for(int i : status) {
    		result += i;
    	}
    	return result;
    }
    
    /**
     * Sum of h(gamma) * (t<sub>1</sub> - t<sub>2</sub>)
     * @return diffOfTime
     */
    protected double computeDiffOfTime() {
    	double result = 0;
    	for(int i= 0; i < this.t1.length; i++) {
    		// h(gamma) is the same for every state, so this equals h(gamma) * sum(t1 - t2). It is
    		// negative whenever states are left after they are entered.
    		result += FuncCompUtil.exponentialFunctionH(this.gamma) * 
    				(t1[i] - t2[i]);
    	}
    	return result;
    } 
    
    /**
     * 1 - theta * sum of ln[S(h(gamma), t<sub>2</sub>) / S(h(gamma), t<sub>1</sub>)]
     * @return 1 - theta * sum of ln[S(h(gamma), t<sub>2</sub>) / S(h(gamma), t<sub>1</sub>)]
     */
    protected double computeDivOfSurFunc() {
    	double result = 0;
    	for(int i= 0; i < t1.length; i++) {
    		double numerator = FuncCompUtil.exponentialFunctionS(FuncCompUtil.
					exponentialFunctionH(this.gamma), t2[i]);
    		// A survival value that underflows to zero is replaced by tolerance, so the ratio
    		// below never divides by zero and its log is finite.
    		numerator = numerator == 0 ? tolerance : numerator;    		
    		double denominator = FuncCompUtil.exponentialFunctionS(FuncCompUtil.
					exponentialFunctionH(this.gamma), t1[i]);
    		denominator = denominator == 0 ? tolerance : denominator;
    		result += Math.log(numerator / denominator);
    	}
    	// With no states the sum is 0 and the result is exactly 1, so ln(divOfSurFunc) in the log
    	// likelihood is 0.
    	return 1 - theta * result;
    }
    
    /**
     * Compute derivative values for constant item of gradient function
     * @param gradient derivative values for constant item of gradient function
     */
    protected void update1stDerivForIntercept(double[] gradient) {
    	// The intercept is always parameter 0 of the gradient.
    	gradient[0] += -statusSum - (1 + theta * statusSum) *
		 diffOfTime / divOfSurFunc;
    }
    
    /**
     * Compute derivative values for from number one to number n of gradient function
     * @param gradient derivative values for from number one to number n of gradient function
     */
    protected void update1stDerivForAlpha(double[] gradient) {
    	// The loop starts at 1 because element 0 of index and values is a placeholder for the
    	// intercept, which is handled separately.
    	for(int i = 1; i < index.length; i++) {
    		gradient[index[i]] += -statusSum * values[i] - values[i] * (1 + theta * statusSum) *
    				diffOfTime / divOfSurFunc;
    	}
    }
    
    /**
     * Compute derivative values for omiga of gradient function, stored in the last element
     * @param gradient derivative values for omiga of gradient function
     */
    protected void update1stDerivForOmiga(double[] gradient) {
    	double[] tauFunc4ExpOmiga = FuncCompUtil.computeTauFunc4ExpOmiga(this.theta, 1);
    	double[] tauFunc4ExpOmigaAndDelta = FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(
    			this.theta, this.statusSum, 1);    	
    	// The omiga derivative is always the last gradient element. Element [1] of each tau array
    	// is the first-order term; the order argument is 1.
    	gradient[gradient.length - 1] += 1 / this.theta * Math.log(this.divOfSurFunc) + 
    			(1 + this.theta * this.statusSum) / this.theta * (1 - this.divOfSurFunc) / this.divOfSurFunc + 
    			this.statusSum + tauFunc4ExpOmigaAndDelta[1] - tauFunc4ExpOmiga[1];
    }
    
    /**
     * Compute intercept item of hessian matrix
     * @param hessian hessian matrix to update
     */
    protected void update2ndDerivForIntercept(DenseSymMatrix hessian) {
    	// Element 0 of the packed lower triangle is the (0, 0) intercept entry.
    	hessian.getMatrix()[0] += (1 + theta * statusSum) *
    			(diffOfTime / divOfSurFunc + theta * Math.pow(diffOfTime, 2) / Math.pow(divOfSurFunc, 2));
    }
    
    /**
     * Compute intercept and other items of coefficient vector item of hessian matrix
     * @param hessian hessian matrix to update
     */
    protected void update2ndDerivForInterceptAndAlpha(DenseSymMatrix hessian) {
    	double[] matrix = hessian.getMatrix();
    	for(int i = 1; i < this.index.length; i++) {
    		// Row r of the packed lower triangle starts at r * (r + 1) / 2, so this addresses
    		// column 0 (the intercept) of row index[i]. For example, index[i] = 3 gives position
    		// 6.
    		matrix[index[i] * (index[i] + 1) / 2] += values[i] * (1 + theta * statusSum) *
    				(diffOfTime / divOfSurFunc + theta * Math.pow(diffOfTime, 2) / Math.pow(divOfSurFunc, 2));
    	}
    }
    
    /**
     * Compute intercept and omiga item of hessian matrix
     * @param hessian hessian matrix to update
     */
    protected void update2ndDerivForInterceptAndOmiga(DenseSymMatrix hessian) {
    	// This is the start of the last row (omiga) in the packed lower triangle, i.e. the (omiga,
    	// intercept) entry. With 4 rows it is 3 * 4 / 2 = 6.
    	int pos = (hessian.getNRows() - 1) * hessian.getNRows() / 2;
    	hessian.getMatrix()[pos] += -diffOfTime * (theta * statusSum / divOfSurFunc +
    			(1 + theta * statusSum) * (1 - divOfSurFunc) / Math.pow(divOfSurFunc, 2));
    }
    
    /**
     * Compute other items of coefficient vector and omiga items of hessian matrix
     * @param hessian hessian matrix to update
     */
    protected void update2ndDerivForAlphaAndOmiga(DenseSymMatrix hessian) {
    	int length = hessian.getNRows();
    	double[] matrix = hessian.getMatrix();
    	for(int i = 1; i < index.length; i++) {
    		// This is the last row offset plus column index[i], which gives the (omiga, index[i])
    		// entry.
    		matrix[(length - 1) * length / 2 + index[i]] += -values[i] * diffOfTime * (theta * statusSum /
    				divOfSurFunc + (1 + theta * statusSum) * (1 - divOfSurFunc) / Math.pow(divOfSurFunc, 2));
    	}
    }
    
    /**
     * Compute other items of coefficient vector item of hessian matrix data
     * @param hessian hessian matrix to update
     */
    protected void update2ndDerivForAlpha(DenseSymMatrix hessian) {
    	// weight is shared by every (i, j) pair, so it is computed once outside the loops.
    	double weight = (1 + theta * statusSum) *
    			(diffOfTime / divOfSurFunc + theta * Math.pow(diffOfTime, 2) / Math.pow(divOfSurFunc, 2));
    	double[] matrix = hessian.getMatrix();
    	for(int i = 1; i < index.length; i++) {
    		int iRow = index[i];
    		int iFst = iRow * (iRow + 1) / 2;
    		double value1 = values[i] * weight;
    		// Taking j <= i visits each unordered pair of parameters once, diagonal included, so
    		// no packed entry is added twice.
    		for(int j = 1; j <= i; j++) {
    			int iCol = index[j];
    			matrix[iFst + iCol] += value1 * values[j];
    		}
    	}
    }
    
    /**
     * Compute omiga item of hessian matrix, stored in the last element
     * @param hessian hessian matrix to update
     */
    protected void update2ndDerivForOmiga(DenseSymMatrix hessian) {
    	// The final packed element is the (omiga, omiga) diagonal entry.
    	int pos = hessian.getMatrix().length - 1;
    	double[] tauFunc4ExpOmiga = FuncCompUtil.computeTauFunc4ExpOmiga(this.theta, 2);
    	double[] taufunc4ExpOmigaAndDelta = FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(
    			this.theta, this.statusSum, 2);
    	// Elements [2] and [1] of each tau array are the second- and first-order terms. Each [1]
    	// term enters squared, with opposite signs for the two tau arrays.
    	hessian.getMatrix()[pos] += -1 / this.theta * Math.log(this.divOfSurFunc) - (1 - this.divOfSurFunc) / 
    		this.theta / this.divOfSurFunc + this.statusSum * (1 - divOfSurFunc) / this.divOfSurFunc + 
    		this.theta * (1 + this.theta * this.statusSum) * Math.pow((1 - this.divOfSurFunc) / this.theta, 2) / 
    		Math.pow(this.divOfSurFunc, 2) +
    		taufunc4ExpOmigaAndDelta[2] - Math.pow(taufunc4ExpOmigaAndDelta[1], 2) -
    		tauFunc4ExpOmiga[2] + Math.pow(tauFunc4ExpOmiga[1], 2);
    }
}
