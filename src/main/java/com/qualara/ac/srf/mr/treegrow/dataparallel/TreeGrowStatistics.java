/*
 * Accumulates one tree's statistics for a single growing round. On the map side it is built from
 * the tree's last grown level, routes each record from the root to a leaf, and updates either that
 * leaf's split-selection statistics or, for small enough leaves, its in-memory cached data. It
 * also counts training cases and, for a classification tree that has no target distribution yet,
 * accumulates one. Instances travel through writeObject and readObject and are combined with
 * merge, which sums the per-node data, target distribution, evaluation results and counts of
 * instances with the same tree id. The reducer then reads the merged values through the getters.
 */
package com.qualara.ac.srf.mr.treegrow.dataparallel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.srf.base.CountStatistics;
import com.qualara.ac.srf.base.MemoryCachedData;
import com.qualara.ac.srf.base.TargetCategoricalDistribute;
import com.qualara.ac.srf.modelevaluation.MEResult;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.srf.tree.split.SplitVarSelectResult;
import com.qualara.ac.srf.utils.SRFUtility;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeGrowStatistics implements ACSerializable, Mergeable<TreeGrowStatistics> {
    private static final long serialVersionUID = -6302192513701247332L;

    /**
     * Grouping key the reducer uses to detect group boundaries; it is empty by default and written
     * first on serialization.
     */
    private String key = "";
    /**
     * A value of -1 means unset, and merge then adopts the first incoming tree id.
     */
    private int treeID = -1;
	private Map<Integer,SplitVarSelectResult> statistics;
    private Map<Integer, MemoryCachedData> datas;
	/**
	 * Zero for an empty instance and one for an instance built from a tree; merge never changes
	 * it.
	 */
	private int nMerged = 0;
    private RFTree tree;
    private List<RFTreeNode> nodes;
	private boolean isClassTree = false;
    /**
     * Per-node case-count limit for in-memory caching, read from settings.
     */
    private long inmemoryCaseCount = 0;
	private TargetCategoricalDistribute targetDist;
    private int targetInd = -1;
    private int regInd = -1;
    private List<MEResult> evaluationResult;
    private CountStatistics countStat;
    /**
     * Number of target categories for a classification tree. On read it sizes each MEResult.
     */
    private int targetCatNum = 1;
    /**
     * Changed only through setCaseCount; it is serialized and read back but not summed by merge.
     */
    private long caseCount = 0;

	private long trainningCaseCount = 0;
    /**
     * Running total of the case counts of nodes assigned to in-memory caching.
     */
    private long cachedCase = 0;
	
	/**
	 * Empty instance used as a merge seed or a readObject target. nodes and tree stay null, so
	 * updateRecord needs the other constructor.
	 */
	public TreeGrowStatistics()
	{
		statistics = new HashMap<Integer, SplitVarSelectResult>();
		datas = new HashMap<Integer, MemoryCachedData>();
		nMerged = 0;
	}
	
	public TreeGrowStatistics(VarList varList, SRFSettings setting, RFTree tree,
                              List<Double> pValues, long allowInMemCaseCount)
	{
		statistics = new HashMap<Integer, SplitVarSelectResult>();
        datas = new HashMap<Integer, MemoryCachedData>();
		treeID = tree.id();
        this.tree = tree;
		nMerged = 1;
        this.targetInd = setting.getTargetFieldIndex();
        this.regInd =setting.getRegressionWeightFieldsIndex();
		Variable var = varList.getVar(setting.getTargetFieldIndex());
		// Any categorical, ordinal, nominal or flag target makes this a classification tree.
		if(var.isCategorical() || var.isOrdinal() || 
				var.isNominal() || var.isFlag())
		{
			isClassTree = true;
            targetCatNum = var.getEncoder().getNumOfCategories();
		}else
		{
			isClassTree = false;
		}

		nodes = tree.getLastGrowLevel();
        boolean useWeight = setting.isSelectVariablesByWeightedSamplingTag();
        // Each node of the last grown level is given either cached data or split-selection
        // statistics, never both.
        for(int i=0;i<nodes.size();i++) {
            RFTreeNode node = nodes.get(i);
            long caseCount = node.getCaseCount();

            //should select inputs for per node
            List<Integer> selectedVar = SRFUtility.selectPredictors(useWeight, setting.getInputFieldsIndexes(),
                    setting.getNumberOfVariables(), pValues, tree.getSeed() + node.getNodeID());
            // The predictor selection seed is the tree seed plus the node id, so it differs per
            // node within a tree.
            int[] candidates = new int[selectedVar.size()];
            int tempIndex = 0;
            for(Integer index:selectedVar)
                candidates[tempIndex++] = index;

            inmemoryCaseCount = setting.getSizeOfDataForInMemoryBuilding();
            // Example: with a limit of 1000 and allowInMemCaseCount of 5000, a node of 800 cases
            // is cached while cachedCase is still at most 5000, and cachedCase then grows by 800.
            // The check runs before the add, so the total can pass 5000 by one node. A node with 0
            // or 1500 cases gets statistics.
            if (caseCount > 0 && inmemoryCaseCount >= caseCount && cachedCase <= allowInMemCaseCount) {
                MemoryCachedData data = new MemoryCachedData(setting.getInputFieldsIndexes(),
                        setting.getTargetFieldIndex(), setting.getFrequencyWeightFieldIndex(),
                        setting.getRegressionWeightFieldsIndex());
                datas.put(node.getNodeID(), data);
                cachedCase += caseCount;
            } else {
                SplitVarSelectResult result = new SplitVarSelectResult(varList, setting, candidates);
                statistics.put(node.getNodeID(), result);
            }
		}
		
		//for not assigned tree. then shall setup target distribution for its special running
		if(isClassTree && tree.getTargetDist() == null)
        {
			// A distribution is created only for a classification tree that has none, and
			// updateRecord fills it.
			targetDist = new TargetCategoricalDistribute(var.getEncoder().getNumOfCategories(), setting.isCorrectTheBiasTag());
		}
	}

    /*where record should be an encoded vector when it is used by
       * MR not use value, while index. however, not for vanilla*/
    public void updateRecord(double[] record, double freq, boolean isValidate) {
        // Validation records are left out of the training count but are still routed down the
        // tree.
        if(!isValidate)
            trainningCaseCount ++;
        if(nodes.size() > 0) {

            //pass the observe value to tree
            //and statistics on local arrived node
            passTree(record, freq, isValidate);

            if(targetDist != null) {
                double regVal = 1.0;
                // The regression weight defaults to 1.0 when no weight field is set. The record is
                // indexed by field index.
                if(regInd != -1)
                    regVal = record[regInd];
                targetDist.update(record[targetInd], freq, regVal, isValidate);
            }
        }
    }



    private void passTree(double[] record, double freq, boolean isValidate)
    {
        passNode(tree.getRoot(), record, freq, isValidate);
    }

    private void passNode(RFTreeNode node, double[] record, double freq, boolean isValidate)
    {
        SplitRule rule = node.getSplitRule();
        // A node with no split rule is a leaf, and only leaves collect statistics.
        if( rule == null)
        {
            //found leaf
            // and update relative statistics
            int nodeID = node.getNodeID();
            Object result = statistics.get(nodeID);
            if(null != result) {
                ((SplitVarSelectResult) result).updateRecord(record, freq, isValidate);
            } else
            {
                result = datas.get(nodeID);
                // A leaf with neither statistics nor cached data is not tracked this round, so the
                // record is dropped.
                if(result == null)
                    return; // can not find result for this node.

                ((MemoryCachedData) result).updateRecord(record, freq, isValidate);
            }
        }else
        {
            // The split rule picks the branch; recursion depth equals the depth of the leaf
            // reached.
            boolean isLeft = rule.isLeft(record);
            if(isLeft)
                passNode(node.getLeftChild(), record, freq, isValidate);
            else
                passNode(node.getRightChild(), record, freq, isValidate);
        }
    }

	public void put(int nodeID, SplitVarSelectResult stats)
	{
		statistics.put(nodeID, stats);
	}

    public void put(int nodeID, MemoryCachedData data)
    {
        datas.put(nodeID, data);
    }
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
        // The field order here must match readObject exactly.
        dataOutput.writeUTF(key);
		dataOutput.writeInt(treeID);
		dataOutput.writeBoolean(isClassTree);
        dataOutput.writeInt(targetCatNum);
		dataOutput.writeLong(trainningCaseCount);
        dataOutput.writeLong(caseCount);
		
		// A presence flag comes before each map, so a null map writes no entries.
		boolean exist = statistics != null;
		dataOutput.writeBoolean(exist);
		
		if(exist)
		{
			dataOutput.writeInt(statistics.size());
			for(Map.Entry<Integer,SplitVarSelectResult> entry : statistics.entrySet())
			{
				dataOutput.writeInt(entry.getKey());
				ACSerializationUtils.writeObject(SplitVarSelectResult.class,
                        entry.getValue(), dataOutput);
			}
		}

        exist = datas != null;
        dataOutput.writeBoolean(exist);

        if(exist)
        {
            dataOutput.writeInt(datas.size());
            for(Map.Entry<Integer,MemoryCachedData> entry : datas.entrySet())
            {
                dataOutput.writeInt(entry.getKey());
                ACSerializationUtils.writeObject(MemoryCachedData.class,
                        entry.getValue(), dataOutput);
            }
        }


        ACSerializationUtils.writeObject(TargetCategoricalDistribute.class,
                targetDist, dataOutput);

        exist = evaluationResult != null;
        dataOutput.writeBoolean(exist);
        if(exist)
        {
            int size = evaluationResult.size();
            dataOutput.writeInt(size);
            for(int i=0;i<size;i++)
            {
                // Writing removes each evaluation result as it goes, so the list is empty
                // afterwards and a second write would emit size zero.
                evaluationResult.remove(0).writeObject(dataOutput);
            }
        }

        ACSerializationUtils.writeObject(CountStatistics.class,
				countStat, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
        this.key = dataInput.readUTF();
        treeID = dataInput.readInt();
		isClassTree = dataInput.readBoolean();
        targetCatNum = dataInput.readInt();
        trainningCaseCount = dataInput.readLong();
        caseCount = dataInput.readLong();
		boolean exist = dataInput.readBoolean();
		if(exist)
		{
            // Existing maps are reused and cleared before filling. When the flag is false, the map
            // keeps its previous contents.
            if (statistics == null)
                statistics = new HashMap<Integer, SplitVarSelectResult>();
            statistics.clear();
			int size = dataInput.readInt();
			for(int i=0;i<size;i++)
			{
				int key = dataInput.readInt();
				SplitVarSelectResult value = 
						ACSerializationUtils.readObject(SplitVarSelectResult.class, dataInput);
				statistics.put(key, value );
			}
		}

        exist = dataInput.readBoolean();
        if(exist)
        {
            if (datas == null)
                datas = new HashMap<Integer, MemoryCachedData>();
            datas.clear();
            int size = dataInput.readInt();
            for(int i=0;i<size;i++)
            {
                int key = dataInput.readInt();
                MemoryCachedData value =
                        ACSerializationUtils.readObject(MemoryCachedData.class, dataInput);
                datas.put(key, value );
            }
        }
        targetDist = ACSerializationUtils.readObject(TargetCategoricalDistribute.class, dataInput);
        exist = dataInput.readBoolean();
        if(exist){
            int size = dataInput.readInt();
            evaluationResult = new ArrayList<MEResult>();
            for(int i=0;i<size;i++)
            {
                // MEResult is sized with the category count for a classification tree and zero
                // otherwise, which depends on isClassTree and targetCatNum having been read first.
                int nTargetCategory = targetCatNum;
                if(!isClassTree)
                    nTargetCategory = 0;
                MEResult evaResult = new MEResult(nTargetCategory);
                evaResult.readObject(dataInput);
                evaluationResult.add(evaResult);
            }

        }

        countStat = ACSerializationUtils.readObject(CountStatistics.class, dataInput);
		return this;
	}

	public int getTreeID() {
		return treeID;
	}

	public void setTreeID(int treeID) {
		this.treeID = treeID;
	}

	public Map<Integer,SplitVarSelectResult> getStatistics() {
		return statistics;
	}
	
	public Map<Integer, MemoryCachedData> getDatas() {
        return datas;
    }

	@Override
	public void merge(TreeGrowStatistics result) {
		// An instance with a different tree id returns without merging anything.
		if (treeID == -1) {
            treeID = result.treeID;
        } else if (treeID != result.getTreeID()) {
            return;
        }

        // Matching nodes are merged; nodes new to this instance take the other instance's object
        // itself, with no copy.
        for (Map.Entry<Integer, SplitVarSelectResult> entry : result.statistics.entrySet()) {
            int nodeID = entry.getKey();
            SplitVarSelectResult remote = entry.getValue();
            SplitVarSelectResult local = statistics.get(nodeID);
            if (local != null)
                local.merge(remote);
            else
                statistics.put(nodeID, remote);
        }

        for (Map.Entry<Integer, MemoryCachedData> entry : result.datas.entrySet()) {
            int nodeID = entry.getKey();
            MemoryCachedData remote = entry.getValue();
            MemoryCachedData local = datas.get(nodeID);
            if (local != null)
                local.merge(remote);
            else
                datas.put(nodeID, remote);
        }

        // When the local distribution is null, the other instance's distribution is taken, even if
        // that one is null too.
        if(targetDist == null)
            targetDist = result.targetDist;
        else
            targetDist.merge(result.targetDist);

        // Evaluation results are merged by position, so the other list needs at least as many
        // entries as this one.
        if(evaluationResult != null && evaluationResult.size() != 0)
        {
            for(int i=0;i<evaluationResult.size(); i++)
            {
                evaluationResult.get(i).merge(result.evaluationResult.get(i));
            }
        }else if(result.evaluationResult != null)
            this.evaluationResult = result.evaluationResult;


        // countStat is created only when the other instance has count statistics to add.
        if(countStat == null && result.countStat != null)
            countStat = new CountStatistics();
		if(result.countStat != null)
            countStat.merge(result.countStat);

        // Training case counts are summed; caseCount and cachedCase are not.
        trainningCaseCount += result.trainningCaseCount;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	public boolean isClassTree() {
		return isClassTree;
	}

	public void setClassTree(boolean isClassTree) {
		this.isClassTree = isClassTree;
	}
	
	public TargetCategoricalDistribute getTargetDist() {
		return targetDist;
	}

	public void setTargetDist(TargetCategoricalDistribute targetDist) {
		this.targetDist = targetDist;
	}

    public List<MEResult> getEvaluationResult() {
        return evaluationResult;
    }

    public void setEvaluationResult(List<MEResult> evaluationResult) {
        this.evaluationResult = evaluationResult;
    }

    public long getTrainningCaseCount() {
        return trainningCaseCount;
    }

    public void setTrainningCaseCount(long trainningCaseCount) {
        this.trainningCaseCount = trainningCaseCount;
    }

    public long getCaseCount() {
        return caseCount;
    }

    public void setCaseCount(long caseCount) {
        this.caseCount = caseCount;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public CountStatistics getCountStat() {
        return countStat;
    }

    public void setCountStat(CountStatistics countStat) {
        this.countStat = countStat;
    }

    public long getCachedCase(){
        return cachedCase;
    }
}
