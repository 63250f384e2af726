/*
 * Runs the PPM engine as a single component that produces containers, by wrapping the iterative
 * PPM director in a local runner. init and setInputData are passed to the runner, and
 * getContainerChannel returns the runner's output. Progress stays at 0 until getContainerChannel
 * is called, then jumps to 100. cancel and release do nothing, and input containers are ignored.
 */
package com.qualara.ac.ppm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.ppm.settings.SupportedParameters;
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

public class PPMComponent implements AnalyticComponent, Progressable, ContainerProducer {

	private static final Logger log = LogManager.getLogger(PPMComponent.class);
	private float progress;
	private DirectorLocalRunner localRunner;

	public PPMComponent() {
		progress = 0;
		// Each component instance gets its own director inside its own runner. All analysis state
		// lives there, so this class holds only the progress value.
		localRunner = new DirectorLocalRunner(new PPMIterativeExecutionDirector());
	}

	@Override
	public void cancel() {
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACComponentDescriptor("ppm","ppm_","PPM engine", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		localRunner.init(context, parameters);
	}

	/**
	 * Only record input reaches the runner; any containers offered here are dropped.
	 */
	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		//Do nothing here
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
		return progress;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Progress is set to 100 before the runner builds its channel, so it already reads 100
		// even if that call throws.
		progress = 100;
		return localRunner.getContainerChannel();
	}

}
