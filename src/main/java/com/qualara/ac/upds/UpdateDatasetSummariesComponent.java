/*
 * Runs as a record-producing component that passes the input records through unchanged but reports
 * a data model whose dataset summaries and record counts are read from an XML entry in an input
 * container. init stores the context and parameters, and setInputData captures the first record
 * channel and its data model. setInputContainers then picks a container and immediately calls run,
 * so those earlier calls must already have happened for run to see their values. run stores the
 * updater's result in outputDataModel, which the exposed channel reports at call time.
 */
package com.qualara.ac.upds;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.upds.base.SupportedParameters;
import com.qualara.ac.upds.base.UPDSSettings;
import com.qualara.ac.upds.update.DataSetSummariesUpdater;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *   This component replaces the dataset summaries of the input data model
 *   with the summaries read from the input StatXML.
 */
public class UpdateDatasetSummariesComponent implements AnalyticComponent, RecordProducer {

    private final static Logger log = LogManager.getLogger(UpdateDatasetSummariesComponent.class);
    
    /**
     * Set by setInputData; the exposed channel hands out this channel's record iterator, so
     * records reach consumers untouched.
     */
    private RecordChannel inputRecordChannel = null;
    private DataModel dataModel = null;
    /**
     * Written only by run, so the exposed channel's getDataModel returns null until
     * setInputContainers has completed.
     */
    private DataModel outputDataModel = null;
    ReadableContainer inputContainer = null;
    
    private ComponentContext context = null;
    private Parameters parameters = null;
    
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.debug("[upds component] getRecordChannels()");
        // A single channel whose methods read the fields when called rather than when the channel
        // is built, so it reflects whatever setInputData and run have stored by the time a
        // consumer asks.
        return AFUtils.toTraversable(new RecordChannel[] {
                new RecordChannel() {
                    @Override
                    public String getName() {
                        return "uppdateDataModelRecordChannel";
                    }

                    @Override
                    public RecordIterator getRecordIterator() {
                        return inputRecordChannel.getRecordIterator();
                    }

                    @Override
                    public DataModel getDataModel() {
                        return outputDataModel;
                    }
                    
                }
            });
    }

    /**
     * The supported parameter list comes from SupportedParameters, which is where the
     * IfUpdateAllSummaries setting read in run is expected to be declared.
     */
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("updateDatasetSummaries", "updateDatasetSummaries", "UpdateDatasetSummaries Component", SupportedParameters.getSupportedParameters());
    }

    /**
     * Nothing is parsed here; the parameters are turned into settings only when run executes.
     */
    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        log.debug("[upds component] setInputContainers() Enter");
        // Only the first container channel is used; any further channels are ignored.
        Traversable<ContainerChannel> iter = inputContainers.build();
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next().getContainerIterator();
            // Takes the first non-null container from the channel's iterator; if the iterator is
            // empty or yields only nulls, inputContainer is null when run is called.
            for (boolean found = false; !found && containerIter.hasNext();) {
                inputContainer = (ReadableContainer) containerIter.next();
                if(inputContainer != null){
                    found = true;
                }
            }
            // All processing happens here, as a side effect of receiving the containers, so the
            // output data model is ready by the time containers are set.
            run();
            log.debug("[upds component] setInputContainers() Exit");
        } else {
            // Having no container channel at all is reported as a record channel error.
            throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
        }
    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("[upds component] setInputData() Enter");
        // Only the first record channel is kept, together with its data model, which run later
        // passes to the updater.
        Traversable<RecordChannel> channelIter = inputData.build();
        if (channelIter.hasNext()) {
            inputRecordChannel = channelIter.next();
            dataModel = inputRecordChannel.getDataModel();
            log.debug("[upds component] setInputData() Exit");
        } else {
            throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
        }
    }

    /**
     * No resources are held by the component itself, so release and cancel only log.
     */
    public void release() {
        log.debug("[upds component] release()");
    }

    public void cancel() {
        log.debug("[upds component] cancel()");
    }
    
    
    private void run(){
        log.debug("[upds component] run() Enter");
        // Settings are parsed afresh on each run; a parse failure surfaces as an ACException
        // thrown out of setInputContainers.
        UPDSSettings settings = new UPDSSettings();
        settings.parseParameters(parameters);
        DataSetSummariesUpdater summariesUpdater = new DataSetSummariesUpdater(context, this.dataModel, this.inputContainer, settings.getUpdateFlag());
        this.outputDataModel = summariesUpdater.updateDataSetSummaries();
        log.debug("[upds component] run() Exit");
    }
}
