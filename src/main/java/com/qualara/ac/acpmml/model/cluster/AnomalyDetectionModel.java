/*
 * Scores records with a clustering-based anomaly detection model. finishSetup caches per-cluster
 * mean distances and the total case count. getPossibleResultDescriptors fixes the output field
 * layout and how many variable-impact pairs are written. The first score call builds the slot
 * index arrays through createIndexInputData. For each record, handleInputRecord copies values into
 * caseValue in categorical-then-continuous order, computeDistance measures the record against
 * every cluster through AnomalyDetectionDist, and the closest cluster's per-variable distances
 * drive the anomaly index and the top contributing variables; caseValue, isMissing, varStats and
 * varDist are instance fields overwritten by each score call.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.AdScoreMethodType;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class AnomalyDetectionModel extends ClusteringModel {

	/**
	 * Per-slot status of a variable for the current record; NewCategory marks a categorical whose
	 * value arrived missing.
	 */
	public enum VariableStatus {
		Missing, Categorical, Continuous, NewCategory
	}

	/**
	 * Holds one variable's name and impact for the output record; varValue and normValue are
	 * filled during scoring, but only varName and varImpact are written to the output.
	 */
	public class AdOutVarInfo {
		String varName;
		String varValue;
		String normValue;
		double varImpact;
	}

	private static final Logger LOGGER = Logger.getLogger(AnomalyDetectionModel.class);

	public AnomalyDetectionModel(ScoreModel parent) {
		super(parent);
		modelType = ClusteringModelType.AnomalyDetection;
	}

	/**
	 * Record values by slot, categoricals first and then continuous, in the same order as varStats
	 * and variables; sized by createIndexInputData.
	 */
	private double[] caseValue = null;  // case for predict
	/**
	 * Set only for missing continuous values; such slots get a missing distance and add nothing to
	 * the total.
	 */
	private boolean[] isMissing = null;  // is_missing
	private int numOfCont = 0;  // number of continuous variables
	private int numOfCat = 0;  // number of categorical variables
	private int[] contVarIndexInInputData = null;  // index of continuous variables in input data
	private int[] catVarIndexInInputData = null;  // index of categorical variables in input data
	/**
	 * Set by setMissPropVar when a MissingProportion predictor exists; it adds one trailing slot
	 * to varDist and overallVariances, scored from missProp.
	 */
	private boolean hasMissPropVar = false;
	private String missPropVarName = "";
	private Variable[] variables = null;
	private VariableStatus[] varStats = null;
	/**
	 * Per continuous variable, filled from the clustering field's field weight and passed to
	 * computeContDist as the overall variance.
	 */
	private double[] overallVariances = null;
	/**
	 * Per cluster, the cluster's stored mean record distance, used as the denominator of the
	 * anomaly index.
	 */
	private double[] meanClusterDistance = null;
	/**
	 * Per-variable distances to the closest cluster found so far; after the cluster loop it holds
	 * the chosen cluster's values.
	 */
	private double[] varDist = null;
	private double[] currVarDist = null;  // used for exchange with varDist
	private double[] changePoint = null;  // used for temporarily storage
	private boolean hasMissingValue = false;
	private boolean hasNewCategory = false;
	private double missProp = 0.0;
	private int totalCases = 0;
	private AdScoreMethodType adScoreMethod = AdScoreMethodType.FLAG_AND_SCORE;
	/**
	 * Records whose anomaly index is below this value are flagged as not anomalous.
	 */
	private double anomalyIndexCutoff = 0.0d;
	private boolean supressNonAnomalousRecords = false;
	/**
	 * Number of variable name/impact pairs per output record; overwritten from settings and capped
	 * at the input variable count in getPossibleResultDescriptors.
	 */
	private int adNumAnomalyFields = 3;

	/*
	 * Score with one provided record
	 */
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		if (LOGGER.isTraceEnabled()) {
			// Add record count infomation in LOGGER.isTraceEnabled
			recordCount++;
			LOGGER.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
		}
		inputRecord = super.score(inputRecord, isEncoded);
		double[] record = encodedRecord.encode(inputRecord, isEncoded);
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score input encoded record: " + ScoreUtils.toString(encodedRecord));
		}
		OutputRecord outputRecord = getOutputRecord();

		// Index arrays are built lazily on the first record, after getPossibleResultDescriptors
		// has set contNames and the missing-proportion flag.
		if (null == contVarIndexInInputData && null == catVarIndexInInputData) {
			createIndexInputData();
		}

		if (null != record && !handleInputRecord(inputRecord, record)) {
			outputRecord.clear();
			if (LOGGER.isTraceEnabled())
				LOGGER.trace("Score all missing record: " + ScoreUtils.toString(outputRecord));
			return outputRecord;
		}

		// Share of model variables whose value the missing/outlier handler replaced, e.g. 2
		// replacements over 3 continuous plus 2 categorical variables gives 0.4; it is the value
		// scored for the MissingProportion slot.
		missProp = (double) missingOutlierHandler.getNumOfMissingReplacement() / (numOfCont + numOfCat);

		double anomIndex = 1.0;  // the anomaly index
		int iv = 0;
		int numVars = adNumAnomalyFields;
		ArrayList<AdOutVarInfo> anVars = new ArrayList<AdOutVarInfo>();

		// A missing continuous value or a missing categorical value skips distance scoring: flag
		// F, a missing index, cluster id -1, then up to adNumAnomalyFields NewCategory variables
		// with missing impacts.
		if (hasMissingValue || hasNewCategory) {
			if (hasNewCategory) {
				int counter = 0;
				for (iv = 0; iv < varStats.length; iv++) {
					if (varStats[iv] == VariableStatus.NewCategory && counter < adNumAnomalyFields) {
						AdOutVarInfo varInfo = new AdOutVarInfo();
						varInfo.varName = variables[iv].getName();
						varInfo.varImpact = MissingValue.getMissing();
						anVars.add(varInfo);
						counter++;
					}
				}
			}
			int index = 0;
			if (adScoreMethod == AdScoreMethodType.FLAG_ONLY || adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE) {
				outputRecord.setField(index++, "F");
			}

			if (adScoreMethod == AdScoreMethodType.SCORE_ONLY || adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE) {
				outputRecord.setField(index++, MissingValue.getMissing());
			}
			outputRecord.setField(index++, -1);

			for (int i = 0; i < anVars.size(); i++) {
				outputRecord.setField(index++, anVars.get(i).varName);
				outputRecord.setField(index++, anVars.get(i).varImpact);
			}

			// Padding keeps the field count equal to the one declared in
			// getPossibleResultDescriptors, e.g. one new category with 3 fields adds 2 empty
			// pairs.
			if (anVars.size() < adNumAnomalyFields) {
				for (int i = 0; i < adNumAnomalyFields - anVars.size(); i++) {
					outputRecord.setField(index++, "");
					outputRecord.setField(index++, MissingValue.getMissing());
				}
			}

			return outputRecord;
		}
		
		double totDist = Double.MAX_VALUE;
		double currDist = 0.0;
		int closest = 0;
		int numClusters = meanClusterDistance.length;
		double weightedSumOfGDI = 0.0;
		
		// computeDistance writes into currVarDist; on each new minimum the two arrays are swapped
		// through changePoint, so varDist keeps the closest cluster's per-variable distances and
		// the old array becomes scratch for the next cluster. Ties keep the earlier cluster.
		for (int i = 0; i < numClusters; i++) {
			currDist = computeDistance(i, overallVariances);
			weightedSumOfGDI += (currDist * clusters.get(i).getSize());
			if (currDist < totDist) {
				totDist = currDist;
				closest = i;
				changePoint = varDist;
				varDist = currVarDist;
			    currVarDist = changePoint;
			}
		}
		// remove the influence of self-absorption on partition distortion
		weightedSumOfGDI -= totDist * clusters.get(closest).getSize();
		// The index is the record's distance relative to the cluster's usual distance, e.g. 6.0
		// against a mean of 2.0 gives 3.0.
		double meanClustDistance = meanClusterDistance[closest];
		if (meanClustDistance > 0) {
			anomIndex = totDist / meanClustDistance;
		} else {
			// With no positive mean distance, the record is compared with the size-weighted mean
			// distance of the other clusters, or else scored by how small its cluster is.
			double count = totalCases;
			double aveSizeOfCluster = count / numClusters;
			double caseCount = clusters.get(closest).getSize();
			if (totDist > 0 && weightedSumOfGDI != 0) {
				// In this special case additional distance is theoretically prescribed in relation to 
				// the distortion of other suspect anomalous clusters (excluding the absorbing cluster)
		        double temp = totalCases - caseCount;
		        // temp becomes weightedSumOfGDI / (totalCases - caseCount), e.g. a sum of 300 over
		        // 1000 - 100 cases gives 1/3, so a distance of 2 gives index 6.
		        temp = 1 / temp;
		        temp *= weightedSumOfGDI;
				anomIndex = totDist / temp;
			} else {
				// e.g. 1000 cases in 4 clusters gives an average of 250; a closest cluster of 50
				// cases gives index 5.
				anomIndex = aveSizeOfCluster / caseCount;
			}
		}
		// Select specific number of values with the highest group deviation index
		// from cluster assignment
		int[] varIndices = selectTopValues(numVars);
		double normValue = 0.0;
		for (iv = 0; iv < adNumAnomalyFields; iv++) {
			int vIndex = varIndices[iv];
			double vdi = varDist[vIndex];  // variable-wise distortion
			// Impact is the variable's share of the total distance; with a total of zero or less,
			// a zero-distance variable gets 1 divided by the number of slots and any other keeps
			// 1.0.
			double varContrib = 1.0;
			if (totDist > 0) {
				varContrib = vdi / totDist;
			} else if (vdi == 0) {
				varContrib = 1.0 / varDist.length;
			}
			
			AdOutVarInfo varInfo = new AdOutVarInfo();
			String  vName;
			// Indices past varStats point at the trailing missing-proportion slot, which has no
			// Variable of its own.
			if(vIndex >= varStats.length){
				vName = missPropVarName;
				normValue = clusters.get(closest).getMeanOfContVar(numOfCont - 1);
				varInfo.varValue = String.valueOf(missProp);
				varInfo.normValue = String.valueOf(normValue);
			}else{
				vName = this.variables[vIndex].getName();
				if(varStats[varIndices[iv]] == VariableStatus.Continuous){
					double dvalue = caseValue[vIndex];
					// continuous variables follow the categorical ones
					normValue = clusters.get(closest).getMeanOfContVar(vIndex - numOfCat);
					varInfo.varValue = String.valueOf(dvalue);
					varInfo.normValue = String.valueOf(normValue);
				}else{
					// Categorical values are held as encoder codes, so decoding recovers the
					// category shown as varValue.
					Encoder encoder = this.variables[vIndex].getEncoder();
					if(null != encoder){
						if(MissingValue.isMissing(caseValue[vIndex])){
							varInfo.varValue = ".";
						}else{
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
		
		// An index equal to the cutoff counts as anomalous.
		boolean anomalous = true;
		if(anomIndex < anomalyIndexCutoff)
			anomalous = false;

		int index = 0;
		if( adScoreMethod == AdScoreMethodType.FLAG_ONLY
				|| adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE){
			if(anomalous)
				outputRecord.setField(index++, "T");
			else
				outputRecord.setField(index++, "F");
		}

		if(adScoreMethod == AdScoreMethodType.SCORE_ONLY 
				|| adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE){
			// On suppression the index field holds the missing value instead, so later fields
			// keep their places.
			if(!anomalous && supressNonAnomalousRecords)
				outputRecord.setField(index++, MissingValue.getMissing());
			else
				outputRecord.setField(index++, anomIndex);
		}
		// Cluster ids are written 1-based.
		outputRecord.setField(index++, closest + 1);

		int numberOfAdFileds = adNumAnomalyFields;
		// Pairs follow selectTopValues' order, largest variable distance first.
		for(int i = 0; i < numberOfAdFileds; i++){	
			outputRecord.setField(index++, anVars.get(i).varName);
			outputRecord.setField(index++, anVars.get(i).varImpact);
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score output record: " + ScoreUtils.toString(outputRecord));
		}
		return outputRecord;
	}

	/**
	 * Returns the indices of the nSelect largest entries of varDist, largest first, by repeated
	 * linear scans over a copy so varDist stays unchanged; nSelect is capped at varDist.length.
	 */
	public int[] selectTopValues(int nSelect) {
		if(nSelect > varDist.length)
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
			// The strict comparison keeps the lowest index among equal values; only values above
			// -Double.MIN_VALUE qualify, so when none remain, result[k] keeps its default 0.
			for (int i = 0; i < tempDist.length; i++) {
				if (temp < tempDist[i]) {
					temp = tempDist[i];
					largestId = i;
				}
			}
			if (-1 != largestId) {
				// Extract the id of top vaues
				result[k] = largestId;
				// Set the biggest value to negative to discard it
				tempDist[largestId] = -Double.MIN_VALUE;
			}
		}

		return result;
	}

	/**
	 * Lays out slots with categorical names first, then continuous; it sizes its arrays from
	 * contNames, catNames and hasMissPropVar, so those must be set before it runs.
	 */
	public void createIndexInputData() {		
		int varIndex = 0;
		int totalVar = 0;
		if (null != contNames) {
			totalVar += contNames.size();
			numOfCont = contNames.size();
			if(hasMissPropVar)
				overallVariances = new double[numOfCont + 1];
			else
				overallVariances = new double[numOfCont];
		}
		if (null != catNames) {
			totalVar += catNames.size();
			numOfCat = catNames.size();
		}

		varStats = new VariableStatus[totalVar];
		this.variables = new Variable[totalVar];
		caseValue = new double[totalVar];
		isMissing = new boolean[totalVar];
		
		// The missing-proportion slot exists only in the distance arrays, after all variable
		// slots.
		if(hasMissPropVar)
			totalVar++;		

		varDist = new double[totalVar];  // variable-wise distortion by group
		currVarDist = new double[totalVar];
		// used for exchange with varDist
		changePoint = new double[totalVar]; // used for loop

		if (null != catNames && catNames.size() > 0) {
			catVarIndexInInputData = new int[catNames.size()];
			for (int i = 0; i < catNames.size(); i++) {
				Variable pred = getVar(catNames.get(i));
				this.variables[varIndex] = pred;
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
				this.variables[varIndex] = pred;
				varStats[varIndex] = VariableStatus.Continuous;
				if(null != getClusteringField().get(pred.getName())){
					overallVariances[i] = getClusteringField().get(pred.getName()).getFieldWeight();
				}
				varIndex++;
				// MissingProportion has no input column, so it gets no index and numOfCont drops
				// by one, which shortens the loops that read the record.
				if(!pred.getName().equals("MissingProportion")){
					int index = pred.getValueIndex();
					contVarIndexInInputData[i] = index;
				}else{
					numOfCont--;
				}
			}
		}
		// Here i equals contNames.size(), the trailing slot of overallVariances.
		if(hasMissPropVar ){
			if(null != getClusteringField().get("MissingProportion")){
				overallVariances[i] = getClusteringField().get("MissingProportion").getFieldWeight();
			};
		}
	}

	/**
	 * Copies the encoded record into caseValue in slot order and sets the per-record flags;
	 * returns false only for a null record.
	 */
	public boolean handleInputRecord(Record inputRecord, double[] record){
		if (null != record) {
			// Recover defaults for inspection of missing and outliers for this record
			reset();
			int totalNum = 0;
			// Store into a private "caseValue" array for score purposes

			if (null != catVarIndexInInputData) {
				for (int i = 0; i < numOfCat; i++) {
					// A missing categorical value is marked NewCategory, not missing. A present
					// value sets the status back to Categorical for this record.
					if(MissingValue.isMissing(record[catVarIndexInInputData[i]])){
						caseValue[totalNum] = MissingValue.getMissing();
						isMissing[totalNum] = false;
						hasNewCategory = true;
						varStats[totalNum] = VariableStatus.NewCategory;
					}
					else{
						caseValue[totalNum] = record[catVarIndexInInputData[i]];
						isMissing[totalNum] = false;
						varStats[totalNum] = VariableStatus.Categorical;
					}
					totalNum++;
				}
			}

			if (null != contVarIndexInInputData) {
				for (int i = 0; i < numOfCont; i++) {
					// A missing continuous value sets hasMissingValue, which makes score emit the
					// unassigned result.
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
		}else{
			return false;
		}
		return true;
	}

	/**
	 * Sums the per-variable distances from the current record to cluster clustId and writes each
	 * into currVarDist at its slot. Categorical slots use the cluster's category proportions,
	 * continuous slots its mean and variance, and the trailing missing-proportion slot scores
	 * missProp.
	 */
	public double computeDistance(int clustId, double[] ovVariances) {
		double coef = 1;
		double totDist = 0.0;
		long clustSize = clusters.get(clustId).getSize();
		
		int Idx = 0;
		for (int i = 0; i < numOfCat; i++) {
			if(true == isMissing[Idx]){
				currVarDist[Idx] = MissingValue.getMissing();
			}else{
				// Categorical slots come first, so Idx is also the categorical variable's position
				// in the cluster.
				double[] catProps = clusters.get(clustId).getProportionsOfCatVar(Idx);
				double dist = AnomalyDetectionDist.computeCatDist(catProps, clustSize, caseValue[Idx]);
				currVarDist[Idx] = dist;
				totDist += dist;
			}
			Idx++;
		}
		
		int contIdx = 0;
		for (contIdx = 0; contIdx < numOfCont; contIdx++) {
			if (true == isMissing[Idx]) {  // missing value
				currVarDist[Idx] = MissingValue.getMissing();
			} else {
				// distance exists if record has valid value
				double clustMean = clusters.get(clustId).getMeanOfContVar(contIdx);
				double clustVariance = clusters.get(clustId).getVarianceOfContVar(contIdx);
				double ov = ovVariances[contIdx] * coef;  // overall variance
				double dist = AnomalyDetectionDist.computeContDist(clustMean, clustVariance, clustSize, ov, caseValue[Idx]);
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

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		// Declares output fields in the order score writes them: optional flag, optional index,
		// cluster id, then one varname/impact pair per anomaly field; the score method and field
		// count come from settings.
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		adScoreMethod = settings.getAdScoreMethod();
		if((adScoreMethod == AdScoreMethodType.FLAG_ONLY) 
				|| (adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE)) {
			ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
			scoreResult.setTag("anomaly-flag");
			result.add(scoreResult);
		}
		
		if((adScoreMethod == AdScoreMethodType.SCORE_ONLY) 
				|| (adScoreMethod == AdScoreMethodType.FLAG_AND_SCORE)) {
			ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
			scoreResult.setTag("anomaly-index");
			result.add(scoreResult);
		}
		
		ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(ScoreResultType.ClusterId);
		scoreResult.setTag("anomaly-clusterid");
		result.add(scoreResult);
		adNumAnomalyFields = settings.getAdNumAnomalyFields();


		// Builds predictorList once, leaving out MissingProportion and recording it through
		// setMissPropVar instead.
		if (null == predictorList) {
			predictorList = new ArrayList<Variable>();
			if (null == contNames && null == catNames) {
				for (int i = 0; i < getPredictors().size(); i++) {
					if(!getPredictors().get(i).getName().equals("MissingProportion")){
						predictorList.add(getPredictors().get(i));
					}else{
						setMissPropVar("MissingProportion");
					}
				}
			} else {
				if (null != contNames) {
					for (String name : contNames) {
						if(!name.equals("MissingProportion")){
							predictorList.add(getVar(name));
						}else{
							setMissPropVar("MissingProportion");
						}
					}
				}
				if (null != catNames) {
					for (String name : catNames) {
						predictorList.add(getVar(name));
					}
				}
			}
		}
		
		if (null == contNames) {
			contNames = new ArrayList<String>();
			for (int i = 0; i < predictorList.size(); i++) {
				if (predictorList.get(i).isContinuous()) {
					contNames.add(predictorList.get(i).getName());
				}
			}
		}
		
		int numberOfInputVars = 0;
		if(null != catNames) numberOfInputVars += catNames.size();
		numberOfInputVars += contNames.size();

		// e.g. 2 categorical plus 1 continuous names with a setting of 5 gives 3 pairs.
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

	/*
	 * Recover defaults for inspection of missing and outliers.
	 */
	private void reset() {
		// Runs for each record, so flags from an earlier record cannot force the unassigned
		// result.
		hasMissingValue = false;
		hasNewCategory = false;
		missProp = 0;
	}

	@Override
	public boolean finishSetup() {
		// After base setup, enables missing and outlier handling, builds the encoder over the
		// model fields without MissingProportion, and caches the per-cluster values that score
		// reads.
		if (super.finishSetup()) {
			missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true);
			// If no lists of predictor names, assume all input fields were used in model build
			if (null == contNames && null == catNames) {
				this.encodedRecord = new EncodedRecord(predictorList, missingOutlierHandler);
			} else {
				List<Variable> clusterFieldList = new ArrayList<Variable>();

				if (null != contNames) {
					for (String name : contNames) {
						if(!name.equals("MissingProportion")){
							clusterFieldList.add(getVar(name));
						}
					}
				}
				if (null != catNames) {
					for (String name : catNames) {
						clusterFieldList.add(getVar(name));
					}
				}
				this.encodedRecord = new EncodedRecord(clusterFieldList, missingOutlierHandler);
			}

			// Save the number of continuous and categorical variables
			if (clusters.size() > 0) {
				// The variable counts are taken from the first cluster's summary record.
				if (null != clusters.get(0).getCfrecord().getMean()) {
					this.numberOfContVars = clusters.get(0).getCfrecord().getMean().length;
				}
				if (null != clusters.get(0).getCfrecord().getNb()) {
					this.numberOfCatVars = clusters.get(0).getCfrecord().getNb().length;
				}
			}

			// Collect the mean record cluster distance of each cluster
			meanClusterDistance = new double[clusters.size()];
			for (int i = 0; i < meanClusterDistance.length; i++) {
				meanClusterDistance[i] = clusters.get(i).getMeanClusterDistance();
			}


			// Assume all field weights are 1 for now
			double[] fieldweights = new double[this.numberOfContVars];
			for (int k = 0; k < fieldweights.length; k++) {
				fieldweights[k] = 1;
			}

			// totalCases is the sum of cluster sizes, used by the fallback anomaly index.
			for (int j = 0; j < clusters.size(); j++) {
				totalCases += clusters.get(j).getSize();
			}

			anomalyIndexCutoff = settings.getAdAnomalyIndexCutoff();
			supressNonAnomalousRecords = settings.isAdSupressNonAnomalousRecords();
			return true;
		}

		return false;
	}

	/**
	 * Must run before createIndexInputData, which sizes the distance arrays from this flag.
	 */
	public void setMissPropVar(String name) {
		hasMissPropVar = true;
		missPropVarName = name;
	}

	@Override
	public String getModelName() {
		// Falls back to AD when the base class gives no name.
		if (null != super.getModelName()) {
			return (super.getModelName());
		} else {
			return "AD";
		}
	}

	@Override
	public String getSubType() {
		return "ANOMALYDETECTION";
	}

}
