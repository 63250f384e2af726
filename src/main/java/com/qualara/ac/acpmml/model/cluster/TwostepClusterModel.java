/*
 * Scores one record against a two-step clustering model. `convertRecordToCFRecord` encodes the
 * input into a single-case `CFRecord`. `score` then measures that case's distance to each
 * cluster's `CFRecord` and picks the nearest cluster. Depending on the settings it also turns
 * distances into probabilities, reports outliers or noise as "-1", and appends distance and
 * probabilities to the output. `finishSetup` must run first: it builds the encoder, the distance
 * measure and the per-case and per-cluster arrays that every `score` call reuses instead of
 * allocating.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class TwostepClusterModel extends ClusteringModel {
	private static final Logger LOGGER = Logger.getLogger(TwostepClusterModel.class);

	public TwostepClusterModel(ScoreModel parent) {
		super(parent);
		modelType = ClusteringModelType.TwoStep;
	}

	/**
	 * Set in `finishSetup`: a `LoglikelihoodDist` when the comparison type is loglikelihood,
	 * otherwise an `EuclideanDist`; null until then.
	 */
	private TwoStepDist twostepalgorithm = null;

	/**
	 * Continuous values of the current case in `contIndexInRecord` order; the covariance array
	 * stays all zero, since a single case has no spread.
	 */
	private double[] caseMean = null;
	private double[] caseCovariance = null;

	/**
	 * One-hot flags for every category of every categorical variable, stored back to back, one
	 * block per variable.
	 */
	private int[] caseNB = null;

	/**
	 * Per-variable presence flags: 1 when the value is present, 0 when it is missing.
	 */
	private int[] nonCatMissing = null;
	private int[] nonContMissing = null;

	private CFRecord caseRecord = new CFRecord();

	private boolean isHandlingNoise = false;
	private double noiseVolume;

	/**
	 * The value -1 disables the outlier test; `score` compares against -1 exactly.
	 */
	private double outlierThreshold = -1;
	/**
	 * Passed to `LoglikelihoodDist`; any value other than 1.0, including this default, turns on
	 * missing-value handling in `finishSetup`.
	 */
	private double adjustmentVal = Double.MAX_VALUE;

	/**
	 * These three arrays are sized to the cluster count in `finishSetup` and overwritten for each
	 * record.
	 */
	private double[] distLists = null;

	private double[] diffDists = null;
	private double[] probabilities = null;

	private boolean isHandlingMissingVar = false;

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		if (LOGGER.isTraceEnabled()) {
			// The record counter advances only while trace logging is on.
			++recordCount;
			LOGGER.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score input encoded record: " + ScoreUtils.toString(encodedRecord));
		}
		OutputRecord outputRecord = getOutputRecord();
		inputRecord = super.score(inputRecord, isEncoded);
		// Conversion fails on a null encoding, on any missing value while missing handling is off,
		// or when every value is missing; the output is then cleared and carries no cluster.
		if (!convertRecordToCFRecord(inputRecord, isEncoded)) {
			outputRecord.clear();
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Score all missing record: " + ScoreUtils.toString(outputRecord));
			}
			return outputRecord;
		}

		int closest = 0;
		double leastDist = Double.MAX_VALUE;
		// The strict less-than keeps the lower index on ties.
		for (int i = 0; i < clusters.size(); ++i) {
			distLists[i] = twostepalgorithm.getDistance(caseRecord, clusters.get(i).getCfrecord());
			if (distLists[i] < leastDist) {
				leastDist = distLists[i];
				closest = i;
			}
		}

		// Probabilities are needed either for output or for the outlier strength below.
		if (settings.isOutputProbability() || settings.isOutputAll() || -1 != outlierThreshold) {
			this.computeProbabilities(distLists);
		}

		// outlier
		if (-1 != outlierThreshold) {
			// Strength is the sum of distance / threshold * probability. For example, distances 2
			// and 4 with thresholds 4 and 8 and probabilities 0.881 and 0.119 give 0.5*0.881 +
			// 0.5*0.119 = 0.5.
			double outlierStrength = 0.0;
			for (int i = 0; i < distLists.length; ++i) {
				outlierStrength += (distLists[i] / clusters.get(i).getDistanceThreshold() * probabilities[i]);
			}
			if (outlierStrength > outlierThreshold) {
				outputRecord.clear();
				outputRecord.setField(0, "-1");
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("Score outlier cluster: " + ScoreUtils.toString(outputRecord));
				}
				return outputRecord;
			}
		}

		int index = 0;
		// The noise test runs only after the outlier test, and it outputs just the label "-1",
		// with no distance or probabilities.
		if (isHandlingNoise && leastDist > noiseVolume) {
			outputRecord.clear();
			outputRecord.setField(index++, "-1");
			return outputRecord;
		}

		// Field order is label, then distance, then one probability per cluster, matching
		// `getPossibleResultDescriptors`.
		outputRecord.setField(index++, clusterLabels[closest]);

		if (settings.isOutputDistance() || settings.isOutputAll()) {
			outputRecord.setField(index++, leastDist);
		}
		if (settings.isOutputProbability() || settings.isOutputAll()) {
			for (int i = 0; i < probabilities.length; ++i) {
				outputRecord.setField(index++, probabilities[i]);
			}
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score output record: " + ScoreUtils.toString(outputRecord));
		}
		return outputRecord;
	}

	/**
	 * @return the isHandlingNoise
	 */
	public boolean isHandleNoise() {
		return isHandlingNoise;
	}

	/**
	 * @param isHandleNoise
	 *        the isHandlingNoise to set
	 */
	public void setHandleNoise(boolean isHandleNoise) {
		this.isHandlingNoise = isHandleNoise;
	}

	/**
	 * @return the noiseVolume
	 */
	public double getNoiseVolume() {
		return noiseVolume;
	}

	/**
	 * @param noiseVolume
	 *        the noiseVolume to set
	 */
	public void setNoiseVolume(double noiseVolume) {
		this.noiseVolume = noiseVolume;
	}

	public boolean convertRecordToCFRecord(Record inputRecord, boolean isEncoded) {
		double[] record = encodedRecord.encode(inputRecord, isEncoded);
		preClusterScore(inputRecord);
		if (null != record) {
			// Resets the continuous presence flags to 1 and clears `caseRecord` before refilling
			// it.
			this.clear();

			int catbase = 0;
			boolean isAllMissing = true;
			if (null != contIndexInRecord) {
				for (int i = 0; i < contIndexInRecord.length; i++) {
					if (MissingValue.isMissing(record[contIndexInRecord[i]])) {
						if (!isHandlingMissingVar) {
							return false;
						}
						// A missing continuous value gets a 0.0 placeholder and flag 0.
						nonContMissing[i] = 0;
						caseMean[i] = 0.0;
					} else {
						caseMean[i] = record[contIndexInRecord[i]];
						nonContMissing[i] = 1;
						isAllMissing = false;
					}
				} // continuous
			}

			if (null != catVarIndexInRecord) {
				for (int i = 0; i < catVarIndexInRecord.length; i++) {
					if (MissingValue.isMissing(record[(catVarIndexInRecord[i])])) {
						if (!isHandlingMissingVar) {
							return false;
						}
						nonCatMissing[i] = 0;
						for (int j = 0; j < numberOfAllCatesVars[i]; j++) {
							caseNB[catbase + j] = 0;
						}
					} else {
						nonCatMissing[i] = 1;
						for (int j = 0; j < numberOfAllCatesVars[i]; j++) {
							// The category code is compared with each slot index. For example, a
							// three-category variable at catbase 4 with code 2 sets caseNB[6] to 1
							// and caseNB[4] and caseNB[5] to 0; a code outside 0..2 leaves the
							// whole block zero.
							caseNB[catbase + j] = (j == record[(catVarIndexInRecord[i])]) ? 1 : 0;
						}
						isAllMissing = false;
					}

					// Advances past this variable's block whether its value was present or
					// missing.
					catbase += numberOfAllCatesVars[i];
				}
			}
			if (isAllMissing)
				return false;

			// Describes a single case: count 1 and tightness 0.
			caseRecord.setN(1);
			caseRecord.setMean(caseMean);
			caseRecord.setCaseNb(caseNB);
			caseRecord.setVariance(caseCovariance);
			caseRecord.setCntOfNonContMissing(nonContMissing);
			caseRecord.setCntOfNonCatMissing(nonCatMissing);
			caseRecord.setTightness(0.0);
			return true;
		}
		return false;
	}

	/**
	 * Softmax of the negated distances, shifted by the minimum so the nearest cluster's term is
	 * exp(0) = 1 and the sum cannot underflow to zero. Distances 2 and 4 give diffs 0 and 2, exps
	 * 1 and 0.1353, and probabilities 0.881 and 0.119.
	 */
	private void computeProbabilities(double[] dists) {
		double minVal = getMinVal(dists);
		for (int i = 0; i < diffDists.length; ++i) {
			diffDists[i] = dists[i] - minVal;
		}
		double totalDistExp = 0.0d;
		for (int i = 0; i < diffDists.length; ++i) {
			totalDistExp += Math.exp(-diffDists[i]);
		}
		for (int i = 0; i < probabilities.length; ++i) {
			probabilities[i] = Math.exp(-diffDists[i]) / totalDistExp;
		}
	}

	/**
	 * Returns Double.MAX_VALUE for a null or empty array.
	 */
	private double getMinVal(double[] dists) {
		double min = Double.MAX_VALUE;
		if (null != dists) {
			for (int i = 0; i < dists.length; ++i) {
				if (dists[i] < min) {
					min = dists[i];
				}
			}
		}
		return min;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();

		result.add(new ScoreResultDescriptor(ScoreResultType.ClusterId));

		if (settings.isOutputDistance() || settings.isOutputAll()) {
			ScoreResultDescriptor scoreResultDesc = new ScoreResultDescriptor(ScoreResultType.ClusterAffinity);
			result.add(scoreResultDesc);
		}

		if (settings.isOutputProbability() || settings.isOutputAll()) {
			int count = clusters.size();
			for (int i = 0; i < count; i++) {
				ScoreResultDescriptor scoreResultDesc = new ScoreResultDescriptor(ScoreResultType.Probability);
				scoreResultDesc.setCategory(new StringVal(clusterLabels[i]));
				result.add(scoreResultDesc);
			}
		}

		return result;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			// The encoder's own missing and outlier handling is switched off because
			// `convertRecordToCFRecord` deals with missing values itself.
			missingOutlierHandler.setHandleMissing(false).setHandleOutlier(false);
			encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);

			if (ComparisonMeasureType.loglikelihood == getComparsionType()) {
				twostepalgorithm = new LoglikelihoodDist(adjustmentVal);
				// Builds running totals of category counts; for example, counts 3, 2 and 4 give 3,
				// 5 and 9.
				if (!catNames.isEmpty()) {
					int[] catVarCntIndex = new int[catNames.size()];
					Arrays.fill(catVarCntIndex, 0);
					catVarCntIndex[0] = getTotalCats(catNames.get(0));
					for (int i = 1; i < catNames.size(); i++) {
						catVarCntIndex[i] = catVarCntIndex[i - 1] + getTotalCats(catNames.get(i));
					}

					((LoglikelihoodDist) twostepalgorithm).setCatVarCntIndex(catVarCntIndex);
				}
			} else {
				twostepalgorithm = new EuclideanDist();
			}

			if (numberOfContVars > 0) {
				caseMean = new double[numberOfContVars];
				caseCovariance = new double[numberOfContVars];
				nonContMissing = new int[numberOfContVars];
				for (int i = 0; i < caseCovariance.length; i++) {
					caseCovariance[i] = 0;
				}
			}

			if (numberOfCatVars > 0) {
				caseNB = new int[numberOfCatVars];
				nonCatMissing = new int[catNames.size()];
			}

			// Weights default to 1.0 and are replaced, in predictor order, by the field weight of
			// each continuous predictor that has a clustering field.
			double[] fieldweights = new double[numberOfContVars];
			for (int k = 0; k < fieldweights.length; k++) {
				fieldweights[k] = 1.0;
			}

			int iPos = 0;
			for (Variable var : predictorList) {
				if (var.isContinuous()) {
					ClusteringField clusterfield = getClusteringField(var.getName());
					if (null != clusterfield) {
						fieldweights[iPos++] = clusterfield.getFieldWeight();
					}
				}
			}

			twostepalgorithm.setVariance(fieldweights);

			// The total case count is the sum of all cluster sizes.
			int totalCases = 0;
			for (ClusterStats cStats : clusters) {
				totalCases += cStats.getSize();
			}

			twostepalgorithm.setTotalCases(totalCases);

			distLists = new double[clusters.size()];
			diffDists = new double[clusters.size()];
			probabilities = new double[clusters.size()];

			isHandlingMissingVar = adjustmentVal != 1.0 ? true : false;

			return true;
		}

		return false;
	}

	public void setOutlierThreshold(double outlierThreshold) {
		this.outlierThreshold = outlierThreshold;
	}

	public void setAdjustmentVal(double adjustmentVal) {
		this.adjustmentVal = adjustmentVal;
	}

	/**
	 * Only the continuous presence flags are reset here; the other case arrays are fully
	 * overwritten on each conversion.
	 */
	public void clear() {
		if (null != nonContMissing)
			for (int i = 0; i < nonContMissing.length; i++) {
				nonContMissing[i] = 1;
			}
		caseRecord.clear();
	}

	@Override
	public String getModelName() {
		return null != super.getModelName() ? super.getModelName() : "TwoStep";
	}

	@Override
	public String getSubType() {
		return "CLUSTER_TWOSTEP";
	}
}
