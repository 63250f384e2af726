/*
 * Wraps an SRFIterativeExecutionDirector in a DirectorLocalRunner and forwards the framework's
 * init, input-container and input-data calls to that runner. The runner's container channel is
 * handed back as this component's output. The descriptor advertises the "srf" component with the
 * shared SRF parameter set. Progress is reported as a constant and cancel and release do nothing
 * here.
 */
package com.qualara.ac.srf;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.srf.settings.SRFSupportedParameters;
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

public class SRFComponent implements AnalyticComponent, ContainerProducer, Progressable {

	private static final Logger log = LogManager.getLogger(SRFComponent.class);

	/**
	 * Built in the constructor, so it exists before any framework call reaches this component;
	 * every init, input and output call goes through this one instance.
	 */
	private DirectorLocalRunner localRunner;

	public SRFComponent() {
		localRunner = new DirectorLocalRunner(new SRFIterativeExecutionDirector());
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACComponentDescriptor("srf", "srf_",
				"signle srf",
				SRFSupportedParameters.getSupportedParameters());
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Output is taken straight from the runner rather than assembled here, so this component
		// keeps no result state of its own.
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
		localRunner.setInputContainers(inputContainers);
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
		// Fixed value; the runner's progress is not consulted.
		return 0.0f;
	}
}
