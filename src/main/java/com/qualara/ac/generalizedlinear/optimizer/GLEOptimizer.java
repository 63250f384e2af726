package com.qualara.ac.generalizedlinear.optimizer;

import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.newton.UCPassiveOptimizer;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

/**
 * Passive Newton optimizer for generalized linear estimation. The caller supplies accumulated
 * statistics and calls processAccumStats until it returns true. Each call moves one step through
 * Initialized, InnerLoop, AfterInnerLoop and finally Stopped.
 */
public class GLEOptimizer extends UCPassiveOptimizer {

    /**
     * Tolerance used both for the Cholesky pivot check and for the s'Hs convergence test on the
     * inverse Hessian.
     */
    final double hessianTol = 1e-4;

    boolean isSingleDepForBin = false;
    DistributionType distType = null;
    boolean isNullInterceptOnly = false;

    public GLEOptimizer(int nEstParams, boolean isSingleDepForBin, boolean isNullInterceptOnly,
            DistributionType distType) {
        super(nEstParams);
        this.isSingleDepForBin = isSingleDepForBin;
        this.distType = distType;
        this.isNullInterceptOnly = isNullInterceptOnly;
    }

    public GLEOptimizer(int nEstParams, OptimSettings optimSettings, boolean isSingleDepForBin,
            boolean isNullInterceptOnly, DistributionType distType) {
        super(nEstParams, optimSettings);
        this.isSingleDepForBin = isSingleDepForBin;
        this.distType = distType;
        this.isNullInterceptOnly = isNullInterceptOnly;
    }

    @Override
    protected ConverCrit checkForConvergence(BaseOptAccumStats accumStats) {
        // The separation check runs first for binary, nominal and ordinal models. Any result from
        // it other than NOT_ALL ends the check before the usual criteria are tested.
        ConverCrit result = ConverCrit.NOT_ALL;

        // if it is binary model, to check for complete separation or
        // quasi-complete separation
        if (isSingleDepForBin || (distType == DistributionType.NOMINAL)
                || (distType == DistributionType.ORDINAL)) {
            result = checkForSeparation(accumStats);
            if (result != ConverCrit.NOT_ALL) {
                return result;
            }
        }

        boolean converged = checkThreeConvergence(accumStats.getObjFun());
        // Whenever the three criteria are met and the s'Hs test did not fail, all criteria are
        // converged. Otherwise ALL_BUTHESSCONV is kept for the caller.
        if (converged) {
            result = ConverCrit.ALL_CONVERGED;
            if (optimSettings.getHessianConverCrit() > 0) {
                // no need to check hessian matrix.
            } else {
                // Quadratic form of the current gradient with the generalized inverse Hessian. It
                // is only used when no Hessian criterion is configured.
                double sHs = hessianGI.computeVSV(gradientCur);
                if (sHs > hessianTol) {
                    result = ConverCrit.ALL_BUTHESSCONV;
                }
            }
        } else {
            // not converged, so to check for other stop reasons
            result = checkOtherReasonStop(result);
        }
        return result;
    }

    /**
     * Moves estParams along the Newton direction: estParams += coef * estParamsChg. The caller
     * must restore estParams from estParamsPrev first, otherwise the steps accumulate.
     */
    private void calculateNewEstimationParameters(double coef) {
        MathFun.daxpy(nEstParams, coef, estParamsChg, 0, 1, estParams, 0, 1);
    }

    /**
     * Used when all step-halving candidates were evaluated in one data pass. objFunSHValues[i] is
     * the objective at step coefficient initCoef / 2^i. The first candidate that is no worse than
     * the previous objective is accepted.
     */
    private OptimState handleInnerLoopForStepHalving(BaseOptAccumStats accumStats,
        boolean havePhi) {
        if (accumStats.getObjFunSHValues() != null) {
            double[] objFunSHValuesNew = accumStats.getObjFunSHValues();
            // Copies the values so that later changes to the accumulator do not affect the
            // optimizer's own array.
            objFunSHValues = new double[objFunSHValuesNew.length];
            MathFun.dCopy(objFunSHValuesNew, objFunSHValues);
        }

        int firstBetterIndex = -1;
        double preObjFun = objFunPrevInner;
        // beta starts as the full-step parameters, which match candidate 0. Each rejected
        // candidate halves curCoef and rebuilds beta from estParamsPrev, so beta always matches
        // candidate i.
        double[] beta = estParams.clone();
        for (int i = 0; i < maxStepHalvings + 1; i++) {
            double curVal = objFunSHValues[i];
            // Ties count as an improvement. With minf, a candidate is accepted when its value is
            // <= the previous objective; otherwise it must be >=.
            if ((minf && curVal <= preObjFun) || (!minf && curVal >= preObjFun)) {
                firstBetterIndex = i;
                estParams = beta; // parameters of the first improving step halving
                objFunPrevInner = preObjFun;
                break; // for loop
            } else {
                curCoef *= .5d; // must have step-halving
                MathFun.dCopy(estParamsPrev, beta);
                MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, beta, 0, 1);
            } // if (better after step halving of not)
        } // for lastStepHalving

        // No candidate improved when the index is still -1. Every halving is then used up, and the
        // optimizer stops at the previous iteration's parameters.
        if (firstBetterIndex >= 0 && firstBetterIndex < (maxStepHalvings + 1)) {
            lastStepHalving = firstBetterIndex;
            objFunCur = objFunSHValues[lastStepHalving];
            setAccumAllStatsIndicator(lastIter);
            return OptimState.AfterInnerLoop;
        } else {
            // The iteration count still increases, but the gradient and Hessian are left from the
            // previous accepted iteration.
            ++lastIter;// add a iteration, but has no update for gradient, hessian
            lastStepHalving = maxStepHalvings;
            converCritCode = ConverCrit.MAX_STEPHALVING;
            MathFun.dCopy(estParamsPrev, estParams); // restore it
            objFunFinal = objFunPrevIter;
            // Rebuilds the inverse Hessian from the last Cholesky factor, so the covariance
            // reported at stop matches the restored parameters.
            hessianChol.copyTo(hessianGI);
            hessianGI.lTInverse();
            accumWeight = accumStats.getAccumWeight();
            return OptimState.Stopped;
        }
    }

    /**
     * One-candidate-per-pass variant. If the objective worsened, the step is halved and the
     * optimizer asks for another pass. This repeats until maxStepHalvings is reached.
     */
    private OptimState handleInnerLoop(BaseOptAccumStats accumStats) {
        OptimState retState = OptimState.Invalid;
        // test whether objFuncCur is the improved value after step halving iterations.
        objFunCur = accumStats.getObjFun();
        if ((minf && objFunCur <= objFunPrevInner) || (!minf && objFunCur >= objFunPrevInner)) {
            setAccumAllStatsIndicator(lastIter);
            retState = OptimState.AfterInnerLoop;
        } else // could not find better value
        if (lastStepHalving >= maxStepHalvings) {
            ++lastIter; // add a iteration, but has no effection
            converCritCode = ConverCrit.MAX_STEPHALVING;
            MathFun.dCopy(estParamsPrev, estParams); // restore it
            objFunFinal = objFunPrevIter;
            hessianChol.copyTo(hessianGI);
            hessianGI.lTInverse();
            accumWeight = accumStats.getAccumWeight();
            retState = OptimState.Stopped;
        } else {
            ++lastStepHalving;
            curCoef *= .5d; // must have step-halving

            // Update the betas or parameters with step halving
            MathFun.dCopy(estParamsPrev, estParams); // restore it
            calculateNewEstimationParameters(curCoef);
            retState = OptimState.InnerLoop;
        }
        return retState;
    }

    /**
     * First pass. Records the initial objective and gradient, factors the Hessian, and takes the
     * first Newton step from the starting parameters.
     */
    private OptimState handleInitialized(BaseOptAccumStats accumStats) {
        ++lastIter;
        objFunCur = accumStats.getObjFun();
        objFunInit = objFunCur;

        objFunPrevIter = objFunCur;
        // The inner loop compares each trial objective with this value to decide whether to halve
        // the step.
        objFunPrevInner = objFunCur; // a switcher for doing step-halving

        double[] accumGradient = accumStats.getGradient();
        MathFun.dCopy(accumGradient, gradientInit);
        MathFun.dCopy(accumGradient, gradientCur);
        DenseSymMatrix accumHessian = accumStats.getHessian();
        accumHessian.copyTo(hessianChol);
        // In case, Cholesky factorization, nZeroPiv is the indicator of redundancy indicator
        nZeroPiv = hessianChol.lTChol(compTol, hessianTol, minDiagChol, redunCur, false);
        // Only the first redundancy pattern found becomes redunInit. Later factorizations update
        // redunCur only.
        if (redunInit.inSet() == 0) {
            redunInit = redunCur.clone(); // set redundancy first;
        }

        // Compute "optimum" change in beta_diff or parameter
        nZeroPiv = hessianChol.lTSubstitute(gradientInit, estParamsChg);
        // Step-halving starts again at the full coefficient for every new Newton direction.
        lastStepHalving = 0;
        curCoef = initCoef;

        // Update the betas or parameters with step halving
        calculateNewEstimationParameters(curCoef);
        accumStatsIndicator = 0;

        // evaluate all step-halving candidates in one pass
        if (allSHValues) {
            // Indicator 3 tells the accumulator to compute only objective values for every halving
            // candidate. It skips the gradient and Hessian.
            accumStatsIndicator = 3;
        }

        // It is null model, i.e. complete sparation, so stop at here.
        if (isNullInterceptOnly) {
            converCritCode = ConverCrit.COMPLETE_SEPARATION;
            return OptimState.Stopped;
        } else {
            return OptimState.InnerLoop;
        }
    }

    /**
     * Runs after a step has been accepted. It refactors the Hessian at the new parameters, tests
     * convergence, and either starts the next Newton step or stops.
     */
    private OptimState handleAfterInnerLoop(BaseOptAccumStats accumStats) {
        OptimState retState = OptimState.Invalid;
        // Process after inner loop.
        ++lastIter;
        objFunCur = accumStats.getObjFun();
        double[] accumGradient = accumStats.getGradient();
        MathFun.dCopy(accumGradient, gradientCur);
        DenseSymMatrix accumHessian = accumStats.getHessian();
        // Update CurHessian for getting the variance/covariance matrix when
        // converges
        accumHessian.copyTo(hessianChol);
        int nParam = gradientCur.length;
        double[] diag = new double[nParam];

        // Reads and checks the diagonal before the factorization that reuses those diagonal
        // values.
        hessianChol.getNCheckDiagonalOld(diag, compTol, 1.0);
        hessianChol.lTChol(diag, compTol, redunCur, false);
        // Smallest positive pivot of the packed lower-triangular factor. Diagonal element i is at
        // index i(i+3)/2; for example 0, 2, 5, 9 for i = 0..3, which is why the index grows by
        // i+2.
        minDiagChol[0] = Double.MAX_VALUE;
        int iDiag = 0;
        for (int i = 0; i < nParam; i++) {
            double diagElm = hessianChol.getMatrix()[iDiag];
            if ((diagElm > 0.0) && (diagElm < minDiagChol[0])) {
                minDiagChol[0] = diagElm;
            }
            iDiag += i + 2;
        }

        // If no pivot is positive, the minimum is reported as the missing value instead of
        // MAX_VALUE.
        if (minDiagChol[0] == Double.MAX_VALUE) {
            minDiagChol[0] = MissingValue.getMissing();
        }
        // *****************************************************
        // Test whether the solution converges already or not
        // *****************************************************
        if (converCritCode == ConverCrit.NOT_ALL) {
            // check the inverse of hessian.
            hessianChol.copyTo(hessianGI);
            hessianGI.lTInverse();
            converCritCode = checkForConvergence(accumStats);
        }

        // Go back one more iteration, since it is not converged yet
        if (converCritCode == ConverCrit.NOT_ALL) {
            // Saves the accepted objective and parameters. Step halving and MAX_STEPHALVING
            // restores both go back to these values.
            objFunPrevIter = objFunCur;
            MathFun.dCopy(estParams, estParamsPrev);
            // Compute "optimum" change in parameters
            nZeroPiv = hessianChol.lTSubstitute(gradientCur, estParamsChg);
            // Step halving
            lastStepHalving = 0; // Initialize step halving indicator
            curCoef = initCoef;
            objFunPrevInner = objFunCur;

            // Update the betas or parameters with step halving
            calculateNewEstimationParameters(curCoef);
            accumStatsIndicator = 0;

            // evaluate all step-halving candidates in one pass
            if (allSHValues) {
                accumStatsIndicator = 3;
            }

            retState = OptimState.InnerLoop;
        } else {
            accumWeight = accumStats.getAccumWeight();
            objFunFinal = objFunCur; // estParams is the Final solution
            retState = OptimState.Stopped;
        }
        return retState;
    }

    public boolean processAccumStats(BaseOptAccumStats accumStats, boolean havePhi) {
        // Once the state becomes Invalid, it never changes again. An Uninitialized optimizer moves
        // to Invalid on its first call, and that call returns false.
        if (optimState != OptimState.Invalid) {
            if (optimState == OptimState.Uninitialized) {
                optimState = OptimState.Invalid;
            } else {
                // ======================================================
                // the real working part.
                // ======================================================
                if (optimState == OptimState.Initialized) {
                    optimState = handleInitialized(accumStats);
                } else if (optimState == OptimState.InnerLoop) {
                    if (allSHValues) {
                        optimState = handleInnerLoopForStepHalving(accumStats, havePhi);
                    } else {
                        optimState = handleInnerLoop(accumStats);
                    }
                } else if (optimState == OptimState.AfterInnerLoop) {
                    optimState = handleAfterInnerLoop(accumStats);
                }
            }
        }
        return optimState == OptimState.Stopped;
    }

}
