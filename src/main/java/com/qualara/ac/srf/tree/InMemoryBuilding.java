/*
 * Grows one decision tree breadth-first in memory: all training cases, and bias cases when bias
 * correction is on, are loaded into lists. Each node taken from the queue then gets its own random
 * set of candidate predictors. Split statistics are gathered over that node's cases, and the node
 * either becomes a scored leaf or is split into two children. The node queue and the case-list
 * queues are polled and filled in lockstep, so each node is paired with its own cases. After
 * building, adjustToRawVariables rewrites split variable indexes so they point into a different
 * variable list, matched by name.
 */
package com.qualara.ac.srf.tree;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.srf.base.TargetCategoricalDistribute;
import com.qualara.ac.srf.rule.StopRule;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.ClsSplitStatistics;
import com.qualara.ac.srf.tree.split.RegSplitStatistics;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.srf.tree.split.SplitStatistics;
import com.qualara.ac.srf.tree.split.SplitVarSelectResult;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.analyticframework.api.Traversable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * In memory tree construing
 * 
 */
public class InMemoryBuilding {

	private SRFSettings setting;
	private VarList varlist;
	/**
	 * Base seed for predictor selection; each node adds its node ID to it, so selection is
	 * reproducible yet varies from node to node.
	 */
	private double randonSeed;
	private TargetCategoricalDistribute targetDist;
	/**
	 * -1 means there is no frequency weight column, and every case then counts with weight 1.0.
	 */
	private int freqIndex = -1;

	/**
	 * Constructor of the class
	 * 
	 * @param setting
	 *            SRF setting
	 * @param vars
	 *            Metadata for input data
	 * @param targetDist
	 *            Target distribution
	 * @param seed
	 *            Random seed
	 */
	public InMemoryBuilding(SRFSettings setting, VarList vars, TargetCategoricalDistribute targetDist, double seed) {
		this.setting = setting;
		this.varlist = vars;
		this.randonSeed = seed;
		this.targetDist = targetDist;
		this.freqIndex = setting.getFrequencyWeightFieldIndex();
	}

	/**
	 * Split a list of case according to the given split rule
	 * 
	 * @param vars
	 *            Metadata of the input data
	 * @param rule
	 *            Split rule
	 * @param original
	 *            Original cases
	 * @param left
	 *            Left child cases
	 * @param right
	 *            Right child cases
	 */
	private static void splitCases(VarList vars, SplitRule rule, List<double[]> original, List<double[]> left, List<double[]> right) {
		// Each case is moved rather than copied: it lands in exactly one child list and is removed
		// from the original, which ends up empty.
		for (Iterator<double[]> it = original.iterator(); it.hasNext();) {
			double[] aCase = it.next();
			int varIndex = rule.getVariableIndex();
			double value = (double) aCase[varIndex];

			// The split value is truncated to an int before the rule tests it, so a stored 2.7 is
			// tested as 2.
			if (rule.isLeft((int) value))
				left.add(aCase);
			else
				right.add(aCase);

			// Removing through the iterator lets the loop shrink the list it walks without a
			// ConcurrentModificationException.
			it.remove();
		}
	}

	/**
	 * Grow the tree according to the given training data
	 * 
	 * @param node
	 *            Root node of the tree
	 * @param trainingCases
	 *            Traversable training cases
	 * @param biasCases
	 *            Traversable bias cases
	 * @param weightedSampleProbability
	 *            Probability for variable by weighted sampling
	 */
	public void build(RFTreeNode node, Traversable<double[]> trainingCases, Traversable<double[]> biasCases, List<Double> weightedSampleProbability) {
		boolean weightedSampling = this.setting.isSelectVariablesByWeightedSamplingTag();
		int numberOfVariables = this.setting.getNumberOfVariables();
		int targetIndex = this.setting.getTargetFieldIndex();
		Variable target = this.varlist.getVar(targetIndex);

		List<double[]> trainningCaseList = new ArrayList<double[]>();
		List<double[]> biasCaseList = null;

		int treeID = node.getTreeID();

		// The whole training stream is drained into memory before any node is processed.
		while (trainingCases.hasNext()) {
			double[] record = (double[]) trainingCases.next();
			trainningCaseList.add(record);
		}

		// Without bias correction, biasCaseList stays null and the bias queue is never filled or
		// polled.
		if (setting.isCorrectTheBiasTag()) {
			biasCaseList = new ArrayList<double[]>();
			while (biasCases.hasNext()) {
				double[] record = (double[]) biasCases.next();
				biasCaseList.add(record);
			}
		}

		// Node i polled here is always matched with the i-th case list polled from the parallel
		// queues, because children and their lists are both added left first, then right.
		Queue<RFTreeNode> nodeQueue = new LinkedList<RFTreeNode>();

		nodeQueue.add(node);

		Queue<List<double[]>> trainingCaseListQueue = new LinkedList<List<double[]>>();
		trainingCaseListQueue.add(trainningCaseList);

		Queue<List<double[]>> biasCaseListQueue = new LinkedList<List<double[]>>();

		if (setting.isCorrectTheBiasTag())
			biasCaseListQueue.add(biasCaseList);

		List<Integer> inputVars = this.setting.getInputFieldsIndexes();
		while (!nodeQueue.isEmpty()) {
			RFTreeNode aNode = nodeQueue.poll();

			// The per-node seed is the base seed plus the node ID; for example, seed 100.0 and
			// node 5 give 105.0.
			List<Integer> selectedPredictors = SRFUtility.selectPredictors(weightedSampling, inputVars, numberOfVariables, weightedSampleProbability,
					randonSeed + aNode.getNodeID());
			List<double[]> trainingCaseListOfCurrentNode = trainingCaseListQueue.poll();
			List<double[]> biasCaseListOfCurrentNode = null;

			if (setting.isCorrectTheBiasTag())
				biasCaseListOfCurrentNode = biasCaseListQueue.poll();

			int[] candidates = new int[selectedPredictors.size()];
			int tempIndex = 0;
			for (Integer index : selectedPredictors) {
				candidates[tempIndex++] = index;
			}

			SplitVarSelectResult split = new SplitVarSelectResult(varlist, setting, candidates);

			// With a frequency column, each record's weight is read from that column; otherwise it
			// stays 1.0.
			double freqVal = 1.0;

			for (double[] record : trainingCaseListOfCurrentNode) {
				if (this.freqIndex != -1)
					freqVal = record[this.freqIndex];

				split.updateRecord(record, freqVal, false);
			}

			if (setting.isCorrectTheBiasTag()) {
				// Reset so the bias pass does not inherit the last training record's weight when
				// there is no frequency column.
				freqVal = 1.0;
				for (double[] record : biasCaseListOfCurrentNode) {
					if (this.freqIndex != -1)
						freqVal = record[this.freqIndex];
					split.updateRecord(record, freqVal, true);
				}
			}

			// Must follow all updateRecord calls, because the best split and statistics are read
			// only after this.
			split.updateFinish(setting, varlist, targetDist);

			SplitRule rule = split.getBestSplit();
			SplitStatistics statistics = split.getBestStatistics();

			// No usable split was found, so the node becomes a leaf and gets a score from the
			// node's statistics.
			if (rule == null) {
				aNode.setStop(true);

				double score = Double.NaN;

				if (target.isCategorical()) {
					if (aNode.isStop() || setting.isPredictionContribution()) {
						ClsSplitStatistics clsStatistics = (ClsSplitStatistics) statistics;
						long[] targetCatFreq = clsStatistics.getTargetCatFrequency();
						Map<Double, Long> targetCatCounts = new HashMap<Double, Long>();
						// Category n is keyed as the double n; for example, frequencies {3, 5}
						// become {0.0=3, 1.0=5}.
						for (int n = 0; n < targetCatFreq.length; n++)
							targetCatCounts.put((double) n, targetCatFreq[n]);
						aNode.setTargetCatCounts(targetCatCounts);
						score = SRFUtility.computeClsScore(clsStatistics, targetDist, setting.getPrior(), setting.getMissingClassifingCost(),
								targetCatFreq);
					}
				} else {
					if (aNode.isStop() || setting.isPredictionContribution()) {
						// For a numeric target, the leaf score is the average target value of the
						// node's cases.
						score = ((RegSplitStatistics) statistics).getTotalAvgY();
					}
				}
				aNode.setScore(score);

			} else {
				StopRule stopRule = new StopRule();

				// A valid split can still be refused here, for example by the node limits in the
				// settings; the node is then scored as a leaf.
				if (stopRule.acceptStop(aNode, rule, setting)) {
					aNode.setStop(true);

					double score = Double.NaN;

					if (target.isCategorical()) {
						if (aNode.isStop() || setting.isPredictionContribution()) {
							ClsSplitStatistics clsStatistics = (ClsSplitStatistics) statistics;
							long[] targetCatFreq = clsStatistics.getTargetCatFrequency();
							Map<Double, Long> targetCatCounts = new HashMap<Double, Long>();
							for (int n = 0; n < targetCatFreq.length; n++)
								targetCatCounts.put((double) n, targetCatFreq[n]);
							aNode.setTargetCatCounts(targetCatCounts);
							score = SRFUtility.computeClsScore(clsStatistics, targetDist, setting.getPrior(), setting.getMissingClassifingCost(),
									targetCatFreq);
						}
					} else {
						if (aNode.isStop() || setting.isPredictionContribution()) {
							score = ((RegSplitStatistics) statistics).getTotalAvgY();
						}
					}
					aNode.setScore(score);
				} else {
					aNode.setSplitRule(rule);
					RFTreeNode left = new RFTreeNode();
					RFTreeNode right = new RFTreeNode();

					// The parent's case count is the sum of the two child counts reported by the
					// rule.
					aNode.setCaseCount(rule.getLeftCaseCount() + rule.getRightCaseCount());
					left.setParent(aNode);
					// Children use heap numbering: node k has children 2k and 2k+1, so root 1
					// gives 2 and 3, and node 3 gives 6 and 7.
					left.setNodeID(aNode.getNodeID() * 2);
					left.setTreeID(treeID);
					left.setCaseCount(rule.getLeftCaseCount());
					aNode.setLeftChild(left);
					right.setParent(aNode);
					right.setNodeID(aNode.getNodeID() * 2 + 1);
					right.setTreeID(treeID);
					right.setCaseCount(rule.getRightCaseCount());
					aNode.setRightChild(right);

					nodeQueue.add(left);
					nodeQueue.add(right);

					List<double[]> trainingCaseListOfLeftChild = new ArrayList<double[]>();
					List<double[]> trainingCaseListOfRightChild = new ArrayList<double[]>();

					// The current node's training list is emptied here, since its cases now live
					// only in the child lists.
					splitCases(varlist, rule, trainingCaseListOfCurrentNode, trainingCaseListOfLeftChild, trainingCaseListOfRightChild);

					trainingCaseListQueue.add(trainingCaseListOfLeftChild);
					trainingCaseListQueue.add(trainingCaseListOfRightChild);
					if (setting.isCorrectTheBiasTag()) {
						List<double[]> biasCaseListOfLeftChild = new ArrayList<double[]>();
						List<double[]> biasCaseListOfRightChild = new ArrayList<double[]>();
						// Bias cases are routed by the same rule, so each child's bias list
						// matches its training list.
						splitCases(varlist, rule, biasCaseListOfCurrentNode, biasCaseListOfLeftChild, biasCaseListOfRightChild);
						biasCaseListQueue.add(biasCaseListOfLeftChild);
						biasCaseListQueue.add(biasCaseListOfRightChild);
					}

					// Internal nodes keep a score only when prediction contribution is requested
					double score = Double.NaN;

					if (target.isCategorical()) {
						if (aNode.isStop() || setting.isPredictionContribution()) {
							ClsSplitStatistics clsStatistics = (ClsSplitStatistics) statistics;
							long[] targetCatFreq = clsStatistics.getTargetCatFrequency();
							Map<Double, Long> targetCatCounts = new HashMap<Double, Long>();
							for (int n = 0; n < targetCatFreq.length; n++)
								targetCatCounts.put((double) n, targetCatFreq[n]);
							aNode.setTargetCatCounts(targetCatCounts);
							score = SRFUtility.computeClsScore(clsStatistics, targetDist, setting.getPrior(), setting.getMissingClassifingCost(),
									targetCatFreq);
						}
					} else {
						if (aNode.isStop() || setting.isPredictionContribution()) {
							score = ((RegSplitStatistics) statistics).getTotalAvgY();
						}
					}
					// Stays NaN unless the prediction contribution setting caused a score to be
					// computed above.
					aNode.setScore(score);
				}
			}
		}
	}

	/**
	 * Walks every node breadth-first and updates each split rule in place, replacing its index
	 * into varlist with the index of the variable of the same name in rawVars.
	 */
	public void adjustToRawVariables(RFTreeNode root, VarList rawVars) {
		Queue<RFTreeNode> nodeQueue = new LinkedList<RFTreeNode>();
		nodeQueue.add(root);

		while (0 < nodeQueue.size()) {
			RFTreeNode aNode = nodeQueue.poll();

			SplitRule rule = aNode.getSplitRule();
			if (null != rule) {
				int oldIndex = rule.getVariableIndex();
				Variable var = varlist.getVar(oldIndex);
				int index = rawVars.indexOf(var.getName());
				rule.setVariableIndex(index);
			}

			RFTreeNode left = aNode.getLeftChild();
			if (null != left)
				nodeQueue.add(left);

			RFTreeNode right = aNode.getRightChild();
			if (null != right)
				nodeQueue.add(right);
		}
	}
}
