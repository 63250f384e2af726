/*
 * Runs a group-by split as one map-reduce job and reports its results to an ExecutionTracker. The
 * constructor wraps the shell context so that the split sub-execution loses its input-data
 * components. execute() fills the job properties: seed, start time, split type, grouping column
 * indexes, data models written to files, and input locations. It then chooses a JobRunner through
 * the MapReduceSelector unless one was already restored, and hands over to runJob. runJob records
 * stats and forwards messages and an execution-plan event. For splits other than scoreGroupedBy,
 * it merges the data models left in the temp folder into an object store container, then signals
 * completion.
 */
package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.GroupByExecution;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.StreamRunner;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.splitfile.countgroups.CountGroupsJob;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.objectstore.impl.StoreItemImpl;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionPlanEvent;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerIO;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The only state written and read for resume is jobRunner, so a resumed Splitter reuses the runner
 * instead of selecting a new one.
 */
public class Splitter implements ResumeWritable, ResumeReadable {

    /**
     * Name of the subfolder under the execution's temp location whose data model files are merged
     * after a non-score split.
     */
    public static final String DATA_MODEL_OUTPUT = "DATA_MODEL_OUTPUT";
    /**
     * Item id under which the merged data model is created or updated in the output container's
     * object store.
     */
    public static final String METADATA_DATAMODEL = ".METADATA_DATAMODEL";
    /**
     * Attributes attached to every stored data model item; filled once by the static block and
     * shared by all instances.
     */
    private static Map<String,String> constantAttributes = new HashMap<String, String>();
    static {
        constantAttributes.put("mime-type", MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType());
    }
    
    private static final Logger log = Logger.getLogger(Splitter.class);

    /**
     * File system service looked up once per instance; used for writing data model files, reading
     * the merged folder and deleting the temp location.
     */
    final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
    /**
     * Wrapped context whose getExecution returns the rebuilt GroupByExecution, not the one passed
     * in.
     */
    private GroupByExecutionSetting setting;
    private ExecutionTracker tracker;
    /**
     * Holds the job properties filled in execute, the output path and the inputs, and supplies the
     * CountGroupsJob used by countGroups.
     */
    private SplitJob mapReduceJob;

    /**
     * Passed to the job as the "random.seed" property.
     */
    private int rndSeed;
    private Collection<LocInfo> inputLocations;
    /**
     * Null until execute selects a runner or getResumeReader restores one.
     */
    private JobRunner jobRunner;
    /**
     * Set only for scoreGroupedBy splits; reported to the tracker after the job if non-null.
     */
    private DataModel outputDataModel;
    private boolean isScoreGroupBy;

    /**
     * Input locations are taken from the original context before wrapping; the SplitJob gets the
     * user and whether results may be cached.
     */
    public Splitter(int rndSeed, ShellContext setting, ExecutionTracker tracker) {

        this.rndSeed = rndSeed;
        this.inputLocations = setting.getExecution().getInputLocations();
        this.setting = new GroupByExecutionSetting(setting);
        this.tracker = tracker;
        this.mapReduceJob = new SplitJob(setting.getExecutionInfo().getUser(),
                tracker,
                setting.getExecution().canCacheResults());
    }

    public void cancel() {
    }

    /**
     * All setup runs inside one try, so any failure still reaches the finally block that removes
     * the temp location.
     */
    public void execute() {

        if (log.isEnabledFor(Level.DEBUG))
            log.debug("Executing splitter... ");

        GroupByExecution execution = (GroupByExecution) setting.getExecution();
        ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
        final ExecutionInfo ei = setting.getExecutionInfo();
        DataModel inputDMReducer = execution.getInputReducerDataModel();
        // Exact, case-sensitive match; every other split type takes the data-model merge path in
        // runJob.
        isScoreGroupBy = execution.getSplitType().equals("scoreGroupedBy");
        if (isScoreGroupBy) {
            this.outputDataModel = OrchestratorUtils.getOutputDataModel(execution.getPostSplitExecution(),
                    ei.getUser(),
                    ei.getContextPath(),
                    inputDMReducer,
                    null);
        }

        // Gives the resume function this object before the runner check below, so a jobRunner
        // restored through getResumeReader is kept rather than reselected.
        if (resumeStateFunction != null)
            resumeStateFunction.apply("job", this);

        String executionId = ei.getExecutionId();
        long jobStartTimestamp = System.currentTimeMillis();
        Path contextPath = setting.getExecutionInfo().getContextPath();
        // Per-execution temp folder that holds the job output, the written data model files and
        // the DATA_MODEL_OUTPUT folder; removed in the finally block.
        Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);

        try {

            JobProperties jobProps = mapReduceJob.getProperties();

            // Shared map-reduce properties are set first; the split-specific keys below are added
            // after them.
            JobHelpers.setMapReduceProperties(jobProps, setting, executionId);
            jobProps.put("random.seed", String.valueOf(rndSeed));
            jobProps.put("jobstarter.timestamp", String.valueOf(jobStartTimestamp));

            if (log.isEnabledFor(Level.DEBUG))
                log.debug("SplitType Set: " + execution.getSplitType());
            jobProps.put("split.type", execution.getSplitType());

            // Supply the input data model for the reducer
            PropertyUtils.writeFileDataModel(inputDMReducer, "input.data.model.reducer", jobProps, contextPath, executionId, fs);
            // Optional: without an input data model the "input.data.model" property is simply not
            // written.
            if (setting.getInputDataModel() != null) {
                PropertyUtils.writeFileDataModel(setting.getInputDataModel(), "input.data.model", jobProps, contextPath, executionId, fs);
            }

            Path fullSplitOutputPath;
            // The job writes under the "out" subfolder of the temp location, so its output is
            // removed with the rest.
            fullSplitOutputPath = fullTempLocation.appendPart("out");

            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Using output path: " + fullSplitOutputPath.asString());

            // Only set when true; when ordering need not be preserved, the property is absent
            // rather than "false".
            if (execution.isPreserveNaturalOrdering()) {
                jobProps.put("preserve.natural.ordering", String.valueOf(true));
            }

            mapReduceJob.setOutputPath(fullSplitOutputPath.asString());

            LocalExecution splitExecution = execution.getSplitExecution();
            // Copies container details of the split execution onto the job.
            JobHelpers.addContainerInformation(splitExecution, mapReduceJob);

            // verify that we have needed data at our input
            int minimumEntriesInContainer = 2;
            // The container check applies only to scoreGroupedBy splits; other split types skip
            // it.
            if (isScoreGroupBy &&
                     !JobHelpers.isValidInputObjStrContainer(splitExecution,
                             ei.getUser(),
                             ei.getContextPath(),
                             minimumEntriesInContainer)) {
                throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND, new Object[0]);
            }

            // Written only for score splits that carry a scoring-added data model.
            if (isScoreGroupBy && execution.getScoringAddedDataModel() != null) {
                PropertyUtils.writeFileDataModel(execution.getScoringAddedDataModel(),
                        "scoring.added.data.model",
                        jobProps,
                        contextPath,
                        executionId,
                        fs);
            }

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Execution XML: " + splitExecution.toExecutionStream().toXmlString());
            }

            // Resolves the grouping field names to column positions in the reducer's input data
            // model; a null result aborts the job.
            int[] groupingIndex = JobHelpers.getColumnIndexesFromDataModel(inputDMReducer,
                    execution.getGroupingFields());
            if (groupingIndex == null) {
                throw new LocException(ApplicationCode.ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED);
            }

            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Grouping indexes: " + Arrays.toString(groupingIndex));

            // For example, indexes [3, 0] become groupBy-size=2, groupBy-0=3 and groupBy-1=0.
            setConfigGrouping(mapReduceJob, groupingIndex);

            List<LocInfo> inputs = new ArrayList<LocInfo>();

            // Every location is passed to the job; only file locations also get their file
            // properties copied into the job properties.
            for (LocInfo infoLocation : inputLocations) {
                if (infoLocation instanceof FileLocInfo) {
                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("The file location is: "
                                + ((FileLocInfo) infoLocation).getPath());

                    JobHelpers.setFileProps(infoLocation, jobProps);
                }

                inputs.add(infoLocation);
            }

            // Sort buffer size comes from the "split.sort.mb" setting and defaults to "100".
            jobProps.put("io.sort.mb", Config.getString("split.sort.mb", "100"));

            // This is the same folder as fullTempLocation, so anything written to the temp output
            // dir is deleted in the finally block as well.
            Path tmpOutputPath = OrchestratorUtils.makeFullTempLocation(contextPath, setting.getExecutionInfo()
                    .getExecutionId());
            String temp = tmpOutputPath.asString();
            jobProps.put("project.temp.output.dir", temp);

            mapReduceJob.addInputLocations(inputs);
            // Checked after adding, so an empty input collection fails with missing-data rather
            // than launching a job.
            if (inputs.size() == 0)
                throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, new Object[] { "split data"});

            mapReduceJob.setResources(AnalyticExecutionHelpers.loadResources(jobProps, null));
            if (log.isEnabledFor(Level.DEBUG))
                log.debug("Prepare job output at: " + fullSplitOutputPath.toString());

            if (log.isEnabledFor(Level.INFO))
                log.info("Launching job at: " + new Date(jobStartTimestamp).toString());

            // Selection happens only when no runner was restored; the selector gets countGroups as
            // a callback that it may use to judge the job.
            if (jobRunner == null) {
                MapReduceSelector selector = (MapReduceSelector) ServiceRegistrar.get().getService(MapReduceSelector.class);
                this.jobRunner = selector.selectMapReduce(setting, mapReduceJob, new Function1<JobRunner, Boolean>() {
                    @Override
                    public Boolean apply(JobRunner runner) {
                        return countGroups(runner);
                    }
                });
            }

            if (jobRunner == null)
                throw new LocException(ApplicationCode.ANALYTIC_MAP_REDUCE_SYSTEM_NOT_PRESENT);

            runJob(tracker);

        } catch (LocException e) {

            // Already-coded exceptions pass through unchanged, so their application codes are not
            // replaced by the generic failure code.
            throw e;

        } catch (Exception ex) {

            if (log.isEnabledFor(Level.ERROR))
                log.error("Split job failed", ex);
            // Any other exception is logged and wrapped as a generic execution failure.
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);

        } finally {

            if (fs.exists(fullTempLocation)) {
                if (!log.isDebugEnabled()) // we do not delete in debug mode
                    fs.delete(fullTempLocation);
            }
        }
    }

    /**
     * Runs the CountGroupsJob and returns true only when the "split/groups.count" counter is
     * present and no larger than 10 times "mmr.threads". With the default of 2 threads the
     * threshold is 20: 15 groups gives true, 25 gives false, and a missing counter gives false.
     */
    private boolean countGroups(JobRunner runner) {

        CountGroupsJob job = mapReduceJob.getCountGroupsJob();
        MapReduceJobStats results = runner.run(job, tracker, null);

        Long keysCount = (Long) results.getCounters().get("split/groups.count");

        long threshold = 10 * Config.getInt("mmr.threads", 2);

        return (keysCount != null) ? keysCount <= threshold ? true : false : false;

    }

    /**
     * Runs the prepared job, then reports stats, messages, the merged data model and completion to
     * the tracker. Completion is reached only when the run does not throw.
     */
    private void runJob(final ExecutionTracker tracker) {

        Path contextPath = setting.getExecutionInfo().getContextPath();
        GroupByExecution execution = (GroupByExecution) setting.getExecution();
        String executionId = setting.getExecutionInfo().getExecutionId();
        MapReduceJobStats stats = null;

        try {

            // The wrapper reports any resume request as "job" with this Splitter, so the state
            // saved is the jobRunner written by getResumeWriter.
            stats = jobRunner.run(mapReduceJob, new ExecutionTrackerWrap(tracker) {
                @Override
                public void notifyResumeState(String name, ResumeWritable resumable) {
                    tracker.notifyResumeState("job", Splitter.this);
                }
            }, null);

        } catch (Exception ex) {

            // Check job messages in the case of any error
            LocMsg locMessage = JobHelpers.notifyJobMessage(mapReduceJob.getOutputPath());
            // Without a job message, the original exception is wrapped; with one, the user-facing
            // message replaces it.
            if (locMessage == null) {
                // This is just a map reduce job error with no user like error message
                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
            } else {
                throw new LocException(locMessage);
            }

        } finally {

            // Record the job stats on the execution runtime info
            execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));

            // Job messages are forwarded to the tracker after both success and failure.
            JobHelpers.notifyJobMessages(mapReduceJob.getOutputPath(), tracker);

            // The execution-plan event is sent only when both optional services are registered.
            NotificationProducer service = (NotificationProducer) ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
            AnalyticEngine engine = (AnalyticEngine) ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
            if (service != null && engine != null) {
                ExecutionInfo execInfo = setting.getExecutionInfo();
                service.notify(new ExecutionPlanEvent(execution, execInfo.getUser(),
                        engine.getRootExecution(execInfo.getUser(), execInfo.getExecutionId())));

            }
        }

        // Score splits already computed outputDataModel in execute; other splits build theirs from
        // the files in the DATA_MODEL_OUTPUT folder.
        if (!isScoreGroupBy) {
            Path metadataSaveFolder = OrchestratorUtils.makeFullTempLocation(contextPath,
                    executionId).appendPart(DATA_MODEL_OUTPUT);
            mergeAndStoreOutputDataModels(metadataSaveFolder, execution.getSplitExecution().getOutputContainers());
            
        }

        if (outputDataModel != null) {
            tracker.notifyDataModel(outputDataModel);
        }

        tracker.notifyCompleted(new ExecutionResults(execution.getOutputLocations()));
    }

    /**
     * Method saves the Output DataModels into the object store
     */
    private void mergeAndStoreOutputDataModels(Path folderLocation, Collection<ContainerData> containerOutputs) {
        // The target is the first container that is both exported and named with "PMML"; the
        // non-short-circuit & evaluates the name for every container.
        ContainerData containerStore = null;

        if (containerOutputs != null) {
            if (containerOutputs.size() > 0) {
                for (ContainerData containerData : containerOutputs) {
                    if (containerData.isExport() & containerData.getName().contains("PMML")) {
                        containerStore = containerData;
                        break;
                    }
                }
            }
        }
        // Merging runs even when no target container was found; the result is then discarded.
        DataModel storeDataModel = mergeDataModels(folderLocation);
        if (containerStore != null && storeDataModel != null) {

            Path containerPath = new Path(containerStore.locationAsString());
            // A relative container location is resolved against the execution's context path.
            containerPath = containerPath.isAbsolute() ? containerPath : setting.getExecutionInfo().getContextPath()
                    .concat(containerPath);
            ObjectStore objectStore = ((ObjectStoreProvider) ServiceRegistrar.get().getService(
                    ObjectStoreProvider.class)).getObjectStore(setting.getExecutionInfo()
                            .getUser());
            // The store is opened on the container path, written once, then closed.
            objectStore.openStore(containerPath);
            StoreItem item = new StoreItemImpl(METADATA_DATAMODEL, null, Splitter.constantAttributes,
                    storeDataModel.asBinary());

            // Updates an existing metadata item or creates it, so repeated runs overwrite rather
            // than fail on a duplicate id.
            if (objectStore.containsId(METADATA_DATAMODEL)) {
                objectStore.updateItem(item);
            } else {
                objectStore.createItem(item);
            }
            objectStore.closeStore();

        }

    }

    /**
     * Starts from a data model with no fields and folds in each non-directory file of the folder,
     * parsed as data model XML, in the order readFolder returns them. A missing folder, or a path
     * that is not a directory, yields the empty model. For example, files with fields (a, b) and
     * (b, c) give (a, b, c), with b taken from the first file.
     */
    DataModel mergeDataModels(Path path) {
        DataModel outputDm = new DataModel.Builder().setFields(new Fields.Builder().build()).build();
        {
            if (fs.exists(path) && fs.getMetaData(path).isDir()) {
                List<Path> dmFiles = fs.readFolder(path);
                for (Path dmFile : dmFiles) {
                    Path fullPath = path.concat(dmFile);
                    if (!fs.getMetaData(fullPath).isDir()) {
                        DataModel item = new DataModel();
                        item.fromXMLString(IOUtils.stringify(fs.readFile(fullPath)));
                        outputDm = mergeTwoDm(outputDm, item);
                    }
                }

            }
        }

        return outputDm;
    }

    /**
     * Keeps every field of initialDm and appends only those decoratorDm fields whose names are not
     * already in initialDm. All other data model settings come from initialDm.
     */
    DataModel mergeTwoDm(DataModel initialDm, DataModel decoratorDm) {

        Fields initialFields = initialDm.getFields();
        Fields.Builder fBuilder = new Fields.Builder(initialFields);
        Fields newFields = decoratorDm.getFields();
        for (Field field : newFields) {
            {
                // avoid adding field with duplicated name
                if (initialFields.getField(field.getName()) == null) {
                    fBuilder.addField(field);
                }
            }
        }

        return new DataModel.Builder(initialDm).setFields(fBuilder.build()).build();

    }

    /**
     * Writes the grouping column count and one indexed property per column into mapReduceJob's
     * properties.
     */
    private void setConfigGrouping(SplitJob job, int[] array) {
        int length = array.length;

        mapReduceJob.getProperties().put("groupBy-size", String.valueOf(length));

        for (int i = 0; i < length; i++) {
            mapReduceJob.getProperties().put("groupBy-" + i, String.valueOf(array[i]));
        }
    }

    /**
     * Delegates every ShellContext call to the wrapped context except getExecution, which returns
     * a copy built once in the constructor.
     */
    private static class GroupByExecutionSetting implements ShellContext {
        private ShellContext setting = null;
        private GroupByExecution exec = null;

        public GroupByExecutionSetting(ShellContext setting) {
            this.setting = setting;
            this.exec = buildExecution();
        }

        /**
         * Builds a copy of the group-by execution whose split sub-stream omits every
         * InputDataComponent. Its output data model is taken from the last member of that filtered
         * stream.
         */
        private GroupByExecution buildExecution() {
            GroupByExecution execCode = (GroupByExecution) setting.getExecution();

            LocalExecution origSplitExecution = execCode.getSplitExecution();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Original SplitExecution: " + origSplitExecution.toExecutionStream().toXmlString());
            }
            
            // Input components are dropped, and all other components are kept in their original
            // order.
            LocalExecution changedSplitExec = new LocalExecution(new MonadicIterable<ComponentCode>(origSplitExecution.getComponents())
                 .filter(new Function1<ComponentCode, Boolean>(){
                        @Override
                        public Boolean apply(ComponentCode c) {
                            if (c instanceof InputDataComponent){
                                if (log.isEnabledFor(Level.DEBUG)){
                                    log.debug("Skip input data component " + c);
                                }
                                return false;
                            } 
                            
                            return true;
                            
                        }
                     })
                 );

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Split Execution changed: " + changedSplitExec.toExecutionStream().toXmlString());
            }
            
            // Read from the filtered stream, so the output model is that of its last remaining
            // member.
            final DataModel outputDM = changedSplitExec.getMember(changedSplitExec.getMembersNumber() - 1)
                    .getOutputDataModel();

            // Carried over explicitly so the copy keeps the scoring-added data model.
            final DataModel scoringAddedDM = execCode.getScoringAddedDataModel();

            // The instance initializer replaces the sub-stream and sets both data models on a copy
            // built from the original execution.
            GroupByExecution newExecCode = new GroupByExecution(execCode) {
                {
                    setSubStream(changedSplitExec);
                    setOutputDataModel(outputDM);
                    setScoringAddedDataModel(scoringAddedDM);
                }
            };

            return newExecCode;
        }

        @Override
        public Locale getLocale() {
            return setting.getLocale();
        }

        @Override
        public DataModel getInputDataModel() {
            return setting.getInputDataModel();
        }

        @Override
        public GroupByExecution getExecution() {
            return exec;
        }

        @Override
        public int getContextSeed() {
            return setting.getContextSeed();
        }

        @Override
        public ExecutionConfig getAFExecutionConfig() {
            return setting.getAFExecutionConfig();
        }

        @Override
        public StreamRunner getStreamRunner() {
            return setting.getStreamRunner();
        }

        @Override
        public ExecutionInfo getExecutionInfo() {
            return setting.getExecutionInfo();
        }

        @Override
        public StreamRunner getAsyncStreamRunner() {
            return setting.getAsyncStreamRunner();
        }

        @Override
        public AslRuntime getAslRuntime() {
            return setting.getAslRuntime();
        }
    }

    /**
     * Restores jobRunner from the saved state; pairs with getResumeWriter below.
     */
    @Override
    public FormatReader<DataInput> getResumeReader() {
        return new FormatReader<DataInput>() {
            @Override
            public void read(DataInput format) {
                Splitter.this.jobRunner = JobRunnerIO.read(format);
            }
        };
    }

    /**
     * Saves only jobRunner; the job properties are rebuilt by execute on resume.
     */
    @Override
    public FormatWriter<DataOutput> getResumeWriter() {
        return new FormatWriter<DataOutput>() {
            @Override
            public void write(DataOutput out) {
                JobRunnerIO.write(Splitter.this.jobRunner, out);
            }
        };
    }
}
