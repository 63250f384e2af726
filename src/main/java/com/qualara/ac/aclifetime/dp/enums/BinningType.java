/*
 * Names the binning kinds. fromString matches names ignoring case and returns null for unknown or
 * null input.
 */
package com.qualara.ac.aclifetime.dp.enums;

public enum BinningType {
    None, CutPoints, Range;
    public static BinningType fromString(String value) {
        for (BinningType val : values()) {
            if (val.name().equalsIgnoreCase(value)) {
                return val;
            }
        }
        return null;
    }
}
