/*
 * Holds the per-variable results for one categorical variable, on top of the variable name and
 * cluster ids inherited from OneVarGroupStats. It keeps one array per result: the mode with its
 * related cluster names, the influential category with its cluster names, chi-square values,
 * adjusted p-values, effect sizes and a low/high code. Setters keep the caller's array reference,
 * and getters hand back that same reference, so later changes to an array show through the getter.
 */
package com.qualara.ac.cme.output;

/**
 * When take one cat variable condition into account
 * 
 */
public class OneCatGroupStats extends OneVarGroupStats {
	private String[] modeRelatedclusterName;
	private int[] mode;
	private String[] influentialclusterName;
	private int[] influentialCategory;
	private double[] chiSquare;
	private double[] adjPValue;
	private double[] effectSize;
	private int[] lowOrHigh; // 0-low, 1-high, 2-neither

	public String[] getModeRelatedclusterName() {
		return modeRelatedclusterName;
	}

	/**
	 * Reads the field named mode; the property is exposed as ModeIndex, so setModeIndex is its
	 * matching setter.
	 */
	public int[] getModeIndex() {
		return mode;
	}

	public String[] getInfluentialclusterName() {
		return influentialclusterName;
	}

	public int[] getInfluentialCategory() {
		return influentialCategory;
	}

	public double[] getChiSquare() {
		return chiSquare;
	}

	public double[] getAdjPValue() {
		return adjPValue;
	}

	public double[] getEffectSize() {
		return effectSize;
	}

	public int[] getLowOrHigh() {
		return lowOrHigh;
	}

	public void setModeRelatedclusterName(String[] modeRelatedclusterName) {
		this.modeRelatedclusterName = modeRelatedclusterName;
	}

	public void setModeIndex(int[] mode) {
		this.mode = mode;
	}

	public void setInfluentialclusterName(String[] influentialclusterName) {
		this.influentialclusterName = influentialclusterName;
	}

	public void setInfluentialCategory(int[] influentialCategory) {
		this.influentialCategory = influentialCategory;
	}

	public void setChiSquare(double[] chiSquare) {
		this.chiSquare = chiSquare;
	}

	public void setAdjPValue(double[] adjPValue) {
		this.adjPValue = adjPValue;
	}

	public void setEffectSize(double[] effectSize) {
		this.effectSize = effectSize;
	}

	public void setLowOrHigh(int[] lowOrHigh) {
		this.lowOrHigh = lowOrHigh;
	}
}
