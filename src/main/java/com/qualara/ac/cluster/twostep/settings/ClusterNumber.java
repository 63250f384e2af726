/*
 * Enum of RANGE and FIXED with the same lookup-by-name helper as the other setting enums.
 */
package com.qualara.ac.cluster.twostep.settings;

public enum ClusterNumber
{
    RANGE,FIXED;
    /**
     * Returns null for unmatched or null input.
     */
    public static ClusterNumber fromString(String value)
    {
        for ( ClusterNumber p : values() )
        {
            if (p.name().equals( value ) )
            {
                return p;
            }
        }
        return null;
    }
}
