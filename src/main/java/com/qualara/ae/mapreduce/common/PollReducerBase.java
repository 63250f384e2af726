/*
 * Runs the reduce side of a job. init sets up the engine, obtains the current user's file system
 * and derives a per-task random seed. reduce then builds an execution stream around the grouped
 * input once, drains each output's record and container channels, and writes containers out.
 * Containers go either to a location named by a job property or to an execution temp area. release
 * cancels the executor and closes the shared container store; onComplete does nothing, so the
 * store is closed only there.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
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
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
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

abstract public class PollReducerBase<KIN extends Binary, VIN extends BinRecord> extends MapReduceTask<KIN, VIN> implements PollReduce<KIN, VIN, Binary, Binary>, CompletionListener, ErrorListener, ContainerListener {
	private static final Logger log = LogManager.getLogger(PollMapperBase.class);

	protected abstract ExecutionStream getStream();
	protected abstract DataModel getInputDataModel();
	
	public PollReducerBase() {
		// Passes false to the shared task base, where the mapper counterpart passes true.
		super(false);
	}

	@Override
	public void init(TaskContext context) {
		try {
			super.init(context);
			
			// The engine is initialised before the file system is fetched.
			MapReduceHelpers.initEngine(context);

			// The file system is the one the FileSystemProvider returns for the user held in the
			// current UserScope.
			fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance((User) UserScope.get().getValue());
			//setup seed
			RandomSeeder r = new RandomSeeder(jobProperties.getInt("random.seed", 0));
			int taskSeed = r.nextIntSeed();
			taskSeed = r.nextIntSeed();
			r = new RandomSeeder(taskSeed);
			for (int i = 0; i <= context.getTaskId(); i++)
				contextSeed = r.nextIntSeed();
			
		} catch(Exception e) {
			// An init failure is reported to both the job context and the task context, then
			// rethrown wrapped.
			jobContext.notifyMessage("Initialization failed", e);
			context.notifyMessage("", e);
			throw new IllegalStateException(e);
		}
	}	
	
	@Override
	public void release() {
		if (executor != null)
			executor.cancel();
		if (sharedContainers != null)
			sharedContainers.closeStore();
	}
	
	@Override
	public void reduce(Iterator<Tuple2<KIN, VIN>> input, Emitter<Binary, Binary> output) {
		long start = System.currentTimeMillis();
		try {
			if (outputEmitter == null)
				outputEmitter = output;
			
			// The stream is built and drained only on the first reduce call; later calls find the
			// executor set and skip this block.
			if (executor == null) {
				String name = jobProperties.get("reducer.execution.name");
				if(log.isEnabled(Level.DEBUG))
					log.debug("Input Data Name:" + name);
				
				// Falls back to "inputData" when "reducer.execution.name" is unset.
				if (name == null)
					name = "inputData";
				
				ExecutionStream initStream = getInitExecutionStream(getStream(), input, getInputDataModel(), name);
				ExecutionStream extendedStream = withExtendedSharedData(initStream, "reducer.shared.data.path", "reducer.shared.data.id.list");
				executor = getAFExecutor(extendedStream);
				
				IdMapping<ComponentOutput> out = executor.getOutputs();
				// Drains all outputs and then calls onComplete, which does nothing in this class.
				drain(out);
				onComplete();
			}
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Failure : ", e);
			jobContext.notifyMessage("Reduce Execution error ", e);
			throw new IllegalStateException(e);
		} finally {
			if (executor != null)
				executor.terminate();
			long end = System.currentTimeMillis();
			if (log.isEnabled(Level.DEBUG))
				log.debug("Poll reducer completed in " + (end - start) + " ms");
		}
	}

	@Override
	protected void drain(IdMapping<ComponentOutput> out) {
		for (String id: out.getIdsSet()) {
			List<RecordChannel> dataChannels = new ArrayList<>();
			List<CustomRecordChannel> customChannels = new ArrayList<>(); 
			ComponentOutput co = out.getItem(id);
			
			Traversable<RecordChannel> recordChannels = co.getRecordChannels();
			if (recordChannels != null) {
				while (recordChannels.hasNext()) {
					RecordChannel rch = recordChannels.next();
					
					// Same fork routing as the mapper: with forkId null everything is taken;
					// otherwise custom channels come only from output forkId, and plain channels
					// only from the other outputs.
					if (rch instanceof CustomRecordChannel && (id.equals(forkId) || forkId == null)) 
						customChannels.add((CustomRecordChannel)rch);
					else if (!(rch instanceof CustomRecordChannel) && (!id.equals(forkId) || forkId == null))
						dataChannels.add(rch);
				}
				
				for(RecordChannel dch: dataChannels)
					drainChannel(dch);
				for(CustomRecordChannel cch: customChannels) 
					drainChannel(cch);
				
				ContainerChannel containerChannel = co.getContainerChannel();
				if (containerChannel != null) {
					ContainerIterator cit = containerChannel.getContainerIterator();
					while(cit.hasNext()) {
						ReadableContainer container = cit.next();
						onContainer(id, containerChannel.getName(), container);
					}
				}
			}
		}
	}
	
	@Override
	public void onComplete() {
		
	}

	@Override
	public void onContainer(String id, String channelName, ReadableContainer container) {
		try {
			container.open();
			String name = container.getName();
			String uri = jobProperties.get(name);

			if (uri != null) {
				PathService ps = (PathService)ServiceRegistrar.get().getService(PathService.class);
				if (ps != null) { 
					// SharedContainer persistence that uses persistent shared data
					if (log.isEnabled(Level.DEBUG))
						log.debug("Seraialize reducer container to: " + uri);
					
					serializeSharedPackedMRContainer(new Path(uri), channelName, taskId, id, container);
				} else {
					// backward compatibility for direct reducer uri mapping handling
					Path fullPath = projectPath.concat(new Path(uri)).appendPart("part-r-" + taskId);
					serializeMRContainer(fullPath, id, channelName, container);
				}
			} else {
				PathService ps = (PathService)ServiceRegistrar.get().getService(PathService.class);
				// With no property for the container name, it goes to the temp area under
				// sharedContainers/containersROut, with "@part-r@" prefixed to the channel name.
				Path tempLocation = ps.getExecutionTempLocation(executionId).appendPart("sharedContainers").appendPart("containersROut");
				if (log.isEnabled(Level.DEBUG))
					log.debug("Seraialize temp container to: ");
				
				serializeSharedPackedMRContainer(projectPath.concat(tempLocation), "@part-r@" + channelName, taskId, id, container);
			}
		}finally
		{
			IOUtils.close(new Closeable[]{container});
		}
	}

	@Override
	public void onError(Throwable e) {
		// Logs the failure and forwards it to the job context only when one is set.
		if (log.isEnabled(Level.ERROR))
			log.error("Failure : ", e);
		if (jobContext != null)
			jobContext.notifyMessage("Reduce Execution error ", e);
	}
}
