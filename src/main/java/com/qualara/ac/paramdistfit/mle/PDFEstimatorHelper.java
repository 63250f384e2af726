package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.paramdistfit.base.PDFConstants;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.MedianRankEstimation;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;
import com.qualara.ac.paramdistfit.i18n.Messages;
import com.qualara.ac.paramdistfit.medianrank.ReliaSoft;
import com.qualara.ac.paramdistfit.medianrank.StandardMedianRankRegression;
import com.qualara.ac.paramdistfit.mle.lognormal.PDFLogNormalInitValues;
import com.qualara.ac.paramdistfit.model.PDFGroupMRRResult;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.ac.paramdistfit.mr.PDFReduceResult;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Helper estimating distribution parameters by MLE or median rank regression. 
 *
 */
public class PDFEstimatorHelper {
	private static final Logger log = LogManager.getLogger(PDFEstimatorHelper.class);
	
	/** settings */
	protected PDFSettings settings = null;
	/** current group */
	protected int group = -1;
	/**Selected data */
	private LTDataStoreImpl theData = null;

	/**
	 * Default constructor
	 *
	 * @param set			settings
	 * @param groupInd		splitting group index or -1 
	 */
	public PDFEstimatorHelper(PDFSettings set, int groupInd) {
		settings = set;
		group = groupInd;
	}

	/**
	 * Main function to compute MLE estimation for distribution
	 *  
	 * @param result result from group which includes failure times and intervals
	 * @param dist distribution type
	 * @param groupStr splitted group value
	 * @param checkInitValuesInSettings check if the init values set in settings
	 * @param computeCI if CI need to be computed
	 */
	public void estimateMLE(PDFReduceResult result, PDFGroupResult grRes, DistributionType dist, String groupStr,
			boolean checkInitValuesInSettings, boolean computeCI) {
		double[] params = null;
		// Exponential has one parameter and every other distribution has two. Settings start
		// values are used only when their count matches exactly.
		int nPars = (dist == DistributionType.EXPONENTIAL) ? 1 : 2;
		boolean userInitValues = false;	// initial values set by user or from previous guess
		// check for initial parameters
		PDFInitValues starter = null;
		if (checkInitValuesInSettings && settings.getInitialValues() != null && settings.getInitialValues().size() == nPars) {
			// user sets initial values in settings
			List<Double> initVals = settings.getInitialValues();
			params = new double[nPars];
			params[0] = initVals.get(0);
			if (nPars > 1) {
				params[1] = initVals.get(1);
			}
			userInitValues = true;
			if (settings.isDebug()) {
				if(settings.isPrintScreen()) System.out.print("\nMLE initial values from settings: "
						+ Arrays.toString(params) + ", group=" + group + "\n");
				log.info("MLE initial values from settings: " + Arrays.toString(params) + ", group=" + group);
			}
		} else {
			// in-house method to get initial values
			starter = PDFAccumStatsFactory.createInitValues(dist, false);
			// compute initial values
			Traversable<double[]> iter = theData.getIterator();
			while (iter.hasNext()) {
				starter.updateForRecord(iter.next());
			}
			boolean ok = starter.computeInitValues();
			if (!ok) {
				if (settings.isDebug()) {
					if(settings.isPrintScreen()) System.out.print("\nMLE initial values not computed, group=" + group + "\n");
					log.info("MLE initial values not computed, group=" + group + "\n");
				}
				// If no start values can be computed, the method returns with the group result
				// untouched, and no model or message is produced.
				return;
			}
			params = starter.getInitValues();
			if (settings.isDebug()) {
				if(settings.isPrintScreen()) System.out.print("\nMLE initial values computed: " + Arrays.toString(params)
						+ ", group=" + group + "\n");
				log.info("\nMLE initial values computed: " + Arrays.toString(params) +
						", group=" + group + "\n");
			}
		}
		String key = "";
		if (result.getCompareGroups() != null){
			key = result.getCompareGroups().first + "_" + result.getCompareGroups().second;
		}else{
			key = String.valueOf(result.getGroup());
		}
		log.info("Initial values for group:" + key + " are " + Arrays.toString(params));
		
		// MLE for uncensored data is known
		grRes.setParams(params);
		// Lognormal without truncation reuses the start-value statistics. If settings supplied the
		// start, the statistics are gathered here with one extra data pass.
		if (dist == DistributionType.LOGNORMAL && settings.getTruncationFieldIndex() == -1) {
			if (starter == null) {
				starter = PDFAccumStatsFactory.createInitValues(dist, false);
				// compute stats
				Traversable<double[]> iter = theData.getIterator();
				while (iter.hasNext()) {
					starter.updateForRecord(iter.next());
				}
			}
			PDFLogNormalInitValues theStart = (PDFLogNormalInitValues) starter;
			// Without censored records the lognormal MLE has a closed form, so the optimizer is
			// skipped completely.
			if (!theStart.isHasCensored()) {
				estimateLogNormalFonly(theStart, grRes, computeCI);
				if (grRes.isModelBuilt()) {
					result.setModelBuilt(true);
				}
				return;
			}
		}
		
		// run optimization (MLE): check if needed to consider truncation
		ConverCrit crit = runOptimizer(result, params, dist, computeCI);
		if (PDFUtils.hasConverged(crit)) {
			grRes.setModelBuilt(true);
			result.setModelBuilt(true);
			grRes.setEstMethod(ParamEstimationMethod.MLE);
		} else {
			// MLE does not converge: send message and try MRR
			// send message only if initial values not from previous step
			if (userInitValues) {
				if (groupStr != null) {
					grRes.getMessageCollector().sendWarningMessage(Messages.MLE_NOT_CONVERGE_GROUP, groupStr);
				} else {
					grRes.getMessageCollector().sendWarningMessage(Messages.MLE_NOT_CONVERGE);
				}
			}
			
			// compute MRR when insufficient data for MLE is given
			boolean turnToMRR = true;	// conditions to use MRR instead of MLE
			// truncation cases ignore MRR
			if (result.getTruncationTimes() != null && result.getTruncationTimes().size() > 0) {
				log.info("Truncation cases, ignore MRR");
				turnToMRR = false;
			}
			// at least two failed time points to compute MRR
			if (turnToMRR) {
				boolean has2Fails = result.has2Failures();
				if (!has2Fails) {
					log.info("Failure time points <2, ignore MRR");
					turnToMRR = false;
				}
			}
			// compute MRR if need
			if (turnToMRR) {
				if (settings.isDebug()) {
					log.info("\n MLE try MRR method to get the initial values!");
				}
				estimateMRR(result, grRes, dist, true);
				if (grRes.isModelBuilt()) {
					result.setModelBuilt(true);
					// Both copies are cloned from the MRR result. The second MLE run may change
					// initParams, while mrrParams stays available as the fallback.
					double[] initParams = grRes.getParams().clone();
					double[] mrrParams = initParams.clone();
					PDFGroupMRRResult mrrInfo = grRes.getMrrInfo();
					if (settings.isDebug()) {
						log.info("\nMLE initial values computed by MRR: " + Arrays.toString(initParams) +
								", group=" + group + "\n");
					}
					if (result.getCompareGroups() != null){
						key = result.getCompareGroups().first + "_" + result.getCompareGroups().second;
					}else{
						key = String.valueOf(result.getGroup());
					}
					log.info("Initial values for group:" + key + " from MRR are " + Arrays.toString(initParams));
					// run MLE with MRR initial values
					crit = runOptimizer(result, initParams, dist, computeCI);
					if (PDFUtils.hasConverged(crit)) {
						grRes.setModelBuilt(true);
						result.setModelBuilt(true);
						grRes.setEstMethod(ParamEstimationMethod.MLE);
					} else {
						// fall back to the MRR estimates
						grRes.setModelBuilt(true);
						result.setModelBuilt(true);
						grRes.setEstMethod(ParamEstimationMethod.MRR);
						grRes.setParams(mrrParams);
						// for loglogistic distribution parameters Mu and Sigma are needed
						if (grRes.getDistribution() == DistributionType.LOGLOGISTIC) {
							grRes.setLogLogMuSigma(mrrParams.clone());
						}
						grRes.setMrrInfo(mrrInfo);
						if (groupStr != null) {
							grRes.getMessageCollector().sendWarningMessage(Messages.MLE_NOT_VALID_USE_MRR_GROUP, groupStr);
						} else {
							grRes.getMessageCollector().sendWarningMessage(Messages.MLE_NOT_VALID_USE_MRR);
						}
					}
				}
			}
		}
		// After a converged MLE with confidence intervals requested, null CI parameters mean they
		// could not be computed. Here that is reported as a non-positive-definite Hessian.
		if(PDFUtils.hasConverged(crit) && computeCI && grRes.getCIparams()==null && grRes.getEstMethod() == ParamEstimationMethod.MLE){
			if (groupStr != null) {
				grRes.getMessageCollector().sendWarningMessage(Messages.ALG_MLE_HESSIAN_NON_PD_GROUP, groupStr);
			} else {
				grRes.getMessageCollector().sendWarningMessage(Messages.ALG_MLE_HESSIAN_NON_PD, groupStr);
			}
		}
		//hessian is redundant.
		if(crit== ConverCrit.REDUNDANT_HESSIAN){
			if (groupStr != null) {
				grRes.getMessageCollector().sendWarningMessage(Messages.ALG_MLE_HESSIAN_REDUNDANT_GROUP, groupStr);
				log.info("Send message to system: Messages.ALG_MLE_HESSIAN_REDUNDANT_GROUP for group:" + groupStr);
			} else if (group == -1) {
				grRes.getMessageCollector().sendWarningMessage(Messages.ALG_MLE_HESSIAN_REDUNDANT, groupStr);
			}
		}
	}

	/**
	 * LogNormal distribution without censored cases: easy computation of MLE
	 * 
	 * @param initEstimator initial values estimator
	 * @param groupRes group result
	 * @param computeCI if need to compute CI
	 */
	void estimateLogNormalFonly(PDFLogNormalInitValues initEstimator, PDFGroupResult groupRes, boolean computeCI) {
		double sumLogTimes = initEstimator.getTotalLogTime();
		double N = initEstimator.getTotalWeight();
		// Closed-form weighted estimates: mu = sum(w·lnT)/N and sigma = sqrt((sum(w·lnT²) - (sum
		// w·lnT)²/N)/N). For example, times e¹ and e³ with weights 1 give mu=2 and sigma=1.
		double mu = sumLogTimes / N;
		double sigma = Math.sqrt((initEstimator.getTotalSumSquaresLogT() - sumLogTimes * sumLogTimes / N) / N);
		double[] estPars = new double[2];
		estPars[0] = mu;
		estPars[1] = sigma;
		groupRes.setParams(estPars);
		// compute loglik
		double loglik = 0;
		Traversable<double[]> iter = theData.getIterator();
		double lnSigma = Math.log(sigma);
		while (iter.hasNext()) {
			double[] rec = iter.next();
			// rec[0] is the time and rec[2] the weight, and every record is treated as a failure.
			// The lnT term makes this the density of time rather than of log time.
			double lnT = Math.log(rec[0]);
			double x = (lnT - mu) / sigma;
			loglik -= rec[2] * (PDFConstants.halfLn2Pi + lnSigma + lnT + 0.5 * x * x);
		}
		groupRes.setLogLikelihood(loglik);
		groupRes.setModelBuilt(true);
		// compute CI if needed
		if (computeCI) {
			double n = initEstimator.getTotalCount();
			// S rescales the divide-by-n sigma to the divide-by-(n-1) estimate. With n ≤ 1 the
			// degrees of freedom are zero or negative.
			double S = sigma * Math.sqrt(n / (n - 1.));
			double alpha = (1. - settings.getConfidenceLevel());
			double t = DistributionFunctions.idfT(1 - 0.5 * alpha, n - 1.);
			double[] ci = new double[4];
			// The half-width uses a t quantile at 1-alpha/2 with n-1 degrees of freedom.
			double half = t * S / Math.sqrt(n); 
			ci[0] = mu - half;
			ci[1] = mu + half;
			double chiSq1 = DistributionFunctions.idfChi(1. - 0.5 * alpha, n-1.);
			double chiSq2 = DistributionFunctions.idfChi(0.5 * alpha, n-1.);
			// The sigma bounds come from n·sigma²/chi², so the larger chi-square quantile gives
			// the lower bound.
			ci[2] = sigma * Math.sqrt(n / chiSq1);
			ci[3] = sigma * Math.sqrt(n / chiSq2);
			groupRes.setCIparams(ci);
			if (settings.isDebug()) {
				log.info("\nLogNormal (only F): params=" + Arrays.toString(estPars) + ", loglik=" + loglik
						+ ", N=" + n + "\nalpha=" + alpha + ", t=" + t + " S=" + S + ", ChiSQ=" + chiSq1 + ", " + chiSq2);
				log.info("\nCI for LogNormal with F only: " +Arrays.toString(ci));
			}
		}
	}
	
	/**
	 * Prepare data and run optimized computing estimated parameters of the distribution
	 */
	ConverCrit runOptimizer(PDFReduceResult result, double[] params, DistributionType dist, boolean computeCI) {
		// run optimizer
		PDFLocalOptimizerHelper helper = new PDFLocalOptimizerHelper(settings, group);
		helper.setTheData(theData);
		return helper.runOptimizer(result.getGroupRes(), result.getTruncationTimes(), 
				params, dist, computeCI);
	}

	/**
	 * Computations for median rank regression
	 *
	 * @param result		keeps information related to group result
	 * @param grpResult		group result keeps MRR intermediate results
	 * @param dist			distribution
	 * @param innerMLE		MRR is called internally from MLE to compute initial values (ignore compute statistics and plots)
	 */
	public void estimateMRR(PDFReduceResult result, PDFGroupResult grpResult, DistributionType dist, boolean innerMLE) {
		StandardMedianRankRegression mrrEstimator = null;
		if (grpResult == null) {
			grpResult = result.getGroupRes();
		}
		
		// Any left- or interval-censored count sends the estimate to the ReliaSoft path. Otherwise
		// standard MRR runs on the uncensored and right-censored counts.
		double leftOrInterval = result.computeTotalLeftCensored() + result.computeTotalIntCensored();
		if (leftOrInterval > 0) {
			log.debug("Using Reliasoft because the count of left and interval=" + leftOrInterval);
			ReliaSoft relSoft = new ReliaSoft(settings, dist, innerMLE);
			boolean estOK = relSoft.estimate(theData);
			if (!estOK) {
				log.debug("ReliaSoft estimation failed.");
				// If ReliaSoft fails, the method returns with no parameters set, and isModelBuilt
				// reflects only earlier state.
				return;
			}
			mrrEstimator = relSoft.getMedianRankRegression();
		} else {
			log.debug("Using Standard MRR");
			mrrEstimator = new StandardMedianRankRegression(settings, dist);
			// regular estimation using median rank regression
			mrrEstimator.computeMON(result.getUncensored(), result.getRightCensored(), result.getTimePoints());
			mrrEstimator.estimateMedianRanks();
			mrrEstimator.estimateDistParams();
		}
		
		// Parameters are stored even when some are missing; the model is marked as built only if
		// all of them are present.
		grpResult.setParams(mrrEstimator.getParams());
		// for loglogistic distribution parameters Mu and Sigma are needed
		if (dist == DistributionType.LOGLOGISTIC) {
			grpResult.setLogLogMuSigma(mrrEstimator.getParams().clone());
		}
		
		if(!isParamMissing(mrrEstimator.getParams())) {
			grpResult.setModelBuilt(true);
			result.setModelBuilt(true);
			grpResult.setEstMethod(ParamEstimationMethod.MRR);
			double corrCoeff = MissingValue.getMissing();
			if (!innerMLE) {
				corrCoeff = mrrEstimator.getCorrCoeff();
				// Rounding can push the correlation slightly above 1, so it is clamped to 1.
				if (corrCoeff > 1.0) {
					corrCoeff = 1.0;
				}
				// save results
				PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
				grpResult.setMrrInfo(mrrInfo);
				mrrInfo.setCorrCoeff(corrCoeff);
				mrrInfo.setRSquared(mrrEstimator.getRSquared());
				// save info for plots
				if (settings.getFlagOfExportRegressionPlot()) {
					mrrInfo.setRankRegressionX(mrrEstimator.getRankRegressionX());
					mrrInfo.setRankRegressionY(mrrEstimator.getRankRegressionY());
					double slope = mrrEstimator.getSlope();
					double intercept = mrrEstimator.getIntercept();
					if (settings.getMedianRankEstimationMethod() == MedianRankEstimation.RRX) {
						// For RRX the fitted line is inverted to the other axis: slope 1/b and
						// intercept -a/b. For example, a=2 and b=4 give slope 0.25 and intercept
						// -0.5.
						slope = 1 / slope;
						intercept = -intercept*slope;
					}
					mrrInfo.setSlope(slope);
					mrrInfo.setIntercept(intercept);
				}
				if (settings.getFlagOfExportMediaRankRegPlot()) {
					mrrInfo.setFailureTimes(mrrEstimator.getFailureTimes());
					mrrInfo.setMedianRanks(mrrEstimator.getMedianRanks());
				}
			}
			// debug
			if (settings.isDebug()) {
				if(settings.isPrintScreen()) System.out.print("\nEstimated MRR for group = " + group + ", params ="
						+ Arrays.toString(mrrEstimator.getParams()) +
						", corr. coeff.=" + corrCoeff + ", R squared=" + mrrEstimator.getRSquared() + "\n");

				log.info("\nEstimated MRR for group = " + group + ",  params =" + Arrays.toString(mrrEstimator.getParams()) +
						", corr. coeff.=" + corrCoeff + ", R squared=" + mrrEstimator.getRSquared() + "\n");
			}
		} else {
			if (settings.isDebug()) {
				if(settings.isPrintScreen()) System.out.print("\n***Problem estimating MRR for group = " + group);
				log.info("\n***Problem estimating MRR for group = " + group);
			}
		}
	}
	
	/**
	 * Returns true if any element is missing. An empty array counts as not missing.
	 */
	private boolean isParamMissing(double[] param){
		boolean notMissing=true;
		for(int i=0;i<param.length;i++){
			notMissing = notMissing && !MissingValue.isMissing(param[i]);
		}
		return !notMissing;
	}

	/**
	 * Returns current group
	 *
	 */
	public int getGroup() {
		return group;
	}

	/**
	 * Sets selected data
	 * @param theData the theData to set
	 */
	public void setTheData(LTDataStoreImpl theData) {
		this.theData = theData;
	}
	
}
