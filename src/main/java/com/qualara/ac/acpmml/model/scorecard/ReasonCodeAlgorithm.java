/*
 * Chooses the reason-code point direction; any text except exactly "pointsAbove" yields
 * pointsBelow.
 */
package com.qualara.ac.acpmml.model.scorecard;

public enum ReasonCodeAlgorithm {
	pointsAbove, pointsBelow;

	public static ReasonCodeAlgorithm fromString(String s) {
		ReasonCodeAlgorithm result = pointsBelow;
		if (s.equals("pointsAbove")) {
			result = pointsAbove;
		}
		return result;
	}
}
