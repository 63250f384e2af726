/*
 * Describes the final step of the sort as a map-reduce job whose reducer count is chosen by the
 * caller. SortMapper emits DualSortableBinRecord keys with BinRecord values. SortPartitioner
 * routes them among the reducers, and SortKeyGroupingComparator decides which keys a SortReducer
 * call receives together. The reducers emit Text keys with BinRecord values. As in the sampling
 * and balancing jobs, the user and tracker arrive in the constructor and the remaining settings
 * come through setters and the live properties object. Progress fills the last band of the overall
 * sort.
 */
package com.qualara.ae.mapreduce.sort.job;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.ae.mapreduce.common.sort.SortKeyGroupingComparator;
import com.qualara.ae.mapreduce.sort.job.computing.sort.SortMapper;
import com.qualara.ae.mapreduce.sort.job.computing.sort.SortPartitioner;
import com.qualara.ae.mapreduce.sort.job.computing.sort.SortReducer;
import com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.binaries.BinRecord;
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

public class SortJob extends SizeableMapReduceJob {

	private static final Logger log = LogManager.getLogger(SortJob.class);

	private ExecutionTracker tracker;
	/**
	 * Shared with callers through getProperties; the ae.consumer and ae.user.name entries placed
	 * here feed getName.
	 */
	private JobProperties properties = new JobProperties();
	private JobResources resources;
	/**
	 * Accumulates every collection passed to addInputLocations, duplicates included, and is
	 * exposed uncopied.
	 */
	private List<LocInfo> inputLocations = new ArrayList<LocInfo>();
	private String outputPath;
	/**
	 * Stays -1 until setReducersNumber is called; getNumberOfReducers returns it as is.
	 */
	private int reducersNo = -1;
	private User user = null;
	
	private ExecutionPlan plan;

	public SortJob(User user, ExecutionTracker tracker, boolean canCacheResults) {
		// Unlike the other two sort jobs, the caching flag is chosen by the caller and goes
		// straight to SizeableMapReduceJob.
		super(canCacheResults);
		// onProgress calls the tracker without a null check, so it must be set to a real tracker.
		this.tracker = tracker;
		this.user = user;
	}

	@Override
	public ExecutionPlan getAFExecutionPlan() {
		return plan;
	}

	@Override
	public MapReduceJob setExecutionPlan(ExecutionPlan plan) {
		this.plan = plan;
		// Returns this so the plan can be set in a chained call.
		return this;
	}
	
	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getName()
	 */
	@Override
	public String getName() {
		// Combines the consumer and user property entries, with consumer and user as the second
		// arguments to properties.get, and the Sort label.
		return MapReduceHelpers.jobName(properties.get("ae.consumer",
				"consumer"), properties.get("ae.user.name", "user"), "Sort");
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
		// sysInfo is ignored; the count comes only from setReducersNumber, or is -1 if that was
		// never called.
		return reducersNo;
	}
	
	
	/**
	 * @param reducersNo the number of reducers to use
	 */
	public void setReducersNumber(int reducersNo)
	{
		// Any int is stored as given, including zero or negative values.
		this.reducersNo = reducersNo;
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
		// The guard avoids building the message when DEBUG is off.
		if (log.isEnabled(Level.DEBUG)) {
			log
					.debug("onProgress Map: " + mapperProgress + "% Reduce: "
							+ reducerProgress + "%");
		}

		// The anonymous object keeps the two final arguments and computes the percentage only when
		// getPercent is called.
		tracker.notifyProgress(new ExecutionProgress() {

			// Within this step, reduce weighs 0.6 and map 0.4, and the result spans 0.6 after a
			// 0.4 start. Map 1 and reduce 0 give 0.4 + 0.4 * 0.6 = 0.64; both at 1 give 1.0.
			@Override
			public float getPercent() {
				// the sort itself covers the last 60% of the overall sort
				return 0.4F + (mapperProgress * 0.4F + reducerProgress
						* 0.6F)
						* 0.6F;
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
		return SortMapper.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getReducerClass()
	 */
	@Override
	public Class<? extends Task> getReducerClass() {
		return SortReducer.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getMapOutputKeyClass()
	 */
	@Override
	public Class<? extends Binary> getMapOutputKeyClass() {
		// These map output keys are what SortPartitioner and SortKeyGroupingComparator work on,
		// while the BinRecord values travel with them.
		return DualSortableBinRecord.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getMapOutputValueClass()
	 */
	@Override
	public Class<? extends Binary> getMapOutputValueClass() {
		return BinRecord.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getReducerOutputKeyClass()
	 */
	@Override
	public Class<? extends Binary> getReducerOutputKeyClass() {
		return Text.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getReducerOutputValueClass()
	 */
	@Override
	public Class<? extends Binary> getReducerOutputValueClass() {
		return BinRecord.class;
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
		// The grouping comparator, not key equality alone, decides which keys a single SortReducer
		// call receives together.
		return SortKeyGroupingComparator.class;
	}

	/**
	 * @see com.qualara.mapreduce.job.MapReduceJob#getPartitioner()
	 */
	@Override
	public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
		// Routing among the reducers is left to SortPartitioner. The sampling and balancing jobs
		// run one reducer and name no partitioner.
		return SortPartitioner.class;
	}

	/**
	 * @see com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob#addInputLocations(java.util.Collection)
	 */
	@Override
	public void addInputLocations(Collection<LocInfo> inputs) {
		// Each call appends; passing the same locations twice lists them twice, and a null
		// collection throws from addAll.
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
		// Returns the live list, so a caller's changes alter the job's inputs.
		return this.inputLocations;
	}

}
