/*
 * Runs the map side of a job, either by wrapping the input iterator in a record channel and
 * draining it, or by building an execution stream around the input and draining every output it
 * produces. init must run first: it loads the optional input data model from job properties, and
 * map passes that model on. Within map, the executor is built once; its record, container and
 * empty channels are processed per output id, and then onComplete closes the shared container
 * store. release cancels the executor and closes the same store if a task is abandoned.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.CompletionListener;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.EmptyChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollMap;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

abstract public class PollMapperBase<KIN extends Binary, VIN extends BinRecord>  extends MapReduceTask<KIN,VIN> implements PollMap<KIN, VIN, Binary, Binary>, ContainerListener, CompletionListener, ErrorListener {
	private static final Logger log = LogManager.getLogger(PollMapperBase.class);
	protected DataModel inputDM;

	abstract protected ExecutionStream getStream();
	
	public PollMapperBase() {
		// Passes true to the shared task base, where the reducer counterpart passes false.
		super(true);
	}
	
	@Override
	public void init(TaskContext context) {
		super.init(context);
		
		final String DM_PROPERTY = "input.data.model";
		final String GRAPH_PROPERTY = "input.data.model.property.graph";
		// The input model is only loaded when "input.data.model" is set; otherwise inputDM stays
		// null and map passes null along.
		final String inDMPath = jobProperties.get(DM_PROPERTY);
		if (inDMPath != null) {
			inputDM = PropertyUtils.readFileDataModel(jobProperties, DM_PROPERTY, fs);

			String graphLocation = jobProperties.get(GRAPH_PROPERTY);
			if (graphLocation != null) {
				inputDM = new DataModel.Builder(inputDM).setMetaGraphBuilder(new DataModel.MetaGraphBuilder() {
					public PropertyGraph build(String name) {
						if (name.equals("taxonomy")) {
						}
						return null;
					}
				}).build();
			}
		}
	}

	@Override
	public void release() {
		// Cancelling the executor comes before closing the shared store, so no running component
		// writes to a closed store.
		if (executor != null)
			executor.cancel();
		if (sharedContainers != null)
			sharedContainers.closeStore();
	}
	
	@Override
	public void map(Iterator<Tuple2<KIN, VIN>> input, Emitter<Binary, Binary> output) {
		long start = System.currentTimeMillis(); 
		// Only the first emitter seen is kept, so later map calls keep writing to the original
		// one.
		if (outputEmitter == null)
			outputEmitter = output;
		String name = jobProperties.get("mapper.execution.name");
		if (name == null)
			name = "inputData";
		
		ExecutionStream stream = getStream();
		
		// Without a stream the input is passed straight through a record channel; no executor is
		// created on this path.
		if (stream == null) {
			RecordChannel channel = makeDataChannel(input, inputDM, name, false);
			drainChannel(channel);
		} else {
			try {
				// The executor is built only once per instance; once it is set, a later map call
				// skips the whole block and only reaches the terminate in finally.
				if (executor == null) {
					ExecutionStream initStream = getInitExecutionStream(stream, input, inputDM, name);
					// Adds the shared data named by the mapper-specific path and id-list
					// properties to the stream before it is executed.
					ExecutionStream extendedStream = withExtendedSharedData(initStream, "mapper.shared.data.path", "mapper.shared.data.id.list");
					executor = getAFExecutor(extendedStream);
					
					IdMapping<ComponentOutput> out = executor.getOutputs();
					for (String id: out.getIdsSet()) {
						List<RecordChannel> dataChannels = new ArrayList<>();
						List<CustomRecordChannel> customChannels = new ArrayList<>(); 
						ComponentOutput co = out.getItem(id);
						
						Traversable<RecordChannel> recordChannels = co.getRecordChannels();
						if (recordChannels != null) {
							while (recordChannels.hasNext()) {
								RecordChannel ch = recordChannels.next();
								
								// Fork routing: with forkId null, every channel is taken. With
								// forkId "f", custom channels are taken only from output "f", and
								// plain channels only from the other outputs.
								if (ch instanceof CustomRecordChannel && (id.equals(forkId) || forkId == null)) 
									customChannels.add((CustomRecordChannel)ch);
								else if (!(ch instanceof CustomRecordChannel) && (!id.equals(forkId) || forkId == null))
									dataChannels.add(ch);
							}
							
							// For each output, all plain data channels are drained before its
							// custom channels.
							for(RecordChannel dch: dataChannels)
								drainChannel(dch);
							for(CustomRecordChannel cch: customChannels) 
								drainChannel(cch);
						}
						
						// Containers are handled even when an output has no record channels.
						ContainerChannel containerChannel = co.getContainerChannel();
						if (containerChannel != null) {
							ContainerIterator cit = containerChannel.getContainerIterator();
							while(cit.hasNext()) {
								ReadableContainer container = cit.next();
								onContainer(id, containerChannel.getName(), container);
							}
						}
						EmptyChannel emptyChannel = co.getEmptyChannel();
						if (emptyChannel != null)
							emptyChannel.compute();
					}
					// Runs only after every output id has been drained, so the shared store is
					// closed once all containers are written.
					onComplete();
				}
			} catch (Throwable e) {
				onError(e);
				throw new IllegalStateException(e);
			} finally {
				// Terminate runs on success and failure alike.
				if (executor != null)
					executor.terminate();
				long end = System.currentTimeMillis();
				if (log.isEnabled(Level.DEBUG))
					log.debug("Poll mapper completed in " + (end - start) + " ms");
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		if (log.isEnabled(Level.ERROR))
			log.error("Failure : ", e);
		if (jobContext != null)
			jobContext.notifyMessage("Execution error ", e);
	}

	@Override
	public void onContainer(String id, String channelName, ReadableContainer container) {
		// The container is opened here and always closed in finally, even if serialization throws.
		try {
			container.open();
			String name = container.getName();
			// The container's own name is the job property key; its value, if present, is the
			// target location.
			String uri = jobProperties.get(name);
			if (uri != null) {
				PathService ps = (PathService)ServiceRegistrar.get().getService(PathService.class);
				// With a PathService the uri is used as given; otherwise it goes under projectPath
				// with a task part, e.g. taskId 3 gives .../part-m-3.
				if (ps != null) { 
					// SharedContainer persistence that uses persistent shared data
					if (log.isEnabled(Level.DEBUG))
						log.debug("Seraialize mapper container to: " + uri);
					
					serializeSharedPackedMRContainer(new Path(uri), channelName, taskId, id, container);
				} else {
					// backward compatibility for direct mapper uri mapping handling
					Path fullPath = projectPath.concat(new Path(uri)).appendPart("part-m-" + taskId);
					serializeMRContainer(fullPath, id, channelName, container);
				}
			} else {
				PathService ps = (PathService)ServiceRegistrar.get().getService(PathService.class);
				// With no property set, the container goes to the execution temp area under
				// sharedContainers/containersMOut, and its channel name is prefixed with
				// "@part-m@".
				Path tempLocation = ps.getExecutionTempLocation(executionId).appendPart("sharedContainers").appendPart("containersMOut");
				
				if (log.isEnabled(Level.DEBUG))
					log.debug("Seraialize temp container to: " + tempLocation.asString());

				serializeSharedPackedMRContainer(projectPath.concat(tempLocation), "@part-m@" + channelName, taskId, id, container);
			}
		} finally {
			IOUtils.close(new Closeable[]{container});
		}
	}

	@Override
	public void onComplete() {
		// A failure to close the store is logged as a warning and does not fail the map.
		if (sharedContainers != null) {
			try{	
				sharedContainers.closeStore();
			}catch(Exception ex){
				if (log.isEnabled(Level.WARN))
					log.warn(ex.getMessage());
			}
		}
	}
}
