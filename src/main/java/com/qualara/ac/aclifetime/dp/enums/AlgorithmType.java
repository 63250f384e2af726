/*
 * Lists the analysis algorithms, with lookups by case-insensitive name or by ordinal; both lookups
 * return null when nothing matches.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum AlgorithmType {
    AUTO, KM, LEFTCENSORED, INTERVALCENSORED, LIFETABLE, RECURRENT;
    public static AlgorithmType fromString(String value) {
        for (AlgorithmType val : values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        return null;
    }
    /**
     * Overloads Enum.valueOf(String) with an ordinal lookup, so reordering the constants changes
     * which number maps to which constant.
     */
    public static AlgorithmType valueOf(int value){
    	for(AlgorithmType val : values()){
    		if(value == val.ordinal()){
    			return val;
    		}
    	}
    	return null;
    }
}
