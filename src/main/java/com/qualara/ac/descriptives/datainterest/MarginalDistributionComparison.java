/*
 * Pairs a chi-square test with the interest derived from it for the comparison of two category
 * distributions. Both parts start null and are set only from within the package, then read through
 * public getters. toString, hashCode and equals all use both fields, treating null as a value of
 * its own.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;

/**
 * The comparison of the category distributions of two categorical fields with the same
 * categories: the chi-square test of the first against their pooled distribution and its interest.
 */
public class MarginalDistributionComparison {

	BaseInterest baseInterest = null;

	ChiSquareTest margdChiSquareTest = null;

	/**
	 * Package-private, so only this package builds instances.
	 */
	MarginalDistributionComparison() {
	}

	public BaseInterest getBaseInterest() {
		return baseInterest;
	}

	void setBaseInterest(BaseInterest baseInterest) {
		this.baseInterest = baseInterest;
	}

	public ChiSquareTest getMargdChiSquareTest() {
		return margdChiSquareTest;
	}

	void setMargdChiSquareTest(ChiSquareTest margdChiSquareTest) {
		this.margdChiSquareTest = margdChiSquareTest;
	}

	@Override
	public String toString() {
		return "MarginalDistributionComparison [baseInterest=" + baseInterest + ", margdChiSquareTest="
				+ margdChiSquareTest + "]";
	}

	/**
	 * A null field adds 0, so an instance with neither part set has hash 31 * 31 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((baseInterest == null) ? 0 : baseInterest.hashCode());
		result = prime * result + ((margdChiSquareTest == null) ? 0 : margdChiSquareTest.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MarginalDistributionComparison other = (MarginalDistributionComparison) obj;
		// Two null parts count as equal; one null and one set do not.
		if (baseInterest == null) {
			if (other.baseInterest != null)
				return false;
		} else if (!baseInterest.equals(other.baseInterest))
			return false;
		if (margdChiSquareTest == null) {
			if (other.margdChiSquareTest != null)
				return false;
		} else if (!margdChiSquareTest.equals(other.margdChiSquareTest))
			return false;
		return true;
	}
}
