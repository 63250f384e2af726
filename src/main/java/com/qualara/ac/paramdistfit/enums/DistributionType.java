/*
 * Names the distributions to fit, plus AUTO. fromString ignores case and returns WEIBULL for
 * unknown or null text.
 */
package com.qualara.ac.paramdistfit.enums;

public enum DistributionType {

	WEIBULL,
	EXPONENTIAL,
	LOGNORMAL,
	LOGLOGISTIC,
	AUTO;
	
    public static DistributionType fromString(String value) {
    	DistributionType result = WEIBULL;
        for (DistributionType val: values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        return result;
    }
}
