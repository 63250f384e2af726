package com.qualara.ac.acmath.optimizer.newton;

import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;
import com.qualara.math.statistics.Power;

/**
 *
 * A class for optimizing an objective function using the Newton family of optimization techniques.
 * Methods include:
 *
 *      1.  Newton-Raphson .
 *      2.  Fisher scoring.
 *      3.  A Fisher scoring-Newton-Raphson hybrid.
 *
 */
public class RegOptimizer {

    /**
     * The settings for the optimization, including convergence parameters and thresholds.
     */
    private OptimSettings optimSettings = null;

    /**
     * The handler for handling optimization data requests
     */
    private RegOptDataHandler dataHandler = null;

    /**
     * The object holding all accumulated statistics
     */
    private RegOptAccumStats accumStats = null;

    /**
     * The number of parameters (i.e. dimension of the parameter vector)
     */
    private int nParams = 0;

    /**
     * The gradient for the current parameter vector
     */
    private double[] gradientCur = null;

    /**
     * The positive definite generalized negative inverse of the (observed) Hessian for the parameters
     */
    private DenseSymMatrix hessianGI = null;

    /**
     * The method to be used for accumulating the Hessian [Fisher scoring, Newton-Raphson]
     */
    private HessianCompMethod hessianMethod = HessianCompMethod.FISHER_SCORING;

    /**
     * The number of Fisher iterations in the Hybrid method (i.e., the hybrid will switch over to Newton-Raphson after nFisherIter)
     */
    private int nFisherIter = 0;

    /**
     * The criterion that caused the optimization to stop
     */
    private ConverCrit converCritCode = ConverCrit.NOT_ALL;

    /**
     * The initial objective function value
     */
    private double objFunInitial = 0.0;

    /**
     * The final objective function value
     */
    private double objFunFinal = 0.0;

    /**
     * The total number of iterations taken to converge
     */
    private int lastIter = 0;

    /**
     * The difference in function values between the two most recent iterations
     */
    private double objFunChangeLastIter = 0.0;

    /**
     * The difference in estimates between the two most recent iterations
     */
    private double paramChangeLastIter = 0.0;

    /**
     * The sum of accumulated case weights
     */
    private double accumWeight = 0.0;



    /**
     *  Constructs a new regression optimizer by initializing optimization variables.
     *
     * @param   optimSettings   the settings for convergence checking, separation detection and others
     * @param   nParams         the number of model parameters (excluding linearly dependent parameters)
     * @param   dataHandler     the handler for accumulating data for the optimization
     * @param   accumStats      the accumulated statistics related to the model parameters
     * @param   hessianMethod   the method to be used for accumulating the Hessian [Fisher scoring, Newton-Raphson]
     * @param   nFisherIter     the number of Fisher iterations for the Hybrid method
     */
    public RegOptimizer(OptimSettings optimSettings, int nParams, RegOptDataHandler dataHandler, RegOptAccumStats accumStats, HessianCompMethod hessianMethod, int nFisherIter) {

        this.optimSettings = optimSettings;

        this.nParams =      nParams;
        this.dataHandler =  dataHandler;
        this.accumStats =   accumStats;

        this.hessianMethod =    hessianMethod;
        this.nFisherIter =      nFisherIter;

        gradientCur =   new double[nParams];
        hessianGI =     new DenseSymMatrix(nParams);
    }


    /**
     * Returns the convergence criterion used to stop the optimization.
     *
     * @return  ALL_CONVERGED:              all criteria converged
     *          NOT_ALL:                    not all criteria converged
     *          NO_ITERATIONS:              no iterations were performed
     *          MAX_ITERATIONS:             the maximum number of iterations was reached
     *          MAX_STEPHALVING:            the maximum number of stephalvings was performed in a given iteration
     *          COMPLETE_SEPARATION:        negative diagonal of Cholesky is small and predicted values go to zero or one
     *          QUASI_SEPARATION:           negative diagonal of Cholesky is small and predicted values do not go to zero or one
     *          REDUNDANT_HESSIAN   :       the Hessian is non-PD but not complete or quasi separation
     */
    public ConverCrit estimate() {

        ConverCrit result = ConverCrit.NOT_ALL;
        int nZeroPiv =      0;

        double[] beta =     accumStats.getBeta();     // the vector of predictor coefficients
        double[] minDiagChol =  new double[1];        // the Cholesky diagonal entry that is closest to zero

        double[] betaChg =      new double[nParams];  // the Newton step direction
        double[] prevBeta =     new double[nParams];  // the previous parameter vector for checking convergence

        double tol = optimSettings.getCompTol();

        int maxStepHalving =    optimSettings.getMaxStephalvings();
        int startIterForCS =    optimSettings.getStartIterForCS();
        boolean minimizeObjFun = optimSettings.getMinimizeObjFun();

        // HYBRID starts as Fisher scoring only when nFisherIter is positive; otherwise it is
        // passed through to the data handler unchanged from the first pass.
        HessianCompMethod tmpHessianMethod = hessianMethod;

        // reset optimization related information
        if(hessianMethod == HessianCompMethod.HYBRID && nFisherIter > 0)
            tmpHessianMethod = HessianCompMethod.FISHER_SCORING;

        // reset accumulated statistics
        dataHandler.setStatsModel(accumStats);
        // lastIter is not reset by estimate, so on a repeated call the separation check can
        // already be active for this first pass.
        boolean checkSep = startIterForCS > 0 && lastIter >= startIterForCS;
        dataHandler.resetAccumStats(tmpHessianMethod, checkSep);

        // update statistics
        dataHandler.computeStatsForOptimizer(2);

        double[] accumGradient =    null;
        DenseSymMatrix accumHessian = null;
        // If the first full pass gives a missing objective, estimate returns NOT_ALL and leaves
        // converCritCode and every statistic untouched.
        double curObjFun =          accumStats.getObjFun();

        // initial check for a successful computaton
        if (MissingValue.isMissing(curObjFun))
            return result;

        objFunInitial = curObjFun;

        // retrieve the dense Hessian in lower triangular storage
        accumHessian = accumStats.getHessian();
        accumHessian.copyTo(hessianGI);

        // get the trivial Inverse L-D(L)**T and get coefs for the gradient
        nZeroPiv = hessianGI.lTChol(tol, 0.0001, minDiagChol, false);

        accumGradient =     accumStats.getGradient();
        MathFun.dCopy(accumGradient, gradientCur);

        // This first Newton direction is based on the Hessian and gradient at the starting beta;
        // it is recomputed at the end of each outer iteration.
        nZeroPiv =          hessianGI.lTSubstitute(gradientCur, betaChg);

        int stepHalvingCnt = 0;
        boolean outerStop = false;

        // With no parameters or a zero iteration limit the loop never runs, and the Hessian is
        // still inverted below when nParams is positive.
        if(nParams == 0 || optimSettings.getMaxIter() == 0) {
            outerStop =     true;
            converCritCode = ConverCrit.NO_ITERATIONS;
        }

        // the lead coeff for beta_candidate = beta_old + lead_coeff * dir_from_newton_step
        double leadCoeffForBeta =   (minimizeObjFun) ? -1.0 : 1.0;

        // main minimization loop
        while(!outerStop) {

            lastIter++;
            stepHalvingCnt = 0;

            // start an inner loop for step halving
            boolean innerStop = false;
            boolean onlyObjFun = true;

            // The step length is reset to the full step at each iteration, so halving in one
            // iteration does not shrink the next step.
            double leadCoeffForBetaInIter = leadCoeffForBeta;

            // search for a parameter candidate with improved objective function
            MathFun.dCopy(beta, prevBeta);   // keep the old parameter estimate
            double prevObjFun = curObjFun;   // keep the previous objective function

            while(!innerStop) {

                // reset accumulated statistics
                dataHandler.resetAccumStats(tmpHessianMethod, checkSep);

                // get the objective function value using the candidate parameter vector
                MathFun.daxpy(nParams, leadCoeffForBetaInIter, betaChg, 0, 1, beta, 0, 1);
                // Only the objective is requested for a candidate; the gradient and Hessian are
                // accumulated once a step is accepted.
                dataHandler.computeStatsForOptimizer(0);

                double newObjFun = accumStats.getObjFun();

                // check for a successful computaton
                if (MissingValue.isMissing(newObjFun))
                    return result;

                // A tie counts as improvement, so a step that leaves the objective unchanged is
                // still accepted.
                if((minimizeObjFun && newObjFun <= curObjFun) || (!minimizeObjFun && newObjFun >= curObjFun)) {

                    innerStop = true;    // improved fit; get next descent vector
                    continue;

                } else if(stepHalvingCnt >= maxStepHalving) {

                    innerStop = true;    // max stephalving reached; done
                    converCritCode = ConverCrit.MAX_STEPHALVING;
                    // When the halving limit is reached, beta goes back to the last accepted point
                    // and the change statistics are zeroed. The code then still falls through to
                    // the full pass below and leaves the loop with MAX_STEPHALVING.
                    MathFun.dCopy(prevBeta, beta);           // move back to old
                    objFunChangeLastIter = 0.0;
                    paramChangeLastIter =  0.0;
                    continue;

                } else {    // fit did not improve; continue step halving
                    // After k halvings the step is direction times 0.5^k; for example, three
                    // halvings give 0.125 of the full Newton step.
                    leadCoeffForBetaInIter *= 0.5;
                    stepHalvingCnt++;
                    // beta is restored before the next candidate because daxpy adds to beta in
                    // place, so the next step has to start from the accepted point.
                    MathFun.dCopy(prevBeta, beta);           // move back to starting point
                }
            } // step halving while(!innerStop)

            // get the gradient and Hessian needed for the optimization procedure

            // separation check only if above the start iteration for separation detection
            checkSep = startIterForCS > 0 && lastIter >= startIterForCS;
            onlyObjFun = false;

            // reset accumulated statistics
            dataHandler.resetAccumStats(tmpHessianMethod, checkSep);

            // update statistics
            dataHandler.computeStatsForOptimizer(2);

            // retrieve the accumulated objective function
            curObjFun = accumStats.getObjFun();
            // objFunFinal must be set before checkForConvergence, which reads it for the objective
            // change and for the Newton-direction scale.
            objFunFinal = curObjFun;

            // retrieve and store the current Hessian in lower triangular storage
            accumHessian = accumStats.getHessian();
            accumHessian.copyTo(hessianGI);

            // Compute the Cholesky decomposition of the Hessian
            nZeroPiv = hessianGI.lTChol(tol, 0.0001, minDiagChol, false);

            // check for convergence if it has not already been reached
            if(converCritCode == ConverCrit.NOT_ALL)
                converCritCode = checkForConvergence(beta, prevBeta, prevObjFun, nZeroPiv, minDiagChol, checkSep);

            // check to see if we need to make the hybrid switch
            if(hessianMethod == HessianCompMethod.HYBRID)
                if(hybridSwitch(tmpHessianMethod)) {
                    // At the switch, earlier convergence is discarded and the Hessian is rebuilt
                    // the Newton-Raphson way, so the run continues with Newton-Raphson steps.
                    tmpHessianMethod =  HessianCompMethod.NEWTON_RAPHSON;
                    converCritCode =    ConverCrit.NOT_ALL;
                    // nFisherIter now records the iteration of the switch, and
                    // getFisherIterInHybrid reports that value.
                    nFisherIter =       lastIter;

                    // reset accumulated statistics
                    dataHandler.resetAccumStats(tmpHessianMethod, checkSep);

                    // update statistics
                    dataHandler.computeStatsForOptimizer(2);

                    // retrieve and store the Hessian in lower triangular storage
                    accumHessian = accumStats.getHessian();
                    accumHessian.copyTo(hessianGI);

                    // Compute the Cholesky decomposition of the Hessian
                    nZeroPiv = hessianGI.lTChol(tol, 0.0001, minDiagChol, false);
                    // A singular Newton-Raphson Hessian right after the switch stops the run as
                    // REDUNDANT_HESSIAN.
                    if(nZeroPiv > 0)
                        converCritCode = ConverCrit.REDUNDANT_HESSIAN;
                }

            if(converCritCode == ConverCrit.NOT_ALL) {

                // Retrieve the gradient
                accumGradient = accumStats.getGradient();
                MathFun.dCopy(accumGradient, gradientCur);

                // solve U s = d_k for s
                nZeroPiv = hessianGI.lTSubstitute(gradientCur, betaChg);

            } else {    // convergence was reached
                outerStop = true;
                continue;
            }
        }

        if (outerStop && nParams > 0) {
            accumHessian = accumStats.getHessian();
            // The Hessian is copied again because hessianGI may hold the factor from the
            // hybrid-switch pass. It is inverted only after the loop ends, so hessianGI holds a
            // Cholesky factor during iterations and the inverse afterwards.
            accumHessian.copyTo(hessianGI);

            hessianGI.lTInverse();   // now we have the inverse in lower triangular
            accumWeight = accumStats.getAccumWeight();
        }

        result = converCritCode;

        return result;
    }


    /**
     * Checks for convergence or perturbations of the Hessian.
     *
     * @param   beta            the current coefficient estimates
     * @param   prevBeta        the previous coefficient estimates
     * @param   prevObjFun      the previous objective function value
     * @param   nZeroPiv        the number of unusable Cholesky pivots
     * @param   minDgChol       the Cholesky diagonal entry that is closest to zero.
     *
     * @param   checkSep        a flag indicating if separation should be checked for [true: yes, false: no]
     *
     * @return  ALL_CONVERGED:              all criteria converged
     *          NOT_ALL:                    not all criteria converged
     *          MAX_ITERATIONS:             the maximum number of iterations was reached
     *          COMPLETE_SEPARATION:        negative diagonal of Cholesky is small and predicted values go to zero or one
     *          QUASI_SEPARATION:           negative diagonal of Cholesky is small and predicted values do not go to zero or one
     *          REDUNDANT_HESSIAN   :       the Hessian is non-PD but not complete or quasi separation
     */
    private ConverCrit checkForConvergence(double[] beta, double[] prevBeta, double prevObjFun, int nZeroPiv, double[] minDgChol, boolean checkSep) {

        ConverCrit result = ConverCrit.ALL_CONVERGED;

        boolean objFunAbsChange  = optimSettings.getObjFunAbsChange();
        boolean paramAbsChange   = optimSettings.getParamAbsChange();
        boolean hessianAbsChange = optimSettings.getHessianAbsChange();

        double objFunConverCrit = optimSettings.getObjFunConverCrit();
        double paramConverCrit =  optimSettings.getParamConverCrit();
        double hessianConverCrit = optimSettings.getHessianConverCrit();

        double denomIncr = optimSettings.getDenomIncr();

        // check if the objective function has converged
        if(result == ConverCrit.ALL_CONVERGED && objFunConverCrit > 0.0) {

            // objFunFinal is the objective at the new beta, so this is the change over the
            // accepted step.
            objFunChangeLastIter = Math.abs(prevObjFun - objFunFinal);

            if(!objFunAbsChange) {

                // In relative mode a zero previous objective is replaced by denomIncr so the
                // division is defined; for example, a change of 0.002 against a previous value of
                // 100 gives 0.00002.
                double denom = (prevObjFun == 0.0) ? denomIncr : prevObjFun;
                objFunChangeLastIter /= Math.abs(denom);
            }
            if(objFunChangeLastIter >= objFunConverCrit)
                result = ConverCrit.NOT_ALL;
        }

        // check if the parameter estimates have converged
        if(result == ConverCrit.ALL_CONVERGED && nParams > 0 && paramConverCrit > 0.0) {

            if(paramAbsChange)
                paramChangeLastIter = MathFun.vNrm1Diff(beta, prevBeta);
            else
                paramChangeLastIter = MathFun.vMaxRelDiff(beta, prevBeta, denomIncr);

            if (paramChangeLastIter >= paramConverCrit)
                result = ConverCrit.NOT_ALL;
        }

        // check if the Newton direction is small enough to consider
        if(result == ConverCrit.ALL_CONVERGED && hessianConverCrit > 0.0) {

            // This uses the gradient from the previous iteration and the newly factored Hessian.
            double sHs = hessianGI.computeVSV(gradientCur);

            if(!hessianAbsChange) {
                // The relative Newton-direction test divides by the absolute final objective,
                // using denomIncr when that objective is zero.
                double denom = (objFunFinal == 0.0) ? denomIncr : Math.abs(objFunFinal);
                sHs /= denom;
            }
            if(sHs >= hessianConverCrit)
                result = ConverCrit.NOT_ALL;
        }

        // check for separation
        if (checkSep) {

            double completeSepTol = optimSettings.getCompleteSepTol();
            double quasiSepTol =    optimSettings.getQuasiSepCholDiagTol();
            double quasiMin =       optimSettings.getQuasiMin();
            double quasiMax =       optimSettings.getQuasiMax();

            double[] probs = new double[3];

            accumStats.getProbs(probs);

            double obsRespProbMin = probs[0];
            double obsRespProbMax = probs[1];
            double compProbMin =    probs[2];

            // compare 1.0 - minimum predicted probability for some observed response with completeSepTolerance
            if(1.0 - obsRespProbMin <= completeSepTol && 1.0 - obsRespProbMax <= completeSepTol)
                result = ConverCrit.COMPLETE_SEPARATION;

            // The quasi-separation and redundancy test applies only when the run has not otherwise
            // converged and the smallest Cholesky diagonal entry is at or below quasiSepTol.
            if(result == ConverCrit.NOT_ALL && minDgChol[0] <= quasiSepTol) {

                // small Cholesky diagonal entry: classify as quasi separation or redundancy
                if(obsRespProbMax > quasiMax || compProbMin < quasiMin)
                    result = ConverCrit.QUASI_SEPARATION;
                else
                    result = ConverCrit.REDUNDANT_HESSIAN;
            }
        }

        // Zero pivots turn a converged result into REDUNDANT_HESSIAN, but a NOT_ALL result keeps
        // iterating.
        if(result == ConverCrit.ALL_CONVERGED && nZeroPiv > 0)
            result = ConverCrit.REDUNDANT_HESSIAN;

        if(result == ConverCrit.NOT_ALL) {

            int maxIter = optimSettings.getMaxIter();

            // The iteration limit is only reported when nothing else stopped the run, so a
            // converged result on the last iteration is kept.
            if(lastIter >= maxIter)
                result = ConverCrit.MAX_ITERATIONS;
        }

        return result;
    }


    /**
     * Determines if we have converged enough to switch over from Fisher scoring to Newton Raphson
     *
     * @param   tmpHessianMethod   the computational method [Fisher, Newton-Raphson]
     *
     * @return  true/false
     */
    private boolean hybridSwitch(HessianCompMethod tmpHessianMethod) {

        boolean result = false;

        // check if this is a hybrid method currently using Fisher scoring
        if(hessianMethod == HessianCompMethod.HYBRID && tmpHessianMethod == HessianCompMethod.FISHER_SCORING) {

            // convergence was achieved
            if(converCritCode == ConverCrit.ALL_CONVERGED)
                result = true;
            else if(lastIter >= nFisherIter && converCritCode == ConverCrit.NOT_ALL)
                result = true;
        }

        return result;
    }


    /**
     * Computes the Cox and Snell (N <- Nagelkerke) and McFadden R-Squares for the regression.
     * The statistics are returned in array rSquares as follows:
     *
     * [rCS , rN, rM]
     *
     * @param   rSquares    the array to be filled with the computed R-Squares
     *
     * @return  true:   the calculations were successful, stored appropriately
     *          false:  something went wrong
     */
    public boolean computeRSquares(double[] rSquares) {

        boolean result = rSquares.length >= 3;     // we want to return the 3 computed statistics in rSquares
        double miss = MissingValue.getMissing();

        if (result) {
            // With no iterations, a non-positive weight sum or a missing objective value, all
            // three results are set to missing and false is returned.
            if (lastIter == 0 || accumWeight <= 0.0 || MissingValue.isMissing(objFunInitial) || MissingValue.isMissing(objFunFinal)) {
                result = false;
                rSquares[0] = miss;
                rSquares[1] = miss;
                rSquares[2] = miss;
            }
        }

        if(result) {
            double rCS = miss;
            double rN = miss;
            double rM = miss;
            double expArg = 0.0;
            double maxExp = Power.getMaxEps();          // upper bound for exponent arguments

            // COX and SNELL: 1 - exp((2*l0 - 2*lf)/w)
            expArg = (2.0 * objFunInitial - 2.0 * objFunFinal) / accumWeight;
            // Exponent arguments above the Power.getMaxEps bound leave rCS missing, and Nagelkerke
            // is then skipped as well.
            if (expArg <= maxExp)
                rCS = 1.0 - Math.exp(expArg);

            // NAGELKERKE: correct CS to see if it could reach 1.0: 1 - exp(2*l0/w)
            if (!MissingValue.isMissing(rCS)) {

                // Nagelkerke divides rCS by its largest possible value, 1 - exp(2*l0/w).
                expArg = 2.0 * objFunInitial / accumWeight;
                if (expArg <= maxExp) {
                    double denom = 1.0 - Math.exp(expArg);
                    if (denom != 0.0)
                        rN = rCS / denom;
                }
            }

            // MCFADDEN: (1 -(-2lf)/(-2l0))
            if (objFunInitial != 0.0)
                rM = 1.0 - objFunFinal / objFunInitial;
            else if (objFunFinal == 0)  // both log-likes are 0: perfect fit
                rM = 0.0;

            rSquares[0] = rCS;
            rSquares[1] = rN;
            rSquares[2] = rM;
        }

        return result;
    }


    /**
     * Returns the final generalized negative inverse.
     *
     * @return  the final generalized negative inverse
     */
    public DenseSymMatrix getHessianGI() {
        return hessianGI;
    }


    /**
     * Returns the ConverCrit code stored in ConverCritCode.
     *
     * @return  ALL_CONVERGED:                    all criteria converged
     *          NOT_ALL:                    not all criteria converged
     *          NO_ITERATIONS:              no iterations were performed
     *          MAX_ITERATIONS:             the maximum number of iterations was reached
     *          MAX_STEPHALVING:            the maximum number of stephalvings was performed in a given iteration
     *          COMPLETE_SEPARATION:        negative diagonal of Cholesky is small and predicted values go to zero or one
     *          QUASI_SEPARATION:           negative diagonal of Cholesky is small and predicted values do not go to zero or one
     *          REDUNDANT_HESSIAN   :       the Hessian is non-PD but not complete or quasi separation
     */
    public ConverCrit getConverCrit() {
        return converCritCode;
    }


    /**
     * Returns the estimation information after computations.
     *
     * @param   stats   an array to be filled with the estimation statistics (see below)
     *
     * @return  true:   values obtained and stored appropriately
     *          false:  something went wrong
     *
     */
    public boolean getEstStats(double[] stats) {

        boolean result = stats.length >= 5;

        if (result) {
            // The iteration count is stored as a double so all five statistics fit in one array.
            stats[0] = lastIter;
            stats[1] = objFunInitial;
            stats[2] = objFunFinal;
            stats[3] = objFunChangeLastIter;
            stats[4] = paramChangeLastIter;
        }

        return result;
    }


    /**
     * Returns the number of Fisher iterations in the hybrid method.
     *
     * @return  number of Fisher iterations in the hybrid method
     */
    public int getFisherIterInHybrid() {
        int result = 0;

        if (hessianMethod == HessianCompMethod.HYBRID && lastIter > 0) { // return the number of Fisher iterations in the hybrid method if hybrid was used
            // If the run ended before the switch, only the iterations actually done are reported
            // as Fisher iterations.
            if (lastIter < nFisherIter)
                result = lastIter;
            else
                result = nFisherIter;
        }

        return result;
    }


    /**
     * Returns the sum of accumulated case weights.
     *
     * @return  sum of accumulated case weights
     */
    public double getAccumWeight() {
        return accumWeight;
    }

}
