/*
 * Merges the statistics and summaries of several PIAnalyzer passes and turns them into one
 * normalized importance value per predictor. The caller constructs it with the sorted predictor
 * names and the target, adds each pass's PIStatistics and PIAnalysisSummary, calls
 * computePIValues, and then reads getPIValues. Averages from each pass are recombined as means
 * weighted by pair count. For each predictor and output class, the mixed-pair variance is divided
 * by the output's variance. These ratios are averaged over classes and scaled so that the
 * predictors sum to one.
 */
package com.qualara.ac.pi.evaluation;

import com.qualara.ac.acmetadata.Variable;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class PICalculator {

    private static final Logger log = Logger.getLogger(PICalculator.class);

    // ordered predictor name
    ArrayList<String> predictorNames = null;

    // model target
    private Variable target = null;

    // statistics data collected in all mappers.
    ArrayList<PIStatistics> allStatistics = new ArrayList<PIStatistics>();
    PIStatistics mergedStatistics = null;
    PIAnalysisSummary mergedSummary = null;

    // predictors number and target number
    private int fM = 0; private int fR = 0;

    // pi values
    private PIValues piValues = null;

    /**
     * predictorNames must be in the order of the averageY1Y3 rows, which is the order
     * PIAnalyzer.getPredictorNames gives. PIValues keeps this same list object.
     */
    public PICalculator(ArrayList<String> predictorNames, Variable target) {
        this.predictorNames = predictorNames;
        this.target = target;

        fM = this.predictorNames.size();
        // get output classes number
        fR = this.target.getEncoder().getNumOfCategories(); //Nominal has all the categories

        mergedStatistics = new PIStatistics();
        mergedStatistics.setup(fM, fR);
        mergedSummary = new PIAnalysisSummary();

        // pi values has ordered predictor names and pi values
        piValues = new PIValues();
        piValues.setup(predictorNames);
    }

    /**
     * add statistics data collected in every mapper
     * @param oneStatistics
     */
    public void addStatistics (PIStatistics oneStatistics) {
        // Only keeps the reference; merging waits for computePIValues.
        allStatistics.add(oneStatistics);
    }

    /**
     * add analysis summary collected in every mapper
     * @param oneSummary
     */
    public void updateSummariy (PIAnalysisSummary oneSummary) {
        // Summaries are summed at once, unlike statistics, which wait for computePIValues.
        mergedSummary.numOfFilteredRecords += oneSummary.numOfFilteredRecords;
        mergedSummary.numOfRecords += oneSummary.numOfRecords;
        mergedSummary.numOfRecordPairs += oneSummary.numOfRecordPairs;
    }

    /**
     * compute pi values by merging all mapper data
     */
    public void computePIValues() {
        log.debug("[pi calculator] computePIValues() Enter");

        // With no statistics added, nothing is computed and every importance stays 0.
        // mergedStatistics accumulates, so this method is meant to run once.
        int K = allStatistics.size();
        if(K > 0) {
            for (int k = 0; k < K; k++) {
                mergedStatistics.numOfRecordPairs += allStatistics.get(k).numOfRecordPairs;
            }
            // Fewer than two pairs in total leaves every importance at 0, and it also ensures N-1
            // below is not zero.
            if((long) mergedStatistics.numOfRecordPairs < 2L) {
                return;
            }

            for (int i = 0; i < fR; i++) {
                for (int k = 0; k < K; k++) {
                    // Weighted by pair count: a pass with 10 pairs and mean 2 and one with 30
                    // pairs and mean 4 give (20 + 120) / 40 = 3.5.
                    mergedStatistics.averageY1Y1[i] += (allStatistics.get(k).numOfRecordPairs * allStatistics.get(k).averageY1Y1[i]);
                    mergedStatistics.averageY1Y2[i] += (allStatistics.get(k).numOfRecordPairs * allStatistics.get(k).averageY1Y2[i]);
                }
                mergedStatistics.averageY1Y1[i] = mergedStatistics.averageY1Y1[i] / mergedStatistics.numOfRecordPairs;
                mergedStatistics.averageY1Y2[i] = mergedStatistics.averageY1Y2[i] / mergedStatistics.numOfRecordPairs;
            }

            for (int j = 0; j < fM; j++) {
                for (int i = 0; i < fR; i++) {
                    for (int k = 0; k < K; k++) {
                        mergedStatistics.averageY1Y3[j][i] += (allStatistics.get(k).numOfRecordPairs * allStatistics.get(k).averageY1Y3[j][i]);
                    }
                    mergedStatistics.averageY1Y3[j][i] = mergedStatistics.averageY1Y3[j][i] / mergedStatistics.numOfRecordPairs;
                }
            }
            // The sample correction N/(N-1); with 4 pairs it is 4/3.
            double average = 1.0;
            if(mergedStatistics.numOfRecordPairs != 1.0) {
                average = mergedStatistics.numOfRecordPairs / (mergedStatistics.numOfRecordPairs - 1.0);
            }

            double[] unconditionalVariance = new double[fR];
            for (int i = 0; i < unconditionalVariance.length; i++) {
                // Output variance per class: the corrected mean of the sample's squared score
                // minus the mean product of sample and resample scores.
                unconditionalVariance[i] = mergedStatistics.averageY1Y1[i] * average - mergedStatistics.averageY1Y2[i];
            }

            double[][] conditionalVariance = new double[fM][fR];
            double[][] importancePerOutput = new double[fM][fR];
            for (int j = 0; j < fM; j++) {
                conditionalVariance[j] = new double[fR];
                importancePerOutput[j] = new double[fR];
            }

            double sum = 0.0;
            for (int j = 0; j < fM; j++) {
                for (int i = 0; i < fR; i++) {
                    // The same form with the mixed record in place of the square. Negative
                    // estimates are clamped to 0, and a class whose output variance is not
                    // positive contributes 0.
                    conditionalVariance[j][i] = mergedStatistics.averageY1Y3[j][i] * average - mergedStatistics.averageY1Y2[i];
                    if (conditionalVariance[j][i] < 0.0) conditionalVariance[j][i] = 0.0;
                    if (unconditionalVariance[i] <= 0.0) importancePerOutput[j][i] = 0.0;
                    else importancePerOutput[j][i] = conditionalVariance[j][i] / unconditionalVariance[i];
                    piValues.importanceValues[j] += importancePerOutput[j][i];
                }

                // Averages the ratios over the fR classes; ratios of 0.2 and 0.4 over two classes
                // give 0.3.
                piValues.importanceValues[j] /= (double) fR;
                sum += piValues.importanceValues[j];
            }

            // Scales the values to sum to 1, so raw 0.2 and 0.6 become 0.25 and 0.75. If all
            // values are 0 they stay 0.
            if(sum > 0.0) {
                for (int j = 0; j < fM; j++) {
                    piValues.importanceValues[j] /= sum;
                }
            }
        }
        log.debug("[pi calculator] computePIValues() Exit");
    }

    /**
     * get pi values calculated
     * @return
     */
    public PIValues getPIValues() {
        // Returns the live object, not a copy.
        return piValues;
    }

    /**
     * get merged analysis summary collected in all mappers
     * @return
     */
    public PIAnalysisSummary getAnalysisSummary() {
        return mergedSummary;
    }
}
