/*
 * Drives the TSE engine as an iterative director and hands planning and result processing to a
 * TSEControllerHelper. setDataModel and setContainers must be called before init, because init
 * passes the current field values into the helper. Every other method dereferences the helper and
 * fails before init. After each iteration, postAnalyze feeds the results back to the helper, and
 * finished, canPiggyback and the iteration hint all read the helper's state.
 */
package com.qualara.ac.tse;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.tse.base.TSEControllerHelper;
import com.qualara.ac.tse.base.TSEMessageService;
import com.qualara.ac.tse.settings.MRJobType;
import com.qualara.ac.tse.settings.TSESupportedParameters;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result.ResultType;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.PostOperationsAssist;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

public class TSEDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerProducerDirector, ContainerConsumerDirector, PostOperationsAssist{

	private DataModel dataModel = null;
	private TSEControllerHelper helper = null;
	private ContainerChannel tsdpContainer;

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tse",
												    "tse",
												    "iterative director component of TSE engine",
												    TSESupportedParameters.getSupportedParameters());
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		return helper.getExecutionPlan();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void init(Parameters parameters, DirectorContext context) {
		helper = new TSEControllerHelper();
		// Stores the context's message service in the instance returned by
		// TSEMessageService.getIntance().
		TSEMessageService.getIntance().setMessageService(context.getMessageService());
		helper.setDirectorEnv(context, parameters, dataModel ,tsdpContainer);
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		// A univariate job returns both containers and data: each container is added to the helper
		// and each data result is passed to it in turn, followed by one final call with null.
		// Other job types merge all results into one record channel for a single call.
		if(helper.getCurJobType() == MRJobType.UNIVARIATE){
			for(Result result : results){
				ResultType type = result.getType();
				if(ResultType.CONTAINER == type){
					ContainerIterator containers = result
							.asContainerChannel().getContainerIterator();
					while (containers.hasNext()) {
						helper.addOutContainer(containers.next());
					}
				}else if(ResultType.DATA == type){
					helper.postAnalyze(result.asRecordChannel());
				}
			}
			
			// Made once after the loop, even when there were no results.
			helper.postAnalyze(null);
		}else{
			helper.postAnalyze(ComponentUtils.asRecordChannel(results));
		}
		// Always returns null; results are handed to the helper rather than returned to the
		// framework.
		return null;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		return helper.getContainerChannel();
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public boolean finished() {
		return helper.finished();
	}

	public int getNumIterationsHint() {
		// The hint is the helper's total count of map-reduce jobs.
		return helper.getTotalMRJobs();
	}

	public boolean canPiggyback() {
		
		// Piggybacking is allowed only after the helper reports that it is finished, which is the
		// same answer finished() gives.
		return helper.finished();
	}

	@Override
	public void setContainers(ContainerChannel containerChannel) {
		tsdpContainer = containerChannel;
	}

}
