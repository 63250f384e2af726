/*
 * Names the kinds of covariance matrix and maps each to a text name. toString and fromString
 * convert in both directions, and Unknown serves as the fallback.
 */
package com.qualara.ac.ppm.output;

public enum CovarMatrixType {
	Unknown, SpatialCovarMatrix, InverseOfSpatialCovarMatrix, BetaCovarMatrix;

	@Override
	public String toString() {
		switch (this) {
		case SpatialCovarMatrix:
			return "SpatialCovarianceMatrix";
		case InverseOfSpatialCovarMatrix:
			return "InverseOfSpatialCovarianceMatrix";
		case BetaCovarMatrix:
			return "BetaCovarianceMatrix";
		default:
			return "unknown";
		}
	}
	
	/**
	 * Matching is exact and case-sensitive. Any other string, including "unknown", gives Unknown.
	 * A null argument throws NullPointerException at type.equals.
	 */
	public static CovarMatrixType fromString(String type){
		CovarMatrixType t = CovarMatrixType.Unknown;
		if (type.equals("SpatialCovarianceMatrix")) {
			t =  CovarMatrixType.SpatialCovarMatrix;
		} else if (type.equals("InverseOfSpatialCovarianceMatrix")) {
			t =  CovarMatrixType.InverseOfSpatialCovarMatrix;
		} else if (type.equals("BetaCovarianceMatrix")) {
			t =  CovarMatrixType.BetaCovarMatrix;
		}
		
		return t;
	}
}
