package com.qualara.ac.acpmml.common.predicate;

/**
 * Enumeration for Set Boolean operators.
 * 
 */
public enum SetBooleanOperator {
	
	unknown  (  "unknown"  ),
	isIn     (  "isIn"     ),
	isNotIn  (  "isNotIn" );

	/**
	 * Convert string to enumerator value
	 * 
	 * @param value String value
	 * @return Enumeration value
	 */
	public static SetBooleanOperator fromString(String value) {
		// Case-sensitive match on the constant name; anything else, including null, gives unknown.
		for (SetBooleanOperator t : SetBooleanOperator.values()) {
			if (t.name().equals(value))
				return t;
		}

		return unknown;
	}
	
    /**
     * The string argument is ignored.
     */
    private SetBooleanOperator(String value) {
    }

}
