package com.qualara.ac.acpmml.model.bayesnet;

/**
 * <b>InferenceMethod</b> is an <b>enumeration</b> to specify the inference method of Bayesian
 * network model representation.
 */
public enum InferenceMethod {
	unknown,
    Other,
    MCMC,  
    Exact;
    
    /**
     * Null means the value was absent and maps to Other, while an unmatched string maps to
     * unknown.
     */
    public static InferenceMethod fromString(String strVal)
    {
        if(strVal == null)
        {
        	return Other;
        }

        for (InferenceMethod method : InferenceMethod.values())
        {
            if (0 == strVal.compareTo(method.name()))
            {
                return method;
            }
        }
        return unknown;
    }
}
