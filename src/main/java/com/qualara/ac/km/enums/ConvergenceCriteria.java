package com.qualara.ac.km.enums;

@SuppressWarnings({"PMD.UseDiamondOperator","PMD.MissingSerialVersionUID","PMD.ClassNamingConventions"})
public enum ConvergenceCriteria {
    // fromString looks up these names ignoring case, so a rename breaks any stored or configured
    // strings.
    LOGLIKELIHOOD,
    PARAMETER,
    FENCHEL;
    
    /**
     * Retrieve the constant for the given string name.
     * 
     * @param value the string name of the constant - ignores case.
     * 
     * @return the constant for the given string name, or null if 
     *  no constant corresponds to the given name.
     */
    public static ConvergenceCriteria fromString(String value) {
        for (ConvergenceCriteria val : values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        // Null or unrecognised input returns null instead of throwing.
        return null;
    }
}
