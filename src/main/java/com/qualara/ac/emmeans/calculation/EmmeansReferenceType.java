package com.qualara.ac.emmeans.calculation;

/**
 * Use this class to set reference type
 */
public enum EmmeansReferenceType {
    /**
     * Last category
     */
    LAST, 
    
    /**
     * Specified category
     */
    VALUE;
    
    /**
     * Needs an exact, case-sensitive match with the constant name; null or an unknown name gives
     * null.
     */
    public static EmmeansReferenceType fromString(String value) {
        for(EmmeansReferenceType p : values()) {
            if(p.name().equals(value)) {
                return p;
            }
        }
        return null;
    }
}
