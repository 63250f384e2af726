/*
 * Lists the named ways of handling missing values during tree scoring, plus unknown as a fallback.
 */
package com.qualara.ac.acpmml.model.tree;

/**
 * <code>MissingValueStrategy</code>.
 */
public enum MissingValueStrategy {
    unknown, lastPrediction, nullPrediction, defaultChild, weightedConfidence,
    aggregateNodes, none;

    /**
     * Needs an exact, case-sensitive name match. Any other string, including null, gives unknown.
     */
    public static MissingValueStrategy fromString(String value) {
        for (MissingValueStrategy type : MissingValueStrategy.values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return unknown;
    }

}
