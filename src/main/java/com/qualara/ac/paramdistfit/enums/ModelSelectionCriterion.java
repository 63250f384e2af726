/*
 * Lists the AIC and BIC choices; unlike the other enums here, fromString returns null when the
 * text matches neither name.
 */
package com.qualara.ac.paramdistfit.enums;

public enum ModelSelectionCriterion { 
	AIC, BIC; 

    public static ModelSelectionCriterion fromString(String value) { 
    	ModelSelectionCriterion result = null;
        for (ModelSelectionCriterion val: values()) {
            if (val.name().equalsIgnoreCase(value)) 
                return val;
        }
        return result; 
    }
};
