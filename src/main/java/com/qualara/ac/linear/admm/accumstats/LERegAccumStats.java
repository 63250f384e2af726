package com.qualara.ac.linear.admm.accumstats;

import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;

/**
 * Accumulation statistics for the regression likelihood (normal distribution,
 * identity link).
 *
 * Accumulation statistics indicator values: 1 = gradient and expected
 * information hessian, 2 = gradient and observed information hessian,
 * 3 = shrinkage value calculation only, 4 = gradient only.
 */
public class LERegAccumStats extends LEAccumStats {  

	private static final long serialVersionUID = -1300850687799096340L;
	private YAdapter yAdapter = null;  
	private ArrayList<YAdapter> yAdapterList = null;
	private CCBitSet redun = null; // Member variable redun
	private DesignMatrix designMatrix = null;
	private double param = 0.0; // the parameter for glz func, not used for link
								// identity and variance normal
	ArrayList<double[]> estParamsArray = null;
	private int[] nonZeroInds = null;
	private LinearSettings settings;
	private double[] nonZeroVals = null;
	private LogLikeNormal logLikeFunc;
	private ArrayList<LogLikeFunc> logLikeFuncList; // for shrinkage value
													// computation
	private LinkFunction linkFunc;
	private VarianceNormal varFunc;

	public LERegAccumStats() {
		super();
	}

	/*
	 * Constructor
	 * 
	 * #1 parameter: the parameter arrays; the first one is the main estimate.
	 * #2 parameter: Member variable redun #3 parameter: the linear regression
	 * settings. #4 parameter: the design matrix. #5 parameter: Accumulation
	 * Statistics indicator, which indicates what statistics needs to be
	 * calculated.
	 */
	public LERegAccumStats(ArrayList<double[]> estParamsArray, CCBitSet redun,
			LinearSettings settings, DesignMatrix designMatrix,
			int accumStatsIndicator) {
		super(estParamsArray.get(0).length, accumStatsIndicator);

		estParams = estParamsArray.get(0); // first parameter array is the main
											// estimate;
		// all arrays are used for the shrinkage value calculation
		this.estParamsArray = estParamsArray;
		this.redun = redun;
		this.accumStatsIndicator = accumStatsIndicator;
		this.designMatrix = designMatrix;
		this.settings = settings;

		// Create and initialize all function objects used in the computation.
		if (accumStatsIndicator == 3) {
			// Indicator 3 keeps one adapter and one likelihood per parameter array, so
			// objFunSHValues[i] matches estParamsArray.get(i).
			objFunSHValues = new double[estParamsArray.size()];
			yAdapterList = new ArrayList<YAdapter>();
			logLikeFuncList = new ArrayList<LogLikeFunc>();
			for (int i = 0; i < estParamsArray.size(); i++) {
				double[] beta = estParamsArray.get(i);
				yAdapterList.add(new YAdapter(settings, designMatrix, beta));
				logLikeFuncList.add(new LogLikeNormal());
			}
		} else {
			yAdapter = new YAdapter(settings, designMatrix, estParams);
			logLikeFunc = new LogLikeNormal();
		}

		varFunc = new VarianceNormal();
		linkFunc = LinkFunctionFactory.createLinkFunction(
				LinkFunctionType.IDENTITY, param);

		if (accumStatsIndicator == 3) {
			for (int i = 0; i < logLikeFuncList.size(); i++) {
				// Kernel sums start from zero with dispersion 1 before any record is seen.
				logLikeFuncList.get(i).initialize(1.0);
			}
		} else
			logLikeFunc.initialize(1.0);

		nonZeroInds = new int[designMatrix.getNFixedEffects()];
		nonZeroVals = new double[designMatrix.getNFixedEffects()];
	}


	/*
	 * Updates the statistics using an observation in an iterator. Note that the
	 * implementation of the updateForIterator() function is different depending
	 * on the type of the accumulation statistics class.
	 */
	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		// Counters restart per pass; the likelihood objects are not reset here, so their kernels
		// carry over between calls.
		nGoodRecords = 0;
		nBadRecords = 0;
		while (iter.hasNext()) {
			double[] record = iter.next();
			double weight = 0;
			boolean res = update(record, weight);
			
			if (res)
				nGoodRecords++;
			else
				nBadRecords++;
		}
		// The objective is read only after all records, since the likelihood objects hold running
		// sums.
		if (accumStatsIndicator == 3) {
			for (int i = 0; i < objFunSHValues.length; i++) {
				objFunSHValues[i] = logLikeFuncList.get(i).getKernelValue();
			}
		} else {
			objFun = logLikeFunc.getKernelValue();

			// A missing kernel is reported as a zero objective rather than propagated.
			if (MissingValue.isMissing(objFun)) {
				objFun = 0.0;
			}
			// The normal constant term is added only for the full likelihood type and only when it
			// is not missing.
			if (settings.getModelSettings().getLogLikeFuncType() == ModelSettings.LLType.FULL) {
				if (!MissingValue.isMissing(logLikeFunc.getNonKernelPart()))
					objFun += logLikeFunc.getNonKernelPart();

			}
		}

	}

	// Overrides the update() function of the IAccumStats interface.
	@Override
	public boolean update(double[] record) {
		throw new UnsupportedOperationException();
	}

	// Overrides the update() function of the base class.
	@Override
	public boolean update(double[] record, double weight) {

		boolean bResult = true, invalidKernal = false;

		// These probability bounds are left at infinite sentinels because the normal model never
		// narrows them.
		obsRespProbMin = Double.POSITIVE_INFINITY;
		obsRespProbMax = Double.NEGATIVE_INFINITY;
		compProbMin = Double.POSITIVE_INFINITY;

		bResult = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals,
				settings.getRegSettings().isTransformEffects());

		if (bResult) {
			double dependent = -1.0;
			double trials = 0.0;
			double weightVal = 1.0;
			double omega = 1.0;
			double mu = 0.0;

			if (accumStatsIndicator != 3) {
				dependent = yAdapter.getY(record);
				trials = yAdapter.getTrial(record);
				weightVal = yAdapter.getFrequencyWeight(record);
				// trials is always 1 from YAdapter, so omega equals the regression weight.
				omega = yAdapter.getRegressionWeight(record) * trials;
				mu = yAdapter.computeMu(nonZeroInds, nonZeroVals, record);
				if (mu < 0.0)
					mu = yAdapter.computeMu(nonZeroInds, nonZeroVals, record);

				double kernel = 0.0;
				kernel = logLikeFunc
						.incrKernel(dependent, mu, weightVal, omega);
				if (MissingValue.isMissing(kernel)) { // An invalid observation
														// gives a missing kernel
					invalidKernal = true;
					// A missing kernel marks the record as bad and skips the gradient step.
					bResult = false;
				}
				if (settings.getModelSettings().getLogLikeFuncType() == ModelSettings.LLType.FULL)
					updateNonKernelLL(logLikeFunc, yAdapter, record);
			} else { // for shrinkage value calculation
				for (int i = 0; i < yAdapterList.size(); i++) {
					dependent = yAdapterList.get(i).getY(record);
					trials = yAdapterList.get(i).getTrial(record);
					weightVal = yAdapterList.get(i).getFrequencyWeight(record);
					omega = yAdapterList.get(i).getRegressionWeight(record)
							* trials;
					mu = yAdapterList.get(i).computeMu(nonZeroInds,
							nonZeroVals, record);

					double kernel = 0.0;
					kernel = logLikeFuncList.get(i).incrKernel(dependent, mu,
							weightVal, omega);
					if (MissingValue.isMissing(kernel)) { // An invalid
															// observation gives
															// a missing kernel
						bResult = true;
					}

				}
			}

			// Indicator 3 only sums likelihoods; gradient and hessian are skipped.
			if ((accumStatsIndicator == 1
					|| accumStatsIndicator == 2 || accumStatsIndicator == 4)
					&& bResult) {
				double variance = 0.0;
				double variance1st = 0.0;
				double link1st = 0.0;
				double link2nd = 0.0;
				variance = varFunc.compute(mu);
				variance1st = varFunc.get1stDerivativeValue(mu);
				link1st = linkFunc.get1stDerivativeValue(mu);
				link2nd = linkFunc.get2ndDerivativeValue(mu);

				// Gradient only needs the variance and the first link derivative; the second-order
				// terms are checked only when a hessian is built.
				if (accumStatsIndicator == 4) {
					if (MissingValue.isMissing(variance)
							|| MissingValue.isMissing(link1st)
							|| variance <= 0.0 || link1st == 0.0)
						bResult = false;
				} else { // for grad and grad+hess
					if (MissingValue.isMissing(variance)
							|| MissingValue.isMissing(variance1st)
							|| MissingValue.isMissing(link1st)
							|| MissingValue.isMissing(link2nd)
							|| variance <= 0.0 || link1st == 0.0)
						bResult = false;
				}
				if (bResult) {
					// grad += Xi * Wi * Oi * (yi - mu) / (V * H'(mu) * Phi)
					double phi = 1.0; // hardcoded to 1
					// With identity link and normal variance this is weight * omega * (y - mu);
					// for example 2 * 1 * (3 - 1) = 4.
					double gradPart = weightVal * omega * (dependent - mu)
							/ (variance * link1st * phi);
					for (int i = 0; i < nonZeroInds.length; i++) {
						// Only effects present in redun contribute to the gradient.
						if (redun.isIn(nonZeroInds[i]))
							gradient[nonZeroInds[i]] += nonZeroVals[i]
									* gradPart;
					}

					if ((accumStatsIndicator == 1
							|| accumStatsIndicator == 2)
							&& bResult) {
						double wValue = ComputeW(weightVal, omega, dependent,
								mu, variance, variance1st, link1st, link2nd);

						hessian.updateXXSparseNonRedun(nonZeroInds.length,
								nonZeroInds, nonZeroVals, redun, wValue);
					}
				}
			}
		}
		return bResult;
	}

	/*
	 * Compute W value based on the accumulation indicator in the constructor,
	 * which indicates whether EXP information matrix or Observation information
	 * matrix is used
	 */
	private double ComputeW(double weightVal, double omega, double dependent,
			double mu, double variance, double variance1st, double link1st,
			double link2nd) {
		double woiValue = 0.0;
		double phi = 1.0; // hardcoded to 1

		// Expected information weight: for normal with identity link this reduces to weightVal *
		// omega.
		double weiValue = weightVal * omega / link1st; // W = Wi * Oi / H'(mu)
		weiValue /= variance; // / Vi
		weiValue /= link1st; // / H'(mu) --> get Wi

		// Observed information adds residual terms; for the normal identity case both coefficients
		// are zero, so the result equals the expected weight.
		if (accumStatsIndicator == 2) {
			double coef1 = link2nd / link1st; // (H''(mu)/H'(mu))
			coef1 /= link1st; // / H'(mu)
			coef1 /= link1st; // / H'(mu)
			coef1 /= variance; // / V

			double coef2 = variance1st / link1st; // (V'(mu)/H'(mu))
			coef2 /= variance; // / V
			coef2 /= link1st; // / H'(mu)
			coef2 /= variance; // / V

			// hessian += Xi * [Wi * Oi / H'(mu) / V / H'(mu) + Wi * Oi * (yi - mu) /
			// Phi * [(H''(mu)/H'(mu)) / H'(mu) / H'(mu) / V +
			// (V'(mu)/H'(mu)) / V / H'(mu) / V]]
			woiValue = weiValue + weightVal * omega * (dependent - mu) / phi
					* (coef1 + coef2);
		}

		/*
		 * hessian += Xi * Wi * Oi / H'(mu) / V / H'(mu)
		 */
		else if (accumStatsIndicator == 1) {
			// Any other indicator yields zero, which adds nothing to the hessian.
			woiValue = weiValue;
		}

		return woiValue;
	}

	private void updateNonKernelLL(LogLikeFunc logLFunc, YAdapter yadpter,
			double[] record) {
		double y = yadpter.getY(record);
		double freqVal = yadpter.getFrequencyWeight(record);
		double omega = yadpter.getRegressionWeight(record);
		double LLNonKernel = 0.0;
		// Adds the constant term of the full normal likelihood into logLFunc; a missing result is
		// ignored.
		LLNonKernel = logLFunc.incrNonKernelPart(y, freqVal, omega);
		if (MissingValue.isMissing(LLNonKernel)) {
		}
	}
}
