package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ebtspe.mr.reducer.patternmining.PatternMiningResult;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.Tuple3Int;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Manager all Pattern trees. 
 */
public class PatternForest implements ACSerializable{
	private static  final Logger log = Logger.getLogger(PatternForest.class);
	
	private double minVerticalSupport = 0;
	private int numberOfEntity = 0;
	
	private List<PatternTree> finalizedTrees = new ArrayList<PatternTree>();
	private List<Pattern> finalizedLeaf = new ArrayList<Pattern>();
	private HorizontalSupport horSupport = new HorizontalSupport();
	
	private NodeIDGenerator branchIDGen = new NodeIDGenerator();
	private List<PatternTree> activeTrees = null;
	
	//PatternMatchInfo list 
	private Map<Integer, List<PatternMatchInfo>> patternMatchInfo = new HashMap<Integer, List<PatternMatchInfo>>();
	private List<Integer> inactiveEntityID = new ArrayList<Integer>();
	
	private int maxTreeDepth = 0;
	private int numberOfNodesInFinalizedTree = 0;
	
	public PatternForest(){
	}
	
	public PatternForest(List<Pattern> onePatterns, int numberOfEntity, double minVerticalSupport){
		int s = onePatterns.size();
		activeTrees = new ArrayList<PatternTree>(s);

		for(int i = 0; i < s; i++){
			Pattern sp = onePatterns.get(i);
			// Each tree's root copies a one-length pattern with time interval -1, and the list
			// position i becomes the tree id.
			Pattern root = new Pattern(
					sp.getNodeID(), sp.getEventType(), sp.getEventValue(), -1);
			activeTrees.add(new PatternTree(i, root, branchIDGen));
		}
		log.debug("--INFO-TREE-number_of_init_tree:" + activeTrees.size());
		
		this.numberOfEntity = numberOfEntity;
		this.minVerticalSupport = minVerticalSupport;
	}
	
	/**
	 * Update pattern mining result (horizontal support) for each entity. Pattern Tree in memory update
	 * the pattern matching status.
	 * 
	 * @param patternMatchResult
	 */
	public void updatePatternMiningResult(Map<Integer, List<PatternMatchInfo>> patternMatchResult){
		for(int entityID : patternMatchResult.keySet()){
			for (PatternMatchInfo match : patternMatchResult.get(entityID)) {
				int treeID = match.getTreeID();
				for (PatternTree tree : activeTrees) {
					// Tree ids are unique, so the loop stops at the first match. Matches for trees
					// no longer active are ignored.
					if (tree.getTreeId() == treeID) {
						tree.updateMatchResult(match.getMatchedCount().keySet());
						break;
					}
				}
			}
		}
			// 计算support
		calculateSupport(patternMatchResult);
	}
	
	/**
     * Calculate pattern support (vertical support). Calling this method after
     * processes next entity from data source.
     * 
     * @param patternMatchResult
     *            Pattern mining result.
     */
	private void calculateSupport(Map<Integer, List<PatternMatchInfo>> patternMatchResult){
		int numberOfFixedNodes = 0;
		int[] numberOfFixedNodesAll = new int[activeTrees.size()];
		int i = 0;
		//pattern node id and pattern id, use it to calculate horizontal support.
		Map<Integer, Integer> newGrowableLeaf = new HashMap<Integer, Integer>();
		//store finalized tree, remove them from active trees.
		List<PatternTree> tmp = new ArrayList<PatternTree>();
		for(PatternTree tree : activeTrees){
			// Leaves that are finalized in this pass are collected across all trees.
			List<Pattern> newPattern = tree.calculateVerSupport(numberOfEntity, minVerticalSupport);
			finalizedLeaf.addAll(newPattern);
			
			for(Pattern leaf : tree.getActiveLeaf()){
				// Maps node id to pattern id, so counts keyed by node id can be stored by pattern
				// id.
				newGrowableLeaf.put(leaf.getNodeID(), leaf.getID());
			}
			
			if(!tree.isGrowable()){
				tmp.add(tree);
				//if the support of the pattern is large than minimum support, save it. 
				if(tree.getRoot().getVerticalSupport() > minVerticalSupport){
					finalizedTrees.add(tree);
					this.numberOfNodesInFinalizedTree += tree.getNumberOfFixedNodes();
					
				}
			}
			numberOfFixedNodesAll[i++] = tree.getNumberOfFixedNodes();
			numberOfFixedNodes += tree.getNumberOfFixedNodes();
		}
		log.debug("--INFO-TREE-number_of_nodes_in_active_trees:" + numberOfFixedNodes + " " + Arrays.toString(numberOfFixedNodesAll));
		// Trees are removed after the loop so the list is not changed while it is being iterated.
		activeTrees.removeAll(tmp);
		// The depth grows by one for each pass that leaves any tree active.
		if(isGrowable()){
			maxTreeDepth++;
		}
		
		//Update horizontal support using pattern mining result . 
		calHorizontalSupport(patternMatchResult, newGrowableLeaf);
	}
	
	/**
	 * Grow all active trees by one level; trees that cannot grow any more are moved to the finalized trees.
	 * @param nodeIDGen Node id generator
	 * @param singlePatterns One level patterns. 
	 */
	public void growOneLevel(NodeIDGenerator nodeIDGen, List<Pattern> singlePatterns){
		int numberOfCandidateNodes = 0;
		int[] numberOfCandidateNodesAll = new int[activeTrees.size()];
		int i = 0;
		
		//把所有active tree的active点添加到list里，并返回
		List<Collection<Pattern>> allActiveLeaf = getAllActiveLeafNode();
		for(PatternTree tree : activeTrees){
			List<Pattern> newPattern = tree.grow(nodeIDGen, allActiveLeaf, singlePatterns);
			finalizedLeaf.addAll(newPattern);
			if(!tree.isGrowable()){
				finalizedTrees.add(tree);
				this.numberOfNodesInFinalizedTree+=tree.getNumberOfFixedNodes();
			}else{
				// Branches are marked so that only active paths are serialized to the next stage.
				tree.markArctiveBranch();
				numberOfCandidateNodesAll[i++] = tree.getNumberOfCandidateNodes();
				numberOfCandidateNodes += tree.getNumberOfCandidateNodes();
			}
		}
		// 输出finalized trees中的结点数
		log.debug("--INFO-TREE-number_of_nodes_in_finalized_trees:" + numberOfNodesInFinalizedTree);
		// 下面这条是输出，如果这些模式树被认为是active trees那么下一次对source进行pattern discovery的时候会产生多少的模式结点
		log.debug("--INFO-TREE-number_of_candidate_nodes:" + numberOfCandidateNodes+ " " + Arrays.toString(numberOfCandidateNodesAll));
		// This also removes trees finalized in earlier passes; they are no longer active, so
		// nothing else changes.
		activeTrees.removeAll(finalizedTrees);
	}
	
	/**
	 * Stop pattern trees grow, move all active trees to finalized tree.  
	 */
	public void stopTreeGrowth(){
		for (PatternTree tree : activeTrees) {
			finalizedLeaf.addAll(tree.getActiveLeaf());
			numberOfNodesInFinalizedTree += tree.getNumberOfFixedNodes();
		}
		
		finalizedTrees.addAll(activeTrees);
		activeTrees.clear();
		log.debug("--INFO-TREE-number_of_nodes_in_finalized_trees:" + numberOfNodesInFinalizedTree);
	}
	
	/**
	 * Traverse all active tree and all active leaf node.
	 *
	 * @return
	 */
	public List<Collection<Pattern>> getAllActiveLeafNode(){
		List<Collection<Pattern>> allActiveLeaf = new ArrayList<Collection<Pattern>>(activeTrees.size());
		
		for(PatternTree tree : activeTrees){
			allActiveLeaf.add(tree.getActiveLeaf());
		}
		
		return allActiveLeaf;
	}
	
	public boolean isGrowable(){
		return activeTrees.size() > 0;
	}

	public int getMaxTreeDepth() {
		return maxTreeDepth;
	}

	public int getNumberOfNodesInFinalizedTree() {
		return numberOfNodesInFinalizedTree;
	}

	/**
	 * <ul>
	 * <li>Match a pattern for a series. </li>
	 * <li>If a pattern match a series, stop processing this series.</li>
	 * <li>Update internal match status.</li>
	 * </ul>  
	 * @param entityID
	 * @param cache
	 * @param first
	 * @param last
	 */
	public void updateMatchInfo(int entityID, Tuple3Int[] cache, int first, int last){
		// Each tree's state is reset before it is matched against events first through last-1,
		// with last excluded.
		for(PatternTree tree : activeTrees){
			tree.resetMatchStatus();
			int status = -1;
			for(int i = first; i < last; i++){
				Tuple3Int p = cache[i];
				status = tree.updateMatchInfo(p.eventType, p.eventValue, p.timeInterval);
				// A status of -1 ends the scan of this tree.
				if(status == -1){
					break;
				}
			}
			//If one tree match a series, stop processing this series.
			if(status == 0){
				return;
			}
		}
	}
	
	/**
	 * Save pattern matching information,  retrieve internal match status .
	 *
	 * @param entityID The entity id.
	 */
	public void saveMatchInfo(int entityID){
		// An entity with no match in any tree is listed as inactive instead of being given an
		// empty list.
		List<PatternMatchInfo> info = new ArrayList<PatternMatchInfo>();
		for(PatternTree tree : activeTrees){
			PatternMatchInfo m = tree.getMatchInfo();
			if(m != null){
				info.add(m);
			}
			tree.resetMatchStatus();
		}
		if(info.size() > 0){
			patternMatchInfo.put(entityID, info);
		}
		else{
			inactiveEntityID.add(entityID);
		}
	}
	
	/**
	 * Get pattern mining result.
	 * @return Pattern mining result.
	 */
	public PatternMiningResult getMatchInfo() {
		return new PatternMiningResult(patternMatchInfo, inactiveEntityID);
	}
	
	public List<PatternTree> getFinalTrees(){
		return finalizedTrees;
	}
	
	public List<Pattern> getFinalizedLeaf(){
		return finalizedLeaf;
	}

	public HorizontalSupport getHorSupport() {
		return horSupport;
	}

	public List<PatternTree> getActiveTrees() {
		return activeTrees;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Only active trees and the depth are written; finalized trees, support counts and match
		// info stay local.
		ACSerializationUtils.writeObjectList(PatternTree.class, activeTrees, dataOutput);
		dataOutput.writeInt(maxTreeDepth);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		activeTrees = ACSerializationUtils.readObjectArrayList(PatternTree.class, dataInput);
		this.maxTreeDepth = dataInput.readInt();
		return this;
	}

	private void calHorizontalSupport(Map<Integer, List<PatternMatchInfo>> patternMatchInfo, 
			Map<Integer, Integer> newPattern){
		// Nothing is stored when there are no results or no growable leaves. Counts are stored
		// only for node ids that are still active leaves.
		if(patternMatchInfo != null && patternMatchInfo.size() > 0 && newPattern.size() > 0){
			for(int entityID : patternMatchInfo.keySet()){
				for(PatternMatchInfo info : patternMatchInfo.get(entityID)){
					Map<Integer, Integer> matchedCount = info.getMatchedCount();
					for(int patternID : matchedCount.keySet()){
						if(newPattern.containsKey(patternID) ){
							horSupport.add(entityID, newPattern.get(patternID), matchedCount.get(patternID));
						}
					}
				}
			}
		}
	}
}
