/*
 * Presents a temporal causal model kept in a container as a scoring model, with every result
 * worked out once in the constructor. The header is parsed from the first entry that is not an
 * auxiliary file, and the container is then wrapped in a single-item container channel. preScore
 * runs a one-component tcm stream on that channel, picks named record channels and a container
 * channel out of its outputs, and for each record channel runs a one-component rtsdp stream whose
 * named output channel supplies the input or output data model. The getters only return these
 * cached values. inputContainerChannel must be set before preScore runs, because building the tcm
 * stream reads it.
 */
package com.qualara.ac.acpmml.model.tcm;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TCMModel extends BaseModel implements ScoreModel {
	
	Parameters parameters = null;
	ComponentContext context = null;
	
	DataModel inputDataModel = null;
	DataModel outputDataModel = null;
	
	ContainerChannel inputContainerChannel = null;
	
	Header header = null;
	
	public TCMModel(ComponentContext context, Parameters parameters, ReadableContainer container){
		this.context = context;
		this.parameters = parameters;
		container.open();
		// Entries are visited in the order of getEntriesSet; if every entry is auxiliary, header
		// stays null.
		Iterator<String> iter = container.getEntriesSet().iterator();
		// the first entry that is not one of the auxiliary files holds the model XML
		while (iter.hasNext()) {
			String key = iter.next();
			ContainerReadEntry entry = container.getEntry(key);
			if (!(entry.getName().equals("StatXML.xml")
					|| entry.getName().equals("TCMGraph.json")
					|| entry.getName().equals("TSDPOutput.json"))) {
				InputStream inputStream = entry.getData();
				header = TCMModelUtils.createTCMModelHeader(inputStream);
				break;
			}
		}
		// The container is closed once the header is read, while the channel built next still
		// hands out this same container object.
		IOUtils.close(container);
		
		// This has to come before preScore, since createTCMExecutionStream maps this field under
		// id "0" and would otherwise map null.
		inputContainerChannel = createContainerChannel(container);
		
		preScore();
	}
	
	/**
	 * Runs the tcm prescore stream and turns two of its record channels into the input and output
	 * data models.
	 */
	private void preScore(){
		ExecutionStream execution = createTCMExecutionStream();
		StreamExecutor streamExecutor = context.getStreamExecutorService().build(execution);
		IdMapping<ComponentOutput> outputs = streamExecutor.getOutputs();
		Iterable<ComponentOutput> comOuts = outputs.getItems();
		
		RecordChannel inputRecordChannel = null;
		RecordChannel outputRecordChannel = null;
		ContainerChannel containerChannel = null;
		// What is found stays across outputs, and the loop ends after the first output by which
		// all three channels have been seen; a channel of the same name found later overwrites the
		// earlier one.
		for(ComponentOutput comOut : comOuts){
			Traversable<RecordChannel> channels = comOut.getRecordChannels();
			RecordChannel recordChannel = null;
			while(channels.hasNext()){
				recordChannel = channels.next();
				// The continue skips the output-name test, which cannot also match.
				if("preScoreInputRecordChannel".equals(recordChannel.getName())){
					inputRecordChannel = recordChannel;
					continue;
				}
				if("preScoreOutputRecordChannel".equals(recordChannel.getName())){
					outputRecordChannel = recordChannel;
				}
			}
			ContainerChannel conn = comOut.getContainerChannel();
			if(conn.getName().equals("tsdpInputConatainerChannel")){
				containerChannel = conn;
			}
			if(inputRecordChannel != null && outputRecordChannel != null && containerChannel != null){
				break;
			}
		}
		// Both data models are read through the same container channel; any channel not found goes
		// on as null.
		inputDataModel = getFMDDataModel(containerChannel,inputRecordChannel);
		outputDataModel = getFMDDataModel(containerChannel,outputRecordChannel);
	}

	@Override
	public ModelType getType() {
		return ModelType.TemporalCausalModeling;
	}

	@Override
	public String getSubType() {
		return "EXTENDED:TemporalCausalModeling";
	}

	@Override
	public String getAlgorithmName() {
		return "TCM";
	}

	@Override
	public Header getHeader() {
		return header;
	}

	@Override
	public DataModel getInputDataModel() {
		return inputDataModel;
	}

	@Override
	public DataModel getOutputDataModel() {
		return outputDataModel;
	}

	/**
	 * The argument is ignored, and the model cached in the constructor is returned.
	 */
	@Override
	public DataModel getOutputDataModel(DataModel inputDataModel) {
		return outputDataModel;
	}

	@Override
	public boolean isOutputInputData(boolean flagOfSetttings) {
		// Returns true whatever flag is given.
		return true;
	}

	/**
	 * Runs an rtsdp stream over the given container and record channel and returns the data model
	 * of the channel it picks from the outputs.
	 */
	private DataModel getFMDDataModel(ContainerChannel containerChannel,RecordChannel recordChannel){
		
		ExecutionStream rtsdpExecution = createRTSDPExecutionStream(containerChannel,recordChannel);
		StreamExecutor rtsdpStreamExecutor = context.getStreamExecutorService().build(rtsdpExecution);
		IdMapping<ComponentOutput> outputs = rtsdpStreamExecutor.getOutputs();
		Iterable<ComponentOutput> comOuts = outputs.getItems();
		RecordChannel outputRecordChannel = null;
		for(ComponentOutput comOut : comOuts){
			Traversable<RecordChannel> channels = comOut.getRecordChannels();
			// The inner break stops at "rtsdpPreScoreRecordChannel", but the outer break fires
			// once any channel has been read, so if the first output with channels holds none of
			// that name, the last one it held is used.
			while(channels.hasNext()){
				outputRecordChannel = channels.next();
				if("rtsdpPreScoreRecordChannel".equals(outputRecordChannel.getName())){
					break;
				}
			}
			if(outputRecordChannel != null){
				break;
			}
		}
		// If no output has any record channel this is still null, and the call throws a
		// NullPointerException.
		DataModel dataModel = outputRecordChannel.getDataModel();
		return dataModel;
	}
	
	/**
	 * One component under id "0", wired to the application, reading the wrapped model container,
	 * with no record input.
	 */
	private ExecutionStream createTCMExecutionStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(createTCMComponents());
		builder.setDataConnections(new DataConnections()
				.connect("0", "application"));
		// The anonymous subclass maps the id in an instance initializer, reading the field as the
		// mapping is built.
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				mapId("0", inputContainerChannel);
			}
		};

		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(null);
		return builder.build();
	}
	
	/**
	 * Like the tcm stream, but the component also gets the given record channel as data input
	 * under id "0".
	 */
	private ExecutionStream createRTSDPExecutionStream(ContainerChannel containerChannel,RecordChannel recordChannel){
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(createRTSDPComponents());
		builder.setDataConnections(new DataConnections()
				.connect("0", "application"));
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				mapId("0", containerChannel);
			}
		};

		// Wraps the single record channel in a one-element traversable builder.
		TraversableBuilder<RecordChannel> inputRecordChannels = AFUtils
				.toTraversableBuilder(new RecordChannel[] { recordChannel });

		IdMapping<TraversableBuilder<RecordChannel>> dataMap = new IdMapping<TraversableBuilder<RecordChannel>>() {
			{
				mapId("0", inputRecordChannels);
			}
		};
		
		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(dataMap);
		return builder.build();
	}
	
	/**
	 * The tcm and rtsdp components are built from the same parameters object.
	 */
	private Components createTCMComponents() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(1);
		streamComponentList.add(ComponentUtils.createStreamComponent(
				"0",
				TCMPreScoreConstants.TCM_SCORE_PRESCORE, TCMPreScoreConstants.TCM_SCORE_MUDULE,
				parameters));
		return new Components(streamComponentList);
	}
	
	private Components createRTSDPComponents(){
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(1);
		streamComponentList.add(ComponentUtils.createStreamComponent(
				"0",
				TCMPreScoreConstants.RTSDP_PRESCORE_COMPONENT_ID, TCMPreScoreConstants.RTSDP_MODULE_ID, parameters));
		return new Components(streamComponentList);
	}
	
	/**
	 * Each getContainerIterator call builds a fresh one-item list, so every iteration yields the
	 * container exactly once and reports progress 0.
	 */
	private ContainerChannel createContainerChannel(
			final ReadableContainer container) {
		return new ContainerChannel() {
			@Override
			public String getName() {
				return "preScoreInputConatainerChannel";
			}

			@Override
			public ContainerIterator getContainerIterator() {
				List<ReadableContainer> containerList = new ArrayList<ReadableContainer>(
						1);
				containerList.add(container);
				final Iterator<ReadableContainer> iter = containerList.iterator();

				return new ContainerIterator() {
					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public ReadableContainer next() {
						return iter.next();
					}

					public float getProgress() {
						return 0f;
					}
				};
			}
		};
	}

}
