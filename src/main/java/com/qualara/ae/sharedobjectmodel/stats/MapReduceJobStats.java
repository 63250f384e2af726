/*
 * Describes a Hadoop job's statistics on top of its timing: its name and environment, per-task
 * statistics for map and reduce tasks, named counters, and ways to handle or read its results.
 */
package com.qualara.ae.sharedobjectmodel.stats;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.perf.TimeMetric;

import java.util.Collection;
import java.util.Map;

/**
 * Hadoop job statistics
 *
 */

public interface MapReduceJobStats extends TimeMetric{

	String getJobName();

	String getEnvironmentName();

	Iterable<MapReduceTaskStats> getMapStats();

	Iterable<MapReduceTaskStats> getReduceStats();

	Map<String, Long> getCounters();

	/**
	 * The callback takes a collection of result locations and returns nothing.
	 */
	Function1Unit<Collection<? extends LocInfo>> getJobResultsCallback();

	/**
	 * @return data channel for reading job output
	 */
	RecordChannel resultAsRecordChannel();

}
