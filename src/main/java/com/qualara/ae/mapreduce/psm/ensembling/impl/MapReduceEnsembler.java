/*
 * Runs the ensembling stage of a PSM execution as one map-reduce job: it collects the per-index
 * model files from the preceding stage, writes data models and execution streams into the job
 * properties, then runs the job. Afterwards it moves the single ensemble PMML and StatXML results
 * from a temp folder to their configured locations. The job runner and temp path are shared state,
 * saved and restored through the resume writer and reader under the "psm_2" checkpoint name. init
 * must be called before ensemble, which creates the job that cancel and runJob then act on.
 */
package com.qualara.ae.mapreduce.psm.ensembling.impl;

import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.output.TaskOutputFormatter;
import com.qualara.ae.mapreduce.psm.PsmHelpers;
import com.qualara.ae.mapreduce.psm.PsmMessages;
import com.qualara.ae.mapreduce.psm.ensembling.Ensembler;
import com.qualara.ae.mapreduce.psm.ensembling.EnsemblingMapReduceJob;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.locations.ModelLocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.datamodel.DataModel;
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

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLInputFactory;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MapReduceEnsembler implements Ensembler, ResumeWritable, ResumeReadable {

	private static final Logger log = Logger.getLogger(MapReduceEnsembler.class);

	// captures the index suffix of a model file name
	private static Pattern filesPattern = Pattern.compile(".*_([\\w]+)");

	/**
	 * Kept across calls and restored on resume, so a restored runner is reused instead of asking
	 * the selector for a new one.
	 */
	private JobRunner jobRunner;
	/**
	 * Recreated on every ensemble call; runJob, cancel and addModelsToInputPath all act on the
	 * latest instance.
	 */
	private EnsemblingMapReduceJob mapReduceJob;
	private ShellContext setting;

	private int ensembingMapperSeed;
	private int ensembligReducerSeed;
	/**
	 * Folder where the job writes its task outputs; it is also persisted in the resume state.
	 */
	private Path temp;

	@Override
	public void init(int ensembingMapperSeed, int ensembligReducerSeed, ShellContext setting) {
		this.ensembingMapperSeed = ensembingMapperSeed;
		this.ensembligReducerSeed = ensembligReducerSeed;
		this.setting = setting;
	}

	@Override
	public TaskOutput ensemble(TaskOutput output, final ExecutionTracker tracker) {

		if (log.isEnabledFor(Level.INFO)) {
			log.info("Ensemble results in the HADOOP environment for output: " + output.toString());
		}
		mapReduceJob = new EnsemblingMapReduceJob(setting, tracker);
		PsmExecution psmExecution = (PsmExecution) setting.getExecution();
        
        ExecutionCode.ResumeFunc resumeStateFunction = psmExecution.getResumeStateFunction();
		// Applying the resume function with this ensembler can restore jobRunner and temp through
		// getResumeReader; a restored temp path is reported to the tracker so it is known before
		// being recomputed below.
		if (resumeStateFunction != null) {
			resumeStateFunction.apply("psm_2", this);
			if (temp != null) {
				tracker.notifyTempPath(temp.asString());
			}
		}
        
		String executionId = setting.getExecutionInfo().getExecutionId();
		Path contextPath = setting.getExecutionInfo().getContextPath();
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Project Path: " + contextPath.asString());
		}

		JobProperties config = mapReduceJob.getProperties();
		JobHelpers.setMapReduceProperties(config, setting, executionId);
		// The job output goes to an "ensembling-out" subfolder of this execution's temp location;
		// runJob reads the task outputs back from here.
		temp = OrchestratorUtils.makeFullTempLocation(contextPath, setting.getExecutionInfo().getExecutionId())
				.appendPart("ensembling-out");
		config.put("project.temp.output.dir", temp.asString());
		FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
		try {
			long jobStartTimestamp = System.currentTimeMillis();
			config.put("jobstarter.timestamp", jobStartTimestamp);

			// Only the first item of each key from the map-stage output is forwarded to the job.
			config.put("GVDS-PATH", output.getFirstItem("GVDS-PATH"));
			config.put("GHDS-PATH", output.getFirstItem("GHDS-PATH"));
			config.put("REFERENCE-PMML-PATH",
					output.getFirstItem("REFERENCE-PMML-PATH"));
			config.put("REFERENCE-STATXML-PATH",
					output.getFirstItem("REFERENCE-STATXML-PATH"));
			config.put("psm.ensembling.mapper.seed", ensembingMapperSeed);
			config.put("psm.ensembling.reducer.seed", ensembligReducerSeed);

			byte[] binDm = output.getFirstBinItem("SAMPLES-DATA-MODEL");
			DataModel origDM = new DataModel();
			// Without a serialized sample data model, neither data model property is written.
			// Otherwise the mapper copy is weighted by the validation sample size and the reducer
			// copy by the holdout sample size.
			if (binDm != null) {
				origDM.read(
						XMLInputFactory.newInstance().createXMLStreamReader(new ByteArrayInputStream(binDm)));
				DataModel dmMapper = PsmHelpers.setWeightedCountToDM(origDM, psmExecution.getValidationSampleSize());
				DataModel dmReducer = PsmHelpers.setWeightedCountToDM(origDM, psmExecution.getHoldoutSampleSize());
				PropertyUtils.writeFileDataModel(dmMapper, "input.data.model.mapper", config, contextPath,
						executionId, fs);
				PropertyUtils.writeFileDataModel(dmReducer, "input.data.model.reducer", config, contextPath,
						executionId, fs);
			}

			// The ranking execution drives the mapper, while the ensembling and model-evaluation
			// executions are written for the reducer.
			PropertyUtils.writeFileExecutionStream(psmExecution.getRankingExecution().toExecutionStream(),
					"execution.xml.mapper", config, contextPath, executionId, fs);

			LocalExecution ensembling = psmExecution.getEnsemblingExecution();
			ensembling = PsmHelpers.setEnsembleModelsNum(ensembling, (int) psmExecution.getEnsembleModelsNum());
			
			PropertyUtils.writeFileExecutionStream(ensembling.toExecutionStream(),
					"execution.xml.reducer", config, contextPath, executionId, fs);

			PropertyUtils.writeFileExecutionStream(psmExecution.getModelEvaluationExecution().toExecutionStream(),
					"execution.xml.reducer.me", config, contextPath, executionId, fs);

			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Hadoop libraries were loaded for the ensembilng job");
			}
			// add models from map stage
			addModelsToInputPath(output);

			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Prepare job output at: " + mapReduceJob.getOutputPath());
			}
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Launching job at: " + new Date(jobStartTimestamp).toString());
			}

			tracker.notifyMessage(new LocMsg(PsmMessages.ENSEMBLING));

			// Selection is skipped when a runner was restored from resume state; a null result
			// from the selector is turned into a "map reduce system not present" error.
			if (jobRunner == null) {
				jobRunner = ((MapReduceSelector) ServiceRegistrar.get().getService(MapReduceSelector.class))
						.selectMapReduce(setting, mapReduceJob, null);
			}

			if (jobRunner == null) {
				throw new LocException(ApplicationCode.ANALYTIC_MAP_REDUCE_SYSTEM_NOT_PRESENT);
			}

			return runJob(tracker, psmExecution, temp, jobStartTimestamp);
		} catch (LocException ex) {
			throw ex;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Ensembling failed for execution " + executionId, e);
			}
			throw new LocException(ApplicationCode.UNKNOWN_ERROR, e);

		}
	}
	
	/**
	 * Runs the job, then picks the result paths from the first task output found under temp and
	 * copies them to the execution's PMML and StatXML URIs. Job stats and job messages are
	 * reported in every case.
	 */
	private TaskOutput runJob(final ExecutionTracker tracker, PsmExecution psmExecution, Path temp, long jobStartTimestamp) {
		MapReduceJobStats stats = null;
		Path contextPath = setting.getExecutionInfo().getContextPath();
		
		
		try {
			// The wrapper redirects every resume-state notification from the runner to the "psm_2"
			// name with this ensembler, so the saved state is this object's runner and temp path.
			stats = jobRunner.run(mapReduceJob, new ExecutionTrackerWrap(tracker) {
				@Override
				public void notifyResumeState(String name, ResumeWritable resumable) {
					// report the resume state under the ensembling checkpoint name
					tracker.notifyResumeState("psm_2", MapReduceEnsembler.this);
				}
			}, null);

			if (log.isEnabledFor(Level.INFO))
				log.info("Ensembling Job executed: " + (System.currentTimeMillis() - jobStartTimestamp) + " ms");

			// build task output
			TaskOutput out = new TaskOutput();

			List<TaskOutput> outputs = TaskOutputFormatter.getTaskOutputs(temp.asString());
			
            // Only the first task output is used; any further outputs are ignored.
            if (outputs == null || outputs.size() < 1) {
                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, "Fail to ensemble Hadoop PSM Model - no job output. See hadoop ensembling job.");
            }
            TaskOutput jobOutput = outputs.get(0);
            // When several paths are listed, the last one wins: with three items, index 2 is used.
            // An empty list makes get(-1) throw, which the catch below turns into a failure.
            int pmmlCount = jobOutput.getItems("ENSEMBLE-PMML-PATH").size();
            Path pmmlResult = new Path(jobOutput.getItems("ENSEMBLE-PMML-PATH").get(pmmlCount - 1));
            
            int statXmlCount = jobOutput.getItems("ENSEMBLE-STATXML-PATH").size();
            Path statXmlResult = new Path(jobOutput.getItems("ENSEMBLE-STATXML-PATH").get(statXmlCount - 1));

			// move files from temp location to final destination
            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
			
            Path pmmlUri = new Path(psmExecution.getPmmlUri());
            // Relative URIs are resolved against the context path, but the returned items keep the
            // URI as configured.
            Path fullPmmlUri = pmmlUri.isAbsolute()? pmmlUri : contextPath.concat(pmmlUri.asRelative());
            // The parent folder is created first, the result is copied over any existing file, and
            // only then is the temp copy deleted.
            fs.createFolder(fullPmmlUri.dropLast(), true);
            fs.copy(pmmlResult, fullPmmlUri, true);
            fs.delete(pmmlResult);

            Path statXmlUri = new Path(psmExecution.getStatXMLUri());
            Path fullStatXmlUri = statXmlUri.isAbsolute()? statXmlUri : contextPath.concat(statXmlUri.asRelative());
            fs.createFolder(fullStatXmlUri.dropLast(), true);
            fs.copy(statXmlResult, fullStatXmlUri, true);
            fs.delete(statXmlResult);

            out.addItem("ENSEMBLE-PMML-PATH", pmmlUri.asString());
            out.addItem("ENSEMBLE-STATXML-PATH", statXmlUri.asString());

			return out;
		} catch (Exception ex) {
			// A message left by the job in its output folder is preferred over the raw exception.
			LocMsg locMessage = JobHelpers.notifyJobMessage(mapReduceJob.getOutputPath());
			if (locMessage == null) {
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
			} else {
				throw new LocException(locMessage);
			}
		} finally {
			// collect job stats
			psmExecution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));

			JobHelpers.notifyJobMessages(mapReduceJob.getOutputPath(), tracker);
		}

	}

	/**
	 * Groups the PMML and StatXML paths by the index suffix of their file names and adds one input
	 * entry per index. All PMML paths are listed before all StatXML paths, so within a group the
	 * first path is the PMML and the second the StatXML. Groups with fewer than two files are
	 * skipped, and extra files beyond two are ignored.
	 */
	private void addModelsToInputPath(TaskOutput models) throws IOException {

		List<String> basePmmls = models.getItems("PMML-PATH");
		// Names that do not match the pattern are dropped without any error.
		basePmmls.addAll(models.getItems("STATXML_PATH"));
		
		Map<String, List<Path>> filesByIndex = new HashMap<>();
		
		for (String strPath : basePmmls) {
			
			Path path = new Path(strPath);
			
			String name = path.lastPart();
			
			Matcher m = filesPattern.matcher(name);
			if (m.matches()) {
				String key = m.group(1);
				List<Path> p = filesByIndex.get(key);
				if (p == null) {
					p = new ArrayList<Path>();
					filesByIndex.put(key, p);
				}
				p.add(path);
			}
		}
		
		for (Map.Entry<String,List<Path>> entry : filesByIndex.entrySet()) {
			List<Path> value = entry.getValue();
			if (value.size() >= 2) {
				mapReduceJob.addInputFiles(new ModelLocInfo(entry.getKey(), value.get(0), value.get(1)));
			}
		}
	}

	@Override
	public void cancel() {
		// jobRunner is only set once ensemble has selected or restored one.
		if (jobRunner != null && mapReduceJob != null) {
			jobRunner.cancel(mapReduceJob);
		}
	}

	@Override
	public FormatReader<DataInput> getResumeReader() {
		return new FormatReader<DataInput>() {
			@Override
			public void read(DataInput format) {
				try {
					// Fields are assigned only after both values are read, so a failed read leaves
					// the current runner and temp path unchanged.
					JobRunner r = JobRunnerIO.read(format);
					Path t = new Path(format.readUTF());
					jobRunner = r;	
					temp = t;					
				} catch (Exception e) {
					throw new RuntimeIOException(e);
				}
			}
		};
	}

	@Override
	public FormatWriter<DataOutput> getResumeWriter() {
		return new FormatWriter<DataOutput>() {
			@Override
			public void write(DataOutput out) {
				try {
					// Writes the runner first and then the temp path as UTF; the reader depends on
					// this same order.
					JobRunnerIO.write(jobRunner, out);
					out.writeUTF(temp.asString());
				} catch (IOException e) {
					throw new RuntimeIOException(e);
				}
			}
		};
	}
}
