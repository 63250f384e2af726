package com.qualara.ae.sharedobjectmodel.stats;

import com.qualara.utilities.perf.TimeMetric;

/**
 * When one task of a map reduce job ran.
 */
public interface MapReduceTaskStats extends TimeMetric {

	/**
	 * Identifies the task whose run times this metric holds.
	 */
	String getTaskId();
}
