/*
 * Describes the partition-balancing step of the sort as a map-reduce job. The caller supplies the
 * user and tracker at construction. Input locations, output path, resources and execution plan
 * come through setters, and the framework reads them back through the matching getters.
 * BalancingMapper emits PartitionsWeights values under NullWritable keys. A single
 * BalancingReducer receives every pair and emits NullWritable pairs. Map and reduce progress are
 * folded into one figure that starts where the sampling band ends.
 */
package com.qualara.ae.mapreduce.sort.job;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.sort.job.computing.balance.BalancingMapper;
import com.qualara.ae.mapreduce.sort.job.computing.balance.BalancingReducer;
import com.qualara.ae.mapreduce.sort.job.record.PartitionsWeights;
import com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobResources;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BalancingJob extends SizeableMapReduceJob {

	private static final Logger log = LogManager.getLogger(BalancingJob.class);

	private ExecutionTracker tracker;
	/**
	 * Created empty and handed out live by getProperties, so entries put there, such as
	 * ae.consumer and ae.user.name, are the ones getName later reads.
	 */
	private JobProperties properties = new JobProperties();
	private JobResources resources;
	/**
	 * Accumulates across addInputLocations calls and keeps duplicates in the order they were
	 * added.
	 */
	private List<LocInfo> inputLocations = new ArrayList<LocInfo>();
	private String outputPath;
	private User user = null;
	
	private ExecutionPlan plan;

	public BalancingJob(User user, ExecutionTracker tracker)
	{
		// Passes false to the SizeableMapReduceJob constructor, where SortJob passes its
		// canCacheResults argument.
		super(false);

		// onProgress uses the tracker without a null check, so it must be non-null before any
		// progress is reported.
		this.tracker = tracker;
		this.user = user;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getName()
	 */
	@Override
	public String getName() {
		// Combines the consumer and user entries from the properties with the PartitionBalancing
		// phase label. consumer and user are the second arguments given to properties.get.
		return MapReduceHelpers.jobName(properties.get("ae.consumer",
				"consumer"), properties.get("ae.user.name", "user"),
				"PartitionBalancing");
	}

	/**
	 * @see com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob#getOutputPath()
	 */
	@Override
	public String getOutputPath() {
		return this.outputPath;
	}

	/**
	 * @see com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob#setOutputPath(java.lang.String)
	 */
	@Override
	public void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getNumberOfReducers(com.qualara.mapreduce.MapReduceSystemInfo)
	 */
	@Override
	public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
		// Fixed at one reducer, so the PartitionsWeights from every mapper meet in a single
		// BalancingReducer.
		return 1;
	}

	/**
	 * @see com.qualara.mapreduce.job.JobPropertiesSpecifier#getProperties()
	 */
	@Override
	public JobProperties getProperties() {
		return properties;
	}

	/**
	 * @see com.qualara.mapreduce.job.JobResourceSpecifier#getResources()
	 */
	@Override
	public JobResources getResources() {
		return resources;
	}

	/**
	 * @see com.qualara.mapreduce.job.JobResourceSpecifier#setResources(com.qualara.mapreduce.job.JobResources)
	 */
	@Override
	public void setResources(JobResources loadResources) {
		this.resources = loadResources;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#onProgress(float, float)
	 */
	@Override
	public void onProgress(final float mapperProgress,
			final float reducerProgress) {
		// The guard skips building the debug string when DEBUG is off.
		if (log.isEnabled(Level.DEBUG)) {
			log
					.debug("onProgress Map: " + mapperProgress + "% Reduce: "
							+ reducerProgress + "%");
		}

		// The anonymous ExecutionProgress captures the two final arguments and computes its value
		// only when getPercent is called.
		tracker.notifyProgress(new ExecutionProgress() {

			// Within this step, map weighs 0.8 and reduce 0.2, and the result is scaled by 0.2
			// after a 0.2 offset. Map 1 and reduce 0 give 0.2 + 0.8 * 0.2 = 0.36; both at 1 give
			// 0.4.
			@Override
			public float getPercent() {
				// balancing covers the 20%..40% share of the overall sort
				return 0.2F
						+ (mapperProgress * 0.8F + reducerProgress
								* 0.2F)
						* 0.2F;
			}

		});

	};

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getOutputFormat()
	 */
	@Override
	public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
		return null;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getMapperClass()
	 */
	@Override
	public Class<? extends Task> getMapperClass() {
		return BalancingMapper.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getReducerClass()
	 */
	@Override
	public Class<? extends Task> getReducerClass() {
		return BalancingReducer.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getMapOutputKeyClass()
	 */
	@Override
	public Class<? extends Binary> getMapOutputKeyClass() {
		return NullWritable.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getMapOutputValueClass()
	 */
	@Override
	public Class<? extends Binary> getMapOutputValueClass() {
		return PartitionsWeights.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getReducerOutputKeyClass()
	 */
	@Override
	public Class<? extends Binary> getReducerOutputKeyClass() {
		return NullWritable.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getReducerOutputValueClass()
	 */
	@Override
	public Class<? extends Binary> getReducerOutputValueClass() {
		return NullWritable.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getSortComparator()
	 */
	@Override
	public Class<? extends Comparator<? extends Binary>> getSortComparator() {
		return null;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getKeyGroupingComparator()
	 */
	@Override
	public Class<? extends Comparator<? extends Binary>> getKeyGroupingComparator() {
		return null;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getPartitioner()
	 */
	@Override
	public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
		// No partitioner class is named; with getNumberOfReducers fixed at 1, there is only one
		// reducer for map output to reach.
		return null;
	}

	/**
	 * @see com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob#addInputLocations(java.util.Collection)
	 */
	@Override
	public void addInputLocations(Collection<LocInfo> inputs) {
		// Appends rather than replaces, so passing the same collection twice lists each location
		// twice. A null collection throws from addAll.
		this.inputLocations.addAll(inputs);

	}

	/**
	 * @see com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob#getUser()
	 */
	@Override
	public User getUser() {
		return user;
	}

	/**
	 * @see com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob#getInputLocations()
	 */
	@Override
	public Collection<LocInfo> getInputLocations() {
		// Returns the live list, not a copy, so changes made by a caller alter the job's inputs.
		return this.inputLocations;
	}

	@Override
	public ExecutionPlan getAFExecutionPlan() {
		return plan;
	}

	@Override
	public MapReduceJob setExecutionPlan(ExecutionPlan plan) {
		// Returns this so further calls can be chained onto the job.
		this.plan = plan;
		return this;
	}
}
