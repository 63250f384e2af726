/*
 * Runs the map step of one worker round and emits its result as a single custom record channel.
 * init records the no-data mode and sets Initialized, setInputData moves to Running, and
 * setInputContainers must parse the input containers first. On the first getRecordChannels call
 * while Running, buildModel takes the iterator of "mapSharedDataChannel" and the data channel,
 * parses settings, and runs ModelBuilder.runMapper. The resulting map then goes out as
 * "mapResultsChannel". In no-data mode the component emits an empty traversal and builds nothing.
 */
package com.qualara.ac.tcm.modeling;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.tcm.modeling.model.ModelBuilder;
import com.qualara.ac.tcm.modeling.output.InputContainerParser;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.ac.tcm.modeling.parameter.SupportedParameter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMWorkerMapComponent implements AnalyticComponent, Progressable, RecordProducer {

	static private final Logger log = LogManager.getLogger(TCMWorkerMapComponent.class);

	/**
	 * Loaded, then Initialized (init), Running (setInputData), Finished after the map step; cancel
	 * sets Canceled.
	 */
	private State state = State.Loaded;
	private float progress = 0;
	private CancelInfo cancelInfo = new CancelInfo();

	private ComponentContext context = null;
	private Parameters parameters;
	private DataModel dataModel = null;
	private InputContainerParser inputContainerParser = null;
	private TraversableBuilder<RecordChannel> inputData = null;
	private VarList varList = null;

	private Settings setting = new Settings();
	/**
	 * Filled only by buildModel. The emitted channel wraps whatever this holds at the time next()
	 * is called.
	 */
	private Map<String, ACSerializable> mapResult = null;
	private boolean isNoDataMode = false;

	@Override
	public void cancel() {
		cancelInfo.setCancel();
		state = State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Checked before the state, so in no-data mode no model is built and the state stays as it
		// was.
		if (isNoDataMode) {
			return ComponentUtils.getEmptyChannelIter();
		}
		// not multithread-safe, but I don't expect multithreaded situation here for output retrievals
		if (state == State.Running) {
			log.trace("+");
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			// The map step runs only on the call that finds the state Running; later calls reuse
			// mapResult.
			buildModel(iter);
			log.trace("-");
			progress = 1;
			state = State.Finished;
		}
		// The traversal yields exactly one channel: hasNext becomes false on the first next().
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);
			}
		};
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tcm", "worker_mapper", "mapper component of TCM worker", SupportedParameter.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
		// Read once here; getRecordChannels consults the flag on each call.
		this.isNoDataMode = context.isNoDataMode();
		state = State.Initialized;
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		log.trace("+");
		inputContainerParser = new InputContainerParser();
		inputContainerParser.parse(inputContainers);
		log.trace("-");
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.trace("+");
		// Ignored unless Initialized, so the stored data builder cannot be replaced once Running.
		if (state == State.Initialized) {
			state = State.Running;
			this.inputData = inputData;
		}
	}

	/**
	 * build model by iterating over input traverser, parse the variables parameters and container input in the parser, create a model builder and run it
	 */
	private void buildModel(Traversable<RecordChannel> iter) {
		log.debug("+");
		RecordIterator mapperSharedData = null;
		RecordChannel dataRecord = null;

		// Each channel other than "mapSharedDataChannel" rebuilds varList and parses into the same
		// setting. With several data channels, the last one determines the data record, varList
		// and settings.
		while (iter.hasNext()) {
			RecordChannel ch = iter.next();
			String name = ch.getName();
			if (name.equals("mapSharedDataChannel")) {
				mapperSharedData = ch.getRecordIterator();
			} else {
				dataRecord = ch;
				dataModel = ch.getDataModel();
				varList = VarListHelper.createVarList(dataModel, parameters);

				ParameterParser parser = new ParameterParser();
				parser.parse(setting, parameters, varList, inputContainerParser.getInputContainerStream());
			}
		}
		// Closed after the loop, since the parse inside the loop reads this parser's input
		// container stream.
		inputContainerParser.close();
		progress = 0.05f;

		ModelBuilder mapperAlgorithm = new ModelBuilder(setting, varList, cancelInfo);
		// Uses the shared data iterator and the data channel found above; either stays null if no
		// matching channel came in.
		mapResult = mapperAlgorithm.runMapper(mapperSharedData, dataRecord);
		log.debug("-");
	}
}
