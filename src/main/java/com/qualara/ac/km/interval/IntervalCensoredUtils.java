/*
 * Fits a nonparametric distribution to interval-censored records over a fixed set of Turnbull
 * intervals, using EM, ICM with a step-halving line search, or a hybrid that alternates one ICM
 * step with one EM step. Each record holds its two observed ends in elements 0 and 1 and its
 * frequency in element 2. computeAlphas maps a record onto the contiguous run of Turnbull
 * intervals it covers, writing the frequency into the shared alphas array and the run start into
 * iFirstNZ; every update method reads that scratch state, so each must run right after
 * computeAlphas for the same record. The interval probabilities probEM and the cumulative
 * parameters betaICM are kept in step by probToBeta and betaToProb. After a fit, computeHazard
 * checks the Lagrange self-consistency and turns probabilities into per-interval hazards, and
 * traverseForVariance inverts the accumulated negative Hessian to get beta variances.
 */
package com.qualara.ac.km.interval;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.LTDataStore;
import com.qualara.ac.km.enums.ConsecutiveEstimatesMethods;
import com.qualara.ac.km.enums.ConvergenceChangeType;
import com.qualara.ac.km.enums.FitAlgorithmType;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.util.Arrays;

public class IntervalCensoredUtils {

	/**
	 * Tolerance passed to DenseSymMatrix.cholInverse in traverseForVariance.
	 */
	private static final double TOL = 1e-12;

	public enum AccumStatsIndicator {statsForICM, statsForEM, Gradient, statsForLagrange}; 

	/* Parameters of the class */
	
	// # of Turnbull's intervals = # of hazards parameters
	private int nH = 0;
	
	private Settings settings = null;
	
	/**
	 * Chooses the route estimate takes; Hybrid alternates ICM and EM steps.
	 */
	private FitAlgorithmType algType = FitAlgorithmType.Hybrid;

	/**
	 * Number of line-search trial steps, with lambda = 1, 1/2, 1/4 and so on. It sizes vecLogL and
	 * gradByXBetaDiff, which is why the settings constructor reallocates them after changing this
	 * value.
	 */
	private int maxStepHalvings = 5;
	private double lineSearchEps = 0.25;
	private ConvergenceChangeType changeType = ConvergenceChangeType.RELATIVE;
	private boolean isParamEnabledICM = false;
	/**
	 * The settings constructor fills each absolute/relative pair from a single setting, and the EM
	 * test reuses absParamEps as its own threshold.
	 */
	private double absParamEps = 1.0e-5;
	private double relParamEps = 1.0e-3;
	private boolean isObjFunEnabledICM = true;
	private double absObjFunEps = 1.0e-5;
	private double relObjFunEps = 1.0e-3;
	private boolean isFenchelEnabledICM = false;
	private double fenchelEps = 1.0e-5;
	/**
	 * Selects whether the parameter test uses the sum or the maximum of the absolute changes
	 * between consecutive iterates.
	 */
	private ConsecutiveEstimatesMethods paramConvCritMethod = ConsecutiveEstimatesMethods.MAXOFPARAMETERDIFF;

	private int maxNIterICM = 50; // Maximum number of iterations for ICM
	private int maxNIterEM = 50; // Maximum number of iterations for EM

	/**
	 * Relative tolerance for the range check in estimateLagrange.
	 */
	private double lagrangeC = 0.1;

	/* Arrays that hold current estimates */

	// vector leng = maxStepHalvings
	private double[] vecLogL = null; 
	/**
	 * Per-trial-step dot products of the gradient with lambda*(x - beta), filled by
	 * computeAllDotProdGradByDiff; getLogLLambda reads only vecLogL.
	 */
	private	double[] gradByXBetaDiff = null;

	// Vector leng = nH -1
	private double[] betaICM = null; // Vector of ICM-style parameters
	/**
	 * Saved before each step so the convergence tests can compare consecutive iterates and a
	 * rejected step can be rolled back.
	 */
	private double[] betaPrevICM = null; // Vector of ICM-style parameters from previous it
	/**
	 * Holds the value at betaICM after a traversal or after an accepted step.
	 */
	private double loglikelihoodICM = 0.0;
	private double loglikelihoodPrevICM = 0.0;
	private double[] gradientICM = null;
	/**
	 * Sum over records of frequency*ratio², which is minus the Hessian diagonal in beta; it serves
	 * both as the divisor in y and as the isotonic regression weights.
	 */
	private double[] wDiagonalICM = null;
	/**
	 * y = beta + gradient/W is the unconstrained target; xVectorICM is its weighted isotonic
	 * projection, the end point of the line search.
	 */
	private double[] yVectorICM = null;
	private double[] xVectorICM = null;
	private double[] probEM = null; // Vector of Turnbull's probalilities
	private double[] probPrevEM = null; // Vector of Turnbull's probalilities from previous iteration
	/**
	 * Accumulates unnormalised expected counts during an EM pass, until performStep2EM divides
	 * them by freqTotalEM.
	 */
	private double[] probNextEM = null; // Vector of Turnbull's probalilities from next iteration
	/**
	 * Each entry is the sum, over the records covering that interval, of frequency divided by the
	 * summed probEM of the record's run.
	 */
	private double[] lagrangeEM = null; // Vector of Turnbull's estimates of expected number of dead patients who were
	// at risk in each Turnbull interval

	private boolean isValidMLE = false;
		
	// Vector leng = nH
	// Vector contains current values of frequency * Turnbull's probabilities [Alpha]
	private double[] alphas = null;
	
	// pointer to the first non zero alpha
	private int iFirstNZ  = 0;

	// Vector leng = nH 
	// Contain left and right ends of Turnbull's intervals
	private double[] leftTurnbullEnds;
	/**
	 * Both end arrays must be sorted ascending, have length nH and be set before any traversal,
	 * because computeAlphas binary-searches them and checks the length.
	 */
	private double[] rightTurnbullEnds;

	/* Stat info */

	private int curIterICM = 0; // Current number of iterations
	/**
	 * Counts records, not frequencies, that mapped onto at least one interval in the last ICM-type
	 * traversal.
	 */
	private int curRecICM = 0; // Current number of records considered
	private int curIterEM = 0; // Current number of iterations
	private double freqTotalEM = 0.0; // Total frequency of the records used by EM
	private int curRecLagrange = 0; // Current number of records considered

	/**
	 * Codes: 0 still running, 1 criteria met, 2 iteration limit reached, 3 (ICM only) no
	 * line-search trial improved the log-likelihood. converEM uses 0 to 2.
	 */
	private int converICM = 0;
	private int converEM = 0;

	/**
	 * Best finite log-likelihood from the last successful getLogLLambda scan; it stays unchanged
	 * when every trial value was missing.
	 */
	private double maxLogL = MissingValue.getMissing();

	/* Service variables and arrays */
	
	private double[] adjDir = null;
	/**
	 * Margin kept between the estimates and the bounds 0 and 1 by computeAdjustYX.
	 */
	private double adjDelta = 0.0001;
		

	/**
	 * Delegates to the nH constructor, which sizes vecLogL with the default maxStepHalvings. It
	 * then overrides every tuning value and reallocates the two line-search arrays so their length
	 * matches the configured halving count.
	 */
	public IntervalCensoredUtils(int nH, Settings settings) {
		this(nH);
		this.settings = settings;
		algType = this.settings.getFitAlgorithmType();
		maxStepHalvings = this.settings.getMaxHalvingSteps();
		lineSearchEps = this.settings.getLineSearchEpsilon();
		lagrangeC = this.settings.getLagrangeMultiplierFactor();
		changeType = this.settings.getConvergenceChangeType();
		isParamEnabledICM = this.settings.isParameterEstimatesEnabled();
		absParamEps = this.settings.getParameterEstimatesEpsilon();
		relParamEps = this.settings.getParameterEstimatesEpsilon();
		isObjFunEnabledICM = this.settings.isLogLikehoodConvergenceEnabled();
		absObjFunEps = this.settings.getLogLikehoodEpsilon();
		relObjFunEps = this.settings.getLogLikehoodEpsilon();
		isFenchelEnabledICM = this.settings.isFenchelOptimalityConditionsEnabled();
		fenchelEps = this.settings.getFenchelEpsilon();
		paramConvCritMethod = this.settings.getConsecutiveEstimates();
		maxNIterICM = this.settings.getMaxIteration();
		maxNIterEM = this.settings.getMaxIteration();
		vecLogL = new double[maxStepHalvings]; // Vector of loglikelihood values within one step of iterations
		gradByXBetaDiff = new double[maxStepHalvings]; // Vector of (Gradient_t * (X_t - Beta_t))  within one step of iterations
	}
	
	/**
	 * Requires at least two intervals.
	 */
	public IntervalCensoredUtils(int nH) {
		this(nH, 2);
	}
	
	/**
	 * Rejects nH below minNH; many methods index nH - 2, so they need nH ≥ 2. betaICM starts at
	 * the uniform cumulative values (i+1)/nH, which for nH=4 gives 0.25, 0.5, 0.75, matching
	 * probEM = 1/nH.
	 */
	public IntervalCensoredUtils(int nH, int minNH) {
		if (nH < minNH) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		this.nH = nH;
		vecLogL = new double[maxStepHalvings]; // Vector of loglikelihood values within one step of iterations
		gradByXBetaDiff = new double[maxStepHalvings]; // Vector of (Gradient_t * (X_t - Beta_t))  within one step of iterations
		betaICM = new double[nH - 1]; // Vector of ICM-style parameters
		betaPrevICM = new double[nH - 1]; // Vector of ICM-style parameters from previous iteration
		gradientICM = new double[nH - 1];
		wDiagonalICM = new double[nH - 1];
		yVectorICM = new double[nH - 1];
		xVectorICM = new double[nH - 1];
		probEM = new double[nH]; // Vector of Turnbull's probalilities
		probPrevEM = new double[nH]; // Vector of Turnbull's probalilities from previous iteration
		probNextEM = new double[nH]; // Vector of Turnbull's probalilities from next iteration
		lagrangeEM = new double[nH]; // Vector of Turnbull's estimates of expected number of dead patients who were at risk in each Turnbull interval
		alphas = new double[nH]; // Vector of frequency * Turnbull's probalilities
		for (int i = 0; i < this.nH - 1; ++i) betaICM[i] = (i + 1) / (double)this.nH;
		for (int i = 0; i < this.nH; ++i) probEM[i] = 1 / (double)this.nH;
		adjDir = new double[nH - 1];
	}

	/**
	 * Allocates nothing: nH stays 0 and every array field stays null.
	 */
	public IntervalCensoredUtils() {}

	/**
	 * Clears the accumulators, then dispatches on algType.
	 */
	public void estimate (LTDataStore data) {
		reset();
		if (this.algType == FitAlgorithmType.Hybrid) {
			estimateEMICM(data);
		} else if (this.algType == FitAlgorithmType.ICM) {
			estimateICM(data);
		} else if (this.algType == FitAlgorithmType.EM) {
			estimateEM(data);
		}	
	}
	
	/**
	 * Clears only the ICM accumulators and lagrangeEM; each traversal clears its own remaining
	 * buffers.
	 */
	private void reset() {
		loglikelihoodICM = 0.0;
		curRecICM = 0;
		Arrays.fill(gradientICM, 0.0);
		Arrays.fill(wDiagonalICM, 0.0);
		Arrays.fill(lagrangeEM, 0.0);
	}

	/**
	 * One pass that computes log-likelihood, gradient and W at the current betaICM. Records
	 * mapping to no interval (computeAlphas returns -1) are skipped and not counted.
	 */
	public void traverseForEstimICM(LTDataStore data) {
		reset();
		Traversable<double[]> iter = data.getIterator();
		while (iter.hasNext()) {
			double[] record = iter.next();
			this.iFirstNZ = computeAlphas(record);
			if (iFirstNZ >= 0) {
				this.updateAccumStatsICM(record[2]);
				this.curRecICM = this.curRecICM + 1;
			}
		}
	}

	/**
	 * E-step pass: fills probNextEM with expected counts and freqTotalEM with the total frequency
	 * of usable records, the normaliser that performStep2EM divides by.
	 */
	public void traverseForEstimEM(LTDataStore data) {
		Traversable<double[]> iter = data.getIterator();
		Arrays.fill(probNextEM, 0.0);
		freqTotalEM = 0.0;
		while (iter.hasNext()) {
			double[] record = iter.next();
			this.iFirstNZ = computeAlphas(record);
			if (iFirstNZ >= 0) {
				this.updateAccumStatsEM(record[2]);
				// This sums frequencies rather than counting records.
				this.freqTotalEM = this.freqTotalEM + record[2];
			}
		}
	}		

	/**
	 * Recomputes lagrangeEM from scratch at the current probEM.
	 */
	public void traverseForEstimLagrange(LTDataStore data) {		
		Arrays.fill(lagrangeEM, 0.0);
		Traversable<double[]> iter = data.getIterator();
		
		this.curRecLagrange = 0;
		while(iter.hasNext()) {
			double[] record = iter.next();
			this.iFirstNZ = computeAlphas(record);
			if (iFirstNZ >= 0) {
				this.updateAccumStatsLagrange(record[2]);
				this.curRecLagrange ++;
			}
		}
	}

	/**
	 * Because alphas hold the frequency f on the record's run and 0 elsewhere, the derivative of
	 * f*log(alpha·p) with respect to beta[i] is f*(alphas[i]-alphas[i+1])/dot, which is nonzero
	 * only at the run's edges. Example: nH=3, alphas [0,3,3], beta [1/3,2/3] gives dot 2,
	 * gradient[0] += -4.5, W[0] += 6.75, and gradient[1] gains 0.
	 */
	public void updateAccumStatsICM(double frequency) {
		
		double dotProdAB = computeDotProdAlphaBetaDiff();

		// loglikelihood = frequency * Log(alphaT * beta*) = frequency * Log(frequency * alphaT * beta) - frequency * Log(frequency)
		this.loglikelihoodICM = this.loglikelihoodICM + frequency * Math.log(dotProdAB / frequency);

		int i;
		double alfaHi;
		double alfaHi1;
		double diffAlfa;
		double ratio;
		
		// Starts one below the run so the left edge at iFirstNZ-1 is included; the loop stops once
		// both neighbours are zero, which is past the run's right edge.
		int iStart = Math.max(this.iFirstNZ - 1, 0); 
		for (i = iStart; i < this.nH - 1; i++) {
			alfaHi = this.alphas[i];
			alfaHi1 = this.alphas[i + 1];
			if (alfaHi == 0.0 && alfaHi1 == 0.0) break;
			diffAlfa = alfaHi - alfaHi1;
			ratio = diffAlfa / dotProdAB;
			this.gradientICM[i] = this.gradientICM[i] + frequency * ratio;
			this.wDiagonalICM[i] = this.wDiagonalICM[i] + frequency * ratio * ratio;
		}
	}

	/**
	 * Because alphas carry f, dotProdAP is the probability mass of the record's run, and each
	 * interval h in the run gains f*p[h]/mass. Example: f=3, every p = 1/3, run {1,2}: mass 2/3,
	 * so each of the two intervals gains 1.5.
	 */
	public void updateAccumStatsEM(double frequency) {
		double dotProdAP = computeDotProductAProbEM() / frequency;
		
		int h;
		double alphaH;
		for(h = this.iFirstNZ; h < this.nH; h++) {
			alphaH = this.alphas[h];
			if (alphaH == 0.0) break;
			this.probNextEM[h] = this.probNextEM[h] + alphaH * this.probEM[h] / dotProdAP;
		}
	}

	/**
	 * Here dotProdAP is not divided by f, so f*alphaH/dotProdAP reduces to f/mass for each
	 * interval in the run. At an EM fixed point, every interval with positive probability totals
	 * exactly freqTotalEM, and estimateLagrange checks this.
	 */
	public void updateAccumStatsLagrange(double frequency) {

//		Computes [AlphaT * Prob]

		double dotProdAP = computeDotProductAProbEM();
		
		int h;
		double alphaH;
		for (h = this.iFirstNZ; h < this.nH; h++) {
			alphaH = this.alphas[h];
			if (alphaH == 0.0) break;
			this.lagrangeEM[h] = this.lagrangeEM[h] + frequency * alphaH / dotProdAP;
		}
	}

	/**
	 * Equals alphas·p, with p derived from betaICM as in betaToProb. The first and last intervals
	 * are added outside the loop because their p uses beta at one end only.
	 */
	public double computeDotProdAlphaBetaDiff() {
		// Scalar product of Alpha and Beta* vectors, implements operation [AlphaT * Beta*]
		// Bound checking - at least two intervals are required
		if (this.nH < 2) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		double alphaI = 0;
		double result = alphas[0] * betaICM[0];

		// Starting at iFirstNZ skips the zeros before the run; the first zero after it ends the
		// run.
		int iFirst = Math.max(1, this.iFirstNZ);
		for(int i = iFirst; i < this.nH - 1; i++) {
			alphaI = this.alphas[i];
			if (alphaI == 0.0) {
				break;
			}
			result = result + alphas[i] * (betaICM[i] - betaICM[i - 1]);
		}
		result = result + alphas[this.nH - 1] * (1.0 - betaICM[this.nH - 2]);
		return result;
	}
	
	public double computeDotProductAProbEM() {
//		Information about alpha is contained in nonzero elements of a Turnbull's interval
		double alphaI;
		double result = 0.0;
		for (int i = this.iFirstNZ; i < this.nH; i++) {
			alphaI = this.alphas[i];
			if (alphaI == 0) {
//				All subsequent elements will be zeros
				break;
			}
			result = result + this.alphas[i] * this.probEM[i];
		}
		return result;
	}
	
	/**
	 * Unconstrained step target: each beta moves by gradient/W.
	 */
	public void computeY() {
		for (int i = 0; i < this.nH - 1; i++) {
			this.yVectorICM[i] = this.betaICM[i] + this.gradientICM[i] / this.wDiagonalICM[i];		
		}
	}
		
	/**
	 * Projects y onto nondecreasing sequences under weights W, giving the ICM candidate x.
	 */
	public void computeX() {
		MathFun.dCopy(this.yVectorICM, xVectorICM);
		isotonicRegr(xVectorICM, this.wDiagonalICM); 
	}

	/**
	 * Repeats computeY and computeX, then pulls x off the bounds.
	 */
	public void computeAdjustYX() {
		if (this.nH < 2) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		for (int i = 0; i < this.nH - 1; i++) 
			adjDir[i] = this.gradientICM[i] / this.wDiagonalICM[i];
	
		for (int i = 0; i < this.nH - 1; ++i)
			this.yVectorICM[i] = betaICM[i] + adjDir[i];
		computeX();
		
		// Pull estimates that are too close to the bounds 0 and 1 back inside
		boolean firstBad = xVectorICM[0] < adjDelta;
		// The map x -> x(1-2δ)+δ shrinks values toward 0.5 while keeping their order: with
		// δ=0.0001, 0 becomes 0.0001, 1 becomes 0.9999 and 0.5 is unchanged. Because x is
		// nondecreasing after isotonic regression, the lower pass can stop at the first value
		// above 0.5, while the upper pass skips the lower values.
		boolean lastBad = xVectorICM[nH - 2] > 1 - adjDelta;
		if (firstBad) {
			for (int i = 0; i < this.nH - 1; ++i) {
				double x = xVectorICM[i];
				if (x > 0.5) break;
				
				x += -2 * adjDelta * x + adjDelta;
				xVectorICM[i] = Math.max(adjDelta, x);
			}
		}
		if (lastBad) { 
			for (int i = 0; i < this.nH - 1; ++i) {
				double x = xVectorICM[i];
				if (x <= 0.5) continue;
				
				x +=  -2 * adjDelta * x + adjDelta;
				xVectorICM[i] = Math.min(1 - adjDelta, x);
			}
		}
	}

	// Weighted isotonic regression by pooling adjacent violators
	public static void isotonicRegr(double[] vec, double[] weights) {
		// Pool adjacent violators. n becomes the last index; each sweep finds from i the longest
		// non-increasing run ending at k, replaces it by its weighted mean if its ends differ, and
		// jumps past it. Sweeps repeat until one pools nothing. Example: [3,1,2] with unit weights
		// pools 0..1 to 2, giving [2,2,2]; the next sweep finds only flat runs and returns. A
		// pooled run with zero total weight throws.
		boolean result = vec != null && weights!= null && vec.length == weights.length;
		if (!result) throw  new ACException(ACMessages.REGR_INTERNAL_ERROR);
		int n = vec.length;
		if( n <= 1 ) return;

		--n;
		do {
			boolean pooled = false;
			for (int i = 0; i < n; i++) {
				int k;
				for (k = i; k < n && vec[k] >= vec[k + 1]; k++);
				if (vec[i] == vec[k]) continue;
				
				double numerator = 0.0;
				double denominator = 0.0;
				for (int j = i; j <= k; j++) {
					numerator = numerator + vec[j] * weights[j];
					denominator = denominator + weights[j];
				}
				if (denominator == 0.0) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);	
					
				for (int j = i; j <= k; j++)
					vec[j] = numerator / denominator;
				
				pooled = true;
				i = k;
			}
			if (!pooled) return;
		} while(true);
	}
	
	/**
	 * Finds the first interval whose left end is ≥ record[0] and the last whose right end is ≤
	 * record[1], using binarySearch insertion points (-r-1 and -r-2). Example: left ends [0,2,5],
	 * right ends [1,3,6], record [1,6,3] gives start 1 and end 2, alphas [0,3,3], and returns 1.
	 * If start > end, it returns -1 with alphas all zero.
	 */
	public int computeAlphas(double[] record) {

		if( alphas.length != this.leftTurnbullEnds.length ) throw new ACException(ACMessages.INTERNAL_ERROR);

		Arrays.fill(alphas, 0.0);
		
		int result = 0;
		int rightEnd = 0;
		
		result = Arrays.binarySearch(leftTurnbullEnds, record[0]);
		if (result < 0) {
			result = -result - 1;
		}
		
		rightEnd = Arrays.binarySearch(rightTurnbullEnds, record[1]);
		if (rightEnd < 0) {
			rightEnd = -rightEnd - 2;
		}
		
		// No interval exists, data can be collapsed or record loses alphas
		if (result > rightEnd) { 
			result = -1;
		} else {
			for (int i = result; i <= rightEnd; i++) {
				alphas[i] = record[2];
			}	
		}

		return result;
	}
	
	public double[] getLeftTurnbullEnds() {
		return leftTurnbullEnds;
	}

	/**
	 * Stores the caller's array reference, not a copy.
	 */
	public void setLeftTurnbullEnds(double[] leftTurnbullEnds) {
		this.leftTurnbullEnds = leftTurnbullEnds;
	}

	public double[] getRightTurnbullEnds() {
		return rightTurnbullEnds;
	}

	public void setRightTurnbullEnds(double[] rightTurnbullEnds) {
		this.rightTurnbullEnds = rightTurnbullEnds;
	}

	/**
	 * Example: beta [0.25,0.6] gives p [0.25,0.35,0.4].
	 */
	public void betaToProb() {
		// p[1] = beta[1]
		this.probEM[0] = this.betaICM[0];
		// p[i] = beta[i] - beta[i-1]
		for (int i = 1; i < nH - 1; i++) {
			this.probEM[i] = this.betaICM[i] - this.betaICM[i - 1];	
		}
		// p[nH] = 1 - beta[nH - 1]
		this.probEM[nH - 1] = 1 - this.betaICM[this.nH - 2];
	}
	
	/**
	 * Reads only the first nH-1 probabilities, since the last is implied by the cumulative total.
	 */
	public void probToBeta() {
		// beta[1] = p[1]
		this.betaICM[0] = this.probEM[0];
		// beta[i] = beta[i-1] + p[i]
		for (int i = 1; i < nH - 1; i++) {
			this.betaICM[i] = this.betaICM[i - 1] + this.probEM[i];
		}
	}		
	
	/**
	 * Starts ICM from the current probEM and runs an EM step without its own test after each ICM
	 * step that is not final. performStep2EM ends with probToBeta, so the next ICM step starts
	 * from the EM result. The test runs only once curIterICM exceeds 1, but a failed line search
	 * sets converICM inside performStep2ICM and ends the loop.
	 */
	public void estimateEMICM (LTDataStore data) {
		probToBeta();
		converICM = 0;
		curIterICM = 0;
		while (converICM == 0) {				
			performStep2ICM(data);
			if (curIterICM > 1) {
				if (converICM == 0) converICM = checkForConvergenceICM();
				if (converICM != 0 ) break;
			}
			if (converICM == 0) {
				betaToProb();
				performStep2EM(data, false);
			}
		}
	}
	

	/**
	 * Starts from the current betaICM, which is not reinitialised, and tests after each step
	 * unless performStep2ICM already set a code.
	 */
	public void estimateICM (LTDataStore data) {
		converICM = 0;
		curIterICM = 0;
		while (converICM == 0) {				
			performStep2ICM(data);
			if (converICM == 0) converICM = checkForConvergenceICM();
		}
	}

	/**
	 * Order of work: statistics at beta, then candidate x, then log-likelihood at each trial point
	 * beta + λ(x − beta), then the best λ. An improving step is accepted, gradient and W are
	 * recomputed at the new beta so the Fenchel test sees them, and curIterICM counts the step.
	 */
	public void performStep2ICM(LTDataStore data) {

		traverseForEstimICM(data);
		computeAdjustYX();
		
		traverseForLineSearch(data);
		
		boolean lineSearchOK = false;
		
		double lambda = getLogLLambda();
		if (lambda != -1) {	
			double logLDiff = maxLogL - this.loglikelihoodICM; 
			if( logLDiff > 0.0) {		
				// Record current values of parameters and loglikelihood
				//  OK, found a better value of loglikehood
				// Save the loglikelihood for convergence analysis
				MathFun.dCopy(this.betaICM, this.betaPrevICM);
				// Update beta (i.e. parameter estimates)
				for( int i = 0; i < nH - 1; i++) {
					this.betaICM[i] = this.betaICM[i] + lambda * (this.xVectorICM[i] - this.betaICM[i]);
				}
				this.loglikelihoodPrevICM = this.loglikelihoodICM;			
				this.loglikelihoodICM = maxLogL;			
				traverseForGradAndW(data);
				lineSearchOK = true;
			}
		}

		if (lineSearchOK) {
			
			curIterICM++;
			return;
		}

		// With no improving trial, the best trial is applied only tentatively so the convergence
		// tests can compare it. Beta and log-likelihood are then rolled back from the saved copies
		// and gradient/W recomputed. An unmet test becomes code 3; otherwise its code stands.
		MathFun.dCopy(this.betaICM, this.betaPrevICM);					
		// Update beta (i.e. parameter estimates)
		for(int i = 0; i < nH - 1; i++) {
			this.betaICM[i] = this.betaICM[i] + lambda * (this.xVectorICM[i] - this.betaICM[i]);
		}
		this.loglikelihoodPrevICM = this.loglikelihoodICM;
		this.loglikelihoodICM = maxLogL;
		int conver = checkForConvergenceICM();

		MathFun.dCopy(betaPrevICM, betaICM); 
		loglikelihoodICM = loglikelihoodPrevICM;
		traverseForGradAndW(data);
		if (conver == 0) {
			converICM = 3;
		} else {
			converICM = conver;
		}
	}

	/**
	 * Restarts from uniform probabilities (0.25 each for nH=4) and iterates until
	 * checkForConvergenceEM returns a nonzero code.
	 */
	public void estimateEM (LTDataStore data) {

		for(int i = 0; i < nH; i++) {
			this.probEM[i] = 1.0 / (double)this.nH;
		}
		
		converEM = 0;
		curIterEM = 0;
		while (converEM == 0) {				
			performStep2EM(data, true);
		}
	}

	public void performStep2EM (LTDataStore data, boolean checkForConver) {
		traverseForEstimEM(data);
		
		// Fill in p_H2, performs normalization of p_H2
		for(int i = 0; i < nH; i++) {
			// freqTotalEM is the total frequency, so this makes the new probabilities sum to 1 over
			// the records used.
			this.probNextEM[i] = this.probNextEM[i] / this.freqTotalEM;
		}
		
		// Moves the current vector to previous before installing the new one, so the convergence
		// test compares them; the closing probToBeta keeps betaICM in step for the hybrid's next
		// ICM step.
		MathFun.dCopy(this.probEM, this.probPrevEM);
		MathFun.dCopy(this.probNextEM, this.probEM);
		this.curIterEM++;
		if (checkForConver) {
			this.converEM = checkForConvergenceEM();
		}
		probToBeta();
	}
	
	/**
	 * Returns whether the check could run, not its outcome, which goes to isValidMLE. freqTotalEM
	 * is set only by traverseForEstimEM, so without a prior EM pass on this instance this returns
	 * false.
	 */
	public boolean estimateLagrange(LTDataStore data) {
		
		boolean result = freqTotalEM > 0;
		if (result) {
			traverseForEstimLagrange(data);
			
			isValidMLE = true;
						
			// Each interval's Lagrange estimate must lie within freqTotalEM*(1 ± lagrangeC). For
			// example, a total of 100 with c = 0.1 allows [90, 110].
			double low =  freqTotalEM * (1 - lagrangeC);
			double high =  freqTotalEM * (1 + lagrangeC);
			boolean valid = true;
			for(int i = 0; i < nH; i++) {
				valid = lagrangeEM[i] >= low && lagrangeEM[i] <= high;  
				if (!valid) {
					isValidMLE = false;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Directional derivative of the log-likelihood along λ(x − beta); it is linear in λ.
	 */
	public double computeGradByBetaDiff(double lambda) {

		double result = 0.0;
		for (int i = 0; i < this.nH - 1; i++) { 
			double diff = this.xVectorICM[i] - this.betaICM[i];
			result = result + this.gradientICM[i] * diff * lambda;
		}
		return result;
	}

	public double computeGradByBetaDiff() {
		return computeGradByBetaDiff(1.0);
	}
	
	/**
	 * λ=1 gives x and λ=0 gives beta; λ=0.5 with x=0.4 and beta=0.2 gives 0.3.
	 */
	public double getLinComb(double lambda, int h) {
		return this.xVectorICM[h] * lambda + this.betaICM[h] * (1 - lambda);
	}
	

	/**
	 * Multiplies the gradient by the interpolated point itself, not by a difference.
	 */
	public double computeGradByLinComb(double lambda) {
		double result = 0.0;
		for (int i = 0; i < this.nH - 1; i++) { 
			double diff = getLinComb(lambda, i);
			result = result + this.gradientICM[i] * diff;
		}
		return result;
	}

	/**
	 * Same structure as computeDotProdAlphaBetaDiff, evaluated at the interpolated point instead
	 * of at beta.
	 */
	public double computeDotProdAlphaLinCombDiff(double lambda) {
		// Scalar product of Alpha and Beta* vectors, implements operation [AlphaT * Beta*]
		// Bound checking - at least two intervals are required
		if (this.nH < 2) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		double alphaI = 0;
		double result = alphas[0] * getLinComb(lambda, 0);
		
		int iFirst = Math.max(1, this.iFirstNZ);
		for(int i = iFirst; i < this.nH - 1; i++) {
			alphaI = this.alphas[i];
			if (alphaI == 0.0) {
				break;
			}
			result = result + alphas[i] * (getLinComb(lambda, i) - getLinComb(lambda, i - 1));
		}
		result = result + alphas[this.nH - 1] * (1.0 - getLinComb(lambda, this.nH - 2));
		return result;
	}

	public void updateLoglikelihoods(double frequency) {
		// We perform line search
		double lambda = 1.0;

		// Entry i uses λ = 2^-i, the same order getLogLLambda assumes. Once an entry is missing it
		// stays missing for the rest of the pass, because a trial point giving any record a
		// non-positive mass is unusable.
		for(int i = 0; i < maxStepHalvings; i++) {
			if (!MissingValue.isMissing(vecLogL[i])) {
				// ... but only for finite values of loglikelihood
				double dotPAlphaLinComb = computeDotProdAlphaLinCombDiff(lambda);
				if (dotPAlphaLinComb > 0.0) {
					vecLogL[i] = vecLogL[i] + frequency * (Math.log(dotPAlphaLinComb / frequency));
				} else {
					// Value of loglikelihood becomes infinite, mark it as missing
					vecLogL[i] = MissingValue.getMissing();
				}
			}
			lambda *= 0.5;
		}
	}
		
	/**
	 * Same gradient and W as updateAccumStatsICM, without the log-likelihood term.
	 */
	public void updateGradAndW(double frequency) {
		
		double diffAlfa = 0.0;
		double ratio = 0.0;
		double dotProdAB = computeDotProdAlphaBetaDiff();

		int iStart = Math.max(this.iFirstNZ - 1, 0);
		for(int i = iStart; i < this.nH - 1; i++) {
			double alfaHi = this.alphas[i];
			if (alfaHi == 0.0 && this.alphas[i + 1] == 0.0) {
				break;
			}
			diffAlfa = alfaHi - this.alphas[i + 1];
			ratio = diffAlfa / dotProdAB;
			this.gradientICM[i] = this.gradientICM[i] + frequency * ratio;
			this.wDiagonalICM[i] = this.wDiagonalICM[i] + frequency * ratio * ratio;
		}
	}

	/**
	 * Resets gradient, W and curRecICM, then recomputes them at the current beta.
	 */
	public void traverseForGradAndW(LTDataStore data) {
		Traversable<double[]> iter = data.getIterator();
		Arrays.fill(gradientICM, 0.0);
		Arrays.fill(wDiagonalICM, 0.0);
		
		this.curRecICM = 0;
		while(iter.hasNext()) {
			double[] record = iter.next();
			this.iFirstNZ = computeAlphas(record);
			if (iFirstNZ >= 0) {
				this.updateGradAndW(record[2]);
				this.curRecICM = this.curRecICM + 1;
			}
		}
	}

	/**
	 * vecLogL must start at 0 because updateLoglikelihoods adds to it; gradByXBetaDiff is cleared
	 * but not filled here.
	 */
	public void traverseForLineSearch(LTDataStore data) {
		Traversable<double[]> iter = data.getIterator();
		Arrays.fill(vecLogL, 0.0);
		Arrays.fill(gradByXBetaDiff, 0.0);
		
		this.curRecICM = 0;
		while(iter.hasNext()) {
			double[] record = iter.next();
			this.iFirstNZ = computeAlphas(record);
			if (iFirstNZ >= 0) {
				this.updateLoglikelihoods(record[2]);
				this.curRecICM = this.curRecICM + 1;
			}
		}
	}
				
	/**
	 * Returns the same value as computeGradByBetaDiff(lambda).
	 */
	public double computeDotProdGradByDiff(double lambda) {
		double result = 0.0;
		for (int i = 0; i < this.nH - 1; i++) {
			double diff = lambda * (this.xVectorICM[i] - this.betaICM[i]); 				
			result = result + this.gradientICM[i] * diff;
		}
		return result;
	}

	public void computeAllDotProdGradByDiff() {
		 // Compute dot product <Gradient_t, (X_t - Beta_t)>, t =  1, ..., maxStepHalvings
		 double lambda = 1.0;
		 // Its entries use the same λ sequence as vecLogL.
		 for (int i = 0; i < maxStepHalvings; i++) {
			 this.gradByXBetaDiff[i] = computeDotProdGradByDiff(lambda); // Dot prod <Gradient_t, (X_t - Beta_t)>
			 lambda *= 0.5;
		 }
	}

	/**
	 * Tests in order: parameter change (if enabled), log-likelihood change, Fenchel conditions,
	 * each running only if the earlier ones passed. Returns 1 when every enabled test passes and 0
	 * otherwise; reaching the iteration limit gives 2 regardless.
	 */
	public int checkForConvergenceICM() {
		// Function analyses convergence criteria for the ICM algorithm
		if (this.nH < 2) throw new ACException (ACMessages.REGR_INTERNAL_ERROR);

		int result = 1;

		if (isParamEnabledICM) {
			if (this.paramConvCritMethod == ConsecutiveEstimatesMethods.SUMOFPARAMETERDIFF) {
				double sumOfDiff = 0;
				double diff;
				for(int i = 0; i < this.nH - 1; i++ ) {
					diff = Math.abs( this.betaICM[i] - this.betaPrevICM[i]);
					sumOfDiff = sumOfDiff + diff;
				}
				// The sum method is always compared absolutely, whatever changeType is.
				if (sumOfDiff >= this.absParamEps) {
					result = 0;
				}
			} else if (this.paramConvCritMethod == ConsecutiveEstimatesMethods.MAXOFPARAMETERDIFF) {
				if (this.changeType == ConvergenceChangeType.RELATIVE) {
					double maxOfDiff = 0.0;
					double diff = 0;
					for (int i = 0; i < this.nH - 1; i++) {
						double numer = Math.abs(this.betaICM[i] - this.betaPrevICM[i]);
						// 1e-6 keeps the denominator positive when the previous value is 0.
						// Example: a change of 0.0005 on 0.5 gives about 0.000999998, just under
						// the default 1e-3.
						double denom = Math.abs(this.betaPrevICM[i]) + 1.0e-6;
						diff = numer / denom;
						maxOfDiff = Math.max(maxOfDiff, diff);
					}
					if (maxOfDiff >= this.relParamEps ) {
						result = 0;
					}
				} else if (this.changeType == ConvergenceChangeType.ABSOLUTE) {
					double maxOfDiff = 0.0;
					double diff = 0;
					for (int i = 0; i < this.nH - 1; i++) {
						diff = Math.abs(this.betaICM[i] - this.betaPrevICM[i]);
						maxOfDiff = Math.max(maxOfDiff, diff);
					}
					if (maxOfDiff >= this.absParamEps ) {
						result = 0;
					}
				}
			}
		}

		if (result == 1 && isObjFunEnabledICM) {
			double crit;
			if( this.changeType == ConvergenceChangeType.RELATIVE ) {
				double numer = Math.abs(this.loglikelihoodICM - this.loglikelihoodPrevICM);
				double denom = Math.abs(this.loglikelihoodPrevICM) + 1.0e-6;
				crit = numer / denom;
				if (crit >= this.relObjFunEps) {
					result = 0;
				}
			} else if (this.changeType == ConvergenceChangeType.ABSOLUTE) {
				crit = Math.abs(this.loglikelihoodICM - this.loglikelihoodPrevICM);
				if (crit >= this.absObjFunEps) {
					result = 0;
				}
			}
		}

		// First, gradient·beta must be near zero. Then every suffix sum of the gradient (the full
		// sum, then dropping gradient[0], gradient[1] and so on) must stay below fenchelEps.
		if (result == 1 && isFenchelEnabledICM) {
			double opCriterion = 0.0;
			int i;
			for(i = 0; i < this.nH - 1; i++) {
				opCriterion = opCriterion + this.gradientICM[i] * this.betaICM[i];
			}
			if (Math.abs(opCriterion) >= fenchelEps) {
				result = 0;
			} 
			if (result == 1) {
				opCriterion = 0.0;
				for(i = 0; i < this.nH - 1; i++) {
					opCriterion = opCriterion + this.gradientICM[i];
				}
				double criterion = opCriterion;
				for(i = 0; i < this.nH - 2; i++) {
					criterion = criterion - this.gradientICM[i];
					opCriterion = Math.max(opCriterion, criterion);
				}
				if (opCriterion >= fenchelEps) {
					result = 0;
				}
			}
		}
							
		if (this.curIterICM >= this.maxNIterICM) {
	 		result = 2;
	 	}
		return result;
	}

	public int checkForConvergenceEM() {
		// Function calculates convergence criteria for the EM algorithm
				
		int result = 1;

		// Compares probEM with probPrevEM using absParamEps for both methods, regardless of
		// isParamEnabledICM and changeType.
		if (paramConvCritMethod == ConsecutiveEstimatesMethods.SUMOFPARAMETERDIFF) {
			double sumOfDiff = 0.0;
			double diff;
			for (int i = 0; i < this.nH; i++) {
				diff = Math.abs(this.probEM[i] - this.probPrevEM[i]);
				sumOfDiff = sumOfDiff + diff;
			}
			if (sumOfDiff >= absParamEps) {
				result = 0;
			}
		} else if (paramConvCritMethod == ConsecutiveEstimatesMethods.MAXOFPARAMETERDIFF) {
			double maxOfDiff = 0.0;
			double diff;
			for (int i = 0; i < this.nH; i++) {
				diff = Math.abs(this.probEM[i] - this.probPrevEM[i]);
				maxOfDiff = Math.max(maxOfDiff, diff);
			}
			if (maxOfDiff >= absParamEps) {
				result = 0;
			}
		}

		// As in ICM, reaching the limit overrides the other results.
		if (this.curIterEM >= this.maxNIterEM) {
			result = 2;
		}
		return result;
	}
	
	
	public double[] getAlphas() {
		return this.alphas;
	}

	public double[] getBetas() {
		return this.betaICM;
	}

	public double[] getProbs() {
		return this.probEM;
	}

	public int getNIterICM() {
		return this.curIterICM;
	}

	public int getNRecsICM() {
		return this.curRecICM;
	}

	public int getNIterEM() {
		return this.curIterEM;
	}

	/**
	 * Truncates the total frequency, for example 12.7 to 12.
	 */
	public int getNRecsEM() {
		return (int)this.freqTotalEM;
	}

	public int getNRecsLagrange() {
		return this.curRecLagrange;
	}

	public boolean getProbIsValidMLE() {
		return this.isValidMLE;
	}

	/**
	 * Hybrid fits report the ICM code.
	 */
	public int getConvergenceIndicator() {
		int result = this.converICM;
		if (algType == FitAlgorithmType.EM) {
			result = this.converEM;
		}
		return result;
	}
	
	/**
	 * Installs beta by reference, sharing the caller's array, and derives probEM as betaToProb
	 * does.
	 */
	public double [] computeHazard(double[] beta, LTDataStore data) {
		betaICM = beta;
		probEM[0] = betaICM[0];
		if( nH > 1) {
			for(int i = 1; i < nH - 1; i++) probEM[i] = betaICM[i] - betaICM[i - 1];
			probEM[nH - 1] = 1 - betaICM[nH - 2];
		}
		return computeHazard(data);
	}
	
	/**
	 * The hazard of interval i is lagrangeEM[i]*p[i] divided by the sum of that product over i and
	 * all later intervals, accumulated from the last interval down, so the last nonzero term gives
	 * 1. Example: lagrangeEM [10,10], p [0.4,0.6] gives [0.4,1]. A zero denominator leaves 0, and
	 * the result is null when estimateLagrange cannot run.
	 */
	public double [] computeHazard(LTDataStore data) {
		boolean result = estimateLagrange(data);
		if (result) {
			double denominator = 0;
			double [] ret = new double[nH];
			Arrays. fill(ret, 0);
			for(int i = nH - 1; i >= 0; i--) {
				denominator = denominator + lagrangeEM[i] * probEM[i];
				if (denominator != 0) {
					ret[i] = lagrangeEM[i] * probEM[i] / denominator;
				}
			}
			return ret;
		} else {
			return null;
		}
	}

	/**
	 * Adds the record's contribution f*(a_r−a_{r+1})(a_c−a_{c+1})/(alphas·p)² to minus the
	 * log-likelihood Hessian in beta, writing only entries with column ≥ row.
	 */
	public void updateHessianMatrix(DenseSymMatrix matrix, double frequency) {
		double temp = computAlfaProductBeta();
		double denominator = temp * temp;
		if (this.iFirstNZ >= 0) {
			for (int row = 0; row < nH - 1; row ++) {
				for (int column = row; column < nH - 1; column ++) {
					double value = matrix.getElem(row, column);
					value += frequency * (this.alphas[row] - this.alphas[row + 1]) * 
						(this.alphas[column] - this.alphas[column + 1]) / denominator;
					matrix.setElem(row, column, value);
				}
			}
		}
	}
	
	public double [] traverseForVariance(LTDataStore data) {
		// Fill in the Hessian matrix and calcs variances
		reset();
		DenseSymMatrix matrix = new DenseSymMatrix(nH - 1);
		Traversable<double[]> iter = data.getIterator();
		while (iter.hasNext()) {
			double[] record = iter.next();		// get the next observation of the records
			iFirstNZ = computeAlphas(record);
			if (iFirstNZ >= 0) {
				updateHessianMatrix(matrix, record[2]);
			}
		}

		DenseSymMatrix invMatrix = new DenseSymMatrix(nH - 1);
		double [] wDiag = new double[matrix.getNCols()];
		boolean result = matrix.getDiagonal(wDiag);
		if (!result) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		// The returned array holds the inverse's diagonal, one variance per beta, padded with a
		// trailing 0 to length nH.
		int iResult = matrix.cholInverse(wDiag, TOL, invMatrix);
		if (iResult == -1) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		double [] ret = Arrays. copyOf(invMatrix.getDiagonal(), nH);
		ret[nH - 1] = 0.0;				
		return ret;
	}

	/**
	 * Gives the same value as computeDotProdAlphaBetaDiff but sums every entry from iFirstNZ to
	 * the end without stopping at zeros.
	 */
	private double computAlfaProductBeta() {
		// Scalar product of Alpha and Beta vectors, implements operation [AlphaT * Beta]
		double ret = 0;
		if (this.iFirstNZ >= 0) {
			for (int n = this.iFirstNZ; n < nH; n++) {
				if (n == 0) {
					ret += this.alphas[n] * betaICM[n];
				} else if (n == nH - 1) {
					ret += this.alphas[n] * (1 - betaICM[n - 1]);
				} else {
					ret += this.alphas[n] * (betaICM[n] - betaICM[n - 1]);
				}
			}
		}
		return ret;
	}

	public double[] getLagrangeEM() {
		return lagrangeEM;
	}

	/**
	 * Stores the caller's array reference.
	 */
	public void setProbEM(double[] prob) {
		this.probEM = prob;
	}

	public double[] getProbEM() {
		return probEM;
	}

	/**
	 * Stores the caller's array reference.
	 */
	public void setBeta(double[] beta) {
		this.betaICM = beta;
		
	}

	/**
	 * Scans the trial log-likelihoods, halving λ at each entry. The strict > keeps the first of
	 * equal maxima, which is the larger step. Returns -1 when every entry is missing.
	 */
	public double getLogLLambda() {

		double result = -1.0;
		double maxVal = -Double.MAX_VALUE;
		double lambda = 1.0;

		if (this.vecLogL != null) {
			for( int i = 0; i < this.vecLogL.length; i++) {
				double logL = this.vecLogL[i];
				if (!MissingValue.isMissing(logL)){
					if (this.vecLogL[i] > maxVal) {
						result = lambda;
						maxVal = this.vecLogL[i];
					}
				}
				lambda *= 0.5;
			}		
		}
		if (result != -1) {
			this.maxLogL = maxVal;
		}
		return result;
	}	


}
