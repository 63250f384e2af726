package com.qualara.ac.svm.settings;

/**
 * Refers to the data type of the target variable
 *
 */
public enum TargetType {
    
    Binary,
    
    MultiClass,
    
    Continuous;

    /**
     * Returns null when no constant name matches exactly.
     */
    public static TargetType fromString(String value) {
        for (TargetType p : TargetType.values()) {
            if (p.name().equals(value)) {
                return p;
            }
        }
        return null;
    }
}
