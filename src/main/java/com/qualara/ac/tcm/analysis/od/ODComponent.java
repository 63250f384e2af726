/*
 * Exposes an ODDirector as a TCM analytic component. It forwards init, input containers and input
 * data to a DirectorLocalRunner, and hands back the runner's container channel as its output. The
 * progress value moves from 0 to 1 only inside setInputData.
 */
package com.qualara.ac.tcm.analysis.od;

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

public class ODComponent implements AnalyticComponent, ContainerProducer, Progressable {
	
	private float progress = 0;
	private DirectorLocalRunner localRunner;

	public ODComponent() {
		// Each component builds its own runner around a new ODDirector.
		localRunner = new DirectorLocalRunner(new ODDirector());
	}

  @Override
  public void cancel() {
    
  }

  @Override
  public ComponentDescriptor getDescriptor() {
    // Registers under module "tcm" with component id "od_" and advertises the OD parameter list.
    return new ACComponentDescriptor("tcm", "od_", "od component of TCM engine", SupportedParameter.getODSupportedParameters());
  }

  @Override
  public void init(ComponentContext context, Parameters parameters) {
    localRunner.init(context, parameters);
    
  }

  @Override
  public void release() {
    
  }

  @Override
  public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    localRunner.setInputContainers(inputContainers);
  }

  @Override
  public void setInputData(TraversableBuilder<RecordChannel> inputData) {
    localRunner.setInputData(inputData);    
    // Progress jumps from 0 straight to complete once the runner has accepted the input data; no
    // intermediate values are reported.
    progress = 1.0f;
  }
  
  @Override
	public ContainerChannel getContainerChannel() {
		// Delegates to the runner; this component keeps no channel of its own.
		return localRunner.getContainerChannel();
	}

	@Override
	public float getProgress() {
		return progress;
	}
}
