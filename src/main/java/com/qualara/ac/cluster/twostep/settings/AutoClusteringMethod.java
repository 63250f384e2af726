/*
 * Choices for how the cluster count is picked, read by the parser only when auto clustering is on.
 */
package com.qualara.ac.cluster.twostep.settings;

public enum AutoClusteringMethod
{
    CRITERION, 
    DISTANCEJUMP, 
    MAXIMUM, 
    MINIMUM;
    
    /**
     * Exact, case-sensitive name match; unknown or null input returns null.
     */
    public static AutoClusteringMethod fromString(String value)
    {
        for (AutoClusteringMethod p : values() )
        {
            if (p.name().equals(value) )
            {
                return p;
            }
        }
        return null;
    }
}
