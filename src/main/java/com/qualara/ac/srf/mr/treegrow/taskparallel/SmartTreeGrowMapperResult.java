/*
 * Holds what a mapper hands back: the trees it worked on, their evaluation results and count
 * statistics. These are serialized as two lists followed by one object. The two-argument
 * constructor leaves countStats null until setCountStats is called.
 */
package com.qualara.ac.srf.mr.treegrow.taskparallel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.srf.base.CountStatistics;
import com.qualara.ac.srf.modelevaluation.MEResult;
import com.qualara.ac.srf.tree.RFTree;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * <p>Description: This class represents the result of SmartTreeGrowTaskParallelMapper</p>
 *
 */
public class SmartTreeGrowMapperResult implements ACSerializable {

	private static final long serialVersionUID = 3307701520055973051L;

	private List<RFTree> trees;
	private List<MEResult> evaluations;
	private CountStatistics countStats;
	
	/**
	 * Leaves every field null; readObject fills them from the stream.
	 */
	public SmartTreeGrowMapperResult() {
	
	}
	
	public SmartTreeGrowMapperResult(List<RFTree> trees, List<MEResult> evaluations) {
		this.trees = trees;
		this.evaluations = evaluations;
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		// The write order trees, evaluations, countStats defines the format, and readObject reads
		// the same fields in the same order.
		ACSerializationUtils.writeObjectList(RFTree.class, trees, dataOutput);
		ACSerializationUtils.writeObjectList(MEResult.class, evaluations, dataOutput);
		ACSerializationUtils.writeObject(CountStatistics.class, countStats, dataOutput);
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		trees = ACSerializationUtils.readObjectArrayList(RFTree.class, dataInput);
		evaluations = ACSerializationUtils.readObjectArrayList(MEResult.class, dataInput);
		countStats = ACSerializationUtils.readObject(CountStatistics.class, dataInput);
		
		// Returns this instance so the caller can use the populated object straight from the read.
		return this;
	}

	public List<RFTree> getTrees() {
		return trees;
	}

	public void setTrees(List<RFTree> trees) {
		this.trees = trees;
	}

	public List<MEResult> getEvaluations() {
		return evaluations;
	}

	public void setEvaluations(List<MEResult> evaluations) {
		this.evaluations = evaluations;
	}
	
	public CountStatistics getCountStats() {
		return countStats;
	}
	
	public void setCountStats(CountStatistics countStats) {
		this.countStats = countStats;
	}
	
	
}
