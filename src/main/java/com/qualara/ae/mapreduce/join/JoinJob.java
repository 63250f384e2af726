/*
 * Describes a map-reduce join job to the orchestrator. JoinMapper reads each input branch and
 * emits Text keys with JoinBinRecord values. JoinPartitioner sends records by key, so every record
 * with the same join key reaches the same reducer. The "@joinType" property picks the reducer that
 * merges those records. Properties, resources, input locations and output path are filled in by
 * setters before the job runs. Mapper and reducer progress are reported to the tracker as one
 * weighted percentage.
 */
package com.qualara.ae.mapreduce.join;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.join.job.AntiJoinReducer;
import com.qualara.ae.mapreduce.join.job.InnerJoinReducer;
import com.qualara.ae.mapreduce.join.job.JoinMapper;
import com.qualara.ae.mapreduce.join.job.JoinPartitioner;
import com.qualara.ae.mapreduce.join.job.OuterJoinReducer;
import com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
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

public class JoinJob extends SizeableMapReduceJob {
    private static final Logger log = LogManager.getLogger(JoinJob.class);
    public static final String MAPPER_RANDOM_SEED = "map.randomn.seed";
    public static final String REDUCER_RANDOM_SEED = "reduce.randomn.seed";
    /**
     * Receives every progress update made in onProgress; it is set only in the constructor.
     */
    private ExecutionTracker tracker;
    protected JobProperties properties = new JobProperties();
    private JobResources resources;
    /**
     * Collects locations from every addInputLocations call in arrival order; duplicates are kept.
     */
    protected List<LocInfo> inputLocations = new ArrayList<LocInfo>();
    private String outputPath;
    private User user = null;
    private ExecutionPlan plan;

    public JoinJob(User user, ExecutionTracker tracker, boolean canCacheOutput) {
        super(canCacheOutput);
        this.tracker = tracker;
        this.user = user;
    }

    public ExecutionPlan getAFExecutionPlan() { return plan;}
    public MapReduceJob setExecutionPlan(ExecutionPlan plan) {this.plan=plan; return this;}
    /**
     * When "ae.consumer" or "ae.user.name" is missing, the literal defaults "consumer" and "user"
     * are used in the name.
     */
    public String getName() { return MapReduceHelpers.jobName(properties.get("ae.consumer", "consumer"), properties.get("ae.user.name", "user"), "Join"); }
    public String getOutputPath() {return outputPath;}
    public void setOutputPath(String outputPath) {this.outputPath = outputPath;}
    public int getNumberOfReducers(MapReduceSystemInfo sysInfo) { return -1; }
    public JobProperties getProperties() { return properties; }
    public JobResources getResources() {return resources;}
    public void setResources(JobResources loadResources) {this.resources = loadResources;}

    /**
     * Called with fractions from 0 to 1; the debug log scales them to percent only for display.
     */
    public void onProgress(final float mapperProgress, final float reducerProgress) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("onProgress Map: " + (mapperProgress * 100) + "% Reduce: " +  (reducerProgress * 100) + "%");
        }
        tracker.notifyProgress(new ExecutionProgress() {
            // The map phase is weighted 70% and the reduce phase 30%, so map 1.0 and reduce 0.5
            // give 0.7 + 0.15 = 0.85.
            public float getPercent() {  return mapperProgress * 0.7f + reducerProgress * 0.3f; } });
    }

    @Override
    public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
        return null;
    }

    public Class<? extends Task> getMapperClass() {return JoinMapper.class;}
    
    public Class<? extends Task> getReducerClass() {
        String type = properties.get("@joinType");
        // Enum valueOf throws IllegalArgumentException if the property holds a name that is not a
        // JoinType constant.
        JoinExecutionPlan.JoinType joinType = JoinExecutionPlan.JoinType.valueOf(type);
        Class<? extends Task> joinReducerClass = null;
        switch (joinType) {
        case Anti:
            joinReducerClass = AntiJoinReducer.class;
            break;
        case Outer:
            joinReducerClass = OuterJoinReducer.class;
            break;
        // Any join type other than Anti or Outer, Inner included, gets the inner-join reducer.
        default:
            joinReducerClass = InnerJoinReducer.class;
            break;
        }
        return joinReducerClass;
    }
    
    public Class<? extends Binary> getMapOutputKeyClass() {return Text.class;}
    public Class<? extends Binary> getMapOutputValueClass() {return JoinBinRecord.class;}
    public Class<? extends Binary> getReducerOutputKeyClass() {return Text.class;}
    public Class<? extends Binary> getReducerOutputValueClass() {return BinRecord.class;}
    public Class<? extends Comparator<? extends Binary>> getSortComparator() {return null;}
    public Class<? extends Comparator<? extends Binary>> getKeyGroupingComparator() {return null;}  
    /**
     * Partitioning by key alone keeps matching records from different branches together in one
     * reduce group.
     */
    public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {return JoinPartitioner.class;}
  
    @Override
    public void addInputLocations(Collection<LocInfo> inputs) {
        // Appends and never replaces, so repeated calls add up.
        inputLocations.addAll(inputs);
    }

    public User getUser() { return user; }
    public Collection<LocInfo> getInputLocations() {return inputLocations;}

}
