/*
 * Feature importance method choices, read by the parser from the featureImpoMethod parameter.
 */
package com.qualara.ac.cluster.twostep.settings;

public enum FeatureImpoMethod
{
    CRITERION,EFFECTSIZE;
    
    /**
     * Exact name match; any other string returns null.
     */
    public static FeatureImpoMethod fromString(String value)
    {
        for ( FeatureImpoMethod p : values() )
        {
            if (p.name().equals( value ) )
            {
                return p;
            }
        }
        return null;
    }
}
