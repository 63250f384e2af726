package com.qualara.ac.km.enums;

@SuppressWarnings({"PMD.UseDiamondOperator","PMD.MissingSerialVersionUID","PMD.ClassNamingConventions"})
public enum TestType {
    // fromString matches these names ignoring case, so "mi" resolves to MI.
    MIDPOINT,
    MI;


    /**
     * Retrieve the constant for the given string name.
     * 
     * @param value the string name of the constant - ignores case.
     * 
     * @return the constant for the given string name, or null if 
     *  no constant corresponds to the given name.
     */
    public static TestType fromString(String value) {
        for (TestType val : values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        // Null or unknown names give null, never an exception.
        return null;
    }
}
