/*
 * Scores one record against a decision tree, or against several boosted trees, and fills an output
 * record with the prediction, confidence, probabilities, standard error and node id. score picks
 * one of two paths. The single-tree path calls getTreeScore, which encodes the record once and
 * walks from the root by child predicates, falling back to surrogates, the missing-value strategy
 * and then the no-true-child strategy. The boosted path calls getTreeScore once per root and adds
 * up the confidence of each predicted category. finishSetup must run before any scoring, because
 * it builds the shared encodedRecord and the category table. Descriptors from
 * getPossibleResultDescriptors set which fields the output loop writes.
 */
package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.predicate.CompoundBooleanOperator;
import com.qualara.ac.acpmml.common.predicate.CompoundPredicate;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.PredicateType;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class TreeModel extends BaseModel implements ScoreModel {

    private static final Logger log = Logger.getLogger(TreeModel.class);
    private Node rootNode;
    /**
     * Reusable encoding buffer built in finishSetup; getTreeScore overwrites it on every call, or
     * replaces it with an already encoded input record, so it holds state between calls.
     */
    EncodedRecord encodedRecord;
    MissingValueStrategy missingValueStrategy = MissingValueStrategy.none;
    NoTrueChildStrategy noTrueChildStrategy = NoTrueChildStrategy.returnNullPrediction;
    /**
     * Factor applied to the confidence once for each step into a defaultChild node; 1.0 leaves
     * confidence unchanged.
     */
    double missingValuePenalty = 1.0;
    /**
     * Factor applied to the confidence once for each surrogate or biggest-child step, so two such
     * steps at 0.9 scale it by 0.81.
     */
    double missingValueSurrogatePenalty = .9;
    /**
     * Set only by setMultipleNodes; when true, scoring uses fBoostedRoots and ignores rootNode.
     */
    private boolean fBoosted;
    private List<Node> fBoostedRoots;
    private int fNumTargetCates;

    /**
     * Target categories in the order that getIndexOf and the boosted sums index them;
     * fNumTargetCates is their count.
     */
    private DataVal[] fPredictedCategs;
    /** A tree inside a segment of an ensemble, as the mining model translator marks it. */
    private boolean isBaseModel = false;

    public TreeModel(ScoreModel p) {
        super(p);
    }

    /**
     * Runs the base setup and, only if it succeeds, prepares the encoding buffer and the category
     * table that both scoring paths read.
     */
    public boolean finishSetup() {
        final boolean result = super.finishSetup();
        if (result) {
            // The handler's missing, outlier and factor-missing treatment is switched off before
            // the handler is passed to the EncodedRecord below.
            missingOutlierHandler.setHandleMissing(false).setHandleOutlier(false)
                    .setHandleFactorMissing(false);
            encodedRecord = new EncodedRecord(getPossiblePredictors(),
                    missingOutlierHandler);

            fPredictedCategs = ScoreUtils.getCategories(target);
            fNumTargetCates = fPredictedCategs.length;
        }
        return result;

    }

    /**
     * Walks from treeNode to a stopping node and writes every configured result field into the
     * output record. If the stopping node has an embedded model, that model's output is returned
     * instead.
     */
    private Record getTreeScore(Node treeNode, Record r, boolean isEncoded) {
        if (log.isTraceEnabled()) {
            // The record counter only advances while trace logging is on, so it numbers traced
            // records, not all records.
            recordCount++;
            log.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(r));
        }
        OutputRecord outputRecord = getOutputRecord();
        Record result = outputRecord;
        int childCount;
        int childIndex;
        int numOfPenalty = 0;
        int numOfSurrogate = 0;
        int surrogateIndex;
        DataVal predictedValue = getTarget().makeNull();
        // Probabilities start as NaN for every category. Any category never filled stays missing
        // and later turns into a null Probability field.
        double[] probabilities = ArrayUtils.newArray(Double.NaN, getTarget().getEncoder()
                .getNumOfCategories());
        double stderr = MissingValue.getMissing();
        double confidence = MissingValue.getMissing();
        String nodeId = "-1";
        boolean bOut = false;
        boolean bNull = false;
        // An already encoded record is used directly and replaces the shared buffer. Any other
        // input goes through the base scoring step and is then encoded into the existing buffer.
        if (isEncoded && r instanceof EncodedRecord) {
            this.encodedRecord = (EncodedRecord) r;
        } else {
            r = super.score(r, isEncoded);
            encodedRecord.encode(r, isEncoded);
        }
        if (log.isTraceEnabled()) {
            log.trace("Score input encoded record: " + ScoreUtils.toString(encodedRecord));
        }

        StringBuffer logBuffer = new StringBuffer();
        // Each pass picks at most one child. The loop ends at a leaf, or when a strategy sets
        // bOut, in which case the current node, or null for the aggregate strategies, supplies the
        // result.
        while (!treeNode.isLeaf()) {
            childIndex = -1;
            surrogateIndex = -1;
            childCount = treeNode
                    .getChildCount();
            // Children are tried in document order. The first True wins at once, so an earlier
            // True child shadows any later one.
            for (int i = 0; i < childCount; i++) {
                ScorePredicate predicate = treeNode
                        .getChild(i).getPredicate();
                if (predicate == null) {
                    continue;
                }
                PredicateResult predicateResult = predicate.evaluate(encodedRecord);
                if (predicateResult == PredicateResult.False) {
                    continue;
                }

                if (predicateResult == PredicateResult.True) {
                    childIndex = i;
                    if (log.isTraceEnabled()) {
                        logBuffer.append(treeNode.getChild(childIndex)
                                .getNodeStats().getId());
                        logBuffer.append(" ");
                    }
                    break;
                } else if (predicateResult == PredicateResult.SurrogateTrue) {
                    // Only the first SurrogateTrue child is remembered. It is used only if no
                    // child returns True.
                    if (surrogateIndex == -1) // only select first
                        surrogateIndex = i;
                }
            }
            // if not get primary predicate, check surrogates
            if (childIndex == -1) {
                childIndex = surrogateIndex;
                if (childIndex != -1) {
                    numOfSurrogate++;
                    if (log.isTraceEnabled()) {
                        logBuffer.append(treeNode.getChild(childIndex)
                                .getNodeStats().getId());
                        logBuffer.append("(S) ");
                    }
                }
            }
            // try compound predicates with booleanOperator="surrogate", one surrogate level at a time
            if (childIndex == -1 && childCount > 0) {
                Node child = treeNode.getChild(0);
                ScorePredicate predicate = child.getPredicate();
                if (predicate != null
                        && predicate.getPredicateType() == PredicateType.CompoundPredicate) {
                    if (((CompoundPredicate) predicate).getBooleanOperator() == CompoundBooleanOperator.surrogate) {
                        int nSurrogates = ((CompoundPredicate) predicate).getPredicates().size();
                        // Level j asks every surrogate compound child to evaluate only its j-th
                        // inner predicate. A True or first SurrogateTrue at a lower level wins
                        // before any higher level is tried. For example, with three inner
                        // predicates, levels 1 and 2 are tried in that order.
                        for (int j = 1; j < nSurrogates; j++) {
                            for (int i = 0; i < childCount; i++) {
                                predicate = treeNode.getChild(i).getPredicate();
                                if (predicate == null
                                        || predicate.getPredicateType() != PredicateType.CompoundPredicate) {
                                    continue;
                                }
                                CompoundPredicate compoundPredicate = (CompoundPredicate) predicate;
                                if (compoundPredicate.getBooleanOperator()
                                        != CompoundBooleanOperator.surrogate) {
                                    continue;
                                }
                                PredicateResult predResult = compoundPredicate.evaluateSurrogate(
                                        encodedRecord, j);
                                if (predResult == PredicateResult.False) {
                                    continue;
                                }
                                if (predResult == PredicateResult.True) {
                                    childIndex = i;
                                    break;
                                } else if (predResult == PredicateResult.SurrogateTrue) {
                                    if (surrogateIndex == -1) {// only select first
                                        surrogateIndex = i;
                                    }
                                }
                            }
                            if (childIndex == -1) {
                                childIndex = surrogateIndex;
                                if (childIndex != -1) {
                                    numOfSurrogate++;
                                    if (log.isTraceEnabled()) {
                                        logBuffer.append(treeNode.getChild(childIndex)
                                                .getNodeStats().getId());
                                        logBuffer.append("(SS) ");
                                    }
                                    // Leaves the level loop as soon as a SurrogateTrue child is
                                    // taken. numOfSurrogate counts it once, whatever level it came
                                    // from.
                                    break;
                                }
                            } else {
                                // A True at this level also counts as a surrogate step, because
                                // the primary predicates have already failed.
                                numOfSurrogate++;
                                break;
                            }
                        }
                    }
                }
            }
            // if still not get surrogate predicate, apply missingValueStrategy
            if (childIndex == -1) {
                ScoreNodeStats nodeStats;
                Node defNode;
                switch (missingValueStrategy) {
                    // With none, childIndex stays -1 and the noTrueChildStrategy below decides the
                    // outcome.
                    case none:
                        break;
                    case lastPrediction:
                        // The current inner node becomes the result node, so its own statistics
                        // give the prediction.
                        bOut = true;
                        break;
                    case nullPrediction:
                        bOut = true;
                        bNull = true;
                        break;
                    // Matches the node's defaultChild id against each child's id. When there is a
                    // match, the walk descends there and adds one missingValuePenalty step. When
                    // there is none, the no-true-child handling applies.
                    case defaultChild:
                        /*
                         * descend into the child designated by defaultChild.
                         */
                        defNode = null;
                        childCount = treeNode.getChildCount();
                        nodeStats = treeNode.getNodeStats();
                        String defChild = nodeStats.getDefaultChild();
                        int defNodeIndex = -1;
                        for (int j = 0; j < childCount; j++) {
                            Node nextNode = treeNode.getChild(j);
                            if (nextNode.getNodeStats().getId().equals(defChild)) {
                                defNode = nextNode;
                                defNodeIndex = j;
                                break;
                            }
                        }
                        if (defNode != null) {
                            childIndex = defNodeIndex;
                            numOfPenalty++;
                            if (log.isTraceEnabled()) {
                                logBuffer.append(treeNode.getChild(childIndex)
                                        .getNodeStats().getId());
                                logBuffer.append("(Default) ");
                            }
                        }
                        break;
                    case weightedConfidence:
                        /*
                         * weight the category probabilities of every child whose predicate
                         * is not false by its share of this node's record count; the category
                         * with the highest weighted confidence wins, otherwise return the
                         * null prediction.
                         */
                        if (target.isCategorical()) {
                            nodeStats = treeNode.getNodeStats();
                            ArrayList<Integer> childVec = new ArrayList<Integer>();
                            for (int j = 0; j < childCount; j++) {
                                ScorePredicate predicate = treeNode.getChild(j).getPredicate();
                                if (predicate != null) {
                                    PredicateResult predicateResult = predicate.evaluate(encodedRecord);
                                    if (predicateResult != PredicateResult.False) {
                                        childVec.add(j);
                                    }
                                }
                            }
                            // nRecordCount is the parent's count, so the children's weights add to
                            // 1 only when their counts add to the parent's count.
                            double nRecordCount = nodeStats.getRecordCount();
                            double confMax = 0.0;
                            int winner = -1;
                            double[] confArray = ArrayUtils.newArray(categories.length, 0.0);
                            for (int j = 0; j < categories.length; j++) {
                                double conf = 0.0;
                                for (int k = 0; k < childVec.size(); k++) {
                                    Node nextNode = treeNode.getChild(childVec.get(k));
                                    TreeClsNodeStats nextClsNodeStats = (TreeClsNodeStats) nextNode.getNodeStats();
                                    conf += (nextClsNodeStats.getRecordCount()/nRecordCount)
                                            * nextClsNodeStats.getProbability(categories[j]);
                                }
                                if (conf > confMax) {
                                    confMax = conf;
                                    winner = j;
                                }
                                confArray[j] = conf;
                            }
                            if (winner >= 0) {
                                predictedValue = categories[winner];
                                confidence = confMax;
                                for (int j = 0; j < categories.length; j++) {
                                    // Weighted scores are stored at the slot that the target
                                    // encoder gives each category, which is the same layout the
                                    // Probability output reads.
                                    int cat = (int) target.getEncoder().encodeConst(categories[j]);
                                    probabilities[cat] = confArray[j];
                                }
                                nodeId = "-1";
                                bOut = true;
                                // A null treeNode tells the code after the loop to skip the node
                                // statistics and keep the prediction, confidence and probabilities
                                // computed here.
                                treeNode = null;
                                break;
                            }
                            bOut = true;
                            bNull = true;
                        }
                        break;
                    case aggregateNodes:
                        /*
                         * sum the per-category record counts of the leaf nodes reached through
                         * every child whose predicate is not false; the category with the most
                         * records wins (the first one on a tie), otherwise return the null
                         * prediction.
                         */
                        if (target.isCategorical()) {
                            double[] vRecord = ArrayUtils.newArray(categories.length, 0.0);
                            // Starting at child index 0 collects the leaves reached from every
                            // non-false child of this node.
                            aggregateNodes(treeNode, 0, encodedRecord, vRecord);
                            int winner = -1;
                            double recordMax = 0.0;
                            double recordTotal = 0.0;
                            for (int j = 0; j < vRecord.length; j++) {
                                if (vRecord[j] > recordMax) {
                                    recordMax = vRecord[j];
                                    winner = j;
                                }
                                recordTotal += vRecord[j];
                            }
                            if (winner >= 0) {
                                predictedValue = categories[winner];
                                confidence = recordMax / recordTotal;
                                nodeId = "-1";
                                bOut = true;
                                treeNode = null;
                                break;
                            }
                            bOut = true;
                            bNull = true;
                        }
                        break;
                    default:
                        /*
                         * select the biggest child
                         */
                        childIndex = treeNode.getNodeStats().getBiggestChild();
                        numOfSurrogate++;
                        if (log.isTraceEnabled()) {
                            logBuffer.append(treeNode.getChild(childIndex)
                                    .getNodeStats().getId());
                            logBuffer.append("(Biggest) ");
                        }
                        break;
                }
            }

            if (bOut)
                break;

            // A chosen child becomes the next node. Otherwise noTrueChildStrategy decides between
            // a null result and the current node's own prediction.
            if (childIndex >= 0) {
                Node nextNode = treeNode.getChild(childIndex);
                treeNode = nextNode;
            } else { // no true child
                switch (noTrueChildStrategy) {
                    case returnNullPrediction:
                        bOut = true;
                        bNull = true;
                        break;
                    case returnLastPrediction:
                        bOut = true;
                        break;
                    // Any other no-true-child value leaves bOut false, so the loop runs again on
                    // the same node.
                    default:
                        break;
                }
            }

            if (bOut)
                break;

        }

        if (log.isTraceEnabled()) {
            log.trace("Score child nodes: " + logBuffer.toString());
        }
        // An embedded model on the stopping node produces the whole result, and the fields below
        // are not filled.
        ScoreModel embeddedModel = treeNode != null ? treeNode.getEmbeddedModel() : null;
        if (embeddedModel != null) {
            result = embeddedModel.score(r, isEncoded);
            if (log.isTraceEnabled()) {
                log.trace("Score embedded model output record: "
                        + ScoreUtils.toString((Record) result));
            }
        } else {
            // A null prediction clears the output record and marks the node id as -1.
            if (bNull) {
                outputRecord.clear();
                setTreeNodeId(outputRecord, "-1");
            } else if (treeNode != null) {
                ScoreNodeStats nodeStats = treeNode.getNodeStats();
                // Regression nodes give the predicted value and the standard deviation, which is
                // reported as the standard error. Classification nodes give the prediction,
                // confidence and per-category probabilities.
                if (this.target.isContinuous()) {
                    TreeRegNodeStats regNodeStats = (TreeRegNodeStats) nodeStats;
                    predictedValue = regNodeStats.getPrediction();
                    stderr = regNodeStats.getStdDev();
                } else {
                    TreeClsNodeStats clsNodeStats = (TreeClsNodeStats) nodeStats;
                    double conf = clsNodeStats.getConfidence();
                    // A node with zero confidence and zero records gets NaN, so no confidence is
                    // reported for an empty node.
                    if (conf == 0. && clsNodeStats.getRecordCount() == 0.) {
                        conf = Double.NaN;
                    }
                    predictedValue = clsNodeStats.getPrediction();
                    double coef = 1.;
                    // Example: two surrogate steps at 0.9 and one default step at 1.0 give coef
                    // 0.81, so a node confidence of 0.8 becomes 0.648. A missing confidence stays
                    // missing.
                    for (int sur = 0; sur < numOfSurrogate; sur++) {
                        coef *= missingValueSurrogatePenalty;
                    }
                    for (int k = 0; k < numOfPenalty; k++) {
                        coef *= missingValuePenalty;
                    }
                    if (MissingValue.isMissing(conf)) {
                        confidence = conf;
                    } else {
                        confidence = coef * conf;
                    }
                    for (DataVal category : categories) {
                        int cat = (int) getTarget().getEncoder().encodeConst(
                                category);
                        probabilities[cat] = clsNodeStats.getProbability(category);
                    }
                }
                nodeId = nodeStats.getId();
            }
            final List<ScoreResultDescriptor> srdList = getResultDescriptors();
            Variable target = getTarget();
            Encoder targetEncoder = getTarget().getEncoder();
            // Descriptor i writes field i of the output record. A result type with no case here
            // leaves a null value of the descriptor's storage type.
            for (int i = 0; i < srdList.size(); i++) {
                ScoreResultDescriptor srd = srdList.get(i);
                DataVal value = VarListHelper.makeNullVal(srd.getStorage());
                switch (srd.getResultType()) {
                    case PredictedValue:
                        value = predictedValue;
                        break;
                    case predictedDisplayValue:
                        // The display label is written only for classification models and only
                        // when the descriptor names no target or this model's target. When the
                        // encoder has no label, the predicted value's text is used.
                        if (MiningFunction.classification == getFunctionName()) {
                            String srdTarget = srd.getTarget();
                            if (srdTarget == null || target.getName().equals(srd.getTarget())) {
                                int category = (int) targetEncoder.encodeConst(predictedValue);
                                String v = targetEncoder.getLabelOfValue(category);
                                if (null != v) {
                                    value = VarListHelper.toDataVal(v, srd.getStorage());
                                } else {
                                    value = VarListHelper.toDataVal(predictedValue.toString(), srd
                                                                    .getStorage());
                                }
                            }
                        }
                        break;
                    case Probability:
                        // A descriptor with no category reports the probability of the predicted
                        // category. An encoded index past the end of the array, or an unfilled
                        // slot, gives a null.
                        DataVal category = srd.getCategory();
                        if (null == category) {
                            category = predictedValue;
                        }
                        int cat = (int) targetEncoder.encodeConst(category);
                        if (cat >= probabilities.length) {
                            value = RealVal.makeNull();
                            break;
                        }
                        if (MissingValue.isMissing(probabilities[cat])) {
                            value = RealVal.makeNull();
                        } else {
                            value = new RealVal(probabilities[cat]);
                        }
                        break;
                    case Residual:
                        // Here the descriptor's category carries the actual target value. For
                        // regression it must hold a Double, and the residual is actual minus
                        // predicted.
                        category = srd.getCategory();
                        if (null != category) {
                            if (this.target.isContinuous()) {
                                /*
                                 * Actual value of the target field minus the predicted value.
                                 */
                                double pred = ACUtils.doubleValue(predictedValue);
                                double rawValue = ((Double) category.getUnderlyingValue())
                                        .doubleValue();
                                value = new RealVal(rawValue - pred);
                            } else {
                                // For classification the residual is 1 if the actual category
                                // equals the prediction and 0 otherwise, minus the predicted
                                // category's probability. An actual value the encoder cannot
                                // encode leaves the field null.
                                double cat2 = targetEncoder.encodeConst(category);
                                if (!MissingValue.isMissing(cat2)) {
                                    double rawValue = 0d;
                                    if ((category).equals(predictedValue)) {
                                        rawValue = 1d;
                                    }
                                    value = new RealVal(rawValue
                                            - probabilities[(int) targetEncoder.encodeConst(predictedValue)]);
                                }
                            }
                        }
                        break;
                    case StandardError:
                        if (MissingValue.isMissing(stderr)) {
                            value = RealVal.makeNull();
                        } else {
                            value = new RealVal(stderr);
                        }
                        break;
                    case EntityId:
                        // The id is converted to the descriptor's storage. For an Integer storage,
                        // the no-node id "-1" becomes -1.
                        value = VarListHelper.toDataVal(nodeId, srd.getStorage());
                        break;
                    case Confidence:
                        if (MissingValue.isMissing(confidence)) {
                            value = RealVal.makeNull();
                        } else {
                            value = new RealVal(confidence);
                        }
                        break;
                    default:
                        break;
                }
                outputRecord.setField(i, value);
            }
            if (log.isTraceEnabled()) {
                log.trace("Score output record: " + (bNull ? "NULL" : ScoreUtils.toString((Record) outputRecord)));
            }
        }
        return result;
    }

    /**
     * Example: trees predicting A at 0.8, B at 0.6 and A at 0.5 give A a total of 1.3 out of 1.9,
     * so the output is A with confidence about 0.684. Categories are compared in fPredictedCategs
     * order, and the lower index wins a tie.
     */
    private Record getBoostedTreeScore(Record r, boolean isEncoded) {
        // multiple trees are boosted
        // sum conf of each target category
        double[] sumOfConf = new double[fNumTargetCates];
        double totalConf = 0;

        for (int i = 0; i < fNumTargetCates; i++)
            sumOfConf[i] = 0.0; // init the sum array

        for (int i = 0; i < fBoostedRoots.size(); i++) {
            // Each tree is scored on the same input record. Only the prediction and confidence of
            // each tree's output are used.
            final OutputRecord record = (OutputRecord) getTreeScore(fBoostedRoots
                    .get(i), r, isEncoded);
            double conf = record.getConfidence();
            int index = getIndexOf(record.getPrediction());
            // unknown predicted category: force a null prediction
            if (index == -1) {
                totalConf = Double.NaN;
                break;
            }
            sumOfConf[index] += conf;
            totalConf += conf;
        }
        // A total that is missing or not positive, for example when every tree has confidence 0,
        // gives a null prediction and leaves the confidence field unset.
        if (MissingValue.isMissing(totalConf) || totalConf <= 0.0) {
            // Null value as prediction
            outputRecord.setPrediction(ScoreUtils.makeNullVal(target.getStorage()));
        } else {
            double max = sumOfConf[0];
            int predI = 0;
            for (int i = 1; i < fNumTargetCates; i++) {
                if (max < sumOfConf[i]) {
                    max = sumOfConf[i];
                    predI = i;
                }
            }
            // TODO: need to handle continuous TRUE boosting???
            DataVal value = fPredictedCategs[predI];
            outputRecord.setPrediction(value);
            outputRecord.setConfidence(max / totalConf);
        }
        return outputRecord;
    }

    /**
     * Returns the position of prediction in fPredictedCategs by equals, or -1 when it is absent.
     */
    private int getIndexOf(DataVal prediction) {
        for (int i = 0; i < fNumTargetCates; i++) {
            DataVal currentCategory = fPredictedCategs[i];
            if (currentCategory.equals(prediction))
                return i;
        }
        return -1;
    }

    @Override
    public Record score(Record r, boolean isEncoded) {

        // The boosted path is chosen only after setMultipleNodes has run. Otherwise the single
        // rootNode is scored.
        if (!fBoosted)
            return getTreeScore(rootNode, r, isEncoded);
        else
            return getBoostedTreeScore(r, isEncoded);
    }

    /**
     * Keeps only the supported output fields provided in the PMML, or builds
     * the default output fields from the settings.
     */
    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {

        // A non-null list from the base model means the PMML declared its output fields. Only the
        // five types that getTreeScore fills are kept, and they are stored with
        // setResultDescriptors.
        List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
        if (result != null) {
            /* output fields were provided in PMML */
            List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
            for (ScoreResultDescriptor descriptor : result) {
                ScoreResultType type = descriptor.getResultType();
                if (type == ScoreResultType.PredictedValue
                        || type == ScoreResultType.Probability
                        || type == ScoreResultType.Confidence
                        || type == ScoreResultType.StandardError
                        || type == ScoreResultType.EntityId) {
                    possibleResultDescriptors.add(descriptor);
                }
            }
            super.setResultDescriptors(possibleResultDescriptors);
        } else {

            result = new ArrayList<ScoreResultDescriptor>();

            // Boosted models get at most a predicted value and a confidence, because
            // getBoostedTreeScore writes nothing else.
            if (fBoosted) {

                if (settings.isOutputPrediction() || settings.isOutputAll()) {
                    result.add(new ScoreResultDescriptor(
                            ScoreResultType.PredictedValue,
                            target.getName(),
                            target.getStorage()));
                }
                if (settings.isOutputConfidence() || settings.isOutputAll()) {
                    final ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
                            ScoreResultType.Confidence,
                            target.getName(), target.getStorage());
                    scoreResultDescriptor.setTag("confidence");
                    result.add(scoreResultDescriptor);
                }

                return result;

            }

            // This fallback runs before the first use of target below. Without a target from
            // either this model or its parent, the descriptor code cannot work.
            if (target == null && parent != null) {
                // If target not found in current model, get it from parent.
                target = parent.getTarget();
            }
            /*
             * only automatically add these fields if they were not provided
             * specifically in the PMML header.
             */
            if (settings.isOutputPrediction() || settings.isOutputAll()) {
                result.add(new ScoreResultDescriptor(
                        ScoreResultType.PredictedValue,
                        target.getName(),
                        target.getStorage()));
            }

            // Regression targets can add a standard error field. Categorical targets can add
            // confidence, a probability of the predicted category, and one probability field for
            // each category.
            if (target.isContinuous()) {
                if (settings.isOutputStandardDeviation()
                        || settings.isOutputAll()) {
                    result.add(new ScoreResultDescriptor(
                            ScoreResultType.StandardError,
                            target.getName(),
                            target.getStorage()));
                }
            } else {
                // Categorical
                if (settings.isOutputConfidence() || settings.isOutputAll()) {
                    final ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
                            ScoreResultType.Confidence,
                            target.getName(), target.getStorage());
                    scoreResultDescriptor.setTag("confidence");
                    result.add(scoreResultDescriptor);
                }
                if (settings.isOutputProbability() || settings.isOutputAll()) {
                    result.add(new ScoreResultDescriptor(
                            ScoreResultType.Probability,
                            target.getName(),
                            target.getStorage()));
                }
                if (settings.isOutputProbabilityCategory()
                        || settings.isOutputAll()) {
                    for (int i = 0; i < categories.length; i++) {
                        result.add(new ScoreResultDescriptor(
                                ScoreResultType.Probability,
                                target.getName(),
                                target.getStorage(), categories[i]));
                    }
                }
            }

            if (settings.isOutputNodeID() || settings.isOutputAll()) {
                // The node id descriptor is built in an initializer block of an anonymous subclass
                // that sets the inherited fields directly. Its storage is then Integer or String
                // depending on the settings.
                ScoreResultDescriptor nodeId = new ScoreResultDescriptor() {
                    {
                        resultType = ScoreResultType.EntityId;
                        tag = "tree-nodeid";
                        target = TreeModel.this.target.getName();
                        targetStorage = TreeModel.this.target.getStorage();
                        name = "NodeID";
                    }
                };
                if (null != settings && settings.isOutputIntNodeID()) {
                    nodeId.setStorage(VariableStorage.Integer);
                } else {
                    nodeId.setStorage(VariableStorage.String);
                }
                result.add(nodeId);
            }
        }
        return result;
    }

    @Override
    public ModelType getType() {
        return ModelType.TreeModel;
    }

    @Override
    public String getSubType() {
        if (fBoosted)
            return "TREE_BOOSTED";
        else
            return "TREE_PMML";
    }

    /**
     * When integer node ids are configured, an id that does not parse as an int is stored as -1.
     * Otherwise the id string is stored as it is.
     */
    private void setTreeNodeId(OutputRecord outputRecord, String id) {
        if (settings.isOutputIntNodeID()) {
            int nId = -1;
            try {
                nId = Integer.parseInt(id);
            } catch (Exception e) {
                nId = -1;
            }
            outputRecord.setTreeNodeId(nId);
        } else {
            outputRecord.setTreeNodeId(id);
        }
    }

    /**
     * Adds each category's record count from every leaf reached through a non-false child,
     * starting at childIndex, into vRecord. vRecord must have one slot per entry of categories. A
     * null node adds nothing and returns false.
     */
    private boolean aggregateNodes(Node treeNode, int childIndex, EncodedRecord encodedRecord, double[] vRecord) {
        boolean result = false;
        if (treeNode != null) {
            if (treeNode.isLeaf()) {
                for (int i = 0; i < vRecord.length; i++) {
                    TreeClsNodeStats clsNodeStats = (TreeClsNodeStats)treeNode.getNodeStats();
                    vRecord[i] += clsNodeStats.getRecordCount(categories[i]);
                }
            } else {
                int childCount = treeNode.getChildCount();
                for (int i = childIndex; i < childCount; i++) {
                    ScorePredicate predicate =
                        treeNode.getChild(i).getPredicate();
                    if (predicate != null) {
                        PredicateResult predicateResult = predicate.evaluate(encodedRecord);
                        if (predicateResult != PredicateResult.False) {
                            Node nextNode = treeNode.getChild(i);
                            int []index = {0};
                            // getLeafNode never writes index[0], so the recursive call always
                            // starts at child 0. If the walk stopped at an inner node, all of that
                            // node's non-false children are aggregated again.
                            Node leafNode = getLeafNode(nextNode, index, encodedRecord);
                            if (leafNode != null) {
                                aggregateNodes(leafNode, index[0], encodedRecord, vRecord);
                            }
                        }
                    }
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Follows True children down from treeNode. At each level it stops at the first non-false
     * child, and if that child is not True, the current inner node is returned.
     */
    private Node getLeafNode(Node treeNode, int []index, EncodedRecord encodedRecord) {
        Node result = null;
        if (treeNode != null) {
            int childIndex;
            while (!treeNode.isLeaf()) {
                childIndex = -1;
                int childCount = treeNode.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ScorePredicate predicate = treeNode.getChild(i).getPredicate();
                    if (predicate != null) {
                        PredicateResult predicateResult = predicate.evaluate(encodedRecord);
                        // A non-True, non-False result such as SurrogateTrue ends the search at
                        // this level without taking the child, so the walk stops here.
                        if (predicateResult != PredicateResult.False) {
                            if (predicateResult == PredicateResult.True) {
                                childIndex = i;
                            }
                            break;
                        }
                    }
                }
                if (childIndex >= 0) {
                    treeNode = treeNode.getChild(childIndex);
                } else {
                    break;
                }
            }
            result = treeNode;
        }
        return result;
    }

    public void setRoot(Node node) {
        this.rootNode = node;
    }

    public MissingValueStrategy getMissingValueStrategy() {
        return missingValueStrategy;
    }

    public void setMissingValueStrategy(
            MissingValueStrategy missingValueStrategy) {
        this.missingValueStrategy = missingValueStrategy;
    }

    public NoTrueChildStrategy getNoTrueChildStrategy() {
        return noTrueChildStrategy;
    }

    public void setNoTrueChildStrategy(NoTrueChildStrategy noTrueChildStrategy) {
        this.noTrueChildStrategy = noTrueChildStrategy;
    }

    public double getMissingValuePenalty() {
        return missingValuePenalty;
    }

    /**
     * One value sets both the default-child penalty and the surrogate penalty.
     */
    public void setMissingValuePenalty(double missingValuePenalty) {
        this.missingValuePenalty = missingValuePenalty;
        this.missingValueSurrogatePenalty = missingValuePenalty;
    }

    public boolean isBaseModel() {
        return isBaseModel;
    }

    public void setBaseModel(boolean baseModel) {
        isBaseModel = baseModel;
    }

    public Node getRootNode() {
        return rootNode;
    }

    public EncodedRecord getEncodedRecord() {
        return encodedRecord;
    }

    /**
     * Switches the model into boosted mode. The list is kept as given, and rootNode is no longer
     * used for scoring.
     */
    public void setMultipleNodes(List<Node> fBoostedRoots) {
        this.fBoostedRoots = fBoostedRoots;
        this.fBoosted = true;
    }

    @Override
    public String toString() {
        // The text includes the shared encoding buffer, so it reflects whichever record was
        // encoded last.
        return "TreeModel [encodedRecord=" + encodedRecord
                + ", missingValuePenalty=" + missingValuePenalty
                + ", missingValueStrategy=" + missingValueStrategy
                + ", noTrueChildStrategy=" + noTrueChildStrategy
                + ", rootNode=" + rootNode + ", toString()=" + super.toString()
                + "]";
    }

}
