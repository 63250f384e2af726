/*
 * Runs the reduce side of a job by feeding the grouped input records into an analytic execution
 * stream that a subclass provides, then forwarding what the stream outputs. init sets up the
 * engine and file system and derives a per-task seed from the job's random seed. reduce builds the
 * executor once, with reducer-specific shared data, and hands its outputs to drain, which empties
 * record channels and passes containers to onContainer. Containers go to a configured location or
 * to a per-execution temporary area. The executor, emitter, seed and shared store are inherited
 * fields that init, reduce, release and the listener methods all share.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.filesystem.FileSystemProvider;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This is the base class for Poll Reducers
 * 
 * 
 */
public abstract class PollReducerBase<KIN extends Binary, VIN extends BinRecord>
                extends MapReduceTask<KIN, VIN> implements
                PollReduce<KIN, VIN, Binary, Binary>, CompletionListener,
                ErrorListener, ContainerListener {

        /**
         * Logger for this class's failure, debug and timing messages.
         */
        private static final Logger log = Logger.getLogger(PollMapperBase.class);

        /**
         * Subclasses supply the stream that reduce wraps with the task input and shared data.
         */
        protected abstract ExecutionStream getStream();

        /**
         * Model passed with the input records when the initial stream is built; the reducer takes
         * it from the subclass rather than from job properties.
         */
        protected abstract DataModel getInputDataModel();

        public PollReducerBase() {
                // Passes false to MapReduceTask, where the mapper base passes true.
                super(false);
        }

        @Override
        public void init(TaskContext context) {

                try {
                        // The superclass init runs first so that jobProperties is available for
                        // the seed lookup below.
                        super.init(context);

                        MapReduceHelpers.initEngine(context);

                        // Replaces fs with the FileSystemProvider registered after the engine
                        // initialisation.
                        fs =
                                        (FileSystemProvider) ServiceRegistrar.get()
                                                        .getService(FileSystemProvider.class);

                        // A seeder built from "random.seed" (0 when unset) yields a sequence of
                        // seeds; its second draw becomes the base for a per-task seeder.
                        RandomSeeder r =
                                        new RandomSeeder(jobProperties.getInt(
                                                        "random.seed", 0));

                        int taskSeed = r.nextIntSeed();

                        taskSeed = r.nextIntSeed();

                        r = new RandomSeeder(taskSeed);
                        // Draws taskId + 1 seeds and keeps the last one, so each task takes the
                        // seed at its own position; for example, task 2 draws three times and uses
                        // the third.
                        for (int i = 0; i <= context.getTaskId(); i++) {
                                contextSeed = r.nextIntSeed();
                        }
                } catch (Exception e) {
                        // Any init failure is reported to both the job context and the task
                        // context, then rethrown unchecked so the task does not start.
                        jobContext.notifyMessage("Initialization failed", e);
                        context.notifyMessage("", e);
                        throw new IllegalStateException(e);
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
        public void reduce(Iterator<Tuple2<KIN, VIN>> input,
                        Emitter<Binary, Binary> output) {
                // Start time for the debug timing logged in finally.
                long start = System.currentTimeMillis();
                try {
                        // Keeps the first emitter it is given; channels drained later write to it.
                        if (outputEmitter == null) {
                                outputEmitter = output;

                        }

                        // The stream is built and executed only while executor is unset, so a
                        // later call on the same task does not run it again.
                        if (executor == null) {

                                String name =
                                                jobProperties
                                                                .get("reducer.execution.name");
                                // The configured name is logged before the default applies, so a
                                // missing property is logged as null.
                                if (log.isEnabledFor(Level.DEBUG)){
                                        log.debug("Input Data Name:"+name);
                                }
                                if (name == null)
                                        name = "inputData";

                                // Wraps the subclass stream so that the reducer input iterator and
                                // data model are exposed under the chosen name.
                                ExecutionStream initStream =
                                                getInitExecutionStream(getStream(),
                                                                input, getInputDataModel(), name);

                                // populate Shared Data
                                ExecutionStream extendedStream =
                                                withExtendedSharedData(initStream,
                                                                "reducer.shared.data.path",
                                                                "reducer.shared.data.id.list");

                                executor = getAFExecutor(extendedStream);

                                IdMapping<ComponentOutput> out = executor.getOutputs();
                                drain(out);
                                // Called after all outputs are drained; in this class it does
                                // nothing, and the shared store is closed by release.
                                onComplete();
                        }

                } catch (Exception e) {
                                // Only Exception is caught here, so Errors propagate without this
                                // report, though finally still terminates the executor.
                                if(log.isEnabledFor(Level.ERROR)){
                                        log.error("Failure : ", e);
                                }
                                jobContext.notifyMessage("Reduce Execution error ", e);
                                throw new IllegalStateException(e);
                } finally {
                        // Terminates the executor on success or failure.
                        if (executor != null)
                                executor.terminate();
                        long end = System.currentTimeMillis();
                        if(log.isEnabledFor(Level.DEBUG)){
                                log.debug("Poll reducer completed in "+(end-start)+" ms");
                        }
                }
        }



        @Override     
        protected void drain(IdMapping<ComponentOutput> out){
                // forkId filtering matches the mapper base.
                        for (String id : out.getIdsSet()) {
                                List<RecordChannel> dataChannels = new ArrayList<RecordChannel>();
                                List<CustomRecordChannel> customChannels = new ArrayList<CustomRecordChannel>();
                                ComponentOutput co = out.getItem(id);

                                // Channels
                                Traversable<RecordChannel> recordChannels =
                                                co.getRecordChannels();
                                if (recordChannels != null) {
                                        while (recordChannels.hasNext()) {
                                                RecordChannel rch = recordChannels.next();
                                                // Custom channels come only from the output whose id
                                                // equals forkId, and data channels only from the
                                                // other outputs; when forkId is null, both kinds are
                                                // taken from every output.
                                                if((rch instanceof CustomRecordChannel) && (id.equals(forkId) || forkId==null)){
                                                        customChannels.add((CustomRecordChannel) rch);
                                                } else if(!(rch instanceof CustomRecordChannel) && (!id.equals(forkId) || forkId==null)){
                                                        dataChannels.add(rch);
                                                }
                                        }
                                        // order the channels so that the data channels will be drained first.
                                        for(RecordChannel dch : dataChannels){
                                                drainChannel(dch);
                                        }
                                        for(CustomRecordChannel cch : customChannels){
                                                drainChannel(cch);
                                        }

                                        // Containers
                                        ContainerChannel containerChannel =
                                                        co.getContainerChannel();

                                        if (containerChannel != null) {
                                                ContainerIterator cit =
                                                                containerChannel.getContainerIterator();
                                                // Each container is opened, written and closed by
                                                // onContainer before the next one is fetched.
                                                while (cit.hasNext()) {
                                                        ReadableContainer container =
                                                                        cit.next();
                                                        onContainer(id,
                                                                        containerChannel.getName(),
                                                                        container);
                                                }
                                        }
                                }
                        }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onContainer(String id, String channelName,
                        ReadableContainer container) {
                try {
                        // The container is opened here and closed in finally, even if writing it
                        // fails.
                        container.open();
                        String name = container.getName();
                        // A job property keyed by the container name selects an explicit
                        // destination; otherwise the container goes to the temporary area.
                        String uri = jobProperties.get(name);
                        if (uri != null) {
                                PathService ps =
                                                (PathService) ServiceRegistrar.get().getService(
                                                                PathService.class);
                                // With a PathService registered, the property value is used as the
                                // target path and the channel name is kept as is.
                                if (ps != null) {
                                        if(log.isEnabledFor(Level.DEBUG)){
                                                log.debug("Seraialize reducer container to: " + uri);
                                        }
                                        // new container path mechanism
                                        serializeSharedPackedMRContainer(new Path(uri), channelName,
                                                        taskId, id, container);
                                } else {
                                        // Without a PathService, the target is resolved under the
                                        // project path with a reducer part name; for example,
                                        // taskId 0 and uri "out/c" give
                                        // projectPath/out/c/part-r-0.
                                        Path fullPath =
                                                        projectPath.concat(new Path(uri)).appendPart(
                                                                        "part-r-" + taskId);
                                        serializeMRContainer(fullPath, id, channelName, container); 
                                }
                        } else {
                                PathService ps =
                                                (PathService) ServiceRegistrar.get().getService(
                                                                PathService.class);
                                // Temporary target: the execution's temp location extended with
                                // "sharedContainers/containersROut", separate from the mapper's
                                // "containersMOut".
                                Path tempLocation =
                                                ps.getExecutionTempLocation(
                                                                executionId)
                                                                .appendPart(
                                                                                "sharedContainers")
                                                                .appendPart(
                                                                                "containersROut");
                                if(log.isEnabledFor(Level.DEBUG)){
                                        log.debug("Seraialize temp container to: ");
                                }
                                // The "@part-r@" prefix on the channel name marks containers
                                // written to the temporary area by a reducer.
                                serializeSharedPackedMRContainer(projectPath.concat(tempLocation),
                                                "@part-r@" + channelName, taskId, id, container);
                        }
                } finally {
                        IOUtils.close(container);
                }

        }

        @Override
        public void onError(Throwable e) {
                if(log.isEnabledFor(Level.ERROR)){
                        log.error("Failure : ", e);
                }
                if (jobContext != null) {
                        jobContext.notifyMessage("Reduce Execution error ", e);
                }
        }

}
