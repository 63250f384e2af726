package com.qualara.ae.dataparallel.job;

import com.qualara.ae.dataparallel.job.computing.ComputingMapper;
import com.qualara.ae.dataparallel.job.computing.ComputingReducer;
import com.qualara.ae.dataparallel.sort.DPSortPartitioner;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.ae.mapreduce.common.sort.SortKeyGroupingComparator;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The map-reduce job of a data parallel execution: the computing mapper runs the plan's map
 * stream over each split and the computing reducer its reduce stream. Map output is keyed by the
 * record key and the mapper's task id; when the plan sorts (the job properties list sort fields)
 * it is keyed by the sort fields, partitioned by their ranges and grouped by the primary sort key.
 */
public class DPJob extends SizeableMapReduceJob {

	/**
	 * Guarded at debug level in onProgress so the message string is only built when it will be
	 * logged.
	 */
	private static final Logger log = Logger.getLogger(DPJob.class);

	private final User user;
	private final String name;
	private final ExecutionTracker tracker;
	private final JobProperties properties = new JobProperties();
	private final List<LocInfo> inputLocations = new ArrayList<LocInfo>();
	private JobResources resources;
	private ExecutionPlan plan;
	private String outputPath;
	/**
	 * Null means no hint. Any int passed to setMappersCountHint, zero or negative included, is
	 * returned unchanged.
	 */
	private Integer mappersCountHint = null;
	// -1 leaves the count to getNumberOfReducers
	private int reducersNo = -1;

	/**
	 * canCacheResults is only handed to the superclass.
	 */
	public DPJob(User user, String name, ExecutionTracker tracker, boolean canCacheResults) {
		super(canCacheResults);
		this.user = user;
		this.name = name;
		this.tracker = tracker;
	}

	/**
	 * The reducer count set with setNumberOfReducers, else -1 (the runner decides).
	 */
	@Override
	public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
		return reducersNo;
	}

	/**
	 * The value is stored unchecked, so a negative count other than -1 is returned too.
	 */
	public void setNumberOfReducers(int reducersNo) {
		this.reducersNo = reducersNo;
	}

	@Override
	public Integer getMappersCountHint() {
		return mappersCountHint;
	}

	public void setMappersCountHint(int mappersCount) {
		this.mappersCountHint = mappersCount;
	}

	/**
	 * Read on every call. The map output key class, the grouping comparator and the partitioner
	 * all follow this test, so they stay consistent only if "sort.fields.list" does not change
	 * once the job has been submitted. An empty list counts as unsorted.
	 */
	private boolean isSorted() {
		String fields = properties.get("sort.fields.list");
		return fields != null && !fields.isEmpty();
	}

	@Override
	public String getName() {
		// Falls back to "consumer" and "user" when those properties are unset.
		return MapReduceHelpers.jobName(properties.get("ae.consumer", "consumer"),
				properties.get("ae.user.name", "user"), name);
	}

	@Override
	public User getUser() {
		return user;
	}

	@Override
	public JobProperties getProperties() {
		return properties;
	}

	@Override
	public JobResources getResources() {
		return resources;
	}

	@Override
	public void setResources(JobResources resources) {
		this.resources = resources;
	}

	@Override
	public ExecutionPlan getAFExecutionPlan() {
		return plan;
	}

	@Override
	public MapReduceJob setExecutionPlan(ExecutionPlan plan) {
		this.plan = plan;
		return this;
	}

	@Override
	public Collection<LocInfo> getInputLocations() {
		// The live list: callers see every later addition.
		return inputLocations;
	}

	@Override
	public void addInputLocations(Collection<LocInfo> inputs) {
		// Appends; repeated calls accumulate locations and keep duplicates.
		inputLocations.addAll(inputs);
	}

	@Override
	public String getOutputPath() {
		return outputPath;
	}

	@Override
	public void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
	}

	@Override
	public Class<? extends Task> getMapperClass() {
		return ComputingMapper.class;
	}

	@Override
	public Class<? extends Task> getReducerClass() {
		return ComputingReducer.class;
	}

	@Override
	public Class<? extends Binary> getMapOutputKeyClass() {
		// DualSortableBinRecord carries the sort fields that DPSortPartitioner and
		// SortKeyGroupingComparator work on; unsorted jobs use DualKey.
		return isSorted() ? DualSortableBinRecord.class : DualKey.class;
	}

	@Override
	public Class<? extends Binary> getMapOutputValueClass() {
		return BinRecord.class;
	}

	/**
	 * The reducers write their output through the reduce stream's writers and emit nothing.
	 */
	@Override
	public Class<? extends Binary> getReducerOutputKeyClass() {
		return NullWritable.class;
	}

	@Override
	public Class<? extends Binary> getReducerOutputValueClass() {
		return NullWritable.class;
	}

	@Override
	public Class<? extends Comparator<? extends Binary>> getSortComparator() {
		return null;
	}

	@Override
	public Class<? extends Comparator<? extends Binary>> getKeyGroupingComparator() {
		return isSorted() ? SortKeyGroupingComparator.class : null;
	}

	@Override
	public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
		return isSorted() ? DPSortPartitioner.class : null;
	}

	@Override
	public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
		// No output format, matching the reducers that emit nothing.
		return null;
	}

	/**
	 * The map phase counts for the first half of the execution, the reduce phase for the second.
	 */
	@Override
	public void onProgress(final float mapperProgress, final float reducerProgress) {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("onProgress Map: " + mapperProgress + "% Reduce: " + reducerProgress + "%");
		}
		// The anonymous progress object captures the two final arguments, so it always reports the
		// value of this one call.
		tracker.notifyProgress(new ExecutionProgress() {
			@Override
			public float getPercent() {
				// Each phase weighs half: map 80 and reduce 40 give 60.
				return mapperProgress * 0.5F + reducerProgress * 0.5F;
			}
		});
	}
}
