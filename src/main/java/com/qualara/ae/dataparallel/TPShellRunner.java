/*
 * Turns a task parallel plan into one map-reduce job and runs it. invoke builds a job whose
 * mappers are InstructionMapper tasks, then copies properties, writes the plan's shared data, and
 * stores each mapper instruction as a one-record asbf file that becomes one job input. It also
 * records the director's input locations when mappers share the data source, and sets up the map
 * and reduce streams before runJob hands the job to the selected runner and scans the output. The
 * job, runner and output metadata are fields shared by invoke, runJob, cancel and the resume
 * reader and writer, which save and restore the runner and output metadata.
 */
package com.qualara.ae.dataparallel;

import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.dataparallel.job.DPJob;
import com.qualara.ae.dataparallel.job.computing.InstructionMapper;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SharedResourcesPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerIO;
import com.qualara.mapreduce.task.Task;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Runs a task parallel plan as a map-reduce job: each of the plan's mapper instructions is the
 * input of one mapper (a record holding the instruction's bytes, in the channel named as the plan
 * names the instructions), and when the plan's mappers share the data source, the director's input
 * records come to every mapper first, in the channel SharedDataSource. The map stream, the reduce
 * stream, the shared data and the output go as in a data parallel job.
 */
public class TPShellRunner extends DirectorShellBase implements ResumeReadable, ResumeWritable {

	private static final Logger log = Logger.getLogger(TPShellRunner.class);
	/**
	 * Prefixes passed to populate and to the shared data and input container helpers, keeping map
	 * and reduce ids apart, for example "mapper-stream-x" versus "reducer-stream-x".
	 */
	private static final String MAPPER_STREAM_ID_PREFIX = "mapper-stream-";
	private static final String REDUCER_STREAM_ID_PREFIX = "reducer-stream-";

	/**
	 * Set by invoke and used by runJob and cancel; cancel does nothing while it is null.
	 */
	private DPJob job;
	/**
	 * Chosen through the MapReduceSelector only when still null; a runner that is already set, for
	 * example by the resume reader, is kept.
	 */
	private JobRunner jobRunner;
	/**
	 * Output destination and augmented stream, set by setupStreams; runJob scans the output
	 * through it, and the resume writer saves it.
	 */
	private OutMeta outMeta;

	public TPShellRunner(FileSystemProvider fs) {
		super(fs);
	}

	@Override
	protected DirectorOutput invoke(ExecutionTracker tracker) {
		ExecutionPlan plan = execution.getExecutionPlan();
		// Only a TaskParallelPlan is accepted; any other plan fails as an analytic execution
		// failure before any job is built.
		if (!(plan instanceof TaskParallelPlan)) {
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED);
		}
		final TaskParallelPlan tp = (TaskParallelPlan) plan;
		ExecutionInfo info = setting.getExecutionInfo();
		Path contextPath = info.getContextPath();
		DirectorDescriptor desc = execution.getDirector().getDescriptor();
		// The job name joins the director's module id and director id with a colon, so module "m"
		// and director "d" give "m:d".
		job = new DPJob(info.getUser(), desc.getModuleId() + ":" + desc.getDirectorId(), tracker, execution.canCacheResults()) {
			@Override
			public Class<? extends Task> getMapperClass() {
				return InstructionMapper.class;
			}

			@Override
			public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
				// Without a reduce stream the job is map-only with 0 reducers. Otherwise a
				// positive JobDimension hint is used (a hint of 4 gives 4, while null or 0 falls
				// through); failing that, the cluster's reduce capacity, or -1 when no system info
				// is given.
				if (tp.getReduceStream() == null) {
					return 0;
				}
				if (tp instanceof JobDimension) {
					Integer numRed = ((JobDimension) tp).getNumReducersHint();
					if (numRed != null && numRed.intValue() > 0) {
						return numRed;
					}
				}
				return sysInfo != null ? sysInfo.getReduceCapacity() : -1;
			}
		};
		ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
		// When a resume function is present, it receives this runner under "job", the same name
		// runJob reports resume state under, before any job property is set.
		if (resumeStateFunction != null) {
			resumeStateFunction.apply("job", this);
		}
		try {
			JobProperties jobProps = job.getProperties();
			// Every input property key and value is stored as its toString text before the
			// standard map-reduce properties are added.
			for (Map.Entry<Object, Object> property : execution.getInputProps().entrySet()) {
				jobProps.put(property.getKey().toString(), property.getValue().toString());
			}
			JobHelpers.setMapReduceProperties(jobProps, setting, executionId);
			jobProps.put("random.seed", new RandomSeeder(setting.getContextSeed()).nextIntSeed());
			Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
			// Shared data lives in a subfolder of the execution's temp folder, named by the
			// execution's temp location name; the folder is created before writeSharedData writes
			// into it.
			Path sharedDataPath = fullTempLocation.appendPart(execution.getTempLocationName());
			fs.createFolder(sharedDataPath, true);
			writeSharedData(tp, jobProps, sharedDataPath);

			// one input file per instruction, each a record holding the instruction's bytes
			Tuple2<String, Collection<InputStream>> instructions = tp.getMapperInstructions();
			// Each instruction file holds one record with a single typeless input field,
			// "instruction", and this model is written to the job properties below.
			DataModel instructionModel = new DataModel().withFields(
					new Field("instruction", Measure.TYPELESS, Storage.UNKNOWN, Role.INPUT));
			IODataService io = ServiceRegistrar.get().getService(IODataService.class);
			Properties parser = new Properties();
			parser.put("name", "asbf");
			// The parser class name comes from creating one asbf parser; these properties go into
			// every input's read properties so that mappers parse the files as asbf.
			parser.put("class", io.createParser("asbf").getClass().getName());
			List<LocInfo> inputs = new ArrayList<LocInfo>();
			int i = 0;
			for (InputStream instruction : instructions._2()) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				Writer writer = io.createWriter("asbf");
				writer.init(bytes, instructionModel, new Properties());
				writer.write(new RecordBinary.ArrayRecord(new DataVal[] {
						new OpaqueVal(ByteBuffer.wrap(IOUtils.toRawBytes(instruction))) }));
				writer.close();
				// Files are numbered in the order the plan gives the instructions: the first goes
				// to instructions/part-0.asbf, the second to part-1.asbf.
				Path path = fullTempLocation.appendPart("instructions").appendPart("part-" + i++ + ".asbf");
				fs.createFile(new ByteArrayInputStream(bytes.toByteArray()), path, true);
				FileLocInfo loc = new FileLocInfo(path);
				loc.getReadProps().put("parser", parser);
				inputs.add(loc);
			}
			PropertyUtils.writeFileDataModel(instructionModel, "input.data.model", jobProps, contextPath, executionId, fs);
			jobProps.put("mapper.execution.name", instructions._1());
			// Only plans that implement MappersShareDataSource have the director's input locations
			// passed to the mappers.
			if (tp instanceof MappersShareDataSource) {
				shareDataSource(jobProps);
			}

			// setupStreams sets outMeta, which runJob reads once this try block has finished.
			setupStreams(tp, jobProps);
			job.setOutputPath(fullTempLocation.appendPart("job").asString());
			Collection<String> planResources = (tp instanceof SharedResourcesPlan)
					? ((SharedResourcesPlan) tp).getSharedResources() : null;
			job.setResources(AnalyticExecutionHelpers.loadResources(jobProps, planResources));
			job.addInputLocations(inputs);

			// The job's execution plan is set only here, as the selector's argument, so a runner
			// that already exists skips both the selection and that call.
			if (jobRunner == null) {
				jobRunner = ServiceRegistrar.get().getService(MapReduceSelector.class)
						.selectMapReduce(setting, job.setExecutionPlan(tp));
			}
			MapReduceSystemInfo systemInfo = jobRunner.getSystemInfo();
			// Without system info, the job assumes 2 parallel map tasks and reports -1 for the
			// reduce capacity.
			int clusterMapSize = systemInfo == null ? 2 : systemInfo.getMapCapacity();
			int clusterReduceSize = systemInfo == null ? -1 : systemInfo.getReduceCapacity();
			// total.blocks is the number of instruction files, one per mapper input.
			jobProps.put("total.blocks", inputs.size());
			jobProps.put("max.map.parallel.tasks", clusterMapSize);
			jobProps.put("max.reduce.parallel.tasks", clusterReduceSize);
			// JobAware plans receive the same three values as string properties.
			if (tp instanceof JobAware) {
				Properties props = new Properties();
				props.setProperty("total.blocks", String.valueOf(inputs.size()));
				props.setProperty("max.map.parallel.tasks", String.valueOf(clusterMapSize));
				props.setProperty("max.reduce.parallel.tasks", String.valueOf(clusterReduceSize));
				((JobAware) tp).setProperties(props);
			}
			jobProps.put("jobstarter.timestamp", String.valueOf(System.currentTimeMillis()));
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR on task parallel job", e);
			}
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
		}
		// Runs outside the try block, so failures of the job itself go through runJob's own
		// handling.
		return runJob(tracker);
	}

	/** The plan's mapper and reducer shared data, as a data parallel job shares them. */
	private void writeSharedData(TaskParallelPlan tp, JobProperties jobProps, Path sharedDataPath) {
		// Mapper shared data is written to sharedDataPath/<name>, and its name, path and target
		// component (module id, a colon, then component id) go into the job properties; a plan
		// returning null data writes nothing.
		if (tp instanceof MapperSharedData) {
			MapperSharedData shared = (MapperSharedData) tp;
			Tuple2<String, InputStream> data = shared.getMapperSharedData();
			if (data != null) {
				Path mapperPath = sharedDataPath.appendPart(data._1());
				jobProps.put("mapper.shared.data.name", data._1());
				jobProps.put("mapper.shared.data.path", mapperPath.asString());
				ComponentId comp = shared.getMapperTargetComponent();
				jobProps.put("mapper.shared.data.component", comp.getModuleId() + ":" + comp.getComponentId());
				fs.createFile(data._2(), mapperPath, true);
			}
		}
		// Reducer shared data is handled the same way, under the reducer keys.
		if (tp instanceof ReducerSharedData) {
			ReducerSharedData shared = (ReducerSharedData) tp;
			Tuple2<String, InputStream> data = shared.getReducerSharedData();
			if (data != null) {
				Path reducerPath = sharedDataPath.appendPart(data._1());
				jobProps.put("reducer.shared.data.name", data._1());
				jobProps.put("reducer.shared.data.path", reducerPath.asString());
				ComponentId comp = shared.getReducerTargetComponent();
				jobProps.put("reducer.shared.data.component", comp.getModuleId() + ":" + comp.getComponentId());
				fs.createFile(data._2(), reducerPath, true);
			}
		}
		// The map and reduce streams' own shared data go into separate subfolders, each with its
		// stream's id prefix.
		serializeStreamSharedDatas(tp.getMapStream(), jobProps, "mapper.shared.data.path", "mapper.shared.data.id.list",
				sharedDataPath.appendPart("mapSharedData"), MAPPER_STREAM_ID_PREFIX);
		serializeStreamSharedDatas(tp.getReduceStream(), jobProps, "reducer.shared.data.path", "reducer.shared.data.id.list",
				sharedDataPath.appendPart("reduceSharedData"), REDUCER_STREAM_ID_PREFIX);
	}

	/** The locations and data model of the director's input, which every mapper reads. */
	private void shareDataSource(JobProperties jobProps) throws Exception {
		// Encodes the locations as an int count followed by each location's own serialization,
		// then as Base64 so they fit in a string property; decoding must follow the same order.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		Collection<LocInfo> locations = execution.getInputLocations();
		out.writeInt(locations.size());
		for (LocInfo loc : locations) {
			loc.write(out);
		}
		out.flush();
		jobProps.put("shared.data.source.locations", Base64.getEncoder().encodeToString(bytes.toByteArray()));
		DataModel idm = setting.getInputDataModel();
		// The input data model is written only when the setting has one.
		if (idm != null) {
			PropertyUtils.writeFileDataModel(idm, "shared.data.source.model", jobProps,
					setting.getExecutionInfo().getContextPath(), executionId, fs);
		}
	}

	/**
	 * The map stream with what the post execution does before writing when the plan has no reduce
	 * stream, else the reduce stream with it; the reduce side reads the map stream's output model.
	 */
	private void setupStreams(TaskParallelPlan tp, JobProperties jobProps) {
		ExecutionInfo info = setting.getExecutionInfo();
		LocalExecution mapperExecution = new LocalExecution();
		// Map stream components are copied with the mapper prefix on their ids.
		populate(tp.getMapStream(), mapperExecution, MAPPER_STREAM_ID_PREFIX);
		decorateConfigWithStreamInputContainers(tp.getMapStream(), jobProps, "Map", MAPPER_STREAM_ID_PREFIX);
		ExecutionStream reduceStream = tp.getReduceStream();
		// With no reduce stream, the mapper stream is replaced by the one outMeta augments with
		// the post execution; otherwise the reducer stream receives the post execution.
		if (reduceStream == null) {
			outMeta = computeOutput(execution.getPostExecution(), mapperExecution, "output.formatter.stream", jobProps, true);
			mapperExecution = outMeta.getAugmentedStream();
		} else {
			LocalExecution reducerExecution = new LocalExecution();
			populate(reduceStream, reducerExecution, REDUCER_STREAM_ID_PREFIX);
			outMeta = computeOutput(execution.getPostExecution(), reducerExecution, "output.formatter.stream", jobProps, true);
		}
		pushForkId("fork.component.id", outMeta, jobProps);
		// Uses mapperExecution after any augmentation, so components the post execution adds are
		// included.
		decorateConfigWithInputContainers(mapperExecution.getMembers(), jobProps, "Map");
		PropertyUtils.writeFileExecutionStream(mapperExecution.toExecutionStream(), "execution.xml.mapper", jobProps,
				info.getContextPath(), executionId, fs);
		if (reduceStream != null) {
			// The reducer's input model is derived from the final mapper stream and the setting's
			// input model, and is stored only when one can be derived.
			DataModel reducerInput = OrchestratorUtils.getOutputDataModel(mapperExecution, info.getUser(),
					info.getContextPath(), setting.getInputDataModel(), setting.getAslRuntime());
			if (reducerInput != null) {
				PropertyUtils.writeFileDataModel(reducerInput, "input.data.model.reducer", jobProps,
						info.getContextPath(), executionId, fs);
			}
			// In the reduce case, outMeta's augmented stream is the reducer stream plus the post
			// execution, and that stream is what gets written for the reducers.
			LocalExecution rs = outMeta.getAugmentedStream();
			decorateConfigWithStreamInputContainers(reduceStream, jobProps, "Reduce", REDUCER_STREAM_ID_PREFIX);
			decorateConfigWithInputContainers(rs.getMembers(), jobProps, "Reduce");
			PropertyUtils.writeFileExecutionStream(rs.toExecutionStream(), "execution.xml.reducer", jobProps,
					info.getContextPath(), executionId, fs);
			if (reduceStream.getName() != null) {
				jobProps.put("reducer.execution.name", reduceStream.getName());
			}
		}
	}

	/**
	 * Copies each component through StreamComponent's copy constructor and prefixes its id in an
	 * instance initializer, which runs after that constructor has set id: "filter" with the mapper
	 * prefix becomes "mapper-stream-filter"; the source components are not changed here.
	 */
	private void populate(ExecutionStream stream, LocalExecution into, final String idPrefix) {
		for (StreamComponent c : stream.getComponents()) {
			into.add(new ComponentCode(new StreamComponent(c) {
				{
					id = idPrefix + id;
				}
			}));
		}
	}

	private DirectorOutput runJob(final ExecutionTracker tracker) {
		MapReduceJobStats stats = null;
		try {
			// Wraps the tracker so that any resume notification from the runner is reported as
			// this whole runner under "job", so the runner and output metadata are saved together.
			stats = jobRunner.run(job, new ExecutionTrackerWrap(tracker) {
				@Override
				public void notifyResumeState(String name, ResumeWritable resumable) {
					tracker.notifyResumeState("job", TPShellRunner.this);
				}
			}, null);
			return new DirectorOutput(scanOutput(job.getUser(), outMeta.getDataDestination(),
					outMeta.getDataModelDestination(), stats.resultAsRecordChannel()), stats.getJobResultsCallback());
		} catch (LocException locEx) {
			throw locEx;
		} catch (Exception ex) {
			// A job message found under the job's output path replaces the generic failure;
			// without one, the cause is wrapped.
			LocMsg locMessage = JobHelpers.notifyJobMessage(job.getOutputPath());
			throw locMessage == null ? new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, ex)
					: new LocException(locMessage);
		} finally {
			// Runs on success and failure alike, so stats is still null here when run threw; job
			// messages are forwarded to the tracker either way.
			execution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(stats));
			JobHelpers.notifyJobMessages(job.getOutputPath(), tracker);
		}
	}

	@Override
	public void cancel() {
		// Does nothing until invoke has built a job and a runner has been chosen.
		if (jobRunner != null && job != null) {
			jobRunner.cancel(job);
		}
	}

	@Override
	public FormatReader<DataInput> getResumeReader() {
		// Read in the order getResumeWriter writes: the job runner, then the output metadata.
		return new FormatReader<DataInput>() {
			@Override
			public void read(DataInput format) {
				// Both values are read into locals and assigned only once both reads return, so a
				// read that throws leaves the earlier runner and metadata in place.
				JobRunner jr = JobRunnerIO.read(format);
				OutMeta om = new OutMeta();
				om.read(format);
				jobRunner = jr;
				outMeta = om;
			}
		};
	}

	@Override
	public FormatWriter<DataOutput> getResumeWriter() {
		return new FormatWriter<DataOutput>() {
			@Override
			public void write(DataOutput out) {
				// Saves the pair that getResumeReader restores; once restored, invoke keeps this
				// runner instead of selecting a new one.
				JobRunnerIO.write(jobRunner, out);
				outMeta.write(out);
			}
		};
	}
}
