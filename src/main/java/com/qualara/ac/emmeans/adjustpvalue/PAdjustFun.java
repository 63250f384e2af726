package com.qualara.ac.emmeans.adjustpvalue;

/**
 * Implementations hold their inputs themselves, since the method takes no arguments.
 */
public interface PAdjustFun {
    /**
     * Returns adjusted pValue
     * @return adjusted pValue
     */
    double getAdjustedPValue();
}
