/*
 * Runs an execution director inside the current process. It feeds the director its input record
 * channel, data model and container, then turns each execution plan the director returns into
 * local component runs. Plans can be parallel groups, delegations to another director, or
 * map-reduce and task-parallel jobs; reduce input is sorted in memory. Outputs go back to the
 * director's postAnalyze, and the chosen data result is stored in the cache manager under the job
 * index, so a later iteration can read it through an IterationSource. Callers must call init and
 * setInputData before either getter, because the getters start the run on first use.
 */
package com.qualara.ac.acbase;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.ParamsValidator;
import com.qualara.analyticframework.api.ParamsValidator.ValidationResult;
import com.qualara.analyticframework.api.ParamsValidatorService;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.cache.CacheManager;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.MapReduceExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ParallelExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer.IterationSource;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer.Source;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec.Direction;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DirectorLocalRunner {

    /**
     * Shared by all instances; used only to report a missing input record channel.
     */
    private static final Logger log = LogManager.getLogger(DirectorLocalRunner.class);

    /**
     * Fixed at construction; every step of the run calls or type-checks this director, and the
     * instanceof checks pick which optional interfaces get fed.
     */
    protected ExecutionDirector executionDirector = null;
    protected DirectorContext directorContext = null;
    /**
     * Either the validated copy or the caller's parameters, depending on the flag given to init;
     * passed to the director's init when the run starts.
     */
    protected Parameters parameters = null;

    /**
     * Only the first container from setInputContainers is kept; handed to the director when it
     * implements ContainerConsumerDirector.
     */
    protected ContainerChannel inputContainer = null;
    /**
     * Must be set by setInputData before a run starts: runDirector reads its data model without a
     * null check.
     */
    protected RecordChannel inputRecordChannel = null;

    /**
     * Set by postAnalyze from the first DATA result of an indexed job, after a round trip through
     * the cache, so it holds the cached copy rather than the director's own channel.
     */
    protected RecordChannel lastRecordChannel = null;

    /**
     * Guards the lazy run so that getContainerChannel and getLastRecordChannel together start the
     * director at most once per init; init resets it.
     */
    protected boolean hasRunned = false;
    /**
     * Obtained in init from the stream executor service; it is the shared store that links one
     * iteration's output to the next iteration's input.
     */
    protected CacheManager cacheManager = null;

    /**
     * Holds the iteration number last started by an iterative director; stays 0 for non-iterative
     * directors.
     */
    protected int curJobIndex = 0;

    public DirectorLocalRunner(ExecutionDirector executionDirector) {
        this.executionDirector = executionDirector;
    }

    /**
     * Wraps a component context as a director context and skips parameter validation.
     */
    public void init(ComponentContext context, Parameters parameters) {
        init(ComponentUtils.wrapAsDirectorContext(context), parameters, false);
    }

    /**
     * When validateParams is true and the director has a descriptor, the parameters are checked
     * against the descriptor's supported parameters under the key moduleId:directorId, and the
     * validator's result is stored. When the descriptor is null, this.parameters keeps whatever
     * value it held before the call. The cache manager is always re-fetched, so each init binds
     * the runner to the given context's executor service.
     */
    public void init(DirectorContext context, Parameters parameters, boolean validateParams) {
        this.directorContext = context;
        this.hasRunned = false;

        if (validateParams) {
            ParamsValidator validator = ParamsValidatorService.get().getValidator();
            DirectorDescriptor descriptor = executionDirector.getDescriptor();
            if (descriptor != null) {
                ValidationResult result = validator.validateParams(
                        descriptor.getModuleId() + ":" + descriptor.getDirectorId(),
                        parameters, descriptor.getSupportedParameters());
                this.parameters = result.getParameters();
            }
        } else {
            this.parameters = parameters;
        }

        cacheManager = ComponentUtils.getCacheManager(this.directorContext.getStreamExecutorService());
    }

    /**
     * Builds the traversable and keeps only its first element; an empty builder leaves any earlier
     * container in place.
     */
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> it = inputContainers.build();
        if (it.hasNext()) {
            this.inputContainer = it.next();
        }
    }

    /**
     * Custom record channels are filtered out first, and only the first remaining channel is used.
     * If none remain, the error is logged and an ACException is thrown, so a runner never starts
     * with a null input channel through this path.
     */
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        Traversable<RecordChannel> recordChannels = AFUtils.filterOutCustomRecordChannels(inputData);
        RecordChannel recordChannel = null;
        if (recordChannels.hasNext()) {
            recordChannel = recordChannels.next();
        }
        if (recordChannel == null) {
            log.error("No input record channel is found");
            throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
        }

        this.inputRecordChannel = recordChannel;
    }

    /**
     * Starts the run on first call. The result is non-null only when the director implements
     * ContainerProducerDirector; any other director yields null even after a successful run.
     */
    public ContainerChannel getContainerChannel() {
        if (!hasRunned) {
            runDirector();
        }

        ContainerChannel result = null;
        if (executionDirector instanceof ContainerProducerDirector) {
            result = ((ContainerProducerDirector) executionDirector).getContainerChannel();
        }
        return result;
    }

    /**
     * Starts the run on first call and then returns the cached channel of the first DATA result.
     * It stays null when no indexed postAnalyze produced a DATA result, for example when the only
     * plan was a parallel one.
     */
    public RecordChannel getLastRecordChannel() {
        if (!hasRunned) {
            runDirector();
        }
        return lastRecordChannel;
    }

    /**
     * The flag is set before any work, so a failure part way through is not retried by a later
     * getter call. The data model and container must be pushed before executionDirector.init,
     * since init may depend on them. Only after that is the first execution plan requested.
     */
    protected void runDirector() {
        this.hasRunned = true;

        //Pass data model to director
        DataModel dataModel = inputRecordChannel.getDataModel();
        if (executionDirector instanceof DataModelConsumer) {
            ((DataModelConsumer) executionDirector).setDataModel(dataModel);
        }

        //Pass container to director
        if (executionDirector instanceof ContainerConsumerDirector) {
            ContainerConsumerDirector cc = (ContainerConsumerDirector) executionDirector;
            cc.setContainers(inputContainer);
        }

        executionDirector.init(parameters, directorContext);
        runDirectorExecution(inputRecordChannel);
    }

    /**
     * For an iterative director, the do-while runs at least one plan even if finished() would
     * already return true, and each iteration's index i becomes the cache key for its output.
     * Example: three iterations write their chosen outputs under "0", "1" and "2". Parallel plans
     * are excluded from the indexed postAnalyze here because runExecutionPlan already reports them
     * with index -1.
     */
    protected void runDirectorExecution(RecordChannel recordChannel) {
        if (executionDirector instanceof IterativeExecutionDirector) {
            IterativeExecutionDirector itDirector = (IterativeExecutionDirector) executionDirector;
            int i = 0;
            do {
                curJobIndex = i;
                ExecutionPlan plan = itDirector.getExecutionPlan();
                ComponentOutput output = runExecutionPlan(plan, recordChannel);

                if (!(plan instanceof ParallelExecutionPlan)) {
                    postAnalyze(output, i);
                }
                
                i++;
            } while (!itDirector.finished());
        } else {
            ExecutionPlan plan = executionDirector.getExecutionPlan();
            ComponentOutput output = runExecutionPlan(plan, recordChannel);
            //In Parallel task, the postAnalyze will called in runExecutionPlan
            //Do not want to call twice
            if (!(plan instanceof ParallelExecutionPlan)) {
                postAnalyze(output, 0);
            }
        }
    }

    /**
     * A null plan yields null output. A plan that is an IterationDataPointer whose first source is
     * an IterationSource swaps the input for the first channel cached under that source's number.
     * Example: a source whose get() is 1 reads the channel written under "1" by iteration 1. If
     * nothing is cached under that key, an ACException is thrown. The plan type then chooses the
     * route: parallel, delegate, or local map-reduce.
     */
    protected ComponentOutput runExecutionPlan(ExecutionPlan plan, RecordChannel recordChannel) {
        ComponentOutput output = null;
        RecordChannel jobInputChannel = recordChannel;
        if (plan != null) {
            if (plan instanceof IterationDataPointer) {
                //Currently the director module only support take previous
                //job's output as input
                Source[] dataPointers = ((IterationDataPointer) plan).readDataFromInputs();
                if (dataPointers != null && dataPointers.length > 0 && dataPointers[0] instanceof IterationSource) {
                    Traversable<RecordChannel> prevChannels = cacheManager.getChannels(
                            Integer.toString(((IterationSource) dataPointers[0]).get()));
                    if (prevChannels == null || !prevChannels.hasNext()) {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                    jobInputChannel = prevChannels.next();
                }
            }

            // Every sub-plan gets the same input channel and runs through this method recursively,
            // so sub-plans can be nested parallel or delegate plans. The output variable is never
            // assigned in this branch, so a parallel plan returns null to its caller.
            if (plan instanceof ParallelExecutionPlan) {
                List<ComponentOutput> allOutput = new ArrayList<>();
                ParallelExecutionPlan parallelPlan = (ParallelExecutionPlan) plan;
                
                for (ExecutionPlan subPlan : parallelPlan.plans()) {
                    ComponentOutput out = runExecutionPlan(subPlan, jobInputChannel);
                    // The record-channel traversable is drained into a list because it can be read
                    // only once. Two fresh traversables are then built from the same list: one for
                    // the per-sub-plan postAnalyze call, which consumes its copy, and one kept in
                    // allOutput for the combined call after the loop.
                    if (out != null && out.getRecordChannels() != null) {
                        List<RecordChannel> chList = new ArrayList<>();
                        Traversable<RecordChannel> chs = out.getRecordChannels();
                        while (chs.hasNext()) {
                            chList.add(chs.next());
                        }
                        postAnalyze(new ComponentOutput(AFUtils.toTraversable(chList.iterator()),
                                out.getContainerChannel(), out.getEmptyChannel()), -1);
                        out = new ComponentOutput(AFUtils.toTraversable(chList.iterator()),
                                out.getContainerChannel(), out.getEmptyChannel());
                    } else {
                        postAnalyze(out, -1);
                    }
                    allOutput.add(out);
                }  

                // After each sub-plan has been reported on its own, all outputs are reported
                // together as one flattened result list. Index -1 means neither report writes to
                // the cache or changes lastRecordChannel.
                postAnalyze(allOutput, -1);
            } else if (plan instanceof DelegateExecutionPlan) {
                // A nested runner executes the delegated director to completion. Its last record
                // channel, when present, becomes the single record channel of this output, and its
                // container channel is passed through. The empty channel is set to null.
                DirectorLocalRunner runner = runDelegateExecutionPlan((DelegateExecutionPlan) plan, jobInputChannel);
                Traversable<RecordChannel> recordChs = null;
                if (runner.getLastRecordChannel() != null) {
                    recordChs = AFUtils.toTraversable(new RecordChannel[]{runner.getLastRecordChannel()});
                }
                ContainerChannel conCh = runner.getContainerChannel();
                output = new ComponentOutput(recordChs, conCh, null);
            } else {
                // Any other plan type is treated as a local map-reduce or task-parallel job.
                output = runLocalMapReduceJob(plan, jobInputChannel);
            }
        }
        return output;
    }
    
    /**
     * A null output becomes null results, which the three-argument overload reports to the
     * director as postAnalyze(null).
     */
    protected void postAnalyze(ComponentOutput output, int curIndex) {
        postAnalyze(asDirectorResults(output), curIndex);
    }
    
    protected void postAnalyze(List<ComponentOutput> allOutput, int curIndex) {
        postAnalyze(asDirectorResults(allOutput), curIndex);
    }

    /**
     * When curIndex is negative the director still receives the results, but its returned results
     * are ignored. Otherwise only the first DATA result is used. It is written to the cache under
     * the index string and read back, and lastRecordChannel is left at the last channel the cache
     * returns for that key. Later IterationSource lookups and getLastRecordChannel depend on this
     * cached copy.
     */
    protected void postAnalyze(DirectorExecutionResults prevResults,
            int curIndex) {
        //Call postAnalyze
        if (prevResults != null) {
            DirectorExecutionResults dResults = executionDirector.postAnalyze(prevResults);
            if (dResults != null && curIndex >= 0) {
                for (Result result : dResults) {
                    if (result.getType() != Result.ResultType.DATA) {
                        continue;
                    }
                    lastRecordChannel = result.asRecordChannel();
                    cacheManager.writeChannels(Integer.toString(curIndex),
                            AFUtils.toTraversable(new RecordChannel[]{lastRecordChannel}));

                    //After write, read it back from the cache
                    Traversable<RecordChannel> it = cacheManager.getChannels(Integer.toString(curIndex));
                    while (it.hasNext()) {
                        lastRecordChannel = it.next();
                    }
                    break;
                }
            }
        } else {
            executionDirector.postAnalyze(null);
        }
    }
    
    /**
     * Any JobAware plan is forced to a single map task, a single reduce task and one block,
     * because everything runs in this process. Shared-data streams and their target components are
     * collected for both phases before the plan type is checked.
     */
    protected ComponentOutput runLocalMapReduceJob(ExecutionPlan plan, RecordChannel inputChannel) {
        ComponentOutput result = null;
        
        if (plan instanceof JobAware) {
            JobAware jobConf = (JobAware) plan;
            Properties props = new Properties();
            props.put("max.map.parallel.tasks", "1");
            props.put("max.reduce.parallel.tasks", "1");
            props.put("total.blocks", "1");
            jobConf.setProperties(props);
        }

        //Get extra stream from MapperSharedData
        Tuple2<String, InputStream> sharedMapData = null;
        ComponentId mapTargetID = null;
        if (plan instanceof MapperSharedData) {
            MapperSharedData mapSharedData = (MapperSharedData) plan;
            sharedMapData = mapSharedData.getMapperSharedData();
            mapTargetID = mapSharedData.getMapperTargetComponent();
        }

        //Get extra stream from ReducerSharedData
        Tuple2<String, InputStream> sharedRedData = null;
        ComponentId redTargetID = null;
        if (plan instanceof ReducerSharedData) {
            ReducerSharedData redSharedData = (ReducerSharedData) plan;
            sharedRedData = redSharedData.getReducerSharedData();
            redTargetID = redSharedData.getReducerTargetComponent();
        }

        //If it is map-reduce, run it, don't care if it is task parallel
        if (plan instanceof DataParallelPlan) {
            DataParallelPlan mrPlan = (DataParallelPlan) plan;
            result = runMapReduceExecutionPlan(mrPlan, mapTargetID,
                    sharedMapData, redTargetID, sharedRedData, inputChannel);
        }

        if (plan instanceof TaskParallelPlan) {
            //Task parallel
            TaskParallelPlan taskPlan = (TaskParallelPlan) plan;

            //Check MappersShareDataSource interface
            RecordChannel mapDataSource = null;
            // The wrapper exposes the job's input under a fixed name while delegating the data
            // model and records to inputChannel. It is placed ahead of the instruction channel, so
            // each mapper sees the shared data as input 0 and its instruction as input 1.
            if (plan instanceof MappersShareDataSource) {
                //Create mapDataSource
                mapDataSource = new RecordChannel() {

                    @Override
                    public DataModel getDataModel() {
                        return inputChannel.getDataModel();
                    }

                    @Override
                    public String getName() {
                        return "SharedDataSource";
                    }

                    @Override
                    public RecordIterator getRecordIterator() {
                        return inputChannel.getRecordIterator();
                    }

                };
            }

            // Each instruction stream becomes a separate map-reduce run that uses the shared name
            // from ins._1(). Result keeps only the output of the last stream, and an empty
            // collection leaves result as set by the data-parallel branch, or null.
            Tuple2<String, Collection<InputStream>> ins = taskPlan.getMapperInstructions();
            for (InputStream inputStream : ins._2()) {
                RecordChannel insChannel = ComponentUtils.asRecordChannel(new Tuple2<String, InputStream>(ins._1(), inputStream));
                RecordChannel[] inputChannels = null;
                if (mapDataSource != null) {
                    inputChannels = new RecordChannel[2];
                    inputChannels[0] = mapDataSource;
                    inputChannels[1] = insChannel;
                } else {
                    inputChannels = new RecordChannel[1];
                    inputChannels[0] = insChannel;
                }
                result = runMapReduceExecutionPlan(taskPlan, mapTargetID,
                        sharedMapData, redTargetID, sharedRedData, inputChannels);
            }
        }
        return result;
    }

    /**
     * Looks up the named director in the given module through the executor service and runs it
     * with the plan's own parameters and containers. The current director context and the job's
     * input channel are reused.
     */
    protected DirectorLocalRunner runDelegateExecutionPlan(DelegateExecutionPlan plan, RecordChannel inputChannel) {
        String directorId = plan.getDirectorId();
        String moduleId = plan.getModuleId();
        ContainerChannel containerChannel = plan.getInputContainers();
        Parameters params = plan.getParameters();

        ExecutionDirector delegatDirector = ComponentUtils.getExecutionDirctor(
                directorContext.getStreamExecutorService(), moduleId, directorId);

        return ComponentUtils.runDirector(delegatDirector, directorContext,
                params, containerChannel, inputChannel);
    }
    
    /**
     * The map stream runs on all input channels. When a reduce stream exists, the single map
     * output channel is sorted in memory and becomes the only reducer input; without one, the job
     * is map-only. Only the first component output is used. When a cache manager exists, its
     * record channels are drained, written under a fixed cache id, and replaced by the cached
     * channels whose names match the originals.
     */
    protected ComponentOutput runMapReduceExecutionPlan(
            MapReduceExecutionPlan mrPlan,
            ComponentId mapTargetID,
            Tuple2<String, InputStream> sharedMapData,
            ComponentId redTargetID,
            Tuple2<String, InputStream> sharedRedData,
            RecordChannel... inputChannels) {
    
        ComponentOutput result = null;
        
        ExecutionStream mapStream = mrPlan.getMapStream();
        IdMapping<ComponentOutput> outputs = ComponentUtils.runComponent(
                directorContext.getStreamExecutorService(),
                mapStream, mapTargetID, sharedMapData, inputChannels);
        //If it is map-only
        ExecutionStream redStream = mrPlan.getReduceStream();
        if (redStream != null) {
            //If it is map-reduce
            //sort the map output
            RecordChannel mapOutChannel = ComponentUtils.getRecordChannel(outputs);
            RecordChannel sortedOuts = sortMapOutputChannel(mrPlan, mapOutChannel);
            //Create reducers
            outputs = ComponentUtils.runComponent(
                    directorContext.getStreamExecutorService(),
                    redStream, redTargetID, sharedRedData, sortedOuts);
        }
        for (ComponentOutput comOut : outputs.getItems()) {
            result = comOut;
            break;
        }
        Traversable<RecordChannel> recordChs = result.getRecordChannels();
        if (cacheManager != null && recordChs != null) {
            List<RecordChannel> chList = new ArrayList<>();
            while (recordChs.hasNext()) {
                chList.add(recordChs.next());
            }
            String cacheID = "a";
            cacheManager.writeChannels(cacheID, AFUtils.toTraversable(chList.iterator()));
            //Keep only the cached channels named like the original ones
            recordChs = filterOutCachedChannels(chList, cacheManager.getChannels(cacheID));
        }
        return new ComponentOutput(recordChs, result.getContainerChannel(), result.getEmptyChannel());
    }

    /**
     * Names of the original channels form the filter. next() skips cached channels whose names are
     * not in that set and returns null when the cached side runs out before a match. hasNext()
     * needs both sides to report more elements.
     */
    protected Traversable<RecordChannel> filterOutCachedChannels(
            final List<RecordChannel> orgChs,
            final Traversable<RecordChannel> cachedChs) {
        final Set<String> chNameSet = new HashSet<>();
        for (RecordChannel ch : orgChs) {
            chNameSet.add(ch.getName());
        }
        
        final Traversable<RecordChannel> orgIt = AFUtils.toTraversable(orgChs.iterator());

        return new Traversable<RecordChannel>() {

            @Override
            public boolean hasNext() {
                return orgIt.hasNext() && cachedChs.hasNext();
            }

            @Override
            public RecordChannel next() {
                RecordChannel result = null;
                while (cachedChs.hasNext()) {
                    RecordChannel ch = cachedChs.next();
                    if (chNameSet.contains(ch.getName())) {
                        result = ch;
                        break;
                    }
                }
                return result;
            }
            
        };
    }

    /**
     * All map records are buffered in a list before sorting, so memory grows with the map output
     * size.
     */
    protected RecordChannel sortMapOutputChannel(MapReduceExecutionPlan mrPlan,
            final RecordChannel mapOut) {
        RecordIterator it = mapOut.getRecordIterator();
        final List<Record> recordList = new ArrayList<>();

        while (it.hasNext()) {
            Record record = it.next();
            recordList.add(record);
        }

        Comparator<Record> comparator = null;
        // Field-based sorting applies only to a plan that is both SortSpec and DataParallelPlan.
        // Fields are compared in order, and a DESC field's result is negated before the tie check.
        // Example: indexes [2, 0] with [ASC, DESC] compare field 2 first, and only on a tie
        // compare field 0 with the order reversed.
        if (mrPlan instanceof SortSpec && mrPlan instanceof DataParallelPlan) {
            SortSpec sortSpec = (SortSpec) mrPlan;
            Tuple2<List<Integer>, List<SortSpec.Direction>> tup = exactSortSpec(sortSpec, mapOut.getDataModel());
            final List<Integer> indexList = tup._1();
            final List<Direction> dirList = tup._2();
            comparator = new Comparator<Record>() {
                @Override
                public int compare(Record o1, Record o2) {
                    int result = 0;

                    int i = 0;
                    for (Integer index : indexList) {
                        result = o1.getField(index).compareTo(o2.getField(index));
                        if (dirList.get(i) == Direction.DESC) {
                            result = -result;
                        }
                        if (result != 0) {
                            break;
                        }
                        i++;
                    }
                    return result;
                }
            };
        } else {
            //Sort it
            comparator = new Comparator<Record>() {
                @Override
                public int compare(Record o1, Record o2) {
                    if (o1 instanceof KeyedRecord && o2 instanceof KeyedRecord) {
                        return ((KeyedRecord) o1).getKey().compareTo(((KeyedRecord) o2).getKey());
                    } else {
                        return 0;
                    }
                }
            };
        }

        Collections.sort(recordList, comparator);
        //Create a wrapper RecordChannel
        return new RecordChannel() {

            @Override
            public DataModel getDataModel() {
                return mapOut.getDataModel();
            }

            @Override
            public String getName() {
                return mapOut.getName();
            }

            @Override
            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    private final Iterator<Record> recordIt = recordList.iterator();

                    @Override
                    public boolean hasNext() {
                        return recordIt.hasNext();
                    }

                    @Override
                    public Record next() {
                        Record record = recordIt.next();
                        // Keys were needed only for ordering, so reducers receive the record
                        // inside a KeyedRecord rather than the wrapper.
                        if (record instanceof KeyedRecord) {
                            return ((KeyedRecord) record).getRecord();
                        } else {
                            return record;
                        }
                    }

                    @Override
                    public float getProgress() {
                        // The records are already in memory, so progress is always reported as
                        // complete.
                        return 1.0f;
                    }
                };
            }

        };
    }

    /**
     * Primary sorting fields come first and secondary fields after them, giving one combined key
     * order. The two returned lists stay aligned: position i of each list describes the same
     * field. A field name missing from the data model throws an ACException, and null field lists
     * add nothing.
     */
    protected Tuple2<List<Integer>, List<Direction>> exactSortSpec(SortSpec sortSpec, DataModel dataModel) {
        List<Integer> indexList = new ArrayList<Integer>();
        List<Direction> dirList = new ArrayList<SortSpec.Direction>();
        Fields fields = dataModel.getFields();
        if (sortSpec.getSortingFields() != null) {
            for (Tuple2<String, Direction> val : sortSpec.getSortingFields()) {
                //Get field position
                Integer index = fields.getFieldPos(val._1());
                if (index == null) {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                indexList.add(index);
                dirList.add(val._2());
            }
        }
        if (sortSpec.getSecondarySortingFields() != null) {
            for (Tuple2<String, Direction> val : sortSpec.getSecondarySortingFields()) {
                //Get field position
                Integer index = fields.getFieldPos(val._1());
                if (index == null) {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                indexList.add(index);
                dirList.add(val._2());
            }
        }
        return new Tuple2<List<Integer>, List<SortSpec.Direction>>(indexList, dirList);
    }
    
    /**
     * A null output yields null so that postAnalyze can tell "no output" apart from an empty
     * result list.
     */
    protected DirectorExecutionResults asDirectorResults(final ComponentOutput comOutput) {
        if (comOutput == null) {
            return null;
        }
        
        return asDirectorResults(comOutput.getContainerChannel(), comOutput.getRecordChannels());
    }

    protected DirectorExecutionResults asDirectorResults(
            final ContainerChannel containerChannel,
            final Traversable<? extends RecordChannel> recordChannels) {

        return new DirectorExecutionResults(asResultsList(containerChannel, recordChannels));
    }

    /**
     * A container result, when present, comes first, followed by one DATA result per record
     * channel in traversal order. The traversable is consumed, so callers must pass a copy they no
     * longer need. close() does nothing because these results only wrap existing channels.
     */
    protected List<Result> asResultsList(
            final ContainerChannel containerChannel,
            final Traversable<? extends RecordChannel> recordChannels) {

        List<Result> resultList = new ArrayList<>();
        if (containerChannel != null) {
            Result result = new Result() {
                {
                    this.resultType = Result.ResultType.CONTAINER;
                }

                @Override
                public void close() throws IOException {
                }

                @Override
                public RecordChannel asRecordChannel() {
                    return null;
                }

                @Override
                public ContainerChannel asContainerChannel() {
                    return containerChannel;
                }

                @Override
                public InputStream asInputStream() {
                    return null;
                }
            };
            resultList.add(result);
        }
        if (recordChannels != null) {
            while (recordChannels.hasNext()) {
                final RecordChannel recordChannel = recordChannels.next();
                Result result = new Result() {
                    {
                        this.resultType = Result.ResultType.DATA;
                    }

                    @Override
                    public void close() throws IOException {
                    }

                    @Override
                    public RecordChannel asRecordChannel() {
                        return recordChannel;
                    }

                    @Override
                    public ContainerChannel asContainerChannel() {
                        return null;
                    }

                    @Override
                    public InputStream asInputStream() {
                        return null;
                    }
                };
                resultList.add(result);
            }
        }
        return resultList;
    }
    
    /**
     * Concatenates the results of every output in list order, so the director sees one list for a
     * whole parallel plan. Each element must be non-null here because its getters are called
     * directly. A null list yields null.
     */
    protected DirectorExecutionResults asDirectorResults(List<ComponentOutput> directorResults) {
        if (directorResults != null) {
            List<Result> resultList = new ArrayList<>();
            for (ComponentOutput o : directorResults) {
                resultList.addAll(asResultsList(
                        o.getContainerChannel(), o.getRecordChannels()));
            }
                        
            return new DirectorExecutionResults(resultList);
        } else {
            return null;
        }
    }
}
