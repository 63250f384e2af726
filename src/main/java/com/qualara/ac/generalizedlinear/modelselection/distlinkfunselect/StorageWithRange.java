/*
 * Lists five storage constraints on value ranges and maps a name back to its constant.
 */
package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

/**
 * This Enum class is to save different storage constraints.
 */
public enum StorageWithRange {
    PositiveReal,
    PositiveRealWithZeros,
    RealOrIntegerWithNegative,
    PositiveIntegerWithZeros,
    PositiveInteger;

    /**
     * Matching is exact and case-sensitive on the constant name, and an unknown name or null
     * returns null instead of throwing.
     */
    public static StorageWithRange fromString(String value){
        for (StorageWithRange p : StorageWithRange.values()) {
            if (p.name().equals(value)) {
                return p;
            }
        }

        return null;
    }
}
