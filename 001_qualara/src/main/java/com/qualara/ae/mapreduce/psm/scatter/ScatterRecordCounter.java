/*
 * Builds and runs a job that counts the records of an execution's input and returns the total as a
 * task output. The job has three chained stages: read the input, count it, and write the count as
 * CSV to a temporary file. Each stage is either plain engine code, push-back generator code, or
 * both wrapped together, depending on which generators and directors are registered for the
 * input's shell name. initialize must run before getCode or execute, because it sets every
 * instance field. execute runs the code through the shell's stream runner, then reads the written
 * file(s) back and sums them.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.StreamRunner;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.mapreduce.common.JobDef;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.DataSourceAware;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Aggregate;
import com.qualara.pushback.generators.Destination;
import com.qualara.pushback.generators.Source;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScatterRecordCounter implements JobDef {

	/**
	 * All fields are null until initialize copies them from the shell context; getCode and execute
	 * dereference them without checks.
	 */
	private PsmExecution psmExecution = null;
	private User         user         = null;
	private Path         outputPath   = null;
	private ShellContext  shellContext = null;
	private ExecutionTracker executionTracker = null;

	/**
	 * Shell name and read-provider key used whenever the first input location is not
	 * DataSourceAware.
	 */
	private static final String FILE_DATA_SOURCE = "file";

	private static final Logger log = LogManager.getLogger(ScatterRecordCounter.class);
			
	@Override
	public Code getCode() {
		// The order is required: the count stage reads the input stage's shell name and output
		// data model, and the output stage reads the input's shell name and the count stage's
		// output data model.
		Code input = getInputCode();
		Code count = getRecordCountCode(input);
		Code output = getOutputCode(input, count);
		return new Code(Arrays.asList(input, count, output));
	}

	@SuppressWarnings("serial")
	private Code getInputCode() {
		String dataSourceType = getDataSourceType();
		DataReadProvider dataReadProvider =
			((DataReadProviderService)ServiceRegistrar.get().getService(DataReadProviderService.class)).getProvider(dataSourceType);
		
		// The read provider is chosen by data source type, and it builds the component from the
		// user, input model, locations and attributes.
		InputDataComponent inputDataComponent = (InputDataComponent)dataReadProvider.createComponentCode(getReadData());
		PushBackRegistrar pushBackRegistrar = (PushBackRegistrar)ServiceRegistrar.get().getService(PushBackRegistrar.class);
		Source source = (Source)pushBackRegistrar.getGeneratorByEnvironmentName(dataSourceType, Source.class);
		// A Source generator registered for this environment is initialized with the input
		// locations, the data source type as format, and the input model, then paired with the
		// component. Otherwise only the component is returned. The shell name is set in both cases
		// because later stages look up their generators by it.
		if (source != null) {
			final  Collection<LocInfo> _locations  =  psmExecution.getInputLocations();
			final DataModel _datDataModel =  psmExecution.getInputDataModel();

			source.init(new Source.SourceInfo() {
				
				@Override
				public Collection<LocInfo> getLocations() {
					return _locations;
				}
				
				@Override
				public String getFormat() {
					return dataSourceType;
				}
				
				@Override
				public DataModel getDataModel() {
					return _datDataModel;
				}
			});		
			PushBackCode pushBackCode = new PushBackCode(source);
			return new AEWithPushBackCode(inputDataComponent, pushBackCode).setShellName(dataSourceType);
		}
				
		return inputDataComponent.setShellName(dataSourceType);
	}
	
	private ReadData getReadData() {
		// The input locations are copied into a new ArrayList before being handed to the builder.
		ReadData readData = new ReadData.Builder().setUser(user)
			                  .setDataModel(psmExecution.getInputDataModel())
			                  .setInputLocations(new ArrayList<LocInfo>(psmExecution.getInputLocations()))
			                  .setAttributes(getAttributes())
			                  .build();
		
		return readData;
	}
	
	/**
	 * Attributes come only from the first input location. A DataSourceAware location contributes
	 * its own attributes; any other kind contributes all execution input properties, including
	 * inherited defaults visible through stringPropertyNames. A null or empty location collection
	 * throws LocException.
	 */
	private Map<String, String> getAttributes() {
		
		Map<String, String> attributes  = new HashMap<String, String>();
		
		Collection<LocInfo> locInfos = psmExecution.getInputLocations();
		if (locInfos != null && !locInfos.isEmpty()) {
			LocInfo locInfo = locInfos.iterator().next();
			if (locInfo instanceof DataSourceAware) {
				attributes.putAll(locInfo.getAttributes());
			}
			else {
				
				Properties properties = psmExecution.getInputProps();
				for (String propertyName : properties.stringPropertyNames()) {
					attributes.put(propertyName, properties.getProperty(propertyName));
				}
			}
		}
		else {
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
		}
		return attributes;
	}
	
	/**
	 * Only the first input location decides the type: a DataSourceAware location reports its own,
	 * and anything else yields "file". A null or empty location collection throws LocException.
	 */
	private String getDataSourceType() {
		Collection<LocInfo> locInfos = psmExecution.getInputLocations();
		if (locInfos != null && !locInfos.isEmpty()) {
			LocInfo locInfo = locInfos.iterator().next();
			if (locInfo instanceof DataSourceAware) {
				return ((DataSourceAware)locInfo).getDataSourceType();
			}
			return FILE_DATA_SOURCE;
		}
		else {
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
		}
	}
	
	@SuppressWarnings("serial")
	private Code getOutputCode(Code input, Code prev) {
		
		StreamComponent outComponent = new StreamComponent() {
			{
				componentId = "datawrite";
				moduleId = "datawrite";
				
				// The writer class name is found by asking IODataService for a "csv" writer and
				// taking its runtime class name; the writer's config is an empty struct.
				Parameter clasParam = new Parameter("class",new StringParamValue(((Object)((IODataService)ServiceRegistrar.get().getService(IODataService.class)).createWriter("csv")).getClass().getName()));
				Parameter configParam = new Parameter("config", new StructParamValue());
				Parameter writerParam = new Parameter("writer", new StructParamValue(clasParam, configParam));
				parameters = new Parameters( 
						Parameter.makeStringParam("dataDestination", outputPath.isAbsolute() ? "file://"+outputPath.asString() : outputPath.asString()),
							writerParam);
			}
		};
		
		OutputDataComponent out = new OutputDataComponent(outComponent) {
			{ outputLocations.add(new FileLocInfo(outputPath)); }
		};

		
		PushBackRegistrar pb  = (PushBackRegistrar)ServiceRegistrar.get().getService(PushBackRegistrar.class);
		// The Destination generator is looked up by the input stage's shell name, so write
		// push-back follows the same environment as reading.
		Destination write = (Destination)pb.getGeneratorByEnvironmentName(input.getShellName(), Destination.class);
		
		if (write != null) {
			write.init(new Destination.DestinationInfo() {
				@Override
				public boolean isIntermediate() {
					return false;
				}
				
				@Override
				public String getType() {
					return "csv";
				}
				
				@Override
				public LocInfo getDestination() {
					return  new FileLocInfo(outputPath);
				}
				
				@Override
				public LocInfo getDataModelDestination() {
					return null;
				}
			});
			// The destination's schema is the count stage's output model, the single record_count
			// field.
			write.setOutDataModel(prev.getOutputDataModel());
			return new AEWithPushBackCode(out, new PushBackCode(write));
		}
		return out;
	}

	@SuppressWarnings("serial")
	private Code getRecordCountCode(Code prev) {
		PushBackCode pushBackCode = null;
		DirectorCode directorCode = null;
		
		String envName = prev.getShellName();
		Set<String> outFieldsNames = new HashSet<>();
		
        PushBackRegistrar pb  = (PushBackRegistrar)ServiceRegistrar.get().getService(PushBackRegistrar.class);
		Aggregate aggregatePB = (Aggregate)pb.getGeneratorByEnvironmentName(envName, Aggregate.class);
				
		// The director is fetched by the names "aggregate" and "director" from the engine
		// environment; it and the Aggregate generator are looked up independently.
		ExecutionDirector director = ((AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class))
				.getEnvironment()
				.getDirectorProvider()
				.getDirector("aggregate", "director");
		

		DataModel meta = prev.getOutputDataModel();
		
		DataModel newMeta = new DataModel();
		List<String> keyNames = new ArrayList<>();
		String outputFieldName = "record_count"; 
		outFieldsNames.add(outputFieldName);
		
		List<Tuple3<String, String, String>> allFields = new ArrayList<>();
		// One aggregate entry pairs the function "count" with the output name record_count; its
		// first element is left null.
		allFields.add(new Tuple3<String, String, String>(null, "count", outputFieldName));
				
		// The resulting data model has a single INT field named record_count.
		newMeta = newMeta.withFields(new Field(){{ name = "record_count"; storage = Storage.INT; role = Role.INPUT; }});
		
		if (aggregatePB != null) {
			aggregatePB.init(new Aggregate.AggregateConf() {
				@Override
				public List<String> getKeys() {
					// The keys list is empty, so the aggregate generator receives no grouping
					// keys.
					return keyNames;
				}
				@Override
				public List<Tuple3<String, String, String>> getAllFields() {
					return allFields;
				}
			});
			pushBackCode = new PushBackCode(aggregatePB);
			pushBackCode.setOutputDataModel(newMeta);
		}
		if (director != null) {
			directorCode = new DirectorCode(director) {
				{
					// The director receives an "output" list holding one struct that names the
					// output column and its function, and it runs in the same shell as the input
					// stage.
					parameters = new Parameters(new Parameter("output", 
							new ListParamValue(
									new StructParamValue(
											new Parameter("outName", new StringParamValue("record_count")),
											new Parameter("function", new StringParamValue("count"))
											)
									)
							));
					executionShell = envName;
					
				}
			};
			directorCode.setInputDataModel(meta).setOutputDataModel(newMeta);
		}
		
		// When both forms exist they are wrapped together, and the wrapper is given the
		// record_count model. When only one exists, it is returned alone. When neither exists,
		// IllegalStateException is thrown.
		if (pushBackCode != null && directorCode != null) {
			return new AEWithPushBackCode(directorCode, pushBackCode).setOutputDataModel(newMeta);
		}
		else if (pushBackCode != null) {
			return pushBackCode;
		}
		else if (directorCode != null) {
			return directorCode;
		}

		throw new IllegalStateException();
	}

	@Override
	public float getSplitProgressRatio() {
		return 0f;
	}

	@Override
	public String getName() {
		return "ScatterRecordCounter";
	}

	@Override
	public void initialize(ShellContext shellContext, ExecutionTracker executionTracker) {
		this.shellContext      = shellContext;
		psmExecution   = (PsmExecution)shellContext.getExecution();
		user           = shellContext.getExecutionInfo().getUser();
		this.executionTracker = executionTracker;
		Path contextPath = shellContext.getExecutionInfo().getContextPath();
		// The output path is the temporary location derived from the context path and execution
		// id, with "record-count-out/record-count.csv" appended.
		outputPath =  OrchestratorUtils.makeFullTempLocation(contextPath, shellContext.getExecutionInfo().getExecutionId())
							.appendPart("record-count-out").appendPart("record-count.csv");
	}

	@Override
	public List<TaskOutput> execute(List<TaskOutput> previousOutput) {

		StreamRunner streamRuner = shellContext.getStreamRunner();
		ExecutionMonitor executionMonitor = new ExecutionMonitor(executionTracker);
		// The seed is read from the shell context each time it is requested, not when the context
		// is created.
		StreamRunner.ExecutionContext executionContext = 
				new StreamRunner.ExecutionContext() {
					@Override
					public int getContextSeed() {
						return shellContext.getContextSeed();
					}
				};
		// The count file is read only after this call returns, so getRecordCount relies on the
		// write stage having produced outputPath by then.
		streamRuner.run(getCode(), executionMonitor, executionContext);
		
		TaskOutput taskOutput = new TaskOutput("RECORD-COUNT");
		taskOutput.addItem("count", getRecordCount());
		
		return Arrays.asList(taskOutput);
	}
	
	/**
	 * If outputPath is a directory, each entry name is appended to outputPath and the counts are
	 * summed. For example, entries holding "3\n" and "4\n" give "7". An empty directory or a total
	 * of zero throws LocException, so a zero-record input fails the job instead of reporting "0".
	 */
	private String getRecordCount() {
		
		String value = null;
		long count = 0;
		
		FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
		FileSystemMeta  metaData = fs.getMetaData(outputPath);
		
		if (metaData.isDir()) {
			List<Path> files = fs.readFolder(outputPath);
			if (files.isEmpty()) {
				throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
			}
			
			for (Path file : files) {
				count += getRecordCount(outputPath.appendPart(file.asString()));
			}
		}
		else {
			count =  getRecordCount(outputPath);
		}
		
		if (count == 0) {
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
		}
		
		value = Long.toString(count);
		
		return value;
	}
	
	/**
	 * Reads one count file. The whole file is parsed as a single number after stripping CR and LF,
	 * so "42\r\n" yields 42. An empty file gives 0. Any read or parse failure is logged and fails
	 * the job.
	 */
	private long getRecordCount(Path countPath) {
		
		long result =  0;
		
		FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			long readBytes = IOUtils.copyStream(fs.readFile(countPath)
					, baos, 128, true);
			if (readBytes > 0) {
				// Bytes are decoded with the platform default charset, and only CR and LF are
				// removed. For example, "42 \n" still contains a space and fails with
				// NumberFormatException, which the catch below turns into LocException.
				result = Long.valueOf(new String(baos.toByteArray()).replaceAll("\\r|\\n", ""));
			}
		}
		catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				// Only the path is logged; the underlying exception travels as the cause of the
				// thrown LocException.
				log.error("Cannot read from file " + countPath.asString());
			}
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, e);
		}
		
		return result;
	}

	@Override
	public void cancel() {
	}
	
	/**
	 * Stores the results on success and wakes any thread waiting on this monitor's lock after
	 * either success or error. getExecutionResults stays null when the run ended in error.
	 */
	public static final class ExecutionMonitor extends ExecutionMonitorBase {

		private ExecutionResults results  = null;

		public ExecutionMonitor(ExecutionTracker tracker) {
			super(tracker);
		}

		@Override
		public void onSuccess(ExecutionResults results) {
			this.results = results;
			notifyEverybody();
		}

		private void notifyEverybody() {
			// notifyAll requires holding this object's lock, so the call is wrapped in a
			// synchronized block; without it Java throws IllegalMonitorStateException.
			synchronized (this) {
				this.notifyAll();
			}
		}
		
		public ExecutionResults getExecutionResults() {
			return results;
		}
		
		@Override
		public void onError(LocException cause) {
			// The base class handles the error first, so its effect on the tracker happens before
			// waiters are woken.
			super.onError(cause);
			notifyEverybody();
		}

	}
}
