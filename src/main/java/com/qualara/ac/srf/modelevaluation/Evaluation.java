package com.qualara.ac.srf.modelevaluation;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The evaluation of single case (record) plus weight.<br>
 *<br>  
 */
public class Evaluation {
	/**
	 * The SRF control parameters.
	 */
	private SRFSettings setting = null;

	/**
	 * The valid fields information of the input dataset.
	 */
	private VarList vars = null;
	/**
	 * The evaluation results, one per candidate tree.
	 */
	private List<MEResult> evaluationResultList;

	/**
	 * The target variable.
	 */
	private Variable targetVar = null;

	/**
	 * The index of target field.
	 */
	private int targetFieldIndex = -1;

	/**
	 * The category number of target variable.
	 */
	private int nTargetCategory = 0;

	/**
	 * The new case observation of response value.
	 */
	private double observedY;

	/**
	 * The predicted value by forest model of current record(new case).
	 */
	private double predictedYOfCurrentRecord;

	/**
	 * The predicted value by the forest model including the trees in missingTrees.
	 */
	private double predictedYOfForest;

	/**
	 * The set of nodes used in predicting the current record.
	 */
	private Set<RFTreeNode> nodeSet = null;

	/**
	 * The decision trees of the baseModel.
	 */
	private List<RFTree> model = new ArrayList<RFTree>();

	/**
	 * These are the trees whose bit is clear. They are collected only during evaluation with
	 * interesting rules enabled, and they are used only for the whole-forest prediction.
	 */
	private List<RFTree> missingTrees = new ArrayList<RFTree>();

	/**
	 * This map is used for majority vote. It maps each target category to its vote count and the smallest id of the trees voting for it.
	 */
	private Map<Integer, Tuple2<Long, Integer>> categoryToCountMap = new HashMap<Integer, Tuple2<Long, Integer>>();

	/**
	 * The constructor.
	 * @param setting. srfSetings
	 * @param vars. The running data dictionary.
	 */
	public Evaluation(SRFSettings setting, VarList vars) {

		this.setting = setting;

		this.vars = vars;

		// The target index is used both to look up the variable here and to read the observed
		// value from each record.
		this.targetFieldIndex = this.setting.getTargetFieldIndex();

		this.targetVar = this.vars.getVar(this.targetFieldIndex);

		// nTargetCategory stays 0 for a non-categorical target.
		if(this.targetVar.isCategorical()) {
			Encoder encoder = this.targetVar.getEncoder();
			CategoricalEncoder targetEncoder = (CategoricalEncoder)encoder;
			this.nTargetCategory = targetEncoder.getNumOfCategories();
		}

		this.evaluationResultList = new ArrayList<MEResult>();

		this.nodeSet = new HashSet<RFTreeNode >();
	}

	/**
	 * Predict target value of the current record(no model evaluation is required).
	 * @param fw 
	 * @param record
	 * 
	 */
	private void score(double[] record, double fw) {
		double predictedValue = MissingValue.getMissing();
		int selectedTreeID = -1;
		// These members are shared with the other score overloads, so they are reset for each
		// record to stop earlier votes or nodes from leaking in.
		this.nodeSet.clear();
		this.categoryToCountMap.clear();

		double predictedSum = 0;
		int size = this.model.size();
		int nTree = 0;

		for (int index = 0; index < size; index++){
			RFTree tree = this.model.get(index);

			double treePredictedValue = this.score(record, tree, fw);
			if(!MissingValue.isMissing(treePredictedValue)) {
				++nTree;
				if(this.targetVar.isCategorical()){
					int predictedCategory = (int)treePredictedValue;
					// The key is the truncated category index. Each entry holds the vote count and
					// the lowest tree id that voted for that category.
					Tuple2<Long, Integer> tuple = this.categoryToCountMap.get(predictedCategory);
					if(null == tuple){
						// For majority Voting.
						tuple = new Tuple2<Long, Integer>((long)1, tree.id());
					} else {
						// Tuple2 is changed in place, so the put below only matters for a new
						// entry.
						tuple.first++;
						// Get the minimum tree id for current category value.
						tuple.second = (tuple.second > tree.id()) ? tree.id() : tuple.second;
					}
					this.categoryToCountMap.put(predictedCategory, tuple);
				} else {
					predictedSum += treePredictedValue;
				}
			}
		}

		if(0 < nTree) {
			//For majority Voting.
			if(this.targetVar.isCategorical()) { 
				Set<Map.Entry<Integer, Tuple2<Long, Integer>>> entrySet = this.categoryToCountMap.entrySet();
				// The category with the most votes wins. A tie goes to the category whose lowest
				// voting tree id is smaller. For example, A with 2 votes from trees {3, 5} and B
				// with 2 votes from trees {1, 4} gives B.
				long maxCount = -1;
				for(Map.Entry<Integer, Tuple2<Long, Integer>> entry : entrySet) {
					Tuple2<Long, Integer> tuple = entry.getValue();
					if(tuple.first > maxCount) {
						maxCount = tuple.first;
						predictedValue = entry.getKey();
						selectedTreeID = tuple.second;
					} else if(tuple.first == maxCount) {
						if(tuple.second < selectedTreeID){
							predictedValue = entry.getKey();
							selectedTreeID = tuple.second;
						}
					}
				}
			} else {
				// For a regression target, the prediction is the mean of the non-missing tree
				// predictions. For example, 2 and 4 give 3. With no such trees, the prediction
				// stays missing.
				predictedValue = predictedSum / nTree;
			}
		}
		this.predictedYOfCurrentRecord = predictedValue;
	}

	/**
	 * Predict target value of the current record(model evaluation is required).
	 * @param fw 
	 * @param record
	 * 
	 */
	private void score(double[] record, double fw, MEResult meResult) {
		double predictedValue = MissingValue.getMissing();
		int selectedTreeID = -1;
		// nodeSet is filled by the four-argument score while walking the tree, and it is read
		// after the forest vote below.
		this.nodeSet.clear();
		this.categoryToCountMap.clear();

		double predictedSum = 0;
		int size = this.model.size();
		Map<Integer, Map<Integer, InterestingRuleStatistic>> modelInterestingRuleStatMap = meResult.getInterestingRuleStatisticMap();

		int nTree = 0;

		for (int index = 0; index < size; index++)
		{
			RFTree tree = this.model.get(index);

			//get current tree statistic
			int treeID = tree.id();
			// Per-tree node statistics are created on first use, so the map inside meResult grows
			// as records are scored.
			Map<Integer, InterestingRuleStatistic> treeInterestingRuleMap = modelInterestingRuleStatMap.get(treeID);
			if(null == treeInterestingRuleMap)
			{
				treeInterestingRuleMap = new HashMap<Integer, InterestingRuleStatistic>();
				modelInterestingRuleStatMap.put(treeID, treeInterestingRuleMap);					
			}

			double treePredictedValue = this.score(record, tree, fw, treeInterestingRuleMap);
			if(!MissingValue.isMissing(treePredictedValue)) {
				++nTree;
				if(this.targetVar.isCategorical()){
					int predictedCategory = (int)treePredictedValue;
					Tuple2<Long, Integer> tuple = this.categoryToCountMap.get(predictedCategory);
					if(null == tuple){
						// For majority Voting.
						tuple = new Tuple2<Long, Integer>((long)1, tree.id());
						selectedTreeID = tree.id();
					} else {
						tuple.first++;
						// Get the minimum tree id for current category value.
						tuple.second = (tuple.second > tree.id()) ? tree.id() : tuple.second;
					}
					this.categoryToCountMap.put(predictedCategory, tuple);
				} else {
					predictedSum += treePredictedValue;
				}
			}
		}

		if(0 < nTree) {
			//For majority Voting.
			if(this.targetVar.isCategorical()) { 
				Set<Map.Entry<Integer, Tuple2<Long, Integer>>> entrySet = this.categoryToCountMap.entrySet();
				long maxCount = -1;
				for(Map.Entry<Integer, Tuple2<Long, Integer>> entry : entrySet) {
					Tuple2<Long, Integer> tuple = entry.getValue();
					if(tuple.first > maxCount) {
						maxCount = tuple.first;
						predictedValue = entry.getKey();
						selectedTreeID = tuple.second;
					} else if(tuple.first == maxCount) {
						if(tuple.second < selectedTreeID){
							predictedValue = entry.getKey();
							selectedTreeID = tuple.second;
						}
					}
				}
			} else {
				predictedValue = predictedSum / nTree;
			}
		}
		// The record prediction uses only the selected trees. The votes, sum and nTree below carry
		// on accumulating into the forest prediction.
		this.predictedYOfCurrentRecord = predictedValue;

		//do scoring for missingTree
		size = this.missingTrees.size();

		// The extra trees reuse the same vote map and counters, so the forest result covers both
		// the selected trees and these trees.
		for (int index = 0; index < size; index++)
		{
			RFTree tree = this.missingTrees.get(index);

			double treePredictedValue = this.score(record, tree, fw);
			if(!MissingValue.isMissing(treePredictedValue)) {
				++nTree;
				if(this.targetVar.isCategorical()){
					int predictedCategory = (int)treePredictedValue;
					Tuple2<Long, Integer> tuple = this.categoryToCountMap.get(predictedCategory);
					if(null == tuple){
						// For majority Voting.
						tuple = new Tuple2<Long, Integer>((long)1, tree.id());
					} else {
						tuple.first++;
						// Get the minimum tree id for current category value.
						tuple.second = (tuple.second > tree.id()) ? tree.id() : tuple.second;
					}
					this.categoryToCountMap.put(predictedCategory, tuple);
				} else {
					predictedSum += treePredictedValue;
				}
			}
		}

		if(0 < nTree) {
			//For majority Voting.
			if(this.targetVar.isCategorical()) { 
				Set<Map.Entry<Integer, Tuple2<Long, Integer>>> entrySet = this.categoryToCountMap.entrySet();
				long maxCount = -1;
				for(Map.Entry<Integer, Tuple2<Long, Integer>> entry : entrySet) {
					Tuple2<Long, Integer> tuple = entry.getValue();
					if(tuple.first > maxCount) {
						maxCount = tuple.first;
						predictedValue = entry.getKey();
						selectedTreeID = tuple.second;
					} else if(tuple.first == maxCount) {
						if(tuple.second < selectedTreeID){
							predictedValue = entry.getKey();
							selectedTreeID = tuple.second;
						}
					}
				}
			} else {
				predictedValue = predictedSum / nTree;
			}
		}
		// Node statistics below are compared with this forest prediction, not with the record
		// prediction.
		this.predictedYOfForest = predictedValue;


		if(this.targetVar.isCategorical())
		{
			for (Iterator<RFTreeNode> ite = this.nodeSet.iterator(); ite.hasNext();)
			{
				RFTreeNode node = ite.next();
				int treeID = node.getTreeID();
				int nodeID = node.getNodeID();
				Map<Integer, InterestingRuleStatistic> treeStatMap = modelInterestingRuleStatMap.get(treeID);
				InterestingRuleStatistic nodeStat = treeStatMap.get(nodeID);
				nodeStat.updateModelPredictionAccuracy(this.observedY, this.predictedYOfForest, fw);

				int nodeScore = (int)node.getScore();
				int modelScore = (int)this.predictedYOfForest;
				int observed = (int)this.observedY;
				double count = 0;
				// A weight counts as correct only when both the node and the forest match the
				// observed value. It counts as wrong only when both miss. Mixed outcomes are not
				// counted.
				if(nodeScore == observed && modelScore == observed)
				{
					count = nodeStat.getCorrectCaseWeightedCount() + fw;
					nodeStat.setCorrectCaseWeightedCount(count);
				}
				else if(nodeScore != observed && modelScore != observed)
				{
					count = nodeStat.getWrongCaseWeightedCount() + fw;
					nodeStat.setWrongCaseWeightedCount(count);
				}
			}
		}
	}

	/**
	 * Scoring for the current File split
	 * @param tree
	 * @param record
	 */
	private double score(double[] record, RFTree tree, double fw) {
		RFTreeNode node = tree.getRoot();
		while(!node.isLeaf()) {
			RFTreeNode leftNode = node.getLeftChild();
			RFTreeNode rightNode = node.getRightChild();
			SplitRule rule = node.getSplitRule();
			int predictorIndex = rule.getVariableIndex();
			double predictorValue = record[predictorIndex];
			// The predictor value is truncated to int before the split rule tests it.
			if(rule.isLeft((int)predictorValue)) {
				node = leftNode;
			} else {
				node = rightNode;
			}
		}

		//do not get interesting rule statistic here
		return node.getScore();
	}

	/**
	 * 
	 * The current record is used for model evaluation. In the function, the predicting result will be recorded for interesting index.
	 * @param tree
	 * @param record
	 * @param treeStat
	 */
	private double score(double[] record, RFTree tree, double fw, Map<Integer, InterestingRuleStatistic> treeStat) {
		RFTreeNode node = tree.getRoot();

		while(!node.isLeaf()) {				
			// Statistics are collected only for nodes no deeper than the configured maximum rule
			// depth, and only for a categorical target.
			Integer nodeID = node.getNodeID();
			Integer depth = node.getDepth();

			//collect interesting rule statistics for categorical targets, up to the maximum rule depth
			if(this.targetVar.isCategorical() && depth <= this.setting.getMaxDepthOfInterestingRule()) {

				this.nodeSet.add(node);

				//interesting rule statistic
				InterestingRuleStatistic nodeStat = treeStat.get(nodeID);

				if(null == nodeStat) {
					nodeStat = new InterestingRuleStatistic(this.nTargetCategory);

					//update treeStat
					treeStat.put(nodeID, nodeStat);
				}

				double predicted = node.getScore();

				nodeStat.updateCasecount(fw);
				nodeStat.updateNodePredictionAccuracy(this.observedY, predicted, fw);
			}

			RFTreeNode leftNode = node.getLeftChild();
			RFTreeNode rightNode = node.getRightChild();
			SplitRule rule = node.getSplitRule();
			int predictorIndex = rule.getVariableIndex();
			double predictorValue = record[predictorIndex];

			if(rule.isLeft(new Integer((int)predictorValue))) {
				node = leftNode;
			} else {
				node = rightNode;
			}			
		}

		Integer nodeID = node.getNodeID();
		Integer depth = node.getDepth();

		if(this.targetVar.isCategorical() && depth <= this.setting.getMaxDepthOfInterestingRule()) {
			this.nodeSet.add(node);
			InterestingRuleStatistic nodeStat = treeStat.get(nodeID);

			if(null == nodeStat)
			{
				nodeStat = new InterestingRuleStatistic(this.nTargetCategory);

				//update treeStat
				treeStat.put(nodeID, nodeStat);
			}

			double predicted = node.getScore();


			nodeStat.updateCasecount(fw);
			nodeStat.updateNodePredictionAccuracy(this.observedY, predicted, fw);
		}

		return node.getScore();
	}

	/**
	 * First iteration: get base model
	 * @param baseTrees The decision tree of the baseModel.
	 * @param bitsetForBaseTrees The bitset is used to indicate the selected tree for the evaluation (each bit corresponding to a split).
	 */
	private List<RFTree> getBaseModel(List<RFTree> baseTrees, CCBitSet bitsetForBaseTrees, boolean isModeling) {

		// The model list is rebuilt for every record, and candidate trees are appended to it
		// afterwards in update().
		this.model.clear();
		this.missingTrees.clear();

		int count = baseTrees.size();
		for(int i = 0; i < count; i++){
			if(bitsetForBaseTrees.get(i)){
				this.model.add(baseTrees.get(i));
			}

			//get trees that contain missing value
			else if(!isModeling)
			{
				// Unselected base trees are kept only during evaluation with interesting rules
				// enabled.
				if(this.setting.isInterestingRule())
				{
					this.missingTrees.add(baseTrees.get(i));
				}
			}
		}

		return this.model;
	}

	/**
	 * Update the evaluation statistic.
	 * @param record
	 * @param baseTrees
	 * @param bitsetForBaseTrees
	 * @param candidates
	 * @param bitsetForCandidates
	 * @param frequencyWeight
	 * @param isModeling
	 */
	public void update(double[] record, List<RFTree> baseTrees, CCBitSet bitsetForBaseTrees
			, List<RFTree> candidates, CCBitSet bitsetForCandidates, double frequencyWeight, boolean isModeling) {

		int count = candidates.size();

		// A result slot is created for each candidate only on the first call. Later calls assume
		// the same number of candidates.
		if(0 >= this.evaluationResultList.size()) {
			for (int i = 0; i < count; i++) {
				MEResult meResult = new MEResult(this.nTargetCategory);
				this.evaluationResultList.add(meResult);
			}
		}

		// The model is rebuilt here and then grows one candidate at a time. Result slot i
		// therefore reflects the base trees plus candidates 0 through i.
		this.model = getBaseModel(baseTrees, bitsetForBaseTrees, isModeling);

		for(int i = 0; i < count; i++) {

			RFTree tree = candidates.get(i);

			if(bitsetForCandidates.get(i)) {
				this.model.add(tree);
			} 
			//get trees that contain missing value
			else if(!isModeling)
			{					
				if(this.setting.isInterestingRule())
				{
					this.missingTrees.add(tree);
				}
			}
			// score the record with the trees collected so far
			if(this.model.size() > 0) {

				// A candidate whose own bit is clear still gets a result update from the trees
				// gathered so far.
				MEResult meResult = this.evaluationResultList.get(i);

				// The observed value must be set before scoring, because the node statistics read
				// it while the tree is walked.
				this.observedY = record[this.targetFieldIndex];
				if(!isModeling){
					if(this.setting.isInterestingRule())
					{
						this.score(record, frequencyWeight, meResult);
					}else{
						this.score(record, frequencyWeight);
					}
				} else {
					this.score(record, frequencyWeight);
				}

				// The result is always updated from the record prediction, never from the forest
				// prediction.
				meResult.evaluationMeasure.update(this.observedY, this.predictedYOfCurrentRecord, frequencyWeight, isModeling);
			}
		}
	}

	/**
	 * 
	 * Get the list of evaluation result.
	 * @return The meResult list.
	 */
	public List<MEResult> getEvaluationResultList() {
		return this.evaluationResultList;
	}

}
