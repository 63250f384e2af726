/*
 * Static switch over the five FDegreeType constants that yields an FDegreeFun.
 */
package com.qualara.ac.emmeans.freedomdegree;

public class FDegreeFactory {

	public static FDegreeFun createPAdjustFun(FDegreeType FDType) {
		FDegreeFun result = null;

		// A null FDType throws NullPointerException here.
		switch (FDType) {
		case INFINITE:
			break;
		case RESIDUAL:
			break;
		case CONTAINMENT:
			break;
		case BETWEEN_WITHIN:
			break;
		case SATTERTHWAITE:
			break;
		}

		return result;
	}
}
