/*
 * Turns precomputed univariate and bivariate statistics into data-preparation decisions under the
 * BDPSettings given at construction. These decisions are equal-frequency cut points, missing-value
 * imputation rules, supervised category merge rules, and feature-selection flags from test
 * p-values. The settings object is the only shared state; each method reads it and its argument
 * statistics and builds a new result. Each imputation method fills one of four slots in
 * MissingImputingRule according to the scale/category pairing and leaves the others null.
 */
package com.qualara.ac.descriptives.bdp;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.settings.BDPSettings;
import com.qualara.ac.descriptives.statistics.bivariate.CatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;
import com.qualara.ac.descriptives.statistics.test.FTest;
import com.qualara.ac.descriptives.statistics.test.TTest;
import com.qualara.ac.descriptives.statistics.univariate.Percentile;
import com.qualara.ac.descriptives.statistics.univariate.PercentileList;
import com.qualara.ac.descriptives.transformationrules.BinningRule;
import com.qualara.ac.descriptives.transformationrules.MissingImputingRule;
import com.qualara.ac.descriptives.transformationrules.SupervisedMergeRule;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.Map;

public class BDPAlgorithms {

    private BDPSettings bdpSettings;

    /**
     * Tolerance for single interval percentile checking
     */
    private final static double BINNING_TOL = 0.0;

    public BDPAlgorithms(BDPSettings bdpSettings) {
        this.bdpSettings = bdpSettings;
    }

    /**
     * Get end-point of different bins for Equal Frequency binning.
     * <p>
     * If maxDecimalNum is provided (not -1), then all percentile values are aligned by
     * the number of maxDecimalNum.
     *
     * @param percentiles   the PercentileList of the field
     * @param maxValue      the value used to drop possibly empty bins
     * @param maxDecimalNum maximum decimal number in the field values
     * @return a list of cut points
     */
    public BinningRule handleEFBinning(PercentileList percentiles, double maxValue, int maxDecimalNum) {
        BinningRule cutPoints = new BinningRule();
        // The percentages in the settings choose which percentiles become candidate cut points.
        PercentileList percts = percentiles.getPercentiles(bdpSettings.getPercentages4EFBinning());

        for (Percentile perct : percts) {
            // -1 means no decimal alignment, so the raw percentile value is used.
            if(maxDecimalNum == -1) {
                cutPoints.add(perct.getValue());
                continue;
            }

            cutPoints.add(DEUtility.alignCutPoints(perct.getValue(), maxDecimalNum));
        }
        // Tied percentiles give repeated cut points, which are removed before bins judged empty
        // against maxValue are dropped.
        cutPoints.removeRepeatedValues();
        cutPoints.removePossibleEmptyBins(maxValue, BINNING_TOL);

        return cutPoints;
    }

    public MissingImputingRule getScaByScaMissingRule(ScaBivStat stat) {
        MissingImputingRule result = null;

        // Both covariance and first variance must be present; otherwise the method returns null.
        if (!MissingValue.isMissing(stat.getCovariance()) && !MissingValue.isMissing(stat.getFirstVariance())) {
            double beta1;
            // A near-zero variance gives slope 0, so the imputed value becomes the second mean.
            if (stat.getFirstVariance() > 1e-14) {
                beta1 = stat.getCovariance() / stat.getFirstVariance();
            } else {
                beta1 = 0.0;
            }

            // Least-squares line of the second variable on the first through both means, e.g.
            // means 2 and 10, covariance 6, variance 3 give beta1 2 and beta0 6.
            double beta0 = stat.getSecondMean() - beta1 * stat.getFirstMean();
            result = new MissingImputingRule(new MissingImputingRule.ScaByScaRule(beta1, beta0), null, null, null);
        }

        return result;
    }

    public MissingImputingRule getScaByCatMissingRule(ScaByCatBivStat stat) {
        int size = stat.getUniStatByCatList().size();
        Map<Integer, UniStatByCat> uniStatByCatMap = new HashMap<Integer, UniStatByCat>(size);
        // i is the category's position in the list and advances even for skipped categories, so
        // map keys stay category indexes.
        int i = 0;

        for (UniStatByCat uniStat : stat.getUniStatByCatList()) {
            if(uniStat.getWeight() > 0) {
                // Zero-weight categories are left out; a missing or near-zero variance is replaced
                // by 1e-11 while keeping weight and mean.
                if(!MissingValue.isMissing(uniStat.getVariance()) && uniStat.getVariance() > 1e-14) {
                    uniStatByCatMap.put(i, uniStat);
                } else {
                    uniStatByCatMap.put(i, new UniStatByCat(uniStat.getWeight(), uniStat.getMean(), 1e-11));
                }
            }

            i++;
        }

        MissingImputingRule result = new MissingImputingRule(null,
                new MissingImputingRule.ScaByCatRule(uniStatByCatMap),
                null, null);

        return result;
    }

    public MissingImputingRule getCatByScaMissingRule(ScaByCatBivStat stat, double seed) {
        int numCats = stat.getUniStatByCatList().size();
        Map<Integer, Double> valueMap = new HashMap<Integer, Double>(numCats);

        String imputMethod = bdpSettings.getImputMethodForCatTarget();

        // "meanMode" maps each category index to its mean and passes a missing value; any other
        // method passes a null map and the seed instead.
        if(imputMethod.equals("meanMode")) {
            int i = 0;
            for (UniStatByCat uniStat : stat.getUniStatByCatList()) {
                // Categories with a missing mean get no entry, but the counter still advances.
                if (!MissingValue.isMissing(uniStat.getMean())) {
                    valueMap.put(i, uniStat.getMean());
                }
                i++;
            }

            MissingImputingRule result = new MissingImputingRule(null, null, new MissingImputingRule.CatByScaRule(valueMap, MissingValue.getMissing(), stat), null);

            return result;
        } else {
            MissingImputingRule result = new MissingImputingRule(null, null, new MissingImputingRule.CatByScaRule(null, seed, stat), null);
            return result;
        }
    }

    public MissingImputingRule getCatByCatMissingRule(Crosstabulation stat, double seed) {
        int targetNumCats = stat.getNumRows();
        int inputNumCats = stat.getNumCols();

        Map<Integer, Integer> valueMap = new HashMap<Integer, Integer>(targetNumCats);

        String imputMethod = bdpSettings.getImputMethodForCatTarget();
        if(imputMethod.equals("meanMode")) {
            // For each target row the column with the largest positive count is chosen; ties keep
            // the first column, and rows with no positive count get no entry.
            for (int i = 0; i < targetNumCats; i++) {
                int maxj = -1;
                double maxDist = Double.NEGATIVE_INFINITY;

                for (int j = 0; j < inputNumCats; j++) {
                    double catFreq = stat.get(i, j);
                    if(catFreq > 0 && catFreq > maxDist) {
                        maxDist = stat.get(i, j);
                        maxj = j;
                    }
                }

                if (maxj != -1) {
                    valueMap.put(i, maxj);
                }
            }

            return new MissingImputingRule(null, null, null, new MissingImputingRule.CatByCatRule(valueMap, MissingValue.getMissing(), stat));
        }

        return new MissingImputingRule(null, null, null, new MissingImputingRule.CatByCatRule(null, seed, stat));
    }


    public SupervisedMergeRule getScaByCatSupervisedMergeRule(ScaByCatBivStat bivStat,
                                                              MeasureLevel predictorMeasure,
                                                              boolean isMissTreated) {

        // A new SupervisedMerge is built on each call from the settings' p-value and maximum
        // category count.
        SupervisedMerge supMerge = new SupervisedMerge(bdpSettings.getSupMergingPValue(), bdpSettings.getSupMergingMaxCats());

        return supMerge.getScaByCatSupervisedMergeRule(bivStat.getUniStatByCatList(), predictorMeasure, isMissTreated);
    }

    public SupervisedMergeRule getCatByCatSupervisedMergeRule(CatBivStat bivStat,
                                                              MeasureLevel targetMeasure,
                                                              MeasureLevel predictorMeasure,
                                                              boolean isMissTreated) {

        SupervisedMerge supMerge = new SupervisedMerge(bdpSettings.getSupMergingPValue(), bdpSettings.getSupMergingMaxCats());

        return supMerge.getCatByCatSupervisedMergeRule(bivStat.getCrossTable(), targetMeasure, predictorMeasure, isMissTreated);
    }

    public boolean getCatByCatFeatureSelect(CatBivStat bivStat) {
        boolean result = false;

        ChiSquareTest test = bivStat.getPearsonChiTest();

        // True only when a test exists, its p-value is present and it exceeds the settings'
        // feature-selection cutoff; otherwise false.
        if (test != null &&
                !MissingValue.isMissing(test.getpValue()) &&
                test.getpValue() > bdpSettings.getFeaSelectionPValue()) {

            result = true;
        }


        return result;
    }

    public boolean getScaByCatFeatureSelect(ScaByCatBivStat bivStat) {
        boolean result = false;

        FTest test = bivStat.getOneWayFtest();

        if (test != null &&
                !MissingValue.isMissing(test.getpValue()) &&
                test.getpValue() > bdpSettings.getFeaSelectionPValue()) {

            result = true;
        }

        return result;
    }

    public boolean getCatByScaFeatureSelect(ScaByCatBivStat bivStat) {
        // Category-by-scale reuses the same one-way F test as scale-by-category.
        return getScaByCatFeatureSelect(bivStat);
    }

    public boolean getScaByScaFeatureSelect(ScaBivStat bivStat) {
        boolean result = false;

        // Uses the t test on the Fisher-transformed correlation, with the same p-value rule as the
        // other selectors.
        TTest test = bivStat.getFisherTransT();

        if (test != null &&
                !MissingValue.isMissing(test.getpValue()) &&
                test.getpValue() > bdpSettings.getFeaSelectionPValue()) {

            result = true;
        }

        return result;
    }
}
