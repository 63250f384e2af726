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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Job that is responsible for counting the number of records in input dataset.
 * Result is output and returned as string.
 * 
 * Please ensure that the execution shell has been initialized prior to using methods other than getName() and getSplitProgressRatio
 *
 */

public class ScatterRecordCounter implements JobDef {

	/**
	 * Execution details
	 */	
	private PsmExecution psmExecution = null;

    /**
     * Current user
     */
    private User user = null;
    
    /**
     * Temp location where we will place output of pushback
     */
    private Path outputPath = null;
    
    /**
     * Execution shell context
     */
    private ShellContext shellContext = null;
    
    /**
     * Execution tracker
     */
    private ExecutionTracker executionTracker = null;
    
    /**
     * Default file data source
     */
	private static final String FILE_DATA_SOURCE = "file";

    /**
     * Logger
     */
    private final static Logger log = Logger.getLogger(ScatterRecordCounter.class);

    /**
     * Returns code to be executed by streams runner
     */	
	public Code getCode() {

		// Input code is built first because the count step reads its shell name and output data
		// model; the three parts run in list order as input, count, then output.
		Code input = getInputCode();
		Code count = getRecordCountCode(input);
		Code output = getOutputCode();
		
		return new Code(Arrays.asList(input, count, output));
	}
	
	/**
	 * Returns code for input data component
	 */
	private Code getInputCode() {
		
		// Computed once and captured by the anonymous SourceInfo below, so the pushback source and
		// the shell name always agree.
		String dataSourceType = getDataSourceType();

		/**
		 * Create input component
		 */		
		final DataReadProvider dataReadProvider = ((DataReadProviderService)ServiceRegistrar.get().            
				getService(DataReadProviderService.class)).
    			getProvider(dataSourceType);

		InputDataComponent inputDataComponent = (InputDataComponent) dataReadProvider.createComponentCode(getReadData());
		
		/**
		 * Create sources pushback
		 */
		PushBackRegistrar pushBackRegistrar = (PushBackRegistrar) ServiceRegistrar.get().                                                   
				getService(PushBackRegistrar.class);

    	// A null generator means this environment has no source pushback, and the plain input
    	// component is returned without one.
    	Source source = (Source) pushBackRegistrar.getGeneratorByEnvironmentName(dataSourceType, Source.class);
    	
    	if (null!=source){
			// Copied into final locals so the anonymous SourceInfo can return them; the execution
			// is read once, when this method runs.
			final Collection<LocInfo> _locations = psmExecution.getInputLocations();
			final DataModel _datDataModel = psmExecution.getInputDataModel(); 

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

			// The shell name set here is what getRecordCountCode later uses as the environment
			// name for its aggregate and director.
			return new AEWithPushBackCode(inputDataComponent, pushBackCode).setShellName(dataSourceType);
    	}
		
		return inputDataComponent.setShellName(dataSourceType);		
	}

	/**
	 * Creates ReadData object used by the input component
	 */
	private ReadData getReadData() {
		final ReadData readData = (new ReadData.Builder())
				.setUser(user)
				.setDataModel(psmExecution.getInputDataModel())
				.setInputLocations(new ArrayList<LocInfo>(psmExecution.getInputLocations()))
				.setAttributes(getAttributes())
				.build();
		
		return readData;
	}

	/**
	 * Returns attributes of input location 
	 */
	private Map<String, String> getAttributes() {
		Map<String, String> attributes = new HashMap<String, String>();
		
		Collection<LocInfo> locInfos = psmExecution.getInputLocations();
		
		// Only the first location decides the attributes; an empty or null location list throws
		// instead of returning an empty map.
		if (null != locInfos && !locInfos.isEmpty()) {
			LocInfo locInfo = locInfos.iterator().next();
			
			// Data-source locations carry their own attributes; any other location falls back to
			// the execution's input properties.
			if (locInfo instanceof DataSourceAware) {
				attributes.putAll(locInfo.getAttributes());
				
			} else {
				Properties properties = psmExecution.getInputProps();
				for (String propertyName : properties.stringPropertyNames()) {
					attributes.put(propertyName, properties.getProperty(propertyName));
				}
			}			
			
		} else {
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
		}
		
		return attributes;
	}

	/**
	 * Returns input data source type
	 */
	private String getDataSourceType() {
		Collection<LocInfo> locInfos = psmExecution.getInputLocations();
		
		if (null != locInfos && !locInfos.isEmpty()) {
			LocInfo locInfo = locInfos.iterator().next();
			
			// Non data-source locations are treated as plain files, so the "file" provider and
			// pushback generators are looked up for them.
			return (locInfo instanceof DataSourceAware)? ((DataSourceAware) locInfo).getDataSourceType(): FILE_DATA_SOURCE;	
			
		} else {
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
		}		
	}

	/**
	 * Returns output code. For counting records purposes we always output to CSV in temp location
	 * We will read result values from that location
	 */
	private Code getOutputCode() {

        OutputDataComponent out = new OutputDataComponent(new StreamComponent(){{
            componentId = "datawrite";
            moduleId = "datawrite";

            // The writer class name comes from whatever the IO data service returns for "csv", so
            // the output format always matches what getRecordCount parses.
            Parameter clasParam = new Parameter("class", 
                    new StringParamValue(((IODataService)ServiceRegistrar.get().getService(IODataService.class)).createWriter("csv").getClass().getName()));

            Parameter configParam = new Parameter("config", new StructParamValue());

            Parameter writerParam = new Parameter("writer", new StructParamValue(clasParam, configParam));
            
            parameters = new Parameters(Parameter.makeStringParam("dataDestination",
                    outputPath.isAbsolute() ? "file://"+outputPath.asString() : outputPath.asString()), writerParam);
        }}) {{
            outputLocations.add(new FileLocInfo(outputPath));
        }};

        return out;        
	}	

	/**
	 * Creates direct code (using AT api) that will be used to count records for given dataset
	 * 
	 * @param prev Input code from which we get details of input dataset
	 */
	private Code getRecordCountCode(Code prev) {
		PushBackCode pushBackCode = null;
		DirectorCode directorCode = null;
		
		/**
		 * Shell name is the same as data source name
		 */
		String envName = prev.getShellName();
		// Holds the single output field name; nothing else reads it in this method.
		Set<String> outFieldsNames = new HashSet<String>();
		
		/**
		 * Get aggregate AT push back generator to use in the code generator
		 */		
		PushBackRegistrar pb = (PushBackRegistrar) ServiceRegistrar.get().getService(PushBackRegistrar.class);
		Aggregate aggregatePB = (Aggregate) pb.getGeneratorByEnvironmentName(envName, Aggregate.class);

		/**
		 * Get director to use in the code generator
		 */				
		ExecutionDirector director = ((AnalyticEngine)ServiceRegistrar.get().getService(
				AnalyticEngine.class)).getEnvironment().getDirectorProvider().getDirector("aggregate", "director");

		/**
		 * Get meta data for the input
		 */
		DataModel meta = prev.getOutputDataModel();
		DataModel newMeta = new DataModel();
		
		List<String> keyNames = new ArrayList<String>();
		// This name must match the field declared in newMeta, the aggregate's output tuple and the
		// director's outName.
		String outputFieldName = "record_count";
		
		/**
		 * Since the input dataset can be of any structure, we use a count aggregate
		 * without any input field and no keys, so that all records are counted
		 */
		outFieldsNames.add(outputFieldName);

		List<Tuple3<String, String, String>> allFields = new ArrayList<Tuple3<String,String,String>>();
		// A null input field with "count" and no keys gives one aggregate row holding the total
		// record count.
		allFields.add(new Tuple3<String, String, String>(null, "count", outputFieldName));
		
		// The output model has just one integer field, whatever the input structure is.
		newMeta = newMeta.withFields(new Field() {{
			name = outputFieldName;
			storage = Storage.INT;
			role = Role.INPUT;
		}});
		
    	/**
    	 * Create PB code
    	 */
    	if (null != aggregatePB) {
    		/**
    		 * Initialize aggregate by selecting fields we need to write to stream and add we aggregate function we need
    		 */
    		aggregatePB.init(new Aggregate.AggregateConf() {
				@Override
				public List<String> getKeys() {
					return keyNames;
				}
				@Override
				public List<Tuple3<String, String, String>> getAllFields() {
					return allFields;
				}
			});
    		
    		pushBackCode = new PushBackCode(aggregatePB);
    		// The pushback is given the input model, while the director below maps input to the
    		// one-field model.
    		pushBackCode.setOutputDataModel(meta);
    	}
    	
    	if (null != director) {
    		directorCode = new DirectorCode(director) {{
    			
    			/**
    			 * Fill in data for the aggregate director
    			 */
        		
    			/**
    			 * Create output list
    			 */
    			Parameter outputParam = new Parameter("output", new ListParamValue(new StructParamValue(
    					
    					/**
    					 * Name of the output count field
    					 */
    					new Parameter("outName", new StringParamValue(outputFieldName)), 
    					
    					/**
    					 * We only want count aggregate
    					 */
    					new Parameter("function", new StringParamValue("count"))
    			)));
    			this.parameters = new Parameters(outputParam);
    			
    			// The director runs in the same shell as the input, whose name is the data source
    			// type.
    			this.executionShell = envName;

    		}};
    		
    		directorCode.setInputDataModel(meta).setOutputDataModel(newMeta);
    	}
    	
    	// Both parts are combined when available; either one alone is used as is; if neither
    	// exists, no count can be produced and an exception is thrown.
    	if (null != pushBackCode && null != directorCode) {
            return new AEWithPushBackCode(directorCode, pushBackCode).setOutputDataModel(newMeta);

        } else if (null != pushBackCode) {
            return pushBackCode;            

        } else if (null != directorCode) {
            return directorCode;
        }

        throw new IllegalStateException();
	}
	
	@Override
	public float getSplitProgressRatio() {
		return 0.0f;
	}

	@Override
	public String getName() {		
		return ScatterRecordCounter.class.getSimpleName();
	}

	@Override
	public void cancel() {
	}

	@Override
	public void initialize(ShellContext shellContext, ExecutionTracker executionTracker) {
		// Must run before getCode or execute, because every field they read is set here.
		this.shellContext = shellContext;
		this.psmExecution = (PsmExecution) shellContext.getExecution();
		this.user = shellContext.getExecutionInfo().getUser();
		
		this.executionTracker = executionTracker;
		
		Path contextPath = shellContext.getExecutionInfo().getContextPath();
		
		/**
		 * Get the temp location for the job in which results will be stored
		 */		
		String temp = OrchestratorUtils.makeFullTempLocation(
				contextPath, shellContext.getExecutionInfo().getExecutionId()).
				appendPart("record-count-out").asString();

		/**
		 * Get output file name in temp location
		 */		
		outputPath = new Path(temp).appendPart("record-count.csv");

	}

	@Override
	public List<TaskOutput> execute(List<TaskOutput> previousOutput) {
		StreamRunner streamRuner = shellContext.getStreamRunner();
		
		/**
		 * Create execution monitor to expect the result of job
		 */		
		final ExecutionMonitor executionMonitor = new ExecutionMonitor(executionTracker);

		/**
		 * Initialize execution context including seed that will be used during task execution
		 */		
		final StreamRunner.ExecutionContext executionContext = new StreamRunner.ExecutionContext() {

			@Override
			public int getContextSeed() {
				return shellContext.getContextSeed();
			}
		};

		/**
		 * Run the job 
		 */		
		streamRuner.run(getCode(), executionMonitor, executionContext);
		
		/**
		 * Execution is done so let's get the results
		 */		
		TaskOutput taskOutput = new TaskOutput("RECORD-COUNT");
		taskOutput.addItem("count", getRecordCount());
		
		return Arrays.asList(taskOutput);
	}
	   
	/**
	 * Reads output data in temp location as record count.
	 */
	private String getRecordCount() {
		String value = null;
		long count = 0;

		FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

		/**
		 * Check the metadata for the output file and test if it's a file or folder
		 */
		FileSystemMeta metaData = fs.getMetaData(outputPath);
		

		// A distributed writer may produce a folder of part files, each holding a partial count;
		// these are summed.
		if (metaData.isDir()) {
			/**
			 * In case of directories we read all of items inside and that's
			 * where our data should be
			 */			
			List<Path> files = fs.readFolder(outputPath);
			
			// An empty folder means nothing was written, which is reported as missing data rather
			// than a zero count.
			if (files.isEmpty()) {
				throw new LocException(
						ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
			}
			
			/**
			 * For each file in directory we read the counted records
			 */			
			for (Path file : files) {
				// Each entry is resolved against outputPath, so readFolder is expected to return
				// names relative to that folder.
				count += getRecordCount(outputPath.appendPart(file.asString()));
			}
			
		} else {
			/**
			 * In case of file it's straightforward
			 */			
			count = getRecordCount(outputPath);
		}

		// A total of zero is treated as missing data, so an empty input dataset also ends with
		// this exception.
		if (0 == count) {
			throw new LocException(
					ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
		}

		value = Long.toString(count);

		return value;
	}
	
	/**
	 * Returns the number of records computed by the execution shell job
	 */
	private long getRecordCount(Path countPath) {
		long result = 0;
		FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

		/**
		 * Read the file from the file system
		 */
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		try {
			// The whole file is buffered in memory, which is enough for a single number.
			long readBytes = IOUtils.copyStream(fs.readFile(countPath), baos, 128, true);
			
			if (readBytes > 0) {
				/**
				 * Parse the record count from the file
				 */				
				result = Long.valueOf(new String(baos.toByteArray()).replaceAll("\\r|\\n", ""));				
			}
			
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cannot read from file " + countPath.asString());
			}
			throw new LocException(
					ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, e);
		}
		
		return result;
	}
	

	/**
	 *	Execution monitor that will wait for response from the executon driver
	 */
    public final static class ExecutionMonitor extends ExecutionMonitorBase {
    	/**
    	 * Results of job execution
    	 */
        private ExecutionResults results = null;

        public ExecutionMonitor(ExecutionTracker tracker) {
			super(tracker);
		}

		@Override
        public void onSuccess(ExecutionResults results) {
            // The results are stored before waiters are woken, so anyone woken can read them
            // through getExecutionResults.
            this.results = results;
            notifyEverybody();
        }
        
        private void notifyEverybody() {
            // notifyAll requires holding this monitor, so waiters must wait on this same object.
            synchronized (this) {
                this.notifyAll();
            }
		}

	   public ExecutionResults getExecutionResults() {
           return results;
       }
	   
		@Override
		public void onError(LocException cause) {
			// Waiters are also woken on error, so a failed run never leaves them blocked.
			super.onError(cause);
			notifyEverybody();
		}       
    }	
}
