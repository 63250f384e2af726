package com.qualara.ac.emmeans.freedomdegree;

/**
 * <pre>
 * Enumeration of the methods for computing degrees of freedom.
 * </pre>
 */
public enum FDegreeType {

	/**
	 * The declaration order here is the order allStringValues returns, so reordering constants
	 * changes that array.
	 */
	INFINITE, RESIDUAL, CONTAINMENT, BETWEEN_WITHIN, SATTERTHWAITE;

	/**
	 * Returns an array of strings of all the enumerations values printed as
	 * strings.
	 * 
	 * @return the names of all values, in declaration order
	 */
	public static String[] allStringValues() {
		// values() returns a fresh array on each call, so the result can be filled without
		// affecting the enum.
		FDegreeType[] values = values();
		String[] result = new String[values.length];
		int i = 0;
		for (FDegreeType v : values) {
			result[i] = v.toString();
			i++;
		}
		return result;
	}

}
