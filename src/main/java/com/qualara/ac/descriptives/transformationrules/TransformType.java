/*
 * Maps each kind of transformation to the string key that VarTransformRules writes before each
 * serialized rule. toString gives that key and fromString turns it back into the constant.
 */
package com.qualara.ac.descriptives.transformationrules;

/**
 *  Transform Type
 *  
 */

public enum TransformType {
    ZERO_INFLATION("zeroInflationHandling"), 
    DATE_TIME("dateTimeHandling"), 
    OUTLIER("outlierHandling"), 
    TRIM("trimBlanks"), 
    EQUAL_FREQUENCY_BINNING("equalFreqBinning"), 
    FEATURE_SELECTION("featureSelection"), 
    MISSING_IMPUTING("missingImputing"), 
    SUPERVISED_MERGE("supervisedMerging"), 
    TIME_VAR_TRANS("timeVariableTransformation"), 
    TREAT_MISSING_AS_CATEGORY("treatMissingAsCategory");
    
    
    private String value;

    private TransformType(String name) 
    {
        value=name;
    }

    @Override
    public String toString() 
    {
        return value;
    }
    
    
    /**
     * Scans every constant and compares keys exactly, so "trimBlanks" gives TRIM, while "TRIM", an
     * unknown key or null gives null.
     */
    public static TransformType fromString(String value) {
        for (TransformType p : values()) {
            if (p.value.equals(value))
                return p;
            }
        return null;
    }
}
