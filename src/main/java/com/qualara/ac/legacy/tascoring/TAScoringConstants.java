/*
 * Identifiers for the model input container and the output record channel.
 */
package com.qualara.ac.legacy.tascoring;

/**
 * The Component Framework Constants
 */

public interface TAScoringConstants {
	public static final String SPSSML_ID = "spssml";
	public static final String OutputChannel_ID = "TAScoringOutput";
}
