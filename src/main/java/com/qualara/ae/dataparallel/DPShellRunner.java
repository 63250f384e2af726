/*
 * Runs a director's data-parallel execution plan as a map-reduce job. invoke first calls
 * preProcess, which builds the DPJob and fills its properties from the input properties, sort
 * specs, shared data files, data model, seed and exported containers. It then calls
 * setupExecutionPlan, which serializes the map and reduce streams and sets the output path. Next
 * it picks a JobRunner, unless one was restored, records cluster capacity and input size, and
 * hands over to runJob, which runs the job, reports and scans the output. The fields job,
 * jobRunner and outMeta carry state between these steps, and jobRunner and outMeta are also
 * written to and read back from the resume state.
 */
package com.qualara.ae.dataparallel;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.dataparallel.job.DPJob;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;
import com.qualara.ae.executionshelldef.ShellContext;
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
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.MapReduceExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SharedResourcesPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.mapreduce.MapReduceSystemInfo;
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
import com.qualara.utilities.io.LocationAware;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Runs a data parallel execution plan as a map-reduce job.
 */
public class DPShellRunner extends DirectorShellBase implements ResumeReadable, ResumeWritable {

	/**
	 * Prefixes added to stream component ids so that mapper and reducer components get distinct
	 * ids; the same prefix is passed wherever those ids are looked up again (shared data, input
	 * containers).
	 */
	private static final  String MAPPER_STREAM_ID_PREFIX = "mapper-stream-";
	private static final String REDUCER_STREAM_ID_PREFIX = "reducer-stream-";
	private static final Logger log = Logger.getLogger(DPShellRunner.class);

	/**
	 * Built anew by each preProcess call; setupExecutionPlan, runJob and cancel all rely on it
	 * being set first.
	 */
	private DPJob job;
	/**
	 * Chosen lazily in invoke, unless the resume reader has already restored it, in which case the
	 * restored runner is reused.
	 */
	private JobRunner jobRunner;
	/**
	 * Filled in init and copied, as strings, into the job properties during preProcess, so init
	 * must run before invoke.
	 */
	private Properties inputProps;
	/**
	 * Set by prepareMapReduceStreams; runJob reads its output destinations and the resume writer
	 * persists it.
	 */
	private OutMeta outMeta;

	public  DPShellRunner(FileSystemProvider fs) {
		super(fs);
		inputProps = new Properties();
	}

	@Override
	public void init(ShellContext setting) {
		super.init(setting);
		// Adds to the properties already held rather than replacing them.
		inputProps.putAll(execution.getInputProps());
	}

	/**
	 * Creates the job and fills its properties from the plan; on success it returns null, so
	 * invoke goes on to launch the job, and any failure surfaces as a LocException.
	 */
	private DirectorOutput preProcess(ExecutionTracker tracker) {
		final Path contextPath = setting.getExecutionInfo().getContextPath();
		final String executionId = setting.getExecutionInfo().getExecutionId();
		final ExecutionPlan plan = execution.getExecutionPlan();
		ExecutionDirector director = execution.getDirector();
		DirectorDescriptor desc = director.getDescriptor();
		// Job name has the form moduleId:directorId.
		String name = desc.getModuleId() + ":" + desc.getDirectorId();
		// The reducer count is chosen in order: 0 when a MapReduceExecutionPlan has no reduce
		// stream, then a positive JobDimension hint, then the cluster's reduce capacity, or -1
		// when no system info is known. For example, hint 4 gives 4; hint 0 with capacity 10 gives
		// 10.
		job = new DPJob(setting.getExecutionInfo().getUser(), name, tracker, execution.canCacheResults()) {
			@Override
			public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
				// see if we need to dismiss the reduce-phase of the job
				if (plan instanceof MapReduceExecutionPlan) {
					MapReduceExecutionPlan mrp = (MapReduceExecutionPlan) plan;
					if (mrp.getReduceStream() == null) {
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("The map-reduce job will not use a reduce phase.");
						}
						return 0;
					}
				}
				if (plan instanceof JobDimension) {
					Integer numRed = ((JobDimension) plan).getNumReducersHint();
					if (numRed != null && numRed.intValue() > 0) {
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("Setting number of reducers: " + numRed);
						}
						return numRed;
					}
				}
				return sysInfo != null ? sysInfo.getReduceCapacity() : -1;
			}
		};

		// Passes this runner under the key "job" to the resume function, which can restore
		// jobRunner and outMeta through getResumeReader before invoke selects a runner.
		ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
		if (resumeStateFunction != null) {
			resumeStateFunction.apply("job", this);
		}
		JobProperties jobProps = job.getProperties();

		// place props in the job's properties
		for (Map.Entry<Object, Object> property : inputProps.entrySet()) {
			// Keys and values are stored via toString, so non-string input properties reach the
			// job in text form.
			jobProps.put(property.getKey().toString(), property.getValue().toString());
		}

		// comparator options
		if (plan instanceof SortSpec) {
			// Fields are joined in the set's iteration order, with 'a' for ASC and 'd' for any
			// other direction. For example, (age, ASC) and (name, DESC) give "age,name" and "a,d".
			// The trailing comma is then cut off.
			SortSpec sp = (SortSpec) plan;
			Set<Tuple2<String, SortSpec.Direction>> sortingFields = sp.getSortingFields();
			StringBuilder sortingFieldsName = new StringBuilder();
			StringBuilder sortingFieldsDirection = new StringBuilder();
			if (sortingFields != null && !sortingFields.isEmpty()) {
				for (Tuple2<String, SortSpec.Direction> field : sortingFields) {
					sortingFieldsName.append(field._1()).append(",");
					sortingFieldsDirection.append((SortSpec.Direction.ASC == field._2()) ? 'a' : 'd').append(",");
				}
				// remove last coma
				String sortFieldsStr = sortingFieldsName.substring(0, sortingFieldsName.length() - 1);
				String sortDirectionsStr = sortingFieldsDirection.substring(0, sortingFieldsDirection.length() - 1);
				jobProps.put("sort.fields.list", sortFieldsStr);
				jobProps.put("sort.fields.direction", sortDirectionsStr);
			}
			// Secondary sort fields are encoded the same way under their own keys; an empty or
			// null set leaves both keys unset.
			Set<Tuple2<String, SortSpec.Direction>> secondarySortingFields = sp.getSecondarySortingFields();
			StringBuilder secondarySortingFieldsName = new StringBuilder();
			StringBuilder secondarySortingFieldsDirection = new StringBuilder();
			if (secondarySortingFields != null && !secondarySortingFields.isEmpty()) {
				for (Tuple2<String, SortSpec.Direction> field : secondarySortingFields) {
					secondarySortingFieldsName.append(field._1()).append(",");
					secondarySortingFieldsDirection.append((SortSpec.Direction.ASC == field._2()) ? 'a' : 'd').append(",");
				}
				// remove last coma
				String secSortFildsStr = secondarySortingFieldsName.substring(0, secondarySortingFieldsName.length() - 1);
				String secSortDirectionStr = secondarySortingFieldsDirection.substring(0, secondarySortingFieldsDirection.length()- 1);
				jobProps.put("secondary.sort.fields.list", secSortFildsStr);
				jobProps.put("secondary.sort.fields.direction", secSortDirectionStr);
			}
		}

		// shared resources
		if (plan instanceof DataParallelPlan) {
			try {
				DataParallelPlan dp = (DataParallelPlan) plan;
				// All shared data files go under the execution's temp location plus the temp
				// location name; the folder is created before any file is written into it.
				Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);

				// prepare mapper resources
				Path sharedDataPath = fullTempLocation.appendPart(execution.getTempLocationName());
				fs.createFolder(sharedDataPath, true);
				if (dp instanceof MapperSharedData) {
					// For mapper shared data, the name, full path and target component (as
					// moduleId:componentId) go into the properties, and the stream's content is
					// written to that path.
					MapperSharedData shared = (MapperSharedData) dp;
					Tuple2<String, InputStream> mapperSharedData = shared.getMapperSharedData();
					if (mapperSharedData != null) {
						String shareName = mapperSharedData._1();
						Path mapperPath = sharedDataPath.appendPart(shareName);
						jobProps.put("mapper.shared.data.name", shareName);
						jobProps.put("mapper.shared.data.path", mapperPath.asString());
						ComponentId comp = shared.getMapperTargetComponent();
						jobProps.put("mapper.shared.data.component",
								comp.getModuleId() + ":" + comp.getComponentId());
						fs.createFile(mapperSharedData._2(), mapperPath, true);
					}
				}

				// prepare reducer resources
				if (dp instanceof ReducerSharedData) {
					// Mirrors the mapper case, with reducer keys and the reducer target component.
					ReducerSharedData shared = (ReducerSharedData) dp;
					Tuple2<String, InputStream> reducerSharedData = shared.getReducerSharedData();
					if (reducerSharedData != null) {
						String shareName = reducerSharedData._1();
						Path reducerPath = sharedDataPath.appendPart(shareName);
						jobProps.put("reducer.shared.data.name", shareName);
						jobProps.put("reducer.shared.data.path", reducerPath.asString());
						ComponentId comp = shared.getReducerTargetComponent();
						jobProps.put("reducer.shared.data.component",
								comp.getModuleId() + ":" + comp.getComponentId());
						fs.createFile(reducerSharedData._2(), reducerPath, true);
					}
				}
				// serialize stream shared data
				jobProps = serializeStreamSharedDatas(dp.getMapStream(), jobProps,
						"mapper.shared.data.path", "mapper.shared.data.id.list",
						sharedDataPath.appendPart("mapSharedData"), MAPPER_STREAM_ID_PREFIX);
				jobProps = serializeStreamSharedDatas(dp.getReduceStream(), jobProps,
						"reducer.shared.data.path", "reducer.shared.data.id.list",
						sharedDataPath.appendPart("reduceSharedData"), REDUCER_STREAM_ID_PREFIX);

				// The input data model is written out through PropertyUtils under
				// "input.data.model"; the property graph location is added only when the builder
				// can report one.
				DataModel idm = setting.getInputDataModel();
				if (idm != null) {
					PropertyUtils.writeFileDataModel(idm, "input.data.model", jobProps, contextPath, executionId, fs);
					// pass on the location of the property graph, when it has one
					DataModel.MetaGraphBuilder metaGraphBuilder = idm.getMetaGraphBuilder();
					if (metaGraphBuilder instanceof LocationAware) {
						jobProps.put("input.data.model.property.graph", ((LocationAware) metaGraphBuilder).getLocation());
					}
				}
				// embed seed
				RandomSeeder rnd = new RandomSeeder(setting.getContextSeed());
				jobProps.put("random.seed", rnd.nextIntSeed());
				//Additional props
				if( dp instanceof JobDimension ){
					// A mapper count hint is applied only when it is positive; otherwise the job
					// keeps its default.
					Integer mapperCount = ((JobDimension)dp).getNumMappersHint();
					if( mapperCount != null && mapperCount > 0 ){
						job.setMappersCountHint(mapperCount);
					}
				}

				// locations of the exported output containers
				Collection<ContainerData> outputContainers = execution.getOutputContainers();
				// Only exported containers are listed, each keyed by its container name with its
				// location as the value.
				for (ContainerData containerData : outputContainers) {
					if (containerData.isExport()) {
						jobProps.put(containerData.getName(), containerData.locationAsString());
					}
				}
			} catch (Exception e) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("ERROR on hadoop job", e);
				}
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
			}
		} else {
			// Plans that are not DataParallelPlan are rejected before any job property beyond the
			// input and sort ones is set.
			throw new LocException(ApplicationCode.ANALYTIC_NO_DATA_PARALLEL_PLAN);
		}
		return null;
	}

	@Override
	protected DirectorOutput invoke(ExecutionTracker tracker) {
		try {
			// preProcess must come first: it creates the job whose properties the following steps
			// fill.
			DirectorOutput res = preProcess(tracker);
			if (res != null) {
				return res;
			}

			JobProperties jobProps = job.getProperties();

			setupExecutionPlan(jobProps);

			long jobStartTimestamp = System.currentTimeMillis();
			// The launch time goes into the properties, and runJob later uses the same value to
			// report elapsed time.
			jobProps.put("jobstarter.timestamp", String.valueOf(jobStartTimestamp));

			if (log.isEnabledFor(Level.INFO))
				log.info("Launching job at: " + new Date(jobStartTimestamp).toString());

			Collection<LocInfo> inputData = execution.getInputLocations();

			// Input locations are added before the runner is selected and before total splits and
			// size are read from the job.
			job.addInputLocations(inputData);

			if (jobRunner == null) {
				// The selector gets the job with the execution plan attached; setExecutionPlan's
				// return value is what it receives.
				jobRunner = ((MapReduceSelector) ServiceRegistrar.get()
						.getService(MapReduceSelector.class))
						.selectMapReduce(setting, job.setExecutionPlan(execution.getExecutionPlan()));
			}

			MapReduceSystemInfo systemInfo = jobRunner.getSystemInfo();

			// Without system info, map capacity defaults to 2 and reduce capacity to -1.
			int clusterMapSize = systemInfo == null ? 2 : systemInfo.getMapCapacity(); 
			int clusterReduceSize = systemInfo == null ? -1 : systemInfo.getReduceCapacity();
			Integer totalBlocks = job.getTotalSplits();
			Long totalSize = job.getTotalSize();

			jobProps.put("total.blocks", totalBlocks.intValue());
			jobProps.put("total.data.size", totalSize.longValue());
			jobProps.put("max.map.parallel.tasks", clusterMapSize);
			jobProps.put("max.reduce.parallel.tasks", clusterReduceSize);

			ExecutionPlan plan = execution.getExecutionPlan();
			// JobAware plans receive the same sizing figures as string properties.
			if (plan instanceof JobAware) {
				Properties props = new Properties();
				if( totalBlocks != null ){
					props.setProperty("total.blocks", totalBlocks.toString());
				}
				if( totalSize != null ){
					props.setProperty("total.data.size", totalSize.toString());
				}
				props.setProperty("max.map.parallel.tasks", String.valueOf(clusterMapSize));
				props.setProperty("max.reduce.parallel.tasks", String.valueOf(clusterReduceSize));

				((JobAware) plan).setProperties(props);
			}
			DirectorOutput result = runJob(tracker, jobStartTimestamp);
			return result;
		} catch(LocException ex){
			throw ex;
		} catch (Exception e) {
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
		}
	}

	private DirectorOutput runJob(ExecutionTracker tracker, long jobStartTimestamp) {
		MapReduceJobStats stats = null;
		// Tells the finally block whether the run succeeded, so job messages are only reported on
		// success.
		boolean exceptionThrown = false;
		try {

			// The wrapper records this runner under "job" for every resume-state notification,
			// whatever name the runner passes, so the saved state always holds jobRunner and
			// outMeta.
			stats = jobRunner.run(job, new ExecutionTrackerWrap(tracker) {
				@Override
				public void notifyResumeState(String name, ResumeWritable resumable) {
					tracker.notifyResumeState("job", DPShellRunner.this);
				}
			}, null);

		} catch (LocException locEx) {
			exceptionThrown = true;
			throw locEx;
		} catch (Exception ex) {
			exceptionThrown = true;
			// On a failure other than LocException, a message left at the job output path is
			// preferred over the generic failure code.
			LocMsg locMessage = JobHelpers.notifyJobMessage(job.getOutputPath());
			if (locMessage == null) {
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex);
			} else {
				throw new LocException(locMessage);
			}
		} finally {
			// Job info is recorded even on failure, in which case stats are still null.
			execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));

			if (!exceptionThrown) {
				JobHelpers.notifyJobMessages(job.getOutputPath(), tracker);
			}

			// The execution-plan event is sent only when both the notification producer and the
			// engine are registered.
			NotificationProducer service = (NotificationProducer) ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
			AnalyticEngine engine = (AnalyticEngine)ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
			if (service!=null && engine != null){
				ExecutionInfo executionInfo = setting.getExecutionInfo();
				service.notify(new ExecutionPlanEvent(execution, executionInfo.getUser(), engine.getRootExecution(executionInfo.getUser(), executionInfo.getExecutionId())));
			}
		}

		if (log.isEnabledFor(Level.INFO))
			log.info("Job executed in: " + (System.currentTimeMillis() - jobStartTimestamp) + " ms");

  	    // Results are scanned from the destinations computed in prepareMapReduceStreams and from
  	    // the record channel of the job's stats.
  	    List<DirectorExecutionResults.Result> scanOutput = scanOutput(job.getUser(), outMeta.getDataDestination(), outMeta.getDataModelDestination(),
  	    		stats.resultAsRecordChannel());
		return new DirectorOutput(scanOutput, stats.getJobResultsCallback());
	}

	private void setupExecutionPlan(JobProperties jobProps) {
		try {
			Path contextPath = setting.getExecutionInfo().getContextPath();
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Context Path: " + contextPath.asString());

			// The cast below requires a MapReduceExecutionPlan; any failure in this method is
			// logged and rethrown as a RuntimeException, which invoke wraps as
			// ANALYTIC_EXECUTION_FAILED.
			JobHelpers.setMapReduceProperties(jobProps, setting, executionId);

			MapReduceExecutionPlan execPlan = (MapReduceExecutionPlan) execution.getExecutionPlan();
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Obtained execution plan from director : " + execPlan);

			prepareMapReduceStreams(execPlan.getMapStream(), execPlan.getReduceStream(), jobProps);
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("MR streams computed");

			// job output location
			Path outputPath = OrchestratorUtils.makeFullTempLocation(contextPath, executionId).appendPart("job");
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Prepare job output at: " + outputPath.toString());

			job.setOutputPath(outputPath.asString());

			// Only SharedResourcesPlan plans contribute resources; the others pass null to
			// loadResources.
			Collection<String> planResources = (execPlan instanceof SharedResourcesPlan)
					? ((SharedResourcesPlan) execPlan).getSharedResources() : null;
			job.setResources(AnalyticExecutionHelpers.loadResources(jobProps,
					planResources));
		} catch (Throwable t) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("FATAL FAILURE : ", t);
			throw new RuntimeException(t);
		}
	}

	/**
	 * Builds the mapper execution, and the reducer execution when there is one, computes where the
	 * output goes, and writes the resulting streams and data models into the job properties.
	 */
	private void prepareMapReduceStreams(ExecutionStream mapStream, ExecutionStream reduceStream, JobProperties jobProps) {
		LocalExecution mapperExecution = new LocalExecution();
		// The mapper starts from the pre-execution members, minus every InputDataComponent,
		// followed by the prefixed map stream components.
		for (Code code : execution.getPreExecution().getMembers()) {
			if (!((Object) code instanceof InputDataComponent))
				mapperExecution.add(code);
		}
		if (mapStream != null)
			populateLocalExecution(mapStream, mapperExecution, MAPPER_STREAM_ID_PREFIX);

		LocalExecution postExecution = execution.getPostExecution();
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Got post execution " + postExecution);

		decorateConfigWithStreamInputContainers(mapStream, jobProps, "Map", MAPPER_STREAM_ID_PREFIX);
		decorateConfigWithInputContainers(mapperExecution.getMembers(), jobProps, "Map");
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Input containers set up ");

		LocalExecution mapperStream = mapperExecution;
		// With no reduce stream, the output is attached to the mapper, and the mapper stream is
		// replaced by the augmented stream; otherwise the output is attached to a new reducer
		// execution.
		if (reduceStream == null) {
			outMeta = computeOutput(postExecution, mapperExecution, "output.formatter.stream", jobProps,
					true);
			mapperStream = outMeta.getAugmentedStream();
		} else {
			LocalExecution reducerExecution = new LocalExecution();
			populateLocalExecution(reduceStream, reducerExecution, REDUCER_STREAM_ID_PREFIX);
			outMeta = computeOutput(postExecution, reducerExecution, "output.formatter.stream", jobProps,
					true);
		}
		pushForkId("fork.component.id", outMeta, jobProps);

		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Output computed ... OK");

		ExecutionInfo info = setting.getExecutionInfo();
		// The mapper stream is serialized only when it is non-null, which in the map-only case
		// depends on what computeOutput returned.
		if (mapperStream != null) {
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Serialize mapper stream ... ");

			PropertyUtils.writeFileExecutionStream(mapperStream.toExecutionStream(), "execution.xml.mapper",
					jobProps, info.getContextPath(), executionId, fs);

			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Done serializing");
			if (mapStream != null) {
				String name = mapStream.getName();
				if (name != null)
					jobProps.put("mapper.execution.name", name);
			}

			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Mapper stream setup... OK");
		}
		if (reduceStream != null) { // Declare the reduce phase only if we
			// have a reduce stream
			// we need to compute the output data model of the mapper and use that
			// data model in the configuration
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Attempting to obtain the output data model of the mapper execution.");
			// The reducer's input data model is derived as the output data model of the final
			// mapper stream.
			DataModel reducerInputDataModel = OrchestratorUtils.getOutputDataModel(mapperStream, info.getUser(), info.getContextPath(), setting.getInputDataModel(),
					setting.getAslRuntime());

			if (reducerInputDataModel != null) {
				PropertyUtils.writeFileDataModel(reducerInputDataModel, "input.data.model.reducer", jobProps,
						info.getContextPath(), executionId, fs);
			} else {
				if (log.isEnabledFor(Level.DEBUG))
					log.debug("Use no data model for reducer execution");
			}

			LocalExecution rs = outMeta.getAugmentedStream();
			// The output data model is precomputed only when the reducer input model has at least
			// one field.
			if (reducerInputDataModel != null && reducerInputDataModel.getFields().getNumberOfFields() > 0) {
				preComputedOutputDataModel = OrchestratorUtils.getOutputDataModel(rs, info.getUser(), info.getContextPath(),
						reducerInputDataModel, setting.getAslRuntime());				
			}
			// Reducer input containers, the reducer stream and its name are recorded only when the
			// augmented reducer stream exists.
			if (rs != null) {
				decorateConfigWithStreamInputContainers(reduceStream, jobProps, "Reduce",
						REDUCER_STREAM_ID_PREFIX);
				decorateConfigWithInputContainers(rs.getMembers(), jobProps, "Reduce");
				PropertyUtils.writeFileExecutionStream(rs.toExecutionStream(), "execution.xml.reducer",
						jobProps, info.getContextPath(), executionId, fs);
				String name = reduceStream.getName();
				if (name != null)
					jobProps.put("reducer.execution.name", reduceStream.getName());
			}
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Reducer stream setup... OK");
		} else {
			// number of reduces is zero, set the appropriate property
			job.setNumberOfReducers(0);
		}

		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Done preparing streams");
	}

	/**
	 * Copies each stream component into the local execution with the prefix put in front of its
	 * id, so "sort1" becomes "mapper-stream-sort1" for the map side.
	 */
	private void populateLocalExecution(ExecutionStream mapStream, LocalExecution mapperExecution, final String idPrefix) {
		for (StreamComponent c : mapStream.getComponents()) {
			ComponentCode code = new ComponentCode(new StreamComponent(c) {
				{
					id = idPrefix + id;
				}
			});
			mapperExecution.add(code);
		}
	}

	@Override
	public void cancel() {
		// Does nothing if called before a job exists or a runner has been chosen.
		if (jobRunner != null && job != null) {
			jobRunner.cancel(job);
		}

	}

	@Override
	public FormatReader<DataInput> getResumeReader() {
		// Reads the runner and then the OutMeta, in the same order the writer below writes them;
		// if the two orders differ, restoring the state fails.
		return new FormatReader<DataInput>() {
			@Override
			public void read(DataInput format) {
				JobRunner jr = JobRunnerIO.read((DataInput)format);
				OutMeta om = new OutMeta();
				om.read((DataInput)format);

				DPShellRunner.this.jobRunner = jr;
				DPShellRunner.this.outMeta = om;
			}

		};
	}

	@Override
	public FormatWriter<DataOutput> getResumeWriter() {
		return new FormatWriter<DataOutput>() {
			@Override
			public void write(DataOutput out) {
				// Written in the order that getResumeReader reads them: runner first, then
				// outMeta.
				JobRunnerIO.write(jobRunner, (DataOutput)out);
				outMeta.write((DataOutput)out);
			}
		};
	}
}
