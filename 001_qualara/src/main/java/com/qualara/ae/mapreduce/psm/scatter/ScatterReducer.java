/*
 * Reduces keyed groups of binary records for a scatter PSM job. init reads job properties, loads
 * the mapper execution stream, rewrites it so that only its last component keeps its identity, and
 * reads a data model from a temp folder. reduce dispatches on the integer key: three reserved keys
 * turn their records straight into a TaskOutput (data-model text or a framed binary blob). Every
 * other key runs the rewritten stream over its records and emits a MODELS output with the PMML and
 * statistics paths that a ScatterListener collects. The fields set in init are shared by every
 * reduce call, so init must run first.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScatterReducer implements Reduce<Text, BinRecord, NullWritable, TaskOutput> {
    /**
     * Marker written before each serialized record in createTaskOutput, so that record boundaries
     * can be found in the concatenated blob.
     */
    private static final byte[] RECORD_START = {(byte) 0xfe, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};

    private static final Logger log = LogManager.getLogger(ScatterReducer.class);

    /**
     * Per-task state filled by init and read by each reduce call; a field stays null if init fails
     * before reaching it.
     */
    private Path contextPath = null;
    private String executionId = null;
    private RandomSeeder randomSeeder = null;
    private Path tempPath = null;
    private Path modelOutputPath = null;

    private ExecutionStream stream = null;
    private TaskContext taskContext = null;
    private DataModel dataModel = null;

    private static boolean initialized = false;


    /**
     * Any exception is logged and passed to taskContext.notifyMessage rather than rethrown, so
     * fields assigned after the failing step keep their null defaults.
     */
    @Override
    public void init(final TaskContext taskContext) {
        try {
            MapReduceHelpers.initEngine(taskContext);

            final JobProperties jobProperties = taskContext.getJobProperties();

            this.contextPath = new Path(jobProperties.get("context.path"));
            // A fresh GUID is appended to the job's execution id, so each reducer instance puts
            // its fallback temp containers under its own folder.
            this.executionId = jobProperties.get("execution.id") + "_" + StringUtils.generateGUID();
            // The seed defaults to 0 when the property is absent; each non-reserved reduce call
            // draws the next seed, so the seed a key gets depends on the order in which keys are
            // reduced.
            this.randomSeeder = new RandomSeeder(jobProperties.getInt("psm.analytic.mapper.seed", 0));

            // context.path joined with execution.temp.path and made absolute; augmentExecution
            // builds fallback container paths under it.
            this.tempPath = new Path(jobProperties.get("context.path")).concat(new Path(jobProperties.get("execution.temp.path"))).asAbsolute();

            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            this.stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.mapper", fs);
            // The stream read from file is wrapped, rewritten by augmentExecution and converted
            // back, so the stored stream is the rewritten one.
            this.stream = augmentExecution(new LocalExecution(stream)).toExecutionStream();

            this.taskContext = taskContext;

            // Same base as tempPath, but it appends the job's execution id without the GUID suffix
            // and then sample-model-out; readDataModel reads from this path, so it must be set
            // first.
            this.modelOutputPath = new Path(jobProperties.get("context.path"))
                    .concat(new Path(jobProperties.get("execution.temp.path")))
                    .appendPart(jobProperties.get("execution.id"))
                    .appendPart("sample-model-out")
                    .asAbsolute();

            this.dataModel = readDataModel();

        } catch (Exception ex) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("ERROR ", ex);
            }
            if (taskContext != null) {
                taskContext.notifyMessage("Scatter PSM reduce ", ex);
            }
        }
    }

    /**
     * Lists the model output folder and parses the first entry as data model XML; other entries
     * are ignored. An empty folder makes models.get(0) throw, and init catches that.
     */
    private DataModel readDataModel() {
        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

        DataModel dataModel = new DataModel();
        List<Path> models = fs.readFolder(modelOutputPath);
        String readVal = PropertyUtils.readFileProperty(modelOutputPath.appendPart(models.get(0).asString()), fs);
        dataModel.fromXMLString(readVal);

        return dataModel;
    }

    /**
     * The key text is parsed as an integer for each comparison, so a non-numeric key throws before
     * anything is emitted; the three reserved keys return after a single emit.
     */
    @Override
    public void reduce(final Text key, final Iterable<BinRecord> values, final Emitter<NullWritable, TaskOutput> output) {
        String keyValue = key.getValue();
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Run reducer for: " + keyValue);
        }

        if (Integer.valueOf(keyValue).intValue() == ScatterRecordKey.DM.getKey()) {
            TaskOutput out = createDataModelTaskOutput(values);
            output.emit(new NullWritable(), out);
            return;
        } else if (Integer.valueOf(keyValue).intValue() == ScatterRecordKey.GHDS.getKey()) {
            TaskOutput out = createTaskOutput("GHDS", values);
            output.emit(new NullWritable(), out);
            return;
        } else if (Integer.valueOf(keyValue).intValue() == ScatterRecordKey.GVDS.getKey()) {
            TaskOutput out = createTaskOutput("GVDS", values);
            output.emit(new NullWritable(), out);
            return;
        }

        // Copied into final locals so the anonymous initializer blocks below can capture them;
        // inside those blocks, contextPath and executionId refer to the CommonExecutionContext's
        // own fields.
        final Path _contextPath = this.contextPath;
        final String _executionId = this.executionId;
        final int _contextSeed = this.randomSeeder.nextIntSeed();

        DataModel dataModel = this.dataModel;

        // The listener gets the reduce key minus 3; for example, key "5" gives listener key 2.
        ScatterListener scatterListener = new ScatterListener(taskContext)
                .withKey(Integer.valueOf(keyValue).intValue() - 3)
                .withEmitter(output);

        // Copies the prepared stream and maps input id "0" to this group's records, read with the
        // data model loaded in init.
        StreamExecutor executor = StreamExecutor.newExecutor(
                new ExecutionStream(stream) {{
                    applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {{
                        RecordChannel t = AFUtils.iterableToRecordChannel("dataRead", dataModel, values);
                        // When any component needs several data passes, the channel is wrapped in
                        // CacheableRecordChannelWrapper so the records can be traversed more than
                        // once; otherwise the plain channel is used.
                        RecordChannel toUse = (RecordChannel) (isMultiPass() ? new CacheableRecordChannelWrapper(t) : t);
                        mapId("0", AFUtils.toTraversableBuilder(toUse));
                    }};
                }

                // Returns true when getMultiDataPassIds, called with a fresh
                // LocalExecutionConfig's component provider, gives a non-empty set.
                final boolean isMultiPass() {
                    LocalExecutionConfig afConfig = new LocalExecutionConfig();

                    Set<String> multiPass = getMultiDataPassIds(afConfig.getComponentProvider());

                    boolean isMultiPass = (false == multiPass.isEmpty()); // true if MDP is needed

                    return isMultiPass;
                }

            }, new CommonExecutionContext() {{
                contextPath = _contextPath;
                contextSeed = _contextSeed;
                executionId = _executionId;
                executionListener = scatterListener;
            }},
                new LocalExecutionConfig()
        );

        // Times execution and emission; the finally block logs the duration whether the run
        // succeeds or throws.
        long cfStart = System.currentTimeMillis();
        try {
            executor.executeAndTerminate();

            String pmmlPath = scatterListener.getPmmlPath();
            String statXmlPath = scatterListener.getStatXmlPath();

            // MODELS is emitted only when the listener captured both paths; if either is null,
            // nothing is emitted for this key and only an error is logged.
            if (pmmlPath != null && statXmlPath != null) {
                TaskOutput models = new TaskOutput("MODELS");
                models.addItem("PMML-PATH", pmmlPath);
                models.addItem("STATXML_PATH", statXmlPath);

                output.emit(new NullWritable(), models);
            } else {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Not all containers are available: " + pmmlPath + "/" + statXmlPath);
                }
            }
        } catch (Exception ex) {
            // An exception from this partition's execution is logged as a warning and not
            // rethrown, so the task goes on to other keys and this key produces no MODELS output.
            if (log.isEnabled(Level.WARN)) {
                log.warn("We allow PSM partial base model execution to fail for this partition " + (Integer.valueOf(keyValue).intValue() - 2));
            }
        } finally {
            long end = System.currentTimeMillis();
            if (log.isEnabled(Level.INFO)) {
                log.info("Execution time: " + TimeUtils.toHumanTime(end - cfStart));
            }
        }
    }

    /**
     * Uses only the first record: field 0 is turned into a string and its UTF-8 bytes are stored
     * under SAMPLES-DATA-MODEL, and later records are ignored. An empty group throws
     * IllegalStateException, which is not caught here and leaves reduce.
     */
    private TaskOutput createDataModelTaskOutput(Iterable<BinRecord> values) {
        TaskOutput taskOutput = new TaskOutput("SAMPLES-DATA-MODEL");

        try {
            if (!values.iterator().hasNext()) {
                throw new IllegalStateException();
            }
            taskOutput.addBinItem("SAMPLES-DATA-MODEL", (values.iterator().next().getField(0)).toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        return taskOutput;
    }

    /**
     * Concatenates every record into one byte array, each preceded by RECORD_START; two records
     * give marker, record, marker, record. Any write failure becomes IllegalStateException. The
     * blob is stored under the given key with SEQ "0", and an empty group yields an empty array.
     */
    private TaskOutput createTaskOutput(String key, Iterable<BinRecord> values) {
        TaskOutput taskOutput = new TaskOutput(key);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(byteArrayOutputStream);
        for (BinRecord record : values) {
            try {
                dataOutput.write(RECORD_START);
                RecordBinary.write(record, dataOutput);
            } catch (Exception ex) {
                throw new IllegalStateException();
            }
        }

        taskOutput.addBinItem(key, byteArrayOutputStream.toByteArray());
        taskOutput.addItem("SEQ", "0");

        return taskOutput;

    }

    /**
     * Does nothing; the state set in init stays on the instance.
     */
    @Override
    public void release() {
    }

    /**
     * Each component whose id differs from the last component's id is replaced by a copy whose
     * componentId and moduleId are "noop", so only components sharing the last one's id keep their
     * real identity. Output container lookups also gain a fallback.
     */
    private LocalExecution augmentExecution(LocalExecution in) {
        final ComponentCode last = in.getLastComponent();
        LocalExecution out = new LocalExecution(new MonadicIterable<>(in.getComponents()).map(new Function1<ComponentCode, ComponentCode>() {
            @Override
            public ComponentCode apply(final ComponentCode c) {
                if (!c.getComponent().getComponentId().equals(last.getComponent().getComponentId())) {
                    return new ComponentCode() {{
                        this.component = new StreamComponent(c.getComponent()) {{
                            this.componentId = "noop";
                            this.moduleId = "noop";
                        }};
                    }};
                }
                return c;
            }
        })) {
            @Override
            public ContainerData getOutputStreamContainerByName(String name) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Get container data: " + name);
                }
                ContainerData ret = super.getOutputStreamContainerByName(name);

                if (ret == null) {
                    String containerUri = tempPath.appendPart(executionId).appendPart("temp").appendPart(name + "-" + StringUtils.generateGUID()).asString();
                    if (containerUri != null) {
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Add output container " + name + " on " + containerUri);
                        }
                        ret = new ContainerData(new ContainerFileLocInfo(new Path(containerUri)), name, true);
                    }
                }

                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Get the " + name + " out container data: " + ret);
                }
                return ret;
            }
        };

        return out;
    }
}
