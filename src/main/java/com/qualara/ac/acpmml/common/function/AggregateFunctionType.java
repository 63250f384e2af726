package com.qualara.ac.acpmml.common.function;

/**
 * This function enums is used to specify the type of the aggregate function.
 * 
 */
public enum AggregateFunctionType {
    Unknown,

    /**
     * count function
     */
    count,

    /**
     * sum function
     */
    sum,

    /**
     * average function
     */
    average,

    /**
     * min function
     */
    min,

    /**
     * max function
     */
    max;
    
    /**
     * It searches for the enum name in case-insensitive manner and returns the enum if any is found or "Unknown" enum.
     * 
     * @param typeStr
     * @return  matched enum aggregate function type.
     */
    public static AggregateFunctionType fromString(String typeStr) {
        for (AggregateFunctionType type : AggregateFunctionType.values()) {
            // Matching ignores case, so "SUM" and "Sum" both give sum; a null argument throws
            // NullPointerException.
            if (0 == type.name().compareToIgnoreCase(typeStr)) {
                return type;
            }
        }

        return Unknown;
    }

    @Override
    public String toString() {
        // Lower-cases only the first letter, for example Unknown becomes "unknown" while the other
        // names are already lower-case.
        String result = super.toString();
        String prefix = result.substring(0, 1);
        result = prefix.toLowerCase().concat(
                result.substring(1, result.length()));

        return result;
    }
}
