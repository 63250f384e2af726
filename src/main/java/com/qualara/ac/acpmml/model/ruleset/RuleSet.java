/*
 * Holds a rule set's settings: selection methods parsed from strings, top-level rules in insertion
 * order, and count, default-score and confidence values supplied through setters.
 */
package com.qualara.ac.acpmml.model.ruleset;

import java.util.ArrayList;
import java.util.List;

public class RuleSet {
	/**
	 * Null until addMethod is first called, so getMethods returns null when no method was added.
	 */
	private List<RuleSelectionMethod> methods;
	/**
	 * Created eagerly, so getRules is never null here, unlike CompoundRule's lazily created list.
	 */
	private List<ScoreRule> rules = new ArrayList<ScoreRule>();
	private double recordCount;
	private double nbCorrect;
	private String defaultScore;
	private double defaultConfidence;
	public List<RuleSelectionMethod> getMethods() {
		return methods;
	}
	public void addMethod(String criterion) {
		if (methods == null)
			methods = new ArrayList<RuleSelectionMethod>();
		// Unrecognised names are stored as Unknown rather than rejected, so every call adds one
		// entry.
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
		// Returns the internal list itself, so changes made by a caller alter this rule set.
		return this.rules;
	}	
	
	@Override
	public String toString() {
		return "Ruleset [methods=" + methods + ", rules=" + rules
				+ ", recordCount=" + recordCount + ", nbCorrect=" + nbCorrect
				+ ", defaultScore=" + defaultScore + ", defaultConfidence="
				+ defaultConfidence + "]";
	}
	
}
