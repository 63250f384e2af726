/*
 * Names the comparisons SimplePredicate makes between a record's encoded field value and its
 * literal; fromString maps text onto them.
 */
package com.qualara.ac.acpmml.common.predicate;

/**
 * Enumeration for Simple Boolean operators.
 * 
 */
public enum SimplePredicateOperator  {

	unknown           (  "unknown"         ),
    equal             (  "equal"           ),
    notEqual          (  "notEqual"        ),
    lessThan          (  "lessThan"        ),
    lessOrEqual       (  "lessOrEqual"     ),
    greaterThan       (  "greaterThan"     ),
    greaterOrEqual    (  "greaterOrEqual"  ),
    isMissing         (  "isMissing"       ),
    isNotMissing      (  "isNotMissing"    );

    /**
     * Convert string to enumerator value
     * 
     * @param value String value
     * @return Enumeration value
     */
    public static SimplePredicateOperator fromString(String value) {
        for (SimplePredicateOperator t : SimplePredicateOperator.values()) {
            // Exact, case-sensitive match on the constant name: "equal" matches, while "Equal" or
            // null falls through to unknown.
            if (t.name().equals(value)) {
                return t;
            }
        }

        return unknown;
    }
    
    /**
     * The string argument is never stored, so name() supplies the text.
     */
    private SimplePredicateOperator(String value) {
    }

}
