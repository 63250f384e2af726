/*
 * Merges per-mapper predictor importance statistics into one set and turns it into one importance
 * value per predictor name. A caller builds it with the names and the target, passes every
 * mapper's PIStatistics to addStatistics and its PIAnalysisSummary to updateSummariy, then calls
 * computePIValues and reads the getters. Averages are merged weighted by pair count, variance
 * ratios are averaged over target categories, and the results are normalized.
 */
package com.qualara.ac.pi.evaluation;

import com.qualara.ac.acmetadata.Variable;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PICalculator {

	private static final Logger log = LogManager.getLogger(PICalculator.class);

	/**
	 * This order sets index j of importanceValues and must match the predictor order used by every
	 * added PIStatistics.
	 */
	ArrayList<String> predictorNames = null;

	private Variable target = null;

	ArrayList<PIStatistics> allStatistics = new ArrayList<PIStatistics>();

	PIStatistics mergedStatistics = null;

	PIAnalysisSummary mergedSummary = null;

	private int fM = 0; // number of predictors
	private int fR = 0; // number of classes (number of distinct values of
						// target field categorical field)

	private PIValues piValues = null;

	public PICalculator(ArrayList<String> predictorNames, Variable target) {

		this.predictorNames = predictorNames;
		this.target = target;

		fM = this.predictorNames.size();
		fR = this.target.getEncoder().getNumOfCategories();

		mergedStatistics = new PIStatistics();
		mergedStatistics.setup(fM, fR);

		mergedSummary = new PIAnalysisSummary();

		piValues = new PIValues();
		piValues.setup(this.predictorNames);

	}

	/**
	 * Only stores the reference; nothing is merged until computePIValues runs.
	 */
	public void addStatistics(PIStatistics oneStatistics) {
		allStatistics.add(oneStatistics);

	}

	public void updateSummariy(PIAnalysisSummary oneSummary) {
		mergedSummary.numOfFilteredRecords = mergedSummary.numOfFilteredRecords + oneSummary.numOfFilteredRecords;
		mergedSummary.numOfRecords = mergedSummary.numOfRecords + oneSummary.numOfRecords;
		mergedSummary.numOfRecordPairs = mergedSummary.numOfRecordPairs + oneSummary.numOfRecordPairs;
	}

	/**
	 * Adds into mergedStatistics and piValues without resetting them, so a second call counts the
	 * inputs again; with nothing added it changes nothing.
	 */
	public void computePIValues() {

		log.debug("[pi calculator] computePIValues() Enter");

		int K = allStatistics.size();

		if (K > 0) {

			// merge number of record pairs
			for (int k = 0; k < K; k++) {
				mergedStatistics.numOfRecordPairs = mergedStatistics.numOfRecordPairs + allStatistics.get(k).numOfRecordPairs;
			}

			// With fewer than two pairs in total, piValues stay as set up in the constructor and
			// mergedStatistics holds only the pair count.
			if ((long) mergedStatistics.numOfRecordPairs < 2) {
				return;
			}

			// merge averageY1Y1 and averageY1Y2
			for (int i = 0; i < fR; i++) {

				for (int k = 0; k < K; k++) {
					// Each mapper's running mean is scaled back to a sum by its pair count. For
					// example, means 0.2 over 3 pairs and 0.6 over 1 pair give (0.6 + 0.6) / 4 =
					// 0.3.
					mergedStatistics.averageY1Y1[i] = mergedStatistics.averageY1Y1[i] + allStatistics.get(k).numOfRecordPairs
							* allStatistics.get(k).averageY1Y1[i];
					mergedStatistics.averageY1Y2[i] = mergedStatistics.averageY1Y2[i] + allStatistics.get(k).numOfRecordPairs
							* allStatistics.get(k).averageY1Y2[i];

				}
				mergedStatistics.averageY1Y1[i] = mergedStatistics.averageY1Y1[i] / mergedStatistics.numOfRecordPairs;
				mergedStatistics.averageY1Y2[i] = mergedStatistics.averageY1Y2[i] / mergedStatistics.numOfRecordPairs;

			}

			// merge averageY1Y3
			for (int j = 0; j < fM; j++) {
				for (int i = 0; i < fR; i++) {

					for (int k = 0; k < K; k++) {
						mergedStatistics.averageY1Y3[j][i] = mergedStatistics.averageY1Y3[j][i] + allStatistics.get(k).numOfRecordPairs
								* allStatistics.get(k).averageY1Y3[j][i];
					}
					mergedStatistics.averageY1Y3[j][i] = mergedStatistics.averageY1Y3[j][i] / mergedStatistics.numOfRecordPairs;

				}
			}

			// compute PI
			double average = 1;

			if (mergedStatistics.numOfRecordPairs != 1) {

				// Applies the N / (N - 1) sample correction to the mean of products before the
				// cross-record mean is subtracted.
				average = mergedStatistics.numOfRecordPairs / (mergedStatistics.numOfRecordPairs - 1);

			}

			// unconditional variance of Y
			double[] unconditionalVariance = new double[fR];
			for (int i = 0; i < unconditionalVariance.length; i++) {
				// Y1Y1 pairs a score with itself, while Y1Y2 pairs the scores of two different
				// records, so their difference estimates the variance of each category's score.
				unconditionalVariance[i] = mergedStatistics.averageY1Y1[i] * average - mergedStatistics.averageY1Y2[i];
			}

			// conditional variance of Y
			double[][] conditionalVariance = new double[fM][fR];
			double[][] importancePerOutput = new double[fM][fR];
			for (int j = 0; j < fM; j++) {
				conditionalVariance[j] = new double[fR];
				importancePerOutput[j] = new double[fR];
			}

			double sum = 0;

			for (int j = 0; j < fM; j++) {

				for (int i = 0; i < fR; i++) {

					// Y1Y3 pairs the sample score with the score of the resample record carrying
					// predictor j from the sample, so this estimates the score variance explained
					// by predictor j; negative noise is clamped to zero.
					conditionalVariance[j][i] = mergedStatistics.averageY1Y3[j][i] * average - mergedStatistics.averageY1Y2[i];

					if (conditionalVariance[j][i] < 0) {
						conditionalVariance[j][i] = 0;
					}

					// A category whose score does not vary contributes zero, which avoids dividing
					// by zero or by a negative value.
					if (unconditionalVariance[i] <= 0) {
						importancePerOutput[j][i] = 0;
					} else {
						importancePerOutput[j][i] = conditionalVariance[j][i] / unconditionalVariance[i];
					}

					piValues.importanceValues[j] = piValues.importanceValues[j] + importancePerOutput[j][i];

				}

				piValues.importanceValues[j] = piValues.importanceValues[j] / fR;
				sum = sum + piValues.importanceValues[j];

			}

			// Normalizes to shares that sum to one, so 0.2 and 0.6 become 0.25 and 0.75; an
			// all-zero result stays zero.
			if (sum > 0) {

				for (int j = 0; j < fM; j++) {
					piValues.importanceValues[j] = piValues.importanceValues[j] / sum;
				}
			}
		}

		log.debug("[pi calculator] computePIValues() Exit");
	}

	public PIValues getPIValues() {
		return piValues;
	}

	public PIAnalysisSummary getAnalysisSummary() {
		return mergedSummary;
	}

}
