/*
 * Groups the results for unusual categories: one overall score, a strength for each unusual
 * category, and two lists of insights for those categories. The constructor and setters are
 * package-private, so only code in this package can build and fill an instance, while the getters
 * are public. Setters and getters pass the array and lists by reference without copying, so
 * changing them from outside changes this object's equals and hashCode.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acmath.output.DataInterestInsights;

import java.util.Arrays;
import java.util.List;

/**
 * Unusual categories of the independent variable in the effect size task using means or variances
 */
public class UnusualCategories {

	/** 
	 * Outlier measure strength interesting score 
	 */
	BaseInterest baseInterest = null;

	/**
	 * The outlier strength of each unusual category 
	 */
	double[] outliersStrengths = null;
	
	/** 
	 * Insight information of each outlier category 
	 */
	List<DataInterestInsights.Insight> outlierInsights = null;
	/** 
	 * Unusual insight information of each outlier category 
	 */
	List<DataInterestInsights.UnusualInsight> outlierUnusualInsights = null;
	
	/**
	 * Leaves every field null until the setters run.
	 */
	UnusualCategories(){}
		
	public BaseInterest getBaseInterest() {
		return baseInterest;
	}
	void setBaseInterest(BaseInterest baseInterest) {
		this.baseInterest = baseInterest;
	}
	/**
	 * Returns the stored array itself, so writing into it changes this object.
	 */
	public double[] getOutliersStrengths() {
		return outliersStrengths;
	}
	void setOutliersStrengths(double[] outliersStrengths) {
		this.outliersStrengths = outliersStrengths;
	}
	public List<DataInterestInsights.Insight> getOutlierInsights() {
		return outlierInsights;
	}
	void setOutlierInsights(List<DataInterestInsights.Insight> insights) {
		this.outlierInsights = insights;
	}
	public List<DataInterestInsights.UnusualInsight> getOutlierUnusualInsights() {
		return outlierUnusualInsights;
	}
	void setOutlierUnusualInsights(List<DataInterestInsights.UnusualInsight> utableInsights) {
		this.outlierUnusualInsights = utableInsights;
	}
	
	@Override
	public String toString() {
		// Arrays.toString prints the strengths element by element, or null for a null array.
		return "UnusualCategories [baseInterest=" + baseInterest + ", outliersStrengths=" + Arrays.toString(outliersStrengths)
				+ ", outlierInsights=" + outlierInsights + ", outlierUnusualInsights=" + outlierUnusualInsights + "]";
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((baseInterest == null) ? 0 : baseInterest.hashCode());
		result = prime * result + ((outlierInsights == null) ? 0 : outlierInsights.hashCode());
		result = prime * result + ((outlierUnusualInsights == null) ? 0 : outlierUnusualInsights.hashCode());
		// Arrays.hashCode hashes the contents, so arrays with equal elements give the same hash,
		// and a null array gives 0.
		result = prime * result + Arrays.hashCode(outliersStrengths);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UnusualCategories other = (UnusualCategories) obj;
		if(baseInterest == null){
			if(other.baseInterest != null)
				return false;
		}else if(!baseInterest.equals(other.baseInterest))
			return false;
		// List equality needs the same elements in the same order.
		if(outlierInsights == null){
			if(other.outlierInsights != null)
				return false;
		}else if(!outlierInsights.equals(other.outlierInsights))
			return false;
				
		if (outlierUnusualInsights == null) {
			if (other.outlierUnusualInsights != null)
				return false;
		} else if (!outlierUnusualInsights.equals(other.outlierUnusualInsights))
			return false;
		
		// Compares the arrays element by element; two null arrays are equal, while one null and
		// one non-null array are unequal.
		if(!Arrays.equals(outliersStrengths, other.outliersStrengths))
			return false;
		
		return true;
	}
}
