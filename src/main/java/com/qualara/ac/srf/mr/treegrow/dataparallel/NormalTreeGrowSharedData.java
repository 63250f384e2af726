/*
 * Holds the data shared with the tree-growing mappers and reducers: data information, the model,
 * base evaluation and fresh evaluation tree lists, a variable list, and the reducer, block and
 * mapper counts. writeObject and readObject use one fixed order, so a field added to one must be
 * added at the same place in the other. The counts start at 1, and NormalTreeGrowPlan's
 * constructor overwrites them from its capacity list.
 */
package com.qualara.ac.srf.mr.treegrow.dataparallel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.tree.RFTree;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class NormalTreeGrowSharedData implements ACSerializable
{

	private static final long serialVersionUID = -7071375037973884089L;
	private DataInformation dataInfo;
	private List<RFTree> modelTrees;
	private List<RFTree> baseEvaluationTrees;
	private List<RFTree> freshEvaluationTrees;
	/**
	 * The counts default to 1, so a plan given a short capacity list still sends 1 for each count
	 * it does not set.
	 */
	private int reducerCount = 1;
	private int dataBlocks = 1;
	private int mapperCount = 1;
	private VarList varList;
	
	/**
	 * This constructor leaves the object fields null and the counts at 1 until readObject fills
	 * them.
	 */
	public NormalTreeGrowSharedData(){};
	
	public NormalTreeGrowSharedData(DataInformation dataInfo, List<RFTree> modelTrees, List<RFTree> baseEvaluationTrees,
			List<RFTree> freshEvaluationTrees)
	{
		this.dataInfo = dataInfo;
		this.modelTrees = modelTrees;
		this.baseEvaluationTrees = baseEvaluationTrees;
		this.freshEvaluationTrees = freshEvaluationTrees;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		ACSerializationUtils.writeObject(DataInformation.class, dataInfo, dataOutput);
		// The three tree lists are written as model, base evaluation and fresh evaluation, and
		// readObject must read them back in that order.
		ACSerializationUtils.writeObjectList(RFTree.class, modelTrees, dataOutput);
		ACSerializationUtils.writeObjectList(RFTree.class, baseEvaluationTrees, dataOutput);
		ACSerializationUtils.writeObjectList(RFTree.class, freshEvaluationTrees, dataOutput);
		// The counts sit as plain ints between the tree lists and varList, so readObject must read
		// them at that same position.
		dataOutput.writeInt(this.reducerCount);
		dataOutput.writeInt(this.dataBlocks);
		dataOutput.writeInt(this.mapperCount);
		ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		this.dataInfo = ACSerializationUtils.readObject(DataInformation.class, dataInput);
		this.modelTrees = ACSerializationUtils.readObjectArrayList(RFTree.class, dataInput);
		this.baseEvaluationTrees = ACSerializationUtils.readObjectArrayList(RFTree.class, dataInput);
		this.freshEvaluationTrees = ACSerializationUtils.readObjectArrayList(RFTree.class, dataInput);
		this.reducerCount = dataInput.readInt();
		this.dataBlocks = dataInput.readInt();
		this.mapperCount = dataInput.readInt();
		this.varList = ACSerializationUtils.readObject(VarList.class, dataInput);
		return this;
	}
	

	public List<RFTree> getModelTrees()
	{
		return this.modelTrees;
	}
	public List<RFTree> getBaseEvaluationTrees()
	{
		return this.baseEvaluationTrees;
	}

	public List<RFTree> getFreshEvaluationTrees()
	{
		return this.freshEvaluationTrees;
	}

	public DataInformation getDataInfo() {
		return dataInfo;
	}


	public int getReducerCount() {
		return reducerCount;
	}

	public void setReducerCount(int reducerCount) {
		this.reducerCount = reducerCount;
	}

	public VarList getVarList() {
		return varList;
	}

	public void setVarList(VarList varList) {
		this.varList = varList;
	}

	public int getDataBlocks() {
		return dataBlocks;
	}

	public void setDataBlocks(int dataBlocks) {
		this.dataBlocks = dataBlocks;
	}

	public int getMapperCount() {
		return mapperCount;
	}

	public void setMapperCount(int mapperCount) {
		this.mapperCount = mapperCount;
	}
}
