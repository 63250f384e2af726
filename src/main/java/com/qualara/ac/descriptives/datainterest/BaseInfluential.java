/*
 * Carries the outcome of a chi-square based check that marks one category, or a pair of
 * categories, as influential. It holds the test, an unusual-insight label, an effect size and an
 * interestingness score. Only read access is public: the fields are protected and have no setters
 * here, so their values come from code in this package or from a subclass. Which form applies is
 * decided by whether the pair of indexes is set, not by the single index. equals and hashCode
 * cover every field.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;
import com.qualara.math.MissingValue;

/**
 * This is a base class for categorical Distribution Chi-Square Influential.
 * 
 * For one categorical field there will be a oneCategoryIndex.
 * For two categorical fields there will be a twoCategoriesIndexes.
 */
public class BaseInfluential {
    
    /**
     * Stays -1 until it is assigned, and it is returned as-is even when a pair of indexes is set
     * instead.
     */
    protected int oneCategoryIndex = -1;
    /**
     * A non-null value marks the two-field form; isTwoCategoricalFields relies on this check
     * alone.
     */
    protected Tuple2<Integer,Integer> twoCategoriesIndexes = null;
    protected ChiSquareTest chiTest = null;
    /**
     * Defaults to UNKNOWN rather than null, though hashCode and equals still handle a null value.
     */
    protected DataInterestInsights.UnusualInsight insight = DataInterestInsights.UnusualInsight.UNKNOWN;
    /**
     * Both scores begin at the MissingValue marker and are compared bit by bit in equals.
     */
    protected double effectSize = MissingValue.getMissing();
    protected double interestingness = MissingValue.getMissing();
    /**
     * @return true if there are two categorical fields
     */
    public boolean isTwoCategoricalFields() {
        // Goes through the getter, so a subclass that overrides getTwoCategoriesIndexes also
        // changes this answer.
        return getTwoCategoriesIndexes()!=null;
    }
    /**
     * @return the chiTest
     */
    public ChiSquareTest getChiSquareTest() {
        return chiTest;
    }
    /**
     * @return the ordinal of the UnusualInsight
     */
    public int getInsight() {
        // Returns the position of the enum constant, not the constant itself, so reordering the
        // UnusualInsight constants changes the numbers callers see. It throws NullPointerException
        // if insight has been set to null.
        return this.insight.ordinal();
    }
    /**
     * @return the effectSize
     */
    public double getEffectSize() {
        return effectSize;
    }
    /**
     * @return the interestingness
     */
    public double getInterestingness() {
        return interestingness;
    }
    /**
     * A Category Index
     * @return the oneCategoryIndex 
     */
    public int getOneCategoryIndex() {
        return oneCategoryIndex;
    }
    /**
     * Two Category Indexes
     * @return the twoCategoriesIndexes
     */
    public Tuple2<Integer, Integer> getTwoCategoriesIndexes() {
        return twoCategoriesIndexes;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "BaseInfluential [oneCategoryIndex=" + oneCategoryIndex
                + ", twoCategoriesIndexes=" + twoCategoriesIndexes
                + ", chiTest=" + chiTest + ", insight=" + insight
                + ", effectSize=" + effectSize + ", interestingness="
                + interestingness + "]";
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mixes in every field that equals compares, so equal instances always get equal hashes; a
        // new field must be added here and in equals together.
        result = prime * result + ((chiTest == null) ? 0 : chiTest.hashCode());
        long temp;
        temp = Double.doubleToLongBits(effectSize);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((insight == null) ? 0 : insight.hashCode());
        temp = Double.doubleToLongBits(interestingness);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + oneCategoryIndex;
        result = prime
                * result
                + ((twoCategoriesIndexes == null) ? 0 : twoCategoriesIndexes
                        .hashCode());
        return result;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BaseInfluential other = (BaseInfluential) obj;
        if (chiTest == null) {
            if (other.chiTest != null) {
                return false;
            }
        } else if (!chiTest.equals(other.chiTest)) {
            return false;
        }
        if (Double.doubleToLongBits(effectSize) != Double
                .doubleToLongBits(other.effectSize)) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is enough here.
        if (insight != other.insight) {
            return false;
        }
        if (Double.doubleToLongBits(interestingness) != Double
                .doubleToLongBits(other.interestingness)) {
            return false;
        }
        if (oneCategoryIndex != other.oneCategoryIndex) {
            return false;
        }
        if (twoCategoriesIndexes == null) {
            if (other.twoCategoriesIndexes != null) {
                return false;
            }
        } else if (!twoCategoriesIndexes.equals(other.twoCategoriesIndexes)) {
            return false;
        }
        return true;
    }
}
