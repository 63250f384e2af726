/*
 * Runs a configured analytic execution stream for one input block of a model-building job and
 * turns the containers it receives into keyed records for AnalyticReducer. init loads the stream
 * from job properties, injects the block count into the sampling component, sets the temp root and
 * picks a per-task seed. onContainer copies PMML and statistics XML containers to files under the
 * temp root and remembers their paths, while the sampling container's VDS, HDS and DM entries are
 * emitted directly. onComplete emits the two remembered paths as one MODELS record only when both
 * are set, and map clears them when the base run throws, so a failed block emits no MODELS record.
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
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnalyticMapper extends PollMapperBase<RecordKeyWritable, BinRecord> {
    
    private final static Logger log = LogManager.getLogger(AnalyticMapper.class);
    
    /**
     * Absolute root for every file this mapper writes; it is read lazily by makeContainerPath and
     * by the output-container override, so it must be set in init before either runs.
     */
    protected Path tempPath;
    /**
     * Number of blocks in the job, defaulting to 1; it is passed to the sampling component and
     * into every GVDS, GHDS and data-model key.
     */
    private int totalBlocks;
    private ExecutionStream stream;
    /**
     * Relative URIs of the stored model containers, set by onContainer, cleared by map on failure
     * and checked together in onComplete.
     */
    private String pmmlPath;
    private String statxmlPath;

    @Override
    public void init(TaskContext context) {
        
        try {
            super.init(context);
            
            if (log.isEnabled(Level.DEBUG)) log.debug("Setup mapper...");
            
            if (log.isEnabled(Level.DEBUG)) log.debug("ae.user.name: " + jobProperties.get("ae.user.name"));
            if (log.isEnabled(Level.DEBUG)) log.debug("ae.consumer: " + jobProperties.get("ae.consumer"));
            if (log.isEnabled(Level.DEBUG)) log.debug("context.path: " + jobProperties.get("context.path"));
            if (log.isEnabled(Level.DEBUG)) log.debug("EXECUTION ID: " + jobProperties.get("execution.id"));
            if (log.isEnabled(Level.DEBUG)) log.debug("EXECUTION XML MAPPER_PATH: " + jobProperties.get("execution.xml.mapper"));
            if (log.isEnabled(Level.DEBUG)) log.debug("EXECUTION_TEMP_PATH: " + jobProperties.get("execution.temp.path"));
            if (log.isEnabled(Level.DEBUG)) log.debug("INPUT_DATA_MODEL_PATH: " + jobProperties.get("input.data.model"));
            
            MapReduceHelpers.initEngine(context);

            // The stream must be read before augmentation, and totalBlocks must be read before
            // augmentExecution because the sampling component copy captures its value.
            stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.mapper", fs);
            totalBlocks = jobProperties.getInt("total.blocks", 1);

            stream = augmentExecution(new LocalExecution(stream)).toExecutionStream();
            
            // Anonymous subclass whose instance initializer replaces applicationInputContainers
            // with the inherited helper's result for "psmModelBuilding".
            stream = new ExecutionStream(stream){{
                applicationInputContainers = makeApplicationInputContainers("psmModelBuilding");
            }};
            
            if (log.isEnabled(Level.DEBUG)) log.debug("Execution Stream = " + stream.toXmlString());

            taskId = context.getTaskId();
            
            // Joins context.path with execution.temp.path and makes the result absolute; the
            // output-container override built earlier only reads this when called, so setting it
            // after augmentation still works.
            tempPath = new Path(jobProperties.get("context.path")).concat(new Path(jobProperties.get("execution.temp.path"))).asAbsolute();           
         
            totalBlocks = jobProperties.getInt("total.blocks", 1);
            
            // The seeder starts from psm.analytic.mapper.seed, or 0 when unset.
            RandomSeeder r = new RandomSeeder(jobProperties.getInt("psm.analytic.mapper.seed", 0));

            // Draws taskId+1 values and keeps the last, so each task takes its own position in the
            // one sequence; task 0 keeps the first draw, task 2 the third.
            for (int i = 0; i <= taskId; i++){
                contextSeed = r.nextIntSeed();
            }                      

        } catch (Exception e) {
            // Reports the failure to the job when a job context exists, then rethrows unchecked so
            // the task does not run half set up.
            if (jobContext != null) {
                jobContext.notifyMessage("", e);
            }
            throw new IllegalStateException(e);
        }
    }
    
    /**
     * Builds tempPath/executionId/model-building-out/base-models/<last part of
     * in>.<contType>_<taskId>; for id "a/b/m1", type "pmml" and task 3 the name is "m1.pmml_3", so
     * tasks never share a file.
     */
    private Path makeContainerPath(Path in, String executionId, String contType){
        String fileName = in.lastPart() + "." + contType + "_" + taskId;
        Path filePath = tempPath.appendPart(executionId).appendPart("model-building-out").appendPart("base-models").appendPart(fileName);
        return filePath;
    }
    
    /**
     * Writes data only when no file exists at path and returns true only in that case; an existing
     * file is left untouched and false is returned.
     */
    private boolean storeRawData(byte[] data, String path) throws IOException{
        OutputStream out = null;
        boolean bRet = false;
        try {
            FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
            if (log.isEnabled(Level.DEBUG)) log.debug("Storing mapper data: " + path);
            if (!fs.exists(new Path(path))) {    
                out = new BufferedOutputStream(fs.createFile(new Path(path), true));
                out.write(data);
                bRet = true;
                if (log.isEnabled(Level.DEBUG)) log.debug("Stored successfully " + path);    
            }
        } finally {
            // Runs on every exit so the output stream is closed even when the write throws.
            IOUtils.close(out);
        }
        return bRet;
    }
    
    /**
     * Emits each of the VDS, HDS and DM entries that is present, each as its own record, and skips
     * any that is missing.
     */
    private void outputSamples(final ReadableContainer container, final int sequence) throws Exception {
        
        final ContainerReadEntry vds = container.getEntry("VDS");
        final ContainerReadEntry hds = container.getEntry("HDS");
        final ContainerReadEntry dm = container.getEntry("DM");

        if (vds != null){
            final TaskOutput t = new TaskOutput("GVDS");
            final byte[] rawData = IOUtils.toRawBytes(vds.getData());
            if (log.isEnabled(Level.DEBUG)) log.debug("Output GVDS size: " + rawData.length);
            t.addBinItem("GVDS", rawData);            
            t.addItem("SEQ", "" + sequence);
            // Key carries the block's sequence and the block total, so each task's sample lands
            // under its own GVDS key.
            final DualKey dualKey = new DualKey("GVDS", sequence, totalBlocks);
            if (log.isEnabled(Level.DEBUG)) log.debug("writing ( " + dualKey + " ) ");
            outputEmitter.emit(
                dualKey,
                t
            );
        }
        
        if (hds != null){
            final TaskOutput t = new TaskOutput("GHDS");
            final byte[] rawData = IOUtils.toRawBytes(hds.getData());
            if (log.isEnabled(Level.DEBUG)) log.debug("Output GHDS size: " + rawData.length);
            t.addBinItem("GHDS", rawData);
            t.addItem("SEQ", "" + sequence);
            final DualKey dualKey = new DualKey("GHDS", sequence, totalBlocks); 
            if (log.isEnabled(Level.DEBUG)) log.debug("writing ( " + dualKey + " ) " + t);
            outputEmitter.emit(
                dualKey,
                t
            );
        }
        
        if (dm != null){
            final TaskOutput t = new TaskOutput("SAMPLES-DATA-MODEL");
            t.addBinItem("SAMPLES-DATA-MODEL", IOUtils.toRawBytes(dm.getData()));
            // Sequence is fixed at 0, so every task emits its data model under the same key and
            // the reducer keeps a single copy.
            final DualKey dualKey = new DualKey("SAMPLES-DATA-MODEL", 0, totalBlocks);          
            if (log.isEnabled(Level.DEBUG)) log.debug("writing ( " + dualKey + " ) " + t);
            outputEmitter.emit(
                dualKey,
                t
            );            
        }
    }

    /**
     * Classifies one container by content: a PMML entry wins over a statistics XML entry, which
     * wins over the sampling-container name; containers matching none are only closed.
     */
    public void onContainer(String id, String channelName, ReadableContainer container) {
        try{
            container.open();
            // The whole container is read into memory because the model cases copy its full
            // content, not a single entry.
            byte[] containerContent = IOUtils.toRawBytes(container.asInputStream());

            ContainerReadEntry pmmlContent = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
            // Falls back to the literal PMML MIME string when the lookup by the enum's type finds
            // nothing.
            pmmlContent = (pmmlContent == null) ? container.getEntryByMimeType("application/vnd.spss.pmml+xml") : pmmlContent;
            ContainerReadEntry statXmlContent = container.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType());
            // Matches the name given to the extra output container added in augmentExecution.
            boolean vdsCotainer = "aeSamplingContainer".equals(container.getName());
            
            final Path uriPath = new Path(id);

            if (pmmlContent != null){
                Path cPath = makeContainerPath(uriPath, executionId, "pmml");
                // The file is written under projectPath, but only the relative path is kept, so
                // the MODELS record stores project-relative URIs.
                storeRawData(containerContent, projectPath.concat(cPath).asString());
                pmmlPath = cPath.asUri();
                
            } else if (statXmlContent != null){
                Path cPath = makeContainerPath(uriPath, executionId, "statxml");
                storeRawData(containerContent, projectPath.concat(cPath).asString());
                statxmlPath = cPath.asUri();
                
            } else if (vdsCotainer) {
                
                // The task id serves as the sample's sequence number.
                outputSamples(container, taskId);
            }
        } catch (Exception e) {
            // Failures are logged and reported but not rethrown, so one bad container does not
            // stop the others.
            if (log.isEnabled(Level.FATAL)) log.fatal("Can not write samples from container ", e); 
            if (jobContext != null) jobContext.notifyMessage("Fail to make container", e);                           
        } finally {
            // Closes the container on every path, including after an exception.
            IOUtils.close(container);
        }
    }

    @Override
    public void map(Iterator<Tuple2<RecordKeyWritable, BinRecord>> input, Emitter<Binary, Binary> output) {
        try{
            // On an exception both model paths are cleared, so onComplete logs an error instead of
            // emitting a partial MODELS record, and the task itself still ends normally.
            super.map(input, output);
        }catch(Exception ex){
            // Allow fail partial models execution
            pmmlPath = null;
            statxmlPath = null;
            if (log.isEnabled(Level.WARN)) log.warn("We allow PSM partial model execution to fail for this block " + taskId);    
        }   
    }
        
    /**
     * Emits under ("MODELS", taskId) only when both the PMML and statistics XML paths are known.
     */
    public void onComplete(){
        final DualKey modelsKey = new DualKey("MODELS", taskId);
        if (pmmlPath != null && statxmlPath != null) {
            final TaskOutput models = new TaskOutput("MODELS");
            models.addItem("PMML-PATH", pmmlPath);
            models.addItem("STATXML_PATH", statxmlPath);
            outputEmitter.emit(modelsKey, models);
        } else {
            if (log.isEnabled(Level.ERROR)) log.error("Not all containers are available: "+ pmmlPath + "/" + statxmlPath);
        }     
    }
    
    /**
     * Maps each component of the stream, replacing only the one with id "samplingComponent" by a
     * modified copy and passing the rest through unchanged.
     */
    private LocalExecution augmentExecution(LocalExecution in) throws IOException {
        
        return new LocalExecution(new MonadicIterable<>(in.getComponents()).map(new Function1<ComponentCode, ComponentCode>(){
            @Override public ComponentCode apply(final ComponentCode c) {
                if (c.getComponent().getComponentId().equals("samplingComponent")) {
                    return new ComponentCode(c){{
                        // Provide the total amount of samples in "totalBlocks" parameters
                        // to generate seeds for these samples correctly (taking into account total number of samples 
                        // and maximum sample index)
                        component=new StreamComponent(component){{
                            // The copy caches its output and gets the original parameters plus one
                            // totalBlocks parameter.
                            cacheOutput = true;
                            List<Parameter> params = new ArrayList<>();
                            for (final Parameter parameter : parameters) params.add(parameter);
                            params.add(new Parameter("totalBlocks", new IntParamValue(totalBlocks)));
                            parameters = new Parameters(params);
                        }};
                        // Marked this container as "sampling data" container to be able read it in onContainer callback
                        outputContainers.add(new ContainerData(new ContainerFileLocInfo((new Path("aeSamplingContainer"))), "aeSamplingContainer", true));                          
                    }};
                }
                
                return c;
            }
        })) {
            @Override
            public ContainerData getOutputStreamContainerByName(String name){
                if (log.isEnabled(Level.DEBUG)) log.debug("Get container data: " + name);
                ContainerData ret = super.getOutputStreamContainerByName(name);

                if (ret == null){
                    String containerUri =
                            tempPath.
                            appendPart(executionId).
                            appendPart("temp").
                            appendPart(name + "-" + StringUtils.generateGUID()).
                            asString();
                    if (containerUri != null) {
                        if (log.isEnabled(Level.DEBUG)) log.debug("Add output container " + name +  " on " + containerUri);
                        ret = new ContainerData(new ContainerFileLocInfo((new Path(containerUri))), name, true);
                    }
                }
                if (log.isEnabled(Level.DEBUG)) log.debug("Get the " + name + " out container data: " + ret);
                return ret;
            }
        };
    }
    
    /**
     * Returns the augmented stream built in init, or null before init.
     */
    protected ExecutionStream getStream() {
        return stream;
    }
}
