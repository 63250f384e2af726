/*
 * Describes the map-reduce ensembling job of one execution. It pairs ScoreMapper and ScoreReducer
 * with Text map keys, TaskOutput values and TaskOutputFormatter output, and writes under a temp
 * folder derived from the execution. The ShellContext given at construction supplies the context
 * path, the PsmExecution, the user and the execution id, which the name, output path and user
 * getters read. Models gathered through addInputLocations or addInputFiles collect in one list,
 * which getInputLocations exposes read-only. Job properties live in one shared object that callers
 * fill and getResources reads, and progress is turned into a share of the whole execution for the
 * tracker.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.output.TaskOutputFormatter;
import com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.ModelLocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobResources;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.Reduce;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class EnsemblingMapReduceJob extends SizeableMapReduceJob {

    private static final Logger log = Logger.getLogger(EnsemblingMapReduceJob.class);
    private ShellContext setting;
    private ExecutionTracker tracker;
    private Path contextPath;
    private PsmExecution psmExecution;
    /**
     * Input models in call order; both add methods append and keep duplicates.
     */
    private List<ModelLocInfo> models = new ArrayList<ModelLocInfo>();
    /**
     * Starts empty and is handed out as is by getProperties, so values that callers put there are
     * what getResources later loads from.
     */
    private JobProperties config = new JobProperties();
    private ExecutionPlan plan;

    /**
     * The setting's execution must be a PsmExecution, or the cast throws ClassCastException. The
     * context path and execution are read once here, while the user and execution id are read from
     * the setting on each later call.
     */
    public EnsemblingMapReduceJob(ShellContext setting, ExecutionTracker tracker) {
        super(false);
        this.setting = setting;
        this.contextPath = setting.getExecutionInfo().getContextPath();
        this.psmExecution = (PsmExecution)setting.getExecution();
        this.tracker = tracker;

    }

    /**
     * Getter for plan property.
     * 
     * @return the plan
     */
    public ExecutionPlan getAFExecutionPlan() {
        return plan;
    }

    /**
     * Set execution plan.
     * 
     * @param plan the plan
     * @return this
     */
    public MapReduceJob setExecutionPlan(ExecutionPlan plan) {
        this.plan = plan;
        return this;
    }

    public String getName() {
        User user = setting.getExecutionInfo().getUser();
        // The name is built from the user's consumer name, the user name and the fixed label
        // Ensembling.
        return MapReduceHelpers.jobName(user.getConsumer().getName(), user.getName(), "Ensembling");
    }

    @Override
    public String getOutputPath() {
        // Parts are joined in order: context path, the execution's temp path, the execution id,
        // then out/ensembling. Separator handling is left to Path.appendPart.
        return contextPath.appendPart(psmExecution.getTempPath())
                .appendPart("/" + setting.getExecutionInfo().getExecutionId())
                .appendPart("/out/ensembling").asString();
    }

    public void addInputLocations(Collection<LocInfo> inputs) {
        // Every input must be a ModelLocInfo. Any other LocInfo makes the cast throw
        // ClassCastException, and items earlier in the same collection stay added.
        for (LocInfo input : inputs)
            models.add((ModelLocInfo) input);
    }

    public void setResources(JobResources resources) {
        // The resources are loaded from the job's properties (getResources); they cannot be set.
        throw new UnsupportedOperationException("setResources");
    }

    public void setOutputPath(String outputPath) {
        // The output path follows from the execution (getOutputPath); it cannot be set.
        throw new UnsupportedOperationException("setOutputPath");
    }

    public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
        // The reducer count comes from the mapred.reducers configuration value, defaulting to 1
        // when absent, whatever sysInfo holds.
        return Config.getInt("mapred.reducers", 1);
    }

    @Override
    public JobProperties getProperties() {
        return config;
    }

    public JobResources getResources() {
        // Resources are rebuilt from the shared job properties on each call, so the properties
        // must be set before this is used.
        return AnalyticExecutionHelpers.loadResources(config, null);
    }

    public void onProgress(final float mapperProgress, final float reducerProgress) {

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Notify ensembling progress M: " + mapperProgress + "%; R: " + reducerProgress + "%");
        }

        // The percent is computed when the tracker asks for it. With fractional inputs, mapper 1.0
        // and reducer 0.5 give (80 + 10) x 0.05 = 4.5, and full completion gives 5.
        tracker.notifyProgress(new ExecutionProgress() {

            public float getPercent() {
                // Mappers weigh 80%, reducers 20%; ensembling counts for 5% of the whole execution
                return ((100f * mapperProgress * 0.8f) + (100f * reducerProgress * 0.2f)) * 0.05f;
            }
        });

    }

    public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
        return TaskOutputFormatter.class;
    }

    public Class<? extends Map<?, ?, ?, ?>> getMapperClass() {

        return ScoreMapper.class;
    }

    public Class<? extends Reduce<?, ?, ?, ?>> getReducerClass() {

        return ScoreReducer.class;
    }

    public Class<? extends Binary> getMapOutputKeyClass() {
        return Text.class;
    }

    public Class<? extends Binary> getMapOutputValueClass() {
        return TaskOutput.class;
    }

    public Class<? extends Binary> getReducerOutputKeyClass() {
        return NullWritable.class;
    }

    public Class<? extends Binary> getReducerOutputValueClass() {
        return TaskOutput.class;
    }

    /**
     * Null supplies no custom sort comparator; the grouping comparator and partitioner below do
     * the same.
     */
    public Class<? extends Comparator<DualKey>> getSortComparator() {
        return null;
    }

    public Class<? extends Comparator<DualKey>> getKeyGroupingComparator() {
        return null;
    }

    public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
        return null;
    }

    /**
     * Adds input model locations.
     * 
     * @param inputFiles the input models
     */
    public void addInputFiles(ModelLocInfo... inputFiles) {

        // The varargs models are appended in the given order after any models already present.
        models.addAll(Arrays.asList(inputFiles));
    }

    /**
     * Getter for user property.
     * 
     * @return the user
     */
    public User getUser() {
        // Read from the setting on every call, not cached.
        return setting.getExecutionInfo().getUser();
    }

    public Collection<LocInfo> getInputLocations() {
        // A live view of the list is returned, so later addInputFiles calls show up in it.
        return Collections.<LocInfo>unmodifiableList(models);
    }

}
