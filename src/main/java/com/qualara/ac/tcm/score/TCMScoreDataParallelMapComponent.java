/*
 * Mapper side of data-parallel scoring, which gathers model artifacts and input channels and hands
 * them to OutRecordChannelFactory. setInputContainers reads the PMML-typed model container: it
 * parses StatXML.xml, derives the built model's var list, loads TCMGraph.json into the graph and
 * parses TSDPOutput.json. setInputData separates the shared-data channel from the record channel
 * to score and derives that channel's var list. getRecordChannels combines all of these into
 * settings, adds the StatXML lag and lets the factory build the output channels. It needs init,
 * setInputContainers and setInputData to have run first.
 */
package com.qualara.ac.tcm.score;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.mr.OutRecordChannelFactory;
import com.qualara.ac.tcm.score.parameter.ParametersParser;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.ac.tcm.score.parameter.TCMScoreSupportedParameters;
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
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mapper component for data parallel TCM scoring.
 */
public class TCMScoreDataParallelMapComponent implements AnalyticComponent, Progressable, RecordProducer {

	private final static Logger log = LogManager.getLogger(TCMScoreDataParallelMapComponent.class);

	private ComponentContext context = null;

	private Parameters parameters = null;
	/**
	 * Built only in getRecordChannels from the values gathered by the setter methods.
	 */
	private TCMScoreSettings settings = null;

	/**
	 * Stays null if setInputData sees no channel other than the shared-data one; the null is then
	 * passed to the factory.
	 */
	private RecordChannel inputRecordChannel = null;
	/**
	 * Set only when a channel named exactly DataParallelMapSharedData arrives.
	 */
	private RecordChannel sharedDataChannel = null;
	 
	private ReadableContainer tcmXMLContainer = null;

	private StatXMLParser statXMLParser = null;
	private TSDPOutput tsdpOutput = null;
	private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();
   
	/**
	 * Describes the incoming record channel and is built with the parameters from init.
	 */
	private VarList inputDataVarList = null;
	/**
	 * Describes the variables recorded in the model's StatXML and its parameters.
	 */
	private VarList builtModelDataVarList = null;

	public TCMScoreDataParallelMapComponent() {
	}

	@Override
	public void cancel() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		settings = (TCMScoreSettings) ParametersParser.createSettings(parameters, tsdpOutput, inputDataVarList, builtModelDataVarList, targetPredictGraph);
		// The lag comes from the StatXML and is stored in the settings before the factory reads
		// them.
		settings.setMaxLag(statXMLParser.getLag());

		// Both the data to score and the shared-data channel go to the factory together with the
		// two var lists.
		return OutRecordChannelFactory.createDataParallelMapOutChannle(settings, inputDataVarList, targetPredictGraph, inputRecordChannel, sharedDataChannel,builtModelDataVarList);
	}

	@Override
	public float getProgress() {
		// Progress is always reported as 0.
		return 0;
	}
 

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tcm", "tcm_score_dataParallel_mapper",
				"tcm score data parallel mapper component", TCMScoreSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;

	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

		Traversable<ContainerChannel> containers = inputContainers.build();
		while (containers.hasNext()) {
			ContainerChannel containerChannel = containers.next();
			log.debug("Container channel name: " + containerChannel.getName());
			ContainerIterator it = containerChannel.getContainerIterator();

			// Each container is opened, checked by its mime-type attribute, and closed at the end
			// of the same iteration.
			while (it.hasNext()) {

				ReadableContainer readCont = it.next();
				readCont.open();
				MetaData metaData = readCont.getMetaData();
				String mimeType = metaData.getAttribute("mime-type");

				// Can contain:
				// 1. tcmXMLContainer
				if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) {

					this.tcmXMLContainer = readCont;
					log.debug(readCont.getEntriesSet());

					// 1. Initialize the StatXML parser.
					InputStream statXMLStream = null;

					statXMLStream = readCont.getEntry("StatXML.xml").getData();
				 
					if (statXMLStream == null) {
						throw new ACException(ACMessages.XML_PARSE_ERROR);
					}

					this.statXMLParser = new StatXMLParser(statXMLStream);
					// Unlike inputDataVarList, this list comes from the model's own data model and
					// parameters stored in the StatXML.
					this.builtModelDataVarList = VarListHelper.createVarList(this.statXMLParser.getDataModel(), this.statXMLParser.getParameters());
					IOUtils.close(statXMLStream);
					
					//2. Initialize the TargetPredictorsGraph.
					InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
					if (tcmGraph == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}

					targetPredictGraph.fromJSON(tcmGraph);
					IOUtils.close(tcmGraph);
					
					//3. Initialize model information JSON. 
					InputStream tsdpOutputInstream = readCont.getEntry("TSDPOutput.json").getData();
					
					if(tsdpOutputInstream == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}
					
					this.tsdpOutput = new TSDPOutput(tsdpOutputInstream, false);
					
				}

				IOUtils.close(readCont);
			}
		}

	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Only the channels left after AFUtils removes custom record channels are examined.
		Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);
		while (inputChannels.hasNext()) {
			RecordChannel channel = inputChannels.next();
			log.debug("Channel name " + channel.getName());
			// An exact name match selects the shared data; every other channel counts as input, so
			// with several of them the last one wins and defines inputDataVarList.
			if (channel.getName().equals("DataParallelMapSharedData")) { 
				this.sharedDataChannel = channel;
			} else {				
				inputRecordChannel = channel;
				inputDataVarList = VarListHelper.createVarList(channel.getDataModel(), parameters);
			}
		}

	}

	@Override
	public void release() {

	}

}
