/*
 * Stores a summary of a rule set for output: the rule count, the minimum, maximum, mean and
 * standard deviation of rule support, antecedent support, confidence, lift and deployability, and
 * two maps of counts keyed by item id and by variable id. Nothing is computed here; every value
 * arrives through a setter, and the getters hand back exactly what was stored. The numeric fields
 * start at zero while the constructor creates both maps empty, so a fresh instance reads as zeros
 * and empty maps rather than nulls.
 */
package com.qualara.ac.association.output;

import com.qualara.ac.acbase.tuple.IIPair;

import java.util.HashMap;

/**
 * Collect and store min, max, mean and standard deviation rule stats for output().
 */
public class RuleStats {

	/**
	 * Set on its own; nothing here derives it from the map sizes or keeps it in step with them.
	 */
	private int nRules = 0;
	
	/* comparative criterions / interest criteria: */
	private double minRuleSupport = 0.0;        /* rule support */
	private double maxRuleSupport = 0.0;
	
	/**
	 * Mean and standard deviation complete the min and max above; each of the five criteria uses
	 * this same four-value layout.
	 */
	private double meanRuleSupport = 0.0;
	private double stdDevRuleSupport = 0.0;
	
	private double minAntSupport = 0.0;         /* antecedent support */
	private double maxAntSupport = 0.0;  
	private double meanAntSupport = 0.0;
	private double stdDevAntSupport = 0.0;  
	
	private double minConfidence = 0.0;         
	private double maxConfidence = 0.0;
	private double meanConfidence = 0.0;
	private double stdDevConfidence = 0.0; 
	
	private double minLift = 0.0;
	private double maxLift = 0.0;
	private double meanLift = 0.0;
	private double stdDevLift = 0.0;
	
	/**
	 * Deployability spells out its min and max in full but names its mean and standard deviation
	 * with Depl, so search for both spellings when changing it.
	 */
	private double minDeployability = 0.0;
	private double maxDeployability = 0.0;
	
	private double meanDepl = 0.0;
	private double stdDevDepl = 0.0;
	
	/**
	 * Created in the constructor, so it stays non-null unless setItemCountsInRules is given null.
	 */
	private HashMap<Integer, IIPair> itemCountsInRules = null;    /* itemId => counts in rules */
	
	/* varId => counts in rules */	
	private HashMap<Integer, IIPair> varCountsInRules = null;
	
	
	/**
	 * Allocates both count maps so callers can add entries straight away without a null check; all
	 * numeric statistics keep their zero defaults.
	 */
	public RuleStats()	{
		itemCountsInRules = new HashMap<Integer, IIPair>();
		varCountsInRules = new HashMap<Integer, IIPair>();
	}
	
	
	public int getNRules() {
		return nRules;
	}

	public void setNRules(int nRules) {
		this.nRules = nRules;
	}

	public double getMinRuleSupport() {
		return minRuleSupport;
	}

	public void setMinRuleSupport(double minRuleSupport) {
		this.minRuleSupport = minRuleSupport;
	}

	public double getMaxRuleSupport() {
		return maxRuleSupport;
	}

	public void setMaxRuleSupport(double maxRuleSupport) {
		this.maxRuleSupport = maxRuleSupport;
	}

	public double getMinAntSupport() {
		return minAntSupport;
	}

	public void setMinAntSupport(double minAntSupport) {
		this.minAntSupport = minAntSupport;
	}

	public double getMaxAntSupport() {
		return maxAntSupport;
	}

	public void setMaxAntSupport(double maxAntSupport) {
		this.maxAntSupport = maxAntSupport;
	}

	public double getMinConfidence() {
		return minConfidence;
	}

	public void setMinConfidence(double minConfidence) {
		this.minConfidence = minConfidence;
	}

	public double getMaxConfidence() {
		return maxConfidence;
	}

	public void setMaxConfidence(double maxConfidence) {
		this.maxConfidence = maxConfidence;
	}

	public double getMinLift() {
		return minLift;
	}

	public void setMinLift(double minLift) {
		this.minLift = minLift;
	}

	public double getMaxLift() {
		return maxLift;
	}

	public void setMaxLift(double maxLift) {
		this.maxLift = maxLift;
	}

	public double getMinDeployability() {
		return minDeployability;
	}

	public void setMinDeployability(double minDeployability) {
		this.minDeployability = minDeployability;
	}

	public double getMaxDeployability() {
		return maxDeployability;
	}

	public void setMaxDeployability(double maxDeployability) {
		this.maxDeployability = maxDeployability;
	}	
	
	public double getMeanRuleSupport() {
		return meanRuleSupport;
	}


	public void setMeanRuleSupport(double meanRuleSupport) {
		this.meanRuleSupport = meanRuleSupport;
	}


	public double getStdDevRuleSupport() {
		return stdDevRuleSupport;
	}


	public void setStdDevRuleSupport(double stdDevRuleSupport) {
		this.stdDevRuleSupport = stdDevRuleSupport;
	}


	public double getMeanAntSupport() {
		return meanAntSupport;
	}


	public void setMeanAntSupport(double meanAntSupport) {
		this.meanAntSupport = meanAntSupport;
	}


	public double getStdDevAntSupport() {
		return stdDevAntSupport;
	}


	public void setStdDevAntSupport(double stdDevAntSupport) {
		this.stdDevAntSupport = stdDevAntSupport;
	}


	public double getMeanConfidence() {
		return meanConfidence;
	}


	public void setMeanConfidence(double meanConfidence) {
		this.meanConfidence = meanConfidence;
	}


	public double getStdDevConfidence() {
		return stdDevConfidence;
	}


	public void setStdDevConfidence(double stdDevConfidence) {
		this.stdDevConfidence = stdDevConfidence;
	}


	public double getMeanLift() {
		return meanLift;
	}


	public void setMeanLift(double meanLift) {
		this.meanLift = meanLift;
	}


	public double getStdDevLift() {
		return stdDevLift;
	}


	public void setStdDevLift(double stdDevLift) {
		this.stdDevLift = stdDevLift;
	}


	public double getMeanDepl() {
		return meanDepl;
	}


	public void setMeanDepl(double meanDepl) {
		this.meanDepl = meanDepl;
	}


	public double getStdDevDepl() {
		return stdDevDepl;
	}


	public void setStdDevDepl(double stdDevDepl) {
		this.stdDevDepl = stdDevDepl;
	}


	/**
	 * Returns the live map, so entries put through the returned reference go straight into this
	 * object's counts.
	 */
	public HashMap<Integer, IIPair> getItemCountsInRules() {
		return itemCountsInRules;
	}


	/**
	 * Replaces the map the constructor created with the caller's own instance; existing entries
	 * are dropped, not merged.
	 */
	public void setItemCountsInRules(HashMap<Integer, IIPair> itemCountsInRules) {
		this.itemCountsInRules = itemCountsInRules;
	}


	public HashMap<Integer, IIPair> getVarCountsInRules() {
		return varCountsInRules;
	}


	public void setVarCountsInRules(HashMap<Integer, IIPair> varCountsInRules) {
		this.varCountsInRules = varCountsInRules;
	}


	
	/**
	 * Reports the rule count and each minimum and maximum on one line ending in a newline; the
	 * means, standard deviations and both maps are not included.
	 */
	@Override
	public String toString()	{
		String result = "RuleStats:\n N rules = " + this.nRules 
						+ ", min rule support = " + this.minRuleSupport 
						+ ", max rule support = " + this.maxRuleSupport
						
						+ ", min antecedent support = " + this.minAntSupport
						+ ", max antecedent support = " + this.maxAntSupport
						
						+ ", min confidence = " + this.minConfidence
						+ ", max confidence = " + this.maxConfidence
						
						+ ", min lift = " + this.minLift
						+ ", max lift = " + this.maxLift
						
						+ ", min deployability = " + this.minDeployability
						+ ", max deployability = " + this.maxDeployability
						+ "\n";
		
		return result;
	}
	
	
	
}
