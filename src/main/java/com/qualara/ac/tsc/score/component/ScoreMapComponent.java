/*
 * Runs the map side of scoring: it gathers the same two containers as the director, reads its map
 * instruction and data channel, then rebuilds the score settings and returns the output record
 * channels. setInputContainers and setInputData must both run before getRecordChannels, which
 * reads tsContainer, inputTsdpOutput, instruction and varList. The settings are derived as in the
 * director's init, with two differences: the initial-status flag for fitting is set here, and the
 * time point count is taken only when a data channel was received.
 */
package com.qualara.ac.tsc.score.component;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.mapreduce.MapInstruction;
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
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScoreMapComponent implements AnalyticComponent, RecordProducer, Progressable {
	private static Logger log = LogManager.getLogger(ScoreMapComponent.class);
	
	private ComponentContext context = null;
	private Parameters parameters = null;
	private TSScoreSettings settings = null;
	/**
	 * Container holding TSDPOutput.json together with other entries; it is parsed later, in
	 * getRecordChannels.
	 */
	private ReadableContainer tsContainer = null;
	private ContainerParser conParser = null;
	/**
	 * Metadata from the container whose only entry is TSDPOutput.json.
	 */
	private TSDPOutput inputTsdpOutput = null;
	/**
	 * The data channel: the last record channel that is neither the shared data channel nor the
	 * instructions channel.
	 */
	private RecordChannel recordChannel = null;
	private MapInstruction instruction = null;
	private DataModel dataModel = null;
	/**
	 * Variables of the data channel; stays null if no data channel arrived.
	 */
	private VarList varList = null;
	private VarList builtModelVarList = null;

	public void cancel() {

	}
	
	public float getProgress() {
		return 0;
	}
	
	public ComponentDescriptor getDescriptor() {
		ComponentDescriptor descriptor = new ACComponentDescriptor(
				"tsc", 
				"score_mapper", 
				"score mapper component of of time series engine", 
				TSScoreSupportedParameters.getSupportedParameters());
		return descriptor;
	}

	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> containers = inputContainers.build();
		while (containers.hasNext()) {
			ContainerChannel containerChannel = containers.next();
				log.debug("Container channel name: " + containerChannel.getName());
				ContainerIterator it = containerChannel.getContainerIterator();
				// Uses the same classification as the director's setContainers, applied across
				// every channel; the last container of each kind seen wins.
				while(it.hasNext()) {
					ReadableContainer readCont = it.next();
					readCont.open();
					log.debug("Readable container name: " + readCont.getName());
					if(readCont.getEntry("TSDPOutput.json") != null) {
						if(readCont.getEntriesSet().size()<=1) {
							InputStream is = readCont.getEntry("TSDPOutput.json").getData();
							// A null stream for the single entry rejects the input.
							if(is!=null) {
								inputTsdpOutput = new TSDPOutput(is, true, true);
								IOUtils.close(readCont);
							}
							else {
								throw new ACException(Messages.INVALID_INPUT_CONTAINER);
							}
						} else {
							IOUtils.close(readCont);
							tsContainer = readCont;
						}
					} else {
						IOUtils.close(readCont);
					}
				}
		}
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Custom channels are filtered out first. The names mapSharedDataChannel and
		// mapInstructions are then matched explicitly, and any other channel is treated as data.
		Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
		RecordChannel recChannel = null;
		while (iter.hasNext()) {
			recChannel = iter.next();
			String name = recChannel.getName();
			if("mapSharedDataChannel".equals(name)) {
				// nothing is read from the shared data channel
			}else if(name.equals("mapInstructions")){
				// The instruction is deserialized from this channel and is required later by
				// getRecordChannels.
				instruction = ComponentUtils.readObject(MapInstruction.class, recChannel);
			} else {
				recordChannel = recChannel;
				dataModel = recordChannel.getDataModel();
				varList = VarListHelper.createVarList(dataModel, parameters);
			}
		}
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// instruction must already have been set by setInputData.
		if(instruction.getEntryList().size()!=0) {
			conParser = new ContainerParser(tsContainer);
		} else {
			conParser = new ContainerParser(tsContainer);
		}
		// Variables of the built model, taken from the parsed container's data model.
		builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
		
		// Both metadata sources are required before any settings are derived.
		if(conParser.getTsdpOutput() == null || inputTsdpOutput==null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
		settings = new TSScoreSettings();
		//perform model and predictor check
		int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
		settings.setTsIndex(index);
		int startIndex = ScoreUtils.getStartPointRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
		settings.setStartPointRelativeIndex(startIndex);
		// Unlike the director, the mapper also records whether fitting uses the initial status.
		settings.setUseInitStatus(ScoreUtils.isUseInitStatus4Fit(conParser.getTsdpOutput(), inputTsdpOutput));
		if(ScoreUtils.isSameBeginTime(conParser.getTsdpOutput(), inputTsdpOutput)
				|| settings.getStartPointRelativeIndex() > 0) {
			//data must be valid
			settings.setDataValid4FitFromStartTime(true);
		}
		settings.setInputSplits(inputTsdpOutput.getSplits());
		settings = TSScoreParameterParser.createSetting(parameters, 
				context.getMessageService(), builtModelVarList, conParser, settings);
		
		// Without a data channel the time point count is not set here, yet the futures check below
		// still reads it.
		if(varList!=null) {
			ListEncoder encoder = (ListEncoder) varList.getVar(
					settings.getValuesFieldIndex()).getEncoder();
			settings.setNumOfTimePoints(encoder.getElementCount());
		}
		settings.setDataEncoded(inputTsdpOutput.getEncodeFlag());
		// Same futures test as in the director: 12 points, start 0 and index 8 give 8 < 11, so
		// futures are flagged.
		if(index<(settings.getNumOfTimePoints()-startIndex-1)) {
			//has extra data in current time window, need summarize target
			settings.setHasfutures(true);
		}
		TSScoreParameterParser.setAllIndexs4Splits(conParser, inputTsdpOutput, varList, settings);
		
		// The factory builds the map output channels from the settings, the instruction, the input
		// data channel and the parsed model.
		return OutRecordChannelFactory.createTaskMapOutChannle(settings, 
				varList, instruction, recordChannel, tsContainer, builtModelVarList, conParser);
	}

	public void release() {
		
	}


}
