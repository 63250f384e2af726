/*
 * Names the two multi-class schemes. fromString needs an exact, case-sensitive name match, falls
 * back to OneAgainstAll for any other text, and throws NullPointerException on null.
 */
package com.qualara.ac.acpmml.model.svm;

public enum SVMClassificationMethod {
	OneAgainstAll, OneAgainstOne;

	public static SVMClassificationMethod fromString(String strVal) {
		for (SVMClassificationMethod method : SVMClassificationMethod
				.values()) {
			if (0 == strVal.compareTo(method.name())) {
				return method;
			}
		}

		return SVMClassificationMethod.OneAgainstAll;
	}
}
