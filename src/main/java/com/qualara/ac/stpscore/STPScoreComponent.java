/*
 * Wraps a DirectorLocalRunner built around STPScoreIterativeExecutionDirector so that the director
 * can run as a single container-producing component. Init, input containers and input data are
 * forwarded to the runner, and the output container channel is taken from it. Progress reports 0
 * until getContainerChannel is called and 100 from then on.
 */
package com.qualara.ac.stpscore;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.stpscore.parameters.STPScoreSupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

/**
 * STPScoreComponent implements AnalyticComponent, it is wrapper of LocalRunner, 
 * the inputs from Traversable will be delegated to it, and so does the outputs.
 */
public class STPScoreComponent implements AnalyticComponent, Progressable, ContainerProducer {
	
	private float progress = 0.0f;
	
	/**
	 * The runner is created with the component, so every delegating method below works on the same
	 * runner and the same director instance.
	 */
	private DirectorLocalRunner localRunner = new DirectorLocalRunner(
			new STPScoreIterativeExecutionDirector());
	

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("stp", "score_", 
				"STPScore engine", STPScoreSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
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
  public ContainerChannel getContainerChannel() {
  	// Progress is set to 100 before the runner produces its output, so a caller polling
  	// getProgress sees 100 even while that call is still running or if it throws.
  	progress = 100.0f;
  	
  	return localRunner.getContainerChannel();
  }

	@Override
  public void cancel() {
  }

	@Override
  public void release() {
  }

	@Override
  public float getProgress() {
	  return progress;
  }

}
