package com.qualara.ae.mapreduce.common;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceTaskStats;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.utilities.functional.Function1Unit;

import java.util.Collection;
import java.util.Map;

/**
 * What a map-reduce engine (hadoop, m3r) reports of a finished job: its name, the engine, its
 * start and end times, the times of its map and reduce tasks and its counters. The job's results
 * are its output files, so it hands on no results callback and no record channel.
 */
public class MrJobStats implements MapReduceJobStats {

	/**
	 * All fields are kept as given, not copied; the iterables and the counters map reach callers
	 * as they are.
	 */
	private final String jobName;
	private final String environmentName;
	private final long startTime;
	private final long endTime;
	private final Iterable<MapReduceTaskStats> mapStats;
	private final Iterable<MapReduceTaskStats> reduceStats;
	private final Map<String, Long> counters;

	public MrJobStats(String jobName, String environmentName, long startTime, long endTime,
			Iterable<MapReduceTaskStats> mapStats, Iterable<MapReduceTaskStats> reduceStats,
			Map<String, Long> counters) {
		this.jobName = jobName;
		this.environmentName = environmentName;
		this.startTime = startTime;
		this.endTime = endTime;
		this.mapStats = mapStats;
		this.reduceStats = reduceStats;
		this.counters = counters;
	}

	@Override
	public String getJobName() {
		return jobName;
	}

	@Override
	public String getEnvironmentName() {
		return environmentName;
	}

	@Override
	public long getStartTime() {
		// Start and end come from the engine. Their difference is the job's run time: 1000 and
		// 4500 give 3500.
		return startTime;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	@Override
	public Iterable<MapReduceTaskStats> getMapStats() {
		return mapStats;
	}

	@Override
	public Iterable<MapReduceTaskStats> getReduceStats() {
		return reduceStats;
	}

	@Override
	public Map<String, Long> getCounters() {
		return counters;
	}

	@Override
	public Function1Unit<Collection<? extends LocInfo>> getJobResultsCallback() {
		// Callers must handle null here and from resultAsRecordChannel; this class never supplies
		// either.
		return null;
	}

	@Override
	public RecordChannel resultAsRecordChannel() {
		return null;
	}
}
