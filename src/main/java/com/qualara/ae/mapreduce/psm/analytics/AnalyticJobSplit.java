/*
 * Runs one PSM base-model-building map-reduce job and returns the task outputs it leaves in a
 * temporary directory. After initialize supplies the shell context and tracker, execute
 * initializes the wrapped job, applies any resume function, and fills the job properties with the
 * seed, start time and output directory. It then selects a runner and hands off to runJob. runJob
 * launches the job, records its statistics, turns messages the job left behind into exceptions,
 * and reads the outputs back. The runner and temporary path are the state shared with the resume
 * reader and writer, so a split with a restored runner reuses it instead of selecting a new one.
 */
package com.qualara.ae.mapreduce.psm.analytics;

import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.JobDef;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.output.TaskOutputFormatter;
import com.qualara.ae.mapreduce.psm.PsmBaseModelBuildingJob;
import com.qualara.ae.mapreduce.psm.PsmMessages;
import com.qualara.ae.mapreduce.psm.RandomizationNames;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerIO;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Represents a single map reduce job launched at the orchestration level, building the PSM
 * base models.
 */
public class AnalyticJobSplit implements JobDef, ResumeWritable, ResumeReadable {

    private static final Logger log = Logger.getLogger(AnalyticJobSplit.class);

    /** General job setting. */
    private ShellContext setting;
    /** Map reduce runner. */
    private JobRunner mapReduceRunner;
    /** Model building job run by this split. */
    private PsmBaseModelBuildingJob job;
    /** Current execution id. */
    private String executionId;
    /** Execution tracker */
    private ExecutionTracker tracker;

    /** Total number of blocks in the input file. */
    private int totalBlocks;

    /** Location with all the partial outputs from reducers. */
    private String temp;
    
    /**
     * Written into the job properties under the analytic mapper seed name on every execute.
     */
    private int mapperSeed;

    /**
     * Initialize job split for the given mapper seed and model building job.
     * 
     * @param mapperSeed
     * @param psmBaseModelBuildingJob
     */
    public AnalyticJobSplit(int mapperSeed, PsmBaseModelBuildingJob psmBaseModelBuildingJob) {
        this.mapperSeed = mapperSeed;
        this.job = psmBaseModelBuildingJob;
    }

    /**
     * Must run before execute, which dereferences both the context and the tracker.
     */
    @Override
    public void initialize(ShellContext setting, ExecutionTracker tracker) {
        this.setting = setting;
        this.tracker = tracker;
    }

    /**
     * Returns the context stored by initialize, or null before it is called.
     */
    protected ShellContext getShellContext() {
        return setting;
    }

    @Override
    public List<TaskOutput> execute(List<TaskOutput> previousOutput) {

        // get execution
        ExecutionCode execution = this.setting.getExecution();
        this.executionId = this.setting.getExecutionInfo().getExecutionId();
        Path contextPath = this.setting.getExecutionInfo().getContextPath();
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Using project: " + this.setting.getExecutionInfo().getContextPath());
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Consumer Path: " + contextPath.asString());
        }
        try {
            // The job is initialized before its properties are fetched, so every key put below
            // goes into the property set that init prepared.
            this.job.init(this.setting, this.tracker);
            JobProperties config = job.getProperties();

            @SuppressWarnings("rawtypes")
            ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
            // When a resume function exists, it is applied to this split under the fixed id psm_1,
            // the same id runJob reports resume state under. If temp is set afterwards, that path
            // is announced to the tracker before it is recomputed below.
            if (resumeStateFunction != null) {
                resumeStateFunction.apply("psm_1", this);
                if (this.temp != null) {
                    this.tracker.notifyTempPath(this.temp);
                }
            }

            JobHelpers.setMapReduceProperties(config, this.setting, this.executionId);

            // An execution that is not a PsmExecution fails this cast with a ClassCastException,
            // which the generic handler below wraps as ANALYTIC_EXECUTION_FAILED.
            PsmExecution analyticExecution = (PsmExecution) this.setting.getExecution();
            // seed for the mappers of this split
            config.put(RandomizationNames.PSM_ANALYTIC_MAPPER_SEED, this.mapperSeed);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("execution.xml.mapper : " + config.get("execution.xml.mapper"));
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("input.data.model : " + config.get("input.data.model"));
            }
            // execute mapreduce job for the split
            long jobStartTimestamp = System.currentTimeMillis();
            // This same timestamp is passed to runJob, which uses it to log how long the run took.
            config.put("jobstarter.timestamp", jobStartTimestamp);

            // The output directory is rebuilt on every run from the context path and execution id,
            // ending in model-building-out; runJob reads both task outputs and job messages from
            // this path.
            this.temp = OrchestratorUtils
                    .makeFullTempLocation(contextPath, this.setting.getExecutionInfo().getExecutionId())
                    .appendPart("model-building-out").asString();
            config.put("project.temp.output.dir", this.temp);

            // Missing input locations raise a LocException, so this case takes the first handler:
            // cancel, then rethrow unchanged.
            if (analyticExecution.getInputLocations() == null) {
                throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, "input data");
            }

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Hadoop input file(s) blocks: " + this.totalBlocks);
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Prepare job output at: " + this.job.getOutputPath());
            }
            if (log.isEnabledFor(Level.INFO)) {
                log.info("Launching job at: " + new Date(jobStartTimestamp).toString());
            }
            // inform of job being created
            reportProgress(0.0f);
            reportMessage(new LocMsg(PsmMessages.MODEL_BUILDING_PHASE));
            // A runner that is already set, for example one restored through the resume reader, is
            // kept. Only when none exists is one chosen by the registered MapReduceSelector for
            // this context and job, with a null resource.
            if (this.mapReduceRunner == null) {
                this.mapReduceRunner = ServiceRegistrar.get().getService(MapReduceSelector.class)
                        .selectMapReduce(this.setting, job, /* resource */null);
            }
            return runJob(config, jobStartTimestamp);
        } catch (LocException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Execution " + this.executionId + "failed: " + e.getMessage());
            }
            // LocExceptions cancel the job and then propagate; any other exception cancels the job
            // and propagates wrapped in a generic failure.
            cancel();
            throw e;
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("ERROR on hadoop job", e);
            }
            // As in the LocException path, cancel does nothing if the failure happened before a
            // runner was set.
            cancel();
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
        }
    }

    /**
     * Runs the job and returns the task outputs read from temp; execute must already have set
     * temp, the runner and the properties.
     */
    private List<TaskOutput> runJob(JobProperties config, long jobStartTimestamp) throws IOException {

        MapReduceJobStats stats = null;
        try {
            // The tracker wrapper ignores the model id and resume function it receives and reports
            // this split under psm_1 instead, so the saved state is this split's runner and temp
            // path as written by getResumeWriter.
            stats = this.mapReduceRunner.run(job, new ExecutionTrackerWrap(this.tracker) {

                @Override
                public void notifyResumeState(String modelId, ResumeWritable resumeFunction) {
                    AnalyticJobSplit.this.tracker.notifyResumeState("psm_1", AnalyticJobSplit.this);
                }
            }, null);
        } catch (Exception ex) {
            // was job properly created?
            LocMsg locMessage = JobHelpers.notifyJobMessage(config.get("project.temp.output.dir"));
            // With no message recorded in the output directory, the failure is treated as the job
            // never having been created and is reported generically; otherwise the recorded
            // message becomes the exception.
            if (locMessage == null) {
                // no, it was not
                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
            }
            throw new LocException(locMessage);
        } finally {
            // Runs on success and failure alike. When run threw, stats is still null and that null
            // is recorded as the job entry; any job messages are then forwarded to the tracker.
            setting.getExecution().getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));

            JobHelpers.notifyJobMessages(config.get("project.temp.output.dir"), this.tracker);
        }
        // 1.0 is scaled by the split ratio, so the tracker sees 0.75 here.
        reportProgress(1.0f);
        if (log.isEnabledFor(Level.INFO)) {
            log.info("Sampling Job executed: " + (System.currentTimeMillis() - jobStartTimestamp) + " ms");
        }
        List<TaskOutput> jobResult = TaskOutputFormatter.getTaskOutputs(temp);

        // check whether some task didn't end properly
        if (jobResult == null || jobResult.size() == 0) {
            // A null or empty result becomes an exception only when the job left a message in the
            // output directory.
            LocMsg locMessage = JobHelpers.notifyJobMessage(config.get("project.temp.output.dir"));
            if (locMessage != null) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Error running PSM model building job ", new LocException(locMessage));
                }
                throw new LocException(locMessage);
            }
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Job split outputs: " + jobResult.size());
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Jobs outputs: " + jobResult.toString());
        }
        return jobResult;
    }

    /**
     * The percent is computed when the tracker calls getPercent, as percentTotal times
     * getSplitProgressRatio; for example 0.0 gives 0.0 and 1.0 gives 0.75.
     */
    private void reportProgress(final float percentTotal) {

        this.tracker.notifyProgress(new ExecutionProgress() {
            public float getPercent() {
                return percentTotal * getSplitProgressRatio();
            }
        });
    }

    private void reportMessage(LocMsg message) {
        this.tracker.notifyMessage(message);
    }

    /**
     * Share of overall progress this split covers; reportProgress multiplies by it, so overriding
     * this changes every percent reported.
     */
    public float getSplitProgressRatio() {
        return 0.75f;
    }

    @Override
    public String getName() {
        return "ModelBuilding";
    }

    /**
     * Does nothing until a runner has been selected or restored; after that it asks the runner to
     * cancel this job.
     */
    @Override
    public void cancel() {
        if (mapReduceRunner != null) {
            mapReduceRunner.cancel(job);
        }
    }

    /**
     * Reads the state in the order the writer wrote it: first the runner, then the temporary path.
     */
    @Override
    public FormatReader<DataInput> getResumeReader() {
        return new FormatReader<DataInput>() {
            @Override
            public void read(DataInput in) {
                try {
                    JobRunner r = JobRunnerIO.read(in);
                    String t = in.readUTF();
                    // Both fields are assigned only after both reads succeed, so a failed read
                    // leaves the previous runner and path in place.
                    mapReduceRunner = r;
                    temp = t;

                } catch (Exception e) {
                    // Any failure, checked or not, is rethrown as an unchecked RuntimeIOException.
                    throw new RuntimeIOException(e);
                }
            }
        };
    }

    /**
     * Writes the runner and then temp; the resume reader depends on this order.
     */
    @Override
    public FormatWriter<DataOutput> getResumeWriter() {
        return new FormatWriter<DataOutput>() {
            @Override
            public void write(DataOutput out) {
                try {
                    JobRunnerIO.write(mapReduceRunner, out);
                    out.writeUTF(temp);
                } catch (IOException e) {
                    throw new RuntimeIOException(e);
                }
            }
        };
    }

}
