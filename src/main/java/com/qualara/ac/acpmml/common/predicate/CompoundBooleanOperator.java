package com.qualara.ac.acpmml.common.predicate;

/**
 * Enumeration for Boolean operators.
 * 
 */
public enum CompoundBooleanOperator {

    unknown    (  "unknown"  ),
    or         (  "or"       ),
    and        (  "and"      ),
    xor        (  "xor"      ),
    surrogate  (  "surrogate");

    /**
     * Convert string to enumerator value
     * 
     * @param value String value
     * @return Enumeration value
     */
    public static CompoundBooleanOperator fromString(String value) {
        // Matching uses the constant name and is case-sensitive, so "OR" or "Or" yields unknown.
        for (CompoundBooleanOperator t : CompoundBooleanOperator.values()) {
            if (t.name().equals(value))
                return t;
        }

        // Unrecognised or null input maps to unknown rather than throwing; evaluate then returns
        // Unknown through the default branch.
        return unknown;
    }

    /**
     * The string argument is not stored; name() alone drives fromString.
     */
    private CompoundBooleanOperator(String value) {
    }

}
