package com.qualara.ac.sdp.stat.uni;

/**
 * Holds the valid and total weights used for data quality.
 *
 */
public class DataQualityResults
{
    protected double validWeight;
    protected double totalWeight;
    
    /**
     * CTOR
     * @param validWeight
     * @param totalWeight
     */
    public DataQualityResults(double validWeight, double totalWeight)
    {
        this.validWeight = validWeight;
        this.totalWeight = totalWeight;
    }

    /**
     * @return the validWeight
     */
    public double getValidWeight()
    {
        return validWeight;
    }

    /**
     * @return the totalWeight
     */
    public double getTotalWeight()
    {
        return totalWeight;
    }
    
    /**
     * @return the invalid pairs fraction, or 1 if there is no total weight
     */
    public double getInvalidPairsPert()
    {
        // With totalWeight 10 and validWeight 7 this gives 0.3; a zero or negative total counts as
        // fully invalid.
        return this.totalWeight > 0 ? (this.totalWeight - this.validWeight) / this.totalWeight : 1;
    }
}
