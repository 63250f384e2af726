/*
 * Reduces scattered binary records by integer key: the data model key emits one record's text as
 * UTF-8 bytes, the GHDS and GVDS keys emit all their records as one delimited binary blob, and
 * every other key runs a local stream execution over its records. init must run before reduce,
 * since it reads the job properties, loads the stream from the job's XML property, rewrites it so
 * that components whose id differs from the last component's id become noops, and reads the sample
 * data model. For execution keys a ScatterListener collects the PMML and stat XML paths, which are
 * emitted together as one MODELS output.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.CacheableRecordChannelWrapper;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Reduce;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.utilities.time.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Reduces scattered records: emits the sample data model and the GHDS/GVDS record blobs,
 * and for every other key runs the partial base model execution locally on the key's records.
 */
public class ScatterReducer implements Reduce<Text, BinRecord, NullWritable, TaskOutput> {
    /** Record delimiter so that different records can be read by the RecordReader */
    private static final byte[] RECORD_START = new byte[] { -2, -1, -1, -1, -1, -1, -1, -1, -1 };

    private static final Logger log = Logger.getLogger(ScatterReducer.class);

    /**
     * Context folder from "context.path", handed to each per-key execution context.
     */
    private Path contextPath = null;

    /**
     * Job execution id plus a fresh GUID, e.g. "exec7_<guid>", so each init gets its own id for
     * execution contexts and temp container paths.
     */
    private String executionId = null;

    /**
     * Seeded from "psm.analytic.mapper.seed" (default 0); each execution key draws the next seed,
     * so a key's seed depends on how many execution keys this instance reduced before it.
     */
    private RandomSeeder randomSeeder = null;

    /**
     * Absolute root for output containers that the stream does not define, built from the context
     * path joined with the execution temp path.
     */
    private Path tempPath = null;

    /**
     * Folder holding the sample model, under the temp path and the plain job execution id, without
     * the GUID suffix used by executionId.
     */
    private Path modelOutputPath = null;

    /**
     * Augmented stream used as the template copied for every execution key.
     */
    private ExecutionStream stream = null;

    private TaskContext taskContext = null;

    /**
     * Read once in init and used to decode the records of every execution key.
     */
    private DataModel dataModel = null;

    private static boolean initialized = false;

    @Override
    public void init(final TaskContext taskContext) {
        try {
            // Engine setup runs first, before any service lookup or stream read below.
            MapReduceHelpers.initEngine(taskContext);

            JobProperties jobProperties = taskContext.getJobProperties();
            this.contextPath = new Path(jobProperties.get("context.path"));
            this.executionId = jobProperties.get("execution.id") + "_" + StringUtils.generateGUID();
            this.randomSeeder = new RandomSeeder(jobProperties.getInt("psm.analytic.mapper.seed", 0));
            this.tempPath = new Path(jobProperties.get("context.path")).concat(new Path(jobProperties.get("execution.temp.path"))).asAbsolute();

            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            this.stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.mapper", fs);
            // Wrapped in LocalExecution so augmentExecution can replace components and container
            // lookup, then turned back into a stream.
            this.stream = augmentExecution(new LocalExecution(this.stream)).toExecutionStream();

            // Kept so each ScatterListener can report through the task context.
            this.taskContext = taskContext;

            /*
             * Read required parameters
             */
            modelOutputPath = new Path(jobProperties.get("context.path")).concat(new Path(jobProperties.get("execution.temp.path"))).appendPart(jobProperties.get("execution.id")).appendPart("sample-model-out").asAbsolute();

            // Must follow the assignment of modelOutputPath, which readDataModel reads.
            dataModel = readDataModel();
        } catch (Exception e) {
            // Any failure is logged and reported to the task context instead of thrown, so fields
            // after the failing step keep their null values.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("ERROR ", e);
            }

            if (taskContext != null) {
                taskContext.notifyMessage("Scatter PSM reduce ", e);
            }
        }
    }

    private DataModel readDataModel() {
        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
        DataModel dataModel = new DataModel();
        // Only the first file of the model output folder is read
        List<Path> models = fs.readFolder(modelOutputPath);
        // Folder entries are appended by name to modelOutputPath; an empty folder makes get(0)
        // fail.
        String readVal = PropertyUtils.readFileProperty(modelOutputPath.appendPart(models.get(0).asString()), fs);
        dataModel.fromXMLString(readVal);
        return dataModel;
    }

    /**
     * Read all binary records of one key and either emit them as a task output or run the
     * partial base model execution on them, emitting the resulting model paths.
     */
    @Override
    public void reduce(Text key, Iterable<BinRecord> values, final Emitter<NullWritable, TaskOutput> output) {
        String keyValue = key.getValue();

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Run reducer for: " + keyValue);
        }

        // The key text is parsed as an integer for each comparison, so a non-numeric key throws
        // NumberFormatException.
        if (Integer.valueOf(keyValue).intValue() == ScatterRecordKey.DM.getKey()) {

            TaskOutput out = createDataModelTaskOutput(values);
            output.emit(new NullWritable(), out);
        } else if (Integer.valueOf(keyValue).intValue() == ScatterRecordKey.GHDS.getKey()) {
            TaskOutput out = createTaskOutput("GHDS", values);
            output.emit(new NullWritable(), out);
        } else if (Integer.valueOf(keyValue).intValue() == ScatterRecordKey.GVDS.getKey()) {
            TaskOutput out = createTaskOutput("GVDS", values);
            output.emit(new NullWritable(), out);
        } else {
            // Copies to final locals are needed because the anonymous CommonExecutionContext below
            // has fields with the same names, which its initializer would otherwise read instead
            // of this reducer's fields.
            final Path localContextPath = contextPath;
            final String localExecutionId = executionId;
            final int localContextSeed = randomSeeder.nextIntSeed();
            final DataModel dataModel = this.dataModel;
            // The listener key is the scatter key minus 3, e.g. scatter key 5 gives listener key
            // 2.
            final ScatterListener scatterListener = new ScatterListener(taskContext).withKey(Integer.valueOf(keyValue).intValue() - 3).withEmitter(output);

            // A fresh stream copied from the template per key, whose application input "0" is this
            // key's records.
            StreamExecutor executor = StreamExecutor.newExecutor(new ExecutionStream(stream) {
                {
                    applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                        {
                            // Records are decoded with the sample data model into a channel named
                            // "dataRead".
                            RecordChannel t = AFUtils.iterableToRecordChannel("dataRead", dataModel, values);
                            // When the stream has any multi-pass data ids the channel is wrapped
                            // in CacheableRecordChannelWrapper; otherwise it is passed unwrapped.
                            RecordChannel cachedT = isMultiPass() ? new CacheableRecordChannelWrapper(t) : t;
                            mapId("0", AFUtils.toTraversableBuilder(cachedT));
                        }
                    };
                }

                // Called from the nested initializer above during construction, after the copy
                // constructor has filled this stream from the template.
                final boolean isMultiPass() {
                    LocalExecutionConfig afConfig = new LocalExecutionConfig();

                    Set<String> multiPass = getMultiDataPassIds(afConfig.getComponentProvider());

                    return !multiPass.isEmpty();
                }
            }, new CommonExecutionContext() {
                {
                    contextPath = localContextPath;
                    contextSeed = localContextSeed;
                    executionId = localExecutionId;
                    executionListener = scatterListener;
                }
            }, new LocalExecutionConfig());

            long cfStart = System.currentTimeMillis();

            try {
                // Runs every component; the listener records output paths as containers are
                // produced.
                executor.executeAndTerminate();

                // Create final output
                String pmmlPath = scatterListener.getPmmlPath();
                String statXmlPath = scatterListener.getStatXmlPath();
                // Both paths are required; if either is missing, nothing is emitted for this key
                // and only an error is logged.
                if (pmmlPath != null && statXmlPath != null) {
                    TaskOutput models = new TaskOutput("MODELS");
                    models.addItem("PMML-PATH", pmmlPath);
                    models.addItem("STATXML_PATH", statXmlPath);
                    output.emit(new NullWritable(), models);
                } else if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Not all containers are available: " + pmmlPath + "/" + statXmlPath);
                }
            } catch (Exception e) {
                // Any execution failure is logged as a warning and drops only this key's MODELS
                // output, so later keys still run.
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("We allow PSM partial base model execution to fail for this partition " + (Integer.valueOf(keyValue).intValue() - 2));
                }
            } finally {
                // Elapsed time is logged whether execution succeeded or failed.
                long end = System.currentTimeMillis();
                if (log.isEnabledFor(Level.INFO)) {
                    log.info("Execution time: " + TimeUtils.toHumanTime(end - cfStart));
                }
            }
        }
    }

    private TaskOutput createDataModelTaskOutput(Iterable<BinRecord> values) {
        TaskOutput taskOutput = new TaskOutput("SAMPLES-DATA-MODEL");
        try {
            // An empty key throws IllegalStateException, which the UnsupportedEncodingException
            // handler does not catch, so it leaves reduce.
            if (!values.iterator().hasNext()) {
                throw new IllegalStateException();
            }
            // Only field 0 of the first record is used; any further records are ignored.
            taskOutput.addBinItem("SAMPLES-DATA-MODEL", values.iterator().next().getField(0).toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported
        }
        return taskOutput;
    }

    private TaskOutput createTaskOutput(String key, Iterable<BinRecord> values) {
        TaskOutput taskOutput = new TaskOutput(key);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(byteArrayOutputStream);

        // Write all records as a binary blob
        for (BinRecord record : values) {
            try {
                dataOutput.write(RECORD_START);
                RecordBinary.write(record, dataOutput);
            } catch (Exception e) {
                // Any write failure stops the whole output with an IllegalStateException, so no
                // partial blob is emitted.
                throw new IllegalStateException();
            }
        }

        taskOutput.addBinItem(key, byteArrayOutputStream.toByteArray());
        // The whole key is emitted as one item with sequence "0".
        taskOutput.addItem("SEQ", "0");

        return taskOutput;
    }

    /**
     * No resources are held, so there is nothing to release.
     */
    @Override
    public void release() {
    }

    /**
     * Return an execution in which every component but the last is replaced by a noop and
     * missing output containers are created under the temporary path.
     * 
     * @param in the execution to augment
     * @return the augmented execution
     */
    private LocalExecution augmentExecution(LocalExecution in) {

        // Components are matched to the last one by component id, so any component sharing that id
        // is also kept unchanged.
        final ComponentCode last = in.getLastComponent();
        return new LocalExecution(new MonadicIterable<ComponentCode>(in.getComponents()).map(new Function1<ComponentCode, ComponentCode>() {
            @Override
            public ComponentCode apply(ComponentCode c) {
                if (!c.getComponent().getComponentId().equals(last.getComponent().getComponentId())) {
                    return new ComponentCode() {
                        {
                            // The replacement is built from the original component with both
                            // component and module id set to "noop".
                            component = new StreamComponent(c.getComponent()) {
                                {
                                    componentId = "noop";
                                    moduleId = "noop";
                                }
                            };
                        }
                    };
                }
                return c;
            }
        })) {
            @Override
            public ContainerData getOutputStreamContainerByName(String name) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Get container data: " + name);
                }

                ContainerData ret = super.getOutputStreamContainerByName(name);

                if (ret == null) {
                    // Container path is tempPath/executionId/temp/name-GUID, e.g. name "pmml"
                    // gives ".../exec7_<guid>/temp/pmml-<guid2>", so every lookup of a missing
                    // name yields a new path.
                    String containerUri = tempPath.appendPart(executionId).appendPart("temp").appendPart(name + "-" + StringUtils.generateGUID()).asString();
                    if (containerUri != null) {
                        if (log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Add output container " + name + " on " + containerUri);
                        }

                        ret = new ContainerData(new ContainerFileLocInfo(new Path(containerUri)), name, true);
                    }
                }

                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Get the " + name + " out container data: " + ret);
                }

                return ret;
            }
        };
    }
}
