/*
 * Exposes the SA director as a locally run analytic component. A DirectorLocalRunner wraps a new
 * SADirector, and init, setInputContainers and setInputData pass straight through to that runner.
 * getRecordChannels then hands back the runner's last record channel as a traversable.
 */
package com.qualara.ac.tsc.analysis.sa;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tsc.analysis.parameter.SASupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

public class SAComponent implements 
			 AnalyticComponent, 
			 RecordProducer {

	/**
	 * Each component instance owns its own runner and director, so director state is never shared
	 * between component instances.
	 */
	private DirectorLocalRunner localRunner = new DirectorLocalRunner(new SADirector());
	private CancelInfo cancelInfo = new CancelInfo();
	
	public void cancel() {
		
		// Sets the flag on this component's own CancelInfo, which is held here and not passed to
		// the runner.
		cancelInfo.setCancel();
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		
		// Only the last record channel the runner produced is exposed, and it is wrapped by
		// AFUtils so callers see the Traversable type.
		return AFUtils.toTraversable(localRunner.
									 getLastRecordChannel());
	}

	public ComponentDescriptor getDescriptor() {
		
		return new ACComponentDescriptor("tsc", 
					  					 "sa_", 
					  					 "SA local component of time series engine", 
					  					 SASupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		
		localRunner.init(context, parameters);
	}

	public void release() {}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		
		localRunner.setInputContainers(inputContainers);
		
	}

	public void setInputData(
			TraversableBuilder<RecordChannel> inputData) {
		localRunner.setInputData(inputData);
		
	}

}
