package com.qualara.ac.tsc.score.mapreduce;

/**
 * {@link EntryListType} is the kind of model entries that a map instruction scores: exponential
 * smoothing, ARIMA without predictors, ARIMA with transfer functions, or mining models.
 */
public enum EntryListType {
	NONE,
	ES,
	ARIMA,
	TRANSFER_FUNC,
	MININGMODEL;

	/**
	 * The inverse of toString, as MapInstruction reads the type back.
	 */
	public static EntryListType fromString(String value) {
		// valueOf needs the exact constant name: an unknown name throws IllegalArgumentException,
		// and null throws NullPointerException.
		return EntryListType.valueOf(value);
	}
}
