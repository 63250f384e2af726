/*
 * Holds one set of summary statistics for a rule set: a rule count, then minimum, maximum, mean
 * and standard deviation of antecedent support, rule support, confidence and lift, plus the most
 * interesting items and fields. Each value is a public field with a matching getter and setter, so
 * callers can set it either way. Nothing is computed here, and the setters store values as given.
 */
package com.qualara.ac.rulesfiltering.output;

public class MiniStatXMLStatistics {
	/**
	 * The rule count is kept as a double like the other statistics, so a count of 12 reads back as
	 * 12.0.
	 */
	public double numberOfRules;
	/**
	 * These are the antecedent support figures in the order minimum, maximum, mean and standard
	 * deviation. The same four-field pattern repeats below for rule support, confidence and lift.
	 */
	public double minAntecedentSupport;
	public double maxAntecedentSupport;
	public double meanAntecedentSupport;
	public double stdDevAntecedentSupport;
	/**
	 * Rule support uses the same four statistics as antecedent support above.
	 */
	public double minRuleSupport;
	public double maxRuleSupport;
	public double meanRuleSupport;
	public double stdDevRuleSupport;
	/**
	 * Confidence uses the same four statistics.
	 */
	public double minConfidence;
	public double maxConfidence;
	public double meanConfidence;
	public double stdDevConfidence;
	/**
	 * Lift uses the same four statistics.
	 */
	public double minLift;
	public double maxLift;
	public double meanLift;
	public double stdDevLift;
	/**
	 * This is null until a setter or a direct assignment fills it, since the class has no
	 * constructor that creates it.
	 */
	public MostInterestingItems informationForItems;
	/**
	 * This field is capitalized, unlike the others, so code that reads the field directly must use
	 * this exact name. The getter and setter use the usual case.
	 */
	public MostInterestingFields FrequentlyUsedFields;
	
	public double getNumberOfRules() {
		return numberOfRules;
	}
	public void setNumberOfRules(double numberOfRules) {
		this.numberOfRules = numberOfRules;
		
	}
	public double getMinAntecedentSupport() {
		return minAntecedentSupport;
	}
	public void setMinAntecedentSupport(double minAntecedentSupport) {
		this.minAntecedentSupport = minAntecedentSupport;
		
	}
	public double getMaxAntecedentSupport() {
		return maxAntecedentSupport;
	}
	public void setMaxAntecedentSupport(double maxAntecedentSupport) {
		this.maxAntecedentSupport = maxAntecedentSupport;
		
	}
	public double getMeanAntecedentSupport() {
		return meanAntecedentSupport;
	}
	public void setMeanAntecedentSupport(double meanAntecedentSupport) {
		this.meanAntecedentSupport = meanAntecedentSupport;
		
	}
	public double getStdDevAntecedentSupport() {
		return stdDevAntecedentSupport;
	}
	public void setStdDevAntecedentSupport(double stdDevAntecedentSupport) {
		this.stdDevAntecedentSupport = stdDevAntecedentSupport;
		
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
	/**
	 * The stored reference itself is returned, so changes made through it also show in this
	 * object.
	 */
	public MostInterestingItems getInformationForItems() {
		return informationForItems;
	}
	public void setInformationForItems(MostInterestingItems informationForItems) {
		this.informationForItems = informationForItems;
		
	}
	public MostInterestingFields getFrequentlyUsedFields() {
		return FrequentlyUsedFields;
	}
	public void setFrequentlyUsedFields(MostInterestingFields frequentlyUsedFields) {
		// This assigns the capitalized field. The parameter name differs only in case, so no this
		// prefix is needed.
		FrequentlyUsedFields=frequentlyUsedFields;
		
	}

}
