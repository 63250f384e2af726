/*
 * Evaluates the log-likelihood, gradient and Hessian for one group of start-stop records under a
 * log-logistic survival curve with scale sigma and alpha = exp(gamma), tied together across
 * records by a theta term. update stores the inputs and calls init, which walks every record once
 * and caches sums of log(S(t2)/S(t1)), its first and second derivatives in the intercept and tau
 * directions, and status-weighted event-time terms. computeLL, computeGradient and computeHessian
 * only read those caches, so update must run before them whenever data or parameters change.
 * Results are added into caller-owned arrays: slot 0 is the intercept, the slots named by index
 * carry covariate coefficients, and the last two are tau and omega; the Hessian is a packed lower
 * triangle.
 */
package com.qualara.ac.paramregresmodel.accumstats.rltmodel;

import com.qualara.ac.paramregresmodel.accumstats.RLTDistFunc;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

/**
 * <code>RLTGammaLogLogistic</code> class is for correction function of Gamma
 * Log Logistic distribution
 *
 */
public class RLTGammaLogLogistic extends RLTDistFunc {

	/**
	 * Reciprocal of sigma, set in init before the per-record loop; every survival derivative there
	 * is scaled by it.
	 */
	private double beta;

	/**
	 * Per-record event flags; init loops over this length and sums the flags into deltai.
	 */
	private int[] status;

	private double[] t1;

	private double[] t2;

	/**
	 * Scales the shared term 1 - theta * sum_logS2DivS1, whose log and reciprocal appear in every
	 * likelihood piece; a zero theta makes thetaInv infinite.
	 */
	private double theta;

	private double gamma;

	/**
	 * Entries from position 1 upward give the gradient slot and Hessian row or column of each
	 * covariate coefficient; the loops here do not read position 0.
	 */
	private int[] index;

	/**
	 * Covariate value paired with index at the same position; each coefficient derivative is an
	 * intercept derivative times this value.
	 */
	private double[] values;

	private double tolerance;

	/**
	 * exp(gamma), the time scale inside g = (t/alpha)^beta.
	 */
	private double alpha;
	
	private double thetaInv;
	
    // accumulation variables for loglikelihood components
	
	private double deltai;

	/**
	 * dFda0 and dFdt hold only the current record's difference inside init; the sum_ fields carry
	 * the totals used later.
	 */
	private double dFda0;

	private double dFdt;

	/**
	 * Scale parameter; its reciprocal beta is the exponent of g.
	 */
	private double sigma;

	/**
	 * update function
	 *
	 * @param status : 1 -- is uncensored data , 0 -- is right-censored data
	 * @param t1 : start time
	 * @param t2 : stop time for start-stop data
	 */
	public void update(int[] status, CCBitSet redun, double[] t1, double[] t2, double sigma,
                         double theta, double gamma,
			 int[] index, double[] values, double tolerance) {
		// Arrays are kept by reference, so the caller must not change them between update and the
		// compute calls that read the caches.
		this.status = status;

		this.t1 = t1;
		this.t2 = t2;

		this.sigma = sigma;
		this.theta = theta;

		this.gamma = gamma;
		this.index = index;
		this.values = values;
		this.tolerance = tolerance;

		// alpha must be set before init because getGValue divides t by it; gamma = 0 gives alpha =
		// 1.
		alpha = computeAlpha(gamma);

		init();
	}

	/**
	 * Maps gamma to a positive alpha through exp, e.g. gamma = ln 2 gives 2.
	 */
	private double computeAlpha(double gamma) {
		double result = Double.NaN;

		result = Math.exp(gamma);

		return result;
	}

	/**
	 * compute log likelihood from the accumulated status, survival and
	 * omega terms
	 *
	 * @return
	 */
	public double computeLL() {
		// Sum of status-weighted event-time terms at t2, minus (1/theta + deltai) * log(1 - theta
		// * sum_logS2DivS1), plus deltai * log(theta) and the difference of two FuncCompUtil
		// order-0 values.
		double ll = 0.0d;

		// Loops over t2.length while init used status.length, so the arrays are expected to have
		// equal length.
		for (int j = 0; j < t2.length; j++) {
			ll += (status[j] * FuncCompUtil.gammaLogLogLogisticFunctionH(alpha, sigma, t2[j], gamma));
		}
		ll -= (thetaInv + deltai) * Math.log(1 - theta * sum_logS2DivS1);

		// Called with order 0, so only ret[0] is read; the gradient and Hessian call the same
		// helpers with order 2 and read ret[1] and ret[2].
		double[] ret = FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(theta, deltai, 0);
		double gammaOmegaDelta = ret[0];
		ret = FuncCompUtil.computeTauFunc4ExpOmiga(theta, 0);
		double gammaOmiga = ret[0];

		ll += deltai * Math.log(theta) + gammaOmegaDelta - gammaOmiga;

		return ll;
	}

	/**
	 * add gradient contributions for intercept, alpha, tau and omega
	 */
	public void computeGradient(double[] gradient) {

		// Each method reads only the init caches and adds into its own slots.
		this.update1stDerivForIntercept(gradient);
		this.update1stDerivForAlpha(gradient);
		this.update1stDerivForTau(gradient);
		this.update1stDerivForOmega(gradient);
	}

	public void computeHessian(DenseSymMatrix hessian) {

		// Order matters: each update2ndDerivForIntercept* call fills a cache that the matching
		// alpha method below reuses, so those intercept calls must come first.
		this.update2ndDerivForIntercept(hessian);
		this.update2ndDerivForInterceptAlpha(hessian);
		this.update2ndDerivForInterceptTau(hessian);
		this.update2ndDerivForInterceptOmega(hessian);

		this.update2ndDerivForAlphakAlphaq(hessian);
		this.update2ndDerivForAlphakTau(hessian);
		this.update2ndDerivForAlphakOmega(hessian);

		this.update2ndDerivForTau(hessian);
		this.update2ndDerivForTauOmega(hessian);
		this.update2ndDerivForOmega(hessian);
	}

	
	/**
	 * Sums over records of derivatives of F = log S(t2) - log S(t1) in the intercept (a0) and tau
	 * (t) directions; reset in init.
	 */
	private double sum_dFda0;

	private double sum_dFdt;

	private double sum_ddFddt;

	private double sum_ddFdda0;
	
	private double sum_ddFda0dt;

	/**
	 * Sum of log(S2/S1) over records; it enters every likelihood piece through 1 - theta *
	 * sum_logS2DivS1.
	 */
	private double sum_logS2DivS1;

	/**
	 * Status-weighted sums of the event-time derivatives at t2; records with status 0 add nothing.
	 */
	private double sum_delta_dAda0;
	
	private double sum_delta_dAdt;

	private double sum_delta_ddAdda0;

	private double sum_delta_ddAda0dt;
	
	private double sum_delta_ddAddt;


	/**
	 * Rebuilds every cache from zero in one pass, so a second call after a parameter change leaves
	 * no stale totals.
	 */
	private void init() {
		beta = 1 / sigma;
		thetaInv = 1 / theta;
                
		sum_dFda0 = 0.0d;
		sum_dFdt = 0.0d;
		sum_ddFddt = 0.0d;
		sum_ddFdda0 = 0.0d;
		sum_ddFda0dt = 0.0d;
		sum_logS2DivS1 = 0.0d;
		sum_delta_dAda0 = 0.0d;
		sum_delta_dAdt = 0.0d;
		sum_delta_ddAdda0 = 0.0d;
		sum_delta_ddAda0dt = 0.0d;
		sum_delta_ddAddt = 0.0d;

		// Ends as the sum of status, e.g. status {1, 0, 1} gives 2.
		deltai = 0d;
		// Compute (sum(dFda0)), (sum(dFdt)),(sum(ddFda0dt));
		
                double gValueT2 = 0d;
                double gValueT1 = 0d;
                double S1 = 0d;
                double S2 = 0d;
                double tValue = 0d;
                double lnTValue = 0d;
                double gValueT1Plus1Inv = 0d;
                double gValueT1Plus1SqrInv = 0d;
                double gValueT2Plus1Inv = 0d;
                double gValueT2Plus1SqrInv = 0d;
                
		for (int j = 0; j < status.length; j++) {
                        // g for stop and start times; an infinite g marks overflow and is handled
                        // by the checks below.
                        gValueT2 = this.getGValue(t2[j]);
                        gValueT1 = this.getGValue(t1[j]);
                        
                        // dS/da0 = beta * g / (1 + g)^2; e.g. beta = 1 and g = 1 give 0.25.
                        double dSda0T2 = beta * gValueT2 / (1 + gValueT2) / (1 + gValueT2);
                        double dSda0T1 = beta * gValueT1 / (1 + gValueT1) / (1 + gValueT1);
                        
                        S1 = 0d;
                        S2 = 0d;
                        S2 = FuncCompUtil.gammaLogLogisticFunctionS(alpha, sigma, t2[j], gamma);
                        S1 = FuncCompUtil.gammaLogLogisticFunctionS(alpha, sigma, t1[j], gamma);

                        // On overflow S is pinned to 1 and its slope to 0, so the ratios below
                        // stay finite instead of inf/inf.
                        if (Double.isInfinite(gValueT2)) {
                            S2 = 1d;
                            dSda0T2 = 0.0d;
                        }
                        
                        if (Double.isInfinite(gValueT1)) {
                            S1 = 1d;
                            dSda0T1 = 0.0d;
                        }
                        
                        // Derivative of log S is dS/S; F takes stop minus start, so a record with
                        // t1 equal to t2 contributes 0.
                        double dP2da0 = (dSda0T2) / S2;
                        double dP1da0 = (dSda0T1) / S1;
                        dFda0 = dP2da0 - dP1da0;

                        sum_dFda0 += dFda0;
                        
                        // d2S/da0^2 = -beta^2 * g * (1 - g) / (1 + g)^3, which is 0 at g = 1; both
                        // lines compute the same formula in a different order.
                        double ddSdda0T2 = 1d / Math.pow((1 + gValueT2), 3) * -beta * beta * gValueT2 * (1 - gValueT2);
                        double ddSdda0T1 = -beta * beta * gValueT1 * (1 - gValueT1) / Math.pow((1 + gValueT1), 3);
                        
                        if (Double.isInfinite(gValueT2)) {
                            ddSdda0T2 = 0.0d;
                        }
                        
                        if (Double.isInfinite(gValueT1)) {
                            ddSdda0T1 = 0.0d;
                        }
                        
                        // Second derivative of log S: S''/S - (S'/S)^2.
                        double ddP2dda0 = (1) * ddSdda0T2 / S2 - (1) * dSda0T2 / S2 * ((1) * dSda0T2 / S2);
                        double ddP1dda0 = (1) * ddSdda0T1 / S1 - (1) * dSda0T1 / S1 * ((1) * dSda0T1 / S1);
                        sum_ddFdda0 += (ddP2dda0 - ddP1dda0);

                        // t1/alpha is kept for the start-time log guards below.
                        double t1jDivAlpha = t1[j] / alpha;
                        gValueT1Plus1Inv = 1 / (1 + gValueT1);
                        gValueT1Plus1SqrInv = gValueT1Plus1Inv * gValueT1Plus1Inv;
                        
                        tValue = t2[j] / alpha;
                        gValueT2Plus1Inv = 1 / (1 + gValueT2);
                        gValueT2Plus1SqrInv = gValueT2Plus1Inv * gValueT2Plus1Inv;
                        
                        // ln(t2/alpha) is reused by every t2 tau term and by the status-weighted
                        // sums.
                        lnTValue = Math.log(tValue);
                        
                        double dSdtT2 = beta * gValueT2 * lnTValue * gValueT2Plus1SqrInv;
                        double dSdtT1 = 0d;
                        // At t1 = 0, g is 0 and log(0) is -infinity, so the product would be NaN;
                        // the guard leaves the slope at 0.
                        if (t1[j] != 0) {
                            dSdtT1 = beta * gValueT1 * Math.log(t1[j] / alpha) / (1 + gValueT1) / (1 + gValueT1);   
                        }
                        
                        // g and the reciprocals are also zeroed, so the grad and Hessian sums further
                        // down get 0 instead of products of an infinite g with zeroed reciprocals.
                        if (Double.isInfinite(gValueT2)) {
                            dSdtT2 = 0d;
                            gValueT2Plus1Inv = 0d;
                            gValueT2Plus1SqrInv = 0d;
                            gValueT2 = 0d;
                        }
                        
                        if (Double.isInfinite(gValueT1)) {
                            dSdtT1 = 0d;
                            gValueT1Plus1Inv = 0d;
                            gValueT1Plus1SqrInv = 0d;
                            gValueT1 = 0d;
                        }
                        
                        // Tau derivative of F: dS/dt over S, stop minus start.
                        double dP2dt = (1) * dSdtT2 / S2;
                        double dP1dt = (1) * dSdtT1 / S1;
                        dFdt = dP2dt - dP1dt;
                        sum_dFdt += dFdt;
                        
                        // Mixed second derivative of S at t2; the cube of 1/(1 + g) comes from
                        // SqrInv times Inv.
                        double ddSda0dtT2 = -beta * (gValueT2 * (1 + gValueT2) + beta * gValueT2 * lnTValue * (1 - gValueT2)) 
                                * gValueT2Plus1SqrInv * gValueT2Plus1Inv;
                        
                        double ddSda0dtT1 = 0d;
                        // Same NaN guard as the start-time slope, since the log needs a positive
                        // ratio.
                        if (t1jDivAlpha > 0d) {
                            ddSda0dtT1 = -beta * (gValueT1 * (1 + gValueT1) + beta * gValueT1 * Math.log(t1jDivAlpha) * (1 - gValueT1)) 
                                * gValueT1Plus1SqrInv * gValueT1Plus1Inv;
                        }
                       
                        if (Double.isInfinite(gValueT2)) {
                            ddSda0dtT2 = 0.0d;
                        }
                        
                        if (Double.isInfinite(gValueT1)) {
                            ddSda0dtT1 = 0.0d;
                        }
                        
                        // Mixed derivative of log S: S_a0t/S - S_a0 * S_t / S^2.
                        double ddP2da0dt = (1) * ddSda0dtT2 / S2 - (1) * dSda0T2 * dSdtT2 / S2 / S2;
                        double ddP1da0dt = (1) * ddSda0dtT1 / S1 - (1) * dSda0T1 * dSdtT1 / S1 / S1;
                        double ddFda0dt = ddP2da0dt - ddP1da0dt;
                        sum_ddFda0dt += ddFda0dt;

                        // d2S/dt2 carries ln(t/alpha) once in the first term and squared in the
                        // second.
                        double ddSddtT2 = -beta * (lnTValue * gValueT2 * (1 + gValueT2) + beta * gValueT2 * lnTValue * 
                                lnTValue * (1 - gValueT2)) * gValueT2Plus1SqrInv * gValueT2Plus1Inv;
                        
                        double ddSddtT1 = 0d;
                        if (t1jDivAlpha != 0) {
                            ddSddtT1 = -beta * (Math.log(t1jDivAlpha) * gValueT1 * (1 + gValueT1) + beta * gValueT1 * Math.log(t1jDivAlpha) * 
                                Math.log(t1jDivAlpha) * (1 - gValueT1)) * gValueT1Plus1SqrInv * gValueT1Plus1Inv;    
                        }
                       
                        double ddP2ddt = (1) * ddSddtT2 / S2 - (1) * dSdtT2 / S2 * ((1) * dSdtT2 / S2);
                        double ddP1ddt = (1) * ddSddtT1 / S1 - (1) * dSdtT1 / S1 * ((1) * dSdtT1 / S1);
                        sum_ddFddt += (ddP2ddt - ddP1ddt);
						
                        // For LL
                        sum_logS2DivS1 += Math.log(S2 / S1);

                        // For Grad
                        sum_delta_dAda0 += status[j] * (-beta) * gValueT2Plus1Inv;
                        // Event-time tau term -1 - beta * ln(t2/alpha) / (1 + g); once g
                        // overflowed the reciprocal is 0, leaving -1 per event.
                        sum_delta_dAdt += status[j] * (-1 - beta * lnTValue * gValueT2Plus1Inv);
                        //Hessian
                        double ddAdda0 = -beta * beta * gValueT2 * gValueT2Plus1SqrInv;
                        sum_delta_ddAdda0 += status[j] * ddAdda0;
                        
                        // Mixed a0-tau derivative of the event-time term, weighted by status
                        // below.
                        double ddAda0dt = beta * (gValueT2Plus1Inv - beta * gValueT2 * lnTValue * gValueT2Plus1SqrInv);
                        sum_delta_ddAda0dt += status[j] * ddAda0dt;

                        sum_delta_ddAddt += status[j] * beta * lnTValue * (gValueT2Plus1Inv - beta * gValueT2 * lnTValue * 
                                gValueT2Plus1SqrInv);
                        
                        // compute deltai
			deltai += (double) status[j];

		}
	}


	private double hessianInterceptCache;

	private double hessianInterceptTauCache;
	
	private double hessianInterceptOmegaCache;

    /**
     * Intercept gradient: event-time sum plus (1 + theta * deltai) * sum_dFda0 / (1 - theta *
     * sum_logS2DivS1); the same factor recurs in the alpha and tau terms.
     */
    private void update1stDerivForIntercept(double[] gradient) {

        gradient[0] += sum_delta_dAda0
                + ((1 + theta * deltai) * sum_dFda0 / (1 - theta * sum_logS2DivS1));
    }

 
	private void update1stDerivForAlpha(double[] gradient) {
		
		// Each coefficient gets the intercept gradient scaled by values[k]; a repeated index entry
		// adds twice to the same slot.
		for (int k = 1; k < index.length; k++) {
			gradient[index[k]] += sum_delta_dAda0 * values[k]
									+ ((1 + theta * deltai) * sum_dFda0 * values[k]) / (1 - theta * sum_logS2DivS1);

		}
	}

	private void update1stDerivForTau(double[] gradient) {

		// Tau is stored second from the end of the gradient.
		gradient[gradient.length - 2] += sum_delta_dAdt + ((1 + theta * deltai) * sum_dFdt) / (1 - theta * sum_logS2DivS1);		
	}

	private void update1stDerivForOmega(double[] gradient) {
		
		// part1 is the log argument from computeLL and must be positive for Math.log to stay
		// finite.
		double part1 = (1 - theta * sum_logS2DivS1);

		// Order 2 is requested, but only ret[1] is read here.
		double[] ret = FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(theta, deltai, 2);
		double gammaOmegaDelta1stDeriv = ret[1];            
		ret = FuncCompUtil.computeTauFunc4ExpOmiga(theta, 2);
		double gammaOmiga1stDeriv = ret[1];

		// Omega is the last gradient slot.
		gradient[gradient.length - 1] += thetaInv * Math.log(part1)
				+ ((1 + theta * deltai) * sum_logS2DivS1) / part1
				+ deltai + gammaOmegaDelta1stDeriv - gammaOmiga1stDeriv;
	}

	private void update2ndDerivForIntercept(DenseSymMatrix hessian) {
		
		double part1 = (1 - theta * sum_logS2DivS1);
		double part2 = part1 * part1;

		// Cached so update2ndDerivForInterceptAlpha and update2ndDerivForAlphakAlphaq can scale it
		// by covariate values instead of recomputing it.
		hessianInterceptCache = sum_delta_ddAdda0 + (1 + theta * deltai) * (sum_ddFdda0 / part1
								+ theta * sum_dFda0 * sum_dFda0 / part2);
		
		hessian.getMatrix()[0] += hessianInterceptCache;
	}

	private void update2ndDerivForInterceptAlpha(DenseSymMatrix hessian) {

		for (int k = 1; k < index.length; k++) {
			// Packed position of row index[k], column 0: row i starts at i(i+1)/2, e.g. index 3
			// gives 6.
			hessian.getMatrix()[(index[k] * (index[k] + 1))/2] += hessianInterceptCache * values[k];
		}
	}

	private void update2ndDerivForInterceptTau(DenseSymMatrix hessian) {
		
		double part1 = (1 - theta * sum_logS2DivS1);
		double part2 = part1 * part1;
		
		hessianInterceptTauCache = sum_delta_ddAda0dt + (1 + theta * deltai) * 
				(sum_ddFda0dt / part1
					+ theta * sum_dFda0 * sum_dFdt / part2);
		
		// Update the first element of the last but one row
		int pos = (hessian.getNRows() - 2) * ( hessian.getNRows() - 1) / 2;
		// Row n-2 starts at (n-2)(n-1)/2; with n = 4 rows that is 3.
		hessian.getMatrix()[pos] += hessianInterceptTauCache;
		
	}
	
	private void update2ndDerivForInterceptOmega(DenseSymMatrix hessian) {
		
		double part1 = (1 - theta * sum_logS2DivS1);
		double part2 = part1 * part1;
		
		// Cached for update2ndDerivForAlphakOmega.
		hessianInterceptOmegaCache = (theta * deltai / part1 + (1 + theta * deltai) * theta * sum_logS2DivS1 / part2) * sum_dFda0;
		
		// Update the first element of the last row
		int pos = (hessian.getNRows() - 1) * hessian.getNRows() / 2;
		// Row n-1, column 0; with n = 4 that is 6.
		hessian.getMatrix()[pos] += hessianInterceptOmegaCache;
		
	}

	private void update2ndDerivForAlphakAlphaq(DenseSymMatrix hessian) {
		
		double[] matrix = hessian.getMatrix();
		
		for (int k = 1; k < index.length; k++) {
			int iRow = index[k];
			// Start of row iRow; column iCol stays inside that row only when index[q] does not
			// exceed index[k], as with ascending index.
			int iFst = iRow * (iRow + 1) / 2;
			for (int q = 1; q <= k; q++) {
				int iCol = index[q];
				// Coefficient-pair entry is the intercept second derivative times values[k] *
				// values[q]; q = k gives the diagonal.
				matrix[iFst + iCol] += hessianInterceptCache * values[k] * values[q];
			}
		}
	}
	
	private void update2ndDerivForAlphakTau(DenseSymMatrix hessian) {
		
		int length = hessian.getNRows();
		for (int k = 1; k < index.length; k++) {
			// Row n-2, column index[k]: the coefficient-tau cross terms.
			hessian.getMatrix()[(length - 2) * (length - 1)/2 + index[k]] += hessianInterceptTauCache * values[k];
		}
	}

	private void update2ndDerivForTau(DenseSymMatrix hessian) {
		
		double part1 = (1 - theta * sum_logS2DivS1);
		double part2 = part1 * part1;
		
		// length - n is the start of the last row, so one before it is the diagonal of row n-2;
		// with n = 4, 10 - 4 - 1 = 5.
		int pos = hessian.getMatrix().length - hessian.getNRows() - 1;

		hessian.getMatrix()[pos] += sum_delta_ddAddt + (1 + theta * deltai) * 
				(sum_ddFddt / part1
					+ theta * sum_dFdt * sum_dFdt / part2);
	}
	
	private void update2ndDerivForAlphakOmega(DenseSymMatrix hessian) {
		
		int length = hessian.getNRows();
		for (int k = 1; k < index.length; k++) {
			// Row n-1, column index[k]: the coefficient-omega cross terms.
			hessian.getMatrix()[(length - 1) * length/2 + index[k]] += hessianInterceptOmegaCache * values[k];
		}
	}	
	
	private void update2ndDerivForTauOmega(DenseSymMatrix hessian) {
		double part1 = (1 - theta * sum_logS2DivS1);
		double part2 = part1 * part1;
		
		// Second-to-last packed entry is row n-1, column n-2, the tau-omega cross term; n = 4
		// gives 8.
		int pos = hessian.getMatrix().length - 2;

		hessian.getMatrix()[pos] += (theta * deltai / part1 
                        + (1 + theta * deltai) * theta * sum_logS2DivS1 / part2) * sum_dFdt;
	}
	
	private void update2ndDerivForOmega(DenseSymMatrix hessian) {
		
		// Built from the log term, three sum_logS2DivS1 terms and the FuncCompUtil order-2
		// results.
		double ddLddw = 0.0d;

		// 2nd deriv of Omega
		double part1 = (1 - theta * sum_logS2DivS1);
		double part2 = part1 * part1;

		double[] ret = FuncCompUtil.computeTauFunc4ExpOmigaAndDelta(theta, deltai, 2);
		double gammaOmegaDelta1stDeriv = ret[1];
		double gammaOmegaDelta2ndDeriv = ret[2];
		ret = FuncCompUtil.computeTauFunc4ExpOmiga(theta, 2);
		double gammaOmiga1stDeriv = ret[1];
		double gammaOmiga2ndDeriv = ret[2];

		ddLddw += -thetaInv * Math.log(1 - theta * sum_logS2DivS1);
		ddLddw += (- sum_logS2DivS1) / part1;
		ddLddw += (theta * deltai * sum_logS2DivS1) / part1;

		ddLddw += (theta * (1 + theta * deltai) * sum_logS2DivS1 * sum_logS2DivS1)
				/ part2;

		// Combines each helper's ret[2] with its squared ret[1].
		ddLddw += (gammaOmegaDelta2ndDeriv
				- gammaOmegaDelta1stDeriv * gammaOmegaDelta1stDeriv - gammaOmiga2ndDeriv + gammaOmiga1stDeriv * gammaOmiga1stDeriv);

		// Last packed entry is the (n-1, n-1) diagonal.
		int pos = hessian.getMatrix().length - 1;
		hessian.getMatrix()[pos] += ddLddw;
	}

	/**
	 * g = (t/alpha)^beta. When this overflows, the value is recomputed from t^sigma and
	 * exp(gamma*sigma).
	 */
	private double getGValue(double t) {
		double result = Double.NaN;
		// Same value as the beta field, recomputed here from sigma.
		double beta = 1 / sigma;

		// With t = 0 and positive beta, pow returns 0.
		result = Math.pow(t / alpha, beta);

		if (Double.isInfinite(result)) {
			double base = Math.pow(alpha, beta);
			// If alpha^beta itself overflows and t is below alpha, g is taken as 0; otherwise the
			// fallback equals (t/alpha)^beta algebraically, since exp(gamma * sigma) = alpha^sigma
			// and raising to beta^2 divides the sigma exponent back out.
			if (Double.isInfinite(base) && t < alpha) {
				result = 0d;
			} else {
				result = Math.pow(Math.pow(t, sigma) / Math.exp(gamma * sigma), beta * beta);
			}
		}

		return result;
	}
}
