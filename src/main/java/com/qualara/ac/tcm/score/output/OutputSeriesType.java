/*
 * Names the kinds of scored output series; fromString matches an exact, case-sensitive constant
 * name.
 */
package com.qualara.ac.tcm.score.output;

public enum OutputSeriesType {
    ORIGINAL,
    FUTURE_FLAG,
    PREDICTED,
    LCI,
    UCI;

    public static OutputSeriesType fromString(String value) {
        for (OutputSeriesType p : OutputSeriesType.values()) {
            if (p.name().equals(value)) {
                return p;
            }
        }
        // Unknown, differently cased or null input yields null rather than an exception.
        return null;
    }
}
