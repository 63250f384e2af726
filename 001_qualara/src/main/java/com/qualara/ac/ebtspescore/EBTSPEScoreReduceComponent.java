/*
 * Scores records on the reduce side by returning one output channel that OutputFactory builds from
 * a parsed pattern model, the parameter Setting, the shared VarList and the incoming data channel.
 * setInputContainers stores the model container, and setInputData stores the data channel plus the
 * VarList unpacked from the shared-data channel. getRecordChannels reads all of this state, so
 * both setters need to have run before it is called. In no-data mode it returns an empty channel
 * iterator and uses none of that state.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EBTSPEScoreReduceComponent implements AnalyticComponent, Progressable, RecordProducer{
	private static final Logger log = LogManager.getLogger(EBTSPEScoreReduceComponent.class);
	
	private Parameters parameters = null;
	private VarList varList = null;
	/**
	 * Placeholder only; getRecordChannels replaces it with the Setting parsed from the parameters
	 * and the pattern model.
	 */
	private Setting setting = new Setting();
	private boolean isNoDataMode = false;
	private ReadableContainer readCont = null;	
	private PatternXMLParse xmlParser = null;
	private RecordChannel recordChannel = null;
	private RedSharedData redsd = null;
	
	public void cancel() {
		
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("get_reducer_output");
		
		// Checked before any parsing, so in no-data mode a null container, VarList or data channel
		// is never touched.
		if(isNoDataMode){ 
			return ComponentUtils.getEmptyChannelIter();
		}
		
		// The parser and Setting are rebuilt on every call, from readCont and varList as they
		// stand at that moment.
		xmlParser = new PatternXMLParse(readCont, varList);
		ParamParser parser = new ParamParser(parameters);
		setting = parser.parse(xmlParser);
		return AFUtils.toTraversable(new RecordChannel[]{OutputFactory.buildReducerOutput(setting, recordChannel, varList, xmlParser)});
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("ebtspe", "score_reducer","EBTSPE score reducer component",SupportedParameter.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		log.debug("init");
		isNoDataMode = context.isNoDataMode();
		this.parameters=parameters;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		log.debug("setInputContainers");
		Traversable<ContainerChannel> iter = inputContainers.build();
		// Only the first container of the first channel is kept; with no channels or an empty
		// channel, readCont stays null.
		if (iter.hasNext()) {
			ContainerIterator it = iter.next().getContainerIterator();
			if (it.hasNext()) {
				readCont = (ReadableContainer) it.next();
			} 
		} 
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("setInputData");
		Traversable<RecordChannel> iter = inputData.build();
		while(iter.hasNext()) {
			RecordChannel ch = iter.next();
			String name = ch.getName();
			log.trace("channelName: " + name);
			// Only the first record of the shared-data channel is read and deserialized into
			// RedSharedData. Every other channel is taken as the data to score, so if several
			// arrive, the last one wins.
			if (name.equals("redSharedDataChannel"))
			{
				redsd = ACSerializationUtils.readObject(RedSharedData.class, (Record) ch.getRecordIterator().next());
				varList = redsd.getVarList();
			}
			else
			{
				recordChannel = ch;
			}
		}
	}

	@Override
	public void release() {
		
	}

	@Override
	public float getProgress() {
		// Fixed value; progress is not tracked.
		return 0.1f;
	}
}
