/*
 * Holds the results of one scoring pass, keyed by target or field name: predicted value,
 * confidence, category probabilities, standard error and propensity, plus a single cumulative
 * hazard. Each setter overwrites any earlier entry for the same name.
 */
package com.qualara.ac.acpmml.common;

import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.Map;

public class BasicScoreResult {
	// values
	private Map<String, DataVal> predictedValue = new HashMap<String, DataVal>();
	/**
	 * Confidence per target; a target that was never set reads back as the missing value.
	 */
	private Map<String, Double> confidence = new HashMap<String, Double>();
	private Map<String, double[]> probability = new HashMap<String, double[]>();
	// standard error for regression model
	private Map<String, Double> standardError = new HashMap<String, Double>();
	// propensity
	private Map<String, Double> propensity = new HashMap<String, Double>();
	
	/**
	 * Stays the missing value until setCumHazard is called.
	 */
	private double cumHazard = MissingValue.getMissing();
	
	public BasicScoreResult() {
	}
	
	public void setStandardError(String name, double stdErr) {
		standardError.put(name, stdErr);
	}
	
	/**
	 * Unlike the confidence getter, this does not map an unset name to missing, so the name must
	 * have been set first.
	 */
	public double getStandardError(String name) {
		return standardError.get(name);
	}
	
	public void setPropensity(String name, double stdErr) {
		propensity.put(name, stdErr);
	}
	
	public double getPropensity(String name) {
		return propensity.get(name);
	}
	
	public void setPredictedValueOfTarget(String targetName, DataVal dv) {
		predictedValue.put(targetName, dv);
	}

	public DataVal getPredictedValueOfTarget(String targetName) {
		return predictedValue.get(targetName);
	}

	public void setPredictedConfidenceOfTarget(String targetName, double conf) {
		confidence.put(targetName, conf);
	}

	public double getPredictedConfidenceOfTarget(String targetName) {
		Double conf = confidence.get(targetName);
		if(null == conf){
			return MissingValue.getMissing();
		}else{
			return conf.doubleValue();
		}
	}
	
	/**
	 * The array is stored as given, so later changes the caller makes to it show through the
	 * getter.
	 */
	public void setCategoryProbabilityOfTarget(String targetName, double[] probability) {
		this.probability.put(targetName, probability);
	}
	
	public double[] getCategoryProbabilityOfTarget(String targetName) {
		return this.probability.get(targetName);
	}

	public double getCumHazard() {
		return cumHazard;
	}

	public void setCumHazard(double cumHazard) {
		this.cumHazard = cumHazard;
	}
	
	
}
