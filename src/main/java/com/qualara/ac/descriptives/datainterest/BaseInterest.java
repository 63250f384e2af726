/*
 * Records one scored insight: an interestingness value, an insight label, a significance level and
 * a weight, all starting as missing or UNKNOWN. The constructor and every setter are
 * package-private, so only code in this package fills an instance. Other classes in the package
 * embed it for several kinds of check, such as completeness, monotonicity and imbalance, and
 * AssociationSignificance uses it as well. equals and hashCode compare all four fields.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.math.MissingValue;

/**
 * This is Data Interest base class
 *
 */
public class BaseInterest {
    
    /**
     * Holds the MissingValue marker until setInterestingness runs. Because equals compares bits,
     * two fields holding the same marker compare equal.
     */
    double interestingness = MissingValue.getMissing();
    /**
     * The label and the significance start as UNKNOWN constants rather than null.
     */
    DataInterestInsights.Insight insight = DataInterestInsights.Insight.UNKNOWN;
    DataInterestInsights.Significance signification = DataInterestInsights.Significance.UNKNOWN;
    /**
     * Also starts missing; nothing in this class derives it from the other fields, so it must be
     * set on its own.
     */
    double weight = MissingValue.getMissing();

    /**
     * Default constructor
     */
    BaseInterest() {
    }

    /**
     * @return the interestingness
     */
    public double getInterestingness() {
        return interestingness;
    }
    /**
     * @param interestingness the interestingness to set
     */
    void setInterestingness(double interestingness) {
        this.interestingness = interestingness;
    }
    /**
     * @return the insight
     */
    public DataInterestInsights.Insight getInsight() {
        return insight;
    }
    /**
     * @param insight the insight to set
     */
    void setInsight(DataInterestInsights.Insight insight) {
        this.insight = insight;
    }
    /**
     * @return the signification
     */
    public DataInterestInsights.Significance getSignification() {
        return signification;
    }
    /**
     * @param signification the signification to set
     */
    void setSignification(DataInterestInsights.Significance signification) {
        this.signification = signification;
    }
    /**
     * @return the weight
     */
    public double getWeight() {
        return weight;
    }
    /**
     * @param weight the weight to set
     */
    void setWeight(double weight) {
        this.weight = weight;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mixes the fields in a fixed order with the multiplier 31. equals checks the same four
        // fields, so a new field must be added to both methods.
        result = prime * result + ((insight == null) ? 0 : insight.hashCode());
        long temp;
        temp = Double.doubleToLongBits(interestingness);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result
                + ((signification == null) ? 0 : signification.hashCode());
        temp = Double.doubleToLongBits(weight);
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
        BaseInterest other = (BaseInterest) obj;
        // Enum fields are compared by identity, which also treats two nulls as equal.
        if (insight != other.insight) {
            return false;
        }
        if (Double.doubleToLongBits(interestingness) != Double
                .doubleToLongBits(other.interestingness)) {
            return false;
        }
        if (signification != other.signification) {
            return false;
        }
        if (Double.doubleToLongBits(weight) != Double
                .doubleToLongBits(other.weight)) {
            return false;
        }
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "BaseInterest [interestingness=" + interestingness
                + ", insight=" + insight + ", signification=" + signification
                + ", weight=" + weight + "]";
    }
}
