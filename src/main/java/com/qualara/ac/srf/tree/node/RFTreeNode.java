/*
 * Holds one node of a binary decision tree: its identifiers, score, split rule, per-category
 * target counts, case count, and links to its children and parent. Nodes serialize recursively in
 * preorder, with each node writing its own fields, then its left and right subtrees, then its case
 * count. readObject consumes the same sequence and rebuilds the parent links, which are not
 * written. copyContentFromOther moves another node's content and subtrees onto this node by
 * reference, and memBytes gives a fixed per-node size estimate.
 */
package com.qualara.ac.srf.tree.node;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.tree.split.SplitRule;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes the information of a node
 */
public class RFTreeNode implements ACSerializable {
	private static final long serialVersionUID = 2934186264891905760L;
	
	/* 
	 * Note : Add your field(s) in this class, please add it's size info into memBytes function,
	 *        and add related serialization & deserialization code. If you add field(s) which
	 *        don't need to be serialized, please modify "copyContentFromOther" function correspondingly
	 */
	
	private int nodeID = -1;

	private int treeID = -1;
	
	/**
	 * Stays NaN until a score is set, and is serialized as is.
	 */
	private double score = Double.NaN;
	
	private SplitRule splitRule;
	
	private RFTreeNode leftChild;
	
	private RFTreeNode rightChild;
	
	private RFTreeNode parent;

	private boolean stop = false;
	
	// if it is a categorical target ,we set the targetCatCount while cls
	private Map<Double, Long> targetCatCounts;
	
	/**
	 * Stays -1 until set, and is written last, after both subtrees.
	 */
	private long caseCount = -1;
	
	
	public SplitRule getSplitRule() {
		return splitRule;
	}

	public void setSplitRule(SplitRule splitRule) {
		this.splitRule = splitRule;
	}

	public RFTreeNode getLeftChild() {
		return leftChild;
	}

	public void setLeftChild(RFTreeNode leftChild) {
		this.leftChild = leftChild;
	}

	public RFTreeNode getRightChild() {
		return rightChild;
	}

	public void setRightChild(RFTreeNode rightChild) {
		this.rightChild = rightChild;
	}

	public RFTreeNode getParent() {
		return parent;
	}

	public void setParent(RFTreeNode parent) {
		this.parent = parent;
	}


	public Map<Double, Long> getTargetCatCounts() {
		return targetCatCounts;
	}

	public void setTargetCatCounts(Map<Double, Long> targetCatCounts) {
		this.targetCatCounts = targetCatCounts;
	}

	/**
	 * Follows parent links upward until it reaches a node with no parent, so a node that was never
	 * attached returns itself.
	 */
	public RFTreeNode getRoot() {
		RFTreeNode p = this;
		while(null != p.getParent()) {
			p = p.parent;
		}
		return p;
	}
	
	public int getNodeID() {
		return nodeID;
	}

	public void setNodeID(int nodeID) {
		this.nodeID = nodeID;
	}

	public int getTreeID() {
		return treeID;
	}

	public void setTreeID(int treeID) {
		this.treeID = treeID;
	}

	
	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The fixed layout is treeID, nodeID, score and stop, then a presence flag before each
		// optional part. readObject reads in exactly this order, so the two methods must change
		// together.
		dataOutput.writeInt(treeID);
		dataOutput.writeInt(nodeID);
		dataOutput.writeDouble(score);
		dataOutput.writeBoolean(stop);

		// A false flag is written alone, so an absent rule costs one boolean.
		boolean splitExist = (splitRule != null);
		dataOutput.writeBoolean(splitExist);
		if(splitExist){			
			splitRule.writeObject(dataOutput);
		}

		boolean targetCatCountsExist = (targetCatCounts != null);
		dataOutput.writeBoolean(targetCatCountsExist);
		if(targetCatCounts != null) {
			// The size comes before the pairs so the reader knows how many double/long pairs
			// follow; for example, a two-entry map writes 2 and then two pairs.
			dataOutput.writeInt(targetCatCounts.size());
			for(Map.Entry<Double, Long> entry: targetCatCounts.entrySet()) {
				dataOutput.writeDouble(entry.getKey());
				dataOutput.writeLong(entry.getValue());
			}
		}
		
		boolean leftExist = (leftChild != null);
		dataOutput.writeBoolean(leftExist);
		if(leftExist){
			// The whole left subtree is written here, before the right flag, which gives a
			// preorder stream.
			leftChild.writeObject(dataOutput);
		}

		boolean rightExist = (rightChild != null);
		dataOutput.writeBoolean(rightExist);
		if(rightExist){
			rightChild.writeObject(dataOutput);
		}

		// Because this is written after both subtrees, a node's case count follows all of its
		// descendants' data in the stream.
		dataOutput.writeLong(caseCount);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Mirrors writeObject field by field; reading in any other order would misalign every
		// later value.
		treeID = dataInput.readInt();
		nodeID = dataInput.readInt();
		score = dataInput.readDouble();
		stop = dataInput.readBoolean();
		
		boolean splitExist = dataInput.readBoolean();
		// When a flag is false the field is left untouched, so it is null only on a freshly
		// constructed node.
		if(splitExist){
			splitRule = new SplitRule();
			splitRule.readObject(dataInput);
		}
		
		boolean targetCountsExist = dataInput.readBoolean();
		if(targetCountsExist){
			targetCatCounts = new HashMap<>();
			int size = dataInput.readInt();
			for(int i = 0; i < size; i++) {
				Double key = dataInput.readDouble();
				Long value = dataInput.readLong();
				targetCatCounts.put(key, value);
			}
		}

		boolean leftExist = dataInput.readBoolean();
		if(leftExist) {
			leftChild = new RFTreeNode();
			leftChild.readObject(dataInput);
			// Parent links are not in the stream, so they are restored here after each child has
			// been read.
			leftChild.setParent(this);
		}

		boolean rightExist = dataInput.readBoolean();
		if(rightExist) {
			rightChild = new RFTreeNode();
			rightChild.readObject(dataInput);
			rightChild.setParent(this);
		}

		caseCount = dataInput.readLong();

		return this;
	}

	/**
	 * Copies shallowly: the children, split rule and count map are shared with other, not copied.
	 * Both children are reparented to this node, so other's children now report this node as their
	 * parent. This node keeps its own parent and takes other's parent only when it has none.
	 */
	public RFTreeNode copyContentFromOther(RFTreeNode other) {
		this.caseCount = other.caseCount;
		this.leftChild = other.leftChild;
		if(this.leftChild != null) {
			this.leftChild.setParent(this);
		}
		
		this.nodeID = other.nodeID;
		
		if(this.parent == null) {
			this.parent = other.parent;
		}
		
		this.rightChild = other.rightChild;
		if(this.rightChild != null) {
			this.rightChild.setParent(this);
		}
		
		this.score = other.score;
		this.splitRule = other.splitRule;
		this.stop = other.stop;
		this.targetCatCounts = other.targetCatCounts;
		this.treeID = other.treeID;
		
		return this;
	}
	
	public boolean isStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}
	
	public long getCaseCount() {
		return caseCount;
	}

	public void setCaseCount(long caseCount) {
		this.caseCount = caseCount;
	}

	/**
	 * A node is a leaf when neither child is set; the stop flag is not consulted.
	 */
	public boolean isLeaf() {
		return null == leftChild && null == rightChild;
	}
	
	public boolean isRoot() {
		return null == parent;
	}
	
	/**
	 * Estimates in-memory bytes per node as 8 + 16 + 32 fixed, plus 16 per target category, plus
	 * SplitRule's estimate. For 3 target categories that gives 56 + 48 = 104 bytes plus the split
	 * rule.
	 */
	public static long memBytes(int targetCatNums, int predBinCatNums) {
		long ret =0;
		// targetCount variable
		ret += 8;
		
		// targetCatCounts variable
		ret += 4 + 12;
		
		//private RFTreeNode leftChild;
		//private RFTreeNode rightChild;
		//private RFTreeNode parent;
		ret += 4 * 8;
		
		//targetCountDis
		ret += 16 * targetCatNums;
		
		//SplitRule
		ret += SplitRule.memBytes(predBinCatNums);
		
		return ret;
	}
	
	/**
	 * Takes the base-2 log of the node ID and truncates it, so IDs 1, 2–3 and 4–7 give depths 0, 1
	 * and 2. The result is meaningful only for IDs of 1 or more.
	 */
	public int getDepth() {
		int nodeId = this.getNodeID();
		return (int)(Math.log(nodeId) / Math.log(2));
	}
	
}
