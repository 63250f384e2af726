/*
 * Runs a split analytic once per key group in a reduce task, either building models or scoring
 * records depending on the job's split type. `init` reads the job properties, creates the user,
 * opens the object-store containers, and loads the reducer execution stream, the input data model
 * and, for scoring, the output store. `reduce` then cuts the sorted input into one group per key
 * and gives each group a freshly made runner that shares those objects. `release` closes the
 * stores and, when building models, writes the data model collected in `dmStore` to a per-task
 * file. Exceptions in `init` and in each key group are logged and reported to the task context
 * instead of being rethrown.
 */
package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.aslcodegen.GroupByExecution;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.splitfile.impl.OutputStore;
import com.qualara.ae.mapreduce.splitfile.impl.SplitModelBuilding;
import com.qualara.ae.mapreduce.splitfile.impl.SplitScoring;
import com.qualara.ae.mapreduce.splitfile.impl.dmstore.DmExecutionStore;
import com.qualara.ae.mapreduce.splitfile.record.ComparableBinRecord;
import com.qualara.ae.mapreduce.splitfile.record.PushBackRecordIterable;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Keys are the grouping records and values are the data records; the emitter is typed with
 * NullWritable on both sides and is passed on to the runners.
 */
public class SplitReducer implements PollReduce<ComparableBinRecord, BinRecord, NullWritable, NullWritable> {

    private static final Logger log = Logger.getLogger(SplitReducer.class);

    private TaskContext taskContext;
    private RuntimeException error = null;

    private User                      user;
    /**
     * Counts key groups handled by this task, so a value of 1 after incrementing marks the first
     * group.
     */
    private AtomicInteger             keyIndex              = new AtomicInteger(0);
    /**
     * Keyed by the container name taken from the property suffix; in scoring mode every matching
     * container is stored under "PMML", so a later one replaces an earlier one.
     */
    private Map<String, ObjectStore>  objectStores;
    private FileSystemProvider        fs;
    /**
     * Built only in scoring mode; stays null when building models or when no component carries a
     * dataDestination.
     */
    private OutputStore               outputStore           = null;

    private int                       taskId                = -1;

    private JobProperties    jobProps              = null;
    private boolean                   isScoring             = false;

    private LocalExecution            execution             = null;
    /**
     * Filled from the XML named by input.data.model.reducer or input.data.model, and shared with
     * every runner.
     */
    private DataModel                 inputDataModel        = new DataModel();
    /**
     * Replaced by initialiseMergedDataModel only when a container named "PMML" is opened;
     * otherwise it stays an empty model.
     */
    private DataModel                 mergedDataModel       = new DataModel();

    /**
     * Passed to every model-building runner; release writes out whatever data model it holds by
     * then.
     */
    private DmExecutionStore          dmStore               = null;

    @Override
    public void init(TaskContext taskContext) {
        JobProperties props = taskContext.getJobProperties();
        this.taskContext = taskContext;
        taskId = taskContext.getTaskId();

        jobProps = taskContext.getJobProperties();
        String splitType = jobProps.get("split.type");
        // Only the exact value "scoreGroupedBy" selects scoring; any other value, or no value at
        // all, selects model building.
        isScoring = "scoreGroupedBy".equals(splitType);

        if(log.isEnabledFor(Level.DEBUG)) {
            log.debug("Split Type:" + splitType + " isScoring: " + isScoring);
        }

        try {
            MapReduceHelpers.initEngine(taskContext);
            fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

            // The user is created only when not already set, with default permissions and the
            // root.folder.path property as its root.
            if (user == null) {
                user = new User(new Consumer(props.get("ae.consumer")), props.get("ae.user.name"))
                        .withPermissions(Permissions.of(PermissionsDef.DEFAULT_USER_PERMISSIONS))
                        .withRootPath(new Path(props.get("root.folder.path")));
            }

            if (objectStores == null) {
                objectStores = new HashMap<String, ObjectStore>();
                Iterator<Pair<String, String>> properties = props.iterator();
                // Scoring reads from input containers and model building writes to output
                // containers, so each mode picks up only its own property family.
                String searchPrefix = isScoring? "container-in-" : "container-out-";

                while (properties.hasNext()) {
                    Pair<String, String> pair = properties.next();
                    String key = pair.getKey();

                    if(log.isEnabledFor(Level.DEBUG)) {
                        log.debug("prop: " + key);
                    }

                    if (key.startsWith(searchPrefix)) {
                        // The container name is the part after the prefix, so
                        // "container-out-modelA" gives "modelA".
                        String name = pair.getKey().substring(searchPrefix.length());
                        String uri = pair.getValue();

                        if(log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Augment with ObjectStore container: " + name + " uri: " + uri);
                        }
                        Path uriPath = new Path(uri);
                        // Relative container URIs are resolved against context.path; absolute ones
                        // are used as they are.
                        Path logicalPath = uriPath.isAbsolute()?
                                uriPath : (new Path(props.get("context.path"))).concat(uriPath);

                        // In scoring mode only containers whose name ends in "PMML" are opened,
                        // and each is renamed "PMML" so the merged data model is loaded from it
                        // below.
                        if(isScoring) {
                            if(!name.endsWith("PMML")) {
                                continue;
                            }
                            name = "PMML";
                        }

                        if(log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Opening ObjectStore " + name + " from path: " + logicalPath.asString());
                        }

                        ObjectStore objectStore =
                                ((ObjectStoreProvider)ServiceRegistrar.get().getService(ObjectStoreProvider.class)).getObjectStore(user);

                        objectStore.openStore(logicalPath);

                        // This also applies in model-building mode if a container's name is
                        // exactly "PMML".
                        if(name.equals("PMML")) {
                            mergedDataModel = initialiseMergedDataModel(objectStore);
                        }

                        objectStores.put(name, objectStore);
                    }
                }

                // The LocException is caught by the handler below, so it reaches the task context
                // as a message rather than ending init with an exception.
                if (objectStores.isEmpty()) {
                    throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
                }
            }

            ExecutionStream stream =
                    PropertyUtils.readFileExecutionStream(jobProps, "execution.xml.reducer", fs);
            execution = new LocalExecution(stream);
            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("Use final split execution: " + execution.toExecutionStream().toXmlString());
            }

            Path contextPath = new Path(jobProps.get("context.path"));

            // Returns null unless the job is scoring.
            outputStore = buildDataOutputStore(stream, taskId, contextPath);

            String inputDMReducer = props.get("input.data.model.reducer");
            // Falls back to the common input data model when no reducer-specific one is
            // configured.
            if(inputDMReducer == null) inputDMReducer = props.get("input.data.model");

            String readDM = PropertyUtils.readFileProperty(new Path(inputDMReducer), fs);
            inputDataModel.fromXMLString(readDM);

            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("INPUT_DATA_MODEL : " + readDM);
            }

            // The seed defaults to 0, the same default reduce uses for each key's seed.
            dmStore = new DmExecutionStore(inputDataModel, contextPath, jobProps.getInt("random.seed", 0),
                    props.get("execution.id"), mergedDataModel);

        } catch (Exception ex) {
            if(log.isEnabledFor(Level.ERROR)) {
                log.error("Split reducer initialization failed", ex);
            }

            if(taskContext != null) {
                taskContext.notifyMessage("", ex);
            }
        }
    }

    /**
     * Starts from a model with an empty field list and fills it from the ".METADATA_DATAMODEL"
     * item read as UTF-8; a missing item only logs a warning and leaves the model empty.
     */
    private DataModel initialiseMergedDataModel(ObjectStore objectStore) {
        DataModel dm = new DataModel.Builder().setFields(new Fields.Builder().build()).build();
        if (objectStore.containsId(".METADATA_DATAMODEL")) {
            StoreItem item = objectStore.getItem(".METADATA_DATAMODEL");
            try {
                dm.fromXMLString(new String(item.getContent(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                if(log.isEnabledFor(Level.ERROR)) {
                    log.error("ERROR", e);
                }
            }
        } else {
            if(log.isEnabledFor(Level.WARN)) {
                log.warn("Split model ObjectStore does NOT contain the merged data model: .METADATA_DATAMODEL");
            }
        }

        // When scoring.added.data.model is set, the stored model is reconciled with the one read
        // from that file, and the result becomes the merged data model.
        String addedDMPath = jobProps.get("scoring.added.data.model");
        if(addedDMPath != null) {
            DataModel expectedDm = new DataModel.Builder().setFields(new Fields.Builder().build()).build();
            String readDM = PropertyUtils.readFileProperty(new Path(addedDMPath), fs);
            expectedDm.fromXMLString(readDM);

            dm = GroupByExecution.reconcileMergedDataModels(dm, expectedDm);
        }

        return dm;
    }

    @SuppressWarnings("unchecked")
    private OutputStore buildDataOutputStore(ExecutionStream stream, int taskId, Path contextPath) {
        if(isScoring) {
            for (StreamComponent component : stream.getComponents()) {
                Parameter writerParam = component.getParameters().getParameter("writer");
                Parameter compressorClassParam = (writerParam !=null) ? writerParam.
                        getValueAs(StructParamValue.class).
                        get("config").getValueAs(StructParamValue.class).get("compressor_class") :  null;
                Parameter isSequenceFileParam = (writerParam !=null) ? writerParam.
                        getValueAs(StructParamValue.class).
                        get("config").getValueAs(StructParamValue.class).get("is_sequence_file") :  null;
                Parameter destination = component.getParameters().getParameter("dataDestination");
                if (destination != null) {
                    // The compressor_class and is_sequence_file lookups above expect writer.config
                    // to be a struct whenever a writer parameter exists.
                    String newDestination =  destination.getValueAs(StringParamValue.class).getValue() + "/part_" + String.valueOf(taskId);
                    if (compressorClassParam != null && isSequenceFileParam != null) {
                        String compressorClass =  compressorClassParam.getValueAs(StringParamValue.class).getValue();
                        boolean isSequenceFile =  isSequenceFileParam.getValueAs(BoolParamValue.class).getValue();
                        return new OutputStore(fs, new Path(newDestination), contextPath, compressorClass, isSequenceFile);
                    }
                    return new OutputStore(fs, new Path(newDestination), contextPath);

                }
            }

           if(log.isEnabledFor(Level.WARN)) {
               log.warn("dataDestination parameter was not found in stream " +  stream.toXmlString());
           }
        }

        return null;
    }

    /**
     * Runs the split execution once for each key group found in the input.
     * @param input the input records, grouped by key
     * @param output output records
     */
    @Override
    public void reduce(final Iterator<Tuple2<ComparableBinRecord, BinRecord>> input, Emitter<NullWritable, NullWritable> output) {

        Tuple2<ComparableBinRecord, BinRecord> lastRecord = null;

        // The loop also runs when the input is exhausted but a record carried over from the
        // previous group is still waiting, so the last group is not lost.
        while(input.hasNext() || lastRecord != null) {
            // Each pass reads the records of one key; the record that starts the next key is carried over.
            PushBackRecordIterable pushBackRecords = new PushBackRecordIterable(input, lastRecord);

            try {
                // Incremented before the runner executes, so the first group sees 1 and is flagged
                // as the first key of this task.
                keyIndex.incrementAndGet();
                String strKey = pushBackRecords.getFirstRecordAskey();

                // The seed combines the job seed with the key's hash: seed 7 and a key hashing to
                // 100 give 107. The same key therefore gets the same seed whichever task handles
                // it.
                RandomSeeder seeder = new RandomSeeder(jobProps.getInt("random.seed",0) + strKey.hashCode());

                if(log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Start reducer for key: " + strKey);
                }

                // A new runner is made for every key group, so runners keep no state between keys
                // apart from the shared stores and models.
                final ReduceRunner reduceSplit = makeRunner(jobProps, user, seeder.nextIntSeed(), isScoring);
                reduceSplit.setInputRecords(pushBackRecords);
                reduceSplit.execute(execution, strKey, taskId, keyIndex.get() == 1, output, outputStore);
                
                if(output != null) {
                    // The counter is incremented for every group whose execute call returned
                    // normally, in scoring mode as well as in model building.
                    taskContext.getCounter("Split Models", "Models Build").increment(1);
                }
            } catch (final Exception ex) {
                if(log.isEnabledFor(Level.ERROR)) {
                    log.error("Split model building failed with reducer failed", ex);
                }

                if(taskContext != null) {
                    taskContext.notifyMessage("", ex);
                }
            }

            // The first record of the next key, read while the current group was being consumed,
            // is kept for the next pass.
            lastRecord = pushBackRecords.getLastTuple();

        }
    }

    /**
     * Writes only in model-building mode and only when the collected model has at least one field.
     * The file goes under the execution's temporary location as
     * DATA_MODEL_OUTPUT/DataModel_<taskId>.xml, so task 2 writes DataModel_2.xml and parallel
     * tasks do not overwrite each other.
     */
    public void storeOutDataModel() {
        if(!isScoring) {
            DataModel filteredDm = dmStore.get();
            Fields fields = filteredDm.getFields();
            if(fields.getNumberOfFields() > 0) {
                Path contextPath = new Path(jobProps.get("context.path"));
                String executionId = jobProps.get("execution.id");
                Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
                Path inputDmPath = fullTempLocation.
                        appendPart("DATA_MODEL_OUTPUT").
                        appendPart("DataModel_" + taskContext.getTaskId() + ".xml");

                if(log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Write intermediate data model in " + inputDmPath.asString());
                }

                String xmlString = filteredDm.toXmlString();

                PropertyUtils.writeFileProperty(xmlString, inputDmPath, fs);
            }
        }
    }


    @Override
    public void release() {
        // The output store is closed first, before the object stores and before the data model is
        // written.
        if(outputStore != null) {
            outputStore.close();
        }

        if (error != null) {
            int taskId = taskContext.getTaskId();

            taskContext.getCounter("Exceptions", taskId + ":" + error.getClass().getCanonicalName() + " # " + error.getMessage()).increment(1);
        }

        for(ObjectStore objectStore : objectStores.values()) {
            objectStore.closeStore();
        }

        // Runs last, after every key group has added to dmStore.
        storeOutDataModel();
    }

    /**
     * Scoring runners get the merged data model from the PMML container; model-building runners
     * get dmStore, which gathers the data model that release writes out.
     */
    private ReduceRunner makeRunner(JobProperties props, User user, int rndSeed, boolean isScoring) {
        if(isScoring) {
            if(log.isEnabledFor(Level.INFO)) {
                log.info("Execute scoring: ");
            }
            return new SplitScoring(props, user, rndSeed, objectStores, inputDataModel, mergedDataModel);
        } else {
            if(log.isEnabledFor(Level.INFO)) {
                log.info("Execute model building: ");
            }
            return new SplitModelBuilding(props, user, rndSeed, objectStores, inputDataModel, dmStore);
        }
    }
}
