/*
 * Exposes the TSE engine to the analytic framework as a component that produces containers. It
 * reports its descriptor itself and hands everything else to a DirectorLocalRunner built around a
 * TSEDirector. The framework's init call and input setters configure that runner, and the
 * container channel it produces is returned as the component's output.
 */
package com.qualara.ac.tse;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tse.settings.TSESupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TSEComponent implements AnalyticComponent, ContainerProducer {

	private static final Logger log = LogManager.getLogger(TSEComponent.class);
	/**
	 * One runner is created per component instance, so init, both input setters and
	 * getContainerChannel all act on the same runner state.
	 */
	private DirectorLocalRunner localRunner = new DirectorLocalRunner(
			new TSEDirector());

	@Override
	public ComponentDescriptor getDescriptor() {
		// The descriptor pairs the id "tse" and the name prefix "tse_" with the parameter set
		// reported by TSESupportedParameters.
		return new ACComponentDescriptor("tse", "tse_", "TSE engine",
				TSESupportedParameters.getSupportedParameters());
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
		localRunner.init(context, parameters);
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		localRunner.setInputContainers(inputContainers);
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		localRunner.setInputData(inputData);
	}

	@Override
	public void release() {
	}
}
