/*
 * Supplies the input locations for one join branch by looking them up in the shared JobInputKeeper
 * under "execution.id-input-branch-name". SparkJoinJob.makeJoinStream registers the locations
 * under that key and sets the branch name in the configuration.
 */
package com.qualara.ae.spark.jobs.join;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.mapreduce.hadoop.job.input.GeneralizedInputFormat;

import java.util.Collection;

import org.apache.hadoop.mapreduce.JobContext;

public class JoinInputFormat extends GeneralizedInputFormat{

	@Override
	protected Collection<? extends LocInfo> getInputLocations(JobContext ctx) {
		return JobInputKeeper.get().getInputLocations(
			ctx.getConfiguration().get("execution.id") + 
			"-" + ctx.getConfiguration().get("input-branch-name")
		);
	}
}
