package com.qualara.ac.admm.fitting.lbfgs;

import com.qualara.ac.admm.fitting.common.ADMMConverCrit;
import com.qualara.ac.admm.fitting.common.BaseOptAccumStats;
import com.qualara.ac.admm.fitting.common.BaseOptAccumStats.AccumStatsIndicator;
import com.qualara.ac.admm.fitting.common.InnerOptimizer;
import com.qualara.ac.admm.fitting.common.LineSearch;
import com.qualara.ac.admm.fitting.common.LineSearchImpl;
import com.qualara.ac.admm.fitting.common.LineSearchMethod;
import com.qualara.ac.admm.fitting.common.LineSearchTermRule;
import com.qualara.ac.admm.setting.OptimSettings;
import com.qualara.ac.admm.setting.OptimSettings.CritChangeType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

/**
 * This optimizer is driven by the caller: each processAccumStats call consumes statistics for the
 * current estParams, then moves estParams and sets accumStatsIndicator to say which statistics to
 * compute next.
 */
public class LBFGSOptimizer implements InnerOptimizer {
    private OptimState optimState = OptimState.Uninitialized;

    private OptimSettings optimSettings = null;

    private int nEstParams = 0;
    private double[] estParams = null;   // Updated in place during the iterations.
    private double[] estParamsPrev = null;
    private double[] estParamsChg = null;

    private CCBitSet redunInit = null;
    private CCBitSet redunCur = null;

    private ADMMConverCrit converCritCode = ADMMConverCrit.NOT_ALL;
    private int lastIter = 0;
    private int lastStepInLineSearch = 0;

    //#region variables for regularization -----------------------
    private boolean regulFlag = false;
    //#endregion

    private double objFunChangeLastIter = 0.0;
    private double paramChangeLastIter = 0.0;

    private AccumStatsIndicator accumStatsIndicator = AccumStatsIndicator.Gradient;
    private double objFunCur = 0.0; private double objFunPrevIter = 0.0; private double objFunPrevLineSearch = 0.0; private double objFunInit = 0.0; private double objFunFinal = 0.0;
    private double[] gradientCur = null; private double[] gradientPrevIter = null; private double[] gradientInit = null;

    // Variables for the line search and step halving.
    private LineSearchImpl lineSearch = null;

    private LineSearchMethod lineSearchMethod = LineSearchMethod.CUBIC_INTERPOL;
    private LineSearchTermRule lineSearchTermRule = LineSearchTermRule.WOLFE;
    private int maxLineSearchIter = 20;
    private double initStepInLineSearch = 1.0;
    private double upperBoundInLineSearch = 4000.0;
    private double lineSearchTau = 0.5;

    private boolean allSHValues = false;
    private int maxStepHalvings = 0;
    private double initCoef = 1.0; private double curCoef = 1.0;
    private double[] objFunSHValues = null;  // Save the objective function values of the (multiple) step halving iterations after computing and regularization.

    private double rho = 1.0;
    private double[] uMinusZ = null;


    //#region Variables for convergence checking -----------------
    private double[] vec1 = new double[1];
    private double compTol = 1.0e-12;
    private double accumWeight = 0.0;
    private double[] probs = null;
    //#endregion

    private LBFGSDirectionHelper directionHelpler = null;

    //#region Constructor and other methods for setting some values.
    public LBFGSOptimizer(int nEstParams) {
        this.nEstParams = nEstParams;

        setOptimSettings(new OptimSettings());

        this.estParams = new double[nEstParams];
        this.estParamsPrev = new double[nEstParams];
        this.estParamsChg = new double[nEstParams];

        this.gradientInit = new double[nEstParams];  this.gradientCur = new double[nEstParams];  this.gradientPrevIter = new double[nEstParams];

        this.redunInit = new CCBitSet(nEstParams);
        this.redunCur = new CCBitSet(nEstParams);

        this.redunInit.negate();
        this.redunCur.negate();

        this.probs = new double[3];
    }

    public LBFGSOptimizer(int nEstParams, OptimSettings optimSettings) {
        this(nEstParams);

        setOptimSettings(optimSettings);
    }
    private void setOptimSettings(OptimSettings optimSettings) {
        this.optimSettings = optimSettings;

        this.compTol = this.optimSettings.getCompTol();

        this.maxStepHalvings = this.optimSettings.getMaxStephalvings();
        this.allSHValues = this.optimSettings.getAllSHValues();

        // The step-halving buffer exists only when all values are requested and at least one
        // halving is allowed. Both processAllSHValues and findStep index into it.
        if (this.allSHValues && this.maxStepHalvings > 0)
            this.objFunSHValues = new double[this.maxStepHalvings];

        this.lineSearchMethod = this.optimSettings.getLineSearchMethod();
        this.lineSearchTermRule = this.optimSettings.getLineSearchTermRule();
        this.maxLineSearchIter = this.optimSettings.getMaxLineSearchIter();
        this.initStepInLineSearch = this.optimSettings.getInitStepInLineSearch();
        this.upperBoundInLineSearch = this.optimSettings.getUpperBoundInLineSearch();
        this.lineSearchTau = this.optimSettings.getLineSearchTau();
        this.initCoef = this.initStepInLineSearch;

        this.lineSearch = new LineSearchImpl(this.maxLineSearchIter, this.nEstParams, this.lineSearchMethod, this.lineSearchTermRule, this.allSHValues,
                                             this.initCoef, this.lineSearchTau, this.compTol);

        directionHelpler = new LBFGSDirectionHelper(this.nEstParams, optimSettings.getLengthOfHistory4LBFGS());
    }
    //#endregion

    //#region Implement InnerOptimizer interface.
    @Override
    public boolean initialize(double[] estParams) {
        // A failed copy marks the optimizer Invalid, and every later processAccumStats call leaves
        // that state unchanged.
        boolean result = MathFun.dCopy(estParams, this.estParams);

        if (result) {
            MathFun.dCopy(estParams, this.estParamsPrev);
            optimState = OptimState.Initialized;
            this.lastIter = 0;
            this.converCritCode = ADMMConverCrit.NOT_ALL;
        }
        else
            optimState = OptimState.Invalid;

        return result;
    }

    @Override
    public AccumStatsIndicator getAccumStatsIndicator() {
        return accumStatsIndicator;
    }

    @Override
    public OptimState processAccumStats(BaseOptAccumStats accumStats) {
        // Non-finite or missing gradient entries restore the last accepted parameters and
        // objective value before the state dispatch below.
        if (!isValidStats(accumStats.getGradient())) {
            // Restore the previous parameters; use the last objective function value; set the convergence code.
            MathFun.dCopy(this.estParamsPrev, this.estParams);
            this.objFunFinal = this.objFunPrevIter;
            this.accumWeight = accumStats.getAccumWeight();
            this.converCritCode = ADMMConverCrit.INVALIDSTATS;
            this.optimState = OptimState.Stopped;
        }

        if (optimState != OptimState.Invalid) {
            // processAccumStats before initialize marks the optimizer Invalid, and it stays
            // Invalid from then on.
            if (optimState == OptimState.Uninitialized) {
                optimState = OptimState.Invalid;
            }
            else if (optimState == OptimState.Initialized) {
                // First statistics after the initialize method.
                processInitialized(accumStats);
            }
            else if (optimState == OptimState.LineSearchLoop) {
                if (allSHValues) {
                    lastStepInLineSearch++;
                    processAllSHValues(accumStats);
                }
                else if (lineSearchMethod == LineSearchMethod.STEP_HALVING) {
                    lastStepInLineSearch++;
                    processOneSHValue(accumStats);
                }
                else
                    processOtherLineSearchMethod(accumStats);
            }
            else if (optimState == OptimState.AfterLineSearchLoop) {
                processAfterLineSearch(accumStats);
            }
        }

        return optimState;
    }

    @Override
    public boolean finished() {
        return optimState == OptimState.Stopped;
    }

    @Override
    public int getNIterations() {
        return lastIter;
    }

    public int getlastStepInLineSearch() {
        return lastStepInLineSearch;
    }

    @Override
    public ADMMConverCrit getStopReason() {
        return converCritCode;
    }

    @Override
    public DenseSymMatrix getHessianGI() {
        return null;
    }

    @Override
    public double[] getEstParams() {
        return this.estParams;
    }

    public boolean getEstParams(double[] estParams) {
        return MathFun.dCopy(this.estParams, estParams);
    }

    public double getParamChangeLastIter() {
        return paramChangeLastIter;
    }

    public double getObjFunChangeLastIter() {
        return objFunChangeLastIter;
    }

    public double getObjFunInit() {
        return objFunInit;
    }

    public double getObjFunFinal() {
        return objFunFinal;
    }

    public double[] getGradientInit() {
        return gradientInit;
    }

    public double[] getGradient() {
        return gradientCur;
    }

    @Override
    public void setRedunInit(CCBitSet redInit) {
        // The redundancy set is replaced only for models below the large-P threshold. redunCur
        // then refers to the same set object as redunInit.
        if (optimSettings.getNumberOfParameters() < optimSettings.getThreshold4LargeP()) {
            redunInit = redInit.clone();
            redunCur = redunInit;
        }
    }

    @Override
    public CCBitSet getRedunInit() {
        return redunInit;
    }

    @Override
    public CCBitSet getRedunCur() {
        return redunCur;
    }

    @Override
    public OptimState getState() {
        return optimState;
    }
    //#endregion

    public double[] getEstParamsForStepHalving() {
        return this.estParamsPrev;
    }

    @Override
    public double[] getEstParamsChange() {
        return this.estParamsChg;
    }

    public double getInitCoefForLineSearch() {
        return this.initCoef;
    }

    public double getAccumWeight() {
        return this.accumWeight;
    }

    @Override
    public boolean setForRegularization(double[] vectorU, double[] vectorZ) {
        this.regulFlag = false;

        // Vectors shorter than nEstParams disable regularization. Only the first nEstParams
        // entries are used.
        if (vectorU.length >= nEstParams && vectorZ.length >= nEstParams) {
            this.rho = optimSettings.getRho();

            this.uMinusZ = new double[nEstParams];
            for (int i = 0; i < nEstParams; ++i)
                this.uMinusZ[i] = vectorU[i] - vectorZ[i];

            this.regulFlag = true;
        }

        return this.regulFlag;
    }

    //#region Helper methods.
    private void processInitialized(BaseOptAccumStats accumStats) {
        // The first statistics pass counts as iteration 1, and the history is saved at index
        // lastIter - 1 = 0.
        ++this.lastIter;

        // estParams has been saved in estParamsPrev in the previous iteration or in the initialize method if it already exists so it is not saved here.
        if (this.regulFlag) {
            regularizeAccumStats(accumStats, this.vec1, this.gradientCur);
            objFunCur = this.vec1[0];
        }
        else {
            objFunCur = accumStats.getObjFun();
            double[] accumGradient = accumStats.getGradient();
            MathFun.dCopy(accumGradient, this.gradientCur);
        }

        this.objFunInit = this.objFunCur;
        this.objFunPrevIter = this.objFunCur;
        this.objFunPrevLineSearch = this.objFunCur;

        MathFun.dCopy(this.gradientCur, this.gradientInit);
        MathFun.dCopy(this.gradientCur, this.gradientPrevIter);

        //#region Save history of (s, y) to [paramsSaved; gradSaved].
        directionHelpler.saveHistory(lastIter - 1, estParams, gradientCur);
        //#endregion

        for (int i = 0; i < this.gradientCur.length; ++i)
            this.estParamsChg[i] = -this.gradientCur[i];

        double norm2 = 0.0;

        for (int i = 0; i < nEstParams; ++i)
            norm2 += (this.gradientInit[i] * this.gradientInit[i]);

        // The first trial step is the smaller of 5 and 1/||g||. A gradient norm of 0.5 gives 1/0.5
        // = 2, so initCoef is 2. A norm of 0.1 gives 10, which is capped to 5. A zero gradient
        // gives 1/0 = Infinity, which is not below 5, so initCoef stays 5.
        norm2 = 1.0 / Math.sqrt(norm2);
        this.initCoef = 5.0;

        if (norm2 < 5.0)
            this.initCoef = norm2;

        this.optimState = OptimState.LineSearchLoop;

        this.lastStepInLineSearch = 0;
        this.curCoef = this.initCoef;

        // With step halving, only objective values are requested during the search. With other
        // methods, the gradient is needed for each trial.
        if (this.lineSearchMethod == LineSearchMethod.STEP_HALVING) {
            MathFun.daxpy(this.nEstParams, this.curCoef, this.estParamsChg, 0, 1, this.estParams, 0, 1);

            accumStatsIndicator = AccumStatsIndicator.ObjFun;

            if (this.allSHValues)
                accumStatsIndicator = AccumStatsIndicator.ObjFunSHAll;
        }
        else {
            accumStatsIndicator = AccumStatsIndicator.Gradient;

            // initialize receives the step before estParams is moved along estParamsChg, because
            // the line search starts from the unmoved point.
            lineSearch.initialize(objFunCur, gradientCur, this.estParamsChg, 0.0, this.upperBoundInLineSearch, this.curCoef);

            MathFun.daxpy(this.nEstParams, this.curCoef, this.estParamsChg, 0, 1, this.estParams, 0, 1);
        }
    }

    private void processAllSHValues(BaseOptAccumStats accumStats) {
        accumStats.getObjFunSHValues(this.objFunSHValues);

        if (regulFlag)
            regularizeAllSHValues();

        this.lastStepInLineSearch = findStep();
        this.objFunCur = this.objFunSHValues[this.lastStepInLineSearch];

        // Acceptance is judged against the value at the start of this line search, and ties are
        // accepted. If no candidate qualifies, the parameters roll back to estParamsPrev.
        if (this.objFunCur <= this.objFunPrevLineSearch) {
            accumStatsIndicator = AccumStatsIndicator.Gradient;
            this.optimState = OptimState.AfterLineSearchLoop;
        }
        else {  // Tell the estimation loop that all possible step lengths are considered but cannot find one that can decrease the objective function's value.
            // The failed iteration is counted before stopping, so getNIterations includes it.
            ++this.lastIter;
            this.converCritCode = ADMMConverCrit.MAX_LINESEARCHITERS;

            MathFun.dCopy(this.estParamsPrev, this.estParams);
            this.objFunFinal = this.objFunPrevIter;
            this.accumWeight = accumStats.getAccumWeight();

            this.optimState = OptimState.Stopped;
        }
    }

    private void processOneSHValue(BaseOptAccumStats accumStats) {
        objFunCur = accumStats.getObjFun();

        if (regulFlag)
            objFunCur = regularizeObjFun(objFunCur, this.estParams);

        if (objFunCur <= this.objFunPrevLineSearch) {
            accumStatsIndicator = AccumStatsIndicator.Gradient;

            this.optimState = OptimState.AfterLineSearchLoop;
        }
        else if (this.lastStepInLineSearch >= this.maxStepHalvings) {  // Stop since there are not other coefficients to use.
            ++this.lastIter;

            this.converCritCode = ADMMConverCrit.MAX_LINESEARCHITERS;

            MathFun.dCopy(this.estParamsPrev, this.estParams);
            this.objFunFinal = this.objFunPrevIter;
            this.accumWeight = accumStats.getAccumWeight();

            this.optimState = OptimState.Stopped;
        }
        else {  // Halve the step and try again from the previous parameters.
            // The step halves from the previous accepted point, so trial k uses initCoef * 0.5^k.
            // For example, an initCoef of 4 gives trial steps 4, 2, 1, and so on.
            this.curCoef *= 0.5;

            MathFun.dCopy(this.estParamsPrev, this.estParams);
            MathFun.daxpy(nEstParams, curCoef, this.estParamsChg, 0, 1, this.estParams, 0, 1);
        }
    }

    private void processOtherLineSearchMethod(BaseOptAccumStats accumStats) {
        if (this.regulFlag) {
            this.regularizeAccumStats(accumStats, this.vec1, this.gradientCur);
            this.objFunCur = this.vec1[0];
        }
        else {
            this.objFunCur = accumStats.getObjFun();
            double[] accumGradient = accumStats.getGradient();
            MathFun.dCopy(accumGradient, this.gradientCur);
        }

        LineSearch.LineSearchState lineSearchState = lineSearch.doNextIter(this.objFunCur, this.gradientCur);
        this.lastStepInLineSearch = lineSearch.getNIteratons();

        if (lineSearchState == LineSearch.LineSearchState.LineSearchLoop) {
            // Step lengths from the line search are measured from the point where the direction
            // was generated, not from the last trial point. Adding a step without this reset would
            // accumulate the trial steps.
            MathFun.dCopy(this.estParamsPrev, this.estParams);  // Return to the original point where the search direction was generated.
            this.curCoef = lineSearch.getStepLength();

            MathFun.daxpy(nEstParams, this.curCoef, this.estParamsChg, 0, 1, this.estParams, 0, 1);
        }
        else if (lineSearchState == LineSearch.LineSearchState.Completed) {
            accumStatsIndicator = AccumStatsIndicator.Gradient;

            this.optimState = OptimState.AfterLineSearchLoop;
        }
        else if (lineSearchState == LineSearch.LineSearchState.MaxIterReached) {
            //#region Accept the last accessed step but if the last accessed step has larger function value, use the last step to continue the run.
            if (this.objFunCur < this.objFunPrevIter) {  // Save it and continue optimization.
                accumStatsIndicator = AccumStatsIndicator.Gradient;

                this.optimState = OptimState.AfterLineSearchLoop;
            }
            else {
                ++this.lastIter;

                this.converCritCode = ADMMConverCrit.MAX_LINESEARCHITERS;

                MathFun.dCopy(this.estParamsPrev, this.estParams);
                this.objFunFinal = this.objFunPrevIter;
                this.accumWeight = accumStats.getAccumWeight();

                this.optimState = OptimState.Stopped;
            }
            //#endregion
        }
        else {  // Any other line search state stops the estimation.
            this.converCritCode = ADMMConverCrit.INVALIDSTATS;

            this.optimState = OptimState.Stopped;
        }
    }

    private void processAfterLineSearch(BaseOptAccumStats accumStats) {
        ++this.lastIter;

        if (this.regulFlag) {
            regularizeAccumStats(accumStats, this.vec1, this.gradientCur);
            this.objFunCur = this.vec1[0];
        }
        else {
            this.objFunCur = accumStats.getObjFun();
            double[] accumGradient = accumStats.getGradient();
            MathFun.dCopy(accumGradient, this.gradientCur);
        }

        // A stop reason that is already set is never overwritten by the convergence check.
        if (converCritCode == ADMMConverCrit.NOT_ALL)
            converCritCode = checkForConvergence(accumStats);

        if (converCritCode == ADMMConverCrit.NOT_ALL) {  // Continue to do iterations
            this.objFunPrevIter = this.objFunCur;
            MathFun.dCopy(gradientCur, gradientPrevIter);

            // estParamsPrev must take the accepted point before the direction is computed and
            // before daxpy moves estParams to the first trial point. Every later reset and every
            // parameter-change check goes back to this point.
            MathFun.dCopy(estParams, estParamsPrev);
            directionHelpler.computeChangeOfParameter(estParams, gradientCur, estParamsChg);

            //#region Save history of (s, y) to [paramsSaved; gradSaved].
            directionHelpler.saveHistory(this.lastIter-1, this.estParams, this.gradientCur);
            //#endregion

            this.initCoef = this.initStepInLineSearch;
            this.lastStepInLineSearch = 0;
            this.curCoef = this.initCoef;

            this.objFunPrevLineSearch = this.objFunCur;
            // estParams is moved to the first trial point here, so the next statistics the caller
            // accumulates are evaluated there.
            MathFun.daxpy(this.nEstParams, this.curCoef, this.estParamsChg, 0, 1, this.estParams, 0, 1);

            this.optimState = OptimState.LineSearchLoop;
            this.accumStatsIndicator = AccumStatsIndicator.Gradient;

            // The direction from directionHelpler replaces steepest descent after the first
            // iteration, and the initial step is reset to the configured value.
            if (this.lineSearchMethod != LineSearchMethod.STEP_HALVING) {
                this.lineSearch.initialize(this.objFunCur, this.gradientCur, this.estParamsChg, 0.0, this.upperBoundInLineSearch, this.initCoef);
            }
            else {
                if (this.allSHValues)
                    this.accumStatsIndicator = AccumStatsIndicator.ObjFunSHAll;
                else
                    this.accumStatsIndicator = AccumStatsIndicator.ObjFun;
            }
        }
        else {  // Stop estimation.
            // On stopping, estParams stays at the last evaluated point and objFunFinal at its
            // value.
            this.accumWeight = accumStats.getAccumWeight();
            this.objFunFinal = this.objFunCur;

            this.optimState = OptimState.Stopped;
        }
    }

    private boolean regularizeAccumStats(BaseOptAccumStats accumStats, double[] regulObjFun, double[] regulGradient) {
        // The objective is returned through a one-element array so the gradient can be written in
        // the same call. Any size mismatch returns false and leaves both outputs untouched.
        boolean result = this.regulFlag && regulObjFun.length == 1 && regulGradient.length == this.nEstParams;

        if (!result)
            return false;

        double[] estparams = this.estParams;
        double accumObjFun = accumStats.getObjFun();
        double[] accumGradient = accumStats.getGradient();

        result = (accumGradient.length == this.nEstParams);

        if (result) {
            double ssq = 0.0;

            for (int i = 0; i < this.nEstParams; ++i) {
                double xMinusZPlusU = estparams[i] + uMinusZ[i];
                ssq += xMinusZPlusU * xMinusZPlusU;

                regulGradient[i] = accumGradient[i] + this.rho * xMinusZPlusU;
            }

            // This adds the augmented-Lagrangian term rho/2 * ||x + u - z||^2, using the
            // precomputed u - z. For example, with rho 2 and x + u - z = (1, -2): ssq is 5, the
            // objective gains 5, and the gradient gains 2 * (1, -2) = (2, -4).
            regulObjFun[0] = accumObjFun + this.rho * 0.5 * ssq;
        }

        return result;
    }

    private double regularizeObjFun(double accumObjFun, double[] estParams) {
        double result = accumObjFun;

        double ssq = 0.0;

        for (int i = 0; i < this.nEstParams; ++i) {
            double xMinZPlusU = estParams[i] + uMinusZ[i];
            ssq += xMinZPlusU * xMinZPlusU;
        }

        result += this.rho * 0.5 * ssq;

        return result;
    }

    private void regularizeAllSHValues() {
        double curCoef = this.initCoef;

        for (int i = 0; i < this.maxStepHalvings; ++i) {
            double accumObjFun = this.objFunSHValues[i];

            // Each candidate point is rebuilt from estParamsPrev because the penalty depends on
            // the point for step i. This leaves estParams at the last, smallest step, so findStep
            // must recompute it afterwards.
            MathFun.dCopy(this.estParamsPrev, this.estParams);
            MathFun.daxpy(this.nEstParams, curCoef, this.estParamsChg, 0, 1, this.estParams, 0, 1);

            double regulObjFun = regularizeObjFun(accumObjFun, this.estParams);

            this.objFunSHValues[i] = regulObjFun;
            curCoef *= 0.5;
        }
    }

    public int findStep() {
        int result = 0;
        double objFun = this.objFunSHValues[0];
        this.curCoef = this.initCoef;
        double curCoefSaved = this.curCoef;

        // Entry i of objFunSHValues belongs to the step initCoef * 0.5^i, the same halving
        // sequence that regularizeAllSHValues uses. With initCoef 2, entry 2 is the step 0.5. The
        // comparison is strict, so on a tie the earlier, larger step is kept.
        for (int i = 1; i < this.maxStepHalvings; ++i) {
            double curVal = objFunSHValues[i];

            this.curCoef *= 0.5;

            boolean better = objFun > curVal;

            if (better)  {
                result = i;
                objFun = curVal;
                curCoefSaved = this.curCoef;
            }
        }

        // estParams is rebuilt from estParamsPrev along the chosen step, so it matches the
        // objective value the caller reads at the returned index.
        this.curCoef = curCoefSaved;
        MathFun.dCopy(this.estParamsPrev, this.estParams);
        MathFun.daxpy(this.nEstParams, this.curCoef, this.estParamsChg, 0, 1, this.estParams, 0, 1);

        return result;
    }

    //#region Methods for convergence checking.
    /*This method includes the following stages:
    (1) checking for complete or quasi-complete separation, if enabled.
    (2) change of the objective function value from the previous iteration
    (3) change of the estimated parameters from the previous iteration
    (4) maximum number of iterations*/
    private ADMMConverCrit checkForConvergence(BaseOptAccumStats accumStats) {
        ADMMConverCrit result = ADMMConverCrit.NOT_ALL;

        if (optimSettings.getFlagOfCheckingForSeparation()) {
            // Check for separation
            result = checkForSeparation(accumStats);

            if (result != ADMMConverCrit.NOT_ALL) {
                return result;
            }
        }

        // Check for convergence by the objective function and parameter criteria; true if all checked criteria are met.
        boolean converged;
        // The convergence check uses the accumulated objective passed in, not the regularized
        // objFunCur.
        converged = checkThreeConvergenceCriteria(accumStats.getObjFun());

        if (converged)
            result = ADMMConverCrit.ALL_CONVERGED;
        else {
            // Check for other criteria if applicable for current solver.
            result = checkForOtherReasonsToStop(result);
        }

        return result;
    }

    /*Checks for complete or quasi-complete separation once startIterForCS iterations are reached.
    If separation occurred, the changes of the objective function and of the parameters in the last iteration are recorded.*/
    private ADMMConverCrit checkForSeparation(BaseOptAccumStats accumStats) {
        ADMMConverCrit result = ADMMConverCrit.NOT_ALL;
        int startIterForCS = optimSettings.getStartIterForCS();
        CritChangeType objFunChangeType, paramChangeType;
        double denomIncr, denom;

        // A startIterForCS of 0 or less turns the separation check off.
        if (startIterForCS > 0 && lastIter >= startIterForCS) {
            result = checkForCQCSeparation(accumStats);

            if (result != ADMMConverCrit.NOT_ALL) {   // Separation occurred
                objFunChangeType = optimSettings.getObjFunChangeType();
                paramChangeType = optimSettings.getParamChangeType();
                denomIncr = optimSettings.getDenomIncr();

                // Change of the objective function value from the last iteration.
                objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);
                if (objFunChangeType == CritChangeType.Relative) {
                    // A relative change divides by the previous value, or by denomIncr when that
                    // value is exactly 0. For example, going from 4 to 3 gives |4 - 3| / 4 = 0.25.
                    denom = objFunPrevIter == 0.0 ? denomIncr : objFunPrevIter;
                    objFunChangeLastIter /= Math.abs(denom);
                }

                // Change of the estimated parameters from the last iteration.
                if (paramChangeType == CritChangeType.Absolute)
                    paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);
                else
                    paramChangeLastIter = MathFun.vMaxRelDiff(estParams,
                                                                           estParamsPrev, denomIncr);
            }
        }

        return result;
    }

    //#region Check for complete or quasi-complete separation (MinObsProb vector approaches 1)
    /*Returns COMPLETE_SEPARATION if the minimum observed response probability is within completeSepTol of 1,
      otherwise NOT_ALL.*/
    private ADMMConverCrit checkForCQCSeparation(BaseOptAccumStats accumStats) {
        ADMMConverCrit result = ADMMConverCrit.NOT_ALL;
        double completeSepTol = optimSettings.getCompleteSepTol();

        accumStats.getProbs(probs);
        double obsRespProbMin = probs[0];
        // For example, with completeSepTol 1e-6, a minimum observed probability of 0.9999995
        // counts as separation.
        if (1 - obsRespProbMin <= completeSepTol)
            result = ADMMConverCrit.COMPLETE_SEPARATION;

        return result;
    }
    //#endregion

    //#region Check for convergence by all three criteria.
    /*Returns true if all checked criteria are met. objFunChangeLastIter holds the change of the objective function value and
      paramChangeLastIter holds the change of the parameters made in the last iteration.*/
    private boolean checkThreeConvergenceCriteria(double objFun) {
        // Each criterion is skipped unless its check flag is set and its tolerance is positive.
        // With both skipped, the result stays true.
        boolean converged = true;
        CritChangeType objFunChangeType, paramChangeType;
        double objFunConverCrit, paramConverCrit, denomIncr, denom;

        objFunChangeType = optimSettings.getObjFunChangeType();  paramChangeType = optimSettings.getParamChangeType();
        objFunConverCrit = optimSettings.getObjFunConverCrit();  paramConverCrit = optimSettings.getParamConverCrit();
        denomIncr = optimSettings.getDenomIncr();

        objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);
        if (objFunChangeType == CritChangeType.Relative) {
            denom = objFunPrevIter == 0.0 ? denomIncr : objFunPrevIter;
            objFunChangeLastIter /= Math.abs(denom);
        }

        // 1) Determine if loss function convergence tolerance was met or not.
        if (converged && optimSettings.getObjFunConverCritCheckFlag() && objFunConverCrit > 0)  // Check only if the criterion value is positive and check is allowed.
            converged = objFunChangeLastIter < objFunConverCrit;  // Converged if the change in objective function value is less than the tolerance.

        // 2) Check for convergence by comparison of estimated parameters to parameters from the last iteration.
        if (paramChangeType == CritChangeType.Absolute)
            paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);
        else
            paramChangeLastIter = MathFun.vMaxRelDiff(estParams, estParamsPrev, denomIncr);

        // 3) Determine if parameter estimate convergence tolerance was met or not.
        // If nParam>0, implies parameters exist in the model, and the parameter estimates have the chance to update and need to be checked
        // for convergence -- if a parameter is not part of the model, it will not change
        if (converged && optimSettings.getParamConverCritCheckFlag() && paramConverCrit > 0 && nEstParams > 0)  // Check only if the criterion value is positive and check is allowed.
            converged = (paramChangeLastIter < paramConverCrit);  // resulting "convergence" occurs if param estimate change is less than criterion (param estimates "stabilize").

        return converged;
    }
    //#endregion

    //#region Check other reasons that might warrant stop, i.e. reaching the set maximum number of iterations.
    private ADMMConverCrit checkForOtherReasonsToStop(ADMMConverCrit convertCrit) {
        int maxIter = optimSettings.getMaxIter4LBFGS();
        ADMMConverCrit result = convertCrit;

        // lastIter counts the first statistics pass as iteration 1, so maxIter is compared against
        // completed passes.
        if (convertCrit == ADMMConverCrit.NOT_ALL && this.lastIter >= maxIter)
            result = ADMMConverCrit.MAX_ITERATIONS;

        return result;
    }
    //#endregion

    private boolean isValidStats(double[] grad) {
        boolean isValid = true;

        for (int i = 0; i < grad.length; ++i) {
            if (MissingValue.isMissing(grad[i]) || Double.isInfinite(grad[i]) || Double.isInfinite(-grad[i])) {
                isValid = false;
                break;
            }
        }

        return isValid;
    }

    //#endregion
}
