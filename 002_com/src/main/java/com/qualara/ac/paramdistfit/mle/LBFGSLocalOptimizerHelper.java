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

import org.apache.log4j.Logger;

/**
 * This class as a separate part of general algorithm offers some methods for local optimization
 * by using optimizer - LBFGS.
 * Helper class provides methods for optimizer running, tracking methods are in the client class.
 *
 */
public class LBFGSLocalOptimizerHelper
{
	// -------------------- static members -----------------

	private static final Logger log = Logger.getLogger(LBFGSLocalOptimizerHelper.class);
	// ----------------- member variables -----------------------
	protected PDFSettings settings = null;
	protected int group = -1;

	// ---------------- member references -----------------------

	/**
	 * data file
	 */
	private LTDataStoreImpl theData = null;

	/**
	 * optimizer
	 */
	LBFGSOptimizer optim = null;

	// -------------------- constructors -----------------------

	public LBFGSLocalOptimizerHelper(PDFSettings _Settings, int _Group)
	{
		this.settings = _Settings;
		this.group = _Group;
	}

	// ------------------- auxiliary functions -----------------

	/**
	 * Runs the LBFGS optimizer over the data.
	 *
	 * @param truncTimes truncation times and their values, may be null
	 * @param initParams initial parameter values (three parameters)
	 * @param dist distribution type
	 * @return stop reason of the optimizer
	 */
	public ConverCrit runOptimizer(Map<Double, Double> truncTimes, double[] initParams, DistributionType dist)
	{

		// max number of step halvings
		int maxNStepHalvings = 10;

		// number of optimizing parameters
        int nParams = 3;
        // The optimizer and debug initialisation are built for exactly three parameters; any other
        // length is rejected.
        if (initParams.length != nParams)
        {
        	throw new ACException(ACMessages.INTERNAL_ERROR);
        }


		// adjusts a copy of the settings
		OptimSettings optimSettings = new OptimSettings(this.settings.getOptSettings()); // Here is copy of settings
		// Adjustments go to a copy so the shared settings object is left unchanged.
		PDFUtils.adjustOptimSettings(maxNStepHalvings, optimSettings);

		// creates optimizer
        this.optim = new LBFGSOptimizer(nParams,
                                        optimSettings);

		// initializes the optimizer with initial parameter values
		this.optim.initialize(initParams);

		if (this.settings.isDebug())
		{
			// initial values of parameters

			if ((this.settings.getDebugInitValues() != null) && (this.settings.getDebugInitValues().size() == nParams))
			{
				// use debug init params
				double[] debugInit = new double[3];
				for (int i = 0; i < debugInit.length; i++)
					debugInit[i] = (Double) this.settings.getDebugInitValues().get(i);
				// actual initialization
				this.optim.initialize(debugInit);
			}
			log.info("\nOptimizer: initial values = " + Arrays.toString(initParams));
		}

		// 4: objective function and gradient, 3: step halving
		int accumStatsIndicator = 4;

		// create data accumulator
        BaseOptAccumStats accumStats = PDFAccumStatsFactory.createAccumStats(dist,
                                                                             initParams, accumStatsIndicator,
                                                                             true, // for goodness
                                                                             false); // no truncation

		// updates accumulator
		accumStats.setMinimizeObjFun(optimSettings.getMinimizeObjFun());
		// Keeps the accumulator's step-halving count equal to the one passed to the optimizer
		// settings.
		accumStats.setNStepHalvings(maxNStepHalvings);
		double[] curEstParams = null;
		double[] estParams = new double[nParams];
		int nDataPasses = 0;

		// main optimization loop
		boolean optStopped = false;
		while (!optStopped)
		{
			accumStatsIndicator = this.optim.getAccumStatsIndicator();
			// Indicator 3 asks for a line search: the accumulator gets the current point,
			// direction and initial step instead of a single parameter vector.
			if (accumStatsIndicator == 3)
			{
				curEstParams = this.optim.getEstParamsForStepHalving();
				accumStats.setEstParamsCur(curEstParams);
				double[] estParamsChg = this.optim.getEstParamsChange();
				accumStats.setEstParamsChg(estParamsChg);
				double initCoef = this.optim.getInitCoefForLineSearch();
				accumStats.setInitStep(initCoef);


				// **************************************
				if (this.settings.isDebug())
					log.info("params:" + Arrays.toString(this.optim.getEstParams()) + "," + "Parameters change: " + Arrays.toString(estParamsChg) + " Initial coefficient = " +
							initCoef);
// **************************************
			}
			else
			{
				// Indicator 4 asks for objective and gradient at the optimizer's current
				// estimates, copied into estParams.
				this.optim.getEstParams(estParams);
				accumStats.setEstParams(estParams);
			}

			// Statistics are cleared before every data pass so each pass accumulates only at the
			// current parameters.
			accumStats.reset(accumStatsIndicator);
			nDataPasses++;

			// loop over the data file
            Traversable<double[]> iter = this.theData.getIterator();
			while (iter.hasNext())
			{
				accumStats.update(iter.next());
			}

			// *******************************************
			if (truncTimes != null)
			{
				// Truncation contributions are added after the data pass; this cast requires the
				// accumulator from the factory to implement PDFTruncateUpdatable.
				for (Map.Entry<Double, Double> truncTime : truncTimes.entrySet())
				{
                    ((PDFTruncateUpdatable) accumStats).updateForTruncateField(truncTime.getKey(), truncTime.getValue());
				}
			}
			// *******************************************
			accumStats.changeSign();
			// ************************

			if (this.settings.isDebug())
			{
				StringBuffer buf = new StringBuffer();
				buf.append("\nData pass = ").append(nDataPasses);
				buf.append(",accumStatsIndicator = ").append(accumStatsIndicator);
				buf.append(",params = ").append(Arrays.toString(accumStats.getEstParams()));
                buf.append(",Iteration:" + this.optim.getNIterations());
				if (accumStatsIndicator == 3)
				{
					buf.append(",objFun SH values: ").append(Arrays.toString(accumStats.getObjFunSHValues()));
				}
				else if (accumStatsIndicator == 4)
				{
					buf.append(",objFun value = ").append(accumStats.getObjFun());
					buf.append(",gradient = ").append(Arrays.toString(accumStats.getGradient()));
				}
				log.info(buf.toString());
			}

			// call the optimizer to update parameters and check convergence
			optStopped = this.optim.processAccumStats(accumStats);

		}// end of while (optStopped == false)

		double[] resParams = this.optim.getEstParams();

		// print output *******************************************************
		if (this.settings.isDebug())
		{

			StringBuffer buf = new StringBuffer();

			buf.append("\nMLE (LBFS) Stopped.\nStop Reason = ");
			buf.append(this.optim.getStopReason().name());
			buf.append(",MLE estimated parameter values computed: ").append(Arrays.toString(resParams));

            buf.append(", N iterations =  ").append(this.optim.getNIterations());
            buf.append(", N data passes = ").append(nDataPasses);
            buf.append(", LogLikeLihood:").append(this.optim.getObjFunFinal());

			// ********************************************************

			log.info(buf.toString());
		}

		return this.optim.getStopReason();

	}// end of runOptimizer()

	/**
	 * Method which sets variable theData to the value theData.
	 *
	 * @param theData data store
	 */
	public void setTheData(LTDataStoreImpl theData)
	{
		this.theData = theData;
	}

	/**
	 * Method which gets variable optim.
	 *
	 * @return optim optimizer
	 */
	public LBFGSOptimizer getOptimizer()
	{
		return this.optim;
	}

}// end of class LBFGSLocalOptimizerHelper
