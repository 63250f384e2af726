/*
 * String keys naming the settings, the random-trees model and binary splitting.
 */
package com.qualara.ac.srf.output;

public interface SRFOutputConstants {
	final String Setting = "settings";
	final String RandomForest = "randomTrees";
	final String BinarySplit = "binarySplit";
}
