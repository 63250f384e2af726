package com.qualara.ac.tcm.summary.parameter;

/**
 * Holds parsed summary options; ParametersParser fills it before use.
 */
public class SummarySetting {

	/**
	 * Fitting Statistics Type for Model summary
	 */
	private String fitStatType = null;

	/**
	 * Select Top Fitting of models
	 */
	private String topType = null;

	/**
	 * Value of Top type
	 */
	private double topValue = 0d;

	/**
	 * minimum models selected for map Mr
	 */
	private int minMapSelectModels = 200;

	public String getFitStatType() {
		return fitStatType;
	}

	/**
	 * 
	 * Constructor Setting
	 */
	public SummarySetting() {

	}

	public void setFitStatType(String fitStatType) {
		this.fitStatType = fitStatType;
	}

	public String getTopType() {
		return topType;
	}

	public void setTopType(String topType) {
		this.topType = topType;
	}

	public double getTopValue() {
		return topValue;
	}

	public void setTopValue(double topValue) {
		this.topValue = topValue;
	}

	public int getMinMapSelectModels() {
		return this.minMapSelectModels;
	}

	public void setMinMapSelectModels(int minMapSelectModels) {
		this.minMapSelectModels = minMapSelectModels;
	}

	/**
	 * threshold for starting mr Job;
	 */
	private int threshold4MR = 200;

	public int getThreshold4MR() {
		return threshold4MR;
	}

	public void setThreshold4MR(int threshold4MR) {
		this.threshold4MR = threshold4MR;
	}
}
