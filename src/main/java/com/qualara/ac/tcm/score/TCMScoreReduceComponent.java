/*
 * Reduce-side counterpart of the map component: it parses the same model and data containers,
 * takes the map side's shared data from a named record channel, and builds output channels once
 * settings are parsed. The input var list comes from the deserialized shared data, not from a
 * channel's data model, so setInputData must run before either getter, just as setInputContainers
 * must. Settings are created lazily by whichever getter is called first. In a re-estimate job a
 * single TCMReestimateMapper, built from the shared data, runs reEstimate2 once and serves both
 * getters; otherwise MapReduceFactory builds the reduce record output or the container output.
 */
package com.qualara.ac.tcm.score;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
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
import com.qualara.ac.tcm.score.mr.MapReduceFactory;
import com.qualara.ac.tcm.score.mr.OutContainerChannelFactory;
import com.qualara.ac.tcm.score.mr.OutRecordChannelFactory;
import com.qualara.ac.tcm.score.mr.TCMScoreSharedData;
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
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * TCM Score reduce component.
 * Reads the shared data written by the map side and returns record or container channels
 * according to the job type; the re-estimation output when the job type is re-estimate.
 *
 */
public class TCMScoreReduceComponent implements AnalyticComponent, RecordProducer, ContainerProducer {

	private static final Logger log = LogManager.getLogger(TCMScoreReduceComponent.class);

	/**
	 * Set in init by wrapping the framework parameters in MutableParameters, and passed in that
	 * form to ParametersParser.
	 */
	private MutableParameters parameters = null;
	private TCMScoreSettings settings = null;
	private ComponentContext context = null;
	private RecordChannel inputRecordChannel = null;

	//parse container
	private ReadableContainer tcmXMLContainer = null;
	/**
	 * Set only by a container whose mime type is the data-bin type and whose TSDPOutput.json entry
	 * yields a stream.
	 */
	private ReadableContainer tsdpContainer = null;
	private StatXMLParser statXMLParser = null;
	private TSDPOutput tsdpOutput = null;
	/**
	 * Created eagerly so fromJSON can fill it in place; it stays empty if no model container
	 * arrives.
	 */
	private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();

	// var list for input data
	private VarList inputDataVarList = null;

	// var list for built model data
	private VarList builtModelDataVarList = null;

	//shared data between map and reduce
	private TCMScoreSharedData sharedData = null;
	/**
	 * Shared by both getters so reEstimate2 runs at most once per component.
	 */
	private TCMReestimateMapper reestimateMapper = null;

	/**
	 * Settings are parsed with whatever inputs are present at the first getter call; a null shared
	 * data leaves inputDataVarList null at that point.
	 */
	private boolean isSettingParsed = false;

	@Override
	public void cancel() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {

		if(!isSettingParsed){
			this.settings = ParametersParser.createSettings(this.parameters, this.tsdpOutput, this.inputDataVarList, this.builtModelDataVarList, this.targetPredictGraph);
			isSettingParsed = true;
		}

		// In a re-estimate job the shared data is passed to the mapper, whereas the map side
		// passes the instruction entry list.
		if(settings.getCurJobType() == MRJobType.RE_ESTIMATE){
			if(this.reestimateMapper == null){
				reestimateMapper = new TCMReestimateMapper(this.settings, this.context, this.inputDataVarList, this.builtModelDataVarList, this.sharedData,
						this.tcmXMLContainer, this.tsdpContainer, this.inputRecordChannel);
				// reEstimate2 runs here, so the channel created below wraps results that have
				// already been computed.
				reestimateMapper.reEstimate2();
			}
			return OutRecordChannelFactory.createReestimateOutChannel(reestimateMapper);
		}

		// The reduce record output takes the shared data object and the graph, but not the
		// data-bin container.
		return MapReduceFactory.createReduceOutput(this.settings, this.inputDataVarList, this.inputRecordChannel, sharedData, this.targetPredictGraph, this.tcmXMLContainer, this.builtModelDataVarList);
	}

	@Override
	public ContainerChannel getContainerChannel() {
		if(!this.isSettingParsed){
			this.settings = ParametersParser.createSettings(this.parameters, this.tsdpOutput, this.inputDataVarList, this.builtModelDataVarList, this.targetPredictGraph);
			isSettingParsed = true;
		}

		if(this.settings.getCurJobType() == MRJobType.RE_ESTIMATE){
			if(this.reestimateMapper == null){
				reestimateMapper = new TCMReestimateMapper(this.settings, this.context, this.inputDataVarList, this.builtModelDataVarList,this.sharedData,
						this.tcmXMLContainer, this.tsdpContainer, this.inputRecordChannel);
				// Skipped if getRecordChannels already built the mapper, so both outputs come from
				// a single reEstimate2 run.
				reestimateMapper.reEstimate2();
			}
			return OutContainerChannelFactory.outputReestimateContainer(reestimateMapper);
		}

		// Reuses the map-side container factory, passing null where the map component passes its
		// instructions channel.
		return MapReduceFactory.createMapContainerChannelOutput(this.settings, this.context, this.inputDataVarList, this.builtModelDataVarList, inputRecordChannel, null, this.tcmXMLContainer, this.tsdpContainer);
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		ComponentDescriptor descriptor = new ACComponentDescriptor("tcm", //$NON-NLS-1$
				"tcm_score_reducer",  //$NON-NLS-1$
				"tcm score reducer component", //$NON-NLS-1$
				TCMScoreSupportedParameters.getSupportedParameters());
		return descriptor;
	}

	@Override
	public void init( ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = new MutableParameters(parameters);
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers( TraversableBuilder<ContainerChannel> inputContainers) {

		// Containers are routed by their "mime-type" attribute; a container with any other type,
		// or none, is opened and closed but otherwise ignored, and later containers of the same
		// type replace earlier ones.
		Traversable<ContainerChannel> containers = inputContainers.build();
		while (containers.hasNext()) {

			ContainerChannel containerChannel = containers.next();

			log.debug("Container channel name: " + containerChannel.getName()); //$NON-NLS-1$

			ContainerIterator it = containerChannel.getContainerIterator();
			while (it.hasNext()) {
				ReadableContainer readCont = (ReadableContainer) it.next();
				readCont.open();
				MetaData metaData = readCont.getMetaData();

				String mimeType = metaData.getAttribute("mime-type"); //$NON-NLS-1$
				if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) {
					this.tcmXMLContainer = readCont;

					InputStream statXMLStream = null;
					// A null stream for any of the three model entries stops setup with an
					// ACException, so all of StatXML.xml, TCMGraph.json and TSDPOutput.json must
					// be present.
					statXMLStream = readCont.getEntry("StatXML.xml").getData(); //$NON-NLS-1$
					if (statXMLStream == null) {
						throw new ACException(ACMessages.XML_PARSE_ERROR);
					}
					statXMLParser = new StatXMLParser(statXMLStream);
					// The built-model var list comes from the model's own data model and
					// parameters, independent of the shared data's var list.
					builtModelDataVarList = VarListHelper.createVarList(statXMLParser.getDataModel(), statXMLParser.getParameters());
					IOUtils.close(statXMLStream);


					// construct target predictor relation
					InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData(); //$NON-NLS-1$
					if (tcmGraph == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}

					this.targetPredictGraph.fromJSON(tcmGraph);
					IOUtils.close(tcmGraph);

					InputStream tsdpOutputInstream = readCont.getEntry("TSDPOutput.json").getData(); //$NON-NLS-1$
					if (tsdpOutputInstream == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}
					// Only the model container supplies the TSDPOutput later passed to
					// ParametersParser.
					tsdpOutput = new TSDPOutput(tsdpOutputInstream, false);

				} else if(MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType().equals(mimeType)){
					// Only the presence of a stream is checked here; the data-bin container is
					// kept whole for the output factories and the re-estimate mapper.
					InputStream tsdpOutputInstream = readCont.getEntry("TSDPOutput.json").getData(); //$NON-NLS-1$
					if (tsdpOutputInstream == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}

					this.tsdpContainer = readCont;
				}
				IOUtils.close(readCont);
			}

		}

	}

	@Override
	public void setInputData( TraversableBuilder<RecordChannel> inputData) {
		Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);

		while (inputChannels.hasNext()) {
			RecordChannel channel = inputChannels.next();

			// Only the first record of this channel is read and deserialized as
			// TCMScoreSharedData; any further records are ignored.
			if (channel.getName().equals("DataParallelReduceSharedData")) { //$NON-NLS-1$
				RecordIterator iter = channel.getRecordIterator();
				this.sharedData = ACSerializationUtils.readObject(TCMScoreSharedData.class, (Record) iter.next());

				// The input var list comes from the map side through the shared data, so it
				// matches the var list the map side built from its own data channel.
				inputDataVarList = this.sharedData.getVarList();

			} 
			else{

				// Any other channel becomes the input records; if more than one arrives, the last
				// one wins.
				this.inputRecordChannel = channel;
			}
		}
	}
}
