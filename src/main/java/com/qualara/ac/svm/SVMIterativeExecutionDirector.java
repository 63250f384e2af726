/*
 * Drives linear SVM training as a chain of map-reduce jobs. setDataModel must come before init,
 * which parses settings from the data model and parameters and builds the SVMController. The
 * framework then alternates getExecutionPlan, which asks the controller for the plan of the
 * current job, with postAnalyze, which hands the reducer results back to the controller and moves
 * to the next job. Once the state is Finished, finished reports true and getContainerChannel
 * exports the model and yields outputContainers, the list handed to the controller at init.
 */
package com.qualara.ac.svm;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.base.SVMDataModelHelper;
import com.qualara.ac.svm.base.SVMMessageService;
import com.qualara.ac.svm.mr.SVMController;
import com.qualara.ac.svm.settings.SVMSettingParser;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.ac.svm.settings.SVMSupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SVMIterativeExecutionDirector implements IterativeExecutionDirector, ContainerProducerDirector,
		DataModelConsumer {
	// ACMRJobsLog instance to record the M/R information and duration
	private ACMRJobsLog acLog = new ACMRJobsLog();

	SVMSettings settings = null;

	VarList varList = null;
	/**
	 * Loaded until init succeeds, then Initialized; postAnalyze moves it to Finished, or to Failed
	 * on any exception.
	 */
	State state = State.Loaded;

	private static final Logger log = Logger.getLogger(SVMIterativeExecutionDirector.class);

	private DataModel dataModel = null;
	private MutableParameters parameters = null;
	private List<ReadableContainer> outputContainers = new ArrayList<>();

	/**
	 * The current job; it starts at the initial-value step, and only postAnalyze advances it.
	 */
	private MapReduceJob jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;

	private SVMController controller = null;
	private boolean isContTarget = false;

	public DirectorDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACDirectorDescriptor("svm", "svm",
				"iterative director component of linear support vector machine engine",
				SVMSupportedParameters.getSupportedParameters());
	}

	public ExecutionPlan getExecutionPlan() {
		// Starts timing the job under its name; postAnalyze closes the timing with
		// endOfMRComputation.
		acLog.startMRJob(jobType.toString());
		log.debug("Enter ExecutionPlan");

		ExecutionPlan e = controller.getExecutionPlan(jobType);

		return e;

	}

	public void init(Parameters parameters, final DirectorContext context) {
		log.debug("Enter init");
		this.parameters = new MutableParameters(parameters);
		SVMMessageService.getIntance().setMessageService(context.getMessageService());
		try {
			// Uses the data model from setDataModel, so that call must come first.
			varList = VarListHelper.createVarList(dataModel, this.parameters);
			SVMSettingParser parser = new SVMSettingParser(varList, this.parameters);
			settings = parser.parse();
			Variable targVar = varList.getVar(settings.getRegSettings().getDependent());
			// Whether the target is continuous decides if a second post-estimation job runs, and
			// it raises the iteration hint.
			isContTarget = targVar.isContinuous();

			SVMDataModelHelper dataModelHelper = new SVMDataModelHelper(settings);
			dataModelHelper.adjustEncodersForVarList(varList);
			controller = new SVMController(context.getContainerService(), outputContainers, context.getApplicationInfo(), dataModel, settings,
					varList, this.parameters);
			state = State.Initialized;
		} catch (ACException e) {
			log.error("Error occurred:" + e);
			throw e;
		} catch (Exception e) {
			// An ACException passes through after logging; anything else is wrapped as an unknown
			// error.
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	// Consumes the reducer results and advances to the next map-reduce job
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		log.debug("LSVM Director: Enter postAnalyze");
		try {
			// Before init, or after Finished or Failed, nothing is consumed and null is returned.
			if (state != State.Initialized) {
				return null;
			}
			acLog.endOfMRComputation();
			controller.consumeReducerResults(jobType, previousResults);
			acLog.endOfContoller();
			// Order: COMPUTE_INITIAL_VALUE, then ESTIMATION, then POST_ESTIMATION_FIRST. For a
			// non-continuous target, or when the controller reports it is finished, training ends
			// there; otherwise POST_ESTIMATION_SECOND runs once before finishing. Finishing leaves
			// jobType on the last job run.
			switch (jobType) {
			case COMPUTE_INITIAL_VALUE:
				jobType = MapReduceJob.ESTIMATION;
				break;
			case ESTIMATION:
				jobType = MapReduceJob.POST_ESTIMATION_FIRST;
				break;
			case POST_ESTIMATION_FIRST:
				if (!isContTarget || controller.isFinished()) {
					state = State.Finished;
				} else {
					jobType = MapReduceJob.POST_ESTIMATION_SECOND;
				}
				break;
			case POST_ESTIMATION_SECOND:
				state = State.Finished;
				break;
			default:
				break;
			}
			return previousResults;
		} catch (ACException e) {
			// Marking the state Failed makes later postAnalyze calls return null and keeps
			// finished false.
			state = State.Failed;
			log.error("Error occured while post analyzing: " + e);
			throw e;
		} catch (Exception e) {
			state = State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	public void setDataModel(DataModel dataModel) {
		log.debug("Enter setDataModel");
		this.dataModel = dataModel;

		if (dataModel == null) {
			log.error("Input datamodel object is null");
		}
	}

	public ContainerChannel getContainerChannel() {
		log.debug("Enter getContainerChannel");

		// Exports on every call once the state is Finished; before that no channel is returned.
		if (state == State.Finished) {
			try {
				controller.export();
			} catch (IOException e) {
				log.error("SVM execution director: I/O error in export");
				throw new ACException(ACMessages.PMML_EXPORT_ERROR);
			}

			return new ContainerChannel() {

				public ContainerIterator getContainerIterator() {
					return new ContainerIterator() {
						// Each getContainerIterator call gets a fresh iterator over the shared
						// output list.
						final Iterator<ReadableContainer> itc = outputContainers.iterator();

						public float getProgress() {
							return 1.0f;
						}

						public ReadableContainer next() {
							return itc.next();
						}

						public boolean hasNext() {
							return itc.hasNext();
						}

					};
				}

				public String getName() {
					return "SVM_OutputContainerChannel";
				}

			};
		}

		return null;
	}

	public boolean finished() {
		boolean ret = false;
		if (state == State.Finished) {
			ret = true;

			// The job log is dumped on every call that finds the state Finished.
			acLog.dumpLogInfo();
		}
		return ret;
	}

	public int getNumIterationsHint() {
		int result = 22;
		// a continuous target may need the second post-estimation job
		if (isContTarget) {
			result++;
		}
		return result;
	}

}
