/*
 * Presents the ADMM director as a single analytic component by handing init, input data and the
 * output container channel to a DirectorLocalRunner that wraps its own ADMMDirector. cancel,
 * setInputContainers and release do no work apart from a debug log in release. Progress is
 * reported as 0.
 */
package com.qualara.ac.admm.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.admm.setting.SupportedParameters;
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

@SuppressWarnings("restriction")
public class ADMMComponent implements AnalyticComponent, ContainerProducer, Progressable{
	private static final Logger log = LogManager.getLogger(ADMMComponent.class);
	/**
	 * Created together with the component, so each component instance drives its own director.
	 */
	private DirectorLocalRunner localRunner = new DirectorLocalRunner(new ADMMDirector());

	@Override
	public void cancel() {
	}

	@Override
	public float getProgress() {
		return 0;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Returns whatever the runner's director exposes. For ADMMDirector that is null until the
		// optimization has finished.
		return localRunner.getContainerChannel();
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		// Built on each call from the shared supported-parameter list, the same list the
		// director's descriptor uses.
		ComponentDescriptor aDirectorDescriptor = new ACComponentDescriptor("admm",	"admm_",
				"Single Thread Component of admm", SupportedParameters.getSupportedParameters());
		return aDirectorDescriptor;
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		localRunner.init(context, parameters);
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("[admm component] setInputData() Enter");
		localRunner.setInputData(inputData);
		log.debug("[admm component] setInputData() Exit");
	}

	@Override
	public void release() {
		log.debug("[admm component] release()");
	}
}
