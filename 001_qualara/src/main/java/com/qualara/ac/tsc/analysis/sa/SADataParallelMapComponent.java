/*
 * Builds the record channels for one data-parallel map task of the SA analysis. init stores the
 * context and parameters. setInputContainers picks out two containers: one whose only entry is
 * TSDPOutput.json, and one that also holds data. setInputData separates the channel named
 * "DataParallelMapSharedData" from the main input channel. getRecordChannels needs all three to
 * have run first. It parses SASettings from the parameters, the data container and the input
 * metadata, then fills in the time point count, series index and future-values flag. It returns a
 * search channel when the last valid target position is still unknown, and otherwise the map
 * output channel.
 */
package com.qualara.ac.tsc.analysis.sa;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.analysis.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.analysis.parameter.ParameterParser;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.analysis.parameter.SASupportedParameters;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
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
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SADataParallelMapComponent implements AnalyticComponent,
		Progressable, RecordProducer {

	private static Logger log = LogManager
			.getLogger(SADataParallelMapComponent.class);
	private ComponentContext context = null;
	private Parameters parameters = null;

	private SASettings settings = null;
	/**
	 * Container that holds data entries as well as TSDPOutput.json, kept by setInputContainers and
	 * parsed in getRecordChannels.
	 */
	private ReadableContainer tsContainer = null;
	private ContainerParser conParser = null;
	/**
	 * Read from the container whose only entry is TSDPOutput.json; if no such container arrives it
	 * stays null and getRecordChannels throws.
	 */
	private TSDPOutput inputTsdpOutput = null;
	
	/**
	 * The last non-shared channel seen by setInputData; sharedDataChannel stays null unless a
	 * channel has exactly the shared-data name.
	 */
	private RecordChannel recordChannel = null;
	private RecordChannel sharedDataChannel = null;
	private DataModel dataModel = null;
	private VarList inputDataVarList = null;
	private VarList builtModelVarList = null;

	@Override
	public void cancel() {

	}

	public Traversable<? extends RecordChannel> getRecordChannels() {
		conParser = new ContainerParser(tsContainer);
		builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
		
		// Both metadata objects are required, because the relative index below is taken between
		// the data container's TSDPOutput and the separate one.
		if (conParser.getTsdpOutput() == null || this.inputTsdpOutput == null)
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);

		settings = new SASettings();

		ACMessageService acMsgSrv = new ACMessageService(
				context.getMessageService());

		ParameterParser.parseSASettings(settings, parameters, inputTsdpOutput,
				builtModelVarList, inputDataVarList, conParser, acMsgSrv);

		// inputDataVarList is null when setInputData saw no main channel, and then the time point
		// count keeps whatever parseSASettings left in settings.
		if (inputDataVarList != null) {
			ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(
					settings.getValuesFieldIndex()).getEncoder();

			// The values field is list-encoded, so its element count is the number of time points
			// in each series.
			settings.setNumOfTimePoints(encoder.getElementCount());
		}

		int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(),
				inputTsdpOutput);

		settings.setTsIndex(index);

		// With 10 time points, index 7 is below 9, so future values exist; index 9 is the last
		// point and leaves the flag unset.
		if (index < settings.getNumOfTimePoints() - 1)
			settings.setHasFutureValues(true);

		settings.setDataEncoded(this.inputTsdpOutput.getEncodeFlag());

		ParameterParser.setAllIndexs4Splits(conParser, inputTsdpOutput,
				inputDataVarList, settings);

		// -1 means the last valid target position is not known yet, so the search channel runs;
		// otherwise the map channel also gets the shared data channel, the container and the
		// parser.
		if (settings.getLastTargetValidPos() == -1)
			return OutRecordChannelFactory.createDataParallelSearchTimePointMapOutChannel(
					settings, inputDataVarList, builtModelVarList, recordChannel);
		else
			return OutRecordChannelFactory.createDataParallelMapOutChannel(
					settings, inputDataVarList, builtModelVarList, recordChannel, sharedDataChannel,
					tsContainer, conParser);
	}

	@Override
	public float getProgress() {
		// Progress is always reported as 0.
		return 0;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsc", "sa_data_parallel_mapper",
				"SA data parallel mapper component of of time series engine",
				SASupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}

	@Override
	public void release() {

	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> containers = inputContainers.build();
		while(containers.hasNext()){
			ContainerChannel containerChannel = containers.next();
			log.debug("Container channel name: " + containerChannel.getName());
			ContainerIterator it = containerChannel.getContainerIterator();
			while(it.hasNext()){
				ReadableContainer readCont = it.next();
				readCont.open();
				log.debug("Readable container name: " + readCont.getName());
				// Containers without TSDPOutput.json are closed and ignored.
				if(readCont.getEntry("TSDPOutput.json") != null){
					//There is no data entry
					if(readCont.getEntriesSet().size() <= 1){
						InputStream is = readCont.getEntry("TSDPOutput.json").getData();
						if(is != null){
							inputTsdpOutput = new TSDPOutput(is, true, true);
							IOUtils.close(readCont);
						}else
							throw new ACException(Messages.INVALID_INPUT_CONTAINER);
						
					}else{//There is also data entry
						// The container is closed here but still kept as tsContainer, and
						// ContainerParser reads it later in getRecordChannels; if several data
						// containers arrive, the last one wins.
						IOUtils.close(readCont);
						tsContainer = readCont;
					}
				}else
					IOUtils.close(readCont);
			}
		}

	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Custom record channels are filtered out before the loop, so only data channels are
		// sorted here.
		Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);
		while(inputChannels.hasNext()){
			RecordChannel channel = inputChannels.next();
			// Only an exact name match counts as shared data; every other channel replaces the
			// main channel and its var list, so the last one wins.
			if(channel.getName().equals("DataParallelMapSharedData"))
				sharedDataChannel = channel;
			else{
				recordChannel = channel;
				inputDataVarList = VarListHelper.createVarList(channel.getDataModel(),
						parameters);
			}
		}

	}
}
