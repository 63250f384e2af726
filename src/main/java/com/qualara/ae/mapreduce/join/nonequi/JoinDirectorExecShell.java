/*
 * Runs a non-equi join plan as a single map-reduce job and turns the job's output into director
 * results. The shell's runner first prepares the job in preProcess: it creates the job and temp
 * folders, registers every branch's input locations, and writes join settings, output field names,
 * per-branch data models, shared data and mapper/reducer execution streams into the job
 * properties. invoke then adds the reducer output stream and resources, selects a map-reduce
 * runner and hands off to runJob, which runs the job, scans its output and always records job info
 * and notifications. The runner and output metadata can be saved and restored through the resume
 * writer and reader so an interrupted run can continue.
 */
package com.qualara.ae.mapreduce.join.nonequi;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionPlanEvent;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.NonEquiJoinPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.DataModelAware;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SharedResourcesPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerIO;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Execution shell that pairs join-specific specs with a runner; each call to getSpecs or getRunner
 * builds a new instance.
 */
public class JoinDirectorExecShell implements ExecutionShell {

    public ShellSpecs getSpecs() {
        return new JoinShellSpecs();
    }

    /**
     * Contributes no ASL functions, so callers receive null rather than an empty array.
     */
    public FunctionDef[] getAslFunctions() {
        return null;
    }

    public ShellRunner getRunner() {
        return new JoinJobRunner();
    }

    /**
     * Director runner for one join execution; the fields below are filled in stages (job in
     * preProcess, outMeta and runner in invoke or from resume state), so methods that use them
     * depend on that order.
     */
    protected class JoinJobRunner extends DirectorShellBase implements ResumeWritable, ResumeReadable {

        private final Logger log = Logger.getLogger(JoinJobRunner.class);
        /**
         * Job under construction; it is null until preProcess runs, which is why cancel checks it.
         */
        private JoinJob job;
        /**
         * Output locations and the augmented reducer stream from computeOutput; getResumeWriter
         * needs it to be set.
         */
        private OutMeta outMeta;

        /**
         * Map-reduce runner; it is kept once chosen, so a runner restored by getResumeReader is
         * reused instead of being selected again.
         */
        private JobRunner runner;

        public JoinJobRunner() {
            super(ServiceRegistrar.get().getService(FileSystemProvider.class));
        }

        @Override
        public void init(ShellContext setting) {
            // The cast fails with a ClassCastException for any execution that is not a
            // DirectorCode, before the base initialisation runs.
            this.execution = (DirectorCode) setting.getExecution();
            super.init(setting);
        }

        /**
         * Cancelling is a no-op until both the job exists and a runner has been chosen or
         * restored; before that there is nothing running to stop.
         */
        public void cancel() {
            if (this.runner != null && this.job != null) {
                this.runner.cancel(this.job);
            }
        }

        @Override
        protected DirectorOutput invoke(final ExecutionTracker tracker) {
            // preProcess builds the job and its properties; a non-null result ends the run early,
            // otherwise setup continues on the job it created.
            DirectorOutput res = preProcess(tracker);
            if (res != null) {
                return res;
            }

            Path contextPath = setting.getExecutionInfo().getContextPath();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Consumer Path: " + contextPath.asString());
            }

            JobProperties jobProps = job.getProperties();

            // Common map-reduce settings are added to the same properties that preProcess already
            // filled.
            JobHelpers.setMapReduceProperties(jobProps, setting, executionId);

            NonEquiJoinPlan joinPlan = (NonEquiJoinPlan) execution.getExecutionPlan();
            ExecutionStream reducerStream = joinPlan.getReduceStream();
            // When the plan has no reduce stream, an empty LocalExecution is passed so
            // computeOutput still yields output metadata.
            outMeta = computeOutput(execution.getPostExecution(), reducerStream != null ? new LocalExecution(reducerStream) : new LocalExecution(new ComponentCode[] {}),
                "output.formatter.stream", jobProps);

            // The fork component id is derived from the output metadata, so this must follow
            // computeOutput.
            pushForkId("fork.component.id", outMeta, jobProps);

            LocalExecution rs = outMeta.getAugmentedStream();
            if (rs != null) {
                // Input containers of the reducer members get property entries under the "Reduce"
                // prefix, the same way loadMapperStreams uses "Map" plus the branch name.
                decorateConfigWithInputContainers(rs.getMembers(), jobProps, "Reduce");

                ExecutionStream reduceStream = rs.toExecutionStream();
                // This runs after preProcess, which already wrote the "execution.xml.reducer" key
                // from the plan's reduce stream; here it is written from the augmented stream.
                PropertyUtils.writeFileExecutionStream(reduceStream, "execution.xml.reducer", jobProps, contextPath, executionId, fs);
            }

            // Only plans that implement SharedResourcesPlan contribute extra resources; other
            // plans pass null to loadResources.
            Collection<String> planResources = (joinPlan instanceof SharedResourcesPlan) ? ((SharedResourcesPlan) joinPlan).getSharedResources() : null;
            job.setResources(AnalyticExecutionHelpers.loadResources(jobProps, planResources));

            long jobStartTimestamp = System.currentTimeMillis();
            // The launch time is stored in the properties and also passed to runJob to measure the
            // elapsed time.
            jobProps.put("jobstarter.timestamp", String.valueOf(jobStartTimestamp));
            if (log.isEnabledFor(Level.INFO)) {
                log.info("Launching job at: " + new Date(jobStartTimestamp).toString());
            }

            if (runner == null) {
                // The plan is attached to the job before the selector sees it, so the choice of
                // map-reduce engine can depend on the plan.
                runner = ServiceRegistrar.get().getService(MapReduceSelector.class).selectMapReduce(setting, job.setExecutionPlan(execution.getExecutionPlan()));
            }

            return runJob(tracker, jobStartTimestamp);
        }

        /**
         * Runs the prepared job, turns its output into director results, and always records job
         * info and sends notifications, whether or not the job failed.
         */
        private DirectorOutput runJob(ExecutionTracker tracker, long jobStartTimestamp) {
            // Stays null if run throws, so the finally block can still record job info for a
            // failed run.
            MapReduceJobStats stats = null;
            try {
                stats = runner.run(job, tracker, null);

                if (log.isEnabledFor(Level.INFO)) {
                    log.info("Job executed in: " + (System.currentTimeMillis() - jobStartTimestamp) + " ms");
                }

                // Scans the destinations chosen by computeOutput using the job's record channel; a
                // failure here goes through the same catch as a job failure.
                List<DirectorExecutionResults.Result> scan = scanOutput(job.getUser(), outMeta.getDataDestination(), outMeta.getDataModelDestination(),
                    stats.resultAsRecordChannel());
                return new DirectorOutput(scan, stats.getJobResultsCallback());
            } catch (Exception ex) {
                // A message that the job left at its output path takes precedence; the generic
                // execution failure, wrapping the cause, is used only when none is found.
                LocMsg locMessage = JobHelpers.notifyJobMessage(job.getOutputPath());

                if (locMessage == null) {
                    throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
                } else {
                    throw new LocException(locMessage);
                }
            } finally {
                execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));
                // Messages from the output path are forwarded to the tracker on both success and
                // failure.
                JobHelpers.notifyJobMessages(job.getOutputPath(), tracker);

                NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
                AnalyticEngine engine = ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
                // Plan events are published only when both the notification producer and the
                // analytic engine are registered; otherwise this step is skipped silently.
                if (service != null && engine != null) {
                    ExecutionInfo executionInfo = setting.getExecutionInfo();
                    service.notify(
                        new ExecutionPlanEvent(execution, executionInfo.getUser(), engine.getRootExecution(executionInfo.getUser(), executionInfo.getExecutionId())));
                }
            }
        }


        /**
         * Builds the job for a NonEquiJoinPlan and fills its properties; it returns null when
         * setup succeeds and throws for any other plan type.
         */
        private DirectorOutput preProcess(final ExecutionTracker tracker) {
            final Path contextPath = setting.getExecutionInfo().getContextPath();
            String executionId = setting.getExecutionInfo().getExecutionId();
            ExecutionPlan plan = execution.getExecutionPlan();

            if (plan instanceof NonEquiJoinPlan) {
                Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
                // Shared data files for this execution live in a subfolder of the execution's temp
                // location named by the execution; loadMapperStreams later writes into the same
                // folder.
                Path sharedDataPath = fullTempLocation.appendPart(execution.getTempLocationName());
                fs.createFolder(sharedDataPath, true);
                // Any exception raised during setup, including localized ones, is rethrown as a
                // generic execution failure that wraps the original.
                try {
                    NonEquiJoinPlan joinPlan = (NonEquiJoinPlan) plan;
                    job = new JoinJob(setting.getExecutionInfo().getUser(), tracker, execution.canCacheResults());
                    ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
                    if (resumeStateFunction != null) {
                        // The resume function gets this runner under the name "job", so saved
                        // state can be written or read through the resume reader and writer.
                        resumeStateFunction.apply("job", this);
                    }

                    tracker.notifyMessage(new LocMsg(JoinMessages.JOIN_TYPE));

                    fs.createFolder(sharedDataPath, true);

                    JobProperties jobProps = job.getProperties();

                    // The seed comes from the context seed, so a given context seed produces the
                    // same mapper seed on every run.
                    RandomSeeder rnd = new RandomSeeder(setting.getContextSeed());

                    jobProps.put("map.randomn.seed", rnd.nextIntSeed());
                    // The plan's large-set indicator and the fixed join type tell the job's map
                    // and reduce code how to handle the branches.
                    jobProps.put("@largerBranch", joinPlan.getLargeSet());
                    jobProps.put("@joinType", "nonEquiJoin");

                    setShareData(joinPlan, jobProps);

                    // Job output goes to an "out" folder under the same temp location as the
                    // shared data.
                    Path outputPath = OrchestratorUtils.makeFullTempLocation(contextPath, executionId).appendPart("out");

                    // Input locations must be registered before the output fields and mapper
                    // streams, which read the same plan branches.
                    job.addInputLocations(makeInputs(jobProps));

                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("Output file: " + outputPath);
                    }

                    job.setOutputPath(outputPath.asString());

                    loadOutputFiledsInfo(joinPlan.getOutputFields(), jobProps);

                    loadMapperStreams(joinPlan, jobProps);

                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("Prepare job output at: " + outputPath.toString());
                    }

                    // A boolean flag that tells the job whether the plan implements
                    // DataModelAware.
                    jobProps.put("datamodel.aware", plan instanceof DataModelAware);

                    return null;
                } catch (Exception e) {
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("ERROR on hadoop job", e);
                    }
                    throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
                }
            } else {
                throw new LocException(ApplicationCode.ANALYTIC_NO_DATA_PARALLEL_PLAN);
            }
        }

        /**
         * Collects the input locations of every branch for the job and records, for each one,
         * which branch it belongs to.
         */
        private Collection<LocInfo> makeInputs(JobProperties jobProps) {
            List<LocInfo> allLocations = new ArrayList<LocInfo>();
            DirectorCode execution = (DirectorCode) setting.getExecution();

            StringBuilder sb = new StringBuilder();

            int branchId = 0;
            boolean first = true;
            for (Code branch : execution.getMembers()) {
                for (Code branchItem : branch.getMembers()) {

                    if (branchItem instanceof InputDataComponent) {

                        Collection<LocInfo> locInfos = ((InputDataComponent) branchItem).getInputLocations();

                        // Only the first location is checked; if it is a file location and there
                        // are several, all of the branch's locations are wrapped into one
                        // composite tagged with the branch name and "blockMapJoin".
                        if (locInfos.size() > 1 && locInfos.iterator().next() instanceof FileLocInfo) {
                            if (log.isEnabledFor(Level.INFO)) {
                                log.info("Branch " + branch.getStreamName() + " input data will be merged");
                            }

                            CompositeLocInfo comp = new CompositeLocInfo().withBranch(branch.getStreamName());
                            comp.addAttribute("blockMapJoin", "true");
                            comp.addLocations(locInfos);

                            locInfos = new ArrayList<LocInfo>();
                            locInfos.add(comp);
                        }

                        for (LocInfo locInfo : locInfos) {
                            // Each location is bound to the executing user before it is flattened.
                            locInfo = locInfo.withUser(setting.getExecutionInfo().getUser());
                            for (LocInfo liFlat : locInfo.flatten()) {
                                liFlat.addAttribute("@streamName", branch.getStreamName());
                                // The counter is shared across all branches and starts at 1; for
                                // example, two flattened locations from branch A and one from
                                // branch B give join_branch-1=A, join_branch-2=A and
                                // join_branch-3=B.
                                jobProps.put("join_branch-" + (++branchId), branch.getStreamName());
                                allLocations.add(liFlat);
                            }
                        }

                    }
                }

            }

            return allLocations;
        }

        /**
         * Writes the output streams and their field names as numbered properties; nothing is
         * written when the plan gives no output fields.
         */
        private void loadOutputFiledsInfo(Map<String, Collection<String>> outputFields, JobProperties jobProps) {
            if (outputFields != null) {
                // Streams are numbered from 1 in the map's iteration order, so the numbers follow
                // that order.
                int streamCount = 1;
                for (Map.Entry<String, Collection<String>> outputEntry : outputFields.entrySet()) {
                    jobProps.put("@outputStream-" + (streamCount++), outputEntry.getKey());
                    jobProps.put("@outputStreamFieldsOf-" + outputEntry.getKey(), outputEntry.getValue().size());

                    // Field numbers restart at 1 for each stream.
                    int i = 1;
                    for (String fieldName : outputEntry.getValue()) {
                        StringBuilder sbKey = new StringBuilder();
                        // For a stream S with fields a and b this gives @outputStream-1=S,
                        // @outputStreamFieldsOf-S=2, @outputField-1-S=a and @outputField-2-S=b.
                        sbKey.append("@outputField-").append(i++).append("-").append(outputEntry.getKey());
                        jobProps.put(sbKey.toString(), fieldName);

                        sbKey.append("@join-L-").append(i).append("-").append(outputEntry.getKey());
                        jobProps.put(sbKey.toString(), fieldName);
                    }
                }
            }
        }

        /**
         * Per branch, separates the input component from the processing steps, writes the mapper
         * and reducer data models and the branch mapper stream, then writes the shared data and
         * the combined mapper and reducer streams taken from the plan.
         */
        private void loadMapperStreams(NonEquiJoinPlan joinPlan, JobProperties jobProps) {
            ExecutionInfo info = setting.getExecutionInfo();
            Path contextPath = info.getContextPath();
            String executionId = info.getExecutionId();

            DirectorCode execution = (DirectorCode) setting.getExecution();

            for (Code branch : execution.getMembers()) {
                LocalExecution local = new LocalExecution();

                String branchName = branch.getStreamName();
                DataModel mapperDataModel = null;
                // If a branch holds several input components, the data model of the last one wins;
                // every other member becomes a mapper step.
                for (Code code : branch.getMembers()) {
                    if (code instanceof InputDataComponent) {
                        InputDataComponent inputCode = (InputDataComponent) code;
                        mapperDataModel = inputCode.getOutputDataModel();
                    } else {
                        local.add(code);
                    }
                }
                if (mapperDataModel != null) {
                    PropertyUtils.writeFileDataModel(mapperDataModel, "input.mapper.branch.dm." + branchName, jobProps, info.getContextPath(), info.getExecutionId(), fs);
                } else {
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Invalid input data model for branch " + branchName);
                    }
                }
                // The reducer data model path is the same for every branch, so repeating it for
                // each branch writes the same value.
                writeDMPath("input.data.model.reducer", jobProps, contextPath, executionId);

                // The prefix "Map" plus the branch name keeps each branch's container entries
                // apart.
                decorateConfigWithInputContainers(local.getMembers(), jobProps, "Map" + branchName);

                ExecutionStream mapperPlan = local.toExecutionStream();

                if (mapperPlan != null) {
                    PropertyUtils.writeFileExecutionStream(mapperPlan, "MAPPER_EXECUTION_XML_" + branchName, jobProps, info.getContextPath(), executionId, fs);

                    DataModel reducerDataModel = null;

                    // The reducer model is derived by running the branch steps over the mapper
                    // model; with no steps there is nothing to derive.
                    if (!local.isEmpty()) {
                        reducerDataModel = OrchestratorUtils.getOutputDataModel(local, info.getUser(), info.getContextPath(), mapperDataModel, setting.getAslRuntime());
                    }

                    // Falls back to the mapper model when no reducer model was derived, and only
                    // warns when neither model exists.
                    if (reducerDataModel != null) {
                        DataModel dm = reducerDataModel;

                        if (null != dm) {
                            PropertyUtils.writeFileDataModel(dm, "input.reducer.branch.dm." + branchName, jobProps, contextPath, executionId, fs);
                        }
                    } else if (mapperDataModel != null) {
                        DataModel dm = mapperDataModel;

                        if (null != dm) {
                            PropertyUtils.writeFileDataModel(dm, "input.reducer.branch.dm." + branchName, jobProps, contextPath, executionId, fs);
                        }

                        if (log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Use mapper input datamodel for reducer branch " + branchName);
                        }
                    } else {
                        if (log.isEnabledFor(Level.WARN)) {
                            log.warn("Use no data model for reducer execution for branch" + branchName);
                        }
                    }
                }
            }

            Path projectPath = setting.getExecutionInfo().getContextPath();
            Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(projectPath, executionId);
            Path executionTmpPath = fullTempLocation.appendPart(execution.getTempLocationName());

            // Mapper shared data is optional: the name, path and target component, written as
            // moduleId:componentId, are set only when the plan supplies data, and its stream is
            // copied to a file in the execution temp folder.
            if (joinPlan instanceof MapperSharedData) {
                MapperSharedData shared = (MapperSharedData) joinPlan;
                Tuple2<String, InputStream> mapperSharedData = shared.getMapperSharedData();
                if (mapperSharedData != null) {
                    String shareName = mapperSharedData._1();
                    Path mapperPath = executionTmpPath.appendPart(shareName);
                    jobProps.put("mapper.shared.data.name", shareName);
                    jobProps.put("mapper.shared.data.path", mapperPath.asString());
                    ComponentId comp = shared.getMapperTargetComponent();
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info("comp:" + comp);
                    }
                    jobProps.put("mapper.shared.data.component", comp.getModuleId() + ":" + comp.getComponentId());
                    fs.createFile(mapperSharedData._2(), mapperPath, true);
                }
            }

            // Reducer shared data follows the same layout as the mapper data, with "reducer."
            // keys.
            if (joinPlan instanceof ReducerSharedData) {
                ReducerSharedData shared = (ReducerSharedData) joinPlan;
                Tuple2<String, InputStream> reducerSharedData = shared.getReducerSharedData();
                String shareName = reducerSharedData._1();
                Path reducerPath = executionTmpPath.appendPart(shareName);
                jobProps.put("reducer.shared.data.name", shareName);
                jobProps.put("reducer.shared.data.path", reducerPath.asString());
                ComponentId comp = shared.getReducerTargetComponent();
                jobProps.put("reducer.shared.data.component", comp.getModuleId() + ":" + comp.getComponentId());
                fs.createFile(reducerSharedData._2(), reducerPath, true);
            }

            // .MAP
            jobProps = serializeStreamSharedDatas(joinPlan.getMapStreams().iterator().next(), jobProps, "mapper.shared.data.path", "mapper.shared.data.id.list",
                executionTmpPath.appendPart("mapSharedData"), "");
            // .REDUCER
            jobProps = serializeStreamSharedDatas(joinPlan.getReduceStream(), jobProps, "reducer.shared.data.path", "reducer.shared.data.id.list",
                executionTmpPath.appendPart("reduceSharedData"), "");

            // execution.xml.mapper and reduce stream

            // .MAP
            Collection<ExecutionStream> mapPlanStreams = joinPlan.getMapStreams();
            // Only the first map stream of the plan is used to build the combined mapper stream.
            LocalExecution local = new LocalExecution();

            if (mapPlanStreams != null && !mapPlanStreams.isEmpty()) {
                for (StreamComponent c : mapPlanStreams.iterator().next().getComponents()) {
                    // The anonymous subclass copies each component and then prefixes its id in an
                    // instance initializer, so "filter1" becomes "mapper-stream-filter1"; the
                    // prefix keeps these ids separate from the branch streams.
                    ComponentCode code = new ComponentCode(new StreamComponent(c) {
                        {
                            id = "mapper-stream-" + id;
                        }
                    });
                    local.add(code);
                }
            }

            // Nothing is written when the stream comes out null, for example when the plan has no
            // map streams.
            ExecutionStream mapperPlan = local.toExecutionStream();
            if (mapperPlan != null) {
                PropertyUtils.writeFileExecutionStream(mapperPlan, "execution.xml.mapper", jobProps, info.getContextPath(), executionId, fs);
            }

            // .REDUCER
            ExecutionStream reducerPlanStream = joinPlan.getReduceStream();
            // Reducer components get the "reducer-stream-" prefix in the same way, and the stream
            // name is recorded only when the plan has a reduce stream.
            LocalExecution local1 = new LocalExecution();

            if (reducerPlanStream != null) {
                for (StreamComponent c : reducerPlanStream.getComponents()) {
                    ComponentCode code = new ComponentCode(new StreamComponent(c) {
                        {
                            id = "reducer-stream-" + id;
                        }
                    });
                    local1.add(code);
                }
                jobProps.put("reducer.execution.name", reducerPlanStream.getName());
            }

            ExecutionStream redicerPlan = local1.toExecutionStream();
            if (redicerPlan != null) {
                PropertyUtils.writeFileExecutionStream(redicerPlan, "execution.xml.reducer", jobProps, info.getContextPath(), executionId, fs);
            }
        }

        /**
         * Only records where the data model is expected, under the temp location's STREAM_DATA
         * folder, with the property name as the file name; no file is written here.
         */
        private void writeDMPath(String propertyName, JobProperties jobProps, Path contextPath, String executionId) {
            Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
            // For the property "input.data.model.reducer" the stored path ends in
            // STREAM_DATA/input.data.model.reducer.
            Path inputDmPath = fullTempLocation.appendPart("STREAM_DATA").appendPart(propertyName);
            jobProps.put(propertyName, inputDmPath.asString());
        }

        /**
         * Only the first share-data entry of the plan goes into the properties; a null or empty
         * collection leaves the property unset.
         */
        private void setShareData(NonEquiJoinPlan joinPlan, JobProperties jobProps) {
            Collection<String> shareData = joinPlan.getShareData();

            if (shareData != null && !shareData.isEmpty()) {
                jobProps.put("@shareData", shareData.iterator().next());
            }
        }

        /**
         * Restores the runner and output metadata in the same order the writer saves them; reading
         * them in another order would misread the stream.
         */
        public FormatReader<DataInput> getResumeReader() {
            return new FormatReader<DataInput>() {
                public void read(DataInput format) {
                    JobRunner r = JobRunnerIO.read(format);
                    OutMeta om = new OutMeta();
                    om.read(format);

                    // The restored runner prevents invoke from selecting a new one, so a resumed
                    // run keeps using the same map-reduce engine.
                    JoinJobRunner.this.runner = r;
                    JoinJobRunner.this.outMeta = om;
                }
            };
        }

        /**
         * Saves the runner first and then the output metadata; outMeta must already be set, by
         * invoke or by an earlier restore.
         */
        public FormatWriter<DataOutput> getResumeWriter() {
            return new FormatWriter<DataOutput>() {
                public void write(DataOutput out) {
                    JobRunnerIO.write(JoinJobRunner.this.runner, out);
                    JoinJobRunner.this.outMeta.write(out);
                }
            };
        }
    }
}
