/*
 * Runs a distributed sort as up to three map-reduce jobs in a fixed order: sampling, balancing and
 * sorting. `preProcess` builds the three jobs and gives them shared properties: input locations,
 * data model, sort fields, random seed, and the temp paths of the sampling and partition files.
 * `invoke` writes the mapper and reducer streams, then runs the sampling and balancing jobs only
 * when the chosen runner cannot sort on its own. Each finished stage saves resume state, so a
 * restarted run reloads the file paths and skips the stages already done. `cancel` uses the
 * `state` field to stop whichever job is running.
 */
package com.qualara.ae.mapreduce.sort;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.sort.job.BalancingJob;
import com.qualara.ae.mapreduce.sort.job.SamplingJob;
import com.qualara.ae.mapreduce.sort.job.SortJob;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionPlanEvent;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.MapReduceExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.SortExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SharedResourcesPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.RecordException;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerIO;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.perf.TimeQuantifier;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Acts as its own resume reader and writer under the name "sort". The `read`/`write` pair stores
 * only the two intermediate file paths.
 */
public class SortShellRunner extends DirectorShellBase implements ResumeWritable, ResumeReadable, FormatReader<DataInput>, FormatWriter<DataOutput> {

    private static final Logger log = LogManager.getLogger(SortShellRunner.class);
    /**
     * Resume key for this shell's own state (the file paths). The job runner itself is saved
     * separately under "sort_job".
     */
    private static final String RESUME_NAME = "sort";
    /**
     * The three jobs are created in `preProcess`, which must run before any launch method,
     * `cancel` or the property setup in `invoke` can use them.
     */
    private SortJob sortJob;
    private SamplingJob samplingJob;
    private BalancingJob balancingJob;
    /**
     * Replaced by each launch method with the runner chosen for that job. `cancel` therefore
     * always targets the runner set most recently.
     */
    private JobRunner jobRunner;
    /**
     * Each instance gets fresh GUID-based names. They are used only when the matching path was not
     * restored from resume state.
     */
    private String partitionFileName = "PARTITION_" + StringUtils.generateGUID() + ".asbf";
    private String samplingFileName = "SAMPLING_" + StringUtils.generateGUID() + ".asbf";
    /**
     * Set either in `preProcess` from the fresh name or in `read` from resume state. The balancing
     * job writes here and the sort job and `computeNumberOfReducers` read it.
     */
    private Path partitionFilePath;
    private Path samplingFilePath;
    /**
     * Phase currently running, advanced by `invoke` before each job. `cancel` reads it to pick
     * which job to stop.
     */
    private SortState state = SortState.Sampling;
    /**
     * Once set, `invoke` starts no further job. Files that are missing are still created empty,
     * and the result is an empty output.
     */
    private boolean isCancel = false;
    /**
     * Sum over input locations of usable split counts, built in `preProcess`. It caps the
     * partition count and feeds the per-split sample size.
     */
    private int totalSplits = 0;
    private ExecutionTracker tracker;
    /**
     * Output destinations from `computeOutput` in `invoke`. `launchSortJob` reads them to scan the
     * final results, so `invoke` must set this first.
     */
    private DirectorShellBase.OutMeta outMeta;
    /**
     * Set by `read` when a saved sampling path exists. It keeps that path and makes `invoke` skip
     * the sampling job.
     */
    private boolean resumeSampling;
    private boolean resumePartition;
    /**
     * Set only after the sampling job returns, so `write` saves the sampling path only for a
     * completed stage.
     */
    private boolean samplingDone;
    private boolean partitionDone = false;
    /**
     * Cached by `canProduceFinalResults(...)`. When true, `launchSortJob` leaves the reducer count
     * to the runner instead of counting partition records.
     */
    private boolean canProduceFinalResults = false;

    public SortShellRunner(FileSystemProvider fs) {
        super(fs);
    }

    /**
     * Creates the three jobs and restores any saved resume state, then fills their shared
     * properties. Sampling gets the sampling path, balancing gets both paths, and sorting gets the
     * partition path. It also picks the partition count and the sample size. Any failure inside is
     * wrapped as ANALYTIC_EXECUTION_FAILED.
     */
    private void preProcess(final ExecutionTracker tracker) {

        User user = setting.getExecutionInfo().getUser();
        this.tracker = tracker;
        samplingJob = new SamplingJob(user, tracker);
        balancingJob = new BalancingJob(user, tracker);
        sortJob = new SortJob(user, tracker, execution.canCacheResults());
        ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
        // Resume state must be applied here, before the file paths are chosen below, because
        // `read` sets `resumeSampling`/`resumePartition` and the restored paths.
        if (resumeStateFunction != null) {
            resumeStateFunction.apply(RESUME_NAME, this);
        }

        Path contextPath = setting.getExecutionInfo().getContextPath();
        String executionId = setting.getExecutionInfo().getExecutionId();
        ExecutionPlan plan = this.execution.getExecutionPlan();
        if (plan instanceof SortExecutionPlan) {
            try {
                SortExecutionPlan sep = ((SortExecutionPlan) plan);
                // Shared mapper and reducer data are copied into a subfolder of this execution's
                // temp location. Only the sort job gets their name and path properties.
                Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
                Path sharedDataPath = fullTempLocation.appendPart(execution.getTempLocationName());
                fs.createFolder(sharedDataPath, true);
                JobProperties samplingJobProps = samplingJob.getProperties();
                JobProperties balancingJobProps = balancingJob.getProperties();
                JobProperties sortJobProps = sortJob.getProperties();
                // The plan may carry mapper data, reducer data, both or neither. A null tuple
                // means nothing is written and no property is set.
                if (sep instanceof MapperSharedData) {
                    MapperSharedData shared = (MapperSharedData) sep;
                    Tuple2<String, InputStream> mapperSharedData = shared.getMapperSharedData();
                    if (mapperSharedData != null) {
                        String shareName = mapperSharedData._1();
                        Path mapperPath = sharedDataPath.appendPart(shareName);
                        sortJobProps.put("mapper.shared.data.name", shareName);
                        sortJobProps.put("mapper.shared.data.path", mapperPath.asString());
                        fs.createFile(mapperSharedData._2(), mapperPath, true);
                    }
                }
                if (sep instanceof ReducerSharedData) {
                    ReducerSharedData shared = (ReducerSharedData) sep;
                    Tuple2<String, InputStream> reducerSharedData = shared.getReducerSharedData();
                    if (reducerSharedData != null) {
                        String shareName = reducerSharedData._1();
                        Path reducerPath = sharedDataPath.appendPart(shareName);
                        sortJobProps.put("reducer.shared.data.name", shareName);
                        sortJobProps.put("reducer.shared.data.path", reducerPath.asString());
                        fs.createFile(reducerSharedData._2(), reducerPath, true);
                    }
                }
                // The input data model is written once as XML, and all three jobs are pointed at
                // the same file.
                DataModel idm = this.setting.getInputDataModel();
                if (idm != null) {
                    Path inputDmPath = fullTempLocation.appendPart("STREAM_DATA").appendPart("input.data.model");
                    PropertyUtils.writeFileProperty(idm.toXmlString(), inputDmPath, fs);
                    samplingJobProps.put("input.data.model", inputDmPath.asString());
                    balancingJobProps.put("input.data.model", inputDmPath.asString());
                    sortJobProps.put("input.data.model", inputDmPath.asString());
                }

                // One seed is drawn from the context seed and the same value goes to all three
                // jobs.
                RandomSeeder rnd = new RandomSeeder(setting.getContextSeed());
                int nextIntSeed = rnd.nextIntSeed();
                samplingJobProps.put("random.seed", nextIntSeed);
                balancingJobProps.put("random.seed", nextIntSeed);
                sortJobProps.put("random.seed", nextIntSeed);
                Collection<LocInfo> inputLocations = this.execution.getInputLocations();
                sortJob.addInputLocations(inputLocations);
                samplingJob.addInputLocations(inputLocations);
                balancingJob.addInputLocations(inputLocations);
                // A location with more than one split contributes splits minus one; otherwise it
                // contributes 1. For example, locations with 5 and 1 splits give 4 + 1 = 5.
                for (LocInfo inputLoc : inputLocations) {
                    int splitsNo = inputLoc.getTotalSplits();
                    totalSplits += (splitsNo > 1 ? splitsNo - 1 : 1);
                }
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("totalSplits : " + totalSplits);
                }
                // Fields and directions become parallel comma lists, with the trailing comma
                // removed. For example, (name, ASC), (age, DESC) gives "name,age" and "a,d". Any
                // direction other than ASC is written as 'd'.
                Set<Tuple2<String, SortSpec.Direction>> sortingFields = sep.getSortingFields();
                StringBuilder sortingFieldsName = new StringBuilder();
                StringBuilder sortingFieldsDirection = new StringBuilder();
                if (sortingFields != null) {
                    for (Tuple2<String, SortSpec.Direction> field : sortingFields) {
                        sortingFieldsName.append(field._1()).append(",");
                        sortingFieldsDirection.append((SortSpec.Direction.ASC == field._2() ? 'a' : 'd')).append(",");
                    }
                    String sortFieldsStr = sortingFieldsName.substring(0, sortingFieldsName.length() - 1);
                    String sortDirectionsStr = sortingFieldsDirection.substring(0, sortingFieldsDirection.length() - 1);
                    samplingJobProps.put("sort.fields.list", sortFieldsStr);
                    samplingJobProps.put("sort.fields.direction", sortDirectionsStr);
                    balancingJobProps.put("sort.fields.list", sortFieldsStr);
                    balancingJobProps.put("sort.fields.direction", sortDirectionsStr);
                    sortJobProps.put("sort.fields.list", sortFieldsStr);
                    sortJobProps.put("sort.fields.direction", sortDirectionsStr);
                }
                //put secondary sorting info
                Set<Tuple2<String, SortSpec.Direction>> secondarySortingFields = sep.getSecondarySortingFields();
                StringBuilder secondarySortingFieldsName = new StringBuilder();
                StringBuilder secondarySortingFieldsDirection = new StringBuilder();
                // Secondary sort fields use the same comma encoding and are passed to all three
                // jobs only when the plan returns a non-null set.
                if (secondarySortingFields != null) {
                    for (Tuple2<String, SortSpec.Direction> field : secondarySortingFields) {
                        secondarySortingFieldsName.append(field._1()).append(",");
                        secondarySortingFieldsDirection.append((SortSpec.Direction.ASC == field._2() ? 'a' : 'd')).append(",");
                    }
                    String secSortFildsStr = secondarySortingFieldsName.substring(0, secondarySortingFieldsName.length() - 1);
                    String secSortDirectionStr = secondarySortingFieldsDirection.substring(0, secondarySortingFieldsDirection.length() - 1);
                    samplingJobProps.put("secondary.sort.fields.list", secSortFildsStr);
                    samplingJobProps.put("secondary.sort.fields.direction", secSortDirectionStr);
                    balancingJobProps.put("secondary.sort.fields.list", secSortFildsStr);
                    balancingJobProps.put("secondary.sort.fields.direction", secSortDirectionStr);
                    sortJobProps.put("secondary.sort.fields.list", secSortFildsStr);
                    sortJobProps.put("secondary.sort.fields.direction", secSortDirectionStr);
                }

                // A path restored by `read` is kept so the resumed stage's output is found again.
                // Otherwise the path is built under this execution's temp location.
                if (!resumePartition) {
                    partitionFilePath = fullTempLocation.appendPart(partitionFileName);
                }
                if (!resumeSampling) {
                    samplingFilePath = fullTempLocation.appendPart(samplingFileName);
                }
                samplingJobProps.put("sampling.location", samplingFilePath.asString());
                balancingJobProps.put("sampling.location", samplingFilePath.asString());
                balancingJobProps.put("partition.location", partitionFilePath.asString());
                sortJobProps.put("partition.location", partitionFilePath.asString());

                // A runner is selected here only to read the system's reduce capacity. Each launch
                // method selects its own runner later.
                this.jobRunner = ServiceRegistrar.get().getService(MapReduceSelector.class).selectMapReduce(setting, balancingJob.setExecutionPlan(plan));
                MapReduceSystemInfo mrSysInfo = jobRunner.getSystemInfo();
                // A configured cap above zero is limited by the system's reduce capacity. If the
                // key is unset (default -1) or not positive, the system capacity is used as is.
                int cap = Config.getInt("mapred.tasktracker.reduce.tasks.maximum", Integer.valueOf(-1));
                if (cap <= 0) {
                    cap = mrSysInfo.getReduceCapacity();
                } else {
                    cap = Math.min(mrSysInfo.getReduceCapacity(), cap);
                }
                // Capacity is scaled by 1.25, rounded, and never exceeds `totalSplits`; a capacity
                // of zero or less gives 1. For example, cap 8 gives 10, and with `totalSplits` 5
                // the result is 5 partitions.
                int partitionsNo = Math.min(cap <= 0 ? 1 : Math.round(cap * 1.25f), totalSplits);
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Using " + partitionsNo + " partitions for sort");
                }
                balancingJobProps.put("total.partitions.no", partitionsNo);
                // With no sorting fields the key count passed is 0.
                long recordsPerSample = computerSamplesNumberPerSplit(partitionsNo, totalSplits, (sortingFields != null ? sortingFields.size() : 0));
                samplingJobProps.put("records.per.sample", String.valueOf(recordsPerSample));
            } catch (Exception e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("ERROR on hadoop job", e);
                }
                // Wraps every failure above, including file-system and property writes, in a
                // single application error that keeps the cause.
                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
            }

        } else {
            // Thrown outside the try. The catch in `invoke` then wraps it again as
            // ANALYTIC_EXECUTION_FAILED with this error as cause.
            throw new LocException(ApplicationCode.ANALYTIC_NO_SORT_PLAN);
        }
    }

    /**
     * Returns the number of records each split should sample. A positive "sort.sample.size"
     * setting overrides the calculation.
     */
    public static int computerSamplesNumberPerSplit(int reducersNo, int totalSplitsNo, int totalKeyNo) {
        Integer configSamplingSize = Config.getInt("sort.sample.size");
        if (configSamplingSize != null && configSamplingSize > 0) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Using configured sampling size " + configSamplingSize);
            }
            return configSamplingSize;
        }
        // shared sample budget spread over all keys and splits, at most 100 per split
        int maxSamplePerSplit = Math.min(100, 3 * 1024 * 1024 / (totalKeyNo * totalSplitsNo));
        // The result is at least 1 and at most 100. For example, 10 reducers, 5 splits and 2 keys
        // give min(9/5 = 1, 100) = 1, and 100 reducers with 4 splits give min(99/4 = 24, 100) =
        // 24.
        return Math.max(1, Math.min((reducersNo - 1) / totalSplitsNo, maxSamplePerSplit));
    }

    /**
     * Runs the whole sort and returns the sort job's output, or an empty output if cancelled
     * first. Properties are finished here after `preProcess`: mapper stream, reducer stream and
     * data models. Sampling and balancing run only when the runner cannot produce final results
     * and the stage was not resumed. Any failure is rethrown as ANALYTIC_EXECUTION_FAILED.
     */
    @Override
    protected DirectorShellBase.DirectorOutput invoke(final ExecutionTracker tracker) {
        try {
            preProcess(tracker);
            final Path contextPath = setting.getExecutionInfo().getContextPath();
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Project Path: " + contextPath.asString());
            }
            final JobProperties samplingJobProps = samplingJob.getProperties();
            final JobProperties balancingJobProps = balancingJob.getProperties();
            final JobProperties sortJobProps = this.sortJob.getProperties();
            // Common map-reduce settings are applied to all three jobs before any stage-specific
            // properties.
            JobHelpers.setMapReduceProperties(samplingJobProps, setting, executionId);
            JobHelpers.setMapReduceProperties(balancingJobProps, setting, executionId);
            JobHelpers.setMapReduceProperties(sortJobProps, setting, executionId);

            final MapReduceExecutionPlan execPlan = (MapReduceExecutionPlan) this.execution.getExecutionPlan();
            ExecutionStream mapStream = execPlan.getMapStream();
            // The anonymous subclass's initializer copies the execution's parameters and input
            // data model into the local execution before members are added.
            LocalExecution local = new LocalExecution() {
                {
                    this.parameters = SortShellRunner.this.execution.getParameters();
                    this.inputDataModel = SortShellRunner.this.setting.getInputDataModel();
                }
            };
            // Pre-execution code goes into the mapper stream except input data components.
            for (Code code : this.execution.getPreExecution().getMembers()) {
                if (!(code instanceof InputDataComponent)) {
                    local.add(code);
                }
            }
            if (mapStream != null) {
                for (StreamComponent c : mapStream.getComponents()) {
                    // Each map-stream component is copied with "mapper-stream-" prefixed to its
                    // id, keeping those ids apart from pre-execution ids in the combined stream.
                    ComponentCode code = new ComponentCode(new StreamComponent(c) {
                        {
                            this.id = "mapper-stream-" + this.id;
                        }
                    });
                    local.add(code);
                }
            }
            List<Code> localMembers = local.getMembers();
            // All three jobs get the input-container settings of the mapper members under the
            // "Map" role.
            decorateConfigWithInputContainers(localMembers, samplingJobProps, "Map");
            decorateConfigWithInputContainers(localMembers, balancingJobProps, "Map");
            decorateConfigWithInputContainers(localMembers, sortJobProps, "Map");
            ExecutionStream mapperPlan = local.toExecutionStream();
            // The mapper stream is written and its path shared only when it has at least one
            // component. Otherwise no "execution.xml.mapper" property is set.
            if (mapperPlan != null && mapperPlan.getComponents().getSize() > 0) {
                String xml = mapperPlan.toXmlString();
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Mapper stream: " + xml);
                }
                Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
                Path inputExecStrPath = fullTempLocation.appendPart("STREAM_DATA").appendPart("execution.xml.mapper");

                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Write file Property " + "execution.xml.mapper"
                            + " ExecutionStream path "
                            + inputExecStrPath.asString()
                            + " ExecutionStream: " + xml);
                }
                PropertyUtils.writeFileProperty(xml, inputExecStrPath, fs);
                samplingJobProps.put("execution.xml.mapper", inputExecStrPath.asString());
                balancingJobProps.put("execution.xml.mapper", inputExecStrPath.asString());
                sortJobProps.put("execution.xml.mapper", inputExecStrPath.asString());

                // The balancing job does not receive the mapper execution name; sampling and sort
                // do.
                String name = mapperPlan.getName();
                if (name != null) {
                    samplingJobProps.put("mapper.execution.name", name);
                    sortJobProps.put("mapper.execution.name", name);
                }
            }

            ExecutionStream reducerPlan = execPlan.getReduceStream();
            LocalExecution postExecution = this.execution.getPostExecution();
            // With no reduce stream an empty local execution is used, so `computeOutput` still
            // merges the post-execution.
            LocalExecution reducerExecution = reducerPlan != null ? new LocalExecution(reducerPlan) : new LocalExecution();
            // `computeOutput` returns the output destinations and the augmented reducer stream,
            // and `launchSortJob` later needs `outMeta`.
            this.outMeta = computeOutput(postExecution, reducerExecution, "output.formatter.stream", sortJobProps);
            pushForkId("fork.component.id", outMeta, sortJobProps);
            // A null augmented stream means no reducer stream file or reducer name is written for
            // the sort job.
            LocalExecution rs = this.outMeta.getAugmentedStream();
            if (rs != null) {
                decorateConfigWithInputContainers(rs.getMembers(), sortJobProps, "Reduce");
                PropertyUtils.writeFileExecutionStream(rs.toExecutionStream(), "execution.xml.reducer", sortJobProps, contextPath, executionId, fs);
                if (reducerPlan != null) {
                    String name = reducerPlan.getName();
                    if (name != null) {
                        sortJobProps.put("reducer.execution.name", name);
                    }
                }
            }

            ExecutionInfo info = this.setting.getExecutionInfo();

            // The mapper output model becomes the reducer's input model. When it is null, the
            // setting's input model is used instead, both for the precomputed output model and for
            // the file written below.
            DataModel outMapperDm = OrchestratorUtils.getOutputDataModel(local, info.getUser(), info.getContextPath(), this.setting.getInputDataModel(), this.setting.getAslRuntime());
            if (rs != null) {
                if (outMapperDm != null) {
                    this.preComputedOutputDataModel = OrchestratorUtils.getOutputDataModel(rs, info.getUser(), info.getContextPath(), outMapperDm, this.setting.getAslRuntime());
                } else {
                    this.preComputedOutputDataModel = OrchestratorUtils.getOutputDataModel(rs, info.getUser(), info.getContextPath(), this.setting.getInputDataModel(), this.setting.getAslRuntime());
                }
            }
            PropertyUtils.writeFileDataModel((outMapperDm != null ? outMapperDm : this.setting.getInputDataModel()), "input.data.model.reducer",
                    sortJobProps, contextPath, this.executionId, fs);

            //Launch sampling job
            if (!canProduceFinalResults(execPlan)) {
                // When the runner can produce final results itself, both this stage and balancing
                // are skipped and `state` goes straight to Sort.
                if (!this.resumeSampling) {
                    if (!this.isCancel) {
                        TimeQuantifier timeQuantifier = new TimeQuantifier();
                        // Only the elapsed time is kept from this timed run; the job's effects are
                        // in the fields and files.
                        timeQuantifier.run(new Function0<Void>() {
                            @Override
                            public Void apply() {
                                launchSamplingJob(contextPath, execPlan);
                                // The done flag is set before notifying, because `write` saves the
                                // sampling path only when `samplingDone` is true.
                                samplingDone = true;
                                tracker.notifyResumeState(RESUME_NAME, SortShellRunner.this);
                                return null;
                            }
                        });
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Sampling job took: " + timeQuantifier.getElapsedTime() + " miliseconds");
                        }
                    }
                    // An empty file is created when sampling was cancelled or wrote nothing, so
                    // the balancing job always has a file at this path.
                    if (!fs.exists(samplingFilePath)) {
                        fs.createFile(new ByteArrayInputStream(new byte[0]), samplingFilePath, true);
                    }
                } else {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("resume: skipping sampling job");
                    }
                }
                // `state` advances before the cancel check, so a cancel arriving now targets the
                // balancing job.
                state = SortState.Balancing;
                if (!this.resumePartition) {
                    //Launch balancing job
                    if (!this.isCancel) {
                        TimeQuantifier timeQuantifier = new TimeQuantifier();
                        timeQuantifier.run(new Function0<Void>() {
                            @Override
                            public Void apply() {
                                launchBalancingJob(contextPath, execPlan);
                                partitionDone = true;
                                tracker.notifyResumeState(RESUME_NAME, SortShellRunner.this);
                                return null;
                            }
                        });
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Balancing job took: " + timeQuantifier.getElapsedTime() + " miliseconds");
                        }
                    }
                    // As with sampling, an empty partition file stands in when the balancing job
                    // did not produce one. `computeNumberOfReducers` then reads no records from it
                    // and returns 1.
                    if (!fs.exists(partitionFilePath)) {
                        fs.createFile(new ByteArrayInputStream(new byte[0]), partitionFilePath, true);
                    }
                } else {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("resume: skipping partition job");
                    }
                }
            }
            // Reached whether or not the earlier stages ran, so `cancel` targets the sort job from
            // here on.
            state = SortState.Sort;
            if (!isCancel) {
                //Launch sort job
                TimeQuantifier timeQuantifier = new TimeQuantifier();
                DirectorShellBase.DirectorOutput results = timeQuantifier.run(new Function0<DirectorShellBase.DirectorOutput>() {
                    @Override
                    public DirectorShellBase.DirectorOutput apply() {
                        return launchSortJob(contextPath, sortJobProps, execPlan);
                    }
                });
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Sorting job took: " + timeQuantifier.getElapsedTime() + " miliseconds");
                }
                return results;
            } else {
                // After a cancel the caller gets an empty output instead of an error.
                return new DirectorShellBase.DirectorOutput();
            }

        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("ERROR", e);
            }
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
        }
    }

    /**
     * Asks the runner selected for the sort job whether it can sort without the sampling and
     * balancing stages. The answer is cached in the field that `launchSortJob` checks.
     */
    private boolean canProduceFinalResults(final MapReduceExecutionPlan plan) {
        final JobRunner jR = ServiceRegistrar.get().getService(MapReduceSelector.class).selectMapReduce(setting, sortJob.setExecutionPlan(plan));
        return canProduceFinalResults = jR.canProduceFinalResults(sortJob);
    }

    /**
     * Restores any saved runner, points the job at its temp output folder, loads resources and
     * runs the job. Runner stats are recorded and job messages forwarded whether or not the run
     * succeeds. A failure becomes the job's own message when its output folder holds one,
     * otherwise ANALYTIC_EXECUTION_FAILED.
     */
    private void launchSamplingJob(final Path projectPath, MapReduceExecutionPlan plan) {
        ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
        if (resumeStateFunction != null) {
            // Reads the "sort_job" resume entry into `jobRunner` when the execution supplies a
            // resume function.
            resurectJob(resumeStateFunction);
        }
        Path samplingOutputPath = OrchestratorUtils.makeFullTempLocation(projectPath, this.executionId)
                .appendPart("samplingJob");
        JobProperties samplingJobProps = samplingJob.getProperties();
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Prepare samplingJob output at: " + samplingOutputPath.toString());
        }
        samplingJob.setOutputPath(samplingOutputPath.asString());
        // Shared resources come from the plan only when it implements SharedResourcesPlan;
        // otherwise null is passed to the loader.
        Collection<String> planResources = plan instanceof SharedResourcesPlan ? ((SharedResourcesPlan) plan).getSharedResources() : null;
        samplingJob.setResources(AnalyticExecutionHelpers.loadResources(samplingJobProps, planResources));
        long jobStartTimestamp = System.currentTimeMillis();
        // The start time goes into the job properties as well as into the duration logged after
        // the run.
        samplingJobProps.put("jobstarter.timestamp", String.valueOf(jobStartTimestamp));
        if (log.isEnabled(Level.INFO)) {
            log.info("Launching job at: " + new Date(jobStartTimestamp).toString());
        }

        jobRunner = ServiceRegistrar.get().getService(MapReduceSelector.class).selectMapReduce(setting, samplingJob.setExecutionPlan(plan));
        MapReduceJobStats stats = null;
        try {
            // The wrapper ignores the name and state passed by the runner. It saves them under
            // "sort_job" as a writer that serializes `jobRunner` at write time.
            stats = jobRunner.run(samplingJob, new ExecutionTrackerWrap(tracker) {
                @SuppressWarnings({"checkstyle:designforextension", "checkstyle:visibilitymodifier"})
                @Override
                public void notifyResumeState(final String name, ResumeWritable resumable) {
                    SortShellRunner.this.tracker.notifyResumeState("sort_job", new ResumeWritable() {
                        @Override
                        public FormatWriter<DataOutput> getResumeWriter() {
                            return new FormatWriter<DataOutput>() {
                                @SuppressWarnings("synthetic-access")
                                @Override
                                public void write(DataOutput format) {
                                    JobRunnerIO.write(jobRunner, format);
                                }
                            };
                        }

                    });
                }
            }, null);
        } catch (Exception ex) {
            // A message found in the job's output folder takes priority over the raw exception.
            LocMsg locMessage = JobHelpers.notifyJobMessage(samplingJob.getOutputPath());
            if (locMessage == null) {
                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
            } else {
                throw new LocException(locMessage);
            }
        } finally {
            // Runs on success and failure alike. On failure `stats` is still null when the job
            // info is added.
            this.execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));
            JobHelpers.notifyJobMessages(samplingJob.getOutputPath(), tracker);
        }

        if (log.isEnabled(Level.INFO)) {
            log.info("Sampling Job executed in: " + (System.currentTimeMillis() - jobStartTimestamp) + " ms");
        }

    }

    /**
     * Same sequence as `launchSamplingJob`, but for the balancing job, which reads the sampling
     * file and writes the partition file. Its output goes to a "balancingJob" temp folder.
     */
    private void launchBalancingJob(final Path projectPath, MapReduceExecutionPlan plan) {
        ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
        if (resumeStateFunction != null) {
            resurectJob(resumeStateFunction);
        }
        Path balancingOutputPath = OrchestratorUtils.makeFullTempLocation(projectPath, executionId)
                .appendPart("balancingJob");
        JobProperties balancingJobProps = balancingJob.getProperties();
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Prepare balancingJob output at: " + balancingOutputPath.toString());
        }
        balancingJob.setOutputPath(balancingOutputPath.asString());
        Collection<String> planResources = plan instanceof SharedResourcesPlan ? ((SharedResourcesPlan) plan).getSharedResources() : null;
        balancingJob.setResources(AnalyticExecutionHelpers.loadResources(balancingJobProps, planResources));
        long jobStartTimestamp = System.currentTimeMillis();
        balancingJobProps.put("jobstarter.timestamp", String.valueOf(jobStartTimestamp));
        if (log.isEnabled(Level.INFO)) {
            log.info("Launching job at: " + new Date(jobStartTimestamp).toString());
        }

        jobRunner = ServiceRegistrar.get().getService(MapReduceSelector.class).selectMapReduce(setting, balancingJob.setExecutionPlan(plan));
        MapReduceJobStats stats = null;
        try {
            stats = jobRunner.run(balancingJob, new ExecutionTrackerWrap(tracker) {
                @SuppressWarnings({"checkstyle:designforextension", "checkstyle:visibilitymodifier"})
                @Override
                public void notifyResumeState(final String name, ResumeWritable resumable) {
                    SortShellRunner.this.tracker.notifyResumeState("sort_job", new ResumeWritable() {
                        @Override
                        public FormatWriter<DataOutput> getResumeWriter() {
                            return new FormatWriter<DataOutput>() {
                                @SuppressWarnings("synthetic-access")
                                @Override
                                public void write(DataOutput format) {
                                    JobRunnerIO.write(jobRunner, format);
                                }
                            };
                        }

                    });
                }
            }, null);
        } catch (Exception ex) {
            LocMsg locMessage = JobHelpers.notifyJobMessage(balancingJob.getOutputPath());
            if (locMessage == null) {
                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
            } else {
                throw new LocException(locMessage);
            }
        } finally {
            this.execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));
            JobHelpers.notifyJobMessages(balancingJob.getOutputPath(), tracker);
        }

        if (log.isEnabled(Level.INFO)) {
            log.info("Balancing Job executed in: " + (System.currentTimeMillis() - jobStartTimestamp) + " ms");
        }

    }

    /**
     * Counts the reducers as the number of records in the partition file plus one, because N split
     * points make N + 1 ranges. Any read error other than the end marker fails with
     * ANALYTIC_SORT_OPERATION_FAILURE.
     */
    private int computeNumberOfReducers() {
        TimeQuantifier timeQuantifier = new TimeQuantifier();
        int reducersNo = (Integer) timeQuantifier.run(new Function0<Integer>() {
            @Override
            public Integer apply() {
                // The file system is taken from the service registrar here, not from the `fs`
                // field the class was built with.
                FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
                int count = 1;
                InputStream fileInputStream = null;
                try {
                    fileInputStream = new BufferedInputStream(fs.readFile(partitionFilePath));
                    DataInput dataIn = new DataInputStream(fileInputStream);
                    boolean eof = false;
                    // Records are read until `RecordBinary.read` throws RecordException, which
                    // this loop treats as end of file. For example, 3 records give count 4, and an
                    // empty file gives 1.
                    while (!eof) {
                        try {
                            RecordBinary.read(dataIn);
                            count++;
                        } catch (RecordException recEx) {
                            if (log.isEnabled(Level.DEBUG)) {
                                log.debug("End reading partition file. Split point no  " + (count - 1));
                            }
                            eof = true;
                        }
                    }
                } catch (Exception ex) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("ERROR", ex);
                    }
                    throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE, ex);
                } finally {
                    IOUtils.close(fileInputStream);
                }
                // The stream is closed in the finally block before the count is returned.
                return count;
            }
        });
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Partitioning file read time: " + timeQuantifier.getElapsedTime() + " for " + reducersNo + " reducers");
        }
        return reducersNo;
    }

    /**
     * Runs the final sort job and turns its result channel into the returned output. `invoke` must
     * have set `outMeta` and `canProduceFinalResults` first. Failure handling matches the other
     * launch methods. In addition, an execution-plan event is sent once the run ends.
     */
    private DirectorShellBase.DirectorOutput launchSortJob(final Path projectPath, final JobProperties sortJobProps, MapReduceExecutionPlan plan) {
        ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
        if (resumeStateFunction != null) {
            resurectJob(resumeStateFunction);
        }
        // When the runner produces final results itself, no reducer count is set, since no
        // partition file was built for this run.
        if (!canProduceFinalResults) {
            sortJob.setReducersNumber(computeNumberOfReducers());
        }
        Path sortOutputPath = OrchestratorUtils.makeFullTempLocation(projectPath, executionId)
                .appendPart("sortJob");
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Prepare job output at: " + sortOutputPath.toString());
        }

        sortJob.setOutputPath(sortOutputPath.asString());
        Collection<String> planResources = plan instanceof SharedResourcesPlan ? ((SharedResourcesPlan) plan).getSharedResources() : null;
        sortJob.setResources(AnalyticExecutionHelpers.loadResources(sortJobProps, planResources));
        long jobStartTimestamp = System.currentTimeMillis();
        sortJobProps.put("jobstarter.timestamp", String.valueOf(jobStartTimestamp));
        if (log.isEnabled(Level.INFO)) {
            log.info("Launching job at: " + new Date(jobStartTimestamp).toString());
        }

        jobRunner = ServiceRegistrar.get().getService(MapReduceSelector.class).selectMapReduce(setting, sortJob.setExecutionPlan(plan));
        MapReduceJobStats stats = null;
        try {
            stats = jobRunner.run(sortJob, new ExecutionTrackerWrap(tracker) {
                @SuppressWarnings({"checkstyle:designforextension", "checkstyle:visibilitymodifier"})
                @Override
                public void notifyResumeState(final String name, ResumeWritable resumable) {
                    SortShellRunner.this.tracker.notifyResumeState("sort_job", new ResumeWritable() {
                        @Override
                        public FormatWriter<DataOutput> getResumeWriter() {
                            return new FormatWriter<DataOutput>() {
                                @SuppressWarnings("synthetic-access")
                                @Override
                                public void write(DataOutput format) {
                                    JobRunnerIO.write(jobRunner, format);
                                }
                            };
                        }

                    });
                }
            }, null);
        } catch (Exception ex) {
            LocMsg locMessage = JobHelpers.notifyJobMessage(sortJob.getOutputPath());
            if (locMessage == null) {
                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
            } else {
                throw new LocException(locMessage);
            }
        } finally {
            this.execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));
            JobHelpers.notifyJobMessages(sortJob.getOutputPath(), tracker);
            // Both the notification producer and the analytic engine are optional services; the
            // event is sent only if both are registered.
            NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
            AnalyticEngine engine = ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
            if (service != null && engine != null) {
                ExecutionInfo executionInfo = this.setting.getExecutionInfo();
                service.notify(
                        new ExecutionPlanEvent(setting.getExecution(), executionInfo.getUser(),
                                engine.getRootExecution(executionInfo.getUser(), executionInfo.getExecutionId())));
            }
        }

        if (log.isEnabled(Level.INFO)) {
            log.info("Sort Job executed in: " + (System.currentTimeMillis() - jobStartTimestamp) + " ms");
        }
        // Results are scanned from the sort job's record channel into the destinations chosen by
        // `computeOutput`.
        List<DirectorExecutionResults.Result> scanOutput = scanOutput(this.sortJob.getUser(),
                this.outMeta.getDataDestination(), this.outMeta.getDataModelDestination(), stats.resultAsRecordChannel());
        return new DirectorShellBase.DirectorOutput(scanOutput, stats.getJobResultsCallback());
    }

    /**
     * Applies the "sort_job" resume entry, replacing `jobRunner` with the runner deserialized by
     * JobRunnerIO.
     */
    private void resurectJob(ExecutionCode.ResumeFunc resumeStateFunction) {
        resumeStateFunction.apply("sort_job", new ResumeReadable() {
            public FormatReader<DataInput> getResumeReader() {
                return new FormatReader<DataInput>() {
                    @SuppressWarnings("synthetic-access")
                    @Override
                    public void read(DataInput format) {
                        jobRunner = JobRunnerIO.read(format);
                    }
                };
            }
        });
    }

    /**
     * Sets the cancel flag first so `invoke` starts no later stage, then stops the job of the
     * current phase if a runner exists. If this arrives before `preProcess` has selected a runner,
     * only the flag is set.
     */
    @Override
    public void cancel() {
        isCancel = true;
        if (jobRunner != null) {
            // `state` starts as Sampling, so a cancel before the first stage calls cancel on the
            // sampling job.
            switch (state) {
                case Sampling:
                    if (samplingJob != null) {
                        jobRunner.cancel(samplingJob);
                    }
                    break;
                case Balancing:
                    if (balancingJob != null) {
                        jobRunner.cancel(balancingJob);
                    }
                    break;
                case Sort:
                    if (sortJob != null) {
                        jobRunner.cancel(sortJob);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resume format: a boolean and, if true, a UTF path for the sampling file, then the same pair
     * for the partition file. A path is written only once its stage has finished.
     */
    @Override
    public void write(DataOutput out) {
        try {
            // A file path created but not yet filled by its job is written as absent, so a resume
            // reruns that stage.
            boolean hasSamplingFilePath = samplingFilePath != null && samplingDone;
            out.writeBoolean(hasSamplingFilePath);
            if (hasSamplingFilePath) {
                out.writeUTF(this.samplingFilePath.asString());
            }
            boolean hasPartitionFilePath = partitionFilePath != null && partitionDone;
            out.writeBoolean(hasPartitionFilePath);
            if (hasPartitionFilePath) {
                out.writeUTF(this.partitionFilePath.asString());
            }
        } catch (IOException e) {
            throw new RuntimeIOException(e);
        }
    }

    /**
     * Reads the format from `write`. Each path present is made absolute and sets its resume flag,
     * so `preProcess` keeps it and `invoke` skips that stage.
     */
    @Override
    public void read(final DataInput in) {
        try {
            boolean hasSamplingFilePath = in.readBoolean();
            if (hasSamplingFilePath) {
                // The order must match `write`: sampling entry first, then partition.
                this.samplingFilePath = new Path(in.readUTF()).asAbsolute();
                resumeSampling = true;
            }
            boolean hasPartitionFilePath = in.readBoolean();
            if (hasPartitionFilePath) {
                this.partitionFilePath = new Path(in.readUTF()).asAbsolute();
                resumePartition = true;
            }
        } catch (Exception e) {
            throw new RuntimeIOException(e);
        }
    }

    /**
     * This instance serves as its own resume writer and reader, so the "sort" entry uses the
     * `write`/`read` methods above.
     */
    @Override
    public FormatWriter<DataOutput> getResumeWriter() {
        return this;
    }

    @Override
    public FormatReader<DataInput> getResumeReader() {
        return this;
    }
}
