package com.qualara.ac.paramregresmodel.base.enums;

/**
 * The type of criteria change.
 *
 * <p>
 * The ChangeType affects the evaluation of convergence criteria differences throughout the program. It can be
 * <i>Relative</i> or <i>Absolute</i>.
 * </p>
 */
public enum CriteriaChangeType {
    /**
     * This value decides whether convergence differences are measured in absolute units or
     * relative to the current value.
     */
    Absolute, Relative
}
