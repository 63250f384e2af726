/*
 * Lists what tree scoring may return when no child matches, with unknown as the fallback.
 */
package com.qualara.ac.acpmml.model.tree;

/**
 * <code>NoTrueChildStrategy</code>.
 */
public enum NoTrueChildStrategy {
    unknown, returnNullPrediction, returnLastPrediction;

    /**
     * Case-sensitive name match. Null or unmatched strings return unknown.
     */
    public static NoTrueChildStrategy fromString(String value) {
        for (NoTrueChildStrategy type : NoTrueChildStrategy.values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return unknown;
    }
}
