/*
 * Scores records with a k-nearest-neighbour model, set up either from standard PMML parts
 * (training instances, a comparison measure, KNN inputs) or from one or more SingleModel entries
 * with their tables. finishSetup must run before score. It loads the training rows into
 * orginalData, fills the weights, comparison functions and mean or median flags, and stores a
 * KNNKdTree per model in treeList. score encodes the record's predictors and finds the k nearest
 * training cases, either from a tree search or from a full distance ranking. One of the two
 * handleOutput methods then walks the result descriptors and writes predictions, probabilities,
 * confidence, case ids, case labels and distances into the shared OutputRecord. On the first
 * single-model score, a lock-guarded init may replace the tree with one built on derived input
 * fields.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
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
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acpmml.translator.BaseTranslator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NearestNeighborModels extends BaseModel {
    /**
     * Tables registered through addSimpleTable, keyed by name; getOrginalTrainData reads the one
     * named "originalData" when the model is not standard PMML.
     */
    private Map<String, SimpleTable> simpleTable = new HashMap();
    private Map<String, ComplexTable> complexTable = new HashMap();
    /**
     * A LinkedHashMap, so finishSetup and scoreMultiModels visit models in the order addModel
     * inserted them, and that order also matches the output descriptor groups; finishSetup takes
     * numberOfModels from its size.
     */
    private Map<String, SingleModel> models = new LinkedHashMap();
    /**
     * Name and value pairs copied from the first row of a model's "AnalysisOptions" table; getK
     * parses the "K" entry when automatic K is enabled.
     */
    private Map<String, String> analysisOptions = new HashMap();
    /**
     * Taken from the parent's settings by both parameterised constructors; when it is non-null,
     * finishStandardSetUp takes its parameters from here instead of from knnInputs.
     */
    private KNNScoreSettings knnScoreSettings = null;
    /**
     * Set only by the full constructor; it selects the standard setup in finishSetup and, unless
     * kd-trees are forced by the settings, the full-ranking scoring path.
     */
    private boolean isStandardPMML = false;
    /**
     * k, the number of neighbours; it bounds every neighbour loop in scoring and output, and
     * getPossibleNeighbors emits one descriptor group per neighbour.
     */
    private int numberOfNeighbors;
    private KNNContScoringMethod contScoringMethod;
    private KNNCatScoringMethod catScoringMethod;
    private KNNInputs knnInputs;
    /**
     * Filled by handleKnnInputs and cleared again when none of the inputs is derived, so an empty
     * list means the ordinary predictors are used for encoding and tree building.
     */
    private List<Variable> knnInputVars = new ArrayList();
    /**
     * Maps each training-data key to its row index in orginalData; it comes from
     * KNNDataPreparation and is needed by transformOriginalData.
     */
    private Map<Integer, Integer> id2RowIndex = null;
    /**
     * Checked before and after taking the lock in init, so the one-time tree rebuild and field
     * index setup run once.
     */
    private boolean init = false;
    private Lock lock = new ReentrantLock();
    private KNNTrainingInstances instTrain;
    private KNNComparisonMeasure measure = null;
    /**
     * Decoded training rows, one DataVal array per case, with each value stored at its variable's
     * varList position; getTrainingRow reads it 1-based.
     */
    private List<DataVal[]> orginalData = new ArrayList();
    /**
     * Per-input weights, kept in the same order as compFuncs and handed to every KNNKdTree built
     * here.
     */
    private List<Double> varWeight = new ArrayList();
    /**
     * For a continuous target, setup sets at most one of this flag and isContMedian; when neither
     * is set, the continuous prediction stays 0.0.
     */
    private boolean isContMean = false;
    private boolean isContMedian = false;
    private KNNCompareFunctionType[] compFuncs = null;
    protected MiningFunction function;
    /**
     * Set by finishSetup when the rescale method is Normalized; the encoding steps then rescale
     * each continuous predictor with KNNUtiles.reScaleContinuous.
     */
    private boolean bNeedReScale = false;
    /**
     * Starts at 1 and is reset to models.size() in finishSetup; a value above one routes score
     * through scoreMultiModels.
     */
    private int numberOfModels = 1;
    /**
     * Search structures keyed by model name; the standard form and a null model use the key "1",
     * and single-model scoring takes the first entry.
     */
    private Map<String, KNNKdTree> treeList = new HashMap();
    /**
     * Added to each distance before inverting it for weighted scoring, so a distance of 0 gives a
     * finite weight of 1 / 0.001 = 1000 with the default value.
     */
    private double threshold = 0.001d;
    private String instanceIdVariable = null;
    /**
     * Maps each training-data key to a sequential 1-based id; it is filled only when an
     * instance-id variable is set, and getTrainingRow translates through it when it is non-empty.
     */
    private Map<Integer, Integer> idMap = new HashMap();
    private int[] targetCount;
    /**
     * Per-target category counts from KNNDataPreparation, keyed by target name; the unweighted
     * majority vote receives the counts for its target.
     */
    private Map<String, int[]> targetCountMap;
    /**
     * k unit weights appended at the end of finishSetup; the unweighted scoring paths hand this
     * same list to the prediction methods.
     */
    private List<Double> weight = new ArrayList();

    public NearestNeighborModels() {
    }

    /**
     * Builds a model that is not standard PMML; k, weights and scoring methods are resolved later
     * in finishSetup from the KNN settings and each model's analysis options.
     */
    public NearestNeighborModels(String modelName, MiningFunction functionName, String algorithmName, ScoreModel parent) {
        super(parent);
        this.modelName = modelName;
        this.algorithmName = algorithmName;
        this.function = functionName;
        this.knnScoreSettings = parent.getSettings().getKNNSettings();
    }

    /**
     * Builds a standard PMML model; k, the scoring methods, the threshold and the instance-id
     * variable come from the arguments, though settings can still override the case-id variable in
     * finishSetup.
     */
    public NearestNeighborModels(String modelName, MiningFunction functionName, String algorithmName, int numberOfNeighbors, KNNContScoringMethod contScoringMethod, KNNCatScoringMethod catScoringMethod, String instanceIdVariable, double threshold, boolean isScorable, ScoreModel parent) {
        super(parent);
        this.modelName = modelName;
        this.algorithmName = algorithmName;
        this.isStandardPMML = true;
        this.function = functionName;
        this.numberOfNeighbors = numberOfNeighbors;
        this.contScoringMethod = contScoringMethod;
        this.knnScoreSettings = parent.getSettings().getKNNSettings();
        this.threshold = threshold;
        this.catScoringMethod = catScoringMethod;
        this.instanceIdVariable = instanceIdVariable;
    }

    /**
     * Picks one of three paths. Several models are scored with scoreMultiModels and unit weights.
     * A single standard model without the kd-tree option is scored by a full distance ranking.
     * Otherwise a kd-tree search is done, with the result stored under key "1". Any null neighbour
     * result clears the output record and returns it with no fields. In the standard form,
     * weighted scoring uses 1 / (threshold + distance) per neighbour: with threshold 0.001 and
     * distance 0.499, the weight is 1 / 0.5 = 2.
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        Map<String, KNNMinKValues> outputValuesList = null;
        OutputRecord outputRecord = getOutputRecord();
        List<Double> distWeight = new ArrayList();
        if (this.numberOfModels > 1) {
            outputValuesList = scoreMultiModels(inputRecord, isEncoded);
            if (outputValuesList == null || outputValuesList.size() == 0) {
                outputRecord.clear();
                return outputRecord;
            }
            // In the multi-model path, every neighbour gets weight 1 regardless of distance or
            // scoring method.
            for (int i = 0; i < this.numberOfNeighbors; i++) {
                distWeight.add(Double.valueOf(1.0d));
            }
            handleOutput(outputValuesList, distWeight, outputRecord);
        } else {
            KNNMinKValues outputValues = null;
            Tuple2<int[], double[]> stdOutputValues = null;
            if (this.isStandardPMML && !this.settings.isbUseKDTree4KNN()) {
                stdOutputValues = scoreStandardSingleModel(inputRecord, isEncoded);
                if (stdOutputValues == null) {
                    outputRecord.clear();
                    return outputRecord;
                }
            } else {
                outputValues = scoreSingleModel(inputRecord, isEncoded);
                if (outputValues == null) {
                    outputRecord.clear();
                    return outputRecord;
                }
                if (outputValuesList == null) {
                    outputValuesList = new HashMap();
                }
                outputValuesList.put("1", outputValues);
            }
            if (this.isStandardPMML) {
                // Distance weights are built if either the continuous or the categorical method is
                // weighted, because the same list serves whichever target kind the descriptors ask
                // for.
                if (this.contScoringMethod.equals(KNNContScoringMethod.weightedAverage) || this.catScoringMethod.equals(KNNCatScoringMethod.weightedMajorityVote)) {
                    for (int i = 0; i < this.numberOfNeighbors; i++) {
                        // The distance comes from whichever result exists: the kd-tree list when
                        // outputValues was filled, otherwise the distance array of the full
                        // ranking.
                        double distance = outputValues != null ? outputValues.getMinKValues().get(i).getDistance() : stdOutputValues.second[i];
                        double weight = 1.0d / (this.threshold + distance);
                        distWeight.add(Double.valueOf(weight));
                    }
                } else {
                    // Unweighted standard scoring shares the unit-weight list that finishSetup
                    // filled with k entries.
                    distWeight = this.weight;
                }
            } else {
                distWeight = this.weight;
            }
            // outputValues is non-null only on the kd-tree path, so this picks the handleOutput
            // overload that matches the result shape.
            if (outputValues != null) {
                handleOutput(outputValuesList, distWeight, outputRecord);
            } else {
                handleOutput(stdOutputValues, distWeight, outputRecord);
            }
        }
        return outputRecord;
    }

    /**
     * Appends k weights to the given list: 1 / (threshold + distance) for a standard model with a
     * weighted method, and 1.0 in every other case. It reads the first k entries of the neighbour
     * list, so that list must hold at least k values.
     */
    private void calcDistWeight(KNNMinKValues outputValues, List<Double> distWeight) {
        if (this.isStandardPMML) {
            if (this.contScoringMethod.equals(KNNContScoringMethod.weightedAverage) || this.catScoringMethod.equals(KNNCatScoringMethod.weightedMajorityVote)) {
                for (int i = 0; i < this.numberOfNeighbors; i++) {
                    double distance = outputValues.getMinKValues().get(i).getDistance();
                    double weight = 1.0d / (this.threshold + distance);
                    distWeight.add(Double.valueOf(weight));
                }
                return;
            }
            for (int i = 0; i < this.numberOfNeighbors; i++) {
                distWeight.add(Double.valueOf(1.0d));
            }
            return;
        }
        for (int i = 0; i < this.numberOfNeighbors; i++) {
            distWeight.add(Double.valueOf(1.0d));
        }
    }

    /**
     * Returns the next model's neighbour set from the iterator, or null once every model has been
     * consumed.
     */
    private KNNMinKValues getMinKValues(Iterator<Map.Entry<String, KNNMinKValues>> valueIter) {
        KNNMinKValues outputValues = null;
        if (valueIter.hasNext()) {
            Map.Entry<String, KNNMinKValues> minKValues = valueIter.next();
            outputValues = minKValues.getValue();
        }
        return outputValues;
    }

    /**
     * Looks up the target's varList position, encodes that column of each of the first k neighbour
     * rows, and passes the k codes to KNNUtiles.calculateProbability; caseIds must have at least k
     * entries.
     */
    private double[] calcNeighborProbability(int[] caseIds, Variable target) {
        List<Double> preList = new ArrayList<>();
        int targetId = this.varList.indexOf(target.getName());
        for (int i = 0; i < this.numberOfNeighbors; i++) {
            DataVal[] data = getTrainingRow(caseIds[i]);
            preList.add(Double.valueOf(target.getEncoder().encode(data[targetId])));
        }
        return KNNUtiles.calculateProbability(preList, target, this.numberOfNeighbors);
    }

    /**
     * Copies the case ids of the first k neighbours in their stored order; fewer than k stored
     * neighbours would make the get call fail.
     */
    private int[] getCaseIds(KNNMinKValues values) {
        int[] caseIds = new int[this.numberOfNeighbors];
        for (int i = 0; i < this.numberOfNeighbors; i++) {
            caseIds[i] = values.getMinKValues().get(i).getCaseId();
        }
        return caseIds;
    }

    /**
     * Case ids are 1-based. With an empty idMap, case id 3 reads orginalData element 2. When idMap
     * is filled, the id is first translated through it, and a missing key there makes the intValue
     * call fail.
     */
    private DataVal[] getTrainingRow(int caseId) {
        int index = caseId;
        if (this.idMap.size() > 0) {
            index = this.idMap.get(Integer.valueOf(index)).intValue();
        }
        return this.orginalData.get(index - 1);
    }

    /**
     * Writes one value per result descriptor, in descriptor order, and returns the number of
     * fields written. fieldId is advanced only by branches that write or reserve a slot.
     * entityIdCount and entityAffinityCount select which neighbour a record-id or distance
     * descriptor refers to. In the multi-model case, the map's iteration order must match the
     * order in which the descriptors were grouped.
     */
    private int handleOutput(Map<String, KNNMinKValues> outputValuesList, List<Double> distWeight, OutputRecord outputRecord) {
        int fieldId = 0;
        Iterator<Map.Entry<String, KNNMinKValues>> valueIter = outputValuesList.entrySet().iterator();
        KNNMinKValues outputValues = getMinKValues(valueIter);
        int entityIdCount = 0;
        int entityAffinityCount = 0;
        double[] probability = null;
        List<ScoreResultDescriptor> resultDesc = getResultDescriptors();
        for (ScoreResultDescriptor result : resultDesc) {
            ScoreResultType type = result.getResultType();
            // A descriptor without a resolvable target, such as a neighbour descriptor built with
            // an empty target name, falls back to the model's own target.
            Variable target = getVar(result.getTarget());
            if (target == null) {
                target = getTarget();
            }
            // all neighbours of the current model are written, continue with the next model's results
            if (entityIdCount >= this.numberOfNeighbors && entityAffinityCount >= this.numberOfNeighbors) {
                outputValues = getMinKValues(valueIter);
                entityIdCount = 0;
                entityAffinityCount = 0;
            }
            switch (type) {
                case PredictedValue:
                    if (target == null) {
                        break;
                    } else {
                        // Probabilities are computed for any non-continuous target, so a later
                        // Confidence descriptor has a value to read.
                        if (!target.isContinuous()) {
                            probability = calcNeighborProbability(getCaseIds(outputValues), target);
                        }
                        // The prediction is a number: a mean or median for continuous targets, or
                        // a category code that is decoded just below.
                        double predictedValue = calcPredictedValue(outputValues, distWeight, target);
                        if (!target.isCategorical()) {
                            outputRecord.setField(fieldId, new RealVal(predictedValue));
                        } else {
                            // The category code is truncated to an int before decoding, so a vote
                            // result of 2.0 maps to the encoder's third category.
                            DataVal preValue = target.getEncoder().decode((int) predictedValue);
                            outputRecord.setField(fieldId, preValue);
                        }
                        fieldId++;
                        break;
                    }
                case Confidence:
                    if (target == null) {
                        break;
                    } else {
                        // The probability array is filled by the PredictedValue or Probability
                        // branch, so confidence is set only if one of those came earlier. The last
                        // element holds the overall value.
                        if (probability != null && probability.length > 0) {
                            outputRecord.setConfidence(probability[probability.length - 1]);
                        }
                        fieldId++;
                        break;
                    }
                case Probability:
                    if (target == null) {
                        break;
                    } else {
                        // When no PredictedValue descriptor came before it, the probability array
                        // is computed here. Elements 0 to n-1 follow
                        // the category order, and the last element is the overall probability.
                        if (target.isCategorical()) {
                            if (probability == null) {
                                probability = calcNeighborProbability(getCaseIds(outputValues), target);
                            }
                            outputRecord.setProbability(probability[probability.length - 1]);
                            // The category list is kept in the inherited categories field and
                            // indexed in step with the probability array, so both must come from
                            // the same encoder.
                            this.categories = ScoreUtils.getCategories(target);
                            for (int ic = 0; ic < this.categories.length; ic++) {
                                outputRecord.setProbability(this.categories[ic], probability[ic]);
                            }
                        }
                        fieldId++;
                        break;
                    }
                case EntityId:
                case RecordId: {
                    // The neighbour position is taken from entityIdCount, so the first record-id
                    // descriptor in a group shows the nearest case, the second the next one, and
                    // so on.
                    KNNMinKValue value = outputValues.getMinKValues().get(entityIdCount);
                    int caseId = value.getCaseId();
                    VariableStorage storage = result.getStorage();
                    // Real and String storage wrap the case id, and any other storage passes the
                    // int directly to setField.
                    switch (storage) {
                        case Real:
                            outputRecord.setField(fieldId, new RealVal(caseId));
                            break;
                        case String:
                            outputRecord.setField(fieldId, new StringVal("" + caseId));
                            break;
                        default:
                            outputRecord.setField(fieldId, caseId);
                            break;
                    }
                    fieldId++;
                    entityIdCount++;
                    break;
                }
                case EntityAffinity: {
                    String tag = result.getTag();
                    KNNMinKValue value = outputValues.getMinKValues().get(entityAffinityCount);
                    // Every EntityAffinity descriptor other than a case-label one is treated as a
                    // distance, including one with no tag.
                    if (tag == null || !tag.equals("knn-caselabel")) {
                        double distance = value.getDistance();
                        VariableStorage storage = result.getStorage();
                        switch (storage) {
                            case String:
                                outputRecord.setField(fieldId, new StringVal("" + distance));
                                break;
                            case Integer:
                                // Integer storage truncates the distance toward zero, so 2.9 is
                                // written as 2.
                                outputRecord.setField(fieldId, new IntVal((int) distance));
                                break;
                            default:
                                outputRecord.setField(fieldId, new RealVal(distance));
                                break;
                        }
                        fieldId++;
                        entityAffinityCount++;
                        break;
                    } else if (this.knnScoreSettings == null || !this.knnScoreSettings.isUseCaseLabels()) {
                        break;
                    } else {
                        String labelVar = this.knnScoreSettings.getCaseLabelVar();
                        if (labelVar != null) {
                            // The variable name is resolved to its varList position, which is the
                            // column layout of the training rows.
                            int caseId = this.varList.indexOf(labelVar);
                            // The case label is read from the training row by its varList
                            // position. The case id goes through idMap like the prediction
                            // lookup and is then used 1-based.
                            DataVal[] data = getTrainingRow(value.getCaseId());
                            DataVal dt = data[caseId];
                            outputRecord.setField(fieldId, dt);
                            fieldId++;
                            break;
                        } else {
                            // Without a label variable, this moves on to the next descriptor
                            // without writing a field.
                            continue;
                        }
                    }
                }
            }
        }
        return fieldId;
    }

    /**
     * Same descriptor walk as the map overload, but it takes the neighbours from the full-ranking
     * arrays of case indices and distances. Here the categorical prediction, its vote list and its
     * probabilities are computed inline. Neighbour counters are reset after each group of k ids
     * and k distances, because there is only one model to advance through.
     */
    private int handleOutput(Tuple2<int[], double[]> outputValues, List<Double> distWeight, OutputRecord outputRecord) {
        int fieldId = 0;
        int entityIdCount = 0;
        int entityAffinityCount = 0;
        double[] probability = null;
        int[] outputCaseIndices = outputValues.first;
        double[] outputDistances = outputValues.second;
        List<ScoreResultDescriptor> resultDesc = getResultDescriptors();
        for (ScoreResultDescriptor result : resultDesc) {
            ScoreResultType type = result.getResultType();
            Variable target = getVar(result.getTarget());
            if (target == null) {
                target = getTarget();
            }
            if (entityIdCount >= this.numberOfNeighbors && entityAffinityCount >= this.numberOfNeighbors) {
                entityIdCount = 0;
                entityAffinityCount = 0;
            }
            switch (type) {
                case PredictedValue:
                    if (target == null) {
                        break;
                    } else {
                        double predictedValue = 0.0d;
                        if (!target.isContinuous()) {
                            // Each of the k neighbours' target values is encoded once, and the
                            // codes feed both the probability array and the vote.
                            List<Double> preList = new ArrayList<>();
                            int targetId = this.varList.indexOf(target.getName());
                            for (int i = 0; i < this.numberOfNeighbors; i++) {
                                DataVal[] data = getTrainingRow(outputCaseIndices[i]);
                                DataVal dt = data[targetId];
                                preList.add(Double.valueOf(target.getEncoder().encode(dt)));
                            }
                            probability = KNNUtiles.calculateProbability(preList, target, this.numberOfNeighbors);
                            predictedValue = calcCatPredictedValue(preList, distWeight, target);
                        } else {
                            // Continuous targets read their neighbour values again through the
                            // case indices and combine them with distWeight.
                            predictedValue = calcContPredictedValue(outputCaseIndices, distWeight, target);
                        }
                        if (!target.isCategorical()) {
                            outputRecord.setField(fieldId, new RealVal(predictedValue));
                        } else {
                            DataVal preValue = target.getEncoder().decode((int) predictedValue);
                            outputRecord.setField(fieldId, preValue);
                        }
                        fieldId++;
                        break;
                    }
                case Confidence:
                    if (target == null) {
                        break;
                    } else {
                        if (probability != null && probability.length > 0) {
                            outputRecord.setConfidence(probability[probability.length - 1]);
                        }
                        fieldId++;
                        break;
                    }
                case Probability:
                    if (target == null) {
                        break;
                    } else {
                        if (target.isCategorical()) {
                            if (probability == null) {
                                probability = calcNeighborProbability(outputCaseIndices, target);
                            }
                            outputRecord.setProbability(probability[probability.length - 1]);
                            this.categories = ScoreUtils.getCategories(target);
                            for (int ic = 0; ic < this.categories.length; ic++) {
                                outputRecord.setProbability(this.categories[ic], probability[ic]);
                            }
                        }
                        fieldId++;
                        break;
                    }
                case EntityId:
                case RecordId: {
                    // Case indices are whatever the tree's distance calculation stored in the
                    // ranking keys, and they are written unchanged.
                    int caseId = outputCaseIndices[entityIdCount];
                    VariableStorage storage = result.getStorage();
                    switch (storage) {
                        case Real:
                            outputRecord.setField(fieldId, new RealVal(caseId));
                            break;
                        case String:
                            outputRecord.setField(fieldId, new StringVal("" + caseId));
                            break;
                        default:
                            outputRecord.setField(fieldId, caseId);
                            break;
                    }
                    fieldId++;
                    entityIdCount++;
                    break;
                }
                case EntityAffinity: {
                    String tag = result.getTag();
                    // Case-label descriptors read the label column of the neighbour at the current
                    // distance counter, and they do not advance that counter.
                    if (tag != null && tag.equals("knn-caselabel")) {
                        if (this.knnScoreSettings == null || !this.knnScoreSettings.isUseCaseLabels()) {
                            break;
                        } else {
                            String labelVar = this.knnScoreSettings.getCaseLabelVar();
                            if (labelVar != null) {
                                int caseId = this.varList.indexOf(labelVar);
                                // This indexes the training row by the case index, mapped
                                // through idMap and used 1-based.
                                DataVal[] data = getTrainingRow(outputCaseIndices[entityAffinityCount]);
                                DataVal dt = data[caseId];
                                outputRecord.setField(fieldId, dt);
                                fieldId++;
                                break;
                            } else {
                                continue;
                            }
                        }
                    } else {
                        // The distance or similarity value is taken from the ranking, in the order
                        // the comparator produced.
                        double distance = outputDistances[entityAffinityCount];
                        VariableStorage storage = result.getStorage();
                        switch (storage) {
                            case String:
                                outputRecord.setField(fieldId, new StringVal("" + distance));
                                break;
                            case Integer:
                                outputRecord.setField(fieldId, new IntVal((int) distance));
                                break;
                            default:
                                outputRecord.setField(fieldId, new RealVal(distance));
                                break;
                        }
                        fieldId++;
                        entityAffinityCount++;
                        break;
                    }
                }
            }
        }
        return fieldId;
    }

    /**
     * Runs each model in insertion order. For each one it applies missing and outlier handling
     * over that model's predictors, optional date-time replacement, and derived fields from the
     * root transformations and the local dictionary. It then rescales the predictors and searches
     * that model's tree. If any model has a missing predictor, the method returns null and every
     * model's results for the record are dropped.
     */
    private Map<String, KNNMinKValues> scoreMultiModels(Record inputRecord, boolean isEncoded) {
        Map<String, KNNMinKValues> outputList = new LinkedHashMap<>();
        int id = 0;
        for (Map.Entry<String, SingleModel> model : this.models.entrySet()) {
            Record origRecord = inputRecord;
            SingleModel currentModel = model.getValue();
            MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(currentModel.getPredictors(), this.derivedVars, this.isHandleMissing, this.isHandleOutlier, this.isHandleFactorMissing, this.isHandleInvalidValue);
            origRecord = missingOutlierHandler.processRawDataValues(inputRecord, isEncoded);
            if (this.wrappedFields != null) {
                ScoreRecord record = null;
                // When the handler returns the input record itself, it is first copied into a new
                // ScoreRecord, so the date-time replacement is made on the copy and not on the
                // caller's record.
                if (origRecord.equals(inputRecord)) {
                    record = new ScoreRecord(inputRecord.getNumFields());
                    ScoreUtils.copyRecord(record, origRecord);
                    replaceDateTimeVal(record, origRecord);
                    origRecord = record;
                } else {
                    replaceDateTimeVal((ScoreRecord) origRecord, origRecord);
                }
            }
            if (this.isComputeDerivedVars) {
                // Root-level transformations apply only when this model sits directly under the
                // root model and is not a reference model; local transformations apply in either
                // case.
                if (this.parent != null && this.parent.getType() == ModelType.RootModel && !isReferenceModel()) {
                    Transformations transformations = this.parent.getTransformations();
                    if (transformations != null) {
                        origRecord = transformations.getValues(origRecord, missingOutlierHandler, isEncoded);
                    }
                }
                if (this.localTransDict != null) {
                    origRecord = this.localTransDict.getValues(origRecord, missingOutlierHandler, isEncoded);
                }
            }
            // The predictors are encoded with this model's own variables, encoders and value
            // indices, then cut down to this model's predictor list.
            double[] predictors = reScaleValue(currentModel, missingOutlierHandler, origRecord, isEncoded);
            if (null == predictors) {
                return null;
            }
            // The tree is looked up by model name, so every model in models must have had
            // prepareKdTree run under the same name.
            KNNKdTree tree = this.treeList.get(currentModel.getModelName());
            double adjustM = calculateAdjustM(predictors);
            tree.setAdjustM(adjustM);
            // The result holder is sized by the tree's own k, which was set from numberOfNeighbors
            // when the tree was built.
            KNNMinKValues outputValues = new KNNMinKValues(tree.getNumberOfNeighbors());
            tree.findNN(predictors, outputValues);
            outputList.put(currentModel.getModelName(), outputValues);
            id++;
        }
        return outputList;
    }

    /**
     * Encodes one model's fields and keeps only its predictors. Continuous values are rescaled
     * position by position, following the order of the model's predictors.
     */
    private double[] reScaleValue(SingleModel currentModel, MissingOutlierHandler missingOutlierHandler, Record inputRecord, boolean isEncoded) {
        EncodedRecord encodedRecord = new EncodedRecord(currentModel.getVars(), currentModel.getEncoders(), currentModel.getValueIndexs(), missingOutlierHandler);
        // Encodes every field the model knows about; the predictor values are then picked out by
        // value index.
        double[] record = encodedRecord.encode(inputRecord, isEncoded);
        double[] predictors = convertRecordToPredictor(currentModel, record);
        if (null == predictors) {
            return null;
        }
        // Rescaling walks the predictor list positionally, so index n of predictors must belong to
        // the n-th predictor.
        if (this.bNeedReScale) {
            int index = 0;
            for (Variable var : currentModel.getPredictors()) {
                double dataVal = predictors[index];
                if (var.isContinuous()) {
                    dataVal = KNNUtiles.reScaleContinuous(var, dataVal);
                }
                predictors[index] = dataVal;
                index++;
            }
        }
        return predictors;
    }

    /**
     * Single-model form of the rescaling step. It uses the base model's encoder and the predictor
     * list chosen by convertRecordToPredictor with no model, then rescales continuous values by
     * walking inputVars in order.
     */
    private double[] reScaleValue(Record inputRecord, boolean isEncoded, MissingOutlierHandler missingOutlierHandler) {
        EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
        double[] record = encodedRecord.encode(inputRecord, isEncoded);
        double[] predictors = convertRecordToPredictor(null, record);
        if (null == predictors) {
            return null;
        }
        if (this.bNeedReScale) {
            int index = 0;
            for (Variable var : this.inputVars) {
                double dataVal = predictors[index];
                if (var.isContinuous()) {
                    dataVal = KNNUtiles.reScaleContinuous(var, dataVal);
                }
                predictors[index] = dataVal;
                index++;
            }
        }
        return predictors;
    }

    /**
     * Turns the fields named by vars and valueIndexs, which fillFieldIndices fills, into numbers,
     * so init must have run first. It returns null as soon as a field is null or encodes to a
     * missing value. Encoded input is read as a plain double. Otherwise an INT value is widened to
     * Real when the variable's storage is Real. Categorical encoders without a value list, and any
     * encoder using asIs treatment, encode or copy the raw value; the rest use encodeConst.
     */
    private double[] encode(Record record, boolean isEncoded) {
        double[] predictors = new double[this.vars.length];
        for (int i = 0; i < this.vars.length; i++) {
            Variable var = this.vars[i];
            int valIndex = this.valueIndexs[i];
            DataVal dataVal = record.getField(valIndex);
            if (dataVal == null || dataVal.isNull()) {
                return null;
            }
            if (isEncoded) {
                predictors[i] = ACUtils.doubleValue(dataVal);
            } else {
                if (dataVal.getDataType() == DataVal.DataType.INT && var.getStorage() == VariableStorage.Real) {
                    dataVal = new RealVal(ACUtils.doubleValue(dataVal));
                }
                Encoder encoder = this.encoders[i];
                if (encoder instanceof CategoricalEncoder) {
                    CategoricalEncoder categoricalEncoder = (CategoricalEncoder) encoder;
                    // A categorical encoder uses encode when it has no value list or treats
                    // invalid values as-is; otherwise it uses encodeConst.
                    if (!categoricalEncoder.hasValueList() || encoder.getInvalidValueTreatment() == InvalidValueTreatmentMethod.asIs) {
                        predictors[i] = encoder.encode(dataVal);
                    } else {
                        predictors[i] = encoder.encodeConst(dataVal);
                    }
                } else if (encoder.getInvalidValueTreatment() == InvalidValueTreatmentMethod.asIs) {
                    predictors[i] = ACUtils.doubleValue(dataVal);
                } else {
                    predictors[i] = encoder.encodeConst(dataVal);
                }
            }
            if (MissingValue.isMissing(predictors[i])) {
                return null;
            }
        }
        // Normalized rescaling is applied after all fields are encoded, by position in inputVars;
        // categorical values are left as encoded.
        if (this.bNeedReScale) {
            int index = 0;
            for (Variable inputVar : this.inputVars) {
                double dataVal = predictors[index];
                if (inputVar.isContinuous()) {
                    dataVal = KNNUtiles.reScaleContinuous(inputVar, dataVal);
                }
                predictors[index] = dataVal;
                index++;
            }
        }
        return predictors;
    }

    /**
     * The base score applies the missing and outlier handler and produces the record to encode.
     * init runs next, because encode depends on the field indices it sets and on the possibly
     * rebuilt tree. The first tree in treeList is then searched for the k nearest cases.
     */
    private KNNMinKValues scoreSingleModel(Record inputRecord, boolean isEncoded) {
        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(this.inputVars, this.derivedVars, this.isHandleMissing, this.isHandleOutlier, this.isHandleFactorMissing, this.isHandleInvalidValue);
        Record scoredRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);
        init();
        double[] predictors = encode(scoredRecord, isEncoded);
        if (null == predictors) {
            return null;
        }
        // Only one tree exists in the single-model case, under "1" or the model name, so the first
        // entry is the right one.
        KNNKdTree tree = this.treeList.entrySet().iterator().next().getValue();
        double adjustM = calculateAdjustM(predictors);
        tree.setAdjustM(adjustM);
        KNNMinKValues outputValues = new KNNMinKValues(this.numberOfNeighbors);
        tree.findNN(predictors, outputValues);
        return outputValues;
    }

    /**
     * Used for standard PMML when the kd-tree option is off. The tree's calcDistance fills a
     * sorted map with every training case's measure value, and the first k keys give the
     * neighbours. Each key pairs the measure value with a case index. Similarity measures rank the
     * largest value first, and distance measures rank the smallest first.
     */
    private Tuple2<int[], double[]> scoreStandardSingleModel(Record inputRecord, boolean isEncoded) {
        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(this.inputVars, this.derivedVars, this.isHandleMissing, this.isHandleOutlier, this.isHandleFactorMissing, this.isHandleInvalidValue);
        Record scoredRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);
        init();
        double[] predictors = encode(scoredRecord, isEncoded);
        if (null == predictors) {
            return null;
        }
        KNNKdTree tree = this.treeList.entrySet().iterator().next().getValue();
        double adjustM = calculateAdjustM(predictors);
        tree.setAdjustM(adjustM);
        int[] outputCaseIndices = new int[this.numberOfNeighbors];
        double[] outputDistances = new double[this.numberOfNeighbors];
        // The measure type decides the sort direction, because a larger similarity value but a
        // smaller distance value means a closer case.
        KNNComparisonMeasureType measureType = this.measure.getMeasureType();
        TreeMap<Tuple2<Double, Integer>, Integer> results = null;
        switch (measureType) {
            case simpleMatching:
            case jaccard:
            case tanimoto:
            case binarySimilarity:
                // similarity measures: larger values first
                results = new TreeMap<>(new Comparator<Tuple2<Double, Integer>>() {
                    @Override
                    public int compare(Tuple2<Double, Integer> o1, Tuple2<Double, Integer> o2) {
                        if (o1.first.doubleValue() > o2.first.doubleValue()) {
                            return -1;
                        }
                        if (!o1.first.equals(o2.first)) {
                            return 1;
                        }
                        if (o1.second.intValue() > o2.second.intValue()) {
                            return -1;
                        }
                        return 1;
                    }
                });
                break;
            default:
                // distance measures: smaller values first
                results = new TreeMap<>(new Comparator<Tuple2<Double, Integer>>() {
                    @Override
                    public int compare(Tuple2<Double, Integer> o1, Tuple2<Double, Integer> o2) {
                        if (o1.first.doubleValue() > o2.first.doubleValue()) {
                            return 1;
                        }
                        if (!o1.first.equals(o2.first)) {
                            return -1;
                        }
                        if (o1.second.intValue() > o2.second.intValue()) {
                            return 1;
                        }
                        return -1;
                    }
                });
                break;
        }
        tree.calcDistance(predictors, results);
        Iterator<Map.Entry<Tuple2<Double, Integer>, Integer>> iterator = results.entrySet().iterator();
        // With fewer than k ranked cases, the trailing slots keep the array default of 0 for both
        // case index and distance.
        for (int i = 0; i < this.numberOfNeighbors; i++) {
            if (iterator.hasNext()) {
                Map.Entry<Tuple2<Double, Integer>, Integer> entry = iterator.next();
                outputCaseIndices[i] = entry.getKey().second.intValue();
                outputDistances[i] = entry.getKey().first.doubleValue();
            }
        }
        return new Tuple2<>(outputCaseIndices, outputDistances);
    }

    /**
     * Runs once per instance: the flag is checked, the lock is taken, and the flag is checked
     * again. If any KNN input is derived, the training data is recomputed with derived values and
     * a new tree replaces the stored one. The kd structure is built except for standard models
     * without the kd-tree option. Field indices are filled in every case before the flag is set.
     */
    private void init() {
        if (!this.init) {
            this.lock.lock();
            if (!this.init) {
                KNNKdTree tree = this.treeList.entrySet().iterator().next().getValue();
                boolean hasTransformVar = false;
                for (Variable variable : this.knnInputVars) {
                    if (variable.isDerived()) {
                        hasTransformVar = true;
                        break;
                    }
                }
                if (hasTransformVar) {
                    // Derived inputs have no column in the training table, so each training row is
                    // re-evaluated through the transformations before the tree can compare against
                    // it.
                    Map<Integer, double[]> transformedData = transformOriginalData(tree.getTrainData());
                    tree = new KNNKdTree(this.varWeight, this.numberOfNeighbors, transformedData, this.measure, this.knnScoreSettings, this.compFuncs, this.knnInputVars);
                    if (!this.isStandardPMML || this.settings.isbUseKDTree4KNN()) {
                        tree.buildKdTree();
                    }
                    if (this.isStandardPMML) {
                        // The replacement tree is stored under the same key prepareKdTree used, so
                        // later lookups find the rebuilt tree.
                        this.treeList.put("1", tree);
                    } else {
                        this.treeList.put(getModelName(), tree);
                    }
                }
                fillFieldIndices();
                this.init = true;
            }
            this.lock.unlock();
        }
    }

    /**
     * Fills the parallel arrays vars, encoders and valueIndexs from knnInputVars when it has
     * entries, otherwise from the model's predictors; encode reads all three at the same index.
     */
    private void fillFieldIndices() {
        List<Variable> predictorList = null;
        if (this.knnInputVars.isEmpty()) {
            predictorList = getPredictors();
        } else {
            predictorList = this.knnInputVars;
        }
        int inputsSize = predictorList.size();
        this.vars = new Variable[inputsSize];
        this.encoders = new Encoder[inputsSize];
        this.valueIndexs = new int[inputsSize];
        for (int i = 0; i < predictorList.size(); i++) {
            Variable pred = predictorList.get(i);
            this.vars[i] = pred;
            this.encoders[i] = pred.getEncoder();
            this.valueIndexs[i] = pred.getValueIndex();
        }
    }

    /**
     * Returns 1.0 for every record; the scoring paths pass the value to the tree before each
     * search.
     */
    private double calculateAdjustM(double[] record) {
        double adjustM = 1.0d;
        return adjustM;
    }

    /**
     * Continuous targets use the weighted sum divided by the sum of weights, or the median of neighbour values.
     * Categorical targets use a majority vote, weighted or unweighted.
     */
    public double calcPredictedValue(KNNMinKValues outputValues, List<Double> distWeight, Variable target) {
        double sum = 0.0d;
        double weightSum = 0.0d;
        int targetId = this.varList.indexOf(target.getName());
        List<Double> preList = new ArrayList<>();
        double predValue = 0.0d;
        for (int i = 0; i < this.numberOfNeighbors; i++) {
            // Each neighbour's training row is read through its case id, and the target column is
            // picked by the target's varList position.
            DataVal[] data = getTrainingRow(outputValues.getMinKValues().get(i).getCaseId());
            DataVal dt = data[targetId];
            // Non-continuous targets collect encoded category codes; continuous targets either
            // collect raw values for the median or accumulate weighted sums for the mean.
            if (!target.isContinuous()) {
                preList.add(Double.valueOf(target.getEncoder().encode(dt)));
            } else if (this.isContMedian) {
                preList.add(Double.valueOf(KNNDataPreparation.getDataVal(dt)));
            } else if (this.isContMean) {
                double val = KNNDataPreparation.getDataVal(dt);
                sum += distWeight.get(i).doubleValue() * val;
                weightSum += distWeight.get(i).doubleValue();
            }
        }
        if (target.isContinuous()) {
            if (this.isContMedian) {
                double medianValue = 0.0d;
                int number = preList.size();
                // The median is taken over the values sorted in ascending order.
                // For example, [2,4,6,8] gives (4+6)/2 = 5, and [1,3,5] gives the element at index
                // 1, which is 3.
                Collections.sort(preList);
                if (number % 2 == 0) {
                    int n = number / 2;
                    medianValue = (preList.get(n - 1).doubleValue() + preList.get(n).doubleValue()) / 2.0d;
                } else {
                    int n = (int) Math.floor(number / 2);
                    medianValue = preList.get(n).doubleValue();
                }
                predValue = medianValue;
            } else if (this.isContMean) {
                // The weighted sum is divided by the sum of weights. With unit weights,
                // values 2, 4 and 9 give 15/3 = 5.
                predValue = sum / weightSum;
            }
        } else {
            // The category counts for this target are stored in the targetCount field and passed
            // to the unweighted vote; a null catScoringMethod also selects the unweighted vote.
            this.targetCount = this.targetCountMap.get(target.getName());
            if (this.catScoringMethod != null) {
                if (this.catScoringMethod.equals(KNNCatScoringMethod.weightedMajorityVote)) {
                    predValue = KNNUtiles.weightMajorVote(preList, distWeight);
                } else {
                    predValue = KNNUtiles.majorVote(preList, this.targetCount);
                }
            } else {
                predValue = KNNUtiles.majorVote(preList, this.targetCount);
            }
        }
        return predValue;
    }

    /**
     * Continuous prediction from an array of case indices, used by the full-ranking path. It
     * collects neighbour values for a median or accumulates weight times value for a weighted
     * mean. With neither flag set it returns 0.0.
     */
    public double calcContPredictedValue(int[] outputCaseIndices, List<Double> distWeight, Variable target) {
        double sum = 0.0d;
        double weightSum = 0.0d;
        int targetId = this.varList.indexOf(target.getName());
        List<Double> preList = new ArrayList<>();
        double predValue = 0.0d;
        for (int i = 0; i < this.numberOfNeighbors; i++) {
            DataVal[] data = getTrainingRow(outputCaseIndices[i]);
            DataVal dt = data[targetId];
            if (this.isContMedian) {
                preList.add(Double.valueOf(KNNDataPreparation.getDataVal(dt)));
            } else if (this.isContMean) {
                double val = KNNDataPreparation.getDataVal(dt);
                sum += distWeight.get(i).doubleValue() * val;
                weightSum += distWeight.get(i).doubleValue();
            }
        }
        if (this.isContMedian) {
            double medianValue = 0.0d;
            int number = preList.size();
            Collections.sort(preList);
            // An even count averages the two middle values, and an odd count takes the middle one;
            // for example, [1,2,7,9] gives (2+7)/2 = 4.5.
            if (number % 2 == 0) {
                int n = number / 2;
                medianValue = (preList.get(n - 1).doubleValue() + preList.get(n).doubleValue()) / 2.0d;
            } else {
                int n = (int) Math.floor(number / 2);
                medianValue = preList.get(n).doubleValue();
            }
            predValue = medianValue;
        } else if (this.isContMean) {
            // This divides by the sum of weights here as well. Three neighbours with weight 2 and
            // value 1 give 6/6 = 1.
            predValue = sum / weightSum;
        }
        return predValue;
    }

    /**
     * Chooses a category code from the neighbours' encoded target values. A weighted majority vote
     * uses distWeight, and every other case, including a null catScoringMethod, uses the
     * unweighted vote with the target's category counts. It also stores those counts in
     * targetCount.
     */
    public double calcCatPredictedValue(List<Double> preList, List<Double> distWeight, Variable target) {
        double predValue = 0.0d;
        this.targetCount = this.targetCountMap.get(target.getName());
        if (this.catScoringMethod != null) {
            if (this.catScoringMethod.equals(KNNCatScoringMethod.weightedMajorityVote)) {
                predValue = KNNUtiles.weightMajorVote(preList, distWeight);
            } else {
                predValue = KNNUtiles.majorVote(preList, this.targetCount);
            }
        } else {
            predValue = KNNUtiles.majorVote(preList, this.targetCount);
        }
        return predValue;
    }

    /**
     * Picks the predictor list: the given model's, otherwise knnInputVars, otherwise the base
     * predictors. It then copies each predictor's value from the encoded record by its value
     * index. Predictors with value indices 4 and 1 produce [record[4], record[1]]. It returns null
     * when any of those values is missing.
     */
    protected double[] convertRecordToPredictor(SingleModel model, double[] record) {
        int i = 0;
        List<Variable> predictorList = null;
        if (model != null) {
            predictorList = model.getPredictors();
        } else if (this.knnInputVars.isEmpty()) {
            predictorList = getPredictors();
        } else {
            predictorList = this.knnInputVars;
        }
        double[] predictors = new double[predictorList.size()];
        Iterator<Variable> it = predictorList.iterator();
        while (it.hasNext()) {
            Variable pred = it.next();
            int index = pred.getValueIndex();
            if (MissingValue.isMissing(record[index])) {
                return null;
            }
            predictors[i] = record[index];
            i++;
        }
        return predictors;
    }

    /**
     * Order matters here. The model count and the training rows come first, and loading the rows
     * throws when there are fewer than two. Settings may then turn on normalised rescaling and
     * override the case-id variable. Next comes per-model setup and tree preparation, or the
     * standard setup with one tree under "1". The base setup and the missing and outlier flags
     * follow. Last, k unit weights are added to the weight list.
     */
    @Override
    public boolean finishSetup() {
        this.numberOfModels = this.models.size();
        getOrginalTrainData();
        if (this.knnScoreSettings != null) {
            if (this.knnScoreSettings.getRescaleMethod() == RescaleMethod.Normalized) {
                this.bNeedReScale = true;
            }
            String caseId = this.knnScoreSettings.getCaseIDVar();
            if (caseId != null) {
                this.instanceIdVariable = caseId;
            }
        }
        SingleModel currentModel = null;
        if (!this.isStandardPMML) {
            for (Map.Entry<String, SingleModel> model : this.models.entrySet()) {
                currentModel = model.getValue();
                // Each model in turn sets target, inputVars, k and weights before its tree is
                // prepared, so the tree sees that model's settings.
                finishNonStandardSetUp(currentModel);
                prepareKdTree(currentModel, true);
                super.finishSetup();
                if (this.numberOfModels > 1) {
                    handleMissingOutlier();
                    // With several models, inputVars is reset to all input variables of varList
                    // after each model's setup, replacing that model's predictor list.
                    this.inputVars = this.varList.getInputs();
                } else {
                    handleMissingOutlier();
                }
            }
        } else {
            finishStandardSetUp();
            // Without the kd-tree option the tree object is created but not built, and scoring
            // uses its full distance calculation.
            if (this.settings.isbUseKDTree4KNN()) {
                prepareKdTree(currentModel, true);
            } else {
                prepareKdTree(currentModel, false);
            }
            super.finishSetup();
            handleMissingOutlier();
        }
        for (int i = 0; i < this.numberOfNeighbors; i++) {
            this.weight.add(Double.valueOf(1.0d));
        }
        return true;
    }

    /**
     * Turns on missing, outlier and factor-missing handling for later scoring; the invalid-value
     * flag is left as it is.
     */
    private void handleMissingOutlier() {
        this.isHandleMissing = true;
        this.isHandleOutlier = true;
        this.isHandleFactorMissing = true;
    }

    /**
     * Rebuilds the training matrix in knnInputVars order. Derived inputs are computed from each
     * original row through a Record view. Other inputs are read from the row directly. Continuous
     * values become numbers, categorical values become encoder codes, and inputs of any other
     * level get NaN when derived.
     */
    private Map<Integer, double[]> transformOriginalData(Map<Integer, double[]> trainData) {
        Map<Integer, double[]> transformedData = new HashMap<>();
        // Maps each input variable's record value index to its varList position, which is the
        // column layout of the rows in orginalData.
        final Map<Integer, Integer> recIdx2InsIdx = new HashMap<>();
        for (Variable variable : this.inputVars) {
            int insIndex = this.varList.indexOf(variable.getName());
            recIdx2InsIdx.put(Integer.valueOf(variable.getValueIndex()), Integer.valueOf(insIndex));
        }
        Set<Integer> trainDataKeys = trainData.keySet();
        for (Integer key : trainDataKeys) {
            // The training key is translated through id2RowIndex to find the row it came from.
            final DataVal[] data = this.orginalData.get(this.id2RowIndex.get(key).intValue());
            // exposes a training row as a record so derived fields can be computed from it
            Record record = new Record() {
                @Override
                public DataVal getField(int i) {
                    int insIndex = ((Integer) recIdx2InsIdx.get(Integer.valueOf(i))).intValue();
                    if (insIndex < data.length) {
                        return data[insIndex];
                    }
                    return null;
                }

                @Override
                public int getNumFields() {
                    return NearestNeighborModels.this.varList.size();
                }
            };
            double[] transformedVals = new double[this.knnInputVars.size()];
            int index = 0;
            for (Variable var : this.knnInputVars) {
                if (var.isDerived()) {
                    DataVal value = ((TransformVar) var).getValue(record);
                    double translateValue = Double.NaN;
                    if (var.isContinuous()) {
                        translateValue = KNNDataPreparation.getDataVal(value);
                    } else if (var.isCategorical()) {
                        Encoder encoder = var.getEncoder();
                        translateValue = encoder.encode(value);
                    }
                    transformedVals[index] = translateValue;
                } else {
                    // A non-derived input whose column lies past the end of the row leaves its
                    // slot at the array default of 0.0.
                    int insIndex = recIdx2InsIdx.get(Integer.valueOf(var.getValueIndex())).intValue();
                    if (insIndex < data.length) {
                        double dValue = Double.NaN;
                        DataVal value = data[insIndex];
                        if (var.isContinuous()) {
                            dValue = KNNDataPreparation.getDataVal(value);
                        } else if (var.isCategorical()) {
                            Encoder encoder = var.getEncoder();
                            dValue = encoder.encode(value);
                        }
                        transformedVals[index] = dValue;
                    }
                }
                index++;
            }
            transformedData.put(key, transformedVals);
        }
        return transformedData;
    }

    /**
     * KNNDataPreparation turns the decoded training rows into numeric training data keyed by case,
     * and also supplies id2RowIndex and the per-target category counts. When an instance-id
     * variable is set, sequential ids are assigned first. The tree gets the current weights, k,
     * comparison measure, comparison functions and inputVars, so those must already be set.
     */
    private void prepareKdTree(SingleModel currentModel, boolean isBuiltTree) {
        KNNDataPreparation dataPrepare = new KNNDataPreparation(this.knnScoreSettings, this.varList, this.inputVars, this.target, this.targets, this.orginalData, this.instanceIdVariable);
        Map<Integer, double[]> trainData = dataPrepare.getTrainData();
        if (this.instanceIdVariable != null && !this.instanceIdVariable.equals("")) {
            createTrainDataID(trainData);
        }
        this.id2RowIndex = dataPrepare.getId2RowIndex();
        this.targetCountMap = dataPrepare.getTargetCount();
        KNNKdTree tree = new KNNKdTree(this.varWeight, this.numberOfNeighbors, trainData, this.measure, this.knnScoreSettings, this.compFuncs, this.inputVars);
        // isBuiltTree is false only for standard models without the kd-tree option; their tree is
        // used for full distance ranking and not for kd search.
        if (isBuiltTree) {
            tree.buildKdTree();
        }
        if (currentModel != null) {
            this.treeList.put(currentModel.getModelName(), tree);
        } else {
            this.treeList.put("1", tree);
        }
    }

    /**
     * Assigns ids 1, 2, 3 and so on to the training keys in the map's iteration order; if keys 10
     * and 20 are visited in that order, they map to 1 and 2.
     */
    private void createTrainDataID(Map<Integer, double[]> trainData) {
        int id = 1;
        for (Map.Entry<Integer, double[]> data : trainData.entrySet()) {
            int key = data.getKey().intValue();
            this.idMap.put(Integer.valueOf(key), Integer.valueOf(id++));
        }
    }

    /**
     * Resolves each KNN input name to a variable. With no transformation dictionary, the name is
     * looked up in varList. Otherwise the local dictionary is tried first, then the global one,
     * and varList last. An unknown name, or a weight count that differs from the resolved input
     * count, throws NOT_MATCHED. When no input is derived, the list is cleared again so later
     * steps fall back to the ordinary predictors.
     */
    private void handleKnnInputs(List<KNNInput> inputList) {
        List<Variable> transList = new ArrayList<>();
        boolean hasTransVar = false;
        for (KNNInput input : inputList) {
            Variable var = null;
            String name = input.getField();
            KNNCompareFunctionType compFun = input.getCompareFunction();
            double weight = input.getFieldWeight();
            if (this.localTransDict == null && this.transDict == null) {
                var = this.varList.getVar(name);
                if (var == null) {
                    throw new ACException(Messages.NOT_MATCHED, "KNNInputs", "Inputs");
                }
                this.knnInputVars.add(var);
                fillWeightAndCompFuncs(var, compFun, weight);
                continue;
            }
            TransformVar transVar = null;
            if (this.localTransDict != null) {
                transVar = this.localTransDict.getVar(name);
            } else if (this.transDict != null) {
                transVar = this.transDict.getVar(name);
            }
            if (transVar != null) {
                hasTransVar = true;
                this.knnInputVars.add(transVar);
                fillWeightAndCompFuncs(transVar, compFun, weight);
                continue;
            }
            var = this.varList.getVar(name);
            if (var == null) {
                throw new ACException(Messages.NOT_MATCHED, "KNNInputs", "Inputs");
            }
            this.knnInputVars.add(var);
            fillWeightAndCompFuncs(var, compFun, weight);
        }
        if (this.varWeight.size() != this.knnInputVars.size()) {
            throw new ACException(Messages.NOT_MATCHED, "KNNInputs", "Inputs");
        }
        if (!hasTransVar) {
            this.knnInputVars.clear();
        }
    }

    /**
     * The variable was just added, so the check passes. The comparison function goes into the slot
     * after the weights recorded so far, which keeps compFuncs and varWeight aligned; absDiff is
     * used when the input names no function. compFuncs must already be sized to the number of
     * inputs.
     */
    private void fillWeightAndCompFuncs(Variable var, KNNCompareFunctionType compFun, double weight) {
        if (this.knnInputVars.contains(var)) {
            if (compFun != null) {
                this.compFuncs[this.varWeight.size()] = compFun;
            } else {
                this.compFuncs[this.varWeight.size()] = KNNCompareFunctionType.absDiff;
            }
            this.varWeight.add(Double.valueOf(weight));
        }
    }

    /**
     * When KNN score settings exist, every parameter comes from them and this returns early, so
     * knnInputs and contScoringMethod are not consulted. Otherwise it processes the KNN inputs,
     * sizing compFuncs to their count first if it is still null, and sets the median flag for
     * median scoring or the mean flag for any other method.
     */
    private void finishStandardSetUp() {
        if (this.knnScoreSettings != null) {
            getParameters(null);
            return;
        }
        if (this.knnInputs != null) {
            List<KNNInput> inputList = this.knnInputs.getKnnInputs();
            if (this.compFuncs == null) {
                this.compFuncs = new KNNCompareFunctionType[inputList.size()];
            }
            handleKnnInputs(inputList);
        }
        if (this.contScoringMethod.equals(KNNContScoringMethod.median)) {
            this.isContMedian = true;
        } else {
            this.isContMean = true;
        }
    }

    /**
     * Loads one model's target, predictors, analysis options, parameters and k into this object's
     * fields, overwriting those of any model set up before it.
     */
    private void finishNonStandardSetUp(SingleModel currentModel) {
        this.target = currentModel.getTarget();
        this.inputVars = currentModel.getPredictors();
        getAnalysisOptions(currentModel.getModelName());
        getParameters(currentModel);
        this.numberOfNeighbors = getK();
    }

    /**
     * Feature weights come from importance values, either the model's own or the base model's,
     * when feature weighting is on. Otherwise the settings' specified weights are used, padded
     * with one 1.0 per input when that list is empty. A continuous target then gets the median or
     * mean flag. Every input gets absDiff as its comparison function, and compFuncs is reallocated
     * if it is null or too short.
     */
    private void getParameters(SingleModel currentModel) {
        if (this.knnScoreSettings.isFeaWeight()) {
            if (currentModel == null) {
                this.varWeight = getImportance();
            } else {
                this.varWeight = currentModel.getImportance();
            }
        } else {
            this.varWeight = this.knnScoreSettings.getSpecifiedFeatureWeight();
            if (this.varWeight.size() == 0) {
                for (int i = 0; i < this.inputVars.size(); i++) {
                    this.varWeight.add(Double.valueOf(1.0d));
                }
            }
        }
        if (this.target != null && this.target.isContinuous()) {
            KNNContScoringMethod func = this.knnScoreSettings.getComputePredValFunc();
            if (func.equals(KNNContScoringMethod.median)) {
                this.isContMedian = true;
            } else {
                this.isContMean = true;
            }
        }
        for (int i = 0; i < this.inputVars.size(); i++) {
            if (this.compFuncs == null || this.compFuncs.length < this.inputVars.size()) {
                this.compFuncs = new KNNCompareFunctionType[this.inputVars.size()];
            }
            this.compFuncs[i] = KNNCompareFunctionType.absDiff;
        }
    }

    @Override
    public ModelType getType() {
        return ModelType.NearestNeighborModel;
    }

    /**
     * Regression models report KNN_REG and every other mining function reports KNN_CLS; the
     * initial KNN_NORESP value is always replaced.
     */
    @Override
    public String getSubType() {
        String result = "KNN_NORESP";
        if (this.function == MiningFunction.regression) {
            result = "KNN_REG";
        } else {
            result = "KNN_CLS";
        }
        return result;
    }

    /**
     * When the base class returns no descriptors, a list is built from the output settings. For
     * each target it adds the predicted value (Real storage for regression), then the probability
     * and confidence descriptors for categorical targets, then a group of neighbour descriptors.
     * Without targets, it adds one neighbour group for a standard model, or one per model
     * otherwise. When the base list exists, the six result types this class writes are kept as the
     * result descriptors, and the unfiltered list is returned.
     */
    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> descriptors = super.getPossibleResultDescriptors();
        if (null == descriptors) {
            descriptors = new ArrayList<>();
            if (this.targets != null) {
                for (Variable target : this.targets) {
                    if (target != null) {
                        if (this.settings.isOutputPrediction() || this.settings.isOutputAll()) {
                            if (this.function == MiningFunction.regression) {
                                descriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), VariableStorage.Real));
                            } else {
                                descriptors.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage()));
                            }
                        }
                        if ((this.settings.isOutputProbability() || this.settings.isOutputAll()) && target.isCategorical()) {
                            descriptors.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage()));
                            String targetName = target.getName();
                            // A categorical target with 3 categories gets 4 probability
                            // descriptors: one overall and one for each decoded category.
                            int count = target.getEncoder().getNumOfCategories();
                            for (int i = 0; i < count; i++) {
                                descriptors.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, target.getStorage(), target.getEncoder().decode(i)));
                            }
                        }
                        if ((this.settings.isOutputConfidence() || this.settings.isOutputAll()) && target.isCategorical()) {
                            descriptors.add(new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), target.getStorage()));
                        }
                    }
                    // The neighbour group follows each target's own descriptors, which is the
                    // order handleOutput relies on when it moves to the next model after k ids and
                    // k distances.
                    getPossibleNeighbors(descriptors);
                }
            } else if (this.isStandardPMML) {
                getPossibleNeighbors(descriptors);
            } else {
                for (int modelId = 0; modelId < this.models.size(); modelId++) {
                    getPossibleNeighbors(descriptors);
                }
            }
        } else {
            List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<>();
            for (ScoreResultDescriptor descriptor : descriptors) {
                ScoreResultType type = descriptor.getResultType();
                if (type == ScoreResultType.PredictedValue || type == ScoreResultType.Probability || type == ScoreResultType.Confidence || type == ScoreResultType.RecordId || type == ScoreResultType.EntityId || type == ScoreResultType.EntityAffinity) {
                    possibleResultDescriptors.add(descriptor);
                }
            }
            setResultDescriptors(possibleResultDescriptors);
        }
        return descriptors;
    }

    /**
     * Adds one group per neighbour, numbered from "1". Each group holds, in order, a record id
     * tagged knn-caseid, a case label tagged knn-caselabel when labels are enabled and a label
     * variable is set, and a distance tagged knn-distance. handleOutput counts positions in
     * exactly this order.
     */
    private void getPossibleNeighbors(List<ScoreResultDescriptor> descriptors) {
        for (int id = 0; id < this.numberOfNeighbors; id++) {
            String group = String.valueOf(id + 1);
            if (this.settings.isOutputNeighbor() || this.settings.isOutputAll()) {
                ScoreResultDescriptor descriptor = new ScoreResultDescriptor(ScoreResultType.RecordId, "", VariableStorage.Integer);
                String tag = "knn-caseid";
                descriptor.setGroup(group);
                descriptor.setMearureLevel(MeasureLevel.Nominal);
                descriptor.setTag(tag);
                descriptor.setStorage(VariableStorage.Integer);
                descriptors.add(descriptor);
            }
            if (this.knnScoreSettings != null && ((this.settings.isCaseLabel() || this.settings.isOutputAll()) && this.knnScoreSettings.isUseCaseLabels())) {
                String labelVar = this.knnScoreSettings.getCaseLabelVar();
                if (labelVar != null) {
                    ScoreResultDescriptor descriptor = new ScoreResultDescriptor(ScoreResultType.EntityAffinity, "", VariableStorage.String);
                    String tag = "knn-caselabel";
                    descriptor.setGroup(group);
                    descriptor.setMearureLevel(MeasureLevel.Nominal);
                    descriptor.setTag(tag);
                    // The label descriptor takes the label variable's storage, so the label value
                    // read from the training row is written unchanged.
                    descriptor.setStorage(this.varList.getVar(labelVar).getStorage());
                    descriptors.add(descriptor);
                }
            }
            if (this.settings.isOutputDistance() || this.settings.isOutputAll()) {
                ScoreResultDescriptor descriptor = new ScoreResultDescriptor(ScoreResultType.EntityAffinity, "", VariableStorage.Real);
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
     * Standard models take the rows of the inline training table as they are. Otherwise the
     * "originalData" table is decoded: only columns whose names match a varList variable are kept,
     * and each value is converted with BaseTranslator.toDataVal. Zero rows throw NO_VALID_RECORDS
     * and a single row throws JUST_ONE_RECORD.
     */
    private void getOrginalTrainData() {
        if (this.isStandardPMML) {
            this.orginalData = this.instTrain.getInlineTable().getInlineTable();
        } else {
            SimpleTable sTable = getSimpleTable("originalData");
            Map<String, Integer> varIndex = new HashMap<>();
            List<String> names = sTable.getNames();
            for (int index = 0; index < names.size(); index++) {
                String name = names.get(index);
                Variable var = this.varList.getVar(name);
                if (var != null) {
                    varIndex.put(name, Integer.valueOf(index));
                }
            }
            List<RowNode> rowList = sTable.getRowValues();
            for (RowNode row : rowList) {
                List<String> valueList = row.getRowValue();
                // The row array is sized by the number of matched columns, while each value is
                // stored at its variable's varList position.
                DataVal[] data = new DataVal[varIndex.size()];
                for (String name : names) {
                    Integer index = varIndex.get(name);
                    if (index != null) {
                        String valStr = valueList.get(index.intValue());
                        Variable var = this.varList.getVar(name);
                        DataVal dataVal = BaseTranslator.toDataVal(var, valStr);
                        data[this.varList.indexOf(name)] = dataVal;
                    }
                }
                this.orginalData.add(data);
            }
        }
        if (this.orginalData.size() == 0) {
            throw new ACException(Messages.NO_VALID_RECORDS);
        }
        if (this.orginalData.size() == 1) {
            throw new ACException(Messages.JUST_ONE_RECORD);
        }
    }

    /**
     * Only the first row of the model's AnalysisOptions table is read, and its values are paired
     * with the column names by position.
     */
    private void getAnalysisOptions(String modelName) {
        SingleModel model = getModel(modelName);
        SimpleTable sTable = model.getSimpleTable("AnalysisOptions");
        List<String> names = sTable.getNames();
        List<String> row = sTable.getRowValues().get(0).getRowValue();
        for (int i = 0; i < names.size(); i++) {
            this.analysisOptions.put(names.get(i), row.get(i));
        }
    }

    public void setKnnInputs(KNNInputs inputs) {
        this.knnInputs = inputs;
    }

    public KNNInputs getKnnInputs() {
        return this.knnInputs;
    }

    public void setTrainingInstances(KNNTrainingInstances instTrain) {
        this.instTrain = instTrain;
    }

    public KNNTrainingInstances getTrainingInstances() {
        return this.instTrain;
    }

    public void setComparisonMeasure(KNNComparisonMeasure measure) {
        this.measure = measure;
    }

    public KNNComparisonMeasure getComparisonMeasure() {
        return this.measure;
    }

    public void addComplexTable(String name, ComplexTable complexTable) {
        this.complexTable.put(name, complexTable);
    }

    public ComplexTable getComplexTable(String name) {
        return this.complexTable.get(name);
    }

    public void addSimpleTable(String name, SimpleTable simpleTable) {
        this.simpleTable.put(name, simpleTable);
    }

    public SimpleTable getSimpleTable(String name) {
        return this.simpleTable.get(name);
    }

    /**
     * Collects each model's non-null target into the shared targets list, created on first use,
     * and stores the model under its name, replacing any earlier model with the same name.
     */
    public void addModel(String name, SingleModel model) {
        Variable target = model.getTarget();
        if (target != null) {
            if (this.targets == null) {
                this.targets = new ArrayList();
            }
            this.targets.add(target);
        }
        this.models.put(name, model);
    }

    public SingleModel getModel(String name) {
        return this.models.get(name);
    }

    /**
     * Resolves k for models that are not standard PMML and also stores it in numberOfNeighbors.
     * With automatic K, the "K" analysis option is parsed as an integer, and an absent or
     * non-numeric value throws NumberFormatException; otherwise the single K from the settings is
     * used. Standard models return the value given to the constructor.
     */
    public int getK() {
        if (!this.isStandardPMML) {
            if (this.knnScoreSettings.isIsAutoK()) {
                String strValue = this.analysisOptions.get("K");
                this.numberOfNeighbors = Integer.valueOf(strValue).intValue();
            } else {
                this.numberOfNeighbors = this.knnScoreSettings.getSingleK();
            }
        }
        return this.numberOfNeighbors;
    }
}
