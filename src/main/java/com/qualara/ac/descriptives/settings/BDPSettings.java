/*
 * Holds the preprocessing options for feature selection, equal-frequency binning, missing value
 * handling and supervised merging, plus a random seed. Field initializers supply defaults, and
 * parseParameters replaces every field from the supplied Parameters by key. isNeedBDP reports
 * whether any of the four steps is on, and getPercentages4EFBinning turns the bin count into
 * interior cut fractions.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

public class BDPSettings {

	// stores all the settings
	protected String useFeatureSelection = "numOfFields";
	protected double feaSelectionPValue = 0.1;
	protected int feaSelectionThreshold = 500;

	protected boolean isUseSupMerg = true;
	protected double supMergingPValue = 0.1;
	protected int supMergingThreshold = 12;
	protected int supMergingMaxCats = 100;

	protected boolean isUseMisValHandling = true;
	protected double missingValueHandlingThreshold = 0.5;

	protected String imputMethodForCatTarget = "meanMode";

	private int randomSeed = 123456;

	protected boolean isUseEFBinning = true;
	protected int numOfBin4EFBinning = 5;

	/**
	 * Every field is assigned from its key, so the defaults above survive only when this is not
	 * called; each key string must match the parameter name exactly.
	 */
	public void parseParameters(final Parameters parameters) {
		final ParamParser parser = ParamParser.getParser(parameters);

		// feature selection param
		this.useFeatureSelection = parser.getString("useFeatureSelection");
		this.feaSelectionThreshold = parser.getInt("featureSelectionThreshold");
		this.feaSelectionPValue = parser.getDouble("featureSelectionPValue");

		// equal-frequency binning
		this.isUseEFBinning = parser.getBool("useEqualFreqBinning");
		this.numOfBin4EFBinning = parser.getInt("numOfBin4EFBinning");

		// missing value handling
		this.isUseMisValHandling = parser.getBool("useMissingValueHandling");
		this.missingValueHandlingThreshold = parser.getDouble("missingValueHandlingThreshould");
		this.imputMethodForCatTarget = parser.getString("imputMethodForCatTarget");
		this.randomSeed = parser.getInt("randomSeed");

		// supervised merging
		this.isUseSupMerg = parser.getBool("useSupervisedMerging");
		this.supMergingThreshold = parser.getInt("supervisedMergingThreshold");
		this.supMergingPValue = parser.getDouble("supervisedMergingPValue");
		this.supMergingMaxCats = parser.getInt("supervisedMergingMaxCats");
	}

	/**
	 * True when at least one step is enabled; with the defaults all four are, since "numOfFields"
	 * counts as feature selection on.
	 */
	public boolean isNeedBDP() {
		return this.isUseFeaSel() || this.isUseEFBinning() || this.isUseMisValHandling() || this.isUseSupMerg();
	}

	public boolean isUseFeaSel() {
		// The null check comes first so a missing value means off rather than a
		// NullPointerException.
		return this.useFeatureSelection != null && !this.useFeatureSelection.equals("none");
	}

	public String getUseFeatureSelection() {
		return useFeatureSelection;
	}

	public double getFeaSelectionPValue() {
		return feaSelectionPValue;
	}

	public int getFeaSelectionThreshold() {
		return feaSelectionThreshold;
	}

	public boolean isUseSupMerg() {
		return isUseSupMerg;
	}

	public double getSupMergingPValue() {
		return supMergingPValue;
	}

	public int getSupMergingThreshold() {
		return supMergingThreshold;
	}

	public int getSupMergingMaxCats() {
		return supMergingMaxCats;
	}

	public boolean isUseMisValHandling() {
		return isUseMisValHandling;
	}

	public double getMissingValueHandlingThreshold() {
		return missingValueHandlingThreshold;
	}

	public String getImputMethodForCatTarget() {
		return imputMethodForCatTarget;
	}

	public int getRandomSeed() {
		return this.randomSeed;
	}

	public boolean isUseEFBinning() {
		return isUseEFBinning;
	}

	public int getNumOfBin4EFBinning() {
		return this.numOfBin4EFBinning;
	}

	/**
	 * Returns n-1 evenly spaced fractions for n bins, e.g. 5 bins gives 0.2, 0.4, 0.6, 0.8; a bin
	 * count of 1 or less gives an empty list.
	 */
	public List<Double> getPercentages4EFBinning() {
		List<Double> percentages = new ArrayList<Double>();
		for (int i = 1; i < this.numOfBin4EFBinning; i++) {
			// The cast to double matters: integer division would make every fraction 0.
			percentages.add((double) i / this.numOfBin4EFBinning);
		}
		return percentages;
	}
}
