/*
 * Map-side scoring component that turns a pattern container and one input record channel into a
 * single mapper output channel. init stores the parameters and the no-data flag.
 * setInputContainers and setInputData then fill readCont, inputRecordChannel and varList.
 * getRecordChannels reads those fields to parse the pattern XML and the parameters into a Setting,
 * so both setters must run before it for the output to rest on real inputs.
 */
package com.qualara.ac.ebtspescore;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.ebtspescore.base.PatternXMLParse;
import com.qualara.ac.ebtspescore.mr.OutputFactory;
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
import com.qualara.utilities.control.Progressable;

public class EBTSPEScoreMapComponent implements AnalyticComponent,
		Progressable, RecordProducer {

	private VarList varList = null;
	private Parameters parameters = null;
	private Setting setting = new Setting();
	private RecordChannel inputRecordChannel = null;
	private ReadableContainer readCont = null;
	private PatternXMLParse xmlParser = null;
	private boolean isNoDataMode = false;

	public void cancel() {
	}

	/**
	 * Parsing happens here rather than in init because the container and variable list are only
	 * known once the input setters have run; each call parses again and replaces setting.
	 */
	public Traversable<? extends RecordChannel> getRecordChannels() {

		if (isNoDataMode) {
			return ComponentUtils.getEmptyChannelIter();
		}
		
		xmlParser = new PatternXMLParse(readCont, varList, true);
		ParamParser parser = new ParamParser(parameters);
		setting = parser.parse(xmlParser);

		return AFUtils.toTraversable(new RecordChannel[] { OutputFactory
				.buildMapperOutput(inputRecordChannel, varList, setting) });
	}

	public float getProgress() {
		// A fixed value; no real progress is tracked.
		return 0.1F;
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("ebtspe", "score_mapper",
				"EBTSPE score mapper component",
				SupportedParameter.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		this.parameters = parameters;
		this.isNoDataMode = context.isNoDataMode();
	}

	/**
	 * Only the first container of the first channel is kept; with no channel or no container,
	 * readCont stays null.
	 */
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		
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
		
		Traversable<RecordChannel> iter = inputData.build();
		
		while (iter.hasNext()) {
			
			RecordChannel ch = iter.next();
			String name = ch.getName();
			
			// the shared data channel is skipped; any other channel is the input data
			if (name.equals("mapSharedDataChannel")) {
				continue;
			}
			// With several non-shared channels the last one wins, and varList is rebuilt from that
			// same channel's data model so the two stay consistent.
			inputRecordChannel = ch;
			varList = VarListHelper.createVarList(ch.getDataModel());
		}
	}

	public void release() {
	}
}
