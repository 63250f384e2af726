/*
 * Lists the MLE and MRR estimation methods; fromString ignores case and defaults to MLE for
 * unmatched or null text.
 */
package com.qualara.ac.paramdistfit.enums;

public enum ParamEstimationMethod {

	MLE,
	MRR;
	
    public static ParamEstimationMethod fromString(String value) {
    	ParamEstimationMethod result = MLE;
        for (ParamEstimationMethod val: values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        return result;
    }
}
