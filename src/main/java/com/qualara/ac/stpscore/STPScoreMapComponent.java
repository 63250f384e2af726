/*
 * Passes records straight through for the mapper stage of the STP score run. The record channels
 * built from its input data are returned unchanged as its output, while container input, init,
 * cancel and release do nothing. Its descriptor id score_mapper is the mapper id that the
 * iterative director puts in its sort plan.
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

/**
 * STPScoreMapComponent implements RecordProducer component type, it passes
 * its input record channels through as its output.
 */
public class STPScoreMapComponent implements AnalyticComponent, RecordProducer {
	/**
	 * Null until setInputData runs, so getRecordChannels returns null if called first.
	 */
	private Traversable<RecordChannel> recordChannels = null;
	
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("stp", "score_mapper", "mapper component of STPScore engine", STPScoreSupportedParameters.getSupportedParameters());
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
  public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Built once from the builder. A second call replaces the earlier traversable rather than
		// adding to it.
		recordChannels = inputData.build();
  }

	@Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
		return recordChannels;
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
