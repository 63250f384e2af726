/*
 * Distance measure choices, set by the parser from the distMeasure parameter.
 */
package com.qualara.ac.cluster.twostep.settings;

public enum DistMeasure
{
    LOGLIKELIHOOD,EUCLIDEAN;
    
    /**
     * Exact name match; otherwise null, which the parser stores as is.
     */
    public static DistMeasure fromString(String value)
    {
        for ( DistMeasure p : values() )
        {
            if (p.name().equals( value ) )
            {
                return p;
            }
        }
        return null;
    }
}
