/*
 * Accumulates a Gaussian GARCH log-likelihood with an ARMA mean over one time series for an
 * optimizer, together with its gradient and one of three curvature matrices: an exact Hessian, a
 * BHHH outer-product sum or an expected information matrix. update picks the work from
 * accumStatsIndicator. Indicator 3 only scores every step-halving candidate built by
 * generateEstParams. The other indicators first run presample passes that seed the variance and
 * derivative histories from mean squared residuals, then walk the series once. At each observation
 * the residual, variance and their derivatives come from recursions over rolling lag windows, are
 * added into gradient and hessian, and only then are all windows shifted forward. Parameters are
 * laid out as the variance intercept, garchQOrder squared-residual coefficients and garchPOrder
 * lagged-variance coefficients, then the mean intercept, AR terms and MA terms.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class GARCHAccumStats extends BaseOptAccumStats {
	// parameters
	private ArrayList<double[]> estParamsArray = null;
	/**
	 * Flags over the full layout of 1 + garchPOrder + garchQOrder + 1 + arOrder + maOrder slots;
	 * when estParams is shorter than this (the composite case), the flagged AR and MA coefficients
	 * are read as contiguous runs through phi and theta.
	 */
	private boolean[] isInModel = null;
	private int arOrder = 0, maOrder = 0, garchQOrder = 1,
			garchPOrder = 1;
	private double eps = 0.0;
	/**
	 * Rolling windows with the oldest value at the head and the newest at the tail, so get(size -
	 * 1 - j) is the value at lag j + 1; the residual window starts as maOrder zeros.
	 */
	private LinkedList<Double> eps_prev_Q = null, eps2_prev_q = null;
	private double h = 0.0;
	/**
	 * Window of past variances, seeded with the presample variance before each pass.
	 */
	private LinkedList<Double> h_prev_p = null;

	private double[] x = null;
	private double[] z = null;
	/**
	 * Presample variance: the mean squared residual over the whole series, used to seed both the
	 * variance window and the squared-residual window.
	 */
	private double h_lessZero = 0.0;
	/**
	 * Derivative of the current variance with respect to the variance parameters; its lagged
	 * copies drive the recursion in compute1st_h_w.
	 */
	private double[] h_w = null;
	private LinkedList<double[]> h_w_prev_p = null;
	/**
	 * Derivative of the current variance with respect to the flagged ARMA parameters; length
	 * armaParmLen.
	 */
	private double[] h_b = null;
	private LinkedList<double[]> h_b_prev_p = null;
	/**
	 * Derivative of the current residual with respect to the ARMA parameters; eps2_b below holds 2
	 * * eps * eps_b.
	 */
	private double[] eps_b = null;
	private LinkedList<double[]> eps_b_prev_Q = null;
	private double[] eps2_b = null;
	private LinkedList<double[]> eps2_b_prev_q = null;
	/**
	 * Mean of d(eps^2)/db over the series, which is the derivative of the presample variance;
	 * copied into every slot of eps2_b_prev_q.
	 */
	private double[] sumEpsilon2_b = null;

	/**
	 * Second-derivative state, allocated only when optimizationType is not bhhh at initialize
	 * time; symmetric matrices are addressed as a packed lower triangle, with row i and column j
	 * <= i at i*(i+1)/2 + j.
	 */
	private DenseSymMatrix sumForEps_b_b = null;
	private DenseSymMatrix h_w_w = null;
	private LinkedList<DenseSymMatrix> h_w_w_prev_p = null;
	private DenseSymMatrix eps_b_b = null;
	private LinkedList<DenseSymMatrix> eps_b_b_prev_Q = null;
	private DenseSymMatrix eps2_b_b = null;
	private LinkedList<DenseSymMatrix> eps2_b_b_prev_q = null;
	private DenseSymMatrix h_b_b = null;
	private LinkedList<DenseSymMatrix> h_b_b_prev_p = null;
	private DenseRectMatrix h_b_w = null;
	private LinkedList<DenseRectMatrix> h_b_w_prev_p = null;

	private GARCHSettings.OptimizationType optimizationType = GARCHSettings.OptimizationType.newton;
	// all step-halvings
	private double[] eps_AllSH = null;
	private double[] h_AllSH = null;
	private double[] h_lessZero_AllSH = null;
	private ArrayList<LinkedList<Double>> eps_prev_Q_AllSH = null;
	private ArrayList<LinkedList<Double>> h_prev_p_AllSH = null;
	private ArrayList<LinkedList<Double>> eps2_prev_q_AllSH = null;

	private boolean hasBarrier = false;
	private BarrierFunc barrierFunc = null;

	/**
	 * Number of flagged ARMA parameters; this is the length of x, eps_b, h_b and of the ARMA block
	 * of the gradient.
	 */
	private int armaParmLen = 0;//miu, AR, MA
	private int phiLen = 0;
	private int thetaLen = 0;
	private double[] phi = null;
	private double[] theta = null;
	/**
	 * maLags[k] is maLag(k), the lag offset of the k-th flagged MA term, for k below thetaLen.
	 */
	private int[] maLags = null;

	/**
	 * Constructs an updater for stats.
	 *
	 * @param estParams           the current parameter estimates.
	 * @param isInModel           flags telling which parameters are in the model.
	 * @param accumStatsIndicator the kind of stats to accumulate.
	 * @param arOrder             the AR order.
	 * @param maOrder             the MA order.
	 * @param garchPOrder         the GARCH p order.
	 * @param garchQOrder         the GARCH q order.
	 * @param hasBarrier          whether a barrier function is added to the objective.
	 */
	public GARCHAccumStats(double[] estParams, boolean[] isInModel, int accumStatsIndicator, int arOrder, int maOrder,
	                       int garchPOrder, int garchQOrder, boolean hasBarrier) {
		super(estParams.length, accumStatsIndicator);
		this.estParams = estParams;
		this.isInModel = isInModel;
		this.arOrder = arOrder;
		this.maOrder = maOrder;
		this.garchPOrder = garchPOrder;
		this.garchQOrder = garchQOrder;
		this.hasBarrier = hasBarrier;
		if (hasBarrier) {
			barrierFunc = new BarrierFunc(1 + this.garchPOrder + this.garchQOrder);
		}
		this.armaParmLen = getARMAPartValidParmNum();
		this.phiLen = getPhiParamNum();
		// The 1 subtracted is the mean intercept slot, so thetaLen is whatever is flagged after
		// the intercept and the AR terms.
		this.thetaLen = armaParmLen - 1 - phiLen;
		// Used only in the composite case, where estParams holds the flagged AR and MA
		// coefficients packed together.
		this.phi = phiFromWB(this.estParams);
		this.theta = thetaFromWB(this.estParams);
		// The flags are only set here, so the MA lag offsets are found once instead of per
		// observation.
		this.maLags = new int[thetaLen];
		for (int k = 0; k < thetaLen; k++) {
			maLags[k] = maLag(k);
		}

		// some ARMA terms are not in the model
		if (armaParmLen < 1 + this.arOrder + this.maOrder) {
			int len = 1 + this.garchPOrder + this.garchQOrder + armaParmLen;
			gradient = new double[len];
			if (accumStatsIndicator == 1 || accumStatsIndicator == 2) {
				hessian = new DenseSymMatrix(len);
			}
		}
		// initialize reads optimizationType while it still holds the newton default, so
		// second-order buffers are allocated even if bhhh is set afterwards.
		initialize();
	}

	/**
	 * Chooses, for indicator 2, between the exact Hessian recursion and the BHHH outer product.
	 */
	public void setOptimizationType(GARCHSettings.OptimizationType type) {
		this.optimizationType = type;
	}

	@Override
	public boolean update(double[] timeSeries, double weight) {
		// The weight is ignored, so every observation counts once.
		update(timeSeries);
		return true;
	}

	/**
	 * Updates the (approximate) objective-function value and its first-order and second-order derivatives
	 * at each gridpoint differing from the trial gridpoint along the initial step direction.
	 *
	 * @param timeSeries current time series
	 * @return always true
	 */
	@Override
	public boolean update(double[] timeSeries) {
		// Indicator 3 only scores the step-halving candidates; every other indicator evaluates
		// estParams, and indicators 1, 2 and 4 also accumulate the gradient.
		if (accumStatsIndicator != 3) {
			// Presample passes must come first: computeH and the derivative recursions index into
			// windows that these calls fill, and the windows start empty.
			computeSumEps2AndInit(timeSeries);
			if (accumStatsIndicator == 1 || accumStatsIndicator == 2 || accumStatsIndicator == 4) {
				computeSumEps2_bAndInit(timeSeries);
				if (accumStatsIndicator == 2) {
					if (!optimizationType.equals(GARCHSettings.OptimizationType.bhhh)) {
						// Only the Newton path needs the presample history of second derivatives.
						computeSumEps2_b_bAndInit(timeSeries);
					}
				}
			}
			// The per-observation order is fixed: residual, variance, regressors, log-likelihood,
			// derivatives, then updatePrevValue, because each step reads lagged windows that must
			// still end at t - 1.
			for (int index = 0; index < timeSeries.length; index++) {
				computeEps(index, timeSeries);
				computeH(index);
				computeX(index, timeSeries);//-d(eps)d(b)
				computeZ(index); // d(h)d(w)
				computeObjFun(index);
				if (accumStatsIndicator == 1 || accumStatsIndicator == 2 || accumStatsIndicator == 4) {
					double gradVector[] = computeGradient(index);
					// update the gradient
					ArrayUtils.add(gradient, gradVector);

					// update the modified scoring matrix (expected Hessian)/ update modified Hessian
					if (accumStatsIndicator == 2) {
						if (optimizationType.equals(GARCHSettings.OptimizationType.bhhh)) {
							// BHHH approximates the Hessian by summing the outer product of each
							// observation's gradient.
							computeOuterProductMatrix(gradVector);
						} else {
							computeHessian(index);
						}
					} else if (accumStatsIndicator == 1) {
						// Indicator 1 adds the expected information, which has no cross block
						// between variance and ARMA parameters.
						computeInformationMatrix();
					}
				}

				updatePrevValue();

			}
			// Constant of the Gaussian density: for 100 observations, 0.5 * log(2*pi) * 100, about
			// 91.89, is subtracted.
			objFun -= Math.log(2 * Math.PI) * timeSeries.length * 0.5;

			if (hasBarrier) {
				// The barrier is evaluated at estParams and its value, gradient and Hessian are
				// added on top of the likelihood sums.
				barrierFunc.setParameter(estParams);
				objFun += barrierFunc.getLogLikelihood();
				if (accumStatsIndicator == 1 || accumStatsIndicator == 2 || accumStatsIndicator == 4) {
					ArrayUtils.add(gradient, barrierFunc.getGradient());
					if (accumStatsIndicator == 1 || accumStatsIndicator == 2) {
						ArrayUtils.add(hessian.getMatrix(), barrierFunc.getHessian().getMatrix());
					}
				}
			}
		} else { // do not need to initialize
			// No presample state from the other path is used; updateObjAllSH keeps separate
			// windows per candidate.
			updateObjAllSH(timeSeries);
		}
		return true;
	}

	@Override
	public void reset(int newIndicator) {
		super.reset(newIndicator);
		resetStats();
	}

	/**
	 * Sets the number of step-halvings to newNStepHalvings, and allocates arrays of size newNStepHalvings for the
	 * accumulated stats.
	 *
	 * @param newNStepHalvings the number of the new step-halvings.
	 */
	@Override
	public void setNStepHalvings(int newNStepHalvings) {
		// Each candidate gets its own residual window of maOrder zeros; its variance and
		// squared-residual lists start empty and are filled by computeSumEps2AndInitAllSH.
		super.setNStepHalvings(newNStepHalvings);
		eps_AllSH = new double[newNStepHalvings];
		h_AllSH = new double[newNStepHalvings];
		h_lessZero_AllSH = new double[newNStepHalvings];

		eps_prev_Q_AllSH = new ArrayList<LinkedList<Double>>();
		h_prev_p_AllSH = new ArrayList<LinkedList<Double>>();
		eps2_prev_q_AllSH = new ArrayList<LinkedList<Double>>();
		for (int i = 0; i < newNStepHalvings; i++) {
			LinkedList<Double> epsPrevQ = new LinkedList<Double>();
			// eps_prev_Q
			for (int j = 0; j < maOrder; j++) {
				epsPrevQ.add(0.0);
			}
			eps_prev_Q_AllSH.add(epsPrevQ);
			eps2_prev_q_AllSH.add(new LinkedList<Double>());
			h_prev_p_AllSH.add(new LinkedList<Double>());
		}
	}

	/**
	 * Generates the values of nEstParams parameters in all of the step-halvings.
	 */
	public void generateEstParams() {
		// Candidate i is estParamsCur + initStep * 0.5^i * estParamsChg; with initStep 1 and three
		// halvings the steps are 1, 0.5 and 0.25. Arrays already in the list are overwritten in
		// place.
		double s = initStep;
		if (estParamsArray == null || estParamsArray.isEmpty()) {
			estParamsArray = new ArrayList<double[]>();
			for (int i = 0; i < nStepHalvings; i++) {
				estParamsArray.add(new double[nEstParams]);
			}
		}
		for (int i = 0; i < nStepHalvings; i++) {
			double[] paraArray = estParamsArray.get(i);
			MathFun.dCopy(estParamsCur, paraArray);
			MathFun.daxpy(estParamsCur.length, s, estParamsChg, 0, 1, paraArray, 0, 1);
			s *= 0.5;
		}
	}

	private int getARMAPartValidParmNum() {
		int validPramNum = 0;
		// Counts flags from the mean intercept slot, 1 + P + Q, to the end of the layout.
		for (int i = 1 + garchPOrder + garchQOrder; i < isInModel.length; i++) {
			if (isInModel[i]) {
				validPramNum++;
			}
		}
		return validPramNum;
	}

	private int getPhiParamNum() {
		int validPramNum = 0;
		// Counts the AR flags: it starts one past the mean intercept and stops before the last
		// maOrder slots, which are the MA terms.
		for (int i = 2 + garchPOrder + garchQOrder; i < isInModel.length - maOrder; i++) {
			if (isInModel[i]) {
				validPramNum++;
			}
		}
		return validPramNum;
	}

	/**
	 * Returns the zero-based lag offset of the k-th flagged MA term.
	 */
	private int maLag(int k) {
		// Example: maOrder 3 with MA flags true, false, true gives maLag(0) = 0 and maLag(1) = 2.
		// When fewer than k + 1 flags are set, k itself is returned.
		int indexTheta = 1 + garchPOrder + garchQOrder + 1 + arOrder;
		int count = 0;
		for (int j = 0; j < maOrder; j++) {
			if (isInModel[indexTheta + j]) {
				if (count == k) {
					return j;
				}
				count++;
			}
		}
		return k;
	}

	/**
	 * Allocates internal arrays.
	 */
	private void initialize() {
		// Windows sized here keep their length for the object's lifetime and are later zeroed in
		// place; the lists created empty are appended to by the presample passes.
		if (accumStatsIndicator != 3) {  // not only all SH
			x = new double[armaParmLen];
			z = new double[1 + garchPOrder + garchQOrder];

			// eps history
			eps_prev_Q = new LinkedList<Double>();
			for (int i = 0; i < maOrder; i++) {
				eps_prev_Q.add(0.0);
			}
			eps2_prev_q = new LinkedList<Double>();
			h_prev_p = new LinkedList<Double>();
		}

		if (accumStatsIndicator == 1 || accumStatsIndicator == 2 || accumStatsIndicator == 4) {
			h_w = new double[1 + garchPOrder + garchQOrder];
			h_w_prev_p = new LinkedList<double[]>();
			for (int i = 0; i < this.garchPOrder; i++) {
				// Each lag slot gets its own cloned array, so that zeroing or replacing one slot
				// leaves the others untouched.
				h_w_prev_p.add(h_w.clone());
			}

			h_b = new double[armaParmLen];
			h_b_prev_p = new LinkedList<double[]>();
			for (int i = 0; i < this.garchPOrder; i++) {
				h_b_prev_p.add(h_b.clone());
			}
			// ARMA part
			eps_b = new double[armaParmLen];
			eps_b_prev_Q = new LinkedList<double[]>();
			// The eps_b history is sized by maOrder, so every MA lag has an entry.
			for (int i = 0; i < this.maOrder; i++) {
				eps_b_prev_Q.add(eps_b.clone());
			}
			eps2_b = new double[armaParmLen];
			eps2_b_prev_q = new LinkedList<double[]>();
			sumEpsilon2_b = new double[armaParmLen];

			if (!optimizationType.equals(GARCHSettings.OptimizationType.bhhh)) {
				sumForEps_b_b = new DenseSymMatrix(armaParmLen);
				h_w_w = new DenseSymMatrix(1 + garchPOrder + garchQOrder);
				h_w_w_prev_p = new LinkedList<DenseSymMatrix>();
				for (int i = 0; i < this.garchPOrder; i++) {
					h_w_w_prev_p.add(h_w_w.clone());
				}
				eps_b_b = new DenseSymMatrix(armaParmLen);
				eps_b_b_prev_Q = new LinkedList<DenseSymMatrix>();
				for (int i = 0; i < this.maOrder; i++) {
					eps_b_b_prev_Q.add(eps_b_b.clone());
				}
				eps2_b_b = new DenseSymMatrix(armaParmLen);
				eps2_b_b_prev_q = new LinkedList<DenseSymMatrix>();
				h_b_b = new DenseSymMatrix(armaParmLen);
				h_b_b_prev_p = new LinkedList<DenseSymMatrix>();
				h_b_w = new DenseRectMatrix(armaParmLen, 1 + garchPOrder + garchQOrder);
				h_b_w_prev_p = new LinkedList<DenseRectMatrix>();
				for (int i = 0; i < this.garchPOrder; i++) {
					h_b_w_prev_p.add(h_b_w.clone());
				}
			}
		}
	}

	/**
	 * Lists that the presample passes append to are cleared, while fixed-length windows are zeroed
	 * in place so they keep their size. Without clearing, the lists would grow past the garch
	 * orders and get(order - 1 - j) would read stale entries.
	 */
	private void resetStats() {
		if (accumStatsIndicator != 3) { // not only all SH
			Arrays.fill(x, 0.0);
			Arrays.fill(z, 0.0);
			for (int i = 0; i < eps_prev_Q.size(); i++) { // maybe size= 0
				eps_prev_Q.set(i, 0.0);
			}
			eps2_prev_q.clear();
			h_prev_p.clear();
			eps = 0.0;
			h = 0.0;
			h_lessZero = 0.0;
		}

		if (accumStatsIndicator == 1 || accumStatsIndicator == 2 || accumStatsIndicator == 4) {
			Arrays.fill(h_w, 0.0);
			for (int i = 0; i < h_w_prev_p.size(); i++) {
				Arrays.fill(h_w_prev_p.get(i), 0.0);
			}
			Arrays.fill(h_b, 0.0);
			for (int i = 0; i < h_b_prev_p.size(); i++) {
				Arrays.fill(h_b_prev_p.get(i), 0.0);
			}
			Arrays.fill(eps_b, 0.0);
			for (int i = 0; i < eps_b_prev_Q.size(); i++) {
				Arrays.fill(eps_b_prev_Q.get(i), 0.0);
			}
			Arrays.fill(eps2_b, 0.0);
			eps2_b_prev_q.clear();
			Arrays.fill(sumEpsilon2_b, 0.0);

			if (accumStatsIndicator == 2) {
				if (!optimizationType.equals(GARCHSettings.OptimizationType.bhhh)) {
					sumForEps_b_b.clear();

					h_w_w.clear();
					for (int i = 0; i < h_w_w_prev_p.size(); i++) {
						h_w_w_prev_p.get(i).clear();
					}
					eps_b_b.clear();
					for (int i = 0; i < eps_b_b_prev_Q.size(); i++) {
						eps_b_b_prev_Q.get(i).clear();
					}
					eps2_b_b.clear();
					eps2_b_b_prev_q.clear();
					h_b_b.clear();
					h_b_b_prev_p.clear();
					h_b_w.clear();
					for (int i = 0; i < h_b_w_prev_p.size(); i++) {
						h_b_w_prev_p.get(i).clear();
					}
				}
			}
		}

		if (accumStatsIndicator == 3) {
			Arrays.fill(eps_AllSH, 0.0);
			Arrays.fill(h_AllSH, 0.0);
			Arrays.fill(h_lessZero_AllSH, 0.0);
			for (int i = 0; i < eps_prev_Q_AllSH.size(); i++) { // maybe size=0
				for (int j = 0; j < eps_prev_Q_AllSH.get(i).size(); j++) {// maybe size= 0
					eps_prev_Q_AllSH.get(i).set(j, 0.0);
				}
			}
			for (int i = 0; i < h_prev_p_AllSH.size(); i++) {
				h_prev_p_AllSH.get(i).clear();
			}
			for (int i = 0; i < eps2_prev_q_AllSH.size(); i++) {
				eps2_prev_q_AllSH.get(i).clear();
			}
		}

	}

	/**
	 * Shifts every rolling window by one step: pop drops the oldest head and add appends the
	 * current value, so the lengths stay constant. Empty lists, which come from a zero order, are
	 * left alone. Arrays and matrices are cloned because h_w, h_b, eps_b, h_b_b and eps2_b_b are
	 * overwritten in place at the next step, and without the clone every stored lag would share
	 * one object.
	 */
	private void updatePrevValue() {
		// update eps_prev
		if (eps_prev_Q.size() > 0) {
			eps_prev_Q.pop();
			eps_prev_Q.add(eps);
		}
		// update eps2 prev
		if (eps2_prev_q.size() > 0) {
			eps2_prev_q.pop();
			eps2_prev_q.add(eps * eps);
		}
		// update h prev
		if (h_prev_p.size() > 0) {
			h_prev_p.pop();
			h_prev_p.add(h);
		}
		if (accumStatsIndicator == 1 || accumStatsIndicator == 2 || accumStatsIndicator == 4) {
			if (h_w_prev_p.size() > 0) {
				h_w_prev_p.pop();
				h_w_prev_p.add(h_w.clone());
			}

			if (eps2_b_prev_q.size() > 0) {
				eps2_b_prev_q.pop();
				eps2_b_prev_q.add(eps2_b.clone());
			}
			if (h_b_prev_p.size() > 0) {
				h_b_prev_p.pop();
				h_b_prev_p.add(h_b.clone());
			}
			if (eps_b_prev_Q.size() > 0) {
				eps_b_prev_Q.pop();
				eps_b_prev_Q.add(eps_b.clone());
			}

			if (accumStatsIndicator == 2) {
				if (!optimizationType.equals(GARCHSettings.OptimizationType.bhhh)) {
					if (h_w_w_prev_p.size() > 0) {
						h_w_w_prev_p.pop();
						h_w_w_prev_p.add(h_w_w.clone());
					}
					if (eps_b_b_prev_Q.size() > 0) {
						eps_b_b_prev_Q.pop();
						eps_b_b_prev_Q.add(eps_b_b.clone());
					}
					if (h_b_w_prev_p.size() > 0) { // may not be in model
						h_b_w_prev_p.pop();
						h_b_w_prev_p.add(h_b_w.clone());
					}
					if (h_b_b_prev_p.size() > 0) {
						h_b_b_prev_p.pop();
						h_b_b_prev_p.add(h_b_b.clone());
					}
					if (eps2_b_b_prev_q.size() > 0) {
						eps2_b_b_prev_q.pop();
						eps2_b_b_prev_q.add(eps2_b_b.clone());
					}
				}
			}
		}
	}

	/**
	 * Repeats the objective computation for each candidate. One pass finds each candidate's
	 * presample variance, then a second pass sums the log-likelihood, each candidate using its own
	 * windows. Unlike computeObjFun, a NaN term is not skipped here and makes the whole total NaN.
	 */
	private void updateObjAllSH(double[] timeSeries) {
		computeSumEps2AndInitAllSH(timeSeries);
		for (int index = 0; index < timeSeries.length; index++) {
			computeEpsAllSH(index, timeSeries);
			computeHAllSH(index);
			for (int j = 0; j < nStepHalvings; j++) {
				objFunSHValues[j] += -0.5 * Math.log(h_AllSH[j]) - 0.5 * eps_AllSH[j] * eps_AllSH[j] / h_AllSH[j];
			}
			// update the histories
			for (int j = 0; j < nStepHalvings; j++) {

				// update eps_prev
				if (eps_prev_Q_AllSH.get(j).size() > 0) {
					eps_prev_Q_AllSH.get(j).pop();
					eps_prev_Q_AllSH.get(j).add(eps_AllSH[j]);
				}
				// update eps2 prev
				if (eps2_prev_q_AllSH.get(j).size() > 0) {
					eps2_prev_q_AllSH.get(j).pop();
					eps2_prev_q_AllSH.get(j).add(eps_AllSH[j] * eps_AllSH[j]);
				}
				// update h prev
				if (h_prev_p_AllSH.get(j).size() > 0) {
					h_prev_p_AllSH.get(j).pop();
					h_prev_p_AllSH.get(j).add(h_AllSH[j]);
				}
			}
		}
		for (int j = 0; j < nStepHalvings; j++) {
			objFunSHValues[j] -= Math.log(2 * Math.PI) * timeSeries.length * 0.5;
		}
		if (hasBarrier) {
			barrierFunc.setParameter(estParams);
			ArrayUtils.add(objFunSHValues, barrierFunc.getLogLikelihoodAllValues(estParamsArray));
		}
		// NaN objective values are treated as negative infinity
		for (int i = 0; i < objFunSHValues.length; i++) {
			if (Double.isNaN(objFunSHValues[i])) {
				objFunSHValues[i] = Double.NEGATIVE_INFINITY;
			}
		}
	}

	// eps_t (b):   y_t - x_t=[y_{t-1}, ..., y_{t-p}, eps_{t-1}, ..., eps_{t-q}]
	private double computeEps(int index, double[] timeSeries) {
		int indexForB = 1 + garchPOrder + garchQOrder;
		// The mean is the intercept plus flagged AR coefficients times y at t-1-j, plus flagged MA
		// coefficients times the residual at t-1-j. In the composite case the flagged lagged
		// values are packed densely and paired with phi and theta; in the simple case each
		// coefficient is read from its full-layout slot.
		double sum = estParams[indexForB];
		double intercept = estParams[0];
		if (estParams.length < isInModel.length) { // composite
			double simpleBeta[] = new double[this.phiLen];
			int vi1 = 0;
			for (int j = 0; j < arOrder; j++) {
				if (index - 1 - j < 0) {
					// Once a lag reaches before index 0, every longer lag does as well, so the
					// remaining AR terms contribute zero.
					break;
				}
				if (isInModel[indexForB + 1 + j]) {
					simpleBeta[vi1++] = timeSeries[index - 1 - j];
				}
			}
			for (int i = 0; i < phiLen; i++) {
				sum += simpleBeta[i] * phi[i];
			}
		} else { // simple
			for (int j = 0; j < arOrder; j++) {
				if (index - 1 - j < 0) {
					break;
				}
				if (isInModel[indexForB + 1 + j]) {
					sum += timeSeries[index - 1 - j] * estParams[indexForB + 1 + j];
				}
			}
		}
		int indexTheta = indexForB + 1 + arOrder;
		if (estParams.length < isInModel.length) { // composite
			double simpleGamma[] = new double[this.thetaLen];
			int vi2 = 0;
			for (int j = 0; j < maOrder; j++) {
				if (isInModel[indexTheta + j]) {
					// notice that eps_prev_Q is a histories of date_(t-1) \dots date_(t-q)
					simpleGamma[vi2++] = eps_prev_Q.get(maOrder - 1 - j);
				}
			}
			for (int i = 0; i < thetaLen; i++) {
				sum += simpleGamma[i] * theta[i];
			}
		} else {// simple
			for (int j = 0; j < maOrder; j++) {
				if (isInModel[indexTheta + j]) {
					// notice that eps_prev_Q is a histories of date_(t-1) \dots date_(t-q)
					sum += eps_prev_Q.get(maOrder - 1 - j) * estParams[indexTheta + j];
				}
			}
		}

		this.eps = timeSeries[index] - sum;
		return eps;
	}

	/**
	 * Same as computeEps for each candidate: phi and theta are re-read from each candidate vector,
	 * and each candidate reads its own residual window.
	 */
	private void computeEpsAllSH(int index, double[] timeSeries) {
		int indexForB = 1 + garchPOrder + garchQOrder;
		for (int i = 0; i < nStepHalvings; i++) {
			double sum = estParamsArray.get(i)[indexForB];
			if (estParams.length < isInModel.length) { // composite
				double[] simple = phiFromWB(estParamsArray.get(i));
				double simpleBeta[] = new double[this.phiLen];
				int vi1 = 0;
				for (int j = 0; j < arOrder; j++) {

					if (index - 1 - j < 0) {
						break;
					}

					if (isInModel[indexForB + 1 + j]) {
						simpleBeta[vi1++] = timeSeries[index - 1 - j];
					}
				}
				for (int p = 0; p < phiLen; p++) {
					sum += simpleBeta[p] * simple[p];
				}
			} else { // simple
				for (int j = 0; j < arOrder; j++) {

					if (index - 1 - j < 0) {
						break;
					}

					if (isInModel[indexForB + 1 + j]) {
						sum += timeSeries[index - 1 - j] * estParamsArray.get(i)[indexForB + 1 + j];
					}
				}
			}

			int indexTheta = indexForB + 1 + arOrder;
			if (estParams.length < isInModel.length) { // composite
				double[] simple = thetaFromWB(estParamsArray.get(i));
				double simpleGamma[] = new double[this.thetaLen];
				int vi2 = 0;
				for (int j = 0; j < maOrder; j++) {
					if (isInModel[indexTheta + j]) {
						simpleGamma[vi2++] = eps_prev_Q_AllSH.get(i).get(maOrder - 1 - j);
					}
				}
				for (int t = 0; t < thetaLen; t++) {
					sum += simpleGamma[t] * simple[t];
				}
			} else {// simple
				for (int j = 0; j < maOrder; j++) {
					if (isInModel[indexTheta + j]) {
						sum += eps_prev_Q_AllSH.get(i).get(maOrder - 1 - j) * estParamsArray.get(i)[indexTheta + j];
					}
				}
			}
			eps_AllSH[i] = timeSeries[index] - sum;
		}
	}

	private double computeH(int index) {
		// h_t = w0 + sum alpha_j * eps^2 at t-1-j + sum beta_j * h at t-1-j, with the alphas in
		// slots 1..garchQOrder and the betas after them. Example with one lag of each: w0 0.1,
		// alpha 0.2, beta 0.7, eps^2 1 and h 2 give 0.1 + 0.2 + 1.4 = 1.7.
		h = estParams[0];
		for (int j = 0; j < garchQOrder; j++) {
			double eps2_prev = eps2_prev_q.get(garchQOrder - j - 1);
			h += eps2_prev * estParams[j + 1];
		}
		for (int j = 0; j < garchPOrder; j++) {
			h += h_prev_p.get(garchPOrder - j - 1) * estParams[garchQOrder + j + 1];
		}
		return h;
	}

	private void computeHAllSH(int index) {
		for (int i = 0; i < nStepHalvings; i++) {
			h_AllSH[i] = estParamsArray.get(i)[0];
			for (int j = 0; j < garchQOrder; j++) {
				double eps2_prev = eps2_prev_q_AllSH.get(i).get(garchQOrder - j - 1);
				h_AllSH[i] += eps2_prev * estParamsArray.get(i)[j + 1];
			}
			for (int j = 0; j < garchPOrder; j++) {
				h_AllSH[i] += h_prev_p_AllSH.get(i).get(garchPOrder - j - 1) * estParamsArray.get(i)[garchQOrder + j + 1];
			}
		}
	}

	/**
	 * compute h_0 = mean {e_t^2} and initialize the histories with it
	 */
	private void computeSumEps2AndInit(double[] timeSeries) {
		// This pass runs the residual recursion with the MA window rolling, then zeroes the window
		// so the main pass starts from the same state. Example: residuals 1, -1 and 2 give h0 = (1
		// + 1 + 4) / 3 = 2. The appends below produce the right lengths only if the lists start
		// empty.
		for (int index = 0; index < timeSeries.length; index++) {
			computeEps(index, timeSeries);
			h_lessZero += eps * eps;
			if (eps_prev_Q.size() > 0) {
				eps_prev_Q.pop();
				eps_prev_Q.add(eps);
			}
		}
		// An empty series gives 0/0 here, so h0 is NaN.
		h_lessZero /= timeSeries.length;  // h0 is the mean of the squared residuals
		for (int i = 0; i < eps_prev_Q.size(); i++) {
			eps_prev_Q.set(i, 0.0);
		}

		for (int i = 0; i < garchPOrder; i++) {
			h_prev_p.add(h_lessZero);
		}
		for (int i = 0; i < garchQOrder; i++) {
			eps2_prev_q.add(h_lessZero);
		}

	}

	private void computeSumEps2AndInitAllSH(double[] timeSeries) {
		for (int index = 0; index < timeSeries.length; index++) {
			computeEpsAllSH(index, timeSeries);
			for (int j = 0; j < nStepHalvings; j++) {
				h_lessZero_AllSH[j] += eps_AllSH[j] * eps_AllSH[j];
			}
			for (int j = 0; j < nStepHalvings; j++) {
				if (eps_prev_Q_AllSH.get(j).size() > 0) {
					eps_prev_Q_AllSH.get(j).pop();
					eps_prev_Q_AllSH.get(j).add(eps_AllSH[j]);
				}
			}
		}
		for (int j = 0; j < nStepHalvings; j++) {
			// Each candidate's presample variance is the mean of its own squared residuals.
			h_lessZero_AllSH[j] /= timeSeries.length;  // h0 is the mean of the squared residuals
		}

		for (int j = 0; j < nStepHalvings; j++) {
			for (int i = 0; i < eps_prev_Q_AllSH.get(j).size(); i++) {
				eps_prev_Q_AllSH.get(j).set(i, 0.0);
			}

			for (int i = 0; i < garchPOrder; i++) {
				h_prev_p_AllSH.get(j).add(h_lessZero_AllSH[j]);
			}
			for (int i = 0; i < garchQOrder; i++) {
				eps2_prev_q_AllSH.get(j).add(h_lessZero_AllSH[j]);
			}
		}
	}

	/**
	 * compute the ARMA regressors
	 * [1, y_{t-1}, ..., y_{t-p}, e_{t-1}, ..., e_{t-q}]
	 */
	private void computeX(int index, double[] timeSeries) {
		// The AR lags before the start of the series are set to zero, matching the break in
		// computeEps; x is the negated first-order part of eps_b.
		int pos = 0;
		x[0] = 1.0; // intercept
		pos++;

		for (int j = 0; j < arOrder; j++) {
			if (isInModel[1 + garchPOrder + garchQOrder + 1 + j]) {
				if (index - 1 - j >= 0) {
					x[pos] = timeSeries[index - 1 - j];
				} else {
					x[pos] = 0;
				}
				pos++;
			}
		}
		for (int j = 0; j < maOrder; j++) {
			if (isInModel[1 + garchPOrder + garchQOrder + 1 + arOrder + j]) {
				x[pos] = eps_prev_Q.get(maOrder - j - 1);
				pos++;
			}
		}
	}

	private void computeZ(int index) {
		// z holds the variance regressors in the same order as the variance parameters, so h = w·z
		// and dh/dw starts from z.
		z[0] = 1.0; // intercept
		for (int j = 0; j < garchQOrder; j++) {
			z[j + 1] = eps2_prev_q.get(garchQOrder - 1 - j);
		}

		for (int j = 0; j < garchPOrder; j++) {
			z[j + garchQOrder + 1] = h_prev_p.get(garchPOrder - j - 1);
		}
	}

	/**
	 * Compute the mean of d(e_t^2)/d(b) over the series and use it to initialize the history of d(e^2)/d(b).
	 */
	private void computeSumEps2_bAndInit(double[] timeSeries) {
		// Because h0 is the mean of eps^2, its derivative is the mean of 2 * eps * eps_b; the
		// factor 2/n applies both the 2 and the mean. computeX must run before compute1st_eps_b,
		// which negates x. Only the squared-residual derivative lags are seeded here, while
		// h_b_prev_p keeps its zeros.
		for (int index = 0; index < timeSeries.length; index++) {
			computeX(index, timeSeries);
			computeEps(index, timeSeries);
			compute1st_eps_b(index);
			double[] eppsToBeta = ArrayUtils.mul(eps, eps_b);
			ArrayUtils.add(sumEpsilon2_b, eppsToBeta);

			if (eps_prev_Q.size() > 0) {
				eps_prev_Q.pop();
				eps_prev_Q.add(eps);
			}
			if (eps_b_prev_Q.size() > 0) {
				eps_b_prev_Q.pop();
				eps_b_prev_Q.add(eps_b.clone());
			}
		}
		ArrayUtils.mul(sumEpsilon2_b, 2.0 / timeSeries.length);

		// The residual and residual-derivative windows are zeroed so the main pass restarts both
		// recursions from the start of the series.
		for (int i = 0; i < eps_prev_Q.size(); i++) {
			eps_prev_Q.set(i, 0.0);
		}

		for (int i = 0; i < eps_b.length; i++) {
			eps_b[i] = 0.0;
		}
		for (int i = 0; i < this.maOrder; i++) {
			double[] beta_beta = eps_b_prev_Q.get(i);
			for (int j = 0; j < beta_beta.length; j++) {
				beta_beta[j] = 0.0;
			}
		}

		for (int i = 0; i < this.garchQOrder; i++) {
			eps2_b_prev_q.add(sumEpsilon2_b.clone());
		}
	}

	/**
	 * compute d(h)/d(w)
	 */
	private void compute1st_h_w(int index) {
		// Recursion dh_t/dw = z_t + sum beta_j * dh/dw at t-1-j, reading the lagged h_w copies
		// from the window.
		if (index < 0) {// no history then all 0
		} else {
			for (int i = 0; i < z.length; i++) {
				h_w[i] = z[i];
			}
			for (int j = 0; j < garchPOrder; j++) {
				double[] dh_w = ArrayUtils.mul(h_w_prev_p.get(garchPOrder - 1 - j), estParams[1 + garchQOrder + j], false);
				ArrayUtils.add(h_w, dh_w);
			}
		}
	}

	/**
	 * compute d(e)/d(b)
	 */
	private void compute1st_eps_b(int index) {
		// Since eps_t = y_t - b·x_t and x_t contains lagged residuals, deps_t/db = -x_t - sum
		// theta_k * deps/db at t-k. In the composite case maLags picks the window slot: with MA
		// flags true, false, true, the second theta reads get(maOrder - 1 - 2) = get(0), the
		// oldest entry.
		if (index < 0) { // no history then all 0
		} else {
			for (int i = 0; i < x.length; i++) {
				eps_b[i] = -x[i];
			}
			if (estParams.length < isInModel.length) { // composite
				for (int j = 0; j < this.thetaLen; j++) {
					double[] d = ArrayUtils.mul(eps_b_prev_Q.get(maOrder - 1 - maLags[j]), theta[j], false);
					ArrayUtils.subtract(eps_b, d);
				}
			} else { // simple
				int bstart = 1 + garchPOrder + garchQOrder + 1 + phiLen;//1:const
				for (int j = 0; j < this.thetaLen; j++) {
					double[] d = ArrayUtils.mul(eps_b_prev_Q.get(thetaLen - 1 - j), estParams[bstart + j], false);
					ArrayUtils.subtract(eps_b, d);
				}
			}
		}
	}

	private void compute1st_eps2_b(int index) {
		if (index < 0) { // no history then all 0
		} else {
			// Chain rule d(eps^2)/db = 2 * eps * eps_b; eps2_b is replaced with a new array each
			// step.
			eps2_b = ArrayUtils.mul(2.0 * eps, eps_b);
		}

	}

	/**
	 * compute d(h)/d(b)
	 */
	private void compute1st_h_b(int index) {
		// dh_t/db = sum alpha_i * d(eps^2)/db at t-1-i + sum beta_j * dh/db at t-1-j; w0 does not
		// depend on b, so the sum starts from zero.
		for (int i = 0; i < h_b.length; i++) {
			h_b[i] = 0.0;
		}
		if (index < 0) { // no history then all 0
		} else {
			for (int i = 0; i < garchQOrder; i++) {
				double[] d = ArrayUtils.mul(eps2_b_prev_q.get(garchQOrder - 1 - i), estParams[1 + i], false);
				ArrayUtils.add(h_b, d);
			}
			for (int j = 0; j < garchPOrder; j++) {
				double[] d = ArrayUtils.mul(h_b_prev_p.get(garchPOrder - 1 - j), estParams[1 + garchQOrder + j], false);
				ArrayUtils.add(h_b, d);
			}
		}
	}

	/**
	 * compute d^2(l)/d^2(w)
	 */
	private DenseSymMatrix compute2nd_l_w_w(int index) {
		// With l = -0.5 log h - 0.5 eps^2/h and dl/dw = 0.5 (eps^2/h - 1) h_w / h, differentiating
		// again gives h_w h_w^T (0.5 - eps^2/h) / h^2 plus 0.5 (eps^2/h - 1) / h times d^2h/dw^2.
		// Example with eps^2 = h = 1: the first factor is -0.5 and the second is 0.
		DenseSymMatrix l_w_w = new DenseSymMatrix(1 + garchPOrder + garchQOrder);
		l_w_w.setToVV(h_w); // sym matrix for inner product
		ArrayUtils.mul(l_w_w.getMatrix(), (0.5 - eps * eps / h) / (h * h));
		compute2nd_h_w_w(index);
		double coef = ((0.5 * (eps * eps / h - 1) / h));
		for (int i = 0; i < l_w_w.getMatrix().length; i++) {
			l_w_w.getMatrix()[i] += h_w_w.getMatrix()[i] * coef;
		}
		return l_w_w;
	}

	/**
	 * compute d^2(l)/d^2(b)  symmetric
	 */
	private DenseSymMatrix compute2nd_l_b_b(int index) {
		// Sums four parts: h_b h_b^T scaled by (0.5 - eps^2/h)/h^2, d^2(eps^2)/db^2 scaled by
		// -0.5/h, d^2h/db^2 scaled by 0.5 (eps^2/h - 1)/h, and the symmetrized cross term eps2_b
		// h_b^T + h_b eps2_b^T scaled by 0.5/h^2. It relies on eps_b, eps2_b and h_b already
		// computed for this step by computeGradient.
		compute2nd_eps2_b_b(index);
		compute2nd_h_b_b(index);
		DenseSymMatrix l_b_b = new DenseSymMatrix(armaParmLen);
		l_b_b.setToVV(h_b);
		double coef = (0.5 - eps * eps / h) / (h * h);
		ArrayUtils.mul(l_b_b.getMatrix(), coef);
		coef = -0.5 / h;
		for (int i = 0; i < l_b_b.getMatrix().length; i++) {
			l_b_b.getMatrix()[i] += eps2_b_b.getMatrix()[i] * coef;
		}
		coef = 0.5 * (eps * eps / h - 1) / h;
		for (int i = 0; i < l_b_b.getMatrix().length; i++) {
			l_b_b.getMatrix()[i] += h_b_b.getMatrix()[i] * coef;
		}
		coef = 0.5 / (h * h);
		DenseSymMatrix eps_b_h_b_sum = new DenseSymMatrix(armaParmLen);
		for (int i = 0; i < armaParmLen; i++) {
			for (int j = 0; j <= i; j++) {
				double ele = eps2_b[i] * h_b[j] + h_b[i] * eps2_b[j];
				eps_b_h_b_sum.setElem(i, j, ele * coef);
			}
		}

		for (int i = 0; i < l_b_b.getMatrix().length; i++) {
			l_b_b.getMatrix()[i] += eps_b_h_b_sum.getMatrix()[i];
		}
		return l_b_b;
	}

	/**
	 * compute d^2(l)/d(b)d(w)  whole rectangle
	 */
	private DenseRectMatrix compute2nd_l_b_w(int index) {
		// Rows are ARMA parameters and columns are variance parameters, stored row-major at
		// nColumns*i + j. Differentiating dl/dw by b gives 0.5 eps2_b h_w^T / h^2 minus (eps^2/h -
		// 0.5) h_b h_w^T / h^2, plus 0.5 (eps^2/h - 1)/h times d^2h/db dw.
		compute2nd_h_b_w(index);
		int nRows = armaParmLen;
		int nColumns = 1 + garchPOrder + garchQOrder;
		DenseRectMatrix l_b_w = new DenseRectMatrix(nRows, nColumns);

		double coef = 0.5 / (h * h);
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j < nColumns; j++) {
				l_b_w.getMatrix()[nColumns * i + j] = eps2_b[i] * h_w[j] * coef;
			}
		}
		coef = (eps * eps / h - 0.5) / (h * h);
		for (int i = 0; i < nRows; i++) {
			for (int j = 0; j < nColumns; j++) {
				l_b_w.getMatrix()[nColumns * i + j] -= h_b[i] * h_w[j] * coef;
			}
		}
		coef = 0.5 * (eps * eps / h - 1) / h;
		for (int i = 0; i < l_b_w.getMatrix().length; i++) {
			l_b_w.getMatrix()[i] += coef * h_b_w.getMatrix()[i];
		}
		return l_b_w;
	}

	/**
	 * compute d^2(h)/d(w)d(w), symmetric
	 */
	private void compute2nd_h_w_w(int index) {
		// d^2h/dw^2 = dz/dw + its transpose + sum beta_i * d^2h/dw^2 at t-1-i; the first part
		// comes from compute_z_w_add_z_w.
		if (index < 0) { // no history then all 0
		} else {
			h_w_w = compute_z_w_add_z_w(index);
			for (int i = 0; i < garchPOrder; i++) {
				DenseSymMatrix h_w_w_i = h_w_w_prev_p.get(garchPOrder - 1 - i);
				double b = estParams[1 + garchQOrder + i];
				for (int j = 0; j < h_w_w_i.getMatrix().length; j++) {
					h_w_w.getMatrix()[j] += h_w_w_i.getMatrix()[j] * b;
				}
			}
		}
	}

	/**
	 * compute d^2(h)/d(b)d(b) symmetric
	 */
	private void compute2nd_h_b_b(int index) {
		// d^2h/db^2 = sum alpha_i * d^2(eps^2)/db^2 at t-1-i + sum beta_i * d^2h/db^2 at t-1-i;
		// the matrix is cleared first because it is reused in place.
		if (index < 0) { // no history then all 0
		} else {
			h_b_b.clear();
			for (int i = 0; i < this.garchQOrder; i++) {
				double[] eps2_b_b_i = eps2_b_b_prev_q.get(garchQOrder - i - 1).getMatrix();
				double e = estParams[i + 1];
				for (int j = 0; j < eps2_b_b_i.length; j++) {
					h_b_b.getMatrix()[j] += e * eps2_b_b_i[j];
				}
			}
			for (int i = 0; i < this.garchPOrder; i++) {
				double[] h_b_b_i = h_b_b_prev_p.get(garchPOrder - i - 1).getMatrix();
				double e = estParams[1 + garchQOrder + i];
				for (int j = 0; j < h_b_b_i.length; j++) {
					h_b_b.getMatrix()[j] += e * h_b_b_i[j];
				}
			}
		}
	}

	/**
	 * compute d^2(h)/d(b)d(w)
	 */
	private void compute2nd_h_b_w(int index) {
		// d^2h/db dw = dz/db + sum beta_i * d^2h/db dw at t-1-i.
		if (index < 0) { // no history then all 0
		} else {
			h_b_w = compute_z_b(index);
			for (int i = 0; i < this.garchPOrder; i++) {
				DenseRectMatrix h_b_w_i = h_b_w_prev_p.get(garchPOrder - 1 - i);
				double coef = estParams[1 + garchQOrder + i];
				for (int j = 0; j < h_b_w_i.getMatrix().length; j++) {
					h_b_w.getMatrix()[j] += h_b_w_i.getMatrix()[j] * coef;
				}
			}
		}
	}

	/**
	 * compute d^2(e^2)/d(b)d(b), symmetric
	 */
	private void compute2nd_eps2_b_b(int index) {
		if (index < 0) { // no history then all 0
		} else {
			// d^2(eps^2)/db^2 = 2 (eps_b eps_b^T + eps * d^2eps/db^2); the outer product is
			// written first and the doubling is applied last.
			eps2_b_b.setToVV(eps_b);
			compute2nd_eps_b_b(index);
			ArrayUtils.add(eps2_b_b.getMatrix(), ArrayUtils.mul(eps_b_b.getMatrix(), eps, false));
			eps2_b_b.multiplyByNumber(2.0);
			//eps2_b_b is symmetric matrix
		}
	}

	/**
	 * compute d^2(e)/d(b)d(b), symmetric
	 */
	private void compute2nd_eps_b_b(int index) {
		// d^2eps/db^2 = -(dx/db + its transpose + sum theta_k * d^2eps/db^2 at t-k); the sum is
		// built positive and negated at the end.
		if (index >= 0) {
			eps_b_b = compute_x_b_add_x_b(index);
			if (estParams.length < isInModel.length) { // composite
				for (int i = 0; i < this.thetaLen; i++) {
					DenseSymMatrix beta_beta_i = eps_b_b_prev_Q.get(maOrder - 1 - maLags[i]);
					for (int j = 0; j < beta_beta_i.getMatrix().length; j++) {
						eps_b_b.getMatrix()[j] += beta_beta_i.getMatrix()[j] * theta[i];
					}
				}
			} else { // simple
				int bstart = 1 + garchPOrder + garchQOrder + 1 + phiLen;//1:const
				for (int i = 0; i < this.thetaLen; i++) {
					DenseSymMatrix beta_beta_i = eps_b_b_prev_Q.get(thetaLen - 1 - i);
					double b = estParams[bstart + i];
					for (int j = 0; j < beta_beta_i.getMatrix().length; j++) {
						eps_b_b.getMatrix()[j] += beta_beta_i.getMatrix()[j] * b;
					}
				}
			}
			eps_b_b.multiplyByNumber(-1.0);
		}
	}

	/**
	 * z_(t-i),j + z_(t-j),i
	 */
	private DenseSymMatrix compute_z_w_add_z_w(int index) {
		// Only the lagged-variance entries of z, from position 1 + garchQOrder, depend on w,
		// through the lagged h_w. Their rows therefore hold dz/dw plus its transpose, while the
		// rows for the intercept and squared-residual lags stay zero. Row r and column c <= r are
		// stored at r(r+1)/2 + c.
		DenseSymMatrix z_w_add_z_w = new DenseSymMatrix(1 + garchPOrder + garchQOrder);
		int row = 1 + garchPOrder + garchQOrder;
		int start = 1 + garchQOrder;
		for (int i = 0; i < this.garchPOrder; i++) {
			double[] z_w_i = h_w_prev_p.get(garchPOrder - 1 - i);
			for (int j = 0; j < 1 + garchQOrder; j++) {
				z_w_add_z_w.getMatrix()[(start + i) * (start + i + 1) / 2 + j] = z_w_i[j];
			}
			for (int j = start; j <= i + start; j++) {
				double[] z_w_j = h_w_prev_p.get(garchPOrder - 1 - (j - start));
				z_w_add_z_w.getMatrix()[(i + start) * (i + start + 1) / 2 + j] = z_w_i[j] + z_w_j[i + start];
			}
		}
		return z_w_add_z_w;
	}

	private DenseSymMatrix compute_x_b_add_x_b(int index) {
		// Only the MA-lag entries of x, from position 1 + phiLen, depend on b, through the lagged
		// eps_b. Their rows hold dx/db plus its transpose. The lag slot is always found through
		// maLags, in the simple case as well as the composite one.
		DenseSymMatrix x_b_add_x_b = new DenseSymMatrix(armaParmLen);
		int row = armaParmLen;
		int start = 1 + phiLen;
		for (int i = 0; i < this.thetaLen; i++) {
			double[] x_b_i = eps_b_prev_Q.get(maOrder - 1 - maLags[i]);
			for (int j = 0; j < 1 + phiLen; j++) {
				x_b_add_x_b.getMatrix()[(i + start) * (i + start + 1) / 2 + j] = x_b_i[j];
			}
			for (int j = start; j <= i + start; j++) {
				double[] x_b_j = eps_b_prev_Q.get(maOrder - 1 - maLags[j - start]);
				x_b_add_x_b.getMatrix()[(i + start) * (i + start + 1) / 2 + j] = x_b_i[j] + x_b_j[i + start];
			}
		}
		return x_b_add_x_b;
	}

	private DenseRectMatrix compute_z_b(int index) {
		// The intercept row stays zero, the squared-residual lag rows take the lagged eps2_b, and
		// the variance lag rows take the lagged h_b. The matrix is filled in transposed shape so
		// setElem can be indexed by the variance entry, then transposed back to armaParmLen rows.
		DenseRectMatrix z_b = new DenseRectMatrix(armaParmLen, 1 + garchPOrder + garchQOrder);
		z_b.transpose();
		for (int i = 0; i < garchQOrder; i++) {
			for (int j = 0; j < armaParmLen; j++) {
				z_b.setElem(1 + i, j, eps2_b_prev_q.get(garchQOrder - i - 1)[j]);
			}
		}
		for (int i = 0; i < garchPOrder; i++) {
			for (int j = 0; j < armaParmLen; j++) {
				z_b.setElem(i + 1 + garchQOrder, j, h_b_prev_p.get(garchPOrder - i - 1)[j]);
			}
		}
		z_b.transpose();
		return z_b;
	}

	/**
	 * Compute the accumulated second-order derivative of e_t^2 with respect to b
	 */
	private void computeSumEps2_b_bAndInit(double[] timeSeries) {
		// Averages 2 (eps_b eps_b^T + eps * d^2eps/db^2), which is the second derivative of the
		// presample variance, and seeds every lag of both h_b_b_prev_p and eps2_b_b_prev_q with
		// it. The three residual windows are rolled during the pass and zeroed afterwards so the
		// main pass restarts cleanly.
		for (int index = 0; index < timeSeries.length; index++) {
			computeEps(index, timeSeries);
			computeX(index, timeSeries);
			compute1st_eps_b(index);
			compute2nd_eps_b_b(index);

			DenseSymMatrix eps_b_times_eps_b = new DenseSymMatrix(armaParmLen);
			eps_b_times_eps_b.setToVV(eps_b);
			for (int i = 0; i < eps_b_times_eps_b.getMatrix().length; i++) {
				eps_b_times_eps_b.getMatrix()[i] += eps_b_b.getMatrix()[i] * eps;
			}
			for (int i = 0; i < sumForEps_b_b.getMatrix().length; i++) {
				sumForEps_b_b.getMatrix()[i] += eps_b_times_eps_b.getMatrix()[i];
			}

			if (eps_prev_Q.size() > 0) {
				eps_prev_Q.pop();
				eps_prev_Q.add(eps);
			}
			if (eps_b_prev_Q.size() > 0) {
				eps_b_prev_Q.pop();
				eps_b_prev_Q.add(eps_b.clone());
			}
			if (eps_b_b_prev_Q.size() > 0) {
				eps_b_b_prev_Q.pop();
				eps_b_b_prev_Q.add(eps_b_b.clone());
			}
		}
		sumForEps_b_b.multiplyByNumber(2.0 / timeSeries.length);
		for (int i = 0; i < this.garchPOrder; i++) {
			h_b_b_prev_p.add(sumForEps_b_b.clone());
		}
		for (int i = 0; i < this.garchQOrder; i++) {
			eps2_b_b_prev_q.add(sumForEps_b_b.clone());
		}
		//re-initialization vector for eps_t
		for (int i = 0; i < eps_prev_Q.size(); i++) {
			eps_prev_Q.set(i, 0.0);
		}
		for (int i = 0; i < this.maOrder; i++) {
			double[] beta_beta = eps_b_prev_Q.get(i);
			for (int j = 0; j < beta_beta.length; j++) {
				beta_beta[j] = 0.0;
			}
		}
		for (int i = 0; i < this.maOrder; i++) {
			DenseSymMatrix beta_beta = eps_b_b_prev_Q.get(i);
			beta_beta.clear();
		}
	}

	/**
	 * compute the log Likelihood value on the data set
	 */
	private void computeObjFun(int index) {
		// Adds the Gaussian term -0.5 log h - 0.5 eps^2/h; for h = 1 and eps = 1 it adds -0.5. A
		// NaN term, such as one from a negative h, is skipped and adds nothing.
		double logLikelihood = -0.5 * Math.log(h) - 0.5 * eps * eps / h;
		if (!Double.isNaN(logLikelihood)) {
			objFun += logLikelihood;
		}
	}

	/**
	 * compute the gradients of log-likelihood with respect to all parameters,
	 *
	 * @param index
	 */
	private double[] computeGradient(int index) {
		// Runs every first-derivative recursion for this step, which the Hessian code afterwards
		// reads. The variance parameters come first in the result, the ARMA parameters after.
		// Example with eps^2 = 1 and h = 2: b = 0.25 and a = -0.5, so dl/dw = -0.125 * h_w.
		double[] dLdParams = new double[armaParmLen + 1 + garchPOrder + garchQOrder];

		double b = 0.5 / h;
		double a = eps * eps / h - 1.0;
		compute1st_h_w(index);
		compute1st_eps_b(index);
		compute1st_eps2_b(index);
		compute1st_h_b(index);

		double[] d_h_w = ArrayUtils.mul(b * a, this.h_w);
		double[] d_eps2_b = ArrayUtils.mul(-b, this.eps2_b);
		double[] d_e2_h_b = ArrayUtils.mul(b * a, h_b);
		ArrayUtils.add(d_eps2_b, d_e2_h_b);

		for (int i = 0; i < d_h_w.length; i++) {
			dLdParams[i] += d_h_w[i];
		}
		for (int i = 0; i < d_eps2_b.length; i++) {
			dLdParams[1 + garchPOrder + garchQOrder + i] += d_eps2_b[i];
		}

		return dLdParams;
	}

	private void computeHessian(int index) {
		// Adds the three blocks into the packed lower triangle of hessian: w-w at the top left,
		// b-w in rows from dim with columns below dim, and b-b from dim in both rows and columns.
		// Only j <= i is written because the matrix is symmetric.
		DenseSymMatrix l_w_w = compute2nd_l_w_w(index);
		DenseSymMatrix l_b_b = compute2nd_l_b_b(index);
		DenseRectMatrix l_b_w = compute2nd_l_b_w(index);
		for (int i = 0; i < l_w_w.getMatrix().length; i++) {
			hessian.getMatrix()[i] += l_w_w.getMatrix()[i];
		}
		int dim = 1 + garchPOrder + garchQOrder;
		for (int i = dim; i < hessian.getNRows(); i++) {
			for (int j = 0; j < l_b_w.getNCols(); j++) {
				hessian.getMatrix()[i * (i + 1) / 2 + j] += l_b_w.getElem(i - dim, j);
			}
		}
		for (int i = dim; i < hessian.getNRows(); i++) {
			for (int j = dim; j <= i; j++) {
				hessian.getMatrix()[i * (i + 1) / 2 + j] += l_b_b.getElem(i - dim, j - dim);
			}
		}
	}

	private void computeOuterProductMatrix(double[] gradVector) {
		if (gradVector != null) {
			// Adds g g^T for one observation's gradient; summed over the series this gives the
			// BHHH matrix.
			int degree = 1 + garchPOrder + garchQOrder + armaParmLen;
			DenseSymMatrix outerProduct = new DenseSymMatrix(degree);
			outerProduct.setToVV(gradVector);
			ArrayUtils.add(this.hessian.getMatrix(), outerProduct.getMatrix());
		}
	}

	private void computeInformationMatrix() {
		// Expected information: 0.5 h_w h_w^T / h^2 for the variance block, and x x^T / h + 0.5
		// h_b h_b^T / h^2 for the ARMA block, with the cross block left at zero. It uses the x,
		// h_w and h_b of the current step.
		DenseSymMatrix temp_h_w_h_w = new DenseSymMatrix(1 + garchPOrder + garchQOrder);
		DenseSymMatrix temp_h_b_h_b = new DenseSymMatrix(armaParmLen);
		DenseSymMatrix temp_x_x = new DenseSymMatrix(armaParmLen);
		temp_h_w_h_w.setToVV(h_w);
		ArrayUtils.mul(temp_h_w_h_w.getMatrix(), 0.5 / (h * h));
		temp_h_b_h_b.setToVV(h_b);
		ArrayUtils.mul(temp_h_b_h_b.getMatrix(), 0.5 / (h * h));
		temp_x_x.setToVV(x);
		ArrayUtils.mul(temp_x_x.getMatrix(), 1.0 / h);
		ArrayUtils.add(temp_x_x.getMatrix(), temp_h_b_h_b.getMatrix());
		for (int i = 0; i < temp_h_w_h_w.getMatrix().length; i++) {
			hessian.getMatrix()[i] += temp_h_w_h_w.getMatrix()[i];
		}
		int dim = 1 + garchPOrder + garchQOrder;
		for (int i = 0; i < armaParmLen; i++) {
			for (int j = 0; j <= i; j++) {
				hessian.getMatrix()[(i + dim) * (i + dim + 1) / 2 + j + dim] += temp_x_x.getElem(i, j);
			}
		}
	}

	private double[] phiFromWB(double[] temp) {
		// Copies phiLen entries starting one past the mean intercept; these are the AR
		// coefficients only when the vector is packed.
		double[] res = new double[this.phiLen];
		int start = 1 + garchPOrder + garchQOrder + 1;
		for (int i = start; i < start + this.phiLen; i++) {
			res[i - start] = temp[i];
		}
		return res;
	}

	private double[] thetaFromWB(double[] temp) {
		// Copies from after the AR run to the end of the vector, so a vector with more than
		// thetaLen trailing entries would overrun res.
		double[] res = new double[this.thetaLen];
		int start = 1 + garchPOrder + garchQOrder + 1 + this.phiLen;
		for (int i = start; i < temp.length; i++) {
			res[i - start] = temp[i];
		}
		return res;
	}
}
