/*
 * Lists the two forms a model's machines can be stored in; fromString needs an exact,
 * case-sensitive name and otherwise returns SupportVectors.
 */
package com.qualara.ac.acpmml.model.svm;

public enum SVMRepresentation {

    SupportVectors,
    Coefficients;
    
    public static SVMRepresentation fromString( String strVal){
        
        for (SVMRepresentation method : values()) {
            if (0 == strVal.compareTo(method.name())) {
                return method;
            }
        }
        return SupportVectors;
    }
}
