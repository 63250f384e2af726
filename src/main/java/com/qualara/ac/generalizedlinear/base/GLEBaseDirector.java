package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.output.ModelSelectionHistory;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

/**
 * Interface GLEBaseDirector
 * 
 * This interface will define the basic API of creating director, which has the following
 * function:
  1.	Generate MapReduce job
  2.	Generate number of execution plans for mapper
  3.	Generate shared data for Mapreduce tasks 
  4.	Process results after each plan finish
  5.	Check direct finish 
 */
public interface GLEBaseDirector {

	/**
	 * initialize work, e.g., generate initial parameters
	 */
	public void init();
	
	/**
	 * generate execution plan for mapper task
	 * 
	 * @param parameters	the MutableParameters to be sent to each mapper task
	 * @return	one execution plan will be launched for one mapper
	 */
	public ExecutionPlan getExecutionPlan(MutableParameters parameters);
	
	/**
	 * generated shared data needed by each mapper task
	 * 
	 * @return serialized shared data 
	 */
	public ACSerializable generateMapSharedData();
	
	/**
	 * consume output results from one reducer
	 * 
	 * @param acRes reduce results for current mapper jobs
	 */
	public void consumeMRResults(ACSerializable acRes);

	/**
	 * Create final results from all outputs (from workspace or container or acSerializable)
	 * after all the MapReduce jobs finish
	 * 
	 * @return
	 */
	public ACSerializable createFinalizerResult();
	
	/**
	 * check whether this director is finished or not
	 * 
	 * @return true if director is finished
	 */
	public boolean isFinish();
	
	/**
	 * get MapReduce job for current capability or job
	 * 
	 * @return
	 */
	public MapReduceJob getMapReduceJob();
	/**
	 * set MapReduce job for current capability
	 * 
	 * @param mrJob
	 */
	public void setMapReduceJob(MapReduceJob mrJob);
	
	/**
	 * Get model selection history to record the updated coefficients and log-likelihood
	 * @return
	 */
	public ModelSelectionHistory getHistory();
	
	/**
	 * Set current model selection history
	 * @param history
	 */
	public void setHistory(ModelSelectionHistory history);

	/**
	 * beforeConsume
	 * 
	 * @param input
	 * @param initResult
	 * @return
	 */
	public DirectorExecutionResults.Result beforeConsume (DirectorExecutionResults input, ACSerializable initResult) ;

	/**
	 * afterConsume
	 * 
	 */
	public void afterConsume( );

	/**
	 * @return the dm
	 */
	public DataModel getDataModel() ;

	/**
	 * @return the gleSettings
	 */
	public GLESettings getSettings();


	/**
	 * @return the varList
	 */
	public VarList getVarList();

	/**
	 * @return the parameterSizeWarningSent
	 */
	public boolean parameterSizeWarningSent();

	
	/**
	 * @param parameterSizeWarningSent the parameterSizeWarningSent to set
	 */
	public void setParameterSizeWarningSent(boolean parameterSizeWarningSent);

	/**
	 * No getter is declared alongside this setter, so implementations decide how the service is
	 * used.
	 */
	public void setContainerService(ContainerService containerService);

	
}
