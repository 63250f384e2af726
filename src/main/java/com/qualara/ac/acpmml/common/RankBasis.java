/*
 * Measures that ranking can be based on; fromString matches names exactly and returns null, not a
 * default, for unknown names.
 */
package com.qualara.ac.acpmml.common;

public enum RankBasis
{
	confidence,
	support,
	lift,
	leverage,
	affinity,
	deployAbility,
	antecedentSupport;

    public static RankBasis fromString(String name) {
        for (RankBasis basis : values()) {
            if (basis.name().equals(name)) {
                return basis;
            }
        }
        return null;
    }
}
