package com.qualara.ac.km.enums;

@SuppressWarnings({"PMD.UseDiamondOperator","PMD.MissingSerialVersionUID","PMD.ClassNamingConventions"})
public enum VarianceEstimationMethod {
    // The lookup uses the exact constant spelling, ignoring only case, so callers must pass
    // "HessianMaxtrixInversion" as written.
    HessianMaxtrixInversion,
    GeneralizedGreenwood;
    
    /**
     * Retrieve the constant for the given string name.
     * 
     * @param value the string name of the constant - ignores case.
     * 
     * @return the constant for the given string name, or null if 
     *  no constant corresponds to the given name.
     */
    public static VarianceEstimationMethod fromString(String value) {
        for (VarianceEstimationMethod val : values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        // A null or unmatched value returns null.
        return null;
    }
}
