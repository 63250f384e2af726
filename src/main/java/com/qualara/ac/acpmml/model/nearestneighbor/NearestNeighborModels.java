/*
 * Scores records with k-nearest-neighbor models: either one standard model whose training rows
 * come from an inline table, or one or more sub-models whose rows come from a simple table named
 * "originalData". finishSetup must run before score. It loads the training rows, fixes the feature
 * weights, compare functions and k, builds one KNNKdTree per model, and prepares the encoder and
 * missing/outlier handling. score encodes and optionally rescales the input, asks a tree for the
 * nearest cases and sets distance weights. handleOutput then walks the result descriptors to fill
 * the shared outputRecord. Fields such as distWeight, probability, encodedRecord and outputRecord
 * hold per-record state that these methods share.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.MapValues;
import com.qualara.ac.acpmml.transformations.NormContinuous;
import com.qualara.ac.acpmml.transformations.NormDiscrete;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.translator.BaseTranslator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class NearestNeighborModels extends BaseModel {

	private Map<String, SimpleTable> simpleTable = new HashMap<String, SimpleTable>();
	private Map<String, ComplexTable> complexTable = new HashMap<String, ComplexTable>();
	/**
	 * Insertion order matters: finishSetup fills outlierHandler and encodedList while iterating
	 * this map, and scoreMultiModels later reads those lists by the same position.
	 */
	private Map<String, SingleModel> models = new LinkedHashMap<String, SingleModel>();
	private EncodedRecord encodedRecord = null;
	private OutputRecord outputRecord = null;
	private Map<String, String> analysisOptions = new HashMap<String, String>();
	private KNNScoreSettings knnScoreSettings = null;
	private boolean isStandardPMML = false;
	private int numberOfNeighbors;
	private KNNContScoringMethod contScoringMethod;
	private KNNCatScoringMethod catScoringMethod;
	private KNNInputs knnInputs;
	private KNNTrainingInstances instTrain;
	private KNNComparisonMeasure measure = null;
	/**
	 * Training rows, one DataVal per variable at its varList index. Neighbor case ids are 1-based
	 * positions into this list, after any idMap translation.
	 */
	private List<DataVal[]> orginalData = new ArrayList<DataVal[]>();
	/**
	 * Per-predictor weights handed to the tree; on the KNNInputs path the slot in compFuncs is
	 * chosen by this list's current size, so both stay aligned.
	 */
	private List<Double> varWeight = new ArrayList<Double>();
	/**
	 * One weight per neighbor, rebuilt for every record and read by index alongside the neighbor
	 * list in calcPredictedValue.
	 */
	private List<Double> distWeight = new ArrayList<Double>();
	private boolean isContMean = false;
	private boolean isContMedian = false;
	/**
	 * Category probabilities from the last categorical calcPredictedValue call; its last element
	 * is read as the overall probability and confidence.
	 */
	private double[] probability;
	private KNNCompareFunctionType[] compFuncs = null;
	protected MiningFunction function;
	private boolean bNeedReScale = false;
	/**
	 * Set from models.size() in finishSetup; any value above 1 selects the multi-model scoring
	 * path.
	 */
	private int numberOfModels = 1;
	private Map<String, KNNKdTree> treeList = new HashMap<String, KNNKdTree>();
	/**
	 * Added to each distance before inverting, so a neighbor at distance 0 gets weight 1/0.001 =
	 * 1000 instead of dividing by zero.
	 */
	private double threshold = 0.001;
	private String instanceIdVariable = null;
	private Map<Integer, Integer> idMap = new HashMap<Integer, Integer>(); // Map order model id to new calculated instance
																					// id
	private List<MissingOutlierHandler> outlierHandler = new ArrayList<MissingOutlierHandler>();
	private List<EncodedRecord> encodedList = new ArrayList<EncodedRecord>();

	public NearestNeighborModels() {
	}

	/**
	 * Builds a non-standard model; isStandardPMML stays false, so k is taken later from getK and
	 * the scoring methods from the settings. parent must supply settings, because they are read
	 * here.
	 */
	public NearestNeighborModels(String modelName, MiningFunction functionName, String algorithmName, ScoreModel parent) {
		super(parent);
		this.modelName = modelName;
		this.algorithmName = algorithmName;
		function = functionName;
		knnScoreSettings = parent.getSettings().getKNNSettings();
	}

	/**
	 * Builds a standard model whose k, scoring methods, instance id variable and weighting
	 * threshold come straight from the arguments.
	 */
	public NearestNeighborModels(String modelName, MiningFunction functionName, String algorithmName, int numberOfNeighbors,
			KNNContScoringMethod contScoringMethod, KNNCatScoringMethod catScoringMethod, String instanceIdVariable,
			double threshold, boolean isScorable, ScoreModel parent) {
		super(parent);
		this.modelName = modelName;
		this.algorithmName = algorithmName;
		isStandardPMML = true;
		function = functionName;
		this.numberOfNeighbors = numberOfNeighbors;
		this.contScoringMethod = contScoringMethod;
		knnScoreSettings = parent.getSettings().getKNNSettings();
		this.threshold = threshold;
		this.catScoringMethod = catScoringMethod;
		this.instanceIdVariable = instanceIdVariable;
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		Map<String, KNNMinKValues> outputValuesList = null;
		KNNMinKValues outputValues;
		// distance weights belong to the current record only
		distWeight.clear();
		// for multi-models
		if (numberOfModels > 1) {
			outputValuesList = scoreMultiModels(inputRecord, isEncoded);
            if (null == outputValuesList || outputValuesList.size() == 0) {
                outputRecord.clear();
                return outputRecord;
            }
            // Multi-model scoring always uses uniform weights of 1.0, so weighted and unweighted
            // scoring methods give the same result there.
            for (int i = 0; i < numberOfNeighbors; i++) {
                distWeight.add(1.0);
            }

            handleOutput(outputValuesList);
			// for one model
		} else {
			outputValues = scoreSingleModel(inputRecord, isEncoded);
            // reScaleValue has already cleared outputRecord before returning null, so a record
            // with a missing predictor yields an empty output.
            if (null == outputValues) {
                return outputRecord;
            }

            if (null == outputValuesList) {
                outputValuesList = new HashMap<String, KNNMinKValues>();
            }
			// The key only orders the map; handleOutput reads entries by iteration, not by name.
			outputValuesList.put("1", outputValues);
			calcDistWeight(outputValues);
			handleOutput(outputValuesList);
		}
		return outputRecord;

	}

	/**
	 * Weights are 1/(distance + threshold) only for standard models using weightedAverage or
	 * weightedMajorityVote; otherwise every weight is 1.0. For example, distances 0.999 and 1.999
	 * with threshold 0.001 give weights 1.0 and 0.5. Both scoring methods must be non-null on the
	 * standard path, and the neighbor list must hold at least numberOfNeighbors entries.
	 */
	private void calcDistWeight(KNNMinKValues outputValues) {
		// calculate the distance weight
		if (isStandardPMML) {
			if (contScoringMethod.equals(KNNContScoringMethod.weightedAverage)
					|| catScoringMethod.equals(KNNCatScoringMethod.weightedMajorityVote)) {
				for (int i = 0; i < numberOfNeighbors; i++) {
					double distance = outputValues.getMinKValues().get(i).getDistance();
					double weight = 1 / (distance + threshold);
					distWeight.add(weight);
				}
			} else {
				for (int i = 0; i < numberOfNeighbors; i++) {
					distWeight.add(1.0);
				}
			}
		} else {
			for (int i = 0; i < numberOfNeighbors; i++) {
				distWeight.add(1.0);
			}
		}
	}

	/**
	 * Returns the next model's neighbor set, or null once the iterator is exhausted.
	 */
	private KNNMinKValues getMinKValues(Iterator<Entry<String, KNNMinKValues>> valueIter) {
		// get key and value of map
		KNNMinKValues outputValues = null;
		if (valueIter.hasNext()) {
			Entry<String, KNNMinKValues> minKValues = valueIter.next();
			outputValues = minKValues.getValue();
		}

		return outputValues;
	}

	/**
	 * Fills outputRecord in descriptor order and returns the number of field slots used. Neighbor
	 * descriptors consume the current model's k neighbors through two counters. Once both have
	 * reached k, the next descriptor moves on to the following model's neighbors. For example,
	 * with k=2 and ids plus distances requested, id1, dist1, id2 and dist2 use model 1 and the
	 * next descriptor switches to model 2.
	 */
	private int handleOutput(Map<String, KNNMinKValues> outputValuesList) {
		int fieldId = 0;
		Iterator<Entry<String, KNNMinKValues>> valueIter = outputValuesList.entrySet().iterator();
		KNNMinKValues outputValues = getMinKValues(valueIter);
		int entityIdCount=0;
		int entityAffinityCount=0;
		List<ScoreResultDescriptor> resultDesc = getResultDescriptors();
		for (ScoreResultDescriptor result : resultDesc) {
			ScoreResultType type = result.getResultType();
			// A descriptor whose target name is not a known variable falls back to the model's
			// current target.
			Variable target = getVar(result.getTarget());
			if (target == null) {
				target = getTarget();
			}
			
			if(entityIdCount>=numberOfNeighbors&&entityAffinityCount>=numberOfNeighbors){
				outputValues = getMinKValues(valueIter);
				entityIdCount=0;
				entityAffinityCount=0;
			}
			
			switch (type) {
			case PredictedValue:
				if (target == null) {
					continue;
				}

				double predictedValue = calcPredictedValue(outputValues, target);
				if (target.isCategorical()) {
					// For categorical targets the prediction is an encoded category index, cast to
					// int and decoded back to the category value.
					DataVal preValue = target.getEncoder().decode((int) predictedValue);
					outputRecord.setField(fieldId++, preValue);
				} else {
					outputRecord.setField(fieldId++, new RealVal(predictedValue));
				}
				break;
			case Confidence:
				if (target == null) {
					continue;
				}

				// Confidence is taken from the probability array left by the latest
				// calcPredictedValue call, so it relies on a PredictedValue or Probability
				// descriptor for this target coming first. The field slot is still counted even
				// though the value goes through setConfidence.
				if (probability != null && probability.length > 0) {
					outputRecord.setConfidence(probability[probability.length - 1]);
				}

				fieldId++;
				break;
			case Probability:
				if (target == null) {
					continue;
				}

				if (target.isCategorical()) {
					// Called again only to refresh the probability array; its last element is the
					// overall probability and indexes 0 to n-1 follow the target's category order.
					calcPredictedValue(outputValues, target);
					outputRecord.setProbability(probability[probability.length - 1]);
					categories = ScoreUtils.getCategories(target);
					for (int ic = 0; ic < categories.length; ic++) {
						outputRecord.setProbability(categories[ic], probability[ic]);
					}
				}
				fieldId++;
				break;

			case EntityId:
			case RecordId:
				// entityIdCount selects the neighbor in rank order, so the first id descriptor
				// gets the nearest case.
				KNNMinKValue value = outputValues.getMinKValues().get(entityIdCount);
				int caseId = value.getCaseId();
				VariableStorage storage = result.getStorage();
				switch (storage) {
				case Real:
					outputRecord.setField(fieldId++, new RealVal(caseId));
					break;
				case String:
					outputRecord.setField(fieldId++, new StringVal(caseId+""));
					break;
				default:
					outputRecord.setField(fieldId++, caseId);
				}
				entityIdCount++;
				break;
			case EntityAffinity:

				String tag = result.getTag();
				KNNMinKValue value2 = outputValues.getMinKValues().get(entityAffinityCount);
				// Case-label descriptors advance entityAffinityCount only when no distance
				// descriptors are output; otherwise distance descriptors do.
				if (tag != null && tag.equals("knn-caselabel")) {
					if (null != knnScoreSettings && knnScoreSettings.isUseCaseLabels()) {
						String labelVar = knnScoreSettings.getCaseLabelVar();
						if (null != labelVar) {
							// Column of the label variable within a training row, since rows are
							// laid out by varList index.
							int caseId2 = varList.indexOf(labelVar);
							// Case ids go through idMap like the prediction lookup; they are 1-based,
							// while orginalData is 0-based.
							int index = value2.getCaseId();
							if(idMap.size()>0){
								index = idMap.get(index);
							}
							DataVal[] data = orginalData.get(index - 1);
							DataVal dt = data[caseId2];
							outputRecord.setField(fieldId++, dt);
						}
					}
					if (!(settings.isOutputDistance() || settings.isOutputAll())) {
						entityAffinityCount++;
					}

				} else {
					// for distance
					double distance = value2.getDistance();
					VariableStorage storage1 = result.getStorage();
					switch (storage1) {
					case String:
						// String storage gets the distance's decimal text, Integer storage
						// truncates it toward zero, and every other storage keeps it as a real.
						outputRecord.setField(fieldId++, new StringVal(distance+""));
						break;
					case Integer:
						outputRecord.setField(fieldId++, new IntVal((int)distance));
						break;

					default:
						outputRecord.setField(fieldId++, new RealVal(distance));
					}
					entityAffinityCount++;
				}
				break;
			default:
				continue;

			}
		}
		return fieldId;
	}

	/**
	 * Scores the record once per sub-model by swapping the inherited state (inputVars, target,
	 * missingOutlierHandler, encodedRecord) to that model before reusing super.score and
	 * reScaleValue. Results are keyed by model name in model order. If any model finds a missing
	 * predictor the whole record gets null, and the caller clears the output.
	 */
	private Map<String, KNNMinKValues> scoreMultiModels(Record inputRecord, boolean isEncoded) {
		Map<String, KNNMinKValues> outputList = new LinkedHashMap<String, KNNMinKValues>();
		int id = 0;
		// get all models from models
		for (Map.Entry<String, SingleModel> model : models.entrySet()) {
			Record origRecord = inputRecord;
			// get single model from models
			SingleModel currentModel = model.getValue();
			// init input variables of parent class to reuse the parent's method
			// score
			super.inputVars = currentModel.getPredictors();
			target = currentModel.getTarget();
			// set outlierHandler of parent class
			missingOutlierHandler = outlierHandler.get(id);
			// set encodeRecord of parent class
			encodedRecord = encodedList.get(id);
			// Every model starts from the untouched input record, not from the previous model's
			// processed record.
			origRecord = super.score(inputRecord, isEncoded);
			double[] predictors = reScaleValue(origRecord, isEncoded);
			if (null == predictors) {
				return null;
			}
			KNNKdTree tree = treeList.get(currentModel.getModelName());
			double adjustM = calculateAdjustM(predictors);
			tree.setAdjustM(adjustM);
			// Each tree's own k sizes the neighbor list, rather than the shared numberOfNeighbors.
			KNNMinKValues outputValues = new KNNMinKValues(tree.getNumberOfNeighbors());
			tree.findNN(predictors, outputValues);
			outputList.put(currentModel.getModelName(), outputValues);
			id++;
		}
		return outputList;
	}

	/**
	 * Encodes the record, extracts the predictor values, and when Normalized rescaling is
	 * configured maps each continuous value through KNNUtiles.reScaleContinuous. The rescale loop
	 * indexes predictors by the order of inputVars, so inputVars must list the same variables in
	 * the same order as getPredictors.
	 */
	private double[] reScaleValue(Record inputRecord, boolean isEncoded) {
		double[] record = encodedRecord.encode(inputRecord, isEncoded);
		double[] predictors = convertRecordToPredictor(record);
        if (null == predictors) {
            outputRecord.clear();
            return null;
        }
		if (bNeedReScale) {
			// Re-Scale value according to the field coefficients
			int index = 0;
			for (Variable variable : inputVars) {
				double dataVal = predictors[index];
				if (variable.isContinuous()) {
					dataVal = KNNUtiles.reScaleContinuous(variable, dataVal);
				}
				predictors[index++] = dataVal;
			}
		}
		return predictors;
	}

	/**
	 * Runs missing/outlier handling via super.score, then queries the first tree in treeList. The
	 * single-model path builds exactly one tree, keyed "1" for standard models or by model name
	 * otherwise.
	 */
	private KNNMinKValues scoreSingleModel(Record inputRecord, boolean isEncoded) {
		// Handle missing value and outliers
		inputRecord = super.score(inputRecord, isEncoded);
		double[] predictors = reScaleValue(inputRecord, isEncoded);
        if (null == predictors) {
            return null;
        }
		KNNKdTree tree = treeList.entrySet().iterator().next().getValue();
		double adjustM = calculateAdjustM(predictors);
		tree.setAdjustM(adjustM);
		KNNMinKValues outputValues = new KNNMinKValues(numberOfNeighbors);
		tree.findNN(predictors, outputValues);
		return outputValues;
	}

	/**
	 * Always returns 1 whatever the record holds, so every tree search uses an adjustment factor
	 * of 1.
	 */
	private double calculateAdjustM(double[] record) {
		double adjustM = 1;
		return adjustM;
	}

	/**
	 * calculate predict values(* predicted Y = summation (w * y) / r, w is the
	 * weight of individual data, y is the y value of individual data, r is the
	 * total number of k-nearest neighbors * predicted Y = average of the Y
	 * values of all k-nearest neignbors)
	 * 
	 * @param outputValues
	 *            minimum k values
	 * @return predicted Y
	 */
	public double calcPredictedValue(KNNMinKValues outputValues, Variable target) {
		double sum = 0.0; // return the continuous prediction value
		double weightSum = 0.0;
		int targetId = varList.indexOf(target.getName()); // get the target index
		List<Double> preList = new ArrayList<Double>(); // hold the minimum k number target values for median

		double predValue = 0; // predicted value for category and continuous target


		// Neighbor case ids are translated through idMap when renumbering was needed and are
		// 1-based, hence index - 1.
		for (int i = 0; i < numberOfNeighbors; i++) {
			int index = outputValues.getMinKValues().get(i).getCaseId();
			if(idMap.size()>0){
				index = idMap.get(index);
			}
			DataVal[] data = orginalData.get(index - 1);
			DataVal dt = data[targetId];
			if (target.isContinuous()) {
				if (isContMedian) {
					preList.add(KNNDataPreparation.getDataVal(dt));
				} else if (isContMean) {
					sum += distWeight.get(i) * KNNDataPreparation.getDataVal(dt);
					weightSum += distWeight.get(i);
				}
			} else {
				// Categorical targets are collected as encoded category indexes, which majority
				// voting and the probability calculation work on.
				preList.add(target.getEncoder().encode(dt));
			}
		}

		if (target.isContinuous()) {
			if (isContMedian) {
				// get the median value
				double medianValue = 0;
				int number = preList.size(); // get the number of value in preList
				Collections.sort(preList);
				// Even count averages the two middle values: [2, 5, 7, 9] gives (5 + 7) / 2 = 6.
				// Odd count takes the middle one: [2, 5, 7] gives index 1, value 5. number / 2 is
				// already integer division, so the floor does not change it.
				if (number % 2 == 0) {
					int n = number / 2;
					medianValue = (preList.get(n - 1) + preList.get(n)) / 2;
				} else {
					int n = (int) Math.floor(number / 2);
					medianValue = preList.get(n);
				}
				predValue = medianValue;

			} else if (isContMean) {
				// The sum is weighted by distWeight and divided by the sum of weights; with all
				// weights at 1.0 this is the plain mean.
				predValue = sum / weightSum;
			}

		} else {
			probability = KNNUtiles.calculateProbability(preList, target, numberOfNeighbors);
			// catScoringMethod is only set by the standard constructor, so non-standard models
			// always use plain majority vote.
			if (catScoringMethod != null) {
				if (catScoringMethod.equals(KNNCatScoringMethod.weightedMajorityVote)) {
					predValue = KNNUtiles.weightMajorVote(preList, distWeight);
				} else { // for majorityVote
					predValue = KNNUtiles.majorVote(preList);
				}
			} else {
				predValue = KNNUtiles.majorVote(preList);
			}
		}

		return predValue;
	}

	/**
	 * Copies each predictor's encoded value from its value index in the encoded record. A single
	 * missing value returns null, so the record gets no neighbors at all.
	 */
	protected double[] convertRecordToPredictor(double[] record) {

		int i = 0;
		List<Variable> predictorList = getPredictors();
		double predictors[] = new double[predictorList.size()];

		for (Variable pred : predictorList) {
			int index = pred.getValueIndex();
			if (MissingValue.isMissing(record[index])) {
				return null;
			}
			predictors[i] = record[index];
			i++;
		}

		return predictors;
	}

	@Override
	public boolean finishSetup() {
		numberOfModels = models.size();
		getOrginalTrainData();
		if (null != knnScoreSettings) {
			// Re-Scale value according to the field coefficients
			if (knnScoreSettings.getRescaleMethod() == RescaleMethod.Normalized) {
				bNeedReScale = true;
			}

			// Get case id variable from the settings
			String caseId = knnScoreSettings.getCaseIDVar();
			// A case id variable in the settings replaces the one passed to the standard
			// constructor.
			if (null != caseId) {
				instanceIdVariable = caseId;
			}
		}
		SingleModel currentModel = null;
		if (!isStandardPMML) {
			for (Map.Entry<String, SingleModel> model : models.entrySet()) {
				currentModel = model.getValue();
				finishNonStandardSetUp(currentModel);
				// prepare KD training tree
				prepareKdTree(currentModel);
				// call parent method to finish setup
				super.finishSetup();
				// initialize missing outlier handlder
				if (numberOfModels > 1) {
					// Each model gets its own handler and encoder stored by position, and
					// inputVars is reset to all inputs before the next model replaces it with its
					// predictors.
					handleMissingOutlier();
					outlierHandler.add(missingOutlierHandler);
					encodedList.add(encodedRecord);
					inputVars = varList.getInputs();
				} else {
					handleMissingOutlier();
				}
			}
		} else {
			// the standard model's inputs are its predictors, as a non-standard model's are
			inputVars = getPredictors();
			finishStandardSetUp();
			// prepare KD training tree
			prepareKdTree(currentModel);
			// call parent method to finish setup
			super.finishSetup();
			// initialize missing outlier handlder
			handleMissingOutlier();
		}
		outputRecord = getOutputRecord();
		return true;
	}

	/**
	 * Turns on missing, outlier and factor-missing handling on the inherited handler, then builds
	 * a new encoder over the possible predictors. This replaces encodedRecord, which is why the
	 * multi-model loop stores each one right after.
	 */
	private void handleMissingOutlier() {
		missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true).setHandleFactorMissing(true);
		encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);
	}

	/**
	 * varWeight, compFuncs, numberOfNeighbors and inputVars must already be set, since the tree is
	 * built from them here. Training vectors are keyed by instance id. When the configured id
	 * variable is not in varList, those keys are renumbered through idMap so they index
	 * orginalData.
	 */
	private void prepareKdTree(SingleModel currentModel) {
		KNNDataPreparation dataPrepare = new KNNDataPreparation(knnScoreSettings, varList, inputVars, orginalData, instanceIdVariable);
		Map<Integer, double[]> trainData = dataPrepare.getTrainData();
		// if selected variables and varId not match
		if (null != instanceIdVariable && !instanceIdVariable.equals("") && varList.indexOf(instanceIdVariable) == -1) {
			// get new instance id list for varId
			createTrainDataID(trainData);
		}
		KNNKdTree tree = new KNNKdTree(varWeight, numberOfNeighbors, trainData, measure, knnScoreSettings, compFuncs);
		tree.buildKdTree();
		if (currentModel != null) {
			treeList.put(currentModel.getModelName(), tree);
		} else {
			treeList.put("1", tree); // for standard pmml
		}
	}

	/**
	 * Assigns 1, 2, 3, ... to the keys in the map's iteration order; for example keys 10, 20, 30
	 * become 1, 2 and 3.
	 */
	private void createTrainDataID(Map<Integer, double[]> trainData) {
		int id = 1;
		for (Map.Entry<Integer, double[]> data : trainData.entrySet()) {
			int key = data.getKey();
			idMap.put(key, id++);
		}
	}

	/**
	 * Resolves each KNNInput field to the variable it derives from, checking the local
	 * transformation dictionary before the global one. NormContinuous and NormDiscrete give their
	 * original variable, and MapValues gives the first column of its field-column pair. Derived
	 * variables are registered only once. The number of weights collected must equal the number of
	 * inputs, or setup fails with ACException.
	 */
	private void getRealPredictors(List<KNNInput> inputList) {
		List<Variable> realPredictors = new ArrayList<Variable>();
		for (KNNInput input : inputList) {
			Variable variable = null;
			String name = input.getField();
			KNNCompareFunctionType compFun = input.getCompareFunction();
			double weight = input.getFieldWeight();
			if (localTransDict != null || transDict != null) {
				TransformVar transVar = null;
				if (localTransDict != null) {
					transVar = localTransDict.getVar(name);
				} else if (transDict != null) {
					transVar = transDict.getVar(name);
				}

				if (transVar != null) {
					Expression express = transVar.getExpression();
					if (express instanceof NormContinuous) {
						variable = ((NormContinuous) express).getOrigVar();
					} else if (express instanceof NormDiscrete) {
						variable = ((NormDiscrete) express).getOrigVar();
					} else if (express instanceof MapValues) {
						String varName = ((MapValues) express).getFieldColumnPair().keySet().iterator().next();
						variable = varList.getVar(varName);
					}

					if (!realPredictors.contains(variable)) {
						realPredictors.add(variable);
						fillWeightAndCompFuncs(variable, compFun, weight);
					}
				} else {
					variable = varList.getVar(name);
					fillWeightAndCompFuncs(variable, compFun, weight);
				}
			} else {
				variable = varList.getVar(name);
				fillWeightAndCompFuncs(variable, compFun, weight);
			}
		}
		if (varWeight.size() != (inputVars.size())) {
			throw new ACException(Messages.NOT_MATCHED, "KNNInputs", "Inputs");
		}
	}

	/**
	 * Only variables among inputVars get a weight; the compare function goes into the slot equal
	 * to the current weight count, defaulting to absDiff, which keeps compFuncs[i] paired with
	 * varWeight[i].
	 */
	private void fillWeightAndCompFuncs(Variable variable, KNNCompareFunctionType compFun, double weight) {
		if (inputVars.contains(variable)) {
			if (compFun != null) {
				compFuncs[varWeight.size()] = compFun;
			} else {
				compFuncs[varWeight.size()] = KNNCompareFunctionType.absDiff;
			}
			varWeight.add(weight);
		}
	}

	/**
	 * With KNN settings, weights, compare functions and the continuous method come from the
	 * settings. Without them, weights and compare functions come from KNNInputs, and the
	 * continuous method comes from contScoringMethod, where anything other than median means mean.
	 */
	private void finishStandardSetUp() {
		if (null != knnScoreSettings) {
			getParameters(null);
		} else {
			if (null != knnInputs) {
				// get the variable weight and compare function type from KNNInput
				List<KNNInput> inputList = knnInputs.getKnnInputs();
				if (null == compFuncs) {
					compFuncs = new KNNCompareFunctionType[inputVars.size()];
				}
				getRealPredictors(inputList);
			}

			// get the compute predicted value function for continuous target
			if (contScoringMethod.equals(KNNContScoringMethod.median)) {
				isContMedian = true;
			} else {
				isContMean = true;
			}
		}
	}

	/**
	 * Loads this model's target, predictors and analysis options before getParameters and getK;
	 * getK reads the "K" option when k is chosen automatically.
	 */
	private void finishNonStandardSetUp(SingleModel currentModel) {
		target = currentModel.getTarget();
		inputVars = currentModel.getPredictors();
		getAnalysisOptions(currentModel.getModelName());
		getParameters(currentModel);
		numberOfNeighbors = getK();
	}

	/**
	 * Feature weights come from importance values when feature weighting is on (the model's own,
	 * or the inherited ones for a standard model). Otherwise they come from the specified weights,
	 * and an empty list becomes 1.0 per input. The settings' continuous scoring function is read
	 * only for a continuous target and must be non-null then. Every compare function is set to
	 * absDiff.
	 */
	private void getParameters(SingleModel currentModel) {

		// get weight
		if (knnScoreSettings.isFeaWeight()) {
			if (null == currentModel) {
				varWeight = getImportance();
			} else {
				varWeight = currentModel.getImportance();
			}
		} else {
			varWeight = knnScoreSettings.getSpecifiedFeatureWeight();
			// if the weight list is empty, all the variable set weight is 1
			if (0 == varWeight.size()) {
				for (int i = 0; i < inputVars.size(); i++) {
					varWeight.add(1.0);
				}
			}
		}

		// get the compute predicted value function for continuous target
		if (null != target && target.isContinuous()) {
			KNNContScoringMethod func = knnScoreSettings.getComputePredValFunc();
			if (func.equals(KNNContScoringMethod.median)) { // median
				isContMedian = true;
			} else { // mean
				isContMean = true;
			}
		}

		//by default compare function is absolute difference
		for (int i = 0; i < inputVars.size(); i++) {
			if (null == compFuncs) {
				compFuncs = new KNNCompareFunctionType[inputVars.size()];
			}
			compFuncs[i] = KNNCompareFunctionType.absDiff;
		}
	}

	/**
	 * Get the model type
	 */
	@Override
	public ModelType getType() {
		return ModelType.NearestNeighborModel;
	}

	/**
	 * Get the subtype of the model
	 */
	@Override
	public String getSubType() {
		// The initial value is always overwritten: regression gives "KNN_REG" and every other
		// function gives "KNN_CLS".
		String result = "KNN_NORESP";
		if (function == MiningFunction.regression) {
			result = "KNN_REG";
		} else {
			result = "KNN_CLS";
		}
		return result;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {

		List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
		if (null == descriptors) {
			descriptors = new ArrayList<ScoreResultDescriptor>();

			// for predicted values
			if (targets != null) {
				for (Variable target : targets) {
					if (target != null) {
						if (settings.isOutputPrediction() || settings.isOutputAll()) {
							if (function == MiningFunction.regression) {
								descriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(),
										VariableStorage.Real));
							} else {
								descriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(),
										target.getStorage()));
							}
						}
						// for probability
						if ((settings.isOutputProbability() || settings.isOutputAll()) && target.isCategorical()) {
							descriptors.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target
									.getStorage()));
							String targetName = target.getName();
							int count = target.getEncoder().getNumOfCategories();
							for (int i = 0; i < count; i++) {
								ScoreResultDescriptor descriptor = new ScoreResultDescriptor(ScoreResultType.Probability, targetName, target.getStorage(),
										target.getEncoder().decode(i));
								descriptors.add(descriptor);
							}
						}
						// for confidence
						if ((settings.isOutputConfidence() || settings.isOutputAll()) && target.isCategorical()) {
							descriptors
									.add(new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), target.getStorage()));
						}
					}
					// One neighbor block per targets entry, including null entries, so multi-model
					// output gets one block per model, matching how handleOutput advances through
					// the neighbor sets.
					getPossibleNeighbors(descriptors);
				}
			} else {
				if (isStandardPMML) {
					// for neighbors
					getPossibleNeighbors(descriptors);
				} else {
					// Without targets, non-standard models still get one neighbor block per
					// sub-model.
					for (int id = 0; id < models.size(); id++) {
						// for neighbors
						getPossibleNeighbors(descriptors);
					}
				}

			}
		} else {
			List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			for (ScoreResultDescriptor descriptor : descriptors) {
				ScoreResultType type = descriptor.getResultType();
				if (type == ScoreResultType.PredictedValue || type == ScoreResultType.Probability
						|| type == ScoreResultType.Confidence || type == ScoreResultType.RecordId
						|| type == ScoreResultType.EntityId || type == ScoreResultType.EntityAffinity) {
					possibleResultDescriptors.add(descriptor);
				}
			}
			setResultDescriptors(possibleResultDescriptors);
		}
		return descriptors;
	}

	/**
	 * For each neighbor rank 1 to k, group "1" to "k", adds the case id, then the case label, then
	 * the distance, each only if requested. handleOutput relies on this interleaving to decide
	 * when it has finished one model's k neighbors.
	 */
	private void getPossibleNeighbors(List<ScoreResultDescriptor> descriptors) {
		for (int id = 0; id < numberOfNeighbors; id++) {
			String group = String.valueOf(id + 1);
			if (settings.isOutputNeighbor() || settings.isOutputAll()) {
				ScoreResultDescriptor descriptor = new ScoreResultDescriptor(ScoreResultType.RecordId, "",
						VariableStorage.Integer);
				String tag = "knn-caseid";
				descriptor.setGroup(group);
				descriptor.setMearureLevel(MeasureLevel.Nominal);
				descriptor.setTag(tag);
				descriptor.setStorage(VariableStorage.Integer);
				descriptors.add(descriptor);
			}
			// for case label  
			if (null != knnScoreSettings && (settings.isCaseLabel() || settings.isOutputAll())
					&& knnScoreSettings.isUseCaseLabels()) {
				String labelVar = knnScoreSettings.getCaseLabelVar();
				if (null != labelVar) {
					ScoreResultDescriptor descriptor = new ScoreResultDescriptor(ScoreResultType.EntityAffinity, "",
							VariableStorage.String);
					String tag = "knn-caselabel";
					descriptor.setGroup(group);
					descriptor.setMearureLevel(MeasureLevel.Nominal);
					descriptor.setTag(tag);
					// The label variable must exist in varList; the descriptor takes its storage
					// type.
					descriptor.setStorage(varList.getVar(labelVar).getStorage());
					descriptors.add(descriptor);
				}
			}
			// for distance
			if (settings.isOutputDistance() || settings.isOutputAll()) {
				ScoreResultDescriptor descriptor = new ScoreResultDescriptor(ScoreResultType.EntityAffinity, "",
						VariableStorage.Real);
				String tag = "knn-distance";
				descriptor.setGroup(group);
				descriptor.setMearureLevel(MeasureLevel.Nominal);
				descriptor.setTag(tag);
				descriptor.setStorage(VariableStorage.Real);
				descriptors.add(descriptor);
			}
		}
	}

	/**
	 * Standard models take rows from the inline table. Otherwise each "originalData" row keeps
	 * only the columns naming known variables, converts them with BaseTranslator.toDataVal and
	 * places them at their varList index. The row array is sized by the number of matched columns,
	 * so those varList indexes must fall below that count. Zero or one rows raises ACException.
	 */
	private void getOrginalTrainData() {

		if (isStandardPMML) {
			orginalData = instTrain.getInlineTable().getInlineTable();
		} else {
			SimpleTable sTable = getSimpleTable("originalData");
			Map<String, Integer> varIndex = new HashMap<String, Integer>();
			List<String> names = sTable.getNames();
			for (int index = 0; index < names.size(); index++) {
				String name = names.get(index);
				Variable variable = varList.getVar(name);
				if (variable != null) {
					varIndex.put(name, index);
				}
			}
			List<RowNode> rowList = sTable.getRowValues();
			for (RowNode row : rowList) {
				List<String> valueList = row.getRowValue();
				DataVal[] data = new DataVal[varIndex.size()];
				for (String name : names) {
					Integer index = varIndex.get(name);
					if (index != null) {
						String valStr = valueList.get(index);
						Variable variable = varList.getVar(name);
						DataVal dataVal = BaseTranslator.toDataVal(variable, valStr);
						data[varList.indexOf(name)] = dataVal;
					}
				}
				orginalData.add(data);
			}
		}
		if (orginalData.size() == 0) {
			throw new ACException(Messages.NO_VALID_RECORDS);
		}

		if (orginalData.size() == 1) {
			throw new ACException(Messages.JUST_ONE_RECORD);
		}

	}

	/**
	 * Reads the first row of the model's "AnalysisOptions" table into name/value pairs; later
	 * models overwrite options with the same name.
	 */
	private void getAnalysisOptions(String modelName) {
		SingleModel model = getModel(modelName);
		SimpleTable sTable = model.getSimpleTable("AnalysisOptions");
		List<String> names = sTable.getNames();
		List<String> row = sTable.getRowValues().get(0).getRowValue();
		for (int i = 0; i < names.size(); i++) {
			analysisOptions.put(names.get(i), row.get(i));
		}
	}

	public void setKnnInputs(KNNInputs inputs) {
		knnInputs = inputs;
	}

	public KNNInputs getKnnInputs() {
		return knnInputs;
	}

	public void setTrainingInstances(KNNTrainingInstances instTrain) {
		this.instTrain = instTrain;
	}

	public KNNTrainingInstances getTrainingInstances() {
		return instTrain;
	}

	public void setComparisonMeasure(KNNComparisonMeasure measure) {
		this.measure = measure;
	}

	public KNNComparisonMeasure getComparisonMeasure() {
		return measure;
	}

	public void addComplexTable(String name, ComplexTable complexTable) {
		this.complexTable.put(name, complexTable);
	}

	public ComplexTable getComplexTable(String name) {
		return complexTable.get(name);
	}

	public void addSimpleTable(String name, SimpleTable simpleTable) {
		this.simpleTable.put(name, simpleTable);
	}

	public SimpleTable getSimpleTable(String name) {
		return simpleTable.get(name);
	}

	/**
	 * A non-null target is also added to targets, which later drives descriptor creation; models
	 * keeps insertion order for multi-model scoring.
	 */
	public void addModel(String name, SingleModel model) {
		Variable target = model.getTarget();
		if (target != null) {
			if (targets == null)
				targets = new ArrayList<Variable>();
			targets.add(target);
		}
		models.put(name, model);
	}

	public SingleModel getModel(String name) {
		return models.get(name);
	}

	/**
	 * Non-standard models take k from the "K" analysis option when auto-K is set, otherwise from
	 * the settings' single k; a non-numeric option makes Integer.parseInt throw
	 * NumberFormatException. Standard models return the constructor's value.
	 */
	public int getK() {
		if (!isStandardPMML) {
			if (knnScoreSettings.isIsAutoK()) {
				String strValue = analysisOptions.get("K");
				numberOfNeighbors = Integer.parseInt(strValue);
			} else {
				numberOfNeighbors = knnScoreSettings.getSingleK();
			}
		}
		return numberOfNeighbors;
	}

}
