/*
 * Runs a Spark machine-learning analytic as one step of a director execution. The shell hands out
 * a runner whose invoke wraps the work in a callback, run under the execution user's file-system
 * authentication when that service exists. The callback prepares the temp folder and applies any
 * resume state. It then reads the function type (build or apply model) from the plan, computes
 * output locations, builds Settings and runs the executor chosen by the "estimator" parameter,
 * turning its data, data-model and container results into director results. The runner's
 * sparkMLxecutor field is shared by execution, result reading and cancel, and is created once and
 * reused.
 */
package com.qualara.ae.sparkmlshell.shell;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.orchestrator.director.DirectorResultsHandler;
import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.spark.io.AsFileOutputFormat;
import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.ae.sparkmlshell.MLlibResult;
import com.qualara.ae.sparkmlshell.MLlibResultContainer;
import com.qualara.ae.sparkmlshell.SparkMLPlan;
import com.qualara.ae.sparkmlshell.SparkMLResult;
import com.qualara.ae.sparkmlshell.TypeAware;
import com.qualara.ae.sparkmlshell.rt.Settings;
import com.qualara.ae.sparkmlshell.rt.SparkExecution;
import com.qualara.ae.sparkmlshell.service.SparkFunctionDef;
import com.qualara.ae.sparkmlshell.service.SparkFunctionRegistrar;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.BatchExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerIO;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * The external entry class of spark machine learning analytic execution shell
 */

public class SparkMLExecutionShell implements ExecutionShell {

   //Pick up the details of the shell
    public ShellSpecs getSpecs() {
        // Returns a new spec object on every call; the shell's name comes from SparkMLShellSpec.
        return new SparkMLShellSpec();
    }


    @Override
    public FunctionDef[] getAslFunctions() {
        return null;
    }

    @Override
    public ShellRunner getRunner() {
        // Each call creates a fresh runner, so executor, resume state and collected properties are
        // not carried from one run to the next.
        return new SparkMLJobRunner();
    }

    /**
     * Combines the director base with resume support: the resume writer serializes the job runner
     * followed by the output metadata, and the reader must consume them in that same order.
     */
    protected class SparkMLJobRunner extends DirectorShellBase implements ResumeWritable, ResumeReadable {

        private final Logger log = LogManager.getLogger(SparkMLJobRunner.class);

        /**
         * Output metadata restored from resume state; in the resume format it follows the job
         * runner.
         */
        private OutMeta outMeta;

        /**
         * SparkRunner runs the current spark job
         */
        private JobRunner runner;

        /**
         * Receives the plan's properties each time the callback runs; a later putAll overwrites
         * keys with the same name.
         */
        private ContextProperties props = new ContextProperties();

        /**
         * Spark ml job execution engine
         */
        private SparkFunctionDef sparkMLxecutor;

        /**
         * The file-system provider must already be registered, since getService is used rather
         * than getServiceOrNull; the base class keeps it as the runner's file system.
         */
        protected SparkMLJobRunner() {
            super(ServiceRegistrar.get().getService(FileSystemProvider.class));
        }

        @Override
        public void cancel() {
            // Before the executor has been created there is nothing to stop, so cancelling early
            // does nothing.
            if (sparkMLxecutor != null) {
                sparkMLxecutor.cancel();
            }
        }

        @Override
        protected DirectorOutput invoke(final ExecutionTracker tracker) {
            // The auth service is optional: when registered, the callback runs as the execution's
            // user; when absent, it runs directly in the current context.
            FileSystemAuth fsa =
                    ServiceRegistrar.get().getServiceOrNull(FileSystemAuth.class);

            FileSystemAuth.Callback<DirectorOutput> func = makeCallback(tracker);

            if (fsa != null) {
                return fsa.auth(setting.getExecutionInfo().getUser(), func);
            } else {
                return func.call();
            }
        }

        private FileSystemAuth.Callback<DirectorOutput>makeCallback(final ExecutionTracker tracker) {
            return new FileSystemAuth.Callback<DirectorOutput>() {

                @Override
                public DirectorOutput call() throws FileSystemException {
                    // A non-null collection from preProcess ends the run at once with those
                    // results and no job-results callback; otherwise an empty list is started to
                    // collect outputs.
                    Collection<DirectorExecutionResults.Result> res = preProcess(tracker);
                    if (res != null) {
                        return new DirectorOutput(res, null);
                    } else {
                        res = new ArrayList<>();
                    }

                    Path contextPath = setting.getExecutionInfo().getContextPath();
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("Consumer Path: " + contextPath.asString());
                    }

                    // Only a SparkMLPlan can be run here; any other plan type ends in
                    // ANALYTIC_NO_DATA_PARALLEL_PLAN.
                    ExecutionPlan plan = execution.getExecutionPlan();
                    if (plan instanceof SparkMLPlan) {
                        //make the properties
                        props.putAll(((SparkMLPlan) plan).getProperties());

                        //get the asl function
                        Constants.FuncType aslFuncType = getAslFunctionType();

                        //compute the output location if needed
                        Tuple3<Path, Path, FileLocInfo> out = computeOutputLocations();

                        // An error thrown while building or running the executor is logged; if no
                        // executor or result exists it aborts the execution, otherwise success or
                        // failure is judged from the executor's result below.
                        try {
                            //initialize the execution
                            initSparkMLExecutor(tracker).execute(
                                    makeSettings(out));
                        } catch (Throwable e) {
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Error on executing spark ml", e);
                            }
                            if (sparkMLxecutor == null || ((SparkExecution) sparkMLxecutor).getResult() == null) {
                                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
                            }
                        }

                        // Reached both after a normal run and after an error that still left a
                        // result, so a partial run is judged by the result's own success flag.
                        SparkMLResult executionResult = ((SparkExecution)
                                sparkMLxecutor).getResult();
                        if (executionResult.isSuccessful()) {//success
                            //For 1st param, data; for 2nd param, data model, for 3rd param, containers
                            Tuple3<MLlibResult, MLlibResult, List<MLlibResult>>
                                    tuple3 = getOutput(executionResult);

                            // For apply-model the data-model entry is required; the outputs are
                            // then found by scanning the output location and data-model directory
                            // computed earlier, on behalf of the execution's user.
                            if (Constants.FuncType.applymodel == aslFuncType) {
                                //data model should not be null
                                if (tuple3._2() == null) {
                                    throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_PLAN_RESULT_EMPTY, "SparkMLPlan");
                                }
                                res.addAll(scanOutput(setting.getExecutionInfo().getUser(), out._1(), out._2(), null));
                            } else if (Constants.FuncType.buildmodel == aslFuncType) {
                                // For build-model the director results come from the container
                                // entries rather than from the output folders.
                                containerPostHandle(tuple3._3(), executionResult, res,
                                        Constants.FuncType.buildmodel == aslFuncType);
                            }
                            // Progress is reported only on success, after every result has been
                            // collected.
                            tracker.notifyProgress(new ExecutionProgress() {
                                @Override
                                public float getPercent() {
                                    return 1;
                                }
                            });

                            // The executor's job-results callback is handed to the director
                            // together with the collected results.
                            return
                                    new DirectorOutput(res, executionResult.getJobResultsCallback());
                        } else {//failed
                            // The executor's error goes to the tracker first so the reason is
                            // recorded even though the exception then stops the run.
                            LocMsg locMsg =
                                    new LocMsg(ApplicationCode.ANALYTIC_EXECUTION_FAILED_WITH_REASON,
                                               executionResult.getError(), "spark ml job execution failed");
                            tracker.notifyMessage(locMsg);
                            throw new LocException(locMsg);
                        }
                    } else {
                        //Shouldn't happen anyway
                        throw new LocException(ApplicationCode.ANALYTIC_NO_DATA_PARALLEL_PLAN);
                    }
                }
            };
        }

        /**
         * Do some preparation before the actual running
         *
         * @param tracker the execution tracker
         * @return the results if execution should be skipped, otherwise null
         */
        private Collection<DirectorExecutionResults.Result> preProcess(ExecutionTracker tracker) {
            // Every path that does not throw returns null, so the callback continues to the job; a
            // failure while applying resume state is logged and rethrown as
            // ANALYTIC_EXECUTION_FAILED.
            Path contextPath = setting.getExecutionInfo().getContextPath();
            String executionId = setting.getExecutionInfo().getExecutionId();
            ExecutionPlan plan = execution.getExecutionPlan();
            if (plan instanceof SparkMLPlan) {
                // This temp folder is the same location makeSettings later derives container paths
                // from, so it has to exist before the job runs.
                Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
                fs.createFolder(fullTempLocation, true);
                try {
                    final ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
                    // The resume function is optional; when present it receives this runner, which
                    // implements ResumeReadable, under the key "job".
                    if (resumeStateFunction != null) {
                        //try to resume
                        resumeStateFunction.apply("job", SparkMLJobRunner.this);
                    }
                } catch (Exception e) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("ERROR on sparkml job", e);
                    }
                    throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
                }
            } else {//should never reach here
                throw new LocException(ApplicationCode.ANALYTIC_NO_DATA_PARALLEL_PLAN);
            }

            return null;
        }

        @Override
        public FormatReader<DataInput> getResumeReader() {
            return new FormatReader<DataInput>() {
                @Override
                public void read(DataInput format) {
                    // Reads in the order the writer writes, job runner then output metadata; both
                    // fields are assigned only after both reads succeed, so a read that throws
                    // leaves the previous values untouched.
                    JobRunner r = JobRunnerIO.read(format);
                    OutMeta m = new OutMeta();
                    m.read(format);
                    runner = r;
                    outMeta = m;
                }
            };
        }

        @Override
        public FormatWriter<DataOutput> getResumeWriter() {
            return new FormatWriter<DataOutput>() {
                @Override
                public void write(DataOutput out) {
                    // Must stay in this order, runner before outMeta, to match getResumeReader.
                    JobRunnerIO.write(runner, out);
                    outMeta.write(out);
                }
            };
        }

        /**
         * Splits the executor's results by message type in one pass. A later DATA or DATAMODEL
         * entry replaces an earlier one, while every CONTAINER entry is kept in arrival order, and
         * other types are ignored. For example, [DATA, CONTAINER a, DATAMODEL, CONTAINER b] gives
         * (DATA, DATAMODEL, [a, b]), and [DATA] alone gives (DATA, null, null), since the
         * container list stays null when there are none.
         */
        private Tuple3<MLlibResult, MLlibResult, List<MLlibResult>> getOutput(SparkMLResult executionResult) {
            Iterator<MLlibResult> its = executionResult.iterator();
            MLlibResult data = null;
            MLlibResult dataModel = null;
            List<MLlibResult> containers = null;
            while (its.hasNext()) {
                MLlibResult mLlibResult = its.next();
                if (mLlibResult.getMsgType() == MLlibResult.ResultType.DATA) {
                    data = mLlibResult;
                } else if (mLlibResult.getMsgType() == MLlibResult.ResultType.DATAMODEL) {
                    dataModel = mLlibResult;
                } else if (mLlibResult.getMsgType() == MLlibResult.ResultType.CONTAINER) {
                    if (containers == null) {
                        containers = new ArrayList<>();
                    }
                    containers.add(mLlibResult);
                }
            }
            return new Tuple3<>(data, dataModel, containers);
        }

        /**
         * Compute the output data model location(s)
         */
        private Tuple3<Path, Path, FileLocInfo> computeOutputLocations() {
            // The first two paths come from the inherited overload, given the post-execution info
            // and the execution id; they serve as the output location and the data-model
            // directory.
            JobProperties jobProperties = new JobProperties();
            jobProperties.put("execution.id", executionId);
            Tuple2<Path, Path> tuple2 =
                    computeOutputLocations(execution.getPostExecution(), jobProperties);
            FileLocInfo dataLocation = null;
            // Output locations may be null, in which case the data location stays null.
            Collection<LocInfo> dataLoc = execution.getPostExecution().getOutputLocations();
            if (dataLoc != null) {
                for (LocInfo locationInfo : dataLoc) {
                    // Uses exact class comparison, so subclasses of FileLocInfo are skipped; only
                    // the first exact match is kept, and it later feeds
                    // AsFileOutputFormat.buildOutputProps.
                    if (FileLocInfo.class == locationInfo.getClass()) {
                        dataLocation = (FileLocInfo) locationInfo;
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Shell output data location: " + dataLocation);
                        }
                        break;
                    }
                }
            }

            return new Tuple3<>(tuple2._1(), tuple2._2(), dataLocation);
        }

        /**
         * Initialize the SparkML Execution
         *
         * @param tracker the execution tracker
         * @return returns the initialized spark ml execution instance
         */
        private SparkFunctionDef initSparkMLExecutor(ExecutionTracker tracker) {
            // Built once and reused by later calls and by cancel. The lookup picks the function
            // holder for the plan's function type, then the definition named by the string value
            // of the "estimator" parameter, which must be present on the execution.
            if (sparkMLxecutor == null) {
                sparkMLxecutor =
                        ((SparkFunctionRegistrar) ServiceRegistrar.get().getService(SparkFunctionRegistrar.class))
                                .getSparkFunctionHolder(getAslFunctionType()).getSparkFunctionDef(((StringParamValue)
                                setting.getExecution().getParameters().getParameter("estimator").
                                        getValueAs(StringParamValue.class)).getValue());
            }
            if (Constants.FuncType.buildmodel == getAslFunctionType()) {
                //add init code if needed
            }
            return sparkMLxecutor;
        }

        private void containerPostHandle(List<MLlibResult> dataPassage,
                                         SparkMLResult executionResult,
                                         Collection<DirectorExecutionResults.Result> res,
                                         boolean buildModel) {
            PathService ps =
                    ServiceRegistrar.get().getService(PathService.class);
            // Persisted containers go to a per-execution folder in the engine's temp path, for
            // example <temp>/<executionId>.
            Path localTmp = ps.getAnalyticEngineTempPath().appendPart(executionId);
            // A null or empty list adds no results; otherwise every container is persisted before
            // any result is added, and each result points at the persisted container's location.
            if (dataPassage != null && dataPassage.size() > 0) {
                Collection<ReadableContainer> containers = new ArrayList<>();
                for (MLlibResult result : dataPassage) {
                    // From getOutput the list holds only CONTAINER entries, and this check keeps
                    // the cast to MLlibResultContainer valid for any other list passed in.
                    if (result.getMsgType() == MLlibResult.ResultType.CONTAINER) {
                        ReadableContainer container = ((MLlibResultContainer) result).persistent
                                (localTmp);
                        containers.add(container);
                    }
                }

                for (ReadableContainer container : containers) {
                    // The cast to ContainerLocality requires that persistent returns a container
                    // that also implements that interface.
                    Path p = new Path(((ContainerLocality) container).getLocation());
                    res.add(DirectorResultsHandler.ResultBuilder.buildResult(container, container.getName(), p));
                }
            }
        }

        /**
         * Get the function type of the current asl function
         */
        private Constants.FuncType getAslFunctionType() {
            // The execution plan must implement TypeAware; this is called several times per run
            // and reads the type from the plan each time.
            TypeAware aslFunctionAware = (TypeAware) execution.getExecutionPlan();
            return aslFunctionAware.getFuncType();
        }

        /**
         * Make the setting for the specific job
         *
         * @param out output locations
         * @return the settings
         */
        private Settings makeSettings(final Tuple3<Path, Path, FileLocInfo> out) {
            // Settings is filled in an instance initializer of an anonymous subclass, so the bare
            // names below are fields of Settings, not of the runner.
            return new Settings() {
                {
                    user = setting.getExecutionInfo().getUser();
                    // Copied first because the bare executionId passed to makeFullTempLocation
                    // below reads this Settings field; assigning it later would build the temp
                    // path from the field's earlier value rather than the execution's id.
                    executionId = SparkMLJobRunner.this.executionId;
                    inputLocations = execution.getInputLocations();
                    inputDataModel = makeInputDataModel();
                    parameters = execution.getParameters();
                    // fs likewise names the Settings field, hence the explicit qualifier for the
                    // runner's file system.
                    fs = SparkMLJobRunner.this.fs;

                    //to tell the output information
                    Path contextPath = setting.getExecutionInfo().getContextPath();
                    // The same temp folder that preProcess created.
                    Path tempPath =
                            OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
                    if (Constants.FuncType.buildmodel ==
                            getAslFunctionType()) {
                        // Build-model: each output container gets an absolute path in the temp
                        // folder, for example a container named "model" maps to
                        // <temp>/.container.model.
                        outputContainerPath = new HashMap<String, Path>();
                        for (ContainerData con : execution.getOutputContainers()) {
                            String name = con.getName();
                            outputContainerPath.put(name,
                                    tempPath.appendPart(".container." + name)
                                            .asAbsolute());
                        }
                    } else if (Constants.FuncType.applymodel ==
                            getAslFunctionType()) {
                        // Apply-model: ShellUtils writes the input containers under
                        // <temp>/.container, and that path is handed to the job as its input
                        // container path.
                        Path inputCon = tempPath.appendPart(".container");
                        ShellUtils.generateInputContainer(execution.getInputContainers(),
                                inputCon,
                                executionId);
                        inputContainerPath = inputCon;
                        outputLocationPath = out._1();
                        // The data model is written as one file named part-r-0 inside the
                        // data-model directory from computeOutputLocations.
                        outputDataModelPath = out._2().appendPart("part-r-0");
                        canCacheResult = execution.canCacheResults();
                        // Output properties are built from the first exact FileLocInfo only when
                        // results cannot be cached.
                        if (!canCacheResult) {
                            outputProps = AsFileOutputFormat.buildOutputProps(out._3());
                        }
                    }
                }
            };
        }

        private DataModel makeInputDataModel() {
            // An "UpdateDataModel" entry in the plan's properties takes precedence over the
            // execution's input data model, which is used only when that entry is absent; the cast
            // requires the plan to be a BatchExecutionPlan.
            DataModel dataModel = (DataModel) ((BatchExecutionPlan) execution.getExecutionPlan()).getProperties()
                    .get("UpdateDataModel");
            if (dataModel == null) {
                dataModel = execution.getInputDataModel();
            }
            return dataModel;
        }

    }

}
