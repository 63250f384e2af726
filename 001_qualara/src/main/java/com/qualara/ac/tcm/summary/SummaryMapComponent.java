/*
 * Map-side component of the TCM models summary: it gathers a model container, a target/predictor
 * graph and a channel of map instructions, then builds its output records from them.
 * getRecordChannels parses the stored parameters into the setting and passes everything held in
 * the fields to OutRecordChannelFactory. That means init, setInputContainers and setInputData must
 * run before it. The instructions come from the channel named mapInstructions, the same name
 * ModelSelectorPlan gives the instructions it builds.
 */
package com.qualara.ac.tcm.summary;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.summary.output.OutRecordChannelFactory;
import com.qualara.ac.tcm.summary.parameter.ParametersParser;
import com.qualara.ac.tcm.summary.parameter.SummarySetting;
import com.qualara.ac.tcm.summary.parameter.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.MetaData;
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
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 *         TCM parallel summary Map component
 * 
 */
public class SummaryMapComponent implements AnalyticComponent, RecordProducer {
    private final static Logger log = LogManager.getLogger(SummaryMapComponent.class);

    private Parameters parameters = null;
    private SummarySetting setting = new SummarySetting();
    private RecordChannel instructions = null;

    /**
     * Last container seen with the PMML XML mime type. It is null if none matched, and it is
     * passed on as is to the output factory.
     */
    private ReadableContainer tcmXMLContainer = null;
    /**
     * Filled from the TCMGraph.json entry of a matching container; it stays empty when no
     * container matches.
     */
    private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();

    @Override
    public void cancel() {

    }

    @Override
    public ComponentDescriptor getDescriptor() {
        // Registers this component in the tcm module as summary_mapper, the name ModelSelectorPlan
        // uses when it builds its map stream.
        return new ACComponentDescriptor("tcm", "summary_mapper", "mapper component of TCM models summary",
                SupportedParameters.getSupportedParameters()); //$NON-NLS-1$
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

        // Every container of every channel is opened and later closed. If several have the PMML
        // XML mime type, the last one is kept in tcmXMLContainer, and fromJSON runs once for each
        // match.
        Traversable<ContainerChannel> containers = inputContainers.build();
        ContainerChannel containerChannel;
        while (containers.hasNext()) {
            containerChannel = containers.next();
            log.debug("Container channel name: " + containerChannel.getName());
            ContainerIterator it = containerChannel.getContainerIterator();
            while (it.hasNext()) {
                ReadableContainer readCont = it.next();
                readCont.open();
                MetaData metaData = readCont.getMetaData();
                // A container with no mime-type attribute makes getAttribute return null; such a
                // container does not match and is skipped.
                String mimeType = metaData.getAttribute("mime-type");
                if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) {
                    tcmXMLContainer = readCont;
                    InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
                    // A matching container without graph data fails the component with
                    // INVALID_INPUT_CONTAINER instead of leaving the graph empty.
                    if (tcmGraph == null) {
                        throw new ACException(Messages.INVALID_INPUT_CONTAINER);
                    }

                    targetPredictGraph.fromJSON(tcmGraph);
                    IOUtils.close(tcmGraph);
                }
                // Closes every container, the matching one included, after its graph stream has
                // been read.
                IOUtils.close(readCont);
            }
        }

    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Custom record channels are dropped before the name check. Of the rest, only
        // mapInstructions is kept, and the last one wins if it appears twice; if no channel has
        // that name, instructions stays null.
        Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);

        while (inputChannels.hasNext()) {
            RecordChannel channel = inputChannels.next();
            log.debug("Channel name " + channel.getName());
            if (channel.getName().equals("mapInstructions")) {
                instructions = channel;
            }
        }
    }

    @Override
    public void release() {

    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // setting is filled from parameters only at this point; before this call it holds the
        // SummarySetting defaults.
        ParametersParser.parse(setting, parameters);
        return OutRecordChannelFactory.createSelectorMapOutChannle(setting, instructions, targetPredictGraph, tcmXMLContainer);
    }

}
