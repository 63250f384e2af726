/*
 * Names the distribution shapes a continuous node can take. fromString returns the constant whose
 * name matches the text exactly, case included, and unknown for null or unmatched text.
 */
package com.qualara.ac.acpmml.model.bayesnet;

/**
 * names of BN continuous distributions 
 */
public enum ContinuousDistributionType {
    TriangularDistributionForBN,
    NormalDistributionForBN,
    LognormalDistributionForBN,
    UniformDistributionForBN,  
    unknown;
    
    public static ContinuousDistributionType fromString(String strVal)
    {
        if(strVal == null)
        {
        	return unknown;
        }

        for (ContinuousDistributionType type : ContinuousDistributionType.values())
        {
            if (0 == strVal.compareTo(type.name()))
            {
                return type;
            }
        }
        return unknown;
    }
}
