/*
 * Exposes the single-thread form of the star component to the analytic framework by handing its
 * work to a local runner built around an iterative execution director. The framework's init and
 * input-data calls are passed straight to that runner, and the container channel handed back is
 * the runner's own output. The descriptor advertises the module id, the single-thread component id
 * and the shared supported-parameter list.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.association.settings.SupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

import org.apache.log4j.Logger;

/**
 * main component
 */
public class StarComponent implements AnalyticComponent,
		ContainerProducer, Progressable {
	private static final Logger log = Logger.getLogger(StarComponent.class);
    private DirectorLocalRunner localRunner;

    public StarComponent() {
    	// The runner is built once per component, so init, setInputData and getContainerChannel
    	// all reach the same runner and director state.
    	localRunner = new DirectorLocalRunner(new StarIterativeExecutionDirector());
	}

	@Override
	public void cancel() {
	}

	@Override
	public float getProgress() {
		return 0;
	}
	

	@Override
	public ContainerChannel getContainerChannel() {
		return localRunner.getContainerChannel();
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		
		// The single-thread id differs from the director id in StarConstants by a trailing
		// underscore, so this descriptor names a component distinct from the director within the
		// same module.
		return new ACComponentDescriptor(StarConstants.MODULEID,
				StarConstants.COMPONENTID_SINGLE,
				StarConstants.DESCRIPTION_SINGLE,
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		localRunner.init(context, parameters);
		
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		localRunner.setInputData(inputData);
		
		log.debug("[star component] setInputData()");
	}


	@Override
	public void release() {
		
		log.debug("[star component] release()");
	}

}
