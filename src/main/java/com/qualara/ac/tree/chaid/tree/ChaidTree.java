package com.qualara.ac.tree.chaid.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.statistics.NodeStatistics;
import com.qualara.ac.tree.chaid.statistics.NodeStatisticsCatTarget;
import com.qualara.ac.tree.i18n.Messages;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.utilities.functional.Tuple2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * CHAID tree, grown one level at a time.
 */
public class ChaidTree implements ACSerializable {
	private static final long serialVersionUID = 7869463622204131551L;
	private static final Logger log = LogManager.getLogger(ChaidTree.class);
	/** Tree Model's variable dictionary */
	private	VarList varList = null;
	private Settings setting = null;
	private FieldSummaries fieldSummaries = null;
	
	private boolean isContinuousTarget = false;
	/** depth of the tree */
	private int treeDepth = -1;	
	private int nodeCount = -1;     
	/** unordered identifiers of all mining fields which must have a inputDimension between 0 (inclusive) and number of mining field (exclusive) */
	private TreeSet<Integer> miningField = new TreeSet<Integer>(); 
	/** unique keys for each node */ 
	private NodeIDGenerator nodeIDGenerator = null;   
	/** the tree root. */
	private Node rootNode = null;
	
	/** The non_terminal leaf nodes in the current-level of the tree. */
	private List<Node> nonTerminalLeafNode = new ArrayList<Node>();
	/** the final estimated tree root riskEstimation. */
	private double riskEstimation = 0; 
	/** 
	 * when the target field is categorical, we also need the confusion table " 
	 * the element at row i and lie j of the table is the number of records  
	 * that the target field assign to i but what its true inputDimension is j.
	 * of dimension : number_of_target_field X number_of_target_field
	 */
	private int targetNumberOfCategories = -1; // also the number of column of misClassificationTable
	private long[][] classificationTable = null; 
	
	public List<Node> getNonTerminalLeafNode() {
		return nonTerminalLeafNode;
	}

	/**
	 * default constructor
	 */
	public ChaidTree(){}
	
	/**
	 * constructor used for build Tree.
	 */
	public ChaidTree(Settings setting, VarList varList, FieldSummaries fieldSummaries) {
		this.setting = setting;
		this.varList = varList;
		this.fieldSummaries = fieldSummaries;
		this.isContinuousTarget = varList.getTarget().isContinuous();
		this.targetNumberOfCategories = varList.getTarget().getEncoder().getNumOfCategories();
	}

	public Node getRootNode() {
		return rootNode;
	}

	/**
	 * create rootNode node
	 */
	public void createRoot(){
		log.debug("createRoot()");
		if (varList.getTarget().getSummary() == null) {
                    throw new ACException(Messages.NO_FIELD_SUMMARY_TARGET);  
		}
		
		// The summary's valid count is truncated to a long; zero valid cases always fails, and the
		// minimum parent size is only enforced here when node size is set as an absolute count.
		long countOfValidCases = (long)varList.getTarget().getSummary().getValidCount();
		if(countOfValidCases == 0 || (setting.isNodeSizeRequirementAbsolute() && countOfValidCases < setting.getMinParentCasesABS())){
	            throw new ACException(Messages.NO_ENOUGH_VALID_RECORD);
		}
		 
		double targetVariance = 0;
                boolean gotTargetStats=false;
                String targetName = varList.getTarget().getName();
		// A null fieldSummaries leaves gotTargetStats false, so it ends in the same
		// missing-summary error as an unmatched target name.
		if( fieldSummaries != null ){
		        for (FieldSummary f : fieldSummaries) {
		            String fieldName = f.getFieldName();
		            if (fieldName.equals(targetName)) {
                        if (isContinuousTarget) {
                                targetVariance = f.getContinuousStatisticsExt().getVariance();
                        } 
                        gotTargetStats=true;
                        break;
                    }
		        }
                
		}
                if(!gotTargetStats)
                {
                    throw new ACException( Messages.NO_FIELD_SUMMARY_TARGET );
                }
		// in this case , tree is constant 
		if(isContinuousTarget && targetVariance == 0){
			throw new ACException(ACMessages.METADATA_TARGET_CONSTANT, varList.getTarget().getName());
		}
		// The generator is created here, so ids start afresh on each call and the root takes the
		// first id.
		nodeIDGenerator = new NodeIDGenerator();
		log.debug("create_root_node");
		rootNode = new Node(varList,setting,countOfValidCases, nodeIDGenerator.next());
		nonTerminalLeafNode.add(rootNode);
		treeDepth = 0;
		nodeCount = 1;
		log.debug("createRoot() end");
	}
	
	/**
	 * Writes the tree depth and the root node.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Only the depth and the root are written; nodeCount, settings, varList and the risk
		// values are not restored by readObject.
		dataOutput.writeInt(treeDepth);
		ACSerializationUtils.writeObject(Node.class, rootNode, dataOutput);
	}
	/**
	 * Reads the tree depth and the root node, then rebuilds the non-terminal leaf list.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		treeDepth = dataInput.readInt();
		rootNode = ACSerializationUtils.readObject(Node.class, dataInput);
		// this is required because nonTerminalLeafNode will not be initialized before reading info in dataInput
		nonTerminalLeafNode = new ArrayList<Node>();
		// serially walk through each children for identifying non terminal node
		this.updateNonTerminalLeafNodeList(rootNode);
		return this;
	}
	
	private void updateNonTerminalLeafNodeList(Node node){
		// if leaf node check for non-terminal
		if(node.isLeaf){
			if(node.isNonTerminalLeaf)
				nonTerminalLeafNode.add(node);
		}else{
			// get all the child and goto DFS
			for(Node n: node.getDirectChild()){
				updateNonTerminalLeafNodeList(n);
			}
		}
	}

	public int getTreeDepth() {
		return treeDepth;
	}

	public int getNodeCount() {
		return nodeCount;
	}

	
	/**
	 * get the number of active keys. One key
	 * one value for each unordered predictors(independentVariable) and its active node.
	 */
	public int getActiveKeyCount(){
		// For example, 5 inputs and 4 open nodes give 20 keys, one per input and open node pair.
		return (int)setting.getInputIndexList().size()*this.nonTerminalLeafNode.size();
	}

	public Set<Integer> getMiningField() {
		return miningField;
	}
	
	/**
	 * Grow rootNode node to a particular level of depth
	 * @param globalBestSplitVariable
	 * @return boolean indicating whether the splitting at this stage will be stopped.
	 */
	public boolean growOneLevel(Map<Integer,Predictor> globalBestSplitVariable){
		boolean stop = false;
		int newSplitedNodeCount = 0;
		List<Node> newSplitNonTerminalLeafNode = new ArrayList<Node>();
		for(Node node : this.nonTerminalLeafNode){
			int nodeID = node.getId();
			// get best predictor for splitting
			Predictor splitVariable = globalBestSplitVariable.get(nodeID);
			List<Node> newChildNode = node.split(splitVariable, this.nodeIDGenerator);
			// Add new node to the non-terminal node only
			for(Node child: newChildNode){
				if(child.isNonTerminalLeaf)
					newSplitNonTerminalLeafNode.add(child);
			}
                        newSplitedNodeCount += newChildNode.size();
		}
		log.debug(newSplitedNodeCount+" new_splited_nodes");
		
		// The size limit is checked after every candidate node has been split, so an over-limit
		// level is built first and then undone by removing the children of every node split in
		// this round.
		if((newSplitedNodeCount + this.nodeCount) > this.setting.getMaxNodeNumber()){
			// remove all children
			for(Node node:this.nonTerminalLeafNode){
				node.removeAllChildren();
			}
			// resulting oTree contains only RootNode and none other Node
			if(this.treeDepth == 0)
				throw new ACException(Messages.FIRST_SPLIT_TOO_MANY_NODES);
                        
			// On stop, depth, node count, mining fields and the non-terminal list stay as they
			// were before this level.
			stop = true;
		}else{
			
			// Only children still marked non-terminal go on to the next level; the other new
			// children stay as final leaves.
			this.nonTerminalLeafNode = newSplitNonTerminalLeafNode;
			this.treeDepth += 1;
			this.nodeCount += newSplitedNodeCount;
			// Every predictor in the map is recorded as used, so the map should only hold entries
			// for nodes split in this level.
			for(Predictor p: globalBestSplitVariable.values()){
				this.miningField.add(p.getKey().getPredictorIndex());
			}
		}
		return stop;
	}
	
	/**
	 * Stopping rules: <br>
	 * (1) the tree depth reaches the predefined constraint 
	 * (maximal tree depth); or <br>
	 * (2) there are no nodes left to split
	 * @return boolean indicating whether to stop splitting
	 */
	public boolean checkStoppingRule(){
		boolean stop = false;
		// Equality, not greater-than, is the test, since growOneLevel raises the depth by one step
		// at a time from 0.
		if(this.treeDepth == this.setting.getMaxTreeDepth()){
			stop = true;
		}
		if(nonTerminalLeafNode.isEmpty() ){
			stop = true;
		}
		return stop;
	}
	
	/**
	 * @return riskEstimation of the target inputDimension (when the target is categorical and con)
	 */
	public double getTreeRiskEstimation(){
		return riskEstimation;
	}
	
	/**
	 * Method used for retrieving classification table,
	 * size= [classification line size][classification rows size]
	 * which contain number of values in dependent variable
	 * belonging to category 
	 * @return a copy of the classification table, or null if it was not computed
	 */
	public long[][] getClassificationTable(){
		if(classificationTable != null){
			return classificationTable.clone();
		}else{
			return null;
		}
	}
	
	/**
	 * Compute the tree riskEstimation by post-order DFS.
	 * 
	 */
	public void computeRiskEstimationModelExplanation(){
		if(!this.isContinuousTarget){
			// A fresh table is made on each call, so repeated calls do not add counts twice; it is
			// indexed [assigned category][actual category].
			classificationTable = new long[targetNumberOfCategories][targetNumberOfCategories];
		}
		Tuple2<Double, Double> r = computeRiskEstimationModelExplanation(rootNode);
		// The risk is weighted by cases: the sum of NF times the leaf risk over the sum of NF. For
		// example, leaves with NF 30 and 10 and risks 0.2 and 0.4 give (6+4)/40 = 0.25.
		this.riskEstimation = r._1()/r._2();
	}
	
	/**
	 * Returns the pair (sum of NF times risk, sum of NF) over the leaves below node.
	 */
	private Tuple2<Double, Double> computeRiskEstimationModelExplanation(Node node){
		double t1 = 0, t2 = 0;
		if(node.isLeaf()){
			node.computeRiskEstimation();
			NodeStatistics nodeStats = node.getStatistics();
			t2 = nodeStats.getNF();
			t1 = t2*nodeStats.getRiskEstimation();
			// Compute misClassification table
			if(!this.isContinuousTarget){
				// get assignment
				int assignment = (int)nodeStats.getAssignment();
				// A categorical target is assumed to give leaf statistics of this subclass.
				NodeStatisticsCatTarget nsc = (NodeStatisticsCatTarget)nodeStats;
				// get cell frequency for target riskEstimation
				double[] cf = nsc.getCellFrequency();
				// Update misClassification Table
				for(int i = 0; i < targetNumberOfCategories; i++){
					// Cell frequencies are doubles added to a long cell, so each one is narrowed
					// to a long when it is added.
					classificationTable[assignment][i] += cf[i];
				}
			}
		}else{
			Tuple2<Double, Double> r = null;
			for(Node c:node.getDirectChild()){
				r = computeRiskEstimationModelExplanation(c);
				t1 += r._1();
				t2 += r._2();
			}
		}
		return new Tuple2<Double, Double>(t1, t2);
	}

}
