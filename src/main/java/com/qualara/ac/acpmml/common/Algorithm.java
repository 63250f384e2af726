/*
 * Algorithms an output field can use; fromString matches names exactly, case included, and returns
 * null when none match.
 */
package com.qualara.ac.acpmml.common;

public enum Algorithm
{
	recommendation,
	exclusiveRecommendation,
	ruleAssociation;

    public static Algorithm fromString(String name) {
        for (Algorithm alg : values()) {
            if (0 == alg.name().compareTo(name)) {
                return alg;
            }
        }
        return null;
    }
}
