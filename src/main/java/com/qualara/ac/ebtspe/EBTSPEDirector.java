package com.qualara.ac.ebtspe;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.OutputContainerChannel;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.ebtspe.base.Controller;
import com.qualara.ac.ebtspe.i18n.Messages;
import com.qualara.ac.ebtspe.setting.SupportedParameter;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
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
 * 
 * A MapReduce Director design.
 * 
 */
public class EBTSPEDirector implements IterativeExecutionDirector, DataModelConsumer,
		ContainerProducerDirector
{
	/**
	 * LOGGER
	 */
	private static final Logger log = LogManager.getLogger(EBTSPEDirector.class);

	private Parameters parameters = null;
	private DataModel dataModel = null;
	/*
	 * Other objects accessible by a Director are stored in this context.
	 */
	private DirectorContext context = null;
	/**
	 * Lifecycle runs Loaded, then Initialized in init, Running on the first getExecutionPlan, and
	 * ends as Finished or Failed in postAnalyze.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private ACMRJobsLog timeLog = new ACMRJobsLog();
	// Output container
	private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();
	private Controller controller = null;

	public EBTSPEDirector()
	{
		// does nothing
	}

	/**
	 * Get the description of this director.
	 * 
	 * @return the director descriptor.
	 */
	@Override
	public DirectorDescriptor getDescriptor()
	{
		log.debug("Enter EBTS director");
		return new ACDirectorDescriptor("ebtspe", "ebtspe",
				"director component of EBTSPE engine",
				SupportedParameter.getSupportedParameters());
	}

	/**
	 * Start the execution of the director.
	 * 
	 * @param parameters The engine related parameters.
	 * @param context The environment in which to install the result of the
	 *            analysis.
	 */
	@Override
	public void init(final Parameters parameters, final DirectorContext context)
	{
		log.trace("+");
		this.parameters = parameters;
		this.context = context;
		this.state = ACConstants.State.Initialized;
	}

	@Override
	public ExecutionPlan getExecutionPlan()
	{
		log.trace("+");
		if (state == ACConstants.State.Initialized)
		{
			// The controller is built only once, on the first plan request after init, so
			// setDataModel must be called before that point; later passes reuse the controller.
			controller = new Controller(this.parameters, this.dataModel, this.context);
			state = ACConstants.State.Running;
		}
		// The controller is created only in the block above, so calling this before init fails on
		// a null controller.
		timeLog.startMRJob(controller.getCurrentJob().toString());
		return this.controller.getExecutionPlan();
	}

	/**
	 * In iterative (multi pass) execution, this method is called after each
	 * execution of an execution plan wrapping this method. The previous
	 * execution results are given.
	 * 
	 * @param previousResults The previous execution results; MUST NOT BE NULL
	 *            although it could be empty.
	 * @return the results of this step, or null if the director is not running.
	 *         Throws an exception if no reducer result is available.
	 */
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults)
	{
		log.trace("+");
		// Outside Running, including after Finished or Failed, the results are ignored and null is
		// returned.
		if (state == ACConstants.State.Running) {
			timeLog.endOfMRComputation();
			RecordIterator jobResult = null;
			DirectorExecutionResults.Result result = null;
			Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
			// Only the first result is read; any further results in previousResults are skipped.
			if (it != null && it.hasNext()) {
				result = it.next();
				log.debug("result: " + result.getLocation());
				jobResult = result.asRecordChannel().getRecordIterator();
				// An empty reducer result is treated like no result: the state becomes Failed and
				// the run stops.
				if (jobResult != null && jobResult.hasNext()) {
					controller.postAnalyze(jobResult);
					timeLog.endOfContoller();
					if (controller.isFinished()) {
						// Output is exported before the state becomes Finished, so
						// getContainerChannel never sees a partly filled container.
						controller.export(outputContainer);
						this.state = ACConstants.State.Finished;
						// For a data output job the caller gets only the reducer result just read,
						// not the whole previous set.
						if (controller.getCurrentJob().isDataOutputJob())
						{
							previousResults = new DirectorExecutionResults(result);
						}
						timeLog.dumpLogInfo();
						log.debug("ebtspe_finished");
					}
					log.trace("-");
					return previousResults;
				}
				else {
					state = ACConstants.State.Failed;
					throw new ACException("no reducer result in postAnalyze()",
							Messages.NO_ENOUGH_VALID_RECORD);
				}
			}
			else {
				state = ACConstants.State.Failed;
				throw new ACException("no reducer result in postAnalyze()",
						Messages.NO_ENOUGH_VALID_RECORD);
			}
		}
		log.trace("-");
		return null;

	}

	/**
	 * In iterative (map-reduce) execution, this method helps to produce human
	 * understandable output.
	 * @return the container channel holds the output
	 */
	@Override
	public ContainerChannel getContainerChannel()
	{
		log.trace("+");
		if (ACConstants.State.Finished == state)
		{
			log.trace("-");
			return new OutputContainerChannel("EBTSPE_OutputContainerChannel", outputContainer);
		}
		else
		{
			// Before the Finished state there is no container channel; callers receive null.
			return null;
		}
	}

	/**
	 * setDataModel
	 */
	@Override
	public void setDataModel(final DataModel datamodel)
	{
		log.trace("+");
		dataModel = datamodel;
	}

	@Override
	public boolean finished() {
		return state == ACConstants.State.Finished;
	}

	public int getNumIterationsHint()
	{
		// Before the first plan creates the controller, the hint falls back to 5 iterations.
		int n = 5;
		if (controller != null)
		{
			n = controller.getNumIterationsHint();
		}
		return n;
	}
}
