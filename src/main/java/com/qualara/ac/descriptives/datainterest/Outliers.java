/*
 * Holds the outlier results of a pair of continuous fields. These are three arrays of studentized
 * residuals and the unusual insights that go with each array, plus the base interest. Every field
 * starts null and is set only through the package-private setters. The setters store the array or
 * list given, and the getters return that same object, so changes made by a caller show in this
 * instance. equals and hashCode cover all seven fields, while toString prints only the interest
 * and the three arrays.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acmath.output.DataInterestInsights;

import java.util.Arrays;
import java.util.List;

/**
 * The outliers of the scatter plot of two continuous fields: the studentized residuals of each
 * point regressed one way (SRES1) and the other (SRES2), the larger absolute one of each point,
 * the unusual insight of each, and the interest of the largest.
 */
public class Outliers {

	BaseInterest baseInterest = null;

	/**
	 * Residuals of each point with the first field regressed on the second.
	 */
	double[] outliersSRES1 = null;

	/**
	 * Residuals of each point regressed the other way.
	 */
	double[] outliersSRES2 = null;

	/**
	 * For each point, the residual of larger absolute size from the two arrays above.
	 */
	double[] outliersMaxSRES = null;

	List<DataInterestInsights.UnusualInsight> outliersSRES1Insights = null;

	List<DataInterestInsights.UnusualInsight> outliersSRES2Insights = null;

	List<DataInterestInsights.UnusualInsight> outliersMaxSRESInsights = null;

	Outliers() {
	}

	public BaseInterest getBaseInterest() {
		return baseInterest;
	}

	void setBaseInterest(BaseInterest baseInterest) {
		this.baseInterest = baseInterest;
	}

	public double[] getOutliersSRES1() {
		return outliersSRES1;
	}

	void setOutliersSRES1(double[] outliersSRES1) {
		this.outliersSRES1 = outliersSRES1;
	}

	public double[] getOutliersSRES2() {
		return outliersSRES2;
	}

	void setOutliersSRES2(double[] outliersSRES2) {
		this.outliersSRES2 = outliersSRES2;
	}

	public double[] getOutliersMaxSRES() {
		return outliersMaxSRES;
	}

	void setOutliersMaxSRES(double[] outliersMaxSRES) {
		this.outliersMaxSRES = outliersMaxSRES;
	}

	public List<DataInterestInsights.UnusualInsight> getOutliersSRES1Insights() {
		return outliersSRES1Insights;
	}

	void setOutliersSRES1Insights(List<DataInterestInsights.UnusualInsight> insights) {
		this.outliersSRES1Insights = insights;
	}

	public List<DataInterestInsights.UnusualInsight> getOutliersSRES2Insights() {
		return outliersSRES2Insights;
	}

	void setOutliersSRES2Insights(List<DataInterestInsights.UnusualInsight> insights) {
		this.outliersSRES2Insights = insights;
	}

	public List<DataInterestInsights.UnusualInsight> getOutliersMaxSRESInsights() {
		return outliersMaxSRESInsights;
	}

	void setOutliersMaxSRESInsights(List<DataInterestInsights.UnusualInsight> insights) {
		this.outliersMaxSRESInsights = insights;
	}

	@Override
	public String toString() {
		return "Outliers [baseInterest=" + baseInterest + ", outliersSRES1=" + Arrays.toString(outliersSRES1)
				+ ", outliersSRES2=" + Arrays.toString(outliersSRES2) + ", outliersMaxSRES="
				+ Arrays.toString(outliersMaxSRES) + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((baseInterest == null) ? 0 : baseInterest.hashCode());
		// Arrays.hashCode gives 0 for a null array and hashes by contents otherwise, so two
		// separate arrays with equal values give the same hash.
		result = prime * result + Arrays.hashCode(outliersSRES1);
		result = prime * result + Arrays.hashCode(outliersSRES2);
		result = prime * result + Arrays.hashCode(outliersMaxSRES);
		result = prime * result + ((outliersSRES1Insights == null) ? 0 : outliersSRES1Insights.hashCode());
		result = prime * result + ((outliersSRES2Insights == null) ? 0 : outliersSRES2Insights.hashCode());
		result = prime * result + ((outliersMaxSRESInsights == null) ? 0 : outliersMaxSRESInsights.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Outliers other = (Outliers) obj;
		if (baseInterest == null) {
			if (other.baseInterest != null)
				return false;
		} else if (!baseInterest.equals(other.baseInterest))
			return false;
		// Arrays.equals compares contents and treats two null arrays as equal; the insight lists
		// are compared with the list's equals, with null matching only null.
		return Arrays.equals(outliersSRES1, other.outliersSRES1) && Arrays.equals(outliersSRES2, other.outliersSRES2)
				&& Arrays.equals(outliersMaxSRES, other.outliersMaxSRES)
				&& (outliersSRES1Insights == null ? other.outliersSRES1Insights == null
						: outliersSRES1Insights.equals(other.outliersSRES1Insights))
				&& (outliersSRES2Insights == null ? other.outliersSRES2Insights == null
						: outliersSRES2Insights.equals(other.outliersSRES2Insights))
				&& (outliersMaxSRESInsights == null ? other.outliersMaxSRESInsights == null
						: outliersMaxSRESInsights.equals(other.outliersMaxSRESInsights));
	}
}
