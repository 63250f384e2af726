/*
 * Director that plans a single TRANSPOSE MapReduce job and logs its progress through ACMRJobsLog.
 * setDataModel and setContainers must run before init, because init builds the variable list from
 * dataModel and validates settings against a container created from inputContainer. Each
 * getExecutionPlan call counts one job against numOfMRJobs, and finished and canPiggyback both
 * become true once that count is reached. postAnalyze closes the log's computation and controller
 * phases and returns the results untouched.
 */
package com.qualara.ac.rtsdp;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.rtsdp.base.RTSDPConstants;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.i18n.Messages;
import com.qualara.ac.rtsdp.mr.RTSDPMapReduceFactory;
import com.qualara.ac.rtsdp.settings.MRJobType;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.ac.rtsdp.settings.RTSDPSupportedParameters;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.PostOperationsAssist;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

/**
 * Iterative Director of RTSDP engine
 */
public class RTSDPDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerConsumerDirector, PostOperationsAssist {

	private ACMRJobsLog acLog = new ACMRJobsLog();
	
	private MutableParameters parameters;
	
	private DataModel dataModel;
	
	private ContainerChannel inputContainer;
	
	private VarList varList;
	
	private RTSDPSettings settings;
	
	/**
	 * Planned job count: zero until init sets it to one, so before init finished() already reports
	 * true.
	 */
	private int numOfMRJobs = 0;
	
	/**
	 * Number of plans handed out so far; it is incremented in getExecutionPlan.
	 */
	private int curMRJob = 0;
	
	/**
	 * Stays UNKNOWN until init selects TRANSPOSE, so a plan requested before init carries the
	 * UNKNOWN type.
	 */
	private MRJobType jobType = MRJobType.UNKNOWN;
	
	/**
	 * get director descriptor
	 */
	@Override
	public DirectorDescriptor getDescriptor() 
	{
		return new ACDirectorDescriptor(RTSDPConstants.MODULE_ID, RTSDPConstants.ITERATIVE_DIRECTOR_COMPONENT_ID, RTSDPConstants.ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION, RTSDPSupportedParameters.getSupportedParameters());
	}

	@Override
	/**
	 * initialization
	 */
	public void init(Parameters parameters, DirectorContext context) 
	{
		// Relies on the data model passed to setDataModel earlier.
		this.varList = VarListHelper.createVarList(dataModel, parameters);
		
		this.parameters = new MutableParameters(parameters);
		
		this.settings = new RTSDPSettings();
		
		// Parses and validates the parameters against the variable list and the input container;
		// an invalid setup fails here, before any job is planned.
		this.settings.parseAndValidateParams(this.parameters, varList, RTSDPUtils.createContainer(inputContainer));

		// a single transpose job
		this.numOfMRJobs = 1;
		
		// Resetting the counter lets a second init plan the job again.
		this.curMRJob = 0;
		
		this.jobType = MRJobType.TRANSPOSE;
	}

	@Override
	/**
	 * get the execution plan
	 */
	public ExecutionPlan getExecutionPlan() 
	{
		acLog.startMRJob(this.jobType.toString());
		// Counted before the plan is built, so after the first call curMRJob is 1, equal to
		// numOfMRJobs, and finished() returns true.
		curMRJob++;
		return RTSDPMapReduceFactory.createExecutionPlan(this.jobType, parameters, settings, varList, null, varList, inputContainer);
	}

	@Override
	/**
	 * post-analyze
	 */
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) 
	{
		// Both log phases are closed after every job; with one job this happens once.
		acLog.endOfMRComputation();
		acLog.endOfContoller();

		return previousResults;
	}

	@Override
	/**
	 * whether finish or not
	 */
	public boolean finished() {
		// For example, with numOfMRJobs 1, curMRJob 0 gives false and curMRJob 1 gives true.
		boolean isFinished = curMRJob >= numOfMRJobs;
		if (isFinished) {
			// The log is dumped on each call that returns true, not just the first one.
			acLog.dumpLogInfo();
		}
		return isFinished;
	}

	@Override
	/**
	 * get Number of iteration hint
	 */
	public int getNumIterationsHint() {
		// Returns 1 after init and 0 before it.
		return numOfMRJobs;
	}

	@Override
	/**
	 * can piggy back
	 */
	public boolean canPiggyback() {
		// Allowed only once every planned job has been issued; this uses the same test as
		// finished().
		return curMRJob >= numOfMRJobs;
	}

	@Override
	/**
	 * set data model
	 */
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	/**
	 * set containers
	 */
	public void setContainers(ContainerChannel containerChannel) 
	{
		if(containerChannel == null)
		{
			// A null container is rejected at once instead of failing later in init.
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
		this.inputContainer = containerChannel;
	}

}
