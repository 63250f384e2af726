/*
 * Lists two ways to get median ranks; fromString ignores case and defaults to BERNARD, not the
 * first constant, when nothing matches.
 */
package com.qualara.ac.paramdistfit.enums;

public enum MethodToObtainMedianRank {

	BETAFDISTRIBUTION,
	BERNARD;
		
    public static MethodToObtainMedianRank fromString(String value) {
    	MethodToObtainMedianRank result = BERNARD;
        for (MethodToObtainMedianRank val: values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        return result;
    }
}
