/*
 * Accumulates, over one pass of records, what an optimizer needs for nominal regression: the
 * log-likelihood kernel, its gradient and a packed lower-triangle Hessian, plus good/bad record
 * counts and the range of predicted probabilities. The constructor fixes the layout as one block
 * of nRowsSM parameters for each response category but the last, and builds one LogLikeFunc, or
 * one per parameter vector when accumStatsIndicator is 3. updateForIterator resets counters, feeds
 * each record to update, then copies kernel values into objFun or objFunSHValues. Indicators 1 and
 * 2 add gradient and Hessian, 4 only the gradient, and 3 only kernels for several vectors.
 */
package com.qualara.ac.generalizedlinear.optimizer;

import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFunc;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Nominal Regression Optimization Accumulated Statistics for OptComp.
 * 
 */
public class GLENomRegOptAccumStats extends GLEOptAccumStats
{
    private static final long serialVersionUID = -1300850687799096340L;
    private GLESettings settings = null;
    private YAdapter yAdapter = null;
    /**
     * Scale parameter: the fixed value when scale estimation is FIXED, otherwise 1.0. It
     * initializes each LogLikeFunc and divides every gradient and Hessian contribution.
     */
    private double phi = 1.0;

    /**
     * Set of parameter indices that take part; gradient and Hessian entries outside it get nothing
     * added.
     */
    private CCBitSet redun = null;
    private DesignMatrix designMatrix = null;
    private LogLikeFunc logLikeFunc = null;
    /**
     * One kernel accumulator per parameter vector, used only when accumStatsIndicator is 3;
     * otherwise logLikeFunc is used alone.
     */
    private ArrayList<LogLikeFunc> logLikeFuncList = null;
    private DistributionType distType = null;
    private LinkFunctionType linkType = null;
    private double param = 0.0;
    /**
     * Level count of the first dependent variable, or -1 when the design matrix reports none; it
     * sizes the probability array in update.
     */
    private int dependNumCats = 0;
    /**
     * Number of parameter blocks, one for each response category except the last.
     */
    private int nRowsSB;
    /**
     * Parameters per block, taken from the design matrix's fixed-parameter count; block i starts
     * at index nRowsSM*i.
     */
    private int nRowsSM;
    /**
     * Candidate parameter vectors; the first also serves as estParams and sets nEstParams.
     */
    private ArrayList<double[]> estParamsArray = null;

    /**
     * Scratch buffers that expandRowX fills for each record with the indices and values of the
     * row's nonzero design entries; sized to the fixed-effect count and reused across records.
     */
    private int[] nonZeroInds = null;
    private double[] nonZeroVals = null;
    
    public GLENomRegOptAccumStats()
    {
    }

    public GLENomRegOptAccumStats(ArrayList<double[]> estParamsArray, CCBitSet redun,
            GLESettings settings, DesignMatrix designMatrix, int accumStatsIndicator) {
        // The parameter count comes from the first vector, so all vectors in the list are expected
        // to share its length.
        super(estParamsArray.get(0).length, accumStatsIndicator);
        this.estParams = estParamsArray.get(0);
        this.estParamsArray = estParamsArray;
        this.redun = redun;
        this.accumStatsIndicator = accumStatsIndicator;
        this.settings = settings;
        this.designMatrix = designMatrix;
        this.distType = this.settings.getDistributionType();
        this.linkType = this.settings.getLinkFunctionType();
        this.param = this.settings.getDistParam();
        int[] depCats = designMatrix.getDepVarsCategories();
        if (depCats != null && depCats.length > 0)
            dependNumCats = depCats[0];
        else
            dependNumCats = -1;
        // With 4 response levels and 3 fixed parameters there are 3 blocks of 3, giving 9
        // parameters and a 9x9 Hessian.
        this.nRowsSB = dependNumCats - 1;
        this.nRowsSM = designMatrix.getNFixedParameters();
        // The adapter is built with the first vector; in mode 3 each vector is passed to
        // computeProbArrForNominal explicitly instead.
        yAdapter = new YAdapter(settings, designMatrix, this.estParams);

        if (accumStatsIndicator == 3) {
            objFunSHValues = new double[estParamsArray.size()];
            logLikeFuncList = new ArrayList<LogLikeFunc>();
            for (int i = 0; i < estParamsArray.size(); i++) {
                logLikeFuncList.add(LogLikeFactory.createLogLikeFunc(distType, param,
                        linkType, -1, -1));
            }
        } else
            logLikeFunc = LogLikeFactory.createLogLikeFunc(distType, param,
                    linkType, -1, -1);

        // initialize the loglike function
        if (settings.getScaleParaEstType() == ScaleParaEstType.FIXED) {
            phi = settings.getScaleParaFixedValue();
        } else {
            phi = 1.0;
        }
        if (accumStatsIndicator == 3) {
            for (int i = 0; i < logLikeFuncList.size(); i++) {
                logLikeFuncList.get(i).initialize(phi);
            }
        } else
            logLikeFunc.initialize(phi);

        nonZeroInds = new int[designMatrix.getNFixedEffects()];
        nonZeroVals = new double[designMatrix.getNFixedEffects()];

        // Infinite starting values let the first record that reaches the trackers set each of
        // them.
        obsRespProbMin = Double.POSITIVE_INFINITY; // init
        obsRespProbMax = Double.NEGATIVE_INFINITY; // init
        compProbMin = Double.POSITIVE_INFINITY; // init
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) 
    {
        // Counters and probability trackers restart on each call; kernel totals are read back from
        // the LogLikeFunc objects after the loop.
        nGoodRecords = 0;
        nBadRecords = 0;
        obsRespProbMin = Double.POSITIVE_INFINITY; // init
        obsRespProbMax = Double.NEGATIVE_INFINITY; // init
        compProbMin = Double.POSITIVE_INFINITY; // init
        while (iter.hasNext()) {
            double[] record = iter.next();
            // update does not read this argument; frequency and regression weights come from the
            // record through yAdapter.
            double weight = 0.0;
            boolean res = update(record, weight);
            if (res)
            {
                nGoodRecords++;
            }
            else
            {
                nBadRecords++;
            }
        }

        if (accumStatsIndicator == 3) {
            for (int i = 0; i < objFunSHValues.length; i++) {
                // Kernel i belongs to parameter vector i, in the order of estParamsArray.
                objFunSHValues[i] = logLikeFuncList.get(i).getKernelValue();
            }
        } else
            objFun = logLikeFunc.getKernelValue();
    }

    public boolean update(double[] record) {
        // Only the weighted form is supported here.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean update(double[] record, double weight) {
        boolean bResult = true;

        //create X which is a representation of the design matrix without expanding the categorical inputs
        //also keep track of indices and their nonzero values in two arrays
        bResult = designMatrix.expandRowX(record,nonZeroInds, nonZeroVals,settings.isTransformEffects());//extract X matrix for current sample -- nonZeroInds and nonZeroVals 
       
        // A row that expandRowX rejects adds nothing and is counted as bad by updateForIterator.
        if (bResult) {
            int dependent = -1;
            double weightVal = 1.0;  //frequency weight
            double omega = 1.0;
            
            // One probability per response level, reused for each parameter vector in mode 3.
            double[] prob = new double[dependNumCats];

            if(accumStatsIndicator != 3)
            {
            // The response value is used directly as a level index into prob.
            dependent = (int)yAdapter.getY(record);      // index of response variable level    
            weightVal = yAdapter.getFrequencyWeight(record);
            omega = yAdapter.getRegressionWeight(record);
            
            yAdapter.computeProbArrForNominal(nonZeroInds, nonZeroVals, record, estParams, prob);               
            
            double minProb = 1.0; // init

            for (int i = 0; i < prob.length; i++) {
                if (prob[i] < minProb)
                    minProb = prob[i];
            }

            // These trackers are updated before the kernel is checked, so they also include
            // records that end up counted as bad.
            double obsRespProb = prob[dependent];
            if (obsRespProb < obsRespProbMin)
                obsRespProbMin = obsRespProb;
            if (obsRespProb > obsRespProbMax)
                obsRespProbMax = obsRespProb;
            if (minProb < compProbMin)
                compProbMin = minProb;

            double kernel = 0.0;
            
                // Adds this record's contribution to the running kernel, using only the
                // probability of the observed level.
                kernel = logLikeFunc.incrKernel(dependent, prob[dependent], weightVal, omega);

            // A missing kernel sets bResult false, so the record is counted as bad.
            if (MissingValue.isMissing(kernel)) 
            {
                bResult = false;
            } 
            }
            else
            {
                dependent = (int)yAdapter.getY(record);      // index of response variable level    
                weightVal = yAdapter.getFrequencyWeight(record);
                omega = yAdapter.getRegressionWeight(record);
                // Every vector is scored on the same record; a missing kernel for any of them
                // marks the record bad, but the other vectors still accumulate it.
                for (int i = 0; i < estParamsArray.size(); i++)
                {
                    yAdapter.computeProbArrForNominal(nonZeroInds, nonZeroVals, record, estParamsArray.get(i), prob);
                    double kernel = 0.0;
                    kernel = logLikeFuncList.get(i).incrKernel(dependent, prob[dependent], weightVal, omega);
                    if (MissingValue.isMissing(kernel)) 
                    {
                        bResult = false;
                    }
                }
            }
           
            
            // Derivatives are added only for records whose kernel was valid.
            if ((accumStatsIndicator == 1 || accumStatsIndicator == 2 || accumStatsIndicator == 4)
                    && bResult) {
                // With frequency weight 2, regression weight 1 and phi 1, coef is 2; an observed
                // category with probability 0.3 then adds 2*0.7=1.4 times each nonzero x value to
                // its block.
                double coef = weightVal * omega / phi;

                // the gradient has a nice form when using canonical links
                double param = 0.0;
                // The last category has no block, so i stops at dependNumCats-2; each term is coef
                // times (1 if i is the observed level, else 0, minus p_i).
                for (int i = 0; i < dependNumCats - 1; i++) {
                    if (dependent == i) {
                        param = coef * (1.0 - prob[i]);
                    } else {
                        param = -coef * prob[i];
                    }
                        // this is the column index in the estParam vector
                    // and gradient vector
                    for (int j = 0; j < nonZeroInds.length; j++) {
                        // Example: with nRowsSM 3, category 1 and nonzero index 2, the gradient
                        // index is 5.
                        int index = nonZeroInds[j] + nRowsSM * i; //as X is compressed, i.e., no indicator variables, the column index i doesn't correspond to the indep_ind
                        if (redun.isIn(index))
                            gradient[index] += param * nonZeroVals[j];
                    }
                }

                if (accumStatsIndicator == 1 || accumStatsIndicator == 2) {
                    // update Hessian matrix.
                    // we need to keep this matrix as a lower triangle matrix
                    int iBlock = 0;
                    int jBlock = 0;
                    int iInBlock = 0;
                    int jInBlock = 0;

                    param = 0.0;
                    // Covers each (row, col) in the lower triangle of the nRowsSB*nRowsSM square;
                    // each index splits into a block (category) and an in-block position (design
                    // column).
                    for (int row = 0; row < nRowsSB * nRowsSM; row++) {
                        for (int col = 0; col <= row; col++) {
                            iBlock = row / nRowsSM;
                            jBlock = col / nRowsSM;
                            iInBlock = row % nRowsSM;
                            jInBlock = col % nRowsSM;

                            // param depends only on the block pair, so it is recomputed only at
                            // the start of a row or column block; because col starts at 0 and each
                            // new column block starts at jInBlock 0, the cached value always
                            // matches the current blocks.
                            if (iInBlock == 0 || jInBlock == 0) {
                                if (iBlock == jBlock) {
                                    // Diagonal blocks use p_i(1-p_i), off-diagonal blocks
                                    // -p_i*p_j, both scaled by coef.
                                    param = coef * prob[iBlock]
                                            * (1.0 - prob[iBlock]);
                                } else {
                                    param = -coef * prob[iBlock]
                                            * prob[jBlock];
                                }
                            }

                            double value = 0.0;
                            // Entries outside redun add zero; the sum goes into the packed lower
                            // triangle, where (row 2, col 1) maps to 2*3/2+1 = 4, after the three
                            // entries of rows 0 and 1.
                            if (redun.isIn(row) && redun.isIn(col)) {
                                // binarySearch needs nonZeroInds sorted ascending; a negative
                                // result means the design column is zero for this record, so the
                                // entry gets nothing.
                                int iNonZero = Arrays.binarySearch(nonZeroInds,
                                        iInBlock);
                                int jNonZero = Arrays.binarySearch(nonZeroInds,
                                        jInBlock);
                                if (iNonZero >= 0 && jNonZero >= 0) {
                                    value = (nonZeroVals[iNonZero] * nonZeroVals[jNonZero])
                                            * param;
                                }
                            }
                            // lower triangle index of (row, col)
                            hessian.getMatrix()[row * (row + 1) / 2 + col] += value;
                        }
                    }
                }
            }

        }//end of pass data check for no missing   
        // True means the record was accumulated; updateForIterator turns this into the good/bad
        // counts.
        return bResult;  
    }//end of update(double[] record, double weight)
}//end of class definition
