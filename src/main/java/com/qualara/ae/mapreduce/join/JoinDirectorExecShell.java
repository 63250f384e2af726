/*
 * Turns a join execution plan into one MapReduce job and runs it through whichever runner the
 * MapReduceSelector service picks. The shell only hands out specs and a fresh JoinJobRunner. That
 * runner works in a fixed order: invoke calls preProcess, which uses canHaveMapSide to choose
 * map-side, reduce-side or a system that runs the join itself, then builds the job and fills its
 * properties from the plan's branches. invoke then adds the reducer stream, resources and a start
 * timestamp, and runJob runs the job and scans its output. The runner's selected JobRunner and
 * output metadata can be saved and restored for resume.
 */
package com.qualara.ae.mapreduce.join;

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
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.join.job.mapside.JoinMapJob;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionPlanEvent;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SharedResourcesPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.utils.DMMergeUtils;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerIO;
import com.qualara.utilities.config.Config;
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
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Only supplies specs and runners; all per-execution state lives in the JoinJobRunner returned by
 * getRunner.
 */
public class JoinDirectorExecShell implements ExecutionShell {

	/**
	 * Other means the selected MapReduce system reported it can produce the final join results
	 * itself; preProcess then builds a plain JoinJob, as for ReduceSide.
	 */
	protected enum JoinAlgorithm {
		MapSide, ReduceSide, Other;
	}
	
	public JoinDirectorExecShell() {
	}

	public ShellSpecs getSpecs() {
		return new JoinShellSpecs();
	}

	public FunctionDef[] getAslFunctions() {
		return null;
	}

	/**
	 * Each call returns a new runner, so no join state is shared between executions.
	 */
	public ShellRunner getRunner() {
		return new JoinJobRunner();
	}

	/**
	 * Carries state across its own calls: canHaveMapSide sets the larger/smaller branch names that
	 * makeInputs and the job properties read later, and invoke reuses runner and outMeta, which a
	 * resume may already have restored.
	 */
	protected class JoinJobRunner extends DirectorShellBase implements ResumeWritable, ResumeReadable {

		private final Logger log = LogManager.getLogger(JoinJobRunner.class);
		private JoinJob job;
		private JobRunner runner;
		/**
		 * Built in invoke by computeOutput and read by runJob to locate the output data and data
		 * model for scanning; it is also written and read as resume state.
		 */
		private OutMeta outMeta;
		/**
		 * Stream names of the largest and smallest branches by input bytes, set only as a side
		 * effect of canHaveMapSide and null until it runs.
		 */
		private String largerDataSet;
		private String smallerDataSet;
		/**
		 * Upper bound in bytes for a branch to count as small in canHaveMapSide; the 1MB default
		 * is replaced in the constructor when "join.small.data.size" is configured.
		 */
		protected int smallDataSize = 1024 * 1024; //1MB
		/**
		 * Decided once in preProcess and used again in invoke to choose the join-type message sent
		 * to the tracker.
		 */
		private JoinAlgorithm joinAlgorithm;

		public JoinJobRunner() {
			super(ServiceRegistrar.get().getService(FileSystemProvider.class));
			smallDataSize = Config.getInt("join.small.data.size", smallDataSize);			
		}

		/**
		 * Does nothing before preProcess has created the job and invoke has selected a runner.
		 */
		public void cancel() {
			if ((runner != null) && (job != null)) {
				runner.cancel(job);
			}
		}

		/**
		 * Selects the join algorithm, creates the job and fills its properties.
		 * 
		 * @return always null; failures are thrown as LocException.
		 */
		private DirectorOutput preProcess(
				final ExecutionTracker tracker) {
			Path contextPath = setting.getExecutionInfo().getContextPath();
			String executionId = setting.getExecutionInfo().getExecutionId();

			final ExecutionPlan plan = execution.getExecutionPlan();
			// Any plan other than a JoinExecutionPlan fails straight away with
			// ANALYTIC_NO_DATA_PARALLEL_PLAN, and nothing is created.
			if (plan instanceof JoinExecutionPlan) {
				final Path sharedDataPath = OrchestratorUtils.makeFullTempLocation(
						contextPath, executionId).appendPart(
						execution.getTempLocationName());
				try {
					JoinExecutionPlan joinPlan = (JoinExecutionPlan) plan;

					// Must run before makeInputs is called with the map-side flag, because it sets
					// smallerDataSet, which canMergeBranch compares against.
					joinAlgorithm = canHaveMapSide(joinPlan);
					
					boolean canCache = execution.canCacheResults();
					// A map-side decision gets a JoinMapJob; both ReduceSide and Other get a plain
					// JoinJob, with the same user, tracker and cache flag.
					job = JoinAlgorithm.MapSide.equals(joinAlgorithm)
							? new JoinMapJob(setting.getExecutionInfo()
							.getUser(), tracker, canCache) : new JoinJob(setting
							.getExecutionInfo().getUser(), tracker, canCache);

					ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
					// When resume state exists it is applied under the same "job" key that
					// runJob's tracker wrapper reports, and before any job property is written.
					if (resumeStateFunction != null) {
					   resumeStateFunction.apply("job", this);
					}
					fs.createFolder(sharedDataPath, true);

					final JobProperties jobProps = job.getProperties();
					// Two seeds are drawn in a fixed order, map then reduce, from a seeder built
					// on the context seed.
					RandomSeeder rnd = new RandomSeeder(setting.getContextSeed());
					jobProps.put("map.randomn.seed", rnd.nextIntSeed());
					jobProps.put("reduce.randomn.seed", rnd.nextIntSeed());

					//bookmark for planner
					if (this.largerDataSet != null)
						jobProps.put("@largerBranch", this.largerDataSet);

					if (this.smallerDataSet != null)
						jobProps.put("@smallerBranch", this.smallerDataSet);

					// The split-size override only applies to map-side joins, and only when
					// "join.max.split.size" is set to a positive value.
					if (JoinAlgorithm.MapSide.equals(joinAlgorithm)) {
						int maxSplitSize = Config.getInt("join.max.split.size",-1);
						if (maxSplitSize>0) {
							jobProps
							.put("mapred.max.split.size",
									Config.getInt("join.max.split.size",smallDataSize));
						}
					}								

					// This local shadows the inherited execution field; its members are the join
					// branches, and their order gives the numbering of the @joinStream-N keys.
					final DirectorCode execution = (DirectorCode) setting
							.getExecution();
					int streamCount = execution.getMembers().size();

					//how many branches are joined ?
					jobProps.put("@branchNumber", streamCount);
					String streamName;
					// Keys are 1-based: with branches A and B this writes @joinStream-1=A and
					// @joinStream-2=B.
					for (int i = 0; i < streamCount; i++) {
						streamName = ((Code) execution.getMembers().get(i))
								.getStreamName();
						jobProps.put("@joinStream-" + (i + 1), streamName);
					}

					//makes output location for jobProps
					final Path outputPath = OrchestratorUtils.makeFullTempLocation(
							contextPath, executionId).appendPart(
									"out");
					// With map-side on, the smaller branch's file inputs may be packed into one
					// composite location; otherwise each location is added separately.
					job.addInputLocations(makeInputs(jobProps,JoinAlgorithm.MapSide.equals(joinAlgorithm)));

					if (log.isEnabled(Level.DEBUG))
						log.debug("Output file: " + outputPath);
					job.setOutputPath(outputPath.asString());

					// The plan's join type, matching fields, output fields, non-matching sources
					// and per-branch mapper streams are all turned into job properties.
					loadJoinType(joinPlan, jobProps);
					loadMatchingFiledsInfo(joinPlan.getMatchingFields(), jobProps);
					loadOutputFiledsInfo(joinPlan.getOutputFields(), jobProps);
					loadNonMatchingSources(joinPlan.getNonMatchingSources(), jobProps);
					loadMapperStreams(joinPlan, jobProps, JoinAlgorithm.MapSide.equals(joinAlgorithm));

					// Cartesian joins then set mapred.max.split.size from the data sizes,
					// overwriting any value put by the map-side override above.
					if (joinPlan.getJoinType() == JoinExecutionPlan.JoinType.Cartesian) {
						adjustCartesianSplitSizes(joinPlan,jobProps);
					}

					if (log.isEnabled(Level.DEBUG))
						log.debug("Prepare job output at: " + outputPath.toString());
				} catch (Exception e) {
					if (log.isEnabled(Level.ERROR))
						log.error("ERROR on hadoop job", e);
					throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
				} finally {
					// The shared temp folder is deleted whether setup succeeded or failed; any
					// exception has already been wrapped as ANALYTIC_EXECUTION_FAILED.
					fs.delete(sharedDataPath);
				}
			} else {
				throw new LocException(ApplicationCode.ANALYTIC_NO_DATA_PARALLEL_PLAN);
			}

			return null;
		}

		/**
		 * First asks the selected MapReduce system whether it can finish the join itself; if not,
		 * picks MapSide or ReduceSide from the branches' input sizes and split counts, and records
		 * the largest and smallest branch names as a side effect.
		 */
		private JoinAlgorithm canHaveMapSide(JoinExecutionPlan joinPlan) {
			// A probe job with no tracker and no result caching, given the plan and unmerged
			// inputs, used only to ask the selector which runner would handle the join.
			JoinJob jLoc = (JoinJob) new JoinJob(setting.getExecutionInfo()
					.getUser(), null, false).setExecutionPlan(joinPlan);
			int streamCount = execution.getMembers().size();
			jLoc.getProperties().put("@branchNumber", streamCount);
			jLoc.addInputLocations(makeInputs(jLoc.getProperties(),false));
			jLoc.getProperties().put("root.execution.id",
					JobHelpers.getParentExecutionId(setting.getExecutionInfo().getUser(),executionId));
			
			JobRunner jR = ((MapReduceSelector)
					ServiceRegistrar.get().getService(MapReduceSelector.class))
					.selectMapReduce(setting, jLoc);

			// When that runner can produce the final results, the method returns before the size
			// scan, so largerDataSet and smallerDataSet stay unset.
			if ((jR != null) && jR.canProduceFinalResults(jLoc)) {
				if (log.isEnabled(Level.INFO))
					log.info("The join will be done by a system that knows how to execute the join operation: "+jR.getSystemInfo().getName());
				return JoinAlgorithm.Other;
			}

			if (joinPlan.isLargeSet()) {
				if (log.isEnabled(Level.WARN))
					log.warn("Large set parameter will be ignored. The autodetection of join algorithm is ON");
			}

			//try to detect if branches have large data size
			int largeSets = 0;
			int smallSets = 0;

			// Seeds for the max/min search: -1 lets any size, even zero, become the largest, and
			// Long.MAX_VALUE lets any size become the smallest.
			long largerBranchDataSize = -1;
			long smallerBranchDataSize = Long.MAX_VALUE;

			// collect data size and split count of each branch to decide on a map-side join
			DirectorCode execution = (DirectorCode) setting.getExecution();
			int branchesSize = execution.getMembers().size();
			if (log.isEnabled(Level.DEBUG))
				log.debug("Monitor "+branchesSize+" branches");

			// Sizes and split counts come only from InputDataComponent members; other components
			// in a branch add nothing.
			for (Code branch : ((DirectorCode) execution).getMembers()) {
				long branchDataSize = 0;
				int splitCount = 0;
				for (Code branchItem : branch.getMembers()) {
					if (branchItem instanceof InputDataComponent){
						Collection<LocInfo> locInfos =((InputDataComponent) branchItem).getInputLocations();
						for (LocInfo locInfo : locInfos) {
							branchDataSize += locInfo.getSize();
							splitCount += locInfo.getTotalSplits();
							if (log.isEnabled(Level.DEBUG))
								log.debug("Source for join "+locInfo.toString()+" - "+locInfo.getClass().getName());
						}
					}
				}
				if (log.isEnabled(Level.INFO))
					log.info("Branch : "+branch.getStreamName()+ " data size: "+branchDataSize+" on "+splitCount+" splits");

				if (branchDataSize == 0) {
					if (log.isEnabled(Level.WARN))
						log.warn("Branch : "+branch.getStreamName()+ " has ZERO data size.");		
				}

				// A branch counts as large when its inputs have more than one split and as small
				// when its bytes are at most smallDataSize, so one branch can count as both.
				if (splitCount>1) {
					largeSets++;
				}
				if (branchDataSize <=smallDataSize) {
					smallSets++;
				}
				// Strict < keeps the first branch of equal maximum size, while >= below lets a
				// later branch of equal minimum size win; with two equal branches the larger is
				// the first and the smaller the last.
				if (largerBranchDataSize < branchDataSize) {
					largerBranchDataSize = branchDataSize;
					largerDataSet = branch.getStreamName();
				}
				if (smallerBranchDataSize>= branchDataSize) {
					smallerBranchDataSize = branchDataSize;
					smallerDataSet = branch.getStreamName();					
				}
			}

			if (log.isEnabled(Level.DEBUG))
				log.debug("Large branch : "+largerDataSet+ " of the size: "+largerBranchDataSize);

			if (log.isEnabled(Level.DEBUG))
				log.debug("Small branch : "+smallerDataSet+ " of the size: "+smallerBranchDataSize);

			// Example: an inner join of A (10MB over 3 splits) and B (500KB over 1 split) with the
			// default 1MB threshold gives largeSets=1 and smallSets=1, so the result is MapSide; a
			// third branch or no small branch gives ReduceSide.
			switch (joinPlan.getJoinType()) {
			case Inner:
				if (branchesSize == 2 && largeSets <= Config.getInt("join.large.branch.max",2) && smallSets >= 1) {
					return JoinAlgorithm.MapSide;
				} else {
					return JoinAlgorithm.ReduceSide; 	
				}				
			// Cartesian joins are always map-side, and every join type other than Inner and
			// Cartesian is reduce-side.
			case Cartesian:
				return JoinAlgorithm.MapSide; 
			default: return JoinAlgorithm.ReduceSide;
			}
		}

		/**
		 * Important: This code depends on order of branches
		 * maybe all branches should be extracted and sorted
		 * @param jobProps
		 */
		void adjustCartesianSplitSizes(JoinExecutionPlan plan, JobProperties jobProps) {
			DirectorCode execution = (DirectorCode) setting.getExecution();
			int branchCount = execution.getMemberNumber();
			
			long[] dataSizes = new long[branchCount];
			long[] recordSizes = new long[branchCount];
			
			int branchIndex = 0;
			for (Code branch : ((DirectorCode) execution).getMembers()) {
				long branchDataSize = 0;
				int branchRecordSize = 0;
				String branchName = branch.getStreamName();
				for(Code branchCode : branch.getMembers()) {
					if (branchCode instanceof InputDataComponent) {
						Collection<LocInfo> locInfos = ((InputDataComponent)branchCode).getInputLocations();
						for (LocInfo loc : locInfos) {
							branchDataSize+=loc.getSize();
						}
						// Record size is estimated as 8 bytes per output field of the branch's
						// input component; with several input components the last one sets it,
						// while data sizes add up over all of them.
						branchRecordSize=(8*branchCode.getOutputDataModel().getFields().getNumberOfFields());
					}
				}
				// A branch with no fields or no data returns from the method at once, so no split
				// size is written and the value set earlier, if any, is kept.
				if (branchRecordSize>0) {
					recordSizes[branchIndex] = branchRecordSize;
					if (branchDataSize>0) {
						dataSizes[branchIndex] = branchDataSize;					
					} else {
						return;
					}
				} else {
					return;
				}
				branchIndex++;
				if (log.isEnabled(Level.INFO)) {
					log.info("Cartesian join - branch "+branchName+" has estimated record size "+branchRecordSize+" and total data size "+branchDataSize); 
				}
			}
			
			// Starts from a 128MB split and halves it until the estimated combinations per mapper,
			// the product over branches of min(split, branch size) / record size, reach at most
			// 300 million.
			int blockSize = 128*1024*1024;
			int recordProcessingTarget = 300000000;
			
			double combinationsPerMapper = 1;
			// Example: two 1GB branches of 10 fields (80-byte records) give 1,677,721 records each
			// at 128MB, far above the target; each halving divides the product by 4, and at 1MB
			// 13,107 squared is about 171.8 million, so 1MB is chosen.
			while (blockSize>=(1024*1024)) {
				combinationsPerMapper = 1;
				for (int i=0;i<branchCount;i++) {
					long dataQty = blockSize;
					if (dataSizes[i]<dataQty) {
						dataQty = dataSizes[i];
					}
					long estimatedRecordQty = dataQty / recordSizes[i];
					combinationsPerMapper*=estimatedRecordQty;
				}
				if (combinationsPerMapper<=recordProcessingTarget) {
					break;
				}
				// If even the 1MB step is over the target, the size halves once more and the loop
				// stops, so the smallest value written is 512KB.
				blockSize = blockSize/2;
			}
			if (log.isEnabled(Level.INFO)) {
				log.info("Cartesian join - select split size "+blockSize+" with estimated number of combinations in mapper of  "+new Double(combinationsPerMapper).longValue());
			}
			
			jobProps.put("mapred.max.split.size", blockSize);
		}
		
		private void loadOutputFiledsInfo(Map<String, Collection<String>> outputFields,
				JobProperties jobProps) {
			int streamCount = 1;
			for (Map.Entry<String, Collection<String>> outputEntry : outputFields.entrySet()) {
				if (outputEntry.getValue() != null && !outputEntry.getValue().isEmpty()) {
					jobProps.put("@outputStream-" + streamCount++, outputEntry.getKey());
					jobProps.put("@outputStreamFieldsOf-" + outputEntry.getKey(), outputEntry.getValue().size());
					int i = 1;
					for (String fieldName : outputEntry.getValue()) {
						StringBuilder sbKey = new StringBuilder();
						sbKey.append("@outputField-").append(i++)
						.append("-").append(outputEntry.getKey());
						jobProps.put(sbKey.toString(), fieldName);
					}
				}
			}
		}

		/**
		 * @param sources
		 * @param jobProps
		 */
		private void loadNonMatchingSources(Collection<String> sources, JobProperties jobProps) {
			// A null collection writes no keys; otherwise the sources become
			// @nonMatchingSources-1, -2, ... in iteration order.
			if (sources != null) {
				int srcIdx = 1;
				for (String source : sources) {
					jobProps.put("@nonMatchingSources-" + srcIdx++, source);
				}
			}
		}

		/**
		 * @param joinPlan
		 * @param jobProps
		 */
		private void loadJoinType(JoinExecutionPlan joinPlan, JobProperties jobProps) {
			// A plan without a join type is written as Inner, matching how the plan is treated
			// when unset.
			JoinExecutionPlan.JoinType joinType = joinPlan.getJoinType();
			if (joinType == null) {
				joinType = JoinExecutionPlan.JoinType.Inner;
			}
			jobProps.put("@joinType", joinType.name());
		}

		/**
		 * @param jobProps
		 */
		private void loadMapperStreams(JoinExecutionPlan joinPlan, JobProperties jobProps, boolean isMapSideJoin) {
			// For each branch, the non-input components plus the plan's map stream of the same
			// name make up the mapper execution, saved to a file named "MAPPER_EXECUTION_XML_"
			// plus the branch name; the branch's input model and the model the reducer receives
			// are saved as files too.
			ExecutionInfo info = setting.getExecutionInfo();
			Path contextPath = info.getContextPath();
			String executionId = info.getExecutionId();
			final DirectorCode execution = (DirectorCode) setting
					.getExecution();
			for (Code branch : ((DirectorCode) execution).getMembers()) {
				LocalExecution local = new LocalExecution(new ComponentCode[0]);
				String branchName = branch.getStreamName();

				DataModel mapperDataModel = null;
				for (Code code : branch.getMembers()) {
					// Input components are left out of the local execution; only their output data
					// model is kept, and if a branch has several the last one wins.
					if (!(code instanceof InputDataComponent)) {
						local.add(code);
					} else {
						InputDataComponent inputCode = (InputDataComponent)code;
						mapperDataModel = inputCode.getOutputDataModel();
					}
				}
				// The mapper-side model is stored under "input.mapper.branch.dm." plus the branch
				// name; without one only an error is logged and processing continues.
				if (mapperDataModel != null) {
					PropertyUtils.writeFileDataModel(mapperDataModel,
							"input.mapper.branch.dm."+branchName, jobProps, info.getContextPath(),
							info.getExecutionId(), fs);
				} else {
					if (log.isEnabled(Level.ERROR))
						log.error("Invalid input data model for branch "+branchName);
				}
				// The plan's map streams are matched to branches by stream name, and the first
				// match is used.
				Collection<ExecutionStream> mapPlanStreams = joinPlan.getMapStreams();
				if (mapPlanStreams != null) {
					ExecutionStream found = null;
					for (ExecutionStream s : mapPlanStreams) {
						if (branchName.equals(s.getName())) {
							found = s;
							break;
						}
					}
					if (found!=null) {
						for (StreamComponent c : found.getComponents()) {
							// Each component is copied through an anonymous subclass whose
							// initializer prefixes its id with "mapper-stream-", so the copies get
							// ids distinct from the plan's own components.
							ComponentCode code = new ComponentCode(new StreamComponent(c) { {id = "mapper-stream-" + id;} });
							local.add(code);
						}
					}
				}
				// Input containers are registered with the prefix "Map" plus the branch name,
				// keeping each branch's entries separate from the reducer's "Reduce" ones.
				decorateConfigWithInputContainers(local.getMembers(), jobProps, "Map" + branchName);
				ExecutionStream mapperPlan = local.toExecutionStream();
				if (mapperPlan != null) {
					PropertyUtils.writeFileExecutionStream(mapperPlan, "MAPPER_EXECUTION_XML_"+branchName,
							jobProps, info.getContextPath(), executionId,
							fs);
					// With no mapper components the reducer sees the input model unchanged;
					// otherwise the model is derived by evaluating the local execution against it.
					DataModel reducerDataModel = local.isEmpty() ? mapperDataModel :
							OrchestratorUtils.getOutputDataModel(local,
									info.getUser(),
									info.getContextPath(),
									mapperDataModel,
									setting.getAslRuntime());					

					if (reducerDataModel != null) {
						DataModel dm = reducerDataModel;
						// Reduce-side joins trim the model to the branch's output fields; map-side
						// joins keep every field.
						if (!isMapSideJoin) {
							dm = getFilteredDataModel(joinPlan, branchName, reducerDataModel);
						}						
						if (null != dm) {
							PropertyUtils.writeFileDataModel(dm,
									"input.reducer.branch.dm."+branchName, jobProps, contextPath,
									executionId, fs);
						}
					} else if (mapperDataModel != null) {
						// The fallback to the mapper input model is only reached when deriving the
						// reducer model returned null.
						DataModel dm = mapperDataModel;
						if (!isMapSideJoin) {
							dm = getFilteredDataModel(joinPlan, branchName, mapperDataModel);
						}
						if (null != dm) {
							PropertyUtils.writeFileDataModel(dm,
									"input.reducer.branch.dm."+branchName, jobProps, contextPath,
									executionId, fs);
						}
						if (log.isEnabled(Level.DEBUG))
							log.debug("Use mapper input datamodel for reducer branch "+branchName);
					} else {
						if (log.isEnabled(Level.WARN))
							log.warn("Use no data model for reducer execution for branch"+branchName);						
					}
				}
			}
		}
		
		/**
		 * Restricts the input data model to the output fields of the branch.
		 * 
		 * @param joinPlan
		 * @param branchName
		 * @param inputDM
		 * @return the filtered data model, or null if the branch has no output fields
		 */
		private DataModel getFilteredDataModel(JoinExecutionPlan joinPlan, String branchName, DataModel inputDM) {
			DataModel filteredDM = null;
			Map<String, Collection<String>> outputFields = joinPlan.getOutputFields();
			Collection<String> branchOutputFields = outputFields.get(branchName);
			// Only a branch with a non-empty output field list gets a model; otherwise null is
			// returned and the caller writes no reducer model for it.
			if (branchOutputFields != null && !branchOutputFields.isEmpty()) {
				Map<String, Collection<String>> fields = new LinkedHashMap<String, Collection<String>>();
				Map<String, DataModel> dataModels = new LinkedHashMap<String, DataModel>();

				fields.put(branchName, branchOutputFields);
				dataModels.put(branchName, inputDM);
				filteredDM = DMMergeUtils.getOutputDataModel(fields, dataModels);
			}
			return filteredDM;
		}


		private void loadMatchingFiledsInfo(Collection<JoinExecutionPlan.MatchingField> matchingFields,
				JobProperties jobProps) {
			int i=0;
			for (JoinExecutionPlan.MatchingField matchCriteria : matchingFields) {
				i++;
				StringBuilder sbKey = new StringBuilder();
				sbKey.append("@join-L-").append(i).append("-")
				.append(matchCriteria.getLeftField().getSourceName());
				jobProps.put(sbKey.toString(), matchCriteria.getLeftField().getFieldName());

				sbKey = new StringBuilder();
				sbKey.append("@join-R-").append(i).append("-")
				.append(matchCriteria.getRightField().getSourceName());
				jobProps.put(sbKey.toString(), matchCriteria.getRightField().getFieldName());
			}
			// The count is stored as a string, and an empty collection yields "0".
			jobProps.put("@join-size", ("" + matchingFields.size()));			
		}		

		private Collection<LocInfo> makeInputs(JobProperties jobProps, boolean mapside) {
			List<LocInfo> allLocations = new ArrayList<LocInfo>();
						
			final DirectorCode execution = (DirectorCode) setting.getExecution();

			StringBuilder buf = new StringBuilder();
			Set<String> branches = new HashSet<String>();
			boolean first = true;
			for (Code branch : ((DirectorCode) execution).getMembers()) {
				for (Code branchItem : branch.getMembers()) {
					if (branchItem instanceof InputDataComponent){
						Collection<LocInfo> locInfos =((InputDataComponent) branchItem).getInputLocations();
						
						// Only in map-side mode: the smaller branch's several file locations are
						// replaced by a single CompositeLocInfo bound to that branch.
						if (mapside) {
							if (canMergeBranch(branch.getStreamName(),locInfos)) {
								if (log.isEnabled(Level.DEBUG)) {
									log.debug("Branch "+branch.getStreamName()+" input data will be merged");
								}
								CompositeLocInfo comp = new CompositeLocInfo().withBranch(branch.getStreamName());
								comp.addAttribute("blockMapJoin", "true");
								comp.addLocations(locInfos);
								locInfos = new ArrayList<LocInfo>();
								locInfos.add(comp);
							}
						}

						// withUser's result replaces the loop variable, and flatten turns it into
						// the locations that are actually added.
						for (LocInfo locInfo : locInfos) {
							locInfo = locInfo.withUser(setting.getExecutionInfo().getUser());							
							Collection<LocInfo> fLocInfos = locInfo.flatten();

							for (LocInfo liFlat : fLocInfos) {									
								liFlat.addAttribute("@streamName", branch.getStreamName());
								branches.add(branch.getStreamName());
								allLocations.add(liFlat);
							}
						}
					}
				}
			}
			// join_branch-N keys follow HashSet iteration order rather than branch order, and only
			// branches with at least one flattened location appear.
			int brId = 0;
			for (String branch : branches) {				
				jobProps.put("join_branch-"+ (++brId),branch);
			}

			return allLocations;
		}
		
		/**
		 * True only for the branch recorded as smaller, when it has more than one location and its
		 * first location is a FileLocInfo.
		 */
		private boolean canMergeBranch(String streamName,	Collection<LocInfo> locInfos) {
			boolean canMerge = streamName.equals(smallerDataSet) && locInfos.size() > 1;
			if (canMerge) {
				LocInfo first = locInfos.iterator().next();
				return first instanceof FileLocInfo;
			}
			return false;
		}		

		@Override
		protected DirectorOutput invoke(ExecutionTracker tracker) {
			// preProcess currently returns null or throws, so this early return never fires and
			// setup always continues.
			DirectorOutput res = preProcess(tracker);
			if (res != null) return res;

			Path contextPath = setting.getExecutionInfo().getContextPath();

			if (log.isEnabled(Level.DEBUG))
				log.debug("Consumer Path: " + contextPath.asString());

			JobProperties jobProps = job.getProperties();

			// Standard MapReduce properties are added after preProcess so they sit with the
			// join-specific keys already in the job.
			JobHelpers.setMapReduceProperties(jobProps, setting, executionId);

			JoinExecutionPlan joinPlan =
					((JoinExecutionPlan) execution.getExecutionPlan());
			ExecutionStream reducerStream = joinPlan.getReduceStream();

			// The reducer execution comes from the plan's reduce stream, or is empty if there is
			// none; computeOutput combines it with the post-execution and the output formatter.
			outMeta = computeOutput(execution.getPostExecution(),
					reducerStream!=null ?
							new LocalExecution(reducerStream) : new LocalExecution(new ComponentCode[0]),
							"output.formatter.stream", jobProps);

			// Needs the outMeta computed just above.
			pushForkId("fork.component.id", outMeta, jobProps);			

			LocalExecution rs = outMeta.getAugmentedStream();

			if (rs != null) {				
				decorateConfigWithInputContainers(rs.getMembers(), jobProps, "Reduce");
				ExecutionStream reduceStream = rs.toExecutionStream();
				PropertyUtils.writeFileExecutionStream(reduceStream,
						"execution.xml.reducer", jobProps, contextPath, executionId, fs);

				// The reducer's execution name is written only when the augmented stream exists
				// and has a name.
				if (reduceStream != null) {
					String name = reduceStream.getName();
					if (name != null) {
						jobProps.put(
								"reducer.execution.name",
								reduceStream.getName());
					}
				}
			}

			// Shared resources are passed on only when the plan implements SharedResourcesPlan;
			// otherwise resources are loaded from the job properties alone.
			Collection<String> planResources = (joinPlan instanceof SharedResourcesPlan) ? 
					 ((SharedResourcesPlan)joinPlan).getSharedResources() : null;
			job.setResources(AnalyticExecutionHelpers.loadResources(jobProps, planResources));

			long jobStartTimestamp = System.currentTimeMillis();
			jobProps.put("jobstarter.timestamp",
					String.valueOf(jobStartTimestamp));
			if (log.isEnabled(Level.INFO))
				log.info("Launching job at: "
						+ new Date(jobStartTimestamp).toString());
			// A runner restored from resume state is kept; only when none exists is one selected,
			// with the execution plan attached to the job first.
			if (runner == null) {
				runner = ((MapReduceSelector) ServiceRegistrar.get().getService(MapReduceSelector.class))
						.selectMapReduce(setting, job.setExecutionPlan(execution.getExecutionPlan()));
			}
			// Map and Reduce are reported by name; Other reports the name of the system the runner
			// says it is.
			switch (joinAlgorithm) {
			case  MapSide: tracker.notifyMessage(new LocMsg(JoinMessages.JOIN_TYPE,"Map"));
			break;
			case ReduceSide: tracker.notifyMessage(new LocMsg(JoinMessages.JOIN_TYPE,"Reduce"));
			break;
			default: tracker.notifyMessage(new LocMsg(JoinMessages.JOIN_TYPE,runner.getSystemInfo().getName()));
			break;
			}
			return runJob(tracker, jobStartTimestamp);
		}

		private DirectorOutput runJob(final ExecutionTracker tracker,
				long jobStartTimestamp) {
			MapReduceJobStats stats = null;
			try {
				// The wrapper reports resume state as this runner under "job", the key preProcess
				// passes to the resume function, whatever plan and writer the job supplies.
				stats = runner.run(job, new ExecutionTrackerWrap(tracker){							
					public void notifyResumeState(String planDesc, ResumeWritable r) {
						tracker.notifyResumeState("job", JoinJobRunner.this);
					}
				}, null);

				if (log.isEnabled(Level.INFO))
					log.info("Job executed in: "
							+ (System.currentTimeMillis() - jobStartTimestamp)
							+ " ms");

				// scan output and return results;
				List<DirectorExecutionResults.Result> scanOutput = scanOutput(job.getUser(),
						outMeta.getDataDestination(),
						outMeta.getDataModelDestination(), stats.resultAsRecordChannel());

				// Scanned output results and the job's results callback form the director output.
				DirectorOutput out1 = new DirectorOutput(scanOutput, stats.getJobResultsCallback());
				return out1;
			} catch (LocException locEx) {
				throw locEx;
			} catch (Exception ex) {
				LocMsg locMessage = JobHelpers.notifyJobMessage(job.getOutputPath());
				if (locMessage != null) {
					throw new LocException(locMessage);
				} else {
					throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex); 					
				}
			} finally {
				// Runs after success and failure alike; if run threw, stats is still null when the
				// job info is recorded.
				execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));
				JobHelpers.notifyJobMessages(job.getOutputPath(), tracker);
				// publish an execution plan event when notification and engine services are available
				NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
				AnalyticEngine engine = ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
				if (service != null && engine != null) { 
					ExecutionInfo executionInfo = setting.getExecutionInfo();
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("JoinDirectorExecShell.runJob: initBeenCalled="+initBeenCalled+", executionId="+executionInfo.getExecutionId()+", setting="+setting.hashCode());
					}
					service.notify(
							new ExecutionPlanEvent(execution, executionInfo.getUser(), engine.getRootExecution(executionInfo.getUser(), executionInfo.getExecutionId())));
				}
			}

		}

		@Override
		public FormatReader<DataInput> getResumeReader() {
			// Reads the runner and then the output metadata, the same order getResumeWriter writes
			// them; fields are set only once both reads succeed.
			return new FormatReader<DataInput>() {
				public void read(DataInput format) {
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
				// Writes the selected runner and then outMeta; the reader depends on this exact
				// order.
				public void write(DataOutput out) {
					JobRunnerIO.write(runner, out);
					outMeta.write(out);
				}
			};
		}
	}
}
