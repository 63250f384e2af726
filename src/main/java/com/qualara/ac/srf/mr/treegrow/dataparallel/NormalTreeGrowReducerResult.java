/*
 * Carries one reducer's output for a tree-growing step and serializes it in a fixed field order:
 * tree id, case total, evaluation results, target distribution, grown nodes keyed by node id, and
 * count statistics. writeObject and readObject must keep the same sequence: tree id, case total,
 * class-tree flag, a presence flag with the evaluation list, the distribution, a presence flag
 * with the node map, then the count statistics. The class-tree flag is derived from the evaluation
 * results when they are set.
 */
package com.qualara.ac.srf.mr.treegrow.dataparallel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.srf.base.CountStatistics;
import com.qualara.ac.srf.base.TargetCategoricalDistribute;
import com.qualara.ac.srf.modelevaluation.ClassificationEvaluationStatistic;
import com.qualara.ac.srf.modelevaluation.MEResult;
import com.qualara.ac.srf.tree.node.RFTreeNode;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalTreeGrowReducerResult implements ACSerializable {

	private static final long serialVersionUID = -4310865472510202741L;
	private List<MEResult> evaluationResult;
	private CountStatistics countStat;
	/**
	 * This flag is changed only by setEvaluationResult and readObject, and it stays false until
	 * results arrive.
	 */
	private boolean isClassTree = false;
	private long totalCase = 0;
	private TargetCategoricalDistribute dist;
	private Map<Integer, RFTreeNode> growedNodes;
	private int treeID = 0;
	/**
	 * The class-tree flag comes from the first result's measure: a
	 * ClassificationEvaluationStatistic sets it true and any other measure sets it false. An empty
	 * list leaves the flag unchanged, and a null list fails at the size call.
	 */
	public void setEvaluationResult(List<MEResult> result)
	{
		this.evaluationResult = result;
		if(this.evaluationResult.size()>0)
		{
			if(evaluationResult.get(0).getEvaluationMeasure() instanceof ClassificationEvaluationStatistic)
			{
				isClassTree = true;
			}
			else {
				isClassTree = false;
			}
		}
		
	}
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		dataOutput.writeInt(this.treeID);
		dataOutput.writeLong(this.totalCase);
		dataOutput.writeBoolean(isClassTree);
		// A null list or map is written as a false flag with no size after it, and readObject uses
		// that flag to know whether a count follows.
		boolean exist = (evaluationResult != null);
		dataOutput.writeBoolean( exist );
		if (exist) {
			dataOutput.writeInt(evaluationResult.size());
			for(int i=0; i<evaluationResult.size();i++)
			{
				evaluationResult.get(i).writeObject(dataOutput);
			}
		}
		ACSerializationUtils.writeObject(TargetCategoricalDistribute.class, dist, dataOutput);
		exist = (growedNodes != null);
		dataOutput.writeBoolean(exist);
		if(exist)
		{
			int size = growedNodes.size();
			dataOutput.writeInt(size);
			// Each node is written as its integer key followed by the node's own fields. The
			// written order follows map iteration, which does not matter because readObject
			// rebuilds a keyed map.
			for(Map.Entry<Integer, RFTreeNode> entry : growedNodes.entrySet())
			{
				dataOutput.writeInt(entry.getKey());
				entry.getValue().writeObject(dataOutput);
			}
		}
		ACSerializationUtils.writeObject(CountStatistics.class, countStat, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		this.treeID = dataInput.readInt();
		this.totalCase = dataInput.readLong();
		this.isClassTree = dataInput.readBoolean();
		boolean exist = dataInput.readBoolean();
		// When the flag is false, the current list is left untouched, so reading into a reused
		// object can keep results from an earlier read; the node map behaves the same way.
		if (exist) {
			int size = dataInput.readInt(); 
			if(evaluationResult == null)
			{
				evaluationResult = new ArrayList<MEResult>();
			}
			evaluationResult.clear();
			for(int i=0; i<size; i++)
			{
				MEResult evalR = new MEResult();
				evalR.readObject(dataInput);
				evaluationResult.add(evalR);
			}
		}
		this.dist = ACSerializationUtils.readObject(TargetCategoricalDistribute.class, dataInput);
		exist = dataInput.readBoolean();
		if(exist)
		{
			if(this.growedNodes == null)
			{
				this.growedNodes = new HashMap<Integer, RFTreeNode>();
			}
			this.growedNodes.clear();
			int size = dataInput.readInt();
			for(int i=0; i<size; i++)
			{
				int nodeID = dataInput.readInt();
				RFTreeNode node = new RFTreeNode();
				node.readObject(dataInput);
				// A node id repeated in the stream overwrites the earlier node.
				growedNodes.put(nodeID, node);
			}
		}
		countStat = ACSerializationUtils.readObject(CountStatistics.class, dataInput);
		return this;
	}
	public List<MEResult> getEvaluationResult()
	{
		return this.evaluationResult;
	}
	public long getTotalCase() {
		return totalCase;
	}
	public void setTotalCase(long totalCase) {
		this.totalCase = totalCase;
	}
	public int getTreeID() {
		return treeID;
	}
	public void setTreeID(int treeID) {
		this.treeID = treeID;
	}
	public Map<Integer, RFTreeNode> getGrowedNodes() {
		return growedNodes;
	}
	public void setGrowedNodes(Map<Integer, RFTreeNode> growedNodes) {
		this.growedNodes = growedNodes;
	}
	/**
	 * The map is created on first use, and adding an existing id replaces its node.
	 */
	public void addNode(int nodeID, RFTreeNode node)
	{
		if(this.growedNodes == null)
		{
			this.growedNodes = new HashMap<Integer, RFTreeNode>();
		}
		this.growedNodes.put(nodeID, node);
	}
	public TargetCategoricalDistribute getTargetDist() {
		return dist;
	}
	public void setTargetDist(TargetCategoricalDistribute dist) {
		this.dist = dist;
	}
	
	public CountStatistics getCountStat() {
		return countStat;
	}
	public void setCountStat(CountStatistics countStat) {
		this.countStat = countStat;
	}
}
