/*
 * Lists four measure kinds: Purify, NMI, RI and FMeasure.
 */
package com.qualara.ac.cme.output;

public enum RankType {
	Purify,
	NMI,
	RI,
	FMeasure,
}
