/*
 * Holds the result of one categorical-by-categorical association check: an effect size, a shared
 * interest record and a log odds ratio. All three start empty, either as the MissingValue marker
 * or null. The constructor and the setters are package-private, so only classes in this package
 * can build and fill an instance, while other code reads it through the public getters. equals and
 * hashCode cover all three fields, so two instances holding the same values compare equal and hash
 * alike.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.math.MissingValue;

/**
 * This class is Data Interest : Association Significance Insight
 * For categorical x categorical bivariate analysis
 *
 */
public class AssociationSignificance {
    
    /**
     * Starts at the MissingValue marker so that an unset effect size can be told apart from a
     * computed one; it keeps that value until setEffectsize is called.
     */
    double effectsize = MissingValue.getMissing();
    /**
     * Both object fields start null; equals and hashCode accept null and treat two nulls as equal.
     */
    BaseInterest baseInterest = null;
    LogOddsRatio logOddsRatio = null;

    /**
     * Default constructor
     */
    AssociationSignificance(){
    }
    
    /**
     * @return the effectsize
     */
    public double getEffectsize() {
        return effectsize;
    }
    /**
     * @param effectsize the effectsize to set
     */
    void setEffectsize(double effectsize) {
        this.effectsize = effectsize;
    }
    /**
     * @return the LogOddsRatio
     */
    public LogOddsRatio getLogOddsRatio() {
        return logOddsRatio;
    }
    /**
     * @param logOddsRatio the logOddsRatio to set
     */
    void setLogOddsRatio(LogOddsRatio logOddsRatio) {
        this.logOddsRatio = logOddsRatio;
    }
    /**
     * @return the BaseInterest
     */
    public BaseInterest getBaseInterest() {
        return baseInterest;
    }
    /**
     * @param baseInterest the baseInterest to set
     */
    void setBaseInterest(BaseInterest baseInterest) {
        this.baseInterest = baseInterest;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "AssociationSignification [effectsize=" + effectsize
                + ", baseInterest=" + baseInterest + ", logOddsRatio="
                + logOddsRatio + "]";
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((baseInterest == null) ? 0 : baseInterest.hashCode());
        long temp;
        // The double is folded into the int hash by XOR-ing its high and low 32 bits; for 1.0,
        // whose bits are 0x3FF0000000000000, this gives 0x3FF00000.
        temp = Double.doubleToLongBits(effectsize);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result
                + ((logOddsRatio == null) ? 0 : logOddsRatio.hashCode());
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
        AssociationSignificance other = (AssociationSignificance) obj;
        if (baseInterest == null) {
            if (other.baseInterest != null) {
                return false;
            }
        } else if (!baseInterest.equals(other.baseInterest)) {
            return false;
        }
        // Compares raw bits rather than using ==, so two NaN effect sizes count as equal and 0.0
        // differs from -0.0, which keeps equals consistent with hashCode.
        if (Double.doubleToLongBits(effectsize) != Double
                .doubleToLongBits(other.effectsize)) {
            return false;
        }
        if (logOddsRatio == null) {
            if (other.logOddsRatio != null) {
                return false;
            }
        } else if (!logOddsRatio.equals(other.logOddsRatio)) {
            return false;
        }
        return true;
    }
}
