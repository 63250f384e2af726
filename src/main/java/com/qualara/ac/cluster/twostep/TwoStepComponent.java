/*
 * Exposes the TwoStep engine as one component by delegating to a DirectorLocalRunner that drives a
 * TwoStepIterativeExecutionDirector. init, both input setters and getContainerChannel pass
 * straight to the runner, so the output containers are whatever the director produced.
 */
package com.qualara.ac.cluster.twostep;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.cluster.twostep.settings.SupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

public class TwoStepComponent implements AnalyticComponent, Progressable, ContainerProducer 
{
	private DirectorLocalRunner localRunner;
	
	public TwoStepComponent() {
		// Each component instance gets its own runner, built at construction so that it exists
		// before init is called.
		localRunner = new DirectorLocalRunner(new TwoStepIterativeExecutionDirector());
	}

	@Override
	public ComponentDescriptor getDescriptor()
	{
		return new ACComponentDescriptor("cluster", "twostep_", "twostep engine", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters)
	{
		localRunner.init(context, parameters);
	}

	@Override
	public void release()
	{

	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		localRunner.setInputContainers(inputContainers);
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData)
	{
		localRunner.setInputData(inputData);
	}

	@Override
	public void cancel()
	{
	}

	@Override
	public float getProgress() {
		// Progress is always reported as zero, whatever the runner is doing.
		return 0.0f;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		return localRunner.getContainerChannel();
	}
}
