/*
 * Drives iterative map-reduce model building as a framework director and publishes the final model
 * as a container. The framework first supplies parameters (init), the data model (setDataModel)
 * and the input containers (setContainers). getExecutionPlan then parses parameters once, creates
 * the ModelBuilder and returns a worker plan built from its mapper input. After each map-reduce
 * round, postAnalyze hands the first reducer result to ModelBuilder.postMR, whose return value
 * sets the stop flag that finished() reports. When stop is true, the model is finalized and
 * exported, the state becomes Finished, and getContainerChannel starts returning the output.
 */
package com.qualara.ac.tcm.modeling;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.modeling.base.WorkerExecutionPlan;
import com.qualara.ac.tcm.modeling.model.ModelBuilder;
import com.qualara.ac.tcm.modeling.output.ExporterHelper;
import com.qualara.ac.tcm.modeling.output.InputContainerParser;
import com.qualara.ac.tcm.modeling.output.OutputContainerChannel;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.ac.tcm.modeling.parameter.SupportedParameter;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * orchestrate the interaction with mapper and reducer
 */
public class TCMWorkerDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerConsumerDirector, ContainerProducerDirector {

	static private final Logger log = LogManager.getLogger(TCMWorkerDirector.class);

	/**
	 * Wrapped in MutableParameters so getExecutionPlan can add the job type parameter before
	 * building the plan.
	 */
	private MutableParameters parameters = null;
	private DataModel dataModel = null;
	private VarList varList = null;
	private DirectorContext context = null;

	/**
	 * Loaded until the first getExecutionPlan parses parameters, Initialized while rounds run, and
	 * Finished once postMR returns true.
	 */
	private State state = State.Loaded;
	/**
	 * Counts the postAnalyze calls made in the Initialized state; it is used only in the progress
	 * log line.
	 */
	private int iterationCount = 0;

	private Settings setting = new Settings();
	private CancelInfo cancelInfo = new CancelInfo();
	/**
	 * Overwritten by every postMR result; finished() returns it, so the framework stops iterating
	 * once it is true.
	 */
	private boolean stop = false;

	private ModelBuilder algorithm = null;
	private InputContainerParser inputContainerParser = null;

	private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tcm", "worker", "director component of TCM worker", SupportedParameter.getSupportedParameters());
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		log.trace("+");
		// parseParameter does work only in the Loaded state, so repeated plan requests reuse the
		// same varList, settings and ModelBuilder.
		parseParameter();
		// Added after parsing because the job type is read from setting, which the parser has just
		// filled.
		parameters.setParameter(Parameter.makeStringParam("_ISP_jobType_ISS_", setting.getJobType().toString()));

		// The plan uses algorithm and inputContainerParser, so setContainers and a successful
		// parse must come before this call.
		return new WorkerExecutionPlan(parameters,
			algorithm.getMapperInput(),
			varList,
			inputContainerParser.getContainerChannel(), // input containers of the model file
			setting);
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		setting.setMessageService(new ACMessageService(context.getMessageService(), true));
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		log.trace("+");
		// Only in Initialized is a round analyzed. Before any plan exists (Loaded) or after the
		// model is finished, the method returns null.
		if (state == State.Initialized) { // next step in the mapreduce process
			iterationCount++;
			log.debug("analyze-jobID:" + setting.getJobID() + " MRJobProgress:" + iterationCount + " of " + setting.getMaxNumberOfPredictor());

			RecordIterator reducerResultIterator = null;
			Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
			// Only the first result is used. With no results, postMR receives a null iterator.
			boolean hasMembers = it.hasNext();
			if (hasMembers) {
				DirectorExecutionResults.Result result = it.next();
				RecordChannel recordChannel = result.asRecordChannel();
				reducerResultIterator = recordChannel.getRecordIterator();
			} else {
				log.trace("no reducer result in postAnalyze()");
			}
			parseReducerResult(reducerResultIterator);
			log.trace("-");
			return previousResults;
		} else {
			log.trace("state != Initialized");
			return null;
		}
	}

	@Override
	public ContainerChannel getContainerChannel() {
		log.trace("+");
		// Output exists only after export has run in parseReducerResult.
		if (ACConstants.State.Finished == state) {
			return new OutputContainerChannel("TCM_Worker_OutputContainerChannel", outputContainer);
		} else {
			return null;
		}
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		log.trace("+");
		this.dataModel = dataModel;
		// A null data model is only logged; parseParameter later passes it to VarListHelper as is.
		if (this.dataModel == null) {
			log.error("inputDatamodelObjectIsNull");
		}
	}

	@Override
	public void setContainers(ContainerChannel containerChannel) {
		log.trace("+");
		inputContainerParser = new InputContainerParser();
		inputContainerParser.parse(containerChannel);

	}

	@Override
	public boolean finished() {
		return stop;
	}

	/**
	 * One more than the maximum number of predictors; for example, a maximum of 10 gives a hint of
	 * 11 iterations.
	 */
	public int getNumIterationsHint() {
		return setting.getMaxNumberOfPredictor() + 1;
	}

	/**
	 * parse the parameter, initialize the model builder
	 */
	private void parseParameter() {
		if (state == State.Loaded) {
			// The data model from setDataModel and the parameters decide the variable list used by
			// the parser and the builder.
			varList = VarListHelper.createVarList(dataModel, parameters);

			ParameterParser parameterParser = new ParameterParser();
			parameterParser.parse(setting, parameters, varList, inputContainerParser.getInputContainerStream());// setting have also been changed
			// Built after parsing, because the builder takes the filled setting and shares
			// cancelInfo with this director.
			algorithm = new ModelBuilder(setting, varList, cancelInfo);
			algorithm.init();
			Utility.checkCancel(cancelInfo);
			// Set last, so a later getExecutionPlan or postAnalyze sees the builder as ready.
			state = State.Initialized;
		}
	}

	private void parseReducerResult(RecordIterator reducerResultIterator) {
		// The builder decides from each reducer result whether more rounds are needed.
		stop = algorithm.postMR(reducerResultIterator);
		if (stop) {
			// The model is finalized before export reads its model manager. The Finished state
			// comes after export, so getContainerChannel never returns an empty list in that
			// state.
			algorithm.postModelBuild();
			export(algorithm);
			state = State.Finished;
			log.debug("finished-jobID:" + setting.getJobID());
		}
	}

	/**
	 * build the output container, which will be passed to XML exporter; unless this is a worker job, also export the stat XML and the TSDP JSON
	 */
	private void export(ModelBuilder algorithm) {
		log.trace("+");
		final String containerName = setting.getTCMXMLContainerName();
		final MetaData metaData = Utility.createPMMLMetaData();
		WritableContainer writableContainer = context.getContainerService().buildContainer(containerName, metaData);
		writableContainer.open();

		ExporterHelper.exportTCMXMLGraph(writableContainer, metaData, setting, varList, context.getApplicationInfo(), algorithm.getModelManager());

		if (!setting.isWorker()) {
			ExporterHelper.exportStatXML(writableContainer, varList, dataModel, parameters, setting);
			// Reads the input container stream, so the parser may only be closed after this step.
			ExporterHelper.exportTSDPJson(writableContainer, inputContainerParser.getInputContainerStream());
		}
		inputContainerParser.close();
		// Closed before asReadableContainer, so the readable view includes everything written
		// above.
		IOUtils.close(writableContainer);

		ReadableContainer outputContainer = writableContainer.asReadableContainer();
		this.outputContainer.add(outputContainer);
	}

}
