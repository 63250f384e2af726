/*
 * Six scale parameter estimation choices; fromString matches names exactly, returning null when
 * none match.
 */
package com.qualara.ac.generalizedlinear.settings;

public enum ScaleParaEstType {
	MLE, FIXED, DEVIANCE, PEARSON_CHISQUARE, NONE, AUTO_BY_DISTRIBUTION_TYPE;
	
	public static ScaleParaEstType fromString(String value) {
		for (ScaleParaEstType p : ScaleParaEstType.values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}
}
