package com.qualara.ac.svm;

import com.qualara.ac.acbase.ACConstants;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The director to guide the training procedure end to end.
 * It also produces output container channel upon
 * the completion of the entire machine learning procedure.
 *
 */
public class SVMIterativeExecutionDirector 
implements IterativeExecutionDirector, ContainerProducerDirector, DataModelConsumer {
	private ACMRJobsLog acLog = new ACMRJobsLog();
	
	SVMSettings settings = null;
	VarList varList = null;
	ACConstants.State state = ACConstants.State.Loaded;
	
	private static final Logger log = LogManager.
			getLogger(SVMIterativeExecutionDirector.class);

	private DataModel dataModel = null;
	private MutableParameters parameters = null;
	private List<ReadableContainer> outputContainers = 
		new ArrayList<ReadableContainer>();
	//set current job to default, which is the 1st job
	private MapReduceJob jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;
	
	//svm controller, could generate execution plans
    private SVMController controller = null;	
    
    //support for continuous target variable
    private boolean isContTarget = false;

    /**
     * get metadata information about this director
     *
     * @return The metadata object for this director
     */
	@Override
	public DirectorDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACDirectorDescriptor("svm", "svm", 
				"iterative director component of linear support vector machine engine", 
				SVMSupportedParameters.getSupportedParameters());
	}

    /**
     * get execution plan in each iteration step
     *
     * @return execution plan for the corresponding job
     */
	@Override
	public ExecutionPlan getExecutionPlan() {
		acLog.startMRJob(jobType.toString());
		log.debug("Enter ExecutionPlan");
		ExecutionPlan e = controller.getExecutionPlan(jobType);
		return e;
	}

    /**
     * initiate the director with client parameters
     *
     * @param params The parameters object
     * @param context The director context object
     */
	@Override
	public void init(Parameters params, DirectorContext context) {
		log.debug("Enter init");
		// The parameters are copied into a mutable wrapper, so the controller and parser may
		// change them without touching the caller's object.
		parameters = new MutableParameters((Parameters)params);
		SVMMessageService.getIntance().
		setMessageService(context.getMessageService());
		try{
			//Build the var list
			varList = VarListHelper.
					createVarList(dataModel, parameters);
			SVMSettingParser parser = new SVMSettingParser(varList, parameters);
			settings = parser.parse();
			//whether it is a regression problem
			Variable targVar = 
					varList.getVar(settings.getRegSettings().getDependent());
			// The target's measurement level decides whether the second post-estimation job runs
			// and raises the iteration hint.
			isContTarget = targVar.isContinuous();

			//Import other alg-specific pre-processing information if any.
			//Do things specific to this algorithm.
			SVMDataModelHelper dataModelHelper = new SVMDataModelHelper(settings);
			dataModelHelper.adjustEncodersForVarList(varList);
			//Instantiate the controller
			controller =
				new SVMController(context.getContainerService(), outputContainers,
			    		context.getApplicationInfo(), dataModel, settings, varList, parameters);
		}catch(ACException e){
			log.error("Error occurred:" + e);
			throw e;
		}catch(Exception e){
			// Errors other than ACException are wrapped, so callers only ever see ACException from
			// init.
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}

		// Set to initialized so right away the state is ready to go.
		state = ACConstants.State.Initialized;
	}	

    /**
     * check the convergence result for the previous map reduce job
     * if converged, modify the state to finished, and prepare to produce output container
     *
     * @param previousResults results for the previous map reduce job
     *
     * @return updateddirector execution results
     */	
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		log.debug("LSVM Director: Enter postAnalyze");
		try{
			// Results arriving before init finishes, or after the run has finished or failed, are
			// ignored and null is returned.
			if (state != ACConstants.State.Initialized) return null;
			acLog.endOfMRComputation();
			//Consume reducer results
			controller.consumeReducerResults(jobType, previousResults);

			acLog.endOfContoller();
			//advance to next Job 
			switch(jobType){
				case COMPUTE_INITIAL_VALUE:
					jobType = MapReduceJob.ESTIMATION;
					break;
				case ESTIMATION:
					jobType = MapReduceJob.POST_ESTIMATION_FIRST;
					break;
				case POST_ESTIMATION_FIRST:	
					//if regression, go for the 2nd post estimation
					if (isContTarget && (controller.isFinished() == false)){
						jobType = MapReduceJob.POST_ESTIMATION_SECOND;
					}else{
						state = ACConstants.State.Finished;
					}
					break;
				case POST_ESTIMATION_SECOND:
					state = ACConstants.State.Finished;
					break;
			}
		}catch(ACException e){
			// Marking the state Failed keeps later postAnalyze calls and getContainerChannel from
			// doing more work.
			state = ACConstants.State.Failed;
			log.error("Error occured while post analyzing: " + e);
			throw e;
		}catch(Exception e){
			state = ACConstants.State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
		return previousResults;
	}

    /**
     * associate the dataModel with director
     *
     * @param model Client's data
     */	
	@Override
	public void setDataModel(DataModel model) {
		log.debug("Enter setDataModel");
		dataModel = model;
		if (dataModel == null) log.error("Input datamodel object is null");
	}

    /**
     * export PMML to out put container
     *
     * @return The container channel
     */	
	public ContainerChannel getContainerChannel() {
		log.debug("Enter getContainerChannel");
		if (state == ACConstants.State.Finished) { 
			try {
				// Export fills outputContainers, which the iterator below reads; a new iterator is
				// made on each getContainerIterator call.
				controller.export();
			}catch(IOException e){
				log.error("SVM execution director: I/O error in export");
				throw new ACException(ACMessages.PMML_EXPORT_ERROR);
			}
			return new ContainerChannel() {
				public ContainerIterator getContainerIterator() {
					return new ContainerIterator() {
						final Iterator<ReadableContainer> itc = 
							SVMIterativeExecutionDirector.this.outputContainers.iterator();
						
						public float getProgress() {
							return 1.0F;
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
					return "SVM_OutputContainerChannel"; //$NON-NLS-1$
				}
			};
		} else
			return null;
	}
	
    /**
     * Check if the svm solution path has converged.
     *
     * @return true if the iterations are converged.
     */
	public boolean finished() {
		boolean ret = false;
		// The jobs log is dumped every time finished() is called once the run is done, not just
		// the first time.
		if (state == ACConstants.State.Finished) {
			ret = true;
			acLog.dumpLogInfo();
		}
		return ret;
	}
	
	public int getNumIterationsHint() {
	    // Returned as a hint only; a continuous target adds one for the second post-estimation
	    // job.
	    int result = 22;
	    if (isContTarget) 
	    	result++;
	    return result;
	}

}
