/*
 * Accumulates, over one pass of records, the log-likelihood and optionally the gradient and packed
 * Hessian of an ordinal (cumulative-link) regression with one dependent variable. For each record
 * the design row is expanded, cumulative gammas and category probabilities come from YAdapter, and
 * the record's frequency and regression weights scale every contribution. Parameters are laid out
 * as the dependNumCats-1 thresholds first, then fixed effects at offset dependNumCats-1 plus the
 * column index. With indicator 3 it only scores several candidate parameter vectors, one
 * log-likelihood each, for step halving.
 */
package com.qualara.ac.generalizedlinear.optimizer;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFunc;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.util.List;

public class GLEOrdRegOptAccumStats extends GLEOptAccumStats {

    private static final long serialVersionUID = 4900955789478421439L;

    private final DesignMatrix designMatrix;
    private final int nFixedEffects;
    private final int dependNumCats;

    private final LinkFunction linkFunc;
    private final LogLikeFunc logLikeFunc;

    /**
     * Scale divisor applied to every weighted contribution: the configured fixed value when the
     * scale type is FIXED, otherwise 1.
     */
    private final double phi;

    private final boolean isNormalize;
    /**
     * Effect columns whose position is not in this set are left out of the gradient and Hessian,
     * so those entries stay as they started.
     */
    private final CCBitSet redun;

    /**
     * True only for indicator 3; then each record feeds one log-likelihood per candidate and
     * nothing else is accumulated.
     */
    private final boolean onlyComputeStepHalving;
    private final List<double[]> estParamsArray;
    private final LogLikeFunc[] logFuncArray;

    private final YAdapter yAdapter;

    /**
     * The first vector in estParamsArray is the one used outside step-halving mode, so the list
     * must hold at least one vector in every mode.
     */
    public GLEOrdRegOptAccumStats(List<double[]> estParamsArray, CCBitSet redun,
        GLESettings settings, DesignMatrix designMatrix, int accumStatsIndicator) {
        super(estParamsArray.get(0).length, accumStatsIndicator);
        this.accumStatsIndicator = accumStatsIndicator;
        DistributionType distType = settings.getDistributionType();
        if (settings.getScaleParaEstType() == ScaleParaEstType.FIXED) {
            phi = settings.getScaleParaFixedValue();
        } else {
            phi = 1d;
        }

        // One LogLikeFunc per candidate, in list order, so objFunSHValues[i] ends up matching
        // estParamsArray.get(i).
        if (accumStatsIndicator == 3) {
            onlyComputeStepHalving = true;
            this.estParamsArray = estParamsArray;
            nStepHalvings = estParamsArray.size();
            objFunSHValues = new double[nStepHalvings];
            logFuncArray = new LogLikeFunc[nStepHalvings];
            for (int i = 0; i < nStepHalvings; ++i) {
                LogLikeFunc func = LogLikeFactory.createLogLikeFunc(distType, MissingValue.getMissing(), null,
                    -1, -1);
                func.initialize(phi);
                logFuncArray[i] = func;
            }
        } else {
            onlyComputeStepHalving = false;
            this.estParamsArray = null;
            logFuncArray = null;
        }
        // Also passed to YAdapter below, which is built once with this first vector.
        estParams = estParamsArray.get(0);
        this.redun = redun;

        this.designMatrix = designMatrix;
        this.nFixedEffects = designMatrix.getNFixedEffects();
        this.isNormalize = settings.isTransformEffects();

        this.linkFunc = LinkFunctionFactory.createLinkFunction(settings.getLinkFunctionType());
        this.logLikeFunc = LogLikeFactory.createLogLikeFunc(distType, MissingValue.getMissing(), null,
            -1, -1);
        this.logLikeFunc.initialize(phi);

        // only 1 dep var.
        dependNumCats = designMatrix.getDepVarsCategories()[0];
        yAdapter = new YAdapter(settings, designMatrix, estParams);
    }

    /**
     * Gradient and Hessian are only added to here, so they carry whatever values they held when
     * the pass began.
     */
    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        double[] gammaArr = new double[dependNumCats - 1];
        double[] piArr = new double[dependNumCats];
        double[] der1LinkArr = new double[dependNumCats - 1];
        double[] diffDer1Arr = new double[dependNumCats];
        double[] der2LinkArr = new double[dependNumCats - 1];

        // Start values outside or at the edge of [0, 1] so the first record's probabilities
        // replace them.
        obsRespProbMin = 1;
        obsRespProbMax = 0;
        compProbMin = 1;

        int[] indArr = new int[designMatrix.getNFixedEffects() + 1]; // the last one is placed for
                                                                     // INTERCEPT.
        double[] valArr = new double[designMatrix.getNFixedEffects() + 1];

        while (iter.hasNext()) {
            double[] record = iter.next();

            // Fills indArr/valArr with column indices and values for the record; only the first
            // nFixedEffects slots are read by the effect loops below.
            designMatrix.expandRowXY(record, indArr, valArr, isNormalize, false);
            int y = (int) yAdapter.getY(record);
            double frqWgt = yAdapter.getFrequencyWeight(record);
            double regWgt = yAdapter.getRegressionWeight(record);

            // Candidates are scored with gammaArr and piArr reused per vector; the continue skips
            // the main log-likelihood, probability range and derivatives entirely.
            if (onlyComputeStepHalving) {
                int i = 0;
                for (double[] curParams : estParamsArray) {
                    yAdapter.computeGammaArrForOrdinal(indArr, valArr, record, curParams, gammaArr);
                    yAdapter.computeProbArrForOrdinal(gammaArr, piArr);
                    logFuncArray[i].incrKernel(y, piArr[y], frqWgt, regWgt);
                    i++;
                }
                continue;
            }

            yAdapter.computeGammaArrForOrdinal(indArr, valArr, record, estParams, gammaArr);
            yAdapter.computeProbArrForOrdinal(gammaArr, piArr);

            logLikeFunc.incrKernel(y, piArr[y], frqWgt, regWgt);
            updateObservedResponseProb(piArr, y);

            // gradients are only needed for indicators 1, 2 and 4.
            if ((accumStatsIndicator == 1)
                || (accumStatsIndicator == 2)
                || (accumStatsIndicator == 4)) {
                // First link derivatives at each of the dependNumCats-1 cumulative gammas; for
                // example 3 categories give two values.
                for (int i = 0; i < gammaArr.length; i++) {
                    der1LinkArr[i] = linkFunc.get1stDerivativeValue(gammaArr[i]);
                }
                computeDiffDer1Arr(der1LinkArr, diffDer1Arr);

                // Second derivatives are needed only by the Newton Hessian; for other indicators
                // der2LinkArr is not refreshed.
                if (accumStatsIndicator == 2) {
                    for (int i = 0; i < gammaArr.length; i++) {
                        der2LinkArr[i] = linkFunc.get2ndDerivativeValue(gammaArr[i]);
                    }
                }

                // Indicator 4 stops after the gradient; 1 adds the expected (Fisher) Hessian and 2
                // the observed (Newton) Hessian.
                updateGradients(frqWgt, regWgt, y, indArr, valArr, piArr, der1LinkArr, diffDer1Arr);

                if ((accumStatsIndicator == 1)
                    || (accumStatsIndicator == 2)) {

                    switch (accumStatsIndicator) {
                        case 1:
                            updateHessianByFisher(frqWgt, regWgt, indArr, valArr, piArr,
                                der1LinkArr, diffDer1Arr);
                            break;

                        case 2:
                            updateHessianByNewton(frqWgt, regWgt, y, indArr, valArr, piArr,
                                der1LinkArr, diffDer1Arr, der2LinkArr);
                            break;

                        default:
                            throw new ACException(ACMessages.INTERNAL_ERROR); // cant' be here.
                    }
                } // if is param estimation and covars estimation.
            } // if gradients are needed.
        } // foreach iterating records.

        // Read after the loop so it reflects every record; in step-halving mode the main
        // log-likelihood received no records.
        objFun = logLikeFunc.getKernelValue();

        if (onlyComputeStepHalving) {
            for (int i = 0; i < logFuncArray.length; ++i) {
                objFunSHValues[i] = logFuncArray[i].getKernelValue();
            }
        }

    }

    /**
     * Single-record updates are not supported; accumulation goes only through updateForIterator.
     */
    @Override
    public boolean update(double[] record, double weight) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean update(double[] record) {
        throw new UnsupportedOperationException();
    }

    /**
     * Tracks the smallest and largest probability given to the observed category j, and the
     * smallest probability over all categories, across the pass.
     */
    void updateObservedResponseProb(double[] piArr, int j) {

        if (piArr[j] > obsRespProbMax) {
            obsRespProbMax = piArr[j];
        }

        if (piArr[j] < obsRespProbMin) {
            obsRespProbMin = piArr[j];
        }

        for (double pi : piArr) {
            if (pi < compProbMin) {
                compProbMin = pi;
            }
        }

    }

    /**
     * Adds one record's score: the observed category j touches at most thresholds j-1 and j, plus
     * every non-redundant effect column.
     */
    void updateGradients(double f, double omega, int j, int[] indArr, double[] valArr,
        double[] piArr, double[] der1LinkArr, double[] diffDer1Arr) {

        // A record whose observed category has zero probability contributes nothing, which avoids
        // dividing by zero.
        if (piArr[j] != 0) {
            double tmp = (f * omega) / phi;

            // The lowest category has no threshold below it and the highest none above, so each
            // end updates only one threshold; for 3 categories and j = 2 only gradient[1] changes.
            if (j > 0) {
                gradient[j - 1] -= tmp * der1LinkArr[j - 1] / piArr[j];
            }

            if (j < dependNumCats - 1) {
                gradient[j] += tmp * der1LinkArr[j] / piArr[j];
            }

            double tmp2 = tmp * diffDer1Arr[j] / piArr[j];

            for (int i = 0; i < nFixedEffects; i++) {
                if (redun.isIn(dependNumCats - 1 + indArr[i])) {
                    int t = dependNumCats - 1 + indArr[i];
                    gradient[t] -= tmp2 * valArr[i];
                }
            } // foreach filtering predictor
        } // if piArr[j] != 0

    }

    /**
     * Expected-information Hessian: it sums over all categories rather than using only the
     * observed one, so it takes no y.
     */
    void updateHessianByFisher(double f, double omega, int[] indArr, double[] valArr,
        double[] piArr, double[] der1LinkArr, double[] diffDer1Arr) {

        double[] hessianArr = hessian.getMatrix();
        double tmp = (f * omega) / phi;

        // Threshold block is tridiagonal: diagonal j uses both neighbouring categories j and j+1,
        // and the off-diagonal (j-1, j) uses category j shared by the two thresholds.
        for (int j = 0; j < dependNumCats - 1; j++) {
            // update Tmm
            hessianArr[getHessianIndex(j, j)] += tmp * der1LinkArr[j] * der1LinkArr[j]
                * (1 / piArr[j] + 1 / piArr[j + 1]);

            if (j > 0) {
                hessianArr[getHessianIndex(j - 1, j)] -= tmp * der1LinkArr[j - 1] * der1LinkArr[j]
                    / piArr[j];
            }
        } // foreach (j0+1)

        // Threshold-by-effect cross terms, combining the adjacent-category differences of
        // categories j and j+1.
        for (int j = 0; j < dependNumCats - 1; j++) {
            double tmp2 = tmp * der1LinkArr[j]
                * (diffDer1Arr[j] / piArr[j] - diffDer1Arr[j + 1] / piArr[j + 1]);
            for (int k = 0; k < nFixedEffects; k++) {
                if (redun.isIn(dependNumCats - 1 + indArr[k])) {
                    double val = valArr[k];
                    int t = dependNumCats - 1 + indArr[k];
                    hessianArr[getHessianIndex(j, t)] -= tmp2 * val;
                }
            } // foreach filtering predictors
        } // foreach j1

        // Effect block uses one scalar summed over all categories, times x_i*x_j; only the lower
        // triangle is visited, with the diagonal once.
        double tmp3 = 0.0;
        for (int j = 0; j < dependNumCats; j++) {
            tmp3 += (diffDer1Arr[j] * diffDer1Arr[j]) / piArr[j];
        }
        tmp3 *= tmp;
        for (int i = 0; i < nFixedEffects; i++) {
            for (int j = 0; j <= i; j++) {
                if (redun.isIn(dependNumCats - 1 + indArr[i])
                    && redun.isIn(dependNumCats - 1 + indArr[j])) {
                    double val_i = valArr[i];
                    double val_j = valArr[j];
                    int t = dependNumCats - 1 + indArr[i];
                    int u = dependNumCats - 1 + indArr[j];
                    hessianArr[getHessianIndex(t, u)] += tmp3 * val_i * val_j;
                }
            } // foreach filtering predictor; for lower triangular matrix.
        } // foreach filtering predictor.

    }

    /**
     * Observed-information Hessian: only terms involving the observed category j and its
     * thresholds j-1 and j are updated.
     */
    void updateHessianByNewton(double f, double omega, int j, int[] indArr, double[] valArr,
        double[] piArr, double[] der1LinkArr, double[] diffDer1Arr, double[] der2LinkArr) {
        double[] hessianArr = hessian.getMatrix();
        double tmp = (f * omega) / phi;

        // Squared probability of the observed category, the common denominator below; a zero
        // probability here is not guarded as it is in updateGradients.
        double pi2 = piArr[j] * piArr[j];

        // The (j-1, j) threshold pair exists only when category j lies strictly inside, so both
        // end categories skip it.
        if (j > 0 && j < dependNumCats - 1) {
            hessianArr[getHessianIndex(j - 1, j)] -= tmp * der1LinkArr[j - 1] * der1LinkArr[j]
                / pi2;
        }
        // Update Tmm
        if (j < dependNumCats - 1) {
            hessianArr[getHessianIndex(j, j)] -= tmp * ((der2LinkArr[j] / piArr[j])
                - ((der1LinkArr[j] * der1LinkArr[j]) / pi2));
        }
        if (j > 0) {
            hessianArr[getHessianIndex(j - 1, j - 1)] -= tmp * ((-der2LinkArr[j - 1] / piArr[j])
                - ((der1LinkArr[j - 1] * der1LinkArr[j - 1]) / pi2));
        }
        if (j < dependNumCats - 1) {
            double tmp_phi = tmp
                * ((der2LinkArr[j] * piArr[j]) - (der1LinkArr[j] * diffDer1Arr[j])) / pi2;
            for (int i = 0; i < nFixedEffects; i++) {
                if (redun.isIn(dependNumCats - 1 + indArr[i])) {
                    double val = valArr[i];
                    int t = dependNumCats - 1 + indArr[i];
                    hessianArr[getHessianIndex(j, t)] += tmp_phi * val;
                }
            } // foreach filter predictor i.
        } // if... unless the // last row of t1 for ordinal regression
        if (j > 0) {
            // unless t0 for ordinal regression
            double tmp_phi = tmp
                * ((der2LinkArr[j - 1] * piArr[j]) - (der1LinkArr[j - 1] * diffDer1Arr[j])) / pi2;

            for (int i = 0; i < nFixedEffects; i++) {
                if (redun.isIn(dependNumCats - 1 + indArr[i])) {
                    double val = valArr[i];
                    int t = dependNumCats - 1 + indArr[i];
                    hessianArr[getHessianIndex(j - 1, t)] -= tmp_phi * val;
                }
            } // foreach filter predictor i.
        } // if... unless the 1st row of t0 is for ordinal regression.

        // Uses the second-derivative difference for category j, mirroring diffDer1Arr[j] on the
        // next line.
        double diff_der2 = computeDiffDer2(der2LinkArr, j);

        double diff_der1 = diffDer1Arr[j];

        // indArr need not be sorted, so t may be below u; getHessianIndex maps either order to the
        // same packed slot.
        double tmp3 = tmp * ((diff_der2 * piArr[j]) - (diff_der1 * diff_der1)) / pi2;
        for (int m = 0; m < nFixedEffects; m++) {
            for (int n = 0; n <= m; n++) {
                if (redun.isIn(dependNumCats - 1 + indArr[m])
                    && redun.isIn(dependNumCats - 1 + indArr[n])) {
                    double val_m = valArr[m];
                    double val_n = valArr[n];
                    int t = dependNumCats - 1 + indArr[m];
                    int u = dependNumCats - 1 + indArr[n];
                    hessianArr[getHessianIndex(t, u)] -= tmp3 * val_m * val_n;
                }
            } // 2. for lower-triangular matrix.
        } // foreach filtering predictor.
    }

    /**
     * Turns the dependNumCats-1 threshold derivatives d into per-category differences: for d = [a,
     * b] with 3 categories the result is [a, b-a, -b].
     */
    void computeDiffDer1Arr(double[] der1LinkArr, double[] diffDer1Arr) {
        // The output must have exactly one more slot than the input, matching categories versus
        // thresholds.
        if (der1LinkArr.length != diffDer1Arr.length - 1) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        for (int i = 0; i < diffDer1Arr.length; i++) {
            if (i == 0) {
                diffDer1Arr[i] = der1LinkArr[i];
            } else if (i == diffDer1Arr.length - 1) {
                diffDer1Arr[i] = -der1LinkArr[i - 1];
            } else {
                diffDer1Arr[i] = der1LinkArr[i] - der1LinkArr[i - 1];
            }
        }
    }

    /**
     * Same difference rule as computeDiffDer1Arr for the single category j; j must be below
     * dependNumCats.
     */
    double computeDiffDer2(double[] der2LinkArr, int j) {
        double diff_der2;

        if (j == 0) {
            diff_der2 = der2LinkArr[j];
        } else if (j == dependNumCats - 1) {
            diff_der2 = -der2LinkArr[j - 1];
        } else {
            diff_der2 = der2LinkArr[j] - der2LinkArr[j - 1];
        }

        return diff_der2;
    }

    /**
     * Packed lower-triangular index, row by row, symmetric in its arguments: (3, 1) and (1, 3)
     * both give 3*4/2+1 = 7, and (0, 0) gives 0.
     */
    int getHessianIndex(int iRow, int jCol) {
        int index;
        if (iRow >= jCol) {
            index = (iRow * (iRow + 1)) / 2 + jCol;
        } else {
            index = (jCol * (jCol + 1)) / 2 + iRow;
        }
        return index;
    }
}
