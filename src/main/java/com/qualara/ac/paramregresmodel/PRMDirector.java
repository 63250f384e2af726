/*
 * Runs the Parametric Regression Modeling job as an iterative director. setDataModel must come
 * before init, because init builds the variable list from that data model, parses the settings and
 * creates the controller. Each round, getExecutionPlan asks the controller for the plan, and
 * postAnalyze passes the reducer results back so the controller can choose the next state. Once
 * the state is Finished, getContainerChannel writes statistics XML and PMML into containers and
 * serves them, and finished() dumps the job log. All of these steps share the state field, the
 * controller and the acLog timing log.
 */
package com.qualara.ac.paramregresmodel;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.paramregresmodel.base.PRMMessageService;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.MapReduceJob;
import com.qualara.ac.paramregresmodel.mr.PRMController;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.ac.paramregresmodel.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Director component for Parametric Regression Modeling engine.
 */
public class PRMDirector implements IterativeExecutionDirector,
		DataModelConsumer, ContainerProducerDirector {
	final static private Logger log = LogManager.getLogger(PRMDirector.class);
	/**
	 * Timing log for the rounds: getExecutionPlan starts an entry named after the current job,
	 * postAnalyze marks the ends of the computation and controller steps, and finished() dumps the
	 * log.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();
	private MutableParameters parameters = null;
	private PRMSettings settings = new PRMSettings();
	private DataModel dataModel = null;
	private DirectorContext context = null;

	/**
	 * Moves from Loaded to Initialized in init, then to whatever state the controller returns in
	 * postAnalyze, and to Failed on any exception. getContainerChannel and finished() act only on
	 * Finished.
	 */
	private State state = State.Loaded;
	private PRMController controller = null;
	/**
	 * Passed to both PRMUtility writers in getContainerChannel and iterated by the channel that
	 * method returns.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("lta", "prm",
				"Director component of Parametric Regression Modeling engine",
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(Parameters params, DirectorContext context) {
		log.debug("init()");
		// Wrapping the parameters in MutableParameters lets init add the customer fields list and
		// componentType before the settings are parsed.
		parameters = new MutableParameters(params);
		this.context = context;
		try {
			// Set the message service used for PRM messages
			PRMMessageService.getInstance().setMessageService(
					context.getMessageService());
			// dataModel is whatever setDataModel stored, and is still null if that was not called
			// before init.
			VarList varList = VarListHelper.createVarList(dataModel, parameters);
			// Add the customer fields list to the parameter list
			parameters.setParameter(PRMUtility.createCustomerFieldsList(parameters, varList));
			parameters.setParameter(new Parameter("componentType", new StringParamValue("PRM")));
			// Runs after the two setParameter calls, so the parser sees the customer fields list
			// and componentType.
			SettingParser.parse(settings, parameters, varList);

			controller = new PRMController(settings, varList, parameters,
					context.getMessageService());
			state = State.Initialized;

		} catch (ACException e) {
			state = State.Failed;
			throw e;
		} catch (Exception e) {
			state = State.Failed;
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
		log.debug("init() end");
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		log.debug("getExecutionPlan()");
		// Needs a successful init, because controller is null until then.
		acLog.startMRJob(controller.getMrJob().name());
		return controller.getExecutionPlan();
	}

	/*
	 * Hands the reducer results to the controller, which decides the next
	 * state, and records the end of the MR computation and controller steps.
	 */
	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		log.debug("postAnalyze()");
		try {
			// Work is done only while Initialized. Once the controller returns another state,
			// later calls just hand the results back.
			if (state == State.Initialized) {
				// A non-ESTIMATION job ends its MR computation every round. ESTIMATION ends it
				// only when the controller reports zero worker plans.
				if (!controller.getMrJob().equals(MapReduceJob.ESTIMATION)) {		
				    acLog.endOfMRComputation();
				} else {
					if (controller.getNumberOfWorkerPlans()==0) acLog.endOfMRComputation();
				}
				// The job is captured before processReducerResults, because the controller may
				// switch jobs there. ESTIMATION followed by ESTIMATION logs no controller end,
				// while ESTIMATION followed by any other job, or any non-ESTIMATION round, logs
				// one.
				MapReduceJob currentJob = controller.getMrJob();
				state = controller.processReducerResults(previousResults);
				if (!currentJob.equals(controller.getMrJob()) || !controller.getMrJob().equals(MapReduceJob.ESTIMATION)) {
					acLog.endOfContoller();
				}
				log.debug("postAnalyze() end");
			}
			// The results are returned unchanged, including when no work was done.
			return previousResults;

		} catch (ACException e) {
			state = State.Failed;
			log.error("Error occured while post analyzing: " + e);
			throw e;
		} catch (Exception e) {
			state = State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	/**
	 * Set DataModel to the director component.
	 */
	@Override
	public void setDataModel(DataModel model) {
		log.debug("setDataModel()");
		dataModel = model;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		log.debug("getContainerChannel()");
		// Outside Finished the method returns null, so no channel exists until the controller
		// reports completion.
		if (state == State.Finished) {
			// The statistics XML and the PMML are both built from controller.getOutputStats() and
			// handed outputContainers, which the channel below iterates.
			PRMUtility.writeStatXML2Container(dataModel,
					context.getContainerService(), parameters,
					controller.getOutputStats(), outputContainers);
			PRMUtility.writePMML2Container(dataModel,
					context.getContainerService(), parameters,
					controller.getOutputStats(), outputContainers,
					context.getApplicationInfo());

			return new ContainerChannel() {
				@Override
				public ContainerIterator getContainerIterator() {
					return new ContainerIterator() {
						// Each getContainerIterator call starts a new iterator over
						// outputContainers.
						final Iterator<ReadableContainer> itc = outputContainers.iterator();

						public float getProgress() {
							// Progress is fixed at 1.0 because the containers are written before
							// the channel is returned.
							return 1.0f;
						}

						@Override
						public ReadableContainer next() {
							return itc.next();
						}

						@Override
						public boolean hasNext() {
							return itc.hasNext();
						}
					};
				}

				@Override
				public String getName() {
					return "outputContainerChannel";
				}
			};
		}
		return null;
	}

	/**
	 * Return number of iteration hints; always 0.
	 */
	public int getNumIterationsHint() {
		return 0;
	}

	@Override
	public boolean finished() {
		// The log is dumped on every call made while Finished, not just the first.
		if (state.equals(State.Finished)) {
			acLog.dumpLogInfo();
			return true;
		}
		return false;
	}
}
