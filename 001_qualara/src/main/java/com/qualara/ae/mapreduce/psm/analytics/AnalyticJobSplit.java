/*
 * Runs one map/reduce model-building pass for a PSM execution. It extends the job's properties
 * from the shell context, lets resume state restore the runner and temp path, and selects a runner
 * through the service registrar if none was restored. It then runs the job and reads the task
 * outputs from the temp directory. initialize must be called before execute, because execute uses
 * the stored context and tracker. The runner and temp path are shared by execute, cancel, the
 * wrapped tracker callback and the resume reader and writer.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A {@link JobDef} that runs the PSM model building map/reduce job.
 */
public class AnalyticJobSplit implements JobDef, ResumeWritable, ResumeReadable {

	private static final Logger log = LogManager.getLogger(AnalyticJobSplit.class);
	
	private ShellContext setting;
	/**
	 * Null until the resume reader restores a runner or execute selects one; cancel does nothing
	 * while it is null.
	 */
	private JobRunner mapReduceRunner;
	private PsmBaseModelBuildingJob job;
	private String executionId;
	private ExecutionTracker tracker;
	private int totalBlocks;
	/**
	 * Passed to the job on each execute as the property psm.analytic.mapper.seed.
	 */
	private int mapperSeed;
	
	//for resume
	private String temp;
	
	public AnalyticJobSplit(int mapperSeed, PsmBaseModelBuildingJob psmBaseModelBuildingJob) {
		this.mapperSeed = mapperSeed;
		this.job = psmBaseModelBuildingJob;
	}

	/**
	 * Store shell context for later use
	 */
	public void initialize(ShellContext setting, ExecutionTracker tracker) {
		// Nothing is checked here; execute and the progress helpers dereference both fields.
		this.setting = setting;
		this.tracker = tracker;
	}
	
	protected ShellContext getShellContext() {
		return setting;
	}

	/**
	 * Executes the Map/Reduce steps of this split
	 */
	public List<TaskOutput> execute(List<TaskOutput> previousOutput) {
		ExecutionCode execution = setting.getExecution();
		executionId = setting.getExecutionInfo().getExecutionId();
		Path contextPath = setting.getExecutionInfo().getContextPath();
		if (log.isEnabled(Level.DEBUG)) log.debug("Using project: " + setting.getExecutionInfo().getContextPath());
		if (log.isEnabled(Level.DEBUG)) log.debug("Consumer Path: " + contextPath.asString());
		try {

			// The job is initialised with this context and tracker before its properties are read
			// and extended below.
			job.init(setting, tracker);;
			JobProperties config = job.getProperties(); 
			ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
			if (resumeStateFunction != null) {
				// The resume function may hand the resume reader data for key "psm_1", refilling
				// mapReduceRunner and temp. Any non-null temp at this point is reported to the
				// tracker as a temp path.
				resumeStateFunction.apply("psm_1", this);
				// Notify the temp path if resuming here.
				if (temp != null) {
					tracker.notifyTempPath(temp);
				}
			}
			JobHelpers.setMapReduceProperties(config, setting, executionId);
			
			PsmExecution psmExecution = (PsmExecution) setting.getExecution();
			config.put("psm.analytic.mapper.seed", mapperSeed);
			
			if (log.isEnabled(Level.DEBUG)) log.debug("execution.xml.mapper : " + config.get("execution.xml.mapper"));
			if (log.isEnabled(Level.DEBUG)) log.debug("input.data.model : " + config.get("input.data.model"));
			
			// Store the launch time for this job.
			long jobStartTimestamp = System.currentTimeMillis();
			// The same start time is passed to runJob, which logs the elapsed time from it.
			config.put("jobstarter.timestamp", jobStartTimestamp);
			
			//Set output location
			temp = OrchestratorUtils.makeFullTempLocation(contextPath, setting.getExecutionInfo().getExecutionId()).appendPart("model-building-out").asString();
			// temp is rebuilt from the context path and execution id on every call, replacing any
			// resumed value. runJob reads outputs from this directory and looks up job messages
			// through this property.
			config.put("project.temp.output.dir", temp);
			
			//Check that the job has input locations
			if(psmExecution.getInputLocations() == null) {
				// A null input list becomes a localized error, which the LocException handler
				// below cancels and rethrows.
				throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, new Object[]{"input data"});
			}
			
			if (log.isEnabled(Level.DEBUG)) log.debug("Hadoop input file(s) blocks: " + totalBlocks);
			if (log.isEnabled(Level.DEBUG)) log.debug("Prepare job output at: " + job.getOutputPath());
			if (log.isEnabled(Level.INFO)) log.info("Launching job at: " + new Date(jobStartTimestamp).toString());
			
			//report progress at beginning of job
			reportProgress(0.0f);
			reportMessage(new LocMsg(PsmMessages.MODEL_BUILDING_PHASE, new Object[] {}));
			//Run Hadoop processes
			if (mapReduceRunner == null) {
				// A runner restored from resume state is reused; otherwise the registered
				// MapReduceSelector picks one for this context and job.
				mapReduceRunner = ((MapReduceSelector)
						(ServiceRegistrar.get().getService(MapReduceSelector.class))
						).selectMapReduce(setting,  job, null);
			}
			
			return runJob(config, jobStartTimestamp);
		} catch (LocException e) {
			if (log.isEnabled(Level.ERROR)) log.error("Execution " + executionId + "failed: " + e.getMessage());
			// A localized failure cancels any started job and is rethrown; any other exception is
			// logged, cancels and is rethrown wrapped in a generic failure.
			cancel();
			throw e;
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) log.error("ERROR on hadoop job", e);
			cancel();
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
		} 
	}

	private List<TaskOutput> runJob(JobProperties config, long jobStartTimestamp) throws IOException {
		MapReduceJobStats stats = null;
		List<TaskOutput> jobResult;
 		try {
 			// The wrapper ignores the key and state the runner passes and always records this
 			// split under "psm_1". The saved state is therefore always the runner plus temp path
 			// written by getResumeWriter.
 			stats = mapReduceRunner.run(job, new ExecutionTrackerWrap(tracker) {
				
				@Override
				public void notifyResumeState(String key,
						ResumeWritable state) {
					AnalyticJobSplit.this.tracker.notifyResumeState("psm_1", AnalyticJobSplit.this);
				}
			}, null);
 		} catch(Exception ex) {
			// When the runner throws, a job message found for the temp output directory replaces
			// the generic failure code.
			LocMsg locMessage = JobHelpers.notifyJobMessage(config.get("project.temp.output.dir"));
			if (locMessage == null) {
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex, new Object[0]);
			} else {
				throw new LocException(locMessage);
			}
		} finally {
			// This runs on success and failure alike. Job stats are recorded even when stats is
			// still null, and pending job messages are forwarded to the tracker.
			setting.getExecution().getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo( stats ));
			JobHelpers.notifyJobMessages(config.get("project.temp.output.dir"), tracker);
		}
 		
		//report progress at end of job
		reportProgress(1.0f);
		
		if (log.isEnabled(Level.INFO)) log.info("Sampling Job executed: " + (System.currentTimeMillis() - jobStartTimestamp) + " ms");
		
		// Task outputs are read back from the same directory the job was told to write to.
		jobResult = TaskOutputFormatter.getTaskOutputs(temp);
		// A missing or empty result fails only when a job message explains it.
		if (jobResult == null || jobResult.size() == 0) { 
			LocMsg locMessage = JobHelpers.notifyJobMessage(config.get("project.temp.output.dir"));
			if (locMessage != null) {
				if (log.isEnabled(Level.ERROR)) log.error("Error running PSM model building job ", new LocException(locMessage));
				throw new LocException(locMessage);
			}
		}
		
		if (log.isEnabled(Level.DEBUG)) log.debug("Job split outputs: " + jobResult.size());
		if (log.isEnabled(Level.DEBUG)) log.debug("Jobs outputs: " + jobResult.toString());	
		
		return jobResult;
	}

	/**
	 * Reports progress to the tracker, scaled by the split progress ratio
	 * 
	 * @param percentTotal 0.0-1.0
	 */
	private void reportProgress(final float percentTotal) {

		tracker.notifyProgress(new ExecutionProgress() {

			public float getPercent() {
				// The value is scaled into this split's share of overall progress. With the ratio
				// 0.75, reporting 1.0 gives 0.75 and reporting 0.0 gives 0.
				return percentTotal * getSplitProgressRatio();
			}
		});		
	}
	
	//notifies messages in progress line
	private void reportMessage(LocMsg message) {
		tracker.notifyMessage(message);
	}
	

	/**
	 * {@inheritDoc}
	 * 
	 */
	public float getSplitProgressRatio() {
		return (float)0.75;
	}

	
	public String getName() {
		return "ModelBuilding";
	}
	
	/**
	 * This is called from both failure paths in execute, including before a runner has been
	 * selected.
	 */
	public void cancel() {
		if (mapReduceRunner != null) {
			mapReduceRunner.cancel(job);
		}
	}

	public FormatReader<DataInput> getResumeReader() {
		return new FormatReader<DataInput>() {

			@Override
			public void read(DataInput format) {
				try {
					// Reads in the writer's order: runner first, then the temp path as a UTF
					// string. Both fields are assigned only after both reads succeed, so a failed
					// read leaves the earlier values in place.
					JobRunner r = JobRunnerIO.read(format);
					String t = format.readUTF();
					AnalyticJobSplit.this.mapReduceRunner = r;
					AnalyticJobSplit.this.temp = t;
				} catch (Exception e) {
					throw new RuntimeIOException(e);
				}
			}
			
		};
	}

	public FormatWriter<DataOutput> getResumeWriter() {
		return new FormatWriter<DataOutput>() {

			@Override
			public void write(DataOutput out) {
				try {
					// The reader depends on this order: the runner first, then temp.
					JobRunnerIO.write(mapReduceRunner, out);
					out.writeUTF(temp);
				} catch (IOException e) {
					throw new RuntimeIOException(e);
				}
			}
			
		};
	}

}
