/*
 * Exposes the whole TSE engine as one container-producing component by running a TSEDirector
 * locally through DirectorLocalRunner. init, setInputContainers and setInputData are forwarded
 * unchanged to the runner, and getContainerChannel returns the runner's container channel. Any
 * order of calls the runner needs therefore applies here as well.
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

import org.apache.log4j.Logger;

public class TSEComponent implements AnalyticComponent, ContainerProducer {
	private static final Logger log = Logger.getLogger(TSEComponent.class);
	/**
	 * Each component instance gets one runner and one director, created with the field before init
	 * runs.
	 */
	private DirectorLocalRunner localRunner = new DirectorLocalRunner(new TSEDirector());

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tse", "tse_",
				   "TSE engine",
				   TSESupportedParameters.getSupportedParameters());
	}

	public ContainerChannel getContainerChannel() {
		return localRunner.getContainerChannel();
	}

	public void cancel() {
	}

	public void init(ComponentContext context, Parameters parameters) {
		localRunner.init(context, parameters);
	}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
		localRunner.setInputContainers(inputContainers);
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		localRunner.setInputData(inputData);
	}
	
	public void release() {
	}

}
