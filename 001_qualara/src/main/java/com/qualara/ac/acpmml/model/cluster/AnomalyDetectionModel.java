/*
 * Scores one record against an anomaly-detection clustering model and writes the anomaly flag,
 * anomaly index, closest cluster number and the variables that contributed most to the distance.
 * getPossibleResultDescriptors reads the settings and fixes the predictor list, continuous names
 * and number of reported fields. finishSetup caches cluster statistics and the encoder arrays.
 * score then encodes the record and, on its first call, builds the input index arrays under
 * clusterLock. It sums per-variable distances to each cluster, keeps the closest one, and turns
 * that distance into an index relative to the cluster's usual distance.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.AdScoreMethodType;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnomalyDetectionModel extends ClusteringModel {
	private static final Logger LOGGER = LogManager.getLogger(AnomalyDetectionModel.class);

	/**
	 * Kind of each slot in varStats; in the scored branch, slots not marked Continuous are decoded
	 * back to a category label through the variable's encoder.
	 */
	public enum VariableStatus {
		Missing, Categorical, Continuous, NewCategory;
	}

	/**
	 * One reported variable: varName and varImpact are written as a pair into the output record,
	 * while varValue and normValue are filled only in the scored branch.
	 */
	public class AdOutVarInfo {
		String varName;
		String varValue;
		String normValue;
		double varImpact;
	}

	public AnomalyDetectionModel(ScoreModel parent) {
		super(parent);
		modelType = ClusteringModelType.AnomalyDetection;
		
	}

	/**
	 * Counts are set by createIndexInputData; numOfCont is lowered by one when the continuous list
	 * holds the missing-proportion variable, and totalVar then includes its extra slot.
	 */
	private int numOfCont = 0;
	private int numOfCat = 0;
	private int varIndex = 0;
	private int totalVar = 0;

	/**
	 * Positions in the encoded double array for each categorical and continuous predictor, built
	 * once on the first score call; indexCreated is volatile so other threads see it after the
	 * locked build.
	 */
	private int[] contVarIndexInInputData = null;
	private int[] catVarIndexInInputData = null;
	private volatile boolean indexCreated = false;

	private boolean hasMissPropVar = false;
	private String missPropVarName = "";

	/**
	 * Parallel per-slot arrays in the layout categorical first, then continuous, matching
	 * caseValue and the distance arrays used in score and computeDistance.
	 */
	private Variable[] variables = null;
	private VariableStatus[] varStats = null;
	private double[] overallVariances = null;
	/**
	 * Per-cluster mean distance copied in finishSetup; a positive entry is the divisor for the
	 * anomaly index of records closest to that cluster.
	 */
	private double[] meanClusterDistance = null;

	private int totalCases = 0;

	private AdScoreMethodType adScoreMethod = AdScoreMethodType.FLAG_AND_SCORE;
	private double anomalyIndexCutoff = 0.0;
	private boolean supressNonAnomalousRecords = false;
	private int adNumAnomalyFields = 3;

	/**
	 * Filled in finishSetup from the continuous names (except MissingProportion), then the
	 * categorical names; the three arrays below are parallel copies used to build an EncodedRecord
	 * for each score call.
	 */
	private List<Variable> clusterFieldList = new ArrayList<Variable>();
	private Variable[] clusterVars = null;
	private Encoder[] clusterEncoders = null;
	private int[] clusterValueIndexs = null;

	@Override
	public Record score(final Record inputRecord, final boolean isEncoded) {

		if (LOGGER.isTraceEnabled()) {
			recordCount++;
			LOGGER.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
		}
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars,
				isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);

		Record tempInputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);

		EncodedRecord encodedRecord = null;
		// With no explicit name lists the inherited createEncoder builds the encoded record;
		// otherwise the arrays cached by finishSetup are used.
		if (null == contNames && null == catNames) {
			encodedRecord = createEncoder(missingOutlierHandler);
		} else {
			encodedRecord = new EncodedRecord(clusterVars, clusterEncoders, clusterValueIndexs, missingOutlierHandler);
		}

		double[] record = encodedRecord.encode(tempInputRecord, isEncoded);
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score input encoded record: " + ScoreUtils.toString(encodedRecord));
		}

		OutputRecord outputRecord = getOutputRecord();
		// Double-checked build: the null test inside the lock keeps createIndexInputData, whose
		// counters accumulate with +=, from running twice.
		if (!indexCreated) {
			clusterLock.lock();
			if ((null == contVarIndexInInputData) && (null == catVarIndexInInputData)) {
				createIndexInputData();
			}
			indexCreated = true;
			clusterLock.unlock();
		}

		// caseValue holds categorical values first and continuous values after, in the same order
		// as variables and varStats.
		double[] caseValue = new double[totalVar];
		boolean[] isMissing = new boolean[totalVar];
		boolean[] isNewCategory = new boolean[totalVar];
		boolean hasMissingValue = false;
		boolean hasNewCategory = false;
		double missProp = 0.0;
		if (null != record) {
			int totalNum = 0;
			if (null != catVarIndexInInputData) {
				for (int i = 0; i < numOfCat; i++) {
					// A missing categorical value is flagged as a new category rather than as
					// missing, which sends the whole record down the unscored branch below.
					if (MissingValue.isMissing(record[catVarIndexInInputData[i]])) {
						caseValue[totalNum] = MissingValue.getMissing();
						isMissing[totalNum] = false;
						hasNewCategory = true;
						isNewCategory[totalNum] = true;
					} else {
						caseValue[totalNum] = record[catVarIndexInInputData[i]];
						isMissing[totalNum] = false;
					}
					totalNum++;
				}
			}
			if (null != contVarIndexInInputData) {
				for (int i = 0; i < numOfCont; i++) {
					if (MissingValue.isMissing(record[contVarIndexInInputData[i]])) {
						caseValue[totalNum] = MissingValue.getMissing();
						isMissing[totalNum] = true;
						hasMissingValue = true;
					} else {
						caseValue[totalNum] = record[contVarIndexInInputData[i]];
						isMissing[totalNum] = false;
					}
					totalNum++;
				}
			}
		}
		// Share of predictors whose value the handler replaced, e.g. 2 replacements over 8
		// predictors gives 0.25; with no predictors the division yields NaN.
		missProp = (double) missingOutlierHandler.getNumOfMissingReplacement() / (numOfCont + numOfCat);

		double anomIndex = 1.0;
		int iv = 0;
		int numVars = adNumAnomalyFields;
		ArrayList<AdOutVarInfo> anVars = new ArrayList<AdOutVarInfo>();

		// Records with a missing continuous value or a new category are not scored: the flag is
		// "F", the index is missing, the cluster id is -1 and only new-category variables are
		// listed, each with a missing impact.
		if (hasMissingValue || hasNewCategory) {

			if (hasNewCategory) {
				int counter = 0;
				for (iv = 0; iv < varStats.length; iv++) {
					if (isNewCategory[iv] && (counter < adNumAnomalyFields)) {
						AdOutVarInfo varInfo = new AdOutVarInfo();
						varInfo.varName = variables[iv].getName();
						varInfo.varImpact = MissingValue.getMissing();
						anVars.add(varInfo);
						counter++;
					}
				}
			}
			int index = 0;
			if ((adScoreMethod == AdScoreMethodType.FLAG_ONLY) || (adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE)) {
				outputRecord.setField(index++, "F");
			}
			if ((adScoreMethod == AdScoreMethodType.SCORE_ONLY)
					|| (adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE)) {
				outputRecord.setField(index++, MissingValue.getMissing());
			}

			outputRecord.setField(index++, -1);

			for (int i = 0; i < anVars.size(); i++) {

				outputRecord.setField(index++, anVars.get(i).varName);
				outputRecord.setField(index++, anVars.get(i).varImpact);

			}
			// Pads the remaining name/impact pairs with empty names and missing impacts so the
			// record keeps the width declared by getPossibleResultDescriptors.
			if (anVars.size() < adNumAnomalyFields) {
				for (int i = 0; i < adNumAnomalyFields - anVars.size(); i++) {
					outputRecord.setField(index++, "");
					outputRecord.setField(index++, MissingValue.getMissing());
				}
			}
		} else {

			// totDist starts at Double.MAX_VALUE so the first cluster with a smaller finite
			// distance becomes the closest.
			double totDist = Double.MAX_VALUE;
			double currDist = 0.0;
			int numClusters = meanClusterDistance.length;
			double weightedSumOfGDI = 0.0;
			double[] varDist = new double[totalVar];
			double[] currVarDist = new double[totalVar];
			double[] changePoint = new double[totalVar];

			int closest = 0;
			for (int i = 0; i < numClusters; i++) {
				currDist = computeDistance(i, overallVariances, caseValue, isMissing, missProp, currVarDist);
				// Accumulates distance times cluster size over every cluster; subtracting the
				// closest cluster's term afterwards leaves the size-weighted distance to all other
				// clusters.
				weightedSumOfGDI += currDist * clusters.get(i).getSize();
				if (currDist < totDist) {
					totDist = currDist;
					closest = i;
					// Swaps buffers so varDist keeps the per-variable distances of the best
					// cluster so far, and the old array is reused by the next computeDistance
					// call.
					changePoint = varDist;
					varDist = currVarDist;
					currVarDist = changePoint;
				}
			}
			weightedSumOfGDI -= totDist * clusters.get(closest).getSize();
			double meanClustDistance = meanClusterDistance[closest];
			if (meanClustDistance > 0.0) {
				anomIndex = totDist / meanClustDistance;
			} else {
				double count = totalCases;
				double aveSizeOfCluster = count / numClusters;
				double caseCount = clusters.get(closest).getSize();
				if ((totDist > 0.0) && (weightedSumOfGDI != 0.0)) {
					double temp = totalCases - caseCount;
					temp = 1.0 / temp;
					temp *= weightedSumOfGDI;
					anomIndex = totDist / temp;
				} else {
					anomIndex = aveSizeOfCluster / caseCount;
				}
			}

			// Indices of the largest per-variable distances, at most numVars of them;
			// adNumAnomalyFields was already capped to the number of inputs.
			int[] varIndices = selectTopValues(varDist, numVars);

			double normValue = 0.0;
			for (iv = 0; iv < adNumAnomalyFields; iv++) {

				int vIndex = varIndices[iv];
				double vdi = varDist[vIndex];
				// Impact is the variable's share of the total distance, e.g. 1.5 of 6.0 gives
				// 0.25; when the total is not positive, a zero distance gets an equal share of
				// 1/length and any other value keeps 1.0.
				double varContrib = 1.0;
				if (totDist > 0.0) {
					varContrib = vdi / totDist;
				} else if (vdi == 0.0) {
					varContrib = 1.0 / varDist.length;
				}
				AdOutVarInfo varInfo = new AdOutVarInfo();
				String vName;
				// An index past varStats is the extra missing-proportion slot that
				// createIndexInputData appended after sizing varStats.
				if (vIndex >= varStats.length) {
					vName = missPropVarName;
					normValue = clusters.get(closest).getMeanOfContVar(numOfCont - 1);
					varInfo.varValue = String.valueOf(missProp);
					varInfo.normValue = String.valueOf(normValue);
				} else {
					vName = variables[vIndex].getName();
					if (varStats[varIndices[iv]] == VariableStatus.Continuous) {
						double dvalue = caseValue[vIndex];
						// Continuous slots follow the categorical ones, so subtracting numOfCat
						// gives the position in the cluster's continuous means.
						normValue = clusters.get(closest).getMeanOfContVar(vIndex - numOfCat);
						varInfo.varValue = String.valueOf(dvalue);
						varInfo.normValue = String.valueOf(normValue);
					} else {
						Encoder encoder = variables[vIndex].getEncoder();
						if (null != encoder) {
							if (MissingValue.isMissing(caseValue[vIndex])) {
								varInfo.varValue = ".";
							} else {
								String value = encoder.decode((int) caseValue[vIndex]).toString();
								varInfo.varValue = value;
							}
						}
					}
				}
				varInfo.varName = vName;
				varInfo.varImpact = varContrib;
				anVars.add(varInfo);
			}
			boolean anomalous = true;
			// A record is anomalous when its index reaches the cutoff from settings; equal to the
			// cutoff counts as anomalous.
			if (anomIndex < anomalyIndexCutoff) {
				anomalous = false;
			}

			int index = 0;
			if ((adScoreMethod == AdScoreMethodType.FLAG_ONLY) || (adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE)) {
				if (anomalous) {
					outputRecord.setField(index++, "T");
				} else {
					outputRecord.setField(index++, "F");
				}
			}
			if ((adScoreMethod == AdScoreMethodType.SCORE_ONLY)
					|| (adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE)) {
				outputRecord.setField(index++, anomIndex);

				// When suppression is on and the record is not anomalous, a missing value is
				// written into the next output position.
				if (!anomalous && supressNonAnomalousRecords) {
					outputRecord.setField(index++, MissingValue.getMissing());
				}
			}

			// Cluster ids are written one-based, so the first cluster is reported as 1.
			outputRecord.setField(index++, closest + 1);

			int numberOfAdFileds = adNumAnomalyFields;
			for (int i = 0; i < numberOfAdFileds; i++) {

				outputRecord.setField(index++, anVars.get(i).varName);
				outputRecord.setField(index++, anVars.get(i).varImpact);

			}
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Score output record: " + ScoreUtils.toString(outputRecord));
			}
		}
		return outputRecord;
	}

	/**
	 * Returns positions of the nSelect largest values, largest first, working on a copy so varDist
	 * is untouched. Each pass takes the first maximum strictly above -Double.MIN_VALUE and then
	 * overwrites it with that value to exclude it. For [0.5, 2.0, 1.0] and nSelect 2 the result is
	 * [1, 2]. When no candidate remains, a slot stays 0.
	 */
	public int[] selectTopValues(double[] varDist, int nSelect) {

		if (nSelect > varDist.length)
			nSelect = varDist.length;
		double[] tempDist = new double[varDist.length];
		for (int i = 0; i < varDist.length; i++) {
			tempDist[i] = varDist[i];
		}
		int[] result = new int[nSelect];
		double temp = Double.MIN_VALUE;
		int largestId = -1;
		for (int k = 0; k < nSelect; k++) {
			temp = -Double.MIN_VALUE;
			largestId = -1;
			for (int i = 0; i < tempDist.length; i++) {
				if (temp < tempDist[i]) {
					temp = tempDist[i];
					largestId = i;
				}
			}
			if (-1 != largestId) {
				result[k] = largestId;
				tempDist[largestId] = -Double.MIN_VALUE;
			}
		}
		return result;
	}

	/**
	 * Builds the per-slot layout from catNames and contNames: categorical slots first, then
	 * continuous, each storing its predictor's value index in the encoded record. Continuous
	 * weights are taken from the clustering fields. varStats and variables are sized before the
	 * missing-proportion slot is added to totalVar, so that slot exists only in the distance
	 * arrays.
	 */
	public void createIndexInputData() {
		if (null != contNames) {
			totalVar += contNames.size();
			numOfCont = contNames.size();
			if (hasMissPropVar) {
				overallVariances = new double[numOfCont + 1];
			} else {
				overallVariances = new double[numOfCont];
			}
		}
		if (null != catNames) {
			totalVar += catNames.size();
			numOfCat = catNames.size();
		}
		varStats = new VariableStatus[totalVar];
		variables = new Variable[totalVar];

		if (hasMissPropVar) {
			totalVar++;
		}
		if (null != catNames && catNames.size() > 0) {
			catVarIndexInInputData = new int[catNames.size()];

			for (int i = 0; i < catNames.size(); i++) {

				Variable pred = getVar(catNames.get(i));
				variables[varIndex] = pred;
				varStats[varIndex] = VariableStatus.Categorical;
				varIndex++;

				int index = pred.getValueIndex();
				catVarIndexInInputData[i] = index;
			}
		}
		int i = 0;
		if (null != contNames && contNames.size() > 0) {
			contVarIndexInInputData = new int[contNames.size()];

			for (; i < contNames.size(); i++) {

				Variable pred = getVar(contNames.get(i));
				variables[varIndex] = pred;
				varStats[varIndex] = VariableStatus.Continuous;

				if (null != getClusteringField().get(pred.getName())) {
					overallVariances[i] = getClusteringField().get(pred.getName()).getFieldWeight();
				}
				varIndex++;
				// The missing-proportion variable has no input column; it is counted out of
				// numOfCont and its distance is computed from missProp instead.
				if (!pred.getName().equals("MissingProportion")) {
					int index = pred.getValueIndex();
					contVarIndexInInputData[i] = index;
				} else {
					numOfCont--;
				}
			}
		}

		if (hasMissPropVar) {
			// After the loop i equals contNames.size(), the last slot of overallVariances, which
			// was sized with one extra entry for this weight.
			if (null != getClusteringField().get("MissingProportion")) {
				overallVariances[i] = getClusteringField().get("MissingProportion").getFieldWeight();
			}
		}
	}

	/**
	 * Sums per-variable distances from the case to one cluster, filling currVarDist slot by slot
	 * in the categorical-then-continuous layout. Categorical slots use the cluster's category
	 * proportions, and continuous slots use the cluster mean and variance with the overall weight.
	 * Missing slots get a missing distance and add nothing to the total. The missing-proportion
	 * term, when present, fills the slot after the continuous ones.
	 */
	public double computeDistance(int clustId, double[] ovVariances, double[] caseValue, boolean[] isMissing,
			double missProp, double[] currVarDist) {

		double coef = 1.0;
		double totDist = 0.0;

		long clustSize = clusters.get(clustId).getSize();
		int Idx = 0;
		for (int i = 0; i < numOfCat; i++) {
			if (true == isMissing[Idx]) {
				currVarDist[Idx] = MissingValue.getMissing();
			} else {
				double[] catProps = clusters.get(clustId).getProportionsOfCatVar(Idx);
				double dist = AnomalyDetectionDist.computeCatDist(catProps, clustSize, caseValue[Idx]);
				currVarDist[Idx] = dist;
				totDist += dist;
			}
			Idx++;
		}
		int contIdx = 0;
		for (contIdx = 0; contIdx < numOfCont; contIdx++) {
			if (true == isMissing[Idx]) {
				currVarDist[Idx] = MissingValue.getMissing();
			} else {
				double clustMean = clusters.get(clustId).getMeanOfContVar(contIdx);
				double clustVariance = clusters.get(clustId).getVarianceOfContVar(contIdx);
				double ov = ovVariances[contIdx] * coef;
				double dist = AnomalyDetectionDist.computeContDist(clustMean, clustVariance, clustSize, ov,
						caseValue[Idx]);
				currVarDist[Idx] = dist;
				totDist += dist;
			}
			Idx++;
		}
		if (hasMissPropVar) {
			double clustMean = clusters.get(clustId).getMeanOfContVar(contIdx);
			double clustVariance = clusters.get(clustId).getVarianceOfContVar(contIdx);
			double ov = ovVariances[contIdx];
			double dist = AnomalyDetectionDist.computeContDist(clustMean, clustVariance, clustSize, ov, missProp);
			currVarDist[Idx] = dist;
			totDist += dist;
		}
		return totDist;
	}

	/**
	 * The descriptor order is flag, index, cluster id, then numbered name/impact pairs, and it
	 * must match the order in which score sets fields on the output record.
	 */
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		adScoreMethod = settings.getAdScoreMethod();
		if ((adScoreMethod == AdScoreMethodType.FLAG_ONLY) || (adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE)) {
			ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
			scoreResult.setTag("anomaly-flag");
			result.add(scoreResult);
		}
		if ((adScoreMethod == AdScoreMethodType.SCORE_ONLY) || (adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE)) {
			ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
			scoreResult.setTag("anomaly-index");
			result.add(scoreResult);
		}

		ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
		scoreResult.setTag("anomaly-clusterid");
		result.add(scoreResult);

		adNumAnomalyFields = settings.getAdNumAnomalyFields();

		// predictorList is built once; MissingProportion is kept out of it and recorded through
		// setMissPropVar so it is handled as the extra distance slot.
		if (null == predictorList) {
			predictorList = new ArrayList<Variable>();
			if (null == contNames && null == catNames) {

				for (int i = 0; i < getPredictors().size(); i++) {
					if (!getPredictors().get(i).getName().equals("MissingProportion")) {
						predictorList.add(getPredictors().get(i));
					} else {
						setMissPropVar("MissingProportion");
					}
				}
			} else {
				if (null != contNames)
					for (String name : contNames) {

						if (!name.equals("MissingProportion")) {
							predictorList.add(getVar(name));
						} else {

							setMissPropVar("MissingProportion");
						}
					}
				if (null != catNames)
					for (String name : catNames) {
						predictorList.add(getVar(name));
					}
			}
		}
		if (null == contNames) {
			contNames = new ArrayList<String>();
			for (int i = 0; i < predictorList.size(); i++) {
				if (predictorList.get(i).isContinuous())
					contNames.add(predictorList.get(i).getName());
			}
		}
		int numberOfInputVars = 0;
		if (null != catNames)
			numberOfInputVars += catNames.size();
		numberOfInputVars += contNames.size();

		// Cannot report more variables than there are inputs, e.g. a setting of 3 with two inputs
		// gives two name/impact pairs.
		if (numberOfInputVars < adNumAnomalyFields) {
			adNumAnomalyFields = numberOfInputVars;
		}
		for (int i = 0; i < adNumAnomalyFields; i++) {
			ScoreResultDescriptor scoreResult1 = new ScoreResultDescriptor(ScoreResultType.ClusterId);
			scoreResult1.setGroup(String.valueOf(i + 1));
			scoreResult1.setTag("anomaly-varname");
			result.add(scoreResult1);

			ScoreResultDescriptor scoreResult2 = new ScoreResultDescriptor(ScoreResultType.ClusterId);
			scoreResult2.setGroup(String.valueOf(i + 1));
			scoreResult2.setTag("anomaly-avrimpact");
			result.add(scoreResult2);
		}

		return result;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			isHandleMissing = true;
			isHandleOutlier = true;

			if (null != contNames || null != catNames) {

				if (null != contNames) {
					for (String name : contNames) {
						if (!name.equals("MissingProportion")) {
							clusterFieldList.add(getVar(name));
						}

					}
				}
				if (null != catNames) {
					for (String name : catNames) {
						clusterFieldList.add(getVar(name));
					}
				}
			}

			// Continuous and categorical counts are taken from the first cluster's record, so
			// every cluster is read as having the same shape.
			if (clusters.size() > 0) {
				if (null != clusters.get(0).getCfrecord().getMean())
					numberOfContVars = clusters.get(0).getCfrecord().getMean().length;
				if (null != clusters.get(0).getCfrecord().getNb())
					numberOfCatVars = clusters.get(0).getCfrecord().getNb().length;
			}

			meanClusterDistance = new double[clusters.size()];
			for (int i = 0; i < meanClusterDistance.length; i++) {
				meanClusterDistance[i] = clusters.get(i).getMeanClusterDistance();
			}
			double[] fieldweights = new double[numberOfContVars];
			for (int k = 0; k < fieldweights.length; k++) {
				fieldweights[k] = 1.0;
			}

			for (int j = 0; j < clusters.size(); j++) {
				totalCases += clusters.get(j).getSize();
			}

			anomalyIndexCutoff = settings.getAdAnomalyIndexCutoff();
			supressNonAnomalousRecords = settings.isAdSupressNonAnomalousRecords();

			int clusterFieldSize = clusterFieldList.size();
			clusterVars = new Variable[clusterFieldSize];
			clusterEncoders = new Encoder[clusterFieldSize];
			clusterValueIndexs = new int[clusterFieldSize];
			for (int i = 0; i < clusterFieldSize; i++) {
				Variable var = clusterFieldList.get(i);
				clusterVars[i] = var;
				clusterEncoders[i] = var.getEncoder();
				clusterValueIndexs[i] = var.getValueIndex();
			}
			return true;
		}
		return false;
	}

	/**
	 * Enables the extra missing-proportion distance slot and sets the name reported for it among
	 * the top variables.
	 */
	public void setMissPropVar(String name) {
		hasMissPropVar = true;
		missPropVarName = name;
	}

	@Override
	public String getModelName() {
		// Falls back to "AD" when the superclass has no name.
		if (null != super.getModelName()) {
			return super.getModelName();
		}
		return "AD";
	}
	
	@Override
	public String getSubType(){
		return "ANOMALYDETECTION";
	}
}
