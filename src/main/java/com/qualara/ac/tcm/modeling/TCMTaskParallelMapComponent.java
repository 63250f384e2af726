/*
 * Builds one model from a single data channel and publishes it as an output container. The build
 * runs lazily, on the first getContainerChannel call while Running. The lifecycle is strict: init
 * sets Initialized, setInputData moves to Running and stores the data builder, and
 * setInputContainers must have parsed the input containers before output is requested. During the
 * build, buildModel takes a job ID from the "mapInstructions" channel, fills Settings with
 * ParameterParser, and runs ModelBuildingMapper over the other channel. export then writes the
 * model graph into a new container that later calls hand back.
 */
package com.qualara.ac.tcm.modeling;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.modeling.model.ModelManager;
import com.qualara.ac.tcm.modeling.mr.ModelBuildingMapper;
import com.qualara.ac.tcm.modeling.output.ExporterHelper;
import com.qualara.ac.tcm.modeling.output.InputContainerParser;
import com.qualara.ac.tcm.modeling.output.OutputContainerChannel;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.ac.tcm.modeling.parameter.SupportedParameter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.io.IOUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMTaskParallelMapComponent implements AnalyticComponent, Progressable, ContainerProducer, MultiDataPass {

	static private final Logger log = LogManager.getLogger(TCMTaskParallelMapComponent.class);

	/**
	 * Moves Loaded to Initialized (init), to Running (setInputData), to Finished (first
	 * getContainerChannel). cancel sets Canceled from any state, after which getContainerChannel
	 * builds nothing and returns null.
	 */
	private State state = State.Loaded;
	/**
	 * Reported by getProgress: 0 before the build, 0.05 once the input channels have been read, 1
	 * after export.
	 */
	private float progress = 0;
	private CancelInfo cancelInfo = new CancelInfo();

	private ComponentContext context = null;
	private Parameters parameters;
	private DataModel dataModel = null;
	private InputContainerParser inputContainerParser = null;
	/**
	 * Set only when setInputData arrives in the Initialized state; read once, by the build in
	 * getContainerChannel.
	 */
	private TraversableBuilder<RecordChannel> inputData = null;
	private VarList varList = null;

	private Settings setting = new Settings();
	/**
	 * export appends one readable container per build; every Finished call wraps this same list in
	 * a fresh channel.
	 */
	private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();

	@Override
	public void cancel() {
		cancelInfo.setCancel();
		// Canceled matches neither branch of getContainerChannel, so after cancel that method
		// returns null.
		state = State.Canceled;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// not multithread-safe, but I don't expect multithreaded situation here for output retrievals

		if (state == State.Running) {
			// The build happens only on the call that finds the state Running. Because the state
			// then becomes Finished, later calls skip the build and return the already exported
			// container.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			buildModel(iter);
			progress = 1;
			state = State.Finished;
		}

		if (state == State.Finished) {
			log.debug("-");
			return new OutputContainerChannel("TCM_TaskParallel_Mapper_OutputContainerChannel", outputContainer);
		} else {
			log.debug("- empty");
			// Reached before setInputData has moved the state to Running, or after cancel.
			return null;
		}
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tcm", "task_parallel_mapper", "task parallel mapper component", SupportedParameter.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
		// Settings needs the message service before ParameterParser.parse runs in buildModel.
		setting.setMessageService(new ACMessageService(context.getMessageService(), true));
		state = State.Initialized;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		// Must run before getContainerChannel: buildModel reads this parser's input container
		// stream and then closes it.
		inputContainerParser = new InputContainerParser();
		inputContainerParser.parse(inputContainers);
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.trace("+");
		// Calls outside the Initialized state are ignored, so a second setInputData cannot replace
		// the data of a running or finished build.
		if (state == State.Initialized) {
			state = State.Running;
			this.inputData = inputData;
		}
	}

	@Override
	public void release() {
	}

	/**
	 * build model by iterating over input traverser, parse the variables parameters and container input in the parser, create a model builder and run it
	 */
	private void buildModel(Traversable<RecordChannel> iter) {
		log.debug("+");
		RecordIterator mapperInstruction = null;
		RecordChannel dataRecord = null;

		// The channel named "mapInstructions" supplies the instruction records, and any other
		// channel is taken as the data. With several data channels the last one wins, and its data
		// model decides varList.
		while (iter.hasNext()) {
			RecordChannel ch = iter.next();
			String name = ch.getName();
			if (name.equals("mapInstructions")) {
				mapperInstruction = ch.getRecordIterator();
			} else {
				dataRecord = ch;
				dataModel = ch.getDataModel();
				varList = VarListHelper.createVarList(dataModel, parameters);
			}
		}
		progress = 0.05f;

		// the first entry of the mapper instruction is the job ID
		int i = ACSerializationUtils.readObject(IntArray.class, mapperInstruction.next()).get(0);
		// Only the first record of the instruction iterator is read; it is deserialized as an
		// IntArray and element 0 is kept.
		setting.setJobID(i);
		// Both flags are set on setting before the parser fills in the remaining values from the
		// parameters, variables and input containers.
		setting.setTaskParallelMapper(true);
		ParameterParser parser = new ParameterParser();
		parser.parse(setting, parameters, varList, inputContainerParser.getInputContainerStream());
		// After closing, the input container stream is no longer read here; export needs only
		// setting and varList.
		inputContainerParser.close();

		ModelBuildingMapper mapper = new ModelBuildingMapper(setting, varList, null);

		// The whole data channel is processed before export reads the resulting model manager.
		mapper.processData(dataRecord);
		export(mapper.getModelManager());
		log.debug("-");
	}

	private void export(ModelManager modelManager) {
		log.debug("+");
		// The configured container name gets a suffix, so a name "tcmxml" yields
		// "tcmxml-task-parallel".
		final String containerName = setting.getTCMXMLContainerName() + "-task-parallel";
		MetaData metaData = Utility.createPMMLMetaData();
		WritableContainer writableContainer = context.getContainerService().buildContainer(containerName, metaData);
		writableContainer.open();

		ExporterHelper.exportTCMXMLGraph(writableContainer, metaData, setting, varList, context.getApplicationInfo(), modelManager);

		// Closed after the graph is written and before asReadableContainer, so the readable view
		// covers the finished content.
		IOUtils.close(writableContainer);

		ReadableContainer outputContainer = writableContainer.asReadableContainer();
		this.outputContainer.add(outputContainer);
		log.debug("-");
	}

}
