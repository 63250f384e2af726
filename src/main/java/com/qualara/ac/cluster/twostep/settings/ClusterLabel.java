/*
 * Label style for clusters; STRING makes the parser read a label prefix.
 */
package com.qualara.ac.cluster.twostep.settings;

public enum ClusterLabel
{
    STRING,NUMBER;
    /**
     * Exact name match, else null.
     */
    public static ClusterLabel fromString(String value)
    {
        for ( ClusterLabel p : values() )
        {
            if (p.name().equals( value ) )
            {
                return p;
            }
        }
        return null;
    }
}
