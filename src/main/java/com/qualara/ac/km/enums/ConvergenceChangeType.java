package com.qualara.ac.km.enums;

@SuppressWarnings({"PMD.UseDiamondOperator","PMD.MissingSerialVersionUID","PMD.ClassNamingConventions"})
public enum ConvergenceChangeType {
    // fromString matches these names ignoring case, so "absolute" and "ABSOLUTE" give the same
    // constant.
    ABSOLUTE,
    RELATIVE;

    /**
     * Retrieve the constant for the given string name.
     * 
     * @param value the string name of the constant - ignores case.
     * 
     * @return the constant for the given string name, or null if 
     *         no constant corresponds to the given name.
     */
    public static ConvergenceChangeType fromString(String value) {
        for (ConvergenceChangeType val : values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        // Reached for null or unknown names; callers must handle a null result.
        return null;
    }
}
