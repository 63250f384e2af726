/*
 * Configures the map-reduce job that counts groups for split files. It names the job from consumer
 * and user properties and binds CountGroupsMapper and CountGroupsReducer with IntBinary map
 * values. Its progress is reported as a weighted, scaled share of the overall run.
 */
package com.qualara.ae.mapreduce.splitfile.countgroups;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.splitfile.SplitJob;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.IntBinary;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Task;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CountGroupsJob extends SplitJob {
	
	private static final Logger log = LogManager.getLogger(CountGroupsJob.class);
	

	public CountGroupsJob(boolean canCacheOutput) {
		super(canCacheOutput);
	}

	@Override
	public String getName() {
		// Missing properties fall back to "consumer" and "user" in the job name.
		final String consumer = properties.get("ae.consumer", "consumer");
		final String userName = properties.get("ae.user.name", "user");
		return MapReduceHelpers.jobName(consumer, userName, "SplitCountGroups");
	}

	@Override
	public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
		return null;
	}

	@Override
	public Class<? extends Task> getMapperClass() {
		return CountGroupsMapper.class;
	}

	@Override
	public Class<? extends Task> getReducerClass() {
		return CountGroupsReducer.class;
	}

	@Override
	public Class<? extends Binary> getMapOutputValueClass() {
		return IntBinary.class;
	}
	
	@Override
	public void onProgress(final float mapperProgress, final float reducerProgress) {
		
		if (log.isEnabled(Level.DEBUG)) { log.debug("onProgress Map: " + mapperProgress + "% Reduce: " + reducerProgress + "%"); }
		tracker.notifyProgress(new ExecutionProgress() {
			@Override
			public float getPercent() {
				final float mapPercentage = 0.3f;
				// Map counts for 30% and reduce for 70%, then the total is scaled by 0.2, so this
				// job reports at most a fifth of the tracker's scale. For example, map 100 and
				// reduce 50 give 30 + 35 = 65, reported as 13.
				final float overallPercentage = (mapperProgress * mapPercentage) + (reducerProgress * (1.0f - mapPercentage));
				final float outOfTotalProgress = 0.2f;
				return overallPercentage * outOfTotalProgress;
			}
		});
	}
}
