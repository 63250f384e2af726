/*
 * Runs a union plan as one map-only job. invoke first checks the plan type. It then fills the job
 * properties with the output setup, the union data model and, for each branch, its data model and
 * mapper stream. Next it gathers every branch's input locations, tagged with the branch, runs the
 * job and scans its output. UnionMapper reads the same property keys back, so the key names must
 * stay in step on both sides. The runner's job runner and output metadata can be saved and
 * restored through the resume writer and reader.
 */
package com.qualara.ae.mapreduce.union;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.UnionExecutionPlan;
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
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Execution shell for union plans ("UnionJob"): one map-only job reads the locations of every
 * branch of the union, each mapper runs its branch's stream (followed by what the post execution
 * does before writing) and writes the records under the union's data model.
 */
public class UnionDirectorExecShell implements ExecutionShell {

	public ShellSpecs getSpecs() {
		return new UnionShellSpecs();
	}

	public FunctionDef[] getAslFunctions() {
		return null;
	}

	/**
	 * Creates a new runner on each call, so the job, runner and output metadata fields belong to
	 * one run.
	 */
	public ShellRunner getRunner() {
		return new UnionJobRunner();
	}

	protected class UnionJobRunner extends DirectorShellBase implements ResumeWritable, ResumeReadable {

		private final Logger log = LogManager.getLogger(UnionJobRunner.class);
		private UnionJob job;
		private JobRunner runner;
		private OutMeta outMeta;

		public UnionJobRunner() {
			super(ServiceRegistrar.get().getService(FileSystemProvider.class));
		}

		/**
		 * Does nothing until invoke has created the job and a runner exists.
		 */
		public void cancel() {
			if ((runner != null) && (job != null)) {
				runner.cancel(job);
			}
		}

		@Override
		protected DirectorOutput invoke(ExecutionTracker tracker) {
			ExecutionPlan plan = execution.getExecutionPlan();
			if (!(plan instanceof UnionExecutionPlan)) {
				// Anything but a union plan fails before any property or file is written.
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED);
			}
			Path contextPath = setting.getExecutionInfo().getContextPath();
			job = new UnionJob(setting.getExecutionInfo().getUser(), tracker, execution.canCacheResults());
			if (execution.getResumeStateFunction() != null) {
				// Passes this runner, which can write and read its job runner and output metadata,
				// under the key "job". A job runner restored here is kept by the selection further
				// down.
				execution.getResumeStateFunction().apply("job", this);
			}
			JobProperties jobProps = job.getProperties();
			JobHelpers.setMapReduceProperties(jobProps, setting, executionId);
			jobProps.put("random.seed", new RandomSeeder(setting.getContextSeed()).nextIntSeed());

			// The post execution decides where and how the output is written. Its augmented
			// stream, if any, is appended to every branch's mapper stream below.
			outMeta = computeOutput(execution.getPostExecution(), new LocalExecution(new ComponentCode[0]),
					"output.formatter.stream", jobProps);
			pushForkId("fork.component.id", outMeta, jobProps);
			DataModel unionDM = execution.getOutputDataModel();
			if (unionDM != null) {
				// Stored under the key that UnionMapper.init reads as the data model of every
				// record it writes.
				PropertyUtils.writeFileDataModel(unionDM, "union.output.dm", jobProps, contextPath, executionId, fs);
			}

			List<LocInfo> inputs = new ArrayList<LocInfo>();
			StringBuilder branchIds = new StringBuilder();
			for (Code branch : execution.getMembers()) {
				String branchName = branch.getStreamName();
				// Joins the branch names with commas; for example, branches a then b give "a,b".
				branchIds.append(branchIds.length() > 0 ? "," : "").append(branchName);
				LocalExecution local = new LocalExecution(new ComponentCode[0]);
				DataModel branchDM = null;
				for (Code code : branch.getMembers()) {
					// Input components supply the branch's locations and data model; every other
					// member runs in the mapper. With several input components, the last one's
					// data model is kept.
					if (code instanceof InputDataComponent) {
						InputDataComponent input = (InputDataComponent) code;
						branchDM = input.getOutputDataModel();
						for (LocInfo locInfo : input.getInputLocations()) {
							// Each location is resolved for the running user and flattened. It is
							// then tagged with the branch name, both as the @streamName attribute
							// and as its branch, so each mapper can tell which branch's stream
							// applies.
							for (LocInfo flat : locInfo.withUser(setting.getExecutionInfo().getUser()).flatten()) {
								flat.addAttribute("@streamName", branchName);
								inputs.add(flat.withBranch(branchName));
							}
						}
					} else {
						local.add(code);
					}
				}
				if (outMeta.getAugmentedStream() != null) {
					for (Code code : outMeta.getAugmentedStream().getMembers()) {
						local.add(code);
					}
				}
				if (branchDM != null) {
					// Read back by UnionMapper.setBranchName as the input data model of that
					// branch.
					PropertyUtils.writeFileDataModel(branchDM, "input.mapper.branch.dm." + branchName, jobProps,
							contextPath, executionId, fs);
				}
				// The "Map" plus branch name prefix matches the containers UnionMapper builds for
				// the branch stream.
				decorateConfigWithInputContainers(local.getMembers(), jobProps, "Map" + branchName);
				ExecutionStream mapperPlan = local.toExecutionStream();
				// Written only when there is a stream. The mapper checks for this property and
				// otherwise runs no stream for the branch.
				if (mapperPlan != null) {
					PropertyUtils.writeFileExecutionStream(mapperPlan, "MAPPER_EXECUTION_XML_" + branchName, jobProps,
							contextPath, executionId, fs);
				}
			}
			jobProps.put("branches.ids", branchIds.toString());
			job.addInputLocations(inputs);
			Path outputPath = OrchestratorUtils.makeFullTempLocation(contextPath, executionId).appendPart("out");
			job.setOutputPath(outputPath.asString());
			job.setResources(AnalyticExecutionHelpers.loadResources(jobProps, null));

			// A runner already supplied by the resume state is kept; only otherwise is one
			// selected for this job and plan.
			if (runner == null) {
				runner = ServiceRegistrar.get().getService(MapReduceSelector.class)
						.selectMapReduce(setting, job.setExecutionPlan(plan));
			}
			MapReduceJobStats stats = null;
			try {
				stats = runner.run(job, tracker, null);
				return new DirectorOutput(scanOutput(job.getUser(), outMeta.getDataDestination(),
						outMeta.getDataModelDestination(), stats.resultAsRecordChannel()), stats.getJobResultsCallback());
			} catch (LocException locEx) {
				// Rethrown as is so its localized message is kept. Any other failure is logged and
				// replaced by the message the job left at its output path, or else by a generic
				// execution failure.
				throw locEx;
			} catch (Exception ex) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("Union job failed", ex);
				}
				LocMsg locMessage = JobHelpers.notifyJobMessage(job.getOutputPath());
				throw locMessage != null ? new LocException(locMessage)
						: new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
			} finally {
				// Runs on failure too, when stats can still be null.
				execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));
				JobHelpers.notifyJobMessages(job.getOutputPath(), tracker);
			}
		}

		@Override
		public FormatReader<DataInput> getResumeReader() {
			// Reads runner then OutMeta, in the order getResumeWriter writes them.
			return new FormatReader<DataInput>() {
				public void read(DataInput format) {
					// Reads into locals first, so a read that fails part way leaves both fields
					// unchanged.
					JobRunner r = JobRunnerIO.read(format);
					OutMeta om = new OutMeta();
					om.read(format);
					runner = r;
					outMeta = om;
				}
			};
		}

		@Override
		public FormatWriter<DataOutput> getResumeWriter() {
			return new FormatWriter<DataOutput>() {
				public void write(DataOutput out) {
					JobRunnerIO.write(runner, out);
					// Needs invoke to have set outMeta, and must keep the order the reader
					// expects.
					outMeta.write(out);
				}
			};
		}
	}
}
