package com.qualara.ac.tsc.model.es;

import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Obtains and stores the Exponential Smoothing Outliers.
 * 
 */
public class ESOutliers {
    private List<Integer> indexList = new ArrayList<Integer>();
    private List<Double> orgValues = new ArrayList<Double>();
    private List<Double> predictedValus = new ArrayList<Double>();
    private List<Double> probabilities = new ArrayList<Double>();

    /**
     * Constructs a ESOutliers instance.
     * 
     * @param orgYseries the time series values 
     * @param predictedYSeries the predicted values
     * @param mse the modeling error
     * @param threshold the probability threshold to identify an outlier
     * @param topN the maximum number of outliers to report
     */
    public ESOutliers(double[] orgYseries, double[] predictedYSeries, double mse, double threshold,
            int topN) {
        // On invalid input the lists stay empty and every getter returns null.
        findOutlierPoints(orgYseries, predictedYSeries, mse, threshold, topN);
    }

    /**
     * Returns null rather than an empty array when no outliers were found.
     */
    public int[] getOutlierIndexArray() {
        return changeToIntArray(indexList);
    }

    public double[] getOrgValues() {
        return changeToDoubleArray(orgValues);
    }

    public double[] getPredictedValues() {
        return changeToDoubleArray(predictedValus);
    }

    public double[] getProbalities() {
        return changeToDoubleArray(probabilities);
    }

    private void findOutlierPoints(double[] orgYseries, double[] predictedYSeries, double mse,
            double threshold, int topN) {
        // Mismatched lengths or a zero mse leave the result empty instead of dividing by zero.
        if (orgYseries == null || predictedYSeries == null
                || orgYseries.length != predictedYSeries.length || mse == 0) {
            return;
        }

        // find all outlier points
        List<Integer> outlierIndexList = new ArrayList<Integer>();
        List<Double> outlierOrgYeries = new ArrayList<Double>();
        List<Double> outlierPredictedYSeries = new ArrayList<Double>();
        List<Double> outlierNorScore = new ArrayList<Double>();
        for (int i = 0; i < predictedYSeries.length; ++i) {
            // score = (orgY - predY)^2/mse
            double absScore = (orgYseries[i] - predictedYSeries[i])
                    * (orgYseries[i] - predictedYSeries[i]) / mse;
            // A missing value in either series makes the score missing, and that point is skipped.
            if (MissingValue.isMissing(absScore)){
                continue;
            }
            // The squared standardized error is compared against a chi-square distribution with
            // one degree of freedom, so norScore is a probability in [0, 1].
            double norScore = cdf(absScore);
            if (norScore >= threshold) {
                // given this point is outlier, insert it to the outlier list
                outlierIndexList.add(i);
                outlierOrgYeries.add(orgYseries[i]);
                outlierPredictedYSeries.add(predictedYSeries[i]);
                outlierNorScore.add(norScore);
            }
        }

        // A negative topN also falls to the else branch and makes the index below out of range.
        if (outlierIndexList.size() <= topN) {
            // the current number of outliers does not exceed the number of 
            // outliers asked for, no need to sort the outliers
            this.indexList = outlierIndexList;
            this.orgValues = outlierOrgYeries;
            this.predictedValus = outlierPredictedYSeries;
            this.probabilities = outlierNorScore;
        } else {
            // sort a copy of the scores so they stay aligned with the other lists
            List<Double> sortedScores = new ArrayList<Double>(outlierNorScore);
            Collections.sort(sortedScores);
            // get the value that is related to the top-N outlier
            double value = sortedScores.get(outlierIndexList.size() - topN);
            for (int i = 0; i < outlierIndexList.size(); ++i) {
                // Ties with the cutoff are all kept, so more than topN points can be reported;
                // original time order is preserved.
                if (MathFun.compareDoubles(outlierNorScore.get(i), value) >= 0) {
                    addOutlierPoint(outlierIndexList.get(i), 
                                outlierOrgYeries.get(i),
                                outlierPredictedYSeries.get(i), 
                                outlierNorScore.get(i));
                }
            }
        }
    }

    private void addOutlierPoint(int index, double orgValue, double predictedValue,
            double probablity) {
        this.indexList.add(index);
        this.orgValues.add(orgValue);
        this.predictedValus.add(predictedValue);
        this.probabilities.add(probablity);
    }

    /**
     * Chi-square with one degree of freedom, matching a squared standardized residual.
     */
    private double cdf(double y) {
        return DistributionFunctions.cdfChi(y, 1.0);
    }

    /**
     * Returns null for an empty list so callers must handle null, not a zero-length array.
     */
    private double[] changeToDoubleArray(List<Double> valueList) {
        double[] array = null;
        if (valueList != null && valueList.size() > 0) {
            array = new double[valueList.size()];
            for (int i = 0; i < valueList.size(); ++i) {
                array[i] = valueList.get(i);
            }
        }
        return array;
    }

    private int[] changeToIntArray(List<Integer> valueList) {
        int[] array = null;
        if (valueList != null && valueList.size() > 0) {
            array = new int[valueList.size()];
            for (int i = 0; i < valueList.size(); ++i) {
                array[i] = valueList.get(i);
            }
        }
        return array;
    }
}
