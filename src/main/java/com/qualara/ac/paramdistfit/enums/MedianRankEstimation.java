/*
 * Lists the RRY and RRX choices; fromString ignores case and returns RRY when nothing matches,
 * including null.
 */
package com.qualara.ac.paramdistfit.enums;

public enum MedianRankEstimation {

	RRY,
	RRX;
	
    public static MedianRankEstimation fromString(String value) {
    	MedianRankEstimation result = RRY;
        for (MedianRankEstimation val: values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        return result;
    }
}
