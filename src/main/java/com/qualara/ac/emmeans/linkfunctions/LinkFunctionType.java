package com.qualara.ac.emmeans.linkfunctions;

/**
 * <pre>
 * Enumeration for link function types
 * </pre>
 */
public enum LinkFunctionType {

	/**
	 * Unknown link function
	 */
	UNKNOWN, 
	
	/**
	 * The declaration order here is the order allStringValues returns; the factory switch does not
	 * depend on it.
	 */
	COMPL_LOG_LOG, 
	IDENTITY, 
	LOG,
	LOG_COMPL, 
	LOGIT, 
	NEG_BINOMIAL, 
	NEG_LOG_LOG,
	ODDS_POWER, 
	POWER, 
	PROBIT;

	/**
	 * Returns an array of strings of all the enumerations values printed as
	 * strings.
	 * 
	 * @return the names of all values, in declaration order
	 */
	public static String[] allStringValues() {
		// Includes UNKNOWN, which the factory maps to null.
		LinkFunctionType[] values = values();
		String[] result = new String[values.length];
		int i = 0;
		for (LinkFunctionType v : values) {
			result[i] = v.toString();
			i++;
		}
		return result;
	}

}
