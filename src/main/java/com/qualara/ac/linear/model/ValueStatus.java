/*
 * Labels a value as normal, system-missing, or infinite either way.
 */
package com.qualara.ac.linear.model;

public enum ValueStatus {
    Normal,
    NegativeInfinite,
    SysMissing,
    PositiveInfinite
}
