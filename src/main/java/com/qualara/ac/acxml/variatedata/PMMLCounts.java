package com.qualara.ac.acxml.variatedata;

/**
 * Holds the count values that are written to pmml
 *
 *
 */
public class PMMLCounts {

    /**
     * All counts are doubles and default to 0.0 until set, so an unset count cannot be told apart
     * from a real zero.
     */
    private double totalFreq;
    private double missingFreq;
    private double invalidFreq;
    private double cardinality;

    /**
     * @return the totalFreq
     */
    public double getTotalFreq() {
        return totalFreq;
    }

    /**
     * @param totalFreq the totalFreq to set
     */
    public void setTotalFreq(double totalFreq) {
        this.totalFreq = totalFreq;
    }

    /**
     * @return the missingFreq
     */
    public double getMissingFreq() {
        return missingFreq;
    }

    /**
     * @param missingFreq the missingFreq to set
     */
    public void setMissingFreq(double missingFreq) {
        this.missingFreq = missingFreq;
    }

    /**
     * @return the invalidFreq
     */
    public double getInvalidFreq() {
        return invalidFreq;
    }

    /**
     * @param invalidFreq the invalidFreq to set
     */
    public void setInvalidFreq(double invalidFreq) {
        this.invalidFreq = invalidFreq;
    }

    /**
     * @return the cardinality
     */
    public double getCardinality() {
        return cardinality;
    }

    /**
     * @param cardinality the cardinality to set
     */
    public void setCardinality(double cardinality) {
        this.cardinality = cardinality;
    }

    /**
     * Prints every field, in declaration order, for logging and debugging.
     */
    @Override
    public String toString() {
        return "PMMLCounts [totalFreq=" + totalFreq + ", missingFreq=" + missingFreq + ", invalidFreq=" + invalidFreq
                + ", cardinality=" + cardinality + "]";
    }

}
