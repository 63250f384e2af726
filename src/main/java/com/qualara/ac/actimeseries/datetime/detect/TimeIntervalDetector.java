package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acmetadata.VarList;

/**
 * Defines the common routines for time interval detection.
 */
public interface TimeIntervalDetector {

	/**
	 * Each call returns a result built from the samples the provider gives for the given
	 * variables.
	 */
	TIDetectorResult detect(SamplesProvider provider,
			VarList varList);
}
