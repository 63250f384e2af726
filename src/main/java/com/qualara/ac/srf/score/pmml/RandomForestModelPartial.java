/*
 * Scores one record against every tree segment of a forest without merging the trees into a final
 * answer, then turns a finished result into an output record. scorePartial picks classification
 * when the target is categorical and regression otherwise. Classification counts each tree's vote
 * per category index under majority vote; regression stores each tree's numeric prediction under
 * averaging. Either path returns null for any other combining method. When the inherited flag
 * check passes and top contributors are wanted, each tree's path is walked again through getLS,
 * which sums per split variable the change from parent to child node, and these sums are stored
 * with root values in a PredictorContributionStat. converScoreResultToRecord later writes the
 * prediction, confidence, probabilities and the contributors ranked by contributionComparator into
 * one cached output record.
 */
package com.qualara.ac.srf.score.pmml;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.PredicateType;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreClsDistribution;
import com.qualara.ac.acpmml.model.miningmodel.MultipleModelMethod;
import com.qualara.ac.acpmml.model.miningmodel.SPSSSRFMiningModel;
import com.qualara.ac.acpmml.model.miningmodel.Segment;
import com.qualara.ac.acpmml.model.miningmodel.Segmentation;
import com.qualara.ac.acpmml.model.tree.Node;
import com.qualara.ac.acpmml.model.tree.TreeModel;
import com.qualara.ac.acpmml.output.OutputUtils;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits segment scoring from SPSSSRFMiningModel; the only state added here is the lazily built
 * output record.
 */
public class RandomForestModelPartial extends SPSSSRFMiningModel
{

    /**
     * Creates a RandomForestModelPartial.
     * 
     * @param parent the model to build from.
     */
    public RandomForestModelPartial(SPSSSRFMiningModel parent)
    {
        super(parent);
    }

    /**
     * Copy the segmentation and target of the SPSSSRFMiningModel object to a new
     * RandomForestModelPartial object.
     */
    static public RandomForestModelPartial copyFromSRFModel(SPSSSRFMiningModel srfModel)
    {
        RandomForestModelPartial model = new RandomForestModelPartial(srfModel);

        // Segmentation and target are set again after construction, so the copy scores with
        // whatever srfModel's getters return. Both scoring paths and the path walks read these two
        // fields.
        model.segmentation = srfModel.getSegmentation();
        model.target = srfModel.getTarget();

        return model;
    }

    /**
     * Partial scoring a record to return a PartialScoreResult object.
     * 
     * @param inputRecord the data record to score
     * @param isEncoded whether the input data record has been encoded.
     * @param recordID the record ID of the input data record
     * @param setting the score settings
     * @return the PartialScoreResult
     */
    public PartialScoreResult scorePartial(Record inputRecord, boolean isEncoded, long recordID, ScoreSettings setting)
    {
        Variable targetVar = getTarget();

        // A categorical target goes to vote counting; every other target takes the averaging path,
        // which accepts only INT or REAL tree predictions.
        if (targetVar.isCategorical())
        {
            return scoreClassification(inputRecord, isEncoded, recordID, setting);
        }
        else
        {
            return scoreRegression(inputRecord, isEncoded, recordID, setting);
        }
    }

    /**
     * Score classification model
     * 
     * @param inputRecord to be scored
     * @param recordID record ID
     * @param setting SPSS Score Settings
     * @return PartialScoreResult
     */
    public PartialScoreResult scoreClassification(Record inputRecord, boolean isEncoded,
            long recordID, ScoreSettings setting)
    {
        PartialScoreResult result = new PartialScoreResult(recordID);
        // The flag is set first so that consumers know which of the two result collections holds
        // the data.
        result.setRegression(false);
        // categoryIndex, votedNumber
        Map<Integer, Integer> classificationResult = result.getClassificationResult();

        Encoder targetEncoder = target.getEncoder();
        // The category count sizes both the root-probability sums and every per-variable list
        // built by getLSClassification.
        int nCategories = targetEncoder.getNumOfCategories();

        Segmentation segmentation = getSegmentation();

        // Only majority vote is handled here; any other combining method returns null, so callers
        // must check for null before using the result.
        if (MultipleModelMethod.majorityVote != segmentation.getMultipleModelMethod())
        {
            return null;
        }

        // The input record is attached only when the output is to include it.
        if (setting.isOutputAll() || setting.isOutputInputData())
        {
            result.setInputRecord(inputRecord);
        }

        int nTrees = 0;
        List<Segment> segList = segmentation.getSegments();
        for (Segment seg : segList)
        {
            BaseModel model = seg.getModelElement();

            // Each segment scores the same input record, with isEncoded passed through unchanged.
            OutputRecord modeOutputRecord = (OutputRecord) model.score(inputRecord, isEncoded);

            DataVal predictedValue = modeOutputRecord.getField(modeOutputRecord
                    .indexOf(ScoreResultType.PredictedValue));
            if (null == predictedValue || predictedValue.isNull())
            {
                continue;
            }
            // Counts only trees that gave a non-null prediction. The count is reset before the
            // contribution statistics are gathered.
            nTrees++;
            // The tree's predicted value becomes a category index through the target encoder. For
            // example, trees predicting indices 2, 0, 2 leave the map as {0=1, 2=2}.
            int category = (int) targetEncoder.encodeConst(predictedValue);

            // A category that got no votes has no entry at all, rather than a zero count.
            Integer count = classificationResult.get(category);
            if (null == count)
            {
                count = new Integer(1);
            }
            else
            {
                count++;
            }

            classificationResult.put(category, count);
        }

        // Contribution statistics are gathered only when the flag check passes and either top
        // contributors are requested or all output is on; otherwise the result carries no PCStat.
        if (getIBMSRFModel())
        {
            int nTop = settings.getNumberOfTopContributors();
            if (0 < nTop || settings.isOutputAll())
            {
                PredictorContributionStat pcStat = new PredictorContributionStat();

                Map<String, List<Double>> lsMap = new HashMap<String, List<Double>>();
                List<Double> yInterceptRootSumList = new ArrayList<Double>();
                // From here on, nTrees counts only the trees for which getLS returned a map.
                nTrees = 0;

                for (Segment seg : segList)
                {
                    BaseModel baseModel = seg.getModelElement();

                    // The path walk needs the node structure, so a segment that is not a TreeModel
                    // is an internal error.
                    if (!(baseModel instanceof TreeModel))
                    {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }

                    TreeModel tree = (TreeModel) baseModel;

                    Node root = tree.getRootNode();
                    ScoreClsDistribution scoreDistribution = (ScoreClsDistribution) root
                            .getNodeStats();

                    // A tree without root class statistics ends the loop. The flag makes
                    // converScoreResultToRecord write null contributors, and the sums gathered
                    // from earlier trees are still stored below.
                    if (null == scoreDistribution)
                    {
                        pcStat.setNotEnoughInfoForTopNContribution(true);
                        break;
                    }

                    // Root probabilities are summed across trees per category index. The first
                    // tree appends one entry per category, and later trees add onto those entries.
                    // For example, roots [0.5, 0.3, 0.2] and [0.4, 0.4, 0.2] give [0.9, 0.7, 0.4].
                    for (int i = 0; i < nCategories; i++)
                    {
                        // The distribution is looked up by category value, so each index is
                        // decoded first.
                        DataVal category = targetEncoder.decode(i);
                        double p = scoreDistribution.getProbability(category);

                        if (nCategories > yInterceptRootSumList.size())
                        {
                            yInterceptRootSumList.add(new Double(p));
                        }
                        else
                        {
                            p = p + yInterceptRootSumList.get(i);
                            yInterceptRootSumList.set(i, p);
                        }
                    }

                    // The root sum above is already added at this point, so a tree whose walk
                    // returns null still counts toward the intercept but not toward nTrees.
                    Map<String, List<Double>> ls = getLS(tree, inputRecord, isEncoded);
                    if (null == ls)
                    {
                        continue;
                    }
                    nTrees++;

                    for (Map.Entry<String, List<Double>> entry : ls.entrySet())
                    {
                        String key = entry.getKey();
                        List<Double> valList = entry.getValue();

                        List<Double> original = lsMap.get(key);

                        // The first list seen for a variable is stored as it is and becomes the
                        // accumulator that later trees add into. getLS builds new lists on every
                        // call, so no other tree shares it.
                        if (null == original)
                        {
                            lsMap.put(key, valList);
                        }
                        else
                        {
                            // The element-wise addition relies on every list holding nCategories
                            // slots, which getLSClassification ensures by zero-filling.
                            for (int i = 0; i < nCategories; i++)
                            {
                                double val = original.get(i);
                                val = val + valList.get(i);
                                original.set(i, val);
                            }
                        }
                    }
                }

                // The root sums, the tree count and the merged variable map together feed
                // getClassificationPredictorContribution when the record is converted.
                pcStat.setyInterceptRootSumList(yInterceptRootSumList);
                pcStat.setnTrees(nTrees);
                pcStat.setLS(lsMap);
                result.setPCStat(pcStat);
            }
        }

        return result;
    }

    /**
     * Follows the record's path from the root to a leaf. Each non-root node entered credits its
     * split variable with its prediction minus its parent's prediction. Returns a map from
     * variable name to a one-element list holding that summed change.
     */
    private Map<String, List<Double>> getLSRegression(TreeModel tree, Record inputRecord,
            boolean isEncoded)
    {
        Map<String, List<Double>> ls = new HashMap<String, List<Double>>();

        Node node = tree.getRootNode();
        EncodedRecord encodedRecord = tree.getEncodedRecord();
        // The tree's encoded record is refilled from this input before any predicate is evaluated
        // against it.
        encodedRecord.encode(inputRecord, isEncoded);

        // childIndex is the index of the next sibling to try under the current node's parent; it
        // is reset each time the walk goes one level down.
        int childIndex = 0;

        while (null != node)
        {
            ScorePredicate scorePredicate = node.getPredicate();

            // Only a definite True enters the node; any other result falls through to trying the
            // next sibling.
            if (PredicateResult.True == scorePredicate.evaluate(encodedRecord))
            {
                if (!node.isRoot())
                {
                    PredicateType predType = scorePredicate.getPredicateType();
                    // A TruePredicate carries no split variable, so the variable is read from the
                    // predicate of the parent's first child instead.
                    switch (predType)
                    {
                    case TruePredicate:
                    {
                        Node parent = node.getParent();
                        Node brother = parent.getChild(0);
                        scorePredicate = brother.getPredicate();
                    }
                        break;
                    case FalsePredicate:
                    case Unknown:
                        // A False or Unknown predicate that still evaluated True means the tree is
                        // inconsistent, so the walk stops with an internal error.
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    default:
                        // Take no action
                        break;
                    }

                    Variable splitVar = scorePredicate.getSplitVar();
                    // A predicate without a split variable adds nothing to the map.
                    if (null != splitVar)
                    {
                        String name = splitVar.getName();

                        double diff = 0;

                        List<Double> valList = ls.get(name);

                        // A variable's running total starts at 0 the first time it appears on the
                        // path. After that it continues from the stored value, so a variable that
                        // is split on twice accumulates both changes.
                        if (null != valList)
                        {
                            diff = valList.get(0);
                        }
                        else
                        {
                            valList = new ArrayList<Double>();
                            valList.add(diff);
                            ls.put(name, valList);
                        }

                        double delta = 0;

                        Node parent = node.getParent();
                        DataVal parentPrediction = parent.getNodeStats().getPrediction();

                        // Node statistics may carry no prediction
                        if (null != parentPrediction)
                        {
                            DataVal myPrediction = node.getNodeStats().getPrediction();

                            if (null != myPrediction)
                            {
                                // Predictions are unwrapped according to the target storage; for
                                // any other storage, delta stays 0. For example, a parent
                                // predicting 10.0 and a node predicting 12.5 on an age split add
                                // 2.5 to the age entry.
                                if (VariableStorage.Integer == target.getStorage())
                                {
                                    delta = ((IntVal) myPrediction).getVal()
                                            - ((IntVal) parentPrediction).getVal();
                                }
                                else if (VariableStorage.Real == target.getStorage())
                                {
                                    delta = ((RealVal) myPrediction).getVal()
                                            - ((RealVal) parentPrediction).getVal();
                                }

                                diff += delta;

                                valList.set(0, diff);
                            }
                        }
                    }
                }

                // A leaf ends the walk. Otherwise the walk descends to the first child and leaves
                // childIndex at 1, so that if this child fails, its next sibling is tried.
                if (node.isLeaf())
                {
                    node = null;
                }
                else
                {
                    childIndex = 0;
                    node = node.getChild(childIndex++);
                }
            }
            else
            {
                // A failing node's siblings are tried in order. A failing root has no parent and
                // is an internal error.
                Node parent = node.getParent();
                if (null == parent)
                {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                // Once every child of the parent has failed, the walk stops early and returns
                // whatever it has gathered so far.
                if (childIndex >= parent.getChildCount())
                    break;

                node = parent.getChild(childIndex++);
            }
        }

        return ls;
    }

    /**
     * Runs the same path walk as getLSRegression, but each variable's list has one slot per target
     * category. Every slot is credited with the child's class probability minus the parent's.
     */
    private Map<String, List<Double>> getLSClassification(TreeModel tree, Record inputRecord,
            boolean isEncoded)
    {
        Map<String, List<Double>> ls = new HashMap<String, List<Double>>();

        Node node = tree.getRootNode();
        EncodedRecord encodedRecord = tree.getEncodedRecord();
        encodedRecord.encode(inputRecord, isEncoded);

        Encoder targetEncoder = target.getEncoder();
        int nCategory = targetEncoder.getNumOfCategories();

        int childIndex = 0;

        while (null != node)
        {
            ScorePredicate scorePredicate = node.getPredicate();

            if (PredicateResult.True == scorePredicate.evaluate(encodedRecord))
            {
                if (!node.isRoot())
                {
                    PredicateType predType = scorePredicate.getPredicateType();
                    switch (predType)
                    {
                    case TruePredicate:
                    {
                        Node parent = node.getParent();
                        Node brother = parent.getChild(0);
                        scorePredicate = brother.getPredicate();
                    }
                        break;
                    case FalsePredicate:
                    case Unknown:
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    default:
                        // Take no action
                        break;
                    }

                    Variable splitVar = scorePredicate.getSplitVar();

                    if (null != splitVar)
                    {
                        String name = splitVar.getName();

                        List<Double> valList = ls.get(name);

                        // New lists are zero-filled to nCategory slots so that the index-wise
                        // additions below, and the merge in scoreClassification, always find a
                        // slot.
                        if (null == valList)
                        {
                            valList = new ArrayList<Double>();
                            for (int i = 0; i < nCategory; i++)
                            {
                                valList.add(new Double(0.0));
                            }

                            ls.put(name, valList);
                        }

                        double delta = 0;

                        Node parent = node.getParent();
                        ScoreClsDistribution parentDistribution = (ScoreClsDistribution) parent
                                .getNodeStats();

                        // If either the parent or this node lacks class statistics, the variable's
                        // slots stay as they are, but the variable still appears in the map.
                        if (null != parentDistribution)
                        {
                            ScoreClsDistribution myDistribution = (ScoreClsDistribution) node
                                    .getNodeStats();

                            if (null != myDistribution)
                            {
                                // For example, with categories A and B, parent probabilities [0.6,
                                // 0.4] and child probabilities [0.9, 0.1] add +0.3 to slot 0 and
                                // -0.3 to slot 1 of the split variable.
                                for (int i = 0; i < nCategory; i++)
                                {
                                    DataVal category = targetEncoder.decode(i);

                                    double pParent = parentDistribution.getProbability(category);
                                    double p = myDistribution.getProbability(category);

                                    delta = p - pParent;

                                    double diff = valList.get(i);
                                    diff += delta;
                                    valList.set(i, diff);
                                }
                            }
                        }
                    }
                }

                if (node.isLeaf())
                {
                    node = null;
                }
                else
                {
                    childIndex = 0;
                    node = node.getChild(childIndex++);
                }
            }
            else
            {
                Node parent = node.getParent();
                if (null == parent)
                {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }

                int n = parent.getChildCount();

                // When no child of this parent matched, the walk stops and keeps the contributions
                // gathered on the path so far.
                if (childIndex >= n)
                    break;

                node = parent.getChild(childIndex++);
            }
        }

        return ls;
    }

    /**
     * Picks the walk by target type, which fixes the list length the merge loops expect: one slot
     * for continuous targets and one per category for categorical ones.
     */
    private Map<String, List<Double>> getLS(TreeModel tree, Record inputRecord, boolean isEncoded)
    {

        if (target.isCategorical())
        {
            return getLSClassification(tree, inputRecord, isEncoded);
        }
        else
        {
            return getLSRegression(tree, inputRecord, isEncoded);
        }
    }

    /**
     * Score a Regression model
     * 
     * @param inputRecord to be scored
     * @param isEncoded whether the inputRecord is encoded.
     * @param recordID record ID
     * @param setting SPSS Score Settings
     * @return PartialScoreResult
     */
    public PartialScoreResult scoreRegression(Record inputRecord, boolean isEncoded,
            long recordID, ScoreSettings setting)
    {
        PartialScoreResult result = new PartialScoreResult(recordID);
        // The flag tells consumers that the regression list, not the vote map, holds the tree
        // outputs.
        result.setRegression(true);
        List<Double> regressionResult = result.getRegressionResult();

        Variable target = this.target;
        VariableStorage targetStorage = target.getStorage();

        DataVal predictedDataValue = null;
        Segmentation segmentation = getSegmentation();

        // Only averaging is handled for continuous targets; any other combining method returns
        // null.
        if (MultipleModelMethod.average != segmentation.getMultipleModelMethod())
        {
            return null;
        }

        if (setting.isOutputAll() || setting.isOutputInputData())
        {
            result.setInputRecord(inputRecord);
        }

        List<Segment> segList = segmentation.getSegments();
        for (Segment seg : segList)
        {
            BaseModel model = seg.getModelElement();

            // Each segment scores the same record; its PredictedValue field is the value used
            // below.
            OutputRecord modeOutputRecord = (OutputRecord) model.score(inputRecord, isEncoded);

            predictedDataValue = modeOutputRecord.getField(modeOutputRecord
                    .indexOf(ScoreResultType.PredictedValue));

            double predictedVal = 0;

            // A null prediction is skipped the way it is in classification. Otherwise each tree's
            // prediction must be INT or REAL; any other data type raises an internal error.
            if (null == predictedDataValue || predictedDataValue.isNull())
            {
                continue;
            }
            DataVal.DataType type = predictedDataValue.getDataType();

            switch (type)
            {
            case INT:
                predictedVal = ((IntVal) predictedDataValue).getVal();
                break;
            case REAL:
                predictedVal = ((RealVal) predictedDataValue).getVal();
                break;
            default:
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            // Stores one prediction per predicting tree in segment order, so the caller averages the raw
            // values.
            regressionResult.add(predictedVal);
        }

        // The same gate as in classification applies: the flag check plus a positive
        // top-contributor count or all output.
        if (getIBMSRFModel())
        {
            int nTop = settings.getNumberOfTopContributors();
            if (0 < nTop || settings.isOutputAll())
            {
                PredictorContributionStat pcStat = new PredictorContributionStat();

                Map<String, List<Double>> lsMap = new HashMap<String, List<Double>>();
                int nTrees = 0;

                // Holds the sum of root predictions across trees, later stored as the single
                // intercept entry.
                double sumOfAssignmentOfRoot = 0;

                for (Segment seg : segList)
                {
                    BaseModel baseModel = seg.getModelElement();

                    if (!(baseModel instanceof TreeModel))
                    {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }

                    TreeModel tree = (TreeModel) baseModel;

                    DataVal rootPredictedVal = tree.getRootNode().getNodeStats().getPrediction();

                    // A tree whose root has no prediction ends the loop and sets the flag, while
                    // the sums gathered so far are still stored.
                    if (null == rootPredictedVal)
                    {
                        pcStat.setNotEnoughInfoForTopNContribution(true);
                        break;
                    }

                    // The root prediction is unwrapped according to the target storage; any other
                    // storage adds nothing to the sum.
                    if (VariableStorage.Integer == targetStorage)
                    {
                        sumOfAssignmentOfRoot += ((IntVal) rootPredictedVal).getVal();
                    }
                    else if (VariableStorage.Real == targetStorage)
                    {
                        sumOfAssignmentOfRoot += ((RealVal) rootPredictedVal).getVal();
                    }

                    Map<String, List<Double>> ls = getLS(tree, inputRecord, isEncoded);

                    // The null root case has already broken out above, so in practice only a null
                    // walk result skips a tree here, and a skipped tree is not counted.
                    if (null == ls || null == rootPredictedVal)
                    {
                        continue;
                    }

                    nTrees++;

                    for (Map.Entry<String, List<Double>> entry : ls.entrySet())
                    {
                        String key = entry.getKey();
                        List<Double> valList = entry.getValue();

                        List<Double> original = lsMap.get(key);

                        // Regression lists have a single slot, so merging adds only index 0.
                        if (null == original)
                        {
                            lsMap.put(key, valList);
                        }
                        else
                        {
                            double val = original.get(0);
                            val = val + valList.get(0);
                            original.set(0, val);
                        }
                    }

                }

                // Regression keeps a one-element intercept list, so the stat has the same shape as
                // in classification.
                List<Double> yInterceptRootSumList = new ArrayList<Double>();
                yInterceptRootSumList.add(sumOfAssignmentOfRoot);

                pcStat.setyInterceptRootSumList(yInterceptRootSumList);
                pcStat.setnTrees(nTrees);
                pcStat.setLS(lsMap);
                result.setPCStat(pcStat);
            }
        }

        return result;
    }

    /**
     * Cached after the first getOutputRecord call and reused for every record converted
     * afterwards, so each conversion overwrites the previous one's fields.
     */
    private OutputRecord outputRecord;

    /**
     * Get the expected output record for this model
     * 
     * @return the expected output record for this model
     */
    @Override
    public OutputRecord getOutputRecord()
    {
        if (outputRecord == null) // Lazy initialization
        {
            // Built only once from the result descriptors; later changes to the descriptors are
            // not reflected in the cached record.
            outputRecord = new OutputRecord(OutputUtils.createOutput(this, getResultDescriptors(),
                    null), getResultDescriptors());
        }
        return outputRecord;
    }

    /**
     * Writes the kept predictor names starting at fieldIndex, then their contributions when those
     * are requested. Each block is padded with nulls to exactly nTop fields. Returns the index
     * after the last field written. For example, nTop 3 with (age, 0.4) and (income, 0.1) writes
     * age, income, null, then 0.4, 0.1, null.
     */
    private int fillPredictorContribution(OutputRecord record, int fieldIndex,
            TopNKeeper<Tuple2<String, Double>> topN)
    {
        int nTop = settings.getNumberOfTopContributors();

        List<Tuple2<String, Double>> all = topN.getAll();
        int size = all.size();

        for (int i = 0; i < size; i++)
        {
            Tuple2<String, Double> element = all.get(i);
            StringVal predictorName = new StringVal(element.first);
            record.setField(fieldIndex++, predictorName);
        }

        // Padding keeps every block nTop fields long, so the columns after it stay in place
        // however many contributors were found.
        if (size < nTop)
        {
            for (int i = 0; i < nTop - size; i++)
            {
                record.setField(fieldIndex++, StringVal.makeNull());
            }
        }

        if (settings.isOutputTopContributions() || settings.isOutputAll())
        {
            // Contributions follow the same order as the names, so the n-th contribution belongs
            // to the n-th name.
            for (Tuple2<String, Double> element : all)
            {
                double contribution = element.second.doubleValue();
                record.setField(fieldIndex++, new RealVal(contribution));
            }

            if (size < nTop)
            {
                for (int i = 0; i < nTop - size; i++)
                {
                    record.setField(fieldIndex++, RealVal.makeNull());
                }
            }
        }
        return fieldIndex;
    }

    /**
     * Convert ScoreResult object to Output Record as per ScoreSettings
     * 
     * @param setting the SPSS Scoring settings
     * @param outputRecord is used to dump scoring result.
     * @param result to be converted
     * @return Record
     */
    public Record converScoreResultToRecord(ScoreSettings setting, OutputRecord outputRecord,
            ScoreResult result)
    {

        // Fields go into the cached record from getOutputRecord, so the returned object is the
        // same on every call.
        OutputRecord record = this.getOutputRecord();

        int fieldIndex = 0;
        // For a categorical target, predicted holds a category index stored as a double, or a
        // missing marker; for a continuous target, it holds the value itself.
        double predicted = result.getPredcited();

        Variable target = this.getTarget();
        DataVal predictedVal = null;
        Encoder targetEncoder = target.getEncoder();
        VariableStorage storage = target.getStorage();

        if (target.isCategorical())
        {
            if (MissingValue.isMissing(predicted))
            {
                // A missing categorical prediction becomes a null of the target's own storage
                // type, so the prediction column keeps its type.
                switch (storage)
                {
                case Integer:
                    predictedVal = IntVal.makeNull();
                    break;
                case Real:
                    predictedVal = RealVal.makeNull();
                    break;
                case String:
                    predictedVal = StringVal.makeNull();
                    break;
                default:
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
            }
            else
            {
                CategoricalEncoder encoder = (CategoricalEncoder) targetEncoder;
                predictedVal = encoder.decode((int) predicted);
            }
        }
        else
        {
            switch (storage)
            {
            case Integer:
                // Integer storage truncates the double toward zero, so 7.8 becomes 7.
                predictedVal = new IntVal((int) predicted);
                break;
            case Real:
                predictedVal = new RealVal(predicted);
                break;
            default:
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }

        // fieldIndex advances only when a field is written, so the columns shift with the output
        // options. The write order is prediction, confidence, per-category probabilities, then
        // predictor names and contributions.
        if (settings.isOutputPrediction() || settings.isOutputAll())
        {
            record.setField(fieldIndex++, predictedVal);
        }

        if (target.isCategorical())
        {

            Map<Integer, Double> categoryPercentageMap = result.getCategoryPercentage();

            if (settings.isOutputConfidence() || settings.isOutputAll())
            {
                if (MissingValue.isMissing(predicted))
                {
                    record.setField(fieldIndex++, RealVal.makeNull());
                }
                else
                {
                    // Confidence is the share of the predicted category in the category percentage
                    // map.
                    Double confidence = categoryPercentageMap.get((int) predicted);

                    record.setField(fieldIndex++, confidence.doubleValue());
                }
            }

            if (settings.isOutputProbabilityCategory() || settings.isOutputAll())
            {
                CategoricalEncoder encoder = (CategoricalEncoder) targetEncoder;
                int targetCategoryCount = encoder.getNumOfCategories();

                // One probability is written per category index, in encoder order. A category
                // missing from the map is written as 0.0, and a missing prediction writes null for
                // every category.
                for (int i = 0; i < targetCategoryCount; i++)
                {
                    if (MissingValue.isMissing(predicted))
                    {
                        record.setField(fieldIndex++, RealVal.makeNull());
                    }
                    else
                    {
                        Double p = categoryPercentageMap.get(i);
                        double prob;
                        if (null == p)
                        {
                            prob = 0.0;
                        }
                        else
                        {
                            prob = p.doubleValue();
                        }

                        record.setField(fieldIndex++, prob);
                    }
                }
            }
        }

        if (getIBMSRFModel())
        {
            int nTop = setting.getNumberOfTopContributors();

            // An nTop of zero or less writes no contributor fields at all.
            if (0 < nTop)
            {
                PredictorContributionStat pcStat = result.getPCStat();
                boolean notEnoughInfoForTopNContribution = pcStat
                        .isNotEnoughInfoForTopNContribution();

                // A missing prediction, or a flagged lack of root statistics, still fills every
                // contributor slot with nulls, so the field count matches the case where
                // contributors are found.
                if (MissingValue.isMissing(predicted) || notEnoughInfoForTopNContribution)
                {
                    for (int i = 0; i < nTop; i++)
                    {
                        record.setField(fieldIndex++, StringVal.makeNull());
                    }

                    if (settings.isOutputTopContributions() || settings.isOutputAll())
                    {
                        for (int i = 0; i < nTop; i++)
                        {
                            record.setField(fieldIndex++, RealVal.makeNull());
                        }
                    }
                }
                else
                {
                    // Contributors are ranked with contributionComparator, which puts larger
                    // contributions first.
                    TopNKeeper<Tuple2<String, Double>> topN = new TopNKeeper<Tuple2<String, Double>>(
                            nTop, new contributionComparator());

                    Map<String, Double> pcMap = null;
                    // Get the map for predictor:Contribution if enough info
                    // available
                    if (this.target.isContinuous())
                    {
                        // Regression contributions are derived from the predicted value;
                        // classification contributions come from the predicted index and its
                        // probability.
                        pcMap = pcStat.getRegressionPredictorContribution(predicted);
                    }
                    else
                    {
                        Map<Integer, Double> categoryPercentageMap = result
                                .getCategoryPercentage();

                        double probability = categoryPercentageMap.get((int) predicted);

                        pcMap = pcStat.getClassificationPredictorContribution((int) predicted,
                                probability);
                    }

                    for (Map.Entry<String, Double> entry : pcMap.entrySet())
                    {
                        String predictor = entry.getKey();
                        Double contribution = entry.getValue();

                        Tuple2<String, Double> tempTuple = new Tuple2<String, Double>(predictor,
                                contribution);
                        topN.update(tempTuple);
                    }

                    // fieldIndex moves past every name and contribution field written by the
                    // helper.
                    fieldIndex = fillPredictorContribution(record, fieldIndex, topN);
                }
            }
        }

        return record;
    }

    /**
     * Orders contribution tuples from largest to smallest value. compare returns -1 when the first
     * value is greater and 1 otherwise; for example, 0.7 against 0.2 gives -1, so 0.7 ranks ahead.
     */
    class contributionComparator implements Comparator<Tuple2<String, Double>>
    {

        public contributionComparator()
        {

        }

        @Override
        public int compare(Tuple2<String, Double> o1, Tuple2<String, Double> o2)
        {
            if (o1.second.doubleValue() > o2.second.doubleValue())
            {
                return -1;
            }

            return 1;
        }
    }
}
