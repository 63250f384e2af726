/*
 * Holds one rule set: its selection criteria, its ordered rules, the default score and confidence
 * used when nothing applies, and record and correct counts. RuleSetModel reads only the first
 * criterion when scoring.
 */
package com.qualara.ac.acpmml.model.ruleset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RuleSet implements Serializable {

	/**
	 * Null until addMethod is first called.
	 */
	private List<RuleSelectionMethod> methods;
	/**
	 * Order matters, because first-hit scoring takes the earliest matching rule.
	 */
	private List<ScoreRule> rules = new ArrayList<ScoreRule>();
	private double recordCount;
	private double nbCorrect;
	/**
	 * Written into the result when neither a true rule nor a surrogate rule fires.
	 */
	private String defaultScore;
	private double defaultConfidence;
	
	public List<RuleSelectionMethod>  getMethods() {
		return methods;
	}
	public void addMethod(String criterion) {
		if (methods == null) {
			methods = new ArrayList<RuleSelectionMethod>();
		}
		methods.add(RuleSelectionMethod.fromString(criterion));
	}
	
	public double getRecordCount() {
		return recordCount;
	}
	public void setRecordCount(double recordCount) {
		this.recordCount = recordCount;
	}
	
	public double getNbCorrect() {
		return nbCorrect;
	}
	public void setNbCorrect(double nbCorrect) {
		this.nbCorrect = nbCorrect;
	}
	
	public String getDefaultScore() {
		return defaultScore;
	}
	public void setDefaultScore(String defaultScore) {
		this.defaultScore = defaultScore;
	}
	
	public double getDefaultConfidence() {
		return defaultConfidence;
	}
	public void setDefaultConfidence(double defaultConfidence) {
		this.defaultConfidence = defaultConfidence;
	}
	
	public void addRule(ScoreRule newRule) {
		rules.add(newRule);
	}
	
	public List<ScoreRule> getRules() {
		return rules;
	}
	@Override
	public String toString() {
		return "Ruleset [methods=" + methods + ", rules=" + rules + ", recordCount="
				+ recordCount + ", nbCorrect=" + nbCorrect + ", defaultScore="
				+ defaultScore + ", defaultConfidence=" + defaultConfidence
				+ "]";
	}

}
