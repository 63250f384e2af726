package com.qualara.ac.km.enums;

@SuppressWarnings({"PMD.UseDiamondOperator","PMD.MissingSerialVersionUID","PMD.ClassNamingConventions"})

public enum FitAlgorithmType {
    // Hybrid is mixed case, but the lookup ignores case, so "HYBRID" still resolves to it.
    EM,
    ICM,
    Hybrid;
    
    /**
     * Retrieve the constant for the given string name.
     * 
     * @param value the string name of the constant - ignores case.
     * 
     * @return the constant for the given string name, or null if 
     *  no constant corresponds to the given name.
     */
    public static FitAlgorithmType fromString(String value) {
        for (FitAlgorithmType val : values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        // Reached for null or unmatched input.
        return null;
    }
}
