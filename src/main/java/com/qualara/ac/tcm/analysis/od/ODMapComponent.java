/*
 * Runs the map side of outlier detection inside the analytic framework. Parameters arrive through
 * init, the data channel and series instruction arrive through setInputData, and the model and
 * statistics containers arrive through setInputContainers, which then runs detection immediately.
 * setInputData therefore has to be called before setInputContainers, because runOD reads the
 * variable list, record channel and instruction that it stores. Detection is delegated to
 * OutlierDetection, and its result is kept in mapResults, which getRecordChannels then exposes as
 * a single channel. The state moves from Loaded through Initialized and Running to Finished, or to
 * Failed or Canceled.
 */
package com.qualara.ac.tcm.analysis.od;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TCMXMLParser;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.analysis.mapreduce.AnalysisInstruction;
import com.qualara.ac.tcm.analysis.mapreduce.ODResults;
import com.qualara.ac.tcm.analysis.parameter.ODSettings;
import com.qualara.ac.tcm.analysis.parameter.ParameterParser;
import com.qualara.ac.tcm.analysis.parameter.SupportedParameter;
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

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Outlier detection map component
 *
 */
public class ODMapComponent implements AnalyticComponent, RecordProducer, Progressable {
    private static final Logger log = Logger
            .getLogger(ODMapComponent.class);
    
    /**
     * Lifecycle state: setInputData does its work only while Initialized, and getRecordChannels
     * returns output only when Finished.
     */
    private ACConstants.State state;
    /**
     * Reported by getProgress; set to 0.1 and then 1.0 while the input channels are read, and set
     * to 1.0 again by export.
     */
    private float progress;
    
    private Parameters parameters;
    private DataModel dataModel;
    private VarList varList;
    private AnalysisInstruction instruction;
    /**
     * Built by export from the ODResults and served to callers through mapResultsChannel.
     */
    private Map<String, ACSerializable> mapResults;

    private ReadableContainer pmmlContainer;

    private StatXMLParser statXML;

    /**
     * Created in the constructor so that setInputContainers can set T on it before runOD fills in
     * the rest from the parameters.
     */
    private ODSettings settings;
    
    private RecordChannel recordChannel;
    private TSDPOutput tsdpOutput;
    
    public ODMapComponent() {
        this.state = ACConstants.State.Loaded;
        this.progress = 0.0f;
        this.settings = new ODSettings();
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor(
                                         "tcm",
                                         "od_mapper",
                                         "mapper component of od component of TCM engine",
                                         SupportedParameter.getODSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters params) {
        this.state = ACConstants.State.Initialized;
        this.parameters = params;
    }

    @Override
    public void release() {

    }

    @Override
    public void setInputContainers(
            TraversableBuilder<ContainerChannel> containers) {
        TCMXMLParser tcmParser = new TCMXMLParser();

        // Only the first container channel is scanned; its containers go to the parser one by one
        // until parse returns true, and the getters below return whatever the parser has collected
        // by then.
        Traversable<ContainerChannel> iter = containers.build();
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next()
                    .getContainerIterator();
            while (containerIter.hasNext()) {
                ReadableContainer inputContainer = containerIter.next();
                if (tcmParser.parse(inputContainer))
                    break;
            }
        }

        this.pmmlContainer = tcmParser.getPmmlContainer();
        this.statXML = tcmParser.getStatXML();
        this.tsdpOutput = tcmParser.getTsdpOutput();
        this.settings.setT(statXML.getT());
        runOD();
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> channels) {
        // Calls in any other state, including after a failure or a cancel, are ignored and read no
        // channels.
        if (this.state == ACConstants.State.Initialized) {
            try {
                Traversable<RecordChannel> iter = AFUtils
                        .filterOutCustomRecordChannels(channels);
                while (iter.hasNext()) {
                    RecordChannel recChannel = iter.next();
                    String name = recChannel.getName();
                    // The shared-data channel is not used by this mapper.
                    if ("mapSharedDataChannel".equals(name))
                        continue;
                    else if ("mapInstructions".equals(name)) {
                        this.instruction = ComponentUtils.readObject(
                                                                     AnalysisInstruction.class,
                                                                     recChannel);
                    } else {
                        // Any channel not matched by name is taken as the series data; if several
                        // remain, the last one wins, and its data model defines the variable list
                        // used to locate fields.
                        this.recordChannel = recChannel;
                        this.dataModel = recChannel.getDataModel();
                        this.varList = VarListHelper.createVarList(this.dataModel,
                                    this.parameters);
                    }
                }
                this.progress = 0.1f;
            } catch (ACException e) {
                this.state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e); 
                // The component is marked Failed before either exception leaves; ACExceptions are
                // rethrown as they are, and anything else is wrapped as an unknown error.
                throw e;
            } catch (Exception e) {
                this.state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
            this.progress = 1.0f;
        }

    }

    @Override
    public void cancel() {
        this.state = ACConstants.State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        if (ACConstants.State.Finished == this.state) {
            // Single-use traversable: the first call to next clears hasNext, so the results
            // channel is handed out only once.
            return new Traversable<RecordChannel>() {
                boolean hasNext = true;

                @Override
                public boolean hasNext() {
                    return this.hasNext;
                }

                @Override
                public RecordChannel next() {
                    this.hasNext = false;
                    return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                                                                    "mapResultsChannel",
                                                                    mapResults);
                }
            };
        }
        // Callers get null rather than an empty traversable until detection has finished.
        return null;
    }

    @Override
    public float getProgress() {
        return this.progress;
    }

    private void runOD(){
        try {
            this.state = ACConstants.State.Running;
            // Parameters are parsed only at this point because the parser also takes the TSDP
            // output read from the containers; checkTimeRange then validates the start and end
            // time points that OutlierDetection uses to slice series.
            ParameterParser.parseODSettings(settings, parameters, tsdpOutput);
            settings.checkTimeRange();
            
            // Locates the dimension, metric and value fields named by the statistics XML within
            // this channel's variable list; FieldRecordIterator takes these indexes to read each
            // record.
            int[] dimMetricFieldIndex = Utility.getDimMetricFieldIndex(
                                                varList, statXML.getDimFields(),
                                                statXML.getMetricField());
            int valuesFieldIndex = varList.indexOf(statXML.getValueField());
            List<FieldID> targets = instruction.getSeries();
            OutlierDetection od = new OutlierDetection(settings, statXML, pmmlContainer, varList);
            FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(this.varList, statXML.getVarList(), recordChannel.getRecordIterator(), 
                                                                             dimMetricFieldIndex, valuesFieldIndex, settings.isDataEncoded());
            ODResults odResults = od.run(seriesRecordIterator, targets);
            export(odResults);
        } catch (ACException e) {
            // This one message code is not treated as a failure: it becomes a result with code 1
            // carrying the message parameters, and is exported so the component still finishes.
            // Other ACExceptions propagate unchanged.
            if (e.getLocMsg().getCode().equals("AEQTC0308E")) {
                ODResults odResults = new ODResults();
                odResults.setCode(1);
                odResults.setObjArguments(e.getLocMsg().getParams());
                export(odResults);
            } else {
                throw e;
            }
        } catch (Exception e) {
            this.state = ACConstants.State.Failed;
            log.error("Failed to run OD : " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }
 
    /**
     * Sets Finished, so getRecordChannels yields output only after this method has run.
     */
    private void export(ODResults odResults){
        this.mapResults = ACMapReduceUtils.createResults("0", odResults);
        this.progress = 1.0f;
        this.state = ACConstants.State.Finished;
    }
}
