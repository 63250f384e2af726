/*
 * Adapts a GLEIterativeExecutionDirector to the analytic component interface by passing
 * initialisation, input data and output retrieval to a DirectorLocalRunner built around it. The
 * runner is created in the constructor, so it exists before init, setInputData and
 * getContainerChannel forward to it; those three calls are the only ones that reach the runner.
 */
package com.qualara.ac.generalizedlinear;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.generalizedlinear.settings.GLESupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GLEComponent implements AnalyticComponent,ContainerProducer,Progressable{
	private final static Logger log = LogManager.getLogger(GLEComponent.class);
	private DirectorLocalRunner localRunner;
	
	public GLEComponent(){
		localRunner = new DirectorLocalRunner(new GLEIterativeExecutionDirector());
		log.debug("Load GLE");
	}


	@Override
	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		// A new descriptor is built on every call, with fixed module and component IDs and the
		// supported parameter list.
		return new ACComponentDescriptor("generalizedLinear", 
				"generalizedLinear_", 
				"generalized linear engine", 
				GLESupportedParameters.getSupportedParameters());
	}
	@Override
	public ContainerChannel getContainerChannel() {
		return localRunner.getContainerChannel();
	}

	@Override
	public void cancel() {
		
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		log.debug("Initialize");
		localRunner.init(context, parameters);
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		localRunner.setInputData(inputData);		
	}

	@Override
	public void release() {
		
	}

	@Override
	public float getProgress() {
		// Progress is fixed at zero and does not consult the runner.
		return 0;
	}

}
