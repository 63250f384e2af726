/*
 * Passes records straight through for the reducer stage of the STP score run, returning the record
 * channels built from its input data unchanged as its output. Its descriptor id score_reducer is
 * the reducer id the iterative director uses in its sort plan. Init, container input, cancel and
 * release do nothing.
 */
package com.qualara.ac.stpscore;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.stpscore.parameters.STPScoreSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.control.Progressable;

/**
 * STPScoreReduceComponent implements RecordProducer component type, it passes
 * its input record channels through as its output.
 */
public class STPScoreReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
	
	/**
	 * Only its initializer assigns it, so getProgress reports 0 throughout.
	 */
	private float progress = 0f;

	/**
	 * Null until setInputData runs. getRecordChannels then returns whatever was built last.
	 */
	private Traversable<RecordChannel> recordChannels = null;
	
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("stp", "score_reducer", "reducer component of STPScore engine", STPScoreSupportedParameters.getSupportedParameters());
	}

	@SuppressWarnings("unused") //unimplemented function
  @Override
	public void init(ComponentContext context, Parameters parameters) {
	}

	@SuppressWarnings("unused") //unimplemented function
  @Override
  public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
  }

	@Override
  public void setInputData(TraversableBuilder<RecordChannel> inputData){
		// The builder is built here, at input time, so every later getRecordChannels call returns
		// the same traversable object.
		recordChannels = inputData.build();
  }

	@Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
		return recordChannels;
  }

	@Override
  public float getProgress() {
	  return progress;
  }

	@SuppressWarnings("unused") //unimplemented function
  @Override
	public void cancel() {
	}

	@SuppressWarnings("unused") //unimplemented function
  @Override
	public void release() {
	}
}
