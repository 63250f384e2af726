/*
 * Mining function kinds; fromString compares with equals, so an unmatched or null name gives
 * unknown.
 */
package com.qualara.ac.acpmml.common;

public enum MiningFunction {
    unknown, associationRules, sequences, classification,regression,clustering,timeSeries, mixed;

    public static MiningFunction fromString(String value) {
        for (MiningFunction t : values()) {
            if (t.name().equals(value)) return t;
        }

        return unknown;
    }
}
