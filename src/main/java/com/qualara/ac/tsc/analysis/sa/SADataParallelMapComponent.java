/*
 * Mapper side of data-parallel SA. setInputContainers sorts containers by entry count: a container
 * with at most one entry supplies TSDPOutput.json, and a larger one is kept as the model
 * container. setInputData separates the channel named "DataParallelMapSharedData" from the main
 * data channel, whose data model yields inputDataVarList. getRecordChannels parses the model
 * container, builds SASettings and returns either a search-for-last-valid-time-point channel or a
 * map output channel. It reads context, parameters, tsContainer and inputTsdpOutput, so init and
 * both setters must run before it.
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

import org.apache.log4j.Logger;

public class SADataParallelMapComponent  implements 
											AnalyticComponent, 
											Progressable,
											RecordProducer {

	private static Logger log = Logger.getLogger(SADataParallelMapComponent.class);
	
	private ComponentContext context = null;
	private Parameters parameters = null;
	private SASettings settings = null;
	private ReadableContainer tsContainer = null;
	private ContainerParser conParser = null;
	private TSDPOutput inputTsdpOutput = null;
	private RecordChannel recordChannel = null;
	private RecordChannel sharedDataChannel = null;
	private DataModel dataModel = null;
	private VarList inputDataVarList = null;
	private VarList builtModelVarList = null;

	public void cancel() {		
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Parsing happens here rather than in setInputContainers, so tsContainer must already hold
		// the model container.
		conParser =  new ContainerParser(tsContainer);
		builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
		// Two TSDPOutputs are required: the one stored in the model container and the separate one
		// from the single-entry container. Either missing fails with INVALID_INPUT_CONTAINER.
		if (conParser.getTsdpOutput() == null)
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		if (inputTsdpOutput == null)
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		else{       // get model setting/paramterer from container 
			
			settings = new SASettings();
			ACMessageService acMsgSrv = new ACMessageService(context.getMessageService());
			// Fresh settings are built on every call, filled by the parser from parameters, both
			// TSDPOutputs, both var lists and the container parser.
			ParameterParser.parseSASettings(settings, parameters, inputTsdpOutput, builtModelVarList, inputDataVarList, conParser, acMsgSrv);
			
			// The number of time points is the element count of the list encoder on the values
			// field. When no main data channel arrived, this step is skipped and settings keep
			// whatever the parser set.
			if (inputDataVarList != null){			
				ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(settings.getValuesFieldIndex()).getEncoder();
				settings.setNumOfTimePoints(encoder.getElementCount());							
			}
			
			// Position of the input TSDPOutput relative to the model's. With 10 time points, index
			// 7 satisfies 7 < 9, so future values are flagged, while index 9 leaves the flag
			// unset.
			int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
			settings.setTsIndex(index);
			
			if (index < settings.getNumOfTimePoints()-1)
				settings.setHasFutureValues(true);
			
			settings.setDataEncoded(inputTsdpOutput.getEncodeFlag());
			// A last valid target position of -1 means it is not yet known, so the mapper emits
			// the search channel; otherwise it emits the forecast map channel, which also needs
			// the shared-data channel and the model container.
			if (settings.getLastTargetValidPos() == -1)			
				return OutRecordChannelFactory.createDataParallelSearchTimePointMapOutChannel(this.settings, this.inputDataVarList, this.builtModelVarList, this.recordChannel);
			else
				return OutRecordChannelFactory.createDataParallelMapOutChannel(this.settings, this.inputDataVarList, this.builtModelVarList,this.recordChannel,this.sharedDataChannel,this.tsContainer,conParser);
		}
		
	}
	
	public float getProgress() {
          // Progress is always reported as zero.
          return 0f;
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsc", 
										 "sa_data_parallel_mapper", 
										 "SA data parallel mapper component of of time series engine", 
										 SASupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
		
	}

	public void release() {
		
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		final Traversable<ContainerChannel> containers = inputContainers.build();
		
		while(containers.hasNext()){
			final ContainerChannel containerChannel = containers.next();
			log.debug("Container channel name: " + containerChannel.getName());
			
			for(final ContainerIterator it = containerChannel.getContainerIterator(); it.hasNext();){
				final ReadableContainer readCont = it.next();
				readCont.open();
				log.debug("Readable container name: " + readCont.getName());
				
				// Entry count alone decides the container's role: zero or one entry is treated as
				// the TSDPOutput.json holder.
				if (readCont.getEntriesSet().size() <= 1){	
					//container only save TSDPOutput.json
					final InputStream is = readCont.getEntry("TSDPOutput.json").getData();
		          	if (is != null){
		          		// The stream is parsed into inputTsdpOutput before the container is
		          		// closed. A missing entry stream throws instead.
		          		inputTsdpOutput = new TSDPOutput(is, true, true);
		          		IOUtils.close(readCont);
		          	}
		          	else
		          		throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					
				} 
				else{       // get model setting/paramterer from container
					// The model container is closed here and only its reference is kept for
					// getRecordChannels. If several such containers arrive, the last one wins.
					IOUtils.close(readCont);
		          	tsContainer = readCont;
				}				
			}			
		}
		
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		
		// Custom record channels are dropped before the channels are sorted by name.
		Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);
		
		while(inputChannels.hasNext()){
			RecordChannel channel = inputChannels.next();
			RecordChannel tempChannel = channel;
			// The name must match exactly; any other channel becomes the main data channel. If
			// there are several, the last one wins and inputDataVarList is rebuilt from it.
			if(tempChannel.getName().equals("DataParallelMapSharedData")){
				this.sharedDataChannel = tempChannel;
			}
			else{	
			this.recordChannel = channel;			
			this.inputDataVarList = VarListHelper.createVarList(channel.getDataModel(), parameters);
			}
		}
	}
}
