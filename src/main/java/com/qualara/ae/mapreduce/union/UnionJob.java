/*
 * Holds the settings of the union's map-only job for the map-reduce runner: the properties and
 * resources the shell fills in, the input locations of all branches, the output path, the user and
 * the plan. The runner reads the mapper class and the map output types from it, with Text keys and
 * BinRecord values. Reducers are set to zero, so no reduce phase runs. Progress reported by the
 * runner is passed on to the execution tracker.
 */
package com.qualara.ae.mapreduce.union;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.Text;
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

/**
 * The map-only job of a union: its input locations are those of every branch, each marked with its
 * branch; the property branches.ids names the branches, and each mapper runs its branch's stream
 * and writes the records it gives.
 */
public class UnionJob extends SizeableMapReduceJob {
    private ExecutionTracker tracker;
    protected JobProperties properties = new JobProperties();
    private JobResources resources;
    protected List<LocInfo> inputLocations = new ArrayList<LocInfo>();
    private String outputPath;
    private User user;
    private ExecutionPlan plan;

    public UnionJob(User user, ExecutionTracker tracker, boolean canCacheOutput) {
        super(canCacheOutput);
        this.tracker = tracker;
        this.user = user;
    }

    public ExecutionPlan getAFExecutionPlan() { return plan; }
    /**
     * Returns this job, so the shell can set the plan inline when selecting the runner.
     */
    public MapReduceJob setExecutionPlan(ExecutionPlan plan) { this.plan = plan; return this; }
    /**
     * Falls back to "consumer" and "user" when the properties lack ae.consumer or ae.user.name.
     */
    public String getName() { return MapReduceHelpers.jobName(properties.get("ae.consumer", "consumer"), properties.get("ae.user.name", "user"), "Union"); }
    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String outputPath) { this.outputPath = outputPath; }
    /**
     * Zero reducers make the job map-only, matching the null reducer class below.
     */
    public int getNumberOfReducers(MapReduceSystemInfo sysInfo) { return 0; }
    public JobProperties getProperties() { return properties; }
    public JobResources getResources() { return resources; }
    public void setResources(JobResources resources) { this.resources = resources; }

    /**
     * Only the mapper progress is reported, since a map-only job has no reduce phase. The tracker
     * given to the constructor must not be null.
     */
    public void onProgress(final float mapperProgress, final float reducerProgress) {
        tracker.notifyProgress(new ExecutionProgress() {
            public float getPercent() { return mapperProgress; } });
    }

    public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() { return null; }
    public Class<? extends Task> getMapperClass() { return UnionMapper.class; }
    public Class<? extends Task> getReducerClass() { return null; }
    public Class<? extends Binary> getMapOutputKeyClass() { return Text.class; }
    public Class<? extends Binary> getMapOutputValueClass() { return BinRecord.class; }
    public Class<? extends Binary> getReducerOutputKeyClass() { return Text.class; }
    public Class<? extends Binary> getReducerOutputValueClass() { return BinRecord.class; }
    public Class<? extends Comparator<? extends Binary>> getSortComparator() { return null; }
    public Class<? extends Comparator<? extends Binary>> getKeyGroupingComparator() { return null; }
    public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() { return null; }

    @Override
    public void addInputLocations(Collection<LocInfo> inputs) {
        // Appends, so locations from several calls add up and duplicates are kept.
        inputLocations.addAll(inputs);
    }

    public User getUser() { return user; }
    public Collection<LocInfo> getInputLocations() { return inputLocations; }
}
