/*
 * Holds the result of evaluating a random forest on test data: one global evaluation statistic,
 * classification when the target has categories and regression otherwise, plus a map from tree ID
 * to node ID to a per-node InterestingRuleStatistic. Partial results are combined by merge and
 * moved by writeObject and readObject, and reading into an instance adds its trees to the map
 * already there. Once all parts are merged, getInterestingRules walks each tree breadth-first to
 * pick candidate nodes whose weighted test-case count reaches a minimum support. It then scores
 * them and keeps either the top N or those above a threshold. getGiniImportance sums split
 * criteria per input variable over all trees and scales the sums by the largest one.
 */
package com.qualara.ac.srf.modelevaluation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.srf.settings.ReportInterestingRulesBy;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.settings.SRFWayOfThresholdOfMinimalSupport;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;

public class MEResult implements ACSerializable, Mergeable<MEResult> {

    private static final long                                            serialVersionUID = 6082050115663610801L;

    /**
     * Stays zero with the no-argument constructor; a positive value selects classification in the
     * other constructor and is required by getInterestingRules.
     */
    private int                                                          nTargetCategory;

    /**
     * The global model evaluation on test dataset, which is either a
     * ClassificationEvaluationStatistic or a RegressionEvaluationStatistic.
     */
    EvaluationStatistic                                                  evaluationMeasure;

    /**
     * Interesting rule evaluation statistic collection, keyed by tree ID and
     * node ID
     */
    private Map<Integer, Map<Integer, InterestingRuleStatistic>>         interestingRuleStatisticMap;

    /**
     * Returned by getNMerged; writeObject does not write it.
     */
    private int                                                          nMerged          = 0;

    /**
     * Leaves evaluationMeasure null and nTargetCategory zero; readObject creates the statistic
     * from the stream, so this form suits an instance that is about to be read.
     */
    public MEResult() {
        this.nTargetCategory = 0;
        this.evaluationMeasure = null;

        interestingRuleStatisticMap = new HashMap<Integer, Map<Integer, InterestingRuleStatistic>>();

        nMerged = 0;
    }

    public MEResult( int targetCategories ) {
        this.nTargetCategory = targetCategories;
        // Any positive count, for example 3, gives a classification statistic; zero or a negative
        // value gives regression.
        if (0 < targetCategories) {
            this.evaluationMeasure = new ClassificationEvaluationStatistic(targetCategories);
        } else {
            this.evaluationMeasure = new RegressionEvaluationStatistic();
        }

        interestingRuleStatisticMap = new HashMap<Integer, Map<Integer, InterestingRuleStatistic>>();

        nMerged = 0;
    }

    /**
     * Writes one tree as its ID, then its node count, then each node's ID followed by that node's
     * statistic. Nodes come out in HashMap order, which the reader does not rely on because it
     * keys each statistic by the node ID read before it.
     */
    private void writeInterestingRuleStatisticForATree(DataOutput dataOutput, int treeID,
            Map<Integer, InterestingRuleStatistic> statisticMap) {
        // IO failures here are rethrown unchecked, so writeObject does not return normally after
        // a partial record.
        try {
            dataOutput.writeInt(treeID);
            int size = statisticMap.size();
            dataOutput.writeInt(size);
            Set<Entry<Integer, InterestingRuleStatistic>> statisticSet = statisticMap.entrySet();
            for (Entry<Integer, InterestingRuleStatistic> nodeStatistic : statisticSet) {
                Integer nodeID = nodeStatistic.getKey();
                InterestingRuleStatistic statistic = nodeStatistic.getValue();
                dataOutput.writeInt(nodeID);
                statistic.writeObject(dataOutput);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    };

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // A leading boolean tags the statistic type, and the category count follows only for
        // classification, so readObject reads that count only when the flag is true.
        if (this.evaluationMeasure instanceof ClassificationEvaluationStatistic) {
            dataOutput.writeBoolean(true);
            dataOutput.writeInt(nTargetCategory);
        } else {
            dataOutput.writeBoolean(false);
        }
        evaluationMeasure.writeObject(dataOutput);


        // The tree count precedes the tree records so the reader knows how many records to read.
        int size = interestingRuleStatisticMap.size();
        dataOutput.writeInt(size);

        Set<Entry<Integer, Map<Integer, InterestingRuleStatistic>>> entries = interestingRuleStatisticMap.entrySet();
        for (Entry<Integer, Map<Integer, InterestingRuleStatistic>> aEntry : entries) {
            Integer treeID = aEntry.getKey();
            Map<Integer, InterestingRuleStatistic> statisticMap = aEntry.getValue();
            writeInterestingRuleStatisticForATree(dataOutput, treeID, statisticMap);
        }
    }

    /**
     * An IOException is rethrown unchecked, so no partial tree is returned.
     */
    private Tuple2<Integer, Map<Integer, InterestingRuleStatistic>> readInterestingRuleStatisticForATree(DataInput dataInput) {
        Integer treeID = 0;

        Map<Integer, InterestingRuleStatistic> statisticMap = new HashMap<Integer, InterestingRuleStatistic>();

        try {
            treeID = dataInput.readInt();
            int size = dataInput.readInt();
            for (int i = 0; i < size; i++) {
                Integer nodeID = dataInput.readInt();
                // Each node statistic is sized with this object's nTargetCategory, which
                // readObject has already set from the stream before this method runs.
                InterestingRuleStatistic statistic = new InterestingRuleStatistic(nTargetCategory);
                statistic.readObject(dataInput);
                statisticMap.put(nodeID, statistic);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Tuple2<Integer, Map<Integer, InterestingRuleStatistic>> tuple = new Tuple2<Integer, Map<Integer, InterestingRuleStatistic>>(
                treeID, statisticMap);
        return tuple;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {

        // Reads in the order writeObject wrote: type flag, the category count if classification,
        // the global statistic, the tree count, then the tree records.
        boolean isTargetCategorical = dataInput.readBoolean();
        if(isTargetCategorical) {
            // Must be set before any tree record is read, since each node statistic is built with
            // it.
            this.nTargetCategory = dataInput.readInt();
            this.evaluationMeasure = new ClassificationEvaluationStatistic(nTargetCategory);           
        } else {
            this.evaluationMeasure = new RegressionEvaluationStatistic();
        }
        this.evaluationMeasure.readObject(dataInput);

        int treeCount = dataInput.readInt();
        for (int i = 0; i < treeCount; i++) {
            Tuple2<Integer, Map<Integer, InterestingRuleStatistic>> treeStatisticTuple = readInterestingRuleStatisticForATree(dataInput);
            Integer treeID = treeStatisticTuple.first;
            Map<Integer, InterestingRuleStatistic> statisticMap = treeStatisticTuple.second;
            // A tree ID already present in this map has its node map replaced, not merged.
            this.interestingRuleStatisticMap.put(treeID, statisticMap);
        }
        return this;
    }

    @Override
    public void merge(MEResult other) {

        // The global statistic is merged first in every case, so both results need a non-null
        // evaluationMeasure.
        this.evaluationMeasure.merge(other.evaluationMeasure);

        Set<Entry<Integer, Map<Integer, InterestingRuleStatistic>>> entrySet = interestingRuleStatisticMap.entrySet();
        Set<Entry<Integer, Map<Integer, InterestingRuleStatistic>>> otherEntrySet = other.interestingRuleStatisticMap
                .entrySet();

        // When this side has no trees it takes over other's map object itself, so both results
        // then share the same maps.
        if (0 == entrySet.size()) {
            this.interestingRuleStatisticMap = other.interestingRuleStatisticMap;
            return;
        }
        if (0 == otherEntrySet.size()) {
            return;
        }
        // For each tree on this side, matching nodes are merged into this side's statistic and
        // removed from other's node map; the nodes left there are ones this side lacks, and they
        // are moved over as they are. For example, nodes {1,2} here and {2,3} in other give
        // {1,2,3}, with node 2 merged.
        for (Entry<Integer, Map<Integer, InterestingRuleStatistic>> entry : entrySet) {
            int treeID = entry.getKey();
            Map<Integer, InterestingRuleStatistic> myTreeStatisticMap = entry.getValue();
            Map<Integer, InterestingRuleStatistic> otherTreeStatisticMap = other.interestingRuleStatisticMap
                    .get(treeID);
            if (null != otherTreeStatisticMap) {
                Set<Entry<Integer, InterestingRuleStatistic>> myNodeStatEntries = myTreeStatisticMap.entrySet();

                for (Entry<Integer, InterestingRuleStatistic> myNodeStat : myNodeStatEntries) {
                    int nodeID = myNodeStat.getKey();
                    InterestingRuleStatistic myStat = myNodeStat.getValue();
                    InterestingRuleStatistic otherStat = otherTreeStatisticMap.get(nodeID);
                    if (null == otherStat) {
                        continue;
                    }
                    myStat.merge(otherStat);
                    otherTreeStatisticMap.remove(nodeID);
                }
                Set<Entry<Integer, InterestingRuleStatistic>> leftedOtherNodeStatisticSet = otherTreeStatisticMap
                        .entrySet();
                for (Entry<Integer, InterestingRuleStatistic> leftedNodeStat : leftedOtherNodeStatisticSet) {
                    myTreeStatisticMap.put(leftedNodeStat.getKey(), leftedNodeStat.getValue());
                }
            }
            // Each visited tree is removed from other, so the final loop copies only trees this
            // side lacks; the call empties or changes other's maps.
            other.interestingRuleStatisticMap.remove(treeID);
        }
        Set<Entry<Integer, Map<Integer, InterestingRuleStatistic>>> leftedTreeStatisticSet = other.interestingRuleStatisticMap
                .entrySet();
        for (Entry<Integer, Map<Integer, InterestingRuleStatistic>> leftedTreeStat : leftedTreeStatisticSet) {
            this.interestingRuleStatisticMap.put(leftedTreeStat.getKey(), leftedTreeStat.getValue());
        }
    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }

    public EvaluationStatistic getEvaluationMeasure() {
        return evaluationMeasure;
    }

    public void setEvaluationMeasure(EvaluationStatistic evaluationMeasure) {
        this.evaluationMeasure = evaluationMeasure;
    }

    public Map<Integer, Map<Integer, InterestingRuleStatistic>> getInterestingRuleStatisticMap() {
        return interestingRuleStatisticMap;
    }

    public void setInterestingRuleStatisticMap(
            Map<Integer, Map<Integer, InterestingRuleStatistic>> interestingRuleStatisticMap) {
        this.interestingRuleStatisticMap = interestingRuleStatisticMap;
    }

    /**
     * In Percentage mode the threshold is that percent of the root's weighted case count, for
     * example 5 percent of 200 gives 10.0; in the other mode the configured value is used as is. A
     * tree without statistics falls back to the configured value, and a tree with an empty node
     * map raises an internal error.
     */
    private double getThreshholdOfMininalSupportOfCandicateNodes(SRFSettings setting, RFTree tree) {
        double threshold = setting.getThresholdOfMinimalSupportOfCandidateNodes();
        SRFWayOfThresholdOfMinimalSupport way = setting.getThresholdOfMinimalSupportWay();
        if (way == SRFWayOfThresholdOfMinimalSupport.Percentage) {
            Map<Integer, InterestingRuleStatistic> treeInterestingRuleStatMap = interestingRuleStatisticMap
                    .get(tree.id());
            if (null == treeInterestingRuleStatMap) {
                return threshold;
            }
            if (0 >= treeInterestingRuleStatMap.size()) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            RFTreeNode root = tree.getRoot();
            // No null check is made, so the root must have a statistic whenever the tree's node
            // map is non-empty.
            InterestingRuleStatistic nodeStat = treeInterestingRuleStatMap.get(root.getNodeID());
            double count = nodeStat.getCaseCount();
            threshold = count * setting.getPercentageOfMinimalSupportOfCandidateNodes() / 100.0;
        }
        return threshold;
    }

    /**
     * Get a tree's all <i>Interesting Decision Rule Candidates</i> according to
     * the given settings.
     * <p>
     * We use <i>width-first search</i> to find all the nodes meeting the
     * requirement of <i>minSupport</i>, again, we follow the rule: if both the
     * two children of a node didn't meet the requirement of <tt>minSupport</tt>,
     * or the children are deeper than the maximum depth of interesting rules,
     * then it is a <i>qualified</i> node to be added in the set of
     * <i>Interesting Decision Rule Candidates</i>. Leaf nodes meeting the
     * requirement of <tt>minSupport</tt> are qualified as well.
     * 
     * @param setting
     *            , the running mining conditions of our algorithm.
     * @param tree
     *            , the tree to be considered.
     * @return a set of all <i>Interesting Decision Rule Candidates</i>, or
     *         null if there is no statistic for the tree
     */
    private Set<InterestingDecisionRule> getInterestingRuleCandidates(SRFSettings setting, RFTree tree) {
        double threshold = getThreshholdOfMininalSupportOfCandicateNodes(setting, tree);
        Set<InterestingDecisionRule> candidates = new HashSet<InterestingDecisionRule>();

        int treeID = tree.id();
        int nodeID = -1;
        // Each candidate starts with the missing value as its index; getInterestingRules later
        // overwrites it with the computed score.
        double missingValue = MissingValue.getMissing();

        // Breadth-first queue; a node is queued only after it has passed the support test, except
        // the root, which starts the walk.
        Queue<RFTreeNode> nodeQueue = new LinkedList<RFTreeNode>();
        RFTreeNode node = tree.getRoot();
        nodeQueue.add(node);

        Map<Integer, InterestingRuleStatistic> treeInterestingRuleStatMap = interestingRuleStatisticMap.get(treeID);
        if (null == treeInterestingRuleStatMap) {
            return null;
        }
        if (0 >= treeInterestingRuleStatMap.size()) {
            return null;
        }

        while (!nodeQueue.isEmpty()) {
            node = nodeQueue.poll();
            nodeID = node.getNodeID();
            InterestingRuleStatistic nodeStat = treeInterestingRuleStatMap.get(nodeID);

            // A leaf is a candidate when its own count reaches the threshold; it has no children
            // to compare.
            if (node.isLeaf()) {
                // Condition-1 : add leaf node's atomic rule
                if (nodeStat.getCaseCount() >= threshold) {
                    InterestingDecisionRule idr = new InterestingDecisionRule(treeID, nodeID, missingValue);
                    candidates.add(idr);
                }
                continue;
            }

            // get left and right children of the node
            RFTreeNode leftChild = node.getLeftChild();
            RFTreeNode rightChild = node.getRightChild();

            // A child with no statistic counts as zero weight, so it never reaches a positive
            // threshold.
            double leftCount = 0.0;
            double rightCount = 0.0;

            InterestingRuleStatistic leftNodeStat = treeInterestingRuleStatMap.get(leftChild.getNodeID());

            if (null != leftNodeStat) {
                leftCount = leftNodeStat.getCaseCount();
            }

            InterestingRuleStatistic rightNodeStat = treeInterestingRuleStatMap.get(rightChild.getNodeID());

            if (null != rightNodeStat) {
                rightCount = rightNodeStat.getCaseCount();
            }

            // The left child's depth stands for the depth of both children when compared with the
            // maximum rule depth.
            int depth = leftChild.getDepth();
            // Condition-2 : no child meets minSupport or children too deep, atomic rule
            if (nodeStat.getCaseCount() >= threshold) {
                if ((leftCount < threshold && rightCount < threshold)
                        || depth > setting.getMaxDepthOfInterestingRule()) {
                    InterestingDecisionRule idr = new InterestingDecisionRule(treeID, nodeID, missingValue);
                    candidates.add(idr);
                } else {
                    if (leftCount >= threshold) {
                        nodeQueue.add(leftChild);
                    }
                    if (rightCount >= threshold) {
                        nodeQueue.add(rightChild);
                    }
                }
            }
        }
        return candidates;
    }

    /**
     * Get all trees' <i>Interesting Decision Rule Candidates</i>.
     * 
     * @param setting
     *            , the running mining conditions of our algorithm.
     * @param model
     *            , random forest model.
     * @return a set of all <i>Interesting Decision Rule Candidates</i>
     */
    private Set<InterestingDecisionRule> getInterestingRuleCandidates(SRFSettings setting, List<RFTree> model) {
        // Trees with no statistics return null or an empty set and are skipped; the rest are
        // joined into one set.
        Set<InterestingDecisionRule> candidates = new HashSet<InterestingDecisionRule>();
        for (RFTree tree : model) {
            Set<InterestingDecisionRule> treeCandidates = getInterestingRuleCandidates(setting, tree);
            if (null != treeCandidates && treeCandidates.size() > 0) {
                candidates.addAll(treeCandidates);
            }
        }
        return candidates;
    }

    /**
     * This method is used to get <i>Interesting Decision Rules (IDRs)</i>.
     * <p>
     * The interesting index of a rule combines the model's and the node's
     * prediction accuracy on the node's cases with the weighted shares of
     * correct and wrong cases of the node.
     * 
     * @param setting
     *            , the running mining conditions of our algorithm.
     * @param model
     *            , random forest model.
     * @return a list of <i>Interesting Decision Rules (IDRs)</i> according to
     *         the settings, or null if the target is not categorical.
     */
    public List<InterestingDecisionRule> getInterestingRules(SRFSettings setting, List<RFTree> model) {
        // Rules apply only to a categorical target, so a regression result returns null.
        if (0 >= nTargetCategory) {
            return null;
        }
        List<InterestingDecisionRule> rules = new ArrayList<InterestingDecisionRule>();
        ReportInterestingRulesBy reportway = setting.getReportInteresingRulesBy();
        int nTop = setting.getNumberOfTopInterestingRules();
        // The keeper compares rules with InterestingIndexComparator, which puts a higher index
        // first and breaks ties by larger tree ID, then larger node ID.
        TopNKeeper<InterestingDecisionRule> topN = new TopNKeeper<InterestingDecisionRule>(nTop, new InterestingIndexComparator());
        Set<InterestingDecisionRule> candidates = this.getInterestingRuleCandidates(setting, model);
        for (InterestingDecisionRule rule : candidates) {
            int nodeID = rule.getNodeID();
            int treeID = rule.getTreeID();
            Map<Integer, InterestingRuleStatistic> treeInterestingRuleStatMap = interestingRuleStatisticMap
                    .get(treeID);
            InterestingRuleStatistic nodeRuleStat = treeInterestingRuleStatMap.get(nodeID);
            double correct = nodeRuleStat.getCorrectCaseWeightedCount();
            double wrong = nodeRuleStat.getWrongCaseWeightedCount();
            double total = nodeRuleStat.getCaseCount();
            double p_A = nodeRuleStat.getModelPredictionAccuracy();
            double p_B = nodeRuleStat.getNodePredictionAccuracy();
            // Example: p_A 0.8, p_B 0.9, correct 60, wrong 10 and total 100 give 0.8 * 0.9 * (0.6
            // + 0.1) = 0.504.
            double p_A_B = correct / total;
            double p_Not_A_Not_B = wrong / total;
            double interestIndex = p_A * p_B * (p_A_B + p_Not_A_Not_B);
            rule.setInterestingIndex(interestIndex);
            rule.setAccOfNode(p_B);
            rule.setAccOfModel(p_A);
            if (ReportInterestingRulesBy.TopN == reportway) {
                topN.update(rule);
            } else if (ReportInterestingRulesBy.Threshold == reportway) {
                // Only an index strictly above the threshold is kept; an equal one is dropped.
                if (interestIndex > setting.getInterestingnessThreshold()) {
                    rules.add(rule);
                }
            }
        }
        // In TopN mode the kept rules are added only after all candidates are scored; in Threshold
        // mode the list was already filled inside the loop.
        if (ReportInterestingRulesBy.TopN == reportway) {
            rules.addAll(topN.getAll());
        } else if (ReportInterestingRulesBy.Threshold == reportway) {

        }
        return rules;
    }

    /**
     * Walks internal nodes breadth-first and adds each split's best criterion to the total for its
     * split variable; leaves are never queued, so only nodes with a split rule are read. For
     * example, variable 3 split with 0.2 and 0.1 totals 0.3, and a missing criterion adds zero.
     */
    private void giniImportance(RFTree tree, Map<Integer, Double> giniImportanceMap) {
        Queue<RFTreeNode> queue = new LinkedList<RFTreeNode>();
        RFTreeNode node = tree.getRoot();
        if (!node.isLeaf()) {
            queue.add(node);
        }
        while (!queue.isEmpty()) {
            node = queue.poll();
            RFTreeNode left = node.getLeftChild();
            if (null != left && !left.isLeaf()) {
                queue.add(left);
            }
            RFTreeNode right = node.getRightChild();
            if (null != right && !right.isLeaf()) {
                queue.add(right);
            }
            SplitRule rule = node.getSplitRule();
            int splitVarIndex = rule.getVariableIndex();
            double delta = rule.getBestSplittingCriterion();
            if (MissingValue.isMissing(delta)) {
                delta = 0.0;
            }
            Double giniImp = giniImportanceMap.get(splitVarIndex);
            if (null == giniImp) {
                giniImp = 0.0;
            }
            giniImp = giniImp + delta;
            giniImportanceMap.put(splitVarIndex, giniImp);
        }
    }

	public Map<Integer, Double> getGiniImportance(List<RFTree> model, List<Integer> inputFieldList) {
        Map<Integer, Double> giniImportanceMap = new HashMap<Integer, Double>();
		for (RFTree tree : model) {
			giniImportance(tree, giniImportanceMap);
		}
		// Every listed input field gets an entry, zero if it never splits, so the result covers
		// all inputs even when unused.
		for (Integer index : inputFieldList) {
			if (null == giniImportanceMap.get(index)) {
				giniImportanceMap.put(index, 0.0);
			}
		}
		
		//Normalize the gini importance values.
		double max = Double.NEGATIVE_INFINITY;
		for (Double g : giniImportanceMap.values()) {
			if (g > max) {
				max = g;
			}
		}
		// Each total is divided by the largest, so the top variable becomes 1.0; for example,
		// totals 0.3 and 0.15 become 1.0 and 0.5.
		for (Entry<Integer, Double> e : giniImportanceMap.entrySet()) {
			Integer key = e.getKey();
			Double value = e.getValue();
			giniImportanceMap.put(key, value / max);
		}
		return giniImportanceMap;
	}

    /**
     * Orders rules by higher interesting index first; for equal indexes, larger tree ID and then
     * larger node ID come first, so rules (0.5, tree 2) and (0.5, tree 1) sort in that order.
     */
    class InterestingIndexComparator implements Comparator<InterestingDecisionRule> {
        public InterestingIndexComparator() {
        }

        @Override
        public int compare(InterestingDecisionRule rule1, InterestingDecisionRule rule2) {
            if (rule1.getInterestingIndex() > rule2.getInterestingIndex()) {
                return -1;
            } else if (rule1.getInterestingIndex() < rule2.getInterestingIndex()) {
                return 1;
            } else {
                if (rule1.getTreeID() > rule2.getTreeID()) {
                    return -1;
                } else if (rule1.getTreeID() < rule2.getTreeID()) {
                    return 1;
                } else {
                    if (rule1.getNodeID() > rule2.getNodeID()) {
                        return -1;
                    }
                    return 1;
                }
            }
        }
    }
}
