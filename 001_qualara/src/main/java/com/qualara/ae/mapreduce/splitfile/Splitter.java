/*
 * Runs the split step of a grouped-by execution as one map-reduce job. The constructor wraps the
 * shell context so that the split execution has no input data components, and it creates the job.
 * execute fills the job properties: seed, split type, data model files, grouping column indexes
 * and input locations. It then picks a job runner through MapReduceSelector, unless one was
 * restored from resume state, and runs it. runJob records statistics, sends notifications and, for
 * model grouping, merges the data models the job wrote under the temp folder into the first
 * exported PMML container. The jobRunner is the only state the resume reader and writer handle.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Service class for splitting (ModelGroupedBy and ScoreGroupedBy).
 */
public class Splitter implements ResumeWritable, ResumeReadable {
	/**
	 * Name of the folder under the execution's temp location whose data model files are merged
	 * after a model-grouping job.
	 */
	public static final String DATA_MODEL_OUTPUT = "DATA_MODEL_OUTPUT";
	/**
	 * Object store item id under which the merged data model is saved in the model container.
	 */
	public static final String METADATA_DATAMODEL = ".METADATA_DATAMODEL";

	/**
	 * Attributes attached to the stored data model item; the static block sets only the mime type,
	 * once.
	 */
	private static Map<String, String> constantAttributes = new HashMap();

	static {
		// store the mime type
		constantAttributes.put("mime-type", MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType());
	}

	private static final Logger log = LogManager.getLogger(Splitter.class);

	final FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);

	/**
	 * Wrapped context whose execution has its input data components removed; all execution details
	 * here are read from it.
	 */
	private GroupByExecutionSetting setting;

	private ExecutionTracker tracker;

	private SplitJob mapReduceJob;

	private int rndSeed;

	private Collection<LocInfo> inputLocations;

	/**
	 * Set in execute by the selector or restored by the resume reader; once set, execute does not
	 * select another runner.
	 */
	private JobRunner jobRunner;

	/**
	 * Set only for score grouping, from the post-split execution, and reported to the tracker
	 * after the job completes.
	 */
	private DataModel outputDataModel;

	private boolean isScoreGroupBy;

	/**
	 * Input locations are taken from the original context's execution, while setting wraps that
	 * same context; the job is created here so execute can fill its properties.
	 */
	public Splitter(int rndSeed, ShellContext setting, ExecutionTracker tracker) {
		this.rndSeed = rndSeed;
		this.inputLocations = setting.getExecution().getInputLocations();
		this.setting = new GroupByExecutionSetting(setting);
		this.tracker = tracker;
		this.mapReduceJob = new SplitJob(setting.getExecutionInfo().getUser(), tracker, setting.getExecution()
		        .canCacheResults());
	}

	public void cancel() {
		// TODO: SUPPORT CANCEL
	}

	/**
	 * Execute ModelGroupedBy or ScoreGroupedBy: run a MR to separate data and prepare separated data.
	 * 
	 */
	public void execute() {
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Executing splitter... ");
		}

		GroupByExecution execution = setting.getExecution();

		ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
		ExecutionInfo ei = setting.getExecutionInfo();
		final DataModel inputDMReducer = execution.getInputReducerDataModel();

		// check if scoreGroupedBy
		this.isScoreGroupBy = execution.getSplitType().equals("scoreGroupedBy");

		// Any split type other than scoreGroupedBy is handled as model grouping.
		if (isScoreGroupBy) {
			this.outputDataModel = OrchestratorUtils.getOutputDataModel(execution.getPostSplitExecution(),
			        ei.getUser(), ei.getContextPath(), inputDMReducer, null);
		}

		// Runs before the runner selection below, so a jobRunner restored here skips selection and
		// the job resumes on the same runner.
		if (resumeStateFunction != null) {
			resumeStateFunction.apply("job", this);
		}

		String executionId = ei.getExecutionId();
		long jobStartTimestamp = System.currentTimeMillis();

		// base path for both data and scratch
		Path contextPath = setting.getExecutionInfo().getContextPath();
		// Base folder for the data model files, the job output and DATA_MODEL_OUTPUT; the finally
		// block removes it.
		final Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);

		try {
			JobProperties jobProps = mapReduceJob.getProperties();
			JobHelpers.setMapReduceProperties(jobProps, setting, executionId);
			jobProps.put("random.seed", String.valueOf(rndSeed));
			jobProps.put("jobstarter.timestamp", String.valueOf(jobStartTimestamp));

			// split type
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("SplitType Set: " + execution.getSplitType());
			}
			jobProps.put("split.type", execution.getSplitType());

			// The reducer data model is always written under its property key; the plain input
			// data model only when the context has one.
			PropertyUtils.writeFileDataModel(inputDMReducer, "input.data.model.reducer", jobProps, contextPath,
			        executionId, fs);

			if (setting.getInputDataModel() != null) {
				PropertyUtils.writeFileDataModel(setting.getInputDataModel(), "input.data.model", jobProps,
				        contextPath, executionId, fs);
			}

			Path outputPath = fullTempLocation.appendPart("out");

			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Using output path: " + outputPath.asString());
			}

			if (execution.isPreserveNaturalOrdering()) {
				jobProps.put("preserve.natural.ordering", String.valueOf(true));
			}

			mapReduceJob.setOutputPath(outputPath.asString());

			LocalExecution splitExecution = execution.getSplitExecution();

			//Add Container Information if found
			JobHelpers.addContainerInformation(splitExecution, mapReduceJob);

			// Score grouping requires the split execution's input container to hold at least this
			// many entries, else ANALYTIC_CONTAINER_NOT_FOUND is thrown.
			int minimumEntriesInContainer = 2;
			if (isScoreGroupBy
			        && !JobHelpers.isValidInputObjStrContainer(splitExecution, ei.getUser(), ei.getContextPath(),
			                minimumEntriesInContainer))
				throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);

			if (isScoreGroupBy && execution.getScoringAddedDataModel() != null) {
				PropertyUtils.writeFileDataModel(execution.getScoringAddedDataModel(), "scoring.added.data.model",
				        jobProps, contextPath, executionId, fs);
			}

			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Execution XML: " + splitExecution.toExecutionStream().toXmlString());
			}

			// Positions of the grouping fields in the reducer data model; a null result fails with
			// ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED.
			int[] groupingIndex = JobHelpers.getColumnIndexesFromDataModel(inputDMReducer,
			        execution.getGroupingFields());

			if (groupingIndex == null)
				throw new LocException(ApplicationCode.ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED);

			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Grouping indexes: " + Arrays.toString(groupingIndex));
			}

			// overwrite config, set grouping info
			setConfigGrouping(mapReduceJob, groupingIndex);

			// Every location is handed to the job; file locations also put their file properties
			// into the job properties.
			List<LocInfo> inputs = new ArrayList<LocInfo>();

			// prepare input buffers
			for (LocInfo infoLocation : inputLocations) {

				if (infoLocation instanceof FileLocInfo) {
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("The file location is: " + ((FileLocInfo) infoLocation).getPath());
					}

					JobHelpers.setFileProps(infoLocation, jobProps);
				}
				inputs.add(infoLocation);
			}

			// Sort buffer size comes from the split.sort.mb setting, default 100.
			jobProps.put("io.sort.mb", Config.getString("split.sort.mb", "100"));

			String temp = OrchestratorUtils.makeFullTempLocation(contextPath,
			        setting.getExecutionInfo().getExecutionId()).asString();
			jobProps.put("project.temp.output.dir", temp);

			mapReduceJob.addInputLocations(inputs);

			// Checked after the locations are added, so an empty input list fails before resources
			// load or a runner is chosen.
			if (inputs.size() == 0)
				throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, "split data");

			mapReduceJob.setResources(AnalyticExecutionHelpers.loadResources(jobProps, null));

			// finally execute job
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Prepare job output at: " + outputPath.toString());
			}
			if (log.isEnabled(Level.INFO)) {
				log.info("Launching job at: " + new Date(jobStartTimestamp).toString());
			}

			// obtain job runner
			if (jobRunner == null) {
				// The selector receives countGroups as a callback that runs a group-counting job
				// on a candidate runner and returns its verdict.
				this.jobRunner = ServiceRegistrar.get().getService(MapReduceSelector.class)
				        .selectMapReduce(setting, mapReduceJob, new Function1<JobRunner, Boolean>() {
					        public Boolean apply(JobRunner runner) {
						        return countGroups(runner);
					        }
				        });
			}

			// The selector may return null when no map-reduce system is available.
			if (jobRunner == null) {
				throw new LocException(ApplicationCode.ANALYTIC_MAP_REDUCE_SYSTEM_NOT_PRESENT);
			}

			// run job and emit select statistics
			runJob(tracker);

		} catch (LocException e) {
			// LocExceptions keep their own code; any other failure is logged and wrapped as
			// ANALYTIC_EXECUTION_FAILED.
			throw e;
		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Split job failed", ex);
			}
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex, new Object[0]);
		} finally {
			// Temp data is kept when debug logging is on, otherwise deleted on success and failure
			// alike; this runs after runJob, so the data model files are merged before deletion.
			if (fs.exists(fullTempLocation)) {
				if (!log.isDebugEnabled()) {
					fs.delete(fullTempLocation);
				}
			}
		}

	}

	/**
	 * Runs the count-groups job and reads the split/groups.count counter. It returns true when the
	 * count is at most ten times mmr.threads, and false when the counter is absent. With the
	 * default of 2 threads the threshold is 20, so 15 groups gives true and 25 gives false.
	 */
	private boolean countGroups(JobRunner runner) {
		CountGroupsJob job = mapReduceJob.getCountGroupsJob();
		MapReduceJobStats results = runner.run(job, tracker, null);
		Long keysCount = (Long) results.getCounters().get("split/groups.count");
		long threshold = 10 * Config.getInt("mmr.threads", 2);
		return (keysCount != null) ? keysCount <= threshold : false;
	}

	/**
	 * Run job and store result data model.
	 * 
	 * @param tracker
	 */
	private void runJob(ExecutionTracker tracker) {

		Path contextPath = setting.getExecutionInfo().getContextPath();
		GroupByExecution execution = setting.getExecution();
		String executionId = setting.getExecutionInfo().getExecutionId();
		MapReduceJobStats stats = null;

		try {
			// The wrapper ignores the name and resumable the runner reports and always saves this
			// splitter under the name job, so the saved resume state is this class's jobRunner.
			stats = jobRunner.run(mapReduceJob, new ExecutionTrackerWrap(tracker) {
				// notify when about to execute job
				@Override
				public void notifyResumeState(String name, ResumeWritable resumable) {
					tracker.notifyResumeState("job", Splitter.this);
				}
			}, null);
		} catch (Exception ex) {
			// A message left in the job output path is thrown instead of the generic failure code.
			LocMsg locMessage = JobHelpers.notifyJobMessage(mapReduceJob.getOutputPath());
			if (locMessage == null) {
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex, new Object[0]);
			} else {
				throw new LocException(locMessage);
			}
		} finally {

			// keep job info (independent of what happened inside job execution)
			execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));

			// notify job messages
			JobHelpers.notifyJobMessages(mapReduceJob.getOutputPath(), tracker);

			// notify execution plan event
			NotificationProducer service = (NotificationProducer) ServiceRegistrar.get().getServiceOrNull(
			        NotificationProducer.class);

			// The execution plan event is sent only when both services are registered; the job
			// info above is recorded even when stats is still null after a failure.
			AnalyticEngine engine = (AnalyticEngine) ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);

			if (service != null && engine != null) {
				ExecutionInfo executionInfo = setting.getExecutionInfo();

				service.notify(new ExecutionPlanEvent(execution, executionInfo.getUser(), engine.getRootExecution(
				        executionInfo.getUser(), executionInfo.getExecutionId())));
			}
		}

		// Model grouping merges the data models the job wrote; score grouping computed its output
		// data model before the job ran.
		if (!isScoreGroupBy) {
			// merge and store output data models in object/file system
			mergeAndStoreOutputDataModels(OrchestratorUtils.makeFullTempLocation(contextPath, executionId).appendPart(
			        DATA_MODEL_OUTPUT), execution.getSplitExecution().getOutputContainers());
		}

		if (outputDataModel != null)
			tracker.notifyDataModel(outputDataModel);

		// Completion is reported only when the job did not throw.
		tracker.notifyCompleted(new ExecutionResults(execution.getOutputLocations()));
	}

	/**
	 * Picks the target container, merges the data model files from the folder and saves the result
	 * in that container's object store; with no matching container nothing is stored.
	 */
	private void mergeAndStoreOutputDataModels(Path folderLocation, Collection<ContainerData> containerOutputs) {
		ContainerData containerStore = null;

		// get the first exported PMML model container
		if (containerOutputs != null && containerOutputs.size() > 0) {
			for (ContainerData containerData : containerOutputs) {
				// The first container that is exported and whose name contains PMML receives the
				// merged model; later matches are ignored.
				if (containerData.isExport() & containerData.getName().contains("PMML")) {
					containerStore = containerData;
					break;
				}
			}
		}

		DataModel storeDataModel = mergeDataModels(folderLocation);

		// Store data model in the model container's object store as METADATA_DATAMODEL
		if (containerStore != null && storeDataModel != null) {

			// retrieve model container path
			Path containerPath = new Path(containerStore.locationAsString());

			// Relative container locations are resolved against the execution's context path.
			if (!containerPath.isAbsolute()) {
				// no leading slash, compute full location
				containerPath = setting.getExecutionInfo().getContextPath().concat(containerPath);
			}

			ObjectStoreProvider provider = ServiceRegistrar.get().getService(ObjectStoreProvider.class);
			ObjectStore objectStore = provider.getObjectStore(setting.getExecutionInfo().getUser());
			objectStore.openStore(containerPath);

			StoreItem item = new StoreItemImpl(METADATA_DATAMODEL, null, constantAttributes, storeDataModel.asBinary());

			// Updating when present keeps a single METADATA_DATAMODEL item in the store across
			// repeated runs.
			if (objectStore.containsId(METADATA_DATAMODEL))
				objectStore.updateItem(item);
			else
				objectStore.createItem(item);

			objectStore.closeStore();
		}
	}

	/**
	 * Merges all data model files found directly in the given folder.
	 * 
	 * @param path
	 * @return the merged data model, empty if the folder does not exist
	 */
	DataModel mergeDataModels(Path path) {

		// Starts with an empty field list so the first file's fields are all taken; if the folder
		// is missing, this empty model is returned.
		DataModel outputDm = new DataModel.Builder().setFields(new Fields.Builder().build()).build();

		if (fs.exists(path) && fs.getMetaData(path).isDir()) {
			List<Path> dmFiles = fs.readFolder(path);

			// Only plain files directly in the folder are merged, in the order readFolder returns
			// them; each is parsed as data model XML, and subfolders are skipped.
			for (Path dmFile : dmFiles) {
				Path fullPath = path.concat(dmFile);
				if (!fs.getMetaData(fullPath).isDir()) {
					DataModel item = new DataModel();
					item.fromXMLString(IOUtils.stringify(fs.readFile(fullPath)));
					outputDm = mergeTwoDm(outputDm, item);
				}
			}
		}

		return outputDm;
	}

	/**
	 * 
	 * @param initialDm
	 *            this data model is used to initialize the fields.
	 * @param decoratorDm
	 *            the fields of this data model are added to the fields of the initial data model.
	 */
	DataModel mergeTwoDm(DataModel initialDm, DataModel decoratorDm) {
		// Fields of initialDm win on name clashes and keep their order; new names are appended.
		// Initial fields a, b plus decorator fields b, c give a, b, c, with b taken from
		// initialDm. Other settings come from initialDm.
		Fields initialFields = initialDm.getFields();
		Fields.Builder fBuilder = new Fields.Builder(initialFields);

		Fields newFields = decoratorDm.getFields();

		// Check if a field with the same name exists in initialDm.
		// If a field with the same name exists, this field is ignored.
		for (Field field : newFields) {
			if (initialFields.getField(field.getName()) == null) {
				fBuilder.addField(field);
			}
		}

		return new DataModel.Builder(initialDm).setFields(fBuilder.build()).build();
	}

	/**
	 * Set configuration information
	 * 
	 * @param job
	 * @param groupingIndex
	 */
	private void setConfigGrouping(SplitJob job, int[] groupingIndex) {
		// Stores the count and each index by position, for example indexes 3, 0 give groupBy-size
		// 2, groupBy-0 3, groupBy-1 0.
		mapReduceJob.getProperties().put("groupBy-size", String.valueOf(groupingIndex.length));
		for (int i = 0; i < groupingIndex.length; i++) {
			mapReduceJob.getProperties().put("groupBy-" + i, String.valueOf(groupingIndex[i]));
		}
	}

	/*
	 * Wrapper class for ShellContext to override only the Execution using the split execution (i.e. replacing its input components).
	 */
	private static class GroupByExecutionSetting implements ShellContext {

		private ShellContext setting = null;

		private GroupByExecution exec = null;

		/**
		 * The modified execution is built once here and returned by getExecution; all other
		 * methods delegate to the wrapped context.
		 */
		public GroupByExecutionSetting(ShellContext setting) {
			this.setting = setting;
			exec = buildExecution();
		}

		private GroupByExecution buildExecution() {
			GroupByExecution execCode = (GroupByExecution) setting.getExecution();
			LocalExecution origSplitExecution = execCode.getSplitExecution();

			if (log.isEnabled(Level.DEBUG))
				log.debug("Original SplitExecution: " + origSplitExecution.toExecutionStream().toXmlString());

			// Need to change split execution contained to avoid reading of input component.
			LocalExecution changedSplitExec = new LocalExecution(new MonadicIterable(origSplitExecution.getComponents())
			        .filter(new Function1<ComponentCode, Boolean>() {
				        public Boolean apply(ComponentCode c) {
					        // Input data components are dropped; the other components keep their
					        // order.
					        if (c instanceof InputDataComponent) {
						        if (log.isEnabled(Level.DEBUG))
							        log.debug("Skip input data component " + c);
						        return false;
					        }
					        return true;
				        }
			        }));

			if (log.isEnabled(Level.DEBUG))
				log.debug("Split Execution changed: " + changedSplitExec.toExecutionStream().toXmlString());

			// The output data model of the last member of the filtered split execution becomes the
			// new execution's output data model.
			DataModel outputDM = changedSplitExec.getMember(changedSplitExec.getMembersNumber() - 1)
			        .getOutputDataModel();

			DataModel scoringAddedDM = execCode.getScoringAddedDataModel();

			// Copy of the original execution whose initializer sets the filtered split stream,
			// that output model and the original scoring-added model.
			GroupByExecution newExecCode = new GroupByExecution(execCode) {
				{
					setSubStream(changedSplitExec);
					setOutputDataModel(outputDM);
					setScoringAddedDataModel(scoringAddedDM);
				}
			};

			return newExecCode;
		}

		public Locale getLocale() {
			return setting.getLocale();
		}

		public DataModel getInputDataModel() {
			return setting.getInputDataModel();
		}

		public GroupByExecution getExecution() {
			return exec;
		}

		public int getContextSeed() {
			return setting.getContextSeed();
		}

		public ExecutionConfig getAFExecutionConfig() {
			return setting.getAFExecutionConfig();
		}

		public StreamRunner getStreamRunner() {
			return setting.getStreamRunner();
		}

		public ExecutionInfo getExecutionInfo() {
			return setting.getExecutionInfo();
		}

		public StreamRunner getAsyncStreamRunner() {
			return setting.getAsyncStreamRunner();
		}

		public AslRuntime getAslRuntime() {
			return setting.getAslRuntime();
		}

	}

	public FormatReader<DataInput> getResumeReader() {
		return new FormatReader<DataInput>() {

			@Override
			public void read(DataInput format) {
				// Restores the runner, so execute reuses it instead of selecting a new one.
				jobRunner = JobRunnerIO.read(format);
			}
		};
	}

	public FormatWriter<DataOutput> getResumeWriter() {
		return new FormatWriter<DataOutput>() {

			@Override
			public void write(DataOutput out) {
				// Writes the current jobRunner, the only state saved for resume.
				JobRunnerIO.write(jobRunner, out);
			}
		};
	}
}
