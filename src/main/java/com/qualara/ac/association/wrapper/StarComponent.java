/*
 * Runs the star analysis in a single thread by handing the work to a local runner built around a
 * StarIterativeExecutionDirector. The context, parameters and input records are passed straight to
 * that runner, and the output container channel is read back from it. Progress, cancellation and
 * input containers are not handled here.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.association.settings.SupportedParameters;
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

public class StarComponent implements AnalyticComponent, ContainerProducer, Progressable {

	private static final Logger log = LogManager.getLogger(StarComponent.class);
	
	/** Use local runner to run */
	private DirectorLocalRunner localRunner = null;
	
	/**
	 * The runner is created once per component, so init, setInputData and getContainerChannel all
	 * act on the same director instance.
	 */
	public StarComponent(){
		/**
		 * Create a single thread runner 
		 */
		localRunner = new DirectorLocalRunner(new StarIterativeExecutionDirector());
	}
	public void cancel() {
		
	}

	/**
	 * Always reports 0, whatever the runner has done.
	 */
	public float getProgress() {
		return 0;
	}
	

	public ContainerChannel getContainerChannel() {
		return localRunner.getContainerChannel();
	}

	/**
	 * Describes the component with the star module id and the single-thread component id, plus the
	 * parameter list from SupportedParameters.
	 */
	public ComponentDescriptor getDescriptor() {
		/**
		 * use self define ComponentDescriptor
		 */
		return new ACComponentDescriptor(StarConstants.MODULEID, StarConstants.COMPONENTID_SINGLE, StarConstants.DESCRIPTION_SINGLE, SupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters parameters) {
		localRunner.init(context, parameters);
	}

	/**
	 * Input containers are accepted and dropped; only record channels reach the runner.
	 */
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {		
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		localRunner.setInputData(inputData);
		log.debug("[star component] setInputData()");
	}
	
	public void release() {
		log.debug("[star component] release()");
	}
}
