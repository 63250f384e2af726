/*
 * Holds the results scored for a pair of variables: Pearson and paired-sample effect sizes with
 * confidence intervals, completeness, missing patterns, association, outliers, a similarity
 * insight, a means comparison and two summary scores. Nothing in the class assigns these fields;
 * they are protected, so code in the same package or a subclass fills them, and each getter hands
 * back the stored reference as it is. Reference fields start as null and the two scores start at
 * MissingValue.getMissing(), so a reader must allow for either when a part was not computed.
 * equals and hashCode cover the same ten fields in the same order, which keeps equal objects
 * hashing alike.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.math.MissingValue;

public class ScaBivInterest {

	/**
	 * Pearson's r relationship and its confidence interval
	 */
	protected EffSizeConfInter peasonResci = null;
	
	/**
	 * Paired-sample t test statistic and its confidence interval
	 */
	protected EffSizeConfInter pairSamTesci = null;
	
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
	 * Outliers for the difference in means for scale variables
	 */
	protected Outliers outliers = null;
	
	/**
	 * Similarity insight
	 */
	protected DataInterestInsights.SimilarityInsight similarInsight = DataInterestInsights.SimilarityInsight.UNKNOWN;	
	
	/**
	 * Means comparison task for scale variables
	 */
	protected BaseInterest meanscomparison = null;
		
	/**
	 * The interestingness score of a task is calculated by multiplying the weights associated with the different item types by the 
	 * interestingness scores obtained for the different items, and then average it. 
	 */
	protected double weightedAveIS = MissingValue.getMissing();
	
	/**
	 * The max interestingness scores of items in the task
	 */
	protected double maxIS = MissingValue.getMissing();
		
	/**
	 * Like the other reference getters here, returns the stored object itself, or null when that
	 * part was never set.
	 */
	public EffSizeConfInter getPeasonResci() {
		return peasonResci;
	}

	public EffSizeConfInter getPairSamTesci() {
		return pairSamTesci;
	}

	/**
	 * Starts at UNKNOWN rather than null, so this returns null only if null was explicitly stored.
	 */
	public DataInterestInsights.SimilarityInsight getSimilarInsight() {
		return similarInsight;
	}

	/**
	 * Returns the value of MissingValue.getMissing() when no weighted score has been stored.
	 */
	public double getWeightedAveIS() {
		return weightedAveIS;
	}

	public double getMaxIS() {
		return maxIS;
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

	public Outliers getOutliers() {
		return outliers;
	}

	public BaseInterest getMeanscomparison() {
		return meanscomparison;
	}
	
	/**
	 * Relies on string concatenation, so a null part prints as the word null and any other part
	 * prints through its own toString.
	 */
	public String toString() {
		return "ScaBivInterest [peasonResci=" + peasonResci + ", pairSamTesci=" + pairSamTesci
				+ ", completenss=" + completeness + ", missingpatterns=" + missingpatterns
				+ ", associationsign=" + associationsign + ", outliers=" + outliers
				+ ", similarInsight=" + similarInsight + ", meanscomparison=" + meanscomparison
				+ ", weightedAveIS=" + weightedAveIS + ", maxIS=" + maxIS + "]";
	}

	/**
	 * Starts at 1 and folds each field in as result = 31 * result + fieldHash, with a null part
	 * counting as 0; with every reference null and both scores 0.0, every step adds 0, so the
	 * result is 31 to the tenth power wrapped into an int.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((associationsign == null) ? 0 : associationsign.hashCode());
		result = prime * result + ((completeness == null) ? 0 : completeness.hashCode());
		long temp;
		// A double is hashed through its 64 raw bits, folded to 32 by XOR of the high and low
		// halves, matching the bit comparison used in equals.
		temp = Double.doubleToLongBits(maxIS);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((meanscomparison == null) ? 0 : meanscomparison.hashCode());
		result = prime * result + ((missingpatterns == null) ? 0 : missingpatterns.hashCode());
		result = prime * result + ((outliers == null) ? 0 : outliers.hashCode());
		result = prime * result + ((pairSamTesci == null) ? 0 : pairSamTesci.hashCode());
		result = prime * result + ((peasonResci == null) ? 0 : peasonResci.hashCode());
		result = prime * result + ((similarInsight == null) ? 0 : similarInsight.hashCode());
		temp = Double.doubleToLongBits(weightedAveIS);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}
	
	/**
	 * Demands the exact same runtime class, so an instance of a subclass never equals a plain
	 * ScaBivInterest even with identical fields.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		ScaBivInterest other = (ScaBivInterest) obj;
		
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
		
		// Comparing raw bits rather than using == makes NaN match NaN and makes 0.0 differ from
		// -0.0, the same notion that hashCode uses.
		if (Double.doubleToLongBits(maxIS) != Double.doubleToLongBits(other.maxIS))
			return false;
		
		if (meanscomparison == null) {
			if (other.meanscomparison != null)
				return false;
		} else if (!meanscomparison.equals(other.meanscomparison))
			return false;
		
		if (missingpatterns == null) {
			if (other.missingpatterns != null)
				return false;
		} else if (!missingpatterns.equals(other.missingpatterns))
			return false;
		
		if (outliers == null) {
			if (other.outliers != null)
				return false;
		} else if (!outliers.equals(other.outliers))
			return false;
		
		if (pairSamTesci == null) {
			if (other.pairSamTesci != null)
				return false;
		} else if (!pairSamTesci.equals(other.pairSamTesci))
			return false;
				
		if (peasonResci == null) {
			if (other.peasonResci != null)
				return false;
		} else if (!peasonResci.equals(other.peasonResci))
			return false;
		
		// Compared by identity with != rather than through equals.
		if (similarInsight != other.similarInsight)
			return false;
    
		if (Double.doubleToLongBits(weightedAveIS) != Double.doubleToLongBits(other.weightedAveIS))
			return false;

		return true;
	}
}
