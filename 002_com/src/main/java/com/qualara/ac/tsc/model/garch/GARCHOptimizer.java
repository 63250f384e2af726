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

import org.apache.log4j.Logger;

/**
 * Fits a GARCH model by maximizing its objective over one data record, using the active-set
 * optimizer for asm and the Newton-type optimizer for every other type, and keeps the final
 * estimates for the getters.
 */
public class GARCHOptimizer {

    private OptimSettings optimSettings = null;
    private boolean[] isInModel = null;
    private GARCHSettings.OptimizationType optimType = GARCHSettings.OptimizationType.hbrid;
    private int ar_P = 0;
    private int ma_Q = 0;
    private int garch_p = 0;
    private int garch_q = 0;
    private int nStepHalvings = 0;

    private double[] finalEstParams = null;
    private int nIterations = 0;
    private ConverCrit stopReason = ConverCrit.NOT_ALL;
    private double finalObjFun = 0.0;
    private DenseSymMatrix finalHessianInverse = null;

    private List<Tuple2<Double,double[]>> iterationHist = null;

    private boolean outputIteration = false;

    private int intervalIteration = 1;

    private static final Logger log = Logger.getLogger(GARCHOptimizer.class);

    /**
     * Turns GARCHSettings into OptimSettings; a convergence criterion that is switched off gets
     * tolerance 0.0, and the optimizer is set to maximize.
     */
    public GARCHOptimizer(GARCHSettings settings, boolean[] isInModel){
        this.isInModel = isInModel;
        this.optimType = settings.getOptimizationType();

        this.ar_P = settings.getAr_P();
        this.ma_Q = settings.getMa_Q();
        this.garch_p = settings.getGarch_p();
        this.garch_q = settings.getGarch_q();
        this.nStepHalvings = settings.getMaxStephalving();
        this.outputIteration = settings.getOutputIteration();
        this.intervalIteration = settings.getInterationHistory();
        if(outputIteration){
            iterationHist = new ArrayList<Tuple2<Double,double[]>>();
        }

        optimSettings = new OptimSettings();
        if(settings.isLogLikelihood()){
            optimSettings.setObjFunConverCrit(settings.getTolerance4LogLikelihood());
        } else {
            optimSettings.setObjFunConverCrit(0.0d);
        }
        if(settings.isParameter()){
            optimSettings.setParamConverCrit(settings.getTolerance4Param());
        } else {
            optimSettings.setParamConverCrit(0.0d);
        }
        if(settings.isHessian()){
            optimSettings.setHessianConverCrit(settings.getTolerance4Hessian());
        } else {
            optimSettings.setHessianConverCrit(0.0d);
        }
        optimSettings.setObjFunAbsChange(settings.isAbs4LogLikelihood());
        optimSettings.setParamAbsChange(settings.isAbs4Param());
        optimSettings.setHessianAbsChange(settings.isAbs4Hessian());


        // Only asm uses cubic interpolation with the Wolfe rule; every other type uses step
        // halving with all step-halving values.
        if(settings.getOptimizationType().equals(GARCHSettings.OptimizationType.asm)){
            optimSettings.setLineSearchMethod(LineSearchMethod.CUBIC_INTERPOL);
            optimSettings.setLineSearchTermRule(LineSearchTermRule.WOLFE);
        } else {
            optimSettings.setLineSearchMethod(LineSearchMethod.STEP_HALVING);
            optimSettings.setAllSHValues(true);
        }
        optimSettings.setNFisherIter(settings.getUsingInfoMatrixNum());
        // bhhh also asks the optimizer for NEWTON_RAPHSON; the accumulated statistics tell it
        // apart through its indicator and optimization type.
        switch (settings.getOptimizationType()){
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
        }
        // A maximum of -1 means 25 per parameter: with two constant terms plus the AR, MA and
        // GARCH orders, P=1, Q=0, p=1, q=1 gives 5 parameters and 125 iterations. Any other
        // negative value leaves the OptimSettings default.
        if(settings.getMaxIterationNum() == -1){
            int numOfParams = 1+settings.getAr_P()+settings.getMa_Q()+1+settings.getGarch_p()+settings.getGarch_q();
            optimSettings.setMaxIter(25*numOfParams);
        } else if (settings.getMaxIterationNum() >= 0){
            optimSettings.setMaxIter(settings.getMaxIterationNum());
        }

        //allow one more step halving than the configured maximum
        optimSettings.setMaxStephalvings(settings.getMaxStephalving() + 1);
        
        // The objective is maximized here; the active-set path negates it instead, so its own
        // direction is set by GarchASMOptAccumStats.
        optimSettings.setMinimizeObjFun(false);

        optimSettings.setCompTol(settings.getSingularityTolerance());

        //redundancy checking is turned off
        optimSettings.setCheckRedundancy(false);
    }

    /**
     * Results are available from the getters only after this returns; record is the whole series
     * handed in as one row.
     */
    public void runOptimizer(double[] initParams, double[] record){
        if(optimType.equals(GARCHSettings.OptimizationType.asm)){
            runActiveSetOptimizer(initParams, record);
        } else {
            runNewtonOptimizer(initParams, record);
        }
    }

    /**
     * Reverse-communication loop: the optimizer names the statistics it needs through an indicator
     * (1 or 2 for a full evaluation, 3 for step-halving trial values), they are computed from
     * record, and then handed back until it stops.
     */
    private void runNewtonOptimizer(double[] initParams, double[] record) {

        int numOfParams = initParams.length;
        UCPassiveOptimizer optim = new UCPassiveOptimizer(numOfParams, optimSettings);
        optim.initialize(initParams);

        // Indicator 1 is used only for hbrid and 2 for newton and bhhh; this sets only the first
        // statistics pass, and later passes take the optimizer's indicator.
        int accumStatsIndicator = 2;
        if(optimType.equals(GARCHSettings.OptimizationType.hbrid)){
            accumStatsIndicator = 1;
        }
        GARCHAccumStats accumStats = new GARCHAccumStats(initParams, isInModel, accumStatsIndicator, ar_P, ma_Q, garch_p, garch_q, true);
        accumStats.setOptimizationType(optimType);
        // Same extra halving as in OptimSettings, so the statistics make one trial point for every
        // halving the optimizer may ask for.
        accumStats.setNStepHalvings(nStepHalvings+1);

        boolean optStopped = false;
        double[] estParams = new double[initParams.length];

        while (!optStopped) {
            accumStatsIndicator = optim.getAccumStatsIndicator();
            //indicator 3: statistics for step halving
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
            // Reset must come after the parameters are set and before generateEstParams and
            // update, or the step-halving trial points and sums mix with the previous pass.
            accumStats.reset(accumStatsIndicator);

            if(accumStatsIndicator == 3){
                accumStats.generateEstParams();
            }

            //collect the sufficient statistics
            accumStats.update(record);

            // History is kept only on full evaluations, every intervalIteration iterations; an
            // interval of 0 would throw ArithmeticException. estParams is cloned because the array
            // is reused on each pass.
            if(outputIteration && optim.getNIterations() % intervalIteration == 0 &&
                    (accumStatsIndicator == 1 || accumStatsIndicator == 2)){
                iterationHist.add(new Tuple2<>(accumStats.getObjFun(), estParams.clone()));
            }

            if(log.isDebugEnabled()) {
                if(accumStatsIndicator == 3){
                    log.debug("ObjFun values: " + Arrays.toString(accumStats.getObjFunAllValues()));
                } else if(accumStatsIndicator == 1 || accumStatsIndicator == 2){
                    log.debug("ObjFun value = " + accumStats.getObjFun());
                    log.debug("gradient = " + Arrays.toString(accumStats.getGradient()));
                    log.debug("Hessian = " + Arrays.toString(accumStats.getHessian().getMatrix()));
                }
            }

            // changing the signs for Hessian
            if(accumStatsIndicator == 2
                    && (optimType.equals(GARCHSettings.OptimizationType.newton)
                    || optimType.equals(GARCHSettings.OptimizationType.hbrid))){
                accumStats.getHessian().changeSign();
            }

            //now process the sufficient statistics
            optStopped = optim.processAccumStats(accumStats);

            if(log.isDebugEnabled()) {
                log.debug("Estimated parameter = " + Arrays.toString(optim.getEstParams()));
                log.debug("nIterations = " + optim.getNIterations());
            }
        }
        if(log.isDebugEnabled()){
            log.debug("Stop reason:"+optim.getStopReason().name());
            log.debug("Estimated parameters:"+Arrays.toString(optim.getEstParams()));
            log.debug("N iterations = " + optim.getNIterations());
            log.debug("ObjFun = "+optim.getObjFunFinal());
            log.debug("Hessian inverse = "+Arrays.toString(optim.getHessianGI().getMatrix()));
        }

        finalEstParams = optim.getEstParams();
        nIterations = optim.getNIterations();
        stopReason = optim.getStopReason();
        finalObjFun = optim.getObjFunFinal();

        finalHessianInverse = optim.getHessianGI();
    }

    /**
     * The active-set optimizer minimizes, so the statistics are negated inside
     * GarchASMOptAccumStats, and the final objective and history values are negated back here so
     * both paths report the same sign.
     */
    private void runActiveSetOptimizer(double[] initParams, double[] record) {

        int accumStatsIndicator = 1;
        //define the sufficient statistics model
        ASMOptAccumStats accumStats = new GarchASMOptAccumStats(initParams.length, initParams, isInModel, accumStatsIndicator,
                ar_P, ma_Q, garch_p, garch_q);

        //provide the data handler with the data
        RegOptDataHandler dataHandler = new GarchASMOptDataHandler(record);

        // running the optimizer
        ActiveSetOptimizer activeSetOptim = new ActiveSetOptimizer( dataHandler, accumStats, initParams, optimSettings,
                outputIteration, intervalIteration );
        this.stopReason = activeSetOptim.estimate();
        this.finalEstParams = activeSetOptim.getEstParams();
        this.nIterations = activeSetOptim.getNIterations();
        this.finalObjFun = -activeSetOptim.getObjFunFinal();
        this.finalHessianInverse = activeSetOptim.getHessianGI();

        if (outputIteration){
            iterationHist = activeSetOptim.getIterHist();
            for (Tuple2<Double, double[]> ele: iterationHist){
                ele.first = -ele.first;
            }
        }
    }

    public double[] getEstParams() {
        return finalEstParams;
    }

    public int getNIterations() {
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
     * Adapts GARCHAccumStats to the minimizing active-set optimizer and adds linear bounds on the
     * GARCH variance parameters, ordered as constant, q alphas, then p betas.
     */
    private class GarchASMOptAccumStats extends ASMOptAccumStats {

        private GARCHAccumStats garchAccumStats = null;
        private int garchPOrder = 1;
        private int garchQOrder = 1;
        private int compIndicator = 2;


        private final double tolConstCoeff = 1.0E-7;

        /**
         * The constructor used to initialize the class members and the sufficient statistics model
         * @param nEstParams the number of parameters
         * @param estParams the estimated parameters
         * @param isInModel the boolean array indicating whether each variable in the model or not
         * @param compIndicator the indicator for what quantities need to be computed
         * @param arOrder the P order of AR
         * @param maOrder the Q order of MA
         * @param garchPOrder the p order of GARCH
         * @param garchQOrder the q order of GARCH
         */
        public GarchASMOptAccumStats(int nEstParams, double[] estParams, boolean[] isInModel, int compIndicator,
                                     int arOrder, int maOrder, int garchPOrder, int garchQOrder) {
            super(nEstParams);
            garchAccumStats = new GARCHAccumStats(estParams, isInModel, compIndicator, arOrder, maOrder, garchPOrder,
                    garchQOrder, false);
            garchAccumStats.setOptimizationType(GARCHSettings.OptimizationType.asm);
            this.garchPOrder = garchPOrder;
            this.garchQOrder = garchQOrder;
            this.compIndicator = compIndicator;
        }

        /**
         * Recompute the sufficient statistics from the data record.
         * @param inX The data record.
         * @param weight The case's weight; not used here.
         * @param compIndicator The indicator for what quantities need to be computed
         */
        @Override
        public int updateForRow(double[] inX, double weight, int compIndicator) {
            // The indicator is kept so getHessian knows whether this pass produced a Hessian that
            // must change sign.
            this.compIndicator = compIndicator;
            garchAccumStats.reset(compIndicator);
            garchAccumStats.update(inX);
            return 0;
        }

        /**
         * Return the negated objective function value, since this optimizer minimizes.
         */
        @Override
        public double getObjFun() {
            return -garchAccumStats.getObjFun();
        }

        /**
         * Return the negated objective function gradient.
         * @return The gradient.
         */
        @Override
        public double[] getGradient() {
            double[] grad = new double[garchAccumStats.getGradient().length];
            for(int i = 0; i < grad.length; i++){
                grad[i] = -garchAccumStats.getGradient()[i];
            }
            return grad;
        }

        /**
         * Return the objective function Hessian, with its sign changed when compIndicator is 2.
         * @return The Hessian.
         */
        @Override
        public DenseSymMatrix getHessian() {
            // Cloned before the sign change so the Hessian held by garchAccumStats keeps its sign.
            DenseSymMatrix hess = garchAccumStats.getHessian();
            if(compIndicator == 2){
                hess = garchAccumStats.getHessian().clone();
                hess.changeSign();
            }
            return hess;
        }

        /**
         * Return the number of linear constraints.
         */
        @Override
        public int getNumOfConstr() {
            //constraints: sigma >= tol, alpha >= 0, alpha <= 1, beta >= 0, beta <= 1,
            //             sum(alpha) + sum(beta) <= 1 - tol
            return 2 + 2*garchQOrder + 2*garchPOrder;
        }

        /**
         * Return the coefficients of a given constraint.  They are packaged into two parts, the coeffs
         * of the variables and the constant.
         * @param index The index of the constraint to return.  The range is 0 <= index < nConstr.
         * @param vConstrVarCoeffs The coefficients of the variables; reset to zero before filling.
         * @param vConstrConstCoeff The coefficient of the constant, a single-element array to be interpreted as a
         *    simple return value.
         */
        @Override
        public boolean getConstrCoeffs(int index, double[] vConstrVarCoeffs, double[] vConstrConstCoeff) {
            // Returns false and leaves the arrays untouched when they are too short for 1+p+q
            // coefficients or the constant array is not of length one.
            boolean result = (vConstrVarCoeffs.length >= 1 + garchPOrder + garchQOrder) && vConstrConstCoeff.length == 1;
            if(result) {
                for (int i = 0; i < vConstrVarCoeffs.length; i++) {
                    vConstrVarCoeffs[i] = 0.0d;
                }
                if(index == 0){
                    // constraint : sigma > tolConstantCoeff
                    vConstrVarCoeffs[0] = 1.0;
                    vConstrConstCoeff[0] = -tolConstCoeff;

                } else if (index >= 1 && index <= garchQOrder){
                    // constraint : alpha >= 0
                    vConstrVarCoeffs[index] = 1.0;
                    vConstrConstCoeff[0] = 0.0;

                } else if (index >= 1+garchQOrder && index <= 2*garchQOrder){
                    // constraint : alpha <= 1
                    vConstrVarCoeffs[index-garchQOrder] = -1.0;
                    vConstrConstCoeff[0] = 1.0;

                } else if (index >= 2*garchQOrder+1 && index <= 2*garchQOrder+garchPOrder){
                    // constraint : beta >= 0
                    vConstrVarCoeffs[index-garchQOrder] = 1.0;
                    vConstrConstCoeff[0] = 0.0;

                } else if (index >= 2*garchQOrder+garchPOrder+1 && index <= 2*garchQOrder+2*garchPOrder){
                    // constraint : beta <= 1
                    vConstrVarCoeffs[index-garchQOrder-garchPOrder] = -1.0;
                    vConstrConstCoeff[0] = 1.0;

                } else if(index == 2*garchQOrder + 2*garchPOrder + 1){
                    // constraint : Sum(alpha) + Sum(beta)  <= 1 - tolConstCoeff
                    for(int i = 1; i < 1+garchQOrder+garchPOrder; i++){
                        vConstrVarCoeffs[i] = -1.0;
                        vConstrConstCoeff[0] = 1.0 - tolConstCoeff;
                    }
                }
            }
            return result;
        }

        /**
         * Clips a proposed point into the box bounds: the constant to at least tolConstCoeff and
         * each alpha and beta to [0, 1]. The sum constraint is not enforced here.
         */
        @Override
        public void adjustEstParamsInZone(double estParam[]) {
            //constrain sigma to be bigger than the tolConstCoeff
            if (estParam[0] < tolConstCoeff){
                estParam[0] = tolConstCoeff;
            }
            for(int i = 1; i < 1+garchQOrder; i++){
                if(estParam[i] < 0){
                    estParam[i] = 0;
                }
                if(estParam[i] > 1){
                    estParam[i] = 1;
                }
            }
            for(int i = 1+garchQOrder; i < 1+garchQOrder+garchPOrder; i++){
                if(estParam[i] < 0){
                    estParam[i] = 0;
                }
                if(estParam[i] > 1){
                    estParam[i] = 1;
                }
            }
        }
    }


    /**
     * Data handler that feeds the single data record to the sufficient statistics model
     * whenever the optimizer asks for statistics.
     */
    private class GarchASMOptDataHandler implements RegOptDataHandler
    {
        private RegOptAccumStats accumStats = null;
        private double[] record = null;

        /**
         * Constructor to initialize the dataHandler with the data
         * @param record The input data record for each iteration
         */
        public GarchASMOptDataHandler(double[] record){
            this.record = record;
        }

        /**
         * Set the sufficient statisic model to be used
         */
        public void setStatsModel(RegOptAccumStats statsModel){
            this.accumStats = statsModel;
        }

        /**
         * Reset the sufficient statisics model
         * @param compMethod the indicator for what quantities to compute
         * @param checkIsSingular ignored; redundancy is never computed
         */
        @Override
        public void resetAccumStats(HessianCompMethod compMethod, boolean checkIsSingular) {
            // Always passes false, so redundancy is never checked, matching
            // setCheckRedundancy(false).
            accumStats.reset(compMethod, false);
        }

        /**
         * Compute the statistics requested by compIndicator for the optimizer to process.
         */
        public boolean computeStatsForOptimizer(int compIndicator){
            accumStats.updateForRow(record, 0.0, compIndicator);
            return true;
        }
    }
}
