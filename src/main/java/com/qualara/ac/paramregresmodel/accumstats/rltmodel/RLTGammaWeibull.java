/*
 * Computes a log-likelihood for interval cases (entry time t1, exit time t2, event status) under a
 * Weibull survival function combined through theta, together with its gradient and packed Hessian.
 * update stores the inputs, derives alpha as exp(gamma) and runs init. init makes one pass over
 * the cases to count events and accumulate first and second partial derivatives for the intercept
 * (a0) and time (t) directions. computeLL, computeGradient and computeHessian only combine those
 * sums, so they reflect the most recent update. Results are added into slot 0 for the intercept,
 * the index slots scaled by values, and the last two slots for tau and omega.
 */
package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

public class RLTGammaWeibull extends RLTDistFunc {
    // time points
    private double[] t1, t2;
    // distribution parameters
    private double sigma, theta, alpha;
    // Gamma distribution parameter
    private double gamma;
    // index of cases that are different from base rep intercept. Order is assumed ascending
    private int[] index;
    /**
     * Multipliers paired with index: values[i] scales the intercept derivatives into gradient and
     * Hessian position index[i]; entry 0 of both arrays is skipped by every loop that reads them.
     */
    private double[] values;
    // status vector
    private int[] status;
    // a zero value substitute in getting the log-likelihood
    private double tolerance;
    
    /**
     * Event count: the sum of all status entries, recomputed by init and used as d in the
     * likelihood and derivative formulas.
     */
    private int deltai;
    /**
     * Reciprocal of sigma, set at the start of init.
     */
    private double beta;
    // variables for derivatives
    private double sum_dFda0;
    private double sum_dFdt;
    private double sum_ddFddt;
    private double sum_ddFdda0;
    private double sum_ddFda0dt;
    private double sum_delta_dAda0;
    private double sum_logS2DivS1;
    private double sum_delta_dAdt;
    private double sum_delta_ddAdda0;
    private double sum_delta_ddAda0dt;
    private double sum_delta_ddAddt;
    
    /**
     * Hessian values for the intercept, intercept/tau and intercept/omega entries, reused to fill
     * the covariate rows and the tau/omega entry; valid only after computeHessian's intercept
     * steps have run.
     */
    private double hessianInterceptCache, hessianInterceptTauCache, hessianInterceptOmegaCache;
    
    /**
     * Arrays are kept by reference, so changes the caller makes to them afterwards affect later
     * calculations until the next update call.
     */
    @Override
    public void update(int[] status, CCBitSet redun, 
            double[] t1, double[] t2, double sigma, double theta, double gamma,
            int[] index, double[] values, double tolerance) {
        this.t1 = t1;
        this.t2 = t2;
        this.sigma = sigma;
        this.theta = theta;
        this.gamma = gamma;
        this.index = index;
        this.values = values;
        this.status = status;
        this.tolerance = tolerance;
        // alpha must be set before init, since getGvalue and the log(t/alpha) terms read it.
        this.alpha = computeAplha(gamma);
        
        init();
    }
    
    /**
     * Resets every sum before the pass, so repeated update calls never build on earlier values;
     * t1, t2 and status must be at least status.length long.
     */
    private void init() {
        beta = 1.0 / sigma;
        sum_dFda0 = 0.0;
        sum_dFdt = 0.0;
        sum_ddFddt = 0.0;
        sum_ddFdda0 = 0.0;
        sum_ddFda0dt = 0.0;
        sum_logS2DivS1 = 0.0;
        sum_delta_dAda0 = 0.0;
        sum_delta_dAdt = 0.0;
        sum_delta_ddAdda0 = 0.0;
        sum_delta_ddAda0dt = 0.0;
        sum_delta_ddAddt = 0.0;
        deltai = 0;
        for (int i = 0; i < status.length; i++) {
            deltai += status[i];
            
            // When t1[i] is 0 this log is negative infinity, which is why the T1 time derivatives
            // below are guarded.
            double logT1DivAlpha = Math.log(t1[i] / alpha);
            double logT2DivAlpha = Math.log(t2[i] / alpha);
            
            // compute A(T2;t) partial first derivative
            double dAda0 = - beta;
            double dAdt = -1 - beta * logT2DivAlpha;
            // compute A(T2;t) partial second derivative
            double ddAda0dt = beta;
            double ddAddt = beta * logT2DivAlpha;
            // sum up
            sum_delta_dAda0 += status[i] * dAda0;
            sum_delta_dAdt += status[i] * dAdt;
            sum_delta_ddAda0dt += status[i] * ddAda0dt;
            sum_delta_ddAddt += status[i] * ddAddt;
            
            // g = (t/alpha)^beta; each S derivative below is built from beta * g * exp(-g).
            double gValueT1 = getGvalue(t1[i]);
            double gValueT2 = getGvalue(t2[i]);
            // compute S(T1) and S(T2) partial first derivative
            double dSda0T1 = beta * gValueT1 * Math.exp(-gValueT1);
            double dSda0T2 = beta * gValueT2 * Math.exp(-gValueT2);
            double dSdtT2 = beta * gValueT2 * Math.exp(-gValueT2) * logT2DivAlpha;
            double dSdtT1 = 0;
            // At t1 = 0, g is 0 for positive beta, so the product would be 0 times negative
            // infinity, which is NaN; the derivative is taken as 0 instead.
            if (t1[i] != 0.0) {
               dSdtT1 = beta * gValueT1 * Math.exp(-gValueT1) * logT1DivAlpha;
            }
            // compute S(T1) and S(T2) partial second derivative
            double ddSdda0T2 = Math.pow(beta, 2) * gValueT2 * Math.exp(-gValueT2) *
                    (gValueT2 - 1);
            double ddSdda0T1 = Math.pow(beta, 2) * gValueT1 * Math.exp(-gValueT1) *
                    (gValueT1 - 1);
            double ddSda0dtT2 = beta * gValueT2 * Math.exp(-gValueT2) * 
                    (beta * logT2DivAlpha * (gValueT2 - 1) - 1);
            double ddSda0dtT1 = 0;
            if (t1[i] != 0.0) {
                ddSda0dtT1 = beta * gValueT1 * Math.exp(-gValueT1) * 
                        (beta * logT1DivAlpha * (gValueT1 - 1) - 1);
            }
            double ddSddtT2 = beta * gValueT2 * Math.exp(-gValueT2) * logT2DivAlpha *
                    (beta * logT2DivAlpha * (gValueT2 - 1) - 1);
            double ddSddtT1 = 0;
            if (t1[i] != 0.0) {
                ddSddtT1 = beta * gValueT1 * Math.exp(-gValueT1) * logT1DivAlpha *
                        (beta * logT1DivAlpha * (gValueT1 - 1) - 1);
            }
            // compute case dependent value
            double S1 = FuncCompUtil.weibullFunctionS(alpha, sigma, theta, t1[i], gamma);
            double S2 = FuncCompUtil.weibullFunctionS(alpha, sigma, theta, t2[i], gamma);     
            sum_logS2DivS1 += Math.log((S2 == 0.0 ? tolerance : S2) / 
                    (S1 == 0.0 ? tolerance : S1));
            // Log-survival derivatives by the quotient rule: first order dS/S, second order d2S/S
            // minus the product of the two first-order ratios.
            double dP1da0 = dSda0T1 / S1;
            double dP2da0 = dSda0T2 / S2;
            double dP1dt = dSdtT1 / S1;
            double dP2dt = dSdtT2 / S2;
            double ddP1dda0 = ddSdda0T1 / S1 - Math.pow(dSda0T1 / S1, 2);
            double ddP2dda0 = ddSdda0T2 / S2 - Math.pow(dSda0T2 / S2, 2);
            double ddP1da0dt = ddSda0dtT1 / S1 - dSda0T1 * dSdtT1 / Math.pow(S1, 2);
            double ddP2da0dt = ddSda0dtT2 / S2 - dSda0T2 * dSdtT2 / Math.pow(S2, 2);
            double ddP1ddt = ddSddtT1 / S1 - Math.pow(dSdtT1 / S1, 2);
            double ddP2ddt = ddSddtT2 / S2 - Math.pow(dSdtT2 / S2, 2);
            
            // sum up F
            double dFda0 = dP2da0 - dP1da0;
            sum_dFda0 += dFda0;
            double dFdt = dP2dt - dP1dt;
            sum_dFdt += dFdt;
            
            double ddFdda0 = ddP2dda0 - ddP1dda0;
            sum_ddFdda0 += ddFdda0;
            double ddFda0dt = ddP2da0dt - ddP1da0dt;
            sum_ddFda0dt += ddFda0dt;
            double ddFddt = ddP2ddt - ddP1ddt;
            sum_ddFddt += ddFddt;
        }
    }
    
    /**
     * Returns (t/alpha)^beta. If that power overflows to infinity, it returns 0 when alpha^beta
     * also overflows and t is below alpha, and otherwise recomputes the value as exp(beta * (log t
     * - gamma)), equal because alpha is exp(gamma). Example: gamma 0 gives alpha 1, sigma 0.5
     * gives beta 2, so t = 3 yields 9.
     */
    private double getGvalue(double t) { 
        double result = Double.NaN;
        double beta = 1.0 / sigma;
        result = Math.pow(t / alpha, beta);
        if (Double.isInfinite(result)) {
            double base = Math.pow(alpha, beta);
            if (Double.isInfinite(base) && t < alpha) {
                result = 0;
            } else {
                result = Math.exp(beta * (Math.log(t) - gamma));
            }
        }
        return result;
    }
    
    /*==============================================================
     * this method is to compute the scale parameter Alpha used for
     * Gamma distribution
     *==============================================================
     * gamma:
     *      input gamma parameter of Gamma distribution
     * Alpha:
     *      return the computed scale Alpha
     */
    private double computeAplha(double gamma) {
        double result = Double.NaN;
        result = Math.exp(gamma);
        return result;
    }
    
    /**
     * Adds the event log-hazard sum, -(1/theta + deltai) times log(1 - theta * sum of log(S2/S1)),
     * deltai * log(theta), and spssdnlgam at 1/theta + deltai minus spssdnlgam at 1/theta. A log
     * argument of 0 gives infinity and a negative one gives NaN.
     */
    @Override
    public double computeLL() {
        double result = Double.NaN;
        result = sumLogFunctionHOfT2()
                - (1.0 / theta + deltai) * sumLogFunctionST2AndT1()
                + deltai * Math.log(theta)
                + DistributionFunctions.spssdnlgam(1.0 / theta + deltai)
                - DistributionFunctions.spssdnlgam(1.0 / theta);
        return result;
    }

    /**
     * Adds into the gradient array rather than overwriting it, so the caller supplies its starting
     * contents.
     */
    @Override
    public void computeGradient(double[] gradient) {
        update1stDerivForIntercept(gradient);
        update1stDerivForAlpha(gradient);
        update1stDerivForTau(gradient);
        update1stDerivForOmiga(gradient);
    }

    /**
     * Adds into the packed Hessian. The call order matters: each intercept step fills a cache that
     * the covariate, tau and omega steps after it read.
     */
    @Override
    public void computeHessian(DenseSymMatrix hessian) {
        // Fills hessianInterceptCache, which the next two calls scale by values.
        update2ndDerivForIntercept(hessian);
        //alpha
        update2ndDerivForAlpha(hessian);
        
        update2ndDerivForInterceptAndAlpha(hessian);
        // These two fill the tau and omega caches read by the alpha/tau, alpha/omega and tau/omega
        // steps below.
        update2ndDerivForInterceptAndTau(hessian);
        update2ndDerivForInterceptAndOmiga(hessian);
        // alpha tau omiga
        update2ndDerivForAlphaAndTau(hessian);
        update2ndDerivForAlphaAndOmiga(hessian);
        update2ndDerivForTau(hessian);
        // tau omiga
        update2ndDerivForTauAndOmiga(hessian);
        // omiga
        update2ndDerivForOmiga(hessian);
    }
    
    /**
     * Only cases with nonzero status contribute, each adding weibullLogFunctionH at its exit time
     * t2.
     */
    protected double sumLogFunctionHOfT2() {
        double result = 0;
        for (int i = 0; i < status.length; i++) {
            if (status[i] != 0) {
                result += FuncCompUtil.weibullLogFunctionH(alpha, sigma, 
                        theta, t2[i], gamma);
            }
        }
        return result;
    }
    
    /**
     * Sums log(S(t2)/S(t1)) over all cases, with zero survival replaced by tolerance, and returns
     * log(1 - theta * sum); theta 0.5 and a sum of -2 give log 2.
     */
    protected double sumLogFunctionST2AndT1() {
        double result = 0;
        for (int i = 0; i < t1.length; i++) {
            double numerator = FuncCompUtil.weibullFunctionS(alpha, sigma, 
                    theta, t2[i], gamma);
            numerator = numerator == 0.0 ? tolerance : numerator;
            double denominator = FuncCompUtil.weibullFunctionS(alpha, sigma, 
                    theta, t1[i], gamma);
            denominator = denominator == 0.0 ? tolerance : denominator;
            result += Math.log(numerator / denominator);           
        }
        return Math.log(1.0 - theta * result);
    }
    
    /**
     * Recounts the same total that init stores in deltai.
     */
    protected int computeStatusSum() {
        int result = 0;
        for (int i : status) {
            result += i;
        }
        
        return result;
    }
    
    /**
     * Intercept score: the status-weighted log-hazard term plus (1 + theta * deltai) times
     * sum_dFda0 divided by 1 - theta * sum_logS2DivS1.
     */
    protected void update1stDerivForIntercept(double[] gradient) {      
        gradient[0] += sum_delta_dAda0 + (1.0 + theta * deltai) * sum_dFda0 /
                (1.0 - theta * sum_logS2DivS1);
    }
    
    /**
     * Each slot index[i] receives the intercept score scaled by values[i]; repeated index entries
     * accumulate.
     */
    protected void update1stDerivForAlpha(double[] gradient) {
        for (int i = 1; i < index.length; i++) {
            gradient[index[i]] += sum_delta_dAda0 * values[i] +
                    (1.0 + theta * deltai) * sum_dFda0 / 
                    (1.0 - theta * sum_logS2DivS1) * values[i];
        }
    }
    
    /**
     * Tau takes the second-to-last slot; same form as the intercept score, using the t
     * derivatives.
     */
    protected void update1stDerivForTau(double[] gradient) {                
        gradient[gradient.length - 2] += sum_delta_dAdt +
                (1.0 + theta * deltai) * sum_dFdt / 
                (1.0 - theta * sum_logS2DivS1);
    }
    
    /**
     * Omega takes the last slot; its score adds element 1 of one order-1 FuncCompUtil array and
     * subtracts element 1 of the other.
     */
    protected void update1stDerivForOmiga(double[] gradient) {
        double[] tauFunc4ExpOmiga = FuncCompUtil.computeTauFunc4ExpOmiga(theta, 1);
        double[] tauFunc4ExpOmigaAndDelta = FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(theta, deltai, 1);
        double divOfSurFunc = 1.0 - theta * sum_logS2DivS1;
        gradient[gradient.length - 1] += 1.0 / theta * Math.log(divOfSurFunc) +
                (1.0 + theta * deltai) * sum_logS2DivS1 / 
                 divOfSurFunc + deltai + tauFunc4ExpOmigaAndDelta[1] - tauFunc4ExpOmiga[1];
    }

    /**
     * The matrix is packed lower-triangular: entry (r, c) with c <= r sits at r(r+1)/2 + c, so (0,
     * 0) is element 0.
     */
    protected void update2ndDerivForIntercept(DenseSymMatrix hessian) {
        double divOfSurFunc = 1.0 - theta * sum_logS2DivS1;
        hessianInterceptCache = sum_delta_ddAdda0 + (1.0 + theta * deltai) * (sum_ddFdda0 / divOfSurFunc
                + theta * Math.pow(sum_dFda0 / divOfSurFunc, 2));
        
        hessian.getMatrix()[0] += hessianInterceptCache;
    }
    
    /**
     * Entry (index[i], 0) lies at index[i](index[i]+1)/2; index 3 gives element 6.
     */
    protected void update2ndDerivForInterceptAndAlpha(DenseSymMatrix hessian) {
        double[] matrix = hessian.getMatrix();
        for (int i = 1; i < index.length; i++) {
            matrix[index[i] * (index[i] + 1) / 2] += values[i] * hessianInterceptCache;
        }
    }
    
    
    /**
     * With n rows, tau is row n-2, so (n-2, 0) is at (n-2)(n-1)/2; n = 5 gives 6.
     */
    protected void update2ndDerivForInterceptAndTau(DenseSymMatrix hessian) {
        int pos = (hessian.getNRows() - 2) * (hessian.getNRows() - 1) / 2; 
        double divOfSurFunc = 1.0 - theta * sum_logS2DivS1;
        hessianInterceptTauCache = sum_delta_ddAda0dt + (1.0 + theta * deltai) * 
                (sum_ddFda0dt / divOfSurFunc + theta * sum_dFda0 * sum_dFdt /
                Math.pow(divOfSurFunc, 2));
        hessian.getMatrix()[pos] += hessianInterceptTauCache;
    }
    
    /**
     * Omega is row n-1, so (n-1, 0) is at (n-1)n/2; n = 5 gives 10.
     */
    protected void update2ndDerivForInterceptAndOmiga(DenseSymMatrix hessian) {
        int pos = (hessian.getNRows() - 1) * hessian.getNRows() / 2; 
        double divOfSurFunc = 1.0 - theta * sum_logS2DivS1;
        hessianInterceptOmegaCache = (theta * deltai / divOfSurFunc + 
                (1.0 + theta * deltai) * theta * sum_logS2DivS1 /
                Math.pow(divOfSurFunc, 2)) * sum_dFda0;
        hessian.getMatrix()[pos] += hessianInterceptOmegaCache;
    }
    
    /**
     * Adds values[i1] * values[i2] * hessianInterceptCache at (index[i1], index[i2]) for i2 <= i1;
     * ascending index keeps index[i2] <= index[i1], so each pair lands in the lower triangle.
     */
    protected void update2ndDerivForAlpha(DenseSymMatrix hessian) {
        double[] matrix = hessian.getMatrix();
        for (int i1 = 1; i1 < index.length; i1++) {
            int iRow = index[i1];
            int iFst = iRow * (iRow + 1) / 2; // first element at a row
            double value1 = values[i1] * hessianInterceptCache;
            for (int i2 = 1; i2 <= i1; i2++) {
                int iCol = index[i2];                
                matrix[iFst + iCol] += value1 * values[i2];
            }
        }
    }
    
    /**
     * Entry (n-2, index[i]): the tau row at the covariate's column.
     */
    protected void update2ndDerivForAlphaAndTau(DenseSymMatrix hessian) {
        int length = hessian.getNRows();
        double[] matrix = hessian.getMatrix();               
        for (int i = 1; i < index.length; i++) {   
            matrix[(length - 2) * (length - 1) / 2  + index[i]] += hessianInterceptTauCache * values[i];
        }
    }
    
    /**
     * Entry (n-1, index[i]): the omega row at the covariate's column.
     */
    protected void update2ndDerivForAlphaAndOmiga(DenseSymMatrix hessian) {
        int length = hessian.getNRows();
        double[] matrix = hessian.getMatrix(); 
        for (int i = 1; i < index.length; i++) { 
            matrix[(length - 1) * length / 2 + index[i]] += values[i] * hessianInterceptOmegaCache;
        }
    }
    
    /**
     * n(n+1)/2 - n - 1 equals (n-2)(n+1)/2, the tau diagonal (n-2, n-2); n = 5 gives 9.
     */
    protected void update2ndDerivForTau(DenseSymMatrix hessian) {
        int pos = hessian.getMatrix().length - hessian.getNRows() - 1; 
        double divOfSurFunc = 1.0 - theta * sum_logS2DivS1;
        hessian.getMatrix()[pos] += sum_delta_ddAddt + (1.0 +
                theta * deltai) * (sum_ddFddt / divOfSurFunc + 
                theta * Math.pow(sum_dFdt / divOfSurFunc, 2));
    }
    
    /**
     * Element length-2 is (n-1, n-2). Dividing the omega cache by sum_dFda0 leaves its bracketed
     * factor, which is then multiplied by sum_dFdt; a zero sum_dFda0 makes the result NaN or
     * infinite.
     */
    protected void update2ndDerivForTauAndOmiga(DenseSymMatrix hessian) {
        int pos = hessian.getMatrix().length - 2;
        hessian.getMatrix()[pos] += hessianInterceptOmegaCache / sum_dFda0 * sum_dFdt;
    }

    /**
     * The last element is the omega diagonal (n-1, n-1); it combines the log and ratio terms with
     * elements 1 and 2 of the two order-2 FuncCompUtil arrays.
     */
    protected void update2ndDerivForOmiga(DenseSymMatrix hessian) {
        int pos = hessian.getMatrix().length - 1;
        double[] tauFunc4ExpOmiga = FuncCompUtil.computeTauFunc4ExpOmiga(theta, 2);
        double[] taufunc4ExpOmigaAndDelta = FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(theta, deltai, 2);
        double divOfSurFunc = 1.0 - theta * sum_logS2DivS1;
        hessian.getMatrix()[pos] += -1.0 / theta * Math.log(1.0 - theta * sum_logS2DivS1) -
                        sum_logS2DivS1 / divOfSurFunc + 
                        theta * deltai * sum_logS2DivS1 / divOfSurFunc +
                        theta * (1.0 + theta * deltai) * 
                        Math.pow(sum_logS2DivS1, 2) / 
                        Math.pow(divOfSurFunc, 2) + taufunc4ExpOmigaAndDelta[2] -
                        Math.pow(taufunc4ExpOmigaAndDelta[1], 2) -
                        tauFunc4ExpOmiga[2] + Math.pow(tauFunc4ExpOmiga[1], 2);
    }
}
