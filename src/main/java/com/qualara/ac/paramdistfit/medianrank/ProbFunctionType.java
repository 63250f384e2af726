/*
 * Selects which quantity a ProbFunction's eval returns for a time value.
 */
package com.qualara.ac.paramdistfit.medianrank;

public enum ProbFunctionType {
	CumProb,
	Density,
	DensityTimesT;
}
