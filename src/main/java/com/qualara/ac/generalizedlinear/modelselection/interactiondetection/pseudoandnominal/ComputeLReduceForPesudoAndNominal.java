package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal;

import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.MathFun;

/**
 * Fits the reduced model, with row (factor 1) and column (factor 2) effects and no interaction, by
 * nested iteration. Subclasses provide the weights, scores and likelihood.
 */
public abstract class ComputeLReduceForPesudoAndNominal {


    public DenseRectMatrix mNRecs = null; // Sum of instances per intersection
    public double[] nRecsArray = null; // vector of categ values for observations
    public double[] nRecsTargetCateg = null;

    public Integer nTargetCategs = 0;
    public int nFactor1Categs = 0;
    public int nFactor2Categs = 0;
    public int nCells = 0;

    public int nTargetCategsAdjusted = 0;
    public boolean nRecsOK = false;
    public double[] cellNRecs = null;

    // data members associated with parameters for the fitting algorithm
    public static final double COMPTOL = 1.0e-12; // zero value
    public int maxIterOuter = 100; // max number of outer iterations
    public double tolOuter = 1e-06; // convergence tol for outer loop
    public int maxIterInner = 5; // max number of inner iterations
    public double tolInner = 1e-06; // convergence tol for inner loop
    public int maxStephalvings = 5; // max number of stephalvings

    // additional parameters needed to operate the algorithm
    public double[] cellFactors = null; // cell factors - pi's
    public double[] cellWeights = null; // weights (W/INFO)
    public double[] cellWInv = null; // inverse W
    public double[] cellScores = null; // S

    public double[] rowAlphas = null; // row (factor 1 ) effects
    public double[] rowAlphasStar = null; // proposed row (factor 1 ) effects
    public double[] colBetas = null; // column (factor 2) effects

    public double[] colBetasStar = null; // proposed column (factor 2) effects
    public double[] rowScores = null; // g' s
    public double[] colScores = null; // h' s

    public double[] workSumW = null; // sum of W
    public double[] workInvW = null; // row or column-wise inverse W
    public double[] workVec = null;
    public double[] diagVec = null; // diag vector

    public double[] workSum = null; // row, column sums

    public boolean compProblem = false; // Computing problem
    public int nIterOuter = 0; // The number of outer iteration

    public boolean[] zeroWeightMatIndicator = null; // an indicator for zero matrix

    public LinkFunction linkFunction;

    protected GLESettings gleSettings;
    protected int countOfAlphaArray;
    protected int countOfBetaArray;
    protected LinkFunctionType linkFunctionType = null;
    protected double linkParam = Double.NaN;
    protected DistributionType type = null;



    public ComputeLReduceForPesudoAndNominal(DenseRectMatrix mNRecs, Integer nTargetCategs, int nFactor1Categs,
                                             int nFactor2Categs) {

        this.nTargetCategs = nTargetCategs;
        this.nFactor1Categs = nFactor1Categs;
        this.nFactor2Categs = nFactor2Categs;
        this.mNRecs = mNRecs;

        // perform setup operations for subclasses
        nRecsOK = setup();
        // check the number of categories
        nRecsOK = nRecsOK && (nFactor1Categs > 0) && (nFactor2Categs > 0)
                && (nFactor1Categs * nFactor2Categs == nCells) && (nTargetCategs >= 2);
    }


    /**
     * Sets the maximum number of outer iterations for the fitting algorithm
     * 
     * @return the maximum number of iterations
     */
    public int setMaxIterOuter(int maxIterOuter) {
        // we can not take zero or negative value here; it has to be a positive integer!
        if (maxIterOuter > 0) {
            this.maxIterOuter = maxIterOuter;
        }
        return this.maxIterOuter;
    }


    /**
     * set the value for tolOuter
     * 
     * @param tolOuter - tolerance value
     * @return the tolerance in use
     */
    public double setTolOuter(double tolOuter) {
        if (tolOuter > 0) {
            this.tolOuter = tolOuter;
        }
        return this.tolOuter;
    }


    public int setMaxIterInner(int maxIterInner) {
        if (maxIterInner > 0) {
            this.maxIterInner = maxIterInner;
        }
        return this.maxIterInner;
    }


    public double setTolInner(double tolInner) {
        if (tolInner > 0) {
            this.tolInner = tolInner;
        }
        return this.tolInner;
    }


    public void setCountOfAlphaArray(int count) {
        this.countOfAlphaArray = count;
    }


    public void setCountOfBetaArray(int count) {
        this.countOfBetaArray = count;
    }


    public int getCountOfAlphaArray() {
        return countOfAlphaArray;
    }


    public int getCountOfBetaArray() {
        return countOfBetaArray;
    }

    public abstract boolean setup();


    /**
     * Returns the log-likelihood for the current reduced model having only main effects
     * of factors (no interaction between factors).
     * 
     * @return current loglikelihood value
     */
    public abstract double computeCurLReduced();


    /**
     * compute the score variable of the reduced model
     */
    public abstract void computeScores(double comptol, int nCategsFactor2, double[] rowAlphas, int rowAlphaOffset,
                                       double[] colBetas, int colBetaOffset, double[] cellScores, int cellScoreOffset,
                                       double[] scores, double[] workSum, int outDim);


    public abstract void computeAllFactorForWAndS();

    public abstract boolean computeAllWeightsNScores();


    public abstract boolean computeRowScores();


    public abstract void updateByRowScores();


    public abstract void updateByColScores();


    public abstract boolean computeColScores();


    /**
     * Returns the converged reduced log-likelihood, or the missing value if a subclass sets
     * compProblem. The countOf*Array values, and the zeroWeightMatIndicator, rowAlphasStar and
     * colBetasStar arrays, must be set up before calling.
     */
    public double computeLReduced(DistributionType type) {

        double result = MissingValue.getMissing();
        this.type = type;
        // Declare a few arrays and variables
        compProblem = false; // computing problem indicator
        int nPis;

        // A nominal target with k categories has k - 1 free probabilities per cell. Any other
        // distribution has one.
        if (type.equals(DistributionType.NOMINAL)) {
            nPis = nTargetCategs - 1;
        } else {
            nPis = 1;
        }

        int nAlphas = this.nFactor1Categs;
        int nBetas = this.nFactor2Categs;

        //
        // initial row and column effects
        this.rowAlphas = new double[this.getCountOfAlphaArray()];
        // Effects start at a small non-zero value instead of exactly 0.
        for (int i = 0; i < rowAlphas.length; i++) {
            rowAlphas[i] = 1e-06;
        }
        this.colBetas = new double[this.getCountOfBetaArray()];
        for (int i = 0; i < colBetas.length; i++) {
            colBetas[i] = 1e-06;
        }

        double[] prevAlphas = new double[this.getCountOfAlphaArray()];
        double[] prevBetas = new double[this.getCountOfBetaArray()];

        //
        // compute the weight and the score for initial model
        this.computeAllFactorForWAndS();

        double lReducedNew = this.computeCurLReduced();

        boolean stopOuter = false;
        this.nIterOuter = 0;
        // loop until convergence is fulfilled.
        while (!stopOuter && !compProblem) {
            //
            // reset the zero weight matrix indicators
            for (int i = 0; i < this.zeroWeightMatIndicator.length; i++) {
                // Indicators are cleared at the start of every outer pass, so each pass judges
                // zero weights afresh.
                this.zeroWeightMatIndicator[i] = false;
            }
            this.nIterOuter++;
            double lReducedOld = lReducedNew;
            //
            // compute the weight and score for each factor in score matrix
            this.computeAllWeightsNScores();
            if (this.compProblem) {
                break;
            }
            boolean stopInner = false;

            // Reset inner update array
            MathFun.lRZero(this.rowAlphasStar, 0, this.getCountOfAlphaArray());
            MathFun.lRZero(this.colBetasStar, 0, this.getCountOfBetaArray());
            int nIterInner = 0;
            //
            // Loop for row/column scores
            do {
                // Each inner pass updates rows first and then columns, so the column scores
                // reflect the row update.
                nIterInner++;
                //
                // compute row/column scores g*, h*

                this.computeRowScores();
                if (this.compProblem) {
                    break;
                }

                // update the row update
                this.updateByRowScores();

                //
                // compute the column scores after the row update
                this.computeColScores();
                if (this.compProblem) {
                    break;
                }

                // update the column update
                this.updateByColScores();

                //
                // Check the convergence
                double maxRowScores = MathFun.dMaxAbs(nAlphas * nPis, this.rowScores, 0);
                double maxColScores = MathFun.dMaxAbs(nBetas * nPis, this.colScores, 0);
                double maxMarginal = Math.max(maxRowScores, maxColScores);
                stopInner = maxMarginal <= this.tolInner;

                // check maximum allowed number of iterations
                if (nIterInner > this.maxIterInner) {
                    stopInner = true;
                }
            } while (!stopInner && !compProblem);

            double coef = 1.0;

            // The current effects are saved so that the new position is the previous position plus
            // coef times the proposed step.
            MathFun.dCopy(this.rowAlphas, prevAlphas);
            MathFun.dCopy(this.colBetas, prevBetas);

            //
            // add our updates to current location
            MathFun.dVecAdd(nAlphas * nPis, this.rowAlphas, 0, prevAlphas, 0, this.rowAlphasStar, 0, coef);
            // With coef = 1.0, the full step is taken and no step halving is applied.
            MathFun.dVecAdd(nBetas * nPis, this.colBetas, 0, prevBetas, 0, this.colBetasStar, 0, coef);

            //
            // update scores and weights for newly proposed alphasStar & betasStar
            this.computeAllFactorForWAndS();


            // Weights are refreshed for the new effects before the likelihood is evaluated.
            lReducedNew = this.computeCurLReduced();

            // stop when the likelihood decreases, keeping the previous value
            if (lReducedNew < lReducedOld) {
                stopOuter = true;
                lReducedNew = lReducedOld;
                continue;
            }

            //
            // check for convergence and max number of iterations
            stopOuter = Math.abs(lReducedNew - lReducedOld) < this.tolOuter || nIterOuter > this.maxIterOuter;
        }
        //
        // Set the output of lReduced
        if (!compProblem) {
            result = lReducedNew;
        }

        return result;
    }


    public void setGLESetting(LinkFunctionType linkFunc, double linkParam) {
        this.linkFunctionType = linkFunc;
        this.linkParam = linkParam;

    }
}
