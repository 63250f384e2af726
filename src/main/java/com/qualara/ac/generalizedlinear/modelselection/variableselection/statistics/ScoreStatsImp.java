/*
 * Computes a score statistic, chi-square value, degrees of freedom and p-value for each effect in
 * alleffects that is not in modeledEffects, given fitted parameters for the modeled effects. The
 * constructor scatters the modeled parameters into a full-length vector over the full design
 * matrix, leaving candidate positions at zero, optionally appends phi, and passes it to an
 * accumulator from OptAccumStatsFactory. Each updateForIterator call feeds data into that
 * accumulator, reads back the gradient and Hessian, and splits the Hessian into a modeled block, a
 * modeled-by-candidate block and a candidate block per effect. Each candidate's gradient slice is
 * then combined with the inverse of its adjusted candidate block. NOMINAL and ORDINAL targets use
 * category-dependent parameter layouts, which every extraction method mirrors.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.ac.generalizedlinear.optimizer.GLEOptAccumStats;
import com.qualara.ac.generalizedlinear.optimizer.OptAccumStatsFactory;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Score statistics for the candidate effects that are not yet in the model.
 */
public class ScoreStatsImp implements IteratorUpdatable {

    private GLESettings settings;
    private double[] modeledBeta;
    private int[] modeledEffects;
    private DesignMatrix fullEffectsDesignMatrix;
    /**
     * Every effect in the full design, modeled and candidate; the candidates are the entries that
     * do not appear in modeledEffects.
     */
    private int[] alleffects;
    /**
     * Set to 1 or 2 from the Hessian method in the constructor and passed on to the accumulator
     * factory.
     */
    private int accumStatsIndicator;
    private GLEOptAccumStats optAccumStats;
    /**
     * Maps each modeled effect id to its offset inside one per-category block of modeledBeta;
     * filled by getEffectOrderInModeledParam.
     */
    private Map<Integer, Integer> effectInModeledParamStart;
    private DistributionType type;
    /**
     * Defaults to 1 so that targetCatJ - 1 is zero for non-categorical distributions; for NOMINAL
     * and ORDINAL it becomes the first entry of getDepVarsCategories.
     */
    private int targetCatJ = 1;
    private DenseSymMatrix h11 = null;
    private DenseSymMatrix hessian;
    /**
     * Each result list holds one (candidate effect id, value) pair per candidate, in candidate
     * order, and is rebuilt on every update.
     */
    private List<Tuple2<Integer, Double>> computeScorePValue = null;
    private List<Tuple2<Integer, Double>> computeScoreStats = null;
    private List<Tuple2<Integer, Double>> computeScoreChiSquare = null;
    private List<Tuple2<Integer, Double>> scoreDf = null;

    /**
     * Leaves every field null and targetCatJ at 1; updateForIterator needs optAccumStats and the
     * result lists, which only the other constructor creates.
     */
    public ScoreStatsImp() {
    }

    /**
     * 
     * @param fullEffectDesignMatrix
     *        includes candidate Effects and modeledEffects
     * @param phi
     *        appended to the parameters when a scale or ancillary parameter is estimated by MLE
     */
    public ScoreStatsImp(GLESettings gleSetting, double[] modeledParam, int[] modeledEffects,
            DesignMatrix fullEffectDesignMatrix, int[] alleffects, HessianCompMethod hessianMethod, ArrayList<Tuple2<Integer, Integer>> rangeJ,
            double phi) {
        this.settings = gleSetting;
        this.fullEffectsDesignMatrix = fullEffectDesignMatrix;
        this.alleffects = alleffects;
        this.modeledBeta = modeledParam;
        this.modeledEffects = modeledEffects;
        this.type = settings.getDistributionType();
        if (type == DistributionType.ORDINAL || type == DistributionType.NOMINAL) {
            this.targetCatJ = fullEffectsDesignMatrix.getDepVarsCategories()[0];
        }

        // havePhi is set for NEG_BINOMIAL with an MLE ancillary estimate, or for NORMAL,
        // INVERSE_GAUSS, GAMMA or TWEEDIE with an MLE scale estimate; phi is appended only in
        // those cases.
        boolean havePhi = false;
        if (type == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
            havePhi = true;
        }
        if (settings.getScaleParaEstType() == ScaleParaEstType.MLE
                && (type == DistributionType.NORMAL || type == DistributionType.INVERSE_GAUSS
                        || type == DistributionType.GAMMA || type == DistributionType.TWEEDIE)) {
            havePhi = true;
        }

        // redun is built from this vector before phi is appended, so its bit count covers only the
        // fixed parameters.
        double[] estParams = getFullParams();
        CCBitSet redun = getRedundent(estParams);

        // FISHER_SCORING maps to 1 and NEWTON_RAPHSON to 2; any other value, including null, falls
        // back to 1.
        if (hessianMethod == HessianCompMethod.FISHER_SCORING) {
            this.accumStatsIndicator = 1;
        }
        else if (hessianMethod == HessianCompMethod.NEWTON_RAPHSON) {
            this.accumStatsIndicator = 2;
        }
        else
            this.accumStatsIndicator = 1;

        int nParams = estParams.length;
        // Example: with 5 fixed parameters and havePhi set, estParams grows to length 6 and holds
        // phi at index 5.
        if (havePhi) {
            double[] tempEst = new double[nParams + 1];
            System.arraycopy(estParams, 0, tempEst, 0, nParams);
            estParams = tempEst;
            estParams[nParams] = phi;
        }
        ArrayList<double[]> estParamsArray = new ArrayList<>();
        estParamsArray.add(estParams);
        // A null rangeJ is replaced by a one-element list holding (1, 2).
        if (rangeJ == null) {
            rangeJ = new ArrayList<>();
            rangeJ.add(new Tuple2<>(1, 2));
        }

        this.optAccumStats = OptAccumStatsFactory.createOptAccumStats(estParamsArray, redun, settings,
                this.fullEffectsDesignMatrix, accumStatsIndicator, rangeJ, false);
        computeScorePValue = new ArrayList<>();
        computeScoreStats = new ArrayList<>();
        computeScoreChiSquare = new ArrayList<>();
        scoreDf = new ArrayList<>();
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        optAccumStats.updateForIterator(iter);
        computeAfterUpdate();
    }

    private CCBitSet getRedundent(double[] estParam) {
        // Only the input's length is used: the bit set is sized to it and every position from 0 to
        // size() - 1 is set.
        CCBitSet ret = new CCBitSet(estParam.length);
        ret.setRange(0, ret.size() - 1, true);
        return ret;
    }

    private double[] getFullParams() {
        // Must run first, because it builds effectInModeledParamStart, which the copy loop below
        // reads.
        getEffectOrderInModeledParam();
        int paramSize = fullEffectsDesignMatrix.getNFixedParameters();
        int modelParaLen = getModelParamSize(modeledEffects, fullEffectsDesignMatrix);
        double[] param = null;
        // NOMINAL holds targetCatJ - 1 consecutive blocks of paramSize; ORDINAL holds targetCatJ -
        // 1 leading values, copied from the front of modeledBeta, followed by paramSize effect
        // values; other types hold paramSize values.
        switch (type) {
        case NOMINAL:
            param = new double[(targetCatJ - 1) * paramSize];
            break;
        case ORDINAL:
            param = new double[(targetCatJ - 1) + paramSize];
            System.arraycopy(modeledBeta, 0, param, 0, targetCatJ - 1);
            break;
        default:
            param = new double[paramSize];
            break;
        }

        // Effects missing from the map keep Java's default 0.0, so candidates enter at zero.
        // Example for NOMINAL with targetCatJ 3, modelParaLen 4 and paramSize 10: an effect at
        // modelStart 1 with effStart 6 and effLen 2 copies modeledBeta[1..2] to param[6..7] and
        // modeledBeta[5..6] to param[16..17].
        for (int eff : alleffects) {
            int effStart = fullEffectsDesignMatrix.getFactorTables().getFirstParam4Effect(eff);
            int effLen = fullEffectsDesignMatrix.getFactorTables().getNParams4Effect(eff);
            Integer modelStart = effectInModeledParamStart.get(eff);
            if (modelStart != null) {
                switch (type) {
                case NOMINAL:
                    for (int i = 0; i < targetCatJ - 1; i++)
                        System.arraycopy(modeledBeta, modelStart + i * modelParaLen, param, effStart + i * paramSize, effLen);
                    break;
                case ORDINAL:
                    // Source and destination both shift by targetCatJ - 1 to step past the leading
                    // values.
                    System.arraycopy(modeledBeta, modelStart + targetCatJ - 1, param, effStart + targetCatJ - 1, effLen);
                    break;
                default:
                    System.arraycopy(modeledBeta, modelStart, param, effStart, effLen);
                }
            }
        }
        return param;
    }

    private void getEffectOrderInModeledParam() {
        // Offsets accumulate parameter counts in modeledEffects order (effStart holds a count, not
        // a start); a repeated id keeps its later offset. Example: effects [7, 2] with 3 and 1
        // parameters map to {7: 0, 2: 3}.
        effectInModeledParamStart = new HashMap<>();
        int start = 0;
        for (int i = 0; i < modeledEffects.length; i++) {
            int effStart = fullEffectsDesignMatrix.getFactorTables().getNParams4Effect(modeledEffects[i]);
            effectInModeledParamStart.put(modeledEffects[i], start);
            start += effStart;
        }
    }

    private void computeAfterUpdate() {
        // finishComputations must run before the Hessian and gradient are read.
        optAccumStats.finishComputations();
        hessian = optAccumStats.getHessian();
        double[] grand = optAccumStats.getGradient();
        // Back-transformation precedes every block and gradient extraction below, so those read
        // the arrays as backTransform leaves them; bits 1 and 3 of the four-bit indicator are set.
        if (settings.isTransformEffects()) {
            CCBitSet indicator = new CCBitSet(4);
            indicator.set(1, true);
            indicator.set(3, true);
            GLEUtility.backTransform(indicator, optAccumStats.getEstParams(), grand, hessian, null, settings,
                    fullEffectsDesignMatrix.computeScaleMatrix(), fullEffectsDesignMatrix.ComputeScaleMatrixInv());
        }

        h11 = getHession11(hessian, modeledEffects, fullEffectsDesignMatrix, targetCatJ, type);
        Map<Integer, DenseRectMatrix> hessian21 = new HashMap<>();
        Map<Integer, DenseSymMatrix> hessian22 = new HashMap<>();
        // Candidates keep alleffects order. The sizing assumes each modeled effect appears exactly
        // once in alleffects: a modeled effect absent from alleffects overflows this array, and
        // one listed twice leaves trailing 0 entries.
        int[] candidateEff = new int[alleffects.length - modeledEffects.length];
        int t = 0;
        for (int i = 0; i < alleffects.length; i++) {
            boolean find = false;
            for (int j = 0; j < modeledEffects.length; j++) {
                if (alleffects[i] == modeledEffects[j]) {
                    find = true;
                    break;
                }
            }
            if (find == false) {
                candidateEff[t] = alleffects[i];
                t++;
            }
        }
        fillComputeMatrix(hessian, hessian21, hessian22, modeledEffects, candidateEff, fullEffectsDesignMatrix, targetCatJ, type);
        DenseSymMatrix inversH11 = new DenseSymMatrix(h11.getNRows());
        double[] diagonal = new double[h11.getNRows()];
        // With more than one row, the diagonal comes from getNCheckDiagonal using the settings
        // tolerance; a 1x1 block uses its diagonal directly.
        if (h11.getNRows() > 1) {
            h11.getNCheckDiagonal(diagonal, settings.getTolerance());
        }
        else {
            diagonal = h11.getDiagonal();
        }
        // The inverted modeled block is shared by every candidate's computeJ22 call.
        h11.cholInverse(diagonal, settings.getOptSettings().getCompTol(), inversH11);
        Map<Integer, double[]> graindentStat = getGraindent(grand, candidateEff, targetCatJ, fullEffectsDesignMatrix, type);
        // Clearing drops the previous update's entries, so the lists describe only the latest
        // pass.
        computeScoreStats.clear();
        computeScoreChiSquare.clear();
        computeScorePValue.clear();
        scoreDf.clear();
        for (int index = 0; index < candidateEff.length; index++) {
            int ind = candidateEff[index];
            double[] effGradient = graindentStat.get(ind);
            DenseRectMatrix effHessian21 = hessian21.get(ind);
            DenseSymMatrix effHessian22 = hessian22.get(ind);
            // One-element array used as an out-parameter, which computeJ22 fills with the degrees
            // of freedom.
            int[] df = new int[1];
            DenseSymMatrix J22 = computeJ22(inversH11, effHessian21, effHessian22, df);
            // When df is 0 these defaults are kept: p-value 1.0 and NaN for the chi-square and the
            // score; each candidate still gets one entry in every list.
            double pValue = 1.0;
            double chisquare = Double.NaN;
            double scoreStats = Double.NaN;
            if (df[0] > 0) {

                // J22 is the inverse that computeJ22 returns, so this quadratic form pairs the
                // candidate's gradient slice with that inverse.
                scoreStats = J22.computeVSV(effGradient);
                // A missing score statistic or chi-square CDF gives a p-value of 1.0, so that
                // candidate can never look significant.
                if (MissingValue.isMissing(scoreStats)) {
                    pValue = 1.0;
                }
                else {
                    // chisquare holds the score statistic itself; the p-value is the complement
                    // of the chi-square CDF at it.
                    chisquare = scoreStats;
                    // Example: a score of 3.84 with df 1 gives a CDF near 0.95 and a p-value near
                    // 0.05.
                    double cdf = DistributionFunctions.cdfChi(scoreStats, df[0]);
                    if (MissingValue.isMissing(cdf))
                        pValue = 1.0;
                    else
                        pValue = 1.0 - cdf;
                }
            }
            computeScorePValue.add(new Tuple2<>(ind, pValue));
            computeScoreChiSquare.add(new Tuple2<>(ind, chisquare));
            computeScoreStats.add(new Tuple2<>(ind, scoreStats));
            // Degrees of freedom are stored as a double to share the pair type of the other lists.
            scoreDf.add(new Tuple2<>(ind, (double) df[0]));
        }
    }

    /**
     * For each candidate, stores in hessian21 the modeled-by-candidate block (rows in
     * getHession11's compact modeled order, columns the candidate's parameters) and in hessian22
     * the candidate's own block, both keyed by effect id.
     */
    protected void fillComputeMatrix(DenseSymMatrix hessian, Map<Integer, DenseRectMatrix> hessian21, Map<Integer, DenseSymMatrix> hessian22,
            int[] modelEffect, int[] candidateEffect, DesignMatrix dMatrix, int targetCat, DistributionType type) {
        int modelParaLen = getModelParamSize(modelEffect, dMatrix);
        int fullParaLen = hessian.getNCols();
        int h21Rows = modelParaLen;
        // For NOMINAL, fullParaLen becomes one category block's width, so 20 columns with
        // targetCat 3 gives 10; for ORDINAL it drops the leading targetCat - 1 entries. h21Rows
        // matches the modeled block's size.
        switch (type) {
        case NOMINAL:
            h21Rows *= targetCat - 1;
            fullParaLen = fullParaLen / (targetCat - 1);
            break;
        case ORDINAL:
            fullParaLen -= (targetCat - 1);
            h21Rows += targetCat - 1;
            break;
        default:
            break;
        }
        int[] effStartInModel = getEffStartInModeled(modelEffect, dMatrix);
        for (int i = 0; i < candidateEffect.length; i++) {
            int canEffS = dMatrix.getFactorTables().getFirstParam4Effect(candidateEffect[i]);
            int canEffL = dMatrix.getFactorTables().getNParams4Effect(candidateEffect[i]);
            int col = canEffL;
            if (type == DistributionType.NOMINAL)
                col *= (targetCat - 1);

            DenseRectMatrix h21 = new DenseRectMatrix(h21Rows, col);
            // For ORDINAL, the first targetCat - 1 rows hold the leading parameters against the
            // candidate's columns.
            if (type == DistributionType.ORDINAL) {
                for (int n = 0; n < targetCat - 1; n++) {
                    for (int k = 0; k < canEffL; k++) {
                        h21.setElem(n, k, hessian.getElem(n, (targetCat - 1) + canEffS + k));
                    }
                }
            }

            for (int j = 0; j < modelEffect.length; j++) {
                int mEffS = dMatrix.getFactorTables().getFirstParam4Effect(modelEffect[j]);
                int mEffL = dMatrix.getFactorTables().getNParams4Effect(modelEffect[j]);
                int mEffMS = effStartInModel[j];
                switch (type) {
                // Row m * modelParaLen + mEffMS + q, column n * canEffL + t. Example: targetCat 3,
                // modelParaLen 4 and canEffL 2 give an 8x4 block, and category 1 of an effect at
                // offset 1 starts at row 5.
                case NOMINAL:
                    for (int n = 0; n < targetCat - 1; n++) {
                        for (int t = 0; t < canEffL; t++) {
                            for (int m = 0; m < targetCat - 1; m++) {
                                for (int q = 0; q < mEffL; q++) {
                                    h21.setElem(mEffMS + m * modelParaLen + q, n * canEffL + t,
                                            hessian.getElem(m * fullParaLen + mEffS + q, n * fullParaLen + canEffS + t));
                                }
                            }
                        }
                    }
                    break;
                case ORDINAL:
                    // The full Hessian is read at the candidate-row, modeled-column position, the
                    // transpose of the h21 position being filled.
                    for (int t = 0; t < canEffL; t++) {
                        for (int q = 0; q < mEffL; q++) {
                            h21.setElem(targetCat - 1 + mEffMS + q, t,
                                    hessian.getElem(targetCat - 1 + canEffS + t, targetCat - 1 + mEffS + q));
                        }
                    }
                    break;
                default:
                    for (int t = 0; t < canEffL; t++) {
                        for (int q = 0; q < mEffL; q++) {
                            h21.setElem(mEffMS + q, t, hessian.getElem(canEffS + t, mEffS + q));
                        }
                    }
                }
            }
            hessian21.put(candidateEffect[i], h21);
            DenseSymMatrix h22 = new DenseSymMatrix(col);
            // Only k >= j is written within the effect; for NOMINAL each category pair (n, m) gets
            // its own canEffL-sized square at rows n * canEffL and columns m * canEffL.
            for (int j = 0; j < canEffL; j++) {
                switch (type) {
                case NOMINAL:
                    for (int n = 0; n < targetCat - 1; n++) {
                        for (int k = j; k < canEffL; k++) {
                            for (int m = 0; m < targetCat - 1; m++) {
                                h22.setElem(j + n * canEffL, k + m * canEffL,
                                        hessian.getElem(n * fullParaLen + canEffS + j, m * fullParaLen + canEffS + k));
                            }
                        }
                    }
                    break;
                case ORDINAL:
                    for (int k = j; k < canEffL; k++) {
                        h22.setElem(j, k, hessian.getElem(targetCat - 1 + canEffS + j, targetCat - 1 + canEffS + k));
                    }
                    break;
                default:
                    for (int k = j; k < canEffL; k++) {
                        h22.setElem(j, k, hessian.getElem(canEffS + j, canEffS + k));
                    }
                }
            }
            hessian22.put(candidateEffect[i], h22);
        }
    }

    /**
     * Returns cumulative parameter-count offsets in modeledEff order, the same values
     * getEffectOrderInModeledParam stores in its map.
     */
    protected int[] getEffStartInModeled(int[] modeledEff, DesignMatrix dMatrix) {
        int[] ret = new int[modeledEff.length];
        int start = 0;
        for (int i = 0; i < modeledEff.length; i++) {
            int effStart = dMatrix.getFactorTables().getNParams4Effect(modeledEff[i]);
            ret[i] = start;
            start += effStart;
        }
        return ret;
    }

    /**
     * Builds the modeled parameters' Hessian block in compact order: effects are packed at
     * getEffStartInModeled offsets, NOMINAL repeats that layout per category with stride
     * modelParaLen, and ORDINAL places the targetCat - 1 leading parameters first.
     */
    protected DenseSymMatrix getHession11(DenseSymMatrix hessian, int[] modeledEff, DesignMatrix fullDMatrix, int targetCat, DistributionType type) {
        int modelParaLen = getModelParamSize(modeledEff, fullDMatrix);
        int heslen = modelParaLen;
        int fullParaLen = hessian.getNCols();
        switch (type) {
        case NOMINAL:
            heslen *= targetCat - 1;
            fullParaLen /= (targetCat - 1);
            break;
        case ORDINAL:
            heslen += (targetCat - 1);
            fullParaLen -= (targetCat - 1);
            break;
        default:
        }
        DenseSymMatrix ret = new DenseSymMatrix(heslen);
        int[] effStartInModel = getEffStartInModeled(modeledEff, fullDMatrix);
        // Upper triangle of the leading-parameter block, and below it each leading row against the
        // modeled effect columns.
        if (type == DistributionType.ORDINAL) {
            for (int i = 0; i < targetCat - 1; i++) {
                for (int j = i; j < targetCat - 1; j++) {
                    ret.setElem(i, j, hessian.getElem(i, j));
                }
            }
        }
        for (int i = 0; i < modeledEff.length; i++) {
            int iEffS = fullDMatrix.getFactorTables().getFirstParam4Effect(modeledEff[i]);
            int iEffMS = effStartInModel[i];
            int iEffL = fullDMatrix.getFactorTables().getNParams4Effect(modeledEff[i]);
            if (type == DistributionType.ORDINAL) {
                for (int n = 0; n < targetCat - 1; n++) {
                    for (int k = 0; k < iEffL; k++) {
                        ret.setElem(n, targetCat - 1 + iEffMS + k, hessian.getElem(n, targetCat - 1 + iEffS + k));
                    }
                }
            }
            // Only pairs j >= i are visited, which fills the upper side of the block across
            // effects.
            for (int j = i; j < modeledEff.length; j++) {
                int jEffS = fullDMatrix.getFactorTables().getFirstParam4Effect(modeledEff[j]);
                int jEffL = fullDMatrix.getFactorTables().getNParams4Effect(modeledEff[j]);
                int jEffMS = effStartInModel[j];
                switch (type) {
                case NOMINAL:
                    for (int n = 0; n < targetCat - 1; n++) {
                        for (int t = 0; t < iEffL; t++) {
                            for (int m = 0; m < targetCat - 1; m++) {
                                for (int q = 0; q < jEffL; q++) {
                                    ret.setElem(n * modelParaLen + iEffMS + t, m * modelParaLen + jEffMS + q,
                                            hessian.getElem(iEffS + n * fullParaLen + t, jEffS + m * fullParaLen + q));
                                }
                            }
                        }
                    }
                    break;
                case ORDINAL:
                    for (int t = 0; t < iEffL; t++) {
                        for (int q = 0; q < jEffL; q++) {
                            ret.setElem(targetCat - 1 + iEffMS + t, targetCat - 1 + jEffMS + q,
                                    hessian.getElem(targetCat - 1 + iEffS + t, targetCat - 1 + jEffS + q));
                        }
                    }
                    break;
                default:
                    for (int t = 0; t < iEffL; t++) {
                        for (int q = 0; q < jEffL; q++) {
                            ret.setElem(iEffMS + t, jEffMS + q, hessian.getElem(iEffS + t, jEffS + q));
                        }
                    }
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Slices the gradient per candidate to match its hessian22 block. NOMINAL takes targetCat - 1
     * slices spaced getNFixedParameters apart; ORDINAL skips the targetCat - 1 leading entries and
     * keeps only the effect's own entries.
     */
    protected Map<Integer, double[]> getGraindent(double[] grand, int[] candidate, int targetCat, DesignMatrix dMatrix,
            DistributionType type) {
        Map<Integer, double[]> grands = new HashMap<>();
        for (int i : candidate) {
            int candS = dMatrix.getFactorTables().getFirstParam4Effect(i);
            int candL = dMatrix.getFactorTables().getNParams4Effect(i);
            double[] sJ = null;
            switch (type) {
            case NOMINAL:
                sJ = new double[candL * (targetCat - 1)];
                for (int n = 0; n < targetCat - 1; n++) {
                    System.arraycopy(grand, candS + n * dMatrix.getNFixedParameters(), sJ, n * candL, candL);
                }
                break;
            case ORDINAL:
                sJ = new double[candL];
                System.arraycopy(grand, candS + targetCat - 1, sJ, 0, candL);
                break;
            default:
                sJ = new double[candL];
                System.arraycopy(grand, candS, sJ, 0, candL);
                break;
            }
            grands.put(i, sJ);
        }
        return grands;
    }

    /**
     * Adjusts the candidate block for the modeled parameters: computeRTransSR combines the modeled
     * inverse with hessian21, and the loop subtracts that result from hessian22 element by
     * element, indexing I22mat by J22mat's length. The inverse of the difference is returned, not
     * the difference itself.
     */
    private DenseSymMatrix computeJ22(DenseSymMatrix hessianInv, DenseRectMatrix hessian21, DenseSymMatrix hessian22, int[] df) {
        DenseSymMatrix J22 = hessianInv.computeRTransSR(hessian21);
        double[] J22mat = J22.getMatrix();
        double[] I22mat = hessian22.getMatrix();
        double temp = 0;
        for (int t = 0; t < J22mat.length; t++) {
            temp = I22mat[t] - J22mat[t];
            J22mat[t] = temp;
        }
        df[0] = 0;
        CCBitSet redun = new CCBitSet();
        redun.clear();
        double tolerance = settings.getTolerance();
        double[] diag = null;
        int nRow = J22.getNRows();
        // Same diagonal rule as the modeled block: getNCheckDiagonal for more than one row, the
        // plain diagonal otherwise.
        if (nRow > 1) {
            diag = new double[nRow];
            J22.getNCheckDiagonal(diag, tolerance);
        }
        else {
            diag = J22.getDiagonal();
        }
        DenseSymMatrix J22Inv = new DenseSymMatrix(J22.getNRows());
        J22.cholInverse(diag, settings.getOptSettings().getCompTol(), J22Inv);
        double[] diagInv = J22Inv.getDiagonal();
        // Only strictly positive inverse diagonal entries count; an inverse diagonal of 0.5, 0 and
        // 0.2 gives df 2.
        for (int t = 0; t < diagInv.length; t++) {
            if (diagInv[t] > 0)
                df[0]++;
        }
        return J22Inv;
    }

    /**
     * Sums the parameter counts of the given effects; an empty array gives 0.
     */
    private int getModelParamSize(int[] modeledEff, DesignMatrix dMatrix) {
        int ret = 0;
        for (int i : modeledEff) {
            ret += dMatrix.getFactorTables().getNParams4Effect(i);
        }
        return ret;
    }

    public List<Tuple2<Integer, Double>> getComputeScoreStats() {
        return computeScoreStats;
    }

    /**
     * computeAfterUpdate clears and refills whichever list is held here, so a list passed in is
     * overwritten on the next update and null fails there.
     */
    public void setComputeScoreStats(List<Tuple2<Integer, Double>> computeScoreStats) {
        this.computeScoreStats = computeScoreStats;
    }

    public List<Tuple2<Integer, Double>> getComputeScoreChiSquare() {
        return computeScoreChiSquare;
    }

    public void setComputeScoreChiSquare(List<Tuple2<Integer, Double>> computeScoreChiSquare) {
        this.computeScoreChiSquare = computeScoreChiSquare;
    }

    public List<Tuple2<Integer, Double>> getScoreDf() {
        return scoreDf;
    }

    public void setScoreDf(List<Tuple2<Integer, Double>> scoreDf) {
        this.scoreDf = scoreDf;
    }

    /**
     * Holds 1 minus the chi-square CDF, or 1.0 when df is 0 or the score or CDF is missing.
     */
    public List<Tuple2<Integer, Double>> getComputeScorePValue() {
        return computeScorePValue;
    }

    /**
     * The accumulator created in the constructor and fed by every updateForIterator call.
     */
    public GLEOptAccumStats getOptAccumStats() {
        return optAccumStats;
    }

    /**
     * Returns the full Hessian from the latest update, or null before the first one.
     */
    public DenseSymMatrix getHessian() {
        return hessian;
    }

}
