/*
 * Runs the scoring stream for one split key inside a reduce task. execute rewrites the given
 * execution so that every component with a dataDestination writes under a per-task part folder and
 * into a shared output stream, and adds a multiplexor after the cf_scoring scoring component. It
 * then runs a StreamExecutor whose record inputs come from makeSplitData and whose scoring
 * container is read from an object store by key. When the store has no entry for the key, the
 * first stored model is copied into a temporary local container together with a generated root
 * PMML, and these files are deleted after the run. Failures are logged, reported through
 * notifyMessage and written as split metadata.
 */
package com.qualara.ae.mapreduce.splitfile.impl;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.datacompressordef.SequenceFileOutputStream;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.splitfile.ReduceRunner;
import com.qualara.ae.mapreduce.splitfile.SplitMapper;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.orchestrator.shell.local.EmptyDMChannel;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipInputStreamPMMLReadContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.xml.XmlUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SplitScoring extends ReduceRunner {
    private static final String IS_FIST_CHUNK = "_isFistChunk";
    private static final String MULTIPLEXOR_DM_ID = "multiplexorDmId";
    /**
     * Parameter name added to each destination component; its value is the context property key
     * under which the task's output stream is published.
     */
    private static final String OUTPUT_STREAM_ID = "output_stream_id";

    /**
     * Context property key for the OutputStore's stream; with IS_FIST_CHUNK appended, the key
     * holds the isFirstKey flag instead.
     */
    private static final String SPLIT_SCORING_CONTEXT_ID = "split_scoring_id";

    private static final Logger log = Logger.getLogger(SplitScoring.class);

    private int taskId;

    /**
     * Data model given to the channel that feeds the added multiplexor component.
     */
    private DataModel mergeDataModel = null;

    public SplitScoring(JobProperties props, User user, int rndSeed, Map<String, ObjectStore> objectStores,
            DataModel inputDataModel, DataModel mergeDataModel) {
        super(props, user, rndSeed, objectStores, inputDataModel);
        this.mergeDataModel = mergeDataModel;
    }

    @Override
    public void execute(LocalExecution execution, String keyValue, int taskId, boolean isFirstKey, Emitter<NullWritable, NullWritable> emmiter, OutputStore outputStreamStore) {
        this.taskId = taskId;

        // The task id becomes the part folder name appended to each data destination.
        String partName = String.valueOf(taskId);

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Part name for key " + keyValue + " is " + partName);
        }

        // Base folder for SplitMeta records on failure; it is read from the context.path property,
        // separately from the inherited contextPath that is passed to the rewrite.
        Path executionPath = new Path(props.get("context.path"));
        String inContainer = new Path(props.get("container-in-InputPMML")).asString();

        // The rewrite comes first because the scoring id must be found in the execution that is
        // actually run.
        LocalExecution exec = updateDestinationWithSplitsPaths(execution, keyValue, partName, contextPath, isFirstKey);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("SplitScoring execution: " + exec.toExecutionStream().toXmlString());
        }

        String scoringId = null;
        // If several components have componentId scoring, the last one wins; its instance id keys
        // the container mapping below.
        for (ComponentCode comp : exec.getComponents()) {
            StreamComponent strComponent = comp.getComponent();
            if (strComponent.getComponentId().equals("scoring")) {
                scoringId = strComponent.getId();
            }
        }

        if (scoringId == null) {
            throw new IllegalStateException("Invalid input scoring component");
        }

        final String fScoringId = scoringId;
        // Filled by makeCompoundContainer while the executor pulls containers, and emptied from
        // disk in the finally block.
        List<String> tempContainers = new ArrayList<String>();

        final ExecutionStream executionStr = exec.toExecutionStream();
        // An anonymous copy of the rewritten stream, whose instance initializer replaces both
        // application input mappings before the executor sees them.
        StreamExecutor executor = StreamExecutor.newExecutor(new ExecutionStream(executionStr) {
            {
                // The record inputs are the inherited split data for the single- or multi-pass
                // case, plus one extra entry for the multiplexor.
                this.applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>(makeSplitData(isMultiPass(executionStr))) {
                    {
                        // The multiplexor inserted by the rewrite receives, under its id, a single
                        // channel built from mergeDataModel and named scoreFieldsDmOnly.
                        RecordChannel toZip = new EmptyDMChannel(mergeDataModel) {
                            @Override
                            public String getName() {
                                return "scoreFieldsDmOnly";
                            }
                        };
                        this.mapId(MULTIPLEXOR_DM_ID, AFUtils.toTraversableBuilder(new RecordChannel[] {toZip}));
                    }
                };

                this.applicationInputContainers = new IdMapping<ContainerChannel>(new HashMap<String, ContainerChannel>() {
                    {
                        List<ContainerData> pmmlConts = new ArrayList<ContainerData>();
                        // The per-key container path is the configured input container folder with
                        // the key plus .con appended as its last part.
                        Path path = new Path(inContainer).appendPart(keyValue + ".con");
                        pmmlConts.add(new ContainerData(new ContainerFileLocInfo(path), "PMML", false));
                        // Only the scoring component gets a container channel, and the list holds
                        // a single ContainerData built with the name PMML.
                        this.put(fScoringId, makeContainerChannel(user, contextPath, pmmlConts, tempContainers, keyValue));
                    }
                });
            }
        }, new CommonExecutionContext() {
            {
                // The context key matches the value of the output_stream_id parameter added to
                // each destination component, so all of them write into this one stream.
                this.props.put(SPLIT_SCORING_CONTEXT_ID, outputStreamStore.getOutput());
                this.props.put(SPLIT_SCORING_CONTEXT_ID+IS_FIST_CHUNK, isFirstKey);
                this.contextPath = SplitScoring.this.contextPath;
                this.contextSeed = SplitScoring.this.rndSeed;
                // A fresh GUID makes the execution id unique for each key run within the same job.
                this.executionId = SplitScoring.this.executionId + "_" + StringUtils.generateGUID();
                // The listener forwards progress to the emitter and handles errors raised during
                // the run.
                this.executionListener = new SplitScoringExecutionListener(emmiter, keyValue, executionPath);
            }
        }, new LocalExecutionConfig());

        try {
            executor.executeAndTerminate();

            // Buffered output is flushed after each key; a SequenceFileOutputStream is not flushed
            // here.
            if (!(outputStreamStore.getOutput() instanceof SequenceFileOutputStream)) {
                outputStreamStore.getOutput().flush();
            }
        } catch (Exception ex) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("ERROR", ex);
            }
            String strMsg = "Fail to score model for key: " + keyValue + ". Missing container for this key.";
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(strMsg, ex);
            }
            notifyMessage("Split score error " + keyValue, ex);
            // The message is recorded under executionPath/SplitMeta/keyValue before the wrapped
            // exception is rethrown to the caller.
            writeResultsMeta(executionPath.concat(new Path("SplitMeta")).concat(new Path(keyValue)).asString(), strMsg);

            throw new IllegalStateException(ex);
        } finally {
            // File.delete failures are ignored, so a path whose file was never written is skipped
            // without error.
            deleteTemp(tempContainers);
        }
    }

    private void deleteTemp(List<String> tempContainers) {
        for (String string : tempContainers) {
            new File(string).delete();
        }
    }

    /**
     * Maps each component to a list of components and flattens the result. A component with a
     * dataDestination is replaced by a copy with rewritten parameters. A scoring component from
     * module cf_scoring is followed by a new multiplexor. Any other component is kept unchanged.
     * The destination check comes first, so a component with a dataDestination never also gets a
     * multiplexor.
     */
    private LocalExecution updateDestinationWithSplitsPaths(LocalExecution execution, final String keyValue, final String partName, Path contextPath, final boolean isFirstKey) {
        return new LocalExecution(
                new MonadicIterable<ComponentCode>(execution.getComponents()).flatMap(new Function1<ComponentCode, Iterable<ComponentCode>>() {
                    @Override
                    public Iterable<ComponentCode> apply(ComponentCode c) {

                        StreamComponent comp = c.getComponent();

                        Parameter destination = comp.getParameters().getParameter("dataDestination");

                        if (destination != null) {
                            ComponentCode cc = new ComponentCode(c) {
                                {
                                    // The copy constructors keep the original component untouched
                                    // and only swap the parameter set of the copy.
                                    component = new StreamComponent(component) {
                                        {
                                            final List<Parameter> params = new ArrayList<Parameter>();
                                            Iterable<Parameter> itrbl = new MonadicIterable<Parameter>(parameters).map(new Function1<Parameter, Parameter>() {
                                                @Override
                                                public Parameter apply(Parameter p) {
                                                    if (p.getName().equals("dataDestination")) {
                                                        // For a destination of out/scored and task 3, the
                                                        // new value is out/scored/part_3, so each task
                                                        // writes to its own part folder.
                                                        String newDestination = ((StringParamValue) p.getValue()).getValue() + "/part_" + partName;
                                                        if (log.isEnabledFor(Level.DEBUG)) {
                                                            log.debug("Set new scored data destination: " + newDestination);
                                                        }
                                                        return Parameter.makeStringParam("dataDestination", newDestination);
                                                    }
                                                    return p;
                                                }
                                            }).filter(new Function1<Parameter, Boolean>() {

                                                @Override
                                                public Boolean apply(Parameter p) {
                                                    // dataModelDestination is kept only for the first
                                                    // key; for later keys it is removed, so only the
                                                    // first key's run gets a data model destination.
                                                    if (p.getName().equals("dataModelDestination")) {
                                                        if (isFirstKey) {
                                                            return true;
                                                        } else {
                                                            return false;
                                                        }
                                                    }
                                                   
                                                    return true;
                                                }
                                            });

                                            // Collects the mapped and filtered parameters into a
                                            // list, so the output stream parameter can be appended
                                            // after them.
                                            for (Parameter param : itrbl) {
                                                params.add(param);
                                            }

                                            // Add output streams
                                            params.add(Parameter.makeStringParam(OUTPUT_STREAM_ID, SPLIT_SCORING_CONTEXT_ID));

                                            // The rebuilt list replaces the copy's parameters,
                                            // with the output stream parameter last.
                                            parameters = new Parameters(params);
                                        }
                                    };
                                }
                            };

                            return IterableUtils.asList(new ComponentCode[] {cc});
                        } else if (comp.getComponentId().equals("scoring") && comp.getModuleId().equals("cf_scoring")) {
                            // The multiplexor gets the fixed id MULTIPLEXOR_DM_ID and no
                            // parameters; execute maps the merge data model channel to that id.
                            return IterableUtils.asList(new ComponentCode[] {c, new ComponentCode(new StreamComponent() {
                                {
                                    this.id = MULTIPLEXOR_DM_ID;
                                    this.componentId = "multiplexor";
                                    this.moduleId = "split";
                                    this.parameters = new Parameters(new Parameter[] {});
                                }
                            })});
                        }

                        return IterableUtils.asList(new ComponentCode[] {c});
                    }
                }));
    }

    /**
     * The returned channel's iterator walks conts in order. Each next call looks up an object
     * store by the ContainerData's name and loads the item for keyValue, falling back to a
     * compound container when the key is absent.
     */
    private ContainerChannel makeContainerChannel(final User user, final Path contextPath, final Collection<ContainerData> conts,
            final Collection<String> tempContainers, final String keyValue) {

        return new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    Iterator<ContainerData> it = conts.iterator();
                    int pos = 0;
                    int max = conts.size();

                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public ReadableContainer next() {
                        ReadableContainer o = null;
                        try {
                            ContainerData cData = it.next();
                            if (log.isEnabledFor(Level.INFO)) {
                                log.info("Getting split container for: " + cData.getName());
                            }
                            // If no store is registered under this name, objectStore is null and
                            // the next call throws, which the catch below turns into a
                            // LocException.
                            ObjectStore objectStore = objectStores.get(cData.getName());
                            String key = keyValue;
                            boolean hasModelForKey = true;
                            // When the key is absent, the first id from the store's iterator is
                            // used, and the loaded model is wrapped with a root PMML for this key.
                            if (!objectStore.containsId(key)) {
                                hasModelForKey = false;
                                key = objectStore.getItemIdIterator().next();
                            }

                            StoreItem item = objectStore.getItem(key);
                            // The stored item's bytes are read as an in-memory zip container.
                            ByteArrayInputStream bais = new ByteArrayInputStream(item.getContent());
                            o = new ZipInputStreamPMMLReadContainer(bais);

                            if (!hasModelForKey) {
                                if (log.isEnabledFor(Level.INFO)) {
                                    log.info("No split model for split key: " + keyValue);
                                }
                                o = makeCompoundContainer(o, keyValue, tempContainers);
                            }

                            return o;
                        } catch (Exception e) {
                            // Any failure while loading, including a missing store, is reported as
                            // ANALYTIC_CONTAINER_NOT_FOUND.
                            throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND, e);
                        } finally {
                            IOUtils.close(o);
                        }
                    }

                    @Override
                    public float getProgress() {
                        return (float) pos / (float) max;
                    }
                };
            }

            @Override
            public String getName() {
                return "inputContainers";
            }
        };
    }

    /**
     * Container read container adapter.
     * Used when there is no model for the split key: copies the model of the given
     * container into a temporary container and adds a generated root PMML entry to it.
     */
    private ReadableContainer makeCompoundContainer(ReadableContainer container, String keyValue, Collection<String> tempContainers) {
        // The source container's MAIN entry supplies the model bytes copied below.
        container.open();
        ContainerReadEntry entry = container.getEntry("MAIN");
        InputStream inputStream = entry.getData();
        String rootPMML = createRootPMML(keyValue);

        Path pathService = ((PathService) ServiceRegistrar.get().getService(PathService.class)).getAnalyticEngineTempContainerPath();
        File tempFolder = new File(pathService.asString());
        // The temporary folder from PathService is created on first use.
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }
        // A GUID file name keeps concurrent keys from colliding. The path is recorded before
        // writing, so it is deleted even if the copy fails.
        Path localContainerPath = pathService.appendPart(StringUtils.generateGUID() + ".con");
        tempContainers.add(localContainerPath.asString());
        MetaData metaData = new MetaData(new Tuple2<String, String>("mime-type", "application/vnd.spss.pmml+xml"));
        ZipWriteContainer outContainer = new ZipWriteContainer(localContainerPath.lastPart(), localContainerPath.dropLast().asString(), metaData);
        outContainer.open();
        try {
            // The model is stored as entry 0, which is the modelID the root PMML's ModelSummary
            // points to.
            OutputStream os = outContainer.createEntry(new ContainerEntry("0", metaData));

            // The buffer size comes from the read.buffer.size setting and defaults to 1024 bytes.
            IOUtils.copyStream(inputStream, os, Config.getInt("read.buffer.size", 1024), true);

            ByteArrayInputStream bais = new ByteArrayInputStream(rootPMML.getBytes("UTF-8"));

            // A second entry holds the generated StatXML document that describes the split.
            os = outContainer.createEntry(new ContainerEntry("rootPMML"));
            IOUtils.copyStream(bais, os, Config.getInt("read.buffer.size", 1024), true);
        } catch (IOException e) {
            throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND, e);
        } finally {
            // Both containers are closed whether or not copying failed; the written container is
            // then returned in readable form.
            IOUtils.close(container, outContainer);
        }

        return outContainer.asReadableContainer();
    }

    /**
     * Builds a StatXML document in memory with one SplitGroup per grouping field. Each group pairs
     * the field with the key value and model 0. A DataModel section follows, holding field
     * formats, a Splits field group listing the grouping fields, record counts, fields and data
     * summaries. For grouping field region and key north, the output has one SplitGroup with a
     * SplitField named region whose value is north. With two grouping fields, both SplitFields
     * carry the same full keyValue.
     */
    private String createRootPMML(String keyValue) {
        String ret;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            XMLStreamWriter xmlWriter = XMLOutputFactory.newInstance().createXMLStreamWriter(new OutputStreamWriter(baos, "UTF-8"));
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("StatXML");
            xmlWriter.writeAttribute("version", "1.0");

            // Grouping column indices come from the job properties and are resolved to field names
            // through the inherited data model dm.
            int[] groupingIndices = SplitMapper.extractGrouping(props);
            String[] groupingFields = new String[groupingIndices.length];
            int i = 0;
            for (int index : groupingIndices) {
                groupingFields[i++] = dm.getFields().getField(index).getName();
            }

            for (int n = 0; n < groupingFields.length; n++) {
                xmlWriter.writeStartElement("SplitGroup");
                xmlWriter.writeStartElement("SplitField");
                xmlWriter.writeAttribute("isNull", "false");
                xmlWriter.writeAttribute("name", groupingFields[n]);
                xmlWriter.writeAttribute("value", keyValue);
                xmlWriter.writeEndElement();
                xmlWriter.writeStartElement("ModelSummary");
                xmlWriter.writeAttribute("modelID", "0");
                xmlWriter.writeEndElement();
                xmlWriter.writeEndElement();
            }

            xmlWriter.writeStartElement("DataModel");

            // Parts of the data model that are null are left out of the document.
            XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dm.getFieldFormats());

            xmlWriter.writeStartElement("FieldGroups");
            {
                xmlWriter.writeStartElement("FieldGroup");
                xmlWriter.writeAttribute("name", "Splits");
                xmlWriter.writeAttribute("groupType", "splitGroup");
                for (int n = 0; n < groupingFields.length; n++) {
                    xmlWriter.writeStartElement("FieldName");
                    xmlWriter.writeAttribute("name", groupingFields[n]);
                    xmlWriter.writeEndElement();
                }
                xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();

            XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dm.getRecordCounts());

            dm.getFields().write(xmlWriter);

            XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dm.getDataSummaries());

            // DataModel
            xmlWriter.writeEndElement();

            // StatXML
            xmlWriter.writeEndElement();

            xmlWriter.writeEndDocument();
            xmlWriter.close();
            // The writer encodes as UTF-8, and the bytes are decoded here as UTF-8.
            ret = new String(baos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND, e);
        } catch (FactoryConfigurationError e) {
            throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND, e);
        }
        return ret;
    }

    /**
     * Receives events from the executor for one key. Progress events notify the emitter without
     * using the reported fraction. Errors are stored, logged, reported and written to SplitMeta
     * under the project path.
     */
    private class SplitScoringExecutionListener implements ErrorListener, ProgressListener {

        private Emitter<NullWritable, NullWritable> emmiter;
        private String keyValue;
        private Path projectPath;

        SplitScoringExecutionListener(Emitter<NullWritable, NullWritable> emmiter, String keyValue, Path projectPath) {
            this.emmiter = emmiter;
            this.keyValue = keyValue;
            this.projectPath = projectPath;
        }

        @Override
        public void onProgress(float pr) {
            // A null emitter is allowed; progress is then simply ignored.
            if (emmiter != null) {
                emmiter.inProgress();
            }
        }

        @Override
        public void onError(Throwable t) {
            // Stores the failure in the inherited error field before reporting it.
            error = t;
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("ERROR during execution for key: " + keyValue, t);
            }
            notifyMessage("Split score error " + keyValue, t);
            writeResultsMeta(projectPath.appendPart("SplitMeta").appendPart(keyValue).asString(), t.getMessage());
        }
    }

}
