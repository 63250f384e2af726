/*
 * Abstract base for the two-step clustering distance measures. It keeps the total case count, a
 * per-field weight array stored as variance, and coef = (n-1)/n, or 1 when n is at most 1.
 */
package com.qualara.ac.acpmml.model.cluster;

import java.io.Serializable;

public
abstract
class TwoStepDist implements Distance, Serializable
{
    protected long totalCases;
    protected double variance[];
    protected double coef;
    public TwoStepDist()
    {
        totalCases = 1;
        variance = null;
        coef = 1;
    }
    public TwoStepDist(long numberofcases, double filedweight[])
    {
        totalCases = numberofcases;
        variance = filedweight;
        if (numberofcases>1)
            coef = (double)(numberofcases - 1)/numberofcases;
        else
            coef = 1;
    }
    
    /**
     * Unlike the two-argument constructor, this leaves coef unchanged when the new count is 1 or
     * less.
     */
    public void setTotalCases( long numofcases)
    {
        totalCases = numofcases;
        if(totalCases>1)
            coef = (double)(totalCases -1)/totalCases;   
    }
    
    public void setVariance(double fieldweight[])
    {
        variance = fieldweight;
    }
}
