package com.qualara.ac.srf.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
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

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RFTree
 * 
 */
public class RFTree implements ACSerializable {

	/**
	 * Binary layout is treeID, seed, total count, then each optional field as a presence flag
	 * followed by its value; readObject reads in exactly this order, so the two must change
	 * together.
	 */
	private static final long serialVersionUID = -432695001488359722L;

	private Long trainningCaseCount = null; // Training data count
	private long totalCaseCount = 0; // Total data count

	private int treeID = -1; // Tree ID
	private long seed = 123456789; // Sample Seed
	private RFTreeNode root; // Root node
	/** Target categorical distribution **/
	private TargetCategoricalDistribute targetDist;

	/**
	 * Default Constructor
	 */
	public RFTree() {
	}

	/**
	 * Constructor Of This Class which gives the tree ID, sample seed, as well
	 * as root node.
	 * 
	 * @param treeID
	 *            ID of the tree
	 * @param seed
	 *            Sample Seed
	 * @param root
	 *            Root node of the decision tree
	 */
	public RFTree(int treeID, long seed, RFTreeNode root) {
		this.treeID = treeID;
		this.seed = seed;
		this.root = root;
		// A root with ID -1 is treated as unnumbered and set to 1; child IDs are derived from it
		// by doubling.
		if (this.root.getNodeID() == -1) {
			this.root.setNodeID(1);
		}
	}

	/**
	 * Get the identifier of the tree
	 * 
	 * @return The identifier of the tree
	 */
	public int id() {
		return this.treeID;
	}

	/**
	 * Get the random seed
	 * 
	 * @return the random seed
	 */
	public long getSeed() {
		return this.seed;
	}

	/**
	 * Get the root node of the tree
	 * 
	 * @return the root node of the tree
	 */
	public RFTreeNode getRoot() {
		return this.root;
	}

	/**
	 * Get The Last Grow Level.
	 * 
	 * @return Return the list of nodes in last grow level of the tree.
	 */
	public List<RFTreeNode> getLastGrowLevel() {
		return SRFUtility.getLastGrowLevel(root);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(this.treeID);
		dataOutput.writeLong(this.seed);
		dataOutput.writeLong(totalCaseCount);

		// The training count is nullable, so a flag marks whether the long follows.
		boolean exist = trainningCaseCount != null;
		dataOutput.writeBoolean(exist);
		if (exist)
			dataOutput.writeLong(trainningCaseCount);

		exist = root != null;
		dataOutput.writeBoolean(exist);
		if (exist)
			root.writeObject(dataOutput);

		exist = targetDist != null;
		dataOutput.writeBoolean(exist);
		if (exist)
			targetDist.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.treeID = dataInput.readInt();
		this.seed = dataInput.readLong();
		this.totalCaseCount = dataInput.readLong();

		boolean exist = dataInput.readBoolean();
		if (exist)
			this.trainningCaseCount = dataInput.readLong();

		exist = dataInput.readBoolean();
		if (exist) {
			// Optional parts are rebuilt only when their flag was written as true; otherwise the
			// field keeps its current value.
			this.root = new RFTreeNode();
			this.root.readObject(dataInput);
		}

		exist = dataInput.readBoolean();
		if (exist) {
			this.targetDist = new TargetCategoricalDistribute();
			this.targetDist.readObject(dataInput);
		}

		return this;
	}

	public TargetCategoricalDistribute getTargetDist() {
		return targetDist;
	}

	public void setTargetDist(TargetCategoricalDistribute targetDist) {
		this.targetDist = targetDist;
	}

	/**
	 * Counts levels by repeatedly taking the children of the current level; a root with no
	 * children gives depth 1.
	 */
	public int getDepth() {
		List<RFTreeNode> nodes = new ArrayList<RFTreeNode>();
		int ret = 1;
		nodes.add(this.root);

		for (List<RFTreeNode> childs = SRFUtility.getLevelChilds(nodes); childs != null && childs.size() > 0; ret++, childs = SRFUtility
				.getLevelChilds(nodes)) {
			nodes.clear();
			for (int i = 0; i < childs.size(); i++) {
				nodes.add(childs.get(i));
			}
		}

		return ret;
	}

	/**
	 * Grow a node based on the split Result of the last level leaf node
	 * 
	 * @param node
	 *            RFTreeNode from the last level leaf
	 * @param result
	 *            SplitVarSelectResult
	 * @param settings
	 *            SRFSettings
	 * @param varList
	 *            Variable Metadata
	 * @param stopRule
	 *            StopRule
	 * @param isCategoricalTarget
	 *            True if the current target is a categorical value
	 */
	private void growNode(RFTreeNode node, SplitVarSelectResult result, SRFSettings settings, VarList varList, StopRule stopRule,
			boolean isCategoricalTarget) {
		int nodeID = node.getNodeID();

		// A null result leaves the node unchanged.
		if (result != null) {
			// Finalises the accumulated statistics before the best split and statistics are read.
			result.updateFinish(settings, varList, this.targetDist);
			SplitRule splitRule = result.getBestSplit();
			// With prediction contribution on, every grown node gets a score and category counts,
			// even when it is then split.
			if (settings.isPredictionContribution()) {
				SplitStatistics stats = result.getBestStatistics();
				if (isCategoricalTarget) {
					long[] targetCatFreq = ((ClsSplitStatistics) stats).getTargetCatFrequency();
					double score = SRFUtility.computeClsScore((ClsSplitStatistics) stats, this.targetDist, settings.getPrior(),
							settings.getMissingClassifingCost(), targetCatFreq);
					node.setScore(score);
					Map<Double, Long> targetCatCounts = new HashMap<Double, Long>();
					for (int n = 0; n < targetCatFreq.length; n++)
						targetCatCounts.put((double) n, targetCatFreq[n]);
					node.setTargetCatCounts(targetCatCounts);
				} else {
					node.setScore(((RegSplitStatistics) stats).getTotalAvgY());
				}
			}

			// When the stop rule does not fire, the node is split and gets two children without
			// case lists; they are grown on a later call to growNodes.
			if (!stopRule.acceptStop(node, splitRule, settings)) { // Not satisfy
				// stop rules
				node.setSplitRule(splitRule);
				long totalCount = splitRule.getLeftCaseCount() + splitRule.getRightCaseCount();
				node.setCaseCount(totalCount);

				RFTreeNode leftChild = new RFTreeNode();
				// Same 2k and 2k+1 numbering as the in-memory builder, so split results can be
				// looked up by node ID.
				leftChild.setNodeID(nodeID * 2);
				leftChild.setParent(node);
				leftChild.setTreeID(node.getTreeID());
				leftChild.setCaseCount(splitRule.getLeftCaseCount());
				node.setLeftChild(leftChild);

				RFTreeNode rightChild = new RFTreeNode();
				rightChild.setNodeID(nodeID * 2 + 1);
				rightChild.setParent(node);
				rightChild.setTreeID(node.getTreeID());
				rightChild.setCaseCount(splitRule.getRightCaseCount());
				node.setRightChild(rightChild);
			} else { // Meet stop rules, compute leaf node score
				SplitStatistics stats = result.getBestStatistics();
				if (isCategoricalTarget) {
					ClsSplitStatistics catStats = (ClsSplitStatistics) stats;
					long[] targetCatFreq = catStats.getTargetCatFrequency();
					double score = SRFUtility.computeClsScore(catStats, this.targetDist, settings.getPrior(),
							settings.getMissingClassifingCost(), targetCatFreq);
					node.setScore(score);
					Map<Double, Long> targetCatCounts = new HashMap<Double, Long>();
					for (int n = 0; n < targetCatFreq.length; n++)
						targetCatCounts.put((double) n, targetCatFreq[n]);
					node.setTargetCatCounts(targetCatCounts);
				} else {
					node.setScore(((RegSplitStatistics) stats).getTotalAvgY());
				}
				node.setStop(true);
			}
		}
	}

	/**
	 * Grow Current Hereditary Tree with the Split Rules for each leaf node
	 * 
	 * @param splitStatInfo
	 *            The split statistics of a node
	 * @param settings
	 *            SRFSettings
	 * @param varList
	 *            Variable Metadata
	 * @param dist
	 *            Target Categorical Distribution
	 */
	public void growNodes(Map<Integer, SplitVarSelectResult> splitStatInfo, SRFSettings settings, VarList varList,
			TargetCategoricalDistribute dist) {
		// The target is treated as categorical whenever a distribution is known, either already
		// stored or supplied now; a supplied one is kept only if none is stored yet.
		boolean isCategoricalTarget = true;
		if (dist == null && targetDist == null)
			isCategoricalTarget = false;
		else if (targetDist == null && dist != null) {
			targetDist = dist;
			isCategoricalTarget = true;
		} else if (targetDist != null) {
			isCategoricalTarget = true;
		} else {
			isCategoricalTarget = false;
		}
		StopRule stopRule = new StopRule();
		// Only nodes of the last grown level are considered, and only those with an entry in
		// splitStatInfo keyed by node ID are grown.
		List<RFTreeNode> nodes = this.getLastGrowLevel();
		for (int i = 0; i < nodes.size(); i++) {
			RFTreeNode node = nodes.get(i);
			SplitVarSelectResult result = splitStatInfo.get(node.getNodeID());
			if (result != null) {
				growNode(node, result, settings, varList, stopRule, isCategoricalTarget);
			}
		}
	}

	public Long getTrainningCaseCount() {
		return trainningCaseCount;
	}

	public void setTrainningCaseCount(Long trainningCaseCount) {
		this.trainningCaseCount = trainningCaseCount;
	}

	public long getTotalCaseCount() {
		return totalCaseCount;
	}

	public void setTotalCaseCount(long totalCaseCount) {
		this.totalCaseCount = totalCaseCount;
	}
}
