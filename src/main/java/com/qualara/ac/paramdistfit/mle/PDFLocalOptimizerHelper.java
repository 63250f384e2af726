/*
 * Fits one group's distribution parameters by maximum likelihood with a passive optimizer that
 * never reads data itself. runOptimizer transforms the starting values, then loops: it asks the
 * optimizer which statistics it needs, streams the stored records (and any truncation times)
 * through an accumulator from PDFAccumStatsFactory, and hands the accumulator back until the
 * optimizer reports a stop. The final estimates are back-transformed and written into the
 * PDFGroupResult with the log-likelihood and, when requested and converged, confidence intervals.
 * setTheData must be called before runOptimizer, because every data pass reads theData's iterator.
 */
package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.newton.UCPassiveOptimizer;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.PDFDistributionType;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.Arrays;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class to run the local optimizer for one group.
 * 
 */
public class PDFLocalOptimizerHelper {

	private static final Logger log = LogManager.getLogger(PDFLocalOptimizerHelper.class);
	protected PDFSettings settings = null;
	protected int group = -1;
	private LTDataStoreImpl theData = null;

	public PDFLocalOptimizerHelper(PDFSettings set, int groupInd) {
		super();
		this.settings = set;
		this.group = groupInd;
	}

	/**
	 * Run the Optimizer.
	 * 
	 * @param result
	 *            group result receiving the estimated parameters
	 * @param truncationTimes
	 *            Map containing truncation times, a single value for entire
	 *            dataset or array of values.
	 * @param params
	 *            initial parameter values
	 * @param dist
	 *            distribution to fit
	 * @param computeCI
	 *            indicator if to compute confidence intervals
	 * @return the optimizer stop reason
	 */
	public ConverCrit runOptimizer(PDFGroupResult result, Map<Double, Double> truncationTimes, double params[],
			DistributionType dist, boolean computeCI) {

		// These settings are applied to the optimizer settings held by PDFSettings;
		// setMinimizeObjFun(false) makes the optimizer maximize the log-likelihood.
		OptimSettings optSet = settings.getOptSettings();
		optSet.setAllSHValues(true);
		optSet.setMaxStephalvings(6);
		optSet.setStartIterForCS(0);
		optSet.setNFisherIter(0);
		optSet.setMinimizeObjFun(false);
		// Exponential has one parameter; every other distribution is fitted with two.
		int nPars = 2;
		if (dist == DistributionType.EXPONENTIAL)
			nPars = 1;
		UCPassiveOptimizer optim = new UCPassiveOptimizer(nPars, optSet);

		// transformParams works on this copy, so the caller's params array keeps its original,
		// untransformed values.
		double initPars[] = params.clone();
		PDFUtils.transformParams(initPars, PDFDistributionType.fromDistType(dist, false));
		optim.initialize(initPars);
		if (settings.isDebug())
			log.info("Optimizer:Use the omega/tau transformed formula in optimizer ");
		log.info("Optimizer: initial values:" + Arrays.toString(initPars));
		BaseOptAccumStats accumStats = PDFAccumStatsFactory.createAccumStats(dist, initPars, 2, false, false);
		// A null accumulator means the factory has no statistics for this distribution, so the fit
		// cannot proceed.
		if (accumStats == null) {
			System.out.print("\nUnsupported distribution!");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		accumStats.setNStepHalvings(6);

		boolean optStopped = false;
		double[] estParams = new double[nPars];
		int nDataPasses = 0;
		while (!optStopped) {

			boolean needDataPass = true;
			int accumStatsIndicator = optim.getAccumStatsIndicator();

			// Indicator 1 is promoted to 2, so the accumulator is reset at level 2 and the Hessian
			// sign change below also applies to that pass.
			if (accumStatsIndicator == 1) {
				accumStatsIndicator = 2;
			}
			// indicator 3 requests a step-halving pass
			if (accumStatsIndicator == 3) {
				needDataPass = true;
				double[] estParamsPrev = optim.getEstParamsForStepHalving();
				accumStats.setEstParamsCur(estParamsPrev);
				double[] estParamsChg = optim.getEstParamsChgForStepHalving();
				accumStats.setEstParamsChg(estParamsChg);
				double initCoef = optim.getInitCoefForStepHalving();
				accumStats.setInitStep(initCoef);

			} else if ((accumStats instanceof PDFStepHalfSaver) && ((PDFStepHalfSaver) accumStats).getGradientStepHalf() != null) {
				needDataPass = false;
				((PDFStepHalfSaver) accumStats).setGradientAndHessianByMaxSH();
			} else {
				optim.getEstParams(estParams);
				accumStats.setEstParams(estParams);
			}

			if (needDataPass) {
				accumStats.reset(accumStatsIndicator);
				nDataPasses++;
				Traversable<double[]> iter = theData.getIterator();
				while (iter.hasNext()) {
					accumStats.update(iter.next());
				}
				// Truncation terms are added after all records; the cast assumes the accumulator
				// also implements PDFTruncateUpdatable.
				if (truncationTimes != null) {
					for (java.util.Map.Entry<Double, Double> truncTime : truncationTimes.entrySet()) {
						((PDFTruncateUpdatable) accumStats).updateForTruncateField(truncTime.getKey(), truncTime
								.getValue());
					}
				}
			}

			if (accumStatsIndicator == 2) {
				// On level-2 passes the Hessian's sign is flipped before the optimizer sees it.
				accumStats.getHessian().changeSign();
			}

			optStopped = optim.processAccumStats(accumStats);

			if (settings.isDebug() && accumStatsIndicator == 2) {
				log.info("Parameter = " + Arrays.toString(accumStats.getEstParams()) + " LL value = " + accumStats.getObjFun()
						+ " gradient = " + Arrays.toString(accumStats.getGradient()) + "\nHessian = "
						+ Arrays.toString(accumStats.getHessian().getMatrix()) + "\nIteration:" + optim.getNIterations());
			}
		}
		if (settings.isDebug()) {
			log.info("\nMLE Stopped. Stop Reason:" + optim.getStopReason().name());
		}

		// res stays on the transformed scale, which is also the scale computeCI receives; res1 is
		// the copy that gets back-transformed for the result.
		double res[] = optim.getEstParams();
		double res1[] = new double[nPars];
		res1[0] = res[0];
		if (nPars > 1)
			res1[1] = res[1];
		// For log-logistic the raw second estimate is squared before back-transformation, e.g. res
		// = [2.0, 0.5] stores [2.0, 0.25].
		if (dist == DistributionType.LOGLOGISTIC) {
			double loglogMuSigma[] = new double[2];
			loglogMuSigma[0] = res[0];
			loglogMuSigma[1] = res[1] * res[1];
			result.setLogLogMuSigma(loglogMuSigma);
		}
		PDFUtils.backTransformParams(res1, PDFDistributionType.fromDistType(dist, false));

		result.setParams(res1);
		result.setLogLikelihood(optim.getObjFunFinal());

		// Intervals are computed only when the stop reason counts as convergence, because they
		// rely on the optimizer's inverse Hessian.
		if (computeCI && PDFUtils.hasConverged(optim.getStopReason())) {
			DenseSymMatrix invHess = optim.getHessianGI();

			double confLevel = settings.getConfidenceLevel();
			PDFUtils.computeCI(result, dist, res, invHess, confLevel);

			if (settings.isDebug()) {
				log.info("\nOptimizer: Hessian Inverse = " + Arrays.toString(invHess.getMatrix()));
			}

		}

		if (settings.isDebug()) {
			if (settings.isPrintScreen()) {

				System.out.print("\nMLE transformed parameter values computed: " + Arrays.toString(res)

				+ ", back-transformed: " + Arrays.toString(res1) + ", group=" + group + "\n");
				System.out.print("Optimizer Stop reason: " + optim.getStopReason() + " N iterations = " + optim.getNIterations()
						+ ", N data passes = " + nDataPasses + "\n");
				if (result.getCIparams() != null) {
					System.out.print("\nConfidence intervals: " + Arrays.toString(result.getCIparams()));
				}
			}
			log.info("\nOptimizer: MLE estimated parameter values computed: "
					+ Arrays.toString(res) + ", group=" + group + "\nOptimizer Stop reason: "
					+ optim.getStopReason() + " N iterations = "
					+ optim.getNIterations() + ", N data passes = "
					+ nDataPasses + "\n");
		}
		// Callers can use the stop reason to tell a converged fit from one stopped for another
		// reason.
		return optim.getStopReason();
	}

	/**
	 * @return the group
	 */
	public int getGroup() {
		return group;
	}

	/**
	 * @param group
	 *            the group to set
	 */
	public void setGroup(int group) {
		this.group = group;
	}

	/**
	 * @param theData
	 *            the theData to set
	 */
	public void setTheData(LTDataStoreImpl theData) {
		this.theData = theData;
	}

}
