/*
 * Carries one categorical variable's profile results: its name plus arrays of influential cluster
 * names and categories, chi-square values, adjusted p-values, effect sizes and low/high codes. It
 * has the same result arrays as OneCatGroupStats minus the mode fields, but stands alone rather
 * than extending OneVarGroupStats, so it has no cluster-id array.
 */
package com.qualara.ac.cme.output;

public class OneCatProfileStats {
	private String varName;
	private String[] influentialclusterName;
	private int[] influentialCategory;
	private double[] chiSquare;
	private double[] adjPValue;
	private double[] effectSize;
	private int[] lowOrHigh; // 0-low, 1-high, 2-neither

	public String getVarName() {
		return varName;
	}

	public void setVarName(String varName) {
		this.varName = varName;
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

	/**
	 * Like every setter here, stores the array reference itself without copying it.
	 */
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
