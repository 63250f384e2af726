/*
 * Names local term weighting schemes. fromString needs an exact constant name and returns null for
 * an unknown name instead of throwing.
 */
package com.qualara.ac.acpmml.transformations;

public enum LocalTermWeightsType {
	termFrequency, binary, logarithmic, augmentedNormalizedTermFrequency;

	public static LocalTermWeightsType fromString(String str) {
		LocalTermWeightsType retVal = null;
		try {
			retVal = LocalTermWeightsType.valueOf(str);
		} catch (java.lang.IllegalArgumentException exp) {
			retVal = null;
		}
		return retVal;
	}
}
