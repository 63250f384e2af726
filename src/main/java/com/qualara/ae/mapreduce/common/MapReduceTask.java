/*
 * Runs an analytic execution stream inside a map or reduce task and sends each of its output
 * channels either to a writer or to the task emitter. init must run first: it sets the fields that
 * later calls read, including job properties, project path, ids, locale, writer class, file
 * extension, a per-task seed and the file system. The task's input tuples become a record channel
 * that is bound to the stream's first start node, and the stream runs through an executor whose
 * context holds the task's job properties. drain then walks the executor output channel by
 * channel, builds a writing stream for each with per-channel, per-task destinations, and either
 * runs it or emits the records. Input and shared containers are built from "inCont" and
 * "inSharedCont" job property keys, and the sharedContainers object store is shared by container
 * reading, container serialization and the listener that closes it.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreException;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.objectstore.impl.StoreItemImpl;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.CompletionListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.CacheableRecordChannelWrapper;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.commons.TraversableOperations;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Common class for Map-Reduce task (MapTask and ReduceTask)
 */
public abstract class MapReduceTask<KIN, VIN extends Record>{

    /**
     * init picks this writer unless the read/write injector mimetype is the sequence-file one, so
     * a missing mimetype also selects it.
     */
    private static final String ASBF_WRITER_CLASS = "com.qualara.ae.asbfwriter.AsbfWriter";
    private static final String SEQ_WRITER_CLASS = "com.qualara.ae.seqwriter.SeqWriter";
    /**
     * Id of the single default writer component that getWritingStream builds when no formatter
     * stream is configured.
     */
    private static final String WRITE_ID = "@write";

	private static final Logger log = LogManager.getLogger(MapReduceTask.class);	
	/**
	 * Nothing in this class assigns it. emitRecordChannel calls emit on it without a null check,
	 * so it must be set before records are emitted; the listener checks it for null.
	 */
	protected Emitter<Binary, Binary> outputEmitter;
	/**
	 * Base execution id from the job; getAFExecutor appends a GUID to it for each executor.
	 */
	protected String executionId;	
	protected Path projectPath;		
	protected JobProperties jobProperties;
	/**
	 * Derived in init from random.seed and taskId and passed to every execution context this task
	 * creates.
	 */
	protected int contextSeed;	
	/**
	 * Task id from the TaskContext; it selects this task's seed, names output parts such as
	 * "part-m-3", and decides the dbwriter overwrite rule.
	 */
	protected int taskId;	
	protected TaskContext jobContext;
	protected StreamExecutor executor;
	protected FileSystemProvider fs;	
	protected Locale locale;
	/**
	 * Component id that drain uses to split custom channels from data channels; null means no
	 * split.
	 */
	protected String forkId;
	/**
	 * Object store for shared containers, created lazily in makeApplicationInputContainers or
	 * serializeSharedPackedMRContainer and closed by AFTaskListener.onComplete.
	 */
	protected ObjectStore sharedContainers;		
	/**
	 * True for a map task; it picks the "part-m-" or "part-r-" output file prefix.
	 */
	private boolean mapper;
	private String writerClassName;
    /**
     * ".seq" or ".asbf", set in init; it is appended to shared-data file names and to the channel
     * directory of custom-channel outputs.
     */
    private String channelFileExt;
	
	protected MapReduceTask(boolean mapper){
		this.mapper = mapper;
	}
	
	/**
	 * drain calls this for every channel it keeps. It is protected so subclasses can change what
	 * happens per channel; by default it writes the channel or emits it.
	 */
	protected void drainChannel(RecordChannel rch) {
		
		emitOrWrite(rch);
	}
	
	protected boolean isMapper() {
		return mapper;
	}
	
	/**
	 * Initialize the task from the job context
	 * 
	 * @param context
	 */
	public void init(TaskContext context) {	
		
		// Store the context first, because later helpers such as makeRecordIterator counters and
		// getAFExecutor read jobContext.
		jobContext = context;
		jobProperties = context.getJobProperties();
		if (log.isEnabled(Level.DEBUG)){
			log.debug("Job properties: " + jobProperties);
		}		
		// context.path is the execution context path and the base of any relative output paths.
		projectPath = new Path(jobProperties.get("context.path"));				
		executionId = jobProperties.get("execution.id");		
		taskId = context.getTaskId();
		
		// This fork component id lets drain take custom channels only from that component and data
		// channels only from the others.
		forkId = jobProperties.get("fork.component.id");
		String loc = jobProperties.get("ae.locale");
		// Missing ae.locale falls back to "en"; makeApplicationInputContainers sets the locale
		// again the same way.
		this.locale = new Locale(loc != null ? loc : "en");		
		String wrInjectorMimetype = jobProperties.get("read.write.injector.mimetype");
		if (log.isEnabled(Level.DEBUG)){
		    log.debug("WriteRead injector mimetype: " + wrInjectorMimetype);
		}
		// Both fields depend on the same test. The sequence-file mimetype gives SeqWriter and
		// ".seq"; any other value gives AsbfWriter and ".asbf". withExtendedSharedData picks the
		// matching parser the same way.
		this.writerClassName = MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType().equals(wrInjectorMimetype) ? SEQ_WRITER_CLASS : ASBF_WRITER_CLASS;
		this.channelFileExt = MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType().equals(wrInjectorMimetype) ? ".seq" : ".asbf";

		// read.buffer.size is copied into the global Config, where the container copy methods read
		// it with a default of 32768 bytes. Properties.setProperty throws NullPointerException if
		// the value is null.
		Properties props = new Properties();			
		props.setProperty("read.buffer.size", jobProperties.get("read.buffer.size"));		
		Config.load(props);
					
		// random.seed defaults to 0; the first value drawn from it is the task seed that the
		// second seeder starts from.
		RandomSeeder r =  new RandomSeeder(jobProperties.getInt("random.seed", 0));	
		
		int taskSeed = r.nextIntSeed();
		// generate context seeds
		
		r = new RandomSeeder(taskSeed);
		// The loop runs taskId + 1 times and keeps the last value, so each task takes the value at
		// its own position in the sequence. Task 0 draws once and task 2 draws three times.
		for (int i = 0; i <= taskId; i++){
			contextSeed = r.nextIntSeed();
		}
		
		// A failed engine init is logged and reported through notifyMessage but is not rethrown,
		// so init still goes on to fetch the file system.
		try {
			MapReduceHelpers.initEngine(context);
		} catch (Exception ex){
			
			if (log.isEnabled(Level.ERROR)){
				log.error("Engine initialization failed", ex);				
			}
			if (context != null){
				context.notifyMessage("", ex);				
			}
		}				
		// The file system is looked up for the current user scope and used for every file the task
		// creates.
		fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(UserScope.get().getValue());
	}
	
    /**
     * Returns a copy of the stream whose input-data mapping is a new, empty mapping. That mapping
     * gets one entry, the shared channel under the resolved component id, only when the channel is
     * non-null and getSharedData finds the component.
     */
    protected ExecutionStream augmentStreamWithSharedData(ExecutionStream stream, 
            final RecordChannel sharedChannel, final String sharedComponent) {

        return new ExecutionStream(stream) {
            {
                // Keeps a reference to the stream copy, because inside the anonymous IdMapping
                // "this" means the mapping.
                final ExecutionStream self = this;
                applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                    {
                        if (sharedChannel != null) {
                            Tuple2<String, TraversableBuilder<RecordChannel>> sd = getSharedData(self, sharedComponent, sharedChannel);
                            if (sd != null) {
                                String sharedId = sd._1();
                                mapId(sharedId, sd._2());
                            }
                        }
                    }
                };
            }
        };
    }    
    
    /**
     * sharedDataComponent must have the form "module:component"; for example "mod:comp" is looked
     * up as module "mod" and component "comp", and any further colon-separated parts are ignored.
     */
    protected Tuple2<String, TraversableBuilder<RecordChannel>> getSharedData(ExecutionStream stream, String sharedDataComponent,
            RecordChannel sharedChannel) {

        if (sharedDataComponent != null) {
            final String[] split = sharedDataComponent.split(":");
            String sharedId = stream.getComponents().getIdOf(new ComponentId() {

                public String getModuleId() {
                    return split[0];
                }

                public String getComponentId() {
                    return split[1];
                }
            });
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("setting shared data for component id: " + sharedId);
            }

            // A component that cannot be resolved gives null, the same as a null
            // sharedDataComponent, and callers then add no mapping.
            if (sharedId != null) {
                List<RecordChannel> shared = new ArrayList<RecordChannel>();
                shared.add(sharedChannel);
                // The shared channel is wrapped as a one-element traversable builder keyed by the
                // component's stream id.
                return new Tuple2<String, TraversableBuilder<RecordChannel>>(sharedId, AFUtils.toTraversableBuilder(shared));
            }
        }
        return null;        
    }
    
    protected ExecutionStream withExtendedSharedData(ExecutionStream exec, String pathPropName, String idPropName) {

        String sharedData = jobProperties.get(pathPropName);
        String wrInjectorMinetype = jobProperties.get("read.write.injector.mimetype");
        // The parser matches the writer chosen in init, so shared data is read back in the format
        // it was written in.
        String parserClass = MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType().equals(wrInjectorMinetype) ? "com.qualara.ae.seqparser.SeqParser" : "com.qualara.ae.asbfparser.AsbfParser";
        Path sharedDataPath = new Path(sharedData);
        List<Tuple2<String, String>> sharedDataIdChannelList = getComponentIdChannelList(jobProperties.get(idPropName));
        List<StreamComponent> newComponentsList = new ArrayList<StreamComponent>();
        // With no pairs configured, the stream is returned unchanged.
        if (sharedDataIdChannelList.size() > 0) {
            int i = 0;
            // The connections start as a copy of the stream's own and are reassigned after each
            // connect call.
            DataConnections newDataConnection = new DataConnections(exec.getDataConnections());
            for (Tuple2<String, String> idChannel : sharedDataIdChannelList) {
                Path filePath = sharedDataPath.appendPart(idChannel._1()).appendPart(idChannel._2() + channelFileExt);
                Tuple2<StreamComponent, String> componentIdTuple = buildReadComponent(filePath, idChannel._2(), i, parserClass);
                newComponentsList.add(componentIdTuple._1());
                // Each read component's id is connected with its target component id, and i keeps
                // the read ids unique.
                newDataConnection = newDataConnection.connect(componentIdTuple._2(), idChannel._1());
                i++;
            }
            // The stream's own components come after the new read components.
            for (StreamComponent sc : exec.getComponents()) {
                newComponentsList.add(sc);
            }
            // The rebuilt stream keeps the original name, container connections, input containers
            // and input-data mapping, and only its components and data connections change.
            return new ExecutionStream(exec.getName(), new Components(newComponentsList), newDataConnection, exec.getContainerConnections()) {
                {
                    applicationInputContainers = exec.getApplicationInputContainers();
                    applicationInputData = exec.getApplicationInputData();
                }
            };
        }
        return exec;
    }
    
    /**
     * Parses "id&channel|id&channel" into pairs; for example "a&x|b&y" gives (a,x),(b,y). A null
     * or empty property gives an empty list. Each tuple needs an "&", because tupleSplit[1] is
     * read, and text after a second "&" is dropped.
     */
    protected static List<Tuple2<String, String>> getComponentIdChannelList(String iDChannelProp) {

        List<Tuple2<String, String>> retVal = new ArrayList<Tuple2<String, String>>();
        if ((iDChannelProp != null) && !iDChannelProp.isEmpty()) {
            String[] tuples = iDChannelProp.split("\\|");
            for (String tuple : tuples) {
                String[] tupleSplit = tuple.split("&");
                retVal.add(new Tuple2<String, String>(tupleSplit[0], tupleSplit[1]));
            }
        }
        return retVal;
    }
    
    protected static Tuple2<StreamComponent, String> buildReadComponent(
            final Path sharedDataPath,
            final String channelName,
            final int readIndex,
            final String parserClass
            ) {

        final String componentIdValue = "@shareDataRead_" + readIndex;
        return new Tuple2<StreamComponent, String>(new StreamComponent() {
            {
                id = componentIdValue;
                componentId = "dataread";
                moduleId = "dataread";
                Parameter parser = new Parameter("parser", new StructParamValue(new Parameter[]{
                    new Parameter("class", new StringParamValue(parserClass)),
                    new Parameter("config", new StructParamValue(new Parameter[0]))
                }));
                Parameter[] inputFiles = new Parameter[]{
                    new Parameter("location", new StringParamValue(sharedDataPath.asUri())),
                    new Parameter("isAbsolute", new BoolParamValue(true)),
                    parser
                };
                parameters = new Parameters(
                        new Parameter[]{
                            new Parameter(
                            "inputData",
                            new ListParamValue(
                            new ParamValue[]{new StructParamValue(inputFiles)})),
                            new Parameter("channelName", new StringParamValue(channelName))
                        });
            }
        }, componentIdValue);
    }    
    
	/**
	 * Multi pass if any of components supports multi pass 
	 * @param stream nullable ! 
	 */
	protected boolean isMultiPass(ExecutionStream stream) {
		
		// A null stream counts as single pass, so no channel is cached.
		if (stream == null){
			return false;
		}
		// A new local config supplies the component provider used to ask which components need
		// more than one data pass.
		LocalExecutionConfig afConfig = new LocalExecutionConfig();		
		Set<String>  multiPass = stream.getMultiDataPassIds(afConfig.getComponentProvider());
		return !multiPass.isEmpty();
	}
	
    /**
     * Binds the task input into the stream and wraps the result in an executor set up with this
     * task's context.
     */
    protected StreamExecutor getOutput(ExecutionStream stream, Iterator<Tuple2<KIN, VIN>> input, DataModel inputDataModel, String channelName) {
        return getAFExecutor(getInitExecutionStream(stream, input, inputDataModel, channelName));
    }
    
	/**
	 * Maps the task's input channel to the stream's first start node. If that node already has
	 * input data, the new channel is composed in front of it; otherwise it becomes the node's only
	 * input.
	 */
	protected ExecutionStream getInitExecutionStream(ExecutionStream stream, Iterator<Tuple2<KIN, VIN>> input, DataModel inputDataModel, String channelName){
		// Built before the anonymous subclass so the initializer can capture it. It is cached when
		// any component needs several passes.
		RecordChannel dataChannel = makeDataChannel(input, inputDataModel, channelName, isMultiPass(stream));		
		ExecutionStream s = new ExecutionStream(stream) {	
			{
				final String dataId = getDataConnections().getStartNodes().iterator().next();
				// The new mapping starts from the existing entries and then replaces only the
				// dataId entry.
				applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>(applicationInputData) {
					{						
						TraversableBuilder<RecordChannel> item = getItem(dataId);						
						if (item != null){
							List<TraversableBuilder<RecordChannel>> l = new ArrayList<TraversableBuilder<RecordChannel>>();
							l.add(AFUtils.toTraversableBuilder(dataChannel));
							// The order matters: the task input comes first and the existing input
							// follows.
							l.add(item);
							mapId(dataId, TraversableOperations.composeTraversableBuilders(l));
						} else {	
							mapId(dataId, AFUtils.toTraversableBuilder(dataChannel));
						}
					}
				};			
			}
		};
		return s;
	}

	/**
	 * Creates an executor for the stream with a new context. The context holds the project path,
	 * seed, a unique execution id, the listener and a props map copied from selected job
	 * properties.
	 */
	protected StreamExecutor getAFExecutor(ExecutionStream s){		
		
		// Read outside the anonymous context so the initializer can capture it.
		final Collection<String> localCacheFiles = jobContext.getLocalCacheFiles();		
		return StreamExecutor.newExecutor(s, new CommonExecutionContext(){		
			{			
				contextPath = projectPath;				
				// The outer-class qualifier is needed because the context has fields with the same
				// names.
				contextSeed = MapReduceTask.this.contextSeed;								
				// A new GUID is added for each executor, so the main run and each writing stream
				// run get different execution ids.
				executionId =  MapReduceTask.this.executionId + ("_" + StringUtils.generateGUID());
				executionListener = getListener();	
				if (log.isEnabled(Level.DEBUG)){
					log.debug("Setting the taskId: " + taskId);
				}
				props.put("task.id",  "" + taskId);
				// Each optional job property is copied only when present, so missing keys never
				// appear in props with a null value.
				String tb = jobProperties.get("total.blocks");
				if (tb != null){
					props.put("total.blocks", tb);
				}					
				String tds = jobProperties.get("total.data.size");
				if (tds != null){
					props.put("total.data.size", tds);
				}					
				String  mpt = jobProperties.get("max.map.parallel.tasks");
				if (mpt != null){
					props.put("max.map.parallel.tasks", mpt);
				}
				String  mrt = jobProperties.get("max.reduce.parallel.tasks");
				if (mrt != null){
					props.put("max.reduce.parallel.tasks", mrt);					
				}
				String userName = jobProperties.get("ae.user.name");
				if (userName != null){
					props.put("ae.user.name", userName);					
				}	
				String consumerName = jobProperties.get("ae.consumer");
				if (consumerName != null){
					props.put("ae.consumer", consumerName);					
				}
				String filePath = jobProperties.get("mapper.input.split.file");
				if (filePath != null){
					props.put("mapper.input.split.file", filePath);					
				}	
				String offset = jobProperties.get("mapper.input.split.offset");
				if (offset != null){
					props.put("mapper.input.split.offset", offset);					
				}	
				
				// Subclass-supplied entries are added after the built-in ones.
				Map<String, Object> customContextInfo = getCustomContextInfo();
				if(customContextInfo != null){
					props.putAll(customContextInfo);
				}
				
				if (localCacheFiles != null){
					// Local cache file paths are joined with commas under shared.paths.
					props.put("shared.paths",  StringUtils.collectionToString(localCacheFiles, ","));
				}
			}
		}, new LocalExecutionConfig());
	}
	
	/**
	 * If there are any props that should also be included in the executor's ExecutionContext for this task
	 * for instance, task.id, then they should be returned here as a Map. Otherwise return null.
	 * @return a Map of custom props or null
	 */
	protected Map<String, Object> getCustomContextInfo() {
		// By default a task adds no extra context entries.
		return null;
	}
	
    /**
     * Every getRecordIterator call wraps the same input Iterator, so without the cache wrapper the
     * records can be read only once. useCache is set for multi-pass streams so that later passes
     * can read the records again.
     */
    protected RecordChannel makeDataChannel(final Iterator<Tuple2<KIN, VIN>> input, final DataModel inputDataModel,
            final String channelName, boolean useCache) {

        // The data model is logged only when it is non-null, so toXmlString is never called on
        // null.
        if ((inputDataModel != null) && log.isEnabled(Level.DEBUG)) {
            log.debug("Make RecordChannel " + channelName + " with DataModel: " + inputDataModel.toXmlString());
        }

        RecordChannel channel = new RecordChannel() {

            @Override
            public String getName() {
                return channelName;
            }

            @Override
            public RecordIterator getRecordIterator() {
                return makeRecordIterator(input);
            }

            @Override
            public DataModel getDataModel() {
                return inputDataModel;
            }
        };
        if (useCache) {
            return new CacheableRecordChannelWrapper(channel);
        } else {
            return channel;
        }
    }
    
	/**
	 * Builds a record channel over an Iterable under the fixed channel name "join", and wraps it
	 * in the cache wrapper when cached is true.
	 */
	protected RecordChannel toRecordChannel(boolean cached, final String name, final DataModel dm, Iterable<Record> it){
		
		RecordChannel channel = AFUtils.iterableToRecordChannel("join", dm, it);
		if (cached){
			return new CacheableRecordChannelWrapper(channel);
		} else {
			return channel;
		}
	}
	
	/**
	 * Each next consumes one input tuple and returns its value. A value that is null is returned
	 * as is and only logged at debug level.
	 */
	protected RecordIterator makeRecordIterator(final Iterator<Tuple2<KIN, VIN>> input) {	
		
		return new RecordIterator() {
			
			public boolean hasNext() {			
				
				return input.hasNext();				
			}	
			
			public Record next() {
				
				Tuple2<KIN, VIN> next = input.next();
				// For RecordKeyWritable keys, every meta counter is added to the "Meta Counters"
				// group before the value is returned; for example a key carrying {"rows": 3}
				// raises counter "rows" by 3.
				if (next._1() instanceof RecordKeyWritable){
					RecordKeyWritable recordkey = (RecordKeyWritable) next._1();
					Map<String, Integer> metaCounters = recordkey.getMetaCounters();
					for (Map.Entry<String, Integer> metaCounterInfo : metaCounters.entrySet()){
						Counter metaCounter = jobContext.getCounter("Meta Counters", metaCounterInfo.getKey());
						metaCounter.increment(metaCounterInfo.getValue());
					}
				}
				VIN r = next._2();
				if ((r == null) && log.isEnabled(Level.DEBUG)){
					log.debug("NULL ?");
				}
				return r;
			}

			// Progress is always reported as 0.
			public float getProgress() {
				return 0;
			}	
		};
	}
	
	/**
	 * Subclasses may return another listener; the default logs messages, reports errors and closes
	 * the shared store on completion.
	 */
	protected ExecutionListener getListener() {
		
		return new AFTaskListener();
	}
	
    /**
     * Builds the stream that writes one channel. The base is either a default single datawrite
     * component or the XML in output.formatter.stream. Custom channels force every component to be
     * a writer. Destinations are then rewritten per channel and task, and the channel is bound to
     * the first start node. The rewritten data and data-model paths are returned with the stream.
     */
    protected WritingStream getWritingStream(final boolean noCustomRecordChannel, RecordChannel channel) {

        DataModel dm = channel.getDataModel();
        if ((dm != null) && log.isEnabled(Level.DEBUG)) {
            log.debug("Writing data model " + dm.toXmlString());
        }
        final String channelName = channel.getName();
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Channel name " + channelName);
        }

        final String afStream = jobProperties.get("output.formatter.stream");
        final String compressorName = jobProperties.get("read.write.injector.compressor.name");
        // A compressor class is chosen only for the sequence-file writer: "cmx" gives
        // CmxCompressor and any other name gives GZipCompressor. For the ASBF writer it stays
        // null.
        String strTemp = null;
        if (SEQ_WRITER_CLASS.equals(writerClassName)) {
            strTemp = "cmx".equals(compressorName) ? "com.qualara.ae.datacompressor.codec.CmxCompressor" : "com.qualara.ae.datacompressor.codec.GZipCompressor";
        }
        final String compressorClassName = strTemp;
        // An array lets the anonymous function record the rewritten paths, since captured locals
        // must be effectively final. Index 0 holds the data path and index 1 the data-model path.
        final Path paths[] = new Path[2];
        ExecutionStream stream = new ExecutionStream();
        if (afStream == null) {
        	stream = new ExecutionStream(new Components(new StreamComponent[]{
                            new StreamComponent() {
                                {
                                    id = WRITE_ID;
                                    componentId = "datawrite";
                                    moduleId = "datawrite";
                                    parameters = new Parameters(parameters,
                                            new Parameter[]{OrchestratorUtils.buildWriterParameter(writerClassName, compressorName, compressorClassName)});
                                }
                            }
                        }),new DataConnections().connect(WRITE_ID, "application"),null);           
        } else {
        	// A configured formatter stream replaces the default writer completely.
        	stream.fromXMLString(afStream);
        }

        // noCustomRecordChannel is false only for custom channels. These always go to a datawrite
        // component with the writer parameter, whatever the formatter stream says.
        if (!noCustomRecordChannel) {
            stream = new ExecutionStream(stream) {
                {
                    components = new Components(new MonadicIterable<StreamComponent>(components).map(new Function1<StreamComponent, StreamComponent>() {
                        public StreamComponent apply(final StreamComponent c) {
                            return new StreamComponent(c) {
                                {
                                    componentId = "datawrite";
                                    moduleId = "datawrite";
                                    parameters = new Parameters(parameters, new Parameter[]{OrchestratorUtils.buildWriterParameter(writerClassName, compressorName, compressorClassName)});
                                }
                            };
                        }
                    }));
                }
            };
        }

        // The function receives a component and one of its parameters and returns the parameter to
        // use; only destinations and, for dbwriter streams, overwrite are changed.
        stream = ExecutionHelpers.processOutputPaths(stream, projectPath,
                channelName, jobProperties.getBoolean("datamodel.aware", false), new Function1<Tuple2<StreamComponent, Parameter>, Parameter>() {

                    public Parameter apply(final Tuple2<StreamComponent, Parameter> p) {

                        Parameter param = p._2();
                        String name = param.getName();
                        // The part prefix shows whether the file came from the map or the reduce
                        // side.
                        String prefix = isMapper() ? "part-m-" : "part-r-";
                        Path value;
                        if (name.equals("dataDestination")) {
                            // Struct-valued destinations are kept unchanged and paths[0] stays
                            // null, so emitOrWrite then creates no placeholder file.
                            if (param.getValue() instanceof StructParamValue) {
                                return param;
                            }
                            value = new Path((String) ((StringParamValue) param.getValue()).getValue());
                            // The destination gets the channel name plus extension and then prefix
                            // plus taskId as two path parts. For example "/out", channel "main",
                            // map task 3 gives "/out/main.asbf/part-m-3" for a custom channel and
                            // "/out/main/part-m-3" for a data channel.
                            String dest = makeOutputPath(channelName, prefix, value, !noCustomRecordChannel ? channelFileExt : "");
                            paths[0] = new Path(dest);
                            if (value.isAbsolute()) {
                                dest = "file://" + dest;
                            }
                            if (log.isEnabled(Level.DEBUG)) {
                                log.debug("Data Destination: " + dest);
                            }
                            return Parameter.makeStringParam(name, dest);
                        }
                        if (name.equals("dataModelDestination") && param.getValue() != null) {
                            value = new Path((String) ((StringParamValue) param.getValue()).getValue());
                            // Data-model destinations never get the extension, so they are named
                            // like data-channel outputs.
                            String dest = makeOutputPath(channelName, prefix, value, "");
                            paths[1] = new Path(dest);
                            if (value.isAbsolute()) {
                                dest = "file://" + dest;
                            }
                            if (log.isEnabled(Level.DEBUG)) {
                                log.debug("dataModelDestination: " + dest);
                            }
                            return Parameter.makeStringParam(name, dest);
                        }

                        // When the formatter stream mentions dbwriter, overwrite is forced to
                        // false for every task except task 0.
                        if (name.equals("overwrite") && (afStream != null) && afStream.contains("dbwriter") && (taskId != 0)) {
                            return Parameter.makeBoolParam(name, false);
                        }

                        return param;
                    }

                    private String makeOutputPath(String channelName, String prefix, Path value, String ext) {

                        String nameByChannel = channelName + ext;
                        String nameByTask = prefix + taskId;
                        String dest = value.appendPart(nameByChannel).appendPart(nameByTask).asString();
                        return dest;
                    }
                });

        // The final wrap replaces the input mapping with a single entry that binds this channel to
        // the first start node. The channel is cached when the finished stream is multi pass.
        stream = new ExecutionStream(stream) {
            {
                final String startId = dataConnections.getStartNodes().iterator().next();
                final boolean multiPass = isMultiPass(this);

                applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                    {
                        RecordChannel ch = multiPass ? new CacheableRecordChannelWrapper(channel) : channel;
                        mapId(startId, AFUtils.toTraversableBuilder(ch));
                    }
                };
            }
        };
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Mapper writing stream : " + stream.toXmlString());
        }
        // Either path is null when the stream had no matching destination parameter or the
        // destination was a struct.
        return new WritingStream(stream, paths[0], paths[1]);
    }	
	
    /**
     * For each output id, the channels are split in two. Custom channels are kept only from the
     * forkId component, and data channels only from every other component; with no forkId both
     * kinds are kept everywhere. For example, with forkId "f", output "f" drains its custom
     * channels and output "g" drains its data channels.
     */
    protected void drain(IdMapping<ComponentOutput> out) {

        for (String id : out.getIdsSet()) {
            List<RecordChannel> dataChannels = new ArrayList<RecordChannel>();
            List<CustomRecordChannel> customChannels = new ArrayList<CustomRecordChannel>();
            ComponentOutput co = out.getItem(id);            
            Traversable<RecordChannel> recordChannels = co.getRecordChannels();
            // A component with no record channels is skipped.
            if (recordChannels != null) {
                while (recordChannels.hasNext()) {
                    RecordChannel rch = recordChannels.next();
                    if ((rch instanceof CustomRecordChannel) && (id.equals(forkId) || (forkId == null))) {
                        customChannels.add((CustomRecordChannel) rch);
                    } else if (!(rch instanceof CustomRecordChannel) && (!id.equals(forkId) || (forkId == null))) {
                        dataChannels.add(rch);
                    }
                }
                // Within one component, data channels are drained before custom channels.
                for (RecordChannel dch : dataChannels) {
                    drainChannel(dch);
                }
                for (CustomRecordChannel cch : customChannels) {
                    drainChannel(cch);
                }
            }
        }
    }
    
	/**
	 * Scans the job properties for keys of the form "inCont<taskKey>@<id>@<name>" and
	 * "inSharedCont<taskKey>@<id>@<name>" and builds one container channel per id. For example,
	 * with taskKey "M", key "inContM@comp1@model" adds the URI as container "model" for comp1. It
	 * returns null when no key matches or no channel is built.
	 */
	protected IdMapping<ContainerChannel> makeApplicationInputContainers(String taskKey){
		
		Iterator<Pair<String, String>>  props = jobProperties.iterator();
		Map<String, List<ContainerData>> inContainers = new HashMap<String, List<ContainerData>>();		
		Map<String, ContainerChannel> inputContainerChannels = new HashMap<String, ContainerChannel>();				
		String appid = null;
		while (props.hasNext()){
			
			Pair<String, String> item = props.next();			
			String key = item.getKey();
			// A missing id falls back to "application" and a missing name to "InputPMML".
			// StringTokenizer skips empty tokens, so "inContM@@x" takes "x" as the id.
			if (key.startsWith("inCont" + taskKey + "@")){
				
				StringTokenizer tok = new StringTokenizer(key, "@");			
				// The first token is the key prefix and is discarded.
				tok.nextToken();			
				String id  =  tok.hasMoreTokens() ? tok.nextToken() : "application";
				// appid records only whether any key matched; its value is not used after that.
				if (appid == null){
					appid = id;
				}
				String name = tok.hasMoreTokens() ? tok.nextToken() : "InputPMML";
				String uri = item.getValue();
				if (log.isEnabled(Level.DEBUG)){
					log.debug("Add input container id: " + id + "; name: " + name + "; uri: " + uri);
				}
									
				if (!inContainers.containsKey(id)){
					inContainers.put(id, new ArrayList<ContainerData>());
				}
				// Each id can collect several containers; every URI is made absolute before it is
				// stored.
				inContainers.get(id).add(new ContainerData(new ContainerFileLocInfo(new Path(uri).asAbsolute()), name, false));
			} else if(key.startsWith("inSharedCont" + taskKey  + "@")){
				
				StringTokenizer tok = new StringTokenizer(key, "@");			
				tok.nextToken();			
				String id  =  tok.hasMoreTokens() ? tok.nextToken() : "application";	
				if (appid == null){
					appid = id;
				}
				if (log.isEnabled(Level.DEBUG)){
					log.debug("Add sharedContainers to component id: " + id);
				}
				// Shared keys default the name to "sharedContainers"; the URI becomes the path of
				// the object-store-backed channel.
				String name = tok.hasMoreTokens() ? tok.nextToken() : "sharedContainers";
				String uri = item.getValue();
				if (log.isEnabled(Level.DEBUG)){
					log.debug("Add input container id: " + id + "; name: " + name + "; uri: " + uri);
				}						
	                        
	            // The store user is built from the consumer, the user name and the root folder,
	            // with execute and external-filesystem permissions. Each shared key fetches the
	            // store again, so the last one is kept in sharedContainers.
	            User user = new User(new Consumer(jobProperties.get("ae.consumer")), jobProperties.get("ae.user.name")).
	            withPermissions(Permissions.of(PermissionsDef.EXECUTE, PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM)).
	                                    withRootPath(new Path(jobProperties.get("root.folder.path")));
	            
	            sharedContainers = ((ObjectStoreProvider) ServiceRegistrar.get().getService(ObjectStoreProvider.class)).getObjectStore(user);
	            // The shared channel is stored now, but a regular container id with the same name
	            // replaces it in the loop below.
	            inputContainerChannels.put(id, makeContainerChannel(new Path(uri).asAbsolute()));
	         }
			
		}
                // Regular containers are read through the ContainerReader service as one channel
                // per id, using a copy of that id's list.
                if (appid != null) {
                    User user = new User(new Consumer(jobProperties.get("ae.consumer")), jobProperties.get("ae.user.name")).
                            withPermissions(Permissions.of(PermissionsDef.EXECUTE, PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM)).
                            withRootPath(new Path(jobProperties.get("root.folder.path")));
                    ContainerReader rc = (ContainerReader) ServiceRegistrar.get().getService(ContainerReader.class);
                    String loc = jobProperties.get("ae.locale");
                    this.locale = new Locale(loc != null ? loc : "en");
                    for (String id : inContainers.keySet()) {
                        List<ContainerData> contData = new ArrayList<ContainerData>();
                        contData.addAll(inContainers.get(id));
                        inputContainerChannels.put(id, rc.makeContainerChannel(user, locale, contData));
                    }
                    // An empty channel map gives null instead of an empty mapping.
                    return !inputContainerChannels.isEmpty() ? new IdMapping<ContainerChannel>(inputContainerChannels) : null;
                }
		return null;
	}
	
	/**
	 * Copies the whole container stream into a file at containerPath, overwriting any existing
	 * file. An IOException is logged and reported to the job context but not thrown, and both
	 * streams are closed in every case.
	 */
	protected void serializeMRContainer(Path containerPath, String id,
			String channelName, ReadableContainer container){
		
		OutputStream out = new BufferedOutputStream(fs.createFile(containerPath, true));		
		InputStream in = new BufferedInputStream(container.asInputStream());
		
		try {
			// The buffer size comes from the read.buffer.size value that init loaded, defaulting
			// to 32768 bytes.
			IOUtils.copyStream(in, out, Config.getInt("read.buffer.size", 8 * 4096), true);		
		} catch (IOException e){			
			if (log.isEnabled(Level.ERROR)){
				log.error("Cannot write container to : " + containerPath.asString(), e);				
			}
			jobContext.notifyMessage("Cannot write container to : " + containerPath, e);			
		} finally {
			IOUtils.close(in, out);
		}
		
	}
	
	/**
	 * 
	 * @param containerPath
	 * @param partName
	 * @param taskId
	 * @param id
	 * @param container
	 * @throws ObjectStoreException 
	 */
    protected void serializeSharedPackedMRContainer(Path containerPath, String partName, int taskId, String id,
            ReadableContainer container) throws ObjectStoreException {

        // The store is created here only if makeApplicationInputContainers has not already created
        // one, using the same user settings.
        if (sharedContainers == null) {

            User user = new User(new Consumer(jobProperties.get("ae.consumer")), jobProperties.get("ae.user.name")).withPermissions(
                    Permissions.of(PermissionsDef.EXECUTE, PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM)).withRootPath(
                    new Path(jobProperties.get("root.folder.path")));

            sharedContainers = ((ObjectStoreProvider) ServiceRegistrar.get().getService(ObjectStoreProvider.class)).getObjectStore(user);
        }

        // The store is opened at containerPath before the container, and every container entry
        // becomes a store item with the entry name, the entry data and the attributes from
        // asAttributes.
        sharedContainers.openStore(containerPath);
        try {
            container.open();
            Set<String> keySet = container.getEntriesSet();
            StoreItem item;
            for (String key : keySet) {
                ContainerReadEntry entry = container.getEntry(key);
                MetaData md = entry.getMetaData();
                item = new StoreItemImpl(entry.getName(), null, asAttributes(md), entry.getData());
                try {
                    // If createItem fails and an item with that id already exists, the entry is
                    // skipped; any other failure is thrown and the container is still closed.
                    sharedContainers.createItem(item);
                } catch (ObjectStoreException ex) {
                    if (this.sharedContainers.containsId(item.getId())) {
                        continue;
                    } else {
                        throw ex;
                    }
                }
            }
            // Container-level metadata becomes store attributes, and the container name is then
            // written under "name".
            MetaData metaData = container.getMetaData();
            if (metaData != null) {
                Map<String, String> map = new HashMap<String, String>();
                for (Tuple2<String, String> tuple2 : metaData) {
                    map.put(tuple2._1(), tuple2._2());
                }
                this.sharedContainers.setAttributes(map, true);
            }
            this.sharedContainers.getAttributes().put("name", container.getName());
        } finally {
            // Only the container is closed here; the store stays open until the listener's
            // onComplete closes it.
            IOUtils.close(container);
        }
    }
	
	/**
	 * Each store item gets the container mimetype and, when the entry metadata has a name, that
	 * name as well; other metadata is not copied.
	 */
	private Map<String, String> asAttributes(MetaData md) {
		
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("mime-type", MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType());
		if (md.getAttribute("name") != null) {
			attributes.put("name", md.getAttribute("name"));
		}
		return attributes;
	}
	
	/**
	 * Writes the container stream to containerPath/channelName/partName; for example "/c", "main"
	 * and "part-r-0" give "/c/main/part-r-0". Failures are logged and reported but not thrown.
	 */
	protected void serializePackedMRContainer(Path containerPath, String partName, String id,
			String channelName, ReadableContainer container){
		
		Path tempLocation = containerPath.appendPart(channelName).appendPart(partName);			
		
		OutputStream out = new BufferedOutputStream(fs.createFile(tempLocation, true));
		InputStream in = new BufferedInputStream(container.asInputStream());
		try {
			IOUtils.copyStream(in, out, Config.getInt("read.buffer.size", 8 * 4096), true);
		} catch (IOException e){			
			if (log.isEnabled(Level.ERROR)){
				log.error("Cannot write packed container to : " + containerPath.asString(), e);				
			}
			jobContext.notifyMessage("Cannot write packed container to : " + containerPath, e);						
		} finally {
			IOUtils.close(in, out);
		}		
	}

    /**
     * Connects executor events to the task: messages are logged and signal progress, errors go to
     * the job context, and completion closes the shared store.
     */
    public class AFTaskListener implements MessageListener, ErrorListener, CompletionListener {

        public void onMessage(String moduleId, String entityId, Message message) {

            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Component message ( " + moduleId + ":" + entityId + ") " + message.getLocMsg().getLocalizedMessage(locale));
            }

            // Every component message also calls inProgress on the emitter when one is set.
            if (outputEmitter != null) {
                outputEmitter.inProgress();
            }
        }

        public void onError(Throwable t) {
            if (jobContext != null) {
                jobContext.notifyMessage("", t);
            }
        }

        /**
         * A failure to close the store is only logged as a warning, so completion never throws.
         */
        public void onComplete() {
            try {
                if (sharedContainers != null) {
                    sharedContainers.closeStore();
                }
            } catch (Exception ex) {
                if (log.isEnabled(Level.WARN)) {
                    log.warn(ex.getMessage());
                }
            }
        }
    }
    
  /**
   * The channel's iterator yields at most one container, a view of the shared store at the given
   * path. Each getContainerIterator call starts a new iterator.
   */
  private ContainerChannel makeContainerChannel(final Path sharedContainerPath) {

        return new ContainerChannel() {

            public ContainerIterator getContainerIterator() {

                return new ContainerIterator() {

                    // This is decided when the iterator is created: if no store exists yet, the
                    // iterator is empty.
                    boolean hasContainer = (sharedContainers != null) ? true : false;

                    public boolean hasNext() {

                        return hasContainer;
                    }

                    public ReadableContainer next() {

                        hasContainer = false;
                        return getObjectStoreContainer(sharedContainerPath);
                    }

                    public float getProgress() {
                        // Progress goes from 0 to 1 once the single container has been returned.
                        return hasContainer ? 0 : 1;
                    }
                };
            }

            public String getName() {
                return "sharedContainer";
            }
        };
    }
  
  /**
   * Presents the shared object store as a readable container: open and close open and close the
   * store at the given path, and entries are the store's items.
   */
  private ReadableContainer getObjectStoreContainer(final Path sharedContainerPath) {

        return new ReadableContainer() {

            public void close() throws IOException {

                sharedContainers.closeStore();
            }

            public void open() {

                sharedContainers.openStore(sharedContainerPath);
            }

			public String getName() {
				return "sharedContainer"; // no real name
			}
			public MetaData getMetaData() {
				return new MetaData(sharedContainers.getAttributes());
			}
			public ContainerReadEntry getEntry(String key) {
				// Each entry's metadata comes from the item attributes, and every getData call
				// returns a new stream over the item's content.
				final StoreItem item = sharedContainers.getItem(key);
				Map<String,String> attributes = item.getAttributes();
	            return new ContainerReadEntry(key, new MetaData(attributes)) {

	                public InputStream getData() {

	                    return new ByteArrayInputStream(item.getContent());
	                }
	            };
			}
			// Scans the entries in the set's iteration order and returns the first whose mime-type
			// attribute equals the argument. Entries without a mime-type are skipped, and null is
			// returned when none match.
			public ContainerReadEntry getEntryByMimeType(String mimeType) {
			    for(String entry : getEntriesSet()){
			        ContainerReadEntry c = getEntry(entry);
			        MetaData metaData = c.getMetaData();
			        String mt = metaData.getAttribute("mime-type");
			        if(mt != null){
			            if(mt.equals(mimeType)){
			                return c;
			            }
			        }
			    }
				return null;
			}
			public Set<String> getEntriesSet() {
				return sharedContainers.getEntriesSet();
			}
			public InputStream asInputStream() { // not yet supported
				return null;
			}             
        };
    }
	
	/**
	 * Writes the channel's data model XML to the writer's dataModelDestination, if that parameter
	 * exists. It then emits every record through outputEmitter as a BinRecord under a NullWritable
	 * key instead of running the writer.
	 */
	protected void emitRecordChannel(RecordChannel rch, ExecutionStream writingStream) {
		DataModel dataModel = rch.getDataModel();
		// The first component is used; for the default stream this is the single writer.
		StreamComponent writer = writingStream.getComponents().iterator().next();
		Parameter dmParam = writer.getParameters().getParameter("dataModelDestination");
		if (dmParam != null) {
			StringParamValue dmLoc = (StringParamValue) dmParam.getValue();
			Path dmPath = new Path((String) dmLoc.getValue());
			fs.createFile(IOUtils.stringToInputStream(dataModel.toXmlString()), dmPath, true);
		}
		RecordIterator it = rch.getRecordIterator();
		// One key instance is reused for every record.
		NullWritable constantKey = new NullWritable();
		while (it.hasNext()) {
			Record r = it.next();
			outputEmitter.emit(constantKey, new BinRecord(r));
		}
	}
	
	/**
	 * Data channels are emitted when emit.records is true. Custom channels, and data channels when
	 * it is false, are written by running their writing stream to completion.
	 */
	protected void emitOrWrite(RecordChannel rch) {
		JobProperties props = jobContext.getJobProperties();
		boolean emitRecords = props.getBoolean("emit.records", false);
		boolean dataRecs = !(rch instanceof CustomRecordChannel);
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("emit.records=" + emitRecords);
		}
		WritingStream w = getWritingStream(dataRecs, rch);
		ExecutionStream writingStream = w.getStream();
		// With emit.records on, data records are emitted through the task emitter instead of being
		// written. When the data path is known, an empty placeholder file is still created under
		// the ".cached" sibling of the channel directory.
		if (emitRecords && dataRecs) {
		    if (log.isEnabled(Level.DEBUG)) {
		        log.debug("Emit records out but do not write records.");
		    }
			if (w.getDataPath() != null) {
			// For example "/out/main/part-m-3" becomes "/out/main.cached/part-m-3".
			Path correctPath = correctPath(w.getDataPath());
	          if (log.isEnabled(Level.DEBUG)) {
	                log.debug("Create empty file: " + correctPath);
	          }
			fs.createFile(new ByteArrayInputStream(new byte[0]), correctPath, true);
			}
			emitRecordChannel(rch, writingStream);
		}
		else {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Execute writing stream");
			}
			// Each written channel gets its own executor with its own execution id.
			StreamExecutor af = getAFExecutor(writingStream);
			af.executeAndTerminate();
		}
	}
	
	/**
	 * Replaces the parent directory name with its text before the first dot plus ".cached" and
	 * keeps the file name. For example "/out/main.asbf/part-m-3" becomes
	 * "/out/main.cached/part-m-3", and a channel "a.b" becomes "a.cached".
	 */
	private Path correctPath(Path p) {
		String file = p.lastPart();
		Path t = p.dropLast();
		String last = t.lastPart();
		String[] splitted = last.split("\\.");
		String updated = splitted[0] + ".cached";
		return t.dropLast().appendPart(updated).appendPart(file);
	}
	
	/**
	 * Holds a writing stream together with the data path and data-model path recorded while its
	 * destinations were rewritten; either path may be null.
	 */
	public static class WritingStream {

		private ExecutionStream stream;
		private Path dataPath;
		private Path dataModelPath;
		
		public WritingStream(ExecutionStream stream, Path dataPath, Path dataModelPath) {
			this.stream = stream;
			this.dataPath = dataPath;
			this.dataModelPath = dataModelPath;
		}
		
		public ExecutionStream getStream() {
			return this.stream;
		}
		
		public Path getDataPath() {
			return this.dataPath;
		}
		
		public Path getDataModelPath() {
			return this.dataModelPath;
		}

	}	
	
}
