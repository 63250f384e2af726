/*
 * Runs a director execution as a shell and collects what it produced. init stores the shell
 * context, the director code, its execution id and a file system bound to the execution's user,
 * then sends the execution's write step into a temporary folder under the context path. execute
 * wraps the tracker so that progress reported by invoke is scaled to 90 %, then passes the
 * returned DirectorOutput to the tracker as ExecutionResults holding one DirectorResultsLocInfo.
 * Subclasses override invoke and use the helpers: computeOutput and computeOutputLocations split
 * output writers from other members and resolve destinations, the decorate methods and
 * serializeStreamSharedDatas put input containers and shared data into job properties, and
 * scanOutput turns what was written into Result entries. init must run before any helper, since
 * they read setting, execution, executionId and fs.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellTrackerBase;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.orchestrator.executionplan.Utils;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class DirectorShellBase implements ShellRunner
{
    private static final Logger log             = LogManager.getLogger(DirectorShellBase.class);
    /**
     * Director code taken from the context in init; analyzePostExecution adds a write step to its
     * post execution.
     */
    protected DirectorCode      execution;
    protected ShellContext      setting;
    /**
     * Starts as the provider given to the constructor; init replaces it with the instance for the
     * execution's user, and the other instance methods use that one.
     */
    protected FileSystemProvider fs;
    protected String            executionId;
    /**
     * Handed to DirectorResultsLocInfo together with the results in execute; it is null there
     * unless assigned before execute runs.
     */
    protected DataModel         preComputedOutputDataModel;
    /**
     * Set to true in init and never reset in this class.
     */
    protected boolean           initBeenCalled = false;

    protected DirectorShellBase(FileSystemProvider fs)
    {
        this.fs = fs;
    }

    /**
     * Order matters: setting, execution and executionId must be assigned before
     * analyzePostExecution, which reads all three.
     */
    @Override
    public void init(final ShellContext setting)
    {
        this.setting = setting;
        initBeenCalled = true;
        execution = (DirectorCode)setting.getExecution();
        executionId = setting.getExecutionInfo()
                .getExecutionId();
        // adjust the FileSystemProvider to the current user
        fs = fs.getInstance(setting.getExecutionInfo()
                .getUser());

        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("DirectorShellRunnerBase.init objId= " + hashCode() + ", setting=" + setting.getClass()
                    .getName() + ", executionId=" + executionId  + ", settingHash=" + setting.hashCode());
        }
        // Runs last because it needs the temp folder built from executionId and the context path.
        analyzePostExecution();
    }

    /**
     * Redirects the director's output writing into the execution temp folder. With context path
     * /proj and a temp location T from PathService, folder is /proj/T, and a write destination
     * out/a becomes /proj/T/out/a.
     */
    private void analyzePostExecution()
    {
    	// Assumes the post execution is a LocalExecution; another type makes this cast throw
    	// ClassCastException.
    	LocalExecution post = (LocalExecution)execution.getPostExecution();
    	PathService p = ServiceRegistrar.get()
    			.getService(PathService.class);
    	OutputDataComponent write = execution.getWriteComponent();
    	
    	// temporary execution folder under the context path
    	final Path folder = setting.getExecutionInfo()
    			.getContextPath()
    			.concat(p.getExecutionTempLocation(executionId));
    	
		// Without a write component, Utils.injectWriteComponent gets a function that prefixes
		// every destination with the temp folder.
		if (write == null) {
			Utils.injectWriteComponent(post, new Function1<Path, Path>()
			{
				@Override
				public Path apply(final Path dst)
				{
					return folder.concat(dst);
				}
			});
		} else {
			// With a write component, the one returned by withOutputLocations, pointing at the
			// temp folder, is appended to the post execution.
			write = write.withOutputLocations(folder);
			post.add(write);
		}
	}

    /**
     * A null DirectorOutput from invoke means the tracker is never told the run completed; with
     * the base invoke it completes with an empty result list.
     */
    @Override
    public void execute(final ExecutionTracker tracker)
    {
        // the first part of the execution accounts for 90 % of the progress.
        ExecutionTracker progressableTracker = new ShellTrackerBase(tracker) {
            @Override
            public void notifyProgress(final ExecutionProgress progress)
            {
                super.notifyProgress(new ExecutionProgress() {
                    @Override
                    public float getPercent()
                    {
                        // Keeps the last 10 % of the range for the work after invoke: a reported
                        // 50 % becomes 45 %, and 100 % becomes 90 %.
                        return progress.getPercent() * 0.9f;
                    }
                });
            }
        };
        DirectorOutput results = invoke(progressableTracker);
        if (results != null)
        {
            Collection<Result> resultItems = results.getResults();
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("Done execution: [" + resultItems.size() + "] : " + results);
            }
            DirectorExecutionResults eRes = new DirectorExecutionResults(resultItems);
            // The callback and the cache environment name of the DirectorOutput go with the
            // results; the results themselves are wrapped in a single location info.
            tracker.notifyCompleted(
                    new ExecutionResults(results.callback, new LocInfo[]
                            { new DirectorResultsLocInfo(eRes, preComputedOutputDataModel) })
                            .setCacheEnvName(results.getCacheEnvName()));
        }
    }

    /**
     * Default run that does nothing: empty result list and no callback. Subclasses override it to
     * do the real work.
     */
    protected DirectorOutput invoke(final ExecutionTracker tracker)
    {
        return new DirectorOutput(new ArrayList<Result>(0), null);
    }

    /**
     * Writes the fork id only when one was found; otherwise propName keeps any value it already
     * had in jobProps.
     */
    protected void pushForkId(final String propName, final OutMeta meta, final JobProperties jobProps)
    { // set the forkid to the properties
        String forkId = meta.getForkId();
        if (forkId != null)
        {
            jobProps.put(propName, forkId);
        }
    }

    /**
     * Same as the five-argument form with fork set to false, so no component is marked as output
     * to the application.
     */
    protected OutMeta computeOutput(final LocalExecution execution, final LocalExecution toAugment,
            final String jobStreamName, final JobProperties jobProps)
    {
        return computeOutput(execution, toAugment, jobStreamName, jobProps, false);
    }

    /**
     * Computes the output destinations for the output data and data model. Output data
     * components of the execution are stored (without their writeHeader parameter) as a stream in
     * the job properties under jobStreamName; all other members are added to a copy of the
     * execution to augment.
     * 
     * @param execution an execution that has been already invoked
     * @param toAugment an execution to augment with the members of execution
     * @param jobStreamName job property receiving the output stream
     * @param jobProps the job properties
     * @param fork whether the last component of the augmented execution marks its outputs to the application
     * @return the output metadata with the augmented execution, or null execution when it is empty.
     */
    public OutMeta computeOutput(final LocalExecution execution, final LocalExecution toAugment,
            final String jobStreamName, final JobProperties jobProps, final boolean fork)
    {
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Computing output locations");
        }
        // Destinations are resolved from execution before its members are walked, so the loop
        // below cannot affect them.
        Tuple2<Path, Path> out = computeOutputLocations(execution, jobProps);
        // The loop works on toAugment.copy() rather than on toAugment itself.
        LocalExecution augmented = toAugment.copy();

        boolean changed = false;
        String forkId = null;
        List<Code> members = execution.getMembers();
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Lookup in " + members.size() + " code nodes.");
        }
        // Each OutputDataComponent writes the same jobStreamName property, so when there are
        // several, the XML of the last one is what remains.
        for (Code code : members)
        {
            if (code instanceof OutputDataComponent)
            {
                // Anonymous subclass whose initializer wraps the component again and keeps every
                // parameter except writeHeader, so the stored stream writes no header.
                final OutputDataComponent oc = new OutputDataComponent((OutputDataComponent)code)
                {
                    {
                        component = new StreamComponent(component)
                        {
                            {
                                parameters = new Parameters(
                                        new MonadicIterable<>(parameters).filter(new Function1<Parameter, Boolean>()
                                        {
                                            @Override
                                            public Boolean apply(final Parameter p)
                                            {
                                                return !p.getName()
                                                        .equals("writeHeader");
                                            }
                                        }));
                            }
                        };
                    }
                };
                // Wraps the single writer in its own execution so it can be serialized as
                // execution stream XML.
                final LocalExecution ex = new LocalExecution(new ComponentCode[] { (ComponentCode)oc });
                jobProps.put(jobStreamName, ex.toExecutionStream()
                        .toXmlString());
                // Output components are never added to the augmented execution; they live only in
                // the job property.
                continue;
            }
            // Runs once, before the first non-output member is appended, so it marks the last
            // component already in the copy of toAugment. If execution holds only output
            // components, nothing is marked and forkId stays null.
            if (!changed && fork)
            {
                changed = true;
                final ComponentCode last = augmented.getLastComponent();
                if (last != null)
                {
                    last.markOutputsToApplication();
                    forkId = last.getComponent().getId();
                }
            }

            augmented.add(code);

        }
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Augmented size " + augmented.getMembersNumber());
        }
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Fork ID : " + forkId);
        }
        // An empty result is returned as null, so callers must check getAugmentedStream before
        // using it.
        if (augmented.getMembersNumber() == 0)
        {
            augmented = null;
        }
        // out._1() is the data destination and out._2() the data model destination, which may be
        // null.
        return new OutMeta(forkId, augmented, out._1(), out._2());
    }

    // uses the output locations already set on the execution; when no file location is set the
    // project temporary data location is used.
    public Tuple2<Path, Path> computeOutputLocations(final LocalExecution execution,
            final JobProperties jobProps)
    {
        // A data model location is later cast to FileLocInfo, so any other LocInfo type here
        // throws ClassCastException.
        LocInfo dmLoc = execution.getOutputDataModelLocation();
        Collection<LocInfo> dataLoc = execution.getOutputLocations();

        ExecutionInfo info = setting.getExecutionInfo();
        PathService ps = ServiceRegistrar.get()
                .getService(PathService.class);

        // relative data model destinations are resolved against the context path
        Path userDataModelDestination = dmLoc != null ? ((FileLocInfo)dmLoc).getPath() : null;
        // Example: context path /proj and data model destination out/model resolve to
        // /proj/out/model.
        if ((userDataModelDestination != null) && !userDataModelDestination.isAbsolute())
        {
            userDataModelDestination = info.getContextPath()
                    .concat(userDataModelDestination)
                    .asAbsolute();
        }

        FileLocInfo dataLocation = null;
        if (dataLoc != null)
        {
            for (LocInfo locationInfo : dataLoc)
            {
                // Only a location whose class is exactly FileLocInfo counts, and the first one
                // found wins; instances of its subclasses are skipped.
                if (FileLocInfo.class == locationInfo.getClass())
                {
                    dataLocation = (FileLocInfo)locationInfo;
                    if (log.isEnabled(Level.DEBUG))
                    {
                        log.debug("Shell output data location: " + dataLocation);
                    }
                    break;
                }
            }
        }

        // With no usable file location, data goes to the project temp data location for the job's
        // execution.id property.
        Path userDataDestination = dataLocation == null || dataLocation instanceof DataModelFileLocInfo ?
                ps.getProjectTempDataLocation(jobProps.get("execution.id")) :
                dataLocation.getPath();
        // Relative data destinations are resolved against the context path, just as the data model
        // destination is above.
        if (!userDataDestination.isAbsolute())
        {
            userDataDestination = info.getContextPath()
                    .concat(userDataDestination)
                    .asAbsolute();
        }
        return new Tuple2<>(userDataDestination, userDataModelDestination);
    }

    /**
     * Presents another channel's records under a new name and data model; only getRecordIterator
     * is delegated to the wrapped channel.
     */
    private static RecordChannel augmentChannel(final RecordChannel channel, final DataModel dataModel, final String channelName)
    {
        return new RecordChannel()
        {
            @Override
            public String getName()
            {
                return channelName;
            }

            @Override
            public RecordIterator getRecordIterator()
            {
                return channel.getRecordIterator();
            }

            @Override
            public DataModel getDataModel()
            {
                return dataModel;
            }
        };
    }
    
    /**
     * Keeps the text before the first dot: sales.csv gives sales, sales gives sales, and null
     * gives null.
     */
    private String extractChannelName(String name) {
        if (name != null){
        	int pos = name.indexOf(".");
        	if (pos > -1){
        		return name.substring(0, pos);
        	}else{
        		return name;
        	}
        }
        return null;
    }

    // builds the list of results found in the output data location, the shared containers and the
    // output containers of the execution.
    protected List<Result> scanOutput(final User user, Path dataLocation, Path dataModelLocation,
            final RecordChannel resultsChannel)
    {

        // Shadows the field with a file system for the given user, which every check below uses.
        final FileSystemProvider fs = ServiceRegistrar.get()
                .getService(FileSystemProvider.class)
                .getInstance(user);

        List<Result> res = new ArrayList<>();
        Set<Tuple2<String, String>> distinct = new HashSet<>();
        OutputDataComponent writeComponent = execution.getWriteComponent();
        // The write component's mime type is the last-resort parser name; it is null when no write
        // component is set.
        String mimeTypeParser = (writeComponent != null) ? writeComponent.getMimeType() : null;
        Class<? extends DataCompressorCodec> compressor = null;

        List<Path> content = new ArrayList<>();
        // A missing data folder simply yields no entries, but the shared and output containers
        // below are still checked.
        if (fs.exists(dataLocation))
        {
            content = fs.readFolder(dataLocation);
        }
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Handling data location: " + dataLocation);
        }

        // Starts with the extension of the data folder's own name. When that extension names a
        // registered compressor codec, the codec class is kept and the extension of the remaining
        // name, if non-empty, becomes the root parser.
        String rootParser = FileUtils.getNameAndExtension(dataLocation.lastPart())._2();
        DataCompressorService compressorService = ServiceRegistrar.get()
                .getServiceOrNull(DataCompressorService.class);
        if (compressorService != null)
        {
            DataCompressorCodec codec = compressorService.byName(rootParser);
            compressor = codec == null ? null : codec.getClass();
            if (compressor != null)
            {
                String lastPart = FileUtils.getNameAndExtension(dataLocation.lastPart())._1();
                if (FileUtils.getNameAndExtension(lastPart)._2()
                        .length() > 0)
                {
                    rootParser = FileUtils.getNameAndExtension(lastPart)._2();
                }
            }
        }

        IODataService parserService = ServiceRegistrar.get()
                .getService(IODataService.class);

        // Entries are relative to dataLocation, which is why each one is joined onto it before
        // use.
        for (Path child : content)
        {
            String loc = child.asString();

            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("handling data content: " + loc);
            }

            // Entries starting with containers become shared container results and skip parser
            // detection.
            if (loc.startsWith("containers"))
            {
                Path p = dataLocation.concat(child);
                if (log.isEnabled(Level.DEBUG))
                {
                    log.debug("We have temporary output containers in : " + p);
                }
                res.add(new SharedDirectorContainerResult(user, setting.getLocale(), p));
                continue;
            }

            Tuple2<String, String> nameAndExtension = FileUtils.getNameAndExtension(loc);
            String fileExtension = nameAndExtension._2();
            
            // Parser choice in order: the cached marker, then the entry's own extension if
            // registered, then the folder's root parser if registered, then the write component's
            // mime type, which may be null.
            String parser = "";
            if (fileExtension != null && fileExtension.equals("cached")) {
                parser = "cached";
            } else if (fileExtension != null && !fileExtension.isEmpty() && parserService.hasRegisteredParser(fileExtension))
            {
                parser = fileExtension;
            } 
            else if (rootParser != null && !rootParser.isEmpty() && parserService.hasRegisteredParser(rootParser))
            {
                parser = rootParser;
            } 
            else 
            {
                parser = mimeTypeParser;
            }
            Path p = dataLocation.concat(child);
            FileSystemMeta meta = fs.getMetaData(p);

            // A directory keeps its own name, while every plain file collapses to "." meaning the
            // data folder itself. The set therefore yields one result per directory and one per
            // distinct parser among the loose files.
            if (meta.isDir())
            {
                distinct.add(new Tuple2<>(loc, parser));
            }
            else
            {
                distinct.add(new Tuple2<>(".", parser));
            }
        }
        // Second pass: one result for each distinct name and parser pair.
        for (Tuple2<String, String> t : distinct)
        {
            String name = t._1();
            String parserName = t._2();
            String channelName = name;
            DataModel dm = null;
            Path scannedDM = dataModelLocation;

            // A data model is searched only when its location is given and exists; otherwise dm
            // stays null and only the channel name is derived.
            if (scannedDM != null && fs.exists(scannedDM))
            {
                FileSystemMeta dmMeta = fs.getMetaData(scannedDM);
                // A data model folder holds one model per channel, found by scanning in depth
                // under the channel name.
                if (dmMeta.isDir())
                {
                    String chName = extractChannelName(name);
                    if (chName != null){
                    	channelName = chName;
                    	scannedDM = OrchestratorUtils.scanResultsInDepth(fs, channelName, scannedDM);
                    }
                    else
                    {
                        // no channel name: fall back to the '_' data model
                        scannedDM = dataModelLocation.appendPart("_");
                    }
                }
                // The model is parsed only when the resolved path is an existing file. Otherwise
                // an error is logged and the result is still built, with a null model.
                if (fs.exists(scannedDM) && !fs.getMetaData(scannedDM).isDir()) 
                {
                    dm = new DataModel();
                    dm.fromXMLString(IOUtils.stringify(fs.readFile(scannedDM)));
                }
                else
                {
                    if (log.isEnabled(Level.ERROR))
                    {
                        log.error("No data model was found scanning " + scannedDM);
                    }
                }
            }
            else
            {
            	channelName = extractChannelName(name);
            }

            // For the "." entry this is the data folder itself; for a directory entry it is that
            // subfolder.
            Path dataPath = dataLocation.concat(new Path(name));
            FileLocInfo fli = new FileLocInfo(dataPath);

            if (log.isEnabled(Level.DEBUG)) log.debug("DirectorShellBase.scanOutput: parserName=" + parserName);
            // For a cached entry the records come from resultsChannel, renamed to the channel and
            // given the loaded model. The stored output is replaced by one empty part-r-0 file.
            if ("cached".equals(parserName))
            {
                // replace the cached output with an empty part file; the records come from the
                // results channel
                fs.delete(dataPath);
                fs.createFile(new ByteArrayInputStream(new byte[0]), dataPath.appendPart("part-r-0"), true);
                res.add(new DirectorRecordsResult(augmentChannel(resultsChannel, dm, channelName), scannedDM, dataPath));
                continue;
            }
            else if (parserName != null && !parserName.isEmpty())
            { // get the parser for deciding whether it's a
                               // format or records
                Properties parserProps = new Properties();
                Parser p = null;
            	// Exceptions from createParser are not rethrown and leave p null, which is then
            	// reported by the warning below.
            	try {
            		p = ServiceRegistrar.get()
                    		.getService(IODataService.class)
                    		.createParser(parserName);
            	} catch (Exception e) {
            		
            	}

                // The parser's name and class go under the parser key of the read properties, so
                // readers know how to decode the files.
                if (p != null)
                {
                    parserProps.put("name", p.getName());
                    parserProps.put("class", p.getClass()
                            .getName());
                    fli.getReadProps()
                            .put("parser", parserProps);
                }
                else if (log.isEnabled(Level.WARN))
                {
                    log.warn("Unable to find parser class for extension " + parserName);
                }
                // The same decompressor is attached to every records result, because it was chosen
                // once from the data folder's name.
                if (compressor != null)
                {
                    Properties compressorProps = new Properties();
                    compressorProps.put("class", compressor.getName());
                    fli.getReadProps()
                            .put("decompressor", compressorProps);
                }
                if (log.isEnabled(Level.DEBUG))
                {
                    log.debug("Build records result of: [" + dataPath.asString() + "," + scannedDM + "]");
                }
                // Entries whose parser name ends up null or empty produce no result at all.
                res.add(new DirectorRecordsResult(fli, scannedDM, channelName, parserName));
            }
        }
        
        // Shared containers written during the run sit under the execution's full temp location,
        // in separate M and R output folders.
        Path executionIdPath =  OrchestratorUtils.makeFullTempLocation(setting.getExecutionInfo().getContextPath(), executionId);
        Path sharedMContainersPath = executionIdPath.appendPart("sharedContainers")
        		.appendPart("containersMOut");
        if (fs.exists(sharedMContainersPath)) {
        	if (log.isEnabled(Level.DEBUG)) {
        		log.debug("We have temporary output containers in : "+sharedMContainersPath);
        	}
        	res.add(new SharedDirectorContainerResult(user, setting.getLocale(), sharedMContainersPath));
        }
        
        Path sharedRContainersPath = executionIdPath.appendPart("sharedContainers")
        		.appendPart("containersROut");
        if (fs.exists(sharedRContainersPath)) {
        	if (log.isEnabled(Level.DEBUG)) {
        		log.debug("We have temporary output containers in : "+sharedRContainersPath);
        	}
        	res.add(new SharedDirectorContainerResult(user, setting.getLocale(), sharedRContainersPath));
        }
        // A declared output container is reported only if it exists and is a folder or a non-empty
        // file.
        Collection<ContainerData> outContainers = setting.getExecution().getOutputContainers();
        if (outContainers != null) {
        	for (ContainerData outContainer: outContainers) {
        		Path containerPath = outContainer.locationAsPath();
        		if (fs.exists(containerPath) &&
        			(fs.getMetaData(containerPath).isDir()
        			|| fs.getMetaData(containerPath).getSize() != 0)) {
        			        				
        	        if (log.isEnabled(Level.DEBUG)) {
        	        	log.debug("We have an output container : "+containerPath);
        	        }
        	        
        			res.add((new DirectorContainerResult(user, setting.getLocale(), containerPath)));
        		}
        	}
        }
        return res;
    }

    /**
     * Adds one property per input container, keyed inCont<key>@<componentId>@<containerName>. A
     * component without an id uses its position among all codes, counting non-components too, so a
     * third code with no id maps to 2.
     */
    protected void decorateConfigWithInputContainers(final Iterable<Code> codes, final JobProperties jobProps, final String key)
    {
        int id = 0;
        Set<String> containersEmittedByComponents = new HashSet<>();
        for (Code code : codes)
        {
            if (code != null && code instanceof ComponentCode)
            {
                ComponentCode componentCode = (ComponentCode)code;
                String idForMapping = componentCode.getComponent()
                        .getId() == null ? ("" + id) : componentCode.getComponent()
                                .getId();
                // Inputs already emitted as outputs by an earlier component are skipped. Order
                // matters: an input listed before the component that produces it is still written.
                for (ContainerData container : componentCode.getInputContainers())
                {
                    // dont add components emitted by components in the end of processing map it
                    // will start no input
                    if (!containersEmittedByComponents.contains(container.locationAsString()))
                    { // TODO do we want to expand absolute path for containers.
                      // I guess they all will be absolute except for those which are passed from
                      // parent execution as input
                        jobProps.put("inCont" + key + "@" + idForMapping + "@" + container.getName(),
                                container.locationAsString());
                    }
                }
                for (ContainerData container : componentCode.getOutputContainers())
                {
                    containersEmittedByComponents.add(container.locationAsString());
                }

            }
            id++;
        }
    }

    /**
     * Adds properties for the stream's application input containers, keyed with prefix
     * idPrefix+id. For example, key X, prefix p_, id n1 and container c give inContX@p_n1@c.
     */
    protected void decorateConfigWithStreamInputContainers(final ExecutionStream stream, final JobProperties jobProps,
            final String key, final String idPrefix)
    {
        if (stream != null)
        {
            IdMapping<ContainerChannel> inputContainers = stream.getApplicationInputContainers();
            if (inputContainers != null)
            {
                for (final String id : inputContainers.getIdsSet())
                {
                    ContainerChannel cc = inputContainers.getItem(id);
                    ContainerIterator cIt = cc.getContainerIterator();
                    // Counts every container of the channel, including unknown ones, so copied
                    // file names stay unique per position.
                    int count = 0;
                    while (cIt.hasNext())
                    {
                        ReadableContainer cont = cIt.next();
                        if (cont instanceof ContainerLocality)
                        {

                            ContainerLocality cid = (ContainerLocality)cont;
                            Path path = new Path(cid.getLocation());

                            // The path is the original when it already exists in the target file
                            // system, otherwise a copy named <id>-<count>.con.
                            Path newPath = copyFromLocal(id + "-" + count + ".con", path);
                            final ContainerData cd = new ContainerData(new FileLocInfo(newPath), cid.getName(), false);

                            String k = "inCont" + key + "@" + idPrefix + id + "@" + cd.getName();
                            jobProps.put(k, cd.locationAsString());
                        }
                        else if ("sharedContainer".equals(cont.getName()))
                        {
                        	// A shared container is passed by its storePath metadata attribute,
                        	// under the inSharedCont prefix and the fixed name sharedContainers.
                        	String storePath = cont.getMetaData().getAttribute("storePath"); 
                        	ContainerData cd = new ContainerData(new FileLocInfo(new Path(storePath)), "sharedContainers", false);
                            String k = "inSharedCont" + key + "@" + idPrefix + id + "@" + cd.getName();
                            jobProps.put(k, cd.locationAsString());
                        }
                        else if (log.isEnabled(Level.ERROR))
                        {
                            log.error("Unknown input container : " + cont);
                        }
                        count++;
                    }
                }
            }
        }
    }
    
    /**
     * Writes each application input data item as files under sharedDataPath. The folder URI goes
     * in one property and the written ids in another, as idPrefix+id&channel joined by '|'. For
     * example, prefix p with ids a and b and channels x and y gives pa&x|pb&y.
     */
    protected JobProperties serializeStreamSharedDatas(final ExecutionStream stream, final JobProperties jobProps,
            final String shareDataPathPropName, final String shareDataIdListPropName,
            final Path sharedDataPath, final String idPrefix)
    {
        if (stream != null)
        {
            IdMapping<TraversableBuilder<RecordChannel>> sharedDatas = stream.getApplicationInputData();
            if (sharedDatas != null)
            {
                fs.createFolder(sharedDataPath, true);
                jobProps.put(shareDataPathPropName, sharedDataPath.asUri());
                StringBuilder sbIdList = new StringBuilder();
                boolean isFirst = true;
                for (String id : sharedDatas.getIdsSet())
                {
                    final TraversableBuilder<RecordChannel> recordChannelsBuilder = sharedDatas.getItem(id);
                    // Only the first channel of each id is written; an id with no channel is left
                    // out of the list and writes nothing.
                    Traversable<RecordChannel> recordChannels = recordChannelsBuilder.build();
                    if (recordChannels.hasNext())
                    {
                        final RecordChannel recordChannel = recordChannels.next();
                        if (isFirst)
                        {
                            isFirst = false;
                        }
                        else
                        {
                            sbIdList.append('|');
                        }
                        sbIdList.append(idPrefix)
                                .append(id)
                                .append('&')
                                .append(recordChannel.getName());

                        ExecutionStream writingStream = getWritingStream(recordChannel, jobProps, id, sharedDataPath,
                                idPrefix);
                        // Copies the writing stream but maps the channel under the data id as
                        // application input, replacing the start-node mapping set by
                        // getWritingStream.
                        StreamExecutor executor = StreamExecutor.newExecutor(new ExecutionStream(writingStream)
                        {
                            {
                                applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>()
                                {
                                    {
                                        mapId(id, AFUtils.toTraversableBuilder(recordChannel));
                                    }
                                };
                            }
                        }, new ExecutionContext() {
                            // The context passes the user's file system through its properties,
                            // returns paths unchanged and reuses the shell's seed.
                            protected ContextProperties props = new ContextProperties();
                            {
                                props.put(FileSystemProvider.class.getName(), fs);
                            }

                            @Override
                            public ContextProperties getProperties()
                            {
                                return props;
                            }

                            @Override
                            public String getExecutionId()
                            {
                                return executionId;
                            }

                            @Override
                            public String resolvePath(String path)
                            {
                                return path;
                            }

							@Override
							public int getContextSeed() {
								return DirectorShellBase.this.setting.getContextSeed();
							}
                        }, setting.getAFExecutionConfig());
                        executor.executeAndTerminate();
                    }
                }
                // The id list property is set even when empty, as long as the stream had input
                // data.
                jobProps.put(shareDataIdListPropName, sbIdList.toString());
            }
        }
        return jobProps;
    }

    /**
     * Builds the stream that writes one channel under sharedDataPath. The output.formatter.stream
     * job property, if present, supplies the stream as XML; otherwise a single datawrite component
     * writes to the application output.
     */
    private ExecutionStream getWritingStream(final RecordChannel channel, final JobProperties jobProperties, final String nodeid, final Path sharedDataPath,
            final String idPrefix)
    {
        final String channelName = channel.getName();
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("Channel name " + channelName);
        }

        // scan for default stream
        // writer props
        ExecutionStream stream;
        String afStream = jobProperties.get("output.formatter.stream");
        stream = new ExecutionStream();
        // TODO find the
        // extensions dynamically
        final ReadWriteInjector.ReadWriteBuilder rwbuilder = ServiceRegistrar.get().getService(ReadWriteInjector.class).getBuilder();
        // The writer class depends only on whether the injector's mime type is the Hadoop sequence
        // file type.
        final String writerClass = rwbuilder.getMimeType().equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType())
                ? "com.qualara.ae.seqwriter.SeqWriter" : "com.qualara.ae.asbfwriter.AsbfWriter";
        if (afStream == null)
        {
            stream = new ExecutionStream(
                    new Components(new StreamComponent[] { new StreamComponent() {
                        {
                            id = nodeid;
                            componentId = "datawrite";
                            moduleId = "datawrite";
                            parameters = OrchestratorUtils.buildDefaultWriterParameters(writerClass,
                                    Parameter.makeStringParam("dataDestination", sharedDataPath.asUri()),
                                    null);
                        }
                    } }),
                    new DataConnections().connect(nodeid, "application"), null);
        }
        else
        {
            stream.fromXMLString(afStream);
        }

        // Destinations get per-node, per-channel names. A dataDestination D becomes
        // D/<idPrefix+nodeid>/<channel>.<extension>, and a dataModelDestination M becomes
        // M/<idPrefix+nodeid>/<channel>.xml. The context.path job property must hold a String.
        stream = processOutputPaths(stream, new Path((String)jobProperties.get("context.path")), channelName, new Function1<Tuple2<StreamComponent, Parameter>, Parameter>() {
                    @Override
                    public Parameter apply(final Tuple2<StreamComponent, Parameter> p)
                    {
                        Parameter param = p._2();
                        String name = param.getName();
                        Path v;
                        if (name.equals("dataDestination"))
                        {
                            // Structured destinations cannot be extended as a path, so they pass
                            // through unchanged.
                            if (param.getValue() instanceof StructParamValue)
                            {
                                return param;
                            }
                            v = new Path((String)((StringParamValue)param.getValue()).getValue());
                            String nameByChannel = channelName + "." + rwbuilder.getExtension();
                            String dest = v.appendPart(idPrefix+nodeid)
                                    .appendPart(nameByChannel)
                                    .asUri();
                            if (log.isEnabled(Level.DEBUG))
                            {
                                log.debug("Data Destination: " + dest);
                            }
                            return Parameter.makeStringParam(name, dest);
                        }
                        else if (name.equals("dataModelDestination"))
                        {
                            v = new Path((String)((StringParamValue)param.getValue()).getValue());
                            String nameByChannel = channelName + ".xml";
                            String dest = v.appendPart(idPrefix+nodeid)
                                    .appendPart(nameByChannel)
                                    .asUri();
                            if (log.isEnabled(Level.DEBUG))
                            {
                                log.debug("dataModelDestination: " + dest);
                            }
                            return Parameter.makeStringParam(name, dest);
                        }
                        return param;
                    }
                });
        return new ExecutionStream(stream) {
            {
                // Requires at least one start node; an empty set makes next() throw
                // NoSuchElementException. The channel feeds the first start node.
                String startId = dataConnections.getStartNodes()
                        .iterator()
                        .next();

                applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                    {
                        mapId(startId, AFUtils.toTraversableBuilder(channel));
                    }
                };
            }
        };

    }

    /**
     * Rewrites the parameters of every component through transform. Before that, each
     * dataModelDestination whose model already exists for the channel is removed, so it is neither
     * rewritten nor written again. It uses the registry's file system, not a per-user one.
     */
    public static ExecutionStream processOutputPaths(final ExecutionStream stream, final Path projectPath,  final String channelName,
            final Function1<Tuple2<StreamComponent, Parameter>, Parameter> transform)
    {
        final FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        return new ExecutionStream(stream) {
            {
                components = new Components(new MonadicIterable<>(getComponents())
                        .map(new Function1<StreamComponent, StreamComponent>()
                        {
                            @Override
                            public StreamComponent apply(final StreamComponent comp)
                            {
                                return new StreamComponent(comp)
                                {
                                    {
                                        // drop data model destinations that already exist for the channel
                                        Iterable<Parameter> filter = new MonadicIterable<>(parameters)
                                                .filter( new Function1<Parameter, Boolean>() {
                                                    
                                                    @Override
                                                    public Boolean apply(final Parameter p)
                                                    {
                                                        if (p.getName().equals("dataModelDestination")) {
                                                            // Example: project path /proj, value dm and channel
                                                            // ch check /proj/dm/ch.
                                                            Path value = (Path) projectPath.concat(new Path((String)((StringParamValue)p.getValue()).getValue()))
                                                                .appendPart(channelName);
                                                            return !fs.exists(value); 
                                                        }
                                                        return true;
                                                    }
                                                });
                                        parameters = new Parameters(new MonadicIterable<>(filter)
                                                .map(new Function1<Parameter, Parameter>()
                                                {
                                                    @Override
                                                    public Parameter apply(final Parameter p)
                                                    {
                                                        return transform.apply(new Tuple2<>(comp, p));
                                                    }
                                                }));
                                    }
                                };
                            }
                        }));
            }
        };
    }

    /**
     * Stick a copy of an object in file system, from local file system
     * @param name file name of the copy in the temporary containers folder
     * @param path path in local file system from which we need to copy
     * @return path in file system
     */
    private Path copyFromLocal(String name, Path path) {
    	// Copies only when the path is missing from the file system, reading it from the local
    	// disk. The copy goes under contextPath/executionId/<temp location name>/.containers; a
    	// read or write failure logs a warning and returns null.
    	if(!fs.exists(path)){
	    	Path executionIdPath = setting.getExecutionInfo().getContextPath().appendPart(executionId);
	    	Path executionTmpPath = executionIdPath.appendPart(execution.getTempLocationName()).appendPart(".containers");
	    	executionTmpPath = executionTmpPath.appendPart(name);
	    	
	    	InputStream in = null;
			try {
				in = new BufferedInputStream(new FileInputStream(path.asString()));
		    	fs.createFile(in, executionTmpPath,  true);
		    	return executionTmpPath;
			} catch (Exception e) {
				if(log.isEnabled(Level.WARN)) {
					log.warn("Cannot read container from "+path, e);
				}
				return null;
			}finally{
				// Closes the local stream on both the success and the failure path.
				IOUtils.close(in);	
			}
    	}
    	else{//No copy, Path exists in File System
    		return path;
    	}
    }

    /**
     * Carries the result of computeOutput. read and write handle only the two destinations, in the
     * same order, so forkId and the augmented stream keep their prior values after read.
     */
    public static class OutMeta implements FormatWriter<DataOutput>, FormatReader<DataInput>
    {
        String         forkId;
        Path          dataDestination;
        Path          dataModelDestination;
        LocalExecution augmentedStream;

        /**
         * Empty instance to be filled by read.
         */
        public OutMeta()
        {

        }

        public OutMeta(final String forkId, final LocalExecution augmentedStream, final Path dataDestination, final Path dataModelDestination)
        {
            this.forkId = forkId;
            this.augmentedStream = augmentedStream;
            this.dataDestination = dataDestination;
            this.dataModelDestination = dataModelDestination;
        }

        public LocalExecution getAugmentedStream()
        {
            return augmentedStream;
        }

        public String getForkId()
        {
            return forkId;
        }

        public Path getDataDestination()
        {
            return dataDestination;
        }

        public Path getDataModelDestination()
        {
            return dataModelDestination;
        }

        @Override
        public void read(final DataInput format)
        {
            try
            {
                dataDestination = new Path(format.readUTF());
                dataModelDestination = new Path(format.readUTF());
            }
            catch (IOException e)
            {
                throw new RuntimeIOException(e);
            }
        }

        @Override
        public void write(final DataOutput format)
        {
            try
            {
                format.writeUTF(dataDestination.asString());
                format.writeUTF(dataModelDestination.asString());
            }
            catch (IOException e)
            {
                throw new RuntimeIOException(e);
            }
        }
    }

    /**
     * encapsulates the execution results of the tool.
     */
    public static class DirectorOutput
    {
        /**
         * Results handed to the tracker in execute; the no-argument constructor gives an empty
         * list.
         */
        private Collection<Result> results;
        /**
         * Set only by the three-argument constructor and passed to ExecutionResults as its cache
         * environment name.
         */
        private String cacheEnvName;
        private Function1Unit<Collection<? extends LocInfo>> callback; // callback passed on to the execution results

        public DirectorOutput()
        {
            results = new ArrayList<Result>(0);
        }

        public DirectorOutput(final Collection<Result> results, final Function1Unit<Collection<? extends LocInfo>> callback)
        {
            this.results = results;
            this.callback = callback;
        }

        public DirectorOutput(final String cacheEnvName, final Collection<Result> results, final Function1Unit<Collection<? extends LocInfo>> callback)
        {
            this.cacheEnvName = cacheEnvName;
            this.results = results;
            this.callback = callback;
        }

        public Collection<Result> getResults()
        {
            return results;
        }

        public Function1Unit<Collection<? extends LocInfo>> getCallback()
        {
            return callback;
        }

        public String getCacheEnvName()
        {
            return cacheEnvName;
        }

        @Override
        public String toString()
        {
            return "DirectorOutput [results=" + results + ", cacheEnvName=" + cacheEnvName + ", callback=" + callback + "]";
        }
    }

}
