/*
 * Holds everything the XML export reads: the setting, the variable list, per-type value rules, the
 * time-interval rule, the pattern forest with its event type filter, and a time range. The
 * transformation method starts from the setting and can be overridden. getAllPatterns and
 * getHorSupport read the forest, so setPatternForest has to be called before them.
 */
package com.qualara.ac.ebtspe.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.algorithm.HorizontalSupport;
import com.qualara.ac.ebtspe.algorithm.Pattern;
import com.qualara.ac.ebtspe.algorithm.PatternForest;
import com.qualara.ac.ebtspe.algorithm.PatternTree;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.ac.ebtspe.setting.TransformMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutputStats
{

	private Setting setting =null;
	private VarList varList =null;
	/**
	 * Maps an encoded event type to its value discretization rule; null until set.
	 */
	private Map<Integer, DiscreteRule> valueDiscreteRules=null;
	private DiscreteRule timeDiscreteRule=null;
	private PatternForest patternForest = null;
	private double minTime = 0;
	private double maxTime = 0;
	private List<Integer> validFailureType = null;
	private TransformMethod transMethod = TransformMethod.NONE;
	
	public OutputStats(Setting setting,VarList varList) {
		this.setting = setting;
		this.varList = varList;
		this.transMethod = setting.getTimeIntervalTransMethod();
	}
	
	public Map<Integer, DiscreteRule> getValueDiscreteRules() {
		return valueDiscreteRules;
	}
	public void setValueDiscreteRules(
			Map<Integer, DiscreteRule> valueDiscreteRules) {
		this.valueDiscreteRules = valueDiscreteRules;
	}

	public TransformMethod getTransMethod() {
		return transMethod;
	}

	public void setTransMethod(TransformMethod transMethod) {
		this.transMethod = transMethod;
	}

	public DiscreteRule getTimeDiscreteRule() {
		return timeDiscreteRule;
	}
	public void setTimeDiscreteRule(DiscreteRule timeDiscreteRule) {
		this.timeDiscreteRule = timeDiscreteRule;
	}
	
	/**
	 * validFailureType decides which patterns getAllPatterns returns. It must not be null, and an
	 * empty list keeps every pattern.
	 */
	public void setPatternForest(PatternForest patternForest,List<Integer> validFailureType) {
		this.patternForest = patternForest;
		this.validFailureType = validFailureType;
	}

	public HorizontalSupport getHorSupport(){
		return patternForest.getHorSupport();
	}
	
	public Setting getSetting() {
		return setting;
	}
	public VarList getVarList() {
		return varList;
	}

	/**
	 * Visits every node of every final tree depth-first and keys the kept patterns by ID; if an ID
	 * repeats, the last pattern visited wins.
	 */
	public Map<Integer,Pattern> getAllPatterns(){
		Map<Integer,Pattern> res = new HashMap<Integer,Pattern>();
		for(PatternTree oneTree:this.patternForest.getFinalTrees()){
			Pattern rootPattern = oneTree.getRoot();
			addAllChildPattern(res,rootPattern);
		}
		
		return res;
	}
	
	private void addAllChildPattern(Map<Integer,Pattern> allPat,Pattern onePat){
		if(needOutput(onePat)){
			allPat.put(onePat.getID(), onePat);
		}
		// Children are visited whether or not their parent passed the filter, so a kept pattern
		// can sit under one that is left out.
		if(onePat.getChild()!=null){
			for(Pattern one:onePat.getChild()){
				addAllChildPattern(allPat,one);
			}
		}
	}
	
	private boolean needOutput(Pattern pattern){
		boolean ret = true;
		// A non-empty list keeps only patterns whose event type is in it; for example, the list
		// [2, 7] drops a pattern of type 3.
		if(validFailureType.size()>0){
			ret = validFailureType.contains(pattern.getEventType());
		}
		return ret;
	}
	
	public double getMinTime() {
		return minTime;
	}
	public void setMinTime(double minTime) {
		this.minTime = minTime;
	}
	public double getMaxTime() {
		return maxTime;
	}
	public void setMaxTime(double maxTime) {
		this.maxTime = maxTime;
	}
	
	
	
}
