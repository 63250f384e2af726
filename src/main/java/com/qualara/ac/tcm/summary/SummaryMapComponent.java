/*
 * Acts as the mapper side of distributed model selection. It loads the PMML container and its
 * target/predictor graph from the input containers and keeps the record channel named
 * mapInstructions. On getRecordChannels it parses the stored parameters and passes the settings,
 * instructions, graph and container to OutRecordChannelFactory, which builds the output record
 * channel. Parameter parsing is deferred to that call because init only stores the parameters.
 * cancel and release do nothing.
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

import org.apache.log4j.Logger;

public class SummaryMapComponent implements AnalyticComponent, RecordProducer {

	private static final Logger log = Logger.getLogger(SummaryMapComponent.class);
	private Parameters parameters = null;
	private SummarySetting setting = new SummarySetting();

	/**
	 * Stays null if no channel named mapInstructions is supplied.
	 */
	private RecordChannel instructions =  null;
	/**
	 * Last PMML container seen across all input channels.
	 */
	private ReadableContainer tcmXMLContainer = null;
	private TargetPredictorGraph			targetPredictGraph = new TargetPredictorGraph();
 
	public void cancel() {

	}

	public ComponentDescriptor getDescriptor() {
		// Registered as "summary_mapper" under "tcm", separate from the director and the local
		// summary component.
		return new ACComponentDescriptor("tcm", "summary_mapper", "mapper component of TCM models summary",
				SupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		// Only stored here; getRecordChannels parses them into setting.
		this.parameters = parameters;

	}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		
		Traversable<ContainerChannel> containers = inputContainers.build();
		while (containers.hasNext()) {
			ContainerChannel containerChannel = containers.next();
			log.debug("Container channel name: " + containerChannel.getName());
			ContainerIterator it = containerChannel.getContainerIterator();

			while (it.hasNext()) {
				ReadableContainer readCont = it.next();
				readCont.open();
				MetaData metaData = readCont.getMetaData();
				String mimeType = metaData.getAttribute("mime-type");

				// Unlike the director, no entry-count or per-series entry checks are made here.
				if(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)){
		            
					// Assigned before the graph is read, so it is already set when a missing
					// TCMGraph.json triggers the exception below.
					tcmXMLContainer = readCont;
					
					InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
					if(tcmGraph ==  null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}
					// Each PMML container's graph is loaded into the same graph object.
					targetPredictGraph.fromJSON(tcmGraph);
					IOUtils.close(tcmGraph);
				}
			
				// Every container is closed after its metadata and graph are read, including
				// non-PMML ones.
				IOUtils.close(readCont);
			}
		}
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		
		// From the channels left after AFUtils filtering, only the one named mapInstructions is
		// kept; if several share that name, the last one wins.
		Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);
		while (inputChannels.hasNext()) {
			RecordChannel channel = inputChannels.next();
			log.debug("Channel name " + channel.getName());
			if(channel.getName().equals("mapInstructions")){
				instructions = channel;
			}
		}
	}

	public void release() {

	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.componenttype.RecordProducer#getRecordChannels()
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Parses into the same setting object on every call, then builds the output channel from
		// the state gathered by the two setter methods.
		ParametersParser.parse(setting, parameters);
		return OutRecordChannelFactory.createSelectorMapOutChannle(
				setting, instructions, targetPredictGraph, tcmXMLContainer);
	}

}
