/*
 * Runs the mapper side of root cause analysis for one task. It gathers model containers and record
 * channels from the framework, runs RootCauseAnalysis once, and exposes the outcome as a single
 * custom result channel. setInputData must have stored the data channel, variable list and
 * instruction before setInputContainers is called, because setInputContainers parses the models
 * and then calls runRCA straight away, and runRCA reads those fields. State moves from Loaded to
 * Initialized in init, to Running in runRCA and to Finished in export, and getRecordChannels hands
 * out results only once Finished is reached.
 */
package com.qualara.ac.tcm.analysis.rca;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TCMXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.analysis.mapreduce.AnalysisInstruction;
import com.qualara.ac.tcm.analysis.mapreduce.RCAResult;
import com.qualara.ac.tcm.analysis.parameter.ParameterParser;
import com.qualara.ac.tcm.analysis.parameter.RCASettings;
import com.qualara.ac.tcm.analysis.parameter.SupportedParameter;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Root cause analysis mapper component.
 */
public class RCAMapComponent implements AnalyticComponent, RecordProducer, Progressable {
    private static final Logger log = LogManager.getLogger(RCAMapComponent.class);

    /**
     * Lifecycle state: setInputData acts only while this is Initialized, and getRecordChannels
     * returns a channel only when it is Finished.
     */
    private ACConstants.State state = ACConstants.State.Loaded;

    private float progress = 0.0f;

    private Parameters parameters;
    private DataModel dataModel;
    private VarList varList;
    /**
     * Serialized output keyed by the task id, filled by export and returned through
     * mapResultsChannel.
     */
    private Map<String, ACSerializable> mapResults;

    private ReadableContainer pmmlContainer;
    private StatXMLParser statXML;
    private TargetPredictorGraph graph;
    private TSDPOutput tsdpOutput;

    /**
     * Created up front so setInputContainers can store T from the stat XML before ParameterParser
     * fills the remaining RCA settings in runRCA.
     */
    private RCASettings settings = new RCASettings();
    private RecordChannel recordChannel;

    private AnalysisInstruction instruction;

    /**
     * Key of this mapper's results; stays 0 when the context has no task.id property.
     */
    private int taskId;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tcm", "rca_mapper",
            "mapper component of rca component of TCM engine", SupportedParameter.getRCASupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.parameters = parameters;

        ContextProperties properties = context.getProperties();
        // Reset first so that a missing task.id property leaves 0 rather than a value from an
        // earlier init.
        taskId = 0;
        Integer idValue = properties.getInt("task.id");
        if (idValue != null) {
            taskId = idValue;
        }

        if (log.isDebugEnabled()) {
            log.debug("taskId: " + taskId);
        }

        state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {

    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {
        TCMXMLParser tcmParser = new TCMXMLParser();
        Traversable<ContainerChannel> iter = containerBuilder.build();
        // Only the first container channel is read. Its containers are offered to the parser one
        // at a time until parse reports success, and the parser's models, graph and output
        // metadata are then taken.
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next().getContainerIterator();
            while (containerIter.hasNext()) {
                ReadableContainer inputContainer = containerIter.next();
                if (tcmParser.parse(inputContainer)) {
                    break;
                }
            }
        }

        pmmlContainer = tcmParser.getPmmlContainer();
        statXML = tcmParser.getStatXML();
        graph = tcmParser.getGraph();
        tsdpOutput = tcmParser.getTsdpOutput();

        // T comes from the parsed stat XML, so statXML must have been found among the containers.
        settings.setT(statXML.getT());

        // The analysis runs here, synchronously, so the instruction, data channel and variable
        // list from setInputData must already be set.
        runRCA();
    }

    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> recordBuilder) {
        if (state == ACConstants.State.Initialized) {
            try {
                // mapSharedDataChannel is skipped, mapInstructions supplies the target and
                // candidate series, and any other channel is taken as the data channel. If several
                // such channels arrive, the last one wins and the variable list is rebuilt from
                // its data model.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(recordBuilder);
                while (iter.hasNext()) {
                    RecordChannel recChannel = iter.next();
                    String name = recChannel.getName();
                    if ("mapSharedDataChannel".equals(name)) {
                        continue;
                    } else if ("mapInstructions".equals(name)) {
                        instruction = ComponentUtils.readObject(AnalysisInstruction.class, recChannel);
                    } else {
                        recordChannel = recChannel;
                        dataModel = recordChannel.getDataModel();

                        varList = VarListHelper.createVarList(dataModel, this.parameters);
                    }
                }

                progress = 0.1f;
            } catch (ACException e) {
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            progress = 1f;
        }
    }

    @Override
    public void cancel() {
        state = ACConstants.State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        if (ACConstants.State.Finished == state) {
            // Single-element traversal: the first next() returns the result channel and turns
            // hasNext false.
            return new Traversable<RecordChannel>() {

                boolean hasNext = true;

                @Override
                public boolean hasNext() {
                    return hasNext;
                }

                @Override
                public RecordChannel next() {
                    hasNext = false;

                    return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                        "mapResultsChannel", mapResults);
                }

            };
        } else {
            // Until the analysis finishes, callers get null rather than an empty traversal.
            return null;
        }
    }

    @Override
    public float getProgress() {
        return progress;
    }

    private void runRCA() {
        try {
            state = ACConstants.State.Running;

            // Fills the settings not already set, using the parameters and the parsed output
            // metadata.
            ParameterParser.parseRCASettings(settings, this.parameters, tsdpOutput);

            // The number of time points is the element count of the list-valued value field named
            // by the stat XML.
            settings.setNumOfTimePoints(Utility.getListVariableElementCount(varList, varList.indexOf(statXML
                    .getValueField())));

            RootCauseAnalysis rca = new RootCauseAnalysis(settings, statXML, pmmlContainer, graph, varList,
                    recordChannel);

            FieldID target = instruction.getTarget();
            List<FieldID> series = instruction.getSeries();
            // The outlier time points come from the parsed settings, not from the instruction;
            // only the target and candidates come from there.
            int[] points = ACUtils.toArray(settings.getOutlierTimePoints());

            RCAResult rcaResult = rca.run(points, series, target);

            if (log.isDebugEnabled()) {
                log.debug("The target sereis: " + target);
                log.debug("All candidatas series " + series.size() + ": " + series);
                log.debug("Outliers time points: " + Arrays.toString(points));
                log.debug("RCA result: " + rcaResult);
            }

            export(rcaResult);
        } catch (ACException e) {
            // An ACException with this particular message code is not propagated. It becomes a
            // result with code 1 that carries the exception's parameters and is still exported, so
            // the reducer receives output from this mapper. Any other ACException is rethrown.
            if (!e.getLocMsg().getCode().equals("AEQTC0308E")) {
                throw e;
            } else {
                RCAResult rcaResult = new RCAResult();
                rcaResult.setCode(1);
                rcaResult.setObjArguments(e.getLocMsg().getParams());

                export(rcaResult);
            }
        } catch (Exception e) {
            // Non-framework failures mark the component Failed and are rethrown as an unknown
            // error.
            state = ACConstants.State.Failed;
            log.error("Failed to run OD : " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    private void export(RCAResult rcaResult) {
        // Results are keyed by the task id as a string, for example task 3 gives key "3", so each
        // mapper's output stays apart.
        mapResults = ACMapReduceUtils.createResults("" + taskId, rcaResult);

        progress = 1.0f;
        state = ACConstants.State.Finished;
    }
}
