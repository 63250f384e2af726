package com.qualara.ac.tsdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tsdp.settings.TSDPSupportedParameters;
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
 * Component for TSDP entrance.
 * TSDPComponent is the entrance component for the engine. Its DirectorLocalRunner wraps a TSDPDirector
 * whose execution plans are executed by the runner.
 *
 */
public class TSDPComponent implements AnalyticComponent, RecordProducer, ContainerProducer {

	/**
	 * Each component instance owns one runner and one director, so director state such as the job
	 * index and outputs lives as long as this component.
	 */
	private DirectorLocalRunner localRunner = new DirectorLocalRunner(new TSDPDirector());
	
	/**
	 * Gets descriptor of TSDP component. 
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsdp", "tsdp_", "tsdp engine", TSDPSupportedParameters.getSupportedParameters());
	}

	/**
	 * Nothing is held here that needs freeing; the runner and director keep no resources released
	 * by this component.
	 */
	@Override
	public void release() {
		
	}

	@Override
	public void cancel() {
		
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Wraps only the last record channel the runner holds, so callers see at most one record
		// channel.
		return AFUtils.toTraversable(localRunner.getLastRecordChannel());
	}

	/**
	 * Does initialization and calls the init method of localRunner.
	 *
	 * @param context
	 * 		componentcontext for TSDP component
	 * @param parameters
	 * 		parameters of the component
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		// The runner receives context and parameters unchanged; parsing and validation happen in
		// the director's init.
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
		// Container output is produced by the director once all jobs have run; before that the
		// director returns null.
		return localRunner.getContainerChannel();
	}

}
