package com.qualara.ac.acmetadata.score;

/**
 * Defines how to handle invalid values
 */
public enum InvalidValueTreatmentMethod {
	
	unknow, //not correctly specified
	
	returnInvalid, //return invalidValue
	
	asIs, //treat an invalid value in the same way as valid value
	
	asMissing;  //treat an invalid value in the same way as missing value.

	public static InvalidValueTreatmentMethod fromString(String name) {
		
		// Matches the exact constant name, case sensitive; anything unmatched maps to unknow
		// rather than null.
		for (InvalidValueTreatmentMethod method : InvalidValueTreatmentMethod.values())
			if (0 == method.name().compareTo(name))
				return method;
		
		return InvalidValueTreatmentMethod.unknow;
	}
}
