/*
 * Lists Bayesian network model kinds. fromString returns General for null, an exactly matching
 * constant where one exists, and unknown for any other text.
 */
package com.qualara.ac.acpmml.model.bayesnet;

/*
 * model type of Bayesian network model
 */
public enum ModelType {
	unknown,
    General, //default
    TAN,  
    Markov_blanket;
    
    public static ModelType fromString(String strVal)
    {
        if(strVal == null)
        {
        	return General;
        }
  
        for (ModelType method : ModelType.values())
        {
            if (0 == strVal.compareTo(method.name()))
            {
                return method;
            }
        }
        return unknown;
    }
}
