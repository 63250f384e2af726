/*
 * Exposes the SDP engine as an analytic component by delegating to a DirectorLocalRunner that
 * wraps an SDPDirector. init and the two input setters forward their arguments to the runner
 * unchanged. The container channel and the last record channel are then read back from that same
 * runner, so all calls on one instance share its state.
 */
package com.qualara.ac.sdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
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
import com.qualara.utilities.control.Progressable;

/**
 * The entry point of SDP component
 *
 */
public class SDPComponent
    implements AnalyticComponent, Progressable, ContainerProducer, RecordProducer {

    /**
     * One runner per component instance, created when the component is constructed.
     */
    private DirectorLocalRunner localRunner = new DirectorLocalRunner(new SDPDirector());

    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("sdp", "sdp_", "sdp engine",
            SDPSupportedParameters.getSupportedParameters());
    }

    /**
     * release and cancel are empty, so the runner is neither stopped nor released through this
     * component.
     */
    public void release() {
    }

    public void cancel() {
    }

    public void init(ComponentContext context, Parameters parameters) {
        localRunner.init(context, parameters);
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        localRunner.setInputContainers(inputContainers);
    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        localRunner.setInputData(inputData);
    }

    /**
     * Always reports full progress, whatever state the runner is in.
     */
    public float getProgress() {
        return 1.0f;
    }

    public ContainerChannel getContainerChannel() {
        return localRunner.getContainerChannel();
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Only the runner's last record channel is exposed, wrapped as a one-element Traversable.
        return AFUtils.toTraversable(new RecordChannel[]{localRunner.getLastRecordChannel()});
    }

}
