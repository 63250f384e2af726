/*
 * Scores records against a decision tree of Node objects. finishSetup prepares the encoder, the
 * target categories and the tree shape. score then either walks one tree from rootNode or, after
 * setMultipleNodes, votes across several boosted roots. A walk encodes the record unless it is
 * already an EncodedRecord, then descends by child predicates. Undecided outcomes are resolved
 * through surrogates, a MissingValueStrategy and a NoTrueChildStrategy, and prediction,
 * confidence, probabilities and node id are read from the reached node's stats, unless that node
 * carries an embedded model that scores instead. getPossibleResultDescriptors decides which output
 * fields exist, the walk writes into the OutputRecord laid out by them, and in single-thread mode
 * the probability array and BasicScoreResult are reused between calls.
 */
package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.predicate.CompoundBooleanOperator;
import com.qualara.ac.acpmml.common.predicate.CompoundPredicate;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.PredicateType;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.miningmodel.EmbeddedMiningModel;
import com.qualara.ac.acpmml.model.miningmodel.MultipleModelMethod;
import com.qualara.ac.acpmml.model.miningmodel.SegmentationMiningModel;
import com.qualara.ac.acpmml.output.OutputUtils;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Defines a tree model.
 */
public class TreeModel extends BaseModel implements ScoreModel, Cloneable {

    private final static Logger log = LogManager.getLogger(TreeModel.class);
    /**
     * Node id written when a result comes from no single node, such as a null prediction or a
     * blended weighted or aggregated result; setTreeNodeId turns it into the int -1 when integer
     * node ids are requested.
     */
    public static String NULL_NODE_ID = "-1";
    /**
     * Read once when the instance is built, so later changes to the logger level do not change it.
     */
    private boolean isTraceEnabled = log.isTraceEnabled();
    /**
     * Set through setRoot; finishSetup reads it without a null check, so it must be set before
     * setup runs.
     */
    private Node rootNode;
    // Same as parent's but allows encoding of derived fields
    private EncodedRecord encodedRecordEnsemble;
    /**
     * Consulted only when a node has no True or surrogate match and at least one child predicate
     * returned something other than True, False or SurrogateTrue.
     */
    private MissingValueStrategy missingValueStrategy = MissingValueStrategy.none;
    /**
     * Consulted when no child is chosen after the missing-value step; the default turns the result
     * into a null prediction.
     */
    private NoTrueChildStrategy noTrueChildStrategy = NoTrueChildStrategy.returnNullPrediction;
    /**
     * Multiplied into a classification confidence once per defaultChild step;
     * setMissingValuePenalty also copies its value into the surrogate penalty.
     */
    private double missingValuePenalty =  1.0; // This will be the multiple
    /**
     * Multiplied into confidence once per surrogate step or biggest-child fallback; with the
     * default 0.9, two such steps scale a node confidence of 0.8 to 0.648.
     */
    private double missingValueSurrogatePenalty = 0.9;
    /**
     * True only after setMultipleNodes, which also supplies fBoostedRoots; score then votes across
     * those roots instead of walking rootNode.
     */
    private boolean fBoosted;
    private List<Node> fBoostedRoots;
    /**
     * Target category list and its length, filled by finishSetup; a category's position here is
     * its slot in the boosted vote sums.
     */
    private int fNumTargetCates;
    private DataVal[] fPredictedCategs;
    /**
     * True when the only requested result is the predicted value, which lets the walk write field
     * 0 directly.
     */
    private boolean isPredctionOnly = false;
    /**
     * Taken from the root in finishSetup; while true and no missing value is flagged, the walk
     * uses the two-child fast path.
     */
    private boolean isBinaryTree = true;
    /**
     * While true and no missing value is flagged, a non-binary walk uses the simple loop that
     * falls back to the last child.
     */
    private boolean isBaseModel = true;
    /**
     * Set by getPossibleResultDescriptors for a categorical child of a boosting parent; the walk
     * then writes the prediction in field 0 and the per-category probabilities after it.
     */
    private boolean isClassificationBaseModel = false;
    /**
     * Depth reached by the most recent walk on this instance, counting the root as 1.
     */
    private int depth;
    /**
     * Leaf depth range, computed only when debug logging is on during finishSetup; otherwise both
     * stay 0.
     */
    private int maxDepth;
    private int minDepth;
    /**
     * Node count taken from getBaseNodeNumber during setup.
     */
    private int nodeNumber = 0;
    /**
     * Reused across calls only when the settings select single-thread use; otherwise each call
     * creates its own.
     */
    private double[] probabilities = null;
    private BasicScoreResult bsr = null;

    /**
     * The parent model goes to BaseModel; the tree itself arrives later through setRoot or
     * setMultipleNodes.
     */
    public TreeModel(ScoreModel parent) {
        super(parent);
    }


    @Override
    public TreeModel clone() {
        // Copies the tree settings onto the object from super.clone(); the root node and boosted
        // root list are the same references, so both models walk the same Node objects. Any
        // failure is rethrown as an internal-error ACException.
        try {
            TreeModel result = (TreeModel) super.clone();
            result.rootNode = rootNode;
            result.missingValueStrategy = missingValueStrategy;
            result.noTrueChildStrategy = noTrueChildStrategy;
            result.missingValuePenalty = missingValuePenalty;
            result.missingValueSurrogatePenalty = missingValueSurrogatePenalty;
            result.fBoosted = fBoosted;
            result.fBoostedRoots = fBoostedRoots;
            result.fNumTargetCates = fNumTargetCates;
            result.isPredctionOnly = isPredctionOnly;
            result.isBinaryTree = isBinaryTree;
            result.isBaseModel = isBaseModel;
            result.nodeNumber = nodeNumber;
            return result;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    public long time;

    @Override
    public boolean finishSetup() {

        // BaseModel's result gates only the encoder and category setup; the prediction-only flag,
        // tree shape and node count below are set in every case, so rootNode must already be set.
        boolean result = super.finishSetup();

        if (result) {
            // When invalid values are not to be treated as missing, missing and outlier handling
            // are switched on explicitly.
            if (!(getSettings().isTreatInvalidValueAsMissing())) {
                isHandleMissing = true;
                isHandleOutlier = true;
            }

            MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);

            // Exposed through getEncodedRecord; the scoring walk builds its own encoder for each
            // unencoded record.
            encodedRecordEnsemble = createEncoder(missingOutlierHandler);


            fPredictedCategs = ScoreUtils.getCategories(target);

            fNumTargetCates = fPredictedCategs.length;
        }

        // Example: a descriptor list holding only a PredictedValue entry makes this true, so the
        // walk skips building a BasicScoreResult.
        isPredctionOnly = getResultDescriptors().size() == 1 && getResultDescriptors().get(0).getResultType() == ScoreResultType.PredictedValue;

        Node treeNode = rootNode;
        // Node decides whether the tree qualifies for the two-child fast path.
        isBinaryTree = treeNode.isBinaryNode();

        nodeNumber = getBaseNodeNumber();

        // Leaf depths are gathered only for debug logging and sorted ascending, so the first entry
        // gives the minimum and the last the maximum.
        if (log.isDebugEnabled()) {
            List<Node> leafNodes = new ArrayList<>();
            collectNodes(rootNode, leafNodes);
            List<Tuple2<Node, Integer>> leafDepth = new ArrayList<>(leafNodes.size());
            for (Node node : leafNodes) {
                leafDepth.add(new Tuple2<>(node, getDepth(node)));
            }

            leafDepth.sort(new Comparator<Tuple2<Node, Integer>>() {
                @Override
                public int compare(Tuple2<Node, Integer> o1, Tuple2<Node, Integer> o2) {
                    // Ascending by depth; depths are small positive counts, so the subtraction
                    // cannot overflow.
                    return o1.second - o2.second;
                }
            });


            // An empty list leaves minDepth and maxDepth unchanged.
            if (leafDepth.size() > 0) {
                minDepth = leafDepth.get(0).second;
                maxDepth = leafDepth.get(leafDepth.size() - 1).second;
            }
        }


        return result;
    }

    /**
     * Find leaf nodes under the node
     *
     * @param node
     * @param leafNodes
     */
    private void collectNodes(Node node, List<Node> leafNodes) {
        // A root that is itself a leaf is added here; otherwise the first loop adds each leaf
        // child and the second recurses into every child, where leaf children add nothing more, so
        // each leaf appears once. Example: a root with leaf L1 and inner node N holding leaf L2
        // yields L1, L2.
        if (node.isRoot() && node.isLeaf()) {
            leafNodes.add(node);
        }
        if (!node.isLeaf()) {
            int ncount = node.getChildCount();
            for (int i = 0; i < ncount; i++) {
                Node child = node.getChild(i);
                if (child.isLeaf()) {
                    leafNodes.add(child);
                }
            }
            for (int i = 0; i < ncount; i++) {
                Node child = node.getChild(i);
                collectNodes(child, leafNodes);
            }
        }
    }


    private int getDepth(Node node) {
        // Counts levels by following parent links up to rootNode: the root gives 1 and a child of
        // the root gives 2. The node must lie under rootNode, or the parent chain never reaches
        // it.
        int i = 1;
        while (node != rootNode) {
            node = node.getParent();
            i++;
        }
        return i;
    }


    private Record getTreeScore(Node treeNode, Record inputRecord, boolean isEncoded) {

        // Used for each tree of a boosted model. Clearing both flags on this instance makes every
        // later walk on it go through the general loop with surrogate and missing-value handling.
        if (isBinaryTree) {
            isBinaryTree = false;
        }
        if (isBaseModel) {
            isBaseModel = false;
        }

        return getTreeScore(treeNode, inputRecord, isEncoded, false);
    }

    private Record getTreeScore(Node treeNode, Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {

        // Walks one tree for one record and builds its output. isHasMissingValue forces the
        // general loop even for binary or base models. Returns early with an all-missing record on
        // invalid input, and right after field 0 for a prediction-only continuous target.
        double[] probabilities = null;

        // In single-thread mode one NaN-filled array is allocated lazily and reused; only the
        // general loop refills it with NaN, so elsewhere slots keep earlier values until
        // overwritten. A target with no categories gets the shared empty array.
        if (settings.isbIsSingleThreadUsed()) {
            if (this.probabilities == null) {
                this.probabilities = fNumTargetCates > 0 ? ArrayUtils.newArray(Double.NaN, fNumTargetCates) : ArrayUtils.ZERO_DOUBLE_ARRAY;
            }
            probabilities = this.probabilities;

        } else {
            probabilities = fNumTargetCates > 0 ? ArrayUtils.newArray(Double.NaN, fNumTargetCates) : ArrayUtils.ZERO_DOUBLE_ARRAY;
        }


        // Starts as the target's null value, so paths that reach no node report a null prediction.
        DataVal predictedValue = getTarget().makeNull();
        OutputRecord outputRecord = getOutputRecord();
        Record result = outputRecord;

        // Encode fields
        EncodedRecord encodedRecord = null;

        // An already encoded record is used as it is, and the preprocessing in BaseModel.score is
        // skipped.
        if (isEncoded) {
            encodedRecord = (EncodedRecord) inputRecord;
        } else {
            MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);

            // BaseModel handles missing, outlier and invalid values and derived fields, recording
            // what it found in the handler.
            inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);

            // Any invalid value ends scoring with an all-missing output record before the tree is
            // walked.
            if (missingOutlierHandler.isHasInvalidValues()) {
                return getOutputRecordWihtMissingValue();
            }

            // The encoder is built after preprocessing so it receives the handler with its
            // findings.
            encodedRecord = createEncoder(missingOutlierHandler);
            encodedRecord.encode(inputRecord, isEncoded);
        }

        // Check for missing values etc
        int numOfSurrogate = 0;
        // Together with the surrogate counter, counts the default-child steps taken on the way
        // down; each step scales the final classification confidence by its penalty.
        int numOfPenalty = 0;
        // bOut stops the descent at the current node; bNull also turns the result into a null
        // prediction.
        boolean bOut = false;
        boolean bNull = false;

        // For regression
        double stderr = Double.NaN;

        double confidence = Double.NaN;
        String nodeId = NULL_NODE_ID;

        // Reset for every walk; only the general and base-model loops increase it.
        depth = 1;

        // Binary fast path: the first child is taken only on True, and any other result, including
        // an undecided one, sends the walk to the second child.
        if (isBinaryTree && !isHasMissingValue) {
            while (treeNode.nonLeaf) {
                if (treeNode.childNodes[0].predicate.evaluate(encodedRecord) == PredicateResult.True) {
                    treeNode = treeNode.childNodes[0];
                    continue;
                }
                treeNode = treeNode.childNodes[1];
            }
        } else {
            // General loop, used once a boosted walk has cleared isBaseModel or when the caller
            // flags a missing value.
            if (!isBaseModel || isHasMissingValue) {

                if (fNumTargetCates > 0) {
                    // Resets the probabilities so a blended result does not carry values from an
                    // earlier record.
                    Arrays.fill(probabilities, Double.NaN);
                }

                while (treeNode.nonLeaf) {
                    depth++;
                    int childIndex = -1;
                    int surrogateIndex = -1;
                    int childCount = treeNode.childCount;
                    boolean hasMissing = false;
                    // First check for True and keep track of surrogateTrues
                    for (int i = 0; i < childCount; i++) {
                        // First pass: the first True child wins at once, the first SurrogateTrue
                        // child is kept as a fallback, and any other non-False result marks a
                        // missing value. Children without a predicate are skipped.
                        ScorePredicate predicate = treeNode.childNodes[i].predicate;
                        if (predicate != null) {
                            PredicateResult predicateResult = predicate.evaluate(encodedRecord);
                            if (predicateResult == PredicateResult.False) {
                                continue;
                            }

                            if (predicateResult == PredicateResult.True) {
                                childIndex = i;
                                break;
                            } else if (predicateResult == PredicateResult.SurrogateTrue) {
                                if (surrogateIndex == -1) {
                                    surrogateIndex = i;
                                }
                            } else {
                                hasMissing = true;
                            }

                        }
                    }

                    // A SurrogateTrue match counts as one surrogate step, which lowers the
                    // confidence later.
                    if (childIndex == -1) {
                        childIndex = surrogateIndex;
                        if (childIndex != -1) {
                            numOfSurrogate++;
                        }
                    }

                    // No match yet: try the remaining surrogate predicates of the children in order
                    if (childIndex == -1 && childCount > 0) {
                        // The first child's predicate decides whether the surrogate list applies.
                        // Example: a surrogate compound of three predicates gives passes j = 1 and
                        // j = 2, each testing that alternate on every child; the first pass with a
                        // True, or failing that a SurrogateTrue, picks the child.
                        Node childNode = treeNode.getChild(0);
                        ScorePredicate childPredicate = childNode.getPredicate();
                        if (childPredicate != null && childPredicate.getPredicateType() == PredicateType.CompoundPredicate) {
                            if (((CompoundPredicate) childPredicate).getBooleanOperator() == CompoundBooleanOperator.surrogate) {
                                // Index 0 is the primary predicate, already tried in the first
                                // pass, so alternates start at 1.
                                int nSurrogates = ((CompoundPredicate) childPredicate).getPredicates().size();
                                for (int j = 1; j < nSurrogates; j++) {
                                    for (int i = 0; i < childCount; i++) {
                                        childPredicate = treeNode.getChild(i).getPredicate();
                                        if (childPredicate != null && childPredicate.getPredicateType() == PredicateType.CompoundPredicate) {
                                            CompoundPredicate compoundPredicate = (CompoundPredicate) childPredicate;
                                            if (compoundPredicate.getBooleanOperator() == CompoundBooleanOperator.surrogate) {
                                                PredicateResult predResult = compoundPredicate.evaluateSurrogate(encodedRecord, j);
                                                if (predResult == PredicateResult.False) {
                                                    continue;
                                                }
                                                if (predResult == PredicateResult.True) {
                                                    childIndex = i;
                                                    break;
                                                } else if (predResult == PredicateResult.SurrogateTrue) {
                                                    if (surrogateIndex == -1) {
                                                        surrogateIndex = i;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // With no True in this pass, a SurrogateTrue kept from this or
                                    // an earlier pass is used.
                                    if (childIndex == -1) {
                                        childIndex = surrogateIndex;
                                        if (childIndex != -1) {
                                            numOfSurrogate++;
                                            break;
                                        }
                                    } else {
                                        // A True from an alternate predicate still counts as one
                                        // surrogate step.
                                        numOfSurrogate++;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when nothing matched and some predicate could not be decided
                    // for lack of a value.
                    if (childIndex == -1 && hasMissing) {
                        switch (missingValueStrategy) {
                            case lastPrediction: {
                                // Stops here, so the prediction comes from the stats of the
                                // current inner node.
                                bOut = true;
                                break;
                            }
                            case nullPrediction: {
                                bOut = true;
                                bNull = true;
                                break;
                            }
                            case defaultChild: {
                                // Picks the child whose node id equals the node's default child
                                // id, adding one missingValuePenalty factor. No matching id leaves
                                // childIndex at -1 for the no-true-child strategy.
                                int count = treeNode.getChildCount();
                                ScoreNodeStats nodeStats = treeNode.getNodeStats();
                                String defChild = nodeStats.getDefaultChild();
                                Node defNode = null;
                                int defNodeIndex = -1;
                                for (int j = 0; j < count; j++) {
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
                                }
                                break;
                            }
                            case weightedConfidence: {
                                // Only categorical targets are handled; a continuous target leaves
                                // childIndex at -1 and moves on to the no-true-child strategy.
                                if (target.isCategorical()) {
                                    // For categoricals, we compute the average probabilities of
                                    // all of the dependent nodes weighted by the frequency of
                                    // the node.
                                    // The category with the highest weighted probability is the
                                    // score and that probability is its confidence. If no category
                                    // has a positive value, a null prediction is returned.
                                    ScoreNodeStats nodeStats = treeNode.getNodeStats();
                                    // Collects every child whose predicate is not False, so
                                    // children with undecided predicates take part too.
                                    ArrayList<Integer> childVec = new ArrayList<>();
                                    for (int j = 0; j < childCount; j++) {
                                        ScorePredicate predicate = treeNode.getChild(j).getPredicate();
                                        if (predicate != null) {
                                            PredicateResult predicateResult = predicate.evaluate(encodedRecord);
                                            if (predicateResult != PredicateResult.False) {
                                                childVec.add(j);
                                            }
                                        }
                                    }
                                    // calculate the child weighted probabilities sum(prob_i*pct_i)
                                    double nRecordCount = nodeStats.getRecordCount();
                                    double[] confArray = ArrayUtils.newArray(categories.length, 0.0);
                                    double confMax = 0.0;
                                    int winner = -1;
                                    // Each category's score sums, over the collected children,
                                    // child records divided by parent records times the child's
                                    // probability. Example: a 100-record parent with children of
                                    // 60 and 40 records where A has probability 0.7 and 0.2 gives
                                    // 0.6*0.7 + 0.4*0.2 = 0.5. Missing probabilities are skipped;
                                    // ties keep the earlier category.
                                    for (int j = 0; j < categories.length; j++) {
                                        double conf = 0.0;
                                        for (int k = 0; k < childVec.size(); k++) {
                                            Node nextNode = treeNode.getChild(childVec.get(k));
                                            TreeClsNodeStats nextClsNodeStats = (TreeClsNodeStats) nextNode.getNodeStats();
                                            double prob = nextClsNodeStats.getProbability(categories[j]);
                                            // prob*pct
                                            if (!(MissingValue.isMissing(prob))) {
                                                conf += nextClsNodeStats.getRecordCount() / nRecordCount * prob;
                                            }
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
                                            // Probabilities are stored at the target encoder's
                                            // code for the category, not at the loop position.
                                            int cat = (int) target.getEncoder().encodeConst(categories[j]);
                                            probabilities[cat] = confArray[j];
                                        }
                                        nodeId = "-1";
                                        bOut = true;
                                        // A null node marks the result as already set, so the
                                        // node-stats step below is skipped; this break leaves the
                                        // switch, and bOut then ends the descent.
                                        treeNode = null;
                                        break;
                                    } else {
                                        // No category scored above zero, so the result becomes a
                                        // null prediction.
                                        bOut = true;
                                        bNull = true;
                                    }
                                }
                                break;
                            }
                            case aggregateNodes: {
                                // Categorical only; other targets move on to the no-true-child
                                // strategy.
                                if (target.isCategorical()) {
                                    // For categoricals, we aggregate the record counts of
                                    // the matching leaf nodes per category.
                                    // The category with the most records is the score, with a
                                    // confidence value equal to its count divided by the total
                                    // count. If no category has records, a null prediction is
                                    // returned.
                                    double[] vRecord = ArrayUtils.newArray(categories.length, 0.0);
                                    // Starts at child 0 and sums, per category, the record counts
                                    // of the leaves reached through non-False children.
                                    aggregateNodes(treeNode, 0, encodedRecord, vRecord);
                                    int winner = -1;
                                    double recordMax = 0.0;
                                    double recordTotal = 0.0;
                                    // Example: summed counts of 35 for A and 15 for B make A the
                                    // prediction with confidence 35 / 50 = 0.7. Only a count
                                    // strictly above the running maximum replaces the winner.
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
                                    } else {
                                        bOut = true;
                                        bNull = true;
                                    }
                                }
                                break;
                            }
                            case none: {
                                // Leaves childIndex at -1, so the no-true-child strategy decides.
                                break;
                            }
                            default: {
                                // Any other strategy follows the child with the most records and
                                // counts the step as a surrogate for the confidence penalty.
                                childIndex = treeNode.getNodeStats().getBiggestChild();
                                numOfSurrogate++;
                                break;
                            }
                        }
                    }

                    if (bOut) {
                        break;
                    }

                    if (childIndex >= 0) {
                        Node nextNode = treeNode.childNodes[childIndex];
                        treeNode = nextNode;
                    } else {
                        // With no chosen child, returnNullPrediction ends with a null result and
                        // returnLastPrediction keeps the current node's stats.
                        switch (noTrueChildStrategy) {
                            case returnNullPrediction:
                                bOut = true;
                                bNull = true;
                                break;
                            case returnLastPrediction:
                                bOut = true;
                                break;
                            default:
                                break;
                        }
                    }

                    if (bOut) {
                        break;
                    }
                }
            } else {
                // Base-model loop: children are tested in order, the first True is taken, and the
                // last child is taken untested when no earlier one matched; depth grows once per
                // child examined, not once per level.
                while (treeNode.nonLeaf) {
                    int childCount = treeNode.childCount;
                    for (int i = 0; i < childCount; i++) {
                        depth++;
                        if (i == childCount - 1) {
                            treeNode = treeNode.childNodes[i];
                            break;
                        }
                        if (treeNode.childNodes[i].predicate.evaluate(encodedRecord) == PredicateResult.True) {
                            treeNode = treeNode.childNodes[i];
                            break;
                        }
                    }
                }
            }

        }


        // A null node, left by the weighted or aggregated strategies, has no embedded model.
        ScoreModel embeddedModel = treeNode != null ? treeNode.getEmbeddedModel() : null;
        if (embeddedModel != null) {
            // An embedded model at the reached node produces the whole result, and this node's own
            // stats are not used.
            result = embeddedModel.score(inputRecord, isEncoded);
        } else {


            if (bNull) {
                // A null prediction clears every output field and resets the node id.
                outputRecord.clear();
                setTreeNodeId(outputRecord, "-1"); // Reset the node value
            } else if (treeNode != null) {

                ScoreNodeStats nodeStats = treeNode.getNodeStats();

                if (target.isContinuous()) {

                    // Prediction-only regression returns right after field 0, skipping standard
                    // error and node id.
                    if (isPredctionOnly) {
                        outputRecord.setField(0, nodeStats.getPrediction());
                        return result;
                    }

                    TreeRegNodeStats regNodeStats = (TreeRegNodeStats) nodeStats;

                    predictedValue = regNodeStats.getPrediction();
                    stderr = regNodeStats.getStdDev();
                } else {
                    TreeClsNodeStats clsNodeStats = (TreeClsNodeStats) nodeStats;

                    double conf = clsNodeStats.getConfidence();
                    // A node that saw no records reports its zero confidence as missing instead of
                    // zero.
                    if (conf == 0 && clsNodeStats.getRecordCount() == 0) {
                        conf = Double.NaN;
                    }

                    predictedValue = clsNodeStats.getPrediction();

                    // The factor is the surrogate penalty raised to the surrogate steps times
                    // missingValuePenalty raised to the default-child steps. Example: one
                    // surrogate step at 0.9 and one default-child step at 1.0 turn a node
                    // confidence of 0.75 into 0.675.
                    double coef = 1.0;
                    for (int i = 0; i < numOfSurrogate; i++) {
                        coef *= missingValueSurrogatePenalty;
                    }

                    for (int i = 0; i < numOfPenalty; i++) {
                        coef *= missingValuePenalty;
                    }

                    // A missing confidence stays missing and is not scaled.
                    if (MissingValue.isMissing(conf)) {
                        confidence = conf;
                    } else {
                        confidence = coef * conf;
                    }

                    // As in the weighted case, each probability goes to the slot given by the
                    // encoder's code for its category.
                    for (DataVal category : categories) {
                        int cat = (int) getTarget().getEncoder().encodeConst(category);
                        probabilities[cat] = clsNodeStats.getProbability(category);
                    }

                }

                nodeId = nodeStats.getId();
            }

            // Boosting base-model layout: field 0 holds the prediction and the following fields
            // the probabilities in encoder-code order, matching the per-category descriptors.
            if (isClassificationBaseModel) {
                outputRecord.setField(0, predictedValue);
                if (probabilities != null) {
                    for (int i = 0; i < probabilities.length; i++) {
                        outputRecord.setField(i + 1, probabilities[i]);
                    }
                }

                result = outputRecord;
            } else if (isPredctionOnly) {
                outputRecord.setField(0, predictedValue);
            } else {
                BasicScoreResult bsr = null;
                // Single-thread mode reuses one result holder, refilled for this target on every
                // record.
                if (settings.isbIsSingleThreadUsed()) {
                    if (this.bsr == null) {
                        this.bsr = new BasicScoreResult();
                    }
                    bsr = this.bsr;
                } else {
                    bsr = new BasicScoreResult();
                }
                String targetName = getTarget().getName();
                bsr.setPredictedValueOfTarget(targetName, predictedValue);
                bsr.setStandardError(targetName, stderr);
                bsr.setCategoryProbabilityOfTarget(targetName, probabilities);
                bsr.setPredictedConfidenceOfTarget(targetName, confidence);
                bsr.setEntityId(targetName, nodeId);

                // getScoreRecord maps the gathered values onto the fields named by the result
                // descriptors.
                outputRecord = getScoreRecord(inputRecord, bsr, outputRecord);
                // When a Confidence descriptor exists and an output is configured, the last field
                // is set to the penalised confidence.
                if (isOutputConfidence() && (output != null)) {
                    outputRecord.setField(outputRecord.getNumFields() - 1, confidence);
                }
                result = outputRecord;
            }
        }

        return result;
    }


    /**
     * Boosted tree score logic
     *
     * @param inputRecord
     * @param isEncoded
     * @return
     */
    private Record getBoostedTreeScore(Record inputRecord, boolean isEncoded) {
        // A new output record is built from this model's result descriptors on every call.
        OutputRecord outputRecord = new OutputRecord(OutputUtils.createOutput(this, getResultDescriptors(), null), getResultDescriptors());

        // Each tree's confidence is added to the slot of the category it predicts; the largest sum
        // wins with confidence sum over total. Example: trees predicting A at 0.8, B at 0.6 and A
        // at 0.5 give A = 1.3, B = 0.6, total 1.9, so A wins with about 0.684.
        double[] sumOfConf = new double[fNumTargetCates];
        double totalConf = 0.0;
        for (int i = 0; i < fNumTargetCates; i++) {
            sumOfConf[i] = 0.0;
        }
        for (int i = 0; i < fBoostedRoots.size(); i++) {

            // Goes through the overload that clears the binary and base-model flags, so every
            // boosted tree uses the general loop.
            OutputRecord record = (OutputRecord) getTreeScore(fBoostedRoots.get(i), inputRecord, isEncoded);
            double conf = record.getConfidence();
            int index = getIndexOf(record.getPrediction());
            // One prediction outside the known categories abandons the vote; the NaN total then
            // yields a null prediction.
            if (index == -1) {
                totalConf = Double.NaN;
                break;
            } else {
                sumOfConf[index] += conf;
                totalConf += conf;
            }
        }

        // A total of zero or below also yields a null prediction in the target's storage type.
        if (MissingValue.isMissing(totalConf) || totalConf <= 0) {
            outputRecord.setPrediction(ScoreUtils.makeNullVal(target.getStorage()));
        } else {
            double max = sumOfConf[0];
            int predI = 0;
            // Ties keep the lower index, since only a strictly larger sum replaces the maximum.
            for (int i = 1; i < fNumTargetCates; i++) {
                if (max < sumOfConf[i]) {
                    max = sumOfConf[i];
                    predI = i;
                }
            }

            DataVal value = fPredictedCategs[predI];
            outputRecord.setPrediction(value);
            outputRecord.setConfidence(max / totalConf);
        }

        return outputRecord;
    }

    private int getIndexOf(DataVal prediction) {
        // Linear search by equals over the target categories; -1 when nothing matches.
        for (int i = 0; i < fNumTargetCates; i++) {
            DataVal currentCategory = fPredictedCategs[i];
            if (currentCategory.equals(prediction)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        // Dispatches to boosted voting once setMultipleNodes has run, otherwise to the plain walk
        // from rootNode.
        if (!fBoosted)
            return getTreeScore(rootNode, inputRecord, isEncoded);
        else
            return getBoostedTreeScore(inputRecord, isEncoded);

    }

    public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue) {
        // Same dispatch; the missing-value flag reaches only the plain walk, since boosted voting
        // takes no such flag.
        if (!fBoosted)
            return getTreeScore(rootNode, inputRecord, isEncoded, isHasMissingValue);
        else
            return getBoostedTreeScore(inputRecord, isEncoded);
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        // When BaseModel supplies descriptors, they are filtered to the kinds a tree can fill and
        // stored as active; otherwise a list is built from the settings, the target type and the
        // model's place under its parent, and returned.
        List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
        if (result != null) {
            List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<>();

            for (ScoreResultDescriptor descriptor : result) {
                ScoreResultType type = descriptor.getResultType();
                // Only prediction, probability, confidence, standard error and entity id remain;
                // entity ids get the tag under which the tree writes node ids.
                if (type == ScoreResultType.PredictedValue ||
                        type == ScoreResultType.Probability ||
                        type == ScoreResultType.Confidence ||
                        type == ScoreResultType.StandardError ||
                        type == ScoreResultType.EntityId) {
                    if (type == ScoreResultType.EntityId) {
                        descriptor.setTag("tree-nodeid");
                    }
                    possibleResultDescriptors.add(descriptor);
                }
            }

            // For non-continuous targets a confidence descriptor is appended when confidence or
            // all outputs are requested and not only output fields; it goes into both the filtered
            // list and the returned list.
            if (!(settings.isbOnlyOutOutputField())) {
                MeasureLevel measureLevel = target.getMeasureLevel();
                if (measureLevel != MeasureLevel.Continuous) {
                    if (settings.isOutputConfidence() || settings.isOutputAll()) {
                        ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence,
                                target.getName(),
                                target.getStorage());
                        scoreResultDescriptor.setTag("confidence");
                        possibleResultDescriptors.add(possibleResultDescriptors.size(), scoreResultDescriptor);
                        result.add(scoreResultDescriptor);
                    }
                }
            }

            // The filtered list becomes active, while the method returns BaseModel's list
            // including any added confidence entry.
            setResultDescriptors(possibleResultDescriptors);


        } else {
            result = new ArrayList<ScoreResultDescriptor>();

            // Determine if this model is a child of an Ensemble model
            boolean isChildModel = (getParent() != null && getParent().getType() == ModelType.MiningModel) ||
                    isReferenceModel();


            if (isChildModel) {

                if (getParent() instanceof SegmentationMiningModel) {
                    // If the parent mining model has multipleMethodModel value selectFirst/selectAll, then
                    // we treat this model as a parent model and add in the necessary output fields.
                    MultipleModelMethod multipleModelMethod =
                            ((SegmentationMiningModel) getParent()).getSegmentation().getMultipleModelMethod();
                    // selectFirst and selectAll pass this tree's output through, so it needs its
                    // full set of fields.
                    if (multipleModelMethod == MultipleModelMethod.selectFirst ||
                            multipleModelMethod == MultipleModelMethod.selectAll) {
                        isChildModel = false;
                    }

                } else if (getParent() instanceof EmbeddedMiningModel) {
                    // Embedded models are just like regular Tree models with their own output fields
                    isChildModel = false;
                }

                // Requesting base-model output also gives every child its full field set.
                if (settings.isOutputBaseModels()) {
                    isChildModel = false;
                }
            }

            // Boosted trees report the prediction when requested and always a confidence, both
            // filled by getBoostedTreeScore.
            if (fBoosted) {

                if (settings.isOutputPrediction() || settings.isOutputAll()) {
                    result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(),
                            target.getStorage()));
                }
                ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence,
                        target.getName(),
                        target.getStorage());
                scoreResultDescriptor.setTag("confidence");
                result.add(scoreResultDescriptor);

                return result;
            }

            // A tree without its own target takes the parent's, which the steps below need for
            // names and storage.
            if ((target == null) && (parent != null)) {

                target = parent.getTarget();
            }
            if (settings.isOutputPrediction() || settings.isOutputAll()) {

                result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(),
                        target.getStorage()));
            }

            if (target.isContinuous()) {
                // Standard error is offered only for continuous targets of models that are not
                // children.
                if (!isChildModel) {

                    if (settings.isOutputStandardDeviation() || settings.isOutputAll()) {
                        result.add(new ScoreResultDescriptor(ScoreResultType.StandardError,
                                target.getName(),
                                target.getStorage()));
                    }
                }
            } else if (isChildModel && parent != null && parent.getAlgorithmName() != null
                    && parent.getAlgorithmName().equals("boosting")
                    && (settings.isOutputProbabilityCategory() || settings.isOutputAll())) {

                // Selects the walk's layout of prediction first, then one probability per category
                // in this order.
                isClassificationBaseModel = true;//temp use for store flag
                for (int i = 0; i < categories.length; i++) {
                    result.add(new ScoreResultDescriptor(ScoreResultType.Probability,
                            target.getName(),
                            target.getStorage(), categories[i]));
                }
            } else {
                if (settings.isOutputConfidence() || settings.isOutputAll()) {
                    ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence,
                            target.getName(),
                            target.getStorage());
                    scoreResultDescriptor.setTag("confidence");
                    result.add(scoreResultDescriptor);
                }


                if (settings.isOutputProbability() || settings.isOutputAll()) {
                    result.add(new ScoreResultDescriptor(ScoreResultType.Probability,
                            target.getName(),
                            target.getStorage()));
                }
                if (settings.isOutputProbabilityCategory() || settings.isOutputAll()) {
                    for (int i = 0; i < categories.length; i++) {
                        result.add(new ScoreResultDescriptor(ScoreResultType.Probability,
                                target.getName(),
                                target.getStorage(), categories[i]));
                    }
                }

            }

            if (!isChildModel) {

                // Node ids get integer storage when integer ids are requested, else string;
                // setTreeNodeId follows the same setting when writing.
                if (settings.isOutputNodeID() || settings.isOutputAll()) {
                    ScoreResultDescriptor nodeId = new ScoreResultDescriptor() {
                        {
                            // Fields are set directly in an instance initializer of the anonymous
                            // subclass.
                            resultType = ScoreResultType.EntityId;
                            tag = "tree-nodeid";
                            target = TreeModel.this.target.getName();
                            targetStorage = TreeModel.this.target.getStorage();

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
        }

        return result;
    }

    @Override
    public ModelType getType() {
        return ModelType.TreeModel;
    }

    @Override
    public String getSubType() {
        // The subtype follows the boosted flag set by setMultipleNodes.
        if (fBoosted)
            return "TREE_BOOSTED";
        else
            return "TREE_PMML";
    }

    private void setTreeNodeId(OutputRecord outputRecord, String id) {
        // Writes the id as text, or as an int when integer ids are requested; an id that does not
        // parse becomes -1.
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
     * Aggregate node totals
     *
     * @param treeNode
     * @param childIndex
     * @param encodedRecord
     * @param vRecord
     * @return
     */
    private boolean aggregateNodes(Node treeNode,
                                   int childIndex,
                                   EncodedRecord encodedRecord,
                                   double[] vRecord) {
        // For a leaf, adds its per-category record counts into vRecord. For an inner node, each
        // child from childIndex onward whose predicate is not False is followed down with
        // getLeafNode, and the node reached is aggregated in turn. Returns true unless the node is
        // null.
        boolean result = false;
        if (treeNode != null) {
            if (treeNode.isLeaf()) {
                for (int i = 0; i < vRecord.length; i++) {
                    // The cast needs classification node stats, which holds here because only
                    // categorical targets reach this method.
                    TreeClsNodeStats clsNodeStats = (TreeClsNodeStats) treeNode.getNodeStats();
                    vRecord[i] += clsNodeStats.getRecordCount(categories[i]);
                }
            } else {
                int childCount = treeNode.getChildCount();
                for (int i = childIndex; i < childCount; i++) {
                    ScorePredicate predicate = treeNode.getChild(i).getPredicate();
                    if (predicate != null) {
                        PredicateResult predicateResult = predicate.evaluate(encodedRecord);
                        if (predicateResult != PredicateResult.False) {
                            Node nextNode = treeNode.getChild(i);
                            // getLeafNode leaves index[0] at 0, so the recursive call scans the
                            // reached node's children from the first.
                            int index[] = new int[1];
                            index[0] = 0;
                            Node leafNode = getLeafNode(nextNode, index, encodedRecord);
                            if (leafNode != null) {
                                // When getLeafNode stops at an inner node, this recursion fans out
                                // over that node's non-False children.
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
     * Get matching leaf node
     *
     * @param treeNode
     * @param index
     * @param encodedRecord
     * @return
     */
    private Node getLeafNode(Node treeNode,
                             int[] index,
                             EncodedRecord encodedRecord) {
        // Descends while the node has children: each level's scan stops at the first child whose
        // predicate is not False and moves down only if that result is True. An undecided result
        // or no match returns the current inner node; null input returns null.
        Node result = null;
        if (treeNode != null) {
            while (!treeNode.isLeaf()) {
                int childIndex = -1;
                int childCount = treeNode.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ScorePredicate predicate = treeNode.getChild(i).getPredicate();
                    if (predicate != null) {
                        PredicateResult predicateResult = predicate.evaluate(encodedRecord);
                        if (predicateResult != PredicateResult.False) {
                            if (predicateResult == PredicateResult.True) {
                                childIndex = i;
                            }
                            break;
                        }
                    }
                }
                if (childIndex < 0) {
                    break;
                } else {
                    treeNode = treeNode.getChild(childIndex);
                }
            }
            result = treeNode;
        }
        return result;
    }

    //====================Getters and setters===============

    /**
     * Set the root node
     *
     * @param node
     */
    public void setRoot(Node node) {
        rootNode = node;
    }

    public MissingValueStrategy getMissingValueStrategy() {
        return missingValueStrategy;
    }

    public void setMissingValueStrategy(MissingValueStrategy missingValueStrategy) {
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

    public void setMissingValuePenalty(double missingValuePenalty) {
        this.missingValuePenalty = missingValuePenalty;
        // The surrogate penalty is replaced too, so both kinds of step then scale confidence by
        // the same factor.
        missingValueSurrogatePenalty = missingValuePenalty;
    }

    public EncodedRecord getEncodedRecord() {
        // Encoder built in finishSetup, for callers that encode records themselves before scoring.
        return encodedRecordEnsemble;
    }

    public Node getRootNode() {
        return rootNode;
    }

    public void setMultipleNodes(List<Node> fBoostedRoots) {
        // Switches the model to boosted scoring; score then no longer walks rootNode.
        this.fBoostedRoots = fBoostedRoots;
        this.fBoosted = true;
    }

    public int getDepth() {
        // Holds the depth of the most recent walk on this instance, as counted by the loop that
        // ran.
        return depth;
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    public int getMinDepth() {
        return minDepth;
    }

    public int getNodeNumber() {
        return nodeNumber;
    }

    public int getBaseNodeNumber() {
        // Counts nodes by handing a one-slot array to the root's getNodeNumber, which fills in the
        // total; -1 means no root is set.
        if (null != rootNode) {
            int nodeSize[] = new int[1];
            nodeSize[0] = 0;
            rootNode.getNodeNumber(nodeSize);
            return nodeSize[0];
        }
        return -1;
    }

    private boolean isOutputConfidence() {
        // True when any active result descriptor is a Confidence; the loop stops at the first one.
        boolean isExist = false;
        List<ScoreResultDescriptor> descriptors = getResultDescriptors();
        for (ScoreResultDescriptor descriptor : descriptors) {
            if (descriptor.getResultType() == ScoreResultType.Confidence) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    public void setBaseModel(boolean baseModel) {
        // Clearing the flag sends walks through the general loop; a boosted walk clears it as
        // well.
        isBaseModel = baseModel;
    }

    @Override
    public String toString() {
        // Lists the missing-value settings, the root node and BaseModel's own description.
        return "TreeModel [" +
                "encodedRecord=" +
                ", missingValuePenalty=" + missingValuePenalty +
                ", missingValueStrategy=" + missingValueStrategy +
                ", noTrueChildStrategy=" + noTrueChildStrategy +
                ", rootNode=" + rootNode +
                ", toString()=" + super.toString() +
                "]";
    }

}
