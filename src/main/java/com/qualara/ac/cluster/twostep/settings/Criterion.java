/*
 * Model criterion choices, looked up by the parser from the criterion parameter.
 */
package com.qualara.ac.cluster.twostep.settings;

public enum Criterion
{
    BIC,AIC;
    
    /**
     * Case-sensitive, so "bic" returns null.
     */
    public static Criterion fromString(String value)
    {
        for ( Criterion p : values() )
        {
            if (p.name().equals( value ) )
            {
                return p;
            }
        }
        return null;
    }
}
