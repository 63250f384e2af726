/*
 * Holds the insights found for a single categorical field: the effect size interval, completeness,
 * imbalance, influential categories and two summary scores. It is the one-field counterpart of
 * CatBivInterest. Like that class, it exposes its protected fields through getters only, so a
 * subclass or other code in this package sets them. Nested objects start null and the scores start
 * at the MissingValue marker. equals and hashCode compare all six fields.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.math.MissingValue;

/**
 * Data Interest Top Interesting Insights For Keys For Categorical
 * Analysis Only include Categorical Univariate Insights
 *
 */
public class CatUniInterest {

    protected EffSizeConfInter esci = null;
    /**
     * completeness and imbalance share the BaseInterest type, so the two values are told apart
     * only by which field holds them.
     */
    protected BaseInterest completeness = null;
    protected BaseInterest imbalance = null;
    protected InfluentialCategoriesForOneCat influentialcategories = null;
    /**
     * Neither score is derived here from the insight objects; both stay missing until they are
     * assigned.
     */
    protected double weightedAveIS = MissingValue.getMissing();
    protected double maxIS = MissingValue.getMissing(); 
    /**
     * @return the esci
     */
    public EffSizeConfInter getEsci() {
        // Returns the stored reference directly, so changes made through it are visible in this
        // holder's equals and hashCode.
        return esci;
    }
    /**
     * @return the completeness
     */
    public BaseInterest getCompleteness() {
        return completeness;
    }
    /**
     * @return the imbalance
     */
    public BaseInterest getImbalance() {
        return imbalance;
    }
    /**
     * @return the weightedAveIS
     */
    public double getWeightedAveIS() {
        return weightedAveIS;
    }
    /**
     * @return the maxIS
     */
    public double getMaxIS() {
        return maxIS;
    }
    /**
     * @return the influentialcategories
     */
    public InfluentialCategoriesForOneCat getInfluentialcategories() {
        return influentialcategories;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "CatUniInterest [esci=" + esci + ", completeness="
                + completeness + ", imbalance=" + imbalance
                + ", influentialcategories=" + influentialcategories
                + ", weightedAveIS=" + weightedAveIS + ", maxIS=" + maxIS + "]";
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the fields in alphabetical order with the multiplier 31; a new field must be
        // added here and in equals together.
        result = prime * result
                + ((completeness == null) ? 0 : completeness.hashCode());
        result = prime * result + ((esci == null) ? 0 : esci.hashCode());
        result = prime * result
                + ((imbalance == null) ? 0 : imbalance.hashCode());
        result = prime
                * result
                + ((influentialcategories == null) ? 0 : influentialcategories
                        .hashCode());
        // Each double is reduced to an int by XOR-ing its upper and lower 32 bits; for example,
        // the bits 0x3FF0000000000000 (1.0) give 0x3FF00000.
        long temp;
        temp = Double.doubleToLongBits(maxIS);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(weightedAveIS);
        result = prime * result + (int) (temp ^ (temp >>> 32));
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
        CatUniInterest other = (CatUniInterest) obj;
        // A null field equals only another null field; otherwise the nested object's own equals
        // decides.
        if (completeness == null) {
            if (other.completeness != null) {
                return false;
            }
        } else if (!completeness.equals(other.completeness)) {
            return false;
        }
        if (esci == null) {
            if (other.esci != null) {
                return false;
            }
        } else if (!esci.equals(other.esci)) {
            return false;
        }
        if (imbalance == null) {
            if (other.imbalance != null) {
                return false;
            }
        } else if (!imbalance.equals(other.imbalance)) {
            return false;
        }
        if (influentialcategories == null) {
            if (other.influentialcategories != null) {
                return false;
            }
        } else if (!influentialcategories.equals(other.influentialcategories)) {
            return false;
        }
        // Compares bit patterns, so two scores holding the same missing marker are equal and the
        // result agrees with hashCode.
        if (Double.doubleToLongBits(maxIS) != Double
                .doubleToLongBits(other.maxIS)) {
            return false;
        }
        if (Double.doubleToLongBits(weightedAveIS) != Double
                .doubleToLongBits(other.weightedAveIS)) {
            return false;
        }
        return true;
    }
}
