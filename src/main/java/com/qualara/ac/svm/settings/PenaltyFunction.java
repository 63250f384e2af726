/*
 * Lists the two penalty choices; fromString requires an exact, case-sensitive name and returns
 * null for anything else.
 */
package com.qualara.ac.svm.settings;

/**
 * Defines the penalty function for SVM
 *
 */
public enum PenaltyFunction {

    L2,
    
    L1;
    
    public static PenaltyFunction fromString(String value) {
        for (PenaltyFunction p : PenaltyFunction.values()) {
            if (p.name().equals(value)) {
                return p;
            }
        }
        return null;
    }
}
