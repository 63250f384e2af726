/*
 * Declares what a runner needs from a map-reduce job: its name and user, properties and resources,
 * input locations and output path. It also gives the mapper and reducer task classes, their Binary
 * key and value classes, and the classes that partition, sort, group and write the output. Most
 * members are getters. The setters and addInputLocations let resources, the execution plan, inputs
 * and the output path be supplied later, and onProgress receives mapper and reducer progress.
 */
package com.qualara.mapreduce.job;

import java.util.Collection;
import java.util.Comparator;

import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Task;

/**
 * A map-reduce job: its input, its tasks and their key and value classes, how its map output is
 * partitioned, sorted and grouped, and where its output goes.
 */
public interface MapReduceJob {

    public String getName();

    public User getUser();

    public JobProperties getProperties();

    public JobResources getResources();

    public void setResources(JobResources resources);

    public ExecutionPlan getAFExecutionPlan();

    public MapReduceJob setExecutionPlan(ExecutionPlan plan);

    public Collection<LocInfo> getInputLocations();

    public void addInputLocations(Collection<LocInfo> inputs);

    public String getOutputPath();

    public void setOutputPath(String outputPath);

    /**
     * Takes the target system's info as an argument, so the reducer count can depend on which
     * system runs the job.
     */
    public int getNumberOfReducers(MapReduceSystemInfo sysInfo);

    public Class<? extends Task> getMapperClass();

    public Class<? extends Task> getReducerClass();

    public Class<? extends Binary> getMapOutputKeyClass();

    public Class<? extends Binary> getMapOutputValueClass();

    public Class<? extends Binary> getReducerOutputKeyClass();

    public Class<? extends Binary> getReducerOutputValueClass();

    public Class<? extends Comparator<? extends Binary>> getSortComparator();

    public Class<? extends Comparator<? extends Binary>> getKeyGroupingComparator();

    public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner();

    public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat();

    public boolean canCacheResults();

    public void onProgress(float mapperProgress, float reducerProgress);
}
