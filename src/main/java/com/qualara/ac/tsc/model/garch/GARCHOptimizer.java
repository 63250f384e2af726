/*
 * Estimates GARCH model parameters with one of two optimizers chosen by the settings. The first is
 * a passive Newton-type optimizer driven by a loop that asks it which statistics to compute next.
 * The second is an active set optimizer that enforces linear bounds on the constant, ARCH and
 * GARCH coefficients. The constructor maps GARCHSettings onto OptimSettings. runOptimizer must run
 * before the getters, since results are only filled at the end of a run. Two inner classes adapt
 * GARCHAccumStats to the active set interfaces and negate objective, gradient and Hessian; the
 * active set run negates the final objective and the history values back.
 */
package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.optimizer.activeset.ASMOptAccumStats;
import com.qualara.ac.acmath.optimizer.activeset.ActiveSetOptimizer;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchMethod;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchTermRule;
import com.qualara.ac.acmath.optimizer.newton.RegOptAccumStats;
import com.qualara.ac.acmath.optimizer.newton.RegOptDataHandler;
import com.qualara.ac.acmath.optimizer.newton.UCPassiveOptimizer;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GARCHOptimizer {
	private OptimSettings optimSettings = null;
	private boolean[] isInModel = null;
	private GARCHSettings.OptimizationType optimType = GARCHSettings.OptimizationType.hbrid;
	
	private int ar_P = 0;
	private int ma_Q = 0;
	private int garch_p = 0;
	private int garch_q = 0;
	
	/**
	 * Maximum step halvings from the settings; both places that use it pass it on plus one.
	 */
	private int nStepHalvings = 0;

	// Results
	private double[] finalEstParams = null;
	private int nIterations = 0;
	private ConverCrit stopReason = ConverCrit.NOT_ALL;
	private double finalObjFun = 0;
	private DenseSymMatrix finalHessianInverse = null;

	/**
	 * Stays null unless outputIteration is set. The Newton run appends to it, and the active set
	 * run replaces it with the optimizer's own history.
	 */
	private List<Tuple2<Double, double[]>> iterationHist = null;
	private boolean outputIteration = false;
	private int intervalIteration = 1;
	
	private static final Logger log = LogManager.getLogger(GARCHOptimizer.class);
	
    /**
     * Get all the optimization settings and store as class members
     * */
    public GARCHOptimizer(GARCHSettings settings, boolean[] isInModel) {
    	this.isInModel = isInModel;
    	optimType = settings.getOptimizationType();
    	ar_P = settings.getAr_P();
    	ma_Q = settings.getMa_Q();
    	garch_p = settings.getGarch_p();
    	garch_q = settings.getGarch_q();
    	nStepHalvings = settings.getMaxStephalving();

    	outputIteration = settings.getOutputIteration();
    	intervalIteration = settings.getInterationHistory();
    	if(outputIteration) {
    		iterationHist = new ArrayList<Tuple2<Double, double[]>>();
    	}

    	optimSettings = new OptimSettings();
    	// A tolerance of 0.0 is set whenever the matching criterion is switched off; the same
    	// holds for the parameter and Hessian criteria below.
    	if(settings.isLogLikelihood()) {
    		optimSettings.setObjFunConverCrit(settings.getTolerance4LogLikelihood());
    	}
    	else {
    		optimSettings.setObjFunConverCrit(0.0);
    	}
    	if(settings.isParameter()) {
    		optimSettings.setParamConverCrit(settings.getTolerance4Param());
    	}
    	else {
    		optimSettings.setParamConverCrit(0.0);
    	}
    	if(settings.isHessian()) {
    		optimSettings.setHessianConverCrit(settings.getTolerance4Hessian());
    	}
    	else {
    		optimSettings.setHessianConverCrit(0.0);
    	}
    	
    	optimSettings.setObjFunAbsChange(settings.isAbs4LogLikelihood());
    	optimSettings.setParamAbsChange(settings.isAbs4Param());
    	optimSettings.setHessianAbsChange(settings.isAbs4Hessian());
    	
    	// The active set optimizer uses a cubic interpolation line search ended by the Wolfe rule.
    	// Every other type uses step halving with all step-halving values requested.
    	if(settings.getOptimizationType().equals(GARCHSettings.OptimizationType.asm)) {
    		// line search settings for the active set optimizer
        	optimSettings.setLineSearchMethod(LineSearchMethod.CUBIC_INTERPOL);
        	optimSettings.setLineSearchTermRule(LineSearchTermRule.WOLFE);
    	}
    	else {
    		optimSettings.setLineSearchMethod(LineSearchMethod.STEP_HALVING);
        	optimSettings.setAllSHValues(true);
    	}
    	
    	optimSettings.setNFisherIter(settings.getUsingInfoMatrixNum());
    	switch (settings.getOptimizationType()) {
		case newton:
			optimSettings.setHessianMethod(HessianCompMethod.NEWTON_RAPHSON);
			break;
		case bhhh:
			optimSettings.setHessianMethod(HessianCompMethod.NEWTON_RAPHSON);
			break;
		case hbrid:
	    	optimSettings.setHessianMethod(HessianCompMethod.HYBRID);
			break;
		case asm:
	    	optimSettings.setHessianMethod(HessianCompMethod.HYBRID);
			break;

		default:
			break;
		}
    	
    	// With -1 the limit is 25 per parameter, counting a constant for the mean and one for the
    	// variance; e.g. AR 1, MA 0, GARCH 1,1 gives 1+1+0+1+1+1 = 6 parameters and 150
    	// iterations. Values below -1 leave the limit unset here.
    	if(settings.getMaxIterationNum() == -1) { // auto
    		int numOfParams = 1 + settings.getAr_P() + settings.getMa_Q() + 1 + settings.getGarch_p() + settings.getGarch_q();
    		optimSettings.setMaxIter(25 * numOfParams);
    	}
    	else if(settings.getMaxIterationNum() >= 0) { // user input
    		optimSettings.setMaxIter(settings.getMaxIterationNum());
    	}
    	
    	// One is added to the configured number of step halvings before it is passed on.
    	optimSettings.setMaxStephalvings(settings.getMaxStephalving() + 1);
    	// The objective is maximized rather than minimized.
    	optimSettings.setMinimizeObjFun(false);
    	optimSettings.setCompTol(settings.getSingularityTolerance());
    	optimSettings.setCheckRedundancy(false);
    }
    
    /**
     * The parameter vector is laid out as the constant first, then ARCH coefficients, then GARCH
     * coefficients, matching the bounds in GarchASMOptAccumStats. record is the data passed to
     * every statistics update.
     */
    public void runOptimizer(double[] initParams, double[] record) {
    	if(optimType.equals(GARCHSettings.OptimizationType.asm)) {
    		runActiveSetOptimizer(initParams, record);
    	}
    	else {
    		runNewtonOptimizer(initParams, record);
    	}
    }

    private void runNewtonOptimizer(double[] initParams, double[] record) {
    	int numOfParams = initParams.length;
    	UCPassiveOptimizer optim = new UCPassiveOptimizer(numOfParams, optimSettings);
		optim.initialize(initParams);
		// indicators: 1 = objective and Hessian, 2 = objective, Hessian and gradient, 3 = step halving
		int accumStatsIndicator = 2;
		// The hybrid method starts by asking for objective and Hessian only; after that the
		// optimizer chooses the indicator on each pass.
		if (optimType.equals(GARCHSettings.OptimizationType.hbrid)) {// if Hybrid
			accumStatsIndicator = 1;
		}
		GARCHAccumStats accumStats = new GARCHAccumStats(initParams, isInModel,
				accumStatsIndicator, ar_P, ma_Q, garch_p, garch_q, true);
		accumStats.setOptimizationType(optimType);
		accumStats.setNStepHalvings(nStepHalvings + 1);
		boolean optStopped = false;

		double[] estParams = new double[initParams.length];

		while (!optStopped) {
			accumStatsIndicator = optim.getAccumStatsIndicator();

			// For step halving, the accumulator gets the previous point, the proposed change and
			// the initial step, so that generateEstParams can build the trial points. Otherwise it
			// gets the current estimate.
			if (accumStatsIndicator == 3) {
				double[] estParamsPrev = optim.getEstParamsForStepHalving();
				accumStats.setEstParamsCur(estParamsPrev);
				double[] estParamsChg = optim.getEstParamsChgForStepHalving();
				accumStats.setEstParamsChg(estParamsChg);
				double initCoef = optim.getInitCoefForStepHalving();
				accumStats.setInitStep(initCoef);
			} else {
				optim.getEstParams(estParams);
				accumStats.setEstParams(estParams);
			}

			// Accumulated values are cleared for the requested kind of pass before the data is
			// processed again.
			accumStats.reset(accumStatsIndicator);

			if (accumStatsIndicator == 3) {
				accumStats.generateEstParams();
			}

			accumStats.update(record);

			// History is kept only on full passes, and only every intervalIteration iterations.
			// estParams is cloned because the same array is overwritten on each pass.
			if(outputIteration && (optim.getNIterations()%intervalIteration == 0) && 
					(accumStatsIndicator == 1 
							|| accumStatsIndicator == 2)) {
				iterationHist.add(new Tuple2<Double, double[]>(accumStats.getObjFun(), estParams.clone()));
			}
			if (log.isDebugEnabled()) {
				if (accumStatsIndicator == 3) {
					log.debug("ObjFun values: " + Arrays.toString(accumStats.getObjFunAllValues()));
				} else if ((accumStatsIndicator == 1)
						|| (accumStatsIndicator == 2)) {
					log.debug("ObjFun value = " + accumStats.getObjFun());
					log.debug("gradient = " + Arrays.toString(accumStats.getGradient()));
					log.debug("Hessian = " + Arrays.toString(accumStats.getHessian().getMatrix()));
				}
			}

			// for Newton-Raphson and hybrid estimation, change the Hessian sign after
			// gathering objective, gradient and Hessian
			if ((accumStatsIndicator == 2)
					&& (optimType.equals(GARCHSettings.OptimizationType.newton) 
							|| optimType.equals(GARCHSettings.OptimizationType.hbrid))) {
				accumStats.getHessian().changeSign();
			}

			// The optimizer consumes the statistics, advances its state, and returns true once a
			// stopping criterion is met.
			optStopped = optim.processAccumStats(accumStats);

			if (log.isDebugEnabled()) {
				log.debug("Estimated parameter = " + Arrays.toString(optim.getEstParams()));
				log.debug("nIterations = " + optim.getNIterations());
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("Stop reason:" + optim.getStopReason().name());
			log.debug("Estimated parameters:" + Arrays.toString(optim.getEstParams()));
			log.debug("N iterations = " + optim.getNIterations());
			log.debug("ObjFun = " + optim.getObjFunFinal());
			log.debug("Hessian inverse = " + Arrays.toString(optim.getHessianGI().getMatrix()));
		}
		
		// These are read only after the loop ends, so the getters return nulls or defaults until a
		// run completes.
		finalEstParams = optim.getEstParams();
		nIterations = optim.getNIterations();
		stopReason = optim.getStopReason();
		finalObjFun = optim.getObjFunFinal();
		finalHessianInverse = optim.getHessianGI();
	}

	private void runActiveSetOptimizer(double[] initParams, double[] record) {
		int accumStatsIndicator = 1;
		ASMOptAccumStats accumStats = new GarchASMOptAccumStats(initParams.length, initParams, isInModel,
				accumStatsIndicator, ar_P, ma_Q, garch_p, garch_q);
		RegOptDataHandler dataHandler = new GarchASMOptDataHandler(record);
		ActiveSetOptimizer activeSetOptim = new ActiveSetOptimizer(dataHandler, accumStats, initParams, optimSettings,
				outputIteration, intervalIteration);

		stopReason = activeSetOptim.estimate();

		finalEstParams = activeSetOptim.getEstParams();
		nIterations = activeSetOptim.getNIterations();
		// The negated objective seen by the optimizer is turned back to the original sign, and the
		// history values are negated in place below.
		finalObjFun = -activeSetOptim.getObjFunFinal();
		finalHessianInverse = activeSetOptim.getHessianGI();
		
		if(outputIteration) {
			iterationHist = activeSetOptim.getIterHist();
			for(Tuple2<Double, double[]> ele: iterationHist) {
				ele.first = -(ele.first.doubleValue());
			}
		}
	}
	
	public double[] getEstParams(){
		return finalEstParams;
	}
	
	public int getNIterations(){
		return nIterations;
	}
	
	public ConverCrit getStopReason() {
		return stopReason;
	}
	
	public double getFinalObjFun() {
		return finalObjFun;
	}
	
	public DenseSymMatrix getHessianGI() {
		return finalHessianInverse;
	}
	
	public List<Tuple2<Double, double[]>> getIterationHist() {
		return iterationHist;
	}

	/**
	 * Cpp methods are implemented by delegating to the GARCHAccumStats.
	 */
	private class GarchASMOptAccumStats extends ASMOptAccumStats {
		private GARCHAccumStats garchAccumStats = null; // holds a GARCHAccumStats
		private int garchPOrder = 1;
		private int garchQOrder = 1;
		private int compIndicator = 2;
		/**
		 * Lower bound for the constant coefficient, and the margin below 1 for the stability sum.
		 */
		private final double tolConstCoeff = 1e-7;

		public GarchASMOptAccumStats(int nEstParams, double[] estParams, boolean[] isInModel, int compIndicator,
				int arOrder, int maOrder, int garchPOrder, int garchQOrder) {
			super(nEstParams);
			// creates an AccumStats delegate for computing
			garchAccumStats = new GARCHAccumStats(estParams, isInModel, compIndicator, arOrder, maOrder, garchPOrder,
					garchQOrder, false);
			garchAccumStats.setOptimizationType(GARCHSettings.OptimizationType.asm);
			this.garchPOrder = garchPOrder;
			this.garchQOrder = garchQOrder;
			this.compIndicator = compIndicator;
		}
		
		@Override
		public int updateForRow(double[] record, double weight, int compIndicator) {
			this.compIndicator = compIndicator;
			garchAccumStats.reset(compIndicator);
			garchAccumStats.update(record);
			return 0;
		}

		@Override
		public double getObjFun() {
			return -garchAccumStats.getObjFun(); // negated objective function
		}

		@Override
		public double[] getGradient() {
			double[] grad = new double[garchAccumStats.getGradient().length];
			for(int i=0; i < grad.length; i++)
				grad[i] = -garchAccumStats.getGradient()[i]; // negated gradient
			return grad;
		}

		@Override
		public DenseSymMatrix getHessian() {
			DenseSymMatrix hess = garchAccumStats.getHessian();
			if(compIndicator==2) {
				// The matrix is cloned before its sign is flipped, so the delegate's Hessian is
				// left unchanged. For other indicators the delegate's matrix is returned
				// unnegated.
				hess = garchAccumStats.getHessian().clone();
				hess.changeSign();
			}
			return hess;
		}

		/**
		 * For example, ARCH order 1 and GARCH order 1 give 6 constraints, indexed 0 to 5 by
		 * getConstrCoeffs.
		 */
		@Override
		public int getNumOfConstr() {
			// one lower bound on the constant coefficient,
			// lower and upper bounds for each arch_q and garch_p coefficient,
			// and one stability constraint on their sum
			return 2 + 2 * garchQOrder + 2 * garchPOrder;
		}

		@Override
		public boolean getConstrCoeffs(int index, double[] vConstrVarCoeffs, double[] vConstrConstCoeff) {
			// If either array has the wrong size, false is returned and both arrays are left
			// untouched.
			boolean result = ((vConstrVarCoeffs.length >= 1 + garchPOrder + garchQOrder) && (vConstrConstCoeff.length == 1));
			if (result) {
				for(int i = 0; i < vConstrVarCoeffs.length; i ++)
					vConstrVarCoeffs[i] = 0.0;

				// With ARCH order 1 and GARCH order 1, index 0 puts 1.0 on parameter 0 with
				// constant -1e-7. Indices 1 and 2 put 1.0 and -1.0 on parameter 1, with constants
				// 0 and 1. Indices 3 and 4 do the same for parameter 2, and index 5 puts -1.0 on
				// both with constant 1 - 1e-7.
				if (index == 0) {// constant coefficient
					vConstrVarCoeffs[0] = 1.0;
					vConstrConstCoeff[0] = -tolConstCoeff;
				} else if ((index >= 1) && (index <= garchQOrder)) {
					// arch q order
					vConstrVarCoeffs[index] = 1.0;
					vConstrConstCoeff[0] = 0;
				} else if ((index >= 1 + garchQOrder) && (index <= 2 * garchQOrder)) {
					// arch q order
					vConstrVarCoeffs[index - garchQOrder] = -1.0;
					vConstrConstCoeff[0] = 1.0;
				} else if ((index >= 2 * garchQOrder + 1) && (index <= 2 * garchQOrder + garchPOrder)) {
					// garch p order
					vConstrVarCoeffs[index - garchQOrder] = 1.0;
					vConstrConstCoeff[0] = 0;
				} else if ((index >= 2 * garchQOrder + garchPOrder + 1)
						&& (index <= 2 * garchQOrder + 2 * garchPOrder)) {
					// garch p order
					vConstrVarCoeffs[index - garchQOrder - garchPOrder] = -1.0;
					vConstrConstCoeff[0] = 1.0;
				} else if (index == 2 * garchQOrder + 2 * garchPOrder + 1) {
					// Stability condition for arch_q and garch_p:
					// sum(arch_coefficient) + sum(garch_coefficient) <= 1 - tolConstCoeff
					for (int i = 1; i < 1 + garchQOrder + garchPOrder; i++) {
						vConstrVarCoeffs[i] = -1.0;
						vConstrConstCoeff[0] = 1 - tolConstCoeff;
					}
				}
			}
			return result;
		}

		@Override
		public void adjustEstParamsInZone(double[] estParam) {
			// Constant coefficient
			if (estParam[0] < tolConstCoeff) {
				estParam[0] = tolConstCoeff;
			}

			// arch_q coefficient
			for (int i = 1; i < 1 + garchQOrder; i++) {
				if (estParam[i] < 0.0)
					estParam[i] = 0.0;
				if (estParam[i] > 1.0)
					estParam[i] = 1.0;
			}
			// garch_p coefficient
			for (int i = 1 + garchQOrder; i < 1 + garchQOrder + garchPOrder; i++) {
				if (estParam[i] < 0.0)
					estParam[i] = 0.0;
				if (estParam[i] > 1.0)
					estParam[i] = 1.0;
			}
		}
	}

	/**
	 * Hands the active set optimizer a single record. The statistics object is supplied later
	 * through setStatsModel, which must happen before reset or compute is called.
	 */
	private class GarchASMOptDataHandler implements RegOptDataHandler {

		private RegOptAccumStats accumStats = null;

		private double[] record = null;

		public GarchASMOptDataHandler(double[] record) {
			this.record = record;
		}

		@Override
		public void setStatsModel(RegOptAccumStats accumStats) {
			this.accumStats = accumStats;
		}

		@Override
		public void resetAccumStats(HessianCompMethod hessianMethod, boolean checkSeparation) {
			// The separation check flag is always passed as false, whatever the caller asks for.
			accumStats.reset(hessianMethod, false);
		}

		@Override
		public boolean computeStatsForOptimizer(int compIndicator) {
			// The whole record is processed in one call with weight 0.0, which updateForRow
			// ignores, and success is always reported.
			accumStats.updateForRow(record, 0.0, compIndicator);
			return true;
		}
	}
}
