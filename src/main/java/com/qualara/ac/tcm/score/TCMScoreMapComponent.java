/*
 * Map-side step of a time-series scoring job in the analytic framework. It collects a model
 * container, a data container and the instruction, shared-data and input record channels, then
 * passes them to factories that build its output channels. setInputContainers parses the model
 * container into the built-model var list, the target/predictor graph and a TSDPOutput.
 * setInputData assigns channels by name and builds the input var list from the data channel. The
 * first getter call turns parameters and these parsed pieces into settings, so both setters must
 * run before getRecordChannels or getContainerChannel.
 */
package com.qualara.ac.tcm.score;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.mapper.TCMReestimateMapper;
import com.qualara.ac.tcm.score.mr.MRJobType;
import com.qualara.ac.tcm.score.mr.MapInstruction;
import com.qualara.ac.tcm.score.mr.MapReduceFactory;
import com.qualara.ac.tcm.score.mr.OutContainerChannelFactory;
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
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * TCM Score map component.
 * Returns record or container channels with the scoring output, or the re-estimation output
 * when the job type is re-estimate.
 *
 */
public class TCMScoreMapComponent implements AnalyticComponent, RecordProducer, ContainerProducer {

	private static final Logger log = LogManager.getLogger(TCMScoreMapComponent.class);

	/**
	 * Set once by init and kept for the whole life of the component; settings stays null until the
	 * first getter call parses it.
	 */
	private ComponentContext context = null;
	private Parameters parameters = null;
	private TCMScoreSettings settings = null;

	/**
	 * Filled by setInputData according to channel name: instructions for the map instructions
	 * channel, sharedData for the map shared data channel, inputRecord for any other channel.
	 */
	private RecordChannel inputRecord = null;
	private RecordChannel sharedData = null;
	private RecordChannel instructions = null;

	/**
	 * Only the model container (PMML XML mime type) sets tcmXMLContainer, and only the data-bin
	 * container sets tsdpContainer; either stays null if no matching container arrives.
	 */
	private ReadableContainer tcmXMLContainer = null;
	private ReadableContainer tsdpContainer = null;
	private StatXMLParser statXMLParser = null;
	private TSDPOutput tsdpOutput = null;
	/**
	 * Created eagerly because setInputContainers fills it in place with fromJSON rather than
	 * replacing it; if no model container arrives, settings receive this empty graph.
	 */
	private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();

	// var list for input data
	private VarList inputDataVarList = null;

	// var list for built model data
	private VarList builtModelDataVarList = null;

	/**
	 * Built on the first getter call in a re-estimate job and shared by both getters, so
	 * re-estimation runs at most once per component.
	 */
	private TCMReestimateMapper reestimateMapper = null;


	/**
	 * Guards the lazy settings parse so that whichever getter runs first creates settings and the
	 * other reuses them.
	 */
	private boolean isSettingParsed = false;

	@Override
	public void cancel() {
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		ComponentDescriptor cd = new ACComponentDescriptor("tcm", //$NON-NLS-1$
				"tcm_score_mapper",  //$NON-NLS-1$
				"tcm score mapper component",  //$NON-NLS-1$
				TCMScoreSupportedParameters.getSupportedParameters());

		return cd;
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

		// Containers are told apart by their "mime-type" attribute; a container with neither
		// recognised type, or with no attribute, is opened and closed but otherwise ignored.
		Traversable<ContainerChannel> containers = inputContainers.build();
		while (containers.hasNext()) {

			ContainerChannel containerChannel = containers.next();

			log.debug("Container channel name: " + containerChannel.getName()); //$NON-NLS-1$

			// Every container in every channel is visited; if two model containers arrive, the
			// later one overwrites the parsed var list, graph and TSDPOutput.
			ContainerIterator it = containerChannel.getContainerIterator();
			while (it.hasNext()) {
				ReadableContainer readCont = (ReadableContainer) it.next();
				readCont.open();
				MetaData metaData = readCont.getMetaData();

				String mimeType = metaData.getAttribute("mime-type"); //$NON-NLS-1$
				if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) {
					this.tcmXMLContainer = readCont;

					InputStream statXMLStream = null;
					// Each entry is checked for a null stream before parsing, so a model container
					// missing StatXML.xml, TCMGraph.json or TSDPOutput.json stops setup with an
					// ACException.
					statXMLStream = readCont.getEntry("StatXML.xml").getData(); //$NON-NLS-1$
					if (statXMLStream == null) {
						throw new ACException(ACMessages.XML_PARSE_ERROR);
					}
					statXMLParser = new StatXMLParser(statXMLStream);
					// The built-model var list comes from the model's own data model and
					// parameters, not from the incoming data channel.
					builtModelDataVarList = VarListHelper.createVarList(statXMLParser.getDataModel(), statXMLParser.getParameters());
					IOUtils.close(statXMLStream);


					// construct target predictor relation
					InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData(); //$NON-NLS-1$
					if (tcmGraph == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}

					this.targetPredictGraph.fromJSON(tcmGraph);
					IOUtils.close(tcmGraph);

					InputStream tsdpOutputInSteam = readCont.getEntry("TSDPOutput.json").getData(); //$NON-NLS-1$
					if (tsdpOutputInSteam == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}
					// TSDPOutput is taken only from the model container and is later passed to
					// ParametersParser when settings are created.
					tsdpOutput = new TSDPOutput(tsdpOutputInSteam, false);
					IOUtils.close(tsdpOutputInSteam);

				} else if (MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType().equals(mimeType)) {
					// For the data-bin container, TSDPOutput.json is only checked for a stream
					// here and is not parsed; the container itself is kept for later use by the
					// output factories or the re-estimate mapper.
					InputStream tsdpOutputInSteam = readCont.getEntry("TSDPOutput.json").getData(); //$NON-NLS-1$
					if (tsdpOutputInSteam == null) {
						throw new ACException(ACMessages.XML_PARSE_ERROR);
					}
					this.tsdpContainer = readCont;
				}
				IOUtils.close(readCont);
			}

		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {

		Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);

		while (inputChannels.hasNext()) {
			RecordChannel channel = inputChannels.next();
			log.debug("Channel name " + channel.getName()); //$NON-NLS-1$

			// Example: channels named "mapInstructions", "mapSharedData" and "sales" go to
			// instructions, sharedData and inputRecord; if there is a second unnamed-role channel,
			// it replaces both inputRecord and inputDataVarList.
			if (channel.getName().equals("mapInstructions")) { //$NON-NLS-1$
				this.instructions = channel;
			} else if (channel.getName().equals("mapSharedData")) { //$NON-NLS-1$
				this.sharedData = channel;
			}else {
				inputRecord = channel;
				// The input var list is built from this channel's data model with the component
				// parameters, so it reflects only the last non-special channel seen.
				inputDataVarList = VarListHelper.createVarList(channel.getDataModel(), this.parameters);
			}
		}
	}

	@Override
	public void release() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		if(!isSettingParsed){
			parserSetting();
			isSettingParsed = true;
		}

		// Settings decide the job type, so parsing must come first; this is why the parse sits at
		// the top of both getters.
		if(settings.getCurJobType() == MRJobType.RE_ESTIMATE){
			if(reestimateMapper == null){
				// The instructions channel is read as a single MapInstruction object, and only its
				// entry list reaches the re-estimate mapper.
				MapInstruction instruction = ComponentUtils.readObject(MapInstruction.class, instructions);
				reestimateMapper = new TCMReestimateMapper(this.settings, this.context, this.inputDataVarList, this.builtModelDataVarList, instruction.getEntryList(),
						this.tcmXMLContainer, this.tsdpContainer, this.inputRecord);
				// reEstimate runs while the mapper is built, so the output channel created below
				// wraps results that have already been computed.
				reestimateMapper.reEstimate();
			}
			return OutRecordChannelFactory.createReestimateOutChannel(reestimateMapper);
		}
		// Outside re-estimation the record output depends on the graph, the shared data channel
		// and the instructions, which the container path below does not receive.
		return MapReduceFactory.createMapRecordChannelOutput(this.settings, this.inputDataVarList, this.targetPredictGraph, this.inputRecord, this.sharedData, this.instructions, this.tcmXMLContainer, this.builtModelDataVarList);
	}


	/**
	 * Produce the container channel output; the re-estimation output when the job type is re-estimate.
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		if(!this.isSettingParsed){
			parserSetting();
			isSettingParsed = true;
		}

		if(this.settings.getCurJobType() == MRJobType.RE_ESTIMATE){
			if(this.reestimateMapper == null){
				// Same single-build logic as in getRecordChannels: if that getter already created
				// the mapper, this branch is skipped and its results are reused.
				MapInstruction instruction = ComponentUtils.readObject(MapInstruction.class, instructions);
				reestimateMapper = new TCMReestimateMapper(this.settings, this.context, this.inputDataVarList, this.builtModelDataVarList, instruction.getEntryList(),
						this.tcmXMLContainer, this.tsdpContainer, this.inputRecord);
				reestimateMapper.reEstimate();
			}
			return OutContainerChannelFactory.outputReestimateContainer(reestimateMapper);
		}

		// Container output takes the data-bin container instead of the graph and shared data used
		// by the record output.
		return MapReduceFactory.createMapContainerChannelOutput(this.settings, this.context, this.inputDataVarList, this.builtModelDataVarList, inputRecord, instructions, this.tcmXMLContainer, this.tsdpContainer);
	}

	/**
	 * Reads all parsed state at call time, so any input not yet set is passed as null.
	 */
	private void parserSetting(){
		this.settings = ParametersParser.createSettings(this.parameters, this.tsdpOutput, this.inputDataVarList, this.builtModelDataVarList, this.targetPredictGraph);
	}
}
