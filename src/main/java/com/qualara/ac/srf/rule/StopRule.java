package com.qualara.ac.srf.rule;

import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.srf.utils.SRFUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides when tree growth stops, per split and per tree; the accuracy fields carry state across
 * acceptStop(settings, accList) calls.
 */
public class StopRule {

	private double bestAcc = 0;
	private int count = 0;
	private int bestPos = 0;
	private Double acc = null;
	private int treeIndex = 0;
	/**
	 * the method to check a split rule is satisfying the stop rule or not.
	 * @param node the node to check
	 * @param splitRule the SplitRule to check.
	 * @param settings the RFSettings
	 * @return true: if the given split is satisfying the stop rule
	 * 			false:otherwise
	 */
	public boolean acceptStop(RFTreeNode node, SplitRule splitRule, SRFSettings settings){
	
		// At the root with no split, growth stops only when the last grown level is empty.
		if(node.getParent() == null && splitRule == null){
			List<RFTreeNode> nodes = SRFUtility.getLastGrowLevel(node);
			if(nodes.size() > 0){
				return false;
			}else{
				return true;
			}
		}
		if(splitRule==null)
			return true;

		//check if the maximum tree depth is satisfied
		int maxTreeDepth = settings.getMaxTreeDepth(); //current maximum tree depth specified in the settings

		//get current tree depth
		int treeDepth = getTreeDepth(node);
		if(treeDepth>=maxTreeDepth){
			return true;
		}

		//check if the maximum nodes number is satisfied
		int n = settings.getMaxNodesNumber();
		int nodesSize = getTreeNodes(node.getRoot());
		// With an even node limit the count is raised by one, so a limit of 10 stops at 9 nodes,
		// leaving room for whole splits that add two nodes each.
		if(n%2==0) nodesSize = nodesSize+1;
		if(nodesSize>=settings.getMaxNodesNumber())
			return true;

		if(splitRule!=null){
			//check if there is split
			if(splitRule.getBestSplittingCriterion()<0.0)
				return true;
			
			if (splitRule.isTargetIdentical())
				return true;
			//check if the case of the child node is satisfied
	    	long leftCaseCount = splitRule.getLeftCaseCount();
	    	long rightCaseCount = splitRule.getRightCaseCount();
	    	long totalChildCaseCount = leftCaseCount+rightCaseCount;
	    	//if either side of node is empty, stop growing
	    	if (leftCaseCount == 0 || rightCaseCount == 0)
	    		return true;
	    	
	    	//check if the node size is satisfying
	    	if(settings.isChildNodePercentage()){
	    		double percentage = settings.getPercentageOfChildNode();
	    		// The minimum is a percentage of the root's case count, truncated; e.g. 1000 cases
	    		// at 0.5% gives 5, and 0.05% would give 0, raised to 1.
	    		long parentNodeSize = (long)(node.getRoot().getCaseCount()*percentage/100.0);
				if(parentNodeSize==0){
					parentNodeSize = 1;
				}
				if(totalChildCaseCount<parentNodeSize)
					return true;
	    		
			}else{
				int childNodeSize = settings.getMinChildNodeSize();
				if(totalChildCaseCount<childNodeSize){
					return true;
				}			
			}
		}
		return false;
	}

	public boolean acceptStop(SRFSettings settings, ArrayList<Double> accList){
		double deta = settings.getAccuracyLimit();
		int trials = settings.getAccuracyTrails();
		// The first call seeds the baseline and best accuracy from the first entry; an empty list
		// then throws.
		if(acc == null){
			count = 0;
			bestPos = 0;
			acc = accList.get(0);
			bestAcc = accList.get(0);
		}
		// Each window of "trials" entries must improve the baseline by more than the relative
		// limit deta, or stopping is accepted at that index.
		for (int i = 0; i < accList.size(); i++) {
			count++;
			if(accList.get(i) > bestAcc){
				bestAcc = accList.get(i);
				bestPos = count;
			}
			if(count == trials){
				// Relative gain; e.g. acc 0.80, best 0.84 gives 0.05. A zero baseline divides by
				// zero.
				if((bestAcc-acc)/acc>deta){
					acc = bestAcc;
					// The window restarts from the position of the best value, so entries after it
					// still count toward the next window.
					count = count - bestPos;
				}else{
					// Index within the current list, not across calls.
					treeIndex = i;
					return true;
				}
			}
		}
		return false;
	}
	
	public int getAccTreeIndex(){
		return treeIndex;
	}
	
	/**
	 * Counts every node in the subtree, so cost grows with tree size on each check.
	 */
	private int getTreeNodes(RFTreeNode node){
		if(node==null){
			return 0;
		}
		return 1+getTreeNodes(node.getLeftChild())+getTreeNodes(node.getRightChild());
	}
	
	
	/**
	 * get the depth of the given node, counted as the number of steps up to the root
	 * 
	 * @param node the node to measure
	 * @return the depth of the node
	 */
	private int getTreeDepth(RFTreeNode node){
		int deph=0;
		if(node!=null){			
			RFTreeNode currentNode = node;
			while(currentNode.getParent()!=null){
				currentNode = currentNode.getParent();			
				deph++;
			}
		}
		return deph;
	}
}
