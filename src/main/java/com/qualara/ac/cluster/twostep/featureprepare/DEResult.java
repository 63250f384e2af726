/*
 * Holds the per-variable statistics that DEStatXMLHandle reads from a StatXML document and
 * FeatureFiltering compares against TwoStepSettings thresholds; an instance is keyed by a variable
 * index and filled in through its setters as the parser meets matching elements.
 */
package com.qualara.ac.cluster.twostep.featureprepare;

import com.qualara.ac.acmetadata.VariableRole;

/**
 * The diagnostic exploratory results including
 * feature missing values ratio, continuous extreme, categorical
 * imbalance, categorical high frequency, coefficient of variation,
 * the data role of the feature and one-category large percentage
 *
 */
public class DEResult {
	
	/**
	 * Index into the VarList; results are matched to variables by this value alone.
	 */
	private int var = -1;
	private double featureMisPercent = 0.0;
	private double extImbalValue = 0.0;
	/**
	 * Starts at 0.0 and only grows, because the parser stores a category percentage only when it
	 * exceeds this value.
	 */
	private double maxCategoryPercent = 0.0;
	private double extFreqValue = 0.0;
	/**
	 * Defaults to 1.0, so a field without a parsed coefficient keeps 1.0 in the absolute-value
	 * check in FeatureFiltering.
	 */
	private double coefVariation = 1.0;
	/**
	 * Defaults to Input, a role that none of the role-based removal rules in FeatureFiltering
	 * match.
	 */
	private VariableRole	role = VariableRole.Input;
	
	public DEResult(int var, double feaMissingPercent, double extImbal,
			double extFreq, double coefVariation) {
		this.var = var;
		this.featureMisPercent = feaMissingPercent;
		this.extImbalValue = extImbal;
		this.extFreqValue = extFreq;
		this.coefVariation = coefVariation;
	}
	
	public DEResult(int var){
		this.var = var;
	}
	
	public int getVar() {
		return var;
	}
	
	public double getFeatureMisPercent() {
		return featureMisPercent;
	}

	public double getExtImbalValue() {
		return extImbalValue;
	}

	public double getExtFreqValue() {
		return extFreqValue;
	}

	public double getCoefVariation() {
		return coefVariation;
	}

	public void setFeatureMisPercent(double featureMisPercent) {
		this.featureMisPercent = featureMisPercent;
	}

	public void setExtImbalValue(double extImbalValue) {
		this.extImbalValue = extImbalValue;
	}

	public void setExtFreqValue(double extFreqValue) {
		this.extFreqValue = extFreqValue;
	}

	public double getMaxCategoryPercent() {
		return maxCategoryPercent;
	}

	public void setMaxCategoryPercent(double maxCategoryPercent) {
		this.maxCategoryPercent = maxCategoryPercent;
	}
	
	public void setCoefVariation(double coefVariation) {
		this.coefVariation = coefVariation;
	}

	/**
	 * @return the data role of the feature
	 */
	public VariableRole getRole() {
		return role;
	}

	public void setRole(VariableRole role) {
		this.role = role;
	}
  
}
