package com.qualara.ac.svm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.svm.settings.SVMSupportedParameters;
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

/**
 * Top level component descriptor implement for SVM algorithm
 *
 */
public class SVMComponent implements AnalyticComponent, ContainerProducer, Progressable{
	
	private static final Logger log = LogManager.getLogger(SVMComponent.class);
	/**
	 * Every call except the descriptor, cancel and release is forwarded to this runner, which
	 * wraps a new director per component instance.
	 */
	private DirectorLocalRunner localRunner =
		new DirectorLocalRunner(new SVMIterativeExecutionDirector());
	
	/**
	 * constructor of SVMComponent for local mode
	 * 
	 */
	public SVMComponent() {
		log.debug("Load SVM");
	}
	
	/**
	 * get Component Descriptor of svm
	 * 
	 * @return an instance of SVM component descriptor
	 */
	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		// The descriptor and the director's descriptor share the supported parameter set, so both
		// accept the same client parameters.
		return new ACComponentDescriptor("svm", "svm_", 
				"linear support vector machine", 
				SVMSupportedParameters.getSupportedParameters());
	}
	
	/**
	 * get the container, which is PMML in this case, from the director of svm
	 * 
     * @return The iteration is complete when the Iterator hasNext method returns false;
     * the ContainerChannel getContainerIterator method may return null if there is no container.
	 */
	public ContainerChannel getContainerChannel() {
		// Returns whatever the runner yields; the director gives null until training has reached
		// the Finished state.
		return localRunner.getContainerChannel();
	}

	/**
	 * cancel the svm process 
	 * 
	 * not implemented currently
	 */
	public void cancel() {
	}

	/**
	 * initialize svm component, which is merely forward to director
	 * 
     * @param context The component context
     * @param parameters The parameters. 
     * 					may be null when using default value for all parameters
	 */
	public void init(ComponentContext context, Parameters parameters) {
		log.debug("Initialize");
		localRunner.init(context, parameters);
	}
	
	/**
	 * set the input record
	 * 
     * @param data, channel builder for the input data 
     * 				may be empty but will never be null. 
	 */
	public void setInputData(TraversableBuilder<RecordChannel> data) {
		localRunner.setInputData(data);
	}
	
	/**
	 * not implemented for svm component
	 */
	public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
		
	}

	/**
	 * not implemented currently
	 */
	public void release() {		
	}
	
    /** 
     * this method is designed for distributed reporting currently.
     * can be safely ignored here.
     *
     * @return    The current progress
     */
	public float getProgress() {
		// Fixed at zero, so callers polling this component never see progress move.
		return 0.00f;
	}

}
