/*
 * Invalid-value treatment options; fromString matches names exactly and maps any unmatched name to
 * unknow rather than null.
 */
package com.qualara.ac.acpmml.common;

public enum InvalidValueTreatmentMethod
{
	unknow,
	returnInvalid, 
	asIs,
	asMissing;

	public static InvalidValueTreatmentMethod fromString(String name) {
		for (InvalidValueTreatmentMethod method : values()) {
			if (0 == method.name().compareTo(name)) {
				return method;
			}
		}
		return unknow;
	}
}
