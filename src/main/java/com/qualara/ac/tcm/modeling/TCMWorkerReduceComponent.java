/*
 * Runs the reduce step of one worker round and emits its result as a single custom record channel.
 * The lifecycle matches the map component: init sets Initialized, setInputData moves to Running,
 * and setInputContainers must parse input containers first. On the first getRecordChannels call
 * while Running, buildModel deserializes a VarList from "redSharedDataChannel" and takes any other
 * channel as the map results. It then parses settings and runs ModelBuilder.runReducer, and the
 * resulting map goes out as "redResultsChannel".
 */
package com.qualara.ac.tcm.modeling;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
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
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMWorkerReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

	static private final Logger log = LogManager.getLogger(TCMWorkerReduceComponent.class);

	/**
	 * Loaded, then Initialized (init), Running (setInputData), Finished after the reduce step;
	 * cancel sets Canceled.
	 */
	private State state = State.Loaded;
	private float progress = 0;
	private CancelInfo cancelInfo = new CancelInfo();
	private Parameters parameters;

	private Settings setting = new Settings();
	private InputContainerParser inputContainerParser = null;
	private TraversableBuilder<RecordChannel> inputData = null;
	/**
	 * Filled only by buildModel; the emitted channel wraps whatever this holds when next() is
	 * called.
	 */
	private Map<String, ACSerializable> redResult = null;

	@Override
	public void cancel() {
		cancelInfo.setCancel();
		state = State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// not multithread-safe, but I don't expect multithreaded situation here for output retrievals
		if (state == State.Running) {

			// The reduce step runs only on the call that finds the state Running; later calls
			// reuse redResult.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			buildModel(iter);
			progress = 1;
			state = State.Finished;
		}
		// Yields exactly one channel; hasNext turns false on the first next().
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannel("redResultsChannel", redResult);
			}
		};
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tcm", "worker_reducer", "reducer component of TCM worker", SupportedParameter.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.parameters = parameters;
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
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// This method may be called after init
		if (state == State.Initialized) {
			// Calls outside the Initialized state are ignored, so the stored data builder is kept
			// once Running.
			state = State.Running;
			this.inputData = inputData;
		}
	}

	/**
	 * run the algorithm, parsing results and some variables are stored in algorithm
	 */
	void buildModel(Traversable<RecordChannel> iter) {
		log.debug("+");
		RecordIterator mapResultIter = null;

		// An empty list is the default when no "redSharedDataChannel" arrives.
		VarList varList = new VarList();

		while (iter.hasNext()) {
			RecordChannel ch = iter.next();
			String name = ch.getName();
			// An iterator is taken from every channel. The last channel that is not the shared
			// data channel becomes the map result input.
			RecordIterator it = ch.getRecordIterator();
			if (name.equals("redSharedDataChannel")) {
				// Only the first record of the shared data channel is read; it holds the
				// serialized variable list.
				Record rec = it.next();
				varList = ACSerializationUtils.readObject(VarList.class, rec);
			} else {
				//map result fields
				mapResultIter = it;
			}
		}
		// Parsing comes after the loop because it needs the variable list deserialized from the
		// shared data channel.
		ParameterParser parser = new ParameterParser();
		parser.parse(setting, parameters, varList, inputContainerParser.getInputContainerStream());
		inputContainerParser.close();

		progress = 0.05f;

		ModelBuilder reducerAlgorithm = new ModelBuilder(setting, varList, cancelInfo);

		// Reads the map results from mapResultIter, which stays null if only the shared data
		// channel arrived.
		redResult = reducerAlgorithm.runReducer(mapResultIter);
		log.debug("-");
	}
}
