/*
 * Fits three distribution parameters by L-BFGS optimization, making repeated passes over the
 * stored data set. The optimizer drives the loop. Each round it picks which statistics to gather:
 * step-halving values along a line search, or the objective with its gradient. The helper then
 * loads the matching parameters into the accumulator, streams every record, adds truncation terms,
 * flips the sign and returns the stats, until the optimizer reports a stop. setTheData must be
 * called before runOptimizer. The optimizer stays available through getOptimizer afterwards.
 */
package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.quasinewton.LBFGSOptimizer;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.Traversable;

import java.util.Arrays;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LBFGSLocalOptimizerHelper {
	private static final Logger log = LogManager.getLogger(LBFGSLocalOptimizerHelper.class);
	
	/** settings */
	protected PDFSettings settings = null;
	/** current group */
	protected int group = -1;
	/**Selected data */
	private LTDataStoreImpl theData = null;
	/**optimizer */
	LBFGSOptimizer optim = null;
	

	public LBFGSLocalOptimizerHelper(PDFSettings settings, int group) {
		this.settings = settings;
		this.group = group;
	}
	
	/**
	 * Run LBFGS optimization algorithm over the time data
	 *
	 * @param truncTimes		truncation times, or null
	 * @param initParams		array of initial values of distribution parameters
	 * @param dist				distribution type
	 */
	public ConverCrit runOptimizer(Map<Double, Double> truncTimes, double[] initParams, DistributionType dist) {
		// The same halving limit goes to both the settings adjustment and the accumulator, so the
		// two agree on how many halved steps one pass evaluates.
		int maxNStepHalvings = 10;
		int nParams = 3;
		// Only three-parameter fits are accepted. Any other array length throws an internal error
		// before an optimizer is built.
		if (initParams.length != nParams) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		// The group's optimizer settings feed a new OptimSettings, which PDFUtils then adjusts for
		// the step-halving limit.
		OptimSettings optimSettings = new OptimSettings(settings.getOptSettings());
		PDFUtils.adjustOptimSettings(maxNStepHalvings, optimSettings);
		
		// create optimizer
		optim = new LBFGSOptimizer(nParams, optimSettings);
		// Debug values below may replace this starting point, but the accumulator is still created
		// from initParams, and the log prints initParams.
		optim.initialize(initParams);
		// debug
		if (settings.isDebug()) {
			// DEBUG ONLY: external initial values
			if (settings.getDebugInitValues() != null && settings.getDebugInitValues().size() == nParams) {
				// The fixed length 3 matches nParams, which the size check above guarantees.
				double[] debugInit = new double[3];
				for (int i = 0; i < debugInit.length; i++) {
					debugInit[i] = settings.getDebugInitValues().get(i);
				}
				optim.initialize(debugInit);
			}
			log.info("\nOptimizer: initial values = " + Arrays.toString(initParams));
		}
		
		// create acc stats and initialize (4: objective function and gradient)
		int accumStatsIndicator = 4;
		BaseOptAccumStats accumStats =
				PDFAccumStatsFactory.createAccumStats(dist, initParams, accumStatsIndicator, true, false);
		accumStats.setMinimizeObjFun(optimSettings.getMinimizeObjFun());
		accumStats.setNStepHalvings(maxNStepHalvings);
		
		// optimize
		double[] estParams = new double[nParams];
		int nDataPasses = 0;
		boolean optStopped = false; // optimization stopped
		// Each loop round is exactly one full pass over the data; nDataPasses only feeds the debug
		// output.
		while (!optStopped) {
			// get indicator what stats to compute
			accumStatsIndicator = optim.getAccumStatsIndicator();
			// For indicator 3, the accumulator receives a start point, a parameter change and an
			// initial line-search coefficient instead of a single parameter vector.
			if (accumStatsIndicator == 3) {
				// step halving; set in accum stats: initial parameters, parameters change and initial coefficient for line step
				double[] estParamsPrev = optim.getEstParamsForStepHalving();
				accumStats.setEstParamsCur(estParamsPrev);
				double[] estParamsChg = optim.getEstParamsChange();
				accumStats.setEstParamsChg(estParamsChg);
				double initCoef = optim.getInitCoefForLineSearch();
				accumStats.setInitStep(initCoef);
				if (settings.isDebug()) 
					log.info("params:" + Arrays.toString(optim.getEstParams()) + ",Parameters change: " + Arrays.toString(estParamsChg) + " Initial coefficient = "
							+ initCoef);
			} else {
				// objfun, gradient: set current estimated parameter values
				optim.getEstParams(estParams);
				accumStats.setEstParams(estParams);
			}
			// Reset comes after the parameters are loaded and before the pass. Without it, sums
			// from the previous pass would carry into this one.
			accumStats.reset(accumStatsIndicator);
			// update stats: loop over the data
			nDataPasses++;
			// theData must have been set beforehand, or this call fails with a
			// NullPointerException.
			Traversable<double[]> iter = theData.getIterator();
			while (iter.hasNext()) {
				accumStats.update(iter.next());
			}
			// process truncation if specified
			if (truncTimes != null) {
				// Truncation terms are added once per map entry, after all records. This cast
				// requires the accumulator to implement PDFTruncateUpdatable.
				for (Map.Entry<Double, Double> truncTime : truncTimes.entrySet()) {
					((PDFTruncateUpdatable) accumStats).updateForTruncateField(truncTime.getKey(), truncTime.getValue());
				}
			}
			// changing sign for minimizing function
			accumStats.changeSign();
			// debug
			if (settings.isDebug()) {
				StringBuffer buf = new StringBuffer();
				buf.append("\nData pass = ");
				buf.append(nDataPasses);
				buf.append(",accumStatsIndicator = ");
				buf.append(accumStatsIndicator);
				buf.append(",params = ");
				buf.append(Arrays.toString(accumStats.getEstParams()));
				buf.append(",Iteration:"+ optim.getNIterations());
				if(accumStatsIndicator==3){
					buf.append(",objFun SH values: ");
					buf.append(Arrays.toString(accumStats.getObjFunSHValues()));
				} else if (accumStatsIndicator == 4) {
					buf.append(",objFun value = ");
					buf.append(accumStats.getObjFun());
					buf.append(",gradient = ");
					buf.append(Arrays.toString(accumStats.getGradient()));
				}
				log.info(buf.toString());
			}
			// continue processing of optimizer
			optStopped = optim.processAccumStats(accumStats);
		}
		// These are the parameters held when the optimizer stopped, whether or not it converged.
		double[] resParams = optim.getEstParams();
		if (settings.isDebug()) {
			StringBuffer buf = new StringBuffer();
			buf.append("\nMLE (LBFS) Stopped.\nStop Reason = ");
			buf.append(optim.getStopReason().name());
			buf.append(",MLE estimated parameter values computed: ");
			buf.append(Arrays.toString(resParams));
			buf.append(", N iterations =  ");
			buf.append(optim.getNIterations());
			buf.append(", N data passes = ");
			buf.append(nDataPasses);
			buf.append(", LogLikeLihood:");
			buf.append(optim.getObjFunFinal());
			log.info(buf.toString());
		}
		// Callers judge convergence from this stop reason and read the results through
		// getOptimizer.
		return optim.getStopReason();
	}
	
	public void setTheData(LTDataStoreImpl theData) {
		this.theData = theData;
	}

	public LBFGSOptimizer getOptimizer() {
		return optim;
	}
}
