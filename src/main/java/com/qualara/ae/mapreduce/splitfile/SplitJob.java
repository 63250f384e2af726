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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
*<b>Class Name</b>:  SplitJob
* This Class extends SizeableMapReduceJob and implements the class that 
* contains the information regarding the split job, that is then launched.
*/
public class SplitJob extends SizeableMapReduceJob {
	
    private static final Logger log = Logger.getLogger(SplitJob.class);

    protected ExecutionTracker tracker;

    // Job properties
    protected JobProperties properties = new JobProperties();

    protected JobResources resources;

    protected Collection<LocInfo> inputLocations;

    protected String outputPath;
    // Store the user that originated the job
    protected User user = null;
    
    private ExecutionPlan plan;

    protected SplitJob(boolean canCacheOutput) {
        super(canCacheOutput);
    }

    public SplitJob(User user, ExecutionTracker tracker, boolean canCacheOutput) {
    	super(canCacheOutput);
        this.tracker = tracker;
        this.user = user;
    }
    
    @Override
	public ExecutionPlan getAFExecutionPlan() {
		return plan;
	}
    
    @Override
    public MapReduceJob setExecutionPlan(ExecutionPlan plan){
    	this.plan = plan;
    	return this;
    }

    public String getName() {
        return MapReduceHelpers.jobName(properties.get("ae.consumer",
                        "consumer"), properties.get("ae.user.name", "user"), "Split");
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * This returns the number of reducers that is set in the configuration,
     * falling back to the maximum reduce tasks job property.
     * @param sysInfo
     * @return the number of reducers
     */
    public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
        // A negative or missing "split.reducers" config falls back to the job property; if that is
        // missing too, -1 is returned, which the caller must handle.
        int splitReducers = Config.getInt("split.reducers", -1);
        if (splitReducers < 0) {
            // Integer.valueOf throws NumberFormatException when the property is not an integer
            // string.
            splitReducers =
                            Integer.valueOf(properties.get("mapred.tasktracker.reduce.tasks.maximum", "-1"));
        }
        return splitReducers;
    }

    public JobProperties getProperties() {
        return properties;
    }

    public JobResources getResources() {
        return resources;
    }

    public void setResources(JobResources resources) {
        this.resources = resources;
    }

    /**
     * This function returns a progress equal to a weigthed mediation between 
     * the progress at the mapping and reducing stages of the process.
     * @param mapperProgress the progress of the mapper at the time at which this function is
     * called.
     * @param reducerProgress the progress of the reducer at the time at which this function is
     * called.
     */
    @Override
    public void onProgress(final float mapperProgress, final float reducerProgress) {
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("onProgress Map: " + mapperProgress + "% Reduce: " + reducerProgress + "%");
        }
        // weighted progress, map is categorized as 30% of work
        tracker.notifyProgress(new ExecutionProgress() {
            public float getPercent() {
                // The map share counts 0.3 and the reduce share 0.7 of the last 80%, offset by a
                // fixed 0.2. Map 1.0 with reduce 0.5 gives 0.2 + (0.3 + 0.35) * 0.8 = 0.72, and
                // both at 1.0 give 1.0. The inputs are treated as fractions 0..1 even though the
                // log prints "%".
                return 0.2f + (((mapperProgress * 0.3f) + (reducerProgress * 0.7f)) * 0.8f);
            }
        });
    }

    /**
     * No output format is used.
     */
    public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
        return null;
    }

    /**
     * Get the mapper.
     */
    public Class<? extends Task> getMapperClass() {
        // The raw Class cast is needed because SplitMapper.class cannot be assigned straight to
        // the wildcard type.
        return (Class<? extends Task>) (Class) SplitMapper.class;
    }

    /**
     * Get the reducer.
     */
    public Class<? extends Task> getReducerClass() {
        return (Class<? extends Task>) (Class) SplitReducer.class;
    }

    public Class<? extends Binary> getMapOutputKeyClass() {
        return ComparableBinRecord.class;
    }

    public Class<? extends Binary> getMapOutputValueClass() {
        return BinRecord.class;
    }

    public Class<? extends Binary> getReducerOutputKeyClass() {
        return NullWritable.class;
    }

    public Class<? extends Binary> getReducerOutputValueClass() {
        return NullWritable.class;
    }

    public Class<? extends Comparator<DualKey>> getSortComparator() {
        return null;
    }

    public Class<? extends Comparator<DualKey>> getKeyGroupingComparator() {
        return null;
    }

    /**
     * No custom partitioner is used.
     */
    public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
        return null;
    }

    public void addInputLocations(Collection<LocInfo> inputFiles) {
        this.inputLocations = inputFiles;
    }

    public User getUser() {
        return user;
    }

    @Override
    public Collection<LocInfo> getInputLocations() {
        return this.inputLocations;
    }

    public CountGroupsJob getCountGroupsJob() {
        // The count-groups job shares the same properties, resources and input list objects, not
        // copies, so changes made through either job show in both.
        CountGroupsJob countGroupsJob = new CountGroupsJob(canCacheOutput);
        countGroupsJob.tracker = tracker;
        countGroupsJob.properties = properties;
        countGroupsJob.resources = resources;
        countGroupsJob.inputLocations = inputLocations;
        countGroupsJob.outputPath = outputPath;
        countGroupsJob.user = user;
        return countGroupsJob;
    }

}
