/*
 * Feeds the map step of AR forecasting by gathering the model artefacts and the input record
 * channels, then building the output record channels. setInputContainers parses the PMML-typed
 * model container in the same way as the director: StatXML, target-predictor graph and TSDP
 * output. setInputData picks the instructions channel and the data channel. getRecordChannels
 * builds an ARSetting from everything collected and lets OutRecordChannelFactory produce the
 * forecast channels. It therefore needs init and both setters to have run first.
 */
package com.qualara.ac.tcm.ar;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.ar.output.OutRecordChannelFactory;
import com.qualara.ac.tcm.ar.parameter.ARSetting;
import com.qualara.ac.tcm.ar.parameter.ParametersParser;
import com.qualara.ac.tcm.ar.parameter.SupportedParameters;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.TCMScoreMapComponent;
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

public class ARMapComponent implements AnalyticComponent, RecordProducer{

	private static final Logger log = LogManager.getLogger(TCMScoreMapComponent.class);

    private Parameters parameters = null;
    private ARSetting settings = null;
    private RecordChannel inputRecord = null;
    /**
     * The "mapInstructions" channel, passed on unchanged to the output factory.
     */
    private RecordChannel instructions = null;
    /**
     * The PMML model container, handed to the output factory together with the settings.
     */
    private ReadableContainer tcmXMLContainer = null;
    private StatXMLParser statXMLParser = null;
    private TSDPOutput tsdpOutput = null;
    private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();
    private VarList inputDataVarList = null;
    private VarList builtModelDataVarList = null;

	@Override
	public void cancel() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		
        // Settings are built here because they need the graph, the TSDP output and the input
        // variable list from the setters. No message service is passed on this side.
        settings = ParametersParser.createSetting(parameters, null, tsdpOutput, inputDataVarList, targetPredictGraph);
        //connect the source record channel and the intermediate records
		
        final Traversable<? extends RecordChannel> source = OutRecordChannelFactory.createForecastMapOutChannel(
				settings, inputDataVarList, inputRecord, instructions, tcmXMLContainer, builtModelDataVarList);
		return source;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tcm", "ar_mapper",
				"mapper component of TCM AR calculator", SupportedParameters.getSupportedParameters() );
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
    	// Only stored; setInputData reads these parameters when it builds the input variable list.
    	this.parameters = parameters;
    }

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> containers = inputContainers.build();
        while (containers.hasNext()) {
            ContainerChannel containerChannel = containers.next();
            log.debug("Container channel name: " + containerChannel.getName());
            ContainerIterator it = containerChannel.getContainerIterator();
            while (it.hasNext()) {
                ReadableContainer readCont = (ReadableContainer) it.next();
                readCont.open();
                MetaData metaData = readCont.getMetaData();
                String mimeType = metaData.getAttribute("mime-type");
                // Each PMML-typed container overwrites the previous one, so the last one found is
                // used.
                if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) {
                	tcmXMLContainer = readCont;
       				
    				InputStream statXMLStream = null;
    				statXMLStream = readCont.getEntry("StatXML.xml").getData();
    				if(statXMLStream == null) {
    					throw new ACException(ACMessages.XML_PARSE_ERROR);
    				}
    				statXMLParser = new StatXMLParser(statXMLStream);
    				// The model variable list is built from the StatXML data model and parameters,
    				// then passed to the output factory.
    				builtModelDataVarList = VarListHelper.createVarList(statXMLParser.getDataModel(), this.statXMLParser.getParameters());
    				
    				IOUtils.close(statXMLStream);
    				
    				InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
    				if (tcmGraph == null) {
    					throw new ACException(Messages.INVALID_INPUT_CONTAINER);
    				}
    				this.targetPredictGraph.fromJSON(tcmGraph);
    				IOUtils.close(tcmGraph);
    				
    				InputStream tsdpOutputInSteam = readCont.getEntry("TSDPOutput.json").getData();
    				if (tsdpOutputInSteam == null) {
    					throw new ACException(Messages.INVALID_INPUT_CONTAINER);
    				}
    				tsdpOutput = new TSDPOutput(tsdpOutputInSteam, false);
    				IOUtils.close(tsdpOutputInSteam);
                }
                // Every container is closed after its metadata and entries have been read.
                IOUtils.close(readCont);

            }

        }
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Custom channels are filtered out before the names are matched.
        Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);
        while (inputChannels.hasNext()) {
            RecordChannel channel = inputChannels.next();
            log.debug("Channel name " + channel.getName());
            // "mapInstructions" becomes the instructions, "mapSharedData" is skipped, and any
            // other channel is taken as the data. When several data channels arrive, the last one
            // wins.
            if(channel.getName().equals("mapInstructions")) {
            	this.instructions = channel;
            } else if(channel.getName().equals("mapSharedData")){
            	continue;
            } else {
				inputRecord = channel;
	            // Uses the parameters from init, so init must run before this method.
	            inputDataVarList = VarListHelper.createVarList(channel.getDataModel(), parameters);
            }
            
        }
	}
	
}
