/*
 * Holds the per-variable results for one continuous variable, on top of the name and cluster ids
 * from OneVarGroupStats: mean group codes, t statistics, p-values and degrees of freedom, each
 * kept as an array by reference.
 */
package com.qualara.ac.cme.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.settings.Settings;

/**
 * When take one continuous variable condition into account
 * 
 */
public class OneContGroupStats extends OneVarGroupStats {
	private int[] meanGroup;
	private double[] tStatistic;
	private double[] pValue;
	private int[] df;

	public OneContGroupStats(VarList varList, Settings settings) {
	}

	public int[] getMeanGroup() {
		return meanGroup;
	}

	public double[] gettStatistic() {
		return tStatistic;
	}

	public double[] getpValue() {
		return pValue;
	}

	public void setMeanGroup(int[] meanGroup) {
		this.meanGroup = meanGroup;
	}

	public void settStatistic(double[] tStatistic) {
		this.tStatistic = tStatistic;
	}

	public void setpValue(double[] pValue) {
		this.pValue = pValue;
	}

	public int[] getDf() {
		return df;
	}

	public void setDf(int[] df) {
		this.df = df;
	}

}
