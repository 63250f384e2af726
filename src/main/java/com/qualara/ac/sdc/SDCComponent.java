/*
 * Runs the SDC engine as one component by delegating to a DirectorLocalRunner that owns its own
 * SDCDirector instance. Input records, input containers, the context and the parameters are
 * forwarded to that runner unchanged. Results come back from the runner: its last record channel
 * becomes the record output, and its container channel becomes the container output.
 */
package com.qualara.ac.sdc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.sdc.settings.SDCSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

/**
 * This class is an implementation of integrated SDC engine. It's a
 * single component that encloses a standalone SDC Director.
 * 
 */
public class SDCComponent implements AnalyticComponent, RecordProducer, ContainerProducer {

	// SDC Director as a plug-in to execute SDC jobs of a single MR component
	private DirectorLocalRunner localRunner = new DirectorLocalRunner(new SDCDirector());

	/**
	 * Left empty, so cancellation is not passed on to the runner.
	 */
	public void cancel() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// The runner's last record channel is wrapped in a one-element array to fit the
		// Traversable return type, so only that final channel is exposed.
		return AFUtils.toTraversable(new RecordChannel[] { localRunner.getLastRecordChannel() });
	}

	public ComponentDescriptor getDescriptor() {
		// The director, mapper and reducer descriptors use the same supported parameter set, so
		// all four accept the same parameters.
		return new ACComponentDescriptor("sdc", "sdc_", "sdc engine", SDCSupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		localRunner.init(context, parameters);
	}

	/**
	 * Left empty, so the runner and its director are not released here.
	 */
	public void release() {
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		localRunner.setInputContainers(inputContainers);
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		localRunner.setInputData(inputData);
	}

	public ContainerChannel getContainerChannel() {
		return localRunner.getContainerChannel();
	}
}
