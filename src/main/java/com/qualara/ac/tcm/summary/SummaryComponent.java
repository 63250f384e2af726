/*
 * Runs a SummaryDirector in-process through a DirectorLocalRunner, forwarding init, input
 * containers, input data and the output channel request to that runner. The component itself only
 * builds its descriptor and records cancellation in a CancelInfo flag.
 */
package com.qualara.ac.tcm.summary;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tcm.summary.parameter.SupportedParameters;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;

public class SummaryComponent implements AnalyticComponent, ContainerProducer{
	private DirectorLocalRunner localRunner;
	/**
	 * Set by cancel(); release() does not reset it.
	 */
	private CancelInfo cancelInfo;

	public SummaryComponent() {
    	localRunner = new DirectorLocalRunner(new SummaryDirector());
    	cancelInfo = new CancelInfo();
	}

    public void cancel() {
    	cancelInfo.setCancel();
    }
	public void init(ComponentContext context, Parameters parameters) {
		
		this.localRunner.init(context, parameters);
	}
	public void release() {
	}
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		this.localRunner.setInputContainers(inputContainers);
	}
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		this.localRunner.setInputData(inputData);
	}
	/**
	 * Returns whatever channel the runner exposes from the wrapped director's output.
	 */
	public ContainerChannel getContainerChannel() {
		return this.localRunner.getContainerChannel();
	}
	
	/**
	 * 
	 * @return	a new {@link ComponentDescriptor} for this component
	 */
	public ComponentDescriptor getDescriptor() {
		// Registered as "summary_" under "tcm", distinct from the director's "summary" and the
		// mapper's "summary_mapper" names.
		return new ACComponentDescriptor("tcm", "summary_", "component of TCM models summary",
				SupportedParameters.getSupportedParameters());
	}
}
