/*
 * Computes a Wald chi-square test for each chosen model effect from the parameter estimates and a
 * Hessian of the fit, giving a p-value, statistic and degrees of freedom per effect. The
 * constructor negates the Hessian in place and records where each effect's parameters start and
 * how many there are, in the order of hessianEffects. compute first runs validation. Only if it
 * passes does it, for each effect, reorder the Hessian so that effect's parameters come last,
 * invert it, invert the trailing block again and form beta' times that matrix times beta. Results
 * go into three lists keyed by effect index, which the getters return after compute.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaldStats {
    private GLESettings settings = null;
    private double[] estParams = null;
    private DenseSymMatrix hessian = null;
    private DesignMatrix designMatrix = null;
    private DistributionType dType = null;
    /**
     * Number of dependent categories, set only for ordinal and nominal models. Ordinal estimates
     * begin with depCatNums - 1 extra entries, and nominal estimates form depCatNums - 1 equal
     * blocks.
     */
    private int depCatNums = -1;
    private int[] effectInds = null;
    private int[] modeledEffects = null;
    private List<Tuple2<Integer, Double>> waldStats = null;// key= dimidx, Value = wald stats
    private List<Tuple2<Integer, Double>> waldDf = null;// key= dimidx, Value = wald df
    private List<Tuple2<Integer, Double>> waldChiSquare = null;// key= dimidx, Value = wald chi-square
    private Map<Integer, Integer> hessianEffectOffset = null;// key = effectID, offset = offset param position
    private Map<Integer, Integer> hessianEffectLen = null;// key = effectID, len= parameter len for the effect.

    public WaldStats() {
    }

    public WaldStats(GLESettings settings, DesignMatrix dMatrix, double[] beta, DenseSymMatrix hessian,
            int[] hessianEffects, int[] computeEffects) {
        this.settings = settings;
        this.estParams = beta;
        this.designMatrix = dMatrix;
        this.hessian = hessian;
        // Flips the sign of the passed-in matrix itself, so the caller's Hessian stays negated
        // after construction.
        this.hessian.changeSign();
        this.modeledEffects = hessianEffects;
        dType = settings.getDistributionType();
        if (dType == DistributionType.ORDINAL || dType == DistributionType.NOMINAL) {
            depCatNums = this.designMatrix.getDepVarsCategories()[0];
        }
        waldStats = new ArrayList<>();
		waldChiSquare = new ArrayList<>();
        effectInds = computeEffects;
        // With no list given, effectInds takes the leading entries of hessianEffects, one fewer
        // when there is an intercept, because startPos stays 0.
        if(effectInds == null) {
            int effectsCount = hessianEffects.length;
            int startPos = 0;
            if (settings.isIntercept()) {
                effectsCount -= 1;
            }
            effectInds = new int[effectsCount];
            System.arraycopy(this.modeledEffects, startPos, effectInds, 0, effectInds.length);
        }
        hessianEffectLen = new HashMap<>();
        hessianEffectOffset = new HashMap<>();
        waldDf = new ArrayList<>();
        int offset = 0;
        // Offsets accumulate in hessianEffects order. For example, effects {0,2,4} with 1, 3 and 2
        // parameters start at 0, 1 and 4.
        for (int i = 0; i < this.modeledEffects.length; i++) {
            int effInd = this.modeledEffects[i];
            int effLen = this.designMatrix.getFactorTables().getNParams4Effect(effInd);
            hessianEffectOffset.put(effInd, offset);
            offset += effLen;
            hessianEffectLen.put(effInd, effLen);
        }
    }

    /**
     * Passes only when three checks hold: each tested effect is among the modeled ones, estParams
     * matches the Hessian's size, and the effects' parameter count, adjusted for the response
     * type, equals estParams.length.
     */
    private boolean validation() {
        boolean ret = true;
        for (int i = 0; i < effectInds.length; i++) {
            boolean found = false;
            for (int ind : this.modeledEffects) {
                if (ind == effectInds[i]) {
                    found = true;
                }
            }
            if (!found) {
                ret = false;
            }
        }
        if (ret && this.estParams.length != this.hessian.getNRows()) {
            ret = false;
        }
        if (ret) {
            int paraLen = 0;
            for (int ind : this.modeledEffects) {
                paraLen += this.designMatrix.getFactorTables().getNParams4Effect(ind);
            }
            // Example: effect lengths summing to 4 with 3 categories need 6 estimates for ordinal
            // (two leading entries) and 8 for nominal (two blocks of 4).
            if (dType == DistributionType.ORDINAL) {
                paraLen += depCatNums - 1;
            } else if (dType == DistributionType.NOMINAL) {
                paraLen = paraLen * (depCatNums - 1);
            }
            if (paraLen != this.estParams.length) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Does nothing when validation fails, which leaves all three lists empty.
     */
    public void compute() {

        if (validation()) {
            for (int i = 0; i < effectInds.length; i++) {
                // After reordering, the tested effect's parameters occupy the last rows, so the
                // trailing block of the inverse is that effect's block.
                DenseSymMatrix hessianReorder = getReOrderedHessian(hessian, effectInds[i]);
                double[] diagHr = new double[hessianReorder.getNRows()];
                if (hessianReorder.getNRows() == 1) {
                    hessianReorder.getDiagonal(diagHr);
                } else {
                    hessianReorder.getNCheckDiagonal(diagHr, settings.getOptSettings().getCompTol());
                }
                DenseSymMatrix hessianReorderInv = new DenseSymMatrix(hessianReorder.getNRows());
                hessianReorder.cholInverse(diagHr, settings.getOptSettings().getCompTol(), hessianReorderInv);
                hessianReorder.resize(0);
                hessianReorder = hessianReorderInv;
                double[] effectBeta = getBetaForEffect(effectInds[i]);
                DenseSymMatrix hessianInv22 = getHessianInv22ForEffect(hessianReorder, effectInds[i]);
                int effectLen = hessianEffectLen.get(effectInds[i]);
                if (settings.getDistributionType() == DistributionType.NOMINAL) {
                    effectLen = effectLen * (depCatNums - 1);
                }
                double[] diagH22 = new double[hessianInv22.getNRows()];
                if (hessianInv22.getNRows() == 1) {
                    hessianInv22.getDiagonal(diagH22);
                } else {
                    hessianInv22.getNCheckDiagonal(diagH22, settings.getOptSettings().getCompTol());
                }
                DenseSymMatrix hInv22Inv = new DenseSymMatrix(hessianInv22.getNRows());
                hessianInv22.cholInverse(diagH22, settings.getOptSettings().getCompTol(), hInv22Inv);
                // diagH22 is refilled from the block's diagonal before the block is replaced by
                // its inverse. df counts the positive entries, so a parameter whose diagonal entry
                // is zero or negative adds no degree of freedom.
                diagH22 = hessianInv22.getDiagonal();
                hessianInv22.resize(0);
                hessianInv22 = hInv22Inv;
                int df = 0;
                for (int t = 0; t < diagH22.length; t++) {
                    if (diagH22[t] > 0) {
                        df++;
                    }
                }
                // The Wald statistic is effectBeta' times the inverted block times effectBeta.
                double waldStatistics = hessianInv22.computeVSV(effectBeta);
                double pValue = 1.0;
				double chiSquare = Double.NaN;
                if (df > 0) {
					// This stores the statistic itself, and the p-value comes from its chi-square cdf.
					chiSquare = waldStatistics;
                    pValue = DistributionFunctions.cdfChi(waldStatistics, df);
                    // A missing CDF value gives a p-value of 0. Otherwise the p-value is the upper
                    // tail, 1 minus the CDF. With df of 0 the p-value stays 1 and the chi-square
                    // stays NaN.
                    if (MissingValue.isMissing(pValue)) {
                        pValue = 0.0;
                    } else {
                        pValue = 1.0 - pValue;
                    }
                }
                waldStats.add(new Tuple2<Integer, Double>(effectInds[i], pValue));
				waldChiSquare.add(new Tuple2<Integer, Double>(effectInds[i], chiSquare));
                waldDf.add(new Tuple2<Integer, Double>(effectInds[i], (double) df));
            }
        }
    }

    public List<Tuple2<Integer, Double>> getWaldStats() {
        return this.waldStats;
    }

	public List<Tuple2<Integer, Double>> getWaldChiSquare() {
        return this.waldChiSquare;
    }
    /**
     * Gathers the effect's estimates in the same order as the trailing rows of the reordered
     * Hessian. Ordinal skips the depCatNums - 1 leading estimates. Nominal takes the effect's
     * slice from each equal block: with 3 categories and 8 estimates (blocks of 4), an effect at
     * offset 1 with length 2 gives indices 1, 2, 5 and 6.
     */
    private double[] getBetaForEffect(int index) {
        if (this.estParams != null) {
            int len = hessianEffectLen.get(index);
            int pos = hessianEffectOffset.get(index);
            double[] beta = null;
            if (dType == DistributionType.ORDINAL) {
                beta = new double[len];
                System.arraycopy(estParams, pos + depCatNums - 1, beta, 0, beta.length);
            } else if (dType == DistributionType.NOMINAL) {
                beta = new double[len * (depCatNums - 1)];
                for (int i = 0; i < depCatNums - 1; i++) {
                    System.arraycopy(estParams, pos + i * (estParams.length / (depCatNums - 1)), beta, i * len, len);
                }
            } else {
                beta = new double[len];
                System.arraycopy(estParams, pos, beta, 0, beta.length);
            }

            return beta;
        }

        return null;
    }

    /**
     * Copies the trailing square block out of the inverted reordered Hessian. The block is as wide
     * as the effect's parameter count, times depCatNums - 1 for nominal.
     */
    private DenseSymMatrix getHessianInv22ForEffect(DenseSymMatrix hessianInv, int index) {
        if (hessianInv != null) {
            int rows = hessianEffectLen.get(index);
            if (settings.getDistributionType() == DistributionType.NOMINAL) {
                depCatNums = this.designMatrix.getDepVarsCategories()[0];
                rows = hessianEffectLen.get(index) * (depCatNums - 1);
            }
            DenseSymMatrix hessian22 = new DenseSymMatrix(rows);
            int changeStart = hessianInv.getNRows() - hessian22.getNRows();
            for (int i = 0; i < hessian22.getNRows(); i++) {
                for (int j = 0; j <= i; j++) {
                    hessian22.setElem(j, i, hessianInv.getElem(changeStart + j, changeStart + i));
                }
            }
            return hessian22;
        }
        return null;
    }

    /**
     * Builds a map from each new row to an old row that keeps the other parameters in order and
     * moves the effect's rows to the end, then copies the lower triangle through it. Example: with
     * 5 parameters and an effect at start 1 with length 2, new rows 0 to 4 read old rows 0, 3, 4,
     * 1, 2.
     */
    public DenseSymMatrix getReOrderedHessian(DenseSymMatrix hessian, int effectIndex) {
        DenseSymMatrix reorderMat = new DenseSymMatrix(hessian.getNRows());
        int len = hessianEffectLen.get(effectIndex);
        int start = hessianEffectOffset.get(effectIndex);
        HashMap<Integer, Integer> rows = new HashMap<>();
        // The ordinal leading rows stay at the top, and the effect's block sits after them at
        // depCatNums - 1 + start.
        if (dType == DistributionType.ORDINAL) {
            int i;
            int j = 0;
            for (i = 0; i < hessian.getNRows(); ) {
                if (i < depCatNums - 1) {
                    rows.put(i, i);
                    i++;
                    j++;
                    continue;
                }
                if (i == depCatNums - 1 + start) {
                    i = i + len;
                    continue;
                } else {
                    rows.put(j, i);
                    i++;
                    j++;
                }

            }
            for (i = j; i < hessian.getNRows(); i++) {
                rows.put(i, start + i - j + depCatNums - 1);
            }
        } else if (dType == DistributionType.NOMINAL) {
            int i;
            int j = 0;
            int paramSize = this.estParams.length / (depCatNums - 1);
            for (int k = 0; k < (depCatNums - 1); k++) {
                for (i = 0; i < paramSize; ) {
                    if (i == start) {
                        i = i + len;
                    } else {
                        rows.put(j, i + k * paramSize);
                        i++;
                        j++;
                    }

                }
            }

            // The nested loops place len rows for each block, so this outer loop fills all
            // remaining rows in a single pass.
            for (i = j; i < hessian.getNRows(); ) {
                for (int k = 0; k < (depCatNums - 1); ++k) {
                    for (int t = 0; t < len; t++) {
                        rows.put(i, start + t + k * paramSize);
                        i++;
                    }
                }
            }

        } else {
            int i;
            int j = 0;
            for (i = 0; i < hessian.getNRows(); ) {
                if (i == start) {
                    i += len;
                } else {
                    rows.put(j, i);
                    i++;
                    j++;
                }
            }
            for (i = j; i < hessian.getNRows(); i++) {
                rows.put(i, start + i - j);
            }
        }
        for (int i = 0; i < hessian.getNRows(); i++) {
            for (int j = 0; j <= i; j++) {
                reorderMat.setElem(i, j, hessian.getElem(rows.get(i), rows.get(j)));
            }
        }
        return reorderMat;
    }

    public List<Tuple2<Integer, Double>> getWaldDf() {
        return this.waldDf;
    }

}
