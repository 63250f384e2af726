/*
 * Writes the mining state to the log4j trace log and does nothing unless trace is enabled. log
 * prints a forest's final trees and then its active trees. logFinalResult prints the time-interval
 * and event-value discrete rules from JobShareData, then the forest's node count, maximum depth,
 * final trees and horizontal support. Both hand their tree lists to exportTrees, which prints one
 * header line per tree and then walks the tree through exportTree.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.ebtspe.base.JobShareData;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class EBTSLogger {
	private static final Logger log = Logger.getLogger(EBTSLogger.class);
	
	/**
	 * Final trees are printed before active trees, so a reader can tell the two groups apart by
	 * the separator lines.
	 */
	public static void log(PatternForest forest){
		if(log.isTraceEnabled()){
			log.trace("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			
			log.trace("-final trees-------------------------------------------------");
			List<PatternTree> trees = forest.getFinalTrees();
			exportTrees(trees);
	
			log.trace("-active trees-------------------------------------------------");
			trees = forest.getActiveTrees();
			exportTrees(trees);		
		}
		log.trace(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
	}

	public static void logFinalResult(JobShareData jobShareData, PatternMining patternMining){
		if(log.isTraceEnabled()){
			log.trace("##################################################");
			
			log.trace("--------------------------------------------------");
			DiscreteRule tr = jobShareData.getTimeIntervlDiscreteRule();
			log.trace("time interval rule: transformation=" + jobShareData.getTimeIntervalTransMethod());
			log.trace("--" + tr);
			
			log.trace("event value rule:");
			Map<Integer, DiscreteRule> vr = jobShareData.getEventValueDiscreteRules();
			// Only the map's values are printed, so the integer keys of the event-value rules do
			// not appear in the output.
			for(DiscreteRule r : vr.values()){
				log.trace("--" + r);
			}
			
			log.trace("--------------------------------------------------");
			PatternForest forest = patternMining.getPatternForest();
			log.trace("numberOfNodes=" + forest.getNumberOfNodesInFinalizedTree());
			log.trace("maxTreeDepth=" + forest.getMaxTreeDepth());
			List<PatternTree> trees = forest.getFinalTrees();
			exportTrees(trees);
			
			log.trace("==================================================");
			HorizontalSupport horSupport = forest.getHorSupport();
			// The HorizontalSupport object is rendered through its toString, which prints one line
			// per entity in ascending id order, with each pattern id and its count.
			log.trace(horSupport);
			
			log.trace("===========================#######################");
		}
		log.trace(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
	}

	private static void exportTrees(List<PatternTree> trees) {
		// A null list is skipped without output; getActiveTrees returns null on a forest built by
		// the no-argument constructor that has not been read.
		if(trees != null){
			for(PatternTree tree : trees){
				log.trace("tree[id=" + tree.getTreeId() + ", depth=" + tree.getDepth() + ", numberOfNodes=" + tree.getNumberOfFixedNodes() + "]");
				exportTree(tree.getRoot());
			}
		}
	}
	
	/**
	 * Prints in pre-order, so a node always comes before its children, and the recursion is as
	 * deep as the tree.
	 */
	private static void exportTree(Pattern node){
		log.trace("--" + node.toString());
		if(node.hasChild()){
			for(Pattern childNode : node.getChild()){
				exportTree(childNode);
			}
		}
	}

}
