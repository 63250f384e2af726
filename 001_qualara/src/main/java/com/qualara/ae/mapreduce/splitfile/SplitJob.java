/*
 * Describes the split map-reduce job to the orchestrator. SplitMapper emits ComparableBinRecord
 * keys with BinRecord values, SplitReducer consumes them, and the reducer's declared output types
 * are NullWritable. Callers fill in properties, resources, input locations, output path and
 * execution plan through setters before the job runs. Progress from both phases is folded into one
 * percentage and sent to the tracker. getCountGroupsJob builds a CountGroupsJob that shares this
 * job's state.
 */
package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.splitfile.countgroups.CountGroupsJob;
import com.qualara.ae.mapreduce.splitfile.record.ComparableBinRecord;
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
import com.qualara.utilities.config.Config;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SplitJob extends SizeableMapReduceJob {

  private static final Logger log = LogManager.getLogger(SplitJob.class);

  protected ExecutionTracker tracker;
  /**
   * Starts empty; getName and getNumberOfReducers read from it, and getCountGroupsJob hands this
   * same object to the derived job.
   */
  protected JobProperties properties = new JobProperties();
  protected JobResources resources;
  protected List<LocInfo> inputLocations;
  protected String outputPath;
  protected User user = null;

  private ExecutionPlan plan;

  protected SplitJob(boolean canCacheOutput) {
    super(canCacheOutput);
  }

  /**
   * The protected constructor leaves tracker and user unset, so a tracker must be assigned before
   * onProgress runs.
   */
  public SplitJob(final User user, ExecutionTracker tracker, boolean canCacheOutput) {
    super(canCacheOutput);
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
    return this;
  }

  @Override
  public String getName() {
    // An absent ae.consumer or ae.user.name falls back to "consumer" or "user".
    return MapReduceHelpers.jobName(this.properties.get("ae.consumer","consumer"),
                                    this.properties.get("ae.user.name",  "user"),
                                    "Split");
  }

  public String getOutputPath() {
    return outputPath;
  }

  public void setOutputPath(String outputPath) {
    this.outputPath = outputPath;
  }

  @Override
  public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
    // Resolution order is the split.reducers config value when zero or more, then the job property
    // mapred.tasktracker.reduce.tasks.maximum, then -1. For example, split.reducers=4 gives 4
    // whatever the property says, and an unset split.reducers with the property at 8 gives 8. A
    // non-numeric property value makes Integer.valueOf throw NumberFormatException.
    int splitReducers = Config.getInt("split.reducers", -1);

    if (splitReducers < 0) {

      splitReducers = Integer.valueOf(
            properties.get("mapred.tasktracker.reduce.tasks.maximum", "-1"));
    }

    return splitReducers;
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
  public void onProgress(final float mapperProgress, final float reducerProgress) {
    // Starts at 20%; the remaining 80% is weighted 30% map and 70% reduce

    if (log.isEnabled(Level.DEBUG)) {
      log.debug("onProgress Map: " + mapperProgress + "% Reduce: " + reducerProgress + "%");
    }

    tracker.notifyProgress(new ExecutionProgress() {

      @Override
      public float getPercent() {
        // Worked example: map 1.0 and reduce 0.5 give 0.2 + (0.3 + 0.35) * 0.8 = 0.72; both at 0
        // give 0.2 and both at 1 give 1.0.
        return 0.2f + (mapperProgress * 0.3f + reducerProgress * 0.7f) * 0.8f;
      }
    });

  }

  @Override
  public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
    // Returns null, as do the sort, grouping and partitioner getters below, so the job declares
    // none of these itself.
    return null;
  }

  @Override
  public Class<? extends Task> getMapperClass() {
    return SplitMapper.class;
  }

  @Override
  public Class<? extends Task> getReducerClass() {
    return SplitReducer.class;
  }

  @Override
  public Class<? extends Binary> getMapOutputKeyClass() {
    return ComparableBinRecord.class;
  }

  @Override
  public Class<? extends Binary> getMapOutputValueClass() {
    return BinRecord.class;
  }

  @Override
  public Class<? extends Binary> getReducerOutputKeyClass() {
    return NullWritable.class;
  }

  @Override
  public Class<? extends Binary> getReducerOutputValueClass() {
    return NullWritable.class;
  }

  @Override
  public Class<? extends Comparator<DualKey>> getSortComparator() {
    return null;
  }

  @Override
  public Class<? extends Comparator<DualKey>> getKeyGroupingComparator() {
    return null;
  }

  @Override
  public void addInputLocations(List<LocInfo> inputFiles) {
    // Keeps the caller's list by reference, not as a copy.
    this.inputLocations = inputFiles;
  }

  @Override
  public Class<? extends Partitioner<? extends Binary, ? extends Binary>>
  getPartitioner() {
    return null;
  }

  @Override
  public User getUser() {
    return this.user;
  }

  @Override
  public Collection<LocInfo> getInputLocations() {
    return inputLocations;
  }

  public CountGroupsJob getCountGroupsJob() {
    // The derived job gets canCacheOutput and the same field references, so changes made to
    // properties through either job are seen by both; the execution plan is not carried over.
    CountGroupsJob job = new CountGroupsJob(canCacheOutput);
    job.tracker = tracker;
    job.properties = this.properties;
    job.resources = this.resources;
    job.inputLocations = this.inputLocations;
    job.outputPath = this.outputPath;
    job.user = this.user;
    return job;
  }

}
