/*
 * Runs the map side of a job by pulling the task's input records through an analytic execution
 * stream that a subclass supplies, and forwarding whatever that stream produces. init reads an
 * optional input data model from the job properties. map has two paths: with no stream it drains
 * the raw input directly; otherwise it builds an executor once, walks every output id, drains that
 * output's record channels, hands each container to onContainer and triggers any empty channel.
 * onContainer writes each container either to a configured location or to a per-execution
 * temporary area, and onComplete and release close the shared container store. Fields such as
 * executor, outputEmitter, sharedContainers and jobProperties are inherited from MapReduceTask and
 * shared by all these methods.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This is the base class for Poll Mappers
 * 
 * 
 */
public abstract class PollMapperBase<KIN extends Binary, VIN extends BinRecord> extends
                MapReduceTask<KIN, VIN>  implements PollMap<KIN, VIN, Binary, Binary>,
                ContainerListener, CompletionListener, ErrorListener {

        private static final Logger log = Logger.getLogger(PollMapperBase.class);
        /**
         * Input data model read in init; it stays null when "input.data.model" is not set, and map
         * passes it on as is to the channel or stream builder.
         */
        protected DataModel inputDM;

        /**
         * Subclasses return the stream to run; returning null makes map drain the input records
         * straight through a plain data channel without building an executor.
         */
        protected abstract ExecutionStream getStream();

        public PollMapperBase() {
                // Passes true to MapReduceTask, while the reducer base passes false.
                super(true);
        }

        @Override
        public void init(TaskContext context) {
                // The superclass init has to run first because it fills jobProperties and fs,
                // which are read just below.
                super.init(context);
                String inDMPath =
                                jobProperties.get("input.data.model");
                // Only when the property names a file is the model loaded, through fs; otherwise
                // inputDM is left untouched.
                if(inDMPath != null){
                        inputDM =
                                        PropertyUtils.readFileDataModel(jobProperties, "input.data.model", fs);

                        // Construct an input data model with property graphs,
                        // if available.
                        final String graphLocation =
                                        jobProperties.get("input.data.model.property.graph");
                        // With a property-graph location set, the model is rebuilt around a
                        // meta-graph builder; as written, that builder returns null for every
                        // requested name, including "taxonomy".
                        if (graphLocation != null) {
                                inputDM = new DataModel.Builder(inputDM)
                                                .setMetaGraphBuilder(new DataModel.MetaGraphBuilder() {
                                                        @Override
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
                // Cancels a still-running executor and closes the shared store; each step is
                // skipped when its field was never set.
                if (executor != null) {
                        executor.cancel();
                }
                if (sharedContainers != null) {
                        sharedContainers.closeStore();
                }
        }

        @Override
        public void map(Iterator<Tuple2<KIN, VIN>> input,
                        Emitter<Binary, Binary> output) {

                // Start time for the debug timing logged in the finally block of the stream path.
                long start = System.currentTimeMillis();
                // Keeps the first emitter it is given, so channel draining on this and any later
                // call writes to that same emitter.
                if (outputEmitter == null) {
                        outputEmitter = output;
                }

                String name =
                                jobProperties.get("mapper.execution.name");
                // Falls back to "inputData" as the name under which the input records are exposed
                // to the stream.
                if (name == null){  
                        name = "inputData";
                }

                ExecutionStream stream = getStream();
                if (stream == null) {
                        // No stream: the input iterator is wrapped as a record channel and drained
                        // on the calling thread.
                        RecordChannel channel =
                                        makeDataChannel(input, inputDM, name, false);
                        drainChannel(channel);

                } else {
                        try {
                                // The stream is built and run only while executor is still unset;
                                // once it has been assigned, a later call does not run the stream
                                // again.
                                if (executor == null) {

                                        // Wraps the subclass stream so that the task's input
                                        // iterator feeds it under the chosen name with the input
                                        // data model.
                                        ExecutionStream initStream =
                                                        getInitExecutionStream(stream, input,
                                                                        inputDM, name);

                                        // populate Shared Data
                                        ExecutionStream extendedStream =
                                                        withExtendedSharedData(initStream,
                                                                        "mapper.shared.data.path",
                                                                        "mapper.shared.data.id.list");
                                        // Shared data is attached before the executor is created,
                                        // using the mapper-specific property keys for the data
                                        // path and id list.
                                        executor = getAFExecutor(extendedStream);

                                        IdMapping<ComponentOutput> out =
                                                        executor.getOutputs();

                                        // Each output id is handled in full (record channels, then
                                        // containers, then the empty channel) before the next id
                                        // starts.
                                        for (String id : out.getIdsSet()) {
                                                List<RecordChannel> dataChannels = new ArrayList<RecordChannel>();
                                                List<CustomRecordChannel> customChannels = new ArrayList<CustomRecordChannel>();
                                                ComponentOutput co = out.getItem(id);

                                                // Channels
                                                Traversable<RecordChannel> recordChannels =
                                                                co.getRecordChannels();
                                                if (recordChannels != null) {
                                                        while (recordChannels.hasNext()) {
                                                                RecordChannel ch =
                                                                                recordChannels.next();
                                                                // forkId decides which kind of channel is kept per
                                                                // output. Custom channels are kept only from the
                                                                // output whose id equals forkId, and plain channels
                                                                // only from the other outputs. Example: with forkId
                                                                // "f" and outputs "f" and "g", only custom channels
                                                                // of "f" and only data channels of "g" are drained.
                                                                // When forkId is null, both kinds are kept from
                                                                // every output.
                                                                if((ch instanceof CustomRecordChannel) && (id.equals(forkId) || forkId==null)){
                                                                        customChannels.add((CustomRecordChannel) ch);
                                                                } else if(!(ch instanceof CustomRecordChannel) && (!id.equals(forkId) || forkId==null)){
                                                                        dataChannels.add(ch);
                                                                }
                                                        }
                                                        // order the channels so that the data channels will be drained first.
                                                        for(RecordChannel dch : dataChannels){
                                                                drainChannel(dch);
                                                        }
                                                        for(CustomRecordChannel cch : customChannels){
                                                                drainChannel(cch);
                                                        }
                                                }

                                                // Containers
                                                ContainerChannel containerChannel =
                                                                co.getContainerChannel();

                                                // Each container the output yields is passed to
                                                // onContainer, which opens, writes and closes it.
                                                if (containerChannel != null) {
                                                        ContainerIterator cit =
                                                                        containerChannel
                                                                                        .getContainerIterator();
                                                        while (cit.hasNext()) {
                                                                ReadableContainer container =
                                                                                cit.next();
                                                                onContainer(id,
                                                                                containerChannel.getName(),
                                                                                container);
                                                        }
                                                }

                                                // Empty
                                                EmptyChannel emptyChannel =
                                                                co.getEmptyChannel();
                                                // An empty channel produces no records; compute only
                                                // drives the component to run.
                                                if (emptyChannel != null) {
                                                        emptyChannel.compute();                                                        
                                                }
                                        }
                                        // Called after all outputs are drained so the shared
                                        // container store is closed before the executor is
                                        // terminated in finally.
                                        onComplete();

                                }

                        } catch (Throwable e) {
                                // The failure is logged and reported to the job context first,
                                // then rethrown unchecked; this catch takes any Throwable,
                                // including Errors.
                                onError(e);
                                throw new IllegalStateException(e);
                        } finally {
                                // Terminates the executor whether the run succeeded or failed.
                                if (executor != null) {
                                        executor.terminate();
                                }
                                long end = System.currentTimeMillis();
                                if(log.isEnabledFor(Level.DEBUG)){
                                        log.debug("Poll mapper completed in "+(end-start)+" ms");
                                }
                        }
                }
        }

        @Override
        public void onError(Throwable e) {
                if(log.isEnabledFor(Level.ERROR)){
                        log.error("Failure : ", e);
                }
                if (jobContext != null) {
                        jobContext.notifyMessage("Execution error ", e);
                }

        }

        @Override
        public void onContainer(String id, String channelName,
                        ReadableContainer container) {
                try {
                        // The container is opened here and closed in finally, even when
                        // serialization throws.
                        container.open();
                        String name = container.getName();
                        // A job property keyed by the container's own name decides where it is
                        // written; without one, it goes to the execution's temporary area.
                        String uri = jobProperties.get(name);
                        if (uri != null) {
                                PathService ps =
                                                (PathService) ServiceRegistrar.get().getService(
                                                                PathService.class);
                                // With a registered PathService, the property value is used
                                // directly as the target path and the channel name is kept
                                // unchanged.
                                if (ps != null) {
                                        if(log.isEnabledFor(Level.DEBUG)){
                                                log.debug("Seraialize mapper container to: " + uri);
                                        }
                                        // new container path mechanism
                                        serializeSharedPackedMRContainer(new Path(uri), channelName,
                                                        taskId, id, container);
                                } else {
                                        // Without a PathService, the target is resolved under the
                                        // project path with a per-task part name; for example,
                                        // taskId 3 and uri "out/c" give
                                        // projectPath/out/c/part-m-3.
                                        Path fullPath =
                                                        projectPath.concat(new Path(uri)).appendPart(
                                                                        "part-m-" + taskId);
                                        serializeMRContainer(fullPath, id, channelName, container); 
                                }
                        } else {
                                PathService ps =
                                                (PathService) ServiceRegistrar.get().getService(
                                                                PathService.class);
                                // Temporary target: the execution's temp location extended with
                                // "sharedContainers/containersMOut", which keeps map-side
                                // containers apart from the reducer's "containersROut".
                                Path tempLocation =
                                                ps.getExecutionTempLocation(
                                                                executionId)
                                                                .appendPart(
                                                                                "sharedContainers")
                                                                .appendPart(
                                                                                "containersMOut");
                                if(log.isEnabledFor(Level.DEBUG)){
                                        log.debug("Seraialize temp container to: "+tempLocation.asString());
                                }
                                // The channel name is prefixed with "@part-m@" to mark containers
                                // written to the temporary area by a mapper.
                                serializeSharedPackedMRContainer(projectPath.concat(tempLocation),
                                                "@part-m@" + channelName, taskId, id, container);
                        }
                } finally {
                        IOUtils.close(container);
                }
        }

        @Override
        public void onComplete() {
                // Closes the shared store and only logs a warning on failure, so completion does
                // not fail because of it; release may attempt the close again.
                if (sharedContainers != null) {
                        try {
                                sharedContainers.closeStore();
                        } catch (Exception ex) {
                                if(log.isEnabledFor(Level.WARN)){
                                        log.warn(ex.getMessage());
                                }
                        }
                }
        }

}
