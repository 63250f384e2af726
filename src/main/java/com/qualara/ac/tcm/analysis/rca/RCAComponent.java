/*
 * Exposes a root cause analysis step to the analytic framework by forwarding its lifecycle calls
 * to a DirectorLocalRunner that wraps a new RCADirector. Init, input containers, input data and
 * the output container channel all go through that one runner, while the progress field is the
 * only state kept here.
 */
package com.qualara.ac.tcm.analysis.rca;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tcm.analysis.parameter.SupportedParameter;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

public class RCAComponent implements AnalyticComponent,
		ContainerProducer, Progressable {
	/**
	 * Takes only the values 0 and 1, with nothing in between.
	 */
	private float progress;

	private DirectorLocalRunner localRunner;
	
	public RCAComponent () {
		progress = 0;
		localRunner = new DirectorLocalRunner(new RCADirector());
	}
	
	@Override
	public void cancel() {
		
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		// A new descriptor is built on each call, so its parameter list comes from
		// SupportedParameter's current RCA set.
		return new ACComponentDescriptor("tcm","rca_",
				"rca component of TCM engine",
				SupportedParameter.getRCASupportedParameters());
	}

	@Override
	public void init(ComponentContext componentContext, Parameters componentParameters) {
		localRunner.init(componentContext, componentParameters);
	}

	@Override
	public void release() {
		
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inContainerBuilder) {
		localRunner.setInputContainers(inContainerBuilder);
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inRecordBuilder) {
		localRunner.setInputData(inRecordBuilder);
		// Set only after the runner's setInputData returns, so if that call throws, progress stays
		// 0.
		progress = 1;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Returns whatever channel the runner holds; this class keeps no copy of it.
		return localRunner.getContainerChannel();
	}

	@Override
	public float getProgress() {
		return progress;
	}

}
