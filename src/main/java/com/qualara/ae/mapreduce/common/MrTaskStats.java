package com.qualara.ae.mapreduce.common;

import com.qualara.ae.sharedobjectmodel.stats.MapReduceTaskStats;

/**
 * The id and the start and end times (milliseconds) of one task of a finished map-reduce job.
 */
public class MrTaskStats implements MapReduceTaskStats {

	private final String taskId;
	private final long startTime;
	private final long endTime;

	/**
	 * Values are stored as given. A task from 2000 to 2750 ms ran for 750 ms.
	 */
	public MrTaskStats(String taskId, long startTime, long endTime) {
		this.taskId = taskId;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public String getTaskId() {
		return taskId;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}
}
