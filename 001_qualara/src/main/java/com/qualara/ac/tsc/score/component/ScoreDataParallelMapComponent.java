/*
 * Runs the map step of data-parallel time series scoring with a built model. setInputContainers
 * must run first: it tells apart the built model container, which holds TSDPOutput.json among
 * other entries, from a container holding only the input's TSDPOutput.json, and throws unless both
 * were found. setInputData picks the shared-data channel by name and takes any other channel as
 * the record input. getRecordChannels compares the two TSDPOutputs to fill TSScoreSettings and
 * hands them, with those inputs, to OutRecordChannelFactory.
 */
package com.qualara.ac.tsc.score.component;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreParameterParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.score.settings.TSScoreSupportedParameters;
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
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScoreDataParallelMapComponent
		implements
		AnalyticComponent,
		Progressable,
		RecordProducer {
	private static Logger log = LogManager.getLogger(ScoreDataParallelMapComponent.class);

	private ComponentContext context = null;
	private Parameters parameters = null;

	private TSScoreSettings settings = null;
	/**
	 * The built model container, passed on to createDataParallelMapOutChannel.
	 */
	private ReadableContainer tsContainer = null;
	private ContainerParser conParser = null;
	/**
	 * Parsed from the container whose only entry is TSDPOutput.json; compared with the model's
	 * TSDPOutput in getRecordChannels.
	 */
	private TSDPOutput inputTsdpOutput = null;
	private RecordChannel recordChannel = null;
	/**
	 * Stays null unless a record channel named DataParallelMapSharedData arrives.
	 */
	private RecordChannel sharedDataChannel = null;
	private VarList inputDataVarList = null;
	private VarList builtModelVarList = null;

	@Override
	public void cancel() {

	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// A fresh settings object is built on every call; the index values are set on it before
		// createSetting receives it.
		settings = new TSScoreSettings();

		int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), this.inputTsdpOutput);
		settings.setTsIndex(index);

		int startIndex = ScoreUtils.getStartPointRelativeIndex(conParser.getTsdpOutput(), this.inputTsdpOutput);
		settings.setStartPointRelativeIndex(startIndex);

		if (ScoreUtils.isSameBeginTime(conParser.getTsdpOutput(), this.inputTsdpOutput)) {
			settings.setDataValid4FitFromStartTime(true);
		}

		settings.setInputSplits(this.inputTsdpOutput.getSplits());

		settings = TSScoreParameterParser.createSetting(parameters, context.getMessageService(), builtModelVarList,
				conParser, settings);

		// With record input present, the time point count is the element count of the list encoder
		// on the values field; otherwise it keeps the value createSetting gave it.
		if (this.inputDataVarList != null) {
			ListEncoder encoder = (ListEncoder) this.inputDataVarList.getVar(settings.getValuesFieldIndex())
					.getEncoder();
			settings.setNumOfTimePoints(encoder.getElementCount());
		}

		// if we have futures
		if (index < settings.getNumOfTimePoints() - startIndex - 1) {
			settings.setHasfutures(true);
		}

		settings.setDataEncoded(this.inputTsdpOutput.getEncodeFlag());

		TSScoreParameterParser.setAllIndexs4Splits(conParser, this.inputTsdpOutput, inputDataVarList, settings);

		// A last valid target position of -1 selects the channel that searches for the time point;
		// any other value selects the map channel, which also gets the shared data, the model
		// container and its parser.
		if (settings.getLastTargetValidPos() == -1) {
			return OutRecordChannelFactory.createDataParallelSearchTimePointMapOutChannel(settings, inputDataVarList,
					builtModelVarList, recordChannel);
		} else {
			return OutRecordChannelFactory.createDataParallelMapOutChannel(settings, inputDataVarList,
					builtModelVarList, recordChannel, sharedDataChannel, this.tsContainer, this.conParser);

		}

	}

	@Override
	public float getProgress() {
		return 0;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsc", "score_data_parallel_mapper",
				"score data parallel mapper component of of time series engine",
				TSScoreSupportedParameters.getSupportedParameters());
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
			// Every container of every channel is examined, not only the first.
			while (it.hasNext()) {
				ReadableContainer readCont = it.next();
				readCont.open();
				log.debug("Readable container name: " + readCont.getName());
				if (readCont.getEntry("TSDPOutput.json") != null) {
					// A container with TSDPOutput.json and further entries is taken as the built
					// model; a later such container replaces an earlier one.
					if (readCont.getEntriesSet().size() > 1) {
						IOUtils.close(readCont);
						this.conParser = new ContainerParser(readCont);
						this.builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
						this.tsContainer = readCont;
					} else {
						// The input TSDPOutput is read with both the raw date and encode flags set
						// to true.
						boolean isRawDate = true, encodeFlag = true;
						InputStream is = readCont.getEntry("TSDPOutput.json").getData();
						if (is != null) {
							this.inputTsdpOutput = new TSDPOutput(is, isRawDate, encodeFlag);
							IOUtils.close(readCont);
						} else {
							throw new ACException(Messages.INVALID_INPUT_CONTAINER);
						}
					}

				} else {
					// Containers without a TSDPOutput.json entry are closed and otherwise ignored.
					IOUtils.close(readCont);
				}
			}

		}

		// Fails unless both a model container with a parsed TSDPOutput and an input TSDPOutput
		// were found.
		if (this.conParser == null || this.conParser.getTsdpOutput() == null || this.inputTsdpOutput == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);
		while (inputChannels.hasNext()) {
			RecordChannel channel = inputChannels.next();

			// The name must match exactly; every other channel becomes the record input, and when
			// there are several the last one wins.
			if (channel.getName().equals("DataParallelMapSharedData")) {
				this.sharedDataChannel = channel;
			} else {
				this.recordChannel = channel;
				this.inputDataVarList = VarListHelper.createVarList(channel.getDataModel(), parameters);
			}
		}
	}

	@Override
	public void release() {
	}
}
