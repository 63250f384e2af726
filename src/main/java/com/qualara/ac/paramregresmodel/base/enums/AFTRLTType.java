/*
 * Enumerates three options that a single setting can hold.
 */
package com.qualara.ac.paramregresmodel.base.enums;

/**
 * AFT/RLT/RLTAFT options.
 */
public enum AFTRLTType {

    /**
     * Declaration order sets each constant's ordinal and values() order.
     */
    AFT, RLT, RLTAFT
}
