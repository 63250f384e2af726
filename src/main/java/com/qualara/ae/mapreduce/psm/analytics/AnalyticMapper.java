/*
 * Runs one analytic execution stream per map task and turns the containers it produces into keyed
 * task outputs. init loads the mapper execution stream from the job properties and rewrites it.
 * The sampling component caches its output, receives totalBlocks and writes an extra
 * "aeSamplingContainer". Output containers with no definition are given temporary locations under
 * tempPath. Each container passed to onContainer is either stored as a PMML or stat XML model
 * file, with its path remembered, or split into GVDS/GHDS/data-model records. onComplete emits one
 * MODELS record only if both model paths are still set, and map clears them if the block fails.
 */
package com.qualara.ae.mapreduce.psm.analytics;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * MapReduce Analytics Mapper.
 */
public class AnalyticMapper extends PollMapperBase<RecordKeyWritable, BinRecord> {
    private static final Logger log = Logger.getLogger(AnalyticMapper.class);

    /**
     * Absolute root for stored model files and temporary containers, built in init from
     * "context.path" joined with "execution.temp.path"; it must be set before any container is
     * stored or any temporary container location is requested.
     */
    protected Path tempPath;

    /**
     * Block count from "total.blocks" (default 1); it is injected into the sampling component and
     * carried in every sample DualKey.
     */
    private int totalBlocks;
    private ExecutionStream stream;
    /**
     * URI of the stored PMML container, or null when none arrived or the block failed; onComplete
     * needs this and statxmlPath both non-null.
     */
    private String pmmlPath;
    private String statxmlPath;

    @Override
    public void init(TaskContext context) {
        try {
            super.init(context);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Setup mapper...");
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("ae.user.name: " + this.jobProperties.get("ae.user.name"));
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("ae.consumer: " + this.jobProperties.get("ae.consumer"));
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("context.path: " + this.jobProperties.get("context.path"));
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("EXECUTION ID: " + this.jobProperties.get("execution.id"));
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("EXECUTION XML MAPPER_PATH: " + this.jobProperties.get("execution.xml.mapper"));
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("EXECUTION_TEMP_PATH: " + this.jobProperties.get("execution.temp.path"));
            }
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("INPUT_DATA_MODEL_PATH: " + this.jobProperties.get("input.data.model"));
            }

            // The engine is initialised before the execution stream is read from the file system.
            MapReduceHelpers.initEngine(context);

            stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.mapper", fs);
            // totalBlocks must be read before augmentExecution, because the sampling component
            // captures its value as a parameter when the stream is rewritten.
            totalBlocks = this.jobProperties.getInt("total.blocks",1);
            stream = augmentExecution(new LocalExecution(stream)).toExecutionStream();
            // Anonymous subclass whose instance initializer sets the application input containers
            // on the augmented copy of the stream.
            stream = new ExecutionStream( stream ) {{
                applicationInputContainers = makeApplicationInputContainers("psmModelBuilding");
            }};

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Execution Stream = " + stream.toXmlString());
            }
            this.taskId = context.getTaskId();

            // Read after augmentExecution; this works because the temporary container override
            // reads tempPath only when it is called, not when it is built.
            this.tempPath = new Path(this.jobProperties.get("context.path")).concat(new Path(this.jobProperties.get("execution.temp.path"))).asAbsolute();
            totalBlocks = this.jobProperties.getInt("total.blocks",1);

            // The generator starts from "psm.analytic.mapper.seed" (default 0) and advances taskId
            // + 1 times, so each task takes its own fixed position in one sequence; for example,
            // taskId 2 gets the third seed.
            RandomSeeder r = new RandomSeeder(this.jobProperties.getInt("psm.analytic.mapper.seed", 0));
            for (int i = 0; i <= this.taskId; ++i) {
                this.contextSeed = r.nextIntSeed();
            }
        } catch (Exception e) {
            // Any setup failure is reported and then rethrown unchecked, so the task fails instead
            // of running with no stream.
            if (jobContext != null) jobContext.notifyMessage("", e);
            throw new IllegalStateException(e);
        }
    }

    private Path makeContainerPath(Path in, String executionId, String contType) {

        // For example, an id ending in "part-0" with contType "pmml" and taskId 3 gives
        // "part-0.pmml_3", so each task writes separate files.
        String fileName = in.lastPart() + "." + contType + "_" + this.taskId;

        Path filePath = this.tempPath.appendPart(executionId).
                appendPart("model-building-out").appendPart("base-models").appendPart(fileName);

        return filePath;
    }

    /**
     * Returns true only when the file did not exist and the data was written; an existing file is
     * left untouched and false is returned, and callers ignore the result.
     */
    private boolean storeRawData(byte[] data, String path) throws IOException{
        OutputStream out = null;
        boolean bRet = false;
        try {
            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Storing mapper data: " + path);
            }
            if (!fs.exists(new Path(path))) {
                out = new BufferedOutputStream(fs.createFile(new Path(path), true));

                out.write(data);
                bRet = true;
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Stored successfully " + path);
                }
            }
        } finally {
            // The stream is closed in the finally block, so it is released even when the write
            // throws.
            IOUtils.close(out);
        }
        return bRet;
    }


    /** Write one or more container entries to an output channel, in a structured way:
     *  - TaskOutput
     *     - DualKey:  DUAL (sequence, total)
     *     [type]:    - [GVDS,SEQ] , [GHDS,SEQ] , [ SAMPLES-DATA-MODEL ]
     *
     * @param container The incoming generated container:
     *                  A typical generated container contains 3 entires:
     *                  1. VDS
     *                  2. HDS
     *                  3. Data Model (sample data model)
     *  @param sequence Container sequence.
     */
    private void outputSamples(ReadableContainer container, int sequence) throws Exception {
        // Entries are looked up by the names "VDS", "HDS" and "DM", and each missing one is simply
        // not emitted.
        final ContainerReadEntry vds, hds, dm;
        vds = container.getEntry("VDS");
        hds = container.getEntry("HDS");
        dm  = container.getEntry("DM");

        if (vds != null) {
            final TaskOutput t = new TaskOutput("GVDS");
            byte[] rawData = IOUtils.toRawBytes(vds.getData());
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Output GVDS size: " +rawData.length);
            }
            t.addBinItem("GVDS", rawData);
            t.addItem("SEQ", ""+sequence);
            // For example, taskId 4 with total.blocks 10 gives the key ("GVDS", 4, 10), and the
            // SEQ item above carries the same sequence as text.
            final DualKey dualKey = new DualKey("GVDS", sequence, totalBlocks);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("writing ( " + dualKey + " ) ");
            }
            this.outputEmitter.emit(dualKey, t);
        }
        if (hds != null) {
            final TaskOutput t = new TaskOutput("GHDS");
            byte[] rawData = IOUtils.toRawBytes(hds.getData());
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Output GHDS size: " +rawData.length);
            }
            t.addBinItem("GHDS", rawData);
            t.addItem("SEQ", ""+sequence);

            final DualKey dualKey = new DualKey("GHDS", sequence, totalBlocks);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("writing ( " + dualKey + " ) " + t);
            }
            this.outputEmitter.emit(dualKey, t);
        }
        if (dm != null) {
            final TaskOutput t = new TaskOutput("SAMPLES-DATA-MODEL");
            t.addBinItem("SAMPLES-DATA-MODEL", IOUtils.toRawBytes(dm.getData()));
            // Unlike the sample keys, the data model uses a fixed sequence of 0 rather than the
            // task's sequence, and the reducer keeps only the first value for this key.
            final DualKey dualKey = new DualKey("SAMPLES-DATA-MODEL", 0,totalBlocks);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("writing ( " + dualKey + " ) " + t);
            }
            this.outputEmitter.emit(dualKey, t);
        }
    }

    @Override
    public void onContainer(String id, String channelName, ReadableContainer container) {
        try {
            container.open();
            // The whole container is read into memory, and it is this full content, not only the
            // matched entry, that gets stored as the model file.
            byte[] containerContent = IOUtils.toRawBytes(container.asInputStream());
            ContainerReadEntry pmmlContent;
            pmmlContent = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
            // Fall back to the plain PMML mime type
            pmmlContent = pmmlContent == null ? container.getEntryByMimeType("application/vnd.spss.pmml+xml")
                    : pmmlContent;
            final ContainerReadEntry statXmlContent;
            statXmlContent = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType());
            // The name matched here is the extra output container that augmentExecution adds to
            // the sampling component.
            boolean vdsCotainer = "aeSamplingContainer".equals(container.getName());

            Path uriPath = new Path(id);
            // The checks run in order PMML, then stat XML, then sampling, so a container matching
            // more than one only takes the first matching branch.
            if (pmmlContent != null) {
                Path cPath = makeContainerPath(uriPath,this.executionId,"pmml");
                storeRawData(containerContent, this.projectPath.concat(cPath).asString());

                // The path recorded is the one under tempPath, without projectPath, and it is what
                // the MODELS record carries.
                pmmlPath = cPath.asUri();
            }
            else if (statXmlContent != null) {
                Path cPath = makeContainerPath(uriPath,this.executionId,"statxml");
                storeRawData(containerContent, this.projectPath.concat(cPath).asString());

                statxmlPath = cPath.asUri();
            } else if (vdsCotainer) {
                // The task id is used as the sample sequence number in the DualKeys.
                outputSamples(container, taskId);
            }
        } catch (Exception e)           {
            if (log.isEnabledFor(Level.FATAL)) {
                log.fatal("Can not write samples from container ", e);
            }
            if (jobContext != null) jobContext.notifyMessage("Fail to make container", e);
        } finally{
            // The container is closed in the finally block whichever branch ran or failed.
            IOUtils.close(container);
        }
    }

    @Override
    public void map(Iterator<Tuple2<RecordKeyWritable, BinRecord>> input, Emitter<Binary, Binary> output) {
        try {
            // Exceptions from the base class are swallowed here, so a failing block does not fail
            // the task; sample records already emitted are not withdrawn.
            super.map(input,output);
        } catch (Exception ex) {
            // Don't write out the processed containers for this partial block
            pmmlPath = null;
            statxmlPath = null;
            if (log.isEnabledFor(Level.WARN)) {
                log.warn("We allow PSM partial model execution to fail for this block " + taskId);
            }
        }
   }

    @Override
    public void onComplete() {
        // This key carries only the task id, with no block count.
        final DualKey modelsKey = new DualKey("MODELS", taskId);

        // Both model files are required; if either is missing, including after map cleared them,
        // the task emits no MODELS record and only logs an error.
        if (pmmlPath!=null && statxmlPath!=null) {
            TaskOutput models = new TaskOutput("MODELS");
            models.addItem("PMML-PATH", pmmlPath);
            models.addItem("STATXML_PATH", statxmlPath);
            this.outputEmitter.emit(modelsKey, models);
        } else {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Not all containers are available: " + pmmlPath + "/" + statxmlPath);
            }
        }


    }

    @Override
    protected ExecutionStream getStream() {
        return stream;
    }

    /**
     * Augment execution:
     * - The sampling component caches its output, gets a "totalBlocks" parameter
     *   and writes to an extra "aeSamplingContainer" output container.
     * - Output containers that are not defined get a temporary container location.
     */
    private LocalExecution augmentExecution(LocalExecution in) throws IOException {


        // Every component passes through the map function, and only the one with id
        // "samplingComponent" is replaced; the rest are returned as they are.
        final LocalExecution ret = new LocalExecution(
                new MonadicIterable<ComponentCode>( in.getComponents())
                        .map(new Function1<ComponentCode, ComponentCode>() {
                            @Override
                            public ComponentCode apply(ComponentCode c) {

                                if (c.getComponent().getComponentId().equals("samplingComponent")) {
                                    // The anonymous subclass copies c and then, in its
                                    // initializer, swaps in a modified component and an extra
                                    // output container.
                                    return new ComponentCode(c) {{
                                        this.component = new StreamComponent(this.component) {{
                                            this.cacheOutput = true;

                                            // The existing parameters are copied into a new list
                                            // so that totalBlocks can be appended without changing
                                            // the original component.
                                            List<Parameter> params = new ArrayList<Parameter>();

                                            for (Parameter parameter : this.parameters) {
                                                params.add(parameter);
                                            }

                                            params.add(new Parameter("totalBlocks", new IntParamValue(totalBlocks)));
                                            this.parameters = new Parameters(params);
                                        }};
                                        // onContainer recognises this container by its name
                                        // "aeSamplingContainer" and routes it to outputSamples.
                                        this.outputContainers.add(new ContainerData(
                                                new ContainerFileLocInfo(new Path("aeSamplingContainer")),
                                                "aeSamplingContainer",true));
                                    }};
                                } else {
                                    return c;
                                }
                            }
                        })// end map function
        ) {

            /** LocalExecution override getOutputStreamContainerByName() to provide a non-null container data for
             * temporary containers.
             */
            @Override
            public ContainerData getOutputStreamContainerByName(String name) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Get container data: " + name);
                }

                // Containers defined in the stream are returned unchanged; only unknown names get
                // a generated location.
                ContainerData ret = super.getOutputStreamContainerByName(name);
                if (ret == null) {
                    // For example, a container named "scores" gets
                    // tempPath/executionId/temp/scores-GUID, and the fresh GUID gives each call
                    // for the same name a different location.
                    String containerUri = tempPath.appendPart(executionId).
                            appendPart("temp").
                            appendPart(name + "-" + StringUtils.generateGUID()).
                            asString();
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
        }; // end LocalExecution

        return ret;
    }

}
