/*
 * Configures a map-reduce job that builds a PSM base model from the execution held in the shell
 * context. init must run first: it stores the context and tracker, writes the input data model and
 * the mapper execution stream into the shared job properties, maps component input containers to
 * property keys and sizes the reducers. reshapeInputSplits later redoes the stream and reducer
 * count from the real split count. The getters give the framework its mapper, reducer, key and
 * value types, partitioner and properties, and onProgress reports a weighted progress figure.
 */
package com.qualara.ae.mapreduce.psm.analytics;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.output.TaskOutputFormatter;
import com.qualara.ae.mapreduce.psm.PsmBaseModelBuildingJob;
import com.qualara.ae.mapreduce.psm.PsmHelpers;
import com.qualara.ae.mapreduce.psm.PsmPartitioner;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobResources;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.job.ReshapeJob;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Task;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Most getters read state set by init, so calling getName, getOutputPath, getUser or onProgress
 * before init fails on null fields.
 */
public class BaseModelBuildingMapReduceJob extends PsmBaseModelBuildingJob implements ReshapeJob {
    private final static Logger log = Logger.getLogger(BaseModelBuildingMapReduceJob.class);

    private ShellContext setting;
    private ExecutionTracker tracker;

    private Path contextPath;

    protected PsmExecution psmExecution;

    /**
     * Starts with the execution's locations and may be extended by addInputLocations; the block
     * count for the stream and reducers is taken over this list.
     */
    private List<LocInfo> inputSources = new ArrayList<LocInfo>();
    /**
     * Shared property bag filled during init, reshape and stream creation, and handed to the
     * framework as is by getProperties.
     */
    private JobProperties config = new JobProperties();

    /**
     * Always set to at least one, to the integer square root of the block count.
     */
    private int reducersNo;

    private ExecutionPlan plan;

    public ExecutionPlan getAFExecutionPlan() {
        return plan;
    }

    public MapReduceJob setExecutionPlan(ExecutionPlan plan) {
        this.plan = plan;
        return this;
    }

    protected PsmExecution getExecution() {
        return psmExecution;
    }

    @Override
    public void init(ShellContext setting, ExecutionTracker tracker) throws IOException {
        this.setting = setting;
        this.tracker = tracker;

        contextPath = setting.getExecutionInfo().getContextPath();

        String executionId = setting.getExecutionInfo().getExecutionId();
        psmExecution = (PsmExecution) setting.getExecution();

        // The data model is written only when the context supplies one; otherwise no such property
        // is set.
        if (setting.getInputDataModel() != null) {
            FileSystemProvider fs =
                    (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            PropertyUtils.writeFileDataModel(setting.getInputDataModel(),
                    "input.data.model",
                    config, contextPath, setting.getExecutionInfo().getExecutionId(), fs);
        }

        // Must come before createExecutionStream, which counts blocks over these locations.
        inputSources.addAll(psmExecution.getInputLocations());

        // Throws a LocException when the inputs hold no blocks.
        ExecutionStream eStream = createExecutionStream();

        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

        PropertyUtils.writeFileExecutionStream(eStream, "execution.xml.mapper",
                config, contextPath, executionId, fs);

        // Reads the components of the first member only, so the execution needs at least one
        // member.
        decorateConfigWithInputContainers(psmExecution.getMembers().get(0).getMembers(), config,
                "psmModelBuilding");

        long totalBlocks = JobHelpers.getTotalBlocks(this.config, inputSources);
        // Truncating square root: 50 blocks gives sqrt 7.07, so 7 reducers.
        reducersNo = (int) Math.sqrt(totalBlocks);

        // Keeps the count at one or more.
        if (reducersNo < 1) reducersNo = 1;

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Reducers No: " + reducersNo);
        }
    }

    protected ExecutionStream createExecutionStream() throws IOException {
        return createExecutionStream(JobHelpers.getTotalBlocks(this.config, inputSources));
    }

    protected ExecutionStream createExecutionStream(long totalBlocks) {
        // An empty input leaves nothing to sample, so the job stops here with an error naming the
        // step.
        if (totalBlocks == 0) throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA,
                new Object[]{"base model building"});

        /*
         * Save number of Blocks to properties:
         */
        this.config.put("total.blocks", totalBlocks);

        long validationSampleSize = psmExecution.getValidationSampleSize();
        long holdoutSampleSize = psmExecution.getHoldoutSampleSize();

        /*
         * Per-block sample sizes: a sample larger than the number of Blocks is spread
         * over the blocks, otherwise each block takes a sample of one
         */
        double validationRatio = (validationSampleSize > totalBlocks) ? Math.round((double) validationSampleSize / totalBlocks) : 1d;
        // Example: a validation sample of 1000 over 300 blocks gives 1000/300 = 3.33, rounded to 3
        // per block; a holdout of 100, not above 300, gives 1 per block.
        double holdoutRatio = (holdoutSampleSize > totalBlocks) ? Math.round((double) holdoutSampleSize / totalBlocks) : 1d;

        // The per-block sizes go into a copy of the model building execution without its input
        // data components, and that copy becomes the stream.
        ExecutionStream eStream = PsmHelpers
                .setSamplesSizes(
                        getAugmentedModelBuildingExecution(psmExecution.getBaseModelBuildingExecution()),
                        (int) validationRatio, (int) holdoutRatio).toExecutionStream();
        return eStream;
    }

    /**
     * Writes one property per input container a component reads from outside, keyed "inCont" plus
     * key, a mapping id and the container name, valued with the location.
     */
    protected void decorateConfigWithInputContainers(Iterable<Code> codes,
                                                     JobProperties jobProps, String key) {
        Set<String> containersEmittedByComponents = new HashSet<String>();
        int idForMapping = 0;

        for (Code code : codes) {
            // Codes that are null or not components are skipped and do not advance the mapping id.
            if (code == null || !(code instanceof ComponentCode)) continue;

            ComponentCode componentCode = (ComponentCode) code;
            for (ContainerData container : componentCode.getInputContainers()) {
                String loc = container.locationAsString();
                // Locations already emitted as output by an earlier component are internal and get
                // no entry; outputs are recorded after inputs, so a component's own outputs do not
                // hide its inputs.
                if (!containersEmittedByComponents.contains(loc)) {
                    jobProps.put(
                            "inCont" +
                                    key + "@" + idForMapping + "@" + container.getName(), loc);
                }
            }
            // Input data components share the id of the next component: for components A (input
            // data), B and C, A and B map under id 0 and C under id 1.
            if (!(code instanceof InputDataComponent)) idForMapping++;

            for (ContainerData container : componentCode.getOutputContainers()) {
                containersEmittedByComponents.add(container.locationAsString());
            }
        }
    }

    /**
     * Returns a new execution holding every component except input data components; as a side
     * effect, each dropped component writes readErrorThreshold into config, so with several the
     * last one wins.
     */
    private LocalExecution getAugmentedModelBuildingExecution(LocalExecution initialExecution) {
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Original ModelBuilding Execution: " + initialExecution.toExecutionStream().toXmlString());
        }
        LocalExecution changedModelBuildingExec = new LocalExecution(
                new MonadicIterable<ComponentCode>(initialExecution.getComponents())
                        .filter(new Function1<ComponentCode, Boolean>() {
                            @Override
                            public Boolean apply(ComponentCode c) {
                                if (c instanceof InputDataComponent) {
                                    InputDataComponent idc = (InputDataComponent) c;

                                    Parameters inputparams = idc.getParameters();
                                    Parameter trashHold = inputparams.getParameter("readErrorThreshold");

                                    // Only an integer parameter value is kept, stored as a decimal
                                    // string; any other case stores -1 as a long.
                                    if (trashHold != null && trashHold.getValue() instanceof IntParamValue) {
                                        long trashHoldValue = ((IntParamValue) trashHold.getValue()).getRawValue();
                                        if (log.isEnabledFor(Level.DEBUG)) {
                                            log.debug("MR Treshold value " + trashHoldValue);
                                        }
                                        config.put("readErrorThreshold", String.valueOf(trashHoldValue));
                                    } else {
                                        if (log.isEnabledFor(Level.DEBUG)) {
                                            log.debug("MR Treshold value -1");
                                        }
                                        config.put("readErrorThreshold", (long) -1);
                                    }

                                    if (log.isEnabledFor(Level.DEBUG)) {
                                        log.debug("Skip input data component " + c);
                                    }
                                    // Returning false removes the input data component from the
                                    // filtered execution.
                                    return false;
                                }
                                return true;
                            }
                        })
        );
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("ModelBuilding Execution changed: " + changedModelBuildingExec.toExecutionStream().toXmlString());
        }
        return changedModelBuildingExec;
    }

    public String getName() {
        User user = setting.getExecutionInfo().getUser();
        // Name combines the user's consumer name, the user name and a fixed step label.
        return MapReduceHelpers.jobName(
                user.getConsumer().getName(),
                user.getName(),
                "Base_Model_Building");
    }

    @Override
    public String getOutputPath() {
        // Built as context path, then the execution's temp path, then the execution id, then
        // out/model-building, so each execution writes to its own directory.
        return contextPath.appendPart(psmExecution.getTempPath()).
                appendPart("/" + setting.getExecutionInfo().getExecutionId()).
                appendPart("/out/model-building").asString();
    }

    public void addInputLocations(Collection<LocInfo> inputs) {
        inputSources.addAll(inputs);
    }

    public void setResources(JobResources resources) {
        // The resources are loaded from the job's properties (getResources); they cannot be set.
        throw new UnsupportedOperationException("setResources");
    }

    public void setOutputPath(String outputPath) {
        // The output path follows from the execution (getOutputPath); it cannot be set.
        throw new UnsupportedOperationException("setOutputPath");
    }

    /**
     * The system info is ignored; the count is whatever init or the last reshape computed.
     */
    public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
        return reducersNo;
    }

    @Override
    public JobProperties getProperties() {
        return config;
    }

    public JobResources getResources() {
        // Resources are loaded again from the properties on each call.
        return AnalyticExecutionHelpers.loadResources(config, null);
    }

    /**
     * Mapper progress weighs 80 percent and reducer progress 20 percent: mapper 50 and reducer 0
     * report 40, both at 100 report 100.
     */
    public void onProgress(final float mapperProgress, final float reducerProgress) {
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Notify base model building progress M: " + mapperProgress + "%; R: " + reducerProgress + "%");
        }

        tracker.notifyProgress(
                new ExecutionProgress() {
                    public float getPercent() {
                        return 80f / 100f * mapperProgress + 20f / 100f * reducerProgress;
                    }
                });
    }

    public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
        return TaskOutputFormatter.class;
    }

    public Class<? extends Task> getMapperClass() {
        // The cast through the raw Class is needed because the mapper class does not match the
        // wildcard type directly.
        return (Class<? extends Task>) (Class) AnalyticMapper.class;
    }

    public Class<? extends Task> getReducerClass() {
        return (Class<? extends Task>) (Class) AnalyticReducer.class;
    }

    public Class<? extends Binary> getMapOutputKeyClass() {
        return DualKey.class;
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
     * No custom sort comparator is supplied.
     */
    public Class<? extends Comparator<DualKey>> getSortComparator() {
        return null;
    }

    /**
     * No custom grouping comparator is supplied.
     */
    public Class<? extends Comparator<DualKey>> getKeyGroupingComparator() {
        return null;
    }

    public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
        // Routing of map output to reducers is left to PsmPartitioner.
        return PsmPartitioner.class;
    }

    public User getUser() {
        return setting.getExecutionInfo().getUser();
    }

    public Collection<LocInfo> getInputLocations() {
        // Returns the field itself, so later calls to addInputLocations show up in it.
        return inputSources;
    }

    /**
     * Replaces the block-based estimate from init with the actual split count: it rewrites
     * total.blocks, the mapper stream file and its property, and the reducer count.
     */
    public void reshapeInputSplits(Collection<InputSplit> splits) {
        long totalBlocks = splits.size();

        // An empty split collection throws here, leaving the earlier stream and reducer count in
        // place.
        ExecutionStream eStream = createExecutionStream(totalBlocks);

        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
        String executionId = setting.getExecutionInfo().getExecutionId();
        PropertyUtils.writeFileExecutionStream(eStream, "execution.xml.mapper",
                config, contextPath, executionId, fs);

        // Example: 10 splits give sqrt 3.16, so 3 reducers.
        reducersNo = (int) Math.sqrt(totalBlocks);

        if (reducersNo < 1) reducersNo = 1;

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Actual reducers No: " + reducersNo);
        }
    }
}
