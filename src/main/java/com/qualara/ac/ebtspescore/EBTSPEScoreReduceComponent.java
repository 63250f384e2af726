/*
 * Reduce-side scoring component that mirrors the map component but takes its variable list from
 * shared data instead of a data model. setInputData splits the incoming channels in two. The
 * channel named redSharedDataChannel has its first record deserialized into a RedSharedData
 * carrying the VarList, and every other channel is the data to score. getRecordChannels parses the
 * pattern XML and parameters into a Setting and returns the OutputFactory reducer output as the
 * only channel, so both setters must run first.
 */
package com.qualara.ac.ebtspescore;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ebtspescore.base.PatternXMLParse;
import com.qualara.ac.ebtspescore.mr.OutputFactory;
import com.qualara.ac.ebtspescore.mr.RedSharedData;
import com.qualara.ac.ebtspescore.setting.ParamParser;
import com.qualara.ac.ebtspescore.setting.Setting;
import com.qualara.ac.ebtspescore.setting.SupportedParameter;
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
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import org.apache.log4j.Logger;

public class EBTSPEScoreReduceComponent implements AnalyticComponent,
		Progressable, RecordProducer {

	private static final Logger log = Logger
			.getLogger(EBTSPEScoreReduceComponent.class);

	private Parameters parameters = null;
	private VarList varList = null;
	private Setting setting = new Setting();
	private boolean isNoDataMode = false;
	private ReadableContainer readCont = null;
	private PatternXMLParse xmlParser = null;
	private RecordChannel recordChannel = null;
	/**
	 * Shared data read from redSharedDataChannel; varList is taken from it rather than built from
	 * a data model.
	 */
	private RedSharedData redsd = null;

	public void cancel() {
	}

	/**
	 * In no-data mode an empty channel iterator is returned without using readCont or varList;
	 * otherwise the parsed xmlParser goes to the reducer output together with the setting.
	 */
	public Traversable<? extends RecordChannel> getRecordChannels() {
		
		log.debug("get_reducer_output");
		
		if (isNoDataMode) {
			return ComponentUtils.getEmptyChannelIter();
		}
		
		// Built with two arguments, unlike the mapper's three-argument call, from whatever
		// readCont and varList the setters left behind.
		xmlParser = new PatternXMLParse(readCont, varList);
		ParamParser parser = new ParamParser(parameters);
		setting = parser.parse(xmlParser);

		return AFUtils.toTraversable(new RecordChannel[] { OutputFactory
				.buildReducerOutput(setting, recordChannel, varList, xmlParser) });
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("ebtspe", "score_reducer",
				"EBTSPE score reducer component",
				SupportedParameter.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		
		log.debug("init");
		
		this.isNoDataMode = context.isNoDataMode();
		this.parameters = parameters;
	}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		
		log.debug("setInputContainers");
		
		// Only the first container of the first channel is used; otherwise readCont stays null.
		Traversable<ContainerChannel> iter = inputContainers.build();
		if (iter.hasNext()) {
			ContainerChannel ch = iter.next();
			ContainerIterator it = ch.getContainerIterator();
			if (it.hasNext()) {
				readCont = (ReadableContainer) it.next();
			}
		}
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		
		log.debug("setInputData");
		
		Traversable<RecordChannel> iter = inputData.build();
		
		while (iter.hasNext()) {
			
			RecordChannel ch = iter.next();
			String name = ch.getName();
			log.trace("channelName: " + name);
			
			if (name.equals("redSharedDataChannel")) {
				// Only the first record of the shared channel is read, and it must hold a
				// serialized RedSharedData.
				redsd = ACSerializationUtils.readObject(RedSharedData.class, (Record) ch
						.getRecordIterator().next());
				varList = redsd.getVarList();
			} else {
				// Any channel with another name is the data to score; if several arrive, the last
				// one is kept.
				recordChannel = ch;
			}
		}
	}

	public void release() {
	}

	public float getProgress() {
		return 0.1F;
	}
}
