/*
 * Cache storage choices, parsed from the optional cache parameter.
 */
package com.qualara.ac.cluster.twostep.settings;

public enum CacheType
{
    MEMORY, FILE;
    /**
     * Case-sensitive name match; returns null when nothing matches.
     */
    public static CacheType fromString(String value)
    {
        for ( CacheType p : values() )
        {
            if (p.name().equals( value ) )
            {
                return p;
            }
        }
        return null;
    }
}
