/*
 * Exposes TCM scoring as a component by forwarding initialisation and inputs to a
 * DirectorLocalRunner that drives a TCMScoreDirector. The container channel comes straight from
 * the runner, and of the runner's record output only the last channel is returned. Cancellation
 * and progress are held in this object's own fields.
 */
package com.qualara.ac.tcm.score;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tcm.score.parameter.TCMScoreSupportedParameters;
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
 * TCM Score component
 * 
 */
public class TCMScoreComponent implements AnalyticComponent, ContainerProducer, RecordProducer, Progressable {
    /**
     * The local director used by the component
     */
    private DirectorLocalRunner localRunner = new DirectorLocalRunner(new TCMScoreDirector());

    /**
     * The component progress
     */
    private float progress = 0.0f;

    /**
     * Cancel info
     */
    private CancelInfo cancelInfo = new CancelInfo();

    @Override
    public ComponentDescriptor getDescriptor() {
        // Shares the supported parameter set with the pre-score component, under its own component
        // name.
        return new ACComponentDescriptor("tcm", "score_", "tcm score component",
                TCMScoreSupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        // Everything the director needs is handed to the runner here; this class keeps no copy of
        // the context or parameters.
        localRunner.init(context, parameters);
    }

    @Override
    public void release() {
        // do nothing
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
    public float getProgress() {
        return progress;
    }

    @Override
    public void cancel() {
        cancelInfo.setCancel();
    }

    @Override
    public ContainerChannel getContainerChannel() {
        return localRunner.getContainerChannel();
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Only the runner's last record channel is published, wrapped as a one-element
        // traversable.
        return AFUtils.toTraversable(localRunner.getLastRecordChannel());
    }

}
