/*
 * Groups the per-key insights found for a pair of categorical fields. These are: the effect size
 * interval, completeness, association significance, missing patterns, influential groups and
 * categories, monotonicity, rater agreement, a comparison of the two marginal distributions, the
 * modes of each field and the modes they share, and two summary scores. The class only holds and
 * exposes these values; the fields are protected and have no setters, so a subclass or other code
 * in this package fills them. Every object field starts null and each score starts at the
 * MissingValue marker. equals and hashCode treat null as a value of its own.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.List;

/**
 * Data Interest Top Interesting Insights For Keys For Categorical x
 * Categorical Analysis
 *
 */
public class CatBivInterest {
    
    /**
     * Each insight object starts null, and the getters hand back these references directly, so
     * callers see later changes and can alter any mutable contents.
     */
    protected EffSizeConfInter esci = null;
    protected BaseInterest completeness = null;
    protected AssociationSignificance associationsign = null;
    protected MissingPatterns missingpatterns = null;
    /**
     * These are the two-field variants of the influential holders, separate from the one-field
     * InfluentialCategoriesForOneCat used by CatUniInterest.
     */
    protected InfluentialGroupsForTwoCat influentialgroups = null;
    protected BaseInterest monotonicity = null;
    protected BaseInterest rateragreement = null;
    /**
     * Starts as UNKNOWN instead of null, unlike the object fields around it.
     */
    protected DataInterestInsights.SimilarityInsight similarInsight = DataInterestInsights.SimilarityInsight.UNKNOWN;
    /**
     * The three mode lists are returned without copying, so a caller that edits one also changes
     * what equals and hashCode see. That shifts the hash of an instance already stored in a
     * hash-based collection.
     */
    protected List<DataVal> fieldXModes = null;
    protected List<DataVal> fieldYModes = null;
    protected List<DataVal> commonModes = null;
    protected MarginalDistributionComparison marginalDC = null;
    protected InfluentialCategoriesForTwoCat influentialcategories = null;
    /**
     * Both summary scores start at the MissingValue marker; this class does not compute them from
     * the insight objects.
     */
    protected double weightedAveIS = MissingValue.getMissing();
    protected double maxIS = MissingValue.getMissing();
    
    /**
     * @return the EffSize ConfInter
     */
    public EffSizeConfInter getEsci() {
        return esci;
    }  
    /**
     * @return the similarInsight
     */
    public DataInterestInsights.SimilarityInsight getSimilarInsight() {
        return similarInsight;
    }
    /**
     * @return the FieldXModes
     */
    public List<DataVal> getFieldXModes() {
        return fieldXModes;
    }
    /**
     * @return the FieldYModes
     */
    public List<DataVal> getFieldYModes() {
        return fieldYModes;
    }
    /**
     * @return the CommonModes
     */
    public List<DataVal> getCommonModes() {
        return commonModes;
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
     * @return the Completeness
     */
    public BaseInterest getCompleteness() {
        return completeness;
    }
    /**
     * @return the MissingPatterns
     */
    public MissingPatterns getMissingpatterns() {
        return missingpatterns;
    }
    /**
     * @return the AssociationSign
     */
    public AssociationSignificance getAssociationsign() {
        return associationsign;
    }
    /**
     * @return the monotonicity
     */
    public BaseInterest getMonotonicity() {
        return monotonicity;
    }
    /**
     * @return the rateragreement
     */
    public BaseInterest getRateragreement() {
        return rateragreement;
    }
    /**
     * @return the marginalDC
     */
    public MarginalDistributionComparison getMarginalDC() {
        return marginalDC;
    }
    /**
     * @return the influentialgroups
     */
    public InfluentialGroupsForTwoCat getInfluentialgroups() {
        return influentialgroups;
    }
    /**
     * @return the influentialcategories
     */
    public InfluentialCategoriesForTwoCat getInfluentialcategories() {
        return influentialcategories;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints every field and calls toString on the nested objects and lists, so the output
        // grows with the number of modes.
        return "CatBivInterest [esci=" + esci + ", completeness="
                + completeness + ", associationsign=" + associationsign
                + ", missingpatterns=" + missingpatterns
                + ", influentialgroups=" + influentialgroups + ", monotonicity="
                + monotonicity + ", rateragreement=" + rateragreement
                + ", similarInsight=" + similarInsight + ", fieldXModes="
                + fieldXModes + ", fieldYModes=" + fieldYModes
                + ", commonModes=" + commonModes + ", marginalDC=" + marginalDC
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
        // Fields are mixed in alphabetical order rather than declaration order. The order only
        // affects the hash value, but equals must check exactly the same set of fields.
        result = prime
                * result
                + ((associationsign == null) ? 0 : associationsign.hashCode());
        result = prime * result
                + ((commonModes == null) ? 0 : commonModes.hashCode());
        result = prime * result
                + ((completeness == null) ? 0 : completeness.hashCode());
        result = prime * result + ((esci == null) ? 0 : esci.hashCode());
        result = prime * result
                + ((fieldXModes == null) ? 0 : fieldXModes.hashCode());
        result = prime * result
                + ((fieldYModes == null) ? 0 : fieldYModes.hashCode());
        result = prime
                * result
                + ((influentialcategories == null) ? 0 : influentialcategories
                        .hashCode());
        result = prime
                * result
                + ((influentialgroups == null) ? 0 : influentialgroups
                        .hashCode());
        result = prime * result
                + ((marginalDC == null) ? 0 : marginalDC.hashCode());
        // maxIS is folded into the int by XOR-ing its high and low 32 bits, the same way as
        // weightedAveIS below.
        long temp;
        temp = Double.doubleToLongBits(maxIS);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result
                + ((missingpatterns == null) ? 0 : missingpatterns.hashCode());
        result = prime * result
                + ((monotonicity == null) ? 0 : monotonicity.hashCode());
        result = prime * result
                + ((rateragreement == null) ? 0 : rateragreement.hashCode());
        // An enum's hashCode is the identity hash, so this part of the result can differ between
        // JVM runs even for the same insight.
        result = prime * result
                + ((similarInsight == null) ? 0 : similarInsight.hashCode());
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
        CatBivInterest other = (CatBivInterest) obj;
        if (associationsign == null) {
            if (other.associationsign != null) {
                return false;
            }
        } else if (!associationsign.equals(other.associationsign)) {
            return false;
        }
        // List equality depends on order: the same modes in a different order make two instances
        // unequal.
        if (commonModes == null) {
            if (other.commonModes != null) {
                return false;
            }
        } else if (!commonModes.equals(other.commonModes)) {
            return false;
        }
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
        if (fieldXModes == null) {
            if (other.fieldXModes != null) {
                return false;
            }
        } else if (!fieldXModes.equals(other.fieldXModes)) {
            return false;
        }
        if (fieldYModes == null) {
            if (other.fieldYModes != null) {
                return false;
            }
        } else if (!fieldYModes.equals(other.fieldYModes)) {
            return false;
        }
        if (influentialcategories == null) {
            if (other.influentialcategories != null) {
                return false;
            }
        } else if (!influentialcategories.equals(other.influentialcategories)) {
            return false;
        }
        if (influentialgroups == null) {
            if (other.influentialgroups != null) {
                return false;
            }
        } else if (!influentialgroups.equals(other.influentialgroups)) {
            return false;
        }
        if (marginalDC == null) {
            if (other.marginalDC != null) {
                return false;
            }
        } else if (!marginalDC.equals(other.marginalDC)) {
            return false;
        }
        // Compares bits, so two scores holding the same missing marker are equal, which agrees
        // with hashCode.
        if (Double.doubleToLongBits(maxIS) != Double
                .doubleToLongBits(other.maxIS)) {
            return false;
        }
        if (missingpatterns == null) {
            if (other.missingpatterns != null) {
                return false;
            }
        } else if (!missingpatterns.equals(other.missingpatterns)) {
            return false;
        }
        if (monotonicity == null) {
            if (other.monotonicity != null) {
                return false;
            }
        } else if (!monotonicity.equals(other.monotonicity)) {
            return false;
        }
        if (rateragreement == null) {
            if (other.rateragreement != null) {
                return false;
            }
        } else if (!rateragreement.equals(other.rateragreement)) {
            return false;
        }
        // An identity test is enough for enum constants.
        if (similarInsight != other.similarInsight) {
            return false;
        }
        if (Double.doubleToLongBits(weightedAveIS) != Double
                .doubleToLongBits(other.weightedAveIS)) {
            return false;
        }
        return true;
    }
}
