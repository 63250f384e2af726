/*
 * Names the result of rule filtering: the rule is kept, or the first check that rejected it.
 */
package com.qualara.ac.association.rule;

public enum FilterReason {
    NoFilter,
    FilterByLength,
    FilterByType,
    FilterByConfidence,
    FilterByLift,
    FilterByRuleSupport,
    FilterByAntSupport,
    FilterByOther;
}
