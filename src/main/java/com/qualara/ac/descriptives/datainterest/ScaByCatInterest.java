package com.qualara.ac.descriptives.datainterest;

import com.qualara.math.MissingValue;

/**
 * Holds the interest results for a scale variable split by a categorical one, plus task-level
 * scores. Item fields stay null until assigned.
 */
public class ScaByCatInterest {

	/**
	 * Effect size and its confidence interval for this scale-by-category pair.
	 */
	protected EffSizeConfInter esci = null;
	
	/**
	 * Completeness for a pair of scale or categorical variables
	 */
	protected BaseInterest completeness = null;
	
	/** 
	 * Missing patterns
	 */
	protected MissingPatterns missingpatterns = null;
	
	/**
	 * Level of association between categorical variables
	 */
	protected AssociationSignificance associationsign = null;
	
	/**
	 * Significance of linearity test
	 */
	protected BaseInterest linearity = null;
	
	/**
	 * Unusual difference categories of the independent variable in the effect size task using means
	 */
	protected UnusualCategories unusualcategorymeans = null;
	
	/**
	 * Unusual difference categories of the independent variable in the effect size task using variances
	 */
	protected UnusualCategories unusualcategoryvariances = null;
	
	/**
	 * The interestingness score of a task is calculated by multiplying the weights associated with the different item types by the 
	 * interestingness scores obtained for the different items, and then average it. 
	 */
	protected double weightedAveIS = MissingValue.getMissing();
	
	/**
	 * The max interestingness scores of items in the task
	 */
	protected double maxIS = MissingValue.getMissing();
	
	public EffSizeConfInter getEsci() {
		return esci;
	}

	public BaseInterest getCompleteness() {
		return completeness;
	}
	
	public MissingPatterns getMissingpatterns() {
		return missingpatterns;
	}

	public AssociationSignificance getAssociationsign() {
		return associationsign;
	}

	public BaseInterest getLinearity() {
		return linearity;
	}

	public UnusualCategories getUnusualcategorymeans() {
		return unusualcategorymeans;
	}

	public UnusualCategories getUnusualcategoryvariances() {
		return unusualcategoryvariances;
	}
	
	/**
	 * Starts as MissingValue.getMissing(), so an unscored task reports the missing value, not
	 * zero.
	 */
	public double getWeightedAveIS() {
		return weightedAveIS;
	}

	public double getMaxIS() {
		return maxIS;
	}
	
	@Override
	public String toString() {
		return "ScaByCatInterest [esci=" + esci + ", completeness=" + completeness
				+ ", missingpatterns=" + missingpatterns + ", associationsign=" 
				+ associationsign + ", linearity=" + linearity + ", unusualcategorymeans=" 
				+ unusualcategorymeans + ", unusualcategoryvariances=" + unusualcategoryvariances
				+ ", weightedAveIS=" + weightedAveIS + ", maxIS=" + maxIS + "]";
	}
	
	/**
	 * Covers the same nine fields as equals. Any field added must go into both methods, or equal
	 * objects may hash differently.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((associationsign == null) ? 0 : associationsign.hashCode());
		result = prime * result + ((completeness == null) ? 0 : completeness.hashCode());
		result = prime * result + ((esci == null) ? 0 : esci.hashCode());
		result = prime * result + ((linearity == null) ? 0 : linearity.hashCode());
		long temp;
		// Folds the 64 raw bits into an int, matching the bitwise comparison in equals.
		temp = Double.doubleToLongBits(maxIS);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((missingpatterns == null) ? 0 : missingpatterns.hashCode());
		result = prime * result + ((unusualcategorymeans == null) ? 0 : unusualcategorymeans.hashCode());
		result = prime * result + ((unusualcategoryvariances == null) ? 0 : unusualcategoryvariances.hashCode());
		temp = Double.doubleToLongBits(weightedAveIS);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;

		ScaByCatInterest other = (ScaByCatInterest) obj;

		if (associationsign == null) {
			if (other.associationsign != null)
				return false;
		} else if (!associationsign.equals(other.associationsign))
			return false;

		if (completeness == null) {
			if (other.completeness != null)
				return false;
		} else if (!completeness.equals(other.completeness))
			return false;

		if (esci == null) {
			if (other.esci != null)
				return false;
		} else if (!esci.equals(other.esci))
			return false;
		
		if (linearity == null) {
			if (other.linearity != null)
				return false;
		} else if (!linearity.equals(other.linearity))
			return false;

		// A bitwise comparison, so two missing scores are equal even when the missing value is
		// NaN. It also means 0.0 differs from -0.0.
		if (Double.doubleToLongBits(maxIS) != Double.doubleToLongBits(other.maxIS))
			return false;

		if (missingpatterns == null) {
			if (other.missingpatterns != null)
				return false;
		} else if (!missingpatterns.equals(other.missingpatterns))
			return false;

		// The means and variances results are checked separately, so two objects with swapped
		// lists are not equal.
		if (unusualcategorymeans == null) {
			if (other.unusualcategorymeans != null)
				return false;
		} else if (!unusualcategorymeans.equals(other.unusualcategorymeans))
			return false;
		
		if (unusualcategoryvariances == null) {
			if (other.unusualcategoryvariances != null)
				return false;
		} else if (!unusualcategoryvariances.equals(other.unusualcategoryvariances))
			return false;
		
		if (Double.doubleToLongBits(weightedAveIS) != Double.doubleToLongBits(other.weightedAveIS))
			return false;

		return true;
	}
}
